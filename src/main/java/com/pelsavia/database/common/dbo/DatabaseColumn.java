/*
 * Holds one table column's description and normalizes vendor values. setDataType derives a
 * lower-case generic type name from the raw type, getLength returns fixed lengths for integer and
 * date columns, and setDefaultValue rewrites default expressions. The generic type is computed
 * once, when setDataType is called, so later changes to precision or scale do not update it.
 */
package com.pelsavia.database.common.dbo;

public class DatabaseColumn {

    private String name;
    private String tableName;
    private String columnName;
    private String dataType;
    private String genericDataType;
    private int    length;
    private int    precision;
    private int    scale;
    private boolean  notNull;
    private String defaultValue = new String("");


    public DatabaseColumn() {
        super();
    }

    public String getColumnName(){
        return columnName;
     }

    public void setColumnName(String pColumnName){
        columnName = pColumnName;
     }

    /**
     * @return Returns the defaultValue.
     */
    public String getDefaultValue() {

    	return defaultValue;
	}

    /**
     * @param pString The defaultValue to set.
     */
    public void setDefaultValue(String pString) {
    	// A null default leaves the current value in place; that value starts as the empty string.
    	if (pString == null){
    		// there may not be a default
    		return;
    	}

    	// The checks run in order. Any case of "getdate" anywhere gives "sysdate". Otherwise a
    	// leading paren drops the first and last characters, so "(0)" gives "0" but "((0))" gives
    	// only "(0)". Anything else is kept as given.
    	if (pString.toLowerCase().contains("getdate")) {
    		defaultValue = "sysdate";
    	} else if(pString.startsWith("(",0) ) {
    		// some sqlserver defaults include parens
    		defaultValue = pString.substring(1,pString.length()-1);
    	}else {
    		defaultValue = pString;
    	}
	}

    /**
     * @return Returns the length.
     */
    public int getLength() {
    	// A generic type must first be set through setDataType or setGenericDataType, or this
    	// throws NullPointerException. Integer columns report 10 and date columns 7, whatever
    	// length was set.
    	if ( genericDataType.equalsIgnoreCase("integer") ) {
			return 10;
		} else if ( genericDataType.equalsIgnoreCase("date") ) {
			return 7;
		} else {
			return length;
		}
	}

    /**
     * @param pint The length to set.
     */
    public void setLength(int pint) {
        this.length = pint;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        this.name = pName;
    }

    /**
     * @return Returns the notNull.
     */
    public boolean isNotNull() {
        return notNull;
    }

    /**
     * @param pnotNull The notNull to set.
     */
    public void setNotNull(boolean pnotNull) {

    		this.notNull = pnotNull;
    }

    /**
     * @return Returns the precision.
     */
    public int getPrecision() {
        return precision;
    }

    /**
     * @param pprecision The precision to set.
     */
    public void setPrecision(int pprecision) {

        this.precision = pprecision;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int pscale) {
        this.scale = pscale;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String pTableName) {
        tableName = pTableName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String pdataType, int prec) {
        dataType = pdataType;
        // The mapping reads the precision and scale fields as they are now, so set those before
        // calling this.
        genericDataType = this.genericDataType(dataType);
    }

    public String getGenericDataType(){
        return genericDataType;
    }

    public void setGenericDataType(String pType ) {
        genericDataType =  pType;
    }

    /**
     * @return Returns the notNull as a Y/N flag.
     */
    public String getNotNullFlag() {

    	if (notNull) return "Y";
    	return "N";
	}

    /**
     * Maps a database column type to its generic type name.
     */
    private String genericDataType(String  type){
    	if ( type.equalsIgnoreCase("varchar2") || type.equalsIgnoreCase("varchar") ) {
			return "string";
		} else if ( type.equalsIgnoreCase("int") ) {
			return "integer";
		} else if ( type.equalsIgnoreCase("datetime") || type.equalsIgnoreCase("date") ) {
			return "date";
		} else if ( type.equalsIgnoreCase("text") || type.equalsIgnoreCase("blob") ) {
			return "blob";
		} else if ( type.equalsIgnoreCase("char") ) {
			return "character";
		}else if ( type.equalsIgnoreCase("decimal")) {
			return "number";
		} else if ( type.equalsIgnoreCase("numeric") || type.equalsIgnoreCase("number") ) {
			// Only precision 10 with scale 0 counts as integer. NUMBER(10,0) gives "integer",
			// NUMBER(12,2) gives "double", while "decimal" above always gives "number".
			if (this.precision == 10 && this.scale == 0 ){
				return "integer";
			} else {
			return "double";
			}
		} else {
			// Any type not listed, such as "nvarchar", falls through to "UNKNOWN". The matches
			// ignore case, so "VARCHAR2" gives "string".
			return "UNKNOWN";
		}

    }
}
