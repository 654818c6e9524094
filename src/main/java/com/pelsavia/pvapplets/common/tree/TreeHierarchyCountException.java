/*
 * Checked exception that carries a message, the object type name and the maximum count that was
 * reached, and exposes both values through getters.
 */
package com.pelsavia.pvapplets.common.tree;

/**
 * Signals that a maximum tree hierarchy count level has been reached.
 */
public class TreeHierarchyCountException
    extends Exception
{
    private String objectTypeName;
    private int maxCount;

    public TreeHierarchyCountException(
        String message, 
        String objectTypeName, 
        int maxCount)
    {
        super(message);

        this.objectTypeName = objectTypeName;
        this.maxCount = maxCount;
    }

    public String getObjetTypeName()
    {
        return this.objectTypeName;
    }

    public int getMaxCount()
    {
        return this.maxCount;
    }
}
