package com.pelsavia.bo.spread;

/**
 * Indicates which one of a set of activity spread fields is mapped to a given spread field.
 */
public enum SpreadTarget { NONE, ALWAYS, PLANNED, ACTUAL, REMAINING, REMAINING_LATE, AT_COMPLETION, SUM, 
    /**
     * The baseline targets come last in the list.
     */
    BASELINE, BASELINE1 };
