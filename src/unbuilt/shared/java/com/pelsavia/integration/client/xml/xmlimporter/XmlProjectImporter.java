/*
 * Imports an XML document of projects through one ComparisonContext per call. createProject or
 * importProject first checks the target EPS or project and the user's resource access, then
 * importGlobalObjects reads object groups from the document in sequence. Each global group is
 * imported and committed in its own transaction; the external projects and the single driving
 * project, with its project-specific groups, then run in one final transaction. Group types are
 * checked against ImportOrder lists kept in instance fields, and the import fails when a type
 * repeats or comes after a later type. For an existing project, exclusive access is held while the
 * driving project is imported and is released afterwards unless the project was found checked out.
 */
package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.XMLAccessProvider;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.node.Node;
import com.pelsavia.integration.client.xml.node.XmlNode;
import com.pelsavia.integration.client.xml.xmlimporter.config.ImportConfig;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEvent;
import com.pelsavia.integration.client.xml.xmlimporter.document.ImportDocument;
import com.pelsavia.integration.client.xml.xmlimporter.match.ProjectMatch;
import com.pelsavia.integration.client.xml.xmlimporter.objectimport.MatcherLookup;
import com.pelsavia.integration.client.xml.xmlimporter.objectimport.ObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ObjectMetadata;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ActivityImporter;
import com.pelsavia.integration.client.xml.xmlimporter.objectimport.importer.ProjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.options.ImportOptions;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.SecurityHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Imports projects from an XML document, either as a new project under an EPS or into an
 * existing project.
 * <p>
 * Global objects are imported first, followed by any external projects and the single
 * driving project with its project specific objects. The objects have to appear in the
 * order expected by the import.
 * <p>
 * Here are the tasks that the import does:<ol>
 * <li>Checks that the user has access to all resources</li>
 * <li>Checks the parent EPS of a new project, or that an existing project can be imported to</li>
 * <li>Imports the global objects, each object type in its own transaction</li>
 * <li>Imports the external and driving projects in a final transaction</li>
 * </ol>
 */
public class XmlProjectImporter {
    /**
     * Server session passed to every load, access check and transaction call.
     */
    private Session session;
    /**
     * Per-call state shared with the object importers: options, id mapper, current object, open
     * transaction id and listeners. It is set at the start of each public entry point and set back
     * to null only when that call finishes without an exception.
     */
    private ComparisonContext context = null;
    private Logger logger;
    
    /**
     * remainingGlobalObjects starts as a copy of ImportOrder.getGlobalObjects() and
     * checkGlobalOrder consumes it from the front. processedGlobalObjects holds names that fail if
     * they appear again. This class never refills either one, so both carry over between calls on
     * the same instance.
     */
    Set<String> processedGlobalObjects = new HashSet<String> ();
    List<String> remainingGlobalObjects = new ArrayList<String>(ImportOrder.getGlobalObjects());
    /**
     * Same tracking for project-specific groups. remainingProjectObjects stays null until
     * resetProjectSpecificOrder runs in importProjectData, and that reset does not clear
     * processedProjectObjects.
     */
    Set<String> processedProjectObjects = new HashSet<String> ();
    List<String> remainingProjectObjects = null;
    
    /**
     * Only stores the session and logger; no context exists until createProject or importProject
     * runs.
     */
    public XmlProjectImporter (
                Session session,
                Logger logger) 
                    throws XMLImporterException {
        this.session = session;
        this.logger = logger;
    }

  
    /**
     * Imports the projects of the document as a new project under the given EPS. If the
     * importing Project is identified by an external attribute with a value of true then it
     * is treated as an external project. Only one driving project is permissible within a
     * single XML input, and external projects have to come before it. Returns the ObjectId
     * of the imported driving project if the import succeeds. If an exception is thrown the
     * import operation may have partially completed.
     * <p>
     * @throws XMLImporterException if no parent EPS is given or found, if not all resources
     *             are accessible, or if the import fails.
     * @throws XMLProcessingException if the XML cannot be processed.
     */
    public ObjectId createProject (
                ImportDocument document,
                ObjectId parentEPSId,
                ImportOptions importOptions,
                ImportConfig importConfig) 
                        throws XMLImporterException, XMLProcessingException {
        // A new project needs a parent, so a null EPS is rejected before any context is built or
        // any server call is made.
        if (parentEPSId == null) {
            throw new XMLImporterException (
                "EPS must be specified to create a new project through import.");
        }
        
        this.context
            = new ComparisonContext (
                            session,
                            document,
                            importOptions,
                            importConfig,
                            logger);
        
        // Both checks run before anything is written. checkParentEps fails if the EPS cannot be
        // loaded by id, and checkResourceAccess fails unless the user has all-resource access.
        checkParentEps (parentEPSId);
        checkResourceAccess ();

        // A null project id makes importGlobalObjects force the Project option to CREATE_NEW.
        importGlobalObjects (document, null, parentEPSId, importOptions, importConfig);
        
        // The id of the project created during the driving-project transaction is read from the
        // context before the context is dropped.
        ObjectId result = this.context.getCreatedProjectId();
        context = null;
        return result;
    }
    
    
    /**
     * Imports the projects of the document into an existing project. If the importing
     * Project is identified by an external attribute with a value of true then it is
     * treated as an external project. Only one driving project is permissible within a
     * single XML input, and external projects have to come before it. The existing project
     * must not be checked out, MSP managed, summary data only or requested. If an exception
     * is thrown the import operation may have partially completed.
     * <p>
     * @throws XMLImporterException if the project cannot be imported to, if not all
     *             resources are accessible, or if the import fails.
     * @throws XMLProcessingException if the XML cannot be processed.
     */
    public void importProject (
                ImportDocument document,
                ObjectId wbsObjectId,
                ImportOptions importOptions,
                ImportConfig importConfig) 
                    throws XMLImporterException, XMLProcessingException {
        this.context
            = new ComparisonContext (
                            session,
                            document,
                            importOptions,
                            importConfig,
                            logger);
        
        // Rejects checked out, MSP managed, summary-data-only and requested projects. It returns
        // the current parent EPS id, which importGlobalObjects stores in the id mapper and which
        // is later written onto the driving project node.
        ObjectId parentEPSId = validateTargetProject (wbsObjectId);
        checkResourceAccess ();
        
        importGlobalObjects (document, wbsObjectId, parentEPSId, importOptions, importConfig);
        context = null;
    }
    
    
    private void importGlobalObjects (
                ImportDocument document,
                ObjectId projectId,
                ObjectId parentEPSId,
                ImportOptions importOptions,
                ImportConfig importConfig)
                    throws XMLImporterException, XMLProcessingException {
        // The entry point decides the Project import option. With no target project the option is
        // set to CREATE_NEW, replacing whatever the caller chose. With a target it must already be
        // UPDATE_EXISTING or KEEP_EXISTING, or the call fails before any transaction starts.
        if (projectId == null) {
            importOptions.setOption(
                "Project",
                false,
                ImportOption.CREATE_NEW);
        } else {
            // A known Project can only be updated or kept
            ImportOption anOption
                = importOptions.getOption(
                    "Project",
                    false);
            if (!(anOption == ImportOption.UPDATE_EXISTING
                    || anOption == ImportOption.KEEP_EXISTING)) {
                throw new XMLImporterException (
                    "When matching project ObjectId is provided, the import option"
                    + " for project can only by update existing or keep existing.");
            }
        }
        
        // Stored in the id mapper so importDrivingProjects can copy it onto the driving project
        // node as ParentEPSObjectId.
        if (parentEPSId != null) {
            context
                .getIdMapper()
                .setParentEPSObjectId(parentEPSId);
        }
        
        XMLAccessProvider accessProvider
            = XMLAccessProvider.getInstance(
                XmlProjectImporter.class);
        
        logger.log (Level.CONFIG, importOptions.toString ());
        
        // Any exception in this block leaves as XMLImporterException, including an
        // XMLProcessingException from the document. An open transaction is rolled back, the error
        // is logged, and any other exception type is wrapped with its message.
        try {
            context.notifyListener (
                ImportEvent.GLOBAL_STARTED, null, false);
            // Each call returns one group of nodes, and the type of its first node decides how the
            // whole group is handled; null ends the loop.
            List importObjects = document.nextObjects (true);
            while (importObjects != null) {
                XmlNode firstNode = 
                    (XmlNode)importObjects.get (0);
                String objectType = firstNode.getObjectType();
                // Types outside ImportOrder's global list are logged and skipped, with no order
                // check and no OBJECT_COMPLETED event.
                if (!ImportOrder.isGlobalObject(objectType)) {
                    logger.warning (objectType + " is skipped as importing global " + objectType + " is not supported.");
                    importObjects = document.nextObjects(true);
                    continue;
                }
                                
                // Throws if this type was already processed, or if it sits before a type already
                // consumed from remainingGlobalObjects; see checkGlobalOrder.
                checkGlobalOrder(objectType);
                if (importObjects != null && !importObjects.isEmpty()) {
                    context.setCurrentObject(objectType, false);
                    ObjectImporter objectImporter
                        = MatcherLookup.getImporter(
                            context.getCurrentObject(), 
                            context);
                    // Each global group gets its own transaction. Setting the stored id back to
                    // null after commit keeps the catch block from rolling back a committed
                    // transaction. A failure in a later group therefore rolls back only that
                    // group, and earlier groups stay committed.
                    context.setTransactionId (accessProvider.beginTransaction(session));
                    objectImporter.importObjects (importObjects);
                    accessProvider.commitTransaction(session, context.getTransactionId ());
                    context.setTransactionId((RemoteTXId)null);
                }
                context.notifyListener (
                    ImportEvent.OBJECT_COMPLETED, objectType, false);
                importObjects = document.nextObjects (true);
            }
            context.notifyListener (ImportEvent.GLOBAL_COMPLETED, null, false);
            
            // Import the driving projects
            context.setTransactionId (accessProvider.beginTransaction(session));
            // The external projects and the driving project share the single transaction begun
            // just above. A failure anywhere in importDrivingProjects rolls them back together,
            // while global groups committed earlier stay.
            importDrivingProjects (document, projectId);
            accessProvider.commitTransaction(session, context.getTransactionId ());
            context.setTransactionId((RemoteTXId)null);
        } catch (Exception e) {
            // A non-null id means a transaction was begun and not yet committed.
            if (context.getTransactionId () != null) {
                try {
                    accessProvider.rollbackTransaction(
                        session,
                        context.getTransactionId());
                } catch (Exception e1) {
                    // A rollback failure is only logged, so the original exception is still the
                    // one rethrown.
                    logger.log (Level.SEVERE, e1.getMessage(), e1);
                }
            }
            logger.log (Level.SEVERE, e.getMessage(), e);
            if (e instanceof XMLImporterException) {
                throw (XMLImporterException)e;
            } else {
                throw new XMLImporterException (e.getMessage(), e);
            }
        }
        // Reached only on success; the statistics collected in the context are printed here.
        logger.info("XML import completed successfully");
        context.getStatistics ().printStatistics ();
    }
    
    private void importDrivingProjects (
                ImportDocument document,
                ObjectId projectObjectId)
                    throws XMLImporterException, XMLProcessingException {
        XmlNode currentProjectNode = null;
        boolean wasCheckedOut = false;
        
        XMLAccessProvider accessProvider
            = XMLAccessProvider.getInstance(
                XmlProjectImporter.class);
        
        // Only an existing target is checked and loaded. For a new project currentProjectNode
        // stays null, and importProjectData imports the project without a match.
        if (projectObjectId != null) {
            // See if it is checked out and lock if it isn't
            wasCheckedOut = lockProject (projectObjectId, accessProvider);
            currentProjectNode = loadProjectNode (projectObjectId, accessProvider);
        }
        
        try {
            boolean projectImported = false;
            // nextProject yields project nodes in document order until it returns null. A document
            // without a driving project ends the loop with no error.
            for (XmlNode projectNode = document.nextProject ();
                    projectNode != null;
                    projectNode = document.nextProject ()) {
                // Boolean.parseBoolean treats a missing attribute, or any value other than true
                // (ignoring case), as false, so such a project counts as the driving project.
                // External projects go to importActivities, which only matches them and writes
                // nothing.
                if (Boolean.parseBoolean(projectNode.getAttribute("external"))) {
                    // Example order [external A, driving B, external C]: A is matched, B sets
                    // projectImported, and C throws here. With [driving B, driving D], D throws at
                    // the check just below.
                    if (projectImported) {
                        throw new XMLImporterException (
                            "External projects have to come before the driving project.");
                    } else {
                        importActivities (document, projectNode);
                    }
                } else {
                    if (projectImported) {
                        throw new XMLImporterException (
                            "Only one driving project is premissible per file.");
                    }
                    projectImported = true;
                    ObjectId parentEPSId
                        = context
                            .getIdMapper()
                            .getParentEPSObjectId ();
                    // For createProject this is the chosen EPS; for importProject it is the target
                    // project's current parent.
                    if (parentEPSId != null) {
                        projectNode.setValue (
                            "ParentEPSObjectId",
                            parentEPSId.toString ());
                    }
                    importProjectData (document, projectNode, currentProjectNode);
                }
            }
        } finally {
            // Unless the project was checked out, release the lock taken above
            if (currentProjectNode != null && !wasCheckedOut) {
                // The id comes from the WBSObjectId value that loadProjectNode copied into the
                // node. loadProjectNode used the same project's WBSObjectId to request exclusive
                // access.
                ObjectId projectId
                    = ObjectId.fromString (
                        currentProjectNode.getValue ("WBSObjectId"));
                releaseProjectLock (
                    projectId,
                    accessProvider);
            }
        }
    }
    
    private void importProjectData (
                ImportDocument document,
                XmlNode projectNode,
                XmlNode projectMatchNode)
                    throws XMLImporterException, XMLProcessingException {
        context.notifyListener (
            ImportEvent.PROJECT_STARTED, null, false);
        // While the project itself is imported, the current object is Project with the
        // project-specific flag set to false.
        context.setCurrentObject ("Project", false);

        // Import the Project
        new ProjectImporter (
            context)
                .importProject (
                    projectNode,
                    projectMatchNode == null
                        ? null
                        : new ProjectMatch (
                            projectNode, 
                            projectMatchNode));
        
        // Prepare any required processing
        context.setProjectNodes (projectNode, projectMatchNode);
        // Process project specific objects
        resetProjectSpecificOrder();
        
        // Reads the groups that follow the driving project. Types outside ImportOrder's project
        // list are warned about and skipped, as in the global loop.
        List importObjects = document.nextObjects (true);
        while (importObjects != null) {
            XmlNode firstNode 
                = (XmlNode)
                    importObjects.get (0);
            String objectType = firstNode.getObjectType();
            
            if(!ImportOrder.isProjectObject(objectType)) {
                logger.warning (objectType + " is skipped as importing project specific " + objectType + " is not supported.");
                importObjects = document.nextObjects(true);
                continue;
            }

            // A group is order-checked even when the context reports skipping after
            // setCurrentObject. A skipped group is not imported but still produces
            // OBJECT_COMPLETED.
            checkProjectSpecificOrder(objectType);
            context.setCurrentObject (objectType, true);
            if (!context.isSkipping()) {
                if (importObjects != null && !importObjects.isEmpty()) {
                    // When an Activity group is directly followed by a ResourceAssignment group,
                    // the assignment group is read here. It goes to the context before the
                    // activities are imported, so it is consumed without its own order check.
                    if (objectType.equals ("Activity")
                            && "ResourceAssignment".equals (document.peekObjectType())) {
                        // Hand the following resource assignments to the context, then import the activities
                        List assignmentNodes
                            = document.nextObjects (
                                true);
                        context.setAssignmentNodes (assignmentNodes);
                        MatcherLookup.getImporter (
                            context.getCurrentObject(), 
                            context).importObjects (importObjects);
                        context.notifyListener (
                            ImportEvent.OBJECT_COMPLETED, objectType, true);

                        // The next iteration works on the context's pending objects instead of
                        // reading from the document, and continue skips the OBJECT_COMPLETED call
                        // below. If getPendingObjects returns null, the loop ends and this method
                        // reads no further groups.
                        importObjects = context.getPendingObjects();
                        // Cleared after the activity import so the assignment nodes are not left
                        // on the context for later groups.
                        context.setAssignmentNodes ((List)null);
                        continue;
                    } else {
                        // Do the objects
                        ObjectImporter objectImporter
                            = MatcherLookup.getImporter (
                                context.getCurrentObject(),
                                context);
                        objectImporter.importObjects (importObjects);
                    }
                }
                
                
            }
            context.notifyListener (
                ImportEvent.OBJECT_COMPLETED, objectType, true);
            importObjects = document.nextObjects (true);
        }
        context.notifyListener (ImportEvent.PROJECT_COMPLETED, null, false);
    }
    
    /**
     * Restores the full project-specific order before the driving project's groups are read; only
     * the remaining list is rebuilt.
     */
    private void resetProjectSpecificOrder() {
        remainingProjectObjects = new ArrayList<String>(ImportOrder.getProjectObjects());
    }

    
    /**
     * Consumes ImportOrder's project list from the front until objectName is found, so no type
     * passed over can appear afterwards. Entries ending in / are markers, and passing one closes
     * the named structure in the id mapper. Example with list [A, B, S/, C]: B drops A and
     * returns. A later A then meets [S/, C], closes S, drops C and throws when the list runs out.
     */
    private void checkProjectSpecificOrder(
            String objectName) throws XMLImporterException {
        
        // A type already processed fails at once, so each type can supply only one group per
        // project.
        if (processedProjectObjects.contains(objectName)) {
            throw new XMLImporterException("Project specific object " + objectName + " appears out of order.");
        }
        
        while (!remainingProjectObjects.isEmpty()) {
            String element = remainingProjectObjects.remove(0);
            if (element.equals(objectName)) {
                processedProjectObjects.add(objectName);
                return;
            }
            if (element.endsWith("/")) {
                String structName = element.substring(0, element.length() - 1);
                context.getIdMapper().closeStructure(structName);
                continue;
            }
            if(!element.equals(objectName)){
                processedProjectObjects.add(objectName);
            }
        }        
        throw new XMLImporterException("Project specific object " + objectName + " appears out of order.");
    }
    
    /**
     * Applies the same consumption rule as checkProjectSpecificOrder to the global list. This
     * class does not rebuild remainingGlobalObjects, so a global type matched once cannot be
     * matched again on this instance.
     */
    private void checkGlobalOrder(String objectName) throws XMLImporterException {
        
        if (processedGlobalObjects.contains(objectName)) {
            throw new XMLImporterException("Global object " + objectName + " appears out of order.");
        }
        
        while (!remainingGlobalObjects.isEmpty()) {
            String element = remainingGlobalObjects.remove(0);
            if (element.equals(objectName)) {
                processedGlobalObjects.add(objectName);
                return;
            }
            // Passing a structure marker closes that structure in the id mapper, even when the
            // matched type lies further along the list.
            if (element.endsWith("/")) {
                String structName = element.substring(0, element.length() - 1);
                context.getIdMapper().closeStructure(structName);
                continue;
            }
            if(!element.equals(objectName)){
                processedGlobalObjects.add(objectName);
            }
        }        
        throw new XMLImporterException("Global object " + objectName + " appears out of order.");
    }

    
    /**
     * Builds an XmlNode copy of the existing project, holding every field ObjectMetadata lists for
     * Project; importProjectData pairs it with the import node in a ProjectMatch. Exclusive access
     * is requested only after the load succeeds. Business, server and network failures are each
     * wrapped in XMLImporterException.
     */
    private XmlNode loadProjectNode(
                ObjectId projectObjectId,
                XMLAccessProvider accessProvider)
                    throws XMLImporterException {
        try {
            InternalBOHelper projectHelper
                = (InternalBOHelper) BOHelperMap.getBOHelper(Project.class.getSimpleName());
            String [] projectFields
                = ObjectMetadata.forType(Project.class.getSimpleName()).getFieldNames();

            Project project 
                    = Project.load (
                        session,
                        projectFields,
                        projectObjectId);
            
            Node projectNode
                = new Node (
                    projectHelper.getClassName());
            // Each field is read through the BO helper by name and stored under that same name.
            for (String projectField : projectFields) {
                projectNode.setValue (
                    projectField,
                    projectHelper.getValue (project, projectField));
            }
        
            // Take exclusive access to the project
            accessProvider.getProjectAccessLevel (
                session,
                project.getWBSObjectId(),
                ProjectAccessLevel.EXCLUSIVE);
            return projectNode;
        } catch (BusinessObjectException bE) {
            throw new XMLImporterException (
                bE.getMessage(), bE);
        } catch (ServerException sE) {
            throw new XMLImporterException (
                sE.getMessage(), sE);
        } catch (NetworkException nE) {
            throw new XMLImporterException (
                nE.getMessage(), nE);
        }
    }
    
    /**
     * Sets the project access level to NULL, giving up the exclusive access requested in
     * loadProjectNode.
     */
    private void releaseProjectLock (
                ObjectId projectObjectId,
                XMLAccessProvider accessProvider)
                    throws XMLImporterException {
        try {
            // Release the access to the project
            accessProvider.getProjectAccessLevel(
                session,
                projectObjectId,
                ProjectAccessLevel.NULL);
        } catch (ServerException sE) {
            throw new XMLImporterException (
                sE.getMessage(), sE);
        } catch (NetworkException nE) {
            throw new XMLImporterException (
                nE.getMessage(), nE);
        }
    }
    
    /**
     * Only queries access through checkObjectAccess and returns its flag. importDrivingProjects
     * treats true as checked out, and its finally block then skips the release.
     */
    private boolean lockProject (
                ObjectId projectObjectId,
                XMLAccessProvider accessProvider)
                    throws XMLImporterException {
        try {
            // See if the project has been checked out
            return accessProvider.checkObjectAccess (
                session,
                projectObjectId,
                true);
        } catch (ServerException sE) {
            throw new XMLImporterException (
                sE.getMessage(), sE);
        } catch (NetworkException nE) {
            throw new XMLImporterException (
                nE.getMessage(), nE);
        }
    }

    
    /**
     * Handles an external project without writing it. It looks up a matching existing project and,
     * when one is found, records in the id mapper the pair of existing and imported ObjectIds for
     * the project and for each matched Activity. Groups of other types are read and dropped, with
     * no order check.
     */
    private void importActivities (
                ImportDocument document,
                XmlNode projectNode)
                    throws XMLImporterException, XMLProcessingException {
        context.notifyListener (
            ImportEvent.PROJECT_STARTED, null, false);
        context.setCurrentObject ("Project", false);
        
        ProjectImporter projectImporter 
            = new ProjectImporter (
                context);
        ProjectMatch projectMatch
            = projectImporter.findMatch (
                projectNode);
        
        // With no match node, no groups are read here, and the groups after this project are left
        // for the next reader of the document.
        if (projectMatch != null
                && projectMatch.getMatchNode() != null) {
            XmlNode projectMatchNode
                = projectMatch.getMatchNode();
            context.setProjectNodes (projectNode, projectMatchNode);
            
            // Both ids are parsed from the nodes' ObjectId values. The Project mapping holds a
            // reference to the matched node.
            ObjectId importID
                = ObjectId.fromString (projectNode.getValue("ObjectId" ));
            ObjectId matchID
                = ObjectId.fromString(projectMatchNode.getValue("ObjectId"));
            context
                .getIdMapper()
                .addMapping (
                    "Project",
                    new NodeReference (projectMatchNode),
                    matchID,
                    importID);

            List importObjects 
                = document.nextObjects (
                    true);

            while (importObjects != null) {
                XmlNode firstNode 
                    = (XmlNode)importObjects.get (0);
                String objectType = firstNode.getObjectType();
                if (objectType.equals("Activity")) {
                    context.setCurrentObject(objectType, true);
                    ActivityImporter activityImporter
                        = new ActivityImporter(
                            context);
                    
                    for (Object importObject : importObjects) {
                        XmlNode activityNode
                            = (XmlNode)importObject;
                        // Each activity's ProjectObjectId is overwritten with the id the context
                        // reports after setProjectNodes, before findMatch runs.
                        activityNode.setValue(
                            "ProjectObjectId", 
                            context.getProjectObjectId().toString()); 
                        ProjectMatch activityMatch
                            = activityImporter.findMatch (
                                activityNode);
                        // Activities without a match get no mapping and are otherwise ignored.
                        if (activityMatch != null) {
                            XmlNode activityMatchNode
                                = activityMatch.getMatchNode();
                            ObjectId importActivityID
                                = ObjectId.fromString (activityNode.getValue("ObjectId" ));
                            ObjectId matchActivityID
                                = ObjectId.fromString (activityMatchNode.getValue("ObjectId"));
                            context
                                .getIdMapper()
                                .addMapping(
                                    "Activity", 
                                    new NodeReference (activityNode),
                                    matchActivityID,
                                    importActivityID);
                        }
                    }
                    context.notifyListener(
                        ImportEvent.OBJECT_COMPLETED, objectType, true);
                }
                importObjects = document.nextObjects(true);
            }
        }
        
        context.notifyListener (ImportEvent.PROJECT_COMPLETED, null, false);
    }
    
    /**
     * Throws unless SecurityHelper reports all-resource access for the session. Lookup failures
     * are wrapped in XMLImporterException with their messages.
     */
    private void checkResourceAccess () throws XMLImporterException {
        // Check there is access and report an exception if not.
        try {
            if (!SecurityHelper.hasAllResourceAccess(session)) {
                throw new XMLImporterException(
                    "All resource access is required in order to import.");
            }
        } catch (BusinessObjectException bE) {
            throw new XMLImporterException (
                bE.getMessage(), bE);
        } catch (ServerException sE) {
            throw new XMLImporterException (
                sE.getMessage(), sE);
        } catch (NetworkException nE) {
            throw new XMLImporterException (
                nE.getMessage(), nE);
        }
    }

    /**
     * Loads the EPS with only its Id field to confirm it exists; a null result is reported as not
     * found.
     */
    private void checkParentEps (
                ObjectId parentEPSId) 
                    throws XMLImporterException {
        try {
        // Confirm that the parent EPS exists.
        EPS eps
            = EPS.load (
                session, 
                new String [] {"Id"}, 
                parentEPSId);
        if (eps == null) {
            throw new XMLImporterException (
                "Cannot find parent EPS object with id ="
                    .concat (
                        parentEPSId
                            .toString()));
        }
        } catch (BusinessObjectException bE) {
            throw new XMLImporterException (
                bE.getMessage(), bE);
        } catch (ServerException sE) {
            throw new XMLImporterException (
                sE.getMessage(), sE);
        } catch (NetworkException nE) {
            throw new XMLImporterException (
                nE.getMessage(), nE);
        }
    }
    
    /**
     * Loads only the fields the checks need, plus ParentEPSObjectId, which is returned to
     * importProject.
     */
    private ObjectId validateTargetProject (
            ObjectId projectId) 
                throws XMLImporterException{
        try {
            Project p = Project.load(session, new String[] { "Id", "ParentEPSObjectId", 
                    "MSProjectManagedFlag", "ContainsSummaryDataOnly", "Status", "CheckOutStatus" }, 
                    projectId);
            
            if (p == null) {
                throw new XMLImporterException("Cannot find project object with id ="
                        .concat(projectId.toString()));
            }
            
            // When several conditions hold, the message names the first in this order: checked
            // out, MSP managed, summary data only, requested. Example: a project that is both MSP
            // managed and checked out is reported as checked out.
            if ( p.getMSProjectManagedFlag() 
                    || p.getContainsSummaryDataOnly() 
                    || p.getCheckOutStatus() 
                    || p.getStatus().equals(ProjectStatus.REQUESTED)) {

                StringBuilder builder = new StringBuilder();
                builder.append("Cannot import to a ");
                if (p.getCheckOutStatus()) {
                    builder.append("checked out project.");
                } else if (p.getMSProjectManagedFlag()) {
                    builder.append("MSP managed project.");
                } else if (p.getContainsSummaryDataOnly()) {
                    builder.append("summary data only project.");
                } else if (p.getStatus().equals(ProjectStatus.REQUESTED)) {
                    builder.append(" requested project.");
                }
                builder.append("\n");

                throw new XMLImporterException(builder.toString());
            }

            return p.getParentEPSObjectId();

        } catch (BusinessObjectException boe) {
            throw new XMLImporterException(boe.getMessage(), boe);
        } catch (ServerException se) {
            throw new XMLImporterException(se.getMessage(), se);
        } catch (NetworkException ne) {
            throw new XMLImporterException(ne.getMessage(), ne);
        }
    }
}
