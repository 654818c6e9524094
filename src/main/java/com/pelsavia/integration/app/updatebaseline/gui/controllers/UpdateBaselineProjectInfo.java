package com.pelsavia.integration.app.updatebaseline.gui.controllers;

import com.pelsavia.integration.app.common.ApplicationContextHolder;

/**
 * Class to retrieve the Project ID and Baseline ID associated with the run of this application.
 * The IDs are gleaned from the following system properties:
 * <ul>
 *   <li> updatebaseline.projectId
 *   <li> updatebaseline.baselineId
 *   <li> updatebaseline.projectName
 *   <li> updatebaseline.baselineName
 * </ul>
 */
public class UpdateBaselineProjectInfo implements ProjectInfo {

	/**
	 * Configure a single project id based on the run time properties.
	 */
	static private String projectId	 = System.getProperty("updatebaseline.projectId", "");
	/**
	 * Each property defaults to the empty string, which ProjectLoader treats as "not given".
	 */
	static private String baselineId = System.getProperty("updatebaseline.baselineId", "");
	
	static private String projectName	 = System.getProperty("updatebaseline.projectName", "");
	static private String baselineName = System.getProperty("updatebaseline.baselineName", "");
	
	static {
		ApplicationContextHolder.getContext().log("Project ID="+projectId);
		ApplicationContextHolder.getContext().log("Baseline ID="+baselineId);
		ApplicationContextHolder.getContext().log("Project Name="+projectName);
		ApplicationContextHolder.getContext().log("Baseline Name="+baselineName);
	}
	
	/* (non-Javadoc)
	 * @see com.pelsavia.integration.app.updatebaseline.gui.controllers.ProjectInfo#getProjectId()
	 */
	public String getProjectId() {
		return projectId;
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.app.updatebaseline.gui.controllers.ProjectInfo#getBaselineProjectId()
	 */
	public String getBaselineProjectId() {
		return baselineId;
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.app.updatebaseline.gui.controllers.ProjectInfo#getProjectName()
	 */
	public String getProjectName() {
		return projectName;
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.app.updatebaseline.gui.controllers.ProjectInfo#getBaselineProjectName()
	 */
	public String getBaselineProjectName() {
		return baselineName;
	}
}
