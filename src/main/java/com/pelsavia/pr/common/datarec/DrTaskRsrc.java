/*
 * Serializable implementation of IDrTaskRsrc linking a nullable taskId and roleId with
 * primaryFlag, a primitive that reads false until set.
 */
package com.pelsavia.pr.common.datarec;

public class DrTaskRsrc implements com.pelsavia.pr.common.dataif.IDrTaskRsrc, java.io.Serializable {
    private Integer taskId;
    private Integer roleId;
    private boolean primaryFlag;
    public Integer getTaskId() { return taskId; }
    public void setTaskId(Integer v) { taskId = v; }
    public Integer getRoleId() { return roleId; }
    public void setRoleId(Integer v) { roleId = v; }
    public boolean getPrimaryFlag() { return primaryFlag; }
    public void setPrimaryFlag(boolean v) { primaryFlag = v; }
}
