package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

/**
 * UDF names are translated on each call; there is no WBS hierarchy handling here, unlike the
 * expense and activity mediators.
 */
public class ActivityStepMediator extends BusinessObjectMediator
{
   //Integration API field reference is table name followed by field name (no spaces)
   //Here, taskproc table is referenced as "taskproc"
   private static final String ETL_PROJECT_FILTER = "taskproc.proj_id=etl_projectchanges.projectid";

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
       PRequestOptions opts, RemoteTXId txId)
           throws ServerException
   {


       //first turn the incoming Integration API UDF names into Web UDF names
       String[] main = toUdfIntegrationNames(aIntgFieldName);
       //then pass on the call to the underlying BO framework.
       PrmRowSet mainRowSet = super.load(session, sBOName, main, sWhereClause, sOrderBy, opts, txId);
       //now that the Web UDF names have been loaded into the PrmRowSet, copy them back to the
       //corresponding Integration API names in the PrmRowSet
       renameUdfColumns(mainRowSet, aIntgFieldName);
       // Values are returned under the Integration API names the caller passed in.
       return mainRowSet;
   }

   /**
    * This method turns any Integration API UDF field names into Web UDF field names. It will then
    * push this call through to the underlying BO framework.
    */
   @Override
   public ObjectId[] create(ServerSession session,
                                String sBOName,
                                PrmRowSet rowSet,
                                PRequestOptions opts, RemoteTXId txId)
               throws ServerException
   {
      try
      {
         // Translation must come before the create, since the BO framework only knows Web API UDF
         // names.
         applyUdfMetadata(session, rowSet);

         return super.create(session, sBOName, rowSet, opts, txId);
      }
      catch (PrmRowSetException e)
      {
         // Row set errors are wrapped so callers only deal with server exceptions.
         throw new MediatorException(e.getMessage(), e);
      }
   }

   /**
    * This update method translates any Integration API UDF column names in the row set
    * before passing the call on to the underlying BO framework.
    */
   @Override
   public void update(ServerSession session,
                         String sBOName,
                         PrmRowSet rowSet,
                         PRequestOptions opts, RemoteTXId txId)
                 throws ServerException
   {
      try
      {
         // The caller's row set is renamed in place before the update.
         applyUdfMetadata(session, rowSet);

         super.update(session, sBOName, rowSet, opts, txId);
      }
      catch (PrmRowSetException e)
      {
         throw new MediatorException(e.getMessage(), e);
      }
      return;
   }


    @Override
    String getEtlIncrementalFilter() {
       // Used to limit ETL processing to steps whose project appears in the project change table.
       return ETL_PROJECT_FILTER;
    }

}
