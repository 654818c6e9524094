package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateItemDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.extensions.UdfTypedObject;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityStepTemplateItemExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Container for Activity Step template item information.
 *
 * @see ActivityStepTemplate
 */
public class ActivityStepTemplateItem extends UdfTypedObject
{
  public ActivityStepTemplateItem(Session session)
  {
    super(session, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF);
  }

  public ActivityStepTemplateItem(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF,
          objId);
  }

  public ActivityStepTemplateItem(Session session, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    super(session, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF,
          rowSet, iIndex);
  }

  /**
   * Retrieves information for a specific activity step template item.
   * @param session  the <code>Session</code> object
   * @param fields  an array of field names (these identify the information
   * to be retrieved)
   * @param objId  the <code>ObjectId</code> field value
   * @throws BusinessObjectException  if a system error occurs
   */
  public static ActivityStepTemplateItem load(
                                            Session session,
                                            String[] fields,
                                            ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return (ActivityStepTemplateItem)BusinessObject.loadObject(
                                           session,
                                           ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF,
                                           getInternalDefaultLoadFields(),
                                           fields, objId, getInternalAllFieldsSet(),
                                           null, null);
  }

  /**
   * Retrieves information for multiple activity step template items.
   * @param session  the <code>Session</code> object
   * @param fields  an array of field names (these identify the information
   * to be retrieved)
   * @param objIds  an array of <code>ObjectId</code> field values
   * @throws BusinessObjectException  if a system error occurs
   */
  public static BOIterator<ActivityStepTemplateItem> load(
                                            Session session,
                                            String[] fields,
                                            ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BusinessObject.loadObjects(
                                            session,
                                            ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF,
                                            getInternalDefaultLoadFields(),
                                            fields, objIds, getInternalAllFieldsSet(),
                                            null, null);
  }

  /**
   * Retrieves the activity step template to which this activity step template
   * item belongs.
   * @param fields  an array of field names (these identify the information
   * to be retrieved)
   * @throws BusinessObjectException  if a system error occurs
   */
  public ActivityStepTemplate loadActivityStepTemplate(String[] fields)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The lookup joins this item's ActivityStepTemplateObjectId to the template's ObjectId,
    // through the group definition rather than a template definition.
    BOIterator<ActivityStepTemplate> boi =
                          queryWithAddOns(ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF,
                                                              ActivityStepTemplate.getInternalDefaultLoadFields(),
                                                              fields, null, null,
                                                              new String[] {"ActivityStepTemplateObjectId"},
                                                              new String[] {"ObjectId"},
                                                              ActivityStepTemplate.getInternalAllFieldsSet(),
                                                              null,
                                                              null);
    // Returns null rather than throwing when the query yields no iterator or no matching template;
    // only the first match is returned.
    if ((boi != null) && boi.hasNext())
      return boi.next();
    else
      return null;
  }

  /**
   * Retrieves user-defined field values for the activity step template
   * item as described by the <code>fields</code> parameter.
   * @param fields  an array of field names (these identify the information
   * to be retrieved)
   * @param sWhereClause  a filter used to narrow the result set
   * @param sOrderBy  a list of fields used to order the returned data
   * @throws BusinessObjectException  if a system error occurs
   */
  public BOIterator<UDFValue> loadUDFValues(
                                            String[] fields,
                                            String sWhereClause,
                                            String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null or empty filter falls through to the branch that applies only the subject-area
    // condition.
    if ((sWhereClause != null) && (sWhereClause.length() > 0))
    {
      // The caller's filter is wrapped in parentheses so that an OR inside it cannot escape the
      // subject-area condition; for "a or b" the result is "(a or b) and
      // (UDFTypeSubjectArea='PROCITEM')".
      StringBuilder extendedWhereClause = new StringBuilder("(");

      extendedWhereClause.append(sWhereClause);
      extendedWhereClause.append(") and (");
      extendedWhereClause.append("UDFTypeSubjectArea='PROCITEM')");

      // UDF values are matched by their ForeignObjectId against this item's ObjectId, and limited
      // to the PROCITEM subject area so values of other object types that share an id are
      // excluded.
      return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                     UDFValue.getInternalDefaultLoadFields(),
                                     fields,
                                     extendedWhereClause.toString(), sOrderBy,
                                     new String[] {"ObjectId"},
                                     new String[] {"ForeignObjectId"},
                                     UDFValue.getInternalAllFieldsSet(),
                                     null, null);
    }
    else
    {
      // With no caller filter, the subject-area condition is the whole where clause.
      return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                     UDFValue.getInternalDefaultLoadFields(),
                                     fields, "UDFTypeSubjectArea='PROCITEM'",
                                     sOrderBy,
                                     new String[] {"ObjectId"},
                                     new String[] {"ForeignObjectId"},
                                     UDFValue.getInternalAllFieldsSet(),
                                     null, null);
    }
  }

  /**
   * Queries the object for a list of all the user-defined fields (UDF)
   * that are associated with the object.
   * @throws BusinessObjectException  if a system error occurs
   */
  @Override
  @Deprecated
  public ObjectId[] getUDFTypesAssigned()
    throws BusinessObjectException
  {
    return super.getUDFTypesAssigned();
  }

  /**
   * Unique ID for this activity step template item.
   * @throws BusinessObjectException  if a system error occurs
   */
  @Override
  public ObjectId getObjectId()
    throws BusinessObjectException
  {
    // Field indexes passed to the getters follow the order of the item definition's fields; index
    // 6 is never read by a getter here.
    return getObjectId4(0);
  }

  /**
   * Unique ID for this activity step template.
   * @throws BusinessObjectException  if a system error occurs
   */
  public ObjectId getActivityStepTemplateObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(1);
  }

  /**
   * Determines the order in which these activity step template items display
   * relative to each other.
   * @throws BusinessObjectException  if a system error occurs
   */
  public int getSequenceNumber()
    throws BusinessObjectException
  {
    // The sequence number is read through the id-valued accessor and returned as an int.
    return getFieldIdValue(2);
  }

  /**
   * Unique ID/name for this activity step template item.
   * @throws BusinessObjectException  if a system error occurs
   */
  public String getName()
    throws BusinessObjectException
  {
    return getFieldStringValue(3);
  }

  /**
   * Determines the relative importance of this activity step template item
   * relative to the other template items.
   * @throws BusinessObjectException  if a system error occurs
   */
  public double getWeight()
    throws BusinessObjectException
  {
    return getDouble2(4);
  }

  /**
   * Description of this activity step template item.
   * @throws BusinessObjectException  if a system error occurs
   */
  public String getDescription()
    throws BusinessObjectException
  {
    // Description is stored as a long string; a missing value is returned as null rather than as
    // an empty string.
    LongString ls = getLongString(5);
    return (ls == null) ? null : ls.toString();
  }

  /**
   * The date and time when this activity step template item was created.
   * @throws BusinessObjectException  if a system error occurs
   */
  public Date getCreateDate()
    throws BusinessObjectException
  {
    return getDate2(7);
  }

  /**
   * The date and time when this activity step template item was last updated.
   * @throws BusinessObjectException  if a system error occurs
   */
  public Date getLastUpdateDate()
    throws BusinessObjectException
  {
    return getDate2(8);
  }

  /**
   * The user who created this activity step template item.
   * @throws BusinessObjectException  if a system error occurs
   */
  public String getCreateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(9);
  }

  /**
   * The user who last updated this activity step template item.
   * @throws BusinessObjectException  if a system error occurs
   */
  public String getLastUpdateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(10);
  }

  /**
   * Retrieves the field value for the specified user-defined field type.
   *
   * @param UDFTypeObjectId Unique ID of the UDF type
   *
   * @return Cost field value
   *
   * @throws BusinessObjectException if this call results in a system error.
   */
  @Deprecated
  public Cost getUDFCost(ObjectId UDFTypeObjectId)
    throws BusinessObjectException
  {
    return getUDFCost2(UDFTypeObjectId);
  }

  /**
   * Retrieves the field value for the specified user-defined field type.
   *
   * @param UDFTypeObjectId Unique ID of the UDF type
   *
   * @return Double field value
   *
   * @throws BusinessObjectException if this call results in a system error.
   */
  @Deprecated
  public Double getUDFDouble(ObjectId UDFTypeObjectId)
    throws BusinessObjectException
  {
    return getUDFNumber(UDFTypeObjectId);
  }

  /**
   * Retrieves the field value for the specified user-defined field type.
   *
   * @param UDFTypeObjectId Unique ID of the UDF type
   *
   * @return End date field value
   *
   * @throws BusinessObjectException if this call results in a system error.
   */
  @Deprecated
  public EndDate getUDFFinishDate(ObjectId UDFTypeObjectId)
    throws BusinessObjectException
  {
    return getUDFEndDate(UDFTypeObjectId);
  }

  /**
   * Retrieves the field value for the specified user-defined field type.
   *
   * @param UDFTypeObjectId Unique ID of the UDF type
   *
   * @return Indicator field value
   *
   * @throws BusinessObjectException if this call results in a system error.
   */
  @Deprecated
  public UDFIndicator getUDFIndicator(ObjectId UDFTypeObjectId)
    throws BusinessObjectException
  {
    return getUDFIndicator2(UDFTypeObjectId);
  }

  /**
   * Retrieves the field value for the specified user-defined field type.
   *
   * @param UDFTypeObjectId Unique ID of the UDF type
   *
   * @return Integer field value
   *
   * @throws BusinessObjectException if this call results in a system error.
   */
  @Deprecated
  public Integer getUDFInteger(ObjectId UDFTypeObjectId)
    throws BusinessObjectException
  {
    return getUDFInteger2(UDFTypeObjectId);
  }

  /**
   * Retrieves the field value for the specified user-defined field type.
   *
   * @param UDFTypeObjectId Unique ID of the UDF type
   *
   * @return Start date field value
   *
   * @throws BusinessObjectException if this call results in a system error.
   */
  @Deprecated
  public BeginDate getUDFStartDate(ObjectId UDFTypeObjectId)
    throws BusinessObjectException
  {
    return getUDFStartDate2(UDFTypeObjectId);
  }

  /**
   * Retrieves the field value for the specified user-defined field type.
   *
   * @param UDFTypeObjectId Unique ID of the UDF type
   *
   * @return Text field value
   *
   * @throws BusinessObjectException if this call results in a system error.
   */
  @Deprecated
  public String getUDFText(ObjectId UDFTypeObjectId)
    throws BusinessObjectException
  {
    return getUDFText2(UDFTypeObjectId);
  }

  /**
   * Description is absent from the filterable fields, though it is loadable and exported, so it
   * cannot appear in a query filter.
   */
  private final static String[] filterableFieldNames =
    new String[] {"ActivityStepTemplateObjectId", "CreateDate", "CreateUser",
                  "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId",
                  "SequenceNumber", "Weight"};

 /**
  * Retrieves a list of field names that can be used to filter a <code>query</code>.
  * @see #getAllFields
  */
  public static String[] getFilterableFields()
  {
    // Every static field-list getter returns a fresh copy, so callers may modify the array without
    // altering the class's own list.
    int iNumFields = filterableFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * These two fields are always loaded in addition to any requested fields; they hold the item's
   * own id and its parent template's id.
   */
  private final static String[] defaultLoadFieldNames =
    new String[] {"ActivityStepTemplateObjectId", "ObjectId"};

  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = defaultLoadFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultLoadFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }

  private final static String[] allFieldNames =
    new String[] {"ActivityStepTemplateObjectId", "CreateDate", "CreateUser",
                  "Description", "LastUpdateDate", "LastUpdateUser", "Name",
                  "ObjectId", "SequenceNumber", "Weight"};

 /**
  * Retrieves a list of all the fields that can be retrieved in a <code>load</code>
  * and used in a <code>query</code>.
  */
  public static String[] getAllFields()
  {
    int iNumFields = allFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Filled once in the static block below from allFieldNames; getAllFieldSet hands out this shared
   * set itself, not a copy.
   */
  private final static Set<String> allFieldSet = new HashSet<String>();

  static
  {
    for (int i = 0; i < allFieldNames.length; i++)
      allFieldSet.add(allFieldNames[i]);
  }

  static protected Set<String> getAllFieldSet()
  {
    return allFieldSet;
  }

  public static String[] getInternalAllFields()
  {
    // Copies the shared set before adding, so the pseudo-field UDFTypesAssigned never enters
    // allFieldSet itself.
    Set<String> allFields = new HashSet<String>(getAllFieldSet());

    allFields.add("UDFTypesAssigned");

    return allFields.toArray(new String[allFields.size()]);
  }

  /**
   * This set, including UDFTypesAssigned, is the one the load and query calls above pass as the
   * permitted fields.
   */
  public static Set<String> getInternalAllFieldsSet()
  {
    Set<String> allFields = new HashSet<String>(getAllFieldSet());

    allFields.add("UDFTypesAssigned");
    return allFields;
  }

  /**
   * Initialised from getAllFields, so this declaration must stay after allFieldNames; otherwise it
   * would read a null array during class initialisation.
   */
  private final static String[] mainFieldNames = getAllFields();

 /**
  * Retrieves a list of the main fields for which information can be loaded
  * for this object.
  */
  public static String[] getMainFields()
  {
    int iNumFields = mainFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(mainFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Empty, so getWritableFields returns a zero-length array; this class has no setters and no
   * update.
   */
  private final static String[] writableFieldNames =
    new String[] {};

 /**
  * Retrieves a list of all the fields that can be updated; this object has none.
  */
  public static String[] getWritableFields()
  {
    int iNumFields = writableFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }

  private final static String[] defaultXmlExportFieldNames =
    new String[] {"ActivityStepTemplateObjectId", "CreateDate", "CreateUser",
                  "Description", "LastUpdateDate", "LastUpdateUser", "Name",
                  "ObjectId", "SequenceNumber", "Weight"};

 /**
  * Retrieves a list of the default fields that are exported to an XML file.
  */
  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXmlExportFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXmlExportFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * The two ids that let an import recognise the item and attach it to its template.
   */
  private final static String[] minimumXmlExportFieldNames =
    new String[] {"ActivityStepTemplateObjectId", "ObjectId"};

 /**
  * Retrieves a list of the default fields that are exported to an XML file
  * to allow an automated import to recognize an object.
  */
 public static String[] getMinimumXMLExportFields()
  {
    int iNumFields = minimumXmlExportFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXmlExportFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }

  @Override
  public String toString()
  {
    // Renders the loaded fields as tab-indented UTF-8 XML using the platform line separator.
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8";
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);


    ActivityStepTemplateItemExporter activitysteptemplateitemExporter = new ActivityStepTemplateItemExporter(session, new XMLFormatter(spacing, separator, encoding));

    Set<String> hsFields = new HashSet<String>();

    // Only fields already loaded are exported, so the output varies with what was requested at
    // load time.
    String[] fields = getLoadedFieldNames2();

    for (int i = 0; i < fields.length; i++)
      hsFields.add(fields[i]);
    try
    {
      // Any export failure is swallowed; the string then holds whatever was written before the
      // failure, possibly nothing.
      activitysteptemplateitemExporter.writeObject(pw, this, hsFields);
    }
    catch (Exception e)
    { }

    pw.flush();
    return sw.toString();
  }
}
