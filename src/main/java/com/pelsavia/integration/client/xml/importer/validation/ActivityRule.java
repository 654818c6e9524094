/*
 * Runs the base import-option handling on an activity node and then removes its StartDate and
 * FinishDate fields. There is no DO_NOT_IMPORT check, so the dates are removed whatever option is
 * passed in.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;

public class ActivityRule extends BaseImportHandler
{
   /* import rule which takes care of not
    * including StartDate & FinishDate fields.
    */
   public <T extends BusinessObject> void applyImportOption(ImportOption importOption, 
                                                            InternalBOHelper<T> helper, 
                                                            ImportNode node, 
                                                            ImportOptionStore ocontainer, 
                                                            ImportNodeTracker rcontainer)
   {
      super.applyImportOption(importOption, helper, node, ocontainer, rcontainer);
      // The removal comes after the super call, so the base handling still sees both date fields;
      // removing them before the call would hide the dates from it.
      node.removeField(STARTDATE);
      node.removeField(FINISHDATE);
   }
   
   static private final String STARTDATE = "StartDate";
   static private final String FINISHDATE = "FinishDate";
}
