package com.pelsavia.pvapplets.gantt.renderers;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupandsort.GroupColorManager;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.common.util.RAGHelper;
import com.pelsavia.enm.BandDisplayType;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.activities.FindContextManager;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.util.OverlayIcon;
import com.pelsavia.pvapplets.common.util.PaintHelper;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.activities.SpotlightHelper;
import ilog.views.util.swing.tree.IlvDefaultTreeCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Cell renderer for the tree that displays the group by bars
 */
public class StringTreeRenderer extends IlvDefaultTreeCellRenderer
{
    static final long serialVersionUID = -1640651757369048996L;
    private final GroupDisplayInfo[] m_displayInfo;
    private boolean m_displayIcon = true;
    private JTable m_assocTable = null;
    private Color  m_selectionBackgroud = null;
    private String m_fieldName = null;
    private Font   m_plainFont;
    private Font   m_boldFont;
    private final HashMap<String, Icon> m_iconMap = new HashMap<String, Icon>();
    private transient Icon m_errorIcon          = null;
    private transient Icon m_modifiedIcon       = null;
    private final GanttContext m_context;

    /**
     * Constructor
     *
     * @param displayInfo
     *            the display info of each group level
     * @param fieldName
     *            the name of the rendered field
     * @param ganttContext
     *            the gantt context
     */
    public StringTreeRenderer(final GroupDisplayInfo[] displayInfo, final String fieldName, final GanttContext ganttContext)
    {
        m_displayInfo = displayInfo;
        setOpaque(true);

        Color tableCell = UIManager.getColor("Table.selectionBackground");
        m_selectionBackgroud = new Color(tableCell.getRGB());
        m_fieldName = fieldName;

        // set up flag icons
        m_errorIcon     = getImageIcon("red_flag.gif");
        m_modifiedIcon  = getImageIcon("yellow_flag.gif");
        m_context = ganttContext;
    }

    @Override
    public void setFont(final Font f)
    {
        try
        {
            // The context may be unset during construction, since the superclass can call setFont
            // before m_context is assigned; any failure falls back to the font passed in. A bold
            // request keeps the table font family but forces bold.
            Font tableFont = m_context.getTableFont();
            if (tableFont != null)
            {
                if (f.isBold())
                    super.setFont(tableFont.deriveFont(Font.BOLD));
                else
                    super.setFont(tableFont);
            }
            else
            {
                super.setFont(f);
            }
        }
        catch (Exception e)
        {
            super.setFont(f);
        }
    }

    @Override
    public void setTextNonSelectionColor(final Color c)
    {
        try
        {
            // Throwing on a null color sends control to the fallback, so the supplied color is
            // used whenever the context has no table font color or is not yet set.
            Color tableFontColor = m_context.getTableFontColor();
            if (tableFontColor == null)
                throw new NullPointerException("TableFontColor is null");

            super.setTextNonSelectionColor(tableFontColor);
        }
        catch (Exception e)
        {
            super.setTextNonSelectionColor(c);
        }
    }

    @Override
    public void setTextSelectionColor(final Color c)
    {
        try
        {
            // Same rule as the non-selection color: the context's table font color wins, and the
            // argument is only a fallback.
            Color tableFontColor = m_context.getTableFontColor();
            if (tableFontColor == null)
                throw new NullPointerException("TableFontColor is null");

            super.setTextSelectionColor(tableFontColor);
        }
        catch (Exception e)
        {
            super.setTextSelectionColor(c);
        }
    }

    /**
     * Walks up from the node until a WBS node carries a project name separator; a null node or a
     * non-WBS node yields ".". The recursion ends at the root, whose parent is null.
     */
    private String getWbsSepChar(final GanttTreeNode node) throws PhoenixException
    {
        if ((node == null) ||  !node.isProjwbsNode()) return ".";

        Projwbs wbs = node.getProjwbs();
        if ((wbs != null) && wbs.fieldExists(ProjwbsDef.FLD_ProjectNameSepChar))
        {
            return wbs.getProjectNameSepChar();
        }

        return getWbsSepChar((GanttTreeNode)node.getParent());
    }

    /**
     * Wraps modifications to the text displayed on the tree node.
     *
     * @param node
     *            the tree node
     *
     * @return the string to display for the tree node
     */
    public String getNodeDisplayText(final GanttTreeNode node)
    {
        if (node == null) return "";

        String nodeValue = node.getNodeValue();
        if (!node.isGroup()) return nodeValue;

        // Temporarily set the band display mode to ID; it is restored afterwards
        BandDisplayType displayType = m_context.getBandDisplayType();
        try
        {
           m_context.setBandDisplayType(BandDisplayType.ID);

            int level = node.getGroupLevel();
            // Levels beyond the configured display info are left with their raw node value.
            if (level < m_displayInfo.length)
            {
                GroupDisplayInfo info = m_displayInfo[level];

                // When the band shows names only, the WBS path is not built.
                if (node.isProjwbsNode() && (displayType != BandDisplayType.NAME))
                {
                    String wbsSeparator;
                    try
                    {
                        wbsSeparator = getWbsSepChar(node);
                        // An empty or missing separator falls back to "."; otherwise path segments
                        // would run together.
                        if ((wbsSeparator == null) || (wbsSeparator.length() == 0))
                            wbsSeparator = ".";
                    }
                    catch (PhoenixException e)
                    {
                        wbsSeparator = ".";
                        e.printStackTrace();
                    }

                    // walk up the tree, prepending the values of the parent WBS bands
                    GanttTreeNode parentNode = node;
                    // Each parent grouped by WbsId adds one segment, so a node "3" under "1" and
                    // "2" with separator "." becomes "1.2.3". The walk stops at the first parent
                    // grouped by anything else.
                    while (parentNode != null)
                    {
                        parentNode = (GanttTreeNode) parentNode.getParent();
                        if (parentNode != null)
                        {
                            GroupSpec gs = parentNode.getGroupSpec();
                            if ((gs != null) && ("WbsId".equals(gs.getIdField())))
                                nodeValue = parentNode.getNodeValue() + wbsSeparator + nodeValue;
                            else
                                break;
                        }
                    }
                }

                // Group-by field names use ':' where the field definition uses '_', so the name is
                // converted before lookup.
                String fieldName = info.getGroupByField().replace(':', '_');
                int fieldId = node.getBO().getBODef().safeGetFieldId(fieldName);

                Object id = node.getIdValue();
                // UDF groups of logical type ENUM show only the band title, or nothing; the
                // getTreeCellRendererComponent method adds an indicator icon for these rows
                // instead of text.
                if ((fieldId != -1) && node.getBO().getBODef().isFieldUDF(fieldId) &&
                        (node.getBO().getBODef().getFieldType(fieldName) == FieldType.ENUM) &&
                        (id != null) && (id.toString().length() > 0))
                {
                    if (m_context.isShowTitle())
                        nodeValue = m_context.getLocalizer().getFormattedLocalString("lbl.text_colon", new String[]{info.m_bandTitle});
                    else
                        nodeValue = "";
                }
                else if ((id != null) && (id.toString().length() > 0))
                {
                    // prepend the title if there is one
                    if (m_context.isShowTitle() && (info.m_bandTitle != null) && (info.m_bandTitle.length() > 0))
                    {
                        nodeValue = m_context.getLocalizer().getFormattedLocalString("lbl.text_colon_text", new String[]{info.m_bandTitle, nodeValue});
                    }
                }
                else
                {
                    // bar/ band header text is either the band title (or no
                    // group available if assigned none)
                    if (info.m_bandTitle != null)
                    {
                        nodeValue = m_context.getLocalizer().getFormattedLocalString(
                                    "lbl.no_group_available", new String[] {info.m_bandTitle});
                    }
                    else
                    {
                        // no band title, so display activity code removed
                        nodeValue = m_context.getLocalizer().getLocalString("lbl.actvitycodes.coderemoved");
                    }
                }
            }
            return nodeValue;
        }
        finally
        {
            m_context.setBandDisplayType(displayType);
        }
    }

    /**
     * set up the tree to render the cells
     */
    @Override
    public Component getTreeCellRendererComponent(final JTree tree, final Object value,
            boolean sel, final boolean expanded, final boolean leaf, final int row, final boolean cellHasFocus)
    {
        // need to do this for table row selection
        if (m_assocTable != null)
        {
            // The associated table has an extra leading row, so tree row n is matched to table row
            // n + 1 to keep both views selected together.
            sel = m_assocTable.isRowSelected(row + 1);
        }

        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, cellHasFocus);

        // Create both bold and plain fonts
        if (this.m_plainFont == null)
        {
            this.m_plainFont = getFont().deriveFont(Font.PLAIN);
            this.m_boldFont = this.m_plainFont.deriveFont(Font.BOLD);
        }

        // Default to PLAIN font
        setFont(this.m_plainFont);

        // set the alignment
        setHorizontalTextPosition(IlvDefaultTreeCellRenderer.RIGHT);

        // set the label
        GanttTreeNode node = (GanttTreeNode) value;
        // The icon is cleared first so an icon from the previously rendered node is not kept when
        // this node sets none.
        this.setIcon(null);
        if (node != null)
        {
            // get and set the text to display for this node
            String nodeValue = getNodeDisplayText(node);

            // Do the color settings. Basically the data row cells have the
            // same
            // background and forecolor of the tree group band rows.
            if (!node.isGroup() && !node.isLoadingNode())
            {
                // activity node
                if (!sel)
                {
                    setForeground(m_context.getTableFontColor());
                    Color bgColor = Color.white;
                    // Without an associated table, activity rows stay white and edit and spotlight
                    // rules are not checked.
                    if (this.m_assocTable != null)
                    {
                        bgColor = getNonGroupRowBackgroundColor(this.m_fieldName, node);
                    }
                    setBackgroundNonSelectionColor(bgColor);
                    setBackground(bgColor);
                    // The override replaces black with the context's table font color when one is
                    // set.
                    setTextNonSelectionColor(Color.black);
                } else
                {
                    if (cellHasFocus)
                    {
                        super.setForeground(UIManager.getColor("Table.focusCellForeground"));
                        setBackground(UIManager.getColor("Table.focusCellBackground"));
                    } else
                    {
                        setBackground(m_selectionBackgroud);
                        super.setForeground(UIManager.getColor("Table.selectionForeground"));
                    }
                    setBackgroundNonSelectionColor(m_selectionBackgroud);
                    // Keeps the non-selection text color in step with the selected foreground just
                    // applied.
                    setTextNonSelectionColor(getForeground());
                }

                setBackgroundSelectionColor(UIManager.getColor("Table.selectionBackground"));
                setTextSelectionColor(UIManager.getColor("Table.selectionForeground"));
                // set the icon
                try
                {
                    Object imageIcon = getImageIcon(node.getBO().getIcon());
                   //Overlay Error and modified Icons for Activities
                    if (node.isError())
                    {
                        imageIcon = new OverlayIcon(m_errorIcon, (Icon) imageIcon);
                    }
                    else if (node.isChanged())
                    {
                        imageIcon = new OverlayIcon(m_modifiedIcon, (Icon) imageIcon);
                    }
                    setIcon((Icon) imageIcon);
                } catch (PhoenixException e)
                {
                    e.printStackTrace();
                }
            } else
            { // for group rows and loading nodes
                setFont(this.m_boldFont);

                int level = node.getGroupLevel();
                Object id = node.getIdValue();
                if (level < m_displayInfo.length)
                {
                    GroupDisplayInfo info = m_displayInfo[level];
                    Color bandBackground = GroupColorManager.getColorObject(info.getBandColor());
                    if (sel)
                    {
                        // Selected band rows blend the band color with the selection color, so the
                        // band stays recognizable.
                        bandBackground = PaintHelper.blurColors(bandBackground, m_selectionBackgroud);
                    }
                    setBackground(bandBackground);

                    setBackgroundNonSelectionColor(bandBackground);
                    setBackgroundSelectionColor(bandBackground);

                    // bar text color
                    setForeground(GroupColorManager.getColorObject(info.getBandTextColor()));
                    // add the icon for projwbs
                    if (node.isProjwbsNode())
                    {
                        try
                        {
                            setIcon(getImageIcon(node.getBO().getIcon()));
                        }
                        catch (PhoenixException e)
                        {
                            e.printStackTrace();
                        }
                    }

                    String fieldName = info.getGroupByField().replace(':', '_');
                    int fieldId = node.getBO().getBODef().safeGetFieldId(fieldName);
                    // udf rag indicator
                    if ((fieldId != -1) && node.getBO().getBODef().isFieldUDF(fieldId) &&
                          (node.getBO().getBODef().getFieldType(fieldName) ==
                            FieldType.ENUM) &&
                          (id != null) && (id.toString().length() > 0))
                    {
                        // RAG indicator rows put the text left of the icon, unlike the right-side
                        // default set above.
                        setHorizontalTextPosition(IlvDefaultTreeCellRenderer.LEFT);
                        try
                        {
                            String iconName = RAGHelper.getRagIconName((String)node.getIdValue());
                            setIcon(getImageIcon(iconName));
                        }
                        catch(Exception e)
                        {
                            // An unknown or failing RAG value shows no icon rather than stopping
                            // the render.
                            setIcon(null);
                        }
                    }
                    else
                    {
                        setIcon(null);
                    }
                }
            }

            // If this node is in the find selection and find spotlight is
            // on the black find selection box has to be painted around the node
            if ((sel == true) &&
                    FindContextManager.getInstance().isFindMode() &&
                    FindContextManager.getInstance().isLockedTableSearch() )
            {
                Border border = BorderFactory.createMatteBorder(2, 2, 2, 2, Color.BLACK);
                setBorder(border);
            }
            else
            {
                setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            }

            setText(nodeValue);
        } else
        {
            setText("");
        }
        // Default open, closed and leaf icons are suppressed so only the node icons set above
        // appear.
        setOpenIcon(null);
        setClosedIcon(null);
        setLeafIcon(null);
        return this;
    }

    /**
     * @param fname - name of column being renderd.
     * @param node - node to be examined
     * @return Color to be used to render.
     */
    protected Color getNonGroupRowBackgroundColor(final String fname, final PmAppTreeNode node)
    {
        // Spotlight color takes precedence over the editable and disabled colors.
        if (m_context.isShowSpotlight()) {
            // Only check for spotlight range if spotlight is turned on.
            if (SpotlightHelper.isActivityInSpotlightRange((GanttTreeNode)node,m_context)) {
                return UIConstants.SPOTLIGHT_COLOR;
            }
        }
        if (m_context.getEditRules().isFieldEditable(fname, node)) {
            return Color.white;
        }
        // Return the disabled background color.
        return UIConstants.DISABLED_BACKGROUND;
    }

    /**
     * Set the table that controls refreshing of this renderer.
     *
     * @param assocTable  the table
     */
    public void setTable(final JTable assocTable)
    {
        m_assocTable = assocTable;
    }

    // cache the icon
    protected Icon getImageIcon(final String iconName)
    {
        if (! m_displayIcon)
            return null;

        if (iconName != null)
        {
            Icon icon = m_iconMap.get(iconName);
            if (icon == null)
            {
                icon = ImageIconFactory.getInstance().getImageIcon(iconName);
                m_iconMap.put(iconName, icon);
            }

            return icon;
        }

        return null;
    }

    /**
     * @param newFieldName the name of the rendered field
     */
    public void setFieldName(final String newFieldName)
    {
        m_fieldName = newFieldName;
    }
}
