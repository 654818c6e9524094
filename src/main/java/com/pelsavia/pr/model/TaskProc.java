/*
 * Describes one step of a task by sequence number, name and description. It also holds a
 * completion percentage, a weight, and a stored completion flag string that getCompleteFlag reads
 * as a boolean.
 */
package com.pelsavia.pr.model;

import java.math.BigDecimal;

public class TaskProc implements java.io.Serializable {
    private Integer procId;
    private Integer seqNumber;
    private Task task;
    private String procName;
    private String procDescription;
    /**
     * Percentage and weight are independent stored values. Nothing here ties completePct to the
     * flag, so a step can hold 100 with its flag text unset.
     */
    private BigDecimal completePct;
    private BigDecimal procWt;
    private String completeFlagValue;
    public Integer getProcId() { return procId; }
    public void setProcId(Integer v) { procId = v; }
    public Integer getSeqNumber() { return seqNumber; }
    public void setSeqNumber(Integer v) { seqNumber = v; }
    public Task getTask() { return task; }
    public void setTask(Task v) { task = v; }
    public String getProcName() { return procName; }
    public void setProcName(String v) { procName = v; }
    public String getProcDescription() { return procDescription; }
    public void setProcDescription(String v) { procDescription = v; }
    public BigDecimal getCompletePct() { return completePct; }
    public void setCompletePct(BigDecimal v) { completePct = v; }
    public BigDecimal getProcWt() { return procWt; }
    public void setProcWt(BigDecimal v) { procWt = v; }
    public String getCompleteFlagValue() { return completeFlagValue; }
    public void setCompleteFlagValue(String v) { completeFlagValue = v; }
    /**
     * Only Y is true; null or other text is false.
     */
    public Boolean getCompleteFlag() { return "Y".equals(completeFlagValue); }
}
