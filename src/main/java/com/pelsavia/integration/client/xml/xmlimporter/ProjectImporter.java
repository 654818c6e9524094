/*
 * Imports a project from an XML file, either as a new project under a given EPS or into an
 * existing project. Each public call builds a fresh ImportContext. Global object types are then
 * imported in the order from ObjectNames, each in its own begin/commit transaction. External
 * projects and the one driving project follow in a single shared transaction, and whichever
 * transaction is open is rolled back on failure. The reader hands over lists of nodes whose first
 * node names the object type; a type seen after its order entry has passed raises an error, and
 * unsupported types are logged and skipped. For an existing project, exclusive access is requested
 * before the import and released in a finally block.
 */
package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.XMLClientAccessor;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEvent;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEventNotifier;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.reader.ObjectReader;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.FieldListProvider;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.HandlerFactory2;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ImportStep;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ActivityImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodePair;
import com.pelsavia.integration.client.xml.xmlimporter.options.ImportOptions;
import com.pelsavia.integration.network.NetworkException;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

//This class is an entry point of the import process. It sets up the ImportContext that the import process needs.
//The ImportContext is only valid while importNewProject or importIntoProject is executing, and is assigned null
//thereafter.

public class ProjectImporter
{

    /**
     * Used for every load, access request and transaction in this class.
     */
    private Session session = null;

    /**
     * Shared by all private methods during one import call; it carries the option set, the
     * database lookup, the current object type and the open transaction id.
     */
    private ImportContext importContext = null;

    /**
     * Receives the options at CONFIG level, warnings for skipped object types, and SEVERE entries
     * for failures and for rollback errors.
     */
    private Logger logger = null;

    // File ObjectId of the one driving project to import; null imports the file's driving project.
    private ObjectId selectedProjectId = null;

    /**
     * Only stores the collaborators; nothing is loaded or opened until an import method runs.
     */
    public ProjectImporter(Session session, Logger logger) throws XMLImporterException
    {
        this.session = session;
        this.logger = logger;
    }

    /**
     * Compared with each driving project node's "ObjectId" value; the value stays set across later
     * import calls on this instance.
     */
    void setSelectedProject(ObjectId fileProjectObjectId)
    {
        selectedProjectId = fileProjectObjectId;
    }

    //Creates a new project under the given EPS through import. ObjectReader iterates the XML file object by object.

    public ObjectId importNewProject(ObjectReader reader, ObjectId epsObjectId, ImportOptions params,
            ImportEventNotifier eventsProvider, boolean bEventingEnabled) throws XMLImporterException, XMLProcessingException
    {
        // A null EPS is rejected before a context is built or any input is read.
        if (epsObjectId == null) {
            throw new XMLImporterException("EPS must be specified to create a new project through import.");
        }
        // Built before any reading so that every step of this call shares the same reader, options
        // and notifier.
        importContext = new ImportContext(session, reader, params, eventsProvider, logger, bEventingEnabled);
        // Fails fast if the EPS cannot be loaded, before any transaction begins.
        checkParentEPS(epsObjectId);
        // The null project id is what makes importProject force CREATE_NEW for projects.
        importProject(reader, null, epsObjectId, params, eventsProvider);

        ObjectId newProjectObjectId = importContext.getProjectDbId(); // shelving DBId before releasing the ImportContext
        importContext = null;
        return newProjectObjectId;
    }

    //Imports into an existing project, using the parent EPS of that project.
    public void importIntoProject(ObjectReader reader, ObjectId projectObjectId, ImportOptions params,
            ImportEventNotifier eventsProvider, boolean bEventingEnabled) throws XMLImporterException, XMLProcessingException
    {
        // A new context per call keeps the lookup, statistics and transaction id of an earlier
        // import from carrying over.
        importContext = new ImportContext(session, reader, params, eventsProvider, logger, bEventingEnabled);
        // Also rejects projects that are checked out, MSP managed, summary-only or requested,
        // before any input is read.
        ObjectId parentEPSObjectId = getParentEPS(projectObjectId);
        // The parent EPS found here is stored in the lookup and later copied onto the driving
        // project node.
        importProject(reader, projectObjectId, parentEPSObjectId, params, eventsProvider);
        importContext = null;
    }

    //Imports the global objects, each object type in its own transaction, and then the driving and external projects
    //in one transaction. A null projectObjectId means a new project is created.
    private void importProject(ObjectReader reader, ObjectId projectObjectId, ObjectId parentEpsObjectId,
            ImportOptions params, ImportEventNotifier eventsProvider) throws XMLImporterException, XMLProcessingException
    {
        String errorMessage = null;
        // For a new project, the caller's project option is overridden with CREATE_NEW whatever it
        // was.
        if (projectObjectId == null) {
            params.setImportOption("Project", false, ImportOption.CREATE_NEW);
        }
        else {
            // For an existing project only UPDATE_EXISTING or KEEP_EXISTING is accepted; any other
            // value, such as CREATE_NEW, is rejected before a transaction begins.
            ImportOption option = params.getImportOption("Project", false);
            if ((option != ImportOption.UPDATE_EXISTING) && (option != ImportOption.KEEP_EXISTING)) {
                errorMessage = "When matching project ObjectId is provided, " +
                        "the import option for project can only by update existing or keep existing.";
                throw new XMLImporterException(errorMessage);
            }
        }

        if (parentEpsObjectId != null) {
            // Kept in the lookup so that importDrivingAndExternalProjects can set it as the
            // driving project's ParentEPSObjectId; a null EPS leaves it unset.
            importContext.getDbLookup().setEpsId(parentEpsObjectId);
        }

        XMLClientAccessor accessor = XMLClientAccessor.getInstance(ProjectImporter.class);
        logger.log(Level.CONFIG, params.toString());

        try {
            importContext.notifyListener(ImportEvent.GLOBAL_STARTED, null, false);
            // A null result means there is nothing left to read; otherwise the name of the first
            // node identifies the object type of the list.
            List nodes = reader.readObjects(true);

            //Importing global objects (non-project specific)
            final String[] globalOrder = ObjectNames.getGlobalObjectNames();
            // Holds order entries already passed, so a list whose type shows up again later is out
            // of order.
            final Set processed = new HashSet();

            for (String objectName : globalOrder) {

                // An entry ending in "/" is a marker, not a type: "A/" clears the lookup's cached
                // objects of type "A" and consumes no input.
                if (objectName.endsWith("/")) {

                    //Calling unloadDBObjectsToNextObject here to unload the list of corresponding objects.
                    objectName = objectName.substring(0, objectName.length() - 1);
                    importContext.getDbLookup().clearType(objectName);
                    continue;
                }

                String nodeName = nodes == null ? null : ((Node) nodes.get(0)).getName();

                // Each unsupported list is discarded and the next one is checked against the same
                // order entry.
                while (nodeName != null && !ObjectNames.isGlobalObject(nodeName)) {
                    errorMessage = nodeName + " is skipped as importing " + "global "
                            + nodeName + " is not supported.";
                    logger.warning(errorMessage);
                    nodes = reader.readObjects(true);
                    nodeName = nodes == null ? null : ((Node) nodes.get(0)).getName();
                }

                // Example: with the order A, B, C and the file giving B then A, entry A is passed
                // without a match, B is imported, and at entry C the A list is found in the set,
                // so an error is thrown.
                if (nodeName != null && processed.contains(nodeName)) {
                    errorMessage = "Global object " + nodeName + " appears out of order.";
                    throw new XMLImporterException(errorMessage);
                }
                // The order entry is added, not the node name, so an entry that had no matching
                // list still counts as passed.
                processed.add(objectName);
                // When the file has no list for this type, the same list is kept for the next
                // entry and nothing is read.
                if (!objectName.equals(nodeName)) {
                    continue;
                }
                if (nodes == null || nodes.isEmpty()) {
                    importContext.notifyListener(ImportEvent.OBJECT_COMPLETED, objectName, false);
                    nodes = reader.readObjects(true);
                    continue;
                }
                // The handler is chosen from the current object type, so the type must be set
                // before the handler is created.
                importContext.setObjectType(objectName, false);
                ImportStep importStep = HandlerFactory2.createImportHandler(importContext.getObjectType(), importContext);
                // Each global type commits on its own, so a later failure leaves earlier global
                // types committed.
                importContext.setTransactionId(accessor.begin(session));
                importStep.processNodeList(nodes);
                accessor.commit(session, importContext.getTransactionId());
                // Cleared after commit so the catch block does not try to roll back work that is
                // already committed.
                importContext.setTransactionId((RemoteTXId) null);

                importContext.notifyListener(ImportEvent.OBJECT_COMPLETED, objectName, false);
                // The next list is read only after the current one has been imported.
                nodes = reader.readObjects(true);

            }

            importContext.notifyListener(ImportEvent.GLOBAL_COMPLETED, null, false);

            //Importing driving and external projects
            importContext.setTransactionId(accessor.begin(session));
            importDrivingAndExternalProjects(reader, projectObjectId);


            accessor.commit(session, importContext.getTransactionId());
            importContext.setTransactionId((RemoteTXId) null);

        }
        catch (Exception exception) {
            // Only the transaction still open is rolled back. A rollback failure is only logged,
            // so the original exception is what the caller sees.
            if (importContext.getTransactionId() != null) {

                try {
                    accessor.rollback(session, importContext.getTransactionId());
                }
                catch (Exception e) {
                    logger.log(Level.SEVERE, e.getMessage() + "\n", e);
                }

            }

            logger.log(Level.SEVERE, exception.getMessage() + "\n", exception);

            // an XMLImporterException is rethrown as it is, any other exception gets wrapped
            if (exception instanceof XMLImporterException) {
                throw (XMLImporterException) exception;
            }
            // Other exceptions are wrapped, keeping their message and their cause.
            throw new XMLImporterException(exception.getMessage(), exception);
        }

        // Reached only when no exception was thrown; the statistics are printed from the context's
        // tracker.
        logger.info("XML import completed successfully");
        importContext.getStatTracker().printStatistics();

    }

    // Importing driving and external projects
    private void importDrivingAndExternalProjects(ObjectReader reader, ObjectId projectObjectId)
            throws XMLImporterException, XMLProcessingException
    {

        // Stays null for a new project, which makes the project handler create rather than update
        // it.
        Node dbNode = null;
        boolean inUse = false;
        String errorMessage = null;
        XMLClientAccessor accessor = XMLClientAccessor.getInstance(ProjectImporter.class);
        // For an existing project, the in-use check runs first and the load then requests
        // exclusive access.
        if (projectObjectId != null) {
            // When the project was already in use, the release in the finally block is skipped.
            inUse = acquireProjectAccess(projectObjectId, accessor);
            dbNode = loadProjectNode(projectObjectId, accessor);
        }

        try {
            boolean drivingProjectIsImported = false;
            // Reads one project node at a time; a null node ends the loop.
            for (Node fileNode = reader.readObject(); fileNode != null; fileNode = reader.readObject()) {
                // A missing attribute or any value other than "true" (ignoring case) is parsed as
                // false, so the project is treated as driving.
                boolean external = Boolean.parseBoolean(fileNode.getAttribute("external"));

                if (external) {
                    // Externals must come before the driving project, since only externals read
                    // earlier are registered in the lookup.
                    if (drivingProjectIsImported) {
                        errorMessage = "External projects have to come before the driving project.";
                        throw new XMLImporterException(errorMessage);
                    }

                    // External projects are only matched to the database, and their matches are
                    // recorded.
                    importMatchedProject(reader, fileNode);
                }
                else {
                    // With a selected project, the file's other driving projects are skipped.
                    if (selectedProjectId != null
                            && !selectedProjectId.equals(ObjectId.fromString(fileNode.getValue("ObjectId")))) {
                        continue;
                    }
                    // Without a selected project, a second driving project is an error; with one,
                    // the loop stops after the first match.
                    if (drivingProjectIsImported) {
                        errorMessage = "Only one driving project is premissible per file.";
                        throw new XMLImporterException(errorMessage);

                    }

                    drivingProjectIsImported = true;
                    // For a new project this is the EPS given by the caller; for an existing
                    // project it is that project's parent EPS.
                    ObjectId parentEpsObjectId = importContext.getDbLookup().getEpsId();
                    if (parentEpsObjectId != null) {
                        fileNode.setValue("ParentEPSObjectId", parentEpsObjectId.toString());
                    }

                    // Reads and imports all of the driving project's object lists from the reader.
                    importProjectSpecificObjects(reader, fileNode, dbNode);
                    // Once the selected project is imported, the rest of the file is not read.
                    if (selectedProjectId != null) {
                        break;
                    }
                }
            }

        }
        finally {
            if (dbNode != null && !inUse) {

                //If the project exists in the database and was not in use, the exclusive access taken
                //when loading it is released again.

                releaseProjectAccess(ObjectId.fromString(dbNode.getValue("WBSObjectId")), accessor);
            }
        }

    }

    // Call the different project specific object's import methods.
    private void importProjectSpecificObjects(ObjectReader reader, Node projectNode, Node projectDBNode)
            throws XMLImporterException, XMLProcessingException
    {

        String errorMessage = null;
        // The project node itself is imported before its child objects, under the "Project" type.
        importContext.notifyListener(ImportEvent.PROJECT_STARTED, null, false);
        importContext.setObjectType("Project", false);
        com.pelsavia.integration.client.xml.xmlimporter.rules.ProjectImporter projectHandler = new com.pelsavia.integration.client.xml.xmlimporter.rules.ProjectImporter(importContext);
        // A file and database node pair makes the handler work on the existing project; null
        // leaves the match to the handler.
        NodeAccess projectMatch = projectDBNode == null ? null : new NodePair(projectNode, projectDBNode);
        projectHandler.importNode(projectNode, projectMatch);
        // Stored after the project is imported so that the handlers of later types see the
        // project.
        importContext.setProject(projectNode, projectDBNode);

        //Reading a list of nodes corresponding to the next object type.
        List<Node> actualNodeList = reader.readObjects(true);
        // Uses the same marker and order scheme as the global loop, but checks support with
        // isProjectObject and sets the type with the project flag.
        String[] projectOrder = ObjectNames.getProjectObjectNames();
        Set<String> processedProjectObjectSet = new HashSet<String>();
        for (String objectName : projectOrder) {

            if (objectName.endsWith("/")) {

                //Calling unloadDBObjectsToNextObject here to unload the list of corresponding objects.
                objectName = objectName.substring(0, objectName.length() - 1);
                importContext.getDbLookup().clearType(objectName);
                continue;
            }

            // Null means the reader has no more lists for this project.
            String actualObjectName = actualNodeList == null ? null : actualNodeList.get(0).getName();

            while (actualObjectName != null && !ObjectNames.isProjectObject(actualObjectName)) {
                errorMessage = actualObjectName + " is skipped as importing " + "project specific "
                        + actualObjectName + " is not supported.";
                logger.warning(errorMessage);

                //Reading a list of nodes corresponding to the next object type, which is then
                //checked against the same order entry.
                actualNodeList = reader.readObjects(true);
                actualObjectName = actualNodeList == null ? null : actualNodeList.get(0).getName();
            }

            // An out-of-order list fails the whole import, and with it the shared project
            // transaction.
            if (actualObjectName != null && processedProjectObjectSet.contains(actualObjectName)) {
                errorMessage = "Project specific object " + actualObjectName + " appears out of order.";
                throw new XMLImporterException(errorMessage);
            }
            // The order entry is recorded even when it is skipped, so a list of that type found
            // later counts as out of order.
            processedProjectObjectSet.add(objectName);

            // A type marked to delete unreferenced objects is handled even if the file has no list
            // for it. Example: for entry X absent from the file with deletion on, X's handler runs
            // with an empty list and the current list stays for later entries.
            boolean deleteUnreferenced = importContext.getImportOptions().isDeleteUnreferenced(objectName);
            if (!objectName.equals(actualObjectName) && !deleteUnreferenced) {
                //Only an object type that is in the file, or whose unreferenced objects are deleted, is imported.
                continue;
            }

            List<Node> nodeList = null;
            if (objectName.equals(actualObjectName)) {
                nodeList = actualNodeList;
            }
            else {
                // An empty list lets the handler run for a type that the file does not contain.
                nodeList = Collections.emptyList();
            }

            importContext.setObjectType(objectName, true);
            // The skip decision comes from the context after setObjectType, so it applies to the
            // current type.
            if (nodeList == null || importContext.isPeriodActualSkipped()) {
                //No nodes to import, or the object type is skipped.
                importContext.notifyListener(ImportEvent.OBJECT_COMPLETED, objectName, true);
                // The current list is replaced without being imported only when it belongs to
                // this object type. A list of another object type is kept for a later entry.
                if (objectName.equals(actualObjectName)) {
                    actualNodeList = reader.readObjects(true);
                }
                continue;
            }
            // When the list after the activities is ResourceAssignment, it is read ahead and given
            // to the context while the activities are imported.
            if (objectName.equals("Activity") && "ResourceAssignment".equals(reader.getCurrentObjectName())) {
                List<Node> raList = reader.readObjects(true);
                importContext.setResourceAssignmentNodes(raList);
                //Importing the list of nodes corresponding to the current object type via the ImportStep Class.
                ImportStep handler = HandlerFactory2.createImportHandler(importContext.getObjectType(), importContext);
                handler.processNodeList(nodeList);

                importContext.notifyListener(ImportEvent.OBJECT_COMPLETED, objectName, true);
                // The context's resource assignment list becomes the current list, so the
                // ResourceAssignment order entry still finds it; the context copy is then cleared.
                actualNodeList = importContext.getResourceAssignmentNodes();
                importContext.setResourceAssignmentNodes((List) null);
                continue;
            }

            //Importing the list of nodes corresponding to the current object type via the ImportStep Class.
            ImportStep handler = HandlerFactory2.createImportHandler(importContext.getObjectType(), importContext);
            handler.processNodeList(nodeList);

            importContext.notifyListener(ImportEvent.OBJECT_COMPLETED, objectName, true);

            //Reading a list of nodes corresponding to the next object type.
            if (objectName.equals(actualObjectName)) {
                // Only a list that was actually consumed is replaced; a list kept for an entry
                // that matched deletion only stays for the next entry.
                actualNodeList = reader.readObjects(true);
            }

        }

        // Sent after all order entries are done, including the marker entries that clear cached
        // types.
        importContext.notifyListener(ImportEvent.PROJECT_COMPLETED, null, false);

    }

    private Node loadProjectNode(ObjectId projectObjectId, XMLClientAccessor accessor)
            throws XMLImporterException
    {

        try {
            // The helper converts each loaded Project field to a string, so the database project
            // becomes a node shaped like the file nodes for NodePair.
            InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap
                    .getBOHelper("Project");
            // The same field list is used for loading and for copying, so every value set on the
            // node was loaded.
            String[] fieldsToLoad = FieldListProvider.getLoadFields("Project").getFieldNamesArray();

            Project project = Project.load(this.session, fieldsToLoad, projectObjectId);
            NodeImpl node = new NodeImpl(boHelper.getClassName());
            for (String sFieldName : fieldsToLoad) {
                String sValue = boHelper.getValue(project, sFieldName);
                node.setValue(sFieldName, sValue);
            }

            //Project is locked exclusively here
            accessor.getAccessLevel(this.session, project.getWBSObjectId(), ProjectAccessLevel.EXCLUSIVE);
            // By this point the node's values are set and exclusive access has been requested on
            // the project's WBS id.
            return node;
        }
        catch (BusinessObjectException e2) {
            // Business object, server and network failures are all rethrown as
            // XMLImporterException, keeping the message and the cause.
            throw new XMLImporterException(e2.getMessage(), e2);
        }
        catch (ServerException e2) {
            throw new XMLImporterException(e2.getMessage(), e2);
        }
        catch (NetworkException e2) {
            throw new XMLImporterException(e2.getMessage(), e2);
        }
    }

    private void releaseProjectAccess(ObjectId wbsObjectId, XMLClientAccessor accessor)
            throws XMLImporterException
    {
        try {
            // Requesting the NULL access level gives up the exclusive access taken in
            // loadProjectNode.
            accessor.getAccessLevel(this.session, wbsObjectId, ProjectAccessLevel.NULL);
        }
        catch (ServerException e) {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e) {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

    private boolean acquireProjectAccess(ObjectId projectObjectId, XMLClientAccessor accessor)
            throws XMLImporterException
    {
        try {
            // Returns the accessor's in-use result rather than a lock; true means the caller must
            // not release access later.
            return accessor.isProjectInUse(this.session,
                    projectObjectId,
                    true);
        }
        catch (ServerException e) {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e) {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

    /**
     * For an external project, finds its database match and records the file-to-database ObjectId
     * pairs for the project and its activities in the lookup.
     */
    private void importMatchedProject(ObjectReader reader, Node projNode)
            throws XMLImporterException, XMLProcessingException
    {
        importContext.notifyListener(ImportEvent.PROJECT_STARTED, null, false);

        importContext.setObjectType("Project", false);
        com.pelsavia.integration.client.xml.xmlimporter.rules.ProjectImporter projectHandler = new com.pelsavia.integration.client.xml.xmlimporter.rules.ProjectImporter(importContext);
        NodePair projectMatch = projectHandler.findSingleMatch(projNode);
        // Without a database match the project is ignored, and its following node lists are not
        // read here.
        if (projectMatch == null || projectMatch.getDbNode() == null) {
            importContext.notifyListener(ImportEvent.PROJECT_COMPLETED, null, false);
            return;
        }

        Node projDBNode = projectMatch.getDbNode();
        importContext.setProject(projNode, projDBNode);

        // Both ids are parsed so the lookup can translate file references into database ids.
        ObjectId fileProjObjectId = ObjectId.fromString(projNode.getValue("ObjectId"));
        ObjectId dbProjObjectId = ObjectId.fromString(projDBNode.getValue("ObjectId"));

        importContext.getDbLookup().addMatched("Project",
                new NodeReference(projDBNode),
                dbProjObjectId,
                fileProjObjectId);

        // Reads lists until the reader returns null, so this external project's object lists are
        // consumed here.
        for (List<Node> nodeList = reader.readObjects(true); nodeList != null; nodeList = reader.readObjects(true)) {
            String objectName = nodeList.get(0).getName();

            // Only activity lists are matched; lists of any other type are read and dropped.
            if (objectName.equals("Activity")) {
                importContext.setObjectType(objectName, true);

                ActivityImporter actHandler = new ActivityImporter(importContext);
                for (Node actNode : nodeList) {

                    // Each activity gets the context's project id, set by setProject above, before
                    // matching.
                    actNode.setValue("ProjectObjectId", importContext.getProjectObjectId().toString());

                    NodePair actMatch = actHandler.findSingleMatch(actNode);
                    // Activities without a database match are left out of the lookup.
                    if (actMatch == null) {
                        continue;
                    }

                    Node actDBNode = actMatch.getDbNode();
                    ObjectId fileActObjectId = ObjectId.fromString(actNode.getValue("ObjectId"));
                    ObjectId dbActObjectId = ObjectId.fromString(actDBNode.getValue("ObjectId"));
                    importContext.getDbLookup().addMatched("Activity",
                            new NodeReference(actDBNode),
                            dbActObjectId,
                            fileActObjectId);
                }
                importContext.notifyListener(ImportEvent.OBJECT_COMPLETED, objectName, true);
            }

        }

        importContext.notifyListener(ImportEvent.PROJECT_COMPLETED, null, false);
    }

    private void checkParentEPS(ObjectId epsObjectId) throws XMLImporterException
    {
        try {
            // Loads only "Id"; the load is used just to check that the EPS exists.
            EPS eps = EPS.load(session, new String[]{"Id"}, epsObjectId);
            if (eps == null) {
                throw new XMLImporterException("Cannot find parent EPS object with id ="
                        + epsObjectId.toString());
            }
        }
        catch (BusinessObjectException e) {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (ServerException e) {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e) {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

    private ObjectId getParentEPS(ObjectId projectObjectId) throws XMLImporterException
    {
        try {
            // Loads only the fields that the checks below and the return value need.
            Project project = Project.load(session,
                    new String[]{"Id",
                            "ParentEPSObjectId",
                            "MSProjectManagedFlag",
                            "ContainsSummaryDataOnly",
                            "Status",
                            "CheckOutStatus"},
                    projectObjectId);

            if (project == null) {
                throw new XMLImporterException("Cannot find project object with id ="
                        + projectObjectId.toString());
            }

            // When several conditions hold, the message names the first of them in this order:
            // checked out, MSP managed, summary only, requested.
            if (project.getMSProjectManagedFlag() || project.getContainsSummaryDataOnly()
                    || project.getCheckOutStatus() || project.getStatus().equals(ProjectStatus.REQUESTED)) {

                StringBuilder sb = new StringBuilder("Cannot import to a ");
                if (project.getCheckOutStatus()) {
                    sb.append("checked out project.");
                }
                else if (project.getMSProjectManagedFlag()) {
                    sb.append("MSP managed project.");
                }
                else if (project.getContainsSummaryDataOnly()) {
                    sb.append("summary data only project.");
                }
                else if (project.getStatus().equals(ProjectStatus.REQUESTED)) {
                    sb.append(" requested project.");
                }

                //ending the message with a new line.
                sb.append(("\n"));
                throw new XMLImporterException(sb.toString());
            }
            // A null result makes importProject leave the lookup's EPS unset.
            return project.getParentEPSObjectId();

        }
        catch (BusinessObjectException e) {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (ServerException e) {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e) {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }
}
