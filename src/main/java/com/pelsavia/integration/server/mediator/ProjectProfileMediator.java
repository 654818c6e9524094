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
 * Project profiles are stored in "Profile" and limited to project scope. Every operation sends
 * them to "Profile", and load alone uses sBOName to look up the field definitions.
 */
public class ProjectProfileMediator extends BusinessObjectMediator
{
    /**
     * Returns the List of ProjectProfile
     * (Refer to BusinessObjectMediator.load() for more details)
     */
    public PrmRowSet load(
        ServerSession                session,
        String                       sBOName,
        String []                    aIntgFieldName,
        String                       sWhereClause,
        String                       sOrderBy,
        PRequestOptions              opts,
        RemoteTXId                   txId)
        
        throws ServerException
    {
        PrmRowSet rowSet = null;
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);
        
        // Add project flags to filter
        String sFilter = "";
        // Append the original filters
        if (sWhereClause != null && sWhereClause.length() > 0)
            sFilter = "(" +sWhereClause+ ") "+ "and ";            
        // Only project-scoped profiles are returned, whatever filter the caller passed.
        sFilter = sFilter + "ScopeType = 'ST_Project' ";
        // Append the originally specified Order By caluse
        if (sOrderBy != null && !sOrderBy.equals(""))
            sFilter = sFilter + " order by "+ sOrderBy;    
                    
        // Extract names of fields to be queried from the 
        // field names provided in the argument list (aIntgFieldName)
        String sFieldNames = toSchemaFieldList(
                                    boDef, "Profile", aIntgFieldName);
        
        // Fetch the data from database
        rowSet = ReqMgrFactory.getReqMgr().getObjects(
                      session.getPRequest(opts, txId), "Profile", 
                      sFieldNames, sFilter);            
            
        // Return the result
        return (rowSet);
    }
    
    /**
     * Over-rides BusinessObjectMediator to set the correct   
     *  target BO Name for the create operation.
     */
    public ObjectId[] create(
        ServerSession                session,
        String                       sBOName,
        PrmRowSet                    rowSet,
        PRequestOptions              opts,
        RemoteTXId                   txId)

       throws ServerException
    {
        // Each created profile is forced to project scope. A ScopeType column is appended to the
        // caller's row set, and every row is overwritten with ScopeType.PROJECT.
        try
        {
            // Set Scope Type to project
            int iScopeTypeColPos = 
                rowSet.appendField("ScopeType", FieldType.getSQLType(FieldType.ENUM));
            // Rewinds so the loop covers every row wherever the cursor was left.
            rowSet.beforeFirst();
            while (rowSet.next())
            {
                rowSet.updateString(iScopeTypeColPos, ScopeType.PROJECT.toString());
            }
        }
        catch (PrmRowSetException e)
        {
            throw new MediatorException(e.getMessage(), e);            
        }
        
        // The caller's rowSet keeps the appended ScopeType column after this call.
        return (super.create(session, "Profile", rowSet, opts, txId));
    }
    
    /**
     * Over-rides BusinessObjectMediator to set the correct   
     *  target BO Name for the update operation.
     */
    public void update(
        ServerSession                session,
        String                       sBOName,
        PrmRowSet                    rowSet,
        PRequestOptions              opts,
        RemoteTXId                   txId)

       throws	ServerException
    {
        // Update does not set ScopeType. Rows keep the scope they were created with.
        super.update(session, "Profile", rowSet, opts, txId);
    }
    
    /**
     * Over-rides BusinessObjectMediator to set the correct   
     *  target BO Name for the delete operation.
     */
    public void delete(
        ServerSession                session,
        String                       sBOName,
        ObjectId                   objId,
        ObjectId                repObjId,
        PRequestOptions              opts,
        RemoteTXId                   txId)

       throws	ServerException
    {
        super.delete(session, "Profile", objId, repObjId, opts, txId);
    }
    
    /**
     * Over-rides BusinessObjectMediator to set the correct   
     *  target BO Name for the delete operation.
     */
    public void delete(
        ServerSession                session,
        String                       sBOName,
        ObjectId[]                       aObjIds,
        ObjectId                repObjId,
        PRequestOptions              opts,
        RemoteTXId                   txId)

       throws	ServerException
    {
        super.delete(session, "Profile", aObjIds, repObjId, opts, txId);
    }
}
