/*
 * Supplies the project and baseline selection from JVM system properties, read once when the class
 * is loaded and shared by every instance through static fields.
 */
package com.pelsavia.integration.app.updatebaseline.gui.controllers;

import com.pelsavia.integration.app.common.ApplicationContextFactory;

public class UpdateBaselineProjectInfo
    implements ProjectInfo
{
    private static String s_projectId;
    private static String s_baselineId;
    private static String s_projectName;
    private static String s_baselineName;
    
    static
    {
        // Unset properties become the empty string, which UpdateBaselineController treats as no
        // filter, so with no properties set every project and baseline is loaded. The values are
        // logged at class load, and later changes to the properties are not seen.
        s_projectId = System.getProperty("updatebaseline.projectId", "");
        s_baselineId = System.getProperty("updatebaseline.baselineId", "");
        s_projectName = System.getProperty("updatebaseline.projectName", "");
        s_baselineName = System.getProperty("updatebaseline.baselineName", "");
        ApplicationContextFactory.getApplicationContext().log("Project ID=" + s_projectId);
        ApplicationContextFactory.getApplicationContext().log("Baseline ID=" + s_baselineId);
        ApplicationContextFactory.getApplicationContext().log("Project Name=" + s_projectName);
        ApplicationContextFactory.getApplicationContext().log("Baseline Name=" + s_baselineName);
    }
    
    public String getProjectId() {
        return s_projectId;
    }

    public String getProjectName() {
        return s_projectName;
    }

    public String getBaselineProjectId() {
        return s_baselineId;
    }
    
    public String getBaselineProjectName() {
        return s_baselineName;
    }
}
