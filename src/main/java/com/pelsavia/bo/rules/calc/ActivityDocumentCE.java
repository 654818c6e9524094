package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.CalculateEngine;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.datacaches.WbsHierarchyCache;
import com.pelsavia.bo.schema.fieldcalc.ActivityDocumentCalcDispatch;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Class that implements default field calculator functionality for the
 * <i>ActivityDocument</i> business object
 * 
 */

public class ActivityDocumentCE extends CalculateEngineImpl
{

    static
    {
        initFieldDefs(ActivityDocumentDef.ACTIVITYDOCUMENT_DEF);
    }

    /**
     * Class constructor - takes a <code>LDBEngine</code>.
     * 
     * @param p_LDBEngine
     *            The data access engine
     */
    public ActivityDocumentCE(LDBEngine p_LDBEngine)
    {
        super(p_LDBEngine, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF);
    }

    @Override
    public void dispatch(String p_field, PrmRowSet p_prs, Map<String, Integer> p_fieldColMap)
        throws IOException, PhoenixException, SQLException
    {

        // Each field name is routed to its calc_ method by the generated dispatch class.
        ActivityDocumentCalcDispatch.dispatchField(this, p_field, p_prs, p_fieldColMap);
    }

    /**
     * Calculate method for the non-updatable field <i>WbsShortNamePath</i>.
     * <p>
     * The wbs short name path is obtained by calling the
     * method <code>WbsHierarchyCache.buildEpsPath</code> providing the project
     * name separator of the row as parameter
     * </p>
     * @param p_prs The <code>PrmRowSet</code> that holds the table data
     * @param p_fieldColMap The map between field names the appropriate columns
     * in the table.
     * @throws SQLException Thrown if an error occurred while accessing the
     * database.
     * @throws PrmRowSetException Thrown if an error occurred while performing
     * the operations
     */
    public void calc_WbsShortNamePath(PrmRowSet p_prs, Map<String, Integer> p_fieldColMap)
        throws SQLException, PrmRowSetException
    {
        
        // Field numbers 2, 20 and 19 are passed as raw numbers and resolved through the field map.
        int colWbsId = findColumnIdByFieldId(ActivityDocumentDef.ID_WbsId, p_fieldColMap);
        int colWbsShortNamePath = findColumnIdByFieldId(ActivityDocumentDef.ID_WbsShortNamePath, p_fieldColMap);
        int colProjectNameSepChar = findColumnIdByFieldId(ActivityDocumentDef.ID_ProjectNameSepChar, p_fieldColMap);

        String strWbsPath = "";
        
        // One cache instance is taken per database id and reused for every row.
        WbsHierarchyCache wbsCache =
                ServerWbsHierCache.getInstance(ldbEngine.getPTransaction()
                        .getDBID());

        p_prs.beforeFirst();
        while (p_prs.next())
        {
        	// Each row supplies its own separator, so paths in one result can use different
        	// separators.
        	String sepStr = p_prs.getString(colProjectNameSepChar);
        	
            strWbsPath = wbsCache.buildEpsPath(ldbEngine.getPTransaction()
                    .getRequest(), p_prs.getString(colWbsId), false, sepStr);
            p_prs.updateString(colWbsShortNamePath, strWbsPath);
        }
    }

    /**
     * Calculate method for the non-updatable field <i>DocumentStatusName</i>.
     * @param p_prs The <code>PrmRowSet</code> that holds the table data
     * @param p_fieldColMap The map between field names the appropriate columns
     * in the table.
     * @exception SQLException Thrown if an error occurred while accessing the
     * database.
     * @exception PrmRowSetException Thrown if an error occurred while
     * performing the operations
     */
    public void calc_DocumentStatusName(
        PrmRowSet p_prs,
        Map<String, Integer> p_fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int colStatusId = findColumnIdByFieldId(ActivityDocumentDef.ID_DocumentStatusId, p_fieldColMap);
        int colStatusName = findColumnIdByFieldId(ActivityDocumentDef.ID_DocumentStatusName, p_fieldColMap);

        PrmRowSet prsDocStatus = null;
        // All statuses are loaded once, without a filter, and then matched to rows in memory.
        CalculateEngine engine = BOEngineFactory.createCalculateEngine(ldbEngine, "WPDocumentStatus");
        
        //Get all the document status
        prsDocStatus = engine.getObjects("WPDocumentStatus", "DocumentStatusId, DocumentStatusName", "");

        if (prsDocStatus != null && prsDocStatus.size() > 0)
        {
            PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prsDocStatus);
            // The lookup is keyed on column 1, the status id, and the name is read from column 2.
            keyColumn.setKeyColumn(1);  // StatusId column
                // Now find the status name for this statusId
                p_prs.beforeFirst();
                int statusId;
                while (p_prs.next())
                {
                    statusId = p_prs.getInt(colStatusId);
                    // Rows with a null status id keep their current name.
                    if(p_prs.wasNull())
                    {	
                    	continue;
                    }                  
                    int row = keyColumn.findRowByKey(statusId);
                    // Only row numbers from 1 to size() are valid positions for absolute();
                    // anything else means no match and the name is left unchanged.
                    if (row > 0 && row <= prsDocStatus.size())
                    {
                        prsDocStatus.absolute(row);
                        p_prs.updateString(colStatusName, prsDocStatus.getString(2));
                    }
                }
                                
        }
    }
    
    /**
     * Calculate method for the non-updatable field <i>DocumentCategoryName</i>.
     * @param p_prs The <code>PrmRowSet</code> that holds the table data
     * @param p_fieldColMap The map between field names the appropriate columns
     * in the table.
     * @exception SQLException Thrown if an error occurred while accessing the
     * database.
     * @exception PrmRowSetException Thrown if an error occurred while
     * performing the operations
     */
    public void calc_DocumentCategoryName(
        PrmRowSet p_prs,
        Map<String, Integer> p_fieldColMap)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int colCatgId = findColumnIdByFieldId(ActivityDocumentDef.ID_DocumentCategoryId, p_fieldColMap);
        int colCatgName = findColumnIdByFieldId(ActivityDocumentDef.ID_DocumentCategoryName, p_fieldColMap);
        
        PrmRowSet prsDocCatg = null;
        // All categories are loaded once, without a filter, and then matched to rows in memory.
        CalculateEngine engine = BOEngineFactory.createCalculateEngine(ldbEngine, "WPDocumentCategory");
        
        //Get all the document categories
        prsDocCatg = engine.getObjects("WPDocumentCategory", "DocumentCategoryId, DocumentCategoryName", "");

        if (prsDocCatg != null && prsDocCatg.size() > 0)
        {
            PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prsDocCatg);
            keyColumn.setKeyColumn(1);
                // Now find the category name for this categoryId
                p_prs.beforeFirst();
                int catgId;
                while (p_prs.next())
                {
                	catgId = p_prs.getInt(colCatgId);
                    if(p_prs.wasNull())
                    {	
                    	continue;
                    }
                    int row = keyColumn.findRowByKey(catgId);
                    // Only row numbers from 1 to size() are valid positions for absolute();
                    // anything else means no match and the name is left unchanged.
                    if (row > 0 && row <= prsDocCatg.size())
                    {
                        prsDocCatg.absolute(row);
                        p_prs.updateString(colCatgName, prsDocCatg.getString(2));
                    }
                }
                

        }
    }
    
}
