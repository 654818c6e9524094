/*
 * Describes the columns of a spread result set from a list of column names: the constructor stores
 * the names in an array and a map from name to 1-based column index, and the column lookups read
 * from those two. Column types depend only on position (1 is DATE, 2 is VARCHAR, every later
 * column is DOUBLE). Nearly every other method ignores its argument and returns a fixed value.
 */
package com.pelsavia.bo.spread;

import com.pelsavia.infr.db.PrmRowSetException;

import java.io.Serializable;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subset of functionality from ResultSetMetaData to describe the meta-data
 * associated with a spread result set.
 */
class SpreadMetaData
    implements Serializable, ResultSetMetaData
    {
    /**
     * Keys are column names and values are 1-based JDBC-style indexes. If a name appears twice,
     * the later put overwrites the earlier one, so lookups return the last position.
     */
    Map<String, Integer> indexByName = new HashMap<String, Integer>();
    /**
     * Stays null when the constructor receives a null list. getColumnCount and getColumnName then
     * throw NullPointerException.
     */
    String[] names = null;

    public SpreadMetaData(List<String> vecNames) {
        if (vecNames != null) {
            names = new String[vecNames.size()];
            for (int i=0; i<vecNames.size(); i++) {
                names[i] = vecNames.get(i);
                // Adding 1 turns the 0-based list position into a 1-based column index. For
                // example, the names Date, Bucket, X map to 1, 2 and 3.
                indexByName.put(names[i], Integer.valueOf(i+1));
            }
        }
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) 
        {
        return false;
        }

    @Override
    public <T> T unwrap(Class<T> iface) throws PrmRowSetException 
        {
        throw new PrmRowSetException("Not implemented.");
        }

    //------------------------------------------------------------------------
    //  Methods recognized
    //------------------------------------------------------------------------
 
    public int getColumnIndex(String columnName) {
        // An unknown name makes get return null, and intValue on that null throws
        // NullPointerException.
        return (indexByName.get(columnName)).intValue();
    }
    
    public String    getCatalogName(int column) {
        return "SPREAD_DATA";
    }

    public String    getColumnClassName(int column) {
        // Accepts only 1 through names.length and returns null outside that range. Inside it,
        // double.class.toString() yields "double" for every column.
        if( (column > 0) && (column <= names.length))
            {
            return double.class.toString();
            }
        else
            {
            return null;
            }
    }
    
    
    public int       getColumnCount() {
        return names.length;
    }
    
    
    public int       getColumnDisplaySize(int column) {
        return 80;
    }
    
    
    public String    getColumnLabel(int column) {
        return getColumnName(column);
    }
    
    
    public String    getColumnName(int column) {
        // Undoes the 1-based offset. Column 0 or a column past the end throws
        // ArrayIndexOutOfBoundsException.
        return names[column - 1];
    }
    
    
    public int       getColumnType(int column) {
        // The type is chosen by index, not by name or range. Any index other than 1 or 2,
        // including ones beyond getColumnCount, reports DOUBLE.
        switch (column) {
        case 1:
            return Types.DATE;

        case 2:
            return Types.VARCHAR;

        default:
            return Types.DOUBLE;
        }
    }
    
    
    public String    getColumnTypeName(int column) {
        switch (column) {
        case 1:
            return "DATE";

        case 2:
            return "VARCHAR";

        default:
            return "DOUBLE";
        }
    }
    
    
    public int       getPrecision(int column) {
        return 2;
    }
    
    
    public int       getScale(int column) {
        return 15;
    }
    
    
    public String    getSchemaName(int column) {
        return "SPREAD_DATA";
    }
    
    
    public String    getTableName(int column) {
        return "Spread";
    }
    
    
    public boolean   isAutoIncrement(int column) {
        return false;
    }

    public boolean   isCaseSensitive(int column) {
        return true;
    }

    public boolean   isCurrency(int column) {
        return false;
    }
    
    
    public boolean   isDefinitelyWritable(int column) {
        return false;
    }
    
    
    public int       isNullable(int column) {
        return columnNoNulls;
    }
    
    
    public boolean   isReadOnly(int column) {
        return true;
    }
    
    
    public boolean   isSearchable(int column) {
        return true;
    }
    
    
    public boolean   isSigned(int column) {
        return true;
    }
    
    
    public boolean   isWritable(int column) {
        return false;
    }
}
