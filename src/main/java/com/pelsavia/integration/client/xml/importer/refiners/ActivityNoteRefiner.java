/*
 * Decides whether an activity note is imported, building on the inherited import-option decision.
 * When that decision still allows import, the note's NotebookTopic is looked up among the import
 * file's nodes. The note is dropped unless that topic exists and its AvailableForActivity value
 * passes isTrue. The reason for a drop is logged at CONFIG level.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.LogHelper;
import com.pelsavia.integration.client.xml.importer.XMLImportSecurityChecker;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchOptions;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

public class ActivityNoteRefiner extends DefaultRefiner
{
   @Override
   public <T extends BusinessObject> ImportOption refineImportOption(MatchOptions options,
                                                                     ImportOption importOption,
                                                                     InternalBOHelper<T> helper,
                                                                     boolean bProjectSpecific,
                                                                     XMLImportSecurityChecker securityChecker,
                                                                     ImportNode node,
                                                                     OptionContainer ocontainer,
                                                                     ReferenceContainer rcontainer)
                     throws BusinessObjectException, ServerException, NetworkException
   {
      // The inherited decision comes first; if it is DO_NOT_IMPORT, it is returned unchanged and
      // the topic is never checked.
      importOption = super.refineImportOption(options, importOption, helper, bProjectSpecific, securityChecker, node, ocontainer, rcontainer);

      if(importOption != ImportOption.DO_NOT_IMPORT)
      {
         // The topic is looked up from the import file, so the referenced NotebookTopic node must
         // be present there; a missing node keeps the note out of the import.
         ObjectId sourceId = ObjectId.fromString(node.getValue("NotebookTopicObjectId"));

         ImportNode topicNode = rcontainer.getNode("NotebookTopic", sourceId);

         String scopeAvaible = topicNode != null ? topicNode.getValue("AvailableForActivity") : null;

         // A missing topic node and an AvailableForActivity value that fails isTrue, including an
         // absent value, both exclude the note.
         if(topicNode == null || !isTrue(scopeAvaible))
         {
            String msg = MessageFormat.format("{0} is not imported as NotebookTopic scope is insufficient."
                                           , LogHelper.getDescriptor(node, helper));
            // s_logger is not declared here; it comes from the superclass.
            s_logger.log(Level.CONFIG, msg);

            // Returning here overrides whatever option the inherited decision produced, such as an
            // update or create option.
            return ImportOption.DO_NOT_IMPORT;
         }
      }
      return importOption;
   }
}
