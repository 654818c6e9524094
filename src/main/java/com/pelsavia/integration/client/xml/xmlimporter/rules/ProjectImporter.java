package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.ServerException;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodePair;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * Provides configuration to import Project objects from an XML file into a
 * P6 database.
 */
public class ProjectImporter extends BusinessObjectImporter
{
  /**
   * Constructor.
   *
   * @param context  the context for this import operation
   * @throws XMLImporterException  if the importer cannot be set up
   */
  public ProjectImporter(
    ImportContext context)
    throws XMLImporterException
  {
    super(context);

    // Projects are matched to database records on Id alone, so two Project nodes with the same Id
    // resolve to the same record.
    String matchRule = "<MatchRule><Field>Id</Field></MatchRule>";
    configureMatcher(matchRule);
  }

  /**
   * Each Project node must match a Project record in the database with the same
   * Id.
   *
   * @return a non-empty filter key
   */
  @Override
  public String buildFilterKey(Node node) throws XMLImporterException
  {
    // A node with no Id yields the filter text Id = 'null'; findSingleMatch rejects an empty or
    // null Id before this is reached through it.
    String Id = node.getValue("Id");

    // the value comes from the file and is placed in a query filter, so escape it
    return "Id = '" + (Id == null ? null : StrUtil.escapeSqlString(Id)) + "'";
  }

  /**
   * Override the resolution method to first ensure we are not attempting to
   * import a Project with the same ID as any EPS object.
   *
   * @param node  the node to be resolved
   * @return a pair of nodes, which may be empty if the fields could not be
   * resolved uniquely
   * @throws XMLImporterException if a technical error occurred during
   * resolution
   */
  @Override
  public NodePair findSingleMatch(Node node) throws XMLImporterException
  {
    // Ensure this Project Id does not match any EPS Id in the database.
    resolveUdfDataType(node);

    // Attempt to match the node to a Project record.
    return super.findSingleMatch(node);
  }

  /**
   * Ensure the specified Project does not have the same Id as any EPS
   * object in the database.
   *
   * @param node  the node to resolve
   * @throws XMLImporterException  if the node could not be resolved
   */
  private void resolveUdfDataType(Node node) throws XMLImporterException
  {
    // Project Ids and EPS Ids share one namespace here, so a clash with any EPS fails the whole
    // node before matching starts.
    String id = node.getValue("Id");
    if (id == null || id.length() == 0)
    {
      throw new XMLImporterException("Project.Id must be provided and not empty.");
    }
    else
    {
      try
      {
        // Get the matchable EPS objects with ObjectId and Id.
        InternalBOHelper<? extends BusinessObject> epsHelper = (InternalBOHelper) BOHelperMap.getBOHelper("EPS");
        PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

        // The comparison lowers both sides, so an EPS Id that differs from the Project Id only in
        // case still counts as a conflict.
        BOIterator<? extends BusinessObject> boiEPS = epsHelper.load(context.getSession(), null, new String[]{"ObjectId", "Id"}, "LOWER(Id) = " + getParentIdField(id.toLowerCase()), null, opts, context.getTransactionId());

          // Only the presence of a row matters; the loaded ObjectId and Id values are never read.
          if (boiEPS.hasNext())
          {
            // This Project conflicts. Throw an exception.
            throw new XMLImporterException("Unable to import Project with Id of " + id + ".  " +
                "The Id is not allowed to match an EPS Id in the database.");
          }
      }
      catch (BusinessObjectException bex)
      {
        // All three lookup failures are rethrown as XMLImporterException with the cause kept, so
        // callers handle a single exception type.
        throw new XMLImporterException(bex.getMessage(), bex);
      }
      catch (ServerException se)
      {
        throw new XMLImporterException(se.getMessage(), se);
      }
      catch (NetworkException se)
      {
        throw new XMLImporterException(se.getMessage(), se);
      }
    }
  }

  /**
   * Format a LOWER value of Eps.Id for a query to the DB.
   *
   * @return a string containing a formatted Eps.Id
   */
  private String getParentIdField(String str) {
    if (str == null) {
      // A null value becomes an empty quoted literal rather than the word null, so the query text
      // stays well formed.
      return "''";
    } else {
      return "'" + StrUtil.escapeSqlString(str) + "'";
    }
  }

  /**
   * In project the fields ObsObject oid, the parent eps oid is not allowed to be
   * imported even if the actual value is sent here. So it is removed here.
   * Also the parent EPS of the project is taken from the database lookup here.
   */
  @Override
  public void removeUnresolvedReferences(ImportOption importOption, Node node) throws XMLImporterException, XMLProcessingException
  {
    // The base class runs first so its own removals happen before the project-specific fields are
    // dropped.
    super.removeUnresolvedReferences(importOption, node);
    // remove the obsObject.
    node.removeField("OBSObjectId");
    //  this is not allowed to be present in the input xml, remove it.
    node.removeField("ParentEPSObjectId");

    //Set the parentEpsObjectId
    parentEpsOid = context.getDbLookup().getEpsId();

    //If the default calendar is not imported yet, resolve it after the calendar is imported
    String sCalOid = node.getValue("ActivityDefaultCalendarObjectId");
    // An empty string is treated like a missing calendar reference and is left on the node
    // untouched.
    if(sCalOid != null && !sCalOid.equals("")) {
        ObjectId calOid = ObjectId.fromString(sCalOid);
        //Attempt to resolve this ObjectId to an actual calendar id.
        ObjectId mappedCalOid = context.getDbLookup().getNewId("Calendar", calOid);
         // The calendar from the file has no database counterpart yet, so the link is deferred
         // until calendars are imported.
         if(mappedCalOid == null) {
             ObjectId projOid = ObjectId.fromString(node.getObjectId(context.getBOHelper()));
             //Set the field to be resolved after the calendar is imported
             if(projOid != null) {
                 context.getCoreListener().registerProjectCalendar(projOid, calOid);
                 //remove this field from the node
                 node.removeField("ActivityDefaultCalendarObjectId");
             }
         }
    }
 }

  /**
   * In the project level, some fields are not set when update. Remove those fields here.
   */
  @Override
  public void removeIgnoredFields(NodeAccess match, ImportOption importOption,
 Node node, boolean create) throws XMLImporterException, XMLProcessingException
  {
    // On update, Id and Name keep their database values; they are only written when the project is
    // created.
    super.removeIgnoredFields(match, importOption, node, create);
    if(!create) {
       //While updating project we cannot import the following fields Id, Name so we remove them so , the data from the xml is not imported.
       node.removeField("Id");
       node.removeField("Name");
    }
    //checkout status is not allowed to import
    node.removeField("CheckOutStatus");

    InternalBOHelper<? extends BusinessObject> boHelper = context.getBOHelper();
    String projPlannedStart = node.getValue("PlannedStartDate");
    // Only an explicitly empty PlannedStartDate is rewritten; a missing one is left absent. For
    // example, an empty start with DataDate 2020-01-06 becomes 2020-01-06.
    if(projPlannedStart != null && projPlannedStart.equals("")) {
      String projDataDate = node.getValue("DataDate");
      if(projDataDate != null && !projDataDate.equals("")) {
          //an empty project planned start date takes the data date
          node.setValue("PlannedStartDate", projDataDate);
      } else {
          // With no data date to fall back on, the empty start is dropped instead of being sent as
          // a blank value.
          node.removeField("PlannedStartDate");
      }
    }

    // Remove LinkActualToActualThisPeriod field since you only can update to false with Project
    // object when it's a update operation.
    String sLA = node.getValue("LinkActualToActualThisPeriod");
    // A value of "1" is never written on update, but "0" is still imported, so these link flags
    // can be turned off but not on.
    if (sLA != null && sLA.trim().equals("1") && !create)
    {
      node.removeField("LinkActualToActualThisPeriod");
      logger.log(Level.FINE, ObjectLogFormatter.describe(node, boHelper)+
          ": LinkActualToActualThisPeriod field removed since you are not allowed to set it to true when updating Project.");
    }

    // Remove LinkPlannedAndAtCompletionFlag field since you only can update to false with Project
    // object when it's a update operation.
    String linkPlannedAndAtCompletionFlag = node.getValue("LinkPlannedAndAtCompletionFlag");
    if (linkPlannedAndAtCompletionFlag != null && linkPlannedAndAtCompletionFlag.trim().equals("1") && !create)
    {
      node.removeField("LinkPlannedAndAtCompletionFlag");
      logger.log(Level.FINE, ObjectLogFormatter.describe(node, boHelper)+
          ": LinkPlannedAndAtCompletionFlag field removed since you are not allowed to set it to true when updating Project.");
    }

    // Remove LinkPercentCompleteWithActual field since you only can update to false with Project
    // object when it's a update operation.
    String linkPercentCompleteWithActual = node.getValue("LinkPercentCompleteWithActual");
    if (linkPercentCompleteWithActual != null && linkPercentCompleteWithActual.trim().equals("1") && !create)
    {
      node.removeField("LinkPercentCompleteWithActual");
      logger.log(Level.FINE, ObjectLogFormatter.describe(node, boHelper)+
          ": LinkPercentCompleteWithActual field removed since you are not allowed to set it to true when updating Project.");
    }
  }

  /**
   * Imports the Project node and flushes the pending changes.
   */
  public void importReferencedNode(Node node, NodeAccess match) throws XMLImporterException, XMLProcessingException
  {
     // The flush makes the project record exist before the nodes that refer to it are imported.
     importNode(node, match);
     persister.importAll(context.getTransactionId());
  }

  //After a matched Project is created, keep the database values of
  //ActivityDefaultPricePerUnit and Status.
  @Override
  public void afterMatchedCreate(Node fileNode, Node dbNode, BusinessObject newBO) throws
 XMLImporterException, XMLProcessingException
  {
    super.afterMatchedCreate(fileNode, dbNode, newBO);
    // These values are copied after the base handling so the database values overwrite what the
    // file supplied.
    copyFieldFromDb("ActivityDefaultPricePerUnit", dbNode, fileNode);
    copyFieldFromDb("Status", dbNode, fileNode);
  }

  /**
   * Every Project needs to have ParentEPSObjectId set which will be used for security checks.
   */
   @Override
   public void afterCreate(Node fileNode, BusinessObject newBO) throws XMLImporterException, XMLProcessingException
  {
    super.afterCreate(fileNode, newBO);
    // The ParentEPSObjectId from the file is normally removed in removeUnresolvedReferences, so
    // this assignment applies in most cases.
    if (fileNode.getValue("ParentEPSObjectId") == null) {
        try {
            ((Project)newBO).setParentEPSObjectId(context.getDbLookup().getEpsId());
        }
        catch (BusinessObjectException bx)
        {
            throw new XMLImporterException(bx.getMessage(), bx);
        }
    }
  }


  /**
   * Import the Project node.
   *
   * @param node  the node to be imported
   * @param match the new Project's match, or null if the method need to find
   *              a match
   * @throws com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException
   *          if the node cannot be imported
   */
  @Override
  public void importNode(Node node, NodeAccess match) throws
                                                                          XMLImporterException,
                                                                          XMLProcessingException
  {
    InternalBOHelper<? extends BusinessObject> boHelper = context.getBOHelper();
    ImportOption initialOption =
        context.getImportOptions().getImportOption(boHelper.
            getClassName(), context.isProjectSpecific());

    // The option can be downgraded by reference validation; only a node still importable has its
    // unresolved references stripped.
    ImportOption importOption = validateReferences(initialOption, node);

    if (importOption != ImportOption.DO_NOT_IMPORT) {
      // Remove any driving references that could not be resolved
      removeUnresolvedReferences(importOption, node);
    }

    // If this node was not matched in identifyUniques, try to match it now
    if (match == null) {
      match = matchWithDrivingRefs(importOption, node);
    }

    // Find out the oid for the node's record. Defaults to only Id.
    ObjectId objectId = node.getObjectIdObject(boHelper);

    // Find the oid of the node's database match, if any
    ObjectId matchedOid = (match == null) ? null :
        match.getDbNode().getObjectIdObject(boHelper);

    // Resolve the import option for this node, taking into account any
    // matches found during guids pass
    importOption = processMatch(match, importOption, node);

    // A create happens when there is no database match, or when CREATE_NEW forces one even though
    // a match exists.
    if (importOption != ImportOption.DO_NOT_IMPORT &&
        (matchedOid == null ||
         importOption == ImportOption.CREATE_NEW)) {
      NodeReference refNode = new NodeReference(node);

      if (uniqueConstraintResolver != null) {

        if (!uniqueConstraintResolver.check(node, refNode,
                                                             context.
                                                             getTransactionId())) {
          String msg =
              MessageFormat.format(
                  "{0} is not created as unique " +
                  "constraint cannot be resolved.",
                  ObjectLogFormatter.describe(node, boHelper));
          throw new XMLImporterException(msg);
        }
      }

      // create setting
      if (this.parentEpsOid != null) {
        // parentEpsOid is set only in removeUnresolvedReferences, so a create fails if that step
        // was skipped or found no parent EPS.
        context.getBulkOps().loadEpsPrivileges(this.parentEpsOid);

        // check if we can create BO
        if (!context.getBulkOps().
            canAddObject(boHelper, context.isProjectSpecific(),
                                                    node,
                                                    context.getDbLookup())) {
          throw new XMLImporterException(
              "You do not have the privilege to create the project.");
        }
        // This check runs after the privilege check, so a node without create rights throws
        // instead of returning quietly.
        if (!isMatchAcceptable(node, match)) {
          return;
        }
        // Create this business object in the database
        BusinessObject newBo = createOrUpdateBusinessObject(node, match,
            matchedOid, importOption, true);

        // Add this object's ID to the object store
        context.getObjectStore().setOption(boHelper.
            getClassName(), objectId, importOption);

        // The created project is recorded under its file ObjectId so later nodes can resolve
        // references to it.
        context.getDbLookup().addCreated(boHelper.getClassName(),
                                                   new NodeReference(node),
                                                   null, objectId);

        // components of node create
        persister.queueCreate(refNode, newBo);
        // Returning here skips the match-statistics update at the end of the method.
        return;

      } else {
        // FAIL
        throw new XMLImporterException(
            "Not able load project security context as ParentEPSObjectId is not found.");
      }

    }
    else if (importOption == ImportOption.DO_NOT_IMPORT ||
             importOption == ImportOption.KEEP_EXISTING) {

      // skip
      if (match != null) {
        // Add an object reference to the database lookup:
        NodeReference refNode = new NodeReference(match.getDbNode());
        // The skip is recorded under the database node so references to this project resolve to
        // the existing record.
        context.getDbLookup().addMatched(boHelper.
            getClassName(),
                                              refNode,
                                              matchedOid,
                                              objectId);
      }
      // A skipped node with no match is still counted and its option stored, so repeats of it are
      // handled the same way.
      context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
      context.getObjectStore().setOption(boHelper.
        getClassName(), objectId, importOption);
    }
    else if (importOption == ImportOption.UPDATE_EXISTING) {
      // Perform an update of matchedOid
      context.getBulkOps().loadProjectPrivileges(matchedOid);

      // check if we can update BO
      if (!context.getBulkOps().
          canUpdateObject(boHelper, context.isProjectSpecific(),
                                                    node, match.getDbNode(),
                                                    context.getDbLookup())) {
        // A missing update privilege is logged as a warning rather than thrown, so the import of
        // other objects continues.
        String msg = MessageFormat.format(
            "{0} {1} is not being updated by {2} from xml as " +
            "security privilege is not assigned.",
            boHelper.
            getClassName(), matchedOid,
            ObjectLogFormatter.describe(node, boHelper));
        logger.log(Level.WARNING, msg);
        // Add an object reference to the database lookup:
        NodeReference refNode = new NodeReference(match.getDbNode());
        context.getDbLookup().addMatched(boHelper.
            getClassName(),
                                              refNode,
                                              matchedOid,
                                              objectId);
        context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);

        // In case we have a second occurrence in the same file
        context.getObjectStore().setOption(boHelper.
          getClassName(), objectId, ImportOption.KEEP_EXISTING);

        return;
      }

      // is update required
      if (!isUpdateRequired(node, match.getDbNode())) {
        // When nothing has changed, the update, statistics and stored option are all skipped; only
        // the match count at the end is skipped too.
        return;
      }

      NodeReference refNode = new NodeReference(node);

      // perform the real update
      BusinessObject newBo = createOrUpdateBusinessObject(node, match,
          matchedOid, importOption, false);

      // Add an object reference to the database lookup:
      NodeReference dbRefNode = new NodeReference(node);
      // The record is made under the database ObjectId so later references are mapped to the
      // updated row.
      dbRefNode.setValue("ObjectId", matchedOid.toString());

      context.getDbLookup().addUpdated(boHelper.getClassName(),
                                               dbRefNode, matchedOid,
                                               objectId);

      context.getObjectStore().setOption(boHelper.
        getClassName(), objectId, importOption);

      context.getStatTracker().updateUpdateStat(boHelper.getClassName(), 1);

      // components of node update
      persister.queueUpdate(refNode, newBo);
    }

    // Update statistics
    if (matchedOid != null) {
      context.getStatTracker().updateMatchStat(boHelper.getClassName(),
                                               1);
    }
  }



  /**
   * Set on each call to removeUnresolvedReferences and read by importNode, so the value reflects
   * the most recently processed node.
   */
  private ObjectId parentEpsOid = null;
}
