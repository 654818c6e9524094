/*
 * Serializable bean for one timesheet task line: the ids of the timesheet, the task resource, the
 * non-work type, the project and the task, plus a checkExist flag, each with a getter and setter.
 */
package com.pelsavia.pr.common.datarec;

public class DrTimesheetTask implements com.pelsavia.pr.common.dataif.IDrTimesheetTask, java.io.Serializable {
    private int tsId;
    private int taskRsrcId;
    private int nonworkTypeId;
    private int projId;
    /**
     * The int ids read 0 until they are set, but taskId is an Integer and reads null until set, so
     * callers must check it before unboxing.
     */
    private Integer taskId;
    private boolean checkExist;
    public int getTsId() { return tsId; }
    public void setTsId(int v) { tsId = v; }
    public int getTaskRsrcId() { return taskRsrcId; }
    public void setTaskRsrcId(int v) { taskRsrcId = v; }
    public int getNonworkTypeId() { return nonworkTypeId; }
    public void setNonworkTypeId(int v) { nonworkTypeId = v; }
    public int getProjId() { return projId; }
    public void setProjId(int v) { projId = v; }
    public Integer getTaskId() { return taskId; }
    public void setTaskId(Integer v) { taskId = v; }
    public boolean getCheckExist() { return checkExist; }
    public void setCheckExist(boolean v) { checkExist = v; }
}
