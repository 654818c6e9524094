/*
 * Adapts generic object requests for task resources before handing them to the base mediator.
 * Queries run with property names passed through toColumnNames, then the row set's UDF column
 * names and "SearchCriteria" templates are converted back for the caller. Creates and updates
 * convert UDF columns and "SearchCriteria" resource requests in the caller's row set and send
 * options produced by applyActivityPreferences in place of the caller's. Deletes only swap in
 * those options.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.common.PrmRowSetException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.server.ServerSession;

// Handles operations on TaskResource
public class TaskResourceMediator extends ObjectRequestMediator
{
    /**
     * Joins task resource rows to the ETL project-change table on project id; getEtlFilterPrefix
     * returns it.
     */
    private final static String JOIN_CONDITION = "taskrsrc.proj_id=etl_projectchanges.projectid";

    @Override
    public PrmRowSet queryObjects(ServerSession session, String boName, String[] props, String filter, String orderFields,
            PRequestOptions thinOptions, RemoteTXId thinTxTracking) throws ServerException
    {
        // Query by column names, then restore the UDF column names
        PrmRowSet xRowSet = super.queryObjects(session, boName, toColumnNames(props), filter, orderFields, 
            thinOptions, thinTxTracking);
        // Uses the caller's original props, not the converted names sent to the query, so the
        // returned columns carry the names the caller asked for.
        applyUdfColumnNames(xRowSet, props);
        convertSearchTemplates( xRowSet, "SearchCriteria" );    
        return xRowSet;
    }

    @Override
    public ObjectId[] createObjects2(ServerSession session,
                               String boName,
                               PrmRowSet xRowSet,
                               PRequestOptions options,
                               RemoteTXId txId)
        throws ServerException
    {
    	// Conversion failures surface as PrmRowSetException; they are rethrown as
    	// MediatorException with the same message and cause.
    	try
        {
        	// The returned options, not the caller's, go to the base create; the caller's row set
        	// is converted in place before it is passed on.
        	PRequestOptions thinOptions = applyActivityPreferences( session, options );
        	convertUdfColumns( session, xRowSet );
            convertResourceRequests( xRowSet, "SearchCriteria" );
            return super.createObjects2(session, boName, xRowSet, thinOptions, txId);
        }
        catch ( PrmRowSetException prse )
        {
            throw new MediatorException(prse.getMessage(), prse);
        }
    }

    @Override
    public void updateObjects2(ServerSession session,
                               String boName,
                               PrmRowSet dataSet,
                               PRequestOptions options,
                               RemoteTXId txId)
        throws ServerException
    {
        try
        {
            // Same conversions as createObjects2, but here they run before the activity
            // preferences are applied.
            convertUdfColumns(session, dataSet );
            convertResourceRequests( dataSet, "SearchCriteria" );
            
            PRequestOptions thinOptions = applyActivityPreferences(session, options );
            super.updateObjects2(session, boName, dataSet, thinOptions, txId);
        }
        catch ( PrmRowSetException prse )
        {
            throw new MediatorException(prse.getMessage(), prse);
        }
    }    

    @Override
    public void deleteObject2(ServerSession session,
                               String boName,
                               ObjectId objectId,
                               ObjectId multipartObjectId,
                               PRequestOptions options,
                               RemoteTXId txId)
        throws ServerException
    {
        // A delete carries no row set, so there are no UDF or search-criteria columns to convert;
        // only the options are replaced.
        PRequestOptions thinOptions = applyActivityPreferences(session, options );
        super.deleteObject2(session, boName, objectId, multipartObjectId, thinOptions, txId);
    }

    @Override
    public void deleteObjects2(ServerSession session,
                               String boName,
                               ObjectId[] objectIds,
                               ObjectId multipartObjectId,
                               PRequestOptions options,
                               RemoteTXId txId)
        throws ServerException
    {
        PRequestOptions thinOptions = applyActivityPreferences(session, options );
        super.deleteObjects2(session, boName, objectIds, multipartObjectId, thinOptions, txId);
    }
    
    @Override
    String getEtlFilterPrefix() 
    {
        return JOIN_CONDITION;
    }
}
