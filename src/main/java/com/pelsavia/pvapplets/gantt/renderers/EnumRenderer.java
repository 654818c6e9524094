/*
 * Renders enumeration-valued Gantt table cells, either as a RAG status icon or as the enum's
 * display text. Each call first lets the base renderer prepare the label, then clears its text,
 * icon and alignment. It fills them again only for a loaded, non-group row below the root, so
 * root, group and loading rows end up blank.
 */
package com.pelsavia.pvapplets.gantt.renderers;

import com.pelsavia.common.util.RAGHelper;
import com.pelsavia.pvapplets.common.pmapp.actlist.RAGType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

public class EnumRenderer extends BaseRenderer
{
    private static final long serialVersionUID = -7422658196719473765L;


    public EnumRenderer(GanttContext context)
    {
        super(context);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                   int row, int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        IlvJTable ilvTable = (IlvJTable) table;
        CustomColumn customColumn = (CustomColumn)ilvTable.getTableColumn(column);
        IlvGanttConfiguration ganttConfiguration = customColumn.getGanttConfiguration();
        FieldValueInfo valueInfo = (FieldValueInfo)value;
        
        // The same label instance draws every cell in the column, so these resets stop a previous
        // row's icon or text from showing in this one.
        setText("");
        setIcon(null);
        setHorizontalAlignment(SwingConstants.LEFT);
        GanttTreeNode node = (GanttTreeNode) ganttConfiguration.getRow(row);
        if (node !=null && node.getParent() != null) {
            if (!node.isGroup()) {
                if (valueInfo != null && !node.isLoadingNode()) {
                    if (valueInfo.getObject() instanceof RAGType) {
                        // The RAG object's current value picks the icon name, and the icon is
                        // shown centered with empty text.
                        String imageName = RAGHelper.getRagIconName(((RAGType)valueInfo.getObject()).getCurrentValue());
                        try {
                            setHorizontalAlignment(SwingConstants.CENTER);                                         
                            setText("");
                            setIcon(ImageIconFactory.getInstance().getImageIcon(imageName));                               
                        }catch (Exception e) {
                            // If the icon lookup throws, the trace is printed and the cell stays
                            // blank with centered alignment.
                            e.printStackTrace();
                        }
                    } else if(valueInfo.getObject() instanceof EnumType) {
                        EnumType myEnumType = (EnumType)valueInfo.getObject();
                        // Enum values other than RAG show their current display string and keep
                        // the left alignment set above.
                        setText(myEnumType.getCurrentDisplayValue());
                    }
                }
            }
            return this;           
        }
        return this;
    }
}
