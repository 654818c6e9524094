/*
 * Builds a PrmRowSet for a calculate engine from a BusinessObjectDef, and adds a column the first
 * time a field is set or registered. Construction creates the key columns and usually one blank
 * row. setValue checks each value against the field's SQL type and not-null flag, then writes it
 * into the current row. addRow moves on to a new row, and getPrmRowSet rewinds the cursor and
 * hands the rowset over. fieldColumnMap holds the field-to-column numbering that getValue and
 * callers share.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/**
 * This Utility class make easy to build and manipulate rowsets for a calculate engine<br>
 * 
 * CEParmBuilder needs a BusinessObjectDef<br>
 * 
 * Fields not available in the resulting rowset should be registered with CEParmBuilder.calculatedField(). This is common for calculated fields that need to store something in a column of the Rowset<br>
 * 
 * If a column in the rowset is not set, its value will be null<br>
 *  
 *
 */
public class CEParmBuilder {
	/**
	 * Maps each supported java.sql.Types code to the Java class that setValue checks a value
	 * against; a field whose SQL type is missing here makes setValue throw.
	 */
	static Map<Integer, Class<?> > typeToClass = new HashMap<Integer, Class<?>>();
	private BusinessObjectDef businessObjectDef; 
	private PrmRowSet rowSet;
	/**
	 * Maps field names to 1-based column numbers, assigned as size()+1 when each column is
	 * appended, so key fields A and B get 1 and 2 and a later field C gets 3.
	 */
	private Map<String, Integer> fieldColumnMap;
	/**
	 * This is the row setValue writes into; it is 1 after the first addNew and only addRow raises
	 * it, not setRow.
	 */
	private int currentRow;

	static{
		typeToClass.put(Types.INTEGER, Integer.class);
		typeToClass.put(Types.DOUBLE, Double.class);
		typeToClass.put(Types.TIMESTAMP, Timestamp.class);
		typeToClass.put(Types.VARCHAR, String.class);
		typeToClass.put(Types.CHAR, String.class);
		typeToClass.put(Types.BLOB, String.class);
		typeToClass.put(Types.OTHER, String.class);
	}

	public CEParmBuilder(BusinessObjectDef def, boolean emptyRowset) throws PrmRowSetException{
		this.initialize(def);
		// With emptyRowset true no row is added and currentRow stays 0, so addRow must run before
		// setValue can write to row 1.
		if (!emptyRowset){
			rowSet.addNew();
			currentRow = 1;
		}
	}

	public CEParmBuilder(BusinessObjectDef def) throws PrmRowSetException{
		this.initialize(def);
		rowSet.addNew();
		currentRow = 1;
	}

	private void initialize(BusinessObjectDef def) throws PrmRowSetException {
		this.businessObjectDef = def; 
		rowSet = new PrmRowSet();
		fieldColumnMap = new HashMap<String, Integer>();
		String[] keyFields = def.getKeyFieldNames();
		// With no key fields, the def's first field becomes the only initial column, so the rowset
		// always starts with at least one column.
		if (keyFields.length > 0){ 
			for (String key : keyFields) {
				rowSet.appendField(key, this.businessObjectDef.getFieldSQLType(key));
				fieldColumnMap.put(key, fieldColumnMap.size()+1);
			} 
		} else {
			String key =this.businessObjectDef.getFieldName(0);
			rowSet.appendField(key, this.businessObjectDef.getFieldSQLType(key));
			fieldColumnMap.put(key, fieldColumnMap.size()+1);
		}
	}

	public void addRow() throws PrmRowSetException{
		rowSet.addNew();
		currentRow++;
	}

	public void setValue(String fieldName, Object value) throws PrmRowSetException{
		//Check if it has the correct type here
		int type = businessObjectDef.getFieldSQLType(fieldName);
		Class<?> cls = typeToClass.get(type);
		if (cls == null){
			throw new PrmRowSetException("Unknown type for fieldName " + fieldName + ". It needs to be added to the CEParmBuilder.typeToClass Map" );
		} 
		// Null is rejected only for fields marked not-null; for a null value the class check below
		// is skipped.
		if (value == null && businessObjectDef.findField(fieldName).isNotNull()){
			throw new PrmRowSetException("Field " + fieldName + " can not be null");
		}
		if (value != null && ! value.getClass().isAssignableFrom(cls) ){
			throw new PrmRowSetException("Invalid type for fieldName " + fieldName + " expecting class " + cls.getSimpleName());
		}
		// A field set for the first time gets a new column appended, numbered the same way
		// calculatedField numbers it.
		if (!fieldColumnMap.containsKey(fieldName)){ 
			rowSet.appendField(fieldName, this.businessObjectDef.getFieldSQLType(fieldName));
			fieldColumnMap.put(fieldName, fieldColumnMap.size()+1);
		} 
		rowSet.setColumnValue(fieldColumnMap.get(fieldName), currentRow, value);
	}

	public Object getValue(String fieldName) throws PrmRowSetException{
		Integer col = fieldColumnMap.get(fieldName);
		if (col == null){
			throw new PrmRowSetException("Field not available " + fieldName + ". If this is a calculated field, use CEParmBuilder.calculatedField to register it" );
		}
		// Reads from the rowset's cursor row, which setRow moves, not from currentRow.
		return rowSet.getObject(col);
	}

	public void setRow(int row)throws PrmRowSetException{
		rowSet.absolute(row);
	}
	/**
	 * Registers a def field as a column without giving it a value, so getValue can find it; an
	 * unknown name throws and a repeat call changes nothing.
	 */
	public void calculatedField(String fieldName) throws PrmRowSetException{
		FieldDef  fdef = businessObjectDef.findField(fieldName);
		if (fdef == null){ throw new PrmRowSetException("Invalid field " + fieldName + ". This field doesn't appear to be in the Def for this BO"); }
		if (!fieldColumnMap.containsKey(fieldName)){ 
			rowSet.appendField(fieldName, this.businessObjectDef.getFieldSQLType(fieldName));
			fieldColumnMap.put(fieldName, fieldColumnMap.size()+1);
		} 
	}

	public PrmRowSet getPrmRowSet() throws PrmRowSetException{
		// Rewinds to before the first row so the caller can visit every row with next().
		rowSet.beforeFirst();
		return rowSet;
	}

	public Map<String, Integer> getFieldColumnMap() {
		return fieldColumnMap;
	}
}
