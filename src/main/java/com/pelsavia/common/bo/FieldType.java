package com.pelsavia.common.bo;

import java.sql.Types;

/**
* This class represents a field type. Typically
* used to convey information about an attribute property.
*/
public final class FieldType{			

    /**
     * Logical types start at 4000 so that they sit apart from java.sql.Types codes; getSQLType
     * relies on this offset.
     */
    public static final int BASE = 4000;
    
	/**
	 * A value representing that the actual field type is not known.
	 */
	public static final int UNKNOWN = BASE;

    /**
     * This field only accepts dates.
     */
    public static final int DATE = BASE + 1;

    /**
     * This field only accepts cost.
     */
    public static final int COST = BASE + 2;

    /**
     * This field only accepts units.
     */
    public static final int UNIT = BASE + 3;

    /**
     * This field only accepts durations.
     */
    public static final int DURATION = BASE + 4;

    /**
     * This field only accepts double types.
     */
    public static final int DOUBLE = BASE + 5;

    /**
     * This field only accepts object ids.
     */
    public static final int OBJECTID = BASE + 6;

    /**
     * This field only accepts int types.
     */
    public static final int INT = BASE + 7;

    /**
     * This field only accepts long types.
     */
    public static final int LONG = BASE + 8;

    /**
     * This field only accepts boolean types.
     */
    public static final int BOOLEAN = BASE + 9;

    /**
     * This field only accepts String types.
     */
    public static final int STRING = BASE + 10;

    /**
     * This field only accepts enumeration types. That is,
     * stings within the enumeration type.
     */
    public static final int ENUM = BASE + 11;

    /**
     * This field only accepts percent types.
     */
    public static final int PERCENT = BASE + 12;

    /**
     * This field only accepts units per time types.
     */
    public static final int UNITSPERTIME = BASE + 13;

    /**
     * This field only accepts stored cost per unit types.
     */
    public static final int STRCOSTPERUNIT = BASE + 14;

    /**
     * This field only accepts begin date types.
     */
    public static final int BEGINDATE = BASE + 15;

    /**
     * This field only accepts end date types.
     */
    public static final int ENDDATE = BASE + 16;

    /**
     * Yes/No Value.
     */
    public static final int YESNO = BASE + 17;

    /**
     * Long String field.
     */
    public static final int LONGSTRING = BASE + 18;

    /**
    * Accepts a spread
    */
    public static final int SPREAD = BASE + 19;

    /**
	 * Double, with formatting.
     */
    public static final int FORMATTEDDOUBLE = BASE + 20;

    /**
    * Accepts searchTemplate
    */
    public static final int SEARCHTEMPLATE = BASE +21;

    /**
     * Accepts a base spread
    */
    public static final int BASESPREAD = BASE + 22;
    
    /**
     * Accepts filter type
     */
    public static final int FILTER = BASE +23;
    
    /**
	 * Accepts RAG (Red/Amber/Green)
	*/
    public static final int RAG = BASE +24;
    
    /**
	 * Accepts a project report job reference.
	 */
    public static final int PROJECTREPORTJOBREF= BASE+ 25;
    
    
	/**
	* Convenience array which allows us to map the logical types to SQL types.
	*/
	final static int[] sqlTypes = {
		Types.OTHER,										// FieldType.UNKNOWN
		Types.TIMESTAMP,                                    //FieldType.DATE
		Types.DOUBLE,                                       //FieldType.COST
		Types.DOUBLE,                                       //FieldType.UNIT
		Types.DOUBLE,                                       //FieldType.DURATION
		Types.DOUBLE,                                       //FieldType.DOUBLE
		Types.INTEGER,                                      //FieldType.OBJECTID
		Types.INTEGER,                                      //FieldType.INT
		Types.NUMERIC,                                      //FieldType.LONG
		Types.CHAR,                                         //FieldType.BOOLEAN
		Types.VARCHAR,                                      //FieldType.STRING
		Types.VARCHAR,                                      //FieldType.ENUM
		Types.DOUBLE,                                       //FieldType.PERCENT
		Types.DOUBLE,                                       //FieldType.UNITSPERTIME
		Types.VARCHAR,                                      //FieldType.STRCOSTPERUNIT
		Types.TIMESTAMP,     							    //FieldType.BEGINDATE
		Types.TIMESTAMP,                                    //FieldType.ENDDATE
		Types.VARCHAR,                                      //FieldType.YESNO
		Types.BLOB,                                         //FieldType.LONGSTRING
		Types.OTHER,                                        //FieldType.SPREAD
		Types.DOUBLE,                                       //FieldType.FORMATTEDDOUBLE
		Types.OTHER,                                        //FieldType.SEARCHTEMPLATE
		Types.OTHER,                                        //FieldType.BASESPREAD
		Types.CLOB,											//FieldType.FILTER
		Types.VARCHAR, 										// RAG
		Types.OTHER 										// Project Report JobRef
	};

	/**
	 * Holds only constants and static helpers, so it is never instantiated.
	 */
	private FieldType(){}

	/**
	* Given a logical field type, return a valid SQL type.
	*/
	public static int getSQLType(int logicalType){
		// The sqlTypes array is indexed by the offset from BASE, so a new constant needs a new
		// entry at the same position. For example, DATE gives 4001 - 4000 = 1, which maps to
		// TIMESTAMP.
		int typeIndex = logicalType - FieldType.BASE;
		if ((typeIndex >= 0) && (typeIndex < sqlTypes.length))
			return sqlTypes[typeIndex];
		// A value outside the table is returned unchanged, so a java.sql.Types code passes
		// straight through.
		return logicalType;
    }
    /**
     * BEGINDATE and ENDDATE count as dates as well as DATE.
     */
    public static boolean isDateType(int ft){
    	return(ft==FieldType.DATE || ft==FieldType.BEGINDATE || ft== FieldType.ENDDATE);
    }
    
    public static boolean isNumeric(int ft){
    	// A non-empty string marks a match; the string itself is never returned.
    	String retVal = "";
    	switch(ft){
		case FieldType.DOUBLE:
	    case FieldType.LONG:
	    case FieldType.INT:
	    case FieldType.UNIT:
	    case FieldType.UNITSPERTIME:
	    case FieldType.DURATION:
	    case FieldType.COST:
	    case FieldType.PERCENT:
			case FieldType.FORMATTEDDOUBLE:
	        // OBJECTID is not treated as numeric here, even though its SQL type is INTEGER.
	        retVal = "NUMERIC";
	        break;
    	}
    	
    	return !"".equals(retVal);
    }
    
    /**
     * These names do not always match sqlTypes. For example, LONGSTRING and FILTER give "VARCHAR",
     * while sqlTypes gives BLOB and CLOB.
     */
    public static String toString(int ft){
    	String retVal;
		switch(ft){
	    case FieldType.RAG:
	        retVal = "RAG";
	        break;
	    case FieldType.DATE:
	    case FieldType.BEGINDATE:
	    case FieldType.ENDDATE:
	        retVal = "TIMESTAMP";
	        break;
	    case FieldType.DOUBLE:
	    case FieldType.COST:
	    case FieldType.UNIT:
	    case FieldType.DURATION:
	    case FieldType.PERCENT:
	    case FieldType.UNITSPERTIME:
			case FieldType.FORMATTEDDOUBLE:
	        retVal = "DOUBLE";
	        break;
	    case FieldType.OBJECTID:
	    case FieldType.INT:
	        retVal = "INTEGER";
	        break;
	    case FieldType.LONG:
	        retVal = "NUMERIC";
	        break;
	    case FieldType.BOOLEAN:
	        retVal = "CHAR";
	        break;
	    case FieldType.STRING:
	    case FieldType.STRCOSTPERUNIT:
	    case FieldType.YESNO:
	    case FieldType.LONGSTRING:
	    case FieldType.FILTER:
	        retVal = "VARCHAR";
	        break;
	    default:
	        // ENUM, SPREAD, SEARCHTEMPLATE and the other unlisted types fall through to here.
	        retVal = "Unknown";
			break;
	    }
	    
	    return retVal;
	}
}
