/*
 * Serializable summary row for a document that links it to a task by taskId and carries docName,
 * docShortName and wpFlag through plain accessors.
 */
package com.pelsavia.pr.common.datarec;

public class DrDocumentSummary implements java.io.Serializable {
    /**
     * docId, taskId and wpFlag are wrappers that start null, while docStatusId is a primitive that
     * reads 0 until set.
     */
    private Integer docId;
    private Integer taskId;
    private int docStatusId;
    private String docName;
    private String docShortName;
    private Boolean wpFlag;
    public Integer getDocId() { return docId; }
    public void setDocId(Integer v) { docId = v; }
    public Integer getTaskId() { return taskId; }
    public void setTaskId(Integer v) { taskId = v; }
    public int getDocStatusId() { return docStatusId; }
    public void setDocStatusId(int v) { docStatusId = v; }
    public String getDocName() { return docName; }
    public void setDocName(String v) { docName = v; }
    public String getDocShortName() { return docShortName; }
    public void setDocShortName(String v) { docShortName = v; }
    public Boolean getWpFlag() { return wpFlag; }
    public void setWpFlag(Boolean v) { wpFlag = v; }
}
