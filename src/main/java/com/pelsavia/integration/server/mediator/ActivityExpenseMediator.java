package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

/**
 * Mediator for activity expenses. Translates Integration API UDF field names
 * into Web API UDF field names before passing calls on to the underlying BO
 * framework, and copies loaded values back under the Integration API names.
 */
public class ActivityExpenseMediator extends BusinessObjectMediator
{
    //Integration API field reference is table name followed by field name (no spaces)
    //Here, project cost table is referenced as "projcost"
    private static final String ETL_PROJECT_FILTER = "projcost.proj_id=etl_projectchanges.projectid";
    
    /**
     * This load command will first turn any Integration API UDF field names into Web API UDF field names. It will then
     * load through the underlying BO framework and copy the values back under the Integration API names.
     * @param aIntgFieldName
     * @param sWhereClause
     * @param opts
     * @throws ServerException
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
       //looks for a filter for WBS hierarchy and converts it into a filter on the WBSId field
       String startWbsId = (String)opts.getOption(PRequestOptionItem.LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS);
       // The hierarchy option is only honoured when set; the rewritten where clause then restricts
       // loaded expenses to the WBS subtree starting at the given WbsId.
       if (startWbsId != null)
           sWhereClause = buildWbsFilter(sWhereClause, startWbsId, "WbsId", session, opts, txId);

       //first turn the incoming Integration API UDF names into Web UDF names
       String[] main = toUdfIntegrationNames(aIntgFieldName);
       //then pass on the call to the underlying BO framework.
       PrmRowSet mainRowSet = super.load(session, sBOName, main, sWhereClause, sOrderBy, opts, txId);
       //now that the Web UDF names have been loaded into the PrmRowSet, copy them back to the
       //corresponding Integration API names in the PrmRowSet
       renameUdfColumns(mainRowSet, aIntgFieldName);
       // The returned row set carries values under the caller's Integration API names, so callers
       // never see the Web UDF names.
       return mainRowSet;
   }
   
   /**
    * This method turns any Integration API UDF field names into Web UDF field names. It will then
    * push this call through to the underlying BO framework.
    */
   @Override
   public ObjectId[] create(ServerSession session, String sBOName, PrmRowSet rowSet,  
                             PRequestOptions opts, RemoteTXId txId)
               throws ServerException
   {
      try
      {
         // Column names must be translated before the create call, because the BO framework only
         // recognises Web API UDF names.
         applyUdfMetadata(session, rowSet);
         ObjectId[] keyIds = super.create(session, sBOName, rowSet,  opts, txId);

         return keyIds;
      }
      catch (PrmRowSetException e)
      {
         // Row set errors are rethrown as MediatorException so callers only deal with server
         // exceptions.
         throw new MediatorException(e.getMessage(), e);
      }
   }




   /**
    * This update method translates any Integration API UDF column names in the row set
    * before passing the call on to the underlying BO framework.
    */
   @Override
   public void update(ServerSession session, String sBOName, PrmRowSet rowSet, PRequestOptions opts, 
                       RemoteTXId txId) 
                 throws ServerException
   {
      try 
      {
         // Translation happens in place on the caller's row set, so the same row set reaches the
         // update with Web API UDF names.
         applyUdfMetadata(session, rowSet);
         super.update(session, sBOName, rowSet, opts, txId);
      }
      catch (PrmRowSetException e)
      {
         throw new MediatorException(e.getMessage(), e);
      }
   }


   
    @Override
    String getEtlIncrementalFilter() {
       // Used to limit ETL processing to expenses whose project appears in the project change
       // table.
       return ETL_PROJECT_FILTER;
    }

}
