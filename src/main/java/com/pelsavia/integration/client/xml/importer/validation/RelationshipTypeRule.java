/*
 * After the base handler has applied the option, rewrites the numeric Type of a relationship node
 * whose activities are milestones. Both activity ids must resolve in the tracker. The activity
 * types are then read from the tracked activity nodes, and the rules apply in order: first the
 * case where both ends are the same milestone kind, otherwise the predecessor end, then the
 * successor end. Each rule reads the Type as rewritten by the ones before it.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.RelationshipType;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;

/**
 * Adjusts the Type of imported Relationships that connect Milestone activities.
 */
public class RelationshipTypeRule extends BaseImportHandler
{
    /**
     * The same key holds the relationship type on a relationship node and the activity type on an
     * activity node.
     */
    private static final String TYPE_KEY = "Type";

    /**
     * Both activities must resolve for anything to change; a missing Type is read as FINISH_TO_START.
     */
    @Override
    public <T extends BusinessObject> void applyImportOption(ImportOption importOption, InternalBOHelper<T> helper,
        ImportNode node, ImportOptionStore ocontainer, ImportNodeTracker rcontainer)
    {
        super.applyImportOption(importOption, helper, node, ocontainer, rcontainer);
        // For DO_NOT_IMPORT the method returns after the base call, so skipped relationships keep
        // their Type untouched.
        if (ImportOption.DO_NOT_IMPORT == importOption)
            return;
        ObjectId predId = ObjectId.fromString(node.getValue("PredecessorActivityObjectId"));
        ObjectId succId = ObjectId.fromString(node.getValue("SuccessorActivityObjectId"));
        // If the tracker returns no new id for either activity, the Type stays exactly as it came
        // in the file.
        if (rcontainer.getNewId("Activity", predId) == null || rcontainer.getNewId("Activity", succId) == null)
            return;
        // The imported activity nodes are read by the incoming ids.
        ActivityType predType = readActivityType(rcontainer.getNode("Activity", predId));
        ActivityType succType = readActivityType(rcontainer.getNode("Activity", succId));
        // No rule below matches FINISH_TO_START, so a missing Type that reads as FINISH_TO_START
        // is never written back to the node.
        RelationshipType type = readRelationshipType(node);
        // With both ends MILESTONE, FINISH_TO_FINISH and START_TO_FINISH become START_TO_START.
        if (ActivityType.MILESTONE.equals(predType) && ActivityType.MILESTONE.equals(succType))
        {
            if (RelationshipType.FINISH_TO_FINISH.equals(type) || RelationshipType.START_TO_FINISH.equals(type))
                setType(node, RelationshipType.START_TO_START);
        }
        else if (ActivityType.FINISH_MILESTONE.equals(predType) && ActivityType.FINISH_MILESTONE.equals(succType))
        {
            // With both ends FINISH_MILESTONE, START_TO_FINISH and START_TO_START become
            // FINISH_TO_FINISH.
            if (RelationshipType.START_TO_FINISH.equals(type) || RelationshipType.START_TO_START.equals(type))
                setType(node, RelationshipType.FINISH_TO_FINISH);
        }
        else
        {
            // The successor step reads the Type the predecessor step may have written.
            if (ActivityType.MILESTONE.equals(predType) && RelationshipType.FINISH_TO_FINISH.equals(type))
                setType(node, RelationshipType.START_TO_FINISH);
            // MILESTONE and FINISH_MILESTONE exclude each other, so at most one predecessor rule
            // fires.
            if (ActivityType.FINISH_MILESTONE.equals(predType))
            {
                if (RelationshipType.START_TO_FINISH.equals(type))
                    setType(node, RelationshipType.FINISH_TO_FINISH);
                else if (RelationshipType.START_TO_START.equals(type))
                    setType(node, RelationshipType.FINISH_TO_START);
            }
            // Example: predecessor FINISH_MILESTONE, successor MILESTONE, Type START_TO_START. The
            // predecessor rule writes FINISH_TO_START. The reread sees that value, and neither
            // successor rule matches it, so FINISH_TO_START stays.
            type = readRelationshipType(node);
            if (ActivityType.FINISH_MILESTONE.equals(succType) && RelationshipType.START_TO_START.equals(type))
                setType(node, RelationshipType.START_TO_FINISH);
            // Example: predecessor TASK_DEPENDENT, successor MILESTONE, Type START_TO_FINISH. Only
            // this rule fires, and it writes START_TO_START.
            if (ActivityType.MILESTONE.equals(succType))
            {
                if (RelationshipType.START_TO_FINISH.equals(type))
                    setType(node, RelationshipType.START_TO_START);
                else if (RelationshipType.FINISH_TO_FINISH.equals(type))
                    setType(node, RelationshipType.FINISH_TO_START);
            }
        }
    }

    private static void setType(ImportNode node, RelationshipType type)
    {
        // The Type is stored as the enum's int code in decimal text, the same form
        // readRelationshipType parses back.
        node.setValue(TYPE_KEY, String.valueOf(type.intValue()));
    }

    private static RelationshipType readRelationshipType(ImportNode node)
    {
        String contents = node.getValue(TYPE_KEY);
        // Integer.parseInt throws NumberFormatException on non-numeric text, and that exception
        // propagates out of applyImportOption.
        if (contents != null && contents.length() > 0)
            return RelationshipType.getRelationshipType(Integer.parseInt(contents));
        return RelationshipType.FINISH_TO_START;
    }

    /** An activity without a Type counts as TASK_DEPENDENT. */
    private static ActivityType readActivityType(ImportNode node)
    {
        String contents = node.getValue(TYPE_KEY);
        // As with relationships, non-numeric text here throws NumberFormatException from
        // Integer.parseInt.
        if (contents != null && contents.length() > 0)
            return ActivityType.getActivityType(Integer.parseInt(contents));
        return ActivityType.TASK_DEPENDENT;
    }
}
