package com.pelsavia.integration.client.xml.importer.containers;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.importer.ImportOption;

/**
 * <code>OptionContainer</code> stores ImportOptions by bo name and key Id.
 */
public interface OptionContainer
{
    /**
     * Retrieves ImportOption registed for bo type name sBoName and key object
     * id objId.
     * 
     * @param sBoName bo type name.
     * @param objId key object id.
     * @return ImportOption object registed for sBoName and key objId.
     */
    public ImportOption getImportOption(String sBoName,ObjectId objId);
    
    /**
     * Registers ImportOption optn for bo with type name sBoName and key object
     * id objId.
     * 
     * @param sBoName bo type name.
     * @param objId key object id.
     * @param optn ImportOption object to be registed for sBoName and key objId.
     */
    public void setImportOption(
        String sBoName,
        ObjectId objId,
        ImportOption optn);
}
