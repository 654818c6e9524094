/*
 * Serves project funding rows at EPS level: load adds ProjectProjectFlag = 'N' to the caller's
 * filter and queries ProjectFunding, and the deletes forward under that fixed name. Before create
 * and update hand rows to the base mediator, processEPSObjectId looks up each row's WbsId among
 * Projwbs records flagged ProjectFlag 'Y'. It copies that record's ProjectId into the row and then
 * drops the WbsId column. With the batch option on, lookup failures are collected per row instead
 * of stopping at the first one.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.BatchException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

import java.sql.Types;

/**
 * This mediator filters data and translates SCM access data to P6 Access model
 *
 * @see BusinessObjectMediator
 *
 */
public class EPSFundingMediator extends BusinessObjectMediator {
    public EPSFundingMediator() {
        super();
    }

    /**
     * Extend Mediator API
     */
    public PrmRowSet load(ServerSession session, String sBOName,
                          String[] aIntgFieldName, String sWhereClause,
                          String sOrderBy, PRequestOptions opts,
                          RemoteTXId txId)
        throws ServerException {

        PrmRowSet rowSet = null;
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);
        // Add filter to excluding the project-level funding
        String sFilter = "";
        // Parentheses keep an OR in the caller's clause from binding to the flag test; a null or
        // empty clause leaves only the flag test.
        if (sWhereClause != null && sWhereClause.length() > 0)
        {
            sFilter = "(" + sWhereClause + ") and ";
        }
        // generate SQL clause to keep only EPS-level records
        sFilter = sFilter + "ProjectProjectFlag = 'N' ";

        // The order by rides inside the filter text, so it must be appended last; a null or empty
        // sOrderBy adds nothing.
        if (sOrderBy != null && !sOrderBy.equals(""))
            sFilter += " order by " + sOrderBy;

        // Get a filtered field name collection
        String sFieldNames = toSchemaFieldList(boDef, "ProjectFunding", aIntgFieldName);

        rowSet = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(opts,txId), "ProjectFunding", sFieldNames, sFilter);
        return rowSet;
    }

    /**
     * Extend Mediator API
     */
    public ObjectId[] create(ServerSession session, String sBOName,
                             PrmRowSet rowSet, PRequestOptions opts,
                             RemoteTXId txId)
        throws ServerException {
        // This must run before super.create because it fills ProjectId from WbsId and removes
        // WbsId; a failed lookup throws before create is reached.
        processEPSObjectId(session, rowSet, opts, txId);
        return super.create(session, "ProjectFunding", rowSet, opts, txId);
    }

    /**
     * Extend Mediator API
     */
    public void update(ServerSession session, String sBOName,
                       PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId)
        throws ServerException {
        // Same resolution as in create, so an update keyed by EPS WbsId reaches the base mediator
        // as a ProjectId.
        processEPSObjectId(session, rowSet, opts, txId);
        super.update(session, "ProjectFunding", rowSet, opts, txId);
    }

    /**
     * Extend Mediator API
     */
    public void delete(ServerSession session, String sBOName, ObjectId objId,
                       ObjectId repObjId, PRequestOptions opts,
                       RemoteTXId txId)
        throws ServerException {
        super.delete(session, "ProjectFunding", objId, repObjId, opts, txId);
    }

    /**
     * Extend Mediator API
     */
    public void delete(ServerSession session, String sBOName,
                       ObjectId[] aObjIds, ObjectId repObjId,
                       PRequestOptions opts, RemoteTXId txId) throws
        ServerException {
        super.delete(session, "ProjectFunding", aObjIds, repObjId, opts, txId);
    }

    // Resolves each row's EPS WbsId to its ProjectId and then drops the WbsId column
    private void processEPSObjectId(ServerSession session, PrmRowSet rs,
                                    PRequestOptions opts,RemoteTXId txId)
        throws ServerException
    {
        // batchException gathers per-row failures only when processAllRecords is true; otherwise
        // the first failure is rethrown.
        BatchException batchException = null;
        boolean        processAllRecords = false;

        if(opts != null)
        {
            Object opt = opts.getOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS);
            // Only a Boolean option value enables batch mode; a missing or differently typed value
            // leaves it off.
            if(opt != null && opt instanceof Boolean)
            {
                processAllRecords = (Boolean) opt;
            }
        }
        try
        {
            int iProjIdCol = rs.getColumnIndex("ProjectId");
            // An index of zero or less means the column is absent, so ProjectId is appended to
            // give each row a slot for the resolved id.
            if (iProjIdCol <=0) {
                iProjIdCol = rs.appendField("ProjectId", FieldType.getSQLType(FieldType.OBJECTID));
            }
            int iWbsIdCol = (rs.getColumnIndex("WbsId"));
            // Without a WbsId column nothing is resolved or removed, and the rows go on with
            // whatever ProjectId values they already hold.
            if(iWbsIdCol <= 0)
            {
                return;
            }
            // index starts at -1 and is incremented as each row is read, so the first row is
            // reported as 0 in batch errors.
            int index = -1;
            // Get the ProjectId value
            rs.beforeFirst();
            while(rs.next())
            {
                index++;
                try
                {
                    Object obj = null;
                    obj = rs.getObject(iWbsIdCol);
                    if(obj == null || obj == PrmNull.NULL)
                    {
                        throw new MediatorException("Null EPSObjectId.");
                    } else
                    {
                        PRequestOptions options = new PRequestOptions();
                        // The WbsId value is bound as an INTEGER to the ? placeholder in the
                        // filter below.
                        options.addBindParam(Types.INTEGER, obj); 
                        PrmRowSet loadedRowSet = ReqMgrFactory.getReqMgr().getObjects(
                                session.getPRequest(options,txId),
                                "Projwbs",
                                "WbsId,ProjectId",
                                "ProjectFlag='Y' AND WbsId=?");
                        // An empty result means no Projwbs row with ProjectFlag 'Y' carries this
                        // WbsId, so this row fails.
                        if(loadedRowSet == null || loadedRowSet.size()<=0)
                        {
                            throw new MediatorException("Invaild EPSObjectId:"+ obj);
                        }
                        loadedRowSet.beforeFirst();
                        // Only the first matching row is read; its ProjectId overwrites the
                        // ProjectId cell of the current row.
                        loadedRowSet.next();
                        Object projId = loadedRowSet.getObject("ProjectId");
                        rs.updateObject(iProjIdCol,projId);
                    }
                } catch (ServerException e)
                {
                    // In batch mode the failure is recorded with its row index and the loop
                    // continues; otherwise it propagates at once.
                    if(processAllRecords)
                    {
                        batchException = BatchException.addBatchException(batchException, e,index);
                    } else
                    {
                        throw e;
                    }
                }
            }
            // Collected failures are raised together after the loop, and the throw skips the WbsId
            // removal below.
            if(batchException != null)
            {   // Throw all exceptions if any.
                throw batchException;
            }
            // WbsId is dropped only after every row has resolved, so the base mediator gets
            // ProjectId in its place.
            rs.removeColumn(iWbsIdCol);
        }
        catch (PrmRowSetException e)
        {
            // Row-set access errors are rewrapped with their message and cause kept.
            throw new MediatorException(e.getMessage(), e);
        }

    }
}
