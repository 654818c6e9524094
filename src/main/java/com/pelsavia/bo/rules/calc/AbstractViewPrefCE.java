package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/**
 * This abstract class provides the interface for handling view preferences
 */

public abstract class AbstractViewPrefCE extends CalculateEngineImpl
{
    /**
     * Constructs a <code>AbstractViewPrefCE</code> with a <code>LDBEngine</code>
     * parameter.
     * 
     * @param p_ldbEngine
     *            the data access engine
     */
    public AbstractViewPrefCE(LDBEngine p_ldbEngine)
    {
        super(p_ldbEngine);
    }

    /**
     *
     * @param p_ldbEngine                  the <code>LDBEngine</code> to be used
     * @param p_boDef               the <code>BusinessObjectDef</code>
     * @param p_bRollupAllowLoadAll true to indicate that all parent records may be loaded if
     *                              necessary
     */
    public AbstractViewPrefCE(LDBEngine p_ldbEngine, BusinessObjectDef p_boDef, boolean p_bRollupAllowLoadAll)
    {
        super(p_ldbEngine, p_boDef, p_bRollupAllowLoadAll);
    }

    /**
     *
     * @param p_ldbEngine                  the <code>LDBEngine</code> to be used
     * @param p_bRollupAllowLoadAll true to indicate that all parent records may be loaded if
     *                              necessary
     */
    public AbstractViewPrefCE(LDBEngine p_ldbEngine, boolean p_bRollupAllowLoadAll)
    {
        super(p_ldbEngine, p_bRollupAllowLoadAll);
    }

    /**
     * Constructs a <code>AbstractViewPrefCE</code> with a <code>LDBEngine</code>
     * parameter.
     *
     * @param p_ldbEngine
     *            the data access engine
     * @param p_boDef
     *            BO Definition
     */
    public AbstractViewPrefCE(LDBEngine p_ldbEngine, BusinessObjectDef p_boDef)
    {
        super(p_ldbEngine, p_boDef);
    }

    /**
     * For each row, loads the view preference value whose view_pref_key
     * matches the given field name and writes it into the given result set
     * column. Rows whose value cannot be loaded are left unchanged.
     *
     * @param p_prs            Result-set
     * @param p_fieldColMap    Field-column map
     * @param p_iColFldIdx     Result set column index of resultset field
     * @param p_fieldName      Field name used as view preference key
     * @param p_iViewPrefIdIdx Result set column index of the view_pref_id
     * @throws PrmRowSetException           thrown if an error occurs while retrieving
     *                                      the field value
     * @throws PhoenixException      thrown if an error occurs when loading
     *                               view preferences
     * @throws IOException           thrown if an I/O error occurs
     */
    protected void updateFieldFromViewPref(
        PrmRowSet p_prs,
        Map<String, Integer> p_fieldColMap,
        int p_iColFldIdx,
        String p_fieldName,
        int p_iViewPrefIdIdx)
        throws PrmRowSetException, PhoenixException, IOException
    {
        PrmBindParam[] bindParams;
        PrmRowSet resultSet;
        int viewPrefId;
        String viewPrefKey;
        StringBuilder buf;

        // The cursor is rewound so every row is visited regardless of where a previous caller left
        // it.
        p_prs.beforeFirst();

        while (p_prs.next())
        {
            // One query runs per row; rows sharing a view_pref_id are queried again rather than
            // cached.
            viewPrefId = p_prs.getInt(p_iViewPrefIdIdx);
            viewPrefKey = p_fieldName;
            bindParams = new PrmBindParam[]{
                new PrmBindParam(Types.INTEGER, viewPrefId),
                new PrmBindParam(Types.VARCHAR, viewPrefKey)
            };

            buf = new StringBuilder();

            buf.append("select ");
            // The blob column is read only when the business object declares the field as type
            // FieldType.LONGSTRING; all other fields read view_pref_value.
            buf.append(isBlobField(p_fieldName) ?
                       "vpd.view_pref_value_blob" : "vpd.view_pref_value");
            buf.append(" from viewpref vp, vwprefdata vpd ");
            buf.append("where vp.view_pref_id = ? and vpd.view_pref_key = ? ");
            buf.append(" and vp.view_pref_id = vpd.view_pref_id");

            // Any failure, including an empty result where first() finds no row, is swallowed so
            // the row keeps its current value and the loop continues.
            try
            {
                resultSet = ldbEngine.executeSelect(buf.toString(), bindParams);
                resultSet.first();
                p_prs.updateString(p_iColFldIdx,
                                   resultSet.getString(1));
            }
            catch (Throwable exception)
            {
            }
        }
    }

    /**
     * Load view preference details from database.
     *
     * @param p_prs            the result set containing View Preference ID
     *                         column
     * @param p_fieldColMap    map containing field name and column index
     *                         mapping
     * @param p_iViewPrefIdIdx the index in result-set of the column that
     *                         contains the view preference id
     * @throws PhoenixException exception thrown when search fails
     * @throws IOException            thrown if an I/O error occurs
     */
    protected void loadViewPrefValues(
        PrmRowSet p_prs,
        Map<String, Integer> p_fieldColMap,
        int p_iViewPrefIdIdx)
        throws PhoenixException, IOException, SQLException
    {
        String sql;
        Map<Integer, Map<String, String>> viewPrefIdToKeyValuesMap = new HashMap<Integer, Map<String, String>>();
        int viewPrefId;

        /* Load view data
         */
        p_prs.beforeFirst();
        Integer viewPrefIdInt;
        while (p_prs.next())
        {
            viewPrefIdInt = p_prs.getInt(p_iViewPrefIdIdx);
            viewPrefIdToKeyValuesMap.put(viewPrefIdInt, null);
        }

        PrmRowSet allFieldsResultSet;
        // A single id uses a bound parameter; several ids are inlined through an OR clause built
        // from the key set.
        if (viewPrefIdToKeyValuesMap.size() == 1)
        {
            sql = "select vpd.view_pref_id, vpd.view_pref_key, " +
                "vpd.view_pref_value, vpd.view_pref_value_blob from viewpref vp, " +
                "vwprefdata vpd where (vp.view_pref_id = vpd.view_pref_id) and "+
                "vp.view_pref_id = ?";
            allFieldsResultSet = ldbEngine.executeSelect(
                    sql,
                    Types.INTEGER,
                    viewPrefIdToKeyValuesMap.keySet().iterator().next());
        }
        else
        {
            sql = "select vpd.view_pref_id, vpd.view_pref_key, " +
                "vpd.view_pref_value, vpd.view_pref_value_blob from viewpref vp, " +
                "vwprefdata vpd where (vp.view_pref_id = vpd.view_pref_id) and "+
                SQLStatementUtil.getKeyORClause(
                    "vp.view_pref_id",
                    viewPrefIdToKeyValuesMap.keySet());
            allFieldsResultSet = ldbEngine.executeSelect(sql);
        }

        String viewPrefKey;
        String viewPrefValue;
        while (allFieldsResultSet.next())
        {
            viewPrefId = ((Integer) allFieldsResultSet.getInt(1)).intValue();
            viewPrefKey = allFieldsResultSet.getString(2);
            // Keys declared as FieldType.LONGSTRING take column 4, the blob column; others take column 3.
            viewPrefValue = isBlobField(viewPrefKey) ?
                allFieldsResultSet.getString(4) : allFieldsResultSet.getString(3);
            // Null values become an empty string so the stored entry still marks the key as
            // present for the view preference.
            if (viewPrefValue == null)
            {
                viewPrefValue = "";
            }

            // A null entry means either the id has had no data yet or the placeholder from the
            // first pass; both get a fresh map here.
            Map<String, String> keyValues = viewPrefIdToKeyValuesMap.get(viewPrefId);
            if (keyValues == null)
            {
                keyValues = new HashMap<String, String>();
                viewPrefIdToKeyValuesMap.put(viewPrefId, keyValues);
            }

            keyValues.put(viewPrefKey, viewPrefValue);
        }

        // The rows are already copied into the map, so the result set is closed before the second
        // pass over p_prs.
        allFieldsResultSet.close();

        /* Apply the view preference values to each row
         */
        p_prs.beforeFirst();
        while (p_prs.next())
        {
            viewPrefId = p_prs.getInt(p_iViewPrefIdIdx);
            Map<String, String> columnValueMap = viewPrefIdToKeyValuesMap.get(viewPrefId);
            if (columnValueMap != null)
            {
                applyViewPrefValues(
                    p_prs,
                    columnValueMap);
            }
        }
    }

    /**
     * Apply view preference values to field in result set.
     *
     * @param p_prs                 the result set
     * @param p_columnToValueMap    map containing (column name, value) of a specific view
     *                              preference
     * @throws PrmRowSetException if any error occur while updating
     */
    protected abstract void applyViewPrefValues(
        PrmRowSet p_prs,
        Map<String, String> p_columnToValueMap)
        throws PrmRowSetException;

    /**
     * A simple helper method denoting whether this field's value is stored in
     * the blob column (FieldType.LONGSTRING)
     *
     * @param p_strFld field's name, optionally prefixed with a table alias
     * @return boolean true if the field is of type FieldType.LONGSTRING
     */
    protected boolean isBlobField(String p_strFld)
    {
        // A leading table alias such as "vp.name" is stripped to "name"; a dot at position 0 is
        // left in place because the check needs p > 0.
        int p;
        if ((p = p_strFld.indexOf('.')) > 0)
        {
            p_strFld = p_strFld.substring(p + 1);
        }
        // findField is checked first so unknown names return false instead of being asked for a
        // type.
        if (getBODef().findField(p_strFld) != null &&
            getBODef().getFieldType(p_strFld) == FieldType.LONGSTRING)
        {
            return true;
        }
        return false;
    }

    /**
     * Updates a column with the value stored under the key prefix plus the
     * column name, converting it to the column's SQL type.
     *
     * @param p_prs                  the result set
     * @param p_colNameToValueMap    map of view preference keys to values
     * @param p_strViewPrefKeyPrefix prefix of the view preference key
     * @param p_strColumn            name of the column to update
     */
    protected void updateColumnFromMap(
        PrmRowSet p_prs,
        Map<String, String> p_colNameToValueMap,
        String p_strViewPrefKeyPrefix,
        String p_strColumn)
    {
        String strValue;
        String colName;

        try
        {
            // The map key is the prefix plus the column name, while the result set is looked up by
            // the bare column name.
            colName = p_strViewPrefKeyPrefix + p_strColumn;
            strValue = p_colNameToValueMap.get(colName);
            // Missing keys and absent columns leave the row untouched.
            if (strValue != null && p_prs.doesColumnExist(p_strColumn))
            {
                int iFldType =
                    p_prs.getMetaData().getColumnType(p_prs.findColumn(p_strColumn));

                if (iFldType == Types.VARCHAR
                    || iFldType == Types.BLOB || iFldType == Types.CLOB)
                {
                    p_prs.updateString(p_prs.getColumnIndex(p_strColumn), strValue);
                }
                else if (iFldType == Types.INTEGER)
                {
                    // A non-numeric string makes Integer.valueOf throw NumberFormatException,
                    // which is not caught here and propagates to the caller.
                    p_prs.updateObject(p_prs.getColumnIndex(p_strColumn),
                                       Integer.valueOf(strValue));
                }
                else if (iFldType == Types.BOOLEAN)
                {
                    p_prs.updateObject(p_prs.getColumnIndex(p_strColumn),
                                       Boolean.valueOf(strValue));
                }
                else if (iFldType == Types.NUMERIC || iFldType == Types.DOUBLE)
                {
                    p_prs.updateObject(p_prs.getColumnIndex(p_strColumn),
                                       Double.valueOf(strValue));
                }
                else
                {
                    p_prs.updateString(p_prs.getColumnIndex(p_strColumn), strValue);
                }
            }
        }
        catch (PrmRowSetException ex)
        {
            LogMgrRegistry.
                getLogger2(AbstractViewPrefCE.class).
                debug(ex.getMessage() + " Field: " + p_strViewPrefKeyPrefix + p_strColumn, ex);
        }
        catch (SQLException ex)
        {
            LogMgrRegistry.
                getLogger2(AbstractViewPrefCE.class).
                warn(ex.getMessage() + " Field: " + p_strViewPrefKeyPrefix + p_strColumn, ex);
        }
    }

}
