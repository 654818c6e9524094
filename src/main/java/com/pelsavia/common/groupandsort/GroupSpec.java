package com.pelsavia.common.groupandsort;

import java.io.Serializable;

/**
 * One grouping level: the field grouped by, the field shown for a group, the name and sort
 * fields, the order, and for hierarchies the number of levels (toLevel) and for dates the
 * interval. The name and sort fields default to the group field.
 */
public class GroupSpec extends com.pelsavia.common.groupspec.GroupSpec implements Serializable
{
    private static final long serialVersionUID = -6630214937150852043L;

    private final String idField;
    private final String displayField;
    private final boolean ascending;
    private final int toLevel;
    private final String groupInterval;
    private String shortNameField;
    private String longNameField;
    private String[] sortField;
    private boolean sequentialSort;

    /** Ascending groups by field, shown by the same field. */
    public GroupSpec(String field)
    {
        // Uses toLevel 0 and an empty interval, so the name and sort fields all equal field.
        this(field, field, true, 0, "");
    }

    public GroupSpec(String idField, String displayField, boolean ascending, int toLevel, String groupInterval)
    {
        this.idField = idField;
        this.displayField = displayField;
        this.ascending = ascending;
        this.toLevel = toLevel;
        this.groupInterval = groupInterval;
        // The name and sort fields start as idField, not displayField. Set them afterwards to name
        // or sort by a different field.
        this.shortNameField = idField;
        this.longNameField = idField;
        // This is a one-element array holding idField. setSortField replaces the whole array
        // rather than adding to it.
        this.sortField = new String[] { idField };
    }

    public String getIdField() { return idField; }

    public String getDisplayField() { return displayField; }

    public boolean isAscending() { return ascending; }

    public int getToLevel() { return toLevel; }

    public String getGroupInterval() { return groupInterval; }

    public String getShortNameField() { return shortNameField; }

    public void setShortNameField(String shortNameField) { this.shortNameField = shortNameField; }

    public String getLongNameField() { return longNameField; }

    public void setLongNameField(String longNameField) { this.longNameField = longNameField; }

    public String[] getSortField() { return sortField; }

    /**
     * Returns the same array as getSortField, under the name the base class declares.
     */
    @Override
    public String[] getSortFields() { return sortField; }

    @Override
    public boolean isAscend() { return ascending; }

    public void setSortField(String[] sortField) { this.sortField = sortField; }

    /** Whether groups keep their stored (hierarchy) sequence instead of being sorted by value. */
    public boolean isSequentialSort() { return sequentialSort; }

    public void setIsSequentialSort(boolean sequentialSort) { this.sequentialSort = sequentialSort; }
}
