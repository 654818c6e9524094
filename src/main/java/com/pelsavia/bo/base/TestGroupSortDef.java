package com.pelsavia.bo.base;

import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.common.groupandsort.SortSpec;

/**
 * test classs to fake out a groupSortDef
 */
class TestGroupSortDef
    implements GroupSortDef
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -285665802007706147L;
    
    String m_boName;
    String m_filter;
    GroupSpec m_groupSpecs [];

    public TestGroupSortDef (String [] fieldList, String filter, String boName)
    {
        super();
        // Makes one group level per field name, in the order given. A null fieldList throws
        // NullPointerException.
        m_groupSpecs = new GroupSpec[fieldList.length];
        m_filter = filter;
        m_boName = boName;
        for (int i = 0; i < fieldList.length; i++)
        {
            m_groupSpecs[i] = new GroupSpec(fieldList[i]);
        }
    }

    /**
     * Returns the project field.
     * @return always "wbs_id"
     */
    public String getProjIdField()
    {
        // Fixed value for tests. This test double ignores the object name and filter.
        return "wbs_id";
    }

    /**
     * Gets the UserId as a String if this
     * is called from a user's controller.
     * @return null
     */
    public String getUserId()
    {
        return null;
    }

    /**
     * gets the wbs ids.
     * @return empty array
     */
    public String []getWbsIds()
    {
        return new String[0];
    }

    /**
     * Gets param as a SortSpec
     * @return empty array
     */
    public SortSpec[] getSortFields()
    {
        return new SortSpec[0];
    }

    /**
     * Sets param as a SortSpec.
     * Not implemted for test call.
     * @param sortFields new sort fields
     */
    public void setSortFields(SortSpec[] sortFields)
    {

    }

    /**
     * Gets param as a groupSpec array
     * @return m_groupSpecs
     */
    public GroupSpec[] getGroupFields()
    {
        return m_groupSpecs;
    }

    /**
     * sets param as a groupSpec array
     * @param groupFields new group fields
     */
    public void setGroupFields(GroupSpec[] groupFields)
    {
        // Keeps the caller's array as is, so getGroupFields returns that same array.
        m_groupSpecs = groupFields;
    }

    /**
     * Gets the column fields.
     * @return empty array (not implemented in test)
     */
    public String[] getColumnFields()
    {
        return new String [0];
    }

    /**
     * Sets the column fields.
     * Not implemented in test.
     * @param columnFields new column fields
     */
    public void setColumnFields(String[] columnFields)
    {
    }

    /**
     * gets the parameter as a string
     * May be null
     * @return filter
     */
    public String getFilter()
    {
        return m_filter;
    }

    /**
     * Sets the filter.
     * @param filter new filter
     */
    public void setFilter(String filter)
    {
        m_filter = filter;
    }

    /**
     * Gets the object name for this
     * group.
     * @return ObjectName
     */
    public String getObjectName()
    {
        return m_boName;
    }

    /**
     * Sets the boName
     * @param name new name
     */
    public void setObjectName(String name)
    {
        m_boName = name;
    }

    /**
     * Gets the privlege check level.
     * @return 0-no priv check
     */
    public int getPrivilegeCheckLevel()
    {
        // 0 means no privilege check, as the doc says.
        return 0;
    }

}
