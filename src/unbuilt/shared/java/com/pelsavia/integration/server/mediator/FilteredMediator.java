package com.pelsavia.integration.server.mediator;

import com.pelsavia.BatchException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BODefFactory;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.common.PrmRowSetException;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.server.ServerSession;

import java.util.List;

/**
 * A mediator for projects, which are stored as Projwbs rows flagged as
 * projects, together with their project code assignments.
 */
public class FilteredMediator extends ObjectRequestMediator
{
    /**
     * Batch size used for every create, update and delete of ProjectProjectCode rows in this
     * class.
     */
    private static final int BATCH_SIZE = 512;

    /**
     * Query the Projwbs rows that are projects.
     */
    PrmRowSet queryProjects(ServerSession session,
        String objectType,
        String[] fieldNames,
        String filter,
        String order,
        PRequestOptions options,
        RemoteTXId txId)
        throws ServerException
    {
        PrmRowSet rows = null;

        // determine the default field list for the BO for the schema
        // version, and add any user-defined columns that are to be queried
        BusinessObjectDef boDef = BODefFactory.getBODef(objectType);

        // ensure the filter restricts only projects and that the project
        // flag is turned on
        String validFilter = "";
        if (filter != null && filter.length() > 0)
        {
            // The caller's filter is wrapped in parentheses so that an "or" inside it cannot
            // escape the project restriction appended below.
            validFilter = "(" + filter + ") and ";
        }
        // The project restriction is always applied, even with no caller filter, so only project
        // rows come back and never plain WBS rows.
        validFilter += "ProjectFlag = 'Y' and ProjectProjectFlag = 'Y' and ProjectOriginalId is null ";
        // if order by exists and is not empty append it to the valid filter.
        if (order != null && !order.equals("")){
            // The order clause must come last, after all conditions, because it is appended to the
            // same filter string.
            validFilter += " order by " + order;
        }

        // Column names are derived from the requested field names, which may include user-defined
        // fields that applyUdfColumnNames renames back after the query.
        String[] columnNames = toColumnNames(fieldNames);
        String fieldList = buildFieldListForSchema(
            boDef,
            "Projwbs",
            columnNames);

        // query the WBS table
        rows = ReqMgrFactory.getReqMgr().getObjects(
            session.getPRequest(options, txId),
            "Projwbs",
            fieldList,
            validFilter);

        // rename user-defined columns
        applyUdfColumnNames(rows, fieldNames);

        return rows;
    }

    /**
     * Query projects, including any project code assignments that are
     * among the fields being queried.
     */
    @Override
    public PrmRowSet queryObjects(ServerSession session,
        String objectType,
        String[] fieldNames,
        String filter,
        String order,
        PRequestOptions options,
        RemoteTXId txId)
        throws ServerException
    {
        PrmRowSet rows = null;

        // split the fields being queried into groups; the first holds the
        // project fields and the third the project code assignments
        List[] fieldGroups = new List[3];
        // partitionColumns fills the three groups; the second group is not used by this mediator.
        partitionColumns(fieldNames, fieldGroups);
        List projectUdfFields = fieldGroups[0];
        List codeAssignmentFields = fieldGroups[2];

        // query the rows
        try
        {
            // Only the project fields go to the Projwbs query; code assignment fields are fetched
            // separately below.
            rows = this.queryProjects(session,
                objectType,
                (String[])
                    projectUdfFields.toArray(new String[projectUdfFields.size()]),
                filter,
                order,
                options,
                txId);

            // With no projects found there is nothing to attach code assignments to, so the result
            // is returned as is, possibly null.
            if (rows == null || rows.size() == 0)
            {
                return rows;
            }
        }
        catch (PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }

        // query any project-level code assignments, if need be

        if (codeAssignmentFields != null && codeAssignmentFields.size() > 0)
        {
            String[] fields = (String[]) codeAssignmentFields.toArray(
                new String[codeAssignmentFields.size()]);

            // create the condition to find the project-code assignments

            String condition =
                "ProjectId in ({0}) and "
                    + buildCodeKeyClause(
                        "ProjectCodeTypeId",
                        fields);

            // add the key columns

            String fieldList = "ProjectId, ProjectCodeTypeId, ProjectCodeId";

            // if any code values were specified, the ShortName column must be included

            boolean isValueSpecified = hasCodeValueColumn(fields);
            // ShortName is needed only when a code value column was requested; the key columns
            // alone are enough for code IDs.
            if (isValueSpecified)
            {
                fieldList += ", ShortName";
            }

            // The ProjectId values are split into chunks, each substituted for {0}, so that a
            // large result does not produce one oversized "in" list.
            PrmRowSet codeValues = this.queryObjectsPerValue(
                session.getPRequest(null, txId),
                "ProjectProjectCode",
                fieldList,
                condition,
                getColumnValueChunks(
                    rows,
                    "ProjectId"));

            // copy the values back to the main row set

            copyUdfValues(
                rows,
                codeValues,
                fields,
                "ProjectId",
                "ProjectCodeTypeId",
                "ProjectCodeId",
                "ShortName");
        }

        return rows;
    }

    /**
     * Flags all rows as projects, creates them as Projwbs records and returns
     * the identifiers of the related projects.
     */
    ObjectId[] prepareProjwbsRows(ServerSession session,
        String objectType,
        PrmRowSet rows,
        PRequestOptions options,
        RemoteTXId txId)
        throws ServerException
    {
        ObjectId[] projIds = null;

        try
        {
            // remove the project and WBS ID columns; these are not taken
            // from the input

            rows.removeColumn("ProjectId");
            // Both IDs are assigned by the server on create, so any input values are discarded.
            rows.removeColumn("WbsId");

            // force the type to Project for all
            int projwbsTypeIndex = rows.getColumnIndex("ProjwbsType");
            // Column indexes are 1-based; an index of 0 or less means the column is absent and
            // must be appended.
            if (projwbsTypeIndex <= 0)
            {
                projwbsTypeIndex =
                    rows.appendField("ProjwbsType",
                        FieldType.getSQLType(4011));
            }
            rows.beforeFirst();
            while (rows.next())
            {
                // Every row is forced to the project type regardless of input, so this path never
                // creates plain WBS rows.
                rows.updateString(
                    projwbsTypeIndex,
                    ProjwbsType.PROJECT.toString());

                setDefaultStrategicPriority(rows);
            }
        }
        catch (PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }

        // create the actual records on the server
        ObjectId[] objIds = super.createObjects2(
            session,
            "Projwbs",
            rows,
            options,
            txId);

        // secondary query a list of projects that are related to the
        // newly-created WBS objects

        projIds = lookupProjectIdsFromWbs(session, objIds, txId);

        // Returns project IDs looked up from the created WBS IDs, not the WBS IDs themselves.
        return projIds;
    }

    /**
     * Create projects on the server, whose data is defined in the specified
     * row set, and then create the project code assignments that were split
     * from it. The special column index$$ of the split rows refers to the
     * input record each assignment belongs to.
     *
     * @return an array of identifiers that represent the newly-created objects
     */
    @Override
    public ObjectId[] createObjects2(ServerSession session,
        String objectType,
        PrmRowSet rows,
        PRequestOptions options,
        RemoteTXId txId)
        throws ServerException
    {
        ObjectId[] objIds = null;

        // User-defined fields are converted to real column names first, so the split below works
        // on real column names.
        try
        {
            // convert any user-defined fields into real column names
            convertUdfColumns(session, rows);

            // split the rows such that all user-defined fields are stored in
            // the secondary row set
            PrmRowSet splitRows = splitUdfValues(rows,
                "ProjectId",
                "ProjectCodeTypeId",
                "ProjectCodeId",
                true);

            // create the actual records on the server, fetching the associated
            // projects' identifiers

            objIds = this.prepareProjwbsRows(
                session,
                objectType,
                rows,
                options,
                txId);

            // use the same project object IDs to update the newly-created
            // records and perform a server-side create of the additional
            // project-level data
            if (splitRows != null)
            {
                // ProjectId is removed from the input rows before create, so the split rows may
                // lack it and it is added here.
                int projectIdIndex = splitRows.findColumn("ProjectId");
                if( projectIdIndex <= 0 )
                {
                    projectIdIndex = splitRows.appendField(
                        "ProjectId",
                        FieldType.getSQLType(4006));
                }
                // index$$ holds the 1-based position of the input record each assignment came
                // from.
                int indexCol = splitRows.findColumn("index$$");
                splitRows.beforeFirst();
                while(splitRows.next())
                {
                    // Converts to a 0-based index into objIds, which must follow input order; e.g.
                    // index$$ = 3 uses objIds[2].
                    int index = splitRows.getInt(indexCol)-1;
                    splitRows.updateInt(projectIdIndex, objIds[index].getPrimaryKeyValue());
                }
                // The helper column is dropped so it is not sent with the ProjectProjectCode
                // create.
                splitRows.removeColumn(indexCol);

                try
                {
                    this.createObjectsInBatches(
                        session,
                        "ProjectProjectCode",
                        splitRows,
                        BATCH_SIZE,
                        options,
                        txId);
                }
                catch (BatchException e)
                {
                    // Batch errors are mapped back to the input records by ProjectId before being
                    // rethrown.
                    this.mapBatchErrorSources(
                        e,
                        "ProjectId",
                        rows,
                        splitRows);
                    throw e;
                }
            }
        }
        catch (MultipartObjectIdException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
        catch (PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
        return objIds;
    }

    /**
     * Sets the WbsId of each row to the WBS ID of the project named by its
     * ProjectId, failing for rows whose project is not found, and then
     * updates the rows on the server.
     */
    void assignWbsIds(
        ServerSession session,
        String objectType,
        PrmRowSet rows,
        PRequestOptions options,
        RemoteTXId txId)
        throws ServerException
    {
        // Per-row failures are collected here only when all records are to be processed.
        BatchException exceptions= null;

        //set up option to process all
        boolean processAllRecords = false;
        if(options != null )
        {
            Object option = options.getOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS);
            if(option != null && option instanceof Boolean)
            {
                // When set, row failures are gathered and reported together instead of stopping at
                // the first.
                processAllRecords = (Boolean)option;
            }
        }

        // create the filter that finds the projects that match the specified
        // project IDs in the rows

        String condition = buildKeyClause(rows, "ProjectId") + " and ProjectFlag = 'Y' ";

        // fetch the WBS IDs of the matching projects

        PrmRowSet projObject = ReqMgrFactory.getReqMgr().getObjects(
            session.getPRequest(options, txId),
            "Projwbs",
            "ProjectId, WbsId",
            condition);

        try
        {
            // The key column must be set before findRowByKey can locate a project by its ID.
            projObject.setKeyColumn("ProjectId");

            int wbsIdCol = projObject.getColumnIndex("WbsId");
            int keyCol = rows.getColumnIndex("ProjectId");
            int dobjCol = rows.getColumnIndex("WbsId");

            // ensure the destination column exists
            if( dobjCol <= 0)
            {
                // The WbsId column may have been removed or never supplied, so it is appended when
                // absent.
                dobjCol = rows.appendField(
                    "WbsId",
                    FieldType.getSQLType(4006));
            }

            // step through all input records, replacing the WBS column value
            // with the WBS ID of the matching project

            int idx = -1;
            rows.beforeFirst();
            while (rows.next())
            {
                // 0-based position of the current input record, used to tag collected row errors.
                idx++;

                try
                {

                    // acquire the project ID and find the matching row set
                    // returned for this project; if the project is not found,
                    // throw an error

                    int projId = rows.getInt(keyCol);
                    int row = projObject.findRowByKey(projId);
                    // A row number of 0 or less means no project with this ID and ProjectFlag 'Y'
                    // was returned.
                    if (row <= 0)
                    {
                        throw new MediatorException("Failed to find the " +
                            "project " + projId);
                    }

                    // acquire the WBS ID of the matched project and set the
                    // input record's WBS value

                    projObject.absolute(row);
                    rows.updateInt(dobjCol, projObject.getInt(wbsIdCol));

                    setDefaultStrategicPriority(rows);
                }
                catch(ServerException rowException)
                {
                    if (processAllRecords)
                        exceptions = BatchException.addBatchException(exceptions, rowException, idx);
                    else
                        throw rowException;
                }
            }
            // Collected errors are thrown only after every row was checked, and before the update,
            // so no row is updated if any row failed.
            if( exceptions != null )
            {
                throw exceptions;
            }
        }
        catch (PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }

        // update the project in the database

        super.updateObjects2(session, "Projwbs", rows, options, txId);
    }

    /**
     * Update the specified projects to match the information supplied in the
     * row set, and then update, create or delete their project code
     * assignments accordingly.
     */
    @Override
    public void updateObjects2(ServerSession session,
        String objectType,
        PrmRowSet rows,
        PRequestOptions options,
        RemoteTXId txId)
        throws ServerException
    {
        try
        {

            // convert any user-defined fields into real column names

            convertUdfColumns(session, rows);

            // ensure that the only type of object to be updated are projects

            this.setProjwbsType(rows, ProjwbsType.PROJECT.toString());

            // split the row set such that all user-defined fields are stored
            // in the secondary row set

            PrmRowSet splitRows = splitUdfValues(rows,
                "ProjectId",
                "ProjectCodeTypeId",
                "ProjectCodeId",
                false);

            // confirm the ProjectId specified in each record is an actual
            // project and set each record's WBS ID from that project

            this.assignWbsIds(
                session,
                objectType,
                rows,
                options,
                txId);

            // The sync job is submitted only when no subclass opts out, the column is present and
            // its value is "Y".
            if (!shouldSkipSyncActual()
                    && hasColumn(rows, ProjectDef.PROJECT_DEF.getFieldName(92))
                    && "Y".equals(rows.getString(ProjectDef.PROJECT_DEF.getFieldName(92))) == true)
            {
                // submit a job that syncs the actuals of this period for the project
                new JobMediator().submitJob(session,
                    JobProperties.getSyncActualThisPeriodJobProperties(new ObjectId[]{new ObjectId(rows.getInt(ProjectDef.PROJECT_DEF.getFieldName(0)))}));
            }

            // Without code assignment columns there is nothing further to update.
            if (splitRows == null)
            {
                return;
            }

            // Fetches the existing assignments of only the projects and code types present in the
            // input.
            String condition = buildKeyClause(
                splitRows,
                "ProjectId")
                + " and "
                + buildKeyClause(
                    splitRows,
                    "ProjectCodeTypeId");

            // lookup actual assigned code values

            String fields = "ProjectId, ProjectCodeTypeId, ProjectCodeId";

            PrmRowSet rowSet = ReqMgrFactory.getReqMgr().getObjects(
                session.getPRequest(options, txId),
                "ProjectProjectCode",
                fields,
                condition);

            // the rows to update, the rows to create and the IDs to delete
            Object[] codeValues = diffRowSets(
                splitRows,
                rowSet,
                "ProjectId",
                "ProjectCodeTypeId",
                "ProjectCodeId");

            PrmRowSet errorRows = null;
            try
            {
                // diffRowSets yields rows to update at [0], rows to create at [1] and IDs to
                // delete at [2]; each may be null.
                if (codeValues[0] != null)
                {
                    this.updateObjectsInBatches(
                        session,
                        "ProjectProjectCode",
                        (PrmRowSet) codeValues[0],
                        BATCH_SIZE,
                        options,
                        txId);
                }

                if (codeValues[1] != null)
                {
                    createObjectsInBatches(
                        session,
                        "ProjectProjectCode",
                        (PrmRowSet) codeValues[1],
                        BATCH_SIZE,
                        options,
                        txId);
                }
            }
            catch (BatchException e)
            {
                this.mapBatchErrorSources(
                    e,
                    "ProjectId",
                    rows,
                    errorRows);
                throw e;
            }

            // Deletes run after updates and creates and are outside the batch error mapping above.
            if (codeValues[2] != null)
            {
                deleteObjectsInBatches(
                    session,
                    "ProjectProjectCode",
                    (ObjectId[]) codeValues[2],
                    BATCH_SIZE,
                    options,
                    txId);
            }
        }
        catch (PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
    }

    /**
     * Delete the project that matches the specified IDs.
     */
    @Override
    public void deleteObject2(ServerSession session,
        String objectType,
        ObjectId objectId,
        ObjectId parentId,
        PRequestOptions options,
        RemoteTXId txId)
        throws ServerException
    {
        // A null result means no matching project, and the delete is skipped silently.
        objectId = resolveProjectId(session, objectId, txId);
        if( objectId == null)
        {
            return;
        }

        // The parent ID is resolved the same way so the base class receives project IDs.
        parentId = resolveProjectId(session, parentId, txId);

        super.deleteObject2(session,
            "Projwbs",
            objectId,
            parentId,
            options,
            txId);
    }

    /**
     * Delete the projects that matches the specified IDs.
     */
    @Override
    public void deleteObjects2(ServerSession session,
        String objectType,
        ObjectId[] objectIds,
        ObjectId parentId,
        PRequestOptions options,
        RemoteTXId txId)
        throws ServerException
    {
        // A null array means none of the IDs could be resolved, so there is nothing to delete.
        objectIds = lookupProjectIds(session, objectIds, txId);
        if( objectIds == null)
        {
            return;
        }

        // if some not found then we must delete only the ones we found
        int nullCount = 0;
        // Unresolved IDs come back as null entries and are dropped, keeping order; e.g. 5 IDs with
        // 2 nulls become an array of 3.
        for( int i = 0; i < objectIds.length; i++)
        {
            if( objectIds[i] == null)
                nullCount++;
        }
        if( nullCount > 0)
        {
            // When every ID is unresolved, the base delete is not called at all.
            if( objectIds.length == nullCount)
                return;
            ObjectId[] newObjIds = new ObjectId[objectIds.length-nullCount];
            int pos=0;
            for( int i = 0; i < objectIds.length; i++)
            {
                if( objectIds[i] != null)
                    newObjIds[pos++] = objectIds[i];
            }
            objectIds = newObjIds;
        }

        parentId = resolveProjectId(session, parentId, txId);

        super.deleteObjects2(session,
            "Projwbs",
            objectIds,
            parentId,
            options,
            txId);
    }

    /**
     * Override this method in subclasses and return true in order to skip the
     * sync actual during project update operation.
     *
     * @return Option to skip sync actual.
     */
    protected boolean shouldSkipSyncActual() {
        // By default the sync job is allowed to run during a project update.
        return false;
    }

    /**
     * Set default Strategic Priority when there is no Strategic Priority value.
     *
     * @param rowSet the Projects
     */
    private void setDefaultStrategicPriority(PrmRowSet rowSet) {
        try {
            // Strategic Priority column index
            int strategicPriorityIndex = rowSet.getColumnIndex("ProjectStrategicPriority");
            // compatibility check. column index must be at least 1 for valid index.
            if(strategicPriorityIndex < 1) {
                return;
            }
            Object strategicPriority = rowSet.getObject(strategicPriorityIndex);
            // If strategic priority does not have a value, set it to 500
            if(strategicPriority == null || PrmNull.NULL.equals(strategicPriority)) {
                // 500 is the default priority written when none was supplied.
                rowSet.updateInt(strategicPriorityIndex, 500);
            }
        } catch (PrmRowSetException e) {
            // Row set errors here are printed and swallowed, so the caller carries on with the row
            // unchanged.
            e.printStackTrace();
        }
    }
}
