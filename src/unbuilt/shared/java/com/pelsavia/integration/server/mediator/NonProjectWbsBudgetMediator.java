/*
 * Narrows every operation to the WbsBudget business object, whatever boName the caller passes, and
 * limits queries to rows whose ProjectProjectFlag is 'N'. The query builds one combined
 * filter-and-order string and a field list checked against the WbsBudget schema, then sends both
 * to the request manager. Create, update and delete pass straight to the base mediator with the
 * name replaced by "WbsBudget".
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BODefFactory;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.server.ServerSession;

/**
 * Routes operations to the WbsBudget business object and restricts queries to non-project
 * budget records.
 */
public class NonProjectWbsBudgetMediator extends BaseMediator
{

   /**
    * {@inheritDoc}
    */
   @Override
   public PrmRowSet queryObjects(ServerSession serverSession, String boName, String[] varFields,
         String whereClause, String orderByClause, PRequestOptions options, RemoteTXId reserved)
         throws ServerException
   {
      PrmRowSet ret = null;

      BusinessObjectDef boDef = null;
      String wc = null;

      // The definition comes from the caller's boName, but the field list below is checked against
      // the "WbsBudget" schema.
      boDef = BODefFactory.getBODef(boName);
      wc = "";
      if (whereClause != null && whereClause.length() > 0)
      {
         // The parentheses keep an OR in the caller's clause from escaping the filter: "A or B"
         // becomes "(A or B) and ProjectProjectFlag = 'N' ", not "A or B and ...".
         wc = "(" + whereClause + ") and ";
      }
      // With no caller clause, this flag test is the whole filter, so non-project rows are
      // returned unfiltered otherwise.
      wc += "ProjectProjectFlag = 'N' ";

      if (orderByClause != null && !orderByClause.equals(""))
      {
         // Ordering travels in the same string as the filter, because getObjects takes one clause.
         // For example "Amount > 0" with order "Name" gives "(Amount > 0) and ProjectProjectFlag =
         // 'N'  order by Name".
         wc += " order by " + orderByClause;
      }

      // check field
      String fieldlist = buildFieldListForSchema(boDef, "WbsBudget", varFields);

      ret = (PrmRowSet) ReqMgrFactory.getReqMgr().getObjects(
            serverSession.getPRequest(options, reserved), "WbsBudget", fieldlist, wc);

      return (ret);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public ObjectId[] createObjects2(ServerSession serverSession, String boName, PrmRowSet rowSet,
         PRequestOptions options, RemoteTXId reserved) throws ServerException
   {
      // Replacing boName here and in the update and delete methods below sends writes to
      // WbsBudget, matching what queryObjects reads.
      return super.createObjects2(serverSession, "WbsBudget", rowSet, options, reserved);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void updateObjects2(ServerSession serverSession, String boName, PrmRowSet rowSet,
         PRequestOptions options, RemoteTXId reserved) throws ServerException
   {
      super.updateObjects2(serverSession, "WbsBudget", rowSet, options, reserved);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void deleteObject2(ServerSession serverSession, String boName, ObjectId objectId,
         ObjectId dependingID, PRequestOptions options, RemoteTXId reserved) throws ServerException
   {
      super.deleteObject2(serverSession, "WbsBudget", objectId, dependingID, options, reserved);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void deleteObjects2(ServerSession serverSession, String boName, ObjectId[] objectIds,
         ObjectId dependingID, PRequestOptions options, RemoteTXId reserved) throws ServerException
   {
      super.deleteObjects2(serverSession, "WbsBudget", objectIds, dependingID, options, reserved);
   }
}
