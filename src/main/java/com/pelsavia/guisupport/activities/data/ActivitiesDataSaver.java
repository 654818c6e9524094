package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityActivityCode;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityDocument;
import com.pelsavia.bo.schema.client.ActivityExpense;
import com.pelsavia.bo.schema.client.ActivityNote;
import com.pelsavia.bo.schema.client.ActivityOwner;
import com.pelsavia.bo.schema.client.ActivityStep;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.BudgetChangeLog;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.UserDefinedFieldValue;
import com.pelsavia.bo.schema.client.WbsNote;
import com.pelsavia.bo.schema.client.WbsStep;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.manifest.ClientBOManifest;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupandsort.SimpleGroupSortDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.CalendarType;
import com.pelsavia.enm.UDFDataType;
import com.pelsavia.guisupport.activities.ActivitiesSessionConstants;
import com.pelsavia.guisupport.remoting.AbstractUserUpdateRemoteDataSaver;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import java.io.Serializable;
import java.sql.Types;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

/**
 * Saves an activities store in one transaction: deletions, cut/copy merging, the WBS tree,
 * activities, dependencies, assignments and associated objects. saveStore fixes the order of these
 * steps.
 */
public class ActivitiesDataSaver extends AbstractUserUpdateRemoteDataSaver implements Serializable
{
    static final long serialVersionUID = 7857678376688250140L;


    /** The property name for the ID map of copied activities. */
    public static final String COPIED_ID_MAP = "copied_ids";

    /** The property name for the ID map of cut activities.
     * Activities that have mappings here are deleted after the save.
     * */
    public static final String CUT_ID_MAP = "cut_ids";

    /** The property name for flag indicating that data saver should retrieve all
     * assignment records for activity. */
    public static final String RELOAD_EXISTING_ASSIGNMENTS = "ReloadExistingAssignments";

    /** Static list of child business object types of the Activity BO.  Used to load
     * associated objects for newly created activities. */
    private static final Set<Class<? extends BusinessObject>> activityChildTypes =
            new LinkedHashSet<Class<? extends BusinessObject>>();
    static
    {
        // Insertion order sets the order in which child types are loaded and re-inserted.
        // Assignment is here but not in copiedChildTypes.
        activityChildTypes.add(Assignment.class);
        activityChildTypes.add(ActivityStep.class);
        activityChildTypes.add(ActivityExpense.class);
        activityChildTypes.add(ActivityNote.class);
        activityChildTypes.add(ActivityActivityCode.class);
        activityChildTypes.add(ActivityDocument.class);
    }
    /** Mapping of UDFDataType enum values to the phoenix definition field ids */
    private static Map<String, Integer> udfDataTypeIds = new HashMap<String, Integer>();

    static
    {
        // Keys are the enum's string forms, matched against the UDFDataType field of each copied
        // value. INTEGER and INDICATOR share an id. Every data type a copied value can carry needs
        // an entry, since the lookup result is unboxed.
        udfDataTypeIds.put(UDFDataType.TEXT.toString(), 3);
        udfDataTypeIds.put(UDFDataType.START_DATE.toString(), 8);
        udfDataTypeIds.put(UDFDataType.END_DATE.toString(), 9);
        udfDataTypeIds.put(UDFDataType.COST.toString(), 7);
        udfDataTypeIds.put(UDFDataType.NUMBER.toString(), 5);
        udfDataTypeIds.put(UDFDataType.INTEGER.toString(), 6);
        udfDataTypeIds.put(UDFDataType.INDICATOR.toString(), 6);
    }

    private static final Set<Class<? extends BusinessObject>> copiedChildTypes =
            new LinkedHashSet<Class<? extends BusinessObject>>();
    static
    {
        // Assignments are left out so that they stay in the main store for deleteAssignments and
        // saveAssignments.
        copiedChildTypes.add(ActivityStep.class);
        copiedChildTypes.add(ActivityExpense.class);
        copiedChildTypes.add(ActivityNote.class);
        copiedChildTypes.add(ActivityDocument.class);
        copiedChildTypes.add(ActivityActivityCode.class);
    }

    /** Static list of associated object types of the Project Wbs BO that are
     * saved separately from the Activity BO. */
    public static final Set<Class<? extends BusinessObject>> s_newWbsAssociatedObjectTypes =
            new LinkedHashSet<Class<? extends BusinessObject>>();
    static
    {
        // ActivityDocument is in both this set and copiedChildTypes, and the union built in
        // saveStore holds it once.
        s_newWbsAssociatedObjectTypes.add(WbsNote.class);
        s_newWbsAssociatedObjectTypes.add(ActivityDocument.class);
        s_newWbsAssociatedObjectTypes.add(BudgetChangeLog.class);
        s_newWbsAssociatedObjectTypes.add(WbsStep.class);
    }

    /** Map of ActivityCodeTypeId to Set(String) of ProjectIds */
    private final Map<String, Set<String>> projectIdsByCodeType =
            new HashMap<String, Set<String>>();

    /** Static set of human-readable Earned Value field names */
    private static final Set<String> earnedValueFieldNames;
    static
    {
        // removeUnsupportedFields drops these before an activity is saved, along with every COST
        // field.
        earnedValueFieldNames = new HashSet<String>(Arrays.asList(new String[] {
                ActivityDef.FLD_AccountingVariance,
                ActivityDef.FLD_AccountingVarianceLaborUnits,
                ActivityDef.FLD_BudgetAtCompletion,
                ActivityDef.FLD_BudgetAtCompletionLaborUnits,
                ActivityDef.FLD_CostPerformanceIndex,
                ActivityDef.FLD_CostPerformanceIndexLaborUnits,
                ActivityDef.FLD_CostVariance,
                ActivityDef.FLD_CostVarianceLaborUnits,
                ActivityDef.FLD_CostVarianceIndex,
                ActivityDef.FLD_CostVarianceIndexLaborUnits,
                ActivityDef.FLD_EarnedValueCost,
                ActivityDef.FLD_EarnedValueLaborUnits,
                ActivityDef.FLD_EstimateAtCompletionLaborUnits,
                ActivityDef.FLD_EstimateAtCompletionCost,
                ActivityDef.FLD_EstimateToComplete,
                ActivityDef.FLD_EstimateToCompletionLaborUnits,
                ActivityDef.FLD_PlannedValueCost,
                ActivityDef.FLD_PlannedValueLaborUnits,
                ActivityDef.FLD_SchedulePerformanceIndex,
                ActivityDef.FLD_SchedulePerformanceIndexLaborUnits,
                ActivityDef.FLD_ScheduleVariance,
                ActivityDef.FLD_ScheduleVarianceLaborUnits,
                ActivityDef.FLD_ScheduleVarianceIndex,
                ActivityDef.FLD_ScheduleVarianceIndexLaborUnits,
                ActivityDef.FLD_ToCompletePerformanceIndex,
                ActivityDef.FLD_VarianceAtCompletion,
                ActivityDef.FLD_VarianceAtCompletionLaborUnits
        }));

    }

    /** Map of copied object ids by BO name, set while merging copied activities. */
    private Map<String, Map<ObjectId, ObjectId>> copiedActivityIdMap;

    /** Map of successfully saven object ids. */
    private Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> savedIdMaps;

    /** Set of calendar object IDs changed in the store. */
    private Set<String> changedCalendarIds = new HashSet<String>();

    /**
     * Create a new instance of this class.
     */
    public ActivitiesDataSaver(Properties properties)
    {
    }

    /**
     * Saves the changes held inside the DataStore instance.
     *
     * @throws RemoteDataException
     */
    @Override
    public void save(final RemoteDataStore store) throws RemoteDataException
    {
        saveStore(store);
    }

    /**
     * Saves the changes held inside the DataStore instance and returns
     * a mapping of Client to Server ObjectIds.
     *
     * @param store The store to save on
     * @return A map of the Client Id to Server Id for the added or updated
     *         business objects.
     * @throws RemoteDataException
     */
    public Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> saveStore(final RemoteDataStore store)
            throws RemoteDataException
    {
        // A store typed to one BO class takes the generic saveBOwithType path. None of the
        // activity steps below run and savedIdMaps is not reset.
        Class saveBOType = store.getStoreBOType();
        if (saveBOType != null)
        {
            return saveBOwithType(store, saveBOType);
        }

        RemoteTXId trId = null;
        PSessionCommands session = null;

        // Reset on every save. copyAssociatedObjects also adds to these maps, keyed by created id
        // with the client id as value.
        savedIdMaps = new HashMap<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>>();
        try
        {
            session = store.getSession();
            if (m_serverSession != null)
                ActivitiesSessionConstants.storeInSession(store, m_serverSession);

            // Every DAO call below runs in this transaction, so any exception undoes the whole
            // save.
            trId = session.beginTransaction();


            Map<ObjectId, ObjectId> savedActivityIds = new HashMap<ObjectId, ObjectId>();
            savedIdMaps.put(Activity.class, savedActivityIds);

            // Each map is keyed by BO name, and activity entries map a new client id to its source
            // id. Cut activities join the copied ones, so moved activities get their associated
            // data copied the same way. Dependency mappings come only from the copy map. The
            // result always holds an activity map, possibly empty.
            Map<String, Map<ObjectId, ObjectId>> copyMap = mergeCopyMaps(
                    (Map<String, Map<ObjectId, ObjectId>>)store.getProperty(CUT_ID_MAP),
                    (Map<String, Map<ObjectId, ObjectId>>)store.getProperty(COPIED_ID_MAP));

            // Associated objects the user edited or deleted are parked in a separate store first.
            // The copies built next are then the only objects of these types left in the main
            // store. Assignments are not parked and go through deleteAssignments and
            // saveAssignments.
            DefaultRemoteDataStore deletedAssociations = new DefaultRemoteDataStore(session);
            Set<Class<? extends BusinessObject>> associatedObjectTypes =
                    new LinkedHashSet<Class<? extends BusinessObject>>();
            associatedObjectTypes.addAll(copiedChildTypes);
            associatedObjectTypes.addAll(s_newWbsAssociatedObjectTypes);
            moveAssociatedObjects(deletedAssociations, store, associatedObjectTypes);

            DefaultRemoteDataStore copiedObjStore = new DefaultRemoteDataStore(session);
            // Must run while new activities still carry negative client ids, since they are picked
            // by id < 0. It must also run before deleteActivities and the cut deletion, because it
            // reads the source activities and their children from the database. The copies it
            // builds go into the main store, which moveAssociatedObjects has just emptied of those
            // types.
            copyAssociatedData(session, store, copiedObjStore, copyMap);

            // Runs before activities are deleted. Both ends of each removed dependency are
            // recorded as saved, so updateStore reloads them.
            deleteDependencies(session, store, savedActivityIds, trId);

            // Delete all Assignment objects
            deleteAssignments(session, store, trId);

            // Delete activities
            deleteActivities(session, store, trId);

            // Merge with copied activities
            mergeCopiedActivityFields(session, store, copiedObjStore, copyMap);

            // From here on the order matters. Activity codes of copies are cleared before any
            // activity is saved. Activities in existing WBS elements are saved before the WBS
            // tree. Activities under new WBS elements wait until saveProjectWbsTree has produced
            // real WBS ids for them.
            Map<Activity, String> primaryResourceMap = new HashMap<Activity, String>();

            // Clear activity codes of copied activities that already exist in their project
            clearDuplicatedActivityCodes(session, store);

            // Save Activity objects for existing projects (projects with existing WBS IDs)
            Map<Long,Long> activityIdMap = saveActivities(session, store, null, true,
                                                          savedActivityIds, primaryResourceMap, trId);

            // Correct WBS items with modified parent IDs
            updateWbsParentAssociations(session, store, trId);

            // Delete all Projwbs objects
            deleteWbs(session, store, trId);

            // Save the tree of Projwbs objects
            Map<ObjectId, ObjectId> savedWbsIds = new HashMap<ObjectId, ObjectId>();
            savedIdMaps.put(Projwbs.class, savedWbsIds);
            // The returned WBS map places the remaining activities and the objects linked to new
            // WBS elements.
            Map<Long,Long> wbsIdMap = saveProjectWbsTree(store, savedWbsIds, trId);

            // Save Activity objects in new projects (projects with negative WBS IDs)
            activityIdMap.putAll(
                saveActivities(session, store, wbsIdMap, false,
                               savedActivityIds, primaryResourceMap, trId));

            // Delete associated objects removed from the store
            deleteAssociatedObjects(session, deletedAssociations,
                                    trId, associatedObjectTypes);

            // Save associated objects of new wbs elements
            saveAssociatedObjects(deletedAssociations, wbsIdMap,
                                  trId, s_newWbsAssociatedObjectTypes,
                                  ProjwbsDef.FLD_WbsId);

            // Save associations to copied activities
            saveAssociatedObjects(deletedAssociations, activityIdMap,
                                  trId, copiedChildTypes,
                                  ActivityDef.FLD_ActivityId);

            // Save dependencies
            Map<ObjectId, ObjectId> savedDependencyIds = new HashMap<ObjectId, ObjectId>();
            savedIdMaps.put(Dependency.class, savedDependencyIds);
            // Needs activityIdMap from both activity passes, since either end of a dependency may
            // be a new activity.
            saveDependencies(store, activityIdMap, savedDependencyIds,
                             savedActivityIds, trId);

            // Save assignments
            Map<ObjectId, ObjectId> savedAssignmentIds = new HashMap<ObjectId, ObjectId>();
            savedIdMaps.put(Assignment.class, savedAssignmentIds);
            // Must precede saveActivityAssociations, which removes every Assignment from the
            // store. It must also precede updatePrimaryResources, which needs the assignments
            // saved.
            saveAssignments(store, activityIdMap, savedAssignmentIds,
                            savedActivityIds, trId);

            // Save associated records on activities
            saveActivityAssociations(store, wbsIdMap, activityIdMap, trId);

            // Update any new primary resource fields
            updatePrimaryResources(primaryResourceMap, trId);

            // Create activity owners for the current user
            createActivityOwners(session, store, savedActivityIds, trId);

            // Delete activities in the FROM store that are being moved
            Map<String, Map<ObjectId, ObjectId>> cutMap =
                    (Map<String, Map<ObjectId, ObjectId>>)store.getProperty(CUT_ID_MAP);

            // Source activities of a move are deleted last, after their fields and associated data
            // have been copied to the new activities.
            if (cutMap != null)
            {
                deleteMappedActivities(session, copiedObjStore, trId, cutMap);
            }

            copiedObjStore = null;
            deletedAssociations = null;

            // update the current user object
            updateUser(store, trId);

            // commit the transaction
            session.commitTransaction(trId);

            // Runs after the commit and only when the store carries the reload flag.
            reloadExistingAssignments(store, savedIdMaps);
        }
        catch (Exception e)
        {
            // A rollback failure is dropped so that the save failure reaches the caller.
            try
            {
                if (trId != null)
                    session.rollbackTransaction(trId);
            }
            catch (Exception rbex)
            {
                // ignore rollback failures
            }

            throw new RemoteDataException(
                  session.getStringLocalizer().getLocalString(
                        "gantt.exception.cantsavedata"), e);
        }
        return savedIdMaps;
    }

    /**
     * Sends the parent change of an existing WBS element under an existing parent as its own
     * update, ahead of the tree save. Only the two id fields are kept on the clone.
     */
    private void updateWbsParentAssociations(PSessionCommands session, RemoteDataStore store, RemoteTXId trId) throws PhoenixException
    {
        Set<Projwbs> projwbss = store.getBusinessObjects(Projwbs.class);
        for (Projwbs projwbs : projwbss)
        {
            if (projwbs.isModified(ProjwbsDef.FLD_ParentWbsId))
            {
                // Elements with a negative id or a negative parent are left to saveProjectWbsTree.
                if (projwbs.getRawInt(ProjwbsDef.FLD_ParentWbsId) > 0 &&
                    projwbs.getRawInt(ProjwbsDef.FLD_WbsId) > 0)
                {
                    try
                    {
                        Projwbs bo = (Projwbs) projwbs.clone();

                        Set<String> fieldJustWbsParent = new HashSet<String>();
                        fieldJustWbsParent.add(ProjwbsDef.FLD_ParentWbsId);
                        fieldJustWbsParent.add(ProjwbsDef.FLD_WbsId);
                        bo.retainFields(fieldJustWbsParent);
                        bo.setName(projwbs.getWbsId());
                        bo.setShortName(projwbs.getWbsId());
                        // The clone sent above carries the WBS id as name and short name. Flagging
                        // Name and ShortName modified on the store object keeps them through
                        // removeAllUnmodifiedFields, so the later update in saveProjectWbsTree
                        // writes the real values back.
                        projwbs.setModifiedField(ProjwbsDef.ID_Name);
                        projwbs.setModifiedField(ProjwbsDef.ID_ShortName);
                        ClientDAOFactory.getInstance().getDAO(Projwbs.class).updateWithTransactionAndOptions(bo, trId, null);
                    }
                    catch (Exception ex)
                    {
                        throw new PhoenixException("Problem updating Wbs parent association", ex);
                    }
                }
            }
        }
    }

    /**
     * Blanks the activity code of each copied activity whose code already exists in its project.
     * Only COPIED_ID_MAP is consulted; cut activities are not checked.
     */
    private void clearDuplicatedActivityCodes(PSessionCommands session, RemoteDataStore store) throws PhoenixException
    {
        Map<String, Map<String, Activity>> actCodesToCheck = new HashMap<String, Map<String, Activity>>();
        Map<String, Map<ObjectId, ObjectId>> copyMap = (Map<String, Map<ObjectId, ObjectId>>)store.getProperty(COPIED_ID_MAP);

        Activity[] resultActCodes = null;

        if (copyMap != null)
        {
            Map<ObjectId, ObjectId> actCopies = copyMap.get(ActivityDef.ACTIVITY_BO_NAME);

            if (actCopies != null)
            {
                Set<ObjectId> oldIDs = actCopies.keySet();

                // collect the activity codes of the copied activities
                for (ObjectId oid : oldIDs)
                {
                    // Keys of the copy map are new client ids, and copies missing from this store
                    // are skipped.
                    Activity act = store.getBusinessObject(Activity.class, oid);
                    if (act == null)
                    {
                        continue;
                    }

                    String actCode = act.getRawString(ActivityDef.FLD_ActivityCode);

                    if (actCode == null || actCode.isEmpty())
                    {
                        continue;
                    }

                    String projectId = act.getProjectId();

                    if (!actCodesToCheck.containsKey(projectId))
                    {
                        actCodesToCheck.put(projectId, new HashMap<String, Activity>());
                    }

                    // Codes are keyed upper-cased in the requestor locale, the form
                    // buildActivityCodeFilter expects.
                    Map<String, Activity> activityMap = actCodesToCheck.get(projectId);
                    // codes are compared in upper case
                    activityMap.put(actCode.toUpperCase(session.getRequestorLocale()), act);
                }
            }

            if (!actCodesToCheck.isEmpty())
            {
                String filter = buildActivityCodeFilter(actCodesToCheck);

                // Returns the existing activities whose code matches a collected code in the same
                // project.
                resultActCodes = ClientDAOFactory.getInstance().getDAO(Activity.class).
                    load(session, "ActivityCode,ProjectId", filter);
            }
        }

        if (resultActCodes != null)
        {
            for (Activity act : resultActCodes)
            {
                String projectId = act.getProjectId();
                String actCode = act.getRawString(ActivityDef.FLD_ActivityCode);

                if (actCode != null)
                {
                    Map<String, Activity> actmap = actCodesToCheck.get(projectId);
                    if (actmap == null)
                    {
                        // A returned row with no matching collected code aborts the save. The same
                        // applies just below.
                        throw new PhoenixException("Activity Code Map data doesn't match with the Database retrieval Data");
                    }

                    Activity actPointer = actmap.get(actCode.toUpperCase(session.getRequestorLocale()));
                    if (actPointer == null)
                    {
                        throw new PhoenixException("Activity Code Map data doesn't match with the Database retrieval Data");
                    }

                    // The code is blanked and unflagged, so the activity falls into the second
                    // pass of saveActivities.
                    actPointer.setActivityCode("");
                    actPointer.clearModifiedField(ActivityDef.ID_ActivityCode);
                }
            }
        }

    }

     /**
     * Build a filter which we can use query the DB without using params for activity codes.
     * Note, the actCodesToCheck variable's value sets need to be in uppercase for correct results.
     * @param actCodesToCheck Map of ProjectIds to ActivityCode values.
     * @return the filter string
     */
    private String buildActivityCodeFilter(Map<String, Map<String, Activity>> actCodesToCheck)
    {
        // Example for projects P1 and P2: " ( ProjectId =  P1 and <OR clause of P1's codes> ) or (
        // ProjectId =  P2 and ... )". Callers pass a non-empty map; an empty one gives an empty
        // string.
        StringBuilder actCodeFilter = new StringBuilder();

        // The flag turns true once a group is written, so " or " goes before every group but the
        // first.
        boolean firstProject = false;
        for (Entry<String, Map<String, Activity>> entry : actCodesToCheck.entrySet())
        {
            if (firstProject)
            {
                actCodeFilter.append(" or ");
            }

            actCodeFilter.append(" ( ProjectId =  ");
            actCodeFilter.append(entry.getKey());
            actCodeFilter.append(" and ");
            actCodeFilter.append(SQLStatementUtil.getORClause(
                "ActivityCode", entry.getValue().keySet().toArray(), Types.VARCHAR));
            actCodeFilter.append(" )");

            firstProject = true;
        }

        return actCodeFilter.toString();
    }

    /**
     * If the property flag is present, reload existing assignments and add to
     * the server id map.
     *
     * @param store Current store property to reload assignments.
     * @param idMaps The map of id maps populated by the save operation.
     * @throws PhoenixException
     */
    private void reloadExistingAssignments(final RemoteDataStore store,
            final Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> idMaps) throws PhoenixException
    {
        // Only the presence of the property counts, not its value.
        String reloadProperty = (String)store.getProperty(
                RELOAD_EXISTING_ASSIGNMENTS);
        if (reloadProperty != null)
        {
            Set<Activity> activities = store.getBusinessObjects(Activity.class);
            // Acts only when the store holds exactly one activity.
            if (activities.size() == 1)
            {
                Activity activity = activities.iterator().next();
                PRequestOptions options = new PRequestOptions();
                options.addBindParam(Types.INTEGER,
                                     activity.getActivityId());
                String filter = "ActivityId = ?";

                Assignment[] assignments = ClientDAOFactory.getInstance().getDAO(Assignment.class)
                        .load(store.getSession(),
                              AssignmentDef.FLD_AssignmentId,
                              filter, options);
                Map<ObjectId, ObjectId> assignmentIdMap = idMaps.get(Assignment.class);
                for (Assignment assignment : assignments)
                {
                    ObjectId assignmentID = assignment.getObjectId();
                    // Assignments not saved in this call are added to the store with an identity
                    // mapping, so updateStore reloads them as well.
                    if (assignmentIdMap.get(assignmentID) == null)
                    {
                        assignmentIdMap.put(assignmentID, assignmentID);
                        store.addBusinessObject(assignment);
                    }
                }
                idMaps.put(Assignment.class, assignmentIdMap);
            }
        }
    }

    /**
     * Inspect the BO store's changes and updates the store with
     * the appropriate, up-to-date data after updating the
     * back end db.
     *
     * @param store
     *            The store to save on
     * @return a new store containing the data that the client side
     *         store contents should be updated with.
     * @throws RemoteDataException
     */
    @Override
    @SuppressWarnings("unchecked")
    public RemoteDataStore updateStore(final RemoteDataStore store) throws RemoteDataException
    {
        // The save commits before anything is reloaded. A failure there propagates exactly as
        // saveStore throws it.
        Map<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> savedIdMap =
            saveStore(store);

        try
        {
            PSessionCommands session = store.getSession();

            // use this as a store to your updated objects.
            RemoteDataStore clientStore = new DefaultRemoteDataStore(session);
            ActivitiesSessionConstants.storeInStore(session, clientStore);

            // Reload saved business objects
            for (Entry<Class<? extends BusinessObject>, Map<ObjectId, ObjectId>> entry : savedIdMap.entrySet())
            {
                Class<? extends BusinessObject> boClass = entry.getKey();

                Collection<ObjectId> ids = entry.getValue().keySet();
                ObjectId[] reloadIds = ids.toArray(new ObjectId[ids.size()]);

                // Types with no saved ids are not reloaded.
                if (reloadIds == null || reloadIds.length <= 0)
                {
                    continue;
                }

                String fields = store.getLoadedFields(boClass);
                String objectIdFilter = SQLStatementUtil.getOrClause(
                        BODefFactory.getBODef(boClass).getKeyFieldNames(),
                        reloadIds);

                // activity is special, because it has a group and sort definition's
                // filter attached to it, which we need to preserve.
                BusinessObject[] reloadActivities;
                if (boClass.equals(Activity.class))
                {
                    String filter = ((SimpleGroupSortDef) store.getProperty(
                            "gs_def")).getFilter();
                    if (filter != null && filter.trim().length() > 0)
                    {
                        // Example: the id clause X and view filter F become "(X) AND (F)". A saved
                        // activity that no longer matches the view filter is therefore not
                        // returned.
                        objectIdFilter = "(" + objectIdFilter + ") AND (" + filter + ")";
                    }

                    reloadActivities = ClientDAOFactory.getInstance().getDAO(Activity.class).load(
                            session, fields, objectIdFilter, (PRequestOptions)store.getProperty(
                            "request_options"));
                }

                // assignments are reloaded by id only, without the request options
                else if (boClass.equals(Assignment.class))
                {
                    // Assignments are reloaded only if the client store had loaded assignment
                    // fields.
                    if (fields != null && fields.length() > 0)
                    {
                        reloadActivities = ClientDAOFactory.getInstance().getDAO(Assignment.class).load(
                            session, fields, objectIdFilter);
                    }
                    else
                    {
                         continue;
                    }
                }
                else
                {
                    reloadActivities = ClientDAOFactory.getInstance().getDAO(boClass).load(
                        session, fields, objectIdFilter, (PRequestOptions)store.getProperty(
                            "request_options"));
                }

                if (boClass.equals(ActivityView.class))
                {
                    for (BusinessObject bo : reloadActivities)
                    {
                        // Use the brand of the request.
                        bo.injectDefaultValues(session.getRequest().getBrand());
                    }
                }
                clientStore.addBusinessObjects(reloadActivities);
                clientStore.setLoadedFields(boClass, fields);
                // The created-to-client id map travels with the reloaded rows.
                clientStore.setUpdatedObjectIdMap(boClass, entry.getValue());
            }

            // Holds calendars named on activities whose CalendarId was modified. The set is never
            // cleared, so it also holds ids from earlier saves by this instance.
            if (!changedCalendarIds.isEmpty())
            {
                String excludeFields = "ProjectName, ProjectCount, ResourceCount";
                String fields = BOCalendarDef.BOCALENDAR_DEF.getAllFieldsExcept(excludeFields);
                BOCalendar[] calendars = ClientDAOFactory.getInstance().getDAO(BOCalendar.class)
                        .load(session, fields,
                              SQLStatementUtil.getKeyORClause(BOCalendarDef.FLD_CalendarId,
                                                              changedCalendarIds));
                clientStore.addBusinessObjects(calendars);
            }

            return clientStore;
        }
        catch (Exception e)
        {
            // A RemoteDataException raised inside the try passes through unwrapped.
            if (e instanceof RemoteDataException)
                throw (RemoteDataException)e;

            throw new RemoteDataException("Failed reloading activity data!", e);
        }
    }

    /**
     * Migrate all associated objects identified by the specified Set of valid BO implementations
     * from the specified data store to an associated objects specific data store
     *
     * @param assocObjsDS Data store to use to hold associated objects that should not
     * be effected by the normal save operation.
     * @param dataStore Current data store
     * @param boTypes Set of BO types
     */
    private void moveAssociatedObjects(RemoteDataStore assocObjsDS,
            RemoteDataStore dataStore,
            Set<Class<? extends BusinessObject>> boTypes)
    {
        // Both live and deleted objects move, so deleteAssociatedObjects and saveAssociatedObjects
        // later find all of them in the side store.
        for (Class<? extends BusinessObject> boType : boTypes)
        {
            Set<? extends BusinessObject> boSet = dataStore.getBusinessObjects(boType);
            for (BusinessObject bo : boSet)
            {
                assocObjsDS.addBusinessObject(bo);
            }
            // Add any deleted objects to the assoc objs store
            Set<? extends BusinessObject> deletedSet = dataStore.getDeletedBusinessObjects(boType);
            for (BusinessObject deletedBO : deletedSet)
            {
                assocObjsDS.deleteBusinessObject(deletedBO);
            }
            // Clearing the type from the main store leaves room for the copies that
            // buildAssociatedCopies adds.
            dataStore.removeBusinessObjects(boType);
        }
    }

    /**
     * Combine the objects that are to be moved with the ones that are to be copied
     *
     * @param cutMap
     * @param copyMap
     *
     */
    private Map<String, Map<ObjectId, ObjectId>> mergeCopyMaps(Map<String, Map<ObjectId, ObjectId>> cutMap,
                                                               Map<String, Map<ObjectId, ObjectId>> copyMap)
    {
        // First combine all the activities into one list
        Map<String, Map<ObjectId, ObjectId>> fullCopyMap = new HashMap<String, Map<ObjectId, ObjectId>>();

        Map<ObjectId, ObjectId> activityMap = new HashMap<ObjectId, ObjectId>();

        if (copyMap != null)
        {
            Map<ObjectId, ObjectId> depMap = copyMap.get(DependencyDef.DEPENDENCY_BO_NAME);
            if (depMap != null)
                fullCopyMap.put(DependencyDef.DEPENDENCY_BO_NAME, depMap);

            if (copyMap.containsKey(ActivityDef.ACTIVITY_BO_NAME))
                activityMap.putAll(copyMap.get(ActivityDef.ACTIVITY_BO_NAME));
        }

        // A cut mapping overwrites a copy mapping with the same new id.
        if (cutMap != null)
            if (cutMap.containsKey(ActivityDef.ACTIVITY_BO_NAME))
                activityMap.putAll(cutMap.get(ActivityDef.ACTIVITY_BO_NAME));

        fullCopyMap.put(ActivityDef.ACTIVITY_BO_NAME, activityMap);

        return fullCopyMap;
    }

    /**
     * Delete all deleted Activity objects in the specified data store.
     *
     * @param session the current session
     * @param copiedObjStore Data store with deleted objects
     * @throws PhoenixException
     */
    private void deleteActivities(PSessionCommands session, RemoteDataStore copiedObjStore,
            RemoteTXId trId) throws PhoenixException
    {
        // Get all deleted Activities
        Set<Activity> deletedActivities = copiedObjStore.getDeletedBusinessObjects(Activity.class);

        // Delete any deleted Activities
        if (deletedActivities.size() > 0)
        {
            ObjectId[] oids = new ObjectId[deletedActivities.size()];
            int i = 0;
            for (Activity act : deletedActivities)
            {
                oids[i++] = act.getObjectId();
            }
            ClientDAOFactory.getInstance().getDAO(Activity.class).deleteWithTransactionAndOptions(
                session, oids, trId, null);
        }
    }

    /**
     * Delete all the activities with the specified ids.
     *
     * @param session the current session
     * @param copiedObjStore Data store with objects to delete
     * @param cutMap activity ids to cut.
     * @throws PhoenixException
     */
    private void deleteMappedActivities(PSessionCommands session, RemoteDataStore copiedObjStore,
            RemoteTXId trId, Map<String, Map<ObjectId, ObjectId>> cutMap)
        throws PhoenixException
    {
        Map<ObjectId, ObjectId> cutActivityMap = cutMap.get(ActivityDef.ACTIVITY_BO_NAME);
        if (cutActivityMap == null)
        {
            return;
        }

        // create a datastore containing copy of what we want to delete
        RemoteDataStore newMap = new DefaultRemoteDataStore(session);
        // Values of the cut map are the source activities. They come from copiedObjStore, which
        // copyAssociatedData filled from the database.
        for (ObjectId oid : cutActivityMap.values())
        {
            Activity replacement = copiedObjStore.getBusinessObject(Activity.class, oid);
            newMap.deleteBusinessObject(replacement);
        }

        deleteActivities(session, newMap, trId);
    }


    /**
     * Copy non-modified fields from a copied object.  Uses the id map of copied
     * objects to find the original items.
     *
     * @param session the current session
     * @param store   Current data store
     * @param copiedObjStore data store with unmodified data
     * @param copiedIdMap map of object ids
     * @throws PhoenixException
     */
    private void mergeCopiedActivityFields(PSessionCommands session,
            RemoteDataStore store, RemoteDataStore copiedObjStore,
            Map<String, Map<ObjectId, ObjectId>> copiedIdMap)
    throws PhoenixException
    {
        try
        {
            // Kept in a field because shouldCopyAssociation reads it later in the same save.
            copiedActivityIdMap = copiedIdMap;
            if (copiedActivityIdMap == null)
            {
                return;
            }
            Map<ObjectId, ObjectId> oidMap = copiedActivityIdMap.get(ActivityDef.ACTIVITY_BO_NAME);
            if (oidMap == null)
            {
                return;
            }
            Set<Activity> activities = store.getBusinessObjects(Activity.class);
            if (activities.isEmpty())
            {
                return;
            }

            BusinessObjectDef actDef = ActivityDef.ACTIVITY_DEF;
            String[] physicalProps = actDef.getAllPhysicalFields().split(",");
            for (Activity act : activities)
            {
                ObjectId objid = act.getObjectId();
                // Only merge new objects
                if (objid.getPrimaryKeyValue() < 0)
                {
                    // Maps the new client id to its source activity.
                    ObjectId origId = oidMap.get(objid);
                    Activity origAct = copiedObjStore.getBusinessObject(Activity.class, origId);
                    if (origAct != null)
                    {
                        for (String field : physicalProps)
                        {
                            // Values the user changed on the copy win over the source.
                            if (act.isModified(field))
                            {
                                continue;
                            }
                            if (ActivityDef.FLD_ActivityCode.equals(field))
                            {
                                // Do not preserve activity codes
                                continue;
                            }
                            // Null source values never overwrite the copy.
                            Object value = origAct.getRawValue(field);
                            if (value != null)
                                act.setRawValue(field, value);
                        }
                    }
                }
                // Re-applies the object id read before the merge, since the merged fields may
                // include the source's key fields.
                act.setObjectId(objid);
            }
        }
        catch (Exception e)
        {
            throw new PhoenixException("Failed merging copied activities", e);
        }
    }

    /**
     * Preserve new primary keys of objects being copied.  The new ID's are
     * created on the client.  Using the original ids saved in the copied
     * activities, find the new ones and store as a separate store.
     *
     * @param session the current session
     * @param store   Current data store
     * @param copiedObjStore destination for the copied data store
     * @param copiedMap List of ObjectIds by object type of activities copied from
     * an activity browser.
     * @throws PhoenixException
     */
    private void copyAssociatedData(PSessionCommands session,
            RemoteDataStore store, RemoteDataStore copiedObjStore, Map<String, Map<ObjectId, ObjectId>> copiedMap)
    throws PhoenixException
    {
        try
        {
            // New activities are those with a negative client id.
            Set<Activity> newActivities = new HashSet<Activity>();
            Set<Activity> activities = store.getBusinessObjects(Activity.class);
            for (Activity activity : activities)
            {
                ObjectId activityID = activity.getObjectId();
                if (activityID.getPrimaryKeyValue() < 0)
                {
                    newActivities.add(activity);
                }
            }

            if (newActivities.size() > 0 && copiedMap != null)
            {
                Map<ObjectId, ObjectId> oidMap = copiedMap.get(ActivityDef.ACTIVITY_BO_NAME);

                if (oidMap != null)
                {
                    // get list of activity ids from the old activities
                    Set<Object> oldActivityIds = new HashSet<Object>();
                    // Values of the activity map are source activity ids, and they drive every
                    // load below.
                    for (ObjectId activityoid : oidMap.values())
                    {
                        oldActivityIds.add(activityoid.getPrimaryKeyObject());
                    }

                    if (oldActivityIds.size() > 0)
                    {
                        // Copy activities
                        String filter =
                                 SQLStatementUtil.getKeyORClause(
                                    AssignmentDef.FLD_ActivityId,
                                    oldActivityIds)
                                    + " order by ActivityId";
                        // One filter serves activities and every child type, since each keys its
                        // activity by an ActivityId column.
                        BusinessObjectDef actDef = ActivityDef.ACTIVITY_DEF;
                        String physicalFields = actDef.getAllPhysicalFields();
                        Activity[] copiedActivities = ClientDAOFactory.getInstance()
                                 .getDAO(Activity.class).load(session, physicalFields, filter);

                        for (Activity activity : copiedActivities)
                        {
                            copiedObjStore.addBusinessObject(activity);
                        }

                        // Copy associated objects for copied activities
                        for (Class<? extends BusinessObject> childType : activityChildTypes)
                        {
                            // Loads the children of the source activities for each type, in
                            // activityChildTypes order.
                            BusinessObjectDef boDef = ClientBOManifest.getBoDefForBOClass(childType);
                            physicalFields = boDef.getAllPhysicalFields();
                            BusinessObject[] childObjects = ClientDAOFactory.getInstance().getDAO(childType)
                                .load(session, physicalFields, filter);
                            buildAssociatedCopies(newActivities, childObjects, oidMap, store, ActivityDef.FLD_ActivityId);
                        }

                        // Copy UDFs
                        String udfFilter = SQLStatementUtil.getKeyORClause(
                            UserDefinedFieldValueDef.FLD_ForeignKeyId, oldActivityIds)
                            + " AND UDFBusinessObjectType = 'TASK'"
                            + " order by ForeignKeyId";
                        // Only UDF values of activities ('TASK') are copied.
                        BusinessObjectDef boDef = ClientBOManifest.getBoDefForBOClass(UserDefinedFieldValue.class);
                        physicalFields = boDef.getAllPhysicalFields();

                        // The UDF data type is needed to mark the value field modified when copying.
                        String additionalFields = UserDefinedFieldValueDef.FLD_UDFDataType;

                        BusinessObject[] objects = ClientDAOFactory.getInstance().getDAO(UserDefinedFieldValue.class)
                            .load(session, physicalFields + "," + additionalFields, udfFilter);
                        buildAssociatedCopies(newActivities, objects, oidMap, store, UserDefinedFieldValueDef.FLD_ForeignKeyId);

                    }
                }
            }

        }
        catch (Exception e)
        {
            throw new PhoenixException(
                    "Failed attempting to copy associated data from copy operations", e);
        }
    }

    /**
     * Create copies of associated BOs for the specified Activity Ids
     *
     * @param activities Set of activities being copied
     * @param bos Set of BO Arrays to copy for the specified activities
     * @param copiedIdsMap activity id mapping (new id to original id)
     * @param dataStore Store for all the neew copied BOs
     * @param idField the field ID with the activity id
     * @throws PhoenixException
     */
    private void buildAssociatedCopies(Set<Activity> activities, BusinessObject[] bos,
                            Map<ObjectId, ObjectId> copiedIdsMap,
                            RemoteDataStore dataStore, String idField)
            throws PhoenixException
    {
        try
        {
            // Every child is compared against every new activity, so the cost grows with their
            // product.
            for (Activity act : activities)
            {
                ObjectId newActObjId = act.getObjectId();
                String newActId = newActObjId.toString();
                // Activities without a source in the map get no copies.
                ObjectId origActObjId = copiedIdsMap.get(newActObjId);
                if (origActObjId != null)
                {
                    for (BusinessObject bo : bos)
                    {
                        ObjectId boActObjId = ObjectId.fromString(bo.getValue(idField));
                        if (boActObjId.equals(origActObjId))
                        {
                            // do not copy any user defined fields the activity has
                            if (bo instanceof UserDefinedFieldValue)
                            {
                                // The activity should contain the field.
                                String fld = "UDF_" + bo.getRawString(UserDefinedFieldValueDef.FLD_UDFTypeId);

                                // A UDF the activity already carries as a UDF_ column is not
                                // copied, so the client's value stands.
                                if (act.fieldExists(fld))
                                {
                                    continue;
                                }
                            }
                            // The clone leaves the loaded source object unchanged.
                            bo = (BusinessObject)bo.clone();
                            // Single-key objects get a new id from the store. Multi-part keys keep
                            // theirs, and only the activity id field is rewritten below.
                            if (!bo.getObjectId().isMultiPartKey())
                            {
                                ObjectId newObj = dataStore.getNewObjectId();
                                bo.setObjectId(newObj);
                            }

                            // Always reset the related object ID
                            bo.setValue(idField, newActId);
                            dataStore.addBusinessObject(bo);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            throw new PhoenixException("Failed building copies of activity associated data", e);
        }
    }

    /**
     * Delete all Dependency objects that were removed from the store and add
     * any activity ids that are no longer associated to activitySavedIds map.
     *
     * @param session the current session
     * @param store Current data store with deleted dependency objects
     * @param activitySavedIds the save id map for activities
     * @param trId the current transaction ID
     * @throws PhoenixException
     */
    private void deleteDependencies(PSessionCommands session, RemoteDataStore store,
            Map<ObjectId, ObjectId> activitySavedIds, RemoteTXId trId) throws PhoenixException
    {
        // Get all deleted objects
        Set<Dependency> deletedDepends = store.getDeletedBusinessObjects(Dependency.class);

        // Delete any deleted Dependencies
        if (deletedDepends.size() > 0)
        {
            ObjectId[] oids = new ObjectId[deletedDepends.size()];
            int i = 0;

            for (Dependency dep: deletedDepends)
            {
                oids[i++] = dep.getObjectId();

                // track old activity IDs being updated
                ObjectId predId = ObjectId.fromString(dep.getPredecessorActivityId());
                ObjectId succId = ObjectId.fromString(dep.getSuccessorActivityId());

                // An id already mapped, such as a created activity, keeps its entry; others map to
                // themselves.
                if (!activitySavedIds.containsKey(predId))
                    activitySavedIds.put(predId, predId);

                if (!activitySavedIds.containsKey(succId))
                    activitySavedIds.put(succId, succId);
            }
            ClientDAOFactory.getInstance().getDAO(Dependency.class).deleteWithTransactionAndOptions(
                session, oids, trId, null);
        }
    }

    /**
     * Delete all Assignment objects that were removed from the store.
     *
     * @param session the current session
     * @param store Current data store with deleted assignment objects
     * @param trId the current transaction ID
     * @throws PhoenixException
     */
    private void deleteAssignments(PSessionCommands session, RemoteDataStore store, RemoteTXId trId)
            throws PhoenixException
    {
        // Get all deleted objects
        Set<Assignment> deletedAss = store.getDeletedBusinessObjects(Assignment.class);

        // Delete any deleted Assignments
        if (deletedAss.size() > 0)
        {
            ObjectId[] oids = new ObjectId[deletedAss.size()];
            int i = 0;

            for (Assignment ass : deletedAss)
            {
                oids[i++] = ass.getObjectId();
            }

            PRequestOptions options = new PRequestOptions();
            // m_serverSession is dereferenced without a check, so deleting assignments needs a
            // server session. The user's duration-type setting goes with the delete.
            String durationType =
                this.m_serverSession.getUserObject().getRespectActivityDurationType();
            options.setOption(PRequestOptionItem.RESPECT_ACTIVITY_DURATION_TYPE,
                              durationType);

            ClientDAOFactory.getInstance().getDAO(Assignment.class).deleteWithTransactionAndOptions(
                session, oids, trId, options);
        }
    }

    /**
     * Save all the Projwbs objects in the specified data store.
     *
     * @param store The current data store
     * @param projwbsSavedIds map of saved wbs ids
     * @param trId the current transaction ID
     * @return map between the original ProjwbsId values and newly created ProjwbsId values
     * @exception PhoenixException Thrown by the BO framework
     * @exception MultipartObjectIdException Thrown by the BO framework
     */
    private Map<Long,Long> saveProjectWbsTree(RemoteDataStore store,
            Map<ObjectId, ObjectId> projwbsSavedIds, RemoteTXId trId)
        throws PhoenixException, MultipartObjectIdException
    {
        // Maps negative client WBS ids to created ids. Existing ids are not entered.
        Map<Long,Long> wbsIdMap = new HashMap<Long,Long>();

        // Save Projwbs objects
        Set<Projwbs> projwbsSet = store.getBusinessObjects(Projwbs.class);

        if (projwbsSet.isEmpty())
        {
            return wbsIdMap;
        }

        // Perform a copy to handle progressive saves for new WBS elements
        Set<Projwbs> remStore = new LinkedHashSet<Projwbs>();
        // A working copy, so saved elements can be dropped while the store's set stays untouched.
        remStore.addAll(projwbsSet);

        int size;
        // Repeats full passes until every element is saved or a pass saves nothing. Example: child
        // -5 is listed before its new parent -3. Pass one leaves -5 because -3 is not yet in
        // wbsIdMap, then inserts -3. Pass two maps -3 to its created id and inserts -5.
        do
        {
            size = remStore.size();

            Iterator<Projwbs> i = remStore.iterator();
            while (i.hasNext())
            {
                Projwbs pwbs = i.next();

                // Map the parent ID value
                Long parentID = Long.valueOf(pwbs.getParentWbsId());
                Long objectID = Long.valueOf(pwbs.getWbsId());
                ObjectId pwbsId = pwbs.getObjectId();
                ObjectId createdWBSId = pwbsId;

                // New object, insert
                if (objectID.intValue() < 0)
                {
                    // A negative parent resolves to null until that parent has been inserted, in
                    // this pass or an earlier one.
                    if (parentID.intValue() < 0)
                        parentID = wbsIdMap.get(parentID);

                    // The checkout flag column is removed before insert, and a failure to remove
                    // it is ignored.
                    if (pwbs.fieldExists(ProjwbsDef.FLD_ProjectCheckoutFlag))
                    {
                        try
                        {
                            pwbs.removeField(ProjwbsDef.FLD_ProjectCheckoutFlag);
                        }
                        catch (PrmRowSetException pre) {/* nothing to do */}
                    }

                    // If the parent record has been inserted...
                    if (parentID != null)
                    {
                        pwbs.setParentWbsId(parentID.toString());
                        // WbsId is nulled so the key comes from the insert.
                        pwbs.setRawValue(ProjwbsDef.FLD_WbsId, null);
                        pwbs.clearReadOnlyFields();
                        pwbs.removeAllUnmodifiedFields(false);
                        createdWBSId = ClientDAOFactory.getInstance().getDAO(Projwbs.class)
                                .createWithTransactionAndOptions(pwbs, trId, null);
                        // Example: element -7 created as 1402 gives -7 → 1402. Children and
                        // activities under -7 then use 1402.
                        wbsIdMap.put(objectID, (long) createdWBSId.getPrimaryKeyValue());
                        i.remove();
                    }
                }
                // Existing object, map parent ID if present and update
                else
                {
                    // An existing element under a new parent also waits until that parent exists.
                    if (parentID.intValue() < 0)
                        parentID = wbsIdMap.get(parentID);

                    if (parentID != null)
                    {
                        String savedParentWbsId = pwbs.getParentWbsId();

                        if (savedParentWbsId == null || !parentID.toString().equals(savedParentWbsId))
                        {
                            pwbs.setParentWbsId(parentID.toString());
                        }
                        pwbs.removeAllUnmodifiedFields(false);
                        try
                        {
                            ClientDAOFactory.getInstance().getDAO(Projwbs.class).updateWithTransactionAndOptions(pwbs, trId, null);
                        }
                        catch (BONotFoundException bnfe)
                        {
                            // Rethrow unless the parent id was modified
                            if (!pwbs.isModified(ProjwbsDef.FLD_ParentWbsId))
                            {
                                // A missing row is tolerated only when the parent id was modified.
                                // Any other not-found aborts the save.
                                throw bnfe;
                            }
                        }
                        i.remove();
                    }
                }

                // Records created id to client id. An element still waiting records its own id.
                if (pwbsId != null)
                {
                    projwbsSavedIds.put(createdWBSId, pwbsId);
                }
            }
        } while (remStore.size() > 0 && remStore.size() < size);  // checks for parents that never got saved

        // Elements still left had a parent that never got a real id, such as a negative parent not
        // in the store. Throwing here rolls back the whole save.
        if (remStore.size() > 0)
        {
            throw new PhoenixException("Unable to commit wbs changes");
        }

        return wbsIdMap;
    }

    /**
     * Save all the Activity objects in the specified data store.
     *
     * @param session the current session.
     * @param store The current data store
     * @param wbsIdMap map of wbs ids
     * @param existingProjectFlag true to skip new projects
     * @param activitySavedIds map of saved activity ids
     * @param primaryResourceMap resource ids to save after assignments creaated
     * @param trId the current transaction ID
     * @return map between the original ActivityId values and newly created ActivityId values
     * @exception PhoenixException Thrown by the BO framework
     * @exception MultipartObjectIdException Thrown by the BO framework
     */
    private Map<Long,Long> saveActivities(PSessionCommands session, RemoteDataStore store,
            Map<Long,Long> wbsIdMap, boolean existingProjectFlag,
            Map<ObjectId, ObjectId> activitySavedIds,
            Map<Activity,String> primaryResourceMap,
            RemoteTXId trId)
        throws PhoenixException, MultipartObjectIdException
    {
        // Maps client ActivityId to saved ActivityId; existing activities map to themselves.
        Map<Long,Long> activityIdMap = new HashMap<Long,Long>();

        Set<Activity> activities = store.getBusinessObjects(Activity.class);

        // Activities with a code are inserted before those whose code is empty, including codes
        // blanked by clearDuplicatedActivityCodes.
        int pass = 0;
        // will loop through the collection of activities twice.
        // pass 1 saves activities with an activity code
        // pass 2 saves activities without an activity code
        while (pass < 2)
        {
            pass++;
            for (Activity act : activities)
            {
                Long wbsId = Long.valueOf(act.getWbsId());

                // check to see if the activity needs to be saved in this pass
                boolean savedObj = wbsId.intValue() < 0 ? true : false;
                // Skips an activity in three cases. It belongs to the other call: a negative WbsId
                // marks a new WBS element, which only the call with existingProjectFlag false
                // saves. It has no ActivityCode column at all. Or its code does not fit the pass:
                // pass 1 takes non-empty codes, pass 2 empty ones. Example: WbsId -4 with code
                // "A10" is saved in pass 1 of the second call.
                if ((savedObj == existingProjectFlag) ||
                    !act.fieldExists(ActivityDef.FLD_ActivityCode) ||
                        (pass == 1 ? act.getRawString(ActivityDef.FLD_ActivityCode).isEmpty() :
                                      !act.getRawString(ActivityDef.FLD_ActivityCode).isEmpty()))
                            continue;

                // Objects in a new project need a valid WbsId
                if (savedObj)
                {
                    // The new WBS element must have been inserted by saveProjectWbsTree, or the
                    // save aborts.
                    wbsId = wbsIdMap.get(wbsId);
                    if (wbsId == null)
                    {
                        throw new PhoenixException("Invalid Wbs Id for Activity");
                    }
                    act.setRawValue(ActivityDef.FLD_WbsId, wbsId.intValue());
                }

                // Collected so that updateStore reloads these calendars.
                if (act.isModified(ActivityDef.FLD_CalendarId))
                    changedCalendarIds.add(act.getCalendarId());

                // reset the start and finish dates so they are not saved
                act.setRawValue(ActivityDef.ID_StartDate, null);
                act.setRawValue(ActivityDef.ID_FinishDate, null);
                // Clearing the flags as well keeps start and finish out of every insert and
                // update.
                act.clearModifiedField(ActivityDef.ID_StartDate);
                act.clearModifiedField(ActivityDef.ID_FinishDate);

                ObjectId actId = act.getObjectId();
                ObjectId createdActId = actId;
                Long actID = Long.valueOf(act.getActivityId());

                // The wbscontextid will be used for security
                act.setWbsContextId(new ObjectId(wbsId.intValue()));

                // remove the fields that shouldn't be saved
                removeUnsupportedFields(act);

                // New object, insert
                if (actID.intValue() < 0)
                {
                    // ActivityId is nulled so the key comes from the insert.
                    act.setRawValue(ActivityDef.FLD_ActivityId, null);

                    // Do not copy the primary resource for a copied activity
                    boolean copyPRValue = true;
                    // A copied activity that is not a milestone has its primary resource held
                    // back. updatePrimaryResources writes it once assignments exist. Milestones
                    // keep theirs.
                    String actType = act.getActivityType();
                    if (!ActivityType.MILESTONE.toString().equals(actType) &&
                        !ActivityType.FINISH_MILESTONE.toString().equals(actType))
                    {
                        // Check for copied activity
                        Map<String, Map<ObjectId, ObjectId>> copyMap = (Map<String, Map<ObjectId, ObjectId>>)store.getProperty(COPIED_ID_MAP);
                        if (copyMap != null)
                        {
                            Map<ObjectId, ObjectId> actCopyMap = copyMap.get(ActivityDef.ACTIVITY_BO_NAME);
                            if (actCopyMap != null && actCopyMap.containsKey(actId))
                            {
                                // Don't copy resource ID if activity being copied
                                copyPRValue = false;
                            }
                        }
                    }

                    String primaryResId = null;
                    if (!copyPRValue && act.fieldExists(ActivityDef.FLD_PrimaryResourceId))
                    {
                        primaryResId = act.getRawString(ActivityDef.FLD_PrimaryResourceId);
                        if (primaryResId != null)
                        {
                            act.setRawValue(ActivityDef.FLD_PrimaryResourceId, null);
                        }
                    }

                    // clear activity codes scoped to other projects
                    UDFFieldDefs fldDefs = (UDFFieldDefs)store.getProperty("udf_field_defs");
                    // Code defaults apply only when the store carries the UDF field definitions.
                    if (fldDefs != null)
                    {

                        applyActivityCodeDefaults(fldDefs, act, session, store);
                    }

                    // Loads the activity's calendar, so every new activity needs a calendar id
                    // that loads.
                    clearForeignCalendar(act, session);

                    act.clearReadOnlyFields();
                    act.removeAllUnmodifiedFields(false);

                    // createdActId replaces the negative client id in the maps below.
                    createdActId = ClientDAOFactory.getInstance().getDAO(Activity.class).
                        createWithTransactionAndOptions(act, trId, null);

                    if (primaryResId != null && !copyPRValue && primaryResourceMap != null)
                    {
                        primaryResourceMap.put(act, primaryResId);
                    }

                    // Remove linked activity code records
                    clearActivityCodeLinks(store, act, actId);
                }
                // Existing object, update
                else
                {
                    // remove empty fields
                    act.removeAllUnmodifiedFields(true);

                    act.clearReadOnlyFields();

                    // keep the stored activity code unless it was modified
                    if (!act.isModified(ActivityDef.FLD_ActivityCode))
                    {
                        try
                        {
                            // Without a modified code the column is dropped, so an update never
                            // rewrites the stored code. A removal failure is ignored.
                            act.getPrmRowSet().removeColumn(ActivityDef.FLD_ActivityCode);
                        }
                        catch (Exception ex) {}
                    }

                    ClientDAOFactory.getInstance().getDAO(Activity.class).
                            updateWithTransactionAndOptions(act, trId, null);
                }

                // Save ID objects
                if (actId != null)
                {
                    // Save the object ID mapping
                    activitySavedIds.put(createdActId, actId);
                    // Both ids are parsed as Long from the id string, so activity ids must be
                    // single-part. Example: client -12 created as 3301 gives -12 → 3301 in
                    // activityIdMap and 3301 → -12 in activitySavedIds.
                    activityIdMap.put(Long.valueOf(actId.toString()), Long.valueOf(createdActId.toString()));
                }
            }
        }

        return activityIdMap;
    }

    /**
     * Return the project wbs id for this project
     *
     * @param projectID
     * @param session
     *
     * @return wbs id, null if loading fails
     */
    private String getProjectWbsId(String projectID, PSessionCommands session)
    {
        PRequestOptions ro = new PRequestOptions();
        ro.addBindParam(Types.INTEGER, projectID);
        // Selects the project's own WBS row, and the first row's WbsId is returned.
        String filter = "ProjectId = ? and ProjectFlag = 'Y'";
        String fields = "WbsId,ProjectId,ProjectFlag";

        Projwbs[] result;

        try
        {
            result = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(session, fields, filter, ro);
            return result[0].getWbsId();
        }
        catch (PhoenixException pex)
        {
            pex.printStackTrace();
            // A load failure is printed and yields null.
            return null;
        }
    }

    /**
     * Remove fields that the server can't process
     *
     * @param activity
     */
    private void removeUnsupportedFields(final Activity activity)
    {
        try
        {
            PrmRowSetMetaData metaData = (PrmRowSetMetaData)activity.getPrmRowSet().getMetaData();
            // Walks from the last column down, so removing a field cannot shift the indexes of
            // columns still to visit.
            for (int col = metaData.getColumnCount(); col > 0; col--)
            {
                int index = col;
                String name = metaData.getColumnName(index);
                // UDF columns are kept whatever their type.
                if (!metaData.getColumnIsUDF(index) && !name.startsWith("UDF"))
                {
                    int type = activity.getBODef().safeGetFieldType(name);
                    // Fields unknown to the definition (negative type) are kept.
                    if (type >= 0)
                    {
                        // fields of type COST and earned value fields are not saved
                        if (type == FieldType.COST)
                        {
                            activity.removeField(name);
                        }
                        else if (earnedValueFieldNames.contains(name))
                        {
                            activity.removeField(name);
                        }
                    }
                }
            }
        }
        catch (PrmRowSetException ex) {/* ignore */}
    }

    /**
     * Apply defaults to activity code-dependent fields
     *
     * @param fields
     * @param activity
     * @param session
     * @param store
     *
     * @throws PhoenixException
     */
    private void applyActivityCodeDefaults(final UDFFieldDefs fields,
                                           final Activity activity,
                                           final PSessionCommands session,
                                           final RemoteDataStore store)
        throws PhoenixException
    {
        Set<String> activityCodeIds = new HashSet<String>();

        // load the activity code objects
        for (FieldDef field : fields.getFieldDefs())
        {
            // Only columns named ActivityCodeTypeId... carry activity code ids.
            if (!field.getName().startsWith("ActivityCodeTypeId"))
            {
                continue;
            }
            if (!activity.fieldExists(field.getName()))
            {
                continue;
            }

            String id = activity.getRawString(field.getName());
            if (id == null || id.length() <= 0)
            {
                continue;
            }
            activityCodeIds.add(id);
        }
        if (activityCodeIds.size() <= 0)
        {
            return;
        }

        String filter =
                   SQLStatementUtil.getKeyORClause("ActivityCodeId", activityCodeIds);
        String fieldList = "ActivityCodeId,ActivityCodeTypeId,ProjectId,ActivityCodeTypeScope";
        ActivityCode[] codes = ClientDAOFactory.getInstance().getDAO(ActivityCode.class)
                   .load(session, fieldList, filter);
        // Codes of other scopes are left as they are. These calls also fill projectIdsByCodeType,
        // which shouldCopyAssociation reads.
        for (ActivityCode rawValue : codes)
        {
            String scope = rawValue.getRawString(ActivityCodeDef.FLD_ActivityCodeTypeScope);
            if (scope.equalsIgnoreCase(ActivityCodeTypeScope.EPS.toString()))
            {
                clearEpsScopedCode(rawValue, session, activity);
            }
            else if (scope.equalsIgnoreCase(ActivityCodeTypeScope.PROJECT.toString()))
            {
                clearProjectScopedCode(rawValue, session, activity);
            }
        }
    }

    /**
     * Clear a project scoped activity code that belongs to another project.
     *
     * @param value
     * @param session
     * @param activity
     */
    private void clearProjectScopedCode(final ActivityCode value,
                                        final PSessionCommands session,
                                        final Activity activity)
    {
        String fieldName = null;

        try
        {
            String projectId = value.getProjectId();
            // A code with no project, or one in the activity's own project, is kept.
            if (projectId == null || projectId.length() <= 0)
            {
                return;
            }

            if (projectId.equals(activity.getProjectId()))
            {
                return;
            }

            // Both the id column and the name column of that code type are cleared.
            fieldName = "ActivityCodeTypeId_" + value.getActivityCodeTypeId();
            activity.setRawValue(fieldName, null);
            fieldName = "ActivityCodeType_" + value.getActivityCodeTypeId();
            activity.setRawValue(fieldName, "");
            // Caches the code's project as the only allowed project for its code type.
            Set<String> ids = new HashSet<String>();
            ids.add(value.getProjectId());
            projectIdsByCodeType.put(value.getActivityCodeTypeId(), ids);
        }
        catch (Exception ex)
        {
            // Failures are printed and swallowed, and the activity then keeps the code.
            ex.printStackTrace();
        }
    }

    /**
     * Clear an EPS scoped activity code that is not in the project hierarchy of the activity.
     *
     * @param value
     * @param session
     * @param activity
     */
    private void clearEpsScopedCode(final ActivityCode value,
                                    final PSessionCommands session,
                                    final Activity activity)
    {
        String fieldName = null;

        try
        {
            // The allowed projects are those returned as parents of the activity's project WBS.
            Set<String> projectIds =
                     getProjectIdHierarchy(value.getActivityCodeTypeId(), session, activity.getProjectId());
            if (!projectIds.contains(value.getProjectId()))
            {
                fieldName = "ActivityCodeTypeId_" + value.getActivityCodeTypeId();
                activity.setRawValue(fieldName, null);
                fieldName = "ActivityCodeType_" + value.getActivityCodeTypeId();
                activity.setRawValue(fieldName, null);
            }
            // The cache is keyed by code type only. The hierarchy of this activity's project is
            // what later copies of that type are checked against.
            projectIdsByCodeType.put(value.getActivityCodeTypeId(), projectIds);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Clear the calendar of an activity if it is a project calendar of another project.
     *
     * @param activity
     * @param session
     *
     * @throws PhoenixException
     */
    private void clearForeignCalendar(final Activity activity,
                                      final PSessionCommands session)
       throws PhoenixException
    {
        // Make sure the calendar is valid
        String calId = activity.getCalendarId();
        BOCalendar calendar = ClientDAOFactory.getInstance().getDAO(BOCalendar.class)
                .load(session, "CalendarId,CalendarType,ProjectId", ObjectId.fromString(calId));

        String calType = calendar.getRawString(BOCalendarDef.FLD_CalendarType);
        // Only project calendars are checked. One without a project, or of the activity's own
        // project, stays.
        if (calType.equals(CalendarType.PROJECT.toString()))
        {
            String calendarProject = calendar.getProjectId();
            if (calendarProject != null && calendarProject.length() > 0)
            {
                if (!calendarProject.equals(activity.getProjectId()))
                    activity.setCalendarId(null);
            }
        }
    }

    /**
     *
     * @param actCodeTypeId
     * @param session
     * @param activityProjId
     *
     * @return the ids of all parent projects of the activity's project
     * @throws PhoenixException
     */
    private Set<String> getProjectIdHierarchy(String actCodeTypeId, PSessionCommands session, String activityProjId)
            throws PhoenixException
    {

        String projIdChain = ReqMgrFactory.getReqMgr().getProjectIdsOfAllParents(session.getRequest(),
                getProjectWbsId(activityProjId, session));

        // The comma-separated project ids become a set.
        String [] parts = projIdChain.split(",");
        Set<String> results = new HashSet<String>();

        for (String part : parts)
        {
            results.add(part);
        }
        return results;
    }

    /**
     * Save all the Dependency objects in the specified data store.
     *
     * @param store The current data store
     * @param activitySavedIds map of new activity ids
     * @param dependSavedIds Map of saved dependency ids
     * @param savedActivityIds map of saved activity ids
     * @param trId The current transaction ID
     * @exception PhoenixException Thrown by the BO framework
     */
    private void saveDependencies(RemoteDataStore store, Map<Long,Long> activitySavedIds,
            Map<ObjectId, ObjectId> dependSavedIds,
            Map<ObjectId, ObjectId> savedActivityIds,
            RemoteTXId trId)
        throws PhoenixException
    {
        // Save Dependency objects
        Set<Dependency> dependencies = store.getBusinessObjects(Dependency.class);
        for (Dependency depend : dependencies)
        {
            // Get activity ids
            Long succId = Long.valueOf(depend.getSuccessorActivityId());
            Long predId = Long.valueOf(depend.getPredecessorActivityId());

            // Replace new Activity Ids
            if (succId.intValue() < 0)
            {
                // A negative end must map to an activity saved in this call, or the save aborts.
                succId = activitySavedIds.get(succId);
                if (succId == null)
                {
                    throw new PhoenixException("Invalid successor activity id");
                }
                depend.setRawValue(DependencyDef.FLD_SuccessorActivityId, succId);
            }
            if (predId.intValue() < 0)
            {
                predId = activitySavedIds.get(predId);
                if (predId == null)
                {
                    throw new PhoenixException("Invalid predecessor activity id");
                }
                depend.setRawValue(DependencyDef.FLD_PredecessorActivityId, predId);
            }

            // Dependencies use the fixed security override context instead of a WBS id.
            depend.setWbsContextId(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID);

            ObjectId dependId = depend.getObjectId();
            ObjectId saveObjId = dependId;

            // Existing object, update
            if (Long.parseLong(depend.getDependencyId()) >= 0)
            {
                ClientDAOFactory.getInstance().getDAO(Dependency.class).updateWithTransactionAndOptions(depend, trId, null);
            }
            // New object, insert
            else
            {
                depend.setRawValue(DependencyDef.FLD_DependencyId, null);
                depend.clearReadOnlyFields();
                saveObjId = ClientDAOFactory.getInstance().getDAO(Dependency.class).createWithTransactionAndOptions(depend, trId, null);
            }

            // save ID mapping
            ObjectId predActId = ObjectId.fromString(depend.getPredecessorActivityId());
            ObjectId succActId = ObjectId.fromString(depend.getSuccessorActivityId());

            // Both ends are recorded as saved, so updateStore reloads them.
            if (!savedActivityIds.containsKey(predActId))
                savedActivityIds.put(predActId, predActId);

            if (!savedActivityIds.containsKey(succActId))
                savedActivityIds.put(succActId, succActId);

            // Created id to client id.
            dependSavedIds.put(saveObjId, dependId);
        }
    }

    /**
     * Save all associated objects of the types specified in the set - these are
     * concrete BusinessObject implementations with an association to the
     * Activity business object by the activity ID.
     *
     * @param store the current data store
     * @param idMap Map contain ActivityIds of created but having no
     * negative ActivityId references
     * @param trId the current transaction ID
     * @param boSet Set of BO types to save
     * @param idFieldName name of ID field in each persistent object type
     * @throws PhoenixException
     */
    @SuppressWarnings("unchecked")
    private void saveAssociatedObjects(RemoteDataStore store,
    		Map<Long, Long> idMap,
            RemoteTXId trId,
            Set<Class<? extends BusinessObject>> boSet,
            String idFieldName)
        throws PhoenixException
    {
        for (Class boClass : boSet)
        {
            Set<BusinessObject> associatedBOs = store.getBusinessObjects(boClass);

            // Holds the objects of multi-part-key types that already exist in the database, keyed
            // by object id.
            Map keyedObjects = new HashMap();

            BusinessObjectDef boDef = BODefFactory.getBODef(boClass);
            // Loads key fields only, just to decide between insert and update.
            if (!associatedBOs.isEmpty() && boDef.getKeyFieldIds().length > 1)
            {
                Set<ObjectId> keySet = new HashSet<ObjectId>();
                for (BusinessObject bo : associatedBOs)
                {
                    keySet.add(bo.getObjectId());
                }
                String[] keyFields = boDef.getKeyFieldNames();
                ObjectId[] ids = keySet.toArray(new ObjectId[keySet.size()]);
                BusinessObject[] existingObjects = ClientDAOFactory.getInstance().
                        getDAO(boClass).load(
                        store.getSession(),
                        StrUtil.collectionToCSV(Arrays.asList(keyFields)),
                        SQLStatementUtil.getOrClause(keyFields, ids));

                for (BusinessObject bo : existingObjects)
                {
                    keyedObjects.put(bo.getObjectId(), bo);
                }
            }

            // Save the associated business objects
            for (BusinessObject bo : associatedBOs)
            {
                // Should not contain any of the specified objects...
                if (!bo.fieldExists(idFieldName))
                {
                    // This lets one side store serve both calls: objects lacking this id field are
                    // left to the other call.
                    continue;
                }

                // Map new activity ID
                Long origTaskID = Long.valueOf(bo.getFieldValue(idFieldName));
                if (origTaskID.intValue() < 0)
                {
                    Long mapID = idMap.get(origTaskID);
                    if (mapID == null)
                    {
                        throw new PhoenixException("Invalid " + idFieldName);
                    }
                    bo.setRawValue(idFieldName,  mapID);
                }

                // Flag to use activity ID as security context object
                bo.setWbsContextId(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID);

                // Save the object
                BusinessObjectDef def = bo.getBODef();
                int[] keys = def.getKeyFieldIds();
                boolean insert = false;

                // A multi-part key inserts when the object was not found by key. A single key
                // inserts when negative, and the negative value is nulled.
                if (keys.length > 1)
                {
                    BusinessObject object = (BusinessObject) keyedObjects.get(bo.getObjectId());
                    insert = object == null;

                }
                else for (int key : def.getKeyFieldIds())
                {
                    if (bo.getRawInt(key) < 0)
                    {
                        insert = true;
                        // Remove invalid negative value
                        bo.setRawValue(key, null);
                    }
                }

                if (insert)
                {
                    bo.clearReadOnlyFields();
                    bo.removeAllUnmodifiedFields(false);
                    ClientDAOFactory.getInstance().getDAO(boClass).createWithTransactionAndOptions(bo, trId, null);
                }
                else
                {
                    ClientDAOFactory.getInstance().getDAO(boClass).updateWithTransactionAndOptions(bo, trId, null);
                }
            }
        }
    }

    /**
     * Delete all associated objects of the types specified in the set - these are
     * concrete BusinessObject implementations with an association to the
     * Activity or Projwbs business object by the activity ID.
     *
     * @param session the current session
     * @param store the current data store
     * @param trId the current transaction id
     * @param boSet Set of BO types to delete
     * @throws PhoenixException
     */
    private void deleteAssociatedObjects(PSessionCommands session,
                                 RemoteDataStore store,
                                 RemoteTXId trId,
                                 Set<Class<? extends BusinessObject>> boSet)
        throws PhoenixException
    {
        // Runs on the side store after all activities are saved.
        for (Class<? extends BusinessObject> boClass : boSet)
        {
            // Gat deleted objects
            Set<? extends BusinessObject> deletedBOs =
                    store.getDeletedBusinessObjects(boClass);
            if (deletedBOs.size() > 0)
            {
                ObjectId[] oids = new ObjectId[deletedBOs.size()];
                int i = 0;
                for (BusinessObject bo : deletedBOs)
                {
                    oids[i++] = bo.getObjectId();
                }
                ClientDAOFactory.getInstance().getDAO(boClass).
                    deleteWithTransactionAndOptions(session, oids, trId, null);
            }
        }
    }

    /**
     * Delete all deleted Projwbs objects in the specified data store.
     *
     * @param session the current session
     * @param store Current data store with wbs objects
     * @param trId the current transaction id
     * @throws PhoenixException
     */
    private void deleteWbs(PSessionCommands session, RemoteDataStore store, RemoteTXId trId)
            throws PhoenixException
    {
        // Get all deleted Projwbs
        Set<Projwbs> deletedWbs = store.getDeletedBusinessObjects(Projwbs.class);

        // Delete any deleted Projwbs
        if (deletedWbs.size() > 0)
        {
            ObjectId[] oids = new ObjectId[deletedWbs.size()];
            int i = 0;
            for (Projwbs wbs : deletedWbs)
            {
                oids[i++] = wbs.getObjectId();
            }
            ClientDAOFactory.getInstance().getDAO(Projwbs.class).deleteWithTransactionAndOptions(
                session, oids, trId, null);
        }
    }

    /**
     * Update Activity records with primary resource IDs and update the
     * record in the database.  Must be done after assignments are saved.
     *
     * @param primaryResourceMap resource ids to save with activities
     * @param trId the current transaction id
     * @throws PhoenixException
     */
    private void updatePrimaryResources(Map<Activity,String> primaryResourceMap, RemoteTXId trId) throws PhoenixException
    {
        // Entries exist only for copied non-milestone activities inserted by saveActivities.
        Set<Entry<Activity,String>> entrySet = primaryResourceMap.entrySet();
        for (Entry<Activity,String> entry : entrySet)
        {
            Activity act = entry.getKey();
            act.setPrimaryResourceId(entry.getValue());
            act.removeAllUnmodifiedFields(false);
            ClientDAOFactory.getInstance().getDAO(Activity.class).updateWithTransactionAndOptions(act, trId, null);
        }
    }

    /**
     * Save all the Assignment objects in the specified data store.
     *
     * @param store The current data store
     * @param activitySavedIds map of new activity ids
     * @param assignSavedIds Map of saved ids
     * @param savedActivityIds map of saved activity ids
     * @param trId the current transaction ID
     * @exception PhoenixException Thrown by the BO framework
     */
    private void saveAssignments(RemoteDataStore store, Map<Long,Long> activitySavedIds,
            Map<ObjectId, ObjectId> assignSavedIds,
            Map<ObjectId, ObjectId> savedActivityIds,
            RemoteTXId trId)
        throws PhoenixException
    {
        // Save Assignment objects
        Set<Assignment> assignments = store.getBusinessObjects(Assignment.class);
        for (Assignment ass : assignments)
        {
            // Get assignment and activity ids
            Long assignId = Long.valueOf(ass.getAssignmentId());
            Long actId = Long.valueOf(ass.getActivityId());

            // skip assignments without a saved activity
            if (actId.intValue() <= 0)
            {
                // Assignments of new activities still carry a negative ActivityId here.
                // copyAssociatedObjects inserts them later, called through
                // saveActivityAssociations.
                continue;
            }

            // We need to set the assignment's wbscontextid in order
            // for the server to properly check security.
            ObjectId objId = ObjectId.fromString(ass.getWbsId());
            ass.setWbsContextId(objId);

            // And we also need to clear the modified fields for the wbscontext id
            // so it isn't saved  with the rest of the data.
            ass.setWbsId(null);
            ass.clearModifiedField(AssignmentDef.FLD_WbsId);

            ObjectId assId = ass.getObjectId();
            ObjectId saveAssId = assId;

            // clear read-only fields
            ass.clearReadOnlyFields();
            // Same duration-type option as deleteAssignments.
            PRequestOptions options = new PRequestOptions();
            String durationType = this.m_serverSession.getUserObject().getRespectActivityDurationType();
            options.setOption(PRequestOptionItem.RESPECT_ACTIVITY_DURATION_TYPE,
                              durationType);

            // Existing object, update
            if (assignId.intValue() >= 0)
            {
                // Both update-only flags come from store properties.
                options.setOption(PRequestOptionItem.PRESERVE_RATE_SOURCE_AND_COSTS,
                        store.getProperty(PRequestOptionItem.PRESERVE_RATE_SOURCE_AND_COSTS
                        .toString()));

                options.setOption(
                       PRequestOptionItem.KEEP_EXISTING_OVERTIME_FACTOR_AND_UNITS_PER_TIME,
                       store.getProperty(PRequestOptionItem.KEEP_EXISTING_OVERTIME_FACTOR_AND_UNITS_PER_TIME
                       .toString()));

                ClientDAOFactory.getInstance().getDAO(Assignment.class).updateWithTransactionAndOptions(
                        ass, trId, options);
            }
            // New object, insert
            else
            {
                ass.setRawValue(AssignmentDef.FLD_AssignmentId, null);
                saveAssId = ClientDAOFactory.getInstance().getDAO(Assignment.class).createWithTransactionAndOptions(
                        ass, trId, options);
            }


            // save ID mapping
            ObjectId activityObj = ObjectId.fromString(ass.getActivityId());
            if (!savedActivityIds.containsKey(activityObj))
                savedActivityIds.put(activityObj, activityObj);

            // Created id to client id.
            assignSavedIds.put(saveAssId, assId);
        }

    }

    /**
     * Create an Activity Owner record for all new activities.
     *
     * @param session the current server session.
     * @param store The current data store
     * @param activitySavedIds the current list of activity ids
     * @param trId the current transaction ID
     * @throws PhoenixException
     */
    private void createActivityOwners(PSessionCommands session,
            RemoteDataStore store, Map<ObjectId, ObjectId> activitySavedIds, RemoteTXId trId)
        throws PhoenixException
    {
        String userId = null;
        try
        {
            if (m_serverSession == null)
            {
                return;
            }
            // Owners are created only for sessions with the TS license and without the PM license.
            boolean createOwner = m_serverSession.hasTSLicense() &&
                         !m_serverSession.hasPmLicense();
            if (!createOwner)
            {
                return;
            }
            userId = String.valueOf(m_serverSession.getUserId());
            PRequestOptions options = new PRequestOptions();
            Set<Activity> activities = store.getBusinessObjects(Activity.class);
            for (Activity act : activities)
            {
                String actIdValue = act.getActivityId();
                ObjectId oid = ObjectId.fromString(actIdValue);
                // Keys are created ids and values client ids, so a negative value marks an
                // activity inserted in this save.
                oid = activitySavedIds.get(oid);
                if (oid != null)
                {
                    if (oid.getPrimaryKeyValue() < 0)
                    {
                        ActivityOwner owner = new ActivityOwner(session);
                        owner.setActivityId(actIdValue);
                        owner.setUserId(userId);
                        owner.setProjectId(act.getProjectId());

                        ClientDAOFactory.getInstance().getDAO(ActivityOwner.class).createWithTransactionAndOptions(owner, trId, options);
                    }
                }
            }
        }
        catch (MultipartObjectIdException moidex)
        {
            throw new PhoenixException(
                    "Error creating taskuser records for user " + userId, moidex);
        }
    }

    /**
     * Copy any fields in objects associated to an Activity marked for editing.
     *
     * @param store The current data store
     * @param savedActivityIds map of new wbs ids
     * @param savedIdMap map of new activity ids
     * @param trId the current transaction ID
     * @throws PhoenixException
     */
    private void saveActivityAssociations(RemoteDataStore store,
                        Map<Long,Long> savedActivityIds,
                        Map<Long,Long> savedIdMap,
                        RemoteTXId trId)
        throws PhoenixException
    {
        // All associated records that are part of a cut/copy operation
        // need to be re-inserted with updated ActivityIds
      for (Class<? extends BusinessObject> bo : activityChildTypes)
      {
          // As called from saveStore, the first map is wbsIdMap and the second activityIdMap. The
          // first only resolves negative WbsId values.
          copyAssociatedObjects(store, bo, savedActivityIds,
              savedIdMap, trId, ActivityDef.FLD_ActivityId);
      }

      // UDFs are linked to Activities by Foreign Key
      copyAssociatedObjects(store, UserDefinedFieldValue.class, savedActivityIds,
              savedIdMap, trId, UserDefinedFieldValueDef.FLD_ForeignKeyId);
    }

    /**
     * Copy objects of the specified type that have an association to
     * an activity by ID.  Copying BOs are re-inserted into the
     * table with updated Activity IDs and updated WBS IDs if
     * specified in the BO.
     *
     * @param store the current data store
     * @param boClass BO class name to copy
     * @param oldIdMap Map of old WBS IDs to new WBS IDs
     * @param newIdMap Map of old Activity IDs to new Activity IDs
     * @param trId the current transaction ID
     * @param fieldName Field name to fetch and update associated activity id
     * @throws PhoenixException
     */
    private void copyAssociatedObjects(RemoteDataStore store,
            Class<? extends BusinessObject> boClass, Map<Long,Long> oldIdMap,
            Map<Long, Long> newIdMap,
            RemoteTXId trId,
            String fieldName)
        throws PhoenixException
    {
        // flag indicating the BO should be added back to the database
        PRequestOptions options = new PRequestOptions();
        options.setOption(PRequestOptionItem.DUPLICATING_OBJECT, "true");

        // don't alter the collection while we're using it
        Set<BusinessObject> activityAssociatedBOs = (Set) store.getBusinessObjects(boClass);
        for (BusinessObject bo : activityAssociatedBOs)
        {
            Long activityId = Long.valueOf(bo.getValue(fieldName));

            // if the activity doesn't exist in the id map anymore then there is nothing to be
            // copied
            Long newActivityId = newIdMap.get(activityId);
            // Objects whose activity was not saved in this call are skipped.
            if (newActivityId == null || activityId == null)
            {
                continue;
            }

            if (!shouldCopyAssociation(bo, store, activityId.toString(), newActivityId.toString()))
            {
                continue;
            }

            ObjectId oldBOId = bo.getObjectId();
            // An activity saved in place maps to itself, so its associated objects are left alone.
            // Only objects of activities created in this save are inserted again under the created
            // id.
            if (!newActivityId.equals(activityId))
            {
                // clear a single key field so a new key is created on insert
                BusinessObjectDef boDef = bo.getBODef();
                int[] keyFieldIds = boDef.getKeyFieldIds();
                // Only single keys are cleared. Multi-part keys keep their values, with the new
                // activity id set below.
                if (keyFieldIds.length == 1) {
                    for (int fieldId : keyFieldIds)
                    {
                        bo.setRawValue(fieldId, null);
                        bo.clearModifiedField(fieldId);
                     }
                }

                // set the new activity ID
                bo.setValue(fieldName, newActivityId.toString());

                if (bo instanceof UserDefinedFieldValue)
                {
                    // For a UDF value, only three fields are written: the value field for its data
                    // type, the foreign key and the type id. Example: a COST value marks the field
                    // mapped to COST in udfDataTypeIds.
                    bo.setModifiedField(udfDataTypeIds.get(bo.getRawString(
                            UserDefinedFieldValueDef.FLD_UDFDataType)).intValue());
                    bo.setModifiedField(UserDefinedFieldValueDef.ID_ForeignKeyId);
                    bo.setModifiedField(UserDefinedFieldValueDef.ID_UDFTypeId);
                    bo.removeAllUnmodifiedFields(false);
                }
                else
                {
                    // Other types get every physical field marked modified, giving a full-row
                    // insert.
                    BitSet modifiedFields = getAllPhysicalFieldIdsSet(bo);
                    bo.setModifiedFieldIds(modifiedFields);
                }

                // Get WBS ID
                Long wbsId;
                // A negative WbsId resolves through the WBS map. The column is then dropped and
                // serves only as security context.
                if (bo.getPrmRowSet().doesColumnExist("WbsId"))
                {
                    wbsId = Long.valueOf(bo.getValue("WbsId"));
                    if (wbsId < 0)
                        wbsId = oldIdMap.get(wbsId);

                    bo.setValue("WbsId", null);
                    bo.clearModifiedField("WbsId");
                }
                else
                {
                    // Without a WbsId column, the WBS comes from the new activity, which must be
                    // in the store under its created id.
                    Activity activity = store.getBusinessObject(Activity.class, new ObjectId(newActivityId.intValue()));
                    wbsId = Long.valueOf(activity.getWbsId());
                }

                // clear read-only fields and complete setting fields for insert
                bo.clearReadOnlyFields();

                // The wbscontextid will be used for the object's security
                // regardless if the key column exists in the table or not
                bo.setWbsContextId(new ObjectId(wbsId));

                // insert this item into the database directly
                ObjectId ids = ClientDAOFactory.getInstance().getDAO(bo.getClass())
                        .createWithTransactionAndOptions(bo, trId, options);
                // Only types with a map in savedIdMaps record the new ids; Assignment is the one
                // among the activity child types.
                Map<ObjectId, ObjectId> thisBoIdMap = savedIdMaps.get(boClass);
                if (thisBoIdMap != null)
                {
                    thisBoIdMap.put(ids, oldBOId);
                }
            }
        }
      // Every object of this type leaves the store, inserted or not. This is why saveAssignments
      // must run before saveActivityAssociations.
      store.removeBusinessObjects(boClass);
    }

    /**
     *
     * @param bo
     * @param store
     * @param strActivityId
     * @param strNewActivityId
     *
     * @return  True if the object should be copied, false otherwise.
     * @throws PhoenixException
     */
    private boolean shouldCopyAssociation(final BusinessObject bo,
                                          final RemoteDataStore store,
                                          final String strActivityId,
                                          final String strNewActivityId)
        throws PhoenixException
    {
        // We're only interested in these types of objects
        if (!(bo instanceof ActivityActivityCode) && !(bo instanceof ActivityDocument))
        {
            // Only activity codes and documents can be withheld; everything else is copied.
            return true;
        }

        // Find the activity the new activity was copied from.
        ObjectId actId = copiedActivityIdMap.get(ActivityDef.ACTIVITY_BO_NAME).get(ObjectId.fromString(strActivityId));
        // The source activity comes from copiedActivityIdMap by client id, and is loaded from the
        // database when the store lacks it.
        Activity copiedActivity = store.getBusinessObject(Activity.class, actId);
        if (copiedActivity == null)
        {
            copiedActivity =
                ClientDAOFactory.getInstance().getDAO(Activity.class).load(store.getSession(), "ActivityId,ProjectId", actId);
        }
        Activity newActivity =
            store.getBusinessObject(Activity.class, ObjectId.fromString(strNewActivityId));
        // Within the same project the association is always copied.
        if (newActivity.getProjectId().equals(copiedActivity.getProjectId()))
        {
            return true;
        }

        if (bo instanceof ActivityDocument)
        {
            // Documents are not copied to another project.
            return false;
        }

        // Filled by applyActivityCodeDefaults while activities were saved.
        Set<String> allowedProjectIds =
            projectIdsByCodeType.get(bo.getRawString(ActivityActivityCodeDef.FLD_ActivityCodeTypeId));
        if (allowedProjectIds != null)
        {
            return allowedProjectIds.contains(newActivity.getProjectId());
        }

        // The code type is not cached, so load the activity code.

        PRequestOptions options = new PRequestOptions();
        options.addBindParam(Types.INTEGER, bo.getRawString(ActivityActivityCodeDef.FLD_ActivityCodeId));
        String filter = "ActivityCodeId = ?";
        String fields = "ActivityCodeId,ActivityCodeTypeId,ProjectId,ActivityCodeTypeScope";

        ActivityCode[] codes;

        codes = ClientDAOFactory.getInstance().getDAO(ActivityCode.class)
                .load(store.getSession(), fields, filter, options);
        // A code that cannot be found is copied.
        if (codes == null || codes.length <= 0)
        {
            return true;
        }
        String scope = codes[0].getRawString(ActivityCodeDef.FLD_ActivityCodeTypeScope);
        if (scope.equals(ActivityCodeTypeScope.EPS.toString()))
        {
           return getProjectIdHierarchy(codes[0].getActivityCodeTypeId(), store.getSession(),
                                        newActivity.getProjectId()).contains(codes[0].getProjectId());
        }
        if (scope.equals(ActivityCodeTypeScope.PROJECT.toString()))
        {
            return newActivity.getProjectId().equals(codes[0].getProjectId());
        }
        // Codes of other scopes are copied.
        return true;
    }

    /**
     *
     * @param bo
     * @return the ids of all physical fields of the business object
     */
    public BitSet getAllPhysicalFieldIdsSet(final BusinessObject bo)
    {
        BusinessObjectDef boDef = bo.getBODef();
        String fields = boDef.getAllPhysicalFields();
        String fieldName = null;
        String [] fieldNames = fields.split(",");
        BitSet result = new BitSet();

        for (String fieldName2 : fieldNames)
        {
            fieldName = fieldName2;
            int fieldId = boDef.getFieldId(fieldName);
            result.set(fieldId);
        }

        return result;
    }

    /**
     * Remove the activity code links and the primary resource assignment of an
     * activity from the store.
     *
     * @param store
     * @param activity
     * @param oid
     *
     * @throws PhoenixException
     */
    private void clearActivityCodeLinks(RemoteDataStore store,
                                        Activity activity,
                                        ObjectId oid)
        throws PhoenixException
    {
        try
        {
            PrmRowSet aRowSet = activity.getPrmRowSet();

            int currentRow = activity.getPrmRowSetIndex();
            // Positions the row set on the activity's row before its primary resource is read.
            aRowSet.absolute(currentRow);

            PrmRowSetMetaData aRowSetMetaData =
                (PrmRowSetMetaData)aRowSet.getMetaData();
            int actCodeTypeCount = aRowSetMetaData.getColumnCount();

            int actId = oid.getPrimaryKeyValue();

            for (int index = 1; index <= actCodeTypeCount; index++)
            {
                String colName = aRowSetMetaData.getColumnName(index);
                if (!colName.startsWith("ActivityCodeTypeId_"))
                {
                    continue;
                }
                String typeIdStr = colName.substring("ActivityCodeTypeId_".length());
                int typeId = Integer.parseInt(typeIdStr);

                // Example: column ActivityCodeTypeId_12 on client activity -7 gives link key {-7,
                // 12}.
                ObjectId linkId = new ObjectId(new int[] { actId, typeId });

                BusinessObject linkBo = store.getBusinessObject(ActivityActivityCode.class, linkId);
                if (linkBo != null)
                {
                    store.removeBusinessObject(linkBo);
                }
            }

            // Removes the first store assignment with this activity and primary resource, so
            // neither saveAssignments nor copyAssociatedObjects inserts it.
            int index = aRowSetMetaData.getColumnIndex(ActivityDef.FLD_PrimaryResourceId);
            if (index > 0)
            {
                int assignmentResourceId = aRowSet.getInt(index);
                int activityId = actId;
                if (assignmentResourceId > 0)
                {
                    Set<Assignment> assignments = store.getBusinessObjects(Assignment.class);
                    for (Assignment ass : assignments)
                    {
                        if (activityId == ass.getRawInt(AssignmentDef.FLD_ActivityId) &&
                            assignmentResourceId == ass.getRawInt(AssignmentDef.FLD_ResourceId))
                        {
                            store.removeBusinessObject(ass);
                            break;
                        }
                    }
                }
            }

        }
        catch (Exception ex)
        {
            throw new PhoenixException("Failure locating activity code fields", ex);
        }
    }

    /**
     * Set default user save values for activities session.
     * 
     * @param user Installed user.
     * @param saveInUser The user to populate and save back to the database.
     *
     *
     * @throws PhoenixException
     */
    @Override
    protected void copyUserProperties(final User user,
                                      final User saveInUser)
        throws PhoenixException
    {
        // Only these three settings are copied for the activities view.
        saveInUser.setActivityViewId(user.getActivityViewId());
        saveInUser.setHiddenToolbarItemsActivities(
                user.getHiddenToolbarItemsActivities());
        saveInUser.setUseExistingDataDatePref(
            user.getUseExistingDataDatePref());
    }
}
