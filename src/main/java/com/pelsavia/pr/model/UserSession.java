/*
 * Records one session: its Long id, the user both as an id and as an object, client details held
 * as strings, login and last-activity times, and the database engine type, all as plain mutable
 * properties.
 */
package com.pelsavia.pr.model;

import com.pelsavia.pr.model.enums.DBEngineType;
import java.util.Date;

public class UserSession implements java.io.Serializable {
    private Long sessionId;
    /**
     * userId and user are set separately and neither setter updates the other, so callers must
     * keep them in step.
     */
    private Integer userId;
    private User user;
    private String hardDriveCode;
    private String appName;
    private String hostName;
    /**
     * Both times are mutable Date objects stored as passed, so later changes by the caller show
     * through here.
     */
    private Date loginTime;
    private Date lastActiveTime;
    private DBEngineType dbEngineType;
    public Long getSessionId() { return sessionId; }
    public void setSessionId(Long v) { sessionId = v; }
    public Integer getUserId() { return userId; }
    public void setUserId(Integer v) { userId = v; }
    public User getUser() { return user; }
    public void setUser(User v) { user = v; }
    public String getHardDriveCode() { return hardDriveCode; }
    public void setHardDriveCode(String v) { hardDriveCode = v; }
    public String getAppName() { return appName; }
    public void setAppName(String v) { appName = v; }
    public String getHostName() { return hostName; }
    public void setHostName(String v) { hostName = v; }
    public Date getLoginTime() { return loginTime; }
    public void setLoginTime(Date v) { loginTime = v; }
    public Date getLastActiveTime() { return lastActiveTime; }
    public void setLastActiveTime(Date v) { lastActiveTime = v; }
    public DBEngineType getDbEngineType() { return dbEngineType; }
    public void setDbEngineType(DBEngineType v) { dbEngineType = v; }
}
