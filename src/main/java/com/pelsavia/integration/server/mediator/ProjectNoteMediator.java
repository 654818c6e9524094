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
 * Project notes are stored as "WbsNote" rows. Every operation here sends them to "WbsNote" and
 * ignores the sBOName it is passed, except load, which uses sBOName to look up the field
 * definitions.
 */
public class ProjectNoteMediator extends BusinessObjectMediator
{
    /**
     * Keeps only notes whose wbs_memo_id is recorded as a changed key for the WBSMEMO table. UPPER
     * makes the table-name match case-insensitive.
     */
    private static final String ETL_PROJECT_FILTER =
        "wbs_memo_id IN " +
        "(SELECT DISTINCT PKey from etl_processchanges where " +
           "UPPER(pmdbtablename) = 'WBSMEMO')";
    
    
    /**
     * Returns the Project Note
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
        // This condition is always appended, so the filter is never empty from here on.
        sFilter = sFilter + "ProjectProjectFlag = 'Y' ";

        // If the ETL incremental marker field was requested, prepend the
        // ETL filter and drop the marker from the field list
        String etlProjectFilter = getETLProjectFilter();
        // Both the ETL filter and a field list are needed before the marker can be looked for.
        if (etlProjectFilter != null && aIntgFieldName != null) {
            for (int i = 0; i < aIntgFieldName.length; i++) {
                // ADD_ETL_INCR_FILTER is a request flag, not a field. It must be taken out of the
                // list before the list becomes schema field names.
                if ("ADD_ETL_INCR_FILTER".equals(aIntgFieldName[i])) {
                    // add the ETL filter before the existing filter
                    StringBuilder sb = new StringBuilder(etlProjectFilter);
                    // Result with a caller filter "x=1": "<ETL filter> and ((x=1) and
                    // ProjectProjectFlag = 'Y' )".
                    if (sFilter.trim().length() > 0) // only partial load, existing filter exists
                    {
                        sb.append(" and (");
                        sb.append(sFilter);
                        sb.append(')');
                    }
                    sFilter = sb.toString();
                    // Copies every entry except index i. For example
                    // {"A","ADD_ETL_INCR_FILTER","B"} with i=1 becomes {"A","B"}.
                    String[] newIntgFieldName = new String[aIntgFieldName.length - 1];
                    if (i > 0)
                        System.arraycopy(aIntgFieldName, 0, newIntgFieldName, 0, i);
                    if (i < (aIntgFieldName.length - 1))
                        System.arraycopy(
                            aIntgFieldName, i + 1, newIntgFieldName, i, aIntgFieldName.length - i - 1);
                    aIntgFieldName = newIntgFieldName;
                    // Only the first occurrence of the marker is handled and removed.
                    break;
                }
            }
        }
        // Append the originally specified Order By caluse
        if (sOrderBy != null && !sOrderBy.equals(""))
            sFilter = sFilter + " order by "+ sOrderBy;    
        
        // Extract names of fields to be queried from the 
        // field names provided in the argument list (aIntgFieldName)
        String sFieldNames = toSchemaFieldList(
                                    boDef, "WbsNote", aIntgFieldName);
        
        // Fetch the data from database
        rowSet = ReqMgrFactory.getReqMgr().getObjects(
                      session.getPRequest(opts, txId), "WbsNote", 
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
        return (super.create(session, "WbsNote", rowSet, opts, txId));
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
        
        super.update(session, "WbsNote", rowSet, opts, txId);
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
        
        super.delete(session, "WbsNote", objId, repObjId, opts, txId);
    }
    
    /**
     * Over-rides BusinessObjectMediator to set the correct   
     *  target BO Name for the delete operation.
     */
    public void delete(
        ServerSession                session,
        String                       sBOName,
        ObjectId[]                   aObjIds,
        ObjectId                   repObjId,
        PRequestOptions              opts,
        RemoteTXId                   txId)

       throws	ServerException
    {
        
        super.delete(session, "WbsNote", aObjIds, repObjId,opts, txId);
    }
    /**
     * Returns the incremental filter used by load. It is never null here, so the marker check in
     * load always runs.
     */
    String getETLProjectFilter(){
        return ETL_PROJECT_FILTER;
    }
	
}
