package com.pelsavia.bo.spread;

import com.pelsavia.common.bo.FieldType;
import com.pelsavia.enm.ResourceType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Identifies a spread field, and when it can have time-distributed values.
 * Dependent fields are only returned for the SUM spread target.
 */
public class SpreadFieldDef {
    private String spreadFieldName = null;
    private String valueFieldName = null;
    private String unitFieldName = null;
    private String rollupFieldName = null;
    /**
     * Default field type for definitions built without one; getUnitFieldName only treats COST
     * specially.
     */
    private int fieldType = FieldType.UNKNOWN;
    private SpreadTarget spreadTarget = SpreadTarget.ALWAYS;
    private SpreadStaff staffTarget = SpreadStaff.BOTH;
    private String[] dependentFields = null;
    private ResourceType resourceType = null;
    
    /**
     * Basic spread field definition.
     * @param spreadFieldName
     * @param valueFieldName
     * @param fieldType
     */
    public SpreadFieldDef(String spreadFieldName,
        String valueFieldName, int fieldType) {
        this.spreadFieldName = spreadFieldName;
        this.valueFieldName = valueFieldName;
        this.fieldType = fieldType;
    }
    
    /**
     * Spread field definition that can be time-distributed.
     * @param spreadFieldName
     * @param valueFieldName
     * @param fieldType
     * @param spreadTarget
     */
    public SpreadFieldDef(String spreadFieldName,
        String valueFieldName, int fieldType, SpreadTarget spreadTarget, SpreadStaff staffTarget) {
        this.spreadFieldName = spreadFieldName;
        this.valueFieldName = valueFieldName;
        this.fieldType = fieldType;
        this.spreadTarget = spreadTarget;
        this.staffTarget = staffTarget;
    }    

    /**
     * Spread field definition with dependent fields.
     * @param spreadFieldName
     * @param valueFieldName
     * @param fieldType
     * @param spreadTarget
     */
    public SpreadFieldDef(String spreadFieldName,
        String valueFieldName, int fieldType, SpreadTarget spreadTarget,
        SpreadStaff staffTarget, String[] depFields) 
    {
        this.spreadFieldName = spreadFieldName;
        this.valueFieldName = valueFieldName;
        this.fieldType = fieldType;
        this.spreadTarget = spreadTarget;
        this.staffTarget = staffTarget;
        this.dependentFields = depFields;
    }    
    
    /**
     * Spread field definition with a separate unit field.
     * @param spreadFieldName
     * @param valueFieldName
     * @param unitFieldName
     * @param fieldType
     * @param spreadTarget
     */
    public SpreadFieldDef(String spreadFieldName,
        String valueFieldName, String unitFieldName, int fieldType, 
        SpreadTarget spreadTarget, SpreadStaff staffTarget) 
    {
        this.spreadFieldName = spreadFieldName;
        this.valueFieldName = valueFieldName;
        this.unitFieldName = unitFieldName;
        this.fieldType = fieldType;
        this.spreadTarget = spreadTarget;
        this.staffTarget = staffTarget;
    }
 
    /**
     * This overload sets a rollup field and resource type, and leaves the staff target at its BOTH
     * default.
     */
    public SpreadFieldDef(String spreadFieldName,
        String valueFieldName, String rollupFieldName, 
        int fieldType, SpreadTarget spreadTarget, ResourceType resType)
    {
        this.spreadFieldName = spreadFieldName;
        this.valueFieldName = valueFieldName;
        this.rollupFieldName = rollupFieldName;
        this.fieldType = fieldType;
        this.spreadTarget = spreadTarget;
        this.resourceType = resType;
    }
    
    /**
     * Spread field definition with a separate unit field and dependent fields.
     * @param spreadFieldName
     * @param valueFieldName
     * @param unitFieldName
     * @param fieldType
     * @param spreadTarget
     */
    public SpreadFieldDef(String spreadFieldName,
        String valueFieldName, String unitFieldName, int fieldType, 
        SpreadTarget spreadTarget, SpreadStaff staffTarget, String[] depFields) 
    {
        this.spreadFieldName = spreadFieldName;
        this.valueFieldName = valueFieldName;
        this.unitFieldName = unitFieldName;
        this.fieldType = fieldType;
        this.spreadTarget = spreadTarget;
        this.staffTarget = staffTarget;
        this.dependentFields = depFields;
    }
    
    public String getSpreadFieldName() {
        return spreadFieldName;
    }
    
    public String getValueFieldName() {
        return valueFieldName;
    }
    
    /**
     * Only type COST has a separate unit field; every other type reports the value field as its
     * unit field.
     */
    public String getUnitFieldName() {
        if (fieldType == FieldType.COST)
            return unitFieldName;
        else
            return valueFieldName;
    }
    
    /**
     * Returns the rolled-up field name when a resource type is set,
     * otherwise the value field name.
     */
    public String getRollupFieldName() {
        // rollupFieldName is consulted only when a resource type was given, even if it was set to
        // null.
        if (resourceType != null)
            return rollupFieldName;
        else
            return valueFieldName;
    }
    
    
    /**
     * Gets the resource type.  Will be null if none was given.
     * @return Resource type
     */
    public ResourceType getResourceType() {
        return resourceType;
    }
    
    public SpreadTarget getSpreadTarget() {
        return spreadTarget;
    }
    
    public SpreadStaff getSpreadStaffTarget() {
        return staffTarget;
    }
    
    public int getSpreadFieldType() {
        return fieldType;
    }    
    
    public String[] getDependentFields() {
        // Dependent fields are hidden for every target other than SUM, even when some were given.
        return (spreadTarget == SpreadTarget.SUM) ? dependentFields : null;
    }
    
    @Override
    public boolean equals(Object other)
    {
        // A null argument fails instanceof, so equals(null) is false.
        if (!(other instanceof SpreadFieldDef)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        SpreadFieldDef rhs = (SpreadFieldDef) other;
        // Equality ignores unit, rollup, staff target, dependent fields and resource type, so two
        // definitions that differ only there are equal. hashCode uses the same four fields to stay
        // consistent.
        return new EqualsBuilder().append(
                        spreadFieldName, rhs.spreadFieldName).append(
                        valueFieldName, rhs.valueFieldName).append(spreadTarget,
                        rhs.spreadTarget).append(fieldType, rhs.fieldType)
            .isEquals();
    }

    @Override
    public int hashCode()
    {
        return new HashCodeBuilder(17, 37).append(spreadFieldName)
            .append(valueFieldName).append(spreadTarget).append(
                fieldType).toHashCode();
    }

}
