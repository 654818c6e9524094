package com.pelsavia.bo.defs;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BusinessObjectDef implements Serializable
{
	// Converts Array of FieldDef Objects to a map relating the lower-cased field name to its index
	protected static Map<String,Integer> fieldIndexByName( FieldDef[] fields ) {
		// Keys are lower-cased, so names that differ only by case collide and the later index
		// wins.
		Map<String,Integer> fieldNameToIndex = new HashMap<String,Integer>(fields.length); 
		for( int i = 0; i < fields.length; i++ ) {
			fieldNameToIndex.put(fields[i].getName().toLowerCase(), Integer.valueOf(i));
		}	
		return fieldNameToIndex;
	}

	protected static Map<String,Integer> getFieldIndexByName( FieldDef[] fields ) {
		return fieldIndexByName( fields );
	}

	protected static Map<String,Integer> getFieldIndexByIntegrationName( FieldDef[] fields ) {
		return fieldIndexByIntegrationName( fields );
	}

	/**
	 * Create a mapping from integration names to field index  
	 * @param fields
	 * @return
	 */
	protected static Map<String,Integer> fieldIndexByIntegrationName( FieldDef[] fields ) {
		// Only fields whose integration name differs from the field name are mapped, so callers
		// must fall back to the plain name map.
		Map<String,Integer> fieldNameToIndex = new HashMap<String,Integer>(); // The size should be between 0 and fields.length 
		for( int i = 0; i < fields.length; i++ ) {
			String sName = fields[i].getIntegrationName();
			// The comparison is case-sensitive, so a name differing only by case is still added,
			// under its lower-cased form.
			if( !sName.equals(fields[i].getName()) ) {  // Is integration name different from field name? If so add it.
				fieldNameToIndex.put(sName.toLowerCase(), Integer.valueOf(i));  // We will support different case NAMES
			}
		}	
		return fieldNameToIndex;
	}
	
	public abstract int[] getKeyFieldIds();
	public abstract String[] getRequiredForCreate();
	public abstract String getBOFilter();
	public abstract String[] getKeyFieldNames();	
	public abstract String[] getKeyPhysicalFieldNames();	
	public abstract String getBOName();
	public abstract String getServerBOName();
	public abstract boolean isKeyFieldName( String fieldName );
	public abstract boolean isKeyPhysicalFieldName( String physicalFieldName );	
	public abstract String getIntegrationBOName();
	public abstract boolean isHierarchical();
	public abstract int[] getParentKeyFieldIds();
	public abstract String[] getParentKeyFieldNames();
	public abstract int getProjectKeyFieldId();
	public abstract String getProjectKeyFieldName();
	public abstract int getForeignKeyFieldId();
	public abstract String getForeignKeyFieldName();
	public abstract String getQueryFields();
	public abstract String getAllFieldsExcept(String fieldName);
	public abstract String getAllPhysicalFields();
	public abstract String getFieldName(int fieldId);
	public abstract String getPhysicalFieldName( int fieldId );
	public abstract String getIntegrationFieldName(int fieldId);
	public abstract String getTableName();	
	public abstract String getSourceDB();
	public abstract int getFieldType(int fieldId );
	public abstract int getFieldSQLType(int fieldId );
	public abstract FieldDef[] getFieldDef();
	public abstract JoinedObjectDef[] getJoinedObjectDef();
	public abstract JoinedObjectDef getJoinedObjectDef(String joinName);
	public abstract boolean getCanHaveUDF();
	public abstract boolean getSupportsEvents();
	public abstract boolean getRequiresCalendar();
	public abstract int getFieldId(String fieldName);
	public abstract int safeGetFieldId(String fieldName);
	public abstract int getIntegrationFieldId(String fieldName);
	public abstract int getFieldType(String fieldName);
	public abstract int safeGetFieldType(String fieldName);
	public abstract int getFieldSQLType(String fieldName);
	public abstract String getPhysicalFieldName( String fieldName ) throws PhoenixException;
	public abstract FieldDef findField( String fieldName );
	public abstract FieldDef findField( int fieldId );
	public abstract String findJoin(String joinName);
	public abstract String objectIdToIntegrationString( ObjectId objectId ) throws PhoenixException;
	public abstract String objectIdToString( ObjectId objectId, List<PrmBindParam> bindParams ) throws PhoenixException;	
	public abstract String objectIdsToString( ObjectId[] objectIds ) throws PhoenixException;
	public abstract String objectIdToString( String boName, ObjectId objectId) throws PhoenixException;
	public abstract String objectIdToString( BusinessObjectDef boDef, ObjectId objectId, int maxLength ) throws PhoenixException;
	public abstract String objectIdToString( BusinessObjectDef boDef, ObjectId objectId ) throws PhoenixException;
	public abstract String getProjIdCols();
	public abstract UniqueConstraintDef[] getUniqueConstraints();
	public abstract SequenceNumberDef getSequenceNumber();
	public abstract boolean canCreate();
	public abstract String getRequiredTables( String mode );
	public abstract FieldDef findClientServerPhysicalField( String fieldName );
	public abstract BusinessObjectDef getOriginalBODef();	
	
	/**
	 * Return true if fid is participating member of one of the unique constraints
	 * @param fid
	 * @return
	 */
	public boolean isMemberOfUniqueContraint( int fid )
	{
		// A null constraint array is treated as no constraints.
		UniqueConstraintDef[] uc = this.getUniqueConstraints();
		if( uc != null )
			for( int i = 0; i < uc.length; i++ ) {
				if( uc[i].hasField(fid))
					return true;
			}
		
		return false;
	}	
	
	/**
	 * Return true if udf; the base implementation always returns false
	 * @param fieldId
	 * @return
	 */
	public boolean isFieldUDF( int fieldId )
	{	
		return false;
	}
	
	/**
	 * Return true if udf; the base implementation always returns false
	 * @param fieldName
	 * @return
	 */
	public boolean isFieldUDF( String fieldName )
	{	
		return false;
	}
	
	public boolean isFieldDynamic( String field ) {
		return false;
	}
	
	public FieldDef findUDFField( String name ) {
		return null;
	}
	
	public UDFFieldDefs exportUDFFieldDefs()
	{
		return null;
	}
	
	public List<FieldDef> getDynamicFieldList()
	{
		return null;
	}
	
	public String toString() {
		return this.getBOName();
	}

	public void importUDFFieldDefs( UDFFieldDefs udfFieldDefs)
	{	
	}
	
	private static Map<String,String[]> udfTableNames;
	private static Map<String,String[]> udfKeyNames;
	
	public static String[] getUDFTableNames( BusinessObjectDef boDef )
	{
		// Lazy, unsynchronized initialization; the map only ever holds the fixed PROJWBS entry.
		if(udfTableNames == null)
		{
			udfTableNames = new HashMap<String,String[]>();
			udfTableNames.put("PROJWBS", new String[] {"PROJECT", "PROJWBS"});
		}
		
		// PROJWBS UDFs span two tables, PROJECT and PROJWBS; every other BO uses its own table,
		// upper-cased.
		String[] tables = udfTableNames.get(boDef.getBOName().toUpperCase());
		if(tables == null)
		{
			tables = new String[] {boDef.getTableName().toUpperCase()};
		}
		
		return tables;
	}

	public static String[] getUDFKeyNames( BusinessObjectDef boDef ) throws PhoenixException {
		if(udfKeyNames == null)
		{
			udfKeyNames = new HashMap<String,String[]>();
			udfKeyNames.put("PROJWBS", new String[] {"proj_id", "wbs_id"});
		}
		
		String[] keys = udfKeyNames.get(boDef.getBOName().toUpperCase());
		if( keys == null ) {
			// Only the first key field is used, so a composite key falls back to its leading
			// column.
			String keyName = boDef.getPhysicalFieldName( boDef.getKeyFieldNames()[0] );
			// Strips the table prefix, e.g. "TASK.task_id" becomes "task_id"; a name with no dot
			// is kept whole because indexOf returns -1.
			keys = new String[] { keyName.substring( keyName.indexOf( '.' ) + 1 ) }; // get rid of table name
		}
		
		return keys;
	}
	
	/** 
	 *  For rollup fields, find all fields this rollup is dependent on
	 */
	public void filloutAllRollupDependentDependentFields( String fieldName, Set<String> depFieldSet ) {
		addRollupDependentFields( fieldName, depFieldSet );
	}

	/**
	 * Given rollup field, add each of its rollup required fields to requiredFields;
	 * required fields that are rollup calcs are expanded recursively
	 *  
	 * @param fieldName
	 * @param requiredFields
	 */
	protected void addRollupDependentFields( String fieldName, Set<String> requiredFields ) {
		// The named field must exist, or getRollupDependentFieldNames throws NullPointerException.
		FieldDef fieldDef = findField( fieldName );
		String requiredFieldNamesCSV = fieldDef.getRollupDependentFieldNames();
		if( requiredFieldNamesCSV != null ) {
			String[] requiredFieldNames = requiredFieldNamesCSV.split(",");
			// The list is comma separated with whitespace trimmed; unknown names are skipped
			// silently.
			for( String requiredField : requiredFieldNames ) {
				requiredField = requiredField.trim();
				fieldDef = findField( requiredField );
				if( fieldDef != null ) {
					// The recursion has no visited check, so a cycle of rollup calc fields never
					// terminates.
					requiredFields.add( requiredField );  // Keep all required fields
					// If the required field is itself rollup, need to add it's dependent rollup fields too, albeit recursive
					if( fieldDef.isRollupCalc()) 
						addRollupDependentFields( requiredField, requiredFields );
				}
			}
		}
	}
	
	public boolean isCalculatedField( String fieldName ) {
		// Throws NullPointerException for an unknown field name, as does isReadOnlyField.
		return this.findField(fieldName).isCalculated();	
	}

	public boolean isReadOnlyField( String fieldName ) {
		return this.findField(fieldName).isReadOnly();	
	}

	/**
	 * Return default index names; the base implementation returns null
	 * @return
	 */
	public String[] getSearchIndices() {
		return null;
	}
	
	public String getSearchDisplayField() {
		return null;
	}
	
	public String[] getSearchStoredFields() {
		return null;
	}

	public boolean isGlobal() {
		return false;
	}
}
