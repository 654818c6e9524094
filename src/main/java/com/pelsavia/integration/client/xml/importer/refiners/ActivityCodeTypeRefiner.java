/*
 * Adjusts activity code type nodes so that their EPS or Project scope points at something the
 * import target can resolve. Before import, and after the general refining, an EPS-scoped node is
 * redirected to the target EPS held in the reference container. A Project-scoped node whose
 * project cannot be resolved loses its project reference and, when a target EPS exists, becomes
 * EPS-scoped under that EPS. When an existing object is being updated, the second refineNode drops
 * both references so the object keeps its own.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.LogHelper;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchOptions;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ActivityCodeTypeRefiner extends DefaultRefiner
{

   /**
    * The logger is named after XMLImporter, so these messages go to the importer's logger rather
    * than to one for this class.
    */
   private static final Logger s_logger = Logger.getLogger(XMLImporter.class.getName());

   /**
    * The inherited refining runs first, so the scope adjustments work on the node as that refining
    * left it.
    */
   @Override
   public <T extends BusinessObject> void refineNode(ImportOption importOption,
                                                     InternalBOHelper<T> helper,
                                                     ImportNode node,
                                                     OptionContainer ocontainer,
                                                     ReferenceContainer rcontainer)
   {
      // Do general refining first.
      super.refineNode(importOption, helper, node, ocontainer, rcontainer);

      String value = node.getValue("Scope");

      // An absent or empty Scope skips all scope handling; a non-numeric Scope makes
      // Integer.parseInt throw NumberFormatException, which is not caught here.
      if (value != null && value.length() > 0)
      {
         ActivityCodeTypeScope scope = ActivityCodeTypeScope.getActivityCodeTypeScope(Integer.parseInt(value));

         if (ActivityCodeTypeScope.EPS == scope)
         {
            if (rcontainer.getEPSObjectId() != null)
            {
               // if the EPS referenced in the file doesn't resolve to the
               // target EPS, set it to the target EPS.
               ObjectId nodeEpsObjectId = ObjectId.fromString(node.getValue("EPSObjectId"));
               // A null result is treated the same as a mismatch, so an EPS reference that cannot
               // be resolved is also replaced by the target EPS.
               ObjectId epsObjectId = rcontainer.getObjectId("EPS", nodeEpsObjectId);

               // For example, if the file's EPS resolves to the target EPS the node is left alone,
               // but if it resolves to any other EPS, or to null, EPSObjectId is overwritten.
               if (epsObjectId == null || !epsObjectId.equals(rcontainer.getEPSObjectId()))
               {
                  node.setValue("EPSObjectId", rcontainer.getEPSObjectId().toString());

                  String msg = MessageFormat.format("EPS on {0} has been changed to {1}", LogHelper.getDescriptor(node, helper), rcontainer.getEPSObjectId());
                  s_logger.log(Level.CONFIG, msg);
               }
            }
         }
         else if (ActivityCodeTypeScope.PROJECT == scope)
         {
            // If the ActivityCodeType has no corresponding Project
            // we will change the scope to EPS.

            ObjectId nodeProjectObjectId = ObjectId.fromString(node.getValue("ProjectObjectId"));

            // This uses the same lookup as the EPS case; a null here means the code type has no
            // corresponding project.
            ObjectId projectObjectId = rcontainer.getObjectId("Project", nodeProjectObjectId);

            if (projectObjectId == null)
            {
               // remove project reference
               node.removeField("ProjectObjectId");

               // With no target EPS the project reference is still removed, but Scope stays
               // Project.
               if (rcontainer.getEPSObjectId() != null)
               {
                  String msg = MessageFormat.format("ActivityCodeType {0} with Project scope has been changed to EPS scope under EPS {1} since Project reference {2} cannot be resolved.", LogHelper.getDescriptor(node, helper), rcontainer.getEPSObjectId(), nodeProjectObjectId);
                  s_logger.log(Level.CONFIG, msg);

                  // switch to Scope EPS and reference the derived EPS reference
                  node.setValue("Scope", String.valueOf(ActivityCodeTypeScope.EPS.intValue()));
                  // Scope and EPSObjectId are set together so that the node ends up consistently
                  // EPS-scoped.
                  node.setValue("EPSObjectId", rcontainer.getEPSObjectId().toString());
               }
            }
         }
      }
   }

   /**
    * When an existing business object is updated, the EPSObjectId and
    * ProjectObjectId fields are removed so the existing references are kept.
    */
   @Override
   public <T extends BusinessObject> void refineNode(MatchOptions
                                                      options,
                                                     ImportOption
                                                      importOption,
                                                     InternalBOHelper<T>
                                                      helper,
                                                     ImportNode
                                                      node,
                                                     OptionContainer
                                                      ocontainer,
                                                     ReferenceContainer
                                                      rcontainer)
   {
      // All three conditions must hold: match options exist, the option is UPDATE_EXISTING and an
      // existing object was found. In any other case the node is left unchanged, and this overload
      // does no inherited refining.
      if((options != null) &&
         (ImportOption.UPDATE_EXISTING == importOption) &&
         (options.getBusinessObject() != null))
      {
         node.removeField("EPSObjectId");
         node.removeField("ProjectObjectId");
      }
   }
}
