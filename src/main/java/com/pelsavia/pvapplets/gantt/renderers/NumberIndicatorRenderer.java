/*
 * Renders indicator cells as text with an optional icon, packed into a new panel that is returned
 * in place of the label itself. After the base renderer runs, the value's IndicatorType supplies
 * the text and the icon name, and for the project score field the row's project may turn the text
 * red. The shared m_icon label is cleared and recolored on every call. It is then placed alone in
 * the center when the text is empty, or to the west of this label otherwise.
 */
package com.pelsavia.pvapplets.gantt.renderers;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.pvapplets.common.columnTypes.IndicatorType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class NumberIndicatorRenderer extends BaseRenderer
{
    private static final long serialVersionUID = 6903274436795260789L;

    /**
     * A single icon label is reused for every cell, so its icon is reset to null at the start of
     * each render.
     */
    protected JLabel m_icon = new JLabel();

    public NumberIndicatorRenderer(GanttContext context)
    {
        super(context);
        m_icon.setText("");
        m_icon.setBorder(null);
    }


    @Override
    public Component getTableCellRendererComponent(JTable       table,
                                                   Object       value,
                                                   boolean      isSelected,
                                                   boolean      hasFocus,
                                                   int          row,
                                                   int          column)
    {
        super.getTableCellRendererComponent(table,
                                            value,
                                            isSelected,
                                            hasFocus,
                                            row,
                                            column);

        // A new panel per call holds the icon and the text side by side; adding this label to it
        // moves the label out of the previous call's panel, because a Swing component has only one
        // parent.
        JPanel container = new JPanel();
        container.setLayout(new BorderLayout());

        FieldValueInfo valueInfo = (FieldValueInfo) value;
        Object valueObject = valueInfo.getObject();
        m_icon.setIcon(null);

        // Other fields keep the base renderer's foreground; the score field may replace it, and
        // the panel and icon label copy whichever color results.
        Color foreground = getForeground();
        if (ProjwbsDef.FLD_ProjectScore.equals(valueInfo.getFieldName()))
        {
            IlvJTable ilvTable = (IlvJTable) table;
            CustomColumn customColumn =
                (CustomColumn) ilvTable.getTableColumn(column);

            IlvGanttConfiguration ganttConfiguration = customColumn.getGanttConfiguration();
            GanttTreeNode node = (GanttTreeNode) ganttConfiguration.getRow(row);
            foreground =
                getProjectScoreForeground(node, m_context.getSession().getUserObject());

            setForeground(foreground);
        }

        Color background = getBackground();
        container.setForeground(foreground);
        container.setBackground(background);
        m_icon.setForeground(foreground);
        m_icon.setBackground(background);

        // With a null object nothing sets the text here, so the text left by the base call decides
        // the layout below.
        if (valueObject != null)
        {
            setRenderedText(valueObject);
            setRenderedIcon(valueObject);
        }

        // Empty text means an icon-only cell, centered; null text falls to the else branch.
        if(getText() != null && getText().length() == 0)
        {
            m_icon.setHorizontalAlignment(SwingConstants.CENTER);
            container.add(m_icon, BorderLayout.CENTER);
        }
        else
        {
            container.add(this, BorderLayout.CENTER);
            container.add(m_icon, BorderLayout.WEST);
        }

        return container;
    }


    protected void setRenderedIcon(Object valueObject)
    {
        IndicatorType indicatorType = (IndicatorType) valueObject;
        String iconName = indicatorType.getIcon();
        Icon icon = null;
        if (iconName != null && !iconName.trim().equals(""))
        {
            icon = ImageIconFactory.getInstance().getImageIcon(iconName);
        }
        if (icon != null)
        {
            m_icon.setIcon(icon);
        }
    }


    protected void setRenderedText(Object valueObject)
    {
        IndicatorType indicatorType = (IndicatorType) valueObject;
        setText((String) indicatorType.getValue());
    }


    protected Color getProjectScoreForeground(GanttTreeNode node, User user)
    {
        try
        {
            // Boolean.parseBoolean is true only for "true" in any letter case, so a null or other
            // flag keeps the normal color. Example: user flag "TRUE" with the project's
            // selected-codes flag "false" gives red.
            if (Boolean.parseBoolean(user.getScoreUseSelectProjCode()))
            {
                Projwbs projwbs = (Projwbs) node.getBO();

                if (!Boolean.parseBoolean(projwbs.getSelectedCodesAssigned()))
                {
                    return Color.RED;
                }
            }
        }
        catch (PhoenixException e)
        {
            // If reading the user or project flags throws, the trace is printed and the default
            // foreground is returned.
            e.printStackTrace();
        }
        return getForeground();
    }
}
