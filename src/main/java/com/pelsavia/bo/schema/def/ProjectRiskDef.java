/*
 * Defines the ProjectRisk business object as fixed metadata: the projrisk table in the PMDB
 * schema, forty fields mapped to SQL expressions or to other fields, the joins that bring in WBS,
 * project, resource, OBS, risk type and risk control columns, and its key, sort and search
 * settings. The static block builds each array and map in dependency order and then creates
 * PROJECTRISK_DEF, the one instance, whose private constructor passes all of them to
 * StaticBusinessObjectDef. Other code reaches fields by position through the ID_ constants or by
 * name through the FLD_ constants. The overridden methods return fixed answers or the search
 * arrays.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.RiskPriority;
import com.pelsavia.enm.RiskStatusCode;

import java.util.Map;

/**
 * Only one instance exists, because the constructor is private and the static block calls it
 * exactly once.
 */
public class ProjectRiskDef extends StaticBusinessObjectDef {
    /**
     * The three names are passed to the superclass in the order name, server name, integration
     * name, and the first one is also the source object named in every join.
     */
    public static final String PROJECTRISK_BO_NAME = "ProjectRisk";
    public static final String PROJECTRISK_INTEGRATION_BO_NAME = "ProjectRisk";
    public static final String PROJECTRISK_SERVER_BO_NAME = "ProjectRisk";
    /**
     * The SQL strings in fieldDefs and joinedObjectDefs name this table by the literal projrisk,
     * so renaming it means changing those strings too.
     */
    private static final String tableName = "projrisk";
    private static final String schemaName = "PMDB";
    /**
     * Each ID_ value is the position of its field in fieldDefs and equals that FieldDef's first
     * argument. The FLD_ string beside it is the FieldDef's second argument. The key, join and
     * unique-constraint arrays use these positions as bare numbers, for example primary key {0}
     * for RiskId, so inserting or reordering a field means renumbering all of them.
     */
    public static final int ID_RiskId = 0;
    public static final String FLD_RiskId = "RiskId";
    /**
     * WbsId reads projrisk.wbs_id and is exposed as WBSObjectId. The Projwbs join pairs it with
     * field 0 of Projwbs, and together with RiskName (12) it forms the unique constraint set in
     * the constructor.
     */
    public static final int ID_WbsId = 1;
    public static final String FLD_WbsId = "WbsId";
    /**
     * WbsShortName and WbsName read projwbs columns through the Projwbs join on wbs_id and are
     * marked access,ReadOnly, so they follow whichever WBS the risk points to.
     */
    public static final int ID_WbsShortName = 2;
    public static final String FLD_WbsShortName = "WbsShortName";
    public static final int ID_WbsName = 3;
    public static final String FLD_WbsName = "WbsName";
    /**
     * ProjectName reads wbs_name from alias_projwbs, the second copy of projwbs joined by
     * ProjectProjwbs on proj_id with proj_node_flag='Y'. It therefore shows the project's own node
     * row, not the risk's WBS. Among the joined name fields it is the only one also given
     * FieldAccess.ReadOnly.
     */
    public static final int ID_ProjectName = 4;
    public static final String FLD_ProjectName = "ProjectName";
    /**
     * ResourceId is joined to rsrc with the *= outer-join form, so a risk whose rsrc_id has no
     * rsrc row is still selected and ResourceShortName and ResourceName then have no value.
     */
    public static final int ID_ResourceId = 5;
    public static final String FLD_ResourceId = "ResourceId";
    public static final int ID_ResourceShortName = 6;
    public static final String FLD_ResourceShortName = "ResourceShortName";
    public static final int ID_ResourceName = 7;
    public static final String FLD_ResourceName = "ResourceName";
    /**
     * ProjectId drives the plain Project join, through which ProjectShortName (9) reads
     * project.proj_short_name and IsBaseline (39) reads project.orig_proj_id.
     */
    public static final int ID_ProjectId = 8;
    public static final String FLD_ProjectId = "ProjectId";
    public static final int ID_ProjectShortName = 9;
    public static final String FLD_ProjectShortName = "ProjectShortName";
    /**
     * ObsId is outer-joined to obs on obs_id, so ObsName (14) is empty for a risk without a
     * matching OBS row while the risk itself still loads.
     */
    public static final int ID_ObsId = 10;
    public static final String FLD_ObsId = "ObsId";
    /**
     * RiskTypeId is outer-joined to risktype, and RiskTypeName (13) reads risktype.risk_type and
     * is one of the three search index fields.
     */
    public static final int ID_RiskTypeId = 11;
    public static final String FLD_RiskTypeId = "RiskTypeId";
    /**
     * RiskName is the search display field, the second sort key and marked notEmpty,true. Its
     * property string is written as two literals joined with +, which form one string ending in
     * supportsEventing,true.
     */
    public static final int ID_RiskName = 12;
    public static final String FLD_RiskName = "RiskName";
    public static final int ID_RiskTypeName = 13;
    public static final String FLD_RiskTypeName = "RiskTypeName";
    public static final int ID_ObsName = 14;
    public static final String FLD_ObsName = "ObsName";
    /**
     * The default priority is looked up once, in the static block, through
     * RiskPriority.getRiskPriority("pt_normal").toString(), and the field names RiskPriority as
     * its enum type.
     */
    public static final int ID_RiskPriority = 15;
    public static final String FLD_RiskPriority = "RiskPriority";
    /**
     * SortRiskPriority turns projrisk.priority_type into a number with decode: PT_Top 5, PT_High
     * 4, PT_Normal 3, PT_Low 2, PT_Lowest 1, and any other value, null included, falls to the
     * final default 3. For example, a PT_High row gives 4 and a PT_Low row gives 2, while an
     * unlisted value ranks the same as Normal.
     */
    public static final int ID_SortRiskPriority = 16;
    public static final String FLD_SortRiskPriority = "SortRiskPriority";
    /**
     * The default status comes from RiskStatusCode.getRiskStatusCode("rs_open").toString(). The
     * enum-type argument is RiskStatusCode, while the property string declares
     * enumType,RiskStatus.
     */
    public static final int ID_RiskStatusCode = 17;
    public static final String FLD_RiskStatusCode = "RiskStatusCode";
    /**
     * RiskDescription is exposed as Description and is a search index field, but its property
     * string marks it neither filterable nor orderable.
     */
    public static final int ID_RiskDescription = 18;
    public static final String FLD_RiskDescription = "RiskDescription";
    /**
     * AddDate is exposed as DateIdentified and, unlike ImpactDate, is given true at the same flag
     * position as RiskId, ProjectId and RiskName.
     */
    public static final int ID_AddDate = 19;
    public static final String FLD_AddDate = "AddDate";
    public static final int ID_ImpactDate = 20;
    public static final String FLD_ImpactDate = "ImpactDate";
    /**
     * The three unit impact fields (21, 23, 24) carry the bounds -99999999.00 and 99999999.00
     * through FieldDef.parseNumber. ImpactExpenseCost (22) and ImpactProbability (25) carry none.
     */
    public static final int ID_ImpactNonlaborUnits = 21;
    public static final String FLD_ImpactNonlaborUnits = "ImpactNonlaborUnits";
    public static final int ID_ImpactExpenseCost = 22;
    public static final String FLD_ImpactExpenseCost = "ImpactExpenseCost";
    public static final int ID_ImpactLaborUnits = 23;
    public static final String FLD_ImpactLaborUnits = "ImpactLaborUnits";
    public static final int ID_ImpactMaterialUnits = 24;
    public static final String FLD_ImpactMaterialUnits = "ImpactMaterialUnits";
    public static final int ID_ImpactProbability = 25;
    public static final String FLD_ImpactProbability = "ImpactProbability";
    /**
     * Exposure fields 26 to 29 hold a pair of field names where the others hold an =-prefixed SQL
     * expression: ImpactProbability with one impact field. Their values are therefore not selected
     * straight from a column. All four are read-only. Fields 26 and 27 list the probability first,
     * and 28 and 29 list it last.
     */
    public static final int ID_ExposureNonLaborUnits = 26;
    public static final String FLD_ExposureNonLaborUnits = "ExposureNonLaborUnits";
    public static final int ID_ExposureExpenses = 27;
    public static final String FLD_ExposureExpenses = "ExposureExpenses";
    public static final int ID_ExposureLaborUnits = 28;
    public static final String FLD_ExposureLaborUnits = "ExposureLaborUnits";
    public static final int ID_ExposureMaterialUnits = 29;
    public static final String FLD_ExposureMaterialUnits = "ExposureMaterialUnits";
    public static final int ID_NumberOfImpactedActivities = 30;
    public static final String FLD_NumberOfImpactedActivities = "NumberOfImpactedActivities";
    /**
     * RiskControlPlan reads riskctrl.risk_control through the RiskControl outer join. That join
     * pairs RiskId (field 0) with RiskControlId (field 32) on risk_id, so a risk without a control
     * row is still returned.
     */
    public static final int ID_RiskControlPlan = 31;
    public static final String FLD_RiskControlPlan = "RiskControlPlan";
    /**
     * RiskControlId and RiskControlProjectId are FieldAccess.ServerOnly. Like SortRiskPriority and
     * NumberOfImpactedActivities, they carry a null property string.
     */
    public static final int ID_RiskControlId = 32;
    public static final String FLD_RiskControlId = "RiskControlId";
    public static final int ID_RiskControlProjectId = 33;
    public static final String FLD_RiskControlProjectId = "RiskControlProjectId";
    /**
     * UDFTypesAssigned lists RiskId,ProjectId in place of an expression. It is marked
     * access,NoAccess and exportByDefault,false, and it is neither filterable nor orderable.
     */
    public static final int ID_UDFTypesAssigned = 34;
    public static final String FLD_UDFTypesAssigned = "UDFTypesAssigned";
    /**
     * The four audit fields 35 to 38 read the projrisk create and update date and user columns,
     * and all four are FieldAccess.ReadOnly.
     */
    public static final int ID_CreateDate = 35;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 36;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 37;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 38;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    /**
     * IsBaseline uses decode(project.orig_proj_id, null, 'N', 'Y'). A project row with no
     * orig_proj_id gives 'N' and any value gives 'Y'. This works because decode treats null as
     * matching null, which a plain = test would not.
     */
    public static final int ID_IsBaseline = 39;
    public static final String FLD_IsBaseline = "IsBaseline";
    private static final int[] primaryKeyIds;
    private static final int[] secondaryKeyIds;
    private static final String[] sortFieldNames;
    private static final String defaultFilter;
    private static final JoinedObjectDef[] joinedObjectDefs;
    private static final FieldDef[] fieldDefs;
    private static String[] searchIndexFields;
    private static String searchDisplayFieldName;
    private static String[] searchStoredFieldNames;
    /**
     * Both index maps are built from fieldDefs in the static block, so they always reflect the
     * names carried by the FieldDef entries.
     */
    private static final Map<String, Integer> fieldIndexByName;
    private static final Map<String, Integer> fieldIndexByLabel;
    /**
     * Assigned last in the static block, after every value the constructor reads.
     */
    public static final ProjectRiskDef PROJECTRISK_DEF;

    static {
        // The only primary key is field 0, RiskId, and there are no secondary keys.
        primaryKeyIds = new int[]{0};
        secondaryKeyIds = new int[0];
        // The default order is WbsId, then RiskName. These are the two fields of the unique
        // constraint, so rows cannot tie under this order while that constraint holds.
        sortFieldNames = new String[]{FLD_WbsId, FLD_RiskName};
        defaultFilter = null;
        // Resource, Obs, RiskType and RiskControl use the *= outer-join form and keep risks with
        // no matching row. Project, Projwbs and ProjectProjwbs use plain =. Each entry pairs
        // source field positions of ProjectRisk, such as {5} for ResourceId, with target
        // positions, such as {0} of Resource. ProjectProjwbs joins projwbs a second time under
        // alias_projwbs, limited to proj_node_flag='Y'. The alias keeps its columns apart from the
        // Projwbs join that feeds WbsShortName and WbsName.
        joinedObjectDefs = new JoinedObjectDef[] {new JoinedObjectDef("Resource", "projrisk.rsrc_id*=rsrc.rsrc_id", PROJECTRISK_BO_NAME, new int[]{5}, "Resource", new int[]{0}, DeleteMethod.Nothing, false),
                                                  new JoinedObjectDef("Project", "projrisk.proj_id=project.proj_id", PROJECTRISK_BO_NAME, new int[]{8}, "Projwbs", new int[]{27}, DeleteMethod.Nothing, false),
                                                  new JoinedObjectDef("Projwbs", "projrisk.wbs_id=projwbs.wbs_id", PROJECTRISK_BO_NAME, new int[]{1}, "Projwbs", new int[]{0}, DeleteMethod.Nothing, false),
                                                  new JoinedObjectDef("ProjectProjwbs", "projrisk.proj_id=alias_projwbs.proj_id and alias_projwbs.proj_node_flag='Y'", PROJECTRISK_BO_NAME, new int[]{8}, "Projwbs", new int[]{4}, DeleteMethod.Nothing, false),
                                                  new JoinedObjectDef("Obs", "projrisk.obs_id*=obs.obs_id", PROJECTRISK_BO_NAME, new int[]{10}, "Obs", new int[]{0}, DeleteMethod.Nothing, false),
                                                  new JoinedObjectDef("RiskType", "projrisk.risk_type_id*=risktype.risk_type_id", PROJECTRISK_BO_NAME, new int[]{11}, "RiskType", new int[]{0}, DeleteMethod.Nothing, false),
                                                  new JoinedObjectDef("RiskControl", "projrisk.risk_id*=riskctrl.risk_id", PROJECTRISK_BO_NAME, new int[]{0}, "ProjectRisk", new int[]{32}, DeleteMethod.Nothing, false)
        };
        // Each FieldDef's third argument is either an =-prefixed SQL expression over projrisk or a
        // joined table, or a comma-separated list of other field names. The last argument is a
        // pipe-separated list of key,value pairs, such as name,ObjectId or access,ReadOnly, that
        // sets the field's exposed name and flags.
        fieldDefs = new FieldDef[] {
                new FieldDef(0, FLD_RiskId, "=projrisk.risk_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,
                             null, null, null, "filterable,true|orderable,true|name,ObjectId|supportsEventing,true"), new FieldDef(1, FLD_WbsId, "=projrisk.wbs_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null,
                                                                         null, null, null, null, null, null, "filterable,true|orderable,true|name,WBSObjectId|refersTo,WBS|supportsEventing,true"), new FieldDef(2, FLD_WbsShortName, "=projwbs.wbs_short_name", "", "", 4010, FieldAccess.None, null,
                                                                                                                                                                       null, FieldRollupType.NONE, null, null, 1111, null, false, false,
                                                                                                                                                                       false, false, null, null, null, null, FieldDef.parseNumber("20"), null,
                                                                                                                                                                       null,
                                                                                                                                                                       "name,WBSCode|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(
                3, FLD_WbsName, "=projwbs.wbs_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,WBSName|access,ReadOnly"),
                new FieldDef(4, FLD_ProjectName, "=alias_projwbs.wbs_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null,
                             null, null, FieldDef.parseNumber("100"), null, null, "access,ReadOnly|filterable,true|orderable,true|name,ProjectName"),
                new FieldDef(5, FLD_ResourceId, "=projrisk.rsrc_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null,
                             null, null, null, null, "filterable,true|orderable,true|name,ResourceObjectId|refersTo,Resource|supportsEventing,true"),
                new FieldDef(6, FLD_ResourceShortName, "=rsrc.rsrc_short_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null,
                             FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|name,ResourceId|access,ReadOnly"), new FieldDef(7, FLD_ResourceName,
                                                                                                                                                      "=rsrc.rsrc_name", "",
                                                                                                                                                      "",
                                                                                                                                                      4010,
                                                                                                                                                      FieldAccess.None,
                                                                                                                                                      null,
                                                                                                                                                      null,
                                                                                                                                                      FieldRollupType.NONE,
                                                                                                                                                      null,
                                                                                                                                                      null,
                                                                                                                                                      1111,
                                                                                                                                                      null,
                                                                                                                                                      false,
                                                                                                                                                      false,
                                                                                                                                                      false,
                                                                                                                                                      false,
                                                                                                                                                      null,
                                                                                                                                                      null,
                                                                                                                                                      null,
                                                                                                                                                      null,
                                                                                                                                                      FieldDef.parseNumber("100"),
                                                                                                                                                      null,
                                                                                                                                                      null,
                                                                                                                                                      "filterable,true|orderable,true|name,ResourceName|access,ReadOnly"), new FieldDef(8, FLD_ProjectId, "=projrisk.proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ProjectObjectId|refersTo,Project|supportsEventing,true"), new FieldDef(9, FLD_ProjectShortName, "=project.proj_short_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "name,ProjectId|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(10, FLD_ObsId, "=projrisk.obs_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,OBSObjectId|refersTo,OBS"), new FieldDef(11, FLD_RiskTypeId, "=projrisk.risk_type_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,RiskTypeObjectId|refersTo,RiskType"), new FieldDef(12, FLD_RiskName, "=projrisk.risk_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("120"), null, null, "filterable,true|orderable,true|name,Name|notEmpty,true|" + "supportsEventing,true"), new FieldDef(13, FLD_RiskTypeName, "=risktype.risk_type", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("40"), null, null, "filterable,true|orderable,true|name,Type|access,ReadOnly"), new FieldDef(14, FLD_ObsName, "=obs.obs_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,OBSName|access,ReadOnly"), new FieldDef(15, FLD_RiskPriority, "=projrisk.priority_type", "", "", 4011, FieldAccess.None, RiskPriority.getRiskPriority("pt_normal").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "RiskPriority", FieldDef.parseNumber("12"), null, null, "filterable,true|orderable,true|name,Priority"), new FieldDef(16, FLD_SortRiskPriority, "=decode(projrisk.priority_type,'PT_Top',5,'PT_High',4,'PT_Normal',3,'PT_Low',2,'PT_Lowest',1,3)", "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(17, FLD_RiskStatusCode, "=projrisk.status_code", "", "", 4011, FieldAccess.None, RiskStatusCode.getRiskStatusCode("rs_open").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "RiskStatusCode", FieldDef.parseNumber("12"), null, null, "filterable,true|orderable,true|name,Status|enumType,RiskStatus"), new FieldDef(18, FLD_RiskDescription, "=projrisk.risk_descr", "", "", 4018, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,Description"), new FieldDef(19, FLD_AddDate, "=projrisk.add_date", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,DateIdentified"), new FieldDef(20, FLD_ImpactDate, "=projrisk.impact_date", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ImpactDate"), new FieldDef(21, FLD_ImpactNonlaborUnits, "=projrisk.impact_equip_qty", "", "", 4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("-99999999.00"),
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                          FieldDef.parseNumber("99999999.00"), null, null, null, null, "filterable,true|orderable,true|name,ImpactNonLaborUnits"), new FieldDef(22, FLD_ImpactExpenseCost, "=projrisk.impact_expense_cost", "", "", 4020, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ImpactExpenses"), new FieldDef(23, FLD_ImpactLaborUnits, "=projrisk.impact_work_qty", "", "", 4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("-99999999.00"),
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                             FieldDef.parseNumber("99999999.00"), null, null, null, null, "filterable,true|orderable,true|name,ImpactLaborUnits"), new FieldDef(24, FLD_ImpactMaterialUnits, "=projrisk.impact_mat_qty", "", "", 4003, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("-99999999.00"), FieldDef.parseNumber("99999999.00"), null, null, null, null, "filterable,true|orderable,true|name,ImpactMaterialUnits"), new FieldDef(25, FLD_ImpactProbability, "=projrisk.prbly_pct", "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ImpactProbability"), new FieldDef(26, FLD_ExposureNonLaborUnits, "ImpactProbability,ImpactNonlaborUnits", "", "", 4003, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "access,ReadOnly|name,ExposureNonLaborUnits"), new FieldDef(27, FLD_ExposureExpenses, "ImpactProbability,ImpactExpenseCost", "", "", 4020, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "access,ReadOnly|name,ExposureExpenses"), new FieldDef(28, FLD_ExposureLaborUnits, "ImpactLaborUnits,ImpactProbability", "", "", 4003, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "access,ReadOnly|name,ExposureLaborUnits"), new FieldDef(29, FLD_ExposureMaterialUnits, "ImpactMaterialUnits,ImpactProbability", "", "", 4003, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "access,ReadOnly|name,ExposureMaterialUnits"), new FieldDef(30, FLD_NumberOfImpactedActivities, "=projrisk.risk_id", "", "", 4007, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(31, FLD_RiskControlPlan, "=riskctrl.risk_control", "", "", 4018, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,RiskControlPlan"), new FieldDef(32, FLD_RiskControlId, "=riskctrl.risk_id", "", "", 4006, FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(33, FLD_RiskControlProjectId, "=riskctrl.proj_id", "", "", 4006, FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(34, FLD_UDFTypesAssigned, "RiskId,ProjectId", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|name,UDFTypesAssigned"), new FieldDef(35, FLD_CreateDate, "=projrisk.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(36, FLD_LastUpdateDate, "=projrisk.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(37, FLD_CreateUser, "=projrisk.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(38, FLD_LastUpdateUser, "=projrisk.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(39, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "", 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly")
        };
        // Full-text search covers RiskName, RiskTypeName and RiskDescription, shows RiskName for
        // each hit and stores no extra fields.
        searchIndexFields = new String[]{FLD_RiskName, FLD_RiskTypeName, FLD_RiskDescription};
        searchDisplayFieldName = FLD_RiskName;
        searchStoredFieldNames = new String[0];
        // These calls must follow the fieldDefs assignment, because before it that static is still
        // null.
        fieldIndexByName = fieldIndexByName(fieldDefs);
        fieldIndexByLabel = fieldIndexByIntegrationName(fieldDefs);
        // Must come last: if the instance were built earlier, the constructor would read the array
        // and map statics while they are still null.
        PROJECTRISK_DEF = new ProjectRiskDef();
    }

    /**
     * Passes every static built above to StaticBusinessObjectDef, then sets the inherited
     * uniqueConstraints once super has returned.
     */
    private ProjectRiskDef() {
        super(PROJECTRISK_BO_NAME, PROJECTRISK_SERVER_BO_NAME, PROJECTRISK_INTEGRATION_BO_NAME, tableName, schemaName, true, true, primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs, fieldIndexByName,
              fieldIndexByLabel, joinedObjectDefs, sortFieldNames, defaultFilter, false);
        // Declares fields 1 and 12, WbsId and RiskName, as one unique constraint. It is built with
        // this, so it exists once per instance, which here means once.
        uniqueConstraints = new UniqueConstraintDef[] {new UniqueConstraintDef(this, new int[]{1, 12}, "null")
        };
    }

    @Override
    public String toString() {
        // Returns a fixed label, whatever the instance's state.
        return "BusinessObjectDef[ProjectRisk]";
    }

    @Override
    public boolean canCreate() {
        // Always false, so callers that check canCreate treat ProjectRisk as not creatable through
        // this definition.
        return false;
    }

    @Override
    public String[] getSearchIndices() {
        // Returns the static array itself, so a change a caller makes to it is seen by every later
        // caller.
        return searchIndexFields;
    }

    @Override
    public String getSearchDisplayField() {
        // Always RiskName, the same field listed first among the search indices.
        return searchDisplayFieldName;
    }

    @Override
    public String[] getSearchStoredFields() {
        // Returns the shared empty array, so no stored fields are kept beyond the display field.
        return searchStoredFieldNames;
    }
}
