/*
 * Holds one version as a plain data object: its label, content bytes, check-in comment, and the
 * last modifier's name, id and date.
 */
package com.pelsavia.ucr;

import java.util.Date;

/** One stored version of a document with its content and who checked it in. */
public class UCRVersion
{
    private String version;
    /**
     * The array is stored and returned without copying, so a change made through either side shows
     * in both.
     */
    private byte[] data;
    private String comment;
    private String lastModifiedUserName;
    private String lastModifiedUserId;
    /**
     * Date is mutable and is also kept by reference.
     */
    private Date lastModifiedDate;

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
    public String getLastModifiedUserName() { return lastModifiedUserName; }
    public String getLastModifiedUserId() { return lastModifiedUserId; }
    public Date getLastModifiedDate() { return lastModifiedDate; }
    public void setLastModifiedDate(Date date) { this.lastModifiedDate = date; }
}
