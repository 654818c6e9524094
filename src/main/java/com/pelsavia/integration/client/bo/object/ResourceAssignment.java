/*
 * Wraps one resource-assignment record as a client-side business object bound to the AssignmentDef
 * schema, with typed getters and setters that read and write field slots by fixed numeric index.
 * Instance and static create, load, update and delete calls pass the session, this type's
 * field-name lists and the objects to shared BusinessObject helpers, which do the server work.
 * Related activity, project, resource, role, cost account, curve, period-actual, hour and UDF
 * records are fetched through queryWithAddOns, keyed by pairing one field name here with one on
 * the target type. Static arrays name the fields used for creating, filtering, writing, spreading
 * and XML export, and toString renders the loaded fields through the XML exporter.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.UDFAssignableBusinessObject;
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.bo.enm.RateSource;
import com.pelsavia.integration.client.bo.enm.RateType;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceAssignmentWriter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

/**
 * Setters check nulls, ranges and enum sentinels before storing anything, and reads of enum fields
 * substitute a fixed default code when the stored code maps to nothing. Slot numbers are not
 * contiguous, so a getter and its setter must keep the same index or they will read and write
 * different fields.
 */
public class ResourceAssignment  extends UDFAssignableBusinessObject {
	/**
	 * Takes only the session and schema, unlike the other two constructors, which also take an id
	 * or a row. The required-field list further down names ActivityObjectId and
	 * ResourceObjectId|RoleObjectId for create().
	 */
	public ResourceAssignment(Session session) {
		super(session, AssignmentDef.ASSIGNMENT_DEF);
	}
	/**
	 * Binds the object to an existing record id; any BusinessObjectException from the superclass
	 * propagates unchanged.
	 */
	public ResourceAssignment(Session session, ObjectId objId)
		throws BusinessObjectException {
		super(session, AssignmentDef.ASSIGNMENT_DEF, objId);
	}
	/**
	 * Builds the object from the row at iIndex of a PrmRowSet that has already been fetched.
	 */
	public ResourceAssignment(
		Session session,
		PrmRowSet rowSet,
		int iIndex)
		throws BusinessObjectException {
		super(session, AssignmentDef.ASSIGNMENT_DEF, rowSet, iIndex);
	}
	/**
	 * Passes a fresh copy of the required-create-field list to createObject and returns the
	 * ObjectId it yields.
	 */
	public  ObjectId create()
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
		return super.createObject(getRequiredCreateFields());
	}
	/**
	 * Batch form of create(): all objects go to createObjects in one call with the same
	 * required-field list, and the returned array holds the ids it produces.
	 */
	public static ObjectId[] create(
		Session session,
		ResourceAssignment[] resourceassignments)
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
			return BusinessObject.createObjects(
				session,
				getRequiredCreateFields(),
				resourceassignments);
	}
	

	/**
	 * Loads one record by id. The fixed key fields from getInternalDefaultLoadFields go along with
	 * the caller's fields, together with the full set of known names, including UDFTypesAssigned.
	 * The last two arguments are always null here.
	 */
	public static ResourceAssignment load(
		Session session,
		String[] fields,
		ObjectId objId)
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
		return (ResourceAssignment)BusinessObject.loadObject(
				session,
				AssignmentDef.ASSIGNMENT_DEF,
				getInternalDefaultLoadFields(),
				fields,
				objId,
				getInternalAllFieldsSet(),
				null, 
				null);
	}
	/**
	 * Like load, but also requests spread values: spreadFields, periodType, the date range and
	 * bIncludeCumulative go straight to loadSpreadObject, together with the constant true and the
	 * set of spread names this type defines. nonSpreadFields takes the role that fields has in
	 * load.
	 */
	public static ResourceAssignment loadWithLiveSpread(
			Session session,
			String[] nonSpreadFields,
			ObjectId objId,
			String[] spreadFields,
			SpreadPeriodType periodType,
			java.util.Date startDate,
			java.util.Date endDate,
			boolean bIncludeCumulative)
			throws com.pelsavia.ServerException,
			com.pelsavia.integration.network.NetworkException,
			BusinessObjectException {
		return (ResourceAssignment)BusinessObject.loadSpreadObject(
			session,
			AssignmentDef.ASSIGNMENT_DEF,
			getInternalDefaultLoadFields(),
			nonSpreadFields,
			objId,
			getInternalAllFieldsSet(),
			spreadFields,
			periodType,
			startDate,
			endDate,
			true, 
			bIncludeCumulative,
			getSpreadFieldsSet(),
			null, 
			null);
	}
	/**
	 * Batch form of load: every id is loaded with the same field lists, and results come back as
	 * an iterator rather than an array.
	 */
	public static BOIterator<ResourceAssignment> load(
		Session session,
		String[] fields,
		ObjectId[] objIds)
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
			return BusinessObject.loadObjects(
				session,
				AssignmentDef.ASSIGNMENT_DEF,
				getInternalDefaultLoadFields(),
				fields,
				objIds,
				getInternalAllFieldsSet(),
				null,
				null);
	}
	/**
	 * Batch form of loadWithLiveSpread; the spread arguments and the constant true are passed
	 * exactly as in the single-object version.
	 */
	public static BOIterator<ResourceAssignment> loadWithLiveSpread(
			Session session,
			String[] nonSpreadFields,
			ObjectId[] objIds,
			String[] spreadFields,
			SpreadPeriodType periodType,
			java.util.Date startDate,
			java.util.Date endDate,
			boolean bIncludeCumulative)
			throws com.pelsavia.ServerException,
			com.pelsavia.integration.network.NetworkException,
			BusinessObjectException {
		return 	BusinessObject.loadSpreadObjects(
				session,
				AssignmentDef.ASSIGNMENT_DEF,
				getInternalDefaultLoadFields(),
				nonSpreadFields,
				objIds,
				getInternalAllFieldsSet(),
				spreadFields,
				periodType,
				startDate,
				endDate,
				true, 
				bIncludeCumulative,
				getSpreadFieldsSet(),
				null, 
				null);
	}
	/**
	 * Overridden only to call the superclass, so instance update and delete behave as the base
	 * class defines.
	 */
	@Override
	public  void update()
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
		super.update();
	}
	/**
	 * Sends all objects to updateObjects in one call.
	 */
	public static void update(
		Session session,
		ResourceAssignment[] resourceassignments)
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
			BusinessObject.updateObjects(session, resourceassignments);
	}
	@Override
	public  void delete()
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
		super.delete();
	}
	/**
	 * Sends all objects to deleteObjects in one call; the third argument is always null here.
	 */
	public static void delete(
		Session session,
		ResourceAssignment[] resourceassignments)
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
			BusinessObject.deleteObjects(session, resourceassignments, null);
	}
	/**
	 * Fetches the activity this assignment points to: the key arrays pair this object's
	 * ActivityObjectId with the activity's ObjectId. Only the first row is returned, and no where
	 * clause or ordering is applied.
	 */
	public Activity loadActivity(String[] fields)
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
		BOIterator<Activity> boi  =
	queryWithAddOns(ActivityDef.ACTIVITY_DEF,
						Activity.getInternalDefaultLoadFields(),
						fields,
						null,
						null,
						new String[]{"ActivityObjectId"},
						new String[]{"ObjectId"},
						Activity.getInternalAllFieldsSet(),
						null, 
						null);
		// A null iterator and an empty one both end in a null return, so callers must check for
		// null before use.
		if (boi == null) {
			return null;
		}
		if (boi.hasNext()) {
			return boi.next();
		}
		return null;
	}
	/**
	 * Same pattern as loadActivity, keyed on ProjectObjectId; returns null when the query gives no
	 * iterator or no rows.
	 */
	public Project loadProject(String[] fields)
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
		BOIterator<Project> boi  =
	queryWithAddOns(ProjectDef.PROJECT_DEF,
						Project.getInternalDefaultLoadFields(),
						fields,
						null,
						null,
						new String[]{"ProjectObjectId"},
						new String[]{"ObjectId"},
						Project.getInternalAllFieldsSet(),
						null, 
						null);
		if (boi == null) {
			return null;
		}
		if (boi.hasNext()) {
			return boi.next();
		}
		return null;
	}
	/**
	 * Same pattern as loadActivity, keyed on ResourceObjectId; null when nothing comes back.
	 */
	public Resource loadResource(String[] fields)
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
		BOIterator<Resource> boi  =
	queryWithAddOns(ResourceDef.RESOURCE_DEF,
						Resource.getInternalDefaultLoadFields(),
						fields,
						null,
						null,
						new String[]{"ResourceObjectId"},
						new String[]{"ObjectId"},
						Resource.getInternalAllFieldsSet(),
						null, 
						null);
		if (boi == null) {
			return null;
		}
		if (boi.hasNext()) {
			return boi.next();
		}
		return null;
	}
	/**
	 * Same pattern as loadActivity, keyed on RoleObjectId; an assignment holding no role id is
	 * expected to find nothing and return null.
	 */
	public Role loadRole(String[] fields)
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
		BOIterator<Role> boi  =
	queryWithAddOns(RolesDef.ROLES_DEF,
						Role.getInternalDefaultLoadFields(),
						fields,
						null,
						null,
						new String[]{"RoleObjectId"},
						new String[]{"ObjectId"},
						Role.getInternalAllFieldsSet(),
						null, 
						null);
		if (boi == null) {
			return null;
		}
		if (boi.hasNext()) {
			return boi.next();
		}
		return null;
	}
	/**
	 * Same pattern as loadActivity, keyed on CostAccountObjectId; null when nothing comes back.
	 */
	public CostAccount loadCostAccount(String[] fields)
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
		BOIterator<CostAccount> boi  =
	queryWithAddOns(AccountDef.ACCOUNT_DEF,
						CostAccount.getInternalDefaultLoadFields(),
						fields,
						null,
						null,
						new String[]{"CostAccountObjectId"},
						new String[]{"ObjectId"},
						CostAccount.getInternalAllFieldsSet(),
						null, 
						null);
		if (boi == null) {
			return null;
		}
		if (boi.hasNext()) {
			return boi.next();
		}
		return null;
	}
	/**
	 * Child lookup with the key pairing reversed from loadActivity: this object's ObjectId is
	 * matched against each period actual's ResourceAssignmentObjectId. sWhereClause and sOrderBy
	 * go to the query unchanged, and every match comes back through the iterator.
	 */
	public BOIterator<ResourceAssignmentPeriodActual>
	loadResourceAssignmentPeriodActuals(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
			return queryWithAddOns(
			AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF,
				ResourceAssignmentPeriodActual.getInternalDefaultLoadFields(),
				fields,
				sWhereClause,
				sOrderBy,
				new String[]{"ObjectId"},
				new String[]{"ResourceAssignmentObjectId"},
				ResourceAssignmentPeriodActual.getInternalAllFieldsSet(),
				null, 
				null);
	}
	/**
	 * Same child lookup as the period actuals, matching this ObjectId to each resource hour's
	 * ResourceAssignmentObjectId.
	 */
	public BOIterator<ResourceHour>
	loadResourceHours(
		String[] fields,
		String sWhereClause,
		String sOrderBy)
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
			return queryWithAddOns(
				ResourceHourDef.RESOURCEHOUR_DEF,
					ResourceHour.getInternalDefaultLoadFields(),
					fields,
					sWhereClause,
					sOrderBy,
					new String[]{"ObjectId"},
					new String[]{"ResourceAssignmentObjectId"},
					ResourceHour.getInternalAllFieldsSet(),
					null, 
					null);
	}
	/**
	 * Same single-object pattern as loadActivity, keyed on ResourceCurveObjectId; null when
	 * nothing comes back.
	 */
	public ResourceCurve loadResourceCurve(String[] fields)
		throws com.pelsavia.ServerException,
		com.pelsavia.integration.network.NetworkException,
		BusinessObjectException {
		BOIterator<ResourceCurve> boi  =
	queryWithAddOns(ResourceCurveDef.RESOURCECURVE_DEF,
						ResourceCurve.getInternalDefaultLoadFields(),
						fields,
						null,
						null,
						new String[]{"ResourceCurveObjectId"},
						new String[]{"ObjectId"},
						ResourceCurve.getInternalAllFieldsSet(),
						null, 
						null);
		if (boi == null) {
			return null;
		}
		if (boi.hasNext()) {
			return boi.next();
		}
		return null;
	}
	/**
	 * Loads UDF values attached to this assignment, matching this ObjectId to each value's
	 * ForeignObjectId and, in both branches, limiting the query to the TASKRSRC subject area.
	 */
	public BOIterator<UDFValue> loadUDFValues(
	String[] fields,
	String sWhereClause,
	String sOrderBy)
	throws com.pelsavia.ServerException,
	com.pelsavia.integration.network.NetworkException,
	BusinessObjectException {
	StringBuilder extendedWhereClause;
	// A caller clause is wrapped in parentheses before the subject-area filter is added, so an OR
	// inside it cannot widen the match. For example, "X=1 or X=2" becomes "(X=1 or X=2) and
	// (UDFTypeSubjectArea='TASKRSRC')".
	if (sWhereClause != null && sWhereClause.length() > 0) {
		extendedWhereClause = new StringBuilder("(");
		extendedWhereClause.append(sWhereClause);
		extendedWhereClause.append(") and (");
		extendedWhereClause.append("UDFTypeSubjectArea='TASKRSRC')");
		return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
			UDFValue.getInternalDefaultLoadFields(),
			fields,
			extendedWhereClause.toString(),
			sOrderBy,
			new String[]{"ObjectId"},
			new String[]{"ForeignObjectId"},
			UDFValue.getInternalAllFieldsSet(),
			null, 
			null);
	} else {
		// A null or empty clause leaves the subject-area filter as the whole where clause.
		return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
			UDFValue.getInternalDefaultLoadFields(),
			fields,
			"UDFTypeSubjectArea='TASKRSRC'",
			sOrderBy,
			new String[]{"ObjectId"},
			new String[]{"ForeignObjectId"},
			UDFValue.getInternalAllFieldsSet(),
			null, 
			null);
	}    
}
	/**
	 * Deprecated; returns exactly what the superclass returns.
	 */
	@Override
	@Deprecated
	@SuppressWarnings("deprecation")
	public ObjectId[] getUDFTypesAssigned()
		throws BusinessObjectException {
				return super.getUDFTypesAssigned();
	}
/**
 * Slot 0 holds the object's own id.
 */
@Override
public ObjectId getObjectId() throws BusinessObjectException {
	return getObjectId4(0);
}
@Override
public void setObjectId(
	 ObjectId o)
	throws BusinessObjectException {
	// ObjectId cannot be cleared: null is rejected before the slot is touched, so the stored value
	// stays as it was.
	if (o == null) {
		throw new InvalidValueException(
		"Field \"ObjectId\" in ResourceAssignment may not be set to null.");
	}
	setObjectIdField(0, o);
}
public ObjectId getActivityObjectId() throws BusinessObjectException {
	return getObjectId4(1);
}
public void setActivityObjectId(
	 ObjectId o)
	throws BusinessObjectException {
	// ActivityObjectId follows the same rule as ObjectId. Null throws InvalidValueException and
	// leaves the slot unchanged.
	if (o == null) {
		throw new InvalidValueException(
		"Field \"ActivityObjectId\" in ResourceAssignment may not be set to null.");
	}
	setObjectIdField(1, o);
}
/**
 * No setter is offered for ProjectObjectId in this class, and it is absent from writableFields.
 */
public ObjectId getProjectObjectId() throws BusinessObjectException {
	return getObjectId4(2);
}
public ObjectId getResourceCurveObjectId() throws BusinessObjectException {
	return getObjectId4(3);
}
/**
 * Unlike ActivityObjectId, this id accepts null and passes it straight to the slot.
 * ResourceObjectId, RoleObjectId and CostAccountObjectId behave the same way.
 */
public void setResourceCurveObjectId(
	 ObjectId o)
	throws BusinessObjectException {
	setObjectIdField(3, o);
}
public String getResourceCurveName() throws BusinessObjectException {
	return getFieldStringValue(4);
}
public String getProjectId() throws BusinessObjectException {
	return getFieldStringValue(6);
}
public ObjectId getResourceObjectId() throws BusinessObjectException {
	return getObjectId4(8);
}
public void setResourceObjectId(
	 ObjectId o)
	throws BusinessObjectException {
	setObjectIdField(8, o);
}
/**
 * Read-only flag: there is no setter, and IsActive is not in writableFields.
 */
public boolean getIsActive() throws BusinessObjectException {
	return getBoolean2(10);
}
public boolean getIsPrimaryResource() throws BusinessObjectException {
	return getBoolean2(13);
}
public void setIsPrimaryResource(
	 boolean b)
	throws BusinessObjectException {
	setBooleanField(13, b);
}
public ObjectId getCalendarObjectId() throws BusinessObjectException {
	return getObjectId4(16); 
}
public String getCalendarName() throws BusinessObjectException {
	return getFieldStringValue(17); 
}
public String getResourceCalendarName() throws BusinessObjectException {
	return getFieldStringValue(18); 
}
public ObjectId getRoleObjectId() throws BusinessObjectException {
	return getObjectId4(19); 
}
public void setRoleObjectId(
	 ObjectId o)
	throws BusinessObjectException {
	setObjectIdField(19, o);
}
public String getRoleName() throws BusinessObjectException {
	return getFieldStringValue(20); 
}
public String getActivityId() throws BusinessObjectException {
	return getFieldStringValue(22);
}
public String getResourceId() throws BusinessObjectException {
	return getFieldStringValue(23);
}
public String getActivityName() throws BusinessObjectException {
	return getFieldStringValue(24);
}
public boolean getAutoComputeActuals() throws BusinessObjectException {
	return getBoolean2(26);
}
public BeginDate getPlannedStartDate() throws BusinessObjectException {
	return getBeginDate(34);
}
/**
 * PlannedStartDate and PlannedFinishDate reject null, while ActualStartDate, StartDate, FinishDate
 * and the remaining dates pass null on without a check.
 */
public void setPlannedStartDate(
	 BeginDate d)
	throws BusinessObjectException {
	if (d == null) {
		throw new InvalidValueException(
		"Field \"PlannedStartDate\" in ResourceAssignment may not be set to null.");
	}
	setBeginDateField(34, d);
}
public EndDate getPlannedFinishDate() throws BusinessObjectException {
	return getEndDate2(35);
}
public void setPlannedFinishDate(
	 EndDate d)
	throws BusinessObjectException {
	if (d == null) {
		throw new InvalidValueException(
		"Field \"PlannedFinishDate\" in ResourceAssignment may not be set to null.");
	}
	setEndDateField(35, d);
}
public Unit getPlannedUnits() throws BusinessObjectException {
	return getUnit(36);
}
/**
 * PlannedUnits takes any value, null included, with no range check before it is stored.
 */
public void setPlannedUnits(Unit u) throws BusinessObjectException {
	setUnitField(36, u);
}
public com.pelsavia.common.value.UnitsPerTime getPlannedUnitsPerTime()
	throws BusinessObjectException {
	return getUnitsPerTime(37);
}
/**
 * Null is rejected. RemainingUnitsPerTime at slot 67 has the same rule.
 */
public void setPlannedUnitsPerTime(
	 UnitsPerTime d)
	throws BusinessObjectException {
	if (d == null) {
		throw new InvalidValueException(
		"Field \"PlannedUnitsPerTime\" in ResourceAssignment may not be set to null.");
	}
	setUnitsPerTimeField(37, d);
}
public com.pelsavia.common.value.Duration getPlannedDuration()
	throws BusinessObjectException {
	return getDuration(38);
}
public void setPlannedDuration(
	 Duration d)
	throws BusinessObjectException {
	// Null skips the check and is handed to setDurationField, and only negatives are refused, so 0
	// is stored while -1 throws. PlannedLag, RemainingLag and RemainingDuration use the same
	// check.
	if (d != null && d.doubleValue() < 0) {
		throw new InvalidValueException(
		"Value for " + "field \"PlannedDuration\" in ResourceAssignment may not be set to less than 0.");
	}
	setDurationField(38, d);
}
public com.pelsavia.common.value.Duration getPlannedLag()
	throws BusinessObjectException {
	return getDuration(39);
}
public void setPlannedLag(
	 Duration d)
	throws BusinessObjectException {
	if (d != null && d.doubleValue() < 0) {
		throw new InvalidValueException(
		"Value for " + "field \"PlannedLag\" in ResourceAssignment may not be set to less than 0.");
	}
	setDurationField(39, d);
}
/**
 * A primitive double, unlike the Unit type used by PlannedUnits and RemainingUnits, so this field
 * has no null form through this class.
 */
public double getPendingRemainingUnits() throws BusinessObjectException {
	return getDouble2(40);
}
public void setPendingRemainingUnits(
	 double d)
	throws BusinessObjectException {
	setDoubleField(40, d);
}
public Cost getPlannedCost() throws BusinessObjectException {
	return getCost2(41);
}
public void setPlannedCost(Cost c) throws BusinessObjectException {
	setCostField(41, c);
}
public BeginDate getActualStartDate() throws BusinessObjectException {
	return getBeginDate(42);
}
public void setActualStartDate(
	 BeginDate d)
	throws BusinessObjectException {
	setBeginDateField(42, d);
}
/**
 * StartDate and FinishDate have setters with no null or ordering check between them.
 */
public BeginDate getStartDate() throws BusinessObjectException {
	return getBeginDate(43);
}
public void setStartDate(BeginDate d) throws BusinessObjectException {
	setBeginDateField(43, d);
}
public EndDate getFinishDate() throws BusinessObjectException {
	return getEndDate2(44);
}
public void setFinishDate(EndDate d) throws BusinessObjectException {
	setEndDateField(44, d);
}
public Duration getActualDuration() throws BusinessObjectException {
	return getDuration(47);
}
public Duration getAtCompletionDuration() throws BusinessObjectException {
	return getDuration(48);
}
public Unit getStaffedRemainingUnits() throws BusinessObjectException {
	return getUnit(49);
}
public Cost getStaffedRemainingCost() throws BusinessObjectException {
	return getCost2(50);
}
public Unit getUnstaffedRemainingUnits() throws BusinessObjectException {
	return getUnit(51);
}
public Cost getUnstaffedRemainingCost() throws BusinessObjectException {
	return getCost2(52);
}
public EndDate getActualFinishDate() throws BusinessObjectException {
	return getEndDate2(53);
}
public void setActualFinishDate(
	 EndDate d)
	throws BusinessObjectException {
	setEndDateField(53, d);
}
public Unit getActualRegularUnits() throws BusinessObjectException {
	return getUnit(54);
}
public void setActualRegularUnits(
	 Unit u)
	throws BusinessObjectException {
	setUnitField(54, u);
}
public Unit getActualOvertimeUnits() throws BusinessObjectException {
	return getUnit(55);
}
public void setActualOvertimeUnits(
	 Unit u)
	throws BusinessObjectException {
	setUnitField(55, u);
}
public Unit getActualUnits() throws BusinessObjectException {
	return getUnit(56);
}
public void setActualUnits(
	 Unit u)
	throws BusinessObjectException {
	setUnitField(56, u);
}
public Cost getActualRegularCost() throws BusinessObjectException {
	return getCost2(57);
}
public void setActualRegularCost(
	 Cost c)
	throws BusinessObjectException {
	setCostField(57, c);
}
public Cost getActualOvertimeCost() throws BusinessObjectException {
	return getCost2(58);
}
public void setActualOvertimeCost(
	 Cost c)
	throws BusinessObjectException {
	setCostField(58, c);
}
public Cost getActualCost() throws BusinessObjectException {
	return getCost2(59);
}
public void setActualCost(
	 Cost c)
	throws BusinessObjectException {
	setCostField(59, c);
}
public BeginDate getRemainingStartDate() throws BusinessObjectException {
	return getBeginDate(60);
}
public void setRemainingStartDate(
	 BeginDate d)
	throws BusinessObjectException {
	setBeginDateField(60, d);
}
public EndDate getRemainingFinishDate() throws BusinessObjectException {
	return getEndDate2(61);
}
public void setRemainingFinishDate(
	 EndDate d)
	throws BusinessObjectException {
	setEndDateField(61, d);
}
public BeginDate getRemainingLateStartDate()
	throws BusinessObjectException {
	return getBeginDate(62);
}
public EndDate getRemainingLateFinishDate()
	throws BusinessObjectException {
	return getEndDate2(63);
}
public com.pelsavia.common.value.Duration getRemainingLag()
	throws BusinessObjectException {
	return getDuration(65);
}
public void setRemainingLag(
	 Duration d)
	throws BusinessObjectException {
	if (d != null && d.doubleValue() < 0) {
		throw new InvalidValueException(
		"Value for " + "field \"RemainingLag\" in ResourceAssignment may not be set to less than 0.");
	}
	setDurationField(65, d);
}
public Unit getRemainingUnits() throws BusinessObjectException {
	return getUnit(66);
}
public void setRemainingUnits(Unit u) throws BusinessObjectException {
	setUnitField(66, u);
}
public com.pelsavia.common.value.UnitsPerTime getRemainingUnitsPerTime()
	throws BusinessObjectException {
	return getUnitsPerTime(67);
}
public void setRemainingUnitsPerTime(
	 UnitsPerTime d)
	throws BusinessObjectException {
	if (d == null) {
		throw new InvalidValueException(
		"Field \"RemainingUnitsPerTime\" in ResourceAssignment may not be set to null.");
	}
	setUnitsPerTimeField(67, d);
}
public String getResourceName() throws BusinessObjectException {
	return getFieldStringValue(68);
}
public Cost getRemainingCost() throws BusinessObjectException {
	return getCost2(78);
}
public void setRemainingCost(
	 Cost c)
	throws BusinessObjectException {
	setCostField(78, c);
}
public com.pelsavia.common.value.Duration getRemainingDuration()
	throws BusinessObjectException {
	return getDuration(79);
}
public void setRemainingDuration(
	 Duration d)
	throws BusinessObjectException {
	if (d != null && d.doubleValue() < 0) {
		throw new InvalidValueException(
		"Value for " + "field \"RemainingDuration\" in ResourceAssignment may not be set to less than 0.");
	}
	setDurationField(79, d);
}
public Unit getAtCompletionUnits() throws BusinessObjectException {
	return getUnit(80);
}
public void setAtCompletionUnits(
	 Unit u)
	throws BusinessObjectException {
	setUnitField(80, u);
}
public Cost getAtCompletionCost() throws BusinessObjectException {
	return getCost2(81);
}
public void setAtCompletionCost(
	 Cost c)
	throws BusinessObjectException {
	setCostField(81, c);
}
public boolean getDrivingActivityDatesFlag()
	throws BusinessObjectException {
	return getBoolean2(82);
}
public void setDrivingActivityDatesFlag(
	 boolean b)
	throws BusinessObjectException {
	setBooleanField(82, b);
}
/**
 * Maps the stored code string to a ResourceType. When the lookup yields null or the NULL sentinel,
 * the method returns the type for code "RT_Labor" instead of passing NULL back.
 */
public ResourceType getResourceType() throws BusinessObjectException {
	String sType = getFieldStringValue(83);
	ResourceType type = ResourceType.getResourceType(sType);
	if (type == null || type.equals(ResourceType.NULL)) {
		
		return ResourceType.getResourceType("RT_Labor"); 
	}
	return type;
}
public void setResourceType(
	 ResourceType enm)
	throws BusinessObjectException {
	// Both Java null and the NULL sentinel are refused, so this setter only writes the code of a
	// real enum value, taken from getValue().
	if (enm == null || enm == ResourceType.NULL) {
		throw new InvalidValueException(
		"Field \"ResourceType\" in ResourceAssignment may not be set to null.");
	}
	setStringField(83, enm.getValue());
}
/**
 * YesNo is turned into a primitive: an unset value, where getBoolean() gives null, reads as false,
 * the same as getIsBaseline.
 */
public boolean getIsCostUnitsLinked()
	throws BusinessObjectException {
		Boolean b = getYesNo(86).getBoolean();
		if(b == null) {
			return false;
		} else {
			return b.booleanValue();
		}
}
public void setIsCostUnitsLinked(
	 boolean b)
	throws BusinessObjectException {
	// Stores the YesNo form of the flag; since the parameter is a primitive, this setter cannot
	// write the unset state.
	setYesNoField(86, YesNo.getYesNo(b));
}
/**
 * A code containing "--" anywhere returns Proficiency.NULL at once, before any lookup. Any other
 * code that maps to null or NULL reads as the proficiency for code "3", so a stored "--" yields
 * NULL while an unmapped code yields the "3" proficiency.
 */
public Proficiency getProficiency() throws BusinessObjectException {
	String sType = getFieldStringValue(88);
	if(sType != null && sType.indexOf("--") != -1) {
		return Proficiency.NULL;
	}
	Proficiency type = Proficiency.getProficiency(sType);
	if (type == null || type.equals(Proficiency.NULL)) {
		
		return Proficiency.getProficiency("3"); 
	}
	return type;
}
public void setProficiency(Proficiency enm)
	throws BusinessObjectException {
	// Same sentinel rule as setResourceType; the stored string comes from getValue().
	if (enm == null || enm == Proficiency.NULL) {
		throw new InvalidValueException(
		"Field \"Proficiency\" in ResourceAssignment may not be set to null.");
	}
	setStringField(88, enm.getValue());
}
public boolean getIsOvertimeAllowed() throws BusinessObjectException {
	return getBoolean2(89);
}
public double getOvertimeFactor() throws BusinessObjectException {
	return getDouble2(90);
}
/**
 * The allowed range is 0 to 10 inclusive: 0 and 10 are stored, -0.5 fails the first check and 10.5
 * the second. Either failure throws before the slot changes.
 */
public void setOvertimeFactor(
	 double d)
	throws BusinessObjectException {
	if (d < 0) {
		throw new InvalidValueException(
		"Value for " + "field \"OvertimeFactor\" in ResourceAssignment may not be set to less than 0.");
	}
	if (d > 10) {
		throw new InvalidValueException(
		"Value for " + "field \"OvertimeFactor\" in ResourceAssignment may not be set to greater than 10.");
	}
	setDoubleField(90, d);
}
public Cost getPricePerUnit() throws BusinessObjectException {
	return getCost2(94);
}
/**
 * Negative prices are refused, and null skips the check.
 */
public void setPricePerUnit(
	 Cost c)
	throws BusinessObjectException {
	if (c != null && c.doubleValue() < 0) {
		throw new InvalidValueException(
		"Value for " + "field \"PricePerUnit\" in ResourceAssignment may not be set to less than 0.");
	}
	setCostField(94, c);
}
public String getGUID() throws BusinessObjectException {
	return getGuid(97);
}
public void setGUID(String s) throws BusinessObjectException {
	setGuid(97, s);
}
public Percent getUnitsPercentComplete()
	throws BusinessObjectException {
	return getPercent(98);
}
/**
 * Null is refused, then the value is compared with Percent.HUNDRED_PERCENT through DoubleType.GT.
 * Only values greater than it throw, so a value equal to HUNDRED_PERCENT is accepted.
 */
public void setUnitsPercentComplete(
	 Percent p)
	throws BusinessObjectException {
	if (p == null) {
		throw new InvalidValueException(
		"Field \"UnitsPercentComplete\" in ResourceAssignment may not be set to null.");
	}
	if (DoubleType.GT(p.doubleValue(), Percent.HUNDRED_PERCENT)) {
		throw new InvalidValueException(
			"Percent value " +
			p +
			" is out of range.  The maximum allowed value is " +
			Percent.HUNDRED_PERCENT +
			", which represents " +
			"100%.");
	}
	setPercentField(98, p);
}
public String getRoleId() throws BusinessObjectException {
	return getFieldStringValue(101); 
}
public ObjectId getCostAccountObjectId()
	throws BusinessObjectException {
	return getObjectId4(104);
}
public void setCostAccountObjectId(
	 ObjectId o)
	throws BusinessObjectException {
	setObjectIdField(104, o);
}
public ObjectId getWBSObjectId() throws BusinessObjectException {
	return getObjectId4(105);
}
public String getCostAccountName() throws BusinessObjectException {
	return getFieldStringValue(106); 
}
public String getCostAccountId() throws BusinessObjectException {
	return getFieldStringValue(107); 
}
public com.pelsavia.integration.common.value.ResourceRequest
	getResourceRequest() throws BusinessObjectException {
	return getResourceRequest2(113);
}
public void setResourceRequest(
	 com.pelsavia.integration.common.value.ResourceRequest r)
	throws BusinessObjectException {
	setResourceRequest2(113, r);
}
/**
 * Falls back to the type for code "COST_PER_QTY" when the stored code maps to null or NULL.
 */
public RateType getRateType() throws BusinessObjectException {
	String sType = getFieldStringValue(114);
	RateType type = RateType.getRateType(sType);
	if (type == null || type.equals(RateType.NULL)) {
		return RateType.getRateType("COST_PER_QTY");
	}
	return type;
}
public void setRateType(RateType enm)
	throws BusinessObjectException {
	// Java null and the NULL sentinel both throw, as with the other enum setters.
	if (enm == null || enm == RateType.NULL) {
		throw new InvalidValueException(
		"Field \"RateType\" in ResourceAssignment may not be set to null.");
	}
	setStringField(114, enm.getValue());
}
/**
 * Falls back to the source for code "ST_Rsrc" when the stored code maps to null or NULL.
 */
public RateSource getRateSource() throws BusinessObjectException {
	String sType = getFieldStringValue(115);
	RateSource type = RateSource.getRateSource(sType);
	if (type == null || type.equals(RateSource.NULL)) {
		
		return RateSource.getRateSource("ST_Rsrc"); 
	}
	return type;
}
public void setRateSource(
	 RateSource enm)
	throws BusinessObjectException {
	if (enm == null || enm == RateSource.NULL) {
		throw new InvalidValueException(
		"Field \"RateSource\" in ResourceAssignment may not be set to null.");
	}
	 setStringField(115, enm.getValue());
}
public Unit getActualThisPeriodUnits()
	throws BusinessObjectException {
	return getUnit(117);
}
public void setActualThisPeriodUnits(
	 Unit u)
	throws BusinessObjectException {
	setUnitField(117, u);
}
public Cost getActualThisPeriodCost()
	throws BusinessObjectException {
	return getCost2(118);
}
public void setActualThisPeriodCost(
	 Cost c)
	throws BusinessObjectException {
	setCostField(118, c);
}
/**
 * The cast requires slot 120 to hold a ResourceAssignmentSpread; any other spread type there
 * raises ClassCastException.
 */
public ResourceAssignmentSpread getResourceAssignmentSpread()
	throws BusinessObjectException {
	return (ResourceAssignmentSpread)getBaseSpread(120); 
}
public void setResourceAssignmentSpread(
	 ResourceAssignmentSpread bs)
	throws BusinessObjectException {
	setBaseSpread(120, bs);
}
public Unit getPendingActualOvertimeUnits()
	throws BusinessObjectException {
	return getUnit(121);
}
public Unit getPendingActualRegularUnits()
	throws BusinessObjectException {
	return getUnit(122);
}
public Percent getPendingPercentComplete()
	throws BusinessObjectException {
	return getPercent(123);
}
/**
 * Same null and upper-bound checks as setUnitsPercentComplete, applied to slot 123.
 */
public void setPendingPercentComplete(
	 Percent p)
	throws BusinessObjectException {
	if (p == null) {
		throw new InvalidValueException(
		"Field \"PendingPercentComplete\" in ResourceAssignment may not be set to null.");
	}
	if (DoubleType.GT(p.doubleValue(), Percent.HUNDRED_PERCENT)) {
		throw new InvalidValueException(
			"Percent value " +
			p +
			" is out of range.  The maximum allowed value is " +
			Percent.HUNDRED_PERCENT +
			", which represents " +
			"100%.");
	}
	setPercentField(123, p);
}
/**
 * The create and update stamps at slots 127 to 130 have getters only and are absent from
 * writableFields.
 */
public java.util.Date getCreateDate() throws BusinessObjectException {
	return getDate2(127);
}
public java.util.Date getLastUpdateDate()
	throws BusinessObjectException {
	return getDate2(128);
}
public String getCreateUser() throws BusinessObjectException {
	return getFieldStringValue(129);
}
public String getLastUpdateUser() throws BusinessObjectException {
	return getFieldStringValue(130);
}
/**
 * Read-only; an unset YesNo reads as false.
 */
public boolean getIsBaseline() throws BusinessObjectException {
	Boolean b = getYesNo(131).getBoolean();
	if(b == null) {
		return false;
	} else {
		return b.booleanValue();
	}
}
public boolean getHasFutureBucketData()
	throws BusinessObjectException {
	return getBoolean2(132);
}
public Unit getPriorActualRegularUnits()
	throws BusinessObjectException {
	return getUnit(137);
}
public Unit getPriorActualOvertimeUnits()
	throws BusinessObjectException {
	return getUnit(138);
}
/**
 * The deprecated UDF accessors from here on forward to the superclass's typed UDF methods, keyed
 * by the UDF type's object id. Of these, only setUDFText adds a check of its own.
 */
@Deprecated
@SuppressWarnings("deprecation")
public Cost getUDFCost(
	 ObjectId objId)
	throws BusinessObjectException {
				return getUDFCost2(objId);
}
@Deprecated
@SuppressWarnings("deprecation")
public void setUDFCost(
	 ObjectId objId,
	 Cost cost)
	throws BusinessObjectException {
				setUDFCost2(objId, cost);
}
@Deprecated
@SuppressWarnings("deprecation")
public Double getUDFDouble(
	 ObjectId objId)
	throws BusinessObjectException {
				return getUDFNumber(objId);
}
@Deprecated
@SuppressWarnings("deprecation")
public void setUDFDouble(
	 ObjectId objId,
	 Double n)
	throws BusinessObjectException {
				setUDFNumber(objId, n);
}
@Deprecated
@SuppressWarnings("deprecation")
public EndDate getUDFFinishDate(
	 ObjectId objId)
	throws BusinessObjectException {
				return getUDFEndDate(objId);
}
@Deprecated
@SuppressWarnings("deprecation")
public void setUDFFinishDate(
	 ObjectId objId,
	 EndDate date)
	throws BusinessObjectException {
				setUDFEndDate(objId, date);
}
@Deprecated
@SuppressWarnings("deprecation")
public UDFIndicator getUDFIndicator(
	 ObjectId objId)
	throws BusinessObjectException {
				return getUDFIndicator2(objId);
}
@Deprecated
@SuppressWarnings("deprecation")
public void setUDFIndicator(
	 ObjectId objId,
	 UDFIndicator ind)
	throws BusinessObjectException {
				setUDFIndicator2(objId, ind);
}
@Deprecated
@SuppressWarnings("deprecation")
public Integer getUDFInteger(
	 ObjectId objId)
	throws BusinessObjectException {
				return getUDFInteger2(objId);
}
@Deprecated
@SuppressWarnings("deprecation")
public void setUDFInteger(
	 ObjectId objId,
	 Integer i)
	throws BusinessObjectException {
				setUDFInteger2(objId, i);
}
@Deprecated
@SuppressWarnings("deprecation")
public BeginDate getUDFStartDate(
	 ObjectId objId)
	throws BusinessObjectException {
				return getUDFStartDate2(objId);
}
@Deprecated
@SuppressWarnings("deprecation")
public void setUDFStartDate(
	 ObjectId objId,
	 BeginDate date)
	throws BusinessObjectException {
				setUDFStartDate2(objId, date);
}
@Deprecated
@SuppressWarnings("deprecation")
public String getUDFText(
	 ObjectId objId)
	throws BusinessObjectException {
				return getUDFText2(objId);
}
@Deprecated
@SuppressWarnings("deprecation")
public void setUDFText(
	 ObjectId objId,
	 String s)
	throws BusinessObjectException {
		// Text longer than 255 characters throws before anything is stored: 255 is accepted and
		// 256 is not, and null skips the check.
		if (s != null && s.length() > 255) {
			throw new InvalidValueException(
			"Text user defined fields may not contain more than 255 characters.");
		}
			setUDFText2(objId, s);
}
/**
 * Fields that create() hands on as required. The second entry joins ResourceObjectId and
 * RoleObjectId with a bar in a single string.
 */
private static final String[] requiredCreateFields = { "ActivityObjectId", "ResourceObjectId|RoleObjectId" 
};
/**
 * Returns a copy made with System.arraycopy, so callers can change the result without altering the
 * shared static array. Every get...Fields method below that returns an array follows the same
 * pattern.
 */
public static String[] getRequiredCreateFields() {
	int iNumFields = requiredCreateFields.length;
	String[] fields = new String[iNumFields];
	System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
	return fields;
}
/**
 * Field names used for filtering. Several names in allFields are left out, such as the duration
 * fields and CalendarName.
 */
private static final String[] filterableFields = { "ActivityId", "ActivityName", "ActivityObjectId", "ActualCost", "ActualCurve", "ActualFinishDate", "ActualOvertimeCost", "ActualOvertimeUnits", "ActualRegularCost", "ActualRegularUnits", "ActualStartDate", "ActualThisPeriodCost", "ActualThisPeriodUnits", "ActualUnits", "AtCompletionCost", "AtCompletionUnits", "AutoComputeActuals", "CalendarObjectId", "CostAccountId", "CostAccountName", "CostAccountObjectId", "CreateDate", "CreateUser", "DrivingActivityDatesFlag", "GUID", "HasFutureBucketData", "IsActive", "IsBaseline", "IsCostUnitsLinked", "IsOvertimeAllowed", "LastUpdateDate", "LastUpdateUser", "ObjectId", "OvertimeFactor", "PendingActualOvertimeUnits", "PendingActualRegularUnits", "PendingPercentComplete", "PendingRemainingUnits", "PlannedCost", "PlannedCurve", "PlannedFinishDate", "PlannedLag", "PlannedStartDate", "PlannedUnits", "PlannedUnitsPerTime", "PriorActualOvertimeUnits", "PriorActualRegularUnits", "ProjectId", "ProjectObjectId", "RateSource", "RateType", "RemainingCost", "RemainingCurve", "RemainingFinishDate", "RemainingLateFinishDate", "RemainingLateStartDate", "RemainingStartDate", "RemainingUnits", "RemainingUnitsPerTime", "ResourceCurveName", "ResourceCurveObjectId", "ResourceId", "ResourceName", "ResourceObjectId", "ResourceType", "RoleId", "RoleName", "RoleObjectId", "WBSObjectId" 
};
public static String[] getFilterableFields() {
	int iNumFields = filterableFields.length;
	String[] fields = new String[iNumFields];
	System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
	return fields;
}
/**
 * Key fields passed on every load and loadWithLiveSpread call alongside the caller's own list.
 * They hold the same names as minimumXMLExportFields.
 */
private static final String[] internalDefaultLoadFields = { "ActivityObjectId", "CostAccountObjectId", "ObjectId", "ProjectObjectId", "ResourceCurveObjectId", "ResourceObjectId", "RoleObjectId", "WBSObjectId" 
};
public static String[] getInternalDefaultLoadFields() {
	int iNumFields = internalDefaultLoadFields.length;
	String[] fields = new String[iNumFields];
	System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
	return fields;
}
/**
 * Every field name this type lists. It feeds allFieldsSet below and, through that set, the
 * internal all-fields helpers.
 */
private static final String[] allFields = { "ActivityId", "ActivityName", "ActivityObjectId", "ActualCost", "ActualCurve", "ActualDuration", "ActualFinishDate", "ActualOvertimeCost", "ActualOvertimeUnits", "ActualRegularCost", "ActualRegularUnits", "ActualStartDate", "ActualThisPeriodCost", "ActualThisPeriodUnits", "ActualUnits", "AtCompletionCost", "AtCompletionDuration", "AtCompletionUnits", "AutoComputeActuals", "CalendarName", "CalendarObjectId", "CostAccountId", "CostAccountName", "CostAccountObjectId", "CreateDate", "CreateUser", "DrivingActivityDatesFlag", "FinishDate", "GUID", "HasFutureBucketData", "IsActive", "IsBaseline", "IsCostUnitsLinked", "IsOvertimeAllowed", "IsPrimaryResource", "LastUpdateDate", "LastUpdateUser", "ObjectId", "OvertimeFactor", "PendingActualOvertimeUnits", "PendingActualRegularUnits", "PendingPercentComplete", "PendingRemainingUnits", "PlannedCost", "PlannedCurve", "PlannedDuration", "PlannedFinishDate", "PlannedLag", "PlannedStartDate", "PlannedUnits", "PlannedUnitsPerTime", "PricePerUnit", "PriorActualOvertimeUnits", "PriorActualRegularUnits", "Proficiency", "ProjectId", "ProjectObjectId", "RateSource", "RateType", "RemainingCost", "RemainingCurve", "RemainingDuration", "RemainingFinishDate", "RemainingLag", "RemainingLateFinishDate", "RemainingLateStartDate", "RemainingStartDate", "RemainingUnits", "RemainingUnitsPerTime", "ResourceCalendarName", "ResourceCurveName", "ResourceCurveObjectId", "ResourceId", "ResourceName", "ResourceObjectId", "ResourceRequest", "ResourceType", "RoleId", "RoleName", "RoleObjectId", "StaffedRemainingCost", "StaffedRemainingUnits", "StartDate", "UnitsPercentComplete", "UnstaffedRemainingCost", "UnstaffedRemainingUnits", "WBSObjectId" 
};
public static String[] getAllFields() {
	int iNumFields = allFields.length;
	String[] fields = new String[iNumFields];
	System.arraycopy(allFields, 0, fields, 0, iNumFields);
	return fields;
}
private static final Set<String> allFieldsSet;
static {
	// Static initializers run in textual order, so this block must stay below the allFields
	// declaration. Moved above it, allFields would still be null and the loop would throw.
	allFieldsSet = new HashSet<String>();
	for (int iLoop = 0; iLoop < allFields.length; iLoop++) {
		 allFieldsSet.add(allFields[iLoop]);
	}
}
/**
 * Returns the shared set itself, not a copy. getInternalAllFields and getInternalAllFieldsSet copy
 * it before adding UDFTypesAssigned, so the shared set keeps only the names in allFields.
 */
protected static Set<String> getAllFieldsSet() {
	return allFieldsSet;
}
/**
 * Array form of the set below. It comes from a HashSet, so its order is not fixed and can differ
 * from allFields.
 */
public static String[] getInternalAllFields() {
	Set<String> allFields = new HashSet<String>(getAllFieldsSet());
	allFields.add("UDFTypesAssigned");
	 return allFields.toArray(new String[allFields.size()]);
}
/**
 * Builds a new set on every call, holding each name in allFields plus UDFTypesAssigned. Every load
 * method passes it as the full set of known names.
 */
public static Set<String> getInternalAllFieldsSet() {
	Set<String> allFields = new HashSet<String>(getAllFieldsSet());
	allFields.add("UDFTypesAssigned");
	return allFields;
}
/**
 * The same names as allFields, kept as a separate array with its own copying getter.
 */
private static final String[] mainFields = { "ActivityId", "ActivityName", "ActivityObjectId", "ActualCost", "ActualCurve", "ActualDuration", "ActualFinishDate", "ActualOvertimeCost", "ActualOvertimeUnits", "ActualRegularCost", "ActualRegularUnits", "ActualStartDate", "ActualThisPeriodCost", "ActualThisPeriodUnits", "ActualUnits", "AtCompletionCost", "AtCompletionDuration", "AtCompletionUnits", "AutoComputeActuals", "CalendarName", "CalendarObjectId", "CostAccountId", "CostAccountName", "CostAccountObjectId", "CreateDate", "CreateUser", "DrivingActivityDatesFlag", "FinishDate", "GUID", "HasFutureBucketData", "IsActive", "IsBaseline", "IsCostUnitsLinked", "IsOvertimeAllowed", "IsPrimaryResource", "LastUpdateDate", "LastUpdateUser", "ObjectId", "OvertimeFactor", "PendingActualOvertimeUnits", "PendingActualRegularUnits", "PendingPercentComplete", "PendingRemainingUnits", "PlannedCost", "PlannedCurve", "PlannedDuration", "PlannedFinishDate", "PlannedLag", "PlannedStartDate", "PlannedUnits", "PlannedUnitsPerTime", "PricePerUnit", "PriorActualOvertimeUnits", "PriorActualRegularUnits", "Proficiency", "ProjectId", "ProjectObjectId", "RateSource", "RateType", "RemainingCost", "RemainingCurve", "RemainingDuration", "RemainingFinishDate", "RemainingLag", "RemainingLateFinishDate", "RemainingLateStartDate", "RemainingStartDate", "RemainingUnits", "RemainingUnitsPerTime", "ResourceCalendarName", "ResourceCurveName", "ResourceCurveObjectId", "ResourceId", "ResourceName", "ResourceObjectId", "ResourceRequest", "ResourceType", "RoleId", "RoleName", "RoleObjectId", "StaffedRemainingCost", "StaffedRemainingUnits", "StartDate", "UnitsPercentComplete", "UnstaffedRemainingCost", "UnstaffedRemainingUnits", "WBSObjectId" 
};
public static String[] getMainFields() {
	int iNumFields = mainFields.length;
	String[] fields = new String[iNumFields];
	System.arraycopy(mainFields, 0, fields, 0, iNumFields);
	return fields;
}
/**
 * Names that can carry spread values; loadWithLiveSpread passes the set built from them. Some,
 * such as RemainingLateCost, have no getter of their own in this class.
 */
private static final String[] spreadFields = { "ActualCost", "ActualOvertimeCost", "ActualOvertimeUnits", "ActualRegularCost", "ActualRegularUnits", "ActualUnits", "AtCompletionCost", "AtCompletionUnits", "PlannedCost", "PlannedUnits", "RemainingCost", "RemainingLateCost", "RemainingLateUnits", "RemainingUnits", "StaffedRemainingCost", "StaffedRemainingLateCost", "StaffedRemainingLateUnits", "StaffedRemainingUnits", "UnstaffedRemainingCost", "UnstaffedRemainingLateCost", "UnstaffedRemainingLateUnits", "UnstaffedRemainingUnits" 
};
public static String[] getSpreadFields() {
	int iNumFields = spreadFields.length;
	String[] fields = new String[iNumFields];
	System.arraycopy(spreadFields, 0, fields, 0, iNumFields);
	return fields;
}
private static final Set<String> spreadFieldsSet;
static {
	// Same ordering rule as the block above: this loop depends on spreadFields already being
	// initialized higher in the file.
	spreadFieldsSet = new HashSet<String>();
	for (int iLoop = 0; iLoop < spreadFields.length; iLoop++) {
		spreadFieldsSet.add(spreadFields[iLoop]);
	}
}
/**
 * Returns the shared spread set, not a copy.
 */
protected static Set<String> getSpreadFieldsSet() {
	return spreadFieldsSet;
}
/**
 * Names that can be written back; read-only names such as ProjectObjectId, IsActive and CreateDate
 * are absent.
 */
private static final String[] writableFields = { "ActivityObjectId", "ActualCost", "ActualFinishDate", "ActualOvertimeCost", "ActualOvertimeUnits", "ActualRegularCost", "ActualRegularUnits", "ActualStartDate", "ActualThisPeriodCost", "ActualThisPeriodUnits", "ActualUnits", "AtCompletionCost", "AtCompletionUnits", "CostAccountObjectId", "DrivingActivityDatesFlag", "FinishDate", "GUID", "IsCostUnitsLinked", "IsPrimaryResource", "ObjectId", "OvertimeFactor", "PendingPercentComplete", "PendingRemainingUnits", "PlannedCost", "PlannedDuration", "PlannedFinishDate", "PlannedLag", "PlannedStartDate", "PlannedUnits", "PlannedUnitsPerTime", "PricePerUnit", "Proficiency", "RateSource", "RateType", "RemainingCost", "RemainingDuration", "RemainingFinishDate", "RemainingLag", "RemainingStartDate", "RemainingUnits", "RemainingUnitsPerTime", "ResourceCurveObjectId", "ResourceObjectId", "ResourceRequest", "ResourceType", "RoleObjectId", "StartDate", "UnitsPercentComplete" 
};
public static String[] getWritableFields() {
	int iNumFields = writableFields.length;
	String[] fields = new String[iNumFields];
	System.arraycopy(writableFields, 0, fields, 0, iNumFields);
	return fields;
}
/**
 * Default XML export list, naming the same fields as allFields.
 */
private static final String[] defaultXMLExportFields = { "ActivityId", "ActivityName", "ActivityObjectId", "ActualCost", "ActualCurve", "ActualDuration", "ActualFinishDate", "ActualOvertimeCost", "ActualOvertimeUnits", "ActualRegularCost", "ActualRegularUnits", "ActualStartDate", "ActualThisPeriodCost", "ActualThisPeriodUnits", "ActualUnits", "AtCompletionCost", "AtCompletionDuration", "AtCompletionUnits", "AutoComputeActuals", "CalendarName", "CalendarObjectId", "CostAccountId", "CostAccountName", "CostAccountObjectId", "CreateDate", "CreateUser", "DrivingActivityDatesFlag", "FinishDate", "GUID", "HasFutureBucketData", "IsActive", "IsBaseline", "IsCostUnitsLinked", "IsOvertimeAllowed", "IsPrimaryResource", "LastUpdateDate", "LastUpdateUser", "ObjectId", "OvertimeFactor", "PendingActualOvertimeUnits", "PendingActualRegularUnits", "PendingPercentComplete", "PendingRemainingUnits", "PlannedCost", "PlannedCurve", "PlannedDuration", "PlannedFinishDate", "PlannedLag", "PlannedStartDate", "PlannedUnits", "PlannedUnitsPerTime", "PricePerUnit", "PriorActualOvertimeUnits", "PriorActualRegularUnits", "Proficiency", "ProjectId", "ProjectObjectId", "RateSource", "RateType", "RemainingCost", "RemainingCurve", "RemainingDuration", "RemainingFinishDate", "RemainingLag", "RemainingLateFinishDate", "RemainingLateStartDate", "RemainingStartDate", "RemainingUnits", "RemainingUnitsPerTime", "ResourceCalendarName", "ResourceCurveName", "ResourceCurveObjectId", "ResourceId", "ResourceName", "ResourceObjectId", "ResourceRequest", "ResourceType", "RoleId", "RoleName", "RoleObjectId", "StaffedRemainingCost", "StaffedRemainingUnits", "StartDate", "UnitsPercentComplete", "UnstaffedRemainingCost", "UnstaffedRemainingUnits", "WBSObjectId" 
};
public static  String[] getDefaultXMLExportFields() {
	int iNumFields = defaultXMLExportFields.length;
	String[] fields = new String[iNumFields];
	System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
	return fields;
}
/**
 * Smallest export list. It matches internalDefaultLoadFields: the keys linking this assignment to
 * its activity, project, WBS, resource, role, curve and cost account.
 */
private static final String[] minimumXMLExportFields = { "ActivityObjectId", "CostAccountObjectId", "ObjectId", "ProjectObjectId", "ResourceCurveObjectId", "ResourceObjectId", "RoleObjectId", "WBSObjectId" 
};
public static String[] getMinimumXMLExportFields() {
	int iNumFields = minimumXMLExportFields.length;
	String[] fields = new String[iNumFields];
	System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
	return fields;
}
 @Override
 public String toString() {
	// The formatter is built with tab indentation, the platform line separator and UTF-8 encoding.
	final 	String separator = System.getProperty("line.separator");
	final 	String 	spacing 			= "	";
	final 	String encoding 		= "UTF-8";
	StringWriter sw 				= new StringWriter();
	PrintWriter pw 					= new PrintWriter(sw);				
	ResourceAssignmentWriter resourceassignmentExporter		
	= new ResourceAssignmentWriter(session, new XMLFormatter(spacing, separator, encoding));
	Set<String> hsFields = new HashSet<String>();
	// Gathers the loaded field names into a set, so the writer receives only names this object
	// already holds.
	String [] fields = getLoadedFieldNames2() ;
	for(int iLoop=0; iLoop<fields.length; iLoop++) {
		hsFields.add(fields[iLoop]);
	}
	// Any exception from the writer is caught and ignored, so the returned string holds whatever
	// was written before it, possibly nothing.
	try {
	resourceassignmentExporter.writeObject(pw, this, hsFields);
	} catch (Exception e) {				
		}			
	// Flushes the PrintWriter into the StringWriter before its text is read.
	pw.flush();	
	return sw.toString();
}
 }
