package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a table cell that contains a Date.
 */
public class DateRenderer extends DefaultTableCellRenderer
{
   /** Class fields */
   private static final long serialVersionUID = -6030301830856328563L;

   /** Instance fields */
   private DateFormat m_dateFormat = null;

   /**
    * Constructor.
    * 
    * @param dateFormat
    *            date format object.
    */
   public DateRenderer(DateFormat dateFormat)
   {
      super();
      m_dateFormat = dateFormat;
      // Unfocused cells use the look-and-feel's cell border instead of DefaultTableCellRenderer's
      // default empty border.
      noFocusBorder = UIManager.getBorder("Table.cellBorder");
   }

   /**
    * Implementation of
    * {@link javax.swing.table.TableCellRenderer#getTableCellRendererComponent}
    * method.
    * 
    * @param p_table
    *           the <code>JTable</code>.
    * @param p_value
    *           the value to assign to the cell at <code>[row, column]</code>.
    * @param p_isSelected
    *           true if cell is selected.
    * @param p_hasFocus
    *           true if cell has focus.
    * @param p_row
    *           the row of the cell to render.
    * @param p_column
    *           the column of the cell to render.
    * 
    * @return A component whose paint() method will render the specified value.
    */
   public Component getTableCellRendererComponent(JTable p_table,
         Object p_value, boolean p_isSelected, boolean p_hasFocus, int p_row,
         int p_column)
   {
      /* Format the date */
      String formattedDate = "";
      if (p_value != null)
      {
         // Any non-null value must be a Date, or the cast throws ClassCastException; null renders
         // as an empty string.
         formattedDate = m_dateFormat.format((Date) p_value);
      }

      // The formatted string, not the Date, is handed to the superclass so its default toString
      // formatting is bypassed.
      return super.getTableCellRendererComponent(p_table, formattedDate,
            p_isSelected, p_hasFocus, p_row, p_column);
   }
}
