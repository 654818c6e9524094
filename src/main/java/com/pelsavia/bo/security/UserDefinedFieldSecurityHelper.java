/*
 * Enforces privilege and project-lock checks on the creation, update and deletion of user defined
 * field values, and acts only on requests that carry the API option. Create and update read pairs
 * of UDF type id and foreign key from a row set, while delete splits the same pairs out of
 * compound object ids. Both paths feed parallel lists to collectUdfTargets. That method loads each
 * UDF type, resolves each target to its owning project, groups those projects by the privilege id
 * that governs them, and flags resource targets for a global privilege. assertUdfTargetPrivileges
 * then checks those privileges on each project's WBS and throws BoSecurityException listing the
 * missing labels, while isProjectLocked hands the project set to SecurityHelper2.hasProjectAccess.
 */
package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.sql.Types;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserDefinedFieldSecurityHelper
{
    /**
     * Maps a business object name to the key column used to load its rows by id when looking up
     * their ProjectId in collectUdfTargets.
     */
    private final static Map<String, String> boKeyFieldNames;
    /**
     * Maps a UDF business object type to the business object name that keys the other maps.
     * RESOURCE has no entry because resource targets only set a flag. collectUdfTargets never
     * reads the PROJECT entry, since it handles project targets directly.
     */
    private final static Map<UDFBusinessObjectType, String> udfTypeToBoName;
    /**
     * Maps a business object name to the privilege id checked on the owning project. Activity,
     * expense, step and assignment all share "20", and issue and risk share "18", so their project
     * ids merge into one set per privilege id.
     */
    private final static Map<String, String> boPrivilegeIds;
    /**
     * Maps a privilege id to the label shown in the denial message. "59" is only reached through
     * the project-flag substitution, and "26" only through the resource branch of
     * assertUdfTargetPrivileges.
     */
    private final static Map<String, String> privilegeLabels;
    private final static Map<Integer, String> actionErrorMessages;
    /**
     * Maps an action code to the sentence ending appended to the denial message.
     */
    private final static Map<Integer, String> actionSuffixes;

    /**
     * Action codes passed from the public entry points into assertUdfTargetPrivileges, where they
     * select the message suffix.
     */
    private final static int UDF_ACTION_CREATE = 1;
    private final static int UDF_ACTION_UPDATE = 2;
    private final static int UDF_ACTION_DELETE = 3;

    /**
     * Fills the lookup maps once, at class load. Each business object block writes the same BO
     * name into three maps so that its key column, UDF type and privilege id stay aligned. A UDF
     * type missing from udfTypeToBoName would yield a null BO name in collectUdfTargets.
     */
    static
    {
        boKeyFieldNames = new HashMap<String, String>();
        udfTypeToBoName = new EnumMap<UDFBusinessObjectType, String>(UDFBusinessObjectType.class);
        boPrivilegeIds = new HashMap<String, String>();
        privilegeLabels = new HashMap<String, String>();
        actionErrorMessages = new HashMap<Integer, String>();
        actionSuffixes = new HashMap<Integer, String>();

        boKeyFieldNames.put(ActivityDef.ACTIVITY_BO_NAME, "ActivityId");
        udfTypeToBoName.put(UDFBusinessObjectType.ACTIVITY, ActivityDef.ACTIVITY_BO_NAME);
        boPrivilegeIds.put(ActivityDef.ACTIVITY_BO_NAME, "20");

        boKeyFieldNames.put(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME, "ActivityExpenseId");
        udfTypeToBoName.put(UDFBusinessObjectType.ACTIVITY_EXPENSE, ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);
        boPrivilegeIds.put(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME, "20");

        boKeyFieldNames.put(ActivityStepDef.ACTIVITYSTEP_BO_NAME, "ActivityStepId");
        udfTypeToBoName.put(UDFBusinessObjectType.ACTIVITY_STEP, ActivityStepDef.ACTIVITYSTEP_BO_NAME);
        boPrivilegeIds.put(ActivityStepDef.ACTIVITYSTEP_BO_NAME, "20");

        boKeyFieldNames.put(AssignmentDef.ASSIGNMENT_BO_NAME, "AssignmentId");
        udfTypeToBoName.put(UDFBusinessObjectType.ASSIGNMENT, AssignmentDef.ASSIGNMENT_BO_NAME);
        boPrivilegeIds.put(AssignmentDef.ASSIGNMENT_BO_NAME, "20");

        boKeyFieldNames.put(ProjectDef.PROJECT_BO_NAME, "ProjectId");
        udfTypeToBoName.put(UDFBusinessObjectType.PROJECT, ProjectDef.PROJECT_BO_NAME);
        boPrivilegeIds.put(ProjectDef.PROJECT_BO_NAME, "4");

        boKeyFieldNames.put(ProjectIssueDef.PROJECTISSUE_BO_NAME, "IssueId");
        udfTypeToBoName.put(UDFBusinessObjectType.PROJECT_ISSUE, ProjectIssueDef.PROJECTISSUE_BO_NAME);
        boPrivilegeIds.put(ProjectIssueDef.PROJECTISSUE_BO_NAME, "18");

        boKeyFieldNames.put(ProjectRiskDef.PROJECTRISK_BO_NAME, "RiskId");
        udfTypeToBoName.put(UDFBusinessObjectType.PROJECT_RISK, ProjectRiskDef.PROJECTRISK_BO_NAME);
        boPrivilegeIds.put(ProjectRiskDef.PROJECTRISK_BO_NAME, "18");

        boKeyFieldNames.put(ProjwbsDef.PROJWBS_BO_NAME, "WbsId");
        udfTypeToBoName.put(UDFBusinessObjectType.WBS, ProjwbsDef.PROJWBS_BO_NAME);
        boPrivilegeIds.put(ProjwbsDef.PROJWBS_BO_NAME, "14");

        boKeyFieldNames.put(WPDocumentDef.WPDOCUMENT_BO_NAME, "DocumentId");
        udfTypeToBoName.put(UDFBusinessObjectType.WORK_PRODUCTS_AND_DOCUMENTS, WPDocumentDef.WPDOCUMENT_BO_NAME);
        boPrivilegeIds.put(WPDocumentDef.WPDOCUMENT_BO_NAME, "8");

        // These labels cover every id stored in boPrivilegeIds, plus the substituted "59" and the
        // global "26".
        privilegeLabels.put("20", "Edit Activity");
        privilegeLabels.put("4", "Edit Project");
        privilegeLabels.put("18", "Edit Risk");
        privilegeLabels.put("14", "Edit WBS");
        privilegeLabels.put("8", "Edit Document");
        privilegeLabels.put("59", "Edit EPS");
        privilegeLabels.put("118", "Edit Activity Step Template");
        privilegeLabels.put("26", "Edit Resource");

        actionErrorMessages.put(UDF_ACTION_CREATE, "Cannot create User Defined Values.");
        actionErrorMessages.put(UDF_ACTION_UPDATE, "Cannot update User Defined Values.");
        actionErrorMessages.put(UDF_ACTION_DELETE, "Cannot delete User Defined Values.");
        actionSuffixes.put(UDF_ACTION_CREATE, " - to create User Defined Values.");
        actionSuffixes.put(UDF_ACTION_UPDATE, " - to update User Defined Values.");
        actionSuffixes.put(UDF_ACTION_DELETE, " - to delete User Defined Values.");
    }

    /**
     * Checks if the current user has privileges to run the requested create UserDefinedFieldValue operation.
     *
     * @param upc User privileges cache
     * @param req Current request
     * @param objName Business object name
     * @param prmRowSet The UDF values to be created
     * @throws PhoenixException Thrown when the current user does not have privilege to create the requested UDF value.
     */
    public static void canUserCreateUDFValue(AbstractUserPrivsCache upc, PRequest req, String objName, PrmRowSet prmRowSet) throws PhoenixException
    {
        // Create and update share the same check and differ only in the action code, which selects
        // the message suffix.
        checkUdfValueAction(upc, req, objName, prmRowSet, UDF_ACTION_CREATE);
    }

    /**
     * Checks if the current user has privileges to run the requested update UserDefinedFieldValue operation.
     *
     * @param upc User privileges cache
     * @param req Current request
     * @param objName Business object name
     * @param prmRowSet The UDF values to be updated
     * @throws PhoenixException Thrown when the current user does not have privilege to update the requested UDF value.
     */
    public static void canUserUpdateUDFValue(AbstractUserPrivsCache upc, PRequest req, String objName, PrmRowSet prmRowSet) throws PhoenixException
    {
        checkUdfValueAction(upc, req, objName, prmRowSet, UDF_ACTION_UPDATE);
    }

    /**
     * Returns at once for non-API requests. Otherwise it reads the row set into parallel lists and
     * checks them, so it either returns normally or throws.
     */
    private static void checkUdfValueAction(AbstractUserPrivsCache upc, PRequest req, String objName, PrmRowSet prmRowSet, int iAction) throws PhoenixException
    {
        if (!isApiRequest(req))
            return;

        // Index i of both lists describes the same row: its UDF type id and the id of the object
        // the value is attached to.
        List<String> UDFTypeIdList = new ArrayList<String>();
        List<String> foreignKeyList = new ArrayList<String>();
        readUdfRows(prmRowSet, UDFTypeIdList, foreignKeyList);
        assertUdfTargetPrivileges(upc, req, UDFTypeIdList, foreignKeyList, iAction);
    }

    /**
     * Checks if the objects that the UserDefinedFieldValues to be created belong to are in a locked project.
     *
     * @param req Current request
     * @param objName Business object name
     * @param prmRowSet The UDF values to be created
     * @return true if a project of the UDF targets is locked.
     * @throws PhoenixException Thrown when an error occurs.
     */
    public static boolean isProjectLockedWhenCreate(PRequest req, String objName, PrmRowSet prmRowSet) throws PhoenixException
    {
        // Create and update lock checks are identical because both take their targets from the row
        // set.
        return isProjectLockedForRowSet(req, objName, prmRowSet);
    }

    /**
     * Checks if the objects that the UserDefinedFieldValues to be updated belong to are in a locked project.
     *
     * @param req Current request
     * @param objName Business object name
     * @param prmRowSet The UDF values to be updated
     * @return true if a project of the UDF targets is locked.
     * @throws PhoenixException Thrown when an error occurs.
     */
    public static boolean isProjectLockedWhenUpdate(PRequest req, String objName, PrmRowSet prmRowSet) throws PhoenixException
    {
        return isProjectLockedForRowSet(req, objName, prmRowSet);
    }

    private static boolean isProjectLockedForRowSet(PRequest req, String objName, PrmRowSet prmRowSet) throws PhoenixException
    {
        // For non-API requests this reports "not locked" without reading the row set.
        if (!isApiRequest(req))
            return false;

        List<String> UDFTypeIdList = new ArrayList<String>();
        List<String> foreignKeyList = new ArrayList<String>();
        readUdfRows(prmRowSet, UDFTypeIdList, foreignKeyList);
        return isProjectLocked(req, UDFTypeIdList, foreignKeyList);
    }

    /**
     * Checks if the UDF values that are selected for delete belong to a locked project.
     *
     * @param req PRequest
     * @param objName  Business object name
     * @param objIds   Object ids of the UDF Values that are selected for deletion.
     * @return true if a project of the UDF targets is locked.
     * @throws PhoenixException Thrown when an error occurs.
     */
    public static boolean isProjectLockedWhenDelete(PRequest req, String objName, ObjectId[] objIds) throws PhoenixException
    {
        if (!isApiRequest(req))
            return false;

        List<String> UDFTypeIdList = new ArrayList<String>();
        List<String> foreignKeyList = new ArrayList<String>();
        // Delete receives only object ids, so the type and target pairs come from each id's
        // compound key instead of a row set.
        splitObjectIdKeys(objIds, UDFTypeIdList, foreignKeyList);
        return isProjectLocked(req, UDFTypeIdList, foreignKeyList);
    }

    /**
     * Checks if the current user has privileges to run the requested delete UserDefinedFieldValue operation.
     *
     * @param upc User privileges cache
     * @param req Current request
     * @param objName Business object name
     * @param objIds   Object ids of the UDF Values that are selected for delete
     * @throws PhoenixException Thrown when the current user does not have privilege to delete the requested UDF value.
     */
    public static void canUserDeleteUDFValue(AbstractUserPrivsCache upc, PRequest req, String objName, ObjectId[] objIds) throws PhoenixException
    {
        // Non-API deletes skip the privilege check entirely.
        if (!isApiRequest(req))
            return;

        List<String> UDFTypeIdList = new ArrayList<String>();
        List<String> foreignKeyList = new ArrayList<String>();
        splitObjectIdKeys(objIds, UDFTypeIdList, foreignKeyList);
        assertUdfTargetPrivileges(upc, req, UDFTypeIdList, foreignKeyList, UDF_ACTION_DELETE);
    }

    /**
     * Collects targets the same way as the privilege check but uses only the combined project id
     * set.
     */
    private static boolean isProjectLocked(PRequest req, List<String> UDFTypeIdList, List<String> foreignKeyList) throws PhoenixException
    {
        Set<ObjectId> projectIds = new HashSet<ObjectId>();
        Map<String, Set<ObjectId>> projectIdsByPrivilege = new HashMap<String, Set<ObjectId>>();
        Set<String> globalPrivs = new HashSet<String>();

        collectUdfTargets(req, UDFTypeIdList, foreignKeyList, projectIds, projectIdsByPrivilege, globalPrivs);
        // With no resolvable project, for example only resource values or only unknown type ids,
        // this returns false without calling SecurityHelper2. Otherwise the result of
        // hasProjectAccess is returned unchanged as the lock flag.
        return projectIds.size() > 0 ? SecurityHelper2.hasProjectAccess(req, projectIds) : false;
    }

    private static void assertUdfTargetPrivileges(AbstractUserPrivsCache upc, PRequest req, List<String> UDFTypeIdList,
        List<String> foreignKeyList, int action) throws PhoenixException
    {
        boolean bMissingPriv = false;
        // Becomes true once a second label is appended, which selects the plural wording of the
        // message.
        boolean bMissingMultiPriv = false;

        Set<ObjectId> projectIds = new HashSet<ObjectId>();
        Map<String, Set<ObjectId>> projectIdsByPrivilege = new HashMap<String, Set<ObjectId>>();
        Set<String> globalPrivs = new HashSet<String>();

        collectUdfTargets(req, UDFTypeIdList, foreignKeyList, projectIds, projectIdsByPrivilege, globalPrivs);

        StringBuilder missingPrivs = new StringBuilder();

        // Project-scoped checks need each project's WBS row. All collected projects are loaded in
        // one query that ORs their ProjectId keys.
        if (projectIds.size() > 0)
        {
            String keyORClause = SQLStatementUtil.getKeyORClause("ProjectId", projectIds);
            // Only rows with ProjectFlag 'Y' are loaded. If several rows share a ProjectId, the
            // map below keeps the last one loaded.
            String projectFilter = keyORClause + " and ProjectFlag='Y'";
            Projwbs[] projwbsRows = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(
                PTransactionFactory.createPTransaction(req, false, false),
                "WbsId,ProjectId,ProjectShortName,ProjectProjectFlag", projectFilter);

            Map<ObjectId, Projwbs > wbsByProjectId = new HashMap<ObjectId, Projwbs>();
            for (Projwbs projwbs : projwbsRows)
                wbsByProjectId.put(projwbs.getProjectId(), projwbs);

            for (Map.Entry<String, Set<ObjectId>> entry : projectIdsByPrivilege.entrySet())
            {
                String key = entry.getKey();
                for (ObjectId id : entry.getValue())
                {
                    String privilegeId = key;
                    // A project whose ProjectProjectFlag is "N" is checked against "59" (labelled
                    // Edit EPS) instead of "4". Only the project-edit id is substituted; every
                    // other id is checked as stored.
                    if ("4".equals(key) && wbsByProjectId.get(id).getProjectProjectFlag().equalsIgnoreCase("N"))
                        privilegeId = "59";
                    // The privilege is tested on the project's WBS id. Each failing project
                    // appends its own label, so two projects that both lack "20" produce "Edit
                    // Activity,Edit Activity".
                    if (!upc.userHasPrivOnWbs(req, req.getUserId(), wbsByProjectId.get(id).getWbsId(), privilegeId))
                    {
                        if (missingPrivs.length() > 0)
                        {
                            bMissingMultiPriv = true;
                            missingPrivs.append(",");
                        }
                        missingPrivs.append(privilegeLabels.get(privilegeId));
                    }
                }
            }
        }

        // Resource values have no project. They are checked once against global privilege "26",
        // passing the user id as a string, however many resource rows there were.
        if (globalPrivs.contains("26") && !upc.userHasGlobalPriv(req, req.getUserId().toString(), "26"))
        {
            if (missingPrivs.length() > 0)
            {
                bMissingMultiPriv = true;
                missingPrivs.append(",");
            }
            missingPrivs.append(privilegeLabels.get("26"));
        }

        // True when no label was collected, so the exception below is thrown only when at least
        // one label is present.
        bMissingPriv = missingPrivs.length() == 0;

        if (!bMissingPriv)
        {
            StringBuilder message = new StringBuilder();
            // Example: an update missing "Edit Activity" and "Edit WBS" gives "You don't have the
            // following privileges - Edit Activity,Edit WBS - to update User Defined Values.". A
            // single missing label uses the singular "privilege".
            if (bMissingMultiPriv)
                message.append("You don't have the following privileges - ").append(missingPrivs.toString()).append(actionSuffixes.get(action));
            else
                message.append("You don't have the following privilege - ").append(missingPrivs.toString()).append(actionSuffixes.get(action));

            throw new BoSecurityException(message.toString());
        }
    }

    /**
     * Fills three output collections. projectIds receives every owning project, and
     * projectIdsByPrivilege groups those projects by the privilege id to check. globalPrivs
     * receives "26" when any value targets a resource. Each load creates its own transaction from
     * the request.
     */
    private static void collectUdfTargets(PRequest req, List<String> UDFTypeIdList, List<String> foreignKeyList, Set<ObjectId> projectIds,
        Map<String, Set<ObjectId>> projectIdsByPrivilege, Set<String> globalPrivs) throws PhoenixException
    {
        boolean hasResource = false;
        Set<ObjectId> typeIds = new HashSet<ObjectId>();
        Set<ObjectId> projectTargets = new HashSet<ObjectId>();
        Map<String, Set<ObjectId>> boTargets = new HashMap<String, Set<ObjectId>>();
        Map<String, UserDefinedFieldType> typesById = new HashMap<String, UserDefinedFieldType>();

        // Duplicate type ids collapse here, so ten values of one type yield a single id and take
        // the bound-parameter path below.
        for (String udfTypeId : UDFTypeIdList)
            typeIds.add(ObjectId.fromString(udfTypeId));

        String columns = "UDFTypeId, UDFDataType, UDFBusinessObjectType";
        UserDefinedFieldType[] types;
        // Several distinct ids use an OR clause, and exactly one uses a bound INTEGER parameter.
        // The else branch expects at least one id: with empty input, iterator().next() throws
        // NoSuchElementException.
        if (typeIds.size() > 1)
        {
            String keyORClause = SQLStatementUtil.getKeyORClause("UDFTypeId", typeIds);
            types = ServerDAOFactory.getInstance().getDAO(UserDefinedFieldType.class).load(
                PTransactionFactory.createPTransaction(req, false, false), columns, keyORClause);
        }
        else
        {
            types = ServerDAOFactory.getInstance().getDAO(UserDefinedFieldType.class).load(
                PTransactionFactory.createPTransaction(req, false, false), columns, "UDFTypeId = ?",
                new PrmBindParam[] {new PrmBindParam(Types.INTEGER, typeIds.iterator().next())});
        }
        // Types are keyed by the string form of their object id so they can be matched against the
        // input strings.
        if (types != null)
        {
            for (int index = 0; index < types.length; index++)
                typesById.put(types[index].getObjectId().toString(), types[index]);
        }

        int count = UDFTypeIdList.size();
        for (int index = 0; index < count; index++)
        {
            // An input row whose type id was not loaded is ignored rather than rejected.
            UserDefinedFieldType type = typesById.get(UDFTypeIdList.get(index));
            if (type != null)
            {
                ObjectId id = ObjectId.fromString(foreignKeyList.get(index));
                UDFBusinessObjectType udfBusinessObjectType = type.getUDFBusinessObjectType();
                // A project UDF's foreign key is the project id itself, so no lookup is needed. A
                // resource UDF only sets a flag. Every other type is grouped by BO name for a
                // later lookup of its ProjectId.
                if (UDFBusinessObjectType.PROJECT == udfBusinessObjectType)
                {
                    projectTargets.add(id);
                }
                else if (UDFBusinessObjectType.RESOURCE == udfBusinessObjectType)
                {
                    hasResource = true;
                }
                else
                {
                    String boName = udfTypeToBoName.get(udfBusinessObjectType);
                    Set<ObjectId> targetIds = boTargets.get(boName);
                    if (targetIds == null)
                    {
                        targetIds = new HashSet<ObjectId>();
                        boTargets.put(boName, targetIds);
                    }
                    targetIds.add(id);
                }
            }
        }

        if (projectTargets.size() > 0)
        {
            // Project targets are filed under the privilege id stored for the BO name "Project".
            projectIdsByPrivilege.put(boPrivilegeIds.get("Project"), projectTargets);
            projectIds.addAll(projectTargets);
        }

        // Runs one query per BO name, loading the targets' key and ProjectId, and adds each owning
        // project to the set for that BO's privilege id. BOs that share an id, such as activity
        // and assignment (both "20"), share one set, so a project appears only once per privilege.
        for (Map.Entry<String, Set<ObjectId>> entry : boTargets.entrySet())
        {
            String key = entry.getKey();
            String boKeyField = boKeyFieldNames.get(key);
            BusinessObject[] rows = ServerDAOFactory.getInstance().getDAO(ServerBOManifest.getBOClassForName(key)).load(
                PTransactionFactory.createPTransaction(req, false, false),
                boKeyField + ",ProjectId", SQLStatementUtil.getKeyORClause(boKeyField, entry.getValue()));
            // A null result skips this BO without creating an entry in projectIdsByPrivilege.
            if (rows == null)
                continue;

            Set<ObjectId> ids = projectIdsByPrivilege.get(boPrivilegeIds.get(key));
            if (ids == null)
            {
                ids = new HashSet<ObjectId>();
                projectIdsByPrivilege.put(boPrivilegeIds.get(key), ids);
            }
            for (int index = 0; index < rows.length; index++)
            {
                ObjectId projectId = (ObjectId) rows[index].getValue("ProjectId");
                projectIds.add(projectId);
                ids.add(projectId);
            }
        }

        // Resource values contribute no project ids, only the global privilege marker.
        if (hasResource)
        {
            globalPrivs.add("26");
        }
    }

    // Checks are only applied to requests coming through the API.
    private static boolean isApiRequest(PRequest req)
    {
        PRequestOptions options = req.getRequestOptions();
        // A request counts as API only when it has options and the API option is non-null. A
        // missing options object means the request is not an API request.
        return options != null && options.getOption(PRequestOptionItem.API) != null;
    }

    private static void splitObjectIdKeys(ObjectId[] objIds, List<String> UDFTypeIdList, List<String> foreignKeyList)
    {
        for (ObjectId aId : objIds)
        {
            // Each compound key is read by position: element 0 is the UDF type id and element 1 is
            // the target object's foreign key. This order must match the lists filled by
            // readUdfRows.
            List<Object> keyList = aId.getPrimaryKeyObjects();
            UDFTypeIdList.add(keyList.get(0).toString());
            foreignKeyList.add(keyList.get(1).toString());
        }
    }

    private static void readUdfRows(PrmRowSet prmRowSet, List<String> UDFTypeIdList,
        List<String> foreignKeyList) throws PhoenixException
    {
        try
        {
            // Rewinds first so that rows already consumed by an earlier reader are still seen. The
            // cursor is left after the last row.
            prmRowSet.beforeFirst();
            while (prmRowSet.next())
            {
                UDFTypeIdList.add(prmRowSet.getString("UDFTypeId"));
                foreignKeyList.add(prmRowSet.getString("ForeignKeyId"));
            }
        }
        catch (PrmRowSetException prsEx)
        {
            // Row-set errors are rethrown as PhoenixException with the original as the cause,
            // matching the throws clause of the public checks.
            throw new PhoenixException(prsEx.getMessage(), prsEx);
        }
    }
}
