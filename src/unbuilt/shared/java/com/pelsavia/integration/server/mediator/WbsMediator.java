/*
 * Exposes only the work breakdown folders of the Projwbs business object. Queries filter out
 * project folders and scenarios. Writes stamp every row as a WBS element and pass it to the parent
 * under the Projwbs name. UDF fields are mapped to column names before a query and renamed back on
 * its result, while rows being written have their UDF columns converted. Foreign keys for
 * ProjectId and ParentWbsId are resolved on both create and update, and the join condition links
 * projwbs to etl_projectchanges by project id.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BODefFactory;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.common.PrmRowSetException;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.integration.server.ServerSession;

/**
 * <p>
 * Mediator for Projwbs BO returning only non-project folders.
 * </P>
 * 
 */
public class WbsMediator extends ObjectRequestMediator
{
	private static final String JOIN_CONDITION = "projwbs.proj_id=etl_projectchanges.projectid";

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

		// Parentheses keep the caller's clause grouped ahead of the fixed filter; with a null or
		// empty clause the where starts directly with ProjectFlag.
		if (whereClause != null && whereClause.length() > 0)

			where = "(" + whereClause + ") and ";

		// add criteria so that we return only wbs folders and not project folders
		where += "ProjectFlag = 'N' and IsScenario = 'N'";

		// As in the clause above, the order by is appended to the where string itself, after the
		// filter.
		if (orderBy == null || orderBy.equals(""))
			;
		else
			where += " order by " + orderBy;

		// UDF names are turned into column names so the Projwbs schema can resolve them;
		// applyUdfColumnNames later restores the caller's names on the result.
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
	public ObjectId[] createObjects2(ServerSession session,
			String boName,
			PrmRowSet rows,
			PRequestOptions options,
			RemoteTXId txID)
			throws ServerException
	{
		// blindly set ProjwbsType to indicate it is a work breakdown structure element
		try {
			// A missing column gives an index of zero or less, so the column is appended before
			// any row is written.
			int iType = rows.getColumnIndex("ProjwbsType");

			if (iType <= 0)
				iType = rows.appendField("ProjwbsType", FieldType.getSQLType(4011));

			// Rewinds so every row gets the WBS type, including rows the caller has already moved
			// past; an empty row set simply skips the loop.
			rows.beforeFirst();

			while (rows.next())
				rows.updateString(iType, ProjwbsType.WBS.toString());
		} catch (PrmRowSetException prse) {
			throw new MediatorException(prse.getMessage(), prse);
		}

		// True marks the create path when resolving ProjectId and ParentWbsId; this runs after the
		// type is stamped and before UDF conversion.
		resolveForeignKeys(session, options, "ProjectId", "ParentWbsId", rows, true, txID);

		try {
			convertUdfColumns(session, rows);

			return super.createObjects2(session, "Projwbs", rows, options, txID);
		} catch (PrmRowSetException prse) {
			throw new MediatorException(prse.getMessage(), prse);
		}
	}

	@Override
	public void updateObjects2(ServerSession session,
			String boName,
			PrmRowSet rows,
			PRequestOptions options,
			RemoteTXId txID)
			throws ServerException
	{
		try {
			// False marks the update path; here the type is set after key resolution and UDF
			// conversion rather than first, as in create.
			resolveForeignKeys(session, options, "ProjectId", "ParentWbsId", rows, false, txID);
		
			convertUdfColumns(session, rows);

			// blindly set ProjwbsType to indicate it is a work breakdown structure element
			setProjwbsType(rows, ProjwbsType.WBS.toString());

			super.updateObjects2(session, "Projwbs", rows, options, txID);
		} catch (PrmRowSetException prse) {
			// Row set failures are rethrown as MediatorException, keeping the original message and
			// cause.
			throw new MediatorException(prse.getMessage(), prse);
		}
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
		// Both delete methods always target Projwbs, regardless of boName.
		super.deleteObject2(session, "Projwbs", primaryKey, descendantPrimaryKey, options, txID);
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
		super.deleteObjects2(session, "Projwbs", primaryKeys, descendantPrimaryKey, options, txID);
	}

	@Override
	String getEtlFilterPrefix()
	{
		return JOIN_CONDITION;
	}
}
