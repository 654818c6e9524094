/*
 * Carries one activity view's id, name, creator, creation date, view type and WBS-group flag as a
 * serializable BaseTO. Its getIcon, getName and getType overrides ignore the BaseTO fields: the
 * icon is chosen from the WBS flag, the name comes from the view name, and the type is a fixed
 * string. getDisplayName builds a label from the same view name with its spaces swapped.
 */
package com.pelsavia.to.common;

public class ActivityViewTO extends BaseTO
{
    private static final long serialVersionUID = -6087575337284354229L;

    private String m_activityViewName;

    private String m_activityViewId;

    /**
     * Kept as text; no parsing or format check happens here.
     */
    private String m_createDate;

    private String m_createUser;

    private String m_viewType;

    /**
     * Picks the icon in getIcon: true gives the WBS image, false the plain view image.
     */
    private boolean m_isWbsgroup;

    @Override
    public String getIcon()
    {
        return m_isWbsgroup ? "activity_view_WBS.png" : "activity_view.gif";
    }

    /**
     * Returns the view name, not BaseTO's name field, so BaseTO.setName has no effect on what this
     * returns; set it through setActivityViewName instead.
     */
    @Override
    public String getName()
    {
        return m_activityViewName;
    }

    @Override
    public String getType()
    {
        return "activity_view";
    }

    public String getActivityViewId()
    {
        return m_activityViewId;
    }

    public void setActivityViewId(String m_activityViewId)
    {
        this.m_activityViewId = m_activityViewId;
    }

    public void setActivityViewName(String name)
    {
        this.m_activityViewName = name;
    }

    public String getActivityViewName()
    {
        return m_activityViewName;
    }

    public void setCreateUser(String userId)
    {
        this.m_createUser = userId;
    }

    public String getCreateUser()
    {
        return m_createUser;
    }

    public void setViewType(String viewType)
    {
        this.m_viewType = viewType;
    }

    public void setCreateDate(String date)
    {
        this.m_createDate = date;
    }

    public String getViewType()
    {
        return m_viewType;
    }

    public String getCreateDate()
    {
        return m_createDate;
    }

    public void setIsWbsGroup(boolean isWbsGroup)
    {
        this.m_isWbsgroup = isWbsGroup;
    }

    public boolean getIsWbsGroup()
    {
        return m_isWbsgroup;
    }

    /**
     * Swaps every space for a non-breaking-space entity, e.g. "My View" becomes "My&nbsp;View";
     * throws NullPointerException if no name was set.
     */
    public String getDisplayName()
    {
        return m_activityViewName.replaceAll(" ", "&nbsp;");
    }
}
