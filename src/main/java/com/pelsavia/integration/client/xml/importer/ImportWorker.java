/*
 * Imports an XML project file into the database through a client session. Global object types go
 * first, in the order ImportOrder gives, each in its own transaction. Project nodes marked
 * external are then matched together with the file's activities. The file is read a second time to
 * import the single driving project and all of its child types, and this second phase shares one
 * transaction with the matching step. For each node the code takes an import option from the
 * policy and the type's rule, matches the node against the database, and then creates, updates or
 * skips the object; the outcome goes into the node tracker, the option map and the summary, so
 * that types imported later can translate their references into database ids. A per-type object
 * writer collects the work and completeObjectType flushes it, while follow-up steps (deferred
 * relationships, shift periods, default calendars, primary resources and resource-rate cleanup)
 * run once the types they depend on are in place.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.PrimaveraException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DetailedWorkHours;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.ValueObjectException;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.common.value.spread.ResourceAssignmentSpreadPeriod;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.ClientException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.enm.CalendarType;
import com.pelsavia.integration.client.bo.enm.CriterionType;
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.helper.ResourceAssignmentHelper;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.XMLClientAccessor;
import com.pelsavia.integration.client.xml.importer.match.ImporterRegistry;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.client.xml.importer.match.ObjectImporter;
import com.pelsavia.integration.client.xml.importer.tracking.DefaultImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionMap;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.client.xml.importer.validation.ImportRule;
import com.pelsavia.integration.client.xml.importer.validation.RuleRegistry;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.common.value.ResourceRequestCriterion;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.ResourceAssignmentSpreadFactory;
import com.pelsavia.integration.util.SecurityHelper;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * All import state lives in instance fields that are shared across calls without synchronization,
 * so a single worker runs one import at a time. resetImportState reinitialises most of these
 * fields at the start of every importFileToTargets call. The publisher contract is met only
 * through addListener; fireImportEvent notifies those listeners at the start and end of the global
 * and project phases.
 */
public class ImportWorker implements ImportEventsPublisher
{
    /**
     * Set when a FinancialPeriod cannot be resolved; stops processing of the
     *  current object type.
     */
    private boolean stopImportingFinancialPeriods = false;
    /**
     * When false, past period actuals data is not imported.
     */
    private boolean includePastPeriodActuals = true;

    /**
     * Session used for all database access.
     */
    private final Session session;

    /**
     * ObjectId of the project imported from the file.
     */
    private ObjectId importedProjectObjectId = null;
    

    /**
     * ObjectId of the "Imported Projects" EPS node.
     */
    private ObjectId importedProjectsEpsId = null;

    /**
     * Projects loaded as parent objects, by ObjectId.
     */
    private final Map<ObjectId, Project> projectCache = new HashMap<ObjectId, Project>();

    /**
     * Relationships whose activities are not both resolved yet are held
     *  back and imported after all other objects are imported.
     */
    private final Map<String, BusinessObject> deferredRelationshipObjects = new HashMap<String, BusinessObject>();
    /**
     * Not final because importDeferredRelationships sets it to null while it replays the held-back
     * nodes, which stops importRelationship from adding to it and makes isDeferredRelationship
     * return false. After the replay the same list, now empty, is put back; resetImportState
     * replaces it with a fresh list for each import.
     */
    private List<ImportNode> deferredRelationshipNodes = new ArrayList<ImportNode>();
    
    /**
     * Activity objects that must have their PrimaryResourceObjectId fields set.
     */
    private final List<Activity> activitiesToUpdate = new ArrayList<Activity>();
    
    /**
     * Default activity calendars of projects whose calendar was not yet
     *  imported; applied after the project calendars are imported.
     */
    private Map<ObjectId, ObjectId> projectCalendarIds = null;
    
    /**
     * ShiftPeriod nodes grouped by ShiftObjectId for use during shift
     *  period creation.
     */
    private Map<String, List<ImportNode>> shiftPeriodNodesByShift = null;
    
    /**
     * Maps ResourceObjectId of created resources to an existing ResourceRate
     *  ObjectId in the database.
     */
    private Map<ObjectId, ObjectId> resourceRateIdsByResource = null;
    private int maxCodeTypeCount;
    private int maxCodeValueCount;
    private int maxCodeCount;

    /**
     * Batch update request options.
     */
    final private PRequestOptions updateRequestOptions = new PRequestOptions();

    /**
     * Tracks nodes that were created, updated, matched, or skipped.
     */
    private ImportNodeTracker referenceContainer;

    /**
     * Tracks import options assigned to nodes.
     */
    private ImportOptionStore importOptionRegistry;
    
    /**
     * Determines import options for objects based on object type.
     */
    private ImportOptionSource importOptionResolver;
    
    /**
     * Keeps track of objects created, updated, or skipped.
     */
    private ImportSummary importStatistics;

    /**
     * Objects that are interested in import events.
     */
    private final Set<ImportPhaseListener> eventListeners = new HashSet<ImportPhaseListener>(); 

    /*
     * WBS ObjectId of the project currently being processed.
     */
    private ObjectId projectWbsObjectId = null;
    /**
     * ObjectId text, as written in the file, of the project that importProject is currently
     * working on. It is set after the Project node itself is written and reset to null at the end
     * of importProject. createUniqueChecker, deleteUnreferencedObjects, resolveParentObjectId and
     * applyTypeSpecificRules all read it, and a null value tells them that no project is in
     * progress.
     */
    private String fileProjectId = null;

    /**
     * Created lazily in importFileToTargets and then kept for every later import on the same
     * worker, because resetImportState does not touch it. The node paths set its EPS or project
     * context before asking it about create or edit privileges, so each answer depends on the
     * context set most recently.
     */
    private PrivilegeChecker privilegeChecker = null;
    /**
     * The writer for the type being imported, built by createObjectWriter. Every import path
     * creates it before processing nodes, flushes it through completeObjectType and then sets it
     * back to null. Node-level calls such as onNodeImported, onNodeMatched and the UDF or code
     * callbacks therefore assume a writer is in place for the current type.
     */
    private ImportEventHandler objectWriter = null;
    
    /**
     * When PM interaction is enabled, clears the
     *  ActivityPercentCompleteBasedOnActivitySteps and
     *  CostQuantityRecalculateFlag project flags during the import and
     *  sets them back on afterwards.
     */
    static class ProjectFlagOverride
    {
        /**
         * Set only by the create constructor. It holds the project's ObjectId from the file,
         * because the database row does not exist yet; restoreProjectFlags maps it to the new
         * database id through the tracker.
         */
        private ObjectId oldProjectObjectId = null;
        /**
         * Database ObjectId of the project. The update and keep constructors set it directly.
         * After the create constructor it stays null until restoreProjectFlags resolves it.
         */
        private ObjectId projectObjectId = null;
        /**
         * True when the percent-complete flag was cleared for the import, which means
         * restoreProjectFlags has to set it back to true afterwards.
         */
        private boolean resetPercentCompleteFlag = false;
        /**
         * The same marker for CostQuantityRecalculateFlag. Together with the field above, these
         * two booleans decide whether clearProjectFlags or restoreProjectFlags writes anything at
         * all.
         */
        private boolean resetCostQuantityFlag = false;
        
        /**
         * Used when a new project is being created. The project does not exist yet, so a true flag
         * is removed from the node instead of being written as 0, and only the file id is kept for
         * later. With the system property off, nothing is recorded and restoreProjectFlags writes
         * nothing.
         */
        ProjectFlagOverride(ImportNode node, ObjectId oldProjectId)
        {
            oldProjectObjectId = oldProjectId;
            if (isPmInterActionEnabled() == false)
                return;

            /*
             * Handle create cases when PM is on.
             */
            String percentText = node.getValue("ActivityPercentCompleteBasedOnActivitySteps");
            // Only an explicit "1" counts, with surrounding spaces ignored. The text "0", any
            // other text or a missing field leaves both the node and the reset marker unchanged.
            if (percentText != null && percentText.trim().equals("1"))
            {
                node.removeField("ActivityPercentCompleteBasedOnActivitySteps");
                resetPercentCompleteFlag = true;
            }
            
            String costText = node.getValue("CostQuantityRecalculateFlag");
            if (costText != null && costText.trim().equals("1"))
            {
                node.removeField("CostQuantityRecalculateFlag");
                resetCostQuantityFlag = true;
            }
        }
        
        /**
         * Used when a matched project is updated from the node. A flag is reset when the node asks
         * for true, or when the node leaves the field out and the database project already has it
         * set. In both cases the node is rewritten to "0", so the update turns the flag off for
         * the rest of the import.
         */
        ProjectFlagOverride(ImportNode node, Project project)
             throws BusinessObjectException
        {
            projectObjectId = project.getObjectId();
            if (isPmInterActionEnabled() == false)
                return;
            
            /*
             * Handle update cases when PM is on.
             */
            String percentText = node.getValue("ActivityPercentCompleteBasedOnActivitySteps");
            // Example: the node has no ActivityPercentCompleteBasedOnActivitySteps field and the
            // loaded project has it true. The node then gets "0", the marker is set, and the flag
            // is turned back on at the end of importProject.
            if ((percentText != null && percentText.trim().equals("1"))
            ||  (percentText == null && project.getActivityPercentCompleteBasedOnActivitySteps()))
            {
                node.setValue("ActivityPercentCompleteBasedOnActivitySteps", "0");
                resetPercentCompleteFlag = true;
            }
            
            String costText = node.getValue("CostQuantityRecalculateFlag");
            if ((costText != null && costText.trim().equals("1"))
            ||  (costText == null && project.getCostQuantityRecalculateFlag()))
            {
                node.setValue("CostQuantityRecalculateFlag", "0");
                resetCostQuantityFlag = true;
            }
        }

        /**
         * Used when a matched project is kept or not imported. No update goes through the object
         * writer on this path, so any flag that is true on the loaded project is cleared straight
         * away with a separate update in the caller's transaction.
         */
        ProjectFlagOverride(Project project, Session session, RemoteTXId txId)
             throws BusinessObjectException, ServerException, NetworkException
        {
            projectObjectId = project.getObjectId();
            if (isPmInterActionEnabled() == false)
                return;
            
            /*
             * Handle non-matched cases when PM is on.
             */
            if (project.getActivityPercentCompleteBasedOnActivitySteps())
                resetPercentCompleteFlag = true;
            
            if (project.getCostQuantityRecalculateFlag())
                resetCostQuantityFlag = true;

            // Runs inside the constructor so that the flags are already off before any child type
            // of the project is imported.
            clearProjectFlags(session, txId);
        }
        
        /*
         * Set the flags to false on the project in the database.
         */
        private void clearProjectFlags(Session session, RemoteTXId txId)
            throws BusinessObjectException, ServerException, NetworkException
        {
            // Neither flag needs clearing, so no update is sent.
            if (resetPercentCompleteFlag == false && resetCostQuantityFlag == false)
                return;
            // Built from the ObjectId alone rather than loaded from the database; only the flags
            // that were marked are assigned on it before the update.
            Project project = new Project(session, projectObjectId);
            if (resetPercentCompleteFlag)
                project.setActivityPercentCompleteBasedOnActivitySteps(false);
            if (resetCostQuantityFlag)
                project.setCostQuantityRecalculateFlag(false);
            InternalBOHelper<? extends BusinessObject> helper = 
                (InternalBOHelper<?>)BOHelperMap.getBOHelper("Project");
            // Uses the Project helper with the import transaction id, so this write is committed
            // or rolled back together with the rest of the driving-project phase.
            helper.update(session, Arrays.asList(project), null, txId);
        }

        /*
         * Set the flags back to true, resolving the project ObjectId if needed.
         */
        public void restoreProjectFlags(Session session, ImportNodeTracker referenceContainer, RemoteTXId txId)
            throws BusinessObjectException, ServerException, NetworkException
        {
            // Nothing to restore when neither flag was cleared; this also covers the case where PM
            // interaction is off.
            if (resetPercentCompleteFlag == false && resetCostQuantityFlag == false)
                return;
            // Only the create constructor leaves projectObjectId null. The tracker maps the file
            // id to the id of the project that was created, which is why importProject calls this
            // method only after the project and all its children have been imported.
            if (projectObjectId == null)
                projectObjectId = referenceContainer.getNewId("Project", oldProjectObjectId);
            Project project = new Project(session, projectObjectId);
            if (resetPercentCompleteFlag)
                project.setActivityPercentCompleteBasedOnActivitySteps(true);
            if (resetCostQuantityFlag)
                project.setCostQuantityRecalculateFlag(true);
            InternalBOHelper<? extends BusinessObject> helper = 
                (InternalBOHelper<?>)BOHelperMap.getBOHelper("Project");
            helper.update(session, Arrays.asList(project), null, txId);
        }

        /*
         * Reads the importexport.PMInterAction system property.
         */
        private static boolean isPmInterActionEnabled()
        {
            // Either "yes" or "true", in any case, turns the behaviour on. An unset property reads
            // as the empty string and keeps it off. The property is read each time a constructor
            // runs, so a change applies to the next project that is processed.
            return (System.getProperty("importexport.PMInterAction", "").equalsIgnoreCase("yes") || 
                    System.getProperty("importexport.PMInterAction", "").equalsIgnoreCase("true"));
        }
    }
    
    /**
     * Tracks, per activity, the resource types of its ResourceAssignment
     *  nodes and whether any of them drives the activity dates.
     */
    static class ActivityResourceTypeTracker
    {
        /**
         * Activity fields that clearTrackedFields removes when at least one ResourceAssignment of
         * the activity resolves to a labor resource.
         */
        private static String[] laborFieldNames =
        {
            "ActualLaborUnits",
            "ActualThisPeriodLaborUnits",
            "AtCompletionLaborUnits",
            "PlannedLaborUnits",
            "RemainingLaborUnits",
            "ActualLaborCost",
            "ActualThisPeriodLaborCost",
            "AtCompletionLaborCost",
            "PlannedLaborCost",
            "RemainingLaborCost"
        };
        
        /**
         * Activity fields removed when the activity has at least one assignment whose resource
         * type resolves to NONLABOR.
         */
        private static String[] nonLaborFieldNames =
        {
            "ActualNonLaborUnits",
            "ActualThisPeriodNonLaborUnits",
            "AtCompletionNonLaborUnits",
            "PlannedNonLaborUnits",
            "RemainingNonLaborUnits",
            "ActualNonLaborCost",
            "ActualThisPeriodNonLaborCost",
            "AtCompletionNonLaborCost",
            "PlannedNonLaborCost",
            "RemainingNonLaborCost"
        };
        
        /**
         * Activity fields removed when the activity has a material assignment. There are no unit
         * fields in this list, only cost fields.
         */
        private static String[] materialFieldNames=
        {
            "ActualMaterialCost",
            "ActualThisPeriodMaterialCost",
            "AtCompletionMaterialCost",
            "PlannedMaterialCost",
            "RemainingMaterialCost"
        };
        
        /**
         * Activity fields removed when any assignment of the activity counts as driving the
         * activity dates under isDrivingActivity.
         */
        private static String[] durationFieldNames=
        {
            "PlannedDuration",
            "RemainingDuration",
            "ActualDuration",
            "AtCompletionDuration",
            "DurationPercentComplete"
        };
        
        /**
         * Keyed by activity ObjectId text from the file. A key is stored only with TRUE, so a
         * missing key means false; the three maps that follow use the same rule.
         */
        private final Map<String, Boolean> hasLaborByActivity = new HashMap<String, Boolean>();
        private final Map<String, Boolean> hasNonLaborByActivity = new HashMap<String, Boolean>();
        private final Map<String, Boolean> hasMaterialByActivity = new HashMap<String, Boolean>();
        private final Map<String, Boolean> hasDrivingByActivity = new HashMap<String, Boolean>();

        /**
         * Analyze all ResourceAssignment nodes and record, per activity, the
         *  resource types assigned and whether an assignment drives the
         *  activity dates.
         *  
         * @param xmlReader
         *            XML reader object
         * @param referenceContainer
         *            node tracker used to look up Resource nodes
         */
        public void trackResourceTypes(XmlDocumentReader xmlReader, ImportNodeTracker referenceContainer)
        {
            // A null list means the file has no ResourceAssignment nodes, and every activity then
            // keeps all of its fields.
            List<ImportNode> nodeList = xmlReader.nodesOfBoType("ResourceAssignment");
            if (nodeList == null)
                return;
            
            for (ImportNode node : nodeList)
            {
                // The assignment's ActivityObjectId text is the key. It has to match, character
                // for character, the activity node's ObjectId text that clearTrackedFields reads
                // later.
                String actOid = node.getValue("ActivityObjectId");
                Boolean hasLabor = hasLaborByActivity.get(actOid);
                Boolean hasNonLabor = hasNonLaborByActivity.get(actOid);
                Boolean hasMaterial = hasMaterialByActivity.get(actOid);
                Boolean hasDrivingResource = hasDrivingByActivity.get(actOid);
                
                // Once all three type flags are set for the activity, the rest of this assignment
                // is skipped, and that includes the driving check below.
                if (hasLabor != null && hasNonLabor != null && hasMaterial != null)
                    continue;
                
                // Each type is recorded only on the first assignment that shows it. An
                // unrecognised type matches none of the three branches and is ignored.
                ResourceType rsrcType = resolveResourceType(node, referenceContainer);
                if ( rsrcType == ResourceType.LABOR )
                {
                    if (hasLabor == null)
                        hasLaborByActivity.put(actOid, Boolean.TRUE);
                }
                else if ( rsrcType == ResourceType.NONLABOR)
                {
                    if (hasNonLabor == null)
                        hasNonLaborByActivity.put(actOid, Boolean.TRUE);
                }
                else if ( rsrcType == ResourceType.MATERIAL)
                {
                    if (hasMaterial == null)
                        hasMaterialByActivity.put(actOid, Boolean.TRUE);
                }

                // Driving is recorded once and never cleared, so a single driving assignment is
                // enough for the activity to lose its duration fields.
                if ( hasDrivingResource == null )
                {
                    boolean isDriving = isDrivingActivity(node, referenceContainer);
                    if(isDriving)
                        hasDrivingByActivity.put(actOid, Boolean.TRUE);
                }

            }
        }

        /**
         * Any value other than the exact text "0" counts as driving, so "1", the empty string or a
         * missing field all mark the activity as driven.
         */
        private boolean isDrivingActivity(ImportNode node, ImportNodeTracker referenceContainer)
        {
            String drivingFlag = node.getValue("DrivingActivityDatesFlag");
            if (drivingFlag == null || !"0".equals(drivingFlag))
                return true;    // a missing flag counts as driving
            else
                return false;
        }

        /**
         * When the assignment has a ResourceObjectId, the type comes from the tracked Resource
         * node; when it has none, the assignment's own ResourceType field is used. No type text at
         * all, including a referenced resource that the tracker does not hold, falls back to
         * LABOR. Non-numeric text gives ResourceType.NULL, which none of the branches in
         * trackResourceTypes handles.
         */
        private ResourceType resolveResourceType(ImportNode node, ImportNodeTracker referenceContainer)
        {
            ObjectId rsrcOid = ObjectId.fromString(node.getValue("ResourceObjectId"));
            String resourceTypeText = null;
            if (rsrcOid != null)
            {
                ImportNode rsrcNode = referenceContainer.getNode("Resource", rsrcOid);
                if (rsrcNode != null)
                    resourceTypeText = rsrcNode.getValue("ResourceType");
            }
            else
                resourceTypeText = node.getValue("ResourceType");
            
            if (resourceTypeText != null)
            {
                int resourceTypeCode = -1;
                try
                {
                    resourceTypeCode = Integer.parseInt(resourceTypeText);
                }
                catch (NumberFormatException ex)
                {
                    /*
                     * Invalid ResourceType field in the node
                     */
                    return ResourceType.NULL;
                }
                return ResourceType.getResourceType(resourceTypeCode);
            }
            return ResourceType.LABOR;
        }

        /**
         * Remove the activity fields of each resource type that has an
         *  assignment on the activity, and the duration fields when an
         *  assignment drives the activity dates.
         *  
         * @param node activity node
         */
        public void clearTrackedFields(ImportNode node)
        {
            // The activity node's own ObjectId is the key, matching the ActivityObjectId values
            // collected from the assignments. An activity with no tracked assignments keeps all of
            // its fields.
            String actOid = node.getValue("ObjectId");
            Boolean hasLabor = hasLaborByActivity.get(actOid);
            Boolean hasNonLabor = hasNonLaborByActivity.get(actOid);
            Boolean hasMaterial = hasMaterialByActivity.get(actOid);
            Boolean hasDrivingResource = hasDrivingByActivity.get(actOid);

            if (hasLabor != null)
            {
                for (String field : laborFieldNames)
                {
                    node.removeField(field);
                }
            }

            if (hasNonLabor != null)
            {
                for (String field : nonLaborFieldNames)
                {
                    node.removeField(field);
                }
            }

            if (hasMaterial != null)
            {
                for (String field : materialFieldNames)
                {
                    node.removeField(field);
                }
            }

            if(hasDrivingResource !=null)
            {
                for(String field : durationFieldNames)
                {
                    node.removeField(field);
                }
            }
        }
    }
    /**
     * importSingleObject replaces this for each driving Project node, and importProject restores
     * it at the end. importProject first resets it to null, so a project that is skipped through
     * an early return leaves nothing to restore.
     */
    private ProjectFlagOverride projectFlagOverride = null;

    /**
     * Tracks resource types of the assignments of each activity in the
     *  project being imported.
     */
    private ActivityResourceTypeTracker activityResourceTypes = null;

    /**
     * Eventing is enabled when this is true.
     */
    private final boolean eventingEnabled;
    /**
     * Runs whether or not eventingEnabled is set; that flag only goes to the object writers.
     * Listeners are called in HashSet iteration order, and an exception from one of them stops the
     * loop and travels up to the importing method.
     */
    private void fireImportEvent(ImportPhase event) throws XMLImporterException
    {
        Iterator<ImportPhaseListener> iterator = eventListeners.iterator();
        while(iterator.hasNext())
        {
            ImportPhaseListener importEventsListener = iterator.next();
            importEventsListener.onPhase(event); 
        }
    }
    
    /**
     * The logger carries XMLImporter's name rather than this class's, so messages from this worker
     * follow that logger's level and handlers.
     */
    private static final Logger logger = 
        Logger.getLogger(XMLImporter.class.getName());
    
    /**
     * Used only to format dates in the warning logged when a spread period does not match the
     * database period. It is static and therefore shared by every worker.
     */
    private static final SimpleDateFormat dateFormat = 
        new SimpleDateFormat("yyyy-MM-dd");
    
    /**
     * Prepares the session for the whole import. Batch operations stop on the first failure, and
     * the shared update options start out as CREATE_NEW; importProject sets the same option again
     * before its activity updates.
     */
    public ImportWorker(Session session, boolean eventingEnabled)
    {
        this.session = session;

        this.session.setBatchFailOnFirstFlag(true);
        this.updateRequestOptions.setOption(
            PRequestOptionItem.IMPORT_OPTION, 
            "CREATE_NEW");
        this.eventingEnabled = eventingEnabled;
    }
    
    /**
     * Stream the contents of an import file to a target using the correct
     *  order based on object type and relationships.
     * 
     * @param projectObjectId
     *            ObjectId of driving project or null if the entire file is to
     *            be used
     * @param epsObjectId
     *            ObjectId of EPS node
     * @param filePath
     *            String value representing the fully qualified XML file name
     * @param params
     *            Import parameters to be used
     */
    void importFileToTargets(
        ObjectId projectObjectId,
        ObjectId epsObjectId,
        String filePath,
        ImportSettings params) throws XMLImporterException
    {
        // Has to run first. It replaces the tracker, the option policy, the option map and the
        // summary, so nothing from an earlier import on this worker carries into the lookups, and
        // referenceContainer exists before setEpsId is called.
        resetImportState(params);
        // The EPS id is stored on the tracker. importDrivingProject later copies it into the
        // ParentEPSObjectId of each driving Project node.
        if (epsObjectId != null)
            referenceContainer.setEpsId(epsObjectId);
        XMLClientAccessor accessProvider = XMLClientAccessor.getInstance(ImportWorker.class);
        // Non-null only while a transaction is open. The catch block relies on this to decide
        // whether a rollback is needed.
        RemoteTXId txId = null;

        logger.log(Level.CONFIG, params.toString());
        try
        {
            fireImportEvent(ImportPhase.GLOBAL_STARTED);
            if (privilegeChecker == null)
                privilegeChecker = new PrivilegeChecker(session);
            
            XmlDocumentReader xmlReader = new XmlDocumentReader(session, filePath, true);
            
            /*
             * Import global objects in order.
             */
            String[] globalObjectOrder = ImportOrder.getImportOrder();
            // An entry that ends in "/" does not name a type to import. It is a marker that clears
            // the tracked nodes of the named type, after which types imported later can no longer
            // resolve references to it.
            for (String objectName : globalObjectOrder)
            {
                if (objectName.endsWith("/"))
                {
                    // Drops the trailing slash. For example, an entry of "X/" clears type "X" from
                    // the tracker.
                    String unloadObjectName = objectName.substring(0, objectName.length()-1);
                    referenceContainer.clearBo(unloadObjectName);
                }
                else
                {
                    /*
                     * Skip when data is not available.
                     */
                    if (xmlReader.hasBoType(objectName) == false)
                    {
                        logger.log(Level.FINE, "Data not found for " + objectName + ".");
                        continue;
                    }
                    
                    // Each global type gets its own transaction, which is committed before the
                    // next type starts. A failure therefore rolls back only the type in progress,
                    // and global types that were already imported stay committed.
                    txId = accessProvider.begin(session);
                    importObjectType(xmlReader, objectName, false, txId);
                    accessProvider.commit(session, txId);
                    // Cleared after the commit so that a later failure does not try to roll back a
                    // transaction that is already committed.
                    txId = null;
                }
            }
            fireImportEvent(ImportPhase.GLOBAL_COMPLETED);
            
            /*
             * Match projects and activities of new project nodes; only one
             *  other project node may drive the import.
             */
            txId = accessProvider.begin(session);
            // One transaction, opened just above, covers the matching of external projects, the
            // driving project and the deferred relationships.
            boolean foundProject = false;
            // loadRoot returns one Project node after another until it returns null. An external
            // node is matched together with the activities. The first non-external node is only
            // counted in this loop and gets imported in the second pass; a second one aborts the
            // whole import.
            for (ImportNode projNode = xmlReader.loadRoot();
                 projNode != null;
                 projNode = xmlReader.loadRoot())
            {
                if (projNode.getExternal())
                    importProjectAndActivities(xmlReader, projNode, txId);
                else if (foundProject)
                    throw new XMLImporterException("Only one driving project is premissible per file.");
                else
                    foundProject = true;
            }
            
            /*
             * Re-read the file to import the driving project.
             */
            xmlReader = new XmlDocumentReader(session, filePath, true);
            // The first loop read the root nodes until loadRoot returned null, so a new reader is
            // opened to go through them again. Without a target project id, the driving project
            // node is matched or created by its rule.
            importDrivingProject(xmlReader, projectObjectId, txId);
            accessProvider.commit(session, txId);
        }
        catch (Exception ex)
        {
            // A rollback is attempted only if a transaction is open. A failed rollback is logged,
            // and the original exception is still the one reported.
            if (txId != null)
            {
                /*
                 * Try to rollback if failed during the active transaction.
                 */
                try
                {
                    accessProvider.rollback(session, txId);
                }
                catch (Exception ex2)
                {
                    logger.log(Level.SEVERE, ex2.getMessage(), ex2);
                }
            }
            
            logger.log(Level.SEVERE, ex.getMessage(), ex);
            // An XMLImporterException is rethrown unchanged; any other exception is wrapped,
            // keeping its message and its cause.
            if (ex instanceof XMLImporterException)
                throw (XMLImporterException)ex;
            throw new XMLImporterException(ex.getMessage(), ex);
        }
        // Reached only after both phases have committed. The counts collected in importStatistics
        // are then logged.
        logger.info("XML import completed successfully");
        importStatistics.logSummary();
    }

    
    /**
     * Resolve a Project node and, if it matches, all Activity nodes of the
     *  file, recording the matches.
     *  
     * @param xmlReader
     *            reader for the file
     * @param node
     *            Project node to process
     * @param txId
     *            transaction id or null
     * @throws NetworkException 
     * @throws ServerException 
     * @throws XMLImporterException 
     * @throws BusinessObjectException 
     */
    private void importProjectAndActivities(
        XmlDocumentReader xmlReader,
        ImportNode node,
        RemoteTXId txId)
        throws XMLImporterException, ServerException, BusinessObjectException, NetworkException
    {
        /*
         * Find the corresponding project in the database.
         */
        InternalBOHelper<? extends BusinessObject> projectHelper =
            (InternalBOHelper<?>)BOHelperMap.getBOHelper("Project");
        // The Activity helper is needed only to read each activity node's key for recordMatched.
        InternalBOHelper<? extends BusinessObject> activityHelper =
            (InternalBOHelper<?>)BOHelperMap.getBOHelper("Activity");
        
        ObjectImporter projectImporter = ImporterRegistry.getImporter("Project");
        // The Project importer resolves the external node against the database. A null result
        // means there is no match; nothing is recorded, and the file's activities are not tried
        // either.
        MatchResult matchResult = projectImporter.resolve(session, referenceContainer, null, node, txId);
        if (matchResult != null)
        {
            // The match is keyed by the node's own ObjectId from the file, so later references to
            // that file id resolve to the matched database project.
            referenceContainer.recordMatched("Project", node, matchResult.getObjectId(), ObjectId.fromString(node.getObjectId(projectHelper)));
        
            /*
             * Resolve all activities
             */
            Iterator<ImportNode> activityIterator = xmlReader.iteratorOfBoType("Activity");
            // The variable is reused to hold the Activity importer. Every Activity node in the
            // file is tried, not only those of this project, and each one that resolves is
            // recorded as matched.
            projectImporter = ImporterRegistry.getImporter("Activity");
            while ( activityIterator.hasNext() )
            {
                ImportNode activityNode = activityIterator.next();
                matchResult = projectImporter.resolve(session, referenceContainer, null, activityNode, txId);
                if ( matchResult != null )
                {
                    referenceContainer.recordMatched("Activity", activityNode, matchResult.getObjectId(),
                        ObjectId.fromString(activityNode.getObjectId(activityHelper)));
                }
            }
        }
    }
    
    /**
     * Imports an XML file into the database under the specified EPS node.
     * 
     * @param epsId ObjectId of parent EPS in database
     * @param filePath String value representing the fully qualified XML file 
     *  name
     * @param params Import parameters to be used
     * @return ObjectId of the imported project
     * @throws XMLImporterException 
     */
    ObjectId importFileIntoEps(ObjectId epsId, String filePath, ImportSettings params)
        throws XMLImporterException
    {
        try
        {
            // Every public entry point checks all-resource access before the file is opened, so an
            // import without it fails before any transaction begins.
            checkAllResourceAccess();
            
            // Only the Id field is loaded, because the EPS is fetched just to confirm that it
            // exists.
            EPS eps = EPS.load(session, new String[] {"Id"}, epsId);
            if (eps == null)
                throw new XMLImporterException("Cannot find parent EPS object with id =" + epsId.toString());

            importFileToTargets(
                    null, 
                    epsId, 
                    filePath, 
                    params);
        }
        catch (Exception ex)
        {
            logger.log(Level.SEVERE, ex.getMessage(), ex);
            if (ex instanceof XMLImporterException)
                throw (XMLImporterException)ex;
            throw new XMLImporterException(ex.getMessage(), ex);
        }
        // Set by importProject to the database id of the last driving project it processed. It is
        // null if that project was skipped without a match.
        return importedProjectObjectId;
        
    }
    
    /**
     * Imports an XML file into the database under the "Imported Projects"
     *  EPS node, creating that node if needed.
     * 
     * @param filePath String value representing the fully qualified XML file 
     *  name
     * @param params Import parameters to be used
     * @throws XMLImporterException 
     */
    void importFileIntoImportedEps(String filePath, ImportSettings params)
        throws XMLImporterException
    {
        try
        {
            checkAllResourceAccess();
            
            // Finds or creates the Imported Projects EPS and then imports under it in the same way
            // as importFileIntoEps.
            ObjectId epsObjectId = getImportedProjectsEps();
            
            importFileToTargets(
                null, 
                epsObjectId, 
                filePath, 
                params);
        }
        catch (Exception ex)
        {
            logger.log(Level.SEVERE, ex.getMessage(), ex);
            if (ex instanceof XMLImporterException)
                throw (XMLImporterException)ex;
            throw new XMLImporterException(ex.getMessage(), ex);
        }
    }
    
    /**
     * Imports an XML file into an existing project.  The project 
     *  is found in the database using the specified ObjectId. 
     * 
     * @param projectId ObjectId of project in database 
     * @param filePath String value representing the fully qualified XML file 
     *  name
     * @param params Import parameters to be used
     * @throws XMLImporterException 
     */
    void importFileIntoProject(
        ObjectId projectId, 
        String filePath, 
        ImportSettings params)
        throws XMLImporterException
    {
        try
        {
            checkAllResourceAccess();
            
            /*
             * Check if the project is legal
             */
            Project project = Project.load(session, new String[]
                {
                    "Id", 
                    "ParentEPSObjectId", 
                    "MSProjectManagedFlag", 
                    "ContainsSummaryDataOnly", 
                    "Status", 
                    "CheckOutStatus"
                }, 
                projectId);
            
            // The fields loaded above are exactly the ones the checks below read, together with
            // ParentEPSObjectId for the import itself.
            if (project == null)
                throw new XMLImporterException("Cannot find project object with id =" + projectId.toString());

            // Checked-out, MSP-managed, summary-only and requested projects are refused. The
            // message names the first reason found, in the order checked out, MSP, summary only,
            // requested.
            if (project.getMSProjectManagedFlag() == true ||
                project.getContainsSummaryDataOnly() == true ||
                project.getCheckOutStatus() == true ||
                project.getStatus().equals(ProjectStatus.REQUESTED) )
            {
                StringBuilder message = new StringBuilder("Cannot import to a ");
                if (project.getCheckOutStatus())
                    message.append("checked out project.");
                else if (project.getMSProjectManagedFlag() == true)
                    message.append("MSP managed project.");
                else if (project.getContainsSummaryDataOnly() == true)
                    message.append("summary data only project.");
                else if (project.getStatus().equals(ProjectStatus.REQUESTED))
                    message.append(" requested project.");
                message.append('\n');
                throw new XMLImporterException(message.toString());
            }
            
            // Passing the project's id makes importDrivingProject lock the project's WBS and match
            // the file's driving node to it. The project's parent EPS becomes the EPS for the
            // import.
            importFileToTargets(
                project.getObjectId(), 
                project.getParentEPSObjectId(), 
                filePath, 
                params);
        }
        catch (Exception ex)
        {
            logger.log(Level.SEVERE, ex.getMessage(), ex);
            if (ex instanceof XMLImporterException)
                throw (XMLImporterException)ex;
            throw new XMLImporterException(ex.getMessage(), ex);
        }
    }
    
    /**
     * Verifies the current session has all-resource access.
     *  
     * @throws BusinessObjectException
     * @throws ServerException
     * @throws NetworkException
     * @throws XMLImporterException
     */
    private void checkAllResourceAccess()
        throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        // All-resource access is required because the import can create, update or delete
        // resources and their rates in the global phase.
        if (SecurityHelper.hasAllResourceAccess(session) == false)
        {
            throw new XMLImporterException("All resource access is required in order to import.");
        }
        
    }

    /**
     * Scan the Project nodes in the file and fully import each one that was
     *  not already processed as a new project, then import the deferred
     *  relationships.
     * 
     * @param xmlReader XML file reader
     * @param projectObjectId OID of the target project or null
     * @param txId transaction id
     * @throws BusinessObjectException 
     * @throws NetworkException 
     * @throws ServerException 
     * @throws XMLImporterException 
     */
    private void importDrivingProject(
        XmlDocumentReader xmlReader,
        ObjectId projectObjectId,
        RemoteTXId txId) 
        throws BusinessObjectException, XMLImporterException, ServerException, NetworkException
    {
        // Set only when a target project is given. The finally block then uses it to release the
        // lock.
        ObjectId wbsObjectId = null;
        // Remains false when there is no target project, and in that case the finally block has
        // nothing to release.
        boolean alreadyLocked = false;
        XMLClientAccessor accessProvider = XMLClientAccessor.getInstance(ImportWorker.class);
        
        /*
         * If processing a particular project, take an exclusive lock on its WBS.
         */
        if (projectObjectId != null)
        {
            // Records whether the project was already in use before this call, so that the finally
            // block gives up the exclusive access only if this method took it.
            alreadyLocked = accessProvider.isProjectInUse(session, projectObjectId, true);
            // The load result is used directly. The public entry point that passes a project id
            // has already checked that the project exists.
            wbsObjectId = Project.load(session, new String[] {"WBSObjectId"}, projectObjectId).getWBSObjectId();
            // Takes exclusive access on the project's WBS for the whole of the driving-project
            // import.
            accessProvider.getAccessLevel(session, wbsObjectId, ProjectAccessLevel.EXCLUSIVE);
        }
        try
        {
            // Same root walk as in importFileToTargets, but this time external nodes are skipped
            // and the single driving node is imported in full.
            for (ImportNode projNode = xmlReader.loadRoot();
                 projNode != null;
                 projNode = xmlReader.loadRoot())
            {
        
                /*
                 * Skip Project nodes already processed as new projects.
                 */
                if (projNode.getExternal())
                    continue;
        
                // Replaces the file's parent EPS with the EPS chosen by the caller, so a new
                // driving project is created under that EPS.
                if (referenceContainer.getEpsId() != null)
                    projNode.setValue("ParentEPSObjectId", referenceContainer.getEpsId().toString());
        
                /*
                 * Import into the given project by matching against it.
                 */
                if (projectObjectId != null)
                {
                    // With a target project, the node is matched to that project by id instead of
                    // by a search. A MatchResult is built from the loaded project and attached to
                    // the node for the rule to use.
                    ObjectImporter projectImporter = ImporterRegistry.getImporter("Project");
                    Project project = Project.load(session, projectImporter.getFields(), projectObjectId);
                    MatchResult matchResult = new MatchResult(project, projectObjectId, project.getWBSObjectId());
                    projNode.setMatchResult(matchResult);
        
                    /*
                     * Keep the target project's Id and Name.
                     */
                    projNode.removeField("Id");
                    // With Id and Name removed from the node, updating the target project does not
                    // rename it or change its Id.
                    projNode.removeField("Name");
                }
        
                /*
                 * Process the Project fully for new/updated/matched.
                 */
                importProject(xmlReader, projNode, txId);
            }
        
            /*
             * Import external relationships after all objects are imported.
             */
            importDeferredRelationships(txId);
        }
        finally
        {
            // Runs even when the import fails, and releases exclusive access unless the project
            // was already locked on entry.
            if (wbsObjectId != null && !alreadyLocked)
            {
                accessProvider.getAccessLevel(session, wbsObjectId, ProjectAccessLevel.NULL);
            }
        }
    }
    
    /**
     * Load the WBS ObjectId of a project, or null.
     */
    private ObjectId findProjectWbsId(
        ObjectId projectObjectId, 
        RemoteTXId txId, 
        InternalBOHelper<? extends BusinessObject> boHelper) 
        throws BusinessObjectException, ServerException, NetworkException
    {
        // A null id, for example when the project was skipped without a match, gives a null WBS id
        // for the rest of the project import.
        if (projectObjectId == null)
            return null;
        
        BOIterator<? extends BusinessObject> projIter =
            boHelper.load(session, new String[] {"WBSObjectId"}, new ObjectId[] {projectObjectId}, null, txId);
        // The load goes through the helper inside the import transaction, so a project created in
        // this transaction can be found.
        if (projIter.hasNext())
        {
            Project project = (Project)projIter.next();
            return project.getWBSObjectId();
        }
        return null;
    }
    
    /**
     * Imports one driving Project node and then every child type in the order of
     * ImportOrder.getChildImportPaths. The project is written and flushed through its own writer
     * before its database id and WBS id are read, because the child types need both for unique
     * checks and parent lookups. After the children, the queued primary-resource updates are sent
     * in batches, any project flags that were cleared are restored, and fileProjectId is reset.
     */
    private void importProject(XmlDocumentReader xmlReader,
        ImportNode node,
        RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // Cleared so that a project node skipped through an early return in importSingleObject
        // does not restore the flags of an earlier project.
        projectFlagOverride = null;
        String objectName = "Project";
        fireImportEvent(ImportPhase.PROJECT_STARTED);

        InternalBOHelper<? extends BusinessObject> boHelper =
            (InternalBOHelper<?>)BOHelperMap.getBOHelper(objectName);

        // For the Project type createUniqueChecker returns a UniqueProjectHelper whatever
        // projectSpecific is set to.
        UniqueConstraintChecker<? extends BusinessObject> ucChecker = createUniqueChecker(boHelper, false);
        createObjectWriter(boHelper);

        /*
         * Import the Project by itself.
         */
        importSingleObject(boHelper, null, node, false, ucChecker, txId);
        // Flushes the project through the writer before its database id is looked up below.
        completeObjectType(boHelper, txId);
        objectWriter = null;

        /*
         * Find the project's WbsObjectId for use with importing future objects.
         */
        fileProjectId = node.getObjectId(boHelper);
        // The file id is translated through the tracker. It stays null if the project was skipped
        // without a match, and findProjectWbsId then returns null as well.
        importedProjectObjectId = referenceContainer.getNewId("Project", ObjectId.fromString(fileProjectId));
        projectWbsObjectId = findProjectWbsId(importedProjectObjectId, txId, boHelper);
        ucChecker = null;
        
        String[] projectImportOrder = ImportOrder.getChildImportPaths();
        for (String element : projectImportOrder)
        {
            objectName = element;
            // The same "/" convention as the global order: such an entry clears a type from the
            // tracker instead of importing it.
            if (objectName.endsWith("/"))
            {
                String unloadObjectName = objectName.substring(0, objectName.length()-1);
                referenceContainer.clearBo(unloadObjectName);
            }
            else
            {
                /*
                 * Don't import past period actuals data
                 */
                if (includePastPeriodActuals == false && 
                    (objectName.equals("ActivityPeriodActual") ||
                     objectName.equals("ResourceAssignmentPeriodActual")))
                    continue;
                
                // Reached only if the past-period skip above did not apply.
                // includePastPeriodActuals becomes false once a FinancialPeriod fails its unique
                // check, and from then on both period actual types are skipped. Child types run
                // with projectSpecific true in the shared transaction.
                importObjectType(xmlReader, objectName, true, txId);
            }
        }
   
        /*
         * If any Activities need their PrimaryResourceObjectId set, do so now.
         */
        if (activitiesToUpdate.size() > 0)
        {
            // Primary resources are written last. assignPrimaryResource queued these activities
            // under their file ids during the Activity type, before the assignments existed.
            boHelper =
                (InternalBOHelper<?>)BOHelperMap.getBOHelper("Activity");

            for (int i=0 ; i<activitiesToUpdate.size() ; i++)
            {
                Activity act = activitiesToUpdate.get(i);
                // Replaces the file activity id with the database id of the activity that was
                // created or updated from it.
                act.setObjectId(referenceContainer.getCreatedOrUpdatedId(
                    "Activity", 
                    act.getObjectId()));
            }
            // Set again because the options object is shared by the worker.
            updateRequestOptions.setOption(PRequestOptionItem.IMPORT_OPTION, "CREATE_NEW");
            int startIndex = 0;
            int rowsToProcess = activitiesToUpdate.size();
            while (rowsToProcess > 0)
            {
                // At most 256 rows go in each update call. Example: 600 activities are sent as
                // 256, 256 and 88, starting at indexes 0, 256 and 512.
                int rowsThisTime = (rowsToProcess > 256 ? 256 : rowsToProcess); 
                int endIndex = startIndex+rowsThisTime;
                if (endIndex > activitiesToUpdate.size())
                    endIndex = activitiesToUpdate.size();
                // subList is a view onto the shared list, and the list is cleared only after every
                // batch has been sent.
                List<Activity> actList = activitiesToUpdate.subList(startIndex, endIndex);
                boHelper.update(session, actList, updateRequestOptions, txId);
                startIndex += rowsThisTime;
                rowsToProcess -= rowsThisTime;
            }
            // Emptied so the next driving project starts with no queued activity updates.
            activitiesToUpdate.clear();
        }
        
        if (projectFlagOverride != null)
        {
            // Set back to true on the project only after all of its child types have been
            // imported, in the same transaction.
            projectFlagOverride.restoreProjectFlags(session, referenceContainer, txId);
        }
        fireImportEvent(ImportPhase.PROJECT_COMPLETED);
        // Cleared so that code running later treats no project as in progress.
        fileProjectId = null;
    }
    
    
    
    /**
     * Project-node counterpart of importObjectNode. It takes an option from the policy and the
     * rule, strips GUID and SequenceNumber according to the policy, resolves the parent EPS and
     * matches the node. It then creates, keeps or updates the project, building a
     * ProjectFlagOverride on each of those paths. Unlike importObjectNode, it throws instead of
     * skipping when the unique constraint or the create privilege fails, and it casts the matched
     * object to Project on the keep and update paths.
     */
    private <T extends BusinessObject> void importSingleObject(
        InternalBOHelper<T> boHelper,
        BusinessObject parentBO,
        ImportNode node,
        boolean projectSpecific,
        UniqueConstraintChecker<? extends BusinessObject> ucChecker,
        RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {           
        
        /*
         * See if the object should be skipped or not. 
         */
        ImportRule rule = RuleRegistry.forHelper(boHelper);
        
        /*
         * this is the initially determined importOption based on policies
         */
        ImportOption initialOption = importOptionResolver.getImportOption(boHelper.getClassName(), projectSpecific);
        
        /*
         * the rule may change the import option, e.g. based on security privileges.
         */
        ImportOption importOption = rule.getImportOption(initialOption, boHelper, true, privilegeChecker, node, importOptionRegistry, referenceContainer);
        
        if ( importOption != ImportOption.DO_NOT_IMPORT )
            rule.applyImportOption(importOption, boHelper, node, importOptionRegistry, referenceContainer); 

        /*
         * If creating a new GUID during import, discard the GUID in the node
         */
        if (importOptionResolver.isCreateAllowed())
        {
            node.removeField("GUID");
        }

        /*
         * If updating sequence numbers during import, discard the SequenceNumber in the node
         */
        if (importOptionResolver.isUpdateAllowed())
        {
            node.removeField("SequenceNumber");
        }
        
        // Null when the node has no ParentEPSObjectId or when the tracker cannot translate it. The
        // create path then falls back to the Imported Projects EPS, both as the privilege context
        // and as the parent.
        ObjectId parentEPSObjectId = null;
        String sParentEPSOid = node.getValue("ParentEPSObjectId");
        if ( sParentEPSOid != null )
        {
            ObjectId objId = ObjectId.fromString(sParentEPSOid);
            // The file id is translated to a database EPS id; an id that cannot be translated is
            // removed from the node just below.
            parentEPSObjectId = this.referenceContainer.getNewId("EPS", objId);
            
            // Drop a parent EPS reference that cannot be resolved.
            if ( parentEPSObjectId == null )
            {
                node.removeField("ParentEPSObjectId");
            }
        }
        
        // Runs before matching. A project whose default calendar is not yet imported has that
        // reference moved to projectCalendarIds and removed from the node.
        normalizeNodeFields(node, boHelper);

        String sOid = node.getObjectId(boHelper);
    
        /*
         * The ImportRule involved can choose to skip, match, create this object
         */
        ObjectId objectId = parseObjectIdKey(boHelper.getClassName(), sOid);
        
        // Stays null unless the rule found a database object; a null value sends a node that can
        // be imported down the create path.
        ObjectId matchedOid = null;
        Set<String> skippedNames = null;        
        // The rule matches the node against the database, or uses the MatchResult that
        // importDrivingProject attached. A null result leads to the create path.
        MatchResult matchResult = rule.importNode(importOption, session, boHelper, parentBO, node, txId, referenceContainer, importOptionRegistry);
        if ( matchResult != null )
        {
            String logMsg = matchResult.getMessage();
            // A match error aborts the import. The message is logged, carried by the exception,
            // and cleared on the result.
            if (matchResult.hasError())
            {
                logger.log(Level.WARNING, logMsg);
                matchResult.setMessage(null);
                throw new XMLImporterException(logMsg);
            }
            skippedNames = matchResult.getNames();
            matchedOid = matchResult.getObjectId();
            // A result marked as not included skips the node. If it still names a database object,
            // the node is recorded as matched so that references to it resolve.
            if ( matchResult.isIncluded() == false )
            {
                logger.log(Level.CONFIG, MessageFormat.format("Skipping object: {0}", boHelper.getClassName()));

                if (matchedOid != null)
                {
                    importOptionRegistry.putOption(boHelper.getClassName(), objectId, importOption);
                    referenceContainer.recordMatched(boHelper.getClassName(), node, matchedOid, objectId);
                    importStatistics.addMatched(boHelper.getClassName(), 1);
                }
                return;
            }
        }

        // Creates when the option allows import and either nothing matched or CREATE_NEW asks for
        // a new object next to a match. Example: UPDATE_EXISTING with no match creates;
        // KEEP_EXISTING with a match goes to the next branch.
        if (importOption != ImportOption.DO_NOT_IMPORT && (matchedOid == null || importOption == ImportOption.CREATE_NEW))
        {
            /*
             * The project cannot be created if its unique constraint cannot be resolved.
             */
            if (ucChecker != null && ucChecker.addNode(node, txId) == false)
            {
                throw new XMLImporterException("Project is not created as unique constraint cannot be resolved.");
            }

            /*
             * Only create an object if allowed.
             */
            if (parentEPSObjectId != null)
                privilegeChecker.setEpsContext(parentEPSObjectId);
            else // parentEPSObjectId == null
                privilegeChecker.setEpsContext(getImportedProjectsEps());
            
            // Checked against the EPS context set just above, which is either the resolved parent
            // or Imported Projects.
            if (privilegeChecker.canAddObject(boHelper, projectSpecific, node, referenceContainer) == false)
            {
                throw new XMLImporterException("You do not have the privilege to create the project.");
            }

            // Uses the file ObjectId because the project does not exist yet. It removes true flags
            // from the node and so has to run before createBusinessObject copies the fields.
            projectFlagOverride = new ProjectFlagOverride(node, objectId);
            // The rule's matched object, if any, is passed along; for a plain create it is null.
            BusinessObject newBo = createBusinessObject(node, boHelper, skippedNames, true,  matchResult == null?null:matchResult.getBusinessObject());

            // A project whose parent EPS reference was missing or was dropped above is placed
            // under Imported Projects.
            if(Project.class.getSimpleName().equals(boHelper.getClassName()) && node.getValue("ParentEPSObjectId") == null)
            {
                ((Project) newBo).setParentEPSObjectId(getImportedProjectsEps());
            }

            importOptionRegistry.putOption(boHelper.getClassName(), objectId, importOption);
            // No database id is passed yet; importProject flushes the writer right after this
            // method returns.
            referenceContainer.recordCreated(boHelper.getClassName(), node, null, objectId);
            // The writer receives both the node and the built object.
            objectWriter.onNodeImported(node, newBo);
        }
        else if (importOption == ImportOption.DO_NOT_IMPORT || importOption == ImportOption.KEEP_EXISTING)
        {
            // With a match, the project's flags are cleared directly in the database, and the
            // tracker gets a node built from the database values so that children resolve to the
            // existing project.
            if (matchedOid != null)
            {
                assert(matchResult != null);
                // Clears the flags that are true right away, through its own update.
                projectFlagOverride = new ProjectFlagOverride((Project)matchResult.getBusinessObject(), session, txId);
                // The tracked node is rebuilt from the database object's importer fields rather
                // than the file node, so later lookups see the stored values.
                ImportNode dbNode = createNodeFromObject(boHelper, matchResult.getBusinessObject());
                referenceContainer.recordMatched(boHelper.getClassName(), dbNode, matchedOid, objectId);
            }

            importOptionRegistry.putOption(boHelper.getClassName(), objectId, importOption);
            // Counted as skipped even when matched; this method adds no matched count on this
            // path.
            importStatistics.addSkipped(boHelper.getClassName(), 1);
        }
        else if (importOption == ImportOption.UPDATE_EXISTING)
        {
            /*
             * See if user can update this object, before processing.
             */
            privilegeChecker.setProjectContext(matchedOid);
            // An UPDATE_EXISTING decision arrives here only with a match, because a null
            // matchedOid with an option that can be imported takes the create branch.
            assert(matchResult != null);
            
            // Without the edit privilege the existing object is kept, tracked from its database
            // values and counted as skipped.
            if (privilegeChecker.canEditBusinessObject(boHelper, projectSpecific, node, matchResult.getBusinessObject(), referenceContainer) == false)
            {
                String msg = MessageFormat.format(
                    "{0} {1} is not being updated by {2} from xml as security privilege is not assigned.", 
                    boHelper.getClassName(), 
                    matchedOid,
                    ImportLogUtil.describeNode(node, boHelper));
                logger.log(Level.WARNING, msg);
                
                ImportNode dbNode = createNodeFromObject(boHelper, matchResult.getBusinessObject());
                referenceContainer.recordMatched(boHelper.getClassName(), dbNode, matchedOid, objectId);

                // Special handling for NotebookTopic
                if(NotebookTopic.class.getSimpleName().equals(boHelper.getClassName()))
                {
                    // When the file would switch on an availability flag that the existing topic
                    // has off, the node is marked DO_NOT_IMPORT instead of KEEP_EXISTING. Example:
                    // the topic has AvailableForWBS false and the node carries "Y".
                    NotebookTopic topic = (NotebookTopic)matchResult.getBusinessObject();
                    // Check to see if any of NotebookTopic's availability flags would be turned on
                    if( ( topic.getAvailableForActivity() == false && isTrueFlag(node.getValue("AvailableForActivity")) == true)
                    ||  ( topic.getAvailableForEPS() == false && isTrueFlag(node.getValue("AvailableForEPS")) == true)
                    ||  ( topic.getAvailableForProject() == false && isTrueFlag(node.getValue("AvailableForProject")) == true)
                    ||  ( topic.getAvailableForWBS() == false && isTrueFlag(node.getValue("AvailableForWBS")) == true))
                    {
                        importOptionRegistry.putOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                    }
                    else
                    {
                        importOptionRegistry.putOption(boHelper.getClassName(), objectId, ImportOption.KEEP_EXISTING);
                    }
                }
                else
                    importOptionRegistry.putOption(boHelper.getClassName(), objectId, ImportOption.KEEP_EXISTING);
                importStatistics.addSkipped(boHelper.getClassName(), 1);
                return;
            }
            
            // Rewrites true flags in the node to "0" before the object is built, so the update
            // turns them off for the import.
            projectFlagOverride = new ProjectFlagOverride(node, (Project)matchResult.getBusinessObject());
            BusinessObject newBo = createBusinessObject(node, boHelper, skippedNames, false,  matchResult.getBusinessObject());
            // The built object carries the matched database id, so the writer treats it as an
            // update of that object.
            newBo.setObjectId(matchedOid);
            
            referenceContainer.recordUpdated(boHelper.getClassName(), node, matchedOid, objectId);
            importOptionRegistry.putOption(boHelper.getClassName(), objectId, importOption);
            importStatistics.addUpdated(boHelper.getClassName(), 1);
            // The writer receives the new values together with the matched database object.
            objectWriter.onNodeMatched(node, newBo, matchResult.getBusinessObject());
        }
    }
    
    /** 
     * Finds all the nodes for a given object type and imports these
     *  in the correct sequence.
     * 
     * @param xmlReader object reader
     * @param objectType BO type being imported
     * @param projectSpecific true when importing objects of a project
     * @param txId transaction id
     * @throws XMLImporterException 
     */
    private void importObjectType(
        XmlDocumentReader xmlReader,
        String objectType,
        boolean projectSpecific,
        RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        /*
         * Obtain core information for this object type.
         */
        InternalBOHelper boHelper =
            (InternalBOHelper<?>)BOHelperMap.getBOHelper(objectType);
        
        // Every type in the order lists needs a helper and a definition, and a missing one aborts
        // the import.
        if (boHelper == null)
            throw new XMLImporterException("BOHelper not found for " + objectType + ".");
        
        BusinessObjectDef boDef = boHelper.getBODef();
        if (boDef == null)
            throw new XMLImporterException("BOHelper.getBODef return null for " + objectType + ".");
        
        // Activity tracking reads all ResourceAssignment nodes before any activity is built,
        // because applyTypeSpecificRules uses it for every Activity node. It is dropped once the
        // type is done.
        if ("Activity".equals(objectType) && projectSpecific == true)
        {
            /*
             * Track the resource types of the assignments of each activity.
             */
            activityResourceTypes = new ActivityResourceTypeTracker();
            activityResourceTypes.trackResourceTypes(xmlReader, referenceContainer);
        }
        
        // ProjectResource goes through the rule-grouped path, global Calendars are split by scope,
        // hierarchical types are imported level by level, and every other type in a single pass.
        if ("ProjectResource".equals(objectType))
            importObjectNodes(xmlReader, boHelper, projectSpecific, txId);
        else if ("Calendar".equals(objectType) && (projectSpecific == false))
            importCalendarsByScope(xmlReader, boHelper, projectSpecific, txId);
        else if ( boDef.isHierarchical() )
            importHierarchicalObjects(xmlReader, boHelper, projectSpecific, txId);
        else // not hierarchical
            importChildObjects(xmlReader, boHelper, projectSpecific, txId);

        if ("Activity".equals(objectType) && projectSpecific == true)
        {
            // Released so that a later Activity import builds fresh tracking.
            activityResourceTypes = null;
        }
        else if ("Shift".equals(objectType))
        {
            // ShiftPeriods collected while the Shifts were imported are paired with database
            // periods once every Shift has been written.
            saveShiftPeriods(txId);
            // Cleared so that the next Shift import starts with no collected periods.
            shiftPeriodNodesByShift = null;
        }
        else if ("Calendar".equals(objectType) && projectSpecific == true)
        {
            /*
             * Apply default calendar settings now that all calendars
             *  are present.
             */
            applyDefaultCalendars(txId);
        }
        else if ("Resource".equals(objectType))
            loadExistingResourceRates(txId);
        else if ("ResourceRate".equals(objectType))
            saveResourceRates(txId);
    }
    
    /**
     * Delete the existing ResourceRate objects of resources for which rates
     *  were created, except the rates that were updated.
     * @param txId transaction id
     * @throws BusinessObjectException 
     * @throws ServerException 
     * @throws NetworkException 
     * @throws XMLImporterException 
     */
    private void saveResourceRates(RemoteTXId txId) 
        throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        // loadExistingResourceRates fills the map only when resources created in this import
        // already had rates in the database; otherwise there is nothing to delete.
        if (resourceRateIdsByResource == null || resourceRateIdsByResource.isEmpty())
            return;
        
        /*
         * Collect the created resources that have created ResourceRates.
         */
        Set<ObjectId> resourceIds = new HashSet<ObjectId>();
        // Collects the created resources that also received a ResourceRate created from the file.
        Set<ImportNode> rateNodes = referenceContainer.getCreatedNodes("ResourceRate");
        if (rateNodes != null)
        {
            
            for (ImportNode rateNode : rateNodes)
            {
                ObjectId resourceOid = ObjectId.fromString(rateNode.getValue("ResourceObjectId"));
                // Only rates belonging to created resources count; importObjectNode does not
                // create rates under matched resources.
                ObjectId createdResourceId = referenceContainer.getCreatedId("Resource", resourceOid);
                if (createdResourceId != null)
                    resourceIds.add(createdResourceId);
            }
        }
    
        // Keeps only resources whose rates the file supplied. Example: a map {R1→A, R2→B} where a
        // created rate exists only for R1 becomes {R1→A}.
        resourceRateIdsByResource.keySet().retainAll(resourceIds);
        
        /*
         * Don't remove updated ResourceRate objects.
         */
        Collection<ObjectId> rateIds = resourceRateIdsByResource.values();
        // values() is a live view, so removing from it also removes entries from the map; a
        // database rate that the file updated is therefore kept.
        rateIds.removeAll(referenceContainer.getUpdatedIds("ResourceRate"));
        
        /*
         * Delete any remaining ResourceRate objects.
         */
        List<BusinessObject> rates = new ArrayList<BusinessObject>();
        // A ResourceRate built from its id alone is passed to the batched delete.
        for (ObjectId rateId : rateIds)
            rates.add(new ResourceRate(session, rateId));
        InternalBOHelper boHelper =
            (InternalBOHelper<?>)BOHelperMap.getBOHelper("ResourceRate");
        BatchImporter.deleteInBatches(session, boHelper, txId, rates);
    }

    /**
     * Load all ResourceRate objects that refer to the created resources.
     * @param txId transaction id
     * @throws BusinessObjectException 
     * @throws ServerException 
     * @throws NetworkException 
     */
    private void loadExistingResourceRates(RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // Runs right after the Resource type, when the ids of resources created in this import are
        // known.
        Set<ObjectId> resourceIds = referenceContainer.getCreatedIds("Resource");
        if (resourceIds == null || resourceIds.isEmpty())
            return;
        
        // Reset so that a run with no rates leaves the map null and saveResourceRates does
        // nothing.
        resourceRateIdsByResource = null;
        InternalBOHelper boHelper =
            (InternalBOHelper<?>)BOHelperMap.getBOHelper("ResourceRate");
        // The OR clause built over the created resource ids limits the load to their rates.
        String keyORClause = SQLStatementUtil.getKeyORClause("ResourceObjectId", resourceIds);
        BOIterator iterator =
            boHelper.load(session, null, keyORClause, null, null, txId);
        if (iterator != null && iterator.hasNext())
        {
            resourceRateIdsByResource = new HashMap<ObjectId, ObjectId>();
            while (iterator.hasNext())
            {
                ResourceRate rate = (ResourceRate)iterator.next();
                // Keyed by resource, holding a rate id that saveResourceRates may delete later.
                resourceRateIdsByResource.put(
                    rate.getResourceObjectId(), 
                    rate.getObjectId());
            }
        }
    }

    
    /**
     * ResourceAssignment gets its own writer type and every other type uses BatchImporter. Both
     * share the session, the tracker and the summary, and the new writer replaces any writer still
     * held in the field.
     */
    private void createObjectWriter(InternalBOHelper<? extends BusinessObject> helper) {
        if ("ResourceAssignment".equals(helper.getClassName()))
            objectWriter = new ResourceAssignmentHelper2(session, helper, referenceContainer, importStatistics, eventingEnabled);
        else
            objectWriter = new BatchImporter(session, helper, referenceContainer, importStatistics, eventingEnabled);
    }
        
    /**
     * Create a checker that ensures an object is unique before it is created.
     *  Code value objects use a special checker.
     *    
     * @param helper
     * @param projectSpecific
     * @return checker
     * @throws BusinessObjectException 
     * @throws XMLImporterException 
     */
    private <T extends BusinessObject> UniqueConstraintChecker<T> createUniqueChecker(
            InternalBOHelper<T> helper,
            boolean projectSpecific) 
        throws BusinessObjectException, XMLImporterException
    {
        UniqueConstraintChecker<T> result = null;
        String className = helper.getClassName();
        // Every importable type needs a registered importer; its field list is passed to each
        // checker built here.
        ObjectImporter importer = ImporterRegistry.getImporter(className);
        if (importer == null)
            throw new XMLImporterException("XML import for " + helper.getClassName() + " is not supported.");
        
        String[] fields = importer.getFields();     

        // Project, Resource and the code types have dedicated checkers; everything else gets the
        // general checker, or the code-value checker for code values.
        if ("Project".equals(className) )
        {
            result = new UniqueProjectHelper<T>(referenceContainer, helper, session, fields);
        }
        else if ("Resource".equals(className) )
        {
            // Resources are checked with prefix matching on Id and code types on Name; the last
            // argument names the field that is matched.
            result = new PrefixMatchingLoader<T>(referenceContainer, helper, session, fields, "Id");
        }
        else if ("ActivityCodeType".equals(className) && projectSpecific == false)
        {
            // Only global activity code types come here; project-level ones fall through to the
            // general checker below.
            result = new PrefixMatchingLoader<T>(referenceContainer, helper, session, fields, "Name");
        }
        else if ("ProjectCodeType".equals(className) || 
                 "ResourceCodeType".equals(className) ) 
        {
            result = new PrefixMatchingLoader<T>(referenceContainer, helper, session, fields, "Name");
        }
        else
        {
            // Stays null outside a project import, and also when the current project was created
            // rather than matched or updated.
            String parentId = null;
            
            /*
             * If importing into an existing project, match against it.
             */
            if (fileProjectId != null)
            {
                // For a project that was matched or updated, its database id text is passed to the
                // checker as parentId.
                ObjectId id = ObjectId.fromString(fileProjectId);
                if (referenceContainer.getCreatedId("Project", id) == null)
                {
                    id = referenceContainer.getMatchedOrUpdatedId("Project", id);
                    if (id != null)
                    {
                        parentId = id.toString();
                    }
                }
            }
            
            if ("ActivityCode".equals(className) ||
                "ProjectCode".equals(className) ||
                "ResourceCode".equals(className) )
            {
                // Activity, project and resource code values share one checker type, which is also
                // given the project's WBS id.
                result = new CodeValueHelper<T>(referenceContainer, helper, session, fields, parentId, projectWbsObjectId); 
            }
            else
            {
                result = new UniqueConstraintChecker<T>(referenceContainer, helper, session, fields, parentId, projectWbsObjectId);
            }
        }
        
        return result;
    }

    /**
     * Import all nodes of a type using the grouping given by the rule.
     * 
     * @param xmlReader
     * @param boHelper
     * @param projectSpecific
     * @param txId
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * @throws XMLImporterException
     */
    private void importObjectNodes(XmlDocumentReader xmlReader,
        InternalBOHelper<? extends BusinessObject> boHelper,
        boolean projectSpecific,
        RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        String objectName = boHelper.getClassName();
        
        // Unresolved WBS references are stripped first, through a separate iterator, before the
        // rule sees the node list.
        clearMissingParentReferences(boHelper, xmlReader.iteratorOfBoType(objectName));
        List<ImportNode> nodeList = xmlReader.nodesOfBoType(objectName);
        if (nodeList == null || nodeList.isEmpty())
        {
            logger.log(Level.FINE, "Data not found for " + boHelper.getClassName() + ".");
            return;
        }

        /*
         * Used for project-level relationship checks.
         */
        ObjectId fileProjOid = ObjectId.fromString(fileProjectId);
        // Database id of the current project, handed to the rule's startImport.
        ObjectId projOid = referenceContainer.getNewId("Project", fileProjOid);
        createObjectWriter(boHelper);
        UniqueConstraintChecker<? extends BusinessObject> ucChecker =
            createUniqueChecker(boHelper, projectSpecific);
        
        /*
         * Allow a rule to combine, group, or reorder operations based on its needs.
         */
        ImportRule rule = RuleRegistry.forHelper(boHelper);
        // startImport and finishImport let the rule group the nodes into records. Required records
        // match at most one database object each; optional records are groups that matched several
        // objects.
        rule.startImport(session, projOid, nodeList, txId);
        rule.finishImport(nodeList, referenceContainer);
        // Required records are handled before optional groups; either list may be null.
        List<ImportRecord> requiredList = rule.getRequiredTypes();
        if (requiredList != null)
            for (ImportRecord record : requiredList)
                importMatchedNode( boHelper, rule, record, projectSpecific, ucChecker, txId);
        List<ImportRecord> optionalList = rule.getOptionalTypes();
        if (optionalList != null)
            for (ImportRecord record : optionalList)
                importMatchedGroup( boHelper, rule, record, projectSpecific, ucChecker, txId);
        ucChecker = null;
        // Removes the type from the reader once its nodes have been handled.
        xmlReader.removeBoType(objectName);
         
        // Flushes the writer, drops it, and lets the rule release what it gathered.
        completeObjectType(boHelper, txId);
        objectWriter = null;
        rule.cleanup();
    }
    
    /**
     * Imports a group of nodes that match several database objects.
     * @param boHelper
     * @param rule
     * @param record
     * @param projectSpecific
     * @param ucChecker
     * @param txId
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * @throws XMLImporterException
     */
    private <T extends BusinessObject> void importMatchedGroup(InternalBOHelper<T> boHelper,
            ImportRule rule, ImportRecord record, boolean projectSpecific, UniqueConstraintChecker<? extends BusinessObject> ucChecker,
            RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException, XMLImporterException {
        // All nodes of the group, together with the database objects they matched as a whole.
        List<ImportNode> nodes = record.getNodes();
        List<BusinessObject> businessObjects = record.getBusinessObjects();
        ImportOption lhsImportOption = null;
        
        // One policy option decides for the whole group whether the duplicate matches are deleted;
        // each node is then refined by the rule below.
        lhsImportOption = importOptionResolver.getImportOption(boHelper.getClassName(), projectSpecific);
        
        /*
         * First, delete matched objects if necessary.
         */
        if (businessObjects != null && businessObjects.isEmpty() == false && lhsImportOption == ImportOption.UPDATE_EXISTING)
        {            
            // Deleting the duplicates requires the object privilege. Without it every node in the
            // group is skipped and nothing is deleted.
            if (privilegeChecker.hasObjectPrivilege(boHelper.getClassName(), projectSpecific) == false)
            {
                /*
                 * Skip all nodes when the matched objects cannot be deleted
                 */
                for (ImportNode node : nodes)
                {
                    String message = MessageFormat.format(
                        "{0} is not imported since the matched {1} cannot be deleted as security privilege is not assigned.", 
                        ImportLogUtil.describeNode(node, boHelper),
                        boHelper.getClassName());
                    logger.log(Level.CONFIG, message);
                    
                    String nodeKey = node.getObjectId(boHelper);
                    ObjectId nodeObjectId = parseObjectIdKey(boHelper.getClassName(), nodeKey);
                    
                    importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, ImportOption.DO_NOT_IMPORT);
                    importStatistics.addSkipped(boHelper.getClassName(),  1);
                }
                
                return;
            }
            // Under UPDATE_EXISTING every duplicate match is deleted through the writer, and the
            // group's nodes are created fresh below.
            for (BusinessObject object : businessObjects)
            {
                String message = MessageFormat.format(
                    "{0} is deleted due to duplicated matching records.", 
                    ImportLogUtil.describeBo(object, boHelper));
                logger.log(Level.CONFIG, message);

                importStatistics.addDeleted(boHelper.getClassName(), 1);
                objectWriter.onObjectDeleted(object.getObjectId());
            }    
        }

        /*
         * Next, create nodes if necessary.
         */
        for (ImportNode node : nodes)
        {
            String nodeKey = node.getObjectId(boHelper);
            ObjectId nodeObjectId = parseObjectIdKey(boHelper.getClassName(), nodeKey);
            
            /*
             * Each node may have a different import option because of other 
             * values in the node.
             */
            ImportOption rhsImportOption = rule.getImportOption(lhsImportOption, boHelper, projectSpecific, privilegeChecker, node, importOptionRegistry, referenceContainer);
            // Each node's own option comes from the rule, starting from the group option.
            if ( rhsImportOption != ImportOption.DO_NOT_IMPORT )
                rule.applyImportOption(rhsImportOption, boHelper, node, importOptionRegistry, referenceContainer);

            /*
             * If creating a new GUID during import, discard the GUID in the node
             */
            if (importOptionResolver.isCreateAllowed())
            {
                node.removeField("GUID");
            }

            /*
             * If updating sequence numbers during import, discard the SequenceNumber in the node
             */
            if (importOptionResolver.isUpdateAllowed())
            {
                node.removeField("SequenceNumber");
            }

            // Only CREATE_NEW and UPDATE_EXISTING go on to create, plus KEEP_EXISTING when the
            // group matched nothing. Example: KEEP_EXISTING with two matches is skipped as not
            // one-to-one, while KEEP_EXISTING with no matches is created.
            if (rhsImportOption != ImportOption.UPDATE_EXISTING &&
                rhsImportOption != ImportOption.CREATE_NEW &&
                (rhsImportOption != ImportOption.KEEP_EXISTING || (businessObjects != null && businessObjects.isEmpty() == false)))
            {
                if (rhsImportOption == ImportOption.KEEP_EXISTING)
                {
                    String message = MessageFormat.format(
                        "{0} is not imported since the match found is not a one-to-one match.",
                        ImportLogUtil.describeNode(node, boHelper));
                    logger.log(Level.CONFIG, message);
                    importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, ImportOption.DO_NOT_IMPORT);
                    importStatistics.addSkipped(boHelper.getClassName(), 1);
                    continue;
                }
                if (rhsImportOption == ImportOption.DO_NOT_IMPORT)
                {
                    importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, ImportOption.DO_NOT_IMPORT);
                    importStatistics.addSkipped(boHelper.getClassName(), 1);
                }
                continue;
            }

            // Creation requires the add privilege; a refused node is recorded as DO_NOT_IMPORT.
            if (privilegeChecker.canAddObject(boHelper, projectSpecific, node, referenceContainer) == false)
            {
                String message = MessageFormat.format(
                    "{0} is not created as security privilege is not assigned.",
                    ImportLogUtil.describeNode(node, boHelper));
                logger.log(Level.WARNING, message);
                importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, ImportOption.DO_NOT_IMPORT);
                importStatistics.addSkipped(boHelper.getClassName(), 1);
                continue;
            }
            
            /*
             * Unique constraint could not be validated.
             */
            if (ucChecker != null && ucChecker.addNode(node, txId) == false)
            {
                // A node whose unique constraint cannot be resolved is skipped; the group carries
                // on with the next node.
                importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, ImportOption.DO_NOT_IMPORT);
                importStatistics.addSkipped(boHelper.getClassName(),  1);
                String message = MessageFormat.format(
                    "{0} is not created as unique constraint cannot be resolved.",
                    ImportLogUtil.describeNode(node, boHelper));
                logger.log(Level.WARNING, message);
                continue;
            }
            
            // Built with no skipped names and no matched object, even under UPDATE_EXISTING,
            // because the matches were deleted above.
            BusinessObject object = createBusinessObject(node, boHelper, null, true, null);
            importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, rhsImportOption);
            referenceContainer.recordCreated(boHelper.getClassName(), node, null, nodeObjectId);
            objectWriter.onNodeImported(node, object);
        }
        
    }


    /**
     * Imports a single node that matches at most one database object.
     * @param boHelper
     * @param rule
     * @param record
     * @param projectSpecific
     * @param ucChecker
     * @param txId
     */
    private <T extends BusinessObject> void importMatchedNode(InternalBOHelper<T> boHelper,
            ImportRule rule, ImportRecord record, boolean projectSpecific, UniqueConstraintChecker<? extends BusinessObject> ucChecker,
            RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // A required record holds one node and at most one matched database object.
        ImportNode node = record.getNode();
        
        // The policy option for the type, which the rule may change for this node.
        ImportOption originalImportOption = importOptionResolver.getImportOption(boHelper.getClassName(), projectSpecific);
        ImportOption importOption = rule.getImportOption(originalImportOption, boHelper, projectSpecific, privilegeChecker, node, importOptionRegistry, referenceContainer);
        if ( importOption != ImportOption.DO_NOT_IMPORT )
            rule.applyImportOption(importOption, boHelper, node, importOptionRegistry, referenceContainer);

        /*
         * If creating a new GUID during import, discard the GUID in the node
         */
        if (importOptionResolver.isCreateAllowed())
        {
            node.removeField("GUID");
        }

        /*
         * If updating sequence numbers during import, discard sequence number in the node
         */
        if (importOptionResolver.isUpdateAllowed())
        {
            node.removeField("SequenceNumber");
        }

        String nodeKey = node.getObjectId(boHelper);
        ObjectId nodeObjectId = parseObjectIdKey(boHelper.getClassName(), nodeKey);
        
        // Creates when the node can be imported and either the record has no match or CREATE_NEW
        // asks for a new object; the record's object, if any, is passed to createBusinessObject.
        if (importOption != ImportOption.DO_NOT_IMPORT && (record.getBusinessObject() == null || importOption == ImportOption.CREATE_NEW))
        {
            /*
             * See if user can create this object.
             */
            if (privilegeChecker.canAddObject(boHelper, projectSpecific, node, referenceContainer) == false)
            {
                String message = MessageFormat.format(
                    "{0} is not created as security privilege is not assigned.",
                    ImportLogUtil.describeNode(node, boHelper));
                logger.log(Level.WARNING, message);
                importStatistics.addSkipped(boHelper.getClassName(), 1);
                importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, ImportOption.DO_NOT_IMPORT);
                return;
            }
            
            /*
             * Unique constraint could not be validated.
             */
            if (ucChecker != null && ucChecker.addNode(node, txId) == false)
            {
                importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, ImportOption.DO_NOT_IMPORT);
                importStatistics.addSkipped(boHelper.getClassName(),  1);
                String message = MessageFormat.format(
                    "{0} is not created as unique constraint cannot be resolved.",
                    ImportLogUtil.describeNode(node, boHelper));
                logger.log(Level.WARNING, message);
                return;
            }
        
            BusinessObject object = createBusinessObject(node, boHelper, null, true, record.getBusinessObject());
    
            importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, importOption);
            referenceContainer.recordCreated(boHelper.getClassName(), node, null, nodeObjectId);
            objectWriter.onNodeImported(node, object);
            return;
        }

        if (importOption != ImportOption.DO_NOT_IMPORT && importOption != ImportOption.KEEP_EXISTING)
        {
            if (importOption == ImportOption.UPDATE_EXISTING)
            {
                // record.getBusinessObject is non-null here, because a missing match with an
                // option that can be imported took the create branch above.
                ObjectId objectId = record.getBusinessObject().getObjectId();
                
                /*
                 * See if user can update this object, before updating.
                 */
                if (privilegeChecker.canEditBusinessObject(boHelper, projectSpecific, node, record.getBusinessObject(), referenceContainer) == false)
                {
                    String message = MessageFormat.format(
                        "{0} {1} is not being updated by {2} from xml as security privilege is not assigned.", 
                        boHelper.getClassName(), 
                        objectId,
                        ImportLogUtil.describeNode(node, boHelper));
                    logger.log(Level.WARNING, message);
                    
                    // A refused update keeps the existing object and tracks it from its database
                    // values.
                    ImportNode dbNode = createNodeFromObject(boHelper, record.getBusinessObject());
                    referenceContainer.recordMatched(boHelper.getClassName(), dbNode, objectId, nodeObjectId);
                    
                    // Special handling for NotebookTopic
                    if(NotebookTopic.class.getSimpleName().equals(boHelper.getClassName()))
                    {
                        NotebookTopic topic = (NotebookTopic)record.getBusinessObject();
                        // Check to see if any of NotebookTopic's availability flags would be turned on
                        if( ( topic.getAvailableForActivity() == false && isTrueFlag(node.getValue("AvailableForActivity")) == true)
                        ||  ( topic.getAvailableForEPS() == false && isTrueFlag(node.getValue("AvailableForEPS")) == true)
                        ||  ( topic.getAvailableForProject() == false && isTrueFlag(node.getValue("AvailableForProject")) == true)
                        ||  ( topic.getAvailableForWBS() == false && isTrueFlag(node.getValue("AvailableForWBS")) == true))
                        {
                            importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, ImportOption.DO_NOT_IMPORT);
                        }
                        else
                        {
                            importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, ImportOption.KEEP_EXISTING);
                        }
                    }
                    else
                        importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, ImportOption.KEEP_EXISTING);
            
                    importStatistics.addSkipped(boHelper.getClassName(), 1);
                    return;
                }

                // Built as an update, so unique fields are not copied and empty values are copied
                // as they are.
                BusinessObject object = createBusinessObject(node, boHelper, null, false, record.getBusinessObject());
                object.setObjectId(objectId);
                
                referenceContainer.recordUpdated(boHelper.getClassName(), node, objectId, nodeObjectId);
                importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, importOption);
                importStatistics.addUpdated(boHelper.getClassName(), 1);
                
                objectWriter.onNodeMatched(node, object, record.getBusinessObject());
            }
        }
        else 
        {
            // DO_NOT_IMPORT or KEEP_EXISTING. A matched object is still tracked from its database
            // values so that references resolve, and the node is counted as skipped.
            if (record.getBusinessObject() != null)
            {
                ImportNode dbNode = createNodeFromObject(boHelper, record.getBusinessObject());
                referenceContainer.recordMatched(boHelper.getClassName(), dbNode, record.getBusinessObject().getObjectId(), nodeObjectId);
            }
            
            importOptionRegistry.putOption(boHelper.getClassName(), nodeObjectId, importOption);
            importStatistics.addSkipped(boHelper.getClassName(), 1);
        }
    }

    /**
     * Import a single node: determine its import option, match it against
     *  the database and then create, update or skip it.
     * 
     * @param helper helper of the node type
     * @param parentBO parent object or null
     * @param node node to import
     * @param projectSpecific true when importing objects of a project
     * @param ucChecker unique constraint checker or null
     * @param txId Transaction ID or null
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * @throws XMLImporterException
     */
    private <T extends BusinessObject> void importObjectNode(
        InternalBOHelper<T> helper,
        BusinessObject parentBO,
        ImportNode node,
        boolean projectSpecific,
        UniqueConstraintChecker<? extends BusinessObject> ucChecker,
        RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        ImportRule rule = RuleRegistry.forHelper(helper);
        ImportOption originalImportOption = importOptionResolver.getImportOption(helper.getClassName(), projectSpecific);
        // The policy option refined by the rule; the rule may revise it again after matching.
        ImportOption importOption = rule.getImportOption(originalImportOption, helper, projectSpecific, privilegeChecker, node, importOptionRegistry, referenceContainer);
        
        if ( importOption != ImportOption.DO_NOT_IMPORT )
            rule.applyImportOption(importOption, helper, node, importOptionRegistry, referenceContainer);
        
        /*
         * ShiftPeriod nodes are collected and handled with their Shift.
         */
        if (ShiftPeriod.class.getSimpleName().equals(helper.getClassName()))
        {
            // ShiftPeriods are neither matched nor built here. Accepted ones are grouped by shift
            // for addShiftPeriods and saveShiftPeriods, and refused ones are dropped without being
            // recorded.
            if( importOption != ImportOption.DO_NOT_IMPORT )
                collectShiftPeriod(node);
            return;
        }

        /*
         * If creating a new GUID during import, discard the GUID in the node
         */
        if (importOptionResolver.isCreateAllowed())
        {
            node.removeField("GUID");
        }

        /*
         * If updating sequence numbers during import, discard the SequenceNumber in the node
         */
        if (importOptionResolver.isUpdateAllowed())
        {
            node.removeField("SequenceNumber");
        }

        // Runs before the key is read and the node matched, the same as in importSingleObject.
        normalizeNodeFields(node, helper);
        
        String nodeKey = node.getObjectId(helper);
        ObjectId nodeObjectId = parseObjectIdKey(helper.getClassName(), nodeKey);
        
        /*
         * See if the object should be skipped or not.
         */
        ObjectId matchedOid = null;
        Set<String> skippedNames = null;
        // A null result means no match and leads to the create path when the option allows import.
        MatchResult matchResult = rule.importNode(importOption, session, helper, parentBO, node, txId, referenceContainer, importOptionRegistry);
        if ( matchResult != null )
        {
            String logMsg = matchResult.getMessage();
            // A match error aborts the import, with the message carried by the exception.
            if (matchResult.hasError())
            {
                logger.log(Level.WARNING, logMsg);
                matchResult.setMessage(null);
                throw new XMLImporterException(logMsg);
            }
            skippedNames = matchResult.getNames();
            matchedOid = matchResult.getObjectId();
            // A result marked as not included skips the node; a named database object is still
            // recorded as matched.
            if ( matchResult.isIncluded() == false )
            {
                logger.log(Level.CONFIG, MessageFormat.format("Skipping object: {0}", helper.getClassName()));
                
                if (matchedOid != null)
                {
                    importOptionRegistry.putOption(helper.getClassName(), nodeObjectId, importOption);
                    referenceContainer.recordMatched(helper.getClassName(), node, matchedOid, nodeObjectId);
                    importStatistics.addMatched(helper.getClassName(), 1);
                }
                
                return;
            }
        }
        
        // After matching, the rule may revise the option once more, and applyResult records the
        // outcome. The branches below use resolvedOption, while matchedOid still comes from the
        // match.
        ImportOption resolvedOption = rule.resolveOption(matchResult, importOption, helper, projectSpecific, privilegeChecker, node, importOptionRegistry, referenceContainer);
        rule.applyResult(matchResult, resolvedOption, helper, node, importOptionRegistry, referenceContainer);

        // Creates when allowed and either nothing matched or CREATE_NEW asks for a new object.
        if (resolvedOption != ImportOption.DO_NOT_IMPORT && (matchedOid == null || resolvedOption == ImportOption.CREATE_NEW))
        {
            /*
             * ThresholdParameters are never created.
             */
            if ("ThresholdParameter".equals(helper.getClassName()))
            {
                // A ThresholdParameter with no match is skipped with a warning instead of being
                // created.
                String message = MessageFormat.format("{0} {1} is not being imported as no match is found.",
                    helper.getClassName(), 
                    ImportLogUtil.describeNode(node, helper));
                logger.log(Level.WARNING, message);
                importOptionRegistry.putOption(helper.getClassName(), nodeObjectId, ImportOption.DO_NOT_IMPORT);
                importStatistics.addSkipped(helper.getClassName(), 1);
                return;
            }

            /*
             * ResourceRates of matched resources are not created.
             */
            if (ResourceRate.class.getSimpleName().equals(helper.getClassName()))
            {
                // A rate whose parent resource was matched rather than created is not created;
                // saveResourceRates works only on created resources.
                ObjectId resourceOid = ObjectId.fromString(node.getValue("ResourceObjectId"));
                if (referenceContainer.getMatchedId("Resource", resourceOid) != null)
                {
                    logger.log(Level.INFO, MessageFormat.format("{0} is not being created since its parent Resource is matched.",
                        ImportLogUtil.describeNode(node, helper)));
                    importOptionRegistry.putOption(helper.getClassName(), nodeObjectId, ImportOption.DO_NOT_IMPORT);
                    importStatistics.addSkipped(helper.getClassName(), 1);
                    return;
                }
            }

            /*
             * Can the object be created?
             */
            if (privilegeChecker.canAddObject(helper, projectSpecific, node, referenceContainer) == false)
            {
                String message = MessageFormat.format(
                    "{0} is not created as security privilege is not assigned.",
                    ImportLogUtil.describeNode(node, helper));
                logger.log(Level.WARNING, message);
                importStatistics.addSkipped(helper.getClassName(), 1);
                importOptionRegistry.putOption(helper.getClassName(), nodeObjectId, ImportOption.DO_NOT_IMPORT);
                return;
            }
            
            // Only OBS, Relationship, Activity and Resource get extra handling before the unique
            // check.
            if ( "OBS".equals(helper.getClassName()) )
            {
                /*
                 * If the parent OBS cannot be resolved, use the root-level OBS.
                 */
                ensureRootObs(helper, node);
            }
            else if ( "Relationship".equals(helper.getClassName()) )
            {
                // True means the relationship was deferred because one of its activities is not
                // resolved yet; importDeferredRelationships imports it later, once deferral has
                // been switched off.
                if (importRelationship(parentBO, node) == true)
                    return;
            }
            else if ( "Activity".equals(helper.getClassName()) )
            {
                // The primary resource is moved out of the node into a separate update that
                // importProject sends after all child types, keyed by the file activity id.
                assignPrimaryResource(helper, node, ObjectId.fromString(nodeKey));
            }
            else if ( "Resource".equals(helper.getClassName()) )
            {
                // UseTimesheets is removed from resources being created, so the new resource does
                // not get it from the file.
                node.removeField("UseTimesheets");
            }
    
            /*
             * Unique constraint could not be validated.
             */
            if (ucChecker != null && ucChecker.addNode(node, txId) == false)
            {
                // Skipped with DO_NOT_IMPORT recorded when the unique constraint cannot be
                // resolved.
                importOptionRegistry.putOption(helper.getClassName(), nodeObjectId, ImportOption.DO_NOT_IMPORT);
                importStatistics.addSkipped(helper.getClassName(),  1);
                String message = MessageFormat.format(
                    "{0} is not created as unique constraint cannot be resolved.",
                    ImportLogUtil.describeNode(node, helper));
                logger.log(Level.WARNING, message);
                
                /*
                 * Select not to import any more financial periods
                 */
                if ( "FinancialPeriod".equals(helper.getClassName()) )
                {
                    // The stop flag ends this type's loop in importChildObjects or
                    // importHierarchicalObjects without calling completeObjectType. Both period
                    // actual types are then dropped for the rest of the import.
                    stopImportingFinancialPeriods = true;
                    includePastPeriodActuals = false;
                    logger.log(Level.WARNING, "Past period actuals data will not be imported");
                }
                return;
            }
    
            // Created from the node, with the rule's skipped field names and any matched object
            // passed through.
            BusinessObject object = createBusinessObject(node, helper, skippedNames, true, matchResult==null?null:matchResult.getBusinessObject());
            // A created shift receives its collected periods by StartHour before the writer sees
            // it.
            if ("Shift".equals(helper.getClassName()))
            {
                addShiftPeriods(nodeKey, (Shift)object);
            }
            else if (Project.class.getSimpleName().equals(helper.getClassName()) && node.getValue("ParentEPSObjectId") == null)
            {
                ((Project)object).setParentEPSObjectId(getImportedProjectsEps());
            }
    
            // The option is recorded under the file key so that later nodes can check whether this
            // object was refused.
            importOptionRegistry.putOption(helper.getClassName(), nodeObjectId, resolvedOption);
            referenceContainer.recordCreated(helper.getClassName(), node, null, nodeObjectId);
            objectWriter.onNodeImported(node, object);
            return;
        }

        // Only UPDATE_EXISTING does work in the branch below; DO_NOT_IMPORT and KEEP_EXISTING go
        // to the else branch.
        if (resolvedOption != ImportOption.DO_NOT_IMPORT && resolvedOption != ImportOption.KEEP_EXISTING)
        {
            if (resolvedOption == ImportOption.UPDATE_EXISTING)
            {
                /*
                 * See if user can update this object, before processing.
                 */
                assert(matchResult != null);
                
                // Without the edit privilege the existing object is kept and tracked from its
                // database values.
                if (privilegeChecker.canEditBusinessObject(helper, projectSpecific, node, matchResult.getBusinessObject(), referenceContainer) == false)
                {
                    String message = MessageFormat.format(
                        "{0} {1} is not being updated by {2} from xml as security privilege is not assigned.", 
                        helper.getClassName(), 
                        matchedOid,
                        ImportLogUtil.describeNode(node, helper));
                    logger.log(Level.WARNING, message);
                    
                    ImportNode dbNode = createNodeFromObject(helper, matchResult.getBusinessObject());
                    referenceContainer.recordMatched(helper.getClassName(), dbNode, matchedOid, nodeObjectId);
                    
                    // Special handling for NotebookTopic
                    if(NotebookTopic.class.getSimpleName().equals(helper.getClassName()))
                    {
                        // If the file would switch on an availability flag that the existing topic
                        // has off, the node becomes DO_NOT_IMPORT instead of KEEP_EXISTING.
                        NotebookTopic topic = (NotebookTopic)matchResult.getBusinessObject();
                        // Check to see if any of NotebookTopic's availability flags would be turned on
                        if( ( topic.getAvailableForActivity() == false && isTrueFlag(node.getValue("AvailableForActivity")) == true)
                        ||  ( topic.getAvailableForEPS() == false && isTrueFlag(node.getValue("AvailableForEPS")) == true)
                        ||  ( topic.getAvailableForProject() == false && isTrueFlag(node.getValue("AvailableForProject")) == true)
                        ||  ( topic.getAvailableForWBS() == false && isTrueFlag(node.getValue("AvailableForWBS")) == true))
                        {
                            importOptionRegistry.putOption(helper.getClassName(), nodeObjectId, ImportOption.DO_NOT_IMPORT);
                        }
                        else
                        {
                            importOptionRegistry.putOption(helper.getClassName(), nodeObjectId, ImportOption.KEEP_EXISTING);
                        }
                    }
                    else
                        importOptionRegistry.putOption(helper.getClassName(), nodeObjectId, ImportOption.KEEP_EXISTING);
            
                    importStatistics.addSkipped(helper.getClassName(), 1);
                    return;
                }
                
                /*
                 * Skip relationships that have been deferred.
                 */
                if ( "Relationship".equals(helper.getClassName()) && isDeferredRelationship(node) )
                {
                    // A deferred relationship is left for importDeferredRelationships; no option
                    // or count is recorded for it here.
                    return;
                }
                
                /*
                 * Only set the primary resource of an activity when
                 *  ResourceAssignments are created or updated.
                 */
                if ("Activity".equals(helper.getClassName()))
                {
                    // On update, the primary resource is reassigned only when ResourceAssignments
                    // are themselves created or updated at project level.
                    ImportOption primaryOption = importOptionResolver.getImportOption("ResourceAssignment", true);
                    if (primaryOption == ImportOption.UPDATE_EXISTING || 
                        primaryOption == ImportOption.CREATE_NEW)
                        assignPrimaryResource(helper, node, ObjectId.fromString(nodeKey));
                }
                else if ("OBS".equals(helper.getClassName()))
                {
                    /*
                     * An empty parent OBS is not updated.
                     */
                    String parentText = node.getValue("ParentObjectId");
                    // A blank ParentObjectId is removed, so the update does not set a parent from
                    // it.
                    if (parentText != null && parentText.trim().equals(""))
                        node.removeField("ParentObjectId");
                }
                
                /*
                 * A financial period whose unique constraint cannot be resolved
                 *  is kept, and no more financial periods are imported.
                 */
                if ("FinancialPeriod".equals(helper.getClassName()) && ucChecker != null && ucChecker.addNode(node, txId) == false)
                {
                    // A FinancialPeriod that fails its unique check on update is kept and recorded
                    // as matched, and the rest of the type is stopped in the same way as on
                    // create.
                    importOptionRegistry.putOption(helper.getClassName(), nodeObjectId, ImportOption.KEEP_EXISTING);
                    referenceContainer.recordMatched(helper.getClassName(), node, matchedOid, nodeObjectId);
                    importStatistics.addMatched(helper.getClassName(), 1);
                    String message = MessageFormat.format(
                        "{0} is not updated as unique constraint cannot be resolved.",
                        ImportLogUtil.describeNode(node, helper));
                    logger.log(Level.WARNING, message);
                    
                    stopImportingFinancialPeriods = true;
                    includePastPeriodActuals = false;
                    logger.log(Level.WARNING, "Past period actuals data will not be imported");
                    return;
                }
                
                // Built as an update from the matched object and given the matched database id on
                // the next line.
                BusinessObject object = createBusinessObject(node, helper, skippedNames, false, matchResult.getBusinessObject());
                object.setObjectId(matchedOid);
                
                referenceContainer.recordUpdated(helper.getClassName(), node, matchedOid, nodeObjectId);
                importOptionRegistry.putOption(helper.getClassName(), nodeObjectId, resolvedOption);
                importStatistics.addUpdated(helper.getClassName(), 1);
                
                // An updated shift also receives its collected periods, added to the newly built
                // object before the writer sees it.
                if ("Shift".equals(helper.getClassName()))
                {
                    addShiftPeriods(nodeKey, (Shift)object);
                }

                // The writer receives the new object together with the matched database object.
                objectWriter.onNodeMatched(node, object, matchResult.getBusinessObject());
            }
        }
        else
        {
            // DO_NOT_IMPORT or KEEP_EXISTING: a match is tracked from its database values so that
            // references still resolve.
            if (matchedOid != null)
            {
                /*
                 * Record what was matched.
                 */
                assert(matchResult != null);
                ImportNode dbNode = createNodeFromObject(helper, matchResult.getBusinessObject());
                referenceContainer.recordMatched(helper.getClassName(), dbNode, matchedOid, nodeObjectId);
            }
            
            importOptionRegistry.putOption(helper.getClassName(), nodeObjectId, resolvedOption);
            importStatistics.addSkipped(helper.getClassName(), 1);
            
            // Notes external relationships that are not imported, at CONFIG level.
            if (resolvedOption == ImportOption.DO_NOT_IMPORT && 
                    "Relationship".equals(helper.getClassName()) &&
                    node.getExternal())
            {
                logger.log(Level.CONFIG, "External relationship " + ImportLogUtil.describeNode(node, helper) + " has not been imported.");
            }
        }

        // Reached only after a successful update or a skip, because the create branch and refused
        // updates return earlier. It adds a matched count on top of the other counts.
        if (matchedOid != null)
        {
            importStatistics.addMatched(helper.getClassName(), 1);
        }
    }
    
    /**
     * Parse an ObjectId string into usable object values.
     * @param objectType object type
     * @param keyText key text
     * @return key object
     * @throws BusinessObjectException 
     */
    private ObjectId parseObjectIdKey(String objectType, String keyText)
        throws BusinessObjectException
    {
        // Only ProjectResourceQuantity has a composite key; every other type's key is parsed as a
        // plain ObjectId.
        if ("ProjectResourceQuantity".equals(objectType))
        {
            // The key has the form "(id,start,end)", or "id,start,end" when it was joined from the
            // key fields. The brackets are dropped, and any other token count yields null.
            String inner = keyText.startsWith("(") ? keyText.substring(1, keyText.length()-1) : keyText;
            StringTokenizer tokenizer = new StringTokenizer(inner, ",");
            // A key that does not have exactly three parts yields null and is not used as a key.
            if (tokenizer.countTokens() != 3)
                return null;
            
            Object[] keyValues = new Object[3];
            // Example: "(12,A,B)" becomes an ObjectId of the integer 12 and the dates parsed from
            // A and B.
            keyValues[0] = Integer.valueOf(tokenizer.nextToken());
            keyValues[1] = XSDHelper.getDateFromString(tokenizer.nextToken());
            keyValues[2] = XSDHelper.getDateFromString(tokenizer.nextToken());
            return new ObjectId(keyValues);
        }
        else
            return ObjectId.fromString(keyText);
            
    }


    /**
     * Collect the ShiftPeriod nodes by their ShiftObjectId.  ShiftPeriod
     *  entries are processed after the Shifts.
     * @param node ImportNode object
     * @throws XMLImporterException 
     */
    private void collectShiftPeriod(ImportNode node) 
        throws XMLImporterException
    {
        // ObjectId, StartHour and ShiftObjectId are each required, and a blank or missing one
        // aborts the import. addShiftPeriods parses StartHour, and saveShiftPeriods groups the
        // periods by shift.
        String objectIdText = node.getValue("ObjectId");
        if (objectIdText == null || objectIdText.trim().equals(""))
            throw new XMLImporterException("ObjectId not available in ShiftPeriod.");
        
        String startHourText = node.getValue("StartHour");
        if (startHourText == null || startHourText.trim().equals(""))
            throw new XMLImporterException("StartHour not available in ShiftPeriod " + objectIdText + ".");
        
        // Created when the first period is seen; it stays null when the file has no periods.
        if (shiftPeriodNodesByShift == null)
            shiftPeriodNodesByShift = new HashMap<String, List<ImportNode>>();
        
        String shiftObjectId = node.getValue("ShiftObjectId");
        if (shiftObjectId == null || shiftObjectId.trim().equals(""))
            throw new XMLImporterException("ShiftObjectId not available in ShiftPeriod " + objectIdText + ".");
        
        // Grouped by the shift id text exactly as written; addShiftPeriods looks it up using the
        // Shift node's own key.
        List<ImportNode> list = shiftPeriodNodesByShift.get(shiftObjectId);
        if (list == null)
        {
            list = new ArrayList<ImportNode>();
            shiftPeriodNodesByShift.put(shiftObjectId, list);
        }
        list.add(node);
    }
    

    /**
     * Split the calendars into global and resource calendars and import
     *  the global ones first.
     * 
     * @param xmlReader XML parser
     * @param boHelper BO helper
     * @param projectSpecific true for project objects, false for global objects
     * @param txId transaction id
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * @throws XMLImporterException
     */
    private void importCalendarsByScope(
        XmlDocumentReader xmlReader,
        InternalBOHelper<? extends BusinessObject> boHelper,
        boolean projectSpecific,
        RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // Only global Calendar imports take this path; project calendars use the generic path.
        String objectName = boHelper.getClassName();
        List<ImportNode> nodeList = xmlReader.nodesOfBoType(objectName);
        if (nodeList == null || nodeList.isEmpty())
        {
            logger.log(Level.FINE, "Data not found for " + boHelper.getClassName() + ".");
            return;
        }
        
        List<ImportNode> globalNodeList = new ArrayList<ImportNode>();
        List<ImportNode> rsrcNodeList = new ArrayList<ImportNode>();
        // Splits the nodes into global and resource lists according to their Type field.
        partitionCalendarNodes(nodeList, globalNodeList, rsrcNodeList);
        createObjectWriter(boHelper);
        // A single checker is shared by both passes.
        UniqueConstraintChecker<? extends BusinessObject> ucChecker =
            createUniqueChecker(boHelper, projectSpecific);
        // Global calendars are imported and flushed before resource calendars, so they are written
        // first.
        if (globalNodeList.isEmpty() == false)
        {
            /*
             * Import globals first.
             */
            for (ImportNode node : globalNodeList)
                importObjectNode(boHelper, null, node, projectSpecific, ucChecker, txId);
            completeObjectType(boHelper, txId);
        }
        
        if (rsrcNodeList.isEmpty() == false)
        {
            /*
             * Import resource-level calendars next.
             */
            for (ImportNode node : rsrcNodeList)
                importObjectNode(boHelper, null, node, projectSpecific, ucChecker, txId);
            // Resource calendars are flushed as a separate batch.
            completeObjectType(boHelper, txId);
        }
        
        // Removes the type from the reader and drops the writer.
        xmlReader.removeBoType(objectName);
        objectWriter = null;
    }

    /**
     * Split calendar nodes into global and resource calendars.
     * 
     * @param nodes Calendar nodes to split
     * @param globalNodes receives the global calendar nodes
     * @param resourceNodes receives the resource calendar nodes
     * 
     * @throws XMLImporterException if an invalid calendar type was found
     */
    private void partitionCalendarNodes(
        List<ImportNode> nodes,
        List<ImportNode> globalNodes, 
        List<ImportNode> resourceNodes) 
        throws XMLImporterException
    {
        // A null or empty list leaves both output lists unchanged.
        if(nodes == null || nodes.isEmpty())
        {
            return;
        }
        
        for(ImportNode node : nodes)
        {
            String typeText = node.getValue("Type");
            
            // A missing or empty Type keeps -1 and so goes to the global list, like any code that
            // is not RESOURCE; non-numeric text aborts the import.
            int typeCode = -1;
            if(typeText != null && !typeText.equals(""))
            {
                try
                {
                    typeCode = Integer.parseInt(typeText);
                }
                catch(NumberFormatException ex)
                {
                    throw new XMLImporterException("Invalid CalendarType on Calendar " + 
                        node.getValue("ObjectId") + ".");
                }
            }
            
            // anything other than a resource calendar is treated as global
            if(CalendarType.getCalendarType(typeCode) == CalendarType.RESOURCE)
            {
                resourceNodes.add(node);
            }
            else
            {
                globalNodes.add(node);
            }
        }
    }

    /**
     * Import nodes of an object type that is not hierarchical.
     * 
     * @param xmlReader object loader
     * @param helper helper instance
     * @param projectSpecific true or false
     * @param txId transaction id
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * @throws XMLImporterException
     */
    private void importChildObjects(
        XmlDocumentReader xmlReader,
        InternalBOHelper<? extends BusinessObject> helper,
        boolean projectSpecific,
        RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // Used for types that are not hierarchical and for project calendars.
        String className = helper.getClassName();
        
        // Unresolved WBS references are stripped first, through a separate iterator.
        clearMissingParentReferences(helper, xmlReader.iteratorOfBoType(className));
        // A fresh iterator for the import loop, since the first one has been used up.
        Iterator<ImportNode> iterator = xmlReader.iteratorOfBoType(className);

        if (iterator == null || !iterator.hasNext())
        {
            logger.log(Level.FINE, "Data not found for " + helper.getClassName() + ".");
            return;
        }
        
        createObjectWriter(helper);
        UniqueConstraintChecker<? extends BusinessObject> ucChecker = 
            createUniqueChecker(helper, projectSpecific);
        
        /*
         * Parent objects by the parent ObjectId given in the file.
         */
        Map<String, BusinessObject> parentObjects = null;
        // The parent type that the helper names. ShiftPeriod is left out because its nodes are
        // grouped by shift in importObjectNode rather than attached to a parent object.
        String defaultParentClassName = helper.getDefaultParentClassName();
        if (ShiftPeriod.class.getSimpleName().equals(className) == false && defaultParentClassName != null)
        {
            parentObjects = new HashMap<String, BusinessObject>();
        }

        /*
         * If nodes of the proper type were found, import them
         */
        while(iterator.hasNext() && stopImportingFinancialPeriods == false)
        {
            // The loop checks the stop flag on each pass, so a failed FinancialPeriod ends it
            // early.
            ImportNode node = iterator.next();

            /*
             * If parent objects were found, put them in the parent object cache.
             */
            BusinessObject currentBo = null;
            if (parentObjects != null)
            {
                // resolveParentObjectId returns non-blank parent text or throws when the field is
                // missing.
                String parentId = resolveParentObjectId(helper, defaultParentClassName, node);
                // Parents are cached by their file id text, so nodes that share a parent reuse one
                // object. A node that is skipped caches nothing, so a later sibling with the same
                // unresolved parent is looked up and skipped again.
                currentBo = parentObjects.get(parentId);
                
                /*
                 * Don't recreate cached parents.
                 */
                if (currentBo == null)
                {
                    BusinessObject bo;
                    InternalBOHelper boHelper =
                        (InternalBOHelper<?>)BOHelperMap.getBOHelper(defaultParentClassName);
                    ObjectId parentObjectId = null;
                    if (parentId != null)
                    {
                        ObjectId objId = ObjectId.fromString(parentId);
                        // Translates the parent's file id to its database id through the tracker.
                        parentObjectId = referenceContainer.getNewId(defaultParentClassName, objId);
                        if (parentObjectId == null)
                        {
                            /*
                             * Parent cannot be resolved.  Was it intentionally skipped?
                             */
                            ImportOption option = importOptionRegistry.getOption(defaultParentClassName, objId);
                            // DO_NOT_IMPORT on the parent means it was refused on purpose, logged
                            // at CONFIG; otherwise the parent is unknown and a WARNING is logged.
                            // In both cases the node is skipped.
                            if (ImportOption.DO_NOT_IMPORT == option)
                            {
                                ObjectId objectId = ObjectId.fromString(node.getObjectId(helper));
                                logger.log(Level.CONFIG, ImportLogUtil.describeNode(node, helper) + " is not being imported as parent was not imported");
                                importOptionRegistry.putOption(helper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                                importStatistics.addSkipped(helper.getClassName(), 1);
                                continue;
                            }
                            
                            String message = MessageFormat.format(
                                "{0} is not being imported as " +
                                    "parent {1} with ObjectId {2} " +
                                    "cannot be resolved.",
                                ImportLogUtil.describeNode(node, helper),
                                defaultParentClassName,
                                objId);
                            logger.log(Level.WARNING, message);
                            ObjectId objectId = ObjectId.fromString(node.getObjectId(helper));
                            importOptionRegistry.putOption(helper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                            importStatistics.addSkipped(helper.getClassName(), 1);
                            
                            continue;
                        }
                    }
                    // A Project parent is loaded in full through the cache; any other parent is a
                    // bare object holding only the database id.
                    if (Project.class.getSimpleName().equals(boHelper.getClassName()))
                    {
                        bo = loadCachedProject(parentObjectId, txId);
                    }
                    else
                        bo = boHelper.newBusinessObject(session, parentObjectId);
                    parentObjects.put(parentId, bo);
                    currentBo = bo;
                }
            }
            // currentBo is null when the type has no default parent.
            importObjectNode(helper, currentBo, node, projectSpecific, ucChecker, txId);
        }
        Object placeholder = null;
        xmlReader.removeBoType(className);
        // After an early stop the type is not flushed, and the flag is cleared for the next type.
        if (stopImportingFinancialPeriods == false)
        {
            completeObjectType(helper, txId);
        }
        else
            stopImportingFinancialPeriods = false;
        objectWriter = null;

    }


    /**
     * Process a hierarchical set of objects by importing objects level-by-level.
     * 
     * @param xmlReader XML loader instance
     * @param helper Property containing current object type information
     * @param projectSpecific true when importing objects of a project
     * @param txId Transaction ID or null
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * @throws XMLImporterException
     */
    private void importHierarchicalObjects(
        XmlDocumentReader xmlReader,
        InternalBOHelper<? extends BusinessObject> helper, 
        boolean projectSpecific,
        RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // A single checker serves every level of the hierarchy.
        UniqueConstraintChecker<? extends BusinessObject> ucChecker = createUniqueChecker(helper, projectSpecific);
        
        /*
         * Parent objects by the parent ObjectId given in the file.
         */
        Map<String, BusinessObject> parentObjects = null;
        createObjectWriter(helper);
        String defaultParentClassName = helper.getDefaultParentClassName();
        // With no parent type, nodes are imported with a null parent object.
        if (defaultParentClassName != null)
        {
            parentObjects = new HashMap<String, BusinessObject>();
        }
        
        // Level 0 holds the roots. Each level is imported and flushed before the next one, so the
        // tracker already holds the objects one level up.
        int level = 0;
        while(stopImportingFinancialPeriods == false)
        {
            /*
             * Try to load objects for the given level.
             */
            clearMissingParentReferences(helper, xmlReader.nodesAtLayer(helper.getClassName(), level));
            // A fresh iterator over the same level, because the clean-up above used up its own.
            Iterator<ImportNode> iterator = xmlReader.nodesAtLayer(helper.getClassName(), level);
    
            // The first level with no nodes ends the import of this type by returning from here.
            if (iterator == null || !iterator.hasNext())
            {
                logger.log(Level.FINE, "Data not found for " + helper.getClassName() + " at level " + level + ".");
                return;
            }
            logger.log(Level.FINE, "Data found for " + helper.getClassName() + " at level " + level + ".");
            
            /*
             * If nodes of the proper type were found, create them
             */
            ImportNode node;
            while(iterator.hasNext() && stopImportingFinancialPeriods == false)
            {
                node = iterator.next();

                /*
                 * If parent objects were found, put them in the parent object cache.
                 */
                BusinessObject currentBo = null;
                if (parentObjects != null)
                {
                    String parentId = resolveParentObjectId(helper, defaultParentClassName, node);
                    currentBo = parentObjects.get(parentId);
                    
                    /*
                     * Don't recreate cached parents.
                     */
                    if (currentBo == null)
                    {
                        BusinessObject bo;
                        InternalBOHelper boHelper =
                            (InternalBOHelper<?>)BOHelperMap.getBOHelper(defaultParentClassName);
                        // resolveParentObjectId returns a non-blank id or throws, so parentId is
                        // parsed here directly.
                        ObjectId objId = ObjectId.fromString(parentId);
                        ObjectId parentObjectId = referenceContainer.getNewId(defaultParentClassName, objId);
                        if (parentObjectId == null)
                        {
                            /*
                             * Parent cannot be resolved.  Was it intentionally skipped?
                             */
                            ImportOption option = importOptionRegistry.getOption(defaultParentClassName, objId);
                            // A parent refused on purpose gets a CONFIG message; an unknown parent
                            // gets a WARNING. The node is skipped in both cases.
                            if (ImportOption.DO_NOT_IMPORT == option)
                            {
                                ObjectId objectId = ObjectId.fromString(node.getObjectId(helper));
                                logger.log(Level.CONFIG, ImportLogUtil.describeNode(node, helper) + " is not being imported as parent was not imported");
                                importOptionRegistry.putOption(helper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                                importStatistics.addSkipped(helper.getClassName(), 1);
                                continue;
                            }
                            
                            String message = MessageFormat.format(
                                "{0} is not being imported as parent {1} with ObjectId {2} cannot be resolved.",
                                ImportLogUtil.describeNode(node, helper),
                                defaultParentClassName, objId);
                            logger.log(Level.WARNING, message);
                            ObjectId objectId = ObjectId.fromString(node.getObjectId(helper));
                            importOptionRegistry.putOption(helper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                            importStatistics.addSkipped(helper.getClassName(), 1);
                            continue;
                        }
                        // Project parents come from the shared cache; other parents are bare
                        // objects holding only the database id.
                        if (Project.class.getSimpleName().equals(boHelper.getClassName()))
                        {
                            bo = loadCachedProject(parentObjectId, txId); 
                        }
                        else
                            bo = boHelper.newBusinessObject(session, parentObjectId);
                        parentObjects.put(parentId, bo);
                        currentBo = bo;
                    }
                }
                importObjectNode(helper, currentBo, node, projectSpecific, ucChecker, txId);
            }
            // Each finished level is flushed unless a FinancialPeriod failure stopped the type.
            if (stopImportingFinancialPeriods == false)
            {
                completeObjectType(helper, txId);
            }
            // Moves down to the children of the level just imported.
            level++;
        }
        // Clears the stop flag so that the next type imports normally.
        if (stopImportingFinancialPeriods == true)
        {
            stopImportingFinancialPeriods  = false;
        }

        xmlReader.removeBoType(helper.getClassName());
        objectWriter = null;
    }
    
    /**
     * Build a node holding the importer fields of a database object.
     * 
     * @param helper InternalBOHelper object
     * @param bo BusinessObject object
     * @return ImportNode object
     * @throws BusinessObjectException 
     * @throws XMLImporterException 
     */
    private ImportNode createNodeFromObject(InternalBOHelper<? extends BusinessObject> helper, BusinessObject bo)
        throws XMLImporterException, BusinessObjectException
    {
        // Only types with a registered importer can be turned into tracked nodes.
        ObjectImporter importer = ImporterRegistry.getImporter(helper.getClassName());
        if (importer == null)
            throw new XMLImporterException("XML import for " + helper.getClassName() + " is not supported.");
        
        String[] fields = importer.getFields();
        
        // A BONode carrying only the importer's fields, read from the database object as text.
        ImportNode node = new BONode(helper.getClassName());
        for (String fieldName : fields)
        {
            node.setValue(fieldName, helper.getValue(bo, fieldName));
        }
        return node;
    }
    
    /**
     * Make any adjustments to node fields needed due to database conditions.
     * @param node Node to modify
     * @param helper Node's helper
     * @throws InvalidValueException 
     */
    private void normalizeNodeFields(ImportNode node, InternalBOHelper<? extends BusinessObject> helper)
       throws InvalidValueException
    {
        // Only Project and ProjectSpendingPlan nodes are changed.
        String className = helper.getClassName();
        if (Project.class.getSimpleName().equals(className))
        {
            /*
             * Check that the referenced Calendar exists.
             */
            String calendarText = node.getValue("ActivityDefaultCalendarObjectId");
            // An empty calendar reference is left alone.
            if (calendarText != null && !calendarText.equals(""))
            {
                
                ObjectId calendarOid = ObjectId.fromString(calendarText);
                // The calendar cannot be resolved yet, so the pair is parked and the field
                // removed, which lets the project be written now. applyDefaultCalendars sets it
                // once the project's Calendar type has been imported.
                if (referenceContainer.getNewId("Calendar", calendarOid) == null)
                {   
                    /*
                     * Save the calendar until the calendars have been imported.
                     */
                    ObjectId projectOid = ObjectId.fromString(node.getObjectId(helper));
                    // If the project key does not parse, the calendar field stays in the node.
                    if (projectOid != null)
                    {
                        if (projectCalendarIds == null)
                            projectCalendarIds = new HashMap<ObjectId, ObjectId>();
                        projectCalendarIds.put(projectOid, calendarOid);
                        node.removeField("ActivityDefaultCalendarObjectId");
                    }
                }
            }
        }
        else if ("ProjectSpendingPlan".equals(className))
        {
            
            /*
             * Convert the SpendingPlan date to the beginning of the month.
             */
            java.sql.Date dateFromString = XSDHelper.getDateFromString(node.getValue("Date"));
            // A missing or unparseable Date leaves the node unchanged.
            if(dateFromString != null)
            {
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(dateFromString);
                Calendar firstOfMonth = new GregorianCalendar();
                // Example: any day in the middle of a month becomes the first of that month at
                // midnight, in the default time zone.
                firstOfMonth.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
                // Milliseconds are cleared too, because set leaves the current time's milliseconds
                // in place and the comparison below would then never find a date that already
                // falls on the first.
                firstOfMonth.set(Calendar.MILLISECOND, 0);
                if (dateFromString.equals(firstOfMonth.getTime()) == false)
                {
                    node.setValue("Date", XSDHelper.getStringFromDate(firstOfMonth.getTime()));
                    logger.log(Level.FINE, ImportLogUtil.describeNode(node, helper) + ": Date moved to the beginning of the month.");
                }
            }
        }
    }
    
    /**
     * Null or empty text counts as zero; any other text is parsed and compared with
     * Cost.ZERO_COST.
     */
    private static boolean isZeroCost(String value)
    {
        if (value == null || value.equals(""))
            return true;
        double parsedCost = Double.parseDouble(value);
        if (Cost.ZERO_COST.equals(new Cost(parsedCost)))
            return true;
        return false;
    }
    
    /**
     * True only for text that is present and non-empty; whitespace counts as a value.
     */
    private static boolean hasNodeValue(ImportNode node, String fieldName)
    {
        String fieldValue = node.getValue(fieldName);
        return (fieldValue != null && !fieldValue.equals(""));
    }
    
    /**
     * Removes the last named field only when all three fields have values. With one of them
     * missing, the node is unchanged.
     */
    private static void clearDerivedFinishDate(ImportNode node, String startField, String durationField, String finishField)
    {
        if (hasNodeValue(node, startField) && hasNodeValue(node, durationField) && hasNodeValue(node, finishField))
            node.removeField(finishField);
    }
    
    /**
     * Apply the type-specific rules needed to fix the contents of nodes
     *  being imported.
     * 
     * @param node node being processed
     * @param helper object helper
     * @param creating <CODE>true</CODE> if creating
     * @param object BusinessObject being updated or null
     * @throws BusinessObjectException 
     * @throws XMLImporterException 
     */
    private void applyTypeSpecificRules(
        ImportNode node, 
        InternalBOHelper<? extends BusinessObject> helper,
        boolean creating,
        BusinessObject object) 
        throws BusinessObjectException, XMLImporterException
    {
        // Rules are picked by the helper's class name; the shared code-type block at the end
        // applies only on update.
        String className = helper.getClassName();
        if (Activity.class.getSimpleName().equals(className) )
        {
            /*
             * Remove the activity fields of the resource types assigned to the activity.
             */
            activityResourceTypes.clearTrackedFields(node);
            
            /*
             * Remove derivable values.
             */
            clearDerivedFinishDate(node, "PlannedStartDate", "PlannedDuration", "PlannedFinishDate");
            // The same rule applied to the remaining early dates.
            clearDerivedFinishDate(node, "RemainingEarlyStartDate", "RemainingDuration", "RemainingEarlyFinishDate");
            // Here the field order differs: the actual duration, not the finish date, is removed
            // when start, finish and duration are all given.
            clearDerivedFinishDate(node, "ActualStartDate", "ActualFinishDate", "ActualDuration");
        }
        else if ("ActivityPeriodActual".equals(className))
        {
            /*
             * Remove cost fields if no price is available
             */
            ImportNode projectNode = referenceContainer.getNode("Project", ObjectId.fromString(fileProjectId));
            // The current project's tracked node supplies the price. Costs are dropped when
            // ActivityDefaultPricePerUnit is missing, empty or zero.
            if (isZeroCost(projectNode.getValue("ActivityDefaultPricePerUnit")))
            {
                if (node.getValue("ActualLaborCost") != null)
                {
                    String message = MessageFormat.format("{0}: ActualLaborCost field is removed since price is not found.", ImportLogUtil.describeNode(node, helper));
                    logger.log(Level.FINE, message);
                    node.removeField("ActualLaborCost");
                }
                if (node.getValue("ActualNonLaborCost") != null)
                {
                    String message = MessageFormat.format("{0}: ActualNonLaborCost field is removed since price is not found.", ImportLogUtil.describeNode(node, helper));
                    logger.log(Level.FINE, message);
                    node.removeField("ActualNonLaborCost");
                }
            }
        }
        else if ("Calendar".equals(className))
        {
            // IsDefault is never taken from the file for a calendar.
            node.removeField("IsDefault");
        }
        else if (Project.class.getSimpleName().equals(className))
        {
            // CheckOutStatus is never taken from the file for a project.
            node.removeField("CheckOutStatus");
            
            /*
             * If the plan start date is "", move to data date or remove.
             */
            String plannedStart = node.getValue("PlannedStartDate");
            // Only an explicitly empty PlannedStartDate is changed. It takes DataDate when that
            // has text, and otherwise it is removed.
            if (plannedStart != null && plannedStart.equals(""))
            {
                String dataDate = node.getValue("DataDate");
                if (dataDate != null && !dataDate.equals(""))
                    node.setValue("PlannedStartDate", dataDate);
                else
                    node.removeField("PlannedStartDate");
            }
            /*
             * LinkActualToActualThisPeriod may only be set to true when
             * creating the Project.
             */
            String linkActual = node.getValue("LinkActualToActualThisPeriod");
            // The restriction applies only on update; a "1" in a project being created is kept.
            if (linkActual != null && linkActual.trim().equals("1") && !creating)
            {
                node.removeField("LinkActualToActualThisPeriod");
                logger.log(Level.FINE, ImportLogUtil.describeNode(node, helper) 
                        + ": LinkActualToActualThisPeriod field removed since you are not allowed to set it to true when updating Project.");
            }
            
            /*
             * LinkPlannedAndAtCompletionFlag may only be set to true when
             * creating the Project.
             */
            String linkPlanned = node.getValue("LinkPlannedAndAtCompletionFlag");
            if (linkPlanned != null && linkPlanned.trim().equals("1") && !creating)
            {
                node.removeField("LinkPlannedAndAtCompletionFlag");
                logger.log(Level.FINE, ImportLogUtil.describeNode(node, helper) 
                        + ": LinkPlannedAndAtCompletionFlag field removed since you are not allowed to set it to true when updating Project.");
            }
            
            /*
             * LinkPercentCompleteWithActual may only be set to true when
             * creating the Project.
             */
            String linkPercent = node.getValue("LinkPercentCompleteWithActual");
            if (linkPercent != null && linkPercent.trim().equals("1") && !creating)
            {
                node.removeField("LinkPercentCompleteWithActual");
                logger.log(Level.FINE, ImportLogUtil.describeNode(node, helper) 
                        + ": LinkPercentCompleteWithActual field removed since you are not allowed to set it to true when updating Project.");
            }
        }
        else if ("ProjectIssue".equals(className))
        {
            node.removeField("ProjectThresholdObjectId");
        }
        else if (ProjectResource.class.getSimpleName().equals(className))
        {
            /*
             * Remove CommittedFlag if the user doesn't have the necessary privilege.
             */
            if (node.containsField("CommittedFlag") && privilegeChecker.hasProjectPrivilege(ProjectPrivilege.EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING) == false)
            {
                // CommittedFlag needs the project privilege to edit resource-planning commitments.
                node.removeField("CommittedFlag");
                String message = MessageFormat.format(
                        "{0} : CommittedFlag field removed as the security privilege is not assigned.",
                        ImportLogUtil.describeNode(node, helper));
                logger.log(Level.FINE, message);
                
            }
        }
        else if ("ProjectResourceQuantity".equals(className))
        {
            /*
             * Remove the financial period quantities when past period actuals
             * are not imported.
             */
            if (includePastPeriodActuals == false)
            {
                // The financial-period quantities follow the same switch as the past period actual
                // types.
                node.removeField("FinancialPeriod1Quantity");
                node.removeField("FinancialPeriod2Quantity");
            }
        }
        else if (ResourceAssignment.class.getSimpleName().equals(className))
        {
            // When the referenced resource resolves, ResourceType is dropped from the node.
            // Otherwise the field is kept only for LABOR or NONLABOR, and non-numeric text aborts
            // the import.
            ObjectId resourceId = ObjectId.fromString(node.getValue("ResourceObjectId"));
            if (referenceContainer.getNewId("Resource", resourceId) != null)
                node.removeField("ResourceType");
            else
            {
                String resourceTypeText = node.getValue("ResourceType");
                if (resourceTypeText != null && !resourceTypeText.equals(""))
                {
                    int parsedType;
                    try
                    {
                        parsedType = Integer.parseInt(resourceTypeText);
                    }
                    catch(NumberFormatException ex)
                    {
                        throw new XMLImporterException("Invalid ResourceType on " + ImportLogUtil.describeNode(node, helper) + ".");
                    }
                    ResourceType resourceType = ResourceType.getResourceType(parsedType);
                    if (resourceType != ResourceType.LABOR && resourceType != ResourceType.NONLABOR)
                    {
                        String message = MessageFormat.format("{0}: ResourceType field is being skipped as {1} is invalid for a Role assignment.", 
                            ImportLogUtil.describeNode(node, helper), resourceType.toString());
                        logger.info(message);
                        node.removeField("ResourceType");
                    }
                }
            }

            /*
             * Remove derivable values.
             */
            clearDerivedFinishDate(node, "PlannedStartDate", "PlannedDuration", "PlannedFinishDate");
            // The same rule for the assignment's remaining dates.
            clearDerivedFinishDate(node, "RemainingStartDate", "RemainingDuration", "RemainingFinishDate");
            clearDerivedFinishDate(node, "ActualStartDate", "ActualFinishDate", "ActualDuration");
        }
        else if ("WBS".equals(className))
        {
            // A WBS status is brought into line with its parent's status.
            String statusText = node.getValue("Status");
            if (statusText != null && !statusText.equals(""))
            {
                ProjectStatus projectStatus = ProjectStatus.getProjectStatus(Integer.parseInt(statusText));
                ProjectStatus parentStatus = null;
                
                String parentObjectId = node.getValue("ParentObjectId");
                // A top-level WBS uses the project node's status as its parent status; any other
                // WBS uses its parent WBS node's status.
                if (parentObjectId == null)
                {
                    ImportNode parentNode = referenceContainer.getNode("Project", ObjectId.fromString(fileProjectId));
                    parentStatus = ProjectStatus.getProjectStatus(Integer.parseInt(parentNode.getValue("Status")));
                }
                else
                {
                    ImportNode parentNode = referenceContainer.getNode("WBS", ObjectId.fromString(parentObjectId));
                    parentStatus = ProjectStatus.getProjectStatus(Integer.parseInt(parentNode.getValue("Status")));
                }
                
                // Example: under an ACTIVE parent, a status outside INACTIVE, PLANNED and ACTIVE
                // (for example WHAT_IF) becomes ACTIVE. Under a PLANNED parent, ACTIVE becomes
                // PLANNED. Other parent statuses leave the node's status alone.
                if (parentStatus == ProjectStatus.ACTIVE)
                {
                    if (projectStatus != ProjectStatus.INACTIVE &&
                        projectStatus != ProjectStatus.PLANNED &&
                        projectStatus != ProjectStatus.ACTIVE )
                    {
                        node.setValue("Status", String.valueOf(parentStatus.intValue()));
                    }
                }
                else if ((parentStatus == ProjectStatus.INACTIVE) || (parentStatus == ProjectStatus.PLANNED) || (parentStatus == ProjectStatus.WHAT_IF))
                {
                    if (parentStatus != projectStatus)
                        node.setValue("Status", String.valueOf(parentStatus.intValue()));
                }
            }
        }
        
        // On update of code types and UDF types, IsSecureCode is removed; for code types, Length
        // becomes the larger of the file and database values. Example: database 20 and file 10
        // gives 20; an empty file value gives 20; file 30 keeps 30.
        if (creating == false && ("ActivityCodeType".equals(className) ||
            "ProjectCodeType".equals(className) ||
            "ResourceCodeType".equals(className) ||
            "UDFType".equals(className) ) )
        {
            /*
             * Remove the security flag when updating, and keep the larger Length.
             */
            node.removeField("IsSecureCode");
            
            if ("UDFType".equals(className) == false)
            {
                // Reads the matched object, so this branch relies on a non-null object when
                // updating.
                String value = helper.getValue(object, "Length");
                String lengthText = node.getValue("Length");
                if (lengthText == null || lengthText.length() == 0 ||
                    Integer.parseInt(value) > Integer.parseInt(lengthText))
                {
                    node.setValue("Length", value);
                }
            }
        }
    }
    
    /**
     * Create a business object from a given XML node.  Object references
     * are translated to the ObjectIds of the imported objects.
     * 
     * @param node ImportNode node
     * @param helper InternalBOHelper helper
     * @param skippedNames Set<String> object with list of names to skip
     * @param creating true when creating
     * @param object matched database object or null
     * @return BusinessObject object
     * @throws ServerException 
     * @throws NetworkException 
     * @throws BusinessObjectException 
     * @throws XMLImporterException 
     */
    private BusinessObject createBusinessObject(
        ImportNode node, 
        InternalBOHelper<? extends BusinessObject> helper, 
        Set<String> skippedNames, 
        boolean creating, 
        BusinessObject object)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        String className = helper.getClassName();
        
        // Unique fields are copied only when creating.
        Set uniqueFields = ImporterRegistry.getUniqueFields(className);
        
        // The financial filter and the type rules run first because they remove or rewrite node
        // fields that the copy loop reads.
        privilegeChecker.applyFinancialFilter(className, node);
        applyTypeSpecificRules(node, helper, creating, object);
        try
        {
            // A fresh object from the helper. On update the caller sets the matched ObjectId on
            // the result.
            BusinessObject newObject = helper.newBusinessObject(session);
            logger.log(Level.FINE, "Details for " + ImportLogUtil.describeNode(node, helper));

            // Each node field passes a series of filters before it is set on the new object.
            for (Iterator<?> iterator = node.getFieldNVIterator(); iterator.hasNext();)
            {
                ImportNode.FieldNV attribute = (ImportNode.FieldNV)iterator.next();
                String name = attribute.getName();

                /*
                 * Skip any fields identified during the pre-check as
                 * having duplicate unique elements.
                 */
                if (skippedNames != null && skippedNames.contains(name))
                    continue;
                
                /*
                 * Only set unique field names when adding a new record.
                 */
                if (creating == false && uniqueFields != null && uniqueFields.contains(name))
                    continue;

                // Fields that are not scriptable or not writable are skipped.
                if (helper.isScriptableField(name) == false)
                {
                    // The field is either read only or unknown to exporter/importer
                    // Skip all those fields
                    continue;
                }
                if (!helper.isWritableField(name))
                {
                    continue;
                }
                /*
                 * Don't import the ObjectId when creating.
                 */
                if (name.equals("ObjectId") && creating)
                {
                    continue;
                }
                
                /*
                 * User references are not imported.
                 */
                if (name.endsWith("UserObjectId"))
                {
                    continue;
                }
                
                // On update, empty values are copied; on create they are skipped.
                String value = attribute.getValue();
                /*
                 * When creating, don't set fields that are empty.
                 */
                if (creating == true && (value == null || value.trim().equals("")))
                    continue;
                
                /*
                 * Object references are translated to the new ObjectId.
                 */
                String classNameFromObjectIdFieldName = helper.getClassNameFromObjectIdFieldName(name);
                // A field that refers to another type is translated to the database id of the
                // referenced object. A reference that cannot be resolved is left unset rather than
                // copied.
                if(classNameFromObjectIdFieldName != null && (value != null) && !value.equals(""))
                {
                    ObjectId id = ObjectId.fromString(value);
                    ObjectId resolvedId = referenceContainer.getNewId(classNameFromObjectIdFieldName, id);
                    if(resolvedId == null)
                    {
                        String nodeKey = node.getObjectId(helper);
                        if (ResourceCurve.class.getSimpleName().equals(classNameFromObjectIdFieldName) == false && 
                            "9".equals(nodeKey))
                        {
                            logger.log(Level.WARNING, className + " (" + nodeKey + "): reference to " + classNameFromObjectIdFieldName + " (" + name + ") is skipped since it cannot be resolved.");
                        }
                        continue;
                    }
                    String resolvedText = resolvedId.toString();
                    if (resolvedText == null && "WBSObjectId".equals(name))
                    {
                        /*
                         * Skip a null WBSObjectId.
                         */
                        continue;
                    }
                    // Sets the translated id as text through the helper.
                    helper.setValue(newObject, name, resolvedText);
                    logger.log(Level.FINE, "\t" + name + " = " + resolvedText);
                }
                else
                {
                    helper.setValue(newObject, name, value);
                    logger.log(Level.FINE, "\t" + name + " = " + value);
                }
            }
            // UDF children are read only for types whose definition allows UDFs.
            if (helper.getBODef().getCanHaveUDF())
            {
                importUdfAssignments((BONode)node, newObject, helper, creating);
            }

            // Activity, Project and Resource carry code assignments; each type below gets its own
            // child-node handling.
            if (Activity.class.getSimpleName().equals(className) || 
                Project.class.getSimpleName().equals(className) ||
                "Resource".equals(className))
            {
                importCodeAssignments((BONode)node, newObject, helper, creating);
            }
            else if ("Calendar".equals(className))
            {
                importCalendarWorkHours(node, newObject, helper);
            }
            else if (ResourceCurve.class.getSimpleName().equals(className))
            {
                importResourceCurveValues(node, newObject, helper);
            }
            else if (ResourceAssignment.class.getSimpleName().equals(className))
            {
                // Assignments get a resource request, curves and a spread; project resources get
                // only the request.
                attachResourceRequest(node, className, newObject);
                importAssignmentCurvesAndSpread(node, className, newObject, helper);
            }
            else if (ProjectResource.class.getSimpleName().equals(className))
            {
                attachResourceRequest(node, className, newObject);
            }
            else if (User.class.getSimpleName().equals(className))
            {
                importUserResourceRequests(node, className, newObject);
            }
            // On update, empty node fields are filled from the database object after newObject was
            // built; the writer receives the node carrying these values.
            applyUpdateDefaults(node, object, creating, helper);
            
            return newObject;
        }
        catch (InvalidValueException ex)
        {
            // An InvalidValueException from any setter is rethrown with the type and the node's
            // file key.
            String nodeKey = node.getObjectId(helper);
            String message = "InvalidValueException caught while processing " + className + " (" + nodeKey + "): " + ex.getMessage();
            throw new XMLImporterException(message, ex);
        }
    }
    
    /**
     * Copies the database value into the node only when the node field is missing or empty and the
     * database value is non-empty.
     */
    private static void copyFieldFromObject(String fieldName, BusinessObject object, ImportNode node, 
        InternalBOHelper<? extends BusinessObject> helper)
        throws BusinessObjectException
    {
        String existingValue = node.getValue(fieldName);
        if (existingValue == null || existingValue.equals(""))
        {
            String value = helper.getValue(object, fieldName);
            if ( (value != null) && (!value.equals("")) )
                node.setValue(fieldName, value);
        }
    }
    
    private void applyUpdateDefaults(ImportNode node, BusinessObject object, boolean creating, 
        InternalBOHelper<? extends BusinessObject> helper)
        throws BusinessObjectException
    {
        String className = helper.getClassName();
        
        // Only updates need defaults; a created object uses whatever the node holds.
        if (creating == false)
        {
            /*
             * Use existing field values when none provided.
             */
            if (Activity.class.getSimpleName().equals(className))
            {
                copyFieldFromObject("Status", object, node, helper);
                copyFieldFromObject("Type", object, node, helper);
            }
            else if (Project.class.getSimpleName().equals(className))
            {
                copyFieldFromObject("ActivityDefaultPricePerUnit", object, node, helper);
                copyFieldFromObject("Status", object, node, helper);
            }
            else if ("WBS".equals(className))
            {
                copyFieldFromObject("Status", object, node, helper);
            }
            else if ("Resource".equals(className))
            {
                copyFieldFromObject("ShiftObjectId",  object,  node,  helper);
            }
            else if ("ActivityCodeType".equals(className))
            {
                copyFieldFromObject("IsSecureCode", object, node, helper);
                
                /*
                 * EPS-scoped activity code types keep their EPSObjectId.
                 */
                String scopeText = node.getValue("Scope");
                // The EPSObjectId is kept only for EPS-scoped types. The Scope text has to parse
                // as an integer.
                if (scopeText != null && scopeText.length() > 0)
                {
                    int codeScopeNum = Integer.parseInt(scopeText);
                    ActivityCodeTypeScope scope = ActivityCodeTypeScope.getActivityCodeTypeScope(codeScopeNum);
                    if (scope == ActivityCodeTypeScope.EPS)
                        copyFieldFromObject("EPSObjectId", object, node, helper);
                }
                
            }
            else if ("ProjectCodeType".equals(className) ||
                     "ResourceCodeType".equals(className) ||
                     "UDFType".equals(className) )
            {
                copyFieldFromObject("IsSecureCode", object, node, helper);
            }
        }
    }
    
    private ResourceAssignmentSpread createSpreadFromNode(
        ImportNode node,
        ImportNode spreadNode,
        ResourceAssignmentHelper helper)
        throws ClientException, NetworkException, ServerException
    {
        /*
         * If no spread elements were found, return null.
         */
        Iterator<?> iterator = spreadNode.getChildrenIterator();
        // No period children means no spread, and the caller leaves the assignment's spread unset.
        if (!iterator.hasNext())
            return null;
        
        // PeriodType has to be numeric when periods are present.
        SpreadPeriodType spreadPeriodType = SpreadPeriodType.getSpreadPeriodType(Integer.parseInt(spreadNode.getValue("PeriodType")));
        ResourceAssignmentSpread spread = ResourceAssignmentSpreadFactory.createInstance(session, spreadPeriodType);
        Date startDate, endDate;
        while (iterator.hasNext())
        {
            ImportNode periodNode = (ImportNode)iterator.next();
            
            Iterator<?> periodAttrIter = periodNode.getFieldNVIterator();
            if (!periodAttrIter.hasNext())
                continue;
            
            String name = null;
            String value = null;
            // NaN marks a unit value that was absent or unparseable, so it is not set on the
            // period.
            double remainingUnits = Double.NaN;
            double plannedUnits = Double.NaN;
            // Reset for each period, so values never carry over from the previous one.
            startDate = endDate = null;
            while (periodAttrIter.hasNext())
            {
                ImportNode.FieldNV attribute = (ImportNode.FieldNV)periodAttrIter.next();
                name = attribute.getName();
                value = attribute.getValue();
                
                if ("StartDate".equals(name)) {
                    try {
                        // An invalid date leaves the variable null, and the check below then skips
                        // the whole period.
                        startDate = XSDHelper.getDateFromString(value);
                    } catch (Exception ex) {
                        String message = MessageFormat.format("{0} {1} spread period start date [{2}] is invalid. This period is not imported.",
                            helper.getClassName(),
                            ImportLogUtil.describeNode(node, helper),
                            value);
                        logger.log(Level.WARNING, message);
                    }
                }
                if ("EndDate".equals(name)) {
                    try {
                        endDate = XSDHelper.getDateFromString(value);
                    } catch (Exception ex) {
                        String message = MessageFormat.format("{0} {1} spread period end date [{2}] is invalid. This period is not imported.", 
                            helper.getClassName(),
                            ImportLogUtil.describeNode(node, helper),
                            value);
                        logger.log(Level.WARNING, message);
                    }
                }
                if ("RemainingUnits".equals(name))
                {
                    try {
                        // Any failure to parse is logged, and the value stays NaN.
                        remainingUnits = Double.parseDouble(value);
                    } catch (Throwable ex) {
                        String message = MessageFormat.format("{0} {1} spread remaining units [{2}] is invalid.", 
                            helper.getClassName(),
                            ImportLogUtil.describeNode(node, helper),
                            value);
                        logger.log(Level.WARNING, message);
                    }
                }
                if ("PlannedUnits".equals(name))
                {
                    try {
                        plannedUnits = Double.parseDouble(value);
                    }
                    catch (Throwable ex)
                    {
                        String message = MessageFormat.format("{0} {1} spread planned units [{2}] is invalid.", 
                            helper.getClassName(),
                            ImportLogUtil.describeNode(node, helper),
                            value);
                        logger.log(Level.WARNING, message);
                    }
                }
            }
            
            /*
             * Only periods with both dates are imported, and only when they
             * match the database spread period.
             */
            try
            {
                if (startDate != null && endDate != null)
                {
                    // The period is placed by its start date. The file's period is accepted only
                    // if both its start and its end equal the period the spread computed.
                    ResourceAssignmentSpreadPeriod period = spread.addSpreadPeriod(startDate);
                    java.util.Date startDb = period.getSpreadPeriodStart();
                    java.util.Date endDb = period.getSpreadPeriodEnd();
                
                    // A period whose end does not match is logged and left without units, even
                    // when its start matches.
                    if (startDate.equals(startDb) && endDate.equals(endDb))
                    {
                        if (Double.isNaN(remainingUnits) == false)
                            period.setRemainingUnits(new Unit(remainingUnits));
                        if (Double.isNaN(plannedUnits) == false)
                            period.setPlannedUnits(new Unit(plannedUnits));
                    }
                    else
                    {
                        String message = MessageFormat.format("{0} spread period start/end dates [{1}, {2}] do not match database spread period start/end dates [{3}, {4}]. This period is not imported.", 
                            ImportLogUtil.describeNode(node, helper),
                            dateFormat.format(startDate),
                            dateFormat.format(endDate),
                            dateFormat.format(startDb),
                            dateFormat.format(endDb));
                        logger.log(Level.SEVERE, message);
                    }
                }
            }
            catch (Exception e)
            {
                // A failure on one period is logged, and the loop moves on to the next period.
                String message = MessageFormat.format("Exception catched when importing {0} {1} spread period. Exception message: {2}.",
                    helper.getClassName(),
                    ImportLogUtil.describeNode(node, helper),
                    e.getMessage());
                logger.log(Level.SEVERE, message);
            }
        }
        
        return spread;
    }
    
    /**
     * Parse a ResourceRequest node and its ResourceRequestCriterion children.
     * @param requestNode ResourceRequest node
     * @return ResourceRequest object or null
     * @throws XMLImporterException 
     */
    private ResourceRequest parseResourceRequest(ImportNode requestNode)
        throws XMLImporterException
    {
        ImportNode.FieldNV attrib;
        
        /*
         * A request node without fields yields no request.
         */
        Object placeholder = null;
        // A request node with no fields yields null, even if it has criterion children.
        Iterator<?> iterator = requestNode.getFieldNVIterator();
        if (!iterator.hasNext())
            return null;

        ResourceRequest resourceRequest = new ResourceRequest();
        while (iterator.hasNext())
        {
            attrib = (ImportNode.FieldNV)iterator.next();
            String name = attrib.getName();
            String value = attrib.getValue();
            try
            {
                if ("Name".equals(name))
                {
                    resourceRequest.setName(value);
                }
                else if ("SequenceNumber".equals(name))
                {
                    // An empty SequenceNumber is left unset.
                    if (value != null && !value.equals(""))
                        resourceRequest.setSequenceNumber(Integer.parseInt(value));
                }
                else if ("MatchAllCriteria".equals(name))
                {
                    // Boolean.parseBoolean is true only for "true" in any case, so "1" or "Y"
                    // reads as false.
                    resourceRequest.setMatchAllCriteria(Boolean.parseBoolean(value));
                }
                else if ("SortResultsByAvailability".equals(name))
                {
                    resourceRequest.setSortResultsByAvailability(Boolean.parseBoolean(value));
                }
                else if ("ShowOverallocatedResources".equals(name))
                {
                    resourceRequest.setShowOverallocatedResources(Boolean.parseBoolean(value));
                }
                else if ("UseActivityDates".equals(name))
                {
                    resourceRequest.setUseActivityDates(Boolean.parseBoolean(value));
                }
                else if ("ShowOnlyLaborResources".equals(name))
                {
                    resourceRequest.setShowOnlyLaborResources(Boolean.parseBoolean(value));
                }
                else if ("StartDate".equals(name))
                {
                    // Dates are parsed from XSD text.
                    resourceRequest.setStartDate(XSDHelper.getDateFromString(value));
                }
                else if ("FinishDate".equals(name))
                {
                    resourceRequest.setFinishDate(XSDHelper.getDateFromString(value));
                }
                else if ("RequestedUnits".equals(name))
                {
                    if (value != null && !value.equals(""))
                        resourceRequest.setRequestedUnits(new Unit(Double.parseDouble(value)));
                }
            }
            catch (InvalidValueException ex)
            {
                // A rejected value is logged, and the remaining fields are still read.
                logger.log(Level.SEVERE, ex.getMessage(), ex);
            }
        }
        
        /*
         * Gather all criterion nodes and pass them to the request object.
         */
        Iterator<?> criterionNodeIter = requestNode.getChildrenIterator();
        if (criterionNodeIter != null)
        {
            while (criterionNodeIter.hasNext())
            {
                ImportNode criterionNode = (ImportNode)criterionNodeIter.next();
                
                String criterionTypeText = criterionNode.getValue("CriterionType");
                // Criteria without a CriterionType are skipped.
                if (criterionTypeText == null || criterionTypeText.equals(""))
                    continue;
                    
                String valueObjectIdText = criterionNode.getValue("ValueObjectId");
                String proficiencyText = criterionNode.getValue("Proficiency");

                ResourceRequestCriterion criterion = new ResourceRequestCriterion();
                try
                {
                    CriterionType criterionType = CriterionType.getCriterionType(Integer.parseInt(criterionTypeText));
                    criterion.setCriterionType(criterionType);
                
                    if (valueObjectIdText != null && !valueObjectIdText.equals(""))
                    {
                        // The file's value id is parsed as a plain integer.
                        ObjectId vid = new ObjectId(Integer.parseInt(valueObjectIdText));
                        String valueObjectTypeName = null;
                        ObjectId valueObjectId = null;
                        // Role criteria refer to Role, RESOURCE to Resource and RESOURCECODE to
                        // ResourceCode. Other types leave the name null, so their value id cannot
                        // resolve and the criterion is skipped.
                        if(CriterionType.PRIMARYROLE.equals(criterionType) ||
                                CriterionType.ROLE.equals(criterionType))
                            valueObjectTypeName = "Role";
                        else if(CriterionType.RESOURCE.equals(criterionType))
                            valueObjectTypeName = "Resource";
                        else if(CriterionType.RESOURCECODE.equals(criterionType))
                            valueObjectTypeName = "ResourceCode";
                        
                        if(valueObjectTypeName != null)
                            valueObjectId = referenceContainer.getNewId(valueObjectTypeName, vid);
                        if(valueObjectId == null)
                        {
                            /*
                             * The referenced object wasn't imported; skip the criterion.
                             */
                            ImportOption option = importOptionRegistry.getOption(valueObjectTypeName, vid);
                            // Both cases skip the criterion; they differ only in the log text.
                            if (ImportOption.DO_NOT_IMPORT == option)
                            {
                                importStatistics.addSkipped("ResourceCriterion", 1);
                                logger.log(Level.CONFIG, "ResourceCriterion is not imported, since " + valueObjectTypeName + " with objectId " + vid + " was not imported.");
                                continue;
                            }
                            importStatistics.addSkipped("ResourceCriterion", 1);
                            logger.log(Level.CONFIG, "ResourceCriterion is not imported, since " + valueObjectTypeName + " with objectId " + vid + " is referenced in ResourceRequest but not defined in the file.");
                            continue;
                        }
                        criterion.setValueObjectId(valueObjectId);
                    }
                    // An empty Proficiency is left unset.
                    if (proficiencyText != null && !proficiencyText.equals(""))
                        criterion.setProficiency(Proficiency.getProficiency(Integer.parseInt(proficiencyText)));
                    resourceRequest.addCriterion(criterion);
                }
                catch (NumberFormatException ex)
                {
                    // A non-numeric field drops only this criterion.
                    logger.log(Level.SEVERE, ex.getMessage(), ex);
                }
            }
        }
        
        return resourceRequest;
    }
    
    /**
     * Build a ResourceRequest from the ResourceRequest child node and
     *  assign it to the object when it has criteria.
     * @param node ImportNode object for current node
     * @param objectType type of object being updated
     * @param object object being imported
     * @throws BusinessObjectException 
     * @throws XMLImporterException 
     */
    private void attachResourceRequest(ImportNode node, String objectType, BusinessObject object)
        throws BusinessObjectException, XMLImporterException
    {
        // The request is a single detail node of the assignment or project resource.
        ImportNode requestNode = node.getDetailNode(ResourceRequest.class.getSimpleName());
        
        if (requestNode == null)
            return;
        
        ResourceRequest resourceRequest = parseResourceRequest(requestNode);
        if (resourceRequest == null)
            return;
        
        // A request with no criteria is counted as skipped rather than attached.
        if (resourceRequest.getCriteriaCount() > 0)
        {
            if (ResourceAssignment.class.getSimpleName().equals(objectType))
                ((ResourceAssignment)object).setResourceRequest(resourceRequest);
            else if (ProjectResource.class.getSimpleName().equals(objectType))
                ((ProjectResource)object).setResourceRequest(resourceRequest);
        }
        else
        {
            logger.log(Level.CONFIG, "ResourceRequest on " + objectType + " was not imported, since there are no resource criteria.");
            importStatistics.addSkipped("ResourceRequest", 1);
        }
    }
    
    private void importAssignmentCurvesAndSpread(ImportNode node, String objectType, BusinessObject object,
            BOHelper<? extends BusinessObject> helper) throws BusinessObjectException, XMLImporterException
    {
        ResourceAssignment assignment = (ResourceAssignment)object;

        // One privilege check covers curves and spread alike.
        boolean canEditFuturePeriods = privilegeChecker.canEditFuturePeriods();
        boolean updatedCurves = false;
        
        // Every call is made, so all three curves are examined. The result is true if any curve
        // field was present, whether or not it was written.
        updatedCurves |= importCurveField(node, object, helper, "ActualCurve", canEditFuturePeriods);
        updatedCurves |= importCurveField(node, object, helper, "RemainingCurve", canEditFuturePeriods);
        updatedCurves |= importCurveField(node, object, helper, "PlannedCurve", canEditFuturePeriods);

        ImportNode spreadNode = node.getDetailNode("Spread");
        // Without the future-period privilege, curves are not written and any spread is skipped,
        // with one warning.
        if(canEditFuturePeriods == false && ((spreadNode != null) || updatedCurves))
        {
            logger.log(Level.WARNING, "The ResourceAssignmentSpread for the ResourceAssignment is not imported as security privilege is not assigned.");
            return;
        }

        if(spreadNode == null)
            return;
    
        try
        {
            // Any exception while building the spread is logged and counted as a skipped spread.
            ResourceAssignmentSpread spread = createSpreadFromNode(node, spreadNode, (ResourceAssignmentHelper)helper);
            if (spread != null)
                assignment.setResourceAssignmentSpread(spread);
        }
        catch(Exception ex)
        {
            logger.log(Level.WARNING, "ResourceAssignmentSpread on ResourceAssignment was not imported due to an error.");
            importStatistics.addSkipped("ResourceAssignmentSpread", 1);
        }
        
    }
    
    /**
     * Returns true when the node has the curve field at all, even when canImport is false and
     * nothing is set.
     */
    private boolean importCurveField(ImportNode node, BusinessObject bo,
                BOHelper<? extends BusinessObject> boHelper, final String fieldName, final boolean canImport)
                throws BusinessObjectException
    {
        boolean result = false;
        
        final String curveValue = node.getValue(fieldName);
        if (curveValue != null)
        {
            result = true;
            if (canImport)
                ((ResourceAssignmentHelper)boHelper).internalSetValue(bo, fieldName, curveValue);
        }
        
        return result;
    }

    /**
     * Import ResourceRequest objects list from the file for a particular user.
     * @param node ImportNode object for user node
     * @param objectType type of object being updated
     * @param object object being imported
     * @throws BusinessObjectException 
     * @throws XMLImporterException 
     */
    private void importUserResourceRequests(ImportNode node, String objectType, BusinessObject object)
        throws BusinessObjectException, XMLImporterException
    {
        // Only User objects carry a list of requests.
        if (!User.class.getSimpleName().equals(objectType))
            return;
        
        // Each child of ResourceRequests is parsed as a separate request.
        Iterator<?> resourceRequestIter = node.getDetailIterator("ResourceRequests");
        List<ResourceRequest> resourceRequestList = null;
        if (resourceRequestIter != null)
        {
            while (resourceRequestIter.hasNext())
            {
                ImportNode requestNode = (ImportNode)resourceRequestIter.next();
                ResourceRequest resourceRequest = parseResourceRequest(requestNode);
                if (resourceRequest == null)
                    continue;
                if (resourceRequest.getCriteriaCount() > 0)
                {
                    if (resourceRequestList == null)
                        resourceRequestList = new ArrayList<ResourceRequest>();
                    resourceRequestList.add(resourceRequest);
                }
                else
                {
                    logger.log(Level.CONFIG, "ResourceRequest on User was not imported, since there are no resource criteria.");
                    importStatistics.addSkipped("ResourceRequest", 1);
                }
            }
        }
        
        // Set on the user only when at least one request has criteria.
        if (resourceRequestList != null)
        {
            ResourceRequest[] resourceRequestArray = resourceRequestList.toArray(new ResourceRequest[resourceRequestList.size()]);
            ((User)object).setResourceRequests(resourceRequestArray);
        }
    }
    
    /**
     * Reads up to 21 points named Value followed by a number, placing each in slot number divided
     * by 5; points that are absent stay 0.0. Example: Value35 goes to slot 7, and Value37 lands
     * there too because of integer division. A name that maps outside slots 0 to 20 aborts the
     * import.
     */
    private void importResourceCurveValues(ImportNode node, BusinessObject newObject,
        InternalBOHelper<? extends BusinessObject> helper)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        /*
         * Check if there are any curve values passed
         */
        ImportNode curveValuesNode = node.getDetailNode("Values");

        if (curveValuesNode == null)
            return;
        
        // Java zero-fills new arrays, so the loop just below repeats that default.
        double[] curveValues = new double[21];
        for (int i = 0 ; i < 21; i++)
            curveValues[i] = 0.0;

        String name, value;
        Iterator<?> iterator = curveValuesNode.getFieldNVIterator();
        while (iterator.hasNext())
        {
            ImportNode.FieldNV attrib = (ImportNode.FieldNV)iterator.next();
            name = attrib.getName();
            value = attrib.getValue();
            if (name == null)
                throw new XMLImporterException("Invalid empty field name when importing ResourceCurve: " + node.getObjectId(helper) + ".");
            if (!name.startsWith("Value"))
                throw new XMLImporterException("Invalid field " + name + " under Values in ResourceCurve: " + node.getObjectId(helper) + ".");
            // The text after "Value" must parse as an integer.
            int curvePoint = (Integer.parseInt(name.substring(5)) / 5);
            if (curvePoint < 0 || curvePoint > 20)
                throw new XMLImporterException("Invalid field " + name + " under Values in ResourceCurve: " + node.getObjectId(helper) + ".");
            curveValues[curvePoint] = Double.parseDouble(value);
        }

        ((ResourceCurve)newObject).setCurveValues(curveValues);
    }
    
    /**
     * Use the child nodes of a Calendar node to set its detailed work hours.
     * 
     * @param node ImportNode node to process
     * @param newObject BusinessObject object for the node
     * @param helper BO helper
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * @throws XMLImporterException
     */
    private void importCalendarWorkHours(ImportNode node, BusinessObject newObject, 
        InternalBOHelper<? extends BusinessObject> helper)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        try
        {
            com.pelsavia.integration.client.bo.object.Calendar calendar =
                (com.pelsavia.integration.client.bo.object.Calendar)newObject;
            Iterator<?> iterator = node.getDetailIterator("StandardWorkWeek");
            String dayOfWeekText;
            String workTimeText;
            ImportNode dayNode;
            if (iterator != null)
            {
                while (iterator.hasNext())
                {
                    dayNode = (ImportNode)iterator.next();
                    dayOfWeekText = dayNode.getValue("DayOfWeek");
                    workTimeText = dayNode.getValue("WorkTime");
                    // DayOfWeek is parsed as an integer, and WorkTime as DetailedWorkHours.
                    calendar.setStandardDetailedWorkHours(Integer.parseInt(dayOfWeekText), 
                                                          new DetailedWorkHours(workTimeText));
                }
            }
            
            iterator = node.getDetailIterator("HolidayOrExceptions");
            String dateText;
            if (iterator != null)
            {
                ImportNode exceptionNode;
                while (iterator.hasNext())
                {
                    exceptionNode = (ImportNode)iterator.next();
                    dateText = exceptionNode.getValue("Date");
                    workTimeText = exceptionNode.getValue("WorkTime");
                    // Each exception date gets its own work hours.
                    calendar.setDetailedWorkHours(XSDHelper.getDateFromString(dateText), new DetailedWorkHours(workTimeText));
                }
            }
        }
        catch (ValueObjectException ex)
        {
            // A work-hours parsing error aborts the import with the calendar's key.
            throw new XMLImporterException("Unable to parse Calendar data for Calendar " + 
                node.getObjectId(helper) + ".", ex);
        }
        
    }

    
    /**
     * Reads each UDF child and hands the writer either a code assignment or a typed value, keyed
     * by the owning object's file ObjectId and the translated UDF type id. A type or code marked
     * DO_NOT_IMPORT is skipped quietly, but one that cannot be resolved and was not refused aborts
     * the import; a missing privilege skips the child with a warning.
     */
    private void importUdfAssignments(BONode node, BusinessObject newObject, 
        InternalBOHelper<? extends BusinessObject> helper, boolean creating)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        /*
         * Process each <UDF> child.
         */
        Iterator<?> iterator = node.getChildrenIterator("UDF");
        // A node with no UDF children changes nothing.
        if (iterator == null)
            return;
        
        ImportNode udfNode;
        while (iterator.hasNext())
        {
            udfNode = (ImportNode)iterator.next();
            String typeObjectIdText = udfNode.getValue("TypeObjectId");
            if (typeObjectIdText == null || typeObjectIdText.trim().equals(""))
                throw new XMLImporterException("Missing TypeObjectId in <UDF> section when importing " + 
                    helper.getClassName() + " " + node.getObjectId(helper) + ".");
            ObjectId typeObjectId = ObjectId.fromString(typeObjectIdText);
            // Types that were refused on purpose are skipped before translation.
            ImportOption codeTypeOption = importOptionRegistry.getOption("UDFType", typeObjectId);
            if (ImportOption.DO_NOT_IMPORT == codeTypeOption)
                continue;
            
            // A type that cannot be resolved and was not refused aborts the import.
            ObjectId typeId = referenceContainer.getNewId("UDFType", typeObjectId);
            if (typeId == null)
                throw new XMLImporterException("Invalid TypeObjectId in <UDF> section: " + 
                    typeObjectIdText + " when importing " +
                    helper.getClassName() + " " + node.getObjectId(helper) + ".");
            
            // The privilege is checked against the file's type id text.
            if (!privilegeChecker.canAssignCode("UDFType", typeObjectIdText, referenceContainer))
            {
                String message = MessageFormat.format("{0} : UDF assignment for UDFType ({1}) is not imported as the security privilege is not assigned.",
                    ImportLogUtil.describeNode(node, helper),
                    typeObjectIdText);
                logger.log(Level.WARNING, message);
                continue;
            }
            
            // The owning object's ObjectId from the file is passed to the writer.
            ObjectId objectId = ObjectId.fromString(node.getValue("ObjectId"));
            
            // A CodeObjectId makes this a code assignment; without one, a typed value is read.
            String codeObjectIdText = udfNode.getValue("CodeObjectId");
            if (codeObjectIdText != null && !codeObjectIdText.trim().equals(""))
            {
                ObjectId codeObjId = ObjectId.fromString(codeObjectIdText);
                ImportOption codeOption = importOptionRegistry.getOption("UDFCode", codeObjId);
                if (ImportOption.DO_NOT_IMPORT == codeOption)
                    continue;
                ObjectId codeId = referenceContainer.getNewId("UDFCode", codeObjId);
                if (codeId == null)
                    throw new XMLImporterException("Invalid CodeObjectId in <UDF> section: " + 
                        codeObjectIdText + " when importing " +
                        helper.getClassName() + " " + node.getObjectId(helper) + ".");
                logger.log(Level.CONFIG, "\t\tUDFTypeObjectId = " + typeObjectIdText +
                                         ", UDFCodeObjectId = " + codeObjectIdText);
                
                objectWriter.onAssignmentChanged(creating, helper.getClassName(), objectId, typeId, codeId);
            }
            else
            {
                String dataTypeText = udfNode.getValue("DataType");
                String dataTypeValue = udfNode.getValue("DataValue");
                // The DataType text maps to the enum; an unknown or NULL type aborts the import.
                UDFDataType enumType = UDFDataType.getUDFDataType(dataTypeText);
                if (enumType == null || enumType == UDFDataType.NULL)
                    throw new XMLImporterException("Invalid UDF data type  when importing " + 
                        helper.getClassName() + " " + node.getObjectId(helper) + ".");
                // A cost value needs financial access for the owning type.
                if(enumType.equals(UDFDataType.COST) && !privilegeChecker.hasFinancialAccess(helper.getClassName()))
                {
                    logger.log(Level.CONFIG, "\t\tUDF Assignment (UDFTypeObjectId = " + typeObjectIdText +
                            ", DataType = " + dataTypeText + ", Value = " + dataTypeValue + 
                            ") skipped as security privilege is not assigned.");
                    continue;
                }
                
                /*
                 * A missing, negative or invalid indicator value is set to
                 *  UDFIndicator.NONE.
                 */
                if(enumType.equals(UDFDataType.INDICATOR))
                {
                    String defaultStr = Integer.toString(UDFIndicator.NONE.intValue());
                    if (dataTypeValue == null)
                        dataTypeValue = defaultStr;
                    else
                    {
                        try
                        {
                            // Example: "-2" and "abc" become the NONE code, while "3" is kept.
                            if ( Integer.parseInt(dataTypeValue) < 0 )
                                dataTypeValue = defaultStr;
                        }
                        catch (NumberFormatException ex)
                        {
                            dataTypeValue = defaultStr;
                        }
                    }
                    // Logged for every indicator, whatever its value.
                    logger.log(Level.WARNING, "\tIndicatorValue on UDF is null, set to default value " + UDFIndicator.NONE.getDescription());
                }
                logger.log(Level.CONFIG, "\t\tUDFTypeObjectId = " + typeObjectIdText +
                                         ", DataType = " + dataTypeText + ", Value = " + dataTypeValue);
                objectWriter.onUdfValueChanged(creating, helper.getClassName(), objectId, typeId, 
                    enumType, dataTypeValue);
            }
        }
    }
    
    /**
     * Examine the "Code" nodes for a single object and pass the new code
     *  type and code value of each assignment to the object writer.
     * 
     * @param node ImportNode with a list of "Code" nodes
     * @param helper InternalBOHelper for the type of object being processed
     * @throws ServerException 
     * @throws NetworkException 
     * @throws BusinessObjectException 
     * @throws XMLImporterException 
     */
    private void importCodeAssignments(BONode node, BusinessObject newObject, 
        InternalBOHelper<? extends BusinessObject> helper, boolean creating)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        ObjectId typeId, codeId;
        ObjectId objectId;
        int typeCount = 0;
        int valueCount = 0, codeCount = 0;
        
        Iterator<?> iterator = node.getChildrenIterator("Code");
        if (iterator == null)
            return;
        
        // Without edit rights on the type, every code assignment of the node is skipped.
        if (privilegeChecker.canEditObjectType(helper.getClassName()) == false)
        {
            String message = MessageFormat.format("{0} code assignments are not imported as security privilege is not assigned.",
                    helper.getClassName());
            logger.log(Level.WARNING, message);
            return;
        }
        // The node's file key is passed to the writer with each pair.
        String objectIdText = node.getObjectId(helper); 
        objectId = ObjectId.fromString(objectIdText);
        ImportNode codeNode;
        while (iterator.hasNext())
        {
            codeNode = (ImportNode)iterator.next();
            String codeTypeObjectId = codeNode.getValue("TypeObjectId");
            String codeValueObjectId = codeNode.getValue("ValueObjectId");
            
            logger.log(Level.CONFIG, "\t\tCodeTypeObjectId = " + codeTypeObjectId + ", CodeValuebjectId = " + codeValueObjectId);
            
            // A missing type or value id aborts the import.
            if (codeTypeObjectId == null || codeTypeObjectId.trim().equals(""))
                throw new XMLImporterException("Missing TypeObjectId in <Code> section when importing " + 
                    helper.getClassName() + " " + objectIdText + ".");
            if (codeValueObjectId == null || codeValueObjectId.trim().equals(""))
                throw new XMLImporterException("Missing ValueObjectId in <Code> section when importing " + 
                    helper.getClassName() + " " + objectIdText + ".");

            ObjectId typeObjectId = ObjectId.fromString(codeTypeObjectId);
            // Type names are built from the class name; for example, Activity gives
            // ActivityCodeType and ActivityCode.
            ImportOption codeTypeOption = importOptionRegistry.getOption(helper.getClassName() + "CodeType", typeObjectId);
            if (ImportOption.DO_NOT_IMPORT == codeTypeOption)
                continue;
            
            // A type that cannot be resolved is skipped at CONFIG level, not aborted.
            typeId = referenceContainer.getNewId(helper.getClassName() + "CodeType", typeObjectId);
            if (typeId == null)
            {
                String message = MessageFormat.format(
                    "{0}: invalid code assignment of TypeObjectId '{1}' is not being imported.", 
                    ImportLogUtil.describeNode(node, helper), codeTypeObjectId);
                logger.log(Level.CONFIG, message);
                continue;
            }

            ObjectId valueObjectId = ObjectId.fromString(codeValueObjectId);
            ImportOption codeOption = importOptionRegistry.getOption(helper.getClassName() + "Code", valueObjectId);
            if (ImportOption.DO_NOT_IMPORT == codeOption)
                continue;
            
            codeId = referenceContainer.getNewId(helper.getClassName() + "Code", valueObjectId);
            if (codeId == null)
            {
                String message = MessageFormat.format(
                    "{0}: invalid code assignment of ValueObjectId '{1}' is not being imported.", 
                    ImportLogUtil.describeNode(node, helper), codeValueObjectId);
                logger.log(Level.CONFIG, message);
                continue;
            }
            
            // The privilege is checked against the file's type id text.
            if (privilegeChecker.canAssignCode(
                        helper.getClassName() + "CodeType", 
                        codeTypeObjectId, 
                        referenceContainer) == false)
            {
                String message = MessageFormat.format("{0} is not imported as security privilege is not assigned.", 
                    ImportLogUtil.describeNode(node, helper));
                logger.log(Level.WARNING, message);
                continue;
            }
            
            // Passes the creating flag so the writer can tell new objects from updated ones.
            objectWriter.onRelationshipChanged(creating, helper.getClassName(), objectId, typeId, codeId);
        }
        
        if (codeCount > maxCodeCount)
            maxCodeCount = codeCount; 
        if (typeCount > maxCodeTypeCount)
            maxCodeTypeCount = typeCount; 
        if (valueCount > maxCodeValueCount)
            maxCodeValueCount = valueCount;
    }
    
    /**
     * Add the collected ShiftPeriods of a Shift to the Shift object.
     * @param shiftObjectId Shift ObjectId in the file
     * @param shift Shift object
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * @throws XMLImporterException
     */
    private void addShiftPeriods(String shiftObjectId, Shift shift)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        if (shiftPeriodNodesByShift == null)
            return;

        List<ImportNode> srcNodeList = shiftPeriodNodesByShift.get(shiftObjectId);
        if (srcNodeList == null)
            return;
        
        for (int i=0 ; i<srcNodeList.size() ; i++)
        {
            ImportNode periodNode = srcNodeList.get(i);
            // Each StartHour has to parse as an integer; collectShiftPeriod only checked that it
            // is not blank.
            shift.addShiftPeriod(Integer.parseInt(periodNode.getValue("StartHour")));
        }
    }
    
    /**
     * Update projects to reference a default calendar.
     * 
     * @param txId transaction id
     * @throws BusinessObjectException 
     * @throws ServerException 
     * @throws NetworkException 
     */
    private <T extends BusinessObject> void applyDefaultCalendars(RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // Only projects whose calendar could not be resolved during normalization are here.
        if (projectCalendarIds == null || projectCalendarIds.isEmpty())
            return;
        
        List<Project> projects = new ArrayList<Project>();
        for (Map.Entry<ObjectId, ObjectId> entry : projectCalendarIds.entrySet())
        {
            // Projects that never received a database id are skipped.
            ObjectId projectObjectId = referenceContainer.getNewId("Project", entry.getKey());
            if (projectObjectId == null)
                continue;
            ObjectId calendarObjectId = referenceContainer.getNewId("Calendar", entry.getValue());
            if (calendarObjectId == null)
            {
                logger.log(Level.WARNING, "Project (" + projectObjectId + "): ActivityDefaultCalendarObjectId skipped since referenced Calendar cannot be found.");
                continue;
            }
            // A bare project carrying only the default calendar is enough for the update.
            Project project = new Project(session, projectObjectId);
            project.setActivityDefaultCalendarObjectId(calendarObjectId);
            projects.add(project);
        }
        InternalBOHelper boHelper =
            (InternalBOHelper)BOHelperMap.getBOHelper("Project");
        // One update covers all collected projects.
        boHelper.update(session, projects, null, txId);
    }
    
    private void saveShiftPeriods(RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        if (shiftPeriodNodesByShift == null)
            return;

        InternalBOHelper<?> boHelper =
            (InternalBOHelper<?>)BOHelperMap.getBOHelper("ShiftPeriod");
        
        String shiftObjectId;
        List<ImportNode> srcNodeList;
        // Every group of collected periods is settled according to its shift's outcome.
        for (Iterator<String> iterator = shiftPeriodNodesByShift.keySet().iterator() ; iterator.hasNext() ; )
        {
            shiftObjectId = iterator.next();
            srcNodeList = shiftPeriodNodesByShift.get(shiftObjectId);
            if (srcNodeList == null)
                continue;
            
            ObjectId objId = ObjectId.fromString(shiftObjectId);
            // The shift's outcome decides the treatment, checked in the order created, then
            // updated, then matched. If none applies, each period is skipped with a warning.
            ObjectId newId = referenceContainer.getCreatedId("Shift", objId);
            if(newId != null)
            {
                createShiftPeriods(srcNodeList, newId, boHelper, txId);
            }
            else
            {
                newId = referenceContainer.getUpdatedId("Shift", objId);
                if(newId != null)
                {
                    updateShiftPeriods(srcNodeList, newId, boHelper, txId);
                }
                else
                {
                    newId = referenceContainer.getMatchedId("Shift", objId);
                    if(newId != null)
                    {
                        keepShiftPeriods(srcNodeList, newId, boHelper, txId);
                    }
                    else
                    {
                        /*
                         * The Shift was not imported
                         */
                        for (ImportNode wdNode : srcNodeList)
                        {
                            String periodKey = wdNode.getObjectId(boHelper);
                            objId = ObjectId.fromString(periodKey);
                            logger.log(Level.WARNING, "ShiftPeriod " + periodKey + " is not being imported as parent Shift is not imported.");
                            importOptionRegistry.putOption("ShiftPeriod", objId, ImportOption.DO_NOT_IMPORT);
                            importStatistics.addSkipped("ShiftPeriod", 1);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Database periods are identified by StartHour alone. The first one with the same hour wins,
     * and null means there is none.
     */
    private ObjectId findMatchingShiftPeriod(ImportNode node, ShiftPeriod[] shiftPeriods)
        throws BusinessObjectException
    {
        // StartHour is parsed as an integer.
        int startHour = Integer.parseInt(node.getValue("StartHour"));
        
        if (shiftPeriods != null)
        {
            for (ShiftPeriod period : shiftPeriods)
            {
                if (period.getStartHour() == startHour)
                    return period.getObjectId();
            }
        }
        return null;
    }
    
    /**
     * Record the ShiftPeriod nodes of a created Shift against the
     *  ShiftPeriods in the database with the same StartHour.
     *  
     * @param srcNodeList nodes to process
     * @param shiftObjId new Shift ObjectId
     * @param boHelper InternalBOHelper object for ShiftPeriod
     * @param txId transaction id
     * @throws BusinessObjectException 
     * @throws ServerException 
     * @throws NetworkException 
     * @throws XMLImporterException 
     */
    private void createShiftPeriods(
        List<ImportNode> srcNodeList,
        ObjectId shiftObjId,
        InternalBOHelper<? extends BusinessObject> boHelper,
        RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        // A Shift holding only its id serves as the parent for loading all of its periods.
        Shift tempShift = new Shift(session, shiftObjId);
        ImportNode srcNode;
        ShiftPeriod[] shiftPeriods =
            (ShiftPeriod[])boHelper.load(
                session, 
                tempShift, 
                ShiftPeriod.getAllFields(), 
                null, 
                null, 
                null, 
                txId).getAll();
        ObjectId wpId;
        for (int i=0 ; i<srcNodeList.size() ; i++)
        {
            srcNode = srcNodeList.get(i);
            wpId = findMatchingShiftPeriod(srcNode, shiftPeriods);
            String objectId = srcNode.getValue("ObjectId");
            // addShiftPeriods added each collected StartHour to the created shift, so a missing
            // period aborts the import.
            if (wpId == null)
                throw new XMLImporterException("ShiftPeriod " + objectId + " cannot find a match in database though parent Shift is created.");
            ObjectId objectOid = ObjectId.fromString(objectId);
            importOptionRegistry.putOption("ShiftPeriod", objectOid, ImportOption.CREATE_NEW);
            // Recorded with the database period id, so references to the file's period resolve to
            // it.
            referenceContainer.recordCreated("ShiftPeriod", srcNode, wpId, objectOid);
            importStatistics.addCreated("ShiftPeriod",  1);
        }
    }
    
    /**
     * Record the ShiftPeriod nodes of an updated Shift against the
     *  ShiftPeriods in the database with the same StartHour.
     *  
     * @param srcNodeList nodes to process
     * @param shiftObjId updated Shift ObjectId
     * @param boHelper InternalBOHelper object for ShiftPeriod
     * @param txId transaction id
     * @throws BusinessObjectException 
     * @throws ServerException 
     * @throws NetworkException 
     * @throws XMLImporterException 
     */
    private void updateShiftPeriods(
        List<ImportNode> srcNodeList,
        ObjectId shiftObjId,
        InternalBOHelper<? extends BusinessObject> boHelper,
        RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        // Same loading as for created shifts.
        Shift tempShift = new Shift(session, shiftObjId);
        ImportNode srcNode;
        ShiftPeriod[] shiftPeriods =
            (ShiftPeriod[])boHelper.load(
                session, 
                tempShift, 
                ShiftPeriod.getAllFields(), 
                null, 
                null, 
                null, 
                txId).getAll();
        ObjectId wpId;
        for (int i=0 ; i<srcNodeList.size() ; i++)
        {
            srcNode = srcNodeList.get(i);
            wpId = findMatchingShiftPeriod(srcNode, shiftPeriods);
            String objectId = srcNode.getValue("ObjectId");
            // For an updated shift a missing period also aborts the import.
            if (wpId == null)
                throw new XMLImporterException("ShiftPeriod " + objectId + " cannot find a match in database though parent Shift is updated.");
            ObjectId objectOid = ObjectId.fromString(objectId);
            importOptionRegistry.putOption("ShiftPeriod", objectOid, ImportOption.UPDATE_EXISTING);
            // Recorded as updated, with the database period id.
            referenceContainer.recordUpdated("ShiftPeriod", srcNode, wpId, objectOid);
            importStatistics.addUpdated("ShiftPeriod",  1);
        }
    }
    
    /**
     * Record the ShiftPeriod nodes of a matched Shift against the
     *  ShiftPeriods in the database with the same StartHour.
     *  
     * @param srcNodeList nodes to process
     * @param shiftObjId matched Shift ObjectId
     * @param boHelper InternalBOHelper object for ShiftPeriod
     * @param txId transaction id
     * @throws BusinessObjectException 
     * @throws ServerException 
     * @throws NetworkException 
     * @throws XMLImporterException 
     */
    private void keepShiftPeriods(
        List<ImportNode> srcNodeList,
        ObjectId shiftObjId,
        InternalBOHelper<? extends BusinessObject> boHelper,
        RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        Shift tempShift = new Shift(session, shiftObjId);
        ImportNode srcNode;
        ShiftPeriod[] shiftPeriods =
            (ShiftPeriod[])boHelper.load(
                session, 
                tempShift, 
                ShiftPeriod.getAllFields(), 
                null, 
                null, 
                null, 
                txId).getAll();
        ObjectId wpId;
        for (int i=0 ; i<srcNodeList.size() ; i++)
        {
            srcNode = srcNodeList.get(i);
            wpId = findMatchingShiftPeriod(srcNode, shiftPeriods);
            String objectId = srcNode.getValue("ObjectId");
            ObjectId objectOid = ObjectId.fromString(objectId);
            // For a matched shift a missing period is only skipped, not treated as fatal.
            if (wpId == null)
            {
                logger.log(Level.WARNING, "ShiftPeriod " + objectId + " cannot find a match in database though parent Shift matched.");
                importOptionRegistry.putOption("ShiftPeriod", objectOid, ImportOption.DO_NOT_IMPORT);
                importStatistics.addSkipped("ShiftPeriod",  1);
            }
            else
            {
                importOptionRegistry.putOption("ShiftPeriod", objectOid, ImportOption.KEEP_EXISTING);
                // Recorded as matched, so references to the file's period resolve.
                referenceContainer.recordMatched("ShiftPeriod", srcNode, wpId, objectOid);
                importStatistics.addMatched("ShiftPeriod",  1);
            }
        }
    }

    /**
     * Remove WBS references that cannot be resolved from the nodes of the
     *  object types that refer to a WBS.
     * @param helper helper of the node type
     * @param iterator nodes to process
     */
    private void clearMissingParentReferences(InternalBOHelper<? extends BusinessObject> helper, Iterator<ImportNode> iterator)
    {
        String className = helper.getClassName();
        String fieldName;
        // WBS nodes lose a ParentObjectId that cannot be resolved. Only the five listed types lose
        // a WBSObjectId that cannot be resolved; other types are untouched.
        if ("WBS".equals(className))
        {
            fieldName = "ParentObjectId";
        }
        else
        {
            if (!"ProjectBudgetChangeLog".equals(className) && !"ProjectRisk".equals(className)
                && !"WBSMilestone".equals(className) && !"ProjectNote".equals(className)
                && !"ProjectResource".equals(className))
                return;
            fieldName = "WBSObjectId";
        }
        // A null iterator means there are no nodes to clean.
        if (iterator == null)
            return;
        while (iterator.hasNext())
        {
            clearUnresolvedWbsReference(iterator.next(), fieldName);
        }
    }

    /**
     * A reference that the tracker cannot map to a WBS is removed, so the node goes on without it.
     */
    private void clearUnresolvedWbsReference(ImportNode node, String fieldName)
    {
        String wbsText = node.getValue(fieldName);
        if (wbsText == null)
            return;
        if (referenceContainer.getNewId("WBS", ObjectId.fromString(wbsText)) == null)
            node.removeField(fieldName);
    }

    /**
     * Move the PrimaryResourceObjectId of an activity node to an Activity
     *  object that is updated after the project objects are imported.
     * @param helper Activity helper
     * @param node activity node
     * @param activityId ObjectId of the activity in the file
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * @throws XMLImporterException
     */
    private void assignPrimaryResource(InternalBOHelper<? extends BusinessObject> helper, ImportNode node, ObjectId activityId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        String resourceText = node.getValue("PrimaryResourceObjectId");
        if (resourceText == null || resourceText.trim().equals(""))
            return;
        // Removed before the lookup, so a resource that cannot be resolved is not copied by
        // createBusinessObject either.
        node.removeField("PrimaryResourceObjectId");
        ObjectId resourceId = referenceContainer.getNewId("Resource", ObjectId.fromString(resourceText));
        // A resource that cannot be resolved is dropped without a message.
        if (resourceId == null)
            return;
        // Built with the file's activity id; importProject swaps in the database id before the
        // batch update.
        Activity activity = (Activity)helper.newBusinessObject(session, activityId);
        activity.setPrimaryResourceObjectId(resourceId);
        activitiesToUpdate.add(activity);
    }
 
    /**
     * Check that an OBS parent reference can be resolved.  If not, use the
     *  root-level OBS instead.
     * 
     * @param boHelper OBS node's helper
     * @param node OBS node
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * @throws XMLImporterException
     */
    private <T extends BusinessObject> void ensureRootObs(
        InternalBOHelper<T> boHelper, 
        ImportNode node) 
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // The parent reference is translated through the tracker first.
        ObjectId parentObjectId = ObjectId.fromString(node.getValue("ParentObjectId"));
        
        /*
         * If the parent node can be resolved, use it.
         */
        ObjectId oid = referenceContainer.getNewId("OBS", parentObjectId);
        if (oid != null)
            return;
        
        /*
         * Otherwise set the parent to the root-level OBS of the database.
         */
        node.setValue("ParentObjectId", "-1");
        // -1 is the file-side key for the root OBS. Once it is recorded as matched, later nodes
        // that fall back to it resolve without another query.
        ObjectId matchedBOId = new ObjectId(-1);
        if (referenceContainer.getMatchedId("OBS", matchedBOId) != null)
            return;
        
        ObjectImporter importer = ImporterRegistry.getImporter(boHelper.getClassName());
        // The root is an OBS with no parent; the first one loaded is used.
        BOIterator iterator =
            session.getGlobalObjectManager().loadOBS(
                importer.getFields(),  
                "ParentObjectId is null",  
                null);
        
        if (iterator != null && iterator.hasNext())
        {
            BusinessObject rootBO = iterator.next();
            
            ObjectId objectId = rootBO.getObjectId();
            ImportNode rootBONode = createNodeFromObject(boHelper, rootBO);
            
            referenceContainer.recordMatched("OBS", rootBONode, objectId, matchedBOId);
            importStatistics.addMatched("OBS", 1);
            
            return;
        }
        
        // A database with no root OBS aborts the import.
        throw new XMLImporterException("Unable to find root-level OBS.");
    }

    /**
     * Defer a relationship whose activities are not both resolved yet.
     * @param bo parent object of the relationship
     * @param node relationship node
     * @return true when the relationship is deferred
     * @throws XMLImporterException
     */
    private boolean importRelationship(BusinessObject bo, ImportNode node)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        /*
         * Already deferred.
         */
        if (isDeferredRelationship(node) == true)
        {
            // A node already held back is not added again.
            return true;
        }

        String successoId = node.getValue("SuccessorActivityObjectId");
        String predecessorId = node.getValue("PredecessorActivityObjectId");

        /*
         * Resolve the relationship's activities.
         */
        ObjectId successorOId = ObjectId.fromString(successoId);
        ObjectId predecessorOId = ObjectId.fromString(predecessorId);
        ObjectId newSuccessorId =  referenceContainer.getNewId("Activity", successorOId);
        ObjectId newPredecessorId = referenceContainer.getNewId("Activity", predecessorOId);
        // Both ends are resolved, so the relationship is not deferred and the caller creates it
        // now.
        if (newSuccessorId != null && newPredecessorId != null)
        {
            return false;
        }
        
        /*
         * Remember the node and its parent object for later import.
         */
        if (deferredRelationshipNodes != null)
        {
            // Keyed by the relationship's ObjectId text, which importDeferredRelationships uses to
            // find the parent again.
            deferredRelationshipObjects.put(node.getValue("ObjectId"), bo);
            deferredRelationshipNodes.add(node);
        }
        // Returns true even while deferral is switched off during the replay, so the caller stops
        // processing the node.
        return true;
    }
    
    /**
     * Check whether a relationship has been deferred.
     * @param node relationship node
     * @return true when the relationship has been deferred previously
     * @throws XMLImporterException 
     */
    
    private boolean isDeferredRelationship(ImportNode node) 
        throws XMLImporterException
    {
        // While deferral is off, nothing counts as deferred.
        if (deferredRelationshipNodes == null)
            return false;
        
        String objId = node.getValue("ObjectId");
        // Relationships need an ObjectId, and a missing one aborts the import.
        if (objId == null || objId.trim().equals(""))
            throw new XMLImporterException("ObjectId is missing for Relationship.");        

        // A linear scan of the deferred list, comparing ObjectId text.
        for (int i=0 ; i<deferredRelationshipNodes.size() ; i++)
        {
            ImportNode srcNode = deferredRelationshipNodes.get(i); 
            if (objId.equals(srcNode.getValue("ObjectId")) == true)
            {
                return true;
            }
        }
        return false;
    }
    

    /**
     * Finish the object type just processed: delete unreferenced objects
     *  and let the object writer save its work.
     * @param boHelper helper of the object type
     * @param txId transaction id
     * @throws ServerException 
     * @throws NetworkException 
     * @throws BusinessObjectException 
     * @throws XMLImporterException 
     */
    private void completeObjectType(
        InternalBOHelper<? extends BusinessObject> boHelper,
        RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // Unreferenced objects are deleted before the writer is flushed.
        deleteUnreferencedObjects(boHelper, txId);
        // Lets the writer write what it collected for the type.
        objectWriter.onTransactionCommit(txId);
    }
    
    /**
     * Delete objects of an existing project that were not referenced by the
     *  file, for delete-unreferenced policies.
     * @param boHelper helper for the object type being processed
     * @param txId transaction id
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * @throws XMLImporterException
     */
    private void deleteUnreferencedObjects(InternalBOHelper<? extends BusinessObject> boHelper, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // Deletes only for types whose policy asks for unreferenced objects to be removed.
        String className = boHelper.getClassName();
        if (importOptionResolver.isDeleteUnreferenced(className) == false)
            return;
        // Only inside a project import.
        if (fileProjectId == null)
            return;
        // Only under KEEP_EXISTING or UPDATE_EXISTING for the type.
        ImportOption option = importOptionResolver.getImportOption(className, true);
        if(option.equals(ImportOption.KEEP_EXISTING) == false && option.equals(ImportOption.UPDATE_EXISTING) == false)
            return;
        
        /*
         * If the file represented a "new" project, there is nothing to delete.
         */
        ObjectId fileProjId = ObjectId.fromString(fileProjectId);
        // A newly created project has nothing old to delete.
        if (referenceContainer.getCreatedId("Project", fileProjId) != null)
            return;

        /*
         * Only delete from a matched or updated project.
         */
        ObjectId projectId = referenceContainer.getMatchedOrUpdatedId("Project", fileProjId);
        // Only a matched or updated project has objects to delete.
        if (projectId == null)
            return;
        
        String whereClause;
        // Relationships belong to the project through either end; every other type belongs through
        // ProjectObjectId.
        if ("Relationship".equals(className) )
        {
            whereClause = "SuccessorProjectObjectId = " +
                projectId.toString() + " or PredecessorProjectObjectId = " +
                projectId.toString();
        }
        else
        {   
            whereClause = "ProjectObjectId = " + projectId.toString();
        }
        // Loads every object of the type that belongs to the project.
        BOIterator iterator = boHelper.load(session, null, whereClause, null, null, txId);
        
        BusinessObject object;
        List<BusinessObject> list = new ArrayList<BusinessObject>();
        StringBuilder idText = new StringBuilder(1024);
        int count = 0;
        if (iterator != null && iterator.hasNext())
        {
            // Objects that the file matched or updated are kept; every other object of the project
            // is deleted.
            Set<ObjectId> importedIds = referenceContainer.getMatchedOrUpdatedIds(className);
            
            /*
             * Without the privilege, nothing is deleted.
             */
            boolean canDelete = privilegeChecker.hasObjectPrivilege(className, true);
            
            while(iterator.hasNext())
            {
                object = iterator.next();
                
                ObjectId objId = object.getObjectId();
                if (importedIds != null && importedIds.contains(objId) == true)
                    continue;
                
                // canDelete does not change, so this returns at the first unreferenced object,
                // before any batch is sent.
                if (canDelete == false)
                {
                    String message = MessageFormat.format("None of the unreferenced {0} objects are being deleted as security privilege is not assigned.",
                        className);
                    logger.log(Level.WARNING, message);
                    return;
                }
                
                if (idText.length() > 0)
                    idText.append(',');
                idText.append(objId.toString());
                
                list.add(object);
                count++;
                // Batches of 256. deleteBatch clears list and idText, and the count restarts with
                // them. Example: 600 unreferenced objects go out as 256, 256 and 88.
                if (count >= 256)
                {
                    deleteBatch(boHelper, idText, list, txId);
                    count = 0;
                }
            }

            // Sends whatever is left after the last full batch.
            if (list.isEmpty() == false)
            {
                deleteBatch(boHelper, idText, list, txId);
            }
        }
    }
    
    private void deleteBatch(
            InternalBOHelper<? extends BusinessObject> boHelper, 
            StringBuilder idText, 
            List<BusinessObject> list,
            RemoteTXId txId)
        throws XMLImporterException
    {
        try
        {
            // Deletes within the import transaction.
            boHelper.delete(session, list, null, txId);
            importStatistics.addUnreferenced(boHelper.getClassName(), list.size());
            logger.log(Level.CONFIG, "Unreferenced " + boHelper.getClassName() + ": " + idText.toString() + " deleted.");
        }
        catch (PrimaveraException ex)
        {
            logger.log(Level.SEVERE, ex.getMessage(), ex);
            throw new XMLImporterException("Failed when deleting " + boHelper.getClassName() + ": " + idText.toString() + ". Caused by: " + ex.getMessage(), ex);
        }
        finally
        {
            // Cleared in finally so that the caller's buffers are empty for the next batch, even
            // after a failure.
            list.clear();
            idText.setLength(0);
        }
    }

    /**
     * Import the deferred relationships after all other objects have been
     *  imported.
     *  
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * @throws XMLImporterException
     */
    private void importDeferredRelationships(RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // Nothing was held back.
        if (deferredRelationshipNodes.size() == 0)
            return;
        // Keeps the list while the field is nulled.
        List<ImportNode> workingNodes = deferredRelationshipNodes;

        /*
         * No more relationships are deferred while these are imported.
         */
        deferredRelationshipNodes = null;
        
        InternalBOHelper<?> boHelper =
            (InternalBOHelper<?>)BOHelperMap.getBOHelper("Relationship");
        ImportNode srcNodeParent;
        
        for (int i=0 ; i<workingNodes.size() ; i++)
        {
            srcNodeParent = workingNodes.get(i);
            // Each relationship is imported with its saved parent object and with no unique
            // checker.
            importObjectNode(boHelper, deferredRelationshipObjects.get(srcNodeParent.getValue("ObjectId")),
                srcNodeParent, true, null, txId);
        }
        // Flushes the relationships as one batch.
        completeObjectType(boHelper, txId);
        
        workingNodes.clear();
        // The same list object, now empty, becomes the deferral list again.
        deferredRelationshipNodes = workingNodes;
    }

    /**
     * Find the ObjectId of the parent object of a node.
     * @param boHelper helper of the node type
     * @param parentClassName parent object type
     * @param node node to process
     * @return parent ObjectId text
     * @throws XMLImporterException when the parent field is missing
     */
    private String resolveParentObjectId(
            InternalBOHelper<? extends BusinessObject> boHelper,
            String parentClassName,
            ImportNode node) throws XMLImporterException
    {
        String attributeName;
        // Inside a project, relationships use the project's file id as their parent.
        if ("Relationship".equals(boHelper.getClassName()))
        {
            /*
             * Relationships use the current project as parent.
             */
            if (fileProjectId != null)
                return fileProjectId;
            attributeName = node.getValue("PredecessorProjectObjectId");
        }
        else if (parentClassName.endsWith("CodeType"))
            attributeName = "CodeTypeObjectId";
        else if (parentClassName.equals("UDFType"))
            attributeName = "CodeTypeObjectId";
        else
            attributeName = parentClassName + "ObjectId";
        // Example: parent type WBS reads WBSObjectId, while ActivityCodeType or UDFType reads
        // CodeTypeObjectId.
        String parentId = node.getValue(attributeName);
        if (parentId != null && !parentId.trim().equals(""))
            return parentId;
        // A missing parent field aborts the import.
        throw new XMLImporterException(ImportLogUtil.describeNode(node, boHelper) + 
            " is missing the " + attributeName + " field.");
    }
    
    /**
     * Replaces the tracker, the option policy, the option map and the summary, and clears the
     * queues and caches that earlier imports on this worker filled. Fields not reset here, such as
     * privilegeChecker, importedProjectsEpsId and importedProjectObjectId, carry over between
     * imports.
     */
    private void resetImportState(ImportSettings params)
    {
        importStatistics = new ImportSummary();
        // The tracker and the policy receive this worker as a back reference.
        referenceContainer = new DefaultImportNodeTracker(this);
        importOptionResolver = new ImportOptionPolicy(params, this);
        importOptionRegistry = new ImportOptionMap();
        
        fileProjectId = null;
        includePastPeriodActuals = true;
        activitiesToUpdate.clear();
        projectCalendarIds = null;
        projectCache.clear();
        deferredRelationshipObjects.clear();
        deferredRelationshipNodes = new ArrayList<ImportNode>();
        shiftPeriodNodesByShift = null;
        importStatistics = new ImportSummary();
    }
    
    // Projects used as parent objects are loaded once and cached.
    private Project loadCachedProject(ObjectId objectId, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // Each project is loaded once per import; the cache is cleared in resetImportState.
        Project project = projectCache.get(objectId);
        if (project == null)
        {
            InternalBOHelper<? extends BusinessObject> boHelper =
                (InternalBOHelper<?>)BOHelperMap.getBOHelper("Project");        
            // Loaded with a null field list inside the transaction; next() assumes the id exists.
            project =
                (Project)boHelper.load(session, null, new ObjectId[] {objectId}, null, txId).next();
            projectCache.put(objectId, project);
        }
        return project;
    }

    /**
     * Accepts exactly "1", "Y" or "true", with case mattering; null reads as false.
     */
    private static boolean isTrueFlag(String value)
    {
        return "1".equals(value) || "Y".equals(value) || "true".equals(value);
    }
    
    /**
     * Returns the cached id, or finds an EPS whose Id or Name is Imported Projects, or creates one
     * with that Id and Name, taking its OBS from the first root EPS. The cached id is kept across
     * imports on this worker.
     */
    private ObjectId getImportedProjectsEps()
            throws BusinessObjectException, ServerException,
                NetworkException, XMLImporterException
    {
        if(importedProjectsEpsId != null)
            return importedProjectsEpsId;
        
        // Matches either the Id or the Name.
        BOIterator iterator =
            session.getGlobalObjectManager().loadEPS(null, 
                "Id = 'Imported Projects' or Name = 'Imported Projects'",
                null);
        if (iterator != null && iterator.hasNext())
            importedProjectsEpsId = ((EPS)iterator.next()).getObjectId();
        else
        {
            // Root EPS nodes are those with no parent; the first one supplies the OBS.
            iterator = session.getGlobalObjectManager().loadEPS(null, "ParentObjectId is null", null);
            if (iterator.hasNext() == true)
            {
                EPS eps = new EPS(session);
                eps.setId("Imported Projects");
                eps.setName("Imported Projects");
                eps.setOBSObjectId(((EPS)iterator.next()).getOBSObjectId());
                // The id returned by create() is cached in the field.
                importedProjectsEpsId = eps.create();
            }
            else
                throw new XMLImporterException("Unable to load root EPS node.  You must be an Admin Superuser in order to use XMLImporter.importFullProject().");
        }
        
        return importedProjectsEpsId;
    }

    /**
     * Listeners are kept in a HashSet, so adding the same listener twice registers it only once.
     */
    @Override
    public void addListener(ImportPhaseListener importEventsListener)
    {
        this.eventListeners.add(importEventsListener);      
    }
}
