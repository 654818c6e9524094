package com.pelsavia.common.value;

import java.io.Serializable;

/**
 * Only the YES and NO instances exist, holding "Y" and "N".
 */
public final class YesNo implements Comparable<YesNo>, Serializable
{
	private static final long serialVersionUID = -2251244090745555273L;
    
	private String m_sFlag = null;

    // These enumerations are available.
    public static final YesNo YES = new YesNo("Y");
    public static final YesNo NO  = new YesNo("N");

    // Private constructor to prevent instantiation from invoking elsewhere.
    private YesNo(String sFlag)
    {
        m_sFlag = sFlag;
    }

    /**
     * Accepts Y, N, TRUE or FALSE in any case. Any other text throws, and a null sFlag throws
     * NullPointerException.
     */
    public static YesNo getYesNo(String sFlag) throws InvalidYesNoException
    {
        if ( sFlag.equalsIgnoreCase("Y")  || sFlag.equalsIgnoreCase("TRUE") ) 
            return YES;
        else if (sFlag.equalsIgnoreCase("N") || sFlag.equalsIgnoreCase("FALSE")) 
            return NO;
        else
            throw new InvalidYesNoException("YesNo.Ctor: Invalid parameter.");
    }

    public String toString()
    {
        return m_sFlag;
    }

    /*
     * Implement the Comparable interface. This is here basically to compare
     * two YesNo objects.
     * @param obj   a YesNo object to compare to this object
     */
     public int compareTo(YesNo obj)
     {
         // Orders by the flag, ignoring case. A null argument throws.
         return m_sFlag.compareToIgnoreCase( obj.toString() );
     }

     public boolean equals(Object obj) {
        if( obj instanceof YesNo )
            return m_sFlag.equalsIgnoreCase(((YesNo)obj  ).toString() ) ;
        return false;
     }

    public int hashCode() {

        return m_sFlag.hashCode() ^ 0x2E2E2E2E;
     }

   
    public Boolean getBoolean() {

        if(m_sFlag==null) return null;
        // Flags are always "Y" or "N", so only the uppercase 'Y' is checked.
        char c = m_sFlag.charAt(0);
        if (c == 'Y')
            return Boolean.TRUE;
        return Boolean.FALSE;
    }
    
    public static YesNo getYesNo(boolean bFlag) {
    	return bFlag ? YES : NO;
    }

       
}
