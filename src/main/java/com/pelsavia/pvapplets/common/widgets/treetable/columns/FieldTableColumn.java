/*
 * Base for field columns that both render and edit cells: subclasses must supply a renderer and
 * may replace the editor, which by default is a DefaultCellEditor over a new JTextField on each
 * call.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.columns;

import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.AbstractFieldColumn;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public abstract class FieldTableColumn extends AbstractFieldColumn {
   public FieldTableColumn(String fieldName, String headerValue) {
      super(fieldName, headerValue);
   }

   public abstract TableCellRenderer getRenderer();
   
   public TableCellEditor getEditor() {
      final JTextField txt = new JTextField();
      return new DefaultCellEditor(txt);
   }
}
