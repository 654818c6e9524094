package com.pelsavia.common.groupandsort;

import java.io.Serializable;

/**
 * How one grouping level is shown: the band colors (numbers of the group color palette), the
 * band title and the fields behind the group.
 */
public class GroupDisplayInfo implements Serializable
{
    private static final long serialVersionUID = 3115947392730416219L;

    public String m_groupByField;
    public String m_titleField;
    public String m_nameField;
    public String m_shortNameField;
    /**
     * Palette numbers as text; GroupColorManager.getColorObject(String) turns them into colours,
     * null when there is no number.
     */
    public String m_bandColor;
    public String m_bandTextColor;
    public String m_bandTitle;
    public String m_toLevel;
    public String m_groupInterval;

    /**
     * Plain accessors with no checks; the fields are public as well.
     */
    public String getGroupByField() { return m_groupByField; }

    public void setGroupByField(String groupByField) { m_groupByField = groupByField; }

    public String getBandColor() { return m_bandColor; }

    public void setBandColor(String bandColor) { m_bandColor = bandColor; }

    public String getBandTextColor() { return m_bandTextColor; }

    public void setBandTextColor(String bandTextColor) { m_bandTextColor = bandTextColor; }

    public void setBandTitle(String bandTitle) { m_bandTitle = bandTitle; }
}
