/*
 * Serves queries for user-defined field values, sending them straight to the request manager with
 * an IsScenario = 'N' condition ANDed onto the caller's filter.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BODefFactory;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

/**
 * Server-side code for the business object UserDefinedFieldValue.
 */ 
public class UserDefinedFieldValueMediator extends ObjectRequestMediator
{  
    /**
     * Exclude scenario-level user defined fields.
     */
    @Override
    public PrmRowSet queryObjects(ServerSession sess, String boType,  
                                  String[] fields, String userWhere, String orderBy, 
                                  PRequestOptions options, RemoteTXId txnId)
        throws ServerException
    {
        PrmRowSet rs = null;
        BusinessObjectDef boDef = BODefFactory.getBODef(boType);

        // For userWhere "Text = 'x'" and orderBy "Text" this builds "(Text = 'x') and IsScenario =
        // 'N' order by Text"; an empty or null filter leaves only the IsScenario test.
        String where = "";
        if (userWhere != null && userWhere.length() > 0) 
            where = "(" + userWhere + ") and ";
        where += "IsScenario = 'N'";
        if (orderBy != null && !orderBy.equals("")) 
             where = where + " order by " + orderBy;
        // Columns come from the definition of boType, mapped to the UserDefinedFieldValue schema
        // that is queried.
        String cols = buildFieldListForSchema(boDef, "UserDefinedFieldValue", fields);
        
        rs = ReqMgrFactory.getReqMgr().getObjects
            (sess.getPRequest(options, txnId), "UserDefinedFieldValue", cols, where);

        return rs;
    }
}
