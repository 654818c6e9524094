package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectTypeAbortException;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodePair;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

/**
 * Provides import configuration for ResourceAssignment objects from XML files to
 * a P6 database.
 *
 */
public class ResourceAssignmentImporter extends BusinessObjectImporter
{
  public ResourceAssignmentImporter(ImportContext context) throws XMLImporterException
  {
    super(context);
    // All four references must be equal for a match, so an assignment with the same resource but a
    // different role or cost account counts as new.
    String matchRule = "<MatchRule><And>" +
        "<Field>ActivityObjectId</Field>" +
        "<Field>ResourceObjectId</Field>" +
        "<Field>RoleObjectId</Field>" +
        "<Field>CostAccountObjectId</Field>" +
        "</And></MatchRule>";
    configureMatcher(matchRule);
  }

  /**
   * Resource assignments are filtered by the project being imported.
   */
  @Override
  public String buildFilterKey(Node node) throws XMLImporterException
  {
    // The filter key ignores the node, so every assignment is matched against all assignments of
    // the project being imported.
    return "ProjectObjectId = "+ context.getProjectDbId();
  }

  /**
   * Checks the role reference of the Resource Assignment.
   *
   * @param node  the node being imported
   * @return true if the ResourceAssignment should be skipped.
   */
  private boolean isRoleSkipped(Node node)
  {
    String roleId = node.getValue("RoleObjectId");
    if (roleId != null && roleId.length() > 0)
    {
      ObjectId roleObjectId = ObjectId.fromString(roleId);
      ImportOption roleImportOption = context.getObjectStore().getOption("Role", roleObjectId);
      ObjectId matchedObjectId = context.getDbLookup().getNewId("Role", roleObjectId);

      // A role ObjectId with no database mapping skips the assignment whatever its import option;
      // the log text assumes DO_NOT_IMPORT.
      if (matchedObjectId == null)
      {
        String msg = MessageFormat.format("Skipping Resource Assignment {0}. Role has do not import option and did not match any existing roles",
            roleObjectId);
        logger.log(Level.CONFIG, msg);
        return true;
      }
      else if (roleImportOption == ImportOption.DO_NOT_IMPORT)
      {
        String msg = MessageFormat.format("Importing Resource Assignment {0}. Role has do not import option but matched existing role with objectid {1}",
            roleObjectId, matchedObjectId);
        logger.log(Level.CONFIG, msg);
        return false;
      }
      else
      {
        return false;
      }
    }
    else
    {
      return false;
    }
  }

  private boolean isResourceSkipped(Node node)
  {
    String resourceId = node.getValue("ResourceObjectId");
    if (resourceId != null && resourceId.length() > 0)
    {
      ObjectId resourceObjectId = ObjectId.fromString(resourceId);
      ImportOption resourceImportOption = context.getObjectStore().getOption("Resource", resourceObjectId);
      ObjectId matchedObjectId = context.getDbLookup().getNewId("Resource", resourceObjectId);

      // As with roles, a resource reference that did not map to any database resource skips the
      // assignment.
      if (matchedObjectId == null)
      {
       String msg = MessageFormat.format("Skipping Resource Assignment {0}. Resource has do not import option and did not match any existing resources",
           resourceObjectId);
        logger.log(Level.CONFIG, msg);
        return true;
      }
      else if (resourceImportOption == ImportOption.DO_NOT_IMPORT)
      {
        String msg = MessageFormat.format("Importing Resource Assignment {0}. Resource has do not import option but matched existing " +
            "resource with objectid {1}",
            resourceObjectId, matchedObjectId);
        logger.log(Level.CONFIG, msg);
        return false;
      }
      else
      {
        return false;
      }
    }
    else
    {
      return false;
    }
  }

  /**
   * A blank or missing RoleObjectId counts as no match.
   */
  private boolean hasRoleMatch(Node node)
  {
    String roleId = node.getValue("RoleObjectId");
    if (roleId != null && roleId.length() > 0)
    {
      ObjectId roleObjectId = ObjectId.fromString(roleId);
      return (null != context.getDbLookup().getNewId("Role", roleObjectId));
    }
    else
    {
      return false;
    }
  }
  /**
   * @param node  the given resource assignment node
   * @return true if the resource id has a match in the database, otherwise return false
   */
  private boolean hasResourceMatch(Node node)
  {
    String resourceId = node.getValue("ResourceObjectId");
    if (resourceId != null && resourceId.length() > 0)
    {
      ObjectId resourceObjectId = ObjectId.fromString(resourceId);
      return (null != context.getDbLookup().getNewId("Resource", resourceObjectId));
    }
    else
    {
      return false;
    }
  }

  /**
   * Check the Resource and Role references for this assignment.
   * If both Role and Resource references are blank, this assignment is not being imported.
   * The Role reference must have an existing match in the database.
   *
   * @param importOption  the preliminary import option
   * @param node          the node to check
   * @return the assignment's import option
   */
  @Override
  public ImportOption validateReferences(ImportOption importOption, Node node)
      throws XMLImporterException, XMLProcessingException
  {
    importOption = super.validateReferences(importOption, node);
    if (ImportOption.DO_NOT_IMPORT == importOption)
    {
      return importOption;
    }

    String resourceOid = node.getValue("ResourceObjectId");
    String roleOid = node.getValue("RoleObjectId");

    // Check both Resource and Role references.  If neither exists, skip this assignment.
    if ((resourceOid == null || resourceOid.equals(""))
        && (roleOid == null || roleOid.equals("")))
    {
      return ImportOption.DO_NOT_IMPORT;
    }

    // If the activity is a milestone skip this.
    String activityOid = node.getValue("ActivityObjectId");
    // A null or blank ActivityObjectId is passed straight to ObjectId.fromString; the milestone
    // check runs only if the activity mapped.
    Node activityNode = context.getDbLookup().getNodeByOldId("Activity", ObjectId.fromString(activityOid));
    if (null != activityNode)
    {
      ActivityType activityType = readActivityType(activityNode);
      // Assignments on start or finish milestones are never imported.
      if (activityType == ActivityType.MILESTONE
          || activityType == ActivityType.FINISH_MILESTONE)
      {
        String msg = MessageFormat.format("{0} is not being imported as Activity is a milestone.",
                                          ObjectLogFormatter.describe(node, context.getBOHelper()));
        logger.log(Level.CONFIG, msg);
        return ImportOption.DO_NOT_IMPORT;
      }
    }

    // Skip the assignment if its role or resource cannot be resolved.
    if (isRoleSkipped(node) || isResourceSkipped(node))
    {
      return ImportOption.DO_NOT_IMPORT;
    }

    return importOption;
  }

  /**
   * @param match
   *          the selected match
   * @param securityOption
   *          the calculated option
   * @param node
   *          the given XML node
   * @return the resolved import option
   * @throws XMLImporterException
   * @throws XMLProcessingException
   */
  @Override
  public ImportOption processMatch(NodeAccess match,
                                    ImportOption securityOption, Node node) throws
      XMLImporterException, XMLProcessingException
  {
    // This adds nothing to the base resolution.
    securityOption = super.processMatch(match, securityOption, node);
    return securityOption;
  }

  /**
   * Unresolvable references in a Resource Assignment.
   */
  @Override
  public void removeUnresolvedReferences(ImportOption importOption, Node node) throws
      XMLImporterException, XMLProcessingException
  {
    super.removeUnresolvedReferences(importOption, node);
    //proficiency needs to be cleared out if its "-1"
    if(node.containsField("Proficiency"))  {
     String proficiency = node.getValue("Proficiency");
    	// A value of -1 means no proficiency; a present field with a null value is dropped too.
    	if(proficiency == null || proficiency.equals("-1")) {
	      node.removeField("Proficiency");
   	}
    }
  }

  @Override
  public void removeIgnoredFields(NodeAccess match,
                                    ImportOption importOption,
                                    Node node, boolean create) throws
      XMLImporterException, XMLProcessingException
  {
    super.removeIgnoredFields(match, importOption, node, create);

    //If the resource type is not valid for a Role then remove the
    //field from import. If the resource type is unknown
    //then Import with error.
    ObjectId rsrcOid = ObjectId.fromString(node.getValue("ResourceObjectId"));
    // When the resource maps to the database, the resource type in the file is not saved; it is
    // validated only for role assignments.
    rsrcOid = context.getDbLookup().getNewId("Resource", rsrcOid);
    if(rsrcOid != null){
    	// No resource type to be saved.
    	node.removeField("ResourceType");
    } else {
    	//Get the resource type from the xml node to validate.
    	String resourceType = node.getValue("ResourceType");
    	if(resourceType != null && !resourceType.equals("")){
    		//Now use this value to determine if the resource type is valid
    		//for a role.
	    	ResourceType type = ResourceType.getResourceType(resourceType);
			// An unrecognized resource type fails the node, while a recognized type other than
			// labor or nonlabor is only dropped.
			if(type == ResourceType.NULL){
				throw new XMLImporterException("Invalid ResourceType + " + resourceType +
					" on "+ ObjectLogFormatter.describe(node, context.getBOHelper()) + ".");
			} else if ((type == ResourceType.LABOR) || (type == ResourceType.NONLABOR)) {
				//ok to proceed
			}
			else {
				String msg =
						MessageFormat.format(
								"{0}: ResourceType field is being skipped as {1} is invalid for a Role assignment.",
								ObjectLogFormatter.describe(node, context.getBOHelper()), type.toString());
				logger.info(msg);
				// remove it
				node.removeField("ResourceType");
			}

    	}
    }

    // a resource curve ObjectId of 9 is not imported
    String curveOid = node.getValue("ResourceCurveObjectId");
    // Curve ObjectId 9 is compared after trimming, so " 9" is also removed.
    if ( curveOid != null && curveOid.trim().equals("9") )
    {
      node.removeField("ResourceCurveObjectId");
    }

    // Curve and spread data is only imported when the security privilege is assigned.
    boolean bBucketData = (node.getValue("ActualCurve") != null) ||
       (node.getValue("RemainingCurve") != null) || (node.getValue("PlannedCurve") != null);
    // check for node.Spread also
	bBucketData = bBucketData || (node.getChildNode("Spread") != null);

	// Curve fields and the Spread child are removed together, so none of the bucket data is
	// imported without the privilege.
	if (bBucketData && !context.getBulkOps().canEditFuturePeriods()) {
		node.removeField("ActualCurve");
		node.removeField("RemainingCurve");
		node.removeField("PlannedCurve");
		node.removeChildNode("Spread");
	    logger.log(Level.WARNING,
	    "The ResourceAssignmentSpread for the ResourceAssignment is not imported as security privilege is not assigned.");
   	}

    // Reconcile the start, duration and finish fields of each date group.
    removeDerivedFinish(node, "PlannedStartDate", "PlannedDuration", "PlannedFinishDate");
    removeDerivedFinish(node, "RemainingStartDate", "RemainingDuration", "RemainingFinishDate");
    // The argument order differs from the planned and remaining groups: finish comes before
    // duration here.
    removeDerivedFinish(node, "ActualStartDate", "ActualFinishDate", "ActualDuration");
  }

  /**
   * Map the criteria of the nested resource request, if any.
   */
  @Override
  public void onFieldsResolved(Node node) throws XMLImporterException,
      XMLProcessingException
  {
    // map the resource request elements
    Node rrNode = node.getChildNode("ResourceRequest");
    if (rrNode != null)
    {
      mapResourceRequestCriteria(rrNode);
    }
  }

  /**
   * Override matchWithDrivingRefs to always try finding matches unless the
   * import option is DO_NOT_IMPORT and neither the role nor the resource has
   * a match.
   */
  @Override
  protected NodePair matchWithDrivingRefs(ImportOption importOption,
                                     Node node) throws XMLImporterException
  {
    // Force resource assignment to always try to find a match
    if (ImportOption.DO_NOT_IMPORT != importOption)
    {
      return findSingleMatch(node);
    }
    else
    {
      // With DO_NOT_IMPORT, matching is still attempted when the role or resource exists, so the
      // match can be recorded.
      if ( hasRoleMatch(node) ||
         hasResourceMatch(node) )
      {
        return findSingleMatch(node);
      }
      else
      {
        return null;
      }
    }
  }

  /**
   * Group the resource assignment based on activity object id such that records
   * use the same activity will be bulk processed at the same time.
   *
   * @param nodeList  the resource assignment nodes
   * @return the nodes grouped by activity, in order of first appearance
   */
  private List<List<Node>> groupByActivity(List<Node> nodeList)
  {
    List<List<Node>> resultList = new ArrayList<List<Node>>();
    // The map keys on the raw string in the file, so a null ActivityObjectId forms one group;
    // groups keep the order of first appearance.
    Map<String, List<Node>> map = new HashMap<String, List<Node>>();

    for (Node node : nodeList) {
      String actObjId = node.getValue("ActivityObjectId");

      List<Node> list = map.get(actObjId);
      if (list == null) {
        list = new ArrayList<Node>();
        // created a collector
        resultList.add(list);
        // add to the tracker
        map.put(actObjId, list);
      }
      // add to the collector
      list.add(node);
    }

    return resultList;
  }

  /**
   * Imports the assignments grouped by activity, flushing in batches and, when
   * enabled, deleting the unmatched assignments of the processed activities.
   */
  @Override
  public void processNodeList(List<Node> nodeList) throws
      XMLImporterException, XMLProcessingException
  {

    try
    {
      if (context.getImportOptions().isDeleteUnreferenced(context.getBOHelper().getClassName()))
      {
        // Every existing assignment starts as a deletion candidate; matching removes the ones
        // referenced by the file.
        dbNodeStore.load(buildProjectClause());
      }
      Set<ObjectId> activityObjectIdSet = new HashSet<ObjectId>();

      // group the node list by activity
      List<List<Node>> nodeListList = groupByActivity(nodeList);

      int count = 0;

      for (List<Node> nlist : nodeListList)
      {

        // Activity groups are never split across batches, so a batch can go over BATCH_SIZE when a
        // single group is larger than it.
        if (count > 0 && (count + nlist.size() > BATCH_SIZE))
        {
          if (context.getImportOptions().isDeleteUnreferenced(context.getBOHelper().getClassName()))
          {
            // from the activityObjectIdSet and the remaining matchingHandler,
            // identify the matching handler that can be deleted directly
            persister.deleteUnreferenced(context.getTransactionId(), collectDeletions(activityObjectIdSet));
            activityObjectIdSet.clear();
          }

          // flush the remaining nodes and reset global node count
          persister.importAll(context.getTransactionId());
          count = 0;
        }

        // import this node list
        for (Node node : nlist)
        {
          // The activity set holds database ObjectIds, which is what collectDeletions compares
          // against the unmatched database nodes.
          ObjectId activityObjectId = ObjectId.fromString(node.getValue("ActivityObjectId"));

          activityObjectId = context.getDbLookup().getNewId("Activity", activityObjectId);
          if (activityObjectId != null)
          {
            activityObjectIdSet.add(activityObjectId);
          }
          importNode(node, (NodeAccess)null);
        }

        count += nlist.size();
      }

      // flush the leftover ones
      if (count > 0)
      {
        if (context.getImportOptions().isDeleteUnreferenced(context.getBOHelper().getClassName()))
        {
          // from the activityObjectIdSet and the remaining matchingHandler,
          // identify the matching handler that can be deleted directly
          persister.deleteUnreferenced(context.getTransactionId(), collectDeletions(activityObjectIdSet));
          activityObjectIdSet.clear();
        }

        // flush the remaining nodes and reset global node count
        persister.importAll(context.getTransactionId());
      }
      // Whatever is left unmatched after all batches is deleted in one final pass.
      if (context.getImportOptions().isDeleteUnreferenced(context.getBOHelper().getClassName()))
      {
        // after everything is processed, remaining items in the matcher should
        // be cleaned
        persister.deleteUnreferenced(context.getTransactionId(), getUnreferencedObjectIds());
      }
    }
    catch (ObjectTypeAbortException e)
    {
      // importing of this object type was aborted
    }
  }

  /**
   * Removes the unmatched assignments of the given activities from the matching
   * handler and returns their ObjectIds.
   *
   * @param activityObjectIdSet  the database ObjectIds of the processed activities
   * @return the ObjectIds of the assignments to delete
   * @throws XMLProcessingException
   */
  protected Set<ObjectId> collectDeletions(Set<ObjectId> activityObjectIdSet) throws XMLProcessingException
  {
    Set<ObjectId> deleteUnreferencedSet = new HashSet<ObjectId>();

    Map<String, List<Node>> unmatchedBOs = dbNodeStore.getUnmatchedMap();

    for (List<Node> nodeList : unmatchedBOs.values())
    {
      // iterator is needed for remove
      Iterator<Node> iter = nodeList.iterator();
      while (iter.hasNext())
      {
        Node node = iter.next();

        // Unmatched nodes come from the database, so their ActivityObjectId is already a database
        // id and needs no mapping.
        ObjectId activityObjectId = ObjectId.fromString(node.getValue("ActivityObjectId"));
        if (activityObjectIdSet.contains(activityObjectId))
        {
          deleteUnreferencedSet.add(node.getObjectIdObject(context.getBOHelper()));
          // Removing the entry keeps it out of the final getUnreferencedObjectIds pass, so it is
          // not deleted twice.
          iter.remove();
        }
      }
    }
    return deleteUnreferencedSet;
  }

}
