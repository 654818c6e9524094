package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.InvalidValueString;
import com.pelsavia.database.tools.dbmti.actions.TypedTypeDef;

/**
 * Represents the type definition of fields of type FormattedString.
 */
public class FormattedStringTypeDef
    extends TypedTypeDef<String>
{
    /**
     * FormattedStringClass is only a marker type for the base class; values pass through
     * unchanged.
     */
    private static final FormattedStringTypeDef s_instance = new FormattedStringTypeDef(FormattedStringClass.class);

    /**
     * Private constructor to enforce singleton status.
     */
    private FormattedStringTypeDef(Class javaClass)
    {
        super(javaClass);
    }

    /**
     * Get the single instance of this class. Every call will return the same
     * instance.
     */
    public static FormattedStringTypeDef inst()
    {
        return s_instance;
    }

    @Override
    protected String readValue(String str)
        throws InvalidValueString
    {
        // Just echo.
        return str;
    }

    @Override
    public String getNomalizedString(String o)
    {
        // Just echo.
        return o;
    }

    /**
     * Never instantiated; it exists only to give the type definition a distinct class.
     */
    private class FormattedStringClass
    {
        // Just reflective class.
    }

}
