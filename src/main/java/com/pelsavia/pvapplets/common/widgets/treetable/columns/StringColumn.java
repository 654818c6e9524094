/*
 * Default text column: values are Strings, drawn by a StringCellRenderer and edited by a
 * StringEditor given the localizer. The localizer is protected so PicklistColumn and
 * ResourceCurveColumn can hand it to their own editors.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.columns;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.table.editors.StringEditor;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.StringCellRenderer;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class StringColumn extends FieldTableColumn {

   protected final StringLocalizer m_localizer;

   public StringColumn(String fieldName, String headerValue, StringLocalizer localizer) {
      super(fieldName, headerValue);
      m_localizer = localizer;
   }

   public Class<?> getColumnClass() {
      return String.class;
   }

   public TableCellRenderer getRenderer() {
      return new StringCellRenderer();
   }

   public TableCellEditor getEditor() {
      return new StringEditor(m_localizer);
   }
}
