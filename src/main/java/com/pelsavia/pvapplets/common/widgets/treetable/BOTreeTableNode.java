package com.pelsavia.pvapplets.common.widgets.treetable;

import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;

import java.util.List;

/**
 * General interface for a node in a tree table for hierarchical views.
 * Parent will be null for a root node
 */
public interface BOTreeTableNode extends BOTableRow {
   /**
    * Children are zero-indexed in insertion order; an index outside the range is left to the
    * implementation.
    */
   BOTreeTableNode getChild(int index);
   int getChildCount();
   int getIndexOfChild(BOTreeTableNode child);
   void insertChild(BOTreeTableNode child,int index);

   boolean removeChild(BOTreeTableNode child);
   List<BOTreeTableNode> getChildren();
   boolean isLeaf();
   boolean isGroup();

   /**
    * Called by the parent when it adopts or drops this node, so callers normally use insertChild
    * or removeChild instead.
    */
   void setParent(BOTreeTableNode parent);
   BOTreeTableNode getParent();
}
