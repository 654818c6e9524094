package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BODefFactory;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

/**
 * <p>
 * Mediator for OriginalProject BO.
 * </p>
 * 
 */
public class OriginalProjectMediator extends FilteredMediator
{

	/**
	 * Reads Projwbs rows for projects that have an original project different from themselves,
	 * using the same brackets-then-filter pattern.
	 */
	@Override	
	PrmRowSet getOriginalProjects(
			ServerSession session,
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

		if(whereClause != null && whereClause.length() > 0)

			where = "(" + whereClause + ") and ";

		// add criteria so that we return only original projects and not by-product scenarios
		where += "ProjectFlag = 'Y' and ProjectProjectFlag = 'Y' and ProjectId <> ProjectOriginalId and ProjectOriginalId is not null";

		if(orderBy == null || orderBy.equals(""))
			;
		else
			where += " order by " + orderBy;

		// Projwbs is the backing BO for this query
		String fields = buildFieldListForSchema(def, "Projwbs", toColumnNames(requestedFields));

		PrmRowSet rows = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(options, txID),
															  "Projwbs",
															  fields,
															  where);

		// rename UDF columns back to UDF names
		applyUdfColumnNames(rows, requestedFields);

		return rows;
	}

	@Override
	protected boolean isOriginalOnly()
	{
		// Marks this mediator as returning original projects only.
		return true;
	}	
}
