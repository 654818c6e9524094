/*
 * Decides whether each resource assignment from an imported XML file is imported, reshapes its
 * fields, and persists the assignments in batches grouped by activity. The import option is
 * refined in two stages. Before matching, assignments with neither a resource nor a role are
 * dropped, as are those on milestone activities and those whose role or resource has no mapped
 * database id. After matching, ResourceType, curve, spread and date fields are adjusted.
 * importObject runs processObject on each node, persists at activity-group boundaries, and, when
 * delete-unreferenced is on, collects unmatched assignments under the activities it touched.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectTypeAbortException;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;
import com.pelsavia.integration.client.xml.xmlimporter.match.SingleMatch;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

public class ResourceAssignmentHandler extends DefaultProcessor
{
  public ResourceAssignmentHandler(ImportContext context)
      throws XMLImporterException
  {
    super(context);

    // Two assignments match only when all four ids agree: activity, resource, role and cost
    // account.
    createMatcher("<MatchRule><And><Field>ActivityObjectId</Field>"
      + "<Field>ResourceObjectId</Field><Field>RoleObjectId</Field><Field>CostAccountObjectId</Field>"
      + "</And></MatchRule>");
  }

  public String getFilterKey(Node node) throws XMLImporterException
  {
    // Candidate database assignments are limited to the project being imported, whatever the node
    // holds.
    return "ProjectObjectId = "
        + m_context.getProjectDbId();
  }

  /**
   * Returns true exactly when the node has a non-empty RoleObjectId that getNewId cannot map. The
   * DO_NOT_IMPORT branch only adds a log line, since it also returns false.
   */
  private boolean doesRolePreventImport(Node node)
  {
    // Check for whether we should import this Assignment based on
    // whether or not the Role has been marked DNI and whether or not
    // its match (if any) is also marked DNI
    String roleId = node.getValue("RoleObjectId");

    // A missing or empty role never blocks the import here; preMatchRefineImportOption checks
    // separately that at least one of role and resource is set.
    if (roleId != null && roleId.length() > 0)
    {
      ObjectId roleObjectId = ObjectId.fromString(roleId);

      ImportOption roleImportOption = m_context.getObjectStore()
          .getOption("Role", roleObjectId);

      ObjectId matchedObjectId = m_context.getDbLookup()
          .getNewId("Role", roleObjectId);

      // if the ObjectId corresponding to the file version of the role cannot
      // be found in the reference container then it is DNI and has no match
      if (matchedObjectId == null)
      {
        String msg = MessageFormat.format(
            "Skipping Resource Assignment {0}. "
                + "Role has do not import option and did not match any "
                + "existing roles",
            roleObjectId);

        m_logger.log(Level.CONFIG, msg);

        return true;
      }
      else if (roleImportOption == ImportOption.DO_NOT_IMPORT)
      {
        String msg = MessageFormat.format(
            "Importing Resource Assignment {0}. "
                + "Role has do not import option but matched existing "
                + "role with objectid {1}", roleObjectId, matchedObjectId);

        m_logger.log(Level.CONFIG, msg);

        return false;
      }
    }

    return false;
  }

  /**
   * Same rule as doesRolePreventImport, applied to the resource: true only for a non-empty
   * ResourceObjectId with no mapped id.
   */
  private boolean doesResourcePreventImport(Node node)
  {
    // Check for whether we should import this Assignment based on
    // whether or not the Resource has been marked DNI and whether or not
    // its match (if any) is also marked DNI
    String resourceId = node.getValue("ResourceObjectId");

    if (resourceId != null && resourceId.length() > 0)
    {
      ObjectId resourceObjectId = ObjectId.fromString(resourceId);

      ImportOption resourceImportOption = m_context.getObjectStore()
          .getOption("Resource", resourceObjectId);

      ObjectId matchedObjectId = m_context.getDbLookup()
          .getNewId("Resource", resourceObjectId);

      // if the ObjectId corresponding to the file version of the
      // resource cannot
      // be found in the reference container then it is DNI and has no match
      if (matchedObjectId == null)
      {
        String msg = MessageFormat.format(
            "Skipping Resource Assignment {0}. "
                + "Resource has do not import option and did not match any "
                + "existing resources",
            resourceObjectId);

        m_logger.log(Level.CONFIG, msg);

        return true;
      }
      else if (resourceImportOption == ImportOption.DO_NOT_IMPORT)
      {
        String msg = MessageFormat.format(
            "Importing Resource Assignment {0}. "
                + "Resource has do not import option but matched existing "
                + "resource with objectid {1}",
            resourceObjectId, matchedObjectId);

        m_logger.log(Level.CONFIG, msg);

        return false;
      }
    }
    return false;
  }

  /**
   * Whether the node's Role maps to an ObjectId in the reference container.
   */
  private boolean hasRole(Node node)
  {
    String roleId = node.getValue("RoleObjectId");
    if (roleId != null && roleId.length() > 0)
    {
      ObjectId roleObjectId = ObjectId.fromString(roleId);
      // Unlike doesRolePreventImport, this logs nothing and ignores the import option. It is used
      // only to decide whether a DO_NOT_IMPORT node is still matched.
      return null != m_context.getDbLookup().getNewId("Role",
          roleObjectId);
    }
    return false;
  }

  /**
   * Whether the node's Resource maps to an ObjectId in the reference
   * container.
   */
  private boolean hasResource(Node node)
  {
    String resourceId = node.getValue("ResourceObjectId");
    if (resourceId != null && resourceId.length() > 0)
    {
      ObjectId resourceObjectId = ObjectId.fromString(resourceId);
      return null != m_context.getDbLookup().getNewId("Resource",
          resourceObjectId);
    }
    return false;
  }

  public ImportOption preMatchRefineImportOption(ImportOption importOption,
      Node node) throws XMLImporterException, XMLProcessingException
  {
    // The base class refines the option first. Once it yields DO_NOT_IMPORT, none of the checks
    // below run and nothing is logged.
    importOption = super.preMatchRefineImportOption(importOption, node);

    if (ImportOption.DO_NOT_IMPORT == importOption)
      return importOption;

    String resourceOid = node.getValue("ResourceObjectId");
    String roleOid = node.getValue("RoleObjectId");

    // An assignment with neither a resource nor a role is dropped silently. Example:
    // ResourceObjectId "" and RoleObjectId absent gives DO_NOT_IMPORT.
    if ((resourceOid == null || resourceOid.equals(""))
        && (roleOid == null || roleOid.equals("")))
    {
      return ImportOption.DO_NOT_IMPORT;
    }

    String activityOid = node.getValue("ActivityObjectId");

    // The activity is looked up by its file id. When no node is found, the milestone check is
    // skipped and the assignment goes on to the role and resource checks.
    Node activityNode = m_context.getDbLookup().getNodeByOldId("Activity",
        ObjectId.fromString(activityOid));

    if (activityNode != null)
    {
      ActivityType activityType = getActivityType(activityNode);

      if (activityType == ActivityType.MILESTONE
          || activityType == ActivityType.FINISH_MILESTONE)
      {
        String msg = MessageFormat.format(
            "{0} is not being imported as Activity is a milestone.",
            LogHelper.getDescriptor(node, m_context.getBOHelper()));

        m_logger.log(Level.CONFIG, msg);

        return ImportOption.DO_NOT_IMPORT;
      }
    }

    // The checks short-circuit: when the role blocks the import, the resource is not checked and
    // only the role's skip message is logged.
    if (doesRolePreventImport(node) || doesResourcePreventImport(node))
    {
      return ImportOption.DO_NOT_IMPORT;
    }

    return importOption;
  }

  public ImportOption postMatchRefineImportOption(Match match,
      ImportOption importOption, Node node) throws XMLImporterException,
      XMLProcessingException
  {
    importOption = super.postMatchRefineImportOption(match, importOption, node);

    return importOption;
  }

  public void preMatchRefineNode(ImportOption importOption, Node node)
      throws XMLImporterException, XMLProcessingException
  {
    super.preMatchRefineNode(importOption, node);
    // A Proficiency field whose value is null or "-1" is removed, so it is not carried into the
    // import. Any other value is kept.
    if (node.containsField("Proficiency"))
    {
      String proficiency = node.getValue("Proficiency");
      if (proficiency == null || proficiency.equals("-1"))
        node.removeField("Proficiency");
    }
  }

  /**
   * Removes ResourceType when the Resource is matched, otherwise checks it
   * for a Role assignment. Also drops spread data the user may not edit and
   * cleans the assignment dates.
   */
  public void postMatchRefineNode(Match match, ImportOption importOption,
      Node node, boolean create) throws XMLImporterException,
      XMLProcessingException
  {
    super.postMatchRefineNode(match, importOption, node, create);

    // The file's resource id is replaced by its mapped database id. A null result means the
    // resource did not map, and the node is treated as a Role assignment.
    ObjectId rsrcOid = ObjectId.fromString(node.getValue("ResourceObjectId"));

    rsrcOid = m_context.getDbLookup().getNewId("Resource", rsrcOid);

    if (rsrcOid != null)
    {
      node.removeField("ResourceType");
    }
    else
    {
      // A Role assignment keeps only a LABOR or NONLABOR resource type
      String resourceType = node.getValue("ResourceType");
      // An absent or empty ResourceType is left as it is and not validated.
      if (resourceType != null && !resourceType.equals(""))
      {
        ResourceType type = ResourceType.getResourceType(resourceType);
        // A value that resolves to ResourceType.NULL throws, which stops refinement of this node,
        // rather than dropping the field.
        if (type == ResourceType.NULL)
        {
          throw new XMLImporterException("Invalid ResourceType + "
              + resourceType + " on "
              + LogHelper.getDescriptor(node, m_context.getBOHelper()) + ".");
        }
        if (type != ResourceType.LABOR && type != ResourceType.NONLABOR)
        {
          String msg = MessageFormat
              .format(
                  "{0}: ResourceType field is being skipped as {1} is invalid for a Role assignment.",
                  LogHelper.getDescriptor(node, m_context.getBOHelper()),
                  type.toString());
          m_logger.info(msg);
          node.removeField("ResourceType");
        }
      }
    }
    // A resource curve ObjectId of 9 is dropped from the node
    String curveOid = node.getValue("ResourceCurveObjectId");
    if (curveOid != null && curveOid.trim().equals("9"))
    {
      node.removeField("ResourceCurveObjectId");
    }

    // The node counts as carrying bucket data when any of the three curves or a Spread child is
    // present.
    boolean bBucketData = node.getValue("ActualCurve") != null
        || node.getValue("RemainingCurve") != null
        || node.getValue("PlannedCurve") != null
        || node.getChildNode("Spread") != null;

    if (bBucketData
        && !m_context.getBulkOps().canEditFuturePeriods())
    {
      // Without the spread edit privilege, curves and spread are not imported
      node.removeField("ActualCurve");
      node.removeField("RemainingCurve");
      node.removeField("PlannedCurve");
      node.removeChildNode("Spread");
      m_logger
          .log(
              Level.WARNING,
              "The ResourceAssignmentSpread for the ResourceAssignment is not imported as security privilege is not assigned.");
    }
    // The same cleanup runs on the planned, remaining and actual date fields, one set of fields
    // per call.
    cleanActivityAssignmentDates(node, "PlannedStartDate", "PlannedDuration",
        "PlannedFinishDate");
    cleanActivityAssignmentDates(node, "RemainingStartDate",
        "RemainingDuration", "RemainingFinishDate");
    cleanActivityAssignmentDates(node, "ActualStartDate", "ActualFinishDate",
        "ActualDuration");
  }

  /**
   * Only a ResourceRequest child gets id mapping here. A node without one is left unchanged.
   */
  public void mapObjectId(Node node) throws XMLImporterException,
      XMLProcessingException
  {
    Node rrNode = node.getChildNode("ResourceRequest");
    if (rrNode != null)
    {
      mapObjectIdResourceRequest(rrNode);
    }
  }

  /**
   * Matching normally happens only for nodes still being imported. A DO_NOT_IMPORT node is still
   * matched when its role or resource maps to a database id. With neither mapped, null is returned
   * and no match is attempted.
   */
  protected SingleMatch invokeFindSingleMatch(ImportOption importOption,
      Node node) throws XMLImporterException
  {
    if (ImportOption.DO_NOT_IMPORT != importOption)
    {
      return findSingleMatch(node);
    }
    else if (hasRole(node) || hasResource(node))
    {
      return findSingleMatch(node);
    }
    return null;
  }

  /**
   * Groups the nodes by ActivityObjectId, keeping the order in which each
   * ActivityObjectId first appears.
   */
  private List<List<Node>> splitByActivityObjectId(List<Node> nodeList)
  {
    // The outer list keeps groups in first-seen order, and each inner list keeps file order.
    // Example: activities A, B, A give [[A1, A2], [B1]].
    List<List<Node>> resultList = new ArrayList<List<Node>>();

    // HashMap accepts a null key, so nodes without an ActivityObjectId fall into one shared group.
    Map<String, List<Node>> map = new HashMap<String, List<Node>>();

    for (Node node : nodeList)
    {
      String actObjId = node.getValue("ActivityObjectId");
      List<Node> list = map.get(actObjId);
      if (list == null)
      {
        list = new ArrayList<Node>();
        resultList.add(list);
        map.put(actObjId, list);
      }
      list.add(node);
    }
    return resultList;
  }

  public void importObject(List<Node> nodeList) throws XMLImporterException,
      XMLProcessingException
  {
    // An ObjectTypeAbortException from any step skips every remaining batch, persist and delete
    // below.
    try
    {
      // Holds the mapped database activity ids of the groups processed since the last flush. It is
      // cleared after each delete-unreferenced pass.
      Set<ObjectId> activityObjectIdSet = new HashSet<ObjectId>();

      // Sub-list by ActivityObjectId.
      List<List<Node>> nodeListList = splitByActivityObjectId(nodeList);

      // Counts the nodes processed since the last persist.
      int count = 0;
      for (List<Node> nlist : nodeListList)
      {
        // A flush happens only between activity groups, so one activity's assignments are never
        // split across persists. Because of the count > 0 test, a single group larger than
        // PROCESS_BATCH_SIZE is still processed whole. Example: groups of 60 and 50 whose sum
        // exceeds the limit persist the 60 before starting the 50.
        if (count > 0 && count + nlist.size() > PROCESS_BATCH_SIZE)
        {
          // We reached the PROCESS_BATCH_SIZE limit. Make sure we always
          // end at an ActivityObjectId
          if (m_context.getImportOptions().isDeleteUnreferenced(
              m_context.getBOHelper().getClassName()))
          {
            // Handle prefetched objects for delete unreferenced.
            m_persistenceProvider.persistDeleteUnreferenced(
                m_context.getTransactionId(),
                getAssignmentDeleteUnreferencedSet(activityObjectIdSet));
            // Clearing keeps activities that were already flushed from being collected again in
            // the next batch.
            activityObjectIdSet.clear();
          }
          m_persistenceProvider.persist(m_context.getTransactionId());
          count = 0;
        }

        for (Node node : nlist)
        {
          ObjectId activityObjectId = ObjectId.fromString(node
              .getValue("ActivityObjectId"));
          // An activity that does not map to a database id is not added to the set, so its
          // unmatched assignments are not collected by getAssignmentDeleteUnreferencedSet.
          activityObjectId = m_context.getDbLookup().getNewId(
              "Activity", activityObjectId);
          if (activityObjectId != null)
            activityObjectIdSet.add(activityObjectId);

          processObject(node, null);
        }

        // The whole group is added after it is processed, which is why the batch test runs before
        // each group and not within it.
        count += nlist.size();
      }

      // Handle prefetched objects for delete unreferenced.
      if (count > 0)
      {
        // The final partial batch is flushed the same way as a full one, under the count > 0
        // guard, so an empty input persists nothing here.
        if (m_context.getImportOptions().isDeleteUnreferenced(
            m_context.getBOHelper().getClassName()))
        {
          m_persistenceProvider.persistDeleteUnreferenced(
              m_context.getTransactionId(),
              getAssignmentDeleteUnreferencedSet(activityObjectIdSet));
          activityObjectIdSet.clear();
        }

        m_persistenceProvider.persist(m_context.getTransactionId());
      }

      // Delete the remaining unreferenced objects.
      if (m_context.getImportOptions().isDeleteUnreferenced(
          m_context.getBOHelper().getClassName()))
      {
        // After the per-activity passes, any remaining unreferenced assignments are deleted in one
        // call. This runs even when nodeList was empty.
        m_persistenceProvider.persistDeleteUnreferenced(
            m_context.getTransactionId(), getDeleteUnreferencedSet());
      }

    }
    catch (ObjectTypeAbortException oae)
    {
      // Import of this object type was aborted.
    }
  }

  /**
   * Collects the object ids of unmatched stored assignments whose ActivityObjectId is in the given
   * set. It removes each collected node from the list it came from. Nodes under other activities
   * stay in place.
   */
  protected Set<ObjectId> getAssignmentDeleteUnreferencedSet(
      Set<ObjectId> activityObjectIdSet) throws XMLProcessingException
  {
    Set<ObjectId> deleteUnreferencedSet = new HashSet<ObjectId>();
    Map<String, List<Node>> unmatchedBOs = m_store.getAllUnmatchedBOs();
    for (List<Node> nodeList : unmatchedBOs.values())
    {
      for (Iterator<Node> iter = nodeList.iterator(); iter.hasNext();)
      {
        Node node = iter.next();
        ObjectId activityObjectId = ObjectId.fromString(node
            .getValue("ActivityObjectId"));
        // The node's ActivityObjectId is compared as parsed, without getNewId, against the set of
        // mapped ids.
        if (activityObjectIdSet.contains(activityObjectId))
        {
          deleteUnreferencedSet.add(node.getObjectIdObject(m_context
              .getBOHelper()));
          iter.remove();
        }
      }
    }
    return deleteUnreferencedSet;
  }
}
