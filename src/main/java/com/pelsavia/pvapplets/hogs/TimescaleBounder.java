/*
 * Declares a bound width query and a hook to resynchronise size.
 */
package com.pelsavia.pvapplets.hogs;

public interface TimescaleBounder
{
    public int getBoundWidth();
    public void syncSize();
}
