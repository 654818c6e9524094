/*
 * Decides whether a project issue is imported and trims its WBS reference. resolveOption first
 * takes the base handler's decision. It then refuses to create an issue whose node carries a
 * project threshold reference, treating it as generated. applyImportOption drops the node's WBS
 * reference whenever its activity reference resolves to a new id through the tracker.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportLogUtil;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.PrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;

public class ProjectIssueRule extends BaseImportHandler
  implements ImportRule
{
  @Override
  public <T extends BusinessObject> ImportOption resolveOption(MatchResult moResult,
                                                                 ImportOption currentOption,
                                                                 InternalBOHelper<T> boHelper,
                                                                 boolean bProjectSpecific,
                                                                 PrivilegeChecker securityChecker,
                                                                 ImportNode node,
                                                                 ImportOptionStore ocontainer,
                                                                 ImportNodeTracker rcontainer)
    throws BusinessObjectException, ServerException, NetworkException
  {
    // The base decision comes first. The steps after it can only turn the option into
    // DO_NOT_IMPORT and never restore one the base handler rejected.
    currentOption = super.resolveOption(moResult, currentOption,
                                          boHelper, bProjectSpecific, securityChecker,
                                          node, ocontainer, rcontainer);

    if (ImportOption.DO_NOT_IMPORT == currentOption)
      return currentOption;

    // ignore generated Project Issues, i.e. those that reference a project threshold.
    if (currentOption != ImportOption.DO_NOT_IMPORT)
    {
      // The threshold test applies only when a new object would be made: no stored match, or
      // CREATE_NEW. An issue matched for update or keep stays as the base step decided.
      if (moResult == null || currentOption == ImportOption.CREATE_NEW)
      {
        ObjectId thresholdId = ObjectId.fromString(node.getValue("ProjectThresholdObjectId"));
        // Whenever the node's threshold value yields a non-null id, the issue counts as generated
        // and is skipped with a CONFIG log line.
        if (thresholdId != null)
        {
          String msg = MessageFormat.format(
            "{0} is not imported as it is a generated ProjectIssue.",
            ImportLogUtil.describeNode(node, boHelper));
          LOG.config(msg);
          currentOption = ImportOption.DO_NOT_IMPORT;
        }
      }
    }

     return currentOption;
  }

  @Override
  public <T extends BusinessObject> void applyImportOption(ImportOption currentOption,
                                                           InternalBOHelper<T> boHelper,
                                                           ImportNode node,
                                                           ImportOptionStore ocontainer,
                                                           ImportNodeTracker rcontainer)
  {
    super.applyImportOption(currentOption, boHelper, node, ocontainer, rcontainer);

    // The activity reference is looked up in the tracker's new-id map for Activity. When it
    // resolves, WBSObjectId is removed from the node; an unresolved activity keeps the WBS
    // reference.
    ObjectId actObjId = rcontainer.getNewId("Activity", ObjectId.fromString(node.getValue("ActivityObjectId")));
    if (actObjId != null)
      node.removeField("WBSObjectId");
  }
}
