package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.xml.importer.ImportLogUtil;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Rewrites the scope references of an ActivityCodeType node so they point at the import's target
 * EPS or at a project with a tracked new id.
 */
public class ActivityCodeTypeRule  extends BaseImportHandler
{
  private static final Logger LOGGER = Logger.getLogger(XMLImporter.class.getName());

  /**
   * Moves an ActivityCodeType to the target EPS when its EPS or
   * Project reference cannot be kept.
   *
   * @param currentOption  the ImportOption in effect
   * @param boHelper       the BOHelper to use
   * @param node           the ImportNode for the object to be processed
   * @param ocontainer     the container for ImportOptions
   * @param rcontainer     the container for object relations
   */
  @Override
  public <T extends BusinessObject> void applyImportOption(ImportOption currentOption,
                                                           InternalBOHelper<T> boHelper,
                                                           ImportNode node,
                                                           ImportOptionStore ocontainer,
                                                           ImportNodeTracker rcontainer)
  {
    super.applyImportOption(currentOption, boHelper, node, ocontainer, rcontainer);

    String value = node.getValue("Scope");
    // Without a Scope value the node is passed through unchanged.
    if (value != null && value.length() > 0)
    {
      ActivityCodeTypeScope scope = ActivityCodeTypeScope.getActivityCodeTypeScope(Integer.parseInt(value));

      if (ActivityCodeTypeScope.EPS == scope)
      {
        // With no target EPS on the tracker, the EPS reference is left as given. Otherwise any
        // reference that does not map to the target EPS is replaced, so a code type under another
        // EPS moves to the target EPS.
        if (rcontainer.getEpsId() != null)
        {
          // check the EPS for this ActivityCodeType.
          ObjectId nodeEpsObjectId = ObjectId.fromString(node.getValue("EPSObjectId"));
          ObjectId epsObjectId = rcontainer.getNewId("EPS", nodeEpsObjectId);

          if (epsObjectId == null || !epsObjectId.equals(rcontainer.getEpsId()))
          {
            node.setValue("EPSObjectId", rcontainer.getEpsId().toString());

            String msg = MessageFormat.format(
              "EPS on {0} has been changed to {1}", ImportLogUtil.describeNode(node, boHelper),
               rcontainer.getEpsId());
            LOGGER.log(Level.CONFIG, msg);
          }
        }
      }
      else if (ActivityCodeTypeScope.PROJECT == scope)
      {
        ObjectId nodeProjectObjectId =
          ObjectId.fromString(node.getValue("ProjectObjectId"));
        ObjectId projectObjectId =
          rcontainer.getNewId("Project", nodeProjectObjectId);

        // A project with no tracked new id always loses its reference. Only when a target EPS
        // exists is the type converted to EPS scope under it; otherwise it keeps Project scope
        // with no project reference.
        if (projectObjectId == null)
        {
          node.removeField("ProjectObjectId");

          if (rcontainer.getEpsId() != null)
          {
            String msg = MessageFormat.format(
              "ActivityCodeType {0} with Project scope has been changed to EPS scope under EPS {1} since Project reference {2} cannot be resolved.",
               ImportLogUtil.describeNode(node, boHelper), rcontainer.getEpsId(), nodeProjectObjectId);
            LOGGER.log(Level.CONFIG, msg);

            // Scope is written as the enum's integer value, the same form it is read from above.
            node.setValue("Scope", String.valueOf(ActivityCodeTypeScope.EPS.intValue()));
            node.setValue("EPSObjectId", rcontainer.getEpsId().toString());
          }
        }
      }
    }
  }

  /**
   * Called with the match found for an ActivityCodeType.
   *
   * @param options        matching ActivityCodeType
   * @param currentOption  the ImportOption in effect
   * @param boHelper       the BOHelper to use
   * @param node           the ImportNode for the object to be processed
   * @param ocontainer     the container for ImportOptions
   * @param rcontainer     the container for object relations
   */
  @Override
  public <T extends BusinessObject> void applyResult(MatchResult options,
                                                              ImportOption currentOption,
                                                              InternalBOHelper<T> boHelper,
                                                              ImportNode node,
                                                              ImportOptionStore ocontainer,
                                                              ImportNodeTracker rcontainer)
  {
    // Runs only for UPDATE_EXISTING with a matched object. Any other option keeps both references
    // on the node.
    if (options != null && ImportOption.UPDATE_EXISTING == currentOption)
    {
      BusinessObject bo = options.getBusinessObject();

     if (bo != null)
     {
        //
        // remove EPS and Project references so that
        // they are not updated on the existing ActivityCodeType
        //
        node.removeField("EPSObjectId");
        node.removeField("ProjectObjectId");
     }
    }
  }
}
