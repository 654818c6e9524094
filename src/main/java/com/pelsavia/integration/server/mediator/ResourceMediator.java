/*
 * Loads, creates and updates resources together with their resource code assignments, which are
 * stored as separate ResourceResourceCode rows. On load the requested fields are split into
 * resource fields and code fields. Resources are loaded first, then the code rows for the loaded
 * resource ids are fetched and merged in. Create and update take the code columns out into their
 * own rowset, since code rows need resource ids, then write code rows in batches of 512. Deletes
 * first adjust the request options with user preferences.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.BatchException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

import java.util.List;

/**
 * A Business Object Mediator for resources that also reads and writes the
 * resource code assignments (ResourceResourceCode) on load, create and update.
 */
public class ResourceMediator extends BusinessObjectMediator
{
    /**
     * Loads the resources together with the requested resource code fields.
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
        List lstRscField = null;
        List lstCdeField = null;

        // partitionFields fills this three-slot array; as read below, slot 0 holds the resource
        // fields and slot 2 the code fields.
        List[] filterResults = new List[3];

        partitionFields(aIntgFieldName,filterResults);

        lstCdeField = filterResults[2];

        lstRscField = filterResults[0];

        String aRscField[] =(String[]) lstRscField.toArray(new String[lstRscField.size()]);

        PrmRowSet rsRsrc;

        try
        {
            String aMainFields[]= toUdfIntegrationNames(aRscField);

            rsRsrc = super.load(
                session,
                sBOName,
                aMainFields,
                sWhereClause,
                sOrderBy,
                opts,
                txId);

            renameUdfColumns(rsRsrc, aRscField);

            // With no resources loaded there are no ids to look up codes for, so the code query is
            // skipped and the empty or null rowset is returned.
            if (rsRsrc == null || rsRsrc.size() == 0)
                    return rsRsrc;
        }
        catch(PrmRowSetException e)
        {
                throw new MediatorException(e.getMessage(), e);
        }

        if (lstCdeField != null && lstCdeField.size() > 0)
        {
            // load code fields
            String aField[] =
                (String[])
                lstCdeField.toArray(new String[lstCdeField.size()]);

            // The {0} placeholder is left in the filter; getObjectsForIds receives the ResourceId
            // values gathered from the loaded rows by getColumnFilters.
            String sFilter =
                "ResourceId in ({0}) and "
                + buildCodeIdClause("ResourceCodeTypeId", aField);

            String sFieldNames = "ResourceId, ResourceCodeTypeId, ResourceCodeId";

            // The short name column is queried only when one of the requested code fields asks for
            // a code value.
            if (hasCodeValueField(aField))
                sFieldNames += ", ResourceCodeShortName";

            // Null is passed as the options for this request, so the caller's opts do not shape
            // the code query.
            PrmRowSet rsColVals = getObjectsForIds(
                session.getPRequest(null, txId),
                "ResourceResourceCode",
                sFieldNames,
                sFilter,
                getColumnFilters(rsRsrc, "ResourceId"));

            // Code rows are merged into rsRsrc keyed by ResourceId and code type, so the returned
            // rowset has both resource and code columns.
            applyCodeValues(
                rsRsrc,
                rsColVals,
                aField,
                "ResourceId",
                "ResourceCodeTypeId",
                "ResourceCodeId",
                "ResourceCodeShortName");
        }
        return rsRsrc;
    }

    /**
     * Support to create resource and resource-code relationships.
     */
    @Override
    public ObjectId[] create(
    ServerSession session,
    String sBOName,
    PrmRowSet rsRsrc,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
    {
        try
        {
            applyUdfMetadata(session, rsRsrc);

            // Code rows are separated before the resources are created, because their ResourceId
            // can only be filled in once super.create returns the new ids; true marks the create
            // case.
            PrmRowSet rsRscRscCde = extractCodeRows(
                rsRsrc,
                "ResourceId",
                "ResourceCodeTypeId",
                "ResourceCodeId",
                true);

            ObjectId aRsrcId[] = super.create(
                session,
                sBOName,
                rsRsrc,
                opts,
                txId);

            if (rsRscRscCde != null)
            {
                // A result of zero or less is treated as a missing column, which is then appended
                // so every code row can receive the new resource id.
                int iColKey = rsRscRscCde.findColumn("ResourceId");

                if (iColKey <= 0)
                {
                    iColKey = rsRscRscCde.appendField(
                        "ResourceId",
                        FieldType.getSQLType(FieldType.OBJECTID));
                }

                // index$$ holds the 1-based row of the owning resource
                int iColIndex = rsRscRscCde.findColumn("index$$");

                // now update rsRscRscCde with the real ResourceId
                rsRscRscCde.beforeFirst();

                while (rsRscRscCde.next())
                {
                    // index$$ holds the 1-based row of the owning resource, so row 3 takes
                    // aRsrcId[2]; this depends on super.create returning ids in the same order as
                    // the resource rows.
                    int iRow = rsRscRscCde.getInt(iColIndex);

                    rsRscRscCde.updateInt(
                        iColKey,
                        aRsrcId[iRow - 1].getPrimaryKeyValue());
                }

                // remove the temporary row index column
                rsRscRscCde.removeColumn(iColIndex);

                try
                {
                    createInBatches(
                        session,
                        "ResourceResourceCode",
                        rsRscRscCde,
                        512,
                        opts,
                        txId);
                }
                catch(BatchException be)
                {
                    // On a batch failure both rowsets and the ResourceId key go to mapBatchErrors
                    // before the same BatchException is rethrown; the resources already created by
                    // super.create are not undone here.
                    mapBatchErrors(
                        be,
                        "ResourceId",
                        rsRsrc,
                        rsRscRscCde);

                    throw be;
                }
            }

            return aRsrcId;
        }
        catch(MultipartObjectIdException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
        catch(PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
    }

    /**
     * Support to update resource and resource-code code relationships.
     */
    @Override
    public void update(
    ServerSession session,
    String sBOName,
    PrmRowSet rsRsrc,
    PRequestOptions opts,
    RemoteTXId txId)
    throws ServerException
    {
        try
        {
            applyUdfMetadata(session, rsRsrc);

            // false marks an update; a null result means no code columns were sent, and only the
            // resource update runs.
            PrmRowSet rsRscRscCde = extractCodeRows(
                rsRsrc,
                "ResourceId",
                "ResourceCodeTypeId",
                "ResourceCodeId",
                false);

            super.update(
                session,
                sBOName,
                rsRsrc,
                opts,
                txId);

            // there is no code column
            if (rsRscRscCde == null)
                return;

            // there is code column

            // Obtain db state of loaded code assignment
            String sFilter =
                buildKeyClause(rsRscRscCde, "ResourceId")
                + " and "
                + buildKeyClause(rsRscRscCde, "ResourceCodeTypeId");

            // Stored assignments are read only for the resource ids and code types present in the
            // incoming code rows, so the diff below is limited to those pairs.
            PrmRowSet rsRsrcRscCde =
                ReqMgrFactory.getReqMgr().getObjects(
                    session.getPRequest(null, txId),
                    "ResourceResourceCode",
                    "ResourceId, ResourceCodeTypeId"
                    + ", ResourceCodeId",
                    sFilter);

            // use rsRscRscCde and rsRsrcRscCde to obtain update,
            // insert, and delete sets.
            Object[] aRscRscCde =
                diffCodeRows(
                    rsRscRscCde,
                    rsRsrcRscCde,
                    "ResourceId",
                    "ResourceCodeTypeId",
                    "ResourceCodeId");

            PrmRowSet batchCodeRowSet = null;

            // Element 0 of the diff holds rows to update, element 1 rows to insert and element 2
            // the ObjectIds to delete, as the casts here show.
            try
            {
                // Updating and inserting before deleting codes.
                if (aRscRscCde[0] != null)
                {
                    updateInBatches(
                        session,
                        "ResourceResourceCode",
                        (PrmRowSet) aRscRscCde[0],
                        512,
                        opts,
                        txId);
                }

                if (aRscRscCde[1] != null)
                {
                    createInBatches(
                        session,
                        "ResourceResourceCode",
                        (PrmRowSet) aRscRscCde[1],
                        512,
                        opts,
                        txId);
                }
            }
            catch(BatchException be)
            {
                // batchCodeRowSet is never assigned, so null is passed as the code rowset here.
                mapBatchErrors(
                    be,
                    "ResourceId",
                    rsRsrc,
                    batchCodeRowSet);

                throw be;
            }

            // Deletes run only after the updates and inserts succeed; a BatchException from them
            // propagates without going through mapBatchErrors.
            if (aRscRscCde[2] != null)
            {
                deleteInBatches(
                        session,
                        "ResourceResourceCode",
                        (ObjectId[]) aRscRscCde[2],
                        512,
                        opts,
                        txId);
            }
        }
        catch(PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);
        }
    }

    /**
     * Deletes the resource with the specified objectId using the
     * adjusted request options.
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
        // Reassigning opts makes super.delete use the options returned by applyUserPreferences
        // instead of the caller's.
        opts = applyUserPreferences(session, opts);

        super.delete(
            session,
            sBOName,
            objId,
            replacedId,
            opts,
            txId);
    }

    /**
     * Deletes the resources with the specified objectIds using the
     * adjusted request options.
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
        // As with the single id delete, every id in the array is deleted under the options
        // adjusted by applyUserPreferences.
        opts = applyUserPreferences(session, opts);

        super.delete(
            session,
            sBOName,
            aObjId,
            replacedId,
            opts,
            txId);
    }

    @Override
    String getEtlIncrementalFilter()
    {
        // Unlike the project-keyed filters of the other mediators, resources are selected by
        // primary key from etl_processchanges rows whose table name is RSRC in any letter case.
        return "rsrc_id IN (SELECT DISTINCT PKey from etl_processchanges WHERE UPPER(pmdbtablename) = 'RSRC')";
    }
}
