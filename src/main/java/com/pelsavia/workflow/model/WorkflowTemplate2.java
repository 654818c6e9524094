/*
 * Serializable workflow template holding its id, name, owner, category, ordered list of stages and
 * a map of field attributes. All values are stored and returned by reference, so callers share the
 * same lists, maps and arrays.
 */
package com.pelsavia.workflow.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class WorkflowTemplate2 implements Serializable {

	private String templateId;
	private String templateName;
	private String templateOwner;
	private String categoryId;
	/**
	 * Keeps the order of the list it is given; since Stage equality uses only id, a lookup by
	 * Stage matches any stage with that id.
	 */
	private List<Stage> stages;
	/**
	 * Each key maps to a String array; the arrays are mutable and shared with whoever set or read
	 * the map.
	 */
	private Map<String, String[]> fieldAttributes;

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public List<Stage> getStages() {
		return stages;
	}

	public void setStages(List<Stage> stages) {
		this.stages = stages;
	}

	public String getTemplateOwner() {
		return templateOwner;
	}

	public void setTemplateOwner(String templateOwner) {
		this.templateOwner = templateOwner;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public Map<String, String[]> getFieldAttributes() {
		return fieldAttributes;
	}

	public void setFieldAttributes(Map<String, String[]> fieldAttributes) {
		this.fieldAttributes = fieldAttributes;
	}
}
