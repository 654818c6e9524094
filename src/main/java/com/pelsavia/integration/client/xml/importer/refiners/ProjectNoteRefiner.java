/*
 * Narrows the import decision for a project note. After the default refinement, a note that would
 * still be imported is dropped when its notebook topic is not flagged as available for the note's
 * scope. The topic is looked up in the reference container from the note's NotebookTopicObjectId.
 * The scope is WBS when the note's WBSObjectId resolves to a database id, otherwise project, and
 * each rejection is logged at CONFIG level.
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

public class ProjectNoteRefiner extends DefaultRefiner
{
    public <T extends BusinessObject> ImportOption refineImportOption(
      MatchOptions options,
      ImportOption importOption,
      InternalBOHelper<T> helper,
      boolean bProjectSpecific,
      XMLImportSecurityChecker securityChecker,
      ImportNode node,
      OptionContainer ocontainer,
      ReferenceContainer rcontainer) throws BusinessObjectException,
      ServerException,
      NetworkException
    {
      // The superclass decides first, and the topic check below can only turn an import into
      // DO_NOT_IMPORT, never the reverse.
      importOption =
        super.refineImportOption(
          options,
          importOption,
          helper,
          bProjectSpecific,
          securityChecker,
          node,
          ocontainer,
          rcontainer);

      if (importOption != ImportOption.DO_NOT_IMPORT)
      {
        // the note is only imported if its topic is available for the
        // note's scope (WBS when it has a matched WBS, otherwise project)
        ImportNode topicNode = rcontainer.getNode("NotebookTopic", ObjectId.fromString(node.getValue("NotebookTopicObjectId")));
        // Non-null only when the reference container holds a database id for the file's WBS id,
        // and that is what selects the WBS flag over the project flag.
        ObjectId wbsOid = rcontainer.getObjectId("WBS", ObjectId.fromString(node.getValue("WBSObjectId")));

        // For example, a note with a resolved WBS whose topic has AvailableForWBS false is skipped
        // even if AvailableForProject is true.
        String scopeAvaible = (wbsOid != null) ? topicNode.getValue("AvailableForWBS") : topicNode.getValue("AvailableForProject");
        if (!isTrue(scopeAvaible))
        {
          String msg = MessageFormat.format("{0} is not imported as NotebookTopic scope is insufficient.",
            LogHelper.getDescriptor(node, helper));

          s_logger.log(Level.CONFIG, msg);

          // Overrides whatever the superclass chose, so a rejection here is final for this note.
          importOption = ImportOption.DO_NOT_IMPORT;
        }
      }

      return importOption;
    }
}
