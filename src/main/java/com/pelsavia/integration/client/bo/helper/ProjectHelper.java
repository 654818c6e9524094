/*
 * Supplies the table-driven metadata and the CRUD routing that a generic business-object layer
 * uses for Project records. The constructor fills inherited tables: reflective getter and setter
 * Method arrays with parallel type codes and name-to-index maps, enum default strings, ObjectId
 * target types, non-nullable names, and named load and delete associations to related types. The
 * remaining methods hand work to static Project methods or to BOHelperBase. Each parent-based load
 * picks the join between the parent and Project from the parent's runtime type. Later calls read
 * the tables by field name, so they depend on the constructor having completed without an
 * exception.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.DetachedBOIterator;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.CriticalActivityPathType;
import com.pelsavia.integration.client.bo.enm.DefaultRateType;
import com.pelsavia.integration.client.bo.enm.DiscountApplicationPeriod;
import com.pelsavia.integration.client.bo.enm.DurationType;
import com.pelsavia.integration.client.bo.enm.EarnedValueComputeType;
import com.pelsavia.integration.client.bo.enm.EarnedValueETCComputeType;
import com.pelsavia.integration.client.bo.enm.IntegratedProjectType;
import com.pelsavia.integration.client.bo.enm.PercentCompleteType;
import com.pelsavia.integration.client.bo.enm.ProjectRiskLevel;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.enm.SummaryLevel;
import com.pelsavia.integration.client.bo.enm.UnitType;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.object.ActivityOwner;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.BatchReport;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Initiation;
import com.pelsavia.integration.client.bo.object.IssueHistory;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.bo.object.ProjectEstimate;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.bo.object.TimesheetDelegate;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Binds the BOHelperImpl machinery to Project and declares no fields of its own. All state lives
 * in inherited collections and arrays, which the constructor fills and the rest of the class never
 * changes.
 */
public class ProjectHelper extends BOHelperImpl<Project> implements InternalBOHelper<Project>
{
  /**
   * The seven field-list overrides each return whatever the matching static method on Project
   * returns, so helper and business object share one definition of the required, full, filterable,
   * writable, default-load, export and main field lists. Changing one of these lists means
   * changing Project, not this class.
   */
  @Override
  public String[] getRequiredCreateFields()
  {
    // createInternal passes this list to BOHelperBase.createObjects, so the create path that
    // carries options and a transaction id receives exactly the names Project reports as required
    // on create.
    return Project.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields()
  {
    return Project.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return Project.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    // This list is separate from the writableFieldIndexes map that the constructor builds. No code
    // here keeps the two in step, so adding a writable field means updating Project and adding a
    // matching setter entry below.
    return Project.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    // Every load path in this class calls Project.getInternalDefaultLoadFields directly rather
    // than going through this override, so both reach the same static list.
    return Project.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return Project.getMinimumXMLExportFields();
  }

  @Override
  public String[] getMainFields()
  {
    return Project.getMainFields();
  }

  /**
   * Package-private, so only code in this package can create the helper. Steps run in a fixed
   * order: flags and enum defaults, reference maps, associations, then all reflective getter and
   * setter lookups inside one try block, then the non-nullable names, then loadVarCharLengths
   * last. If any accessor named below is not found with exactly the given parameter types,
   * construction stops with a BusinessObjectException and the later tables stay unfilled.
   */
  ProjectHelper() throws BusinessObjectException
  {
    super("Project", true, true, false);
    // ObjectId is the only key field added here. It is also slot 0 in both the getter and the
    // setter table, and it is recorded as non-nullable further down.
    keyFields.add("ObjectId");
    summarizedSpreads = true;
    supportsAutoSpreads = true;
    supportsRelatedCodes = true;
    pluralName = "Projects";
    // Id is the field named for logging. It is a string at getter index 12 and setter index 10, it
    // is recorded as non-nullable, and it is the one field given a length-limit setting below.
    loggingFieldName = "Id";
    wsdlGroup = "Project";
    // Defaults are stored as display strings keyed by field name, not as enum constants. The
    // empty-string prefix leaves the text unchanged: "" + "Active" is just "Active". All eight
    // keys are enum-typed fields in the getter table, and all eight are also recorded as
    // non-nullable. Enum fields such as SummaryLevel, EarnedValueComputeType,
    // DefaultPriceTimeUnits and IntegratedType get no default here.
    enumDefaultValues.put("ActivityDefaultActivityType", "" + "Task Dependent");
    enumDefaultValues.put("Status", "" + "Active");
    enumDefaultValues.put("AssignmentDefaultRateType", "" + "Price / Unit");
    enumDefaultValues.put("RiskLevel", "" + "Medium");
    enumDefaultValues.put("CriticalActivityPathType", "" + "Critical Float");
    enumDefaultValues.put("DiscountApplicationPeriod", "" + "Month");
    enumDefaultValues.put("ActivityDefaultPercentCompleteType", "" + "Duration");
    enumDefaultValues.put("ActivityDefaultDurationType", "" + "Fixed Units/Time");
    // The numbers must match the tables: 215 readable fields fill getter slots 0 through 214, and
    // 73 writable fields fill setter slots 0 through 72. Adding a field needs a larger array
    // length, or the new assignment throws ArrayIndexOutOfBoundsException during construction. The
    // HashMap figure is only an initial capacity, and the map grows by itself.
    fieldIndexes = new HashMap<String, Integer>(215);
    getters = new Method[215];
    getterTypes = new int[215];
    writableFieldIndexes = new HashMap<String, Integer>(73);
    setters = new Method[73];
    setterTypes = new int[73];
    // Maps each ObjectId-typed reference field to the type name it points at. Ten fields are
    // listed. With ObjectId itself, they are all eleven TYPE_OBJECTID getters in the table.
    // SourceProjectObjectId points back to Project itself.
    objectIdFieldClassNames.put("ActivityDefaultCalendarObjectId","Calendar");
    objectIdFieldClassNames.put("ActivityDefaultCostAccountObjectId","CostAccount");
    objectIdFieldClassNames.put("CheckOutUserObjectId","CheckOutUser");
    objectIdFieldClassNames.put("CurrentBaselineProjectObjectId","BaselineProject");
    objectIdFieldClassNames.put("LastFinancialPeriodObjectId","FinancialPeriod");
    objectIdFieldClassNames.put("OBSObjectId","OBS");
    objectIdFieldClassNames.put("OwnerResourceObjectId","OwnerResource");
    objectIdFieldClassNames.put("ParentEPSObjectId","EPS");
    objectIdFieldClassNames.put("SourceProjectObjectId","Project");
    objectIdFieldClassNames.put("WBSObjectId","WBS");
    // Each call pairs a related type name with a method-name string. Some types get more than one
    // loader, for example BaselineProject with loadAllBaselineProjects and
    // loadCurrentBaselineProject, and WBS with loadAllWBS and loadWBSChildren. The strings are
    // plain text, so the compiler does not check them against any class.
    addLoadAssociation("EPS", "loadParentEPS");
    addLoadAssociation("BaselineProject", "loadAllBaselineProjects");
    // Delete associations are registered for twelve types only: BaselineProject, WBS,
    // ProjectThreshold, Activity, ProjectIssue, ProjectBudgetChangeLog, ProjectRisk,
    // ProjectFunding, ProjectNote, WBSMilestone, ProjectSpendingPlan and ProjectEstimate. Every
    // other related type here has load associations alone.
    addDeleteAssociation("BaselineProject", "deleteBaselineProjects");
    addLoadAssociation("BaselineProject", "loadCurrentBaselineProject");
    addLoadAssociation("WBS", "loadAllWBS");
    addDeleteAssociation("WBS", "deleteWBS");
    addLoadAssociation("WBS", "loadWBSChildren");
    addLoadAssociation("ProjectThreshold", "loadAllProjectThresholds");
    addDeleteAssociation("ProjectThreshold", "deleteProjectThresholds");
    addLoadAssociation("ProjectThreshold", "loadProjectLevelThresholds");
    addLoadAssociation("Activity", "loadAllActivities");
    addDeleteAssociation("Activity", "deleteActivities");
    addLoadAssociation("Activity", "loadProjectLevelActivities");
    addLoadAssociation("OBS", "loadOBS");
    addLoadAssociation("ProjectIssue", "loadProjectLevelIssues");
    addDeleteAssociation("ProjectIssue", "deleteProjectIssues");
    addLoadAssociation("ProjectIssue", "loadAllProjectIssues");
    addLoadAssociation("ProjectBudgetChangeLog", "loadProjectLevelBudgetChangeLogs");
    addDeleteAssociation("ProjectBudgetChangeLog", "deleteProjectBudgetChangeLogs");
    addLoadAssociation("ProjectBudgetChangeLog", "loadAllProjectBudgetChangeLogs");
    addLoadAssociation("ProjectRisk", "loadProjectLevelRisks");
    addDeleteAssociation("ProjectRisk", "deleteProjectRisks");
    addLoadAssociation("ProjectRisk", "loadAllProjectRisks");
    addLoadAssociation("ProjectFunding", "loadProjectFundings");
    addDeleteAssociation("ProjectFunding", "deleteProjectFundings");
    addLoadAssociation("ProjectNote", "loadProjectLevelNotes");
    addDeleteAssociation("ProjectNote", "deleteProjectNotes");
    addLoadAssociation("ProjectNote", "loadAllProjectNotes");
    // ProjectResource has two loaders, one for project-level records and one for all records, but
    // no delete association. Compare ProjectRisk just above, which has both.
    addLoadAssociation("ProjectResource", "loadProjectLevelResources");
    addLoadAssociation("ProjectResource", "loadAllProjectResources");
    addLoadAssociation("ProjectResourceQuantity", "loadAllProjectResourceQuantities");
    addLoadAssociation("WBSMilestone", "loadProjectLevelWBSMilestones");
    addDeleteAssociation("WBSMilestone", "deleteWBSMilestones");
    addLoadAssociation("WBSMilestone", "loadAllWBSMilestones");
    addLoadAssociation("ActivityExpense", "loadAllActivityExpenses");
    addLoadAssociation("ActivityNote", "loadAllActivityNotes");
    addLoadAssociation("ActivityStep", "loadAllActivitySteps");
    addLoadAssociation("ActivityOwner", "loadAllActivityOwners");
    addLoadAssociation("ResourceAssignment", "loadAllResourceAssignments");
    addLoadAssociation("ActivityPeriodActual", "loadAllActivityPeriodActuals");
    addLoadAssociation("ResourceAssignmentPeriodActual", "loadAllResourceAssignmentPeriodActuals");
    addLoadAssociation("ActivityCodeAssignment", "loadAllActivityCodeAssignments");
    addLoadAssociation("UDFValue", "loadAllUDFValues");
    addLoadAssociation("UDFValue", "loadProjectLevelUDFValues");
    // From here to the end of the list every registration is load-only. Type names such as
    // ScheduleOptions, ActivityCodeType and Resource are plain strings and need no import in this
    // class.
    addLoadAssociation("ResourceHour", "loadResourceHours");
    addLoadAssociation("ScheduleOptions", "loadScheduleOptions");
    addLoadAssociation("Calendar", "loadDefaultCalendar");
    addLoadAssociation("Calendar", "loadProjectCalendars");
    addLoadAssociation("ActivityCodeType", "loadActivityCodeTypes");
    addLoadAssociation("Relationship", "loadRelationships");
    addLoadAssociation("Resource", "loadAllResources");
    addLoadAssociation("BatchReport", "loadBatchReports");
    addLoadAssociation("IssueHistory", "loadIssueHistories");
    addLoadAssociation("ProjectSpendingPlan", "loadProjectLevelSpendingPlans");
    addLoadAssociation("ProjectSpendingPlan", "loadAllProjectSpendingPlans");
    addDeleteAssociation("ProjectSpendingPlan", "deleteProjectSpendingPlans");
    addLoadAssociation("ProjectEstimate", "loadProjectLevelEstimates");
    addDeleteAssociation("ProjectEstimate", "deleteProjectEstimates");
    addLoadAssociation("ProjectEstimate", "loadAllProjectEstimates");
    addLoadAssociation("ProjectDocument", "loadProjectDocuments");
    addLoadAssociation("Document", "loadDocuments");
    addLoadAssociation("Initiation", "loadAllInitiations");
    addLoadAssociation("ProjectCodeAssignment", "loadProjectCodeAssignments");
    // The same three ObjectId fields also go into referencedObjects below, with the same target
    // types they have in objectIdFieldClassNames: CostAccount, FinancialPeriod and
    // BaselineProject. All three are writable, at setter indexes 8, 69 and 6.
    nonDrivingReferences = new String[]{"LastFinancialPeriodObjectId", "CurrentBaselineProjectObjectId", "ActivityDefaultCostAccountObjectId"};
    // Each entry is a two-element array of a field name followed by a setting name. Here the
    // string field Id is paired with MaxProjectIdLength.
    userDefinedFieldLengthLimits.add(new String[]{"Id", "MaxProjectIdLength"});
    referencedObjects.put("ActivityDefaultCostAccountObjectId", "CostAccount");
    referencedObjects.put("LastFinancialPeriodObjectId", "FinancialPeriod");
    referencedObjects.put("CurrentBaselineProjectObjectId", "BaselineProject");
    // A raw Class is enough because each method is looked up by name. getMethod finds only public
    // methods, including inherited ones, so every accessor named below must be public on Project
    // or a superclass.
    Class projectClass = Project.class;
    try
    {
      // each field: reflective accessor, numeric value type code, and name-to-index entry
      getters[0] = projectClass.getMethod("getObjectId", (Class[])null);
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ObjectId", new Integer(0));
      getters[1] = projectClass.getMethod("getWBSObjectId", (Class[])null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("WBSObjectId", new Integer(1));
      getters[2] = projectClass.getMethod("getParentEPSObjectId", (Class[])null);
      getterTypes[2] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ParentEPSObjectId", new Integer(2));
      getters[3] = projectClass.getMethod("getOwnerResourceObjectId", (Class[])null);
      getterTypes[3] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("OwnerResourceObjectId", new Integer(3));
      // Flags are tagged TYPE_BOOLEAN. Every boolean field in this table except
      // HasFutureBucketData near the end is also recorded as non-nullable.
      getters[4] = projectClass.getMethod("getLinkPlannedAndAtCompletionFlag", (Class[])null);
      getterTypes[4] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("LinkPlannedAndAtCompletionFlag", new Integer(4));
      getters[5] = projectClass.getMethod("getResetPlannedToRemainingFlag", (Class[])null);
      getterTypes[5] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("ResetPlannedToRemainingFlag", new Integer(5));
      getters[6] = projectClass.getMethod("getAssignmentDefaultDrivingFlag", (Class[])null);
      getterTypes[6] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("AssignmentDefaultDrivingFlag", new Integer(6));
      // CurrentBaselineProjectObjectId is readable here and writable at setter 6. It is one of the
      // three nonDrivingReferences, and its loader is registered as loadCurrentBaselineProject.
      getters[7] = projectClass.getMethod("getCurrentBaselineProjectObjectId", (Class[])null);
      getterTypes[7] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("CurrentBaselineProjectObjectId", new Integer(7));
      // SourceProjectObjectId has a getter but no setter entry, like WBSObjectId above, so
      // writableFieldIndexes has no index for it.
      getters[8] = projectClass.getMethod("getSourceProjectObjectId", (Class[])null);
      getterTypes[8] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("SourceProjectObjectId", new Integer(8));
      getters[9] = projectClass.getMethod("getActivityDefaultCalendarObjectId", (Class[])null);
      getterTypes[9] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ActivityDefaultCalendarObjectId", new Integer(9));
      getters[10] = projectClass.getMethod("getActivityDefaultCostAccountObjectId", (Class[])null);
      getterTypes[10] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ActivityDefaultCostAccountObjectId", new Integer(10));
      // Name and Id sit at different positions in the two tables: Name is getter 11 but setter 9,
      // and Id is getter 12 but setter 10. An index from fieldIndexes must never be used to
      // address setters or setterTypes.
      getters[11] = projectClass.getMethod("getName", (Class[])null);
      getterTypes[11] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Name", new Integer(11));
      getters[12] = projectClass.getMethod("getId", (Class[])null);
      getterTypes[12] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Id", new Integer(12));
      getters[13] = projectClass.getMethod("getOBSObjectId", (Class[])null);
      getterTypes[13] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("OBSObjectId", new Integer(13));
      // OBSName is a read-only string next to the writable OBSObjectId. Only the ObjectId is
      // recorded as non-nullable.
      getters[14] = projectClass.getMethod("getOBSName", (Class[])null);
      getterTypes[14] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("OBSName", new Integer(14));
      getters[15] = projectClass.getMethod("getGUID", (Class[])null);
      getterTypes[15] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("GUID", new Integer(15));
      // EstimatedWeight is tagged TYPE_UNIT and is writable at setter 13 through the inherited
      // unitType parameter. It is also recorded as non-nullable.
      getters[16] = projectClass.getMethod("getEstimatedWeight", (Class[])null);
      getterTypes[16] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("EstimatedWeight", new Integer(16));
      // ContainsSummaryData is read-only, while ContainsSummaryDataOnly at the next index is
      // writable at setter 14. Both are recorded as non-nullable.
      getters[17] = projectClass.getMethod("getContainsSummaryData", (Class[])null);
      getterTypes[17] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("ContainsSummaryData", new Integer(17));
      getters[18] = projectClass.getMethod("getContainsSummaryDataOnly", (Class[])null);
      getterTypes[18] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("ContainsSummaryDataOnly", new Integer(18));
      // Each enum field carries its own type code. Status pairs TYPE_ENUM_PROJECTSTATUS with
      // getter 19 and setter 15, which takes ProjectStatus. Its default string is "Active".
      getters[19] = projectClass.getMethod("getStatus", (Class[])null);
      getterTypes[19] = FieldTypes.TYPE_ENUM_PROJECTSTATUS;
      fieldIndexes.put("Status", new Integer(19));
      getters[20] = projectClass.getMethod("getDefaultPriceTimeUnits", (Class[])null);
      getterTypes[20] = FieldTypes.TYPE_ENUM_UNITTYPE;
      fieldIndexes.put("DefaultPriceTimeUnits", new Integer(20));
      // CurrentBudget, DistributedCurrentBudget and the benefit and spending plan totals after
      // them have no setter entries. Of the cost fields in this stretch, only
      // IndependentETCTotalCost and OriginalBudget are writable, at setters 17 and 19.
      getters[21] = projectClass.getMethod("getCurrentBudget", (Class[])null);
      getterTypes[21] = FieldTypes.TYPE_COST;
      fieldIndexes.put("CurrentBudget", new Integer(21));
      getters[22] = projectClass.getMethod("getDistributedCurrentBudget", (Class[])null);
      getterTypes[22] = FieldTypes.TYPE_COST;
      fieldIndexes.put("DistributedCurrentBudget", new Integer(22));
      getters[23] = projectClass.getMethod("getIndependentETCTotalCost", (Class[])null);
      getterTypes[23] = FieldTypes.TYPE_COST;
      fieldIndexes.put("IndependentETCTotalCost", new Integer(23));
      getters[24] = projectClass.getMethod("getIndependentETCLaborUnits", (Class[])null);
      getterTypes[24] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("IndependentETCLaborUnits", new Integer(24));
      getters[25] = projectClass.getMethod("getOriginalBudget", (Class[])null);
      getterTypes[25] = FieldTypes.TYPE_COST;
      fieldIndexes.put("OriginalBudget", new Integer(25));
      getters[26] = projectClass.getMethod("getTotalBenefitPlan", (Class[])null);
      getterTypes[26] = FieldTypes.TYPE_COST;
      fieldIndexes.put("TotalBenefitPlan", new Integer(26));
      getters[27] = projectClass.getMethod("getTotalBenefitPlanTally", (Class[])null);
      getterTypes[27] = FieldTypes.TYPE_COST;
      fieldIndexes.put("TotalBenefitPlanTally", new Integer(27));
      getters[28] = projectClass.getMethod("getTotalSpendingPlan", (Class[])null);
      getterTypes[28] = FieldTypes.TYPE_COST;
      fieldIndexes.put("TotalSpendingPlan", new Integer(28));
      getters[29] = projectClass.getMethod("getTotalSpendingPlanTally", (Class[])null);
      getterTypes[29] = FieldTypes.TYPE_COST;
      fieldIndexes.put("TotalSpendingPlanTally", new Integer(29));
      // Dates use three codes: StartDate is tagged TYPE_BEGINDATE, FinishDate TYPE_ENDDATE, and
      // DataDate further down TYPE_DATE. Writable dates look up their setter with the matching
      // inherited type, for example AnticipatedStartDate with beginDateType at setter 21.
      getters[30] = projectClass.getMethod("getStartDate", (Class[])null);
      getterTypes[30] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("StartDate", new Integer(30));
      getters[31] = projectClass.getMethod("getFinishDate", (Class[])null);
      getterTypes[31] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("FinishDate", new Integer(31));
      // OverallProjectScore is a TYPE_INT field with no setter entry. LevelingPriority and
      // StrategicPriority further down are the writable integer fields, at setters 36 and 40.
      getters[32] = projectClass.getMethod("getOverallProjectScore", (Class[])null);
      getterTypes[32] = FieldTypes.TYPE_INT;
      fieldIndexes.put("OverallProjectScore", new Integer(32));
      getters[33] = projectClass.getMethod("getAnticipatedFinishDate", (Class[])null);
      getterTypes[33] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("AnticipatedFinishDate", new Integer(33));
      getters[34] = projectClass.getMethod("getAnticipatedStartDate", (Class[])null);
      getterTypes[34] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("AnticipatedStartDate", new Integer(34));
      // EarnedValueComputeType and EarnedValueETCComputeType are writable enums at setters 22 and
      // 23. Neither has a default string, and neither is recorded as non-nullable.
      getters[35] = projectClass.getMethod("getEarnedValueComputeType", (Class[])null);
      getterTypes[35] = FieldTypes.TYPE_ENUM_EARNEDVALUECOMPUTETYPE;
      fieldIndexes.put("EarnedValueComputeType", new Integer(35));
      getters[36] = projectClass.getMethod("getEarnedValueETCComputeType", (Class[])null);
      getterTypes[36] = FieldTypes.TYPE_ENUM_EARNEDVALUEETCCOMPUTETYPE;
      fieldIndexes.put("EarnedValueETCComputeType", new Integer(36));
      getters[37] = projectClass.getMethod("getEarnedValueETCUserValue", (Class[])null);
      getterTypes[37] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("EarnedValueETCUserValue", new Integer(37));
      getters[38] = projectClass.getMethod("getEarnedValueUserPercent", (Class[])null);
      getterTypes[38] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("EarnedValueUserPercent", new Integer(38));
      getters[39] = projectClass.getMethod("getDataDate", (Class[])null);
      getterTypes[39] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("DataDate", new Integer(39));
      // PlannedStartDate and DateAdded are the only date fields recorded as non-nullable. Both are
      // writable, at setters 27 and 33.
      getters[40] = projectClass.getMethod("getPlannedStartDate", (Class[])null);
      getterTypes[40] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("PlannedStartDate", new Integer(40));
      getters[41] = projectClass.getMethod("getMustFinishByDate", (Class[])null);
      getterTypes[41] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("MustFinishByDate", new Integer(41));
      getters[42] = projectClass.getMethod("getProjectForecastStartDate", (Class[])null);
      getterTypes[42] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("ProjectForecastStartDate", new Integer(42));
      getters[43] = projectClass.getMethod("getScheduledFinishDate", (Class[])null);
      getterTypes[43] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("ScheduledFinishDate", new Integer(43));
      // ActivityIdBasedOnSelectedActivity, ActivityIdPrefix, ActivityIdSuffix and
      // ActivityIdIncrement come in one group. The prefix is a string and the suffix and increment
      // are TYPE_INT, and they are written through stringType and intType at setters 31 and 48 to
      // 50.
      getters[44] = projectClass.getMethod("getActivityIdBasedOnSelectedActivity", (Class[])null);
      getterTypes[44] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("ActivityIdBasedOnSelectedActivity", new Integer(44));
      getters[45] = projectClass.getMethod("getAddedBy", (Class[])null);
      getterTypes[45] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("AddedBy", new Integer(45));
      getters[46] = projectClass.getMethod("getDateAdded", (Class[])null);
      getterTypes[46] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("DateAdded", new Integer(46));
      getters[47] = projectClass.getMethod("getCostQuantityRecalculateFlag", (Class[])null);
      getterTypes[47] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("CostQuantityRecalculateFlag", new Integer(47));
      getters[48] = projectClass.getMethod("getLinkPercentCompleteWithActual", (Class[])null);
      getterTypes[48] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("LinkPercentCompleteWithActual", new Integer(48));
      getters[49] = projectClass.getMethod("getLevelingPriority", (Class[])null);
      getterTypes[49] = FieldTypes.TYPE_INT;
      fieldIndexes.put("LevelingPriority", new Integer(49));
      getters[50] = projectClass.getMethod("getWebSiteURL", (Class[])null);
      getterTypes[50] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("WebSiteURL", new Integer(50));
      getters[51] = projectClass.getMethod("getAssignmentDefaultRateType", (Class[])null);
      getterTypes[51] = FieldTypes.TYPE_ENUM_DEFAULTRATETYPE;
      fieldIndexes.put("AssignmentDefaultRateType", new Integer(51));
      getters[52] = projectClass.getMethod("getRiskLevel", (Class[])null);
      getterTypes[52] = FieldTypes.TYPE_ENUM_PROJECTRISKLEVEL;
      fieldIndexes.put("RiskLevel", new Integer(52));
      getters[53] = projectClass.getMethod("getStrategicPriority", (Class[])null);
      getterTypes[53] = FieldTypes.TYPE_INT;
      fieldIndexes.put("StrategicPriority", new Integer(53));
      getters[54] = projectClass.getMethod("getWebSiteRootDirectory", (Class[])null);
      getterTypes[54] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("WebSiteRootDirectory", new Integer(54));
      // LastSummarizedDate is read-only, while SummarizedDataDate at the next index is writable at
      // setter 42 through dateType.
      getters[55] = projectClass.getMethod("getLastSummarizedDate", (Class[])null);
      getterTypes[55] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastSummarizedDate", new Integer(55));
      getters[56] = projectClass.getMethod("getSummarizedDataDate", (Class[])null);
      getterTypes[56] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("SummarizedDataDate", new Integer(56));
      getters[57] = projectClass.getMethod("getEnableSummarization", (Class[])null);
      getterTypes[57] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("EnableSummarization", new Integer(57));
      // CheckOutStatus is writable at setter 44 and recorded as non-nullable. CheckOutDate and
      // CheckOutUserObjectId, at 193 and 194, have getters only.
      getters[58] = projectClass.getMethod("getCheckOutStatus", (Class[])null);
      getterTypes[58] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("CheckOutStatus", new Integer(58));
      getters[59] = projectClass.getMethod("getActivityDefaultDurationType", (Class[])null);
      getterTypes[59] = FieldTypes.TYPE_ENUM_DURATIONTYPE;
      fieldIndexes.put("ActivityDefaultDurationType", new Integer(59));
      getters[60] = projectClass.getMethod("getActivityDefaultPercentCompleteType", (Class[])null);
      getterTypes[60] = FieldTypes.TYPE_ENUM_PERCENTCOMPLETETYPE;
      fieldIndexes.put("ActivityDefaultPercentCompleteType", new Integer(60));
      getters[61] = projectClass.getMethod("getActivityDefaultActivityType", (Class[])null);
      getterTypes[61] = FieldTypes.TYPE_ENUM_ACTIVITYTYPE;
      fieldIndexes.put("ActivityDefaultActivityType", new Integer(61));
      getters[62] = projectClass.getMethod("getActivityIdPrefix", (Class[])null);
      getterTypes[62] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("ActivityIdPrefix", new Integer(62));
      getters[63] = projectClass.getMethod("getActivityIdSuffix", (Class[])null);
      getterTypes[63] = FieldTypes.TYPE_INT;
      fieldIndexes.put("ActivityIdSuffix", new Integer(63));
      getters[64] = projectClass.getMethod("getActivityIdIncrement", (Class[])null);
      getterTypes[64] = FieldTypes.TYPE_INT;
      fieldIndexes.put("ActivityIdIncrement", new Integer(64));
      getters[65] = projectClass.getMethod("getResourceCanBeAssignedToSameActivityMoreThanOnce", (Class[])null);
      getterTypes[65] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("ResourceCanBeAssignedToSameActivityMoreThanOnce", new Integer(65));
      getters[66] = projectClass.getMethod("getPrimaryResourcesCanMarkActivitiesAsCompleted", (Class[])null);
      getterTypes[66] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("PrimaryResourcesCanMarkActivitiesAsCompleted", new Integer(66));
      getters[67] = projectClass.getMethod("getResourcesCanAssignThemselvesToActivities", (Class[])null);
      getterTypes[67] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("ResourcesCanAssignThemselvesToActivities", new Integer(67));
      getters[68] = projectClass.getMethod("getResourcesCanEditAssignmentPercentComplete", (Class[])null);
      getterTypes[68] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("ResourcesCanEditAssignmentPercentComplete", new Integer(68));
      getters[69] = projectClass.getMethod("getResourcesCanMarkAssignmentAsCompleted", (Class[])null);
      getterTypes[69] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("ResourcesCanMarkAssignmentAsCompleted", new Integer(69));
      getters[70] = projectClass.getMethod("getResourcesCanViewInactiveActivities", (Class[])null);
      getterTypes[70] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("ResourcesCanViewInactiveActivities", new Integer(70));
      // AnnualDiscountRate is a plain TYPE_DOUBLE written through doubleType at setter 57. The
      // DiscountApplicationPeriod enum at the next index defaults to "Month" and is recorded as
      // non-nullable.
      getters[71] = projectClass.getMethod("getAnnualDiscountRate", (Class[])null);
      getterTypes[71] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("AnnualDiscountRate", new Integer(71));
      getters[72] = projectClass.getMethod("getDiscountApplicationPeriod", (Class[])null);
      getterTypes[72] = FieldTypes.TYPE_ENUM_DISCOUNTAPPLICATIONPERIOD;
      fieldIndexes.put("DiscountApplicationPeriod", new Integer(72));
      // SummarizeToWBSLevel is TYPE_INT and SummaryLevel is an enum. Both are writable, at setters
      // 59 and 60, and SummaryLevel has no default string.
      getters[73] = projectClass.getMethod("getSummarizeToWBSLevel", (Class[])null);
      getterTypes[73] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummarizeToWBSLevel", new Integer(73));
      getters[74] = projectClass.getMethod("getSummaryLevel", (Class[])null);
      getterTypes[74] = FieldTypes.TYPE_ENUM_SUMMARYLEVEL;
      fieldIndexes.put("SummaryLevel", new Integer(74));
      getters[75] = projectClass.getMethod("getWBSCodeSeparator", (Class[])null);
      getterTypes[75] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("WBSCodeSeparator", new Integer(75));
      getters[76] = projectClass.getMethod("getFiscalYearStartMonth", (Class[])null);
      getterTypes[76] = FieldTypes.TYPE_INT;
      fieldIndexes.put("FiscalYearStartMonth", new Integer(76));
      // CriticalActivityFloatLimit is TYPE_DURATION and is written through the inherited
      // durationType at setter 63. The CriticalActivityPathType enum beside it defaults to
      // "Critical Float".
      getters[77] = projectClass.getMethod("getCriticalActivityFloatLimit", (Class[])null);
      getterTypes[77] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("CriticalActivityFloatLimit", new Integer(77));
      getters[78] = projectClass.getMethod("getCriticalActivityPathType", (Class[])null);
      getterTypes[78] = FieldTypes.TYPE_ENUM_CRITICALACTIVITYPATHTYPE;
      fieldIndexes.put("CriticalActivityPathType", new Integer(78));
      getters[79] = projectClass.getMethod("getActivityPercentCompleteBasedOnActivitySteps", (Class[])null);
      getterTypes[79] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("ActivityPercentCompleteBasedOnActivitySteps", new Integer(79));
      getters[80] = projectClass.getMethod("getActivityDefaultPricePerUnit", (Class[])null);
      getterTypes[80] = FieldTypes.TYPE_COST;
      fieldIndexes.put("ActivityDefaultPricePerUnit", new Integer(80));
      getters[81] = projectClass.getMethod("getAddActualToRemaining", (Class[])null);
      getterTypes[81] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("AddActualToRemaining", new Integer(81));
      getters[82] = projectClass.getMethod("getLinkActualToActualThisPeriod", (Class[])null);
      getterTypes[82] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("LinkActualToActualThisPeriod", new Integer(82));
      // CurrentVariance, UndistributedCurrentVariance, UnallocatedBudget and ProposedBudget are
      // read-only cost fields with no setter entries.
      getters[83] = projectClass.getMethod("getCurrentVariance", (Class[])null);
      getterTypes[83] = FieldTypes.TYPE_COST;
      fieldIndexes.put("CurrentVariance", new Integer(83));
      getters[84] = projectClass.getMethod("getUndistributedCurrentVariance", (Class[])null);
      getterTypes[84] = FieldTypes.TYPE_COST;
      fieldIndexes.put("UndistributedCurrentVariance", new Integer(84));
      getters[85] = projectClass.getMethod("getUnallocatedBudget", (Class[])null);
      getterTypes[85] = FieldTypes.TYPE_COST;
      fieldIndexes.put("UnallocatedBudget", new Integer(85));
      getters[86] = projectClass.getMethod("getProposedBudget", (Class[])null);
      getterTypes[86] = FieldTypes.TYPE_COST;
      fieldIndexes.put("ProposedBudget", new Integer(86));
      // From here to index 191 the table is a run of read-only fields, all Summary* except
      // ForecastStartDate and ForecastFinishDate at 136 and 137. None has a setter entry. The type
      // code, not the name, sets the kind of value. For example, SummaryCostPerformanceIndexByCost
      // is TYPE_DOUBLE, while SummaryScheduleVarianceIndexByCost is TYPE_PERCENT.
      getters[87] = projectClass.getMethod("getSummaryActualValueByCost", (Class[])null);
      getterTypes[87] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualValueByCost", new Integer(87));
      getters[88] = projectClass.getMethod("getSummaryPlannedValueByCost", (Class[])null);
      getterTypes[88] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryPlannedValueByCost", new Integer(88));
      getters[89] = projectClass.getMethod("getSummaryEarnedValueByCost", (Class[])null);
      getterTypes[89] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryEarnedValueByCost", new Integer(89));
      getters[90] = projectClass.getMethod("getSummaryCostPerformanceIndexByCost", (Class[])null);
      getterTypes[90] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummaryCostPerformanceIndexByCost", new Integer(90));
      getters[91] = projectClass.getMethod("getSummaryActualFinishDate", (Class[])null);
      getterTypes[91] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("SummaryActualFinishDate", new Integer(91));
      getters[92] = projectClass.getMethod("getSummaryRemainingFinishDate", (Class[])null);
      getterTypes[92] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("SummaryRemainingFinishDate", new Integer(92));
      getters[93] = projectClass.getMethod("getSummaryBaselineTotalCost", (Class[])null);
      getterTypes[93] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryBaselineTotalCost", new Integer(93));
      getters[94] = projectClass.getMethod("getSummaryBudgetAtCompletionByCost", (Class[])null);
      getterTypes[94] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryBudgetAtCompletionByCost", new Integer(94));
      getters[95] = projectClass.getMethod("getSummaryEstimateToCompleteByCost", (Class[])null);
      getterTypes[95] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryEstimateToCompleteByCost", new Integer(95));
      getters[96] = projectClass.getMethod("getSummaryBaselineLaborUnits", (Class[])null);
      getterTypes[96] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryBaselineLaborUnits", new Integer(96));
      getters[97] = projectClass.getMethod("getSummaryPlannedValueByLaborUnits", (Class[])null);
      getterTypes[97] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryPlannedValueByLaborUnits", new Integer(97));
      getters[98] = projectClass.getMethod("getSummaryEarnedValueByLaborUnits", (Class[])null);
      getterTypes[98] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryEarnedValueByLaborUnits", new Integer(98));
      getters[99] = projectClass.getMethod("getSummaryActualLaborUnits", (Class[])null);
      getterTypes[99] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryActualLaborUnits", new Integer(99));
      getters[100] = projectClass.getMethod("getSummaryAtCompletionLaborUnits", (Class[])null);
      getterTypes[100] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryAtCompletionLaborUnits", new Integer(100));
      getters[101] = projectClass.getMethod("getSummaryAtCompletionNonLaborUnits", (Class[])null);
      getterTypes[101] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryAtCompletionNonLaborUnits", new Integer(101));
      getters[102] = projectClass.getMethod("getSummaryBaselineNonLaborUnits", (Class[])null);
      getterTypes[102] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryBaselineNonLaborUnits", new Integer(102));
      getters[103] = projectClass.getMethod("getSummaryNonLaborUnitsVariance", (Class[])null);
      getterTypes[103] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryNonLaborUnitsVariance", new Integer(103));
      getters[104] = projectClass.getMethod("getSummaryLaborUnitsVariance", (Class[])null);
      getterTypes[104] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryLaborUnitsVariance", new Integer(104));
      getters[105] = projectClass.getMethod("getSummaryActualThisPeriodLaborCost", (Class[])null);
      getterTypes[105] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualThisPeriodLaborCost", new Integer(105));
      getters[106] = projectClass.getMethod("getSummaryActualThisPeriodLaborUnits", (Class[])null);
      getterTypes[106] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryActualThisPeriodLaborUnits", new Integer(106));
      getters[107] = projectClass.getMethod("getSummaryActualThisPeriodNonLaborCost", (Class[])null);
      getterTypes[107] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualThisPeriodNonLaborCost", new Integer(107));
      getters[108] = projectClass.getMethod("getSummaryActualThisPeriodMaterialCost", (Class[])null);
      getterTypes[108] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualThisPeriodMaterialCost", new Integer(108));
      getters[109] = projectClass.getMethod("getSummaryActualThisPeriodNonLaborUnits", (Class[])null);
      getterTypes[109] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryActualThisPeriodNonLaborUnits", new Integer(109));
      getters[110] = projectClass.getMethod("getSummaryActualThisPeriodCost", (Class[])null);
      getterTypes[110] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualThisPeriodCost", new Integer(110));
      getters[111] = projectClass.getMethod("getSummaryLaborUnitsPercentComplete", (Class[])null);
      getterTypes[111] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryLaborUnitsPercentComplete", new Integer(111));
      getters[112] = projectClass.getMethod("getSummaryCostPercentOfPlanned", (Class[])null);
      getterTypes[112] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryCostPercentOfPlanned", new Integer(112));
      getters[113] = projectClass.getMethod("getSummaryBaselineStartDate", (Class[])null);
      getterTypes[113] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("SummaryBaselineStartDate", new Integer(113));
      getters[114] = projectClass.getMethod("getSummaryBaselineFinishDate", (Class[])null);
      getterTypes[114] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("SummaryBaselineFinishDate", new Integer(114));
      getters[115] = projectClass.getMethod("getSummaryRemainingDuration", (Class[])null);
      getterTypes[115] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryRemainingDuration", new Integer(115));
      getters[116] = projectClass.getMethod("getSummaryFinishDateVariance", (Class[])null);
      getterTypes[116] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryFinishDateVariance", new Integer(116));
      getters[117] = projectClass.getMethod("getSummaryBaselineDuration", (Class[])null);
      getterTypes[117] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryBaselineDuration", new Integer(117));
      getters[118] = projectClass.getMethod("getSummaryDurationPercentComplete", (Class[])null);
      getterTypes[118] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryDurationPercentComplete", new Integer(118));
      getters[119] = projectClass.getMethod("getSummaryProgressFinishDate", (Class[])null);
      getterTypes[119] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("SummaryProgressFinishDate", new Integer(119));
      getters[120] = projectClass.getMethod("getSummaryEstimateToCompleteByLaborUnits", (Class[])null);
      getterTypes[120] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryEstimateToCompleteByLaborUnits", new Integer(120));
      getters[121] = projectClass.getMethod("getSummaryCostPerformanceIndexByLaborUnits", (Class[])null);
      getterTypes[121] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummaryCostPerformanceIndexByLaborUnits", new Integer(121));
      getters[122] = projectClass.getMethod("getSummaryScheduleVarianceByCost", (Class[])null);
      getterTypes[122] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryScheduleVarianceByCost", new Integer(122));
      getters[123] = projectClass.getMethod("getSummaryScheduleVarianceIndexByCost", (Class[])null);
      getterTypes[123] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryScheduleVarianceIndexByCost", new Integer(123));
      getters[124] = projectClass.getMethod("getSummaryScheduleVarianceByLaborUnits", (Class[])null);
      getterTypes[124] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryScheduleVarianceByLaborUnits", new Integer(124));
      getters[125] = projectClass.getMethod("getSummaryCostVarianceByCost", (Class[])null);
      getterTypes[125] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryCostVarianceByCost", new Integer(125));
      getters[126] = projectClass.getMethod("getSummaryCostVarianceIndexByCost", (Class[])null);
      getterTypes[126] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryCostVarianceIndexByCost", new Integer(126));
      getters[127] = projectClass.getMethod("getSummaryCostVarianceByLaborUnits", (Class[])null);
      getterTypes[127] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryCostVarianceByLaborUnits", new Integer(127));
      getters[128] = projectClass.getMethod("getSummarySchedulePerformanceIndexByCost", (Class[])null);
      getterTypes[128] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummarySchedulePerformanceIndexByCost", new Integer(128));
      getters[129] = projectClass.getMethod("getSummarySchedulePerformanceIndexByLaborUnits", (Class[])null);
      getterTypes[129] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummarySchedulePerformanceIndexByLaborUnits", new Integer(129));
      getters[130] = projectClass.getMethod("getSummaryEstimateAtCompletionByCost", (Class[])null);
      getterTypes[130] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryEstimateAtCompletionByCost", new Integer(130));
      getters[131] = projectClass.getMethod("getSummaryEstimateAtCompletionByLaborUnits", (Class[])null);
      getterTypes[131] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryEstimateAtCompletionByLaborUnits", new Integer(131));
      getters[132] = projectClass.getMethod("getSummaryToCompletePerformanceIndexByCost", (Class[])null);
      getterTypes[132] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummaryToCompletePerformanceIndexByCost", new Integer(132));
      getters[133] = projectClass.getMethod("getSummaryVarianceAtCompletionByLaborUnits", (Class[])null);
      getterTypes[133] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryVarianceAtCompletionByLaborUnits", new Integer(133));
      getters[134] = projectClass.getMethod("getSummaryActualStartDate", (Class[])null);
      getterTypes[134] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("SummaryActualStartDate", new Integer(134));
      getters[135] = projectClass.getMethod("getSummaryRemainingStartDate", (Class[])null);
      getterTypes[135] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("SummaryRemainingStartDate", new Integer(135));
      getters[136] = projectClass.getMethod("getForecastStartDate", (Class[])null);
      getterTypes[136] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("ForecastStartDate", new Integer(136));
      getters[137] = projectClass.getMethod("getForecastFinishDate", (Class[])null);
      getterTypes[137] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("ForecastFinishDate", new Integer(137));
      getters[138] = projectClass.getMethod("getSummaryActualNonLaborUnits", (Class[])null);
      getterTypes[138] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryActualNonLaborUnits", new Integer(138));
      getters[139] = projectClass.getMethod("getSummaryActualLaborCost", (Class[])null);
      getterTypes[139] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualLaborCost", new Integer(139));
      getters[140] = projectClass.getMethod("getSummaryActualNonLaborCost", (Class[])null);
      getterTypes[140] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualNonLaborCost", new Integer(140));
      getters[141] = projectClass.getMethod("getSummaryActualMaterialCost", (Class[])null);
      getterTypes[141] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualMaterialCost", new Integer(141));
      getters[142] = projectClass.getMethod("getSummaryRemainingTotalCost", (Class[])null);
      getterTypes[142] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryRemainingTotalCost", new Integer(142));
      getters[143] = projectClass.getMethod("getSummaryRemainingNonLaborUnits", (Class[])null);
      getterTypes[143] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryRemainingNonLaborUnits", new Integer(143));
      getters[144] = projectClass.getMethod("getSummaryActualExpenseCost", (Class[])null);
      getterTypes[144] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualExpenseCost", new Integer(144));
      getters[145] = projectClass.getMethod("getSummaryRemainingLaborUnits", (Class[])null);
      getterTypes[145] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryRemainingLaborUnits", new Integer(145));
      getters[146] = projectClass.getMethod("getSummaryAtCompletionTotalCost", (Class[])null);
      getterTypes[146] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAtCompletionTotalCost", new Integer(146));
      getters[147] = projectClass.getMethod("getSummaryRemainingLaborCost", (Class[])null);
      getterTypes[147] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryRemainingLaborCost", new Integer(147));
      getters[148] = projectClass.getMethod("getSummaryRemainingNonLaborCost", (Class[])null);
      getterTypes[148] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryRemainingNonLaborCost", new Integer(148));
      getters[149] = projectClass.getMethod("getSummaryRemainingMaterialCost", (Class[])null);
      getterTypes[149] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryRemainingMaterialCost", new Integer(149));
      getters[150] = projectClass.getMethod("getSummaryRemainingExpenseCost", (Class[])null);
      getterTypes[150] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryRemainingExpenseCost", new Integer(150));
      getters[151] = projectClass.getMethod("getSummaryBaselineExpenseCost", (Class[])null);
      getterTypes[151] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryBaselineExpenseCost", new Integer(151));
      getters[152] = projectClass.getMethod("getSummaryBaselineLaborCost", (Class[])null);
      getterTypes[152] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryBaselineLaborCost", new Integer(152));
      getters[153] = projectClass.getMethod("getSummaryBaselineNonLaborCost", (Class[])null);
      getterTypes[153] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryBaselineNonLaborCost", new Integer(153));
      getters[154] = projectClass.getMethod("getSummaryBaselineMaterialCost", (Class[])null);
      getterTypes[154] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryBaselineMaterialCost", new Integer(154));
      getters[155] = projectClass.getMethod("getSummaryAtCompletionDuration", (Class[])null);
      getterTypes[155] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryAtCompletionDuration", new Integer(155));
      getters[156] = projectClass.getMethod("getSummaryDurationVariance", (Class[])null);
      getterTypes[156] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryDurationVariance", new Integer(156));
      getters[157] = projectClass.getMethod("getSummaryStartDateVariance", (Class[])null);
      getterTypes[157] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryStartDateVariance", new Integer(157));
      // The activity counts from index 158 to 164 are TYPE_INT, the only integer codes inside the
      // summary run.
      getters[158] = projectClass.getMethod("getSummaryActivityCount", (Class[])null);
      getterTypes[158] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummaryActivityCount", new Integer(158));
      getters[159] = projectClass.getMethod("getSummaryCompletedActivityCount", (Class[])null);
      getterTypes[159] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummaryCompletedActivityCount", new Integer(159));
      getters[160] = projectClass.getMethod("getSummaryInProgressActivityCount", (Class[])null);
      getterTypes[160] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummaryInProgressActivityCount", new Integer(160));
      getters[161] = projectClass.getMethod("getSummaryNotStartedActivityCount", (Class[])null);
      getterTypes[161] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummaryNotStartedActivityCount", new Integer(161));
      getters[162] = projectClass.getMethod("getSummaryBaselineCompletedActivityCount", (Class[])null);
      getterTypes[162] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummaryBaselineCompletedActivityCount", new Integer(162));
      getters[163] = projectClass.getMethod("getSummaryBaselineInProgressActivityCount", (Class[])null);
      getterTypes[163] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummaryBaselineInProgressActivityCount", new Integer(163));
      getters[164] = projectClass.getMethod("getSummaryBaselineNotStartedActivityCount", (Class[])null);
      getterTypes[164] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummaryBaselineNotStartedActivityCount", new Integer(164));
      getters[165] = projectClass.getMethod("getSummaryAtCompletionLaborCost", (Class[])null);
      getterTypes[165] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAtCompletionLaborCost", new Integer(165));
      getters[166] = projectClass.getMethod("getSummaryAtCompletionNonLaborCost", (Class[])null);
      getterTypes[166] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAtCompletionNonLaborCost", new Integer(166));
      getters[167] = projectClass.getMethod("getSummaryAtCompletionMaterialCost", (Class[])null);
      getterTypes[167] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAtCompletionMaterialCost", new Integer(167));
      getters[168] = projectClass.getMethod("getSummaryTotalCostVariance", (Class[])null);
      getterTypes[168] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryTotalCostVariance", new Integer(168));
      getters[169] = projectClass.getMethod("getSummaryTotalFloat", (Class[])null);
      getterTypes[169] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryTotalFloat", new Integer(169));
      getters[170] = projectClass.getMethod("getSummaryPerformancePercentCompleteByCost", (Class[])null);
      getterTypes[170] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryPerformancePercentCompleteByCost", new Integer(170));
      getters[171] = projectClass.getMethod("getSummarySchedulePercentCompleteByCost", (Class[])null);
      getterTypes[171] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummarySchedulePercentCompleteByCost", new Integer(171));
      getters[172] = projectClass.getMethod("getSummarySchedulePercentComplete", (Class[])null);
      getterTypes[172] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummarySchedulePercentComplete", new Integer(172));
      getters[173] = projectClass.getMethod("getSummaryActualDuration", (Class[])null);
      getterTypes[173] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryActualDuration", new Integer(173));
      getters[174] = projectClass.getMethod("getSummaryActualValueByLaborUnits", (Class[])null);
      getterTypes[174] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryActualValueByLaborUnits", new Integer(174));
      getters[175] = projectClass.getMethod("getSummaryAccountingVarianceByLaborUnits", (Class[])null);
      getterTypes[175] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryAccountingVarianceByLaborUnits", new Integer(175));
      getters[176] = projectClass.getMethod("getSummaryAccountingVarianceByCost", (Class[])null);
      getterTypes[176] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAccountingVarianceByCost", new Integer(176));
      getters[177] = projectClass.getMethod("getSummaryBudgetAtCompletionByLaborUnits", (Class[])null);
      getterTypes[177] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryBudgetAtCompletionByLaborUnits", new Integer(177));
      getters[178] = projectClass.getMethod("getSummaryCostVarianceIndexByLaborUnits", (Class[])null);
      getterTypes[178] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummaryCostVarianceIndexByLaborUnits", new Integer(178));
      getters[179] = projectClass.getMethod("getSummaryScheduleVarianceIndexByLaborUnits", (Class[])null);
      getterTypes[179] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummaryScheduleVarianceIndexByLaborUnits", new Integer(179));
      getters[180] = projectClass.getMethod("getSummaryEstimateAtCompletionLowPercentByLaborUnits", (Class[])null);
      getterTypes[180] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryEstimateAtCompletionLowPercentByLaborUnits", new Integer(180));
      getters[181] = projectClass.getMethod("getSummaryEstimateAtCompletionHighPercentByLaborUnits", (Class[])null);
      getterTypes[181] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryEstimateAtCompletionHighPercentByLaborUnits", new Integer(181));
      getters[182] = projectClass.getMethod("getSummaryPerformancePercentCompleteByLaborUnits", (Class[])null);
      getterTypes[182] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryPerformancePercentCompleteByLaborUnits", new Integer(182));
      getters[183] = projectClass.getMethod("getSummarySchedulePercentCompleteByLaborUnits", (Class[])null);
      getterTypes[183] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummarySchedulePercentCompleteByLaborUnits", new Integer(183));
      getters[184] = projectClass.getMethod("getSummaryActualTotalCost", (Class[])null);
      getterTypes[184] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualTotalCost", new Integer(184));
      getters[185] = projectClass.getMethod("getSummaryAtCompletionExpenseCost", (Class[])null);
      getterTypes[185] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAtCompletionExpenseCost", new Integer(185));
      getters[186] = projectClass.getMethod("getSummaryLaborCostVariance", (Class[])null);
      getterTypes[186] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryLaborCostVariance", new Integer(186));
      getters[187] = projectClass.getMethod("getSummaryMaterialCostVariance", (Class[])null);
      getterTypes[187] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryMaterialCostVariance", new Integer(187));
      getters[188] = projectClass.getMethod("getSummaryNonLaborCostVariance", (Class[])null);
      getterTypes[188] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryNonLaborCostVariance", new Integer(188));
      getters[189] = projectClass.getMethod("getSummaryExpenseCostVariance", (Class[])null);
      getterTypes[189] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryExpenseCostVariance", new Integer(189));
      getters[190] = projectClass.getMethod("getSummaryAtCompletionTotalCostVariance", (Class[])null);
      getterTypes[190] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAtCompletionTotalCostVariance", new Integer(190));
      getters[191] = projectClass.getMethod("getSummaryNonLaborUnitsPercentComplete", (Class[])null);
      getterTypes[191] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryNonLaborUnitsPercentComplete", new Integer(191));
      // MSProjectManagedFlag has a getter but no setter entry, yet it is recorded as non-nullable.
      getters[192] = projectClass.getMethod("getMSProjectManagedFlag", (Class[])null);
      getterTypes[192] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("MSProjectManagedFlag", new Integer(192));
      // CheckOutDate, CheckOutUserObjectId, CreateDate, LastUpdateDate, CreateUser and
      // LastUpdateUser are all read-only. LastFinancialPeriodObjectId, between them, is writable
      // at setter 69.
      getters[193] = projectClass.getMethod("getCheckOutDate", (Class[])null);
      getterTypes[193] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CheckOutDate", new Integer(193));
      getters[194] = projectClass.getMethod("getCheckOutUserObjectId", (Class[])null);
      getterTypes[194] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("CheckOutUserObjectId", new Integer(194));
      getters[195] = projectClass.getMethod("getLastFinancialPeriodObjectId", (Class[])null);
      getterTypes[195] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("LastFinancialPeriodObjectId", new Integer(195));
      getters[196] = projectClass.getMethod("getCreateDate", (Class[])null);
      getterTypes[196] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("CreateDate", new Integer(196));
      getters[197] = projectClass.getMethod("getLastUpdateDate", (Class[])null);
      getterTypes[197] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", new Integer(197));
      getters[198] = projectClass.getMethod("getCreateUser", (Class[])null);
      getterTypes[198] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", new Integer(198));
      getters[199] = projectClass.getMethod("getLastUpdateUser", (Class[])null);
      getterTypes[199] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", new Integer(199));
      getters[200] = projectClass.getMethod("getUseProjectBaselineForEarnedValue", (Class[])null);
      getterTypes[200] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("UseProjectBaselineForEarnedValue", new Integer(200));
      getters[201] = projectClass.getMethod("getSummaryMaterialCostPercentComplete", (Class[])null);
      getterTypes[201] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryMaterialCostPercentComplete", new Integer(201));
      getters[202] = projectClass.getMethod("getSummaryNonLaborCostPercentComplete", (Class[])null);
      getterTypes[202] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryNonLaborCostPercentComplete", new Integer(202));
      getters[203] = projectClass.getMethod("getSummaryDurationPercentOfPlanned", (Class[])null);
      getterTypes[203] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryDurationPercentOfPlanned", new Integer(203));
      getters[204] = projectClass.getMethod("getSummaryExpenseCostPercentComplete", (Class[])null);
      getterTypes[204] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryExpenseCostPercentComplete", new Integer(204));
      getters[205] = projectClass.getMethod("getSummaryLaborCostPercentComplete", (Class[])null);
      getterTypes[205] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryLaborCostPercentComplete", new Integer(205));
      // AllowNegativeActualUnitsFlag is writable at setter 71 and recorded as non-nullable.
      getters[206] = projectClass.getMethod("getAllowNegativeActualUnitsFlag", (Class[])null);
      getterTypes[206] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("AllowNegativeActualUnitsFlag", new Integer(206));
      getters[207] = projectClass.getMethod("getLastApplyActualsDate", (Class[])null);
      getterTypes[207] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastApplyActualsDate", new Integer(207));
      getters[208] = projectClass.getMethod("getSummaryCostPercentComplete", (Class[])null);
      getterTypes[208] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryCostPercentComplete", new Integer(208));
      getters[209] = projectClass.getMethod("getSummaryCostVarianceIndex", (Class[])null);
      getterTypes[209] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummaryCostVarianceIndex", new Integer(209));
      getters[210] = projectClass.getMethod("getSummaryScheduleVarianceIndex", (Class[])null);
      getterTypes[210] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummaryScheduleVarianceIndex", new Integer(210));
      getters[211] = projectClass.getMethod("getTotalFunding", (Class[])null);
      getterTypes[211] = FieldTypes.TYPE_COST;
      fieldIndexes.put("TotalFunding", new Integer(211));
      getters[212] = projectClass.getMethod("getSummaryUnitsPercentComplete", (Class[])null);
      getterTypes[212] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryUnitsPercentComplete", new Integer(212));
      // HasFutureBucketData is the one boolean field not recorded as non-nullable, and it has no
      // setter entry.
      getters[213] = projectClass.getMethod("getHasFutureBucketData", (Class[])null);
      getterTypes[213] = FieldTypes.TYPE_BOOLEAN;
      fieldIndexes.put("HasFutureBucketData", new Integer(213));
      // IntegratedType fills the last getter slot, 214, and the last setter slot, 72. It has no
      // default string and is not recorded as non-nullable.
      getters[214] = projectClass.getMethod("getIntegratedType", (Class[])null);
      getterTypes[214] = FieldTypes.TYPE_ENUM_INTEGRATEDPROJECTTYPE;
      fieldIndexes.put("IntegratedType", new Integer(214));
      // Enum parameter types are held in raw Class locals so the setter lookups below can name
      // them, and each local is used by exactly one lookup. Don't confuse unitTypeClass, the
      // UnitType enum for DefaultPriceTimeUnits, with the inherited unitType used by unit-valued
      // setters, or durationTypeClass with the inherited durationType.
      Class criticalActivityPathTypeClass = CriticalActivityPathType.class;
      Class defaultRateTypeClass = DefaultRateType.class;
      Class percentCompleteTypeClass = PercentCompleteType.class;
      Class activityTypeClass = ActivityType.class;
      Class projectRiskLevelClass = ProjectRiskLevel.class;
      Class discountApplicationPeriodClass = DiscountApplicationPeriod.class;
      Class summaryLevelClass = SummaryLevel.class;
      Class earnedValueETCComputeTypeClass = EarnedValueETCComputeType.class;
      Class earnedValueComputeTypeClass = EarnedValueComputeType.class;
      Class durationTypeClass = DurationType.class;
      Class projectStatusClass = ProjectStatus.class;
      Class unitTypeClass = UnitType.class;
      Class integratedProjectTypeClass = IntegratedProjectType.class;
      // writable fields: reflective setter, numeric value type code, and name-to-index entry
      setters[0] = projectClass.getMethod("setObjectId", objectIdType);
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ObjectId", new Integer(0));
      // WBSObjectId has no setter, so ParentEPSObjectId takes setter slot 1. From here on setter
      // slots are shifted against getter slots.
      setters[1] = projectClass.getMethod("setParentEPSObjectId", objectIdType);
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ParentEPSObjectId", new Integer(1));
      setters[2] = projectClass.getMethod("setOwnerResourceObjectId", objectIdType);
      setterTypes[2] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("OwnerResourceObjectId", new Integer(2));
      setters[3] = projectClass.getMethod("setLinkPlannedAndAtCompletionFlag", booleanType);
      setterTypes[3] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("LinkPlannedAndAtCompletionFlag", new Integer(3));
      setters[4] = projectClass.getMethod("setResetPlannedToRemainingFlag", booleanType);
      setterTypes[4] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("ResetPlannedToRemainingFlag", new Integer(4));
      setters[5] = projectClass.getMethod("setAssignmentDefaultDrivingFlag", booleanType);
      setterTypes[5] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("AssignmentDefaultDrivingFlag", new Integer(5));
      setters[6] = projectClass.getMethod("setCurrentBaselineProjectObjectId", objectIdType);
      setterTypes[6] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("CurrentBaselineProjectObjectId", new Integer(6));
      setters[7] = projectClass.getMethod("setActivityDefaultCalendarObjectId", objectIdType);
      setterTypes[7] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ActivityDefaultCalendarObjectId", new Integer(7));
      setters[8] = projectClass.getMethod("setActivityDefaultCostAccountObjectId", objectIdType);
      setterTypes[8] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ActivityDefaultCostAccountObjectId", new Integer(8));
      // A lookup of "Name" in writableFieldIndexes gives 9, which selects setters[9], the setName
      // method taking stringType, and setterTypes[9], TYPE_STRING.
      setters[9] = projectClass.getMethod("setName", stringType);
      setterTypes[9] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Name", new Integer(9));
      setters[10] = projectClass.getMethod("setId", stringType);
      setterTypes[10] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Id", new Integer(10));
      setters[11] = projectClass.getMethod("setOBSObjectId", objectIdType);
      setterTypes[11] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("OBSObjectId", new Integer(11));
      setters[12] = projectClass.getMethod("setGUID", stringType);
      setterTypes[12] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("GUID", new Integer(12));
      // The unitType parameter here matches the TYPE_UNIT code of the same field in the getter
      // table.
      setters[13] = projectClass.getMethod("setEstimatedWeight", unitType);
      setterTypes[13] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("EstimatedWeight", new Integer(13));
      setters[14] = projectClass.getMethod("setContainsSummaryDataOnly", booleanType);
      setterTypes[14] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("ContainsSummaryDataOnly", new Integer(14));
      // Enum setters take the enum class itself: setStatus is found with ProjectStatus, held in
      // projectStatusClass.
      setters[15] = projectClass.getMethod("setStatus", projectStatusClass);
      setterTypes[15] = FieldTypes.TYPE_ENUM_PROJECTSTATUS;
      writableFieldIndexes.put("Status", new Integer(15));
      // DefaultPriceTimeUnits takes the UnitType enum through unitTypeClass, not the inherited
      // unitType used for EstimatedWeight just above.
      setters[16] = projectClass.getMethod("setDefaultPriceTimeUnits", unitTypeClass);
      setterTypes[16] = FieldTypes.TYPE_ENUM_UNITTYPE;
      writableFieldIndexes.put("DefaultPriceTimeUnits", new Integer(16));
      setters[17] = projectClass.getMethod("setIndependentETCTotalCost", costType);
      setterTypes[17] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("IndependentETCTotalCost", new Integer(17));
      setters[18] = projectClass.getMethod("setIndependentETCLaborUnits", unitType);
      setterTypes[18] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("IndependentETCLaborUnits", new Integer(18));
      setters[19] = projectClass.getMethod("setOriginalBudget", costType);
      setterTypes[19] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("OriginalBudget", new Integer(19));
      // AnticipatedFinishDate uses endDateType and the next setter uses beginDateType, matching
      // their TYPE_ENDDATE and TYPE_BEGINDATE codes in the getter table.
      setters[20] = projectClass.getMethod("setAnticipatedFinishDate", endDateType);
      setterTypes[20] = FieldTypes.TYPE_ENDDATE;
      writableFieldIndexes.put("AnticipatedFinishDate", new Integer(20));
      setters[21] = projectClass.getMethod("setAnticipatedStartDate", beginDateType);
      setterTypes[21] = FieldTypes.TYPE_BEGINDATE;
      writableFieldIndexes.put("AnticipatedStartDate", new Integer(21));
      setters[22] = projectClass.getMethod("setEarnedValueComputeType", earnedValueComputeTypeClass);
      setterTypes[22] = FieldTypes.TYPE_ENUM_EARNEDVALUECOMPUTETYPE;
      writableFieldIndexes.put("EarnedValueComputeType", new Integer(22));
      setters[23] = projectClass.getMethod("setEarnedValueETCComputeType", earnedValueETCComputeTypeClass);
      setterTypes[23] = FieldTypes.TYPE_ENUM_EARNEDVALUEETCCOMPUTETYPE;
      writableFieldIndexes.put("EarnedValueETCComputeType", new Integer(23));
      setters[24] = projectClass.getMethod("setEarnedValueETCUserValue", unitType);
      setterTypes[24] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("EarnedValueETCUserValue", new Integer(24));
      // EarnedValueUserPercent is found with percentType and tagged TYPE_PERCENT, the only
      // percent-typed setter in this table.
      setters[25] = projectClass.getMethod("setEarnedValueUserPercent", percentType);
      setterTypes[25] = FieldTypes.TYPE_PERCENT;
      writableFieldIndexes.put("EarnedValueUserPercent", new Integer(25));
      setters[26] = projectClass.getMethod("setDataDate", dateType);
      setterTypes[26] = FieldTypes.TYPE_DATE;
      writableFieldIndexes.put("DataDate", new Integer(26));
      setters[27] = projectClass.getMethod("setPlannedStartDate", beginDateType);
      setterTypes[27] = FieldTypes.TYPE_BEGINDATE;
      writableFieldIndexes.put("PlannedStartDate", new Integer(27));
      setters[28] = projectClass.getMethod("setMustFinishByDate", endDateType);
      setterTypes[28] = FieldTypes.TYPE_ENDDATE;
      writableFieldIndexes.put("MustFinishByDate", new Integer(28));
      setters[29] = projectClass.getMethod("setProjectForecastStartDate", beginDateType);
      setterTypes[29] = FieldTypes.TYPE_BEGINDATE;
      writableFieldIndexes.put("ProjectForecastStartDate", new Integer(29));
      setters[30] = projectClass.getMethod("setScheduledFinishDate", endDateType);
      setterTypes[30] = FieldTypes.TYPE_ENDDATE;
      writableFieldIndexes.put("ScheduledFinishDate", new Integer(30));
      setters[31] = projectClass.getMethod("setActivityIdBasedOnSelectedActivity", booleanType);
      setterTypes[31] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("ActivityIdBasedOnSelectedActivity", new Integer(31));
      setters[32] = projectClass.getMethod("setAddedBy", stringType);
      setterTypes[32] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("AddedBy", new Integer(32));
      setters[33] = projectClass.getMethod("setDateAdded", dateType);
      setterTypes[33] = FieldTypes.TYPE_DATE;
      writableFieldIndexes.put("DateAdded", new Integer(33));
      setters[34] = projectClass.getMethod("setCostQuantityRecalculateFlag", booleanType);
      setterTypes[34] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("CostQuantityRecalculateFlag", new Integer(34));
      setters[35] = projectClass.getMethod("setLinkPercentCompleteWithActual", booleanType);
      setterTypes[35] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("LinkPercentCompleteWithActual", new Integer(35));
      setters[36] = projectClass.getMethod("setLevelingPriority", intType);
      setterTypes[36] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("LevelingPriority", new Integer(36));
      setters[37] = projectClass.getMethod("setWebSiteURL", stringType);
      setterTypes[37] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("WebSiteURL", new Integer(37));
      setters[38] = projectClass.getMethod("setAssignmentDefaultRateType", defaultRateTypeClass);
      setterTypes[38] = FieldTypes.TYPE_ENUM_DEFAULTRATETYPE;
      writableFieldIndexes.put("AssignmentDefaultRateType", new Integer(38));
      setters[39] = projectClass.getMethod("setRiskLevel", projectRiskLevelClass);
      setterTypes[39] = FieldTypes.TYPE_ENUM_PROJECTRISKLEVEL;
      writableFieldIndexes.put("RiskLevel", new Integer(39));
      setters[40] = projectClass.getMethod("setStrategicPriority", intType);
      setterTypes[40] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("StrategicPriority", new Integer(40));
      setters[41] = projectClass.getMethod("setWebSiteRootDirectory", stringType);
      setterTypes[41] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("WebSiteRootDirectory", new Integer(41));
      setters[42] = projectClass.getMethod("setSummarizedDataDate", dateType);
      setterTypes[42] = FieldTypes.TYPE_DATE;
      writableFieldIndexes.put("SummarizedDataDate", new Integer(42));
      setters[43] = projectClass.getMethod("setEnableSummarization", booleanType);
      setterTypes[43] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("EnableSummarization", new Integer(43));
      setters[44] = projectClass.getMethod("setCheckOutStatus", booleanType);
      setterTypes[44] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("CheckOutStatus", new Integer(44));
      // The enum class for ActivityDefaultDurationType comes from durationTypeClass.
      // CriticalActivityFloatLimit further down uses the inherited durationType for a duration
      // value.
      setters[45] = projectClass.getMethod("setActivityDefaultDurationType", durationTypeClass);
      setterTypes[45] = FieldTypes.TYPE_ENUM_DURATIONTYPE;
      writableFieldIndexes.put("ActivityDefaultDurationType", new Integer(45));
      setters[46] = projectClass.getMethod("setActivityDefaultPercentCompleteType", percentCompleteTypeClass);
      setterTypes[46] = FieldTypes.TYPE_ENUM_PERCENTCOMPLETETYPE;
      writableFieldIndexes.put("ActivityDefaultPercentCompleteType", new Integer(46));
      setters[47] = projectClass.getMethod("setActivityDefaultActivityType", activityTypeClass);
      setterTypes[47] = FieldTypes.TYPE_ENUM_ACTIVITYTYPE;
      writableFieldIndexes.put("ActivityDefaultActivityType", new Integer(47));
      setters[48] = projectClass.getMethod("setActivityIdPrefix", stringType);
      setterTypes[48] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("ActivityIdPrefix", new Integer(48));
      setters[49] = projectClass.getMethod("setActivityIdSuffix", intType);
      setterTypes[49] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("ActivityIdSuffix", new Integer(49));
      setters[50] = projectClass.getMethod("setActivityIdIncrement", intType);
      setterTypes[50] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("ActivityIdIncrement", new Integer(50));
      setters[51] = projectClass.getMethod("setResourceCanBeAssignedToSameActivityMoreThanOnce", booleanType);
      setterTypes[51] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("ResourceCanBeAssignedToSameActivityMoreThanOnce", new Integer(51));
      setters[52] = projectClass.getMethod("setPrimaryResourcesCanMarkActivitiesAsCompleted", booleanType);
      setterTypes[52] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("PrimaryResourcesCanMarkActivitiesAsCompleted", new Integer(52));
      setters[53] = projectClass.getMethod("setResourcesCanAssignThemselvesToActivities", booleanType);
      setterTypes[53] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("ResourcesCanAssignThemselvesToActivities", new Integer(53));
      setters[54] = projectClass.getMethod("setResourcesCanEditAssignmentPercentComplete", booleanType);
      setterTypes[54] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("ResourcesCanEditAssignmentPercentComplete", new Integer(54));
      setters[55] = projectClass.getMethod("setResourcesCanMarkAssignmentAsCompleted", booleanType);
      setterTypes[55] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("ResourcesCanMarkAssignmentAsCompleted", new Integer(55));
      setters[56] = projectClass.getMethod("setResourcesCanViewInactiveActivities", booleanType);
      setterTypes[56] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("ResourcesCanViewInactiveActivities", new Integer(56));
      // AnnualDiscountRate uses the plain doubleType. The UDF double setter below uses the
      // separate doubleWrapperType.
      setters[57] = projectClass.getMethod("setAnnualDiscountRate", doubleType);
      setterTypes[57] = FieldTypes.TYPE_DOUBLE;
      writableFieldIndexes.put("AnnualDiscountRate", new Integer(57));
      setters[58] = projectClass.getMethod("setDiscountApplicationPeriod", discountApplicationPeriodClass);
      setterTypes[58] = FieldTypes.TYPE_ENUM_DISCOUNTAPPLICATIONPERIOD;
      writableFieldIndexes.put("DiscountApplicationPeriod", new Integer(58));
      setters[59] = projectClass.getMethod("setSummarizeToWBSLevel", intType);
      setterTypes[59] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("SummarizeToWBSLevel", new Integer(59));
      setters[60] = projectClass.getMethod("setSummaryLevel", summaryLevelClass);
      setterTypes[60] = FieldTypes.TYPE_ENUM_SUMMARYLEVEL;
      writableFieldIndexes.put("SummaryLevel", new Integer(60));
      setters[61] = projectClass.getMethod("setWBSCodeSeparator", stringType);
      setterTypes[61] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("WBSCodeSeparator", new Integer(61));
      setters[62] = projectClass.getMethod("setFiscalYearStartMonth", intType);
      setterTypes[62] = FieldTypes.TYPE_INT;
      writableFieldIndexes.put("FiscalYearStartMonth", new Integer(62));
      setters[63] = projectClass.getMethod("setCriticalActivityFloatLimit", durationType);
      setterTypes[63] = FieldTypes.TYPE_DURATION;
      writableFieldIndexes.put("CriticalActivityFloatLimit", new Integer(63));
      setters[64] = projectClass.getMethod("setCriticalActivityPathType", criticalActivityPathTypeClass);
      setterTypes[64] = FieldTypes.TYPE_ENUM_CRITICALACTIVITYPATHTYPE;
      writableFieldIndexes.put("CriticalActivityPathType", new Integer(64));
      setters[65] = projectClass.getMethod("setActivityPercentCompleteBasedOnActivitySteps", booleanType);
      setterTypes[65] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("ActivityPercentCompleteBasedOnActivitySteps", new Integer(65));
      setters[66] = projectClass.getMethod("setActivityDefaultPricePerUnit", costType);
      setterTypes[66] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("ActivityDefaultPricePerUnit", new Integer(66));
      setters[67] = projectClass.getMethod("setAddActualToRemaining", booleanType);
      setterTypes[67] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("AddActualToRemaining", new Integer(67));
      setters[68] = projectClass.getMethod("setLinkActualToActualThisPeriod", booleanType);
      setterTypes[68] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("LinkActualToActualThisPeriod", new Integer(68));
      // LastFinancialPeriodObjectId is writable even though it is not one of the key fields. It is
      // one of the three nonDrivingReferences.
      setters[69] = projectClass.getMethod("setLastFinancialPeriodObjectId", objectIdType);
      setterTypes[69] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("LastFinancialPeriodObjectId", new Integer(69));
      setters[70] = projectClass.getMethod("setUseProjectBaselineForEarnedValue", booleanType);
      setterTypes[70] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("UseProjectBaselineForEarnedValue", new Integer(70));
      setters[71] = projectClass.getMethod("setAllowNegativeActualUnitsFlag", booleanType);
      setterTypes[71] = FieldTypes.TYPE_BOOLEAN;
      writableFieldIndexes.put("AllowNegativeActualUnitsFlag", new Integer(71));
      setters[72] = projectClass.getMethod("setIntegratedType", integratedProjectTypeClass);
      setterTypes[72] = FieldTypes.TYPE_ENUM_INTEGRATEDPROJECTTYPE;
      writableFieldIndexes.put("IntegratedType", new Integer(72));
      // Seven UDF setters. Each takes the UDF's ObjectId first and then a value of one kind: text,
      // start date, finish date, cost, Double wrapper, Integer wrapper or indicator. Only the slot
      // number tells them apart in this array, so reordering the entries changes which value kind
      // each slot holds.
      udfSetters = new Method[7];
      udfSetters[0] = projectClass.getMethod("setUDFText", objectIdType, stringType);
      udfSetters[1] = projectClass.getMethod("setUDFStartDate", objectIdType, beginDateType);
      udfSetters[2] = projectClass.getMethod("setUDFFinishDate", objectIdType, endDateType);
      udfSetters[3] = projectClass.getMethod("setUDFCost", objectIdType, costType);
      // doubleWrapperType and integerWrapperType are distinct from the doubleType and intType used
      // by ordinary setters. Because getMethod matches exactly, they must equal the declared
      // parameter types of these two UDF setters.
      udfSetters[4] = projectClass.getMethod("setUDFDouble", objectIdType, doubleWrapperType);
      udfSetters[5] = projectClass.getMethod("setUDFInteger", objectIdType, integerWrapperType);
      udfSetters[6] = projectClass.getMethod("setUDFIndicator", objectIdType, udfIndicatorType);
    }
    catch (NoSuchMethodException nsme)
    {
      // Only NoSuchMethodException is caught. The original exception becomes the cause, so its
      // message names the accessor that was not found. SecurityException from getMethod is
      // unchecked and passes through unwrapped.
      throw new BusinessObjectException("Unable to initialize ProjectHelper object", nsme);
    }
    // These names are added only after every reflective lookup has succeeded. The set includes
    // read-only fields such as ContainsSummaryData and MSProjectManagedFlag, and all eight enum
    // fields that have a default string in enumDefaultValues.
    nonNullableFields.add("ContainsSummaryDataOnly");
    nonNullableFields.add("ResourceCanBeAssignedToSameActivityMoreThanOnce");
    nonNullableFields.add("ResourcesCanViewInactiveActivities");
    nonNullableFields.add("PlannedStartDate");
    nonNullableFields.add("LinkPlannedAndAtCompletionFlag");
    nonNullableFields.add("ActivityPercentCompleteBasedOnActivitySteps");
    nonNullableFields.add("LevelingPriority");
    nonNullableFields.add("DiscountApplicationPeriod");
    nonNullableFields.add("PrimaryResourcesCanMarkActivitiesAsCompleted");
    nonNullableFields.add("OBSObjectId");
    nonNullableFields.add("ActivityDefaultPercentCompleteType");
    nonNullableFields.add("AssignmentDefaultRateType");
    nonNullableFields.add("ParentEPSObjectId");
    nonNullableFields.add("AllowNegativeActualUnitsFlag");
    nonNullableFields.add("WBSCodeSeparator");
    nonNullableFields.add("EstimatedWeight");
    nonNullableFields.add("UseProjectBaselineForEarnedValue");
    nonNullableFields.add("ActivityDefaultDurationType");
    nonNullableFields.add("ObjectId");
    nonNullableFields.add("ResourcesCanEditAssignmentPercentComplete");
    nonNullableFields.add("FiscalYearStartMonth");
    nonNullableFields.add("ResourcesCanAssignThemselvesToActivities");
    nonNullableFields.add("ActivityDefaultActivityType");
    nonNullableFields.add("ContainsSummaryData");
    nonNullableFields.add("LinkPercentCompleteWithActual");
    nonNullableFields.add("ResetPlannedToRemainingFlag");
    nonNullableFields.add("EnableSummarization");
    nonNullableFields.add("LinkActualToActualThisPeriod");
    nonNullableFields.add("DateAdded");
    nonNullableFields.add("CostQuantityRecalculateFlag");
    nonNullableFields.add("CheckOutStatus");
    nonNullableFields.add("AddActualToRemaining");
    nonNullableFields.add("Name");
    nonNullableFields.add("Status");
    nonNullableFields.add("AssignmentDefaultDrivingFlag");
    nonNullableFields.add("RiskLevel");
    nonNullableFields.add("ActivityIdBasedOnSelectedActivity");
    nonNullableFields.add("MSProjectManagedFlag");
    nonNullableFields.add("CriticalActivityPathType");
    nonNullableFields.add("Id");
    nonNullableFields.add("ResourcesCanMarkAssignmentAsCompleted");
    // Runs after every other table has been filled. It is the final step of construction.
    loadVarCharLengths();
  }

  @Override
  protected BusinessObjectDef loadBODef()
  {
    // The same ProjectDef.PROJECT_DEF constant is passed straight to BOHelperBase in every load
    // path below, so this method and those calls refer to one definition.
    return ProjectDef.PROJECT_DEF;
  }

  @Override
  public Project newBusinessObject(Session session)
  {
    // One overload builds a Project bound only to the session. The other also receives an
    // ObjectId, and any BusinessObjectException from that Project constructor propagates to the
    // caller.
    return new Project(session);
  }

  @Override
  public Project newBusinessObject(Session session, ObjectId objId) throws BusinessObjectException
  {
    return new Project(session, objId);
  }

  @Override
  protected Project createFromRowSet(Session session, PrmRowSet rs, int rowsetIndex) throws BusinessObjectException
  {
    // Returns null rather than throwing when the row set is null or has zero records. Only the
    // record count is checked here, and rowsetIndex goes to the Project constructor as given.
    if ((rs == null) || (rs.getRecordCount() == 0)) return null;
    return new Project(session, rs, rowsetIndex);
  }

  @Override
  public Project[] createBusinessObjectArray(int size)
  {
    // A size of zero yields an empty array, and a negative size throws NegativeArraySizeException.
    // Slots start out null.
    Project[] array = new Project[size];
    return array;
  }

  @Override
  public BOIterator<Project> load(Session session, String[] fields, String whereClause, String orderBy, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Only the session, field list, filter, ordering, options and transaction come from the
    // caller. The definition, the default-load list and the full field set are fixed to Project
    // here.
    return BOHelperBase.loadIterator(session, ProjectDef.PROJECT_DEF, fields, Project.getInternalDefaultLoadFields(), Project.getInternalAllFieldsSet(), whereClause, orderBy, opt, txId);
  }

  @Override
  public BOIterator<Project> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Same as the filtered load above, except the records are chosen by an ObjectId array instead
    // of a where clause and ordering.
    return BOHelperBase.loadIterator(session, ProjectDef.PROJECT_DEF, fields, Project.getInternalDefaultLoadFields(), Project.getInternalAllFieldsSet(), objIds, opt, txId);
  }

  @Override
  public ObjectId[] create(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    // Copies the list into a Project array of the list's size. An element that is not a Project
    // makes toArray throw ArrayStoreException before Project.create is called. This public path
    // passes no options or transaction id, unlike createInternal.
    return Project.create(session, (Project[])alObjects.toArray(new Project[alObjects.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Hands over the required-create list from getRequiredCreateFields along with the objects,
    // options and transaction id.
    return BOHelperBase.createObjects(session, getRequiredCreateFields(), (Project[])alObjects.toArray(new Project[alObjects.size()]), opt, txId);
  }

  @Override
  public BOIterator<Project> load(Session session, BusinessObject parent, String[] fields, String whereClause, String orderBy) throws ServerException, NetworkException, BusinessObjectException
  {
    // A null parent loads from the enterprise level through the session's load manager, honouring
    // whereClause and orderBy.
    if (parent == null) return session.getEnterpriseLoadManager().loadProjects(fields, whereClause, orderBy);
    // For a parent that points at one project, the parent loads that project with the requested
    // fields and the result is wrapped in a DetachedBOIterator. whereClause and orderBy are not
    // used on these branches.
    if ((parent instanceof UDFValue)) return new DetachedBOIterator(((UDFValue)parent).loadProject(fields));
    if ((parent instanceof ActivityNote)) return new DetachedBOIterator(((ActivityNote)parent).loadProject(fields));
    if ((parent instanceof ResourceAssignmentPeriodActual)) return new DetachedBOIterator(((ResourceAssignmentPeriodActual)parent).loadProject(fields));
    if ((parent instanceof Initiation)) return new DetachedBOIterator(((Initiation)parent).loadProject(fields));
    if ((parent instanceof IssueHistory)) return new DetachedBOIterator(((IssueHistory)parent).loadProject(fields));
    if ((parent instanceof ActivityStep)) return new DetachedBOIterator(((ActivityStep)parent).loadProject(fields));
    if ((parent instanceof WBSMilestone)) return new DetachedBOIterator(((WBSMilestone)parent).loadProject(fields));
    if ((parent instanceof ProjectSpendingPlan)) return new DetachedBOIterator(((ProjectSpendingPlan)parent).loadProject(fields));
    if ((parent instanceof ProjectCodeAssignment)) return new DetachedBOIterator(((ProjectCodeAssignment)parent).loadProject(fields));
    // Checks run top to bottom and the first instanceof match returns. A new parent type that
    // subclasses one already listed must be placed before it.
    if ((parent instanceof WBS)) return new DetachedBOIterator(((WBS)parent).loadProject(fields));
    if ((parent instanceof TimesheetDelegate)) return new DetachedBOIterator(((TimesheetDelegate)parent).loadProject(fields));
    if ((parent instanceof ProjectResource)) return new DetachedBOIterator(((ProjectResource)parent).loadProject(fields));
    if ((parent instanceof ProjectDocument)) return new DetachedBOIterator(((ProjectDocument)parent).loadProject(fields));
    // EPS, OBS, Calendar, ProjectCode and ProjectPortfolio can each relate to many projects. Their
    // own loaders receive whereClause and orderBy and return an iterator directly, without a
    // DetachedBOIterator wrapper.
    if ((parent instanceof EPS)) return ((EPS)parent).loadAllProjects(fields, whereClause, orderBy);
    if ((parent instanceof ActivityPeriodActual)) return new DetachedBOIterator(((ActivityPeriodActual)parent).loadProject(fields));
    if ((parent instanceof BatchReport)) return new DetachedBOIterator(((BatchReport)parent).loadProject(fields));
    if ((parent instanceof ResourceAssignment)) return new DetachedBOIterator(((ResourceAssignment)parent).loadProject(fields));
    if ((parent instanceof ResourceHour)) return new DetachedBOIterator(((ResourceHour)parent).loadProject(fields));
    if ((parent instanceof OBS)) return ((OBS)parent).loadProjects(fields, whereClause, orderBy);
    if ((parent instanceof ActivityExpense)) return new DetachedBOIterator(((ActivityExpense)parent).loadProject(fields));
    if ((parent instanceof Document)) return new DetachedBOIterator(((Document)parent).loadProject(fields));
    if ((parent instanceof ActivityCodeAssignment)) return new DetachedBOIterator(((ActivityCodeAssignment)parent).loadProject(fields));
    if ((parent instanceof ActivityOwner)) return new DetachedBOIterator(((ActivityOwner)parent).loadProject(fields));
    if ((parent instanceof ProjectResourceQuantity)) return new DetachedBOIterator(((ProjectResourceQuantity)parent).loadProject(fields));
    if ((parent instanceof ProjectRisk)) return new DetachedBOIterator(((ProjectRisk)parent).loadProject(fields));
    if ((parent instanceof Calendar)) return ((Calendar)parent).loadProjects(fields, whereClause, orderBy);
    if ((parent instanceof ProjectNote)) return new DetachedBOIterator(((ProjectNote)parent).loadProject(fields));
    if ((parent instanceof ProjectCode)) return ((ProjectCode)parent).loadProjects(fields, whereClause, orderBy);
    if ((parent instanceof ProjectPortfolio)) return ((ProjectPortfolio)parent).loadProjects(fields, whereClause, orderBy);
    if ((parent instanceof ProjectThreshold)) return new DetachedBOIterator(((ProjectThreshold)parent).loadProject(fields));
    if ((parent instanceof ProjectBudgetChangeLog)) return new DetachedBOIterator(((ProjectBudgetChangeLog)parent).loadProject(fields));
    if ((parent instanceof ProjectEstimate)) return new DetachedBOIterator(((ProjectEstimate)parent).loadProject(fields));
    if ((parent instanceof Activity)) return new DetachedBOIterator(((Activity)parent).loadProject(fields));
    // A BaselineProject parent resolves to its original project, and a Relationship parent on the
    // next line resolves only to its successor project.
    if ((parent instanceof BaselineProject)) return new DetachedBOIterator(((BaselineProject)parent).loadOriginalProject(fields));
    if ((parent instanceof Relationship)) return new DetachedBOIterator(((Relationship)parent).loadSuccessorProject(fields));
    if ((parent instanceof ProjectFunding)) return new DetachedBOIterator(((ProjectFunding)parent).loadProject(fields));
    if ((parent instanceof ProjectIssue)) return new DetachedBOIterator(((ProjectIssue)parent).loadProject(fields));
    // Any other parent type, including a Project, ends here with an exception.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<Project> load(Session session, BusinessObject parent, String[] fields, String whereClause, String orderBy, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // With a null parent this matches the unparented filtered load above. For the parent branches
    // that follow, the default-load list comes before fields in the argument order.
    if (parent == null) return BOHelperBase.loadIterator(session, ProjectDef.PROJECT_DEF, fields, Project.getInternalDefaultLoadFields(), Project.getInternalAllFieldsSet(), whereClause, orderBy, opt, txId);
    // The two arrays pair a parent field with a Project field: the parent's ProjectObjectId is
    // matched to Project's ObjectId. Unlike the session-only overload, this overload passes
    // whereClause and orderBy on single-project branches too.
    if ((parent instanceof UDFValue)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ActivityNote)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ResourceAssignmentPeriodActual)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof Initiation)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof IssueHistory)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ActivityStep)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof WBSMilestone)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectSpendingPlan)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectCodeAssignment)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof WBS)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof TimesheetDelegate)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectResource)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectDocument)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    // EPS passes null for both key arrays, as do ProjectCode and ProjectPortfolio further down, so
    // no field pair is named for them here.
    if ((parent instanceof EPS)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, null, null, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ActivityPeriodActual)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof BatchReport)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ResourceAssignment)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ResourceHour)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    // The pairing is reversed for OBS: the parent's ObjectId is matched to Project's OBSObjectId.
    if ((parent instanceof OBS)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ObjectId" }, new String[] { "OBSObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ActivityExpense)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof Document)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ActivityCodeAssignment)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ActivityOwner)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectResourceQuantity)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectRisk)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    // A Calendar parent is matched only through ActivityDefaultCalendarObjectId: the calendar's
    // ObjectId against that Project field.
    if ((parent instanceof Calendar)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ObjectId" }, new String[] { "ActivityDefaultCalendarObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectNote)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectCode)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, null, null, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectPortfolio)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, null, null, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectThreshold)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectBudgetChangeLog)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectEstimate)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof Activity)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    // The parent-side field names differ here: OriginalProjectObjectId for BaselineProject, and
    // SuccessorProjectObjectId for Relationship on the next line.
    if ((parent instanceof BaselineProject)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "OriginalProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof Relationship)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "SuccessorProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectFunding)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    if ((parent instanceof ProjectIssue)) return BOHelperBase.loadIterator(parent, ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, whereClause, orderBy, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), opt, txId);
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<Project> load(Session session, String[] fields, ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException
  {
    // Both lookups by ObjectId delegate to Project.load. One takes an array and returns an
    // iterator, and the other takes a single id and returns one Project.
    return Project.load(session, fields, objIds);
  }

  @Override
  public Project load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
  {
    return Project.load(session, fields, objId);
  }

  @Override
  public void update(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    // Like create, this copies the list into a Project array, so a non-Project element throws
    // ArrayStoreException before Project.update runs.
    Project.update(session, (Project[])alObjects.toArray(new Project[alObjects.size()]));
  }

  @Override
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // The internal update passes options and a transaction id to BOHelperBase.updateObjects.
    // Unlike createInternal, it sends no list of required fields.
    BOHelperBase.updateObjects(session, (Project[])alObjects.toArray(new Project[alObjects.size()]), opt, txId);
  }

  @Override
  public void delete(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
  {
    Project.delete(session, (Project[])alObjects.toArray(new Project[alObjects.size()]));
  }

  @Override
  public void delete(Session session, List alObjects, ObjectId newParentId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Throws for any input, including an empty list, so Project deletes never accept a replacement
    // parent through this helper.
    throw new BusinessObjectException("Project objects may not be deleted with a replacement parent.");
  }

  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Unlike updateInternal, this call has an extra argument between the objects and the options,
    // and this helper always passes null for it.
    BOHelperBase.deleteObjects(session, (Project[])alObjects.toArray(new Project[alObjects.size()]), null, opt, txId);
  }
}
