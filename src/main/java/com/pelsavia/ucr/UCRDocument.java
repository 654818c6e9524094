/*
 * Document kind of repository content: it reports Document as its content type and adds file,
 * version, date, modifier and checkout details as mutable fields with no checks between them.
 */
package com.pelsavia.ucr;

import java.util.Date;

/** A document of a content repository, one version of it when taken from a version history. */
public class UCRDocument extends UCRContent
{
    private String fileName;
    private String mimeType;
    /**
     * Version is free text; no format is checked.
     */
    private String version;
    private String comment;
    /**
     * Both dates keep the Date objects passed in, not copies.
     */
    private Date creationDate;
    private Date lastModifiedDate;
    /**
     * The modifier is held in two fields, lastModifiedBy and lastModifiedByUserId, each set on its
     * own.
     */
    private String lastModifiedBy;
    private String lastModifiedByUserId;
    /**
     * A long, so sizes past the int range fit; 0 until set.
     */
    private long fileSize;
    /**
     * The flag and checkedoutBy are set separately, so clearing the flag leaves checkedoutBy as it
     * was unless that is also reset.
     */
    private boolean checkedout;
    private String checkedoutBy;

    @Override
    public UCRContentType getUCRContentType() { return UCRContentType.Document; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
    public Date getCreationDate() { return creationDate; }
    public void setCreationDate(Date creationDate) { this.creationDate = creationDate; }
    public Date getLastModifiedDate() { return lastModifiedDate; }
    public void setLastModifiedDate(Date lastModifiedDate) { this.lastModifiedDate = lastModifiedDate; }
    public String getLastModifiedBy() { return lastModifiedBy; }
    public void setLastModifiedBy(String lastModifiedBy) { this.lastModifiedBy = lastModifiedBy; }
    public String getLastModifiedByUserId() { return lastModifiedByUserId; }
    public void setLastModifiedByUserId(String lastModifiedByUserId) { this.lastModifiedByUserId = lastModifiedByUserId; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public boolean isCheckedout() { return checkedout; }
    public void setCheckedout(boolean checkedout) { this.checkedout = checkedout; }
    public String getCheckedoutBy() { return checkedoutBy; }
    public void setCheckedoutBy(String checkedoutBy) { this.checkedoutBy = checkedoutBy; }
}
