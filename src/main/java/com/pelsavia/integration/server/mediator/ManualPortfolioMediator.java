/*
 * Restricts loads to manual portfolios by adding a PortfolioType condition to the caller's where
 * clause, and gives subclasses a row check to run before writing. load builds the filter text,
 * maps the integration field names to schema names and fetches the rows through the request
 * manager. validateIdListColumn walks each row and rejects a null or empty value in one column. It
 * either fails on the first bad row or collects every failure into one batch exception.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.BatchException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.enm.PortfolioType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

/**
 * ManualPortfolioMediator can be used to filter Portfolios based 
 * on Portfolio Type == "Manual".
 * @see BusinessObjectMediator
 */
public class ManualPortfolioMediator 
       extends BusinessObjectMediator 
{

    @Override
    public PrmRowSet load(ServerSession session, String sBOName, 
                          String[] aIntgFieldName,
                          String sWhereClause, String sOrderBy,
                          PRequestOptions opts, RemoteTXId txId)
               throws ServerException {
        PrmRowSet rowSet = null;
        BusinessObjectDef boDef = BODefFactory.getBODef(sBOName);

        String sFilter = "";
        // The caller's clause is wrapped in parentheses so that an OR inside it cannot escape the
        // appended AND; for example "a=1 or b=2" becomes "(a=1 or b=2) and PortfolioType = '...'".
        if (sWhereClause != null && sWhereClause.length()>0)
            sFilter = "(" + sWhereClause + ") and ";

        // append the "Manual Portfolio" condition
        sFilter += "PortfolioType = '" + PortfolioType.MANUAL.toString() + "' ";

        // The ordering is appended to the filter string itself, so the request manager receives
        // one combined text.
        if (sOrderBy != null && !sOrderBy.equals(""))
            sFilter += " order by " + sOrderBy;

        // get the schema field names
        String sFieldNames = toSchemaFieldList(boDef, sBOName, 
                                               aIntgFieldName);

        // load rowSet
        rowSet = ReqMgrFactory.getReqMgr().getObjects(
                   session.getPRequest(opts, txId), sBOName, sFieldNames, 
                   sFilter);
        return rowSet;
    }

    /*
     * Validate the field identified by 'sIdListFieldName' is not null or empty string
     */
    void validateIdListColumn(PrmRowSet rowSet, PRequestOptions opts,
                              String sIdListFieldName, String sErrorMsg) 
              throws ServerException {
        
        BatchException batchException = null;
        boolean processAllRecords = false;
        
        if (opts != null) {
           // Check PRequestOption: PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS
           Object opt = opts.getOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS);
           // A missing or non-Boolean option value leaves processAllRecords false, so the first
           // failure ends the call.
           if (opt != null && opt instanceof Boolean) 
               processAllRecords = ((Boolean) opt).booleanValue();
        }
        
        try {
            int iIdListCol = rowSet.getColumnIndex(sIdListFieldName);
            // An index of zero or less means the column is absent, and the whole call fails before
            // any row is read.
            if(iIdListCol <= 0)
                throw new MediatorException(sErrorMsg);
            //
            // Process each row
            //
            int index = -1;
            rowSet.beforeFirst();
            String sIds;
            while (rowSet.next()) {
                // Counting starts at -1, so the first row is reported as index 0 in the batch
                // exception.
                index++;
                try {
                    sIds = rowSet.getString(iIdListCol);
                    if(sIds == null || sIds.equals(""))
                        throw new MediatorException(sErrorMsg);
                }
                catch(ServerException e) {
                    // In batch mode each failing row is recorded with its index and the loop goes
                    // on; otherwise the first failure is rethrown.
                    if(processAllRecords)
                        batchException = BatchException.addBatchException(batchException, e, index);
                    else
                        throw e;
                }
            }
            // Collected failures are thrown only after every row has been checked.
            if(batchException != null)
                throw batchException;
        } catch(PrmRowSetException e) {
            throw new MediatorException(e.getMessage(), e);        
        }
    }

}
