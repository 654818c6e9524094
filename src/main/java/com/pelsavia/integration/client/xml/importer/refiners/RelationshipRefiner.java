/*
 * Adjusts the Type of an imported relationship so that it fits milestone activities at either end.
 * refineNode first lets the base refiner run. Unless the node is being skipped, it then resolves
 * both activity ids through the reference container and reads each activity's Type from that
 * activity's import node. When both ends are the same kind of milestone, one rewrite rule applies
 * directly. Otherwise the predecessor rule runs before the successor rule, so the successor rule
 * sees any type the predecessor rule wrote back as an integer string in the Type field.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.RelationshipType;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;

public class RelationshipRefiner
    extends DefaultRefiner
{
    private static final String SUCCESSOR_ACTIVITY_OBJECT_ID
                                    = "SuccessorActivityObjectId";

    private static final String PREDECESSOR_ACTIVITY_OBJECT_ID
                                    = "PredecessorActivityObjectId";

    private static final String TYPE = "Type";

    private static final String ACTIVITY = "Activity";

    /**
     * Refine the import of business objects of this type.
     */
    @Override
    public <T extends BusinessObject> void refineNode(ImportOption importOption,
                                                      InternalBOHelper<T>  helper,
                                                      ImportNode           node,
                                                      OptionContainer      ocontainer,
                                                      ReferenceContainer   rcontainer)
    {
        super.refineNode(importOption, helper, node, ocontainer, rcontainer);

        if (ImportOption.DO_NOT_IMPORT != importOption)
        {
            // The raw predecessor id from the relationship node is mapped through the Activity
            // entries of the reference container.
            ObjectId predObjectId = rcontainer.getObjectId(ACTIVITY, ObjectId.fromString(node.getValue(PREDECESSOR_ACTIVITY_OBJECT_ID)));

            ObjectId succObjectId = rcontainer.getObjectId(ACTIVITY, ObjectId.fromString(node.getValue(SUCCESSOR_ACTIVITY_OBJECT_ID)));

            // Both ends must resolve to a mapped id; if either is missing, the relationship's type
            // is left exactly as imported.
            if (predObjectId != null && succObjectId != null)
            {
                // The activity node is looked up by the raw id held in the relationship, not by
                // the mapped id, so the Type read is the imported activity's own code.
                ActivityType predecessorActivityType = getActivityType(rcontainer.getNode(ACTIVITY, ObjectId.fromString(node.getValue(PREDECESSOR_ACTIVITY_OBJECT_ID))));

                ActivityType successorActivityType = getActivityType(rcontainer.getNode(ACTIVITY, ObjectId.fromString(node.getValue(SUCCESSOR_ACTIVITY_OBJECT_ID))));

                // Milestones at either end of the relationship restrict which relationship
                // types are allowed, so adjust the type to one that fits them.
                
                if (ActivityType.MILESTONE.equals(predecessorActivityType) && ActivityType.MILESTONE.equals(successorActivityType))
                {
                    // A missing Type counts as finish-to-start, which this rule keeps; for
                    // example, finish-to-finish between two milestones is rewritten to
                    // start-to-start.
                    RelationshipType relationshipType = getRelationshipType(node, RelationshipType.FINISH_TO_START);

                    if (RelationshipType.FINISH_TO_FINISH.equals(relationshipType) || RelationshipType.START_TO_FINISH.equals(relationshipType))
                    {
                        node.setValue(TYPE, String.valueOf(RelationshipType.START_TO_START.intValue()));
                    }
                }
                else if (ActivityType.FINISH_MILESTONE.equals(predecessorActivityType)
                         && ActivityType.FINISH_MILESTONE.equals(successorActivityType))
                {
                    // Finish-milestone counterpart of the rule above: start-to-finish or
                    // start-to-start becomes finish-to-finish, while finish-to-start and
                    // finish-to-finish are kept.
                    RelationshipType relationshipType = getRelationshipType(node, RelationshipType.FINISH_TO_START);

                    if (RelationshipType.START_TO_FINISH.equals(relationshipType) || RelationshipType.START_TO_START.equals(relationshipType))
                    {
                        node.setValue(TYPE, String.valueOf(RelationshipType.FINISH_TO_FINISH.intValue()));
                    }
                }
                else
                {
                    // Order matters: with a finish-milestone predecessor, a milestone successor
                    // and start-to-start, the predecessor rule writes finish-to-start. The
                    // successor rule then reads that value and keeps it, since for a milestone it
                    // only rewrites start-to-finish and finish-to-finish.
                    verifyRelationshipTypeBasedOnPredecessorActivity(node, predecessorActivityType);
                    verifyRelationshipTypeBasedOnSuccessorActivity(node, successorActivityType);
                }
            }
        }
    }

    
    /**
     * Start-to-start into a finish milestone becomes start-to-finish. Into a milestone,
     * start-to-finish becomes start-to-start and finish-to-finish becomes finish-to-start. The
     * type is read once on entry, and only one of the two checks can match because the successor
     * has a single activity type.
     */
    private void verifyRelationshipTypeBasedOnSuccessorActivity(ImportNode node, ActivityType successorActivityType)
    {
        RelationshipType relationshipType = getRelationshipType(node, RelationshipType.FINISH_TO_START);

        if (ActivityType.FINISH_MILESTONE.equals(successorActivityType)
            && RelationshipType.START_TO_START.equals(relationshipType))
        {
            node.setValue(TYPE, String.valueOf(RelationshipType.START_TO_FINISH.intValue()));
        }

        if (ActivityType.MILESTONE.equals(successorActivityType))
        {
            if (RelationshipType.START_TO_FINISH.equals(relationshipType))
            {
                node.setValue(TYPE, String.valueOf(RelationshipType.START_TO_START.intValue()));
            }
            else if (RelationshipType.FINISH_TO_FINISH.equals(relationshipType))
            {
                node.setValue(TYPE, String.valueOf(RelationshipType.FINISH_TO_START.intValue()));
            }
        }
    }

    /**
     * Parses the node's Type field as an integer code and maps it to a RelationshipType; a null or
     * empty field yields the supplied default. A non-numeric value lets the NumberFormatException
     * from Integer.parseInt propagate.
     */
    private RelationshipType getRelationshipType(ImportNode relationship, RelationshipType defaultRelationshipType)
    {
        String relType = relationship.getValue(TYPE);
        RelationshipType relationshipType = defaultRelationshipType;
        if ((null != relType) && (relType.length() > 0))
        {
            relationshipType = RelationshipType.getRelationshipType(Integer.parseInt(relType));
        }
        return relationshipType;
    }

    /**
     * A milestone predecessor turns finish-to-finish into start-to-finish. A finish-milestone
     * predecessor turns start-to-finish into finish-to-finish and start-to-start into
     * finish-to-start.
     */
    private void verifyRelationshipTypeBasedOnPredecessorActivity(ImportNode node, ActivityType predecessorActivityType)
    {
        RelationshipType relationshipType = getRelationshipType(node, RelationshipType.FINISH_TO_START);

        if (ActivityType.MILESTONE.equals(predecessorActivityType)
            && RelationshipType.FINISH_TO_FINISH.equals(relationshipType))
        {
            node.setValue(TYPE, String.valueOf(RelationshipType.START_TO_FINISH.intValue()));
        }
        if (ActivityType.FINISH_MILESTONE.equals(predecessorActivityType))
        {
            if (RelationshipType.START_TO_FINISH.equals(relationshipType))
            {
                node.setValue(TYPE, String.valueOf(RelationshipType.FINISH_TO_FINISH.intValue()));
            }
            else if (RelationshipType.START_TO_START.equals(relationshipType))
            {
                node.setValue(TYPE, String.valueOf(RelationshipType.FINISH_TO_START.intValue()));
            }
        }
    }

    /**
     * Reads an activity node's Type code; a null or empty field is treated as TASK_DEPENDENT, so
     * such an activity triggers no milestone rule.
     */
    private ActivityType getActivityType(ImportNode activity)
    {
        String actType = activity.getValue(TYPE);

        ActivityType activityType = ActivityType.TASK_DEPENDENT;

        if ((null != actType) && (actType.length() > 0))
        {
            activityType = ActivityType.getActivityType(Integer.parseInt(actType));
        }

        return activityType;
    }
}
