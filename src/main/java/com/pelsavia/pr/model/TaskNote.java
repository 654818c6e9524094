/*
 * Pairs a task id with its notes text; the id is a plain number, not a Task reference.
 */
package com.pelsavia.pr.model;

public class TaskNote implements java.io.Serializable {
    private Integer taskId;
    private String notes;
    public Integer getTaskId() { return taskId; }
    public void setTaskId(Integer v) { taskId = v; }
    public String getNotes() { return notes; }
    public void setNotes(String v) { notes = v; }
}
