/*
 * Serializable state of one workflow instance: template id and version, name, description,
 * initiator, initiation and due dates, the target object's id, type and version, instance id,
 * status and current stage. It also carries extra attributes, reviews grouped by stage, per-stage
 * durations and a hasMore flag. Every setter stores the reference it is given, so collections
 * remain shared with the caller.
 */
package com.pelsavia.workflow.model;

import java.io.Serializable;
import java.util.Map;

public class WorkflowInstance implements Serializable {

	private String templateId;
	private String templateVersion;
	private String name;
	private String description;
	private String initiatorUserId;
	/**
	 * Both dates are kept as strings and are never parsed or validated here.
	 */
	private String initiatedDate;
	private String dueDate;
	private String objectId;
	private String objectType;
	private String objectVersion;
	private String instanceId;	
	private String status;
	
	/**
	 * False until setHasMore is called.
	 */
	private boolean hasMore;
	
	private Stage currentStage;
	private Map<String, String> extraAttributes;
	/**
	 * Two-level map from a String key to an inner map of String keys to StageReview.
	 */
	private Map<String, Map<String, StageReview>> reviewsByStage;
	/**
	 * Maps Integer keys to Long values; no unit or range is enforced here.
	 */
	private Map<Integer, Long> stageDurations;

	public void setExtraAttributes(Map<String, String> extraAttributes) {
		this.extraAttributes = extraAttributes;
	}

	public void setReviewsByStage(Map<String, Map<String, StageReview>> reviewsByStage) {
		this.reviewsByStage = reviewsByStage;
	}

	public void setStageDurations(Map<Integer, Long> stageDurations) {
		this.stageDurations = stageDurations;
	}
	
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
	
	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getInitiatorUserId() {
		return initiatorUserId;
	}

	public void setInitiatorUserId(String initiatorUserId) {
		this.initiatorUserId = initiatorUserId;
	}

	public String getInitiatedDate() {
		return initiatedDate;
	}

	public void setInitiatedDate(String initiatedDate) {
		this.initiatedDate = initiatedDate;
	}

	public void setCurrentStage(Stage currentStage) {
		this.currentStage = currentStage;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public void setTemplateVersion(String templateVersion) {
		this.templateVersion = templateVersion;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getObjectVersion() {
		return objectVersion;
	}

	public void setObjectVersion(String objectVersion) {
		this.objectVersion = objectVersion;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
