package com.pelsavia.integration.app.schedcomp.diff.report;

/**
 * Names shown in the heading of every report: the user who ran the comparison and the two
 * projects compared.
 */
public class ReportSettings
{
    /**
     * These are static, so every writer in the process shares one set. Empty defaults make the
     * heading show empty cells until the values are set, and a null set later is also printed as
     * empty.
     */
    private static String executedBy = "";
    private static String firstProject = "";
    private static String secondProject = "";

    public static String getExecutedBy() { return executedBy; }
    public static void setExecutedBy(String name) { executedBy = name; }
    public static String getFirstProject() { return firstProject; }
    public static void setFirstProject(String name) { firstProject = name; }
    public static String getSecondProject() { return secondProject; }
    public static void setSecondProject(String name) { secondProject = name; }
}
