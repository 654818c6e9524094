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
 * This mediator filters data and translates SCM access data to P6 Access model
 *
 * @see Project
 * @see BusinessObjectMediator
 *
 */
public class BaselineProjectMediator extends ProjectMediator {

    private final static String ETL_PROJECT_FILTER =
	"project.proj_id=etl_projectchanges.projectid";
    /**
     * Extend Mediator API
     */
    PrmRowSet loadNonCode(ServerSession session, String sBOName,
                          String[] aIntgFieldName, String sWhereClause,
                          String sOrderBy, PRequestOptions opts,
                          RemoteTXId txId)
        throws ServerException {
        PrmRowSet rowSet = null;

        // Looked up before the where clause is built; it decides which requested fields belong to
        // the Projwbs source.
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);
        // Add filter to excluding the non-baseline projects
        String sFilter = "";
        // The caller's clause is wrapped in parentheses so an 'or' inside it cannot escape the
        // baseline conditions that follow.
        if (sWhereClause != null && sWhereClause.length() > 0)
        {
            sFilter = "(" + sWhereClause + ") and ";
        }
        // generate SQL clause to excluding the non-baseline projects
        sFilter = sFilter + "ProjectFlag = 'Y' and ProjectProjectFlag = 'Y' "
            + "and ProjectId <> ProjectOriginalId and ProjectOriginalId is not null";
	
	// Overridden to supply the project table column; the incremental filter is applied only when
	// the caller asks for it.
	String etlProjectFilter = getEtlIncrementalFilter();
	// if filtering is needed for ETL
	if(etlProjectFilter != null && aIntgFieldName != null)
	{
	    for(int i = 0; i < aIntgFieldName.length; i++)
	    {
		// if filter ADD_ETL_INCR_FILTER found jump into control switch block
		if("ADD_ETL_INCR_FILTER".equals(aIntgFieldName[i]))
		{
		    // add the filter first
		    StringBuilder sb = new StringBuilder(etlProjectFilter);
		    // Example: filter F becomes "project.proj_id=etl_projectchanges.projectid and (F)".
		    if(sFilter.trim().length() > 0)
		    {
			sb.append(" and (");
			sb.append(sFilter);
			sb.append(')');
		    }
		    sFilter = sb.toString();
		    // it will be an excercise to remove duplications in case
		    // ADD_ETL_INCR_FILTER  might appear more than once
		    String[] newIntgFieldName =
			new String[aIntgFieldName.length - 1];
		    // Only the first ADD_ETL_INCR_FILTER marker is removed; the copies skip index i so the
		    // field list shrinks by one and stays in order.
		    if (i > 0)
		    {
			System.arraycopy(aIntgFieldName, 0,
					 newIntgFieldName, 0, i);
		    }
		    if(i < aIntgFieldName.length - 1)
		    {
			System.arraycopy(aIntgFieldName, i + 1,
					 newIntgFieldName, i, 
					 aIntgFieldName.length - i - 1);
		    }
		    // and make newIntgFieldName the field list to go
		    aIntgFieldName = newIntgFieldName;
		    // it should be found only once anyway
		    break;
		}
	    }
	}
        // The order by is appended to the filter text itself, so it must come last, after the ETL
        // wrap above.
        if (sOrderBy != null && !sOrderBy.equals(""))
            sFilter += " order by " + sOrderBy;

        // Translate UDF Code and UDF Type Title back to UDF Type Object Id, UDF Title back to UDF Type Object Id + UDF Title
        String[] main = toUdfIntegrationNames(aIntgFieldName);
        // Get a filtered field name collection
        String sFieldNames = toSchemaFieldList(boDef, "Projwbs", main);

        // Reads the Projwbs source directly rather than through super.load, so the built filter is
        // used as given.
        rowSet = ReqMgrFactory.getReqMgr().getObjects(session.getPRequest(opts,txId), "Projwbs", sFieldNames, sFilter);
        renameUdfColumns(rowSet, aIntgFieldName);
        return rowSet;
    }


    protected boolean isBaselineProject()
    {
        // Marks this subclass as handling baseline projects for ProjectMediator's shared logic.
        return true;
    }

    /**
     * return a String filter for ETL load filtering
     * @return a String like 'project.proj_id=etl_projectchanges.projectid'
     */
    String getEtlIncrementalFilter()
    {
	return ETL_PROJECT_FILTER;
    }

}
