/*
 * Serializable record pairing a taskId with a predTaskId, plus the task's name, dates and
 * statusCode and a resource's name, phone and email strings.
 */
package com.pelsavia.pr.common.datarec;

import java.util.Date;

public class DrTaskDepend implements java.io.Serializable {
    private String taskName;
    /**
     * startDate and endDate are stored and returned by reference, so changes made to a returned
     * Date show up in this record.
     */
    private Date startDate;
    private Date endDate;
    private int taskId;
    private int predTaskId;
    private String statusCode;
    private String rsrcName;
    private String rsrcOfficePhone;
    private String rsrcEmailAddr;
    public String getTaskName() { return taskName; }
    public void setTaskName(String v) { taskName = v; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date v) { startDate = v; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date v) { endDate = v; }
    public int getTaskId() { return taskId; }
    public int getPredTaskId() { return predTaskId; }
    public String getStatusCode() { return statusCode; }
    public String getRsrcName() { return rsrcName; }
    public String getRsrcOfficePhone() { return rsrcOfficePhone; }
    public String getRsrcEmailAddr() { return rsrcEmailAddr; }
}
