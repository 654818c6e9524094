/*
 * Serves budget change log rows of actual projects, where ProjectProjectFlag is 'Y' and IsScenario
 * is 'N'. Loading puts those tests after the caller's parenthesized where clause, appends an
 * optional order by, and fetches BudgetChangeLog rows through the request manager. Create, update
 * and both deletes forward to the base mediator under the fixed name BudgetChangeLog. The class
 * also supplies an ETL incremental filter keyed on project id.
 */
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

public class ProjectBudgetChangeLogMediator
    extends BusinessObjectMediator 
{

    @Override
    public PrmRowSet load(ServerSession session, 
                       String sBOName, 
                       String[] aIntgFieldName,
                       String sWhereClause,
                       String sOrderBy,
                       PRequestOptions opts,
                       RemoteTXId txId)
                       throws ServerException {

        PrmRowSet rowSet = null;

        // The definition comes from the caller's name, while the field list and the fetch use
        // BudgetChangeLog.
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);


        // start building where clause
        String sFilter = "";
        if (sWhereClause != null && sWhereClause.length() > 0 ) {
            // Wrapping keeps an OR in the caller's clause from bypassing both tests: ProjectId = 3
            // or ProjectId = 4 becomes (ProjectId = 3 or ProjectId = 4) and ProjectProjectFlag =
            // 'Y' and IsScenario = 'N'.
            sFilter = "(" + sWhereClause + ") and ";
        }
        // Loading only Project changes.
        sFilter += 
           "ProjectProjectFlag = 'Y' and IsScenario = 'N'";

        // start building the order by
        if ((sOrderBy != null) && !(sOrderBy.equals(""))) {
            // The order by sits in the filter string, so it is added only after every condition.
            sFilter += " order by " + sOrderBy;
        }

        String sFieldNames = toSchemaFieldList(boDef, "BudgetChangeLog", aIntgFieldName);

        // load the data
        rowSet = ReqMgrFactory.getReqMgr().getObjects(

            session.getPRequest(opts, txId),
            "BudgetChangeLog",
            sFieldNames,
            sFilter);


        return rowSet;
    }


    @Override
    public ObjectId[] create(ServerSession session, 
                             String sBOName,
                             PrmRowSet rowSet,  
                             PRequestOptions opts,
                             RemoteTXId txId) throws ServerException {
        // Create, update and both deletes ignore sBOName and pass BudgetChangeLog.
        return super.create(session,"BudgetChangeLog",rowSet,opts,txId);
    }

    @Override
    public void update(ServerSession session,
                       String sBOName,
                       PrmRowSet rowSet,
                       PRequestOptions opts,
                       RemoteTXId txId)
                      throws ServerException 
    {
        super.update(session,"BudgetChangeLog",rowSet,opts,txId);
    }
    @Override
    public void delete(ServerSession session,
                       String sBOName,
                       ObjectId objId,
                       ObjectId repObjId,
                       PRequestOptions opts,
                       RemoteTXId txId) throws ServerException 
    {
         super.delete(session,"BudgetChangeLog",objId, repObjId,opts,txId);
    }

    @Override
    public void delete(ServerSession session,
                       String sBOName,
                       ObjectId[] aObjIds,
                       ObjectId repObjId,
                       PRequestOptions opts,
                       RemoteTXId txId) throws ServerException 
    {
         super.delete(session,"BudgetChangeLog",aObjIds, repObjId,opts,txId);
    }


    @Override
    String getEtlIncrementalFilter() {
        // As a join condition this keeps only budget change rows whose budgchng.proj_id matches a
        // projectid in etl_projectchanges.
        return "budgchng.proj_id=etl_projectchanges.projectid"; 
    }

}
