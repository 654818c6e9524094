/*
 * Carries one repository document's metadata (file name and path, MIME type, size, version, dates,
 * checkout and review state) on top of the fields shared through CRTO. Identity is narrower than
 * in CRTO: equals, hashCode and compareTo first apply CRTO's uuid and title logic, then add the
 * version string, so two copies of one document with different versions are distinct.
 * getAllowDescription combines CRTO's isProject test with the local isNonCollabDoc test.
 */
package com.pelsavia.infr.srvcs.cr;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a document in a repository.
 */
public class CRDocumentTO extends CRTO implements Serializable
{
    private String filepath;
    private String fileName;
    private String lastModifiedBy;
    private Integer lastModifiedByUserId;
    private String mimeType;
    private boolean template;
    private String version;
    private Date creationDate;
    private Date lastModifiedDate;
    private long fileSize;
    private boolean checkedout = false;
    private Date checkedoutDate;
    private String checkedoutBy;
    private String reviewStatus;
    private Integer checkedoutByUserId;
	private boolean foundInPreviousVersion;
	private Date accessTime = null;

	private String  workflowId;
	
	private boolean reviewAttachment;
	
	/**
	 * @return the foundInPreviousVersion
	 */
	public boolean isFoundInPreviousVersion() {
		return foundInPreviousVersion;
	}

	/**
	 * @param foundInPreviousVersion the foundInPreviousVersion to set
	 */
	public void setFoundInPreviousVersion(boolean foundInPreviousVersion) {
		this.foundInPreviousVersion = foundInPreviousVersion;
	}

	public Date getAccessTime()
	{
		return accessTime;
	}

	public void setAccessTime(Date time)
	{
		this.accessTime = time;
	}

	/**
	 * Fixed to Document; CRTO.toString reads this to choose the CRDocumentTO prefix.
	 */
	public CRType getType() { return CRType.Document; }

    public void setFilepath(String filepath){
        this.filepath = filepath;
    }
    public String getFilepath(){ return filepath; }
    
    public String getLastModifiedBy(){ return lastModifiedBy; }
    public void setLastModifiedBy(String lastModifiedBy)
    {
        this.lastModifiedBy = lastModifiedBy;
    }
    public String getMimeType(){ return mimeType; }
    public void setMimeType(String mimeType){ this.mimeType = mimeType; }

    /**
     * returns true if document is a template.
     */
    public boolean isTemplate(){ return template; }
    public void setTemplate(boolean template){ this.template= template; }

    public void setCreationDate(Date date){ creationDate = date; }
    public void setLastModifiedDate(Date modifiedDate) { lastModifiedDate = modifiedDate; }
    public String getVersion() { return version; }
    public String getFileName() { return fileName; }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Date getCreationDate() { return creationDate; }
    public Date getLastModifiedDate() { return lastModifiedDate; }
    public void setVersion(String version) { this.version = version; }
    public long getFileSize(){ return fileSize; }
    public void setFileSize(long size){ this.fileSize = size; }
    public boolean isCheckedout() {
        return checkedout;
    }
    public void setCheckedout(boolean checkedout) {
        this.checkedout = checkedout;
    }
    public Date getCheckedoutDate() { return checkedoutDate; }
    public void setCheckedoutDate(Date date ) { checkedoutDate = date; }
    public String getCheckedoutBy() {
        return checkedoutBy;
    }
    public void setCheckedoutBy(String checkedoutBy) {
        this.checkedoutBy = checkedoutBy;
    }
    public Integer getCheckedoutByUserId() {
        return checkedoutByUserId;
    }
    public void setCheckedoutByUserId(Integer checkedoutByUserId) {
        this.checkedoutByUserId = checkedoutByUserId;
    }
    public String getReviewStatus() {
        return reviewStatus;
    }
    public void setReviewStatus(String status){ reviewStatus = status; }

    public Integer getLastModifiedByUserId() {
        return lastModifiedByUserId;
    }

    public void setLastModifiedByUserId(Integer modifiedByUserId) {
        this.lastModifiedByUserId = modifiedByUserId;
    }

    public void setWorkflowId(String workflowId) {
        this.workflowId = workflowId;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public boolean equals(Object o)
    {
    	// CRTO equality must hold first (both uuids non-null and equal), then both versions must
    	// be non-null and equal; e.g. the same uuid with versions "1.0" and "1.1" gives false, and
    	// a null version on either side always gives false.
    	if(super.equals(o) && o instanceof CRDocumentTO)
    	{
    		String thatVersion = ((CRDocumentTO)o).getVersion();
    		return (version != null && thatVersion != null) &&(version.equals(thatVersion));
    	}
    	else
    		return false;
    }

    public int hashCode()
    {
    	// Adds the version hash to CRTO's uuid hash, so objects equal under equals, which share
    	// both uuid and version, hash alike.
    	return super.hashCode() + (version != null ? version.hashCode() : 0);
    }
    
	public int compareTo(CRTO to)
	{
		// CRTO orders by class name, then by case-insensitive title; only a tie falls through to
		// the version comparison.
		int parentCompare = super.compareTo(to);
		if(parentCompare == 0)
		{
			// Reached only when titles tie for two objects of the same class, so the other side is
			// a CRDocumentTO peer and this version must be non-null here. Versions compare as
			// plain strings, so "10" sorts before "9".
			return version.compareTo(((CRDocumentTO)to).version);
		}
		else
			return parentCompare;
	}

    public boolean isReviewAttachment() {
        return reviewAttachment;
    }

    public void setReviewAttachment(boolean reviewAttachment) {
        this.reviewAttachment = reviewAttachment;
    }

    public boolean getAllowDescription() {
        // Project documents (non-blank project uuid, no workgroup uuid) and project-only documents
        // allow a description; anything else returns false.
        if (isProject()) {
            return true;
        } else if (isNonCollabDoc()) {
            return true;
        }
        return false;
    }
     /**
     * @return true if project only document, no associations.
     */
    public boolean isNonCollabDoc() {
        // Uses the integer ids for project and workgroup but the string uuid for the project, so
        // projectId 5 with projectUuid null and workgroupId null qualifies, while any set
        // projectUuid rules it out; this makes it disjoint from isProject.
        return (getProjectId() != null && getProjectUuid() == null && getWorkgroupId() ==null);
    }

}
