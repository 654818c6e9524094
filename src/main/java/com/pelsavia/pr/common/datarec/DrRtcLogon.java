/*
 * Serializable holder of logon inputs: username, password, a uSessionId string and two boolean
 * switches, each with plain accessors.
 */
package com.pelsavia.pr.common.datarec;

/** Logon request from the timesheet client. */
public class DrRtcLogon implements java.io.Serializable {
    private String username;
    /**
     * password is an ordinary String field, not transient, so it is written out whenever the
     * object is serialized.
     */
    private String password;
    private String uSessionId;
    /**
     * Both switches are primitives and read false until set.
     */
    private boolean isSubordinateLogin;
    private boolean isApplication;
    public String getUsername() { return username; }
    public void setUsername(String v) { username = v; }
    public String getPassword() { return password; }
    public void setPassword(String v) { password = v; }
    public String getUSessionId() { return uSessionId; }
    public void setUSessionId(String v) { uSessionId = v; }
    public boolean getIsSubordinateLogin() { return isSubordinateLogin; }
    public void setIsSubordinateLogin(boolean v) { isSubordinateLogin = v; }
    public boolean getIsApplication() { return isApplication; }
    public void setIsApplication(boolean v) { isApplication = v; }
}
