/*
 * Serializable bean with a nullable Integer obsId and an obsName; ProjectWBS holds one through
 * getObs.
 */
package com.pelsavia.pr.model;

public class Obs implements java.io.Serializable {
    private Integer obsId;
    private String obsName;
    public Integer getObsId() { return obsId; }
    public void setObsId(Integer v) { obsId = v; }
    public String getObsName() { return obsName; }
    public void setObsName(String v) { obsName = v; }
}
