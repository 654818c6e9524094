package com.pelsavia.workflow.model;

import java.io.Serializable;

/**
 * A user's review of the current stage of a workflow instance: the action (the name of a
 * WorkflowAction such as APPROVE or REJECT), a comment and details.
 */
public class InstanceUpdate implements Serializable
{
    /**
     * Fixed, so instances serialized earlier stay readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = -4150207330271766028L;

    private String instanceId;
    private String userId;
    /**
     * Holds the name of a WorkflowAction, not the value, so an unknown name is not caught here.
     */
    private String action;
    private String comment;
    private String details;

    public String getInstanceId() { return instanceId; }

    public void setInstanceId(String instanceId) { this.instanceId = instanceId; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getAction() { return action; }

    public void setAction(String action) { this.action = action; }

    public String getComment() { return comment; }

    public void setComment(String comment) { this.comment = comment; }

    public String getDetails() { return details; }

    public void setDetails(String details) { this.details = details; }
}
