package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

/**
 * Mediates access to business objects for the UserDefinedFieldValue business class
 * in order to filter out data associated with Scenarios from being returned
 * in the load call.
 * 
 */
public class UDFValueMediator extends BusinessObjectMediator {

    /**
     * Loads UserDefinedFieldValue data associated with projects and portfolio items
     * but filters out data for Scenarios by only retrieving data where the
     * IsScenario field is false.
     */
    @Override
    public PrmRowSet load(ServerSession session, String sBOName,
                          String[] aIntgFieldName, String sWhereClause,
                          String sOrderBy, PRequestOptions opts, RemoteTXId txId)
                              throws ServerException {

        PrmRowSet rowSet = null;

        // The definition is used only to map the requested field names to schema fields.
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

        String sFilter = "";

        if (sWhereClause != null && sWhereClause.length() > 0) {

            // Parentheses keep an OR in the caller's clause from bypassing the scenario condition:
            // "a or b" becomes "(a or b) and IsScenario = 'N'".
            sFilter = "(" + sWhereClause + ") and ";
        }

        /**
         * Only return the data from the table for orded rows that represent
         * either projects or portfolio items.  'N' in the IsScenario field
         * indicates that the record pertains to a project or portfolio item.
         */
        sFilter += "IsScenario = 'N'";

        // The order by follows the fixed condition, so sOrderBy must be only a list of sort
        // columns.
        if (sOrderBy != null && !sOrderBy.equals("")) {

            sFilter += " order by " + sOrderBy;
        }

		// The field list and the query both use UserDefinedFieldValue, whatever sBOName is.
		String sFieldNames = toSchemaFieldList(
				        boDef,
				        "UserDefinedFieldValue",
				        aIntgFieldName);

        rowSet = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(opts, txId),
                                                      "UserDefinedFieldValue",
                                                      sFieldNames,
                                                      sFilter);

        return(rowSet);
    }
}
