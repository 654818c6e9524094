/*
 * Builds per-WBS assignment totals and time-phased spreads for a project, keyed by WBS id,
 * assignment kind and resource or role id, and rolls leaf spreads up to their parent WBS.
 * buildSummarizedFields runs two grouped rollup queries for each given WBS over its whole subtree,
 * one by resource and one by role. buildSummarizedSpreads loads the spread of each assignment on a
 * single WBS and merges spreads that share a key. rollupLeafSpreads rekeys those entries to the
 * parent WBS and merges entries that collide there. Each build method opens its own connection and
 * transaction and closes the connection in finally, so the methods share no state beyond the
 * service.
 */
package com.pelsavia.summarizer.p7;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.base.server.ServerDAO;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.spread.AssignmentSpreadDef;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.util.MultiIndexKey;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.summarizer.SummarizerException;
import com.pelsavia.summarizer.SummarizerService;
import com.pelsavia.summarizer.inf.SummarizedFields;
import com.pelsavia.summarizer.inf.SummarizerWbsHierarchy;

import java.sql.Connection;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class P7SummarizerAssignmentEntityDAO extends P7AbstractSummarizedEntityDAO
{
	/**
	 * Supplies the data source and database id; each build method takes a fresh connection and
	 * transaction from it rather than holding one.
	 */
	private SummarizerService summarizerService;

	// the ordinal is the second part of the summarized keys
	private enum AssignmentType {
		/**
		 * Resource has ordinal 0 and Role ordinal 1, so resource 7 and role 7 under WBS 12 get the
		 * distinct keys (12, 0, 7) and (12, 1, 7).
		 */
		Resource,
		Role
	}

	public P7SummarizerAssignmentEntityDAO(SummarizerService summarizerService)
	{
		this.summarizerService = summarizerService;
	}

	@Override
	public Map<MultiIndexKey<Integer>, SummarizedFields> buildSummarizedFields(Integer projectID,
	                                                                       Set<Integer> leafWBSIDs,
	                                                                       SummarizerWbsHierarchy wbsHierarchy)
	throws SummarizerException
	{
		Connection conn = null;
		// Keyed by (WBS id, assignment kind ordinal, resource or role id); a leaf set with no
		// matching assignments yields an empty map, not null.
		Map<MultiIndexKey<Integer>, SummarizedFields> summarizedassignmentsMap = new HashMap<MultiIndexKey<Integer>,SummarizedFields>();
		try
		{
			// The request carries the database id and the user id found by P7AdminUserAccessor,
			// and the one transaction built on it serves every query in the loop.
			int adminUserId = P7AdminUserAccessor.findAdminUserId(summarizerService);
			conn  = summarizerService.getServiceDataSource().getConnection ();
			PRequest request = new PRequest(summarizerService.getDatabaseId(), new ObjectId(adminUserId), ObjectId.fromString("-1"));
			PTransaction txn = PTransactionFactory.createPTransaction(request, true, false);
			ServerDAO assignmentDAO = ServerDAOFactory.getInstance().getDAO(Assignment.class);

			// Each WBS in the set is summed over its subtree: getWbsSubTreeIds returns the id
			// itself plus all its descendants, or just the id when it has none.
			for(Integer wbsId : leafWBSIDs)
			{

				PrmRowSet rolledUpResourceAssignmentRowSet = assignmentDAO.loadRollupPrmRowSet(txn,
						"AssignmentId, ResourceId, RoleId, ActualCost, ActualOvertimeCost, ActualRegularCost, ActualRegularUnits, " +
						"ActualUnits, AtCompletionCost, AtCompletionUnits, PlannedCost, PlannedUnits, RemainingCost, RemainingUnits, " +
						"StaffedRemainingCost, StaffedRemainingUnits, UnstaffedRemainingCost, UnstaffedRemainingUnits",
						AssignmentDef.FLD_WbsId, wbsId,
						"ProjectId = " + projectID +
						" and ResourceId is not null" +
						" and " + SQLStatementUtil.getKeyORClause(AssignmentDef.FLD_WbsId, wbsHierarchy.getWbsSubTreeIds(wbsId)) +
						" group by ResourceId", false);
				// The cursor is reset so reading starts at the first row; each row becomes an
				// Assignment whose values are wrapped in P7SummarizedAssignmentFields.
				rolledUpResourceAssignmentRowSet.beforeFirst();
				while (rolledUpResourceAssignmentRowSet.next())
				{
					Assignment rolledUpAssignment = new Assignment();
					rolledUpAssignment.setBOValue(rolledUpResourceAssignmentRowSet, rolledUpResourceAssignmentRowSet.getRow());
					P7SummarizedAssignmentFields summarizedFields = new P7SummarizedAssignmentFields(rolledUpAssignment);
					Integer resourceId = rolledUpResourceAssignmentRowSet.getInt(AssignmentDef.FLD_ResourceId);
					// The query groups by ResourceId, so one row per resource is expected; put
					// would replace an earlier entry under the same key.
					summarizedassignmentsMap.put(new MultiIndexKey<Integer>(wbsId,AssignmentType.Resource.ordinal(),resourceId), summarizedFields);

				}

				// Same rollup restricted to rows with a role and grouped by RoleId; an assignment
				// carrying both a resource and a role is counted under both its resource key and
				// its role key.
				PrmRowSet rolledUpRoleAssignmentRowSet = assignmentDAO.loadRollupPrmRowSet(txn,
						"AssignmentId, ResourceId, RoleId, ActualCost, ActualOvertimeCost, ActualRegularCost, ActualRegularUnits, " +
						"ActualUnits, AtCompletionCost, AtCompletionUnits, PlannedCost, PlannedUnits, RemainingCost, RemainingUnits, " +
						"StaffedRemainingCost, StaffedRemainingUnits, UnstaffedRemainingCost, UnstaffedRemainingUnits",
						AssignmentDef.FLD_WbsId, wbsId,
						"ProjectId = " + projectID +
						" and RoleId is not null" +
						" and " + SQLStatementUtil.getKeyORClause(AssignmentDef.FLD_WbsId, wbsHierarchy.getWbsSubTreeIds(wbsId)) +
						" group by RoleId", false);
				rolledUpRoleAssignmentRowSet.beforeFirst();
				while (rolledUpRoleAssignmentRowSet.next())
				{
					Assignment rolledUpAssignment = new Assignment();
					rolledUpAssignment.setBOValue(rolledUpRoleAssignmentRowSet, rolledUpRoleAssignmentRowSet.getRow());
					P7SummarizedAssignmentFields summarizedFields = new P7SummarizedAssignmentFields(rolledUpAssignment);
					Integer roleId = rolledUpRoleAssignmentRowSet.getInt(AssignmentDef.FLD_RoleId);
					summarizedassignmentsMap.put(new MultiIndexKey<Integer>(wbsId,AssignmentType.Role.ordinal(),roleId), summarizedFields);

				}
			}

			
		}
		catch (Exception e)
		{
		    // Any failure is printed and rethrown as SummarizerException naming the project and
		    // the full WBS id set, so no partial map reaches the caller.
		    e.printStackTrace ();
		    throw new SummarizerException("Failed calculating assignment field rollups for project " + projectID + " and wbs ids " + leafWBSIDs, e);
		}
		finally
		{
			// Runs on both success and failure so the connection taken above is released.
			DbCloser.closeConnection(conn);
		}

		return summarizedassignmentsMap;
	}

	@Override
	public void persistFields(Integer projectId, Set<Integer> wbsIds,
	                          Map<MultiIndexKey<Integer>, SummarizedFields> arrayAssignments) throws SummarizerException
	{

	}

	/**
	 * Unlike buildSummarizedFields this covers one WBS only, without its subtree, matching rows
	 * whose WbsId equals wbsId.
	 */
	@Override
	public Map<MultiIndexKey<Integer>, BaseSpread> buildSummarizedSpreads(Integer projectId, Integer wbsId) throws SummarizerException
	{
		Map<MultiIndexKey<Integer>, BaseSpread> summarizedassignmentSpreadsMap = new HashMap<MultiIndexKey<Integer>,BaseSpread>() ;

		Connection conn = null;
		try
		{
			int adminUserId = P7AdminUserAccessor.findAdminUserId(summarizerService);
			conn  = summarizerService.getServiceDataSource().getConnection ();
			PRequest request = new PRequest(summarizerService.getDatabaseId(), new ObjectId(adminUserId), ObjectId.fromString("-1"));
			PTransaction txn = PTransactionFactory.createPTransaction(request, true, false);

			// set the spread param in request options so the resource spreads are loaded
			PRequestOptions requestOptions = new PRequestOptions();
			GlobalPreferences globalPreferences = GlobalCacheContainer.getGlobalCache(txn.getDBID()).getGlobalPreferences(txn);


			SpreadBucketType spreadBucketType = SpreadBucketType.SBT_MONTH;

			// Bucket size follows the global task summary period: WEEK gives weekly buckets, while
			// MONTH and any other period type keep the monthly default set above.
			switch (globalPreferences.getTaskSumPeriodType())
			{
				case MONTH:
					spreadBucketType = SpreadBucketType.SBT_MONTH;
					break;

				case WEEK:
					spreadBucketType = SpreadBucketType.SBT_WEEK;
					break;
			}

			SpreadParam spreadParams = new SpreadParam(spreadBucketType,
			        null,
			        null);

			// The options are attached to the transaction's own request, so they apply to both
			// loads that follow.
			spreadParams.m_fields = AssignmentSpreadDef.getSpreadFields();
			requestOptions.setOption(PRequestOptionItem.SPREAD_PARAM, spreadParams);
			txn.getRequest().setRequestOptions(requestOptions);

            // Both loads reuse this array, so its order must match the placeholders: project id
            // first, then WBS id.
            PrmBindParam[] bindParams = new PrmBindParam[2];
            bindParams[0] = new PrmBindParam(Types.INTEGER,projectId);
            bindParams[1] = new PrmBindParam(Types.INTEGER,wbsId);

			ServerDAO assignmentDAO = ServerDAOFactory.getInstance().getDAO(Assignment.class);
			Assignment[] assignments = (Assignment[]) assignmentDAO.load(txn, "ResourceId, ResourceAssignmentSpread", "ProjectId = ? and WbsId = ? and ResourceId is not null",bindParams);

			// A null result is skipped, leaving the map with no resource keys for this WBS.
			if(assignments !=null)
			{
				for(Assignment durtyTask : assignments)
				{
					ResourceAssignmentSpread assignmentSpread = durtyTask.getResourceAssignmentSpread();
					MultiIndexKey rIdMulti = new MultiIndexKey<Integer>(wbsId,AssignmentType.Resource.ordinal(),durtyTask.getResourceId().getPrimaryKeyValue());
					// The first spread for a key is stored as is; each later one with the same key
					// is passed with the stored spread to the inherited rollupSpread, and the map
					// keeps the same stored object.
					BaseSpread benchSpread = summarizedassignmentSpreadsMap.get(rIdMulti);
					if(benchSpread == null)
					{
						summarizedassignmentSpreadsMap.put(rIdMulti, assignmentSpread);
					}
					else
					{
						rollupSpread(assignmentSpread ,benchSpread);
					}
	
				}
			}
			
			// Role spreads go into the same map; their keys carry ordinal 1, so they never collide
			// with resource keys.
			Assignment[] roleAssignments = (Assignment[]) assignmentDAO.load(txn, "RoleId, ResourceAssignmentSpread", "ProjectId = ? and WbsId = ? and RoleId is not null",bindParams);
			
			if(roleAssignments !=null)
			{
				for(Assignment durtyTask : roleAssignments)
				{
					ResourceAssignmentSpread assignmentSpread = durtyTask.getResourceAssignmentSpread();
					MultiIndexKey rIdMulti = new MultiIndexKey<Integer>(wbsId, AssignmentType.Role.ordinal(),durtyTask.getRoleId().getPrimaryKeyValue());
					BaseSpread benchSpread = summarizedassignmentSpreadsMap.get(rIdMulti);
					if(benchSpread == null)
					{
						summarizedassignmentSpreadsMap.put(rIdMulti, assignmentSpread);
					}
					else
					{
						rollupSpread(assignmentSpread ,benchSpread);
					}
	
				}
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Wraps any failure with the project and the single WBS id so callers can see which
			// node failed.
			throw new SummarizerException("Failed calculating assignment spread rollups for project " + projectId + " and wbs id " + wbsId, e);
		}
		finally
		{
			DbCloser.closeConnection(conn);
		}

		return summarizedassignmentSpreadsMap;
	}

	@Override
	public void persistLeafSpreads(Map<MultiIndexKey<Integer>, BaseSpread> arrayAssignmentsMap, Integer objectID, Set<Integer> wbsIDs) throws SummarizerException
	{

	}

	/**
	 * Moves leaf-level entries up one level: each is rekeyed from its leaf WBS to that WBS's
	 * parent, and sibling leaves that share kind and id end up under one parent key.
	 */
	@Override
	public void rollupLeafSpreads(Map<MultiIndexKey<Integer>, BaseSpread> leafNodeAssignmentSpreads,
	                              Map<MultiIndexKey<Integer>, BaseSpread> parentNodeAssignmentSpreads,
	                              SummarizerWbsHierarchy wbs)
	throws SummarizerException
	{
		// for each assignment in the leaf node set
		for(Map.Entry<MultiIndexKey<Integer>, BaseSpread> leafNodeAssignmentEntry : leafNodeAssignmentSpreads.entrySet())
		{
			// Only the first key part changes, so (12, 0, 7) for a leaf whose parent is WBS 3
			// becomes (3, 0, 7).
			MultiIndexKey<Integer> leafNodeAssignmentKey = leafNodeAssignmentEntry.getKey();
			Integer[] leafKeys = leafNodeAssignmentKey.getValues();
			// A WBS id missing from the hierarchy gets a null parent, which gives a key that
			// starts with null.
			Integer leafWBSId = leafKeys[0];

			// build the key of the parent WBS in the parent assignment summaries map
			Integer rollupWBSId = wbs.getParentWbs(leafWBSId);
			// The parent key carries the parent WBS id followed by leafKeys[1] and leafKeys[2].
			MultiIndexKey<Integer> rollupKey = new MultiIndexKey<Integer>(rollupWBSId, leafKeys[1], leafKeys[2]);

			// get the spread to be rolled up (from the leaf)
			BaseSpread leafNodeCostSpreads = leafNodeAssignmentEntry.getValue();

			// see if a rollup has been done for the parent WBS
			BaseSpread parentNodeCostSpreads = parentNodeAssignmentSpreads.get(rollupKey);
			// When the parent key is absent, the leaf spread object itself becomes the parent
			// value; otherwise it goes with the existing parent spread to rollupSpread and the map
			// entry is left unchanged.
			if(parentNodeCostSpreads == null)
			{
				// parent node doesn't exist yet so just place the leaf node
				// assignment spreads into the rollup map
				parentNodeAssignmentSpreads.put(rollupKey, leafNodeCostSpreads);
			}
			else
			{
				// the parent exists
				super.rollupSpread(leafNodeCostSpreads, parentNodeCostSpreads);
			}
		}
	}
}
