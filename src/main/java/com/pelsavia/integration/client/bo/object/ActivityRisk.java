/*
 * Models one link between an activity and a risk as a business object whose fields are read and
 * written by numeric index through the BusinessObject base class. Its identity is a two-part
 * ObjectId built from the risk key and then the activity key, and the three-argument constructor,
 * createObjectId and getObjectId all use that order. Related Activity, Project and Risk records
 * are fetched by matching this object's foreign-key field against the target's ObjectId. Static
 * field-name tables say which fields are required on create, filterable, writable, loaded by
 * default and exported, and the array getters return copies of them.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityRiskDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.RiskDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityRiskExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityRisk extends BusinessObject
{
  /**
   * Queries activities whose ObjectId equals this record's ActivityObjectId. It loads Activity's
   * default fields plus the caller's fields, and passes Activity's full field set along. Only the
   * first match is returned.
   */
  public Activity loadActivity(String[] fields)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    BOIterator<Activity> boi = queryWithAddOns((BusinessObjectDef)ActivityDef
      .ACTIVITY_DEF, Activity
      .getInternalDefaultLoadFields(), fields, null, null,
      new String[] { "ActivityObjectId" }, new String[] { "ObjectId" },
      Activity.getInternalAllFieldsSet(), null, null);

    // A null iterator and an empty one both yield null, so callers must check the result before
    // using it.
    if ((boi != null) && (boi.hasNext()))
    {
      return boi.next();
    }
    else
    {
      return null;
    }
  }

  /**
   * Same lookup as loadActivity, but ProjectObjectId is matched to the project's ObjectId. A
   * missing project gives null.
   */
  public Project loadProject(String[] fields)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    BOIterator<Project> boi = queryWithAddOns((BusinessObjectDef)ProjectDef
      .PROJECT_DEF, Project
      .getInternalDefaultLoadFields(), fields, null, null,
      new String[] { "ProjectObjectId" }, new String[] { "ObjectId" },
      Project.getInternalAllFieldsSet(), null, null);

    if ((boi != null) && (boi.hasNext()))
    {
      return boi.next();
    }
    else
    {
      return null;
    }
  }

  /**
   * Same lookup again, with RiskObjectId matched to the risk's ObjectId. Only the first row is
   * used.
   */
  public Risk loadRisk(String[] fields)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    BOIterator<Risk> boi = queryWithAddOns((BusinessObjectDef)RiskDef
      .RISK_DEF, Risk
      .getInternalDefaultLoadFields(), fields, null, null,
      new String[] { "RiskObjectId" }, new String[] { "ObjectId" },
      Risk.getInternalAllFieldsSet(), null, null);

    if ((boi != null) && (boi.hasNext()))
    {
      return boi.next();
    }
    else
    {
      return null;
    }
  }

  /**
   * The project fields at indexes 1 to 3 have no setters and are not in writableFields, so they
   * are only read from loaded data.
   */
  public ObjectId getProjectObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(1);
  }

  public String getProjectName()
    throws BusinessObjectException
  {
    return getFieldStringValue(2);
  }

  public String getProjectId()
    throws BusinessObjectException
  {
    return getFieldStringValue(3);
  }

  public ObjectId getRiskObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(4);
  }

  /**
   * Null is rejected before index 4 is written, the same index getRiskObjectId reads. RiskObjectId
   * is the first part of the composite key, so changing it changes what getObjectId returns.
   */
  public void setRiskObjectId(ObjectId objectId)
    throws BusinessObjectException
  {
    if (objectId == null)
    {
      throw new InvalidValueException("Field \"RiskObjectId\" in ActivityRisk may not be set to null.");
    }

    setObjectIdField(4, objectId);
  }

  public String getRiskId()
    throws BusinessObjectException
  {
    return getFieldStringValue(5);
  }

  public String getRiskName()
    throws BusinessObjectException
  {
    return getFieldStringValue(6);
  }

  public ObjectId getActivityObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(7);
  }

  /**
   * Same null rule as setRiskObjectId, for index 7. ActivityObjectId is the second part of the
   * composite key.
   */
  public void setActivityObjectId(ObjectId objectId)
    throws BusinessObjectException
  {
    if (objectId == null)
    {
      throw new InvalidValueException("Field \"ActivityObjectId\" in ActivityRisk may not be set to null.");
    }

    setObjectIdField(7, objectId);
  }

  public String getActivityId()
    throws BusinessObjectException
  {
    return getFieldStringValue(8);
  }

  public String getActivityName()
    throws BusinessObjectException
  {
    return getFieldStringValue(9);
  }

  /**
   * The audit fields at indexes 105 to 108 have no setters. They are read only from loaded data.
   */
  public Date getCreateDate()
    throws BusinessObjectException
  {
    return getDate2(105);
  }

  public Date getLastUpdateDate()
    throws BusinessObjectException
  {
    return getDate2(106);
  }

  public String getCreateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(107);
  }

  public String getLastUpdateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(108);
  }

  /**
   * A missing value reads as false, so an unloaded or empty flag looks the same as an explicit
   * false.
   */
  public boolean getIsBaseline()
    throws BusinessObjectException
  {
    Boolean isBaseline = getBoolean2(109);
    if (isBaseline == null)
      return false;
    return isBaseline.booleanValue();
  }

  /**
   * Same null-to-false rule as getIsBaseline.
   */
  public boolean getIsTemplate()
    throws BusinessObjectException
  {
    Boolean isTemplate = getBoolean2(110);
    if (isTemplate == null)
      return false;
    return isTemplate.booleanValue();
  }

  /**
   * Both foreign keys must be named at creation. They are also the only two entries in
   * writableFields.
   */
  private static final String[] requiredCreateFields = { "ActivityObjectId", "RiskObjectId" };

  /**
   * Returns a new copy on each call so callers cannot change the shared table. The other array
   * getters below work the same way.
   */
  public static String[] getRequiredCreateFields()
  {
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;
  }

  private static final String[] filterableFields = { "ActivityId", "ActivityName", "ActivityObjectId", "CreateDate", "CreateUser", "IsBaseline", "IsTemplate", "LastUpdateDate", "LastUpdateUser", "ProjectId", "ProjectName", "ProjectObjectId", "RiskId", "RiskName", "RiskObjectId" };

  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Only the three key fields are in the default load list. The load methods and the loadX helpers
   * pass this list alongside the caller's own fields.
   */
  private static final String[] internalDefaultLoadFields = { "ActivityObjectId", "ProjectObjectId", "RiskObjectId" };

  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = internalDefaultLoadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
    return fields;
  }

  private static final String[] allFields = { "ActivityId", "ActivityName", "ActivityObjectId", "CreateDate", "CreateUser", "IsBaseline", "IsTemplate", "LastUpdateDate", "LastUpdateUser", "ProjectId", "ProjectName", "ProjectObjectId", "RiskId", "RiskName", "RiskObjectId" };

  public static String[] getAllFields()
  {
    int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Filled by the static block below. Static initializers run in textual order, so allFields is
   * already set when that block reads it.
   */
  private static final Set<String> allFieldsSet = new HashSet<String>();

  static
  {
    for (int i = 0; i < allFields.length; i++)
    {
      allFieldsSet.add(allFields[i]);
    }
  }

  private static final String[] writableFields = { "ActivityObjectId", "RiskObjectId" };
  private static final String[] defaultXmlExportFields = { "ActivityId", "ActivityName", "ActivityObjectId", "CreateDate", "CreateUser", "IsBaseline", "IsTemplate", "LastUpdateDate", "LastUpdateUser", "ProjectId", "ProjectName", "ProjectObjectId", "RiskId", "RiskName", "RiskObjectId" };

  private static final String[] minimumXmlExportFields = { "ActivityObjectId", "ProjectObjectId", "RiskObjectId" };

  /**
   * Returns the shared set itself, not a copy, so anything that changes it affects every later
   * caller.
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

  public static String[] getWritableFields()
  {
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;
  }

  @Deprecated
  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
    return fields;
  }

  public static String[] getMinimumXMLExportFields()
  {
    int iNumFields = minimumXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Renders the loaded fields as tab-indented XML with the platform line separator. Any exception
   * from the exporter is discarded, so the result may be partial or empty instead of an error.
   */
  @Override
  public String toString()
  {
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8";
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    ActivityRiskExporter activityriskExporter = new ActivityRiskExporter(session, new XMLFormatter(spacing, separator, encoding));
    Set<String> hsFields = new HashSet<String>();
    String[] fields = getLoadedFieldNames2();
    for (int i = 0; i < fields.length; i++)
    {
      hsFields.add(fields[i]);
    }

    try {
      activityriskExporter.writeObject(pw, this, hsFields);
    } catch (Exception e) {
    }
    pw.flush();
    return ((Object)sw).toString();
  }

  public ActivityRisk(Session session) {
    super(session, ActivityRiskDef.ACTIVITYRISK_DEF);
  }

  public ActivityRisk(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, ActivityRiskDef.ACTIVITYRISK_DEF, objId);
  }

  /**
   * Keys are added risk first, then activity, the same order createObjectId and getObjectId use.
   * Swapping them would give a different identity.
   */
  public ActivityRisk(Session session, ObjectId riskObjectId, ObjectId activityObjectId)
    throws BusinessObjectException
  {
    super(session, ActivityRiskDef.ACTIVITYRISK_DEF);

    List<Object> keys = new ArrayList<Object>();
    keys.add(riskObjectId);
    keys.add(activityObjectId);
    initKeys(keys);
  }

  /**
   * Builds the composite identity from each id's primary-key value, risk then activity. Null
   * inputs raise IllegalArgumentException. A MultipartObjectIdException from ObjectId is rewrapped
   * as InvalidValueException with the cause kept.
   */
  public static ObjectId createObjectId(ObjectId riskObjectId, ObjectId activityObjectId)
    throws InvalidValueException
  {
    if ((riskObjectId == null) || (activityObjectId == null))
    {
      throw new IllegalArgumentException("Unable to create ObjectId.  Input parameters may not be null.");
    }

    try
    {
      Object[] keys = new Object[2];
      keys[0] = riskObjectId.getPrimaryKeyValue();
      keys[1] = activityObjectId.getPrimaryKeyValue();

      return new ObjectId(keys);
    }
    catch (MultipartObjectIdException e)
    {
      throw new InvalidValueException("Unable to create ObjectId.  At least one input parameter is not valid.", e);
    }
  }

  /**
   * Rebuilds the identity from the current RiskObjectId and ActivityObjectId fields on each call,
   * so it reflects setter calls made since loading. A MultipartObjectIdException becomes a
   * BusinessObjectException.
   */
  @Override
  public ObjectId getObjectId()
    throws BusinessObjectException
  {
    try
    {
      Object[] keys = new Object[2];
      keys[0] = getRiskObjectId().getPrimaryKeyValue();
      keys[1] = getActivityObjectId().getPrimaryKeyValue();

      return new ObjectId(keys);
    }
    catch (MultipartObjectIdException e)
    {
      throw new BusinessObjectException("Unable to get ObjectId.  Field is invalid.", e);
    }
  }

  public ActivityRisk(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException {
    super(session, ActivityRiskDef.ACTIVITYRISK_DEF, rowSet, iIndex);
  }

  /**
   * Passes ActivityObjectId and RiskObjectId to createObject as the required fields and returns
   * the resulting ObjectId.
   */
  public ObjectId create()
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    return super.createObject(getRequiredCreateFields());
  }

  /**
   * Batch form of create. The same two required fields apply to every element of the array.
   */
  public static ObjectId[] create(Session session, ActivityRisk[] activityrisks)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    return BusinessObject.createObjects(session, getRequiredCreateFields(), activityrisks);
  }

  /**
   * Loads one link by its composite ObjectId, such as one built by createObjectId. The default key
   * fields are passed along with the requested ones.
   */
  public static ActivityRisk load(Session session, String[] fields, ObjectId objId)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    return (ActivityRisk)BusinessObject.loadObject(session, ActivityRiskDef.ACTIVITYRISK_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
  }

  /**
   * Batch form of load; the returned iterator yields the links for the given ids.
   */
  public static BOIterator<ActivityRisk> load(Session session, String[] fields, ObjectId[] objIds)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    return BusinessObject.loadObjects(session, ActivityRiskDef.ACTIVITYRISK_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
  }

  @Override
  public void delete()
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    super.delete();
  }

  /**
   * Deletes several links in one call, passing null as the base method's third argument.
   */
  public static void delete(Session session, ActivityRisk[] activityrisks)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    BusinessObject.deleteObjects(session, activityrisks, null);
  }
}
