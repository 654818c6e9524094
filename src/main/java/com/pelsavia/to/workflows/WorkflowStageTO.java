/*
 * Describes one stage of a workflow: its name, review and routing types, its fields, its assigned
 * users, a project code and an id. Equality, ordering and hashing all rest on the id alone. Two
 * stages with the same id are therefore equal even if every other value differs, and sorted
 * collections order stages by id.
 */
package com.pelsavia.to.workflows;

import java.io.Serializable;
import java.util.List;

public class WorkflowStageTO implements Serializable, Comparable<WorkflowStageTO> {
	private static final long serialVersionUID = 5384845130579702645L;

	private String m_name;
	private String m_reviewType;
	private String m_routingType;
	private List<WorkflowFieldTO> m_fields;
	private List<String> m_users;
	private String m_projectCode;
	private String m_id;

	public WorkflowStageTO() {
		super();
	}

	public WorkflowStageTO(String name, String reviewType, String routingType,
			List<WorkflowFieldTO> fields, List<String> users,
			String projectCode, String id) {
		this.m_name = name;
		this.m_reviewType = reviewType;
		this.m_routingType = routingType;
		this.m_fields = fields;
		this.m_users = users;
		this.m_projectCode = projectCode;
		this.m_id = id;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		this.m_name = name;
	}

	public List<String> getUsers() {
		return m_users;
	}

	public List<WorkflowFieldTO> getFields() {
		return m_fields;
	}

	public void setFields(List<WorkflowFieldTO> fields) {
		this.m_fields = fields;
	}

	public void setUsers(List<String> users) {
		this.m_users = users;
	}

	public String getReviewType() {
		return m_reviewType;
	}

	public void setReviewType(String reviewType) {
		this.m_reviewType = reviewType;
	}

	public String getRoutingType() {
		return m_routingType;
	}

	public void setRoutingType(String routingType) {
		this.m_routingType = routingType;
	}

	public String getProjectCode() {
		return m_projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.m_projectCode = projectCode;
	}

	@Override
	public int compareTo(WorkflowStageTO o) {

		// Ids are compared as strings, so the order is lexicographic: "10" sorts before "9". A
		// null id on either stage throws NullPointerException.
		return m_id.compareTo(o.m_id);
	}

	@Override
	public boolean equals(Object o) {

		if (o instanceof WorkflowStageTO) {
			// A null id on this stage throws NullPointerException here. A null id only on the
			// other stage just gives false.
			return m_id.equals(((WorkflowStageTO) o).getId());
		}
		return false;
	}

	@Override
	public int hashCode() {

		// Hashing only the id keeps hashCode consistent with equals. A stage whose id changes
		// while it sits in a HashSet stays in the bucket for its old id and can no longer be
		// found.
		return m_id.hashCode();
	}

	public String getId() {
		return m_id;
	}

	public void setId(String id) {
		this.m_id = id;
	}
}
