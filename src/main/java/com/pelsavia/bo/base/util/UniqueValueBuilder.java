package com.pelsavia.bo.base.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.DBEngine;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.infr.db.DbCloser;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashSet;
import java.util.Set;

/**
 *
 * Generates unique string values for Business Object fields by appending
 * a numeric suffix to a base value, shortening the base value when the
 * result would not fit the column.
 */
public class UniqueValueBuilder
{
    /**
     * Generates a unique string by appending a suffix
     * to fieldValueToCheck
     *
     * @return a unique string value based on the fieldValueToCheck for fieldIndexToCheck
     *
     * @param boDef - BusinessObjectDefinition of the BO (businessobject) to generate against
     * fieldIndexToCheck of
     * @param fieldIndexToCheck - field of the BO to generate a unique value for
     * @param fieldValueToCheck - field value to build based on
    */
    public static  String getUniqueFieldValue(DBEngine dbEngine, BusinessObjectDef boDef,
      int fieldIndexToCheck, String fieldValueToCheck) throws PhoenixException
    {

        // An index of -1 means no scope condition, so whereFieldValue is not used.
        return getUniqueFieldValueWithScope(dbEngine, boDef, fieldIndexToCheck,
            fieldValueToCheck, -1, null);
    }

    /**
     * Generates a unique string by appending a suffix
     * to fieldValueToCheck that is within the scope of a specific field name and value
     *
     * @return a unique string value based on the fieldValueToCheck for fieldIndexToCheck
     *
     * @param boDef - BusinessObjectDefinition of the BO (businessobject) to generate
     * fieldIndexToCheck of
     * @param fieldIndexToCheck - field of the BO to generate a unique value for
     * @param fieldValueToCheck - field value to build based on
     *
     * @param whereFieldIndex - field of the BO to determine the scope
     * (where clause) for fieldIndexToCheck
     *
     * @param whereFieldValue - value of whereFieldIndex to restrict
     * the scope (where clause) for fieldIndexToCheck
     */
    public static String getUniqueFieldValueWithScope(DBEngine dbEngine,
        BusinessObjectDef boDef, int fieldIndexToCheck,
        String fieldValueToCheck, int whereFieldIndex, Object whereFieldValue)
        throws PhoenixException
    {
        PreparedStatement pstmt = null;
        String uniqueFieldVal = "";
        boolean bLeasedConn = dbEngine.leaseConnection(true);

        String tablename = boDef.getTableName();
        String fieldname = boDef.getPhysicalFieldName(fieldIndexToCheck);
        String wherefieldname = null;

        // A negative index leaves wherefieldname null, so no scope clause is added and
        // whereFieldValue is ignored.
        if (whereFieldIndex >= 0)
        {
            wherefieldname = boDef.getPhysicalFieldName(whereFieldIndex);
        }

        try
        {
            while(true)
            {
                // set to original value
                uniqueFieldVal = fieldValueToCheck;

                // One query fetches every existing value that starts with the base, so all
                // suffixed candidates are checked in memory. The SQL is rebuilt on each pass
                // because the base may have been shortened.
                String sql = "select " + fieldname + " from " + tablename + " where "
                    + fieldname + " like ?";

                if (wherefieldname != null)
                {
                    // SQL "= NULL" never matches, so a null scope value uses IS NULL and gets no
                    // placeholder.
                    if (whereFieldValue == null)
                    {
                        sql += (" AND " + wherefieldname + " IS NULL");
                    }
                    else
                    {
                        sql += (" AND " + wherefieldname + "=?");
                    }
                }

                // The check below uses exact equality. Extra rows matched by LIKE wildcards in the
                // base only widen the set.
                String strFieldValue = fieldValueToCheck + "%";

                pstmt = null;
                ResultSet rs = null;

                try
                {
                    pstmt = dbEngine.prepareStatement(sql);
                    pstmt.setString(1, strFieldValue);
                    // Must mirror the SQL above: parameter 2 exists only when a scope column and a
                    // non-null value were given.
                    if (wherefieldname != null && whereFieldValue != null)
                    {
                        bindValue(pstmt, 2, boDef, whereFieldIndex, whereFieldValue);
                    }

                    rs = dbEngine.executeQuery(pstmt);
                    int incr = 0;
                    if (rs == null)
                    {
                        continue;
                    }

                    ResultSetMetaData rsmd = rs.getMetaData();
                    // The column's display size is taken as the longest value it can hold.
                    int columnSize = rsmd.getColumnDisplaySize(1);
                    Set<String> rsset = new HashSet<String>(25);

                    while(rs.next())
                    {
                        String str = rs.getString(1);
                        rsset.add(str);
                    }

                    // Tries base, base-1, base-2 and so on, keeping the first unused one. With
                    // {"Plan", "Plan-1"} present, the result is "Plan-2".
                    while (rsset.contains(uniqueFieldVal))
                    {
                        incr++;
                        uniqueFieldVal = fieldValueToCheck + "-" + Integer.toString(incr);
                    }

                    // The base is cut to leave room for "-" plus the suffix digits, then the query
                    // runs again, since the shorter base can match other rows. With size 10 and
                    // "Schedule01-3", the base becomes "Schedule" (10-1-1 = 8).
                    if (uniqueFieldVal.length() > columnSize)
                    {
                        fieldValueToCheck = fieldValueToCheck.substring(0, columnSize
                            - 1 - String.valueOf(incr).length());
                        continue;// 2nd try maybe ok
                    }
                }
                finally
                {
                    DbCloser.closeResultSet(rs);
                    DbCloser.closeStatement(pstmt);
                }


                break;
            }
        }
        catch(SQLException e)
        {
            // SQL failures surface as PhoenixException. The finally block still releases the
            // connection.
            throw new PhoenixException("OriCreateEngine.makeUniqueFieldStr: "
                + e.getMessage(), e);
        }
        finally
        {
            try
            {
                if (pstmt != null) pstmt.close();
            }
            catch(SQLException se)
            {
                // ignore
            }

            // Released only when leaseConnection returned true for this call.
            if (bLeasedConn)
            {
                dbEngine.releaseConnection();
            }
        }

        return uniqueFieldVal;
    }

    /**
     * Generates a unique string by appending a suffix
     * to fieldValueToCheck that ignores case and is within the scope
     * of a specific field name and value
     *
     * @return a unique string value based on the fieldValueToCheck for fieldIndexToCheck
     *
     * @param boDef - BusinessObjectDefinition of the BO (businessobject) to generate
     * fieldIndexToCheck of
     * @param fieldIndexToCheck - field of the BO to generate a unique value for
     * @param fieldValueToCheck - field value to build based on
     *
     * @param whereFieldIndex - field of the BO to determine the scope
     * (where clause) for fieldIndexToCheck
     *
     * @param whereFieldValue - value of whereFieldIndex to restrict
     * the scope (where clause) for fieldIndexToCheck
     */
    public static String getUniqueFieldValueForScope(DBEngine dbEngine,
        BusinessObjectDef boDef, int fieldIndexToCheck,
        String fieldValueToCheck, int whereFieldIndex, Object whereFieldValue)
        throws PhoenixException
    {
        // Wraps the single scope into one-element arrays. The lookup is case-insensitive, unlike
        // getUniqueFieldValueWithScope.
        int[] whereFieldIndexes = { whereFieldIndex };
        Object[] whereFieldValues = { whereFieldValue };
        return getUniqueFieldValueIgnoreCase(dbEngine, boDef, fieldIndexToCheck,
            fieldValueToCheck, whereFieldIndexes, whereFieldValues);
    }

    /**
     * Generates a unique string by appending a suffix
     * to fieldValueToCheck that ignores case and is within the scope
     * of a specific field name and value
     *
     * @return a unique string value based on the fieldValueToCheck for fieldIndexToCheck
     *
     * @param boDef - BusinessObjectDefinition of the BO (businessobject) to generate
     * fieldIndexToCheck of
     * @param fieldIndexToCheck - field of the BO to generate a unique value for
     * @param fieldValueToCheck - field value to build based on
     *
     * @param whereFieldIndexes - fields of the BO to determine the scope
     * (where clause) for fieldIndexToCheck
     *
     * @param whereFieldValues - values of whereFieldIndexes to restrict
     * the scope (where clause) for fieldIndexToCheck
     */
    public static String getUniqueFieldValueIgnoreCase(DBEngine dbEngine,
        BusinessObjectDef boDef, int fieldIndexToCheck,
        String fieldValueToCheck, int[] whereFieldIndexes, Object[] whereFieldValues)
        throws PhoenixException
    {
        // Both arrays null means no scope. Otherwise they are paired by position and must be the
        // same length.
        if((whereFieldIndexes == null && whereFieldValues != null)
                || (whereFieldIndexes != null && whereFieldValues == null)
                || (whereFieldIndexes != null && whereFieldValues != null && whereFieldIndexes.length != whereFieldValues.length))
        {
            throw new PhoenixException("UniqueValueHelper.getUniqueFieldValueCaseInsensitive: "
            + "incorrect parameters, number of scope fields and values mismatch.");
        }

        PreparedStatement pstmt = null;
        String uniqueFieldVal = "";
        boolean bLeasedConn = dbEngine.leaseConnection(true);

        String tablename = boDef.getTableName();
        String fieldname = boDef.getPhysicalFieldName(fieldIndexToCheck);
        String[] wherefieldnames = null;

        if (whereFieldIndexes != null)
        {
            wherefieldnames = new String[whereFieldIndexes.length];
            for (int i=0; i<whereFieldIndexes.length; i++)
            {
                // A negative index gives a null name, and that pair is left out of both the SQL
                // and the binding.
                if(whereFieldIndexes[i] >= 0)
                {
                    wherefieldnames[i] = boDef.getPhysicalFieldName(whereFieldIndexes[i]);
                }
                else
                {
                    wherefieldnames[i] = null;
                }
            }
        }

        try
        {
            while(true)
            {
                // set to original value
                uniqueFieldVal = fieldValueToCheck;

                // Upper-casing the column and the pattern makes the prefix match case-insensitive.
                String sql = "select " + fieldname + " from " + tablename + " where UPPER( "
                    + fieldname + " )  like ?";

                if (wherefieldnames != null)
                {
                    for (int i=0; i<wherefieldnames.length; i++)
                    {
                        if(wherefieldnames[i] != null)
                        {
                            if (whereFieldValues[i] == null)
                            {
                                sql += (" AND " + wherefieldnames[i] + " IS NULL");
                            }
                            else
                            {
                                sql += (" AND " + wherefieldnames[i] + "=?");
                            }
                        }
                    }
                }

                String strFieldValue = fieldValueToCheck.toUpperCase() + "%";

                pstmt = null;
                ResultSet rs = null;

                try
                {
                    pstmt = dbEngine.prepareStatement(sql);
                    pstmt.setString(1, strFieldValue);
                    if (wherefieldnames != null)
                    {
                        // paramIndex advances only for pairs that added "=?". With values {null,
                        // 5}, the SQL has IS NULL and then "=?", and 5 is bound at index 2.
                        int paramIndex = 2;
                        for (int i=0; i<wherefieldnames.length; i++)
                        {
                            if (wherefieldnames[i] != null && whereFieldValues[i] != null)
                            {
                                bindValue(pstmt, paramIndex++, boDef, whereFieldIndexes[i], whereFieldValues[i]);
                            }
                        }
                    }

                    rs = dbEngine.executeQuery(pstmt);
                    int incr = 0;
                    if (rs == null)
                    {
                        continue;
                    }

                    ResultSetMetaData rsmd = rs.getMetaData();
                    int columnSize = rsmd.getColumnDisplaySize(1);
                    Set<String> rsset = new HashSet<String>(25);

                    while(rs.next())
                    {
                        // Existing values are kept upper-cased and each candidate is upper-cased
                        // for the check. The suffix is added to the caller's base, so the result
                        // keeps its case.
                        String str = rs.getString(1).toUpperCase();
                        rsset.add(str);
                    }

                    while (rsset.contains(uniqueFieldVal.toUpperCase()))
                    {
                        incr++;
                        uniqueFieldVal = fieldValueToCheck + "-" + Integer.toString(incr);
                    }

                    // Same shortening and retry as the case-sensitive version.
                    if (uniqueFieldVal.length() > columnSize)
                    {
                        fieldValueToCheck = fieldValueToCheck.substring(0, columnSize
                            - 1 - String.valueOf(incr).length());
                        continue;// 2nd try maybe ok
                    }
                }
                finally
                {
                    DbCloser.closeResultSet(rs);
                    DbCloser.closeStatement(pstmt);
                }


                break;
            }
        }
        catch(SQLException e)
        {
            throw new PhoenixException("UniqueValueHelper.getUniqueFieldValueCaseInsensitive: "
                + e.getMessage(), e);
        }
        finally
        {
            try
            {
                if (pstmt != null) pstmt.close();
            }
            catch(SQLException se)
            {
                // ignore
            }

            if (bLeasedConn)
            {
                dbEngine.releaseConnection();
            }
        }

        return uniqueFieldVal;
    }

    // Binds a value to a statement parameter; character types are bound
    // as their string form, other types as the value itself.
    private static void bindValue(PreparedStatement pstmt, int index,
        BusinessObjectDef def, int fieldId, Object value) throws SQLException
    {
        int type = def.getFieldSQLType(fieldId);
        // CHAR and VARCHAR columns get the value's toString(). Other types are passed to setObject
        // for the driver to map.
        if (type == Types.VARCHAR || type == Types.CHAR)
        {
            pstmt.setString(index, value.toString());
        }
        else
        {
            pstmt.setObject(index, value);
        }
    }
}
