/*
 * Column for true/false fields, used by the factory for BOOLEAN and YESNO types: it reports
 * Boolean as its value class and creates a new BooleanCellRenderer and BooleanEditor on every
 * call, so callers share no instance.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.columns;

import com.pelsavia.pvapplets.common.widgets.editors.BooleanEditor;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.BooleanCellRenderer;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class BooleanColumn extends FieldTableColumn {
   public BooleanColumn(String fieldName, String headerValue) {
      super(fieldName, headerValue);
   }

   public Class<?> getColumnClass() {
      return Boolean.class;
   }

   public TableCellRenderer getRenderer() {
      return new BooleanCellRenderer();
   }

   public TableCellEditor getEditor() {
      return new BooleanEditor();
   }
}
