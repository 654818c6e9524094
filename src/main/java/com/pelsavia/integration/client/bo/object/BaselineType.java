package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.BaselineProjectDef;
import com.pelsavia.bo.schema.def.BaselineTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.BaselineTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Contains information related to a baseline.
 *
 * @see BaselineProject
 */
public class BaselineType extends BusinessObject
{
  public BaselineType(Session session)
  {
    super(session, BaselineTypeDef.BASELINETYPE_DEF);
  }

  public BaselineType(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, BaselineTypeDef.BASELINETYPE_DEF, objId);
  }

  public BaselineType(Session session, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    super(session, BaselineTypeDef.BASELINETYPE_DEF, rowSet, iIndex);
  }

  /**
   * Creates a new <code>BaselineType</code> object and saves it to the
   * database.
   *
   * @throws BusinessObjectException  if a system error occurs
   */
  public ObjectId create()
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Creation checks that the required create fields, currently just Name, have been set.
    return super.createObject(getRequiredCreateFields());
  }

  /**
   * Creates multiple baseline types and saves them to the database.
   * @param session  the <code>Session</code> object
   * @param baselinetypes  an array of <code>BaselineType</code> objects
   *
   */
  public static ObjectId[] create(Session session, BaselineType[] baselinetypes)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Creates all given objects in one call and returns their new ids.
    return BusinessObject.createObjects(session, getRequiredCreateFields(), baselinetypes);
  }

  /**
   * Retrieves information for a specific baseline type.
   * @param session  the <code>Session</code> object
   * @param fields  an array of field names (these identify the information
   * to be retrieved)
   * @param objId  the <code>ObjectId</code> field value
   * @throws BusinessObjectException  if a system error occurs
   */
  public static BaselineType load(
                                    Session session,
                                    String[] fields,
                                    ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return (BaselineType)BusinessObject.loadObject(
                                           session,
                                           BaselineTypeDef.BASELINETYPE_DEF,
                                           getInternalDefaultLoadFields(),
                                           fields, objId, getInternalAllFieldsSet(),
                                           null, null);
  }

  /**
   * Retrieves information for multiple baseline types.
   * @param session  the <code>Session</code> object
   * @param fields  an array of field names (these identify the information
   * to be retrieved)
   * @param objIds  an array of <code>ObjectId</code> field values
   * @throws BusinessObjectException  if a system error occurs
   */
  public static BOIterator<BaselineType> load(
                                    Session session,
                                    String[] fields,
                                    ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BusinessObject.loadObjects(
                                            session,
                                            BaselineTypeDef.BASELINETYPE_DEF,
                                            getInternalDefaultLoadFields(),
                                            fields, objIds, getInternalAllFieldsSet(),
                                            null, null);
  }

  /**
   * Updates the object in the database based on the data set in memory.
   *
   * @throws BusinessObjectException  if a system error occurs
   */
  @Override
  public void update()
    throws ServerException, NetworkException, BusinessObjectException
  {
    super.update();
  }

  /**
   * Updates multiple baseline types.
   * @param session  the <code>Session</code> object
   * @param baselinetypes  an array of <code>BaselineType</code> objects
   * @throws BusinessObjectException  if a system error occurs
  */
  public static void update(Session session, BaselineType[] baselinetypes)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.updateObjects(session, baselinetypes);
  }

  /**
   * Deletes the object from the database.
   *
   * @throws BusinessObjectException  if a system error occurs
   */
  @Override
  public void delete()
    throws ServerException, NetworkException, BusinessObjectException
  {
    super.delete();
  }

  /**
   * Deletes multiple baseline types.
   * @throws BusinessObjectException  if a system error occurs
   * @param session  the <code>Session</code> object
   * @param baselinetypes  an array of <code>BaselineType</code> objects
   *
   */
  public static void delete(Session session, BaselineType[]
                            baselinetypes)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The batch delete passes null for the last argument.
    BusinessObject.deleteObjects(session, baselinetypes, null);
  }

  /**
  * Retrieves a list of baseline projects for this baseline type.
  * @param fields  an array of field names (these identify the information
  * to be retrieved)
  * @param sWhereClause  a filter used to narrow the result set
  * @param sOrderBy  a list of fields used to order the returned data
  * @throws BusinessObjectException  if a system error occurs
  */
  public BOIterator<BaselineProject> loadBaselineProjects(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Baseline projects are matched by their BaselineTypeObjectId against this type's ObjectId;
    // the caller's filter and order are passed through unchanged.
    return queryWithAddOns(BaselineProjectDef.BASELINEPROJECT_DEF,
                                            BaselineProject.getInternalDefaultLoadFields(),
                                            fields, sWhereClause, sOrderBy,
                                            new String[] {"ObjectId"}, new String[]{"BaselineTypeObjectId"},
                                            BaselineProject.getInternalAllFieldsSet(),
                                            null, null);
  }

  /**
   * Unique ID for this baseline type.
   * @throws BusinessObjectException  if a system error occurs
   */
  @Override
  public ObjectId getObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(0);
  }

  /**
   * This method sets the field value in memory (not in the database).
   * <br>
   * <b>Note:</b>
   * <ul>
   * <li>To save the new value in the database, use the <code>update</code> method
   * to save the object.</li>
   * </ul>
   * @param objectId  may not be null or an InvalidValueException is thrown.
   * @throws BusinessObjectException  if a system error occurs
   */
  @Override
  public void setObjectId(ObjectId objectId)
    throws BusinessObjectException
  {
    // ObjectId is writable for this type but may never be cleared; null is rejected before the
    // in-memory value changes.
    if (objectId == null)
    {
      throw new InvalidValueException("Field \"ObjectId\" in BaselineType may not be set to null.");
    }
    setObjectIdField(0, objectId);
  }

  /**
   * Determines the order in which these baseline types display
   * relative to each other.
   * @throws BusinessObjectException  if a system error occurs
   */
  public int getSequenceNumber()
    throws BusinessObjectException
  {
    return getFieldIdValue(1);
  }

  /**
   * This method sets the field value in memory (not in the database).
   * <br>
   * <b>Note:</b>
   * <ul>
   * <li>To save the new value in the database, use the <code>update</code> method
   * to save the object.</li>
   * </ul>
   * @param sequenceNumber  the new sequence number
   * @throws BusinessObjectException  if a system error occurs
   */
  public void setSequenceNumber(int sequenceNumber)
    throws BusinessObjectException
  {
    // No range check is applied; any int is accepted as the sequence number.
    setIntField(1, sequenceNumber);
  }

  /**
   * Unique ID/name for this baseline type.
   * @throws BusinessObjectException  if a system error occurs
   */
  public String getName()
    throws BusinessObjectException
  {
    return getFieldStringValue(2);
  }

  /**
   * This method sets the field value in memory (not in the database).
   * <br>
   * <b>Note:</b>
   * <ul>
   * <li>To save the new value in the database, use the <code>update</code> method
   * to save the object.</li>
   * </ul>
   * @param name  the <code>name</code> must be
   * a valid string within the allowed set of values as defined in the
   * <i>Valid Values</i> section below or an InvalidValueException is thrown.<br>
   * <p>
   * <br>
   * <b>Valid Values:</b> This field may not be set to null. <br>
   * This field may not contain more than 40 characters. <br>
   * This field may not be of zero length.
   * </p>
   * @throws BusinessObjectException  if a system error occurs
   */
  public void setName(String name)
    throws BusinessObjectException
  {
    // The checks run in order null, length, blank, so a null name never reaches length(); each
    // failure leaves the stored name unchanged.
    if (name == null)
    {
      throw new InvalidValueException("Field \"Name\" in BaselineType may not be set to null.");
    }
    // The limit counts UTF-16 chars, before trimming: a name of 41 chars is rejected even when it
    // ends in spaces.
    if (name.length() > 40)
    {
      throw new InvalidValueException("Field \"Name\" in BaselineType may not contain more than 40 characters.");
    }
    // Trimming means a name made only of spaces or control characters counts as empty; the value
    // stored is the untrimmed original.
    if (name.trim().length() == 0)
    {
      throw new InvalidValueException("Field \"Name\" in BaselineType may not be of zero length.");
    }
    setStringField(2, name);
  }

  /**
   * The date and time when this baseline type was created.
   * @throws BusinessObjectException  if a system error occurs
   */
  public Date getCreateDate()
    throws BusinessObjectException
  {
    return getDate2(3);
  }

  /**
   * The date and time when this baseline type was last updated.
   * @throws BusinessObjectException  if a system error occurs
   */
  public Date getLastUpdateDate()
    throws BusinessObjectException
  {
    return getDate2(4);
  }

  /**
   * The user who created this baseline type.
   * @throws BusinessObjectException  if a system error occurs
   */
  public String getCreateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(5);
  }

  /**
   * The user who last updated this baseline type.
   * @throws BusinessObjectException  if a system error occurs
   */
  public String getLastUpdateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(6);
  }

 //----------------------------------------------------------------------------
 // Class specific field descriptors

 /**
  * Retrieves a list of all the fields required to create an instance of the
  * object.
  */
  public static String[] getRequiredCreateFields()
  {
    // Returns a copy, so callers cannot change the list that create and create(Session, ...) check
    // against.
    int iNumFields = requiredCreateFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Name is the only field that must be set before create.
   */
  private final static String[] requiredCreateFieldNames =
    new String[] {"Name"};

  private final static String[] filterableFieldNames =
    new String[] {"CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser",
                  "Name", "ObjectId", "SequenceNumber"};

  /**
   * Retrieves a list of all the fields that can be used to filter a <code>query</code>.
   * @see #getAllFields
  */
  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * ObjectId is always loaded in addition to any requested fields.
   */
  private final static String[] defaultLoadFieldNames =
    new String[] {"ObjectId"};

  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = defaultLoadFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultLoadFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }

  private final static String[] allFieldNames =
    new String[] {"CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser",
                  "Name", "ObjectId", "SequenceNumber"};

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
   * Filled once in the static block below; getAllFieldSet and getInternalAllFieldsSet return this
   * shared set itself, not a copy.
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
    // Unlike types with user-defined fields, no extra pseudo-field is added, so the internal lists
    // equal the public ones.
    return getAllFields();
  }

  public static Set<String> getInternalAllFieldsSet()
  {
    // Returns the shared set, so a caller that modifies it changes the permitted fields for every
    // later load.
    return getAllFieldSet();
  }

 /**
  * Retrieves a list of all the fields that can be updated in an
  * <code>update</code> method call.
  * @see #update
  */
  public static String[] getWritableFields()
  {
    int iNumFields = writableFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * CreateDate, LastUpdateDate and their users are readable but not writable; they have no
   * setters.
   */
  private final static String[] writableFieldNames =
    new String[] {"Name", "ObjectId", "SequenceNumber"};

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

  private final static String[] defaultXmlExportFieldNames =
    new String[] {"CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "Name",
                  "ObjectId", "SequenceNumber"};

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

  /**
   * Name is included with ObjectId, so an import can recognise the type by either value.
   */
  private final static String[] minimumXmlExportFieldNames =
    new String[] {"Name", "ObjectId"};

  @Override
  public String toString()
  {
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8";
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);


    BaselineTypeExporter baselinetypeExporter = new BaselineTypeExporter(session, new XMLFormatter(spacing, separator, encoding));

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
      baselinetypeExporter.writeObject(pw, this, hsFields);
    }
    catch (Exception e)
    { }

    pw.flush();
    return sw.toString();
  }
}
