package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;

/**
 * ActivityRefiner removes the StartDate and FinishDate fields from
 * Activities before importing. This is to avoid the StartDate and
 * FinishDate fields in the activity
 * "wiping out" all the underlying dates in the activities's remaining and actual.
 *
 */
public class ActivityRefiner extends DefaultRefiner
{
   @Override
   public <T extends BusinessObject> void refineNode(ImportOption importOption,
                                                     InternalBOHelper<T> helper,
                                                     ImportNode node,
                                                     OptionContainer ocontainer,
                                                     ReferenceContainer rcontainer)
   {
      // Do general refining first.
      super.refineNode(importOption, helper, node, ocontainer, rcontainer);

      //Remove StartDate and FinishDate fields
      //Otherwise, it wipes out all of the actual and remaining date fields
      node.removeField("StartDate");
      // Both dates are removed even on update, so the existing start and finish are kept.
      node.removeField("FinishDate");
   }

}
