/*
 * Singleton type definition that turns trimmed decimal strings into Integer values and reports bad
 * input as InvalidValueString.
 */
package com.pelsavia.database.tools.dbmti.actions;

public class IntegerTypeDef extends TypedTypeDef<Integer>
{
    private static final IntegerTypeDef s_instance = new IntegerTypeDef();
    private IntegerTypeDef()
    {
        super(Integer.class);
    }
    
    public static IntegerTypeDef inst()
    {
        return s_instance;
    }
    
    @Override
    protected final Integer readValue(String s) throws InvalidValueString
    {
        try
        {
            // Surrounding whitespace is trimmed first: " 42 " gives 42, while "4.2", "abc" or ""
            // throws with the "badinteger" key.
            return new Integer(Integer.parseInt(s.trim()));
        }
        catch(NumberFormatException nfe)
        {
            throw new InvalidValueString(this, s, "dbmt.typedef.error.badinteger");
        }
    }
    
    @Override
    public String getNomalizedString(String s)
    {
        
        // Strings are returned unchanged, with no trimming or reformatting.
        return s;
    }


}
