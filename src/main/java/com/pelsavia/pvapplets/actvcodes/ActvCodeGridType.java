package com.pelsavia.pvapplets.actvcodes;

/**
 * Types of activity code grid.
 */
public enum ActvCodeGridType
{
    
    /**
     * The clipboard and multiple selection report which grid their rows came from.
     */
    ACTIVITY_PROJECT_GRID,
    ACTIVITY_CODE_TYPE_GRID,
    ACTIVITY_GLOBAL_GRID,
    ACTIVITY_CODE_VALUE_GRID,
    ACTIVITY_EPS_GRID,
    /**
     * Means no grid; a clipboard reporting NULL disables paste.
     */
    NULL;
}
