package com.pelsavia.common.groupspec;

import java.io.Serializable;

/**
 * Defines a sort specification.
 *
 */
public class SortSpec implements Serializable {

    /**
     * Field name.
     */
    private String name;

    /**
     * Whether or not to sort in a ascending order.
     */
    private boolean ascending;

    /**
     * Returns the name.
     */
    public String getName() {
        // No setter is shown, so name stays null and ascending stays false unless they are set by
        // other means, such as deserialization.
        return name;
    }

    /**
     * Returns whether or not to sort in a ascending order.
     */
    public boolean isAscending() {
        return ascending;
    }
}
