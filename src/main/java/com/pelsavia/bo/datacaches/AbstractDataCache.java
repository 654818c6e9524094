package com.pelsavia.bo.datacaches;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Base class for row-based caches. Column values are keyed by column name, with JDBC type codes
 * kept beside them.
 */
public abstract class AbstractDataCache
{
  /** The cache data */
  protected Hashtable<String, Map<String,Object>> dataByKey = new Hashtable<String, Map<String,Object>>();
  protected Hashtable<String, Integer> intValues = new Hashtable<String, Integer>();

  /** Cache name */
  protected String cacheName;

  /** Marker stored in place of null column values.
  */
  protected Object nullMarker = new Object();

  // ---------------------- PROTECTED METHODS ----------------------------------------

  public AbstractDataCache(String cacheName)
  {
    this.cacheName = cacheName;
  }

  /**
   * Return the int value stored for a given column
   * @param columnName the column name
   * @return the int value
   */
  protected int getIntValue(String columnName)
  {
    // This throws NullPointerException for a column that fillFromRowSet never recorded.
    return intValues.get(columnName).intValue();
  }

  /**
   * Set the int value stored for a given column. These will correspond to the
   * java.sql.Types constants.
   * @param columnName the column name
   * @param value the int value
   */
  protected void setIntValue(String columnName, int value)
  {
    intValues.put(columnName, value);
  }

  /**
   * Given a comma delimited value, this method returns them
   * as a set of trimmed strings
   */
  protected Set<String> splitToSet(String ids)
  {
    Set<String> theSet = new HashSet<String>();

    StringTokenizer st = new StringTokenizer(ids, ",");
    while(st.hasMoreTokens())
    {
      // Tokens are trimmed and blanks dropped, so " 1, ,2" becomes {"1","2"}. Duplicates collapse.
      String temp = st.nextToken().trim();
      if ( temp.length() > 0)
      {
        theSet.add(temp);
      }
    }
    return theSet;
  }

  protected void removeData(String keyValue)
  {
    dataByKey.remove(keyValue);
  }

  /*
  ** Routine designed to fill a passed in Hashtable from the passed in PrmRowSet.
  */
  protected void fillFromRowSet(
      Hashtable<String,Object> hashTable,
      PrmRowSet results)
      throws
      PrmRowSetException,
      PhoenixException, SQLException
  {
    // Only the first row of the row set is read.
    results.first();
    ResultSetMetaData resultset = results.getMetaData();
    for (int column = 0; column < resultset.getColumnCount(); column++)
    {
      // JDBC columns are 1-based, hence the column + 1 offset.
      String columnName = resultset.getColumnName(column + 1);
      Object value = results.getObject(column + 1);

      // Set a marker for null values.
      if(null == value)
        value = nullMarker;
      // Hashtable rejects null values, so the marker stands in and getters must compare against
      // nullMarker.
      hashTable.put(columnName, value);
      // Put the datatype for the value in a secondary Hashtable.
      setIntValue(columnName, resultset.getColumnType(column + 1));
    }
  }

  /**
   * Given a Set, this method returns the values as a comma delimited
   * String
   */
  protected String joinSet(Set<String> set)
  {
    // The order follows the set's iteration order. An empty set gives "".
    StringBuilder values = new StringBuilder(32);
    for (String value: set)
    {
      if ( values.length() > 0)
      {
        values.append(',');
      }
      values.append(value);
    }
    return values.toString();
  }
}
