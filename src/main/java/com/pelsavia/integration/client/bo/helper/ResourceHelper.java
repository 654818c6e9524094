/*
 * Builds the reflective and relational metadata for Resource business objects and routes the
 * generic helper calls to Resource or to BOHelperBase. The constructor fills parallel tables that
 * tie each field name to a slot index, a getter or setter Method and a FieldTypes code. It also
 * records the reference, association, nullability and length rules, and construction fails if any
 * accessor is missing from Resource. The remaining methods are thin adapters: field lists and
 * plain id loads come from Resource's static methods, while the variants that take options and a
 * transaction id go through BOHelperBase. Two parent-based load methods choose a route by the
 * concrete class of the parent object and reject any parent class they do not list.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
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
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectEstimate;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAccess;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.bo.object.ResourceTeam;
import com.pelsavia.integration.client.bo.object.Timesheet;
import com.pelsavia.integration.client.bo.object.UnitOfMeasure;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as both the generic BOHelperImpl for Resource and an InternalBOHelper. It serves the public
 * create, load, update and delete entry points and their internal variants, which take
 * PRequestOptions and a RemoteTXId. The constructor is package-private, so instances are made only
 * from within this package.
 */
public class ResourceHelper extends BOHelperImpl<Resource> implements InternalBOHelper<Resource> {

    /**
     * All set-up happens in this one pass. A NoSuchMethodException from any reflective lookup is
     * rethrown as a BusinessObjectException, so a helper with partly filled tables is never
     * returned to the caller.
     */
    ResourceHelper() throws BusinessObjectException {

        // The name "Resource" passed here is the same string used as the class name for
        // ParentObjectId in objectIdFieldClassNames and in the two self associations below. The
        // three boolean flags go straight to BOHelperImpl.
        super("Resource", true, true, false);
        // Goes with the ParentObjectId self reference. That field is also the only fill-down
        // field, and it has both a parent and a children load association below.
        this.hierarchical = true;
        // ObjectId is the single key field. It is also slot 0 of both the getter and setter tables
        // and is marked non-nullable further down.
        this.keyFields.add("ObjectId");
        this.supportsAutoSpreads = true;
        this.pluralName = "Resources";

        // Id is the logging field. The same Id is bounded by MaxResourceIdLength and is listed as
        // non-nullable.
        this.loggingFieldName = "Id";
        this.wsdlGroup = "Resource";
        // Registers Labor as the default for the ResourceType enum field. The key must match the
        // field name registered at getter and setter index 17.
        this.enumDefaultValues.put("ResourceType", "Labor");
        // Capacities 41 and 27 match the slot counts: getters use indexes 0 to 40 and setters 0 to
        // 26. Adding a field means growing the array size, the map capacity and the index sequence
        // together. An index at or past the array length throws ArrayIndexOutOfBoundsException,
        // which the catch below does not handle because it only catches NoSuchMethodException.
        this.fieldIndexes = new HashMap(41);
        this.getters = new Method[41];
        this.getterTypes = new int[41];
        // Only the first 27 fields, ObjectId through ResourceNotes, get setters. Each of those has
        // the same writable index as its getter index, so for example Name is 11 in both tables.
        this.writableFieldIndexes = new HashMap(27);
        this.setters = new Method[27];
        this.setterTypes = new int[27];
        // Maps each ObjectId reference field to the class name of the object it points to.
        // ParentObjectId points back to Resource, and both TimesheetApprovalManagerObjectId and
        // UserObjectId point to User.
        this.objectIdFieldClassNames.put("CalendarObjectId", "Calendar");
        this.objectIdFieldClassNames.put("CurrencyObjectId", "Currency");
        this.objectIdFieldClassNames.put("ParentObjectId", "Resource");
        this.objectIdFieldClassNames.put("PrimaryRoleObjectId", "Role");
        this.objectIdFieldClassNames.put("ShiftObjectId", "Shift");
        this.objectIdFieldClassNames.put("TimesheetApprovalManagerObjectId", "User");
        this.objectIdFieldClassNames.put("UnitOfMeasureObjectId", "UnitOfMeasure");
        this.objectIdFieldClassNames.put("UserObjectId", "User");
        // Each association pairs a related class name with the name of a load method. A class name
        // can appear more than once: Resource does for the parent and the children, and User does
        // for the linked user and the timesheet approval manager, so only the method name tells
        // them apart. The method names are plain strings, so the compiler does not check them.
        this.addLoadAssociation("ResourceAssignment", "loadResourceAssignments");
        this.addLoadAssociation("Resource", "loadParentResource");
        this.addLoadAssociation("Resource", "loadResourceChildren");
        this.addLoadAssociation("Role", "loadPrimaryRole");
        this.addLoadAssociation("Currency", "loadCurrency");
        this.addLoadAssociation("Calendar", "loadCalendar");
        this.addLoadAssociation("User", "loadUser");
        this.addLoadAssociation("Shift", "loadShift");
        this.addLoadAssociation("ResourceRole", "loadResourceRoles");
        this.addLoadAssociation("ResourceAccess", "loadResourceAccess");
        this.addLoadAssociation("User", "loadTimesheetApprovalManager");
        this.addLoadAssociation("ProjectIssue", "loadProjectIssues");
        this.addLoadAssociation("ProjectRisk", "loadProjectRisks");
        this.addLoadAssociation("ResourceHour", "loadResourceHours");
        this.addLoadAssociation("ResourceRate", "loadResourceRates");
        this.addLoadAssociation("Timesheet", "loadTimesheets");
        this.addLoadAssociation("Activity", "loadActivities");
        this.addLoadAssociation("UnitOfMeasure", "loadUnitOfMeasure");
        this.addLoadAssociation("ProjectEstimate", "loadProjectEstimates");
        this.addLoadAssociation("Document", "loadDocuments");
        this.addLoadAssociation("ProjectResource", "loadProjectResources");
        this.addLoadAssociation("ResourceCodeAssignment", "loadResourceCodeAssignments");
        this.addLoadAssociation("UDFValue", "loadUDFValues");
        // ParentObjectId is the only fill-down field.
        this.fillDownFields = new String[]{"ParentObjectId"};
        // Lists seven of the eight reference fields found in objectIdFieldClassNames.
        // ParentObjectId, the hierarchy link, is the one reference not marked non-driving.
        this.nonDrivingReferences = new String[]{"CalendarObjectId", "CurrencyObjectId", "ShiftObjectId", "PrimaryRoleObjectId", "UnitOfMeasureObjectId", "TimesheetApprovalManagerObjectId", "UserObjectId"};

        // Each entry pairs a field with a named limit. Id is bounded by the value named
        // MaxResourceIdLength rather than by a fixed length set in this class.
        this.userDefinedFieldLengthLimits.add(new String[]{"Id", "MaxResourceIdLength"});

        // Holds six of the eight reference fields. ParentObjectId and UserObjectId appear in
        // objectIdFieldClassNames but are not listed here.
        this.referencedObjects.put("UnitOfMeasureObjectId", "UnitOfMeasure");
        this.referencedObjects.put("PrimaryRoleObjectId", "Role");
        this.referencedObjects.put("TimesheetApprovalManagerObjectId", "User");
        this.referencedObjects.put("CalendarObjectId", "Calendar");
        this.referencedObjects.put("ShiftObjectId", "Shift");
        this.referencedObjects.put("CurrencyObjectId", "Currency");

        // Every lookup below runs against this class. Each getter and setter name must therefore
        // exist on Resource with exactly the parameter types given.
        Class<Resource> resourceClass = Resource.class;
        try {
            // Reflective getter table: accessor, value type code and index by field name
            this.getters[0] = resourceClass.getMethod("getObjectId", (Class[])null);
            this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ObjectId", 0);

            this.getters[1] = resourceClass.getMethod("getParentObjectId", (Class[])null);
            this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ParentObjectId", 1);

            // SequenceNumber is coded TYPE_INT, matching the intType setter at the same index.
            this.getters[2] = resourceClass.getMethod("getSequenceNumber", (Class[])null);
            this.getterTypes[2] = FieldTypes.TYPE_INT;
            this.fieldIndexes.put("SequenceNumber", 2);

            this.getters[3] = resourceClass.getMethod("getPrimaryRoleObjectId", (Class[])null);
            this.getterTypes[3] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("PrimaryRoleObjectId", 3);

            this.getters[4] = resourceClass.getMethod("getCalendarObjectId", (Class[])null);
            this.getterTypes[4] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("CalendarObjectId", 4);

            this.getters[5] = resourceClass.getMethod("getCurrencyObjectId", (Class[])null);
            this.getterTypes[5] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("CurrencyObjectId", 5);

            this.getters[6] = resourceClass.getMethod("getUserObjectId", (Class[])null);
            this.getterTypes[6] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("UserObjectId", 6);

            this.getters[7] = resourceClass.getMethod("getShiftObjectId", (Class[])null);
            this.getterTypes[7] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ShiftObjectId", 7);

            this.getters[8] = resourceClass.getMethod("getTimesheetApprovalManagerObjectId", (Class[])null);
            this.getterTypes[8] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("TimesheetApprovalManagerObjectId", 8);

            this.getters[9] = resourceClass.getMethod("getUnitOfMeasureObjectId", (Class[])null);
            this.getterTypes[9] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("UnitOfMeasureObjectId", 9);

            // Id at index 10 is the logging field, the length-limited field and a required field,
            // so it links three of the constructor's tables.
            this.getters[10] = resourceClass.getMethod("getId", (Class[])null);
            this.getterTypes[10] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("Id", 10);

            this.getters[11] = resourceClass.getMethod("getName", (Class[])null);
            this.getterTypes[11] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("Name", 11);

            this.getters[12] = resourceClass.getMethod("getTitle", (Class[])null);
            this.getterTypes[12] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("Title", 12);

            // The five boolean fields are IsActive, AutoComputeActuals, IsOverTimeAllowed,
            // UseTimesheets and CalculateCostFromUnits. All five are writable and all five are
            // non-nullable.
            this.getters[13] = resourceClass.getMethod("getIsActive", (Class[])null);
            this.getterTypes[13] = FieldTypes.TYPE_BOOLEAN;
            this.fieldIndexes.put("IsActive", 13);

            this.getters[14] = resourceClass.getMethod("getAutoComputeActuals", (Class[])null);
            this.getterTypes[14] = FieldTypes.TYPE_BOOLEAN;
            this.fieldIndexes.put("AutoComputeActuals", 14);

            this.getters[15] = resourceClass.getMethod("getIsOverTimeAllowed", (Class[])null);
            this.getterTypes[15] = FieldTypes.TYPE_BOOLEAN;
            this.fieldIndexes.put("IsOverTimeAllowed", 15);

            this.getters[16] = resourceClass.getMethod("getUseTimesheets", (Class[])null);
            this.getterTypes[16] = FieldTypes.TYPE_BOOLEAN;
            this.fieldIndexes.put("UseTimesheets", 16);

            // ResourceType has its own enum type code rather than a string code. Its setter at the
            // same index takes the ResourceType class itself.
            this.getters[17] = resourceClass.getMethod("getResourceType", (Class[])null);
            this.getterTypes[17] = FieldTypes.TYPE_ENUM_RESOURCETYPE;
            this.fieldIndexes.put("ResourceType", 17);

            this.getters[18] = resourceClass.getMethod("getCalculateCostFromUnits", (Class[])null);
            this.getterTypes[18] = FieldTypes.TYPE_BOOLEAN;
            this.fieldIndexes.put("CalculateCostFromUnits", 18);

            this.getters[19] = resourceClass.getMethod("getEmailAddress", (Class[])null);
            this.getterTypes[19] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("EmailAddress", 19);

            this.getters[20] = resourceClass.getMethod("getEmployeeId", (Class[])null);
            this.getterTypes[20] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("EmployeeId", 20);

            this.getters[21] = resourceClass.getMethod("getOfficePhone", (Class[])null);
            this.getterTypes[21] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("OfficePhone", 21);

            this.getters[22] = resourceClass.getMethod("getOtherPhone", (Class[])null);
            this.getterTypes[22] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("OtherPhone", 22);

            // DefaultUnitsPerTime and MaxUnitsPerTime at index 34 share TYPE_UNITSPERTIME, but
            // only DefaultUnitsPerTime gets a setter.
            this.getters[23] = resourceClass.getMethod("getDefaultUnitsPerTime", (Class[])null);
            this.getterTypes[23] = FieldTypes.TYPE_UNITSPERTIME;
            this.fieldIndexes.put("DefaultUnitsPerTime", 23);

            this.getters[24] = resourceClass.getMethod("getOvertimeFactor", (Class[])null);
            this.getterTypes[24] = FieldTypes.TYPE_DOUBLE;
            this.fieldIndexes.put("OvertimeFactor", 24);

            this.getters[25] = resourceClass.getMethod("getGUID", (Class[])null);
            this.getterTypes[25] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("GUID", 25);

            this.getters[26] = resourceClass.getMethod("getResourceNotes", (Class[])null);
            this.getterTypes[26] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("ResourceNotes", 26);

            // From index 27 on, the fields are read-only: PrimaryRoleName through LastUpdateUser
            // have getters but no setters. A lookup of one of these names in writableFieldIndexes
            // finds no entry.
            this.getters[27] = resourceClass.getMethod("getPrimaryRoleName", (Class[])null);
            this.getterTypes[27] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("PrimaryRoleName", 27);

            this.getters[28] = resourceClass.getMethod("getPrimaryRoleId", (Class[])null);
            this.getterTypes[28] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("PrimaryRoleId", 28);

            this.getters[29] = resourceClass.getMethod("getUserName", (Class[])null);
            this.getterTypes[29] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("UserName", 29);

            this.getters[30] = resourceClass.getMethod("getCalendarName", (Class[])null);
            this.getterTypes[30] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CalendarName", 30);

            this.getters[31] = resourceClass.getMethod("getCurrencyId", (Class[])null);
            this.getterTypes[31] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CurrencyId", 31);

            this.getters[32] = resourceClass.getMethod("getCurrencyName", (Class[])null);
            this.getterTypes[32] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CurrencyName", 32);

            // TimesheetApprovalManager is a string field separate from
            // TimesheetApprovalManagerObjectId at index 8. Only the ObjectId form is writable.
            this.getters[33] = resourceClass.getMethod("getTimesheetApprovalManager", (Class[])null);
            this.getterTypes[33] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("TimesheetApprovalManager", 33);

            this.getters[34] = resourceClass.getMethod("getMaxUnitsPerTime", (Class[])null);
            this.getterTypes[34] = FieldTypes.TYPE_UNITSPERTIME;
            this.fieldIndexes.put("MaxUnitsPerTime", 34);

            // EffectiveDate is coded TYPE_BEGINDATE, while CreateDate and LastUpdateDate are coded
            // plain TYPE_DATE, so these three dates do not share one type code.
            this.getters[35] = resourceClass.getMethod("getEffectiveDate", (Class[])null);
            this.getterTypes[35] = FieldTypes.TYPE_BEGINDATE;
            this.fieldIndexes.put("EffectiveDate", 35);

            // PricePerUnit is the only getter coded TYPE_COST.
            this.getters[36] = resourceClass.getMethod("getPricePerUnit", (Class[])null);
            this.getterTypes[36] = FieldTypes.TYPE_COST;
            this.fieldIndexes.put("PricePerUnit", 36);

            // The audit fields CreateDate, LastUpdateDate, CreateUser and LastUpdateUser close the
            // table, and none of them has a setter.
            this.getters[37] = resourceClass.getMethod("getCreateDate", (Class[])null);
            this.getterTypes[37] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("CreateDate", 37);

            this.getters[38] = resourceClass.getMethod("getLastUpdateDate", (Class[])null);
            this.getterTypes[38] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("LastUpdateDate", 38);

            this.getters[39] = resourceClass.getMethod("getCreateUser", (Class[])null);
            this.getterTypes[39] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CreateUser", 39);

            // Index 40 is the last slot of the 41-element getter arrays.
            this.getters[40] = resourceClass.getMethod("getLastUpdateUser", (Class[])null);
            this.getterTypes[40] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("LastUpdateUser", 40);

            // Reflective setter table for the writable fields
            Class<ResourceType> resourceTypeClass = ResourceType.class;
            // getMethod matches parameter types exactly, not by assignability. Each parameter-type
            // value passed here must equal the declared parameter type of the Resource setter, or
            // the call throws NoSuchMethodException.
            this.setters[0] = resourceClass.getMethod("setObjectId", objectIdType);
            this.setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ObjectId", 0);

            this.setters[1] = resourceClass.getMethod("setParentObjectId", objectIdType);
            this.setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ParentObjectId", 1);

            // intType is the primitive form. The integer UDF setter below uses integerWrapperType,
            // and getMethod treats the two as different types.
            this.setters[2] = resourceClass.getMethod("setSequenceNumber", intType);
            this.setterTypes[2] = FieldTypes.TYPE_INT;
            this.writableFieldIndexes.put("SequenceNumber", 2);

            this.setters[3] = resourceClass.getMethod("setPrimaryRoleObjectId", objectIdType);
            this.setterTypes[3] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("PrimaryRoleObjectId", 3);

            this.setters[4] = resourceClass.getMethod("setCalendarObjectId", objectIdType);
            this.setterTypes[4] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("CalendarObjectId", 4);

            this.setters[5] = resourceClass.getMethod("setCurrencyObjectId", objectIdType);
            this.setterTypes[5] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("CurrencyObjectId", 5);

            this.setters[6] = resourceClass.getMethod("setUserObjectId", objectIdType);
            this.setterTypes[6] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("UserObjectId", 6);

            this.setters[7] = resourceClass.getMethod("setShiftObjectId", objectIdType);
            this.setterTypes[7] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ShiftObjectId", 7);

            this.setters[8] = resourceClass.getMethod("setTimesheetApprovalManagerObjectId", objectIdType);
            this.setterTypes[8] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("TimesheetApprovalManagerObjectId", 8);

            this.setters[9] = resourceClass.getMethod("setUnitOfMeasureObjectId", objectIdType);
            this.setterTypes[9] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("UnitOfMeasureObjectId", 9);

            this.setters[10] = resourceClass.getMethod("setId", stringType);
            this.setterTypes[10] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("Id", 10);

            this.setters[11] = resourceClass.getMethod("setName", stringType);
            this.setterTypes[11] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("Name", 11);

            this.setters[12] = resourceClass.getMethod("setTitle", stringType);
            this.setterTypes[12] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("Title", 12);

            this.setters[13] = resourceClass.getMethod("setIsActive", booleanType);
            this.setterTypes[13] = FieldTypes.TYPE_BOOLEAN;
            this.writableFieldIndexes.put("IsActive", 13);

            this.setters[14] = resourceClass.getMethod("setAutoComputeActuals", booleanType);
            this.setterTypes[14] = FieldTypes.TYPE_BOOLEAN;
            this.writableFieldIndexes.put("AutoComputeActuals", 14);

            this.setters[15] = resourceClass.getMethod("setIsOverTimeAllowed", booleanType);
            this.setterTypes[15] = FieldTypes.TYPE_BOOLEAN;
            this.writableFieldIndexes.put("IsOverTimeAllowed", 15);

            this.setters[16] = resourceClass.getMethod("setUseTimesheets", booleanType);
            this.setterTypes[16] = FieldTypes.TYPE_BOOLEAN;
            this.writableFieldIndexes.put("UseTimesheets", 16);

            // This is the only setter whose parameter type comes from a local variable rather than
            // from a shared type value.
            this.setters[17] = resourceClass.getMethod("setResourceType", resourceTypeClass);
            this.setterTypes[17] = FieldTypes.TYPE_ENUM_RESOURCETYPE;
            this.writableFieldIndexes.put("ResourceType", 17);

            this.setters[18] = resourceClass.getMethod("setCalculateCostFromUnits", booleanType);
            this.setterTypes[18] = FieldTypes.TYPE_BOOLEAN;
            this.writableFieldIndexes.put("CalculateCostFromUnits", 18);

            this.setters[19] = resourceClass.getMethod("setEmailAddress", stringType);
            this.setterTypes[19] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("EmailAddress", 19);

            this.setters[20] = resourceClass.getMethod("setEmployeeId", stringType);
            this.setterTypes[20] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("EmployeeId", 20);

            this.setters[21] = resourceClass.getMethod("setOfficePhone", stringType);
            this.setterTypes[21] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("OfficePhone", 21);

            this.setters[22] = resourceClass.getMethod("setOtherPhone", stringType);
            this.setterTypes[22] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("OtherPhone", 22);

            // DefaultUnitsPerTime is the one writable units-per-time field. MaxUnitsPerTime at
            // getter 34 stays read-only.
            this.setters[23] = resourceClass.getMethod("setDefaultUnitsPerTime", unitsPerTimeType);
            this.setterTypes[23] = FieldTypes.TYPE_UNITSPERTIME;
            this.writableFieldIndexes.put("DefaultUnitsPerTime", 23);

            this.setters[24] = resourceClass.getMethod("setOvertimeFactor", doubleType);
            this.setterTypes[24] = FieldTypes.TYPE_DOUBLE;
            this.writableFieldIndexes.put("OvertimeFactor", 24);

            this.setters[25] = resourceClass.getMethod("setGUID", stringType);
            this.setterTypes[25] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("GUID", 25);

            this.setters[26] = resourceClass.getMethod("setResourceNotes", stringType);
            this.setterTypes[26] = FieldTypes.TYPE_STRING;
            // Index 26 fills the last of the 27 setter slots, which makes ResourceNotes the last
            // writable field.
            this.writableFieldIndexes.put("ResourceNotes", 26);

            // UDF setters take two arguments: the UDF ObjectId and a value. The seven slots hold
            // text, start date, finish date, cost, double, integer and indicator setters in that
            // fixed index order.
            this.udfSetters = new Method[7];
            this.udfSetters[0] = resourceClass.getMethod("setUDFText", objectIdType, stringType);
            // Start and finish dates use separate begin and end date parameter types, not one
            // shared date type.
            this.udfSetters[1] = resourceClass.getMethod("setUDFStartDate", objectIdType, beginDateType);
            this.udfSetters[2] = resourceClass.getMethod("setUDFFinishDate", objectIdType, endDateType);
            this.udfSetters[3] = resourceClass.getMethod("setUDFCost", objectIdType, costType);
            // The double and integer UDF values use wrapper types, whereas the field setters above
            // use the primitive double and int types.
            this.udfSetters[4] = resourceClass.getMethod("setUDFDouble", objectIdType, doubleWrapperType);
            this.udfSetters[5] = resourceClass.getMethod("setUDFInteger", objectIdType, integerWrapperType);
            this.udfSetters[6] = resourceClass.getMethod("setUDFIndicator", objectIdType, udfIndicatorType);
        }
        catch (NoSuchMethodException noSuchMethodException) {
            // Only NoSuchMethodException is wrapped. The original is kept as the cause, so its
            // message naming the method stays in the stack trace.
            throw new BusinessObjectException("Unable to initialize ResourceHelper object", noSuchMethodException);
        }

        // Twelve fields are non-nullable, and every one of them is among the 27 writable fields.
        // CalendarObjectId and CurrencyObjectId are the only reference fields on the list.
        this.nonNullableFields.add("Name");
        this.nonNullableFields.add("ResourceType");
        this.nonNullableFields.add("CalendarObjectId");
        this.nonNullableFields.add("IsActive");
        this.nonNullableFields.add("CalculateCostFromUnits");
        this.nonNullableFields.add("IsOverTimeAllowed");
        this.nonNullableFields.add("Id");
        this.nonNullableFields.add("SequenceNumber");
        this.nonNullableFields.add("UseTimesheets");
        this.nonNullableFields.add("AutoComputeActuals");
        this.nonNullableFields.add("CurrencyObjectId");
        this.nonNullableFields.add("ObjectId");

        // Runs last, after every name-based table above has been filled.
        this.loadVarCharLengths();
    }

    /**
     * The field-name lists come from Resource's static methods, while the reflective tables are
     * built by hand in the constructor. The two must be kept in step.
     */
    @Override
    public String[] getRequiredCreateFields() {
        return Resource.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields() {
        return Resource.getAllFields();
    }

    @Override
    public String[] getFilterableFields() {
        return Resource.getFilterableFields();
    }

    @Override
    public String[] getWritableFields() {
        return Resource.getWritableFields();
    }

    /**
     * The same default list is also passed alongside the requested fields in every
     * BOHelperBase.loadIterator call below.
     */
    @Override
    public String[] getInternalDefaultLoadFields() {
        return Resource.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields() {
        return Resource.getMinimumXMLExportFields();
    }

    @Override
    public String[] getMainFields() {
        return Resource.getMainFields();
    }

    /**
     * The same RESOURCE_DEF instance is passed to every loadIterator call in this class.
     */
    @Override
    protected BusinessObjectDef loadBODef() {
        return ResourceDef.RESOURCE_DEF;
    }

    /**
     * Creates a Resource bound only to the session, with no ObjectId. The overload below binds the
     * given ObjectId instead.
     */
    @Override
    public Resource newBusinessObject(Session session) {
        return new Resource(session);
    }

    @Override
    public Resource newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException {
        return new Resource(session, objectId);
    }

    /**
     * Returns null, rather than building an object, when the row set is null or has no records.
     * Otherwise iIndex is passed on as given, so the caller must keep it within the record count.
     */
    @Override
    protected Resource createFromRowSet(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException {
        if (rowSet == null || rowSet.getRecordCount() == 0) {
            return null;
        }
        return new Resource(session, rowSet, iIndex);
    }

    /**
     * Generic code cannot allocate an array of its type parameter, so the helper supplies a
     * concrete Resource[]. For iSize 0 the result is an empty array.
     */
    @Override
    public Resource[] createBusinessObjectArray(int iSize) {
        return new Resource[iSize];
    }

    /**
     * Loads by a where clause and an order-by string, with options and a transaction id. Both the
     * default load fields and the full field set from getInternalAllFieldsSet are passed alongside
     * the requested fields.
     */
    @Override
    public BOIterator<Resource> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException {
        return BOHelperBase.loadIterator(session, ResourceDef.RESOURCE_DEF, fields, Resource.getInternalDefaultLoadFields(), Resource.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
    }

    /**
     * Works like the overload above, but selects by an array of ObjectIds instead of a where
     * clause.
     */
    @Override
    public BOIterator<Resource> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException {
        return BOHelperBase.loadIterator(session, ResourceDef.RESOURCE_DEF, fields, Resource.getInternalDefaultLoadFields(), Resource.getInternalAllFieldsSet(), objIds, options, txId);
    }

    /**
     * Converts the raw list into a Resource[] sized to the list, so toArray fills the given array.
     * An element that is not a Resource makes toArray throw ArrayStoreException, and an empty list
     * yields a zero-length array.
     */
    @Override
    public ObjectId[] create(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException {
        return Resource.create(session, (Resource[])alObjects.toArray(new Resource[alObjects.size()]));
    }

    /**
     * Internal path: hands getRequiredCreateFields, the options and the transaction id to
     * BOHelperBase.createObjects. The public create above goes through Resource.create without any
     * of these.
     */
    @Override
    protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException {
        return BOHelperBase.createObjects(session, getRequiredCreateFields(), (Resource[])alObjects.toArray(new Resource[alObjects.size()]), opt, txId);
    }

    /**
     * Chooses a loader by the parent's concrete class, tested in the order written, so the first
     * match wins. Fourteen parent types return their single resource through parent.loadResource
     * wrapped in a DetachedBOIterator, which drops whereClause and userJoin. ResourceTeam,
     * ResourceCode, Calendar, UnitOfMeasure, Currency and Project pass both through to their own
     * loaders. A null parent loads across the enterprise.
     */
    @Override
    public BOIterator<Resource> load(Session session, BusinessObject parentObject, String[] fieldsToRetrieve, String whereClause, String userJoin) throws ServerException, NetworkException, BusinessObjectException {
        // With no parent the query is not scoped: the session's enterprise load manager runs it
        // with the filter and join exactly as given.
        if (parentObject == null) {
            return session.getEnterpriseLoadManager().loadResources(fieldsToRetrieve, whereClause, userJoin);
        }
        // For a User parent this path loads the user's single linked resource. The
        // options-and-transaction overload below instead joins on UserObjectId.
        if (parentObject instanceof User) {
            User parent = (User)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        if (parentObject instanceof Document) {
            Document parent = (Document)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        // ResourceTeam is one of the many-resource parents, so its own loadResources receives the
        // filter and the join.
        if (parentObject instanceof ResourceTeam) {
            ResourceTeam parent = (ResourceTeam)parentObject;
            return parent.loadResources(fieldsToRetrieve, whereClause, userJoin);
        }
        if (parentObject instanceof ResourceRate) {
            ResourceRate parent = (ResourceRate)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        if (parentObject instanceof ResourceCode) {
            ResourceCode parent = (ResourceCode)parentObject;
            return parent.loadResources(fieldsToRetrieve, whereClause, userJoin);
        }
        if (parentObject instanceof ProjectResourceQuantity) {
            ProjectResourceQuantity parent = (ProjectResourceQuantity)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        if (parentObject instanceof ResourceAccess) {
            ResourceAccess parent = (ResourceAccess)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        if (parentObject instanceof ProjectRisk) {
            ProjectRisk parent = (ProjectRisk)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        if (parentObject instanceof Calendar) {
            Calendar parent = (Calendar)parentObject;
            return parent.loadResources(fieldsToRetrieve, whereClause, userJoin);
        }
        if (parentObject instanceof ProjectResource) {
            ProjectResource parent = (ProjectResource)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        if (parentObject instanceof ProjectEstimate) {
            ProjectEstimate parent = (ProjectEstimate)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        if (parentObject instanceof UnitOfMeasure) {
            UnitOfMeasure parent = (UnitOfMeasure)parentObject;
            return parent.loadResources(fieldsToRetrieve, whereClause, userJoin);
        }
        if (parentObject instanceof ResourceCodeAssignment) {
            ResourceCodeAssignment parent = (ResourceCodeAssignment)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        if (parentObject instanceof ResourceRole) {
            ResourceRole parent = (ResourceRole)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        // Project calls loadAllResources, unlike the other many-resource parents, which call
        // loadResources.
        if (parentObject instanceof Project) {
            Project parent = (Project)parentObject;
            return parent.loadAllResources(fieldsToRetrieve, whereClause, userJoin);
        }
        if (parentObject instanceof ResourceAssignment) {
            ResourceAssignment parent = (ResourceAssignment)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        if (parentObject instanceof Timesheet) {
            Timesheet parent = (Timesheet)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        if (parentObject instanceof Currency) {
            Currency parent = (Currency)parentObject;
            return parent.loadResources(fieldsToRetrieve, whereClause, userJoin);
        }
        if (parentObject instanceof ResourceHour) {
            ResourceHour parent = (ResourceHour)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        if (parentObject instanceof ProjectIssue) {
            ProjectIssue parent = (ProjectIssue)parentObject;
            return new DetachedBOIterator(parent.loadResource(fieldsToRetrieve));
        }
        // Reached for any parent class not tested above. Adding a parent type means adding a
        // branch here and in the overload below.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    // The key field arrays are passed as (parent fields, child fields) and joined pairwise
    @Override
    public BOIterator<Resource> load(Session session, BusinessObject parentObject, String[] fieldsToLoad, String whereClause, String userJoin, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException {
        // With no parent, the where clause and userJoin go straight to the enterprise-wide
        // iterator, and no key arrays are passed.
        if (parentObject == null) {
            return BOHelperBase.loadIterator(session, ResourceDef.RESOURCE_DEF, fieldsToLoad, Resource.getInternalDefaultLoadFields(), Resource.getInternalAllFieldsSet(), whereClause, userJoin, options, txId);
        }
        // Pairs the user's ObjectId with each resource's UserObjectId. For a user with ObjectId
        // 42, the load matches resources whose UserObjectId is 42.
        if (parentObject instanceof User) {
            String[] childrenForeignKeyFields = new String[]{"UserObjectId"};
            String[] parentPrimaryKeyFields = new String[]{"ObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentPrimaryKeyFields, childrenForeignKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        // Works in the opposite direction: the parent's own ResourceObjectId is paired with the
        // resource's ObjectId, so at most the one referenced resource matches. Thirteen parent
        // types use this shape.
        if (parentObject instanceof Document) {
            String[] childrenPrimaryKeyFields = new String[]{"ObjectId"};
            String[] parentForeignKeyFields = new String[]{"ResourceObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentForeignKeyFields, childrenPrimaryKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        // ResourceTeam passes no key arrays, and so do ResourceCode and Project. For these three
        // the link is not expressed as a parent-child key pair here.
        if (parentObject instanceof ResourceTeam) {
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, null, null, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof ResourceRate) {
            String[] childrenPrimaryKeyFields = new String[]{"ObjectId"};
            String[] parentForeignKeyFields = new String[]{"ResourceObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentForeignKeyFields, childrenPrimaryKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof ResourceCode) {
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, null, null, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof ProjectResourceQuantity) {
            String[] childrenPrimaryKeyFields = new String[]{"ObjectId"};
            String[] parentForeignKeyFields = new String[]{"ResourceObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentForeignKeyFields, childrenPrimaryKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof ResourceAccess) {
            String[] childrenPrimaryKeyFields = new String[]{"ObjectId"};
            String[] parentForeignKeyFields = new String[]{"ResourceObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentForeignKeyFields, childrenPrimaryKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof ProjectRisk) {
            String[] childrenPrimaryKeyFields = new String[]{"ObjectId"};
            String[] parentForeignKeyFields = new String[]{"ResourceObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentForeignKeyFields, childrenPrimaryKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        // Calendar, UnitOfMeasure and Currency follow the User shape, pairing the parent ObjectId
        // with the matching reference field on Resource.
        if (parentObject instanceof Calendar) {
            String[] childrenForeignKeyFields = new String[]{"CalendarObjectId"};
            String[] parentPrimaryKeyFields = new String[]{"ObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentPrimaryKeyFields, childrenForeignKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof ProjectResource) {
            String[] childrenPrimaryKeyFields = new String[]{"ObjectId"};
            String[] parentForeignKeyFields = new String[]{"ResourceObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentForeignKeyFields, childrenPrimaryKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof ProjectEstimate) {
            String[] childrenPrimaryKeyFields = new String[]{"ObjectId"};
            String[] parentForeignKeyFields = new String[]{"ResourceObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentForeignKeyFields, childrenPrimaryKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof UnitOfMeasure) {
            String[] childrenForeignKeyFields = new String[]{"UnitOfMeasureObjectId"};
            String[] parentPrimaryKeyFields = new String[]{"ObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentPrimaryKeyFields, childrenForeignKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof ResourceCodeAssignment) {
            String[] childrenPrimaryKeyFields = new String[]{"ObjectId"};
            String[] parentForeignKeyFields = new String[]{"ResourceObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentForeignKeyFields, childrenPrimaryKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof ResourceRole) {
            String[] childrenPrimaryKeyFields = new String[]{"ObjectId"};
            String[] parentForeignKeyFields = new String[]{"ResourceObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentForeignKeyFields, childrenPrimaryKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof Project) {
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, null, null, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof ResourceAssignment) {
            String[] childrenPrimaryKeyFields = new String[]{"ObjectId"};
            String[] parentForeignKeyFields = new String[]{"ResourceObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentForeignKeyFields, childrenPrimaryKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof Timesheet) {
            String[] childrenPrimaryKeyFields = new String[]{"ObjectId"};
            String[] parentForeignKeyFields = new String[]{"ResourceObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentForeignKeyFields, childrenPrimaryKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof Currency) {
            String[] childrenForeignKeyFields = new String[]{"CurrencyObjectId"};
            String[] parentPrimaryKeyFields = new String[]{"ObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentPrimaryKeyFields, childrenForeignKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof ResourceHour) {
            String[] childrenPrimaryKeyFields = new String[]{"ObjectId"};
            String[] parentForeignKeyFields = new String[]{"ResourceObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentForeignKeyFields, childrenPrimaryKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        if (parentObject instanceof ProjectIssue) {
            String[] childrenPrimaryKeyFields = new String[]{"ObjectId"};
            String[] parentForeignKeyFields = new String[]{"ResourceObjectId"};
            return BOHelperBase.loadIterator(parentObject, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fieldsToLoad, whereClause, userJoin, parentForeignKeyFields, childrenPrimaryKeyFields, Resource.getInternalAllFieldsSet(), options, txId);
        }
        // Same rejection as in the first parent-based load. Both methods list the same twenty
        // parent types, so they must be extended together.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    /**
     * Without options or a transaction id, loading by id goes through Resource.load rather than
     * BOHelperBase.
     */
    @Override
    public BOIterator<Resource> load(Session session, String[] fields, ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException {
        return Resource.load(session, fields, objIds);
    }

    /**
     * The single-id form returns one Resource, not an iterator.
     */
    @Override
    public Resource load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException {
        return Resource.load(session, fields, objId);
    }

    /**
     * Uses the same list-to-array conversion as create. The public path delegates to
     * Resource.update, and the internal one below goes to BOHelperBase.updateObjects with options
     * and a transaction id.
     */
    @Override
    public void update(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException {
        Resource.update(session, (Resource[])alObjects.toArray(new Resource[alObjects.size()]));
    }

    @Override
    protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException {
        BOHelperBase.updateObjects(session, (Resource[])alObjects.toArray(new Resource[alObjects.size()]), opt, txId);
    }

    @Override
    public void delete(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException {
        Resource.delete(session, (Resource[])alObjects.toArray(new Resource[alObjects.size()]));
    }

    /**
     * Hands the replacementParent ObjectId to Resource.delete unchanged. The plain overload above
     * passes none.
     */
    @Override
    public void delete(Session session, List alObjects, ObjectId replacementParent) throws ServerException, NetworkException, BusinessObjectException {
        Resource.delete(session, (Resource[])alObjects.toArray(new Resource[alObjects.size()]), replacementParent);
    }

    /**
     * Passes null as the third argument to deleteObjects and adds options and a transaction id.
     * The replacementParent overload above has no internal counterpart in this class.
     */
    @Override
    protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException {
        BOHelperBase.deleteObjects(session, (Resource[])alObjects.toArray(new Resource[alObjects.size()]), null, opt, txId);
    }

}
