package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectCodeTypeExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

  /**
   *  The <b>ProjectCodeType</b> class contains methods and data specific to the ProjectCodeType Business Object.
   */
public class ProjectCodeType extends BusinessObject 
{

  /**
    *  ProjectCodeType Default Constructor
    *  @param session the Session object to associate with the new instance
    */
  public ProjectCodeType(Session session) 
  {
    super(session, ProjectCodeTypeDef.PROJECTCODETYPE_DEF);
  }

  /**
    *  ProjectCodeType Constructor
    *  @param session the Session object to associate with the new instance
    */
  public ProjectCodeType(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, ProjectCodeTypeDef.PROJECTCODETYPE_DEF, objId);
  }


  /**
    *  ProjectCodeType Abridged Constructor
    *  @param session - The Session object used to build this object
    *  @param rs - A row set containing current data for this object
    *  @param i  - The index of the row containing current data for this object
    *  @throws BusinessObjectException 
    */
  public ProjectCodeType(Session session, PrmRowSet rs, int i)
    throws BusinessObjectException 
  {
    super(session, ProjectCodeTypeDef.PROJECTCODETYPE_DEF, rs, i);
  }

  /**
   *  Inserts a new instance of ProjectCodeType.
   *  @return The unique identifier of the inserted instance.
   *  @throws ServerException if an error occurs on the server
   *  @throws NetworkException
   *  @throws BusinessObjectException
   */
  public ObjectId create()
    throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    // Passes a copy of the required field list, which holds only Name, with the insert.
    return super.createObject(getRequiredCreateFields());
  }

  /**
   *  Batch inserts for ProjectCodeType.
   *  @param session the Session object to use for the batch request
   *  @param projectcodetypes ProjectCodeType array containing the data
   *  @return <b>ObjectId[]</b> An array of ObjectIds corresponding in order to the array of objects contained in the
   *          projectcodetypes parameter. Each element in the return array corresponds to the primary
   *          key of the inserted element.
   *  @throws ServerException if an error occurs on the server
   *  @throws NetworkException
   *  @throws BusinessObjectException
   */
  public static ObjectId[] create(Session session,
                                  ProjectCodeType[] projectcodetypes)
            throws ServerException, NetworkException, BusinessObjectException
  {
    return BusinessObject.createObjects(session, getRequiredCreateFields(), projectcodetypes);
  }

  /**
   * Loads an instance of ProjectCodeType
   * @param session The Session object used to load the data
   * @param fields  The fields to load
   * @param objId The ObjectId of the instance being loaded
   * @return The ProjectCodeType instance
   * @throws ServerException if an error occurs on the server
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public static ProjectCodeType load(Session session, String[] fields, ObjectId objId)
     throws ServerException,
            NetworkException,
            BusinessObjectException
  {
    return (ProjectCodeType)BusinessObject.loadObject(session, ProjectCodeTypeDef.PROJECTCODETYPE_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
  }

  /**
   * Loads an BOIterator of instances of ProjectCodeType
   * @param session The Session object used to load the data
   * @param fields  The fields to load
   * @param objIds The ObjectIds of the instances being loaded
   * @return The BOIterator containing the specified instances.
   * @throws ServerException if an error occurs on the server
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public static BOIterator<ProjectCodeType> load(Session session, String[] fields, ObjectId[] objIds)
    throws ServerException,
                   NetworkException,
                   BusinessObjectException
  {
    return BusinessObject.loadObjects(session, ProjectCodeTypeDef.PROJECTCODETYPE_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
  }

  /**
   * Updates the instance in the database.
   * @throws ServerException if an error occurs on the server
   * @throws NetworkException
   * @throws BusinessObjectException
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
   *  batchUpdate for ProjectCodeType.
   *  @param session the Session object to use for the batch request
   *  @param projectcodetypes ProjectCodeType array containing the data
   *  @throws ServerException if an error occurs on the server
   *  @throws NetworkException
   *  @throws BusinessObjectException
   */
  public static void update(Session session,
                            ProjectCodeType[] projectcodetypes)
            throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.updateObjects(session, projectcodetypes);
  }

  /**
   * Deletes the instance in the database.
   * @throws ServerException if an error occurs on the server
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  @Override
  public void delete()
    throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    super.delete();
  }

  /**
   *  Batch deletes for ProjectCodeType.
   *  @param session the Session object to use for the batch request
   *  @param projectcodetypes ProjectCodeType array containing the data
   *  @throws ServerException if an error occurs on the server
   *  @throws NetworkException
   *  @throws BusinessObjectException
   */
  public static void delete(Session session,
                            ProjectCodeType[] projectcodetypes)
            throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.deleteObjects(session, projectcodetypes, null);
  }

  /**
   * Loads an BOIterator of the root ProjectCodes
   * @param fields  The fields to load
   * @return The BOIterator containing the specified children.
   * @throws ServerException if an error occurs on the server
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public BOIterator<ProjectCode> loadRootProjectCodes(String[] fields)
                throws ServerException, NetworkException, BusinessObjectException
  {
    // Only codes with no parent are returned. The key arrays pair this type's ObjectId with each
    // code's CodeTypeObjectId, tying the codes to this type. The empty order-by string requests no
    // ordering.
    return super.queryWithAddOns(ProjectCodeDef.PROJECTCODE_DEF,
                        ProjectCode.getInternalDefaultLoadFields(),
                        fields,
                        "ParentObjectId is NULL",
                        "",
                        new String[] {"ObjectId"},
                        new String[] {"CodeTypeObjectId"},
                        ProjectCode.getInternalAllFieldsSet(),
                        null,
                        null);
  }

  /**
   * Loads an BOIterator of ProjectCodes
   * @param fields  The fields to load
   * @param sWhereClause The WHERE clause used to restrict the data being loaded
   * @param sOrderBy The ORDER BY clause used to order the data being loaded
   * @return The BOIterator containing the specified children.
   * @throws ServerException if an error occurs on the server
   * @throws NetworkException
   * @throws BusinessObjectException
   */
  public BOIterator<ProjectCode> loadAllProjectCodes(String[] fields,
                             String sWhereClause,
                             String sOrderBy)
                throws ServerException, NetworkException, BusinessObjectException
  {
    // Same key pairing as loadRootProjectCodes. The caller's where clause is passed alongside the
    // link that ties codes to this type.
    return super.queryWithAddOns(ProjectCodeDef.PROJECTCODE_DEF,
                        ProjectCode.getInternalDefaultLoadFields(),
                        fields,
                        sWhereClause,
                        sOrderBy,
                        new String[] {"ObjectId"},
                        new String[] {"CodeTypeObjectId"},
                        ProjectCode.getInternalAllFieldsSet(),
                        null,
                        null);
  }

    public BOIterator<ProjectCodeAssignment>
    loadProjectCodeAssignments(String[] saSelectedFields,
                               String sWhereClause,
                               String sOrderBy)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // Assignments link by ProjectCodeTypeObjectId, not by the CodeTypeObjectId name used for
        // ProjectCode. Each key array holds, at the same position, this object's key and the
        // matching key on the child.
        return super.queryWithAddOns(
            ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
            ProjectCodeAssignment.getInternalDefaultLoadFields(),
            saSelectedFields,
            sWhereClause,
            sOrderBy,
            new String[] {
                "ObjectId"},
            new String[] {
                "ProjectCodeTypeObjectId"},
            ProjectCodeAssignment.getInternalAllFieldsSet(),
            null, null);
    }

  /**
   * The field name for code value object id fields.
   * @deprecated Use {@link BusinessObject#getCodeValueObjectIdFieldName()} instead.
   * @param codeTypeObjectId The unique identifier of the code type.
   */
  @Deprecated
  public static String getCodeValueObjectIdFieldName(ObjectId codeTypeObjectId)
  {
    return BusinessObject.getCodeValueObjectIdFieldName(codeTypeObjectId);
  }

  /**
   * The instance field name for code value object id fields.
   * @deprecated Use {@link BusinessObject#getCodeValueObjectIdFieldName()} instead.
   * @throws BusinessObjectException
   */
  @Override
  @Deprecated
  public String getCodeValueObjectIdFieldName() throws BusinessObjectException
  {
    return super.getCodeValueObjectIdFieldName();
  }
  /**
   * The field name for code value fields.
   * @deprecated Use {@link BusinessObject#getCodeValueFieldName()} instead.
   * @param codeTypeObjectId The unique identifier of the code type.
   */
  @Deprecated
  public static String getCodeValueFieldName(
          ObjectId codeTypeObjectId)
  {
    return BusinessObject.getCodeValueFieldName(codeTypeObjectId);
  }

  /**
   * The instance field name for code value fields.
   * @deprecated Use {@link BusinessObject#getCodeValueFieldName()} instead.
   * @throws BusinessObjectException
   */
  @Override
  @Deprecated
  public String getCodeValueFieldName() throws BusinessObjectException
  {
    return super.getCodeValueFieldName();
  }

  /**
   * Parses the ObjectId used for code value object id fields
   * @deprecated Use {@link BusinessObject#parseCodeValueObjectIdFieldName(String)} instead.
   * @param codeValueObjectIdField The code value object id field to parse
   * @return The parsed unique identifier
   * @throws InvalidFieldException Thrown if the field passed in is an invalid
   * code value object id field
   */
  @Deprecated
  public static ObjectId parseCodeValueObjectIdFieldName(String codeValueObjectIdField)
    throws InvalidFieldException
  {
    return BusinessObject.parseCodeValueObjectIdFieldName(codeValueObjectIdField);
  }

  /**
   * Parses the ObjectId used for code value fields
   * @deprecated Use {@link BusinessObject#parseCodeValueFieldName(String)} instead.
   * @param codeValueField The code value field to parse
   * @return The unique identifier
   * @throws InvalidFieldException Thrown if the field passed in is an invalid code value field.
   */
  @Deprecated
  public static ObjectId parseCodeValueFieldName(String codeValueField)
    throws InvalidFieldException
  {
    return BusinessObject.parseCodeValueFieldName(codeValueField);
  }

  /**
   * Get the value of the ObjectId
   * @return <b>ObjectId</b> the value
   * @throws BusinessObjectException
   */
  @Override
  public ObjectId getObjectId()
    throws BusinessObjectException
  {
    // Index 0 holds ObjectId, and setObjectId writes the same index.
    return getObjectId4(0);
  }

  /**
   * Set the value of the ObjectId
   * @param obj A ObjectId containing the desired value to set
   * @throws BusinessObjectException   
   */
  @Override
  public void setObjectId(ObjectId obj)
    throws BusinessObjectException
  {
    // ObjectId cannot be cleared. A null is rejected before anything is stored.
    if (obj == null)
      throw new InvalidValueException("Field \"ObjectId\" in ProjectCodeType may not be set to null.");
    else
      setObjectIdField(0, obj);
  }

  /**
   * Get the value of the Name
   * @return <b>String</b> the value   
   * @throws BusinessObjectException
   */
  public String getName()
    throws BusinessObjectException
  {
    return getFieldStringValue(1);
  }

  /**
   * Set the value of the Name
   * @param bo A String containing the desired value to set
   * @throws BusinessObjectException 
   */
  public void setName(String bo)
    throws BusinessObjectException
  {
    if (bo == null)
      throw new InvalidValueException("Field \"Name\" in ProjectCodeType may not be set to null.");
    else
    {
      // The 40-character limit is checked on the untrimmed string, so leading and trailing spaces
      // count. A 41-character value that is 40 characters plus one trailing space is rejected.
      // Accepted values are stored as given, spaces included.
      if (bo.length() > 40) {
        throw new InvalidValueException("Field \"Name\" in ProjectCodeType may not contain more than 40 characters.");
      }
      // A whitespace-only value passes the length check but is rejected here as zero length. So "
      // " fails, while " A " is accepted and kept with its surrounding spaces.
      if (bo.trim().length() == 0)
        throw new InvalidValueException("Field \"Name\" in ProjectCodeType may not be of zero length.");
      else
        setStringField(1, bo);
    }
  }

  /**
   * Get the value of the SequenceNumber
   * @return <b>int</b> the value
   * @throws BusinessObjectException
   */
  public int getSequenceNumber()
    throws BusinessObjectException
  {
    return getFieldIntValue(2);
  }

  /**
   * Set the value of the SequenceNumber
   * @param bo A int containing the desired value to set
   * @throws BusinessObjectException
   */
  public void setSequenceNumber(int bo)
    throws BusinessObjectException
  {
    // No range check is made, so zero and negative values are stored as given.
    setIntField(2, bo);
  }

  /**
   * Get the value of the Length
   * @return <b>int</b> the value   
   * @throws BusinessObjectException
   */
  public int getLength()
    throws BusinessObjectException
  {
    return getFieldIntValue(3);
  }

  /**
   * Set the value of the Length
   * @param bo A int containing the desired value to set
   * @throws BusinessObjectException  
   */
  public void setLength(int bo)
    throws BusinessObjectException
  {
    // Accepts 1 through 20 inclusive. 0 and 21 are rejected, each with its own message.
    if (bo < 1) {
      throw new InvalidValueException("Value for field \"Length\" in ProjectCodeType may not be set to less than 1.");
    }
    else if (bo > 20) {
        throw new InvalidValueException("Value for field \"Length\" in ProjectCodeType may not be set to greater than 20.");
    }
    else
      setIntField(3, bo);
  }

  /**
   * Get the value of the Weight
   * @return <b>double</b> the value
   * @throws BusinessObjectException
   */
  public double getWeight()
    throws BusinessObjectException
  {
    return getDouble2(4);
  }

  /**
   * Set the value of the Weight
   * @param bo A double containing the desired value to set
   * @throws BusinessObjectException
   */
  public void setWeight(double bo)
    throws BusinessObjectException
  {
    // Both bounds are inclusive: 0 and 999999 are stored, while -0.01 and 999999.01 are rejected.
    if (bo < 0.0) {
      throw new InvalidValueException("Value for field \"Weight\" in ProjectCodeType may not be set to less than 0.");
    }
    else if (bo > 999999.0) {
        throw new InvalidValueException("Value for field \"Weight\" in ProjectCodeType may not be set to greater than 999999.");
    }
    else
      setDoubleField(4, bo);
  }

  /**
   * Get the value of the MaxCodeValueWeight
   * @return <b>double</b> the value
   * @throws BusinessObjectException
   */
  public double getMaxCodeValueWeight()
    throws BusinessObjectException
  {
    return getDouble2(5);
  }

  /**
   * Set the value of the MaxCodeValueWeight
   * @param bo A double containing the desired value to set
   * @throws BusinessObjectException
   */
  public void setMaxCodeValueWeight(double bo)
    throws BusinessObjectException
  {
    // Unlike Weight, no range is enforced here, so any double, including a negative one, reaches
    // setField.
    setDoubleField(5, bo);
  }

  /**
   * Get the value of the IsSecureCode
   * @return <b>boolean</b> the value
   * @throws BusinessObjectException
   */
  public boolean getIsSecureCode()
    throws BusinessObjectException
  {
    // A null Boolean inside the stored YesNo reads as false, so this getter cannot tell null apart
    // from No.
    Boolean bo = getYesNo(8).getBoolean();
    if (bo == null)
      return false;
    else
      return bo.booleanValue();
  }

  /**
   * Set the value of the IsSecureCode
   * @param bo A boolean containing the desired value to set
   * @throws BusinessObjectException
   */
  public void setIsSecureCode(boolean bo)
    throws BusinessObjectException
  {
    // Index 8 must stay the same as in getIsSecureCode. Indices 6 and 7 are neither read nor
    // written by any accessor in this class, so do not assume they are free.
    setYesNoField(8, YesNo.getYesNo(bo));
  }

  /**
   * Get the value of the CreateDate
   * @return <b>Date</b> the value
   * @throws BusinessObjectException
   */
  public Date getCreateDate()
    throws BusinessObjectException
  {
    // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser have getters only.
    return getDate2(9);
  }

  /**
   * Get the value of the LastUpdateDate
   * @return <b>Date</b> the value
   * @throws BusinessObjectException
   */
  public Date getLastUpdateDate()
    throws BusinessObjectException
  {
    return getDate2(10);
  }

  /**
   * Get the value of the CreateUser
   * @return <b>String</b> the value
   * @throws BusinessObjectException
   */
  public String getCreateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(11);
  }

  /**
   * Get the value of the LastUpdateUser
   * @return <b>String</b> the value
   * @throws BusinessObjectException
   */
  public String getLastUpdateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(12);
  }

  /**
   * Name is the only field create demands, and both the instance create and the batch create pass
   * this list.
   */
  private static final String[] requiredCreateFields = new String[] {
                                                                    "Name"
                                                                    };
  /**
   * Get the required fields for the create method.
   * The input parameter for the create method must include all these fields.
   */
  public static String[] getRequiredCreateFields()
  {
    // A fresh copy is returned on each call, so a caller that edits the array cannot change the
    // list create relies on.
    int iNumFields = requiredCreateFields.length;
    String[] saReturnedFields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, saReturnedFields, 0, iNumFields);
    return saReturnedFields;
  }

  /**
   * Every field in allFields is also filterable. The two lists are separate arrays, so a new field
   * has to be added to each.
   */
  private static final String[] filterableFields = new String[] 
                                            {
                                                  "CreateDate",
                                                  "CreateUser",
                                                  "IsSecureCode",
                                                  "LastUpdateDate",
                                                  "LastUpdateUser",
                                                  "Length",
                                                  "MaxCodeValueWeight",
                                                  "Name",
                                                  "ObjectId",
                                                  "SequenceNumber",
                                                  "Weight"
                                            };
  /**
   * Returns a list of fields that are filterable on the server.
   * Client applications may query load a ProjectCodeType object filtered by these fields.
   */
  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFields.length;
    String[] saReturnedFields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, saReturnedFields, 0, iNumFields);
    return saReturnedFields;
  }

  /**
   * Only ObjectId is in the default set. load passes this list alongside the caller's requested
   * fields.
   */
  private static final String[] internalDefaultLoadFields = new String[] {
                                            "ObjectId"
                                          };
  /**
   * Returns the subset of fields that would be loaded if the caller requested the core fields of the ProjectCodeType.
   */
  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = internalDefaultLoadFields.length;
    String[] saReturnedFields = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields, 0, saReturnedFields, 0, iNumFields);
    return saReturnedFields;
  }

  private static final String[] allFields = new String[] 
                                            {
                                                  "CreateDate",
                                                  "CreateUser",
                                                  "IsSecureCode",
                                                  "LastUpdateDate",
                                                  "LastUpdateUser",
                                                  "Length",
                                                  "MaxCodeValueWeight",
                                                  "Name",
                                                  "ObjectId",
                                                  "SequenceNumber",
                                                  "Weight"
                                            };
  // Return all ProjectCodeType fields.
  private static final Set<String> allFieldsSet = new HashSet<String>();
  /**
   * Static initializers run in textual order, so this block runs after allFields and allFieldsSet
   * are built. Moving it above either declaration would be an illegal forward reference.
   */
  static
  {
    for (int i = 0; i < allFields.length; i++)
      allFieldsSet.add(allFields[i]);
  }
  public static String[] getAllFields()
  {
    int iNumFields = allFields.length;
    String[] saReturnedFields = new String[iNumFields];
    System.arraycopy(allFields, 0, saReturnedFields, 0, iNumFields);
    return saReturnedFields;
  }
  /**
   * Returns the shared set itself, not a copy as the array getters do. Every load call passes this
   * same instance, so callers must not modify it.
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
   * The audit fields CreateDate, CreateUser, LastUpdateDate and LastUpdateUser are left out,
   * matching their lack of setters. ObjectId is listed as writable.
   */
  private static final String[] writableFields = new String[] 
                                            {
                                                  "IsSecureCode",
                                                  "Length",
                                                  "MaxCodeValueWeight",
                                                  "Name",
                                                  "ObjectId",
                                                  "SequenceNumber",
                                                  "Weight"
                                            };
  /**
   * Returns a list of fields that are updatable on the server.
   */
  public static String[] getWritableFields()
  {
    int iNumFields = writableFields.length;
    String[] saReturnedFields = new String[iNumFields];
    System.arraycopy(writableFields, 0, saReturnedFields, 0, iNumFields);
    return saReturnedFields;
  }

  private static final String[] defaultXmlExportFields = new String[] {
                                            "CreateDate",
                                            "CreateUser",
                                            "IsSecureCode",
                                            "LastUpdateDate",
                                            "LastUpdateUser",
                                            "Length",
                                            "MaxCodeValueWeight",
                                            "Name",
                                            "ObjectId",
                                            "SequenceNumber",
                                            "Weight"
                                          };

  /**
   * Returns a list of ProjectCodeType fields that are exported to the xml file by default.
   */
  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXmlExportFields.length;
    String[] saReturnedFields = new String[iNumFields];
    System.arraycopy(defaultXmlExportFields, 0, saReturnedFields, 0, iNumFields);
    return saReturnedFields;
  }

  /**
   * Name and ObjectId form the minimum export. Name is also the one field create requires.
   */
  private static final String[] minimumXmlExportFields = new String[] {
                                            "Name",
                                            "ObjectId"
                                          };
  /**
   * Returns the minimum set of ProjectCodeType fields that are exported to the xml file.
   */
  public static String[] getMinimumXMLExportFields()
  {
    int iNumFields = minimumXmlExportFields.length;
    String[] saReturnedFields = new String[iNumFields];
    System.arraycopy(minimumXmlExportFields, 0, saReturnedFields, 0, iNumFields);
    return saReturnedFields;
  }
  @Override
  public String toString() {
    String sep = System.getProperty("line.separator");
    String spacing = "\t";
    String encodingType = "UTF-8";
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
     // Output uses tab indentation, the platform line separator and a UTF-8 encoding label, so
     // line endings differ between platforms.
     ProjectCodeTypeExporter projectcodetypeExporter = new ProjectCodeTypeExporter(session,new XMLFormatter(spacing, sep, encodingType));
     Set<String> hsFields = new HashSet<String>();
     // Only the fields already loaded on this instance are handed to the exporter.
     String []fields = getLoadedFieldNames2();
     for(int i=0;i<fields.length;i++)
       hsFields.add(fields[i]);
    // Any exception from the exporter is discarded, so toString does not fail because of export.
    // Whatever was written before a failure is still returned, which may be an empty string.
    try
    {
    	projectcodetypeExporter.writeObject(pw, this,hsFields);
    }catch (Exception e)
    {	//ignore exception 
    }
    // Flushing after the try moves any buffered output into the StringWriter, even when writeBody
    // threw partway through.
    pw.flush();
    return sw.toString();
  }

}
