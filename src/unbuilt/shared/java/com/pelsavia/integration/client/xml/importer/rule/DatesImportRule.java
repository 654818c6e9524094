/*
 * Clears the node's StartDate and FinishDate after the usual non-driving reference cleanup.
 */
package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.registry.ImportOptionResolver;

/**
 * Removes Start Date and Finish Date.
 */
public class DatesImportRule extends BaseImportRule {

    /**
     * Removes Start and Finish dates.
     */
    public void prepareNode(ImportOption option, InternalBOHelper bo,
    		ImportNode imported, ImportOptionResolver optionResolver,
			ImportNodeRegistry registry)
    {
        // Super runs first so unresolved references are removed as usual. The dates are removed
        // for every option, including DO_NOT_IMPORT.
        super.prepareNode(option, bo, imported, optionResolver, registry);
        
        imported.removeField("StartDate");
        imported.removeField("FinishDate");
    }
    
}
