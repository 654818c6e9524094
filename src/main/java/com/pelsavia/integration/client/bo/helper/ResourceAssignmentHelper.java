/*
 * Builds, once per helper instance, the reflective tables the shared helper base uses to handle
 * ResourceAssignment objects by field name. It fills 84 getter slots and 49 setter slots, each
 * with a FieldTypes code and a name-to-index map, plus tables of ObjectId targets, load
 * associations, cross-references, non-nullable fields and seven UDF setters. The remaining methods
 * supply the type-specific parts: field-name lists taken from static ResourceAssignment methods,
 * the assignment definition, object and array factories, and load, create, update and delete.
 * Public create, update and delete forward to static ResourceAssignment methods. The protected
 * internal variants call BOHelperBase directly with request options and a transaction id.
 * Parent-scoped loads pick a branch by the parent's runtime type and reject unknown parents with
 * BusinessObjectException.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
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
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.bo.enm.RateSource;
import com.pelsavia.integration.client.bo.enm.RateType;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper object for the ResourceAssignment business object.
 */
public class ResourceAssignmentHelper extends BOHelperImpl<ResourceAssignment> implements InternalBOHelper<ResourceAssignment>
{
    /**
     * Package private constructor
     */
    ResourceAssignmentHelper() throws BusinessObjectException
    {
        // The base constructor runs first. The collections this constructor fills with add and put
        // (keyFields, objectIdFieldClassNames, referencedObjects, nonScriptableFields,
        // nonNullableFields) are never assigned in this class, so they must already exist when
        // this call returns, or the first add throws NullPointerException.
        super("ResourceAssignment", false, true, false);

        // Both flags are inherited settings written once per helper; nothing in this class reads
        // them again.
        globalFlag       = false;
        liveSpreads      = true;

        // ObjectId is the only key field. It also occupies getter slot 0 and setter slot 0 and is
        // in the non-nullable list further down, so renaming it means changing all of these
        // places.
        keyFields.add("ObjectId");
        // These descriptive strings are stored on inherited fields and never read in this class.
        // The default parent class named here, Project, is also one of the parent types both
        // parent-scoped load overloads accept.
        pluralName = "ResourceAssignments";
        defaultParentClassName = "Project";
        loggingFieldName = "";
        wsdlGroup = "Activity";


        // Every array is sized to exactly the number of slots filled below: getter slots 0 to 83
        // and setter slots 0 to 48. Adding a field means raising the size and using the next index
        // in all three structures. A size too small throws ArrayIndexOutOfBoundsException during
        // construction, and one too large leaves a null Method at the end. The HashMap arguments
        // are only initial capacities, so the maps still grow if more entries are put.
        fieldIndexes = new HashMap<String, Integer>(84);
        getters = new Method[84];
        getterTypes = new int[84];
        // Writable fields have their own index space, separate from the getter indexes.
        // ActivityObjectId is 1 in both, but ResourceObjectId is getter 6 and setter 3, and
        // PlannedStartDate is getter 18 and setter 6. An index taken from fieldIndexes must never
        // be used on setters or setterTypes.
        writableFieldIndexes = new HashMap<String, Integer>(49);
        setters = new Method[49];
        setterTypes = new int[49];


        // Add class names for all ObjectId fields
        objectIdFieldClassNames.put("ActivityObjectId", "Activity");
        // Together with the ActivityObjectId entry above, this map names a target class for each
        // of the eight TYPE_OBJECTID getters other than ObjectId itself. A new ObjectId field
        // needs an entry here as well as its getter slot.
        objectIdFieldClassNames.put("CalendarObjectId", "Calendar");
        objectIdFieldClassNames.put("CostAccountObjectId", "CostAccount");
        objectIdFieldClassNames.put("ProjectObjectId", "Project");
        objectIdFieldClassNames.put("ResourceCurveObjectId", "ResourceCurve");
        objectIdFieldClassNames.put("ResourceObjectId", "Resource");
        objectIdFieldClassNames.put("RoleObjectId", "Role");
        objectIdFieldClassNames.put("WBSObjectId", "WBS");


        // Add load associations
        addLoadAssociation("Activity", "loadActivity");
        // Nine related types are registered, each paired with a method name. Calendar and WBS have
        // ObjectId fields mapped above but get no load association here.
        addLoadAssociation("Project", "loadProject");
        addLoadAssociation("Resource", "loadResource");
        addLoadAssociation("Role", "loadRole");
        addLoadAssociation("CostAccount", "loadCostAccount");
        addLoadAssociation("ResourceAssignmentPeriodActual", "loadResourceAssignmentPeriodActuals");
        addLoadAssociation("ResourceHour", "loadResourceHours");
        addLoadAssociation("ResourceCurve", "loadResourceCurve");
        addLoadAssociation("UDFValue", "loadUDFValues");


        // Add xrefs
        fillDownFields = new String[] {"ProjectObjectId", "ActivityObjectId"};
        // drivingReferences is an array of groups; here one group holds only ActivityObjectId. The
        // outer array has length 1, so a further driving field goes either into that inner array
        // or into a new one.
        drivingReferences = new String[][] {new String[] { "ActivityObjectId"}};
        nonDrivingReferences = new String[] { "ResourceCurveObjectId", "CostAccountObjectId"};
        referencedObjects.put("ActivityObjectId", "Activity");
        referencedObjects.put("ResourceCurveObjectId", "ResourceCurve");
        referencedObjects.put("RoleObjectId", "Role");
        referencedObjects.put("CostAccountObjectId", "CostAccount");

        // All reflective lookups share one try block, so the first missing accessor stops
        // construction and none of the later slots or UDF setters are filled.
        try
        {
            // Class.getMethod finds only public methods, searching superclasses too. Every getter
            // and setter named below must therefore be public on ResourceAssignment or one of its
            // ancestors.
            Class<?> c = ResourceAssignment.class;


            // Add getters
            getters[0] = c.getMethod("getObjectId", (Class[])null);
            // Each getter slot is written as a triple that must share one index: the Method in
            // getters, its FieldTypes code in getterTypes, and the field name mapped to that index
            // in fieldIndexes. For example, PlannedUnits uses 20 in all three.
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", 0);
            getters[1] = c.getMethod("getActivityObjectId", (Class[])null);
            getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ActivityObjectId", 1);
            // ProjectObjectId has a getter but no setter slot, unlike ActivityObjectId, so it can
            // be read by name but not written through the setter table, even though it is in the
            // non-nullable list.
            getters[2] = c.getMethod("getProjectObjectId", (Class[])null);
            getterTypes[2] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ProjectObjectId", 2);
            getters[3] = c.getMethod("getResourceCurveObjectId", (Class[])null);
            getterTypes[3] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ResourceCurveObjectId", 3);
            // Of the 84 getter names, 36 have no entry in writableFieldIndexes and the other 48
            // are also writable. The read-only ones include the Name and Id strings such as
            // ResourceCurveName, ProjectId and ActivityName, the staffed and unstaffed figures in
            // slots 31 to 34, and everything from slot 76 on.
            getters[4] = c.getMethod("getResourceCurveName", (Class[])null);
            getterTypes[4] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ResourceCurveName", 4);
            getters[5] = c.getMethod("getProjectId", (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ProjectId", 5);
            getters[6] = c.getMethod("getResourceObjectId", (Class[])null);
            getterTypes[6] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ResourceObjectId", 6);
            getters[7] = c.getMethod("getIsActive", (Class[])null);
            getterTypes[7] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsActive", 7);
            getters[8] = c.getMethod("getIsPrimaryResource", (Class[])null);
            getterTypes[8] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsPrimaryResource", 8);
            getters[9] = c.getMethod("getCalendarObjectId", (Class[])null);
            getterTypes[9] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("CalendarObjectId", 9);
            getters[10] = c.getMethod("getCalendarName", (Class[])null);
            getterTypes[10] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CalendarName", 10);
            getters[11] = c.getMethod("getResourceCalendarName", (Class[])null);
            getterTypes[11] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ResourceCalendarName", 11);
            getters[12] = c.getMethod("getRoleObjectId", (Class[])null);
            getterTypes[12] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RoleObjectId", 12);
            getters[13] = c.getMethod("getRoleName", (Class[])null);
            getterTypes[13] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RoleName", 13);
            getters[14] = c.getMethod("getActivityId", (Class[])null);
            getterTypes[14] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ActivityId", 14);
            getters[15] = c.getMethod("getResourceId", (Class[])null);
            getterTypes[15] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ResourceId", 15);
            getters[16] = c.getMethod("getActivityName", (Class[])null);
            getterTypes[16] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ActivityName", 16);
            getters[17] = c.getMethod("getAutoComputeActuals", (Class[])null);
            getterTypes[17] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("AutoComputeActuals", 17);
            getters[18] = c.getMethod("getPlannedStartDate", (Class[])null);
            // Start-type dates carry TYPE_BEGINDATE and finish-type dates TYPE_ENDDATE. The
            // setters mirror this split with beginDateType and endDateType, while CreateDate and
            // LastUpdateDate in slots 76 and 77 use plain TYPE_DATE and have no setters.
            getterTypes[18] = FieldTypes.TYPE_BEGINDATE;
            fieldIndexes.put("PlannedStartDate", 18);
            getters[19] = c.getMethod("getPlannedFinishDate", (Class[])null);
            getterTypes[19] = FieldTypes.TYPE_ENDDATE;
            fieldIndexes.put("PlannedFinishDate", 19);
            getters[20] = c.getMethod("getPlannedUnits", (Class[])null);
            // Unit quantities use TYPE_UNIT and rates use TYPE_UNITSPERTIME. Both
            // PlannedUnitsPerTime and RemainingUnitsPerTime are also in the non-nullable list at
            // the end of the constructor.
            getterTypes[20] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("PlannedUnits", 20);
            getters[21] = c.getMethod("getPlannedUnitsPerTime", (Class[])null);
            getterTypes[21] = FieldTypes.TYPE_UNITSPERTIME;
            fieldIndexes.put("PlannedUnitsPerTime", 21);
            getters[22] = c.getMethod("getPlannedDuration", (Class[])null);
            getterTypes[22] = FieldTypes.TYPE_DURATION;
            fieldIndexes.put("PlannedDuration", 22);
            getters[23] = c.getMethod("getPlannedLag", (Class[])null);
            getterTypes[23] = FieldTypes.TYPE_DURATION;
            fieldIndexes.put("PlannedLag", 23);
            getters[24] = c.getMethod("getPendingRemainingUnits", (Class[])null);
            // PendingRemainingUnits is tagged TYPE_DOUBLE rather than TYPE_UNIT like the other
            // unit counts, and its setter is looked up with doubleType to match. OvertimeFactor in
            // slot 59 follows the same pattern.
            getterTypes[24] = FieldTypes.TYPE_DOUBLE;
            fieldIndexes.put("PendingRemainingUnits", 24);
            getters[25] = c.getMethod("getPlannedCost", (Class[])null);
            // Costs are tagged TYPE_COST, including PricePerUnit in slot 60, and each writable
            // cost is looked up with costType among the setters.
            getterTypes[25] = FieldTypes.TYPE_COST;
            fieldIndexes.put("PlannedCost", 25);
            getters[26] = c.getMethod("getActualStartDate", (Class[])null);
            getterTypes[26] = FieldTypes.TYPE_BEGINDATE;
            fieldIndexes.put("ActualStartDate", 26);
            getters[27] = c.getMethod("getStartDate", (Class[])null);
            getterTypes[27] = FieldTypes.TYPE_BEGINDATE;
            fieldIndexes.put("StartDate", 27);
            getters[28] = c.getMethod("getFinishDate", (Class[])null);
            getterTypes[28] = FieldTypes.TYPE_ENDDATE;
            fieldIndexes.put("FinishDate", 28);
            getters[29] = c.getMethod("getActualDuration", (Class[])null);
            getterTypes[29] = FieldTypes.TYPE_DURATION;
            fieldIndexes.put("ActualDuration", 29);
            getters[30] = c.getMethod("getAtCompletionDuration", (Class[])null);
            getterTypes[30] = FieldTypes.TYPE_DURATION;
            fieldIndexes.put("AtCompletionDuration", 30);
            getters[31] = c.getMethod("getStaffedRemainingUnits", (Class[])null);
            getterTypes[31] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("StaffedRemainingUnits", 31);
            getters[32] = c.getMethod("getStaffedRemainingCost", (Class[])null);
            getterTypes[32] = FieldTypes.TYPE_COST;
            fieldIndexes.put("StaffedRemainingCost", 32);
            getters[33] = c.getMethod("getUnstaffedRemainingUnits", (Class[])null);
            getterTypes[33] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("UnstaffedRemainingUnits", 33);
            getters[34] = c.getMethod("getUnstaffedRemainingCost", (Class[])null);
            getterTypes[34] = FieldTypes.TYPE_COST;
            fieldIndexes.put("UnstaffedRemainingCost", 34);
            getters[35] = c.getMethod("getActualFinishDate", (Class[])null);
            getterTypes[35] = FieldTypes.TYPE_ENDDATE;
            fieldIndexes.put("ActualFinishDate", 35);
            getters[36] = c.getMethod("getActualRegularUnits", (Class[])null);
            getterTypes[36] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("ActualRegularUnits", 36);
            getters[37] = c.getMethod("getActualOvertimeUnits", (Class[])null);
            getterTypes[37] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("ActualOvertimeUnits", 37);
            getters[38] = c.getMethod("getActualUnits", (Class[])null);
            getterTypes[38] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("ActualUnits", 38);
            getters[39] = c.getMethod("getActualRegularCost", (Class[])null);
            getterTypes[39] = FieldTypes.TYPE_COST;
            fieldIndexes.put("ActualRegularCost", 39);
            getters[40] = c.getMethod("getActualOvertimeCost", (Class[])null);
            getterTypes[40] = FieldTypes.TYPE_COST;
            fieldIndexes.put("ActualOvertimeCost", 40);
            getters[41] = c.getMethod("getActualCost", (Class[])null);
            getterTypes[41] = FieldTypes.TYPE_COST;
            fieldIndexes.put("ActualCost", 41);
            getters[42] = c.getMethod("getRemainingStartDate", (Class[])null);
            getterTypes[42] = FieldTypes.TYPE_BEGINDATE;
            fieldIndexes.put("RemainingStartDate", 42);
            getters[43] = c.getMethod("getRemainingFinishDate", (Class[])null);
            getterTypes[43] = FieldTypes.TYPE_ENDDATE;
            fieldIndexes.put("RemainingFinishDate", 43);
            getters[44] = c.getMethod("getRemainingLateStartDate", (Class[])null);
            getterTypes[44] = FieldTypes.TYPE_BEGINDATE;
            fieldIndexes.put("RemainingLateStartDate", 44);
            getters[45] = c.getMethod("getRemainingLateFinishDate", (Class[])null);
            getterTypes[45] = FieldTypes.TYPE_ENDDATE;
            fieldIndexes.put("RemainingLateFinishDate", 45);
            getters[46] = c.getMethod("getRemainingLag", (Class[])null);
            getterTypes[46] = FieldTypes.TYPE_DURATION;
            fieldIndexes.put("RemainingLag", 46);
            getters[47] = c.getMethod("getRemainingUnits", (Class[])null);
            getterTypes[47] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("RemainingUnits", 47);
            getters[48] = c.getMethod("getRemainingUnitsPerTime", (Class[])null);
            getterTypes[48] = FieldTypes.TYPE_UNITSPERTIME;
            fieldIndexes.put("RemainingUnitsPerTime", 48);
            getters[49] = c.getMethod("getResourceName", (Class[])null);
            getterTypes[49] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ResourceName", 49);
            getters[50] = c.getMethod("getRemainingCost", (Class[])null);
            getterTypes[50] = FieldTypes.TYPE_COST;
            fieldIndexes.put("RemainingCost", 50);
            getters[51] = c.getMethod("getRemainingDuration", (Class[])null);
            getterTypes[51] = FieldTypes.TYPE_DURATION;
            fieldIndexes.put("RemainingDuration", 51);
            getters[52] = c.getMethod("getAtCompletionUnits", (Class[])null);
            getterTypes[52] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("AtCompletionUnits", 52);
            getters[53] = c.getMethod("getAtCompletionCost", (Class[])null);
            getterTypes[53] = FieldTypes.TYPE_COST;
            fieldIndexes.put("AtCompletionCost", 53);
            getters[54] = c.getMethod("getDrivingActivityDatesFlag", (Class[])null);
            getterTypes[54] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("DrivingActivityDatesFlag", 54);
            // Each enum field has its own type code, TYPE_ENUM_RESOURCETYPE here and likewise for
            // Proficiency, RateType and RateSource. Its setter is found with the matching enum
            // Class object declared before the setter block, and all four are non-nullable.
            getters[55] = c.getMethod("getResourceType", (Class[])null);
            getterTypes[55] = FieldTypes.TYPE_ENUM_RESOURCETYPE;
            fieldIndexes.put("ResourceType", 55);
            getters[56] = c.getMethod("getIsCostUnitsLinked", (Class[])null);
            getterTypes[56] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsCostUnitsLinked", 56);
            getters[57] = c.getMethod("getProficiency", (Class[])null);
            getterTypes[57] = FieldTypes.TYPE_ENUM_PROFICIENCY;
            fieldIndexes.put("Proficiency", 57);
            getters[58] = c.getMethod("getIsOvertimeAllowed", (Class[])null);
            getterTypes[58] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsOvertimeAllowed", 58);
            getters[59] = c.getMethod("getOvertimeFactor", (Class[])null);
            getterTypes[59] = FieldTypes.TYPE_DOUBLE;
            fieldIndexes.put("OvertimeFactor", 59);
            getters[60] = c.getMethod("getPricePerUnit", (Class[])null);
            getterTypes[60] = FieldTypes.TYPE_COST;
            fieldIndexes.put("PricePerUnit", 60);
            getters[61] = c.getMethod("getGUID", (Class[])null);
            getterTypes[61] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("GUID", 61);
            getters[62] = c.getMethod("getUnitsPercentComplete", (Class[])null);
            getterTypes[62] = FieldTypes.TYPE_PERCENT;
            fieldIndexes.put("UnitsPercentComplete", 62);
            getters[63] = c.getMethod("getRoleId", (Class[])null);
            getterTypes[63] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RoleId", 63);
            getters[64] = c.getMethod("getCostAccountObjectId", (Class[])null);
            getterTypes[64] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("CostAccountObjectId", 64);
            getters[65] = c.getMethod("getWBSObjectId", (Class[])null);
            getterTypes[65] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("WBSObjectId", 65);
            getters[66] = c.getMethod("getCostAccountName", (Class[])null);
            getterTypes[66] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CostAccountName", 66);
            getters[67] = c.getMethod("getCostAccountId", (Class[])null);
            getterTypes[67] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CostAccountId", 67);
            // ResourceRequest has a dedicated type code and is writable through setter slot 42,
            // yet it is the one field added to nonScriptableFields after the lookups.
            getters[68] = c.getMethod("getResourceRequest", (Class[])null);
            getterTypes[68] = FieldTypes.TYPE_RESOURCEREQUEST;
            fieldIndexes.put("ResourceRequest", 68);
            getters[69] = c.getMethod("getRateType", (Class[])null);
            getterTypes[69] = FieldTypes.TYPE_ENUM_RATETYPE;
            fieldIndexes.put("RateType", 69);
            getters[70] = c.getMethod("getRateSource", (Class[])null);
            getterTypes[70] = FieldTypes.TYPE_ENUM_RATESOURCE;
            fieldIndexes.put("RateSource", 70);
            getters[71] = c.getMethod("getActualThisPeriodUnits", (Class[])null);
            getterTypes[71] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("ActualThisPeriodUnits", 71);
            getters[72] = c.getMethod("getActualThisPeriodCost", (Class[])null);
            getterTypes[72] = FieldTypes.TYPE_COST;
            fieldIndexes.put("ActualThisPeriodCost", 72);
            getters[73] = c.getMethod("getPendingActualOvertimeUnits", (Class[])null);
            getterTypes[73] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("PendingActualOvertimeUnits", 73);
            getters[74] = c.getMethod("getPendingActualRegularUnits", (Class[])null);
            getterTypes[74] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("PendingActualRegularUnits", 74);
            getters[75] = c.getMethod("getPendingPercentComplete", (Class[])null);
            getterTypes[75] = FieldTypes.TYPE_PERCENT;
            fieldIndexes.put("PendingPercentComplete", 75);
            getters[76] = c.getMethod("getCreateDate", (Class[])null);
            getterTypes[76] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", 76);
            getters[77] = c.getMethod("getLastUpdateDate", (Class[])null);
            getterTypes[77] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", 77);
            getters[78] = c.getMethod("getCreateUser", (Class[])null);
            getterTypes[78] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", 78);
            getters[79] = c.getMethod("getLastUpdateUser", (Class[])null);
            getterTypes[79] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", 79);
            getters[80] = c.getMethod("getIsBaseline", (Class[])null);
            getterTypes[80] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsBaseline", 80);
            getters[81] = c.getMethod("getHasFutureBucketData", (Class[])null);
            getterTypes[81] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("HasFutureBucketData", 81);
            getters[82] = c.getMethod("getPriorActualRegularUnits", (Class[])null);
            getterTypes[82] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("PriorActualRegularUnits", 82);
            getters[83] = c.getMethod("getPriorActualOvertimeUnits", (Class[])null);
            getterTypes[83] = FieldTypes.TYPE_UNIT;
            // Slot 83 is the last getter, matching the array length of 84; a new getter would take
            // index 84 once the arrays are enlarged.
            fieldIndexes.put("PriorActualOvertimeUnits", 83);




            // Add all writable fields
            Class<?> proficiencyClass = Proficiency.class;
            Class<?> resourceTypeClass = ResourceType.class;
            Class<?> rateTypeClass = RateType.class;
            Class<?> rateSourceClass = RateSource.class;

            // getMethod matches parameter types exactly, with no widening or boxing, so each
            // setter must be declared with precisely the class passed here. setterTypes repeats
            // the FieldTypes code the same name has among the getters, for example TYPE_BEGINDATE
            // for PlannedStartDate in getter slot 18 and setter slot 6.
            setters[0] = c.getMethod("setObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", 0);
            setters[1] = c.getMethod("setActivityObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ActivityObjectId", 1);
            setters[2] = c.getMethod("setResourceCurveObjectId", objectIdType);
            setterTypes[2] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ResourceCurveObjectId", 2);
            setters[3] = c.getMethod("setResourceObjectId", objectIdType);
            setterTypes[3] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ResourceObjectId", 3);
            setters[4] = c.getMethod("setIsPrimaryResource", booleanType);
            setterTypes[4] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("IsPrimaryResource", 4);
            setters[5] = c.getMethod("setRoleObjectId", objectIdType);
            setterTypes[5] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("RoleObjectId", 5);
            setters[6] = c.getMethod("setPlannedStartDate", beginDateType);
            setterTypes[6] = FieldTypes.TYPE_BEGINDATE;
            writableFieldIndexes.put("PlannedStartDate", 6);
            setters[7] = c.getMethod("setPlannedFinishDate", endDateType);
            setterTypes[7] = FieldTypes.TYPE_ENDDATE;
            writableFieldIndexes.put("PlannedFinishDate", 7);
            setters[8] = c.getMethod("setPlannedUnits", unitType);
            setterTypes[8] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("PlannedUnits", 8);
            setters[9] = c.getMethod("setPlannedUnitsPerTime", unitsPerTimeType);
            setterTypes[9] = FieldTypes.TYPE_UNITSPERTIME;
            writableFieldIndexes.put("PlannedUnitsPerTime", 9);
            setters[10] = c.getMethod("setPlannedDuration", durationType);
            setterTypes[10] = FieldTypes.TYPE_DURATION;
            writableFieldIndexes.put("PlannedDuration", 10);
            setters[11] = c.getMethod("setPlannedLag", durationType);
            setterTypes[11] = FieldTypes.TYPE_DURATION;
            writableFieldIndexes.put("PlannedLag", 11);
            setters[12] = c.getMethod("setPendingRemainingUnits", doubleType);
            setterTypes[12] = FieldTypes.TYPE_DOUBLE;
            writableFieldIndexes.put("PendingRemainingUnits", 12);
            setters[13] = c.getMethod("setPlannedCost", costType);
            setterTypes[13] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("PlannedCost", 13);
            setters[14] = c.getMethod("setActualStartDate", beginDateType);
            setterTypes[14] = FieldTypes.TYPE_BEGINDATE;
            writableFieldIndexes.put("ActualStartDate", 14);
            setters[15] = c.getMethod("setStartDate", beginDateType);
            setterTypes[15] = FieldTypes.TYPE_BEGINDATE;
            writableFieldIndexes.put("StartDate", 15);
            setters[16] = c.getMethod("setFinishDate", endDateType);
            setterTypes[16] = FieldTypes.TYPE_ENDDATE;
            writableFieldIndexes.put("FinishDate", 16);
            setters[17] = c.getMethod("setActualFinishDate", endDateType);
            setterTypes[17] = FieldTypes.TYPE_ENDDATE;
            writableFieldIndexes.put("ActualFinishDate", 17);
            setters[18] = c.getMethod("setActualRegularUnits", unitType);
            setterTypes[18] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("ActualRegularUnits", 18);
            setters[19] = c.getMethod("setActualOvertimeUnits", unitType);
            setterTypes[19] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("ActualOvertimeUnits", 19);
            setters[20] = c.getMethod("setActualUnits", unitType);
            setterTypes[20] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("ActualUnits", 20);
            setters[21] = c.getMethod("setActualRegularCost", costType);
            setterTypes[21] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("ActualRegularCost", 21);
            setters[22] = c.getMethod("setActualOvertimeCost", costType);
            setterTypes[22] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("ActualOvertimeCost", 22);
            setters[23] = c.getMethod("setActualCost", costType);
            setterTypes[23] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("ActualCost", 23);
            setters[24] = c.getMethod("setRemainingStartDate", beginDateType);
            setterTypes[24] = FieldTypes.TYPE_BEGINDATE;
            writableFieldIndexes.put("RemainingStartDate", 24);
            setters[25] = c.getMethod("setRemainingFinishDate", endDateType);
            setterTypes[25] = FieldTypes.TYPE_ENDDATE;
            writableFieldIndexes.put("RemainingFinishDate", 25);
            setters[26] = c.getMethod("setRemainingLag", durationType);
            setterTypes[26] = FieldTypes.TYPE_DURATION;
            writableFieldIndexes.put("RemainingLag", 26);
            setters[27] = c.getMethod("setRemainingUnits", unitType);
            setterTypes[27] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("RemainingUnits", 27);
            setters[28] = c.getMethod("setRemainingUnitsPerTime", unitsPerTimeType);
            setterTypes[28] = FieldTypes.TYPE_UNITSPERTIME;
            writableFieldIndexes.put("RemainingUnitsPerTime", 28);
            setters[29] = c.getMethod("setRemainingCost", costType);
            setterTypes[29] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("RemainingCost", 29);
            setters[30] = c.getMethod("setRemainingDuration", durationType);
            setterTypes[30] = FieldTypes.TYPE_DURATION;
            writableFieldIndexes.put("RemainingDuration", 30);
            setters[31] = c.getMethod("setAtCompletionUnits", unitType);
            setterTypes[31] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("AtCompletionUnits", 31);
            setters[32] = c.getMethod("setAtCompletionCost", costType);
            setterTypes[32] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("AtCompletionCost", 32);
            setters[33] = c.getMethod("setDrivingActivityDatesFlag", booleanType);
            setterTypes[33] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("DrivingActivityDatesFlag", 33);
            // Setter slot numbers differ from getter slots: ResourceType is 34 here and 55 among
            // the getters, so the two tables must be kept in step by name, not by number.
            setters[34] = c.getMethod("setResourceType", resourceTypeClass);
            setterTypes[34] = FieldTypes.TYPE_ENUM_RESOURCETYPE;
            writableFieldIndexes.put("ResourceType", 34);
            setters[35] = c.getMethod("setIsCostUnitsLinked", booleanType);
            setterTypes[35] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("IsCostUnitsLinked", 35);
            setters[36] = c.getMethod("setProficiency", proficiencyClass);
            setterTypes[36] = FieldTypes.TYPE_ENUM_PROFICIENCY;
            writableFieldIndexes.put("Proficiency", 36);
            setters[37] = c.getMethod("setOvertimeFactor", doubleType);
            setterTypes[37] = FieldTypes.TYPE_DOUBLE;
            writableFieldIndexes.put("OvertimeFactor", 37);
            setters[38] = c.getMethod("setPricePerUnit", costType);
            setterTypes[38] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("PricePerUnit", 38);
            setters[39] = c.getMethod("setGUID", stringType);
            setterTypes[39] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("GUID", 39);
            setters[40] = c.getMethod("setUnitsPercentComplete", percentType);
            setterTypes[40] = FieldTypes.TYPE_PERCENT;
            writableFieldIndexes.put("UnitsPercentComplete", 40);
            setters[41] = c.getMethod("setCostAccountObjectId", objectIdType);
            setterTypes[41] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("CostAccountObjectId", 41);
            // Although ResourceRequest is marked non-scriptable later, it still gets a regular
            // setter slot here.
            setters[42] = c.getMethod("setResourceRequest", resourceRequestType);
            setterTypes[42] = FieldTypes.TYPE_RESOURCEREQUEST;
            writableFieldIndexes.put("ResourceRequest", 42);
            setters[43] = c.getMethod("setRateType", rateTypeClass);
            setterTypes[43] = FieldTypes.TYPE_ENUM_RATETYPE;
            writableFieldIndexes.put("RateType", 43);
            setters[44] = c.getMethod("setRateSource", rateSourceClass);
            setterTypes[44] = FieldTypes.TYPE_ENUM_RATESOURCE;
            writableFieldIndexes.put("RateSource", 44);
            setters[45] = c.getMethod("setActualThisPeriodUnits", unitType);
            setterTypes[45] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("ActualThisPeriodUnits", 45);
            setters[46] = c.getMethod("setActualThisPeriodCost", costType);
            setterTypes[46] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("ActualThisPeriodCost", 46);
            // ResourceAssignmentSpread is writable but has no getter slot, so it is in
            // writableFieldIndexes but not in fieldIndexes. It is the only writable name without a
            // getter, which is why 49 setters pair with 48 readable-and-writable fields.
            setters[47] = c.getMethod("setResourceAssignmentSpread", resourceAssignmentSpreadType);
            setterTypes[47] = FieldTypes.TYPE_RESOURCEASSIGNMENTSPREAD;
            writableFieldIndexes.put("ResourceAssignmentSpread", 47);
            // Slot 48 is the last setter, matching the array length of 49.
            setters[48] = c.getMethod("setPendingPercentComplete", percentType);
            setterTypes[48] = FieldTypes.TYPE_PERCENT;
            writableFieldIndexes.put("PendingPercentComplete", 48);

            // UDF metadata
            udfSetters = new Method[7];

            /* TEXT */
            udfSetters[0] = c.getMethod("setUDFText", objectIdType, stringType);

            /* DATE */
            udfSetters[1] = c.getMethod("setUDFStartDate", objectIdType, beginDateType);
            // Dates get two slots, told apart only by beginDateType and endDateType, the same
            // split used for the date fields above.
            udfSetters[2] = c.getMethod("setUDFFinishDate", objectIdType, endDateType);

            /* COST */
            udfSetters[3] = c.getMethod("setUDFCost", objectIdType, costType);

            /* DOUBLE */
            udfSetters[4] = c.getMethod("setUDFDouble", objectIdType, doubleWrapperType);

            /* INTEGER */
            udfSetters[5] = c.getMethod("setUDFInteger", objectIdType, integerWrapperType);

            /* INDICATOR */
            udfSetters[6] = c.getMethod("setUDFIndicator", objectIdType, udfIndicatorType);
        }
        catch (NoSuchMethodException nsme)
        {
            // The checked NoSuchMethodException is rethrown wrapped, with the original as its
            // cause, so the missing method's name is kept. The constructor then ends without the
            // non-scriptable, non-nullable and length setup below, and no helper instance reaches
            // the caller.
            throw new BusinessObjectException("Unable to initialize ResourceAssignmentHelper object", nsme);
        }

        // Add non scriptable fields
        nonScriptableFields.add("ResourceRequest");


        // Add the non-nullable fields
        nonNullableFields.add("ActivityObjectId");
        nonNullableFields.add("PlannedUnitsPerTime");
        nonNullableFields.add("RemainingUnitsPerTime");
        nonNullableFields.add("PlannedStartDate");
        nonNullableFields.add("DrivingActivityDatesFlag");
        nonNullableFields.add("PlannedFinishDate");
        nonNullableFields.add("RateSource");
        nonNullableFields.add("ResourceType");
        // The non-nullable list mixes writable fields with two that have no setter slot,
        // IsBaseline and ProjectObjectId, and includes the key ObjectId. Every other entry is also
        // in writableFieldIndexes.
        nonNullableFields.add("IsBaseline");
        nonNullableFields.add("IsCostUnitsLinked");
        nonNullableFields.add("Proficiency");
        nonNullableFields.add("ProjectObjectId");
        nonNullableFields.add("RateType");
        nonNullableFields.add("ObjectId");

        // Reached only when every reflective lookup succeeded, since the exception above leaves
        // the constructor first. It is the last step, after all tables are filled.
        loadVarCharLengths();
    }

    @Override
    public String[] getRequiredCreateFields() {
       // The field-name lists are not held by the helper. Each of these methods returns whatever
       // the matching static method on ResourceAssignment returns, so the lists are maintained in
       // one place. The required create fields also feed createInternal.
       return ResourceAssignment.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields() {
       return ResourceAssignment.getAllFields();
    }

    @Override
    public String[] getFilterableFields() {
       return ResourceAssignment.getFilterableFields();
    }

    @Override
    public String[] getWritableFields() {
       return ResourceAssignment.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields() {
       // The same static method is also called directly in every loadIterator call below rather
       // than through this override.
       return ResourceAssignment.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields() {
       return ResourceAssignment.getMinimumXMLExportFields();
    }

    @Override
    public String[] getMainFields() {
       return ResourceAssignment.getMainFields();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
       // The definition returned is the shared AssignmentDef.ASSIGNMENT_DEF constant, the same one
       // passed explicitly in every loadIterator call in this class.
       return AssignmentDef.ASSIGNMENT_DEF;
    }

    @Override
    public ResourceAssignment newBusinessObject(Session session) {
       // Builds an object from the session alone, with no ObjectId. The next overload binds the
       // new object to a given ObjectId and declares BusinessObjectException, which this one does
       // not.
       return new ResourceAssignment(session);
    }

    @Override
    public ResourceAssignment newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException {
       return new ResourceAssignment(session, objectId);
    }

    // Note: This method will return null if there are no rows in the row set.
    @Override
    protected ResourceAssignment createFromRowSet(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
       // A null rowSet is treated like an empty one. iIndex is not range-checked here: with a
       // record count of 3 and iIndex 5, the call still reaches the ResourceAssignment
       // constructor, which decides what happens.
       if (rowSet == null || rowSet.getRecordCount() == 0)
           return null;
       else
           return new ResourceAssignment(session, rowSet, iIndex);
    }

    @Override
    public ResourceAssignment[] createBusinessObjectArray(int iSize) {
       // Generic code cannot create a ResourceAssignment array itself, so this factory supplies
       // the typed array. A size of 0 gives an empty array, and a negative size throws
       // NegativeArraySizeException.
       return new ResourceAssignment[iSize];
    }

    @Override
    public BOIterator<ResourceAssignment> load(Session session, String[] queryFields, String whereClause, String orderBy, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
       // Passes the caller's queryFields together with the default load fields and the full field
       // set to BOHelperBase.loadIterator, along with the assignment definition, filter, ordering,
       // options and transaction id.
       return BOHelperBase.loadIterator(session, AssignmentDef.ASSIGNMENT_DEF, queryFields, ResourceAssignment.getInternalDefaultLoadFields(), ResourceAssignment.getInternalAllFieldsSet(), whereClause, orderBy, opt, txId);
    }

    @Override
    public BOIterator<ResourceAssignment> load(Session session, String[] queryFields, ObjectId[] objectIds, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
       // Works like the where-clause overload, but rows are selected by the given ObjectIds
       // instead of a filter, and no ordering is passed.
       return BOHelperBase.loadIterator(session, AssignmentDef.ASSIGNMENT_DEF, queryFields, ResourceAssignment.getInternalDefaultLoadFields(), ResourceAssignment.getInternalAllFieldsSet(), objectIds, opt, txId);
    }

    @Override
    public ObjectId[] create(Session session, List objects) throws ServerException, NetworkException, BusinessObjectException
    {
       // The raw List is copied into a ResourceAssignment array sized to the list. An element of
       // any other type makes toArray throw ArrayStoreException before the static create is
       // called. This public path carries no request options or transaction id, unlike
       // createInternal.
       return ResourceAssignment.create(session, (ResourceAssignment[])objects.toArray(new ResourceAssignment[objects.size()]));
    }

    @Override
    protected ObjectId[] createInternal(Session session, List objects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
       // The required create fields come from getRequiredCreateFields and go to
       // BOHelperBase.createObjects with the array, options and transaction id. The returned
       // ObjectIds come straight from that call.
       return BOHelperBase.createObjects(session, getRequiredCreateFields(), (ResourceAssignment[])objects.toArray(new ResourceAssignment[objects.size()]), opt, txId);
    }

    @Override
    public BOIterator<ResourceAssignment> load(Session session, BusinessObject parent, String[] fields, String whereClause, String orderBy) throws ServerException, NetworkException, BusinessObjectException
    {
       // Without options, a null parent loads through the session's enterprise load manager. Any
       // other parent is matched on its runtime type, and the parent's own loader is asked for its
       // assignments. BaselineProject is tested before Project, so if either type extends the
       // other the earlier branch wins; keep that order when adding parents.
       if (parent == null) {
            return session.getEnterpriseLoadManager().loadResourceAssignments(fields, whereClause, orderBy);
       }
       else if (parent instanceof com.pelsavia.integration.client.bo.object.Resource) {
           return ((com.pelsavia.integration.client.bo.object.Resource)parent).loadResourceAssignments(
                fields, whereClause, orderBy);
       }
       else if (parent instanceof com.pelsavia.integration.client.bo.object.Activity) {
           return ((com.pelsavia.integration.client.bo.object.Activity)parent).loadResourceAssignments(
                fields, whereClause, orderBy);
       }
       else if (parent instanceof com.pelsavia.integration.client.bo.object.ResourceCurve) {
           return ((com.pelsavia.integration.client.bo.object.ResourceCurve)parent).loadResourceAssignments(
                fields, whereClause, orderBy);
       }
       else if (parent instanceof com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual) {
           // A period-actual parent loads the single assignment it refers to. The result is
           // wrapped in a DetachedBOIterator so the method still returns an iterator. whereClause
           // and orderBy are not used on this branch or on the ResourceHour branch.
           return new DetachedBOIterator(((com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual)parent).loadResourceAssignment(
                fields));
       }
       else if (parent instanceof com.pelsavia.integration.client.bo.object.BaselineProject) {
           // Baseline projects and projects call loadAllResourceAssignments, while every other
           // parent type calls loadResourceAssignments.
           return ((com.pelsavia.integration.client.bo.object.BaselineProject)parent).loadAllResourceAssignments(
                fields, whereClause, orderBy);
       }
       else if (parent instanceof com.pelsavia.integration.client.bo.object.Role) {
           return ((com.pelsavia.integration.client.bo.object.Role)parent).loadResourceAssignments(
                fields, whereClause, orderBy);
       }
       else if (parent instanceof com.pelsavia.integration.client.bo.object.Project) {
           return ((com.pelsavia.integration.client.bo.object.Project)parent).loadAllResourceAssignments(
                fields, whereClause, orderBy);
       }
       else if (parent instanceof com.pelsavia.integration.client.bo.object.CostAccount) {
           return ((com.pelsavia.integration.client.bo.object.CostAccount)parent).loadResourceAssignments(
                fields, whereClause, orderBy);
       }
       else if (parent instanceof com.pelsavia.integration.client.bo.object.ResourceHour) {
           return new DetachedBOIterator(((com.pelsavia.integration.client.bo.object.ResourceHour)parent).loadResourceAssignment(
                fields));
       }
       else if (parent instanceof com.pelsavia.integration.client.bo.object.WBS) {
           return ((com.pelsavia.integration.client.bo.object.WBS)parent).loadResourceAssignments(
                fields, whereClause, orderBy);
       }


       // Any parent type not listed, including an unrelated business object, reaches this
       // exception. The message does not name the type that was passed.
       throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<ResourceAssignment> load(Session session, BusinessObject parent, String[] fields, String whereClause, String orderBy, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
       // With options and a transaction id, a null parent takes the same where-clause path as the
       // overload that has no parent argument, without any parent link.
       if (parent == null) {
           return BOHelperBase.loadIterator(session, AssignmentDef.ASSIGNMENT_DEF,
               fields, ResourceAssignment.getInternalDefaultLoadFields(),ResourceAssignment.getInternalAllFieldsSet(), whereClause, orderBy, opt, txId);
        }
        else if (parent instanceof com.pelsavia.integration.client.bo.object.Resource) {
            // Each parent branch passes two one-element arrays that link a parent field to an
            // assignment field. Here the Resource's ObjectId is matched against the assignment's
            // ResourceObjectId.
            return BOHelperBase.loadIterator(
                  parent, AssignmentDef.ASSIGNMENT_DEF, ResourceAssignment.getInternalDefaultLoadFields(),
                  fields, whereClause, orderBy, new String[] { "ObjectId" },
                  new String[] { "ResourceObjectId" }, ResourceAssignment.getInternalAllFieldsSet(), opt, txId);
        }
        else if (parent instanceof com.pelsavia.integration.client.bo.object.Activity) {
            // Activity parents link on ActivityObjectId, the single driving reference set in the
            // constructor.
            return BOHelperBase.loadIterator(
                  parent, AssignmentDef.ASSIGNMENT_DEF, ResourceAssignment.getInternalDefaultLoadFields(),
                  fields, whereClause, orderBy, new String[] { "ObjectId" },
                  new String[] { "ActivityObjectId" }, ResourceAssignment.getInternalAllFieldsSet(), opt, txId);
        }
        else if (parent instanceof com.pelsavia.integration.client.bo.object.ResourceCurve) {
            return BOHelperBase.loadIterator(
                  parent, AssignmentDef.ASSIGNMENT_DEF, ResourceAssignment.getInternalDefaultLoadFields(),
                  fields, whereClause, orderBy, new String[] { "ObjectId" },
                  new String[] { "ResourceCurveObjectId" }, ResourceAssignment.getInternalAllFieldsSet(), opt, txId);
        }
        else if (parent instanceof com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual) {
            // Here the direction is reversed: the period actual's ResourceAssignmentObjectId is
            // matched against the assignment's ObjectId. Unlike the option-less overload,
            // whereClause and orderBy are still passed on this branch.
            return BOHelperBase.loadIterator(
                  parent, AssignmentDef.ASSIGNMENT_DEF, ResourceAssignment.getInternalDefaultLoadFields(),
                  fields, whereClause, orderBy, new String[] { "ResourceAssignmentObjectId" },
                  new String[] { "ObjectId" }, ResourceAssignment.getInternalAllFieldsSet(), opt, txId);
        }
        else if (parent instanceof com.pelsavia.integration.client.bo.object.BaselineProject) {
            // BaselineProject and Project both link on ProjectObjectId, so the two branches differ
            // only in which instanceof test selects them.
            return BOHelperBase.loadIterator(
                  parent, AssignmentDef.ASSIGNMENT_DEF, ResourceAssignment.getInternalDefaultLoadFields(),
                  fields, whereClause, orderBy, new String[] { "ObjectId" },
                  new String[] { "ProjectObjectId" }, ResourceAssignment.getInternalAllFieldsSet(), opt, txId);
        }
        else if (parent instanceof com.pelsavia.integration.client.bo.object.Role) {
            return BOHelperBase.loadIterator(
                  parent, AssignmentDef.ASSIGNMENT_DEF, ResourceAssignment.getInternalDefaultLoadFields(),
                  fields, whereClause, orderBy, new String[] { "ObjectId" },
                  new String[] { "RoleObjectId" }, ResourceAssignment.getInternalAllFieldsSet(), opt, txId);
        }
        else if (parent instanceof com.pelsavia.integration.client.bo.object.Project) {
            return BOHelperBase.loadIterator(
                  parent, AssignmentDef.ASSIGNMENT_DEF, ResourceAssignment.getInternalDefaultLoadFields(),
                  fields, whereClause, orderBy, new String[] { "ObjectId" },
                  new String[] { "ProjectObjectId" }, ResourceAssignment.getInternalAllFieldsSet(), opt, txId);
        }
        else if (parent instanceof com.pelsavia.integration.client.bo.object.CostAccount) {
            return BOHelperBase.loadIterator(
                  parent, AssignmentDef.ASSIGNMENT_DEF, ResourceAssignment.getInternalDefaultLoadFields(),
                  fields, whereClause, orderBy, new String[] { "ObjectId" },
                  new String[] { "CostAccountObjectId" }, ResourceAssignment.getInternalAllFieldsSet(), opt, txId);
        }
        else if (parent instanceof com.pelsavia.integration.client.bo.object.ResourceHour) {
            // ResourceHour uses the same reversed pairing as ResourceAssignmentPeriodActual,
            // matching its ResourceAssignmentObjectId to the assignment's ObjectId.
            return BOHelperBase.loadIterator(
                  parent, AssignmentDef.ASSIGNMENT_DEF, ResourceAssignment.getInternalDefaultLoadFields(),
                  fields, whereClause, orderBy, new String[] { "ResourceAssignmentObjectId" },
                  new String[] { "ObjectId" }, ResourceAssignment.getInternalAllFieldsSet(), opt, txId);
        }
        else if (parent instanceof com.pelsavia.integration.client.bo.object.WBS) {
            // WBS parents link on WBSObjectId, which has a getter slot but no setter slot.
            return BOHelperBase.loadIterator(
                  parent, AssignmentDef.ASSIGNMENT_DEF, ResourceAssignment.getInternalDefaultLoadFields(),
                  fields, whereClause, orderBy, new String[] { "ObjectId" },
                  new String[] { "WBSObjectId" }, ResourceAssignment.getInternalAllFieldsSet(), opt, txId);
        }

       // Unmatched parent types are rejected the same way as in the option-less overload.
       throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<ResourceAssignment> load(Session session, String[] queryFields, ObjectId[] objectIds)
            throws ServerException, NetworkException, BusinessObjectException {
        // Both ObjectId loads without options forward to the static ResourceAssignment.load
        // overloads. This one returns an iterator for many ids; the next returns a single object.
        return ResourceAssignment.load(session, queryFields, objectIds);
    }

    @Override
    public ResourceAssignment load(Session session, String[] queryFields, ObjectId objectId)
            throws ServerException, NetworkException, BusinessObjectException {
        return ResourceAssignment.load(session, queryFields, objectId);
    }

    @Override
    public void update(Session session, List objects) throws ServerException, NetworkException, BusinessObjectException
    {
       // Update follows the create pattern: the raw List is copied into a typed array, throwing
       // ArrayStoreException for any other element type, then passed to the static
       // ResourceAssignment.update without options or a transaction id.
       ResourceAssignment.update(session, (ResourceAssignment[])objects.toArray(new ResourceAssignment[objects.size()]));
    }

    @Override
    protected void updateInternal(Session session, List objects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
       // The internal variant passes the caller's options and transaction id straight to
       // BOHelperBase.updateObjects.
       BOHelperBase.updateObjects(session, (ResourceAssignment[])objects.toArray(new ResourceAssignment[objects.size()]), opt, txId);
    }

    @Override
    public void delete(Session session, List objects) throws ServerException, NetworkException, BusinessObjectException
    {
       // Deletion copies the list the same way and forwards it to the static
       // ResourceAssignment.delete.
       ResourceAssignment.delete(session, (ResourceAssignment[])objects.toArray(new ResourceAssignment[objects.size()]));
    }

    @Override
    public void delete(Session session, List objects, ObjectId replacementParentObjectId) throws ServerException, NetworkException, BusinessObjectException
    {
       // Deleting with a replacement parent is refused for every input, including an empty list or
       // a null replacement id, before the list is looked at.
       throw new BusinessObjectException("ResourceAssignment objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List objects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
       // The internal delete passes null as the third argument of BOHelperBase.deleteObjects,
       // along with the caller's options and transaction id.
       BOHelperBase.deleteObjects(session, (ResourceAssignment[])objects.toArray(new ResourceAssignment[objects.size()]), null, opt, txId);
    }
}
