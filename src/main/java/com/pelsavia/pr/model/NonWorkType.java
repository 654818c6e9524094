/*
 * Serializable bean for a non-work type: a nullable Integer id, a short code and a type text.
 * DrTimesheetTask and ResourceHour carry an id under a similar name.
 */
package com.pelsavia.pr.model;

public class NonWorkType implements java.io.Serializable {
    private Integer nonWorkTypeId;
    private String nonWorkCode;
    private String nonWorkType;
    public Integer getNonWorkTypeId() { return nonWorkTypeId; }
    public void setNonWorkTypeId(Integer v) { nonWorkTypeId = v; }
    public String getNonWorkCode() { return nonWorkCode; }
    public void setNonWorkCode(String v) { nonWorkCode = v; }
    public String getNonWorkType() { return nonWorkType; }
    public void setNonWorkType(String v) { nonWorkType = v; }
}
