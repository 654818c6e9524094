/*
 * Check box renderer for boolean Gantt table cells whose values arrive wrapped in FieldValueInfo.
 * Root and group rows get a plain opaque panel instead of a check box, coloured with the group
 * band. Activity rows get the check box itself, coloured by selection and editability, with a
 * border chosen by focus and then adjusted by drawFillHandleBucket. Both components are single
 * instances reused for every cell, so each call sets the state it needs before returning one of
 * them.
 */
package com.pelsavia.pvapplets.gantt.renderers;

import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class BooleanRenderer extends JCheckBox
    implements TableCellRenderer
{
  private static final long serialVersionUID = -5476466461780944715L;

/**
 * Shown instead of the check box for root and group rows, so those rows display no box; it is
 * opaque so its band background paints.
 */
protected JPanel m_filler = new JPanel();

    /**
     * Read once at construction and blended into group band colours for selected rows.
     */
    protected Color m_selectionBackgroud = UIManager.getColor("Table.selectionBackground");

  protected final GanttContext m_context;


  public BooleanRenderer(GanttContext context)
    {
      super();
        setOpaque( true );
      m_context = context;
        m_filler.setOpaque(true);
        setHorizontalAlignment(CENTER);
        setFocusable(true);
        // A check box paints no border unless this is set, and the per-cell focus and fill-handle
        // borders depend on it.
        setBorderPainted(true);
        setBorderPaintedFlat(true);
    }


    public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
                                                    boolean hasFocus, int row, int column )
    {

      IlvJTable ilvTable = (IlvJTable)table;
      CustomColumn customColumn = (CustomColumn)ilvTable.getTableColumn(column);
      IlvGanttConfiguration ganttConfiguration = customColumn.getGanttConfiguration();
      GanttTreeNode node = (GanttTreeNode)ganttConfiguration.getRow(row);
      // The value must be a FieldValueInfo and every row must resolve to a node, because the casts
      // and the parent lookup below rely on both.
      FieldValueInfo valueInfo = (FieldValueInfo)value;
      // For the root row only the filler's border is set; its colours stay as last given.
      if (node.getParent() == null) {
        if(hasFocus){
           m_filler.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        }else{
           m_filler.setBorder(UIConstants.NO_FOCUS_BORDER);
        }
        return m_filler;
      }
      if(node.isGroup()){
          // Band colours are indexed by group level. When selected, they are averaged per channel
          // with the selection colour, e.g. (200, 100, 0) and (0, 100, 200) give (100, 100, 100).
          GroupDisplayInfo info = customColumn.getDisplayInfo()[node.getGroupLevel()];
          Color background = GroupColorManager.getColorObject(info.getBandColor());
          if(isSelected){
            background = new Color((background.getRed() + m_selectionBackgroud.getRed())/2,
                                             (background.getGreen() + m_selectionBackgroud.getGreen())/2,
                                              (background.getBlue() + m_selectionBackgroud.getBlue())/2);
          }

          m_filler.setBackground(background);
          m_filler.setForeground(GroupColorManager.getColorObject(info.getBandTextColor()));
          if(hasFocus){
             m_filler.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
          }else{
             m_filler.setBorder(UIConstants.NO_FOCUS_BORDER);
          }
          return m_filler;
      }

      if (isSelected)
      {
        setForeground(UIManager.getColor("Table.selectionForeground"));
        setBackground(UIManager.getColor("Table.selectionBackground"));
      }
      else
      {
        // Unselected activity cells are white when the edit rules allow editing this field on this
        // node, and the disabled grey otherwise.
        if (m_context.getEditRules().isFieldEditable(valueInfo.getFieldName(), node))
          setBackground(Color.white);
        else
          setBackground(UIConstants.DISABLED_BACKGROUND);
          
        setForeground(Color.black);
      }
     // A null value leaves the check state unchanged from the previous cell this shared instance
     // drew.
     final Boolean selected = (Boolean)valueInfo.getObject();
      if (selected != null)
        setSelected(selected);

        // The focus border is set before drawFillHandleBucket because that method builds on the
        // current border.
        if(hasFocus){
           setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        }else{
           setBorder(UIConstants.NO_FOCUS_BORDER);
        }
      drawFillHandleBucket(table, value, isSelected, hasFocus, row, column);
      return this;
    }


    /**
     * Adjusts the current border for the fill handle. In fill-down mode in the activity table with
     * fill-down not enabled, the border is padded, and focused activity cells get the bucket
     * border; otherwise the border becomes padded empty space.
     */
    public void drawFillHandleBucket(JTable table, Object value, boolean isSelected,
                                         boolean hasFocus, int row, int column) {
        IlvJTable ilvTable = (IlvJTable)table;
        boolean fillDownInActivityTable = m_context.isFillDownInActivityTable();
        boolean fillDownEnabled = m_context.isFillDownEnabled();
        if(fillDownInActivityTable && !fillDownEnabled){
           Border border = super.getBorder();
           // Pads the current border with 5 pixels on each side.
           super.setBorder(BorderFactory.createCompoundBorder(border, new EmptyBorder(5,5,5,5)));
           CustomColumn customColumn = (CustomColumn)ilvTable.getTableColumn(column);
           IlvGanttConfiguration ganttConfiguration = customColumn.getGanttConfiguration();
           GanttTreeNode node = (GanttTreeNode)ganttConfiguration.getRow(row);
           // Only a focused activity cell gets the bucket, replacing the padded border. The
           // original border goes outside, then the bucket border with 3 pixels of inner padding.
           if(hasFocus && (node != null && !node.isGroup())){
               CompoundBorder insideBorder =  BorderFactory.createCompoundBorder( new BucketBorder(), new EmptyBorder(3,3,3,3));
               CompoundBorder draggableBorder = new CompoundBorder(border, insideBorder);
               setBorder(draggableBorder);
            }
        }else{
          Border border = super.getBorder();
          if(border != null){
            // Swaps the border for empty space equal to its insets plus 5 pixels, e.g. a 1-pixel
            // border becomes a 6-pixel margin, so no border line is drawn.
            Insets ins = border.getBorderInsets(this);
            setBorder(BorderFactory.createEmptyBorder(ins.top + 5, ins.left + 5, ins.bottom + 5, ins.right + 5));
            } else {
                // With no border, a plain 5-pixel empty margin is used.
                setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
            }
        }
    }

}
