package com.pelsavia.common.groupspec;

import java.io.Serializable;

/**
 * Defines the grouping configurations in terms of a potentially hierarchical
 * set of group specification and a sort specification.
 */
public interface GroupingConfig extends Serializable {

    /**
     * Returns an array of {@link SortSpec} objects that define the sort
     * specifications.
     */
    public SortSpec[] getSortSpecs();

    /**
     * Returns an array of {@link GroupSpec} objects that define the
     * hierarchical group specifications.
     */
    public GroupSpec[] getGroupSpecs();

    /**
     * Sets the array of {@link GroupSpec} objects that define the hierarchical
     * group specifications.
     */
    public void setGroupSpecs(GroupSpec[] groupSpecs);

    /**
     * Returns the field names associated with the {@link SortSpec} objects.
     */
    public String[] getSortFieldNames();

    /**
     * Returns the groupSpec id field.
     */
    public String getIdField();

    /**
     * Sets the groupSpec id field.
     */
    public void setIdField(final String idField);

    /**
     * Returns the display field.
     */
    public String getDisplayField();

    /**
     * Returns the toLevel value.
     */
    public int getToLevel();

    /**
     * Returns the group interval.
     */
    public String getGroupInterval();

    /**
     * Returns the long name fields.
     */
    public String[] getLongNameFields();

    /**
     * Returns the short name field.
     */
    public String getShortNameField();

    /**
     * Returns the query type; with type 2 cost fields are selected through the cost expression.
     */
    public int getQueryType();

}
