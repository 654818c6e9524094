/*
 * Copies a chosen set of a FieldDef's package-private state into a Serializable holder, and
 * genFieldDef rebuilds a FieldDef from it. The constructor and genFieldDef copy the same fields in
 * opposite directions. Maps and lists are copied by reference, so the source definition, this
 * subset and the rebuilt definition all share them.
 */
package com.pelsavia.bo.defs;

import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.indicators.UDFIndicatorExpression;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FieldDefClientSubset implements Serializable
{	
	/**
	 * Holds the source FieldDef's integrationAttributes map itself, not a copy.
	 */
	private Map<String, String> attributes = null;
	private Number maxLength = null;
	private Number maxValue = null;
	private Number minValue = null;
	private String clientServerPhysicalName = null;
	private String propertyPath = null;
	private String rollupDependentFieldNames = null;
	private String allowNegative = null;
	private String physicalName = null;
	private String defaultValue = null;
	private FieldAccess access;
	private String enumType = null;
	private String logicalName = null;
	private boolean calculated = true;
	private boolean hidden = false;
	private boolean spread = false;
	private boolean notNull = false;
	private int sqlType = java.sql.Types.OTHER;
	private int sequenceNo = 0;
	private int spreadFieldType = java.sql.Types.OTHER;
	private int logicalType = java.sql.Types.OTHER;
	private FieldRollupType rollupType = FieldRollupType.NONE;
	/**
	 * These initial empty lists are replaced by whatever the source FieldDef holds, which may be
	 * null.
	 */
	private List<UDFIndicatorExpression> indicatorExpressions = new ArrayList<UDFIndicatorExpression>();
	List<UDFIndicatorExpression> summaryIndicatorExpressions = new ArrayList<UDFIndicatorExpression>();
	boolean displayIndicatorFlag = false;
	boolean displayValueFlag = true;
	String formula = null;
	
	public FieldDefClientSubset( FieldDef fDef ) {
		this.attributes = fDef.integrationAttributes;
		this.maxLength = fDef.maxLength;
		this.maxValue = fDef.maxValue;
		this.minValue = fDef.minValue;
		this.clientServerPhysicalName = fDef.clientServerPhysicalName;
		this.propertyPath = fDef.propertyPath;
		this.rollupDependentFieldNames = fDef.rollupDependentFieldNames;
		this.allowNegative = fDef.allowNegative;
		this.physicalName = fDef.physicalName;
		this.defaultValue = fDef.defaultValue;
		this.enumType = fDef.getEnumType();
		this.logicalName = fDef.logicalName;
		this.calculated = fDef.calculated;
		this.hidden = fDef.hidden;
		this.spread = fDef.spread;
		this.notNull = fDef.notNull;
		this.sqlType = fDef.sqlType;
		this.sequenceNo = fDef.sequenceNo;
		this.spreadFieldType = fDef.spreadFieldType;
		this.logicalType = fDef.logicalType;
		this.rollupType = fDef.rollupType;
		this.access = fDef.access;
		this.indicatorExpressions = fDef.indicatorExpressions;
		this.displayIndicatorFlag = fDef.displayIndicatorFlag;
		this.displayValueFlag = fDef.displayValueFlag;	
		this.summaryIndicatorExpressions = fDef.summaryIndicatorExpressions;	
		this.formula = fDef.formula;
	}
	
	/**
	 * Rebuilds a FieldDef from the values held by this subset
	 * @return
	 */
	public FieldDef genFieldDef() {
		// The three-argument constructor with a null name and null dependency string gives
		// calculated and calculatesSelf true, sequence number -1 and no physical name. Every field
		// copied below overwrites those values. calculatesSelf is not recomputed after calculated
		// and rollupType are copied, so it stays true. Fields this subset does not hold, such as
		// groupCalc, synonym, dependentFieldNames, auxTables, minLength, the default-value
		// exceptions and decimalPrecision, keep the constructor's defaults.
		FieldDef fDef = new FieldDef( null, null, FieldType.UNKNOWN );  // dummy field definition and dummy public constructor
		fDef.integrationAttributes = this.attributes;
		fDef.maxLength = this.maxLength;
		fDef.maxValue = this.maxValue;
		fDef.minValue = this.minValue;
		fDef.clientServerPhysicalName = this.clientServerPhysicalName;
		fDef.propertyPath = this.propertyPath;
		fDef.rollupDependentFieldNames = this.rollupDependentFieldNames;
		fDef.allowNegative = this.allowNegative;
		fDef.physicalName = this.physicalName;
		fDef.defaultValue = this.defaultValue;
		fDef.enumType = this.enumType ;
		fDef.logicalName = this.logicalName;
		fDef.calculated = this.calculated;
		fDef.hidden = this.hidden;
		fDef.spread = this.spread;
		fDef.notNull = this.notNull;
		fDef.sqlType = this.sqlType;
		fDef.sequenceNo = this.sequenceNo;
		fDef.spreadFieldType = this.spreadFieldType;
		fDef.logicalType = this.logicalType;
		fDef.rollupType = this.rollupType;
		fDef.access = access;
		fDef.indicatorExpressions = this.indicatorExpressions ;
		fDef.displayIndicatorFlag = this.displayIndicatorFlag ;
		fDef.displayValueFlag = this.displayValueFlag;	
		fDef.summaryIndicatorExpressions = this.summaryIndicatorExpressions;
		fDef.formula = this.formula;
		
		return fDef;
	}

}
