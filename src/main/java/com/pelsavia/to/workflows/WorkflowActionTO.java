/*
 * Holds one user's action on a workflow instance as five strings: the instance id, the user id,
 * the action, free-text comments and an attachment UUID. Values come either all at once through
 * the five-argument constructor or one by one through setters after the no-argument constructor.
 * Nothing is checked, so any field may be null.
 */
package com.pelsavia.to.workflows;

import java.io.Serializable;

public class WorkflowActionTO implements Serializable
{
    private static final long serialVersionUID = -462269321086248862L;

    private String m_instanceId;
    private String m_userId;
    private String m_action;
    private String m_comments;
    private String m_attachmentUUID;

    public WorkflowActionTO()
    {
        super();
    }

    /**
     * The arguments are assigned in the order given, with no validation. Since all five are
     * Strings, passing them in the wrong order compiles and silently puts values in the wrong
     * fields.
     */
    public WorkflowActionTO(String instanceId, String userId, String action,
                            String comments,String attachmentUUID)
    {
        super();
        m_instanceId = instanceId;
        m_userId = userId;
        m_action = action;
        m_comments = comments;
        m_attachmentUUID = attachmentUUID;

    }

    public String getInstanceId()
    {
        return m_instanceId;
    }

    public void setInstanceId(String instanceId)
    {
        m_instanceId = instanceId;
    }

    public String getUserId()
    {
        return m_userId;
    }

    public void setUserId(String userId)
    {
        m_userId = userId;
    }

    public String getAction()
    {
        return m_action;
    }

    public void setAction(String action)
    {
        m_action = action;
    }

    public String getComments()
    {
        return m_comments;
    }

    public void setComments(String comments)
    {
        m_comments = comments;
    }

	public String getAttachmentUUID() {
		return m_attachmentUUID;
	}

	public void setAttachmentUUID(String attachmentUUID) {
		m_attachmentUUID = attachmentUUID;
	}
}
