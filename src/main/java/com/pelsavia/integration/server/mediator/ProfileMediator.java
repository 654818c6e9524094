/*
 * Exposes only profiles with global scope. A load adds a ScopeType condition to the caller's
 * clause and appends any order by to the same filter string. It then queries the native Profile
 * object directly, using schema field names mapped through the requested object's definition. A
 * create sets ScopeType to global on every row before the inherited create. Update and both
 * deletes pass straight through with the name fixed to Profile, ignoring the given business object
 * name.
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

public class ProfileMediator extends BusinessObjectMediator
    {
        //
        // Public methods
        //

        // Load

        @Override
        public PrmRowSet load(ServerSession session, String sBOName, String[] aIntgFieldName, String sWhereClause,
                              String sOrderBy, PRequestOptions opts, RemoteTXId txId)
            throws ServerException
        {
            PrmRowSet rowSet = null;

            // Prepare native filter
            BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);


            // Take the user's originial filter and surround with parenthesis
            String sFilter = "";
            // Example: the clause "Name = 'X'" with order "Name" gives "(Name = 'X') and ScopeType
            // = 'ST_Global'  order by Name". An empty clause leaves only the scope condition.
            if (sWhereClause != null && sWhereClause.length() > 0)
                sFilter = "(" + sWhereClause + ") and ";

            // Append additional filter to get only global profiles.

            sFilter += "ScopeType = 'ST_Global' ";

            // The ordering is carried inside the filter string passed to getObjects. A null or
            // empty value adds nothing.
            if (sOrderBy != null && !sOrderBy.equals(""))
                sFilter += " order by " + sOrderBy;


            // Field names are looked up in the definition of sBOName but mapped against the native
            // Profile object.
            String sFieldNames = toSchemaFieldList(boDef, "Profile", aIntgFieldName);

            // Load the data
            rowSet = ReqMgrFactory.getReqMgr().getObjects(
                session.getPRequest(opts, txId), "Profile", sFieldNames, sFilter);

            return  rowSet;
        }


        // Create

        @Override
        public ObjectId[] create(ServerSession session, String sBOName, PrmRowSet rowSet,
                PRequestOptions opts, RemoteTXId txId)
            throws ServerException
        {
            // New profiles are always created with global scope
            try {
                // Appends a ScopeType column of the enum SQL type and reuses its index for every
                // row. The cursor is reset first, so all rows get the global value.
                int fldIndex = rowSet.appendField("ScopeType", FieldType.getSQLType(FieldType.ENUM));
                rowSet.beforeFirst();
                while(rowSet.next()) {
                    rowSet.updateString(fldIndex, ScopeType.GLOBAL.toString());
                }
            }
            catch (PrmRowSetException e) {
                // A row set failure stops the create before anything is written.
                throw new MediatorException(e.getMessage(),e);
            }
            // Passes "Profile" rather than sBOName, so the write hits the same native object the
            // load reads.
            return super.create(session, "Profile", rowSet, opts, txId);
        }


        // Update
        @Override
        public void update(ServerSession session, String sBOName, PrmRowSet rowSet,
                PRequestOptions opts, RemoteTXId txId)
            throws ServerException
        {
            super.update(session, "Profile", rowSet, opts, txId);
        }

        // Delete
        @Override
        public void delete(ServerSession session, String sBOName, ObjectId objId, ObjectId repObjId,
                PRequestOptions opts, RemoteTXId txId)
            throws ServerException
        {
            super.delete(session, "Profile", objId, repObjId, opts, txId);
        }


        @Override
        public void delete(ServerSession session, String sBOName, ObjectId[] aObjIds, ObjectId repObjId,
                PRequestOptions opts, RemoteTXId txId)
            throws ServerException
        {
           super.delete(session, "Profile", aObjIds, repObjId, opts, txId);
        }
    }
