/*
 * Scans the import's resource assignment nodes to note, per activity object id, whether the
 * activity has a labor, nonlabor or material resource and whether any assignment drives its dates,
 * then strips the matching summary fields from activity nodes. recordResourceTypes fills four maps
 * that only ever hold Boolean.TRUE, so a key's presence is the flag. removeTrackedFields reads
 * those maps, keyed by the activity node's ObjectId, and removes the labor, nonlabor, material, or
 * duration and finish date fields. recordResourceTypes must run first; otherwise the maps are
 * empty and no field is removed. The maps are never cleared, so flags from every call add up on
 * the same instance.
 */
package com.pelsavia.integration.client.xml.xmlimporter.hierarchy;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityResourceTracker {

    /**
     * Labor fields required to track Labor Resources assignments on Activities
     */
    private static String[] laborFields = { "ActualLaborUnits",
            "ActualThisPeriodLaborUnits", "AtCompletionLaborUnits",
            "PlannedLaborUnits", "RemainingLaborUnits", "ActualLaborCost",
            "ActualThisPeriodLaborCost", "AtCompletionLaborCost",
            "PlannedLaborCost", "RemainingLaborCost" };

    /**
     * Non-Labor fields required to track Non-Labor Resources assignments on
     * Activities
     */
    private static String[] nonLaborFields = { "ActualNonLaborUnits",
            "ActualThisPeriodNonLaborUnits", "AtCompletionNonLaborUnits",
            "PlannedNonLaborUnits", "RemainingNonLaborUnits",
            "ActualNonLaborCost", "ActualThisPeriodNonLaborCost",
            "AtCompletionNonLaborCost", "PlannedNonLaborCost",
            "RemainingNonLaborCost" };

    /**
     * Material fields required to track Material Resources assignments on
     * Activities
     */
    private static String[] materialFields = { "ActualMaterialCost",
            "ActualThisPeriodMaterialCost", "AtCompletionMaterialCost",
            "PlannedMaterialCost", "RemainingMaterialCost" };

    /**
     * Duration fields required to track Driving activities on Activities
     */
    private static String[] durationFields = { "PlannedDuration",
            "RemainingDuration", "ActualDuration", "AtCompletionDuration",
            "DurationPercentComplete" };

    /**
     * Date information to track Driving Assignment on Activities
     */
    private static String[] finishDateFields = { "PlannedFinishDate",
            "RemainingEarlyFinishDate", "ActualFinishDate", "FinishDate" };

    private ImportContext context;
    /**
     * Each of these four maps is keyed by the activity's ObjectId string as read from assignment
     * nodes and holds only TRUE; a missing key means no such assignment was seen.
     */
    private Map<String, Boolean> laborActivities = new HashMap<String, Boolean>();
    private Map<String, Boolean> nonLaborActivities = new HashMap<String, Boolean>();
    private Map<String, Boolean> materialActivities = new HashMap<String, Boolean>();
    private Map<String, Boolean> drivingActivities = new HashMap<String, Boolean>();

    public ActivityResourceTracker(ImportContext context) {
        this.context = context;
    }

    public void recordResourceTypes() {
        List<Node> nodeList = context.getResourceAssignmentNodes();
        // Without an assignment list nothing is recorded, and removeTrackedFields later leaves
        // every activity unchanged.
        if (nodeList == null)
            return;

        // record the resource types assigned to each activity.....
        for (Node node : nodeList) {
            // The raw string is the key, so it must equal the activity node's ObjectId string for
            // removeTrackedFields to find it; HashMap accepts a null key, so assignments without
            // an activity id share one entry.
            String actOid = node
                    .getValue("ActivityObjectId");
            Boolean hasLabor = laborActivities.get(actOid);
            Boolean hasNonLabor = nonLaborActivities.get(actOid);
            Boolean hasMaterial = materialActivities.get(actOid);
            Boolean hasDrivingResource = drivingActivities.get(actOid);

            // all flags are already set. Nothing further to do.
            if (hasLabor != null && hasNonLabor != null && hasMaterial != null
                    && hasDrivingResource != null) {
                continue;
            }

            // Resolve Resource type
            ResourceType rsrcType = resolveResourceType(node);

            // Each assignment sets at most one type flag, so an activity with one labor and one
            // material assignment ends up in two maps after two iterations.
            if (rsrcType == ResourceType.LABOR) {
                if (hasLabor == null) {
                    laborActivities.put(actOid, Boolean.TRUE);
                }
            } else if (rsrcType == ResourceType.NONLABOR) {
                if (hasNonLabor == null) {
                    nonLaborActivities.put(actOid, Boolean.TRUE);
                }
            } else if (rsrcType == ResourceType.MATERIAL) {
                if (hasMaterial == null) {
                    materialActivities.put(actOid, Boolean.TRUE);
                }
            }
            // Driving is checked independently of the type, so one driving assignment of any type
            // marks the activity.
            if (hasDrivingResource == null) {
                boolean isDriving = isDrivingActivity(node);
                if (isDriving) {
                    drivingActivities.put(actOid, Boolean.TRUE);
                }
            }
        }
    }

    // 0 = No
    // 1 = Yes
    // null {I.e blank} = Yes as default
    private boolean isDrivingActivity(Node node) {
        // Anything other than exactly "0" counts as driving, so an empty string or "Y" also gives
        // true.
        String drivingFlag = node
                .getValue("DrivingActivityDatesFlag");
        // See comments above for this logic
        return (drivingFlag == null) || !"0".equals(drivingFlag);
    }

    /**
     * When the assignment has a ResourceObjectId, the type comes from the imported Resource node
     * found by that old id; only when no id is parsed is the assignment's own ResourceType read.
     * If the resource node is not found or no type text exists, the result is LABOR.
     */
    private ResourceType resolveResourceType(Node node) {
        ObjectId rsrcOid = ObjectId.fromString(node.getValue("ResourceObjectId"));
        String sRsrcType = null;
        if (rsrcOid != null) {
            Node rsrcNode = context.getDbLookup().getNodeByOldId("Resource", rsrcOid);
            if (rsrcNode != null) {
                sRsrcType = rsrcNode.getValue("ResourceType");
            }
        } else {
            sRsrcType = node.getValue("ResourceType");
        }
        if (sRsrcType != null) {
            return ResourceType.getResourceType(sRsrcType);
        }
        return ResourceType.LABOR;
    }

    /**
     * Expects an activity node, whose ObjectId is the value its assignments carry as
     * ActivityObjectId. The four groups are independent: an activity with labor and material
     * assignments loses both field sets, and one with no recorded assignment keeps every field.
     */
    public void removeTrackedFields(Node node) {
        String actOid = node.getValue("ObjectId");
        Boolean hasLabor = laborActivities.get(actOid);
        Boolean hasNonLabor = nonLaborActivities.get(actOid);
        Boolean hasMaterial = materialActivities.get(actOid);
        Boolean hasDrivingResource = drivingActivities.get(actOid);

        if (hasLabor != null) {
            // remove all labor specific fields
            for (String field : laborFields) {
                node.removeField(field);
            }
        }
        if (hasNonLabor != null) {
            // remove all non labor fields
            for (String field : nonLaborFields) {
                node.removeField(field);
            }
        }
        if (hasMaterial != null) {
            // remove all material specific fields
            for (String field : materialFields) {
                node.removeField(field);
            }
        }
        // One driving assignment strips both the duration and the finish date fields.
        if (hasDrivingResource != null) {
            // If its driving activity remove fields related to driving
            // activities
            for (String field : durationFields) {
                node.removeField(field);
            }
            for (String field : finishDateFields) {
                node.removeField(field);
            }
        }
    }
}
