/*
 * Anything that exposes an ordered list of child tree nodes.
 */
package com.pelsavia.database.tools.dbmti.actions;

import java.util.List;

public interface TreeNodeParent<T> {
  public List<TreeNode<T>> children();
}
