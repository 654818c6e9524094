/*
 * Serves requests for budget change logs by sending every read and write to the BudgetChangeLog
 * business object, whatever boType the caller passes. Queries bypass the parent query and call the
 * request manager directly, always adding a ProjectProjectFlag = 'N' condition to the caller's
 * filter.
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
 * Server code for the BudgetChange Log object.
 */
public class BudgetChangeLogMediator2 extends ObjectRequestMediator
{
    /**
     * The caller's filter is wrapped in parentheses and ANDed with the flag test, and the ordering
     * is appended to the same string. For userWhere "Amount > 5" and orderBy "Name" this gives
     * "(Amount > 5) and ProjectProjectFlag = 'N'  order by Name".
     */
    @Override
    public PrmRowSet queryObjects(ServerSession sess, String boType,  
                                  String[] fields, String userWhere, 
                                  String orderBy, PRequestOptions options, 
                                  RemoteTXId txnId)
        throws ServerException
    {
        PrmRowSet rs = null;
        BusinessObjectDef boDef = BODefFactory.getBODef(boType);

        String where = "";
        if (userWhere != null && userWhere.length() > 0) 
            where = "(" + userWhere + ") and ";
        where += "ProjectProjectFlag = 'N' ";
        if (orderBy != null && !orderBy.equals("")) 
            where = where + " order by " + orderBy;
        // The column list comes from the definition of boType but is applied to the
        // BudgetChangeLog schema.
        String cols = buildFieldListForSchema(boDef, "BudgetChangeLog", fields);
        rs = ReqMgrFactory.getReqMgr().getObjects
            (sess.getPRequest(options, txnId), "BudgetChangeLog", cols, where);
        return rs;
    }

    /**
     * Each write method below passes "BudgetChangeLog" in place of boType, so the caller's type
     * name does not affect which object is written.
     */
    @Override
    public ObjectId[] createObjects2(ServerSession sess, String boType,  
                                     PrmRowSet rs, PRequestOptions options, 
                                     RemoteTXId txnId)
        throws ServerException
    {
        return super.createObjects2(sess, "BudgetChangeLog", rs, options, txnId);
    }

    @Override
    public void updateObjects2(ServerSession sess, String boType,  
                               PrmRowSet rs, PRequestOptions options, 
                               RemoteTXId txnId)
        throws ServerException
    {
        super.updateObjects2(sess, "BudgetChangeLog", rs, options, txnId);
    }

    @Override
    public void deleteObject2(ServerSession sess, String boType, 
                              ObjectId oid, ObjectId parentOid,
                              PRequestOptions options, RemoteTXId txnId)
        throws ServerException
    {
        super.deleteObject2(sess, "BudgetChangeLog", oid, parentOid, options, txnId);
    }

    @Override
    public void deleteObjects2(ServerSession sess, String boType, 
                               ObjectId[] oids, ObjectId parentOid,
                               PRequestOptions options, RemoteTXId txnId)
        throws ServerException
    {
        super.deleteObjects2(sess, "BudgetChangeLog", oids, parentOid, options, txnId);
    }
}
