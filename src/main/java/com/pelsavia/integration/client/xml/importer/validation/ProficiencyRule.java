/*
 * Lets the base handler apply the import option, then removes a Proficiency field that is null or
 * exactly "-1", leaving the proficiency unset. Unlike the OBS rule, an empty string is kept here.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;

/**
 * A missing or "-1" Proficiency is removed, so it stays unset.
 */
public class ProficiencyRule extends BaseImportHandler
{
    @Override
    public <T extends BusinessObject> void applyImportOption(ImportOption importOption, InternalBOHelper<T> helper,
        ImportNode node, ImportOptionStore ocontainer, ImportNodeTracker rcontainer)
    {
        super.applyImportOption(importOption, helper, node, ocontainer, rcontainer);
        if (node.containsField("Proficiency"))
        {
            String proficiency = node.getValue("Proficiency");
            // equals is an exact string match, so values such as "-1.0" or " -1" are kept. A field
            // that is present but has a null value is removed as well.
            if (proficiency == null || proficiency.equals("-1"))
                node.removeField("Proficiency");
        }
    }
}
