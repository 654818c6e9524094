/*
 * Serializable bean that holds only a nullable Integer currency id.
 */
package com.pelsavia.pr.model;

public class Currency implements java.io.Serializable {
    private Integer currId;
    public Integer getCurrId() { return currId; }
    public void setCurrId(Integer v) { currId = v; }
}
