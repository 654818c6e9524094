package com.pelsavia.database.tools.dbmt.workflow;

/**
 * Value kinds of workflow step parameters.
 */
public enum ParameterType
{
    /**
     * ordinal() follows this order, so reordering the constants changes any value stored by
     * ordinal.
     */
    STRING, INTEGER, BOOLEAN
}
