/*
 * Column whose cells hold Link values, drawn by a LinkCellRenderer built with the localizer given
 * at construction. It keeps the inherited text-field editor; the factory's
 * SearchCriteriaColumnCreator is what builds it.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.columns;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.columnTypes.Link;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.LinkCellRenderer;

import javax.swing.table.TableCellRenderer;

public class LinkColumn extends FieldTableColumn {

   protected final StringLocalizer m_localizer;

   public LinkColumn(String fieldName, String headerValue, StringLocalizer localizer) {
      super(fieldName, headerValue);
      m_localizer = localizer;
   }

   public Class<?> getColumnClass() {
      return Link.class;
   }

   public TableCellRenderer getRenderer() {
      return new LinkCellRenderer(m_localizer);
   }
}
