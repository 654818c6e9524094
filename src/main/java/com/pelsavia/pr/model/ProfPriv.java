/*
 * Serializable bean for one privilege of a profile: a nullable Integer profile id, a privilege
 * name and an allow flag kept as raw text.
 */
package com.pelsavia.pr.model;

public class ProfPriv implements java.io.Serializable {
    private Integer profId;
    private String privName;
    private String allowFlagValue;
    public Integer getProfId() { return profId; }
    public void setProfId(Integer v) { profId = v; }
    public String getPrivName() { return privName; }
    public void setPrivName(String v) { privName = v; }
    public String getAllowFlagValue() { return allowFlagValue; }
    public void setAllowFlagValue(String v) { allowFlagValue = v; }
    /**
     * Returns true only when allowFlagValue is exactly "Y"; a null or any other value gives false.
     */
    public Boolean getAllowFlag() { return "Y".equals(allowFlagValue); }
}
