package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.UserDefinedCodeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.UdfFieldObject;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UdfTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 *
 * A <code>UDFType</code> defines the User-Defined Fields Types.
 *
 * This <code>BusinessObject</code> wraps the UserDefinedFieldTypeDef object.
 *
 */
@SuppressWarnings("unchecked")
public class UDFType
  extends UdfFieldObject {

  // ----------------------------------------------------------------------
  // Constructors
  // ----------------------------------------------------------------------

  public UDFType (Session session) {

    // Creates an unsaved UDFType bound to the UserDefinedFieldTypeDef schema. It has no ObjectId
    // until create() succeeds.
    super(session, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF);

  }  // constructor


  /**
   * 
   * @param session see BusinessObject(Session session, ObjectId objId)
   * @param objId see BusinessObject(Session session, ObjectId objId)
   * 
   * @throws BusinessObjectException see BusinessObject(Session session, ObjectId objId)
   */
  public UDFType (Session session,
                  ObjectId objId)
    throws BusinessObjectException {

    // Binds this object to an existing UDFType by its ObjectId.
    super(session, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, objId);

  }  // constructor


  public UDFType (Session session,
                  PrmRowSet rowSet,
                  int iIndex)
    throws BusinessObjectException {

    // Builds the object from row iIndex of an already fetched row set.
    super(session, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, rowSet, iIndex);

  }  // constructor


  // ----------------------------------------------------------------------
  // CRUD methods
  // ----------------------------------------------------------------------

  /**
   * Creates the <code>UDFType</code> that this object references.
   *
   * @return <code>ObjectId</code> of the new <code>UDFType</code> that was created
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public ObjectId create ()
    throws ServerException, NetworkException, BusinessObjectException {

    // DataType, SubjectArea and Title must be set first, because they are the required create
    // fields.
    return super.createObject(getRequiredCreateFields());

  }  // create


  /**
   * Creates a set of <code>UDFType</code>s.
   *
   * @param session <code>Session</code> to use to create these objects
   * @param udftypes set of <code>UDFType</code>s that should be created
   *
   * @return array of <code>ObjectId</code>s for the new <code>UDFType</code>s that were created
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public static ObjectId[] create (Session session,
                                   UDFType[] udftypes)
    throws ServerException, NetworkException, BusinessObjectException {

    // Every element is created with the same required field list.
    return (BusinessObject.createObjects(session, getRequiredCreateFields(), udftypes));

  }  // create


  /**
   * Loads the given <code>UDFType</code> according to the specified field set.
   *
   * @param session <code>Session</code> to use for loading the <code>UDFType</code>
   * @param fields if specified, only these fields will be loaded (otherwise the default set will be loaded)
   * @param objId <code>ObjectId</code> of the <code>UDFType</code> to load
   *
   * @return the populated <code>UDFType</code>
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public static UDFType load (Session session,
                              String[] fields,
                              ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException {

    // Falls back to DataType and ObjectId when fields is not given.
    return ((UDFType) BusinessObject.loadObject(session, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null));

  }  // load


  /**
   * Loads a set of <code>UDFTypes</code>s according to the specified field set.
   *
   * @param session <code>Session</code> to use for loading the <code>UDFTypes</code>s.
   * @param fields if specified, only these fields are loaded (otherwise the default fields are loaded)
   * @param objIds <code>ObjectId</code> of the <code>UDFType</code>s.
   *
   * @return an iterator for traversing through the just loaded <code>UDFType</code>s.
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public static BOIterator<UDFType> load (Session session,
                                          String[] fields,
                                          ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException {

    // This is the multi-id form of load and returns an iterator.
    return (BusinessObject.loadObjects(session, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null));

  }  // load


  /**
   * Updates this <code>UDFType</code>.
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  @Override
  public void update ()
    throws ServerException, NetworkException, BusinessObjectException {

    super.update();

  }  // update


  /**
   * Updates a set of <code>UDFType</code>s.
   *
   * @param session <code>Session</code> to use for updating these objects
   * @param udftypes <code>UDFType</code>s to update
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public static void update (Session session,
                             UDFType[] udftypes)
    throws ServerException, NetworkException, BusinessObjectException {

    BusinessObject.updateObjects(session, udftypes);

  }  // update


  /**
   * Deletes this <code>UDFType</code>.
   */
  @Override
  public void delete ()
  throws ServerException,
         NetworkException,
         BusinessObjectException {

    super.delete();

  }  // delete


  /**
   * Deletes a set of <code>UDFTypes</code>s.
   *
   * @param session <code>Session</code> to use for deleting the <code>UDFTypes</code>
   * @param udftypes <code>UDFTypes</code>s to delete
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public static void delete (Session session,
                             UDFType[] udftypes)
    throws ServerException, NetworkException, BusinessObjectException {

    // The null third argument matches the UDFCode delete.
    BusinessObject.deleteObjects(session, udftypes, null);

  }  // delete


  /**
   * Returns the UDF fields that are associated to this instance of UDF type.
   */
  public BOIterator<UDFValue> loadUDFValues (String[] fields,
                                             String sWhereClause,
                                             String sOrderBy)
  throws ServerException,
         NetworkException,
         BusinessObjectException {

    // Joins this type's ObjectId to UDFValue.UDFTypeObjectId. The where clause and order are
    // passed through.
    BOIterator<UDFValue> boi =
      queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                      UDFValue.getInternalDefaultLoadFields(),
                      fields,
                      sWhereClause,
                      sOrderBy,
                      new String[]{"ObjectId"},
                      new String[]{"UDFTypeObjectId"},
                      UDFValue.getInternalAllFieldsSet(),
                      null,
                      null);

    return boi;

  }  // loadUDFValues


  /**
   * Returns the UDF codes for an instance of UDF type.
   */
  public BOIterator<UDFCode> loadUDFCodes (String[] fields,
                                           String sWhereClause,
                                           String sOrderBy)
  throws ServerException,
         NetworkException,
         BusinessObjectException {

    // Joins this type's ObjectId to UDFCode.CodeTypeObjectId. This is the reverse of
    // UDFCode.loadUDFType.
    return queryWithAddOns(UserDefinedCodeDef.USERDEFINEDCODE_DEF,
                           UDFCode.getInternalDefaultLoadFields(),
                           fields,
                           sWhereClause,
                           sOrderBy,
                           new String[]{"ObjectId"},
                           new String[]{"CodeTypeObjectId"},
                           UDFCode.getInternalAllFieldsSet(),
                           null,
                           null);

  }  // loadUDFCodes


  /**
   * Returns the UDF Field Name
   */
  @Override
  public String getUDFFieldName ()
  throws BusinessObjectException {

    // Delegates to UdfFieldObject and adds no behaviour of its own.
    return super.getUDFFieldName();

  }  // getUDFFieldName


  // ----------------------------------------------------------------------
  // Get/Set methods for UDFType
  // ----------------------------------------------------------------------


  /**
   * Returns the "ObjectId" field.
   */
  @Override
  public ObjectId getObjectId ()
  throws BusinessObjectException {

    // Field index 0 must agree with the "index 0" entries in the field lists below.
    return getObjectId4(0);

  }  // getObjectId


  /**
   * Sets the "ObjectId" field.
   *
   * @param o value of field
   *
   * @exception InvalidValueException if parameter is <code>null</code>
   */
  @Override
  public void setObjectId (ObjectId o)
  throws BusinessObjectException {

    // Null is refused before anything is stored.
    if (o == null)
      throw new InvalidValueException("Field \"ObjectId\" in " + "UDFType" + " may not be set to null.");

    setObjectIdField(0, o);

  }  // setObjectId


  /**
   * Get the "SubjectArea" field.
   */
  public UDFSubjectArea getSubjectArea ()
  throws BusinessObjectException {

    // The stored form is a string that is mapped back to the enum below.
    String sType = getFieldStringValue(1);
    // The lookup may return null or the NULL constant for an unknown or unset value.
    UDFSubjectArea type = UDFSubjectArea.getUDFSubjectArea(sType);
    // Both cases read as "TASK", so callers never receive null or NULL from this getter.
    if (type == null || type.equals(UDFSubjectArea.NULL))
      return UDFSubjectArea.getUDFSubjectArea("TASK");
    else
      return type;

  }  // getSubjectArea


  /**
   * Sets the "SubjectArea" field.
   *
   * @param enm value of field
   */
  public void setSubjectArea (UDFSubjectArea enm)
  throws BusinessObjectException {

    // The NULL constant is refused as well as null. The "TASK" fallback in the getter therefore
    // only applies to values never set through here.
    if (enm == null || enm == UDFSubjectArea.NULL)
      throw new InvalidValueException("Field \"SubjectArea\" in " + "UDFType" + " may not be set to null.");

    // Stores the enum's string value, which getSubjectArea maps back to the enum.
    setStringField(1, enm.getValue());

  }  // setSubjectArea


  /**
   * Returns the "Title" field.
   */
  public String getTitle ()
  throws BusinessObjectException {

    // Title is stored at field index 4, which setTitle writes.
    return getFieldStringValue(4);

  }  // getTitle


  /**
   * Sets the "Title" field.
   *
   * @param s value of field
   *
   * @exception InvalidValueException if parameter is <code>null</code>
   * @exception InvalidValueException if parameter has more than 40 characters
   * @exception InvalidValueException if parameter is <code>""</code> (zero length)
   */
  public void setTitle (String s)
  throws BusinessObjectException {

    // The null check comes first, so the length and trim calls below are safe.
    if (s == null)
      throw new InvalidValueException("Field \"Title\" in " + "UDFType" + " may not be set to null.");

    // The 40 limit counts leading and trailing spaces.
    if (s.length() > 40)
      throw new InvalidValueException("Field \"Title\" in " + "UDFType" + " may not contain more than 40 characters.");

    // A whitespace-only title is rejected, but padding on a valid title is kept.
    if (s.trim().length() == 0)
      throw new InvalidValueException("Field \"Title\" in " + "UDFType" + " may not be of zero length.");

    setStringField(4, s);

  }  // setTitle


  /**
   * Get the "DataType" field.
   */
  public UDFDataType getDataType ()
  throws BusinessObjectException {

    // This works the same way as SubjectArea, with its own enum.
    String sType = getFieldStringValue(6);
    UDFDataType type = UDFDataType.getUDFDataType(sType);
    // A missing or NULL value reads as "FT_TEXT", so the getter never returns null.
    if (type == null || type.equals(UDFDataType.NULL))
      return UDFDataType.getUDFDataType("FT_TEXT");
    else
      return type;

  }  // getDataType


  /**
   * Sets the "DataType" field.
   *
   * @param enm value of field
   */
  public void setDataType (UDFDataType enm)
  throws BusinessObjectException {

    // Both null and the NULL constant are refused.
    if (enm == null || enm == UDFDataType.NULL)
      throw new InvalidValueException("Field \"DataType\" in " + "UDFType" + " may not be set to null.");

    setStringField(6, enm.getValue());

  }  // setDataType


  /**
   * Returns the "IsSecureCode" field.
   */
  public boolean getIsSecureCode ()
  throws BusinessObjectException {

    // This field is writable, unlike IsCalculated and IsConditional.
    return getBoolean2(7);

  }  // getIsSecureCode


  /**
   * Sets the "IsSecureCode" field.
   *
   * @param b value of field
   */
  public void setIsSecureCode (boolean b)
  throws BusinessObjectException {

    setBooleanField(7, b);

  }  // setIsSecureCode


  /**
   * Returns the "IsCalculated" field.
   */
  public boolean getIsCalculated ()
  throws BusinessObjectException {

    // The field is read-only here. An unset value reads as false rather than null.
    Boolean b = getYesNo(9).getBoolean();

    if (b == null)
      return false;
    else
      return b.booleanValue();

  }  // getIsCalculated


  /**
   * Returns the "IsConditional" field.
   */
  public boolean getIsConditional ()
  throws BusinessObjectException {

    // This uses the same mapping as IsCalculated: unset reads as false.
    Boolean b = getYesNo(10).getBoolean();

    if (b == null)
      return false;
    else
      return b.booleanValue();

  }  // getIsConditional


  /**
   * Returns the "CreateDate" field.
   */
  public Date getCreateDate ()
  throws BusinessObjectException {

    // Audit fields 17 to 20 are read-only and absent from writableFields.
    return getDate2(17);

  }  // getCreateDate


  /**
   * Returns the "LastUpdateDate" field.
   */
  public Date getLastUpdateDate ()
  throws BusinessObjectException {

    return getDate2(18);

  }  // getLastUpdateDate


  /**
   * Returns the "CreateUser" field.
   */
  public String getCreateUser ()
  throws BusinessObjectException {

    return getFieldStringValue(19);

  }  // getCreateUser


  /**
   * Returns the "LastUpdateUser" field.
   */
  public String getLastUpdateUser ()
  throws BusinessObjectException {

    return getFieldStringValue(20);

  }  // getLastUpdateUser


  // ----------------------------------------------------------------------
  // List of fields
  // ----------------------------------------------------------------------


  private static final String[] requiredCreateFields = {
    "DataType", // index 6, field # 6
    "SubjectArea", // index 1, field # 1
    "Title", // index 4, field # 4
  };


  /**
   * Get the list of required create fields for BO UDFType
   * @return list of required create fields.
   */
  public static String[] getRequiredCreateFields () {

    // Returns a copy, so callers cannot change the required list.
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;

  }  // getRequiredCreateFields


  /**
   * The order is alphabetical, not by index.
   */
  private static final String[] filterableFields = {
    "CreateDate", // index 17, field # 17
    "CreateUser", // index 19, field # 19
    "DataType", // index 6, field # 6
    "IsCalculated", // index 9, field # 9
    "IsConditional", // index 10, field # 10
    "IsSecureCode", // index 7, field # 7
    "LastUpdateDate", // index 18, field # 18
    "LastUpdateUser", // index 20, field # 20
    "ObjectId", // index 0, field # 0
    "SubjectArea", // index 1, field # 1
    "Title", // index 4, field # 4
  };


  /**
   * Get the list of filterable fields for BO UDFType
   * @return list of filterable fields.
   */
  public static String[] getFilterableFields () {

    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;

  }  // getFilterableFields


  /**
   * Without an explicit field list, only DataType and ObjectId load. Title and SubjectArea must be
   * requested.
   */
  private static final String[] defaultLoadFieldNames = {
    "DataType", // index 6, field # 6
    "ObjectId", // index 0, field # 0
  };


  public static String[] getInternalDefaultLoadFields () {

    int iNumFields = defaultLoadFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultLoadFieldNames, 0, fields, 0, iNumFields);
    return fields;

  }  // getInternalDefaultLoadFields


  /**
   * Every field with a getter must appear here or load will not accept it.
   */
  private static final String[] allFieldNames = {
    "CreateDate", // index 17, field # 17
    "CreateUser", // index 19, field # 19
    "DataType", // index 6, field # 6
    "IsCalculated", // index 9, field # 9
    "IsConditional", // index 10, field # 10
    "IsSecureCode", // index 7, field # 7
    "LastUpdateDate", // index 18, field # 18
    "LastUpdateUser", // index 20, field # 20
    "ObjectId", // index 0, field # 0
    "SubjectArea", // index 1, field # 1
    "Title", // index 4, field # 4
  };


  /**
   * Get the list of all fields for BO UDFType
   * @return list of all fields.
   */
  public static String[] getAllFields () {

    int iNumFields = allFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFieldNames, 0, fields, 0, iNumFields);
    return fields;

  }  // getAllFields


  /**
   * This set is filled once when the class is initialised and is shared by every caller.
   */
  private static final Set<String> allFieldsSet = new HashSet<String>();

  // Populate the HashSet containing all fields for this BO
  static {

    // Names added to allFieldNames reach the set without other changes.
    for (int i1 = 0; i1 < allFieldNames.length; ++i1) {
      allFieldsSet.add(allFieldNames[i1]);
    }

  }  // static


  /**
   * Returns the live shared set, not a copy.
   */
  protected static Set<String> getAllFieldsSet () {

    return allFieldsSet;

  }  // getAllFieldsSet


  public static String[] getInternalAllFields () {

    return getAllFields();

  }  // getInternalAllFields


  public static Set<String> getInternalAllFieldsSet () {

    return getAllFieldsSet();

  }  // getInternalAllFieldsSet


  /**
   * IsCalculated, IsConditional and the audit fields are excluded and cannot be written.
   */
  private static final String[] writableFields = {
    "DataType", // index 6, field # 6
    "IsSecureCode", // index 7, field # 7
    "ObjectId", // index 0, field # 0
    "SubjectArea", // index 1, field # 1
    "Title", // index 4, field # 4
  };


  /**
   * Get the list of writable field for BO UDFType
   * @return list of writable fields.
   */
  public static String[] getWritableFields () {

    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;

  }  // getWritableFields


  private static final String[] defaultXmlExportFields = {
    "CreateDate", // index 17, field # 17
    "CreateUser", // index 19, field # 19
    "DataType", // index 6, field # 6
    "IsCalculated", // index 9, field # 9
    "IsConditional", // index 10, field # 10
    "IsSecureCode", // index 7, field # 7
    "LastUpdateDate", // index 18, field # 18
    "LastUpdateUser", // index 20, field # 20
    "ObjectId", // index 0, field # 0
    "SubjectArea", // index 1, field # 1
    "Title", // index 4, field # 4
  };


  /**
   * Get the list of default XML Export fields for BO UDFType
   * @return list of default XML Export fields.
   */
  public static String[] getDefaultXMLExportFields () {

    int iNumFields = defaultXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
    return fields;

  }  // getDefaultXMLExportFields


  /**
   * These are the required create fields plus ObjectId.
   */
  private static final String[] minimumXmlExportFields = {
    "DataType", // index 6, field # 6
    "ObjectId", // index 0, field # 0
    "SubjectArea", // index 1, field # 1
    "Title", // index 4, field # 4
  };


  /**
   * Get the list of minimum XML Export fields for BO UDFType
   * @return list of minimum XML Export fields.
   */
  public static String[] getMinimumXMLExportFields () {

    int iNumFields = minimumXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
    return fields;

  }  // getMinimumXMLExportFields
    /**
     * Exports the loaded fields of this UDFType as XML.
     * @return UDFType data as a XML formatted string.
     */
    @Override
    public String toString()
    {
        // Uses the platform line separator, so the output varies by host.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        UdfTypeExporter udftypeExporter =
    new UdfTypeExporter(session, new XMLFormatter(spacing, separator, encoding));
        Set<String> hsFields = new HashSet<String>();
        // Only loaded fields are exported, and nothing is fetched here.
        String[] fields = getLoadedFieldNames2();

        for (int i = 0; i < fields.length; i++)
        {
            hsFields.add(fields[i]);
        }
        try
        {
            // Exceptions are dropped, and the method returns any partial output written so far.
            udftypeExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception e) {

        }
        // Flushing is needed before the StringWriter is read.
        pw.flush();
        return sw.toString();
    }

}  // com.pelsavia.integration.client.bo.object.UDFType
