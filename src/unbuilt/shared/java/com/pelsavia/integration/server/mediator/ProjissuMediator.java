package com.pelsavia.integration.server.mediator;

import com.pelsavia.BatchException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.common.PrmRowSetException;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.integration.server.ServerSession;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Mediator for Projissu BO.
 * </p>
 * 
 */
public class ProjissuMediator extends ObjectRequestMediator
{

	/**
	 * Rows are matched to etl_projectchanges through the project id.
	 */
	static private final String JOIN_CONDITION = "projissu.proj_id=etl_projectchanges.projectid";
	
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
		// request UDFs as if they were BO columns
		PrmRowSet rows = super.queryObjects(session,
				boName,
				toColumnNames(requestedFields),
				whereClause,
				orderBy,
				options,
				txID);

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
		try {
			convertUdfColumns(session, rows);
	
			// UDF columns are converted first so the WBS pass sees the rows as the request manager
			// will; true makes a row with no activity, WBS or project an error.
			assignWbsIds(session, rows, options, true, txID);
		
			return ReqMgrFactory.getReqMgr().createObjects(session.getPRequest(options, txID), boName, rows);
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
			convertUdfColumns(session, rows);
	
			// On update a row with none of the three is left as it is, since the stored record
			// already has them.
			assignWbsIds(session, rows, options, false, txID);
		
			ReqMgrFactory.getReqMgr().updateObjects(session.getPRequest(options, txID), boName, rows);
		} catch (PrmRowSetException prse) {
			throw new MediatorException(prse.getMessage(), prse);
		}
	}
	
	/**
	 * Gives each row exactly one source for its WBS: an activity wins over a direct WBS, and a WBS
	 * wins over a project. Only project-only rows get a WBS looked up from their project.
	 */
	private void assignWbsIds(ServerSession session,
			PrmRowSet rows,
			PRequestOptions options,
			boolean isCreate,
			RemoteTXId txID)
			throws ServerException
	{
		BatchException bex = null;
		boolean isBatchMode = false;
		
		if (options != null) {
			Object optionValue = options.getOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS);
			
			// A missing or non-Boolean option leaves batch mode off, so the first row error is
			// thrown at once.
			if ((optionValue != null) && (optionValue instanceof Boolean))
				isBatchMode = ((Boolean)optionValue).booleanValue();
		}
		
		try {
			// Counts rows from 0 so errors collected in batch mode are reported by zero-based row
			// position.
			int rCurrentRow = -1;

			int rActivityObjectIdIndex = rows.getColumnIndex("ActivityId");
			int rProjectObjectIdIndex = rows.getColumnIndex("ProjectId");
			int rWbsIdIndex = rows.getColumnIndex("WbsId");

 			// List of proj_ids for which to convert to WbsId
			List projectIds = new ArrayList();
			List projectRowNums = new ArrayList();

			rows.beforeFirst();

			while (rows.next()) {
				rCurrentRow++;
				
				try {
					Object value = null;
					
					// null out the ProjectId and direct WbsId for any non-null value of ActivityId
					
					// ActivityId is used to set the Wbs and Project, so if ActivityId is present 
					// then we should leave any direct Project and Wbs fields NULL so that they do not 
					// confuse and/or conflict with the project and Wbs that is associated with
					// the activity itself.
					if (rActivityObjectIdIndex > 0)
						value = rows.getObject(rActivityObjectIdIndex);

					// PrmNull.NULL counts as absent just like a Java null.
					if ((value != null) && (value !=PrmNull.NULL)) {
						if (rProjectObjectIdIndex > 0)
							rows.updateObject(rProjectObjectIdIndex, null);
							
						if (rWbsIdIndex > 0)
							rows.updateObject(rWbsIdIndex, null);

						// The activity alone sets project and WBS, so the other checks are skipped
						// for this row.
						continue;
					}

					// null out the project id if there is no activity id and valid Wbs
					
					// Wbs is used to set the project so make sure the project is null
					// if Wbs is present and populated.
					value = null;
					
					if (rWbsIdIndex > 0)
						value = rows.getObject(rWbsIdIndex);

					if ((value != null) && (value !=PrmNull.NULL)) {
						if (rProjectObjectIdIndex > 0)
							rows.updateObject(rProjectObjectIdIndex, null);

						continue;
					}

					// Tap into the ProjectId now since there is no activity or Wbs
										
					value = null;
					
					if (rProjectObjectIdIndex > 0)
						value = rows.getObject(rProjectObjectIdIndex);

					if ((value != null) && (value !=PrmNull.NULL)) {
						// Row numbers are kept next to the ids so each looked-up WBS can be
						// written back to its own row.
						int rProjectId = rows.getInt(rProjectObjectIdIndex);
						projectIds.add(new ObjectId(rProjectId));
						projectRowNums.add(new Integer(rows.getRow()));
					}
					else {
					// We have no way to determine the Wbs if no project, wbs or activity is provided
					
						if (isCreate == true)
							throw new MediatorException("One of ActivityObjectId, WBSObjectId or ProjectObjectId is required but none is found.");
					}
				} catch (ServerException sex) {
					// In batch mode errors are collected so every row is checked before one
					// combined exception is thrown.
					if (isBatchMode == false)
						throw sex;
					
					bex = BatchException.addBatchException(bex, sex, rCurrentRow);
				}
			}
			
			// No WBS lookup happens if any row failed, so nothing is half-filled.
			if (bex != null)
				throw bex;

			if (projectIds.size() == 0)
				return;

			ObjectId[] projectObjectIds = (ObjectId[])projectIds.toArray(new ObjectId[projectIds.size()]);

			// add WbsId column
			if (rWbsIdIndex <= 0)
				rWbsIdIndex = rows.appendField("WbsId", FieldType.getSQLType(4006));

			// look up the wbsId for each project and set the field
			ObjectId[] wbsIds = lookupProjectIds(session, projectObjectIds, txID);

			for (int i = 0; i < wbsIds.length; i++) {
				// Relies on the lookup returning one WBS id per project id in the same order; with
				// two project rows, wbsIds[1] goes to the second stored row number.
				rows.absolute(((Integer)projectRowNums.get(i)).intValue());
				rows.updateInt(rWbsIdIndex, wbsIds[i].getPrimaryKeyValue());
			}
		} catch (PrmRowSetException prse) {
			throw new MediatorException(prse.getMessage(), prse);
		} catch (MultipartObjectIdException moe) {
			throw new MediatorException(moe.getMessage(), moe);
		}			
	}

	@Override
	String getEtlFilterPrefix()
	{
		return JOIN_CONDITION;
	}
}
