/*
 * Mutable link of a timesheet to an activity; every value has a setter, and only the task id is
 * nullable.
 */
package com.pelsavia.pr.common.dataif;

public interface IDrTimesheetTask {
    int getTsId();
    void setTsId(int v);
    int getTaskRsrcId();
    void setTaskRsrcId(int v);
    int getNonworkTypeId();
    void setNonworkTypeId(int v);
    int getProjId();
    void setProjId(int v);
    Integer getTaskId();
    void setTaskId(Integer v);
    boolean getCheckExist();
    void setCheckExist(boolean v);
}
