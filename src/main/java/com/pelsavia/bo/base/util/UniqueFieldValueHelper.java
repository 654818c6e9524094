/*
 * Finds a value for a string column of a business object's table that no existing row already
 * holds, by taking the requested value or appending "-1", "-2" and so on. The scoped variant
 * compares by exact string equality and takes an optional single scope field. The case-insensitive
 * variant compares upper-cased values and takes parallel arrays of scope fields and values. The
 * other public methods only forward to one of these two. Both lease a connection from the engine.
 * Each pass runs a LIKE prefix query, collects the taken values and picks the first free suffix,
 * shortening the prefix and querying again if the result is longer than the column allows.
 */
package com.pelsavia.bo.base.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.base.DBEngine;
import com.pelsavia.infr.db.ConnectionUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

/**
 * A helper class containing methods to get unique values for fields.
 */
public class UniqueFieldValueHelper {

  // getUniqueFieldValue checks the DB for uniqueness of this field,
  // case-sensitively and without a scope field.
  public static String getUniqueFieldValue(
    DBEngine engine, BusinessObjectDef def, int iStringFieldIndex,
    String strval) throws PhoenixException {
    // no scope field: global scope
    return getUniqueFieldValueScoped(
      engine, def, iStringFieldIndex, strval, -1, null);
  }

  /**
   * Forwards to the case-insensitive search with a single scope index of -1, which is ignored, so
   * every row of the table is compared regardless of case.
   */
  public static String getUniqueFieldValueNoScope(
    DBEngine engine, BusinessObjectDef def, int iStringFieldIndex,
    String strval) throws PhoenixException {
    return getUniqueFieldValueCaseInsensitive(
      engine, def, iStringFieldIndex, strval, new int[] {
        -1
      }, new Object[] {
        null
      });
  }

  /**
   * Conflicts are decided by exact Java string equality on the fetched values; a non-negative
   * iScopeFieldIndex restricts the rows to those whose scope column matches oScopeFieldValue.
   */
  public static String getUniqueFieldValueScoped(
    DBEngine engine, BusinessObjectDef def, int iStringFieldIndex,
    String strval, int iScopeFieldIndex, Object oScopeFieldValue)
    throws PhoenixException {
    PreparedStatement stmt = null;
    String newval = "";
    // The returned flag records whether this call leased the connection, so only this call
    // releases it in the outer finally.
    boolean bLeasedConnection = engine.leaseConnection(true);
    String tableName = def.getTableName();
    String stringFieldName = def.getPhysicalFieldName(iStringFieldIndex);
    String scopeFieldName = null;
    if (iScopeFieldIndex >= 0) {
      scopeFieldName = def.getPhysicalFieldName(iScopeFieldIndex);
    }
    String results_str = strval;
    String prefix_str = strval;
    try {
      // A pass returns unless the candidate is longer than the column, so repeats happen only with
      // a shorter prefix.
      for (;;) // attempt until a unique value fits the column
      {
        StringBuilder query =
          new StringBuilder("select ").append(stringFieldName).append(" from ")
            .append(tableName).append(" where ").append(stringFieldName)
            .append(" like ?");
        // With a negative scope index scopeFieldName stays null and every row of the table counts.
        if (scopeFieldName != null) // without a scope field the check is global
        {
          // A null scope value is matched with IS NULL, because "= NULL" never matches in SQL, and
          // binds no parameter.
          if (oScopeFieldValue == null) {
            query.append(" AND ").append(scopeFieldName).append(" IS NULL");
          } else {
            query.append(" AND ").append(scopeFieldName).append("=?");
          }
        }
        // A prefix pattern fetches the prefix itself and all its suffixed forms, e.g. "abc%"
        // matches "abc" and "abc-2".
        String searchString = prefix_str + '%';
        stmt = null;
        ResultSet rs = null;
        try {
          stmt = engine.prepareStatement(query.toString());
          stmt.setString(1, searchString);
          // The second parameter exists only when "=?" was appended, which happens exactly when
          // the scope field is set and its value is non-null.
          if (scopeFieldName != null && oScopeFieldValue != null) {
            stmt.setObject(2, oScopeFieldValue,
              def.getFieldSQLType(iScopeFieldIndex));
          }
          rs = engine.executeQuery(stmt);
          if (rs == null) {
            continue;
          }

          // The column's display size from the result metadata is the length limit for the
          // returned value.
          int columnDisplaySize =
            rs.getMetaData().getColumnDisplaySize(1);
          Set<String> resultSet = new HashSet<String>(25);
          while (rs.next()) {
            String sDBval = rs.getString(1);
            resultSet.add(sDBval);
          }
          // resultSet now contains all rows from database with like search
          // with search string
          // iterate through and find first non-conflicting value

          results_str = prefix_str;
          // Example: rows "abc" and "abc-1" exist, so seed goes 1, then 2, and "abc-2" is chosen.
          int seed = 0;
          while (resultSet.contains(results_str)) {
            results_str =
              prefix_str + "-" + Integer.toString(++seed);
          }
          // too long for the column: shorten the prefix and retry
          if (results_str.length() > columnDisplaySize) {
            // Leaves room for "-" plus the seed's digits, e.g. width 5, prefix "abcde" taken gives
            // "abcde-1" (7 chars), so prefix becomes "abc" (5-1-1) for the next query.
            prefix_str =
              prefix_str.substring(0, columnDisplaySize - 1
                - String.valueOf(seed).length());
            continue;
          } else {
            return results_str;
          }
        } finally {
          ConnectionUtil.closeResultSet(rs);
          ConnectionUtil.closeStatement(stmt);
        }
      }
    } catch (SQLException e) {
      // SQL failures are rethrown as PhoenixException with the original as cause.
      throw new PhoenixException(
        "OriCreateEngine.makeUniqueFieldStr: " + e.getMessage(), e);
    } finally {
      try {
        if (stmt != null) {
          stmt.close();
        }
      } catch (SQLException e) {
      }
      if (bLeasedConnection) {
        engine.releaseConnection();
      }
    }
  }

  // 
  // Case-insensitive check within a single scope field.
  // 
  public static String getUniqueFieldValueSingleScope(
    DBEngine engine, BusinessObjectDef def, int iStringFieldIndex,
    String strval, int iScopeFieldIndex, Object oScopeFieldValue)
    throws PhoenixException {
    // Wraps one scope field and value into the one-element arrays the case-insensitive search
    // expects.
    return getUniqueFieldValueCaseInsensitive(
      engine, def, iStringFieldIndex, strval, new int[] {
        iScopeFieldIndex
      }, new Object[] {
        oScopeFieldValue
      });
  }

  // 
  // Finds a value of a string field that is unique in the DB regardless of
  // case, i.e. bfgd0 == BFGD0.
  // 
  // Scope fields with a negative index are ignored.
  // 
  public static String getUniqueFieldValueCaseInsensitive(
    DBEngine engine, BusinessObjectDef def, int iStringFieldIndex,
    String strval, int[] iScopeFieldIndexes, Object[] oScopeFieldValues)
    throws PhoenixException {
    // Check params
    if ((iScopeFieldIndexes == null && oScopeFieldValues != null)
      || (iScopeFieldIndexes != null && oScopeFieldValues == null)
      || (iScopeFieldIndexes != null && oScopeFieldValues != null && iScopeFieldIndexes.length != oScopeFieldValues.length)) {
      // Both arrays must be null or both non-null with equal length, because entries are paired by
      // position.
      throw new PhoenixException(
        "UniqueValueHelper.getUniqueFieldValueCaseInsensitive: incorrect parameters, number of "
          + "scope fields and values mismatch.");
    }
    PreparedStatement stmt = null;
    String newval = "";
    boolean bLeasedConnection = engine.leaseConnection(true);
    String tableName = def.getTableName();
    String stringFieldName = def.getPhysicalFieldName(iStringFieldIndex);

    // A null name marks a scope entry that adds no clause and binds no parameter.
    String[] scopeFieldNames = null;
    if (iScopeFieldIndexes != null) {
      scopeFieldNames = new String[iScopeFieldIndexes.length];
      for (int i = 0; i < iScopeFieldIndexes.length; i++) {
        if (iScopeFieldIndexes[i] >= 0) {
          scopeFieldNames[i] =
            def.getPhysicalFieldName(iScopeFieldIndexes[i]);
        } else {
          // if scope is global, don't record the field name:
          scopeFieldNames[i] = null;
        }
      }
    }
    String results_str = strval;
    String prefix_str = strval;
    try {
      for (;;) // attempt until a unique value fits the column
      {
        // Upper-casing the column lets the LIKE match ignore case, given an upper-cased pattern.
        StringBuilder query =
          new StringBuilder("select ").append(stringFieldName).append(" from ")
            .append(tableName).append(" where UPPER( ")
            .append(stringFieldName).append(" ) ").append(" like ?");
        if (scopeFieldNames != null) {
          for (int i = 0; i < scopeFieldNames.length; i++) {
            if (scopeFieldNames[i] != null) {
              // A null value uses IS NULL and takes no placeholder, so placeholders stay in step
              // with the binding loop below.
              if (oScopeFieldValues[i] == null) {
                query.append(" AND ").append(scopeFieldNames[i])
                  .append(" IS NULL");
              } else {
                query
                  .append(" AND ")
                  .append(scopeFieldNames[i])
                  .append(
                    "=?");

              }
            }
          }
        }

        // The prefix is upper-cased to match UPPER(column); the candidate itself keeps the
        // caller's case.
        String searchString = prefix_str.toUpperCase() + '%';
        stmt = null;
        ResultSet rs = null;
        try {
          stmt = engine.prepareStatement(query.toString());
          stmt.setString(1, searchString);
          if (scopeFieldNames != null) {
            // Parameter 1 is the LIKE pattern; each non-null value of a named scope field takes
            // the next index in array order, matching the order its "=?" was appended.
            int iParam = 2;
            for (int i = 0; i < scopeFieldNames.length; i++) {
              if (scopeFieldNames[i] != null && oScopeFieldValues[i] != null) {
                stmt.setObject(iParam++, oScopeFieldValues[i],
                  def.getFieldSQLType(iScopeFieldIndexes[i]));
              }
            }
          }
          rs = engine.executeQuery(stmt);
          if (rs == null) {
            continue;
          }

          int columnDisplaySize =
            rs.getMetaData().getColumnDisplaySize(1);
          Set<String> resultSet = new HashSet<String>(25);
          while (rs.next()) {
            String sDBval = rs.getString(1);
            // Stored values are upper-cased so the set lookup below ignores case.
            sDBval = sDBval.toUpperCase();
            resultSet.add(sDBval);
          }
          // resultSet now contains all rows from database with like search
          // with search string
          // iterate through and find first non-conflicting value

          results_str = prefix_str;
          int seed = 0;
          // Example: "ABC" is stored and strval is "abc", so "ABC" is found and "abc-1" is
          // returned in the caller's case.
          while (resultSet.contains(results_str.toUpperCase())) {
            results_str =
              prefix_str + "-" + Integer.toString(++seed);
          }
          // too long for the column: shorten the prefix and retry
          if (results_str.length() > columnDisplaySize) {
            // Same shortening rule as the case-sensitive search: the prefix keeps
            // columnDisplaySize - 1 - digits(seed) characters.
            prefix_str =
              prefix_str.substring(0, columnDisplaySize - 1
                - String.valueOf(seed).length());
            continue;
          } else {
            return results_str;
          }
        } finally {
          ConnectionUtil.closeResultSet(rs);
          ConnectionUtil.closeStatement(stmt);
        }
      }
    } catch (SQLException e) {
      throw new PhoenixException(
        "UniqueValueHelper.getUniqueFieldValueCaseInsensitive: "
          + e.getMessage(), e);
    } finally {
      try {
        if (stmt != null) {
          stmt.close();
        }
      } catch (SQLException e) {
      }
      // Releases the connection only if this call leased it.
      if (bLeasedConnection) {
        engine.releaseConnection();
      }
    }
  }
}
