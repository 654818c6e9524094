/*
 * Stores one memo text for a task, classified by a MemoType. It references the Task and MemoType
 * objects directly and has its own memo id.
 */
package com.pelsavia.pr.model;

public class TaskMemo implements java.io.Serializable {
    private Integer memoId;
    private Task task;
    private MemoType memoType;
    private String taskMemo;
    public Integer getMemoId() { return memoId; }
    public void setMemoId(Integer v) { memoId = v; }
    public Task getTask() { return task; }
    public void setTask(Task v) { task = v; }
    public MemoType getMemoType() { return memoType; }
    public void setMemoType(MemoType v) { memoType = v; }
    public String getTaskMemo() { return taskMemo; }
    public void setTaskMemo(String v) { taskMemo = v; }
}
