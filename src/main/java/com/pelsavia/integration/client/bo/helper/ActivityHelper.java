/*
 * Builds the reflective metadata that lets generic business-object code read, write, load, create,
 * update and delete Activity records, then forwards each operation to Activity's static methods or
 * to BOHelperBase. The constructor fills parallel tables: a name-to-index map, a Method array and
 * a type-code array for 188 readable fields, and the same three for 66 writable fields. It also
 * records association, reference, default and nullability settings. Loads by parent choose a
 * branch by the parent's runtime class, and any parent class not listed raises
 * BusinessObjectException.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityDef;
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
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.ConstraintType;
import com.pelsavia.integration.client.bo.enm.DurationType;
import com.pelsavia.integration.client.bo.enm.LevelingPriority;
import com.pelsavia.integration.client.bo.enm.PercentCompleteType;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.object.ActivityOwner;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * A helper class of <CODE>Activity</CODE>s
 *
 * @see Activity
 */
public class ActivityHelper extends BOHelperImpl<Activity>
	implements InternalBOHelper<Activity>
{
	/**
	 * @hidden
	 *
	 * internal constructor
	 */
	ActivityHelper()
		throws BusinessObjectException
	{
		// The inherited collections that are filled below with add and put are not created in this
		// constructor, so they must already exist when this super call returns.
		super("Activity", true, true, false);

        globalFlag = false;
        liveSpreads = true;
        // ObjectId is the only key field added here. The same name is getter index 0, setter index
        // 0 and a non-nullable field, so those entries are kept in step if the key changes.
        keyFields.add("ObjectId");


    pluralName = "Activities";

    // Project is the default parent. ProjectObjectId is one of the two fill-down fields and
    // driving references set further down, and the Project branches of the parent loaders join on
    // it.
    defaultParentClassName = "Project";

    // Id is the logging field. It is also getter 14, setter 7 and a non-nullable field, and its
    // length is paired with MaxActivityIdLength below.
    loggingFieldName = "Id";
    wsdlGroup = "Activity";
    // Six enum fields get default strings, keyed by the same names used in fieldIndexes; for
    // example Status is getter 81 with TYPE_ENUM_ACTIVITYSTATUS. PrimaryConstraintType and
    // SecondaryConstraintType are enum fields with no entry here.
    enumDefaultValues.put("Status", "Not Started");
    enumDefaultValues.put("DurationType", "Fixed Duration and Units/Time");
    enumDefaultValues.put("Type", "Task Dependent");
    enumDefaultValues.put("LevelingPriority", "Normal");
    enumDefaultValues.put("ReviewStatus", "OK");
    enumDefaultValues.put("PercentCompleteType", "Duration");
	// HashMap rounds the requested 188 up to 256 buckets, with a resize threshold of 192 at the
	// default 0.75 load factor, so all 188 getter names fit without rehashing. The arrays must be
	// exactly one longer than the highest getter index: writing index 188 would throw
	// ArrayIndexOutOfBoundsException, and an unfilled slot would stay null.
	fieldIndexes = new HashMap<>(188);
	getters = new Method[188];
	getterTypes = new int[188];
	// A capacity of 66 rounds up to 128 buckets with a threshold of 96, which is room for every
	// setter name. The setter arrays hold indexes 0 to 65. Many fields are readable but have no
	// setter, so this count is far below the getter count.
	writableFieldIndexes = new HashMap<>(66);
	setters = new Method[66];
	setterTypes = new int[66];

	// Maps each ObjectId-typed foreign-key field to the class it points at. The same four pairs
	// appear again in referencedObjects below, so keep the two maps in step when adding a
	// reference field.
	objectIdFieldClassNames.put("CalendarObjectId", "Calendar");
	objectIdFieldClassNames.put("PrimaryResourceObjectId", "Resource");
	objectIdFieldClassNames.put("ProjectObjectId", "Project");
	objectIdFieldClassNames.put("WBSObjectId", "WBS");

	// load associations
	addLoadAssociation("ResourceAssignment", "loadResourceAssignments");
	// Each child class here registers a delete method beside its load method. ActivityPeriodActual
	// and the load-only entries further down are the exceptions.
	addDeleteAssociation("ResourceAssignment", "deleteResourceAssignments");

	addLoadAssociation("ActivityExpense", "loadActivityExpenses");
	addDeleteAssociation("ActivityExpense", "deleteActivityExpenses");

	addLoadAssociation("ActivityNote", "loadActivityNotes");
	addDeleteAssociation("ActivityNote", "deleteActivityNotes");

	addLoadAssociation("ActivityStep", "loadActivitySteps");
	addDeleteAssociation("ActivityStep", "deleteActivitySteps");

	// ActivityPeriodActual is registered for loading only; no delete association names it.
	addLoadAssociation("ActivityPeriodActual", "loadActivityPeriodActuals");

	addLoadAssociation("ProjectDocument", "loadProjectDocuments");
	addDeleteAssociation("ProjectDocument", "deleteProjectDocuments");

	// Relationship is registered twice under the same class name, first with the predecessor
	// methods and then with the successor methods. Each registration has both a load entry and a
	// delete entry.
	addLoadAssociation("Relationship", "loadPredecessorRelationships");
	addDeleteAssociation("Relationship", "deletePredecessorRelationships");

	addLoadAssociation("Relationship", "loadSuccessorRelationships");
	addDeleteAssociation("Relationship", "deleteSuccessorRelationships");





	// From here on every association is load-only. Project, Calendar, ActivityOwner, ProjectIssue,
	// WBS, ActivityCodeAssignment and UDFValue get no delete entry.
	addLoadAssociation("Project", "loadProject");

	addLoadAssociation("Calendar", "loadCalendar");

	addLoadAssociation("ActivityOwner", "loadActivityOwner");

	addLoadAssociation("ProjectIssue", "loadProjectIssues");

	addLoadAssociation("WBS", "loadWBS");

	addLoadAssociation("ActivityCodeAssignment", "loadActivityCodeAssignments");

	addLoadAssociation("UDFValue", "loadUDFValues");

	// ProjectObjectId and WBSObjectId are the fill-down fields. They match the two driving
	// references on the next line and the fields that the Project and WBS parent loaders join on.
	fillDownFields = new String[] {"ProjectObjectId", "WBSObjectId"};

	// Each driving reference is its own one-element array, with WBSObjectId listed ahead of
	// ProjectObjectId. The other two reference fields, CalendarObjectId and
	// PrimaryResourceObjectId, are non-driving. The four keys of referencedObjects are therefore
	// split between the two lists, and none appears in both.
	drivingReferences = new String[][] { {"WBSObjectId"}, {"ProjectObjectId"}};
	nonDrivingReferences = new String[] {"CalendarObjectId", "PrimaryResourceObjectId"};

    // Pairs the Id field with the name MaxActivityIdLength in a two-element array. Id is a string
    // field, getter 14 and setter 7.
    userDefinedFieldLengthLimits.add(new String[] {"Id", "MaxActivityIdLength"});

    // Holds the same four field-to-class pairs as objectIdFieldClassNames in a different order.
    // Each key is an ObjectId-typed getter (indexes 1, 4, 7 and 9) and a writable setter (indexes
    // 1 to 4).
    referencedObjects.put("CalendarObjectId", "Calendar");
    referencedObjects.put("WBSObjectId", "WBS");
    referencedObjects.put("ProjectObjectId", "Project");
    referencedObjects.put("PrimaryResourceObjectId", "Resource");


		// Every getter, setter and UDF setter below is looked up on this class by name and exact
		// parameter types. Renaming an accessor in Activity, or changing its parameter type,
		// therefore makes construction fail instead of a later call.
		Class c = Activity.class;

		// All reflective lookups share one try block, so the first missing method stops the rest
		// and the catch below converts it to BusinessObjectException.
		try
		{
			// getter methods with their value type codes

			// ObjectId
			getters[0] = c.getMethod("getObjectId", (Class[])null);
			// Each getter's type code must match the code its setter uses for the same field, and
			// each code stays tied to one parameter type: 10 with objectIdType, 12 with stringType, 1 with
			// beginDateType, 7 with endDateType, 6 with durationType, 13 with unitType, 3 with costType, 11 with
			// percentType, 4 with dateType, 5 with doubleType and 2 with booleanType. Enum fields use one code per
			// enum class.
			getterTypes[0] = FieldTypes.TYPE_OBJECTID;
			// Each field is registered as a triple that shares one index: the Method in getters,
			// its code in getterTypes and the name entry in fieldIndexes. For example, looking up
			// ObjectId gives 0, so getters[0] (getObjectId) is read as TYPE_OBJECTID. Passing
			// (Class[])null to getMethod asks for the no-argument overload, and the cast makes the
			// null the whole varargs array.
			fieldIndexes.put("ObjectId", Integer.valueOf(0));

			// Indexes run from 0 to 187 with no gaps. Inserting a field in the middle means
			// renumbering every later triple while keeping the three numbers in each triple equal;
			// for example getters[1], getterTypes[1] and WBSObjectId all use 1.
			getters[1] = c.getMethod("getWBSObjectId", (Class[])null);
			getterTypes[1] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("WBSObjectId", Integer.valueOf(1));

			// WBSName and WBSCode are string getters with no setter, so they appear in
			// fieldIndexes but not in writableFieldIndexes. The same holds for ProjectId,
			// ProjectName, CalendarName, PrimaryResourceName and PrimaryResourceId.
			getters[2] = c.getMethod("getWBSName", (Class[])null);
			getterTypes[2] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("WBSName", Integer.valueOf(2));

			getters[3] = c.getMethod("getWBSCode", (Class[])null);
			getterTypes[3] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("WBSCode", Integer.valueOf(3));

			getters[4] = c.getMethod("getProjectObjectId", (Class[])null);
			getterTypes[4] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("ProjectObjectId", Integer.valueOf(4));

			getters[5] = c.getMethod("getProjectId", (Class[])null);
			getterTypes[5] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("ProjectId", Integer.valueOf(5));

			getters[6] = c.getMethod("getProjectName", (Class[])null);
			getterTypes[6] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("ProjectName", Integer.valueOf(6));

			getters[7] = c.getMethod("getCalendarObjectId", (Class[])null);
			getterTypes[7] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("CalendarObjectId", Integer.valueOf(7));

			getters[8] = c.getMethod("getCalendarName", (Class[])null);
			getterTypes[8] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("CalendarName", Integer.valueOf(8));

			getters[9] = c.getMethod("getPrimaryResourceObjectId", (Class[])null);
			getterTypes[9] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("PrimaryResourceObjectId", Integer.valueOf(9));

			getters[10] = c.getMethod("getPrimaryResourceName", (Class[])null);
			getterTypes[10] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("PrimaryResourceName", Integer.valueOf(10));

			getters[11] = c.getMethod("getPrimaryResourceId", (Class[])null);
			getterTypes[11] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("PrimaryResourceId", Integer.valueOf(11));

			getters[12] = c.getMethod("getName", (Class[])null);
			getterTypes[12] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("Name", Integer.valueOf(12));

			// Type is the first enum field. Its code TYPE_ENUM_ACTIVITYTYPE is also the code of
			// setter 6, which takes the ActivityType class held in the local activityType.
			getters[13] = c.getMethod("getType", (Class[])null);
			getterTypes[13] = FieldTypes.TYPE_ENUM_ACTIVITYTYPE;
			fieldIndexes.put("Type", Integer.valueOf(13));

			getters[14] = c.getMethod("getId", (Class[])null);
			getterTypes[14] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("Id", Integer.valueOf(14));

			// EstimatedWeight is coded as a plain double rather than a cost, unit or percent.
			// Setter 8 uses doubleType with the same code.
			getters[15] = c.getMethod("getEstimatedWeight", (Class[])null);
			getterTypes[15] = FieldTypes.TYPE_DOUBLE;
			fieldIndexes.put("EstimatedWeight", Integer.valueOf(15));

			getters[16] = c.getMethod("getAutoComputeActuals", (Class[])null);
			getterTypes[16] = FieldTypes.TYPE_BOOLEAN;
			fieldIndexes.put("AutoComputeActuals", Integer.valueOf(16));

			getters[17] = c.getMethod("getLevelingPriority", (Class[])null);
			getterTypes[17] = FieldTypes.TYPE_ENUM_LEVELINGPRIORITY;
			fieldIndexes.put("LevelingPriority", Integer.valueOf(17));

			// ReviewStatus is non-nullable and defaults to OK, but it has no setter, so no enum
			// Class for it is prepared before the setter lookups.
			getters[18] = c.getMethod("getReviewStatus", (Class[])null);
			getterTypes[18] = FieldTypes.TYPE_ENUM_REVIEWSTATUS;
			fieldIndexes.put("ReviewStatus", Integer.valueOf(18));

			// Finish-style dates such as ReviewFinishDate use TYPE_ENDDATE, while start-style
			// dates such as DataDate and PlannedStartDate use TYPE_BEGINDATE. The setters keep the
			// same split: setPlannedStartDate takes beginDateType and setPlannedFinishDate takes
			// endDateType.
			getters[19] = c.getMethod("getReviewFinishDate", (Class[])null);
			getterTypes[19] = FieldTypes.TYPE_ENDDATE;
			fieldIndexes.put("ReviewFinishDate", Integer.valueOf(19));

			getters[20] = c.getMethod("getIsNewFeedback", (Class[])null);
			getterTypes[20] = FieldTypes.TYPE_BOOLEAN;
			fieldIndexes.put("IsNewFeedback", Integer.valueOf(20));

			getters[21] = c.getMethod("getDataDate", (Class[])null);
			getterTypes[21] = FieldTypes.TYPE_BEGINDATE;
			fieldIndexes.put("DataDate", Integer.valueOf(21));

			getters[22] = c.getMethod("getHasFutureBucketData", (Class[])null);
			getterTypes[22] = FieldTypes.TYPE_BOOLEAN;
			fieldIndexes.put("HasFutureBucketData", Integer.valueOf(22));

			// The planned block runs from 23 to 32: dates, duration, labor, nonlabor and total
			// units, then labor, nonlabor, material and total costs. Setters 12 to 18 cover the
			// two dates, the duration, the labor and nonlabor units, and the labor and nonlabor
			// costs. The totals and the material cost are read-only.
			getters[23] = c.getMethod("getPlannedStartDate", (Class[])null);
			getterTypes[23] = FieldTypes.TYPE_BEGINDATE;
			fieldIndexes.put("PlannedStartDate", Integer.valueOf(23));

			getters[24] = c.getMethod("getPlannedFinishDate", (Class[])null);
			getterTypes[24] = FieldTypes.TYPE_ENDDATE;
			fieldIndexes.put("PlannedFinishDate", Integer.valueOf(24));

			getters[25] = c.getMethod("getPlannedDuration", (Class[])null);
			getterTypes[25] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("PlannedDuration", Integer.valueOf(25));

			getters[26] = c.getMethod("getPlannedLaborUnits", (Class[])null);
			getterTypes[26] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("PlannedLaborUnits", Integer.valueOf(26));

			getters[27] = c.getMethod("getPlannedNonLaborUnits", (Class[])null);
			getterTypes[27] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("PlannedNonLaborUnits", Integer.valueOf(27));

			getters[28] = c.getMethod("getPlannedTotalUnits", (Class[])null);
			getterTypes[28] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("PlannedTotalUnits", Integer.valueOf(28));

			getters[29] = c.getMethod("getPlannedLaborCost", (Class[])null);
			getterTypes[29] = FieldTypes.TYPE_COST;
			fieldIndexes.put("PlannedLaborCost", Integer.valueOf(29));

			getters[30] = c.getMethod("getPlannedNonLaborCost", (Class[])null);
			getterTypes[30] = FieldTypes.TYPE_COST;
			fieldIndexes.put("PlannedNonLaborCost", Integer.valueOf(30));

			getters[31] = c.getMethod("getPlannedMaterialCost", (Class[])null);
			getterTypes[31] = FieldTypes.TYPE_COST;
			fieldIndexes.put("PlannedMaterialCost", Integer.valueOf(31));

			getters[32] = c.getMethod("getPlannedTotalCost", (Class[])null);
			getterTypes[32] = FieldTypes.TYPE_COST;
			fieldIndexes.put("PlannedTotalCost", Integer.valueOf(32));

			// The actual block runs from 33 to 45. It follows the planned layout and adds three
			// this-period costs. Setters 19 to 27 again leave out the totals and the material
			// cost, and ActualThisPeriodMaterialCost has no setter either.
			getters[33] = c.getMethod("getActualStartDate", (Class[])null);
			getterTypes[33] = FieldTypes.TYPE_BEGINDATE;
			fieldIndexes.put("ActualStartDate", Integer.valueOf(33));

			getters[34] = c.getMethod("getActualFinishDate", (Class[])null);
			getterTypes[34] = FieldTypes.TYPE_ENDDATE;
			fieldIndexes.put("ActualFinishDate", Integer.valueOf(34));

			getters[35] = c.getMethod("getActualDuration", (Class[])null);
			getterTypes[35] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("ActualDuration", Integer.valueOf(35));

			getters[36] = c.getMethod("getActualLaborUnits", (Class[])null);
			getterTypes[36] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("ActualLaborUnits", Integer.valueOf(36));

			getters[37] = c.getMethod("getActualNonLaborUnits", (Class[])null);
			getterTypes[37] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("ActualNonLaborUnits", Integer.valueOf(37));

			getters[38] = c.getMethod("getActualTotalUnits", (Class[])null);
			getterTypes[38] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("ActualTotalUnits", Integer.valueOf(38));

			getters[39] = c.getMethod("getActualLaborCost", (Class[])null);
			getterTypes[39] = FieldTypes.TYPE_COST;
			fieldIndexes.put("ActualLaborCost", Integer.valueOf(39));

			getters[40] = c.getMethod("getActualNonLaborCost", (Class[])null);
			getterTypes[40] = FieldTypes.TYPE_COST;
			fieldIndexes.put("ActualNonLaborCost", Integer.valueOf(40));

			getters[41] = c.getMethod("getActualMaterialCost", (Class[])null);
			getterTypes[41] = FieldTypes.TYPE_COST;
			fieldIndexes.put("ActualMaterialCost", Integer.valueOf(41));

			getters[42] = c.getMethod("getActualTotalCost", (Class[])null);
			getterTypes[42] = FieldTypes.TYPE_COST;
			fieldIndexes.put("ActualTotalCost", Integer.valueOf(42));

			getters[43] = c.getMethod("getActualThisPeriodLaborCost", (Class[])null);
			getterTypes[43] = FieldTypes.TYPE_COST;
			fieldIndexes.put("ActualThisPeriodLaborCost", Integer.valueOf(43));

			getters[44] = c.getMethod("getActualThisPeriodNonLaborCost", (Class[])null);
			getterTypes[44] = FieldTypes.TYPE_COST;
			fieldIndexes.put("ActualThisPeriodNonLaborCost", Integer.valueOf(44));

			getters[45] = c.getMethod("getActualThisPeriodMaterialCost", (Class[])null);
			getterTypes[45] = FieldTypes.TYPE_COST;
			fieldIndexes.put("ActualThisPeriodMaterialCost", Integer.valueOf(45));

			// The remaining block, 46 to 57, starts with four dates (early and late, start and
			// finish), then the duration, units and costs. Setters 28 to 36 cover the dates, the
			// duration, the labor and nonlabor units and the labor and nonlabor costs.
			getters[46] = c.getMethod("getRemainingEarlyStartDate", (Class[])null);
			getterTypes[46] = FieldTypes.TYPE_BEGINDATE;
			fieldIndexes.put("RemainingEarlyStartDate", Integer.valueOf(46));

			getters[47] = c.getMethod("getRemainingEarlyFinishDate", (Class[])null);
			getterTypes[47] = FieldTypes.TYPE_ENDDATE;
			fieldIndexes.put("RemainingEarlyFinishDate", Integer.valueOf(47));

			getters[48] = c.getMethod("getRemainingLateStartDate", (Class[])null);
			getterTypes[48] = FieldTypes.TYPE_BEGINDATE;
			fieldIndexes.put("RemainingLateStartDate", Integer.valueOf(48));

			getters[49] = c.getMethod("getRemainingLateFinishDate", (Class[])null);
			getterTypes[49] = FieldTypes.TYPE_ENDDATE;
			fieldIndexes.put("RemainingLateFinishDate", Integer.valueOf(49));

			getters[50] = c.getMethod("getRemainingDuration", (Class[])null);
			getterTypes[50] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("RemainingDuration", Integer.valueOf(50));

			getters[51] = c.getMethod("getRemainingLaborUnits", (Class[])null);
			getterTypes[51] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("RemainingLaborUnits", Integer.valueOf(51));

			getters[52] = c.getMethod("getRemainingNonLaborUnits", (Class[])null);
			getterTypes[52] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("RemainingNonLaborUnits", Integer.valueOf(52));

			getters[53] = c.getMethod("getRemainingTotalUnits", (Class[])null);
			getterTypes[53] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("RemainingTotalUnits", Integer.valueOf(53));

			getters[54] = c.getMethod("getRemainingLaborCost", (Class[])null);
			getterTypes[54] = FieldTypes.TYPE_COST;
			fieldIndexes.put("RemainingLaborCost", Integer.valueOf(54));

			getters[55] = c.getMethod("getRemainingNonLaborCost", (Class[])null);
			getterTypes[55] = FieldTypes.TYPE_COST;
			fieldIndexes.put("RemainingNonLaborCost", Integer.valueOf(55));

			getters[56] = c.getMethod("getRemainingMaterialCost", (Class[])null);
			getterTypes[56] = FieldTypes.TYPE_COST;
			fieldIndexes.put("RemainingMaterialCost", Integer.valueOf(56));

			getters[57] = c.getMethod("getRemainingTotalCost", (Class[])null);
			getterTypes[57] = FieldTypes.TYPE_COST;
			fieldIndexes.put("RemainingTotalCost", Integer.valueOf(57));

			// The expense costs, 58 to 60, sit apart from the other planned, actual and remaining
			// costs, and none of them has a setter.
			getters[58] = c.getMethod("getPlannedExpenseCost", (Class[])null);
			getterTypes[58] = FieldTypes.TYPE_COST;
			fieldIndexes.put("PlannedExpenseCost", Integer.valueOf(58));

			getters[59] = c.getMethod("getActualExpenseCost", (Class[])null);
			getterTypes[59] = FieldTypes.TYPE_COST;
			fieldIndexes.put("ActualExpenseCost", Integer.valueOf(59));

			getters[60] = c.getMethod("getRemainingExpenseCost", (Class[])null);
			getterTypes[60] = FieldTypes.TYPE_COST;
			fieldIndexes.put("RemainingExpenseCost", Integer.valueOf(60));

			// LaborUnitsPercentComplete is read-only, while NonLaborUnitsPercentComplete at 62 is
			// writable as setter 37. Both use TYPE_PERCENT.
			getters[61] = c.getMethod("getLaborUnitsPercentComplete", (Class[])null);
			getterTypes[61] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("LaborUnitsPercentComplete", Integer.valueOf(61));

			getters[62] = c.getMethod("getNonLaborUnitsPercentComplete", (Class[])null);
			getterTypes[62] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("NonLaborUnitsPercentComplete", Integer.valueOf(62));

			getters[63] = c.getMethod("getLateStartDate", (Class[])null);
			getterTypes[63] = FieldTypes.TYPE_BEGINDATE;
			fieldIndexes.put("LateStartDate", Integer.valueOf(63));

			getters[64] = c.getMethod("getLateFinishDate", (Class[])null);
			getterTypes[64] = FieldTypes.TYPE_ENDDATE;
			fieldIndexes.put("LateFinishDate", Integer.valueOf(64));

			getters[65] = c.getMethod("getEarlyStartDate", (Class[])null);
			getterTypes[65] = FieldTypes.TYPE_BEGINDATE;
			fieldIndexes.put("EarlyStartDate", Integer.valueOf(65));

			getters[66] = c.getMethod("getEarlyFinishDate", (Class[])null);
			getterTypes[66] = FieldTypes.TYPE_ENDDATE;
			fieldIndexes.put("EarlyFinishDate", Integer.valueOf(66));

			// StartDate and FinishDate (67 and 68) are writable as setters 38 and 39 and are both
			// non-nullable. The early and late dates just above have no setters.
			getters[67] = c.getMethod("getStartDate", (Class[])null);
			getterTypes[67] = FieldTypes.TYPE_BEGINDATE;
			fieldIndexes.put("StartDate", Integer.valueOf(67));

			getters[68] = c.getMethod("getFinishDate", (Class[])null);
			getterTypes[68] = FieldTypes.TYPE_ENDDATE;
			fieldIndexes.put("FinishDate", Integer.valueOf(68));

			getters[69] = c.getMethod("getExpectedFinishDate", (Class[])null);
			getterTypes[69] = FieldTypes.TYPE_ENDDATE;
			fieldIndexes.put("ExpectedFinishDate", Integer.valueOf(69));

			// SuspendDate is coded as a begin date and ResumeDate as an end date, both here and in
			// setters 41 and 42.
			getters[70] = c.getMethod("getSuspendDate", (Class[])null);
			getterTypes[70] = FieldTypes.TYPE_BEGINDATE;
			fieldIndexes.put("SuspendDate", Integer.valueOf(70));

			getters[71] = c.getMethod("getResumeDate", (Class[])null);
			getterTypes[71] = FieldTypes.TYPE_ENDDATE;
			fieldIndexes.put("ResumeDate", Integer.valueOf(71));

			// The at-completion values, 72 to 80, include an expense cost. Setters 43 to 47 cover
			// only the duration, the labor and nonlabor units and the labor and nonlabor costs. Of
			// these, AtCompletionDuration, AtCompletionLaborCost and AtCompletionNonLaborCost are
			// non-nullable.
			getters[72] = c.getMethod("getAtCompletionDuration", (Class[])null);
			getterTypes[72] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("AtCompletionDuration", Integer.valueOf(72));

			getters[73] = c.getMethod("getAtCompletionLaborUnits", (Class[])null);
			getterTypes[73] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("AtCompletionLaborUnits", Integer.valueOf(73));

			getters[74] = c.getMethod("getAtCompletionNonLaborUnits", (Class[])null);
			getterTypes[74] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("AtCompletionNonLaborUnits", Integer.valueOf(74));

			getters[75] = c.getMethod("getAtCompletionTotalUnits", (Class[])null);
			getterTypes[75] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("AtCompletionTotalUnits", Integer.valueOf(75));

			getters[76] = c.getMethod("getAtCompletionLaborCost", (Class[])null);
			getterTypes[76] = FieldTypes.TYPE_COST;
			fieldIndexes.put("AtCompletionLaborCost", Integer.valueOf(76));

			getters[77] = c.getMethod("getAtCompletionNonLaborCost", (Class[])null);
			getterTypes[77] = FieldTypes.TYPE_COST;
			fieldIndexes.put("AtCompletionNonLaborCost", Integer.valueOf(77));

			getters[78] = c.getMethod("getAtCompletionMaterialCost", (Class[])null);
			getterTypes[78] = FieldTypes.TYPE_COST;
			fieldIndexes.put("AtCompletionMaterialCost", Integer.valueOf(78));

			getters[79] = c.getMethod("getAtCompletionTotalCost", (Class[])null);
			getterTypes[79] = FieldTypes.TYPE_COST;
			fieldIndexes.put("AtCompletionTotalCost", Integer.valueOf(79));

			getters[80] = c.getMethod("getAtCompletionExpenseCost", (Class[])null);
			getterTypes[80] = FieldTypes.TYPE_COST;
			fieldIndexes.put("AtCompletionExpenseCost", Integer.valueOf(80));

			getters[81] = c.getMethod("getStatus", (Class[])null);
			getterTypes[81] = FieldTypes.TYPE_ENUM_ACTIVITYSTATUS;
			fieldIndexes.put("Status", Integer.valueOf(81));

			getters[82] = c.getMethod("getDurationType", (Class[])null);
			getterTypes[82] = FieldTypes.TYPE_ENUM_DURATIONTYPE;
			fieldIndexes.put("DurationType", Integer.valueOf(82));

			// The constraint type uses an enum code, but the constraint date uses plain TYPE_DATE
			// rather than a begin or end date, as does SecondaryConstraintDate at 156. The primary
			// pair is listed type first (83, 84), while the secondary pair is listed date first
			// (156, 157).
			getters[83] = c.getMethod("getPrimaryConstraintType", (Class[])null);
			getterTypes[83] = FieldTypes.TYPE_ENUM_CONSTRAINTTYPE;
			fieldIndexes.put("PrimaryConstraintType", Integer.valueOf(83));

			getters[84] = c.getMethod("getPrimaryConstraintDate", (Class[])null);
			getterTypes[84] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("PrimaryConstraintDate", Integer.valueOf(84));

			// ExternalEarlyStartDate is a begin date and ExternalLateFinishDate is an end date.
			// Both are writable, as setters 52 and 53.
			getters[85] = c.getMethod("getExternalEarlyStartDate", (Class[])null);
			getterTypes[85] = FieldTypes.TYPE_BEGINDATE;
			fieldIndexes.put("ExternalEarlyStartDate", Integer.valueOf(85));

			getters[86] = c.getMethod("getExternalLateFinishDate", (Class[])null);
			getterTypes[86] = FieldTypes.TYPE_ENDDATE;
			fieldIndexes.put("ExternalLateFinishDate", Integer.valueOf(86));

			getters[87] = c.getMethod("getPercentCompleteType", (Class[])null);
			getterTypes[87] = FieldTypes.TYPE_ENUM_PERCENTCOMPLETETYPE;
			fieldIndexes.put("PercentCompleteType", Integer.valueOf(87));

			// All four percent-complete fields from 88 to 91 are writable as setters 55 to 58, and
			// PercentCompleteType at 87 is setter 54. Of these fields, only
			// PhysicalPercentComplete is also non-nullable.
			getters[88] = c.getMethod("getPhysicalPercentComplete", (Class[])null);
			getterTypes[88] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("PhysicalPercentComplete", Integer.valueOf(88));

			getters[89] = c.getMethod("getDurationPercentComplete", (Class[])null);
			getterTypes[89] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("DurationPercentComplete", Integer.valueOf(89));

			getters[90] = c.getMethod("getUnitsPercentComplete", (Class[])null);
			getterTypes[90] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("UnitsPercentComplete", Integer.valueOf(90));

			getters[91] = c.getMethod("getPercentComplete", (Class[])null);
			getterTypes[91] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("PercentComplete", Integer.valueOf(91));

			// GUID is a string field that is writable as setter 59 but is not in the non-nullable
			// set.
			getters[92] = c.getMethod("getGUID", (Class[])null);
			getterTypes[92] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("GUID", Integer.valueOf(92));

			// Float values are coded as durations, not dates. RemainingFloat at 120 and the date
			// variances 118, 119, 177 and 178 also use TYPE_DURATION, so a gap between two dates
			// is read as a duration.
			getters[93] = c.getMethod("getTotalFloat", (Class[])null);
			getterTypes[93] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("TotalFloat", Integer.valueOf(93));

			getters[94] = c.getMethod("getFreeFloat", (Class[])null);
			getterTypes[94] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("FreeFloat", Integer.valueOf(94));

			// IsLongestPath and IsCritical are read-only booleans. Of the six boolean getters (16,
			// 20, 22, 95, 96 and 187), only AutoComputeActuals and IsNewFeedback have setters.
			getters[95] = c.getMethod("getIsLongestPath", (Class[])null);
			getterTypes[95] = FieldTypes.TYPE_BOOLEAN;
			fieldIndexes.put("IsLongestPath", Integer.valueOf(95));

			getters[96] = c.getMethod("getIsCritical", (Class[])null);
			getterTypes[96] = FieldTypes.TYPE_BOOLEAN;
			fieldIndexes.put("IsCritical", Integer.valueOf(96));

			// The this-period unit fields sit here, away from the this-period costs at 43 to 45.
			// They are writable as setters 60 and 61.
			getters[97] = c.getMethod("getActualThisPeriodLaborUnits", (Class[])null);
			getterTypes[97] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("ActualThisPeriodLaborUnits", Integer.valueOf(97));

			getters[98] = c.getMethod("getActualThisPeriodNonLaborUnits", (Class[])null);
			getterTypes[98] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("ActualThisPeriodNonLaborUnits", Integer.valueOf(98));

			// The baseline block, 99 to 109, and the Baseline1 block, 166 to 186, are read-only:
			// none of their names is in writableFieldIndexes.
			getters[99] = c.getMethod("getBaselineStartDate", (Class[])null);
			getterTypes[99] = FieldTypes.TYPE_BEGINDATE;
			fieldIndexes.put("BaselineStartDate", Integer.valueOf(99));

			getters[100] = c.getMethod("getBaselineFinishDate", (Class[])null);
			getterTypes[100] = FieldTypes.TYPE_ENDDATE;
			fieldIndexes.put("BaselineFinishDate", Integer.valueOf(100));

			getters[101] = c.getMethod("getBaselineDuration", (Class[])null);
			getterTypes[101] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("BaselineDuration", Integer.valueOf(101));

			getters[102] = c.getMethod("getBaselinePlannedExpenseCost", (Class[])null);
			getterTypes[102] = FieldTypes.TYPE_COST;
			fieldIndexes.put("BaselinePlannedExpenseCost", Integer.valueOf(102));

			getters[103] = c.getMethod("getBaselinePlannedLaborCost", (Class[])null);
			getterTypes[103] = FieldTypes.TYPE_COST;
			fieldIndexes.put("BaselinePlannedLaborCost", Integer.valueOf(103));

			getters[104] = c.getMethod("getBaselinePlannedNonLaborCost", (Class[])null);
			getterTypes[104] = FieldTypes.TYPE_COST;
			fieldIndexes.put("BaselinePlannedNonLaborCost", Integer.valueOf(104));

			getters[105] = c.getMethod("getBaselinePlannedMaterialCost", (Class[])null);
			getterTypes[105] = FieldTypes.TYPE_COST;
			fieldIndexes.put("BaselinePlannedMaterialCost", Integer.valueOf(105));

			getters[106] = c.getMethod("getBaselinePlannedTotalCost", (Class[])null);
			getterTypes[106] = FieldTypes.TYPE_COST;
			fieldIndexes.put("BaselinePlannedTotalCost", Integer.valueOf(106));

			getters[107] = c.getMethod("getBaselinePlannedLaborUnits", (Class[])null);
			getterTypes[107] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("BaselinePlannedLaborUnits", Integer.valueOf(107));

			getters[108] = c.getMethod("getBaselinePlannedNonLaborUnits", (Class[])null);
			getterTypes[108] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("BaselinePlannedNonLaborUnits", Integer.valueOf(108));

			getters[109] = c.getMethod("getBaselinePlannedDuration", (Class[])null);
			getterTypes[109] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("BaselinePlannedDuration", Integer.valueOf(109));

			// The variances from 110 to 119 mix three codes: five costs, two unit counts, and
			// three durations that include the start and finish date variances.
			getters[110] = c.getMethod("getExpenseCostVariance", (Class[])null);
			getterTypes[110] = FieldTypes.TYPE_COST;
			fieldIndexes.put("ExpenseCostVariance", Integer.valueOf(110));

			getters[111] = c.getMethod("getLaborCostVariance", (Class[])null);
			getterTypes[111] = FieldTypes.TYPE_COST;
			fieldIndexes.put("LaborCostVariance", Integer.valueOf(111));

			getters[112] = c.getMethod("getNonLaborCostVariance", (Class[])null);
			getterTypes[112] = FieldTypes.TYPE_COST;
			fieldIndexes.put("NonLaborCostVariance", Integer.valueOf(112));

			getters[113] = c.getMethod("getMaterialCostVariance", (Class[])null);
			getterTypes[113] = FieldTypes.TYPE_COST;
			fieldIndexes.put("MaterialCostVariance", Integer.valueOf(113));

			getters[114] = c.getMethod("getTotalCostVariance", (Class[])null);
			getterTypes[114] = FieldTypes.TYPE_COST;
			fieldIndexes.put("TotalCostVariance", Integer.valueOf(114));

			getters[115] = c.getMethod("getLaborUnitsVariance", (Class[])null);
			getterTypes[115] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("LaborUnitsVariance", Integer.valueOf(115));

			getters[116] = c.getMethod("getNonLaborUnitsVariance", (Class[])null);
			getterTypes[116] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("NonLaborUnitsVariance", Integer.valueOf(116));

			getters[117] = c.getMethod("getDurationVariance", (Class[])null);
			getterTypes[117] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("DurationVariance", Integer.valueOf(117));

			getters[118] = c.getMethod("getStartDateVariance", (Class[])null);
			getterTypes[118] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("StartDateVariance", Integer.valueOf(118));

			getters[119] = c.getMethod("getFinishDateVariance", (Class[])null);
			getterTypes[119] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("FinishDateVariance", Integer.valueOf(119));

			getters[120] = c.getMethod("getRemainingFloat", (Class[])null);
			getterTypes[120] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("RemainingFloat", Integer.valueOf(120));

			// The earned-value metrics, 121 to 155, are read-only and coded by kind. Amounts use
			// TYPE_COST, their labor-unit counterparts use TYPE_UNIT, indexes use TYPE_DOUBLE and
			// percentages use TYPE_PERCENT. For example, CostPerformanceIndex at 132 is a double,
			// while CostVariance at 134 is a cost.
			getters[121] = c.getMethod("getPlannedValueLaborUnits", (Class[])null);
			getterTypes[121] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("PlannedValueLaborUnits", Integer.valueOf(121));

			getters[122] = c.getMethod("getPlannedValueCost", (Class[])null);
			getterTypes[122] = FieldTypes.TYPE_COST;
			fieldIndexes.put("PlannedValueCost", Integer.valueOf(122));

			getters[123] = c.getMethod("getPerformancePercentComplete", (Class[])null);
			getterTypes[123] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("PerformancePercentComplete", Integer.valueOf(123));

			getters[124] = c.getMethod("getAccountingVariance", (Class[])null);
			getterTypes[124] = FieldTypes.TYPE_COST;
			fieldIndexes.put("AccountingVariance", Integer.valueOf(124));

			getters[125] = c.getMethod("getAccountingVarianceLaborUnits", (Class[])null);
			getterTypes[125] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("AccountingVarianceLaborUnits", Integer.valueOf(125));

			getters[126] = c.getMethod("getBudgetAtCompletion", (Class[])null);
			getterTypes[126] = FieldTypes.TYPE_COST;
			fieldIndexes.put("BudgetAtCompletion", Integer.valueOf(126));

			getters[127] = c.getMethod("getCostPercentComplete", (Class[])null);
			getterTypes[127] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("CostPercentComplete", Integer.valueOf(127));

			getters[128] = c.getMethod("getLaborCostPercentComplete", (Class[])null);
			getterTypes[128] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("LaborCostPercentComplete", Integer.valueOf(128));

			getters[129] = c.getMethod("getNonLaborCostPercentComplete", (Class[])null);
			getterTypes[129] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("NonLaborCostPercentComplete", Integer.valueOf(129));

			getters[130] = c.getMethod("getMaterialCostPercentComplete", (Class[])null);
			getterTypes[130] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("MaterialCostPercentComplete", Integer.valueOf(130));

			getters[131] = c.getMethod("getExpenseCostPercentComplete", (Class[])null);
			getterTypes[131] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("ExpenseCostPercentComplete", Integer.valueOf(131));

			getters[132] = c.getMethod("getCostPerformanceIndex", (Class[])null);
			getterTypes[132] = FieldTypes.TYPE_DOUBLE;
			fieldIndexes.put("CostPerformanceIndex", Integer.valueOf(132));

			getters[133] = c.getMethod("getCostPerformanceIndexLaborUnits", (Class[])null);
			getterTypes[133] = FieldTypes.TYPE_DOUBLE;
			fieldIndexes.put("CostPerformanceIndexLaborUnits", Integer.valueOf(133));

			getters[134] = c.getMethod("getCostVariance", (Class[])null);
			getterTypes[134] = FieldTypes.TYPE_COST;
			fieldIndexes.put("CostVariance", Integer.valueOf(134));

			getters[135] = c.getMethod("getCostVarianceLaborUnits", (Class[])null);
			getterTypes[135] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("CostVarianceLaborUnits", Integer.valueOf(135));

			getters[136] = c.getMethod("getCostVarianceIndex", (Class[])null);
			getterTypes[136] = FieldTypes.TYPE_DOUBLE;
			fieldIndexes.put("CostVarianceIndex", Integer.valueOf(136));

			getters[137] = c.getMethod("getCostVarianceIndexLaborUnits", (Class[])null);
			getterTypes[137] = FieldTypes.TYPE_DOUBLE;
			fieldIndexes.put("CostVarianceIndexLaborUnits", Integer.valueOf(137));

			getters[138] = c.getMethod("getCostPercentOfPlanned", (Class[])null);
			getterTypes[138] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("CostPercentOfPlanned", Integer.valueOf(138));

			getters[139] = c.getMethod("getDurationPercentOfPlanned", (Class[])null);
			getterTypes[139] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("DurationPercentOfPlanned", Integer.valueOf(139));

			getters[140] = c.getMethod("getEarnedValueCost", (Class[])null);
			getterTypes[140] = FieldTypes.TYPE_COST;
			fieldIndexes.put("EarnedValueCost", Integer.valueOf(140));

			getters[141] = c.getMethod("getEarnedValueLaborUnits", (Class[])null);
			getterTypes[141] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("EarnedValueLaborUnits", Integer.valueOf(141));

			getters[142] = c.getMethod("getEstimateAtCompletionCost", (Class[])null);
			getterTypes[142] = FieldTypes.TYPE_COST;
			fieldIndexes.put("EstimateAtCompletionCost", Integer.valueOf(142));

			getters[143] = c.getMethod("getEstimateAtCompletionLaborUnits", (Class[])null);
			getterTypes[143] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("EstimateAtCompletionLaborUnits", Integer.valueOf(143));

			getters[144] = c.getMethod("getEstimateToComplete", (Class[])null);
			getterTypes[144] = FieldTypes.TYPE_COST;
			fieldIndexes.put("EstimateToComplete", Integer.valueOf(144));

			getters[145] = c.getMethod("getEstimateToCompleteLaborUnits", (Class[])null);
			getterTypes[145] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("EstimateToCompleteLaborUnits", Integer.valueOf(145));

			getters[146] = c.getMethod("getSchedulePercentComplete", (Class[])null);
			getterTypes[146] = FieldTypes.TYPE_PERCENT;
			fieldIndexes.put("SchedulePercentComplete", Integer.valueOf(146));

			getters[147] = c.getMethod("getScheduleVariance", (Class[])null);
			getterTypes[147] = FieldTypes.TYPE_COST;
			fieldIndexes.put("ScheduleVariance", Integer.valueOf(147));

			getters[148] = c.getMethod("getScheduleVarianceLaborUnits", (Class[])null);
			getterTypes[148] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("ScheduleVarianceLaborUnits", Integer.valueOf(148));

			getters[149] = c.getMethod("getScheduleVarianceIndex", (Class[])null);
			getterTypes[149] = FieldTypes.TYPE_DOUBLE;
			fieldIndexes.put("ScheduleVarianceIndex", Integer.valueOf(149));

			getters[150] = c.getMethod("getScheduleVarianceIndexLaborUnits", (Class[])null);
			getterTypes[150] = FieldTypes.TYPE_DOUBLE;
			fieldIndexes.put("ScheduleVarianceIndexLaborUnits", Integer.valueOf(150));

			getters[151] = c.getMethod("getSchedulePerformanceIndex", (Class[])null);
			getterTypes[151] = FieldTypes.TYPE_DOUBLE;
			fieldIndexes.put("SchedulePerformanceIndex", Integer.valueOf(151));

			getters[152] = c.getMethod("getSchedulePerformanceIndexLaborUnits", (Class[])null);
			getterTypes[152] = FieldTypes.TYPE_DOUBLE;
			fieldIndexes.put("SchedulePerformanceIndexLaborUnits", Integer.valueOf(152));

			getters[153] = c.getMethod("getToCompletePerformanceIndex", (Class[])null);
			getterTypes[153] = FieldTypes.TYPE_DOUBLE;
			fieldIndexes.put("ToCompletePerformanceIndex", Integer.valueOf(153));

			getters[154] = c.getMethod("getAtCompletionVariance", (Class[])null);
			getterTypes[154] = FieldTypes.TYPE_COST;
			fieldIndexes.put("AtCompletionVariance", Integer.valueOf(154));

			getters[155] = c.getMethod("getAtCompletionLaborUnitsVariance", (Class[])null);
			getterTypes[155] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("AtCompletionLaborUnitsVariance", Integer.valueOf(155));

			getters[156] = c.getMethod("getSecondaryConstraintDate", (Class[])null);
			getterTypes[156] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("SecondaryConstraintDate", Integer.valueOf(156));

			getters[157] = c.getMethod("getSecondaryConstraintType", (Class[])null);
			getterTypes[157] = FieldTypes.TYPE_ENUM_CONSTRAINTTYPE;
			fieldIndexes.put("SecondaryConstraintType", Integer.valueOf(157));

			// NotesToResources and Feedback are string fields that are writable as the last two
			// setters, 64 and 65.
			getters[158] = c.getMethod("getNotesToResources", (Class[])null);
			getterTypes[158] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("NotesToResources", Integer.valueOf(158));

			getters[159] = c.getMethod("getFeedback", (Class[])null);
			getterTypes[159] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("Feedback", Integer.valueOf(159));

			// FloatPath and FloatPathOrder are the only fields coded TYPE_INT, and neither has a
			// setter.
			getters[160] = c.getMethod("getFloatPath", (Class[])null);
			getterTypes[160] = FieldTypes.TYPE_INT;
			fieldIndexes.put("FloatPath", Integer.valueOf(160));

			getters[161] = c.getMethod("getFloatPathOrder", (Class[])null);
			getterTypes[161] = FieldTypes.TYPE_INT;
			fieldIndexes.put("FloatPathOrder", Integer.valueOf(161));

			// The audit fields, 162 to 165, use plain TYPE_DATE for the two dates and TYPE_STRING
			// for the two users, and have no setters.
			getters[162] = c.getMethod("getCreateDate", (Class[])null);
			getterTypes[162] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("CreateDate", Integer.valueOf(162));

			getters[163] = c.getMethod("getLastUpdateDate", (Class[])null);
			getterTypes[163] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("LastUpdateDate", Integer.valueOf(163));

			getters[164] = c.getMethod("getCreateUser", (Class[])null);
			getterTypes[164] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("CreateUser", Integer.valueOf(164));

			getters[165] = c.getMethod("getLastUpdateUser", (Class[])null);
			getterTypes[165] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("LastUpdateUser", Integer.valueOf(165));

			// The Baseline1 block repeats the baseline fields in a different order: dates and
			// duration, then ten variances, then five planned costs, two unit counts and the
			// planned duration.
			getters[166] = c.getMethod("getBaseline1StartDate", (Class[])null);
			getterTypes[166] = FieldTypes.TYPE_BEGINDATE;
			fieldIndexes.put("Baseline1StartDate", Integer.valueOf(166));

			getters[167] = c.getMethod("getBaseline1FinishDate", (Class[])null);
			getterTypes[167] = FieldTypes.TYPE_ENDDATE;
			fieldIndexes.put("Baseline1FinishDate", Integer.valueOf(167));

			getters[168] = c.getMethod("getBaseline1Duration", (Class[])null);
			getterTypes[168] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("Baseline1Duration", Integer.valueOf(168));

			getters[169] = c.getMethod("getExpenseCost1Variance", (Class[])null);
			getterTypes[169] = FieldTypes.TYPE_COST;
			fieldIndexes.put("ExpenseCost1Variance", Integer.valueOf(169));

			getters[170] = c.getMethod("getLaborCost1Variance", (Class[])null);
			getterTypes[170] = FieldTypes.TYPE_COST;
			fieldIndexes.put("LaborCost1Variance", Integer.valueOf(170));

			getters[171] = c.getMethod("getNonLaborCost1Variance", (Class[])null);
			getterTypes[171] = FieldTypes.TYPE_COST;
			fieldIndexes.put("NonLaborCost1Variance", Integer.valueOf(171));

			getters[172] = c.getMethod("getMaterialCost1Variance", (Class[])null);
			getterTypes[172] = FieldTypes.TYPE_COST;
			fieldIndexes.put("MaterialCost1Variance", Integer.valueOf(172));

			getters[173] = c.getMethod("getTotalCost1Variance", (Class[])null);
			getterTypes[173] = FieldTypes.TYPE_COST;
			fieldIndexes.put("TotalCost1Variance", Integer.valueOf(173));

			getters[174] = c.getMethod("getLaborUnits1Variance", (Class[])null);
			getterTypes[174] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("LaborUnits1Variance", Integer.valueOf(174));

			getters[175] = c.getMethod("getNonLaborUnits1Variance", (Class[])null);
			getterTypes[175] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("NonLaborUnits1Variance", Integer.valueOf(175));

			getters[176] = c.getMethod("getDuration1Variance", (Class[])null);
			getterTypes[176] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("Duration1Variance", Integer.valueOf(176));

			getters[177] = c.getMethod("getStartDate1Variance", (Class[])null);
			getterTypes[177] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("StartDate1Variance", Integer.valueOf(177));

			getters[178] = c.getMethod("getFinishDate1Variance", (Class[])null);
			getterTypes[178] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("FinishDate1Variance", Integer.valueOf(178));

			getters[179] = c.getMethod("getBaseline1PlannedExpenseCost", (Class[])null);
			getterTypes[179] = FieldTypes.TYPE_COST;
			fieldIndexes.put("Baseline1PlannedExpenseCost", Integer.valueOf(179));

			getters[180] = c.getMethod("getBaseline1PlannedLaborCost", (Class[])null);
			getterTypes[180] = FieldTypes.TYPE_COST;
			fieldIndexes.put("Baseline1PlannedLaborCost", Integer.valueOf(180));

			getters[181] = c.getMethod("getBaseline1PlannedNonLaborCost", (Class[])null);
			getterTypes[181] = FieldTypes.TYPE_COST;
			fieldIndexes.put("Baseline1PlannedNonLaborCost", Integer.valueOf(181));

			getters[182] = c.getMethod("getBaseline1PlannedMaterialCost", (Class[])null);
			getterTypes[182] = FieldTypes.TYPE_COST;
			fieldIndexes.put("Baseline1PlannedMaterialCost", Integer.valueOf(182));

			getters[183] = c.getMethod("getBaseline1PlannedTotalCost", (Class[])null);
			getterTypes[183] = FieldTypes.TYPE_COST;
			fieldIndexes.put("Baseline1PlannedTotalCost", Integer.valueOf(183));

			getters[184] = c.getMethod("getBaseline1PlannedLaborUnits", (Class[])null);
			getterTypes[184] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("Baseline1PlannedLaborUnits", Integer.valueOf(184));

			getters[185] = c.getMethod("getBaseline1PlannedNonLaborUnits", (Class[])null);
			getterTypes[185] = FieldTypes.TYPE_UNIT;
			fieldIndexes.put("Baseline1PlannedNonLaborUnits", Integer.valueOf(185));

			getters[186] = c.getMethod("getBaseline1PlannedDuration", (Class[])null);
			getterTypes[186] = FieldTypes.TYPE_DURATION;
			fieldIndexes.put("Baseline1PlannedDuration", Integer.valueOf(186));

			// IsBaseline is the last getter, at index 187, which is why the getter arrays are 188
			// long. It is read-only but still in the non-nullable set.
			getters[187] = c.getMethod("getIsBaseline", (Class[])null);
			getterTypes[187] = FieldTypes.TYPE_BOOLEAN;
			fieldIndexes.put("IsBaseline", Integer.valueOf(187));

			// These six local Class values serve only as parameter types for the enum setters.
			// ConstraintType is used twice, for setters 50 and 63.
			Class activityType = ActivityType.class;
			Class activityStatus = ActivityStatus.class;
			Class levelingPriority = LevelingPriority.class;
			// This local durationType names the DurationType enum and hides the inherited
			// durationType. That is why the duration setters below qualify the name as
			// BOHelperImpl.durationType.
			Class durationType = DurationType.class;
			Class percentCompleteType = PercentCompleteType.class;
			Class constraintType = ConstraintType.class;
			
			// Setter indexes form a separate sequence from getter indexes. ObjectId is 0 in both,
			// but ProjectObjectId is setter 2 and getter 4, and Name is setter 5 and getter 12.
			// Always reach a setter through writableFieldIndexes, never with a fieldIndexes value.
			setters[0] = c.getMethod("setObjectId", objectIdType);
			setterTypes[0] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ObjectId", Integer.valueOf(0));

			setters[1] = c.getMethod("setWBSObjectId", objectIdType);
			setterTypes[1] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("WBSObjectId", Integer.valueOf(1));

			setters[2] = c.getMethod("setProjectObjectId", objectIdType);
			setterTypes[2] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ProjectObjectId", Integer.valueOf(2));

			setters[3] = c.getMethod("setCalendarObjectId", objectIdType);
			setterTypes[3] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("CalendarObjectId", Integer.valueOf(3));

			setters[4] = c.getMethod("setPrimaryResourceObjectId", objectIdType);
			setterTypes[4] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("PrimaryResourceObjectId", Integer.valueOf(4));

			// stringType, objectIdType, costType and the other parameter classes are inherited.
			// getMethod matches them exactly, so a setter declared with any other parameter type
			// is not found and construction fails.
			setters[5] = c.getMethod("setName", stringType);
			setterTypes[5] = FieldTypes.TYPE_STRING;
			writableFieldIndexes.put("Name", Integer.valueOf(5));

			// Enum setters take the enum Class itself, so this looks up setType(ActivityType).
			setters[6] = c.getMethod("setType", activityType);
			setterTypes[6] = FieldTypes.TYPE_ENUM_ACTIVITYTYPE;
			writableFieldIndexes.put("Type", Integer.valueOf(6));

			setters[7] = c.getMethod("setId", stringType);
			setterTypes[7] = FieldTypes.TYPE_STRING;
			writableFieldIndexes.put("Id", Integer.valueOf(7));

			setters[8] = c.getMethod("setEstimatedWeight", doubleType);
			setterTypes[8] = FieldTypes.TYPE_DOUBLE;
			writableFieldIndexes.put("EstimatedWeight", Integer.valueOf(8));

			setters[9] = c.getMethod("setAutoComputeActuals", booleanType);
			setterTypes[9] = FieldTypes.TYPE_BOOLEAN;
			writableFieldIndexes.put("AutoComputeActuals", Integer.valueOf(9));

			setters[10] = c.getMethod("setLevelingPriority", levelingPriority);
			setterTypes[10] = FieldTypes.TYPE_ENUM_LEVELINGPRIORITY;
			writableFieldIndexes.put("LevelingPriority", Integer.valueOf(10));

			setters[11] = c.getMethod("setIsNewFeedback", booleanType);
			setterTypes[11] = FieldTypes.TYPE_BOOLEAN;
			writableFieldIndexes.put("IsNewFeedback", Integer.valueOf(11));

			setters[12] = c.getMethod("setPlannedStartDate", beginDateType);
			setterTypes[12] = FieldTypes.TYPE_BEGINDATE;
			writableFieldIndexes.put("PlannedStartDate", Integer.valueOf(12));

			setters[13] = c.getMethod("setPlannedFinishDate", endDateType);
			setterTypes[13] = FieldTypes.TYPE_ENDDATE;
			writableFieldIndexes.put("PlannedFinishDate", Integer.valueOf(13));

			// The name is qualified because the unqualified durationType here is the local
			// DurationType class. Without the qualifier, getMethod would look for
			// setPlannedDuration(DurationType) and throw NoSuchMethodException if that overload
			// does not exist.
			setters[14] = c.getMethod("setPlannedDuration", BOHelperImpl.durationType);
			setterTypes[14] = FieldTypes.TYPE_DURATION;
			writableFieldIndexes.put("PlannedDuration", Integer.valueOf(14));

			setters[15] = c.getMethod("setPlannedLaborUnits", unitType);
			setterTypes[15] = FieldTypes.TYPE_UNIT;
			writableFieldIndexes.put("PlannedLaborUnits", Integer.valueOf(15));

			setters[16] = c.getMethod("setPlannedNonLaborUnits", unitType);
			setterTypes[16] = FieldTypes.TYPE_UNIT;
			writableFieldIndexes.put("PlannedNonLaborUnits", Integer.valueOf(16));

			setters[17] = c.getMethod("setPlannedLaborCost", costType);
			setterTypes[17] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("PlannedLaborCost", Integer.valueOf(17));

			setters[18] = c.getMethod("setPlannedNonLaborCost", costType);
			setterTypes[18] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("PlannedNonLaborCost", Integer.valueOf(18));

			setters[19] = c.getMethod("setActualStartDate", beginDateType);
			setterTypes[19] = FieldTypes.TYPE_BEGINDATE;
			writableFieldIndexes.put("ActualStartDate", Integer.valueOf(19));

			setters[20] = c.getMethod("setActualFinishDate", endDateType);
			setterTypes[20] = FieldTypes.TYPE_ENDDATE;
			writableFieldIndexes.put("ActualFinishDate", Integer.valueOf(20));

			// Uses the same qualified BOHelperImpl.durationType, for the same shadowing reason, as
			// setRemainingDuration and setAtCompletionDuration below.
			setters[21] = c.getMethod("setActualDuration", BOHelperImpl.durationType);
			setterTypes[21] = FieldTypes.TYPE_DURATION;
			writableFieldIndexes.put("ActualDuration", Integer.valueOf(21));

			setters[22] = c.getMethod("setActualLaborUnits", unitType);
			setterTypes[22] = FieldTypes.TYPE_UNIT;
			writableFieldIndexes.put("ActualLaborUnits", Integer.valueOf(22));

			setters[23] = c.getMethod("setActualNonLaborUnits", unitType);
			setterTypes[23] = FieldTypes.TYPE_UNIT;
			writableFieldIndexes.put("ActualNonLaborUnits", Integer.valueOf(23));

			setters[24] = c.getMethod("setActualLaborCost", costType);
			setterTypes[24] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("ActualLaborCost", Integer.valueOf(24));

			setters[25] = c.getMethod("setActualNonLaborCost", costType);
			setterTypes[25] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("ActualNonLaborCost", Integer.valueOf(25));

			setters[26] = c.getMethod("setActualThisPeriodLaborCost", costType);
			setterTypes[26] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("ActualThisPeriodLaborCost", Integer.valueOf(26));

			setters[27] = c.getMethod("setActualThisPeriodNonLaborCost", costType);
			setterTypes[27] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("ActualThisPeriodNonLaborCost", Integer.valueOf(27));

			setters[28] = c.getMethod("setRemainingEarlyStartDate", beginDateType);
			setterTypes[28] = FieldTypes.TYPE_BEGINDATE;
			writableFieldIndexes.put("RemainingEarlyStartDate", Integer.valueOf(28));

			setters[29] = c.getMethod("setRemainingEarlyFinishDate", endDateType);
			setterTypes[29] = FieldTypes.TYPE_ENDDATE;
			writableFieldIndexes.put("RemainingEarlyFinishDate", Integer.valueOf(29));

			setters[30] = c.getMethod("setRemainingLateStartDate", beginDateType);
			setterTypes[30] = FieldTypes.TYPE_BEGINDATE;
			writableFieldIndexes.put("RemainingLateStartDate", Integer.valueOf(30));

			setters[31] = c.getMethod("setRemainingLateFinishDate", endDateType);
			setterTypes[31] = FieldTypes.TYPE_ENDDATE;
			writableFieldIndexes.put("RemainingLateFinishDate", Integer.valueOf(31));

			setters[32] = c.getMethod("setRemainingDuration", BOHelperImpl.durationType);
			setterTypes[32] = FieldTypes.TYPE_DURATION;
			writableFieldIndexes.put("RemainingDuration", Integer.valueOf(32));

			setters[33] = c.getMethod("setRemainingLaborUnits", unitType);
			setterTypes[33] = FieldTypes.TYPE_UNIT;
			writableFieldIndexes.put("RemainingLaborUnits", Integer.valueOf(33));

			setters[34] = c.getMethod("setRemainingNonLaborUnits", unitType);
			setterTypes[34] = FieldTypes.TYPE_UNIT;
			writableFieldIndexes.put("RemainingNonLaborUnits", Integer.valueOf(34));

			setters[35] = c.getMethod("setRemainingLaborCost", costType);
			setterTypes[35] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("RemainingLaborCost", Integer.valueOf(35));

			setters[36] = c.getMethod("setRemainingNonLaborCost", costType);
			setterTypes[36] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("RemainingNonLaborCost", Integer.valueOf(36));

			// NonLaborUnitsPercentComplete is writable here, while LaborUnitsPercentComplete has
			// no setter.
			setters[37] = c.getMethod("setNonLaborUnitsPercentComplete", percentType);
			setterTypes[37] = FieldTypes.TYPE_PERCENT;
			writableFieldIndexes.put("NonLaborUnitsPercentComplete", Integer.valueOf(37));

			setters[38] = c.getMethod("setStartDate", beginDateType);
			setterTypes[38] = FieldTypes.TYPE_BEGINDATE;
			writableFieldIndexes.put("StartDate", Integer.valueOf(38));

			setters[39] = c.getMethod("setFinishDate", endDateType);
			setterTypes[39] = FieldTypes.TYPE_ENDDATE;
			writableFieldIndexes.put("FinishDate", Integer.valueOf(39));

			setters[40] = c.getMethod("setExpectedFinishDate", endDateType);
			setterTypes[40] = FieldTypes.TYPE_ENDDATE;
			writableFieldIndexes.put("ExpectedFinishDate", Integer.valueOf(40));

			setters[41] = c.getMethod("setSuspendDate", beginDateType);
			setterTypes[41] = FieldTypes.TYPE_BEGINDATE;
			writableFieldIndexes.put("SuspendDate", Integer.valueOf(41));

			setters[42] = c.getMethod("setResumeDate", endDateType);
			setterTypes[42] = FieldTypes.TYPE_ENDDATE;
			writableFieldIndexes.put("ResumeDate", Integer.valueOf(42));

			setters[43] = c.getMethod("setAtCompletionDuration", BOHelperImpl.durationType);
			setterTypes[43] = FieldTypes.TYPE_DURATION;
			writableFieldIndexes.put("AtCompletionDuration", Integer.valueOf(43));

			setters[44] = c.getMethod("setAtCompletionLaborUnits", unitType);
			setterTypes[44] = FieldTypes.TYPE_UNIT;
			writableFieldIndexes.put("AtCompletionLaborUnits", Integer.valueOf(44));

			setters[45] = c.getMethod("setAtCompletionNonLaborUnits", unitType);
			setterTypes[45] = FieldTypes.TYPE_UNIT;
			writableFieldIndexes.put("AtCompletionNonLaborUnits", Integer.valueOf(45));

			setters[46] = c.getMethod("setAtCompletionLaborCost", costType);
			setterTypes[46] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("AtCompletionLaborCost", Integer.valueOf(46));

			setters[47] = c.getMethod("setAtCompletionNonLaborCost", costType);
			setterTypes[47] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("AtCompletionNonLaborCost", Integer.valueOf(47));

			// Status, DurationType and PrimaryConstraintType take the enum Class values prepared
			// above. Status and DurationType also have defaults in enumDefaultValues and are
			// non-nullable; PrimaryConstraintType has neither.
			setters[48] = c.getMethod("setStatus", activityStatus);
			setterTypes[48] = FieldTypes.TYPE_ENUM_ACTIVITYSTATUS;
			writableFieldIndexes.put("Status", Integer.valueOf(48));

			setters[49] = c.getMethod("setDurationType", durationType);
			setterTypes[49] = FieldTypes.TYPE_ENUM_DURATIONTYPE;
			writableFieldIndexes.put("DurationType", Integer.valueOf(49));

			setters[50] = c.getMethod("setPrimaryConstraintType", constraintType);
			setterTypes[50] = FieldTypes.TYPE_ENUM_CONSTRAINTTYPE;
			writableFieldIndexes.put("PrimaryConstraintType", Integer.valueOf(50));

			// Both constraint dates are set with dateType, matching the TYPE_DATE codes of getters
			// 84 and 156.
			setters[51] = c.getMethod("setPrimaryConstraintDate", dateType);
			setterTypes[51] = FieldTypes.TYPE_DATE;
			writableFieldIndexes.put("PrimaryConstraintDate", Integer.valueOf(51));

			setters[52] = c.getMethod("setExternalEarlyStartDate", beginDateType);
			setterTypes[52] = FieldTypes.TYPE_BEGINDATE;
			writableFieldIndexes.put("ExternalEarlyStartDate", Integer.valueOf(52));

			setters[53] = c.getMethod("setExternalLateFinishDate", endDateType);
			setterTypes[53] = FieldTypes.TYPE_ENDDATE;
			writableFieldIndexes.put("ExternalLateFinishDate", Integer.valueOf(53));

			setters[54] = c.getMethod("setPercentCompleteType", percentCompleteType);
			setterTypes[54] = FieldTypes.TYPE_ENUM_PERCENTCOMPLETETYPE;
			writableFieldIndexes.put("PercentCompleteType", Integer.valueOf(54));

			setters[55] = c.getMethod("setPhysicalPercentComplete", percentType);
			setterTypes[55] = FieldTypes.TYPE_PERCENT;
			writableFieldIndexes.put("PhysicalPercentComplete", Integer.valueOf(55));

			setters[56] = c.getMethod("setDurationPercentComplete", percentType);
			setterTypes[56] = FieldTypes.TYPE_PERCENT;
			writableFieldIndexes.put("DurationPercentComplete", Integer.valueOf(56));

			setters[57] = c.getMethod("setUnitsPercentComplete", percentType);
			setterTypes[57] = FieldTypes.TYPE_PERCENT;
			writableFieldIndexes.put("UnitsPercentComplete", Integer.valueOf(57));

			setters[58] = c.getMethod("setPercentComplete", percentType);
			setterTypes[58] = FieldTypes.TYPE_PERCENT;
			writableFieldIndexes.put("PercentComplete", Integer.valueOf(58));

			setters[59] = c.getMethod("setGUID", stringType);
			setterTypes[59] = FieldTypes.TYPE_STRING;
			writableFieldIndexes.put("GUID", Integer.valueOf(59));

			setters[60] = c.getMethod("setActualThisPeriodLaborUnits", unitType);
			setterTypes[60] = FieldTypes.TYPE_UNIT;
			writableFieldIndexes.put("ActualThisPeriodLaborUnits", Integer.valueOf(60));

			setters[61] = c.getMethod("setActualThisPeriodNonLaborUnits", unitType);
			setterTypes[61] = FieldTypes.TYPE_UNIT;
			writableFieldIndexes.put("ActualThisPeriodNonLaborUnits", Integer.valueOf(61));

			setters[62] = c.getMethod("setSecondaryConstraintDate", dateType);
			setterTypes[62] = FieldTypes.TYPE_DATE;
			writableFieldIndexes.put("SecondaryConstraintDate", Integer.valueOf(62));

			setters[63] = c.getMethod("setSecondaryConstraintType", constraintType);
			setterTypes[63] = FieldTypes.TYPE_ENUM_CONSTRAINTTYPE;
			writableFieldIndexes.put("SecondaryConstraintType", Integer.valueOf(63));

			setters[64] = c.getMethod("setNotesToResources", stringType);
			setterTypes[64] = FieldTypes.TYPE_STRING;
			writableFieldIndexes.put("NotesToResources", Integer.valueOf(64));

			setters[65] = c.getMethod("setFeedback", stringType);
			setterTypes[65] = FieldTypes.TYPE_STRING;
			writableFieldIndexes.put("Feedback", Integer.valueOf(65));

			// The UDF setters sit in their own seven-slot array with no name map or type codes.
			// Each takes the user-defined field's ObjectId first and the value second. The slots
			// are 0 text, 1 start date, 2 finish date, 3 cost, 4 double, 5 integer and 6
			// indicator; the two date slots reuse beginDateType and endDateType, and the double
			// and integer slots take wrapper types.
			udfSetters = new Method[7];
			udfSetters[0] = c.getMethod("setUDFText", objectIdType, stringType);
			udfSetters[1] = c.getMethod("setUDFStartDate", objectIdType, beginDateType);
			udfSetters[2] = c.getMethod("setUDFFinishDate", objectIdType, endDateType);
			udfSetters[3] = c.getMethod("setUDFCost", objectIdType, costType);
			udfSetters[4] = c.getMethod("setUDFDouble", objectIdType, doubleWrapperType);
			udfSetters[5] = c.getMethod("setUDFInteger", objectIdType, integerWrapperType);
			udfSetters[6] = c.getMethod("setUDFIndicator", objectIdType, udfIndicatorType);

		}
		catch (NoSuchMethodException nsme)
		{
			// Wraps the NoSuchMethodException as the cause and leaves the constructor, so no
			// half-built helper is returned to the caller.
			throw new BusinessObjectException("Unable to initialize ActivityHelper object", nsme);
		}

        // Thirty field names are marked non-nullable, and each matches a fieldIndexes key. The set
        // covers writable fields such as Name and read-only ones such as ReviewStatus and
        // IsBaseline, so it cannot be derived from writableFieldIndexes.
        nonNullableFields.add("ActualThisPeriodLaborCost");
        nonNullableFields.add("PlannedStartDate");
        nonNullableFields.add("Type");
        nonNullableFields.add("LevelingPriority");
        nonNullableFields.add("AtCompletionNonLaborCost");
        nonNullableFields.add("PercentCompleteType");
        nonNullableFields.add("PlannedNonLaborCost");
        nonNullableFields.add("ActualLaborCost");
        nonNullableFields.add("ActualNonLaborCost");
        // CalendarObjectId and ProjectObjectId are non-nullable, while WBSObjectId and
        // PrimaryResourceObjectId, the other two reference fields, are not.
        nonNullableFields.add("CalendarObjectId");
        nonNullableFields.add("PlannedDuration");
        nonNullableFields.add("StartDate");
        nonNullableFields.add("EstimatedWeight");
        nonNullableFields.add("AutoComputeActuals");
        nonNullableFields.add("ObjectId");
        nonNullableFields.add("AtCompletionLaborCost");
        nonNullableFields.add("DurationType");
        nonNullableFields.add("ActualThisPeriodNonLaborCost");
        nonNullableFields.add("FinishDate");
        nonNullableFields.add("PlannedFinishDate");
        nonNullableFields.add("Name");
        nonNullableFields.add("Status");
        nonNullableFields.add("IsNewFeedback");
        nonNullableFields.add("IsBaseline");
        nonNullableFields.add("AtCompletionDuration");
        nonNullableFields.add("PlannedLaborCost");
        nonNullableFields.add("Id");
        nonNullableFields.add("ReviewStatus");
        nonNullableFields.add("ProjectObjectId");
        nonNullableFields.add("PhysicalPercentComplete");

	// Runs last, after every field table, association and nullability entry above has been filled.
	loadVarCharLengths();

	}

    @Override
    public String[] getRequiredCreateFields()
    {
        // Each field-list accessor forwards to a static method on Activity, so the lists are
        // defined there and this helper keeps no copy. createInternal reaches this one through the
        // instance method, so a subclass override would change the list that creation receives.
        return Activity.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields()
    {
        return Activity.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return Activity.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return Activity.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
    	// The internal default load fields are also passed to every loadIterator call below,
    	// together with the caller's fields and the full field set.
    	return Activity.getInternalDefaultLoadFields();
    }

	@Override
	public String[] getMinimumXMLExportFields()
	{
		return Activity.getMinimumXMLExportFields();
	}

	@Override
	public String[] getMainFields()
	{
		return Activity.getMainFields();
	}

	@Override
	protected BusinessObjectDef loadBODef()
	{
		// Returns the same ACTIVITY_DEF constant that every loadIterator call in this class
		// passes, so the definition reported here and the one used for loading are the same
		// object.
		return ActivityDef.ACTIVITY_DEF;
	}

	/**
	 * @hidden
	 *
	 * create a new business object
	 */
	@Override
	public Activity newBusinessObject(Session session)
	{
		// Builds an Activity tied to the session with no ObjectId. The two-argument overload below
		// supplies one and declares BusinessObjectException; this one declares no checked
		// exception.
		return new Activity(session);
	}

	/**
	 * @hidden
	 *
	 * create a new business object with the given ObjectId
	 */
	@Override
	public Activity newBusinessObject(Session session, ObjectId objectId)
		throws BusinessObjectException
	{
		return new Activity(session, objectId);
	}

	/**
	 * @hidden
	 *
	 * create an array of business objects
	 */
	@Override
	public Activity[] createBusinessObjectArray(int iSize)
	{
		// Returns an array of iSize null slots. A negative size throws NegativeArraySizeException.
		return new Activity[iSize];
	}

	/**
	 * @hidden
	 *
	 * create a business object from a RowSet; returns null for an empty or missing row set
	 */
	@Override
	protected Activity createFromRowSet(Session session, PrmRowSet rs, int pos)
		throws BusinessObjectException
	{
		// The null check runs first, so getRecordCount is never called on a null row set. pos is
		// passed to the Activity constructor without a range check.
		if (rs == null || rs.getRecordCount() == 0)
			return null;

		return new Activity(session, rs, pos);
	}

	/**
	 * @hidden
	 *
	 * query the database for objects matching the given criteria.  Attach the session to the returned objects
	 */
	@Override
	public BOIterator<Activity> load(Session session,
						   String[] fields, String whereClause, String orderBy, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Loads by query text. The requested fields, the default load fields and the full field
		// set go to loadIterator under ACTIVITY_DEF, with the where and order-by clauses, options
		// and transaction id. The no-parent branch of the seven-argument parent load makes this
		// same call.
		return BOHelperBase.loadIterator(session,
						   ActivityDef.ACTIVITY_DEF,
						   fields,
						   Activity.getInternalDefaultLoadFields(),
						   Activity.getInternalAllFieldsSet(),
						   whereClause,
						   orderBy,
						   options,
						   txId);
	}




	/**
	 * @hidden
	 *
	 * query the database for objects with the given primary keys.  Attach the session to the returned objects
	 */
	@Override
	public BOIterator<Activity> load(Session session, String[] fields, ObjectId[] objectIds, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Works like the query load above, but selects by an ObjectId array instead of where and
		// order-by clauses.
		return BOHelperBase.loadIterator(session,
						   ActivityDef.ACTIVITY_DEF,
						   fields,
						   Activity.getInternalDefaultLoadFields(),
						   Activity.getInternalAllFieldsSet(),
						   objectIds,
						   options,
						   txId);
	}


	/**
	 * @hidden
	 *
	 * create database records for the given objects.
	 */
	@Override
	public ObjectId[] create(Session session, List objects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// toArray with a presized Activity array copies the list in order. An element that is not
		// an Activity raises ArrayStoreException before anything is created. This method uses the
		// static Activity.create; createInternal below goes straight to BOHelperBase with options
		// and a transaction id.
		return Activity.create(session, (Activity[])objects.toArray(new Activity[objects.size()]));
	}

	/**
	 * @hidden
	 *
	 * create database records for the given objects.
	 */
	@Override
	protected ObjectId[] createInternal(Session session, List objects, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Passes the list from getRequiredCreateFields, so creation receives the same required
		// fields that Activity publishes. The returned ObjectIds come from createObjects.
		return BOHelperBase.createObjects(session,
							 getRequiredCreateFields(),
							 (Activity[])objects.toArray(new Activity[objects.size()]),
							 options,
							 txId);
	}


	/**
	 * @hidden
	 *
	 * get an iterator of Activity objects related to the specified parent business object.
	 *
	 * @param session The Session to attach to the loaded Activity objects
	 * @param bo The parent object.  If null, all Activity objects are loaded
	 * @param fields An array of field names to load
	 * @param whereClause The where clause for the query
	 * @param orderBy An expression to append to the SQL order by clause
	 * @return The loaded objects
	 */
	@Override
	public BOIterator<Activity> load(Session session, BusinessObject bo, String[] fields,
						   String whereClause, String orderBy)
		throws ServerException, NetworkException, BusinessObjectException
	{
    	// A null parent means no parent filter: the session's enterprise load manager loads
    	// activities with the given where and order-by clauses. Otherwise the parent's class
    	// chooses a branch, and the classes are tested in the order written.
    	if(bo == null)
    	{
       		return session.getEnterpriseLoadManager().loadActivities(fields,
                                                                     whereClause,
                                                                     orderBy);
    	}

		else if (bo instanceof ActivityNote)
		{
			// ActivityNote, ActivityCodeAssignment, ResourceAssignmentPeriodActual, ActivityOwner,
			// ActivityStep, ProjectDocument, ActivityPeriodActual, Relationship,
			// ResourceAssignment, ProjectIssue and ActivityExpense call a single-activity loader
			// and wrap the result in a DetachedBOIterator. In these branches whereClause and
			// orderBy are not passed on.
			return new DetachedBOIterator(((ActivityNote)bo).loadActivity(fields));
		}
		else if (bo instanceof Resource)
		{
			// Resource, ActivityCode, Calendar and WBS call loadActivities, and BaselineProject
			// and Project call loadAllActivities. All six pass whereClause and orderBy through.
			return ((Resource)bo).loadActivities(fields, whereClause, orderBy);
		}
		else if (bo instanceof ActivityCodeAssignment)
		{
			return new DetachedBOIterator(((ActivityCodeAssignment)bo).loadActivity(fields));
		}
		else if (bo instanceof ResourceAssignmentPeriodActual)
		{
			return new DetachedBOIterator(((ResourceAssignmentPeriodActual)bo).loadActivity(fields));
		}
		else if (bo instanceof ActivityOwner)
		{
			return new DetachedBOIterator(((ActivityOwner)bo).loadActivity(fields));
		}
		else if (bo instanceof ActivityCode)
		{
			return ((ActivityCode)bo).loadActivities(fields, whereClause, orderBy);
		}
		else if (bo instanceof ActivityStep)
		{
			return new DetachedBOIterator(((ActivityStep)bo).loadActivity(fields));
		}
		else if (bo instanceof Calendar)
		{
			return ((Calendar)bo).loadActivities(fields, whereClause, orderBy);
		}
		else if (bo instanceof WBS)
		{
			return ((WBS)bo).loadActivities(fields, whereClause, orderBy);
		}
		else if (bo instanceof ProjectDocument)
		{
			return new DetachedBOIterator(((ProjectDocument)bo).loadActivity(fields));
		}
		else if (bo instanceof ActivityPeriodActual)
		{
			return new DetachedBOIterator(((ActivityPeriodActual)bo).loadActivity(fields));
		}
		else if (bo instanceof BaselineProject)
		{
			// BaselineProject is tested before Project, so an object that passes both instanceof
			// tests takes this branch.
			return ((BaselineProject)bo).loadAllActivities(fields, whereClause, orderBy);
		}
		else if (bo instanceof Relationship)
		{
			// A Relationship parent gives its successor activity, not its predecessor.
			return new DetachedBOIterator(((Relationship)bo).loadSuccessorActivity(fields));
		}
		else if (bo instanceof Project)
		{
			return ((Project)bo).loadAllActivities(fields, whereClause, orderBy);
		}
		else if (bo instanceof ResourceAssignment)
		{
			return new DetachedBOIterator(((ResourceAssignment)bo).loadActivity(fields));
		}
		else if (bo instanceof ProjectIssue)
		{
			return new DetachedBOIterator(((ProjectIssue)bo).loadActivity(fields));
		}
		else if (bo instanceof ActivityExpense)
		{
			return new DetachedBOIterator(((ActivityExpense)bo).loadActivity(fields));
		}
		else
		{
			// A parent that matches none of the seventeen classes above raises this exception.
			// Adding a parent type needs a branch here and in the seven-argument overload.
			throw new BusinessObjectException("Invalid parent for this type of business object.");
		}
	}

		/**
	 * @hidden
	 *
	 * get an iterator of Activity objects related to the specified parent business object.
	 *
	 * @param session The Session to attach to the loaded Activity objects
	 * @param bo The parent object.  If null, all Activity objects are loaded
	 * @param fields An array of field names to load
	 * @param whereClause The where clause for the query
	 * @param orderBy An expression to append to the SQL order by clause
	 * @return The loaded objects
	 */
	@Override
	public BOIterator<Activity> load(Session session, BusinessObject bo, String[] fields,
						   String whereClause, String orderBy, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Unlike the five-argument version, a null parent here goes through
		// BOHelperBase.loadIterator with the session, the same call as the six-argument query
		// load. Every parent branch also builds the query here instead of asking the parent object
		// to load.
		if (bo == null)
		{
			return BOHelperBase.loadIterator(session,
						   ActivityDef.ACTIVITY_DEF,
						   fields,
						   Activity.getInternalDefaultLoadFields(),
						   Activity.getInternalAllFieldsSet(),
						   whereClause,
						   orderBy,
						   options,
						   txId);
		}
		else if (bo instanceof ActivityNote)
		{
			// With a parent, the argument order changes: default load fields come before the
			// requested fields, then the clauses, then two key arrays. The first array names a
			// parent field and the second an Activity field. Here the note's ActivityObjectId is
			// paired with the activity's ObjectId.
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ActivityObjectId"},
						   new String[] {"ObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof Resource)
		{
			// Resource passes null for both key arrays, so no parent field is paired with an
			// Activity field. ActivityCode does the same.
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   null,
						   null,
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof ActivityCodeAssignment)
		{
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ActivityObjectId"},
						   new String[] {"ObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof ResourceAssignmentPeriodActual)
		{
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ActivityObjectId"},
						   new String[] {"ObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof ActivityOwner)
		{
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ActivityObjectId"},
						   new String[] {"ObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof ActivityCode)
		{
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   null,
						   null,
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof ActivityStep)
		{
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ActivityObjectId"},
						   new String[] {"ObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof Calendar)
		{
			// The direction is reversed here: the calendar's own ObjectId is paired with the
			// activity's CalendarObjectId. WBS, BaselineProject and Project follow the same
			// pattern.
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ObjectId"},
						   new String[] {"CalendarObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof WBS)
		{
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ObjectId"},
						   new String[] {"WBSObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof ProjectDocument)
		{
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ActivityObjectId"},
						   new String[] {"ObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof ActivityPeriodActual)
		{
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ActivityObjectId"},
						   new String[] {"ObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof BaselineProject)
		{
			// BaselineProject and Project use the same key pair, ObjectId with ProjectObjectId, so
			// their two branches make identical calls.
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ObjectId"},
						   new String[] {"ProjectObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof Relationship)
		{
			// The relationship's SuccessorActivityObjectId is paired with the activity's ObjectId,
			// matching the five-argument overload, which loads the successor activity.
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"SuccessorActivityObjectId"},
						   new String[] {"ObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof Project)
		{
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ObjectId"},
						   new String[] {"ProjectObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof ResourceAssignment)
		{
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ActivityObjectId"},
						   new String[] {"ObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof ProjectIssue)
		{
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ActivityObjectId"},
						   new String[] {"ObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else if (bo instanceof ActivityExpense)
		{
			return BOHelperBase.loadIterator(bo,
						   ActivityDef.ACTIVITY_DEF,
						   Activity.getInternalDefaultLoadFields(),
						   fields,
						   whereClause,
						   orderBy,
						   new String[] {"ActivityObjectId"},
						   new String[] {"ObjectId"},
						   Activity.getInternalAllFieldsSet(),
						   options,
						   txId);
		}
		else
		{
			// Uses the same exception and message as the five-argument overload when the parent
			// class is not listed.
			throw new BusinessObjectException("Invalid parent for this type of business object.");
		}
	}



	/**
	 * @hidden
	 *
	 * query the database for objects with the given primary keys.  Attach the session to the returned objects
	 */
	@Override
	public BOIterator<Activity> load(Session session, String[] fields, ObjectId[] objectIds)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Forwards to the static Activity.load. This overload takes no options or transaction id,
		// unlike the five-argument ObjectId load above.
		return Activity.load(session, fields, objectIds);
	}

	/**
	 * @hidden
	 *
	 * query the database for an object by the primary keys.  Attach the session to the returned object
	 */
	@Override
	public Activity load(Session session, String[] fields, ObjectId objectId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Single-ObjectId form of the same static load; it returns one Activity rather than an
		// iterator.
		return Activity.load(session, fields, objectId);
	}


	/**
	 * @hidden
	 *
	 * save modified Activity objects to the database.
	 */
	@Override
	public void update(Session session, List objects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Uses the same list-to-array conversion as create, so a non-Activity element raises
		// ArrayStoreException. updateInternal below is the variant that carries options and a
		// transaction id.
		Activity.update(session, (Activity[])objects.toArray(new Activity[objects.size()]));
	}

	/**
	 * @hidden
	 */
	@Override
	protected void updateInternal(Session session, List objects, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Sends the whole array to updateObjects in one call, together with options and txId.
		BOHelperBase.updateObjects(session,
				(Activity[])objects.toArray(new Activity[objects.size()]),
						 options,
						 txId);
	}

	/**
	 * @hidden
	 *
	 * delete the database records for Activity objects.
	 */
	@Override
	public void delete(Session session, List objects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Forwards to the static Activity.delete without any replacement parent.
		Activity.delete(session, (Activity[])objects.toArray(new Activity[objects.size()]));
	}

    /**
     * @hidden
     */
    @Override
    public void delete(Session session, List objects, ObjectId objectIdForDetachedChildren)
        throws ServerException, NetworkException, BusinessObjectException
	{
        // Always throws, whatever the list or ObjectId, so activities cannot be deleted with a
        // replacement parent. Callers use the two-argument delete instead.
        throw new BusinessObjectException("Activity objects may not be deleted with a replacement parent.");
    }


	/**
	 * @hidden
	 */
	@Override
	protected void deleteInternal(Session session, List objects, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Passes null as the third argument to deleteObjects, followed by options and txId.
		BOHelperBase.deleteObjects(session,
				(Activity[])objects.toArray(new Activity[objects.size()]),
						null,
						options,
						 txId);
	}
}
