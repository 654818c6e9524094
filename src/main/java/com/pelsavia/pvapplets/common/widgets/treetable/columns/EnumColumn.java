/*
 * Column for enumerated fields, used by the factory for FieldType.ENUM: it reports EnumType as its
 * value class and creates a fresh EnumRenderer and TableCellEnumEditor for each request.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.columns;

import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.common.widgets.table.editors.TableCellEnumEditor;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.EnumRenderer;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class EnumColumn extends FieldTableColumn {
   public EnumColumn(String fieldName, String headerValue) {
      super(fieldName, headerValue);
   }
 
   public TableCellRenderer getRenderer() {
      return new EnumRenderer();
   }

   public Class<?> getColumnClass() {
      return EnumType.class;
   }

   @Override
    public TableCellEditor getEditor() { return new TableCellEnumEditor(); }
}
