/*
 * Wraps the base mediator so UDF columns are translated on the way in and out. Queries ask the
 * base for the column names that toColumnNames derives from the requested fields, then relabel the
 * results with applyUdfColumnNames using the original field list. Create and update pass the row
 * set through convertUdfColumns before the base mediator writes it. Row-set errors become
 * MediatorException.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.common.PrmRowSetException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.server.ServerSession;

/**
 * Pass-through mediator that maps UDF columns before delegating to the base mediator.
 */
public class ValidatingMediator extends BaseMediator
{

   /**
    * {@inheritDoc}
    */
   @Override
   public PrmRowSet queryObjects(ServerSession serverSession, String boName, String[] varFields,
         String whereClause, String orderByClause, PRequestOptions options, RemoteTXId reserved)
         throws ServerException
   {
      // The query runs on the translated names, while the caller's varFields are kept for
      // relabelling the results.
      PrmRowSet results = super.queryObjects(serverSession, boName,
            toColumnNames(varFields), whereClause, orderByClause, options,
            reserved);

      // The result set is changed in place and returned as-is, so callers see the names they asked
      // for.
      applyUdfColumnNames(results, varFields);
      
      return results;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public ObjectId[] createObjects2(ServerSession serverSession, String boName, PrmRowSet rowSet,
         PRequestOptions options, RemoteTXId reserved) throws ServerException
   {
      try
      {
         // Conversion must finish before the base create reads the row set. Any PrmRowSetException
         // raised in this try, during conversion or the create, is rethrown as MediatorException
         // with the original as cause.
         convertUdfColumns(serverSession, rowSet);
         return super.createObjects2(serverSession, boName, rowSet, options, reserved);
      }
      catch (PrmRowSetException e)
      {
         throw new MediatorException(e.getMessage(), e);
      }

   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void updateObjects2(ServerSession serverSession, String boName, PrmRowSet rowSet,
         PRequestOptions options, RemoteTXId reserved) throws ServerException
   {
      try
      {
         // As in create, the row set is converted in place before the base update sees it.
         convertUdfColumns(serverSession, rowSet);
         super.updateObjects2(serverSession, boName, rowSet, options, reserved);
      }
      catch (PrmRowSetException e)
      {
         throw new MediatorException(e.getMessage(), e);
      }
   }

}
