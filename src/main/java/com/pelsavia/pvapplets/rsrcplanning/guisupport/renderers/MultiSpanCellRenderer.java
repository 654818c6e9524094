package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import com.pelsavia.pvapplets.gantt.renderers.BucketBorder;
import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.AbstractTreeItem;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.table.TableCellRenderer;

public class MultiSpanCellRenderer implements TableCellRenderer
{
   /** Static final fields */
   private static final String NON_EDITABLE_ICON = "padlock.gif";
   /**
    * Reserved width and height of the padlock icon in pixels.
    */
   private static final Dimension NON_EDITABLE_ICON_SIZE = new Dimension(20,15);
   private static final String NEGATIVE_SIGN = "-";
   /**
    * A value equal to "---" starts with the negative sign but is a placeholder, so it is not
    * coloured as negative.
    */
   private static final String DASHES = "---";

   /** Class fields */
   protected JComponent m_component  = null;
   /**
    * Cursors are created per renderer instance and are not used in this class.
    */
   protected Cursor m_hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
   protected Cursor m_normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
   protected boolean m_inUnitColumn = false;
   protected boolean m_inPercentColumn = false;
   protected boolean m_isSelected = false;

   /* texts shown in the bottom and top parts of the cell */
   private String m_bottomValue = "";
   private String m_topValue = "";

   /**
    * Implementation of
    * {@link javax.swing.table.TableCellRenderer#getTableCellRendererComponent}
    * method.
    * @param p_table the <code>JTable</code>.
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
    * @return A component whose paint() method will render the specified value.
    */
   public Component getTableCellRendererComponent(JTable p_table, Object p_value,
         boolean p_isSelected, boolean p_hasFocus, int p_row, int p_column)
   {
      // Stored for getFontColor, which ignores negative colouring on selected cells.
      m_isSelected = p_isSelected;
      int horizAlign = SwingConstants.RIGHT;
      Font theFont = p_table.getFont();

      // Retrieve the tree item that corresponds to this row
      AbstractTreeItem pItem = ((GridRow)((TreeTable)p_table).getRowAt(p_row)).getTreeItem();

      /* get the node type */
      int nodeType = pItem.getNodeType();
      boolean drawDraggableBorder = false;

      /* if necessary, center the text and use the table header font */
      if (null != m_topValue)
      {
         // Availability or allocation header labels are centred and drawn in the header font; the
         // text values must be set with setTopVal and setBottomVal before this call.
         final String availText = RsrcPlanApplicationFactory.getInstance().getLocalizer().getLocalString("txt.available");
         final String allocText = RsrcPlanApplicationFactory.getInstance().getLocalizer().getLocalString("txt.allocated");
         // m_bottomValue must be non-null here and in getFontColor, or a NullPointerException is
         // thrown.
         if (m_topValue.startsWith(availText) ||
             m_bottomValue.startsWith(allocText))
         {
            horizAlign = SwingConstants.CENTER;
            theFont = UIManager.getFont("TableHeader.font");
         }
      }
      if (m_inUnitColumn || m_inPercentColumn)
      {
         // Unit and percent columns are always bold, including header labels.
         theFont = theFont.deriveFont(Font.BOLD);
      }

      /* based on the node type, render the appropriate JComponent item */
      switch ( nodeType )
      {
         // Project and what-if project nodes both render as project cells.
         case AbstractTreeItem.NODE_TYPE_PROJECT:
         case AbstractTreeItem.NODE_TYPE_PROJECT_WHATIF:
            m_component = renderCellForProject( horizAlign, theFont );
            break;
         case AbstractTreeItem.NODE_TYPE_WBS:
            m_component = renderCellForWbs( horizAlign, theFont, pItem );
            break;
         case AbstractTreeItem.NODE_TYPE_PORTFOLIO:
            /* None of the fields in a portfolio row are editable */
            m_component = renderCellForPortfolio( horizAlign, theFont );
            break;
         // Resource nodes and any unknown node type are rendered as resource cells.
         case AbstractTreeItem.NODE_TYPE_RESOURCE:
         default:
            m_component = renderCellForResource( horizAlign, theFont, pItem );
            /* Cells on the resource node can be spread or set - 
             * this is the appropriate place to paint the bucket */
            drawDraggableBorder = p_table.isCellEditable(p_row, p_column);
            break;
      }

      /* Prepare the panel for display */
      preparePanel(m_component, p_table, p_isSelected, p_hasFocus, p_row, p_column, drawDraggableBorder);

      // A new component is built for every cell, unlike the reused JTable renderers.
      return m_component;
   }

   /**
    * Sets the String rendered in the top cell of the cell renderer component.
    * It is the responsibility of the caller to send this String properly formatted.
    * @param p_topVal - The String to be rendered in the top component
    */
   protected void setTopVal( String p_topVal )
   {
      this.m_topValue = p_topVal;
   }

   /**
    * Sets the String rendered in the bottom cell of the cell renderer component.
    * It is the responsibility of the caller to send this String properly formatted.
    * @param p_bottomVal - The String to be rendered in the bottom component
    */
   protected void setBottomVal( String p_bottomVal )
   {
      this.m_bottomValue = p_bottomVal;
   }

   /**
    * Render a Portfolio Cell
    * @param alignment - The text alignment
    * @param font - The font to use
    * @return JComponent - The renderable JComponent
    */
   private JComponent renderCellForPortfolio( int alignment, Font font)
   {
      JLabel cell = new JLabel();
      cell.setFont(font);
      cell.setHorizontalAlignment(alignment);
      String value = "";
      value = m_bottomValue;
      cell.setText(value);
      cell.setForeground( getFontColor(m_bottomValue, UIManager.getColor("Panel.foreground") ));
      cell.setOpaque( true );
      return cell;
   }

   /**
    * Render a project cell
    * @param alignment - The text alignment
    * @param font - The font to use
    * @return JComponent - The renderable JComponent
    */
   private JComponent renderCellForProject( int alignment, Font font )
   {
      String value = m_bottomValue;
      JLabel cell = new JLabel();
      cell.setFont(font);
      cell.setText(value);
      cell.setHorizontalAlignment(alignment);
      cell.setForeground( getFontColor(m_bottomValue, UIManager.getColor("Panel.foreground") ));
      cell.setOpaque( true );
      // repaint on a renderer component that is not displayed has no visible effect; the table
      // paints the returned component itself.
      cell.repaint();
      return cell;
   }

   /**
    * Render a Wbs Cell
    * @param alignment - The text alignment
    * @param font - The font to use
    * @return JComponent - The renderable JComponent
    */
   private JComponent renderCellForWbs( int alignment, Font font, AbstractTreeItem item )
   {
      /* only show the value once the WBS row has finished loading */
      String value = ! (item.getCurrentWbsRow()).isLoadComplete()
            ? ""
            : m_bottomValue;
      JLabel cell = new JLabel();
      cell.setFont(font);
      cell.setHorizontalAlignment(alignment);
      cell.setText(value);
      cell.setForeground( getFontColor(m_bottomValue, UIManager.getColor("Panel.foreground") ));
      cell.setOpaque( true );
      return cell;
   }

   /**
    * Render a Resource Cell
    * @param alignment - The text alignment
    * @param font - The font to use
    * @param pItem - The tree item of the row
    * @return JComponent - The renderable JComponent
    */
   private JComponent renderCellForResource( int alignment, Font font, AbstractTreeItem pItem )
   {
      JPanel cellPanel = new JPanel();
      JLabel topCell = new JLabel();
      JLabel bottomCell = new JLabel();

      boolean showAvailabilityData =
         RsrcPlanContext.getInstance().getGridModel().getHasAvailabilityData();

      /* set up the bottom label */
      bottomCell.setFont(font);
      bottomCell.setHorizontalAlignment(alignment);
      bottomCell.setText( m_bottomValue );
      bottomCell.setForeground( getFontColor(m_bottomValue, UIManager.getColor("Panel.foreground") ));

      /* set up the top label */
      topCell.setText(m_inUnitColumn ? "" : m_topValue);
      if (null != m_topValue)
      {
         topCell.setFont(font);
         // Top text is greyed with the disabled-menu colour unless it is negative or selected.
         topCell.setForeground( getFontColor(m_topValue, UIManager.getColor("Menu.disabledForeground")));
         topCell.setHorizontalAlignment(alignment);
      }

      /* set up the Panel */
      int numRows = 1;
      // With availability data the panel has two rows, top text above bottom text.
      if ( showAvailabilityData )
      {
         // Check if resource row so we use include the availability data diplay
         numRows = 2;

         // Check if there is a resource ID in the row
         RPGridRsrcRow pRow = pItem.getCurrentRsrcRow();

         // A null indicates that the resource row has not yet been loaded
         if (pRow != null)
         {
            String sResourceId = pRow.getResourceId();

            // Do we have a resource ID
            if (sResourceId == null || sResourceId.length() <= 0)
            {
               // No resouce, blank out the availablity data
               topCell.setText(null);
            }

            // Add the availablity data text component
            cellPanel.add(topCell);
         }
         //else don't add the text compoennt now until resource row loaded
      }

      // The layout is set after topCell is added; GridLayout orders by add sequence, so the top
      // label goes first.
      cellPanel.setLayout(new GridLayout(numRows, 1));
      cellPanel.add(bottomCell);

      // Non-spreadable items in a unit column get a padlock panel instead.
      if ( ! pItem.canSpread() && m_inUnitColumn )
      {
         return makeLockPanel( topCell, bottomCell, showAvailabilityData );
      }
      else
      {
         return cellPanel;
      }
   }

   /**
    * Create a JPanel that represents a lock
    * @param p_topCell - The JLabel that holds the availability text
    * @param p_bottomCell - The JLabel that represents the cell in the Row that will have text
    * @param showAvailabilityFlag - Flags whether we should show availability data
    * @return JComponent - The resulting Panel containing the Icon
    */
   private JComponent makeLockPanel(JLabel p_topCell, JLabel p_bottomCell,
         boolean showAvailabilityFlag)
   {
      /* before showing the lock, display the locks legend */
      Component appletLegend = RsrcPlanApplicationFactory.getInstance().getLegend();
      // Rendering a lock has side effects: it shows the legend and calls a JavaScript callback,
      // but only when the legend is hidden, which prevents a repeated call on every repaint.
      if ( ! appletLegend.isVisible() )
      {
         // By doing this, user will be notified the sync box has been turned off, 
         // even if they've left/closed the legend.
         RsrcPlanApplicationFactory.getInstance().getApplet()
            .callJSMethod("CB_disableSynchDates", null);
         appletLegend.setVisible(true);
      }

      GridBagLayout gridbag = new GridBagLayout();
      GridBagConstraints c = new GridBagConstraints();
      c.weightx = 1.0;
      c.gridwidth = 1;
      // The lock spans both text rows on the left.
      c.gridheight = 2;
      c.weighty = 1.0;
      JLabel lockLabel = new JLabel();
      lockLabel.setIcon(RsrcPlanApplicationFactory.getInstance().getIcon(NON_EDITABLE_ICON));
      lockLabel.setPreferredSize(NON_EDITABLE_ICON_SIZE);
      lockLabel.setToolTipText(RsrcPlanApplicationFactory.getInstance().getLocalizer()
            .getLocalString("lbl.rp_assign_outside_spreasheet_tooltip"));
      gridbag.setConstraints(lockLabel, c);

      c = new GridBagConstraints();
      c.fill = GridBagConstraints.BOTH;
      c.weightx = 1.0;
      c.weighty = 0;
      // REMAINDER ends the row, so the top and bottom labels stack to the right of the lock.
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.gridheight = 1;
      gridbag.setConstraints(p_topCell, c);
      gridbag.setConstraints(p_bottomCell, c);

      JPanel cellPanel = new JPanel(gridbag);
      cellPanel.add(lockLabel);
      if ( showAvailabilityFlag )
      {
         // The add order must match the stacking: lock, then top, then bottom.
         cellPanel.add(p_topCell);
      }
      cellPanel.add(p_bottomCell);
      return cellPanel;
   }

   private Color getFontColor(String value, Color defaultColor)
   {
      // Do not color negative values if selected cell.
      if (m_isSelected)
      {         
         return UIManager.getColor("Table.selectionForeground");
      }
      // Example: "-3.5" is coloured as negative, while "---" and "3.5" keep the default colour.
      if (value.startsWith(NEGATIVE_SIGN) && !DASHES.equals(value))
      {
         return UIConstants.NEGATIVE_VALUE_COLOR;
      }
      else
      {
         return defaultColor;
      }
   }

   /**
    * Prepares specified <code>component</code> for display.
    * 
    * @param component
    *           component to prepare.
    * @param table
    *           the table around this cell.
    * @param isSelected
    *           true if the cell is selected.
    * @param hasFocus
    *           true if the cell has focus.
    * @param row
    *           row of the cell.
    * @param column
    *           column of the cell.
    * @param drawBorder
    *           true if the draggable bucket border may be drawn.
    */
   private void preparePanel(JComponent component, JTable table,
         boolean isSelected, boolean hasFocus, int row, int column, boolean drawBorder)
   {
      // Unselected labels keep the colour chosen by getFontColor.
      if (isSelected || !(component instanceof JLabel))
      {
         component.setForeground(isSelected ? table.getSelectionForeground() : table
            .getForeground());
      }

      component.setBackground(isSelected ? table.getSelectionBackground() : table
         .getBackground());

      // Replaces any header or bold font chosen earlier, but only on the outer component; child
      // labels keep their own fonts.
      component.setFont(table.getFont());
      if (!hasFocus)
      {
         component.setBorder(UIManager.getBorder("Table.cellBorder"));
         // Unfocused cells get the plain cell border and skip the focus colours.
         return;
      }
      // Thick black border around the focused cell
      Border border = BorderFactory.createLineBorder(Color.BLACK, 2);
      // The bucket border marks a draggable spread cell; it is never drawn in unit or percent
      // columns.
      if ( drawBorder && ! (m_inUnitColumn || m_inPercentColumn) )
      {
         CompoundBorder draggableBorder = new CompoundBorder(border, new BucketBorder());
         component.setBorder(draggableBorder);
      }
      else
      {
         component.setBorder(border);
      }

      // Editable focused cells take the look-and-feel focus colours, overriding the selection
      // colours.
      if (table.isCellEditable(row, column))
      {
         component.setForeground(UIManager.getColor("Table.focusCellForeground"));
         component.setBackground(UIManager.getColor("Table.focusCellBackground"));
      }
   }

}
