package com.pelsavia.database.common;

/**
 * GenericDataTypes This class defines the neutral datadefinitions.
 */
public enum GenericDataTypes {
	/**
	 * Not every constant has a mapping in DatabaseHelper or DatabaseSyntaxHelper. Those without
	 * one get defaults or null.
	 */
	STRING,  
	NUMBER,
	DATE,
	BLOB,  
	INTEGER, 
	TINYINT, 
	SMALLINT, 
	DOUBLE, 
	CHARACTER, 
	OCHARACTER, 
	MEMO, 
	TIMESTAMP, 
	CLOB,
	IMAGE,
	BINARY,
	XMLTYPE,
	UNKNOWN
}
