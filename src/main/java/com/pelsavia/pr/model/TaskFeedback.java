/*
 * Holds feedback text for one task, keyed by the task id as a number rather than a Task reference,
 * along with the owning project.
 */
package com.pelsavia.pr.model;

public class TaskFeedback implements java.io.Serializable {
    private Integer taskId;
    private String feedback;
    private Project project;
    public Integer getTaskId() { return taskId; }
    public void setTaskId(Integer v) { taskId = v; }
    public String getFeedback() { return feedback; }
    public void setFeedback(String v) { feedback = v; }
    public Project getProject() { return project; }
    public void setProject(Project v) { project = v; }
}
