/*
 * Imports one project file into the server. Global classes come first, each in its own
 * transaction; then external records are matched to stored projects, and the driving project with
 * all its project-scoped classes is imported in one transaction. For each class a matcher, a
 * recorder and an option resolver decide per record whether to create, update, keep or skip it.
 * Each decision is written into the shared IdMapping (file id to server id), OptionRegistry and
 * ImportStatistics, and later classes resolve their references through them, so ImportOrder's
 * class sequence matters. Some work is deferred: shift periods wait for their shift, default
 * calendars for calendars, rates for resources, primary resources for the end of the project, and
 * relationships with unknown activities for the end of the tree.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.PrimaveraException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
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
import com.pelsavia.integration.client.xml.XMLAccessProvider;
import com.pelsavia.integration.client.xml.importer.match.FieldList;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.client.xml.importer.match.MatchRegistry;
import com.pelsavia.integration.client.xml.importer.resolve.OptionResolver;
import com.pelsavia.integration.client.xml.importer.resolve.OptionResolverFactory;
import com.pelsavia.integration.client.xml.importer.store.IdMapping;
import com.pelsavia.integration.client.xml.importer.store.ImportIdMapping;
import com.pelsavia.integration.client.xml.importer.store.ImportOptionRegistry;
import com.pelsavia.integration.client.xml.importer.store.OptionRegistry;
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
   The ProjectImportDriver controls details of the mechanics of importing a
   single project.
*/
public class ProjectImportDriver implements ImportHandler
{
    /**
     * Upper bound on objects sent per server call. It is used both when primary resources are
     * pushed to activities in importProjectNode and when unreferenced objects are deleted in
     * deleteUnreferenced; for example 600 queued items go out as calls of 256, 256 and 88.
     */
    private static final int BATCH_SIZE = 256;

    /**
       Creates a new instance of ProjectImportDriver.
    */
    public ProjectImportDriver(final Session session)
    {
        // The session is kept for the driver's lifetime and shared by every load, update, create
        // and delete below; its batch-fail-on-first flag is switched on before any import begins.
        this.session = session;
        this.session.setBatchFailOnFirstFlag(true);

        // Update requests built from requestOptions carry the CREATE_NEW import option;
        // importProjectNode sets the same option again right before it sends the primary resource
        // updates.
        requestOptions.setOption(
            PRequestOptionItem.IMPORT_OPTION,
            "CREATE_NEW");
    }


    ///////////////////////////////////////////////////////////////////////////
    // Definitions
    ///////////////////////////////////////////////////////////////////////////

    static class ProjectFlagOverrides
    {
        /**
         * ProjectFlagOverrides turns two project flags,
         * ActivityPercentCompleteBasedOnActivitySteps and CostQuantityRecalculateFlag, off while a
         * project's children are imported, and turns them back on in applyFlagsAfterImport. It
         * acts only when this system property is "yes" or "true"; otherwise every constructor
         * returns with both reset flags false, and the later apply calls return without a server
         * call.
         */
        private static final String PM_INTERACTION_PROPERTY =
            "importexport.PMInterAction";

        /**
         * Create-path constructor: the project has no server id yet, so only its file ObjectId is
         * kept, to be translated through the IdMapping once the project exists.
         */
        ProjectFlagOverrides(
            final ImportNode project,
            final ObjectId projectObjectId)
        {
            this.projectObjectId = projectObjectId;

            // With the property off, both reset flags stay false, so applyFlagsAfterImport does
            // nothing for this project.
            if (!isPmInteractionEnabled())
            {
                return;
            }

            String value =
                project.getValue("ActivityPercentCompleteBasedOnActivitySteps");
            // Only the text "1", after trimming, counts as on; a value such as "true" or "Y" stays
            // in the record and nothing is reset.
            if ((value != null) && value.trim().equals("1"))
            {
                // Removing the field makes the project get created without the flag;
                // applyFlagsAfterImport sets it to true once the activities and assignments exist.
                project.removeField(
                    "ActivityPercentCompleteBasedOnActivitySteps");
                resetPercentComplete = true;
            }

            value = project.getValue("CostQuantityRecalculateFlag");
            if ((value != null) && value.trim().equals("1"))
            {
                project.removeField("CostQuantityRecalculateFlag");
                resetCostQuantity = true;
            }
        }

        /**
         * Update-path constructor: the matched project's server id is known now, and both the file
         * value and the stored value decide whether the flag must be suppressed.
         */
        ProjectFlagOverrides(
            final ImportNode project, final Project resolvedProject)
            throws BusinessObjectException
        {
            projectObjectIdResolved = resolvedProject.getObjectId();

            if (!isPmInteractionEnabled())
            {
                return;
            }

            String value = project.getValue("ActivityPercentCompleteBasedOnActivitySteps");
            // Because && binds tighter than ||, this reads as: the file sets "1", or the file
            // omits the field and the stored project already has the flag on. A file value of "0"
            // never triggers a reset.
            if ((value != null) && value.trim().equals("1")
                ||
                (value == null) &&
                    resolvedProject.getActivityPercentCompleteBasedOnActivitySteps())
            {

                // The field is rewritten to "0" rather than removed, so the update actively
                // switches the stored flag off for the rest of the import.
                project.setValue(
                    "ActivityPercentCompleteBasedOnActivitySteps", "0");
                resetPercentComplete = true;
            }

            value = project.getValue("CostQuantityRecalculateFlag");
            if ((value != null) && value.trim().equals("1")
                ||
                (value == null) &&
                    resolvedProject.getCostQuantityRecalculateFlag())
            {

                project.setValue("CostQuantityRecalculateFlag", "0");
                resetCostQuantity = true;
            }
        }

        /**
         * Constructor for a matched project that is kept or skipped: no project update will be
         * built from the record, so the stored flags are read and switched off at once inside the
         * caller's transaction.
         */
        ProjectFlagOverrides(
                final Project resolvedProject,
                final Session session,
                final RemoteTXId txId)
                throws BusinessObjectException, ServerException,
                        NetworkException
        {
            projectObjectIdResolved = resolvedProject.getObjectId();

            if (!isPmInteractionEnabled())
            {
                return;
            }

            // Unlike the other constructors, no file value is consulted here; only the stored
            // project state counts.
            if (resolvedProject.getActivityPercentCompleteBasedOnActivitySteps())
            {
                resetPercentComplete = true;
            }

            if (resolvedProject.getCostQuantityRecalculateFlag())
            {
                resetCostQuantity = true;
            }

            // The flags are cleared immediately because no record-based update follows for this
            // project; importProjectNode later calls applyFlagsAfterImport, which sets them back
            // to true.
            applyFlagsToProject(session, txId);
        }

        /**
         * Sends a project update that carries only the object id and the suppressed flags set to
         * false; returns without a server call when neither flag needs resetting.
         */
        private void applyFlagsToProject(
            final Session session,
            final RemoteTXId txId)
            throws BusinessObjectException, ServerException, NetworkException
        {
            if (!resetPercentComplete && !resetCostQuantity)
            {
                return;
            }

            // A bare Project bound to the resolved id is enough, since only the fields set on it
            // take part in the update.
            Project project = new Project(session, projectObjectIdResolved);
            if (resetPercentComplete)
            {
                project.setActivityPercentCompleteBasedOnActivitySteps(false);
            }
            if (resetCostQuantity)
            {
                project.setCostQuantityRecalculateFlag(false);
            }

            // The helper registered for "Project" is cast to its internal form to reach the update
            // that takes an explicit transaction id and no request options.
            BOHelper projectHelper = BOHelperMap.getBOHelper("Project");
            List<Project> projects = Arrays.asList(new Project[] {project});

            ((InternalBOHelper<Project>)projectHelper).update(
                session, projects, null, txId);
        }

        /**
         * Called by importProjectNode after every project-scoped class has been imported; writes
         * true back to each flag that was suppressed, inside the same transaction as the rest of
         * the tree.
         */
        public void applyFlagsAfterImport(
            final Session session,
            final IdMapping idMapping,
            final RemoteTXId txId)
            throws BusinessObjectException, ServerException, NetworkException
        {
            if (!resetPercentComplete && !resetCostQuantity)
            {
                return;
            }

            // On the create path only the file id was stored, so the server id is looked up now,
            // after the project record has been flushed and registered in the IdMapping.
            if (projectObjectIdResolved == null)
            {
                projectObjectIdResolved = idMapping.resolveId(
                    "Project", projectObjectId);
            }

            Project project = new Project(session, projectObjectIdResolved);
            if (resetPercentComplete)
            {
                project.setActivityPercentCompleteBasedOnActivitySteps(true);
            }
            if (resetCostQuantity)
            {
                project.setCostQuantityRecalculateFlag(true);
            }

            BOHelper projectHelper = BOHelperMap.getBOHelper("Project");
            List<Project> projects = Arrays.asList(new Project[] {project});

            ((InternalBOHelper<Project>)projectHelper).update(
                session, projects, null, txId);
        }

        /**
         * Performs the same lazy file-to-server id translation as applyFlagsAfterImport, without
         * sending any update.
         */
        public void resolveProjectId(final IdMapping idMapping)
        {
            if (projectObjectIdResolved == null)
            {
                projectObjectIdResolved = idMapping.resolveId(
                    "Project", projectObjectId);
            }
        }

        /**
         * Reads the property on every call and compares case-insensitively; a missing property is
         * treated as "" and yields false, while "YES" or "True" yield true.
         */
        private static boolean isPmInteractionEnabled()
        {
            return System.getProperty(PM_INTERACTION_PROPERTY, "")
                .equalsIgnoreCase("yes") ||
            System.getProperty(PM_INTERACTION_PROPERTY, "")
                .equalsIgnoreCase("true");
        }

        /**
         * File ObjectId of the project; set only by the create-path constructor.
         */
        private ObjectId projectObjectId = null;
        /**
         * Server ObjectId of the project; set directly by the update and keep constructors, or
         * lazily from projectObjectId on the create path.
         */
        private ObjectId projectObjectIdResolved = null;
        private boolean resetPercentComplete = false;
        private boolean resetCostQuantity    = false;
    }   // ProjectFlagOverrides

    /**
     * ActivityResourceTypeTracker records, per activity file ObjectId, which resource kinds its
     * assignments use and whether any assignment drives the activity's dates. importClass builds
     * one before importing the activities of a project and drops it afterwards;
     * buildBusinessObjectFields asks it to strip activity totals that overlap those assignments.
     */
    static class ActivityResourceTypeTracker
    {
        /**
         * Ten labor unit and cost fields, removed from an activity that has at least one labor
         * assignment.
         */
        private static String [] laborFields =
                               {"ActualLaborUnits", "ActualThisPeriodLaborUnits",
                                "AtCompletionLaborUnits", "PlannedLaborUnits",
                                "RemainingLaborUnits", "ActualLaborCost",
                                "ActualThisPeriodLaborCost", "AtCompletionLaborCost",
                                "PlannedLaborCost", "RemainingLaborCost"};
        /**
         * Ten nonlabor unit and cost fields, removed when the activity has at least one nonlabor
         * assignment.
         */
        private static String [] nonLaborFields =
                               {"ActualNonLaborUnits",
                                "ActualThisPeriodNonLaborUnits",
                                "AtCompletionNonLaborUnits",
                                "PlannedNonLaborUnits",
                                "RemainingNonLaborUnits", "ActualNonLaborCost",
                                "ActualThisPeriodNonLaborCost",
                                "AtCompletionNonLaborCost",
                                "PlannedNonLaborCost",
                                "RemainingNonLaborCost"};
        /**
         * Five material cost fields; material has no unit fields in this list.
         */
        private static String [] materialFields =
                               {"ActualMaterialCost", "ActualThisPeriodMaterialCost",
                                "AtCompletionMaterialCost", "PlannedMaterialCost",
                                "RemainingMaterialCost"};
        /**
         * Five duration fields, removed when some assignment of the activity drives its dates.
         */
        private static String [] durationFields =
                               {"PlannedDuration", "RemainingDuration",
                                "ActualDuration", "AtCompletionDuration",
                                "DurationPercentComplete"};
        /**
         * Keyed by the activity's file ObjectId text; only the presence of a key matters, since
         * the stored value is always TRUE.
         */
        private Map<String, Boolean> laborActivities = 
                               new HashMap<String, Boolean>();
        private Map<String, Boolean> nonLaborActivities = 
                               new HashMap<String, Boolean>();
        private Map<String, Boolean> materialActivities = 
                               new HashMap<String, Boolean>();
        private Map<String, Boolean> drivingDateActivities = 
                               new HashMap<String, Boolean>();

        // --------------------------------------------------------------------
        public void scanAssignments(final ImportDataSet records, final IdMapping idMapping)
        {
            // Scans every ResourceAssignment record of the data set once; with no assignment list
            // nothing is recorded, and clearActivityFields later removes no fields at all.
            List assignments =
                records.recordList("ResourceAssignment");
            if (assignments == null)
            {
                return;
            }
            
            // Each assignment contributes at most one resource kind, and possibly the
            // driving-dates mark, to the entries of the activity it belongs to.
            for (ImportNode assignment : (List<ImportNode>) assignments)
            {
                String activityObjectId =
                    assignment.getValue("ActivityObjectId");
                Boolean hasLabor = laborActivities.get(activityObjectId);
                Boolean hasNonLabor = nonLaborActivities.get(activityObjectId);
                Boolean hasMaterial = materialActivities.get(activityObjectId);
                Boolean usesDrivingDate = drivingDateActivities.get(activityObjectId);
                                    
                // Once an activity is known to have all three kinds, its later assignments are not
                // examined any further, which avoids repeated resource lookups.
                if ((hasLabor != null) && (hasNonLabor != null) && (hasMaterial != null))
                {
                    continue;
                }

                // A labor assignment on an activity already marked labor changes nothing; only the
                // first mark per kind is stored.
                ResourceType resType = resourceTypeOf(assignment, idMapping);
                if (resType == ResourceType.LABOR)
                {
                    if (hasLabor == null)
                    {
                        laborActivities.put(activityObjectId, Boolean.TRUE);
                    }
                }
                else if (resType == ResourceType.NONLABOR)
                {
                    if (hasNonLabor == null)
                    {
                        nonLaborActivities.put(activityObjectId, Boolean.TRUE);
                    }
                }
                else if (resType == ResourceType.MATERIAL)
                {
                    if (hasMaterial == null)
                    {
                        materialActivities.put(activityObjectId, Boolean.TRUE);
                    }
                }

                // The driving-dates mark is set by the first assignment found to drive dates;
                // assignments that do not drive dates never add a key.
                if (usesDrivingDate == null) 
                {
                    if (isDrivingDates(assignment, idMapping))
                    {
                        drivingDateActivities.put(activityObjectId, Boolean.TRUE);
                    }
                }
            }
        }

        private boolean isDrivingDates(final ImportNode assignment, final IdMapping idMapping)
        {
            // Only the exact text "0" means the assignment does not drive dates; a missing field,
            // "", "1" or "false" all count as driving.
            String drivingDates = assignment.getValue("DrivingActivityDatesFlag");
            if ((drivingDates == null) || !("0".equals(drivingDates)))
            {
                return true;
            }
            return false;
        }

        private ResourceType resourceTypeOf(
            final ImportNode assignment,
            final IdMapping idMapping)
        {
            // The resource kind comes from the referenced Resource record of the file when the
            // assignment names a resource, and from the assignment's own ResourceType field
            // otherwise.
            ObjectId resObjectId =
                ObjectId.fromString(assignment.getValue("ResourceObjectId"));
            String typeText = null;

            if (resObjectId != null)
            {
                // The Resource record is looked up in the IdMapping by its file id; if it is not
                // registered there, typeText stays null and the assignment is treated as labor.
                ImportNode resRecord =
                    idMapping.recordFor("Resource", resObjectId);
                if (resRecord != null)
                {
                    typeText = resRecord.getValue("ResourceType");
                }
            }
            else
            {
                typeText = assignment.getValue("ResourceType");
            }

            if (typeText != null)
            {
                int resType;

                // Non-numeric type text yields ResourceType.NULL, which matches none of the three
                // kinds in scanAssignments, so such an assignment marks no kind.
                try
                {
                    resType = Integer.parseInt(typeText);
                }
                catch (NumberFormatException ex)
                {
                    return ResourceType.NULL;
                }

                return ResourceType.getResourceType(resType);
            }
            else
            {
                // ResourceType default is LABOR
                return ResourceType.LABOR;
            }
        }

        /**
         * Removes every field group whose kind was seen for this activity and leaves the other
         * groups in place. For example an activity with one labor and one material assignment
         * loses its 10 labor and 5 material fields but keeps its nonlabor fields.
         */
        public void clearActivityFields(final ImportNode activity)
        {
            String activityObjectId = activity.getValue("ObjectId");
            Boolean hasLabor = laborActivities.get(activityObjectId);
            Boolean hasNonLabor = nonLaborActivities.get(activityObjectId);
            Boolean hasMaterial = materialActivities.get(activityObjectId);
            Boolean usesDrivingDate = drivingDateActivities.get(activityObjectId);                               
                                
            if (hasLabor != null)
            {
                for (String field : laborFields)
                {
                    activity.removeField(field);
                }
            }
            if (hasNonLabor != null)
            {
                for (String field : nonLaborFields)
                {
                    activity.removeField(field);
                }
            }
            if (hasMaterial != null)
            {
                for (String field : materialFields)
                {
                    activity.removeField(field);
                }
            }
            if (usesDrivingDate != null)
            {
                for (String field : durationFields)
                {
                    activity.removeField(field);
                }
            }
        }
    }   // ActivityResourceTypeTracker

    ///////////////////////////////////////////////////////////////////////////
    // Constants and Initialization
    ///////////////////////////////////////////////////////////////////////////

    private static final Logger logger =
        Logger.getLogger(XMLImporter.class.getName());

    /**
     * Used only to format the dates of the spread-period mismatch message in buildResourceSpread.
     */
    private static final SimpleDateFormat dateFormat =
        new SimpleDateFormat("yyyy-MM-dd");

    ///////////////////////////////////////////////////////////////////////////
    // Fields
    ///////////////////////////////////////////////////////////////////////////

    private Session session;

    /**
     * Recreated in resetState for every run. Each imported, updated or matched object is
     * registered here, and every reference field of a record is translated through it before it is
     * written.
     */
    private IdMapping idMapping;        /* file/object_id => user's object_id */
    /**
     * Remembers the option chosen for each class and file id; later records consult it, for
     * example to skip children whose parent got DO_NOT_IMPORT or whose code type was not imported.
     */
    private OptionRegistry optionRegistry;
    /**
     * Supplies the configured option per class, whether GUID or sequence numbers take part in
     * matching, and which classes delete unreferenced stored objects.
     */
    private ImportPolicy importPolicy;
    /**
     * Counts created, updated, unchanged, skipped, removed and deleted objects per class; its
     * summary is logged at the end of importUnderParent.
     */
    private ImportStatistics importStats;

    /**
     * File ObjectId text of the project being imported. It is non-null only from the project's
     * flush to the end of importProjectNode, and it scopes matchers, relationship parent lookup
     * and unreferenced deletion.
     */
    private String currentProjectId = null;
    /**
     * Server id of the most recently imported project; importIntoEps returns it.
     */
    private ObjectId projectObjectId = null;
    /**
     * Root WBS id of the current project, passed to the code and generic matchers of child
     * classes.
     */
    private ObjectId wbsObjectId = null;
    /**
     * Cached id of the Imported Projects EPS; resetState does not clear it, so it survives across
     * runs on this driver.
     */
    private ObjectId importedProjectsEpsId = null;
    /**
     * Projects loaded as parents during flat and hierarchical imports, keyed by server id; cleared
     * at the start of each run.
     */
    private Map<ObjectId, Project> projectCache = new HashMap<ObjectId, Project>();
    /**
     * Parent object of each queued relationship, keyed by the relationship's file ObjectId text,
     * so the deferred pass can pass the same parent.
     */
    private Map<String, BusinessObject> deferredObjects =
        new HashMap<String, BusinessObject>();
    /**
     * Relationships whose activities could not be resolved yet; importDeferredRelationships sets
     * this to null while replaying them so nothing is queued again.
     */
    private List<ImportNode> deferredRelationships =
        new ArrayList<ImportNode>();
    /**
     * Activities queued with a primary resource; they carry file ids until importProjectNode
     * remaps them and sends the update.
     */
    private List<Activity> activitiesWithPrimaryResource =
        new ArrayList<Activity>();
    /**
     * Project file id to calendar file id, for default calendars that were not resolvable when the
     * project record was processed; filled in normalizeFields and applied in
     * updateDefaultCalendars.
     */
    private Map<ObjectId, ObjectId> defaultCalendarMap = null;
    /**
     * Shift file ObjectId text to its ShiftPeriod records, filled while ShiftPeriod records are
     * processed and consumed after the Shift class.
     */
    private Map<String, List<ImportNode> > shiftPeriodsByShift = null;
    /**
     * Resource server id to one stored ResourceRate id, loaded after the Resource class and used
     * after the ResourceRate class.
     */
    private Map<ObjectId, ObjectId> resourceRateMap = null;
    private int shiftPeriodCount = 0;
    private int calendarCount = 0;
    private int wbsCount = 0;
    /**
     * Cleared once a FinancialPeriod cannot be created or updated; afterwards the period actual
     * classes are skipped and ProjectResourceQuantity financial period quantities are dropped.
     */
    private boolean importActuals = true;
    /**
     * Set when a FinancialPeriod fails its unique constraint; it ends the record loops of the
     * current class, and the class import clears it again before returning.
     */
    private boolean stopImport = false;

    /**
     * Created lazily on the first import and reused for every later run on this driver.
     */
    private ImportPrivilegeChecker securityChecker = null;
    /**
     * Collects the creates, updates, deletes, UDF values and code assignments of the class being
     * imported; createRecorder sets it, finishClass flushes it, and the class import then resets
     * it to null.
     */
    private ImportRecorder recorder = null;
    /**
     * Set while the project record is imported and applied after all project-scoped classes.
     */
    private ProjectFlagOverrides projectFlags = null;
    /**
     * Non-null only while the activities of a project are imported.
     */
    private ActivityResourceTypeTracker activityTracker = null;

    private Set<ImportPhaseListener> phaseListeners =
        new HashSet<ImportPhaseListener>();

    /**
     * Request options passed with the batched primary resource updates.
     */
    private PRequestOptions requestOptions = new PRequestOptions();

    ///////////////////////////////////////////////////////////////////////////
    // Access
    ///////////////////////////////////////////////////////////////////////////

    void importUnderParent(
        final ObjectId projectObjectId,
        final ObjectId parentEpsObjectId,
        final String inputFile,
        final ImportOptionSet importOptions)
        throws XMLImporterException
    {
        // Every run starts from fresh mappings, registries, statistics and queues, so nothing from
        // a previous import takes part in matching or id translation.
        resetState(importOptions);

        // When given, the parent EPS becomes the current EPS, which importProjectTree stamps as
        // ParentEPSObjectId on the driving project record.
        if (parentEpsObjectId != null)
        {
            idMapping.setCurrentEps(parentEpsObjectId);
        }

        XMLAccessProvider accessProvider =
            XMLAccessProvider.getInstance(ProjectImportDriver.class);

        // Stays null whenever no transaction is open, so the catch block rolls back only a
        // transaction that was actually begun.
        RemoteTXId txId = null;

        // Start XML importing...
        logger.log(Level.CONFIG, importOptions.toString());

        try
        {
            // Listeners hear GLOBAL_STARTED before the global classes and GLOBAL_COMPLETED after
            // them; a listener exception aborts the import through the catch block below.
            notifyPhaseListeners(ImportPhase.GLOBAL_STARTED);

            if (securityChecker == null)
            {
                securityChecker = new ImportPrivilegeChecker(session);
            }

        	// The whole input file is read into a data set that hands out records by class name
        	// and in file order.
        	ImportDataSet records = new ImportDataSet(session, inputFile, true);

            // scan data set
            String[] rootClassNames = ImportOrder.rootClassNames();
            // Global classes are imported in ImportOrder's root sequence, each in its own
            // transaction that is committed at once, so a failure in a later class rolls back only
            // that class while earlier classes stay committed.
            for (int c = 0, count = rootClassNames.length; c < count; ++c)
            {
                String className = rootClassNames[c];

                // A trailing slash marks a class to skip: for "Calendar/" the name "Calendar" is
                // registered as skipped in the IdMapping and nothing is imported for it.
                if (className.endsWith("/"))    // to skip a class from import
                {
                    className = className.substring(0, className.length() - 1);
                    idMapping.skipClass(className);
                }
                else if (!records.hasData(className))
                {
                    logger.log(Level.FINE, "Data not found for " + className + ".");
                }
                else
                {
                    txId = accessProvider.beginTransaction(session);
                    importClass(records, className, false, txId);
                    accessProvider.commitTransaction(session, txId);
                    txId = null;
                }
            }

            notifyPhaseListeners(ImportPhase.GLOBAL_COMPLETED);

            // Matching of external records and the whole project tree share a single transaction,
            // so an error anywhere in the tree undoes all of it.
            txId = accessProvider.beginTransaction(session);

            boolean project_proxy_processed = false;
            // Top-level records are walked once: external ones are matched to stored projects and
            // activities so references to them resolve, and only one non-external record, the
            // driving project, may appear; a second one fails the import.
            for (ImportNode record = records.nextRecord(); record != null;
                 record = records.nextRecord())
            {
                if (record.getExternal())
                {
                    mapImportedIds(records, record, txId);
                }
                else
                {
                    if (project_proxy_processed)
                    {
                        throw new XMLImporterException(
                           "Only one driving project is premissible per file.");
                    }
                    project_proxy_processed = true;
                }
            }

            // import Projects tree if present.
            records = new ImportDataSet(session, inputFile, true);
            // The data set is read anew just above because the previous one's record cursor has
            // already been consumed by the loop.
            importProjectTree(records, projectObjectId, txId);
            accessProvider.commitTransaction(session, txId);
        }
        catch (final Exception ex)
        {
            // Rollback failures are only logged, so the exception reported is the original one.
            if (txId != null)
            {
                try
                {
                    accessProvider.rollbackTransaction(session, txId);
                }
                catch (final Exception ex2)
                {
                    logger.log(Level.SEVERE, ex2.getMessage(), ex2);
                }
            }

            logger.log(Level.SEVERE, ex.getMessage(), ex);

            // An XMLImporterException passes through unchanged; any other exception is wrapped
            // with its message and cause.
            if (ex instanceof XMLImporterException)
            {
                throw (XMLImporterException)ex;
            }
            else
            {
                throw new XMLImporterException(ex.getMessage(), ex);
            }
        }

        // Reached only when both phases have committed.
        logger.info("XML import completed successfully");

        importStats.logSummary();
    }

    // Registers matches for the referenced project and its activities.
    private void mapImportedIds(
        final ImportDataSet records,
        final ImportNode record,
        final RemoteTXId txId)
        throws XMLImporterException, ServerException,
            BusinessObjectException, NetworkException
    {
        // For an external project record, looks for a stored project through the Project match
        // fields. When one is found, the project and each Activity record that also matches are
        // registered as matches, mapping their file ids to stored server ids; records without a
        // match stay unregistered.
        InternalBOHelper<Project> projectHelper =
            (InternalBOHelper<Project>)BOHelperMap.getBOHelper("Project");
        InternalBOHelper<Activity> activityHelper =
            (InternalBOHelper<Activity>)BOHelperMap.getBOHelper("Activity");

        FieldList projectSet = MatchRegistry.getFieldList("Project");
        MatchResult match =
            projectSet.match(session, idMapping, null, record, txId);

        if (match != null)
        {
            // putMatch takes the class, the record, the stored server id and the file id parsed
            // from the record's key.
            idMapping.putMatch(
                "Project",
                record,
                match.getObjectId(),
                ObjectId.fromString(record.getObjectId(projectHelper)));

            Iterator activities =
                records.recordsOf("Activity");
            FieldList activitySet = MatchRegistry.getFieldList("Activity");

            while (activities.hasNext())
            {
                ImportNode activity = (ImportNode) activities.next();
                match =
                    activitySet.match(session, idMapping, null, activity, txId);
                if (match != null)
                {
                    idMapping.putMatch(
                        "Activity",
                        activity,
                        match.getObjectId(),
                        ObjectId.fromString(activity.getObjectId(activityHelper)));
                }
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Importing process
    ///////////////////////////////////////////////////////////////////////////

    ObjectId importIntoEps(
        final ObjectId epsObjectId,
        final String entryName,
        final ImportOptionSet importOptions)
        throws XMLImporterException
    {
        try
        {
            // Importing requires access to all resources; without it an XMLImporterException is
            // thrown before the file is read.
            checkAllResourceAccess();

            // Loaded only to prove that the EPS exists, so only its Id field is fetched.
            EPS parent = EPS.load(session, new String[] {"Id"}, epsObjectId);
            if (parent == null)
            {
                String msg = "Cannot find parent EPS object with id =" +
                    epsObjectId.toString();
                throw new XMLImporterException(msg);
            }

            // A null project id lets the driving project be created or matched normally instead of
            // being forced onto a stored project.
            importUnderParent(null, epsObjectId, entryName, importOptions);
        }
        catch (final Exception ex)
        {
            logger.log(Level.SEVERE, ex.getMessage(), ex);

            if (ex instanceof XMLImporterException)
            {
                throw (XMLImporterException)ex;
            }
            else
            {
                throw new XMLImporterException(ex.getMessage(), ex);
            }
        }

        // Server id of the last project imported in this run, or null when no project record was
        // processed.
        return projectObjectId;
    }

    void importAtRoot(final String entryName, final ImportOptionSet importOptions)
        throws XMLImporterException
    {
        try
        {
            checkAllResourceAccess();

            // Projects are placed under the Imported Projects EPS, which is found or created on
            // first use.
            importUnderParent(null, getImportedProjectsEps(), entryName, importOptions);
        }
        catch (final Exception ex)
        {
            logger.log(Level.SEVERE, ex.getMessage(), ex);

            if (ex instanceof XMLImporterException)
            {
                throw (XMLImporterException)ex;
            }
            else
            {
                throw new XMLImporterException(ex.getMessage(), ex);
            }
        }
    }

    void importIntoProject(
        final ObjectId projectObjectId, final String entryName,
        final ImportOptionSet importOptions)
        throws XMLImporterException
    {
        try
        {
            checkAllResourceAccess();

            // Only the fields needed for the checks below and for the parent EPS are loaded.
            Project project = Project.load(
                session, new String[] {"Id", "ParentEPSObjectId",
                    "MSProjectManagedFlag", "ContainsSummaryDataOnly", "Status",
                    "CheckOutStatus"}, projectObjectId);
            if (project == null)
            {
                String msg = "Cannot find project object with id =" +
                    projectObjectId.toString();
                throw new XMLImporterException(msg);
            }

            // Import is refused for a project that is checked out, flagged as externally managed,
            // holding summary data only, or in REQUESTED status; the message names the first of
            // these in that order.
            if (project.getMSProjectManagedFlag() ||
		            project.getContainsSummaryDataOnly() ||
		            project.getCheckOutStatus() ||
		            project.getStatus().equals(ProjectStatus.REQUESTED))
	        {
                StringBuilder msg = new StringBuilder("Cannot import to a ");

                if (project.getCheckOutStatus())
                {
                    msg.append("checked out project.");
                }
                else if (project.getMSProjectManagedFlag())
                {
                    msg.append("MSP managed project.");
                }
                else if (project.getContainsSummaryDataOnly())
                {
                    msg.append("summary data only project.");
                }
                else if (project.getStatus().equals(ProjectStatus.REQUESTED))
                {
                    msg.append(" requested project.");
                }

                msg.append("\n");

                throw new XMLImporterException(msg.toString());
            }

            // The stored project's id forces its match in importProjectTree, and its parent EPS
            // becomes the current EPS.
            importUnderParent(
                project.getObjectId(), project.getParentEPSObjectId(),
                entryName, importOptions);

        }
        catch (final Exception ex)
        {
            logger.log(Level.SEVERE, ex.getMessage(), ex);

            if (ex instanceof XMLImporterException)
            {
                throw (XMLImporterException)ex;
            }
            else
            {
                throw new XMLImporterException(ex.getMessage(), ex);
            }
        }
    }
    
    private void checkAllResourceAccess()
        throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        // Throws XMLImporterException unless the session user has access to all resources; every
        // entry point calls this first.
        if (!SecurityHelper.hasAllResourceAccess(session))
        {
            String msg = "All resource access is required in order to import.";
            throw new XMLImporterException(msg);
        }
    }

    private void importProjectTree(
          final ImportDataSet records,
          final ObjectId importIntoProject,
          final RemoteTXId txId)
            throws BusinessObjectException, XMLImporterException,
                ServerException, NetworkException
    {
        // Records whether the user already had update access to the target project, so the finally
        // block restores the access level only when this method raised it.
        boolean canUpdate = false;
        ObjectId projectTreeObjectId = null;

        XMLAccessProvider accessProvider =
            XMLAccessProvider.getInstance(ProjectImportDriver.class);
            
        if (importIntoProject != null)
        {
            canUpdate = accessProvider.checkObjectAccess(
                session, importIntoProject, true);
            Project project = Project.load(
                    session, new String[] { "WBSObjectId" },
                    importIntoProject);

            // The target project's WBS id is the key used to raise its access level to EXCLUSIVE
            // for the duration of the tree import.
            projectTreeObjectId = project.getWBSObjectId();
            accessProvider.getProjectAccessLevel(
                session, projectTreeObjectId, ProjectAccessLevel.EXCLUSIVE);
        }
        
        try
        {
            ImportNode record;
            // Only the non-external record is the driving project; external records were already
            // handled by mapImportedIds.
            while ((record = records.nextRecord()) != null)
            {
                if (!record.getExternal())
                {
                    ObjectId ob = idMapping.currentEps();
                    if (ob != null)
                    {
                        // The current EPS replaces any ParentEPSObjectId the file gave the
                        // project.
                        record.setField(
                            "ParentEPSObjectId", idMapping.currentEps().toString());
                    }
                    
                    // When importing into a stored project, matching is bypassed: a MatchResult
                    // built from the loaded project is attached to the record, and Id and Name are
                    // removed so the stored project keeps its own identity.
                    if (importIntoProject != null)
                    {
                        FieldList projectSet =
                                    MatchRegistry.getFieldList("Project");
                        Project project =
                                    Project.load(
                                        session, projectSet.getFieldNames(),
                                        importIntoProject);
                        
                        record.setMatchResult(
                                new MatchResult(
                                    project, importIntoProject,
                                    project.getWBSObjectId()));
                        
                        record.removeField("Id");
                        record.removeField("Name");
                    }
    
                    importProjectNode(records, record, txId);
                }
            }
    
            // Relationships queued because an end activity was unknown are replayed after the
            // whole tree, when both ends can be resolved.
            importDeferredRelationships(txId);
        }
        finally 
        {
            // The reset to NULL runs even when the import failed, but only when the access level
            // was raised here.
            if ((projectTreeObjectId != null) && !canUpdate)
            {
                // Restore the project access
                accessProvider.getProjectAccessLevel(
                    session, projectTreeObjectId, ProjectAccessLevel.NULL);
            }
        }
    }

    private ObjectId lookupWbsId(
        final ObjectId projectId,
        final RemoteTXId txId,
        final InternalBOHelper<?> helper)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // Returns null when the project id is null or the load finds nothing; the loaded object is
        // cast to Project, so the helper must be the Project helper.
        if (projectId == null)
        {
            return null;
        }

        BOIterator<? extends BusinessObject> boi =
            helper.load(
                session, new String[] {"WBSObjectId"},
                new ObjectId[] {projectId}, null, txId);

        if (boi.hasNext())
        {
            return ((Project)boi.next()).getWBSObjectId();
        }

        return null;
    }

    private void importProjectNode(
        final ImportDataSet records,
        final ImportNode project,
        final RemoteTXId txId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // Cleared so flags captured for a previous project in the same run are never applied to
        // this one.
        projectFlags = null; // reset the flags

        final String className = "Project";

        notifyPhaseListeners(ImportPhase.PROJECT_STARTED);

        InternalBOHelper<? extends BusinessObject> helper =
            (InternalBOHelper<? extends BusinessObject>)
                                BOHelperMap.getBOHelper(className);

        // The project record is matched with a ProjectMatcher, which createMatcher chooses for the
        // Project class.
        UniqueConstraintResolver constraint_resolver =
            createMatcher(helper, false);
        // The project is imported and flushed alone before any child class, so its server id
        // exists when children resolve their ProjectObjectId.
        createRecorder(helper);
        importSingleObject(helper, null, project, false, constraint_resolver, txId);
        finishClass(helper, txId);
        recorder = null;

        // Set only after the project flush; createMatcher above ran while it was null, so the
        // project matcher itself is not project-scoped.
        currentProjectId = project.getObjectId(helper);

        // prepare project-specific id mappings and lists
        projectObjectId =
            idMapping.resolveId("Project", ObjectId.fromString(currentProjectId));

        // Root WBS of the project, used by the code and generic matchers of the child classes.
        wbsObjectId = lookupWbsId(projectObjectId, txId, helper);

        BusinessObject projectBo = null;

        // this "for" loop will cause only "created/matched" project-scoped
        // objects to be imported, but not the project itself
        String[] projectClassNames = ImportOrder.projectClassNames();
        // Project-scoped classes follow ImportOrder's project sequence; a trailing slash skips a
        // class as in importUnderParent, and period actuals are skipped once importActuals is
        // false.
        for (int count = projectClassNames.length, c = 0; c < count; ++c)
        {
            String childClassName = projectClassNames[c];

            if (childClassName.endsWith("/")) // to skip class?
            {
                childClassName = childClassName.substring(0, childClassName.length() - 1);
                idMapping.skipClass(childClassName);
            }
            else if (!importActuals &&
                     (childClassName.equals("ActivityPeriodActual") ||
                      childClassName.equals("ResourceAssignmentPeriodActual")))
            {
                // past period actuals are skipped once a FinancialPeriod
                // could not be imported
                continue;
            }
            else
            {
                // Each child class runs inside the tree's single transaction.
                importClass(records, childClassName, true, txId);
            }
        }

        // Import Activity primary resources if any exist.
        if (activitiesWithPrimaryResource.size() > 0)
        {
            // Primary resources are pushed only after every project-scoped class has been
            // imported, so both the activities and their resources have server ids.
            InternalBOHelper <Activity> activityHelper =
                (InternalBOHelper<Activity>)BOHelperMap.getBOHelper(
                    "Activity");
            for (int a = 0; a < activitiesWithPrimaryResource.size(); ++ a)
            {
                Activity act = activitiesWithPrimaryResource.get(a);

                // The queued activities still hold their file ObjectIds; remapId swaps in each
                // activity's server id.
                act.setObjectId(
                    idMapping.remapId("Activity", act.getObjectId()));
            }
            // The update requests below carry the CREATE_NEW import option.
            requestOptions.setOption(
                PRequestOptionItem.IMPORT_OPTION,
                "CREATE_NEW");

            // Activities go out in slices of at most BATCH_SIZE: with 300 queued, the first call
            // sends indexes 0 to 255 and the second 256 to 299.
            int numToProcess = activitiesWithPrimaryResource.size();
            int startIndex = 0;

            while (numToProcess > 0)
            {
                int numToSubmit;
                if (numToProcess > BATCH_SIZE)
                {
                    numToSubmit = BATCH_SIZE;
                }
                else
                {
                    numToSubmit = numToProcess;
                }

                int stopIndex = startIndex + numToSubmit;
                if (stopIndex > activitiesWithPrimaryResource.size())
                {
                    stopIndex = activitiesWithPrimaryResource.size();
                }
                
                List<Activity> acts =
                    activitiesWithPrimaryResource.subList(startIndex, stopIndex);
                // subList is a view of the queue, so the queue is cleared only after all slices
                // have been sent.
                activityHelper.update(session, acts, requestOptions, txId);

                startIndex += numToSubmit;
                numToProcess -= numToSubmit;
            }

            // Emptied so the next project of the run starts with no queued activities.
            activitiesWithPrimaryResource.clear();
        }

        if (projectFlags != null)
        {
            // The suppressed project flags are turned back on only after every child class is in
            // place.
            projectFlags.applyFlagsAfterImport(session, idMapping, txId);
        }

        notifyPhaseListeners(ImportPhase.PROJECT_COMPLETED);
        // Cleared so later deleteUnreferenced and createMatcher calls outside a project see no
        // current project.
        currentProjectId = null;    // reset back to null
    }

    private void importSingleObject(
        final InternalBOHelper<? extends BusinessObject> helper,
        final BusinessObject parentObject,
        final ImportNode record,
        final boolean creatingProjectTree,
        final UniqueConstraintResolver constraint_resolver,
        final RemoteTXId txId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // Imports the driving project record. Unlike importNodeObject, a failed unique constraint
        // or a missing create privilege throws here instead of skipping the record.
        OptionResolver resolver = OptionResolverFactory.create(helper);
        ImportOption baseOption =
            resolver.resolveOption(
                importPolicy.optionFor(helper.getClassName(), creatingProjectTree),
                helper, true, securityChecker, record, optionRegistry, idMapping);

        // applyOption runs for every option except DO_NOT_IMPORT.
        if (baseOption != ImportOption.DO_NOT_IMPORT)
        {
            resolver.applyOption(baseOption, helper, record, optionRegistry, idMapping);
        }

        // GUID and SequenceNumber are removed when the policy uses them for matching, so they are
        // never written onto the built object.
        if (importPolicy.matchByGuid())
        {
            record.removeField("GUID");
        }

        if (importPolicy.matchBySequence())
        {
            record.removeField("SequenceNumber");
        }

        // parent EPS of the project, if it is known
        ObjectId parentObjectId = null;
        String parentEpsObjectIdText;
        // A parent EPS that is not known to the IdMapping is dropped from the record; the project
        // then goes under Imported Projects when it is created.
        if ((parentEpsObjectIdText =
                    record.getValue("ParentEPSObjectId")) != null)
        {
            ObjectId tempParentObjectId = ObjectId.fromString(parentEpsObjectIdText);
            parentObjectId = idMapping.resolveId("EPS", tempParentObjectId);
            if (parentObjectId == null)
            {
                record.removeField("ParentEPSObjectId");
            }
        }

        normalizeFields(record, helper);

        // object key in the file
        String fileObjectKey = record.getObjectId(helper);
        // File ObjectId, used as the key in the OptionRegistry and the IdMapping.
        ObjectId fileObjectId =
            resolveObjectId(helper.getClassName(), fileObjectKey);

        // find object to unite with imported!
        ObjectId unitedObjectId = null;
        Set<String> excludedFields = null;
        MatchResult match =
            resolver.resolveMatch(
                baseOption, session, helper, parentObject, record,
                txId, idMapping, optionRegistry);

        if (match != null)
        {
            String failureMessage = match.getMessage();
            // The message is cleared on the match before throwing, and the same text becomes the
            // exception message.
            if (match.isError())
            {
                logger.log(Level.WARNING, failureMessage);
                match.setMessage((String)null);
                throw new XMLImporterException(failureMessage);
            }

            excludedFields = match.getExcludedFields();
            unitedObjectId = match.getObjectId();
            // A match that is not importable leaves the record out; if it points to a stored
            // object, that object is registered as an unchanged match so references still resolve
            // to it.
            if (!match.isImportable())
            {
                logger.log(Level.CONFIG,
                    MessageFormat.format("Skipping object: {0}",
                        helper.getClassName()));

                if (unitedObjectId != null)
                {
                    optionRegistry.setOption(helper.getClassName(), fileObjectId, baseOption);
                    idMapping.putMatch(helper.getClassName(), record, unitedObjectId, fileObjectId);
                    importStats.addUnchanged(helper.getClassName(), 1);
                }
                
                return;
            }
        }

        // Creation happens when the option allows import and either no stored project matched or
        // CREATE_NEW was chosen, in which case a new project is created even though one matched.
        if ((baseOption != ImportOption.DO_NOT_IMPORT) &&
            ((unitedObjectId == null) || (baseOption == ImportOption.CREATE_NEW)))
        {
            if (constraint_resolver != null)
            {
                if (!constraint_resolver.canResolve(record, txId))
                {
                    String errorMessage = "Project is not created as unique constraint cannot be resolved.";
                    throw new XMLImporterException(errorMessage);
                }
            }

            if (parentObjectId != null)
            {
                // Privileges are loaded for the parent EPS, or for the Imported Projects EPS when
                // no parent resolved.
                securityChecker.loadEpsPrivileges(parentObjectId);
            }
            else
            {
                securityChecker.loadEpsPrivileges(getImportedProjectsEps());
            }
            boolean canImport =
                securityChecker.canImportObject(
                    helper, creatingProjectTree, record, idMapping);

            if (canImport)
            {
                // The create-path overrides keep only the file id, since the project's server id
                // is not known yet.
                projectFlags =
                    new ProjectFlagOverrides(record, fileObjectId);

                BusinessObject newObject =
                    buildBusinessObject(record, helper, excludedFields, true,
                        (match == null ? null : match.getBusinessObject()));

                // A created project without a resolvable parent is placed under the Imported
                // Projects EPS.
                if (("Project".equals(helper.getClassName()) &&
                    (record.getValue("ParentEPSObjectId") == null)))
                {
                    ((Project)newObject).setParentEPSObjectId(getImportedProjectsEps());
                }

                optionRegistry.setOption(helper.getClassName(), fileObjectId, baseOption);
                // The create is registered with no server id yet, together with its option, before
                // the recorder records it.
                idMapping.putCreate(helper.getClassName(), record, null, fileObjectId);
                recorder.recordCreate(record, newObject);
            }
            else
            {
                throw new XMLImporterException(
                    "You do not have the privilege to create the project.");
            }
        }
        else if (((baseOption == ImportOption.DO_NOT_IMPORT) ||
                (baseOption == ImportOption.KEEP_EXISTING)))
        {
            // A kept or skipped project with a match has its flags suppressed at once in this
            // transaction and is registered through a record built from the stored object's match
            // fields.
            if (unitedObjectId != null)
            {
                assert (match != null);
                projectFlags =
                    new ProjectFlagOverrides(
                        (Project)match.getBusinessObject(), session, txId);

                // register matched object
                ImportNode existent = buildRecord(helper, match.getBusinessObject());
                idMapping.putMatch(helper.getClassName(), existent, unitedObjectId, fileObjectId);
            }

            optionRegistry.setOption(helper.getClassName(), fileObjectId, baseOption);
            importStats.addSkipped(helper.getClassName(), 1);
        }
        else if (baseOption == ImportOption.UPDATE_EXISTING)
        {
            // Project privileges are loaded for the matched project before the update check.
            securityChecker.loadProjectPrivileges(unitedObjectId);
            assert (match != null);
            boolean canUpdate =
                securityChecker.canUpdateObject(helper, creatingProjectTree, record,
                    match.getBusinessObject(), idMapping);

            if (canUpdate)
            {
                projectFlags =
                    new ProjectFlagOverrides(record, (Project)match.getBusinessObject());

                BusinessObject updatedObject =
                    buildBusinessObject(record, helper, excludedFields, false,
                        match.getBusinessObject());

                // The update targets the matched project's server id, not the file id.
                updatedObject.setObjectId(unitedObjectId);

                // register matched object
                idMapping.putUpdate(
                    helper.getClassName(), record, unitedObjectId, fileObjectId);
                optionRegistry.setOption(helper.getClassName(), fileObjectId, baseOption);
                importStats.addUpdated(helper.getClassName(), 1);
                recorder.recordUpdate(record, updatedObject, match.getBusinessObject());
            }
            else
            {
                // Without update privilege the project is logged, registered as a match and
                // downgraded to KEEP_EXISTING, or DO_NOT_IMPORT under the notebook topic rule, so
                // references still resolve to the stored object.
                String message =
                    MessageFormat.format(
                        "{0} {1} is not being updated by {2} from xml as security privilege is not assigned.",
                        helper.getClassName(), unitedObjectId, ImportDescriptions.describe(record, helper));
                logger.log(Level.WARNING, message);

                // register matched object
                ImportNode existent = buildRecord(helper, match.getBusinessObject());
                idMapping.putMatch(helper.getClassName(), existent, unitedObjectId, fileObjectId);
                // A notebook topic whose record would switch on availability the stored topic
                // lacks is set to DO_NOT_IMPORT; otherwise it is kept. For example a stored topic
                // not available for WBS and a record with AvailableForWBS "1" gives DO_NOT_IMPORT.
                if ("NotebookTopic".equals(helper.getClassName()))
                {
                    NotebookTopic topic = (NotebookTopic)match.getBusinessObject();
                    if (((!topic.getAvailableForActivity() &&
                            isTruthy(record.getValue("AvailableForActivity")))
                        ||
                        (!topic.getAvailableForEPS() &&
                            isTruthy(record.getValue("AvailableForEPS")))
                        ||
                        (!topic.getAvailableForProject() &&
                            isTruthy(record.getValue("AvailableForProject")))
                        ||
                        (!topic.getAvailableForWBS() &&
                            isTruthy(record.getValue("AvailableForWBS")))))
                    {
                        // We are attempting to make this topic available for
                        // objects for which the user does not have privileges,
                        // so prevent the whole import of this topic.
                        optionRegistry.setOption(
                            helper.getClassName(), fileObjectId, ImportOption.DO_NOT_IMPORT);
                    }
                    else
                    {
                        optionRegistry.setOption(
                            helper.getClassName(), fileObjectId, ImportOption.KEEP_EXISTING);
                    }
                }
                else
                {
                    optionRegistry.setOption(
                        helper.getClassName(), fileObjectId, ImportOption.KEEP_EXISTING);
                }
                
                importStats.addSkipped(helper.getClassName(), 1);
            }
        }
    }

    private void notifyPhaseListeners(final ImportPhase phase)
        throws XMLImporterException
    {
        // Listeners are stored as ImportPhaseListener but are added as ImportPhaseListener. They
        // are cast back here.
        for (ImportPhaseListener listener : (Set<ImportPhaseListener>) (Set) phaseListeners)
        {
            // A listener that throws stops notification of the remaining listeners and propagates
            // to the caller.
            listener.onPhase(phase);
        }
    }

    private void importClass(
        final ImportDataSet records,
        final String className,
        final boolean creatingProjectTree,
        final RemoteTXId txId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        InternalBOHelper<? extends BusinessObject> helper;
        BusinessObjectDef classDef;

        // Every class name in ImportOrder must have a helper and a business object definition;
        // otherwise the import fails with XMLImporterException.
        helper = (InternalBOHelper<? extends BusinessObject>)
            BOHelperMap.getBOHelper(className);
        if (helper == null)
        {
            throw new XMLImporterException("BOHelper not found for "
                                            + className + ".");
        }
        classDef = helper.getBODef();
        if (classDef == null)
        {
            throw new XMLImporterException("BOHelper.getBODef return null for "
                                            + className + ".");
        }

        // Create a tracker to see if activities contain labor, nonlabor or
        // material assignments.
        if ("Activity".equals(className) && creatingProjectTree)
        {
            // The tracker scans all ResourceAssignment records before any activity is built,
            // because buildBusinessObjectFields strips activity fields according to it.
            activityTracker = new ActivityResourceTypeTracker();
            activityTracker.scanAssignments(records, idMapping);
        }

        // ProjectResource uses bulk list matching, global calendars are split by type,
        // hierarchical classes are imported level by level, and every other class record by
        // record.
        if ("ProjectResource".equals(className))
        {
            importListObjects(records, helper, creatingProjectTree, txId);
        }
        else if ("Calendar".equals(className) &&
            !creatingProjectTree)
        {
            importCalendars(records, helper, creatingProjectTree, txId);
        }
        else if (classDef.isHierarchical())
        {
            importHierarchicalObjects(records, helper, creatingProjectTree, txId);
        }
        else
        {
            importFlatObjects(records, helper, creatingProjectTree, txId);
        }

        // The tracker is only needed while activities are imported.
        if ("Activity".equals(className) && creatingProjectTree)
        {
            activityTracker = null;
        }
        // Can't import ShiftPeriod for Shift until Shift is imported.
        else if ("Shift".equals(className))
        {
            // Shift periods queued while ShiftPeriod records were processed are registered once
            // the shifts exist, and the queue is then discarded.
            importShiftPeriods(txId);
            shiftPeriodsByShift = null;
        }
        // Can't update a Project with a default calendar until the calendar is
        // imported.
        else if ("Calendar".equals(className) &&
            creatingProjectTree)
        {
            // Project default calendars that could not be resolved earlier are applied now that
            // the project's calendars exist.
            updateDefaultCalendars(txId);
        }
        else if ("Resource".equals(className))
        {
            // Stored rates of resources created by this import are captured right after the
            // Resource class.
            loadResourceRateMap(txId);
        }
        else if ("ResourceRate".equals(className))
        {
            // After the ResourceRate class the captured rates are revisited.
            applyResourceRates(txId);
        }
    }

    private void applyResourceRates(final RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        // Nothing to do when no created resource had a stored rate.
        if ((resourceRateMap == null) || resourceRateMap.isEmpty())
        {
            // No pre-existing rates to set as current rate.
            return;
        }

        // Collects the server ids of created resources that some ResourceRate record in the file
        // refers to.
        Set<ObjectId> createdResources = new HashSet<ObjectId>();
        Set<ImportNode> rates = idMapping.recordsOf("ResourceRate");
        if (rates != null)
        {
            for (ImportNode rate : rates)
            {
                ObjectId fileId =
                    ObjectId.fromString(rate.getValue("ResourceObjectId"));
                ObjectId resourceId = idMapping.findCreatedId("Resource", fileId);
                if (resourceId != null)
                {
                    createdResources.add(resourceId);
                }
            }
        }

        // Eliminate all mappings which do not correspond to resources created
        // by the import.
        resourceRateMap.keySet().retainAll(createdResources);

        // Eliminate all mappings which correspond to resource rates which
        // have been removed by the import.
        Collection<ObjectId>resourceRates = resourceRateMap.values();
        // values() is a view, so removing the ids of rates deleted by the import also removes
        // their map entries. For example entries R1 to A and R2 to B, with rate B removed, leave
        // only R1 to A.
        resourceRates.removeAll(idMapping.removedIdsOf("ResourceRate"));

        List<ResourceRate> rateParams = new ArrayList<ResourceRate>();

        // Each remaining rate is passed to the default recorder's update as an object that carries
        // only its id.
        for (ObjectId rateId : resourceRates)
        {
            rateParams.add(new ResourceRate(session, rateId));
        }

        InternalBOHelper<ResourceRate> rateHelper =
            (InternalBOHelper<ResourceRate>)BOHelperMap.getBOHelper(
                "ResourceRate");

        DefaultRecorder.update(session, rateHelper, txId, rateParams);
    }

    private void loadResourceRateMap(final RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // Nothing is loaded when the import created no resources; the map then keeps its earlier
        // value.
        Set<ObjectId> resourceParams = idMapping.createdIdsOf("Resource");
        if ((resourceParams == null) || resourceParams.isEmpty())
        {
            return;
        }

        // Cleared before reloading, and left null when no rates are found.
        resourceRateMap = null;

        InternalBOHelper<ResourceRate> rateHelper =
            (InternalBOHelper<ResourceRate>)BOHelperMap.getBOHelper("ResourceRate");

        // One query loads the rates of all created resources through an OR of ResourceObjectId
        // keys.
        String keyClause =
            SQLStatementUtil.getKeyORClause("ResourceObjectId", resourceParams);

        BOIterator<ResourceRate> rates =
            rateHelper.load(
                session, null, keyClause, null, null, txId);

        if ((rates == null) || !rates.hasNext())
        {
            return;
        }

        resourceRateMap = new HashMap<ObjectId, ObjectId>();

        while (rates.hasNext())
        {
            ResourceRate rate = rates.next();
            // One entry per resource; when a resource has several rates, the last one loaded
            // overwrites the others.
            resourceRateMap.put(rate.getResourceObjectId(), rate.getObjectId());
        }
    }

    private void createRecorder(
        final InternalBOHelper<? extends BusinessObject> helper)
    {
        // ResourceAssignment has its own recorder; every other class uses the default recorder.
        if ("ResourceAssignment".equals(helper.getClassName()))
        {
            recorder =
                new ResourceAssignmentRecorder(session, helper, idMapping, importStats);
        }
        else
        {
            recorder = new DefaultRecorder(session, helper, idMapping, importStats);
        }
    }

    private UniqueConstraintResolver createMatcher(
           final InternalBOHelper<? extends BusinessObject> helper,
           final boolean creatingProjectTree)
        throws BusinessObjectException, XMLImporterException
    {
        // Chooses the unique-constraint resolver for a class; a class without match fields in
        // MatchRegistry is not supported and fails the import.
        String className = helper.getClassName();
        FieldList matcher =  MatchRegistry.getFieldList(className);
        if (matcher == null)
        {
            throw new XMLImporterException("XML import for " +
                       helper.getClassName() + " is not supported.");
        }

        String[] matchFields = matcher.getFieldNames();
        if ("Project".equals(className))
        {
            // Projects are matched by ProjectMatcher, resources keyed by Id, and global code types
            // keyed by Name; ActivityCodeType is keyed by Name only outside a project tree.
            return new ProjectMatcher(
                           idMapping, helper, session, matchFields);
        }
        else if ("Resource".equals(className))
        {
            return new KeyedMatcher(
                idMapping, helper, session, matchFields, "Id");
        }
        else if ("ActivityCodeType".equals(className) && !creatingProjectTree)
        {
            return new KeyedMatcher(
                idMapping, helper, session, matchFields, "Name");
        }
        else if ("ProjectCodeType".equals(className) ||
            "ResourceCodeType".equals(className))
        {
            return new KeyedMatcher(
                idMapping, helper, session, matchFields, "Name");
        }

        else
        {
            // For other classes the matcher is scoped to the current project only when that
            // project was not created in this run; then findSourceId supplies the scope id. A
            // created project has no stored children, so null is passed.
            String projectObjectId = null;
            if (currentProjectId != null)
            {
                ObjectId resolvedProjectId =
                    ObjectId.fromString(currentProjectId);
                if (idMapping.findCreatedId("Project", resolvedProjectId) == null)
                {
                    ObjectId sourceProjectId =
                        idMapping.findSourceId("Project", resolvedProjectId);
                    if (sourceProjectId != null)
                    {
                        projectObjectId = sourceProjectId.toString();
                    }
                }
            }

            if (("ActivityCode".equals(className)) ||
                ("ProjectCode".equals(className)) ||
                ("ResourceCode".equals(className)))
            {
                // Code classes use CodeMatcher; every other class uses the generic resolver, both
                // given the project scope and the root WBS.
                return new CodeMatcher(
                    idMapping, helper, session, matchFields, projectObjectId, wbsObjectId);
            }
            else
            {
                return new UniqueConstraintResolver(
                    idMapping, helper, session, matchFields, projectObjectId, wbsObjectId);
            }
        }
    }

    private void importListObjects(
        final ImportDataSet records,
        final InternalBOHelper<? extends BusinessObject> helper,
        final boolean creatingProjectTree,
        final RemoteTXId txId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // ProjectResource records are matched in bulk against the stored ones of the current
        // project, then imported as one-to-one matches first and as multi-matches second.
        String className = helper.getClassName();
        // WBS references that do not resolve are dropped before matching.
        clearUnresolvedParents(helper, records.recordsOf(className));

        // load unfiltered list of right type (*)
        List list = records.recordList(className);
        if (list == null || list.isEmpty())
        {
            logger.log(Level.FINE, "Data not found for " + helper.getClassName() + ".");
            return;
        }

        // Assumes a current project; its server id scopes loadMatches.
        ObjectId projectObjectIdToMatch = ObjectId.fromString(currentProjectId);
        ObjectId resolvedProjectObjectId =
            idMapping.resolveId("Project", projectObjectIdToMatch);

        createRecorder(helper);
        UniqueConstraintResolver constraint_resolver =
            createMatcher(helper, creatingProjectTree);
        OptionResolver resolver = OptionResolverFactory.create(helper);
        // loadMatches fetches the stored objects of the project and bindIds ties records to them,
        // after which the resolver hands out single and multi match groups.
        resolver.loadMatches(session, resolvedProjectObjectId, list, txId);
        resolver.bindIds(list, idMapping);

        // import singles
        List<ImportContext> singles = resolver.singleMatches();
        if (singles != null)
        {
            for (ImportContext single : singles)
            {
                importOneMatch(
                    helper, resolver, single, creatingProjectTree,
                    constraint_resolver, txId);
            }
        }

        // import multis
        List<ImportContext> multis = resolver.multiMatches();
        if (multis != null)
        {
            for (ImportContext multi : multis)
            {
                importMatchedObjects(
                    helper, resolver, multi, creatingProjectTree,
                    constraint_resolver, txId);
            }
        }

        // Clean up (*) as we have finished with it
        records.clearClass(className);

        // Unreferenced objects are deleted and the recorded changes sent; then the recorder and
        // the resolver state are reset for the next class.
        finishClass(helper, txId);
        recorder = null;
        resolver.reset();
    }

    private void importMatchedObjects(
        final InternalBOHelper<? extends BusinessObject> helper,
        final OptionResolver resolver,
        final ImportContext context,
        final boolean creatingProjectTree,
        final UniqueConstraintResolver constraint_resolver,
        final RemoteTXId txId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // Handles a group of records whose match found several stored objects, or none.
        List<ImportNode> records = context.getRecords();
        List<? extends BusinessObject> matches = context.getMatches();
        String fileObjectKey;

        // find objects to unite with imported!
        ImportOption baseOption =
            importPolicy.optionFor(helper.getClassName(), creatingProjectTree);
        // Under UPDATE_EXISTING, duplicated stored matches are deleted and the records are then
        // created fresh; without the class privilege nothing is deleted and every record in the
        // group is skipped.
        if ((matches != null) && !matches.isEmpty() &&
             (baseOption == ImportOption.UPDATE_EXISTING))
        {
            boolean canDelete =
                securityChecker.hasClassPrivilege(helper.getClassName(), creatingProjectTree);

            if (canDelete)
            {
                // delete matched items
                for (BusinessObject match : matches)
                {
                    String message =
                        MessageFormat.format(
                            "{0} is deleted due to duplicated matching records.",
                            ImportDescriptions.describe(match, helper));
                    logger.log(Level.CONFIG, message);
                    importStats.addRemoved(helper.getClassName(), 1);
                    // Deletes are recorded on the recorder, which finishClass flushes.
                    recorder.recordDelete(match.getObjectId());
                }
            }
            else
            {
                for (ImportNode record : records)
                {
                    String message =
                        MessageFormat.format(
                            "{0} is not imported since the matched {1} cannot be deleted as security privilege is not assigned.",
                             ImportDescriptions.describe(record, helper),
                             helper.getClassName());
                    logger.log(Level.CONFIG, message);
                    fileObjectKey = record.getObjectId(helper);
                    ObjectId fileObjectId =
                        resolveObjectId(helper.getClassName(), fileObjectKey);
                    optionRegistry.setOption(
                        helper.getClassName(), fileObjectId, ImportOption.DO_NOT_IMPORT);
                    importStats.addSkipped(helper.getClassName(), 1);
                }
                
                // Bail out early
                return;
            }
        }

        // Each record gets its own final option from the resolver.
        for (ImportNode record : records)
        {
            fileObjectKey = record.getObjectId(helper);

            ObjectId fileObjectId =
                resolveObjectId(helper.getClassName(), fileObjectKey);
            ImportOption baseOption2 =
                resolver.resolveOption(
                    baseOption, helper, creatingProjectTree, securityChecker, record,
                    optionRegistry, idMapping);

            if (baseOption2 != ImportOption.DO_NOT_IMPORT)
            {
                resolver.applyOption(baseOption2, helper, record, optionRegistry, idMapping);
            }

            if (importPolicy.matchByGuid())
            {
                record.removeField("GUID");
            }

            if (importPolicy.matchBySequence())
            {
                record.removeField("SequenceNumber");
            }

            // A record is created under UPDATE_EXISTING or CREATE_NEW, and under KEEP_EXISTING
            // only when nothing matched; UPDATE_EXISTING creates here because the matches were
            // deleted above.
            if ((baseOption2 == ImportOption.UPDATE_EXISTING) ||
                (baseOption2 == ImportOption.CREATE_NEW) ||
                ((baseOption2 == ImportOption.KEEP_EXISTING) && ((matches == null) || matches.isEmpty())))
            {
                boolean canCreate =
                    securityChecker.canImportObject(helper, creatingProjectTree, record, idMapping);
                if (!canCreate)
                {
                    String message =
                        MessageFormat.format(
                            "{0} is not created as security privilege is not assigned.",
                            ImportDescriptions.describe(record, helper));
                    logger.log(Level.WARNING, message);
                    optionRegistry.setOption(
                        helper.getClassName(), fileObjectId, ImportOption.DO_NOT_IMPORT);
                    importStats.addSkipped(helper.getClassName(), 1);
                    continue;
                }
                
                // A failed unique constraint skips only this record rather than failing the
                // import.
                if (constraint_resolver != null)
                {
                    if (!constraint_resolver.canResolve(record, txId))
                    {
                        optionRegistry.setOption(
                            helper.getClassName(), fileObjectId, ImportOption.DO_NOT_IMPORT);
                        importStats.addSkipped(helper.getClassName(), 1);

                        String message =
                            MessageFormat.format(
                                "{0} is not created as unique constraint cannot be resolved.",
                                ImportDescriptions.describe(record, helper));
                        logger.log(Level.WARNING, message);
                        continue;
                    }
                }

                // create
                BusinessObject newObject =
                    buildBusinessObject(record, helper, null, true, null);
                // The option is stored and the create registered with no server id yet, so later
                // children can resolve to it.
                optionRegistry.setOption(helper.getClassName(), fileObjectId, baseOption2);
                idMapping.putCreate(helper.getClassName(), record, null, fileObjectId);
                recorder.recordCreate(record, newObject);
            }
            else if (baseOption2 == ImportOption.KEEP_EXISTING)
            {
                // KEEP_EXISTING with several matches cannot pick one, so the record is skipped as
                // not one-to-one.
                String message =
                    MessageFormat.format(
                       "{0} is not imported since the match found is not a one-to-one match.",
                       ImportDescriptions.describe(record, helper));
                logger.log(Level.CONFIG, message);

                optionRegistry.setOption(helper.getClassName(), fileObjectId, ImportOption.DO_NOT_IMPORT);
                importStats.addSkipped(helper.getClassName(), 1);
            }
            else if (baseOption2 == ImportOption.DO_NOT_IMPORT)
            {
                optionRegistry.setOption(helper.getClassName(), fileObjectId, ImportOption.DO_NOT_IMPORT);
                importStats.addSkipped(helper.getClassName(), 1);
            }
        }
    }

    private void importOneMatch(
        final InternalBOHelper<? extends BusinessObject> helper,
        final OptionResolver resolver,
        final ImportContext context,
        final boolean creatingProjectTree,
        final UniqueConstraintResolver constraint_resolver,
        final RemoteTXId txId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // Handles a record with at most one stored match, making the same decisions as
        // importNodeObject; a failed privilege or constraint check only skips the record.
        BusinessObject match = context.getExisting();
        ImportNode record = context.getRecord();

        ImportOption baseOption2 =
            resolver.resolveOption(
                    importPolicy.optionFor(helper.getClassName(), creatingProjectTree),
                    helper, creatingProjectTree, securityChecker, record, optionRegistry, idMapping);

        if (baseOption2 != ImportOption.DO_NOT_IMPORT)
        {
            resolver.applyOption(baseOption2, helper, record, optionRegistry, idMapping);
        }

        if (importPolicy.matchByGuid())
        {
            record.removeField("GUID");
        }

        if (importPolicy.matchBySequence())
        {
            record.removeField("SequenceNumber");
        }

        String fileObjectKey = record.getObjectId(helper);
        ObjectId fileObjectId =
            resolveObjectId(helper.getClassName(), fileObjectKey);

        // Creation happens when the option allows it and either nothing matched or CREATE_NEW was
        // chosen.
        if ((baseOption2 != ImportOption.DO_NOT_IMPORT) &&
            ((match == null) || (baseOption2 == ImportOption.CREATE_NEW)))
        {
            boolean canCreate =
                securityChecker.canImportObject(helper, creatingProjectTree, record, idMapping);
            if (!canCreate)
            {
                String message =
                    MessageFormat.format(
                        "{0} is not created as security privilege is not assigned.",
                        ImportDescriptions.describe(record, helper));
                logger.log(Level.WARNING, message);
                importStats.addSkipped(helper.getClassName(), 1);
                optionRegistry.setOption(
                    helper.getClassName(), fileObjectId, ImportOption.DO_NOT_IMPORT);
                return;
            }

            if (constraint_resolver != null)
            {
                if (!constraint_resolver.canResolve(record, txId))
                {
                    optionRegistry.setOption(
                        helper.getClassName(), fileObjectId, ImportOption.DO_NOT_IMPORT);
                    importStats.addSkipped(helper.getClassName(), 1);

                    String message =
                        MessageFormat.format(
                            "{0} is not created as unique constraint cannot be resolved.",
                            ImportDescriptions.describe(record, helper));
                    logger.log(Level.WARNING, message);
                    return;
                }
            }

            // create
            BusinessObject newObject =
                buildBusinessObject(
                    record, helper, null, true,
                    context.getExisting());
            // The stored match was passed to buildBusinessObject on this create too;
            // fillMissingFields ignores it for creates.
            optionRegistry.setOption(
                helper.getClassName(), fileObjectId, baseOption2);
            idMapping.putCreate(
                helper.getClassName(), record, null, fileObjectId);
            recorder.recordCreate(record, newObject);
        }
        else if ((baseOption2 == ImportOption.KEEP_EXISTING) ||
                 (baseOption2 == ImportOption.DO_NOT_IMPORT))
        {

            // A kept or skipped record with a stored match is registered as that match so
            // references resolve to it.
            if (context.getExisting() != null)
            {
                // register matched object
                ImportNode existent =
                    buildRecord(helper, context.getExisting());
                idMapping.putMatch(helper.getClassName(), existent,
                                   context.getExisting().getObjectId(),
                                   fileObjectId);
            }

            optionRegistry.setOption(helper.getClassName(), fileObjectId, baseOption2);
            importStats.addSkipped(helper.getClassName(), 1);
        }
        else if (baseOption2 == ImportOption.UPDATE_EXISTING)
        {
            // The update is written onto the matched object's server id.
            ObjectId unitedObjectId =
                context.getExisting().getObjectId();

            boolean canUpdate =
                securityChecker.canUpdateObject(
                    helper, creatingProjectTree, record,
                    context.getExisting(), idMapping);

            if (canUpdate)
            {
                BusinessObject updatedObject =
                    buildBusinessObject(record, helper, null, false,
                                        context.getExisting());
                updatedObject.setObjectId(unitedObjectId);

                // register matched object
                idMapping.putUpdate(
                    helper.getClassName(), record,
                    unitedObjectId, fileObjectId);
                optionRegistry.setOption(
                    helper.getClassName(), fileObjectId, baseOption2);
                importStats.addUpdated(helper.getClassName(), 1);
                recorder.recordUpdate(record, updatedObject, context.getExisting());
            }
            else
            {
                // Without update privilege the record behaves like KEEP_EXISTING, with the
                // notebook topic rule described in importSingleObject.
                String message =
                    MessageFormat.format(
                        "{0} {1} is not being updated by {2} from xml as security privilege is not assigned.",
                        helper.getClassName(), unitedObjectId, ImportDescriptions.describe(record, helper));
                logger.log(Level.WARNING, message);

                // register matched object
                ImportNode existent =
                    buildRecord(helper, context.getExisting());
                idMapping.putMatch(helper.getClassName(), existent,
                                   unitedObjectId, fileObjectId);
                if ("NotebookTopic".equals(helper.getClassName()))
                {
                    NotebookTopic topic = (NotebookTopic)context.getExisting();
                    if (((!topic.getAvailableForActivity() &&
                            isTruthy(record.getValue("AvailableForActivity")))
                        ||
                        (!topic.getAvailableForEPS() &&
                            isTruthy(record.getValue("AvailableForEPS")))
                        ||
                        (!topic.getAvailableForProject() &&
                            isTruthy(record.getValue("AvailableForProject")))
                        ||
                        (!topic.getAvailableForWBS() &&
                            isTruthy(record.getValue("AvailableForWBS")))))
                    {
                        // We are attempting to make this topic available for
                        // objects for which the user does not have privileges,
                        // so prevent the whole import of this topic.
                        optionRegistry.setOption(
                            helper.getClassName(), fileObjectId, ImportOption.DO_NOT_IMPORT);
                    }
                    else
                    {
                        optionRegistry.setOption(
                            helper.getClassName(), fileObjectId, ImportOption.KEEP_EXISTING);
                    }
                }
                else
                {
                    optionRegistry.setOption(
                        helper.getClassName(), fileObjectId, ImportOption.KEEP_EXISTING);
                }
                
                importStats.addSkipped(helper.getClassName(), 1);
            }
        }
    }

    private void splitCalendars(
        final List<ImportNode> calendars,
        final List<ImportNode> nonResourceCalendars,
        final List<ImportNode> resourceCalendars)
        throws XMLImporterException
    {
        // Splits calendars by their Type field; a missing or empty Type is read as -1, and only a
        // value that maps to CalendarType.RESOURCE goes to the resource list.
        if ((calendars == null) || calendars.isEmpty())
        {
            return;
        }
        
        for (ImportNode calendar : (List<ImportNode>) (List) calendars)
        {
            String typeText = calendar.getValue("Type");
            int calendarType = -1;

            if ((typeText != null) && !typeText.equals(""))
            {
                try
                {
                    calendarType = Integer.parseInt(typeText);
                }
                catch (NumberFormatException ex)
                {
                    // Non-numeric Type text fails the whole import.
                    throw new XMLImporterException("Invalid CalendarType on Calendar " +
                        calendar.getValue("ObjectId") + ".");
                }
            }

            if (CalendarType.getCalendarType(calendarType) == CalendarType.RESOURCE)
            {
                ((List) resourceCalendars).add(calendar);
            }
            else
            {
                ((List) nonResourceCalendars).add(calendar);
            }
        }
    }

    private void importCalendars(
        final ImportDataSet records,
        final InternalBOHelper<? extends BusinessObject> helper,
        final boolean creatingProjectTree,
        final RemoteTXId txId)
        throws ServerException, NetworkException,
        BusinessObjectException, XMLImporterException
    {
        // Used only for global calendars; project calendars take the flat path chosen in
        // importClass.
        String className = helper.getClassName();
    
        // load unfiltered list of right type
        List list = records.recordList(className);
        
        if ((list == null) || (list.isEmpty()))
        {
            logger.log(Level.FINE, "Data not found for " + helper.getClassName() + ".");
            return;
        }

        List<ImportNode> nonResourceCalendars = new ArrayList<ImportNode>();
        List<ImportNode> resourceCalendars = new ArrayList<ImportNode>();

        splitCalendars(list, nonResourceCalendars, resourceCalendars);

        createRecorder(helper);
        UniqueConstraintResolver constraint_resolver =
            createMatcher(helper, creatingProjectTree);

        // Non-resource calendars are built and flushed before resource calendars, each group
        // through its own finishClass.
        if ((nonResourceCalendars != null) && !nonResourceCalendars.isEmpty())
        {
            Iterator calendars = nonResourceCalendars.iterator();

            while (calendars.hasNext())
            {
                ImportNode calendar = (ImportNode) calendars.next();
                importNodeObject(helper, null, calendar, creatingProjectTree,
                                 constraint_resolver, txId);
            }
            finishClass(helper, txId);
        }
        if ((resourceCalendars != null) && !resourceCalendars.isEmpty())
        {
            Iterator calendars = resourceCalendars.iterator();

            while (calendars.hasNext())
            {
                ImportNode calendar = (ImportNode) calendars.next();
                importNodeObject(helper, null, calendar, creatingProjectTree,
                                 constraint_resolver, txId);
            }
            finishClass(helper, txId);
        }

        // clear (*)
        records.clearClass(className);
        recorder = null;
    }

    private void importFlatObjects(
        final ImportDataSet records,
        final InternalBOHelper<? extends BusinessObject> helper,
        final boolean creatingProjectTree,
        final RemoteTXId txId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // clearUnresolvedParents consumes one iterator, so a fresh one is taken for the import
        // loop.
        String className = helper.getClassName();

        // load unfiltered list of right type (*)
        clearUnresolvedParents(helper, records.recordsOf(className));
        Iterator records_iterator = records.recordsOf(className);
        if (records_iterator == null || !records_iterator.hasNext())
        {
            logger.log(Level.FINE, "Data not found for " + helper.getClassName() + ".");
            return;
        }

        createRecorder(helper);
        UniqueConstraintResolver constraint_resolver =
            createMatcher(helper, creatingProjectTree);

        Map<String, BusinessObject> parents = null;
        String defaultParentClassName = helper.getDefaultParentClassName();
        // Parents are cached per parent file id text, except for ShiftPeriod records, which are
        // queued per shift instead of built against a parent.
        if (!"ShiftPeriod".equals(className) && (defaultParentClassName != null))
        {
            parents = new HashMap<String, BusinessObject>();
        }

        while (records_iterator.hasNext() && !stopImport)
        {
            ImportNode record = (ImportNode) records_iterator.next();

            BusinessObject parent = null;
            if (parents != null)
            {
                // The parent key comes from the record's parent field; a record that lacks it
                // fails the import.
                String parentObjectId =
                    resolveParentClassName(
                        helper, defaultParentClassName, record);

                parent = parents.get(parentObjectId);
                if (parent == null)
                {
                    InternalBOHelper<? extends BusinessObject> parentHelper =
                        (InternalBOHelper<? extends BusinessObject>)
                        BOHelperMap.getBOHelper(defaultParentClassName);
                    ObjectId parentResultantId = null;
                    // A parent that resolves is loaded as a full Project through the cache, or
                    // built as a bare object holding only its server id; one that does not resolve
                    // makes the record skipped with DO_NOT_IMPORT.
                    if (parentObjectId != null)
                    {
                        ObjectId parentFileId =
                            ObjectId.fromString(parentObjectId);
                        parentResultantId =
                            idMapping.resolveId(defaultParentClassName, parentFileId);
                        if (parentResultantId == null)
                        {
                            ImportOption parentOption =
                                optionRegistry.getOption(defaultParentClassName, parentFileId);
                            // The log differs: CONFIG when the parent was deliberately not
                            // imported, WARNING when the parent is simply unknown.
                            if (ImportOption.DO_NOT_IMPORT == parentOption)
                            {
                                ObjectId resultantId =
                                    ObjectId.fromString(record.getObjectId(helper));
                                logger.log(Level.CONFIG,
                                    ImportDescriptions.describe(record, helper)
                                    + " is not being imported as parent was not imported");
                                optionRegistry.setOption(
                                    helper.getClassName(),
                                    resultantId,
                                    ImportOption.DO_NOT_IMPORT);
                                importStats.addSkipped(helper.getClassName(), 1);
                                continue;
                            }
                            else
                            {
                                ObjectId resultantId =
                                    ObjectId.fromString(record.getObjectId(helper));
                                String message =
                                    MessageFormat.format(
                                        "{0} is not being imported as parent {1} with ObjectId {2} cannot be resolved.",
                                         ImportDescriptions.describe(record, helper),
                                         defaultParentClassName, parentFileId);
                                logger.log(Level.WARNING, message);
                                optionRegistry.setOption(
                                    helper.getClassName(),
                                    resultantId,
                                    ImportOption.DO_NOT_IMPORT);
                                importStats.addSkipped(helper.getClassName(), 1);
                                continue;
                            }
                        }
                    }

                    if ("Project".equals(parentHelper.getClassName()))
                    {
                        parent = loadProject(parentResultantId, txId);
                    }
                    else
                    {
                        parent = parentHelper.newBusinessObject(session, parentResultantId);
                    }

                    // Only resolved parents are cached, since skipped records leave through
                    // continue before this line.
                    parents.put(parentObjectId, parent);
                }
            }

            // Each record goes through the full per-record decision in importNodeObject.
            importNodeObject(helper, parent, record, creatingProjectTree,
                            constraint_resolver, txId);
        }

        // clear (*)
        records.clearClass(className);

        // When stopImport ended the loop, finishClass is skipped, so neither unreferenced deletion
        // nor the flush runs for this class, and the flag is cleared for the next class.
        if (!stopImport)
        {
            finishClass(helper, txId);
        }
        else
        {
            stopImport = false;
        }

        recorder = null;
    }

    private void importHierarchicalObjects(
        final ImportDataSet records,
        final InternalBOHelper<? extends BusinessObject> helper,
        final boolean creatingProjectTree,
        final RemoteTXId txId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // Levels are imported from the root downward, level 0 first; each level is flushed before
        // the next is read, so children find their parents' server ids.
        UniqueConstraintResolver constraint_resolver =
            createMatcher(helper, creatingProjectTree);

        Map<String, BusinessObject> parents = null;

        createRecorder(helper);

        String defaultParentClassName = helper.getDefaultParentClassName();

        if (defaultParentClassName != null)
        {
            parents = new HashMap<String, BusinessObject>();
        }

        int level = 0;
        while (!stopImport)
        {
            // Unresolved WBS parents at this level are dropped before the level is imported.
            clearUnresolvedParents(helper, records.recordsOf(helper.getClassName(), level));
            Iterator records_iterator =
                records.recordsOf(helper.getClassName(), level);
            // The loop normally ends here, at the first level with no records, by returning
            // directly; the steps after the loop run only when stopImport ended it.
            if (records_iterator == null || !records_iterator.hasNext())
            {
                logger.log(Level.FINE, "Data not found for " + helper.getClassName()
                            + " at level " + level + ".");
                return;
            }
            logger.log(Level.FINE, "Data found for " + helper.getClassName()
                            + " at level " + level + ".");

            while (records_iterator.hasNext() && !stopImport)
            {
                ImportNode record = (ImportNode) records_iterator.next();

                BusinessObject parent = null;
                if (parents != null)
                {
                    String parentObjectId =
                        resolveParentClassName(
                            helper, defaultParentClassName, record);

                    parent = parents.get(parentObjectId);
                    if (parent == null)
                    {
                        InternalBOHelper<? extends BusinessObject> parentHelper =
                            (InternalBOHelper<? extends BusinessObject>)
                            BOHelperMap.getBOHelper(defaultParentClassName);
                        // Unlike the flat path, the parent key is used here without a null check.
                        ObjectId parentFileId =
                            ObjectId.fromString(parentObjectId);
                        ObjectId parentResultantId =
                            idMapping.resolveId(defaultParentClassName, parentFileId);
                        if (parentResultantId == null)
                        {
                            ImportOption parentOption =
                                optionRegistry.getOption(defaultParentClassName, parentFileId);
                            if (ImportOption.DO_NOT_IMPORT == parentOption)
                            {
                                ObjectId resultantId =
                                    ObjectId.fromString(record.getObjectId(helper));
                                logger.log(Level.CONFIG,
                                    ImportDescriptions.describe(record, helper)
                                    + " is not being imported as parent was not imported");
                                optionRegistry.setOption(
                                    helper.getClassName(),
                                    resultantId,
                                    ImportOption.DO_NOT_IMPORT);
                                importStats.addSkipped(helper.getClassName(), 1);
                                continue;
                            }
                            else
                            {
                                ObjectId resultantId =
                                    ObjectId.fromString(record.getObjectId(helper));
                                String message =
                                    MessageFormat.format(
                                         "{0} is not being imported as parent {1} with ObjectId {2} cannot be resolved.",
                                         ImportDescriptions.describe(record, helper),
                                         defaultParentClassName, parentFileId);
                                logger.log(Level.WARNING, message);
                                optionRegistry.setOption(
                                    helper.getClassName(),
                                    resultantId,
                                    ImportOption.DO_NOT_IMPORT);
                                importStats.addSkipped(helper.getClassName(), 1);
                                continue;
                            }
                        }

                        if ("Project".equals(parentHelper.getClassName()))
                        {
                            parent = loadProject(parentResultantId, txId);
                        }
                        else
                        {
                            parent = parentHelper.newBusinessObject(session, parentResultantId);
                        }

                        parents.put(parentObjectId, parent);
                    }
                }

                importNodeObject(helper, parent, record, creatingProjectTree,
                                 constraint_resolver, txId);
            }

            if (!stopImport)
            {
                // A level's changes are flushed before the next level is read.
                finishClass(helper, txId);
            }
            ++level;
        }

        if (stopImport)
        {
            stopImport = false;
        }

        // clear data set
        records.clearClass(helper.getClassName());

        recorder = null;
    }

    private ImportNode buildRecord(
        final InternalBOHelper<? extends BusinessObject> helper,
        final BusinessObject object)
        throws XMLImporterException, BusinessObjectException
    {
        // Builds a record holding only the class's match fields, read from a stored object; it is
        // used to register matched objects in the IdMapping.
        String className = helper.getClassName();
        FieldList matcher =  MatchRegistry.getFieldList(className);
        if (matcher == null)
        {
            throw new XMLImporterException(
                "XML import for " + helper.getClassName() + " is not supported.");
        }

        ImportNode record = new BONode(className);

        for (String fieldName : matcher.getFieldNames())
        {
            record.setValue(fieldName, helper.getValue(object, fieldName));
        }

        return record;
    }

    private void normalizeFields(
        final ImportNode record,
        final InternalBOHelper <? extends BusinessObject> helper)
        throws InvalidValueException
    {
        String className = helper.getClassName();

        // A project's default calendar that cannot be resolved yet is remembered by project file
        // id and removed from the record; updateDefaultCalendars applies it after the project's
        // calendars are imported.
        if ("Project".equals(className))
        {
            String defaultCalendarId =
                record.getValue("ActivityDefaultCalendarObjectId");
            if ((defaultCalendarId != null) && !defaultCalendarId.equals(""))
            {
                ObjectId defaultCalendarObjectId = ObjectId.fromString(defaultCalendarId);
                ObjectId newCalendarObjectId = idMapping.resolveId("Calendar", defaultCalendarObjectId);
                if (newCalendarObjectId == null)
                {
                    ObjectId resultantId = ObjectId.fromString(record.getObjectId(helper));
                    if (resultantId != null)
                    {
                        if (defaultCalendarMap == null)
                        {
                            defaultCalendarMap = new HashMap<ObjectId, ObjectId>();
                        }
                        defaultCalendarMap.put(resultantId, defaultCalendarObjectId);
                        record.removeField("ActivityDefaultCalendarObjectId");
                    }
                }
            }
        }
        // Dates for ProjectSpendingPlan are shifted to the beginning of the
        // month.
        else if ("ProjectSpendingPlan".equals(className))
        {
            // A ProjectSpendingPlan date is moved to midnight on the first of its month: a date on
            // the 17th at 10:00 becomes the 1st at 00:00 of the same month, and a date already
            // there is left as it is.
            Date spendingPlanDate = XSDHelper.getDateFromString(record.getValue("Date"));

            if (spendingPlanDate != null)
            {
                Calendar planCal = new GregorianCalendar();
                planCal.setTime(spendingPlanDate);

                // set fills year, month, day 1 and zero hours, minutes and seconds; milliseconds
                // are cleared separately so the comparison below is exact.
                Calendar newCal = new GregorianCalendar();
                newCal.set(planCal.get(Calendar.YEAR), planCal.get(Calendar.MONTH), 1, 0, 0, 0);
                newCal.set(Calendar.MILLISECOND, 0);

                if (!spendingPlanDate.equals(newCal.getTime()))
                {
                    record.setValue("Date", XSDHelper.getStringFromDate(newCal.getTime()));
                    logger.log(Level.FINE, ImportDescriptions.describe(record, helper)
                        + ": Date moved to the beginning of the month.");
                }
            }
        }
    }

    private static boolean isZeroCost(final String price)
    {
        // Null or empty text counts as zero cost; other text is parsed and compared with
        // Cost.ZERO_COST, and non-numeric text throws NumberFormatException.
        if ((price == null) || price.equals(""))
        {
            return true;
        }

        final double value = Double.parseDouble(price);
        if (Cost.ZERO_COST.equals(new Cost(value)))
        {
            return true;
        }

        return false;
    }

    private static boolean hasValue(
        final ImportNode record, final String fieldName)
    {
        final String value = record.getValue(fieldName);
        // Empty text counts as no value.
        return ((value != null) && !value.equals(""));
    }

    private static void clearDependentField(
        final ImportNode record,
        final String startField1,
        final String startField2,
        final String clearField)
    {
        // When both driving fields carry values, the third field of the trio is removed; for
        // example planned start, planned duration and planned finish all present leave only start
        // and duration.
        if (hasValue(record, startField1) &&
            hasValue(record, startField2) &&
            hasValue(record, clearField))
        {
            record.removeField(clearField);
        }
    }

    private void buildBusinessObjectFields(
        final ImportNode record,
        final InternalBOHelper<? extends BusinessObject> helper,
        final boolean creatingProjectTree,
        final BusinessObject match)
         throws BusinessObjectException, XMLImporterException
    {
        // Applies class-specific rules to a record before it becomes an object. The
        // creatingProjectTree argument receives buildBusinessObject's create flag, true for a
        // create and false for an update.
        String className = helper.getClassName();

        if ("Activity".equals(className))
        {
            // Various activity fields vary with the existence of assignments,
            // so strip out activity values as needed and enforce dependent
            // fields requiring other field values.
            activityTracker.clearActivityFields(record);
            // Each dependent trio keeps at most two of its fields; for the actual trio both dates
            // win over the duration.
            clearDependentField(record,
                    "PlannedStartDate", "PlannedDuration", "PlannedFinishDate");
            clearDependentField(record,
                    "RemainingEarlyStartDate", "RemainingDuration", "RemainingEarlyFinishDate");
            clearDependentField(record,
                    "ActualStartDate", "ActualFinishDate", "ActualDuration");
        }
        else if ("ActivityPeriodActual".equals(className))
        {
            // The price per unit comes from the current project's record in the IdMapping; when it
            // is missing, empty or zero, actual labor and nonlabor costs are removed from period
            // actuals.
            final String projectPriceText =
                (idMapping.recordFor(
                    "Project",
                    ObjectId.fromString(currentProjectId))).getField("ActivityDefaultPricePerUnit");

            if (isZeroCost(projectPriceText))
            {
                if (record.getValue("ActualLaborCost") != null)
                {
                    String prompt =
                        MessageFormat.format(
                            "{0}: ActualLaborCost field is removed since price is not found.",
                            ImportDescriptions.describe(record, helper));
                    logger.log(Level.FINE, prompt);

                    record.removeField("ActualLaborCost");
                }

                if (record.getValue("ActualNonLaborCost") != null)
                {
                    String prompt =
                        MessageFormat.format(
                            "{0}: ActualNonLaborCost field is removed since price is not found.",
                            ImportDescriptions.describe(record, helper));
                    logger.log(Level.FINE, prompt);

                    record.removeField("ActualNonLaborCost");
                }
            }
        }
        else if ("Calendar".equals(className))
        {
            // IsDefault is never imported onto a calendar.
            record.removeField("IsDefault");
        }
        else if ("Project".equals(className))
        {
            // CheckOutStatus is never imported onto a project.
            record.removeField("CheckOutStatus");
            
            // An empty PlannedStartDate is replaced by DataDate when the record has one, and
            // removed otherwise.
            String plannedStartDate = record.getValue("PlannedStartDate");
            if (plannedStartDate != null && plannedStartDate.equals(""))
            {
                String dataDate = record.getValue("DataDate");
                if (dataDate != null && !dataDate.equals(""))
                {
                    record.setValue("PlannedStartDate", dataDate);
                }
                else
                {
                    record.removeField("PlannedStartDate");
                }
            }
            
            // On an update the three link flags are dropped when the file sets them to "1"; on a
            // create they are imported as given.
            String linkActualToActualThisPeriodField = record.getValue("LinkActualToActualThisPeriod");
            if (linkActualToActualThisPeriodField != null &&
                linkActualToActualThisPeriodField.trim().equals("1") &&
                !creatingProjectTree)
            {
                record.removeField("LinkActualToActualThisPeriod");
                logger.log(Level.FINE, ImportDescriptions.describe(record, helper)
                    + ": LinkActualToActualThisPeriod field removed since you are not allowed to set it to true when updating Project.");
            }
            String linkPlannedAndAtCompletionFlagField = record.getValue("LinkPlannedAndAtCompletionFlag");
            if (linkPlannedAndAtCompletionFlagField != null &&
                linkPlannedAndAtCompletionFlagField.trim().equals("1") &&
                !creatingProjectTree)
            {
                record.removeField("LinkPlannedAndAtCompletionFlag");
                logger.log(Level.FINE, ImportDescriptions.describe(record, helper)
                    + ": LinkPlannedAndAtCompletionFlag field removed since you are not allowed to set it to true when updating Project.");
            }
            String linkPercentCompleteWithActualField = record.getValue("LinkPercentCompleteWithActual");
            if (linkPercentCompleteWithActualField != null &&
                linkPercentCompleteWithActualField.trim().equals("1") &&
                !creatingProjectTree)
            {
                record.removeField("LinkPercentCompleteWithActual");
                logger.log(Level.FINE, ImportDescriptions.describe(record, helper)
                    + ": LinkPercentCompleteWithActual field removed since you are not allowed to set it to true when updating Project.");
            }
        }
        else if ("ProjectIssue".equals(className))
        {
            // ProjectThresholdObjectId is never imported onto an issue.
            record.removeField("ProjectThresholdObjectId");
        }
        else if ("ProjectResource".equals(className))
        {
            // CommittedFlag stays only when the user holds the project privilege for editing it.
            if (record.containsField("CommittedFlag") &&
                !securityChecker.hasProjectPrivilege(ProjectPrivilege.EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING))
            {
                record.removeField("CommittedFlag");
                String message =
                    MessageFormat.format(
                        "{0} : CommittedFlag field removed as the security privilege is not assigned.",
                        ImportDescriptions.describe(record, helper));
                logger.log(Level.FINE, message);
            }
        }
        else if ("ProjectResourceQuantity".equals(className))
        {
            // When actuals are turned off, both financial period quantity fields are removed.
            if (!importActuals)
            {
                record.removeField("FinancialPeriod1Quantity");
                record.removeField("FinancialPeriod2Quantity");
            }
        }
        else if ("ResourceAssignment".equals(className))
        {
            ObjectId resourceObjectId = 
                ObjectId.fromString(record.getValue("ResourceObjectId"));
            // A resource known to the import fixes the assignment's type, so the file value is
            // dropped; otherwise only LABOR or NONLABOR survives, and non-numeric text fails the
            // import.
            if (idMapping.resolveId("Resource", resourceObjectId) != null)
            {
                // If the resource is known to the import, then remove the
                // ResourceType assigned in the file.
                record.removeField("ResourceType");
            }
            else
            {
                // Otherwise only a LABOR or NONLABOR ResourceType is kept.
                String resourceTypeText = record.getValue("ResourceType");
                if ((resourceTypeText != null) && !resourceTypeText.equals(""))
                {
                    int resourceType;

                    try
                    {
                        resourceType = Integer.parseInt(resourceTypeText);
                    }
                    catch (NumberFormatException ex)
                    {
                        throw new XMLImporterException("Invalid ResourceType on " +
                            ImportDescriptions.describe(record, helper) + ".");
                    }

                    ResourceType res_type =
                        ResourceType.getResourceType(resourceType);
                    
                    if (!((res_type == ResourceType.LABOR) || (res_type == ResourceType.NONLABOR)))
                    {
                        String message =
                            MessageFormat.format(
                                "{0}: ResourceType field is being skipped as {1} is invalid for a Role assignment.",
                                ImportDescriptions.describe(record, helper),
                                res_type.toString());
                        logger.info(message);

                        record.removeField("ResourceType");
                    }
                }
            }

            // Various resource assignment fields are dependent on the rest of the record.
            clearDependentField(record,
                    "PlannedStartDate", "PlannedDuration", "PlannedFinishDate");
            clearDependentField(record,
                    "RemainingStartDate", "RemainingDuration", "RemainingFinishDate");
            clearDependentField(record,
                    "ActualStartDate", "ActualFinishDate", "ActualDuration");
        }
        else if ("WBS".equals(className))
        {
            String wbsStatus = record.getValue("Status");
            if ((wbsStatus != null) && !wbsStatus.equals(""))
            {
                // WBS status is made consistent with its parent, the project for a top-level WBS
                // or the parent WBS otherwise, both read from their records in the IdMapping.
                ProjectStatus wbsProjectStatus =
                    ProjectStatus.getProjectStatus(Integer.parseInt(wbsStatus));
                ProjectStatus enforceProjectStatus = null;

                String parentObjectId = record.getValue("ParentObjectId");
                if (parentObjectId == null)
                {
                    enforceProjectStatus =
                        ProjectStatus.getProjectStatus(
                            Integer.parseInt(idMapping.recordFor(
                                "Project",
                                ObjectId.fromString(
                                    currentProjectId)).getField("Status")));
                }
                else
                {
                    enforceProjectStatus =
                        ProjectStatus.getProjectStatus(
                            Integer.parseInt(idMapping.recordFor(
                                "WBS",
                                ObjectId.fromString(
                                    parentObjectId)).getField("Status")));
                }

                // Under an ACTIVE parent the child may be INACTIVE, PLANNED or ACTIVE and anything
                // else becomes ACTIVE; under an INACTIVE, PLANNED or WHAT_IF parent the child
                // takes the parent's status. For example a WHAT_IF child under an ACTIVE parent
                // becomes ACTIVE.
                if (enforceProjectStatus == ProjectStatus.ACTIVE)
                {
                    if ((wbsProjectStatus != ProjectStatus.INACTIVE) &&
                        (wbsProjectStatus != ProjectStatus.PLANNED) &&
                        (wbsProjectStatus != ProjectStatus.ACTIVE))
                    {
                        // Under an active parent, the WBS status must be
                        // inactive, planned or active.
                        record.setValue("Status", String.valueOf(enforceProjectStatus.intValue()));
                    }
                }
                else if (((enforceProjectStatus == ProjectStatus.INACTIVE) ||
                    (enforceProjectStatus == ProjectStatus.PLANNED) ||
                    (enforceProjectStatus == ProjectStatus.WHAT_IF)) &&
                    (enforceProjectStatus != wbsProjectStatus))
                {
                    record.setValue("Status",
                        String.valueOf(enforceProjectStatus.intValue()));
                }
            }
        }

        // On updates of global code types and UDF types, IsSecureCode is not
        // taken from the file and Length is never reduced.
        if (!creatingProjectTree &&
              ("ActivityCodeType".equals(className) ||
              "ProjectCodeType".equals(className) ||
              "ResourceCodeType".equals(className) ||
              "UDFType".equals(className)))
        {
            // On updates of these global types IsSecureCode is never taken from the file.
            record.removeField("IsSecureCode");
            if (!"UDFType".equals(className))
            {
                // Leave UDFType length alone
                String existentLength = helper.getValue(match, "Length");
                // Length never shrinks: stored 20 with file 10 keeps 20, stored 10 with file 20
                // takes 20, and an empty file value keeps the stored length.
                String importLength = record.getValue("Length");
                if ((importLength == null) || (importLength.length() == 0) ||
                     (Integer.parseInt(existentLength) > Integer.parseInt(importLength)))
                {
                    record.setValue("Length", existentLength);
                }
            }
        }
    }

    /**
     * Turns a record into a new business object carrying the record's importable fields. The
     * creatingProjectTree argument is true for creates and false for updates, and it decides which
     * fields are skipped and whether stored values are filled back into the record.
     */
    private BusinessObject buildBusinessObject(
        final ImportNode record,
        final InternalBOHelper<? extends BusinessObject> helper,
        final Set<String> excludedFields,
        final boolean creatingProjectTree,
        final BusinessObject match)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        String className = helper.getClassName();
        // Fields MatchRegistry excludes for this class are skipped on updates only.
        Set<String> skipFields = MatchRegistry.getExcludedFields(className);

        // check for security privilege of each class importing and remove the restricted fields
        securityChecker.stripRestrictedFields(className, record);

        // Restricted fields are stripped first, then the class rules adjust the record, and only
        // then are fields copied.
        buildBusinessObjectFields(record, helper, creatingProjectTree, match);

        try
        {
            BusinessObject object = helper.newBusinessObject(session);
            logger.log(Level.FINE, "Details for " + ImportDescriptions.describe(record, helper));

            for (Iterator<ImportNode.FieldNV> fields = record.getFieldNVIterator();
                 fields.hasNext();)
            {
                ImportNode.FieldNV field = fields.next();

                String fieldName = field.getName();
                // Fields excluded by the match result are never copied.
                if (excludedFields != null && excludedFields.contains(fieldName))
                {
                    continue;
                }
                
                if (!creatingProjectTree && (skipFields != null) &&
                    skipFields.contains(fieldName))
                {
                    // field is not changed on update
                    continue;
                }

                // not a scriptable field (to skip)?
                if (!helper.isScriptableField(fieldName))
                {
                    // ignore the field name
                    continue;
                }

                // Not a writable field (to skip)?
                if (!helper.isWritableField(fieldName))
                {
                    continue;
                }

                // On a create the file ObjectId is not copied.
                if (fieldName.equals("ObjectId") && creatingProjectTree)
                {
                    // ObjectId is not set on create
                    continue;
                }
                
                // A field whose name ends in UserObjectId is never imported.
                if (fieldName.endsWith("UserObjectId"))
                {
                    // UserObjectId fields are not imported
                    continue;
                }

                String fieldValue = field.getValue();
                // On a create empty values are skipped; on an update they are passed to the
                // helper.
                if (creatingProjectTree)
                {
                    if (fieldValue == null || fieldValue.trim().equals(""))
                    {
                        continue;
                    }
                }

                // A reference field is translated from file id to server id; an unresolved
                // reference is left unset rather than failing the record.
                String referredClassName =
                    helper.getClassNameFromObjectIdFieldName(fieldName);
                if ((referredClassName != null) && (fieldValue != null) &&
                    !fieldValue.equals(""))
                {
                    ObjectId resultantObjectId = ObjectId.fromString(fieldValue);
                    resultantObjectId =
                        idMapping.resolveId(referredClassName, resultantObjectId);
                    if (resultantObjectId == null)
                    {
                        String objectKey = record.getObjectId(helper);
                        if (!"ResourceCurve".equals(referredClassName) &&
                            "9".equals(objectKey))
                        {
                            logger.log(Level.WARNING, className + " (" + objectKey
                                + "): reference to " + referredClassName 
                                + " (" + fieldName + ") is skipped since it cannot be resolved.");
                        }
                        continue;
                    }

                    fieldValue = resultantObjectId.toString();
                    if (fieldValue == null && "WBSObjectId".equals(fieldName))
                    {
                        // leave WBSObjectId unset
                        continue;
                    }

                    helper.setValue(object, fieldName, fieldValue);

                    logger.log(Level.FINE, "\t" + fieldName + " = " + fieldValue);
                }
                else
                {
                    helper.setValue(object, fieldName, fieldValue);
                    logger.log(Level.FINE, "\t" + fieldName + " = " + fieldValue);
                }
            }
            
            // UDF values and code assignments are recorded after the plain fields; Calendar,
            // ResourceCurve, ResourceAssignment, ProjectResource and User also get their detail
            // sections here.
            if (helper.getBODef().getCanHaveUDF())
            {
                importUdfAssignments((BONode)record, object, helper, creatingProjectTree);
            }

            if ("Activity".equals(className) || "Project".equals(className) ||
                "Resource".equals(className))
            {
                importCodeAssignments((BONode)record, object, helper, creatingProjectTree);
            }
            else if ("Calendar".equals(className))
            {
                importCalendarWorkWeeks(record, object, helper);
            }
            else if ("ResourceCurve".equals(className))
            {
                importResourceCurveValues(record, object, helper);
            }
            else if ("ResourceAssignment".equals(className))
            {
                importResourceRequests(record, className, object);
                importResourceCurves(record, className, object, helper);
            }
            else if("ProjectResource".equals(className))
            {
                importResourceRequests(record, className, object);
            }
            else if ("User".equals(className))
            {
                importUserResourceRequests(record, className, object);
            }

            // On updates, missing key fields of the record are filled from the stored object, so
            // later lookups of this record in the IdMapping, such as project status or price, see
            // complete values.
            fillMissingFields(record, match, creatingProjectTree, helper);
            return object;
        }
        catch (InvalidValueException ex)
        {
            // Invalid field values are reported with the class and the record key.
            String objectKey = record.getObjectId(helper);
            String msg = "InvalidValueException caught while processing "
                            + className + " (" + objectKey + "): "
                            + ex.getMessage();
            throw new XMLImporterException(msg, ex);
        }
    }

    private static void fillFieldFromObject(
        final String  fieldName,
        final BusinessObject object,
        final ImportNode record,
        final InternalBOHelper<? extends BusinessObject> helper)
        throws BusinessObjectException
    {
        // Copies the stored value only when the record has none and the stored value is not empty.
        String value = record.getValue(fieldName);
        if (value == null || value.equals(""))
        {
            value = helper.getValue(object, fieldName);
            if (value != null && !value.equals(""))
            {
                record.setValue(fieldName, value);
            }
        }
    }

    private void fillMissingFields(
        final ImportNode record,
        final BusinessObject object,
        final boolean creatingProjectTree,
        final InternalBOHelper<? extends BusinessObject> helper)
        throws BusinessObjectException
    {
        String className = helper.getClassName();

        // Creates have no stored object to copy from.
        if (creatingProjectTree)
        {
            return;
        }

        if ("Activity".equals(className))
        {
            fillFieldFromObject("Status", object, record, helper);
            fillFieldFromObject("Type", object, record, helper);
        }
        else if ("Project".equals(className))
        {
            fillFieldFromObject("ActivityDefaultPricePerUnit", object, record, helper);
            fillFieldFromObject("Status", object, record, helper);
        }
        else if ("WBS".equals(className))
        {
            fillFieldFromObject("Status", object, record, helper);
        }
        else if ("Resource".equals(className))
        {
            fillFieldFromObject("ShiftObjectId", object, record, helper);
        }
        else if ("ActivityCodeType".equals(className))
        {
            fillFieldFromObject("IsSecureCode", object, record, helper);
            
            // For an EPS-scoped activity code type, the EPS id is filled as well.
            String activityCodeTypeScopeField = record.getValue("Scope");
            if (activityCodeTypeScopeField != null &&
                activityCodeTypeScopeField.length() > 0)
            {
                ActivityCodeTypeScope scope =
                    ActivityCodeTypeScope.getActivityCodeTypeScope(
                        Integer.parseInt(activityCodeTypeScopeField));
                if (scope == ActivityCodeTypeScope.EPS)
                {
                    fillFieldFromObject("EPSObjectId", object, record, helper);
                }
            }
        }
        else if ("ProjectCodeType".equals(className) ||
            "ResourceCodeType".equals(className) ||
            "UDFType".equals(className))
        {
            fillFieldFromObject("IsSecureCode", object, record, helper);
        }
    }

    private ResourceAssignmentSpread buildResourceSpread(
                    final ImportNode record,
                    final ImportNode child,
                    final ResourceAssignmentHelper helper)
            throws ClientException, NetworkException, ServerException
    {
        // Return if spread period is not found in the document
        Iterator<ImportNode> periods = child.getChildrenIterator();
        // Returns null when the spread has no periods; the caller then sets no spread.
        if (!periods.hasNext())
        {
            return null;
        }

        // PeriodType is required; missing or non-numeric text throws NumberFormatException, which
        // importResourceCurves catches and counts as a skipped spread.
        SpreadPeriodType spreadPeriodType =
            SpreadPeriodType.getSpreadPeriodType(
                Integer.parseInt(child.getValue("PeriodType")));

        ResourceAssignmentSpread spread =
            ResourceAssignmentSpreadFactory.createInstance(
                session, spreadPeriodType);

        while (periods.hasNext())
        {
            ImportNode next = periods.next();
            Iterator<ImportNode.FieldNV> fields = next.getFieldNVIterator();
            // A period element with no fields is ignored.
            if (!fields.hasNext())
            {
                continue;
            }

            Date startDate = null;
            Date endDate = null;
            // NaN marks units that were absent or unparsable, so they are not set on the period.
            double remainingUnits = Double.NaN;
            double plannedUnits = Double.NaN;

            while (fields.hasNext())
            {
                ImportNode.FieldNV field = fields.next();
                String name = field.getName();
                String value = field.getValue();

                if ("StartDate".equals(name))
                {
                    try
                    {
                        // An unparsable start or end date is logged and leaves the date null,
                        // which skips the whole period below.
                        startDate = XSDHelper.getDateFromString(value);
                    }
                    catch (Exception ex)
                    {
                        String message =
                            MessageFormat.format(
                                 "{0} {1} spread period start date [{2}] is invalid. This period is not imported.",
                                 helper.getClassName(),
                                 ImportDescriptions.describe(record, helper),
                                 value);
                        logger.log(Level.WARNING, message);
                    }
                }
                if ("EndDate".equals(name))
                {
                    try
                    {
                        endDate = XSDHelper.getDateFromString(value);
                    }
                    catch (Exception ex)
                    {
                        String message =
                            MessageFormat.format(
                                 "{0} {1} spread period end date [{2}] is invalid. This period is not imported.",
                                 helper.getClassName(),
                                 ImportDescriptions.describe(record, helper),
                                 value);
                        logger.log(Level.WARNING, message);
                    }
                }
                if ("RemainingUnits".equals(name))
                {
                    try
                    {
                        remainingUnits = Double.parseDouble(value);
                    }
                    catch (Throwable t)
                    {
                        String message =
                            MessageFormat.format(
                                 "{0} {1} spread remaining units [{2}] is invalid.",
                                 helper.getClassName(),
                                 ImportDescriptions.describe(record, helper),
                                 value);
                        logger.log(Level.WARNING, message);
                    }
                }
                if ("PlannedUnits".equals(name))
                {
                    try
                    {
                        plannedUnits = Double.parseDouble(value);
                    }
                    catch (Throwable t)
                    {
                        String message =
                            MessageFormat.format(
                                 "{0} {1} spread planned units [{2}] is invalid.",
                                 helper.getClassName(),
                                 ImportDescriptions.describe(record, helper),
                                 value);
                        logger.log(Level.WARNING, message);
                    }
                }
            }

            try
            {
                // Don't import the spread period if the start date does not
                // match a database start date or the end date does not match
                // a database end date.
                if ((startDate != null) && (endDate != null))
                {
                    // The period is located by its start date; units are set only when the stored
                    // period's start and end equal the file's dates, and a mismatch is logged
                    // instead.
                    ResourceAssignmentSpreadPeriod spreadPeriod =
                                spread.addSpreadPeriod(startDate);

                    java.util.Date periodStart =
                        spreadPeriod.getSpreadPeriodStart();
                    java.util.Date periodEnd =
                        spreadPeriod.getSpreadPeriodEnd();

                    if (!(startDate.equals(periodStart) &&
                          endDate.equals(periodEnd)))
                    {
                        String message =
                            MessageFormat.format(
                                "{0} spread period start/end dates " +
                                "[{1}, {2}] do not match database spread " +
                                "period start/end dates [{3}, {4}]. " +
                                "This period is not imported.",
                                 ImportDescriptions.describe(record, helper),
                                 dateFormat.format(startDate),
                                 dateFormat.format(endDate),
                                 dateFormat.format(periodStart),
                                 dateFormat.format(periodEnd));

                        logger.log(Level.SEVERE, message);
                    }
                    else
                    {
                        if (!Double.isNaN(remainingUnits))
                        {
                            spreadPeriod.setRemainingUnits(
                                new Unit(remainingUnits));
                        }
                        if (!Double.isNaN(plannedUnits))
                        {
                            spreadPeriod.setPlannedUnits(
                                new Unit(plannedUnits));
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                // A failure in one period is logged and the remaining periods are still processed.
                String message =
                    MessageFormat.format(
                         "Exception catched when importing {0} {1} spread period. Exception message: {2}.",
                         helper.getClassName(),
                         ImportDescriptions.describe(record, helper),
                         ex.getMessage());
                logger.log(Level.SEVERE, message);
            }
        }

        return spread;
    }

    private ResourceRequest parseResourceRequest(
        final ImportNode record)
        throws XMLImporterException
    {
        // Reads a resource request and its criteria from a request node; returns null when the
        // node has no fields.
        ResourceRequest request = null;
        Iterator<ImportNode.FieldNV> fields =
            record.getFieldNVIterator();
        if (!fields.hasNext())
        {
            // No Request data
            return null;
        }

        request = new ResourceRequest();

        while (fields.hasNext())
        {
            ImportNode.FieldNV field = fields.next();
            String name = field.getName();
            String value = field.getValue();

            try
            {
                if ("Name".equals(name))
                {
                    request.setName(value);
                }
                else if ("SequenceNumber".equals(name))
                {
                    // Empty sequence numbers are ignored; non-numeric text throws
                    // NumberFormatException, which is not caught at this level.
                    if ((value != null) && !value.equals(""))
                    {
                        request.setSequenceNumber(Integer.parseInt(value));
                    }
                }
                else if ("MatchAllCriteria".equals(name))
                {
                    // Boolean.parseBoolean is true only for "true" in any case, so "1" or "Y" give
                    // false.
                    request.setMatchAllCriteria(Boolean.parseBoolean(value));
                }
                else if ("SortResultsByAvailability".equals(name))
                {
                    request.setSortResultsByAvailability(Boolean.parseBoolean(value));
                }
                else if ("ShowOverallocatedResources".equals(name))
                {
                    request.setShowOverallocatedResources(Boolean.parseBoolean(value));
                }
                else if ("UseActivityDates".equals(name))
                {
                    request.setUseActivityDates(Boolean.parseBoolean(value));
                }
                else if ("ShowOnlyLaborResources".equals(name))
                {
                    request.setShowOnlyLaborResources(Boolean.parseBoolean(value));
                }
                else if ("StartDate".equals(name))
                {
                    request.setStartDate(XSDHelper.getDateFromString(value));
                }
                else if ("FinishDate".equals(name))
                {
                    request.setFinishDate(XSDHelper.getDateFromString(value));
                }
                else if ("RequestedUnits".equals(name))
                {
                    if ((value != null) && !value.equals(""))
                    {
                        request.setRequestedUnits(new Unit(Double.parseDouble(value)));
                    }
                }
            }
            catch (InvalidValueException ex)
            {
                // A value rejected by a setter is logged and the remaining fields are still read.
                logger.log(Level.SEVERE, ex.getMessage(), ex);
            }
        }

        final Iterator<ImportNode> children = record.getChildrenIterator();
        if (children != null)
        {
            while (children.hasNext())
            {
                ImportNode child = children.next();

                // Criteria without a CriterionType are ignored.
                String critTypeText = child.getValue("CriterionType");

                // Must have a CriterionType to process this criterion
                if ((critTypeText != null) && !critTypeText.equals(""))
                {
                    String valueObjectId = child.getValue("ValueObjectId");
                    String profText = child.getValue("Proficiency");
                    ResourceRequestCriterion criterion =
                        new ResourceRequestCriterion();
                    try
                    {
                        CriterionType critType =
                            CriterionType.getCriterionType(
                                Integer.parseInt(critTypeText));
                        criterion.setCriterionType(critType);

                        // If the ValueObjectId is set, map this to the new id of the
                        // object.
                        if ((valueObjectId != null) &&
                            !valueObjectId.equals(""))
                        {
                            ObjectId valObjectId =
                                new ObjectId(Integer.parseInt(valueObjectId));

                            String valType = null;
                            ObjectId newValueObjectId = null;

                            // The value id is translated by criterion type: role and primary role
                            // through Role, resource through Resource, resource code through
                            // ResourceCode; other types find no class, so such a criterion with a
                            // value id is dropped.
                            if (CriterionType.PRIMARYROLE.equals(critType) ||
                                CriterionType.ROLE.equals(critType))
                            {
                                valType = "Role";
                            }
                            else if (CriterionType.RESOURCE.equals(critType))
                            {
                                valType = "Resource";
                            }
                            else if (CriterionType.RESOURCECODE.equals(critType))
                            {
                                valType = "ResourceCode";
                            }

                            if (valType != null)
                            {
                                newValueObjectId =
                                    idMapping.resolveId(valType, valObjectId);
                            }

                            // An untranslatable value id drops the criterion and counts it as a
                            // skipped ResourceCriterion.
                            if (newValueObjectId == null)
                            {
                                ImportOption parentOption =
                                    optionRegistry.getOption(valType, valObjectId);
                                if (ImportOption.DO_NOT_IMPORT == parentOption)
                                {
                                    importStats.addSkipped("ResourceCriterion", 1);
                                    logger.log(Level.CONFIG,
                                        "ResourceCriterion is not imported, " +
                                        "since " + valType + " with objectId " +
                                        valObjectId + " was not imported.");
                                }
                                else
                                {
                                    importStats.addSkipped("ResourceCriterion", 1);
                                    logger.log(Level.CONFIG,
                                        "ResourceCriterion is not imported, since " +
                                        valType + " with objectId " + valObjectId +
                                        " is referenced in ResourceRequest but " +
                                        "not defined in the file.");
                                }

                                continue;
                            }
                            criterion.setValueObjectId(newValueObjectId);
                        }
                        if ((profText != null) && !profText.equals(""))
                        {
                            criterion.setProficiency(
                                Proficiency.getProficiency(
                                    Integer.parseInt(profText)));
                        }
                        request.addCriterion(criterion);
                    }
                    catch (NumberFormatException ex)
                    {
                        // Non-numeric criterion data drops only that criterion.
                        logger.log(Level.SEVERE, ex.getMessage(), ex);
                    }
                }
            }
        }

        return request;
    }
    
    private void importResourceRequests(
        final ImportNode record,
        final String className,
        final BusinessObject object)
        throws BusinessObjectException, XMLImporterException
    {
        ResourceRequest request;
        // Only ResourceAssignment and ProjectResource objects receive the request, and only when
        // it has at least one criterion.
        ImportNode requestRecord = record.getDetailNode("ResourceRequest");
        if (requestRecord == null)
        {
            // No request present.
            return;
        }

        request = parseResourceRequest(requestRecord);
        if (request == null)
        {
            // No data for request was present.
            return;
        }
        
        // Only import the ResourceRequest if it has at least one criterion.
        if (request.getCriteriaCount() > 0)
        {
            if ("ResourceAssignment".equals(className))
            {
                ((ResourceAssignment)object).setResourceRequest(request);
            }
            else if ("ProjectResource".equals(className))
            {
                ((ProjectResource)object).setResourceRequest(request);
            }
        }
        else
        {
            String message =
                "ResourceRequest on " + className +
                " was not imported, since there are no resource criteria.";
            logger.log(Level.CONFIG, message);
            importStats.addSkipped("ResourceRequest", 1);
        }
    }
    
    private void importResourceCurves(
        final ImportNode record,
        final String className,
        final BusinessObject object,
        final BOHelper helper)
        throws BusinessObjectException, XMLImporterException
    {
        ResourceAssignment assignment = (ResourceAssignment)object;

        // Curves are set only with the future-period privilege; each call reports whether its
        // field appeared in the record.
        boolean canEditFuturePeriods = securityChecker.canEditFuturePeriods();
                
        boolean skippedCurves =
            setCurveField(
                record, object, helper, "ActualCurve",
                canEditFuturePeriods);
        skippedCurves |=
            setCurveField(
                record, object, helper, "RemainingCurve",
                canEditFuturePeriods);
        skippedCurves |=
            setCurveField(
                record, object, helper, "PlannedCurve",
                canEditFuturePeriods);
        
        ImportNode spread = record.getDetailNode("Spread");
        // Without the privilege, a spread or any curve in the record makes the method log and
        // return without a spread.
        if (!canEditFuturePeriods && ((spread != null) || skippedCurves))
        {
            // We don't have permissions to import the spread, so break
            // out early.
            logger.log(
                Level.WARNING,
                "The ResourceAssignmentSpread for the ResourceAssignment " +
                "is not imported as security privilege is not assigned.");
            return;
        }
        
        if (spread == null)
        {
            // no spread present.
            return;
        }
        try
        {
            // Spread errors are logged and counted as a skipped spread; the assignment itself is
            // still imported.
            ResourceAssignmentSpread spread1 =
                buildResourceSpread(record, spread, (ResourceAssignmentHelper)helper);
            if (spread1 != null)
            {
                assignment.setResourceAssignmentSpread(spread1);
            }
        }
        catch (Exception ex)
        {
            logger.log(Level.WARNING, "ResourceAssignmentSpread on " + 
                    className + " was not imported due to an error.");
            importStats.addSkipped("ResourceAssignmentSpread", 1);
        }
    }
    
    private boolean setCurveField(
        final ImportNode record,
        final BusinessObject object,
        final BOHelper helper,
        final String field,
        final boolean canEditFuturePeriods)
        throws BusinessObjectException
    {
        // Returns whether the record has the field at all, even when it was not set for lack of
        // privilege.
        String curveText = record.getValue(field);
        boolean value = (curveText != null);
        
        if (value && canEditFuturePeriods)
        {
            ((ResourceAssignmentHelper)helper).internalSetValue(object, field, curveText);
        }
        
        return value;
    }

    private void importUserResourceRequests(
        final ImportNode record,
        final String className,
        final BusinessObject object)
        throws BusinessObjectException, XMLImporterException
    {
        // Collects every request with at least one criterion; the User gets a requests array only
        // when at least one qualifies.
        if (!("User".equals(className)))
        {
            return;
        }
        ResourceRequest[] requests = null;
        
        Iterator<ImportNode> userRequests =
            record.getDetailIterator("ResourceRequests");
        
        List<ResourceRequest> requestList = null;
        
        if (userRequests != null)
        {
            while (userRequests.hasNext())
            {
                ImportNode reqRec = userRequests.next();
                ResourceRequest request = parseResourceRequest(reqRec);
                if (request != null)
                {
                    // Only import a ResourceRequest if it has at least one criterion.
                    if (request.getCriteriaCount() > 0)
                    {
                        if (requestList == null)
                        {
                            requestList = new ArrayList<ResourceRequest>();
                        }
                        requestList.add(request);
                    }
                    else
                    {
                        String message =
                            "ResourceRequest on User was not imported, since there are no resource criteria.";
                        logger.log(Level.CONFIG, message);
                        importStats.addSkipped("ResourceRequest", 1);
                    }
                }
            }
        }
        if (requestList != null)
        {
            requests = (ResourceRequest[])requestList.toArray(
                new ResourceRequest[requestList.size()]);
            
            ((User)object).setResourceRequests(requests);
        }
    }
    
    private void importResourceCurveValues(
        final ImportNode record,
        final BusinessObject object,
        final InternalBOHelper<? extends BusinessObject> helper)
            throws ServerException, NetworkException,
                BusinessObjectException, XMLImporterException
    {
        // Curve values are read into 21 slots that default to 0.
        ImportNode child = record.getDetailNode("Values");
        if (child == null)
        {
            // No curve values to import.
            return;
        }
        
        double[] values = new double[21];
        
        for (int i = 0; i < 21; ++i)
        {
            values[i] = 0.0;
        }
        
        Iterator<ImportNode.FieldNV> fields = child.getFieldNVIterator();
        while (fields.hasNext())
        {
            ImportNode.FieldNV field = fields.next();
            String name = field.getName();
            String value = field.getValue();
            int index;
            if (name == null)
            {
                throw new XMLImporterException(
                    "Invalid empty field name when importing ResourceCurve: " +
                    record.getObjectId(helper) + ".");
            }

            if (!name.startsWith("Value"))
            {
                throw new XMLImporterException("Invalid field " + name +
                    " under Values in ResourceCurve: " +
                    record.getObjectId(helper) + ".");
            }

            // Field "ValueN" fills slot N / 5 with integer division: Value0 gives 0, Value5 and
            // Value7 give 1, Value100 gives 20, and Value105 gives 21 and is rejected. A
            // non-numeric suffix or value throws NumberFormatException.
            index = Integer.parseInt(name.substring(5)) / 5;

            if ((index < 0) || (index > 20))
            {
                throw new XMLImporterException("Invalid field " + name +
                    " under Values in ResourceCurve: " +
                    record.getObjectId(helper) + ".");
            }
            
            values[index] = Double.parseDouble(value);            
        }
                
        ((ResourceCurve)object).setCurveValues(values);
    }
    
    private void importCalendarWorkWeeks(
        final ImportNode record,
        final BusinessObject object,
        final InternalBOHelper<? extends BusinessObject> helper)
            throws ServerException, NetworkException,
                BusinessObjectException, XMLImporterException
    {
        try
        {
            com.pelsavia.integration.client.bo.object.Calendar cal =
                (com.pelsavia.integration.client.bo.object.Calendar)object;

            // Each standard work week entry sets the hours of its DayOfWeek and each exception
            // sets the hours of its date; a ValueObjectException from the hours text fails the
            // import with the calendar key.
            Iterator<ImportNode> workWeeks =
                record.getDetailIterator("StandardWorkWeek");
            if (workWeeks != null)
            {
                while (workWeeks.hasNext())
                {
                    ImportNode workRec = workWeeks.next();
                    String dayText = workRec.getValue("DayOfWeek");
                    String hourText = workRec.getValue("WorkTime");
                    cal.setStandardDetailedWorkHours(
                        Integer.parseInt(dayText),
                        new DetailedWorkHours(hourText));
                }
            }

            Iterator<ImportNode> excepts =
                record.getDetailIterator("HolidayOrExceptions");
            if (excepts != null)
            {
                while (excepts.hasNext())
                {
                    ImportNode exceptRec = excepts.next();
                    String dateText = exceptRec.getValue("Date");
                    String hourText = exceptRec.getValue("WorkTime");
                    cal.setDetailedWorkHours(
                        XSDHelper.getDateFromString(dateText),
                        new DetailedWorkHours(hourText));
                }
            }
        }
        catch(ValueObjectException ex)
        {
            throw new XMLImporterException("Unable to parse Calendar data for Calendar "
                + record.getObjectId(helper) + ".", ex);
        }
    }

    private void importUdfAssignments(
        final BONode import_node,
        final BusinessObject new_object,
        final InternalBOHelper<? extends BusinessObject> helper,
        final boolean creatingProjectTree)
            throws ServerException, NetworkException,
                BusinessObjectException, XMLImporterException
    {
        // Records every UDF assignment of the object. Missing or unresolvable type ids fail the
        // import, while deliberately skipped types or codes and missing privileges skip only that
        // assignment.
        Iterator<ImportNode> udfs = import_node.getChildrenIterator("UDF");
        if (udfs == null)
        {
            return;
        }

        while (udfs.hasNext())
        {
            ImportNode child = udfs.next();

            String udfTypeImport = child.getValue("TypeObjectId");
            
            if (udfTypeImport == null || udfTypeImport.trim().equals(""))
            {
                throw new XMLImporterException(
                    "Missing TypeObjectId in <UDF> section when importing "
                    + helper.getClassName() + " "
                    + import_node.getObjectId(helper) + ".");
            }
            
            ObjectId defTypeFileId =
                ObjectId.fromString(udfTypeImport);

            ImportOption udfTypeCreateOption =
                optionRegistry.getOption("UDFType", defTypeFileId);
            if (ImportOption.DO_NOT_IMPORT == udfTypeCreateOption)
            {
                continue;
            }

            ObjectId udfTypeObjectIdToImport =
                idMapping.resolveId("UDFType", defTypeFileId);
            
            if (udfTypeObjectIdToImport == null)
            {
                throw new XMLImporterException(
                    "Invalid TypeObjectId in <UDF> section: " + udfTypeImport
                    + " when importing " + helper.getClassName() + " "
                    + import_node.getObjectId(helper) + ".");
            }
            
            if (!securityChecker.canAssignCode(
                    "UDFType", udfTypeImport, idMapping))
            {
                String message =
                    MessageFormat.format(
                        "{0} : UDF assignment for UDFType ({1}) is not imported as the security privilege is not assigned.",
                        ImportDescriptions.describe(import_node, helper), udfTypeImport);
                logger.log(Level.WARNING, message);
                continue;
            }

            // Assignments are recorded against the owner's file ObjectId, read from the record.
            ObjectId objectId =
                ObjectId.fromString(import_node.getValue("ObjectId"));
            
            String udfCodeObjectId = child.getValue("CodeObjectId");
            // Is this a coded UDF assignment?
            if ((udfCodeObjectId != null) && !udfCodeObjectId.trim().equals(""))
            {
                // A coded UDF needs its code to resolve; it is recorded as a code assignment and
                // the value path below is skipped.
                ObjectId codeFileObjectId =
                    ObjectId.fromString(udfCodeObjectId);

                ImportOption udfCodeCreateOption =
                    optionRegistry.getOption("UDFCode", codeFileObjectId);
                if (ImportOption.DO_NOT_IMPORT == udfCodeCreateOption)
                {
                    continue;
                }

                ObjectId udfCodeObjectIdToImport =
                    idMapping.resolveId("UDFCode", codeFileObjectId);
                
                if (udfCodeObjectIdToImport == null)
                {
                    throw new XMLImporterException(
                        "Invalid CodeObjectId in <UDF> section: " + udfCodeObjectId
                        + " when importing " + helper.getClassName() + " "
                        + import_node.getObjectId(helper) + ".");
                }
                
                logger.log(Level.CONFIG, "\t\tUDFTypeObjectId = " + udfTypeImport
                    + ", UDFCodeObjectId = " + udfCodeObjectId);
                
                recorder.recordUdfCode(creatingProjectTree, helper.getClassName(),
                    objectId, udfTypeObjectIdToImport, udfCodeObjectIdToImport);
                    
                continue;
            }
            
            // not a coded UDF assignment.
            String dataTypeText = child.getValue("DataType");
            String value = child.getValue("DataValue");
            
            // Convert the data type value
            UDFDataType dataType = UDFDataType.getUDFDataType(dataTypeText);

            // A type text that maps to no data type, or to NULL, fails the import.
            if ((dataType == null) || (dataType == UDFDataType.NULL))
            {
                throw new XMLImporterException(
                        "Invalid UDF data type "
                        + " when importing " + helper.getClassName() + " "
                        + import_node.getObjectId(helper) + ".");
            }
            
            // If security doesn't allow for financial field access, then bail out
            // now.
            if (dataType.equals(UDFDataType.COST) &&
                    !securityChecker.canAccessFinancialFields(helper.getClassName()))
            {
                // No security permission, so skip the import of this UDF
                // assignment.
                logger.log(Level.CONFIG, "\t\tUDF Assignment (UDFTypeObjectId = "
                    + udfTypeImport + ", DataType = " + dataTypeText + ", Value = " 
                    + value + ") skipped as security privilege is not assigned.");
                continue;
            }
            else if (dataType.equals(UDFDataType.INDICATOR))
            {
                // If indicator value was not imported, set it to NONE.
                String none =
                   Integer.toString(UDFIndicator.NONE.intValue());
                // Indicator values that are missing, negative or non-numeric become the NONE
                // indicator.
                if (value == null)
                {
                    value = none;
                }
                else
                {
                    try
                    {
                        int _value = Integer.parseInt(value);
                        if (_value < 0)
                        {
                            value = none;
                        }
                    }
                    catch(NumberFormatException ex)
                    {
                        value = none;
                    }
                }
                logger.log(Level.WARNING, "\tIndicatorValue on UDF is null, set to default value " +
                                           UDFIndicator.NONE.getDescription());
            }
            
            logger.log(Level.CONFIG, "\t\tUDFTypeObjectId = " + udfTypeImport
                + ", DataType = " + dataTypeText + ", Value = " + value);

            // Values are recorded on the recorder, which sends them when the class is flushed.
            recorder.recordUdfValue(
                creatingProjectTree, helper.getClassName(), objectId,
                udfTypeObjectIdToImport, dataType, value);
        }
    }

    private void importCodeAssignments(
        final BONode import_node,
        final BusinessObject new_object,
        final InternalBOHelper<? extends BusinessObject> helper,
        final boolean creatingProjectTree)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        int shiftPeriods = 0;
        int calendars = 0;
        int wbs = 0;

        // Code classes are derived from the owner's class name, so an Activity uses
        // ActivityCodeType and ActivityCode. Missing ids fail the import; skipped or unresolvable
        // types and values skip only that assignment.
        Iterator<ImportNode> codes = import_node.getChildrenIterator("Code");
        if (codes == null)
        {
            return;
        }

        // Without access to the class, none of this object's code assignments is imported.
        if (!securityChecker.canAccessClass(helper.getClassName()))
        {
            logger.log(Level.WARNING,
                MessageFormat.format("{0} code assignments are not imported as security privilege is not assigned.",
                helper.getClassName()));

            return;
        }

        String fileNodeId = import_node.getObjectId(helper);
        ObjectId fileNodeObjectId = ObjectId.fromString(fileNodeId);

        while (codes.hasNext())
        {
            ImportNode child = codes.next();

            String codeTypeId = child.getValue("TypeObjectId");
            String codeValueId = child.getValue("ValueObjectId");
            logger.log(Level.CONFIG, "\t\tCodeTypeObjectId = " + codeTypeId
                + ", CodeValuebjectId = " + codeValueId);
            if (codeTypeId == null || codeTypeId.trim().equals(""))
            {
                throw new XMLImporterException(
                    "Missing TypeObjectId in <Code> section when importing "
                    + helper.getClassName() + " " + fileNodeId + ".");
            }
            if (codeValueId == null || codeValueId.trim().equals(""))
            {
                throw new XMLImporterException(
                    "Missing ValueObjectId in <Code> section when importing "
                    + helper.getClassName() + " " + fileNodeId + ".");
            }

            ObjectId codeTypeFileId = ObjectId.fromString(codeTypeId);
            ImportOption codeTypeCreateOption =
                optionRegistry.getOption(helper.getClassName() + "CodeType", codeTypeFileId);
            if (ImportOption.DO_NOT_IMPORT == codeTypeCreateOption)
            {
                continue;
            }

            ObjectId codeTypeObjectIdToImport =
                idMapping.resolveId(
                    helper.getClassName() + "CodeType", codeTypeFileId);
            if (codeTypeObjectIdToImport == null)
            {
                String message =
                    MessageFormat.format(
                        "{0}: invalid code assignment of TypeObjectId '{1}' is not being imported.",
                        ImportDescriptions.describe(import_node, helper), codeTypeId);
                logger.log(Level.CONFIG, message);

                continue;
            }

            ObjectId codeValueFileId = ObjectId.fromString(codeValueId);
            ImportOption codeValueCreateOption =
                optionRegistry.getOption(helper.getClassName() + "Code", codeValueFileId);
            if (ImportOption.DO_NOT_IMPORT == codeValueCreateOption)
            {
                continue;
            }

            ObjectId codeValueObjectIdToImport =
                idMapping.resolveId(helper.getClassName() + "Code", codeValueFileId);
            if (codeValueObjectIdToImport == null)
            {
                String message =
                    MessageFormat.format(
                        "{0}: invalid code assignment of ValueObjectId '{1}' is not being imported.",
                        ImportDescriptions.describe(import_node, helper), codeValueId);
                logger.log(Level.CONFIG, message);

                continue;
            }

            if (!securityChecker.canAssignCode(
                    helper.getClassName() + "CodeType", codeTypeId, idMapping))
            {
                String message =
                    MessageFormat.format("{0} is not imported as security privilege is not assigned.",
                        ImportDescriptions.describe(import_node, helper));
                logger.log(Level.WARNING, message);
                continue;
            }

            // Recorded with the owner's file id and the server ids of the type and the value.
            recorder.recordCodeAssignment(
                creatingProjectTree, helper.getClassName(),
                fileNodeObjectId, codeTypeObjectIdToImport, codeValueObjectIdToImport);
        }

        if (wbs > wbsCount)
        {
            wbsCount = wbs;
        }
        if (shiftPeriods > shiftPeriodCount)
        {
            shiftPeriodCount = shiftPeriods;
        }
        if (calendars > calendarCount)
        {
            calendarCount = calendars;
        }
    }

    private ObjectId resolveObjectId(
        final String className,
        final String objectId)
        throws BusinessObjectException
    {
        // ProjectResourceQuantity keys are "(id,date,date)"
        if ("ProjectResourceQuantity".equals(className))
        {
            // ProjectResourceQuantity keys have the form "(id,date,date)": the parentheses are cut
            // off and the three tokens form a compound ObjectId, so "(42,d1,d2)" gives 42, d1 and
            // d2. Any other token count returns null.
            String keyText = objectId.substring(1, objectId.length() - 1);
            StringTokenizer tokens = new StringTokenizer(keyText, ",");
            if (tokens.countTokens() != 3)
            {
                return null;
            }
            return new ObjectId(new Object[] {
                    Integer.valueOf(tokens.nextToken()),
                    XSDHelper.getDateFromString(tokens.nextToken()),
                    XSDHelper.getDateFromString(tokens.nextToken()) });
        }

        return ObjectId.fromString(objectId);
    }

    private void importNodeObject(
        final InternalBOHelper<? extends BusinessObject> helper,
        final BusinessObject parent,
        final ImportNode record,
        final boolean creatingProjectTree,
        final UniqueConstraintResolver constraint_resolver,
        final RemoteTXId txId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // Decides and records the outcome of one record for flat, hierarchical and calendar
        // imports and for deferred relationships: create, update, keep, skip or defer.
        OptionResolver resolver = OptionResolverFactory.create(helper);
        ImportOption baseOption2 =
            resolver.resolveOption(
                importPolicy.optionFor(helper.getClassName(), creatingProjectTree),
                helper, creatingProjectTree, securityChecker, record,
                optionRegistry, idMapping);

        if (baseOption2 != ImportOption.DO_NOT_IMPORT)
        {
            resolver.applyOption(baseOption2, helper, record, optionRegistry, idMapping);
        }

        // additional checks
        if ("ShiftPeriod".equals(helper.getClassName()))
        {
            // ShiftPeriod records are never built directly; importable ones are queued per shift
            // and registered after the Shift class.
            if (ImportOption.DO_NOT_IMPORT != baseOption2)
            {
                queueShiftPeriod(record);
            }
            return;
        }

        if (importPolicy.matchByGuid())
        {
            record.removeField("GUID");
        }

        if (importPolicy.matchBySequence())
        {
            record.removeField("SequenceNumber");
        }

        normalizeFields(record, helper);

        // object key in the file
        String _fileObjectKey = record.getObjectId(helper);
        ObjectId _fileObjectId = resolveObjectId(helper.getClassName(), _fileObjectKey);

        // find object to unite with imported!
        ObjectId unitedObjectId = null;
        Set<String> excludedFields = null;
        MatchResult match =
            resolver.resolveMatch(
                baseOption2, session, helper, parent, record, txId, idMapping, optionRegistry);

        if (match != null)
        {
            String failureMessage = match.getMessage();
            if (match.isError())
            {
                logger.log(Level.WARNING, failureMessage);
                match.setMessage((String)null);
                throw new XMLImporterException(failureMessage);
            }

            excludedFields = match.getExcludedFields();
            unitedObjectId = match.getObjectId();
            if (!match.isImportable())
            {
                logger.log(Level.CONFIG,
                    MessageFormat.format("Skipping object: {0}",
                        helper.getClassName()));

                if (unitedObjectId != null)
                {
                    optionRegistry.setOption(helper.getClassName(), _fileObjectId, baseOption2);
                    idMapping.putMatch(
                        helper.getClassName(), record,
                        unitedObjectId, _fileObjectId);
                    importStats.addUnchanged(helper.getClassName(), 1);
                }

                return;
            }
        }

        // The match can change the option, so the final option is resolved again once the match is
        // known.
        ImportOption final_option =
            resolver.resolveOptionForMatch(
            match, baseOption2, helper, creatingProjectTree,
            securityChecker, record, optionRegistry, idMapping);

        resolver.applyMatchOption(
            match, final_option, helper, record, optionRegistry, idMapping);

        if ((final_option != ImportOption.DO_NOT_IMPORT) &&
            ((unitedObjectId == null) || (final_option == ImportOption.CREATE_NEW)))
        {
            // ThresholdParameter is never created, only matched.
            if ("ThresholdParameter".equals(helper.getClassName()))
            {
                String message =
                    MessageFormat.format(
                        "{0} {1} is not being imported as no match is found.",
                         helper.getClassName(),
                         ImportDescriptions.describe(record, helper));
                logger.log(Level.WARNING, message);

                optionRegistry.setOption(
                    helper.getClassName(), _fileObjectId, ImportOption.DO_NOT_IMPORT);
                importStats.addSkipped(helper.getClassName(), 1);

                return;
            }

            // Rates of a resource that matched a stored resource are not created.
            if ("ResourceRate".equals(helper.getClassName()))
            {
                ObjectId resourceParentId =
                    ObjectId.fromString(record.getValue("ResourceObjectId"));
                ObjectId matchedParent =
                    idMapping.findMatchedId("Resource", resourceParentId);
                if (matchedParent != null)
                {
                    String message = MessageFormat.format(
                            "{0} is not being created since its parent Resource is matched.",
                            ImportDescriptions.describe(record, helper));
                    logger.log(Level.INFO, message);

                    optionRegistry.setOption(helper.getClassName(), _fileObjectId,
                            ImportOption.DO_NOT_IMPORT);
                    importStats.addSkipped(helper.getClassName(), 1);
                    return;
                }
            }

            boolean canCreate =
                securityChecker.canImportObject(helper, creatingProjectTree, record, idMapping);
            if (!canCreate)
            {
                String message =
                    MessageFormat.format("{0} is not created as security privilege is not assigned.",
                        ImportDescriptions.describe(record, helper));
                logger.log(Level.WARNING, message);
                importStats.addSkipped(helper.getClassName(), 1);
                optionRegistry.setOption(
                    helper.getClassName(), _fileObjectId, ImportOption.DO_NOT_IMPORT);

                return;
            }

            // An OBS whose parent is unknown is attached to the stored root OBS.
            if ("OBS".equals(helper.getClassName()))
            {
                importRootObs(helper, record);
            }
            // defer import of external relationships
            else if ("Relationship".equals(helper.getClassName()))
            {
                // A relationship whose end activities do not resolve yet is queued, and this
                // record stops here.
                if (importRelationship(parent, record))
                {
                    return;
                }
            }
            else if ("Activity".equals(helper.getClassName()))
            {
                // The primary resource is removed from the activity and queued, to be set after
                // all project classes.
                importActivityPrimaryResource(
                    helper, record, ObjectId.fromString(_fileObjectKey));
            }
            else if ("Resource".equals(helper.getClassName()))
            {
                // UseTimesheets is never imported on resource creation.
                record.removeField("UseTimesheets");
            }

            if (constraint_resolver != null)
            {
                if (!constraint_resolver.canResolve(record, txId))
                {
                    optionRegistry.setOption(
                        helper.getClassName(), _fileObjectId, ImportOption.DO_NOT_IMPORT);
                    importStats.addSkipped(helper.getClassName(), 1);

                    String message =
                        MessageFormat.format(
                            "{0} is not created as unique constraint cannot be resolved.",
                            ImportDescriptions.describe(record, helper));
                    logger.log(Level.WARNING, message);

                    // A FinancialPeriod that fails here stops its class and disables period
                    // actuals for the rest of the run.
                    if ("FinancialPeriod".equals(helper.getClassName()))
                    {
                        stopImport = true;
                        importActuals = false;
                        logger.log(
                            Level.WARNING, "Past period actuals data will not be imported");
                    }

                    return;
                }
            }

            BusinessObject newObject =
                buildBusinessObject(record, helper, excludedFields, true,
                                    (match == null ? null : match.getBusinessObject()));

            // A created shift receives its queued periods; a created project without a parent EPS
            // goes under Imported Projects.
            if (null != helper.getClassName())
            switch(helper.getClassName())
            {
                case "ShiftPeriod":
                    break;
                case "Shift":
                    addShiftPeriods(_fileObjectKey, (Shift)newObject);
                    break;
                case "Project":
                    if (record.getValue("ParentEPSObjectId") == null)
                    {
                    	// put the project under "Imported projects" node
                        ((Project)newObject).setParentEPSObjectId(getImportedProjectsEps());
                    }
                    break;
                default:
                    break;
            }

            // The option is stored and the create registered with no server id yet, before the
            // recorder records it.
            optionRegistry.setOption(helper.getClassName(), _fileObjectId, final_option);
            idMapping.putCreate(helper.getClassName(), record, null, _fileObjectId);
            recorder.recordCreate(record, newObject);
            return;
        }
        else if ((final_option == ImportOption.DO_NOT_IMPORT) ||
                 (final_option == ImportOption.KEEP_EXISTING))
        {
            // register matched object
            if (unitedObjectId != null)
            {
                assert (match != null);
                ImportNode existent = buildRecord(helper, match.getBusinessObject());
                // Stored objects are registered through a record of their match fields, so
                // references resolve to them.
                idMapping.putMatch(helper.getClassName(), existent, unitedObjectId, _fileObjectId);
            }

            optionRegistry.setOption(helper.getClassName(), _fileObjectId, final_option);
            importStats.addSkipped(helper.getClassName(), 1);

            if ((final_option == ImportOption.DO_NOT_IMPORT) &&
                ("Relationship".equals(helper.getClassName())))
            {
                // External relationships that are not imported are logged.
                if (record.getExternal())
                {
                    logger.log(Level.CONFIG,
                        "External relationship " +
                         ImportDescriptions.describe(record, helper) + " has not been imported.");
                }
            }
        }
        else if (final_option == ImportOption.UPDATE_EXISTING)
        {
            assert (match != null);
            boolean canUpdate =
                securityChecker.canUpdateObject(helper, creatingProjectTree, record,
                    match.getBusinessObject(), idMapping);

            if (canUpdate)
            {
                boolean updateRelationship = false;
                // A relationship that is already queued is left to the deferred pass.
                if ("Relationship".equals(helper.getClassName()))
                {
                    // a queued relationship is imported later
                    updateRelationship = !isRelationshipQueued(record);
                    if (!updateRelationship)
                    {
                        return;
                    }
                }

                // import data down
                if ("Activity".equals(helper.getClassName()))
                {
                    // On update the primary resource is handled only when the ResourceAssignment
                    // option allows updates or creates.
                    ImportOption resourcePolicy = 
                        importPolicy.optionFor("ResourceAssignment", true);
                    if ((resourcePolicy == ImportOption.UPDATE_EXISTING) ||
                        (resourcePolicy == ImportOption.CREATE_NEW))
                    {
                        importActivityPrimaryResource(
                            helper, record, ObjectId.fromString(_fileObjectKey));
                    }
                }
                else if ("OBS".equals(helper.getClassName()))
                {
                    String parentObjectId = record.getValue("ParentObjectId");
                    // An empty ParentObjectId on an OBS update is dropped.
                    if (parentObjectId != null && parentObjectId.trim().equals(""))
                    {
                        // Drop an empty ParentObjectId field.
                        record.removeField("ParentObjectId");
                    }
                }

                // On update, a FinancialPeriod that fails its constraint is kept as it is,
                // registered as a match, and stops its class and period actuals.
                if ("FinancialPeriod".equals(helper.getClassName()) &&
                    (constraint_resolver != null))
                {
                    if (!constraint_resolver.canResolve(record, txId))
                    {
                        optionRegistry.setOption(
                            helper.getClassName(), _fileObjectId, ImportOption.KEEP_EXISTING);
                        idMapping.putMatch(helper.getClassName(), record, unitedObjectId, _fileObjectId);
                        importStats.addUnchanged(helper.getClassName(), 1);

                        String message =
                            MessageFormat.format(
                                "{0} is not updated as unique constraint cannot be resolved.",
                                ImportDescriptions.describe(record, helper));
                        logger.log(Level.WARNING, message);

                        stopImport = true;
                        importActuals = false;
                        logger.log(
                            Level.WARNING, "Past period actuals data will not be imported");

                        return;
                    }
                }

                BusinessObject updatedObject =
                    buildBusinessObject(
                        record, helper, excludedFields, false,
                        match.getBusinessObject());

                // keep the ObjectId of the existing object
                updatedObject.setObjectId(unitedObjectId);

                // register matched object
                idMapping.putUpdate(helper.getClassName(), record, unitedObjectId, _fileObjectId);
                optionRegistry.setOption(helper.getClassName(), _fileObjectId, final_option);
                importStats.addUpdated(helper.getClassName(), 1);

                // An updated shift also receives its queued periods.
                if ("Shift".equals(helper.getClassName()))
                {
                    addShiftPeriods(_fileObjectKey, (Shift)updatedObject);
                }
                recorder.recordUpdate(record, updatedObject, match.getBusinessObject());
            }
            else
            {
                // Without update privilege the record is logged, registered as a match and
                // downgraded, following the notebook topic rule described in importSingleObject.
                String message =
                    MessageFormat.format(
                        "{0} {1} is not being updated by {2} from xml as security privilege is not assigned.",
                        helper.getClassName(), unitedObjectId, ImportDescriptions.describe(record, helper));
                logger.log(Level.WARNING, message);

                // register matched object
                ImportNode existent = buildRecord(helper, match.getBusinessObject());
                idMapping.putMatch(
                    helper.getClassName(), existent, unitedObjectId, _fileObjectId);
                if ("NotebookTopic".equals(helper.getClassName()))
                {
                    NotebookTopic topic = (NotebookTopic)match.getBusinessObject();
                    if (((!topic.getAvailableForActivity() &&
                            isTruthy(record.getValue("AvailableForActivity")))
                        ||
                        (!topic.getAvailableForEPS() &&
                            isTruthy(record.getValue("AvailableForEPS")))
                        ||
                        (!topic.getAvailableForProject() &&
                            isTruthy(record.getValue("AvailableForProject")))
                        ||
                        (!topic.getAvailableForWBS() &&
                            isTruthy(record.getValue("AvailableForWBS")))))
                    {
                        // We are attempting to make this topic available for
                        // objects for which the user does not have privileges,
                        // so prevent the whole import of this topic.
                        optionRegistry.setOption(
                            helper.getClassName(), _fileObjectId,
                                ImportOption.DO_NOT_IMPORT);
                    }
                    else
                    {
                        optionRegistry.setOption(
                            helper.getClassName(), _fileObjectId,
                                ImportOption.KEEP_EXISTING);
                    }
                }
                else
                {
                    optionRegistry.setOption(
                        helper.getClassName(), _fileObjectId, ImportOption.KEEP_EXISTING);
                }
                
                importStats.addSkipped(helper.getClassName(), 1);
                return;
            }
        }

        if (unitedObjectId != null)
        {
            importStats.addUnchanged(helper.getClassName(), 1);
        }
    }

    private void addShiftPeriods(final String fileId, final Shift shift)
        throws ServerException, NetworkException, BusinessObjectException,
            XMLImporterException
    {
        // Adds the queued periods of the shift with this file key to the shift object by start
        // hour; nothing happens when no period is queued for it.
        if (shiftPeriodsByShift == null)
        {
            return;
        }

        List<ImportNode> shiftPeriods =
            shiftPeriodsByShift.get(fileId);
        if (shiftPeriods == null)
        {
            return;
        }

        for (int s = 0; s < shiftPeriods.size(); ++s)
        {
            ImportNode period = (ImportNode)shiftPeriods.get(s);
            String strstrHour = period.getValue("StartHour");
            int startHour = Integer.parseInt(strstrHour);
            shift.addShiftPeriod(startHour);
        }
    }

    private <T extends BusinessObject> void updateDefaultCalendars(final RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // For each remembered default calendar a project update sets the calendar's server id;
        // projects that did not import are skipped, and calendars that did not resolve are logged
        // and skipped.
        if ((defaultCalendarMap == null) || defaultCalendarMap.isEmpty())
        {
            return;
        }

        List<Project> projects = new ArrayList<Project>();
        for (Map.Entry<ObjectId, ObjectId> entry : defaultCalendarMap.entrySet())
        {
            ObjectId projectObjectId = entry.getKey();
            ObjectId newProjectObjectId = idMapping.resolveId(
                "Project", projectObjectId);

            if (newProjectObjectId == null)
            {
                // this project will not be imported.
                continue;
            }
            ObjectId calendarObjectId = entry.getValue();
            ObjectId newCalendarObjectId = idMapping.resolveId(
                "Calendar", calendarObjectId);

            if (newCalendarObjectId == null)
            {
                // The calendar did not import.
                logger.log(Level.WARNING, "Project (" + newProjectObjectId + ")"
                    + ": ActivityDefaultCalendarObjectId skipped since"
                    + " referenced Calendar cannot be found.");
                continue;
            }
            // A bare project carrying only its id and the calendar is enough for the update.
            Project project = new Project(session, newProjectObjectId);
            project.setActivityDefaultCalendarObjectId(newCalendarObjectId);
            projects.add(project);
        }

        InternalBOHelper helper =  (InternalBOHelper)
            BOHelperMap.getBOHelper("Project");
            
        helper.update(session, projects, null, txId);
    }

    private void importShiftPeriods(final RemoteTXId txId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // Registers queued shift periods after the Shift class. The periods were sent along with
        // their shift by addShiftPeriods, so each is found among the stored periods by start hour
        // and registered as created, updated or kept, according to what happened to the shift.
        if (shiftPeriodsByShift == null)
        {
            return;
        }

        // build list of shiftPeriods
        InternalBOHelper<? extends BusinessObject> helper =  (InternalBOHelper<? extends BusinessObject>)
            BOHelperMap.getBOHelper("ShiftPeriod");

        for (String keyForShift : shiftPeriodsByShift.keySet())
        {
            List<ImportNode> periods = shiftPeriodsByShift.get(keyForShift);
            if (periods == null)
            {
                // There is nothing here to import...
                continue;
            }

            ObjectId fileShiftId = ObjectId.fromString(keyForShift);
            ObjectId createdShiftId = idMapping.findCreatedId("Shift", fileShiftId);
            if (createdShiftId != null)
            {
                createShiftPeriods(periods, createdShiftId, helper, txId);
                continue;
            }

            createdShiftId = idMapping.findUpdatedId("Shift", fileShiftId);
            if (createdShiftId != null)
            {
                updateShiftPeriods(periods, createdShiftId, helper, txId);
                continue;
            }

            createdShiftId = idMapping.findMatchedId("Shift", fileShiftId);
            if (createdShiftId != null)
            {
                keepShiftPeriods(periods, createdShiftId, helper, txId);
                continue;
            }

            // A shift that was not created, updated or matched leaves all its periods skipped.
            for (int i = 0; i < periods.size(); ++i)
            {
                ImportNode shiftPeriod = (ImportNode)periods.get(i);
                String shiftPeriodKey = shiftPeriod.getObjectId(helper);
                ObjectId fileShiftPeriodId = ObjectId.fromString(shiftPeriodKey);
                logger.log(Level.WARNING, "ShiftPeriod " + shiftPeriodKey +
                    " is not being imported as parent Shift is not imported.");
                optionRegistry.setOption("ShiftPeriod", fileShiftPeriodId, ImportOption.DO_NOT_IMPORT);
                importStats.addSkipped("ShiftPeriod", 1);
            }
        }
    }

    private ObjectId findShiftPeriodId(
        final ImportNode shiftPeriod,
        final ShiftPeriod [] persistedShiftPeriods)
        throws BusinessObjectException
    {
        // Returns the id of the first stored period with the same start hour, or null when there
        // is none.
        int startHour =
            Integer.parseInt(shiftPeriod.getValue("StartHour"));

        if (persistedShiftPeriods != null)
        {
            for (int j = 0; j < persistedShiftPeriods.length; ++ j)
            {
                if (persistedShiftPeriods[j].getStartHour() == startHour)
                {
                    return persistedShiftPeriods[j].getObjectId();
                }
            }
        }
        return null;
    }

    private void createShiftPeriods(
        final List<ImportNode> shiftPeriods,
        final ObjectId shiftId,
        final InternalBOHelper<? extends BusinessObject> helper,
        final RemoteTXId txId)
        throws BusinessObjectException, ServerException,
            NetworkException, XMLImporterException
    {
        // The shift's stored periods are loaded inside the transaction.
        Shift tempShift = new Shift(session, shiftId);
        BOIterator<? extends BusinessObject> resultSet =
            helper.load(
                session, tempShift, ShiftPeriod.getAllFields(),
                null, null, null,
                txId);

        ShiftPeriod [] persistedShiftPeriods =
            (ShiftPeriod [])resultSet.getAll();

        for (int i = 0; i < shiftPeriods.size(); ++i)
        {
            ImportNode shiftPeriod = (ImportNode)shiftPeriods.get(i);

            ObjectId objectId =
                findShiftPeriodId(shiftPeriod, persistedShiftPeriods);

            String shiftPeriodKey = shiftPeriod.getValue("ObjectId");
            if (objectId == null)
            {
                // A created shift must have every period; a missing one fails the import.
                throw new XMLImporterException(
                    "ShiftPeriod " + shiftPeriodKey +
                    " cannot find a match in database though parent Shift is created.");
            }

            ObjectId fileShiftPeriodId = ObjectId.fromString(shiftPeriodKey);
            optionRegistry.setOption("ShiftPeriod", fileShiftPeriodId, ImportOption.CREATE_NEW);
            idMapping.putCreate("ShiftPeriod", shiftPeriod, objectId, fileShiftPeriodId);
            importStats.addCreated("ShiftPeriod", 1);
        }
    }

    private void updateShiftPeriods(
        final List<ImportNode> shiftPeriods,
        final ObjectId shiftId,
        final InternalBOHelper<? extends BusinessObject> helper,
        final RemoteTXId txId)
        throws BusinessObjectException, ServerException,
            NetworkException, XMLImporterException
    {
        Shift tempShift = new Shift(session, shiftId);
        BOIterator<? extends BusinessObject> resultSet =
            helper.load(
                session, tempShift, ShiftPeriod.getAllFields(),
                null, null, null,
                txId);

        ShiftPeriod [] persistedShiftPeriods =
            (ShiftPeriod [])resultSet.getAll();

        for (int i = 0; i < shiftPeriods.size(); ++i)
        {
            ImportNode shiftPeriod = (ImportNode)shiftPeriods.get(i);

            ObjectId objectId =
                findShiftPeriodId(shiftPeriod, persistedShiftPeriods);

            String shiftPeriodKey = shiftPeriod.getValue("ObjectId");
            if (objectId == null)
            {
                // A missing period on an updated shift also fails the import.
                throw new XMLImporterException(
                    "ShiftPeriod " + shiftPeriodKey +
                    " cannot find a match in database though parent Shift is updated.");
            }

            ObjectId fileShiftPeriodId = ObjectId.fromString(shiftPeriodKey);
            optionRegistry.setOption("ShiftPeriod", fileShiftPeriodId, ImportOption.UPDATE_EXISTING);
            idMapping.putUpdate("ShiftPeriod", shiftPeriod, objectId, fileShiftPeriodId);
            importStats.addUpdated("ShiftPeriod", 1);
        }
    }

    private void keepShiftPeriods(
        final List<ImportNode> shiftPeriods,
        final ObjectId shiftId,
        final InternalBOHelper<? extends BusinessObject> helper,
        final RemoteTXId txId)
        throws BusinessObjectException, ServerException,
            NetworkException, XMLImporterException
    {
        Shift tempShift = new Shift(session, shiftId);
        BOIterator<? extends BusinessObject> resultSet =
            helper.load(
                session, tempShift, ShiftPeriod.getAllFields(),
                null, null, null,
                txId);

        ShiftPeriod [] persistedShiftPeriods =
            (ShiftPeriod [])resultSet.getAll();

        for (int i = 0; i < shiftPeriods.size(); ++i)
        {
            ImportNode shiftPeriod = (ImportNode)shiftPeriods.get(i);

            ObjectId objectId =
                findShiftPeriodId(shiftPeriod, persistedShiftPeriods);

            String shiftPeriodKey = shiftPeriod.getValue("ObjectId");
            ObjectId fileShiftPeriodId = ObjectId.fromString(shiftPeriodKey);
            // For a matched shift a missing period only skips that record.
            if (objectId == null)
            {
                logger.log(Level.WARNING, "ShiftPeriod " + shiftPeriodKey +
                    " cannot find a match in database though parent Shift matched.");
                optionRegistry.setOption("ShiftPeriod", fileShiftPeriodId, ImportOption.DO_NOT_IMPORT);
                importStats.addSkipped("ShiftPeriod", 1);
            }
            else
            {
                optionRegistry.setOption("ShiftPeriod", fileShiftPeriodId, ImportOption.KEEP_EXISTING);
                idMapping.putMatch("ShiftPeriod", shiftPeriod, objectId, fileShiftPeriodId);
                importStats.addUnchanged("ShiftPeriod", 1);
            }
        }
    }

    private void queueShiftPeriod(final ImportNode record)
        throws XMLImporterException
    {
        // ObjectId, StartHour and ShiftObjectId are all required; a missing one fails the import.
        String objectId = record.getValue("ObjectId");
        if ((objectId == null) || objectId.trim().equals(""))
        {
            throw new XMLImporterException("ObjectId not available in ShiftPeriod.");
        }

        String startHour = record.getValue("StartHour");
        if ((startHour == null) || startHour.trim().equals(""))
        {
            throw new XMLImporterException("StartHour not available in ShiftPeriod " +
                objectId + ".");
        }

        if (shiftPeriodsByShift == null)
        {
            shiftPeriodsByShift = new HashMap<String, List<ImportNode> >();
        }

        String shiftObjectId = record.getValue("ShiftObjectId");
        if ((shiftObjectId == null) || shiftObjectId.trim().equals(""))
        {
            throw new XMLImporterException("ShiftObjectId not available in ShiftPeriod " +
                objectId + ".");
        }

        // Periods are grouped by the shift's file id text, in file order.
        List shiftPeriodList = shiftPeriodsByShift.get(shiftObjectId);
        if (null == shiftPeriodList)
        {
            shiftPeriodList = new ArrayList<ImportNode>();
            shiftPeriodsByShift.put(shiftObjectId, shiftPeriodList);
        }

        shiftPeriodList.add(record);
    }

    private void clearUnresolvedParents(
        final InternalBOHelper<? extends BusinessObject> helper,
        final Iterator<ImportNode> nodes)
    {
        String className = helper.getClassName();
        String field;

        // WBS records check ParentObjectId and five project classes check WBSObjectId; records of
        // other classes are left alone.
        if ("WBS".equals(className))
        {
            field = "ParentObjectId";
        }
        else if ("ProjectBudgetChangeLog".equals(className) ||
            "ProjectRisk".equals(className) ||
            "WBSMilestone".equals(className) ||
            "ProjectNote".equals(className) ||
            "ProjectResource".equals(className))
        {
            field = "WBSObjectId";
        }
        else
        {
            return;
        }

        if (nodes == null)
        {
            return; // nothing to do
        }

        while (nodes.hasNext())
        {
            ImportNode node = nodes.next();
            clearMissingWbsReference((ImportNode)node, field);
        }
    }

    // Drops a WBS reference that cannot be resolved.
    private void clearMissingWbsReference(
        final ImportNode node, final String fieldId)
    {
        String wbsObjectId = node.getValue(fieldId);
        if (wbsObjectId == null)
        {
            return; // nothing to do
        }

        // A WBS id that does not resolve is removed, so the record is imported without that WBS
        // reference.
        if (idMapping.resolveId("WBS", ObjectId.fromString(wbsObjectId)) == null)
        {
            node.removeField(fieldId);
        }
    }

    private void importActivityPrimaryResource(
        final InternalBOHelper<? extends BusinessObject> helper,
        final ImportNode  record,
        final ObjectId objectId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        String primaryResourceObjectIdText =
            record.getValue("PrimaryResourceObjectId");

        if ((primaryResourceObjectIdText == null) ||
                primaryResourceObjectIdText.trim().equals(""))
        {
            return;
        }

        // The field is removed before the create or update is built, so the activity itself is
        // written without it.
        record.removeField("PrimaryResourceObjectId");
        ObjectId fileObjectId = ObjectId.fromString(primaryResourceObjectIdText);
        ObjectId primaryResourceObjectId =
            idMapping.resolveId("Resource", fileObjectId);
        // An unresolved resource drops the primary resource without a log.
        if (primaryResourceObjectId == null)
        {
            return;
        }

        // The queued activity carries the file ObjectId, which importProjectNode later remaps to
        // the server id.
        Activity activity = (Activity)helper.newBusinessObject(session, objectId);
        activity.setPrimaryResourceObjectId(primaryResourceObjectId);
        activitiesWithPrimaryResource.add(activity);
    }

    private void importRootObs(
        final InternalBOHelper<? extends BusinessObject> helper,
        final ImportNode record)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // An OBS whose parent resolves is left alone.
        ObjectId parentObjectId =
            ObjectId.fromString(record.getValue("ParentObjectId"));
        if (idMapping.resolveId("OBS", parentObjectId) != null)
        {
            return;
        }

        // mark as root
        record.setValue("ParentObjectId", "-1");

        // The -1 key stands for the stored root OBS; the record's parent is set to "-1" so it
        // resolves to that root through the IdMapping.
        final ObjectId rootKey = new ObjectId(-1);
        // The stored root is looked up and registered only once per run.
        if (idMapping.findMatchedId("OBS", rootKey) != null)
        {
            return;
        }

        FieldList matchFields =
            MatchRegistry.getFieldList(helper.getClassName());
        BOIterator<? extends BusinessObject> resultSet =
            session.getGlobalObjectManager().loadOBS(
                matchFields.getFieldNames(), "ParentObjectId is null", null);
        // The first OBS with no parent is taken as the root; none at all fails the import.
        if ((resultSet != null) && resultSet.hasNext())
        {
            BusinessObject match = resultSet.next();
            ObjectId objectId = match.getObjectId();

            ImportNode existent = buildRecord(helper, match);
            idMapping.putMatch("OBS", existent, objectId, rootKey);
            importStats.addUnchanged("OBS", 1);
        }
        else
        {
            throw new XMLImporterException("Unable to find root-level OBS.");
        }
    }

    private boolean importRelationship(
        final BusinessObject parent,
        final ImportNode relationship)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // Returns true when the relationship is handled elsewhere, being already queued or queued
        // now, and false when it can be imported right away.
        if (isRelationshipQueued(relationship))
        {
            return true;
        }

        String successorObjectIdText = relationship.getValue("SuccessorActivityObjectId");
        String predecessorObjectIdText = relationship.getValue("PredecessorActivityObjectId");
        ObjectId fileSuccessorObjectId = ObjectId.fromString(successorObjectIdText);
        ObjectId filePredecessorObjectId = ObjectId.fromString(predecessorObjectIdText);
        ObjectId successor = idMapping.resolveId("Activity", fileSuccessorObjectId);
        ObjectId predecessor = idMapping.resolveId("Activity", filePredecessorObjectId);

        // if match a potential successor and predecessor, just import
        if ((successor != null) && (predecessor != null))
        {
            return false;
        }

        // During the deferred pass the queue is null, so an unresolved relationship is neither
        // queued nor imported.
        if (deferredRelationships != null)
        {
            String fileObjectId = relationship.getValue("ObjectId");
            deferredObjects.put(fileObjectId, parent);
            ((List) deferredRelationships).add(relationship);
        }

        return true;
    }

    /**
     * Checks queue membership by ObjectId text with a linear scan; a missing ObjectId fails the
     * import.
     */
    private boolean isRelationshipQueued(final ImportNode relationship)
        throws XMLImporterException
    {
        if (deferredRelationships == null)
        {
            // Already unloaded...
            return false;
        }

        String relationshipObjectId = relationship.getValue("ObjectId");
        if ((relationshipObjectId == null) || relationshipObjectId.trim().equals(""))
        {
            throw new XMLImporterException("ObjectId is missing for Relationship.");
        }

        int index = 0;
        for (index = 0; index < deferredRelationships.size(); ++ index)
        {
            ImportNode deferred = (ImportNode)deferredRelationships.get(index);
            String deferredId = deferred.getValue("ObjectId");
            if (relationshipObjectId.equals(deferredId))
            {
                // It's already here...
                return true;
            }
        }

        return false;
    }

    private void finishClass(
        final InternalBOHelper<? extends BusinessObject> helper,
        final RemoteTXId txId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // Unreferenced objects are deleted directly, before the recorded creates and updates of
        // the class are sent.
        deleteUnreferenced(helper, txId);
        recorder.flush(txId);
    }

    private void deleteUnreferenced(
        final InternalBOHelper<? extends BusinessObject> helper,
        final RemoteTXId txId)
            throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // Deletes stored objects of the current project that the import did not reference, only
        // when the policy asks for it, the class's option is KEEP_EXISTING or UPDATE_EXISTING, and
        // the project existed before the import.
        final String className = helper.getClassName();

        if (!importPolicy.deletesUnreferenced(className))
        {
            return;
        }

        // only inside a project
        if (currentProjectId == null)
        {
          return;
        }

        ImportOption baseOption =
            importPolicy.optionFor(className, true);
        if (!baseOption.equals(
             ImportOption.KEEP_EXISTING) &&
             !baseOption.equals(ImportOption.UPDATE_EXISTING))
        {
            // ONLY this policies would support delete
            return;
        }

        ObjectId nextProjectId = ObjectId.fromString(currentProjectId);
        if (idMapping.findCreatedId("Project", nextProjectId) != null)
        {
            // a newly created project has nothing to delete
            return;
        }

        nextProjectId =
            idMapping.findSourceId("Project", nextProjectId);
        if (nextProjectId == null)
        {
            // proper project is not found in import object
            return;
        }

        // Relationships are found through the project of either end.
        String where;
        if ("Relationship".equals(className))
        {
            where = "SuccessorProjectObjectId = "
                       + nextProjectId.toString()
                       + " or PredecessorProjectObjectId = "
                       + nextProjectId.toString();
        }
        else
        {
            where = "ProjectObjectId = "
                       + nextProjectId.toString();
        }

        BOIterator<? extends BusinessObject> resultSet =
            helper.load(session, null, where, null, null, txId);

        List<BusinessObject> deletables = new ArrayList<BusinessObject>();

        StringBuilder keyList = new StringBuilder(1024);
        int myCount = 0;

        if ((resultSet != null) && resultSet.hasNext())
        {
            // Referenced ids come from the IdMapping; every stored object not among them is a
            // candidate for deletion.
            Set<ObjectId> referenced = idMapping.referencedIds(className);
            boolean canDelete =
                securityChecker.hasClassPrivilege(className, true);

            while (resultSet.hasNext())
            {
                BusinessObject object = resultSet.next();
                ObjectId objectId = object.getObjectId();
                if ((referenced != null) && referenced.contains(objectId))
                {
                    continue;
                }

                // The privilege is the same for every object, so the return happens at the first
                // unreferenced one, before anything has been deleted.
                if (!canDelete)
                {
                    String message =
                        MessageFormat.format(
                            "None of the unreferenced {0} objects are being deleted as security privilege is not assigned.",
                            className);
                    logger.log(Level.WARNING, message);
                    return;
                }

                if (keyList.length() > 0)
                {
                    keyList.append(',');
                }

                keyList.append(objectId.toString());
                deletables.add(object);

                ++ myCount;
                // Deletion runs in batches: 600 unreferenced objects give batches of 256 and 256,
                // and the last 88 go after the loop.
                if (myCount >= BATCH_SIZE)
                {
                    deleteBatch(helper, keyList, deletables, txId);
                    myCount = 0;
                }
            }
        }
        
        if (!deletables.isEmpty())
        {
            deleteBatch(helper, keyList, deletables, txId);
        }
    }

    private void deleteBatch(
        final InternalBOHelper<? extends BusinessObject> helper,
        final StringBuilder keyList,
        final List<BusinessObject> deletables,
        final RemoteTXId txId)
        throws XMLImporterException
    {
        // A failure is wrapped with the class and the key list; the finally block always empties
        // the list and the keys so the next batch starts clean.
        try
        {
            helper.delete(session, deletables, null, txId);
            importStats.addDeleted(helper.getClassName(), deletables.size());
            logger.log(Level.CONFIG, "Unreferenced " + helper.getClassName()
                + ": " + keyList.toString() + " deleted.");
        }
        catch (PrimaveraException ex)
        {
            logger.log(Level.SEVERE, ex.getMessage(), ex);

            throw new XMLImporterException("Failed when deleting " +
                helper.getClassName() + ": " + keyList.toString() + ". Caused by: "
                + ex.getMessage(), ex);
        }
        finally
        {
            // do not accumulate objects... just pack the current batch
            deletables.clear();
            keyList.setLength(0);
        }
    }

    private void importDeferredRelationships(final RemoteTXId txId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // Nothing to replay when no relationship was queued.
        if (deferredRelationships.size() == 0)
        {
            return;
        }

        List<ImportNode> deferred = deferredRelationships;
        // While replaying, the queue is null so importRelationship and isRelationshipQueued treat
        // nothing as queued.
        deferredRelationships = null;   // model 'not queued' behaviour

        InternalBOHelper<? extends BusinessObject> helper =
            (InternalBOHelper<? extends BusinessObject>)
                    BOHelperMap.getBOHelper("Relationship");

        for (int index = 0; index < deferred.size(); ++ index)
        {
            ImportNode record = ((ImportNode)deferred.get(index));
            String fileObjectId = record.getValue("ObjectId");
            BusinessObject parent = deferredObjects.get(fileObjectId);
            // Replayed without a constraint resolver and with the parent that was stored when the
            // relationship was queued.
            importNodeObject(helper, parent, record, true, null, txId);
        }

        // The replayed relationships go out in one finishClass, and the emptied list becomes the
        // queue again.
        finishClass(helper, txId);
        deferred.clear();

        // restore queued state
        deferredRelationships = deferred;
    }

    /**
     * Returns the parent's file ObjectId text for a record, not a class name. Relationships use
     * the current project, or PredecessorProjectObjectId outside a project; code and UDF type
     * parents use CodeTypeObjectId; other parents use the parent class name plus ObjectId, so a
     * WBS parent reads WBSObjectId. A missing value fails the import.
     */
    private String resolveParentClassName(
           final InternalBOHelper<? extends BusinessObject> helper,
           final String defaultParentClassName,
           final ImportNode record)
           throws XMLImporterException
    {
        String parentName;
        String parentField;
        if ("Relationship".equals(helper.getClassName()))
        {
            // relationships use the current project when there is one
            if (currentProjectId != null)
            {
                return currentProjectId;
            }
            parentField = "PredecessorProjectObjectId";
        }
        else if (defaultParentClassName.endsWith("CodeType"))
        {
            parentField = "CodeTypeObjectId";
        }
        else if (defaultParentClassName.equals("UDFType"))
        {
            parentField = "CodeTypeObjectId";
        }
        else
        {
            parentField = defaultParentClassName + "ObjectId";
        }

        parentName = record.getValue(parentField);
        if ((parentName == null) || parentName.trim().equals(""))
        {
            throw new XMLImporterException(ImportDescriptions.describe(record, helper) +
                " is missing the " + parentField + " field.");
        }

        return parentName;
    }

    private void resetState(final ImportOptionSet importOptions)
    {
        // Fresh statistics, mapping, policy and registry are created and the caches and queues
        // emptied; the security checker and the Imported Projects EPS id are not reset here.
        importStats = new ImportStatistics();
        idMapping = new ImportIdMapping(this);

        importPolicy = new ImportPolicyImpl(importOptions, this);
        optionRegistry = new ImportOptionRegistry();
        currentProjectId = null;
        projectCache.clear();
        deferredObjects.clear();
        deferredRelationships = new ArrayList<ImportNode>();
        activitiesWithPrimaryResource.clear();
        importActuals = true;
        stopImport = false;
        shiftPeriodsByShift = null;
        importStats = new ImportStatistics();
    }

    private Project loadProject(
        final ObjectId objectId, final RemoteTXId txId)
        throws ServerException, NetworkException,
            BusinessObjectException, XMLImporterException
    {
        // Projects are cached per server id for the run; the load fetches all fields and expects
        // the project to exist.
        Project project = projectCache.get(objectId);
        if (project == null)
        {
            InternalBOHelper<Project> helper =
                (InternalBOHelper<Project>)BOHelperMap.getBOHelper("Project");

            BOIterator<Project> resultSet =
                    (BOIterator<Project>)helper.load(session, null,
                        new ObjectId[]{objectId}, null, txId);
            project = (Project)resultSet.next();
            projectCache.put(objectId, project);
        }

        return project;
    }

    private ObjectId getImportedProjectsEps()
        throws BusinessObjectException, ServerException,
            NetworkException, XMLImporterException
    {
        // The id is looked up once and cached on the driver.
        if (importedProjectsEpsId != null)
        {
            return importedProjectsEpsId;
        }

        // An EPS whose Id or Name is Imported Projects is reused.
        final BOIterator<? extends BusinessObject> resultSet =
            session.getGlobalObjectManager().loadEPS(
                null,
                "Id = 'Imported Projects' or Name = 'Imported Projects'",
                null);

        if ((resultSet != null) && resultSet.hasNext())
        {
            importedProjectsEpsId = ((EPS)resultSet.next()).getObjectId();
        }
        else
        {
            final BOIterator<? extends BusinessObject> rootEpss =
                session.getGlobalObjectManager().loadEPS(
                    null, "ParentObjectId is null", null);

            // Otherwise one is created with the OBS of the first root EPS; without any root EPS
            // the import fails.
            if (rootEpss.hasNext())
            {
                final EPS eps = new EPS(session);
                eps.setId("Imported Projects");
                eps.setName("Imported Projects");
                eps.setOBSObjectId(((EPS)rootEpss.next()).getOBSObjectId());
                importedProjectsEpsId = eps.create();
            }
            else
            {
                throw new XMLImporterException("Unable to load root EPS node." +
                  "  You must be an Admin Superuser in order to use XMLImporter.importFullProject().");
            }
        }
        return importedProjectsEpsId;
    }

    /**
     * Listeners are kept in a set, so adding the same listener twice has no effect.
     */
    public void addPhaseListener(final ImportPhaseListener listener)
    {
        ((Set) phaseListeners).add(listener);
    }

    public void removePhaseListener(final ImportPhaseListener listener)
    {
        phaseListeners.remove(listener);
    }
    
    private static boolean isTruthy(final String value)
    {
        // Exactly "1", "Y" or "true" count as true; "TRUE" or "yes" do not.
        return ("1".equals(value) || "Y".equals(value) || "true".equals(value));
    }
}
