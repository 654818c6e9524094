package com.pelsavia.pvapplets.gantt.pmapp.view;

import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.common.util.RAGHelper;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.gantt.pmapp.common.EditAppletContext;
import com.pelsavia.pvapplets.gantt.pmapp.models.PmAppTreeNodeImpl;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

public class BandedTreeCellRenderer
    extends DefaultTreeCellRenderer
{
    private static final long serialVersionUID = 6471694267393419571L;

    public BandedTreeCellRenderer(EditAppletContext context,
        String columnFieldName)
    {
        m_context = context;
        m_columnFieldName = columnFieldName;
        
        setOpaque(true);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value,
        boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        if (value instanceof PmAppTreeNodeImpl)
        {
            PmAppTreeNode node = (PmAppTreeNode) value;

            if (node.getParent() == null)
            {
                return this; // this is the root, hide it
            }

            String text = node.getNodeValue(); // raw text displayed for the
                                               // node
            Object id = node.getIdValue(); // id value for the node

            setHorizontalTextPosition(SwingConstants.RIGHT);

            if (!node.isGroup())
            {
                try
                {
                    String iconName = node.getBO().getIcon();
                    Icon img = ImageIconFactory.getInstance().getImageIcon(
                        iconName);
                    setIcon(img);
                }
                catch (Exception e)
                {
                    setIcon(null);
                }

                setFont(getFont().deriveFont(Font.PLAIN));
                
                if (!sel)
                {
                    setForeground(Color.black);
                    
                    Color background = getNonGroupRowBackgroundColor(node);
                    
                    setBackgroundNonSelectionColor(background);
                    setBackground(background);
                    setTextNonSelectionColor(Color.black);
                }
                else if (hasFocus)
                {
                    setForeground(UIManager.getColor("Table.focusCellForeground"));
                    setBackground(UIManager.getColor("Table.focusCellBackground")); 
                }
                else
                {
                    // Copy the look-and-feel selection colours into plain
                    // Color objects
                    setBackground(new Color(
                        UIManager.getColor("Table.selectionBackground").getRGB()));
                    setForeground(new Color(
                        UIManager.getColor("Table.selectionForeground").getRGB()));
                }
                
                setBackgroundSelectionColor(UIManager.getColor("Table.selectionBackground"));
                setTextSelectionColor(UIManager.getColor("Table.selectionForeground"));
            }
            else
            {
                GroupDisplayInfo groupInfo = m_context.getGroupDisplayInfo()[node
                    .getGroupLevel()];

                String groupByField = groupInfo.getGroupByField().replace(':', '_');
                int fid = node.getBO().getBODef().safeGetFieldId(groupByField);

                // UDF of field type ENUM is shown as a RAG icon
                if ((fid != -1)
                    && node.getBO().getBODef().isFieldUDF(fid)
                    && (node.getBO().getBODef().getFieldType(groupByField) == FieldType.ENUM)
                    && (id != null)
                    && (id.toString().length() > 0))
                {
                    if (m_context.getShowTitle())
                    {
                        text = m_context.getSession().getStringLocalizer()
                            .getFormattedLocalString("lbl.text_colon",
                                new String[] {groupInfo.m_bandTitle});
                    }
                    else
                    {
                        text = "";
                    }

                    setHorizontalTextPosition(SwingConstants.LEFT);

                    try
                    {
                        String iconName = RAGHelper.getRagIconName((String)node.getIdValue());
                        Icon img = ImageIconFactory.getInstance().getImageIcon(
                            iconName);
                        setIcon(img);
                    }
                    catch (Exception e)
                    {
                        setIcon(null);
                    }
                }
                else
                {
                    setIcon(null);

                    if ((id != null) && (id.toString().length() > 0))
                    {
                        if (m_context.getShowTitle()
                            && (groupInfo.m_bandTitle != null)
                            && (groupInfo.m_bandTitle.length() > 0))
                        {
                            text = m_context.getSession().getStringLocalizer()
                                .getFormattedLocalString("lbl.text_colon_text",
                                    new String[] {groupInfo.m_bandTitle, text});
                        }
                    }
                    else
                    {
                        text = m_context.getSession().getStringLocalizer()
                            .getFormattedLocalString(
                                "lbl.no_group_available",
                                new String[] {groupInfo.m_bandTitle});
                    }
                }

                setFont(getFont().deriveFont(Font.BOLD));
                
                setBackgroundSelectionColor(
                    getRowBackgroundColor(node));
                setBackgroundNonSelectionColor(
                    getRowBackgroundColor(node));
                setForeground(getRowForegroundColor(node));
                setBackground(getRowBackgroundColor(node));
            }

            setOpenIcon(null);
            setClosedIcon(null);
            setLeafIcon(null);
            setText(text);
            if (text != null)
            {
                // strip everything up to the \u0003 delimiter when the
                // <\u0004> marker is present
                int delim = text.indexOf('\u0003');
                int status = text.indexOf("<\u0004>");
                if (status > -1 && delim > -1)
                {
                    String s = text.substring(delim + 1);
                    if (text.startsWith("WBS:"))
                    {
                        s = "WBS: " + s;
                    }
                    text = s;
                    setText(s);
                }
                
            }
            return this;

        }
        return this;
    }

    protected Color getNonGroupRowBackgroundColor(PmAppTreeNode node)
    {
        // Editability is checked for the column's field, not per cell.
        if (m_context.getUpdateRules().isFieldEditable(m_columnFieldName, node))
        {
            return Color.white;
        }
        else
        {
            return UIConstants.DISABLED_BACKGROUND;
        }
    }

    private Color getRowBackgroundColor(PmAppTreeNode node)
    {
        if (!node.isGroup())
        {
            return Color.white;
        }

        GroupDisplayInfo groupInfo = m_context.getGroupDisplayInfo()[node
            .getGroupLevel()];
        return GroupColorManager.getColorObject(groupInfo.getBandColor());
    }

    private Color getRowForegroundColor(PmAppTreeNode node)
    {
        if (!node.isGroup())
        {
            return Color.BLACK;
        }

        GroupDisplayInfo groupInfo = m_context.getGroupDisplayInfo()[node
            .getGroupLevel()];
        return GroupColorManager.getColorObject(groupInfo.getBandTextColor());
    }

    private EditAppletContext m_context;
    private String m_columnFieldName;
}
