/*
 * Declares the contract for a tree node: a settable parent link, children added and fetched by an
 * int index with a count of them, and open and close hooks.
 */
package com.pelsavia.common.sqlparser;

public interface Node2
{

    public abstract void jjtOpen();

    public abstract void jjtClose();

    public abstract void jjtSetParent(Node2 node2);

    public abstract Node2 jjtGetParent();

    public abstract void jjtAddChild(Node2 node2, int i);

    public abstract Node2 jjtGetChild(int i);

    public abstract int jjtGetNumChildren();
}
