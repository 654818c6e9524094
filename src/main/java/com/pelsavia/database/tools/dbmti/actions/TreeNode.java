package com.pelsavia.database.tools.dbmti.actions;

/**
 * A node in a tree hierarchy.
 */
public interface TreeNode<T> extends TreeNodeParent<T> {
  /**
   * The value held at this node.
   */
  public T object();
}
