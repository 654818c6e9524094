/*
 * After the base refinement, removes a Proficiency field from the node when it holds null or -1,
 * so that value is not carried into the import. Any other value is left as it is, which matches
 * the rule in the resource assignment refiner.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;

public class ResourceRoleRefiner extends DefaultRefiner
{
    /**
     * Refine the import of business objects of this type.
     */
    @Override
    public <T extends BusinessObject> void refineNode(ImportOption        importOption,
                                                      InternalBOHelper<T> helper,
                                                      ImportNode          node,
                                                      OptionContainer     ocontainer,
                                                      ReferenceContainer  rcontainer)
    {
        super.refineNode(importOption, helper, node, ocontainer, rcontainer);

        if (node.containsField("Proficiency"))
        {
            String proficiency = node.getValue("Proficiency");
            // The containsField check means removeField is only called for a field the node has; a
            // present field with a null value is removed just like -1.
            if (proficiency == null || proficiency.equals("-1"))
            {
                node.removeField("Proficiency");
            }
        }
    }
}
