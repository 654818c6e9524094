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
 * Project loading for ETL: selects only rows whose ProjectId differs from a non-null
 * ProjectOriginalId, optionally narrowed to changed projects, with actual sync disabled.
 */
public class ProjectEtlMediator
    extends ProjectMediator
{
    /**
     * Load the project data. 
     *
     * <P> 
     * @param  session      the session context for this call
     * @param  sBOName      the name of the business object (that was in the 
     *                      original request)
     * @param  aIntgFieldName       an array of column names that should be retrieved (from the 
     *                      original request)
     * @param  sWhereClause the where clause that should be applied
     * @param  sOrderBy     the order by clause that should be applied
     * @param  opts         options controlling how the load should be 
     *                      performed
     * @param  txId         the id of the current transaction
     * <P>     
     *          
     * @return  A PrmRowSet containing the results of loading the objects in 
     *          the data source.
     */         
    @Override
    PrmRowSet loadProjects(ServerSession session, String sBOName, String[] aIntgFieldName,
                          String sWhereClause, String sOrderBy,
                          PRequestOptions opts, RemoteTXId txId)
                          throws ServerException {

    PrmRowSet rowSet = null;

        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

        // start building where clause
        String sFilter = "";
        if (sWhereClause != null && sWhereClause.length() > 0 ) {
            sFilter = "(" + sWhereClause + ") and ";
        }
        sFilter += 
        	"ProjectFlag = 'Y' and ProjectProjectFlag = 'Y' and ProjectId <> ProjectOriginalId and ProjectOriginalId is not null";

        // The incremental filter is applied only when the caller lists the marker
        // "ADD_ETL_INCR_FILTER" among the field names.
        String etlProjectFilter = getEtlIncrementalFilter();
        if (etlProjectFilter != null && aIntgFieldName != null) {
        	for (int i = 0; i < aIntgFieldName.length; i++) {
        		if ("ADD_ETL_INCR_FILTER".equals(aIntgFieldName[i])) {
        			// The incremental condition comes first and everything built so far is
        			// wrapped, giving: "project.proj_id=etl_projectchanges.projectid and ((caller)
        			// and ProjectFlag = 'Y' ...)".
        			StringBuilder sb = new StringBuilder(etlProjectFilter);
        			if(sFilter.trim().length() > 0) {
        				sb.append(" and (");
        				sb.append(sFilter);
        				sb.append(')');
        			}
        			sFilter = sb.toString();
        			// The marker is dropped so that it is never requested as a column. Example:
        			// with four names and the marker at i=1, name 0 is kept and names 2 and 3 move
        			// to positions 1 and 2.
        			String[] newIntgFieldName = new String[aIntgFieldName.length - 1];
        			if (i > 0)
        				System.arraycopy(aIntgFieldName, 0, newIntgFieldName, 0, i);
        			if (i < aIntgFieldName.length - 1)
        			System.arraycopy(aIntgFieldName, i + 1, newIntgFieldName, i, aIntgFieldName.length - i - 1);
        			aIntgFieldName = newIntgFieldName;
        			// Only the first occurrence of the marker is handled.
        			break;
        		}
        	}
        }
        // start building the order by
        if ((sOrderBy != null) && !(sOrderBy.equals(""))) {
            // Ordering is appended last, after the incremental filter has wrapped the rest.
            sFilter += " order by " + sOrderBy;
        }
        
        // The shortened list is used both here and for renameUdfColumns, so the renamed columns
        // match the ones requested.
        String[] main = toUdfIntegrationNames(aIntgFieldName);
        String sFieldNames = toSchemaFieldList(boDef, "Projwbs", main);

        // load the data
        rowSet = ReqMgrFactory.getReqMgr().getObjects(

            session.getPRequest(opts, txId),
            "Projwbs",
            sFieldNames,
            sFilter);
        
        renameUdfColumns(rowSet, aIntgFieldName);

        return rowSet;
    }

    /**
     * ETL loads never trigger actual sync.
     */
    @Override
    protected boolean isActualSyncDisabled() {
    	return true;
    }
    /**
     * @return SQL expression that limits the scope of incremental data transfer.
     */
    @Override
    String getEtlIncrementalFilter() {
    	// Raw SQL with table-level names, combined verbatim with the schema-level filter in
    	// loadProjects.
    	return "project.proj_id=etl_projectchanges.projectid";
    }
}
