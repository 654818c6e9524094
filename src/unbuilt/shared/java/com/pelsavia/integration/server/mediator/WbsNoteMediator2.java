/*
 * Serves WBS notes by sending every read and write to the WbsNote business object, whatever boType
 * the caller passes. Queries call the request manager directly and keep only rows with
 * ProjectProjectFlag 'Y'. getEtlFilterPrefix supplies the condition that joins wbsmemo rows to
 * etl_projectchanges on the project id.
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
 * Server-side code for the WbsNote object.
 */
public class WbsNoteMediator2 extends ObjectRequestMediator
{
    /**
     * The caller's filter is wrapped in parentheses and ANDed with the flag test, and the ordering
     * goes into the same string. For userWhere "Text > ''" and orderBy "Text" this gives "(Text >
     * '') and ProjectProjectFlag = 'Y'  order by Text".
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
        where += "ProjectProjectFlag = 'Y' ";
        if (orderBy != null && !orderBy.equals("")) 
            where = where + " order by " + orderBy;
        // The column list comes from the definition of boType but is applied to the WbsNote
        // schema.
        String cols = buildFieldListForSchema(boDef, "WbsNote", fields);
        rs = ReqMgrFactory.getReqMgr().getObjects
            (sess.getPRequest(options, txnId), "WbsNote", cols, where);
        return rs;
    }

    /**
     * Each write method below passes "WbsNote" in place of boType, so creates, updates and deletes
     * always reach the same object.
     */
    @Override
    public ObjectId[] createObjects2(ServerSession sess, String boType,  
                                     PrmRowSet rs, PRequestOptions options, 
                                     RemoteTXId txnId)
        throws ServerException
    {
        return super.createObjects2(sess, "WbsNote", rs, options, txnId);
    }

    @Override
    public void updateObjects2(ServerSession sess, String boType,  
                               PrmRowSet rs, PRequestOptions options, 
                               RemoteTXId txnId)
        throws ServerException
    {
        super.updateObjects2(sess, "WbsNote", rs, options, txnId);
    }

    @Override
    public void deleteObject2(ServerSession sess, String boType, 
                              ObjectId oid, ObjectId parentOid,
                              PRequestOptions options, RemoteTXId txnId)
        throws ServerException
    {
        super.deleteObject2(sess, "WbsNote", oid, parentOid, options, txnId);
    }

    @Override
    public void deleteObjects2(ServerSession sess, String boType, 
                               ObjectId[] oids, ObjectId parentOid,
                               PRequestOptions options, RemoteTXId txnId)
        throws ServerException
    {
        super.deleteObjects2(sess, "WbsNote", oids, parentOid, options, txnId);
    }
    
    /**
     * Gives the condition that joins wbsmemo rows to etl_projectchanges on the project id.
     */
    @Override
    String getEtlFilterPrefix() {
        return joinCondition;
    }

    private static final String joinCondition = 
        "wbsmemo.proj_id=etl_projectchanges.projectid";
}
