/*
 * Records one user's response within a stage: the user id, a status, comments, an attachment UUID
 * and a modification time. The time is held both as a Date and as a separate string, and the class
 * does not keep the two in step, so a caller that updates one must update the other. It is filled
 * only through setters.
 */
package com.pelsavia.to.workflows;

import java.io.Serializable;
import java.util.Date;

public class WorkflowStageUserData implements Serializable
{
    private static final long serialVersionUID = 3886850277426360881L;
    /**
     * These constants name two status values, but m_status is an unrestricted String and accepts
     * any other value too.
     */
    public static final String IT_APPROVED = "IT_Approved";
    public static final String IT_REJECTED = "IT_Rejected";

    private Date m_lastModified;
    private String m_status;
    private String m_userId;
    private String m_comments;
	private String attachmentUUID;
    private String m_dateString;

    public String getUserId()
    {
        return m_userId;
    }

    public void setUserId(String id)
    {
        this.m_userId = id;
    }

    public Date getLastModified()
    {
        return m_lastModified;
    }

    public void setLastModified(Date modified)
    {
        this.m_lastModified = modified;
    }

    public String getStatus()
    {
        return m_status;
    }

    public void setStatus(String status)
    {
        this.m_status = status;
    }

    public String getComments()
    {
        return m_comments;
    }

    public void setComments(String comments)
    {
        this.m_comments = comments;
    }

	public String getAttachmentUUID()
	{
		return attachmentUUID;
	}

	public void setAttachmentUUID(String attachmentUUID)
	{
		this.attachmentUUID = attachmentUUID;
	}

    public void setDateString(String dateString)
    {
        this.m_dateString = dateString;
    }

    public String getDateString()
    {
        return m_dateString;
    }
}
