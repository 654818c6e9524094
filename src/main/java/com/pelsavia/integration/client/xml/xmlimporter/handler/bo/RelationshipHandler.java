/*
 * Imports relationships between activities, matching on successor, predecessor and type among
 * relationships whose predecessor or successor lies in the current project. Before matching, a
 * node is checked if it will be imported and both of its activities have mapped database ids. For
 * such a node, the Type field is rewritten according to whether each activity is a MILESTONE or a
 * FINISH_MILESTONE, as read from the file's Activity nodes. preMatchRefineNode first applies the
 * rules for two milestones of the same kind and otherwise calls the predecessor and successor
 * helpers in turn. All of these read the current Type through getRelationshipType.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.RelationshipType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * Performs import logic for 'Relationship' section in XML file.
 * 
 * 
 */
public class RelationshipHandler extends DefaultProcessor {
    
    private static final String SUCCESSOR_ACTIVITY_OBJECT_ID = "SuccessorActivityObjectId";
    private static final String PREDECESSOR_ACTIVITY_OBJECT_ID = "PredecessorActivityObjectId";
    private static final String TYPE = "Type";
    /**
     * Used both as the parent kind for verifyParentNotNull and as the object kind for id and node
     * lookups in the reference container.
     */
    private static final String ACTIVITY = "Activity";
    
    /**
     * Constructs a new RelationshipHandler
     * 
     * @param context
     *            import context
     * @throws XMLImporterException
     */
    public RelationshipHandler(ImportContext context)
            throws XMLImporterException
    {
        super(context);

        // *****************************************************
        // Creating the Matcher
        // Set of fields to use in the matching logic
        // *****************************************************
        createMatcher("<MatchRule><And>" +
        		"<Field>SuccessorActivityObjectId</Field>" +
                "<Field>PredecessorActivityObjectId</Field>" +
        		"<Field>Type</Field>" +
        		"</And></MatchRule>");
    }

    @Override
    public String getFilterKey(Node node) throws XMLImporterException
    {
        // *****************************************************
        // A relationship may reference an Activity in a different
        // Project, thus the filter on the PredecessorProjectObjectId OR
        // SuccessorProjectObjectId
        // *****************************************************
    	
    	verifyParentNotNull(node, ACTIVITY, SUCCESSOR_ACTIVITY_OBJECT_ID);
        // Both activity references are checked before the filter is returned, the successor first.
        verifyParentNotNull(node, ACTIVITY, PREDECESSOR_ACTIVITY_OBJECT_ID);
        
        return getFilterKey();
    }
    
    @Override
    protected String getFilterKey()
    {
        // With project id 42 this yields "PredecessorProjectObjectId = 42 or
        // SuccessorProjectObjectId = 42", so relationships that cross into another project at
        // either end are still candidates.
        return  "PredecessorProjectObjectId = "
                          + m_context.getProjectDbId()
                          + " or SuccessorProjectObjectId = "
                          + m_context.getProjectDbId();
    }

    private void verifyRelationshipTypeBasedOnSuccessorActivity(Node node, ActivityType successorActivityType) {
    	// A missing or empty Type counts as FINISH_TO_START for these rules; the value is read
    	// once, and the two blocks below need mutually exclusive activity types, so one rewrite
    	// cannot feed the other.
    	RelationshipType relationshipType = getRelationshipType(node, RelationshipType.FINISH_TO_START);
    	 	
	    // A finish milestone successor turns START_TO_START into START_TO_FINISH.
	    if (ActivityType.FINISH_MILESTONE.equals(successorActivityType) && RelationshipType.START_TO_START.equals(relationshipType)) {
	    	node.setValue(TYPE, RelationshipType.START_TO_FINISH.getDescription());
	    }
	    
	    // A start milestone successor turns START_TO_FINISH into START_TO_START and
	    // FINISH_TO_FINISH into FINISH_TO_START; other types are kept.
	    if (ActivityType.MILESTONE.equals(successorActivityType)) {
	        if (RelationshipType.START_TO_FINISH.equals(relationshipType)) {
	            node.setValue(TYPE, RelationshipType.START_TO_START.getDescription());
	        } else if (RelationshipType.FINISH_TO_FINISH.equals(relationshipType)) {
	        	node.setValue(TYPE, RelationshipType.FINISH_TO_START.getDescription());
	        }
	    }

    }
    
	/**
	 * Only a non-empty Type is converted through RelationshipType; null or empty text yields the
	 * caller's default.
	 */
	private RelationshipType getRelationshipType(Node relationship, RelationshipType defaultRelationshipType) {
		String relType = relationship.getValue(TYPE);
		if (relType != null && relType.length() > 0) {
            return RelationshipType.getRelationshipType(relType);
		}else {
			return defaultRelationshipType;
		}
	}
    
    private void verifyRelationshipTypeBasedOnPredecessorActivity(Node node, ActivityType predecessorActivityType) {
    	RelationshipType relationshipType = getRelationshipType(node, RelationshipType.FINISH_TO_START);

    	// A start milestone predecessor turns FINISH_TO_FINISH into START_TO_FINISH.
    	if (ActivityType.MILESTONE.equals(predecessorActivityType) && RelationshipType.FINISH_TO_FINISH.equals(relationshipType)) {
    		node.setValue(TYPE, RelationshipType.START_TO_FINISH.getDescription());
    	}

    	// A finish milestone predecessor turns START_TO_FINISH into FINISH_TO_FINISH and
    	// START_TO_START into FINISH_TO_START.
    	if (ActivityType.FINISH_MILESTONE.equals(predecessorActivityType)) {
    		if (RelationshipType.START_TO_FINISH.equals(relationshipType)) {
    			node.setValue(TYPE, RelationshipType.FINISH_TO_FINISH.getDescription());
    		} else if (RelationshipType.START_TO_START.equals(relationshipType)) {
    			node.setValue(TYPE, RelationshipType.FINISH_TO_START.getDescription());
    		}
    	}
    }
    @Override
    public void preMatchRefineNode(ImportOption importOption, Node node) throws XMLImporterException, XMLProcessingException
    {
    	super.preMatchRefineNode(importOption, node);
    	
    	// Nodes marked DO_NOT_IMPORT keep their Type unchanged.
    	if (ImportOption.DO_NOT_IMPORT != importOption) {
            ReferenceContainer2 rcontainer = m_context.getDbLookup();
            ObjectId predObjectId = rcontainer.getNewId(ACTIVITY, ObjectId.fromString(node
                    .getValue(PREDECESSOR_ACTIVITY_OBJECT_ID)));
            
            ObjectId succObjectId = rcontainer.getNewId(ACTIVITY, ObjectId.fromString(node
                    .getValue(SUCCESSOR_ACTIVITY_OBJECT_ID)));
            
            // Type is adjusted only when both activities map to database ids; if either is
            // unmapped the node is left as read.
            if (predObjectId != null && succObjectId != null) {
                // Activity types come from the file's Activity nodes, found by their file ids, not
                // from the database records.
                ActivityType predecessorActivityType = getActivityType(rcontainer.getNodeByOldId(ACTIVITY, ObjectId
                        .fromString(node.getValue(PREDECESSOR_ACTIVITY_OBJECT_ID))));
                ActivityType successorActivityType = getActivityType(rcontainer.getNodeByOldId(ACTIVITY, ObjectId
                        .fromString(node.getValue(SUCCESSOR_ACTIVITY_OBJECT_ID))));
                
                // Between two start milestones, FINISH_TO_FINISH and START_TO_FINISH both become
                // START_TO_START.
                if (ActivityType.MILESTONE.equals(predecessorActivityType) && ActivityType.MILESTONE.equals(successorActivityType)) {
                	RelationshipType relationshipType = getRelationshipType(node, RelationshipType.FINISH_TO_START);
                    if (RelationshipType.FINISH_TO_FINISH.equals(relationshipType) || RelationshipType.START_TO_FINISH.equals(relationshipType)) {
                    	node.setValue(TYPE, RelationshipType.START_TO_START.getDescription());
                    
                    }
                } else if (ActivityType.FINISH_MILESTONE.equals(predecessorActivityType) && ActivityType.FINISH_MILESTONE.equals(successorActivityType)) {
                	// Between two finish milestones, START_TO_FINISH and START_TO_START both
                	// become FINISH_TO_FINISH.
                	RelationshipType relationshipType = getRelationshipType(node, RelationshipType.FINISH_TO_START);
                    if (RelationshipType.START_TO_FINISH.equals(relationshipType) || RelationshipType.START_TO_START.equals(relationshipType)) {
                    	node.setValue(TYPE, RelationshipType.FINISH_TO_FINISH.getDescription());
                    
                    }
                }
                else {
                    // Order matters because the successor step rereads Type: with a finish
                    // milestone predecessor, a start milestone successor and START_TO_FINISH, the
                    // first step gives FINISH_TO_FINISH and the second then gives FINISH_TO_START.
                    verifyRelationshipTypeBasedOnPredecessorActivity(node, predecessorActivityType);
                    verifyRelationshipTypeBasedOnSuccessorActivity(node, successorActivityType);
                }
            }
    	}
    }
    
}
