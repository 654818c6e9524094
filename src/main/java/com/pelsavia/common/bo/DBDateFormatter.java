/*
 * Turns Date values and date strings into SQL text for Oracle, SQL Server and other databases.
 * Dates are rendered as yyyy-MM-dd HH:mm:ss by shared SimpleDateFormat instances. Oracle output is
 * wrapped in a TO_DATE call with the matching pattern. SQL Server output uses CONVERT with style
 * 120, and other databases get a plain quoted literal. getDBDateFormat picks the JDBC placeholder
 * for a DBType vendor code.
 */
package com.pelsavia.common.bo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
* Formats dates for use in DB statements.
*/
public class DBDateFormatter{
	public static final String ORACLE_DATE_CONVERSION_PREFIX = "TO_DATE('";
	public static final String ORACLE_DATE_CONVERSION_POSTFIX = "','yyyy-mm-dd hh24:mi:ss')";
	public static final String JDBC_DATE_CONVERSION_STRING = "?";
	public static final String ORACLE_JDBC_DATE_CONVERSION_STRING = "TO_DATE(?,'yyyy-mm-dd hh24:mi:ss')";
	
	/**
	 * SimpleDateFormat is not thread-safe, so each shared instance is used only inside a block
	 * synchronized on itself; the two instances have independent locks.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat literalDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	* @deprecated
	* Please use DBDateFormatter.getDateParamString and appropriate setDate methods instead 
	* of creating an Oracle-specific date conversion string
	*/
	@Deprecated
	public static String getDBDateString(Date value){
		return ORACLE_DATE_CONVERSION_PREFIX + getDateParamString(value) + ORACLE_DATE_CONVERSION_POSTFIX;
	}
	
	public static String getDateParamString(Date value){
		synchronized(dateFormat){
			return dateFormat.format(value);
		}
	}

	/**
	 * The string is inserted unchanged, so it must already be in yyyy-mm-dd hh24:mi:ss form for
	 * Oracle's TO_DATE to parse it.
	 */
	public static String getDBDateAsString(String value){
		return ORACLE_DATE_CONVERSION_PREFIX + value + ORACLE_DATE_CONVERSION_POSTFIX;
	}

	/**
	 * Only DBTYPE_ORACLE gets the TO_DATE placeholder; every other code, including
	 * DBTYPE_UNINITIALIZED, gets a bare "?".
	 */
	public static String getDBDateFormat(int dbVender){
		if (dbVender == DBType.DBTYPE_ORACLE)
			return ORACLE_JDBC_DATE_CONVERSION_STRING;
		else
			return JDBC_DATE_CONVERSION_STRING;
	}

	//literal only use for sending dates in their string value inside sql statements
	public static String getDBLiteralDateString(Date d, int dbtype){
		synchronized(literalDateFormat){
		    if(dbtype == DBType.DBTYPE_ORACLE)
		        return ORACLE_DATE_CONVERSION_PREFIX + literalDateFormat.format(d) + "', 'yyyy-mm-dd hh24:mi:ss')";
		    else if(dbtype == DBType.DBTYPE_SQLSERVER) 
		    	return "CONVERT(datetime,'"+ literalDateFormat.format(d) + "',120)";
		    else  
					return "'" + literalDateFormat.format(d) + "'";
			}
		}

}
