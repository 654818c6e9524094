package com.pelsavia.pr.common.dataif;

/** What the server tells the client on first contact. */
public interface IDrGreeting {
    /**
     * The Boolean getters below may return null; this primitive ready flag cannot.
     */
    boolean getReady();
    int getMajorVersion();
    int getMinorVersion();
    String getGreeting();
    Boolean getAllowEditDocumentPath();
    Boolean getAllowEditSubordinateTimeSheets();
    Boolean getEnableEditStepUDFs();
    java.util.TimeZone getServerTimeZone();
}
