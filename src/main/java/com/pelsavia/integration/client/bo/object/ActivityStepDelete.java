package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.StepDeleteDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityStepDeleteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Business object for an activity step delete, built on StepDeleteDef.STEPDELETE_DEF. Each field
 * is read or written by a fixed slot index into that definition. Only ChangeSetObjectId and
 * ActivityStepObjectId have setters; every other field is read-only here and gets its value from a
 * load or a row set.
 */
public class ActivityStepDelete extends BusinessObject {

  /**
   * Returns the value of the "ChangeSetObjectId" field.
   * @return The value of the "ChangeSetObjectId" field.
   */
  public ObjectId getChangeSetObjectId() throws BusinessObjectException {
    // Slot 0 is ChangeSetObjectId. The getter and setChangeSetObjectId must use the same index, or
    // the value is stored in one slot and read from another.
    return getObjectId4(0);
  }


  /**
   * Sets the specified value to the "ChangeSetObjectId" field.
   * @param value The value to set to the "ChangeSetObjectId" field.
   */
  public void setChangeSetObjectId(ObjectId value) throws BusinessObjectException {
    // Null is rejected before anything is stored. This is a required create field, so it can be
    // replaced but never cleared, and a failed call leaves the previous value in place.
    if(value == null) {
      throw new InvalidValueException(
        "Field \"ChangeSetObjectId\" in ActivityStepDelete may not be set to null.");
    }
    
    setObjectIdField(0, value);
  }


  /**
   * Returns the value of the "ActivityObjectId" field.
   * @return The value of the "ActivityObjectId" field.
   */
  public ObjectId getActivityObjectId() throws BusinessObjectException {
    // Slot 1 has no setter in this class, so ActivityObjectId can only come from the database
    // side.
    return getObjectId4(1);
  }


  /**
   * Returns the value of the "ActivityStepObjectId" field.
   * @return The value of the "ActivityStepObjectId" field.
   */
  public ObjectId getActivityStepObjectId() throws BusinessObjectException {
    return getObjectId4(2);
  }


  /**
   * Sets the specified value to the "ActivityStepObjectId" field.
   * @param value The value to set to the "ActivityStepObjectId" field.
   */
  public void setActivityStepObjectId(ObjectId value) throws BusinessObjectException {
    if(value == null) {
      throw new InvalidValueException(
        "Field \"ActivityStepObjectId\" in ActivityStepDelete may not be set to null.");
    }
    
    // Slot 2 must match getActivityStepObjectId; the null check above runs first, so slot 2 is
    // never written with null from here.
    setObjectIdField(2, value);
  }


  /**
   * Returns the value of the "Date" field.
   * @return The value of the "Date" field.
   */
  public Date getDate() throws BusinessObjectException {
    // Slots 3 and 4 have no accessors in this class; Date sits at slot 5.
    return getDate2(5);
  }


  /**
   * Returns the value of the "ActivityStepName" field.
   * @return The value of the "ActivityStepName" field.
   */
  public String getActivityStepName() throws BusinessObjectException {
    return getFieldStringValue(6);
  }


  /**
   * Returns the value of the "RequestUserObjectId" field.
   * @return The value of the "RequestUserObjectId" field.
   */
  public ObjectId getRequestUserObjectId() throws BusinessObjectException {
    // Slot 7 is read-only; there is no setter for the requesting user.
    return getObjectId4(7);
  }

  
  /* --- required create fields ---------------------------------------- */

  private static final String[] requiredCreateFields = new String[] {
    "ActivityStepObjectId",
    "ChangeSetObjectId" };

  /**
   * Get the names of the fields required for a create operation.
   * @return The array of names of required create fields.
   */
  public static String[] getRequiredCreateFields() {
    // Returns a fresh copy on every call, so a caller that edits the result cannot change the
    // static list that create() relies on.
    int length = requiredCreateFields.length;
    
    String[] fields = new String[length];
    
    System.arraycopy(
      requiredCreateFields, 0,
      fields, 0, 
      length);
    
    return fields;
  }


  /* --- field names --------------------------------------------------- */

  private static final String[] filterableFields = new String[] {
    "ActivityObjectId",
    "ActivityStepName",
    "ActivityStepObjectId",
    "ChangeSetObjectId",
    "Date",
    "RequestUserObjectId" };

  /**
   * Get the names of the usable fields
   * for a filter or a sort by clause for the "load" method.
   * @return The array of names of filterable load fields.
   */
  public static String[] getFilterableFields() {
    // Same copy-on-return rule; here the filterable list and allFields hold the same six names.
    int length = filterableFields.length;
    
    String[] fields = new String[length];
    
    System.arraycopy(
      filterableFields, 0,
      fields, 0, 
      length);
    
    return fields;
  }

  // Fields that the load methods always request internally.
  private static final String[] internalDefaultLoadFields = new String[] {
    "ActivityObjectId",
    "ActivityStepObjectId",
    "ChangeSetObjectId" };

  /**
   * Get the names of the fields that the
   * {@link #load(Session, String[], ObjectId) load(Session, String[], ObjectId)}
   * method will internally request, even if not included in the field list
   * requested with the method call.
   * @return The array of names of internal default load fields.
   */
  public static String[] getInternalDefaultLoadFields() {
    // These three IDs are requested on every load even when the caller's field list omits them, so
    // a loaded object always carries them.
    int length = internalDefaultLoadFields.length;
    
    String[] fields = new String[length];
    
    System.arraycopy(
      internalDefaultLoadFields, 0,
      fields, 0,
      length);
    
    return fields;
  }


  /**
   * The full set of loadable field names. allFieldsSet is built from this array, so adding a name
   * here is enough for load validation but not for a getter, which also needs a slot index.
   */
  private static final String[] allFields = new String[] {
    "ActivityObjectId",
    "ActivityStepName",
    "ActivityStepObjectId",
    "ChangeSetObjectId",
    "Date",
    "RequestUserObjectId" };

  /**
   * Get the names of all fields in this object that can be retrieved
   * using the
   * {@link #load(Session, String[], ObjectId) load(Session, String[], ObjectId)}
   * method.
   * @return The array of names of load fields.
   */
  public static String[] getAllFields() {
    int length = allFields.length;
    
    String[] fields = new String[length];
    
    System.arraycopy(
      allFields, 0,
      fields, 0,
      length);
    
    return fields;
  }


  // built once from allFields
  private static final Set<String> allFieldsSet = new HashSet<String>();

  static {
    // Runs once at class initialization, after allFields is assigned, because static initializers
    // run in source order. Moving this block above the array would make it iterate over null.
    for(int i = 0; i < allFields.length; ++i) {
      allFieldsSet.add(allFields[i]);
    }
  }

  /**
   * Returns the shared static set itself, not a copy; callers must not modify it, or later loads
   * of every instance see the change.
   */
  protected static Set<String> getAllFieldsSet() {
    return allFieldsSet;
  }


  /**
   * Public entry point that hands out a copy of allFields.
   */
  public static String[] getInternalAllFields() {
    return ActivityStepDelete.getAllFields();
  }


  /**
   * Public entry point that exposes the same shared, unprotected set.
   */
  public static Set<String> getInternalAllFieldsSet() {
    return ActivityStepDelete.getAllFieldsSet();
  }



  private static final String[] writableFields = new String[] {
    "ActivityStepObjectId",
    "ChangeSetObjectId" };
    

  /**
   * Get the names of all the fields in this object that are writable
   * using the create or update operation.
   * @return The names of writable fields.
   */
  public static String[] getWritableFields() {
    // Copy-on-return; lists the only two fields that create and update can write, matching the two
    // setters.
    int length = writableFields.length;
    
    String[] fields = new String[length];
    
    System.arraycopy(
      writableFields, 0,
      fields, 0, 
      length);

    return fields;
  }

  
  private static final String[] defaultXMLExportFields = new String[] {
    "ActivityObjectId",
    "ActivityStepName",
    "ActivityStepObjectId",
    "ChangeSetObjectId",
    "Date",
    "RequestUserObjectId" };
    
  /**
   * Get the names of the default XML export fields.
   * @return The names of the default XML export fields.
   */
  @Deprecated
  public static String[] getDefaultXMLExportFields() {
    // Copy-on-return, kept only for older callers. Its contents equal allFields.
    int length = defaultXMLExportFields.length;
    
    String[] fields = new String[length];
    
    System.arraycopy(
      defaultXMLExportFields, 0,
      fields, 0, 
      length);

    return fields;
  }


  private static final String[] minimumXMLExportFields = new String[] {
    "ActivityObjectId",
    "ActivityStepObjectId",
    "ChangeSetObjectId" };

  /**
   * Get the names of the minimum XML export fields.
   * @return The names of the minimum XML export fields.
   */
  public static String[] getMinimumXMLExportFields() {
    // Copy-on-return; this minimum export list matches the internal default load fields.
    int length = minimumXMLExportFields.length;
    
    String[] fields = new String[length];
    
    System.arraycopy(
      minimumXMLExportFields, 0,
      fields, 0,
      length);
    
    return fields;
  }


  /* --- API methods --------------------------------------------------- */

  /**
   * Returns the XML-exported view of this object.
   * Export errors are ignored.
   * @return The XML-exported view of this object.
   */
  @Override
  public String toString() {
    // The platform line separator is used, so toString output differs between operating systems,
    // for example "\n" versus "\r\n".
    String newLine = System.getProperty("line.separator");
    String xmlExportIndent = "\t";
    String xmlExportEncoding = "UTF-8";
    
    XMLFormatter xmlExportContext =
      new XMLFormatter(xmlExportIndent, newLine, xmlExportEncoding);

    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    
    ActivityStepDeleteExporter xmlExporter =
      new ActivityStepDeleteExporter(this.session, xmlExportContext);
    
    // The field names go into a set, so duplicates from getExportFields collapse and order is not
    // kept.
    Set<String> fields = new HashSet<String>();
    String[] tokens = getLoadedFieldNames2();

    for(int i = 0; i < tokens.length; ++i) {
      fields.add(tokens[i]);
    }
    
    try {
      // Any exception from the exporter is discarded. The result can then be partial XML or an
      // empty string, never an exception.
      xmlExporter.export(pw, this, fields);
    }
    catch(Exception e) {
    }
    
    // Flushing is needed before reading the StringWriter so that text buffered by the PrintWriter
    // reaches the result.
    pw.flush();
    
    return sw.toString();
  }


  /* --- constructors -------------------------------------------------- */

  /**
   * Constructs an object of this type in memory.
   * @param session The session object.
   */
  public ActivityStepDelete(Session session) {
    // New in-memory object with no ID, bound to the step-delete definition that fixes the slot
    // layout used above.
    super(session, StepDeleteDef.STEPDELETE_DEF);
  }


  /**
   * Constructs an object of this type in memory,
   * associated with the object with the given ID.
   * @param session The session object through which the object
   *                is managed.
   * @param objectId The object ID of the object to be associated
   *                 with this object.
   */
  public ActivityStepDelete(Session session, ObjectId objectId) throws BusinessObjectException
  {
    // Binds to an existing ID; field values are only what is later set or loaded.
    super(session, StepDeleteDef.STEPDELETE_DEF, objectId);
  }
  

  /**
   * Constructs an object of this type in memory,
   * populated with data from the specified row in the {@link PrmRowSet}.
   * @param session The session object through which the object
   *                is managed.
   * @param resultSet The PrmRowSet containing the data
   *                  for constructing the object.
   * @param rowNumber The row number in the PrmRowSet
   *                  containing the data for constructing the object.
   */
  public ActivityStepDelete(
    Session session,
    PrmRowSet resultSet,
    int rowNumber)
  throws BusinessObjectException {
    // Fills the fields from the given row of the row set; rowNumber must address a row in that
    // set.
    super(session, StepDeleteDef.STEPDELETE_DEF, resultSet, rowNumber);
  }
  

  /* --- methods ------------------------------------------------------- */

  /**
   * Saves this object to the Integration API database.
   * <p>
   * The set of fields which must be set before this method can be called
   * can be queried using
   * {@link #getRequiredCreateFields() getRequiredCreateFields} method.</p>
   * @return The <code>ObjectId</code> of this object.
   */
  public ObjectId create()
  throws
    ServerException, NetworkException,
    BusinessObjectException {
    // Passes the required-field list so the base class can refuse creation while
    // ActivityStepObjectId or ChangeSetObjectId is unset.
    return super.createObject(getRequiredCreateFields());
  }

  
  /**
   * Saves one or more <code>ActivityStepDelete</code> objects to the Integration 
   * API database.
   * <p>
   * Fields which must be set before this method can be called
   * can be queried using the
   * {@link #getRequiredCreateFields() getRequiredCreateFields} method.</p>
   *   
   * @return The array of new <code>ObjectId</code>s.
   */
  public static ObjectId[] create(
    Session session,
    ActivityStepDelete[] objs)
  throws
    ServerException, NetworkException,
    BusinessObjectException {
    // Batch form: every element is checked against the same two required fields.
    return
      BusinessObject.createObjects(
        session, getRequiredCreateFields(), objs);
  }
  

  /**
   * Loads the specified object from the Integration API database.
   * @param session The session object.
   * @param fields The list of fields to load.
   * @param objectId The object's ID.
   * @return The loaded <code>ActivityStepDelete</code> object.
   */
  public static ActivityStepDelete load(
    Session session,
    String[] fields,
    ObjectId objectId)
  throws ServerException, NetworkException, BusinessObjectException {
    
    // The cast holds because the definition passed in is the step-delete one. The default fields
    // are merged with the caller's list, and the names are checked against allFieldsSet.
    return (ActivityStepDelete)
      BusinessObject.loadObject(
        session, 
        StepDeleteDef.STEPDELETE_DEF, 
        getInternalDefaultLoadFields(),
        fields, 
        objectId,
        getInternalAllFieldsSet(),
        null,
        null);
  }

  
  /**
   * Loads the specified objects from the Integration API database.
   * @param session The session object.
   * @param fields The list of fields to load.
   * @param objectIds The array of object IDs whose object properties will be loaded.
   * @return The iterator to loaded <code>ActivityStepDelete</code> objects.
   */
  public static BOIterator<ActivityStepDelete> load(
    Session session,
    String[] fields,
    ObjectId[] objectIds)
  throws ServerException, NetworkException, BusinessObjectException {
    // Multi-ID form with the same merge and check, returning an iterator rather than an array.
    return
      BusinessObject.loadObjects(
        session,
        StepDeleteDef.STEPDELETE_DEF,
        getInternalDefaultLoadFields(),
        fields,
        objectIds,
        getInternalAllFieldsSet(),
        null,
        null);
  }


  /**
   * Updates this object with the current values in memory.
   */
  @Override
  public void update()
  throws
    ServerException, NetworkException,
    BusinessObjectException {
    // Only the two writable fields can have changed in memory, since no other field has a setter.
    super.update();
  }
  

  /**
   * Updates all objects to the database with the current values in memory.
   * @param session The session object.
   * @param objs The array of objects to be updated to the database.
   */
  public static void update(
    Session session,
    ActivityStepDelete[] objs)
  throws
    ServerException, NetworkException,
    BusinessObjectException {
      BusinessObject.updateObjects(session, objs);    
  }
  

  /**
   * Deletes this object.
   */
  @Override
  public void delete()
  throws
    ServerException, NetworkException,
    BusinessObjectException {
    super.delete();
  }
  

  /**
   * Deletes the specified objects.
   * @param session The session object.
   * @param objs The array of objects to be deleted.
   */
  public static void delete(
    Session session,
    ActivityStepDelete[] objs)
  throws
    ServerException, NetworkException,
    BusinessObjectException {
      // Passes null as the third argument to the base batch delete, the same way update relies on
      // defaults.
      BusinessObject.deleteObjects(session, objs, null);
  }
  
} // end class definition for ActivityStepDelete
