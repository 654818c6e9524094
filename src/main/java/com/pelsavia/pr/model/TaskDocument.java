/*
 * Links a task to a document, with its own id and a stored flag string. getWpFlag turns that
 * string into a boolean.
 */
package com.pelsavia.pr.model;

public class TaskDocument implements java.io.Serializable {
    private Integer taskDocumentId;
    private Task task;
    private Document document;
    private String wpFlagValue;
    public Integer getTaskDocumentId() { return taskDocumentId; }
    public void setTaskDocumentId(Integer v) { taskDocumentId = v; }
    public Task getTask() { return task; }
    public void setTask(Task v) { task = v; }
    public Document getDocument() { return document; }
    public void setDocument(Document v) { document = v; }
    public String getWpFlagValue() { return wpFlagValue; }
    public void setWpFlagValue(String v) { wpFlagValue = v; }
    /**
     * True only for exactly Y; null or any other text gives false, never null.
     */
    public Boolean getWpFlag() { return "Y".equals(wpFlagValue); }
}
