/*
 * Removes a PricePerUnit field that is present but null or empty, after the base handler has
 * applied the option. Unlike the OBS and Proficiency rules, nothing at all is done for
 * DO_NOT_IMPORT.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;

/**
 * A PricePerUnit field that is present but empty is removed.
 */
public class RoleRule extends BaseImportHandler
{
    @Override
    public <T extends BusinessObject> void applyImportOption(ImportOption importOption, InternalBOHelper<T> helper,
        ImportNode node, ImportOptionStore ocontainer, ImportNodeTracker rcontainer)
    {
        // This check comes before the base call, so for DO_NOT_IMPORT neither the base handling
        // nor the cleanup runs.
        if (importOption == ImportOption.DO_NOT_IMPORT)
            return;
        super.applyImportOption(importOption, helper, node, ocontainer, rcontainer);
        if (node.containsField("PricePerUnit"))
        {
            String value = node.getValue("PricePerUnit");
            // The value is not trimmed, so whitespace-only prices are kept.
            if (value == null || value.length() == 0)
                node.removeField("PricePerUnit");
        }
    }
}
