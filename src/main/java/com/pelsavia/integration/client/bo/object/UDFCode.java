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
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UdfCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 *
 * A <code>UDFCode</code> defines the User-Defined Fields Codes.
 *
 * This <code>BusinessObject</code> wraps the UserDefinedCodeDef object.
 *
 */
@SuppressWarnings("unchecked")
public class UDFCode
  extends BusinessObject {

  // ----------------------------------------------------------------------
  // Constructors
  // ----------------------------------------------------------------------

  public UDFCode (Session session) {

    // Creates an unsaved UDFCode bound to the UserDefinedCodeDef schema. It has no ObjectId until
    // create() succeeds.
    super(session, UserDefinedCodeDef.USERDEFINEDCODE_DEF);

  }  // constructor


  /**
   * 
   * @param session see BusinessObject(Session session, ObjectId objId)
   * @param objId see BusinessObject(Session session, ObjectId objId)
   * 
   * @throws BusinessObjectException see BusinessObject(Session session, ObjectId objId)
   */
  public UDFCode (Session session,
                  ObjectId objId)
    throws BusinessObjectException {

    // Binds this object to an existing UDFCode by its ObjectId. Which fields get loaded is left to
    // the BusinessObject constructor.
    super(session, UserDefinedCodeDef.USERDEFINEDCODE_DEF, objId);

  }  // constructor


  public UDFCode (Session session,
                  PrmRowSet rowSet,
                  int iIndex)
    throws BusinessObjectException {

    // Builds the object from row iIndex of an already fetched row set, so no separate load is
    // needed.
    super(session, UserDefinedCodeDef.USERDEFINEDCODE_DEF, rowSet, iIndex);

  }  // constructor


  // ----------------------------------------------------------------------
  // CRUD methods
  // ----------------------------------------------------------------------

  /**
   * Creates the <code>UDFCode</code> that this object references.
   *
   * @return <code>ObjectId</code> of the new <code>UDFCode</code> that was created
   *
   * @throws ServerException
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public ObjectId create ()
    throws ServerException, NetworkException, BusinessObjectException {

    // Sends the fields named in requiredCreateFields (CodeTypeObjectId, CodeValue and
    // Description). Set them before calling create.
    return super.createObject(getRequiredCreateFields());

  }  // create


  /**
   * Creates a set of <code>UDFCode</code>s.
   *
   * @param session <code>Session</code> to use to create these objects
   * @param udfcodes set of <code>UDFCode</code>s that should be created
   *
   * @return array of <code>ObjectId</code>s for the new <code>UDFCode</code>s that were created
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public static ObjectId[] create (Session session,
                                   UDFCode[] udfcodes)
    throws ServerException, NetworkException, BusinessObjectException {

    // All objects in the array are created against the same required field list, and the returned
    // ids come back as an array.
    return (BusinessObject.createObjects(session, getRequiredCreateFields(), udfcodes));

  }  // create


  /**
   * Loads the given <code>UDFCode</code> according to the specified field set.
   *
   * @param session <code>Session</code> to use for loading the <code>UDFCode</code>
   * @param fields if specified, only these fields will be loaded (otherwise the default set will be loaded)
   * @param objId <code>ObjectId</code> of the <code>UDFCode</code> to load
   *
   * @return the populated <code>UDFCode</code>
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public static UDFCode load (Session session,
                              String[] fields,
                              ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException {

    // The default load fields are combined with the caller's fields. The all-fields set is the
    // universe that requested field names are checked against.
    return ((UDFCode) BusinessObject.loadObject(session, UserDefinedCodeDef.USERDEFINEDCODE_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null));

  }  // load


  /**
   * Loads a set of <code>UDFCodes</code>s according to the specified field set.
   *
   * @param session <code>Session</code> to use for loading the <code>UDFCodes</code>s.
   * @param fields if specified, only these fields are loaded (otherwise the default fields are loaded)
   * @param objIds <code>ObjectId</code> of the <code>UDFCode</code>s.
   *
   * @return an iterator for traversing through the just loaded <code>UDFCode</code>s.
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public static BOIterator<UDFCode> load (Session session,
                                          String[] fields,
                                          ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException {

    // This is the same as the single load, but for many ids, and it returns an iterator rather
    // than one object.
    return (BusinessObject.loadObjects(session, UserDefinedCodeDef.USERDEFINEDCODE_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null));

  }  // load


  /**
   * Updates this <code>UDFCode</code>.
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
   * Updates a set of <code>UDFCode</code>s.
   *
   * @param session <code>Session</code> to use for updating these objects
   * @param udfcodes <code>UDFCode</code>s to update
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public static void update (Session session,
                             UDFCode[] udfcodes)
    throws ServerException, NetworkException, BusinessObjectException {

    BusinessObject.updateObjects(session, udfcodes);

  }  // update


  /**
   * Deletes this <code>UDFCode</code>.
   */
  @Override
  public void delete ()
  throws ServerException,
         NetworkException,
         BusinessObjectException {

    super.delete();

  }  // delete


  /**
   * Deletes a set of <code>UDFCodes</code>s.
   *
   * @param session <code>Session</code> to use for deleting the <code>UDFCodes</code>
   * @param udfcodes <code>UDFCodes</code>s to delete
   *
   * @exception ServerException
   * @exception NetworkException
   * @exception BusinessObjectException
   */
  public static void delete (Session session,
                             UDFCode[] udfcodes)
    throws ServerException, NetworkException, BusinessObjectException {

    // The third argument is passed as null here, the same as the UDFType delete.
    BusinessObject.deleteObjects(session, udfcodes, null);

  }  // delete


  /**
   * Returns the UDF Type parent of this instance of UDF Code.
   */
  public UDFType loadUDFType (String[] fields)
  throws ServerException,
         NetworkException,
         BusinessObjectException {

    // Joins this code's CodeTypeObjectId to the ObjectId of a UDFType, so CodeTypeObjectId must be
    // loaded or set first. No where clause or order is applied.
    BOIterator<UDFType> boi =
      queryWithAddOns(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF,
                      UDFType.getInternalDefaultLoadFields(),
                      fields,
                      null,
                      null,
                      new String[]{"CodeTypeObjectId"},
                      new String[]{"ObjectId"},
                      UDFType.getInternalAllFieldsSet(),
                      null,
                      null);

    // Only the first match is returned. The result is null when the query yields no iterator or no
    // rows.
    return (boi != null && boi.hasNext() ? boi.next() : null);

  }  // loadUDFType


  /**
   * Returns the UDF Fields that are associated to this instance of UDF Code.
   */
  public BOIterator<UDFValue> loadUDFValues (String[] fields,
                                             String sWhereClause,
                                             String sOrderBy)
  throws ServerException,
         NetworkException,
         BusinessObjectException {

    // Joins this code's ObjectId to UDFValue.UDFCodeObjectId. The caller's where clause and order
    // are passed through unchanged.
    BOIterator<UDFValue> boi =
      queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                      UDFValue.getInternalDefaultLoadFields(),
                      fields,
                      sWhereClause,
                      sOrderBy,
                      new String[]{"ObjectId"},
                      new String[]{"UDFCodeObjectId"},
                      UDFValue.getInternalAllFieldsSet(),
                      null,
                      null);

    return boi;

  }  // loadUDFValues


  // ----------------------------------------------------------------------
  // Get/Set methods for UDFCode
  // ----------------------------------------------------------------------


  /**
   * Returns the "ObjectId" field.
   */
  @Override
  public ObjectId getObjectId ()
  throws BusinessObjectException {

    // Field index 0 must agree with the "index 0" entries in the field lists below. The same
    // pairing holds for every getter and setter.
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

    // A null ObjectId is refused before anything is stored, so the field never holds null through
    // this setter.
    if (o == null)
      throw new InvalidValueException("Field \"ObjectId\" in " + "UDFCode" + " may not be set to null.");

    setObjectIdField(0, o);

  }  // setObjectId


  /**
   * Returns the "CodeTypeObjectId" field.
   */
  public ObjectId getCodeTypeObjectId ()
  throws BusinessObjectException {

    // This field names the parent UDFType and is used by loadUDFType as the join key.
    return getObjectId4(1);

  }  // getCodeTypeObjectId


  /**
   * Sets the "CodeTypeObjectId" field.
   *
   * @param o value of field
   *
   * @exception InvalidValueException if parameter is <code>null</code>
   */
  public void setCodeTypeObjectId (ObjectId o)
  throws BusinessObjectException {

    // A code cannot be detached from its type: null is refused here.
    if (o == null)
      throw new InvalidValueException("Field \"CodeTypeObjectId\" in " + "UDFCode" + " may not be set to null.");

    setObjectIdField(1, o);

  }  // setCodeTypeObjectId


  /**
   * Returns the "CodeTypeTitle" field.
   */
  public String getCodeTypeTitle ()
  throws BusinessObjectException {

    // This field has a getter only and is absent from writableFields, so it is read-only on this
    // object.
    return getFieldStringValue(3);

  }  // getCodeTypeTitle


  /**
   * Returns the "SequenceNumber" field.
   */
  public int getSequenceNumber ()
  throws BusinessObjectException {

    // SequenceNumber is read from field 7, the same index that setSequenceNumber writes.
    return getFieldIdValue(7);

  }  // getSequenceNumber


  /**
   * Sets the "SequenceNumber" field.
   *
   * @param i value of field
   */
  public void setSequenceNumber (int i)
  throws BusinessObjectException {

    // No range check is applied, so any int, including zero or a negative number, is accepted.
    setIntField(7, i);

  }  // setSequenceNumber


  /**
   * Returns the "CodeValue" field.
   */
  public String getCodeValue ()
  throws BusinessObjectException {

    return getFieldStringValue(8);

  }  // getCodeValue


  /**
   * Sets the "CodeValue" field.
   *
   * @param s value of field
   *
   * @exception InvalidValueException if parameter is <code>null</code>
   * @exception InvalidValueException if parameter has more than 60 characters
   * @exception InvalidValueException if parameter is <code>""</code> (zero length)
   */
  public void setCodeValue (String s)
  throws BusinessObjectException {

    // The null check must come first, because the length and trim calls below would throw on null.
    if (s == null)
      throw new InvalidValueException("Field \"CodeValue\" in " + "UDFCode" + " may not be set to null.");

    // The 60 limit is checked on the untrimmed string. Surrounding spaces count toward it, so a
    // 58-letter value padded with three spaces is rejected.
    if (s.length() > 60)
      throw new InvalidValueException("Field \"CodeValue\" in " + "UDFCode" + " may not contain more than 60 characters.");

    // A value that is only whitespace is rejected, for example "   ". The stored value keeps any
    // padding, since s, not s.trim(), is saved.
    if (s.trim().length() == 0)
      throw new InvalidValueException("Field \"CodeValue\" in " + "UDFCode" + " may not be of zero length.");

    setStringField(8, s);

  }  // setCodeValue


  /**
   * Returns the "Description" field.
   */
  public String getDescription ()
  throws BusinessObjectException {

    return getFieldStringValue(9);

  }  // getDescription


  /**
   * Sets the "Description" field.
   *
   * @param s value of field
   *
   * @exception InvalidValueException if parameter is <code>null</code>
   * @exception InvalidValueException if parameter has more than 120 characters
   */
  public void setDescription (String s)
  throws BusinessObjectException {

    // Null is refused, but unlike CodeValue an empty Description is accepted.
    if (s == null)
      throw new InvalidValueException("Field \"Description\" in " + "UDFCode" + " may not be set to null.");

    // The limit is 120 characters, counted on the untrimmed string.
    if (s.length() > 120)
      throw new InvalidValueException("Field \"Description\" in " + "UDFCode" + " may not contain more than 120 characters.");

    // The value is stored exactly as given, with no trimming.
    setStringField(9, s);

  }  // setDescription


  /**
   * Returns the "CreateDate" field.
   */
  public Date getCreateDate ()
  throws BusinessObjectException {

    // This audit field is read-only here and is not part of writableFields.
    return getDate2(11);

  }  // getCreateDate


  /**
   * Returns the "LastUpdateDate" field.
   */
  public Date getLastUpdateDate ()
  throws BusinessObjectException {

    // This audit field is read-only here, like CreateDate.
    return getDate2(12);

  }  // getLastUpdateDate


  /**
   * Returns the "CreateUser" field.
   */
  public String getCreateUser ()
  throws BusinessObjectException {

    // This audit field has no setter.
    return getFieldStringValue(13);

  }  // getCreateUser


  /**
   * Returns the "LastUpdateUser" field.
   */
  public String getLastUpdateUser ()
  throws BusinessObjectException {

    // This audit field has no setter.
    return getFieldStringValue(14);

  }  // getLastUpdateUser


  // ----------------------------------------------------------------------
  // List of fields
  // ----------------------------------------------------------------------


  private static final String[] requiredCreateFields = {
    "CodeTypeObjectId", // index 1, field # 1
    "CodeValue", // index 8, field # 8
    "Description", // index 9, field # 9
  };


  /**
   * Get the list of required create fields for BO UDFCode
   * @return list of required create fields.
   */
  public static String[] getRequiredCreateFields () {

    // Returns a copy, so callers that edit the array cannot change the shared static list.
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;

  }  // getRequiredCreateFields


  /**
   * The order is alphabetical by name, not by field index. The index comments tie each name to its
   * getter's index.
   */
  private static final String[] filterableFields = {
    "CodeTypeObjectId", // index 1, field # 1
    "CodeTypeTitle", // index 3, field # 3
    "CodeValue", // index 8, field # 8
    "CreateDate", // index 11, field # 11
    "CreateUser", // index 13, field # 13
    "Description", // index 9, field # 9
    "LastUpdateDate", // index 12, field # 12
    "LastUpdateUser", // index 14, field # 14
    "ObjectId", // index 0, field # 0
    "SequenceNumber", // index 7, field # 7
  };


  /**
   * Get the list of filterable fields for BO UDFCode
   * @return list of filterable fields.
   */
  public static String[] getFilterableFields () {

    // Returns a copy, so the static list stays unchanged whatever the caller does.
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;

  }  // getFilterableFields


  /**
   * Only these two fields load when a caller passes no field list. Other getters need their fields
   * requested explicitly.
   */
  private static final String[] defaultLoadFieldNames = {
    "CodeTypeObjectId", // index 1, field # 1
    "ObjectId", // index 0, field # 0
  };


  public static String[] getInternalDefaultLoadFields () {

    // Returns a copy. The result is used as the default field list for load and for the join
    // queries on other objects.
    int iNumFields = defaultLoadFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultLoadFieldNames, 0, fields, 0, iNumFields);
    return fields;

  }  // getInternalDefaultLoadFields


  /**
   * This is the full set of names load accepts. It must list every field that has a getter above.
   */
  private static final String[] allFieldNames = {
    "CodeTypeObjectId", // index 1, field # 1
    "CodeTypeTitle", // index 3, field # 3
    "CodeValue", // index 8, field # 8
    "CreateDate", // index 11, field # 11
    "CreateUser", // index 13, field # 13
    "Description", // index 9, field # 9
    "LastUpdateDate", // index 12, field # 12
    "LastUpdateUser", // index 14, field # 14
    "ObjectId", // index 0, field # 0
    "SequenceNumber", // index 7, field # 7
  };


  /**
   * Get the list of all fields for BO UDFCode
   * @return list of all fields.
   */
  public static String[] getAllFields () {

    // Returns a copy, so the static array cannot be modified through this method.
    int iNumFields = allFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFieldNames, 0, fields, 0, iNumFields);
    return fields;

  }  // getAllFields


  /**
   * This set is filled once, when the class is initialised. Later calls share this one instance.
   */
  private static final Set<String> allFieldsSet = new HashSet<String>();

  // Populate the HashSet containing all fields for this BO
  static {

    // Copies every name from allFieldNames. A name added to the array is picked up here without
    // other changes.
    for (int i1 = 0; i1 < allFieldNames.length; ++i1) {
      allFieldsSet.add(allFieldNames[i1]);
    }

  }  // static


  /**
   * Returns the shared set itself, not a copy. Callers that change it change it for every later
   * load.
   */
  protected static Set<String> getAllFieldsSet () {

    return allFieldsSet;

  }  // getAllFieldsSet


  /**
   * Returns the same copy that getAllFields gives.
   */
  public static String[] getInternalAllFields () {

    return getAllFields();

  }  // getInternalAllFields


  /**
   * Returns the same shared set that getAllFieldsSet gives. It is passed to the load and query
   * methods.
   */
  public static Set<String> getInternalAllFieldsSet () {

    return getAllFieldsSet();

  }  // getInternalAllFieldsSet


  /**
   * CodeTypeTitle and the audit fields are left out. They can be read and filtered but not
   * written.
   */
  private static final String[] writableFields = {
    "CodeTypeObjectId", // index 1, field # 1
    "CodeValue", // index 8, field # 8
    "Description", // index 9, field # 9
    "ObjectId", // index 0, field # 0
    "SequenceNumber", // index 7, field # 7
  };


  /**
   * Get the list of writable field for BO UDFCode
   * @return list of writable fields.
   */
  public static String[] getWritableFields () {

    // Returns a copy of the writable list.
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;

  }  // getWritableFields


  /**
   * This list has the same ten names as allFieldNames.
   */
  private static final String[] defaultXmlExportFields = {
    "CodeTypeObjectId", // index 1, field # 1
    "CodeTypeTitle", // index 3, field # 3
    "CodeValue", // index 8, field # 8
    "CreateDate", // index 11, field # 11
    "CreateUser", // index 13, field # 13
    "Description", // index 9, field # 9
    "LastUpdateDate", // index 12, field # 12
    "LastUpdateUser", // index 14, field # 14
    "ObjectId", // index 0, field # 0
    "SequenceNumber", // index 7, field # 7
  };


  /**
   * Get the list of default XML Export fields for BO UDFCode
   * @return list of default XML Export fields.
   */
  public static String[] getDefaultXMLExportFields () {

    // Returns a copy of the default export list.
    int iNumFields = defaultXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
    return fields;

  }  // getDefaultXMLExportFields


  /**
   * These are the three required create fields plus ObjectId.
   */
  private static final String[] minimumXmlExportFields = {
    "CodeTypeObjectId", // index 1, field # 1
    "CodeValue", // index 8, field # 8
    "Description", // index 9, field # 9
    "ObjectId", // index 0, field # 0
  };


  /**
   * Get the list of minimum XML Export fields for BO UDFCode
   * @return list of minimum XML Export fields.
   */
  public static String[] getMinimumXMLExportFields () {

    // Returns a copy of the minimum export list.
    int iNumFields = minimumXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
    return fields;

  }  // getMinimumXMLExportFields

  /**
   * Exports the loaded fields of this UDFCode as XML.
   * @return UDFCode data as a XML formatted string.
   */
  @Override
  public String toString()
  {
    // Uses the platform line separator, so the text differs between Windows and Unix hosts.
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8";

    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    UdfCodeExporter udfcodeExporter =
    new UdfCodeExporter(session, new XMLFormatter(spacing, separator, encoding));
    Set<String> hsFields = new HashSet<String>();
    // Only fields already loaded are exported. Nothing is fetched, so an object loaded with
    // defaults shows only CodeTypeObjectId and ObjectId.
    String[] fields = getLoadedFieldNames2();

    for (int i = 0; i < fields.length; i++) {
       hsFields.add(fields[i]);
    }
    try {
       // Any exception from the export is caught and dropped. toString then returns whatever was
       // written before it, possibly an empty string.
       udfcodeExporter.writeObject(pw, this, hsFields);
    }
    catch (Exception e) {

    }
    // Flushing pushes buffered PrintWriter output into the StringWriter before it is read.
    pw.flush();
    return sw.toString();
 }

}  // com.pelsavia.integration.client.bo.object.UDFCode
