package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.RelationshipType;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.nodecache.ImportOptionCache;

/**
 * A rule that adjusts the RelationshipType of imported Relationships that are
 * connected to Milestone activities.
 */
public class RelationshipTypeRule extends BaseImportRule
{
	private static final String SUCCESSOR_ACTIVITY_KEY = "SuccessorActivityObjectId";

	private static final String PREDECESSOR_ACTIVITY_KEY = "PredecessorActivityObjectId";

	private static final String TYPE_KEY = "Type";

	private static final String ACTIVITY_TYPE_NAME = "Activity";

	/**
	 * Adjusts the Type of a relationship to fit milestone endpoints. Both activities must resolve
	 * for anything to change; a missing Type is read as FINISH_TO_START.
	 */
	@Override
	public void prepareNode(ImportOption option,
			InternalBOHelper helper, ImportNode node, ImportOptionCache nodeCache,
			ImportNodeRegistry nodeRegistry)
	{
		// Invoke super to include any other rules.
		super.prepareNode(option, helper, node, nodeCache,
				nodeRegistry);

		if (ImportOption.DO_NOT_IMPORT != option)
		{
			// Adjust type for any Relationships connected to Milestones.
			ObjectId predecessorActivityId = nodeRegistry.resolveId(
					ACTIVITY_TYPE_NAME, ObjectId.fromString(node
							.getValue(PREDECESSOR_ACTIVITY_KEY)));
			ObjectId successorActivityId = nodeRegistry.resolveId(
					ACTIVITY_TYPE_NAME, ObjectId.fromString(node
							.getValue(SUCCESSOR_ACTIVITY_KEY)));

			if (predecessorActivityId != null && successorActivityId != null)
			{
				// findNode uses the raw incoming ids, not the resolved ones, so the activity nodes
				// read here are the imported ones.
				ImportNode predecessorActivity = nodeRegistry.findNode(
						ACTIVITY_TYPE_NAME, ObjectId.fromString(node
								.getValue(PREDECESSOR_ACTIVITY_KEY)));
				ImportNode successorActivity = nodeRegistry.findNode(
						ACTIVITY_TYPE_NAME, ObjectId.fromString(node
								.getValue(SUCCESSOR_ACTIVITY_KEY)));

				ActivityType predecessorType = readActivityType(predecessorActivity);
				ActivityType successorType = readActivityType(successorActivity);

				if (ActivityType.MILESTONE.equals(predecessorType)
						&& ActivityType.MILESTONE.equals(successorType))
				{
					// Both are Milestones: use start-to-start.
					RelationshipType defaultValue = readRelationshipType(node,
							RelationshipType.FINISH_TO_START);
					// Two start milestones: FINISH_TO_FINISH and START_TO_FINISH become
					// START_TO_START, while the other types stay.
					if (RelationshipType.FINISH_TO_FINISH.equals(defaultValue)
							|| RelationshipType.START_TO_FINISH
									.equals(defaultValue))
					{
						node.setValue(TYPE_KEY, String
								.valueOf(RelationshipType.START_TO_START
										.intValue()));
					}
				}
				else if (ActivityType.FINISH_MILESTONE.equals(predecessorType)
						&& ActivityType.FINISH_MILESTONE.equals(successorType))
				{
					RelationshipType defaultValue = readRelationshipType(node,
							RelationshipType.FINISH_TO_START);

					// Two finish milestones: START_TO_FINISH and START_TO_START become
					// FINISH_TO_FINISH.
					if ((RelationshipType.START_TO_FINISH.equals(defaultValue) || RelationshipType.START_TO_START
							.equals(defaultValue)))
					{
						// Both are Finish Milestones: use finish-to-finish.
						node.setValue(TYPE_KEY, String
								.valueOf(RelationshipType.FINISH_TO_FINISH
										.intValue()));
					}
				}
				else
				{
					// Adjust separately for the predecessor and successor
					// types.
					adjustFromPredecessorType(node, predecessorType);
					// Order matters: the successor step reads the Type the predecessor step may
					// just have written. For example, predecessor MILESTONE with FINISH_TO_FINISH
					// becomes START_TO_FINISH; a MILESTONE successor then turns that into
					// START_TO_START.
					adjustFromSuccessorType(node, successorType);
				}
			}
		}
	}

	/**
	 * Adjust the type based on the successor activity type.
	 * 
	 * @param node
	 *            the ImportNode
	 * @param type
	 *            the successor type
	 */
	private void adjustFromSuccessorType(ImportNode node, ActivityType type)
	{
		RelationshipType defaultValue = readRelationshipType(node,
				RelationshipType.FINISH_TO_START);

		if (ActivityType.FINISH_MILESTONE.equals(type)
				&& RelationshipType.START_TO_START.equals(defaultValue))
		{
			// Successor is a finish milestone, change to start-to-finish
			node.setValue(TYPE_KEY, String
					.valueOf(RelationshipType.START_TO_FINISH.intValue()));
		}

		if (ActivityType.MILESTONE.equals(type))
		{
			if (RelationshipType.START_TO_FINISH.equals(defaultValue))
			{
				// Successor is a milestone, change to start-to-start.
				node.setValue(TYPE_KEY, String
						.valueOf(RelationshipType.START_TO_START.intValue()));
			}
			else if (RelationshipType.FINISH_TO_FINISH.equals(defaultValue))
			{
				// Successor is a milestone, change to finish-to-start.
				node.setValue(TYPE_KEY, String
						.valueOf(RelationshipType.FINISH_TO_START.intValue()));
			}
		}
	}

	/**
	 * Obtain the current RelationshipType from the ImportNode
	 * 
	 * @param node
	 *            the ImportNode
	 * @param defaultValue
	 *            the default value if not defined on the node
	 * @return RelationshipType the current RelationshipType
	 */
	private RelationshipType readRelationshipType(ImportNode node,
			RelationshipType defaultValue)
	{
		String contents = node.getValue(TYPE_KEY);
		// A non-numeric Type throws NumberFormatException; an empty or missing Type yields the
		// default.
		if (contents != null && contents.length() > 0)
		{
			// get the current value if defined
			return RelationshipType.getRelationshipType(Integer
					.parseInt(contents));
		}
		return defaultValue;
	}

	/**
	 * Adjust the type based on the predecessor activity type.
	 * 
	 * @param node
	 *            the ImportNode
	 * @param type
	 *            the predecessor type
	 */
	private void adjustFromPredecessorType(ImportNode node, ActivityType type)
	{
		RelationshipType defaultValue = readRelationshipType(node,
				RelationshipType.FINISH_TO_START);

		if (ActivityType.MILESTONE.equals(type)
				&& RelationshipType.FINISH_TO_FINISH.equals(defaultValue))
		{
			// Predecessor is a milestone, change to start-to-finish
			node.setValue(TYPE_KEY, String
					.valueOf(RelationshipType.START_TO_FINISH.intValue()));
		}

		if (ActivityType.FINISH_MILESTONE.equals(type))
		{
			if (RelationshipType.START_TO_FINISH.equals(defaultValue))
			{
				// Predecessor is a finish milestone, change to
				// finish-to-finish.
				node.setValue(TYPE_KEY, String
						.valueOf(RelationshipType.FINISH_TO_FINISH.intValue()));
			}
			else if (RelationshipType.START_TO_START.equals(defaultValue))
			{
				// Predecessor is a finish milestone, change to
				// finish-to-start.
				node.setValue(TYPE_KEY, String
						.valueOf(RelationshipType.FINISH_TO_START.intValue()));
			}
		}
	}

	/**
	 * Obtain the current ActivityType from the ImportNode
	 * 
	 * @param node
	 *            the ImportNode
	 */
	private ActivityType readActivityType(ImportNode node)
	{
		// An activity without a Type counts as TASK_DEPENDENT, so it never triggers milestone
		// adjustments.
		String contents = node.getValue(TYPE_KEY);
		ActivityType current = ActivityType.TASK_DEPENDENT;
		if (contents != null && contents.length() > 0)
		{
			// get the current value if defined
			current = ActivityType.getActivityType(Integer.parseInt(contents));
		}
		return current;
	}
}
