/*
 * Before import, skips nodes marked Do Not Import, applies the general refining, and then drops a
 * PricePerUnit field that is present but empty.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;

public class ActivityExpenseRefiner extends DefaultRefiner
{
   @Override
   public <T extends BusinessObject> void refineNode(ImportOption importOption,
                                                     InternalBOHelper<T> helper,
                                                     ImportNode node,
                                                     OptionContainer ocontainer,
                                                     ReferenceContainer rcontainer)
   {
      // Returning before the inherited refining leaves nodes that will not be imported completely
      // unchanged.
      if(importOption == ImportOption.DO_NOT_IMPORT)
         return;

      // 1) Call super.
      super.refineNode(importOption, helper, node, ocontainer, rcontainer);

      // 2) Remove empty PricePerUnit values.
      if(node.containsField("PricePerUnit"))
      {
         String ppu = node.getValue("PricePerUnit");

         // A null or zero-length value is removed rather than passed on, so the field counts as
         // absent instead of blank.
         if(ppu == null || ppu.length() == 0)
            node.removeField("PricePerUnit");
      }
   }
}
