/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelsavia.pvapplets.common.widgets.tree;

public class TreeHandler
{
}
