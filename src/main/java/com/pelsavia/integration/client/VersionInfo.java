package com.pelsavia.integration.client;

/**
 * Encapsulates the client version information. These methods, are used for
 * reporting and debugging purpose only.
 */
public class VersionInfo
{
    /**
     * These are fixed build-time values. They do not describe the running JVM or OS, so read
     * system properties for those.
     */
    private static String compileTime = "Mon Dec 06 13:11:27 EST 2010";
    private static int majorVersion = 7;
    private static int minorVersion = 0;
    private static int revisionVersion = 3;
    private static int buildVersion = 0;

    /**
     * Describes the build environment only, not the platform the client runs on.
     */
    private static String javaVersion = "1.6.0_20-b02";
    private static String osName = "Windows XP";
    private static String osVersion = "5.1";

    /**
     * Returns the date/time string of when the client was built.
     */
    public static String getCompileTime()
    {
        return compileTime;
    }

    /**
     * Returns the major version portion of the client version number triple
     * (major.minor.revision).
     */
    public static int getMajorVersion()
    {
        return majorVersion;
    }

    /**
     * Returns the minor version portion of the client version number triple
     * (major.minor.revision).
     */
    public static int getMinorVersion()
    {
        return minorVersion;
    }

    /**
     * Returns the revision number portion of the client version number triple
     * (major.minor.revision).
     */
    public static int getRevisionVersion()
    {
        return revisionVersion;
    }

    /**
     * Returns the build number portion of client version four quad Version number (Major.Minor.Revision.Build)
     */
    public static int getBuildVersion()
    {
        return buildVersion;
    }

    /**
     * Returns the 4 parts of full version: Major, Minor, Revision, and Build
     */
    public static String getFullVersion()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(majorVersion);
        sb.append('.');
        sb.append(minorVersion);
        sb.append('.');
        sb.append(revisionVersion);
        sb.append('.');
        sb.append(buildVersion);
        return sb.toString();
    }

}
