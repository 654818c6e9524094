package com.pelsavia.pvapplets.timesheetapproval.delegate;

import java.io.Serializable;

/**
 * Serializable because lists of nodes are sent to the server in a remote data store under
 * "pmDelegateNodes".
 */
public class PmDelegateNode implements Serializable
{

    protected PmDelegateNode()
    {

    }

    /**
     * Keep this value fixed, or serialized nodes exchanged with the server stop matching.
     */
    private static final long serialVersionUID = -2086550823263976908L;

    private String m_delegateId;

    /**
     * A Boolean, not a primitive. Callers unbox it, so a null here throws NullPointerException in
     * the table model and in the dialog's save checks.
     */
    private Boolean m_active;

    private String m_projectId;

    private String m_projectShortName;

    private String m_projectName;

    private String m_delegateUserId;

    private String m_delegateUserName;

    /**
     * Carried along with the chosen delegate; the saver reports EmailNotFoundException when a
     * delegate cannot be emailed.
     */
    private String m_emailAddress;

    /**
     * Set by table edits and cleared by saveDelegate. Only dirty nodes are sent to the server.
     */
    private boolean m_dirty;

    /**
     * @return the m_delegateId
     */
    public String getDelegateId()
    {
        return this.m_delegateId;
    }

    /**
     * @param delegateId
     *        the m_delegateId to set
     */
    public void setDelegateId(String delegateId)
    {
        this.m_delegateId = delegateId;
    }

    /**
     * @return the m_active
     */
    public Boolean isActive()
    {
        return this.m_active;
    }

    /**
     * @param active
     *        the active to set
     */
    public void setActive(Boolean active)
    {
        this.m_active = active;
    }

    /**
     * @return the m_projectId
     */
    public String getProjectId()
    {
        return this.m_projectId;
    }

    /**
     * @param id
     *        the m_projectId to set
     */
    public void setProjectId(String id)
    {
        this.m_projectId = id;
    }

    /**
     * @return the m_projectName
     */
    public String getProjectName()
    {
        return this.m_projectName;
    }

    /**
     * @param name
     *        the m_projectName to set
     */
    public void setProjectName(String name)
    {
        this.m_projectName = name;
    }

    /**
     * @return the m_delegateUserName
     */
    public String getDelegateName()
    {
        return this.m_delegateUserName;
    }

    /**
     * @param name
     *        the delegateUserName to set
     */
    public void setDelegateName(String name)
    {
        this.m_delegateUserName = name;
    }

    /**
     * @return the m_emailAddress
     */
    public String getEmailAddress()
    {
        return this.m_emailAddress;
    }

    /**
     * @param address
     *        the emailAddress to set
     */
    public void setEmailAddress(String address)
    {
        this.m_emailAddress = address;
    }

    /**
     * @return the m_delegateUserId
     */
    public String getDelegateUserId()
    {
        return this.m_delegateUserId;
    }

    /**
     * @param userId
     *        the delegateUserId to set
     */
    public void setDelegateUserId(String userId)
    {
        this.m_delegateUserId = userId;
    }

    /**
     * @return the m_projectShortName
     */
    public String getProjectShortName()
    {
        return this.m_projectShortName;
    }

    /**
     * @param shortName
     *        the projectShortName to set
     */
    public void setProjectShortName(String shortName)
    {
        this.m_projectShortName = shortName;
    }

    /**
     * @return the m_dirty
     */
    public boolean isDirty()
    {
        return this.m_dirty;
    }

    /**
     * @param dirty the m_dirty to set
     */
    public void setDirty(boolean dirty)
    {
        this.m_dirty = dirty;
    }

}
