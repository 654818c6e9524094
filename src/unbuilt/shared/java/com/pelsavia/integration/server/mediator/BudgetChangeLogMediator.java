/*
 * Serves the BudgetChangeLog business object. Queries add a fixed filter that keeps only project
 * rows that are not scenarios. Create, update and delete pass straight to the parent mediator,
 * with the object name pinned to BudgetChangeLog whatever name the caller gives. The join
 * condition returned at the end lets the parent link rows to etl_projectchanges by project id.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BODefFactory;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.server.ServerSession;

public class BudgetChangeLogMediator extends ObjectRequestMediator
{
	/**
	 * Links budgchng rows to etl_projectchanges through the project id; it reaches the parent only
	 * through getEtlFilterPrefix.
	 */
	private static final String JOIN_CONDITION = "budgchng.proj_id=etl_projectchanges.projectid";

	@Override
	public PrmRowSet queryObjects(ServerSession session,
			String boName,
			String[] requestedFields,
			String whereClause,
			String orderBy,
			PRequestOptions options,
			RemoteTXId txID)
			throws ServerException
	{
		BusinessObjectDef def = BODefFactory.getBODef(boName);

		String where = "";

		// The caller's clause is wrapped in parentheses so an OR inside it cannot escape the fixed
		// filter; with no clause, where is just the fixed filter.
		if (whereClause != null && whereClause.length() > 0)
			where = "(" + whereClause + ") and ";

		// add criteria so that we return only original projects and not by-product scenarios
		where += "ProjectProjectFlag = 'Y' and IsScenario = 'N'";

		// The sort goes into the same string sent as the where argument: for whereClause "Amount >
		// 0" and orderBy "ProjectId" it becomes "(Amount > 0) and ProjectProjectFlag = 'Y' and
		// IsScenario = 'N' order by ProjectId".
		if (orderBy == null || orderBy.equals(""))
			;
		else
			where += " order by " + orderBy;

		// Requested names are passed as given, without the UDF column mapping used by the Projwbs
		// queries.
		String fields = buildFieldListForSchema(def, "BudgetChangeLog", requestedFields);

		return ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(options, txID),
				"BudgetChangeLog",
				fields,
				where);
	}

	@Override
	public ObjectId[] createObjects2(ServerSession session,
			String boName,
			PrmRowSet rows,
			PRequestOptions options, 
			RemoteTXId txID)
			throws ServerException
	{
		// The boName argument is ignored here and in the other write methods, which always use
		// BudgetChangeLog.
		return super.createObjects2(session, "BudgetChangeLog", rows, options, txID);
	}

	@Override
	public void updateObjects2(ServerSession session,
			String boName,
			PrmRowSet rows,
			PRequestOptions options,
			RemoteTXId txID)
			throws ServerException
	{
		super.updateObjects2(session, "BudgetChangeLog", rows, options, txID);
	}

	@Override
	public void deleteObject2(ServerSession session,
			String boName,
			ObjectId primaryKey,
			ObjectId descendantPrimaryKey,
			PRequestOptions options,
			RemoteTXId txID)
			throws ServerException
	{
		super.deleteObject2(session, "BudgetChangeLog", primaryKey, descendantPrimaryKey, options, txID);
	}

	@Override
	public void deleteObjects2(ServerSession session,
			String boName,
			ObjectId[] primaryKeys,
			ObjectId descendantPrimaryKey,
			PRequestOptions options,
			RemoteTXId txID)
			throws ServerException
	{
		super.deleteObjects2(session, "BudgetChangeLog", primaryKeys, descendantPrimaryKey, options, txID);
	}

	@Override
	String getEtlFilterPrefix()
	{
		return JOIN_CONDITION;
	}

}
