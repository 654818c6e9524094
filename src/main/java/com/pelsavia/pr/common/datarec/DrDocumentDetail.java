/*
 * Serializable holder for one document's fields, each read and written through a plain getter and
 * setter pair with no validation, defaults or derived values, so whatever a caller stores is
 * returned unchanged.
 */
package com.pelsavia.pr.common.datarec;

import java.util.Date;

public class DrDocumentDetail implements java.io.Serializable {
    /**
     * docId and docStatusId are primitives, so they read 0 until set and can never report absence;
     * seqNum, delivFlag and the object fields start null instead.
     */
    private int docId;
    private int docStatusId;
    private Integer seqNum;
    private String authorName;
    private String docContent;
    private String docMgmtType;
    private String publicLoc;
    private String versionName;
    private Boolean delivFlag;
    /**
     * The setter and getter pass the Date reference straight through, so a caller that later
     * mutates that Date also changes this record.
     */
    private Date docDate;
    public int getDocId() { return docId; }
    public void setDocId(int v) { docId = v; }
    public int getDocStatusId() { return docStatusId; }
    public void setDocStatusId(int v) { docStatusId = v; }
    public Integer getSeqNum() { return seqNum; }
    public void setSeqNum(Integer v) { seqNum = v; }
    public String getAuthorName() { return authorName; }
    public void setAuthorName(String v) { authorName = v; }
    public String getDocContent() { return docContent; }
    public void setDocContent(String v) { docContent = v; }
    public String getDocMgmtType() { return docMgmtType; }
    public void setDocMgmtType(String v) { docMgmtType = v; }
    public String getPublicLoc() { return publicLoc; }
    public void setPublicLoc(String v) { publicLoc = v; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String v) { versionName = v; }
    public Boolean getDelivFlag() { return delivFlag; }
    public void setDelivFlag(Boolean v) { delivFlag = v; }
    public Date getDocDate() { return docDate; }
    public void setDocDate(Date v) { docDate = v; }
}
