package com.pelsavia.to.treetable.data;

/** How the grid totals a resource's usage. */
public enum TotalUsageType
{
    /**
     * UNITS is the only constant, so usage is always totalled in units.
     */
    UNITS
}
