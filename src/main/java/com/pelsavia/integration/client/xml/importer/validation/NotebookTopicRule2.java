/*
 * Guards the four scope flags of an imported object (EPS, Project, WBS, Activity) during import.
 * When the option is UPDATE_EXISTING, applyImportOption strips any flag the node sets to 0, so the
 * update carries no 0 for these flags. When the option is KEEP_EXISTING and a stored object was
 * matched, resolveOption compares each flag the node sets to 1 with the stored value. At the first
 * scope the stored object lacks, it downgrades the option to DO_NOT_IMPORT. Both methods log each
 * change at CONFIG level.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportLogUtil;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.PrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NotebookTopicRule2 extends BaseImportHandler
{
  /**
   * Logs under the XMLImporter logger name, so these CONFIG messages come out with the importer's
   * own log output.
   */
  private static final Logger LOGGER = Logger.getLogger(XMLImporter.class.getName());

  /**
   * Drops the scope attributes that would narrow the scope of an
   * existing object when it is updated.
   *
   * @param currentOption  the ImportOption in effect
   * @param boHelper       the BOHelper to use
   * @param node           the ImportNode for the object being imported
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
    // The base handler runs first, so the flag removal below acts on the node as the base step
    // left it.
    super.applyImportOption(currentOption, boHelper, node, ocontainer, rcontainer);

    // Only updates are trimmed; for any other option the flags stay on the node as imported.
    if (ImportOption.UPDATE_EXISTING == currentOption)
    {
      String value = node.getValue("AvailableForEPS");
      // A missing or empty flag is left alone. Any non-empty value must parse as an integer, or
      // Integer.parseInt throws NumberFormatException. Only 0 removes the field: "0" is dropped,
      // while "1" stays and is applied.
      if (value != null && value.length() > 0 &&
          Integer.parseInt(value) == 0 )
      {
        node.removeField("AvailableForEPS");
        LOGGER.log(Level.CONFIG, MessageFormat.format(
          "Ignoring narrowing of EPS scope on {0}", ImportLogUtil.describeNode(node, boHelper)));
      }

      // The same test repeats for Project, WBS and Activity. Each flag is judged on its own, so
      // several can be dropped from one node.
      value = node.getValue("AvailableForProject");
      if (value != null && value.length() > 0 &&
          Integer.parseInt(value) == 0 )
      {
        node.removeField("AvailableForProject");
        LOGGER.log(Level.CONFIG, MessageFormat.format(
          "Ignoring narrowing of Project scope on {0}", ImportLogUtil.describeNode(node, boHelper)));
      }

      value = node.getValue("AvailableForWBS");
      if (value != null && value.length() > 0 &&
          Integer.parseInt(value) == 0 )
      {
        node.removeField("AvailableForWBS");
        LOGGER.log(Level.CONFIG, MessageFormat.format(
          "Ignoring narrowing of WBS scope on {0}", ImportLogUtil.describeNode(node, boHelper)));
      }

      value = node.getValue("AvailableForActivity");
      if (value != null && value.length() > 0 &&
          Integer.parseInt(value) == 0 )
      {
        node.removeField("AvailableForActivity");
        LOGGER.log(Level.CONFIG, MessageFormat.format(
          "Ignoring narrowing of Activity scope on {0}", ImportLogUtil.describeNode(node, boHelper)));
      }
    }
  }

  /**
   * Changes KEEP_EXISTING to DO_NOT_IMPORT when the imported object
   * widens a scope that the stored object does not have.
   */
  @Override
  public <T extends BusinessObject> ImportOption resolveOption(MatchResult options,
                                                                 ImportOption currentOption,
                                                                 InternalBOHelper<T> boHelper,
                                                                 boolean bProjectSpecific,
                                                                 PrivilegeChecker securityChecker,
                                                                 ImportNode node,
                                                                 ImportOptionStore ocontainer,
                                                                 ImportNodeTracker rcontainer)
    throws BusinessObjectException, ServerException, NetworkException
  {
    // Only KEEP_EXISTING with a match is reviewed; any other option, or no match, falls through
    // and returns currentOption unchanged.
    if (ImportOption.KEEP_EXISTING == currentOption  && options != null)
    {
      BusinessObject bo = options.getBusinessObject();
      // A match without a loaded business object leaves nothing to compare, so the option is kept.
      if (bo != null)
      {
        String booleanValue = node.getValue("AvailableForEPS"); // Yes
        // The node holds flags as integers, while the stored value is read as a string and tested
        // with Boolean.parseBoolean, which is true only for "true" in any letter case. Example:
        // node "1" with stored "false" or null gives DO_NOT_IMPORT; node "1" with stored "true"
        // moves on to the Project check.
        if ((booleanValue != null) && (booleanValue.length() > 0) && (Integer.parseInt(booleanValue) == 1))
        {
          String s = boHelper.getValue(bo, "AvailableForEPS"); // No
          if ((s==null) || (!Boolean.parseBoolean(s)))
          {
            String msg = MessageFormat.format(
              "Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on EPS.",
              ImportLogUtil.describeNode(node, boHelper));
            LOGGER.log(Level.CONFIG, msg);
            // Checking stops at the first widened scope, in the order EPS, Project, WBS, Activity,
            // so one log line names only that scope.
            return ImportOption.DO_NOT_IMPORT;
          }
        }
        
        booleanValue = node.getValue("AvailableForProject"); // Yes
        if ((booleanValue != null) && (booleanValue.length() > 0) && (Integer.parseInt(booleanValue) == 1))
        {
          String s = boHelper.getValue(bo, "AvailableForProject");
          if ((s==null) || (!Boolean.parseBoolean(s)))
          {
            String msg = MessageFormat.format(
              "Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on Project.",
              ImportLogUtil.describeNode(node, boHelper));
            LOGGER.log(Level.CONFIG, msg);
            return ImportOption.DO_NOT_IMPORT;
          }
        }

        booleanValue = node.getValue("AvailableForWBS"); // Yes
        if ((booleanValue != null) && (booleanValue.length() > 0) && (Integer.parseInt(booleanValue) == 1))
        {
          String s = boHelper.getValue(bo, "AvailableForWBS");
          if ((s==null) || (!Boolean.parseBoolean(s)))
          {
            String msg = MessageFormat.format(
              "Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on WBS.",
              ImportLogUtil.describeNode(node, boHelper));
            LOGGER.log(Level.CONFIG, msg);
            return ImportOption.DO_NOT_IMPORT;
          }
        }

        booleanValue = node.getValue("AvailableForActivity"); // Yes
        if ((booleanValue != null) && (booleanValue.length() > 0) && (Integer.parseInt(booleanValue) == 1))
        {
          String s = boHelper.getValue(bo, "AvailableForActivity");
          if ((s==null) || (!Boolean.parseBoolean(s)))
          {
            String msg = MessageFormat.format(
              "Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on Activity.",
              ImportLogUtil.describeNode(node, boHelper));
            LOGGER.log(Level.CONFIG, msg);
            return ImportOption.DO_NOT_IMPORT;
          }
        }
      }
    }
    // Reached when no flag widens a scope, including when the node sets none of them to 1.
    return currentOption;
  }
}
