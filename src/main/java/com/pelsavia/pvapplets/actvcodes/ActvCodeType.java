package com.pelsavia.pvapplets.actvcodes;

/**
 * Represents the different types of activity codes.
 */
public enum ActvCodeType
{
    /**
     * Indicates the project activity code type.
     */
    PROJECT,
    /**
     * Indicates the EPS activity code type.
     */
    EPS,

    /**
     * Indicates the global activity code type
     */
    GLOBAL,

    /**
     * Means no code type. No menu entries depend on it.
     */
    NULL

}
