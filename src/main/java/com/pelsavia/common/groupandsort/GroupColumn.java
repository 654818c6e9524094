package com.pelsavia.common.groupandsort;

import java.io.Serializable;

/**
 * A field that can be grouped by, with the fields giving its title, short and long names and
 * its sort order.
 */
public class GroupColumn implements Serializable
{
    private static final long serialVersionUID = -1380762150916270733L;

    public final String m_groupField;
    public final String m_titleField;
    public final String m_shortNameField;
    public final String m_longNameField;
    /**
     * Sort fields in order; the array is stored as given, not copied, so later changes to it show
     * here.
     */
    public final String[] m_sortField;

    public GroupColumn(String groupField, String titleField, String shortNameField, String longNameField,
            String[] sortField)
    {
        m_groupField = groupField;
        m_titleField = titleField;
        m_shortNameField = shortNameField;
        m_longNameField = longNameField;
        m_sortField = sortField;
    }

    public GroupColumn(String groupField, String titleField, String shortNameField, String longNameField,
            String sortField)
    {
        // Wraps one sort field in a one-element array; a null sortField gives an array holding
        // null.
        this(groupField, titleField, shortNameField, longNameField, new String[] { sortField });
    }
}
