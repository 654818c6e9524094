/*
 * Limits profile handling to global scope on the Profile business object. load queries Profile
 * with the caller's filter and order plus a fixed ScopeType = 'ST_Global' condition. create first
 * stamps every incoming row with a GLOBAL ScopeType column and then hands the row set to the base
 * mediator. update and both delete overloads forward to the base mediator under "Profile",
 * dropping the caller's name.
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

/**
 *  Purpose: Mediator layer that provides capabilities specific to Global Profile
 *           business object.
 *
 */
public class GlobalProfileMediator extends BusinessObjectMediator
{  
    public PrmRowSet load( ServerSession       session,
                           String              sBOName, 
                           String []           aIntgFieldName,
                           String              sWhereClause,
                           String              sOrderBy,
                           PRequestOptions     opts,
                           RemoteTXId          txId )
    throws ServerException
    {
        PrmRowSet rowSet;
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

        // we only want Global scope
        String sFilter = "";
        // Parentheses keep an "or" in the caller's clause from bypassing the scope check: "A = 1
        // or B = 2" yields "(A = 1 or B = 2) and ScopeType = 'ST_Global' ". With no clause, only
        // the scope condition remains.
        if( sWhereClause != null && sWhereClause.length() > 0 )
            sFilter = "(" + sWhereClause + ") and ";

        sFilter += "ScopeType = 'ST_Global' ";

        if( sOrderBy != null && !sOrderBy.equals("") )
            sFilter += " order by " + sOrderBy;

        // Integration field names are mapped using the definition of sBOName, while the query
        // itself runs against Profile.
        String sFieldNames = toSchemaFieldList(boDef, "Profile", aIntgFieldName);

        rowSet = ReqMgrFactory.getReqMgr().getObjects( session.getPRequest(opts, txId),
                                                       "Profile",
                                                       sFieldNames,
                                                       sFilter );

        return rowSet;
    }
    

    public ObjectId [] create( ServerSession       session,
                               String              sBOName, 
                               PrmRowSet           prmRowSet,
                               PRequestOptions     opts,
                               RemoteTXId          txId )
    throws ServerException
    {
        try
        {
            // appendField returns the index of the added column, and the loop below writes every
            // row at that index.
            int fldIndex = prmRowSet.appendField( "ScopeType",
                                                  com.pelsavia.common.bo.FieldType.getSQLType( FieldType.ENUM ));

            // Resets the cursor so the loop visits each row from the first, even if the caller
            // already advanced it; an empty row set gets the column but no values.
            prmRowSet.beforeFirst();
            while( prmRowSet.next() )
            {
                prmRowSet.updateString( fldIndex, com.pelsavia.enm.ScopeType.GLOBAL.toString() );
            }
        }
        catch( PrmRowSetException e )
        {
            // Row set failures surface as MediatorException carrying the original message and
            // cause, and nothing reaches the base create.
            throw new MediatorException( e.getMessage(), e );
        }

        // Rows reach the base create with ScopeType set to GLOBAL, under the Profile name
        // regardless of sBOName.
        return super.create( session, "Profile", prmRowSet, opts, txId );
    }


    public void update( ServerSession session,
                        String sBOName, 
                        PrmRowSet prmRowSet, 
                        PRequestOptions opts,
                        RemoteTXId txId )
    throws ServerException
    {
        super.update( session, "Profile", prmRowSet, opts, txId );
    }


    public void delete( ServerSession  session,
                        String         sBOName, 
                        ObjectId objId, 
                        ObjectId reparentToObjId,
                        PRequestOptions   opts,
                        RemoteTXId       txId )
    throws ServerException
    {
        super.delete( session, "Profile", objId, reparentToObjId, opts, txId );
    }


    public void delete( ServerSession session,
                        String sBOName, 
                        ObjectId [] aObjId, 
                        ObjectId reparentToObjId, 
                        PRequestOptions opts,
                        RemoteTXId txId )
    throws ServerException
    {
        super.delete( session, "Profile", aObjId, reparentToObjId, opts, txId );
    }
}
