/*
 * Holds one saved version of a document: its number, author, comment, review state, modification
 * date and raw bytes. Ordering, equality and hashing all use only lastModifiedDate, so sorting a
 * list puts the oldest version first, and two versions saved at the same instant count as equal
 * whatever their uuid or number.
 */
package com.pelsavia.infr.srvcs.cr;

import java.io.Serializable;
import java.util.Date;

public class CRDocumentVersionTO implements Serializable, Comparable<CRDocumentVersionTO>
{
	private String uuid;
	private String number;
	private String author;
	private String comment;
	private String reviewStatus;
    private String workflowId;
	private Date lastModifiedDate;
	/**
	 * Stored by reference as given; getData hands back the same array.
	 */
	private byte[] data;
	
	public CRDocumentVersionTO()
	{}
	
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getNumber() { return number; }
	public void setNumber(String number) { this.number = number; }
	public String getAuthor() { return author; }
	public void setAuthor(String author) { this.author = author; }
	public String getComment() { return comment; }
	public void setComment(String comment) { this.comment = comment; }
	public Date getLastModifiedDate() { return lastModifiedDate; }
	public void setLastModifiedDate(Date modifiedDate) { lastModifiedDate = modifiedDate; }
	public byte[] getData() { return data; }
	public void setData(byte[] data) { this.data = data; }
	/**
	 * lastModifiedDate must be set on both objects before sorting, hashing or testing equality,
	 * since each of these calls a method on it.
	 */
	public int compareTo(CRDocumentVersionTO o) {
		return getLastModifiedDate().compareTo(o.getLastModifiedDate());
	}
	public boolean equals(Object o)
	{
		if (o instanceof CRDocumentVersionTO)
		{
			return getLastModifiedDate().equals(((CRDocumentVersionTO)o).getLastModifiedDate());
		}
		else
			return false;
	}
	
	public int hashCode()
	{
		return getLastModifiedDate().hashCode();
	}

    public String getReviewStatus() {
        return reviewStatus;
    }
    public void setReviewStatus(String status){ reviewStatus = status; }

    public void setWorkflowId(String workflowId) {
        this.workflowId = workflowId;
    }

    public String getWorkflowId() {
        return workflowId;
    }
}
