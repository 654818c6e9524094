package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

/**
 * <code>UserIdDefaultMediator</code> is a RowSet syntax mediator that sets
 * the UserId field to the current user on update when it has no value.
 */
public class UserIdDefaultMediator extends BusinessObjectMediator
{

  /**
   * Loads the BO as is, with the order by appended to the filter string.
   */
  public PrmRowSet load(ServerSession session, String sBOName,
    String[] aIntgFieldName, String sWhereClause, String sOrderBy,
    PRequestOptions opts, RemoteTXId txId)
    throws ServerException
  {
    PrmRowSet rowSet = null;
    BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

    String sFilter = "";

    // handle existing filter
    if( sWhereClause != null && sWhereClause.length() > 0)
    {
      sFilter = sWhereClause;
    }

    // handle order by
    if( sOrderBy != null && !sOrderBy.equals(""))
    {
      // With no where clause the filter starts with the order by.
      sFilter += " order by " + sOrderBy;
    }

    String sFieldNames = toSchemaFieldList(boDef, sBOName, aIntgFieldName);

    rowSet = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(opts, txId),
      sBOName, sFieldNames, sFilter);

    return rowSet;
  }

  public void update(ServerSession session, String sBOName, PrmRowSet rowSet,
    PRequestOptions opts, RemoteTXId txId)
    throws ServerException
  {
    try
    {
        // Get the index of user ID field.
        int colUserId = rowSet.getColumnIndex("UserId");

        // The column is added when missing so every row gets a user id.
        if (colUserId <= 0)
            colUserId = rowSet.appendField("UserId", FieldType.getSQLType(FieldType.INT));

        rowSet.beforeFirst();
        while (rowSet.next())
        {
            // Check if user ID field is included and has value.
            Object objId = rowSet.getObject(colUserId);
            // Both Java null and PrmNull mark a missing value; existing ids are kept.
            if (objId == null || objId == PrmNull.NULL)
            {
                rowSet.updateInt(colUserId, session.getUserID());
            }
        }
    }
    catch (PrmRowSetException e)
    {
      throw new MediatorException(e.getMessage(), e);
    }

    // Call super class to update the data.
    super.update(session, sBOName, rowSet, opts, txId);
  }
}
