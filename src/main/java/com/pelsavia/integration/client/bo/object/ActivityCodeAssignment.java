/*
 * Represents one code value assigned to an activity under one code type, as a business object
 * built on the ActivityActivityCode schema definition. Its identity is a two-part key: the
 * activity's primary key, then the code type's primary key. Static methods pass arrays of these
 * objects to the BusinessObject batch create, load, update and delete calls. The instance load
 * methods follow one of this object's id fields to fetch the related code type, code, activity or
 * project. Getters read fields by fixed index, the static field-name getters return copies of
 * their arrays, and toString renders the loaded fields as XML.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityCodeAssignmentExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** ActivityCodeAssignment
  * A code value assigned to an activity for a given code type
  *
  * Writable
  */
public class ActivityCodeAssignment extends BusinessObject
{
  /**
   * Builds an empty assignment bound to the session with no key yet, so the required fields must
   * be set before create().
   */
  public ActivityCodeAssignment(Session session)
  {
    super(session,ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF);
  }

  /**
   * Binds to an existing assignment by its composite ObjectId, the kind createObjectId returns.
   */
  public ActivityCodeAssignment(Session session, ObjectId objId) throws BusinessObjectException
  {
    super(session,ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, objId);
  }

  /**
   * Sets the key from the two ids in a list, activity first and code type second, which is the
   * same part order that createObjectId and getObjectId use.
   */
  public ActivityCodeAssignment(Session session, ObjectId activityObjectId, ObjectId activityCodeTypeObjectId) throws BusinessObjectException
  {
    super(session,ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF);
    List<Object> keys = new ArrayList<Object>();
    keys.add(activityObjectId);
    keys.add(activityCodeTypeObjectId);
    initKeys(keys);
  }

	/**
	 * Builds the composite id from the primary key values of both ids, with keys[0] as the
	 * activity and keys[1] as the code type. A null id fails fast with IllegalArgumentException. A
	 * MultipartObjectIdException raised while reading a primary key value is rethrown as
	 * InvalidValueException, so callers see a checked validation error instead.
	 */
	public static ObjectId createObjectId(ObjectId activityObjectId, ObjectId activityCodeTypeObjectId) throws InvalidValueException
	{
		if (activityObjectId != null && activityCodeTypeObjectId != null)
		{
			try
			{
				Object[] keys = new Object[2];
                keys[0] = activityObjectId.getPrimaryKeyValue();
                keys[1] = activityCodeTypeObjectId.getPrimaryKeyValue();
				return new ObjectId(keys); 
			}
			catch (MultipartObjectIdException e)
			{
				throw new InvalidValueException("Unable to create ObjectId.  At least one input parameter is not valid.", e);
			}
		}
		else			
		{
			throw new IllegalArgumentException("Unable to create ObjectId.  Input parameters may not be null."); 
		}
	}

  /**
   * Rebuilds the composite id from the current values of field 0 (activity) and field 6 (code
   * type) rather than holding a stored id. After setActivityObjectId, the result therefore
   * reflects the new activity.
   */
  @Override
  public ObjectId getObjectId() throws BusinessObjectException
  {
    try
    {
      Object[] keys = new Object[2];
      keys[0] = this.getActivityObjectId().getPrimaryKeyValue();
      keys[1] = this.getActivityCodeTypeObjectId().getPrimaryKeyValue();
      return new ObjectId(keys); 
    }
	  catch (MultipartObjectIdException e)
	  {
	    throw new BusinessObjectException("Unable to get ObjectId.  Field is invalid.",e);
	  }
  }

  /**
   * Builds the object from row iIndex of a row set that has already been fetched.
   */
  public ActivityCodeAssignment(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
  {
    super(session,ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, rowSet, iIndex);
  }

  public ObjectId create() throws ServerException, NetworkException, BusinessObjectException
  {
    // Hands the base class a fresh copy of the required field names, ActivityCodeObjectId and
    // ActivityObjectId, together with this object's values.
    return super.createObject(getRequiredCreateFields());
  }

  public static ObjectId[] create(Session session, ActivityCodeAssignment[] activitycodeassignments) throws ServerException, NetworkException, BusinessObjectException
  {
    // Creates all given assignments in one batch call and returns their ids from the base class.
    return BusinessObject.createObjects(session, getRequiredCreateFields(), activitycodeassignments);
  }

  public static ActivityCodeAssignment load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes the internal default load fields, the caller's fields and the full field set, so the
    // base class can combine the requested fields with the four id fields.
    return (ActivityCodeAssignment)BusinessObject.loadObject(session, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
  }

  public static BOIterator<ActivityCodeAssignment> load(Session session, String[] fields, ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException
  {
    // Batch form of load: it fetches every id in objIds and returns them as an iterator, not as an
    // array.
    return BusinessObject.loadObjects(session, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
  }

  @Override
  public void update() throws ServerException, NetworkException, BusinessObjectException
  {
    super.update();
  }

  public static void update(Session session, ActivityCodeAssignment[] activitycodeassignments) throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.updateObjects(session, activitycodeassignments);
  }

  @Override
  public void delete() throws ServerException, NetworkException, BusinessObjectException
  {
    super.delete();
  }

  public static void delete(Session session, ActivityCodeAssignment[] activitycodeassignments) throws ServerException, NetworkException, BusinessObjectException
  {
    // The null third argument is passed to deleteObjects unchanged.
    BusinessObject.deleteObjects(session, activitycodeassignments, null);
  }

  public ActivityCodeType loadActivityCodeType(String[] fields) throws ServerException, NetworkException, BusinessObjectException
  {
    // Joins this object's ActivityCodeTypeObjectId to the code type's ObjectId. The method returns
    // the first match, or null when the iterator is null or empty.
    BOIterator<ActivityCodeType> boi = queryWithAddOns(ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, ActivityCodeType.getInternalDefaultLoadFields(), fields, null, null,
      new String[]{"ActivityCodeTypeObjectId"}, new String[]{"ObjectId"}, ActivityCodeType.getInternalAllFieldsSet(), null, null);
    if (boi != null && boi.hasNext())
    {
      return boi.next();
    }
    else
    {
      return null;
    }
  }

  public ActivityCode loadActivityCode(String[] fields) throws ServerException, NetworkException, BusinessObjectException
  {
    // Same join pattern as loadActivityCodeType, here from ActivityCodeObjectId to the code's
    // ObjectId, and it returns null when nothing matches.
    BOIterator<ActivityCode> boi = queryWithAddOns(ActivityCodeDef.ACTIVITYCODE_DEF, ActivityCode.getInternalDefaultLoadFields(), fields, null, null,
      new String[]{"ActivityCodeObjectId"}, new String[]{"ObjectId"}, ActivityCode.getInternalAllFieldsSet(), null, null);
    if (boi != null && boi.hasNext())
    {
      return boi.next();
    }
    else
    {
      return null;
    }
  }

  public Activity loadActivity(String[] fields) throws ServerException, NetworkException, BusinessObjectException
  {
    // Follows ActivityObjectId to the activity, and returns null when no row comes back.
    BOIterator<Activity> boi = queryWithAddOns(ActivityDef.ACTIVITY_DEF, Activity.getInternalDefaultLoadFields(), fields, null, null,
      new String[]{"ActivityObjectId"}, new String[]{"ObjectId"}, Activity.getInternalAllFieldsSet(), null, null);
    if (boi != null && boi.hasNext())
    {
      return boi.next();
    }
    else
    {
      return null;
    }
  }

  public Project loadProject(String[] fields) throws ServerException, NetworkException, BusinessObjectException
  {
    // Follows ProjectObjectId, a field that is loaded by default, to the owning project; it
    // returns null when there is no match.
    BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, null, null,
      new String[]{"ProjectObjectId"}, new String[]{"ObjectId"}, Project.getInternalAllFieldsSet(), null, null);
    if (boi != null && boi.hasNext())
    {
      return boi.next();
    }
    else
    {
      return null;
    }
  }

  public ObjectId getActivityObjectId() throws BusinessObjectException
  {
    return getObjectId4(0);
  }

  public void setActivityObjectId(ObjectId o) throws BusinessObjectException
  {
    // Field 0 is the first key part and a required create field, so null is rejected before the
    // value is stored.
    if (o == null)
    {
      throw new InvalidValueException("Field \"ActivityObjectId\" in ActivityCodeAssignment may not be set to null.");
    }
    setObjectIdField(0,o);
  }

  public String getActivityId() throws BusinessObjectException
  {
    return getFieldStringValue(1);
  }

  public ObjectId getWBSObjectId() throws BusinessObjectException
  {
    return getObjectId4(2);
  }

  public String getActivityName() throws BusinessObjectException
  {
    return getFieldStringValue(3);
  }

  public ObjectId getProjectObjectId() throws BusinessObjectException
  {
    return getObjectId4(4);
  }

  public String getProjectId() throws BusinessObjectException
  {
    return getFieldStringValue(5);
  }

  public ObjectId getActivityCodeTypeObjectId() throws BusinessObjectException
  {
    return getObjectId4(6);
  }

  public ObjectId getActivityCodeObjectId() throws BusinessObjectException
  {
    return getObjectId4(7);
  }

  public void setActivityCodeObjectId(ObjectId o) throws BusinessObjectException
  {
    // Field 7 is required for create, so null is rejected here rather than failing later on the
    // server.
    if (o == null)
    {
      throw new InvalidValueException("Field \"ActivityCodeObjectId\" in ActivityCodeAssignment may not be set to null.");
    }
    setObjectIdField(7,o);
  }

  public String getActivityCodeTypeName() throws BusinessObjectException
  {
    return getFieldStringValue(8);
  }

  public String getActivityCodeDescription() throws BusinessObjectException
  {
    return getFieldStringValue(10);
  }

  public String getActivityCodeValue() throws BusinessObjectException
  {
    return getFieldStringValue(11);
  }

  public ActivityCodeTypeScope getActivityCodeTypeScope() throws BusinessObjectException
  {
    // Reads field 15 as its stored string and maps it to the enum through
    // ActivityCodeTypeScope.getActivityCodeTypeScope.
    String sType = getFieldStringValue(15);
    ActivityCodeTypeScope type = ActivityCodeTypeScope.getActivityCodeTypeScope(sType);
    return type;
  }

  public java.util.Date getCreateDate() throws BusinessObjectException
  {
    return getDate2(16);
  }

  public java.util.Date getLastUpdateDate() throws BusinessObjectException
  {
    return getDate2(17);
  }

  public String getCreateUser() throws BusinessObjectException
  {
    return getFieldStringValue(18);
  }

  public String getLastUpdateUser() throws BusinessObjectException
  {
    return getFieldStringValue(19);
  }

  public boolean getIsBaseline() throws BusinessObjectException
  {
    // Field 20 is a yes/no value whose Boolean can be null when unset; that case is reported as
    // false, so this getter never returns null.
    Boolean b = getYesNo(20).getBoolean();
    if (b == null)
    {
      return false;
    }
    return b;
  }

  /**
   * Names checked on create. ActivityCodeTypeObjectId is not among them even though it is the
   * second key part.
   */
  private static final String[] requiredCreateFields = {
    "ActivityCodeObjectId",
    "ActivityObjectId"
  };

  public static String[] getRequiredCreateFields()
  {
    // Returns a copy, so callers cannot alter the shared static array. The other public array
    // getters below follow the same pattern.
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Holds the same seventeen names as allFields.
   */
  private static final String[] filterableFields = {
    "ActivityCodeDescription",
    "ActivityCodeObjectId",
    "ActivityCodeTypeName",
    "ActivityCodeTypeObjectId",
    "ActivityCodeTypeScope",
    "ActivityCodeValue",
    "ActivityId",
    "ActivityName",
    "ActivityObjectId",
    "CreateDate",
    "CreateUser",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ProjectId",
    "ProjectObjectId",
    "WBSObjectId"
  };

  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * The four id fields that are always loaded, matching minimumXmlExportFields.
   */
  private static final String[] internalDefaultLoadFields = {
    "ActivityCodeObjectId",
    "ActivityCodeTypeObjectId",
    "ActivityObjectId",
    "ProjectObjectId"
  };

  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = internalDefaultLoadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
    return fields;
  }

  private static final String[] allFields = {
    "ActivityCodeDescription",
    "ActivityCodeObjectId",
    "ActivityCodeTypeName",
    "ActivityCodeTypeObjectId",
    "ActivityCodeTypeScope",
    "ActivityCodeValue",
    "ActivityId",
    "ActivityName",
    "ActivityObjectId",
    "CreateDate",
    "CreateUser",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ProjectId",
    "ProjectObjectId",
    "WBSObjectId"
  };

  public static String[] getAllFields()
  {
    int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Filled once by the static block below from allFields. Static initializers run in textual
   * order, so allFields must stay declared above this block or the loop would read null.
   */
  private static final Set<String> allFieldsSet = new HashSet<String>();
  static
  {
    for (int i = 0; i < allFields.length; i++)
    {
      allFieldsSet.add(allFields[i]);
    }
  }
  
  /**
   * Returns the shared set itself, not a copy, and callers must not modify it.
   * getInternalAllFieldsSet exposes this same instance.
   */
  protected static Set<String> getAllFieldsSet()
  {
    return allFieldsSet;
  }

  public static String[] getInternalAllFields()
  {
    return getAllFields();
  }
  
  public static Set<String> getInternalAllFieldsSet()
  {
    return getAllFieldsSet();
  }

  /**
   * Only these two fields have setters; the code type part of the key cannot be changed after
   * construction.
   */
  private static final String[] writableFields = {
    "ActivityCodeObjectId",
    "ActivityObjectId"
  };

  public static String[] getWritableFields()
  {
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Holds the same seventeen names as allFields, so a default export covers every field.
   */
  private static final String[] defaultXmlExportFields = {
    "ActivityCodeDescription",
    "ActivityCodeObjectId",
    "ActivityCodeTypeName",
    "ActivityCodeTypeObjectId",
    "ActivityCodeTypeScope",
    "ActivityCodeValue",
    "ActivityId",
    "ActivityName",
    "ActivityObjectId",
    "CreateDate",
    "CreateUser",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ProjectId",
    "ProjectObjectId",
    "WBSObjectId"
  };

  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
    return fields;
  }

  private static final String[] minimumXmlExportFields = {
    "ActivityCodeObjectId",
    "ActivityCodeTypeObjectId",
    "ActivityObjectId",
    "ProjectObjectId"
  };

  public static String[] getMinimumXMLExportFields()
  {
    int iNumFields = minimumXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
    return fields;
  }


  /** method that returns an XML string that represents the state of this object
    * as determined by the fields that have been loaded into this object.
   */
  @Override
  public String toString()
  {
    // Output uses the platform line separator and tab indentation, declared as UTF-8.
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8";
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    // The exporter is bound to this object's session and writes into pw, which wraps the
    // StringWriter that is returned.
    ActivityCodeAssignmentExporter activitycodeassignmentExporter = new ActivityCodeAssignmentExporter(session, new XMLFormatter(spacing, separator, encoding));
    Set<String> hsFields = new HashSet<String>();
	  // Only fields loaded into this object go into the set, so the XML shows exactly what has
	  // been fetched or set, not all seventeen fields.
	  String[] fields = getLoadedFieldNames2();
	  for (int i=0; i<fields.length; i++)
	  {
	     hsFields.add(fields[i]);
	  }
    try
    {
      // Any exception from the exporter is dropped, so the returned string holds whatever was
      // written before the failure and may be empty.
      activitycodeassignmentExporter.writeObject(pw, this, hsFields);
    }
    catch (Exception ex)
    {
    }
    pw.flush();
    // The flush comes before reading the buffer, so all output written through pw is included.
    return sw.toString();
  }
}
