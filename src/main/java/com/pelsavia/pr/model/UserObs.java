/*
 * Pairs a user id with an obs id as plain numbers; nothing here resolves either to an object.
 */
package com.pelsavia.pr.model;

public class UserObs implements java.io.Serializable {
    private Integer userId;
    private Integer obsId;
    public Integer getUserId() { return userId; }
    public void setUserId(Integer v) { userId = v; }
    public Integer getObsId() { return obsId; }
    public void setObsId(Integer v) { obsId = v; }
}
