/*
 * Decides whether a field of the assignment table can be edited. The answer depends on the current
 * node given to the constructor or setCurrentNode, not on the row passed in. Every field is
 * editable on an activity node. The resource request field also needs the user's privilege for the
 * activity's WBS.
 */
package com.pelsavia.pvapplets.activities.rules;

import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;

/**
 * Edit rules of the assignment table of an activity.
 */
public class AssignmentRules
{
    private final UserAccessControl m_uac;
    /**
     * Must be updated through setCurrentNode when the selection moves, or answers refer to the
     * previous node.
     */
    private ActivityGanttTreeNode m_node;

    public AssignmentRules(UserAccessControl uac, ActivityGanttTreeNode node)
    {
        m_uac = uac;
        m_node = node;
    }

    public void setCurrentNode(ActivityGanttTreeNode node)
    {
        m_node = node;
    }

    /** Assignments of an activity row are editable; the resource request needs its privilege. */
    public boolean isFieldEditable(String fieldName, Object row)
    {
        // No node, a group node or a non-activity BO locks every field.
        if (m_node == null || m_node.isGroup() || !(m_node.getBO() instanceof Activity))
            return false;
        if (!AssignmentDef.FLD_SearchCriteria.equals(fieldName))
            return true;
        try {
            // A missing access control object or any failure during the check counts as no
            // privilege.
            return m_uac != null && m_uac.canAssignResourceRequest(((Activity) m_node.getBO()).getWbsId());
        } catch (Exception e) {
            return false;
        }
    }
}
