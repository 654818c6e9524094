/*
 * Lets a caller check, for a context object of type T, whether an action applies to it.
 */
package com.pelsavia.database.tools.dbmti.actions;

public interface ActionFilter<T>
{
    public boolean appliesToContext(T data);
}
