/*
 * Column for the tree part of a tree table: values report String and are drawn by a
 * StringTreeCellRenderer given this column's field name. It returns a TreeCellRenderer rather than
 * a table renderer and does not extend FieldTableColumn.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.columns;

import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.AbstractFieldColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.StringTreeCellRenderer;

import javax.swing.tree.TreeCellRenderer;

public class TreeColumn extends AbstractFieldColumn {
   public TreeColumn(String fieldName, String headerValue) {
      super(fieldName, headerValue);
   }

   public Class<?> getColumnClass() {
      return String.class;
   }

   public TreeCellRenderer getRenderer() {
      return new StringTreeCellRenderer(m_fieldName);
   }
}
