package com.pelsavia.common.groupandsort;

import java.io.Serializable;

/**
 * What a grouped and sorted query of business objects reads: the object, its filter, the
 * columns, the group levels and the sort fields.
 */
public interface GroupSortDef extends Serializable
{
    String getObjectName();

    void setObjectName(String name);

    String getFilter();

    void setFilter(String filter);

    String[] getColumnFields();

    void setColumnFields(String[] columnFields);

    GroupSpec[] getGroupFields();

    void setGroupFields(GroupSpec[] groupFields);

    SortSpec[] getSortFields();

    void setSortFields(SortSpec[] sortFields);

    /** The field holding the project id of the objects. */
    String getProjIdField();

    String getUserId();

    /** The WBS ids whose objects are read; empty for no restriction. */
    String[] getWbsIds();

    /** How the query checks the user's privileges (2 checks each project). */
    int getPrivilegeCheckLevel();
}
