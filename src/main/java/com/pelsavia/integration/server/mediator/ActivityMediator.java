/*
 * Mediates Activity rows between the integration layer and the business-object layer, and also
 * moves the activity code assignments (ActivityActivityCode rows) that travel with them. load
 * fetches the activity fields first, then fetches the code assignments for the loaded ActivityIds
 * and merges them into the same rowset. create and update split the code columns out of the
 * incoming rowset before the activities are written. Once the activity keys exist, they write the
 * code rows in batches of 512.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.BatchException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

import java.util.List;

/**
 * <code>ActivityMediator</code> is RowSet syntax mediator for Activity.
 * Besides the activity fields it loads, creates and updates the activity
 * code assignments of the activities.
 */
public class ActivityMediator extends BusinessObjectMediator
{
  public PrmRowSet load(ServerSession session, String sBOName,
    String[] aIntgFieldName, String sWhereClause, String sOrderBy,
    PRequestOptions opts, RemoteTXId txId)
    throws ServerException
  {
    // When this option is set, its value is a WBS id, and the where clause is narrowed to
    // activities under that WBS and its descendants.
    String sWbsWithChildren =
      (String)opts.getOption(PRequestOptionItem.LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS);

    if (sWbsWithChildren != null)
    {
      // build an "in" clause with wbs and all its children to bring back only
      // the activities under the WBS (and its children)
      sWhereClause =
        buildWbsFilter(sWhereClause, sWbsWithChildren, "WbsId", session,
                       opts, txId);
    }

    List<String> mainFields = null;
    List<String> codeFields = null;
    List<String> udfFields = null;

    // Slot 0 receives the main fields, slot 1 the UDF fields and slot 2 the code fields; the null
    // checks below depend on that order.
    List<String>[] filterResults = new List[3];

    partitionFields(aIntgFieldName, filterResults);

    codeFields = filterResults[2];
    udfFields = filterResults[1];
    mainFields = filterResults[0];

    // With no code or UDF fields, one load is enough; UDF names are translated for the request and
    // the result columns are renamed back to the requested names.
    if (codeFields == null && udfFields == null)
    {
      String[] mainNames =
        mainFields.toArray(new String[mainFields.size()]);
      String[] webMainNames = toUdfIntegrationNames(mainNames);

      PrmRowSet rs =
        super.load(session, sBOName, webMainNames, sWhereClause, sOrderBy,
                   opts, txId);

      renameUdfColumns(rs, mainNames);
      return rs;
    }

    // The array is one longer than the list so ObjectId can be added last; with three main fields,
    // main has length 4 and main[3] becomes "ObjectId".
    String[] main = mainFields.toArray(new String[mainFields.size() + 1]);
    main[mainFields.size()] = "ObjectId";
    String[] webMain =
      toUdfIntegrationNames(main);

    PrmRowSet mainRowSet =
      super.load(session, sBOName, webMain, sWhereClause, sOrderBy, opts, txId);

    renameUdfColumns(mainRowSet, main);

    try
    {
      // Returning early on an empty result avoids building a code query with an empty ActivityId
      // list.
      if (mainRowSet == null || mainRowSet.size() == 0)
      {
        return mainRowSet;
      }
    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }

    // Build LIST of ActivityIds
    String[] boPKStrs = getColumnFilters(mainRowSet, "ActivityId");

    if (codeFields != null && codeFields.size() > 0)
    {
      String[] aCodeField = codeFields.toArray(new String[codeFields.size()]);

      // The {0} placeholder stays in the filter, and the ActivityId strings are passed separately
      // to getObjectsForIds.
      String sFilter = "ActivityId in ({0}) and "
                       + buildCodeIdClause("ActivityCodeTypeId",
                                           aCodeField);

      // build field list for BO.getObjects()
      String sFieldNames =
        "ActivityId, ActivityCodeTypeId, ActivityCodeId";

      // ShortName is fetched only when a requested code field asks for the code value and not just
      // its id.
      if (hasCodeValueField(aCodeField))
      {
        sFieldNames =
            sFieldNames + ", ShortName";
      }

      PrmRowSet codeRowSet =
          getObjectsForIds(session.getPRequest((PRequestOptions)null, txId),
                           "ActivityActivityCode", sFieldNames,
                           sFilter, boPKStrs);

      // applyCodeValues matches code rows to activity rows by ActivityId and fills the requested
      // code columns from the code type and code id.
      applyCodeValues(mainRowSet, codeRowSet, aCodeField,
                      "ActivityId",
                      "ActivityCodeTypeId",
                      "ActivityCodeId",
                      "ShortName");
    }

    return mainRowSet;
  }

  public ObjectId[] create(ServerSession session, String sBOName,
    PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId)
    throws ServerException
  {
    try
    {
      // Code rows are extracted before super.create so the activity create never sees the code
      // columns; each code row keeps an index$$ link to its activity row.
      applyUdfMetadata(session, rowSet);

      // extract code rows
      PrmRowSet codeRowSet =
        extractCodeRows(rowSet, "ActivityId", "ProjectId",
                        "ActivityCodeTypeId",
                        "ActivityCodeId", true);

      // create the activities
      ObjectId[] keyIds = super.create(session, sBOName, rowSet, opts, txId);

      // now write the activity codes, if any
      if (codeRowSet != null)
      {
        // set the parent bo foreign keys in code rowSet
                        int iColKey = codeRowSet.findColumn("ActivityId");

        // insert parent ObjectID column if appropriate
        if (iColKey <= 0)
        {
          // findColumn returns zero or less when the column is absent, so the parent key column is
          // appended before the keys are filled in.
          iColKey = codeRowSet.appendField("ActivityId",
            FieldType.getSQLType(FieldType.OBJECTID));
        }

        int iColIndex = codeRowSet.findColumn("index$$");

        // assign parent ObjectIds
        codeRowSet.beforeFirst();
        while (codeRowSet.next())
        {
          // index$$ is the 1-based position of the parent activity in rowSet, and keyIds follows
          // that order; iRow 2 takes keyIds[1].
          int iRow = codeRowSet.getInt(iColIndex);

          codeRowSet.updateInt(iColKey,
                               keyIds[iRow - 1].getPrimaryKeyValue());
        }

        // we no longer need the index column
        codeRowSet.removeColumn(iColIndex);

        try
        {
          createInBatches(session, "ActivityActivityCode",
                          codeRowSet, 512, opts, txId);
        }
        catch(BatchException e)
        {
          // Batch failures are mapped back to the activity rows through ActivityId, and the
          // exception is then rethrown unchanged.
          mapBatchErrors(e, "ActivityId", rowSet, codeRowSet);
          throw e;
        }
      }

      return keyIds;
    }
    catch (MultipartObjectIdException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }
  }

  public void update(ServerSession session, String sBOName, PrmRowSet rowSet,
    PRequestOptions opts, RemoteTXId txId)
    throws ServerException
  {
    try
    {
      applyUdfMetadata(session, rowSet);

     // extract code rows
      PrmRowSet codeRowSet =
          extractCodeRows(rowSet, "ActivityId", "ProjectId",
                          "ActivityCodeTypeId",
                          "ActivityCodeId", false);

      // Activities are updated before the current code assignments are read, and the diff runs
      // against the stored state.
      super.update(session, sBOName, rowSet, opts, txId);

      if (codeRowSet == null)
      {
        // no codes so we're done
        return;
      }

      // construct filtering clause for the currently assigned codes
      String sFilter =
          buildKeyClause(codeRowSet, "ActivityId") + " and " +
          buildKeyClause(codeRowSet, "ActivityCodeTypeId");

      // we need to load the current activity code assignments so we can figure
      // out what's the difference
      PrmRowSet loadedRowSet =
        ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(opts, txId),
                 "ActivityActivityCode",
                 "ActivityId, ActivityCodeTypeId, ActivityCodeId", sFilter);

      // Slot 0 holds rows to update, slot 1 holds rows to create, and slot 2 holds the ObjectIds
      // of assignments to delete.
      Object[] splitCodeRowSet =
          diffCodeRows(codeRowSet, loadedRowSet, "ActivityId", "ProjectId",
                       "ActivityCodeTypeId", "ActivityCodeId");

      // Tracks which rowset was being sent so that a BatchException is mapped against the batch
      // that failed.
      PrmRowSet batchCodeRowSet = null;

      try
      {
        if (splitCodeRowSet[0] != null)
        {
          batchCodeRowSet = (PrmRowSet)splitCodeRowSet[0];
          updateInBatches(session, "ActivityActivityCode", (PrmRowSet)splitCodeRowSet[0],
                          512, opts, txId);
        }

        if (splitCodeRowSet[1] != null)
        {
          batchCodeRowSet = (PrmRowSet)splitCodeRowSet[1];
          createInBatches(session, "ActivityActivityCode", (PrmRowSet)splitCodeRowSet[1],
                          512, opts, txId);
        }
      }
      catch(BatchException e)
      {
        mapBatchErrors(e, "ActivityId", rowSet, batchCodeRowSet);
        throw e;
      }

      // Deletes run after the update and create batches and outside that catch, so their batch
      // errors are not mapped to activity rows.
      if (splitCodeRowSet[2] != null)
      {
        deleteInBatches(session, "ActivityActivityCode",
                       (ObjectId[])splitCodeRowSet[2],
                       512, opts, txId);
      }
    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }
  }
  
	@Override
	String getEtlIncrementalFilter()
	{
		// Join condition that limits incremental ETL loads to activities whose project appears in
		// etl_projectchanges.
		return "task.proj_id=etl_projectchanges.projectid";
	}

}
