package com.pelsavia.integration.client.xml.xmlexporter;

import java.util.HashSet;
import java.util.Set;

/**
 * Simple class to help build export data by class name.
 */
class FieldInfo
{
    /**
     * Set of fields collected
     */
    Set<String> hsFields = new HashSet<String>();

    /**
     * Count of udfs and codes collected
     */
    int iNumUDFsAndCodes = 0;
}
