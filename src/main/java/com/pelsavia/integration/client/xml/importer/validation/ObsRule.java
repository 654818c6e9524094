/*
 * Lets the base handler apply the import option, then removes an OBSObjectId field whose value is
 * absent or empty, so no OBS reference is looked up from it. The removal runs whatever option was
 * passed, DO_NOT_IMPORT included.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;

/**
 * An empty OBSObjectId reference is removed rather than resolved.
 */
public class ObsRule extends BaseImportHandler
{
    @Override
    public <T extends BusinessObject> void applyImportOption(ImportOption importOption, InternalBOHelper<T> helper,
        ImportNode node, ImportOptionStore ocontainer, ImportNodeTracker rcontainer)
    {
        super.applyImportOption(importOption, helper, node, ocontainer, rcontainer);
        String obsId = node.getValue("OBSObjectId");
        // Null covers a field that is not there at all. The value is not trimmed, so a blank value
        // such as " " is kept.
        if (obsId == null || obsId.length() == 0)
            node.removeField("OBSObjectId");
    }
}
