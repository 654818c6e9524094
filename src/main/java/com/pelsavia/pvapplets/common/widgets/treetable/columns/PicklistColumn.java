/*
 * Column for fields picked from a list: it keeps StringColumn's renderer and localizer but reports
 * ObjectId as the value class and edits with a PicklistCellEditor built from the localizer and the
 * properties given at construction.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.columns;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.pvapplets.common.widgets.table.editors.PicklistCellEditor;

import java.util.Properties;

import javax.swing.table.TableCellEditor;

public class PicklistColumn extends StringColumn {

   protected final Properties m_properties;

   public PicklistColumn(String fieldName, String headerValue, StringLocalizer localizer, Properties props) {
      super(fieldName, headerValue, localizer);
      m_properties = props;
   }

   public Class<?> getColumnClass() {
      return ObjectId.class;
   }

   public TableCellEditor getEditor() {
      return new PicklistCellEditor(m_localizer, m_properties);
   }
}
