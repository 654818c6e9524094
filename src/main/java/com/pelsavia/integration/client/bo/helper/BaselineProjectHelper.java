/*
 * Registers, for the BaselineProject business object, the metadata that generic helper code needs
 * to read, write, load, update and delete it by field name instead of through typed calls. The
 * package-private constructor fills inherited tables in one pass: enum defaults as display
 * strings, parallel arrays of reflected getters and setters with FieldTypes codes and
 * name-to-index maps, ObjectId field-to-class names, load and delete associations keyed by
 * method-name strings, and the set of non-nullable fields. The remaining methods either delegate
 * to static methods of BaselineProject and BOHelperBase, dispatch loads on the kind of parent
 * object, or refuse creation and replacement-parent deletion by throwing BusinessObjectException.
 * If any accessor named in the constructor is missing from BaselineProject, construction fails as
 * a whole.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.BaselineProjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.CriticalActivityPathType;
import com.pelsavia.integration.client.bo.enm.DefaultRateType;
import com.pelsavia.integration.client.bo.enm.DiscountApplicationPeriod;
import com.pelsavia.integration.client.bo.enm.DurationType;
import com.pelsavia.integration.client.bo.enm.PercentCompleteType;
import com.pelsavia.integration.client.bo.enm.ProjectRiskLevel;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.enm.UnitType;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.BaselineType;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Both the superclass and the interface are parameterized with BaselineProject. That is why the
 * factory, array, iterator and update/delete methods below all produce or accept BaselineProject
 * values instead of the general BusinessObject type. The helper keeps no per-object state of its
 * own. Everything it holds is the metadata built by the constructor, and every other method either
 * delegates or throws.
 */
public class BaselineProjectHelper extends BOHelperImpl<BaselineProject> implements InternalBOHelper<BaselineProject> {


    /**
     * The constructor has no access modifier, so only classes in this package can build the
     * helper. It declares BusinessObjectException because every reflective lookup in its try block
     * can fail with NoSuchMethodException, which is rethrown as that type. The constructor writes
     * inherited fields and collections directly, so they must already exist when the super call
     * returns. It does no work on any particular BaselineProject instance.
     */
    BaselineProjectHelper()
        throws BusinessObjectException
    {
        super("BaselineProject", true, true, false);
        // Creation is disabled here, and three methods below agree with that.
        // getRequiredCreateFields returns an empty array, and create and createInternal always
        // throw. If baseline creation were ever enabled, all four would have to change together.
        // Otherwise the flag would claim one thing while the create methods still throw.
        this.createAllowed       = false;
        this.globalFlag          = false;
        // ObjectId is the only key field. It is also getter index 0, setter index 0 and an entry
        // in nonNullableFields. It is the one ObjectId-typed field left out of
        // objectIdFieldClassNames, because it identifies this object rather than pointing at
        // another one.
        this.keyFields.add("ObjectId");
        this.summarizedSpreads   = true;
        this.pluralName          = "BaselineProjects";
        // Project is named as the default parent class. Project is also one of the two parent
        // types the load overloads accept; BaselineType is the other. Any other parent object
        // makes those overloads throw.
        this.defaultParentClassName = "Project";
        // Id is a string field (getter index 9, setter index 6) and is listed among the
        // non-nullable fields. When it is used for logging, every loaded baseline is expected to
        // carry a value for it.
        this.loggingFieldName    = "Id";
        this.wsdlGroup           = "Project";

        // Keys are field names, and values are the display strings of enum constants, not the
        // constants themselves. All eight keys are fields whose getter type is an enum code, and
        // all eight also appear in nonNullableFields. DefaultPriceTimeUnits is the one enum-typed
        // field, with getter index 17 and TYPE_ENUM_UNITTYPE, that has no entry here. It is also
        // absent from the non-nullable set.
        enumDefaultValues.put("ActivityDefaultActivityType",        "Task Dependent");
        enumDefaultValues.put("Status",                             "Active");
        enumDefaultValues.put("AssignmentDefaultRateType",          "Price / Unit");
        enumDefaultValues.put("RiskLevel",                          "Medium");
        enumDefaultValues.put("CriticalActivityPathType",           "Critical Float");
        enumDefaultValues.put("DiscountApplicationPeriod",          "Month");
        enumDefaultValues.put("ActivityDefaultPercentCompleteType", "Duration");
        enumDefaultValues.put("ActivityDefaultDurationType",        "Fixed Units/Time");

        // The sizes are fixed literals that must match the registration code below. Getter indexes
        // run from 0 to 201 (202 slots), and setter indexes run from 0 to 59 (60 slots). getters
        // and getterTypes are parallel arrays addressed by the Integer stored in fieldIndexes. For
        // example, "Name" maps to 8, getters[8] is getName and getterTypes[8] is TYPE_STRING.
        // Adding a field without enlarging these arrays makes the constructor throw
        // ArrayIndexOutOfBoundsException.
        fieldIndexes   = new HashMap<String,Integer>(202);
        getters        = new Method[202];
        getterTypes    = new int[202];
        // Writable fields use their own index space, separate from the getter indexes. For
        // example, "Name" is 8 in fieldIndexes but 5 in writableFieldIndexes, and "Id" is 9 versus
        // 6. An index taken from one map must therefore never be used to address the other map's
        // arrays. setters and setterTypes are parallel in the same way as getters and getterTypes.
        writableFieldIndexes = new HashMap<String,Integer>(60);
        setters        = new Method[60];
        setterTypes    = new int[60];

        // Maps each ObjectId-typed reference field to the name of the class it points at. The ten
        // entries cover every TYPE_OBJECTID getter except the object's own ObjectId. Most class
        // names are the field name without the "ObjectId" suffix. The exceptions are
        // OriginalProjectObjectId, which maps to "Project", and ParentEPSObjectId, which maps to
        // "EPS".
        objectIdFieldClassNames.put("ActivityDefaultCalendarObjectId", "Calendar");
        objectIdFieldClassNames.put("ActivityDefaultCostAccountObjectId", "CostAccount");
        objectIdFieldClassNames.put("BaselineTypeObjectId", "BaselineType");
        objectIdFieldClassNames.put("CheckOutUserObjectId", "CheckOutUser");
        objectIdFieldClassNames.put("LastFinancialPeriodObjectId", "LastFinancialPeriod");
        objectIdFieldClassNames.put("OBSObjectId", "OBS");
        objectIdFieldClassNames.put("OriginalProjectObjectId", "Project");
        objectIdFieldClassNames.put("OwnerResourceObjectId", "OwnerResource");
        objectIdFieldClassNames.put("ParentEPSObjectId", "EPS");
        objectIdFieldClassNames.put("WBSObjectId", "WBS");

        // Each call pairs a target class name with the name of a method, given as a plain string.
        // Nothing in this file resolves the string, so renaming such a method will not break this
        // constructor. Several targets get more than one load entry with different method names,
        // for example WBS, UDFValue and Calendar. Eleven targets, starting with WBS,
        // ProjectThreshold and Activity, also get a delete entry.
        addLoadAssociation("Project",                    "loadOriginalProject");
        addLoadAssociation("EPS",                        "loadParentEPS");
        addLoadAssociation("WBS",                        "loadAllWBS");
        addDeleteAssociation("WBS",                      "deleteWBS");
        addLoadAssociation("WBS",                        "loadWBSChildren");
        addLoadAssociation("ProjectThreshold",           "loadAllProjectThresholds");
        addDeleteAssociation("ProjectThreshold",         "deleteProjectThresholds");
        addLoadAssociation("ProjectThreshold",           "loadProjectLevelThresholds");
        addLoadAssociation("Activity",                   "loadAllActivities");
        addDeleteAssociation("Activity",                 "deleteActivities");
        addLoadAssociation("Activity",                   "loadProjectLevelActivities");
        addLoadAssociation("OBS",                        "loadOBS");
        addLoadAssociation("ProjectIssue",               "loadProjectLevelIssues");
        addDeleteAssociation("ProjectIssue",             "deleteProjectIssues");
        addLoadAssociation("ProjectIssue",               "loadAllProjectIssues");
        addLoadAssociation("ProjectBudgetChangeLog",     "loadProjectLevelBudgetChangeLogs");
        addDeleteAssociation("ProjectBudgetChangeLog",   "deleteProjectBudgetChangeLogs");
        addLoadAssociation("ProjectBudgetChangeLog",     "loadAllProjectBudgetChangeLogs");
        addLoadAssociation("ProjectRisk",                "loadProjectLevelRisks");
        addDeleteAssociation("ProjectRisk",              "deleteProjectRisks");
        addLoadAssociation("ProjectRisk",                "loadAllProjectRisks");
        addLoadAssociation("ProjectFunding",             "loadProjectFundings");
        addDeleteAssociation("ProjectFunding",           "deleteProjectFundings");
        addLoadAssociation("ProjectNote",                "loadProjectLevelNotes");
        addDeleteAssociation("ProjectNote",              "deleteProjectNotes");
        addLoadAssociation("ProjectNote",                "loadAllProjectNotes");
        addLoadAssociation("ProjectResource",            "loadProjectLevelResources");
        addLoadAssociation("ProjectResource",            "loadAllProjectResources");
        addLoadAssociation("WBSMilestone",               "loadProjectLevelWBSMilestones");
        addDeleteAssociation("WBSMilestone",             "deleteWBSMilestones");
        addLoadAssociation("WBSMilestone",               "loadAllWBSMilestones");
        addLoadAssociation("ActivityExpense",            "loadAllActivityExpenses");
        addLoadAssociation("ActivityNote",               "loadAllActivityNotes");
        addLoadAssociation("ActivityStep",               "loadAllActivitySteps");
        addLoadAssociation("ActivityOwner",              "loadAllActivityOwners");
        addLoadAssociation("ResourceAssignment",         "loadAllResourceAssignments");
        addLoadAssociation("ActivityPeriodActual",       "loadAllActivityPeriodActuals");
        addLoadAssociation("ResourceAssignmentPeriodActual", "loadAllResourceAssignmentPeriodActuals");
        addLoadAssociation("ActivityCodeAssignment",     "loadAllActivityCodeAssignments");
        addLoadAssociation("UDFValue",                   "loadAllUDFValues");
        addLoadAssociation("UDFValue",                   "loadProjectLevelUDFValues");
        addLoadAssociation("ResourceHour",               "loadResourceHours");
        addLoadAssociation("ScheduleOptions",            "loadScheduleOptions");
        addLoadAssociation("Calendar",                   "loadDefaultCalendar");
        addLoadAssociation("Calendar",                   "loadProjectCalendars");
        addLoadAssociation("ActivityCodeType",           "loadActivityCodeTypes");
        addLoadAssociation("Relationship",               "loadRelationships");
        addLoadAssociation("BatchReport",                "loadBatchReports");
        addLoadAssociation("IssueHistory",               "loadIssueHistories");
        addLoadAssociation("ProjectSpendingPlan",        "loadProjectLevelSpendingPlans");
        addLoadAssociation("ProjectSpendingPlan",        "loadAllProjectSpendingPlans");
        addDeleteAssociation("ProjectSpendingPlan",      "deleteProjectSpendingPlans");
        addLoadAssociation("ProjectEstimate",            "loadProjectLevelEstimates");
        addDeleteAssociation("ProjectEstimate",          "deleteProjectEstimates");
        addLoadAssociation("ProjectEstimate",            "loadAllProjectEstimates");
        addLoadAssociation("ProjectDocument",            "loadProjectDocuments");
        addLoadAssociation("Document",                   "loadDocuments");
        addLoadAssociation("ProjectCodeAssignment",      "loadProjectCodeAssignments");
        // Activity gets two more load entries here with baseline-specific method names. That
        // brings Activity to four load registrations: loadAllActivities,
        // loadProjectLevelActivities, loadBaselineActivities and loadBaselineActivity. It keeps a
        // single delete registration, deleteActivities.
        addLoadAssociation("Activity",                   "loadBaselineActivities");
        addLoadAssociation("Activity",                   "loadBaselineActivity");
        // This association to BaselineType goes with the BaselineTypeObjectId reference field,
        // which objectIdFieldClassNames maps to "BaselineType". It also matches one of the parent
        // types handled by the load overloads.
        addLoadAssociation("BaselineType",               "loadBaselineType");

        // The raw Class is the target of every getMethod call below. getMethod finds only public
        // methods, including inherited ones. It matches the name and the exact parameter type
        // list, so a getter looked up with an empty Class array must take no arguments.
        Class bo    = BaselineProject.class;
        try
        {
            // Field getters
            getters[0] = bo.getMethod("getObjectId", new Class[0]);
            // Each field is registered as a triple: the Method in getters[i], a FieldTypes code in
            // getterTypes[i], and the name-to-i entry in fieldIndexes. The three must use the same
            // i. If two fields were given one index, the later registration would silently replace
            // the earlier Method, while both names would still map to that slot.
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;

            fieldIndexes.put("ObjectId", Integer.valueOf(0));
            getters[1] = bo.getMethod("getWBSObjectId", new Class[0]);
            getterTypes[1] = FieldTypes.TYPE_OBJECTID;

            fieldIndexes.put("WBSObjectId", Integer.valueOf(1));
            getters[2] = bo.getMethod("getParentEPSObjectId", new Class[0]);
            getterTypes[2] = FieldTypes.TYPE_OBJECTID;

            fieldIndexes.put("ParentEPSObjectId", Integer.valueOf(2));
            getters[3] = bo.getMethod("getBaselineTypeObjectId", new Class[0]);
            getterTypes[3] = FieldTypes.TYPE_OBJECTID;

            fieldIndexes.put("BaselineTypeObjectId", Integer.valueOf(3));
            // BaselineTypeName has a getter but no setter. Only BaselineTypeObjectId is writable,
            // at setter index 2, so the name can be read but not assigned through this helper.
            // OBSName at index 11 follows the same pattern next to the writable OBSObjectId.
            getters[4] = bo.getMethod("getBaselineTypeName", new Class[0]);
            getterTypes[4] = FieldTypes.TYPE_STRING;

            fieldIndexes.put("BaselineTypeName", Integer.valueOf(4));
            getters[5] = bo.getMethod("getOriginalProjectObjectId", new Class[0]);
            getterTypes[5] = FieldTypes.TYPE_OBJECTID;

            fieldIndexes.put("OriginalProjectObjectId", Integer.valueOf(5));
            getters[6] = bo.getMethod("getActivityDefaultCalendarObjectId", new Class[0]);
            getterTypes[6] = FieldTypes.TYPE_OBJECTID;

            fieldIndexes.put("ActivityDefaultCalendarObjectId", Integer.valueOf(6));
            getters[7] = bo.getMethod("getActivityDefaultCostAccountObjectId", new Class[0]);
            getterTypes[7] = FieldTypes.TYPE_OBJECTID;

            fieldIndexes.put("ActivityDefaultCostAccountObjectId", Integer.valueOf(7));
            getters[8] = bo.getMethod("getName", new Class[0]);
            getterTypes[8] = FieldTypes.TYPE_STRING;

            fieldIndexes.put("Name", Integer.valueOf(8));
            getters[9] = bo.getMethod("getId", new Class[0]);
            getterTypes[9] = FieldTypes.TYPE_STRING;

            fieldIndexes.put("Id", Integer.valueOf(9));
            getters[10] = bo.getMethod("getOBSObjectId", new Class[0]);
            getterTypes[10] = FieldTypes.TYPE_OBJECTID;

            fieldIndexes.put("OBSObjectId", Integer.valueOf(10));
            getters[11] = bo.getMethod("getOBSName", new Class[0]);
            getterTypes[11] = FieldTypes.TYPE_STRING;

            fieldIndexes.put("OBSName", Integer.valueOf(11));
            getters[12] = bo.getMethod("getGUID", new Class[0]);
            getterTypes[12] = FieldTypes.TYPE_STRING;

            fieldIndexes.put("GUID", Integer.valueOf(12));
            getters[13] = bo.getMethod("getEstimatedWeight", new Class[0]);
            getterTypes[13] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("EstimatedWeight", Integer.valueOf(13));
            // ContainsSummaryData and ContainsSummaryDataOnly are readable booleans with no setter
            // below. Both are still listed in nonNullableFields, so that set is not limited to
            // writable fields.
            getters[14] = bo.getMethod("getContainsSummaryData", new Class[0]);
            getterTypes[14] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("ContainsSummaryData", Integer.valueOf(14));
            getters[15] = bo.getMethod("getContainsSummaryDataOnly", new Class[0]);
            getterTypes[15] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("ContainsSummaryDataOnly", Integer.valueOf(15));
            getters[16] = bo.getMethod("getStatus", new Class[0]);
            getterTypes[16] = FieldTypes.TYPE_ENUM_PROJECTSTATUS;

            fieldIndexes.put("Status", Integer.valueOf(16));
            getters[17] = bo.getMethod("getDefaultPriceTimeUnits", new Class[0]);
            getterTypes[17] = FieldTypes.TYPE_ENUM_UNITTYPE;

            fieldIndexes.put("DefaultPriceTimeUnits", Integer.valueOf(17));
            getters[18] = bo.getMethod("getCurrentBudget", new Class[0]);
            getterTypes[18] = FieldTypes.TYPE_COST;

            fieldIndexes.put("CurrentBudget", Integer.valueOf(18));
            getters[19] = bo.getMethod("getDistributedCurrentBudget", new Class[0]);
            getterTypes[19] = FieldTypes.TYPE_COST;

            fieldIndexes.put("DistributedCurrentBudget", Integer.valueOf(19));
            getters[20] = bo.getMethod("getIndependentETCTotalCost", new Class[0]);
            getterTypes[20] = FieldTypes.TYPE_COST;

            fieldIndexes.put("IndependentETCTotalCost", Integer.valueOf(20));
            getters[21] = bo.getMethod("getIndependentETCLaborUnits", new Class[0]);
            getterTypes[21] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("IndependentETCLaborUnits", Integer.valueOf(21));
            getters[22] = bo.getMethod("getOriginalBudget", new Class[0]);
            getterTypes[22] = FieldTypes.TYPE_COST;

            fieldIndexes.put("OriginalBudget", Integer.valueOf(22));
            getters[23] = bo.getMethod("getTotalBenefitPlan", new Class[0]);
            getterTypes[23] = FieldTypes.TYPE_COST;

            fieldIndexes.put("TotalBenefitPlan", Integer.valueOf(23));
            getters[24] = bo.getMethod("getTotalBenefitPlanTally", new Class[0]);
            getterTypes[24] = FieldTypes.TYPE_COST;

            fieldIndexes.put("TotalBenefitPlanTally", Integer.valueOf(24));
            getters[25] = bo.getMethod("getTotalSpendingPlan", new Class[0]);
            getterTypes[25] = FieldTypes.TYPE_COST;

            fieldIndexes.put("TotalSpendingPlan", Integer.valueOf(25));
            getters[26] = bo.getMethod("getTotalSpendingPlanTally", new Class[0]);
            getterTypes[26] = FieldTypes.TYPE_COST;

            fieldIndexes.put("TotalSpendingPlanTally", Integer.valueOf(26));
            // There are three date codes, chosen per field rather than derived from the name.
            // StartDate uses TYPE_BEGINDATE, FinishDate uses TYPE_ENDDATE, and DataDate uses plain
            // TYPE_DATE. Each setter below for a date field uses the same code and the matching
            // Class variable (beginDateType, endDateType or dateType).
            getters[27] = bo.getMethod("getStartDate", new Class[0]);
            getterTypes[27] = FieldTypes.TYPE_BEGINDATE;

            fieldIndexes.put("StartDate", Integer.valueOf(27));
            getters[28] = bo.getMethod("getFinishDate", new Class[0]);
            getterTypes[28] = FieldTypes.TYPE_ENDDATE;

            fieldIndexes.put("FinishDate", Integer.valueOf(28));
            getters[29] = bo.getMethod("getAnticipatedFinishDate", new Class[0]);
            getterTypes[29] = FieldTypes.TYPE_ENDDATE;

            fieldIndexes.put("AnticipatedFinishDate", Integer.valueOf(29));
            getters[30] = bo.getMethod("getAnticipatedStartDate", new Class[0]);
            getterTypes[30] = FieldTypes.TYPE_BEGINDATE;

            fieldIndexes.put("AnticipatedStartDate", Integer.valueOf(30));
            getters[31] = bo.getMethod("getDataDate", new Class[0]);
            getterTypes[31] = FieldTypes.TYPE_DATE;

            fieldIndexes.put("DataDate", Integer.valueOf(31));
            getters[32] = bo.getMethod("getPlannedStartDate", new Class[0]);
            getterTypes[32] = FieldTypes.TYPE_BEGINDATE;

            fieldIndexes.put("PlannedStartDate", Integer.valueOf(32));
            getters[33] = bo.getMethod("getMustFinishByDate", new Class[0]);
            getterTypes[33] = FieldTypes.TYPE_ENDDATE;

            fieldIndexes.put("MustFinishByDate", Integer.valueOf(33));
            getters[34] = bo.getMethod("getProjectForecastStartDate", new Class[0]);
            getterTypes[34] = FieldTypes.TYPE_BEGINDATE;

            fieldIndexes.put("ProjectForecastStartDate", Integer.valueOf(34));
            getters[35] = bo.getMethod("getForecastStartDate", new Class[0]);
            getterTypes[35] = FieldTypes.TYPE_BEGINDATE;

            fieldIndexes.put("ForecastStartDate", Integer.valueOf(35));
            getters[36] = bo.getMethod("getForecastFinishDate", new Class[0]);
            getterTypes[36] = FieldTypes.TYPE_ENDDATE;

            fieldIndexes.put("ForecastFinishDate", Integer.valueOf(36));
            getters[37] = bo.getMethod("getScheduledFinishDate", new Class[0]);
            getterTypes[37] = FieldTypes.TYPE_ENDDATE;

            fieldIndexes.put("ScheduledFinishDate", Integer.valueOf(37));
            getters[38] = bo.getMethod("getActivityIdBasedOnSelectedActivity", new Class[0]);
            getterTypes[38] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("ActivityIdBasedOnSelectedActivity", Integer.valueOf(38));
            getters[39] = bo.getMethod("getAddedBy", new Class[0]);
            getterTypes[39] = FieldTypes.TYPE_STRING;

            fieldIndexes.put("AddedBy", Integer.valueOf(39));
            getters[40] = bo.getMethod("getDateAdded", new Class[0]);
            getterTypes[40] = FieldTypes.TYPE_DATE;

            fieldIndexes.put("DateAdded", Integer.valueOf(40));
            getters[41] = bo.getMethod("getCostQuantityRecalculateFlag", new Class[0]);
            getterTypes[41] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("CostQuantityRecalculateFlag", Integer.valueOf(41));
            getters[42] = bo.getMethod("getLinkPercentCompleteWithActual", new Class[0]);
            getterTypes[42] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("LinkPercentCompleteWithActual", Integer.valueOf(42));
            getters[43] = bo.getMethod("getLevelingPriority", new Class[0]);
            getterTypes[43] = FieldTypes.TYPE_INT;

            fieldIndexes.put("LevelingPriority", Integer.valueOf(43));
            getters[44] = bo.getMethod("getWebSiteURL", new Class[0]);
            getterTypes[44] = FieldTypes.TYPE_STRING;

            fieldIndexes.put("WebSiteURL", Integer.valueOf(44));
            getters[45] = bo.getMethod("getAssignmentDefaultRateType", new Class[0]);
            getterTypes[45] = FieldTypes.TYPE_ENUM_DEFAULTRATETYPE;

            fieldIndexes.put("AssignmentDefaultRateType", Integer.valueOf(45));
            getters[46] = bo.getMethod("getRiskLevel", new Class[0]);
            getterTypes[46] = FieldTypes.TYPE_ENUM_PROJECTRISKLEVEL;

            fieldIndexes.put("RiskLevel", Integer.valueOf(46));
            getters[47] = bo.getMethod("getStrategicPriority", new Class[0]);
            getterTypes[47] = FieldTypes.TYPE_INT;

            fieldIndexes.put("StrategicPriority", Integer.valueOf(47));
            getters[48] = bo.getMethod("getWebSiteRootDirectory", new Class[0]);
            getterTypes[48] = FieldTypes.TYPE_STRING;

            fieldIndexes.put("WebSiteRootDirectory", Integer.valueOf(48));
            getters[49] = bo.getMethod("getLastSummarizedDate", new Class[0]);
            getterTypes[49] = FieldTypes.TYPE_DATE;

            fieldIndexes.put("LastSummarizedDate", Integer.valueOf(49));
            getters[50] = bo.getMethod("getSummarizedDataDate", new Class[0]);
            getterTypes[50] = FieldTypes.TYPE_DATE;

            fieldIndexes.put("SummarizedDataDate", Integer.valueOf(50));
            getters[51] = bo.getMethod("getEnableSummarization", new Class[0]);
            getterTypes[51] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("EnableSummarization", Integer.valueOf(51));
            // The check-out fields (status, date and user reference, at indexes 52 to 54) have
            // getters only. None of them appears in writableFieldIndexes. CheckOutStatus is
            // nonetheless non-nullable, and CheckOutUserObjectId is mapped to "CheckOutUser" in
            // objectIdFieldClassNames.
            getters[52] = bo.getMethod("getCheckOutStatus", new Class[0]);
            getterTypes[52] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("CheckOutStatus", Integer.valueOf(52));
            getters[53] = bo.getMethod("getCheckOutDate", new Class[0]);
            getterTypes[53] = FieldTypes.TYPE_DATE;

            fieldIndexes.put("CheckOutDate", Integer.valueOf(53));
            getters[54] = bo.getMethod("getCheckOutUserObjectId", new Class[0]);
            getterTypes[54] = FieldTypes.TYPE_OBJECTID;

            fieldIndexes.put("CheckOutUserObjectId", Integer.valueOf(54));
            getters[55] = bo.getMethod("getActivityDefaultDurationType", new Class[0]);
            getterTypes[55] = FieldTypes.TYPE_ENUM_DURATIONTYPE;

            fieldIndexes.put("ActivityDefaultDurationType", Integer.valueOf(55));
            getters[56] = bo.getMethod("getActivityDefaultPercentCompleteType", new Class[0]);
            getterTypes[56] = FieldTypes.TYPE_ENUM_PERCENTCOMPLETETYPE;

            fieldIndexes.put("ActivityDefaultPercentCompleteType", Integer.valueOf(56));
            getters[57] = bo.getMethod("getActivityDefaultActivityType", new Class[0]);
            getterTypes[57] = FieldTypes.TYPE_ENUM_ACTIVITYTYPE;

            fieldIndexes.put("ActivityDefaultActivityType", Integer.valueOf(57));
            // The activity-id fields mix kinds. ActivityIdPrefix is registered as TYPE_STRING,
            // while ActivityIdSuffix and ActivityIdIncrement are registered as TYPE_INT. Their
            // setters at indexes 37 to 39 use stringType and intType to match.
            getters[58] = bo.getMethod("getActivityIdPrefix", new Class[0]);
            getterTypes[58] = FieldTypes.TYPE_STRING;

            fieldIndexes.put("ActivityIdPrefix", Integer.valueOf(58));
            getters[59] = bo.getMethod("getActivityIdSuffix", new Class[0]);
            getterTypes[59] = FieldTypes.TYPE_INT;

            fieldIndexes.put("ActivityIdSuffix", Integer.valueOf(59));
            getters[60] = bo.getMethod("getActivityIdIncrement", new Class[0]);
            getterTypes[60] = FieldTypes.TYPE_INT;

            fieldIndexes.put("ActivityIdIncrement", Integer.valueOf(60));
            getters[61] = bo.getMethod("getResourceCanBeAssignedToSameActivityMoreThanOnce", new Class[0]);
            getterTypes[61] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("ResourceCanBeAssignedToSameActivityMoreThanOnce", Integer.valueOf(61));
            getters[62] = bo.getMethod("getPrimaryResourcesCanMarkActivitiesAsCompleted", new Class[0]);
            getterTypes[62] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("PrimaryResourcesCanMarkActivitiesAsCompleted", Integer.valueOf(62));
            getters[63] = bo.getMethod("getResourcesCanAssignThemselvesToActivities", new Class[0]);
            getterTypes[63] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("ResourcesCanAssignThemselvesToActivities", Integer.valueOf(63));
            getters[64] = bo.getMethod("getResourcesCanEditAssignmentPercentComplete", new Class[0]);
            getterTypes[64] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("ResourcesCanEditAssignmentPercentComplete", Integer.valueOf(64));
            // AnnualDiscountRate is the only non-summary TYPE_DOUBLE field. Its setter is looked
            // up with doubleType, whereas the UDF double setter below uses doubleWrapperType.
            // Because getMethod matches parameter types exactly, swapping the two variables would
            // break the lookup whenever they name different classes.
            getters[65] = bo.getMethod("getAnnualDiscountRate", new Class[0]);
            getterTypes[65] = FieldTypes.TYPE_DOUBLE;

            fieldIndexes.put("AnnualDiscountRate", Integer.valueOf(65));
            getters[66] = bo.getMethod("getDiscountApplicationPeriod", new Class[0]);
            getterTypes[66] = FieldTypes.TYPE_ENUM_DISCOUNTAPPLICATIONPERIOD;

            fieldIndexes.put("DiscountApplicationPeriod", Integer.valueOf(66));
            getters[67] = bo.getMethod("getSummarizeToWBSLevel", new Class[0]);
            getterTypes[67] = FieldTypes.TYPE_INT;

            fieldIndexes.put("SummarizeToWBSLevel", Integer.valueOf(67));
            getters[68] = bo.getMethod("getWBSCodeSeparator", new Class[0]);
            getterTypes[68] = FieldTypes.TYPE_STRING;

            fieldIndexes.put("WBSCodeSeparator", Integer.valueOf(68));
            getters[69] = bo.getMethod("getFiscalYearStartMonth", new Class[0]);
            getterTypes[69] = FieldTypes.TYPE_INT;

            fieldIndexes.put("FiscalYearStartMonth", Integer.valueOf(69));
            getters[70] = bo.getMethod("getCriticalActivityFloatLimit", new Class[0]);
            getterTypes[70] = FieldTypes.TYPE_DURATION;

            fieldIndexes.put("CriticalActivityFloatLimit", Integer.valueOf(70));
            getters[71] = bo.getMethod("getCriticalActivityPathType", new Class[0]);
            getterTypes[71] = FieldTypes.TYPE_ENUM_CRITICALACTIVITYPATHTYPE;

            fieldIndexes.put("CriticalActivityPathType", Integer.valueOf(71));
            getters[72] = bo.getMethod("getActivityPercentCompleteBasedOnActivitySteps", new Class[0]);
            getterTypes[72] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("ActivityPercentCompleteBasedOnActivitySteps", Integer.valueOf(72));
            getters[73] = bo.getMethod("getActivityDefaultPricePerUnit", new Class[0]);
            getterTypes[73] = FieldTypes.TYPE_COST;

            fieldIndexes.put("ActivityDefaultPricePerUnit", Integer.valueOf(73));
            getters[74] = bo.getMethod("getAddActualToRemaining", new Class[0]);
            getterTypes[74] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("AddActualToRemaining", Integer.valueOf(74));
            getters[75] = bo.getMethod("getLinkActualToActualThisPeriod", new Class[0]);
            getterTypes[75] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("LinkActualToActualThisPeriod", Integer.valueOf(75));
            getters[76] = bo.getMethod("getCurrentVariance", new Class[0]);
            getterTypes[76] = FieldTypes.TYPE_COST;

            fieldIndexes.put("CurrentVariance", Integer.valueOf(76));
            getters[77] = bo.getMethod("getUndistributedCurrentVariance", new Class[0]);
            getterTypes[77] = FieldTypes.TYPE_COST;

            fieldIndexes.put("UndistributedCurrentVariance", Integer.valueOf(77));
            getters[78] = bo.getMethod("getUnallocatedBudget", new Class[0]);
            getterTypes[78] = FieldTypes.TYPE_COST;

            fieldIndexes.put("UnallocatedBudget", Integer.valueOf(78));
            getters[79] = bo.getMethod("getProposedBudget", new Class[0]);
            getterTypes[79] = FieldTypes.TYPE_COST;

            fieldIndexes.put("ProposedBudget", Integer.valueOf(79));
            getters[80] = bo.getMethod("getOwnerResourceObjectId", new Class[0]);
            getterTypes[80] = FieldTypes.TYPE_OBJECTID;

            fieldIndexes.put("OwnerResourceObjectId", Integer.valueOf(80));
            getters[81] = bo.getMethod("getLinkPlannedAndAtCompletionFlag", new Class[0]);
            getterTypes[81] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("LinkPlannedAndAtCompletionFlag", Integer.valueOf(81));
            getters[82] = bo.getMethod("getResetPlannedToRemainingFlag", new Class[0]);
            getterTypes[82] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("ResetPlannedToRemainingFlag", Integer.valueOf(82));
            getters[83] = bo.getMethod("getAssignmentDefaultDrivingFlag", new Class[0]);
            getterTypes[83] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("AssignmentDefaultDrivingFlag", Integer.valueOf(83));
            getters[84] = bo.getMethod("getLastFinancialPeriodObjectId", new Class[0]);
            getterTypes[84] = FieldTypes.TYPE_OBJECTID;

            fieldIndexes.put("LastFinancialPeriodObjectId", Integer.valueOf(84));
            // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser have getters but no
            // setters, so generic write code cannot assign them. By contrast,
            // LastBaselineUpdateDate at index 89 is writable, registered as the final setter at
            // index 59.
            getters[85] = bo.getMethod("getCreateDate", new Class[0]);
            getterTypes[85] = FieldTypes.TYPE_DATE;

            fieldIndexes.put("CreateDate", Integer.valueOf(85));
            getters[86] = bo.getMethod("getLastUpdateDate", new Class[0]);
            getterTypes[86] = FieldTypes.TYPE_DATE;

            fieldIndexes.put("LastUpdateDate", Integer.valueOf(86));
            getters[87] = bo.getMethod("getCreateUser", new Class[0]);
            getterTypes[87] = FieldTypes.TYPE_STRING;

            fieldIndexes.put("CreateUser", Integer.valueOf(87));
            getters[88] = bo.getMethod("getLastUpdateUser", new Class[0]);
            getterTypes[88] = FieldTypes.TYPE_STRING;

            fieldIndexes.put("LastUpdateUser", Integer.valueOf(88));
            getters[89] = bo.getMethod("getLastBaselineUpdateDate", new Class[0]);
            getterTypes[89] = FieldTypes.TYPE_DATE;

            fieldIndexes.put("LastBaselineUpdateDate", Integer.valueOf(89));
            getters[90] = bo.getMethod("getHasFutureBucketData", new Class[0]);
            getterTypes[90] = FieldTypes.TYPE_BOOLEAN;

            fieldIndexes.put("HasFutureBucketData", Integer.valueOf(90));
            getters[91] = bo.getMethod("getSummaryAccountingVarianceByCost", new Class[0]);
            getterTypes[91] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryAccountingVarianceByCost", Integer.valueOf(91));
            getters[92] = bo.getMethod("getSummaryAccountingVarianceByLaborUnits", new Class[0]);
            getterTypes[92] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryAccountingVarianceByLaborUnits", Integer.valueOf(92));
            // Indexes 91 through 201 all belong to fields whose names start with "Summary". None
            // of them has a setter below, so they exist only in fieldIndexes. Counts such as
            // SummaryActivityCount use TYPE_INT, money uses TYPE_COST, quantities use TYPE_UNIT
            // and spans use TYPE_DURATION.
            getters[93] = bo.getMethod("getSummaryActivityCount", new Class[0]);
            getterTypes[93] = FieldTypes.TYPE_INT;

            fieldIndexes.put("SummaryActivityCount", Integer.valueOf(93));
            getters[94] = bo.getMethod("getSummaryActualDuration", new Class[0]);
            getterTypes[94] = FieldTypes.TYPE_DURATION;

            fieldIndexes.put("SummaryActualDuration", Integer.valueOf(94));
            getters[95] = bo.getMethod("getSummaryActualExpenseCost", new Class[0]);
            getterTypes[95] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryActualExpenseCost", Integer.valueOf(95));
            getters[96] = bo.getMethod("getSummaryActualFinishDate", new Class[0]);
            getterTypes[96] = FieldTypes.TYPE_ENDDATE;

            fieldIndexes.put("SummaryActualFinishDate", Integer.valueOf(96));
            getters[97] = bo.getMethod("getSummaryActualLaborCost", new Class[0]);
            getterTypes[97] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryActualLaborCost", Integer.valueOf(97));
            getters[98] = bo.getMethod("getSummaryActualLaborUnits", new Class[0]);
            getterTypes[98] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryActualLaborUnits", Integer.valueOf(98));
            getters[99] = bo.getMethod("getSummaryActualMaterialCost", new Class[0]);
            getterTypes[99] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryActualMaterialCost", Integer.valueOf(99));
            getters[100] = bo.getMethod("getSummaryActualNonLaborCost", new Class[0]);
            getterTypes[100] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryActualNonLaborCost", Integer.valueOf(100));
            getters[101] = bo.getMethod("getSummaryActualNonLaborUnits", new Class[0]);
            getterTypes[101] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryActualNonLaborUnits", Integer.valueOf(101));
            getters[102] = bo.getMethod("getSummaryActualStartDate", new Class[0]);
            getterTypes[102] = FieldTypes.TYPE_BEGINDATE;

            fieldIndexes.put("SummaryActualStartDate", Integer.valueOf(102));
            getters[103] = bo.getMethod("getSummaryActualThisPeriodCost", new Class[0]);
            getterTypes[103] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryActualThisPeriodCost", Integer.valueOf(103));
            getters[104] = bo.getMethod("getSummaryActualThisPeriodLaborCost", new Class[0]);
            getterTypes[104] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryActualThisPeriodLaborCost", Integer.valueOf(104));
            getters[105] = bo.getMethod("getSummaryActualThisPeriodLaborUnits", new Class[0]);
            getterTypes[105] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryActualThisPeriodLaborUnits", Integer.valueOf(105));
            getters[106] = bo.getMethod("getSummaryActualThisPeriodMaterialCost", new Class[0]);
            getterTypes[106] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryActualThisPeriodMaterialCost", Integer.valueOf(106));
            getters[107] = bo.getMethod("getSummaryActualThisPeriodNonLaborCost", new Class[0]);
            getterTypes[107] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryActualThisPeriodNonLaborCost", Integer.valueOf(107));
            getters[108] = bo.getMethod("getSummaryActualThisPeriodNonLaborUnits", new Class[0]);
            getterTypes[108] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryActualThisPeriodNonLaborUnits", Integer.valueOf(108));
            getters[109] = bo.getMethod("getSummaryActualTotalCost", new Class[0]);
            getterTypes[109] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryActualTotalCost", Integer.valueOf(109));
            getters[110] = bo.getMethod("getSummaryActualValueByCost", new Class[0]);
            getterTypes[110] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryActualValueByCost", Integer.valueOf(110));
            getters[111] = bo.getMethod("getSummaryActualValueByLaborUnits", new Class[0]);
            getterTypes[111] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryActualValueByLaborUnits", Integer.valueOf(111));
            getters[112] = bo.getMethod("getSummaryAtCompletionDuration", new Class[0]);
            getterTypes[112] = FieldTypes.TYPE_DURATION;

            fieldIndexes.put("SummaryAtCompletionDuration", Integer.valueOf(112));
            getters[113] = bo.getMethod("getSummaryAtCompletionExpenseCost", new Class[0]);
            getterTypes[113] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryAtCompletionExpenseCost", Integer.valueOf(113));
            getters[114] = bo.getMethod("getSummaryAtCompletionLaborCost", new Class[0]);
            getterTypes[114] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryAtCompletionLaborCost", Integer.valueOf(114));
            getters[115] = bo.getMethod("getSummaryAtCompletionLaborUnits", new Class[0]);
            getterTypes[115] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryAtCompletionLaborUnits", Integer.valueOf(115));
            getters[116] = bo.getMethod("getSummaryAtCompletionMaterialCost", new Class[0]);
            getterTypes[116] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryAtCompletionMaterialCost", Integer.valueOf(116));
            getters[117] = bo.getMethod("getSummaryAtCompletionNonLaborCost", new Class[0]);
            getterTypes[117] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryAtCompletionNonLaborCost", Integer.valueOf(117));
            getters[118] = bo.getMethod("getSummaryAtCompletionNonLaborUnits", new Class[0]);
            getterTypes[118] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryAtCompletionNonLaborUnits", Integer.valueOf(118));
            getters[119] = bo.getMethod("getSummaryAtCompletionTotalCost", new Class[0]);
            getterTypes[119] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryAtCompletionTotalCost", Integer.valueOf(119));
            getters[120] = bo.getMethod("getSummaryAtCompletionTotalCostVariance", new Class[0]);
            getterTypes[120] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryAtCompletionTotalCostVariance", Integer.valueOf(120));
            getters[121] = bo.getMethod("getSummaryBaselineCompletedActivityCount", new Class[0]);
            getterTypes[121] = FieldTypes.TYPE_INT;

            fieldIndexes.put("SummaryBaselineCompletedActivityCount", Integer.valueOf(121));
            getters[122] = bo.getMethod("getSummaryBaselineDuration", new Class[0]);
            getterTypes[122] = FieldTypes.TYPE_DURATION;

            fieldIndexes.put("SummaryBaselineDuration", Integer.valueOf(122));
            getters[123] = bo.getMethod("getSummaryBaselineExpenseCost", new Class[0]);
            getterTypes[123] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryBaselineExpenseCost", Integer.valueOf(123));
            getters[124] = bo.getMethod("getSummaryBaselineFinishDate", new Class[0]);
            getterTypes[124] = FieldTypes.TYPE_ENDDATE;

            fieldIndexes.put("SummaryBaselineFinishDate", Integer.valueOf(124));
            getters[125] = bo.getMethod("getSummaryBaselineInProgressActivityCount", new Class[0]);
            getterTypes[125] = FieldTypes.TYPE_INT;

            fieldIndexes.put("SummaryBaselineInProgressActivityCount", Integer.valueOf(125));
            getters[126] = bo.getMethod("getSummaryBaselineLaborCost", new Class[0]);
            getterTypes[126] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryBaselineLaborCost", Integer.valueOf(126));
            getters[127] = bo.getMethod("getSummaryBaselineLaborUnits", new Class[0]);
            getterTypes[127] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryBaselineLaborUnits", Integer.valueOf(127));
            getters[128] = bo.getMethod("getSummaryBaselineMaterialCost", new Class[0]);
            getterTypes[128] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryBaselineMaterialCost", Integer.valueOf(128));
            getters[129] = bo.getMethod("getSummaryBaselineNonLaborCost", new Class[0]);
            getterTypes[129] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryBaselineNonLaborCost", Integer.valueOf(129));
            getters[130] = bo.getMethod("getSummaryBaselineNonLaborUnits", new Class[0]);
            getterTypes[130] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryBaselineNonLaborUnits", Integer.valueOf(130));
            getters[131] = bo.getMethod("getSummaryBaselineNotStartedActivityCount", new Class[0]);
            getterTypes[131] = FieldTypes.TYPE_INT;

            fieldIndexes.put("SummaryBaselineNotStartedActivityCount", Integer.valueOf(131));
            getters[132] = bo.getMethod("getSummaryBaselineStartDate", new Class[0]);
            getterTypes[132] = FieldTypes.TYPE_BEGINDATE;

            fieldIndexes.put("SummaryBaselineStartDate", Integer.valueOf(132));
            getters[133] = bo.getMethod("getSummaryBaselineTotalCost", new Class[0]);
            getterTypes[133] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryBaselineTotalCost", Integer.valueOf(133));
            getters[134] = bo.getMethod("getSummaryBudgetAtCompletionByCost", new Class[0]);
            getterTypes[134] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryBudgetAtCompletionByCost", Integer.valueOf(134));
            getters[135] = bo.getMethod("getSummaryBudgetAtCompletionByLaborUnits", new Class[0]);
            getterTypes[135] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryBudgetAtCompletionByLaborUnits", Integer.valueOf(135));
            getters[136] = bo.getMethod("getSummaryCompletedActivityCount", new Class[0]);
            getterTypes[136] = FieldTypes.TYPE_INT;

            fieldIndexes.put("SummaryCompletedActivityCount", Integer.valueOf(136));
            // The registered code, not the name, decides how a value is treated. Percent-complete
            // fields use TYPE_PERCENT, while performance indexes such as
            // SummaryCostPerformanceIndexByCost use TYPE_DOUBLE. Among the variance indexes,
            // SummaryCostVarianceIndex (143) and SummaryCostVarianceIndexByLaborUnits (144) are
            // TYPE_DOUBLE, but SummaryCostVarianceIndexByCost (145) is TYPE_PERCENT. The schedule
            // variance indexes at 192 to 195 follow the same split.
            getters[137] = bo.getMethod("getSummaryCostPercentComplete", new Class[0]);
            getterTypes[137] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryCostPercentComplete", Integer.valueOf(137));
            getters[138] = bo.getMethod("getSummaryCostPercentOfPlanned", new Class[0]);
            getterTypes[138] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryCostPercentOfPlanned", Integer.valueOf(138));
            getters[139] = bo.getMethod("getSummaryCostPerformanceIndexByCost", new Class[0]);
            getterTypes[139] = FieldTypes.TYPE_DOUBLE;

            fieldIndexes.put("SummaryCostPerformanceIndexByCost", Integer.valueOf(139));
            getters[140] = bo.getMethod("getSummaryCostPerformanceIndexByLaborUnits", new Class[0]);
            getterTypes[140] = FieldTypes.TYPE_DOUBLE;

            fieldIndexes.put("SummaryCostPerformanceIndexByLaborUnits", Integer.valueOf(140));
            getters[141] = bo.getMethod("getSummaryCostVarianceByCost", new Class[0]);
            getterTypes[141] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryCostVarianceByCost", Integer.valueOf(141));
            getters[142] = bo.getMethod("getSummaryCostVarianceByLaborUnits", new Class[0]);
            getterTypes[142] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryCostVarianceByLaborUnits", Integer.valueOf(142));
            getters[143] = bo.getMethod("getSummaryCostVarianceIndex", new Class[0]);
            getterTypes[143] = FieldTypes.TYPE_DOUBLE;

            fieldIndexes.put("SummaryCostVarianceIndex", Integer.valueOf(143));
            getters[144] = bo.getMethod("getSummaryCostVarianceIndexByLaborUnits", new Class[0]);
            getterTypes[144] = FieldTypes.TYPE_DOUBLE;

            fieldIndexes.put("SummaryCostVarianceIndexByLaborUnits", Integer.valueOf(144));
            getters[145] = bo.getMethod("getSummaryCostVarianceIndexByCost", new Class[0]);
            getterTypes[145] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryCostVarianceIndexByCost", Integer.valueOf(145));
            getters[146] = bo.getMethod("getSummaryDurationPercentComplete", new Class[0]);
            getterTypes[146] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryDurationPercentComplete", Integer.valueOf(146));
            getters[147] = bo.getMethod("getSummaryDurationPercentOfPlanned", new Class[0]);
            getterTypes[147] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryDurationPercentOfPlanned", Integer.valueOf(147));
            getters[148] = bo.getMethod("getSummaryDurationVariance", new Class[0]);
            getterTypes[148] = FieldTypes.TYPE_DURATION;

            fieldIndexes.put("SummaryDurationVariance", Integer.valueOf(148));
            getters[149] = bo.getMethod("getSummaryEarnedValueByCost", new Class[0]);
            getterTypes[149] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryEarnedValueByCost", Integer.valueOf(149));
            getters[150] = bo.getMethod("getSummaryEarnedValueByLaborUnits", new Class[0]);
            getterTypes[150] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryEarnedValueByLaborUnits", Integer.valueOf(150));
            getters[151] = bo.getMethod("getSummaryEstimateAtCompletionByCost", new Class[0]);
            getterTypes[151] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryEstimateAtCompletionByCost", Integer.valueOf(151));
            getters[152] = bo.getMethod("getSummaryEstimateAtCompletionByLaborUnits", new Class[0]);
            getterTypes[152] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryEstimateAtCompletionByLaborUnits", Integer.valueOf(152));
            getters[153] = bo.getMethod("getSummaryEstimateAtCompletionHighPercentByLaborUnits", new Class[0]);
            getterTypes[153] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryEstimateAtCompletionHighPercentByLaborUnits", Integer.valueOf(153));
            getters[154] = bo.getMethod("getSummaryEstimateAtCompletionLowPercentByLaborUnits", new Class[0]);
            getterTypes[154] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryEstimateAtCompletionLowPercentByLaborUnits", Integer.valueOf(154));
            getters[155] = bo.getMethod("getSummaryEstimateToCompleteByCost", new Class[0]);
            getterTypes[155] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryEstimateToCompleteByCost", Integer.valueOf(155));
            getters[156] = bo.getMethod("getSummaryEstimateToCompleteByLaborUnits", new Class[0]);
            getterTypes[156] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryEstimateToCompleteByLaborUnits", Integer.valueOf(156));
            getters[157] = bo.getMethod("getSummaryExpenseCostPercentComplete", new Class[0]);
            getterTypes[157] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryExpenseCostPercentComplete", Integer.valueOf(157));
            getters[158] = bo.getMethod("getSummaryExpenseCostVariance", new Class[0]);
            getterTypes[158] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryExpenseCostVariance", Integer.valueOf(158));
            getters[159] = bo.getMethod("getSummaryFinishDateVariance", new Class[0]);
            getterTypes[159] = FieldTypes.TYPE_DURATION;

            fieldIndexes.put("SummaryFinishDateVariance", Integer.valueOf(159));
            getters[160] = bo.getMethod("getSummaryInProgressActivityCount", new Class[0]);
            getterTypes[160] = FieldTypes.TYPE_INT;

            fieldIndexes.put("SummaryInProgressActivityCount", Integer.valueOf(160));
            getters[161] = bo.getMethod("getSummaryLaborCostPercentComplete", new Class[0]);
            getterTypes[161] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryLaborCostPercentComplete", Integer.valueOf(161));
            getters[162] = bo.getMethod("getSummaryLaborCostVariance", new Class[0]);
            getterTypes[162] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryLaborCostVariance", Integer.valueOf(162));
            getters[163] = bo.getMethod("getSummaryLaborUnitsPercentComplete", new Class[0]);
            getterTypes[163] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryLaborUnitsPercentComplete", Integer.valueOf(163));
            getters[164] = bo.getMethod("getSummaryLaborUnitsVariance", new Class[0]);
            getterTypes[164] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryLaborUnitsVariance", Integer.valueOf(164));
            getters[165] = bo.getMethod("getSummaryMaterialCostPercentComplete", new Class[0]);
            getterTypes[165] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryMaterialCostPercentComplete", Integer.valueOf(165));
            getters[166] = bo.getMethod("getSummaryMaterialCostVariance", new Class[0]);
            getterTypes[166] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryMaterialCostVariance", Integer.valueOf(166));
            getters[167] = bo.getMethod("getSummaryNonLaborCostPercentComplete", new Class[0]);
            getterTypes[167] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryNonLaborCostPercentComplete", Integer.valueOf(167));
            getters[168] = bo.getMethod("getSummaryNonLaborCostVariance", new Class[0]);
            getterTypes[168] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryNonLaborCostVariance", Integer.valueOf(168));
            getters[169] = bo.getMethod("getSummaryNonLaborUnitsPercentComplete", new Class[0]);
            getterTypes[169] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryNonLaborUnitsPercentComplete", Integer.valueOf(169));
            getters[170] = bo.getMethod("getSummaryNonLaborUnitsVariance", new Class[0]);
            getterTypes[170] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryNonLaborUnitsVariance", Integer.valueOf(170));
            getters[171] = bo.getMethod("getSummaryNotStartedActivityCount", new Class[0]);
            getterTypes[171] = FieldTypes.TYPE_INT;

            fieldIndexes.put("SummaryNotStartedActivityCount", Integer.valueOf(171));
            getters[172] = bo.getMethod("getSummaryPerformancePercentCompleteByLaborUnits", new Class[0]);
            getterTypes[172] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryPerformancePercentCompleteByLaborUnits", Integer.valueOf(172));
            getters[173] = bo.getMethod("getSummaryPlannedValueByCost", new Class[0]);
            getterTypes[173] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryPlannedValueByCost", Integer.valueOf(173));
            getters[174] = bo.getMethod("getSummaryPlannedValueByLaborUnits", new Class[0]);
            getterTypes[174] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryPlannedValueByLaborUnits", Integer.valueOf(174));
            getters[175] = bo.getMethod("getSummaryProgressFinishDate", new Class[0]);
            getterTypes[175] = FieldTypes.TYPE_ENDDATE;

            fieldIndexes.put("SummaryProgressFinishDate", Integer.valueOf(175));
            getters[176] = bo.getMethod("getSummaryRemainingDuration", new Class[0]);
            getterTypes[176] = FieldTypes.TYPE_DURATION;

            fieldIndexes.put("SummaryRemainingDuration", Integer.valueOf(176));
            getters[177] = bo.getMethod("getSummaryRemainingExpenseCost", new Class[0]);
            getterTypes[177] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryRemainingExpenseCost", Integer.valueOf(177));
            getters[178] = bo.getMethod("getSummaryRemainingFinishDate", new Class[0]);
            getterTypes[178] = FieldTypes.TYPE_ENDDATE;

            fieldIndexes.put("SummaryRemainingFinishDate", Integer.valueOf(178));
            getters[179] = bo.getMethod("getSummaryRemainingLaborCost", new Class[0]);
            getterTypes[179] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryRemainingLaborCost", Integer.valueOf(179));
            getters[180] = bo.getMethod("getSummaryRemainingLaborUnits", new Class[0]);
            getterTypes[180] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryRemainingLaborUnits", Integer.valueOf(180));
            getters[181] = bo.getMethod("getSummaryRemainingMaterialCost", new Class[0]);
            getterTypes[181] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryRemainingMaterialCost", Integer.valueOf(181));
            getters[182] = bo.getMethod("getSummaryRemainingNonLaborCost", new Class[0]);
            getterTypes[182] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryRemainingNonLaborCost", Integer.valueOf(182));
            getters[183] = bo.getMethod("getSummaryRemainingNonLaborUnits", new Class[0]);
            getterTypes[183] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryRemainingNonLaborUnits", Integer.valueOf(183));
            getters[184] = bo.getMethod("getSummaryRemainingStartDate", new Class[0]);
            getterTypes[184] = FieldTypes.TYPE_BEGINDATE;

            fieldIndexes.put("SummaryRemainingStartDate", Integer.valueOf(184));
            getters[185] = bo.getMethod("getSummaryRemainingTotalCost", new Class[0]);
            getterTypes[185] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryRemainingTotalCost", Integer.valueOf(185));
            getters[186] = bo.getMethod("getSummarySchedulePercentComplete", new Class[0]);
            getterTypes[186] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummarySchedulePercentComplete", Integer.valueOf(186));
            getters[187] = bo.getMethod("getSummarySchedulePercentCompleteByCost", new Class[0]);
            getterTypes[187] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummarySchedulePercentCompleteByCost", Integer.valueOf(187));
            getters[188] = bo.getMethod("getSummarySchedulePercentCompleteByLaborUnits", new Class[0]);
            getterTypes[188] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummarySchedulePercentCompleteByLaborUnits", Integer.valueOf(188));
            getters[189] = bo.getMethod("getSummarySchedulePerformanceIndexByCost", new Class[0]);
            getterTypes[189] = FieldTypes.TYPE_DOUBLE;

            fieldIndexes.put("SummarySchedulePerformanceIndexByCost", Integer.valueOf(189));
            getters[190] = bo.getMethod("getSummarySchedulePerformanceIndexByLaborUnits", new Class[0]);
            getterTypes[190] = FieldTypes.TYPE_DOUBLE;

            fieldIndexes.put("SummarySchedulePerformanceIndexByLaborUnits", Integer.valueOf(190));
            getters[191] = bo.getMethod("getSummaryScheduleVarianceByCost", new Class[0]);
            getterTypes[191] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryScheduleVarianceByCost", Integer.valueOf(191));
            getters[192] = bo.getMethod("getSummaryScheduleVarianceIndex", new Class[0]);
            getterTypes[192] = FieldTypes.TYPE_DOUBLE;

            fieldIndexes.put("SummaryScheduleVarianceIndex", Integer.valueOf(192));
            getters[193] = bo.getMethod("getSummaryScheduleVarianceIndexByCost", new Class[0]);
            getterTypes[193] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryScheduleVarianceIndexByCost", Integer.valueOf(193));
            getters[194] = bo.getMethod("getSummaryScheduleVarianceByLaborUnits", new Class[0]);
            getterTypes[194] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryScheduleVarianceByLaborUnits", Integer.valueOf(194));
            getters[195] = bo.getMethod("getSummaryScheduleVarianceIndexByLaborUnits", new Class[0]);
            getterTypes[195] = FieldTypes.TYPE_DOUBLE;

            fieldIndexes.put("SummaryScheduleVarianceIndexByLaborUnits", Integer.valueOf(195));
            getters[196] = bo.getMethod("getSummaryStartDateVariance", new Class[0]);
            getterTypes[196] = FieldTypes.TYPE_DURATION;

            fieldIndexes.put("SummaryStartDateVariance", Integer.valueOf(196));
            getters[197] = bo.getMethod("getSummaryToCompletePerformanceIndexByCost", new Class[0]);
            getterTypes[197] = FieldTypes.TYPE_DOUBLE;

            fieldIndexes.put("SummaryToCompletePerformanceIndexByCost", Integer.valueOf(197));
            getters[198] = bo.getMethod("getSummaryTotalCostVariance", new Class[0]);
            getterTypes[198] = FieldTypes.TYPE_COST;

            fieldIndexes.put("SummaryTotalCostVariance", Integer.valueOf(198));
            getters[199] = bo.getMethod("getSummaryTotalFloat", new Class[0]);
            getterTypes[199] = FieldTypes.TYPE_DURATION;

            fieldIndexes.put("SummaryTotalFloat", Integer.valueOf(199));
            getters[200] = bo.getMethod("getSummaryUnitsPercentComplete", new Class[0]);
            getterTypes[200] = FieldTypes.TYPE_PERCENT;

            fieldIndexes.put("SummaryUnitsPercentComplete", Integer.valueOf(200));
            // Index 201 is the last slot of the 202-entry getter arrays. Appending a getter after
            // this one requires raising the three literal 202 sizes at the top of the constructor
            // first.
            getters[201] = bo.getMethod("getSummaryVarianceAtCompletionByLaborUnits", new Class[0]);
            getterTypes[201] = FieldTypes.TYPE_UNIT;

            fieldIndexes.put("SummaryVarianceAtCompletionByLaborUnits", Integer.valueOf(201));

            // Field setters
            Class activityTypeClass = ActivityType.class;
            // The enum types are held in local Class variables so that each enum-typed setter can
            // be looked up by its exact declared parameter type. ActivityType's variable is
            // declared on the preceding line. There are nine such enums, one for each enum-coded
            // writable field.
            Class criticalActivityPathTypeClass = CriticalActivityPathType.class;
            Class riskLevelClass = ProjectRiskLevel.class;
            Class discountApplicationPeriodClass = DiscountApplicationPeriod.class;
            Class defaultRateTypeClass = DefaultRateType.class;
            Class durationTypeClass = DurationType.class;
            Class projectStatusClass = ProjectStatus.class;
            Class unitTypeClass = UnitType.class;
            Class percentCompleteTypeClass = PercentCompleteType.class;
            // Setter registration mirrors the getter pattern: setters[i], setterTypes[i] and
            // writableFieldIndexes entry i must agree. Each setter is looked up with a single
            // parameter type, using a shared Class variable such as objectIdType or stringType.
            // Setter codes mirror the getter code of the same field; for example,
            // AnticipatedFinishDate is TYPE_ENDDATE in both tables.
            setters[0] = bo.getMethod("setObjectId", new Class[] { objectIdType });
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;

            writableFieldIndexes.put("ObjectId", Integer.valueOf(0));
            setters[1] = bo.getMethod("setParentEPSObjectId", new Class[] { objectIdType });
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;

            writableFieldIndexes.put("ParentEPSObjectId", Integer.valueOf(1));
            setters[2] = bo.getMethod("setBaselineTypeObjectId", new Class[] { objectIdType });
            setterTypes[2] = FieldTypes.TYPE_OBJECTID;

            writableFieldIndexes.put("BaselineTypeObjectId", Integer.valueOf(2));
            setters[3] = bo.getMethod("setActivityDefaultCalendarObjectId", new Class[] { objectIdType });
            setterTypes[3] = FieldTypes.TYPE_OBJECTID;

            writableFieldIndexes.put("ActivityDefaultCalendarObjectId", Integer.valueOf(3));
            setters[4] = bo.getMethod("setActivityDefaultCostAccountObjectId", new Class[] { objectIdType });
            setterTypes[4] = FieldTypes.TYPE_OBJECTID;

            writableFieldIndexes.put("ActivityDefaultCostAccountObjectId", Integer.valueOf(4));
            setters[5] = bo.getMethod("setName", new Class[] { stringType });
            setterTypes[5] = FieldTypes.TYPE_STRING;

            writableFieldIndexes.put("Name", Integer.valueOf(5));
            setters[6] = bo.getMethod("setId", new Class[] { stringType });
            setterTypes[6] = FieldTypes.TYPE_STRING;

            writableFieldIndexes.put("Id", Integer.valueOf(6));
            setters[7] = bo.getMethod("setOBSObjectId", new Class[] { objectIdType });
            setterTypes[7] = FieldTypes.TYPE_OBJECTID;

            writableFieldIndexes.put("OBSObjectId", Integer.valueOf(7));
            setters[8] = bo.getMethod("setGUID", new Class[] { stringType });
            setterTypes[8] = FieldTypes.TYPE_STRING;

            writableFieldIndexes.put("GUID", Integer.valueOf(8));
            // EstimatedWeight is writable and non-nullable. It is set with unitType under
            // TYPE_UNIT, the same code used by its getter at index 13. The Class variable and the
            // code must agree, because the code describes the value that the reflected setter will
            // be handed.
            setters[9] = bo.getMethod("setEstimatedWeight", new Class[] { unitType });
            setterTypes[9] = FieldTypes.TYPE_UNIT;

            writableFieldIndexes.put("EstimatedWeight", Integer.valueOf(9));
            // The enum setters take the enum Class fetched above. For example, setStatus takes
            // projectStatusClass and is coded TYPE_ENUM_PROJECTSTATUS. Status also has a
            // display-string default of "Active" in enumDefaultValues and is non-nullable.
            setters[10] = bo.getMethod("setStatus", new Class[] { projectStatusClass });
            setterTypes[10] = FieldTypes.TYPE_ENUM_PROJECTSTATUS;

            writableFieldIndexes.put("Status", Integer.valueOf(10));
            setters[11] = bo.getMethod("setDefaultPriceTimeUnits", new Class[] { unitTypeClass });
            setterTypes[11] = FieldTypes.TYPE_ENUM_UNITTYPE;

            writableFieldIndexes.put("DefaultPriceTimeUnits", Integer.valueOf(11));
            setters[12] = bo.getMethod("setIndependentETCTotalCost", new Class[] { costType });
            setterTypes[12] = FieldTypes.TYPE_COST;

            writableFieldIndexes.put("IndependentETCTotalCost", Integer.valueOf(12));
            setters[13] = bo.getMethod("setIndependentETCLaborUnits", new Class[] { unitType });
            setterTypes[13] = FieldTypes.TYPE_UNIT;

            writableFieldIndexes.put("IndependentETCLaborUnits", Integer.valueOf(13));
            setters[14] = bo.getMethod("setOriginalBudget", new Class[] { costType });
            setterTypes[14] = FieldTypes.TYPE_COST;

            writableFieldIndexes.put("OriginalBudget", Integer.valueOf(14));
            // The date setters pick the Class variable that matches the field's code: endDateType
            // for TYPE_ENDDATE, beginDateType for TYPE_BEGINDATE, and dateType for TYPE_DATE. For
            // instance, DataDate uses dateType, and PlannedStartDate uses beginDateType.
            setters[15] = bo.getMethod("setAnticipatedFinishDate", new Class[] { endDateType });
            setterTypes[15] = FieldTypes.TYPE_ENDDATE;

            writableFieldIndexes.put("AnticipatedFinishDate", Integer.valueOf(15));
            setters[16] = bo.getMethod("setAnticipatedStartDate", new Class[] { beginDateType });
            setterTypes[16] = FieldTypes.TYPE_BEGINDATE;

            writableFieldIndexes.put("AnticipatedStartDate", Integer.valueOf(16));
            setters[17] = bo.getMethod("setDataDate", new Class[] { dateType });
            setterTypes[17] = FieldTypes.TYPE_DATE;

            writableFieldIndexes.put("DataDate", Integer.valueOf(17));
            setters[18] = bo.getMethod("setPlannedStartDate", new Class[] { beginDateType });
            setterTypes[18] = FieldTypes.TYPE_BEGINDATE;

            writableFieldIndexes.put("PlannedStartDate", Integer.valueOf(18));
            setters[19] = bo.getMethod("setMustFinishByDate", new Class[] { endDateType });
            setterTypes[19] = FieldTypes.TYPE_ENDDATE;

            writableFieldIndexes.put("MustFinishByDate", Integer.valueOf(19));
            setters[20] = bo.getMethod("setProjectForecastStartDate", new Class[] { beginDateType });
            setterTypes[20] = FieldTypes.TYPE_BEGINDATE;

            writableFieldIndexes.put("ProjectForecastStartDate", Integer.valueOf(20));
            setters[21] = bo.getMethod("setScheduledFinishDate", new Class[] { endDateType });
            setterTypes[21] = FieldTypes.TYPE_ENDDATE;

            writableFieldIndexes.put("ScheduledFinishDate", Integer.valueOf(21));
            // All boolean setters are looked up with booleanType and coded TYPE_BOOLEAN. Most of
            // the writable boolean fields, including this one, are also in nonNullableFields.
            setters[22] = bo.getMethod("setActivityIdBasedOnSelectedActivity", new Class[] { booleanType });
            setterTypes[22] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("ActivityIdBasedOnSelectedActivity", Integer.valueOf(22));
            setters[23] = bo.getMethod("setAddedBy", new Class[] { stringType });
            setterTypes[23] = FieldTypes.TYPE_STRING;

            writableFieldIndexes.put("AddedBy", Integer.valueOf(23));
            setters[24] = bo.getMethod("setDateAdded", new Class[] { dateType });
            setterTypes[24] = FieldTypes.TYPE_DATE;

            writableFieldIndexes.put("DateAdded", Integer.valueOf(24));
            setters[25] = bo.getMethod("setCostQuantityRecalculateFlag", new Class[] { booleanType });
            setterTypes[25] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("CostQuantityRecalculateFlag", Integer.valueOf(25));
            setters[26] = bo.getMethod("setLinkPercentCompleteWithActual", new Class[] { booleanType });
            setterTypes[26] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("LinkPercentCompleteWithActual", Integer.valueOf(26));
            setters[27] = bo.getMethod("setLevelingPriority", new Class[] { intType });
            setterTypes[27] = FieldTypes.TYPE_INT;

            writableFieldIndexes.put("LevelingPriority", Integer.valueOf(27));
            setters[28] = bo.getMethod("setWebSiteURL", new Class[] { stringType });
            setterTypes[28] = FieldTypes.TYPE_STRING;

            writableFieldIndexes.put("WebSiteURL", Integer.valueOf(28));
            setters[29] = bo.getMethod("setAssignmentDefaultRateType", new Class[] { defaultRateTypeClass });
            setterTypes[29] = FieldTypes.TYPE_ENUM_DEFAULTRATETYPE;

            writableFieldIndexes.put("AssignmentDefaultRateType", Integer.valueOf(29));
            setters[30] = bo.getMethod("setRiskLevel", new Class[] { riskLevelClass });
            setterTypes[30] = FieldTypes.TYPE_ENUM_PROJECTRISKLEVEL;

            writableFieldIndexes.put("RiskLevel", Integer.valueOf(30));
            setters[31] = bo.getMethod("setStrategicPriority", new Class[] { intType });
            setterTypes[31] = FieldTypes.TYPE_INT;

            writableFieldIndexes.put("StrategicPriority", Integer.valueOf(31));
            setters[32] = bo.getMethod("setWebSiteRootDirectory", new Class[] { stringType });
            setterTypes[32] = FieldTypes.TYPE_STRING;

            writableFieldIndexes.put("WebSiteRootDirectory", Integer.valueOf(32));
            setters[33] = bo.getMethod("setEnableSummarization", new Class[] { booleanType });
            setterTypes[33] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("EnableSummarization", Integer.valueOf(33));
            setters[34] = bo.getMethod("setActivityDefaultDurationType", new Class[] { durationTypeClass });
            setterTypes[34] = FieldTypes.TYPE_ENUM_DURATIONTYPE;

            writableFieldIndexes.put("ActivityDefaultDurationType", Integer.valueOf(34));
            setters[35] = bo.getMethod("setActivityDefaultPercentCompleteType", new Class[] { percentCompleteTypeClass });
            setterTypes[35] = FieldTypes.TYPE_ENUM_PERCENTCOMPLETETYPE;

            writableFieldIndexes.put("ActivityDefaultPercentCompleteType", Integer.valueOf(35));
            setters[36] = bo.getMethod("setActivityDefaultActivityType", new Class[] { activityTypeClass });
            setterTypes[36] = FieldTypes.TYPE_ENUM_ACTIVITYTYPE;

            writableFieldIndexes.put("ActivityDefaultActivityType", Integer.valueOf(36));
            setters[37] = bo.getMethod("setActivityIdPrefix", new Class[] { stringType });
            setterTypes[37] = FieldTypes.TYPE_STRING;

            writableFieldIndexes.put("ActivityIdPrefix", Integer.valueOf(37));
            setters[38] = bo.getMethod("setActivityIdSuffix", new Class[] { intType });
            setterTypes[38] = FieldTypes.TYPE_INT;

            writableFieldIndexes.put("ActivityIdSuffix", Integer.valueOf(38));
            setters[39] = bo.getMethod("setActivityIdIncrement", new Class[] { intType });
            setterTypes[39] = FieldTypes.TYPE_INT;

            writableFieldIndexes.put("ActivityIdIncrement", Integer.valueOf(39));
            setters[40] = bo.getMethod("setResourceCanBeAssignedToSameActivityMoreThanOnce", new Class[] { booleanType });
            setterTypes[40] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("ResourceCanBeAssignedToSameActivityMoreThanOnce", Integer.valueOf(40));
            setters[41] = bo.getMethod("setPrimaryResourcesCanMarkActivitiesAsCompleted", new Class[] { booleanType });
            setterTypes[41] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("PrimaryResourcesCanMarkActivitiesAsCompleted", Integer.valueOf(41));
            setters[42] = bo.getMethod("setResourcesCanAssignThemselvesToActivities", new Class[] { booleanType });
            setterTypes[42] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("ResourcesCanAssignThemselvesToActivities", Integer.valueOf(42));
            setters[43] = bo.getMethod("setResourcesCanEditAssignmentPercentComplete", new Class[] { booleanType });
            setterTypes[43] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("ResourcesCanEditAssignmentPercentComplete", Integer.valueOf(43));
            setters[44] = bo.getMethod("setAnnualDiscountRate", new Class[] { doubleType });
            setterTypes[44] = FieldTypes.TYPE_DOUBLE;

            writableFieldIndexes.put("AnnualDiscountRate", Integer.valueOf(44));
            setters[45] = bo.getMethod("setDiscountApplicationPeriod", new Class[] { discountApplicationPeriodClass });
            setterTypes[45] = FieldTypes.TYPE_ENUM_DISCOUNTAPPLICATIONPERIOD;

            writableFieldIndexes.put("DiscountApplicationPeriod", Integer.valueOf(45));
            setters[46] = bo.getMethod("setWBSCodeSeparator", new Class[] { stringType });
            setterTypes[46] = FieldTypes.TYPE_STRING;

            writableFieldIndexes.put("WBSCodeSeparator", Integer.valueOf(46));
            setters[47] = bo.getMethod("setFiscalYearStartMonth", new Class[] { intType });
            setterTypes[47] = FieldTypes.TYPE_INT;

            writableFieldIndexes.put("FiscalYearStartMonth", Integer.valueOf(47));
            // CriticalActivityFloatLimit is the only writable TYPE_DURATION field, so durationType
            // appears only here among the setters. CriticalActivityPathType, the next setter, is
            // its enum companion and has the default "Critical Float".
            setters[48] = bo.getMethod("setCriticalActivityFloatLimit", new Class[] { durationType });
            setterTypes[48] = FieldTypes.TYPE_DURATION;

            writableFieldIndexes.put("CriticalActivityFloatLimit", Integer.valueOf(48));
            setters[49] = bo.getMethod("setCriticalActivityPathType", new Class[] { criticalActivityPathTypeClass });
            setterTypes[49] = FieldTypes.TYPE_ENUM_CRITICALACTIVITYPATHTYPE;

            writableFieldIndexes.put("CriticalActivityPathType", Integer.valueOf(49));
            setters[50] = bo.getMethod("setActivityPercentCompleteBasedOnActivitySteps", new Class[] { booleanType });
            setterTypes[50] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("ActivityPercentCompleteBasedOnActivitySteps", Integer.valueOf(50));
            setters[51] = bo.getMethod("setActivityDefaultPricePerUnit", new Class[] { costType });
            setterTypes[51] = FieldTypes.TYPE_COST;

            writableFieldIndexes.put("ActivityDefaultPricePerUnit", Integer.valueOf(51));
            setters[52] = bo.getMethod("setAddActualToRemaining", new Class[] { booleanType });
            setterTypes[52] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("AddActualToRemaining", Integer.valueOf(52));
            setters[53] = bo.getMethod("setLinkActualToActualThisPeriod", new Class[] { booleanType });
            setterTypes[53] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("LinkActualToActualThisPeriod", Integer.valueOf(53));
            setters[54] = bo.getMethod("setOwnerResourceObjectId", new Class[] { objectIdType });
            setterTypes[54] = FieldTypes.TYPE_OBJECTID;

            writableFieldIndexes.put("OwnerResourceObjectId", Integer.valueOf(54));
            setters[55] = bo.getMethod("setLinkPlannedAndAtCompletionFlag", new Class[] { booleanType });
            setterTypes[55] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("LinkPlannedAndAtCompletionFlag", Integer.valueOf(55));
            setters[56] = bo.getMethod("setResetPlannedToRemainingFlag", new Class[] { booleanType });
            setterTypes[56] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("ResetPlannedToRemainingFlag", Integer.valueOf(56));
            setters[57] = bo.getMethod("setAssignmentDefaultDrivingFlag", new Class[] { booleanType });
            setterTypes[57] = FieldTypes.TYPE_BOOLEAN;

            writableFieldIndexes.put("AssignmentDefaultDrivingFlag", Integer.valueOf(57));
            setters[58] = bo.getMethod("setLastFinancialPeriodObjectId", new Class[] { objectIdType });
            setterTypes[58] = FieldTypes.TYPE_OBJECTID;

            writableFieldIndexes.put("LastFinancialPeriodObjectId", Integer.valueOf(58));
            // Setter index 59 fills the last of the 60 setter slots. Adding a writable field means
            // raising both the writableFieldIndexes capacity and the two literal 60 array sizes.
            setters[59] = bo.getMethod("setLastBaselineUpdateDate", new Class[] { dateType });
            setterTypes[59] = FieldTypes.TYPE_DATE;

            writableFieldIndexes.put("LastBaselineUpdateDate", Integer.valueOf(59));

            // UDF setters
            udfSetters = new Method[7];
            // Each UDF setter takes the UDF's ObjectId first and then a value of one kind. The
            // array order is fixed by position: text, start date, finish date, cost, double,
            // integer, indicator. The array is created here with exactly seven slots, so adding a
            // UDF kind means changing both the size and the slot assignments.
            udfSetters[0] = bo.getMethod("setUDFText", new Class[] { objectIdType, stringType });
            udfSetters[1] = bo.getMethod("setUDFStartDate", new Class[] { objectIdType, beginDateType });
            udfSetters[2] = bo.getMethod("setUDFFinishDate", new Class[] { objectIdType, endDateType });
            udfSetters[3] = bo.getMethod("setUDFCost", new Class[] { objectIdType, costType });
            udfSetters[4] = bo.getMethod("setUDFDouble", new Class[] { objectIdType, doubleWrapperType });
            udfSetters[5] = bo.getMethod("setUDFInteger", new Class[] { objectIdType, integerWrapperType });
            udfSetters[6] = bo.getMethod("setUDFIndicator", new Class[] { objectIdType, udfIndicatorType });
        }
        catch (NoSuchMethodException ex)
        {
            // Any accessor that getMethod cannot find aborts the whole constructor, and the
            // NoSuchMethodException is kept as the cause. The nonNullableFields registration and
            // loadVarCharLengths that follow are then never reached. No partially built helper
            // escapes, because the constructor does not complete.
            throw new BusinessObjectException("Unable to initialize BaselineProjectHelper object", ex);
        }

        // The 35 field names that follow form the non-nullable set. It mixes writable fields (Id,
        // Status, OBSObjectId, PlannedStartDate) with read-only ones (ContainsSummaryData,
        // ContainsSummaryDataOnly, CheckOutStatus). It includes all eight fields given enum
        // defaults above, plus ObjectId and ParentEPSObjectId.
        nonNullableFields.add("ContainsSummaryDataOnly");
        nonNullableFields.add("ResourceCanBeAssignedToSameActivityMoreThanOnce");
        nonNullableFields.add("LinkPlannedAndAtCompletionFlag");
        nonNullableFields.add("PlannedStartDate");
        nonNullableFields.add("ActivityPercentCompleteBasedOnActivitySteps");
        nonNullableFields.add("LevelingPriority");
        nonNullableFields.add("DiscountApplicationPeriod");
        nonNullableFields.add("PrimaryResourcesCanMarkActivitiesAsCompleted");
        nonNullableFields.add("OBSObjectId");
        nonNullableFields.add("ActivityDefaultPercentCompleteType");
        nonNullableFields.add("AssignmentDefaultRateType");
        nonNullableFields.add("ParentEPSObjectId");
        nonNullableFields.add("WBSCodeSeparator");
        nonNullableFields.add("EstimatedWeight");
        nonNullableFields.add("ActivityDefaultDurationType");
        nonNullableFields.add("ObjectId");
        nonNullableFields.add("ResourcesCanEditAssignmentPercentComplete");
        nonNullableFields.add("FiscalYearStartMonth");
        nonNullableFields.add("ActivityDefaultActivityType");
        nonNullableFields.add("ResourcesCanAssignThemselvesToActivities");
        nonNullableFields.add("LinkPercentCompleteWithActual");
        nonNullableFields.add("ContainsSummaryData");
        nonNullableFields.add("ResetPlannedToRemainingFlag");
        nonNullableFields.add("EnableSummarization");
        nonNullableFields.add("LinkActualToActualThisPeriod");
        nonNullableFields.add("DateAdded");
        nonNullableFields.add("CostQuantityRecalculateFlag");
        nonNullableFields.add("CheckOutStatus");
        nonNullableFields.add("AddActualToRemaining");
        nonNullableFields.add("Status");
        nonNullableFields.add("AssignmentDefaultDrivingFlag");
        nonNullableFields.add("RiskLevel");
        nonNullableFields.add("ActivityIdBasedOnSelectedActivity");
        nonNullableFields.add("CriticalActivityPathType");
        nonNullableFields.add("Id");
        // Called last, after every getter, setter, association and non-nullable entry has been
        // registered.
        loadVarCharLengths();
    }

    // this method returns an empty array because BaselineProject objects
    // cannot be created.
    public String[] getRequiredCreateFields()
    {
        // Returns a fresh empty array on each call. This agrees with createAllowed being false and
        // with both create methods throwing.
        return new String[0];
    }

    public String[] getAllFields()
    {
        // These field-list accessors all forward to static methods on BaselineProject. The helper
        // keeps no copy of the lists, so the results always reflect whatever the business object
        // class returns.
        return BaselineProject.getAllFields();
    }

    public String[] getFilterableFields()
    {
        return BaselineProject.getFilterableFields();
    }

    public String[] getWritableFields()
    {
        return BaselineProject.getWritableFields();
    }

    public String[] getInternalDefaultLoadFields()
    {
        return BaselineProject.getInternalDefaultLoadFields();
    }

    public String[] getMinimumXMLExportFields()
    {
        return BaselineProject.getMinimumXMLExportFields();
    }

    public String[] getMainFields()
    {
        return BaselineProject.getMainFields();
    }

    protected BusinessObjectDef loadBODef()
    {
        // This is the same constant, reached through a fully qualified name, that the load
        // overloads pass to BOHelperBase.loadIterator through the imported BaselineProjectDef. The
        // constructor's getter and setter tables and this definition describe the same object
        // type.
        return com.pelsavia.bo.schema.def.BaselineProjectDef.BASELINEPROJECT_DEF;
    }

    public BaselineProject newBusinessObject(Session session)
    {
        // Builds an instance bound to the session with no ObjectId. The second overload also takes
        // an ObjectId, and because that constructor can throw BusinessObjectException, the
        // overload declares it.
        return new BaselineProject(session);
    }

    public BaselineProject newBusinessObject(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        return new BaselineProject(session, objId);
    }

    protected BaselineProject createFromRowSet(Session conn, PrmRowSet rowset, int rowId)
        throws BusinessObjectException
    {
        // Returns null instead of an object when there is no row to read. For example, a rowset
        // whose getRecordCount() is 0 yields null, as does a null rowset. Otherwise rowId is
        // passed to the BaselineProject constructor unchanged, and this method does not check it
        // against the record count.
        return (rowset==null || rowset.getRecordCount()==0) ? null : new BaselineProject(conn, rowset, rowId);
    }

    public BaselineProject[] createBusinessObjectArray(int iSize)
    {
        // Creates an empty typed array of the requested length. A negative iSize makes Java throw
        // NegativeArraySizeException.
        return new BaselineProject[iSize];
    }

    public BOIterator<BaselineProject> load(Session s, String[] fields, String whereClause, String orderBy, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Loads by where clause and sort order with no parent restriction. The argument order is:
        // caller's field list, default load fields, then the all-fields set. The parent-scoped
        // overloads further down put the default load fields before the selection list.
        return BOHelperBase.loadIterator(s, BaselineProjectDef.BASELINEPROJECT_DEF, fields, BaselineProject.getInternalDefaultLoadFields(), BaselineProject.getInternalAllFieldsSet(), whereClause, orderBy, options, txId);
    }

    public BOIterator<BaselineProject> load(Session session, String[] fields, ObjectId[] oids, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the previous overload, except that the rows are chosen by an array of ObjectIds
        // instead of a where clause.
        return BOHelperBase.loadIterator(session, BaselineProjectDef.BASELINEPROJECT_DEF, fields, BaselineProject.getInternalDefaultLoadFields(), BaselineProject.getInternalAllFieldsSet(), oids, options, txId);
    }

    public ObjectId[] create(Session s, List l)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, whatever the list contains, because baselines cannot be created through
        // this helper. createInternal below behaves the same way.
        throw new BusinessObjectException("BaselineProject objects may not be created.");
    }

    protected ObjectId[] createInternal(Session s, List l, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("BaselineProject objects may not be created.");
    }

    public BOIterator<BaselineProject> load(Session session, BusinessObject parent, String[] selectList, String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null parent loads baselines through the session's enterprise load manager, with no
        // parent restriction.
        if (parent==null)
        {
            return session.getEnterpriseLoadManager().loadBaselineProjects(
                selectList,
                whereClause,
                orderByClause);
        }
        else if (parent instanceof BaselineType)
        {
            // A BaselineType parent asks that type object for its own baselines. A Project parent,
            // in the next branch, uses loadAllBaselineProjects. Each of the three branches passes
            // the same select list, where clause and order-by clause unchanged.
            return ((BaselineType)parent).loadBaselineProjects(
                selectList,
                whereClause,
                orderByClause);
        }
        else if (parent instanceof Project)
        {
            return ((Project)parent).loadAllBaselineProjects(
                    selectList,
                    whereClause,
                    orderByClause);
        }
        // Any parent that is neither null, a BaselineType nor a Project ends up here. For example,
        // an EPS object passed as parent throws rather than returning an empty iterator.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    public BOIterator<BaselineProject> load(Session session, BusinessObject parent, String[] selectList, String whereClause, String orderByClause, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The options-and-transaction variant applies the same three-way dispatch, but goes
        // straight to BOHelperBase instead of calling methods on the parent. A null parent gives
        // an unrestricted load, in the same argument order as the first load overload.
        if(parent == null)
            return BOHelperBase.loadIterator(session, BaselineProjectDef.BASELINEPROJECT_DEF, selectList, BaselineProject.getInternalDefaultLoadFields(), BaselineProject.getInternalAllFieldsSet(), whereClause, orderByClause, options, txId);
        if(parent instanceof BaselineType)
        {
            // The two one-element string arrays pair, by position, the parent's "ObjectId" with
            // this object's "BaselineTypeObjectId". The Project branch below differs only in the
            // child field, OriginalProjectObjectId. Adding a parent type means adding another
            // branch with its own field pair.
            return BOHelperBase.loadIterator(parent, BaselineProjectDef.BASELINEPROJECT_DEF, BaselineProject.getInternalDefaultLoadFields(), selectList, whereClause, orderByClause, new String[] {
                "ObjectId"
            }, new String[] {
                "BaselineTypeObjectId"
            }, BaselineProject.getInternalAllFieldsSet(), options, txId);
        } else
        if(parent instanceof Project)
        {
            return BOHelperBase.loadIterator(parent, BaselineProjectDef.BASELINEPROJECT_DEF, BaselineProject.getInternalDefaultLoadFields(), selectList, whereClause, orderByClause, new String[] {
                "ObjectId"
            }, new String[] {
                "OriginalProjectObjectId"
            }, BaselineProject.getInternalAllFieldsSet(), options, txId);
        } else
        {
            // Any other parent type is rejected with the same message as the overload without
            // options.
            throw new BusinessObjectException("Invalid parent for this type of business object.");
        }
    }

    public BOIterator<BaselineProject> load(Session session, String[] fields, ObjectId[] oids)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Both single-call load variants hand off to static BaselineProject.load. One takes an
        // ObjectId array and returns an iterator; the other takes a single ObjectId and returns
        // one object.
        return BaselineProject.load(session, fields, oids);
    }

    public BaselineProject load(Session session, String[] fields, ObjectId oid)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BaselineProject.load(session, fields, oid);
    }

    public void update(Session s, List l)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Copies the raw List into a typed array sized to the list. An empty list gives a
        // zero-length array, a null list throws NullPointerException, and an element that is not a
        // BaselineProject makes toArray throw ArrayStoreException before anything is sent.
        BaselineProject.update(s, (BaselineProject[])l.toArray(new BaselineProject[l.size()]));
    }

    protected void updateInternal(Session s, List l, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This internal update builds the array in the same way as update, but passes it to
        // BOHelperBase.updateObjects together with the request options and transaction id.
        BOHelperBase.updateObjects(s, (BaselineProject[])l.toArray(new BaselineProject[l.size()]), opt, txId);
    }

    public void delete(Session s, List l)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Public delete converts the list exactly as update does, then forwards the array to
        // static BaselineProject.delete.
        BaselineProject.delete(s, (BaselineProject[])l.toArray(new BaselineProject[l.size()]));
    }

    public void delete(Session s, List l, ObjectId ob)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws. Deleting baselines while supplying a replacement parent ObjectId is not
        // supported, even for an empty list.
        throw new BusinessObjectException("BaselineProject objects may not be deleted with a replacement parent.");
    }

    protected void deleteInternal(Session s, List l, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Builds the same typed array as delete. It passes null as the argument after the array,
        // along with the request options and transaction id, to BOHelperBase.deleteObjects.
        BOHelperBase.deleteObjects(s, (BaselineProject[])l.toArray(new BaselineProject[l.size()]), null, opt, txId);
    }
}
