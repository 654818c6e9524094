package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.InvalidYesNoException;
import com.pelsavia.common.value.YesNo;

import java.sql.Timestamp;

/*
 * This class is used for getting a field's default value from its definition
 * and converting it for use as a column value.
 */
public class BODefaults
{
    private BODefaults()
    {}

    /**
     * Returns the field's default value for the given brand, converted
     * according to the field's logical type. Returns null if the field or its
     * default value is missing; throws for an unknown field type.
     * @param def BusinessObjectDef
     * @param brand String
     * @param fieldName String
     * @return Object
     */
    public static Object getDBDefaultValue(BusinessObjectDef def,
                                           String brand,
                                           String fieldName)
        throws PhoenixException
    {
        // An unknown field name gives null rather than an error.
        FieldDef fldDef = def.findField(fieldName);
        if( fldDef == null )
            return null;

        int iType = fldDef.getLogicalType();
        String sValue = fldDef.getDefaultValue(brand);

        // A field with no default for the brand gives null, whatever its type.
        if( sValue == null )
            return null;

        switch( iType )
        {
            // Only the first letter is checked, so "Yes" and "Y" both give "true". Other text goes
            // through Boolean.valueOf, which gives "false" for anything but a case-insensitive
            // "true".
            case FieldType.BOOLEAN:
                if( sValue.startsWith("Y") )
                    return Boolean.TRUE.toString();
                else if( sValue.startsWith("N") )
                    return Boolean.FALSE.toString();

                {
                    Boolean b = Boolean.valueOf(sValue);
                    return b.toString();
                }

            case FieldType.COST:
            case FieldType.UNIT:
            case FieldType.DURATION:
            case FieldType.DOUBLE:
            case FieldType.PERCENT:
            case FieldType.UNITSPERTIME:
            case FieldType.FORMATTEDDOUBLE:
                // A default that does not parse throws NumberFormatException, not
                // PhoenixException.
                return Double.valueOf(sValue);

            case FieldType.INT:
                return Integer.valueOf(sValue);

            case FieldType.ENUM:
            {
                // A failed enum lookup gives null, not an exception.
                Object obj = getEnumDefaultValue(fldDef, sValue);
                return obj == null ? null : obj.toString();
            }

            case FieldType.YESNO:
            {
                try
                {
                    YesNo yesno = YesNo.getYesNo(sValue);
                    return yesno.toString();
                }
                catch(InvalidYesNoException e)
                {
                    throw new PhoenixException("Invalid YesNo value: " + sValue, e);
                }
            }
            
            case FieldType.DATE:
            case FieldType.BEGINDATE:
            case FieldType.ENDDATE:
                // Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss[.f...] form and throws
                // IllegalArgumentException otherwise.
                return Timestamp.valueOf(sValue);

            case FieldType.STRING:
            case FieldType.LONGSTRING:
            case FieldType.FILTER:
                return sValue;

            default:
                throw new PhoenixException("CalculateEngine.getDBDefaultValue: "
                                            + "Unknown field type encountered for "
                                            + fieldName + ", type: " + iType);
        }
    }

    /**
     * Looks up the enum value for the default string through the static
     * getter named after the field's enum type in com.pelsavia.enm.
     * @param s String default value
     * @return Object, or null if the lookup fails
     */
    private static Object getEnumDefaultValue(FieldDef def, String s)
    {
        try
        {
            String enumType = def.getEnumType();
            // The enum class is found by name: an enum type "X" needs the class
            // com.pelsavia.enm.X with a static getX(String).
            Class c = Class.forName("com.pelsavia.enm."+enumType);

            String getterName = "get"+enumType;
            Class[] cs = { String.class };
            Object[] os = { s };

            return c.getMethod(getterName, cs)
                    .invoke(null, os);
        }
        catch(Exception e)
        {
            return null;
        }
    }
}
