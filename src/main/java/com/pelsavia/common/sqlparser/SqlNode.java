package com.pelsavia.common.sqlparser;

/**
 * Defines the interface for objects that may appear in the SQL parse tree.
 */

public interface  SqlNode
{
  /** Called after the node's child nodes have been collected. */
  void reset();

  /** Called when node enters parse tree before descending into any child nodes. */
  void enter();

  /** Attach this node to the specified parent node. */
  void attach(SqlNode sibling);

  /**
   * Returns the node that follows this one.
   */
  SqlNode getNext();

  /** Attach child node at specified position. */
  void attachAt(SqlNode child, int pos);

  /** Return child at specified position. */
  SqlNode getChild(int i);

  /** Return number of child nodes. */
  int childCount();
}
