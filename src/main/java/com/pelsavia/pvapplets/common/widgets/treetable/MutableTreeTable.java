/*
 * Adds to TreeTable the operations that move, insert and remove nodes, a clearable set of edited
 * nodes, and queries on the current cell edit.
 */
package com.pelsavia.pvapplets.common.widgets.treetable;

import java.util.Set;

import javax.swing.table.TableCellEditor;

public interface MutableTreeTable<N> extends TreeTable<N> {
   void move(N node, N parent, int index);
   void insertNode(N node);
   void insertNodes(N parent, int[] indices, N[] newNodes);
   void removeNodes(N parent, int[] indices, N[] children);

   Set<N> getEditedNodes();

   void clearEditedNodes();

   int getEditingColumn();

   boolean isEditing();

   TableCellEditor getCellEditor();
}
