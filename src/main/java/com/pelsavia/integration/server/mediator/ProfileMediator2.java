/*
 * Limits the Profile business object to project-scoped profiles. Loading adds ScopeType =
 * 'ST_Project' after the caller's parenthesized clause and an optional order by, then fetches
 * Profile rows. Create stamps a ScopeType column with the ScopeType.PROJECT value on every
 * incoming row before the base class stores them. Update and both deletes pass straight through.
 * Every operation names Profile to the base class or request manager, whatever business object
 * name was passed in.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ScopeType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

public class ProfileMediator2 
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
                                        throws ServerException {

        PrmRowSet rowSet = null;

        // Field names are mapped through the definition of the caller's business object name, but
        // the rows come from Profile.
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

        // start building the where clause
        String sFilter = "";
        if (sWhereClause != null && sWhereClause.length() > 0 ) {
            // The caller's clause is wrapped so that an OR inside it stays under the scope test:
            // Name = 'A' or Name = 'B' becomes (Name = 'A' or Name = 'B') and ScopeType =
            // 'ST_Project'.
            sFilter = "(" + sWhereClause + ") and ";
        }

        // add the filter to retrieve only project scoped profiles.
        sFilter += "ScopeType = 'ST_Project' ";

        // start building the order by
        if ((sOrderBy != null) && !(sOrderBy.equals(""))) {
            // The order by is appended to the filter text itself, so it must come after the scope
            // test.
            sFilter += " order by " + sOrderBy;
        }

        String sFieldNames = toSchemaFieldList(boDef, "Profile", aIntgFieldName);

        // load the data
        rowSet = ReqMgrFactory.getReqMgr().getObjects(

            session.getPRequest(opts, txId),
            "Profile",
            sFieldNames,
            sFilter);


        return rowSet;
    } 

    @Override
    public ObjectId[] create(ServerSession session,                              
                             String sBOName,
                             PrmRowSet rowSet,
                             PRequestOptions opts,
                             RemoteTXId txId) throws ServerException 
    {
        // append a ScopeType column and set it to project scope
        // on every row before creating the profiles.
        try {
             // appendField returns the new column's index, and every write below goes through it.
             // A PrmRowSetException here or in the loop becomes a MediatorException, and no
             // profile is created.
             int fldIndex=rowSet.appendField("ScopeType", FieldType.getSQLType(FieldType.ENUM));
             // Rewinding first makes the loop start at the first row, wherever the caller left the
             // cursor.
             rowSet.beforeFirst();
             while (rowSet.next()) {
                 // Each row gets the same value; with no rows the loop does nothing and create
                 // still runs.
                 rowSet.updateString(fldIndex, ScopeType.PROJECT.toString());
             }
          } catch (PrmRowSetException e) {
              throw new MediatorException(e.getMessage(),e);
          } 

        // The row set now carries the scope column, so the base create stores it with the caller's
        // fields.
        return super.create(session,"Profile",rowSet,opts,txId);

    }

      @Override
      public void update(ServerSession session,
                         String sBOName,
                         PrmRowSet rowSet,
                         PRequestOptions opts,
                         RemoteTXId txId)
                        throws ServerException 
      {
          // sBOName is ignored here and in both deletes; the base class always receives Profile.
          super.update(session,"Profile",rowSet,opts,txId);
      }
      @Override
      public void delete(ServerSession session,
                         String sBOName,
                         ObjectId objId,
                         ObjectId repObjId,
                         PRequestOptions opts,
                         RemoteTXId txId) throws ServerException 
      {
           super.delete(session,"Profile",objId, repObjId,opts,txId);
      }

      @Override
      public void delete(ServerSession session,
                         String sBOName,
                         ObjectId[] aObjIds,
                         ObjectId repObjId,
                         PRequestOptions opts,
                         RemoteTXId txId) throws ServerException 
      {
           super.delete(session,"Profile",aObjIds, repObjId,opts,txId);
      }

}
