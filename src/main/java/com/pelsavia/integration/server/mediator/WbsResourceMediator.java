/*
 * Handles WBS resource rows, converting the SearchCriteria column between its stored form and the
 * form the caller uses. Load converts the column after the base load. Create and update convert it
 * before the base class stores it. Create also applies the session's user preferences to the
 * request options. An ETL incremental filter keyed on project id is supplied as well.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

public class WbsResourceMediator 
    extends BusinessObjectMediator 
{
    @Override
    String getEtlIncrementalFilter() {
        // Matches wbsrsrc.proj_id to etl_projectchanges.projectid, so only resource rows of listed
        // projects qualify.
        return "wbsrsrc.proj_id=etl_projectchanges.projectid"; 
    }


    @Override
    public PrmRowSet load(  ServerSession       session, 
            String              sBOName, 
            String[]               aIntgFieldName,
            String              sWhereClause,
            String              sOrderBy,
            PRequestOptions     opts,
            RemoteTXId          txId)
    throws ServerException
    {
        // The base load runs unchanged, and only its result is converted afterwards.
        PrmRowSet  mainRowSet = super.load(session,
                sBOName,
                aIntgFieldName,
                sWhereClause,
                sOrderBy,
                opts,
                txId);

        // convert the loaded SearchCriteria column for the caller
        convertTemplateColumn(
                mainRowSet, WbsResourceDef.FLD_SearchCriteria);

        return mainRowSet;
    }

    
    @Override
    public ObjectId[] create(   ServerSession       session,
            String              sBOName,
            PrmRowSet           rowSet,
            PRequestOptions     opts,
            RemoteTXId          txId)
    throws ServerException
    {

        // convert the SearchCriteria column for storage
        convertRequestColumn(
                rowSet, WbsResourceDef.FLD_SearchCriteria);

        // apply the session's user preferences to the request options
        opts = applyUserPreferences(session, opts);

        // The rows given to the base create already hold the converted SearchCriteria, and the
        // options already carry the user preferences.
        ObjectId[] objIds = super.create(
                session,
                sBOName,
                rowSet,
                opts,
                txId);

        return objIds;
    }

    @Override
    public void update( ServerSession       session,
            String              sBOName,
            PrmRowSet           rowSet,
            PRequestOptions     opts,
            RemoteTXId          txId)
    throws ServerException
    {

        // convert the SearchCriteria column for storage
        convertRequestColumn(rowSet, WbsResourceDef.FLD_SearchCriteria);

        // Unlike create, update passes the caller's options as given, without user preferences.
        super.update(session, sBOName, rowSet, opts, txId);
    }

}
