/*
 * Applies the base import-option handling to activity expense nodes, then removes a PricePerUnit
 * field that is present but has no value. A DO_NOT_IMPORT option skips all of this, so such a node
 * keeps its fields unchanged.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;

public class ActivityExpenseRule extends BaseImportHandler
{
   /* import rule which takes care of not
    * including PricePerUnit field which does not
    * have value
    */
   public <T extends BusinessObject> void applyImportOption(ImportOption importOption, 
                                                            InternalBOHelper<T> helper, 
                                                            ImportNode node, 
                                                            ImportOptionStore ocontainer, 
                                                            ImportNodeTracker rcontainer)
   {
      // Returning before the super call means the base handling also does not run for skipped
      // nodes.
      if (importOption == ImportOption.DO_NOT_IMPORT)
      {
         return;
      }
      super.applyImportOption(importOption, helper, node, ocontainer, rcontainer);
      // The field is checked only if it is present, so a node that lacks PricePerUnit passes
      // through unchanged.
      if (node.containsField(PERUNIT)) 
      {
         String ppu = node.getValue(PERUNIT);
         // Only a null or zero-length value is removed; text such as " " or "0" is kept because it
         // is neither trimmed nor parsed.
         if (ppu == null || ppu.length() == 0)
         {
            node.removeField(PERUNIT);
         }
      }
   }
   static private final String PERUNIT = "PricePerUnit";
}
