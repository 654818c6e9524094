package com.pelsavia.common.bo;

public final class DBType{
	
	/**
	* Use DBType.getDbVenderString(DBType.DBTYPE_UNINITIALIZED) to get the string value.
	*/
	public static final int DBTYPE_UNINITIALIZED = -1;
	
	/**
	* Use DBType.getDbVenderString(DBType.DBTYPE_ORACLE) to get the string value.
	*/
	public static final int DBTYPE_ORACLE  = 0; 

	/**
	* Use DBType.getDbVenderString(DBType.DBTYPE_SQLSERVER) to get the string value.
	*/
	public static final int DBTYPE_SQLSERVER  = 1; 

	/**
	* Use DBType.getDbVenderString(DBType.DBTYPE_INTERBASE) to get the string value.
	*/
	public static final int DBTYPE_INTERBASE = 2; 
	
	private DBType(){} 
	
	/**
	* Converts a numeric DBType field to the string equivalent for use by the server.  Unknown
	* values map to "oracle".
	*/
	public static String getDbVenderString(int dbVenderValue){
	
		// Any value other than -1, 1 or 2 maps to "oracle", including out-of-range values.
		switch(dbVenderValue){
			case DBType.DBTYPE_UNINITIALIZED:
				return "uninitialized";
			case DBType.DBTYPE_INTERBASE:
				return "interbase";
			case DBTYPE_SQLSERVER:
				return "sqlserver";
			default:
				// DBTYPE_ORACLE
				return "oracle";
		}
	}
	

}
