package com.pelsavia.pvapplets.users.grids;

/**
 * Enum class Defining the types of grid to be used in Users dialog/Permission Dialog.
 * 
 *
 */

public enum UserGridType
{
    /**
     * BASE is the default for DataGrid; subclasses return their own type.
     */
    BASE, PROFILE_GRID, USER_GRID, UI_VIEW_GRID
}
