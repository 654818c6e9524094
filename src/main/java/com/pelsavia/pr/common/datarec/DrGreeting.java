/*
 * Serializable implementation of IDrGreeting that carries a ready flag, a two-part version number,
 * a greeting text, authType, serverName and serverType, three Boolean flags and a server TimeZone.
 * Every accessor stores or returns its field exactly as given, with no checks or defaults beyond
 * Java's own.
 */
package com.pelsavia.pr.common.datarec;

public class DrGreeting implements com.pelsavia.pr.common.dataif.IDrGreeting, java.io.Serializable {
    /**
     * ready is a primitive and reads false until set.
     */
    private boolean ready;
    /**
     * The version is held as two ints rather than one string, so 2.10 and 2.9 compare by number
     * (10 > 9) rather than by text; both read 0 until set.
     */
    private int majorVersion;
    private int minorVersion;
    private String greeting;
    private String authType;
    private String serverName;
    private String serverType;
    /**
     * The three flags are Boolean wrappers, so each can be true, false or null; unboxing a null
     * one into a boolean throws NullPointerException.
     */
    private Boolean allowEditDocumentPath;
    private Boolean allowEditSubordinateTimeSheets;
    private Boolean enableEditStepUDFs;
    /**
     * The TimeZone object is stored and returned by reference, not copied.
     */
    private java.util.TimeZone serverTimeZone;
    public boolean getReady() { return ready; }
    public void setReady(boolean v) { ready = v; }
    public int getMajorVersion() { return majorVersion; }
    public void setMajorVersion(int v) { majorVersion = v; }
    public int getMinorVersion() { return minorVersion; }
    public void setMinorVersion(int v) { minorVersion = v; }
    public String getGreeting() { return greeting; }
    public void setGreeting(String v) { greeting = v; }
    public String getAuthType() { return authType; }
    public void setAuthType(String v) { authType = v; }
    public String getServerName() { return serverName; }
    public void setServerName(String v) { serverName = v; }
    public String getServerType() { return serverType; }
    public void setServerType(String v) { serverType = v; }
    public Boolean getAllowEditDocumentPath() { return allowEditDocumentPath; }
    public void setAllowEditDocumentPath(Boolean v) { allowEditDocumentPath = v; }
    public Boolean getAllowEditSubordinateTimeSheets() { return allowEditSubordinateTimeSheets; }
    public void setAllowEditSubordinateTimeSheets(Boolean v) { allowEditSubordinateTimeSheets = v; }
    public Boolean getEnableEditStepUDFs() { return enableEditStepUDFs; }
    public void setEnableEditStepUDFs(Boolean v) { enableEditStepUDFs = v; }
    public java.util.TimeZone getServerTimeZone() { return serverTimeZone; }
    public void setServerTimeZone(java.util.TimeZone v) { serverTimeZone = v; }
}
