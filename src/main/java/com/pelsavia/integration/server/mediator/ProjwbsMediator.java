package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

/**
 * A Business Object Mediator that maps the WBS BO class onto the Projwbs
 * business object, restricted to WBS elements that are neither project nodes
 * nor scenarios.
 */
public class ProjwbsMediator extends BusinessObjectMediator
{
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
        PrmRowSet rs = null;

        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

        String sFilter = "";

        // When set, this option names the top WBS of the subtree to load.
        String sStartWbsId = (String) opts.getOption(
                PRequestOptionItem.LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS);

        if (sStartWbsId != null)
        {
            // restrict the load to the hierarchy below the starting WBS
            sWhereClause = buildWbsFilter(
                    sWhereClause,
                    sStartWbsId,
                    "WbsId",
                    session,
                    opts,
                    txId);
        }

        if (sWhereClause != null && sWhereClause.length() > 0)
        {
            sFilter += "(" + sWhereClause + ") and ";
        }

        // Always added, so project nodes and scenarios are never returned even with an empty where
        // clause.
        sFilter += "ProjectFlag = 'N' and IsScenario = 'N'";

        if (sOrderBy != null && !sOrderBy.equals(""))
        {
            // The order by is appended after the filter, so sOrderBy must be a plain order list.
            sFilter += " order by " + sOrderBy;
        }

        String aMainFields[]= this.toUdfIntegrationNames(aIntgFieldName);

        // find the list of CRUD fields to be included in the query.
        String sFieldNames =
            toSchemaFieldList(
                boDef,
                "Projwbs",
                aMainFields);

        // Queries Projwbs directly instead of calling super.load, so the fixed filter above is
        // applied.
        rs = ReqMgrFactory.getReqMgr().getObjects(
            session.getPRequest(opts, txId),
            "Projwbs",
            sFieldNames,
            sFilter);

        // Restores the caller's field names on the translated user defined field columns.
        renameUdfColumns(rs, aIntgFieldName);

        return rs;
    }

    @Override
    public ObjectId[] create(
        ServerSession session,
        String sBOName,
        PrmRowSet rs,
        PRequestOptions opts,
        RemoteTXId txId)
        throws ServerException
    {
        try
        {
            // set the projwbs_type of every row to WBS
            int index = rs.getColumnIndex("ProjwbsType");

            // getColumnIndex is 1-based; 0 or less means the column is missing, so it is appended.
            if (index <= 0)
            {
                index = rs.appendField(
                    "ProjwbsType",
                    FieldType.getSQLType(FieldType.ENUM));
            }

            rs.beforeFirst();

            while (rs.next())
            {
                // Every incoming row becomes a WBS element regardless of any value supplied.
                rs.updateString(index, ProjwbsType.WBS.toString());
            }
        }
        catch(PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }

        // resolve the project and parent wbs ids
        resolveProjWbsIds(
            session,
            opts,
            "ProjectId",
            "ParentWbsId",
            rs,
            true,
            txId);

        try
        {
            applyUdfMetadata(session, rs);

            // Creates against Projwbs whatever sBOName was passed.
            ObjectId aNewId[] = super.create(
                session,
                "Projwbs",
                rs,
                opts,
                txId);

            return aNewId;
        }
        catch(PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
    }

    @Override
    public void update(
        ServerSession session,
        String sBOName,
        PrmRowSet rs,
        PRequestOptions opts,
        RemoteTXId txId)
        throws ServerException
    {
        try
        {
            // resolve the project and parent wbs ids
            resolveProjWbsIds(
                session,
                opts,
                "ProjectId",
                "ParentWbsId",
                rs,
                false,
                txId);

            applyUdfMetadata(session, rs);

            // the ProjwbsType is set to WBS
            setProjwbsType(
                rs, ProjwbsType.WBS.toString());

            // Always Projwbs, regardless of sBOName.
            super.update(session, "Projwbs", rs, opts, txId);
        }
        catch(PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
    }

    /**
     * Delete the Projwbs object specified by the parameter.
     *
     * @param session       The session of the calling user.
     * @param sBOName       The name of the BusinessObjectDef (not used,
     *                      Projwbs is always deleted).
     * @param objId         The ObjectId of the object to be deleted.
     * @param replacedId    The ObjectId of the object replacing the one
     *                      being deleted (pass null if not applicable)
     * @param opts          The request options to be applied.
     * @param txId          The transaction ID of the calling client.
     *
     * @throws ServerException if there is a problem processing the request.
     */
    @Override
    public void delete(
    ServerSession session,
    String sBOName,
    ObjectId objId,
    ObjectId replacedId,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
    {
        super.delete(session, "Projwbs", objId, replacedId, opts, txId);
    }

    /**
     * Delete the Projwbs objects specified by the parameter.
     *
     * @param session       The session of the calling user.
     * @param sBOName       The name of the BusinessObjectDef (not used,
     *                      Projwbs is always deleted).
     * @param aObjId        An array of ObjectIds of the objects to be deleted.
     * @param replacedId    The ObjectId of the object replacing the one
     *                      being deleted (pass null if not applicable)
     * @param opts          The request options to be applied.
     * @param txId          The transaction ID of the calling client.
     *
     * @throws ServerException if there is a problem processing the request.
     */
    @Override
    public void delete(
    ServerSession session,
    String sBOName,
    ObjectId[] aObjId,
    ObjectId replacedId,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
    {
        super.delete(session, "Projwbs", aObjId, replacedId, opts, txId);
    }

    @Override
    String getEtlIncrementalFilter()
    {
        // Incremental ETL picks WBS rows whose project is listed in etl_projectchanges.
        return "projwbs.proj_id=etl_projectchanges.projectid";
    }
}
