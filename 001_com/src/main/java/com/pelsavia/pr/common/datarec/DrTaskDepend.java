package com.pelsavia.pr.common.datarec;

import java.util.Date;

public class DrTaskDepend implements java.io.Serializable {
    private String taskName;
    private Date startDate;
    private Date endDate;
    public String getTaskName() { return taskName; }
    public void setTaskName(String v) { taskName = v; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date v) { startDate = v; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date v) { endDate = v; }
}
