package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.ResourceCodeExtension;
import com.pelsavia.integration.network.NetworkException;

import java.util.Date;

/**************************************************
 * <p>
 * This class represents the ResourceCode business object.  This is a code value
 * that can be assigned to resources (also see ResourceResourceCode).
 **************************************************
 */
public class ResourceCode extends ResourceCodeExtension
{
  /**  Constructs a new ResourceCode instance to represent the
     newly-created but not yet persisted resourcecode. */
  public ResourceCode(Session session)
  {
    super(session, ResourceCodeDef.RESOURCECODE_DEF);
  }

  /**  Constructs a new ResourceCode instance to represent the
     specified existing resourcecode. */
  public ResourceCode(Session session, ObjectId objID)
    throws BusinessObjectException
  {
    super(session, ResourceCodeDef.RESOURCECODE_DEF, objID);
  }



  /**
   * This builds an instance from one row of an already-fetched row set. iRow selects the row.
   */
  public ResourceCode(Session session, PrmRowSet rowSet, int iRow)
    throws BusinessObjectException
  {
    super(session, ResourceCodeDef.RESOURCECODE_DEF, rowSet, iRow);
  }



  /**   Create a new resourcecode in the server. The fields that may
     need to be set before calling this method are:
     @see #getRequiredCreateFields
     @return the new ObjectId for this resourcecode 
     */
  public ObjectId create()
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The required field names are passed so the create can be checked for CodeTypeObjectId and
    // CodeValue before it is sent.
    return super.createObject(ResourceCode.getRequiredCreateFields());
  }



  /**   Create new resourcecodes in the server.
     @return an array of ObjectIds, one for each object specified by 'resourcecodes'
     */
  public static ObjectId[] create(Session session, ResourceCode[] resourcecodes)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BusinessObject.createObjects(session, ResourceCode.getRequiredCreateFields(),
      resourcecodes);
  }



  /**   Retrieve an existing resourcecode from the server.
     @param fields 
        a list of the fields that should be loaded
        from the server.
        @see #getFilterableFields
     @return the ResourceCode instance corresponding to
     the provided ObjectId
     @see #load(Session, String[], ObjectId[])
     */
  public static ResourceCode load(Session session, String[] fields,
                                  ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The default load fields are merged with the caller's fields and checked against the
    // all-fields set. The three ids are therefore always loaded, even when the caller asks for
    // fewer fields.
    return (ResourceCode) BusinessObject.loadObject(session,
      ResourceCodeDef.RESOURCECODE_DEF,
      ResourceCode.getInternalDefaultLoadFields(),
      fields, objId, ResourceCode.getInternalAllFieldsSet(), null,
      null);
  }



  /**   Retrieves a set of existing resourcecodes from the server.
     @param fields 
        a list of the fields that should be loaded
        from the server.
        @see #getFilterableFields
     @return a BOIterator containing the ResourceCode instances
     corresponding to the provided ObjectIds
     @see #load(Session, String[], ObjectId)
     */
  public static BOIterator<ResourceCode> load(Session session, String[] fields,
                            ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BusinessObject.loadObjects(session, ResourceCodeDef.RESOURCECODE_DEF,
      ResourceCode.getInternalDefaultLoadFields(),
      fields, objIds, ResourceCode.getInternalAllFieldsSet(), null,
      null);
  }



  /**   Update this resourcecode in the server.
     */
  @Override
  public void update()
    throws ServerException, NetworkException, BusinessObjectException
  {
    super.update();
  }


  /**   Update many resourcecodes in the server.
     */
  public static void update(Session session, ResourceCode[] resourcecodes)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.updateObjects(session, resourcecodes);
  }



  /**   Delete this resourcecode from the server.
     */
  @Override
  public void delete()
    throws ServerException, NetworkException, BusinessObjectException
  {
    super.delete();
  }


  /**   Delete many resourcecodes from the server.
     */
  public static void delete(Session session, ResourceCode[] resourcecodes)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null third argument is passed; the code shown gives no other handling for the batch
    // delete.
    BusinessObject.deleteObjects(session, resourcecodes, null);
  }



  /**   The ResourceCodeType for this code.
     Retrieves a single ResourceCodeType that is related to this ResourceCode.
     @return a BusinessObject containing the related ResourceCodeType,
     or null if no related ResourceCodeType could be found.
     @see com.pelsavia.integration.client.bo.object.ResourceCodeType
     @see #loadResourceCodeType(String[])
     */
  public ResourceCodeType loadResourceCodeType(String[] fields)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // This joins this object's CodeTypeObjectId to the type's ObjectId. Only the first match is
    // returned, and null is returned if there is none.
    BOIterator<ResourceCodeType> boi = queryWithAddOns(
      ResourceCodeTypeDef.RESOURCECODETYPE_DEF, ResourceCodeType.getInternalDefaultLoadFields(), fields,
      null, null,
      new String[] { "CodeTypeObjectId" },
      new String[] { "ObjectId" },
      ResourceCodeType.getInternalAllFieldsSet(), null, null);
    if (boi != null && boi.hasNext()) {
      return boi.next();
    }
    return null;
  }


  /**   The ResourceCode that is one level above this one.
     Retrieves a single ResourceCode that is related to this ResourceCode.
     @return a BusinessObject containing the related ResourceCode,
     or null if no related ResourceCode could be found.
     @see com.pelsavia.integration.client.bo.object.ResourceCode
     @see #loadParentResourceCode(String[])
     */
  public ResourceCode loadParentResourceCode(String[] fields)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // This joins this object's ParentObjectId to another code's ObjectId. A root code, whose
    // parent is null, gives null here.
    BOIterator<ResourceCode> boi = queryWithAddOns(
      ResourceCodeDef.RESOURCECODE_DEF, ResourceCode.getInternalDefaultLoadFields(), fields,
      null, null,
      new String[] { "ParentObjectId" },
      new String[] { "ObjectId" }, ResourceCode.getInternalAllFieldsSet(), null, null);
    if (boi != null && boi.hasNext()) {
      return boi.next();
    }
    return null;
  }


  /**   Create a ResourceCodeChild related to this ResourceCode.
     Creates a single related ResourceCode child.
     @return the newly-created ObjectId of the related ResourceCode
     @see com.pelsavia.integration.client.bo.object.ResourceCode
     @see #createResourceCodeChild(ResourceCode resourcecodechild)
     */
  public ObjectId createResourceCodeChild(ResourceCode resourcecodechild)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The child's ParentObjectId is taken from this object's ObjectId, so this object must already
    // have an ObjectId. The child must still carry the required create fields.
    return createWithAddOns(resourcecodechild,
      ResourceCode.getRequiredCreateFields(),
      new String[] { "ObjectId" },
      new String[] { "ParentObjectId" });
  }


  /**   Create ResourceCodeChildren related to this ResourceCode.
     Creates a set of related ResourceCode children.
     @return an array of ObjectIds, one for each object specified by 'resourcecodechildren'
     @see com.pelsavia.integration.client.bo.object.ResourceCode
     @see #createResourceCodeChildren(ResourceCode[] resourcecodechildren)
     */
  public ObjectId[] createResourceCodeChildren(ResourceCode[] resourcecodechildren)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // This is the same linkage as createResourceCodeChild, applied to each element. The returned
    // ids follow the array order.
    return createObjectsWithAddOns(resourcecodechildren,
      ResourceCode.getRequiredCreateFields(),
      new String[] { "ObjectId" },
      new String[] { "ParentObjectId" });
  }


  /**   The ResourceCodes that are one level below this one.
     Retrieves a set of related ResourceCodes.
     @return a BOIterator containing the related ResourceCodes
     @see com.pelsavia.integration.client.bo.object.ResourceCode
     @see #loadResourceCodeChildren(String[], String, String)
     */
  public BOIterator<ResourceCode> loadResourceCodeChildren(String[] fields,
                            String sWhereClause,
                            String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // This is the reverse of loadParentResourceCode: codes whose ParentObjectId equals this
    // ObjectId. The where clause and order are passed on, which narrows and sorts the children.
    return queryWithAddOns(ResourceCodeDef.RESOURCECODE_DEF,
      ResourceCode.getInternalDefaultLoadFields(), fields,
      sWhereClause, sOrderBy,
      new String[] { "ObjectId" },
      new String[] { "ParentObjectId" },
      ResourceCode.getInternalAllFieldsSet(), null, null);
  }


  /**   The assignments of this code to resources.
     Retrieves a set of related ResourceCodeAssignments.
     @return a BOIterator containing the related ResourceCodeAssignments
     @see com.pelsavia.integration.client.bo.object.ResourceCodeAssignment
     @see #loadResourceCodeAssignments(String[], String, String)
     */
  public BOIterator<ResourceCodeAssignment> loadResourceCodeAssignments(String[] fields,
                            String sWhereClause,
                            String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Assignments are matched by ResourceCodeObjectId equal to this ObjectId. They are loaded
    // through the ResourceResourceCode definition with ResourceCodeAssignment field lists.
    return queryWithAddOns(ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF,
      ResourceCodeAssignment.getInternalDefaultLoadFields(), fields,
      sWhereClause, sOrderBy,
      new String[] { "ObjectId" },
      new String[] { "ResourceCodeObjectId" },
      ResourceCodeAssignment.getInternalAllFieldsSet(), null, null);
  }


  /**   Retrieves a set of related resources.
     Searches for a set of Resources that references this ResourceCode.
     @return a BOIterator containing the related Resources
     @see com.pelsavia.integration.client.bo.object.Resource
     @see #loadResources(String[], String, String)
     */
  @Override
  public BOIterator<Resource> loadResources(String[] fields,
                            String sWhereClause,
                            String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
      return super.loadResources(fields, sWhereClause, sOrderBy);
  }


  /**   ObjectId.
     @return the CodeTypeObjectId field value of this resourcecode.  This
     field has the following properties:<ul>
      <li>it is required to be set when the ResourceCode is created.</li>
     </ul>
     @see #setCodeTypeObjectId(ObjectId o)
     */
  public ObjectId getCodeTypeObjectId()
    throws BusinessObjectException
  {
    // The field indexes used by these accessors are fixed slots in the field layout, not positions
    // in allFields. For example, Description is slot 6 while CodeTypeName is slot 8. Each getter
    // must keep using the same slot as its matching setter.
    return super.getObjectId4(0);
  }



 /**  Sets the CodeTypeObjectId value for this resourcecode.
     @see #getCodeTypeObjectId()
     @see #getRequiredCreateFields()
     */

  public void setCodeTypeObjectId(ObjectId o)
    throws BusinessObjectException
  {
    // CodeTypeObjectId is a required create field, so null is rejected here rather than being left
    // for the server to refuse.
    if (o == null) {
      throw new InvalidValueException("Field \"CodeTypeObjectId\" in ResourceCode may not be set to null.");
    }
    super.setObjectIdField(0, o);
  }



  /**   ObjectId.
     @return the ParentObjectId field value of this resourcecode.
     @see #setParentObjectId(ObjectId o)
     */
  public ObjectId getParentObjectId()
    throws BusinessObjectException
  {
    return super.getObjectId4(1);
  }



 /**  Set the ParentObjectId value for this resourcecode.
     @see #getParentObjectId()
     */

  public void setParentObjectId(ObjectId o)
    throws BusinessObjectException
  {
    // There is no null check, unlike the other id setters. Null is allowed, which marks a code
    // with no parent.
    super.setObjectIdField(1, o);
  }



  /**   ObjectId.
     @return the ObjectId field value of this resourcecode.
     @see #setObjectId(ObjectId o)
     */
  @Override
  public ObjectId getObjectId()
    throws BusinessObjectException
  {
    return super.getObjectId4(2);
  }



 /**  Sets the ObjectId value for this resourcecode.
     @see #getObjectId()
     */

  @Override
  public void setObjectId(ObjectId o)
    throws BusinessObjectException
  {
    // A null ObjectId is rejected. Relation queries and child creation copy this field into
    // ParentObjectId or ResourceCodeObjectId.
    if (o == null) {
      throw new InvalidValueException("Field \"ObjectId\" in ResourceCode may not be set to null.");
    }
    super.setObjectIdField(2, o);
  }



  /**   Sequence number.
     @return the SequenceNumber field value of this resourcecode.
     @see #setSequenceNumber(int i)
     */
  public int getSequenceNumber()
    throws BusinessObjectException
  {
    return super.getFieldIdValue(3);
  }



 /**  Sets the SequenceNumber value for this resourcecode.
     @see #getSequenceNumber()
     */

  public void setSequenceNumber(int i)
    throws BusinessObjectException
  {
    super.setIntField(3, i);
  }



  /**   Code value.
     @return the CodeValue field value of this resourcecode.  This
     field has the following properties:<ul>
      <li>it can never be more than 20 characters in length.</li>
      <li>it will never be of zero-length.</li>
      <li>it is required to be set when the ResourceCode is created.</li>
     </ul>
     @see #setCodeValue(String s)
     */
  public String getCodeValue()
    throws BusinessObjectException
  {
    return super.getFieldStringValue(4);
  }



 /**  Sets the CodeValue value for this resourcecode.
     @see #getCodeValue()
     @see #getRequiredCreateFields()
     */

  public void setCodeValue(String s)
    throws BusinessObjectException
  {
    // The checks run in this order: null first, then over 20 characters, then blank. A null never
    // reaches length(), and a 21-character string of spaces is reported as too long rather than as
    // zero length.
    if (s == null) {
      throw new InvalidValueException("Field \"CodeValue\" in ResourceCode may not be set to null.");
    }
    // The limit is on Java chars, not code points. A value of exactly 20 chars is accepted.
    if (s.length() > 20) {
      throw new InvalidValueException("Field \"CodeValue\" in ResourceCode may not contain more than 20 characters.");
    }
    // The value is trimmed only for this test and stored untrimmed. For example, "  A " passes and
    // is kept with its spaces, while "   " is rejected.
    if (s.trim().length() == 0) {
      throw new InvalidValueException("Field \"CodeValue\" in ResourceCode may not be of zero length.");
    }
    super.setStringField(4, s);
  }



  /**   Resource Code Description.
     @return the Description field value of this resourcecode.  This
     field has the following properties:<ul>
      <li>it can never be more than 100 characters in length.</li>
     </ul>
     @see #setDescription(String s)
     */
  public String getDescription()
    throws BusinessObjectException
  {
    return super.getFieldStringValue(6);
  }



 /**  Sets the Description value for this resourcecode.
     @see #getDescription()
     */

  public void setDescription(String s)
    throws BusinessObjectException
  {
    // Null is accepted here, unlike CodeValue, so Description can be cleared. The length limit
    // applies only to non-null values.
    if (s != null && s.length() > 100) {
      throw new InvalidValueException("Field \"Description\" in ResourceCode may not contain more than 100 characters.");
    }
    super.setStringField(6, s);
  }



  /**   Code type name.
     @return the CodeTypeName field value of this resourcecode.
     This field is read-only.
     */
  public String getCodeTypeName()
    throws BusinessObjectException
  {
    return super.getFieldStringValue(8);
  }



  /**   Date that the object was created in the server.
     @return the CreateDate field value of this resourcecode.
     This field is read-only.
     */
  public Date getCreateDate()
    throws BusinessObjectException
  {
    return super.getDate2(14);
  }



  /**   Date that the object was last updated in the server.
     @return the LastUpdateDate field value of this resourcecode.
     This field is read-only.
     */
  public Date getLastUpdateDate()
    throws BusinessObjectException
  {
    return super.getDate2(15);
  }



  /**   Name of the user who initially created this object.
     @return the CreateUser field value of this resourcecode.
     This field is read-only.
     */
  public String getCreateUser()
    throws BusinessObjectException
  {
    return super.getFieldStringValue(16);
  }



  /**   Name of the user who last modified this object.
     @return the LastUpdateUser field value of this resourcecode.
     This field is read-only.
     */
  public String getLastUpdateUser()
    throws BusinessObjectException
  {
    return super.getFieldStringValue(17);
  }




  /**
   Returns a list of the required fields for creating a ResourceCode.
   You MUST make sure that these have values when calling create().
   @return a String array of all fields that are required
     when creating a ResourceCode
   @see #getFilterableFields()
   @see #getInternalAllFields
   @see #getWritableFields()
   */
  private static final String[] requiredCreateFields = new String[] {
    "CodeTypeObjectId",
    "CodeValue",
  };

  /**
   * A fresh copy is returned each time, so callers can change the array without altering the
   * shared list. The same applies to the other field-list getters.
   */
  public static String[] getRequiredCreateFields()
  {
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;
  }



  /**
   Returns a list of the fields of a ResourceCode object that may
   be used in a query for filtering.
   @return a String array of all fields that can be used
     to filter the results of a query for ResourceCode objects
   @see #getRequiredCreateFields()
   @see #getInternalAllFields()
   @see #getWritableFields()
   */
  private static final String[] filterableFields = new String[] {
    "CodeTypeName",
    "CodeTypeObjectId",
    "CodeValue",
    "CreateDate",
    "CreateUser",
    "Description",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "ParentObjectId",
    "SequenceNumber",
  };

  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;
  }



  /**
   Returns a list of the fields of a ResourceCode object that
   will be loaded by default when a ResourceCode object is
   loaded.  NOTE: This method is meant for INTERNAL USE
   only.
   @return a String array of all fields that can be used
     when loaded a ResourceCode object
   @see #getWritableFields()
   @see #getInternalAllFields()
   @see #getFilterableFields()
   */
  private static final String[] internalDefaultLoadFields = new String[] {
    "CodeTypeObjectId",
    "ObjectId",
    "ParentObjectId",
  };

  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = internalDefaultLoadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
    return fields;
  }




  /**
   Returns an array of all the fields of a ResourceCode object.
   @return a String array of all fields that CAN BE SPECIFIED
     when loading OR when creating a ResourceCode object
   @see #getInternalAllFieldsSet()
   @see #getRequiredCreateFields()
   @see #getWritableFields()
   @see #getFilterableFields()
   */
  private static final String[] allFields = new String[] {
    "CodeTypeName",
    "CodeTypeObjectId",
    "CodeValue",
    "CreateDate",
    "CreateUser",
    "Description",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "ParentObjectId",
    "SequenceNumber",
  };

  public static String[] getAllFields()
  {
    int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFields, 0, fields, 0, iNumFields);
    return fields;
  }




  /**
   Returns a Set containing all the fields of a ResourceCode object.
   @return a Set containing all fields that CAN BE SPECIFIED
     when loading OR when creating a ResourceCode object
   @see #getInternalAllFields()
   @see #getRequiredCreateFields()
   @see #getWritableFields()
   @see #getFilterableFields()
   */
  private static final java.util.Set<String> allFieldsSet = new java.util.HashSet<String>();

  /**
   * This fills the set once, at class load, from allFields. allFields must therefore be declared
   * above this block, or the loop would see null.
   */
  static
  {
    for (int index = 0; index < allFields.length; index++) {
      allFieldsSet.add(allFields[index]);
    }
  }

  /**
   * The shared mutable set is returned itself, not a copy. Any change by a caller affects every
   * later load.
   */
  protected static java.util.Set<String> getAllFieldsSet()
  {
    return allFieldsSet;
  }



  /**
   Returns an array of all the fields of a ResourceCode object.
   NOTE: This method is meant for INTERNAL USE only.
   @return a String array of all fields that CAN BE SPECIFIED
     when loading OR when creating a ResourceCode object
   @see #getInternalAllFieldsSet()
   @see #getRequiredCreateFields()
   @see #getWritableFields()
   @see #getFilterableFields()
   */
  public static String[] getInternalAllFields()
  {
    return getAllFields();
  }



  /**
   Returns a Set containing all the fields of a ResourceCode object.
   NOTE: This method is meant for INTERNAL USE only.
   @return a Set containing all fields that CAN BE SPECIFIED
     when loading OR when creating a ResourceCode object
   @see #getInternalAllFields()
   @see #getRequiredCreateFields()
   @see #getWritableFields()
   @see #getFilterableFields()
   */
  public static java.util.Set<String> getInternalAllFieldsSet()
  {
    // The result is passed to every load and query in this class as the set of valid field names.
    return getAllFieldsSet();
  }




  /**
   Returns an array of all the fields of a ResourceCode object
   which can be written by a client.
   @return a String array of all fields that can be written
   @see #getRequiredCreateFields()
   @see #getInternalAllFields()
   @see #getFilterableFields()
   */
  private static final String[] writableFields = new String[] {
    "CodeTypeObjectId",
    "CodeValue",
    "Description",
    "ObjectId",
    "ParentObjectId",
    "SequenceNumber",
  };
  public static String[] getWritableFields()
  {
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;
  }



  /**
   Returns an array of fields that will be exported to XML by
   default for a ResourceCode object.   NOTE: This method is meant for
   INTERNAL USE only.
   @return a String array of the fields exported to XML by default
   @see #getRequiredCreateFields()
   @see #getInternalAllFields()
   @see #getFilterableFields()
   */
  private static final String[] defaultXMLExportFields = new String[] {
    "CodeTypeName",
    "CodeTypeObjectId",
    "CodeValue",
    "CreateDate",
    "CreateUser",
    "Description",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "ParentObjectId",
    "SequenceNumber",
  };
  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXMLExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
    return fields;
  }



  /**
   Returns an array of minimum fields that will be exported to XML for a
   ResourceCode object.   NOTE: This method is meant for
   INTERNAL USE only.
   @return a String array of the minimum fields exported to XML
   @see #getRequiredCreateFields()
   @see #getInternalAllFields()
   @see #getFilterableFields()
   */
  private static final String[] minimumXMLExportFields = new String[] {
    "CodeTypeObjectId",
    "CodeValue",
    "ObjectId",
    "ParentObjectId",
  };
  public static String[] getMinimumXMLExportFields()
  {
    int iNumFields = minimumXMLExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
    return fields;
  }



  /**
   * Renders the loaded fields as XML. Only fields already loaded on this object are exported, so
   * the text varies with the field list used at load time. Any exception from the exporter is
   * swallowed, so a failure yields partial or empty text rather than an error.
   */
  @Override
  public String toString()
  {
      // The platform line separator is used, so the output differs between operating systems.
      String separator = System.getProperty("line.separator");
      String spacing = "\t";
      String encoding = "UTF-8";


          java.io.StringWriter sw = new java.io.StringWriter();
          java.io.PrintWriter pw = new java.io.PrintWriter(sw);


              com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCodeExporter resourcecodeExporter =
                  new com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCodeExporter(session, 
                      new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(spacing, separator,
                      encoding));

              java.util.Set<String> hsFields = new java.util.HashSet<String>();
              // A set is built so the exporter can test membership. Duplicate names in the loaded
              // list collapse to one entry.
              String[] fields = getLoadedFieldNames2();
              for (int i = 0; i < fields.length; i++) {
                hsFields.add(fields[i]);
              }
              // The catch covers only the export call. Building the exporter or reading loaded
              // field names can still throw out of toString.
              try {
                  resourcecodeExporter.writeObject(pw, this, hsFields);
              }
              catch(java.lang.Exception e) {
                  // export errors are ignored; whatever was written is returned
              }
              // Flushing is needed before reading the StringWriter, or text buffered in the
              // PrintWriter would be missing from the result.
              pw.flush();
              return sw.toString();
  }
}
