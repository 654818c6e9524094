/*
 * Serializable bean for a memo type: a nullable Integer id, a nullable Integer sequence number and
 * the memo type text, each with plain accessors.
 */
package com.pelsavia.pr.model;

public class MemoType implements java.io.Serializable {
    private Integer memoTypeId;
    private Integer seqNum;
    private String memoType;
    public Integer getMemoTypeId() { return memoTypeId; }
    public void setMemoTypeId(Integer v) { memoTypeId = v; }
    public Integer getSeqNum() { return seqNum; }
    public void setSeqNum(Integer v) { seqNum = v; }
    public String getMemoType() { return memoType; }
    public void setMemoType(String v) { memoType = v; }
}
