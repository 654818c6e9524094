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
 * Mediates access to the ScheduleOption business object in order to inject the
 * UserId of the current user into the rowSet parameter of update operations.
 * 
 * 
 */
public class ScheduleOptionMediator extends BusinessObjectMediator {

    /**
     * Loads a list of Schedule Option objects.
     */
    @Override
    public PrmRowSet load(ServerSession session, String sBOName,
                          String[] aIntgFieldName, String sWhereClause,
                          String sOrderBy, PRequestOptions opts, RemoteTXId txId)
                              throws ServerException {

        PrmRowSet rowSet = null;

        // The definition is used only to map the requested field names to schema fields.
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

        /**
         * Create where and order by filter and call load.
         */
        String sFilter = "";

        // The clause is used as given. Only an order by is appended, so no parentheses are needed.
        if (sWhereClause != null && sWhereClause.length() > 0) {

            sFilter = sWhereClause;
        }

        if (sOrderBy != null && !sOrderBy.equals("")) {

            // With no where clause the filter is just " order by X", including the leading space.
            sFilter += " order by " + sOrderBy;
        }

        String sFieldNames = toSchemaFieldList(boDef, sBOName,
                                                         aIntgFieldName);

        // Queries sBOName directly rather than going through super.load.
        rowSet = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(opts, txId),
                                                      sBOName,
                                                      sFieldNames,
                                                      sFilter);

        return(rowSet);
    }


    /**
     * Update schedule option objects. Because UserId is not exposed in the web
     * services API it must be added to the rowSet parameter before passing it
     * onto the base class method of the same name.
     */
    @Override
    public void update(ServerSession session, String sBOName, PrmRowSet rowSet, 
    		PRequestOptions opts, RemoteTXId txId) throws ServerException {

        /**
         * UserId is not exposed in the web services API so set it in the
         * rowSet parameter here before passing it to the base class's update
         * method.
         * 
         */
        try {
            // getColumnIndex is 1-based. A value of 0 or less means the column is absent, so it is
            // appended.
            int colUserId = rowSet.getColumnIndex("UserId");

            if (colUserId <= 0) {
                colUserId = rowSet.appendField("UserId", FieldType
                        .getSQLType(FieldType.INT));
            }

            // Rewinds so every row is visited.
            rowSet.beforeFirst();

            while (rowSet.next()) {
                Object objId = rowSet.getObject(colUserId);

                // Only empty values are filled. A UserId already supplied in a row is kept.
                if ((objId == null) || (objId == PrmNull.NULL)) {
                    rowSet.updateInt(colUserId, session.getUserID());
                }
            }
            
        } catch (PrmRowSetException ex) {
            /* Should never get here */
            throw(new MediatorException(ex.getMessage(), ex));
        }

        // Runs outside the try, so a ServerException from the base update propagates unwrapped.
        super.update(session, sBOName, rowSet, opts, txId);
    }
}
