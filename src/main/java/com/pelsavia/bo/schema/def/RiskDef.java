/*
 * Describes the Risk business object as static metadata: its home table risk in the PMDB database,
 * 53 fields with their column expressions or field dependencies, 11 joins to related tables, a
 * primary key, a natural key and the search settings. The static arrays and maps are built first,
 * in declaration order. Then the single RiskDef instance hands them all to StaticBusinessObjectDef
 * in its constructor. Derived fields form chains: Score, exposure and activity values name an
 * aggregate field such as ScoreValues, ImpactThresholdValues or ActivityDependentFields, and that
 * field names the RiskId and ProjectId columns it needs.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.enm.RiskStatusWeb;
import com.pelsavia.enm.RiskTypeWeb;

import java.util.Map;

/**
 * Holds no per-row state. Every table, array and map is static, and callers share the single
 * instance exposed as RISK_DEF and through getInstance.
 */
public class RiskDef extends StaticBusinessObjectDef{
    /**
     * These three names are all "Risk". They are passed to the superclass separately as the plain,
     * server and integration names, so one of them can change without touching the other two.
     */
    public static final String RISK_BO_NAME = "Risk";
    public static final String RISK_SERVER_BO_NAME = "Risk";
    public static final String RISK_INTEGRATION_BO_NAME = "Risk";
    /**
     * Column expressions for the table's own fields are written with this table name as prefix, as
     * in "=risk.risk_id", and the join conditions refer to it the same way.
     */
    private static final String tableName = "risk";
    private static final String databaseId = "PMDB";
    /**
     * Given as null and passed as the last argument of the superclass call.
     */
    private static final String schemaName = null;
    /**
     * Each ID_ constant equals the position of its FieldDef in fieldDefs: RiskId is 0, ProjectId
     * is 1, and so on up to PortfolioId at 52. A new field must get the next number and be
     * appended at the same index. RiskId reads risk.risk_id, is the only primary key field and is
     * exposed to integration under the name ObjectId.
     */
    public static final int ID_RiskId = 0;
    public static final String FLD_RiskId = "RiskId";
    /**
     * ProjectId reads risk.proj_id. The Project, Projwbs, RiskMatrix and WbsOfProject joins all
     * start from this field, and it is the first half of the unique key (ProjectId, Name).
     */
    public static final int ID_ProjectId = 1;
    public static final String FLD_ProjectId = "ProjectId";
    /**
     * Read-only and taken from project.proj_short_name through the Project join. It is the only
     * entry in searchIndexFields. Its integration name is ProjectId, while the field named
     * ProjectId is exposed as ProjectObjectId, so integration names and FLD_ names must not be
     * mixed.
     */
    public static final int ID_ProjectShortName = 2;
    public static final String FLD_ProjectShortName = "ProjectShortName";
    /**
     * MatrixId is read from project.matrix_id and needs the Project join. MatrixName reads
     * riskscrmtx.name through the RiskMatrix join. That join lists two conditions because it
     * reaches riskscrmtx only through the project row of the risk.
     */
    public static final int ID_MatrixId = 3;
    public static final String FLD_MatrixId = "MatrixId";
    public static final int ID_MatrixName = 4;
    public static final String FLD_MatrixName = "MatrixName";
    /**
     * ProjectName and WbsId come from projwbs. The Projwbs join keeps only the row whose
     * proj_node_flag is 'Y', so each risk picks up the node row of its own project.
     */
    public static final int ID_ProjectName = 5;
    public static final String FLD_ProjectName = "ProjectName";
    public static final int ID_WbsId = 6;
    public static final String FLD_WbsId = "WbsId";
    /**
     * Activities, StartDate and FinishDate have no column. Each of their expressions is just
     * "ActivityDependentFields", the server-only field at index 10, which in turn names RiskId and
     * ProjectId. The integration names for the two dates are ExposureStartDate and
     * ExposureFinishDate, and neither can be filtered or ordered.
     */
    public static final int ID_Activities = 7;
    public static final String FLD_Activities = "Activities";
    public static final int ID_StartDate = 8;
    public static final String FLD_StartDate = "StartDate";
    public static final int ID_FinishDate = 9;
    public static final String FLD_FinishDate = "FinishDate";
    public static final int ID_ActivityDependentFields = 10;
    public static final String FLD_ActivityDependentFields = "ActivityDependentFields";
    /**
     * Name reads risk.id, not risk.name, and is exposed for integration as Id with notNull and
     * notEmpty set. Title, two constants below, reads risk.name and is exposed as Name. The Java
     * field name and the integration name differ for both.
     */
    public static final int ID_Name = 11;
    public static final String FLD_Name = "Name";
    public static final int ID_Title = 12;
    public static final String FLD_Title = "Title";
    /**
     * TotalCost reads risk.total_cost and defaults to "0". CalcTotalCost has no column. Its
     * expression names RiskId, TotalCost and HasResponsePlan, it also defaults to "0", and it is
     * exposed for integration as ResponseTotalCost.
     */
    public static final int ID_TotalCost = 13;
    public static final String FLD_TotalCost = "TotalCost";
    public static final int ID_CalcTotalCost = 14;
    public static final String FLD_CalcTotalCost = "CalcTotalCost";
    /**
     * HasResponsePlan is computed in SQL. Its expression holds an {ORA} variant using decode and
     * an {SS} variant using CASE. Both count the riskrsppln rows whose risk_id matches the current
     * risk and return 'N' for a count of 0 and 'Y' otherwise. For example, 3 response plans give
     * 'Y'.
     */
    public static final int ID_HasResponsePlan = 15;
    public static final String FLD_HasResponsePlan = "HasResponsePlan";
    /**
     * ResourceId reads risk.rsrc_id and is editable. ResourceName and ResourceShortName come from
     * rsrc through the Resource join. That join is written in the *= outer-join notation, so a
     * risk with no resource still appears.
     */
    public static final int ID_ResourceId = 16;
    public static final String FLD_ResourceId = "ResourceId";
    public static final int ID_ResourceName = 17;
    public static final String FLD_ResourceName = "ResourceName";
    public static final int ID_ResourceShortName = 18;
    public static final String FLD_ResourceShortName = "ResourceShortName";
    /**
     * CategoryId reads risk.category_id. CategoryName reads risktype.risk_type through the
     * Category join, which matches risk.category_id to risktype.risk_type_id. Integration exposes
     * the pair as RiskCategoryObjectId and RiskCategoryName.
     */
    public static final int ID_CategoryId = 19;
    public static final String FLD_CategoryId = "CategoryId";
    public static final int ID_CategoryName = 20;
    public static final String FLD_CategoryName = "CategoryName";
    /**
     * RiskTypeWeb stores risk.type, with a length range of 10. Its last FieldDef argument names
     * the RiskTypeWeb enum. Its default is the string form of the enum value found for
     * "rt_threat", and that lookup runs once, while the fieldDefs array is built during class
     * initialization.
     */
    public static final int ID_RiskTypeWeb = 21;
    public static final String FLD_RiskTypeWeb = "RiskTypeWeb";
    /**
     * RiskStatusWeb follows the same pattern as RiskTypeWeb. It reads risk.status, names the
     * RiskStatusWeb enum and defaults to the value looked up for "rs_propose". Integration and ODS
     * expose it as Status and RiskStatus.
     */
    public static final int ID_RiskStatusWeb = 22;
    public static final String FLD_RiskStatusWeb = "RiskStatusWeb";
    /**
     * Description, Effect, Cause and Note share one shape. Each maps straight to a risk column of
     * the same name, is editable, filterable and orderable, and has a length range of 4000.
     */
    public static final int ID_Description = 23;
    public static final String FLD_Description = "Description";
    public static final int ID_Effect = 24;
    public static final String FLD_Effect = "Effect";
    public static final int ID_Cause = 25;
    public static final String FLD_Cause = "Cause";
    public static final int ID_Note = 26;
    public static final String FLD_Note = "Note";
    /**
     * CreateDate and LastUpdateDate read risk.create_date and risk.update_date and are read-only
     * in both the field access and the integration attributes. CreateUser and LastUpdateUser
     * follow the same pattern with risk.create_user and risk.update_user.
     */
    public static final int ID_CreateDate = 27;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 28;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 29;
    public static final String FLD_CreateUser = "CreateUser";
    /**
     * IdentifiedById reads risk.identified_by_id. Its integration attributes mark it as referring
     * to Resource. IdentifiedName and IdentifiedShortName read the alias_rsrc table alias through
     * the IdentifiedResource join, so the resource table can be joined a second time alongside the
     * Resource join for ResourceName.
     */
    public static final int ID_IdentifiedById = 30;
    public static final String FLD_IdentifiedById = "IdentifiedById";
    public static final int ID_IdentifiedName = 31;
    public static final String FLD_IdentifiedName = "IdentifiedName";
    public static final int ID_IdentifiedShortName = 32;
    public static final String FLD_IdentifiedShortName = "IdentifiedShortName";
    /**
     * Unlike the create and update dates, IdentifiedDate has FieldAccess.None and supportsEventing
     * set, matching the other editable columns.
     */
    public static final int ID_IdentifiedDate = 33;
    public static final String FLD_IdentifiedDate = "IdentifiedDate";
    public static final int ID_LastUpdateUser = 34;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    /**
     * IsBaseline is computed as decode(project.orig_proj_id, null, 'N', 'Y'). A project with a
     * null orig_proj_id gives 'N', and any other value gives 'Y'. It needs the Project join.
     */
    public static final int ID_IsBaseline = 35;
    public static final String FLD_IsBaseline = "IsBaseline";
    /**
     * IsTemplate is computed from projwbs.status_code. 'WS_Template' gives 'Y', and any other
     * status, including null, gives 'N'.
     */
    public static final int ID_IsTemplate = 36;
    public static final String FLD_IsTemplate = "IsTemplate";
    /**
     * RiskExposure has no column. It names RiskId, ProbabilityMidpoint and CostMidpoint, and both
     * midpoints name ImpactThresholdValues. Filling it therefore depends on that server-only
     * aggregate being resolved first.
     */
    public static final int ID_RiskExposure = 37;
    public static final String FLD_RiskExposure = "RiskExposure";
    /**
     * ProbabilityMidpoint and CostMidpoint are server-only and are exposed to integration only
     * indirectly, through RiskExposure.
     */
    public static final int ID_ProbabilityMidpoint = 38;
    public static final String FLD_ProbabilityMidpoint = "ProbabilityMidpoint";
    public static final int ID_CostMidpoint = 39;
    public static final String FLD_CostMidpoint = "CostMidpoint";
    /**
     * The three threshold ids and the four score type ids (indices 40 to 46) each use
     * "ImpactThresholdValues" as their expression. They have FieldAccess.None, unlike the
     * read-only Score fields derived from them. TolerenceScoreTypeId keeps its spelling, and its
     * string must stay identical to the name listed in ScoreValues.
     */
    public static final int ID_ProbabilityThresholdId = 40;
    public static final String FLD_ProbabilityThresholdId = "ProbabilityThresholdId";
    public static final int ID_CostThresholdId = 41;
    public static final String FLD_CostThresholdId = "CostThresholdId";
    public static final int ID_ScheduleThresholdId = 42;
    public static final String FLD_ScheduleThresholdId = "ScheduleThresholdId";
    public static final int ID_ProbabilityScoreTypeId = 43;
    public static final String FLD_ProbabilityScoreTypeId = "ProbabilityScoreTypeId";
    public static final int ID_ScheduleScoreTypeId = 44;
    public static final String FLD_ScheduleScoreTypeId = "ScheduleScoreTypeId";
    public static final int ID_CostScoreTypeId = 45;
    public static final String FLD_CostScoreTypeId = "CostScoreTypeId";
    public static final int ID_TolerenceScoreTypeId = 46;
    public static final String FLD_TolerenceScoreTypeId = "TolerenceScoreTypeId";
    /**
     * ImpactThresholdValues is the server-only root for indices 38 to 46. It names only RiskId and
     * ProjectId, so those two must be loaded before anything under it can be filled.
     */
    public static final int ID_ImpactThresholdValues = 47;
    public static final String FLD_ImpactThresholdValues = "ImpactThresholdValues";
    /**
     * Score, ScoreText and ScoreColor all use "ScoreValues" as their expression and cannot be
     * filtered or ordered in integration. ScoreColor has a length range of 6 and
     * integrationFieldType Color.
     */
    public static final int ID_Score = 48;
    public static final String FLD_Score = "Score";
    public static final int ID_ScoreText = 49;
    public static final String FLD_ScoreText = "ScoreText";
    public static final int ID_ScoreColor = 50;
    public static final String FLD_ScoreColor = "ScoreColor";
    /**
     * ScoreValues names nine fields: RiskId, ProjectId, the four score type ids and the three
     * threshold ids. Through those ids it also depends on ImpactThresholdValues. The chain for
     * Score runs ScoreValues, then the ids, then ImpactThresholdValues, then RiskId and ProjectId.
     */
    public static final int ID_ScoreValues = 51;
    public static final String FLD_ScoreValues = "ScoreValues";
    /**
     * PortfolioId reads prpfolio.pfolio_id. Its only source is the PortfolioIdForFiltering join,
     * which reaches prpfolio through the alias_projwbs_ofproj node row of the risk's project.
     */
    public static final int ID_PortfolioId = 52;
    public static final String FLD_PortfolioId = "PortfolioId";
    /**
     * RiskId alone identifies a row.
     */
    private static final int[] primaryKeyFieldIds = new int[]{
        ID_RiskId
    };
    /**
     * Empty, so no field is listed here.
     */
    private static final int[] optionalFieldIds = new int[]{
    };
    /**
     * ProjectId and Name are the same pair that the unique constraint in the constructor enforces,
     * so a Name value repeats only across different projects.
     */
    private static final String keyFieldNames[] = new String[]{
        FLD_ProjectId,
        FLD_Name
    };
    /**
     * Null, so this definition gives no sort expression of its own.
     */
    private static final String sortExpression = null;
    /**
     * Each entry gives the join name, its SQL conditions, the owning object, the Risk field IDs it
     * starts from, the target object, target field IDs, a delete method, a flag and a final "1" or
     * "n". The three joins to per-risk child rows (RiskImpact, ActivityRisk, RiskResponsePlan) are
     * the only ones with "n" and DeleteMethod.DeleteRow. All others use "1" and
     * DeleteMethod.Nothing. Project, Projwbs and WbsOfProject use plain = conditions, and the rest
     * use *= for at least one link.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[]{
        new JoinedObjectDef(
                "Project",
                new String[]{"risk.proj_id=project.proj_id"},
                RISK_BO_NAME,
                new int[]{ID_ProjectId},
                "Projwbs",
                new int[]{ID_ProjectName},
                DeleteMethod.Nothing,
                false,
                "1"),
        new JoinedObjectDef(
                "Projwbs",
                new String[]{"(risk.proj_id=projwbs.proj_id AND projwbs.proj_node_flag='Y')"},
                RISK_BO_NAME,
                new int[]{ID_ProjectId},
                "Projwbs",
                new int[]{ID_ProjectName},
                DeleteMethod.Nothing,
                false,
                "1"),
        new JoinedObjectDef(
                "Resource",
                new String[]{"risk.rsrc_id*=rsrc.rsrc_id"},
                RISK_BO_NAME,
                new int[]{ID_ResourceId},
                "Resource",
                new int[]{ID_RiskId},
                DeleteMethod.Nothing,
                false,
                "1"),
        new JoinedObjectDef(
                "Category",
                new String[]{"risk.category_id*=risktype.risk_type_id"},
                RISK_BO_NAME,
                new int[]{ID_CategoryId},
                "RiskType",
                new int[]{ID_RiskId},
                DeleteMethod.Nothing,
                false,
                "1"),
        new JoinedObjectDef(
                "RiskMatrix",
                new String[]{"project.matrix_id*=riskscrmtx.matrix_id","risk.proj_id=project.proj_id"},
                RISK_BO_NAME,
                new int[]{ID_ProjectId},
                "RiskScoreMatrix",
                new int[]{ID_RiskId},
                DeleteMethod.Nothing,
                false,
                "1"),
        new JoinedObjectDef(
                "RiskImpact",
                new String[]{"risk.risk_id*=riskimpact.risk_id"},
                RISK_BO_NAME,
                new int[]{ID_RiskId},
                "RiskImpact",
                new int[]{ID_RiskId},
                DeleteMethod.DeleteRow,
                false,
                "n"),
        new JoinedObjectDef(
                "ActivityRisk",
                new String[]{"risk.risk_id*=taskrisk.risk_id"},
                RISK_BO_NAME,
                new int[]{ID_RiskId},
                "ActivityRisk",
                new int[]{4},
                DeleteMethod.DeleteRow,
                false,
                "n"),
        new JoinedObjectDef(
                "RiskResponsePlan",
                new String[]{"risk.risk_id*=riskrsppln.risk_id"},
                RISK_BO_NAME,
                new int[]{ID_RiskId},
                "RiskResponsePlan",
                new int[]{1},
                DeleteMethod.DeleteRow,
                false,
                "n"),
        new JoinedObjectDef(
                "IdentifiedResource",
                new String[]{"risk.identified_by_id*=alias_rsrc.rsrc_id"},
                RISK_BO_NAME,
                new int[]{ID_IdentifiedById},
                "Resource",
                new int[]{ID_RiskId},
                DeleteMethod.Nothing,
                false,
                "1"),
        new JoinedObjectDef(
                "WbsOfProject",
                new String[]{"risk.proj_id=alias_projwbs_ofproj.proj_id and alias_projwbs_ofproj.proj_node_flag=\'Y\'"},
                RISK_BO_NAME,
                new int[]{ID_ProjectId},
                "Projwbs",
                new int[]{ID_ProjectName},
                DeleteMethod.Nothing,
                false,
                "1"),
        new JoinedObjectDef(
                "PortfolioIdForFiltering",
                new String[]{"alias_projwbs_ofproj.wbs_id=prpfolio.wbs_id and risk.proj_id=alias_projwbs_ofproj.proj_id and alias_projwbs_ofproj.proj_node_flag=\'Y\'"},
                RISK_BO_NAME,
                new int[]{ID_WbsId},
                "Projwbs",
                new int[]{ID_RiskId},
                DeleteMethod.Nothing,
                false,
                "1"),
    };
    /**
     * Every entry is placed at the index equal to its ID_ constant. Expressions starting with "="
     * are SQL over the joined table aliases. Any other expression lists field names of this
     * definition. The sixth argument is true exactly for fields whose expression names one of the
     * aggregates ActivityDependentFields, ImpactThresholdValues or ScoreValues. Integration
     * attribute strings are pipe-separated "key,value" pairs.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[] {
        new FieldDef(
                ID_RiskId,
                FLD_RiskId,
                "=risk.risk_id",
                4006,
                FieldAccess.None,
                false,
                true,
                null,
                null).setIntegrationAttributes(
                "exposed,true" +
                "|filterable,true" +
                "|orderable,true" +
                "|name,ObjectId" +
                "|notNull,true" +
                "|supportsEventing,true"),
        new FieldDef(
                ID_ProjectId,
                FLD_ProjectId,
                "=risk.proj_id",
                4006,
                FieldAccess.None,
                false,
                true,
                null,
                null).setIntegrationAttributes(
                "exposed,true" +
                "|filterable,true" +
                "|orderable,true" +
                "|name,ProjectObjectId" +
                "|notNull,true" +
                "|supportsEventing,true"),
        new FieldDef(
                ID_ProjectShortName,
                FLD_ProjectShortName,
                "=project.proj_short_name",
                4010,
                FieldAccess.ReadOnly,
                false,
                false,
                null,
                null).setIntegrationAttributes(
                "access,ReadOnly" +
                "|filterable,true" +
                "|orderable,true" +
                "|name,ProjectId").setODS(
                "exposed,false"),
        new FieldDef(
                ID_MatrixId,
                FLD_MatrixId,
                "=project.matrix_id",
                4006,
                FieldAccess.ReadOnly,
                false,
                false,
                null,
                null),
        new FieldDef(
                ID_MatrixName,
                FLD_MatrixName,
                "=riskscrmtx.name",
                4010,
                FieldAccess.ReadOnly,
                false,
                false,
                null,
                null),
        new FieldDef(
                ID_ProjectName,
                FLD_ProjectName,
                "=projwbs.wbs_name",
                4010,
                FieldAccess.ReadOnly,
                false,
                false,
                null,
                null).setLengthRanges(
                null,
                100).setIntegrationAttributes(
                "exposed,true" +
                "|filterable,true" +
                "|orderable,true" +
                "|name,ProjectName" +
                "|access,ReadOnly").setODS("exposed,false"),
        new FieldDef(
                ID_WbsId,
                FLD_WbsId,
                "=projwbs.wbs_id",
                4006,
                FieldAccess.ReadOnly,
                false,
                true,
                null,
                null),
        new FieldDef(
                ID_Activities,
                FLD_Activities,
                "ActivityDependentFields",
                4010,
                FieldAccess.ReadOnly,
                true,
                false,
                null,
                null),
        new FieldDef(
                ID_StartDate,
                FLD_StartDate,
                "ActivityDependentFields",
                4015,
                FieldAccess.ReadOnly,
                true,
                true,
                null,
                null).setIntegrationAttributes(
                "name,ExposureStartDate" +
                "|filterable,false" +
                "|orderable,false" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_FinishDate,
                FLD_FinishDate,
                "ActivityDependentFields",
                4016,
                FieldAccess.ReadOnly,
                true,
                true,
                null,
                null).setIntegrationAttributes(
                "name,ExposureFinishDate" +
                "|filterable,false" +
                "|orderable,false" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_ActivityDependentFields,
                FLD_ActivityDependentFields,
                "RiskId, ProjectId",
                4007,
                FieldAccess.ServerOnly,
                false,
                false,
                null,
                null),
        new FieldDef(
                ID_Name,
                FLD_Name,
                "=risk.id",
                4010,
                FieldAccess.None,
                false,
                true,
                null,
                null).setLengthRanges(
                null,
                40).setIntegrationAttributes(
                "filterable,true" +
                "|orderable,true" +
                "|name,Id" +
                "|notNull,true" +
                "|notEmpty,true" +
                "|supportsEventing,true"),
        new FieldDef(
                ID_Title,
                FLD_Title,
                "=risk.name",
                4010,
                FieldAccess.None,
                false,
                false,
                null,
                null).setLengthRanges(
                null,
                200).setIntegrationAttributes(
                "filterable,true" +
                "|orderable,true" +
                "|name,Name" +
                "|supportsEventing,false"),
        new FieldDef(
                ID_TotalCost,
                FLD_TotalCost,
                "=risk.total_cost",
                4002,
                FieldAccess.None,
                false,
                false,
                null,
                null).setDefaultValue("0", null),
        new FieldDef(
                ID_CalcTotalCost,
                FLD_CalcTotalCost,
                "RiskId,TotalCost,HasResponsePlan",
                4002,
                FieldAccess.None,
                false,
                true,
                null,
                null).setDefaultValue("0", null).setIntegrationAttributes(
                "filterable,false" +
                "|orderable,false" +
                "|name,ResponseTotalCost" +
                "|xsdNillable,false").setODS("exposed,false"),
        new FieldDef(
                ID_HasResponsePlan,
                FLD_HasResponsePlan,
                "={ORA}decode((select count(*) from riskrsppln internal_alias_riskrsppln where internal_alias_riskrsppln.risk_id = risk.risk_id), 0, \'N\', \'Y\'){/ORA}{SS}CASE (select count(*) from riskrsppln internal_alias_riskrsppln where internal_alias_riskrsppln.risk_id = risk.risk_id) WHEN 0 THEN \'N\' ELSE \'Y\' END{/SS}",
                4017,
                FieldAccess.ReadOnly,
                false,
                false,
                null,
                null),
        new FieldDef(
                ID_ResourceId,
                FLD_ResourceId,
                "=risk.rsrc_id",
                4006,
                FieldAccess.None,
                false,
                false,
                null,
                null).setIntegrationAttributes(
                "exposed,true" +
                "|filterable,true" +
                "|orderable,true" +
                "|name,ResourceObjectId" +
                "|supportsEventing,true"),
        new FieldDef(
                ID_ResourceName,
                FLD_ResourceName,
                "=rsrc.rsrc_name",
                4010,
                FieldAccess.ReadOnly,
                false,
                false,
                null,
                null).setLengthRanges(
                null,
                100).setIntegrationAttributes(
                "exposed,true" +
                "|filterable,true" +
                "|orderable,true" +
                "|name,ResourceName" +
                "|access,ReadOnly").setODS("exposed,false"),
        new FieldDef(
                ID_ResourceShortName,
                FLD_ResourceShortName,
                "=rsrc.rsrc_short_name",
                4010,
                FieldAccess.ReadOnly,
                false,
                true,
                null,
                null).setLengthRanges(
                null,
                20).setIntegrationAttributes(
                "filterable,true" +
                "|orderable,true" +
                "|access,ReadOnly" +
                "|name,ResourceId" +
                "|notNull,true").setODS("exposed,false"),
        new FieldDef(
                ID_CategoryId,
                FLD_CategoryId,
                "=risk.category_id",
                4006,
                FieldAccess.None,
                false,
                false,
                null,
                null).setIntegrationAttributes(
                "filterable,true" +
                "|orderable,true" +
                "|name,RiskCategoryObjectId" +
                "|exposed,true" +
                "|supportsEventing,true"),
        new FieldDef(
                ID_CategoryName,
                FLD_CategoryName,
                "=risktype.risk_type",
                4010,
                FieldAccess.ReadOnly,
                false,
                false,
                null,
                null).setLengthRanges(
                null,
                40).setIntegrationAttributes(
                "filterable,true" +
                "|orderable,true" +
                "|name,RiskCategoryName" +
                "|exposed,true" +
                "|access,ReadOnly").setODS("exposed,false"),
        new FieldDef(
                ID_RiskTypeWeb,
                FLD_RiskTypeWeb,
                "=risk.type",
                4011,
                FieldAccess.None,
                false,
                true,
                null,
                "RiskTypeWeb").setDefaultValue(
                RiskTypeWeb.getRiskTypeWeb("rt_threat").toString(), null).setLengthRanges(
                null,
                10).setIntegrationAttributes(
                "filterable,true" +
                "|orderable,true" +
                "|name,Type" +
                "|notNull,true" +
                "|enumType,RiskType").setODS(
                "name,RiskType"),
        new FieldDef(
                ID_RiskStatusWeb,
                FLD_RiskStatusWeb,
                "=risk.status",
                4011,
                FieldAccess.None,
                false,
                true,
                null,
                "RiskStatusWeb").setDefaultValue(
                RiskStatusWeb.getRiskStatusWeb("rs_propose").toString(), null).setLengthRanges(
                null,
                10).setIntegrationAttributes(
                "filterable,true" +
                "|orderable,true" +
                "|name,Status" +
                "|notNull,true" +
                "|enumType,RiskStatus").setODS("name,RiskStatus"),
        new FieldDef(
                ID_Description,
                FLD_Description,
                "=risk.description",
                4010,
                FieldAccess.None,
                false,
                false,
                null,
                null).setLengthRanges(
                null,
                4000).setIntegrationAttributes(
                "filterable,true" +
                "|orderable,true" +
                "|name,Description" +
                "|exposed,true"),
        new FieldDef(
                ID_Effect,
                FLD_Effect,
                "=risk.effect",
                4010,
                FieldAccess.None,
                false,
                false,
                null,
                null).setLengthRanges(
                null,
                4000).setIntegrationAttributes(
                "filterable,true" +
                "|orderable,true" +
                "|name,Effect" +
                "|exposed,true"),
        new FieldDef(
                ID_Cause,
                FLD_Cause,
                "=risk.cause",
                4010,
                FieldAccess.None,
                false,
                false,
                null,
                null).setLengthRanges(
                null,
                4000).setIntegrationAttributes(
                "filterable,true" +
                "|orderable,true" +
                "|name,Cause" +
                "|exposed,true"),
        new FieldDef(
                ID_Note,
                FLD_Note,
                "=risk.note",
                4010,
                FieldAccess.None,
                false,
                false,
                null,
                null).setLengthRanges(
                null,
                4000).setIntegrationAttributes(
                "filterable,true" +
                "|orderable,true" +
                "|name,Note" +
                "|exposed,true"),
        new FieldDef(
                ID_CreateDate,
                FLD_CreateDate,
                "=risk.create_date",
                4001,
                FieldAccess.ReadOnly,
                false,
                false,
                null,
                null).setIntegrationAttributes(
                "name,CreateDate" +
                "|filterable,true" +
                "|orderable,true" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_LastUpdateDate,
                FLD_LastUpdateDate,
                "=risk.update_date",
                4001,
                FieldAccess.ReadOnly,
                false,
                false,
                null,
                null).setIntegrationAttributes(
                "name,LastUpdateDate" +
                "|filterable,true" +
                "|orderable,true" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_CreateUser,
                FLD_CreateUser,
                "=risk.create_user",
                4010,
                FieldAccess.ReadOnly,
                false,
                false,
                null,
                null).setLengthRanges(
                null,
                255).setIntegrationAttributes(
                "name,CreateUser" +
                "|filterable,true" +
                "|orderable,true" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_IdentifiedById,
                FLD_IdentifiedById,
                "=risk.identified_by_id",
                4006,
                FieldAccess.None,
                false,
                false,
                null,
                null).setIntegrationAttributes(
                "name,IdentifiedByResourceObjectId" +
                "|filterable,true" +
                "|orderable,true" +
                "|className,Resource" +
                "|refersTo,Resource" +
                "|supportsEventing,true"),
        new FieldDef(
                ID_IdentifiedName,
                FLD_IdentifiedName,
                "=alias_rsrc.rsrc_name",
                4010,
                FieldAccess.ReadOnly,
                false,
                false,
                null,
                null).setLengthRanges(
                null,
                100).setIntegrationAttributes(
                "name,IdentifiedByResourceName" +
                "|filterable,false" +
                "|orderable,false" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_IdentifiedShortName,
                FLD_IdentifiedShortName,
                "=alias_rsrc.rsrc_short_name",
                4010,
                FieldAccess.ReadOnly,
                false,
                true,
                null,
                null).setLengthRanges(
                null,
                20).setIntegrationAttributes(
                "name,IdentifiedByResourceId" +
                "|filterable,false" +
                "|orderable,false" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_IdentifiedDate,
                FLD_IdentifiedDate,
                "=risk.identified_date",
                4001,
                FieldAccess.None,
                false,
                false,
                null,
                null).setIntegrationAttributes(
                "name,IdentifiedDate" +
                "|filterable,true" +
                "|orderable,true" +
                "|supportsEventing,true"),
        new FieldDef(
                ID_LastUpdateUser,
                FLD_LastUpdateUser,
                "=risk.update_user",
                4010,
                FieldAccess.ReadOnly,
                false,
                false,
                null,
                null).setIntegrationAttributes(
                "name,LastUpdateUser" +
                "|filterable,true" +
                "|orderable,true" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_IsBaseline,
                FLD_IsBaseline,
                "=decode(project.orig_proj_id, null, \'N\', \'Y\')",
                4017,
                FieldAccess.None,
                false,
                true,
                null,
                null).setIntegrationAttributes(
                "name,IsBaseline" +
                "|filterable,true" +
                "|orderable,true" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_IsTemplate,
                FLD_IsTemplate,
                "=decode(projwbs.status_code, \'WS_Template\', \'Y\', \'N\')",
                4017,
                FieldAccess.ReadOnly,
                false,
                true,
                null,
                null).setIntegrationAttributes(
                "name,IsTemplate" +
                "|filterable,true" +
                "|orderable,true" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_RiskExposure,
                FLD_RiskExposure,
                "RiskId, ProbabilityMidpoint, CostMidpoint",
                4002,
                FieldAccess.ReadOnly,
                false,
                false,
                null,
                null).setIntegrationAttributes(
                "name,Exposure" +
                "|filterable,false" +
                "|orderable,false" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_ProbabilityMidpoint,
                FLD_ProbabilityMidpoint,
                "ImpactThresholdValues",
                4012,
                FieldAccess.ServerOnly,
                true,
                false,
                null,
                null),
        new FieldDef(
                ID_CostMidpoint,
                FLD_CostMidpoint,
                "ImpactThresholdValues",
                4002,
                FieldAccess.ServerOnly,
                true,
                false,
                null,
                null),
        new FieldDef(
                ID_ProbabilityThresholdId,
                FLD_ProbabilityThresholdId,
                "ImpactThresholdValues",
                4006,
                FieldAccess.None,
                true,
                false,
                null,
                null),
        new FieldDef(
                ID_CostThresholdId,
                FLD_CostThresholdId,
                "ImpactThresholdValues",
                4006,
                FieldAccess.None,
                true,
                false,
                null,
                null),
        new FieldDef(
                ID_ScheduleThresholdId,
                FLD_ScheduleThresholdId,
                "ImpactThresholdValues",
                4006,
                FieldAccess.None,
                true,
                false,
                null,
                null),
        new FieldDef(
                ID_ProbabilityScoreTypeId,
                FLD_ProbabilityScoreTypeId,
                "ImpactThresholdValues",
                4006,
                FieldAccess.None,
                true,
                false,
                null,
                null),
        new FieldDef(
                ID_ScheduleScoreTypeId,
                FLD_ScheduleScoreTypeId,
                "ImpactThresholdValues",
                4006,
                FieldAccess.None,
                true,
                false,
                null,
                null),
        new FieldDef(
                ID_CostScoreTypeId,
                FLD_CostScoreTypeId,
                "ImpactThresholdValues",
                4006,
                FieldAccess.None,
                true,
                false,
                null,
                null),
        new FieldDef(
                ID_TolerenceScoreTypeId,
                FLD_TolerenceScoreTypeId,
                "ImpactThresholdValues",
                4006,
                FieldAccess.None,
                true,
                false,
                null,
                null),
        new FieldDef(
                ID_ImpactThresholdValues,
                FLD_ImpactThresholdValues,
                "RiskId,ProjectId",
                4007,
                FieldAccess.ServerOnly,
                false,
                false,
                null,
                null),
        new FieldDef(
                ID_Score,
                FLD_Score,
                "ScoreValues",
                4007,
                FieldAccess.ReadOnly,
                true,
                false,
                null,
                null).setIntegrationAttributes(
                "name,Score" +
                "|filterable,false" +
                "|orderable,false" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_ScoreText,
                FLD_ScoreText,
                "ScoreValues",
                4010,
                FieldAccess.ReadOnly,
                true,
                false,
                null,
                null).setLengthRanges(
                null,
                40).setIntegrationAttributes(
                "name,ScoreText" +
                "|filterable,false" +
                "|orderable,false" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_ScoreColor,
                FLD_ScoreColor,
                "ScoreValues",
                4010,
                FieldAccess.None,
                true,
                false,
                null,
                null).setLengthRanges(
                null,
                6).setIntegrationAttributes(
                "name,ScoreColor" +
                "|filterable,false" +
                "|orderable,false" +
                "|integrationFieldType,Color" +
                "|access,ReadOnly"),
        new FieldDef(
                ID_ScoreValues,
                FLD_ScoreValues,
                "RiskId,ProjectId,ProbabilityScoreTypeId,ScheduleScoreTypeId,CostScoreTypeId,TolerenceScoreTypeId,ProbabilityThresholdId,CostThresholdId,ScheduleThresholdId",
                4007,
                FieldAccess.ServerOnly,
                false,
                false,
                null,
                null),
        new FieldDef(
                ID_PortfolioId,
                FLD_PortfolioId,
                "=prpfolio.pfolio_id",
                4006,
                FieldAccess.None,
                false,
                false,
                null,
                null),
    };
    
    /**
     * ProjectShortName is the only search index field, and getSearchIndices returns this array.
     */
    private static String[] searchIndexFields = new String[]{
        FLD_ProjectShortName
    };
    /**
     * No display field is set, so getSearchDisplayField returns null.
     */
    private static String searchDisplayFieldName = null;
    /**
     * Empty, so getSearchStoredFields returns an array with no names.
     */
    private static String[] searchStoredFieldNames = new String[]{
    };
    /**
     * Static initializers run in textual order, so this map must stay below fieldDefs. If it were
     * moved above, getFieldIndexByName would receive a null array. The map is keyed by field name,
     * so for example "Name" resolves to 11.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
    /**
     * Built from the same fieldDefs, but keyed through getFieldIndexByIntegrationName. It
     * therefore follows the integration names set above, where Title is exposed as Name and Name
     * as Id, rather than the FLD_ strings.
     */
    private static final Map<String, Integer> fieldIdsByLabel = getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Declared after every static array and map it uses. Because the constructor runs while this
     * line initializes, placing it higher would pass null for fieldDefs, joinedObjectDefs and both
     * maps.
     */
    public static final RiskDef RISK_DEF = new RiskDef();
    
    /**
     * Returns the instance created during class initialization. Repeated calls always return the
     * same object.
     */
    public static RiskDef getInstance()
    {
        return RISK_DEF;
    }

    /**
     * Private, so the only instance is the one stored in RISK_DEF.
     */
    private RiskDef()
    {
        // Passes the names, the table and database, the key and optional ID arrays, the field
        // definitions with both lookup maps, the joins, the natural key names and the sort
        // expression to StaticBusinessObjectDef. The trailing "Risk" and schemaName come last.
        super(
            RISK_BO_NAME,
            RISK_SERVER_BO_NAME,
            RISK_INTEGRATION_BO_NAME,
            tableName,
            databaseId,
            true,
            true,
            primaryKeyFieldIds,
            optionalFieldIds,
            -1,
            -1,
            fieldDefs,
            fieldIdsByName,
            fieldIdsByLabel,
            joinedObjectDefs,
            keyFieldNames,
            sortExpression,
            false
            ,"Risk", schemaName);
        // Assigned after super returns because the constraint needs this, and Java does not allow
        // this inside the arguments of super(). It constrains the pair (ProjectId, Name) by their
        // IDs 1 and 11.
        uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(this,new int[]{ID_ProjectId,ID_Name}, "null"),
        };
    }

    @Override
    public String toString()
    {
        // Fixed text that does not depend on any field values.
        return "BusinessObjectDef[Risk]";
    }

    @Override
    public boolean canCreate()
    {
        // Always false for this definition.
        return false;
    } 

    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared static array itself, not a copy.
        return searchIndexFields;
    }

    @Override
    public String getSearchDisplayField()
    {
        // Returns null, as set at declaration.
        return searchDisplayFieldName;
    }
    
    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the shared, empty stored-fields array.
        return searchStoredFieldNames;
    }
}
