package com.pelsavia.integration.app.updatebaseline.gui.controllers;

/**
 * Class to implement the ProjectInfo interface which is constructed
 * with the project and baseline IDs when the application is run via the JTestRunner
 * application switch.
 */
public class JTestRunnerProjectInfo implements ProjectInfo {
	private String projectId;
	private String baselineProjectId;

	/**
	 * Used for test runs, where only IDs are given and the names are always null.
	 */
	public JTestRunnerProjectInfo(String projectId, String baselineProjectId) {
		this.projectId = projectId;
		this.baselineProjectId = baselineProjectId;
	}
	
	/* (non-Javadoc)
	 * @see com.pelsavia.integration.app.updatebaseline.gui.controllers.ProjectInfo#getProjectId()
	 */
	public String getProjectId() {
		return projectId;
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.app.updatebaseline.gui.controllers.ProjectInfo#getProjectName()
	 */
	public String getProjectName() {
		// ProjectLoader only reaches the name when the ID is empty, so callers passing an ID never
		// call this; an empty ID with a null name throws.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.app.updatebaseline.gui.controllers.ProjectInfo#getBaselineProjectId()
	 */
	public String getBaselineProjectId() {
		return baselineProjectId;
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.app.updatebaseline.gui.controllers.ProjectInfo#getBaselineProjectName()
	 */
	public String getBaselineProjectName() {
		// As with the project name, this is read only when the baseline ID is empty.
		return null;
	}

}
