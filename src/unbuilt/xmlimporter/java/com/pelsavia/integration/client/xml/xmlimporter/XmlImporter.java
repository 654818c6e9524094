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
import com.pelsavia.integration.client.xml.xmlimporter.params.ImportOptions;
import com.pelsavia.integration.client.xml.xmlimporter.params.ImportOptionsHandler;
import com.pelsavia.integration.client.xml.xmlimporter.params.ImportParameters;
import com.pelsavia.integration.client.xml.xmlimporter.cache.ProjectLookup;
import com.pelsavia.integration.client.xml.xmlimporter.cache.ProjectLookupImpl;
import com.pelsavia.integration.client.xml.xmlimporter.cache.ValueCache;
import com.pelsavia.integration.client.xml.xmlimporter.cache.ValueCacheImpl;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEvent;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEventNotifier;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportListener;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEventListener;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportContextListener;
import com.pelsavia.integration.client.xml.xmlimporter.event.ObjectListener;
import com.pelsavia.integration.client.xml.xmlimporter.reader.NodeReader;
import com.pelsavia.integration.client.xml.xmlimporter.request.ServiceRequestHandler;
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
 * Represents the context for the entire XML import process.  Instances of
 * of this class are used seamlessly throughout the various phases such that
 * decision flows and processing delegation may take place.
 */
public class XmlImporter implements ImportEventNotifier
{
     // Mappings from object name to object type representation.
    private static Map<String, ObjectType> objectTypesByName =
                                          new HashMap<String, ObjectType>();

    /**
     * Every key must match the element name exactly as it appears in the XML, because
     * setObjectType passes the same string to BOHelperMap.getBOHelper. A name added here without a
     * matching helper leaves boHelper unusable.
     */
    static
    {
         // Initialize our object type mappings.  These should be an exact
         // one to one name match between strings and service enumeration.
        objectTypesByName.put("Activity",
                               ObjectType.ACTIVITY);
        objectTypesByName.put("ActivityCode",
                               ObjectType.ACTIVITYCODE);
        objectTypesByName.put("ActivityCodeType",
                               ObjectType.ACTIVITYCODETYPE);
        objectTypesByName.put("ActivityExpense",
                               ObjectType.ACTIVITYEXPENSE);
        objectTypesByName.put("ActivityNote",
                               ObjectType.ACTIVITYNOTE);
        objectTypesByName.put("ActivityPeriodActual",
                               ObjectType.ACTIVITYPERIODACTUAL);
        objectTypesByName.put("ActivityStep",
                               ObjectType.ACTIVITYSTEP);
        objectTypesByName.put("Calendar",
                               ObjectType.CALENDAR);
        objectTypesByName.put("CostAccount",
                               ObjectType.COSTACCOUNT);
        objectTypesByName.put("Currency",
                               ObjectType.CURRENCY);
        objectTypesByName.put("EPS",
                               ObjectType.EPS);
        objectTypesByName.put("ExpenseCategory",
                               ObjectType.EXPENSECATEGORY);
        objectTypesByName.put("FinancialPeriod",
                               ObjectType.FINANCIALPERIOD);
        objectTypesByName.put("FundingSource",
                               ObjectType.FUNDINGSOURCE);
        objectTypesByName.put("NotebookTopic",
                               ObjectType.NOTEBOOKTOPIC);
        objectTypesByName.put("OBS",
                               ObjectType.OBS);
        objectTypesByName.put("Project",
                               ObjectType.PROJECT);
        objectTypesByName.put("ProjectBudgetChangeLog",
                               ObjectType.PROJECTBUDGETCHANGELOG);
        objectTypesByName.put("ProjectCode",
                               ObjectType.PROJECTCODE);
        objectTypesByName.put("ProjectCodeType",
                               ObjectType.PROJECTCODETYPE);
        objectTypesByName.put("ProjectEstimate",
                               ObjectType.PROJECTESTIMATE);
        objectTypesByName.put("ProjectFunding",
                               ObjectType.PROJECTFUNDING);
        objectTypesByName.put("ProjectIssue",
                               ObjectType.PROJECTISSUE);
        objectTypesByName.put("ProjectNote",
                               ObjectType.PROJECTNOTE);
        objectTypesByName.put("ProjectRisk",
                               ObjectType.PROJECTRISK);
        objectTypesByName.put("ProjectResource",
                               ObjectType.PROJECTRESOURCE);
        objectTypesByName.put("ProjectResourceQuantity",
                               ObjectType.PROJECTRESOURCEQUANTITY);
        objectTypesByName.put("ProjectResourceCategory",
                               ObjectType.PROJECTRESOURCECATEGORY);
        objectTypesByName.put("ProjectSpendingPlan",
                               ObjectType.PROJECTSPENDINGPLAN);
        objectTypesByName.put("ProjectThreshold",
                               ObjectType.PROJECTTHRESHOLD);
        objectTypesByName.put("Relationship",
                               ObjectType.RELATIONSHIP);
        objectTypesByName.put("Resource",
                               ObjectType.RESOURCE);
        objectTypesByName.put("ResourceAssignment",
                               ObjectType.RESOURCEASSIGNMENT);
        objectTypesByName.put("ResourceAssignmentPeriodActual",
                               ObjectType.RESOURCEASSIGNMENTPERIODACTUAL);
        objectTypesByName.put("ResourceCode",
                               ObjectType.RESOURCECODE);
        objectTypesByName.put("ResourceCodeType",
                               ObjectType.RESOURCECODETYPE);
        objectTypesByName.put("ResourceCurve",
                               ObjectType.RESOURCECURVE);
        objectTypesByName.put("ResourceRate",
                               ObjectType.RESOURCERATE);
        objectTypesByName.put("ResourceRole",
                               ObjectType.RESOURCEROLE);
        objectTypesByName.put("RiskType",
                               ObjectType.RISKTYPE);
        objectTypesByName.put("Role",
                               ObjectType.ROLE);
        objectTypesByName.put("RoleLimit",
                               ObjectType.ROLELIMIT);
        objectTypesByName.put("RoleRate",
                               ObjectType.ROLERATE);
        objectTypesByName.put("Shift",
                               ObjectType.SHIFT);
        objectTypesByName.put("ShiftPeriod",
                               ObjectType.SHIFTPERIOD);
        objectTypesByName.put("ThresholdParameter",
                               ObjectType.THRESHOLDPARAMETER);
        objectTypesByName.put("UDFType",
                               ObjectType.UDFTYPE);
        objectTypesByName.put("UDFCode",
                               ObjectType.UDFCODE);
        objectTypesByName.put("UnitOfMeasure",
                               ObjectType.UNITOFMEASURE);
        objectTypesByName.put("WBS",
                               ObjectType.WBS);
        objectTypesByName.put("WBSCategory",
                               ObjectType.WBSCATEGORY);
        objectTypesByName.put("WBSMilestone",
                               ObjectType.WBSMILESTONE);
    }

     // Set of object types that have an associated financial period object.
     // This will be used to determine if processing of a particular node
     // should be skipped if the global flag is set to true.
    private static Set<ObjectType> periodActualTypes;

    static
    {
        // An EnumSet keeps the contains check in isFinancialPeriodSkippedForType fast. The set is
        // never changed after this static block runs.
        periodActualTypes = EnumSet.noneOf(ObjectType.class);
        periodActualTypes.add(ObjectType.ACTIVITYPERIODACTUAL);
        periodActualTypes.add(
                      ObjectType.RESOURCEASSIGNMENTPERIODACTUAL);
    }

     // The active service session.
    final private Session session;

     // The defined XML node reader.
    final private NodeReader reader;

     // The mappings for the value cache, new and existing.
    final private ValueCache valueCache;

     // The various state tracking related to our defined target project.
    final private ProjectLookup projectLookup;

     // The various request related to our defined target project.
    final private ServiceRequestHandler requestHandler;

     // Value indicating transaction state.
    private RemoteTXId transactionId;

     // The statistics tracking mechanism.
    final private StatTracker statTracker;

     // Current importer type/  Reset every time setObjectType is called.
    private ObjectType objectType;

     // Boolean value indicating whether or not we have a project specific
     // import operation.  Reset every time setObjectType is called.
    private boolean projectSpecific = false;

     // Boolean value indicating that the specified project was created
     // during this operation.
    private boolean projectCreated = false;

     // The object id of the current project as given in the XML.
     // Set by setProjectNodes.
    private String projectId = null;

     // The database object id of the current project.
    private ObjectId projectObjectId = null;

     // The object id of the WBS associated with the current project.
    private ObjectId wbsObjectId = null;

     // The logger used for helper methods.
    private Logger logger = null;

     // Boolean indicating whether or not eventing is enabled.
    private final boolean eventingEnabled;

     // The provider for the import events mechanism.
    private ImportEventNotifier eventsProvider = null;

     // The object listener, also registered in the listener list.
    private ObjectListener objectListener;

     // The managed list of event listeners.
    private final List<ImportListener> listeners =
                                             new ArrayList<ImportListener>();

     // The current target business object helper.
    private InternalBOHelper<? extends BusinessObject> boHelper = null;

     // The global import parameters that should be used for all phases
     // of the XML import process.
    final private ImportParameters importParams;

     // Boolean indicating whether or not all period actual related decisions
     // should default to "skip".
    private boolean financialPeriodSkipped = false;

     // Collection representing the map of nodes in which references to
     // "shift nodes" can be made for a subsequent ResourceAssignment node.
     // Unlike the value cache this will store a node only until
     // it is finished processing.
    private Map<String, List<Node>> shiftPeriodNodes = null;

     // Support the need to link "Project Resource Quantity"
     // (objectType = PROJECTRESOURCEQUANTITY) nodes with
     // "Resource Assignment" (objectType = RESOURCEASSIGNMENT) nodes.
    private List<Node> resourceAssignmentNodes = null;


    /**
     * Constructor
     *
     * @param session The service session.
     * @param reader The NodeReader instance to use for this import operation.
     * @param params The import options instance to use for this import
     * operation.
     * @param eventsProvider Object of type ImportEventNotifier that
     * will be used for our events mechanism.
     * @param logger The Logger instance to use for logging.
     * @param eventingEnabled State of eventing.  On-true, Off-false.
     *
     */
    XmlImporter(Session session, NodeReader reader, ImportOptions params,
          ImportEventNotifier eventsProvider, Logger logger,
                                          boolean eventingEnabled)
                                                 throws XMLImporterException
    {
        this.session = session;
        this.reader = reader;
        this.logger = logger;
        this.eventingEnabled = eventingEnabled;
        this.valueCache = new ValueCacheImpl();
        this.projectLookup = new ProjectLookupImpl(logger);
        this.requestHandler = new ServiceRequestHandler(session, logger);
        this.statTracker = new StatTracker(logger);
        // The caller's ImportOptions are wrapped once here. Every phase of this import then reads
        // the same ImportParameters instance.
        this.importParams = new ImportOptionsHandler(params);

         // Keep the external events provider and register the
         // built-in listeners.
        this.eventsProvider = eventsProvider;
        // The object listener is stored in a field and also registered, so getObjectListener
        // returns the same instance that receives events. Registering it first makes it run first
        // in notifyListener.
        this.objectListener = new ObjectListener(this);
        addListener(this.objectListener);
        addListener(new ImportContextListener(this));
        addListener(new ImportEventListener(this));
    }


    /**
     * Constructor.  For testing purposes only.
     *
     */
    XmlImporter() throws XMLImporterException
    {
        this.session = null;
        this.reader  = null;
        this.logger = Logger.getLogger(XmlImporter.class.getName());
        this.eventingEnabled = false;
        this.valueCache = new ValueCacheImpl();
        // The project lookup gets a null logger here, unlike the statistics tracker, which gets
        // the class logger.
        this.projectLookup = new ProjectLookupImpl(null);
        this.requestHandler = null;
        this.statTracker = new StatTracker(this.logger);
        // This constructor has no session and no request handler, so anything that reaches the
        // database or sends service requests cannot be used with an instance built this way.
        this.importParams = new ImportOptionsHandler(new ImportOptions());

         // No external events provider; register the built-in listeners.
        this.eventsProvider = null;
        this.objectListener = new ObjectListener(this);
        addListener(this.objectListener);
        addListener(new ImportContextListener(this));
        addListener(new ImportEventListener(this));
    }


    /**
     * Notify listeners.
     *
     * @param importEvent The event that occurred.
     * @param eventSource The target object type for which the event
     * was generated.
     * @param isProjectSpecific Whether the object type is handled in a
     * project specific manner.
     */
    @Override
    public void notifyListener(ImportEvent importEvent, String eventSource,
                      boolean isProjectSpecific)
           throws XMLImporterException, XMLProcessingException
    {
        // Listeners are called in the order they were registered, so the built-in object, context
        // and event listeners always run before any listener added later. An exception from any
        // listener stops the remaining listeners and the external provider.
        for (ImportListener listener : listeners)
        {
            listener.handleEvent(importEvent, eventSource, isProjectSpecific);
        }
         // Delegate to external provider, if any.
        if (this.eventsProvider != null)
        {
            this.eventsProvider.notifyListener(importEvent,
                                      eventSource, isProjectSpecific);
        }
    }


    /**
     * Registers an interest in importer events.
     *
     * @param listener  The event listener.
     */
    public void addListener(ImportListener listener)
    {
        this.listeners.add(listener);
    }


    /**
     * Sets the project node associated with this import operation.
     * If no database node is given, it is looked up from the project
     * lookup.
     *
     * @param node The target project node.
     * @param dbNode The database node of the target project, or null.
     *
     */
    public void setProjectNodes(Node node, Node dbNode)
                    throws XMLProcessingException, XMLImporterException
    {
         // Support the scenario where the backend processing has resulted
         // in a deletion of the Project node and so no more project specific
         // processing will be performed.
        if (node == null)
        {
            this.projectId = null;
            this.projectObjectId = null;
            this.wbsObjectId = null;
            return;
        }
         // Capture the project id and create the object id wrapper.
        @SuppressWarnings("unchecked")
        InternalBOHelper<? extends BusinessObject> boHelper =
                         (InternalBOHelper<BusinessObject>)
                            (InternalBOHelper<?>)BOHelperMap.getBOHelper("Project");
        this.projectId = node.getObjectId(boHelper);

        // The XML id is wrapped once and reused for both the database node lookup and the
        // created-object check, so both see the same key.
        ObjectId oid = ObjectId.fromString(this.projectId);
         // Support the call to support the updating of the project node
         // with a reference to the associated wbs object.
        if (dbNode == null)
        {
             // Need to get the project node in this case.
            dbNode = this.projectLookup.getDatabaseNode("Project", oid);
        }
        // ObjectId.fromString is given the cached ObjectId and WBSObjectId as they stand. The
        // checks below treat a null result as "not known yet", so a node without these values
        // leads to a database load instead of an immediate failure.
        this.projectObjectId = ObjectId.fromString(
                                   dbNode.getValue("ObjectId"));
        this.wbsObjectId = ObjectId.fromString(
                                   dbNode.getValue("WBSObjectId"));
         // If we didn't have a WBSObjectId associated with this XML project
         // node, then we need to retrieve the project directly from the
         // database.
        if (this.wbsObjectId == null)
        {
             // We cannot proceed with the work without a WBS object.
             // But before we throw an error, let's see if we can
             // retrieve it.
            if (this.projectObjectId == null)
            {
                throw new XMLImporterException(
                    "Current project not found in database.");
            }
             // Okay, it existed, so load the WBSObjectId from the database:
            BOIterator<? extends BusinessObject> boIter;
            try
            {
                 // Single quotes in the id are doubled so the filter stays intact.
                String filter = "Id = " + "'"
                        + String.valueOf(node.getValue("Id")).replace("'", "''") + "'";
                // Only ObjectId and WBSObjectId are requested, and the load runs under the current
                // transactionId. A project created earlier in the same transaction can therefore
                // be found, as long as setTransactionId was called before this method.
                boIter = boHelper.load(this.session,
                    new String[]{"ObjectId", "WBSObjectId"},
                         filter, null, null, this.transactionId);

                 // Retrieve the latest project data from the database:
                if ((boIter != null) && (boIter.hasNext()))
                {
                     // Update the current cached project node with the
                     // value of the retrieved WBS object id.
                    Project project = (Project)boIter.next();
                    // The cached database node is written back here, so the next lookup of this
                    // project through the project lookup already carries the WBSObjectId and skips
                    // this database round trip.
                    this.wbsObjectId = project.getWBSObjectId();
                    dbNode.setValue("WBSObjectId",
                                         this.wbsObjectId.toString());
                }
                else
                {
                     // No hope here.  Let it fail.
                    throw new XMLImporterException(
                        "Current project not found in database.");
                }
            }
            catch (BusinessObjectException boEx)
            {
                throw new XMLImporterException(boEx.getMessage(), boEx);
            }
            catch (ServerException sEx)
            {
                throw new XMLImporterException(sEx.getMessage(), sEx);
            }
            catch (NetworkException nEx)
            {
                throw new XMLImporterException(nEx.getMessage(), nEx);
            }
        }
         // Update the state regarding the status of project creation.
        ObjectId oidReal = this.projectLookup.getCreatedObjectId("Project", oid);
        // projectCreated is true only when the project lookup recorded a created object id for
        // this project. It is recalculated on every call that passes a non-null node.
        this.projectCreated = (oidReal != null) ? true : false;
    }


    /**
     * Sets the object type to be used for importing the current node
     * type.
     *
     * @param objectName The object type/
     * @param projectSpecific A boolean indicating if we want this
     * object type to be handling in a project specific manner.
     */
    public void setObjectType(String objectName, boolean projectSpecific)
              throws XMLImporterException
    {
         // Validate the object type is one of our defined objects.
        this.objectType = objectTypesByName.get(objectName);
        // objectTypesByName holds only the exact keys registered in the static block. Lookup is
        // case sensitive, and a null or unknown name is rejected here before boHelper or
        // projectSpecific are touched.
        if (this.objectType == null)
        {
            throw new XMLImporterException("Unrecognized object type: " +
                                                  objectName + ".");
        }
         // Set up our current business object helper.
        this.boHelper = (InternalBOHelper<BusinessObject>)
                             (InternalBOHelper<?>)BOHelperMap.getBOHelper(objectName);
        this.projectSpecific = projectSpecific;
    }


    /**
     * Retrieves the current project lookup instance.
     *
     * @return ProjectLookup for this instance.
     */
    public ProjectLookup getProjectLookup()
    {
        return this.projectLookup;
    }


    /**
     * Retrieves the current value cache instance.
     *
     * @return ValueCache for this instance.
     */
    public ValueCache getValueCache()
    {
        return this.valueCache;
    }


    /**
     * Retrieves the current import parameters instance.
     *
     * @return ImportParameters for this instance.
     */
    public ImportParameters getImportParams()
    {
        return this.importParams;
    }


    /**
     * Retrieves the current statistics tracker instance.
     *
     * @return StatTracker for this instance.
     */
    public StatTracker getStatTracker()
    {
        return this.statTracker;
    }


    /**
     * Retrieves the current session instance.
     *
     * @return Session for this instance.
     */
    public Session getSession()
    {
        return this.session;
    }


    /**
     * Retrieves the project id instance.
     *
     * @return String project id for this instance.
     */
    public String getProjectId()
    {
        return this.projectId;
    }


    /**
     * Retrieves the wrapper instance for the current project.
     *
     * @return ObjectId wrapper.
     */
    public ObjectId getProjectObjectId()
    {
        return this.projectObjectId;
    }


    /**
     * Retrieves the wrapper instance for the related WBS.
     *
     * @return ObjectId wrapper.
     */
    public ObjectId getWbsObjectId()
    {
        return this.wbsObjectId;
    }


    /**
     * Retrieves the current business object helper.
     *
     * @return The current target business object helper.
     */
    public InternalBOHelper<? extends BusinessObject> getBOHelper()
    {
        return this.boHelper;
    }


    /**
     * Retrieves the value of isProjectSpecific.
     *
     * @return True if project specific.
     */
    public boolean isProjectSpecific()
    {
        return this.projectSpecific;
    }


    /**
     * Retrieves whether or not the specified project was created during
     * the current import operation.
     *
     * @return True if the project was created during this operation.
     */
    public boolean isProjectCreated()
    {
        return projectCreated;
    }


    /**
     * Sets the current transaction id.
     *
     * @param transactionId The transaction id for this import operation.
     */
    public void setTransactionId(RemoteTXId transactionId)
    {
        this.transactionId = transactionId;
    }


    /**
     * Retrieves the current transaction id.
     *
     * @return The transaction id for this import operation.
     */
    public RemoteTXId getTransactionId()
    {
        return this.transactionId;
    }



    /**
     * Returns the service request handler.
     *
     * @return The ServiceRequestHandler to use.
     */
    public ServiceRequestHandler getRequestHandler()
    {
        return this.requestHandler;
    }


    /**
     * Retrieves the object type.
     *
     * @return ObjectType for this instance.
     */
    public ObjectType getObjectType()
    {
        return this.objectType;
    }


    /**
     * Sets the state of the financial period skip indicator.
     *
     * @param state Desired state. On-true, off-false.
     */
    public void setFinancialPeriodSkipped(boolean state)
    {
        this.financialPeriodSkipped = state;
    }


    /**
     * Retrieves the state of the financial period skip indicator.
     *
     * @return Indicator status. On-true, off-false.
     */
    public boolean isFinancialPeriodSkipped()
    {
        return this.financialPeriodSkipped;
    }


    /**
     * Retrieves the state of the financial period skip indicator for this type.
     *
     * @return Indicator status. On-true, off-false.
     */
    public boolean isFinancialPeriodSkippedForType()
    {
        // Both conditions must hold: the global flag must be set, and the current type must be one
        // of the two period actual types. With the flag on and objectType set to ACTIVITY, the
        // result is false.
        if (this.financialPeriodSkipped)
        {
             // Global flag is on, so only consider the affected object types:
            return periodActualTypes.contains(this.objectType);
        }
        return false;
    }


    /**
     * Retrieves a reference to the object listener.
     *
     * @return Instance of type ObjectListener.
     */
    public ObjectListener getObjectListener()
    {
        return this.objectListener;
    }

    /**
     * Adds a reference to a ShiftPeriod's node to the list kept for
     * its shift.
     *
     * @param shiftObjectId associated shift object id.
     * @param shiftPeriodNode ShiftPeriod node.
     */
    public void addShiftPeriodNode(final String shiftObjectId, final Node shiftPeriodNode)
    {
        // The map is created only when the first shift period arrives, so getShiftPeriodNodes
        // returns null until then and again after clearShiftPeriodNodes.
        if (this.shiftPeriodNodes == null)
        {
            this.shiftPeriodNodes = new HashMap<>();
        }
        // Periods are grouped by shift object id and kept in arrival order. Adding the same node
        // twice stores it twice.
        List<Node> periodNodeList = this.shiftPeriodNodes.get(shiftObjectId);
        if (periodNodeList == null)
        {
            periodNodeList = new ArrayList<>();
            this.shiftPeriodNodes.put(shiftObjectId, periodNodeList);
        }
        periodNodeList.add(shiftPeriodNode);
    }

    /**
     * Retrieves the collected list of ShiftPeriod nodes for processing
     * as part of ResourceAssignment nodes.
     * @return Map of shift object id to its ShiftPeriod nodes, or null.
     */
    public Map<String, List<Node>> getShiftPeriodNodes()
    {
        return this.shiftPeriodNodes;
    }

    /**
     * Clears any locally stored shift period nodes.
     */
    public void clearShiftPeriodNodes()
    {
        // Setting the map to null instead of emptying it drops every stored node, which matches
        // the rule that shift periods are kept only until their processing is finished.
        this.shiftPeriodNodes = null;
    }

    /**
     * Retrieves the collection of stored ResourceAssignmentNodes.
     * Needed to support the linking scenario between
     * ProjectResourceQuantity and ResourceAssignment nodes.
     *
     * @return List<Node> collection as needed.
     */
    public List<Node> getResourceAssignmentNodes()
    {
        return this.resourceAssignmentNodes;
    }

    /**
     * Sets the collection of stored ResourceAssignment nodes.
     */
    public void setResourceAssignmentNodes(List<Node> resourceAssignmentNodes)
    {
        // The list is stored as passed, not copied, so later changes the caller makes to it are
        // visible through getResourceAssignmentNodes.
        this.resourceAssignmentNodes = resourceAssignmentNodes;
    }


    /**
     * Retrieves the Logger instance to use for logging at this level.
     *
     * @return the Logger instance being used.
     */
    public Logger getLogger()
    {
        return this.logger;
    }


    /**
     * Retrieves the eventingEnabled instance variable.
     *
     * @return Boolean value of the instance variable.
     */
    public boolean isEventingEnabled()
    {
        return this.eventingEnabled;
    }
}
