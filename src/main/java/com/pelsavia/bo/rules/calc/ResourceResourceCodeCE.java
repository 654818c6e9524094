/*
 * Calculates the full name of each resource code row by walking up its chain of parent codes. For
 * a row with a parent id it queries rcatval for that parent's short name and parent id, puts the
 * name and the global WBS code separator in front, and repeats. The walk ends when no parent id
 * remains, a parent row is not found or a query throws. dispatch passes field names, with this
 * engine, to a separate field-calc class.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.bo.schema.fieldcalc.ResourceResourceCodeFieldCalc;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ResourceResourceCodeCE
    extends CalculateEngineImpl
{
    static
    {
        // Registers the resource code definitions once at class load.
        CalculateEngineImpl.initFieldDefs(ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF);
    }

    public ResourceResourceCodeCE(LDBEngine engine)
    {
        super(engine, ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF);
    }
 
    @Override
    public void dispatch(String fieldName, PrmRowSet prs,
                         Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        ResourceResourceCodeFieldCalc.calculateField(this, fieldName, prs, fieldColMap);
    }


     /**
     * @param set Rowset of Resource Code string join fields.
     */
    public void calc_ResourceCodeConcatName(PrmRowSet set, Map<String,Integer> map)
          throws SQLException, PrmRowSetException
    {
        // positions
        int parentIdCol = findColumnId("ParentResourceCodeId", map);
        int shortNameCol = findColumnId("ResourceCodeShortName", map);

        // separator
        String sWBSCodeSeparator = ".";
        try
        {
            // Falls back to "." if reading the global preferences throws, so a preference error
            // never stops the calculation.
            sWBSCodeSeparator = getGlobalPreferences().getWBSCodeSeparator();
        }
        catch (Exception ex )
        {
            sWBSCodeSeparator = ".";
        }
        
        PrmRowSet prs = null;
        String parentId, shortName;
        StringBuilder builder;
        // loop thru each row and load the Calc'd field
        set.beforeFirst();
        // Example: short name C whose parent is B, whose parent is A with no parent, gives "A.B.C"
        // with separator ".".
        while (set.next())
        {
            shortName = set.getString( shortNameCol);
            parentId = set.getString( parentIdCol);
            // no parent then the short name is the concat name
            if( parentId == null)
            {
                set.updateString("ResourceCodeConcatName", shortName);
            }
            else
            { // There are parents so we must build it up.
                builder = new StringBuilder(256);
                
                // Start with the short name and prepend each parent's short name
                builder.append( shortName);
                while(parentId != null)
                {
                    try
                    {
                        // One query per ancestor, so a code d levels deep costs d queries for its
                        // row.
                        prs =ldbEngine.executeSelect("parent_rsrc_catg_id," + 
                            "rsrc_catg_short_name", "rcatval", 
                            "rsrc_catg_id = " + parentId);
                        if(prs != null && prs.next())
                        {
                            
                            // Inserting at index 0 puts the parent name in front, which keeps the
                            // root name leftmost.
                            builder.insert(0, prs.getString(2) + sWBSCodeSeparator);
                            parentId = prs.getString(1);
                            prs.close();
                        }
                        else
                        {
                            // parent not found, stop walking up
                            parentId = null;
                        }
                    }
                    catch( Exception ex)
                    {
                        // The error is logged and the walk for this row stops; the name built so
                        // far is still written below.
                        LogMgrRegistry.getLogger2(ResourceResourceCodeCE.class).error(ex.getMessage(), ex);
                        parentId = null;
                    }
                }

                // Written by field name; it may hold only part of the chain if the walk stopped
                // early.
                set.updateString("ResourceCodeConcatName",
                    builder.toString());
            }
        }
    }
}
