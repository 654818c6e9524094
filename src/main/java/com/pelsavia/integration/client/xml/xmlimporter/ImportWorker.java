/*
 * Runs one XML import through a session, either creating a project under a given EPS or updating
 * an existing project. Both public entry points build an ImportContext, check preconditions (the
 * target EPS or project, and all-resource access) and then call importXML. importXML reads grouped
 * nodes from the ImportReader and walks the global sequence of ImportOrder, committing one
 * transaction per global type, then imports every project inside one further transaction.
 * importProjects locks a project being updated, handles external projects only to record matches,
 * and passes the single driving project to importProject, which walks the project sequence with a
 * look-ahead for activities and resource assignments. Every step reads and writes m_context, so an
 * instance runs one import at a time.
 */
package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.ServerException;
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
import com.pelsavia.integration.client.xml.PriviledgedAccessProvider;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEvent;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEventsProvider;
import com.pelsavia.integration.client.xml.xmlimporter.handler.ImportHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.ImportHandlerFactory;
import com.pelsavia.integration.client.xml.xmlimporter.handler.LoadFieldHelper;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ActivityHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectHandler;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;
import com.pelsavia.integration.client.xml.xmlimporter.match.SingleMatch;
import com.pelsavia.integration.client.xml.xmlimporter.options.ImportOptions;
import com.pelsavia.integration.client.xml.xmlimporter.reader.ImportReader;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.SecurityHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class that takes care of setting things up for the import to run and handling the start/completion
 * of the import.
 *
 */
public class ImportWorker
{
    private Session      m_session;
    private Logger       m_logger;
    /**
     * Holds the state of the import in progress. Each public entry point sets it before any helper
     * runs and resets it to null after a successful import, so the private methods depend on being
     * called from within those entry points.
     */
    private ImportContext m_context = null;

    public ImportWorker(final Session session, Logger logger) throws XMLImporterException
    {
        m_session = session;
        m_logger = logger;
    }

    /**
     * Create a new project from the file being imported.
     *
     * @param reader
     * @param epsObjectId
     * @param params
     * @param eventsProvider
     * @param bEventingEnabled
     * @return new project's object id.
     */
    public ObjectId createNewProject(final ImportReader reader, final ObjectId epsObjectId,
                                     final ImportOptions params, final ImportEventsProvider eventsProvider,
                                     final boolean bEventingEnabled)
                    throws XMLImporterException, XMLProcessingException
    {
        // Checked before the context is built, so a missing EPS fails without touching the reader
        // or the database.
        if(epsObjectId == null)
        {
            throw new XMLImporterException("EPS must be specified to create a new project through import.");
        }

        m_context = new ImportContext(m_session, reader, params, eventsProvider, m_logger, bEventingEnabled);

        // Both checks run before any data is read, so an unknown EPS or missing resource access
        // stops the import before anything is written.
        validateEPS(epsObjectId);
        verifyUserHasAllResourceAccess();
        importXML(reader, null, epsObjectId, params, eventsProvider);

        // The id is read from the context after the import because the project is created inside
        // importProjects. The context is then dropped so the next call builds a new one.
        ObjectId newProjectObjectId = m_context.getProjectDbId();
        m_context = null;

        return newProjectObjectId;
    }

    /**
     * Update an existing project based on the passed in file.
     *
     * @param reader
     * @param projectObjectId
     * @param params
     * @param eventsProvider
     * @param bEventingEnabled
     */
    public void updateExistingProject(final ImportReader reader, final ObjectId projectObjectId,
                                      final ImportOptions params, final ImportEventsProvider eventsProvider,
                                      final boolean bEventingEnabled)
                    throws XMLImporterException, XMLProcessingException
    {
        m_context = new ImportContext(m_session, reader, params, eventsProvider, m_logger, bEventingEnabled);

        // Loads and checks the target project and yields its parent EPS. importXML stores that id
        // in the lookup, and importProjects later copies it onto the file's project node.
        ObjectId parentEPSObjectId = validateProject(projectObjectId);

        verifyUserHasAllResourceAccess();

        importXML(reader, projectObjectId, parentEPSObjectId, params, eventsProvider);

        m_context = null;
    }

    /**
    *
    * @param reader
    * @param projectObjectId
    * @param epsObjectId
    * @param params
    * @param eventsProvider
    * @throws XMLImporterException
    * @throws XMLProcessingException
    */
    private void importXML(final ImportReader reader, final ObjectId projectObjectId, final ObjectId epsObjectId,
                           final ImportOptions params, final ImportEventsProvider eventsProvider)
                    throws XMLImporterException, XMLProcessingException
    {
        // With no target project, the Project option is forced to CREATE_NEW. With a target, the
        // caller's option must already be UPDATE_EXISTING or KEEP_EXISTING, because the file's
        // project will be paired with that database record.
        if(projectObjectId == null)
        {
            params.setImportOption("Project", false, ImportOption.CREATE_NEW);
        }
        else
        {
            // is the importoption set properly
            ImportOption  importOption          = params.getImportOption("Project", false);
            if (importOption != ImportOption.UPDATE_EXISTING && importOption != ImportOption.KEEP_EXISTING)
            {
                throw new XMLImporterException("When matching project ObjectId is provided, the import option " +
                        "for project can only by update existing or keep existing.");
            }
        }

        // Keeping the EPS id in the lookup lets importProjects set it as the driving project's
        // ParentEPSObjectId.
        if(epsObjectId != null)
        {
            m_context.getDbLookup().setEpsId(epsObjectId);
        }

        @SuppressWarnings("unchecked")
        PriviledgedAccessProvider accessProvider = PriviledgedAccessProvider.getPriviledgedAccessProvider(ImportWorker.class);

        m_logger.log(Level.CONFIG, params.toString());
        try
        {
            // Listeners get GLOBAL_STARTED before any group is read and GLOBAL_COMPLETED only
            // after the last global entry.
            m_context.notifyListener(ImportEvent.GLOBAL_STARTED, null, false);

            // Each call to the reader hands out one group of nodes, and null means the file has no
            // more groups. The current group is carried across loop iterations and replaced only
            // once it has been imported or skipped.
            List<Node> nodeList = reader.getNodes(true);
            String[] globalOrder = ImportOrder.getGlobalImportOrder();
            Set<String> processedGlobalObjectSet = new HashSet<String>();

            // Each entry of the order is visited once and compared with the current group; if they
            // differ, the group stays for a later entry. Example: the file has Currency, then
            // CostAccount. At entry CostAccount the group is Currency, so nothing is imported and
            // CostAccount is marked processed. At entry Currency the group matches and is
            // imported, and CostAccount becomes current. At the next entry, CostAccount is found
            // in the processed set and the import fails as out of order.
            for(String objectName : globalOrder)
            {
                if(objectName.endsWith("/"))
                {
                    // unload of nodes specified
                    String unloadObjectName = objectName.substring(0, objectName.length()-1);
                    m_context.getDbLookup().clearType(unloadObjectName);
                }
                else
                {
                    // The group's type is taken from the name of its first node.
                    String actualObjectName = (nodeList == null) ? null : nodeList.get(0).getName();

                    if(actualObjectName != null)
                    {
                        while(actualObjectName != null && !ImportOrder.isGlobal(actualObjectName))
                        {
                            //check if it's a known global object or project object
                            m_logger.warning(actualObjectName + " is skipped as importing global " + actualObjectName + " is not supported.");

                            // Unsupported types are skipped with a warning rather than failing,
                            // and the next group is then checked against the same entry.
                            nodeList = reader.getNodes(true);
                            actualObjectName = (nodeList == null) ? null : nodeList.get(0).getName();
                        }

                        if(actualObjectName != null && processedGlobalObjectSet.contains(actualObjectName))
                        {
                            //has this object type already been dealt with?
                            throw new XMLImporterException("Global object " + actualObjectName + " appears out of order.");
                        }
                    }

                    // Every entry is marked when passed, whether it matched or not. This is what
                    // lets a type that turns up later in the file be detected as out of order.
                    processedGlobalObjectSet.add(objectName);

                    if(objectName.equals(actualObjectName))
                    {
                        if(nodeList == null || nodeList.isEmpty())
                        {
                            // nothing to import
                        }
                        else
                        {
                            // The type is set before the factory call because the handler is
                            // chosen from the context's current object type.
                            m_context.setObjectType(objectName, false);

                            ImportHandler handler = ImportHandlerFactory.createImportHandler(m_context.getObjectType(), m_context);

                            // Each global type is committed in its own transaction. When a later
                            // type fails, the types already committed stay in the database and
                            // only the open transaction is rolled back.
                            m_context.setTransactionId( accessProvider.beginTransaction(m_session) );
                            handler.importObject(nodeList);
                            accessProvider.commitTransaction(m_session, m_context.getTransactionId());
                            // A null id marks that no transaction is open, which the catch block
                            // checks before it rolls back.
                            m_context.setTransactionId(null);
                        }

                        m_context.notifyListener(ImportEvent.OBJECT_COMPLETED, objectName, false);

                        // Advancing only after a match keeps an unmatched group available for the
                        // entries that follow.
                        nodeList = reader.getNodes(true);
                    }
                }
            }

            m_context.notifyListener(ImportEvent.GLOBAL_COMPLETED, null, false);

            // All projects share this one transaction, so a failure in any external or driving
            // project rolls back the whole transaction, not just the failing project.
            m_context.setTransactionId( accessProvider.beginTransaction(m_session) );

            importProjects(reader, projectObjectId);

            accessProvider.commitTransaction(m_session, m_context.getTransactionId());
            m_context.setTransactionId(null);
        }
        catch(Exception e)
        {
            // A failed rollback is only logged, so the caller still receives the original
            // exception.
            if(m_context.getTransactionId() != null)
            {
                try
                {
                    accessProvider.rollbackTransaction(m_session, m_context.getTransactionId());
                }
                catch(Exception ex)
                {
                    m_logger.log(Level.SEVERE, ex.getMessage(), ex);
                }
            }
            m_logger.log(Level.SEVERE, e.getMessage(), e);

            // Importer exceptions pass through unchanged; anything else, including runtime
            // exceptions from handlers, is wrapped with its message and cause.
            if(e instanceof XMLImporterException)
            {
                throw (XMLImporterException) e;
            }
            else
            {
                throw new XMLImporterException(e.getMessage(), e);
            }
        }

        m_logger.info("XML import completed successfully");

        // Statistics are printed only after a successful run, since any failure leaves through the
        // rethrow above.
        m_context.getStatTracker().printStatistics();
    }

    /**
     * Imports all projects.
     *
     * @param reader
     * @param projectObjectIdToUpdate
     * @throws XMLImporterException
     * @throws XMLProcessingException
     */
    private void importProjects(final ImportReader reader, final ObjectId projectObjectIdToUpdate)
                    throws XMLImporterException, XMLProcessingException
    {
        Node projectDBNode = null;

        @SuppressWarnings("unchecked")
        PriviledgedAccessProvider accessProvider = PriviledgedAccessProvider.getPriviledgedAccessProvider(ImportWorker.class);

        // Records whether the project was locked before this import, so the finally block resets
        // the access level only when this import was the one that raised it.
        boolean alreadyLocked = false;

        if(projectObjectIdToUpdate != null)
        {
            alreadyLocked = isProjectLocked(projectObjectIdToUpdate, accessProvider);
            // The returned node holds the project's current database values and is used as the
            // match for the file's driving project.
            projectDBNode = lockProject(projectObjectIdToUpdate, accessProvider);
        }

        try
        {
            boolean foundProject = false;

            // If the file holds no non-external project, the loop simply ends without error and
            // only the external matches are recorded.
            for(Node projNode = reader.openNextProject(); projNode != null; projNode = reader.openNextProject())
            {
                // Boolean.parseBoolean gives true only for "true" in any letter case. A missing
                // attribute or any other value makes the project the driving one.
                if (Boolean.parseBoolean(projNode.getAttribute("external")))
                {
                    // external projects have to come first (if any)
                    if (foundProject)
                    {
                        throw new XMLImporterException(
                                "External projects have to come before the driving project.");
                    }
                    processExternalDependencies(reader, projNode);
                }
                else
                {
                    // only 1 driving project per import is allowed
                    if (foundProject)
                    {
                        throw new XMLImporterException(
                                "Only one driving project is premissible per file.");
                    }
                    foundProject = true;

                    // pass along eps object id
                    ObjectId epsObjectId = m_context.getDbLookup().getEpsId();
                    // For a new project this is the EPS passed in. For an update it is the parent
                    // EPS read by validateProject, so the value written is the target's current
                    // parent.
                    if(epsObjectId != null)
                    {
                        projNode.setValue("ParentEPSObjectId", epsObjectId.toString());
                    }

                    importProject(reader, projNode, projectDBNode);
                }
            }
        }
        finally
        {
            // The unlock uses WBSObjectId from the loaded node because lockProject raised the
            // access level on the project's WBS object id, so that field must be among the Project
            // load fields. Running in finally releases a lock taken here whether or not the import
            // failed.
            if(projectDBNode != null && !alreadyLocked)
            {
                unlockProject( ObjectId.fromString(projectDBNode.getValue("WBSObjectId")), accessProvider);
            }
        }
    }

    /**
     * Import a single project.
     *
     * @param reader
     * @param projectNode
     * @param projectDBNode
     * @throws XMLImporterException
     * @throws XMLProcessingException
     */
    private void importProject(final ImportReader reader, final Node projectNode, final Node projectDBNode)
                    throws XMLImporterException, XMLProcessingException
    {
        m_context.notifyListener(ImportEvent.PROJECT_STARTED, null, false);

        m_context.setObjectType("Project", false);
        ProjectHandler projectHandler = new ProjectHandler(m_context);

        // A database node exists only when updating; for a new project the handler gets no match.
        Match projectMatch = (projectDBNode == null) ? null : new SingleMatch(projectNode, projectDBNode);
        projectHandler.handleProject(projectNode, projectMatch);

        // Set after handleProject and before the loop over child types, which read the current
        // project from the context.
        m_context.setProject(projectNode, projectDBNode);      // used to set the objects project object id

        List<Node> actualNodeList = reader.getNodes(true);
        String[] projectOrder = ImportOrder.getProjectImportOrder();

        Set<String> processedProjectObjectSet = new HashSet<String>();

        // This is the same walk as the global one, with two additions. Slash entries clear a type
        // from the lookup at that point of the sequence. A type whose delete-unreferenced option
        // is set is still handled, with an empty list, when the file has no group for it. Example:
        // once Activity and ResourceAssignment are done, "ActivityCodeType/" and "ActivityCode/"
        // clear those types before ActivityExpense is processed.
        for(String objectName : projectOrder)
        {
            if(objectName.endsWith("/"))
            {
                // unload of nodes specified
                String unloadObjectName = objectName.substring(0, objectName.length()-1);
                m_context.getDbLookup().clearType(unloadObjectName);
            }
            else
            {
                String actualObjectName = (actualNodeList == null) ? null : actualNodeList.get(0).getName();

                if(actualObjectName != null)
                {
                    while(actualObjectName != null && !ImportOrder.isProjectSpecific(actualObjectName))
                    {
                        //check if it's a known project object
                        m_logger.warning(actualObjectName + " is skipped as importing project specific " + actualObjectName + " is not supported.");

                        actualNodeList = reader.getNodes(true);
                        actualObjectName = (actualNodeList == null) ? null : actualNodeList.get(0).getName();
                    }

                    if(actualObjectName != null && processedProjectObjectSet.contains(actualObjectName))
                    {
                        //has this object type already been dealt with?
                        throw new XMLImporterException("Project specific object " + actualObjectName + " appears out of order.");
                    }
                }

                processedProjectObjectSet.add(objectName);

                boolean deleteUnreferenced = m_context.getImportOptions().isDeleteUnreferenced(objectName);

                if(objectName.equals(actualObjectName) || deleteUnreferenced)
                {
                    List<Node> nodeList;

                    if(objectName.equals(actualObjectName))
                    {
                        nodeList = actualNodeList;
                    }
                    else
                    {
                        // nothing in the file but we still want to do deleteunreferenced
                        nodeList = Collections.emptyList();
                    }

                    m_context.setObjectType(objectName, true);  // we have set the current project above,
                                                                // so ImportContext.getCurrentProjectObjectId() can be called.

                    if(nodeList != null && !m_context.isPeriodActualSkipped())
                    {
                        // Look-ahead: the following ResourceAssignment group is read now and
                        // parked in the context so the activity handler can adjust those nodes
                        // while it imports. The list the context then holds becomes the current
                        // group, and the continue skips the normal read, so the next entry,
                        // ResourceAssignment, matches it. Reading on instead would lose that
                        // group.
                        if(objectName.equals("Activity") && "ResourceAssignment".equals(reader.getNextObjectName()))
                        {
                            // special handling for activities if they're followed im import by resource assignment
                            List<Node> raList = reader.getNodes(true);
                            // put the list of ras in the context, we may need to update the id of the
                            // activity's wbs and project if the activity is new.
                            m_context.setResourceAssignmentNodes(raList);

                            ImportHandler handler = ImportHandlerFactory.createImportHandler(m_context.getObjectType(), m_context);
                            handler.importObject(nodeList);
                            m_context.notifyListener(ImportEvent.OBJECT_COMPLETED, objectName, true);

                            actualNodeList = m_context.getResourceAssignmentNodes();
                            m_context.setResourceAssignmentNodes(null);
                            continue; // go process the ras
                        }
                        else   // default handling
                        {
                            ImportHandler handler = ImportHandlerFactory.createImportHandler(m_context.getObjectType(), m_context);
                            handler.importObject(nodeList);
                        }
                    }

                    m_context.notifyListener(ImportEvent.OBJECT_COMPLETED, objectName, true);
                    // A group of a later type is kept for its own entry.
                    if(objectName.equals(actualObjectName))
                    {
                        actualNodeList = reader.getNodes(true);
                    }
                }
            }
        }

        m_context.notifyListener(ImportEvent.PROJECT_COMPLETED, null, false);
    }

    /**
     * Lock the project so it can be updated during import
     *
     * @param projectObjectId
     * @param accessProvider
     * @return A node holding the project's loaded fields
     * @throws XMLImporterException
     */
    private Node lockProject(final ObjectId projectObjectId,
                             final PriviledgedAccessProvider accessProvider) throws XMLImporterException
    {
        try
        {
            @SuppressWarnings("unchecked")
            InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap
                            .getBOHelper("Project");

            // The Project load fields from LoadFieldHelper are loaded, and each is copied as a
            // string through the BO helper onto a NodeImpl named after the helper's class. The
            // database project then has the same Node form as the file's nodes for matching.
            String[] fieldsToLoad = LoadFieldHelper.getLoadFields("Project").getLoadFields();
            Project project = Project.load(m_session, fieldsToLoad, projectObjectId);

            // load project into Node
            NodeImpl node = new NodeImpl(boHelper.getClassName());

            for(String sFieldName : fieldsToLoad)
            {
                String sValue = boHelper.getValue(project, sFieldName);
                node.setValue(sFieldName, sValue);
            }

            // The exclusive level is set last, after loading succeeded. If loading fails, the
            // exception leaves before importProjects enters its try, so no unlock is attempted and
            // none is needed.
            accessProvider.setProjectAccessLevel(m_session, project.getWBSObjectId(), ProjectAccessLevel.EXCLUSIVE);

            return node;
        }
        catch (BusinessObjectException e)
        {
            // Each of the three checked failures is wrapped with its message and cause, so
            // importProjects sees only importer exceptions.
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

    private void unlockProject(final ObjectId wbsObjectId,
                               final PriviledgedAccessProvider accessProvider) throws XMLImporterException
    {
        try
        {
            // Setting the level to NULL releases the exclusive level set in lockProject.
            accessProvider.setProjectAccessLevel(m_session, wbsObjectId, ProjectAccessLevel.NULL);
        }
        catch (ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

    private boolean isProjectLocked(final ObjectId projectObjectId,
                                    final PriviledgedAccessProvider accessProvider) throws XMLImporterException
    {
        try
        {
            return accessProvider.isProjectLocked(m_session, projectObjectId, true);
        }
        catch (ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

    /**
     * Handles an external project.
     *
     * @param reader
     * @param projNode
     * @throws XMLImporterException
     * @throws XMLProcessingException
     */
    private void processExternalDependencies(final ImportReader reader, final Node projNode)
                    throws XMLImporterException, XMLProcessingException
    {
        m_context.notifyListener(ImportEvent.PROJECT_STARTED, null, false);

        // project properties
        m_context.setObjectType("Project", false);
        ProjectHandler projectHandler = new ProjectHandler(m_context);
        // Only matching is done here and no handler's importObject runs, so nothing from an
        // external project is written. If there is no database match, this method reads none of
        // the project's groups.
        SingleMatch projMatch = projectHandler.findSingleMatch(projNode);
        if(projMatch != null && projMatch.getDBNode() != null)
        {
            Node projDBNode = projMatch.getDBNode();
            // The matched project becomes current so Activity matching below can use its ObjectId.
            // The file and database id pair is registered in the lookup so that file references to
            // this ObjectId can map to the existing record.
            m_context.setProject(projNode, projDBNode);
            ObjectId fileProjObjectId = ObjectId.fromString(projNode.getValue("ObjectId"));
            ObjectId dbProjObjectId = ObjectId.fromString(projDBNode.getValue("ObjectId"));
            m_context.getDbLookup().addMatched("Project",
                                                             new NodeReference(projDBNode),
                                                             dbProjObjectId,
                                                             fileProjObjectId);

            // Reads every remaining group until the reader returns null. Groups other than
            // Activity are read and dropped.
            for (List<Node> nodeList = reader.getNodes(true);
                 nodeList != null;
                 nodeList = reader.getNodes(true))
            {
                String objectName = nodeList.get(0).getName();
                if(objectName.equals("Activity"))
                {
                    m_context.setObjectType(objectName, true);
                    // only importing properties like foreign relationships of the existing activity
                    ActivityHandler actHandler = new ActivityHandler(m_context);
                    for (Node actNode : nodeList)
                    {
                        // Each file activity gets the context's project ObjectId before matching.
                        // Activities without a database match are left unregistered.
                        actNode.setValue("ProjectObjectId", m_context.getProjectObjectId().toString());
                        SingleMatch actMatch = actHandler.findSingleMatch(actNode);
                        if(actMatch != null && actMatch.getDBNode() != null)
                        {
                            Node actDBNode = actMatch.getDBNode();
                            ObjectId fileActObjectId = ObjectId.fromString(actNode.getValue("ObjectId"));
                            ObjectId dbActObjectId = ObjectId.fromString(actDBNode.getValue("ObjectId"));
                            m_context.getDbLookup().addMatched("Activity",
                                                                             new NodeReference(actDBNode),
                                                                             dbActObjectId,
                                                                             fileActObjectId);
                        }
                    }

                    m_context.notifyListener(ImportEvent.OBJECT_COMPLETED, objectName, true);
                }
            }
        }

        m_context.notifyListener(ImportEvent.PROJECT_COMPLETED, null, false);
    }

    /**
    *
    * @throws XMLImporterException
    */
    private void verifyUserHasAllResourceAccess() throws XMLImporterException
    {
        try
        {
            // Required before any data is read. Failures of the security lookup are wrapped like
            // the refusal itself, so callers see one exception type.
            if(!SecurityHelper.hasAllResourceAccess(m_session))
            {
                throw new XMLImporterException("All resource access is required in order to import.");
            }
        }
        catch (BusinessObjectException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

    /**
    *
    * @param epsObjectId
    * @throws XMLImporterException
    */
    private void validateEPS(final ObjectId epsObjectId)
                    throws XMLImporterException
    {
        try
        {
            // Only Id is loaded because the call serves as an existence check; a null result means
            // no EPS has that ObjectId.
            EPS eps = EPS.load(m_session, new String[]{"Id"}, epsObjectId);
            if(eps == null)
            {
                throw new XMLImporterException("Cannot find parent EPS object with id =" + epsObjectId.toString());
            }
        }
        catch (BusinessObjectException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

    /**
    *
    * @param projectObjectId
    * @return the project's parent EPS object id
    * @throws XMLImporterException
    */
    private ObjectId validateProject(final ObjectId projectObjectId)
                    throws XMLImporterException
    {
        try
        {
            // Loads just the fields needed for the checks below and the ParentEPSObjectId that is
            // returned.
            Project project = Project.load(m_session,
                                           new String[]{"Id", "ParentEPSObjectId", "MSProjectManagedFlag",
                                                        "ContainsSummaryDataOnly", "Status", "CheckOutStatus"},
                                           projectObjectId);

            if(project == null)
            {
                throw new XMLImporterException("Cannot find project object with id =" + projectObjectId.toString());
            }

            // Any of the four conditions blocks the import. The message names only the first one
            // found, checked in the order checked out, MSP managed, summary data only, requested.
            // Example: a project that is both checked out and MSP managed yields "Cannot import to
            // a checked out project." followed by a newline.
            if ( project.getMSProjectManagedFlag() ||
                 project.getContainsSummaryDataOnly() ||
                 project.getCheckOutStatus() ||
                 project.getStatus().equals(ProjectStatus.REQUESTED) )
            {
                StringBuilder sb = new StringBuilder("Cannot import to a ");
                if (project.getCheckOutStatus())
                {
                    sb.append("checked out project.");
                }
                else if (project.getMSProjectManagedFlag())
                {
                    sb.append("MSP managed project.");
                }
                else if (project.getContainsSummaryDataOnly())
                {
                    sb.append("summary data only project.");
                }
                else if (project.getStatus().equals(ProjectStatus.REQUESTED))
                {
                    sb.append(" requested project.");
                }

                sb.append("\n");
                throw new XMLImporterException(sb.toString());
            }
            // importXML stores this parent EPS as the lookup's EPS id, and importProjects later
            // writes it onto the file's project node.
            return project.getParentEPSObjectId();
        }
        catch (BusinessObjectException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }
}
