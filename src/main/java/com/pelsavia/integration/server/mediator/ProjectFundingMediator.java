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

/***
 * This class maps its operations onto the ProjectFunding business object.
 * Only fundings with ProjectProjectFlag 'N' are loaded, and on create and
 * update the ProjectId column is filled from the WbsId column.
 * 
 * @see BusinessObjectMediator
 *
 */
public class ProjectFundingMediator
    extends BusinessObjectMediator {
    
    /***
     * This method loads the ProjectFunding rows directly through the
     * request manager.
     * <p>  
     * @param session  Current server session. The session has the necessary 
     *                 session info such as DB Id and user object id.
     * @param sBOName  The business object name being loaded. More than one BOs 
     *                 can be registered to the same mediator and they can be 
     *                 checked by name.
     * @param aIntgFieldName      
     *                 String array of integration field names for columns to 
     *                 be loaded. These are the field names defined in the 
     *                 schema. This parameter should never be 'null' and it 
     *                 must at least contain one field name.
     * @param sWhereClause
     *                 Where clause used to constrain the results of the load.
     * @param sOrderBy 
     *                 Order by clause describing the order of the loaded rows.
     * @param opts     Request options describe various options that control the
     *                 behaviour of the web service load operation. 
     *                <br> <br> Also note the search options does not affect the 
     *                 'where clause' of 'rowSet' due to its nature.
     * @param txId     Unique object for grouping the database operation requests 
     *                 under one database transaction context.
     * @see com.pelsavia.bo.base.RemoteTXId
     *                 
     * @throws ServerException 
     */
    @Override
    public PrmRowSet load(ServerSession session, String sBOName,
    					  String[] aIntgFieldName,
    					  String sWhereClause, String sOrderBy,
    					  PRequestOptions opts, RemoteTXId txId)
               throws ServerException {
        PrmRowSet rowSet = null;
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

        String sFilter = "";
        if (sWhereClause != null && sWhereClause.length()>0) {
            sFilter = "(" + sWhereClause + ") and ";
        }

        // Only load fundings whose ProjectProjectFlag is 'N'
        sFilter += "ProjectProjectFlag = 'N' ";

        if (sOrderBy != null && !sOrderBy.equals("")) {
            sFilter += " order by " + sOrderBy;
        }

        // get the schema field names
        String sFieldNames = toSchemaFieldList(
            boDef, "ProjectFunding", aIntgFieldName);

        // load rowSet
        rowSet = ReqMgrFactory.getReqMgr().getObjects(
            session.getPRequest(opts, txId),
            "ProjectFunding", sFieldNames, sFilter);
        return rowSet;        
    }
    
    /***
     * This method fills the ProjectId column and calls the super create
     * method for ProjectFunding.
     * @param session  Current server session. The session has the necessary 
     *                 session info such as DB Id and user object id.
     * @param sBOName  The business object name being created. More than one 
     *                 BOs can be registered to the same mediator and they 
     *                 can be checked by name.
     * @param rowSet   Row set object containing the same data as one would 
     *                 normally get from JDBC APIs. The mediator can freely 
     *                 make modifications to the row set including deleting 
     *                 rows or updating column values. However it should be 
     *                 noted adding rows may cause undesirable side effects 
     *                 and therefore should be avoided.                     
     * @param opts     Request options describe various options that control 
     *                 the behaviour of the web service create operation. 
     * @param txId     Unique object for grouping the database operation requests 
     *                 under one database transaction context.
     *               
     * @throws ServerException 
     */
   @Override
   public ObjectId[] create(ServerSession session, String sBOName,
                            PrmRowSet rowSet,
                            PRequestOptions opts, RemoteTXId txId)
          throws ServerException {

      fillProjectIdFromWbs( session, 
                            rowSet,  // modifies rowset
                            opts, txId);

      return super.create(session, "ProjectFunding", rowSet, opts, txId);
   }
   
    /***
     * This method fills the ProjectId column and calls the super update
     * method for ProjectFunding. 
     * @param session  Current server session. The session has the necessary 
     *                 session info such as DB Id and user object id.
     * @param sBOName  The business object name being updated. More than one 
     *                 BOs can be registered to the same mediator and they 
     *                 can be checked by name.
     * @param rowSet   Row set object containing the same data as one would 
     *                 normally get from JDBC APIs. The mediator can freely 
     *                 make modifications to the row set including deleting 
     *                 rows or updating column values. However it should be 
     *                 noted adding rows may cause undesirable side effects 
     *                 and therefore should be avoided.                     
     * @param opts     Request options describe various options that control 
     *                 the behaviour of the web service update operation. 
     * @param txId     Unique object for grouping the database operation 
     *                 requests under one database transaction context.
     * 
     * @throws ServerException   
     */
   @Override
   public void update(ServerSession session,
   					  String sBOName,
                 	 PrmRowSet rowSet, PRequestOptions opts,
                 	 RemoteTXId txId)
             throws ServerException {
		
         fillProjectIdFromWbs( session, 
				               rowSet,  // modifies rowset
				               opts, txId);


		super.update(session, "ProjectFunding", rowSet, opts, txId);
	}
   
    /***
     * This method will call the super delete method and set the boName to
     * ProjectFunding         
     * @param session  Current server session. The session has the necessary 
     *                 session info such as DB Id and user object id.
     * @param sBOName  The business object name being deleted. More than one 
     *                 BOs can be registered to the same mediator and they 
     *                 can be checked by name.
     * @param objId    Database object id of the row to be deleted. This 
     *                 is the id that maps to those returned by 'primaryKey' 
     *                 field defined for the business object in the integration 
     *                 schema.
     * @param opts     Request options describe various options that control 
     *                 the behaviour of the web service delete operation. 
     * @param txId     Unique object for grouping the database operation requests 
     *                 under one database transaction context.
     * 
     * @throws ServerException   
     */
   @Override
   public void delete(ServerSession session, String sBOName,
                      ObjectId objId, 
                      ObjectId repObjId,
                      PRequestOptions opts, RemoteTXId txId)
          throws ServerException
   {
      super.delete(session, "ProjectFunding", objId, repObjId, opts, txId);
   }

    /***
     * This method will call the super delete method and set the boName to
     * ProjectFunding. 
     * @param session  Current server session. The session has the necessary 
     *                 session info such as DB Id and user object id.
     * @param sBOName  The business object name being deleted. More than one 
     *                 BOs can be registered to the same mediator and they 
     *                 can be checked by name.
     * @param aObjIds  Database object ids of the rows to be deleted. These 
     *                 are the ids that map to those returned by 'primaryKey' 
     *                 field defined for the business object in the integration 
     *                 schema.
     * @param opts     Request options describe various options that control 
     *                 the behaviour of the web service delete operation. 
     * @param txId     Unique object for grouping the database operation requests 
     *                 under one database transaction context.
     * 
     * @throws ServerException   
     */
   @Override
   public void delete(ServerSession session, String sBOName,
                      ObjectId[] aObjIds, 
                      ObjectId repObjId,
                      PRequestOptions opts, RemoteTXId txId)
          throws ServerException
   {
      super.delete(session, "ProjectFunding", aObjIds, repObjId, opts, txId);
   }
   
    /**
	 * This method will set the ProjectId column from the value of the
	 * WbsId column and then remove the WbsId column.
	 * 
	 * @param session
	 *            Current server session. The session has the necessary session
	 *            session info such as DB Id and user object id.
	 * @param rs
	 *            Row set object containing the same data as one would normally
	 *            get from JDBC APIs. The mediator can freely make modifications
	 *            to the row set including deleting rows or updating column
	 *            values. However it should be noted adding rows may cause
	 *            undesirable side effects and therefore should be avoided.
	 * @param opts
	 *            Request options describe various options that control the
	 *            behaviour of the web service operation.
	 * @param txId
	 *            Unique object for grouping the database operation requests
	 *            under one database transaction context.
	 * 
	 * @throws ServerException
	 */
   private void fillProjectIdFromWbs(ServerSession session,
                                     PrmRowSet rs, 
                                     PRequestOptions opts,
                                     RemoteTXId txId)
                throws ServerException {
        
        BatchException batchException = null;
        boolean processAllRecords = false;
        
        if (opts != null) {
            // Check PRequestOption: "processAllRecords"
            Object opt = opts.getOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS);
            if (opt != null && opt instanceof Boolean) 
                processAllRecords = ((Boolean) opt).booleanValue();
        }
        
        try {
            //
            // get the column indices of 'WbsId' and 'ProjectId'
            //
            int iProjIdCol = rs.getColumnIndex("ProjectId");
            if(iProjIdCol <= 0)
                iProjIdCol = rs.appendField("ProjectId", FieldType.getSQLType(FieldType.OBJECTID));

            int iWbsIdCol = rs.getColumnIndex("WbsId");
            if(iWbsIdCol <= 0)
                return; // nothing to do if WbsId not supplied        

            //
            // Process each row
            //
            int index = -1;
            rs.beforeFirst();
            while (rs.next()) {
                index++;
                try{
                    // check "WbsId" field
                    Object obj = null;
                    Object projId = 0;
                    obj = rs.getObject(iWbsIdCol);
                    if (obj != null && obj != PrmNull.NULL)
                    {
                        PRequestOptions options = new PRequestOptions();
                        options.addBindParam(Types.INTEGER, obj);
                        PrmRowSet loadedRowSet = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(options, txId),
                                                            "Projwbs",
                                                            "WbsId,ProjectId",
                                                            "ProjectFlag='Y' AND WbsId=?");
                        if (loadedRowSet != null && loadedRowSet.size() > 0)
                        {
                            loadedRowSet.beforeFirst();
                            loadedRowSet.next();
                            projId = loadedRowSet.getObject("ProjectId");
                        }
                        else
                            throw new MediatorException("Invaild EPSObjectId:" +obj);
                    }
                    else
                        throw new MediatorException("Null EPSObjectId.");

                    rs.updateObject(iProjIdCol, projId);
                }
                catch(ServerException e){
                    if(processAllRecords) 
                        batchException = BatchException.addBatchException(batchException, e, index);
                    else
                        throw e;
                }
            }
            if(batchException != null)
                throw batchException;

            rs.removeColumn(iWbsIdCol);        
        } catch (PrmRowSetException e) {
            throw new MediatorException(e.getMessage(), e);
        }        
    }   
}
