package com.pelsavia.bo.common;

import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.bo.FieldType;

import java.util.HashMap;
import java.util.Map;

/**
 * Whitelist of field types that can be used in UDF formulas, resolved through business object
 * definitions loaded once at class initialization.
 */
public class ValidFieldsForUDFFormula 
{
    
    /**
     * Business object definitions keyed by business object name.
     */
    static Map<String, BusinessObjectDef> m_boDefMap = new HashMap<String, BusinessObjectDef>();
    static
    {

        String boNameList[] = {
                               "Projwbs"
                               };
        for (String boName : boNameList)
        {
            // Definitions are fetched once here, so a business object name missing from this list
            // always falls back to the default type in getFieldType.
            BusinessObjectDef boDef = BODefFactory.getBODef(boName);
            m_boDefMap.put(boName, boDef);
        }
    }
    
    public static final char YEAR    = 'y';

    public static final char QUARTER = 'q';

    public static final char MONTH   = 'm';

    public static final char WEEK    = 'w';

    public static final char DAY     = 'd';

    public static final char HOUR    = 'h';

    public static final char MINUTE  = 'n';

    /**
     * Returns the field type when it is in the allowed set, otherwise FieldType.UNKNOWN; a null
     * fieldName throws before any lookup.
     */
    public static int getFieldType(String boName, String fieldName)
    {
        // Any field whose name begins with this prefix is typed STRING without consulting the
        // definition, even for an unknown business object.
        if (fieldName.startsWith("ProjectCode"))
        {
            return FieldType.STRING;
        }
        else
        {
            BusinessObjectDef boDef = m_boDefMap.get(boName);
            if (boDef != null)
            {
                int fieldType = boDef.getFieldType(fieldName);
                // Only the listed type codes pass through unchanged; any other code from the
                // definition drops to the fallback below.
                switch (fieldType)
                {
                    case FieldType.DATE:
                        return fieldType;
                    case FieldType.COST:
                        return fieldType;
                    case FieldType.UNIT:
                        return fieldType;
                    case FieldType.DURATION:
                        return fieldType;
                    case FieldType.DOUBLE:
                        return fieldType;
                    case FieldType.INT:
                        return fieldType;
                    case FieldType.STRING:
                        return fieldType;
                    case FieldType.PERCENT:
                        return fieldType;
                    case FieldType.BEGINDATE:
                        return fieldType;
                    case FieldType.ENDDATE:
                        return fieldType;
                    case FieldType.FORMATTEDDOUBLE:
                        return fieldType;
                   default:
                }
            }
        }
        // Unsupported fields fall back to the default field type
        return FieldType.UNKNOWN;
    }
}
