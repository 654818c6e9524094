package com.pelsavia.common.groupandsort;

import com.pelsavia.common.groupspec.GroupingConfig;

import java.io.Serializable;
import java.util.Arrays;

/**
 * What a grouped and sorted query of business objects reads: the object, its filter, the
 * columns, the group levels and the sort fields. The server reads it as a GroupingConfig, whose
 * members stand for these under other names.
 */
public interface GroupSortDef extends Serializable, GroupingConfig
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

    /**
     * Returns the same array getSortFields gives, not a copy.
     */
    default com.pelsavia.common.groupspec.SortSpec[] getSortSpecs() { return getSortFields(); }

    default com.pelsavia.common.groupspec.GroupSpec[] getGroupSpecs() { return getGroupFields(); }

    default void setGroupSpecs(com.pelsavia.common.groupspec.GroupSpec[] groupSpecs)
    {
        // Copies into this package's GroupSpec[]; throws ArrayStoreException if an element is not
        // one, and NullPointerException on a null array.
        setGroupFields(Arrays.copyOf(groupSpecs, groupSpecs.length, GroupSpec[].class));
    }

    default String[] getSortFieldNames() { return getColumnFields(); }

    default String getIdField() { return getFilter(); }

    default void setIdField(String idField) { setFilter(idField); }

    default String getDisplayField() { return getObjectName(); }

    /**
     * getToLevel and getQueryType both return the privilege check level.
     */
    default int getToLevel() { return getPrivilegeCheckLevel(); }

    default String getGroupInterval() { return getUserId(); }

    default String[] getLongNameFields() { return getWbsIds(); }

    default String getShortNameField() { return getProjIdField(); }

    default int getQueryType() { return getPrivilegeCheckLevel(); }
}
