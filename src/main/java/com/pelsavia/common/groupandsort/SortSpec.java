/*
 * Pairs a field with a sort direction and exposes that field both under its own getter and under
 * the getName of the groupspec SortSpec it extends.
 */
package com.pelsavia.common.groupandsort;

import java.io.Serializable;

/**
 * A field sorted by, ascending or descending.
 */
public class SortSpec extends com.pelsavia.common.groupspec.SortSpec implements Serializable
{
    private static final long serialVersionUID = 5902367411937461523L;

    private final String field;
    private final boolean ascending;

    public SortSpec(String field, boolean ascending)
    {
        this.field = field;
        this.ascending = ascending;
    }

    public String getField() { return field; }

    /**
     * Gives the same field as getField, so readers of the base class see the sorted field.
     */
    @Override
    public String getName() { return field; }

    public boolean isAscending() { return ascending; }
}
