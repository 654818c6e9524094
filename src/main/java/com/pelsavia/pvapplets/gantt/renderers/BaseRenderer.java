/*
 * Table cell renderer that unwraps FieldValueInfo cell values and lets the fill-handle superclass
 * paint the raw value and its bucket. It then restyles the cell by the Gantt row it belongs to,
 * found through the cell's CustomColumn and that column's Gantt configuration. Activity rows are
 * coloured by selection, editability and spotlight, and group rows by their band colours; the root
 * row is left as the superclass drew it. Fonts come from the context's table font where one is
 * set, and plain and bold variants are derived once and cached.
 */
package com.pelsavia.pvapplets.gantt.renderers;

import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.activities.FindContextManager;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.activities.SpotlightHelper;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.UIManager;

public class BaseRenderer extends FillHandleRenderer{
    /**
     * Read once at construction; group band colours are blended with it when their row is
     * selected.
     */
    protected Color m_selectionBackgroud = UIManager.getColor("Table.selectionBackground");

    protected Font m_boldFont;

    protected Font m_plainFont;




    public BaseRenderer(GanttContext context) {
        super(context);
    }


    /**
     * Replaces any requested font with the context's table font, keeping only whether the request
     * was bold. With no table font, the requested font is used as is. Any exception, such as a
     * null font while a table font exists, falls back to the requested font.
     */
    public void setFont(Font f) {
        try {

            Font tableFont = m_context.getTableFont();
            if(tableFont != null){
                if (f.isBold())
                    super.setFont(tableFont.deriveFont(Font.BOLD));
                else
                    super.setFont(tableFont);
            }else{
              super.setFont(f);
            }

        } catch (Exception ex) {
             super.setFont(f);
        }
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        if(value != null && value instanceof FieldValueInfo){
            FieldValueInfo valueInfo = (FieldValueInfo)value;
            super.getTableCellRendererComponent(table, valueInfo.getObject(), isSelected, hasFocus, row, column);
            super.drawFillHandleBucket(table, value, isSelected, hasFocus, row, column);
            IlvJTable ilvTable = (IlvJTable)table;
            CustomColumn customColumn = (CustomColumn)ilvTable.getTableColumn(column);
            IlvGanttConfiguration ganttConfiguration = customColumn.getGanttConfiguration();
            GanttTreeNode node = (GanttTreeNode)ganttConfiguration.getRow(row);
            if(node != null && node.getParent() != null){

                // Derived on first use from the current font, or from the table font if there is
                // none, and reused for every later cell. The bold variant is derived from the
                // plain one.
                if(m_plainFont == null){
                   Font font = getFont();
                   if(font == null) {
                    font =m_context.getTableFont();
                   }
                   m_plainFont =  font.deriveFont(Font.PLAIN);
                   m_boldFont = m_plainFont.deriveFont(Font.BOLD);
                }
                setFont(m_plainFont);

                if(!node.isGroup()){
                    if(isSelected){
                        super.setForeground(UIManager.getColor("Table.selectionForeground"));
                        setBackground(UIManager.getColor("Table.selectionBackground"));
                   }else{
                        if (m_context.getEditRules().isFieldEditable(valueInfo.getFieldName(), node))
                            setBackground(Color.white);
                        else
                          setBackground(UIConstants.DISABLED_BACKGROUND);


                        // For unselected activities in the spotlight range, the spotlight colour
                        // overrides the editable or disabled background.
                        if(m_context.isShowSpotlight() && SpotlightHelper.isActivityInSpotlightRange(node, m_context)){
                            setBackground(UIConstants.SPOTLIGHT_COLOR);
                        }
                        setForeground(m_context.getTableFontColor());
                    }
                }else{
                   // Band colours are indexed by group level, so the column's display info needs
                   // an entry for every group level shown. A selected band takes the per-channel
                   // mean with the selection colour: for example, band (200, 100, 0) with
                   // selection (0, 100, 200) gives (100, 100, 100).
                   GroupDisplayInfo info = customColumn.getDisplayInfo()[node.getGroupLevel()];
                   Color bandBackground = GroupColorManager.getColorObject(info.getBandColor());
                    if(isSelected){
                       bandBackground = new Color((bandBackground.getRed() + m_selectionBackgroud.getRed())/2,
                                        (bandBackground.getGreen() + m_selectionBackgroud.getGreen())/2,
                                         (bandBackground.getBlue() + m_selectionBackgroud.getBlue())/2);
                    }

                   setBackground(bandBackground);
                   setForeground(GroupColorManager.getColorObject(info.getBandTextColor()));
                   setFont(m_boldFont);
                }
               // In find mode, unless it is a locked table search, the selected cell in the
               // selected column gets a 2-pixel black border.
               if(isSelected && table.getSelectedColumn() == column){
                  if(FindContextManager.getInstance().isFindMode() && !FindContextManager.getInstance().isLockedTableSearch()){
                      super.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.BLACK));
                   }
               }
            }
            return this;
        }else{
            // Values that are not FieldValueInfo are rendered as a null value.
            return super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
        }
    }

}
