package com.pelsavia.integration.app.updatebaseline.gui.controllers;

/**
 * Use this implementation of ProjectInfo during JUnit testing.
 * During testing, we only need to identify the project by its id and
 * the baseline project by its id, so only the Id methods are implemented.
 */
public class JTestRunnerProjectInfo
    implements ProjectInfo
{
    /**
     * Both ids are returned exactly as passed in.
     */
    private String _projectId, _baselineProjectId;

    public JTestRunnerProjectInfo(String projectId, String baselineProjectId)
    {
        _projectId = projectId;
        _baselineProjectId = baselineProjectId;
    }

    public String getProjectId()
    {
        return _projectId;
    }

    /**
     * Null here means callers that test the name with equals("") would throw if the id is empty.
     */
    public String getProjectName()
    {
        return null;
    }

    public String getBaselineProjectId()
    {
        return _baselineProjectId;
    }

    public String getBaselineProjectName()
    {
        // Null like the project name, so the baseline id must be non-empty for a name lookup not
        // to be reached.
        return null;
    }
}
