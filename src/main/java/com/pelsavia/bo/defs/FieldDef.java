/*
 * Holds the definition of one business-object field: its logical name and type, the SQL type
 * derived from that type, dependency and physical-name strings, validation ranges, rollup and
 * spread settings, default values with per-tag overrides, and a map of integration attributes. The
 * long constructor does all parsing and derives calculated, calculatesSelf and physicalName.
 * Shorter constructors delegate to it, and fluent setters that return this fill in the rest
 * afterwards. Getters read that state, and the integration getters fall back to plain field values
 * or defaults when an attribute is absent. Identity for equals and hashCode is the sequence number
 * alone.
 */
package com.pelsavia.bo.defs;

import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.indicators.UDFIndicatorExpression;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class FieldDef implements Serializable
{
	/**
	 * This is the only basis of equals and hashCode, so two definitions with the same sequence
	 * number are equal even when their names differ. The convenience constructor that takes no
	 * sequence number uses -1.
	 */
	int sequenceNo = 0;
	Map<String, String> defaultValueExceptions = null;
	Map<String, String> integrationAttributes = null;
	Set<String> joinedTables = null;
	/**
	 * Because it is transient, serialization does not carry it, and it comes back null on a
	 * deserialized copy.
	 */
	transient Method accessMethod = null;
	Number maxLength = null;
	Number minLength = null;
	Number maxValue = null;
	Number minValue = null;
	String clientServerPhysicalName = null;
	String propertyPath = null;
	String rollupDependentFieldNames = null;
	String allowNegative = null;
	String physicalName = null;
	String defaultValue = null;
	String dependentFieldNames = null;
	String auxTables = null;
	String enumType = null;
	String logicalName = null;
	FieldAccess access = null;
	/**
	 * Both flags start true. The main constructor and setRollupInfo recompute them from the
	 * dependency string, the rollup type and the group-calc flag.
	 */
	boolean calculated = true;
	boolean calculatesSelf = true;
	boolean hidden = false;
	boolean spread = false;
	boolean notNull = false;
	boolean groupCalc = false;
	boolean synonym = false;
	String synonymDepends = null;
	int sqlType = java.sql.Types.OTHER;
	int spreadFieldType = java.sql.Types.OTHER;
	int logicalType = java.sql.Types.OTHER;
	FieldRollupType rollupType = FieldRollupType.NONE;
	List<UDFIndicatorExpression> indicatorExpressions = null;
	List<UDFIndicatorExpression> summaryIndicatorExpressions = null;
	boolean displayIndicatorFlag = false;
	boolean displayValueFlag = true;
	String formula = null;
	/**
	 * Stays -1 until setDecimalPrecision is called.
	 */
	int decimalPrecision = -1;

	/**
	 * Parses with the default locale's NumberFormat and returns null on a ParseException. Text
	 * with trailing non-numeric characters, such as "12abc", parses its leading part and gives 12.
	 */
	public static Number parseNumber(String s) {
		Number num = null;
		try {
			num = NumberFormat.getInstance().parse(s);
		} catch (ParseException e) {
		}
		return num;
	}

	/**
	 * Uses sequence number -1 and null or false for every optional setting. The dependency string
	 * still goes through the main constructor, so one without a leading "=" marks the field
	 * calculated.
	 */
	public FieldDef(String sLogicalName, String depFields, int type) {
		this(-1, sLogicalName, depFields, null, null, type, null, null, null, 
				FieldRollupType.NONE, null, null, java.sql.Types.OTHER,
				null, false, false, false, false,
				null, null, null, null,
				null, null, null, null);
	}

	public FieldDef(int seqNo, String sLogicalName, String depFields, int type) {
		this(seqNo, sLogicalName, depFields, null, null, type, null, null, null,
				FieldRollupType.NONE, null, null, java.sql.Types.OTHER,
				null, false, false, false, false,
				null, null, null, null,
				null, null, null, null);
	}

	/**
	 * Constructs a FieldDef with UDFIndicatorExpressions
	 * 
	 * @param seqNo
	 * @param sLogicalName
	 * @param depFields
	 * @param type
	 * @param indicatorExpressions
	 * @param showIndicator
	 *            ("Y" indicates true, other values indicate false)
	 * @param showValue
	 *            ("Y" indicates true, other values indicate false)
	 */
	public FieldDef(int seqNo, String sLogicalName, String depFields,
			int type, List<UDFIndicatorExpression> indicatorExpressions,
			List<UDFIndicatorExpression> summaryIndicatorExpressions,
			String showIndicator, String showValue) {
		// Delegates first, so the indicator lists and flags set below overwrite the defaults left
		// by the field initializers.
		this(seqNo, sLogicalName, depFields, type);

		this.indicatorExpressions = indicatorExpressions;
		this.summaryIndicatorExpressions = summaryIndicatorExpressions;
		setDisplayIndicatorFlag(showIndicator);
		setDisplayValueFlag(showValue);
	}

	public FieldDef(int seqNo, String sLogicalName, String depFields, int type, FieldAccess fieldAccess,
			boolean isGroupCalc, boolean notNull, String allowNegative, String enumType) {
		this(seqNo, sLogicalName, depFields, null, null, type, fieldAccess, null, null,
				FieldRollupType.NONE, null, null, java.sql.Types.OTHER, null, isGroupCalc, false, notNull, false,
				allowNegative, null, null, enumType, null, null, null, null);
	}

	/**
	 * Tokens separated by the \1 character are read as key, value pairs. The string must therefore
	 * hold an even number of tokens, or nextToken throws NoSuchElementException. A null or empty
	 * string leaves any earlier exception map in place.
	 */
	public FieldDef setDefaultValue(String defValue, String defValExceptions) {
		this.defaultValue = defValue;
		if (defValExceptions != null && !defValExceptions.equals("")) {
			defaultValueExceptions = new HashMap<String, String>();
			StringTokenizer st = new StringTokenizer(defValExceptions, "\1");
			while (st.hasMoreTokens())
				defaultValueExceptions.put(st.nextToken().trim(), st.nextToken().trim());
		}
		return this;
	}

	public FieldDef setIntegrationAttributes(String sAttributes) {
		parseIntegrationAttributes(sAttributes);
		return this;
	}

	/** Adds the given "name,value|..." pairs as integration attributes "ODS" + Name. */
	public FieldDef setODS(String sAttributes) {
		// Unlike parseIntegrationAttributes, this adds to an existing map. A later
		// setIntegrationAttributes call replaces the map and drops these ODS entries.
		if (this.integrationAttributes == null)
			this.integrationAttributes = new HashMap<String, String>(8);
		for (StringTokenizer st = new StringTokenizer(sAttributes, "|"); st.hasMoreTokens();) {
			String sToken = st.nextToken();
			int iIndex = sToken.indexOf(',');
			// Each token must contain a comma. The name is trimmed and its first letter
			// upper-cased, so "table,X" is stored as "ODSTable" mapped to "X".
			String sName = sToken.substring(0, iIndex).trim();
			integrationAttributes.put("ODS" + Character.toUpperCase(sName.charAt(0)) + sName.substring(1),
					sToken.substring(iIndex + 1).trim());
		}
		return this;
	}

	public FieldDef setRollupInfo(FieldRollupType type, String rollupDepFields) {
		this.rollupType = type;
		this.rollupDependentFieldNames = rollupDepFields;
		// Recomputed here because the rollup type feeds the formula. A non-calculated field given
		// the CALC rollup type now calculates itself, unless it is a group calc.
		this.calculatesSelf = (this.calculated || this.isRollupCalc()) && !this.groupCalc;
		return this;
	}

	public FieldDef setLengthRanges(Number minLength, Number maxLength) {
		this.minLength = minLength;
		this.maxLength = maxLength;
		return this;
	}

	public FieldDef setValueRanges(Number minValue, Number maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		return this;
	}

	public FieldDef setHidden(boolean hidden) {
		this.hidden = hidden;
		return this;
	}

	public FieldDef setDecimalPrecision(int decimalPrecision) {
		this.decimalPrecision = decimalPrecision;
		return this;
	}

	public FieldDef(int seqNo, String sLogicalName, String depFields, int type,
			String defValue) {
		this(seqNo, sLogicalName, depFields, null, null, type, null, defValue,
				null, FieldRollupType.NONE, null,
				null, java.sql.Types.OTHER, null, false, false, false, false,
				null, null, null, null, null,
				null, null, null);
	}

	public FieldDef(int seqNo, String sLogicalName, String depFields, String sSynonymDepends, String auxTables, int type,
			FieldAccess fieldAccess, String defValue,String defValExceptions, FieldRollupType rollupType, String rollupDepFields, 
			String spreadDepFields, int spreadFieldType, String propertyPath, boolean isGroupCalc, boolean isSynonym, 
			boolean notNull, boolean hidden, String allowNegative, Number minValue, Number maxValue, String enumType, Number maxLength, 
			Number minLength, String clientServerPhysicalName, String integrationAttributes) {

		this.sequenceNo = seqNo;
		this.logicalName = sLogicalName;
		this.dependentFieldNames = depFields;
		this.auxTables = auxTables;
		this.logicalType = type;
		this.access = fieldAccess ;
		// The SQL type is derived from the logical type through FieldType. setLogicalType later
		// changes only logicalType, not sqlType.
		this.sqlType = FieldType.getSQLType(type);
		this.defaultValue = defValue;
		this.rollupType = rollupType;
		this.rollupDependentFieldNames = rollupDepFields;
		this.propertyPath = propertyPath;
		this.clientServerPhysicalName = clientServerPhysicalName;
		this.notNull = notNull;
		this.hidden = hidden;
		this.allowNegative = allowNegative;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.enumType = enumType;
		this.maxLength = maxLength;
		this.minLength = minLength;
		this.groupCalc = isGroupCalc;
		this.synonym = isSynonym;
		this.synonymDepends = sSynonymDepends;

		// Parse Default value exceptions, if any
		if (defValExceptions != null && !defValExceptions.equals("")) {

			// Uses the same pairwise, \1-separated format as setDefaultValue, and an odd token
			// count throws here too.
			defaultValueExceptions = new HashMap<String, String>();
			StringTokenizer st = new StringTokenizer(defValExceptions, "\1");
			while (st.hasMoreTokens()) {

				String sKey = st.nextToken();
				String sVal = st.nextToken();
				defaultValueExceptions.put(sKey.trim(), sVal.trim());
			}
		}

		// strip off the calculated field designator
		if (depFields != null && depFields.startsWith("="))
		{
			// A leading "=" marks a direct physical mapping rather than a calculation, so the
			// marker is dropped and calculated becomes false. When the string also has at most one
			// dot, the text after "=" becomes physicalName: "=TASK.task_name" gives
			// "TASK.task_name", while "=A.x,B.y" has two dots and leaves physicalName null.
			this.dependentFieldNames = this.dependentFieldNames.substring(1);
			this.calculated = false;
		}	
		else
			this.calculated = true;

		// Rollup fields calculate themselves
		this.calculatesSelf = (this.calculated || this.isRollupCalc()) && !this.groupCalc;
		// Single Physical field becomes the physical name
		if( depFields != null && depFields.startsWith("=") && (depFields.indexOf('.') == depFields.lastIndexOf('.'))  )
			this.physicalName = depFields.substring(1);  // take away = and assume first part is table name
		
		// strip off the spread field designator to get physical field
		if (spreadDepFields != null)
		{
			// A spread dependency overrides any physical name set above, with its first character
			// dropped the same way as the "=" marker.
			this.spreadFieldType = spreadFieldType;
			spread = true;
			this.physicalName = spreadDepFields.substring(1);
		}

		// Runs last, after all other fields are set. A null or empty string leaves
		// integrationAttributes null.
		parseIntegrationAttributes(integrationAttributes);			
	}

	/**
	 * Compares only sequence numbers, which keeps it consistent with hashCode.
	 */
	public final boolean equals(Object obj) {
		return ((FieldDef) obj).sequenceNo == this.sequenceNo;
	}

	public void setAccess(FieldAccess fieldAccess) {
		this.access = fieldAccess;
	}
	
	public int hashCode() {
		return this.sequenceNo;
	}

	public String toString() {
		return this.logicalName;
	}

	public String getName() {
		return logicalName;
	}
	
	public String getPhysicalName() {
		return physicalName;
	}
	
	public String getEnumType() {
		return enumType;
	}

	/**
	 * Returns the value just set. sqlType is not updated to match.
	 */
	public int setLogicalType(int logicalType) {
		this.logicalType = logicalType;
		return this.logicalType;
	}

	public int getLogicalType() {
		return logicalType;
	}

	public int getSQLType() {
		return sqlType;
	}

	public String getDependentFieldNames() {
		return dependentFieldNames;
	}

	public String getAuxTables() {
		return auxTables;
	}

	public void setJoinedTables( Set<String> joinedTableSet ) {
		joinedTables = joinedTableSet;
	}
	
	public Set<String> getJoinedTables() {
		return joinedTables;
	}
	
	public boolean isCalculated() {
		return calculated;
	}

	public boolean isReadOnly() {
		// True only when access is exactly FieldAccess.ReadOnly, so a null access counts as
		// writable.
		return FieldAccess.ReadOnly == access;
	}
	
	public boolean calculatesSelf() 
	{
		return calculatesSelf;
	}
	
	public String getRollupDependentFieldNames() {
		return rollupDependentFieldNames;
	}

	public void setFieldRollupType(FieldRollupType type) {
		this.rollupType = type;
	}

	public FieldRollupType getFieldRollupType() {
		return rollupType;
	}
	
	public String getFieldRollupTypeString() {
		return rollupType.name();
	}
	
	public String getDefaultValue() {
		return defaultValue;
	}

    /**
     * If an XML exception overide exists for the specified tag,
     * then this method returns that default value,
     * otherwise it returns the default value for the field.
     */
	public String getDefaultValue(String innerXmlTag) {
		
		// An override is used only when the exception map has a non-null entry for the tag.
		// Otherwise the plain default is returned, and it may itself be null.
		if (defaultValueExceptions != null)
		{
			String sDefVal = defaultValueExceptions.get(innerXmlTag);
			if (sDefVal != null)
			{
				return sDefVal;
			}
		}

		return defaultValue;
	}

	public boolean isRollup() {
		return (rollupType != FieldRollupType.NONE);
	}

	public final boolean isRollupCalc() {
		return (rollupType == FieldRollupType.CALC);
	}
	
	public int compareTo(Object obj) {
		if (equals(obj))
			return 0;
		else
			return -1;
	}

	public boolean isSpread() {
		return spread;
	}
	
	public int getSpreadFieldType()	{
		return this.spreadFieldType;
	}

	public boolean isHidden() {
		return this.hidden;
	}

	public String allowNegative() {
		return this.allowNegative;
	}

	public boolean isNotNull() {
		return this.notNull;
	}

	public Number getMinValue() {
		return this.minValue;
	}

	public Number getMaxValue() {
		return this.maxValue;
	}

	public Number getMaxLength() {
		return this.maxLength;
	}

	public Number getMinLength() {
		return this.minLength;
	}

	public String getPropertyPath() {
		return propertyPath;
	}
	
	public void setPropertyPath( String newPath ) {
		propertyPath = newPath;
	}
	
	public String getClientServerPhysicalName() {
		if( clientServerPhysicalName != null )
			return clientServerPhysicalName;
		else if( physicalName != null ) {
			// Drops everything up to and including the first dot, so "TASK.task_name" gives
			// "task_name". Without a dot, indexOf is -1 and the whole name is returned.
			return physicalName.substring( physicalName.indexOf('.')+1, physicalName.length());
		} else {
			return null;
		}
	}

	private void parseIntegrationAttributes(String sAttributes) {
		if ( sAttributes == null ||  sAttributes.equals("")  )
			return;

		// Replaces any existing map rather than merging with it, including entries added by
		// setODS. Each token must contain a comma: the text before the first comma is the name,
		// and the rest, later commas included, is the value.
		this.integrationAttributes = new HashMap<String, String>(8);

		StringTokenizer st = new StringTokenizer(sAttributes, "|");

		while (st.hasMoreTokens()) {
			String sToken = st.nextToken();
			int iIndex = sToken.indexOf(',');
			String sName = sToken.substring(0, iIndex);
			String sValue = sToken.substring(iIndex + 1);

			integrationAttributes.put(sName.trim(), sValue.trim());
		}

		return;
	}
	
	private boolean getBooleanAttribute( String sName, boolean bDefault ) {
		if (this.integrationAttributes == null)
			return bDefault;

		String sValue = this.integrationAttributes.get(sName);

		// "true", "t", "yes" and "y" in any case give true, and any other non-empty value gives
		// false. A missing or empty value gives the default, so "N" gives false and "" gives
		// bDefault.
		if (sValue != null && !sValue.equals(""))
		{
			if (sValue.equalsIgnoreCase("true") || sValue.equalsIgnoreCase("t") || sValue.equalsIgnoreCase("yes")
					|| sValue.equalsIgnoreCase("y"))
				return true;
			else
				return false;
		}
		return bDefault;
	}
		
	public boolean getIntegrationExposed() {
		if( this.integrationAttributes == null )
			return false;
		// With no attribute map the field is not exposed. Once any attribute is set, a field
		// without an "exposed" entry counts as exposed.
		return getBooleanAttribute( "exposed", true );
	}

	public boolean getIntegrationReadOnly() {
		// The field's own read-only access takes priority over any integration "access" attribute.
		if( this.isReadOnly() )
			return true;

		if( this.integrationAttributes == null )
			return false;
		String sValue = this.integrationAttributes.get( "access" );
		return "ReadOnly".equalsIgnoreCase(sValue);
	}
	
	public boolean getIntegrationFilterable() {
		return getBooleanAttribute( "filterable", false );
	}

	public boolean getIntegrationOrderable() {
		return getBooleanAttribute( "orderable", false );
	}

	public boolean getIntegrationNotNull() {
		// Falls back to the field's own notNull flag rather than to false.
		return getBooleanAttribute( "notNull", this.notNull );
	}	

	public boolean getIntegrationXSDNillable() {
		return getBooleanAttribute( "xsdNillable", false );
	}
	
	/**
	 * Returns the "supportsEventing" integration attribute, false if it is not set
	 */
	public boolean supportsEventing() {
        if (this.integrationAttributes == null) {
			return false;
        }

        String value = this.integrationAttributes.get("supportsEventing");
		
        if (value != null && value.length() > 0) {
			// Uses Boolean.parseBoolean, so only "true" in any case counts. "y" and "yes", which
			// getBooleanAttribute accepts, give false here.
			return Boolean.parseBoolean(value);
		}
		
		return false;
    }
	
	public String getIntegrationName() {
		if( this.integrationAttributes == null )
			return this.logicalName;

		// The logical name is the fallback when the "name" attribute is missing or empty.
		// BusinessObjectDef.fieldIndexByIntegrationName indexes a field only when this result
		// differs from getName.
		String sValue = this.integrationAttributes.get( "name" );
		if( sValue == null || sValue.equals("") )
			return this.logicalName;

		return sValue;
	}
	
	public String getIntegrationSourceSchema() {
		if( this.integrationAttributes == null )
			return null;

		String sValue = this.integrationAttributes.get( "sourceSchema" );
		if( sValue == null || sValue.equals("") )
			return null;

		return sValue;
	}
		
	public String getIntegrationEnumType() {
		// Prefers the "enumType" attribute, then the enumType field, then the logical name. The
		// result is therefore non-null whenever the logical name is.
		if( this.integrationAttributes != null ) {
			String enumType = this.integrationAttributes.get( "enumType" );
			if(enumType != null)
				return enumType;
		}
			
		if(this.enumType != null)
			return this.enumType;
		
		return this.logicalName;
	}
	
	public boolean isGroupCalc() {
		return groupCalc;
	}
	
	/**
	 * If the field isSynonym, then the value is copied (as opposed to being calculated) from another field
	 * @return
	 */
	public boolean isSynonym() {
		return synonym;
	}
	
	/**
	 * The synonymDepends value of this field
	 * @return
	 */
	public String getSynonymDepends() {
		return this.synonymDepends;
	}
	
	/**
	 * Display Indicator Flag for UDF
	 * 
	 * @return
	 */
	public boolean getDisplayIndicatorFlag() {
		return this.displayIndicatorFlag;
	}

	/**
	 * Display Value Flag for UDF
	 * 
	 * @return
	 */
	public boolean getDisplayValueFlag() {
		return this.displayValueFlag;
	}

	/**
	 * Get the UDF indicator expressions of this field
	 * 
	 * @return
	 */
	public List<UDFIndicatorExpression> getIndicatorExpression(boolean isRollup) {
		if (isRollup) {
			// A missing list yields a new empty list on each call, so elements added to that
			// result are not stored in this definition.
			return (summaryIndicatorExpressions == null) ? new ArrayList<UDFIndicatorExpression>(1) : summaryIndicatorExpressions; 
		} else {
			return (indicatorExpressions == null) ? new ArrayList<UDFIndicatorExpression>(1) : indicatorExpressions;
		}
	}
	
	protected final void setDisplayIndicatorFlag(String showIndicator) {
		// Only "Y" in any case sets the flag, while null or any other text clears it.
		this.displayIndicatorFlag = "Y".equalsIgnoreCase(showIndicator);
	}
	
	protected void setDisplayValueFlag(String showValue) {
		// Follows the same rule as setDisplayIndicatorFlag, so passing null turns this flag's
		// default of true into false.
		this.displayValueFlag = "Y".equalsIgnoreCase(showValue);
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}
	
}
