/*
 * Fills derived fields of WBS resource rows. dispatch routes each requested field to
 * WbsResourceCalcDispatch with this engine. calc_SearchCriteria runs a SearchCriteria parse for
 * every row whose SearchCriteria value is null.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.rules.SearchCriteria;
import com.pelsavia.bo.schema.fieldcalc.WbsResourceCalcDispatch;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class WbsResourceCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(WbsResourceDef.WBSRESOURCE_DEF);
    }

    /**
     * Constructs a new <code>WbsResourceCE</code> object.
     */
    public WbsResourceCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, WbsResourceDef.WBSRESOURCE_DEF);
    }

    @Override
    public void dispatch(String field, PrmRowSet toBeCalced, Map<String, Integer> fieldColIdxMap)
        throws IOException, PhoenixException, SQLException
    { 
        WbsResourceCalcDispatch.dispatchField(this, field, toBeCalced, fieldColIdxMap );
    }

    public void calc_SearchCriteria(PrmRowSet toBeCalced, Map<String, Integer> fieldColIdxMap) throws SQLException, PrmRowSetException, PhoenixException
    {
        toBeCalced.beforeFirst();
        SearchCriteria theSearchCriteria;

        while(toBeCalced.next())
        {
            // Rows that already hold a SearchCriteria value are skipped. The value is read by
            // column name here, while the parse below gets its index from findColumnId.
            if(toBeCalced.getObject("SearchCriteria") == null)
            {
                // A fresh instance is made per row and not stored. Its parse receives the row set
                // positioned on the current row, the column map and the SearchCriteria column
                // index.
                theSearchCriteria = new SearchCriteria();
                theSearchCriteria.parseSearchCriteria(toBeCalced, fieldColIdxMap,findColumnId("SearchCriteria", fieldColIdxMap));
            }
        }


    }
}
