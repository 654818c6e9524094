package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.IlvHierarchyNode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A helper class to do various processing with a selection of activities.
 * 
 */
public class SelectionHelper {

    /**
     * Checks if the user can edit all the activities in the array.
     *
     * @param nodes
     * @param checkRelationship
     * @param context
     * @return true if all selected activities are editable
     */
    public static boolean canEditAllActivities(IlvHierarchyNode[] nodes,
            boolean checkRelationship, GanttContext context) {

        // Any PhoenixException, or a missing data store, gives false, so the action is refused.
        try {
            RemoteDataStore dataStore = context.getRemoteDataStore();
            if (dataStore != null) {
                UserAccessControl uac = (UserAccessControl) dataStore
                        .getProperty("user_privileges");
                String oldWbsId = null;
                for (IlvHierarchyNode node : nodes) {
                    String wbsId = null;
                    ActivityGanttTreeNode actNode = (ActivityGanttTreeNode) node;
                    if (!actNode.isGroup()) {
                        wbsId = ((Activity) actNode.getBO()).getWbsId();
                    } else {
                        // A WBS group is checked by its own WBS for activity editing, but by the
                        // project root WBS for relationship editing.
                        if (!checkRelationship && actNode.isProjwbsNode()) {
                            wbsId = actNode.getProjwbs().getWbsId();

                        } else if (actNode.isProjwbsNode()) {
                            wbsId = uac.getRootWbsId(actNode.getBO()
                                    .getFieldValue(ActivityDef.FLD_ProjectId));
                        }
                    }
                    // When checking relationships, groups are skipped entirely and also leave
                    // oldWbsId unchanged.
                    if (!checkRelationship || !actNode.isGroup()) {
                        // No checking for groups if editing a relationship

                        if (wbsId != null && !wbsId.equals(oldWbsId)) {
                            if (checkRelationship) {
                                if (!uac.canEditAddActivityRelationship(wbsId)) {
                                    return false;
                                }
                            } else if (!uac.canEditAddActivity(wbsId)) {
                                return false;
                            }
                        }
                        oldWbsId = wbsId;

                    }

                }
                // An empty array gives true.
                return true;

            }
        } catch (PhoenixException pe) {
            pe.printStackTrace();
        }

        return false;
    }

    /**
     * Checks if the user can view all costs for the selected activities.
     *
     * @param nodes
     * @param context
     * @return true if the user can view costs for ALL selected activities
     */
    public static boolean canViewCostsAllActivities(IlvHierarchyNode[] nodes,
            GanttContext context) {

        try {
            RemoteDataStore dataStore = context.getRemoteDataStore();
            // As in canEditAllActivities, a missing data store gives false.
            if (dataStore == null) {
                return false;
            }
            UserAccessControl uac = (UserAccessControl) dataStore
                    .getProperty("user_privileges");
            String oldWbsId = null;
            for (IlvHierarchyNode node : nodes) {
                ActivityGanttTreeNode actNode = (ActivityGanttTreeNode) node;
                String wbsId;
                if (!actNode.isGroup()) {
                    wbsId = ((Activity) actNode.getBO()).getWbsId();
                } else {
                    // A group that is not a project WBS node has no WBS and is not checked.
                    wbsId = actNode.isProjwbsNode() ? actNode.getProjwbs().getWbsId() : null;
                }

                // A WBS that is the same as the previous node's is not checked again.
                if (wbsId != null && !wbsId.equals(oldWbsId) && !uac.canViewFinancial(wbsId)) {
                    return false;
                }
                oldWbsId = wbsId;
            }
            return true;
        } catch (PhoenixException pe) {
            pe.printStackTrace();
        }

        return false;
    }

    /**
     * Checks if there is the selection includes the an ancestor and a
     * descendant.
     *
     * @param sleNodes
     * @return boolean
     */
    public static boolean hasHierarchicalSelection(IlvHierarchyNode[] sleNodes) {

        //A set to store the current selected nodes
        Set<IlvHierarchyNode> selSet = new HashSet<IlvHierarchyNode>(
                Arrays.asList(sleNodes));

        ActivityGanttTreeNode actNode;
        for (IlvHierarchyNode node : sleNodes) {
            actNode = (ActivityGanttTreeNode) node;
            // Only WBS nodes look upward; an activity node under a selected ancestor is not
            // counted.
            if (actNode.isProjwbsNode()) {
                actNode = (ActivityGanttTreeNode) actNode.getParent();
                while (actNode != null) {
                    // Walks every ancestor up to the root, so an ancestor at any depth counts, not
                    // only the direct parent.
                    if (selSet.contains(actNode)) {
                        //There is a parent in the set.
                        return true;
                    }

                    actNode = (ActivityGanttTreeNode) actNode.getParent();
                }
            }
        }
        return false;

    }

}
