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
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

import java.util.ArrayList;
import java.util.List;

/**
 * A Business Object Mediator for the ProjIssue/Issue BO classes. Before a
 * create or update, only the most specific of the ActivityId, WbsId and
 * ProjectId fields is kept, and rows that only carry a ProjectId get the
 * WbsId of their project.
 */
public class ProjectIssueMediator extends BusinessObjectMediator
{
    /**
     * Loads the issues, translating the names of user defined fields.
     */
    @Override
    public PrmRowSet load(
        ServerSession session,
        String sBOName,
        String[] aIntgFieldName,
        String sWhereClause,
        String sOrderBy,
        PRequestOptions opts,
        RemoteTXId txId)
        throws ServerException
    {
        // load main fields
        String aMainFields[] = toUdfIntegrationNames(aIntgFieldName);

        PrmRowSet rsMain = super.load(
            session,
            sBOName,
            aMainFields,
            sWhereClause,
            sOrderBy,
            opts,
            txId);

        renameUdfColumns(rsMain, aIntgFieldName);

        return rsMain;
    }

    /**
     * The ActivityId, WbsId and ProjectId fields of the incoming rowset
     * are resolved before the issues are created.
     */
    @Override
    public ObjectId[] create(
        ServerSession session,
        String sBOName,
        PrmRowSet rsPrjIss,
        PRequestOptions opts,
        RemoteTXId txId)
        throws ServerException
    {
        try
        {
            applyUdfMetadata(session, rsPrjIss);

            // Must run before the create: rows with only a ProjectId need a WbsId, and a row with
            // none of the three ids is rejected.
            assignWbsIds(session, rsPrjIss, opts, true, txId);

            // create the project issue.
            ObjectId[] aPrjIssId =
                ReqMgrFactory.getReqMgr().createObjects(
                    session.getPRequest(opts, txId),
                    sBOName,
                    rsPrjIss);

            return aPrjIssId;
        }
        catch(PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
    }

    /**
     * The ActivityId, WbsId and ProjectId fields of the incoming rowset
     * are resolved before the issues are updated.
     */
    @Override
    public void update(
        ServerSession session,
        String sBOName,
        PrmRowSet rsPrjIss,
        PRequestOptions opts,
        RemoteTXId txId)
        throws ServerException
    {
        try
        {
            applyUdfMetadata(session, rsPrjIss);

            // false lets rows without any of the three ids pass unchanged on update.
            assignWbsIds(session, rsPrjIss, opts, false, txId);

            ReqMgrFactory.getReqMgr().updateObjects(
                session.getPRequest(opts, txId),
                sBOName,
                rsPrjIss);
        }
        catch(PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
    }

    /**
     * Keeps only the most specific of ActivityId, WbsId and ProjectId
     * in each row and fills in the WbsId of rows that only have a
     * ProjectId.
     *
     * @param session           The session of the calling user.
     * @param rs                The rowset to be processed.
     * @param opts              The request options.
     * @param bCreate           True if project issue is being created.
     * @param txId              The transaction ID of the calling client.
     * @throws ServerException  If the required ObjectIds are not found.
     */
    private void assignWbsIds(
        ServerSession session,
        PrmRowSet rs,
        PRequestOptions opts,
        boolean bCreate,
        RemoteTXId txId)
        throws ServerException
    {
        // Row errors are collected here only when all records are to be processed.
        BatchException batchException = null;

        boolean processAllRecords = false;

        if (opts != null)
        {
            Object opt = opts.getOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS);

            if (opt != null && opt instanceof Boolean)
            {
                // When true, a failing row is recorded and the loop goes on; otherwise the first
                // failure is thrown.
                processAllRecords = (Boolean) opt;
            }
        }

        try
        {
            int iActIdCol = rs.getColumnIndex("ActivityId");

            int iProjIdCol = rs.getColumnIndex("ProjectId");

            int iWbsIdCol = rs.getColumnIndex("WbsId");

            List<ObjectId> projIdList = new ArrayList<ObjectId>();

            List<Integer> rowIndexList = new ArrayList<Integer>();

            // Zero-based row counter for the batch error index; it runs one behind the 1-based
            // rs.getRow().
            int index = -1;

            rs.beforeFirst();

            while (rs.next())
            {
                index++;

                try
                {
                    Object obj = null;

                    if (iActIdCol > 0)
                    {
                       obj = rs.getObject(iActIdCol);
                    }

                    // A cell holding PrmNull.NULL counts as empty, the same as Java null.
                    if (obj != null && obj != PrmNull.NULL)
                    {
                        // an activity takes precedence: project and
                        // WBS are cleared.
                        if (iProjIdCol > 0)
                            rs.updateObject(iProjIdCol, null);

                        if (iWbsIdCol > 0)
                            rs.updateObject(iWbsIdCol, null);

                        continue;
                    }

                    obj = null;

                    if (iWbsIdCol > 0)
                    {
                        obj = rs.getObject(iWbsIdCol);
                    }

                    if (obj != null && obj != PrmNull.NULL)
                    {
                        // WBS takes second order of precedence: the
                        // project is cleared.
                        if (iProjIdCol > 0)
                            rs.updateObject(iProjIdCol, null);

                        continue;
                    }

                    obj = null;

                    if (iProjIdCol > 0)
                    {
                        obj = rs.getObject(iProjIdCol);
                    }

                    if (obj != null && obj != PrmNull.NULL)
                    {
                        int iProjId = rs.getInt(iProjIdCol);

                        projIdList.add(new ObjectId(iProjId));

                        // The 1-based row is kept so the looked-up WbsId can be written back to
                        // the same row.
                        rowIndexList.add(new Integer(rs.getRow()));

                        continue;
                    }

                    // Only create requires an id; an update row with none of them is left
                    // unchanged.
                    if (bCreate)
                    {
                        throw new MediatorException(
                            "One of ActivityObjectId, WBSObjectId"
                            + " or ProjectObjectId is required but none is found.");
                    }

                }
                catch (ServerException e)
                {
                    if (!processAllRecords)
                    {
                        throw e;
                    }

                    batchException = BatchException.addBatchException(
                            batchException,
                            e,
                            index);
                }
            }

            // Thrown only after all rows are checked, with each failed row's index; no WbsId is
            // filled in then.
            if (batchException != null)
            {
                throw batchException;
            }

            if (projIdList.size() == 0)
                return;

            // there is no WbsId column yet, so add it.
            if (iWbsIdCol <= 0)
                iWbsIdCol = rs.appendField(
                    "WbsId",
                    FieldType.getSQLType(FieldType.OBJECTID));

            // look up the WBS ids of the projects.
            ObjectId[] projIdArray = new ObjectId[projIdList.size()];

            projIdArray = projIdList.toArray(projIdArray);

            ObjectId[] wbsIdArray = getWbsIdsForProjects(
                session,
                projIdArray,
                txId);

            // Assumes getWbsIdsForProjects returns one id per project, in order, so wbsIdArray[i]
            // belongs to rowIndexList[i].
            for (int i=0; i < wbsIdArray.length; i++)
            {
                Integer rowIndex = rowIndexList.get(i);

                rs.absolute(rowIndex);

                rs.updateInt(iWbsIdCol, wbsIdArray[i].getPrimaryKeyValue());
            }
        }
        catch(PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
        catch(MultipartObjectIdException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
    }

    @Override
    String getEtlIncrementalFilter()
    {
        // Incremental ETL picks issues of projects listed in etl_projectchanges.
        return "projissu.proj_id=etl_projectchanges.projectid";
    }
}
