package com.pelsavia.common.value;

import java.io.Serializable;

/**
 * Wraps one string "cost,dispType[,indicator]". For example, "12.5,H,X" gives price "12.5",
 * display type "H" and indicator "X".
 */
public class StrCostPerUnit implements Comparable<StrCostPerUnit>, Serializable
{
	private static final long serialVersionUID = 5712599244783666024L;
    private String m_CostPerHour_DispType = null;     // str: "cost,dispType"

 
    /**
     * Constructor for StrCostPerUnit.
     */
    public StrCostPerUnit(String sPPT)     //  sPPT -- "cost,dispType" 
    {
        m_CostPerHour_DispType = sPPT;     
    }

    /**
     * Constructor for StrCostPerUnit.
     */
    public StrCostPerUnit(String sPPH, String sDT)    
    {
        m_CostPerHour_DispType = sPPH + "," + sDT;
    }
    /**
     * Returns the string representation of the real value.
     */
    public String toString()
    {
        return m_CostPerHour_DispType;    
    }

    /**
     * Returns the cost string value.
     */
    public String getPricePerHour()
    {
    	int index = m_CostPerHour_DispType.indexOf(',');
    	// With no comma, or a leading comma, the whole string is returned.
    	if (index > 0) {
    		return m_CostPerHour_DispType.substring(0, index);
    	}
        return m_CostPerHour_DispType;    
    }

    /**
     * Returns the display cost type value.
     */
    public String getDisplayType()
    {
    	int index = m_CostPerHour_DispType.indexOf(',');
    	// With no comma, index is -1 and the whole string is returned as the display type.
    	int nextComma = m_CostPerHour_DispType.indexOf(',', index+1);
    	if (nextComma < 0) {
    		nextComma = m_CostPerHour_DispType.length();
    	}
        return m_CostPerHour_DispType.substring(index+1, nextComma);    
    }

    /**
     * Returns the text after the second comma, or "" if there is none.
     */
    public String getIndicator()
    {
    	int index = m_CostPerHour_DispType.indexOf(',');
    	int nextComma = m_CostPerHour_DispType.indexOf(',', index+1);
    	// With no first comma, the search starts at 0 and the first comma found is the only one.
    	if (nextComma > 0) {
    		return m_CostPerHour_DispType.substring(nextComma+1);
    	}
        return "";    
    }

    /**
     * Stores the cost/hour string value.
     */
    public void setPricePerHour(String sPrice)
    {
    	// The string must contain a comma: indexOf gives -1 otherwise, and substring(-1) throws.
    	int index = m_CostPerHour_DispType.indexOf(',');
    	m_CostPerHour_DispType = sPrice + m_CostPerHour_DispType.substring(index);
    }
    /**
     * Stores the cost/hour string value.
     */
    public void setPricePerHour(Cost cost)
    {
    	int index = m_CostPerHour_DispType.indexOf(',');
    	m_CostPerHour_DispType = cost.toString() + m_CostPerHour_DispType.substring(index);
    }
  
    /**
     * Stores the display type string value.
     */
    public void setDisplayType(String sDispType)
    {
    	int index = m_CostPerHour_DispType.indexOf(',');
    	// Any indicator is dropped, so "12.5,H,X" becomes "12.5,D". With no comma, the result is
    	// just sDispType.
    	m_CostPerHour_DispType = m_CostPerHour_DispType.substring(0, index+1) + sDispType;
    }
    
    /*
     * Implement the Comparable interface. This is here basically to compare
     * two StrCostPerUnit objects.
     * @param obj	a StrCostPerUnit object to compare to this object
     */
    public int compareTo(StrCostPerUnit obj)
    {
        // Orders by the text, ignoring case. A null value gives -1.
        if( obj != null )
            return m_CostPerHour_DispType.compareToIgnoreCase( obj.toString() );
        else
            return -1;
    }
	
    public boolean equals(Object o) {
		if (o instanceof StrCostPerUnit) {
			return m_CostPerHour_DispType.equalsIgnoreCase(((StrCostPerUnit)o).toString());
		}
		return false;
	}
	


    public int hashCode() {
		int h = 0;
		for (int i = 0; i < m_CostPerHour_DispType.length(); ) {
			int c = m_CostPerHour_DispType.codePointAt(i);
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(c));
			i += Character.charCount(c);
		}
		return h ^ 0xA5A5A5A5;
	}
	
}
