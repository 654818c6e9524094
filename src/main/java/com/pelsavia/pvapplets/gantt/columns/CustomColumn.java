/*
 * Base for Gantt table columns that read and write one business-object field on GanttTreeNode
 * rows. Subclasses install the cell editor and renderer. This class sends getValue and setValue
 * through the node by m_fieldName, and decides editability from the context's edit rules. When the
 * column width changes, it marks the container's view dirty. setColumnWidth and
 * ColumnHeaderSizeListener share m_isSettingWidth, so widths set by code do not dirty the view.
 */
package com.pelsavia.pvapplets.gantt.columns;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.swing.IlvAbstractJTableColumn;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Set;

abstract public class CustomColumn extends IlvAbstractJTableColumn implements BOFieldCustomColumn
{

    protected GanttContext m_context;

    protected StringLocalizer m_localizer;

    protected String m_displayName;

    protected GroupDisplayInfo[] m_displayInfo;

    protected int m_fieldType;

    protected String m_fieldName;

    protected IlvGanttConfiguration m_ganttConfiguration;

    /**
     * True only while setColumnWidth runs; the width listener checks it to ignore the events that
     * call fires itself.
     */
    protected boolean m_isSettingWidth = false;

    /**
     * Names of list-valued fields that isListFieldColumn tests against.
     */
    private static final Set<String> listFields;

    static
    {
        listFields = new HashSet<String>();
        listFields.add(ActivityDef.FLD_PreviousActivities);
        listFields.add(ActivityDef.FLD_NextActivities);
        listFields.add(ActivityDef.FLD_ResourceIDList);
        listFields.add(ActivityDef.FLD_ResourceList);
        listFields.add(ActivityDef.FLD_RoleIDList);
        listFields.add(ActivityDef.FLD_RoleIDList);
    }

    public CustomColumn(StringLocalizer localizer, String displayName, String fieldName, int width, int fieldType,
        GanttContext context)
    {
        super(displayName, width);
        m_displayName = displayName;
        m_localizer = localizer;
        m_fieldName = fieldName;
        m_fieldType = fieldType;
        m_context = context;
        // Watches the Swing TableColumn's property changes so that width changes mark the view
        // dirty.
        getColumn().addPropertyChangeListener(new ColumnHeaderSizeListener());
    }

    public GanttContext getGanttContext()
    {
        return m_context;
    }

    public StringLocalizer getLocalizer()
    {
        return m_localizer;
    }

    public String getDisplayName()
    {
        return m_displayName;
    }

    /**
     * @param displayInfo
     *            The display info to set.
     */
    public void setDisplayInfo(GroupDisplayInfo[] displayInfo)
    {
        m_displayInfo = displayInfo;
    }

    public void setGanttConfiguration(IlvGanttConfiguration ganttConfiguration)
    {
        super.setGanttConfiguration(ganttConfiguration);
        m_ganttConfiguration = ganttConfiguration;
    }

    /**
     * @return display info
     */
    public GroupDisplayInfo[] getDisplayInfo()
    {
        return m_displayInfo;
    }

    /**
     * @return The gantt configuration
     */
    public IlvGanttConfiguration getGanttConfiguration()
    {
        return m_ganttConfiguration;
    }

    public int getFieldType()
    {
        return m_fieldType;
    }

    public Object getValue(IlvHierarchyNode node)
    {
        try
        {
            // Rows that are not GanttTreeNode, and any exception from the lookup, both yield an
            // empty string. getValueAsText calls toString on the result, so it would throw if the
            // node returned null.
            if (!(node instanceof GanttTreeNode))
                return "";

            GanttTreeNode webNode = (GanttTreeNode) node;
            return webNode.getValue(m_fieldName);
        }
        catch (Exception pe)
        {
            pe.printStackTrace();
            return "";
        }

    }

    public String getValueAsText(IlvHierarchyNode node)
    {
        return getValue(node).toString();
    }

    public boolean isEditable(IlvHierarchyNode activity)
    {
        if (activity instanceof GanttTreeNode)
        {
            GanttTreeNode actNode = (GanttTreeNode) activity;
            // Group rows fail this general path. A row showing the WBS name field is editable only
            // when the rule allows it and the row is a group that is also a project WBS node. An
            // ordinary activity row is never editable for that field.
            boolean editable = m_context.getEditRules().isFieldEditable(m_fieldName, actNode);

            //special handling to WBS name field
            //it is editable for wbs nodes
            if (ActivityDef.FLD_WbsName.equals(m_fieldName))
            {
                if (editable && actNode.isGroup())
                    return actNode.isProjwbsNode();
                else
                    return false;
            }

            return editable && (!actNode.isGroup());
        }
        else
            return false;
    }

    public void setValue(IlvHierarchyNode node, Object value)
    {
        try
        {
            // Rows that are not tree nodes are left unchanged. Exceptions are printed and
            // swallowed, so a failed write gives the caller no signal.
            if (node instanceof GanttTreeNode)
            {
                GanttTreeNode webNode = (GanttTreeNode) node;
                webNode.setValue(m_fieldName, value);
            }
        }
        catch (Exception pe)
        {
            pe.printStackTrace();
        }
    }

    public String getFieldName()
    {
        return m_fieldName;
    }

    public void setFieldName(String newFieldName)
    {
        m_fieldName = newFieldName;
    }

    public void setColumnWidth(int width)
    {
        // Both width and preferred width are set so the table keeps the new size. The flag stops
        // the width events these calls raise from marking the view dirty.
        m_isSettingWidth = true;
        getColumn().setWidth(width);
        getColumn().setPreferredWidth(width);
        m_isSettingWidth = false;
    }

    public boolean isListFieldColumn()
    {
        if (listFields.contains(m_fieldName))
            return true;
        return false;
    }

    protected class ColumnHeaderSizeListener implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent evt)
        {
            if (m_isSettingWidth)
                return;
            // Only the width property counts; preferredWidth and other property events are
            // ignored.
            if ("width".equals(evt.getPropertyName()))
            {
                synchronized (this)
                {
                    try
                    {
                        // Any failure to reach the container is swallowed, so a resize never
                        // throws out of the Swing event.
                        m_context.getGanttContainer().setViewDirty(true);
                    }
                    catch (Exception ex)
                    {
                    }
                }
            }
        }
    }
}
