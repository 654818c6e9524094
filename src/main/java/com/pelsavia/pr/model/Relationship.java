/*
 * Serializable bean that holds only a nullable Integer taskPredId, with a get and a set.
 */
package com.pelsavia.pr.model;

public class Relationship implements java.io.Serializable {
    private Integer taskPredId;
    public Integer getTaskPredId() { return taskPredId; }
    public void setTaskPredId(Integer v) { taskPredId = v; }
}
