package com.pelsavia.bo.base;

import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.bre.SystemFacade;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.StringTokenizer;

/**
 * This class provides methods to process rollup fields.
 */
public class RollupEngine
{  
	/**
	 * This method processes rollup fields. The result is
	 * stored in the destination rowsets.

	 * @param iColumnCount Count of columns
	 * @param srcRowSet The source result set
	 * @param dstRowSet The destination row set for storing
	 * the rollup values
	 * @param colIndexMap Mapping field index of source rowset to
	 * that of destination rowset
	 * @param rollupTypes The rollup field types
	 * @param destPopulated Indicate if the destination rowset has been populated
	 */
	public static void rollup(int iColumnCount, ResultSet srcRowSet,
			PrmRowSet dstRowSet, int[] colIndexMap, FieldRollupType[] rollupTypes,
			boolean destPopulated) throws SQLException, PrmRowSetException
	{
		// set columnIsNull[i] to true on first MAXNULL type field that is null for given column
		Object dstObj = null;

		// All arrays below are 1-based to match JDBC column numbers; index 0 is unused.
		ResultSetMetaData rsmd = srcRowSet.getMetaData();

		// counts are incremented for rows that contain data in column I

		int[] counts = new int[iColumnCount + 1];
		int[] columnTypes = new int[iColumnCount + 1];
		int i;

		for ( i = 1; i <= iColumnCount; i++ )
		{
			columnTypes[i] = convertType(rsmd, i);
		}

		boolean[] columnIsNull = new boolean[iColumnCount + 1];
		for ( i = 1; i <= iColumnCount; i++ )
		{
			columnIsNull[i] = false;
		}

		// An empty destination gets one row, because all rollup values go into the first row.
		if( dstRowSet.size() == 0 )
		{
			dstRowSet.insertRow();
		}
		dstRowSet.first();
		// The source is rewound, so it must be scrollable and is always read from its first row.
		srcRowSet.beforeFirst();
		int iSrcRowCount = 0;
		while( srcRowSet.next() )
		{
		/*
		 * If the destination is not populated with data yet, initialize
		 * it with the first value.
		 */
			if( iSrcRowCount == 0 && !destPopulated )
			{
				for ( i = 1; i <= iColumnCount; i++ )
				{
					// rollupTypes, like colIndexMap, is indexed from 1 and must have at least
					// iColumnCount + 1 entries.
					if ( rollupTypes[i] != FieldRollupType.CALC && rollupTypes[i] != FieldRollupType.NONE )
					{
						if( rollupTypes[i] == FieldRollupType.COUNT )
						{
							dstRowSet.updateInt(colIndexMap[i], 1);
						}
						else
						{
							Object obj = getValue(columnTypes[i], i, srcRowSet);
							if( srcRowSet.wasNull() )
							{
								// A null in any row fixes a MAXNULL column at null; later rows
								// skip it, because columnIsNull is checked before reading.
								if( rollupTypes[i] == FieldRollupType.MAXNULL )
								{
									columnIsNull[i] = true;
									dstRowSet.updateObject(colIndexMap[i], null);
								}
							}
							else
							{
								dstRowSet.updateObject(colIndexMap[i], obj);
							}
						}

						if ( rollupTypes[i] == FieldRollupType.AVG )
						{
							// counts stays at 0 for a column whose first value was null, so such a
							// value is not counted in the average.
							counts[i] = 1;
						}
					}
				}
			}
			else
			{
				/*
				 * If the destination has already been populated or if the
				 * src row set has at least been read once, combine its rows
				 * with the current rollup values.
				 */
				for ( i = 1; i <= iColumnCount; i++ )
				{
					if ( rollupTypes[i] != FieldRollupType.CALC && rollupTypes[i] != FieldRollupType.NONE )
					{
						if( rollupTypes[i] == FieldRollupType.COUNT )
						{
							// COUNT adds one per source row whether or not its value is null.
							dstRowSet.updateInt(colIndexMap[i], dstRowSet.getInt(colIndexMap[i]) + 1);
						}
						else
						{
							if( !columnIsNull[i] )
							{
								Object obj = getValue(columnTypes[i], i, srcRowSet);
								if( srcRowSet.wasNull() )
								{
									if( rollupTypes[i] == FieldRollupType.MAXNULL )
									{
										columnIsNull[i] = true;
										dstRowSet.updateObject(colIndexMap[i], null);
									}
								}
								else
								{
									dstObj = dstRowSet.getObject(colIndexMap[i]);
									
									// Once the destination holds an invalid value, no later row
									// changes it; an invalid incoming value replaces a valid one.
									if ( obj != null && UDFCalculations.isInvalidValue(dstObj) == false )
									{	
										if ( dstObj == null || UDFCalculations.isInvalidValue(obj) == true )
										{	
											dstRowSet.updateObject(colIndexMap[i], obj);						
										}
										else
										{	
											if ( rollupTypes[i] == FieldRollupType.AVG )
											{
												// The count rises only for values actually added, so
												// an AVG over 3 rows with one null divides by 2.
												counts[i]++;
											}

											dstObj = combine(columnTypes[i],
														rollupTypes[i], dstObj, obj);
											dstRowSet.updateObject(colIndexMap[i], dstObj);
										}
									}
								}
							}
						}
					}
				}
			}
			iSrcRowCount++;
		}

		// Finally, process the AVG fields.
		for ( i = 1; i <= iColumnCount; i++ )
		{
			// AVG columns hold running sums until this point; they are turned into averages only
			// after every row is read.
			if( rollupTypes[i] == FieldRollupType.AVG )
			{
				// When destPopulated is true, counts start at 0 and only later rows count, so the
				// existing destination value is not counted.
				if( counts[i] < 1 )
				{
					dstRowSet.updateObject(colIndexMap[i], null);
				}
				else
				{
					dstRowSet.updateObject(colIndexMap[i], divide(columnTypes[i],
								dstRowSet.getObject(colIndexMap[i]), Integer.valueOf(counts[i])));
				}
			}
		}   
	}  // end rollup method

	private static int combineInt(FieldRollupType rollupType, 
		int dstObj, int obj) throws PrmRowSetException
	{
		int result = 0;

		switch (rollupType)
		{
		case SUM:
		case AVG:
			result = dstObj + obj;
			break;

		case MIN:
			result = ( dstObj > obj ) ? obj : dstObj;
			break;

		case MAX:
		case MAXNULL:
			result = ( dstObj > obj ) ? dstObj : obj;
			break;
			
		default:
			throw new PrmRowSetException(
					"RollupEngine.combineInt: invalid rollup type.");
		}

		return result;
	}
	
	private static long combineLong(FieldRollupType rollupType, 
		long dstObj, long obj) throws PrmRowSetException
	{
		long result = 0;

		switch (rollupType)
		{
		case SUM:
		case AVG:
			result = dstObj + obj;
			break;

		case MIN:
			result = ( dstObj > obj ) ? obj : dstObj;
			break;

		case MAX:
		case MAXNULL:
			result = ( dstObj > obj ) ? dstObj : obj;
			break;
			
		default:
			throw new PrmRowSetException(
					"RollupEngine.combineLong: invalid rollup type.");
		}

		return result;
	}
	
	private static double combineDouble(FieldRollupType rollupType, 
		double dstObj, double obj) throws PrmRowSetException
	{
		double result = 0;

		switch ( rollupType )
		{
		case SUM:
		case AVG:
			result = dstObj + obj;
			break;

		case MIN:
			result = ( dstObj > obj ) ? obj : dstObj;
			break;

		case MAX:
		case MAXNULL:
			result = ( dstObj > obj ) ? dstObj : obj;
			break;
			
		default:
			throw new PrmRowSetException(
					"RollupEngine.combineDouble: invalid rollup type.");
		}

		return result;
	}
	
	private static Timestamp combineTimestamp(FieldRollupType rollupType, 
		Timestamp dstObj, Timestamp obj) throws PrmRowSetException
	{
		Timestamp result = null;

		switch (rollupType)
		{	
		case MIN:
			result = ( dstObj.after(obj) ) ? obj : dstObj;
			break;

		case MAX:
		case MAXNULL:
			result = ( dstObj.after(obj) ) ? dstObj : obj;
			break;
			
		default:
			throw new PrmRowSetException(
					"RollupEngine.combineTimestamp: invalid rollup type.");
		}

		return result;
	}
	
	private static String combineString(FieldRollupType rollupType, 
		String dstObj, String obj) throws PrmRowSetException
	{
		String result = null;

		switch (rollupType)
		{	
		case MIN:
			if (dstObj != null && obj != null)
			{
				result = dstObj.compareTo(obj) > 0 ? obj : dstObj;
			}
			else if (dstObj != null)
			{
				result = dstObj;
			}
			else
			{
				result = obj;
			}
			break;

		case MAX:
			if (dstObj != null && obj != null)
			{
				result = dstObj.compareTo(obj) > 0 ? dstObj : obj;
			}
			else if (dstObj != null)
			{
				result = dstObj;
			}
			else
			{
				result = obj;
			}
			break;
		case MAXNULL:
			if (dstObj != null && obj != null)
			{
				result = dstObj.compareTo(obj) > 0 ? dstObj : obj;
			}
			else if (dstObj != null)
			{
				result = obj;
			}
			else
			{
			   result = dstObj;
			}
			break;
			
		default:
			throw new PrmRowSetException(
					"RollupEngine.combineString: invalid rollup type.");
		}

		return result;
	}
	
	private static String combineStringOrBool(FieldRollupType rollupType, 
		String dstObj, String obj) throws PrmRowSetException
	{
		String result = null;

		switch (rollupType)
		{	
		case MIN:
			if (dstObj != null && obj != null)
			{
				result = dstObj.compareTo(obj) > 0 ? obj : dstObj;
			}
			else if (dstObj != null)
			{
				result = dstObj;
			}
			else
			{
				result = obj;
			}
			break;

		case MAX:
			if (dstObj != null && obj != null)
			{
				result = dstObj.compareTo(obj) > 0 ? dstObj : obj;
			}
			else if (dstObj != null)
			{
				result = dstObj;
			}
			else
			{
				result = obj;
			}
			break;
		case MAXNULL:
			if (dstObj != null && obj != null)
			{
				result = dstObj.compareTo(obj) > 0 ? dstObj : obj;
			}
			else if (dstObj != null)
			{
				// For MAXNULL one null side yields null: with dstObj set and obj null, obj is
				// returned, otherwise dstObj, which is null.
				result = obj;
			}
			else
			{
			   result = dstObj;
			}
			break;
		// AND keeps dstObj when both parse to the same boolean; any string other than "true",
		// ignoring case, counts as false.
		case AND:
			if (Boolean.valueOf(dstObj).equals(Boolean.valueOf(obj)))
			{
				result = dstObj;
			}
			else
			{
				result = "false";
			}
			break;
		case OR:
			if (!(Boolean.parseBoolean(dstObj)) && !(Boolean.parseBoolean(obj)))
			{
				result = "false";
			}
			else
			{
				result = "true";
			}
			break;
			
		default:
			throw new PrmRowSetException(
					"RollupEngine.combineString: invalid rollup type.");
		}

		return result;
	}
	
	private static Comparable<?> divide(int columnType,
			Object dstObj, Object obj)throws PrmRowSetException
	{
		Comparable<?> result;

		switch (columnType)
		{
		case Types.INTEGER:
			// Integer averages are rounded to the nearest whole number: 7 / 2 gives 4.
			result = Math.round(((Integer)dstObj).floatValue() / ((Integer)obj).floatValue());
			break;
		case Types.DOUBLE:
			result = ((Number)dstObj).doubleValue() / ((Number)obj).doubleValue();
			break;
		case Types.BIGINT:
			// Long averages truncate instead: 7 / 2 gives 3.
			result = ((Long)dstObj).longValue() / ((Number)obj).longValue();
			break;
		default:
			throw new PrmRowSetException(
					"RollupEngine.divide: invalid rolluptype for AVG");
		}

		return result;
	}

	private static Comparable<?> combine(int columnType, 
								FieldRollupType rollupType,
								Object dstObj, 
								Object obj)
		throws PrmRowSetException
	{
		Comparable<?> result;
		
		switch (columnType)
		{
		case Types.INTEGER:
			result = combineInt(rollupType, ((Integer)dstObj).intValue(),
				((Integer)obj).intValue());
			break;

		case Types.DOUBLE:
			result = combineDouble(rollupType, ((Number)dstObj).doubleValue(),
				((Number)obj).doubleValue());
			break;
			
		case Types.BIGINT:
			result = combineLong(rollupType, ((Long)dstObj).longValue(),
				((Long)obj).longValue());
			break;
			
		case Types.TIMESTAMP:
			result = combineTimestamp(rollupType, (Timestamp)dstObj, (Timestamp)obj);
			break;
			
		case Types.VARCHAR:
			result = combineString(rollupType, (String)dstObj, (String)obj);
			break;
		case Types.CHAR:
			// CHAR columns are also used for boolean flags, so they alone accept AND and OR.
			result = combineStringOrBool(rollupType, (String)dstObj, (String)obj);
			break;
		default:
			throw new PrmRowSetException("RollupEngine.combine: unrecognized field type.");
		}

		return result;
	}


   /**
	 * Maps a column SQL type to the java.sql.Types code used by the rollup.
	 *
	 * @param rsmd The result set metadata
 	 * @param column The column of interest
	 * @return One of Types.INTEGER, BIGINT, CHAR, DOUBLE, VARCHAR or TIMESTAMP
     *
	 * @throws SQLException
     * @throws PrmRowSetException if the type is unrecognized
	 */
	private static int convertType(ResultSetMetaData rsmd, int column)
		throws SQLException, PrmRowSetException
	{
		int type;
		int javaSqlType = rsmd.getColumnType(column);
	
		switch (javaSqlType)
		{
			case Types.TINYINT:
			// Small integer types are widened to INTEGER, and all decimal types to DOUBLE, so
			// combine and divide need to handle only six codes.
			case Types.INTEGER:
			case Types.SMALLINT:
				type = Types.INTEGER;
				break;

			case Types.BIGINT:
				type = Types.BIGINT;
				break;

			case Types.CHAR:
				type = Types.CHAR;
				break;
			
			case Types.NUMERIC:
			case Types.DECIMAL:
			case Types.FLOAT:
			case Types.REAL:
			case Types.DOUBLE:
				type = Types.DOUBLE;
				break;

			case Types.VARCHAR:
				type = Types.VARCHAR;
				break;

			case Types.DATE:
			case Types.TIMESTAMP:
				type = Types.TIMESTAMP;
				break;
				
			default:
				throw new PrmRowSetException("RollupEngine.convertType: unrecognized field type. Field Name :"+rsmd.getColumnName(column));
		}
		return type;
	}


   /**
	* Gets the specified column value as the Java type
	* matching the converted column type.
	*
	* @param type One of the types returned by convertType
	* @param column The column index
	* @param rs The result set
	* @return The value
	*/
	private static Comparable<?> getValue(int type, int column, ResultSet rs)
		throws SQLException, PrmRowSetException
	{
		Comparable<?> value;
	
		switch (type)
		{
			case Types.BIGINT:
				value = rs.getLong(column);
				break;

			case Types.CHAR:
			case Types.VARCHAR:
				value = rs.getString(column);
				break;

			case Types.INTEGER:
				// Primitive getters return 0 for SQL null, so callers must test wasNull() right
				// after this call.
				value = rs.getInt(column);
				break;

			case Types.DOUBLE:
				value = Double.valueOf(rs.getDouble(column));
				break;

			case Types.TIMESTAMP:
				value = rs.getTimestamp(column);
				break;
				
			default:
				throw new PrmRowSetException("RollupEngine.getValue: unrecognized field type.");
		}
		return value;
	}	
	
	/**
	 * This method executes the query using the paramters.
	 *
	 * @param conn The database connection
	 * @param sSql The SQL to execute.  Must contain a single parameter marker (?).
	 * @param rollupTypes An array of rollup types corresponding to the select fields
	 * @param sIdList The comma delimited list of ids used to build the IN list (e.g. "10,20,30")
	 * @return The rowset containing result of the query
	 *
	 * @throws SQLException if a database error occurs.
	 * @throws PrmRowSetException if a column type is not supported.
	 */	
	public static PrmRowSet executeRollupQuery(Connection conn, String sSql, 
		FieldRollupType[] rollupTypes, String sIdList) throws SQLException,
		PrmRowSetException
	{
		PrmRowSet rowSet = null;
		PreparedStatement stmtRollup = null;
		int[] columnTypes = null;

		// iFieldCount is replaced by the result set's column count once the first result row is
		// read.
		int iFieldCount = rollupTypes.length - 1;

		
		// determine number of ids
		StringTokenizer idTknzr = new StringTokenizer(sIdList, ",");
		int iIdCount =  idTknzr.countTokens();

		// determine the number of ids to do at a time
		int iIdChunkSize = 200;
		// Fewer ids than 200 shrink the marker list, so a single run has exactly as many markers
		// as ids.
		if (iIdChunkSize > iIdCount)
		{
			iIdChunkSize = iIdCount;
		}   
		
		//Build an SQL with the specified number of place holders for the IN(). 
		StringBuilder sb = new StringBuilder(256);
		int i;
		for (i=0; i<iIdChunkSize; i++)
		{
			if (i>0)
			{
				sb.append(',');
			}
			sb.append('?');
		}
		int iIndex = sSql.indexOf('?');
		// Only the first '?' in sSql is replaced, so the SQL must contain exactly one marker.
		sSql = sSql.substring(0, iIndex) + sb.toString() + sSql.substring(iIndex+1);

		trace(sSql);	
		try
		{		
			stmtRollup = conn.prepareStatement(sSql);

			while (iIdCount > 0)
			{
				String sId = "";
				int iThisChunk = iIdCount > iIdChunkSize ? iIdChunkSize
															: iIdCount;
				iIdCount -= iThisChunk;

				for (i=1; i <= iThisChunk; i++) 
				{
					if (idTknzr.hasMoreTokens())
					{
						sId = idTknzr.nextToken();
					}
					stmtRollup.setString(i, sId);
				}
				// pad the unused place holders of the last chunk with the last id
				for (i=iThisChunk+1; i <= iIdChunkSize; i++) 
				{
					  stmtRollup.setString(i, sId);
				}


				ResultSet rs = stmtRollup.executeQuery();

				// Only the first row of each chunk's result is read; the query is expected to
				// return one aggregated row.
				if ( !rs.next() )
				{
					// A chunk with no rows is skipped, and later chunks are still queried.
					continue;
				}

				if( rowSet == null )
				{
					rowSet = new PrmRowSet();
					ResultSetMetaData rsmd = rs.getMetaData();
					iFieldCount = rsmd.getColumnCount();
					columnTypes = new int[iFieldCount + 1];
					
					for ( i = 1; i <= iFieldCount; i++ )
					{
						columnTypes[i] = convertType(rsmd, i);
						rowSet.appendField(rsmd.getColumnName(i), columnTypes[i]);
					}
					rowSet.insertRow();
					
					for ( i = 1; i <= iFieldCount; i++ )
					{
						Object obj = getValue(columnTypes[i], i, rs);
						if( !rs.wasNull() )
						{
							rowSet.updateObject(i, obj);
						}
					}
				}
				else
				{
					for ( i = 1; i <= iFieldCount; i++ )
					{
						Object obj = getValue(columnTypes[i], i, rs);
						if( !rs.wasNull() )
						{
							Object dstObj = rowSet.getObject(i);
							if( dstObj == null)
							{
								rowSet.updateObject(i, obj);
							}
							else
							{
								dstObj = combine(columnTypes[i], rollupTypes[i], dstObj, obj);
								rowSet.updateObject(i, dstObj);
							}
						}
					}
				}
			}
		}
		catch (SQLException se)
		{
			throw new SQLException("Failed processing rollup using sql: " + sSql, se);
		}
		finally 
		{
			if( stmtRollup != null )
			{
				stmtRollup.close();
			}
		}
		// With no ids, or no rows in any chunk, an empty rowset is returned.
		if( rowSet == null )
		{
			rowSet = new PrmRowSet();
		}
		rowSet.beforeFirst();
		return rowSet;
	} // end method executeRollupQuery
	
	/**
	 * Returns the number of occurences of MAXNULL type in the list
	 *
	 * @param sRollupTypeList The comma delimited list of FieldRollupType as a string
	 * @return The number of occurrences of MAXNULL in the list.
	 */
	public static int countMaxNullTypes(String sRollupTypeList)
	{
		int iMaxNullCount = 0;
		int iIndex = 0;
		String sMaxNullType = FieldRollupType.MAXNULL.name();
		int iLength = sMaxNullType.length();
		
		// Counts every match of the name text, non-overlapping, anywhere in the list.
		while( iIndex >= 0 )
		{
			iIndex = sRollupTypeList.indexOf(sMaxNullType, iIndex);
			if( iIndex >= 0 )
			{
				iMaxNullCount++;
				iIndex += iLength;
			}
		}
		
		return iMaxNullCount;
	}

	/**
	 * Logs a trace message.
	 *
	 * @param msg The message
	 */
	protected static void trace(String msg)
	{
		SystemFacade bre = SystemFacadeFactory.getSystemFacade();
		bre.traceMsg("RollupEngine:  " + msg, 2);
	}	
}
