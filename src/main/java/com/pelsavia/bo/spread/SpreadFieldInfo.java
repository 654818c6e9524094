package com.pelsavia.bo.spread;

import com.pelsavia.common.bo.FieldType;

/**
 * Describes a spreadable field: its name, database columns, value type
 * and rollup settings.
 * @exclude
 */
public class SpreadFieldInfo
{

    /**
     * Rollup Kind value which indicates it is not set.
     */
    public static final int UNSET_KIND = -1;
    /**
     * 
     * Rollup Kind
     * 
     */
    public static final int KIND_0 = 0;
    /**
     * 
     * Rollup Kind
     * 
     */
    public static final int KIND_1 = 1;
    /**
     * 
     * Rollup Kind
     * 
     */
    public static final int KIND_2 = 2;
    /**
     * 
     * Rollup Kind
     * 
     */
    public static final int KIND_3 = 3;
    /**
     * 
     * Rollup Kind
     * 
     */
    public static final int KIND_4 = 4;
    /**
     * 
     * Rollup Kind, the only one with allowed values.
     * 
     */
    public static final int KIND_5 = 5;

    /**
     * Indicates there is not yet a mode for this field definition.
     */
    public static final int UNSET_MODE = -1;
    /**
     * 
     * Rollup Mode
     * 
     */
    public static final int MODE_0 = 0;
    /**
     * 
     * Rollup Mode
     * 
     */
    public static final int MODE_1 = 1;
    /**
     * 
     * Rollup Mode
     * 
     */
    public static final int MODE_2 = 2;

    private String name = null;
    private String dbColumn = null;
    private String costColumn = null; // column used for cost fields
    /**
     * UNKNOWN stays as the value type only if a constructor is given UNKNOWN. Every constructor sets the
     * value type explicitly.
     */
    private int valueType = FieldType.UNKNOWN;
    /**
     * Fields built with the three-argument constructor keep these KIND_0 and MODE_0 defaults
     * rather than the UNSET values.
     */
    private int rollupKind = KIND_0;
    private int rollupSubtype = MODE_0;

    /**
     * This array is stored as given, without a copy, and is only exposed for KIND_5.
     */
    private String allowedValues[] = null;

    public SpreadFieldInfo(String name, String dbColumn, int valueType)
    {
        this.name = name;
        this.dbColumn = dbColumn;
        this.valueType = valueType;
    }

    public SpreadFieldInfo(String name, String dbColumn, int valueType,
            int rollupKind, int rollupSubtype)
    {
        this.name = name;
        this.dbColumn = dbColumn;
        this.valueType = valueType;
        this.rollupKind = rollupKind;
        this.rollupSubtype = rollupSubtype;
    }

    public SpreadFieldInfo(String name, String dbColumn, int valueType,
            int rollupKind, int rollupSubtype, String[] allowedValues)
    {
        this.name = name;
        this.dbColumn = dbColumn;
        this.valueType = valueType;
        this.rollupKind = rollupKind;
        this.rollupSubtype = rollupSubtype;
        this.allowedValues = allowedValues;
    }

    /**
     * Also takes the column used for cost fields.
     */
    public SpreadFieldInfo(String name, String dbColumn, String costColumn,
            int valueType, int rollupKind, int rollupSubtype)
    {
        this.name = name;
        this.dbColumn = dbColumn;
        this.costColumn = costColumn;
        this.valueType = valueType;
        this.rollupKind = rollupKind;
        this.rollupSubtype = rollupSubtype;
    }

    public SpreadFieldInfo(String name, String dbColumn, String costColumn,
            int valueType, int rollupKind, int rollupSubtype,
            String[] allowedValues)
    {
        this.name = name;
        this.dbColumn = dbColumn;
        this.costColumn = costColumn;
        this.valueType = valueType;
        this.rollupKind = rollupKind;
        this.rollupSubtype = rollupSubtype;
        this.allowedValues = allowedValues;
    }

    /**
     * @return the field name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @return the database column name
     */
    public String getDbColumn()
    {
        return dbColumn;
    }

    /**
     * @return the cost column for cost fields (value type COST), else the
     * database column
     */
    public String getSpreadColumn()
    {
        // For cost fields this returns costColumn even when it is null. It does not fall back to
        // dbColumn.
        return valueType == FieldType.COST ? costColumn : dbColumn;
    }

    public int getRollupKind()
    {
        return rollupKind;
    }

    public int getRollupSubtype()
    {
        return rollupSubtype;
    }

    public int getValueType()
    {
        return valueType;
    }

    public String[] getAllowedValues()
    {
        // Allowed values passed with any kind other than KIND_5 are hidden, and null is returned.
        return rollupKind == KIND_5 ? allowedValues : null;
    }

}
