/*
 * Supplies the client-side metadata and data-access entry points for WBS business objects. The
 * package-private constructor fills inherited tables with 154 reflective getters, 20 setters,
 * seven user-defined-field setters, association method names, reference and fill-down fields, and
 * the non-nullable set, and it fails as a whole if any reflected method is missing. The field-list
 * methods, plain create, update and delete, and the no-options loads forward to static methods on
 * WBS, while the variants taking PRequestOptions and RemoteTXId call BOHelperBase with
 * WBSDef.WBS_DEF and WBS's default and full field sets. Parent-based loading picks its route by
 * testing the parent's runtime type in a fixed order and throws BusinessObjectException for any
 * other parent.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.WBSDef;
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
import com.pelsavia.integration.client.bo.enm.EarnedValueComputeType;
import com.pelsavia.integration.client.bo.enm.EarnedValueETCComputeType;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.bo.object.ProjectEstimate;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.bo.object.WBSCategory;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Internal Helper class for WBS business objects.
 */
public class WBSHelper extends BOHelperImpl<WBS> implements InternalBOHelper<WBS>
{
  /**
   * Runs every registration once, in order, so the tables are complete only if the constructor
   * returns normally; a constructor that throws yields no object to its caller. The array sizes
   * 154, 20 and 7 each equal the highest index filled plus one. Adding a field therefore means
   * growing the matching size and appending at the next free index, or the assignment throws
   * ArrayIndexOutOfBoundsException.
   */
  WBSHelper()
    throws BusinessObjectException
  {
    // The class name passed up here, WBS, is the same string used below wherever a field points
    // back at this type: ParentObjectId in both reference maps and both WBS load associations.
    super("WBS", false, true, false);
    globalFlag = false;
    // Goes together with ParentObjectId, which both reference maps below send back to WBS itself,
    // so one WBS can sit under another; ParentObjectId is also a fill-down field and the first
    // driving reference.
    hierarchical = true;
    // ObjectId is the only key field; it is also getter index 1, setter index 1, and a member of
    // the non-nullable set filled at the end of the constructor.
    keyFields.add("ObjectId");
    summarizedSpreads = true;
    pluralName = "WBS";
    defaultParentClassName = "Project";
    loggingFieldName = "Code";
    wsdlGroup = "Project";

    // Status is later declared non-nullable and typed by the ProjectStatus enum; this entry
    // records Active as its default, by name rather than as an enum constant.
    enumDefaultValues.put("Status", "Active");

    // The getter map, getters and getterTypes are parallel: the integer stored under a field name
    // indexes both arrays. The writable map, setters and setterTypes form a second, separate set,
    // so one field usually has different positions in the two; OBSObjectId is getter 6 but setter
    // 5, and Status is getter 13 but setter 10. A lookup must go through the map that belongs to
    // the array it indexes. The number given to each HashMap is only its initial capacity; the
    // arrays are what actually enforce the sizes.
    fieldIndexes = new HashMap<String, Integer>(154);
    getters = new Method[154];
    getterTypes = new int[154];
    writableFieldIndexes = new HashMap<String, Integer>(20);
    setters = new Method[20];
    setterTypes = new int[20];
    // Maps each of the four ObjectId-typed reference fields to the class it points at,
    // ParentObjectId pointing back to WBS. referencedObjects below holds the same four pairs in a
    // different insertion order, so a new reference field belongs in both.
    objectIdFieldClassNames.put("OBSObjectId", "OBS");
    objectIdFieldClassNames.put("ParentObjectId", "WBS");
    objectIdFieldClassNames.put("ProjectObjectId", "Project");
    objectIdFieldClassNames.put("WBSCategoryObjectId", "WBSCategory");

    // Each call pairs a related class name with the name of a loader method, given only as a
    // string. The getMethod block further down checks getters and setters alone, so a misspelled
    // association name is not caught by its NoSuchMethodException handler.
    addLoadAssociation("Project", "loadProject");
    // The class name WBS is registered with two different loader names here and on the next line,
    // so the two entries differ only by method name.
    addLoadAssociation("WBS", "loadParentWBS");
    addLoadAssociation("WBS", "loadWBSChildren");
    addLoadAssociation("Activity", "loadActivities");
    // Only some related classes also get a delete association: Activity, the project budget log,
    // issues, risks, notes, milestones, documents, estimates and thresholds. Project, OBS,
    // WBSCategory, ProjectResource, ProjectSpendingPlan and the activity-level detail types are
    // registered for loading only.
    addDeleteAssociation("Activity", "deleteActivities");
    addLoadAssociation("OBS", "loadOBS");
    addLoadAssociation("ProjectBudgetChangeLog", "loadProjectBudgetChangeLogs");
    addDeleteAssociation("ProjectBudgetChangeLog",
                         "deleteProjectBudgetChangeLogs");
    addLoadAssociation("ProjectIssue", "loadProjectIssues");
    addDeleteAssociation("ProjectIssue", "deleteProjectIssues");
    addLoadAssociation("ProjectSpendingPlan", "loadProjectSpendingPlans");
    addLoadAssociation("ProjectRisk", "loadProjectRisks");
    addDeleteAssociation("ProjectRisk", "deleteProjectRisks");
    addLoadAssociation("ProjectNote", "loadProjectNotes");
    addDeleteAssociation("ProjectNote", "deleteProjectNotes");
    addLoadAssociation("ProjectResource", "loadProjectResources");
    addLoadAssociation("WBSMilestone", "loadWBSMilestones");
    addDeleteAssociation("WBSMilestone", "deleteWBSMilestones");
    addLoadAssociation("ProjectDocument", "loadProjectDocuments");
    addDeleteAssociation("ProjectDocument", "deleteProjectDocuments");
    addLoadAssociation("WBSCategory", "loadWBSCategory");
    addLoadAssociation("ActivityNote", "loadActivityNotes");
    addLoadAssociation("ActivityStep", "loadActivitySteps");
    addLoadAssociation("ActivityExpense", "loadActivityExpenses");
    addLoadAssociation("ResourceAssignment", "loadResourceAssignments");
    addLoadAssociation("ProjectEstimate", "loadProjectEstimates");
    addDeleteAssociation("ProjectEstimate", "deleteProjectEstimates");
    addLoadAssociation("ProjectThreshold", "loadProjectThresholds");
    addDeleteAssociation("ProjectThreshold", "deleteProjectThresholds");
    addLoadAssociation("ActivityPeriodActual", "loadActivityPeriodActuals");
    addLoadAssociation("ResourceAssignmentPeriodActual",
                       "loadResourceAssignmentPeriodActuals");
    addLoadAssociation("ActivityCodeAssignment", "loadActivityCodeAssignments");
    addLoadAssociation("UDFValue", "loadUDFValues");
    // Both fill-down fields are also the two driving references on the next line, and both appear
    // in objectIdFieldClassNames above.
    fillDownFields = new String[] {"ProjectObjectId", "ParentObjectId"};
    // Each row is its own array, so a row could list more than one field; here each row holds one,
    // with the ParentObjectId row ahead of the ProjectObjectId row.
    drivingReferences = new String[][] {{"ParentObjectId"},
                                        {"ProjectObjectId"}};

    // The two non-driving references and the two driving ones above together cover exactly the
    // four ObjectId fields listed in referencedObjects.
    nonDrivingReferences = new String[] {"OBSObjectId", "WBSCategoryObjectId"};
    // Pairs the Code field with the limit name MaxWBSCodeLength; only the name is stored here, not
    // a number. Code is also non-nullable and written through the string setter at index 4.
    userDefinedFieldLengthLimits.add(new String[] {"Code", "MaxWBSCodeLength"});
    referencedObjects.put("OBSObjectId", "OBS");
    referencedObjects.put("ProjectObjectId", "Project");
    referencedObjects.put("WBSCategoryObjectId", "WBSCategory");
    referencedObjects.put("ParentObjectId", "WBS");

    // Every getMethod call below runs against this class, so it resolves public methods declared
    // on WBS or inherited by it, matching the exact parameter types given.
    Class boClass = WBS.class;

    try
    {
      // 0
      getters[0] = boClass.getMethod("getProjectObjectId", (Class[]) null);
      // Each field takes three statements: the reflected getter, its FieldTypes code, and its
      // name-to-index entry, all under the same index. Passing (Class[]) null to getMethod counts
      // as an empty parameter list, so only no-argument getters match.
      getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ProjectObjectId", 0);
      // 1
      getters[1] = boClass.getMethod("getObjectId", (Class[]) null);
      getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      // ObjectId sits at index 1, not 0; positions carry no meaning beyond keeping the three
      // statements of a field on the same index.
      fieldIndexes.put("ObjectId", 1);
      // 2
      getters[2] = boClass.getMethod("getParentObjectId", (Class[]) null);
      getterTypes[2] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("ParentObjectId", 2);
      // 3
      getters[3] = boClass.getMethod("getName", (Class[]) null);
      getterTypes[3] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("Name", 3);
      // 4
      getters[4] = boClass.getMethod("getCode", (Class[]) null);
      getterTypes[4] = FieldTypes.TYPE_STRING;
      // Code has the same index, 4, in both the getter and the setter tables, a coincidence that
      // most other writable fields do not share.
      fieldIndexes.put("Code", 4);
      // 5
      getters[5] = boClass.getMethod("getProjectId", (Class[]) null);
      getterTypes[5] = FieldTypes.TYPE_STRING;
      // ProjectId, and OBSName at index 7, have getters but no entry in the setter table, so they
      // are readable but cannot be set through the setter lookup.
      fieldIndexes.put("ProjectId", 5);
      // 6
      getters[6] = boClass.getMethod("getOBSObjectId", (Class[]) null);
      getterTypes[6] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("OBSObjectId", 6);
      // 7
      getters[7] = boClass.getMethod("getOBSName", (Class[]) null);
      getterTypes[7] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("OBSName", 7);
      // 8
      getters[8] = boClass.getMethod("getWBSCategoryObjectId", (Class[]) null);
      getterTypes[8] = FieldTypes.TYPE_OBJECTID;
      fieldIndexes.put("WBSCategoryObjectId", 8);
      // 9
      getters[9] = boClass.getMethod("getSequenceNumber", (Class[]) null);
      getterTypes[9] = FieldTypes.TYPE_INT;
      // SequenceNumber is non-nullable and writable through setter index 7, declared with intType.
      fieldIndexes.put("SequenceNumber", 9);
      // 10
      getters[10] = boClass.getMethod("getGUID", (Class[]) null);
      getterTypes[10] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("GUID", 10);
      // 11
      getters[11] = boClass.getMethod("getEstimatedWeight", (Class[]) null);
      getterTypes[11] = FieldTypes.TYPE_UNIT;
      // EstimatedWeight uses the unit type code both here and at setter index 9, whose parameter
      // is unitType, so the read and write codes agree.
      fieldIndexes.put("EstimatedWeight", 11);
      // 12
      getters[12] = boClass.getMethod("getContainsSummaryData", (Class[]) null);
      getterTypes[12] = FieldTypes.TYPE_BOOLEAN;
      // ContainsSummaryData is non-nullable but has no setter, as is IsBaseline at index 153.
      fieldIndexes.put("ContainsSummaryData", 12);
      // 13
      getters[13] = boClass.getMethod("getStatus", (Class[]) null);
      getterTypes[13] = FieldTypes.TYPE_ENUM_PROJECTSTATUS;
      // Each enum field has its own type code; the matching setter is looked up with the enum
      // class itself, ProjectStatus for this field.
      fieldIndexes.put("Status", 13);
      // 14
      getters[14] = boClass.getMethod("getCurrentBudget", (Class[]) null);
      getterTypes[14] = FieldTypes.TYPE_COST;
      // CurrentBudget and DistributedCurrentBudget are read-only, while OriginalBudget at index 18
      // is writable as setter 13.
      fieldIndexes.put("CurrentBudget", 14);
      // 15
      getters[15] = boClass
                    .getMethod("getDistributedCurrentBudget", (Class[]) null);
      getterTypes[15] = FieldTypes.TYPE_COST;
      fieldIndexes.put("DistributedCurrentBudget", 15);
      // 16
      getters[16] = boClass
                    .getMethod("getIndependentETCTotalCost", (Class[]) null);
      getterTypes[16] = FieldTypes.TYPE_COST;
      // IndependentETCTotalCost and IndependentETCLaborUnits at indexes 16 and 17 are both
      // writable, as setters 11 and 12 with cost and unit parameters.
      fieldIndexes.put("IndependentETCTotalCost", 16);
      // 17
      getters[17] = boClass
                    .getMethod("getIndependentETCLaborUnits", (Class[]) null);
      getterTypes[17] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("IndependentETCLaborUnits", 17);
      // 18
      getters[18] = boClass
                    .getMethod("getOriginalBudget", (Class[]) null);
      getterTypes[18] = FieldTypes.TYPE_COST;
      fieldIndexes.put("OriginalBudget", 18);
      // 19
      getters[19] = boClass
                    .getMethod("getTotalBenefitPlan", (Class[]) null);
      getterTypes[19] = FieldTypes.TYPE_COST;
      fieldIndexes.put("TotalBenefitPlan", 19);
      // 20
      getters[20] = boClass
                    .getMethod("getTotalBenefitPlanTally", (Class[]) null);
      getterTypes[20] = FieldTypes.TYPE_COST;
      fieldIndexes.put("TotalBenefitPlanTally", 20);
      // 21
      getters[21] = boClass
                    .getMethod("getTotalSpendingPlan", (Class[]) null);
      getterTypes[21] = FieldTypes.TYPE_COST;
      fieldIndexes.put("TotalSpendingPlan", 21);
      // 22
      getters[22] = boClass
                    .getMethod("getTotalSpendingPlanTally", (Class[]) null);
      getterTypes[22] = FieldTypes.TYPE_COST;
      fieldIndexes.put("TotalSpendingPlanTally", 22);
      // 23
      getters[23] = boClass
                    .getMethod("getAnticipatedFinishDate", (Class[]) null);
      // Start-type dates use TYPE_BEGINDATE and finish-type dates TYPE_ENDDATE throughout the
      // getter table; for example 33 and 61 are begin dates while 34, 39, 40, 62 and 67 are end
      // dates. The writable dates' setters take beginDateType or endDateType to match.
      getterTypes[23] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("AnticipatedFinishDate", 23);
      // 24
      getters[24] = boClass
                    .getMethod("getAnticipatedStartDate", (Class[]) null);
      getterTypes[24] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("AnticipatedStartDate", 24);
      // 25
      getters[25] = boClass
                    .getMethod("getEarnedValueComputeType", (Class[]) null);
      getterTypes[25] = FieldTypes.TYPE_ENUM_EARNEDVALUECOMPUTETYPE;
      // Indexes 25 to 28 hold the earned-value settings, and all four are writable, as setters 16
      // to 19, with the same type codes.
      fieldIndexes.put("EarnedValueComputeType", 25);
      // 26
      getters[26] = boClass
                    .getMethod("getEarnedValueETCComputeType", (Class[]) null);
      getterTypes[26] = FieldTypes.TYPE_ENUM_EARNEDVALUEETCCOMPUTETYPE;
      fieldIndexes.put("EarnedValueETCComputeType", 26);
      // 27
      getters[27] = boClass
                    .getMethod("getEarnedValueETCUserValue", (Class[]) null);
      getterTypes[27] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("EarnedValueETCUserValue", 27);
      // 28
      getters[28] = boClass
                    .getMethod("getEarnedValueUserPercent", (Class[]) null);
      getterTypes[28] = FieldTypes.TYPE_PERCENT;
      // EarnedValueUserPercent is coded TYPE_PERCENT here, and its setter at index 19 takes
      // percentType.
      fieldIndexes.put("EarnedValueUserPercent", 28);
      // 29
      getters[29] = boClass
                    .getMethod("getCurrentVariance", (Class[]) null);
      getterTypes[29] = FieldTypes.TYPE_COST;
      // From index 29 through 153, no field has a setter; writable fields all sit at getter
      // indexes 0 to 28.
      fieldIndexes.put("CurrentVariance", 29);
      // 30
      getters[30] = boClass
                    .getMethod("getUndistributedCurrentVariance",
                               (Class[]) null);
      getterTypes[30] = FieldTypes.TYPE_COST;
      fieldIndexes.put("UndistributedCurrentVariance", 30);
      // 31
      getters[31] = boClass
                    .getMethod("getUnallocatedBudget", (Class[]) null);
      getterTypes[31] = FieldTypes.TYPE_COST;
      fieldIndexes.put("UnallocatedBudget", 31);
      // 32
      getters[32] = boClass
                    .getMethod("getProposedBudget", (Class[]) null);
      getterTypes[32] = FieldTypes.TYPE_COST;
      fieldIndexes.put("ProposedBudget", 32);
      // 33
      getters[33] = boClass
                    .getMethod("getStartDate", (Class[]) null);
      getterTypes[33] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("StartDate", 33);
      // 34
      getters[34] = boClass
                    .getMethod("getFinishDate", (Class[]) null);
      getterTypes[34] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("FinishDate", 34);
      // 35
      getters[35] = boClass
                    .getMethod("getSummaryActualValueByCost", (Class[]) null);
      getterTypes[35] = FieldTypes.TYPE_COST;
      // From here on most names start with Summary; the exceptions are the forecast dates at 84
      // and 85, the audit fields at 139 to 142, and IsBaseline at 153.
      fieldIndexes.put("SummaryActualValueByCost", 35);
      // 36
      getters[36] = boClass
                    .getMethod("getSummaryPlannedValueByCost", (Class[]) null);
      getterTypes[36] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryPlannedValueByCost", 36);
      // 37
      getters[37] = boClass
                    .getMethod("getSummaryEarnedValueByCost", (Class[]) null);
      getterTypes[37] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryEarnedValueByCost", 37);
      // 38
      getters[38] = boClass
                    .getMethod("getSummaryCostPerformanceIndexByCost",
                               (Class[]) null);
      getterTypes[38] = FieldTypes.TYPE_DOUBLE;
      // Performance indexes here and at 69, 76, 77 and 80 carry TYPE_DOUBLE, while
      // percent-complete values such as 59 and 66 carry TYPE_PERCENT.
      fieldIndexes.put("SummaryCostPerformanceIndexByCost", 38);
      // 39
      getters[39] = boClass
                    .getMethod("getSummaryActualFinishDate", (Class[]) null);
      getterTypes[39] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("SummaryActualFinishDate", 39);
      // 40
      getters[40] = boClass
                    .getMethod("getSummaryRemainingFinishDate", (Class[]) null);
      getterTypes[40] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("SummaryRemainingFinishDate", 40);
      // 41
      getters[41] = boClass
                    .getMethod("getSummaryBaselineTotalCost", (Class[]) null);
      getterTypes[41] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryBaselineTotalCost", 41);
      // 42
      getters[42] = boClass
                    .getMethod("getSummaryBudgetAtCompletionByCost",
                               (Class[]) null);
      getterTypes[42] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryBudgetAtCompletionByCost", 42);
      // 43
      getters[43] = boClass
                    .getMethod("getSummaryEstimateToCompleteByCost",
                               (Class[]) null);
      getterTypes[43] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryEstimateToCompleteByCost", 43);
      // 44
      getters[44] = boClass
                    .getMethod("getSummaryBaselineLaborUnits", (Class[]) null);
      getterTypes[44] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryBaselineLaborUnits", 44);
      // 45
      getters[45] = boClass
                    .getMethod("getSummaryPlannedValueByLaborUnits",
                               (Class[]) null);
      getterTypes[45] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryPlannedValueByLaborUnits", 45);
      // 46
      getters[46] = boClass
                    .getMethod("getSummaryEarnedValueByLaborUnits",
                               (Class[]) null);
      getterTypes[46] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryEarnedValueByLaborUnits", 46);
      // 47
      getters[47] = boClass
                    .getMethod("getSummaryActualLaborUnits", (Class[]) null);
      getterTypes[47] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryActualLaborUnits", 47);
      // 48
      getters[48] = boClass
                    .getMethod("getSummaryAtCompletionLaborUnits",
                               (Class[]) null);
      getterTypes[48] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryAtCompletionLaborUnits", 48);
      // 49
      getters[49] = boClass
                    .getMethod("getSummaryAtCompletionNonLaborUnits",
                               (Class[]) null);
      getterTypes[49] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryAtCompletionNonLaborUnits", 49);
      // 50
      getters[50] = boClass
                    .getMethod("getSummaryBaselineNonLaborUnits",
                               (Class[]) null);
      getterTypes[50] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryBaselineNonLaborUnits", 50);
      // 51
      getters[51] = boClass
                    .getMethod("getSummaryNonLaborUnitsVariance",
                               (Class[]) null);
      getterTypes[51] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryNonLaborUnitsVariance", 51);
      // 52
      getters[52] = boClass
                    .getMethod("getSummaryLaborUnitsVariance",
                               (Class[]) null);
      getterTypes[52] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryLaborUnitsVariance", 52);
      // 53
      getters[53] = boClass
                    .getMethod("getSummaryActualThisPeriodLaborCost",
                               (Class[]) null);
      getterTypes[53] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualThisPeriodLaborCost", 53);
      // 54
      getters[54] = boClass
                    .getMethod("getSummaryActualThisPeriodLaborUnits",
                               (Class[]) null);
      getterTypes[54] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryActualThisPeriodLaborUnits", 54);
      // 55
      getters[55] = boClass
                    .getMethod("getSummaryActualThisPeriodNonLaborCost",
                               (Class[]) null);
      getterTypes[55] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualThisPeriodNonLaborCost", 55);
      // 56
      getters[56] = boClass
                    .getMethod("getSummaryActualThisPeriodMaterialCost",
                               (Class[]) null);
      getterTypes[56] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualThisPeriodMaterialCost", 56);
      // 57
      getters[57] = boClass
                    .getMethod("getSummaryActualThisPeriodNonLaborUnits",
                               (Class[]) null);
      getterTypes[57] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryActualThisPeriodNonLaborUnits", 57);
      // 58
      getters[58] = boClass
                    .getMethod("getSummaryActualThisPeriodCost",
                               (Class[]) null);
      getterTypes[58] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualThisPeriodCost", 58);
      // 59
      getters[59] = boClass
                    .getMethod("getSummaryLaborUnitsPercentComplete",
                               (Class[]) null);
      getterTypes[59] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryLaborUnitsPercentComplete", 59);
      // 60
      getters[60] = boClass
                    .getMethod("getSummaryCostPercentOfPlanned",
                               (Class[]) null);
      getterTypes[60] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryCostPercentOfPlanned", 60);
      // 61
      getters[61] = boClass
                    .getMethod("getSummaryBaselineStartDate", (Class[]) null);
      getterTypes[61] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("SummaryBaselineStartDate", 61);
      // 62
      getters[62] = boClass
                    .getMethod("getSummaryBaselineFinishDate", (Class[]) null);
      getterTypes[62] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("SummaryBaselineFinishDate", 62);
      // 63
      getters[63] = boClass
                    .getMethod("getSummaryRemainingDuration", (Class[]) null);
      getterTypes[63] = FieldTypes.TYPE_DURATION;
      // Durations, date variances (64, 104, 105) and total float (117) share TYPE_DURATION rather
      // than a date code.
      fieldIndexes.put("SummaryRemainingDuration", 63);
      // 64
      getters[64] = boClass
                    .getMethod("getSummaryFinishDateVariance", (Class[]) null);
      getterTypes[64] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryFinishDateVariance", 64);
      // 65
      getters[65] = boClass
                    .getMethod("getSummaryBaselineDuration", (Class[]) null);
      getterTypes[65] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryBaselineDuration", 65);
      // 66
      getters[66] = boClass
                    .getMethod("getSummaryDurationPercentComplete",
                               (Class[]) null);
      getterTypes[66] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryDurationPercentComplete", 66);
      // 67
      getters[67] = boClass
                    .getMethod("getSummaryProgressFinishDate", (Class[]) null);
      getterTypes[67] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("SummaryProgressFinishDate", 67);
      // 68
      getters[68] = boClass
                    .getMethod("getSummaryEstimateToCompleteByLaborUnits",
                               (Class[]) null);
      getterTypes[68] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryEstimateToCompleteByLaborUnits", 68);
      // 69
      getters[69] = boClass
                    .getMethod("getSummaryCostPerformanceIndexByLaborUnits",
                               (Class[]) null);
      getterTypes[69] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummaryCostPerformanceIndexByLaborUnits", 69);
      // 70
      getters[70] = boClass
                    .getMethod("getSummaryScheduleVarianceByCost",
                               (Class[]) null);
      getterTypes[70] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryScheduleVarianceByCost", 70);
      // 71
      getters[71] = boClass
                    .getMethod("getSummaryScheduleVarianceIndexByCost",
                               (Class[]) null);
      getterTypes[71] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryScheduleVarianceIndexByCost", 71);
      // 72
      getters[72] = boClass
                    .getMethod("getSummaryScheduleVarianceByLaborUnits",
                               (Class[]) null);
      getterTypes[72] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryScheduleVarianceByLaborUnits", 72);
      // 73
      getters[73] = boClass
                    .getMethod("getSummaryCostVarianceByCost", (Class[]) null);
      getterTypes[73] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryCostVarianceByCost", 73);
      // 74
      getters[74] = boClass
                    .getMethod("getSummaryCostVarianceIndexByCost",
                               (Class[]) null);
      getterTypes[74] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryCostVarianceIndexByCost", 74);
      // 75
      getters[75] = boClass
                    .getMethod("getSummaryCostVarianceByLaborUnits",
                               (Class[]) null);
      getterTypes[75] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryCostVarianceByLaborUnits", 75);
      // 76
      getters[76] = boClass
                    .getMethod("getSummarySchedulePerformanceIndexByCost",
                               (Class[]) null);
      getterTypes[76] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummarySchedulePerformanceIndexByCost", 76);
      // 77
      getters[77] = boClass
                    .getMethod("getSummarySchedulePerformanceIndexByLaborUnits",
                               (Class[]) null);
      getterTypes[77] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummarySchedulePerformanceIndexByLaborUnits", 77);
      // 78
      getters[78] = boClass
                    .getMethod("getSummaryEstimateAtCompletionByCost",
                               (Class[]) null);
      getterTypes[78] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryEstimateAtCompletionByCost", 78);
      // 79
      getters[79] = boClass
                    .getMethod("getSummaryEstimateAtCompletionByLaborUnits",
                               (Class[]) null);
      getterTypes[79] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryEstimateAtCompletionByLaborUnits", 79);
      // 80
      getters[80] = boClass
                    .getMethod("getSummaryToCompletePerformanceIndexByCost",
                               (Class[]) null);
      getterTypes[80] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummaryToCompletePerformanceIndexByCost", 80);
      // 81
      getters[81] = boClass
                    .getMethod("getSummaryVarianceAtCompletionByLaborUnits",
                               (Class[]) null);
      getterTypes[81] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryVarianceAtCompletionByLaborUnits", 81);
      // 82
      getters[82] = boClass
                    .getMethod("getSummaryActualStartDate", (Class[]) null);
      getterTypes[82] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("SummaryActualStartDate", 82);
      // 83
      getters[83] = boClass
                    .getMethod("getSummaryRemainingStartDate", (Class[]) null);
      getterTypes[83] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("SummaryRemainingStartDate", 83);
      // 84
      getters[84] = boClass
                    .getMethod("getForecastStartDate", (Class[]) null);
      getterTypes[84] = FieldTypes.TYPE_BEGINDATE;
      fieldIndexes.put("ForecastStartDate", 84);
      // 85
      getters[85] = boClass
                    .getMethod("getForecastFinishDate", (Class[]) null);
      getterTypes[85] = FieldTypes.TYPE_ENDDATE;
      fieldIndexes.put("ForecastFinishDate", 85);
      // 86
      getters[86] = boClass
                    .getMethod("getSummaryActualNonLaborUnits", (Class[]) null);
      getterTypes[86] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryActualNonLaborUnits", 86);
      // 87
      getters[87] = boClass
                    .getMethod("getSummaryActualLaborCost", (Class[]) null);
      getterTypes[87] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualLaborCost", 87);
      // 88
      getters[88] = boClass
                    .getMethod("getSummaryActualNonLaborCost", (Class[]) null);
      getterTypes[88] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualNonLaborCost", 88);
      // 89
      getters[89] = boClass
                    .getMethod("getSummaryActualMaterialCost", (Class[]) null);
      getterTypes[89] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualMaterialCost", 89);
      // 90
      getters[90] = boClass
                    .getMethod("getSummaryRemainingTotalCost", (Class[]) null);
      getterTypes[90] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryRemainingTotalCost", 90);
      // 91
      getters[91] = boClass
                    .getMethod("getSummaryRemainingNonLaborUnits",
                               (Class[]) null);
      getterTypes[91] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryRemainingNonLaborUnits", 91);
      // 92
      getters[92] = boClass
                    .getMethod("getSummaryActualExpenseCost", (Class[]) null);
      getterTypes[92] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualExpenseCost", 92);
      // 93
      getters[93] = boClass
                    .getMethod("getSummaryRemainingLaborUnits", (Class[]) null);
      getterTypes[93] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryRemainingLaborUnits", 93);
      // 94
      getters[94] = boClass
                    .getMethod("getSummaryAtCompletionTotalCost",
                               (Class[]) null);
      getterTypes[94] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAtCompletionTotalCost", 94);
      // 95
      getters[95] = boClass
                    .getMethod("getSummaryRemainingLaborCost", (Class[]) null);
      getterTypes[95] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryRemainingLaborCost", 95);
      // 96
      getters[96] = boClass
                    .getMethod("getSummaryRemainingNonLaborCost",
                               (Class[]) null);
      getterTypes[96] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryRemainingNonLaborCost", 96);
      // 97
      getters[97] = boClass
                    .getMethod("getSummaryRemainingMaterialCost",
                               (Class[]) null);
      getterTypes[97] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryRemainingMaterialCost", 97);
      // 98
      getters[98] = boClass
                    .getMethod("getSummaryRemainingExpenseCost",
                               (Class[]) null);
      getterTypes[98] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryRemainingExpenseCost", 98);
      // 99
      getters[99] = boClass
                    .getMethod("getSummaryBaselineExpenseCost", (Class[]) null);
      getterTypes[99] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryBaselineExpenseCost", 99);
      // 100
      getters[100] = boClass
                    .getMethod("getSummaryBaselineLaborCost", (Class[]) null);
      getterTypes[100] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryBaselineLaborCost", 100);
      // 101
      getters[101] = boClass
                    .getMethod("getSummaryBaselineNonLaborCost",
                               (Class[]) null);
      getterTypes[101] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryBaselineNonLaborCost", 101);
      // 102
      getters[102] = boClass
                    .getMethod("getSummaryBaselineMaterialCost",
                               (Class[]) null);
      getterTypes[102] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryBaselineMaterialCost", 102);
      // 103
      getters[103] = boClass
                    .getMethod("getSummaryAtCompletionDuration",
                               (Class[]) null);
      getterTypes[103] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryAtCompletionDuration", 103);
      // 104
      getters[104] = boClass
                    .getMethod("getSummaryDurationVariance", (Class[]) null);
      getterTypes[104] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryDurationVariance", 104);
      // 105
      getters[105] = boClass
                    .getMethod("getSummaryStartDateVariance", (Class[]) null);
      getterTypes[105] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryStartDateVariance", 105);
      // 106
      getters[106] = boClass
                    .getMethod("getSummaryActivityCount", (Class[]) null);
      getterTypes[106] = FieldTypes.TYPE_INT;
      // Indexes 106 to 112 are the activity counts, all coded TYPE_INT like SequenceNumber.
      fieldIndexes.put("SummaryActivityCount", 106);
      // 107
      getters[107] = boClass
                    .getMethod("getSummaryCompletedActivityCount",
                               (Class[]) null);
      getterTypes[107] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummaryCompletedActivityCount", 107);
      // 108
      getters[108] = boClass
                    .getMethod("getSummaryInProgressActivityCount",
                               (Class[]) null);
      getterTypes[108] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummaryInProgressActivityCount", 108);
      // 109
      getters[109] = boClass
                    .getMethod("getSummaryNotStartedActivityCount",
                               (Class[]) null);
      getterTypes[109] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummaryNotStartedActivityCount", 109);
      // 110
      getters[110] = boClass
                    .getMethod("getSummaryBaselineCompletedActivityCount",
                               (Class[]) null);
      getterTypes[110] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummaryBaselineCompletedActivityCount", 110);
      // 111
      getters[111] = boClass
                    .getMethod("getSummaryBaselineInProgressActivityCount",
                               (Class[]) null);
      getterTypes[111] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummaryBaselineInProgressActivityCount", 111);
      // 112
      getters[112] = boClass
                    .getMethod("getSummaryBaselineNotStartedActivityCount",
                               (Class[]) null);
      getterTypes[112] = FieldTypes.TYPE_INT;
      fieldIndexes.put("SummaryBaselineNotStartedActivityCount", 112);
      // 113
      getters[113] = boClass
                    .getMethod("getSummaryAtCompletionLaborCost",
                               (Class[]) null);
      getterTypes[113] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAtCompletionLaborCost", 113);
      // 114
      getters[114] = boClass
                    .getMethod("getSummaryAtCompletionNonLaborCost",
                               (Class[]) null);
      getterTypes[114] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAtCompletionNonLaborCost", 114);
      // 115
      getters[115] = boClass
                    .getMethod("getSummaryAtCompletionMaterialCost",
                               (Class[]) null);
      getterTypes[115] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAtCompletionMaterialCost", 115);
      // 116
      getters[116] = boClass
                    .getMethod("getSummaryTotalCostVariance", (Class[]) null);
      getterTypes[116] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryTotalCostVariance", 116);
      // 117
      getters[117] = boClass
                    .getMethod("getSummaryTotalFloat", (Class[]) null);
      getterTypes[117] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryTotalFloat", 117);
      // 118
      getters[118] = boClass
                    .getMethod("getSummaryPerformancePercentCompleteByCost",
                               (Class[]) null);
      getterTypes[118] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryPerformancePercentCompleteByCost", 118);
      // 119
      getters[119] = boClass
                    .getMethod("getSummarySchedulePercentCompleteByCost",
                               (Class[]) null);
      getterTypes[119] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummarySchedulePercentCompleteByCost", 119);
      // 120
      getters[120] = boClass
                    .getMethod("getSummarySchedulePercentComplete",
                               (Class[]) null);
      getterTypes[120] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummarySchedulePercentComplete", 120);
      // 121
      getters[121] = boClass
                    .getMethod("getSummaryActualDuration", (Class[]) null);
      getterTypes[121] = FieldTypes.TYPE_DURATION;
      fieldIndexes.put("SummaryActualDuration", 121);
      // 122
      getters[122] = boClass
                    .getMethod("getSummaryNonLaborUnitsPercentComplete",
                               (Class[]) null);
      getterTypes[122] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryNonLaborUnitsPercentComplete", 122);
      // 123
      getters[123] = boClass
                    .getMethod("getSummaryActualValueByLaborUnits",
                               (Class[]) null);
      getterTypes[123] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryActualValueByLaborUnits", 123);
      // 124
      getters[124] = boClass
                    .getMethod("getSummaryAccountingVarianceByLaborUnits",
                               (Class[]) null);
      getterTypes[124] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryAccountingVarianceByLaborUnits", 124);
      // 125
      getters[125] = boClass
                    .getMethod("getSummaryAccountingVarianceByCost",
                               (Class[]) null);
      getterTypes[125] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAccountingVarianceByCost", 125);
      // 126
      getters[126] = boClass
                    .getMethod("getSummaryBudgetAtCompletionByLaborUnits",
                               (Class[]) null);
      getterTypes[126] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryBudgetAtCompletionByLaborUnits", 126);
      // 127
      getters[127] = boClass
                    .getMethod("getSummaryCostVarianceIndexByLaborUnits",
                               (Class[]) null);
      getterTypes[127] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummaryCostVarianceIndexByLaborUnits", 127);
      // 128
      getters[128] = boClass
                    .getMethod("getSummaryScheduleVarianceIndexByLaborUnits",
                               (Class[]) null);
      getterTypes[128] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummaryScheduleVarianceIndexByLaborUnits", 128);
      // 129
      getters[129] = boClass
                    .getMethod("getSummaryEstimateAtCompletionLowPercentByLaborUnits",
                               (Class[]) null);
      getterTypes[129] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryEstimateAtCompletionLowPercentByLaborUnits", 129);
      // 130
      getters[130] = boClass
                    .getMethod("getSummaryEstimateAtCompletionHighPercentByLaborUnits",
                               (Class[]) null);
      getterTypes[130] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryEstimateAtCompletionHighPercentByLaborUnits", 130);
      // 131
      getters[131] = boClass
                    .getMethod("getSummaryPerformancePercentCompleteByLaborUnits",
                               (Class[]) null);
      getterTypes[131] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryPerformancePercentCompleteByLaborUnits", 131);
      // 132
      getters[132] = boClass
                    .getMethod("getSummarySchedulePercentCompleteByLaborUnits",
                               (Class[]) null);
      getterTypes[132] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummarySchedulePercentCompleteByLaborUnits", 132);
      // 133
      getters[133] = boClass
                    .getMethod("getSummaryActualTotalCost", (Class[]) null);
      getterTypes[133] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryActualTotalCost", 133);
      // 134
      getters[134] = boClass
                    .getMethod("getSummaryAtCompletionExpenseCost",
                               (Class[]) null);
      getterTypes[134] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAtCompletionExpenseCost", 134);
      // 135
      getters[135] = boClass
                    .getMethod("getSummaryLaborCostVariance", (Class[]) null);
      getterTypes[135] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryLaborCostVariance", 135);
      // 136
      getters[136] = boClass
                    .getMethod("getSummaryNonLaborCostVariance",
                               (Class[]) null);
      getterTypes[136] = FieldTypes.TYPE_UNIT;
      fieldIndexes.put("SummaryNonLaborCostVariance", 136);
      // 137
      getters[137] = boClass
                    .getMethod("getSummaryExpenseCostVariance", (Class[]) null);
      getterTypes[137] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryExpenseCostVariance", 137);
      // 138
      getters[138] = boClass
                    .getMethod("getSummaryAtCompletionTotalCostVariance",
                               (Class[]) null);
      getterTypes[138] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryAtCompletionTotalCostVariance", 138);
      // 139
      getters[139] = boClass
                    .getMethod("getCreateDate", (Class[]) null);
      getterTypes[139] = FieldTypes.TYPE_DATE;
      // CreateDate and LastUpdateDate use plain TYPE_DATE instead of the begin or end codes, and
      // CreateUser and LastUpdateUser are strings; none of the four has a setter.
      fieldIndexes.put("CreateDate", 139);
      // 140
      getters[140] = boClass
                    .getMethod("getLastUpdateDate", (Class[]) null);
      getterTypes[140] = FieldTypes.TYPE_DATE;
      fieldIndexes.put("LastUpdateDate", 140);
      // 141
      getters[141] = boClass
                    .getMethod("getCreateUser", (Class[]) null);
      getterTypes[141] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("CreateUser", 141);
      // 142
      getters[142] = boClass
                    .getMethod("getLastUpdateUser", (Class[]) null);
      getterTypes[142] = FieldTypes.TYPE_STRING;
      fieldIndexes.put("LastUpdateUser", 142);
      // 143
      getters[143] = boClass
                    .getMethod("getSummaryMaterialCostPercentComplete",
                               (Class[]) null);
      getterTypes[143] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryMaterialCostPercentComplete", 143);
      // 144
      getters[144] = boClass
                    .getMethod("getSummaryNonLaborCostPercentComplete",
                               (Class[]) null);
      getterTypes[144] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryNonLaborCostPercentComplete", 144);
      // 145
      getters[145] = boClass
                    .getMethod("getSummaryDurationPercentOfPlanned",
                               (Class[]) null);
      getterTypes[145] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryDurationPercentOfPlanned", 145);
      // 146
      getters[146] = boClass
                    .getMethod("getSummaryExpenseCostPercentComplete",
                               (Class[]) null);
      getterTypes[146] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryExpenseCostPercentComplete", 146);
      // 147
      getters[147] = boClass
                    .getMethod("getSummaryLaborCostPercentComplete",
                               (Class[]) null);
      getterTypes[147] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryLaborCostPercentComplete", 147);
      // 148
      getters[148] = boClass
                    .getMethod("getSummaryMaterialCostVariance", (Class[]) null);
      getterTypes[148] = FieldTypes.TYPE_COST;
      fieldIndexes.put("SummaryMaterialCostVariance", 148);
      // 149
      getters[149] = boClass
                    .getMethod("getSummaryCostPercentComplete", (Class[]) null);
      getterTypes[149] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryCostPercentComplete", 149);
      // 150
      getters[150] = boClass
                    .getMethod("getSummaryCostVarianceIndex", (Class[]) null);
      getterTypes[150] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummaryCostVarianceIndex", 150);
      // 151
      getters[151] = boClass
                    .getMethod("getSummaryScheduleVarianceIndex",
                               (Class[]) null);
      getterTypes[151] = FieldTypes.TYPE_DOUBLE;
      fieldIndexes.put("SummaryScheduleVarianceIndex", 151);
      // 152
      getters[152] = boClass
                    .getMethod("getSummaryUnitsPercentComplete", (Class[]) null);
      getterTypes[152] = FieldTypes.TYPE_PERCENT;
      fieldIndexes.put("SummaryUnitsPercentComplete", 152);
      // 153
      getters[153] = boClass
                    .getMethod("getIsBaseline", (Class[]) null);
      getterTypes[153] = FieldTypes.TYPE_BOOLEAN;
      // IsBaseline is the last getter, at index 153, which matches the length of 154 given to
      // getters and getterTypes. A new getter would go at 154 and needs both array sizes raised.
      fieldIndexes.put("IsBaseline", 153);

      // These three enum classes are used only as parameter types in the setter lookups; getMethod
      // matches declared parameter types exactly, so each setter must declare exactly these enum
      // types.
      Class earnedValueETCComputeTypeClass = EarnedValueETCComputeType.class;
      Class earnedValueComputeTypeClass = EarnedValueComputeType.class;
      Class projectStatusClass = ProjectStatus.class;

      // 0
      setters[0] = boClass.getMethod("setProjectObjectId", new Class[]
                                     {objectIdType});
      setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      // Setters follow the same three-statement pattern, with parameter types taken from inherited
      // Class values such as objectIdType and stringType. A setter whose declared parameter type
      // differs from the one named here is not found and ends construction through the catch
      // below.
      writableFieldIndexes.put("ProjectObjectId", 0);

      // 1
      setters[1] = boClass.getMethod("setObjectId", new Class[] {objectIdType});
      setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      // ObjectId has a setter as well as being the key field; it keeps index 1 in both tables.
      writableFieldIndexes.put("ObjectId", 1);

      // 2
      setters[2] = boClass.getMethod("setParentObjectId", new Class[]
                                     {objectIdType});
      setterTypes[2] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("ParentObjectId", 2);

      // 3
      setters[3] = boClass.getMethod("setName", new Class[] {stringType});
      setterTypes[3] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Name", 3);

      // 4
      setters[4] = boClass.getMethod("setCode", new Class[] {stringType});
      setterTypes[4] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("Code", 4);

      // 5
      setters[5] = boClass.getMethod("setOBSObjectId", new Class[]
                                     {objectIdType});
      setterTypes[5] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("OBSObjectId", 5);

      // 6
      setters[6] = boClass.getMethod("setWBSCategoryObjectId", new Class[]
                                     {objectIdType});
      setterTypes[6] = FieldTypes.TYPE_OBJECTID;
      writableFieldIndexes.put("WBSCategoryObjectId", 6);

      // 7
      setters[7] = boClass.getMethod("setSequenceNumber", new Class[]
                                     {intType});
      setterTypes[7] = FieldTypes.TYPE_INT;
      // SequenceNumber's setter index, 7, differs from its getter index, 9, because the setter
      // table skips the read-only ProjectId and OBSName.
      writableFieldIndexes.put("SequenceNumber", 7);

      // 8
      setters[8] = boClass.getMethod("setGUID", new Class[] {stringType});
      setterTypes[8] = FieldTypes.TYPE_STRING;
      writableFieldIndexes.put("GUID", 8);

      // 9
      setters[9] = boClass
                   .getMethod("setEstimatedWeight", new Class[] {unitType});
      setterTypes[9] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("EstimatedWeight", 9);

      // 10
      setters[10] = boClass
                   .getMethod("setStatus", new Class[] {projectStatusClass});
      setterTypes[10] = FieldTypes.TYPE_ENUM_PROJECTSTATUS;
      // Status is setter 10 but getter 13; each index is only valid against its own table.
      writableFieldIndexes.put("Status", 10);

      // 11
      setters[11] = boClass
                   .getMethod("setIndependentETCTotalCost",
                              new Class[] {costType});
      setterTypes[11] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("IndependentETCTotalCost", 11);

      // 12
      setters[12] = boClass
                   .getMethod("setIndependentETCLaborUnits",
                              new Class[] {unitType});
      setterTypes[12] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("IndependentETCLaborUnits", 12);

      // 13
      setters[13] = boClass
                   .getMethod("setOriginalBudget", new Class[] {costType});
      setterTypes[13] = FieldTypes.TYPE_COST;
      writableFieldIndexes.put("OriginalBudget", 13);

      // 14
      setters[14] = boClass
                   .getMethod("setAnticipatedFinishDate",
                              new Class[] {endDateType});
      setterTypes[14] = FieldTypes.TYPE_ENDDATE;
      // The two anticipated dates are the only dates writable through this table, with the end and
      // begin parameter types matching their getter codes 23 and 24.
      writableFieldIndexes.put("AnticipatedFinishDate", 14);

      // 15
      setters[15] = boClass
                   .getMethod("setAnticipatedStartDate",
                              new Class[] {beginDateType});
      setterTypes[15] = FieldTypes.TYPE_BEGINDATE;
      writableFieldIndexes.put("AnticipatedStartDate", 15);

      // 16
      setters[16] = boClass
                   .getMethod("setEarnedValueComputeType",
                              new Class[] {earnedValueComputeTypeClass});
      setterTypes[16] = FieldTypes.TYPE_ENUM_EARNEDVALUECOMPUTETYPE;
      // The earned-value compute type and ETC compute type setters take their own enum classes
      // captured above, in the same order as the getters at 25 and 26.
      writableFieldIndexes.put("EarnedValueComputeType", 16);

      // 17
      setters[17] = boClass
                   .getMethod("setEarnedValueETCComputeType",
                              new Class[] {earnedValueETCComputeTypeClass});
      setterTypes[17] = FieldTypes.TYPE_ENUM_EARNEDVALUEETCCOMPUTETYPE;
      writableFieldIndexes.put("EarnedValueETCComputeType", 17);

      // 18
      setters[18] = boClass
                   .getMethod("setEarnedValueETCUserValue",
                              new Class[] {unitType});
      setterTypes[18] = FieldTypes.TYPE_UNIT;
      writableFieldIndexes.put("EarnedValueETCUserValue", 18);

      // 19
      setters[19] = boClass
                   .getMethod("setEarnedValueUserPercent",
                              new Class[] {percentType});
      setterTypes[19] = FieldTypes.TYPE_PERCENT;
      // The last regular setter is index 19, matching the setter array length of 20. The seven UDF
      // setters that follow each take an ObjectId first and then one value type, stored at
      // positions 0 to 6 in text, start date, finish date, cost, double, integer and indicator
      // order.
      writableFieldIndexes.put("EarnedValueUserPercent", 19);

      //UDF setters
      udfSetters = new Method[7];

      // 0
      udfSetters[0] = boClass.getMethod("setUDFText", new Class[]
                                        {objectIdType, stringType});

      // 1
      udfSetters[1] = boClass
                      .getMethod("setUDFStartDate", new Class[]
                                 {objectIdType, beginDateType});

      // 2
      udfSetters[2] = boClass
                      .getMethod("setUDFFinishDate", new Class[]
                                 {objectIdType, endDateType});

      // 3
      udfSetters[3] = boClass
                      .getMethod("setUDFCost", new Class[] {objectIdType,
                                 costType});

      // 4
      udfSetters[4] = boClass
                      .getMethod("setUDFDouble", new Class[] {
                                 objectIdType, doubleWrapperType});

      // 5
      udfSetters[5] = boClass
                      .getMethod("setUDFInteger", new Class[] {objectIdType,
                                 integerWrapperType});

      // 6
      udfSetters[6] = boClass
                      .getMethod("setUDFIndicator", new Class[] {objectIdType,
                                 udfIndicatorType});
    }
    catch (NoSuchMethodException e)
    {
      // A missing getter, setter or UDF setter anywhere in the try block lands here and is wrapped
      // with its cause. Entries stored before the failing lookup stay in the tables, but since the
      // constructor then throws, no helper is returned to the caller.
      throw new BusinessObjectException("Unable to initialize WBSHelper object",
                                        e);
    }

    // Ten fields are marked non-nullable, including two read-only ones, ContainsSummaryData and
    // IsBaseline. ParentObjectId and WBSCategoryObjectId are not in this set, although OBSObjectId
    // and ProjectObjectId are.
    nonNullableFields.add("Name");
    nonNullableFields.add("Status");
    nonNullableFields.add("ContainsSummaryData");
    nonNullableFields.add("IsBaseline");
    nonNullableFields.add("EstimatedWeight");
    nonNullableFields.add("OBSObjectId");
    nonNullableFields.add("ProjectObjectId");
    nonNullableFields.add("SequenceNumber");
    nonNullableFields.add("Code");
    nonNullableFields.add("ObjectId");
    // Runs as the final constructor step, after every field table and the non-nullable set has
    // been filled.
    loadVarCharLengths();

  }

  /**
   * This field-list method and the six after it return WBS's static lists directly and keep no
   * copy in the helper. getRequiredCreateFields is also what createInternal sends to BOHelperBase.
   */
  @Override
  public String[] getRequiredCreateFields() {
    return WBS.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields() {
    return WBS.getAllFields();
  }

  @Override
  public String[] getFilterableFields() {
    return WBS.getFilterableFields();
  }

  @Override
  public String[] getWritableFields() {
    return WBS.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields() {
    // This same list is what every BOHelperBase.loadIterator call in this class passes alongside
    // the caller's fieldsToLoad.
    return WBS.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields() {
    return WBS.getMinimumXMLExportFields();
  }

  @Override
  public String[] getMainFields() {
    return WBS.getMainFields();
  }

  /**
   * Returns an instance of WBSDef.
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    // Returns the shared static definition rather than a new one; the same constant is passed to
    // every loadIterator call in this class.
    return WBSDef.WBS_DEF;
  }

  /**
   * Returns a new empty WBS object.
   */
  @Override
  public WBS newBusinessObject(Session session)
  {
    // Only builds a local object bound to the session; no server call happens here.
    return new WBS(session);
  }

  /**
   * Returns a new WBS object with the given ObjectId.
   */
  @Override
  public WBS newBusinessObject(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    // Any BusinessObjectException comes from the WBS constructor itself; this method adds no
    // checks of its own.
    return new WBS(session, objId);
  }

  /**
   * Returns a WBS object using the specified PrmRowSet.
   */
  @Override
  protected WBS createFromRowSet(Session session, PrmRowSet prs, int index)
    throws BusinessObjectException
  {
    // A null or empty row set yields null, so callers must handle a null result. Only emptiness is
    // checked: index goes on unchecked, so a set of 3 rows with index 5 reaches the WBS
    // constructor as given.
    if (prs == null || (prs.getRecordCount() == 0))
      return null;

    return new WBS(session, prs, index);
  }

  /**
   * Returns a WBS array of the given size.
   */
  @Override
  public WBS[] createBusinessObjectArray(int arrayLength)
  {
    // The array starts with every slot null; the caller fills it.
    return new WBS[arrayLength];
  }

  /**
   * Loads and returns the WBS objects matching specified predicate.
   */
  @Override
  public BOIterator<WBS> load(Session session,
                                                      String[] fieldsToLoad,
                                                      String predicate,
                                                      String orderBy,
                                                      PRequestOptions options,
                                                      RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Forwards the predicate and orderBy unchanged, together with the WBS definition, the caller's
    // fields, the default load fields and the full field set; a null predicate is passed through
    // as is.
    return BOHelperBase.loadIterator(session, WBSDef.WBS_DEF, fieldsToLoad, WBS.getInternalDefaultLoadFields(),
                                     WBS.getInternalAllFieldsSet(),
                                     predicate, orderBy, options, txId);
  }

  /**
   * Loads and returns the WBS objects matching the specified ObjectIds.
   */
  @Override
  public BOIterator<WBS> load(Session session,
                                                      String[] fieldsToLoad,
                                                      ObjectId[] objects,
                                                      PRequestOptions options,
                                                      RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same call shape as the predicate load, but selects by the given ObjectId array instead of a
    // predicate and has no ordering argument.
    return BOHelperBase.loadIterator(session, WBSDef.WBS_DEF, fieldsToLoad, WBS.getInternalDefaultLoadFields(),
                                     WBS.getInternalAllFieldsSet(),
                                     objects, options, txId);
  }

  /**
   * Create the specified WBS objects in the server.
   */
  @Override
  public ObjectId[] create(Session session,
                           List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The raw List must hold only WBS objects: toArray into a WBS array throws ArrayStoreException
    // on any other element. A list of two WBS objects becomes a WBS[2]; an empty list becomes a
    // zero-length array. This path takes no options or transaction ID, unlike createInternal.
    return WBS.create(session, (WBS[]) alObjects.toArray(new WBS[alObjects.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session session,
                                      List alObjects,
                                      PRequestOptions options,
                                      RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {

    // Converts the list the same way as create, then hands BOHelperBase this helper's
    // required-create field list, the array, the options and the transaction ID.
    return BOHelperBase.createObjects(session, getRequiredCreateFields(), (WBS[]) alObjects.toArray(new WBS[alObjects.size()]), options, txId);
  }

  @Override
  public BOIterator<WBS> load(Session session,
                                                      BusinessObject parent,
                                                      String[] fieldsToLoad,
                                                      String predicate,
                                                      String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {

    // With no parent, the load goes to the session's enterprise load manager rather than to any
    // parent object or BOHelperBase.
    if(parent == null)
    {
      return session.getEnterpriseLoadManager().loadWBS(fieldsToLoad, predicate, orderBy);
    }

    // Branches are tested top to bottom and the first match returns. WBSCategory, BaselineProject,
    // Project and OBS receive the predicate and orderBy; every other accepted parent gets only
    // fieldsToLoad.
    if(parent instanceof WBSCategory)
    {
      return ((WBSCategory)parent).loadWBS(fieldsToLoad,
                                           predicate, orderBy);
    }

    if(parent instanceof ProjectResourceQuantity)
    {
      // For this parent and the other single-reference parents below, the value from the parent's
      // loadWBS(fieldsToLoad) is wrapped in a DetachedBOIterator. The predicate and orderBy are
      // dropped on these branches, so a filter the caller passed has no effect here.
      return new DetachedBOIterator(((ProjectResourceQuantity)parent).loadWBS(fieldsToLoad));
    }

    if(parent instanceof WBSMilestone)
    {
      return new DetachedBOIterator(((WBSMilestone)parent).loadWBS(fieldsToLoad));
    }

    if(parent instanceof ProjectRisk)
    {
      return new DetachedBOIterator(((ProjectRisk)parent).loadWBS(fieldsToLoad));
    }

    if(parent instanceof ProjectSpendingPlan)
    {
      return new DetachedBOIterator(((ProjectSpendingPlan)parent).loadWBS(fieldsToLoad));
    }

    if(parent instanceof ProjectNote)
    {
      return new DetachedBOIterator(((ProjectNote)parent).loadWBS(fieldsToLoad));
    }

    if(parent instanceof ProjectBudgetChangeLog)
    {
      return new DetachedBOIterator(((ProjectBudgetChangeLog)parent).loadWBS(fieldsToLoad));
    }

    if(parent instanceof ProjectThreshold)
    {
      return new DetachedBOIterator(((ProjectThreshold)parent).loadWBS(fieldsToLoad));
    }

    if(parent instanceof ProjectResource)
    {
      return new DetachedBOIterator(((ProjectResource)parent).loadWBS(fieldsToLoad));
    }

    if(parent instanceof ProjectEstimate)
    {
      return new DetachedBOIterator(((ProjectEstimate)parent).loadWBS(fieldsToLoad));
    }

    if(parent instanceof ProjectDocument)
    {
      return new DetachedBOIterator(((ProjectDocument)parent).loadWBS(fieldsToLoad));
    }

    if(parent instanceof Activity)
    {
      return new DetachedBOIterator(((Activity)parent).loadWBS(fieldsToLoad));
    }

    // BaselineProject is tested before Project; if a parent matched both instanceof checks, this
    // branch would win, so moving Project above it would change which loadAllWBS runs.
    if(parent instanceof BaselineProject)
    {
      return ((BaselineProject)parent).loadAllWBS(fieldsToLoad,
                                                  predicate, orderBy);
    }

    if(parent instanceof Project)
    {
      return ((Project)parent).loadAllWBS(fieldsToLoad,
                                          predicate, orderBy);
    }


    // OBS is checked after the project branches and passes the predicate and orderBy to its own
    // loadWBS.
    if(parent instanceof OBS)
    {
      return ((OBS)parent).loadWBS(fieldsToLoad,
                                   predicate, orderBy);
    }

    if(parent instanceof ProjectIssue)
    {
      return new DetachedBOIterator(((ProjectIssue) parent).loadWBS(fieldsToLoad));
    }

    // Reached for any parent type not listed above, for example an OBS-unrelated object such as a
    // resource code, and signals the caller with a BusinessObjectException instead of returning an
    // empty iterator.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  } //end method load(...)

  @Override
  public BOIterator<WBS> load(Session session,
                                                      BusinessObject parent,
                                                      String[] fieldsToLoad,
                                                      String predicate,
                                                      String orderBy,
                                                      PRequestOptions options,
                                                      RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {

    // Unlike the no-options load, a null parent here goes straight to BOHelperBase with the
    // predicate and orderBy rather than through the enterprise load manager.
    if(parent == null)
    {
      return BOHelperBase.loadIterator(session, WBSDef.WBS_DEF, fieldsToLoad, WBS.getInternalDefaultLoadFields(),
                                       WBS.getInternalAllFieldsSet(),
                                       predicate, orderBy, options, txId);
    }

    if(parent instanceof WBSCategory)
    {
      // The first array names a field read from the parent and the second the WBS field matched
      // against it. For a WBSCategory, its ObjectId is matched to the WBS field
      // WBSCategoryObjectId, so every WBS in that category is returned.
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"ObjectId"},
                                       new String[] {"WBSCategoryObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    if(parent instanceof ProjectResourceQuantity)
    {
      // Referencing parents reverse the pairing: WBSObjectId is not one of this helper's fields,
      // so it is read from the parent and matched to the WBS ObjectId. A ProjectNote whose
      // WBSObjectId is 42 yields the WBS whose ObjectId is 42. Unlike the no-options load, the
      // predicate and orderBy are forwarded here too.
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"WBSObjectId"},
                                       new String[] {"ObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    if(parent instanceof WBSMilestone)
    {
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"WBSObjectId"},
                                       new String[] {"ObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    if(parent instanceof ProjectRisk)
    {
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"WBSObjectId"},
                                       new String[] {"ObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    if(parent instanceof ProjectSpendingPlan)
    {
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"WBSObjectId"},
                                       new String[] {"ObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    if(parent instanceof ProjectNote)
    {
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"WBSObjectId"},
                                       new String[] {"ObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    if(parent instanceof ProjectBudgetChangeLog)
    {
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"WBSObjectId"},
                                       new String[] {"ObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    if(parent instanceof ProjectThreshold)
    {
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"WBSObjectId"},
                                       new String[] {"ObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    if(parent instanceof ProjectResource)
    {
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"WBSObjectId"},
                                       new String[] {"ObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    if(parent instanceof ProjectEstimate)
    {
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"WBSObjectId"},
                                       new String[] {"ObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    if(parent instanceof ProjectDocument)
    {
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"WBSObjectId"},
                                       new String[] {"ObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    if(parent instanceof Activity)
    {
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"WBSObjectId"},
                                       new String[] {"ObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    // BaselineProject and Project use the same pairing, parent ObjectId to WBS ProjectObjectId,
    // and are still tested in the same order as in the no-options load.
    if(parent instanceof BaselineProject)
    {
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"ObjectId"},
                                       new String[] {"ProjectObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    if(parent instanceof Project)
    {
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"ObjectId"},
                                       new String[] {"ProjectObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }


    if(parent instanceof OBS)
    {
      // OBS uses the owning-side pairing, matching its ObjectId to the WBS field OBSObjectId.
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                       predicate, orderBy,
                                       new String[] {"ObjectId"},
                                       new String[] {"OBSObjectId"},
                                       WBS.getInternalAllFieldsSet(),
                                       options, txId);
    }

    if(parent instanceof ProjectIssue)
    {
      return BOHelperBase.loadIterator(parent, WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fieldsToLoad,
                                    predicate, orderBy,
                                    new String[] {"WBSObjectId"},
                                    new String[] {"ObjectId"},
                                    WBS.getInternalAllFieldsSet(),
                                    options, txId);
    }

    // Same rejection as the no-options load, so both overloads accept the same fourteen parent
    // types plus null.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  } //end method load(...)

  @Override
  public BOIterator<WBS> load(Session session,
                                                      String[] fieldsToLoad,
                                                      ObjectId[] objects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Forwards to WBS's static load without options or a transaction ID; the predicate-based load
    // above is the one that goes through BOHelperBase.
    return WBS.load(session, fieldsToLoad, objects);
  }

  @Override
  public WBS load(Session session,
                  String[] fieldsToLoad,
                  ObjectId key)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Returns a single object for one key, forwarded unchanged to WBS's static load.
    return WBS.load(session, fieldsToLoad, key);
  }


  /**
   * Update the specified WBS objects in the server.
   */
  @Override
  public void update(Session session,
                     List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Uses the same WBS-array conversion as create, so a non-WBS element fails with
    // ArrayStoreException before anything reaches the server.
    WBS.update(session, (WBS[]) alObjects.toArray(new WBS[alObjects.size()]));
  }

  @Override
  protected void updateInternal(Session session,
                                List alObjects,
                                PRequestOptions options,
                                RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the converted array with options and the transaction ID to BOHelperBase; no field
    // list is sent, unlike createInternal.
    BOHelperBase.updateObjects(session, (WBS[]) alObjects.toArray(new WBS[alObjects.size()]), options, txId);
  }

  /**
   * Delete the specified WBS objects in the server.
   */
  @Override
  public void delete(Session session,
                     List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Converts the list as in create and forwards to WBS's two-argument static delete, without a
    // replacement parent.
    WBS.delete(session, (WBS[]) alObjects.toArray(new WBS[alObjects.size()]));
  }

  /**
   * Delete and move the children of the specified WBS objects in the server.
   */
  @Override
  public void delete(Session session,
                     List alObjects,
                     ObjectId replacementParentId)
    throws ServerException, NetworkException, BusinessObjectException
  {

    // The replacement parent ID is passed through unchanged to WBS's static delete alongside the
    // converted array.
    WBS.delete(session, (WBS[]) alObjects.toArray(new WBS[alObjects.size()]), replacementParentId);
  }

  @Override
  protected void deleteInternal(Session session,
                                List alObjects,
                                PRequestOptions options,
                                RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // This path has no replacement-parent parameter, and it hands a literal null as the third
    // argument to BOHelperBase.deleteObjects, with the options and transaction ID after it.
    BOHelperBase.deleteObjects(session, (WBS[]) alObjects.toArray(new WBS[alObjects.size()]), null, options, txId);
  }
}
