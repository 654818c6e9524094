/*
 * Imports an XML export into the database: global types first, each committed in its own
 * transaction, then the file's one driving project and its child types in a final transaction.
 * Each node is refined, matched against existing rows, checked for privilege and uniqueness,
 * converted, and queued in a per-type batch issuer that is flushed before the next type. A
 * reference container maps file ObjectIds to database ObjectIds for later references, and an
 * option container records each outcome so that children of skipped objects are skipped too.
 * Relationships, primary resources, default calendars and shift periods that cannot be set in
 * place are held in fields and finished later.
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
import com.pelsavia.integration.client.xml.PriviledgedAccessProvider;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainerImpl;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainerImpl;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchMaker;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchMakerFactory;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchOptions;
import com.pelsavia.integration.client.xml.importer.refiners.Refiner;
import com.pelsavia.integration.client.xml.importer.refiners.RefinerFactory;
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
 * One worker holds the state of one import: every method reads and writes the same fields, and
 * reset() replaces the containers and pending lists at the start of each importXML call. Two
 * imports running at once on one worker would therefore overwrite each other's state. Listeners
 * registered here are told when the global phase and each project start and end.
 */
public class XMLImportWorker implements ImportEventsProvider
{
    /** Logger for XMLImporter */
    private static final Logger s_logger = Logger.getLogger(XMLImporter.class.getName());

    /**
     * Used only to format spread-period start and end dates in log messages. It is static, so
     * every worker instance shares this one formatter.
     */
    private static final SimpleDateFormat s_simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$

    /** Database connection to use to perform the import operation */
    private final Session m_session;

    /**
     * The current project being imported.  This is null if XML
     * import is not in the scope of a Project.
     */
    private String m_currentProjectObjectId = null;

    /**
     * The corresponding database ObjectId for the current
     * Project being imported.  This is null if XML
     * import is not in the scope of a Project.
     */
    private ObjectId m_currDbProjectObjectId = null;

    /**
     * The corresponding database ObjectId for the WBS
     * associated to the current Project being imported.  This is null if XML
     * import is not in the scope of a Project.
     */
    private ObjectId m_currDbProjectWBSObjectId = null;

    /**
     * The Default EPS ObjectId where projects are to be imported into when
     * importing a full project. This is only used when importing a full project.
     */
    private ObjectId m_defaultEPSObjectId = null;

    /** Map between database ProjectObjectId and Project */
    private final Map<ObjectId, Project> m_projects = new HashMap<ObjectId, Project>();

    /**
     * Largest number of objects sent in one update or delete call. Both the delayed
     * primary-resource activity updates and the unreferenced deletes are split into chunks of this
     * size; for example, 600 objects go out as 256, 256 and 88.
     */
    private final static int BATCH_LIMIT = 256;

    /** Map between file Relationship ObjectId and parent object */
    private final Map<String, BusinessObject> m_relationshipParents = new HashMap<String, BusinessObject>();

    /** List of external relationships that needs to be imported at the end */
    private List<ImportNode> m_delayedRels = new ArrayList<ImportNode>();

    /** List of activities whose primary resources need to be delay in importing */
    private final List<Activity> m_delayedPrimaryRsrcAct = new ArrayList<Activity>();

    /** Map between Project and its ActivityDefaultCalendarObjectId */
    private Map<ObjectId, ObjectId> m_delayedProjActDefCalendar = null;

    /** Map between shift object id (String) and List<ShiftPeriod>, to be imported at end */
    private Map<String, List<ImportNode>> m_shiftPeriods = null;

    /** Map between created Resource ObjectId and default ResourceRate ObjectId */
    private Map<ObjectId, ObjectId> m_defaultRsrcRateMap = null;

    /** Max number of Project code per leaf WBS node */
    private int m_iNumProjectCodes;

    /** Max number of Resource code per leaf WBS node */
    private int m_iNumResourceCodes;

    /** Max number of Activity code per leaf activity node */
    private int m_iNumActivityCodes;

    /** Should past period actual data be imported */
    private boolean m_importPPA = true;

    /** Should subsequent data of the current type be skipped */
    private boolean m_skipThisType = false;

    /**
     * Request options passed with the delayed primary-resource activity updates. The constructor
     * sets the IMPORT_OPTION entry to CREATE_NEW, and importProject sets it again right before
     * sending those updates, because the same options object is reused for every project.
     */
    private final PRequestOptions m_reqOption = new PRequestOptions();

    /** Reference container (holding State) */
    private ReferenceContainer m_referenceContainer;

    /** Import options */
    private OptionContainer m_optionContainer;

    /** Parameters handler */
    private ParamHandler m_paramHandler;

    /** Tracks statistics */
    private StatTracker m_statTracker;

    /** XMLImporterEventListeners */
    private final Set<ImportPhaseListener> m_listeners = new HashSet<ImportPhaseListener>();

    /**
     * Created on the first importXML call and kept for every later call on this worker.
     * processProject loads a project security profile into it before each create or update
     * decision, and every create, update, delete and field check consults it.
     */
    private XMLImportSecurityChecker m_securityChecker = null;

    /**
     * Batch issuer for the type currently being imported. createRequestIssuer sets it before any
     * node of the type is processed. processObject and related methods queue creates, updates,
     * deletes and code or UDF assignments into it, and it is set back to null after the type is
     * flushed.
     */
    private BatchRequestIssuer m_reqIssuer = null;

    /**
     * Passed unchanged to every batch issuer this worker creates.
     */
    private final boolean m_bEventingEnabled;

    /**
     * Flag state of the project being imported. processProject builds it on every path that
     * reaches the database, and the end of importProject uses it to turn back on any project flags
     * that were switched off for the import. It is null between projects.
     */
    private ProjectSetting m_projSetting = null;

    /**
     * Non-null only while project-specific Activity nodes are imported. doCleaning dereferences it
     * for every Activity node, so converting activities relies on importObject having built it
     * first from the file's assignments.
     */
    private ActivityUnitAndDurationFieldsCleaner m_activityUnitAndDurationFieldsCleaner = null;

    /**
     * Handles two project flags, ActivityPercentCompleteBasedOnActivitySteps and
     * CostQuantityRecalculateFlag. Each flag that is on must be off while a project's children are
     * imported and on again afterwards. This happens only when the PM interaction system property
     * is set; otherwise every constructor returns early with both flags false, and
     * resetProjectSetting does nothing.
     */
    static class ProjectSetting
    {
        /**
         * Name of the system property read by isPMInteraction. A value of yes or true, in any
         * letter case, turns flag handling on.
         */
        private static final String PM_INTERACTION = "importexport.PMInterAction";

        // ProjectSetting variables.
        private ObjectId m_oldProjectObjectId = null;
        /**
         * Database ObjectId of the project. In the create case it is null until setProjectObjectId
         * or resetProjectSetting maps the file ObjectId held in m_oldProjectObjectId through the
         * reference container.
         */
        private ObjectId m_ProjectObjectId = null;

        /**
         * True when the import switched this flag off and resetProjectSetting must set it back to
         * true.
         */
        private boolean m_ActivityPercentCompleteBasedOnActivitySteps = false;
        /**
         * The same rule as the flag above, applied to CostQuantityRecalculateFlag.
         */
        private boolean m_CostQuantityRecalculateFlag = false;

        /**
         * Used when a project is created from the file. A value of exactly 1, after trimming, is
         * removed from the node so that the project is created without that flag. The value is
         * also remembered, so resetProjectSetting turns the flag on once the children are in. Any
         * other value, or no value, stays on the node and nothing is remembered. oldProjOid is the
         * project's file ObjectId; the database id is not known yet.
         */
        ProjectSetting(ImportNode node, ObjectId oldProjOid)
        {
            m_oldProjectObjectId = oldProjOid;

            if (! isPMInteraction())
                return;

            String sApcBAs = node.getValue("ActivityPercentCompleteBasedOnActivitySteps"); //$NON-NLS-1$
            if (sApcBAs != null && sApcBAs.trim().equals("1")) //$NON-NLS-1$
            {
                node.removeField("ActivityPercentCompleteBasedOnActivitySteps"); //$NON-NLS-1$
                m_ActivityPercentCompleteBasedOnActivitySteps = true;
            }

            String sCQR = node.getValue("CostQuantityRecalculateFlag"); //$NON-NLS-1$
            if (sCQR != null && sCQR.trim().equals("1")) //$NON-NLS-1$
            {
                node.removeField("CostQuantityRecalculateFlag"); //$NON-NLS-1$
                m_CostQuantityRecalculateFlag = true;
            }
        }

        /**
         * Used when an existing project is updated from the file. A flag counts as on when the
         * file says 1, or when the file leaves it out and the database project already has it on.
         * In either case the node value becomes 0 and the flag is recorded. Example: the file
         * omits CostQuantityRecalculateFlag and the database has it true, so the update writes 0
         * and resetProjectSetting writes true at the end.
         */
        ProjectSetting(ImportNode node, Project project) throws BusinessObjectException
        {
            m_ProjectObjectId = project.getObjectId();

            if (! isPMInteraction())
                return;

            String sApcBAs = node.getValue("ActivityPercentCompleteBasedOnActivitySteps"); //$NON-NLS-1$
            if ((sApcBAs != null && sApcBAs.trim().equals("1")) || //$NON-NLS-1$
                (sApcBAs == null && project.getActivityPercentCompleteBasedOnActivitySteps()))
            {
                // Writing 0 instead of removing the field makes the update switch the flag off
                // even when the file never mentioned it.
                node.setValue("ActivityPercentCompleteBasedOnActivitySteps", "0"); //$NON-NLS-1$ //$NON-NLS-2$
                m_ActivityPercentCompleteBasedOnActivitySteps = true;
            }

            String sCQR = node.getValue("CostQuantityRecalculateFlag"); //$NON-NLS-1$
            if ((sCQR != null && sCQR.trim().equals("1")) || //$NON-NLS-1$
                (sCQR == null && project.getCostQuantityRecalculateFlag()))
            {
                node.setValue("CostQuantityRecalculateFlag", "0"); //$NON-NLS-1$ //$NON-NLS-2$
                m_CostQuantityRecalculateFlag = true;
            }
        }

        /**
         * Used when a matched project is kept as it is. The flags are read from the loaded
         * project, and if either one is on, turnOffProjectSetting at once updates the project
         * inside the import transaction so that both flags are off before any child is processed.
         */
        ProjectSetting(Project project, Session session, RemoteTXId txId) throws BusinessObjectException, ServerException, NetworkException
        {
            m_ProjectObjectId = project.getObjectId();

            if (! isPMInteraction())
                return;

            if (project.getActivityPercentCompleteBasedOnActivitySteps())
                m_ActivityPercentCompleteBasedOnActivitySteps = true;

            if (project.getCostQuantityRecalculateFlag())
                m_CostQuantityRecalculateFlag = true;

            turnOffProjectSetting(session, txId);
        }

        /**
         * Sends a single Project update in the given transaction that sets each recorded flag to
         * false. When neither flag was recorded, it returns without a database call.
         */
        private void turnOffProjectSetting(Session session, RemoteTXId txId)
            throws BusinessObjectException, ServerException, NetworkException
        {
            if (! m_ActivityPercentCompleteBasedOnActivitySteps &&
                ! m_CostQuantityRecalculateFlag)
            {
                // Nothing to do
                return;
            }

            // Built from the database ObjectId alone rather than from the loaded project, and only
            // the recorded flags are set on it before the update.
            Project project = new Project(session, m_ProjectObjectId);
            if (m_ActivityPercentCompleteBasedOnActivitySteps)
                project.setActivityPercentCompleteBasedOnActivitySteps(false);
            if (m_CostQuantityRecalculateFlag)
                project.setCostQuantityRecalculateFlag(false);

            InternalBOHelper<? extends BusinessObject> helper  =
                (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("Project"); //$NON-NLS-1$

            helper.update(session, Arrays.asList(project), null, txId);
        }

        /**
         * Called once at the end of importProject. It sets each recorded flag back to true with
         * one Project update. For a created project, the database ObjectId is looked up first from
         * the file ObjectId. That lookup works only after the project batch has been issued and
         * the project registered in the reference container.
         */
        public void resetProjectSetting(Session session, ReferenceContainer referenceContainer, RemoteTXId txId)
            throws BusinessObjectException, ServerException, NetworkException
        {
            if (! m_ActivityPercentCompleteBasedOnActivitySteps &&
                ! m_CostQuantityRecalculateFlag)
            {
                // Nothing to do
                return;
            }

            if (m_ProjectObjectId == null)
                m_ProjectObjectId = referenceContainer.getObjectId("Project", m_oldProjectObjectId); //$NON-NLS-1$
            Project project = new Project(session, m_ProjectObjectId);
            if (m_ActivityPercentCompleteBasedOnActivitySteps)
                project.setActivityPercentCompleteBasedOnActivitySteps(true);
            if (m_CostQuantityRecalculateFlag)
                project.setCostQuantityRecalculateFlag(true);

            InternalBOHelper<? extends BusinessObject> helper  =
                (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("Project"); //$NON-NLS-1$

            helper.update(session, Arrays.asList(project), null, txId);
        }

        /**
         * Fills in the database ObjectId of a project created from the file. It does nothing once
         * the id is known, as it always is for the update and keep cases.
         */
        public void setProjectObjectId(ReferenceContainer referenceContainer)
        {
            if (m_ProjectObjectId == null)
                m_ProjectObjectId = referenceContainer.getObjectId("Project", m_oldProjectObjectId); //$NON-NLS-1$
        }

        /**
         * Both getProperty calls default to an empty string, so an unset property matches neither
         * yes nor true, and the result is false.
         */
        private static boolean isPMInteraction()
        {
            return System.getProperty(PM_INTERACTION, "").equalsIgnoreCase("yes") ||
                   System.getProperty(PM_INTERACTION, "").equalsIgnoreCase("true");
        }
    }


    /**
     * Removes activity unit, cost and duration fields from a file activity when the same file
     * carries resource assignments that supply them. Labor fields go when the activity has a labor
     * assignment, and nonlabor and material fields likewise. Duration fields go when the activity
     * has an assignment that drives its dates. Every map is keyed by the activity's file ObjectId
     * string.
     */
    static class ActivityUnitAndDurationFieldsCleaner
    {
        /**
         * Labor units and costs, removed when the activity has a labor assignment.
         */
        private static String[] s_laborFields = {"ActualLaborUnits", "ActualThisPeriodLaborUnits", "AtCompletionLaborUnits", "PlannedLaborUnits", "RemainingLaborUnits", "ActualLaborCost", "ActualThisPeriodLaborCost", "AtCompletionLaborCost", "PlannedLaborCost", "RemainingLaborCost"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
        /**
         * Nonlabor units and costs, removed when the activity has a nonlabor assignment.
         */
        private static String[] s_nonLaborFields = {"ActualNonLaborUnits", "ActualThisPeriodNonLaborUnits", "AtCompletionNonLaborUnits", "PlannedNonLaborUnits", "RemainingNonLaborUnits", "ActualNonLaborCost", "ActualThisPeriodNonLaborCost", "AtCompletionNonLaborCost", "PlannedNonLaborCost", "RemainingNonLaborCost"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
        /**
         * Only cost fields are listed for material; they are removed when the activity has a
         * material assignment.
         */
        private static String[] s_materialFields = {"ActualMaterialCost", "ActualThisPeriodMaterialCost", "AtCompletionMaterialCost", "PlannedMaterialCost", "RemainingMaterialCost"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        /**
         * Removed when the activity has a driving assignment; this list includes
         * DurationPercentComplete.
         */
        private static String[] s_durationFields = {"PlannedDuration", "RemainingDuration", "ActualDuration", "AtCompletionDuration", "DurationPercentComplete"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        /**
         * Each map stores TRUE under an activity's file ObjectId once a matching assignment has
         * been seen. FALSE is never stored, so a missing key means no such assignment.
         */
        private final Map<String, Boolean> m_hasLaborMap = new HashMap<String, Boolean>();
        private final Map<String, Boolean> m_hasNonLaborMap = new HashMap<String, Boolean>();
        private final Map<String, Boolean> m_hasMaterialMap = new HashMap<String, Boolean>();
        private final Map<String, Boolean> m_hasDrivingResourceMap = new HashMap<String, Boolean>();

        /**
         * Scans every ResourceAssignment node in the file once, before any Activity node is
         * converted, and groups the results by the assignment's ActivityObjectId. If there is no
         * assignment list, every map stays empty and no activity field is removed.
         */
        public void buildResourceAssignmentInfo(ImportReader xmlReader, ReferenceContainer referenceContainer)
        {
            List<ImportNode> nodeList = xmlReader.getFlatNodeList("ResourceAssignment"); //$NON-NLS-1$

            if (nodeList == null) return;

            for (ImportNode node : nodeList)
            {
                String actOid = node.getValue("ActivityObjectId"); //$NON-NLS-1$
                Boolean hasLabor = m_hasLaborMap.get(actOid);
                Boolean hasNonLabor = m_hasNonLaborMap.get(actOid);
                Boolean hasMaterial = m_hasMaterialMap.get(actOid);
                Boolean hasDrivingResource = m_hasDrivingResourceMap.get(actOid);

                // Once an activity has all three resource types and a driving assignment, its
                // remaining assignments are skipped.
                if (hasLabor != null && hasNonLabor != null && hasMaterial != null && hasDrivingResource != null)
                    continue;

                // The resource type and the driving check below are independent, so one assignment
                // can mark its type and also mark the activity as having a driving assignment.
                ResourceType rsrcType = getAssignmentResourceType(node, referenceContainer);
                if (rsrcType == ResourceType.LABOR)
                {
                    if (hasLabor == null) m_hasLaborMap.put(actOid, Boolean.TRUE);
                }
                else if (rsrcType == ResourceType.NONLABOR)
                {
                    if (hasNonLabor == null) m_hasNonLaborMap.put(actOid, Boolean.TRUE);
                }
                else if (rsrcType == ResourceType.MATERIAL)
                {
                    if (hasMaterial == null) m_hasMaterialMap.put(actOid, Boolean.TRUE);
                }

                // The driving flag is checked only until the first driving assignment is found for
                // the activity; later assignments of that activity skip this check.
                if (hasDrivingResource == null) {
                    boolean isDriving = getAssignmentIsDriving(node, referenceContainer);
                    if (isDriving) {
                        m_hasDrivingResourceMap.put(actOid, Boolean.TRUE);
                    }
                }
            }
        }

        /**
         * A missing flag counts as driving; only an explicit 0 marks the assignment as not
         * driving. Example: the values null, 1 and 0 give true, true and false.
         */
        private boolean getAssignmentIsDriving(ImportNode node, ReferenceContainer referenceContainer) {
            String drivingFlag = node.getValue("DrivingActivityDatesFlag"); //$NON-NLS-1$
            return (drivingFlag == null || !"0".equals(drivingFlag)); //$NON-NLS-1$
        }

        /**
         * When the assignment names a resource, the type is read from that Resource node in the
         * reference container. Otherwise it is read from the assignment's own ResourceType field.
         * A named resource with no node in the container, or a missing type, yields LABOR. A
         * non-numeric type yields ResourceType.NULL, which matches none of the caller's three
         * branches.
         */
        private ResourceType getAssignmentResourceType(ImportNode node, ReferenceContainer referenceContainer)
        {
            ObjectId rsrcOid = ObjectId.fromString(node.getValue("ResourceObjectId")); //$NON-NLS-1$
            String sRsrcType = null;
            if (rsrcOid != null)
            {
                ImportNode rsrcNode = referenceContainer.getNode("Resource", rsrcOid); //$NON-NLS-1$
                if (rsrcNode != null)
                    sRsrcType = rsrcNode.getValue("ResourceType"); //$NON-NLS-1$
            }
            else
            {
                sRsrcType = node.getValue("ResourceType"); //$NON-NLS-1$
            }

            if (sRsrcType != null)
            {
                int iRsrcType = -1;
                try
                {
                    iRsrcType = Integer.parseInt(sRsrcType);
                }
                catch(NumberFormatException e)
                {
                    return ResourceType.NULL;
                }
                return ResourceType.getResourceType(iRsrcType);
            }
            return ResourceType.LABOR; // default value
        }

        /**
         * Called from doCleaning for each Activity node, using the node's ObjectId. That id must
         * be the same string the assignments carry in ActivityObjectId. Example: an activity with
         * one labor and one material assignment, neither marked 0 for driving, loses the ten labor
         * fields, the five material fields and the five duration fields, but keeps its nonlabor
         * fields.
         */
        public void cleanActivityUnitAndDurationFields(ImportNode node)
        {
            String actOid = node.getValue("ObjectId"); //$NON-NLS-1$
            Boolean hasLabor = m_hasLaborMap.get(actOid);
            Boolean hasNonLabor = m_hasNonLaborMap.get(actOid);
            Boolean hasMaterial = m_hasMaterialMap.get(actOid);
            Boolean hasDrivingResource = m_hasDrivingResourceMap.get(actOid);

            if (hasLabor != null)
            {
                for (String field : s_laborFields)
                    node.removeField(field);
            }
            if (hasNonLabor != null)
            {
                for (String field : s_nonLaborFields)
                    node.removeField(field);
            }
            if (hasMaterial != null)
            {
                for (String field : s_materialFields)
                    node.removeField(field);
            }
            if (hasDrivingResource != null) {
                for (String field : s_durationFields) {
                    node.removeField(field);
                }
            }
        }
    }

    /**
     * <p>
     *      Creates an XMLImporter Object for importing XML data into the
     *      Primavera application.
     * </p>
     *
     * @param   session The Session object used to retrieve the database
     *                  connection
     *
     */
    public XMLImportWorker(Session session, boolean bEventingEnabled)
    {
        m_session = session;
        // Set on the shared session once, here, so every batch this worker issues stops at its
        // first failing object.
        m_session.setBatchFailOnFirstFlag(true);

        // Assume we are importing all Resource Assignments
        m_reqOption.setOption(PRequestOptionItem.IMPORT_OPTION, "CREATE_NEW"); //$NON-NLS-1$

        m_bEventingEnabled = bEventingEnabled;
    }

    /**
     * Runs one whole import. Each global type listed by ImportOrder is imported and committed in
     * its own transaction, so a later failure does not undo global objects that were already
     * committed. The projects are then imported in one transaction, which is rolled back on any
     * failure. projectObjectId is set only when an existing project is updated. epsObjectId, when
     * given, becomes the parent EPS of every imported project.
     */
    void importXML(ObjectId projectObjectId,
                   ObjectId epsObjectId, String sFilePath,
                   ImportSettings params)
        throws XMLImporterException
    {
        // Starts from fresh reference, option and parameter containers, so no mapping or decision
        // carries over from an earlier call.
        reset(params);

        if (epsObjectId != null)
        {
            // If importing a new project, the global objects created will
            // be associated to this EPS
            m_referenceContainer.setEPSObjectId(epsObjectId);
        }

        // Supplies the transaction calls used here and the project lock calls used in
        // importProjects.
        final PriviledgedAccessProvider accessProvider =
            PriviledgedAccessProvider.getPriviledgedAccessProvider(XMLImportWorker.class);

        // Stays null whenever no transaction is open. Each commit sets it back to null, so the
        // catch block rolls back only a transaction that is still open.
        RemoteTXId txId = null;
        s_logger.log(Level.CONFIG, params.toString());

        try
        {
            // GLOBAL_STARTED is sent before the reader is opened, so listeners hear it even when
            // the file cannot be read.
            notifyListener(ImportPhase.GLOBAL_STARTED);
            if (m_securityChecker == null)
            {
                m_securityChecker = new XMLImportSecurityChecker(m_session);
            }
            ImportReader xmlReader = new ImportReader(m_session, sFilePath, true);
            String[] globaObjectOrder = ImportOrder.getImportOrder();
            for (String sObjectName : globaObjectOrder)
            {
                if (sObjectName.endsWith("/")) //$NON-NLS-1$
                {
                    // If we ended a group of objects, we dispose any
                    // unused data from xmlReader to free memory
                    String unloadObjectName = sObjectName.substring(0, sObjectName.length() - 1);
                    m_referenceContainer.unloadNodes(unloadObjectName);
                }
                else
                {
                    // A type with no data in the file is skipped with a FINE log and gets no
                    // transaction.
                    if (! xmlReader.isNodeAvailable(sObjectName))
                    {
                        s_logger.log(Level.FINE, "Data not found for " + sObjectName + "."); //$NON-NLS-1$ //$NON-NLS-2$
                        continue;
                    }
                    // One transaction per global type. Objects committed here stay in the database
                    // even if a later type or the project phase fails.
                    txId = accessProvider.beginTransaction(m_session);
                    importObject(xmlReader, sObjectName, false, txId);
                    accessProvider.commitTransaction(m_session, txId);
                    txId = null;
                }
            }
            // Sent only after every global type has been committed.
            notifyListener(ImportPhase.GLOBAL_COMPLETED);

            // Import the projects
            txId = accessProvider.beginTransaction(m_session);
            ImportNode projNode;
            boolean foundProject = false;
            // First pass over the projects. Each external project is matched now, so its
            // activities are mapped before the driving project's relationships need them. Nothing
            // is written in this pass.
            while ((projNode = xmlReader.getNextProject()) != null)
            {
                if (projNode.getExternal())
                {
                    processExternalDependencies(xmlReader, projNode, txId);
                }
                else
                {
                    // Only one non-external project is allowed in a file
                    if(foundProject)
                    {
                        // Because this check runs in the first pass, a file with two non-external
                        // projects fails before any project data is written.
                        throw new XMLImporterException("Only one driving project is premissible per file."); //$NON-NLS-1$
                    }
                    else
                    {
                        foundProject = true;
                    }
                }
            }

            // getNextProject has already used up the first reader, so a new reader is opened over
            // the same file for the real project import.
            xmlReader = new ImportReader(m_session, sFilePath, true);

            importProjects(xmlReader, projectObjectId, txId);
            accessProvider.commitTransaction(m_session, txId);
        }
        catch (Exception e)
        {
            // If the rollback itself fails, that failure is only logged, and the original
            // exception is still the one thrown.
            if (txId != null)
            {
                try
                {
                    accessProvider.rollbackTransaction(m_session, txId);
                }
                catch (Exception ex)
                {
                    s_logger.log(Level.SEVERE, ex.getMessage(), ex);
                }
            }
            s_logger.log(Level.SEVERE, e.getMessage(), e);
            // An XMLImporterException passes through unchanged; any other exception is wrapped
            // with its message and kept as the cause.
            if (e instanceof XMLImporterException)
                throw (XMLImporterException) e;
            else
                throw new XMLImporterException(e.getMessage(), e);
        }

        // Reached only when every transaction committed, so statistics are printed only for a
        // successful import.
        s_logger.info("XML import completed successfully"); //$NON-NLS-1$
        m_statTracker.printStatistics();
    }

    /**
     * Handles one external project from the file. If the project match maker finds a database
     * project, the file ObjectId is mapped to it as a match, and then every Activity node the
     * reader yields is matched and mapped the same way. Nothing is created or updated. An
     * unmatched external project adds no mappings, and unmatched activities stay unmapped.
     */
    private void processExternalDependencies(ImportReader xmlReader, ImportNode node, RemoteTXId txId)
        throws XMLImporterException, ServerException, BusinessObjectException, NetworkException
    {
        // Both helpers are used only to read each node's ObjectId.
        InternalBOHelper<? extends BusinessObject> projectHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("Project"); //$NON-NLS-1$
        InternalBOHelper<? extends BusinessObject> activityHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("Activity"); //$NON-NLS-1$

        // External Dependency
        MatchMaker mm = MatchMakerFactory.getMatchMaker("Project");//$NON-NLS-1$
        MatchOptions mo = mm.findMatch(m_session, m_referenceContainer, null, node, txId);
        if(mo != null)
        {
            // Recorded as a match, so references in the file to the external project resolve to
            // the existing database project.
            m_referenceContainer.addNodeMatched("Project", node, mo.getObjectId(),//$NON-NLS-1$
                                                    ObjectId.fromString(node.getObjectId(projectHelper)));

            //Let us match the activities
            Iterator<ImportNode> it = xmlReader.getFlatBONodes("Activity");//$NON-NLS-1$
            mm = MatchMakerFactory.getMatchMaker("Activity");//$NON-NLS-1$
            while(it.hasNext())
            {
                ImportNode activityNode = it.next();
                mo = mm.findMatch(m_session, m_referenceContainer, null, activityNode, txId);
                if(mo != null)
                {
                    m_referenceContainer.addNodeMatched("Activity", activityNode, mo.getObjectId(),//$NON-NLS-1$
                                                                ObjectId.fromString(activityNode.getObjectId(activityHelper)));
                }
            }
        }

    }

    /**
     * Creates a project under the given EPS from the file. The caller needs all-resource access,
     * and the EPS must exist. The returned id is m_currDbProjectObjectId, which importProject sets
     * and does not clear, so it holds the database id of the last project processed.
     */
    ObjectId createNewProject(ObjectId epsId, String sFilePath, ImportSettings params)
        throws XMLImporterException
    {
        try
        {
            // The Session user need to have All Resource Access privilege to perform
            // import. Error out if this condition is not met.
            userHasAllResourceAccess();

            // Loaded only to prove the EPS exists; a null result stops the call before any import
            // work starts.
            EPS eps = EPS.load(m_session, new String[]{"Id"}, epsId); //$NON-NLS-1$
            if (eps == null)
            {
                throw new XMLImporterException("Cannot find parent EPS object with id =" + epsId.toString()); //$NON-NLS-1$
            }
            importXML(null, epsId, sFilePath, params);
        }
        catch (Exception e)
        {
            s_logger.log(Level.SEVERE, e.getMessage(), e);
            if (e instanceof XMLImporterException)
                throw (XMLImporterException) e;
            else
                throw new XMLImporterException(e.getMessage(), e);
        }
        return m_currDbProjectObjectId;
    }

    /**
     * Imports the file's projects under the default Imported Projects EPS, which
     * getDefaultImportEPSObjectId finds or creates, after the same all-resource-access check.
     */
    void importFullProject(String sFilePath, ImportSettings params)
        throws XMLImporterException
    {
        try
        {
            // The Session user need to have All Resource Access privilege to perform
            // import. Error out if this condition is not met.
            userHasAllResourceAccess();

            ObjectId epsObjectId = getDefaultImportEPSObjectId();

            importXML(null, epsObjectId, sFilePath, params);
        }
        catch (Exception e)
        {
            s_logger.log(Level.SEVERE, e.getMessage(), e);
            if (e instanceof XMLImporterException)
                throw (XMLImporterException) e;
            else
                throw new XMLImporterException(e.getMessage(), e);
        }
    }

    /**
     * Updates an existing project from the file. Import is refused for a project that is
     * externally managed, summary-only, checked out or in requested status. Otherwise the
     * project's own parent EPS is passed on, so importProjects replaces the file's
     * ParentEPSObjectId with it.
     */
    void updateExistingProject(ObjectId projectId, String sFilePath, ImportSettings params)
        throws XMLImporterException
    {
        try
        {
            // The Session user need to have All Resource Access privilege to perform
            // import. Error out if this condition is not met.
            userHasAllResourceAccess();

            // Loads only the fields needed for the refusal checks and for the parent EPS passed to
            // importXML.
            Project project = Project.load(m_session, new String[] { "Id", "ParentEPSObjectId", "MSProjectManagedFlag", "ContainsSummaryDataOnly", "Status", "CheckOutStatus" }, projectId); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            if (project == null)
            {
                throw new XMLImporterException("Cannot find project object with id =" + projectId.toString()); //$NON-NLS-1$
            }
            if (project.getMSProjectManagedFlag()
                || project.getContainsSummaryDataOnly()
                || project.getCheckOutStatus()
                || project.getStatus().equals(ProjectStatus.REQUESTED))
            {
                // The message names only the first matching reason, checked in the order checked
                // out, managed, summary only, requested. Example: a project that is both checked
                // out and summary-only reports checked out.
                StringBuilder sb = new StringBuilder("Cannot import to a "); //$NON-NLS-1$
                if (project.getCheckOutStatus())
                     sb.append("checked out project."); //$NON-NLS-1$
                else if (project.getMSProjectManagedFlag())
                     sb.append("MSP managed project."); //$NON-NLS-1$
                else if (project.getContainsSummaryDataOnly())
                     sb.append("summary data only project."); //$NON-NLS-1$
                else if (project.getStatus().equals(ProjectStatus.REQUESTED))
                     sb.append(" requested project."); //$NON-NLS-1$

                sb.append("\n"); //$NON-NLS-1$
                throw new XMLImporterException(sb.toString());
            }
            importXML(project.getObjectId(), project.getParentEPSObjectId(), sFilePath, params);
        }
        catch (Exception e)
        {
            s_logger.log(Level.SEVERE, e.getMessage(), e);
            if (e instanceof XMLImporterException)
                throw (XMLImporterException) e;
            else
                throw new XMLImporterException(e.getMessage(), e);
        }
    }

    /**
     * Throws XMLImporterException unless SecurityHelper reports all-resource access for the
     * session user. All three entry points call it before doing anything else.
     */
    private void userHasAllResourceAccess()
        throws BusinessObjectException,
        ServerException,
        NetworkException,
        XMLImporterException
    {
        if (! SecurityHelper.hasAllResourceAccess(m_session))
        {
            throw new XMLImporterException("All resource access is required in order to import."); //$NON-NLS-1$
        }
    }

    /**
     * Import projects
     *
     * @param   xmlReader XML reader
     * @param   projectObjectId ProjectObjectID of the Project to be updated if
     *          ImportXML was invoked through updateProject().  Null otherwise.
     * @param   txId Transaction ID
     * @throws  BusinessObjectException
     * @throws  NetworkException
     * @throws  ServerException
     * @throws  XMLImporterException
     */
    private void importProjects(ImportReader xmlReader, ObjectId projectObjectId, RemoteTXId txId)
        throws BusinessObjectException, XMLImporterException, ServerException,
        NetworkException
    {
        // Set only when a given project is being updated; the finally block uses it to decide
        // whether the exclusive access must be cleared again.
        ObjectId wbsObjectId = null;
        boolean alreadyLocked = false;
        PriviledgedAccessProvider accessProvider =
            PriviledgedAccessProvider.getPriviledgedAccessProvider(XMLImportWorker.class);

        // If we are invoked through ImportXMLForObject(<projectObjectId>), then
        // take an exclusive lock on the Project we are importing into
        if (projectObjectId != null)
        {
            // The result decides, in the finally block, whether the exclusive access set below is
            // cleared when this call ends.
            alreadyLocked = accessProvider.isProjectLocked(m_session, projectObjectId, true);
            wbsObjectId =
                Project.load(m_session, new String[] {"WBSObjectId"}, //$NON-NLS-1$
                             projectObjectId).getWBSObjectId();
            // Exclusive access is set on the project's WBS ObjectId, not on the project ObjectId.
            accessProvider.setProjectAccessLevel(m_session,
                                                 wbsObjectId,
                                                 ProjectAccessLevel.EXCLUSIVE);
        }

        try
        {
            ImportNode projNode;

            // This reader starts again at the first project. External projects were already
            // handled in importXML's first pass and are skipped here.
            while ((projNode = xmlReader.getNextProject()) != null)
            {
                // Import non-external projects
                if (projNode.getExternal()) continue;

                // We are importing a new project
                if (m_referenceContainer.getEPSObjectId() != null)
                {
                    // Override ParentEPSObjectId if we are importing through importXMLForEPS
                    projNode.setValue("ParentEPSObjectId", //$NON-NLS-1$
                                      m_referenceContainer.getEPSObjectId().toString());
                }

                // We are updating an existing project through
                // the updateProject() method
                if (projectObjectId != null)
                {
                    // Get a MatchOption representation of the
                    // project we are importing into
                    MatchMaker mm = MatchMakerFactory.getMatchMaker("Project"); //$NON-NLS-1$
                    // Loaded with the project match maker's load fields, so the prebuilt match
                    // carries the same fields that a normal match would. The node is then tied to
                    // the target project instead of whatever its own Id would match.
                    Project project =
                        Project.load(m_session, mm.getLoadFields(), projectObjectId);
                    MatchOptions mo = new MatchOptions(project, projectObjectId, project.getWBSObjectId());

                    // Make sure that MatchOption represents an
                    // OBJECT MATCH to the given projectObjectId
                    projNode.setMatchOptions(mo);

                    // Need to remove the Id and Name because we
                    // are NOT updating the Id or the Name of the project.
                    projNode.removeField("Id"); //$NON-NLS-1$
                    projNode.removeField("Name"); //$NON-NLS-1$
                }
                // Every non-external project in the file goes through here, which importXML's
                // first pass limits to one.
                importProject(xmlReader, projNode, txId);
            }
            // Runs after all projects, so relationships held back because an end activity was not
            // yet mapped get a final chance once every activity is in the reference container.
            createDelayedRelationships(txId);
        }
        finally
        {
            // Clears the exclusive access only when this call set it and the project was not
            // locked beforehand. It runs even when the import throws.
            if (wbsObjectId != null && !alreadyLocked)
                accessProvider.setProjectAccessLevel(m_session,
                                                     wbsObjectId,
                                                     ProjectAccessLevel.NULL);
        }
    }

    /**
     * Loads only WBSObjectId for the given database project in the transaction. A null project id,
     * or no row found, gives null.
     */
    private ObjectId getProjectWBSObjectId(ObjectId projectObjectId, RemoteTXId txId,
                                           InternalBOHelper<? extends BusinessObject> boHelper)
        throws BusinessObjectException, ServerException, NetworkException
    {
        if (projectObjectId == null) return null;

        BOIterator<? extends BusinessObject> projIter =
            boHelper.load(
                m_session,
                new String[] { "WBSObjectId" }, //$NON-NLS-1$
                new ObjectId[] { projectObjectId },
                null,
                txId);
        if (projIter.hasNext())
        {
            Project project = (Project) projIter.next();
            return project.getWBSObjectId();
        }
        return null;
    }

    /**
     * Import a single Project
     * @param xmlReader XML data reader
     * @param node Project node (already loaded into memory)
     * @param txId Transaction ID
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     * @throws XMLImporterException
     */
    private void importProject(ImportReader xmlReader, ImportNode node, RemoteTXId txId)
        throws ServerException,
        NetworkException, BusinessObjectException, XMLImporterException
    {
        // Each project starts with no pending flag state; processProject sets one on every path
        // that touches the database.
        m_projSetting = null;

        String sObjectName = "Project";  //$NON-NLS-1$
        // Listeners hear PROJECT_STARTED before anything is processed, and PROJECT_COMPLETED only
        // when the project finished without an exception.
        notifyListener(ImportPhase.PROJECT_STARTED);
        /*
         * We process the Project outside of the general importObject()
         * because we only know currentProjectObjectId after processing it.
         */
        InternalBOHelper<? extends BusinessObject> boHelper =
                (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(sObjectName);

        // The project uniqueness checker has no project scope. It is used only for this one node
        // and then dropped.
        XMLImportUniquenessChecker<? extends BusinessObject> ucChecker =
            createUniquenessChecker(boHelper, false);

        createRequestIssuer(boHelper);
        // The import option is looked up with bProjectSpecific false, so the project itself
        // follows the global setting for Project.
        processProject(boHelper, null, node, false /* NOT project specific */, ucChecker, txId);
        // Flushing here puts the project in the database before any child type is processed. The
        // id lookups just below rely on that.
        doCreateAndUpdate(boHelper, txId);
        m_reqIssuer = null;

        // set the current Project ObjectId we are importing
        m_currentProjectObjectId = node.getObjectId(boHelper);
        m_currDbProjectObjectId =
            m_referenceContainer.getObjectId(
                "Project", ObjectId.fromString(m_currentProjectObjectId));  //$NON-NLS-1$
        // The WBS ObjectId scopes the uniqueness checkers created for the child types.
        m_currDbProjectWBSObjectId = getProjectWBSObjectId(m_currDbProjectObjectId,
                                                           txId,
                                                           boHelper);

        // reset fields cache
        ucChecker = null;

        // Child types are imported as project-specific, in the order ImportOrder gives for a
        // project, with the same group-end entries as the global list.
        String[] projectImportOrder = ImportOrder.getChildImportPaths();
        for (String element : projectImportOrder)
        {
            sObjectName = element;
            if (sObjectName.endsWith("/"))  //$NON-NLS-1$
            {
                // If we ended a group of objects, we dispose any
                // unused data from xmlReader to free memory
                String unloadObjectName = sObjectName.substring(0, sObjectName.length() - 1);
                m_referenceContainer.unloadNodes(unloadObjectName);
                continue;
            }

            // Period actual types are skipped once a FinancialPeriod has failed its uniqueness
            // check earlier in this import, because that clears m_importPPA.
            if (! m_importPPA && (sObjectName.equals("ActivityPeriodActual") ||  //$NON-NLS-1$
                                  sObjectName.equals("ResourceAssignmentPeriodActual"))) //$NON-NLS-1$
            {
                continue;
            }

            importObject(xmlReader, sObjectName, true /* project specific */, txId);
        }

        // Primary resources were stripped from the activity nodes and queued as separate Activity
        // updates. They are sent now, after every child type of the project has been imported.
        if (m_delayedPrimaryRsrcAct.size() > 0)
        {
            boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("Activity");  //$NON-NLS-1$

            // Each queued Activity was built with the activity's file ObjectId. Here that id is
            // replaced by the database ObjectId the activity was created or updated with.
            for (int i=0; i < m_delayedPrimaryRsrcAct.size(); i++)
            {
                Activity act = m_delayedPrimaryRsrcAct.get(i);
                act.setObjectId(
                    m_referenceContainer.getObjectIdCreatedOrUpdated("Activity",  //$NON-NLS-1$
                                                                     act.getObjectId()));
            }

            m_reqOption.setOption(PRequestOptionItem.IMPORT_OPTION, "CREATE_NEW"); //$NON-NLS-1$
            int iBatchSize;
            int iStartIndex = 0;
            List<Activity> list;
            // Sends the updates in chunks of at most BATCH_LIMIT. For 600 activities the sub-lists
            // are 0 to 256, 256 to 512 and 512 to 600, after which iTotalSize reaches 0. The end
            // index is also clamped to the list size.
            for (int iTotalSize = m_delayedPrimaryRsrcAct.size(); iTotalSize > 0; iTotalSize -= iBatchSize)
            {
                iBatchSize = (iTotalSize > BATCH_LIMIT) ? BATCH_LIMIT : iTotalSize;
                int iEndIndex = iStartIndex + iBatchSize;
                if (iEndIndex > m_delayedPrimaryRsrcAct.size())
                    iEndIndex = m_delayedPrimaryRsrcAct.size();
                list = m_delayedPrimaryRsrcAct.subList(iStartIndex, iEndIndex);
                boHelper.update(m_session, list, m_reqOption, txId);
                iStartIndex += iBatchSize;
            }
            // Cleared so the next project in the file starts with an empty queue.
            m_delayedPrimaryRsrcAct.clear();
        }

        // Turns back on the project flags that were switched off for this project, in the same
        // transaction.
        if (m_projSetting != null)
        {
            m_projSetting.resetProjectSetting(m_session, m_referenceContainer, txId);
        }

        notifyListener(ImportPhase.PROJECT_COMPLETED);
        // After this, getParentObjectObjectId and doDeleteUnreferenced treat work as outside a
        // project. m_currDbProjectObjectId keeps its value, and createNewProject returns it.
        m_currentProjectObjectId = null;
    }

    /**
     * Project counterpart of processObject: it decides whether the file project is created, kept
     * or updated. It differs in three ways. A failed uniqueness check or a missing create
     * privilege throws instead of skipping. The project security profile is loaded for the target
     * EPS or the matched project before the privilege check. A ProjectSetting is built on every
     * path that writes or keeps the project.
     */
    private <T extends BusinessObject> void processProject(
        InternalBOHelper<T> boHelper,
        BusinessObject parentBO,
        ImportNode node,
        boolean bProjectSpecific,
        XMLImportUniquenessChecker<? extends BusinessObject> ucChecker,
        RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        Refiner refiner = RefinerFactory.getRefiner(boHelper);
        // The configured option for Project is refined per node by the refiner, which can, for
        // example, turn it into DO_NOT_IMPORT.
        ImportOption initialOption =
            m_paramHandler.getImportOption(boHelper.getClassName(), bProjectSpecific);
        ImportOption importOption =
            refiner.refineImportOption(initialOption, boHelper, true, m_securityChecker, node,
                                       m_optionContainer, m_referenceContainer);

        if (ImportOption.DO_NOT_IMPORT != importOption)
            refiner.refineNode(importOption, boHelper, node, m_optionContainer,
                               m_referenceContainer);

        // GUID and SequenceNumber are dropped before matching when the settings say to ignore
        // them, so the match maker never sees them.
        if (m_paramHandler.getShouldIgnoreGUID())
            node.removeField("GUID"); //$NON-NLS-1$

        if (m_paramHandler.getShouldIgnoreSequenceNumber())
            node.removeField("SequenceNumber"); //$NON-NLS-1$

        // If ParentEPSObjectId cannot be resolved, remove the field (use the default EPS)
        ObjectId parentEPSObjectId = null;
        // The reference is looked up as an EPS file ObjectId. parentEPSObjectId keeps the resolved
        // database id, which is used for the security profile below.
        String sParentEPSOid = node.getValue("ParentEPSObjectId"); //$NON-NLS-1$
        if (sParentEPSOid != null)
        {
            ObjectId objId = ObjectId.fromString(sParentEPSOid);
            parentEPSObjectId = m_referenceContainer.getObjectId("EPS", objId); //$NON-NLS-1$
            if (parentEPSObjectId == null)
            {
                node.removeField("ParentEPSObjectId"); //$NON-NLS-1$
            }
        }

        // Runs before matching, so an unresolvable ActivityDefaultCalendarObjectId has already
        // been moved to the delayed map and removed from the node.
        doPreMatchCleaning(node, boHelper);

        String sOid = node.getObjectId(boHelper);
        // objectId is the project's file ObjectId; it is the key used in the option and reference
        // containers.
        ObjectId objectId = objectIdFromString(boHelper.getClassName(), sOid);
        BusinessObject newBo;

        ObjectId matchedOid = null;
        Set<String> skippedNames = null;
        // A null result carries no match information and is treated as no match. A non-null result
        // can carry errors, a skip decision, field names to leave out, and the matched row.
        MatchOptions mo =
            refiner.refineMatchOption(importOption, m_session, boHelper, parentBO, node, txId,
                                      m_referenceContainer, m_optionContainer);

        if (mo != null)
        {
            String logMsg = mo.getLogMessage();
            // A match error stops the whole import. The message is logged once and cleared from
            // the match options before the exception is thrown.
            if (mo.hasErrors()) {
                s_logger.log(Level.WARNING, logMsg);
                mo.setLogMessage(null);//We don't want the stack trace, so set it to null.
                throw new XMLImporterException(logMsg);
            }

            skippedNames = mo.getSkippedNames();
            matchedOid = mo.getObjectId();

            // Skip the object?
            if (! mo.isObjectIncluded())
            {
                // A skipped object that still matched a row is recorded as matched, so references
                // to it resolve to the existing row. A skipped object with no match leaves no
                // entry in either container.
                s_logger.log(Level.CONFIG, MessageFormat.format("Skipping object: {0}", boHelper.getClassName())); //$NON-NLS-1$

                if (matchedOid != null)
                {
                    m_optionContainer.setImportOption(boHelper.getClassName(),
                                                      objectId,
                                                      importOption);

                    m_referenceContainer.addNodeMatched(boHelper.getClassName(), node,
                                                            matchedOid, objectId);
                    m_statTracker.updateMatchStat(boHelper.getClassName(), 1);
                }
                return;
            }
        }

        // A project is created when importing is allowed and either nothing matched or the option
        // is CREATE_NEW, which creates even over a match.
        if (importOption != ImportOption.DO_NOT_IMPORT &&
            (matchedOid == null || importOption == ImportOption.CREATE_NEW))
        {
            // no match found; create new object

            if (ucChecker != null && ! ucChecker.resolve(node, txId))
            {
                // For a project, an unresolved unique constraint stops the import instead of
                // skipping the object.
                throw new XMLImporterException("Project is not created as unique constraint cannot be resolved."); //$NON-NLS-1$
            }

            // Load the security profile based on the project that is going to be created.
            if (parentEPSObjectId != null)
            {
                // The profile of the EPS the project will go under must be loaded before
                // canCreate. Without a resolved parent, that is the default import EPS, which is
                // also where the project will be put.
                m_securityChecker.loadProjectSecurityProfileByEPS(parentEPSObjectId);
            }
            else
            {
                m_securityChecker.loadProjectSecurityProfileByEPS(getDefaultImportEPSObjectId());
            }

            if (!m_securityChecker.canCreate(boHelper, bProjectSpecific, node, m_referenceContainer))
            {
                throw new XMLImporterException("You do not have the privilege to create the project."); //$NON-NLS-1$
            }

            // Built with the file ObjectId because the database id is known only after the batch
            // is flushed; resetProjectSetting looks it up then.
            m_projSetting = new ProjectSetting(node, objectId);

            newBo = convertToBusinessObject(
                node,
                boHelper,
                skippedNames,
                true,
                (mo == null) ? null : mo.getBusinessObject());

            // If they are creating a Project, and they haven't specified a parent EPS
            // (because they maybe wanted to use the folder dialog), and they haven't specified
            // this using importXMLForEPS, default the parent EPS.
            if ("Project".equals(boHelper.getClassName()) && node.getValue("ParentEPSObjectId") == null)  //$NON-NLS-1$ //$NON-NLS-2$
            {
                ((Project) newBo).setParentEPSObjectId(getDefaultImportEPSObjectId());
            }

            // Associate the <FileRef> with an <ObjectRef>
            m_optionContainer.setImportOption(boHelper.getClassName(), objectId, importOption);
            // The database ObjectId is passed as null because it is not known until the batch is
            // issued.
            m_referenceContainer.addNodeCreated(boHelper.getClassName(), node, null, objectId);
            m_reqIssuer.addToCreate(node, newBo);
        }
        else if (importOption == ImportOption.DO_NOT_IMPORT ||
                 importOption == ImportOption.KEEP_EXISTING)
        {
            // A matched project that is kept or not imported still gets a ProjectSetting, whose
            // constructor switches its flags off at once. The project is registered with values
            // read from the database row, so child types can attach to it.
            if (matchedOid != null)
            {
                assert mo != null;

                // keep existing match
                m_projSetting = new ProjectSetting((Project) mo.getBusinessObject(), m_session, txId);
                ImportNode dbNode = convertToNode(boHelper, mo.getBusinessObject());
                m_referenceContainer.addNodeMatched(boHelper.getClassName(), dbNode, matchedOid, objectId);
            }
            // no match found / not importing; no Match mapping
            m_optionContainer.setImportOption(boHelper.getClassName(), objectId, importOption);
            // This path counts the project as skipped even when it matched; no match count is
            // recorded here.
            m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
        }
        else if (importOption == ImportOption.UPDATE_EXISTING)
        {
            // set importerOID to that of the matched object
            // Check if the user has proper privilege to udpate the matched object
            // Load the security profile of the matched project.

            m_securityChecker.loadProjectSecurityProfileByProject(matchedOid);
                assert mo != null;

                // Without update rights the matched project is kept. It is registered with its
                // database values and marked KEEP_EXISTING, so its children still resolve, and it
                // is counted as skipped.
                if (!m_securityChecker.canUpdate(boHelper, bProjectSpecific, node, mo.getBusinessObject(), m_referenceContainer))
            {
                String msg = MessageFormat.format(
                        "{0} {1} is not being updated by {2} from xml as security privilege is not assigned.", //$NON-NLS-1$
                        boHelper.getClassName(), matchedOid, LogHelper.getDescriptor(node, boHelper));
                s_logger.log(Level.WARNING, msg);

                ImportNode dbNode = convertToNode(boHelper, mo.getBusinessObject());
                m_referenceContainer.addNodeMatched(boHelper.getClassName(), dbNode, matchedOid, objectId);

                // A topic that is not available where the file needs it is not imported;
                // otherwise the existing topic is kept.
                if ("NotebookTopic".equals(boHelper.getClassName())) //$NON-NLS-1$
                {
                    NotebookTopic topic = (NotebookTopic) mo.getBusinessObject();
                    if ((!topic.getAvailableForActivity() && getBoolean(node.getValue("AvailableForActivity"))) || //$NON-NLS-1$
                        (!topic.getAvailableForEPS() && getBoolean(node.getValue("AvailableForEPS"))) || //$NON-NLS-1$
                        (!topic.getAvailableForProject() && getBoolean(node.getValue("AvailableForProject"))) || //$NON-NLS-1$
                        (!topic.getAvailableForWBS() && getBoolean(node.getValue("AvailableForWBS")))) //$NON-NLS-1$
                    {
                        m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                    }
                    else//Keep the existing topic.
                    {
                        m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.KEEP_EXISTING);
                    }
                }
                else
                {
                    m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.KEEP_EXISTING);
                }
                m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                return;
            }

            // Built before conversion, so flags the database project has on are written as 0 in
            // the node and switched off by this update.
            m_projSetting = new ProjectSetting(node, (Project) mo.getBusinessObject());
            newBo = convertToBusinessObject(
                node,
                boHelper,
                skippedNames,
                false,
                mo.getBusinessObject());
            // The converted object takes the matched database ObjectId, so the batch updates that
            // row.
            newBo.setObjectId(matchedOid);
            m_referenceContainer.addNodeUpdated(boHelper.getClassName(), node, matchedOid, objectId);
            m_optionContainer.setImportOption(boHelper.getClassName(), objectId, importOption);
            m_statTracker.updateUpdateStat(boHelper.getClassName(), 1);

            m_reqIssuer.addToUpdate(node, newBo, mo.getBusinessObject());
        }
    }

    /**
     * Calls every registered listener in HashSet order, which is not specified. An
     * XMLImporterException thrown by a listener stops the import.
     */
    private void notifyListener(ImportPhase event)
        throws XMLImporterException
    {
        for (ImportPhaseListener listener : m_listeners) {
            listener.onPhase(event);
        }
    }

    /**
     * Import a single class of objects
     *
     * @param   xmlReader XML reader
     * @param   sObjectName Object type name (e.g. <code>Activity</code>)
     * @param   bProjectSpecific Whether these objects are project-specific
     * @param   txId Transaction ID
     * @throws  BusinessObjectException
     * @throws  XMLImporterException
     */
    private void importObject(ImportReader xmlReader, String sObjectName, boolean bProjectSpecific,RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        // The helper and its definition must both exist for the named type; otherwise the import
        // stops with an XMLImporterException naming the type.
        InternalBOHelper<? extends BusinessObject> boHelper =
                (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(sObjectName);
        if (boHelper == null)
            throw new XMLImporterException("BOHelper not found for " + sObjectName + "."); //$NON-NLS-1$ //$NON-NLS-2$

        BusinessObjectDef boDef = boHelper.getBODef();
        if (boDef == null)
            throw new XMLImporterException("BOHelper.getBODef return null for " + sObjectName + "."); //$NON-NLS-1$ //$NON-NLS-2$

        // The cleaner is built from all assignment nodes before any Activity node is converted,
        // because doCleaning consults it for each activity.
        if ("Activity".equals(sObjectName) && bProjectSpecific) //$NON-NLS-1$
        {
            m_activityUnitAndDurationFieldsCleaner = new ActivityUnitAndDurationFieldsCleaner();
            m_activityUnitAndDurationFieldsCleaner.buildResourceAssignmentInfo(xmlReader, m_referenceContainer);
        }
        // ProjectResource and global calendars have their own import paths. Any other type goes
        // level by level if its definition is hierarchical, and in one flat pass otherwise.
        if ("ProjectResource".equals(sObjectName)) //$NON-NLS-1$
        {
            importProjectResource(xmlReader, boHelper, bProjectSpecific, txId);
        }
        else if ("Calendar".equals(sObjectName) && ! bProjectSpecific) //$NON-NLS-1$
        {
            importGlobalCalendar(xmlReader, boHelper, bProjectSpecific, txId);
        }
        else if (boDef.isHierarchical())
        {
            importObjectHierarchy(xmlReader, boHelper, bProjectSpecific,txId);
        }
        else
        {
            importObjectNonHierarchy(xmlReader, boHelper, bProjectSpecific, txId);
        }

        // post-processing per object type
        if ("Activity".equals(sObjectName) && bProjectSpecific) //$NON-NLS-1$
        {
            // Dropped after the activities; the next project's Activity import builds a new one.
            m_activityUnitAndDurationFieldsCleaner = null;
        }
        else if ("Shift".equals(sObjectName)) //$NON-NLS-1$
        {
            // Shift periods were collected in m_shiftPeriods when the ShiftPeriod type was
            // processed. processShift can attach them to shifts only if that type came before
            // Shift. They are mapped to database rows now that the shifts exist, and then
            // discarded.
            createShiftPeriodMap(txId);
            m_shiftPeriods = null;
        }
        else if ("Calendar".equals(sObjectName) && bProjectSpecific ) //$NON-NLS-1$
        {
            // Default activity calendars that were held back because their calendar was not yet
            // mapped are applied once the project's calendars are imported.
            setProjectActDefCalendar(txId);
        }
        else if ("Resource".equals(sObjectName)) //$NON-NLS-1$
        {
            // Records the rates the database holds for resources created in this import, for use
            // by the ResourceRate step.
            loadDefaultResourceRates(txId);
        }
        else if ("ResourceRate".equals(sObjectName)) //$NON-NLS-1$
        {
            // After the file's rates are imported, deletes the recorded rates whose resources
            // received new rates from the file.
            deleteDefaultResourceRatesWhen(txId);
        }
    }

    /**
     * Deletes the rates recorded by loadDefaultResourceRates for created resources that also had a
     * rate created from the file, except any recorded rate that the file updated. Example:
     * resources R1 and R2 were created with recorded rates D1 and D2, and the file creates a rate
     * only for R1. D1 is deleted and D2 stays. Nothing happens when no rates were recorded.
     */
    private void deleteDefaultResourceRatesWhen(RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        if (m_defaultRsrcRateMap == null || m_defaultRsrcRateMap.isEmpty())
            return;

        Set<ObjectId> rsrcOidSet = new HashSet<ObjectId>();
        // Created ResourceRate nodes carry file ResourceObjectIds. These are mapped to the
        // database ids of resources created in this import; rates under matched or updated
        // resources map to nothing and are ignored.
        Set<ImportNode> rrCreatedNodeSet =
            m_referenceContainer.getCreatedNodeSet("ResourceRate"); //$NON-NLS-1$
        if(rrCreatedNodeSet!=null){
        for (ImportNode node : rrCreatedNodeSet)
        {
            ObjectId oldRsrcOid =
                ObjectId.fromString(node.getValue("ResourceObjectId")); //$NON-NLS-1$
            ObjectId rsrcOid =
                m_referenceContainer.getObjectIdCreated("Resource", oldRsrcOid);//$NON-NLS-1$
            if (rsrcOid != null)
            {
                rsrcOidSet.add(rsrcOid);
            }
        }
        } // if(rrCreatedNodeSet!=null)...

        Collection<ObjectId> rsrcKeySet = m_defaultRsrcRateMap.keySet();
        // keySet and values are views of m_defaultRsrcRateMap, so retainAll and removeAll remove
        // entries from the map itself. The rate ids left in values are the ones deleted below.
        rsrcKeySet.retainAll(rsrcOidSet);
        Collection<ObjectId> rrOidSet = m_defaultRsrcRateMap.values();
        Set<ObjectId> rrUpdatedOidSet =
            m_referenceContainer.getUpdatedObjectIdSet("ResourceRate"); //$NON-NLS-1$
        rrOidSet.removeAll(rrUpdatedOidSet);

        List<BusinessObject> rrList = new ArrayList<BusinessObject>();
        for (ObjectId rrOid : rrOidSet )
        {
            // A delete needs only the ObjectId, so each rate is built from its id alone.
            ResourceRate rr = new ResourceRate(m_session, rrOid);
            rrList.add(rr);
        }
        InternalBOHelper<? extends BusinessObject> rsrcRateHelper =
            (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("ResourceRate"); //$NON-NLS-1$

        // Issued through the static delete helper, because the per-type issuer has already been
        // flushed and cleared by the time this post-processing step runs.
        BatchRequestIssuerImpl.doDelete(m_session,
                                        rsrcRateHelper,
                                        txId,
                                        rrList);
    }

    /**
     * Loads every ResourceRate of the resources created in this import into m_defaultRsrcRateMap,
     * keyed by the resource's database id. If one resource has several rates, the last one loaded
     * wins. When no resource was created, the method returns without touching the map.
     */
    private void loadDefaultResourceRates(RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        Set<ObjectId> rsrcOidSet = m_referenceContainer.getCreatedObjectIdSet("Resource"); //$NON-NLS-1$
        if (rsrcOidSet == null || rsrcOidSet.isEmpty())
            return;

        m_defaultRsrcRateMap = null;

        InternalBOHelper<? extends BusinessObject> rsrcRateHelper =
            (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("ResourceRate"); //$NON-NLS-1$

        // Setup query filter
        String sWhereClause =
            SQLStatementUtil.getKeyORClause("ResourceObjectId", rsrcOidSet); //$NON-NLS-1$
        // A single load with one OR clause over the created resource ids fetches all their rates
        // inside the transaction.
        BOIterator<? extends BusinessObject> rsrcRateIter =
            rsrcRateHelper.load(m_session,
                                null,
                                sWhereClause,
                                null,
                                null,
                                txId);

        if (rsrcRateIter != null && rsrcRateIter.hasNext())
        {
            m_defaultRsrcRateMap = new HashMap<ObjectId, ObjectId>();
            while (rsrcRateIter.hasNext())
            {
                ResourceRate rr = (ResourceRate) rsrcRateIter.next();
                m_defaultRsrcRateMap.put(rr.getResourceObjectId(), rr.getObjectId());
            }
        }
    }

    /**
     * ResourceAssignment gets the assignment-specific issuer, and every other type uses
     * BatchRequestIssuerImpl. The new issuer replaces the previous one, so anything queued in the
     * old issuer must already have been flushed.
     */
    private void createRequestIssuer(InternalBOHelper<? extends BusinessObject> boHelper)
    {
        if ("ResourceAssignment".equals(boHelper.getClassName())) //$NON-NLS-1$
        {
            // assignments use their own batch issuer
            m_reqIssuer = new AssignmentBatchRequestIssuer(m_session, boHelper, m_referenceContainer, m_statTracker, m_bEventingEnabled);
        }
        else
        {
            m_reqIssuer = new BatchRequestIssuerImpl(m_session, boHelper, m_referenceContainer, m_statTracker, m_bEventingEnabled);
        }
    }

    /**
     * Chooses the uniqueness checker for a type and gives it the match maker's load fields; a type
     * with no match maker is rejected as unsupported. Project, Resource, global ActivityCodeType,
     * ProjectCodeType and ResourceCodeType get checkers keyed on Id or Name with no project scope.
     * Code values and every other type get a checker scoped by the current project and its WBS.
     */
    private <T extends BusinessObject> XMLImportUniquenessChecker<T>
        createUniquenessChecker(
            InternalBOHelper<T> boHelper,
            boolean bProjectSpecific)
        throws BusinessObjectException, XMLImporterException
    {
        final String objectName = boHelper.getClassName();

        MatchMaker mm = MatchMakerFactory.getMatchMaker(objectName);
        if (mm == null)
        {
            throw new XMLImporterException("XML import for " + boHelper.getClassName() +  //$NON-NLS-1$
                                                   " is not supported."); //$NON-NLS-1$
        }

        // The checker works with the same field set that convertToNode copies from database rows.
        String[] fieldsToLoad = mm.getLoadFields();

        if ("Project".equals(objectName)) //$NON-NLS-1$
        {
            return new XMLImportProjectUniquenessChecker<T>(
                    m_referenceContainer,
                    boHelper,
                    m_session,
                    fieldsToLoad);
        }
        else if ("Resource".equals(objectName)) //$NON-NLS-1$
        {
            // Use prefix matcher on Id
            return new XMLImportPrefixUniquenessChecker<T>(
                m_referenceContainer,
                boHelper,
                m_session,
                fieldsToLoad,
                "Id"); //$NON-NLS-1$
        }
        else if ("ActivityCodeType".equals(objectName) && !bProjectSpecific) //$NON-NLS-1$
        {
            // Use prefix matcher on Name
            return new XMLImportPrefixUniquenessChecker<T>(
                m_referenceContainer,
                boHelper,
                m_session,
                fieldsToLoad,
                "Name"); //$NON-NLS-1$
        }
        else if ("ProjectCodeType".equals(objectName) || //$NON-NLS-1$
                 "ResourceCodeType".equals(objectName)) //$NON-NLS-1$
        {
            return new XMLImportPrefixUniquenessChecker<T>(
                m_referenceContainer,
                boHelper,
                m_session,
                fieldsToLoad,
                "Name"); //$NON-NLS-1$
       }

        // projectOid stays null both outside a project and for a project created in this import.
        // Only a matched or updated project gives the checker a database id.
        String projectOid = null;

        // Determine what's the current project being imported
        if (m_currentProjectObjectId != null)
        {
            ObjectId fileProjOid = ObjectId.fromString(m_currentProjectObjectId);
            ObjectId projOid =
                m_referenceContainer.getObjectIdCreated("Project", fileProjOid);//$NON-NLS-1$
            // A newly created project leaves projectOid null
            if (projOid == null)
            {
                projOid = m_referenceContainer.getObjectIdMatchedOrUpdated("Project",//$NON-NLS-1$
                                                                                      fileProjOid);
                if (projOid != null)
                {
                    projectOid = projOid.toString();
                }
            }
        }

        if ("ActivityCode".equals(objectName)   //$NON-NLS-1$
            || "ProjectCode".equals(objectName) //$NON-NLS-1$
            || "ResourceCode".equals(objectName)) //$NON-NLS-1$
        {
            XMLImportCodeValueUniquenessChecker<T> codeValUCChecker = new XMLImportCodeValueUniquenessChecker<T>(
                    m_referenceContainer, boHelper, m_session, fieldsToLoad, projectOid, m_currDbProjectWBSObjectId);
            return codeValUCChecker;
        }


        XMLImportUniquenessChecker<T> ucChecker =
            new XMLImportUniquenessChecker<T>(
                m_referenceContainer,
                boHelper,
                m_session,
                fieldsToLoad,
                projectOid,
                m_currDbProjectWBSObjectId);

        return ucChecker;
    }

    /**
     * Imports project resources by matching the whole set instead of one node at a time. The
     * refiner loads the current project's existing rows, pairs the file nodes with them, and
     * returns single and multiple matches. Both kinds are processed into one issuer, which is
     * flushed once at the end.
     */
    private void importProjectResource(ImportReader xmlReader,
                                       InternalBOHelper<? extends BusinessObject> boHelper,
                                       boolean bProjectSpecific,
                                       RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        String sObjectName = boHelper.getClassName();
        // Unmappable WBSObjectId values are removed before the refiner reads the nodes for
        // matching.
        preprocessWBSObjectId(boHelper, xmlReader.getFlatBONodes(sObjectName));

        List<ImportNode> nodeList = xmlReader.getFlatNodeList(sObjectName);
        if (nodeList == null || nodeList.isEmpty())
        {
            s_logger.log(Level.FINE, "Data not found for " + boHelper.getClassName() + "."); //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }

        ObjectId fileProjOid = ObjectId.fromString(m_currentProjectObjectId);
        // The project's database ObjectId, whether it was created, matched or updated; it scopes
        // the rows loaded for matching.
        ObjectId projOid =
            m_referenceContainer.getObjectId("Project", fileProjOid); //$NON-NLS-1$

        createRequestIssuer(boHelper);

        XMLImportUniquenessChecker<? extends BusinessObject> ucChecker =
            createUniquenessChecker(boHelper, bProjectSpecific);

        Refiner refiner = RefinerFactory.getRefiner(boHelper);

        // load all resources and roles and make a matching map
        refiner.loadForMatching(m_session, projOid, nodeList, txId);
        refiner.doMatching(nodeList, m_referenceContainer);
        // Every single match is processed before any multi-match group, and all of them share one
        // issuer and one uniqueness checker.
        List<ImportMatch> list = refiner.retrieveSingleMatches();
        if (list != null)
        {
            for (ImportMatch im : list)
            {
                processSingleMatch(boHelper, refiner, im, bProjectSpecific, ucChecker, txId);
            }
        }
        list = refiner.retrieveMultiMatches();
        if (list != null)
        {
            for (ImportMatch im : list)
            {
                processMultiMatch(boHelper, refiner, im, bProjectSpecific, ucChecker, txId);
            }
        }

        // reset fields cache
        ucChecker = null;

        // Release memory
        xmlReader.unloadBONodes(sObjectName);

        // Deletes, creates and updates for all project resources of this project go out in this
        // one flush.
        doCreateAndUpdate(boHelper, txId);
        m_reqIssuer = null;
        // Clears the refiner's loaded rows so the next project starts fresh.
        refiner.resetForMatching();
    }

    /**
     * Handles a group of file nodes whose matches are not one-to-one. With UPDATE_EXISTING
     * configured and matching rows present, every matching row is deleted and each node is then
     * created anew; without delete rights the whole group is skipped instead. With KEEP_EXISTING,
     * a group that has rows is skipped, and a group with no rows is created.
     */
    private <T extends BusinessObject> void processMultiMatch(
                            InternalBOHelper<T> boHelper,
                            Refiner refiner,
                            ImportMatch im,
                            boolean bProjectSpecific,
                            XMLImportUniquenessChecker<? extends BusinessObject> ucChecker,
                            RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        List<ImportNode> nodeList = im.getNodeList();
        List<BusinessObject> boList = im.getBusinessObjectList();
        ObjectId objectId;
        BusinessObject newBo;

        ImportOption initialOption =
            m_paramHandler.getImportOption(boHelper.getClassName(), bProjectSpecific);

        // The configured, unrefined option decides whether rows are deleted; each node's option is
        // refined only afterwards.
        if (boList != null && ! boList.isEmpty()
            && (initialOption == ImportOption.UPDATE_EXISTING))
        {
            // Delete rights are checked once for the whole group. Without them nothing is deleted,
            // and every node is marked DO_NOT_IMPORT and counted as skipped.
            if (! m_securityChecker.canDelete(boHelper.getClassName(), bProjectSpecific))
            {
                for (ImportNode node : nodeList)
                {
                    String msg = MessageFormat.format("{0} is not imported since the matched {1} cannot be deleted as security privilege is not assigned.", LogHelper.getDescriptor(node, boHelper), boHelper.getClassName());//$NON-NLS-1$
                    s_logger.log(Level.CONFIG, msg);
                    String sOid = node.getObjectId(boHelper);
                    objectId = objectIdFromString(boHelper.getClassName(), sOid);
                    m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                    m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                }
                return;
            }

            for (BusinessObject bo : boList)
            {
                // Delete the duplicated Resource & Role records
                String msg = MessageFormat.format("{0} is deleted due to duplicated matching records.", LogHelper.getDescriptor(bo, boHelper)); //$NON-NLS-1$
                s_logger.log(Level.CONFIG, msg);
                m_statTracker.updateDeleteStat(boHelper.getClassName(), 1);
                // The deletes are queued in the same issuer as the creates below, and all of them
                // go out when the type is flushed.
                m_reqIssuer.addToDelete(bo.getObjectId());
            }
        }

        for (ImportNode node : nodeList)
        {
            String sOid = node.getObjectId(boHelper);
            objectId = objectIdFromString(boHelper.getClassName(), sOid);
            // refine nodes with Reference Container info, e.g. RsrcType
            ImportOption importOption =
                refiner.refineImportOption(initialOption, boHelper, bProjectSpecific, m_securityChecker, node,
                                           m_optionContainer, m_referenceContainer);
            if (ImportOption.DO_NOT_IMPORT != importOption)
                refiner.refineNode(importOption, boHelper, node,
                                   m_optionContainer, m_referenceContainer);
            // Remove these fields here since they can be restored in the postConvert method
            // if there is a match.
            if (m_paramHandler.getShouldIgnoreGUID())
                node.removeField("GUID"); //$NON-NLS-1$
            if (m_paramHandler.getShouldIgnoreSequenceNumber())
                node.removeField("SequenceNumber"); //$NON-NLS-1$

            // CREATE_NEW and UPDATE_EXISTING both create here, because the rows they would have
            // matched are being deleted. KEEP_EXISTING creates only when the group had no rows.
            if (importOption == ImportOption.UPDATE_EXISTING ||
                importOption == ImportOption.CREATE_NEW ||
                (importOption == ImportOption.KEEP_EXISTING && (boList == null || boList.isEmpty())))
            {
                // Check if the user has proper privilege to create the object.
                if (!m_securityChecker.canCreate(boHelper, bProjectSpecific, node, m_referenceContainer))
                {
                    String msg = MessageFormat.format("{0} is not created as security privilege is not assigned.", LogHelper.getDescriptor(node, boHelper));//$NON-NLS-1$
                    s_logger.log(Level.WARNING, msg);
                    m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                    m_statTracker.updateSkippedStat(boHelper .getClassName(), 1);
                    continue;
                }

                if (ucChecker != null && ! ucChecker.resolve(node, txId))
                {
                    m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                    m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                    String msg = MessageFormat.format("{0} is not created as unique constraint cannot be resolved.", LogHelper.getDescriptor(node, boHelper));//$NON-NLS-1$
                    s_logger.log(Level.WARNING, msg);
                    continue;
                }

                // No matched object is passed, so the node is converted as a plain create.
                newBo = convertToBusinessObject(node, boHelper, null, true, null);

                m_optionContainer.setImportOption(boHelper.getClassName(), objectId, importOption);
                m_referenceContainer.addNodeCreated(boHelper.getClassName(), node, null, objectId);
                m_reqIssuer.addToCreate(node, newBo);
            }
            else if (importOption == ImportOption.KEEP_EXISTING)
            {
                // it can be multiple matches with different ratings, which do not handle here
                String msg = MessageFormat.format("{0} is not imported since the match found is not a one-to-one match.", LogHelper.getDescriptor(node, boHelper));//$NON-NLS-1$
                s_logger.log(Level.CONFIG, msg);
                m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
            }
            else if (importOption == ImportOption.DO_NOT_IMPORT)
            {
                // Record the DO_NOT_IMPORT option so that references to this node can be skipped.
                m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
            }
        }
    }

    /**
     * Processes one file node with at most one matching row. It follows the same create, keep and
     * update rules as processObject, but the match comes from the refiner's grouping instead of a
     * match maker call, and a failed privilege or uniqueness check only skips the node.
     */
    private <T extends BusinessObject> void processSingleMatch(
                            InternalBOHelper<T> boHelper,
                            Refiner refiner,
                            ImportMatch im,
                            boolean bProjectSpecific,
                            XMLImportUniquenessChecker<? extends BusinessObject> ucChecker,
                            RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        ImportNode node = im.getNode();
        ObjectId objectId;
        BusinessObject newBo;

        // refine nodes with Reference Container info, e.g. RsrcType
        ImportOption initialOption = m_paramHandler.getImportOption(boHelper.getClassName(), bProjectSpecific);
        ImportOption importOption =
            refiner.refineImportOption(initialOption, boHelper, bProjectSpecific, m_securityChecker, node,
                                       m_optionContainer, m_referenceContainer);
        if (ImportOption.DO_NOT_IMPORT != importOption)
            refiner.refineNode(importOption, boHelper, node,
                               m_optionContainer, m_referenceContainer);

        // Remove these fields here since they can be restored in the postConvert method
        // if there is a match.
        if (m_paramHandler.getShouldIgnoreGUID())
            node.removeField("GUID"); //$NON-NLS-1$
        if (m_paramHandler.getShouldIgnoreSequenceNumber())
            node.removeField("SequenceNumber"); //$NON-NLS-1$

        String sOid = node.getObjectId(boHelper);
        objectId = objectIdFromString(boHelper.getClassName(), sOid);

        // no match found; create new object
        if (importOption != ImportOption.DO_NOT_IMPORT &&
            (im.getBusinessObject() == null || importOption == ImportOption.CREATE_NEW))
        {
            //check for security. If not allowed, then import option is set to DO_NOT_IMPORT.
            if (!m_securityChecker.canCreate(boHelper, bProjectSpecific, node, m_referenceContainer))
            {
                String msg = MessageFormat.format("{0} is not created as security privilege is not assigned.", LogHelper.getDescriptor(node, boHelper));//$NON-NLS-1$
                s_logger.log(Level.WARNING, msg);
                m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                return;
            }

            if (ucChecker != null && ! ucChecker.resolve(node, txId))
            {
                m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                String msg = MessageFormat.format("{0} is not created as unique constraint cannot be resolved.", LogHelper.getDescriptor(node, boHelper));//$NON-NLS-1$
                s_logger.log(Level.WARNING, msg);
                return;
            }

            newBo = convertToBusinessObject(node, boHelper, null, true, im.getBusinessObject());

            // Associate the <FileRef> with an <ObjectRef>
            m_optionContainer.setImportOption(boHelper.getClassName(), objectId, importOption);
            m_referenceContainer.addNodeCreated(boHelper.getClassName(), node, null, objectId);
            m_reqIssuer.addToCreate(node, newBo);
        }
        else if (importOption == ImportOption.DO_NOT_IMPORT ||
                    importOption == ImportOption.KEEP_EXISTING)
        {
            if (im.getBusinessObject() != null)
            {
                // A kept or skipped node that has a match is registered with the row's values, so
                // references resolve to the existing row.
                ImportNode dbNode = convertToNode(boHelper, im.getBusinessObject());
                m_referenceContainer.addNodeMatched(boHelper.getClassName(), dbNode,
                                                        im.getBusinessObject().getObjectId(),
                                                        objectId);
            }

            // no match found / not importing; no Match mapping
            m_optionContainer.setImportOption(boHelper.getClassName(), objectId, importOption);
            m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
        }
        else if (importOption == ImportOption.UPDATE_EXISTING)
        {
            // set importerOID to that of the matched object
            // Check if the user has proper privilege to udpate the matched object
            ObjectId matchedOid = im.getBusinessObject().getObjectId();

            // Without update rights the matched row is kept and registered with its database
            // values, so references to it still resolve.
            if (!m_securityChecker.canUpdate(boHelper, bProjectSpecific, node, im.getBusinessObject(), m_referenceContainer))
            {
                String msg = MessageFormat.format("{0} {1} is not being updated by {2} from xml as security privilege is not assigned.", boHelper.getClassName(), matchedOid, LogHelper.getDescriptor(node, boHelper));//$NON-NLS-1$
                s_logger.log(Level.WARNING, msg);

                ImportNode dbNode = convertToNode(boHelper, im.getBusinessObject());
                m_referenceContainer.addNodeMatched(boHelper.getClassName(), dbNode,
                                                        matchedOid, objectId);

                // A topic that is not available where the file needs it is not imported;
                // otherwise the existing topic is kept.
                if ("NotebookTopic".equals(boHelper.getClassName()))//$NON-NLS-1$
                {
                    NotebookTopic topic = (NotebookTopic) im.getBusinessObject();
                    if ((!topic.getAvailableForActivity() && getBoolean(node.getValue("AvailableForActivity"))) || //$NON-NLS-1$
                        (!topic.getAvailableForEPS() && getBoolean(node.getValue("AvailableForEPS"))) || //$NON-NLS-1$
                        (!topic.getAvailableForProject() && getBoolean(node.getValue("AvailableForProject"))) || //$NON-NLS-1$
                        (!topic.getAvailableForWBS() && getBoolean(node.getValue("AvailableForWBS")))) //$NON-NLS-1$
                    {
                        m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                    }
                    else//Keep the existing topic.
                    {
                        m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.KEEP_EXISTING);
                    }
                }
                else
                {
                    m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.KEEP_EXISTING);
                }

                m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                return;
            }

            newBo = convertToBusinessObject(
                node,
                boHelper,
                null,
                false,
                im.getBusinessObject());

            newBo.setObjectId(matchedOid);
            m_referenceContainer.addNodeUpdated(boHelper.getClassName(), node, matchedOid, objectId);
            m_optionContainer.setImportOption(boHelper.getClassName(), objectId, importOption);
            m_statTracker.updateUpdateStat(boHelper.getClassName(), 1);
            m_reqIssuer.addToUpdate(node, newBo, im.getBusinessObject());
        }
    }

    /**
     * Splits calendar nodes by their Type field. Nodes whose looked-up type is RESOURCE go to
     * rsrcNodeList, and all others go to globalNodeList. A missing or empty Type is looked up as
     * -1, and a non-numeric Type throws.
     */
    private void separateGlobalResourceCalendar(List<ImportNode> srcNodeList,
                                                List<ImportNode> globalNodeList,
                                                List<ImportNode> rsrcNodeList)
        throws XMLImporterException
    {
        if (srcNodeList == null || srcNodeList.isEmpty()) return;

        for (ImportNode node : srcNodeList)
        {
            String type = node.getValue("Type"); //$NON-NLS-1$
            int iCalendarType = -1;

            if (type != null && !type.equals("")) //$NON-NLS-1$
            {
                try
                {
                    iCalendarType = Integer.parseInt(type);
                }
                catch(NumberFormatException e)
                {
                    throw new XMLImporterException("Invalid CalendarType on Calendar " +  //$NON-NLS-1$
                                                   node.getValue("ObjectId") + "."); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }

            CalendarType tmp  = CalendarType.getCalendarType(iCalendarType);

            if (tmp == CalendarType.RESOURCE)
            {
                rsrcNodeList.add(node);
            }
            else
            {
                globalNodeList.add(node);
            }
        }
    }

    /**
     * Imports global calendars in two batches that share one issuer and one uniqueness checker.
     * Non-resource calendars are processed and flushed first, so they are in the database before
     * the resource-calendar batch is issued.
     */
    private void importGlobalCalendar(ImportReader xmlReader,
                                      InternalBOHelper<? extends BusinessObject> boHelper,
                                      boolean bProjectSpecific,
                                      RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        String sObjectName = boHelper.getClassName();
        List<ImportNode> nodeList = xmlReader.getFlatNodeList(sObjectName);
        if (nodeList == null || nodeList.isEmpty())
        {
            s_logger.log(Level.FINE, "Data not found for " + boHelper.getClassName() + "."); //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }

        List<ImportNode> globalNodeList = new ArrayList<ImportNode>();
        List<ImportNode> rsrcNodeList = new ArrayList<ImportNode>();
        separateGlobalResourceCalendar(nodeList, globalNodeList, rsrcNodeList);

        // Set up batch issuer
        createRequestIssuer(boHelper);

        XMLImportUniquenessChecker<? extends BusinessObject> ucChecker =
            createUniquenessChecker(boHelper, bProjectSpecific);

        if (!globalNodeList.isEmpty())
        {
            // import base calendar first
            for (ImportNode node : globalNodeList)
            {
                processObject(boHelper, null, node, bProjectSpecific, ucChecker, txId);
            }
            doCreateAndUpdate(boHelper, txId);
        }

        if (!rsrcNodeList.isEmpty())
        {
            // import resource calendar next
            for (ImportNode node : rsrcNodeList)
            {
                processObject(boHelper, null, node, bProjectSpecific, ucChecker, txId);
            }
            doCreateAndUpdate(boHelper, txId);
        }

        // Release memory
        xmlReader.unloadBONodes(sObjectName);
        // Nodes are unloaded and the issuer dropped only after both batches have been issued.
        m_reqIssuer = null;
    }

    /**
     * Imports a flat type in one pass and one batch. Each node's parent is found through its file
     * parent ObjectId and cached per file id, so each parent is built once. A node whose parent
     * was not imported, or cannot be mapped, is marked DO_NOT_IMPORT, so its own children are
     * skipped in turn.
     */
    private void importObjectNonHierarchy(ImportReader xmlReader,
                                       InternalBOHelper<? extends BusinessObject> boHelper,
                                       boolean bProjectSpecific,
                                       RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        String sObjectName = boHelper.getClassName();
        // The first iterator is used up by the WBS clean-up; a second call supplies the iterator
        // that is processed below.
        preprocessWBSObjectId(boHelper, xmlReader.getFlatBONodes(sObjectName));

        Iterator<ImportNode> objIter = xmlReader.getFlatBONodes(sObjectName);
        if (objIter == null || !objIter.hasNext())
        {
            s_logger.log(Level.FINE, "Data not found for " + boHelper.getClassName() + "."); //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }

        // Set up batch issuer
        createRequestIssuer(boHelper);

        XMLImportUniquenessChecker<? extends BusinessObject> ucChecker =
            createUniquenessChecker(boHelper, bProjectSpecific);

        Map<String, BusinessObject> hmParentMap = null;
        // A type with no default parent class is processed without a parent object.
        String sParentObjectName = boHelper.getDefaultParentClassName();

        // ShiftPeriods are collected and mapped after their Shift is imported
        if (!"ShiftPeriod".equals(sObjectName) && //$NON-NLS-1$
            sParentObjectName != null)
        {
            // create new Map buffer
            hmParentMap = new HashMap<String, BusinessObject>();
        }

        // Classify and process the objects
        while (objIter.hasNext() && !m_skipThisType)
        {
            ImportNode node = objIter.next();

            BusinessObject parentBO = null;
            if (hmParentMap != null)
            {
                // For Relationship, the parent key is the current project's file ObjectId. Other
                // types read the node's parent field, and a missing value throws.
                String sParentOid = getParentObjectObjectId(
                    boHelper, sParentObjectName, node);

                // The cache exists per call and is keyed by the parent's file ObjectId, so each
                // parent is resolved and built once per type.
                parentBO = hmParentMap.get(sParentOid);
                if (parentBO == null)
                {
                    InternalBOHelper<? extends BusinessObject> parentHelper  =
                         (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(sParentObjectName);
                    ObjectId dbObjId = null;

                    if (sParentOid != null)
                    {
                        ObjectId parentId = ObjectId.fromString(sParentOid);
                        dbObjId = m_referenceContainer.getObjectId(sParentObjectName, parentId);

                        if (dbObjId == null)
                        {
                            ImportOption parentOption =
                                m_optionContainer.getImportOption(sParentObjectName,
                                                                       parentId);

                            // A parent marked DO_NOT_IMPORT is an expected skip and is logged at
                            // CONFIG. A parent unknown to both containers is logged as a warning.
                            // Either way the child is marked DO_NOT_IMPORT.
                            if (ImportOption.DO_NOT_IMPORT == parentOption)
                            {
                                // Do not import child since parent is not imported
                                ObjectId objectId =  ObjectId.fromString(node.getObjectId(boHelper));
                                s_logger.log(Level.CONFIG, LogHelper.getDescriptor(node, boHelper) + " is not being imported as parent was not imported");//$NON-NLS-1$
                                m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                                m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                                continue;
                            }

                            // Cannot resolve parent
                            ObjectId objectId =  ObjectId.fromString(node.getObjectId(boHelper));
                            s_logger.log(Level.WARNING, MessageFormat.format("{0} is not being imported as parent {1} with ObjectId {2} cannot be resolved.", LogHelper.getDescriptor(node,boHelper),sParentObjectName, parentId));//$NON-NLS-1$
                            m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                            m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                            continue;
                        }
                    }

                    // A Project parent is loaded in full and cached by database id through
                    // getProject. Other parents are built from the database ObjectId alone.
                    if ("Project".equals(parentHelper.getClassName())) //$NON-NLS-1$
                    {
                        parentBO = getProject(dbObjId, txId);
                    }
                    else
                    {
                        parentBO = parentHelper.newBusinessObject(m_session, dbObjId);
                    }
                    hmParentMap.put(sParentOid, parentBO);
                }
            }
            processObject(boHelper, parentBO, node, bProjectSpecific, ucChecker, txId);
        }

        // reset fields cache
        ucChecker = null;

        // Release memory
        xmlReader.unloadBONodes(sObjectName);

        // When a FinancialPeriod uniqueness failure has set m_skipThisType, the loop stops and
        // nothing queued for the type is issued. The flag is then cleared for the next type.
        if (! m_skipThisType)
            doCreateAndUpdate(boHelper, txId);
        else
            m_skipThisType = false;

        m_reqIssuer = null;
    }

    /**
     * Imports a hierarchical type one level at a time, starting at level 0. Each level's batch is
     * flushed before the next level is read, so the parents of a level already exist and are
     * mapped when it is processed. Parent caching and parent checks work as in the flat path. The
     * loop ends at the first level with no nodes, or after a level during which m_skipThisType was
     * set.
     */
    private void importObjectHierarchy(ImportReader xmlReader,
                                       InternalBOHelper<? extends BusinessObject> boHelper,
                                       boolean bProjectSpecific,
                                       RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        Iterator<ImportNode> objIter;

        XMLImportUniquenessChecker<? extends BusinessObject> ucChecker =
            createUniquenessChecker(boHelper, bProjectSpecific);

        Map<String, BusinessObject> hmParentMap = null;

        // Set up batch issuer
        createRequestIssuer(boHelper);

        String sParentObjectName = boHelper.getDefaultParentClassName();
        if (sParentObjectName != null)
        {
            // create new Map buffer
            hmParentMap = new HashMap<String, BusinessObject>();
        }

        BusinessObject parentBO;
        int iLevel = 0;

        while (! m_skipThisType)
        {
            // Level nodes are fetched twice: once for the WBS clean-up and once for processing.
            preprocessWBSObjectId(boHelper, xmlReader.getLayeredBONodes(boHelper.getClassName(), iLevel));

            // Classify and process the objects
            objIter = xmlReader.getLayeredBONodes(boHelper.getClassName(), iLevel);

            // Check to see if we have any objects to process
            if (objIter == null || !objIter.hasNext())
            {
                // Reaching an empty level is the normal way out of the loop, including level 0
                // when the type has no data.
                s_logger.log(Level.FINE, "Data not found for " + boHelper.getClassName() + " at level " + iLevel + "."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                return;
            }

            s_logger.log(Level.FINE, "Data found for " + boHelper.getClassName() + " at level " + iLevel + "."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

            while (objIter.hasNext() && !m_skipThisType)
            {
                ImportNode node = objIter.next();

                parentBO = null;
                if (hmParentMap != null)
                {
                    String sParentOid = getParentObjectObjectId(boHelper, sParentObjectName, node);

                    parentBO = hmParentMap.get(sParentOid);
                    if (parentBO == null)
                     {
                        InternalBOHelper<? extends BusinessObject> parentHelper  =
                             (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(sParentObjectName);

                        ObjectId parentId = ObjectId.fromString(sParentOid);
                        ObjectId dbParentId = m_referenceContainer.getObjectId(sParentObjectName, parentId);

                        if ( dbParentId == null )
                        {
                            ImportOption parentOption =
                                m_optionContainer.getImportOption(sParentObjectName,
                                                                       parentId);

                            if (ImportOption.DO_NOT_IMPORT == parentOption)
                            {
                                // Do not import child since parent is not imported
                                ObjectId objectId =  ObjectId.fromString(node.getObjectId(boHelper));
                                s_logger.log(Level.CONFIG, LogHelper.getDescriptor(node, boHelper) + " is not being imported as parent was not imported");//$NON-NLS-1$
                                m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                                m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                                continue;
                            }

                            // Cannot resolve parent
                            ObjectId objectId =  ObjectId.fromString(node.getObjectId(boHelper));
                            s_logger.log(Level.WARNING, MessageFormat.format("{0} is not being imported as parent {1} with ObjectId {2} cannot be resolved.", LogHelper.getDescriptor(node, boHelper),sParentObjectName, parentId)); //$NON-NLS-1$

                            m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                            m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                            continue;
                        }

                        if ("Project".equals(parentHelper.getClassName())) //$NON-NLS-1$
                            parentBO = getProject(dbParentId, txId);
                        else
                            parentBO = parentHelper.newBusinessObject(m_session, dbParentId);

                        hmParentMap.put(sParentOid, parentBO);
                    }
                }

                processObject(boHelper, parentBO, node, bProjectSpecific, ucChecker, txId);
            }

            if (!m_skipThisType)
            {
                // Each level is issued on its own, so its rows exist before the next level names
                // them as parents.
                doCreateAndUpdate(boHelper, txId);
            }

            // Go to next level
            iLevel++;
        }

        // The flag is cleared so the next type starts normally.
        if (m_skipThisType)
        {
            m_skipThisType = false;
        }

        // Release memory
        xmlReader.unloadBONodes(boHelper.getClassName());
        m_reqIssuer = null;
    }

    /**
     * Builds a node from a database row that holds only the match maker's load fields, with values
     * read through the helper. It takes the file node's place in the reference container when an
     * existing row is kept, so later lookups see database values.
     */
    private ImportNode convertToNode(InternalBOHelper<? extends BusinessObject> boHelper, BusinessObject bo)
        throws XMLImporterException, BusinessObjectException
    {
        MatchMaker mm = MatchMakerFactory.getMatchMaker(boHelper.getClassName());
        if (mm == null)
        {
            throw new XMLImporterException("XML import for " + boHelper.getClassName() +  //$NON-NLS-1$
                                                   " is not supported."); //$NON-NLS-1$
        }
        String[] fieldsToLoad = mm.getLoadFields();

        ImportNode node = new BONode(boHelper.getClassName());
        for (String sFieldName : fieldsToLoad)
        {
            String sValue = boHelper.getValue(bo, sFieldName);
            node.setValue(sFieldName, sValue);
        }
        return node;
    }

    /**
     * Type-specific changes made before matching. A Project's default activity calendar that
     * cannot be mapped yet is held back, and a ProjectSpendingPlan date is moved to the first day
     * of its month.
     */
    private void doPreMatchCleaning(ImportNode node, InternalBOHelper<? extends BusinessObject> boHelper)
        throws InvalidValueException
    {
        String sObjectName = boHelper.getClassName();

        if ("Project".equals(sObjectName)) //$NON-NLS-1$
        {
            String sCalOid = node.getValue("ActivityDefaultCalendarObjectId"); //$NON-NLS-1$

            if (sCalOid != null && !sCalOid.equals(""))  //$NON-NLS-1$
            {
                ObjectId calOid = ObjectId.fromString(sCalOid);
                ObjectId mappedCalOid = m_referenceContainer.getObjectId("Calendar", calOid); //$NON-NLS-1$

                // Need to delay setting of this field until Calendar is imported
                if (mappedCalOid == null)
                {
                    // Keyed by the project's file ObjectId; setProjectActDefCalendar maps both ids
                    // later. When the project ObjectId gives null, the field stays on the node.
                    ObjectId projOid = ObjectId.fromString(node.getObjectId(boHelper));
                    if (projOid != null)
                    {
                        if (m_delayedProjActDefCalendar == null)
                            m_delayedProjActDefCalendar = new HashMap<ObjectId, ObjectId>();

                        m_delayedProjActDefCalendar.put(projOid, calOid);
                        node.removeField("ActivityDefaultCalendarObjectId"); //$NON-NLS-1$
                    }
                }
            }
        }
        else if ("ProjectSpendingPlan".equals(sObjectName)) //$NON-NLS-1$
        {
            //If the date is not at the beginning of the month, fix it
            //to the beginning of the month.
            String sDate = node.getValue("Date"); //$NON-NLS-1$
            java.sql.Date d = XSDHelper.getDateFromString(sDate);
            // Only a non-null parsed date is adjusted.
            if (d != null)
            {
                // Example: a date on day 17 of a month becomes day 1 of that month at midnight
                // with zero milliseconds. A date already on day 1 at midnight is equal to the
                // rebuilt value and is left unchanged.
                Calendar cal = new GregorianCalendar();
                cal.setTime(d);
                Calendar newCal = new GregorianCalendar();
                int iYear = cal.get(Calendar.YEAR);
                int iMonth = cal.get(Calendar.MONTH);
                newCal.set(iYear, iMonth, 1, 0, 0, 0);
                newCal.set(Calendar.MILLISECOND, 0);

                if (!d.equals(newCal.getTime()))
                {
                    node.setValue("Date", XSDHelper.getStringFromDate(newCal.getTime())); //$NON-NLS-1$
                    s_logger.log(Level.FINE,
                                 LogHelper.getDescriptor(node, boHelper) + ": Date moved to the beginning of the month."); //$NON-NLS-1$
                }
            }
        }
    }

    /**
     * Null or empty counts as zero. Any other text is parsed as a double, so a non-numeric value
     * throws NumberFormatException, and the number is compared with Cost.ZERO_COST as a Cost.
     */
    private static boolean isNullOrZeroCost(String value)
    {
        if (value == null || value.equals(""))
            return true;

        double dVal = Double.parseDouble(value);

        if (Cost.ZERO_COST.equals(new Cost(dVal)))
            return true;

        return false;
    }

    /**
     * True only for a present, non-empty value; a value of spaces counts as present.
     */
    private static boolean isFieldNotNull(ImportNode node, String field)
    {
        final String value = node.getValue(field);
        return value != null && !value.equals(""); //$NON-NLS-1$
    }

    /**
     * When all three fields are present, the third argument is removed. The callers pass the
     * fields in different orders: for planned and remaining dates the finish date is dropped, and
     * for actuals the duration is dropped.
     */
    private static void cleanActivityAssignmentDates(ImportNode node, String startField, String durationField, String finishField)
    {
        // When all three fields are set, the third one is dropped
        if (isFieldNotNull(node, startField) && isFieldNotNull(node, durationField) && isFieldNotNull(node, finishField))
            node.removeField(finishField);
    }

    /**
     * Adjusts a node just before conversion, according to its type. It removes fields the import
     * must not set and fills in or clamps values. On updates of code and UDF types it keeps the
     * secure-code and length settings. bo is the matched row and is read only on updates.
     */
    private void doCleaning(ImportNode node, InternalBOHelper<? extends BusinessObject> boHelper,
                            boolean create, BusinessObject bo)
        throws BusinessObjectException, XMLImporterException
    {
        String sObjectName = boHelper.getClassName();

        if ("Activity".equals(sObjectName)) //$NON-NLS-1$
        {
            // Activity units, costs and durations that the assignments will supply are removed
            // first.
            m_activityUnitAndDurationFieldsCleaner.cleanActivityUnitAndDurationFields(node);

            // PlannedStartDate should take priority.
            cleanActivityAssignmentDates(node, "PlannedStartDate", "PlannedDuration", "PlannedFinishDate"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            cleanActivityAssignmentDates(node, "RemainingEarlyStartDate", "RemainingDuration", "RemainingEarlyFinishDate"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // Actual dates pass the duration as the third field, so with actual start, finish and
            // duration all present, the duration is removed.
            cleanActivityAssignmentDates(node, "ActualStartDate", "ActualFinishDate", "ActualDuration"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        else if ("ActivityPeriodActual".equals(sObjectName)) //$NON-NLS-1$
        {
            // Check to see if we have a valid Activity Default Price Per Unit
            // If not, remove the ActualLaborCost and ActualNonLaborCost fields
            ImportNode projNode = m_referenceContainer.getNode("Project",//$NON-NLS-1$
                                                               ObjectId.fromString(m_currentProjectObjectId));
            // The project node comes from the reference container. On an update,
            // postConvertToBusinessObject filled an empty ActivityDefaultPricePerUnit there from
            // the database row, so the database price counts too.
            String sActDefPPU = projNode.getValue("ActivityDefaultPricePerUnit");//$NON-NLS-1$
            if (isNullOrZeroCost(sActDefPPU))
            {
                if (node.getValue("ActualLaborCost") != null) //$NON-NLS-1$
                {
                    String msg = MessageFormat.format("{0}: ActualLaborCost field is removed since price is not found.", LogHelper.getDescriptor(node, boHelper)); //$NON-NLS-1$
                    s_logger.log(Level.FINE, msg);
                    node.removeField("ActualLaborCost");  //$NON-NLS-1$
                }

                if (node.getValue("ActualNonLaborCost") != null) //$NON-NLS-1$
                {
                    String msg = MessageFormat.format("{0}: ActualNonLaborCost field is removed since price is not found.", LogHelper.getDescriptor(node, boHelper)); //$NON-NLS-1$
                    s_logger.log(Level.FINE, msg);
                    node.removeField("ActualNonLaborCost");  //$NON-NLS-1$
                }
            }
        }
        else if ("Calendar".equals(sObjectName)) //$NON-NLS-1$
        {
            // IsDefault is never imported
            node.removeField("IsDefault"); //$NON-NLS-1$
        }
        else if ("Project".equals(sObjectName)) //$NON-NLS-1$
        {
            // CheckOutStatus should never be set
            node.removeField("CheckOutStatus"); //$NON-NLS-1$

            // An empty PlannedStartDate falls back to DataDate, or is removed
            String projPlannedStart = node.getValue("PlannedStartDate"); //$NON-NLS-1$

            // Only an explicitly empty PlannedStartDate is handled; a missing one is left alone.
            if (projPlannedStart != null && projPlannedStart.equals("")) //$NON-NLS-1$
            {
                String projDataDate = node.getValue("DataDate"); //$NON-NLS-1$
                if (projDataDate != null && ! projDataDate.equals("")) //$NON-NLS-1$
                {
                    node.setValue("PlannedStartDate", projDataDate); //$NON-NLS-1$
                }
                else
                {
                    node.removeField("PlannedStartDate"); //$NON-NLS-1$
                }
            }

            //Remove LinkActualToActualThisPeriod if setting to true during update process.
            String sLA = node.getValue("LinkActualToActualThisPeriod"); //$NON-NLS-1$
            // These three link flags may be set to 1 only when the project is created. On an
            // update, a value of 1 is dropped and any other value passes through.
            if (sLA != null && sLA.trim().equals("1") && !create) //$NON-NLS-1$
            {
                node.removeField("LinkActualToActualThisPeriod"); //$NON-NLS-1$
                s_logger.log(Level.FINE, LogHelper.getDescriptor(node, boHelper) + ": LinkActualToActualThisPeriod field removed since you are not allowed to set it to true when updating Project."); //$NON-NLS-1$
            }

            //Remove LinkPlannedAndAtCompletionFlag if setting to true during update process.
            String linkPlannedAndAtCompletionFlag = node.getValue("LinkPlannedAndAtCompletionFlag"); //$NON-NLS-1$
            if (linkPlannedAndAtCompletionFlag != null && linkPlannedAndAtCompletionFlag.trim().equals("1") && !create) //$NON-NLS-1$
            {
                node.removeField("LinkPlannedAndAtCompletionFlag"); //$NON-NLS-1$
                s_logger.log(Level.FINE, LogHelper.getDescriptor(node, boHelper) + ": LinkPlannedAndAtCompletionFlag field removed since you are not allowed to set it to true when updating Project."); //$NON-NLS-1$
            }

            //Remove LinkPercentCompleteWithActual if setting to true during update process.
            String linkPercentCompleteWithActual = node.getValue("LinkPercentCompleteWithActual"); //$NON-NLS-1$
            if (linkPercentCompleteWithActual != null && linkPercentCompleteWithActual.trim().equals("1") && !create) //$NON-NLS-1$
            {
                node.removeField("LinkPercentCompleteWithActual"); //$NON-NLS-1$
                s_logger.log(Level.FINE, LogHelper.getDescriptor(node, boHelper) + ": LinkPercentCompleteWithActual field removed since you are not allowed to set it to true when updating Project."); //$NON-NLS-1$
            }
        }
        else if ("ProjectIssue".equals(sObjectName)) //$NON-NLS-1$
        {
            // ProjectThresholdObjectId is always removed from issues, on create and on update.
            node.removeField("ProjectThresholdObjectId"); //$NON-NLS-1$
        }
        else if ("ProjectResource".equals(sObjectName)) //$NON-NLS-1$
        {
            // Remove the CommittedFlag unless the user has the
            // edit committed flag for resource planning privilege.
            if (node.containsField("CommittedFlag") &&    //$NON-NLS-1$
                !m_securityChecker.hasPrivilege(ProjectPrivilege.EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING))
            {
                node.removeField("CommittedFlag"); //$NON-NLS-1$
                String msg = MessageFormat.format("{0} : CommittedFlag field removed as the security privilege is not assigned.", LogHelper.getDescriptor(node, boHelper)); //$NON-NLS-1$
                s_logger.log(Level.FINE, msg);
            }
        }
        else if ("ProjectResourceQuantity".equals(sObjectName)) //$NON-NLS-1$
        {
            // FinancialPeriod1Quantity and FinancialPeriod2Quantity are dropped once period actual
            // import has been turned off.
            if (!m_importPPA)
            {
                node.removeField("FinancialPeriod1Quantity"); //$NON-NLS-1$
                node.removeField("FinancialPeriod2Quantity"); //$NON-NLS-1$
            }
        }
        else if ("ResourceAssignment".equals(sObjectName)) //$NON-NLS-1$
        {
            // A resource that maps to a database id makes ResourceType redundant, so the field is
            // removed. Without such a resource, the assignment keeps its own ResourceType, but
            // only a labor or nonlabor type.
            ObjectId rsrcOid = ObjectId.fromString(node.getValue("ResourceObjectId")); //$NON-NLS-1$
            rsrcOid = m_referenceContainer.getObjectId("Resource", rsrcOid); //$NON-NLS-1$
            if (rsrcOid != null)
            {
                node.removeField("ResourceType");//$NON-NLS-1$
            }
            else
            {
                String resourceType = node.getValue("ResourceType");//$NON-NLS-1$
                if (resourceType != null && ! resourceType.equals(""))  //$NON-NLS-1$
                {
                    int iResourceType = -1;

                    try
                    {
                        iResourceType = Integer.parseInt(resourceType);
                    }
                    catch(NumberFormatException e)
                    {
                        throw new XMLImporterException("Invalid ResourceType on " +  //$NON-NLS-1$
                                                       LogHelper.getDescriptor(node, boHelper) + "."); //$NON-NLS-1$
                    }

                    ResourceType type  = ResourceType.getResourceType(iResourceType);

                    // Only labor and nonlabor types are kept on a role assignment;
                    // any other type field is removed.
                    if(type != ResourceType.LABOR && type != ResourceType.NONLABOR)
                    {
                        String msg = MessageFormat.format("{0}: ResourceType field is being skipped as {1} is invalid for a Role assignment.", LogHelper.getDescriptor(node, boHelper), type.toString());  //$NON-NLS-1$
                        s_logger.info(msg);
                        node.removeField("ResourceType"); //$NON-NLS-1$
                    }
                }
            }

            // PlannedStartDate should take priority.
            cleanActivityAssignmentDates(node, "PlannedStartDate", "PlannedDuration", "PlannedFinishDate"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            cleanActivityAssignmentDates(node, "RemainingStartDate", "RemainingDuration", "RemainingFinishDate"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            cleanActivityAssignmentDates(node, "ActualStartDate", "ActualFinishDate", "ActualDuration"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        else if ("WBS".equals(sObjectName)) //$NON-NLS-1$
        {
            String sStatus = node.getValue("Status"); //$NON-NLS-1$
            // With no Status in the file, the WBS status is not clamped.
            if (sStatus == null || sStatus.equals("")) //$NON-NLS-1$
            {
                return;
            }

            // Get the current WBS project status.
            ProjectStatus status = ProjectStatus.getProjectStatus(Integer.parseInt(sStatus));

            // Get the parent status, in some case,the parent can be project or WBS.
            ProjectStatus parentStatus = null;
            String parentOid = node.getValue("ParentObjectId"); //$NON-NLS-1$
            // A missing ParentObjectId, including one removed by preprocessWBSObjectId, makes the
            // project node the parent for this check.
            if (parentOid == null) // If the parent is the project.
            {
                ImportNode projectNode =
                    m_referenceContainer.getNode("Project",//$NON-NLS-1$
                                                 ObjectId.fromString(m_currentProjectObjectId));
                parentStatus =
                    ProjectStatus.getProjectStatus(Integer.parseInt(projectNode.getValue("Status"))); //$NON-NLS-1$
            }
            else //If the parent is the WBS.
            {
                ImportNode parentNode =
                    m_referenceContainer.getNode("WBS", ObjectId.fromString(parentOid));//$NON-NLS-1$
                parentStatus = ProjectStatus.getProjectStatus(Integer.parseInt(parentNode.getValue("Status"))); //$NON-NLS-1$
            }

            //For the parent case( which is really weird, but we still need to handle)
            //1) active <- active only
            //2) inactive <- active/inactive/planned
            //3) planned <- active/inactive/planned
            //4) what-if <- nothing
            if (parentStatus == ProjectStatus.ACTIVE)
            {
                //If parent is active, children could be any type except what-if.
                if (status != ProjectStatus.INACTIVE &&
                    status != ProjectStatus.PLANNED &&
                    status != ProjectStatus.ACTIVE)
                {
                    // Example: under an ACTIVE parent, a WHAT_IF child becomes ACTIVE, while an
                    // INACTIVE, PLANNED or ACTIVE child is left as it is.
                    node.setValue("Status", String.valueOf(parentStatus.intValue())); //$NON-NLS-1$
                    return;
                }
            }
            else if (parentStatus == ProjectStatus.INACTIVE ||
                     parentStatus == ProjectStatus.PLANNED ||
                     parentStatus == ProjectStatus.WHAT_IF)
            {
                //For Planned, Inactive and WhatIf parent, children should be with same status.
                if (parentStatus != status)
                {
                    // Example: under a PLANNED parent, an ACTIVE child becomes PLANNED; a PLANNED
                    // child is left as it is.
                    node.setValue("Status", String.valueOf(parentStatus.intValue())); //$NON-NLS-1$
                    return;
                }
            }
        }


        // On update of code and UDF types, IsSecureCode is not imported and
        // the code length is never shortened below the database value.
        if (!create &&
            ("ActivityCodeType".equals(sObjectName) || "ProjectCodeType".equals(sObjectName) || "ResourceCodeType".equals(sObjectName) || "UDFType".equals(sObjectName))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        {
            node.removeField("IsSecureCode"); //$NON-NLS-1$
            if (!"UDFType".equals(sObjectName)) //$NON-NLS-1$
            {
                String sBOCodeLength = boHelper.getValue(bo, "Length"); //$NON-NLS-1$
                String sNodeCodeLength = node.getValue("Length"); //$NON-NLS-1$
                // Example: database length 10 with file length 6 keeps 10, file length 12 stays
                // 12, and a missing file length takes 10. Both values must be numeric for
                // parseInt.
                if (sNodeCodeLength == null ||
                    sNodeCodeLength.length() == 0 ||
                    Integer.parseInt(sBOCodeLength) > Integer.parseInt(sNodeCodeLength))
                {
                    node.setValue("Length", sBOCodeLength); //$NON-NLS-1$
                }
            }
        }
    }

    /**
     * Turns a cleaned node into a new business object. Fields are copied through the helper unless
     * they are skipped, a match field on update, not scriptable or not writable, the ObjectId on
     * create, a user reference, or blank on create. Fields that reference other objects are mapped
     * from file ids to database ids. UDFs, codes and type-specific details follow, and on update
     * the node's empty fields are filled from the match. An InvalidValueException becomes an
     * XMLImporterException naming the object.
     */
    private BusinessObject convertToBusinessObject(
        ImportNode node,
        InternalBOHelper<? extends BusinessObject> boHelper,
        Set<String> skippedFields,
        boolean create,
        BusinessObject matchedBo)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        String sObjectName = boHelper.getClassName();

        // if we are being called while importing resources or roles
        // then the matchmaker will be defined and we should try not to
        // write over the matched project field while importing
        Set<String> matchFields = MatchMakerFactory.getStringMatchFields(sObjectName);

        // clears out the financial fields if the user doesn't have privilege to import them
        m_securityChecker.clearFields(sObjectName, node);

        // Cleaning changes the node itself, so the same node, later registered in the reference
        // container, carries the cleaned values.
        doCleaning(node, boHelper, create, matchedBo);

        try
        {
            // A fresh object carrying only the fields copied below. For updates, the caller sets
            // the matched ObjectId afterwards.
            BusinessObject bo = boHelper.newBusinessObject(m_session);

            s_logger.log(Level.FINE, "Details for " + LogHelper.getDescriptor(node, boHelper)); //$NON-NLS-1$

            // for each line of data (e.g. <Name>, <BudgetedCost> )...
            Iterator<ImportNode.FieldNV> iter = node.getFieldNVIterator();
            while (iter.hasNext())
            {
                ImportNode.FieldNV nv = iter.next();
                String sName = nv.getName();
                if (skippedFields != null && skippedFields.contains(sName))
                    continue;
                // On update, match fields are never written, so the file cannot change the values
                // that matched the row.
                if (!create && matchFields != null && matchFields.contains(sName))
                    continue;
                if (!boHelper.isScriptableField(sName))
                    continue;
                if (!boHelper.isWritableField(sName))
                    continue;
                // On create, the file ObjectId is never copied to the new object.
                if (sName.equals("ObjectId") && create) //$NON-NLS-1$
                    continue;

                // User references are not imported
                if (sName.endsWith("UserObjectId")) continue; //$NON-NLS-1$

                String sValue = nv.getValue();
                // On create, blank values are skipped and the object keeps its default. On update,
                // a blank value is passed through to the helper.
                if (create && (sValue == null || sValue.trim().equals(""))) //$NON-NLS-1$
                    continue;

                // A non-null target class means sName holds an ObjectId of another type. Example:
                // an ActivityObjectId of 12 in the file is replaced by the database ObjectId the
                // reference container holds for Activity 12. With no mapping, the field is left
                // off the object.
                String sTargetObjectName = boHelper.getClassNameFromObjectIdFieldName(sName);
                if (sTargetObjectName != null && sValue != null && !sValue.equals(""))  //$NON-NLS-1$
                {
                    ObjectId tmpObjId = ObjectId.fromString(sValue);
                    tmpObjId = m_referenceContainer.getObjectId(sTargetObjectName, tmpObjId);
                    if (tmpObjId == null)
                    {
                        String sOid = node.getObjectId(boHelper);
                        // Unresolved references are only logged for object 9,
                        // and never for ResourceCurve references.
                        if (! "ResourceCurve".equals(sTargetObjectName) && "9".equals(sOid)) //$NON-NLS-1$ //$NON-NLS-2$
                        {
                            s_logger.log(Level.WARNING, sObjectName + " (" + sOid + "): " + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                "reference to " + sTargetObjectName + " (" + sName + ") is skipped since it cannot be resolved."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        }
                        continue;
                    }

                    String sObjId = tmpObjId.toString();
                    if (sObjId == null && "WBSObjectId".equals(sName)) //$NON-NLS-1$
                    {
                        continue;
                    }

                    boHelper.setValue(bo, sName, sObjId);
                    s_logger.log(Level.FINE, "\t" + sName + " = " + sObjId); //$NON-NLS-1$ //$NON-NLS-2$
                }
                else
                {
                    boHelper.setValue(bo, sName, sValue);
                    s_logger.log(Level.FINE, "\t" + sName + " = " + sValue); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }

            // Collect the UDF and code assignments for this BO
            BusinessObjectDef boDef = boHelper.getBODef();
            // UDFs are collected for any type whose definition allows them. The node is cast to
            // BONode, which the UDF and code readers need.
            if (boDef.getCanHaveUDF())
            {
                convertUDFAssignments((BONode)node, bo, boHelper, create);
            }

            if ("Activity".equals(sObjectName) //$NON-NLS-1$
                || "Project".equals(sObjectName) //$NON-NLS-1$
                || "Resource".equals(sObjectName)) //$NON-NLS-1$
            {
                convertCodeAssignments((BONode)node, bo, boHelper, create);
            }
            else if ("Calendar".equals(sObjectName)) //$NON-NLS-1$
            {
                convertCalendar(node, bo, boHelper);
            }
            else if ("ResourceCurve".equals(sObjectName)) //$NON-NLS-1$
            {
                convertResourceCurve(node, bo, boHelper);
            }
            else if ("ResourceAssignment".equals(sObjectName)) //$NON-NLS-1$
            {
                // Assignments get both their resource request and their spread and curves. Project
                // resources get only a request, and users get a list of requests.
                convertResourceRequest(node, sObjectName, bo);
                convertResourceAssignmentSpread(node, sObjectName, bo, boHelper);
            }
            else if ("ProjectResource".equals(sObjectName)) //$NON-NLS-1$
            {
                convertResourceRequest(node, sObjectName, bo);
            }
            else if ("User".equals(sObjectName)) //$NON-NLS-1$
            {
                convertResourceRequests(node, sObjectName, bo);
            }

            // Runs after the object is built, so values merged into the node affect only later
            // lookups through the reference container, not this object.
            postConvertToBusinessObject(node, matchedBo, create, boHelper);
            return bo;
        }
        catch (InvalidValueException e)
        {
            // Only passes in the FileRef to enhance error message.
            String sOid = node.getObjectId(boHelper);
            String sMsg =
                "InvalidValueException caught while processing " + sObjectName + //$NON-NLS-1$
                " (" + sOid + "): " + e.getMessage();//$NON-NLS-1$ //$NON-NLS-2$

            throw new XMLImporterException(sMsg, e);
        }
    }

    /**
     * Copies a field from the matched row into the node only when the node's value is missing or
     * empty and the row's value is not. Example: an empty Status in the node takes the row's
     * Status, while a node Status of 1 is kept.
     */
    private static void mergeFieldToNode(String fieldName, BusinessObject matchedBo, ImportNode node, InternalBOHelper<? extends BusinessObject> boHelper)
    throws BusinessObjectException
    {
        final String sNodeValue = node.getValue(fieldName);
        if (sNodeValue == null || sNodeValue.equals("")) //$NON-NLS-1$
        {
            String sBOValue = boHelper.getValue(matchedBo, fieldName);
            if (sBOValue != null && !sBOValue.equals("")) //$NON-NLS-1$
                node.setValue(fieldName, sBOValue);
        }
    }

    /**
     * On update only, fills empty node fields that later steps read back from the reference
     * container. These are Status and Type of activities; the project's price per unit and Status;
     * WBS Status; a resource's ShiftObjectId; IsSecureCode of code and UDF types; and EPSObjectId
     * of EPS-scoped activity code types.
     */
    private void postConvertToBusinessObject(
        ImportNode node,
        BusinessObject matchedBo,
        boolean bCreate,
        InternalBOHelper<? extends BusinessObject> boHelper)
        throws BusinessObjectException
    {
        String sObjectName = boHelper.getClassName();

        // Only on update: fill empty node fields from the matched object.
        if (!bCreate)
        {
            if ("Activity".equals(sObjectName)) //$NON-NLS-1$
            {
                mergeFieldToNode("Status", matchedBo, node, boHelper); //$NON-NLS-1$
                mergeFieldToNode("Type", matchedBo, node, boHelper); //$NON-NLS-1$
            }
            else if ("Project".equals(sObjectName)) //$NON-NLS-1$
            {
                mergeFieldToNode("ActivityDefaultPricePerUnit", matchedBo, node, boHelper); //$NON-NLS-1$
                // Status
                mergeFieldToNode("Status", matchedBo, node, boHelper); //$NON-NLS-1$
            }
            else if ("WBS".equals(sObjectName)) //$NON-NLS-1$
            {
                mergeFieldToNode("Status", matchedBo, node, boHelper); //$NON-NLS-1$
            }
            else if ("Resource".equals(sObjectName)) //$NON-NLS-1$
            {
                mergeFieldToNode("ShiftObjectId", matchedBo, node, boHelper); //$NON-NLS-1$
            }
            else if ("ActivityCodeType".equals(sObjectName)) //$NON-NLS-1$
            {
                mergeFieldToNode("IsSecureCode", matchedBo, node, boHelper); //$NON-NLS-1$
                // For an EPS scoped ActivityCodeType, also merge the EPSObjectId.
                final String value = node.getValue("Scope"); //$NON-NLS-1$
                if (value != null && value.length() > 0)
                {
                    ActivityCodeTypeScope scope = ActivityCodeTypeScope.getActivityCodeTypeScope(Integer.parseInt(value));
                    if (scope == ActivityCodeTypeScope.EPS)
                        mergeFieldToNode("EPSObjectId", matchedBo, node, boHelper);  //$NON-NLS-1$
                }
            }
            else if ("ProjectCodeType".equals(sObjectName) ||  //$NON-NLS-1$
                     "ResourceCodeType".equals(sObjectName) || //$NON-NLS-1$
                     "UDFType".equals(sObjectName)) //$NON-NLS-1$
            {
                mergeFieldToNode("IsSecureCode", matchedBo, node, boHelper);   //$NON-NLS-1$
            }
        }
    }

    /**
     * Builds a spread from the Spread node's children, one period per child. Each period needs
     * both StartDate and EndDate. The spread's period for that start date must have the same start
     * and end, or the period is logged and left out. Units are set only when they parse. Returns
     * null for a Spread node with no children.
     */
    private ResourceAssignmentSpread buildResourceAssigmnentSpread(ImportNode assignmentNode, ImportNode spreadNode, ResourceAssignmentHelper boHelper)
    throws ClientException, NetworkException, ServerException
    {
        Iterator<ImportNode> iter = spreadNode.getChildrenIterator();
        if (! iter.hasNext())
            return null;

        // PeriodType must be numeric. A missing or bad value throws, and
        // convertResourceAssignmentSpread catches that by skipping the whole spread.
        String periodTypeValue = spreadNode.getValue("PeriodType"); //$NON-NLS-1$
        SpreadPeriodType bucketType = SpreadPeriodType.getSpreadPeriodType(Integer.parseInt(periodTypeValue));
        ResourceAssignmentSpread spread =
            ResourceAssignmentSpreadFactory.createInstance(m_session, bucketType);
        for (ImportNode spreadPeriodNode; iter.hasNext(); )
        {
            spreadPeriodNode = iter.next();
            Iterator<ImportNode.FieldNV> fieldIter = spreadPeriodNode.getFieldNVIterator();
            if (! fieldIter.hasNext())
                continue;

            ResourceAssignmentSpreadPeriod spreadPeriod = null;
            // NaN marks units that were absent or unparseable, so they are never set on the
            // period.
            double remainingUnits = Double.NaN;
            double plannedUnits = Double.NaN;
            Date periodStart = null, periodEnd = null;
            while (fieldIter.hasNext())
            {
                ImportNode.FieldNV nv = fieldIter.next();
                String sName = nv.getName();
                String sValue = nv.getValue();

                if ("StartDate".equals(sName)) //$NON-NLS-1$
                {
                    try
                    {
                        periodStart = XSDHelper.getDateFromString(sValue);
                    }
                    catch (Exception e)
                    {
                        String msg = MessageFormat.format(
                            "{0} {1} spread period start date [{2}] is invalid. This period is not imported.", //$NON-NLS-1$
                            boHelper.getClassName(), LogHelper.getDescriptor(assignmentNode,
                                                                             boHelper), sValue);
                        s_logger.log(Level.WARNING, msg);
                    }
                }
                if ("EndDate".equals(sName)) //$NON-NLS-1$
                {
                    try
                    {
                        periodEnd = XSDHelper.getDateFromString(sValue);
                    }
                    catch (Exception e)
                    {
                        String msg = MessageFormat.format(
                            "{0} {1} spread period end date [{2}] is invalid. This period is not imported.", //$NON-NLS-1$
                            boHelper.getClassName(), LogHelper.getDescriptor(assignmentNode,
                                                                             boHelper), sValue);
                        s_logger.log(Level.WARNING, msg);
                    }
                }
                else if ("RemainingUnits".equals(sName)) //$NON-NLS-1$
                {
                    try
                    {
                        remainingUnits = Double.parseDouble(sValue);
                    }
                    catch (Throwable t)
                    {
                        String msg = MessageFormat.format(
                           "{0} {1} spread remaining units [{2}] is invalid.",  //$NON-NLS-1$
                           boHelper.getClassName(), LogHelper.getDescriptor(assignmentNode, boHelper), sValue);
                        s_logger.log(Level.WARNING, msg);
                    }
                }
                else if ("PlannedUnits".equals(sName)) //$NON-NLS-1$
                {
                    try
                    {
                        plannedUnits = Double.parseDouble(sValue);
                    }
                    catch (Throwable t)
                    {
                        String msg = MessageFormat.format("{0} {1} spread planned units [{2}] is invalid.", boHelper.getClassName(), LogHelper.getDescriptor(assignmentNode,boHelper), sValue); //$N$
                        s_logger.log(Level.WARNING, msg);
                    }
                }
            }
            try
            {
                // A period missing either date is dropped silently; a date that failed to parse
                // has already been logged.
                if (periodStart == null || periodEnd == null)
                    continue;
                // Asking the spread for the period at periodStart returns that period's own start
                // and end. These must equal the file's dates exactly for the units to be applied.
                spreadPeriod = spread.addSpreadPeriod(periodStart);
                java.util.Date expPrdStart = spreadPeriod.getSpreadPeriodStart();
                java.util.Date expPrdEnd = spreadPeriod.getSpreadPeriodEnd();

                if (! periodStart.equals(expPrdStart) ||
                    ! periodEnd.equals(expPrdEnd))
                {
                    String msg = MessageFormat.format(
                        "{0} spread period start/end dates [{1}, {2}] do not match database spread period start/end dates [{3}, {4}]. This period is not imported.", //$NON-NLS-1$
                        LogHelper.getDescriptor(assignmentNode, boHelper),
                        s_simpleDateFormat.format(periodStart),
                        s_simpleDateFormat.format(periodEnd),
                        s_simpleDateFormat.format(expPrdStart),
                        s_simpleDateFormat.format(expPrdEnd));
                    s_logger.log(Level.SEVERE, msg);
                    continue;
                }

                if (! Double.isNaN(remainingUnits))
                    spreadPeriod.setRemainingUnits(new Unit(remainingUnits));
                if (! Double.isNaN(plannedUnits))
                    spreadPeriod.setPlannedUnits(new Unit(plannedUnits));
            }
            catch (Exception e)
            {
                // Any failure for one period is logged, and the loop continues with the next
                // period.
                String msg = MessageFormat.format("Exception catched when importing {0} {1} spread period. Exception message: {2}.", boHelper.getClassName(), LogHelper.getDescriptor(assignmentNode,boHelper), e.getMessage());//$N$
                s_logger.log(Level.SEVERE, msg);
            }
        }

        return spread;
    }

    /**
     * Reads a ResourceRequest and its criteria from a node. Known fields are copied, with booleans
     * read by Boolean.parseBoolean, so only true in any letter case counts. An
     * InvalidValueException on one field is logged and the rest are still read. Each child with a
     * CriterionType becomes a criterion whose value id is mapped by type. Returns null only for a
     * node without fields.
     */
    private ResourceRequest buildResourceRequest(ImportNode node)
        throws  XMLImporterException
    {
        Date date = null; //helper to parse StartDate & FinishDate values
        Iterator<ImportNode.FieldNV> iter = node.getFieldNVIterator();
        if (! iter.hasNext())
        {
            return null;
        }

        ResourceRequest rr = new ResourceRequest();

        while (iter.hasNext())
        {
            ImportNode.FieldNV nv = iter.next();
            String sName = nv.getName();
            String sValue = nv.getValue();
            try
            {
                if ("Name".equals(sName)) //$NON-NLS-1$
                {
                    rr.setName(sValue);
                }
                else if ("SequenceNumber".equals(sName)) //$NON-NLS-1$
                {
                    if (sValue != null && ! sValue.equals(""))  //$NON-NLS-1$
                    {
                        rr.setSequenceNumber(Integer.parseInt(sValue));
                    }
                }
                else if ("MatchAllCriteria".equals(sName)) //$NON-NLS-1$
                {
                    rr.setMatchAllCriteria(Boolean.parseBoolean(sValue));
                }
                else if ("SortResultsByAvailability".equals(sName)) //$NON-NLS-1$
                {
                    rr.setSortResultsByAvailability(Boolean.parseBoolean(sValue));
                }
                else if ("ShowOverallocatedResources".equals(sName)) //$NON-NLS-1$
                {
                    rr.setShowOverallocatedResources(Boolean.parseBoolean(sValue));
                }
                else if ("UseActivityDates".equals(sName)) //$NON-NLS-1$
                {
                    rr.setUseActivityDates(Boolean.parseBoolean(sValue));
                }
                else if ("ShowOnlyLaborResources".equals(sName)) //$NON-NLS-1$
                {
                    rr.setShowOnlyLaborResources(Boolean.parseBoolean(sValue));
                }
                else if ("StartDate".equals(sName)) //$NON-NLS-1$
                {
                    date = XSDHelper.getDateFromString(sValue);
                    rr.setStartDate(date);
                }
                else if ("FinishDate".equals(sName)) //$NON-NLS-1$
                {
                    date = XSDHelper.getDateFromString(sValue);
                    rr.setFinishDate(date);
                }
                else if ("RequestedUnits".equals(sName)) //$NON-NLS-1$
                {
                    if (sValue != null && ! sValue.equals(""))  //$NON-NLS-1$
                    {
                        rr.setRequestedUnits(new Unit(Double.parseDouble(sValue)));
                    }
                }
            }
            catch (InvalidValueException e)
            {
                s_logger.log(Level.SEVERE, e.getMessage(), e);
            }
        }

        Iterator<ImportNode>iterCriterion = node.getChildrenIterator();
        if (iterCriterion != null)
        {
            while ( iterCriterion.hasNext())
            {
                ImportNode rrcNode = iterCriterion.next();

                String sType = rrcNode.getValue("CriterionType"); //$NON-NLS-1$
                if (sType != null && ! sType.equals(""))  //$NON-NLS-1$
                {
                    String sValueObjId = rrcNode.getValue("ValueObjectId"); //$NON-NLS-1$
                    String sProficiency = rrcNode.getValue("Proficiency"); //$NON-NLS-1$

                    ResourceRequestCriterion rrc = new ResourceRequestCriterion();
                    try
                    {
                        CriterionType ct = CriterionType.getCriterionType(Integer.parseInt(sType));
                        rrc.setCriterionType(ct);

                        if (sValueObjId != null && ! sValueObjId.equals(""))  //$NON-NLS-1$
                        {
                            // ValueObjectId must be an integer here. A non-numeric value throws
                            // NumberFormatException, which drops just this criterion.
                            ObjectId valueObjId = new ObjectId(Integer.parseInt(sValueObjId));
                            String valueTypeName = null;
                            ObjectId mapValueObjId = null;
                            if (CriterionType.PRIMARYROLE.equals(ct) || CriterionType.ROLE.equals(ct))
                            {
                                valueTypeName = "Role"; //$NON-NLS-1$
                            }
                            else if (CriterionType.RESOURCE.equals(ct))
                            {
                                valueTypeName = "Resource"; //$NON-NLS-1$
                            }
                            else if (CriterionType.RESOURCECODE.equals(ct))
                            {
                                valueTypeName = "ResourceCode"; //$NON-NLS-1$
                            }
                            // Only role, primary role, resource and resource code criteria get a
                            // lookup. For any other type, a present ValueObjectId leaves
                            // mapValueObjId null, and the criterion is skipped below.
                            if (valueTypeName != null)
                            {
                                mapValueObjId = m_referenceContainer.getObjectId(valueTypeName, valueObjId);
                            }
                            if (mapValueObjId == null )
                            {
                                // The two messages tell apart a value whose object was
                                // deliberately not imported from one the file never defined. Both
                                // skip the criterion and count it as skipped.
                                ImportOption option = m_optionContainer.getImportOption(valueTypeName, valueObjId);
                                if (ImportOption.DO_NOT_IMPORT == option)
                                {
                                    // Do not import the resource request,
                                    // since Resource/Role/Resource Code is not imported.
                                    m_statTracker.updateSkippedStat("ResourceCriterion", 1);//$NON-NLS-1$
                                    s_logger.log(Level.CONFIG, "ResourceCriterion is not imported, since " + valueTypeName  + " with objectId " + valueObjId + " was not imported."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                    continue;
                                }
                                m_statTracker.updateSkippedStat("ResourceCriterion", 1);//$NON-NLS-1$
                                s_logger.log(Level.CONFIG, "ResourceCriterion is not imported, since " + valueTypeName  + " with objectId " + valueObjId + " is referenced in ResourceRequest but not defined in the file.");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

                                continue;
                            }
                            rrc.setValueObjectId(mapValueObjId);
                        }
                        if (sProficiency != null && ! sProficiency.equals(""))  //$NON-NLS-1$
                        {
                            rrc.setProficiency(Proficiency.getProficiency(Integer.parseInt(sProficiency)));
                        }
                        rr.addCriterion(rrc);
                    }
                    catch (NumberFormatException e)
                    {
                        s_logger.log(Level.SEVERE, e.getMessage(), e);
                    }
                }
            }
        }

        return rr;
    }

    /**
     * Attaches the ResourceRequest detail node to an assignment or a project resource, but only
     * when the request has at least one criterion. A request with none is counted as skipped.
     */
    private void convertResourceRequest(ImportNode node, String sObjectName, BusinessObject bo)
        throws BusinessObjectException, XMLImporterException
    {

        ImportNode rrNode = node.getDetailNode("ResourceRequest");//$NON-NLS-1$
        if (rrNode == null)
        {
            return;
        }
        ResourceRequest rr = buildResourceRequest(rrNode);
        if (rr == null) return;

        if (rr.getCriteriaCount() > 0)
        {
            if ("ResourceAssignment".equals(sObjectName)) //$NON-NLS-1$
            {
                ResourceAssignment ra = (ResourceAssignment) bo;
                ra.setResourceRequest(rr);
            }
            else if ("ProjectResource".equals(sObjectName))//$NON-NLS-1$
            {
                ProjectResource pr = (ProjectResource) bo;
                pr.setResourceRequest(rr);
            }
        }
        else
        {
            s_logger.log(Level.CONFIG, "ResourceRequest on " + sObjectName + " was not imported, since there are no resource criteria."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            m_statTracker.updateSkippedStat("ResourceRequest", 1);//$NON-NLS-1$
        }
    }

    /**
     * Applies the three curve fields and the Spread detail to an assignment, all under the
     * privilege for editing assignment spreads. Curves are written only when that privilege is
     * held. If any curve or a Spread is present without it, a warning is logged and no spread is
     * set. A failure while building the spread skips only the spread.
     */
    private void convertResourceAssignmentSpread(ImportNode node, String sObjectName, BusinessObject bo, BOHelper<? extends BusinessObject> boHelper)
        throws BusinessObjectException, XMLImporterException
    {

        ResourceAssignment ra = (ResourceAssignment) bo;

        // Check to see if we should import spread/curves,
        // this requires the same privilege as editing resource assignment spread
        boolean canImport = m_securityChecker.canEditResourceAssignmentSpread();
        boolean changed = false;
        // changed becomes true when at least one curve field or a Spread node exists, whether or
        // not it was applied.
        changed = setCurveString(node, bo, boHelper, "ActualCurve", canImport) || changed;//$NON-NLS-1$
        changed = setCurveString(node, bo, boHelper, "RemainingCurve", canImport) || changed;//$NON-NLS-1$
        changed = setCurveString(node, bo, boHelper, "PlannedCurve", canImport) || changed;//$NON-NLS-1$
        ImportNode spreadNode = node.getDetailNode("Spread");//$NON-NLS-1$
        changed = spreadNode != null || changed;
        if (!canImport && changed)
        {
            s_logger.log(Level.WARNING, "The ResourceAssignmentSpread for the ResourceAssignment is not imported as security privilege is not assigned.");//$NON-NLS-1$
            return;
        }

        if (spreadNode == null)
        {
            return;
        }

        try
        {
            ResourceAssignmentSpread rr = buildResourceAssigmnentSpread(node, spreadNode,
                                                                        (ResourceAssignmentHelper) boHelper);
            if (rr != null)
            {
                ra.setResourceAssignmentSpread(rr);
            }

        }
        catch (Exception e)
        {
            //In case any exceptions happened, we just skip this ResourceAssignmentSpread
            //and output the warning message.
            s_logger.log(Level.WARNING, "ResourceAssignmentSpread on ResourceAssignment was not imported due to an error.");//$NON-NLS-1$
            m_statTracker.updateSkippedStat("ResourceAssignmentSpread", 1);//$NON-NLS-1$
        }
    }

    /**
     * Sets the curve field through the internal setter when the node has it and import is allowed.
     * Returns whether the node had the field at all, even an empty one.
     */
    private boolean setCurveString(ImportNode node, BusinessObject bo,
                                   BOHelper<? extends BusinessObject> boHelper,
                                   String fieldName,
                                   boolean canImport) throws BusinessObjectException
    {
        String curveValue = node.getValue(fieldName);
        boolean changed = curveValue != null;
        if (changed && canImport)
        {
            ((ResourceAssignmentHelper)boHelper).internalSetValue(bo, fieldName, curveValue);
        }
        return changed;
    }

    /**
     * Collects the User's ResourceRequests detail nodes into an array, keeping only requests that
     * have criteria. When none qualify, the user's requests are left unset.
     */
    private void convertResourceRequests(ImportNode node, String sObjectName, BusinessObject bo)
        throws BusinessObjectException, XMLImporterException
    {
        if (!"User".equals(sObjectName))//$NON-NLS-1$
        {
            return;
        }

        Iterator<ImportNode> iter = node.getDetailIterator("ResourceRequests");//$NON-NLS-1$
        List<ResourceRequest> rrList = null;
        if (iter != null)
        {
            while (iter.hasNext())
            {
                ImportNode rrNode = iter.next();
                ResourceRequest rr = buildResourceRequest(rrNode);
                if (rr == null) continue;

                if (rr.getCriteriaCount() > 0)
                {
                    if (rrList == null)
                        rrList = new ArrayList<ResourceRequest>();
                    rrList.add(rr);
                }
                else
                {
                    s_logger.log(Level.CONFIG, "ResourceRequest on User was not imported, since there are no resource criteria.");//$NON-NLS-1$
                    m_statTracker.updateSkippedStat("ResourceRequest", 1);//$NON-NLS-1$
                }
            }
        }

        if (rrList != null)
        {
            ResourceRequest[] rrs = rrList.toArray(new ResourceRequest[rrList.size()]);
            User user = (User) bo;
            user.setResourceRequests(rrs);
        }
    }

    /**
     * Reads a 21-point curve from the Values detail node. A field named ValueN goes to index N / 5
     * by integer division: Value0, Value5 and Value100 fill indexes 0, 1 and 20, Value7 also lands
     * on 1, and Value105 gives 21 and is rejected. Missing points stay 0. Any field not starting
     * with Value, or out of range, stops the import.
     */
    private void convertResourceCurve(ImportNode node, BusinessObject bo,
                                      InternalBOHelper<? extends BusinessObject> boHelper)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        ImportNode valuesNode = node.getDetailNode("Values");//$NON-NLS-1$
        if (valuesNode == null)
        {
            return;
        }
        double[] vals = new double[21];
        for (int i = 0; i < 21; ++i)
        {
            vals[i] = 0;
        }

        // Field ValueN goes to index N / 5
        Iterator<ImportNode.FieldNV> iter = valuesNode.getFieldNVIterator();
        while (iter.hasNext())
        {
            ImportNode.FieldNV nv = iter.next();
            String sName = nv.getName();
            String sValue = nv.getValue();
            if (sName == null)
            {
                throw new XMLImporterException("Invalid empty field name when importing ResourceCurve: "  //$NON-NLS-1$
                    + node.getObjectId(boHelper) + "."); //$NON-NLS-1$
            }
            if (! sName.startsWith ("Value")) //$NON-NLS-1$
            {
                throw new XMLImporterException("Invalid field " + sName + " under Values in ResourceCurve: "  //$NON-NLS-1$ //$NON-NLS-2$
                    + node.getObjectId(boHelper) + "."); //$NON-NLS-1$
            }
            String sIndex = sName.substring(5);
            // The suffix must be an integer; parseInt throws NumberFormatException otherwise, and
            // that is not caught here.
            int iIndex = Integer.parseInt(sIndex) / 5;
            if (iIndex < 0 || iIndex > 20)
            {
                throw new XMLImporterException("Invalid field " + sName + " under Values in ResourceCurve: "  //$NON-NLS-1$ //$NON-NLS-2$
                    + node.getObjectId(boHelper) + "."); //$NON-NLS-1$
            }
            double dVal = Double.parseDouble(sValue);
            vals[iIndex] = dVal;
        }

        ResourceCurve rc = (ResourceCurve) bo;
        rc.setCurveValues(vals);
    }

    /**
     * Copies the standard work week, one entry per DayOfWeek, and the holiday or exception dates
     * onto the calendar, each with DetailedWorkHours parsed from WorkTime. A ValueObjectException
     * while parsing becomes an XMLImporterException naming the calendar.
     */
    private void convertCalendar(ImportNode node, BusinessObject bo,
                                 InternalBOHelper<? extends BusinessObject> boHelper)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        try
        {
            com.pelsavia.integration.client.bo.object.Calendar cal = (com.pelsavia.integration.client.bo.object.Calendar) bo;

            Iterator<ImportNode> iter = node.getDetailIterator("StandardWorkWeek"); //$NON-NLS-1$
            if (iter != null)
            {
                while (iter.hasNext())
                {
                    ImportNode codeNode = iter.next();
                    String sDayOfWeek = codeNode.getValue("DayOfWeek"); //$NON-NLS-1$
                    String sWorkTime = codeNode.getValue("WorkTime"); //$NON-NLS-1$

                    // DayOfWeek must be numeric, or parseInt throws.
                    int iDayOfWeek = Integer.parseInt(sDayOfWeek);
                    DetailedWorkHours dwh = new DetailedWorkHours(sWorkTime);
                    cal.setStandardDetailedWorkHours(iDayOfWeek, dwh);
                }
            }

            iter = node.getDetailIterator("HolidayOrExceptions"); //$NON-NLS-1$
            if (iter != null)
            {
                while (iter.hasNext())
                {
                    ImportNode codeNode = iter.next();
                    String sDate = codeNode.getValue("Date"); //$NON-NLS-1$
                    String sWorkTime = codeNode.getValue("WorkTime"); //$NON-NLS-1$

                    Date date = XSDHelper.getDateFromString(sDate);
                    DetailedWorkHours dwh = new DetailedWorkHours(sWorkTime);

                    cal.setDetailedWorkHours(date, dwh);
                }
            }
        }
        catch (ValueObjectException e)
        {
            throw new XMLImporterException("Unable to parse Calendar data for Calendar "  //$NON-NLS-1$
                + node.getObjectId(boHelper) + ".", e); //$NON-NLS-1$
        }
    }

    /**
     * Queues each UDF child as an assignment on the batch issuer. A UDF type or code marked
     * DO_NOT_IMPORT skips that value. A type or code that is neither skipped nor mapped stops the
     * import. A child with CodeObjectId is a code assignment; otherwise DataType and DataValue
     * give a typed value.
     */
    private void convertUDFAssignments(BONode node, BusinessObject bo,
                                       InternalBOHelper<? extends BusinessObject> boHelper,
                                       boolean create)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        Iterator<ImportNode> iter = node.getChildrenIterator("UDF");  //$NON-NLS-1$
        if (iter == null)
        {
            return;
        }

        while (iter.hasNext())
        {
            ImportNode codeNode = iter.next();
            String sUDFTypeOid = codeNode.getValue("TypeObjectId"); //$NON-NLS-1$
            if (sUDFTypeOid == null || sUDFTypeOid.trim().equals(""))  //$NON-NLS-1$
            {
                throw new XMLImporterException("Missing TypeObjectId in <UDF> section " +  //$NON-NLS-1$
                                               "when importing " + boHelper.getClassName() + " " + //$NON-NLS-1$ //$NON-NLS-2$
                                               node.getObjectId(boHelper) + "."); //$NON-NLS-1$
            }

            ObjectId udfTypeObjectId = ObjectId.fromString(sUDFTypeOid);
            ImportOption typeOption =
                m_optionContainer.getImportOption("UDFType", udfTypeObjectId);//$NON-NLS-1$
            if (ImportOption.DO_NOT_IMPORT == typeOption)
            {
                continue;
            }
            ObjectId dbUDFTypeOid =
                m_referenceContainer.getObjectId("UDFType", udfTypeObjectId);//$NON-NLS-1$
            if (dbUDFTypeOid == null)
            {
                throw new XMLImporterException("Invalid TypeObjectId in <UDF> section: " +  //$NON-NLS-1$
                                               sUDFTypeOid + " when importing " + boHelper.getClassName() +  " " +  //$NON-NLS-1$
                                               node.getObjectId(boHelper) + "."); //$NON-NLS-1$
            }

            // Without rights for this UDF type, the value is skipped with a warning instead of
            // stopping the import.
            if (!m_securityChecker.canAssignSecureCode("UDFType", sUDFTypeOid, m_referenceContainer)) //$NON-NLS-1$
            {
                String msg = MessageFormat.format("{0} : UDF assignment for UDFType ({1}) is not imported as the security privilege is not assigned.", LogHelper.getDescriptor(node, boHelper), sUDFTypeOid); //$NON-NLS-1$
                s_logger.log(Level.WARNING, msg);
                continue;
            }

            // The owner is passed by its file ObjectId, while the UDF type and code ids are
            // already mapped to database ids.
            String sForeignOid = node.getValue("ObjectId"); //$NON-NLS-1$
            ObjectId foreignOid = ObjectId.fromString(sForeignOid);
            String sUDFCodeOid = codeNode.getValue("CodeObjectId"); //$NON-NLS-1$
            if (sUDFCodeOid != null && ! sUDFCodeOid.trim().equals("")) //$NON-NLS-1$
            {
                ObjectId udfCodeObjectId = ObjectId.fromString(sUDFCodeOid);
                ImportOption codeOption =
                    m_optionContainer.getImportOption("UDFCode", udfCodeObjectId);//$NON-NLS-1$
                if (ImportOption.DO_NOT_IMPORT == codeOption)
                {
                    continue;
                }
                ObjectId dbUDFCodeOid =
                    m_referenceContainer.getObjectId("UDFCode", udfCodeObjectId);//$NON-NLS-1$
                if (dbUDFCodeOid == null)
                {
                    throw new XMLImporterException("Invalid CodeObjectId in <UDF> section: " +  //$NON-NLS-1$
                                                   sUDFCodeOid + " when importing " + boHelper.getClassName() +  " " +  //$NON-NLS-1$
                                       node.getObjectId(boHelper) + "."); //$NON-NLS-1$
                }

                s_logger.log(Level.CONFIG,
                             "\t\tUDFTypeObjectId = " + sUDFTypeOid +  //$NON-NLS-1$
                             ", UDFCodeObjectId = " + sUDFCodeOid);  //$NON-NLS-1$

                m_reqIssuer.addUDFAssignment(create, boHelper.getClassName(), foreignOid,
                                             dbUDFTypeOid, dbUDFCodeOid);
            }
            else
            {
                String sDataType = codeNode.getValue("DataType");         //$NON-NLS-1$
                String sValue = codeNode.getValue("DataValue");         //$NON-NLS-1$
                UDFDataType udfDataType;

                udfDataType = UDFDataType.getUDFDataType(sDataType);
                if (udfDataType == null || udfDataType == UDFDataType.NULL)
                {
                    throw new XMLImporterException("Invalid UDF data type " +  //$NON-NLS-1$
                                                   " when importing " + boHelper.getClassName() +  " " +  //$NON-NLS-1$
                                       node.getObjectId(boHelper) + "."); //$NON-NLS-1$
                }

                // Cost-type UDF values need the financial privilege for the owning class. Without
                // it, the value is skipped with a CONFIG log.
                if (udfDataType.equals(UDFDataType.COST) &&
                    !m_securityChecker.hasFinancialFieldPrivilege(boHelper.getClassName()))
                {
                    s_logger.log(Level.CONFIG, "\t\tUDF Assignment (UDFTypeObjectId = " + sUDFTypeOid +  //$NON-NLS-1$
                                 ", DataType = " + sDataType + ", Value = " + sValue +  //$NON-NLS-1$ //$NON-NLS-2$
                                 ") skipped as security privilege is not assigned."); //$NON-NLS-1$
                    continue;
                }

                // Indicator values are normalized: a missing, negative or non-numeric value
                // becomes the NONE indicator, and other values pass through unchanged.
                if (udfDataType.equals(UDFDataType.INDICATOR))
                {
                    String sDefaultIndicatorValue = Integer.toString(UDFIndicator.NONE.intValue());
                    if (sValue == null)
                    {
                        sValue = sDefaultIndicatorValue;
                    }
                    else
                    {
                        try
                        {
                            if (Integer.parseInt(sValue) < 0)
                            {
                                sValue = sDefaultIndicatorValue;
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            sValue = sDefaultIndicatorValue;
                        }
                    }
                    s_logger.log(Level.WARNING, "\tIndicatorValue on UDF is null, set to default value " + UDFIndicator.NONE.getDescription()); //$NON-NLS-1$
                }
                s_logger.log(Level.CONFIG,
                             "\t\tUDFTypeObjectId = " + sUDFTypeOid +  //$NON-NLS-1$
                             ", DataType = " + sDataType +  //$NON-NLS-1$
                             ", Value = " + sValue);  //$NON-NLS-1$

                m_reqIssuer.addUDFAssignment(create, boHelper.getClassName(), foreignOid,
                                             dbUDFTypeOid, udfDataType, sValue);
            }
        }
    }

    /**
     * Queues code assignments for an Activity, Project or Resource. The type and value names are
     * built from the class name; for example, Activity gives ActivityCodeType and ActivityCode.
     * Both ids are required. A skipped type or value drops the assignment quietly, an unmapped one
     * is logged and dropped, and the code type needs assignment rights. Without edit rights for
     * the class, no assignments are imported.
     */
    private void convertCodeAssignments(BONode node, BusinessObject bo,
                                   InternalBOHelper<? extends BusinessObject> boHelper,
                                   boolean create)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        int iNumProjectCodes = 0;
        int iNumResourceCodes = 0;
        int iNumActivityCodes = 0;

        Iterator<ImportNode> iter = node.getChildrenIterator("Code");  //$NON-NLS-1$
        if (iter == null)
        {
            return;
        }

        //Check security
        if(!m_securityChecker.canEditCodeAssignments(boHelper.getClassName()))
        {
            s_logger.log(Level.WARNING, MessageFormat.format("{0} code assignments are not imported as security privilege is not assigned.", boHelper.getClassName()));//$NON-NLS-1$
            return;
        }


        // The owner is keyed by its file ObjectId, as in the UDF path.
        final String sOid = node.getObjectId(boHelper);
        final ObjectId oid = ObjectId.fromString(sOid);

        while (iter.hasNext())
        {
            ImportNode codeNode = iter.next();
            String sCodeTypeOid = codeNode.getValue("TypeObjectId"); //$NON-NLS-1$
            String sCodeOid = codeNode.getValue("ValueObjectId"); //$NON-NLS-1$
            s_logger.log(Level.CONFIG,
                         "\t\tCodeTypeObjectId = " + sCodeTypeOid +  //$NON-NLS-1$
                         ", CodeValuebjectId = " + sCodeOid);  //$NON-NLS-1$

            if (sCodeTypeOid == null || sCodeTypeOid.trim().equals("")) //$NON-NLS-1$
            {
                throw new XMLImporterException("Missing TypeObjectId in <Code> section " +  //$NON-NLS-1$
                                               "when importing " + boHelper.getClassName() + " " +  //$NON-NLS-1$ //$NON-NLS-2$
                                               sOid + "."); //$NON-NLS-1$
            }
            if (sCodeOid == null || sCodeOid.trim().equals("")) //$NON-NLS-1$
            {
                throw new XMLImporterException("Missing ValueObjectId in <Code> section " +  //$NON-NLS-1$
                                               "when importing " + boHelper.getClassName() + " " +  //$NON-NLS-1$ //$NON-NLS-2$
                                               sOid + "."); //$NON-NLS-1$
            }

            ObjectId typeObjectId = ObjectId.fromString(sCodeTypeOid);
            ImportOption typeOption =
                m_optionContainer.getImportOption(boHelper.getClassName() + "CodeType", typeObjectId);//$NON-NLS-1$
            if (ImportOption.DO_NOT_IMPORT == typeOption)
            {
                continue;
            }
            ObjectId dbCodeTypeOid =
                m_referenceContainer.getObjectId(
                    boHelper.getClassName() + "CodeType",//$NON-NLS-1$
                    typeObjectId);

            if (dbCodeTypeOid == null)
            {
                String msg = MessageFormat.format("{0}: invalid code assignment of TypeObjectId ''{1}'' is not being imported.", LogHelper.getDescriptor(node, boHelper), sCodeTypeOid); //$NON-NLS-1$
                s_logger.log(Level.CONFIG, msg);
                continue;
            }

            ObjectId codeObjectId = ObjectId.fromString(sCodeOid);
            ImportOption codeOption =
                m_optionContainer.getImportOption(boHelper.getClassName() + "Code", codeObjectId);//$NON-NLS-1$
            if (ImportOption.DO_NOT_IMPORT == codeOption)
            {
                continue;
            }

            ObjectId dbCodeOid =
                m_referenceContainer.getObjectId(
                    boHelper.getClassName() + "Code",//$NON-NLS-1$
                    codeObjectId);

            if (dbCodeOid == null)
            {
                String msg = MessageFormat.format("{0}: invalid code assignment of ValueObjectId ''{1}'' is not being imported.", LogHelper.getDescriptor(node, boHelper), sCodeOid);//$NON-NLS-1$
                s_logger.log(Level.CONFIG, msg);
                continue;
            }

            //Check security
            if(!m_securityChecker.canAssignSecureCode(
                boHelper.getClassName() + "CodeType",//$NON-NLS-1$
                sCodeTypeOid, m_referenceContainer))
            {
                String msg = MessageFormat.format("{0} is not imported as security privilege is not assigned.", LogHelper.getDescriptor(node, boHelper));//$NON-NLS-1$
                s_logger.log(Level.WARNING, msg);
                continue;
            }

            m_reqIssuer.addCodeAssignment(create, boHelper.getClassName(), oid,
                                          dbCodeTypeOid, dbCodeOid);
        }

        if (iNumActivityCodes > m_iNumActivityCodes)
            m_iNumActivityCodes = iNumActivityCodes;
        if (iNumProjectCodes > m_iNumProjectCodes)
            m_iNumProjectCodes = iNumProjectCodes;
        if (iNumResourceCodes > m_iNumResourceCodes)
            m_iNumResourceCodes = iNumResourceCodes;
    }

    /**
     * ProjectResourceQuantity has a three-part key of an integer and two dates, read from text
     * such as (12,d1,d2) or the same without brackets. Any other number of parts gives null. Every
     * other type parses its id with ObjectId.fromString.
     */
    private ObjectId objectIdFromString(String sObjectName, String sOid)
        throws BusinessObjectException
    {
        if ("ProjectResourceQuantity".equals(sObjectName)) //$NON-NLS-1$
        {
            // Object ID is a composite key - need special handling; a key joined from the key
            // fields has no brackets
            String sId = sOid.startsWith("(") ? sOid.substring(1, sOid.length() - 1) : sOid;
            StringTokenizer st = new StringTokenizer(sId, ","); //$NON-NLS-1$
            if (st.countTokens() != 3)
                return null;
            Object[] ids = new Object[3];
            String str = st.nextToken();
            ids[0] = Integer.valueOf(str);
            str = st.nextToken();
            ids[1] = XSDHelper.getDateFromString(str);
            str = st.nextToken();
            ids[2] = XSDHelper.getDateFromString(str);
            return new ObjectId(ids);
        }

        return ObjectId.fromString(sOid);
    }

    /**
     * Decides and queues one node. The option is refined twice, before and after matching. The
     * node is then created, kept, skipped or used to update its match, with type-specific rules
     * for threshold parameters, resource rates, OBS, relationships, activities, resources,
     * financial periods and shifts. Outcomes go to the option container, mapped objects to the
     * reference container, and counts to the stat tracker.
     */
    private <T extends BusinessObject> void processObject(
        InternalBOHelper<T> boHelper,
        BusinessObject parentBO,
        ImportNode node,
        boolean bProjectSpecific,
        XMLImportUniquenessChecker<? extends BusinessObject> ucChecker,
        RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        String sOid;
        ObjectId objectId;
        ObjectId matchedOid;
        BusinessObject newBo;
        Refiner refiner = RefinerFactory.getRefiner(boHelper);

        // refine nodes with Reference Container info, e.g. RsrcType
        ImportOption initialOption =
            m_paramHandler.getImportOption(boHelper.getClassName(), bProjectSpecific);
        ImportOption importOption =
            refiner.refineImportOption(initialOption, boHelper, bProjectSpecific, m_securityChecker,
                                       node, m_optionContainer, m_referenceContainer);
        if (ImportOption.DO_NOT_IMPORT != importOption)
            refiner.refineNode(importOption, boHelper, node,
                               m_optionContainer, m_referenceContainer);

        // special handlings of ShiftPeriod
        if ("ShiftPeriod".equals(boHelper.getClassName())) //$NON-NLS-1$
        {
            // Shift periods are only collected here, grouped by shift. Nothing is created or
            // recorded for them until createShiftPeriodMap runs after the Shift type.
            if (ImportOption.DO_NOT_IMPORT != importOption)
                processShiftPeriod(node);
            return;
        }

        if (m_paramHandler.getShouldIgnoreGUID())
            node.removeField("GUID"); //$NON-NLS-1$

        if (m_paramHandler.getShouldIgnoreSequenceNumber())
            node.removeField("SequenceNumber"); //$NON-NLS-1$

        doPreMatchCleaning(node, boHelper);

        sOid = node.getObjectId(boHelper);
        objectId = objectIdFromString(boHelper.getClassName(), sOid);

        matchedOid = null;
        Set<String> skippedNames = null;
        MatchOptions mo =
            refiner.refineMatchOption(importOption, m_session, boHelper, parentBO, node, txId,
                                      m_referenceContainer, m_optionContainer);
        if (mo != null)
        {
            String logMsg = mo.getLogMessage();
            if (mo.hasErrors())
            {
                s_logger.log(Level.WARNING, logMsg);
                mo.setLogMessage(null);//We don't want the stack trace, so set it to null.
                throw new XMLImporterException(logMsg);
            }

            skippedNames = mo.getSkippedNames();
            matchedOid = mo.getObjectId();

            // Skip the object?
            if (! mo.isObjectIncluded())
            {
                s_logger.log(Level.CONFIG, MessageFormat.format("Skipping object: {0}", boHelper.getClassName())); //$NON-NLS-1$

                if (matchedOid != null)
                {
                    m_optionContainer.setImportOption(boHelper.getClassName(),
                                                      objectId,
                                                      importOption);

                    m_referenceContainer.addNodeMatched(boHelper.getClassName(), node,
                                                            matchedOid, objectId);
                    m_statTracker.updateMatchStat(boHelper.getClassName(), 1);
                }
                return;
            }
        }

        // refine nodes with Reference Container info
        importOption =
            refiner.refineImportOption(mo, importOption, boHelper, bProjectSpecific,
                                       m_securityChecker, node, m_optionContainer,
                                       m_referenceContainer);
        // The second refinement sees the match result, so the final option and node values can
        // depend on whether, and to what, the node matched.
        refiner.refineNode(mo, importOption, boHelper, node,
                           m_optionContainer, m_referenceContainer);

        if (importOption != ImportOption.DO_NOT_IMPORT &&
            (matchedOid == null || importOption == ImportOption.CREATE_NEW))
        {
            //certain object cannot be create if there is no match
            if("ThresholdParameter".equals(boHelper.getClassName())){//$NON-NLS-1$
                // Threshold parameters are never created; without a match they are skipped.
                String msg = MessageFormat.format("{0} {1} is not being imported as no match is found.", boHelper.getClassName(), LogHelper.getDescriptor(node, boHelper));//$NON-NLS-1$
                s_logger.log(Level.WARNING, msg);
                m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                return;
            }

            // No new rate is created under a resource that matched an existing one, so matched
            // resources keep their own rates.
            if ("ResourceRate".equals(boHelper.getClassName())) //$NON-NLS-1$
            {
                // if parent Resource is matched, we should not creates
                // a new ResourceRates
                String sParentRsrcOid = node.getValue("ResourceObjectId"); //$NON-NLS-1$
                ObjectId parentRsrcOid = ObjectId.fromString(sParentRsrcOid);
                ObjectId dbParentRsrcOid =
                    m_referenceContainer.getObjectIdMatched("Resource", parentRsrcOid); //$NON-NLS-1$
                if (dbParentRsrcOid != null)
                {
                    s_logger.log(Level.INFO,
                                 MessageFormat.format(
                                     "{0} is not being created since its parent Resource " + //$NON-NLS-1$
                                     "is matched.", LogHelper.getDescriptor(node, boHelper))); //$NON-NLS-1$
                    m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                    m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                    return;
                }
            }
            //check for security. If not allowed, then import option is set to DO_NOT_IMPORT.
            if (!m_securityChecker.canCreate(boHelper, bProjectSpecific, node, m_referenceContainer))
            {
                String msg = MessageFormat.format("{0} is not created as security privilege is not assigned.", LogHelper.getDescriptor(node, boHelper));//$NON-NLS-1$
                s_logger.log(Level.WARNING, msg);
                m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                return;
            }

            if ("OBS".equals(boHelper.getClassName())) //$NON-NLS-1$
            {
                // Points an unresolvable parent at the root OBS before the node is queued.
                processUnmatchedOBS(boHelper, node);
            }
            else if ("Relationship".equals(boHelper.getClassName())) //$NON-NLS-1$
            {
                if (processUnmatchedRelationships(parentBO, node))
                {
                    // Do not create external dependency if
                    // successor and predecessor not found in DB
                    return;
                }
            }
            else if ("Activity".equals(boHelper.getClassName())) //$NON-NLS-1$
            {
                // The activity's primary resource is held back and set later by a separate update.
                delayPrimaryRsrcActivity(boHelper, node, ObjectId.fromString(sOid));
            }
            else if ("Resource".equals(boHelper.getClassName())) //$NON-NLS-1$
            {
                // UseTimesheets is not set when creating a Resource
                node.removeField("UseTimesheets"); //$NON-NLS-1$
            }

            if (ucChecker != null && ! ucChecker.resolve(node, txId))
            {
                m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                String msg = MessageFormat.format("{0} is not created as unique constraint cannot be resolved.", LogHelper.getDescriptor(node, boHelper));//$NON-NLS-1$
                s_logger.log(Level.WARNING, msg);

                // A FinancialPeriod that cannot be made unique stops the rest of the type and
                // turns off period actual import for the rest of this import.
                if ("FinancialPeriod".equals(boHelper.getClassName())) //$NON-NLS-1$
                {
                    m_skipThisType = true;
                    m_importPPA = false;
                    s_logger.log(Level.WARNING, "Past period actuals data will not be imported");
                }
                return;
            }

            newBo = convertToBusinessObject(
                node, boHelper, skippedNames, true,
                (mo == null) ? null : mo.getBusinessObject());

            if ("Shift".equals(boHelper.getClassName())) //$NON-NLS-1$
            {
                // The periods collected for this shift are added to the new Shift before it is
                // queued.
                processShift(sOid, (Shift) newBo);
            }
            // If they are creating a Project, and they haven't specified a parent EPS
            // (because they maybe wanted to use the folder dialog), and they haven't specified
            // this using importXMLForEPS, default the parent EPS.
            else if ("Project".equals(boHelper.getClassName()) && node.getValue("ParentEPSObjectId") == null)   //$NON-NLS-1$ //$NON-NLS-2$
            {
                ((Project) newBo).setParentEPSObjectId(getDefaultImportEPSObjectId());
            }

            m_optionContainer.setImportOption(boHelper.getClassName(), objectId, importOption);
            m_referenceContainer.addNodeCreated(boHelper.getClassName(), node, null, objectId);
            m_reqIssuer.addToCreate(node, newBo);
            // Returns before the match count at the end, so CREATE_NEW over a match is not counted
            // as matched.
            return;
        }
        else if (importOption == ImportOption.DO_NOT_IMPORT ||
                 importOption == ImportOption.KEEP_EXISTING)
        {
            // no match found / not importing; no Match mapping
            if (matchedOid != null)
            {
                assert mo != null;
                // A kept or skipped row that matched is registered with its database values, so
                // references resolve to the existing row.
                ImportNode dbNode = convertToNode(boHelper, mo.getBusinessObject());
                m_referenceContainer.addNodeMatched(boHelper.getClassName(), dbNode, matchedOid, objectId);
            }

            m_optionContainer.setImportOption(boHelper.getClassName(), objectId, importOption);
            m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);

            if (importOption == ImportOption.DO_NOT_IMPORT &&
                "Relationship".equals(boHelper.getClassName()) && node.getExternal()) //$NON-NLS-1$
            {
                s_logger.log(Level.CONFIG, "External relationship " +  //$NON-NLS-1$
                             LogHelper.getDescriptor(node, boHelper) +
                             " has not been imported."); //$NON-NLS-1$
            }
        }
        else if (importOption == ImportOption.UPDATE_EXISTING)
        {
            // set importerOID to that of the matched object
            assert mo != null;

            // Check if the user has proper privilege to udpate the matched object
            if(!m_securityChecker.canUpdate(
                boHelper, bProjectSpecific, node, mo.getBusinessObject(), m_referenceContainer))
            {
                String msg = MessageFormat.format("{0} {1} is not being updated by {2} from xml as security privilege is not assigned.", boHelper.getClassName(),matchedOid,LogHelper.getDescriptor(node, boHelper));//$NON-NLS-1$
                s_logger.log(Level.WARNING, msg );

                ImportNode dbNode = convertToNode(boHelper, mo.getBusinessObject());
                m_referenceContainer.addNodeMatched(boHelper.getClassName(), dbNode, matchedOid, objectId);

                // A topic that is not available where the file needs it is not imported;
                // otherwise the existing topic is kept.
                if ("NotebookTopic".equals(boHelper.getClassName())) //$NON-NLS-1$
                {
                    // The file's availability values count as true only for 1, Y or true, as
                    // getBoolean reads them.
                    NotebookTopic topic = (NotebookTopic) mo.getBusinessObject();
                    if ((!topic.getAvailableForActivity() && getBoolean(node.getValue("AvailableForActivity"))) || //$NON-NLS-1$
                        (!topic.getAvailableForEPS() && getBoolean(node.getValue("AvailableForEPS"))) || //$NON-NLS-1$
                        (!topic.getAvailableForProject() && getBoolean(node.getValue("AvailableForProject"))) || //$NON-NLS-1$
                        (!topic.getAvailableForWBS() && getBoolean(node.getValue("AvailableForWBS")))) //$NON-NLS-1$
                    {
                        m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);
                    }
                    else//Keep the existing topic.
                    {
                        m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.KEEP_EXISTING);
                    }
                }
                else
                {
                    m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.KEEP_EXISTING);
                }

                m_statTracker.updateSkippedStat(boHelper.getClassName(), 1);
                return;
            }

            // A relationship already held in the delayed list is not updated here; the delayed
            // pass handles it.
            if ("Relationship".equals(boHelper.getClassName()) && isDelayedRelationship(node))//$NON-NLS-1$
            {
                return;
            }
            else if ("Activity".equals(boHelper.getClassName())) //$NON-NLS-1$
            {
                // Only delay if we are going to import the primary resource
                ImportOption assignmentImportOption = m_paramHandler.getImportOption("ResourceAssignment", true); //$NON-NLS-1$
                if (assignmentImportOption == ImportOption.UPDATE_EXISTING ||
                    assignmentImportOption == ImportOption.CREATE_NEW)
                {
                    // When assignments are not being written, PrimaryResourceObjectId stays on the
                    // node and is converted with the other fields.
                    delayPrimaryRsrcActivity(boHelper, node, ObjectId.fromString(sOid));
                }
            }
            else if ("OBS".equals(boHelper.getClassName()) )//$NON-NLS-1$
            {
                // An empty ParentObjectId is not updated
                String sParentOid = node.getValue("ParentObjectId");//$NON-NLS-1$
                if (sParentOid != null && sParentOid.trim().equals(""))  //$NON-NLS-1$
                {
                    node.removeField("ParentObjectId"); //$NON-NLS-1$
                }
            }

            // On update, a FinancialPeriod that cannot be made unique keeps its existing row and
            // counts as a match. As on create, it stops the type and turns off period actual
            // import.
            if ("FinancialPeriod".equals(boHelper.getClassName()) && //$NON-NLS-1$
                ucChecker != null && ! ucChecker.resolve(node, txId))
            {
                m_optionContainer.setImportOption(boHelper.getClassName(), objectId, ImportOption.KEEP_EXISTING);
                m_referenceContainer.addNodeMatched(boHelper.getClassName(), node, matchedOid, objectId);
                m_statTracker.updateMatchStat(boHelper.getClassName(), 1);
                String msg = MessageFormat.format("{0} is not updated as unique constraint cannot be resolved.", LogHelper.getDescriptor(node, boHelper));//$NON-NLS-1$
                s_logger.log(Level.WARNING, msg);
                m_skipThisType = true;
                m_importPPA = false;
                s_logger.log(Level.WARNING, "Past period actuals data will not be imported"); //$NON-NLS-1$
                return;
            }
            newBo = convertToBusinessObject(
                node,
                boHelper,
                skippedNames,
                false,
                mo.getBusinessObject());

            newBo.setObjectId(matchedOid);
            m_referenceContainer.addNodeUpdated(boHelper.getClassName(), node, matchedOid, objectId);
            m_optionContainer.setImportOption(boHelper.getClassName(), objectId, importOption);

            m_statTracker.updateUpdateStat(boHelper.getClassName(), 1);
            // Shift periods are added to an updated Shift just as to a created one.
            if ("Shift".equals(boHelper.getClassName())) //$NON-NLS-1$
            {
                processShift(sOid, (Shift) newBo);
            }
            m_reqIssuer.addToUpdate(node, newBo, mo.getBusinessObject());
        }

        // Keep statistics of number of matched objects
        if (matchedOid != null)
             m_statTracker.updateMatchStat(boHelper.getClassName(), 1);
    }

    /**
     * Adds a period to the shift for each collected ShiftPeriod node of the given file shift id,
     * using its StartHour. With no collection, or no entry for this shift, the Shift is left
     * unchanged. StartHour was checked for presence when it was collected, but it must also be
     * numeric here.
     */
    private void processShift(String sShiftOid, Shift shift)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        if (m_shiftPeriods == null) return;

        List<ImportNode> al = m_shiftPeriods.get(sShiftOid);
        if (al == null) return;

        ImportNode node;
        String sStartHour;
        int iStartHour;
        for (int i = 0; i < al.size(); i++)
        {
            node = al.get(i);
            sStartHour = node.getValue("StartHour");//$NON-NLS-1$
            iStartHour = Integer.parseInt(sStartHour);
            shift.addShiftPeriod(iStartHour);
        }
    }

    /**
     * Sets each held-back default activity calendar now that the project's calendars are imported.
     * Both ids are mapped first. A project with no database id is skipped silently, a calendar
     * that still cannot be mapped is logged and skipped, and all the others go out in one Project
     * update.
     */
    private <T extends BusinessObject> void setProjectActDefCalendar(RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        if (m_delayedProjActDefCalendar == null || m_delayedProjActDefCalendar.isEmpty()) return;

        List<BusinessObject> projList = new ArrayList<BusinessObject>();
        for(Map.Entry<ObjectId, ObjectId> entry : m_delayedProjActDefCalendar.entrySet())
        {
            ObjectId projOid = m_referenceContainer.getObjectId("Project", entry.getKey());//$NON-NLS-1$
            if (projOid == null) continue;
            ObjectId calOid = m_referenceContainer.getObjectId("Calendar", entry.getValue());//$NON-NLS-1$
            if (calOid == null)
            {
                s_logger.log(Level.WARNING,
                             "Project (" + projOid + "): ActivityDefaultCalendarObjectId skipped since referenced Calendar cannot be found.");   //$NON-NLS-1$ //$NON-NLS-2$
                continue;
            }
            // Built from the ObjectId alone, carrying only the default calendar.
            Project proj = new Project(m_session, projOid);
            proj.setActivityDefaultCalendarObjectId(calOid);
            projList.add(proj);
        }
        InternalBOHelper<? extends BusinessObject> boHelper  =
                (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("Project");//$NON-NLS-1$
        boHelper.update(m_session, projList, null, txId);
    }

    /**
     * Maps collected ShiftPeriod nodes to database rows after the shifts are flushed. For a
     * created or updated shift, the shift's periods are loaded, and each node must find one with
     * its StartHour or the import fails. For a matched shift, unmatched nodes are only skipped.
     * For a shift that was not imported at all, every node is skipped.
     */
    private void createShiftPeriodMap(RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        if (m_shiftPeriods == null) return;

        InternalBOHelper<? extends BusinessObject> spHelper  =
            (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("ShiftPeriod");//$NON-NLS-1$

        Set<String> keySet = m_shiftPeriods.keySet();
        Iterator<String> iter = keySet.iterator();
        while (iter.hasNext())
        {
            String sShiftOid = iter.next();

            List<ImportNode> al = m_shiftPeriods.get(sShiftOid);
            if (al == null) continue;

            ObjectId shiftOid = ObjectId.fromString(sShiftOid);

            // A shift is looked up as created, then updated, then matched; the first hit decides
            // how its periods are mapped.
            ObjectId newShiftOid = m_referenceContainer.getObjectIdCreated("Shift", shiftOid);//$NON-NLS-1$
            if (newShiftOid != null)
            {
                mapShiftPeriodCreated(al, newShiftOid, spHelper, txId);
                continue;
            }

            newShiftOid = m_referenceContainer.getObjectIdUpdated("Shift", shiftOid);//$NON-NLS-1$
            if (newShiftOid != null)
            {
                mapShiftPeriodUpdated(al, newShiftOid, spHelper, txId);
                continue;
            }

            newShiftOid = m_referenceContainer.getObjectIdMatched("Shift", shiftOid);//$NON-NLS-1$
            if (newShiftOid != null)
            {
                // Match out ShiftPeriods under matched shift
                mapShiftPeriodMatched(al, newShiftOid, spHelper, txId);
                continue;
            }

            // Do Not Import ShiftPeriods
            for (ImportNode node : al)
            {
                String sOid = node.getObjectId(spHelper);
                ObjectId referenceOid = ObjectId.fromString(sOid);
                s_logger.log(Level.WARNING, "ShiftPeriod " + sOid + " is not being imported as parent Shift is not imported.");//$NON-NLS-1$ //$NON-NLS-2$
                m_optionContainer.setImportOption("ShiftPeriod", referenceOid, ImportOption.DO_NOT_IMPORT);//$NON-NLS-1$
                m_statTracker.updateSkippedStat("ShiftPeriod", 1);//$NON-NLS-1$
            }
        }
    }

    /**
     * Returns the ObjectId of the first loaded period whose start hour equals the node's
     * StartHour; for example, a node with StartHour 8 matches a period starting at 8. Returns null
     * when none match or nothing was loaded.
     */
    private ObjectId mapShiftPeriodFindMatch(ImportNode node, ShiftPeriod[] sps)
        throws BusinessObjectException
    {
        String sStartHour = node.getValue("StartHour");//$NON-NLS-1$
        int iStartHour = Integer.parseInt(sStartHour);

        if (sps != null)
        {
            for (ShiftPeriod sp : sps)
            {
                if (sp.getStartHour() == iStartHour)
                    return sp.getObjectId();
            }
        }
        return null;
    }

    /**
     * The periods of a created shift were added by processShift. This finds their database rows
     * and records them as created, and stops the import for any node without a row of its start
     * hour.
     */
    private void mapShiftPeriodCreated(List<ImportNode> al, ObjectId newShiftOid,
                                   InternalBOHelper<? extends BusinessObject> spHelper,
                                   RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException,
               XMLImporterException
    {
        Shift shift = new Shift(m_session, newShiftOid);
        BOIterator<? extends BusinessObject> spIter =
            spHelper.load(m_session, shift, ShiftPeriod.getAllFields(), null, null, null, txId);
        ShiftPeriod[] sps = (ShiftPeriod[]) spIter.getAll();

        for (int i = 0; i < al.size(); i++)
        {
            ImportNode node = al.get(i);
            ObjectId newOid = mapShiftPeriodFindMatch(node, sps);
            String sOid = node.getValue("ObjectId");//$NON-NLS-1$
            if (newOid == null)
            {
                throw new XMLImporterException("ShiftPeriod " + sOid + " cannot find a match in database though parent Shift is created.");//$NON-NLS-1$ //$NON-NLS-2$
            }
            ObjectId referenceOid;
            referenceOid = ObjectId.fromString(sOid);
            m_optionContainer.setImportOption("ShiftPeriod", referenceOid, ImportOption.CREATE_NEW);//$NON-NLS-1$
            m_referenceContainer.addNodeCreated("ShiftPeriod", node, newOid, referenceOid);//$NON-NLS-1$
            m_statTracker.updateCreateStat("ShiftPeriod", 1);//$NON-NLS-1$
        }
    }

    /**
     * Works like the created case, but the periods are recorded as updated.
     */
    private void mapShiftPeriodUpdated(List<ImportNode> al, ObjectId newShiftOid,
                                   InternalBOHelper<? extends BusinessObject> spHelper,
                                   RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException,
               XMLImporterException
    {
        Shift shift = new Shift(m_session, newShiftOid);
        BOIterator<? extends BusinessObject> spIter =
            spHelper.load(m_session, shift, ShiftPeriod.getAllFields(), null, null, null, txId);
        ShiftPeriod[] sps = (ShiftPeriod[]) spIter.getAll();

        for (int i = 0; i < al.size(); i++)
        {
            ImportNode node = al.get(i);
            ObjectId newOid = mapShiftPeriodFindMatch(node, sps);
            String sOid = node.getValue("ObjectId");//$NON-NLS-1$
            if (newOid == null)
            {
                throw new XMLImporterException("ShiftPeriod " + sOid + " cannot find a match in database though parent Shift is updated.");//$NON-NLS-1$ //$NON-NLS-2$
            }
            ObjectId referenceOid;
            referenceOid = ObjectId.fromString(sOid);
            m_optionContainer.setImportOption("ShiftPeriod", referenceOid, ImportOption.UPDATE_EXISTING);//$NON-NLS-1$
            m_referenceContainer.addNodeUpdated("ShiftPeriod", node, newOid, referenceOid);//$NON-NLS-1$
            m_statTracker.updateUpdateStat("ShiftPeriod", 1);//$NON-NLS-1$
        }
    }

    /**
     * For a matched shift, a node without a row of its start hour is skipped instead of failing
     * the import, and the others are recorded as kept.
     */
    private void mapShiftPeriodMatched(List<ImportNode> al, ObjectId newShiftOid,
                                   InternalBOHelper<? extends BusinessObject> spHelper,
                                   RemoteTXId txId)
        throws BusinessObjectException, ServerException, NetworkException,
               XMLImporterException
    {
        Shift shift = new Shift(m_session, newShiftOid);
        BOIterator<? extends BusinessObject> spIter =
            spHelper.load(m_session, shift, ShiftPeriod.getAllFields(), null, null, null, txId);
        ShiftPeriod[] sps = (ShiftPeriod[]) spIter.getAll();

        for (int i = 0; i < al.size(); i++)
        {
            ImportNode node = al.get(i);
            ObjectId newOid = mapShiftPeriodFindMatch(node, sps);
            String sOid = node.getValue("ObjectId");//$NON-NLS-1$
            ObjectId referenceOid = ObjectId.fromString(sOid);
            if (newOid == null)
            {
                s_logger.log(Level.WARNING, "ShiftPeriod " + sOid + " cannot find a match in database though parent Shift matched.");//$NON-NLS-1$ //$NON-NLS-2$
                m_optionContainer.setImportOption("ShiftPeriod", referenceOid, ImportOption.DO_NOT_IMPORT);//$NON-NLS-1$
                m_statTracker.updateSkippedStat("ShiftPeriod", 1);//$NON-NLS-1$
            }
            else
            {
                m_optionContainer.setImportOption("ShiftPeriod", referenceOid, ImportOption.KEEP_EXISTING);//$NON-NLS-1$
                m_referenceContainer.addNodeMatched("ShiftPeriod", node, newOid, referenceOid);//$NON-NLS-1$
                m_statTracker.updateMatchStat("ShiftPeriod", 1);//$NON-NLS-1$
            }
        }
    }

    /**
     * Checks that ObjectId, StartHour and ShiftObjectId are all present, then files the node under
     * its shift's file ObjectId for processShift and createShiftPeriodMap.
     */
    private void processShiftPeriod(ImportNode node)
        throws XMLImporterException
    {
        String sOid = node.getValue("ObjectId");//$NON-NLS-1$
        if (sOid == null || sOid.trim().equals(""))//$NON-NLS-1$
        {
            throw new XMLImporterException("ObjectId not available in ShiftPeriod.");//$NON-NLS-1$
        }

        String sStartHour = node.getValue("StartHour");//$NON-NLS-1$
        if (sStartHour == null || sStartHour.trim().equals(""))//$NON-NLS-1$
        {
            throw new XMLImporterException("StartHour not available in ShiftPeriod " + sOid + ".");//$NON-NLS-1$ //$NON-NLS-2$
        }

        if (m_shiftPeriods == null)
        {
            m_shiftPeriods = new HashMap<String, List<ImportNode>>();
        }

        String sShiftOid = node.getValue("ShiftObjectId");//$NON-NLS-1$
        if (sShiftOid == null || sShiftOid.trim().equals(""))//$NON-NLS-1$
        {
            throw new XMLImporterException("ShiftObjectId not available in ShiftPeriod " + sOid + ".");//$NON-NLS-1$ //$NON-NLS-2$
        }

        List<ImportNode> al = m_shiftPeriods.get(sShiftOid);
        if (al == null)
        {
            al = new ArrayList<ImportNode>();
            m_shiftPeriods.put(sShiftOid, al);
        }
        al.add(node);
    }

    /**
     * Removes WBS references the reference container cannot map: ParentObjectId on WBS nodes, and
     * WBSObjectId on budget change logs, risks, WBS milestones, notes and project resources. Other
     * types, and a null iterator, are left alone.
     */
    private void preprocessWBSObjectId(InternalBOHelper<? extends BusinessObject> boHelper,
                                       Iterator<ImportNode> objIter)
    {
        String sObjName = boHelper.getClassName();
        String sFieldName;
        if ("WBS".equals(sObjName)) //$NON-NLS-1$
        {
            sFieldName = "ParentObjectId"; //$NON-NLS-1$
        }
        else if ("ProjectBudgetChangeLog".equals(sObjName) ||  //$NON-NLS-1$
                 "ProjectRisk".equals(sObjName) ||  //$NON-NLS-1$
                 "WBSMilestone".equals(sObjName) ||  //$NON-NLS-1$
                 "ProjectNote".equals(sObjName) ||  //$NON-NLS-1$
                 "ProjectResource".equals(sObjName)) //$NON-NLS-1$
        {
            sFieldName = "WBSObjectId"; //$NON-NLS-1$
        }
        else
        {
            return;
        }
        if (objIter == null) return;

        while (objIter.hasNext())
        {
            ImportNode node = objIter.next();
            preprocessWBSObjectId(node, sFieldName);
        }
    }

    /**
     * A reference that maps to a database WBS is kept as the file id and mapped again during
     * conversion.
     */
    private void preprocessWBSObjectId(ImportNode node, String sFieldName)
    {
        String sWbsId = node.getValue(sFieldName);
        if (sWbsId == null) return;

        ObjectId oid = m_referenceContainer.getObjectId(
            "WBS", ObjectId.fromString(sWbsId));   //$NON-NLS-1$
        if (oid == null)
        {
            node.removeField(sFieldName);
        }
    }

    /**
     * Moves an activity's PrimaryResourceObjectId out of the node into a queued Activity update
     * built from the file ObjectId. The field is removed whenever it is present, but the update is
     * queued only when the resource maps to a database id, so an unmapped primary resource is
     * dropped.
     */
    private void delayPrimaryRsrcActivity(InternalBOHelper<? extends BusinessObject> boHelper,
                                          ImportNode node, ObjectId oid)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        String sPrimaryRsrcId = node.getValue("PrimaryResourceObjectId");//$NON-NLS-1$
        if (sPrimaryRsrcId == null || sPrimaryRsrcId.trim().equals(""))//$NON-NLS-1$
        {
            return;
        }

        node.removeField("PrimaryResourceObjectId");//$NON-NLS-1$

        ObjectId newRsrcOid =
            m_referenceContainer.getObjectId(
                "Resource", ObjectId.fromString(sPrimaryRsrcId)); //$NON-NLS-1$

        if (newRsrcOid == null)
        {
            return;
        }

        Activity act = (Activity) boHelper.newBusinessObject(m_session, oid);
        act.setPrimaryResourceObjectId(newRsrcOid);
        m_delayedPrimaryRsrcAct.add(act);
    }

    /**
     * Gives a new OBS a parent the database knows. A mapped parent is left alone. Otherwise the
     * parent becomes file id -1, which is mapped once to the database's root OBS, the first loaded
     * with a null parent. If no root is found, the import stops.
     */
    private <T extends BusinessObject> void processUnmatchedOBS(InternalBOHelper<T> boHelper, ImportNode node)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {

        // Map and preset ParentObjectID
        String sParentOid = node.getValue("ParentObjectId");//$NON-NLS-1$
        ObjectId parentOid = ObjectId.fromString(sParentOid);
        ObjectId dbParentOid = m_referenceContainer.getObjectId("OBS", parentOid); //$NON-NLS-1$
        if (dbParentOid != null)
        {
            return;
        }

        // Parent cannot be resolved: attach to the root OBS (-1), and map
        // the database root OBS to it if that has not been done yet.
        node.setValue("ParentObjectId", "-1"); //$NON-NLS-1$ //$NON-NLS-2$
        // -1 serves as the file key for the root, so every orphaned OBS in the file points at the
        // same mapped root.
        ObjectId rootOid = new ObjectId(-1);
        ObjectId dbRootOid = m_referenceContainer.getObjectIdMatched("OBS", rootOid); //$NON-NLS-1$
        if (dbRootOid != null)
        {
            return;
        }

        MatchMaker mm = MatchMakerFactory.getMatchMaker(boHelper.getClassName());
        BOIterator<? extends BusinessObject> iter = m_session.getGlobalObjectManager().loadOBS(mm.getLoadFields(), "ParentObjectId is null", null); //$NON-NLS-1$
        if (iter == null || !iter.hasNext())
        {
            throw new XMLImporterException("Unable to find root-level OBS.");//$NON-NLS-1$
        }
        BusinessObject bo = iter.next();

        dbRootOid = bo.getObjectId();
        ImportNode dbNode = convertToNode(boHelper, bo);
        m_referenceContainer.addNodeMatched("OBS", dbNode, dbRootOid, rootOid); //$NON-NLS-1$
        m_statTracker.updateMatchStat("OBS", 1);//$NON-NLS-1$
    }

    /**
     * Returns false when both end activities map to database ids, so the relationship is created
     * now. Otherwise the node and its parent are stored for createDelayedRelationships, and true
     * is returned. During the delayed pass m_delayedRels is null, so a relationship that is still
     * unresolved is neither stored again nor created.
     */
    private boolean processUnmatchedRelationships(BusinessObject parentBO,
        ImportNode node)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        // Do not create external dependency if successor and predecessor
        // activities not present on file or on database. This may not be an
        // error case though.
        if (isDelayedRelationship(node))
            return true;

        String sSuccOid = node.getValue("SuccessorActivityObjectId");//$NON-NLS-1$
        String sPredOid = node.getValue("PredecessorActivityObjectId");//$NON-NLS-1$
        ObjectId succOid = ObjectId.fromString(sSuccOid);
        ObjectId predOid = ObjectId.fromString(sPredOid);
        ObjectId dbSuccOid = m_referenceContainer.getObjectId("Activity", succOid); //$NON-NLS-1$
        ObjectId dbPredOid = m_referenceContainer.getObjectId("Activity", predOid); //$NON-NLS-1$
        if (dbSuccOid != null && dbPredOid != null)
        {
            return false;
        }

        // store external dependency as delayRelationship, for
        // processing later.
        if (m_delayedRels != null)
        {
            // The parent object is stored by the relationship's file ObjectId, so the delayed pass
            // can hand it to processObject again.
            m_relationshipParents.put(node.getValue("ObjectId"), parentBO); //$NON-NLS-1$
            m_delayedRels.add(node);
        }
        return true;
    }

    /**
     * Looks for the node's ObjectId among the stored relationships by linear scan, and always
     * returns false during the delayed pass. A relationship without an ObjectId stops the import.
     */
    private boolean isDelayedRelationship(ImportNode node)
        throws XMLImporterException
    {
        if (m_delayedRels == null)
            return false;

        String sOid = node.getValue("ObjectId"); //$NON-NLS-1$
        if (sOid == null || sOid.trim().equals(""))   //$NON-NLS-1$
            throw new XMLImporterException("ObjectId is missing for Relationship."); //$NON-NLS-1$

        for (int i = 0; i < m_delayedRels.size(); i++) {
            ImportNode oldNode = m_delayedRels.get(i);
            if (sOid.equals(oldNode.getValue("ObjectId"))) {   //$NON-NLS-1$
                return true;
            }
        }

        return false;
    }

    /**
     * Flushes a type: unreferenced rows are deleted first, and then the queued batch is issued.
     */
    private void doCreateAndUpdate(InternalBOHelper<? extends BusinessObject> boHelper,
                                   RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        doDeleteUnreferenced(boHelper, txId);
        m_reqIssuer.issueBatchRequest(txId);
    }

    /**
     * Deletes rows of a type that belong to the current project but were neither matched nor
     * updated from the file. It applies only when the setting asks for it, inside a project that
     * existed before this import, and when the type's option is KEEP_EXISTING or UPDATE_EXISTING.
     * Relationships count when the project is at either end. Rows go out in batches of
     * BATCH_LIMIT.
     */
    private void doDeleteUnreferenced(InternalBOHelper<? extends BusinessObject> boHelper,
                                      RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        String sObjectName = boHelper.getClassName();

        if (! m_paramHandler.getDeleteUnreferenced(sObjectName))
            return;

        // Not applicable if Project is NOT involved
        if (m_currentProjectObjectId == null)
            return;

        // Applicable if deleteUnreferenced option is used
        // and, if the object type being deleted was
        // previously imported.
        // Is object importable?
        ImportOption importOption = m_paramHandler.getImportOption(sObjectName, true);
        if (! importOption.equals(ImportOption.KEEP_EXISTING) && ! importOption.equals(ImportOption.UPDATE_EXISTING))
        {
            // Only KEEP_EXISTING or UPDATE_EXISTING are applicable here.
            return;
        }

        // Is Project ID a new or existing project?
        ObjectId fileProjOid = ObjectId.fromString(m_currentProjectObjectId);
        ObjectId projOid =
            m_referenceContainer.getObjectIdCreated("Project", fileProjOid);//$NON-NLS-1$
        if (projOid != null)
        {
            // Not applicable to a new project.
            return;
        }

        // Get the database ObjectID of the current project
        // associated to the Object ID from file
        projOid =
            m_referenceContainer.getObjectIdMatchedOrUpdated("Project",//$NON-NLS-1$
                                                                         fileProjOid);
        if (projOid == null)
        {
            // Should not happen, assume nothing to delete for this option
            return;
        }

        // grab all DB Objects referenced by the imported Project ObjectId
        // and delete all objects that are not in the referenceContainer.

        String sWhereClause;
        if ("Relationship".equals(sObjectName)) //$NON-NLS-1$
        {
            sWhereClause =
                "SuccessorProjectObjectId = " + projOid.toString() +   //$NON-NLS-1$
                " or PredecessorProjectObjectId = " + projOid.toString(); //$NON-NLS-1$
        }
        else
        {
            sWhereClause = "ProjectObjectId = " + projOid.toString();  //$NON-NLS-1$
        }
        BOIterator<? extends BusinessObject> iter = boHelper.load(
            m_session,
            null,
            sWhereClause,
            null,
            null,
            txId);

        List<BusinessObject> bosToDelete = new ArrayList<BusinessObject>();
        StringBuilder sb = new StringBuilder(1024);
        int iCount = 0;

        if (iter != null && iter.hasNext())
        {
            Set<ObjectId> dbOidSet =
                m_referenceContainer.getMatchedOrUpdatedObjectIdSet(sObjectName);
            ObjectId objId;
            BusinessObject bo;

            // The flag does not change inside the loop, so without delete rights the first
            // candidate row already ends the method, before any batch is deleted.
            boolean bCanDelete = m_securityChecker.canDelete(sObjectName,
                                                             true /* project specific */);

            while (iter.hasNext())
            {
                bo = (BusinessObject) iter.next();
                objId = bo.getObjectId();
                if (dbOidSet != null && dbOidSet.contains(objId))
                {
                    continue;
                }

                if (! bCanDelete)
                {
                    s_logger.log(Level.WARNING,
                        MessageFormat.format("None of the unreferenced {0} objects are being deleted as security privilege is not assigned.", sObjectName));//$NON-NLS-1$
                    return;
                }
                if (sb.length() > 0)
                    sb.append(',');
                sb.append(objId.toString());

                bosToDelete.add(bo);

                iCount++;
                // Example: 600 unreferenced rows are deleted as 256 and 256 inside the loop, and
                // the final 88 after it.
                if (iCount >= BATCH_LIMIT)
                {
                    deleteUnreferencedBatch(boHelper, sb, bosToDelete, txId);
                    iCount = 0;
                }
            }

            if (! bosToDelete.isEmpty())
            {
                deleteUnreferencedBatch(boHelper, sb, bosToDelete, txId);
            }
        }
    }

    /**
     * Deletes one batch and logs the ids held in sb. A failure stops the import with those ids in
     * the message. The list and builder are emptied in the finally block, so the caller can fill
     * them again.
     */
    private void deleteUnreferencedBatch(
        InternalBOHelper<? extends BusinessObject> boHelper,
        StringBuilder sb,
        List<BusinessObject> al,
        RemoteTXId txId)
        throws XMLImporterException
    {
        try
        {
            boHelper.delete(m_session, al, null, txId);
            m_statTracker.updateDeleteUnreferencedStat(boHelper.getClassName(), al.size());
            s_logger.log(Level.CONFIG, "Unreferenced " + boHelper.getClassName() + ": " + //$NON-NLS-1$ //$NON-NLS-2$
                         sb.toString() + " deleted."); //$NON-NLS-1$
        }
        catch (PrimaveraException e)
        {
            s_logger.log(Level.SEVERE, e.getMessage(), e);
            throw new XMLImporterException("Failed when deleting " + boHelper.getClassName() + ": " +  //$NON-NLS-1$ //$NON-NLS-2$
                                           sb.toString() + ". Caused by: " + e.getMessage(), e); //$NON-NLS-1$
        }
        finally
        {
            al.clear();
            sb.setLength(0);
        }
    }

    /**
     * Retries relationships held back because an end activity was not mapped. The list is detached
     * and m_delayedRels set to null for the pass, so processObject neither consults nor extends
     * it. The nodes are processed with their stored parents and no uniqueness check, then the type
     * is flushed.
     */
    private void createDelayedRelationships(RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        if (m_delayedRels.size() == 0)
        {
            return;
        }

        // process external dependency data
        List<ImportNode> alTmp = m_delayedRels;
        m_delayedRels = null;

        InternalBOHelper<? extends BusinessObject> boHelper  =
            (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("Relationship"); //$NON-NLS-1$

        for (int i = 0; i < alTmp.size(); i++)
        {
            ImportNode node = alTmp.get(i);
            BusinessObject parentBO =
                m_relationshipParents.get(node.getValue("ObjectId")); //$NON-NLS-1$
            processObject(boHelper, parentBO, node, true /* project specific */,
                          null /* do not check uniqueness */, txId);
        }
        doCreateAndUpdate(boHelper, txId);
        alTmp.clear();
        // The same list object, now empty, is put back so later calls find an empty list rather
        // than null.
        m_delayedRels = alTmp;
    }

    /**
     * Returns the file ObjectId of a node's parent for the parent cache. Relationships in a
     * project use the current project's file id. A parent class ending in CodeType, or UDFType, is
     * read from CodeTypeObjectId. Any other parent is read from its class name plus ObjectId, for
     * example ResourceObjectId for a Resource parent. A missing or blank value throws.
     */
    private String getParentObjectObjectId(
        InternalBOHelper<? extends BusinessObject> boHelper,
        String sParentObjectName,
        ImportNode node) throws XMLImporterException
    {
        String sParentFieldName;

        // Special handling for Relationship import
        if ("Relationship".equals(boHelper.getClassName())) //$NON-NLS-1$
        {
            // Must use currentProjectObjectId because succ/pred proj may
            // or may not exists in the current database
            if (m_currentProjectObjectId != null)
            {
                return m_currentProjectObjectId;
            }
            sParentFieldName = node.getValue("PredecessorProjectObjectId");//$NON-NLS-1$
        }
        else if (sParentObjectName.endsWith("CodeType")) //$NON-NLS-1$
        {
            sParentFieldName = "CodeTypeObjectId"; //$NON-NLS-1$
        }
        else if (sParentObjectName.equals("UDFType")) //$NON-NLS-1$
        {
            sParentFieldName = "CodeTypeObjectId"; //$NON-NLS-1$
        }
        else
        {
            sParentFieldName = sParentObjectName + "ObjectId"; //$NON-NLS-1$
        }

        String sOid = node.getValue(sParentFieldName);
        if (sOid != null && ! sOid.trim().equals(""))  //$NON-NLS-1$
        {
            return sOid;
        }

        throw new XMLImporterException(LogHelper.getDescriptor(node, boHelper) +
                                      " is missing the " + sParentFieldName + //$NON-NLS-1$
                                      " field."); //$NON-NLS-1$
    }

    /**
     * Gives each import fresh containers, a fresh parameter handler and a fresh stat tracker, and
     * clears every pending list, the project cache and the flags, so one worker can be reused for
     * several imports. The security checker, the default EPS id and the listeners are kept.
     */
    private void reset(ImportSettings params)
    {
        m_statTracker = new StatTracker();

        m_referenceContainer = new ReferenceContainerImpl(this);
        m_paramHandler = new ParamHandlerImpl(params, this);
        m_optionContainer = new OptionContainerImpl();
        m_currentProjectObjectId = null;
        m_projects.clear();
        m_relationshipParents.clear();
        m_delayedRels = new ArrayList<ImportNode>();
        m_delayedPrimaryRsrcAct.clear();
        m_delayedProjActDefCalendar = null;
        m_defaultRsrcRateMap = null;
        m_importPPA = true;
        m_skipThisType = false;
        m_shiftPeriods = null;
        m_statTracker = new StatTracker();
    }

    /**
     * Loads a project by database id in the transaction, with a null field list, at most once per
     * import, and caches it for use as a parent object. reset clears the cache.
     */
    private Project getProject(ObjectId oid, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {
        Project proj = m_projects.get(oid);
        if (proj == null)
        {
            InternalBOHelper<? extends BusinessObject> helper =
                    (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("Project"); //$NON-NLS-1$
            proj = (Project) helper.load(m_session, null, new ObjectId[] { oid }, null, txId).next();
            m_projects.put(oid, proj);
        }
        return proj;
    }

     /**
      * Returns the default EPS to import projects under when importing a full project.
      * If an EPS with Id or Name "Imported Projects" exists, its ObjectId is returned;
      * otherwise such an EPS is created with the OBS of the root EPS node.
      *
      * @return ObjectId
      * @throws BusinessObjectException
      * @throws ServerException
      * @throws NetworkException
      * @throws XMLImporterException
      */
     private ObjectId getDefaultImportEPSObjectId() throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
     {
         // Cached after the first lookup or creation, so the search and any creation happen at
         // most once per worker.
         if (m_defaultEPSObjectId != null)
         {
             return m_defaultEPSObjectId;
         }

         EPS eps;
         BOIterator<EPS> iter;
         // Does the "Imported Projects" EPS exist?
       String filter = "Id = 'Imported Projects' or Name = 'Imported Projects'";//$NON-NLS-1$
         // An EPS whose Id or Name is Imported Projects is reused; if there are several, the first
         // one returned wins.
         iter = m_session.getGlobalObjectManager().loadEPS(null, filter, null);

         if (iter != null && iter.hasNext())
         {
             eps = iter.next();

             m_defaultEPSObjectId =
                 eps.getObjectId();
             return m_defaultEPSObjectId;
         }
         // Load the root EPS node.
         BOIterator<EPS> boiEPS = m_session.getGlobalObjectManager().loadEPS(null, "ParentObjectId is null", null);  //$NON-NLS-1$

         // Failing to load a root EPS is reported as a missing admin privilege.
         if (!boiEPS.hasNext())
         {
             throw new XMLImporterException("Unable to load root EPS node.  You must be an Admin Superuser in order to use XMLImporter.importFullProject()."); //$NON-NLS-1$
         }

         eps = new EPS(m_session);
         eps.setId("Imported Projects"); //$NON-NLS-1$
         eps.setName("Imported Projects"); //$NON-NLS-1$
         eps.setOBSObjectId(boiEPS.next().getOBSObjectId());

         // create() returns the new EPS's database ObjectId, which is cached for later calls.
         m_defaultEPSObjectId = eps.create();

         return m_defaultEPSObjectId;
     }

     /**
      * Register a listener for import events
      *
      * @param listener The listener instance to be added
      */
     @Override
     public void registerListener(ImportPhaseListener listener)
     {
         // Registering the same listener twice keeps a single entry, because listeners are held in
         // a HashSet.
         m_listeners.add(listener);
     }

     /**
      * Unregister a import events listener
      *
      * @param listener The listener instance to be removed
      */
     @Override
     public void unregisterListener(ImportPhaseListener listener)
     {
         // Removing a listener that was never registered does nothing.
         m_listeners.remove(listener);
     }

     /**
      * Case-sensitive: 1, Y and true count as true, while y, TRUE, 0, null and anything else count
      * as false.
      */
     private static boolean getBoolean(String sValue)
     {
         return "1".equals(sValue) ||//$NON-NLS-1$
                "Y".equals(sValue) ||//$NON-NLS-1$
                "true".equals(sValue);//$NON-NLS-1$
     }

}
