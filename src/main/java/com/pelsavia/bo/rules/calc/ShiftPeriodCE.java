/*
 * Derives each ShiftPeriod row's whole ShiftStartHour from its fractional ShiftStartTime.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.fieldcalc.ShiftPeriodCalcDispatcher;
import com.pelsavia.bo.schema.def.ShiftPeriodDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * <P>
 * Calculate Engine for ShiftPeriod class.
 * </P>
 */
public class ShiftPeriodCE extends CalculateEngineImpl
{
    /***************************************************************************
     * Method : Static initializer
     **************************************************************************/
    static
    {
        // Registers the ShiftPeriod field definitions once, when the class is loaded.
        initFieldDefs(ShiftPeriodDef.SHIFTPERIOD_DEF);
    }

    /***************************************************************************
     * Constructor. Minimally calculates nothing.
     **************************************************************************/
    public ShiftPeriodCE(LDBEngine l)
    {
        super(l, ShiftPeriodDef.SHIFTPERIOD_DEF);
    }

    /***************************************************************************
     * Dispatches the field calculation to the ShiftPeriod field calculator.
     **************************************************************************/
    @Override
    public void dispatch(String sField, PrmRowSet a_columnMap, Map<String, Integer> a_rowMap)
            throws IOException, com.pelsavia.PhoenixException, SQLException
    {
        // Passes the field name and maps on to the ShiftPeriod dispatcher together with this
        // engine.
        ShiftPeriodCalcDispatcher.calculateForField(this, sField, a_columnMap, a_rowMap);
    }

    /***************************************************************************
     * Will calculate the ShiftStartHour field
     **************************************************************************/
    public void calc_ShiftStartHour(PrmRowSet a_cs, Map<String, Integer> a_map)
            throws SQLException, PrmRowSetException
    {
        // Both indexes are used without a -1 check, so the caller must have mapped both columns.
        int colStartTime = findColumnId("ShiftStartTime", a_map);
        int colStartHour = findColumnId("ShiftStartHour", a_map);

        a_cs.beforeFirst();

        while (a_cs.next())
        {
            // Math.round rounds halves upward: 7.5 gives 8 and 7.49 gives 7, matching how ShiftCE
            // turns start hours into mask bits.
            int hour = (int) Math.round(a_cs.getDouble(colStartTime));

            a_cs.updateInt(colStartHour, hour);
        }
    }

}// class ShiftPeriodCE
