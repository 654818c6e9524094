/*
 * Fills derived fields of user-column rows. dispatch hands each requested field to
 * UserColumnCalcDispatcher with this engine. calc_ObjectName sets each row's ObjectName from its
 * UserTableName by a lookup in two parallel arrays. The field definition is passed to
 * initFieldDefs once at class load and to the superclass on construction.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.fieldcalc.UserColumnCalcDispatcher;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.UserColumnDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class UserColumnCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(UserColumnDef.USERCOLUMN_DEF);
    }

    /**
     * Constructs a new <code>UserColumnCE</code> object.
     */
    public UserColumnCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, UserColumnDef.USERCOLUMN_DEF);
    }

    @Override
    public void dispatch(String field, PrmRowSet toBeCalced, Map<String, Integer> fieldColIdxMap)
        throws IOException, PhoenixException, SQLException
    { 
        UserColumnCalcDispatcher.calculateForField(this, field, toBeCalced, fieldColIdxMap );
    }

    // Hard code list of P6 tablenames and the corresponding BO name
    private final static String[] physicalTableNames = {"project", "projwbs", "rsrc", "rsrcrate", "task", "taskproc", "taskrsrc"};
    /**
     * Must stay index-aligned with physicalTableNames: entry i is the object name for table i, so
     * a new table needs its names at the same position in both arrays.
     */
    private final static String[] objectNames = {"Project", "WBS", "Resource", "ResourceRate", ActivityDef.ACTIVITY_BO_NAME, "ActivityStep", "ResourceAssignment"};

    public void calc_ObjectName(PrmRowSet toBeCalced, Map<String, Integer> fieldColIdxMap)
        throws SQLException, PrmRowSetException
    { 
        int objNameIdx = findColumnIdByFieldId(UserColumnDef.ID_ObjectName, fieldColIdxMap);
        int tbApplIdx  = findColumnIdByFieldId(UserColumnDef.ID_UserTableName, fieldColIdxMap);
        toBeCalced.beforeFirst();

        while (toBeCalced.next())
        {
            String tableName = toBeCalced.getString(tbApplIdx);
            // This is an exact, case-sensitive linear match. For example, "taskrsrc" is entry 6
            // and yields "ResourceAssignment". An unknown or null table name matches nothing and
            // leaves ObjectName as it was.
            for (int i = 0; i < physicalTableNames.length; i++) {
                if (physicalTableNames[i].equals(tableName)) {
                    toBeCalced.updateString(objNameIdx, objectNames[i]);
                    break;
                }
            }
        }
    }
}
