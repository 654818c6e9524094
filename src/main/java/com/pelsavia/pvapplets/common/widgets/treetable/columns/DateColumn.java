/*
 * Column for date fields: its values report PVDateType, are drawn with the plain
 * StringCellRenderer, and are edited with a DateEditor. The factory builds it through the
 * two-string constructor, so user, locale and localizer start out null until the setters are
 * called.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.columns;

import com.pelsavia.bo.schema.client.User;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.PVDateType;
import com.pelsavia.pvapplets.common.widgets.table.editors.DateEditor;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.StringCellRenderer;

import java.util.Locale;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class DateColumn extends FieldTableColumn {
   private User m_user;
   private Locale m_locale;
   private StringLocalizer m_localizer;

   public DateColumn(String fieldName, String headerValue) {
      super(fieldName, headerValue);
   }

   public TableCellRenderer getRenderer() {
      return new StringCellRenderer();
   }

   public Class<?> getColumnClass() {
      return PVDateType.class;
   }

   /**
    * Each call builds a new editor from the current user, locale and localizer, so setters called
    * later affect only editors made later.
    */
   public TableCellEditor getEditor() {
      return new DateEditor(m_user, m_locale, m_localizer);
   }

   public void setUser(User user) {
      m_user = user;
   }

   public void setLocale(Locale locale) {
      m_locale = locale;
   }

   public void setLocalizer(StringLocalizer localizer) {
      m_localizer = localizer;
   }
}
