/*
 * Wraps the base mediator's load, create and update so the search-criteria column is converted in
 * both directions: load converts it after the base query returns, while create and update convert
 * it before passing the row set to the base write. Create also passes the options through
 * applyUserPreferences, while update passes them unchanged. The ETL filter this class supplies is
 * a join condition matching each row's project id against etl_projectchanges.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.server.ServerSession;

/**
 * Mediator class for ProjectResource Business Object 
 *  to translate ResourceRequestService data into the schema format.
 *
 *
 */
public class ProjectResourceMediator extends BusinessObjectMediator
{
    /**
     * SQL join condition that ties each wbsrsrc row to a changed-project row by project id.
     */
    private static final String ETL_PROJECT_FILTER =  "wbsrsrc.proj_id=etl_projectchanges.projectid";
    
    String getETLProjectFilter(){
        return ETL_PROJECT_FILTER;
    }
    
    public  PrmRowSet load(
           ServerSession                session,
           String                       sBOName,
           String []                    aIntgFieldName,
           String                       sWhereClause,
           String                       sOrderBy,
           PRequestOptions              opts,
           RemoteTXId                   txId)

       throws	ServerException
    {    
        PrmRowSet mainRowSet =  super.load(session, sBOName, aIntgFieldName, sWhereClause, sOrderBy, opts, txId);      
          
       // The same row set object is returned, so the conversion has to change it in place for
       // callers to see the converted column.
       convertTemplateColumn(mainRowSet, WbsResourceDef.FLD_SearchCriteria);
       
       return mainRowSet;
    }//load
    
  
    
    public  ObjectId[]  create(
        ServerSession                session,
        String                       sBOName,
        PrmRowSet                    rowSet,
        PRequestOptions              opts,
        RemoteTXId                   txId)

       throws ServerException
    {   
	  // Runs before super.create so the base write sees the converted search criteria.
	  convertRequestColumn(rowSet, WbsResourceDef.FLD_SearchCriteria);

	  return super.create(session, sBOName, rowSet, applyUserPreferences(session,opts), txId);
    }//create
    
    
    public  void  update(
        ServerSession                session,
        String                       sBOName,
        PrmRowSet                    rowSet,
        PRequestOptions              opts,
        RemoteTXId                   txId)

       throws ServerException
    {   
	  convertRequestColumn(rowSet, WbsResourceDef.FLD_SearchCriteria);
	  super.update(session, sBOName, rowSet, opts, txId);
    }//update
    

}//class
