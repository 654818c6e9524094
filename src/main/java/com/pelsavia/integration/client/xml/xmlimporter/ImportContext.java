/*
 * Holds the state that the XML import steps share for one import run. The constructor builds fixed
 * collaborators (an in-memory object store, a database id lookup, a security checker, a stat
 * tracker and a delegating policy) and registers three event listeners. Mutable cursor state then
 * changes as the import moves on: setObjectType picks the current type and its helper, setProject
 * resolves the current project's database and WBS ids, and flags and deferred ShiftPeriod and
 * ResourceAssignment nodes carry over between steps. Import events go to the registered listeners
 * in registration order, then to an optional external notifier.
 */
package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.reference.DatabaseObjectLookup;
import com.pelsavia.integration.client.xml.xmlimporter.reference.MemoryObjectStore;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ObjectStore;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEvent;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEventNotifier;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEventsListener;
import com.pelsavia.integration.client.xml.xmlimporter.event.ProjectCalendarImportListener;
import com.pelsavia.integration.client.xml.xmlimporter.event.ResourceRateImportListener;
import com.pelsavia.integration.client.xml.xmlimporter.event.ShiftPeriodImportListener;
import com.pelsavia.integration.client.xml.xmlimporter.reader.ImportReader;
import com.pelsavia.integration.client.xml.xmlimporter.reader.ObjectReader;
import com.pelsavia.integration.client.xml.xmlimporter.security.ImportSecurityChecker;
import com.pelsavia.integration.client.xml.xmlimporter.options.DelegatingImportPolicy;
import com.pelsavia.integration.client.xml.xmlimporter.options.ImportOptions;
import com.pelsavia.integration.client.xml.xmlimporter.options.ImportPolicy;
import com.pelsavia.integration.client.xml.xmlimporter.stat.StatTracker;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The ImportContext contains the steady state and the dynamic values required by
 * the XMLImportWriter to perform its task
 */
public class ImportContext implements ImportEventNotifier
{
    /**
     * Static lookup from API business object class name to ObjectType, filled once by the static
     * initializer and only read afterwards; setObjectType rejects any name that is not a key here.
     */
    private static Map<String, ObjectType> objectTypesByName = new HashMap<String, ObjectType>();

    /**
     * The types that isPeriodActualSkipped reports as skipped once financial periods have been
     * skipped.
     */
    private static Set<ObjectType> periodActualTypes;

    /**
     * The object type labels are the API business object class names.
     */
    static
    {
        objectTypesByName.put("Activity", ObjectType.ACTIVITY);
        objectTypesByName.put("ActivityCode", ObjectType.ACTIVITYCODE);
        objectTypesByName.put("ActivityCodeType", ObjectType.ACTIVITYCODETYPE);
        objectTypesByName.put("ActivityExpense", ObjectType.ACTIVITYEXPENSE);
        objectTypesByName.put("ActivityNote", ObjectType.ACTIVITYNOTE);
        objectTypesByName.put("ActivityPeriodActual", ObjectType.ACTIVITYPERIODACTUAL);
        objectTypesByName.put("ActivityStep", ObjectType.ACTIVITYSTEP);
        objectTypesByName.put("Calendar", ObjectType.CALENDAR);
        objectTypesByName.put("CostAccount", ObjectType.COSTACCOUNT);
        objectTypesByName.put("Currency", ObjectType.CURRENCY);
        objectTypesByName.put("EPS", ObjectType.EPS);
        objectTypesByName.put("ExpenseCategory", ObjectType.EXPENSECATEGORY);
        objectTypesByName.put("FinancialPeriod", ObjectType.FINANCIALPERIOD);
        objectTypesByName.put("FundingSource", ObjectType.FUNDINGSOURCE);
        objectTypesByName.put("NotebookTopic", ObjectType.NOTEBOOKTOPIC);
        objectTypesByName.put("OBS", ObjectType.OBS);
        objectTypesByName.put("Project", ObjectType.PROJECT);
        objectTypesByName.put("ProjectBudgetChangeLog", ObjectType.PROJECTBUDGETCHANGELOG);
        objectTypesByName.put("ProjectCode", ObjectType.PROJECTCODE);
        objectTypesByName.put("ProjectCodeType", ObjectType.PROJECTCODETYPE);
        objectTypesByName.put("ProjectEstimate", ObjectType.PROJECTESTIMATE);
        objectTypesByName.put("ProjectFunding", ObjectType.PROJECTFUNDING);
        objectTypesByName.put("ProjectIssue", ObjectType.PROJECTISSUE);
        objectTypesByName.put("ProjectNote", ObjectType.PROJECTNOTE);
        objectTypesByName.put("ProjectRisk", ObjectType.PROJECTRISK);
        objectTypesByName.put("ProjectResource", ObjectType.PROJECTRESOURCE);
        objectTypesByName.put("ProjectResourceQuantity", ObjectType.PROJECTRESOURCEQUANTITY);
        objectTypesByName.put("ProjectResourceCategory", ObjectType.PROJECTRESOURCECATEGORY);
        objectTypesByName.put("ProjectSpendingPlan", ObjectType.PROJECTSPENDINGPLAN);
        objectTypesByName.put("ProjectThreshold", ObjectType.PROJECTTHRESHOLD);
        objectTypesByName.put("Relationship", ObjectType.RELATIONSHIP);
        objectTypesByName.put("Resource", ObjectType.RESOURCE);
        objectTypesByName.put("ResourceAssignment", ObjectType.RESOURCEASSIGNMENT);
        objectTypesByName.put("ResourceAssignmentPeriodActual", ObjectType.RESOURCEASSIGNMENTPERIODACTUAL);
        objectTypesByName.put("ResourceCode", ObjectType.RESOURCECODE);
        objectTypesByName.put("ResourceCodeType", ObjectType.RESOURCECODETYPE);
        objectTypesByName.put("ResourceCurve", ObjectType.RESOURCECURVE);
        objectTypesByName.put("ResourceRate", ObjectType.RESOURCERATE);
        objectTypesByName.put("ResourceRole", ObjectType.RESOURCEROLE);
        objectTypesByName.put("RiskType", ObjectType.RISKTYPE);
        objectTypesByName.put("Role", ObjectType.ROLE);
        objectTypesByName.put("RoleLimit", ObjectType.ROLELIMIT);
        objectTypesByName.put("RoleRate", ObjectType.ROLERATE);
        objectTypesByName.put("Shift", ObjectType.SHIFT);
        objectTypesByName.put("ShiftPeriod", ObjectType.SHIFTPERIOD);
        objectTypesByName.put("ThresholdParameter", ObjectType.THRESHOLDPARAMETER);
        objectTypesByName.put("UDFType", ObjectType.UDFTYPE);
        objectTypesByName.put("UDFCode", ObjectType.UDFCODE);
        objectTypesByName.put("UnitOfMeasure", ObjectType.UNITOFMEASURE);
        objectTypesByName.put("WBS", ObjectType.WBS);
        objectTypesByName.put("WBSCategory", ObjectType.WBSCATEGORY);
        objectTypesByName.put("WBSMilestone", ObjectType.WBSMILESTONE);

        // EnumSet starts empty and holds exactly the two period actual types; its contains returns
        // false for a null objectType, so isPeriodActualSkipped is false before setObjectType
        // succeeds.
        periodActualTypes = EnumSet.noneOf(ObjectType.class);
        periodActualTypes.add(ObjectType.ACTIVITYPERIODACTUAL);
        periodActualTypes.add(ObjectType.RESOURCEASSIGNMENTPERIODACTUAL);
    }

    private final Session session;
    /**
     * Null when the context is built through the ImportReader constructor or the no-argument
     * constructor.
     */
    private final ObjectReader reader;
    /**
     * Always a fresh MemoryObjectStore per context, so stored objects do not outlive this import
     * context.
     */
    private final ObjectStore objectStore;
    /**
     * setProject uses it to find a project's database node by the file's ObjectId and to tell
     * whether that project has a created id.
     */
    private final ReferenceContainer2 dbLookup;
    private final ImportSecurityChecker bulkOps;
    /**
     * Null in the no-argument constructor, so getBulkOps can return null there.
     */
    private final StatTracker statTracker;
    /**
     * Wraps the caller's ImportOptions, or a default ImportOptions in the no-argument constructor.
     */
    private final ImportPolicy importOptions;
    private final boolean eventingEnabled;

    /**
     * Passed to the project load in setProject, so it must be set before setProject needs to fetch
     * a missing WBS id.
     */
    private RemoteTXId transactionId;
    /**
     * Set together with boHelper by setObjectType; a failed setObjectType leaves this null while
     * boHelper keeps its earlier value.
     */
    private ObjectType objectType;
    private InternalBOHelper<? extends BusinessObject> boHelper = null;
    private boolean projectSpecific = false;
    /**
     * True when dbLookup reports a created id for the current project; setProject(null, ...)
     * leaves it unchanged.
     */
    private boolean projectExists = false;
    private String projectObjectId = null;
    private ObjectId projectDbId = null;
    private ObjectId wbsDbId = null;
    private Logger logger = null;
    /**
     * Optional second notifier; notifyListener calls it after every local listener and skips it
     * when null.
     */
    private ImportEventNotifier externalEventsProvider = null;
    private ProjectCalendarImportListener coreListener;
    /**
     * Order matters: notifyListener walks this list front to back, and the constructors add the
     * built-in listeners before any caller can.
     */
    private final List<ImportEventsListener> eventListeners = new ArrayList<ImportEventsListener>();
    /**
     * Read by isPeriodActualSkipped to skip period actual types.
     */
    private boolean financialPeriodSkipped = false;
    // Mapping of Shift BOId to List of ShiftPeriod Nodes for that Shift
    private Map<String, List<Node>> shiftPeriodNodes = null;
    // List of ResourceAssignment Nodes held for a later import step
    private List<Node> resourceAssignmentNodes = null;

    /**
     * The eventsProvider may be null; listeners receive this context while it is being
     * constructed, after every collaborator field has been assigned.
     */
    ImportContext(Session session, ObjectReader reader, ImportOptions params, ImportEventNotifier eventsProvider, Logger logger, boolean bEventingEnabled)
            throws XMLImporterException
    {
        this.session = session;
        this.reader = reader;
        this.logger = logger;
        this.eventingEnabled = bEventingEnabled;

        this.objectStore = new MemoryObjectStore();
        this.dbLookup = new DatabaseObjectLookup(logger);
        this.bulkOps = new ImportSecurityChecker(session, this.logger);
        this.statTracker = new StatTracker(this.logger);
        this.importOptions = new DelegatingImportPolicy(params);
        this.externalEventsProvider = eventsProvider;

        // We always register the core listeners first so that they always get
        // triggered first

        this.coreListener = new ProjectCalendarImportListener(this);
        // Registered first so the project calendar listener handles each event before the rate and
        // shift period listeners and before the external provider.
        addListener(this.coreListener);

        addListener(new ResourceRateImportListener(this));
        addListener(new ShiftPeriodImportListener(this));
    }

    // For workers reading through an ImportReader; the context keeps no reader for them.
    ImportContext(Session session, ImportReader reader, ImportOptions params, ImportEventNotifier eventsProvider, Logger logger, boolean bEventingEnabled)
            throws XMLImporterException
    {
        // The cast picks the ObjectReader constructor, since a bare null would match both; the
        // ImportReader argument itself is not stored.
        this(session, (ObjectReader) null, params, eventsProvider, logger, bEventingEnabled);
    }

    // Creates a context without a session or reader
    ImportContext() throws XMLImporterException
    {
        this.session = null;
        this.reader = null;
        this.logger = Logger.getLogger(ImportContext.class.getName());

        this.eventingEnabled = false;
        this.objectStore = new MemoryObjectStore();
        this.dbLookup = new DatabaseObjectLookup((Logger)null);
        this.bulkOps = null;
        this.statTracker = new StatTracker(this.logger);
        this.importOptions = new DelegatingImportPolicy(new ImportOptions());
        this.externalEventsProvider = null;

        // We always register the core listeners first so that they always get
        // triggered first

        this.coreListener = new ProjectCalendarImportListener(this);
        addListener(this.coreListener);

        addListener(new ResourceRateImportListener(this));
        addListener(new ShiftPeriodImportListener(this));
    }

    /**
     * Notifies the registered listeners, then the external events provider, of an import event.
     *
     * @param event the import event
     * @param objName the name of the object type being imported
     * @param projectSpecific true if the object is project specific
     * @throws XMLImporterException if a listener fails
     * @throws XMLProcessingException if a problem occurs with the import file structure
     */
    @Override
    public void notifyListener(ImportEvent event, String objName, boolean projectSpecific) throws XMLImporterException, XMLProcessingException
    {
        // A listener that throws stops the loop, so later listeners and the external provider do
        // not see that event.
        for (ImportEventsListener listener : this.eventListeners) {
            listener.importEventNotification(event, objName, projectSpecific);
        }

        if (this.externalEventsProvider != null) {
            this.externalEventsProvider.notifyListener(event, objName, projectSpecific);
        }
    }

    /**
     * Registers an import event listener.
     *
     * @param l the listener
     */
    public void addListener(ImportEventsListener l)
    {
        this.eventListeners.add(l);
    }

    /**
     * With a null node the three project ids are cleared; otherwise dbNode may be null and is then
     * looked up from the file ObjectId. The WBS id is fetched from the server when the database
     * node lacks it.
     */
    public void setProject(Node n, Node dbNode) throws XMLProcessingException, XMLImporterException
    {
        if (n == null) {
            projectObjectId = null;
            projectDbId = null;
            wbsDbId = null;

        } else {
            // The raw cast drops the generic type so the Project helper fits the wildcard
            // variable.
            InternalBOHelper<? extends BusinessObject> helper = (InternalBOHelper) BOHelperMap.getBOHelper("Project");
            projectObjectId = n.getObjectId(helper);

            ObjectId projOid = ObjectId.fromString(projectObjectId);

            if (dbNode == null) {
                // Looks up the database node recorded against the project's ObjectId from the
                // import file.
                dbNode = dbLookup.getNodeByOldId("Project", projOid);
            }
            projectDbId = ObjectId.fromString(dbNode.getValue("ObjectId"));
            wbsDbId = ObjectId.fromString(dbNode.getValue("WBSObjectId"));

            // Only when no WBS id is known is the project loaded; a missing database ObjectId is
            // an error first, because the project is then treated as absent from the database.
            if (wbsDbId == null) {
                // The project db node did not contain a Project WBSObjectId.

                if (projectDbId == null) {
                    throw new XMLImporterException("Current project not found in database.");
                }

                // Load the project's WBSObjectId from the database by its Id.
                try {
                    String projectId = n.getValue("Id");
                    // Quotes in the Id are doubled so the value cannot alter the filter
                    String projectFilter = "Id = '" + (projectId == null ? null : projectId.replace("'", "''")) + '\'';
                    BOIterator<? extends BusinessObject> boIter = helper.load(
                            session,
                            new String[] { "ObjectId", "WBSObjectId" },
                            projectFilter,
                            null,
                            null,
                            transactionId);
                    // Only the first matching project is used, and no match is an error.
                    if (boIter != null && boIter.hasNext()) {
                        Project project = (Project)boIter.next();
                        wbsDbId = project.getWBSObjectId();
                        // Writing the loaded WBS id back into dbNode lets a later setProject call
                        // with the same node skip this server load.
                        dbNode.setValue("WBSObjectId", wbsDbId.toString());
                    } else {
                        throw new XMLImporterException("Current project not found in database.");
                    }
                } catch (BusinessObjectException e) {
                    // Business object, server and network failures are all rethrown as
                    // XMLImporterException with the original as cause.
                    throw new XMLImporterException(e.getMessage(), e);
                } catch (ServerException e) {
                    throw new XMLImporterException(e.getMessage(), e);
                } catch (NetworkException e) {
                    throw new XMLImporterException(e.getMessage(), e);
                }
            }

            // The lookup is keyed by the file's ObjectId, not the database one.
            ObjectId createdProjOid = dbLookup.getCreatedId("Project", projOid);
            projectExists = createdProjOid != null;
        }
    }

    /**
     * On an unknown name, objectType becomes null before the exception, and boHelper and
     * projectSpecific keep their previous values.
     */
    public void setObjectType(String objectName, boolean projectSpecific)
             throws XMLImporterException
    {
        objectType = objectTypesByName.get(objectName);

        if (objectType != null) {

            // The helper is looked up by the same class name, so the keys of objectTypesByName are
            // also BOHelperMap names.
            boHelper = (InternalBOHelper) BOHelperMap.getBOHelper(objectName);
            this.projectSpecific = projectSpecific;
        } else {
            throw new XMLImporterException("Unrecognized object type: " + objectName + ".");
        }
    }

    public ReferenceContainer2 getDbLookup()
    {
        return dbLookup;
    }

    public ObjectStore getObjectStore()
    {
        return objectStore;
    }

    public ImportPolicy getImportOptions()
    {
        return importOptions;
    }

    public StatTracker getStatTracker()
    {
        return statTracker;
    }

    public Session getSession()
    {
        return session;
    }

    public String getProjectObjectId()
    {
        return projectObjectId;
    }

    public ObjectId getProjectDbId()
    {
        return projectDbId;
    }

    public ObjectId getWbsDbId()
    {
        return wbsDbId;
    }

    public InternalBOHelper<? extends BusinessObject> getBOHelper()
    {
        return boHelper;
    }

    public boolean isProjectSpecific()
    {
        return projectSpecific;
    }

    public boolean isProjectExists()
    {
        return projectExists;
    }

    public void setTransactionId(RemoteTXId transactionId)
    {
        this.transactionId = transactionId;
    }

    public RemoteTXId getTransactionId()
    {
        return this.transactionId;
    }

    public ImportSecurityChecker getBulkOps()
    {
        return bulkOps;
    }

    public ObjectType getObjectType()
    {
    	return objectType;
    }

    public void setFinancialPeriodSkipped(boolean financialPeriodSkipped)
    {
        this.financialPeriodSkipped = financialPeriodSkipped;
    }

    public boolean isFinancialPeriodSkipped()
    {
    	return this.financialPeriodSkipped;
    }

    /**
     * For example, with financialPeriodSkipped true, ACTIVITYPERIODACTUAL and
     * RESOURCEASSIGNMENTPERIODACTUAL give true and ACTIVITY gives false; with the flag false the
     * answer is false for every type.
     */
    public boolean isPeriodActualSkipped()
    {
        if (financialPeriodSkipped) {
            return periodActualTypes.contains(objectType);
        }
        return false;
    }

    public ProjectCalendarImportListener getCoreListener()
    {
        return coreListener;
    }

    /**
     * Creates the map and the per-shift list when they are first needed, then appends in call
     * order; the same node added twice is kept twice.
     */
    public void addShiftPeriodNode(String shiftObjectId, Node shiftPeriodNode)
    {
        if (shiftPeriodNodes == null) {
            shiftPeriodNodes = new HashMap<String, List<Node>>();
        }
        List<Node> periodNodeList = shiftPeriodNodes.get(shiftObjectId);
        if (periodNodeList == null) {
            periodNodeList = new ArrayList<Node>();
            shiftPeriodNodes.put(shiftObjectId, periodNodeList);
        }
        periodNodeList.add(shiftPeriodNode);
    }

    public Map<String, List<Node>> getShiftPeriodNodes()
    {
        // Returns null before the first addShiftPeriodNode or after clearShiftPeriodNodes, and
        // otherwise the live map rather than a copy.
        return shiftPeriodNodes;
    }

    public void clearShiftPeriodNodes()
    {
        // Drops the whole map, so the next addShiftPeriodNode starts a new one.
        shiftPeriodNodes = null;
    }

    public List<Node> getResourceAssignmentNodes()
    {
        return resourceAssignmentNodes;
    }

    public void setResourceAssignmentNodes(List<Node> resourceAssignmentNodeList)
    {
        // Stores the given list reference itself, so later changes the caller makes to that list
        // are seen through getResourceAssignmentNodes.
        this.resourceAssignmentNodes = resourceAssignmentNodeList;
    }

    public Logger getLogger()
    {
        return logger;
    }

    public boolean isEventingEnabled()
    {
        return eventingEnabled;
    }
}
