package com.pelsavia.common.groupspec;

import java.io.Serializable;
import java.util.Arrays;

/**
 * This class defines a group specification.
 *
 */
public class GroupSpec implements Serializable
{

    /**
     * Id field.
     */
    private String idField;

    /**
     * Group attribute name.
     */
    private String displayField;

    /**
     * Short name field.
     */
    private String shortNameField;

    /**
     * Long name field.
     */
    private String longNameField;

    /**
     * Sort field names.
     */
    private String[] sortFields;

    /**
     * Whether or not to sort in a ascending order.
     */
    private boolean ascend;

    /**
     * To level.
     */
    private int toLevel;

    /**
     * Group interval.
     */
    private String groupInterval;

    /**
     * Returns the toLevel value.
     */
    public int getToLevel()
    {
        return toLevel;
    }

    /**
     * Returns the idField.
     */
    public String getIdField()
    {
        return idField;
    }

    /**
     * Returns the field name that will appear in the group node.
     */
    public String getDisplayField()
    {
        return displayField;
    }

    /**
     * Returns the shortNameField.
     */
    public String getShortNameField()
    {
        return shortNameField;
    }

    /**
     * Returns the longNameField.
     */
    public String getLongNameField()
    {
        return longNameField;
    }

    /**
     * Returns the sortField.
     */
    public String[] getSortFields()
    {
        // Returns the internal array itself, so callers can change the stored sort fields.
        return sortFields;
    }

    /**
     * Returns whether or not to sort in a ascending order.
     */
    public boolean isAscend()
    {
        return ascend;
    }

    @Override
    public String toString()
    {
        // The labels keep an "m_" prefix that differs from the field names, so anything parsing
        // this output must expect those labels.
        return "GroupSpec{" +
            "m_idField='" + idField + "'" +
            ", m_displayField='" + displayField + "'" +
            ", m_shortNameField='" + shortNameField + "'" +
            ", m_longNameField='" + longNameField + "'" +
            ", m_sortField=" + (sortFields == null ? null : Arrays.asList(sortFields)) +
            ", m_ascend=" + ascend +
            ", m_toLevel=" + toLevel +
            ", m_groupInterval=" + groupInterval +
            "}";
    }

}
