/*
 * Serializable record of a single review within a stage: id, modification time, comments, status,
 * attachment identifier and free-form details.
 */
package com.pelsavia.workflow.model;

import java.io.Serializable;
import java.util.Date;

public class StageReview implements Serializable {
	private String id;
	private Date modified;
	private String comments;
	private String status;
	private String attachmentUuid;
	private String details;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Stores the caller's Date reference, so later changes to that Date also show in this review.
	 */
	public void setModified(Date modified) {
		this.modified = modified;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public void setAttachmentUuid(String attachmentUuid) {
		this.attachmentUuid = attachmentUuid;
	}
	
	public void setDetails(String details) {
		this.details = details;
	}
}
