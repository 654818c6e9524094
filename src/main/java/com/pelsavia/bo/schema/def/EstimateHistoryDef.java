/*
 * Declares the fixed schema for estimate-history records: 29 fields, with IDs 0 through 28, mapped
 * mostly to columns of the projest table in the PMDB database, plus display columns read from the
 * rsrc, project and projwbs tables through three join definitions. Java runs the static blocks in
 * the order they appear: first the join array, then the field array, then two name-to-ID maps
 * built from that array, and last the single ESTIMATEHISTORY_DEF instance. Its private constructor
 * hands all of these to StaticBusinessObjectDef and then adds one unique constraint on project and
 * estimate name. No other instance can be made, and the definition reports that it cannot create
 * records.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.EstimateType;
import com.pelsavia.enm.ResourceType;

import java.util.Map;

/**
 * This Class contains the business object schema definition for the
 * EstimateHistory BO.
 */
public class EstimateHistoryDef extends StaticBusinessObjectDef
{
    /**
     * A static BO name variable for EstimateHistory
     */
    public static final String ESTIMATEHISTORY_BO_NAME =
        "EstimateHistory";
    /**
     * A static server BO name variable for EstimateHistory
     */
    public static final String ESTIMATEHISTORY_SERVER_BO_NAME =
        "EstimateHistory";
    /**
     * A static integration BO name variable for EstimateHistory
     */
    public static final String ESTIMATEHISTORY_INTEGRATION_BO_NAME =
        "ProjectEstimate";
    /**
     * A static table name variable for EstimateHistory
     */
    private static final String tableName = "projest";

    /**
     * A static database name variable for EstimateHistory
     */
    private static final String databaseName = "PMDB";

    /**
     * This holds the id of EstimateHistoryId
     */
    public static final int ID_EstimateHistoryId = 0;

    /**
     * The field name for field EstimateHistoryId.
     */
    public static final String FLD_EstimateHistoryId = "EstimateHistoryId";
    /**
     * This holds the id of ResourceId
     */
    public static final int ID_ResourceId = 1;

    /**
     * The field name for field ResourceId.
     */
    public static final String FLD_ResourceId = "ResourceId";
    /**
     * This holds the id of WbsId
     */
    public static final int ID_WbsId = 2;

    /**
     * The field name for field WbsId.
     */
    public static final String FLD_WbsId = "WbsId";
    /**
     * This holds the id of ProjectId
     */
    public static final int ID_ProjectId = 3;

    /**
     * The field name for field ProjectId.
     */
    public static final String FLD_ProjectId = "ProjectId";
    /**
     * This holds the id of AdjustmentFactor
     */
    public static final int ID_AdjustmentFactor = 4;

    /**
     * The field name for field AdjustmentFactor.
     */
    public static final String FLD_AdjustmentFactor = "AdjustmentFactor";
    /**
     * This holds the id of AppliedFlag
     */
    public static final int ID_AppliedFlag = 5;

    /**
     * The field name for field AppliedFlag.
     */
    public static final String FLD_AppliedFlag = "AppliedFlag";
    /**
     * This holds the id of BottomupComplexityValue
     */
    public static final int ID_BottomupComplexityValue = 6;

    /**
     * The field name for field BottomupComplexityValue.
     */
    public static final String FLD_BottomupComplexityValue = "BottomupComplexityValue";
    /**
     * This holds the id of EstimateDate
     */
    public static final int ID_EstimateDate = 7;

    /**
     * The field name for field EstimateDate.
     */
    public static final String FLD_EstimateDate = "EstimateDate";
    /**
     * This holds the id of EstimateName
     */
    public static final int ID_EstimateName = 8;

    /**
     * The field name for field EstimateName.
     */
    public static final String FLD_EstimateName = "EstimateName";
    /**
     * This holds the id of EstimateNotes
     */
    public static final int ID_EstimateNotes = 9;

    /**
     * The field name for field EstimateNotes.
     */
    public static final String FLD_EstimateNotes = "EstimateNotes";
    /**
     * This holds the id of EstimatedUnit
     */
    public static final int ID_EstimatedUnit = 10;

    /**
     * The field name for field EstimatedUnit.
     */
    public static final String FLD_EstimatedUnit = "EstimatedUnit";
    /**
     * This holds the id of EstimateActivities
     */
    public static final int ID_EstimateActivities = 11;

    /**
     * The field name for field EstimateActivities.
     */
    public static final String FLD_EstimateActivities = "EstimateActivities";
    /**
     * This holds the id of EstimateType
     */
    public static final int ID_EstimateType = 12;

    /**
     * The field name for field EstimateType.
     */
    public static final String FLD_EstimateType = "EstimateType";
    /**
     * This holds the id of FunctionPointComplexityValue
     */
    public static final int ID_FunctionPointComplexityValue = 13;

    /**
     * The field name for field FunctionPointComplexityValue.
     */
    public static final String FLD_FunctionPointComplexityValue = "FunctionPointComplexityValue";
    /**
     * This holds the id of FunctionPointCount
     */
    public static final int ID_FunctionPointCount = 14;

    /**
     * The field name for field FunctionPointCount.
     */
    public static final String FLD_FunctionPointCount = "FunctionPointCount";
    /**
     * This holds the id of FunctionPointArgProductivity
     */
    public static final int ID_FunctionPointArgProductivity = 15;

    /**
     * The field name for field FunctionPointArgProductivity.
     */
    public static final String FLD_FunctionPointArgProductivity = "FunctionPointArgProductivity";
    /**
     * This holds the id of FunctionPointUnadjustedCount
     */
    public static final int ID_FunctionPointUnadjustedCount = 16;

    /**
     * The field name for field FunctionPointUnadjustedCount.
     */
    public static final String FLD_FunctionPointUnadjustedCount = "FunctionPointUnadjustedCount";
    /**
     * This holds the id of ResourceType
     */
    public static final int ID_ResourceType = 17;

    /**
     * The field name for field ResourceType.
     */
    public static final String FLD_ResourceType = "ResourceType";
    /**
     * This holds the id of AdjustedUnits
     */
    public static final int ID_AdjustedUnits = 18;

    /**
     * The field name for field AdjustedUnits.
     */
    public static final String FLD_AdjustedUnits = "AdjustedUnits";
    /**
     * This holds the id of ProjectShortName
     */
    public static final int ID_ProjectShortName = 19;

    /**
     * The field name for field ProjectShortName.
     */
    public static final String FLD_ProjectShortName = "ProjectShortName";
    /**
     * This holds the id of WbsShortName
     */
    public static final int ID_WbsShortName = 20;

    /**
     * The field name for field WbsShortName.
     */
    public static final String FLD_WbsShortName = "WbsShortName";
    /**
     * This holds the id of WbsName
     */
    public static final int ID_WbsName = 21;

    /**
     * The field name for field WbsName.
     */
    public static final String FLD_WbsName = "WbsName";
    /**
     * This holds the id of ResourceShortName
     */
    public static final int ID_ResourceShortName = 22;

    /**
     * The field name for field ResourceShortName.
     */
    public static final String FLD_ResourceShortName = "ResourceShortName";
    /**
     * This holds the id of ResourceName
     */
    public static final int ID_ResourceName = 23;

    /**
     * The field name for field ResourceName.
     */
    public static final String FLD_ResourceName = "ResourceName";
    /**
     * This holds the id of CreateDate
     */
    public static final int ID_CreateDate = 24;

    /**
     * The field name for field CreateDate.
     */
    public static final String FLD_CreateDate = "CreateDate";
    /**
     * This holds the id of LastUpdateDate
     */
    public static final int ID_LastUpdateDate = 25;

    /**
     * The field name for field LastUpdateDate.
     */
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    /**
     * This holds the id of CreateUser
     */
    public static final int ID_CreateUser = 26;

    /**
     * The field name for field CreateUser.
     */
    public static final String FLD_CreateUser = "CreateUser";
    /**
     * This holds the id of LastUpdateUser
     */
    public static final int ID_LastUpdateUser = 27;

    /**
     * The field name for field LastUpdateUser.
     */
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    /**
     * This holds the id of IsBaseline
     */
    public static final int ID_IsBaseline = 28;

    /**
     * The field name for field IsBaseline.
     */
    public static final String FLD_IsBaseline = "IsBaseline";

    /**
     * Holds the EstimateHistory primary key ids.
     */
    private static final int[] primaryKeyIds = new int[]{ID_EstimateHistoryId};

    /**
     * Holds the EstimateHistory secondary key ids.
     */
    private static final int[] secondaryKeyIds = new int[0];

    /**
     * Left null, so the superclass gets no key field names. The primary key is given only by ID
     * through primaryKeyIds, which is EstimateHistoryId, mapped to projest.proj_est_id.
     */
    private static final String[] keyFieldNames = null;

    /**
     * Null extraInfo is passed unchanged as the last object argument of the superclass
     * constructor.
     */
    private static final String extraInfo = null;

    /**
     * Declared final with no initializer, so the static block below must assign it exactly once,
     * before the constructor reads it.
     */
    private static final JoinedObjectDef[] joinedObjects;

    /**
     * Runs before the field block and before ESTIMATEHISTORY_DEF is built, because Java executes
     * static initializers in textual order. If the instance creation were moved above this block,
     * the constructor would receive a null join array.
     */
    static
    {

        // Each entry pairs a joined object name and the SQL condition linking projest to another
        // table with the local field IDs ResourceId, ProjectId or WbsId, and uses
        // DeleteMethod.Nothing. Only the Resource condition is written with *=, the legacy
        // left-outer-join notation; the Project and Projwbs conditions use plain equality. Each
        // condition reads rsrc_id, proj_id or wbs_id from projest, so it must stay in step with
        // the matching column expressions in fieldDefs. Fields that read rsrc., project. or
        // projwbs. columns, such as ResourceName, WbsName or IsBaseline, depend on these joins for
        // their table.
        joinedObjects =
                new JoinedObjectDef[]
                {
                        new JoinedObjectDef(
                                "Resource",
                                "projest.rsrc_id*=rsrc.rsrc_id",
                                ESTIMATEHISTORY_BO_NAME,
                                new int[]{ID_ResourceId},
                                "Resource",
                                new int[]{0},
                                DeleteMethod.Nothing,
                                false),
                        new JoinedObjectDef(
                                "Project",
                                "projest.proj_id=project.proj_id",
                                ESTIMATEHISTORY_BO_NAME,
                                new int[]{ID_ProjectId},
                                "Projwbs",
                                new int[]{27},
                                DeleteMethod.Nothing,
                                false),
                        new JoinedObjectDef(
                                "Projwbs",
                                "projest.wbs_id=projwbs.wbs_id",
                                ESTIMATEHISTORY_BO_NAME,
                                new int[]{ID_WbsId},
                                "Projwbs",
                                new int[]{0},
                                DeleteMethod.Nothing,
                                false)
                };
    }

    /**
     * Assigned once in the next static block. The fieldIdsByName and fieldIdsByLookup declarations
     * read it, so it must be set before those declarations run.
     */
    private static final FieldDef[] fieldDefs;

    /**
     * Default values are passed as strings, such as "0" and "N". The EstimateType default comes
     * from EstimateType.getEstimateType("pe_userdef") and the ResourceType default from
     * ResourceType.getResourceType("labor"); both are evaluated once while this block runs.
     * IsBaseline uses decode on project.orig_proj_id, giving 'N' when that column is null and 'Y'
     * otherwise. A row is therefore marked as baseline only when its joined project has an
     * original project ID.
     */
    static
    {

        // Entries run in ID order 0 to 28, so each entry's array index equals its ID_ constant;
        // keep that order when adding a field. Column expressions start with '=' and give
        // table.column, except AdjustedUnits, which lists the EstimatedUnit and AdjustmentFactor
        // field names and is ReadOnly, so renaming either field means updating that string. The
        // last string holds pipe-separated key,value pairs, and its name entry may differ from the
        // FLD_ name. For example, EstimateHistoryId carries ObjectId, the ProjectId field carries
        // ProjectObjectId, and ProjectShortName carries ProjectId.
        fieldDefs =
                new FieldDef[]
                {
                        new FieldDef(
                                ID_EstimateHistoryId, FLD_EstimateHistoryId,"=projest.proj_est_id", "", "", 4006, FieldAccess.None,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                                null, null, null, null, null, null, null,
                                "filterable,true|orderable,true|name,ObjectId"),
                        new FieldDef(
                                ID_ResourceId, FLD_ResourceId,"=projest.rsrc_id", "", "", 4006, FieldAccess.None,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, null, null, null,
                                "filterable,true|orderable,true|name,ResourceObjectId|refersTo,Resource"),
                        new FieldDef(
                                ID_WbsId, FLD_WbsId,"=projest.wbs_id", "", "", 4006, FieldAccess.None,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, null, null, null,
                                "filterable,true|orderable,true|name,WBSObjectId|refersTo,WBS"),
                        new FieldDef(
                                ID_ProjectId, FLD_ProjectId,"=projest.proj_id", "", "", 4006, FieldAccess.Full,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                                null, null, null, null, null, null, null,
                                "filterable,true|orderable,true|name,ProjectObjectId|refersTo,Project"),
                        new FieldDef(
                                ID_AdjustmentFactor, FLD_AdjustmentFactor,"=projest.adj_mult_pct", "", "", 4007, FieldAccess.Full,
                                "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, FieldDef.parseNumber("999"), null, null, null, null,
                                "filterable,true|orderable,true|name,AdjustmentFactor"),
                        new FieldDef(
                                ID_AppliedFlag, FLD_AppliedFlag,"=projest.applied_flag", "", "", 4017, FieldAccess.Full,
                                "N", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                                null, null, null, null, FieldDef.parseNumber("1"), null, null,
                                "filterable,true|orderable,true|name,Applied"),
                        new FieldDef(
                                ID_BottomupComplexityValue, FLD_BottomupComplexityValue,"=projest.bu_cmplx_value", "", "", 4007, FieldAccess.Full,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, null, null, null, null),
                        new FieldDef(
                                ID_EstimateDate, FLD_EstimateDate,"=projest.est_date", "", "", 4001, FieldAccess.Full,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, null, null, null,
                                "filterable,true|orderable,true|name,Date"),
                        new FieldDef(
                                ID_EstimateName, FLD_EstimateName,"=projest.est_name", "", "", 4010, FieldAccess.Full,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                                null, null, null, null, FieldDef.parseNumber("120"), null, null,
                                "filterable,true|orderable,true|name,Name|notEmpty,true"),
                        new FieldDef(
                                ID_EstimateNotes, FLD_EstimateNotes,"=projest.est_notes", "", "", 4018, FieldAccess.Full,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, null, null, null,
                                "name,Notes"),
                        new FieldDef(
                                ID_EstimatedUnit, FLD_EstimatedUnit,"=projest.est_qty", "", "", 4003, FieldAccess.Full,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, FieldDef.parseNumber("0"), null, null, null, null, null,
                                "filterable,true|orderable,true|name,Units"),
                        new FieldDef(
                                ID_EstimateActivities, FLD_EstimateActivities,"=projest.est_task_cnt", "", "", 4007, FieldAccess.None,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, FieldDef.parseNumber("0"), null, null, null, null, null,
                                "filterable,true|orderable,true|name,TotalActivities"),
                        new FieldDef(
                                ID_EstimateType, FLD_EstimateType,"=projest.est_type", "", "", 4011, FieldAccess.Full,
                                EstimateType.getEstimateType("pe_userdef").toString(), null, FieldRollupType.NONE, null,
                                null, 1111, null, false, false, true, false, null, null,
                                null, "EstimateType", FieldDef.parseNumber("20"), null, null,
                                "filterable,true|orderable,true|name,Method"),
                        new FieldDef(
                                ID_FunctionPointComplexityValue, FLD_FunctionPointComplexityValue,"=projest.fp_cmplx_value", "", "", 4007, FieldAccess.Full,
                                "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, FieldDef.parseNumber("0"), FieldDef.parseNumber("70"), null, null, null, null,
                                "filterable,true|orderable,true|name,TotalDegreeOfInfluence"),
                        new FieldDef(
                                ID_FunctionPointCount, FLD_FunctionPointCount,"=projest.fp_cnt", "", "", 4007, FieldAccess.Full,
                                "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, null, null, null,
                                "filterable,true|orderable,true|name,FunctionPointCount"),
                        new FieldDef(
                                ID_FunctionPointArgProductivity, FLD_FunctionPointArgProductivity,"=projest.fp_prod_avg_value", "", "", 4005, FieldAccess.Full,
                                "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, FieldDef.parseNumber("0"), FieldDef.parseNumber("99999"), null, null, null, null,
                                "filterable,true|orderable,true|name,AverageProductivity"),
                        new FieldDef(
                                ID_FunctionPointUnadjustedCount, FLD_FunctionPointUnadjustedCount,"=projest.fp_unadj_cnt", "", "", 4007, FieldAccess.Full,
                                "0", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, FieldDef.parseNumber("0"), FieldDef.parseNumber("9999999"), null, null, null, null,
                                "filterable,true|orderable,true|name,UnadjustedFunctionPointCount"),
                        new FieldDef(
                                ID_ResourceType, FLD_ResourceType,"=projest.rsrc_type", "", "", 4011, FieldAccess.Full,
                                ResourceType.getResourceType("labor").toString(), null, FieldRollupType.NONE, null,
                                null, 1111, null, false, false, true, false, null, null, null,
                                "ResourceType", null, null, null,
                                "filterable,true|orderable,true|name,ResourceType"),
                        new FieldDef(
                                ID_AdjustedUnits, FLD_AdjustedUnits,"EstimatedUnit,AdjustmentFactor", "", "", 4003, FieldAccess.ReadOnly,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, FieldDef.parseNumber("0"), null, null, null, null, null,
                                "name,AdjustedUnits|access,ReadOnly"),
                        new FieldDef(
                                ID_ProjectShortName, FLD_ProjectShortName,"=project.proj_short_name", "", "", 4010, FieldAccess.None,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, FieldDef.parseNumber("20"), null, null,
                                "name,ProjectId|filterable,true|orderable,true|access,ReadOnly"),
                        new FieldDef(
                                ID_WbsShortName, FLD_WbsShortName,"=projwbs.wbs_short_name", "", "", 4010, FieldAccess.None,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, FieldDef.parseNumber("20"), null, null,
                                "name,WBSCode|filterable,true|orderable,true|access,ReadOnly"),
                        new FieldDef(
                                ID_WbsName, FLD_WbsName,"=projwbs.wbs_name", "", "", 4010, FieldAccess.None,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, FieldDef.parseNumber("100"), null, null,
                                "filterable,true|orderable,true|name,WBSName|access,ReadOnly"),
                        new FieldDef(
                                ID_ResourceShortName, FLD_ResourceShortName,"=rsrc.rsrc_short_name", "", "", 4010, FieldAccess.None,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, FieldDef.parseNumber("20"), null, null,
                                "filterable,true|orderable,true|name,ResourceId|access,ReadOnly"),
                        new FieldDef(
                                ID_ResourceName, FLD_ResourceName,"=rsrc.rsrc_name", "", "", 4010, FieldAccess.None,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, FieldDef.parseNumber("100"), null, null,
                                "filterable,true|orderable,true|name,ResourceName|access,ReadOnly"),
                        new FieldDef(
                                ID_CreateDate, FLD_CreateDate,"=projest.create_date", "", "", 4001, FieldAccess.ReadOnly,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, null, null, null,
                                "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
                        new FieldDef(
                                ID_LastUpdateDate, FLD_LastUpdateDate,"=projest.update_date", "", "", 4001, FieldAccess.ReadOnly,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, null, null, null,
                                "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
                        new FieldDef(
                                ID_CreateUser, FLD_CreateUser,"=projest.create_user", "", "", 4010, FieldAccess.ReadOnly,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, null, null, null,
                                "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
                        new FieldDef(
                                ID_LastUpdateUser, FLD_LastUpdateUser,"=projest.update_user", "", "", 4010, FieldAccess.ReadOnly,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false,
                                null, null, null, null, null, null, null,
                                "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
                        new FieldDef(
                                ID_IsBaseline, FLD_IsBaseline,"=decode(project.orig_proj_id, null, 'N', 'Y')", "", "", 4017, FieldAccess.None,
                                null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false,
                                null, null, null, null, null, null, null,
                                "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
                };
    }

    /**
     * A zero-length array, returned by getSearchIndices. It has no elements, so a caller holding
     * the shared reference has nothing to change in it.
     */
    private static String[] searchIndices = {};

    /**
     * Null, so getSearchDisplayField returns null and callers must handle the case of no display
     * field.
     */
    private static String searchDisplayField = null;

    /**
     * A zero-length array, returned as the same reference on every call to getSearchStoredFields.
     */
    private static String[] searchStoredFields = {};

    /**
     * Built from fieldDefs while the class initializes, and passed to the superclass as the lookup
     * by field name. This declaration must stay below the fieldDefs block: an initializer placed
     * earlier would see fieldDefs still null.
     */
    private static final Map<String, Integer> fieldIdsByName =
            fieldIndexByName(fieldDefs);

    /**
     * Built by fieldIndexByIntegrationName from the same fieldDefs array, so it has the same
     * ordering rule as fieldIdsByName. It is passed to the superclass right after that map.
     */
    private static final Map<String, Integer> fieldIdsByLookup =
            fieldIndexByIntegrationName(fieldDefs);

    /**
     * The static definition instance defined for this bo.
     */
    public static final EstimateHistoryDef ESTIMATEHISTORY_DEF;

    /**
     * The last static block in the class, so every static the constructor reads is already set
     * when it runs: the names, keys, joins, fields and both maps. Moving this block higher would
     * pass nulls into the superclass.
     */
    static
    {
        // The only instance. The constructor is private, so every user of this schema shares this
        // one definition.
        ESTIMATEHISTORY_DEF = new EstimateHistoryDef();
    }

    /**
     * Constructor that is private to this class, it builds the static
     * business object definition.
     */
    private EstimateHistoryDef()
    {
        // Passes the BO, server and integration names (EstimateHistory, EstimateHistory and
        // ProjectEstimate), the table projest, the database PMDB, primary key ID 0, an empty
        // secondary-key array, the field array with both maps, the joins, and the null key names
        // and extra info. Since primaryKeyIds holds only ID 0, EstimateHistoryId alone identifies
        // a row; the unique constraint added below declares a second natural key.
        super(
                ESTIMATEHISTORY_BO_NAME,
                ESTIMATEHISTORY_SERVER_BO_NAME,
                ESTIMATEHISTORY_INTEGRATION_BO_NAME,
                tableName,
                databaseName,
                false,
                false,
                primaryKeyIds,
                secondaryKeyIds,
                -1,
                -1,
                fieldDefs,
                fieldIdsByName,
                fieldIdsByLookup,
                joinedObjects,
                keyFieldNames,
                extraInfo,false);

        // A one-element array that holds the single unique constraint for this object.
        UniqueConstraintDef[] outHolder =
                new UniqueConstraintDef[1];

        // Declares uniqueness over ProjectId and EstimateName together. Two estimate rows in the
        // same project may not share a name, but the same name may appear in different projects.
        // The EstimateName field entry also carries notEmpty,true, so the name half of this key is
        // expected to be filled in.
        outHolder[0] =  new UniqueConstraintDef(
                this,
                new int[]{ID_ProjectId,ID_EstimateName},
                "null");

        // Assigned after super returns, so the superclass constructor runs before this constraint
        // is in place. Code inside that constructor cannot see the constraint.
        this.uniqueConstraints = outHolder;
    }

    /**
     * Return a string representation of this business object for
     * debugging.
     *
     * @return A string representation of this business object.
     */
    @Override
    public String toString()
    {
        // Fixed text naming only the BO. It does not depend on any field values, so debug output
        // shows the same string every time.
        return "BusinessObjectDef[EstimateHistory]";
    }


    /**
     * Always false, so this definition reports that new EstimateHistory records cannot be created
     * through it, even though many fields have FieldAccess.Full.
     */
    @Override
    public boolean canCreate() { return false; }
    /**
     * Each of the three search overrides returns one static field unchanged, with no copying.
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared empty array, so no search indices are defined for this object.
        return searchIndices;
    }
    @Override
    public String getSearchDisplayField()
    {
        // Always null, because searchDisplayField is never reassigned in this class.
        return searchDisplayField;
    }
    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the shared empty array, so no stored search fields are defined.
        return searchStoredFields;
    }

}
