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
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Wraps the text content if it exceeds column width, growing the row
 * height as needed.
 */
public class WrappingCellRenderer extends JTextArea implements TableCellRenderer
{
    private static final long serialVersionUID = 6901399921588602770L;
    protected final GanttContext m_context;
    /**
     * Cell renderer to be prototype for the custom renderer.
     */
    protected final DefaultTableCellRenderer m_proto = new DefaultTableCellRenderer();
    protected Color  m_selectionBackgroud = UIManager.getColor("Table.selectionBackground");
    protected Font m_boldFont;
    protected Font m_plainFont;

    public WrappingCellRenderer(final GanttContext context)
    {
        m_context = context;
        setWrapStyleWord(true);
        setLineWrap(true);
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value,
            final boolean isSelected, final boolean hasFocus, final int row, final int column)
    {
        // Values that are not FieldValueInfo use the plain default renderer.
        if (value == null || !(value instanceof FieldValueInfo))
        {
            return m_proto.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        FieldValueInfo valueInfo = (FieldValueInfo) value;
        /* Get the CustomColumn where the value was set. */
        IlvJTable ilvTable = (IlvJTable) table;
        CustomColumn customColumn = (CustomColumn) ilvTable.getTableColumn(column);

        /* Get the row at row index relative to the current view. */
        IlvGanttConfiguration ganttConfiguration = customColumn.getGanttConfiguration();
        GanttTreeNode node = (GanttTreeNode) ganttConfiguration.getRow(row);
        // Rows without a parent also use the default renderer.
        if ((node == null) || (node.getParent() == null))
            return m_proto.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // Prototype settings first give border, colors and font as defaults; the node-specific
        // colors below then replace them.
        setProtoDefaults(table, value, isSelected, hasFocus, row, column);
        // Create both bold and plain fonts
        if (this.m_plainFont == null)
        {
            this.m_plainFont = getFont().deriveFont(Font.PLAIN);
            this.m_boldFont  = this.m_plainFont.deriveFont(Font.BOLD);
        }

        // Default to PLAIN font
        setFont(this.m_plainFont);

        /* Size the renderer to current transient column's width setting. */
        TableColumnModel columnModel = table.getColumnModel();
        int width = columnModel.getColumn(column).getWidth();
        // A large height with the column width makes the preferred size reflect wrapped lines at
        // that width. The height is kept below Integer.MAX_VALUE to leave room for arithmetic on
        // it.
        setSize(width, Integer.MAX_VALUE - 10000);

        // set the label text
        String contents;
        if (valueInfo.getObject() == null)
            contents = "";
        else
            contents = valueInfo.getObject().toString();
        setText(contents);
        Dimension d = getPreferredSize();

        /* Now that we have the dimensions of the component per content, reset the
         * size since that's our return value.
         */
        setSize(d);
        // increase row height if necessary
        IlvHierarchyNode hn = ganttConfiguration.getRow(row);
        // Row heights only grow here; a row is never made shorter to fit shorter text.
        if( d.height > ganttConfiguration.getRowHeight(hn) )
        {
            ganttConfiguration.setRowHeight(hn, d.height);
        }

        if (!node.isGroup()) {

            if (isSelected) {
                super.setForeground(UIManager.getColor("Table.selectionForeground"));
                setBackground(UIManager.getColor("Table.selectionBackground"));
            }
            else {
                // Activity cells are white when editable and disabled-colored when not; spotlight
                // then overrides both.
                if (m_context.getEditRules().isFieldEditable(valueInfo.getFieldName(), node)) {
                    setBackground(Color.white);
                }
                else {
                    setBackground(UIConstants.DISABLED_BACKGROUND);
                }

                // Spotlight coloring
                if (m_context.isShowSpotlight()) {
                    // Only check for spotlight range if spotlight is turned on.
                    if (SpotlightHelper.isActivityInSpotlightRange(node, m_context)) {
                        setBackground(UIConstants.SPOTLIGHT_COLOR);
                    }
                }

                // force cells to black foreground
                setForeground(Color.black);
            }

        } else {
            // The group level is used as an index into the display info with no bounds check.
            GroupDisplayInfo info = customColumn.getDisplayInfo()[node.getGroupLevel()];
            Color bandBackground = GroupColorManager.getColorObject(info.getBandColor());
            if (isSelected) {
                // This blends the selected and the band coloring.
                bandBackground = new Color(
                        (bandBackground.getRed() + m_selectionBackgroud.getRed())/2,
                        (bandBackground.getGreen() + m_selectionBackgroud.getGreen())/2,
                        (bandBackground.getBlue() + m_selectionBackgroud.getBlue())/2);
            }
            setBackground(bandBackground);
            setForeground(GroupColorManager.getColorObject(info.getBandTextColor()));
            setFont(this.m_boldFont);
        }

        // If this node is in the find selection and find spotlight is
        // on the black find selection box has to be painted around the node
        if ((isSelected == true) && (table.getSelectedColumn() == column) &&
                FindContextManager.getInstance().isFindMode() &&
                !FindContextManager.getInstance().isLockedTableSearch() )
        {
            Border border = BorderFactory.createMatteBorder(2, 2, 2, 2, Color.BLACK);
            super.setBorder(border);
        }
        return this;
    }

    private void setProtoDefaults(final JTable table, final Object value,
            final boolean isSelected, final boolean hasFocus, final int row, final int column)
    {
        m_proto.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
        setBorder(m_proto.getBorder());
        setForeground(m_proto.getForeground());
        setBackground(m_proto.getBackground());
        setFont(m_proto.getFont());
    }

    @Override
    public void setFont(final Font f)
    {
        try
        {
            // When the context has no table font or is not yet set, the resulting exception falls
            // back to the font passed in.
            Font tableFont = m_context.getTableFont();
            if (f.isBold())
                super.setFont(tableFont.deriveFont(Font.BOLD));
            else
                super.setFont(tableFont);
        }
        catch (Exception e)
        {
            super.setFont(f);
        }
    }

    @Override
    public void setForeground(final Color c)
    {
        try
        {
            // The context's table font color overrides every requested foreground color, including
            // the black and band text colors above. The argument is used only when that color is
            // missing.
            Color tableFontColor = m_context.getTableFontColor();
            if (tableFontColor == null)
                throw new NullPointerException("TableFontColor is not set");

            super.setForeground(tableFontColor);
        }
        catch (Exception e)
        {
            super.setForeground(c);
        }
    }
}
