package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 *  An ActivityCode is used to classify Activities into groups. ActivityCodes are assigned to Activities
 *  through ActivityCodeAssignments.
 * <br>
 * All fields in an ActivityCode object are loaded, if no specific fields are requested while reading by calling the
 * load() method.
 */
public class ActivityCode extends com.pelsavia.integration.client.bo.extensions.ActivityCodeAssignments
{
  /**
   *  Constructs a new, uninitialized ActivityCode using the given Session.
   *
   *  @param session
   */
  public ActivityCode(Session session)
  {
    super(session, ActivityCodeDef.ACTIVITYCODE_DEF);
  }

 /**
  * This constructor is used internally by the API, to
  *  construct an ActivityCode object with an ObjectId.
  *
  * @param session
  * @param objId
  * @exception BusinessObjectException
  */
  public ActivityCode(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, ActivityCodeDef.ACTIVITYCODE_DEF, objId);
  }

 /**
  * Constructs a Business object from the given row of the PrmRowSet.
  *
  * @param session
  * @param rowSet
  * @param iIndex
  * @exception BusinessObjectException
  */
  public ActivityCode(Session session, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    super(session, ActivityCodeDef.ACTIVITYCODE_DEF, rowSet, iIndex);
  }

  /**
   *  Creates a new ActivityCode object within the database.
   *
   *  @return The new ActivityCode's ObjectId.
   *  @exception ServerException
   *  @exception BusinessObjectException
   */
  public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
  {
    return super.createObject(getRequiredCreateFields());
  }

  /**
   *  Creates ActivityCode objects within the database.
   *
   *  @param   session - a valid Session object
   *  @param   activitycodes - the array of ActivityCode to be created
   *  @return An array containing the ObjectIds for each ActivityCode, same
   *          order as the ActivityCode array, in case of success.
   *  @exception ServerException
   *  @exception NetworkException 
   *  @exception BusinessObjectException
   */
  public static ObjectId[] create(Session session, ActivityCode[] activitycodes)
        throws ServerException, NetworkException, BusinessObjectException
  {
    // Every element is created against the same required field list, and the ObjectIds come back
    // in the input array's order.
    return BusinessObject.createObjects(session, getRequiredCreateFields(), activitycodes);
  }

  /**
   *  Retrieves the ActivityCode object whose objectId is provided. The returned
   *  object will have a subset of the fields loaded: only the fields specified in the loadFields
   *  parameter, plus the fields specified by getInternalDefaultLoadFields(), are retrieved.
   *
   *  @param   session - a valid Session object
   *  @param   loadFields - a list of fields to load.
   *  @param   objId - the objectId of the ActivityCode to be read
   *  @return The ActivityCode with the specified objectId
   *  @exception ServerException
   *  @exception NetworkException 
   *  @exception BusinessObjectException
   */
  public static ActivityCode load(Session session, String[] loadFields, ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
  {
    return (ActivityCode) BusinessObject.loadObject(session, ActivityCodeDef.ACTIVITYCODE_DEF,
        getInternalDefaultLoadFields(), loadFields, objId, getInternalAllFieldsSet(), null, null);
  }

  /**
   *  Retrieves the ActivityCode objects whose ObjectIds are specified in the passed-in array. Each
   *  returned object will have a subset of the fields loaded: only the fields specified in the loadFields
   *  parameter, plus the fields specified by getInternalDefaultLoadFields(), are retrieved.
   *
   *  @param   session - a valid Session object
   *  @param   loadFields - a list of fields to load.
   *  @param   objIds - an array of ObjectIds containing the ObjectIds of the ActivityCode objects to be retrieved.
   *  @return  An iterator over the ActivityCode objects retrieved from the database.
   *  @exception ServerException
   *  @exception NetworkException 
   *  @exception BusinessObjectException
   */
  public static BOIterator<ActivityCode> load(Session session, String[] loadFields, ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
  {
    return BusinessObject.loadObjects(session, ActivityCodeDef.ACTIVITYCODE_DEF,
        getInternalDefaultLoadFields(), loadFields, objIds, getInternalAllFieldsSet(), null, null
    );

  }

  /**
   *  Updates the existing ActivityCode with the fields that have been set.
   *
   *  @exception ServerException
   *  @exception NetworkException
   *  @exception BusinessObjectException
   */
  @Override
  public void update()
        throws ServerException, NetworkException, BusinessObjectException
  {
    super.update();
  }

  /**
   * Updates the existing ActivityCode objects in the database.
   *
   * @param session  - a valid Session object
   * @param activitycodes - an array of ActivityCodes whose values need to be updated in the database.
   * @exception ServerException
   * @exception NetworkException 
   * @exception BusinessObjectException
   */

  public static void update(Session session, ActivityCode[] activitycodes)
        throws ServerException, NetworkException, BusinessObjectException
  {
     BusinessObject.updateObjects(session, activitycodes);
  }

  /**
   *  Delete an ActivityCode object within the database.
   *
   *  @exception ServerException
   *  @exception NetworkException 
   *  @exception BusinessObjectException
   */
  @Override
  public void delete()
        throws ServerException, NetworkException, BusinessObjectException
  {
    super.delete();
  }

 /**
  * Deletes the existing ActivityCode objects from the database.
  *
  * @param session  - a valid Session object
  * @param activitycodes - ActivityCode objects to be deleted
  * @exception ServerException
  * @exception NetworkException 
  * @exception BusinessObjectException
  */
  public static void delete(Session session, ActivityCode[] activitycodes)
        throws ServerException, NetworkException, BusinessObjectException
  {

    // The null third argument is passed through as given; the array is deleted in one call rather
    // than one object at a time.
    BusinessObject.deleteObjects(session, activitycodes, null);

  }

  /**
   * Finds the ActivityCodeType to which this ActivityCode belongs.
   * @param loadFields  - a list of fields to load.
   * @return  - the ActivityCodeType to which this ActivityCode belongs, or null if none is found.
   * @exception BusinessObjectException
   * @exception NetworkException 
   * @exception ServerException
   */
  public ActivityCodeType loadActivityCodeType(String[] loadFields)
       throws ServerException, NetworkException, BusinessObjectException
  {
    // The type is found by matching this code's CodeTypeObjectId against ObjectId on
    // ActivityCodeType rows; only the first match is returned.
    BOIterator<ActivityCodeType> boi = queryWithAddOns(ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF,
                    ActivityCodeType.getInternalDefaultLoadFields(), loadFields, null, null, new String[]{"CodeTypeObjectId"},
                    new String[]{"ObjectId"}, ActivityCodeType.getInternalAllFieldsSet(), null, null);

    // A null iterator or an empty result both yield null, so callers must handle a missing type.
    if(boi!=null && boi.hasNext())
     return boi.next();
    else
     return null;
  }

   /**
    * Loads the parent ActivityCode of this ActivityCode
    * @param loadFields  - a list of fields to load.
    * @return  - the parent ActivityCode, or null if none is found.
    * @exception BusinessObjectException
    * @exception NetworkException 
    * @exception ServerException
    */
  public ActivityCode loadParentActivityCode(String[] loadFields)
       throws ServerException, NetworkException, BusinessObjectException
  {
    // The parent is found by matching this code's ParentObjectId against the ObjectId of other
    // ActivityCode rows; a root code has no match and gets null.
    BOIterator<ActivityCode> boi = queryWithAddOns(ActivityCodeDef.ACTIVITYCODE_DEF,
                    getInternalDefaultLoadFields(), loadFields, null, null, new String[]{"ParentObjectId"},
                    new String[]{"ObjectId"}, getInternalAllFieldsSet(), null, null);

    if(boi!=null && boi.hasNext())
     return boi.next();
    else
     return null;
  }

 /**
  *  Create ActivityCodeChild under the given ActivityCode.
  *
  *  @return ObjectId of create ActivityCodeChild in case of success.
  * @exception NetworkException 
  * @exception ServerException
  * @exception BusinessObjectException
  */
  public ObjectId createActivityCodeChild(ActivityCode activitycodechild)
        throws ServerException, NetworkException, BusinessObjectException
  {
   // The child is linked by copying this code's ObjectId into the child's ParentObjectId, so this
   // code must already have an ObjectId.
   return createWithAddOns(activitycodechild, getRequiredCreateFields(),
                new String[]{"ObjectId"}, new String[]{"ParentObjectId"});
  }

 /**
  *  Creates ActivityCodeChildren under the given ActivityCode.
  *
  *  @param   activitycodechildren - the array of ActivityCode to be created
  *  @return An array containing the ObjectIds for each ActivityCode, same
  *          order as the ActivityCode array, in case of success.
  * @exception NetworkException 
  * @exception ServerException
  * @exception BusinessObjectException
  */
  public ObjectId[] createActivityCodeChildren(ActivityCode[] activitycodechildren)
        throws ServerException, NetworkException, BusinessObjectException
  {
   // Each child in the array receives this code's ObjectId as its ParentObjectId; the returned ids
   // follow the array order.
   return createObjectsWithAddOns(activitycodechildren, getRequiredCreateFields(),
                new String[]{"ObjectId"}, new String[]{"ParentObjectId"});
  }

  /**
   *  This API is called to get the list of ActivitycodeChildren underneath this ActivityCode,
   *  filtered with the given where clause, if one is provided. 
   *
   *  @param   loadFields - an array containing the fields to read from the ActivityCodeChildren
   *  @param   sWhereClause - the where clause to be used to filter the list of retrieved ActivityCodeChildren
   *  @param   sOrderBy - the order by clause to be used to sort the array of retrieved ActivityCodes
   *  @return An iterator to iterate over a list of ActivityCodeChildren.
   * @exception NetworkException 
   * @exception ServerException
   * @exception BusinessObjectException
   */
  public BOIterator<ActivityCode> loadActivityCodeChildren(String[] loadFields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
  {
   // This is the reverse link of loadParentActivityCode: rows whose ParentObjectId equals this
   // ObjectId, so only direct children are returned, not deeper descendants.
   return queryWithAddOns(ActivityCodeDef.ACTIVITYCODE_DEF, getInternalDefaultLoadFields(), loadFields, sWhereClause, sOrderBy,
                          new String[]{"ObjectId"}, new String[]{"ParentObjectId"}, getInternalAllFieldsSet(), null, null);
  }

  /**
   *  Retrieve all ActivityCodeAssignments under the current ActivityCode, filtered with the given
   *  where clause, if one is provided.
   *
   *  @param   loadFields - an array containing the fields to read from the ActivityCodeAssignments
   *  @param   sWhereClause - the where clause to be used to filter the list of retrieved ActivityCodeAssignments
   *  @param   sOrderBy - the order by clause to be used to sort the array of retrieved ActivityCodeAssignments
   *  @return Iterator to iterate over a list of ActivityCodeAssignments.
   * @exception NetworkException 
   * @exception ServerException
   * @exception BusinessObjectException
   */
  public BOIterator<ActivityCodeAssignment> loadActivityCodeAssignments(String[] loadFields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
  {
   // Assignments are matched on ActivityCodeObjectId equal to this code's ObjectId, using the
   // assignment definition rather than the ActivityCode one.
   return queryWithAddOns(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF,
                    ActivityCodeAssignment.getInternalDefaultLoadFields(), loadFields, sWhereClause, sOrderBy,
                    new String[]{"ObjectId"}, new String[]{"ActivityCodeObjectId"}, ActivityCodeAssignment.getInternalAllFieldsSet(), null, null);
  }

  /**
   *  Retrieve all the activities under the current ActivityCode.
   *  
   *  @param   loadFields - an array containing the fields to read from Activity
   *  @param   sWhereClause - the where clause to be used to filter the list of retrieved activities
   *  @param   sOrderBy - the order by clause to be used to sort the array of retrieved activities
   *  @return Iterator to iterate over a list of Activities.
   * @exception NetworkException 
   * @exception ServerException
   * @exception BusinessObjectException
   */
  @Override
  public BOIterator<Activity> loadActivities(String[] loadFields, String sWhereClause, String sOrderBy)
       throws ServerException, NetworkException, BusinessObjectException
  {
    return super.loadActivities(loadFields, sWhereClause, sOrderBy);
  }

 /**
  * The system assigned unique identifier for this ActivityCode.
  *
  * @return The ObjectId of this ActivityCode.
  * @exception BusinessObjectException
  */
 @Override
 public ObjectId getObjectId()
      throws BusinessObjectException
 {
   return getObjectId4(0);
 }
 /**
  * The system assigned unique identifier for this ActivityCode.
  *
  * @param o ObjectId of this ActivityCode.
  * @exception BusinessObjectException
  */
 @Override
 public void setObjectId(ObjectId o)
      throws BusinessObjectException
 {
    // ObjectId may never be cleared; a null is rejected before any field is changed.
    if(o == null)
    {
      throw(new InvalidValueException("Field \"ObjectId\" in ActivityCode may not be set to null."));
    }
    setObjectIdField(0, o);
 }

 /**
  * <p>Identifies the Project object to which this ActivityCode is directly assigned.<br>
  * This field is read-only.</p>
  *
  * @return The ObjectId of the Project for which this ActivityCode was defined.
  * @exception BusinessObjectException
  */
 public ObjectId getProjectObjectId()
      throws BusinessObjectException
 {
   return getObjectId4(2);
 }
 /**
  * <p>Identifies the parent ActivityCode object to which this ActivityCode belongs.
  * 
  * @return The ObjectId of the parent ActivityCode.
  * @exception BusinessObjectException
  */
 public ObjectId getParentObjectId()
      throws BusinessObjectException
 {
   return getObjectId4(3);
 }
 /**
  * Identifies the parent ActivityCode.
  *
  * @param o ObjectId of the parent of this ActivityCode.
  * @exception BusinessObjectException
  */
 public void setParentObjectId(ObjectId o)
      throws BusinessObjectException
 {
   setObjectIdField(3, o);
 }
 /**
  * Finds the ObjectId of the ActivityCodeType to which this ActivityCode belongs.<br>
  * This field is required.
  *
  * @return The ObjectId of the ActivityCode Type.
  * @exception BusinessObjectException
  */
 public ObjectId getCodeTypeObjectId()
      throws BusinessObjectException
 {
   return getObjectId4(4);
 }
 /**
  * Finds the ObjectId of the ActivityCodeType to which this ActivityCode belongs.
  *
  * @param o ObjectId of the ActivityCodeType
  * @exception BusinessObjectException
  */
 public void setCodeTypeObjectId(ObjectId o)
      throws BusinessObjectException
 {
   // CodeTypeObjectId is a required create field, so null is rejected here rather than at create
   // time.
   if(o == null)
   {
    throw(new InvalidValueException("Field \"CodeTypeObjectId\" in ActivityCode may not be set to null."));
   }
   setObjectIdField(4, o);
 }
 /**
  * Refers to the Name of ActivityCodeType.<br>
  * This field is read-only.
  *
  * @return The name of ActivityCodeType to which this ActivityCode belongs.
  * @exception BusinessObjectException
  */
 public String getCodeTypeName()
      throws BusinessObjectException
 {
   return getFieldStringValue(5);
 }
 /**
  * A description for this ActivityCode.<br>
  *
  * @return The description for the ActivityCode.
  * @exception BusinessObjectException
  */
 public String getDescription()
      throws BusinessObjectException
 {
   return getFieldStringValue(6);
 }
 /**
  * Description for this ActivityCode.<br>
  *
  * @param s The description for this ActivityCode.
  * @exception BusinessObjectException
  */
 public void setDescription(String s)
      throws BusinessObjectException
 {
   // Null is allowed and clears the description; only non-null values longer than 120 characters
   // are rejected, for example a 121-character string.
   if(s != null && s.length() > 120)
   {
    throw(new InvalidValueException("Field \"Description\" in ActivityCode may not contain more than 120 characters."));
   }
   setStringField(6, s);
 }
 /**
  * Refers to the Value of the ActivityCode.<br>
  * This field is required.
  *
  * @return The code value.
  * @exception BusinessObjectException
  */
 public String getCodeValue()
      throws BusinessObjectException
 {
   return getFieldStringValue(7);
 }
 /**
  * Refers to the Value of the ActivityCode.<br>
  *
  * @param s The code value.
  * @exception BusinessObjectException
  */
 public void setCodeValue(String s)
      throws BusinessObjectException
 {
   // The checks run in order: null first, then length, then blank, so a 25-space string fails on
   // length rather than on being blank.
   if(s == null)
   {
    throw(new InvalidValueException("Field \"CodeValue\" in ActivityCode may not be set to null."));
   }
   if(s.length() > 20)
   {
    throw(new InvalidValueException("Field \"CodeValue\" in ActivityCode may not contain more than 20 characters."));
   }
   // Trimming makes an all-whitespace value such as three spaces count as zero length, but the
   // untrimmed value is what gets stored.
   if(s.trim().length() == 0)
   {
    throw(new InvalidValueException("Field \"CodeValue\" in ActivityCode may not be of zero length."));
   }
   setStringField(7, s);
 }
 /**
  * This field sequences the code values.<br>
  *
  * @return The sequence number of the ActivityCode.
  * @exception BusinessObjectException
  */
 public int getSequenceNumber()
      throws BusinessObjectException
 {
   return getFieldIdValue(8);
 }
 /**
  * This field sequences the code values.<br>
  *
  * @param i The sequence number of the ActivityCode.
  * @exception BusinessObjectException
  */
 public void setSequenceNumber(int i)
      throws BusinessObjectException
 {
   setIntField(8, i);
 }
 /**
  * Code Type Scope determines where the code type is used.<br>
  * This field is read-only.<br>
  *
  * @return The scope of the code type.
  * @exception BusinessObjectException
  */
 public ActivityCodeTypeScope getCodeTypeScope()
      throws BusinessObjectException
 {
   // The scope is stored as text and converted to the enum on each call.
   String sType = getFieldStringValue(11);
   ActivityCodeTypeScope type = ActivityCodeTypeScope.getActivityCodeTypeScope(sType);
   return type;
 }
 /**
  * Returns the date that this ActivityCode was created.<br>
  * This field is read-only.
  *
  * @return The creation-time of this ActivityCode.
  * @exception BusinessObjectException
  */
 public Date getCreateDate()
      throws BusinessObjectException
 {
   return getDate2(13);
 }
 /**
  * Returns the last date that this ActivityCode was updated.<br>
  * This field is read-only.
  *
  * @return The last update time of this ActivityCode.
  * @exception BusinessObjectException
  */
 public Date getLastUpdateDate()
      throws BusinessObjectException
 {
   return getDate2(14);
 }
 /**
  * Returns the name of the user who created this ActivityCode.<br>
  * This field is read-only.
  *
  * @return Name of the user who created this ActivityCode.
  * @exception BusinessObjectException
  */
 public String getCreateUser()
      throws BusinessObjectException
 {
   return getFieldStringValue(15);
 }
 /**
  * Returns the name of the user who last updated this ActivityCode.<br>
  * This field is read-only.
  *
  * @return Name of the user who last updated this ActivityCode.
  * @exception BusinessObjectException
  */
 public String getLastUpdateUser()
      throws BusinessObjectException
 {
   return getFieldStringValue(16);
 }
 /**
  * These names are passed to createObject and createObjects as the fields that must be set before
  * a create; they match the two setters that reject null.
  */
 private static final String[] requiredCreateFields =
 {
  "CodeTypeObjectId",
  "CodeValue"
 };
 /**
  * Returns an array of all of the required fields for creating a ActivityCode.
  *
  * @return An array of all of the required fields for creating a ActivityCode.
  */
 public static String[] getRequiredCreateFields()
 {
   // A fresh copy is returned so callers cannot alter the shared static array; the same pattern is
   // used by every field-list getter in this class.
   int iNumFields = requiredCreateFields.length;
   String[] fields = new String[iNumFields];
   System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
   return fields;
 }
 private static final String[] filterableFields =
 {
  "CodeTypeName",
  "CodeTypeObjectId",
  "CodeTypeScope",
  "CodeValue",
  "CreateDate",
  "CreateUser",
  "Description",
  "LastUpdateDate",
  "LastUpdateUser",
  "ObjectId",
  "ParentObjectId",
  "ProjectObjectId",
  "SequenceNumber"
 };
 /**
  * Returns an array of all of the fields that can be used for custom filtering (WHERE clause) in a ActivityCode query.
  *
  * @return An array of all of the filterable fields.
  */
 public static String[] getFilterableFields()
 {
   int iNumFields = filterableFields.length;
   String[] fields = new String[iNumFields];
   System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
   return fields;
 }
 /**
  * These fields are always added to whatever loadFields a caller passes to load, so ObjectId and
  * the parent, type and project links are present on every loaded ActivityCode.
  */
 private static final String[] internalDefaultLoadFields =
 {
   "CodeTypeObjectId",
   "ObjectId",
   "ParentObjectId",
   "ProjectObjectId"
 };
 /**
  * The fields loaded by default. This is an internal method.
  * @return An array of the fields loaded by default.
  * @exclude
  */
 public static String[] getInternalDefaultLoadFields()
 {
   int iNumFields = internalDefaultLoadFields.length;
   String[] fields = new String[iNumFields];
   System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
   return fields;
 }

 private static final String[] allFields =
 {
  "CodeTypeName",
  "CodeTypeObjectId",
  "CodeTypeScope",
  "CodeValue",
  "CreateDate",
  "CreateUser",
  "Description",
  "LastUpdateDate",
  "LastUpdateUser",
  "ObjectId",
  "ParentObjectId",
  "ProjectObjectId",
  "SequenceNumber"
 };

 /**
  * Returns an array of all of the fields that can be read.
  *
  * @return an array of all of the fields that can be read for a ActivityCode
  */
 public static String[] getAllFields()
 {
   int iNumFields = allFields.length;
   String[] fields = new String[iNumFields];
   System.arraycopy(allFields, 0, fields, 0, iNumFields);
   return fields;
 }

 /**
  * The set is filled once in the static block below from allFields and is returned directly, not
  * copied; callers of getAllFieldsSet and getInternalAllFieldsSet share this same mutable HashSet.
  */
 private static final java.util.Set<String> allFieldsSet = new java.util.HashSet<String>();

 /**
  * Static initializers run in textual order, so allFields is already assigned when this loop runs;
  * moving the block above the allFields declaration would leave the set empty.
  */
 static
 {
   for(int i = 0; i < allFields.length; i++)
   {
     allFieldsSet.add(allFields[i]);
   }
 }
 /**
  *  A protected method returning the set of all fields.
  */
 protected static java.util.Set<String> getAllFieldsSet()
 {
   return allFieldsSet;
 }
 /**
  * All fields of this class. This is an internal method.
  * @return An array of all fields.
  */
 public static String[] getInternalAllFields()
 {
   return getAllFields();
 }
 /**
  * All fields of this class. This is an internal method.
  * @return A Set of all fields.
  */
 public static java.util.Set<String> getInternalAllFieldsSet()
 {
   return getAllFieldsSet();
 }

 /**
  * ProjectObjectId, CodeTypeName, CodeTypeScope and the create and update audit fields are absent
  * here, matching their getters having no setters.
  */
 private static final String[] writableFields =
 {
  "CodeTypeObjectId",
  "CodeValue",
  "Description",
  "ObjectId",
  "ParentObjectId",
  "SequenceNumber"
 };
 /**
  * Returns an array of all of the fields that can be updated for a ActivityCode.
  *
  * @return An array of all of the fields that can be updated in this class.
  */
 public static String[] getWritableFields()
 {
   int iNumFields = writableFields.length;
   String[] fields = new String[iNumFields];
   System.arraycopy(writableFields, 0, fields, 0, iNumFields);
   return fields;
 }
 private static final String[] defaultXMLExportFields =
 {
  "CodeTypeName",
  "CodeTypeObjectId",
  "CodeTypeScope",
  "CodeValue",
  "CreateDate",
  "CreateUser",
  "Description",
  "LastUpdateDate",
  "LastUpdateUser",
  "ObjectId",
  "ParentObjectId",
  "ProjectObjectId",
  "SequenceNumber"
 };
 /**
  * Returns an array of all of the fields that get exported when fields are not provided.
  * @return An array of all of the fields that get exported when fields are not provided.
  */
 public static String[] getDefaultXMLExportFields()
 {
   int iNumFields = defaultXMLExportFields.length;
   String[] fields = new String[iNumFields];
   System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
   return fields;
 }
 /**
  * Listed fields are always exported whenever any field list is supplied, so an export keeps the
  * identity and link fields even if the caller omits them.
  */
 private static final String[] minimumXMLExportFields =
 {
  "CodeTypeObjectId",
  "CodeValue",
  "ObjectId",
  "ParentObjectId",
  "ProjectObjectId"
 };
 /**
  * Returns an array of all of the fields that will always be exported when fields are provided.
  * @return An array of all of the fields that will always be exported when any fields are provided.
  * @exclude
  */
 public static String[] getMinimumXMLExportFields()
 {
   int iNumFields = minimumXMLExportFields.length;
   String[] fields = new String[iNumFields];
   System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
   return fields;
 }
 /**
  * Returns a String representation of the ActivityCode.
  *  The string will contain newline characters, and tab characters for indenting.
  *
  * @return A String representation of this ActivityCode.
  */
 @Override
 public String toString()
 {
   // The platform line separator and a tab are used, so the output differs between operating
   // systems in its line endings.
   String separator = System.getProperty("line.separator");
   String spacing = "\t";
   // The encoding name is handed to the XMLFormatter, while the text itself stays in a Java
   // String; the writer performs no byte conversion here.
   String encoding = "UTF-8";

   StringWriter sw = new StringWriter();
   // The PrintWriter wraps an in-memory StringWriter, so nothing here blocks on I/O; flushing
   // before reading the buffer ensures every character written by the exporter is present in the
   // returned string.
   PrintWriter pw = new PrintWriter(sw);

   com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityCodeExporter activitycodeExporter = new com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityCodeExporter(this.session,
                    new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(spacing, separator, encoding));

   java.util.Set<String> hsFields = new java.util.HashSet<String>();

   // Only the fields already loaded on this object are passed to the exporter, so the string
   // reflects the current in-memory state and triggers no extra load for unloaded fields.
   String[] fields = getLoadedFieldNames2();
   for(int i = 0; i < fields.length; i++)
   {
      hsFields.add(fields[i]);
   }
   // Any exception raised while exporting is swallowed, so toString() never throws; on failure the
   // result holds only whatever the exporter wrote before the error, which may be an empty string.
   try
   {
     activitycodeExporter.writeObject(pw, this, hsFields);
   }
   catch(Exception e)
   {
     // We are not doing anything about the exception
   }
   pw.flush();
   return sw.toString();
 }
}
