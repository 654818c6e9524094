package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.RPGridProject;

import java.awt.Component;
import java.awt.Graphics;
import java.util.Calendar;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a boolean datatype.
 */
public class BooleanRenderer extends JCheckBox implements TableCellRenderer
{
   /** Class fields */
   private static final long serialVersionUID = 4427687854557363141L;

   /** Instance fields */
   private boolean disableOverride = false;

   /** Default constructor */
   public BooleanRenderer()
   {
      // One check box instance is reused for every cell, so per-cell state must be reset on each
      // call.
      super();
      setHorizontalAlignment(SwingConstants.CENTER);
      // Focusable and flat painted border let the focus border from preparePanel show on the check
      // box.
      setFocusable(true);
      setBorderPainted(true);
      setBorderPaintedFlat(true);
   }

   /**
    * Implementation of {@link TableCellRenderer} interface.
    */
   @Override
   public Component getTableCellRendererComponent(JTable p_table,
         Object p_value, boolean p_isSelected, boolean p_hasFocus, int p_row,
         int p_column)
   {
      /* Defaults */
      disableOverride = false;
      // Resets state left over from the previous cell; without this, a disabled cell would leave
      // later cells disabled.
      setEnabled(true);

      /* Make sure there is a value */
      if (p_value != null && p_value instanceof Boolean)
      {
         // Only Boolean values produce a check box; null or non-Boolean values get an empty panel.
         setSelected(((Boolean)p_value).booleanValue());

         /* Prepare the panel for display */
         preparePanel(this, p_table, p_isSelected, p_hasFocus, p_row, p_column);

         // Assumes the table is a JIDE TreeTable whose rows are GridRow; any other table causes a
         // ClassCastException.
         AbstractTreeItem pItem = ((GridRow) ((TreeTable)p_table).getRowAt(p_row)).getTreeItem();
         // Resource nodes are the only type for which the life-of-project check below applies.
         int nodeType = pItem.getNodeType();

         // grey out the cell if not in the project window (but only if in the LOP column)
         if (nodeType == AbstractTreeItem.NODE_TYPE_RESOURCE &&
               p_column == AbstractTreeItem.COLUMN_INDEX_LIFE_OF_PROJECT)
         {
            RPGridProject projRow = pItem.getCurrentProjectRow();
            Calendar projStart = projRow.getStartCalendar();
            Calendar projEnd = projRow.getEndCalendar();
            Calendar gridStart = RsrcPlanContext.getInstance().getGridModel().getGridStartForTimescale();
            Calendar gridEnd = RsrcPlanContext.getInstance().getGridModel().getGridEndForTimescale();
            // A missing start or end date on either side counts as inside the window, so only a
            // known out-of-range date disables the cell.
            boolean beforeStart = projStart != null && gridStart != null && projStart.before(gridStart);
            boolean afterEnd = projEnd != null && gridEnd != null && projEnd.after(gridEnd);
            // The cell is disabled when the item cannot spread or the project extends past either
            // edge of the grid's timescale range.
            if (!pItem.canSpread() || beforeStart || afterEnd)
            {
               /* Disable the check box for this table cell */
               setEnabled(false);
               // Remembered so paintComponent can force the disabled look again even if enabled
               // state changes between render and paint.
               disableOverride = true;
            }
         }

         return this;
      }
      else
      {
         // A fresh panel is created for each blank cell so it carries the selection and focus
         // colours.
         JPanel panel = new JPanel();
         preparePanel(panel, p_table, p_isSelected, p_hasFocus, p_row, p_column);
         return panel;
      }
   }

   @Override
   public void paintComponent(Graphics g)
   {
      if ( disableOverride )
      {
         // Re-applies the disabled state just before painting.
         setEnabled(false);
      }
      super.paintComponent(g);
   }

   /**
    * Prepares specified <code>component</code> for display.
    * 
    * @param component
    *            component to prepare.
    * @param table
    *            the table around this cell.
    * @param isSelected
    *            true if the cell is selected.
    * @param hasFocus
    *            true if the cell has focus.
    * @param row
    *            row of the cell.
    * @param column
    *            column of the cell.
    */
   private void preparePanel(JComponent component, JTable table,
         boolean isSelected, boolean hasFocus, int row, int column)
   {
      if (isSelected)
      {
         component.setForeground(table.getSelectionForeground());
         component.setBackground(table.getSelectionBackground());
      }
      else
      {
         component.setForeground(table.getForeground());
         component.setBackground(table.getBackground());
      }

      if (hasFocus)
      {
         component.setBorder(UIManager
               .getBorder("Table.focusCellHighlightBorder"));

         // Focus colours override the selection colours only for editable cells.
         if (table.isCellEditable(row, column))
         {
            component.setForeground(UIManager
                  .getColor("Table.focusCellForeground"));
            component.setBackground(UIManager
                  .getColor("Table.focusCellBackground"));
         }
      }
      else
      {
         component.setBorder(UIManager.getBorder("Table.cellBorder"));
      }

   }

}
