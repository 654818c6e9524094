/*
 * Serializable bean that holds only a nullable Integer curvId.
 */
package com.pelsavia.pr.model;

public class ResourceCurv implements java.io.Serializable {
    private Integer curvId;
    public Integer getCurvId() { return curvId; }
    public void setCurvId(Integer v) { curvId = v; }
}
