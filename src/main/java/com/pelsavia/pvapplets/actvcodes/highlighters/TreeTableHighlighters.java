/*
 * Declares an empty public class in the highlighters package, with no members.
 */
package com.pelsavia.pvapplets.actvcodes.highlighters;

public class TreeTableHighlighters
{
}
