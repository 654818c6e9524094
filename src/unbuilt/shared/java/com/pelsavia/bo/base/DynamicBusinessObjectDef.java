/*
 * Extends an existing BusinessObjectDef at runtime with extra fields and joins, mainly for
 * user-defined fields (UDFs) and code-value lookups. Most schema and key queries pass straight to
 * the wrapped definition. Field lookups search its static fields first and then a dynamic list,
 * whose ids continue from the static field count captured at construction. The process* methods
 * build SQL join text in one of two styles: dbType 0 uses '*=' outer-join conditions and dbType 1
 * uses LEFT OUTER JOIN fragments. They register those joins in a dynamic join list and add field
 * definitions that read aliased columns. A map of UDF value joins lets hasJoinedUdf and
 * processUDFCodeInfo avoid a second value join for the same UDF id.
 */
package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.util.SequenceNumberDef;
import com.pelsavia.bo.base.util.UniqueConstraintDef;
import com.pelsavia.common.indicators.UDFIndicatorExpression;
import com.pelsavia.common.value.ObjectId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class wraps a BusinessObjectDef to support adding field
 * definitions to it to help with implementing UDF and code
 * name support
 */
public class DynamicBusinessObjectDef extends BusinessObjectDef
{
	static final long serialVersionUID = -27831560469643310L;

	/**
	 * The wrapped definition. Every call not overridden for dynamic content is forwarded to it,
	 * and it must be non-null because the constructor reads its field array.
	 */
	private BusinessObjectDef m_boDef = null;
	/**
	 * Fields appended at runtime. The entry at list index i answers field id m_staticFieldCount +
	 * i in every id-based lookup below, so the list order is part of the id scheme.
	 */
	private List<FieldDef>m_dynamicFieldList = new ArrayList<FieldDef>();
	/**
	 * Joins appended at runtime. getJoinedObjectDef() lists them after the wrapped definition's
	 * joins, and findJoin and findJoinDef search them by target table name.
	 */
	private List<JoinedObjectDef>m_dynamicJoinList = new ArrayList<JoinedObjectDef>();

	// map of UDF value tables to UDF ids in order to ensure that only one
	// join per udf id is added to the joined definitions list
	private Map<String, String>m_udfValueJoinMap = 
			new HashMap<String, String>();
	
	/**
	 * Snapshot of the wrapped field count that splits the id space: ids below it go to the wrapped
	 * definition, and ids at or above it index m_dynamicFieldList.
	 */
	private int m_staticFieldCount;
	/**
	 * Names that start with this prefix count as UDF fields in isFieldUDF. As an exact prefix,
	 * processUDFCodeInfo and codePhysicalFieldForFieldName map it to the code id column.
	 */
	public static final String UDF_PREFIX = "UDF";
	public static final String UDF_CODE_NAME_PREFIX = "CODENAME";
	public static final String UDF_CODE_DESC_PREFIX = "CODEDESC";		
	
	/**
	 * The static count is fixed here, so dynamic field ids assume the wrapped definition's field
	 * array keeps its length afterwards.
	 */
	public DynamicBusinessObjectDef(BusinessObjectDef decoratedBODef)
	{
		m_boDef = decoratedBODef;
		// assume any dynamic fields are added after known static fields
		m_staticFieldCount = m_boDef.getFieldDef().length;
	}
	
	public String getTableName()
	{
		return m_boDef.getTableName();
	}

	@Override
	public String getSourceDB()
	{
		return m_boDef.getSourceDB();
	}	
	/**
	 * Reports UDF support whatever the wrapped definition says, since this wrapper is what holds
	 * the UDF fields.
	 */
	@Override
	public boolean getCanHaveUDF()
	{
		return true;
	}

	@Override
	public int[] getKeyFieldIds()
	{
		return m_boDef.getKeyFieldIds();
	}

	@Override
	public String[] getRequiredForCreate()
	{
		return m_boDef.getRequiredForCreate();
	}

	@Override
	public String getBOFilter()
	{
		return m_boDef.getBOFilter();
	}

	@Override
	public String[] getKeyFieldNames()
	{
		return m_boDef.getKeyFieldNames();
	}

	@Override
	public String[] getKeyPhysicalFieldNames()
	{
		return m_boDef.getKeyPhysicalFieldNames();
	}

	@Override
	public String getBOName()
	{
		return m_boDef.getBOName();
	}

	@Override
	public boolean isKeyFieldName(String fieldName)
	{
		return m_boDef.isKeyFieldName(fieldName);
	}

	@Override
	public boolean isKeyPhysicalFieldName(String physicalFieldName)
	{
		return m_boDef.isKeyPhysicalFieldName(physicalFieldName);
	}

	@Override
	public boolean isHierarchical()
	{
		return m_boDef.isHierarchical();
	}

	@Override
	public int[] getParentKeyFieldIds()
	{
		return m_boDef.getParentKeyFieldIds();
	}

	@Override
	public String[] getParentKeyFieldNames()
	{
		return m_boDef.getParentKeyFieldNames();
	}

	@Override
	public String getQueryFields()
	{
		// Appends the string form of each dynamic FieldDef, comma-separated, after the wrapped
		// list. With no dynamic fields the wrapped list comes back as is.
		StringBuilder sbuf = new StringBuilder(m_boDef.getQueryFields());
		Object[] dynamicFields = m_dynamicFieldList.toArray();
		for (int i = 0; i < dynamicFields.length; i++)
			sbuf.append(',').append(dynamicFields[i]);
		return sbuf.toString();
	}

	@Override
	public String getAllFieldsExcept(String sExcludeFields)
	{
		// The exclusion list is applied only by the wrapped definition; every dynamic field is
		// appended regardless of it.
		StringBuilder sbuf = new StringBuilder(m_boDef
				.getAllFieldsExcept(sExcludeFields));
		Object[] dynamicFields = m_dynamicFieldList.toArray();
		for (int i = 0; i < dynamicFields.length; i++)
			sbuf.append(',').append(dynamicFields[i]);
		return sbuf.toString();
	}


	/**
	 * Unlike getQueryFields, this returns the wrapped physical fields only, with no dynamic
	 * columns added.
	 */
	@Override
	public String getAllPhysicalFields()
	{
		return m_boDef.getAllPhysicalFields();
	}

	@Override
	public String getFieldName(int fieldId)
	{
		// Example: with 12 static fields, id 5 is answered by the wrapped definition and id 14
		// reads m_dynamicFieldList.get(2).
		if(fieldId < m_staticFieldCount)
			return m_boDef.getFieldName(fieldId);
		return
			((FieldDef)m_dynamicFieldList.get(fieldId-m_staticFieldCount)).getName();
	}

	@Override
	public String getPhysicalFieldName(int fieldId)
	{
		if(fieldId < m_staticFieldCount)
			return m_boDef.getPhysicalFieldName(fieldId);
		return
			((FieldDef)m_dynamicFieldList.get(fieldId-m_staticFieldCount))
				.getPhysicalName();
	}

	@Override
	public String getIntegrationFieldName(int fieldId)
	{
		// Every id, dynamic ones included, is forwarded to the wrapped definition.
		return m_boDef.getIntegrationFieldName(fieldId);
	
	}

	@Override
	public int getFieldType(int fieldId)
	{
		if(fieldId < m_staticFieldCount)
			return m_boDef.getFieldType(fieldId);
		else
		{
			try
			{
				return
					((FieldDef)m_dynamicFieldList.get(fieldId-m_staticFieldCount))
						.getLogicalType();
			}		
			catch(IndexOutOfBoundsException e)
			{
			}
		}
		
		// An id past the end of the dynamic list is caught and falls through to 4000, the value
		// getUDFDataType also gives an unrecognised type. getFieldSQLType has no such catch, so
		// the same id throws there.
		return 4000;
	}

	@Override
	public int getFieldSQLType(int fieldId)
	{
		if(fieldId < m_staticFieldCount)
			return m_boDef.getFieldSQLType(fieldId);
		else
		{
			return
				((FieldDef)m_dynamicFieldList.get(fieldId-m_staticFieldCount))
					.getSQLType();
		}
	}

	@Override
	public FieldDef[] getFieldDef()
	{
		FieldDef[] staticFieldDefs = m_boDef.getFieldDef();
		int dynamicListSize = m_dynamicFieldList.size();
		// With no dynamic fields the wrapped array itself is returned. Otherwise a new array holds
		// the first m_staticFieldCount wrapped entries and then the dynamic ones in list order, so
		// each index equals its field id.
		if(dynamicListSize==0)
			return staticFieldDefs;
		else
		{
			FieldDef[] allFieldDefs = new FieldDef[m_staticFieldCount + dynamicListSize];
			System.arraycopy(staticFieldDefs, 0, allFieldDefs, 0, m_staticFieldCount);
			System.arraycopy(
				m_dynamicFieldList.toArray(new FieldDef[dynamicListSize]), 0,
				allFieldDefs, m_staticFieldCount, dynamicListSize);
			return allFieldDefs;
		}
	}

	@Override
	public JoinedObjectDef[] getJoinedObjectDef()
	{
		// When dynamic joins exist, a fresh array is built on each call: wrapped joins first,
		// dynamic joins after them in the order they were added.
		if(m_dynamicJoinList.isEmpty())
		{
			return m_boDef.getJoinedObjectDef();
		}
		else
		{
			List<JoinedObjectDef> fdList = new ArrayList<JoinedObjectDef>(Arrays.asList(m_boDef.getJoinedObjectDef()));
			JoinedObjectDef fdArray[] = m_dynamicJoinList.toArray(new JoinedObjectDef[m_dynamicJoinList.size()]);
			for(int i=0;i<fdArray.length;i++)
				fdList.add(fdArray[i]);
			return
				fdList.toArray(new JoinedObjectDef[fdList.size()]);
		}
	}
	
	@Override
	public JoinedObjectDef getJoinedObjectDef(String sJoinName)
	{
		// Lookup by join name consults only the wrapped definition, not the dynamic join list.
		return m_boDef.getJoinedObjectDef( sJoinName );
	}

	@Override
	public int getFieldId(String fieldName)
	{
		// Colons become underscores, so 'UDF:57' finds the field named 'UDF_57'. A static field
		// wins over a dynamic field with the same name.
		fieldName = fieldName.replace( ':', '_' );
		// look in the static fields first, then in the dynamic fields
		int idx = m_boDef.safeGetFieldId(fieldName);
		if(idx < 0)
		{
			idx = findUDFFieldId(fieldName);
			
			// When neither list has the name, the wrapped definition's getFieldId decides what an
			// unknown name yields.
			if(idx < 0)
				return
					m_boDef.getFieldId( fieldName );
			
			// findUDFFieldId gives a list index, which the static count offsets into a field id.
			return idx + m_staticFieldCount;
		}
		
		return idx;
	}

	@Override
	public int safeGetFieldId( String fieldName)
	{
		// Same search order as getFieldId, but without the colon replacement. It returns a
		// negative value instead of deferring to the wrapped getFieldId when nothing matches.
		int idx = m_boDef.safeGetFieldId( fieldName );
		if( idx >= 0)
			return idx;

		idx = findUDFFieldId( fieldName );
		return ( idx < 0 ) ? idx : m_staticFieldCount + idx; 
	}

	@Override
	public int getIntegrationFieldId(String integrationFieldName)
	{
		return m_boDef.getIntegrationFieldId(integrationFieldName);
	}

	@Override
	public int getFieldType(String fieldName)
	{
		// Any name containing '-IND' anywhere gets 4007 without a lookup, so such names need not
		// exist as fields.
		if( fieldName.lastIndexOf( "-IND" ) > -1 )
		{
			return 4007;
		}
			
		int idx = getFieldId(fieldName);
		return getFieldType(idx);
	}

	@Override
	public int safeGetFieldType(String fieldName)
	{
		// An unknown name yields 4000 instead of going through getFieldId's fallback.
		int idx = safeGetFieldId( fieldName );
		if( idx < 0 )
			return 4000;
		
		return getFieldType( idx );
	}

	@Override
	public int getFieldSQLType(String fieldName)
	{
		return getFieldSQLType(getFieldId(fieldName));
	}

	@Override
	public String getPhysicalFieldName(String fieldName)
	{
		return getPhysicalFieldName(getFieldId(fieldName));
	}

	@Override
	public FieldDef findField(String name)
	{
		// The wrapped lookup gets the name unchanged; only the dynamic search through findUDFField
		// turns colons into underscores.
		FieldDef fdef = m_boDef.findField(name);
		
		if(fdef!=null)
			return fdef;
		
		return findUDFField(name); 
	}

	@Override
	public FieldDef findUDFField(String name)
	{
		name = name.replace( ':', '_' );
		
		for(FieldDef fdef : m_dynamicFieldList)
			if(name.equals(fdef.getName()))
				return fdef;
		
		return null;
	}
	@Override
	public FieldDef findField(int fieldId)
	{
		// A dynamic id indexes the list directly, so an id beyond its end throws
		// IndexOutOfBoundsException from List.get.
		if(fieldId<m_staticFieldCount)
			return m_boDef.findField(fieldId);
		return m_dynamicFieldList.get(fieldId-m_staticFieldCount);
	}

	@Override
	public String findJoin(String foreignTable)
	{
		// Wrapped joins take priority. Otherwise the first dynamic join whose target table equals
		// foreignTable supplies its join clause, and null means no match.
		String join = m_boDef.findJoin(foreignTable);
		
		if(join!=null)
			return join;
		
		//else check the dynamic join list
		Iterator<JoinedObjectDef> it = m_dynamicJoinList.iterator();
		while(it.hasNext())
		{
			JoinedObjectDef joDef = it.next();
			if(foreignTable.equals(joDef.getTargetTableName()))
				return joDef.getJoinClause();
		}
				
		return null;
		
	}

	public String toString()
	{
		return m_boDef.toString();
	}

	@Override
	public String objectIdToIntegrationString(ObjectId objectId)
			throws PhoenixException
	{
		return m_boDef.objectIdToIntegrationString(objectId);
	}

	@Override
	public String objectIdToString(ObjectId objectId, List<PrmBindParam> bindParams) throws PhoenixException
	{
		return m_boDef.objectIdToString(objectId, bindParams);
	}

	@Override
	public String objectIdsToString(ObjectId[] objectIds)
			throws PhoenixException
	{
		return m_boDef.objectIdsToString(objectIds);
	}

	@Override
	public String objectIdToString(String sJoinName, ObjectId objectId)
			throws PhoenixException
	{
		return m_boDef.objectIdToString(sJoinName, objectId );
	}

	@Override
	public String objectIdToString( BusinessObjectDef targetBODef,
			ObjectId objectId, int dbType) throws PhoenixException
	{
        // when the target is this wrapper, use the original definition
        // in its place.
		if( this.equals( targetBODef ) ) 
		{
			return m_boDef.objectIdToString( m_boDef, objectId, dbType);
		}
		
		return 
			m_boDef.objectIdToString( targetBODef, objectId, dbType );
	}
	@Override
	public String objectIdToString( BusinessObjectDef targetBODef,
			ObjectId objectId) throws PhoenixException
	{
		// The target is always unwrapped through getOriginalBODef before delegating. For a
		// DynamicBusinessObjectDef that gives the wrapped definition.
		return m_boDef.objectIdToString( targetBODef.getOriginalBODef(), objectId);
	}

	
	public String getProjIdCols()
	{
		return m_boDef.getProjIdCols();
	}
	
	public UniqueConstraintDef[] getUniqueConstraints()
	{
		return 
			m_boDef.getUniqueConstraints();
	}
	
	public SequenceNumberDef getSequenceNumber()
	{
		return 
			m_boDef.getSequenceNumber();
	}

	public boolean canCreate()
	{
		return
			m_boDef.canCreate();
	}

	@Override
	public String getRequiredTables(String tableName)
	{
		return
			m_boDef.getRequiredTables( tableName );
	}

	@Override
	public FieldDef findClientServerPhysicalField(String clientServerPhysicalFieldName)
	{
		return
			m_boDef.findClientServerPhysicalField(clientServerPhysicalFieldName);
	}

	public void addUDFJoinedObjectDef(JoinedObjectDef joinedObjectDef)
	{
		// The join is always added. When it carries a value join value (processUDFInfo and
		// processUDFCodeInfo set the UDF id there), its target table is mapped to that id. A later
		// join with the same target table overwrites the entry.
		m_dynamicJoinList.add(joinedObjectDef);
		String valueJoinValue = joinedObjectDef.getValueJoinValue();
		
		if(valueJoinValue != null)
			m_udfValueJoinMap.put(
				joinedObjectDef.getTargetTableName(),
				joinedObjectDef.getValueJoinValue()
			);
	}
	
	public void addDynamicFieldDef(FieldDef udfFieldDef)
	{
		// Appends without a duplicate check; the FieldDef carries whatever id the caller gave it.
		m_dynamicFieldList.add(udfFieldDef);
	}
	
	/*
	 * @see com.pelsavia.bo.base.BusinessObjectDef#exportUDFFieldDefs()
	 */
	public UDFFieldDefs exportUDFFieldDefs()
	{
		return new UDFFieldDefs(m_dynamicFieldList);
	}

	/**
	 * Returns the live list, so a caller's additions or removals shift which field each dynamic id
	 * resolves to.
	 */
	public List<FieldDef> getDynamicFieldList() { return m_dynamicFieldList; }
	
	public void importUDFFieldDefs(UDFFieldDefs udfFieldList)
	{
		// A null argument keeps the current fields. Otherwise the dynamic list is replaced, not
		// extended, and the imported definitions take ids from m_staticFieldCount upward in array
		// order.
		if(udfFieldList == null) return;
		m_dynamicFieldList =  
			new ArrayList<FieldDef>(Arrays.asList(udfFieldList.getFieldDefs()));
	}
	
	private int findUDFFieldId(String fieldName)
	{
		// Exact, case-sensitive name match. Returns the list index (not the field id) of the first
		// match, or -1.
		int udfSize = m_dynamicFieldList.size();
		
		for(int i=0;i<udfSize;i++)
			if(fieldName.equals(m_dynamicFieldList.get(i).getName()))
				return i;
	
		return -1;
	}

	public boolean isFieldUDF(int fieldId)
	{	 
		// Static ids are always false, and an id past the list end throws. Among dynamic fields,
		// 'UDF_57' is true while 'CODENAME_57' is false.
		return (fieldId >= m_staticFieldCount) ?
			m_dynamicFieldList.get(fieldId - m_staticFieldCount).getName().startsWith(UDF_PREFIX) :
			false;
	}
	public boolean isFieldUDF(String fieldName)
	{
		// Goes through findUDFField, so colons are normalised and static fields never count as
		// UDFs.
		FieldDef fdef = findUDFField(fieldName);
		if(fdef != null)
			return ( fdef.getName().startsWith(UDF_PREFIX));
		return false;
	}
	public boolean isFieldDynamic(String fieldName)
	{
		// Uses getFieldId, so an unknown name goes through the wrapped getFieldId rather than
		// simply returning false.
		return (getFieldId(fieldName) >= m_staticFieldCount);	
	}
	/**
	 * self contained method to process a single UDF
	 */
	public void processUDFInfo(int udfNumber, int staticFieldCount, String udfId, Set<String> fieldNames, String udfType,
		String udfTable, String physicalKeyField, Set<String> whereClauseSet, int dbType,
		List<UDFIndicatorExpression> indicatorExpressions, List<UDFIndicatorExpression> summaryIndicatorExpressions,
		String showIndicator, String showValue, String udfFormula, String summaryMethod)
		throws PhoenixException
	{
		// An unrecognised type string gives 4000. The column switch below then rejects it with
		// 'Invalid UDF type', but only if some field names remain to build.
		int typeId = getUDFDataType(udfType);
		
		Set<String> udfFieldNames = fieldNames;
		
		// For the FT_CODE type only the exact 'UDF' prefix stays here, to read the udf_code_id
		// column. Other prefixes such as CODENAME and CODEDESC go to processUDFCodeInfo, which
		// also joins the code table.
		if(typeId == 4006)
		{
			Set <String> codeFieldNames = new HashSet<String>();
			udfFieldNames = new HashSet<String>();
			Iterator<String> iter = fieldNames.iterator();
			while( iter.hasNext())
			{
				String fieldNamePrefix = (String)iter.next();
				if(UDF_PREFIX.equals(fieldNamePrefix))
					udfFieldNames.add( fieldNamePrefix );
				else
					codeFieldNames.add( fieldNamePrefix );
			}
			
			if( codeFieldNames.size() > 0 )
				processUDFCodeInfo( udfNumber, staticFieldCount, udfId, codeFieldNames, udfTable, physicalKeyField, whereClauseSet, dbType);
			
		}
	
		// Returns before any value join is added when the set was empty or every prefix went to
		// the code path.
		if(udfFieldNames.size() <= 0)
			return;
		
		// Example: udfId '57' gives the value table alias 'uv57', and prefix 'UDF' later gives the
		// field name 'UDF_57' reading '=uv57.<column>'.
		String physicalUdfTable = "uv" + udfId;
		String joinClause;
		String physicalUdfField;
		String physicalKeyId = "fk_id";	

		// Picks the value-table column by logical type. FT_TEXT and FT_STATICTYPE read udf_text;
		// FT_FLOAT_2_DECIMALS, FT_INT and FT_MONEY read udf_number; both date types read udf_date;
		// FT_CODE reads udf_code_id.
		switch(typeId)
		{
			case 4010:
			case 4011:
			case 4024:
				physicalUdfField = "udf_text";
				break;

			case 4020:
			case 4002:
			case 4007:
				physicalUdfField = "udf_number";
				break;

			case 4015:
			case 4016:
				physicalUdfField = "udf_date";
				break;
			
			case 4006:
				physicalUdfField = "udf_code_id";
				break;
			default:
				throw new PhoenixException("Invalid UDF type");
		}
		
		switch(dbType)
		{
			// With udfTable 'task', key 'task_id' and udfId '57', this gives
			// 'task.task_id*=uv57.fk_id AND 57*=uv57.udf_type_id', an outer join written as
			// conditions.
			case 0:
				joinClause = udfTable
						+ "." + physicalKeyField
						+ "*="
						+ physicalUdfTable + "." + physicalKeyId
						+ " AND "
						+ udfId + "*="
						+ physicalUdfTable + "."
						+ "udf_type_id";
				break;
				
			case 1:
				// Builds a FROM fragment instead: 'task uf57 LEFT OUTER JOIN udfvalue uv57 ON
				// (uf57.task_id=uv57.fk_id AND uv57.udf_type_id=57)'. The base table reappears as
				// alias uf57, so the where clause added next ties that alias to the main table on
				// the key.
				joinClause = udfTable + " "
						+ "uf"
						+ udfId + " "
						+ "LEFT OUTER JOIN" + " "
						+ "udfvalue" + " "
						+ physicalUdfTable
						+ " ON "
						+ "("
						
						+ "uf"
						+ udfId + "."
						+ physicalKeyField + "="
						+ physicalUdfTable + "."
						+ physicalKeyId + " "
						+ "AND "
						+ physicalUdfTable + "."
						+ "udf_type_id" + "="
						+ udfId + ")";
					whereClauseSet.add(
						"uf" + udfId
							+  "."
							+ physicalKeyField + "="
							+ udfTable + "." + physicalKeyField
					);
				break;
			default:
				// Any dbType other than 0 or 1 is rejected with the same message used for an
				// unknown UDF type.
				throw new PhoenixException("Invalid UDF type");
		}
		
		JoinedObjectDef joinedObject =
			new UDFJoinedObjectDef(joinClause, physicalUdfTable);
		// Storing the UDF id makes addUDFJoinedObjectDef record it, so hasJoinedUdf and
		// processUDFCodeInfo then see this UDF as joined.
		joinedObject.setValueJoinValue(udfId);
		addUDFJoinedObjectDef(joinedObject);
		// Every field built below shares this one joined-tables set and the same id,
		// staticFieldCount + udfNumber.
		Set<String> joinedTables = new HashSet<String>();
		joinedTables.add(physicalUdfTable);
		Iterator<String> it = udfFieldNames.iterator();
		while(it.hasNext())
		{
			String fieldPrefix = (String)it.next();
			FieldDef fieldDef;
			// FT_STATICTYPE fields become RagFieldDef, reporting the enum type 'UDF_RAGType'. They
			// take no indicator expressions, formula or summary method.
			if(typeId == 4011)
			{
				fieldDef =
					new RagFieldDef(
						staticFieldCount + udfNumber,
						fieldPrefix + "_" + udfId,
						"=" + physicalUdfTable + "." + physicalUdfField,
						typeId);
				
				// the rollup type has to be set explicitly for RAG fields
				setFieldTypeInfo( fieldDef, typeId );
			}
			else
			{
				fieldDef =
					new FieldDef(
						staticFieldCount + udfNumber,
						fieldPrefix + "_" + udfId,
						"=" + physicalUdfTable + "." + physicalUdfField,
						typeId,
						indicatorExpressions,
						summaryIndicatorExpressions,
						showIndicator,
						showValue);
				// A non-blank formula marks the field calculated; null or whitespace leaves it a
				// plain column.
				if((udfFormula != null) && udfFormula.trim().length() > 0)
				{
					fieldDef.m_bCalculated = true;
					fieldDef.setFormula(udfFormula);
				}
				// A non-blank summary method sets the rollup type directly; otherwise
				// setFieldTypeInfo derives it from the logical type.
				if((summaryMethod != null) && summaryMethod.trim().length() > 0)
				{
					fieldDef.setFieldRollupType(FieldRollupType.
						getFieldRollupType(summaryMethod));
				}
				else
				{
					setFieldTypeInfo(fieldDef, typeId);
				}	
			}
			
			// add the joined tables
			fieldDef.setJoinedTables(joinedTables);
			addDynamicFieldDef(fieldDef);
		}
	}

	public boolean hasJoinedUdf(String udfId)
	{
		// Searches the map's values, not its keys, so it answers by UDF id. Only joins that
		// carried a value join value appear there.
		return 
			m_udfValueJoinMap.containsValue(udfId);
	}
	
	public void removeDyanamicJoin( JoinedObjectDef joinDef )
	{
		// Removes the first entry equal to the argument; with no match the list is unchanged.
		m_dynamicJoinList.remove( joinDef );
	}
	
	public void addJoinedObjectDef( JoinedObjectDef joinDef )
	{
		m_dynamicJoinList.add( joinDef );
	}
	
	public void addDynamicJoin( String srcTableName,
			String tgtTableName, String join, String srcBOName, int [] srcIds,
			String tgtBOName, int [] tgtIds )
	{
		// remove join if one already exists for the target table
		JoinedObjectDef joinDef = findJoinDef( tgtTableName );
		// At most one existing join is replaced, since findJoinDef returns only the first one with
		// that target table.
		if(joinDef != null)
			removeDyanamicJoin( joinDef );
		
		// add new join
		joinDef = new DynamicJoinedObjectDef(
			srcTableName, tgtTableName, join, srcBOName, srcIds,
			tgtBOName, tgtIds);
		m_dynamicJoinList.add( joinDef );
	}

	/**
	 * Adds a UDF field definition without any join information.
	 * @param udfNumber - the UDF number 
	 * @param staticFieldCount - the number of static fields on the BO def,
	 *   used to compute field ordinal to identify this field in the field list 
	 * @param udfId - the udf_type_id of the UDF
	 * @param typeId - the logical field type
	 */
	public void processUDFClientInfo(int udfNumber, int staticFieldCount, String udfId, int typeId)
	{	
		// The field gets an empty map-to expression and no joined tables; its rollup type follows
		// the logical type.
		FieldDef  fieldDef = new FieldDef(staticFieldCount + udfNumber,
					DynamicBusinessObjectDef.UDF_PREFIX + "_" + udfId,
						"", typeId);	
		
		setFieldTypeInfo( fieldDef, typeId );
		addDynamicFieldDef(fieldDef);
	}

	public FieldDef addDynamicField(String fieldName, String mapTo, int fieldType, String tableName)
	{
		// The new id is the current count, the position the field gets in the list, as getFieldId
		// gives it.
		FieldDef def = new FieldDef(getFieldCount(),
								fieldName,
								mapTo, 
								fieldType
								);
		
		// No join definition is created here; the table name is only recorded on the field.
		Set<String> joinedTables = new HashSet<String>();
		joinedTables.add(tableName);
		def.setJoinedTables(joinedTables);
		
		addDynamicFieldDef(def);
		return def;
	}
	
	private int getFieldCount()
	{
		return m_staticFieldCount + m_dynamicFieldList.size();
	}
	private String stripTableName(String tableName)
	{
		// Drops everything up to the first dot, so 'task.task_id' becomes 'task_id'. Null, empty
		// or unqualified names come back unchanged.
		if( tableName == null || tableName.length() == 0 || tableName.indexOf('.') == -1)
			return tableName;

		return
			tableName.substring( tableName.indexOf( '.' ) + 1 );
	}
	
	public void processCodeFieldInfo(
		String codeTypeId,
		Set<String> fieldPrefixes,
		String codeBOName,
		String joinedBOName,
		int sourceFieldId,
		int codeFieldId,
		int codeNameFieldId,
		int joinedFieldId,
		int codeTypeFieldId,
		Set<String> whereClauseSet,
		int dbType,
		String suffix,
		String additionalFilter) throws PhoenixException
	{	
		if( suffix == null )
			suffix = "";
			
		// Both helper definitions are fetched by name. Their column names are stripped of any
		// table qualifier so they can be reused under aliased table names.
		BusinessObjectDef codeBODef    = BODefFactory.getBODef( codeBOName );
		BusinessObjectDef joinedBODef  = BODefFactory.getBODef( joinedBOName );
		
		String sourceField         = stripTableName( getPhysicalFieldName( sourceFieldId ) );

		String codeField           = stripTableName( codeBODef.getPhysicalFieldName( codeFieldId ) );
		String codeNameField       = stripTableName( codeBODef.getPhysicalFieldName( codeNameFieldId ) );
		int    codeNameFieldType   = codeBODef.getFieldType( codeNameFieldId );
		
		String joinedField         = stripTableName( joinedBODef.getPhysicalFieldName( joinedFieldId ) );
		String codeTypeField       = stripTableName( joinedBODef.getPhysicalFieldName( codeTypeFieldId ) );
		
		String codeTable           = codeBODef.getTableName();
		String joinedTable         = joinedBODef.getTableName();
		
		StringBuilder joinClause = new StringBuilder(50);
		StringBuilder codeJoinClause = null;

		String sourceTable;

		// Aliases append the code type id and suffix to the real table name, so table 'task' with
		// codeTypeId '12' and an empty suffix gives 'task12'. For dbType 0, projwbs is used under
		// its own name, so no self-join to an alias is written.
		if( "projwbs".equalsIgnoreCase(getTableName()) && (0 == dbType ))
			sourceTable = getTableName();
		else
			sourceTable = getTableName() + codeTypeId + suffix;
		
		String physicalCodeTable   = codeTable + codeTypeId + suffix ;
		String physicalJoinedTable = joinedTable + codeTypeId + suffix;
		
		switch(dbType)
		{
			case 0:
				
				// With source alias 'task12', the resulting clause reads 'task.src=task12.src AND
				// task12.src*=J12.src AND 12*=J12.type', where J12 is the joined table alias. The
				// code table link is kept in a separate clause.
				if( ! "projwbs".equalsIgnoreCase(sourceTable)  )
				{
					joinClause.
					append(getTableName()).append( '.' ).append( sourceField).
					append( '=' ).append( sourceTable).append( '.').
					append(sourceField).append( " AND ");
				}
				
					joinClause.append(sourceTable).append( '.' ).
					append( sourceField ).append( "*=" ).
					append( physicalJoinedTable ).append( '.').append( sourceField ).
					append( " AND " ).
					
					append( codeTypeId ).append( "*=" ).
					append( physicalJoinedTable ).append( '.' ).append( codeTypeField );
				
					codeJoinClause = new StringBuilder( physicalJoinedTable ).append( '.').
					append( joinedField ).append( "*=" ).append( physicalCodeTable ).
					append( '.' ).append( codeField );
					
					// The extra filter attaches to the code table link: in the separate clause for
					// dbType 0, and at the end of the single chain for dbType 1.
					if( additionalFilter != null && additionalFilter.length() > 0)
					{
						codeJoinClause.append( " AND " ).
						append( additionalFilter );
					}
					
				break;
			case 1:
					// One FROM fragment holds the whole chain: the main table under the source
					// alias, left-joined to the joined table and then to the code table, each
					// under its alias.
					joinClause.append( getTableName() ).append( ' ').
						append( sourceTable ).append( " LEFT OUTER JOIN " ).
						append( joinedTable ).append( ' ').
							append( physicalJoinedTable ).append( " ON " ).
							append( sourceTable ).append( '.').
							append( sourceField ).
							append( '=' ).
							append( physicalJoinedTable ).append( '.' ).
							append( sourceField ).append( " AND " ).
				
							append( physicalJoinedTable ).append( '.' ).
							append( codeTypeField ).append( '=' ).
							append( codeTypeId ).
						
							append( " LEFT OUTER JOIN " ).
							append( codeTable ).append( ' ').append( physicalCodeTable ).
							append( " ON " ).
							append( physicalJoinedTable ).append( '.' ).
							append( joinedField ).append( "=" ).
							append( physicalCodeTable ).append( '.' ).
							append( codeField );

						if( additionalFilter != null && additionalFilter.length() > 0)
							joinClause.append( " AND " ).
								append( additionalFilter );
						
						// The main table appears again under the source alias in that fragment, so
						// a where clause ties the alias back on the source field. projwbs also
						// gets a wbs_id link.
						whereClauseSet.add( getTableName() + "." + 
							sourceField + 
								"=" + sourceTable + "." + sourceField );

						if( "projwbs".equalsIgnoreCase(getTableName() ))
						{
							whereClauseSet.add( 
								"projwbs.wbs_id" + "=" + sourceTable + ".wbs_id"
							);
						}
				break;
			default:
				throw
					new PhoenixException("Unkown Database Type: " + dbType);
		}
		
		// dbType 0 registers two joins, main-to-joined and joined-to-code. dbType 1 registers one
		// join targeting the code table alias, whose clause covers both steps.
		if(dbType == 0)
		{
			DynamicJoinedObjectDef joinDef = new DynamicJoinedObjectDef(
				sourceTable, physicalJoinedTable, joinClause.toString(),
				getBOName(), new int[] { sourceFieldId }, joinedBOName,
				new int[] { sourceFieldId });
			
			DynamicJoinedObjectDef codeJoinDef = new DynamicJoinedObjectDef(
					physicalJoinedTable, physicalCodeTable,
					(String)( (codeJoinClause != null) ? codeJoinClause.toString() : null ), 
					joinedBOName, new int[] { sourceFieldId }, codeBOName, new int[] { joinedFieldId });
			
			// add the joined definitions to the list
			addJoinedObjectDef(joinDef);
			addJoinedObjectDef(codeJoinDef);
		}
		else
		{
			DynamicJoinedObjectDef joinDef = new DynamicJoinedObjectDef(
					sourceTable, physicalCodeTable, joinClause.toString(),
					getBOName(), new int[] { sourceFieldId }, codeBOName, new int[] { codeFieldId });
			// add the joined definitions to the list
			addJoinedObjectDef(joinDef);
		}
		// Create the code name field definitions
		Set<String> joinedTables = new HashSet<String>();
		// For dbType 0 the fields list the joined alias and, except for projwbs, the source alias.
		// For dbType 1 only the code alias is listed, since its join clause contains the other
		// tables.
		if(dbType == 0)
		{
			joinedTables.add(physicalJoinedTable);
			if( ! "projwbs".equalsIgnoreCase(sourceTable))
			{
				joinedTables.add(sourceTable);
			}
		}
		joinedTables.add( physicalCodeTable );
		
		// Each prefix yields a field named prefix_codeTypeId, such as 'CODENAME_12', reading the
		// code name column of the code alias, with the next free id from getFieldCount. Without
		// prefixes, one field takes the code definition's own field name.
		if( fieldPrefixes != null )
		{
			Iterator<String> it = fieldPrefixes.iterator();
			while(it.hasNext())
			{
				String fieldPrefix = (String)it.next();
				FieldDef def = new FieldDef(getFieldCount(),
										fieldPrefix + "_" +
											codeTypeId,
										"=" + physicalCodeTable + "." +
											codeNameField,
										codeNameFieldType
										);
				
				def.setJoinedTables(joinedTables);
				addDynamicFieldDef(def);
			}
		}
		else
		{
			FieldDef def = new FieldDef(getFieldCount(),
					codeBODef.getFieldName( codeNameFieldId ),
					"=" + physicalCodeTable + "." +
						codeNameField, 
						codeNameFieldType
						);
			def.setJoinedTables(joinedTables);
			addDynamicFieldDef(def);
		}
	}

	public void processUDFCodeInfo(int udfNumber, int staticFieldCount, String udfId, Set<String> fieldNames,
						String udfTable, String physicalKeyField, Set<String> whereClauseSet, int dbType)
		throws PhoenixException
	{
		// Returns at once when a value join for this UDF id is recorded, so a repeated call adds
		// neither joins nor fields.
		if(m_udfValueJoinMap.containsValue(udfId))
			return;
		
		// Two aliases per UDF: with udfId '57' these are 'uv57' for the value table and 'uc57' for
		// the code table.
		String physicalValueTable = "uv" + udfId;
		String physicalCodeTable = "uc" + udfId;
		String valueJoinClause;
		String codeJoinClause;
		
		switch(dbType)
		{		
			case 0:
				valueJoinClause = udfTable
						+ "." + physicalKeyField
						+ "*="
						+ physicalValueTable + "." + "fk_id"
						+ " AND "
						+ udfId + "*="
						+ physicalValueTable + "." + "udf_type_id";
				// For dbType 0 the code link is its own clause,
				// 'uv57.udf_code_id*=uc57.udf_code_id'.
				codeJoinClause = physicalValueTable + "." + "udf_code_id" +
						   "*=" +
						   physicalCodeTable + "." + "udf_code_id";
				break;
				
			case 1:
				valueJoinClause = udfTable + " "
						+ "uf"
						+ udfId + " "
						+ "LEFT OUTER JOIN" + " "
						+ "udfvalue" + " "
						+ physicalValueTable
						+ " ON "
						+ "("
						+ "uf"
						+ udfId + "."
						+ physicalKeyField + "="
						+ physicalValueTable + "."
						+ "fk_id" + " "
						+ "AND "
						+ physicalValueTable + "."
						+ "udf_type_id" + "="
						+ udfId
						+ ") "
						+ "LEFT OUTER JOIN" + " "
						+ "udfcode" + " "
						+ physicalCodeTable + " "
						+ "ON "
						+ physicalValueTable + "."
						+ "udf_code_id" + "="
						+ physicalCodeTable + "."
						+ "udf_code_id";
					// Both left outer joins are already in the value clause, so the code join
					// keeps a null clause and only names its tables.
					codeJoinClause = null;
					whereClauseSet.add("uf" + udfId + "." + physicalKeyField + "=" +
									  udfTable + "." + physicalKeyField);
					break;
			default:
				throw
					new PhoenixException("Unkown Database Type: " + dbType);					
		}
		
		JoinedObjectDef joinedCodeObject =
			new UDFJoinedObjectDef(codeJoinClause, physicalValueTable, physicalCodeTable);
		JoinedObjectDef joinedValueObject =
			new UDFJoinedObjectDef(valueJoinClause, physicalValueTable);
		// Only the value join gets the UDF id, so m_udfValueJoinMap records it under 'uv57' and
		// the code join leaves the map untouched.
		joinedValueObject.setValueJoinValue(udfId);
		Set<String> joinedTables = new HashSet<String>();
			
		joinedTables.add(physicalCodeTable);
		joinedTables.add(physicalValueTable);
		
		Iterator<String>it = fieldNames.iterator();
		
		while(it.hasNext())
		{
			String fieldPrefix = (String)it.next();
			// An unknown prefix throws here, after earlier prefixes were already added as fields
			// but before either join is registered.
			String physicalCodeField = codePhysicalFieldForFieldName(fieldPrefix);
			int iNewFieldType = 4010;
			
			// the UDF prefix carries the code id itself
			if(UDF_PREFIX.equals(fieldPrefix))
			{
				// The 'UDF' prefix reads the code id and takes the FT_CODE type id. The name and
				// description columns keep the FT_TEXT type id.
				iNewFieldType = 4006;
			}
			
			FieldDef fieldDef =
				new FieldDef(
					staticFieldCount + udfNumber,
					fieldPrefix + "_" + udfId,
					"=" + physicalCodeTable +
					"." + physicalCodeField,
					iNewFieldType);
			
			fieldDef.setJoinedTables(joinedTables);
			addDynamicFieldDef(fieldDef);		
		}
		// Joins are registered after all fields, code join before value join.
		addUDFJoinedObjectDef(joinedCodeObject);
		addUDFJoinedObjectDef(joinedValueObject);
	}
	
	protected String codePhysicalFieldForFieldName(String fieldName)
		throws PhoenixException
	{
		// Exact, case-sensitive match on the three prefix constants; each names a column of the
		// udfcode table under its alias.
		if(UDF_PREFIX.equals(fieldName))
			return "udf_code_id";
		else if(UDF_CODE_NAME_PREFIX.equals(fieldName))
			return "short_name";
		else if(UDF_CODE_DESC_PREFIX.equals(fieldName))
			return "udf_code_name";
		
		throw
			new PhoenixException("Unknown Code Field: \"" + fieldName + "\"");	
	}
	
	protected void setFieldTypeInfo(FieldDef fDef, int logicalType)
	{
		// The FT_FLOAT_2_DECIMALS, FT_INT and FT_MONEY type ids get rollup type 1, FT_START_DATE
		// gets 2, FT_END_DATE gets 3, and every other type gets 0.
		switch(logicalType)
		{
			case 4020:
			case 4007:
			case 4002:
			{
				fDef.setFieldRollupType(1);
				break;
			}
			case 4015:
			{
				fDef.setFieldRollupType(2);
				break;
			}
			case 4016:
			{
				fDef.setFieldRollupType(3);
				break;
			}
			default:
			{
				fDef.setFieldRollupType(0);
			}
		}
	}
	
	public static int getUDFDataType(String udfDataType)
	{
		// Case-insensitive match on the type names. A null or unrecognised name keeps 4000, which
		// processUDFInfo rejects.
		int iResult = 4000;
		
		if(udfDataType != null)
		{
			if("FT_START_DATE".equalsIgnoreCase(udfDataType))
			{
				iResult = 4015;
			}
			else if("FT_END_DATE".equalsIgnoreCase(udfDataType))
			{
				iResult = 4016;
			}
			else if("FT_TEXT".equalsIgnoreCase(udfDataType))
			{
				iResult = 4010;
			}
			else if("FT_FLOAT_2_DECIMALS".equalsIgnoreCase(udfDataType))
			{
				iResult = 4020;
			}
			else if("FT_INT".equalsIgnoreCase(udfDataType))
			{
				iResult = 4007;
			}
			else if("FT_MONEY".equalsIgnoreCase(udfDataType))
			{
				iResult = 4002;
			}
			else if("FT_CODE".equalsIgnoreCase(udfDataType))
			{
				iResult = 4006;
			}
			else if("FT_STATICTYPE".equalsIgnoreCase(udfDataType))
			{
				iResult = 4011;
			}
		}
		
		return iResult;
	}
	
	public JoinedObjectDef findJoinDef(String targetTable)
	{
		// Searches only the dynamic joins and returns the first match. targetTable must be
		// non-null, since equals is called on it.
		Iterator<JoinedObjectDef> it = m_dynamicJoinList.iterator();
		
		while(it.hasNext())
		{
			JoinedObjectDef joinDef = (JoinedObjectDef)it.next();
			if(targetTable.equals(joinDef.getTargetTableName()))
				return joinDef;
		}
		return null;
	}
	
	public BusinessObjectDef getOriginalBODef() {
		return m_boDef;
	}
	
	/**
	 * Join used for UDF value and code tables. It passes fixed BO names and ids to JoinedObjectDef
	 * and answers table names from the values given here.
	 */
	private static class UDFJoinedObjectDef extends JoinedObjectDef 
	{
		static final long serialVersionUID = 4975513943269212517L;
		
		// hold the source and target tables explicitly
		private String m_targetTableName;
		private String m_sourceTableName;
		
		/**
		 * Sets only the target table, so getSourceTableName defers to JoinedObjectDef for this
		 * form.
		 */
		public UDFJoinedObjectDef(String joinClause, String targetTableName)
		{
			super(null, joinClause, "UserDefinedCode", new int[] {0}, "UserDefinedFieldValue", 
					new int[] {1}, "Nothing", "false");
			m_targetTableName = targetTableName;
		}
		
		public UDFJoinedObjectDef(String joinClause, String sourceTableName, String targetTableName)
		{
			super(null, joinClause, "UserDefinedCode", new int[] {0}, "UserDefinedFieldValue", 
					new int[] {1}, "Nothing", "false");
			
			m_sourceTableName = sourceTableName;
			m_targetTableName = targetTableName;
		}
		
		public String getTargetTableName()
		{
			return m_targetTableName;
		}
		
		// Allow the source table to be explicitly set.
		public String getSourceTableName()
		{
			if(m_sourceTableName == null)
				return super.getSourceTableName();
			else
				return m_sourceTableName;
		}
	}
	
	/**
	 * Field used for FT_STATICTYPE UDFs; it differs from FieldDef only in reporting the enum type
	 * 'UDF_RAGType'.
	 */
	private static class RagFieldDef extends FieldDef
	{
		static final long serialVersionUID = -3291896112490664816L;
		
		public RagFieldDef(int id,	String logicalName,	String depFields, int fieldType)
		{
			super(id, logicalName,	depFields, fieldType);
		}
		
		public String getEnumType() { return "UDF_RAGType"; }
	}
	
	/**
	 * Join built by addDynamicJoin and processCodeFieldInfo, carrying explicit source and target
	 * table names, usually aliases, that override JoinedObjectDef's own.
	 */
	private static class DynamicJoinedObjectDef extends JoinedObjectDef
	{
		static final long serialVersionUID = -2158750362196219307L;
		
		private String m_targetTableName;
		private String m_sourceTableName;
		
		public DynamicJoinedObjectDef( String srcTableName,
				String tgtTableName, String joinClause, String srcBOName, int [] srcIds,
				String targetBOName, int [] tgtIds)
		{
			super(null, joinClause, srcBOName, srcIds, targetBOName, 
					tgtIds, "Nothing", "false");
			m_sourceTableName = srcTableName;
			m_targetTableName = tgtTableName;
		}
		
		public String getTargetTableName()
		{

			return m_targetTableName;
		}

		public String getSourceTableName()
		{
			if(m_sourceTableName == null)
				return super.getSourceTableName();
			else
				return m_sourceTableName;
		}

	}

	/**
	 * The key accessors from here on delegate to the wrapped definition without consulting dynamic
	 * fields.
	 */
	public int getForeignKeyFieldId()
	{
		return m_boDef.getForeignKeyFieldId();
	}

    @Override
	public String getForeignKeyFieldName()
	{
		return m_boDef.getForeignKeyFieldName();
	}

	public int getProjectKeyFieldId()
	{
		return m_boDef.getProjectKeyFieldId();
	}

    @Override
    public String getProjectKeyFieldName()
    {
        return m_boDef.getProjectKeyFieldName();
    }

}
