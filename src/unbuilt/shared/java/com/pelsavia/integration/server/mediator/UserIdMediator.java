/*
 * Passes queries through to the request manager for the named business object, and fills an empty
 * UserId on updates with the session's user id before the base mediator saves the rows. The query
 * only joins the caller's filter and ordering into one clause, with no filter of its own. The
 * update changes the caller's row set in place: it may add a UserId column and rewrites empty
 * cells.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BODefFactory;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.common.PrmRowSetException;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.integration.server.ServerSession;

/**
 * A special mediator to stamp the UserId column with the user id when there is no value.  
 */
public class UserIdMediator extends BaseMediator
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

      boDef = BODefFactory.getBODef(boName);
      wc = "";
      if (whereClause != null && whereClause.length() > 0)
      {
         // The caller's clause is used as given, so with an empty filter and order "Name" the
         // clause is just " order by Name".
         wc = whereClause;
      }

      if (orderByClause != null && !orderByClause.equals(""))
      {
         wc += " order by " + orderByClause;
      }

      // check field
      String fieldlist = buildFieldListForSchema(boDef, boName, varFields);

      ret = (PrmRowSet) ReqMgrFactory.getReqMgr().getObjects(
            serverSession.getPRequest(options, reserved), boName, fieldlist, wc);

      return (ret);
   }

   @Override
   public void updateObjects2(ServerSession serverSession, String boName, PrmRowSet rowSet,
         PRequestOptions options, RemoteTXId reserved) throws ServerException
   {
      try
      {
         int columnIndex = rowSet.getColumnIndex("UserId");
         // A result of zero or less is taken as "column absent", and a UserId column is appended
         // so every row has a cell to stamp.
         if (columnIndex <= 0) // append field value if it does not exist
         {
            columnIndex = rowSet.appendField("UserId", FieldType.getSQLType(4007));
         }
         // The cursor is rewound first so the loop visits every row, even if the caller left it
         // partway through the set.
         rowSet.beforeFirst();
         while (rowSet.next())
         {
            Object value = rowSet.getObject(columnIndex);
            // Both Java null and the PrmNull.NULL marker count as empty; any other value,
            // including 0, is kept.
            if (value != null && value != PrmNull.NULL)
               continue;
            else
            {
               // Empty cells are filled with the session user id as an int.
               rowSet.updateInt(columnIndex, serverSession.getUserID());
            }
         }

      }
      catch (PrmRowSetException e)
      {
         // Row-set failures are rethrown as MediatorException, keeping the original as the cause.
         // The base update then never runs.
         throw new MediatorException(e.getMessage(), e);
      }

      super.updateObjects2(serverSession, boName, rowSet, options, reserved);
   }
}
