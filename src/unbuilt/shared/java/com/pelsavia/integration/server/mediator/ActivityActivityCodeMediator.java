/*
 * Reads and writes activities together with their activity code assignments, which are stored as
 * separate ActivityActivityCode rows keyed by ActivityId. A query splits the requested fields into
 * plain, UDF and code columns. It fetches the plain columns through the parent mediator, then
 * looks up code assignments for the returned ActivityId values and copies them into the same row
 * set. Create and update convert UDF columns and cut the code columns off into their own row set.
 * They write the activity rows first, because the code rows need the activity keys, and then write
 * the code rows in batches of batchSize. Update also reads the current assignments and diffs them
 * to choose updates, creates and deletes.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.BatchException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.common.PrmRowSetException;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.server.ServerSession;

import java.util.List;

/**
 * Server-side code that reads and writes activities together with
 * their activity code assignments.
 */
public class ActivityActivityCodeMediator extends ObjectRequestMediator
{
    /**
     * Returns the activity rows with any requested code and UDF columns filled in, under the field
     * names the caller used.
     */
    @Override
    public PrmRowSet queryObjects(ServerSession sess, String boType,  
                                  String[] fields, String userWhere, 
                                  String orderBy, PRequestOptions options, 
                                  RemoteTXId txnId)
        throws ServerException
    {
        // Partition the field array into:
        //   field not related to codes or udfs
        //   udf fields
        //   code fields
        String[] queryFields = null;
        List codeUslsCols = null;
        List udfUslsCols = null;
        List plainCols = null;

        // partitionColumns fills slot 0 with plain columns, slot 1 with UDF columns and slot 2
        // with code columns; a slot may stay null when no field of that kind was requested.
        List[] colSegments = new List[3];
        partitionColumns(fields, colSegments);

        codeUslsCols = colSegments[2];
        udfUslsCols  = colSegments[1];
        plainCols    = colSegments[0];

        // Either list being non-null takes this path, so a UDF-only request comes here too. The
        // code list can also be non-null but empty, which is why its size is checked again further
        // down.
        if (codeUslsCols != null || udfUslsCols != null)
        {
            // Activity.ObjectId may not have been included in 
            // the field names, so we'll add it.
            queryFields = (String[])plainCols.toArray(new String[plainCols.size() + 1]);
            // The target array is one longer than the list, so toArray leaves a spare last slot,
            // which is filled here. For plainCols [Name, Id] this gives [Name, Id, ObjectId].
            queryFields[plainCols.size()] = "ObjectId";

            // Convert UDF field names to query names expected by BO. Before returning value
            // to user, convert back to user-defined name using applyUdfColumnNames().
            PrmRowSet rs = super.queryObjects(sess, boType, toColumnNames(queryFields), userWhere, 
                        orderBy, options, txnId);
            // The parent query ran with BO column names from toColumnNames; this renames the
            // result's columns back to the caller's field names.
            applyUdfColumnNames(rs, queryFields);

            try {
                // An empty result has no ActivityId values, so the code lookup is skipped.
                if (rs == null || rs.size() == 0)
                    return rs;
            }
            catch (PrmRowSetException e) {
                throw new MediatorException(e.getMessage(), e);
            }

            // These ActivityId values fill the {0} placeholder in the filter below when
            // queryObjectsPerValue runs it.
            String activityIDs[] = getColumnValueChunks(rs, "ActivityId");

            // UDF-only requests skip this block and return rs as it stands after the rename.
            if (codeUslsCols != null && codeUslsCols.size() > 0)
            {
                String[] codeUslsColsArr = (String[])codeUslsCols.toArray(new String[codeUslsCols.size()]);

                String filter = 
                    "ActivityId in ({0}) and " +
                    buildCodeKeyClause("ActivityCodeTypeId", codeUslsColsArr);

                String propList = "ActivityId, ActivityCodeTypeId, ActivityCodeId";
                // ShortName is fetched only when a requested code column asks for the code value,
                // so plain code lookups stay at three columns.
                if (hasCodeValueColumn(codeUslsColsArr))
                    propList += ", ShortName";

                PrmRowSet values = queryObjectsPerValue(sess.getPRequest(null, txnId), 
                                                        "ActivityActivityCode",
                                                        propList, 
                                                        filter, 
                                                        activityIDs);

                // Matches each assignment to its activity row through ActivityId and writes it
                // under the requested code column for its ActivityCodeTypeId.
                copyUdfValues(rs, 
                              values, 
                              codeUslsColsArr,
                              "ActivityId", "ActivityCodeTypeId", "ActivityCodeId", "ShortName");
            }

            return rs;
        }
        else
        {
            // With no code or UDF columns nothing has to be joined later, so ObjectId is not
            // appended.
            queryFields = (String[])plainCols.toArray(new String[plainCols.size()]);

            // Convert UDF field names to query names expected by BO. Before returning value
            // to user, convert back to user-defined name using applyUdfColumnNames().
            PrmRowSet rs = super.queryObjects(sess, boType, toColumnNames(queryFields), userWhere, 
                        orderBy, options, txnId);
            applyUdfColumnNames(rs, queryFields);

            return rs;            
        }
    }

    /**
     * Creates activities and then their code assignments, returning the ObjectIds of the activity
     * rows in the order the rows were created.
     */
    @Override
    public ObjectId[] createObjects2(ServerSession sess, String boType,  
                                     PrmRowSet rs, PRequestOptions options, 
                                     RemoteTXId txnId)
        throws ServerException
    {
        try {
            // Convert UDF columns
            convertUdfColumns(sess, rs);
        
            // Create (and remove) a row set containing
            // the UDLS rows.
            PrmRowSet udlsRS = 
                splitUdfValuesWithKey(rs, "ActivityId", "ProjectId", 
                                "ActivityCodeTypeId", "ActivityCodeId", true);
            
            // Create root record.
            ObjectId[] oids = 
                super.createObjects2(sess, boType, rs, options, txnId);
            
            if (udlsRS != null) {
                // Update the rows to contain the foreign key.
                int keyCol = udlsRS.findColumn("ActivityId");
                // findColumn returns a value of zero or less when the column is absent, so the
                // ActivityId column is appended before the keys are written.
                if (keyCol <= 0)
                    keyCol = udlsRS.appendField
                        ("ActivityId", FieldType.getSQLType(4006));

                // index$$ holds the 1-based position of each code row's parent activity in rs. A
                // value of 3 takes its key from oids[2].
                int indexCol = udlsRS.findColumn("index$$");

                // Rewinds the cursor so that next() visits every code row from the first.
                udlsRS.beforeFirst();
                while (udlsRS.next()) 
                    udlsRS.updateInt
                        (keyCol, oids[udlsRS.getInt(indexCol) - 1].getPrimaryKeyValue());

                // Remove the index.
                udlsRS.removeColumn(indexCol);

                try {
                    createObjectsInBatches
                        (sess, "ActivityActivityCode", udlsRS, batchSize, options, txnId);
                }
                catch (BatchException e) {
                    // Maps failed code rows back to the activity rows in rs by ActivityId, using
                    // udlsRS to find them, before rethrowing.
                    mapBatchErrorSources(e, "ActivityId", rs, udlsRS);
                    throw e;
                }
            }
            
            return oids;
        }
        catch (MultipartObjectIdException e) {
            // Row-set and ObjectId failures are rethrown as MediatorException, keeping the
            // original as the cause.
            throw new MediatorException(e.getMessage(), e);
        }
        catch (PrmRowSetException e) {
            throw new MediatorException(e.getMessage(), e);
        }
    }

    /**
     * Updates activities and then brings their stored code assignments into line with the
     * requested ones.
     */
    @Override
    public void updateObjects2(ServerSession sess, String boType,  
                               PrmRowSet rs, PRequestOptions options, 
                               RemoteTXId txnId)
        throws ServerException
    {
        try {
            // Convert UDF columns
            convertUdfColumns(sess, rs);
        
            // Create (and remove) a row set containing
            // the UDLS rows.
            PrmRowSet codesRS = 
                splitUdfValuesWithKey(rs, "ActivityId", "ProjectId",
                                "ActivityCodeTypeId", "ActivityCodeId", false);
            
            // Update the parent record.
            super.updateObjects2(sess, boType, rs, options, txnId);
            
            if (codesRS != null)
            {
                // Need a filter to ensure we don't bring back too many values
                String filter = 
                    buildKeyClause(codesRS, "ActivityId") + " and " +
                    buildKeyClause(codesRS, "ActivityCodeTypeId");

                // get all current UD lists
                PrmRowSet curUslsRS = 
                    ReqMgrFactory.getReqMgr().getObjects(sess.getPRequest(options, txnId),
                                               "ActivityActivityCode",
                                               "ActivityId, ActivityCodeTypeId, ActivityCodeId",
                                               filter);
                        
                // can do set difference operations now
                Object[] uslsChanges = diffRowSetsWithParent
                    (codesRS, curUslsRS, "ActivityId", "ProjectId", "ActivityCodeTypeId", "ActivityCodeId");

                // diffRowSetsWithParent returns rows to update in slot 0, rows to create in slot 1
                // and ObjectIds to delete in slot 2. Any slot may be null, in which case that step
                // is skipped.
                try {
                    // updates
                    if (uslsChanges[0] != null) 
                        updateObjectsInBatches
                            (sess, "ActivityActivityCode", (PrmRowSet)uslsChanges[0], batchSize, options, txnId);

                    // creates
                    if (uslsChanges[1] != null) 
                        createObjectsInBatches
                            (sess, "ActivityActivityCode", (PrmRowSet)uslsChanges[1], batchSize, options, txnId);
                }
                catch (BatchException e) {
                    // Errors are mapped to rows of rs only; unlike create, no split row set is
                    // passed.
                    mapBatchErrorSources(e, "ActivityId", rs, null);
                    throw e;
                }
        
                // deletes
                if (uslsChanges[2] != null) 
                    deleteObjectsInBatches
                        (sess, "ActivityActivityCode", (ObjectId[])uslsChanges[2], batchSize, options, txnId);
            }
        }
        catch (PrmRowSetException e) {
            throw new MediatorException(e.getMessage(), e);
        }
    }
    
    /**
     * Gives the condition that joins task rows to etl_projectchanges on the project id.
     */
    @Override
    String getEtlFilterPrefix() {
        return joinCondition;
    }

    /**
     * The largest number of ActivityActivityCode rows sent in one batch call, for creates, updates
     * and deletes alike.
     */
    private static final int batchSize = 512;
    private static final String joinCondition = 
        "task.proj_id=etl_projectchanges.projectid";
}
