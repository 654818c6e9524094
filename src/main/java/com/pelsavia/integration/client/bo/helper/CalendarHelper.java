/*
 * Describes the Calendar business object to a generic helper framework, then handles its loading,
 * creation, update and deletion. The constructor fills parallel tables once: per-field getter and
 * setter methods found by reflection, their type codes, and name-to-index maps, plus the key
 * field, non-nullable fields and association loaders. The public create, update, delete and
 * key-based load methods hand the list, as an array, to static methods on Calendar. The protected
 * Internal variants and the option-taking loads call BOHelperBase directly, passing request
 * options and a remote transaction id. Parent-scoped loads pick a branch by the runtime class of
 * the parent object.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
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
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for Calendar objects; the framework reaches its field metadata through the inherited
 * tables that the constructor fills.
 */
public class CalendarHelper extends BOHelperImpl<Calendar>
  implements InternalBOHelper<Calendar>
{

  /**
   * Package-private, so instances are created only within this package. Any accessor missing on
   * Calendar makes construction fail with BusinessObjectException.
   */
  CalendarHelper()
    throws BusinessObjectException
  {
    super("Calendar", false, false, false);

    // ObjectId is the only key field registered here, and it also heads the getter and setter
    // tables at index 0.
    keyFields.add("ObjectId");
    pluralName = "Calendars";
    loggingFieldName = "Name";
    wsdlGroup = "Global";

    // The array sizes must match the indexes used below: 15 getters (0 to 14) and 10 setters (0 to
    // 9). Adding a field means growing both the array and its map, or the assignment throws
    // ArrayIndexOutOfBoundsException.
    fieldIndexes = new HashMap(15);
    getters = new Method[15];
    getterTypes = new int[15];

    writableFieldIndexes = new HashMap(10);
    setters = new Method[10];
    setterTypes = new int[10];

    // Maps each ObjectId-typed reference field to the business object class it points at.
    objectIdFieldClassNames.put("BaseCalendarObjectId", "Calendar");
    objectIdFieldClassNames.put("ProjectObjectId", "Project");

    // Each association pairs a target class with a loader method name. Project is registered
    // twice, once for loadProjectOwner and once for loadProjects.
    addLoadAssociation("Calendar", "loadBaseCalendar");
    addLoadAssociation("Project", "loadProjectOwner");
    addLoadAssociation("Project", "loadProjects");
    addLoadAssociation("Resource", "loadResources");
    addLoadAssociation("Activity", "loadActivities");

    // BaseCalendarObjectId is listed both as a non-driving reference and as a reference to
    // Calendar, so a calendar can point at another calendar.
    nonDrivingReferences = new String[] { "BaseCalendarObjectId" };
    referencedObjects.put("BaseCalendarObjectId", "Calendar");

    // getMethod matches only public methods with the exact parameter types, so every accessor
    // named below must exist on Calendar with that signature.
    Class boClass = com.pelsavia.integration.client.bo.object.Calendar.class;

    // Reflective accessors per field, each with its field type code
    try
    {
      // Index i ties together getters[i], getterTypes[i] and the fieldIndexes entry for the field
      // name. For example, "Name" maps to 5, so getters[5] is getName and getterTypes[5] is
      // TYPE_STRING.
      this.getters[0] = boClass.getMethod("getObjectId", (Class[])null);
      this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("ObjectId", Integer.valueOf(0));
      this.getters[1] = boClass.getMethod("getProjectObjectId", (Class[])null);
      this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("ProjectObjectId", Integer.valueOf(1));
      this.getters[2] = boClass.getMethod("getType", (Class[])null);
      this.getterTypes[2] = FieldTypes.TYPE_ENUM_CALENDARTYPE;
      this.fieldIndexes.put("Type", Integer.valueOf(2));
      this.getters[3] = boClass.getMethod("getIsDefault", (Class[])null);
      this.getterTypes[3] = FieldTypes.TYPE_BOOLEAN;
      this.fieldIndexes.put("IsDefault", Integer.valueOf(3));
      this.getters[4] = boClass.getMethod("getBaseCalendarObjectId", (Class[])null);
      this.getterTypes[4] = FieldTypes.TYPE_OBJECTID;
      this.fieldIndexes.put("BaseCalendarObjectId", Integer.valueOf(4));
      this.getters[5] = boClass.getMethod("getName", (Class[])null);
      this.getterTypes[5] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("Name", Integer.valueOf(5));
      this.getters[6] = boClass.getMethod("getHoursPerDay", (Class[])null);
      this.getterTypes[6] = FieldTypes.TYPE_DOUBLE;
      this.fieldIndexes.put("HoursPerDay", Integer.valueOf(6));
      this.getters[7] = boClass.getMethod("getHoursPerWeek", (Class[])null);
      this.getterTypes[7] = FieldTypes.TYPE_DOUBLE;
      this.fieldIndexes.put("HoursPerWeek", Integer.valueOf(7));
      this.getters[8] = boClass.getMethod("getHoursPerMonth", (Class[])null);
      this.getterTypes[8] = FieldTypes.TYPE_DOUBLE;
      this.fieldIndexes.put("HoursPerMonth", Integer.valueOf(8));
      this.getters[9] = boClass.getMethod("getHoursPerYear", (Class[])null);
      this.getterTypes[9] = FieldTypes.TYPE_DOUBLE;
      this.fieldIndexes.put("HoursPerYear", Integer.valueOf(9));
      // Indexes 10 to 14 (CreateDate, LastUpdateDate, CreateUser, LastUpdateUser, IsBaseline) get
      // getters only and have no setter entry, so they are absent from writableFieldIndexes.
      this.getters[10] = boClass.getMethod("getCreateDate", (Class[])null);
      this.getterTypes[10] = FieldTypes.TYPE_DATE;
      this.fieldIndexes.put("CreateDate", Integer.valueOf(10));
      this.getters[11] = boClass.getMethod("getLastUpdateDate", (Class[])null);
      this.getterTypes[11] = FieldTypes.TYPE_DATE;
      this.fieldIndexes.put("LastUpdateDate", Integer.valueOf(11));
      this.getters[12] = boClass.getMethod("getCreateUser", (Class[])null);
      this.getterTypes[12] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("CreateUser", Integer.valueOf(12));
      this.getters[13] = boClass.getMethod("getLastUpdateUser", (Class[])null);
      this.getterTypes[13] = FieldTypes.TYPE_STRING;
      this.fieldIndexes.put("LastUpdateUser", Integer.valueOf(13));
      this.getters[14] = boClass.getMethod("getIsBaseline", (Class[])null);
      this.getterTypes[14] = FieldTypes.TYPE_BOOLEAN;
      this.fieldIndexes.put("IsBaseline", Integer.valueOf(14));

      // setType takes the CalendarType enum class rather than one of the inherited primitive
      // wrapper types, so its parameter class is looked up separately.
      Class typeTypeClass = com.pelsavia.integration.client.bo.enm.CalendarType.class;

      // Setter indexes follow the first ten getter indexes, so writableFieldIndexes and
      // fieldIndexes give the same number for each writable field. For example, HoursPerDay is 6
      // in both maps.
      this.setters[0] = boClass.getMethod("setObjectId", new Class[] { this.objectIdType });
      this.setterTypes[0] = FieldTypes.TYPE_OBJECTID;
      this.writableFieldIndexes.put("ObjectId", Integer.valueOf(0));
      this.setters[1] = boClass.getMethod("setProjectObjectId", new Class[] { this.objectIdType });
      this.setterTypes[1] = FieldTypes.TYPE_OBJECTID;
      this.writableFieldIndexes.put("ProjectObjectId", Integer.valueOf(1));
      this.setters[2] = boClass.getMethod("setType", new Class[] { typeTypeClass });
      this.setterTypes[2] = FieldTypes.TYPE_ENUM_CALENDARTYPE;
      this.writableFieldIndexes.put("Type", Integer.valueOf(2));
      this.setters[3] = boClass.getMethod("setIsDefault", new Class[] { this.booleanType });
      this.setterTypes[3] = FieldTypes.TYPE_BOOLEAN;
      this.writableFieldIndexes.put("IsDefault", Integer.valueOf(3));
      this.setters[4] = boClass.getMethod("setBaseCalendarObjectId", new Class[] { this.objectIdType });
      this.setterTypes[4] = FieldTypes.TYPE_OBJECTID;
      this.writableFieldIndexes.put("BaseCalendarObjectId", Integer.valueOf(4));
      this.setters[5] = boClass.getMethod("setName", new Class[] { this.stringType });
      this.setterTypes[5] = FieldTypes.TYPE_STRING;
      this.writableFieldIndexes.put("Name", Integer.valueOf(5));
      // doubleType is used without the this prefix, unlike the other inherited type fields, but it
      // resolves to the same inherited field.
      this.setters[6] = boClass.getMethod("setHoursPerDay", new Class[] { doubleType });
      this.setterTypes[6] = FieldTypes.TYPE_DOUBLE;
      this.writableFieldIndexes.put("HoursPerDay", Integer.valueOf(6));
      this.setters[7] = boClass.getMethod("setHoursPerWeek", new Class[] { doubleType });
      this.setterTypes[7] = FieldTypes.TYPE_DOUBLE;
      this.writableFieldIndexes.put("HoursPerWeek", Integer.valueOf(7));
      this.setters[8] = boClass.getMethod("setHoursPerMonth", new Class[] { doubleType });
      this.setterTypes[8] = FieldTypes.TYPE_DOUBLE;
      this.writableFieldIndexes.put("HoursPerMonth", Integer.valueOf(8));
      this.setters[9] = boClass.getMethod("setHoursPerYear", new Class[] { doubleType });
      this.setterTypes[9] = FieldTypes.TYPE_DOUBLE;
      this.writableFieldIndexes.put("HoursPerYear", Integer.valueOf(9));
    }
    catch (NoSuchMethodException msde)
    {
      // The reflection failure is wrapped as the cause, so the missing method name can still be
      // found through the exception chain.
      throw new BusinessObjectException("Unable to initialize CalendarHelper object", msde);
    }

    // Eight fields are marked non-nullable. IsDefault, Type and ObjectId are among them, while
    // BaseCalendarObjectId and ProjectObjectId may be null.
    this.nonNullableFields.add("Name");
    this.nonNullableFields.add("HoursPerWeek");
    this.nonNullableFields.add("HoursPerDay");
    this.nonNullableFields.add("HoursPerYear");
    this.nonNullableFields.add("IsDefault");
    this.nonNullableFields.add("Type");
    this.nonNullableFields.add("ObjectId");
    this.nonNullableFields.add("HoursPerMonth");

    // Called last, after every field table above has been filled.
    loadVarCharLengths();
  }

  @Override
  public String[] getRequiredCreateFields()
  {
    return Calendar.getRequiredCreateFields();
  }

  @Override
  public String[] getAllFields()
  {
    return Calendar.getAllFields();
  }

  @Override
  public String[] getFilterableFields()
  {
    return Calendar.getFilterableFields();
  }

  @Override
  public String[] getWritableFields()
  {
    return Calendar.getWritableFields();
  }

  @Override
  public String[] getInternalDefaultLoadFields()
  {
    return Calendar.getInternalDefaultLoadFields();
  }

  @Override
  public String[] getMinimumXMLExportFields()
  {
    return Calendar.getMinimumXMLExportFields();
  }

  /**
   * Main fields are the full field list, the same array source that getAllFields uses.
   */
  @Override
  public String[] getMainFields()
  {
    return Calendar.getAllFields();
  }

  /**
   * Returns the shared static definition, the same one passed to every BOHelperBase load call
   * below.
   */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    return BOCalendarDef.BOCALENDAR_DEF;
  }

  @Override
  public Calendar newBusinessObject(Session session)
  {
    return new Calendar(session);
  }

  @Override
  public Calendar newBusinessObject(Session session, ObjectId key)
    throws BusinessObjectException
  {
    return new Calendar(session, key);
  }

  @Override
  protected Calendar createFromRowSet(Session session, PrmRowSet prs, int rsIndex)
    throws BusinessObjectException
  {
    // Returns null when the row set is absent or has no records. Otherwise it builds one Calendar
    // from the row at rsIndex, and the index is not range-checked here.
    return (prs == null) || (prs.getRecordCount() == 0) ? null : new Calendar(session, prs, rsIndex);
  }

  @Override
  public Calendar[] createBusinessObjectArray(int size)
  {
    return new Calendar[size];
  }

  @Override
  public BOIterator<Calendar> load(Session session, String[] fields, String where, String orderBy, PRequestOptions opt, RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes both Calendar's default load fields and its full field set, for use alongside the
    // caller's field list.
    return BOHelperBase.loadIterator(session, BOCalendarDef.BOCALENDAR_DEF, fields, Calendar.getInternalDefaultLoadFields(), Calendar.getInternalAllFieldsSet(), where, orderBy, opt, remoteTXId);
  }

  @Override
  public BOIterator<Calendar> load(Session session, String[] fields, ObjectId[] keys, PRequestOptions opt, RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, BOCalendarDef.BOCALENDAR_DEF, fields, Calendar.getInternalDefaultLoadFields(), Calendar.getInternalAllFieldsSet(), keys, opt, remoteTXId);
  }

  @Override
  public ObjectId[] create(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // toArray with a presized Calendar array throws ArrayStoreException if the raw list holds
    // anything that is not a Calendar. The same applies to the update and delete methods below.
    return Calendar.create(session, (Calendar[])alObjects.toArray(new Calendar[alObjects.size()]));
  }

  @Override
  protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Unlike the public create, this passes the required create field names and the caller's
    // options and transaction id straight to BOHelperBase.
    return BOHelperBase.createObjects(session, getRequiredCreateFields(), (Calendar[])alObjects.toArray(new Calendar[alObjects.size()]), opt, remoteTXId);
  }

  @Override
  public BOIterator<Calendar> load(Session session, BusinessObject boParent, String[] fields, String where, String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null parent loads calendars across the whole enterprise through the session's load
    // manager, using the where and order clauses as given.
    if (boParent == null) {
      return session.getEnterpriseLoadManager().loadCalendars(fields, where, orderBy);
    }
    // A resource or an activity yields one calendar from its own loader, wrapped in a
    // DetachedBOIterator. The where and orderBy arguments are not passed on in this branch or the
    // activity branch.
    if ((boParent instanceof Resource)) {
      return new DetachedBOIterator(((Resource)boParent).loadCalendar(fields));
    }
    if ((boParent instanceof Activity)) {
      return new DetachedBOIterator(((Activity)boParent).loadCalendar(fields));
    }
    // Tested before Project, so a parent that is also a Project still takes this branch.
    if ((boParent instanceof BaselineProject)) {
      return ((BaselineProject)boParent).loadProjectCalendars(fields, where, orderBy);
    }
    if ((boParent instanceof Project)) {
      return ((Project)boParent).loadProjectCalendars(fields, where, orderBy);
    }

    // Reached for a non-null parent of any other class.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<Calendar> load(Session session, BusinessObject boParent, String[] fields, String where, String orderBy, PRequestOptions opt, RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (boParent == null) {
      // With no parent, this is the same call as the where-clause load without a parent.
      return BOHelperBase.loadIterator(session, BOCalendarDef.BOCALENDAR_DEF, fields, Calendar.getInternalDefaultLoadFields(), Calendar.getInternalAllFieldsSet(), where, orderBy, opt, remoteTXId);
    }
    if ((boParent instanceof Resource)) {
      // The two arrays pair a parent field with a Calendar field: the parent's CalendarObjectId is
      // matched against the calendar's ObjectId, which picks out the single calendar the resource
      // refers to.
      return BOHelperBase.loadIterator(boParent, BOCalendarDef.BOCALENDAR_DEF, Calendar.getInternalDefaultLoadFields(), fields, where, orderBy, new String[] { "CalendarObjectId" }, new String[] { "ObjectId" }, Calendar.getInternalAllFieldsSet(), opt, remoteTXId);
    }
    if ((boParent instanceof Activity)) {
      return BOHelperBase.loadIterator(boParent, BOCalendarDef.BOCALENDAR_DEF, Calendar.getInternalDefaultLoadFields(), fields, where, orderBy, new String[] { "CalendarObjectId" }, new String[] { "ObjectId" }, Calendar.getInternalAllFieldsSet(), opt, remoteTXId);
    }
    if ((boParent instanceof BaselineProject)) {
      // For project parents the direction is reversed: the parent's ObjectId is matched against
      // each calendar's ProjectObjectId, which can select many calendars.
      return BOHelperBase.loadIterator(boParent, BOCalendarDef.BOCALENDAR_DEF, Calendar.getInternalDefaultLoadFields(), fields, where, orderBy, new String[] { "ObjectId" }, new String[] { "ProjectObjectId" }, Calendar.getInternalAllFieldsSet(), opt, remoteTXId);
    }
    if ((boParent instanceof Project)) {
      return BOHelperBase.loadIterator(boParent, BOCalendarDef.BOCALENDAR_DEF, Calendar.getInternalDefaultLoadFields(), fields, where, orderBy, new String[] { "ObjectId" }, new String[] { "ProjectObjectId" }, Calendar.getInternalAllFieldsSet(), opt, remoteTXId);
    }

    // Same rejection as the option-less load when the parent class is not one of the four handled.
    throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  @Override
  public BOIterator<Calendar> load(Session session, String[] fields, ObjectId[] keys)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Key-based loads without options defer to Calendar's static loaders, one for an array of keys
    // and one for a single key.
    return Calendar.load(session, fields, keys);
  }

  @Override
  public Calendar load(Session session, String[] fields, ObjectId key)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return Calendar.load(session, fields, key);
  }

  @Override
  public void update(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    Calendar.update(session, (Calendar[])alObjects.toArray(new Calendar[alObjects.size()]));
  }

  @Override
  protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BOHelperBase.updateObjects(session, (Calendar[])alObjects.toArray(new Calendar[alObjects.size()]), opt, remoteTXId);
  }

  @Override
  public void delete(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    Calendar.delete(session, (Calendar[])alObjects.toArray(new Calendar[alObjects.size()]));
  }

  @Override
  public void delete(Session session, List alObjects, ObjectId replacementParentObjectId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The replacement parent id is passed through unchanged to Calendar.delete.
    Calendar.delete(session, (Calendar[])alObjects.toArray(new Calendar[alObjects.size()]), replacementParentObjectId);
  }

  @Override
  protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId remoteTXId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The Internal path goes straight to BOHelperBase with a literal null after the array, and no
    // replacement parent id is taken as input here.
    BOHelperBase.deleteObjects(session, (Calendar[])alObjects.toArray(new Calendar[alObjects.size()]), null, opt, remoteTXId);
  }
}
