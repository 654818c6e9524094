/*
 * Serializable row of task fields: a nullable taskId and rsrcId plus six strings for reviewType,
 * rsrcName, statusCode, taskCode, taskName and taskType, each with a plain getter and setter.
 */
package com.pelsavia.pr.common.datarec;

public class DrTaskSearchResult implements java.io.Serializable {
    /**
     * Both ids are Integer, so a row can carry a task without a rsrcId; unboxing a null one into
     * an int throws NullPointerException.
     */
    private Integer taskId;
    private Integer rsrcId;
    private String reviewType;
    private String rsrcName;
    private String statusCode;
    private String taskCode;
    private String taskName;
    private String taskType;
    public Integer getTaskId() { return taskId; }
    public void setTaskId(Integer v) { taskId = v; }
    public Integer getRsrcId() { return rsrcId; }
    public void setRsrcId(Integer v) { rsrcId = v; }
    public String getReviewType() { return reviewType; }
    public void setReviewType(String v) { reviewType = v; }
    public String getRsrcName() { return rsrcName; }
    public void setRsrcName(String v) { rsrcName = v; }
    public String getStatusCode() { return statusCode; }
    public void setStatusCode(String v) { statusCode = v; }
    public String getTaskCode() { return taskCode; }
    public void setTaskCode(String v) { taskCode = v; }
    public String getTaskName() { return taskName; }
    public void setTaskName(String v) { taskName = v; }
    public String getTaskType() { return taskType; }
    public void setTaskType(String v) { taskType = v; }
}
