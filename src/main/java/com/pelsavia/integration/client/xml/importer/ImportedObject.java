package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;

/**
 * A business object together with the import record it came from.
 */
public interface ImportedObject
{
    BusinessObject getBusinessObject();

    /**
     * Returns the ImportRecord the business object was built from.
     */
    ImportRecord getImportNode();
}
