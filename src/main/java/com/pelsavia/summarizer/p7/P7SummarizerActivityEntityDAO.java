/*
 * Computes WBS-level activity rollups for one project and writes them back as summary records.
 * buildSummarizedFields loads one aggregated Activity per WBS id over its subtree, keyed by a
 * one-element MultiIndexKey; persistFields reads that map back with the same key shape and creates
 * a SummaryTaskData and a SummaryTask per WBS, copying values by matching getter names to field
 * names. buildSummarizedSpreads merges the time spreads of one WBS's activities, and
 * rollupLeafSpreads folds those into parent entries. Database work runs in transactions opened for
 * the admin user found through the summarizer service.
 */
package com.pelsavia.summarizer.p7;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAO;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.schema.server.SummaryTask;
import com.pelsavia.bo.schema.server.SummaryTaskData;
import com.pelsavia.bo.spread.ActivitySpreadDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.util.MultiIndexKey;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.spread.ActivitySpread;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.summarizer.SummarizerException;
import com.pelsavia.summarizer.SummarizerService;
import com.pelsavia.summarizer.inf.SummarizedActivityFields;
import com.pelsavia.summarizer.inf.SummarizedFields;
import com.pelsavia.summarizer.inf.SummarizerWbsHierarchy;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class P7SummarizerActivityEntityDAO extends P7AbstractSummarizedEntityDAO
{
	/**
	 * Supplies the database id and the admin-user lookup for every transaction this DAO opens.
	 */
	private SummarizerService summarizerService;


	public P7SummarizerActivityEntityDAO(SummarizerService service)
	{
		this.summarizerService = service;
	}

	
	/**
	 * One transaction and one DAO serve all WBS ids. An exception for any id aborts the whole
	 * call, so the caller gets a SummarizerException instead of a partial map.
	 */
	public Map<MultiIndexKey<Integer>, SummarizedFields> buildSummarizedFields(Integer projectId, Set<Integer> wbsIds, SummarizerWbsHierarchy hierarchy) throws SummarizerException
	{
		Map<MultiIndexKey<Integer>, SummarizedFields> summarizedActivityCollections = new HashMap<MultiIndexKey<Integer>, SummarizedFields>();

		try
		{
			PTransaction ctx = createAdminTransaction();
			ServerDAO<Activity> dao = ServerDAOFactory.getInstance().getDAO(Activity.class);

			for (Integer wbsId : wbsIds)
			{
				// The query is limited to the WBS ids the hierarchy returns for this node's
				// subtree, so the rollup for a WBS covers activities below it as well.
				Activity rollup = loadActivityRollup(dao, ctx, projectId, wbsId, hierarchy.getWbsSubTreeIds(wbsId));

				P7SummarizedActivityFields summarizedActivityFields = new P7SummarizedActivityFields(rollup);
				// The key wraps exactly one Integer; persistFields and rollupLeafSpreads build
				// keys the same way, and a different key shape would make their lookups miss.
				summarizedActivityCollections.put(new MultiIndexKey<Integer>(new Integer[]{wbsId}), summarizedActivityFields);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new SummarizerException("Failed calculating field rollups for project " + projectId + " and wbs ids " + wbsIds, e);
		}

		return summarizedActivityCollections;
	}
	
	
	/**
	 * Asks the DAO for an aggregate over the comma-separated Activity field list. It passes
	 * FLD_WbsId with wbsId and a where clause that keeps rows of this project whose WbsId is one
	 * of subWbsIds. The field names are plain text, so they must match Activity field names
	 * exactly.
	 */
	protected Activity loadActivityRollup(ServerDAO<Activity> dao, PTransaction ctx, Integer projectId, Integer wbsId, Set<Integer> subWbsIds) throws PhoenixException
	{
		return dao.loadRollup(ctx, 			
				"ActivityId, " +
				"ActivityCount, " +
				"ActivityStatus, " +
				"ActivityNotStartedCount, " +
				"ActivityInProgressCount, " +
				"ActivityCompletedCount, " +
				"BLActivityNotStartedCount, " +
				"BLActivityInProgressCount, " +
				"BLActivityCompletedCount, " +
				"AtCompletionDuration, " +
				"ActualDuration, " +
				"ActualLaborUnits, " +
				"ActualNonLaborUnits, " +
				"BLDuration, " +
				"BLPlannedLaborUnits, " +
				"BLPlannedNonLaborUnits, " +
				"RemainingDuration, " +
				"TotalFloat, " +
				"RemainingLaborUnits, " +
				"RemainingNonLaborUnits, " +
				"EstimateToCompletionLaborUnits, " +
				"BLPlannedExpenseCost, " +
				"BLPlannedLaborCost, " +
				"BLPlannedNonLaborCost, " +
				"ActualExpenseCost, " +
				"ActualLaborCost, " +
				"ActualNonLaborCost, " +
				"ActualMaterialCost, " +
				"RemainingExpenseCost, " +
				"RemainingLaborCost, " +
				"RemainingNonLaborCost, " +
				"RemainingMaterialCost, " +
				"EarnedValueCost, " +
				"EstimateToComplete, " +
				"PlannedValueCost, " +
				"EarnedValueLaborUnits, " +
				"PlannedValueLaborUnits, " +
				"ActualStart, " +
				"ActualFinish, " +
				"BLStartDate, " +
				"BLFinishDate, " +
				"RemainingStart, " +
				"RemainingFinish, " +
				"ActualThisPeriodLaborUnits, " +
				"ActualThisPeriodNonLaborUnits",
			
				ActivityDef.FLD_WbsId, wbsId, 
				"ProjectId = " + projectId +
				" and " + SQLStatementUtil.getKeyORClause("WbsId", subWbsIds), false);
	}

	
	/**
	 * Looks up the admin user id on each call and opens a new transaction under that user for the
	 * service's database. buildSummarizedSpreads builds the same request inline instead of calling
	 * this.
	 */
	protected PTransaction createAdminTransaction() throws SQLException, PhoenixException
	{
		int userId = P7AdminUserAccessor.findAdminUserId(this.summarizerService);
		
		PTransaction ctx = PTransactionFactory.createPTransaction(
				new PRequest(summarizerService.getDatabaseId(), new ObjectId(userId), ObjectId.fromString("-1")), true, false);
		
		return ctx;
	}
	
	
	@Override
	public void persistFields(Integer projectId, Set<Integer> wbsIds, Map<MultiIndexKey<Integer>, SummarizedFields> rollupsSet) throws SummarizerException
	{
		try
		{
			ServerDAO<SummaryTaskData> wbsDataDAO = ServerDAOFactory.getInstance().getDAO(SummaryTaskData.class);
			ServerDAO<SummaryTask> wbsDAO = ServerDAOFactory.getInstance().getDAO(SummaryTask.class);

			PTransaction ctx = createAdminTransaction();

			for (Integer wbsId : wbsIds)
			{
				// Expects rollupsSet to hold an entry for every id in wbsIds. A missing entry
				// gives null here, copyFields then throws on getClass, and the outer handler
				// raises a SummarizerException. Records already created for earlier ids are not
				// removed by this method.
				SummarizedActivityFields fields = (SummarizedActivityFields) rollupsSet.get(new MultiIndexKey<Integer>(new Integer[]{wbsId}));

				SummaryTaskData wbsData = new SummaryTaskData();
				SummaryTask wbs = new SummaryTask();
				copyFields(fields, wbsData, wbs);
				
				// The ids are set after copyFields, so they override any WbsId or ProjectId value
				// the copy may have written.
				wbsData.setWbsId(new ObjectId(wbsId));
				wbsData.setProjectId(new ObjectId(projectId));
				wbsDataDAO.create(ctx, wbsData);

				wbs.setWbsId(new ObjectId(wbsId));
				wbs.setProjectId(new ObjectId(projectId));
				wbsDAO.create(ctx, wbs);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new SummarizerException("Error while persisting activity summary rollups for project " + projectId + " and wbs ids = " + wbsIds, e);
		}
	}


	protected void copyFields(SummarizedActivityFields dataFields, SummaryTaskData summaryData, SummaryTask wbsData)
	{
		// getMethods returns public methods, inherited ones included. Object's getClass therefore
		// also passes the filters below and yields the name Class, which setFieldValue reports and
		// skips when the business object has no such field.
		Method[] methods = dataFields.getClass().getMethods();

		for (Method method : methods)
		{
			if (!method.getName().startsWith("get"))
				continue;
			
			if (method.getParameterTypes().length != 0)
				continue;

			// Strips the get prefix: a getter getTotalFloat would map to the field name TotalFloat
			// on both targets.
			String fieldName = method.getName().substring(3);

			try
			{
				Object value = method.invoke(dataFields);
				setFieldValue(summaryData, fieldName, value);
				setFieldValue(wbsData, fieldName, value);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	
	protected void setFieldValue(BusinessObject bo, String fieldName, Object fieldValue) throws PhoenixException 
	{
		// The name is looked up in each object's own definition, so a field can exist on one of
		// the two targets and not the other; each target is handled on its own.
		FieldDef fd = bo.getBODef().findField(fieldName);

		if (fd == null)
		{
			System.out.println("Could not find field, " + fieldName + ", on " + bo.getBOName() + " BO");
			return;
		}

		// Read-only fields are left unset without an error.
		if (fd.isReadOnly())
			return;
		
		switch (fd.getLogicalType())
		{
		// Cost and unit fields take wrapped values, so the getter's result must be a Double here:
		// 42.0 from a getter becomes new Cost(42.0). Any other runtime type throws
		// ClassCastException, which copyFields catches for that field.
		case FieldType.COST:
			bo.setValue(fieldName, new Cost((Double) fieldValue));
			break;
		case FieldType.UNIT:
			bo.setValue(fieldName, new Unit((Double) fieldValue));
			break;
		default:
			// Other logical types receive the getter's value unchanged.
			bo.setValue(fieldName, fieldValue);
		}
	}

	
	public Map<MultiIndexKey<Integer>, BaseSpread> buildSummarizedSpreads(Integer projectId, Integer wbsId) throws SummarizerException
	{
		Map<MultiIndexKey<Integer>, BaseSpread> map = new HashMap<MultiIndexKey<Integer>, BaseSpread>();

		try
		{
			int adminUserId = P7AdminUserAccessor.findAdminUserId(summarizerService);

			PTransaction ctx = PTransactionFactory.createPTransaction(
					new PRequest(summarizerService.getDatabaseId(), new ObjectId(adminUserId), ObjectId.fromString("-1")), true, false);
			
			PRequestOptions prop = new PRequestOptions();
			
			GlobalPreferences globalPrefs = GlobalCacheContainer.getGlobalCache(ctx.getDBID()).getGlobalPreferences(ctx);
			// Monthly buckets are the default. Only WEEK switches to weekly buckets, and any other
			// period type keeps months.
			SpreadBucketType p6sbtype = SpreadBucketType.SBT_MONTH;
			
			switch (globalPrefs.getTaskSumPeriodType())
			{
				case MONTH:
					p6sbtype = SpreadBucketType.SBT_MONTH;
					break;
				case WEEK:
					p6sbtype = SpreadBucketType.SBT_WEEK;
					break;
			}
			
			// The bucket type and ActivitySpreadDef's spread fields are attached to this
			// transaction's request options, so the load below runs with them.
			SpreadParam spreadParam = new SpreadParam(p6sbtype, null, null);		
			spreadParam.m_fields = ActivitySpreadDef.getSpreadFields();		
			prop.setOption(PRequestOptionItem.SPREAD_PARAM, spreadParam);
			ctx.getRequest().setRequestOptions(prop);
			
			// Only activities whose WbsId equals wbsId are bound. Unlike the field rollup,
			// descendants are not included; rollupLeafSpreads adds them up the tree.
			PrmBindParam params[] = new PrmBindParam[2];
			params[0] = new PrmBindParam(Types.INTEGER, projectId);
			params[1] = new PrmBindParam(Types.INTEGER, wbsId);
			
			Activity[] rollups = ServerDAOFactory.getInstance().getDAO(Activity.class).load(ctx, ActivityDef.FLD_ActivitySpread, 
					"ProjectId = ? and WbsId = ?",
					params);

			// The first activity's spread object becomes the accumulator, and each later one is
			// added into it, so that object is changed in place. With no activities, spread stays
			// null and the map gets a null value for this WBS.
			ActivitySpread spread = null;
			
			for (Activity rollup : rollups)
			{
				ActivitySpread nextSpread = rollup.getActivitySpread();

				if (spread == null)
					spread = nextSpread;
				else
					super.rollupSpread(nextSpread, spread);
			}

			map.put(new MultiIndexKey<Integer>(new Integer[]{wbsId}), spread);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new SummarizerException("Failed calculating spread rollups for project " + projectId + " and wbs id " + wbsId, e);
		}
		
		return map;
	}

	
	public void persistLeafSpreads(Map<MultiIndexKey<Integer>, BaseSpread> rollupSpreads, Integer projectId, Set<Integer> wbsIds) throws SummarizerException
	{
		// nothing to do
	}
	
	
	public void rollupLeafSpreads(Map<MultiIndexKey<Integer>, BaseSpread> leafRollups,
			Map<MultiIndexKey<Integer>, BaseSpread> rollups, SummarizerWbsHierarchy hierarchy) throws SummarizerException 
	{
		// Goes only one level up: each leaf spread is merged into the entry for its direct parent
		// in rollups.
		for (Map.Entry<MultiIndexKey<Integer>, BaseSpread> leafEntry : leafRollups.entrySet())
		{
			MultiIndexKey<Integer> key = leafEntry.getKey();
			BaseSpread leafRollup = leafEntry.getValue();

			Integer parentWbsId = hierarchy.getParentWbs(key.getValues()[0]);
			MultiIndexKey<Integer> parentKey = new MultiIndexKey<Integer>(new Integer[]{parentWbsId});

			BaseSpread rollup = rollups.get(parentKey);

			// The first leaf seen for a parent is stored as the same object, not a copy, so later
			// leaves are merged into it in place. With children 11 and 12 under 10 and no entry
			// for 10, one child's spread is stored under 10 and the other's is added to it. Which
			// one is stored first depends on the map's iteration order.
			if (rollup == null)
			{
				rollups.put(parentKey, leafRollup);
				continue;
			}

			rollupSpread(leafRollup, rollup);
		}
	}

}
