/*
 * Computes each Shift row's ShiftPeriods value as a bit mask of the rounded start hours found in
 * shiftper for that shift. All rows are first reset to 0. The shiftper rows are then read grouped
 * by shift_id, and each group's mask is written back to the row-set row with that id.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.fieldcalc.ShiftFieldCalc;
import com.pelsavia.bo.schema.def.ShiftDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <P>
 * Calculate Engine for Shift class.
 * </P>
 */
public class ShiftCE extends CalculateEngineImpl
{

    /***************************************************************************
     * Method : Static initializer
     **************************************************************************/
    static
    {
        // Registers the Shift field definitions once, when the class is loaded.
        initFieldDefs(ShiftDef.SHIFT_DEF);
    }

    /***************************************************************************
     * Constructor. Minimally calculates nothing.
     **************************************************************************/
    public ShiftCE(LDBEngine l)
    {
        super(l, ShiftDef.SHIFT_DEF);
    }

    /***************************************************************************
     * Dispatches the field calculation to the Shift field calculator.
     **************************************************************************/
    @Override
    public void dispatch(String sField, PrmRowSet a_columnMap, Map<String, Integer> a_rowMap)
            throws IOException, com.pelsavia.PhoenixException, SQLException
    {
        // Passes the field name and maps on to the Shift field calculator together with this
        // engine.
        ShiftFieldCalc.applyCalc(this, sField, a_columnMap, a_rowMap);
    }

    /***************************************************************************
     * Will calculate the ShiftPeriods field
     **************************************************************************/
    public void calc_ShiftPeriods(PrmRowSet a_cs, Map<String, Integer> a_map)
            throws SQLException, IOException, PrmRowSetException,
            com.pelsavia.PhoenixException
    {
        int iColShiftId = findColumnIdByFieldId(ShiftDef.ID_ShiftId, a_map); // getShiftId
        int iShiftPeriods = findColumnIdByFieldId(ShiftDef.ID_ShiftPeriods, a_map); // getShiftPeriods

        Set<Object> shiftIds = new HashSet<Object>();
        // Duplicate shift ids collapse, so a set with one distinct shift takes the bound-parameter
        // query.
        shiftIds.addAll(a_cs.getColumnValues(iColShiftId));

        String sQuery;
        PrmRowSet rs = null;

        if (shiftIds.size() == 1)
        {
            sQuery = "SELECT shift_id, shift_start_hr_num"
                    + " FROM shiftper WHERE " + "shift_id = ?";

            rs = ldbEngine.executeSelect(sQuery, Types.INTEGER, shiftIds
                    .iterator().next());
        }
        else
        {
            // The ORDER BY keeps each shift's rows together, which the grouping loop relies on;
            // the single-id query needs none because all its rows share one id.
            sQuery = 
                "SELECT shift_id, shift_start_hr_num" + 
                " FROM shiftper WHERE " + 
                SQLStatementUtil.getKeyORClause("shift_id", shiftIds)
                + " order by shift_id";

            rs = ldbEngine.executeSelect(sQuery);
        }

        a_cs.beforeFirst();

        while (a_cs.next())
        {
            // Zeroing first means a shift with no shiftper rows ends with mask 0.
            a_cs.updateInt(iShiftPeriods, 0);
        }

        if (rs == null)
            return;

        // Here the index is built on the row set itself, keyed on the shift id column, because the
        // lookup goes from a result row to its target row.
        PrmRowSetKeyColumn rowSetKeyColumn = new PrmRowSetKeyColumn(a_cs);
        rowSetKeyColumn.setKeyColumn(iColShiftId);

        rs.beforeFirst();

        int oldShiftId = -1, newShiftId;
        int iShiftPeriodMask = 0;

        // Rows arrive grouped by shift; each start hour sets one bit of the shift's mask
        while (rs.next())
        {
            newShiftId = rs.getInt(1);

            // A new id closes the previous group, and its finished mask is written before being
            // reset.
            if (newShiftId != oldShiftId)
            {
                if (oldShiftId >= 0)
                {
                    int k = rowSetKeyColumn.findRowByKey(oldShiftId);

                    if (k > 0)
                    {
                        a_cs.absolute(k);
                        a_cs.updateInt(iShiftPeriods, iShiftPeriodMask);
                    }

                    iShiftPeriodMask = 0;
                }

                oldShiftId = newShiftId;
            }

            // The start hour is rounded to the nearest whole hour, so 7.6 becomes bit 8.
            int iHour = (int) Math.round(rs.getDouble(2));

            // For start hours 0, 8 and 16 the mask becomes 1 + 256 + 65536 = 65793.
            iShiftPeriodMask |= (1 << iHour);
        }

        // The last group has no following id to close it, so its mask is written here.
        if (oldShiftId >= 0)
        {
            int k = rowSetKeyColumn.findRowByKey(oldShiftId);

            if (k > 0)
            {
                a_cs.absolute(k);
                a_cs.updateInt(iShiftPeriods, iShiftPeriodMask);
            }

            iShiftPeriodMask = 0;
        }
    }
}// class ShiftCE
