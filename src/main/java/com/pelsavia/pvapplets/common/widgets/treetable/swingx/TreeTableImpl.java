/*
 * Declares an abstract class with no members, state or behaviour.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.swingx;

public abstract class TreeTableImpl
{
}
