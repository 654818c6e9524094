/*
 * Fills derived fields of WBS note rows. dispatch routes each requested field to
 * WbsNoteCalcDispatch with this engine. calc_RawTextNote passes the same row set and column map to
 * the inherited setRawTextNotes. The field definition goes to initFieldDefs at class load and to
 * the superclass on construction.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.fieldcalc.WbsNoteCalcDispatch;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class WbsNoteCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(WbsNoteDef.WBSNOTE_DEF);
    }

    /**
     * Constructs a new <code>WbsNoteCE</code> object.
     */
    public WbsNoteCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, WbsNoteDef.WBSNOTE_DEF);
    }

    @Override
    public void dispatch(String field, PrmRowSet toBeCalced, Map<String, Integer> fieldColIdxMap)
        throws IOException, PhoenixException, SQLException
    { 
        WbsNoteCalcDispatch.dispatchField(this, field, toBeCalced, fieldColIdxMap );
    }

    public void calc_RawTextNote(PrmRowSet toBeCalced, Map<String, Integer> fieldColIdxMap)
        throws SQLException, PrmRowSetException
    {
        setRawTextNotes(toBeCalced,fieldColIdxMap);
    }
}
