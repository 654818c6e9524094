/*
 * Drops a PricePerUnit field that is present but empty, after the standard reference cleanup.
 * Nodes that are not imported are left untouched.
 */
package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.registry.ImportOptionResolver;

/**
 * Removes an empty PricePerUnit field.
 */
public class PricePerUnitImportRule extends BaseImportRule {

    /**
     * Blank out an empty PricePerUnit value.
     */
    public void prepareNode(ImportOption option, InternalBOHelper bo, ImportNode imported,
        ImportOptionResolver optionResolver, ImportNodeRegistry registry)
    {
        // Unlike the base rule, skipped nodes get no cleanup at all, not even reference removal.
        if (option == ImportOption.DO_NOT_IMPORT) {
            return;
        }
        
        super.prepareNode(option, bo, imported, optionResolver, registry);
        
        // Only a field that is present is checked. An absent PricePerUnit stays absent, and a
        // non-empty one is kept as given.
        if (imported.containsField("PricePerUnit")) {
            String value = imported.getValue("PricePerUnit");
            if (value == null || value.length() == 0) {
                imported.removeField("PricePerUnit");
            }
        }
    }
    
}
