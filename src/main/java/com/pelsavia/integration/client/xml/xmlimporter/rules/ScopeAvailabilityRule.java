/*
 * Imports scope-availability records matched by Name, with no database filter, and limits how the
 * import may change the database's scope flags. onMatchedNodes stores a per-node import option in
 * the object store. processMatch downgrades KEEP_EXISTING to DO_NOT_IMPORT when the file turns on
 * a scope that the database record lacks. removeUnresolvedReferences drops flags set to 0 under
 * UPDATE_EXISTING, so an update cannot clear them. File flags are parsed as the integers "0" and
 * "1", while database flags are parsed with Boolean.parseBoolean.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * Rules for ScopeAvailability objects.
 **/
public class ScopeAvailabilityRule extends BusinessObjectImporter
{
  /**
   * Constructor
   * @param context the context to use
   * @throws XMLImporterException 
   */
  public ScopeAvailabilityRule(ImportContext context) throws XMLImporterException
  {
    super(context);
    configureMatcher("<MatchRule><Field>Name</Field></MatchRule>");
  }

  /**
   * No filter; returns an empty string.
   */
  @Override
  public String buildFilterKey(Node node) throws XMLImporterException
  {
    return "";
  }
  
  /**
   * Sets the import option of a matched node: DO NOT IMPORT when any scope
   * flag is set, otherwise KEEP EXISTING.
   */
  @Override
  public void onMatchedNodes(Node fileNode, Node dbNode)
      throws XMLImporterException, XMLProcessingException
  {
    super.onMatchedNodes(fileNode, dbNode);
    // The helper provides the class name and the object id that key the stored option.
    InternalBOHelper<? extends BusinessObject> helper = this.context.getBOHelper();

    // DO NOT IMPORT the node if any of its scope flags is set
    if ((isTruthy("AvailableForActivity") && isTruthy(fileNode.getValue("AvailableForActivity")))
        || (isTruthy("AvailableForEPS") && isTruthy(fileNode.getValue("AvailableForEPS")))
        || (isTruthy("AvailableForProject") && isTruthy(fileNode.getValue("AvailableForProject")))
        || (isTruthy("AvailableForWBS") && isTruthy(fileNode.getValue("AvailableForWBS"))))
    {
      // The option is stored under the class name and the file node's object id, overwriting any
      // option stored earlier for that pair.
      this.context.getObjectStore().setOption(helper.getClassName(),
          fileNode.getObjectIdObject(helper), ImportOption.DO_NOT_IMPORT);
    }
    else  // KEEP EXISTING otherwise
    {
      this.context.getObjectStore().setOption(helper.getClassName(),
          fileNode.getObjectIdObject(helper), ImportOption.KEEP_EXISTING);
    }
  }

  /**
   * Don't import ScopeAvailability objects kept as existing if the file widens
   * a scope that the database does not have.
   */
  @Override
  public ImportOption processMatch(NodeAccess match, ImportOption option,
      Node node) throws XMLImporterException, XMLProcessingException
  {
    // The superclass decides the option first. Only a KEEP_EXISTING result that has a database
    // node is checked for widening below.
    option = super.processMatch(match, option, node);

    if (ImportOption.KEEP_EXISTING == option && null != match)
    {
      Node dbNode = match.getDbNode();
      if (null != dbNode)
      {
        InternalBOHelper<? extends BusinessObject> helper = this.context.getBOHelper();
        String value = node.getValue("AvailableForEPS");
        // A file value must be an integer string, and only "1" counts as set. For example, file
        // "1" with database "false" or a missing field returns DO_NOT_IMPORT, while database
        // "true" moves on to the next flag.
        if (null != value && value.length() > 0 && Integer.parseInt(value) == 1)
        {
          String dbValue = dbNode.getValue("AvailableForEPS");
          // Boolean.parseBoolean is true only for "true", ignoring case, so a database value of
          // "1" counts as not set here.
          if (null == dbValue || false == Boolean.parseBoolean(dbValue))
          {
            String msg = MessageFormat.format("Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on EPS.", ObjectLogFormatter.describe(node,helper));
            logger.log(Level.CONFIG, msg);
            // The flags are checked in the order EPS, Project, WBS, Activity, and the first
            // widening found returns at once, so only that one is logged.
            return ImportOption.DO_NOT_IMPORT;
          }
        }

        value = node.getValue("AvailableForProject");
        if (null != value && value.length() > 0 && Integer.parseInt(value) == 1)
        {
          String dbValue = dbNode.getValue("AvailableForProject");
          if (null == dbValue || false == Boolean.parseBoolean(dbValue))
          {
            String msg = MessageFormat.format("Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on Project.", ObjectLogFormatter.describe(node,helper));
            logger.log(Level.CONFIG, msg);
            return ImportOption.DO_NOT_IMPORT;
          }
        }

        value = node.getValue("AvailableForWBS");
        if (null != value && value.length() > 0 && Integer.parseInt(value) == 1)
        {
          String dbValue = dbNode.getValue("AvailableForWBS");
          if (null == dbValue || false == Boolean.parseBoolean(dbValue))
          {
            String msg = MessageFormat.format("Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on WBS.", ObjectLogFormatter.describe(node,helper));
            logger.log(Level.CONFIG, msg);
            return ImportOption.DO_NOT_IMPORT;
          }
        }

        value = node.getValue("AvailableForActivity");
        if (null != value && value.length() > 0 && Integer.parseInt(value) == 1)
        {
          String dbValue = dbNode.getValue("AvailableForActivity");
          if (null == dbValue || false == Boolean.parseBoolean(dbValue))
          {
            String msg = MessageFormat.format("Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on Activity.", ObjectLogFormatter.describe(node,helper));
            logger.log(Level.CONFIG, msg);
            return ImportOption.DO_NOT_IMPORT;
          }
        }
      }
    }
    // No flag widened the scope, so the superclass option is returned unchanged.
    return option;
  }
  
  /**
   * Don't narrow the scope of existing objects on update.
   */
  @Override
  public void removeUnresolvedReferences(ImportOption option, Node node)
      throws XMLImporterException, XMLProcessingException
  {
    super.removeUnresolvedReferences(option, node);
    
    // Only UPDATE_EXISTING nodes are trimmed. With any other option the file's 0 values stay on
    // the node.
    if (ImportOption.UPDATE_EXISTING == option)
    {
      InternalBOHelper<? extends BusinessObject> helper = this.context.getBOHelper();
      String value = node.getValue("AvailableForEPS");
      // Removing a "0" field means the update leaves the database value alone, so a scope can be
      // added but never removed. A value of "1" stays on the node.
      if (null != value && value.length() > 0 && Integer.parseInt(value) == 0)
      {
        node.removeField("AvailableForEPS");
        logger.log(Level.CONFIG, MessageFormat.format("Ignoring narrowing of EPS scope on {0}", ObjectLogFormatter.describe(node,helper)));
      }
      
      value = node.getValue("AvailableForProject");
      if (null != value && value.length() > 0 && Integer.parseInt(value) == 0)
      {
        node.removeField("AvailableForProject");
        logger.log(Level.CONFIG, MessageFormat.format("Ignoring narrowing of Project scope on {0}", ObjectLogFormatter.describe(node,helper)));
      }

      // The same rule is applied to the WBS flag.
      value = node.getValue("AvailableForWBS");
      if (null != value && value.length() > 0 && Integer.parseInt(value) == 0)
      {
        node.removeField("AvailableForWBS");
        logger.log(Level.CONFIG, MessageFormat.format("Ignoring narrowing of WBS scope on {0}", ObjectLogFormatter.describe(node,helper)));
      }

      // The same rule is applied to the Activity flag.
      value = node.getValue("AvailableForActivity");
      if (null != value && value.length() > 0 && Integer.parseInt(value) == 0)
      {
        node.removeField("AvailableForActivity");
        logger.log(Level.CONFIG, MessageFormat.format("Ignoring narrowing of Activity scope on {0}", ObjectLogFormatter.describe(node,helper)));
      }
    }
  }
}
