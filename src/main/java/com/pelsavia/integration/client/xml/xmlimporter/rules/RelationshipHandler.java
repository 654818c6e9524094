package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.RelationshipType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;

/**
 * Override the method used to determine what key to use for filtering the download of the database nodes for this object.
 * Additionally adjust relationship types for milestone activities.
 *
 */
public class RelationshipHandler extends BusinessObjectImporter
{
    public RelationshipHandler(ImportContext ic) throws XMLImporterException
    {
        // Predecessor, successor and Type together identify a relationship, so the same pair with
        // a different Type is a separate relationship.
        super(ic);
        // define rule to filter relationships using compound matching rule: SuccessorActivityObjectId, PredecessorActivityObjectId and Type
        configureMatcher("<MatchRule><And><Field>SuccessorActivityObjectId</Field>" +
        		"<Field>PredecessorActivityObjectId</Field><Field>Type</Field></And></MatchRule>");
    }

    /**
     * Generate the filter for the <tt>getDatabaseNodes</tt> query. The filter key will be the SuccessorProjectObjectId = value
     * and the PredecessorProjectObjectId = value combination. The successor and predecessor activity references are resolved
     * first.
     *
     * @param fileNode the waiting-to-be-processed file node
     * @return the filter clause for the <tt>getDatabaseNodes</tt> query
     * @throws XMLImporterException if there are problems getting the filterKey
     */
    @Override
    public String buildFilterKey(Node fileNode) throws XMLImporterException
    {
        // Both activity references are resolved before the filter is returned; the filter itself
        // does not use their values.
        getParentObjectId(fileNode, "Activity",
                          "SuccessorActivityObjectId");
        getParentObjectId(fileNode, "Activity",
                          "PredecessorActivityObjectId");
        return buildProjectClause();
    }

    /**
     * Generate the project-specific filter for the <tt>getDatabaseNodes</tt> query. The filter key will be the PredecessorProjectObjectId =
     * value and the SuccessorProjectObjectId = value.
     *
     * @return the filter clause for the <code>getDatabaseNodes</code> query
     */
    @Override
    protected String buildProjectClause()
    {
        // Relationships can cross projects, so rows are loaded when either end belongs to the
        // current project. Example: project 5 gives "PredecessorProjectObjectId = 5 or
        // SuccessorProjectObjectId = 5".
        return "PredecessorProjectObjectId = " + context.getProjectDbId() +
               " or SuccessorProjectObjectId = " + context.getProjectDbId();
    }

    /**
     * Adjust the relationship type to the successor's activity type. For a finish milestone, start-to-start becomes
     * start-to-finish. For a start milestone, start-to-finish becomes start-to-start and finish-to-finish becomes
     * finish-to-start.
     *
     * @param fileNode - the relationship itself
     * @param successorActType - the type of successor
     */
    private void adjustSuccessorType(Node fileNode, ActivityType successorActType) 
    {
        // A missing or empty Type is treated as finish-to-start.
        RelationshipType theType = getRelationshipType(fileNode, RelationshipType.FINISH_TO_START);
        if (ActivityType.FINISH_MILESTONE.equals(successorActType) && RelationshipType.START_TO_START.equals(theType))
        {
            // This check is independent of the milestone block below, which can apply only when
            // the successor type is MILESTONE.
            fileNode.setValue("Type", RelationshipType.START_TO_FINISH.getDescription());
        }

        // Rewrites only START_TO_FINISH and FINISH_TO_FINISH; other types pass through unchanged.
        if (ActivityType.MILESTONE.equals(successorActType))
        {
            // from a successor's perspective, there are only 2 relationships allowed
            // (1) finish-to-start
            // (2) start-to-start
            if (RelationshipType.START_TO_FINISH.equals(theType))
            {
                fileNode.setValue("Type", RelationshipType.START_TO_START.getDescription());
            }
            else if (RelationshipType.FINISH_TO_FINISH.equals(theType))
            {
                fileNode.setValue("Type", RelationshipType.FINISH_TO_START.getDescription());
            }
        }
    }

    /**
     * Returns dfltType when Type is null or empty; any other string is passed to RelationshipType
     * for lookup.
     */
    private RelationshipType getRelationshipType(Node fileNode, RelationshipType dfltType)
    {
        String sType = fileNode.getValue("Type");
        if (sType != null && sType.length() > 0)
        {
            return RelationshipType.getRelationshipType(sType);
        }

        return dfltType;
    }

    /**
     * Adjust the relationship type to the predecessor's activity type. For a start milestone, finish-to-finish becomes
     * start-to-finish. For a finish milestone, start-to-finish becomes finish-to-finish and start-to-start becomes
     * finish-to-start.
     *
     * @param fileNode - the relationship itself
     * @param predecessorActType - the type of predecessor
     */
    private void adjustPredecessorType(Node fileNode, ActivityType predecessorActType) 
    {
        // A missing Type defaults to finish-to-start, which neither rule below rewrites.
        RelationshipType theType = getRelationshipType(fileNode, RelationshipType.FINISH_TO_START);
        if (ActivityType.MILESTONE.equals(predecessorActType) && RelationshipType.FINISH_TO_FINISH.equals(theType))
        {
            fileNode.setValue("Type", RelationshipType.START_TO_FINISH.getDescription());
        }

        // Rewrites only START_TO_FINISH and START_TO_START; other types pass through unchanged.
        if (ActivityType.FINISH_MILESTONE.equals(predecessorActType))
        {
            // from a predecessor's perspective, there are only 2 relationships allowed
            // (1) finish-to-finish
            // (2) finish-to-start
            if (RelationshipType.START_TO_FINISH.equals(theType))
            {
                fileNode.setValue("Type", RelationshipType.FINISH_TO_FINISH.getDescription());
            }
            else if (RelationshipType.START_TO_START.equals(theType))
            {
                fileNode.setValue("Type", RelationshipType.FINISH_TO_START.getDescription());
            }
        }
    }

    /**
     * Remove unresolved references from the file node. Also apply additional business rules around ensuring that
     * relationships adhere to Prime's opinion of "valid" relationships. Milestone rules are applied based partially on
     * predecessor activity type and if necessary the successor activity type and relationship type.
     *
     * @param importOption the current ImportOption for relationships
     * @param fileNode the current relationship file node
     * @throws XMLImporterException if there are problems removing the unresolved references
     * @throws XMLProcessingException if there are problems getting the ObjectId
     */
    @Override
    public void removeUnresolvedReferences(ImportOption importOption, Node fileNode)
                                    throws XMLImporterException, XMLProcessingException
    {
        // remove unresolved references from the file node
        super.removeUnresolvedReferences(importOption, fileNode);

        // Milestone rules are skipped when the relationship will not be imported.
        if (ImportOption.DO_NOT_IMPORT != importOption)
        {
            // additionally apply additional business rules around ensuring that
            // relationships adhere to Prime's opinion of "valid" relationships
            // milestone rules are applied based partially upon predecessor activity type
            // and if necessary the successor activity type and relationship type
            ReferenceContainer2 refContainer = context.getDbLookup();

            // A null result means the predecessor activity did not resolve, and the relationship
            // is then left unchanged.
            ObjectId dbPredActivityId = refContainer.getNewId("Activity", ObjectId.fromString(fileNode.getValue("PredecessorActivityObjectId")));

            ObjectId dbSuccActivityId = refContainer.getNewId("Activity", ObjectId.fromString(fileNode.getValue("SuccessorActivityObjectId")));

            // if Predecessor/successor activity were filtered then we're done processing this one
            if (null != dbPredActivityId && null != dbSuccActivityId)
            {
    
                // The activity nodes are looked up by the file ObjectIds, the same keys used for
                // the database id lookups above.
                ActivityType predActivityType = readActivityType(refContainer.getNodeByOldId("Activity", ObjectId.fromString(fileNode.getValue("PredecessorActivityObjectId"))));
    
                ActivityType succActivityType = readActivityType(refContainer.getNodeByOldId("Activity", ObjectId.fromString(fileNode.getValue("SuccessorActivityObjectId"))));
    
                // Both ends being start milestones is handled first, so the single-ended
                // adjustments in the final branch never see this case.
                if (ActivityType.MILESTONE.equals(predActivityType) && ActivityType.MILESTONE.equals(succActivityType))
                {
                    // between start milestones, finish-to-finish and start-to-finish become start-to-start
                    RelationshipType theType = getRelationshipType(fileNode, RelationshipType.FINISH_TO_START);
    
                    if (RelationshipType.FINISH_TO_FINISH.equals(theType) ||
                        RelationshipType.START_TO_FINISH.equals(theType))
                    {
                        // Example: FINISH_TO_FINISH between two start milestones is stored as
                        // START_TO_START.
                        fileNode.setValue("Type", RelationshipType.START_TO_START.getDescription());
                    }
                }
                else
                    if (ActivityType.FINISH_MILESTONE.equals(predActivityType) &&
                        ActivityType.FINISH_MILESTONE.equals(succActivityType))
                    {
                        // between finish milestones, start-to-finish and start-to-start become finish-to-finish
                        RelationshipType theType = getRelationshipType(fileNode, RelationshipType.FINISH_TO_START);
    
                        if (RelationshipType.START_TO_FINISH.equals(theType) ||
                            RelationshipType.START_TO_START.equals(theType))
                        {
                            // Example: START_TO_START between two finish milestones is stored as
                            // FINISH_TO_FINISH.
                            fileNode.setValue("Type", RelationshipType.FINISH_TO_FINISH.getDescription());
                        }
                    }
                    else
                    {
                        // The predecessor adjustment runs before the successor adjustment, and
                        // each reads the Type freshly from the node, so the successor rule sees
                        // any change the predecessor rule made.
                        adjustPredecessorType(fileNode, predActivityType);
                        adjustSuccessorType(fileNode, succActivityType);
                    }
            }
        }
    }

}
