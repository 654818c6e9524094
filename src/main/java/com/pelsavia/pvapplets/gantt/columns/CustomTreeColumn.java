/*
 * Tree column of the Gantt table that shows the hierarchy and edits one business-object field,
 * with group rows drawn as bands. Its CustomTreeRenderPolicy holds the field name and a string
 * renderer; setFieldName and getValueAsText reach both through it. adjustTree ties the tree UI,
 * row height, renderer and a StringTreeEditor to the owning table, so a table must already be
 * attached. resetCellRender removes those table links and drops the render policy.
 */
package com.pelsavia.pvapplets.gantt.columns;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.enm.BandDisplayType;
import com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.editors.StringTreeEditor;
import com.pelsavia.pvapplets.gantt.renderers.BandedPmAppTreeNodeUI;
import com.pelsavia.pvapplets.gantt.renderers.CustomTreeRenderPolicy;
import com.pelsavia.pvapplets.gantt.renderers.StringTreeRenderer;

import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.swing.IlvJTree;
import ilog.views.gantt.swing.IlvTreeColumn;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.tree.TreeCellRenderer;

public class CustomTreeColumn extends IlvTreeColumn implements BOFieldCustomColumn
{

    protected String m_fieldName;

    protected final GanttContext m_context;

    public CustomTreeColumn(String displayName, String fieldName, GroupDisplayInfo[] displayInfo, GanttContext context)
    {
        // Builds its own render policy from the display info and field; the second constructor
        // takes a prepared policy and a width of 250.
        super(displayName, new CustomTreeRenderPolicy(displayInfo, fieldName, context));
        m_fieldName = fieldName;
        m_context = context;
        setRootExpandIconVisible(true);
    }

    public CustomTreeColumn(String displayName, String fieldName, GroupDisplayInfo[] displayInfo,
        CustomTreeRenderPolicy renderPolicy, GanttContext context)
    {
        super(displayName, renderPolicy, 250);
        m_fieldName = fieldName;
        m_context = context;
        setRootExpandIconVisible(true);
    }

    public boolean isEditable(IlvHierarchyNode activity)
    {
        if (activity instanceof GanttTreeNode)
        {
            GanttTreeNode webNode = (GanttTreeNode) activity;
            IPMUpdate rules = m_context.getEditRules();
            boolean editable = rules.isFieldEditable(m_fieldName, webNode);
            // A leaf row needs only the field rule. A group row also needs to be a project WBS
            // node in a WBS-grouped view, with the WBS short name field editable as well.
            return editable
                && (!webNode.isGroup() || (webNode.isProjwbsNode() && m_context.isWbsGroupView() && rules
                    .isFieldEditable(ActivityDef.FLD_WbsShortName, webNode)));
        }
        else
            return false;
    }

    public void setValue(IlvHierarchyNode node, Object value)
    {
        try
        {
            if (node instanceof GanttTreeNode)
            {
                GanttTreeNode webNode = (GanttTreeNode) node;
                // WBS rows store the typed text in the WBS name when the band shows names, and in
                // the short name for any other display type.
                if (!webNode.isProjwbsNode())
                    webNode.setValue(m_fieldName, value);
                else
                {
                    BandDisplayType displayType = m_context.getBandDisplayType();
                    if (displayType == BandDisplayType.NAME)
                        webNode.setValue(ProjwbsDef.FLD_Name, value);
                    else
                        webNode.setValue(ProjwbsDef.FLD_ShortName, value);
                }
            }
        }
        catch (Exception pe)
        {
            pe.printStackTrace();
        }
    }

    public void adjustTree(GroupDisplayInfo[] displayInfo)
    {

        IlvJTree tree = getTree();
        // The table's row height is read first so that the column, the tree and the renderer all
        // share it; getTable must not be null here.
        int rowHeight = getTable().getRowHeight();
        tree.setRootVisible(false);

        tree.setUI(new BandedPmAppTreeNodeUI(displayInfo));

        setRowHeight(rowHeight);
        tree.setRowHeight(rowHeight);

        TreeCellRenderer cellRender = getRenderer();
        ((JComponent) cellRender).setPreferredSize(new Dimension(5000, rowHeight));
        ((StringTreeRenderer) cellRender).setTable(getTable());

        StringTreeEditor editor = new StringTreeEditor(m_context);
        editor.setTable(getTable());

        // The same editor instance serves the tree and the table column, so both share one table
        // link.
        tree.setCellEditor(editor);

        getColumn().setCellEditor(editor);
    }

    public void resetCellRender()
    {
        // Clears the renderer's table and the policy's string renderer before dropping the policy.
        // setFieldName, and getValueAsText on group rows, both need the policy, so call them only
        // before this.
        TreeCellRenderer cellRender = getRenderer();
        ((StringTreeRenderer) cellRender).setTable(null);

        CustomTreeRenderPolicy renderPolicy = (CustomTreeRenderPolicy) getRenderPolicy();
        renderPolicy.setStringRenderer(null);

        getTree().updateUI();
        setRenderPolicy(null);

    }

    public String getFieldName()
    {
        return m_fieldName;
    }

    public void setFieldName(String newFieldName)
    {
        m_fieldName = newFieldName;

        // Keeps the policy and its string renderer bound to the same field as the column.
        CustomTreeRenderPolicy renderPolicy = (CustomTreeRenderPolicy) getRenderPolicy();
        renderPolicy.setFieldName(m_fieldName);
        renderPolicy.getStringRenderer().setFieldName(m_fieldName);
    }

    public String getValueAsText(IlvHierarchyNode node)
    {
        // Group rows return the same text the renderer draws, and other rows return the field
        // value's toString. A node that is not a GanttTreeNode throws ClassCastException.
        if (((GanttTreeNode) node).isGroup())
        {
            CustomTreeRenderPolicy renderPolicy = (CustomTreeRenderPolicy) getRenderPolicy();
            return renderPolicy.getStringRenderer().getNodeDisplayText((GanttTreeNode) node);
        }

        return ((GanttTreeNode) node).getValue(m_fieldName).toString();
    }
    
    @Override
    public String toString()
    {
        return "CustomTreeColumn[" + m_fieldName + "]";
    }
}
