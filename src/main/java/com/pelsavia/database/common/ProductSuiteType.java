package com.pelsavia.database.common;

import com.pelsavia.database.common.locale.StringLocalizer;

/**
 * 
 * This enum is used to group products together under a common domain grouping, or suite.
 */
public enum ProductSuiteType
{
    /**
     * Each constant holds a StringLocalizer key, which is resolved on every getLocalizedName call
     * rather than at construction.
     */
    PM("dbmt.producttype.PM.name"),
    EXP("dbmt.producttype.EXP.name"),
    CMGR("dbmt.producttype.CMGR.name"),
    PP("dbmt.producttype.PP.name");
    
    private final String m_nameKey;
    
    private ProductSuiteType(String nameKey)
    {
        m_nameKey = nameKey;
    }
    
    public final String getLocalizedName()
    {
        return StringLocalizer.get(m_nameKey);
    }
}
