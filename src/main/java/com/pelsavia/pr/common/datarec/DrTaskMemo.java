/*
 * Serializable implementation of IDrTaskMemo holding one memo entry: procId, taskId and seqNum, an
 * optional projId, completion state, proc_Wt, and the memo's description, name and type strings,
 * all through plain accessors.
 */
package com.pelsavia.pr.common.datarec;

public class DrTaskMemo implements com.pelsavia.pr.common.dataif.IDrTaskMemo, java.io.Serializable {
    /**
     * The int ids read 0 until set, while projId is Integer and can be null.
     */
    private int procId;
    private int taskId;
    private int seqNum;
    private Integer projId;
    /**
     * completeFlag and completePct are independent fields; neither setter updates the other, so a
     * record can hold completeFlag true with completePct 0.0.
     */
    private boolean completeFlag;
    private boolean simulatedDesc;
    private double completePct;
    private double proc_Wt;
    private String memoDesc;
    private String memoName;
    private String memoType;
    public int getProcId() { return procId; }
    public void setProcId(int v) { procId = v; }
    public int getTaskId() { return taskId; }
    public void setTaskId(int v) { taskId = v; }
    public int getSeqNum() { return seqNum; }
    public void setSeqNum(int v) { seqNum = v; }
    public Integer getProjId() { return projId; }
    public void setProjId(Integer v) { projId = v; }
    public boolean getCompleteFlag() { return completeFlag; }
    public void setCompleteFlag(boolean v) { completeFlag = v; }
    public boolean getSimulatedDesc() { return simulatedDesc; }
    public void setSimulatedDesc(boolean v) { simulatedDesc = v; }
    public double getCompletePct() { return completePct; }
    public void setCompletePct(double v) { completePct = v; }
    public double getProc_Wt() { return proc_Wt; }
    public void setProc_Wt(double v) { proc_Wt = v; }
    public String getMemoDesc() { return memoDesc; }
    public void setMemoDesc(String v) { memoDesc = v; }
    public String getMemoName() { return memoName; }
    public void setMemoName(String v) { memoName = v; }
    public String getMemoType() { return memoType; }
    public void setMemoType(String v) { memoType = v; }
}
