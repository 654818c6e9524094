/*
 * Keeps one database's rows in memory, each keyed by an object id string and holding a map from
 * column name to value, plus one table of column SQL types shared by every row. Subclasses turn a
 * comma-separated field list into a set with parseFieldSet and fill a row's map from a fetched row
 * with loadRowSet. They build a query's field list back with joinFieldNames.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public abstract class DataCache
{
	/**
	 * Hashtable values cannot be null, so a SQL NULL is stored as nullMarker instead.
	 */
	protected Hashtable<String, Map<String,Object>> rowCache = new Hashtable<String,Map<String,Object>>();
	protected Hashtable<String, Integer> columnTypes = new Hashtable<String, Integer>();
	protected String dbId;
   protected Object nullMarker = new Object();
	
	public DataCache(String dbId)
	{
		this.dbId=dbId;
	}
	
	protected int getColumnType(String field)
	{
		// The field must already have a type recorded by loadRowSet; otherwise get returns null
		// and unboxing throws NullPointerException.
		return columnTypes.get(field).intValue();
	}

	protected void setColumnType(String field, int dbType)
	{
		columnTypes.put(field,dbType);
	}
	protected Set<String> parseFieldSet(String fields)
	{
		Set<String> missingFields = new HashSet<String>();
		// Splits on commas, trims, skips empty tokens and collapses duplicates: "a, b,,a" gives
		// {a, b}.
		StringTokenizer st = new StringTokenizer(fields,",");
		while(st.hasMoreTokens())
		{
			String field = st.nextToken().trim();
			if(field.length()>0)
				missingFields.add(field);
		}
		return missingFields;
	}
	
	protected void removeRow(String objId)
	{
		rowCache.remove(objId);
	}
	
	protected void loadRowSet(Map<String,Object> fieldVals, PrmRowSet result )
		throws PrmRowSetException, PhoenixException, SQLException
	{
		// Only the first row is read; JDBC columns are numbered from 1, hence c+1.
		result.first();
		ResultSetMetaData rsmd = result.getMetaData();
         
		for(int c = 0; c < rsmd.getColumnCount(); c++)
		{
			String field = rsmd.getColumnName(c+1);
			Object val = result.getObject(c+1);
			if(val==null)
				val = nullMarker;
			fieldVals.put(field,val);
			setColumnType(field,rsmd.getColumnType(c+1));
		}
	}
	
	protected String joinFieldNames(Set<String> fields)
	{
		StringBuilder sb = new StringBuilder(32);
		Iterator<String> i = fields.iterator();
		while(i.hasNext())
		{
			// The set's iteration order decides the column order of the joined list.
			if(sb.length()>0)
				sb.append(',');
			sb.append(i.next());
		}
		return sb.toString();
	}
}
