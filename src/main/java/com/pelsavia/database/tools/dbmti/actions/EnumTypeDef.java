/*
 * Matches values against the entry ids without regard to case and stores them in upper case.
 * readValue accepts a string only if it matches some entry id, and writeValue and normalization
 * both upper-case the string.
 */
package com.pelsavia.database.tools.dbmti.actions;

/**
 * String-valued type definition restricted to a fixed set of entries.
 * A private marker class serves as its type token.
 *
 */
public class EnumTypeDef extends TypedTypeDef<String> 
{
    private final EnumDataEntry[] m_values;

    
    private EnumTypeDef(EnumDataEntry[] values)
    {
        // Every instance shares one private marker class as its type token.
        super (EnumTypeUniqueInnerClass.class);
        m_values = values;
    }
    
    
    public static EnumTypeDef create(EnumDataEntry[] values)
    {
        return new EnumTypeDef(values);
    }

    
    
  
    
    
    /**
     * Returns the same marker class that every instance passes to the superclass.
     */
    public static Class getEnumClass()
    {
        return EnumTypeUniqueInnerClass.class;
    }
    
    
    private static class EnumTypeUniqueInnerClass
    {
        
    }
    
  
    public EnumDataEntry[] getValues()
    {
        return m_values;
    }

    @Override
    protected String readValue(String o) throws InvalidValueString
    {
        if(o == null)
        {
            return null;
        }
        
        // The input is upper-cased once and compared with each upper-cased id.
        String vstring = o.toString().toUpperCase();
        
        for(int i = 0 ; i < m_values.length ; i++)
        {
            if(m_values[i].getId().toUpperCase().equals(vstring))
            {
                // Returns the upper-cased input, not the entry's id: "running" against the id
                // "Running" returns "RUNNING".
                return vstring;
            }
        }
        
        // A string matching no id, or any string when there are no entries, is rejected with the
        // "notinenum" key.
        throw new InvalidValueString(this, o.toString(), "dbmt.typedef.error.notinenum");
    }


    @Override
    protected String writeValue(String value)
    {
        if(value == null)
        {
            return null;
        }
        return value.toUpperCase();
    }


    @Override
    public String getNomalizedString(String s)
    {
        if(s == null)
        {
            return s;
        }
        return s.toUpperCase();
    }
    
}
