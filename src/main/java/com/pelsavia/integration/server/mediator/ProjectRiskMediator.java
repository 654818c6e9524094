/*
 * Handles project risks by passing each call to the base mediator, with user-defined field
 * handling around it. Load turns the requested names into integration names before loading, then
 * renames the loaded columns back to the names the caller asked for. Create and update apply
 * user-defined field metadata to the incoming rows first. An ETL incremental filter keyed on
 * project id is also supplied.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

public class ProjectRiskMediator 
    extends BusinessObjectMediator 
{
	@Override
	public PrmRowSet load(ServerSession session, 
      String sBOName,
      String[] aIntgFieldName,
      String sWhereClause,
      String sOrderBy,
      PRequestOptions opts,
      RemoteTXId txId)
      throws ServerException
    {
      // The translated array is used only for the load; the caller's original names are kept for
      // the renaming after it.
      String[] main = toUdfIntegrationNames(aIntgFieldName);
      PrmRowSet mainRowSet=super.load(session, sBOName, main, sWhereClause, sOrderBy, opts, txId);
      // Renaming after the load means the caller sees its own requested names as column names.
      renameUdfColumns(mainRowSet, aIntgFieldName) ;
      return mainRowSet;
    }
	@Override
	public ObjectId[] create(ServerSession       session, 
			String              sBOName,
	        PrmRowSet           rowSet,
	        PRequestOptions     opts,
	        RemoteTXId          txId)
        throws ServerException
    {
        try {
            // Metadata is applied before the base create, so the rows reach it already adjusted.
            // Only PrmRowSetException is wrapped; a ServerException from the base create
            // propagates unchanged.
            applyUdfMetadata(session, rowSet);
            ObjectId[] keyIds = super.create(session, sBOName, rowSet, opts, txId);
            return keyIds;
        } catch (PrmRowSetException e) {
        	throw new MediatorException(e.getMessage(),e);
        }
    }
	@Override
	public void update(ServerSession       session, 
            String              sBOName,
            PrmRowSet           rowSet,
            PRequestOptions     opts,
            RemoteTXId          txId)
        throws ServerException
    {
		try {
	        // Same order as in create: metadata first, then the base update.
	        applyUdfMetadata(session, rowSet);
        super.update(session, sBOName, rowSet, opts, txId);
		} catch (PrmRowSetException e) {
        	throw new MediatorException(e.getMessage(),e);
        }
    }

    @Override
    String getEtlIncrementalFilter() {
        // Matches projrisk.proj_id to etl_projectchanges.projectid, so only risks of listed
        // projects qualify.
        return "projrisk.proj_id=etl_projectchanges.projectid"; 
    }
}
