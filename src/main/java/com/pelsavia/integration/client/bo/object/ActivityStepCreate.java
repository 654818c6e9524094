/*
 * Holds a step-creation record tied to a change set and an activity, with fields read and written
 * by numeric index through the BusinessObject base class. Setters check values before writing: the
 * name is capped at 120 characters, percent complete must lie in 0 to 100, weight must lie in 0 to
 * 999999, and key setters reject null. Static field-name tables say which fields are required on
 * create, filterable, writable, loaded by default and exported, and the array getters return
 * copies. Static methods create, load, update and delete instances singly or in batches within a
 * session.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.StepCreateDef;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityStepCreateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ActivityStepCreate extends BusinessObject
{
  /**
   * Index 0 holds the change set key. Together with ActivityObjectId it is required at creation.
   */
  public ObjectId getChangeSetObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(0);
  }

  public void setChangeSetObjectId(ObjectId objectId)
    throws BusinessObjectException
  {
    if (objectId == null)
    {
      throw new InvalidValueException("Field \"ChangeSetObjectId\" in ActivityStepCreate may not be set to null.");
    }

    setObjectIdField(0, objectId);
  }

  public ObjectId getActivityObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(1);
  }

  public void setActivityObjectId(ObjectId objectId)
    throws BusinessObjectException
  {
    if (objectId == null)
    {
      throw new InvalidValueException("Field \"ActivityObjectId\" in ActivityStepCreate may not be set to null.");
    }

    setObjectIdField(1, objectId);
  }

  /**
   * ActivityStepObjectId has no setter and is not in writableFields, so it is only read from
   * loaded data.
   */
  public ObjectId getActivityStepObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(2);
  }

  /**
   * Date at index 5 and RequestUserObjectId at index 10 are read-only. Neither appears in
   * writableFields.
   */
  public Date getDate()
    throws BusinessObjectException
  {
    return getDate2(5);
  }

  public String getActivityStepName()
    throws BusinessObjectException
  {
    return getFieldStringValue(6);
  }

  /**
   * Null and names longer than 120 characters are rejected before index 6 is written.
   * String.length counts UTF-16 units, so a 120-letter ASCII name passes and a 121-letter one
   * fails.
   */
  public void setActivityStepName(String name)
    throws BusinessObjectException
  {
    if (name == null)
    {
      throw new InvalidValueException("Field \"ActivityStepName\" in ActivityStepCreate may not be set to null.");
    }

    if (name.length() > 120)
    {
      throw new InvalidValueException("Field \"ActivityStepName\" in ActivityStepCreate may not contain more than 120 characters.");
    }

    setStringField(6, name);
  }

  public Percent getStepPercentComplete()
    throws BusinessObjectException
  {
    return getPercent(7);
  }

  /**
   * The checks run in order: null, below 0, above 100, then above Percent.HUNDRED_PERCENT compared
   * with DoubleType.GT. Each failure throws before anything is written. For example, 50 is stored,
   * -1 fails the second check and 100.5 fails the third.
   */
  public void setStepPercentComplete(Percent percentComplete)
    throws BusinessObjectException
  {
    if (percentComplete == null)
    {
      throw new InvalidValueException("Field \"StepPercentComplete\" in ActivityStepCreate may not be set to null.");
    }

    if (percentComplete.doubleValue() < 0.0D)
    {
      throw new InvalidValueException("Value for field \"StepPercentComplete\" in ActivityStepCreate may not be set to less than 0.");
    }

    if (percentComplete.doubleValue() > 100.0D)
    {
      throw new InvalidValueException("Value for field \"StepPercentComplete\" in ActivityStepCreate may not be set to greater than 100.");
    }

    if (DoubleType.GT(percentComplete.doubleValue(), Percent.HUNDRED_PERCENT))
    {
      throw new InvalidValueException(new StringBuilder().append("Percent value ").append(percentComplete).append(" is out of range.  ").append("The maximum allowed value is ").append(Percent.HUNDRED_PERCENT).append(", which represents 100%.").toString());
    }

    setPercentField(7, percentComplete);
  }

  /**
   * An absent value reads as 0.0, so an unset weight looks the same as a zero weight.
   */
  public double getStepWeight()
    throws BusinessObjectException
  {
    FormattedDouble fd = getFormattedDouble(8);
    return fd == null ? 0.0D : fd.doubleValue();
  }

  /**
   * Accepts 0 through 999999 inclusive. For example, 999999.5 or 1000000 is rejected. Valid values
   * are wrapped in FormattedDouble before index 8 is written.
   */
  public void setStepWeight(double weight)
    throws BusinessObjectException
  {
    if (weight < 0.0D)
    {
      throw new InvalidValueException("Value for field \"StepWeight\" in ActivityStepCreate may not be set to less than 0.");
    }

    if (weight > 999999.0D)
    {
      throw new InvalidValueException("Value for field \"StepWeight\" in ActivityStepCreate may not be set to greater than 999999.");
    }

    setFormattedDoubleField(8, new FormattedDouble(weight));
  }

  public ObjectId getRequestUserObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(10);
  }

  /**
   * Both keys must be named when creating. Both have null-rejecting setters above.
   */
  private static final String[] requiredCreateFields = { "ActivityObjectId", "ChangeSetObjectId" };

  public static String[] getRequiredCreateFields()
  {
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * StepPercentComplete appears in allFields but not in this list.
   */
  private static final String[] filterableFields = { "ActivityObjectId", "ActivityStepName", "ActivityStepObjectId", "ChangeSetObjectId", "Date", "RequestUserObjectId", "StepWeight" };

  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Default loads bring only the three ObjectId fields. Other fields come only when the caller
   * asks for them.
   */
  private static final String[] internalDefaultLoadFields = { "ActivityObjectId", "ActivityStepObjectId", "ChangeSetObjectId" };

  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = internalDefaultLoadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
    return fields;
  }

  private static final String[] allFields = { "ActivityObjectId", "ActivityStepName", "ActivityStepObjectId", "ChangeSetObjectId", "Date", "RequestUserObjectId", "StepPercentComplete", "StepWeight" };

  public static String[] getAllFields()
  {
    int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFields, 0, fields, 0, iNumFields);
    return fields;
  }

  private static final Set<String> allFieldsSet = new HashSet<String>();

  /**
   * allFields is declared above this block, so it is initialized before the loop copies it into
   * the set.
   */
  static
  {
    for (int i = 0; i < allFields.length; i++)
    {
      allFieldsSet.add(allFields[i]);
    }
  }

  /**
   * Lists exactly the five fields that have setters in this class.
   */
  private static final String[] writableFields = { "ActivityObjectId", "ActivityStepName", "ChangeSetObjectId", "StepPercentComplete", "StepWeight" };
  private static final String[] defaultXmlExportFields = { "ActivityObjectId", "ActivityStepName", "ActivityStepObjectId", "ChangeSetObjectId", "Date", "RequestUserObjectId", "StepPercentComplete", "StepWeight" };

  private static final String[] minimumXmlExportFields = { "ActivityObjectId", "ActivityStepObjectId", "ChangeSetObjectId" };

  /**
   * Returns the shared set itself, not a copy, so changes to it affect every caller.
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
   * Writes the loaded fields through ActivityStepCreateExporter.export into an in-memory buffer.
   * Exceptions are swallowed, so a failed export returns whatever was written before the failure,
   * possibly an empty string.
   */
  @Override
  public String toString()
  {
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8";
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    ActivityStepCreateExporter activitystepcreateExporter = new ActivityStepCreateExporter(session, new XMLFormatter(spacing, separator, encoding));
    Set<String> hsFields = new HashSet<String>();
    String[] fields = getLoadedFieldNames2();
    for (int i = 0; i < fields.length; i++)
    {
      hsFields.add(fields[i]);
    }

    try {
      activitystepcreateExporter.export(pw, this, hsFields);
    } catch (Exception e) {
    }
    pw.flush();
    return ((Object)sw).toString();
  }

  public ActivityStepCreate(Session session) {
    super(session, StepCreateDef.STEPCREATE_DEF);
  }

  /**
   * The record is identified by one ObjectId. This class has no composite-key constructor or
   * createObjectId helper.
   */
  public ActivityStepCreate(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, StepCreateDef.STEPCREATE_DEF, objId);
  }

  public ActivityStepCreate(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException {
    super(session, StepCreateDef.STEPCREATE_DEF, rowSet, iIndex);
  }

  /**
   * ActivityObjectId and ChangeSetObjectId are named as required, so set both before calling.
   */
  public ObjectId create()
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    return super.createObject(getRequiredCreateFields());
  }

  public static ObjectId[] create(Session session, ActivityStepCreate[] activitystepcreates)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    return BusinessObject.createObjects(session, getRequiredCreateFields(), activitystepcreates);
  }

  public static ActivityStepCreate load(Session session, String[] fields, ObjectId objId)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    return (ActivityStepCreate)BusinessObject.loadObject(session, StepCreateDef.STEPCREATE_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
  }

  public static BOIterator<ActivityStepCreate> load(Session session, String[] fields, ObjectId[] objIds)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    return BusinessObject.loadObjects(session, StepCreateDef.STEPCREATE_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
  }

  /**
   * Sends the current field values through the base update. Only the five writable fields can be
   * changed through the setters here.
   */
  @Override
  public void update()
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    super.update();
  }

  /**
   * Batch form of update for several records in one session call.
   */
  public static void update(Session session, ActivityStepCreate[] activitystepcreates)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    BusinessObject.updateObjects(session, activitystepcreates);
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
   * Deletes several records in one call, passing null as the base method's third argument.
   */
  public static void delete(Session session, ActivityStepCreate[] activitystepcreates)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    BusinessObject.deleteObjects(session, activitystepcreates, null);
  }
}
