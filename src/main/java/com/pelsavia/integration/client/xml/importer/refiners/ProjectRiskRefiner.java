/*
 * Refines project risk records by running the default node refinement and then removing the
 * OBSObjectId field when its value is null or empty. The node then holds no blank OBS reference.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;

/**
 * @exclude
 * ProjectRisk refiner.
 */
public class ProjectRiskRefiner extends DefaultRefiner
{
    public ProjectRiskRefiner()
    {
        super();
    }
    
    public <T extends BusinessObject> void refineNode(ImportOption importOption,
                                                InternalBOHelper<T> helper,
                                                ImportNode node,
                                                OptionContainer ocontainer,
                                                ReferenceContainer rcontainer)
    {
        // The removal runs after the superclass, so it sees the field as the default refinement
        // left it.
        super.refineNode(importOption, helper, node, ocontainer, rcontainer);

        // drop an empty OBSObjectId from the node
        String obsObjectId = node.getValue("OBSObjectId");
        if (obsObjectId == null || obsObjectId.length() == 0)
        {
            node.removeField("OBSObjectId");
        }
    }    
}
