/*
 * Holds a table row's children in an ordered list and keeps each child's parent link in step with
 * that list. insertChild and addChild detach a child from its current parent before attaching it
 * here, so a node moved through these methods sits under one parent at a time.
 */
package com.pelsavia.pvapplets.common.widgets.treetable;

import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Unless otherwise special-purposed, these also implement the BOTableRow interface
 */
public class BOTreeTableNodeImpl extends BOTableRowImpl implements BOTreeTableNode {

   private final List<BOTreeTableNode> m_children = new ArrayList<BOTreeTableNode>();
   private BOTreeTableNode m_parent;

   public void setParent(BOTreeTableNode parent) {
      m_parent = parent;
   }
   
   public BOTreeTableNode getParent() {
      return m_parent;
   }
   
   /**
    * Re-adding a node that is already a child takes it out first, so it is moved to the last
    * position rather than listed twice.
    */
   public void addChild(BOTreeTableNode child) {
      if (child.getParent() == this) {
         removeChild(child);
      }
      insertChild(child, m_children.size());
   }

   /**
    * The child is detached before the insert, so index counts positions after it has left; for a
    * child at position 1 of 4 here, index 3 then means the end.
    */
   public void insertChild(BOTreeTableNode child,int index) {
      if (child.getParent() != null){
         child.getParent().removeChild(child);
      }
      child.setParent(this);
      m_children.add(index, child);
   }

   public boolean removeChild(BOTreeTableNode child) {
      child.setParent(null);
      return m_children.remove(child);
   }

   public BOTreeTableNode getChild(int index) {
      return m_children.get(index);
   }

   public int getChildCount() {
      return m_children.size();
   }

   public int getIndexOfChild(BOTreeTableNode child) {
      return m_children.indexOf(child);
   }

   /**
    * Returns the list itself, so adding through it does not set the new child's parent.
    */
   public List<BOTreeTableNode> getChildren() {
      return m_children;
   }

   public boolean isLeaf() {
      return m_children.size() == 0;
   }

   public boolean isGroup() {
      return m_children.size() > 0;
   }

}
