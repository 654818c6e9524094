package com.pelsavia.integration.client.xml.exporter;

import java.util.HashSet;
import java.util.Set;

/**
 *  Class contains data about a BO field including the field list and information
 *  about UDF and code fields.
 */
class FieldInfo
{
    /**
     * Set order is not fixed, so the field array passed to a load has no set order.
     */
    Set<String> hsFields;
    int iNumUDFsAndCodes;
    
    FieldInfo()
    {
        hsFields = new HashSet<String>();
        iNumUDFsAndCodes = 0;
    }
}
