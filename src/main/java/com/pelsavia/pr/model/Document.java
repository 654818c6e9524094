/*
 * Document record holding a nullable Integer id, status id and sequence number, text fields for
 * the author, content, names, public location and version, a date, and a DocumentManagementType.
 * It also keeps a delivFlagValue string that getDelivFlag reads as a Boolean. All fields are set
 * and read through plain accessors, and no setter changes any other field.
 */
package com.pelsavia.pr.model;

import com.pelsavia.pr.model.enums.DocumentManagementType;
import java.util.Date;

public class Document implements java.io.Serializable {
    private Integer documentId;
    /**
     * Only the status id is kept, not a DocumentStatusCode object; the code string lives in
     * DocumentStatusCode, which uses the same documentStatusId field name.
     */
    private Integer documentStatusId;
    private Integer documentSeqNumber;
    private String authorName;
    private String documentContent;
    private String documentName;
    private String documentShortName;
    private String publicLoc;
    private String versionName;
    private Date documentDate;
    /**
     * The enum value is stored as given and stays null until set.
     */
    private DocumentManagementType documentManagementType;
    private String delivFlagValue;
    public Integer getDocumentId() { return documentId; }
    public void setDocumentId(Integer v) { documentId = v; }
    public Integer getDocumentStatusId() { return documentStatusId; }
    public void setDocumentStatusId(Integer v) { documentStatusId = v; }
    public Integer getDocumentSeqNumber() { return documentSeqNumber; }
    public void setDocumentSeqNumber(Integer v) { documentSeqNumber = v; }
    public String getAuthorName() { return authorName; }
    public void setAuthorName(String v) { authorName = v; }
    public String getDocumentContent() { return documentContent; }
    public void setDocumentContent(String v) { documentContent = v; }
    public String getDocumentName() { return documentName; }
    public void setDocumentName(String v) { documentName = v; }
    public String getDocumentShortName() { return documentShortName; }
    public void setDocumentShortName(String v) { documentShortName = v; }
    public String getPublicLoc() { return publicLoc; }
    public void setPublicLoc(String v) { publicLoc = v; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String v) { versionName = v; }
    public Date getDocumentDate() { return documentDate; }
    public void setDocumentDate(Date v) { documentDate = v; }
    public DocumentManagementType getDocumentManagementType() { return documentManagementType; }
    public void setDocumentManagementType(DocumentManagementType v) { documentManagementType = v; }
    public String getDelivFlagValue() { return delivFlagValue; }
    public void setDelivFlagValue(String v) { delivFlagValue = v; }
    /**
     * Returns true only when delivFlagValue is exactly "Y"; null, "N", "y" or " Y" all give false.
     * The literal is the receiver of equals, so a null value causes no exception, and the boxed
     * result is never null.
     */
    public Boolean getDelivFlag() { return "Y".equals(delivFlagValue); }
}
