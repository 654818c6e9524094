package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

/**
 * Project spending plans are stored as "WbsBudget" rows. Every operation sends them to
 * "WbsBudget", and load alone uses sBOName to look up the field definitions.
 */
public class ProjectSpendingPlanMediator extends BusinessObjectMediator
{
    /**
     * Join condition that ties budget rows to the projects listed in etl_projectchanges.
     */
    private static final String ETL_PROJECT_FILTER = "wbsbudg.proj_id=etl_projectchanges.projectid";
    
    /**
     * Returns the Project Spending Plan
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
        // Scenario rows and non-project rows are always left out. With caller filter "x=1" the
        // result is "(x=1) and ProjectProjectFlag = 'Y' and IsScenario = 'N'".
        sFilter = sFilter + "ProjectProjectFlag = 'Y' and IsScenario = 'N'";
        // Append the originally specified Order By caluse
        if (sOrderBy != null && !sOrderBy.equals(""))
            sFilter = sFilter + " order by "+ sOrderBy;    
                    
        // Extract names of fields to be queried from the 
        // field names provided in the argument list (aIntgFieldName)
        String sFieldNames = toSchemaFieldList(
                                    boDef, "WbsBudget", aIntgFieldName);
        
        // Fetch the data from database
        rowSet = ReqMgrFactory.getReqMgr().getObjects(
                      session.getPRequest(opts, txId), "WbsBudget", 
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

       throws	ServerException
    {
        // The passed sBOName is replaced by "WbsBudget" for the write.
        return (super.create(session, "WbsBudget", rowSet, opts, txId));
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
        
        super.update(session, "WbsBudget", rowSet, opts, txId);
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
        
        super.delete(session, "WbsBudget", objId, repObjId, opts, txId);
    }
    
    /**
     * Over-rides BusinessObjectMediator to set the correct   
     *  target BO Name for the delete operation.
     */
    public void delete(
        ServerSession                session,
        String                       sBOName,
        ObjectId[]                   aObjIds,
        ObjectId                repObjId,
        PRequestOptions              opts,
        RemoteTXId                   txId)

       throws	ServerException
    {
        
        super.delete(session, "WbsBudget", aObjIds, repObjId,opts, txId);
    }
    
    /**
     * Returns the join condition against etl_projectchanges.
     */
    String getETLProjectFilter(){
        return ETL_PROJECT_FILTER;
    }
}
