/*
 * Holds a grouped and sorted query in plain fields and answers the GroupSortDef members that need
 * project, user or WBS data with fixed empty values. Through the interface's default methods these
 * values also reach the GroupingConfig side: getShortNameField and getGroupInterval give null,
 * getLongNameFields an empty array, and getToLevel and getQueryType 0. The filter is only set by
 * setFilter or by the copy constructor.
 */
package com.pelsavia.common.groupandsort;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A GroupSortDef held in fields, without WBS restrictions or privilege checks.
 */
public class SimpleGroupSortDef implements GroupSortDef
{
    private static final long serialVersionUID = 8817160418223355142L;

    private String objectName;
    private String filter;
    private SortSpec[] sortFields;
    private GroupSpec[] groupFields;
    private String[] columnFields;

    public SimpleGroupSortDef(String objectName, SortSpec[] sortFields, GroupSpec[] groupFields, String[] columnFields)
    {
        // The filter is not set here and stays null until setFilter is called.
        this.objectName = objectName;
        this.sortFields = sortFields;
        this.groupFields = groupFields;
        this.columnFields = columnFields;
    }

    /** A copy of def (sharing its arrays). */
    public SimpleGroupSortDef(GroupSortDef def)
    {
        this(def.getObjectName(), def.getSortFields(), def.getGroupFields(), def.getColumnFields());
        // The filter is copied separately because the four-argument constructor has no filter
        // parameter.
        this.filter = def.getFilter();
    }

    /**
     * @return the column fields, then the id, display, name and sort fields of the groups, then
     * the sort fields, each once.
     */
    public String[] getAllFields()
    {
        // The LinkedHashSet keeps the first position of each name and drops later repeats. For
        // example, columns {"name"}, one GroupSpec("status") and a sort on "name" give {"name",
        // "status"}, since every field of that group defaults to "status".
        Set<String> all = new LinkedHashSet<String>();
        Collections.addAll(all, columnFields);
        for (GroupSpec g : groupFields)
        {
            Collections.addAll(all, g.getIdField(), g.getDisplayField(), g.getShortNameField(), g.getLongNameField());
            Collections.addAll(all, g.getSortField());
        }
        for (SortSpec s : sortFields)
            all.add(s.getField());
        // Drops a null that any of the getters may have added, such as a name field set to null.
        all.remove(null);
        return all.toArray(new String[all.size()]);
    }

    public String getObjectName() { return objectName; }

    public void setObjectName(String name) { objectName = name; }

    public String getFilter() { return filter; }

    public void setFilter(String filter) { this.filter = filter; }

    public String[] getColumnFields() { return columnFields; }

    public void setColumnFields(String[] columnFields) { this.columnFields = columnFields; }

    public GroupSpec[] getGroupFields() { return groupFields; }

    public void setGroupFields(GroupSpec[] groupFields) { this.groupFields = groupFields; }

    public SortSpec[] getSortFields() { return sortFields; }

    public void setSortFields(SortSpec[] sortFields) { this.sortFields = sortFields; }

    /**
     * Null project id field, no user, no WBS restriction and check level 0 make this definition
     * apply no project or privilege filtering.
     */
    public String getProjIdField() { return null; }

    public String getUserId() { return null; }

    public String[] getWbsIds() { return new String[0]; }

    public int getPrivilegeCheckLevel() { return 0; }
}
