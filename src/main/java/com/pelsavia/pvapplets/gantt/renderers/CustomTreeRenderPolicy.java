package com.pelsavia.pvapplets.gantt.renderers;

import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.property.IlvActivityNameProperty;
import ilog.views.gantt.swing.IlvJTreeStringRenderPolicy;

import javax.swing.tree.TreeCellRenderer;

/**
 * Custom tree cell rendering policy for TreeGantt in Tree pane.
 */
public class CustomTreeRenderPolicy extends IlvJTreeStringRenderPolicy
{
    /**
     * Default String renderer
     */
    protected StringTreeRenderer m_stringRenderer;

    /**
     * Used for getting rollup values for group headers
     */
    protected GroupDisplayInfo[] m_displayInfo;
    /**
     * Name of the field shown in the tree column; it is passed to the string renderer when that
     * renderer is created.
     */
    protected String m_fieldName;
    
    /**
     * The context for this instance of the applet.
     */
    protected final GanttContext m_context;


    /**
     * Constructor
     * Since there is no default constructor, we need to call this with at 
     * least the inherited IlvActivityNameProperty
     * @param ganttContext The context for this instance of the applet.
     */
    public CustomTreeRenderPolicy(GroupDisplayInfo[] displayInfo, 
                                  String fieldName, 
                                  GanttContext ganttContext)
    {
        // The superclass has no default constructor. The activity-name property is a base value
        // that the custom renderer replaces.
        super(new IlvActivityNameProperty());
        m_displayInfo = displayInfo;
        m_fieldName = fieldName;
        m_context = ganttContext;
    }


    /**
     * Get the group display info
     * @return Group display information
     */
    public GroupDisplayInfo[] getDisplayInfo() 
    { 
        return m_displayInfo; 
    }


    /**
     * Set the group display info
     * @param displayInfo Group display information
     */
    public void setDisplayInfo(GroupDisplayInfo[] displayInfo) 
    { 
        m_displayInfo = displayInfo; 
    }


    /**
     * Get the name of the field being displayed
     * @return Field for which to display value
     */
    public String getFieldName() 
    {
        return m_fieldName;
    }


    /**
     * Set the name of the field being displayed
     * @param fieldName Field for which to display value
     */
    public void setFieldName(String fieldName) 
    {
        m_fieldName = fieldName; 
    }


    /**
     * Get the string renderer
     * @return StringTreeRenderer
     */
    public StringTreeRenderer getStringRenderer() {
        return m_stringRenderer; 
    }

    
    /**
     * Set the string renderer
    * @param stringRenderer StringTreeRenderer
    */
    public void setStringRenderer(StringTreeRenderer stringRenderer) {
        m_stringRenderer = stringRenderer;
    }


    //
    // End Getters and Setters.
    //


    /**
     * Only nodes that are not group headers are editable.
     */    
    public boolean isEditable(IlvHierarchyNode activity) 
    {
        if (activity instanceof GanttTreeNode)
        {
            GanttTreeNode webNode = (GanttTreeNode) activity;
            // Group headers carry rollups, not activity data, so they are never editable. Nodes of
            // any other type are also not editable.
            return !webNode.isGroup();
        }
        else
        {
            return false;    
        }
    }


    /**
     * @return TreeCellRenderer to use, created on first request
     */
    @Override
    public TreeCellRenderer getRenderer()
    {
        if (m_stringRenderer == null)
        {
            // The renderer is built lazily from the current display info and field name. Setters
            // called after this point do not rebuild it, so clear it with setStringRenderer(null)
            // to pick up new values.
            m_stringRenderer = createStringTreeRenderer();
        }
        
        return m_stringRenderer;
    }


    //
    // Protected methods.
    //


    /**
     * Create a StringTreeRenderer for the group display info and field name.
     * @return TreeCellRenderer to use for the cell.
     */
    protected StringTreeRenderer createStringTreeRenderer() 
    {
        // Subclasses can override this to supply a different renderer. It is called only while no
        // renderer is cached.
        return new StringTreeRenderer(m_displayInfo, m_fieldName, m_context);
    }
}
