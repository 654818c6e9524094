package com.pelsavia.pr.model;

public class TaskFeedback implements java.io.Serializable {
    private Integer taskId;
    private String feedback;
    public Integer getTaskId() { return taskId; }
    public void setTaskId(Integer v) { taskId = v; }
    public String getFeedback() { return feedback; }
    public void setFeedback(String v) { feedback = v; }
}
