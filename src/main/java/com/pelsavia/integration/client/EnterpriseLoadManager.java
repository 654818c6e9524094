/*
 * Loads business objects of many types from the server through one shared Session, with one public
 * method per type. Most loaders follow the same path: any caller-named fields are checked against
 * that type's full field list, merged with the type's default load fields, and passed with the
 * optional where and order-by strings to the session, which returns a typed iterator. The spread
 * loaders also check a second list of spread field names. They pass a period type, a date range
 * and a cumulative flag to a spread-aware session call, and some wrap these in a LoadSpreadInfo
 * that carries object-id filters. The class keeps no state but its session and imposes no order on
 * calls. loadGlobalPreferences returns a single object or null, and loadProjectCalculatedUDFValues
 * builds its field list from UDF types instead of taking one from the caller.
 */
package com.pelsavia.integration.client;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityCodeUpdateDef;
import com.pelsavia.integration.client.bo.object.ActivityCodeUpdate;
import com.pelsavia.bo.schema.def.ActivityCommentDef;
import com.pelsavia.integration.client.bo.object.ActivityComment;
import com.pelsavia.bo.schema.def.ActivityNoteUpdateDef;
import com.pelsavia.integration.client.bo.object.ActivityNoteUpdate;
import com.pelsavia.bo.schema.def.StepCreateDef;
import com.pelsavia.integration.client.bo.object.ActivityStepCreate;
import com.pelsavia.bo.schema.def.StepDeleteDef;
import com.pelsavia.integration.client.bo.object.ActivityStepDelete;
import com.pelsavia.bo.schema.def.StepUpdateDef;
import com.pelsavia.integration.client.bo.object.ActivityStepUpdate;
import com.pelsavia.bo.schema.def.ActivityUpdateDef;
import com.pelsavia.integration.client.bo.object.ActivityUpdate;
import com.pelsavia.bo.schema.def.ChangeSetDef;
import com.pelsavia.integration.client.bo.object.ChangeSet;
import com.pelsavia.bo.schema.def.JobServiceDef;
import com.pelsavia.integration.client.bo.object.JobService;
import com.pelsavia.bo.schema.def.LocationDef;
import com.pelsavia.integration.client.bo.object.Location;
import com.pelsavia.bo.schema.def.ResourceLocationDef;
import com.pelsavia.integration.client.bo.object.ResourceLocation;
import com.pelsavia.integration.client.bo.object.RiskCategory;
import com.pelsavia.bo.schema.def.RiskImpactDef;
import com.pelsavia.integration.client.bo.object.RiskImpact;
import com.pelsavia.bo.schema.def.RiskScoreMatrixDef;
import com.pelsavia.integration.client.bo.object.RiskMatrix;
import com.pelsavia.bo.schema.def.RiskMatrixScoreDef;
import com.pelsavia.integration.client.bo.object.RiskMatrixScore;
import com.pelsavia.bo.schema.def.RiskMatrixScoreTypeDef;
import com.pelsavia.integration.client.bo.object.RiskMatrixThreshold;
import com.pelsavia.bo.schema.def.RiskMitigationDef;
import com.pelsavia.integration.client.bo.object.RiskResponseAction;
import com.pelsavia.bo.schema.def.RiskMitigationImpactDef;
import com.pelsavia.integration.client.bo.object.RiskResponseActionImpact;
import com.pelsavia.bo.schema.def.RiskResponsePlanDef;
import com.pelsavia.integration.client.bo.object.RiskResponsePlan;
import com.pelsavia.bo.schema.def.RiskScoreTypeDef;
import com.pelsavia.integration.client.bo.object.RiskThreshold;
import com.pelsavia.bo.schema.def.RiskScoreThresholdDef;
import com.pelsavia.integration.client.bo.object.RiskThresholdLevel;
import com.pelsavia.bo.schema.def.UpdateBaselineOptionDef;
import com.pelsavia.integration.client.bo.object.UpdateBaselineOption;
import com.pelsavia.bo.schema.def.UserDefinedValueUpdateDef;
import com.pelsavia.integration.client.bo.object.UserDefinedValueUpdate;
import com.pelsavia.bo.schema.def.AssignmentUpdateDef;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentUpdate;
import com.pelsavia.bo.schema.def.CBSDef;
import com.pelsavia.integration.client.bo.object.CBS;
import com.pelsavia.bo.schema.def.PxDurationCBSDef;
import com.pelsavia.integration.client.bo.object.CBSDurationSummary;
import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.ActivityRiskDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateItemDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.BaselineProjectDef;
import com.pelsavia.bo.schema.def.BaselineTypeDef;
import com.pelsavia.bo.schema.def.BatchReportDef;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.EPSBudgetChangeLogDef;
import com.pelsavia.bo.schema.def.EPSDef;
import com.pelsavia.bo.schema.def.EPSFundingDef;
import com.pelsavia.bo.schema.def.EPSNoteDef;
import com.pelsavia.bo.schema.def.EPSSpendingPlanDef;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
import com.pelsavia.bo.schema.def.ExpenseCategoryDef;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.bo.schema.def.FundingSourceDef;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.GlobalProfileDef;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.bo.schema.def.IssueHistoryDef;
import com.pelsavia.bo.schema.def.MethodologyDef;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;
import com.pelsavia.bo.schema.def.NotebookTopicDef;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.bo.schema.def.PhaseDef;
import com.pelsavia.bo.schema.def.PrmCurrencyDef;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjectCodeUserDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectFundingDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjectProfileDef;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.def.ResourceSecurityDef;
import com.pelsavia.bo.schema.def.RiskDef;
import com.pelsavia.bo.schema.def.RiskTypeDef;
import com.pelsavia.bo.schema.def.RoleLimitDef;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.bo.schema.def.RoleRateDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.ScheduleOptionDef;
import com.pelsavia.bo.schema.def.ShiftDef;
import com.pelsavia.bo.schema.def.ShiftPeriodDef;
import com.pelsavia.bo.schema.def.ThresholdParameterDef;
import com.pelsavia.bo.schema.def.TimesheetAuditDef;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.bo.schema.def.UnitMeasureDef;
import com.pelsavia.bo.schema.def.UserColumnDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.def.UserDefinedCodeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.def.UserEngineDef;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.bo.schema.def.WPDocumentCategoryDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.def.WPDocumentStatusDef;
import com.pelsavia.bo.schema.def.WbsBudgetDef;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.bo.schema.def.WbsResourceCatgDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.object.ActivityOwner;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.bo.object.ActivityRisk;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.BaselineType;
import com.pelsavia.integration.client.bo.object.BatchReport;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.CostAccount;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.DocumentCategory;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.EPSBudgetChangeLog;
import com.pelsavia.integration.client.bo.object.EPSFunding;
import com.pelsavia.integration.client.bo.object.EPSNote;
import com.pelsavia.integration.client.bo.object.EPSSpendingPlan;
import com.pelsavia.integration.client.bo.object.ExpenseCategory;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.client.bo.object.GlobalPreferences;
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.bo.object.Initiation;
import com.pelsavia.integration.client.bo.object.IssueHistory;
import com.pelsavia.integration.client.bo.object.Methodology;
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.OverheadCode;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.bo.object.ProjectCodeUser;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.bo.object.ProjectEstimate;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.ProjectResourceCategory;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAccess;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.bo.object.ResourceTeam;
import com.pelsavia.integration.client.bo.object.Risk;
import com.pelsavia.integration.client.bo.object.RiskType;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleLimit;
import com.pelsavia.integration.client.bo.object.RoleRate;
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.client.bo.object.ScheduleOptions;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.client.bo.object.ThresholdParameter;
import com.pelsavia.integration.client.bo.object.Timesheet;
import com.pelsavia.integration.client.bo.object.TimesheetAudit;
import com.pelsavia.integration.client.bo.object.TimesheetDelegate;
import com.pelsavia.integration.client.bo.object.TimesheetPeriod;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.UnitOfMeasure;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.bo.object.UserFieldTitle;
import com.pelsavia.integration.client.bo.object.UserInterfaceView;
import com.pelsavia.integration.client.bo.object.UserLicense;
import com.pelsavia.integration.client.bo.object.UserOBS;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.bo.object.WBSCategory;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.network.NetworkException;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Each public loader pairs one client-side wrapper type with one schema definition constant. The
 * wrapper supplies the field lists and the definition tells the session what to query. Wrapper and
 * definition names often differ (CostAccount reads AccountDef, Relationship reads DependencyDef),
 * and the pairing written in each method is the only link between them in this class. A loader
 * whose lists and definition belong to different types would validate against one type and query
 * another.
 */
public class EnterpriseLoadManager
{
  /**
   * This is the only state in the class. The constructor sets it and every loader reads it;
   * nothing here reassigns it. A null session is not rejected, so in that case the first loader
   * call would throw NullPointerException.
   */
  private Session session;
  
  /**
   * The constructor is package-private, so only code in this package can build one and choose the
   * session that every load goes through.
   */
  EnterpriseLoadManager(Session session)
  {
    this.session = session;
  }
  



  /**
   * Returns CostAccount wrappers over records of AccountDef. A null or empty fields array skips
   * validation and reaches combineFields unchanged, so the request then holds whatever
   * combineFields makes of the defaults with no extra list.
   */
  public BOIterator<CostAccount> loadCostAccounts(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Validation runs before the session is used, so whatever validateFields does with an unknown
    // name happens before any load starts. The false flag is used for every ordinary field check
    // in this class; spread-field checks pass true.
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, CostAccount.getInternalAllFields(), false);
    // The default load fields are always combined in, so the caller's list adds to them rather
    // than replacing them. The two trailing nulls are the request options and the RemoteTXId, as
    // the typed casts in loadGlobalPreferences show, and no plain loader here sets either one.
    return session.loadBusinessObjectIterator(AccountDef.ACCOUNT_DEF, BOBase.combineFields(CostAccount.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Follows the same path as loadCostAccounts but over ActivityDef. This class never inspects
   * sWhereClause or sOrderBy; both reach the session exactly as given, null included.
   */
  public BOIterator<Activity> loadActivities(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, Activity.getInternalAllFields(), false);
    // If the caller names a field that is already among the defaults, whether it is requested
    // twice depends only on how combineFields merges the two arrays.
    return session.loadBusinessObjectIterator(ActivityDef.ACTIVITY_DEF, BOBase.combineFields(Activity.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  





  /**
   * Loads activities together with time-phased values. The two field lists are independent:
   * nonSpreadFields is checked against the full Activity list and merged with the defaults, while
   * spreadFields is checked against Activity.getSpreadFields() and sent on its own with
   * periodType, the date range and bIncludeCumulative.
   */
  public BOIterator<Activity> loadActivitiesWithLiveSpread(String[] nonSpreadFields, String sWhereClause, String sOrderBy, String[] spreadFields, SpreadPeriodType periodType, Date startDate, Date endDate, boolean bIncludeCumulative)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Either list may be null or empty, and each check is skipped on its own. A call with no
    // spread fields therefore still goes through the spread-aware session call.
    if ((nonSpreadFields != null) && (nonSpreadFields.length > 0))
      BOBase.validateFields(nonSpreadFields, Activity.getInternalAllFields(), false);
    // The true flag marks a spread-field check; every spread-name validation in this class passes
    // it.
    if ((spreadFields != null) && (spreadFields.length > 0))
      BOBase.validateFields(spreadFields, Activity.getSpreadFields(), true);
    // The ninth argument is true here and in loadResourceAssignmentsWithLiveSpread. It is false in
    // the summarized loaders for baseline projects, EPS, projects and WBS. startDate and endDate
    // are not checked here, so a null or inverted range is left to the session.
    return session.loadSpreadFieldsIterator(ActivityDef.ACTIVITY_DEF, BOBase.combineFields(Activity.getInternalDefaultLoadFields(), nonSpreadFields), sWhereClause, sOrderBy, spreadFields, periodType, startDate, endDate, true, bIncludeCumulative, null, null);
  }
  





  /**
   * Reads the links between activities and activity codes from ActivityActivityCodeDef. The
   * wrapper name gives no hint of that definition, so this line is where the two are tied
   * together.
   */
  public BOIterator<ActivityCodeAssignment> loadActivityCodeAssignments(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ActivityCodeAssignment.getInternalAllFields(), false);
    // Field lists come from ActivityCodeAssignment. If they were taken from ActivityCode instead,
    // fields valid for one type could be rejected or wrongly accepted for the other.
    return session.loadBusinessObjectIterator(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, BOBase.combineFields(ActivityCodeAssignment.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ActivityCodeDef. Validation and defaults come from ActivityCode's own lists, which must
   * stay those of the type the returned iterator is declared to hold.
   */
  public BOIterator<ActivityCode> loadActivityCodes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ActivityCode.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ActivityCodeDef.ACTIVITYCODE_DEF, BOBase.combineFields(ActivityCode.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ActivityCodeTypeDef with ActivityCodeType's lists. An empty fields array behaves like
   * null: nothing is validated and only the merge with defaults takes place.
   */
  public BOIterator<ActivityCodeType> loadActivityCodeTypes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ActivityCodeType.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, BOBase.combineFields(ActivityCodeType.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * ProjectDocument objects come from ActivityDocumentDef. loadDocuments instead reads
   * WPDocumentDef for Document objects, so keep these two pairings apart when changing either
   * method.
   */
  public BOIterator<ProjectDocument> loadProjectDocuments(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectDocument.getInternalAllFields(), false);
    // The iterator is typed as ProjectDocument while the definition is ActivityDocumentDef; only
    // the wrapper's field lists decide which names pass validation.
    return session.loadBusinessObjectIterator(ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, BOBase.combineFields(ProjectDocument.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ActivityExpenseDef with ActivityExpense's lists, following the shared
   * validate-merge-load path.
   */
  public BOIterator<ActivityExpense> loadActivityExpenses(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ActivityExpense.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ActivityExpenseDef.ACTIVITYEXPENSE_DEF, BOBase.combineFields(ActivityExpense.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ActivityNoteDef. Loading ActivityNoteUpdate objects is a separate call,
   * loadActivityNoteUpdates, which uses its own definition and lists.
   */
  public BOIterator<ActivityNote> loadActivityNotes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ActivityNote.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ActivityNoteDef.ACTIVITYNOTE_DEF, BOBase.combineFields(ActivityNote.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ActivityOwnerDef; the where clause is the only way to narrow the result, since this
   * method takes no object ids.
   */
  public BOIterator<ActivityOwner> loadActivityOwners(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ActivityOwner.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ActivityOwnerDef.ACTIVITYOWNER_DEF, BOBase.combineFields(ActivityOwner.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ActivityPeriodActualDef. These are plain records with no spread parameters, unlike the
   * live spread loaders.
   */
  public BOIterator<ActivityPeriodActual> loadActivityPeriodActuals(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ActivityPeriodActual.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, BOBase.combineFields(ActivityPeriodActual.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ActivityStepDef. Step creates, deletes and updates are separate types loaded further
   * down through load with StepCreateDef, StepDeleteDef and StepUpdateDef.
   */
  public BOIterator<ActivityStep> loadActivitySteps(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ActivityStep.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ActivityStepDef.ACTIVITYSTEP_DEF, BOBase.combineFields(ActivityStep.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * ActivityStepTemplate objects come from ActivityStepTemplateGroupDef, not from a definition
   * named after the wrapper.
   */
  public BOIterator<ActivityStepTemplate> loadActivityStepTemplates(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ActivityStepTemplate.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF, BOBase.combineFields(ActivityStepTemplate.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ActivityStepTemplateItemDef with the item type's own lists, separate from the template
   * loader above.
   */
  public BOIterator<ActivityStepTemplateItem> loadActivityStepTemplateItems(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ActivityStepTemplateItem.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF, BOBase.combineFields(ActivityStepTemplateItem.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * ResourceAssignment objects come from AssignmentDef. The live spread variant below reads the
   * same definition, so both accept the same non-spread field names.
   */
  public BOIterator<ResourceAssignment> loadResourceAssignments(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ResourceAssignment.getInternalAllFields(), false);
    // No spread values are asked for here; the spread-aware session call is used only by the
    // WithLiveSpread variant.
    return session.loadBusinessObjectIterator(AssignmentDef.ASSIGNMENT_DEF, BOBase.combineFields(ResourceAssignment.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  





  /**
   * Same shape as loadActivitiesWithLiveSpread but over AssignmentDef. Spread names are checked
   * against ResourceAssignment.getSpreadFields(), a list separate from the assignment's ordinary
   * fields.
   */
  public BOIterator<ResourceAssignment> loadResourceAssignmentsWithLiveSpread(String[] nonSpreadFields, String sWhereClause, String sOrderBy, String[] spreadFields, SpreadPeriodType periodType, Date startDate, Date endDate, boolean bIncludeCumulative)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Non-spread names use the same full list as loadResourceAssignments, so a field accepted
    // there is accepted here too.
    if ((nonSpreadFields != null) && (nonSpreadFields.length > 0))
      BOBase.validateFields(nonSpreadFields, ResourceAssignment.getInternalAllFields(), false);
    if ((spreadFields != null) && (spreadFields.length > 0))
      BOBase.validateFields(spreadFields, ResourceAssignment.getSpreadFields(), true);
    // Passes true in the same slot as the activity live spread loader, and only nonSpreadFields is
    // combined with the defaults.
    return session.loadSpreadFieldsIterator(AssignmentDef.ASSIGNMENT_DEF, BOBase.combineFields(ResourceAssignment.getInternalDefaultLoadFields(), nonSpreadFields), sWhereClause, sOrderBy, spreadFields, periodType, startDate, endDate, true, bIncludeCumulative, null, null);
  }
  



  /**
   * ResourceAssignmentPeriodActual objects come from AssignmentPeriodActualDef, following the
   * shared path.
   */
  public BOIterator<ResourceAssignmentPeriodActual> loadResourceAssignmentPeriodActuals(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ResourceAssignmentPeriodActual.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF, BOBase.combineFields(ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads BaselineProjectDef with BaselineProject's lists and no spread values.
   */
  public BOIterator<BaselineProject> loadBaselineProjects(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, BaselineProject.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(BaselineProjectDef.BASELINEPROJECT_DEF, BOBase.combineFields(BaselineProject.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  





  /**
   * Summarized spread for baseline projects. It differs from the live loaders only in passing
   * false in the ninth slot of loadSpreadFieldsIterator, and the spread names are checked against
   * BaselineProject.getSpreadFields().
   */
  public BOIterator<BaselineProject> loadBaselineProjectsWithSummarizedSpread(String[] nonSpreadFields, String sWhereClause, String sOrderBy, String[] spreadFields, SpreadPeriodType periodType, Date startDate, Date endDate, boolean bIncludeCumulative)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((nonSpreadFields != null) && (nonSpreadFields.length > 0))
      BOBase.validateFields(nonSpreadFields, BaselineProject.getInternalAllFields(), false);
    if ((spreadFields != null) && (spreadFields.length > 0))
      BOBase.validateFields(spreadFields, BaselineProject.getSpreadFields(), true);
    // bIncludeCumulative is forwarded unchanged; this class adds no cumulative logic of its own.
    return session.loadSpreadFieldsIterator(BaselineProjectDef.BASELINEPROJECT_DEF, BOBase.combineFields(BaselineProject.getInternalDefaultLoadFields(), nonSpreadFields), sWhereClause, sOrderBy, spreadFields, periodType, startDate, endDate, false, bIncludeCumulative, null, null);
  }
  



  /**
   * Reads BaselineTypeDef with BaselineType's lists.
   */
  public BOIterator<BaselineType> loadBaselineTypes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, BaselineType.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(BaselineTypeDef.BASELINETYPE_DEF, BOBase.combineFields(BaselineType.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads BatchReportDef; like every plain loader it returns the session's iterator without
   * looking at it.
   */
  public BOIterator<BatchReport> loadBatchReports(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, BatchReport.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(BatchReportDef.BATCHREPORT_DEF, BOBase.combineFields(BatchReport.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Calendar here is the imported bo object type, not java.util.Calendar, since only Date is
   * imported from java.util. Its records come from BOCalendarDef.
   */
  public BOIterator<Calendar> loadCalendars(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, Calendar.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(BOCalendarDef.BOCALENDAR_DEF, BOBase.combineFields(Calendar.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * ProjectBudgetChangeLog objects come from BudgetChangeLogDef. EPS-level change logs use
   * EPSBudgetChangeLogDef in loadEPSBudgetChangeLogs.
   */
  public BOIterator<ProjectBudgetChangeLog> loadProjectBudgetChangeLogs(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectBudgetChangeLog.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(BudgetChangeLogDef.BUDGETCHANGELOG_DEF, BOBase.combineFields(ProjectBudgetChangeLog.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Relationship objects come from DependencyDef, so the wrapper name and the definition name
   * differ here.
   */
  public BOIterator<Relationship> loadRelationships(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, Relationship.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(DependencyDef.DEPENDENCY_DEF, BOBase.combineFields(Relationship.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads EPSDef with EPS's lists. The summarized spread variant below queries the same
   * definition.
   */
  public BOIterator<EPS> loadEPS(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, EPS.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(EPSDef.EPS_DEF, BOBase.combineFields(EPS.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  





  /**
   * Summarized spread over EPSDef, with the ninth argument false. Spread names are checked against
   * EPS.getSpreadFields().
   */
  public BOIterator<EPS> loadEPSWithSummarizedSpread(String[] nonSpreadFields, String sWhereClause, String sOrderBy, String[] spreadFields, SpreadPeriodType periodType, Date startDate, Date endDate, boolean bIncludeCumulative)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((nonSpreadFields != null) && (nonSpreadFields.length > 0))
      BOBase.validateFields(nonSpreadFields, EPS.getInternalAllFields(), false);
    if ((spreadFields != null) && (spreadFields.length > 0))
      BOBase.validateFields(spreadFields, EPS.getSpreadFields(), true);
    // Only nonSpreadFields is merged with the EPS defaults; spreadFields goes to the session as
    // given, null included.
    return session.loadSpreadFieldsIterator(EPSDef.EPS_DEF, BOBase.combineFields(EPS.getInternalDefaultLoadFields(), nonSpreadFields), sWhereClause, sOrderBy, spreadFields, periodType, startDate, endDate, false, bIncludeCumulative, null, null);
  }
  



  /**
   * Reads EPSBudgetChangeLogDef; see loadProjectBudgetChangeLogs for the project-level
   * counterpart.
   */
  public BOIterator<EPSBudgetChangeLog> loadEPSBudgetChangeLogs(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, EPSBudgetChangeLog.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF, BOBase.combineFields(EPSBudgetChangeLog.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads EPSFundingDef with EPSFunding's lists; ProjectFunding has its own loader further down.
   */
  public BOIterator<EPSFunding> loadEPSFundings(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, EPSFunding.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(EPSFundingDef.EPSFUNDING_DEF, BOBase.combineFields(EPSFunding.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads EPSNoteDef. Project notes come from WbsNoteDef in loadProjectNotes.
   */
  public BOIterator<EPSNote> loadEPSNotes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, EPSNote.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(EPSNoteDef.EPSNOTE_DEF, BOBase.combineFields(EPSNote.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads EPSSpendingPlanDef. Project spending plans are read from WbsBudgetDef in
   * loadProjectSpendingPlans.
   */
  public BOIterator<EPSSpendingPlan> loadEPSSpendingPlans(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, EPSSpendingPlan.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF, BOBase.combineFields(EPSSpendingPlan.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * ProjectEstimate objects come from EstimateHistoryDef.
   */
  public BOIterator<ProjectEstimate> loadProjectEstimates(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectEstimate.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(EstimateHistoryDef.ESTIMATEHISTORY_DEF, BOBase.combineFields(ProjectEstimate.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ExpenseCategoryDef with ExpenseCategory's lists.
   */
  public BOIterator<ExpenseCategory> loadExpenseCategories(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ExpenseCategory.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ExpenseCategoryDef.EXPENSECATEGORY_DEF, BOBase.combineFields(ExpenseCategory.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads FinancialPeriodDef with FinancialPeriod's lists.
   */
  public BOIterator<FinancialPeriod> loadFinancialPeriods(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, FinancialPeriod.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(FinancialPeriodDef.FINANCIALPERIOD_DEF, BOBase.combineFields(FinancialPeriod.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads FundingSourceDef with FundingSource's lists.
   */
  public BOIterator<FundingSource> loadFundingSources(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, FundingSource.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(FundingSourceDef.FUNDINGSOURCE_DEF, BOBase.combineFields(FundingSource.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Takes no where or order-by arguments and returns one object instead of an iterator. It returns
   * null when there is nothing to read.
   */
  public GlobalPreferences loadGlobalPreferences(String[] fields)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, GlobalPreferences.getInternalAllFields(), false);
    // The casts only fix the static types of the arguments; the values match the nulls the other
    // loaders pass. They show that the last two parameters are a PRequestOptions and a RemoteTXId.
    BOIterator<GlobalPreferences> boi = session.loadBusinessObjectIterator((BusinessObjectDef)GlobalPreferencesDef.GLOBALPREFERENCES_DEF, BOBase.combineFields(GlobalPreferences.getInternalDefaultLoadFields(), fields), (String)null, (String)null, (PRequestOptions)null, (RemoteTXId)null);
    
    // A null iterator or one with no elements gives null. If the iterator holds more than one
    // object, only the first is returned and the rest are never read.
    if ((boi != null) && (boi.hasNext()))
      return boi.next();
    return null;
  }
  



  /**
   * Reads GlobalProfileDef; unlike loadGlobalPreferences, it returns the full iterator.
   */
  public BOIterator<GlobalProfile> loadGlobalProfiles(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, GlobalProfile.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(GlobalProfileDef.GLOBALPROFILE_DEF, BOBase.combineFields(GlobalProfile.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads InitiationDef with Initiation's lists.
   */
  public BOIterator<Initiation> loadInitiations(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, Initiation.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(InitiationDef.INITIATION_DEF, BOBase.combineFields(Initiation.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * IssueHistory objects are plural here (loadIssueHistories) and read from IssueHistoryDef.
   */
  public BOIterator<IssueHistory> loadIssueHistories(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, IssueHistory.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(IssueHistoryDef.ISSUEHISTORY_DEF, BOBase.combineFields(IssueHistory.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads MethodologyDef with Methodology's lists.
   */
  public BOIterator<Methodology> loadMethodologies(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, Methodology.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(MethodologyDef.METHODOLOGY_DEF, BOBase.combineFields(Methodology.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * OverheadCode objects come from NonWorkTypeDef.
   */
  public BOIterator<OverheadCode> loadOverheadCodes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, OverheadCode.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(NonWorkTypeDef.NONWORKTYPE_DEF, BOBase.combineFields(OverheadCode.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads NotebookTopicDef with NotebookTopic's lists.
   */
  public BOIterator<NotebookTopic> loadNotebookTopics(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, NotebookTopic.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(NotebookTopicDef.NOTEBOOKTOPIC_DEF, BOBase.combineFields(NotebookTopic.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ObsDef. UserOBS records use UserObsDef in loadUserOBS.
   */
  public BOIterator<OBS> loadOBS(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, OBS.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ObsDef.OBS_DEF, BOBase.combineFields(OBS.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * WBSCategory objects come from PhaseDef.
   */
  public BOIterator<WBSCategory> loadWBSCategories(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, WBSCategory.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(PhaseDef.PHASE_DEF, BOBase.combineFields(WBSCategory.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Currency objects come from PrmCurrencyDef.
   */
  public BOIterator<Currency> loadCurrencies(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, Currency.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(PrmCurrencyDef.PRMCURRENCY_DEF, BOBase.combineFields(Currency.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Loads values of UDF fields on projects. The fields are named by the given UDF types instead of
   * a caller-supplied list. A null or empty udfTypes array is rejected with
   * IllegalArgumentException before anything is loaded.
   */
  public BOIterator<UDFValue> loadProjectCalculatedUDFValues(UDFType[] udfTypes, String whereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((udfTypes == null) || (udfTypes.length == 0))
      throw new IllegalArgumentException("UDFTypes must be specified.");
    // The set allows membership checks by name. It is built from Project.getAllFields(), not from
    // the getInternalAllFields() list that loadProjects validates against.
    Set<String> hsAllFields = new HashSet<>();
    hsAllFields.addAll(Arrays.asList(Project.getAllFields()));
    // Builds one field name per UDF type in the same order. For example, two types give a
    // two-element array whose first name comes from udfTypes[0].getUDFFieldName(). A null entry in
    // udfTypes throws NullPointerException here.
    String[] fields = new String[udfTypes.length];
    for (int i = 0; i < udfTypes.length; i++) {
      fields[i] = udfTypes[i].getUDFFieldName();
    }
    // After the guard at the top, this condition holds on every path that reaches it.
    if ((fields != null) && (fields.length > 0)) {
      // Each UDF field name must be in the project field set. Repeating a UDF type gives a
      // repeated name, which still passes this check and is sent on unchanged.
      BOBase.validateFieldsAgainstSet(fields, hsAllFields, false);
    }
    ProjectDef boDef = ProjectDef.PROJECT_DEF;
    


    // The key columns depend on the definition. Unless getProjectKeyFieldId() returns -1,
    // "ProjectObjectId" is requested next to "ObjectId".
    if (boDef.getProjectKeyFieldId() != -1) {
      // The UDF names are combined with these fixed key names instead of with Project's default
      // load fields, and the session is asked for a UDF iterator typed as UDFValue.
      return session.loadUdfBusinessObjectIterator(boDef, BOBase.combineFields(new String[] { "ObjectId", "ProjectObjectId" }, fields), whereClause, sOrderBy, null, null);
    }
    // This is the -1 case, where only "ObjectId" is added to the UDF names.
    return session.loadUdfBusinessObjectIterator(boDef, BOBase.combineFields(new String[] { "ObjectId" }, fields), whereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ProjectDef with Project's lists. The three spread loaders below query the same
   * definition.
   */
  public BOIterator<Project> loadProjects(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, Project.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ProjectDef.PROJECT_DEF, BOBase.combineFields(Project.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  





  /**
   * Summarized spread over ProjectDef, passing false in the ninth slot. Spread names are checked
   * against Project.getSpreadFields().
   */
  public BOIterator<Project> loadProjectsWithSummarizedSpread(String[] nonSpreadFields, String sWhereClause, String sOrderBy, String[] spreadFields, SpreadPeriodType periodType, Date startDate, Date endDate, boolean bIncludeCumulative)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((nonSpreadFields != null) && (nonSpreadFields.length > 0))
      BOBase.validateFields(nonSpreadFields, Project.getInternalAllFields(), false);
    if ((spreadFields != null) && (spreadFields.length > 0))
      BOBase.validateFields(spreadFields, Project.getSpreadFields(), true);
    return session.loadSpreadFieldsIterator(ProjectDef.PROJECT_DEF, BOBase.combineFields(Project.getInternalDefaultLoadFields(), nonSpreadFields), sWhereClause, sOrderBy, spreadFields, periodType, startDate, endDate, false, bIncludeCumulative, null, null);
  }
  






  /**
   * Loads projects with resource spread values. Unlike the summarized loader, it checks spread
   * names against Project.getResourceSpreadFields() and sends them in a LoadSpreadInfo tagged with
   * ProjectDef.FLD_ProjectResourceSpread.
   */
  public BOIterator<Project> loadProjectsWithProjectResourceSpread(String[] nonSpreadFields, String sWhereClause, String sOrderBy, String[] spreadFields, SpreadPeriodType periodType, Date startDate, Date endDate, boolean bIncludeCumulative, ObjectId[] resourceObjectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((nonSpreadFields != null) && (nonSpreadFields.length > 0))
      BOBase.validateFields(nonSpreadFields, Project.getInternalAllFields(), false);
    if ((spreadFields != null) && (spreadFields.length > 0))
      BOBase.validateFields(spreadFields, Project.getResourceSpreadFields(), true);
    // The constructor takes the same values the summarized loaders pass one by one: fields,
    // period, range, the false flag and the cumulative flag, plus the spread field constant.
    LoadSpreadInfo spreadInfo = new LoadSpreadInfo(spreadFields, periodType, startDate, endDate, false, bIncludeCumulative, ProjectDef.FLD_ProjectResourceSpread);
    

    // The id filter is set after construction because the constructor takes no ids. The
    // roleObjectIds and projectObjectIds members are left as the constructor set them, and the
    // array is stored as given, null included.
    spreadInfo.resourceObjectIds = resourceObjectIds;
    // The spread details reach the session only through spreadInfo; the where and order-by strings
    // still go as separate arguments.
    return session.loadSpreadInfoIterator(ProjectDef.PROJECT_DEF, BOBase.combineFields(Project.getInternalDefaultLoadFields(), nonSpreadFields), sWhereClause, sOrderBy, spreadInfo, null, null);
  }
  






  /**
   * This mirrors the resource spread loader, but for roles: names are checked against
   * Project.getRoleSpreadFields() and tagged with ProjectDef.FLD_ProjectRoleSpread.
   */
  public BOIterator<Project> loadProjectsWithProjectRoleSpread(String[] nonSpreadFields, String sWhereClause, String sOrderBy, String[] spreadFields, SpreadPeriodType periodType, Date startDate, Date endDate, boolean bIncludeCumulative, ObjectId[] roleObjectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((nonSpreadFields != null) && (nonSpreadFields.length > 0))
      BOBase.validateFields(nonSpreadFields, Project.getInternalAllFields(), false);
    if ((spreadFields != null) && (spreadFields.length > 0))
      BOBase.validateFields(spreadFields, Project.getRoleSpreadFields(), true);
    // The arguments match the resource variant except for the spread field constant, which tells
    // the two kinds of spread apart.
    LoadSpreadInfo spreadInfo = new LoadSpreadInfo(spreadFields, periodType, startDate, endDate, false, bIncludeCumulative, ProjectDef.FLD_ProjectRoleSpread);
    

    // Only roleObjectIds is filled here; resourceObjectIds is left as constructed.
    spreadInfo.roleObjectIds = roleObjectIds;
    return session.loadSpreadInfoIterator(ProjectDef.PROJECT_DEF, BOBase.combineFields(Project.getInternalDefaultLoadFields(), nonSpreadFields), sWhereClause, sOrderBy, spreadInfo, null, null);
  }
  



  /**
   * Reads ProjectCodeDef with ProjectCode's lists.
   */
  public BOIterator<ProjectCode> loadProjectCodes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectCode.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ProjectCodeDef.PROJECTCODE_DEF, BOBase.combineFields(ProjectCode.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ProjectCodeTypeDef with ProjectCodeType's lists.
   */
  public BOIterator<ProjectCodeType> loadProjectCodeTypes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectCodeType.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ProjectCodeTypeDef.PROJECTCODETYPE_DEF, BOBase.combineFields(ProjectCodeType.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ProjectCodeUserDef with ProjectCodeUser's lists.
   */
  public BOIterator<ProjectCodeUser> loadProjectCodeUsers(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectCodeUser.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ProjectCodeUserDef.PROJECTCODEUSER_DEF, BOBase.combineFields(ProjectCodeUser.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ProjectFundingDef; EPS-level funding comes from loadEPSFundings.
   */
  public BOIterator<ProjectFunding> loadProjectFundings(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectFunding.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ProjectFundingDef.PROJECTFUNDING_DEF, BOBase.combineFields(ProjectFunding.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ProjectIssueDef. Issue histories have their own loader, loadIssueHistories.
   */
  public BOIterator<ProjectIssue> loadProjectIssues(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectIssue.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ProjectIssueDef.PROJECTISSUE_DEF, BOBase.combineFields(ProjectIssue.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ProjectPortfolioDef with ProjectPortfolio's lists.
   */
  public BOIterator<ProjectPortfolio> loadProjectPortfolios(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectPortfolio.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ProjectPortfolioDef.PROJECTPORTFOLIO_DEF, BOBase.combineFields(ProjectPortfolio.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ProjectProfileDef; global profiles come from loadGlobalProfiles.
   */
  public BOIterator<ProjectProfile> loadProjectProfiles(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectProfile.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ProjectProfileDef.PROJECTPROFILE_DEF, BOBase.combineFields(ProjectProfile.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * ProjectCodeAssignment objects come from ProjectProjectCodeDef, matching the naming used for
   * the activity and resource code assignments.
   */
  public BOIterator<ProjectCodeAssignment> loadProjectCodeAssignments(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectCodeAssignment.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF, BOBase.combineFields(ProjectCodeAssignment.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ProjectRiskDef. Risk and ActivityRisk objects use RiskDef and ActivityRiskDef in the
   * next two loaders.
   */
  public BOIterator<ProjectRisk> loadProjectRisks(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectRisk.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ProjectRiskDef.PROJECTRISK_DEF, BOBase.combineFields(ProjectRisk.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads RiskDef with Risk's lists.
   */
  public BOIterator<Risk> loadRisks(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, Risk.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(RiskDef.RISK_DEF, BOBase.combineFields(Risk.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }

  /**
   * Reads ActivityRiskDef with ActivityRisk's lists.
   */
  public BOIterator<ActivityRisk> loadActivityRisks(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ActivityRisk.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ActivityRiskDef.ACTIVITYRISK_DEF, BOBase.combineFields(ActivityRisk.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }

  /**
   * Reads ProjectThresholdDef. ThresholdParameter and the risk thresholds use other definitions
   * further down.
   */
  public BOIterator<ProjectThreshold> loadProjectThresholds(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectThreshold.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ProjectThresholdDef.PROJECTTHRESHOLD_DEF, BOBase.combineFields(ProjectThreshold.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ResourceDef with Resource's lists. loadResourcesWithProjectResourceSpread queries the
   * same definition.
   */
  public BOIterator<Resource> loadResources(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, Resource.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ResourceDef.RESOURCE_DEF, BOBase.combineFields(Resource.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  






  /**
   * Loads resources with project resource spread values. Spread names are checked against
   * Resource.getResourceSpreadFields(), and the request is narrowed by projectObjectIds instead of
   * by resource ids.
   */
  public BOIterator<Resource> loadResourcesWithProjectResourceSpread(String[] nonSpreadFields, String sWhereClause, String sOrderBy, String[] spreadFields, SpreadPeriodType periodType, Date startDate, Date endDate, boolean bIncludeCumulative, ObjectId[] projectObjectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((nonSpreadFields != null) && (nonSpreadFields.length > 0))
      BOBase.validateFields(nonSpreadFields, Resource.getInternalAllFields(), false);
    if ((spreadFields != null) && (spreadFields.length > 0))
      BOBase.validateFields(spreadFields, Resource.getResourceSpreadFields(), true);
    // The constant comes from ResourceDef, not ProjectDef. It must match the definition passed to
    // loadSpreadInfoIterator below.
    LoadSpreadInfo spreadInfo = new LoadSpreadInfo(spreadFields, periodType, startDate, endDate, false, bIncludeCumulative, ResourceDef.FLD_ProjectResourceSpread);
    

    // Only projectObjectIds is set, stored as the caller passed it.
    spreadInfo.projectObjectIds = projectObjectIds;
    return session.loadSpreadInfoIterator(ResourceDef.RESOURCE_DEF, BOBase.combineFields(Resource.getInternalDefaultLoadFields(), nonSpreadFields), sWhereClause, sOrderBy, spreadInfo, null, null);
  }
  



  /**
   * Reads ResourceCodeDef with ResourceCode's lists.
   */
  public BOIterator<ResourceCode> loadResourceCodes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ResourceCode.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ResourceCodeDef.RESOURCECODE_DEF, BOBase.combineFields(ResourceCode.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ResourceCodeTypeDef with ResourceCodeType's lists.
   */
  public BOIterator<ResourceCodeType> loadResourceCodeTypes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ResourceCodeType.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ResourceCodeTypeDef.RESOURCECODETYPE_DEF, BOBase.combineFields(ResourceCodeType.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ResourceCurveDef with ResourceCurve's lists.
   */
  public BOIterator<ResourceCurve> loadResourceCurves(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ResourceCurve.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ResourceCurveDef.RESOURCECURVE_DEF, BOBase.combineFields(ResourceCurve.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ResourceHourDef with ResourceHour's lists.
   */
  public BOIterator<ResourceHour> loadResourceHours(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ResourceHour.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ResourceHourDef.RESOURCEHOUR_DEF, BOBase.combineFields(ResourceHour.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * ResourceTeam objects come from ResourcePortfolioDef.
   */
  public BOIterator<ResourceTeam> loadResourceTeams(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ResourceTeam.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, BOBase.combineFields(ResourceTeam.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ResourceRateDef; role rates come from RoleRateDef in loadRoleRates.
   */
  public BOIterator<ResourceRate> loadResourceRates(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ResourceRate.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ResourceRateDef.RESOURCERATE_DEF, BOBase.combineFields(ResourceRate.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * ResourceCodeAssignment objects come from ResourceResourceCodeDef.
   */
  public BOIterator<ResourceCodeAssignment> loadResourceCodeAssignments(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ResourceCodeAssignment.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF, BOBase.combineFields(ResourceCodeAssignment.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ResourceRoleDef with ResourceRole's lists.
   */
  public BOIterator<ResourceRole> loadResourceRoles(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ResourceRole.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ResourceRoleDef.RESOURCEROLE_DEF, BOBase.combineFields(ResourceRole.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * ResourceAccess objects come from ResourceSecurityDef.
   */
  public BOIterator<ResourceAccess> loadResourceAccess(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ResourceAccess.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ResourceSecurityDef.RESOURCESECURITY_DEF, BOBase.combineFields(ResourceAccess.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads RiskTypeDef with RiskType's lists. loadRiskCategories queries the same definition but
   * checks and defaults from RiskCategory's lists.
   */
  public BOIterator<RiskType> loadRiskTypes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, RiskType.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(RiskTypeDef.RISKTYPE_DEF, BOBase.combineFields(RiskType.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads RoleLimitDef with RoleLimit's lists.
   */
  public BOIterator<RoleLimit> loadRoleLimits(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, RoleLimit.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(RoleLimitDef.ROLELIMIT_DEF, BOBase.combineFields(RoleLimit.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * RoleTeam objects come from RolePortfolioDef, which parallels ResourceTeam and
   * ResourcePortfolioDef.
   */
  public BOIterator<RoleTeam> loadRoleTeams(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, RoleTeam.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(RolePortfolioDef.ROLEPORTFOLIO_DEF, BOBase.combineFields(RoleTeam.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads RoleRateDef with RoleRate's lists.
   */
  public BOIterator<RoleRate> loadRoleRates(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, RoleRate.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(RoleRateDef.ROLERATE_DEF, BOBase.combineFields(RoleRate.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Role objects come from RolesDef. The role spread loader below reads the same definition.
   */
  public BOIterator<Role> loadRoles(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, Role.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(RolesDef.ROLES_DEF, BOBase.combineFields(Role.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  






  /**
   * Loads roles with project role spread values. Names are checked against
   * Role.getRoleSpreadFields() and the request is filtered by projectObjectIds.
   */
  public BOIterator<Role> loadRolesWithProjectRoleSpread(String[] nonSpreadFields, String sWhereClause, String sOrderBy, String[] spreadFields, SpreadPeriodType periodType, Date startDate, Date endDate, boolean bIncludeCumulative, ObjectId[] projectObjectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((nonSpreadFields != null) && (nonSpreadFields.length > 0))
      BOBase.validateFields(nonSpreadFields, Role.getInternalAllFields(), false);
    if ((spreadFields != null) && (spreadFields.length > 0))
      BOBase.validateFields(spreadFields, Role.getRoleSpreadFields(), true);
    // The constant comes from RolesDef, matching the definition handed to the session.
    LoadSpreadInfo spreadInfo = new LoadSpreadInfo(spreadFields, periodType, startDate, endDate, false, bIncludeCumulative, RolesDef.FLD_ProjectRoleSpread);
    

    // Only projectObjectIds is set on spreadInfo.
    spreadInfo.projectObjectIds = projectObjectIds;
    return session.loadSpreadInfoIterator(RolesDef.ROLES_DEF, BOBase.combineFields(Role.getInternalDefaultLoadFields(), nonSpreadFields), sWhereClause, sOrderBy, spreadInfo, null, null);
  }
  



  /**
   * Reads ScheduleOptionDef and returns an iterator, not a single object.
   */
  public BOIterator<ScheduleOptions> loadScheduleOptions(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ScheduleOptions.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ScheduleOptionDef.SCHEDULEOPTION_DEF, BOBase.combineFields(ScheduleOptions.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ShiftDef; shift periods have their own definition in loadShiftPeriods.
   */
  public BOIterator<Shift> loadShifts(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, Shift.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ShiftDef.SHIFT_DEF, BOBase.combineFields(Shift.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ShiftPeriodDef with ShiftPeriod's lists.
   */
  public BOIterator<ShiftPeriod> loadShiftPeriods(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ShiftPeriod.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ShiftPeriodDef.SHIFTPERIOD_DEF, BOBase.combineFields(ShiftPeriod.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads ThresholdParameterDef with ThresholdParameter's lists.
   */
  public BOIterator<ThresholdParameter> loadThresholdParameters(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ThresholdParameter.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(ThresholdParameterDef.THRESHOLDPARAMETER_DEF, BOBase.combineFields(ThresholdParameter.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads TimesheetDef. Audits, delegates and periods each use their own definition below.
   */
  public BOIterator<Timesheet> loadTimesheets(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, Timesheet.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(TimesheetDef.TIMESHEET_DEF, BOBase.combineFields(Timesheet.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads TimesheetAuditDef with TimesheetAudit's lists.
   */
  public BOIterator<TimesheetAudit> loadTimesheetAudits(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, TimesheetAudit.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(TimesheetAuditDef.TIMESHEETAUDIT_DEF, BOBase.combineFields(TimesheetAudit.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  




  /**
   * Reads TimesheetDelegateDef with TimesheetDelegate's lists.
   */
  public BOIterator<TimesheetDelegate> loadTimesheetDelegates(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, TimesheetDelegate.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, BOBase.combineFields(TimesheetDelegate.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads TimesheetPeriodDef with TimesheetPeriod's lists.
   */
  public BOIterator<TimesheetPeriod> loadTimesheetPeriods(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, TimesheetPeriod.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(TimesheetPeriodDef.TIMESHEETPERIOD_DEF, BOBase.combineFields(TimesheetPeriod.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * UserInterfaceView objects come from UIViewDef.
   */
  public BOIterator<UserInterfaceView> loadUserInterfaceViews(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, UserInterfaceView.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(UIViewDef.UIVIEW_DEF, BOBase.combineFields(UserInterfaceView.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * UnitOfMeasure objects come from UnitMeasureDef.
   */
  public BOIterator<UnitOfMeasure> loadUnitOfMeasures(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, UnitOfMeasure.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(UnitMeasureDef.UNITMEASURE_DEF, BOBase.combineFields(UnitOfMeasure.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads UserDef with User's lists.
   */
  public BOIterator<User> loadUsers(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, User.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(UserDef.USER_DEF, BOBase.combineFields(User.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * UserFieldTitle objects come from UserColumnDef.
   */
  public BOIterator<UserFieldTitle> loadUserFieldTitles(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, UserFieldTitle.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(UserColumnDef.USERCOLUMN_DEF, BOBase.combineFields(UserFieldTitle.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * UDFCode objects come from UserDefinedCodeDef.
   */
  public BOIterator<UDFCode> loadUDFCodes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, UDFCode.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(UserDefinedCodeDef.USERDEFINEDCODE_DEF, BOBase.combineFields(UDFCode.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * UDFType objects come from UserDefinedFieldTypeDef. The types loaded here can be passed to
   * loadProjectCalculatedUDFValues.
   */
  public BOIterator<UDFType> loadUDFTypes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, UDFType.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, BOBase.combineFields(UDFType.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * UDFValue objects come from UserDefinedFieldValueDef through the ordinary path, unlike the
   * project calculated loader, which uses the UDF iterator call.
   */
  public BOIterator<UDFValue> loadUDFValues(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, UDFValue.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, BOBase.combineFields(UDFValue.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * UserLicense objects come from UserEngineDef.
   */
  public BOIterator<UserLicense> loadUserLicenses(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, UserLicense.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(UserEngineDef.USERENGINE_DEF, BOBase.combineFields(UserLicense.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads UserObsDef with UserOBS's lists.
   */
  public BOIterator<UserOBS> loadUserOBS(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, UserOBS.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(UserObsDef.USEROBS_DEF, BOBase.combineFields(UserOBS.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Reads WBSDef with WBS's lists. The summarized spread variant below queries the same
   * definition.
   */
  public BOIterator<WBS> loadWBS(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, WBS.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(WBSDef.WBS_DEF, BOBase.combineFields(WBS.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  





  /**
   * Summarized spread over WBSDef with the false flag. Spread names are checked against
   * WBS.getSpreadFields().
   */
  public BOIterator<WBS> loadWBSWithSummarizedSpread(String[] nonSpreadFields, String sWhereClause, String sOrderBy, String[] spreadFields, SpreadPeriodType periodType, Date startDate, Date endDate, boolean bIncludeCumulative)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((nonSpreadFields != null) && (nonSpreadFields.length > 0))
      BOBase.validateFields(nonSpreadFields, WBS.getInternalAllFields(), false);
    if ((spreadFields != null) && (spreadFields.length > 0))
      BOBase.validateFields(spreadFields, WBS.getSpreadFields(), true);
    // This follows the same argument order as the EPS and project summarized loaders, and only
    // nonSpreadFields is combined with the WBS defaults.
    return session.loadSpreadFieldsIterator(WBSDef.WBS_DEF, BOBase.combineFields(WBS.getInternalDefaultLoadFields(), nonSpreadFields), sWhereClause, sOrderBy, spreadFields, periodType, startDate, endDate, false, bIncludeCumulative, null, null);
  }
  



  /**
   * ProjectSpendingPlan objects come from WbsBudgetDef.
   */
  public BOIterator<ProjectSpendingPlan> loadProjectSpendingPlans(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectSpendingPlan.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(WbsBudgetDef.WBSBUDGET_DEF, BOBase.combineFields(ProjectSpendingPlan.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * ProjectNote objects come from WbsNoteDef.
   */
  public BOIterator<ProjectNote> loadProjectNotes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectNote.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(WbsNoteDef.WBSNOTE_DEF, BOBase.combineFields(ProjectNote.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * ProjectResource objects come from WbsResourceDef.
   */
  public BOIterator<ProjectResource> loadProjectResources(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectResource.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(WbsResourceDef.WBSRESOURCE_DEF, BOBase.combineFields(ProjectResource.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * ProjectResourceCategory objects come from WbsResourceCatgDef.
   */
  public BOIterator<ProjectResourceCategory> loadProjectResourceCategories(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectResourceCategory.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(WbsResourceCatgDef.WBSRESOURCECATG_DEF, BOBase.combineFields(ProjectResourceCategory.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * ProjectResourceQuantity objects come from WbsResourceQtyDef.
   */
  public BOIterator<ProjectResourceQuantity> loadProjectResourceQuantities(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, ProjectResourceQuantity.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(WbsResourceQtyDef.WBSRESOURCEQTY_DEF, BOBase.combineFields(ProjectResourceQuantity.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * WBSMilestone objects come from WbsStepDef.
   */
  public BOIterator<WBSMilestone> loadWBSMilestones(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, WBSMilestone.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(WbsStepDef.WBSSTEP_DEF, BOBase.combineFields(WBSMilestone.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * Document objects come from WPDocumentDef, not from ActivityDocumentDef, which
   * loadProjectDocuments uses.
   */
  public BOIterator<Document> loadDocuments(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, Document.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(WPDocumentDef.WPDOCUMENT_DEF, BOBase.combineFields(Document.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * DocumentCategory objects come from WPDocumentCategoryDef.
   */
  public BOIterator<DocumentCategory> loadDocumentCategories(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, DocumentCategory.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF, BOBase.combineFields(DocumentCategory.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }
  



  /**
   * DocumentStatusCode objects come from WPDocumentStatusDef.
   */
  public BOIterator<DocumentStatusCode> loadDocumentStatusCodes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, DocumentStatusCode.getInternalAllFields(), false);
    return session.loadBusinessObjectIterator(WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF, BOBase.combineFields(DocumentStatusCode.getInternalDefaultLoadFields(), fields), sWhereClause, sOrderBy, null, null);
  }

  // The loads of the risk, update, step, change-set, job-service and location objects: the
  // requested fields are checked against the type's fields, then added to its default fields.
  private <T extends BusinessObject> BOIterator<T> load(BusinessObjectDef def, String[] allFields, String[] defaultFields,
      String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The steps match the hand-written loaders above: null or empty fields skip the check, and the
    // check uses the false flag. Callers must pass the all-fields and default lists of the same
    // type as the definition, because nothing here ties them together.
    if ((fields != null) && (fields.length > 0))
      BOBase.validateFields(fields, allFields, false);
    // T is taken from each caller's declared return type, so every wrapper method gets a typed
    // iterator without a cast. A mismatched definition would only show up once the iterator's
    // elements are used.
    return session.loadBusinessObjectIterator(def, BOBase.combineFields(defaultFields, fields), sWhereClause, sOrderBy, null, null);
  }

  /**
   * Reads ActivityCodeUpdateDef through load with ActivityCodeUpdate's lists.
   */
  public BOIterator<ActivityCodeUpdate> loadActivityCodeUpdates(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(ActivityCodeUpdateDef.ACTIVITYCODEUPDATE_DEF, ActivityCodeUpdate.getInternalAllFields(), ActivityCodeUpdate.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * Reads ActivityCommentDef through load.
   */
  public BOIterator<ActivityComment> loadActivityComments(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(ActivityCommentDef.ACTIVITYCOMMENT_DEF, ActivityComment.getInternalAllFields(), ActivityComment.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * Reads ActivityNoteUpdateDef, separate from the ActivityNoteDef read by loadActivityNotes.
   */
  public BOIterator<ActivityNoteUpdate> loadActivityNoteUpdates(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(ActivityNoteUpdateDef.ACTIVITYNOTEUPDATE_DEF, ActivityNoteUpdate.getInternalAllFields(), ActivityNoteUpdate.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * ActivityStepCreate objects come from StepCreateDef.
   */
  public BOIterator<ActivityStepCreate> loadActivityStepCreates(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(StepCreateDef.STEPCREATE_DEF, ActivityStepCreate.getInternalAllFields(), ActivityStepCreate.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * ActivityStepDelete objects come from StepDeleteDef.
   */
  public BOIterator<ActivityStepDelete> loadActivityStepDeletes(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(StepDeleteDef.STEPDELETE_DEF, ActivityStepDelete.getInternalAllFields(), ActivityStepDelete.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * ActivityStepUpdate objects come from StepUpdateDef.
   */
  public BOIterator<ActivityStepUpdate> loadActivityStepUpdates(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(StepUpdateDef.STEPUPDATE_DEF, ActivityStepUpdate.getInternalAllFields(), ActivityStepUpdate.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * Reads ActivityUpdateDef with ActivityUpdate's lists.
   */
  public BOIterator<ActivityUpdate> loadActivityUpdates(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(ActivityUpdateDef.ACTIVITYUPDATE_DEF, ActivityUpdate.getInternalAllFields(), ActivityUpdate.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * Reads ChangeSetDef with ChangeSet's lists.
   */
  public BOIterator<ChangeSet> loadChangeSets(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(ChangeSetDef.CHANGESET_DEF, ChangeSet.getInternalAllFields(), ChangeSet.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * Reads JobServiceDef with JobService's lists.
   */
  public BOIterator<JobService> loadJobServices(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(JobServiceDef.JOBSERVICE_DEF, JobService.getInternalAllFields(), JobService.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * Reads LocationDef; resource-location links use ResourceLocationDef in the next method.
   */
  public BOIterator<Location> loadLocations(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(LocationDef.LOCATION_DEF, Location.getInternalAllFields(), Location.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * Reads ResourceLocationDef with ResourceLocation's lists.
   */
  public BOIterator<ResourceLocation> loadResourceLocations(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(ResourceLocationDef.RESOURCELOCATION_DEF, ResourceLocation.getInternalAllFields(), ResourceLocation.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * Queries RiskTypeDef, the same definition as loadRiskTypes, but with RiskCategory's lists. The
   * two methods differ only in which names they accept, which defaults they add and which wrapper
   * type they return.
   */
  public BOIterator<RiskCategory> loadRiskCategories(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(RiskTypeDef.RISKTYPE_DEF, RiskCategory.getInternalAllFields(), RiskCategory.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * Reads RiskImpactDef with RiskImpact's lists.
   */
  public BOIterator<RiskImpact> loadRiskImpacts(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(RiskImpactDef.RISKIMPACT_DEF, RiskImpact.getInternalAllFields(), RiskImpact.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * RiskMatrix objects come from RiskScoreMatrixDef.
   */
  public BOIterator<RiskMatrix> loadRiskMatrices(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(RiskScoreMatrixDef.RISKSCOREMATRIX_DEF, RiskMatrix.getInternalAllFields(), RiskMatrix.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * Reads RiskMatrixScoreDef with RiskMatrixScore's lists.
   */
  public BOIterator<RiskMatrixScore> loadRiskMatrixScores(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(RiskMatrixScoreDef.RISKMATRIXSCORE_DEF, RiskMatrixScore.getInternalAllFields(), RiskMatrixScore.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * RiskMatrixThreshold objects come from RiskMatrixScoreTypeDef.
   */
  public BOIterator<RiskMatrixThreshold> loadRiskMatrixThresholds(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(RiskMatrixScoreTypeDef.RISKMATRIXSCORETYPE_DEF, RiskMatrixThreshold.getInternalAllFields(), RiskMatrixThreshold.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * RiskResponseAction objects come from RiskMitigationDef.
   */
  public BOIterator<RiskResponseAction> loadRiskResponseActions(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(RiskMitigationDef.RISKMITIGATION_DEF, RiskResponseAction.getInternalAllFields(), RiskResponseAction.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * RiskResponseActionImpact objects come from RiskMitigationImpactDef.
   */
  public BOIterator<RiskResponseActionImpact> loadRiskResponseActionImpacts(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF, RiskResponseActionImpact.getInternalAllFields(), RiskResponseActionImpact.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * Reads RiskResponsePlanDef with RiskResponsePlan's lists.
   */
  public BOIterator<RiskResponsePlan> loadRiskResponsePlans(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(RiskResponsePlanDef.RISKRESPONSEPLAN_DEF, RiskResponsePlan.getInternalAllFields(), RiskResponsePlan.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * RiskThreshold objects come from RiskScoreTypeDef.
   */
  public BOIterator<RiskThreshold> loadRiskThresholds(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(RiskScoreTypeDef.RISKSCORETYPE_DEF, RiskThreshold.getInternalAllFields(), RiskThreshold.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * RiskThresholdLevel objects come from RiskScoreThresholdDef.
   */
  public BOIterator<RiskThresholdLevel> loadRiskThresholdLevels(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF, RiskThresholdLevel.getInternalAllFields(), RiskThresholdLevel.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * The name is singular, but this returns an iterator over UpdateBaselineOptionDef records like
   * the other loaders.
   */
  public BOIterator<UpdateBaselineOption> loadUpdateBaselineOption(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(UpdateBaselineOptionDef.UPDATEBASELINEOPTION_DEF, UpdateBaselineOption.getInternalAllFields(), UpdateBaselineOption.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * Reads UserDefinedValueUpdateDef with UserDefinedValueUpdate's lists.
   */
  public BOIterator<UserDefinedValueUpdate> loadUserDefinedValueUpdates(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(UserDefinedValueUpdateDef.USERDEFINEDVALUEUPDATE_DEF, UserDefinedValueUpdate.getInternalAllFields(), UserDefinedValueUpdate.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * ResourceAssignmentUpdate objects come from AssignmentUpdateDef, not from the AssignmentDef
   * used by loadResourceAssignments.
   */
  public BOIterator<ResourceAssignmentUpdate> loadResourceAssignmentUpdates(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(AssignmentUpdateDef.ASSIGNMENTUPDATE_DEF, ResourceAssignmentUpdate.getInternalAllFields(), ResourceAssignmentUpdate.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * Reads CBSDef with CBS's lists.
   */
  public BOIterator<CBS> loadCBSs(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(CBSDef.CBS_DEF, CBS.getInternalAllFields(), CBS.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }

  /**
   * CBSDurationSummary objects come from PxDurationCBSDef.
   */
  public BOIterator<CBSDurationSummary> loadCBSDurationSummarys(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return load(PxDurationCBSDef.PXDURATIONCBS_DEF, CBSDurationSummary.getInternalAllFields(), CBSDurationSummary.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy);
  }
}
