/*
 * Serializable description of a workflow stage: its users, fields, review and routing types, and
 * project code. Equality, hashing and ordering use only id, so two stages with the same id but
 * different names count as equal and collapse to one entry in a set or map.
 */
package com.pelsavia.workflow.model;

import java.io.Serializable;
import java.util.List;

public class Stage implements Serializable, Comparable<Stage> {

	private String id;
	private String name;
	private List<String> users;
	private List<StageField> fields;
	private String reviewType;
	private String routingType;
	private String projectCode;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getUsers() {
		return users;
	}

	public List<StageField> getFields() {
		return fields;
	}

	public void setFields(List<StageField> fields) {
		this.fields = fields;
	}

	public void setUsers(List<String> users) {
		this.users = users;
	}

	public String getReviewType() {
		return reviewType;
	}

	public void setReviewType(String reviewType) {
		this.reviewType = reviewType;
	}

	public String getRoutingType() {
		return routingType;
	}

	public void setRoutingType(String routingType) {
		this.routingType = routingType;
	}
	
	public String getProjectCode() {
	    return projectCode;
	}
	
	public void setProjectCode(String projectCode) {
	    this.projectCode = projectCode;
	}

    /**
     * Both ids must be non-null; a null id on either side throws NullPointerException when
     * sorting, and a null id on this stage does so in equals and hashCode too.
     */
    @Override
    public int compareTo(Stage o) {
        return id.compareTo(o.id);
    }
    
    @Override
    public boolean equals(Object o) {
        if (o instanceof Stage) {
            return id.equals(((Stage) o).getId());
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
