package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.fieldcalc.ResourceCodeCalcDispatch;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceCodeCE extends CalculateEngineImpl
{

    /**
     * Constructor for the CalculateEngine.
     *
     * @param engine - LDBEngine
     */
    public ResourceCodeCE(LDBEngine engine)
    {
        super(engine, ResourceCodeDef.RESOURCECODE_DEF);
    }

    /**
     * Dispatches the calculation of the given column.
     *
     * @param columnName  the name of the column that is being dispatched.
     * @param prs         PrmRowSet - rows for the current transaction.
     * @param fieldColMap - Map of field names to column id
     * @throws IOException     if the calculation fails
     * @throws SQLException    if unable to get field values
     * @throws PhoenixException if the calculation fails
     */
    @Override
    public void dispatch(String columnName, PrmRowSet prs, Map<String, Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        ResourceCodeCalcDispatch.dispatchField(this, columnName, prs, fieldColMap);
    }

    /**
     * Populates ResourceCodeConcatName based on ResourceCodeShortName and ParentResourceCodeId.
     *
     * @param prsRows   PrmRowSet - rows for the current transaction.
     * @param fieldColMap - Map of field names to column id
     * @throws SQLException  if unable to get field values
     * @throws PrmRowSetException if unable to get a resultSet
     */
    public void calc_ResourceCodeConcatName(PrmRowSet prsRows, Map<String, Integer> fieldColMap)
            throws SQLException, PrmRowSetException
    {
        int parentIDFldIdx   = findColumnId("ParentResourceCodeId", fieldColMap);
        int shortNameFldIdx  = findColumnId("ResourceCodeShortName", fieldColMap);
        String wbsCodeSeparator = ".";
        
        // wbsCodeSeparator will be fetched within try block
        try
        {
            // Any failure to read the project's separator falls back to ".".
            wbsCodeSeparator = this.getGlobalPreferences().getWBSCodeSeparator();
        }
        catch (Exception ex1)
        {
            // keep the default separator
        }
        PrmRowSet prsResCodeRows = null;
        String sParentId;
        String tmpShortName, tmpParentId;
        prsRows.beforeFirst();
        while (prsRows.next())
        {   
            String sShortName = prsRows.getString(shortNameFldIdx);
            sParentId = prsRows.getString(parentIDFldIdx);

            // A row with no parent gets its own short name and needs no lookup.
            if (sParentId == null)   // a root code's concatenated name is its short name
            {
                prsRows.updateString("ResourceCodeConcatName", sShortName);
                continue;
            }
           
            // Names are built leaf first and ancestors are inserted at the front, e.g. parent
            // "ENG" and child "QA" give "ENG.QA".
            StringBuilder sbFullName = new StringBuilder(256);
            sbFullName.append(sShortName);
        
            // prepend the short names of all ancestors
            while (sParentId != null)
            {
                try
                {
                    tmpParentId = sParentId;
                    prsResCodeRows = ldbEngine.executeSelect("SELECT parent_rsrc_catg_id,rsrc_catg_short_name FROM rcatval "
                                                             + "WHERE rsrc_catg_id = ?", 4, Integer.valueOf(tmpParentId.trim()));
                    // A missing parent row ends the walk, leaving the name built so far.
                    if (prsResCodeRows != null && prsResCodeRows.next())
                    {
                        tmpShortName = prsResCodeRows.getString(2);
                        sbFullName.insert(0, tmpShortName+wbsCodeSeparator);
                        sParentId = prsResCodeRows.getString(1);
                    }
                    else
                    {
                        break;
                    }
                }
                catch (Exception ex )
                {
                    LogMgrRegistry.getLogger2(ResourceCodeCE.class).error(ex.getMessage(), ex);
                    break;
                }
            }
            prsRows.updateString("ResourceCodeConcatName", sbFullName.toString());
        }
    }

    /**
     * Registers the BO definition for this class when it is loaded.
     */
    static
    {
        initFieldDefs(ResourceCodeDef.RESOURCECODE_DEF);
    }


}
