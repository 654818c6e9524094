/*
 * Picklist column that keeps the ObjectId value class and string rendering but swaps the editor
 * for a ResourceCurveEditor built from the same localizer and properties.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.columns;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.table.editors.ResourceCurveEditor;

import java.util.Properties;

import javax.swing.table.TableCellEditor;

public class ResourceCurveColumn extends PicklistColumn {

   public ResourceCurveColumn(String fieldName, String headerValue, StringLocalizer localizer, Properties props) {
      super(fieldName, headerValue, localizer, props);
   }

   public TableCellEditor getEditor() {
      return new ResourceCurveEditor(m_localizer, m_properties);
   }
}
