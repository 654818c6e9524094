package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.StepUpdateDef;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ApprovalStatus;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityStepUpdateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Business object for an activity step update, built on StepUpdateDef.STEPUPDATE_DEF. Fields are
 * addressed by slot index. The writable fields are Status, the pending and override percent and
 * name fields, HeldDate, and the two IDs.
 */
public class ActivityStepUpdate extends BusinessObject {

  /**
   * Returns the value of the "ChangeSetObjectId" field.
   * @return The value of the "ChangeSetObjectId" field.
   */
  public ObjectId getChangeSetObjectId() throws BusinessObjectException {
    // Slot 0 must match setChangeSetObjectId.
    return getObjectId4(0);
  }


  /**
   * Sets the specified value to the "ChangeSetObjectId" field.
   * @param value The value to set to the "ChangeSetObjectId" field.
   */
  public void setChangeSetObjectId(ObjectId value) throws BusinessObjectException {
    // A required create field, so it cannot be set to null; a rejected call leaves the old value.
    if(value == null) {
      throw new InvalidValueException(
        "Field \"ChangeSetObjectId\" in ActivityStepUpdate may not be set to null.");
    }
    
    setObjectIdField(0, value);
  }


  /**
   * Returns the value of the "ActivityObjectId" field.
   * @return The value of the "ActivityObjectId" field.
   */
  public ObjectId getActivityObjectId() throws BusinessObjectException {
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
    // The same null rule for the second required create field, ActivityStepObjectId.
    if(value == null) {
      throw new InvalidValueException(
        "Field \"ActivityStepObjectId\" in ActivityStepUpdate may not be set to null.");
    }
    
    setObjectIdField(2, value);
  }


  /**
   * Returns the value of the "ProjectObjectId" field.
   * @return The value of the "ProjectObjectId" field.
   */
  public ObjectId getProjectObjectId() throws BusinessObjectException {
    // Slot 3 is read-only, but it is part of every load through the internal default fields.
    return getObjectId4(3);
  }


  /**
   * Returns the value of the "Date" field.
   * @return The value of the "Date" field.
   */
  public Date getDate() throws BusinessObjectException {
    return getDate2(5);
  }


  /**
   * Returns the value of the "Status" field.
   * @return ApprovalStatus: The value of the "Status" field.
   */
  public ApprovalStatus getStatus() throws BusinessObjectException {
    // Slot 6 holds the status as a string and is mapped back to the enum on each call.
    String s = getFieldStringValue(6);
    ApprovalStatus e = ApprovalStatus.getApprovalStatus(s);
    
    // Fall back to PENDING when no status is stored
    if(e == null || e.equals(ApprovalStatus.NULL)) {
      // Example: a stored empty or unknown status yields the PENDING value, not an exception.
      e = ApprovalStatus.getApprovalStatus("PENDING");
    }

    return e;
  }


  /**
   * Sets the specified value to the "Status" field.
   * @param value ApprovalStatus: The value to set to the "Status" field.
   */
  public void setStatus(ApprovalStatus value) throws BusinessObjectException {
    // Rejects both Java null and the NULL constant, so the stored string is always a real status
    // value.
    if(value == null ||
       value == ApprovalStatus.NULL) {
      throw new InvalidValueException(
        "Field \"Status\" in ActivityStepUpdate may not be set to null.");
    }
    
    // Stores the enum's string value, which getStatus maps back through getApprovalStatus.
    setStringField(6, value.getValue());
  }


  /**
   * Returns the value of the "RequestUserObjectId" field.
   * @return The value of the "RequestUserObjectId" field.
   */
  public ObjectId getRequestUserObjectId() throws BusinessObjectException {
    return getObjectId4(7);
  }


  /**
   * Returns the value of the "ApprovalUserObjectId" field.
   * @return The value of the "ApprovalUserObjectId" field.
   */
  public ObjectId getApprovalUserObjectId() throws BusinessObjectException {
    // Slot 11; slots 8 to 10 and 13 have no accessors in this class.
    return getObjectId4(11);
  }


  /**
   * Returns the value of the "ApprovalUserName" field.
   * @return The value of the "ApprovalUserName" field.
   */
  public String getApprovalUserName() throws BusinessObjectException {
    return getFieldStringValue(12);
  }


  /**
   * Returns the value of the "ApprovalDate" field.
   * @return The value of the "ApprovalDate" field.
   */
  public Date getApprovalDate() throws BusinessObjectException {
    return getDate2(14);
  }


  /**
   * Returns the value of the "PendingPercentComplete" field.
   * @return The value of the "PendingPercentComplete" field.
   */
  public Percent getPendingPercentComplete() throws BusinessObjectException {
    // Slot 16 holds a Percent; the setter below bounds it.
    return getPercent(16);
  }


  /**
   * Sets the specified value to the "PendingPercentComplete" field.
   * @param value The value to set to the "PendingPercentComplete" field.
   */
  public void setPendingPercentComplete(Percent value) throws BusinessObjectException {
    // Null is rejected first, so the doubleValue calls below cannot fail on a null argument.
    if(value == null) {
      throw new InvalidValueException(
        "Field \"PendingPercentComplete\" in ActivityStepUpdate may not be set to null.");
    }
    
    // Lower bound: -0.1 is rejected, while 0 is accepted.
    if(value.doubleValue() < 0) {
      throw new InvalidValueException(
        "Value for field \"PendingPercentComplete\" in ActivityStepUpdate may not be set to less than 0.");
    }
    
    // Upper bound: 100 is accepted, while 100.5 is rejected.
    if(value.doubleValue() > 100) {
      throw new InvalidValueException(
        "Value for field \"PendingPercentComplete\" in ActivityStepUpdate may not be set to greater than 100.");
    }

    // A further bound against Percent.HUNDRED_PERCENT using DoubleType.GT. Its message reports
    // that constant as the value that represents 100%.
    if( DoubleType.GT(value.doubleValue(), Percent.HUNDRED_PERCENT) ) {
      throw new InvalidValueException(
        "Percent value "
        + value
        + " is out of range.  The maximum allowed value is "
        + Percent.HUNDRED_PERCENT
        + ", which represents 100%.");
    }

    // Stored only after all three checks pass; any failure leaves slot 16 unchanged.
    setPercentField(16, value);
  }


  /**
   * Returns the value of the "OverridePercentComplete" field.
   * @return The value of the "OverridePercentComplete" field.
   */
  public Percent getOverridePercentComplete() throws BusinessObjectException {
    // Slot 17 holds the override percent, bounded in the setter like the pending percent.
    return getPercent(17);
  }


  /**
   * Sets the specified value to the "OverridePercentComplete" field.
   * @param value The value to set to the "OverridePercentComplete" field.
   */
  public void setOverridePercentComplete(Percent value) throws BusinessObjectException {
    // The same rules as setPendingPercentComplete: not null, from 0 to 100, then the
    // HUNDRED_PERCENT comparison.
    if(value == null) {
      throw new InvalidValueException(
        "Field \"OverridePercentComplete\" in ActivityStepUpdate may not be set to null.");
    }
    
    if(value.doubleValue() < 0) {
      throw new InvalidValueException(
        "Value for field \"OverridePercentComplete\" in ActivityStepUpdate may not be set to less than 0.");
    }
    
    if(value.doubleValue() > 100) {
      throw new InvalidValueException(
        "Value for field \"OverridePercentComplete\" in ActivityStepUpdate may not be set to greater than 100.");
    }

    if( DoubleType.GT(value.doubleValue(), Percent.HUNDRED_PERCENT) ) {
      throw new InvalidValueException(
        "Percent value "
        + value
        + " is out of range.  The maximum allowed value is "
        + Percent.HUNDRED_PERCENT
        + ", which represents 100%.");
    }

    // Reached only when every bound check has passed.
    setPercentField(17, value);
  }


  /**
   * Returns the value of the "PendingStepName" field.
   * @return The value of the "PendingStepName" field.
   */
  public String getPendingStepName() throws BusinessObjectException {
    // Slot 18 may hold null, because the setter allows it.
    return getFieldStringValue(18);
  }


  /**
   * Sets the specified value to the "PendingStepName" field.
   * @param value The value to set to the "PendingStepName" field.
   */
  public void setPendingStepName(String value) throws BusinessObjectException {
    // Null is accepted and stored. Otherwise the limit is 120 chars by String.length, counted in
    // UTF-16 units: 120 passes and 121 throws.
    if(value != null && value.length() > 120) {
      throw new InvalidValueException(
        "Field \"PendingStepName\" in ActivityStepUpdate may not contain more than 120 characters.");
    }
    
    setStringField(18, value);
  }


  /**
   * Returns the value of the "OverrideStepName" field.
   * @return The value of the "OverrideStepName" field.
   */
  public String getOverrideStepName() throws BusinessObjectException {
    return getFieldStringValue(19);
  }


  /**
   * Sets the specified value to the "OverrideStepName" field.
   * @param value The value to set to the "OverrideStepName" field.
   */
  public void setOverrideStepName(String value) throws BusinessObjectException {
    // The same 120-character rule, with null allowed, for the override name in slot 19.
    if(value != null && value.length() > 120) {
      throw new InvalidValueException(
        "Field \"OverrideStepName\" in ActivityStepUpdate may not contain more than 120 characters.");
    }
    
    setStringField(19, value);
  }


  /**
   * Returns the value of the "HeldDate" field.
   * @return The value of the "HeldDate" field.
   */
  public Date getHeldDate() throws BusinessObjectException {
    return getDate2(23);
  }


  /**
   * Sets the specified value to the "HeldDate" field.
   * @param value The value to set to the "HeldDate" field.
   */
  public void setHeldDate(Date value) throws BusinessObjectException {
    // No validation: any date, including null, is stored in slot 23.
    setDateField(23, value);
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
    // Copy-on-return of the two required create fields; the other writable fields are optional on
    // create.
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
    "ActivityStepObjectId",
    "ApprovalDate",
    "ApprovalUserName",
    "ApprovalUserObjectId",
    "ChangeSetObjectId",
    "Date",
    "HeldDate",
    "OverridePercentComplete",
    "OverrideStepName",
    "PendingPercentComplete",
    "PendingStepName",
    "ProjectObjectId",
    "RequestUserObjectId",
    "Status" };

  /**
   * Get the names of the usable fields
   * for a filter or a sort by clause for the "load" method.
   * @return The array of names of filterable load fields.
   */
  public static String[] getFilterableFields() {
    // Copy-on-return; in this class the filterable list equals allFields.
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
    "ApprovalUserObjectId",
    "ChangeSetObjectId",
    "ProjectObjectId" };

  /**
   * Get the names of the fields that the
   * {@link #load(Session, String[], ObjectId) load(Session, String[], ObjectId)}
   * method will internally request, even if not included in the field list
   * requested with the method call.
   * @return The array of names of internal default load fields.
   */
  public static String[] getInternalDefaultLoadFields() {
    int length = internalDefaultLoadFields.length;
    
    String[] fields = new String[length];
    
    System.arraycopy(
      internalDefaultLoadFields, 0,
      fields, 0,
      length);
    
    return fields;
  }


  /**
   * The set of names that load accepts; allFieldsSet is built from it. A new name also needs a
   * slot accessor.
   */
  private static final String[] allFields = new String[] {
    "ActivityObjectId",
    "ActivityStepObjectId",
    "ApprovalDate",
    "ApprovalUserName",
    "ApprovalUserObjectId",
    "ChangeSetObjectId",
    "Date",
    "HeldDate",
    "OverridePercentComplete",
    "OverrideStepName",
    "PendingPercentComplete",
    "PendingStepName",
    "ProjectObjectId",
    "RequestUserObjectId",
    "Status" };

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
    // Must stay below the allFields declaration, because static initialization follows source
    // order.
    for(int i = 0; i < allFields.length; ++i) {
      allFieldsSet.add(allFields[i]);
    }
  }

  /**
   * Shared mutable set, not a copy; callers must leave it unchanged.
   */
  protected static Set<String> getAllFieldsSet() {
    return allFieldsSet;
  }


  public static String[] getInternalAllFields() {
    return ActivityStepUpdate.getAllFields();
  }


  public static Set<String> getInternalAllFieldsSet() {
    return ActivityStepUpdate.getAllFieldsSet();
  }



  /**
   * The eight names match exactly the fields that have setters in this class.
   */
  private static final String[] writableFields = new String[] {
    "ActivityStepObjectId",
    "ChangeSetObjectId",
    "HeldDate",
    "OverridePercentComplete",
    "OverrideStepName",
    "PendingPercentComplete",
    "PendingStepName",
    "Status" };
    

  /**
   * Get the names of all the fields in this object that are writable
   * using the create or update operation.
   * @return The names of writable fields.
   */
  public static String[] getWritableFields() {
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
    "ActivityStepObjectId",
    "ApprovalDate",
    "ApprovalUserName",
    "ApprovalUserObjectId",
    "ChangeSetObjectId",
    "Date",
    "HeldDate",
    "OverridePercentComplete",
    "OverrideStepName",
    "PendingPercentComplete",
    "PendingStepName",
    "ProjectObjectId",
    "RequestUserObjectId",
    "Status" };
    
  /**
   * Get the names of the default XML export fields.
   * @return The names of the default XML export fields.
   */
  @Deprecated
  public static String[] getDefaultXMLExportFields() {
    int length = defaultXMLExportFields.length;
    
    String[] fields = new String[length];
    
    System.arraycopy(
      defaultXMLExportFields, 0,
      fields, 0, 
      length);

    return fields;
  }


  /**
   * Same names as internalDefaultLoadFields.
   */
  private static final String[] minimumXMLExportFields = new String[] {
    "ActivityObjectId",
    "ActivityStepObjectId",
    "ApprovalUserObjectId",
    "ChangeSetObjectId",
    "ProjectObjectId" };

  /**
   * Get the names of the minimum XML export fields.
   * @return The names of the minimum XML export fields.
   */
  public static String[] getMinimumXMLExportFields() {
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
    // Platform-dependent line endings make toString output differ between operating systems.
    String newLine = System.getProperty("line.separator");
    String xmlExportIndent = "\t";
    String xmlExportEncoding = "UTF-8";
    
    XMLFormatter xmlExportContext =
      new XMLFormatter(xmlExportIndent, newLine, xmlExportEncoding);

    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    
    ActivityStepUpdateExporter xmlExporter =
      new ActivityStepUpdateExporter(this.session, xmlExportContext);
    
    Set<String> fields = new HashSet<String>();
    String[] tokens = getLoadedFieldNames2();

    for(int i = 0; i < tokens.length; ++i) {
      fields.add(tokens[i]);
    }
    
    try {
      // Exceptions are swallowed, so the returned text may be empty or cut short.
      xmlExporter.export(pw, this, fields);
    }
    catch(Exception e) {
    }
    
    // The flush must come before sw.toString(), or buffered text is lost.
    pw.flush();
    
    return sw.toString();
  }


  /* --- constructors -------------------------------------------------- */

  /**
   * Constructs an object of this type in memory.
   * @param session The session object.
   */
  public ActivityStepUpdate(Session session) {
    // In-memory object with no ID, using the step-update slot layout.
    super(session, StepUpdateDef.STEPUPDATE_DEF);
  }


  /**
   * Constructs an object of this type in memory,
   * associated with the object with the given ID.
   * @param session The session object through which the object
   *                is managed.
   * @param objectId The object ID of the object to be associated
   *                 with this object.
   */
  public ActivityStepUpdate(Session session, ObjectId objectId) throws BusinessObjectException
  {
    super(session, StepUpdateDef.STEPUPDATE_DEF, objectId);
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
  public ActivityStepUpdate(
    Session session,
    PrmRowSet resultSet,
    int rowNumber)
  throws BusinessObjectException {
    super(session, StepUpdateDef.STEPUPDATE_DEF, resultSet, rowNumber);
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
    // The base class checks that both required IDs are set before saving.
    return super.createObject(getRequiredCreateFields());
  }

  
  /**
   * Saves one or more <code>ActivityStepUpdate</code> objects to the Integration 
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
    ActivityStepUpdate[] objs)
  throws
    ServerException, NetworkException,
    BusinessObjectException {
    return
      BusinessObject.createObjects(
        session, getRequiredCreateFields(), objs);
  }
  

  /**
   * Loads the specified object from the Integration API database.
   * @param session The session object.
   * @param fields The list of fields to load.
   * @param objectId The object's ID.
   * @return The loaded <code>ActivityStepUpdate</code> object.
   */
  public static ActivityStepUpdate load(
    Session session,
    String[] fields,
    ObjectId objectId)
  throws ServerException, NetworkException, BusinessObjectException {
    
    // The cast matches STEPUPDATE_DEF. Fields requested beyond allFieldsSet are checked against
    // that set, and the five default IDs are always added.
    return (ActivityStepUpdate)
      BusinessObject.loadObject(
        session, 
        StepUpdateDef.STEPUPDATE_DEF, 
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
   * @return The iterator to loaded <code>ActivityStepUpdate</code> objects.
   */
  public static BOIterator<ActivityStepUpdate> load(
    Session session,
    String[] fields,
    ObjectId[] objectIds)
  throws ServerException, NetworkException, BusinessObjectException {
    // Batch load with the same default fields and validation set.
    return
      BusinessObject.loadObjects(
        session,
        StepUpdateDef.STEPUPDATE_DEF,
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
    // Sends the current in-memory values of the writable fields.
    super.update();
  }
  

  /**
   * Updates all objects to the database with the current values in memory.
   * @param session The session object.
   * @param objs The array of objects to be updated to the database.
   */
  public static void update(
    Session session,
    ActivityStepUpdate[] objs)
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
    ActivityStepUpdate[] objs)
  throws
    ServerException, NetworkException,
    BusinessObjectException {
      // Batch delete through the base class, with null as the third argument.
      BusinessObject.deleteObjects(session, objs, null);
  }
  
} // end class definition for ActivityStepUpdate
