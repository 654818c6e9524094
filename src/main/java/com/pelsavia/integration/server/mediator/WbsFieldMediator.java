package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

/**
 * This class can be used for business objects whose fields may be UDFs.
 * @see BusinessObjectMediator
 *
 */
public class WbsFieldMediator extends BusinessObjectMediator {
    
    /**
     * Load
     * <p>  
     * @param session  Current server session. The session has the necessary     
     *                 session info such as DB Id and user object id.
     * @param sBOName  The business object name being loaded. More than one BOs 
     *                 can be registered to the same mediator and they can be 
     *                 checked by name.
     * @param aIntgFieldName      
     *                 String array of integration field names for columns to be
     *                 loaded. These are the field names defined in the schema.
     *                 This parameter should never be 'null' and it must at least 
     *                 contain one field name.
     * @param sWhereClause
     *                 Where clause used to constrain the results of the load.
     * @param sOrderBy 
     *                 Order by clause describing the order of the loaded rows.     
     * @param opts     Request options describe various options that control the
     *                 behaviour of the web service load operation. 
     *                <br><br>Also note the search options does not affect the 
     *                 'where clause' of 'rowSet' due to its nature.                   
     * @param txId     Unique object for grouping the database operation requests
     *                 under one database transaction context.
     * @see com.pelsavia.bo.base.RemoteTXId
     *                 
     * @return         The data structure that has been loaded from the database.
     * @throws ServerException 
     *  
     */
    @Override
    public PrmRowSet load(ServerSession session, String sBOName,
                          String[] aIntgFieldName,
                          String sWhereClause, String sOrderBy,
                          PRequestOptions opts, RemoteTXId txId)
               throws ServerException {
        // Convert the requested field names before loading; the UDF
        // columns are renamed back after the load.
        String[] main = toUdfIntegrationNames(aIntgFieldName);

        // The base load runs with the converted names, so the row set it returns carries its
        // columns under those names rather than the ones the caller asked for.
        PrmRowSet mainRowSet = super.load(session, sBOName, main, 
                                          sWhereClause, sOrderBy, opts, txId); 
        
        // The rename needs the caller's original array so that the returned columns are named as
        // requested. It can only run after the load, because the columns do not exist before it.
        renameUdfColumns(mainRowSet, aIntgFieldName);

        return mainRowSet;
    }
	
	/**
	 * Create
	 * 
	 * @param session
	 *            Current server session. The session has the necessary session
	 *            session info such as DB Id and user object id.
	 * @param sBOName
	 *            The business object name being created.
	 * @param rowSet
	 *            Row set object containing the same data as one would normally
	 *            get from JDBC APIs. The mediator can freely make modifications
	 *            to the row set including deleting rows or updating column
	 *            values. However it should be noted adding rows may cause
	 *            undesirable side effects and therefore should be avoided.
	 * @param opts
	 *            Request options describe various options that control the
	 *            behaviour of the web service create operation.
	 * @param txId
	 *            Unique object for grouping the database operation requests
	 *            under one database transaction context.
	 * @see com.pelsavia.bo.base.RemoteTXId
	 * 
	 * @return Array of object IDs for the created rows.
	 * 
	 * @throws ServerException
	 */
	@Override
	public ObjectId[] create(ServerSession session, String sBOName,
			PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId)
			throws ServerException {
		try {
			// UDF metadata goes onto the row set before the base create, so the rows it inserts
			// already carry it. Editing the row set in place is allowed by the parameter contract.
			applyUdfMetadata(session, rowSet);
			return super.create(session, sBOName, rowSet, opts, txId);
		} catch (PrmRowSetException e) {
			// A row set error from either step is rethrown as MediatorException, with the same
			// message and the original kept as its cause.
			throw new MediatorException(e.getMessage(), e);
		}
	}

	/**
	 * Update
	 *
	 * @param session
	 *            Current server session. The session has the necessary session
	 *            session info such as DB Id and user object id.
	 * @param sBOName
	 *            The business object name being updated.
	 * @param rowSet
	 *            Row set object containing the same data as one would normally
	 *            get from JDBC APIs. The mediator can freely make modifications
	 *            to the row set including deleting rows or updating column
	 *            values. However it should be noted adding rows may cause
	 *            undesirable side effects and therefore should be avoided.
	 * @param opts
	 *            Request options describe various options that control the
	 *            behaviour of the web service update operation.
	 * @param txId
	 *            Unique object for grouping the database operation requests
	 *            under one database transaction context.
	 * @see com.pelsavia.bo.base.RemoteTXId
	 * 
	 * @throws ServerException
	 */
	@Override
	public void update(ServerSession session, String sBOName,
			PrmRowSet rowSet, PRequestOptions opts, RemoteTXId txId)
			throws ServerException {
		try {
			// Same order as create: the metadata is applied to the rows before the base update
			// writes them.
			applyUdfMetadata(session, rowSet);
			super.update(session, sBOName, rowSet, opts, txId);
		} catch (PrmRowSetException e) {
			// Wrapped the same way as in create.
			throw new MediatorException(e.getMessage(), e); 
		}
	}
}
