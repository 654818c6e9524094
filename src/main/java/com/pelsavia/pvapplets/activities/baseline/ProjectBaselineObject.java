/*
 * Holds one row of the baseline tree table: a node that wraps a business object and keeps its own
 * child list and parent link, mirroring the tree. The table reads and writes cells through
 * getValue and setValue by column index. Project nodes show the project-baseline and
 * primary-baseline columns, while other nodes show the type and the data date. The baseline
 * columns turn a stored project id into a name by searching this node's children, and fall back to
 * the current-project label. Most accessors return an empty string or null when no business object
 * is set, and swallow PhoenixException instead of rethrowing it.
 */
package com.pelsavia.pvapplets.activities.baseline;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.BaselineType;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.guisupport.util.IconFactory;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.Icon;

class ProjectBaselineObject
{
    /**
     * Kept in this field rather than in the business object, unlike the project baseline id, which
     * goes to SummaryBaselineProjectId; an empty value shows as the current-project label.
     */
    String primaryBaselineId = "";
    /**
     * Set through setProjectband; it decides which columns have values and which are editable.
     */
    boolean projectNode = false;
    /**
     * Kept in step with the Swing node's children by ProjectBaselineTreeNode's sync methods, and
     * searched by getNameById to resolve baseline ids.
     */
    List<ProjectBaselineObject> children = new ArrayList<ProjectBaselineObject>();
    ProjectBaselineObject parent = null;
    private BusinessObject m_bo;

    @Override
    public String toString()
    {
        return getName();
    }

    public ProjectBaselineObject getParent()
    {
        return this.parent;
    }

    public void setParent(ProjectBaselineObject parent)
    {
        this.parent = parent;
    }

    /**
     * Links both ways: the child is appended to this list and its parent is set to this node.
     */
    public void add(ProjectBaselineObject child)
    {
        this.children.add(child);
        child.setParent(this);
    }

    public void insertAt(ProjectBaselineObject child, int idx)
    {
        // List.add throws IndexOutOfBoundsException when idx is greater than the current child
        // count.
        this.children.add(idx, child);
        child.setParent(this);
    }

    public void remove(ProjectBaselineObject child)
    {
        child.setParent(null);
        this.children.remove(child);
    }

    /**
     * Looks up the child at idx and removes that object; the child's parent link is left as it
     * was.
     */
    public void removeChildAt(int idx)
    {
        ProjectBaselineObject child = this.children.get(idx);
        this.children.remove(child);
    }

    /**
     * Maps a table column to its displayed value; the two baseline columns come from
     * ProjectBaselineTreeTable constants, and any unmatched index returns null.
     */
    public Object getValue(int fieldIndex)
    {
        switch (fieldIndex)
        {
            case 1://when field is BASELINE_TYPE
                if (!isProjectNode())
                    return this.getBaselineType();
                else
                    return "";
            case 2://when field is DATA_DATE
                return this.getDataDate();
            case ProjectBaselineTreeTable.PROJECTBASELINE_COLUMN_INDEX:
                return this.getProjectBaseline();
            case ProjectBaselineTreeTable.PRIMARYBASELINE_COLUMN_INDEX:
                return this.getPrimarayBaseline();
            default:
                return null;
        }
    }

    /**
     * For example, column 1 is editable on a non-project node but not on a project node, and
     * column 3 is the reverse.
     */
    public boolean isCellEditable(int columnIndex)
    {
        //when field is DATA_DATE
        if (columnIndex == 2)
            return false;
        else if (columnIndex > 2)
            //when field is PROJECT_BASELINE or PRIMARY_BASELINE
            return isProjectNode();
        else
		/* when field is BASELINE_TYPE or BASELINE_NAME
		 * field is BASELINE_TYPE or BASELINE_NAME are editable for non project node
		 */
            return !isProjectNode();
    }

    /**
     * Writes an edited cell back. Name edits are dropped on project nodes, and a type value that
     * is not a wrapper is ignored. For a baseline column the chosen object's project id is stored,
     * and any other value, including null, stores an empty id, which getNameById shows as the
     * current-project label.
     */
    public void setValue(int fieldIndex, Object value)
    {
        switch (fieldIndex)
        {
            case 0://when field is BASELINE_NAME
                if (!projectNode)
                    this.setBaselineName((String) value);
                break;
            case 1://when field is BASELINE_TYPE
                if (value instanceof ProjectBaselineTypeWrapper)
                    this.setBaselineType((ProjectBaselineTypeWrapper) value);
                break;
            case ProjectBaselineTreeTable.PROJECTBASELINE_COLUMN_INDEX:
                String projectBaselineId = "";
                if (value instanceof ProjectBaselineObject)
                    projectBaselineId = ((ProjectBaselineObject) value).getProjectId();
                this.setProjectBaselineId(projectBaselineId);
                break;
            case ProjectBaselineTreeTable.PRIMARYBASELINE_COLUMN_INDEX:
                String primaryBaselineId = "";
                if (value instanceof ProjectBaselineObject)
                    primaryBaselineId = ((ProjectBaselineObject) value).getProjectId();
                this.setPrimaraybaselineId(primaryBaselineId);
                break;
        }
    }

    public boolean isNodeValuesChanged()
    {
        // Always reports no change.
        return false;
    }

    /**
     * Returns "" when there is no business object but null if reading Name fails; toString, and so
     * the tree label, uses this value.
     */
    public String getName()
    {
        if (m_bo == null)
            return "";

        try
        {
            return m_bo.getRawString("Name");
        }
        catch (PhoenixException e)
        {
            return null;
        }
    }

    public void setProjectband(boolean isProjectNode)
    {
        this.projectNode = isProjectNode;
    }

    public String getBaselineName()
    {
        if (m_bo != null)
        {
            try
            {
                return m_bo.getRawString("Name");
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Expects a business object to be set.
     */
    public void setBaselineName(String name)
    {
        try
        {
            m_bo.setValue("Name", name);
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
    }

    public String getBaselineType()
    {
        if (m_bo == null)
            return "";

        return m_bo.getFieldValue("BaselineType");
    }

    /**
     * Writes both the display type and its id; a wrapper that holds no BaselineType clears both to
     * empty strings.
     */
    public void setBaselineType(ProjectBaselineTypeWrapper value)
    {
        try
        {
            BaselineType bt = value.getBO();
            String type = bt == null ? "" : bt.getType();
            String typeId = bt == null ? "" : bt.getBaselineTypeId();

            m_bo.setValue("BaselineType", type);
            m_bo.setValue("BasetypeId", typeId);
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for project nodes, which keeps their date cell blank; the cast expects the raw
     * value to be a Date or null.
     */
    public Date getDataDate()
    {
        if (m_bo == null)
            return null;

        if (this.isProjectNode())
            return null;

        try
        {
            return (Date) m_bo.getRawValue("ProjectDataDate");
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public void setDataDate(Date date)
    {
        try
        {
            m_bo.setRawValue("ProjectDataDate", date);
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Only project nodes have a primary baseline; the id stored locally is resolved to a child's
     * name.
     */
    public String getPrimarayBaseline()
    {
        if (m_bo == null)
            return "";

        if (!this.isProjectNode())
            return "";

        final String primaryBaselineId = this.getPrimaraybaselineId();
        return getNameById(primaryBaselineId);
    }

    private String getPrimaraybaselineId()
    {
        return this.primaryBaselineId;
    }

    public void setPrimaraybaselineId(String primaraybaselineId)
    {
        this.primaryBaselineId = primaraybaselineId;
    }

    /**
     * Expects m_bo to be set; getProjectBaseline checks for null before calling this.
     */
    private String getProjectBaselineId()
    {
        return m_bo.getFieldValue("SummaryBaselineProjectId");
    }

    public String getProjectBaseline()
    {
        if (this.m_bo == null)
            return "";

        if (!this.isProjectNode())
            return "";

        String projectBaselineId = this.getProjectBaselineId();
        return this.getNameById(projectBaselineId);
    }

    /**
     * Searches the direct children in a straight loop, comparing each child's project id with the
     * given id while ignoring case, and returns the Name of the first match. A null or blank id,
     * or no match at all, gives the current-project label. For example, "" shows the label, and an
     * id that matches the second child shows that child's name. A child whose read throws is
     * skipped.
     */
    private String getNameById(String projectBaselineId)
    {
        if (projectBaselineId == null || projectBaselineId.trim().length() == 0)
            return ProjectBaselineDialog.getCurrentProjectLabel();

        for (ProjectBaselineObject childUO : this.children)
        {
            BusinessObject childBO = childUO.getBO();
            try
            {
                String projId = childBO.getValue(ProjwbsDef.FLD_ProjectProjectId);
                if (!projId.equalsIgnoreCase(projectBaselineId))
                    continue;

                return childBO.getRawString("Name");
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
        }
        return ProjectBaselineDialog.getCurrentProjectLabel();
    }

    public void setProjectBaselineId(String baselineId)
    {
        try
        {
            this.m_bo.setValue("SummaryBaselineProjectId", baselineId);
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Only project nodes get an icon, built from the business object through both factories; other
     * nodes, and any failure, return null.
     */
    public Icon getIcon()
    {
        if (this.isProjectNode())
        {
            try
            {
                return ImageIconFactory.getInstance().getImageIcon(IconFactory.getInstance().getIcon(m_bo));
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    public boolean isProjectNode()
    {
        return this.projectNode;
    }

    public List<ProjectBaselineObject> getChildren()
    {
        return this.children;
    }

    public int getChildCount()
    {
        return this.children.size();
    }

    public ProjectBaselineObject getChildAt(int i)
    {
        return this.children.get(i);
    }

    public void setBO(BusinessObject projwbs)
    {
        this.m_bo = projwbs;
    }

    public BusinessObject getBO()
    {
        return m_bo;
    }

    /**
     * Returns null when there is no business object or when the read fails.
     */
    public String getProjectId()
    {
        if (m_bo == null)
            return null;

        try
        {
            return m_bo.getValue(ProjwbsDef.FLD_ProjectProjectId);
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public String getOriginalProjId()
    {
        if (m_bo != null)
        {
            try
            {
                // The cast requires the business object to be a Projwbs.
                return ((Projwbs) m_bo).getProjectOriginalId();
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }
}
