package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ChangeSetDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ChangeSetExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * This is the business object for a change request record. Unlike CBSDurationSummary, it exposes
 * setters for Date, ObjectId, RequestUserName and RequestUserObjectId, and all other fields are
 * read-only.
 */
public class ChangeSet extends BusinessObject
{


  /**
   * ObjectId is stored in slot 0 of the ChangeSetDef row, so it is read and written like an
   * ordinary field.
   */
  @Override
  public ObjectId getObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(0);

  }




  @Override
  public void setObjectId(ObjectId val)
    throws BusinessObjectException
  {
    // A null ObjectId is rejected here before it reaches the slot.
    if (val == null)
    {
      
      throw new InvalidValueException("Field \"ObjectId\" in ChangeSet may not be set to null.");

    }

    setObjectIdField(0,val);

  }


 

  public Date getDate()
    throws BusinessObjectException
  {
    // Slot 1 is the request date. It is required on create.
    return getDate2(1);

  }




  public void setDate(Date val)
    throws BusinessObjectException
  {
    // A null Date is rejected because Date is a required create field.
    if (val == null)
    {
      
      throw new InvalidValueException("Field \"Date\" in ChangeSet may not be set to null.");

    }

    setDateField(1,val);

  }


 

  public ObjectId getRequestUserObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(2);

  }




  public void setRequestUserObjectId(ObjectId val)
    throws BusinessObjectException
  {
    // Unlike the other setters, this one accepts null. However, create() still lists this field as
    // required.
    setObjectIdField(2,val);

  }


 

  public String getRequestUserName()
    throws BusinessObjectException
  {
    return getFieldStringValue(3);

  }




  public void setRequestUserName(String val)
    throws BusinessObjectException
  {
    // RequestUserName may not be null. Both the null check and the length check run before the
    // slot is written, so a rejected value leaves the old value in place.
    if (val == null)
    {
      
      throw new InvalidValueException("Field \"RequestUserName\" in ChangeSet may not be set to null.");

    }

    // The limit is 255 characters as counted by String.length(). A value of exactly 255 characters
    // is accepted, and 256 is rejected.
    if (val.length() > 255)
    {

      throw new InvalidValueException("Field \"RequestUserName\" in ChangeSet may not contain more than 255 characters.");

    }

    setStringField(3,val);

  }


 

  /**
   * Slots 4 to 7 hold create and update audit data. They have getters only and are not in
   * writableFields.
   */
  public Date getCreateDate()
    throws BusinessObjectException
  {
    return getDate2(4);

  }


 

  public Date getLastUpdateDate()
    throws BusinessObjectException
  {
    return getDate2(5);

  }


 

  public String getCreateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(6);

  }


 

  public String getLastUpdateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(7);

  }


  /**
   * These three fields must be set before create(). Only RequestUserName and Date are checked for
   * null when set.
   */
  private static final String[] requiredCreateFields =
  {
   "Date", "RequestUserName", "RequestUserObjectId"
  };

  /**
   * Gets the list of fields that are required to be set on create method calls.
   * 
   * @return  the list of required fields.
   * 
   */
  public static String[] getRequiredCreateFields()
  {
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];

    System.arraycopy(requiredCreateFields,
                     0,
                     fields,
                     0,
                     iNumFields);

    return fields;
  }


  /**
   * All eight fields are filterable, so this list is the same as allFields.
   */
  private static final String[] filterableFields =
  {
    "CreateDate",
    "CreateUser",
    "Date",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "RequestUserName",
    "RequestUserObjectId"
  };

  /**
   * Gets the list of fields that can be filtered against
   * 
   * @return  the list of filterable fields.
   * 
   */
  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];

    System.arraycopy(filterableFields,
                     0,
                     fields,
                     0,
                     iNumFields);

    return fields;
  }


  /********** Initializations for Field Retrieval **********/
  
  
  private static final String[] internalDefaultLoadFields =
  { 
    "ObjectId",
    "RequestUserObjectId",
  };

  /**
   * This returns a copy of the internal default load list, which is merged into every load.
   */
  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = internalDefaultLoadFields.length;
    String[] fields = new String[iNumFields];

    System.arraycopy(internalDefaultLoadFields,
                     0,
                     fields,
                     0,
                     iNumFields);

    return fields;
  }


  /**
   * This list is kept in alphabetical order. Its set is used to check field names passed to load.
   */
  private static final String[] allFields = 
  {
    "CreateDate",
    "CreateUser",
    "Date",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "RequestUserName",
    "RequestUserObjectId"
  };


  /**
   * Gets the list of all fields.
   * 
   * @return  the list of all fields.
   * 
   */
  public static String[] getAllFields()
  {
    int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];

    System.arraycopy(allFields,
                     0,
                     fields,
                     0,
                     iNumFields);

    return fields;
  }


  /**
   * The set is filled by the static block below and is used for membership checks.
   */
  private static final Set<String> allFieldsSet = new HashSet<>();

  static
  {
    
    // This depends on allFields already having been assigned. It works because this block comes
    // after allFields in the file.
    for (int i = 0; i < allFields.length; i++)
        allFieldsSet.add(allFields[i]);
  }

  /**
   * The same set instance is returned, not a copy.
   */
  protected static Set<String> getAllFieldsSet()
  {
    return allFieldsSet;
  }


  public static String[] getInternalAllFields()
  {
    return ChangeSet.getAllFields();
  }

  public static Set<String> getInternalAllFieldsSet()
  {
    return ChangeSet.getAllFieldsSet();
  }

  
  /********** Initializations for XML Export **********/
  
  private static final String[] writableFields = 
  {
    "Date",
    "ObjectId",
    "RequestUserName",
    "RequestUserObjectId"
  };


  /**
   * The default export list matches allFields.
   */
  private static final String[] defaultXMLExportFields = 
  {
    "CreateDate",
    "CreateUser",
    "Date",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "RequestUserName",
    "RequestUserObjectId",
  };


  /**
   * Gets the default list of fields for XML export
   * 
   * @return  the default list of fields for XML export.
   * 
   */
  @Deprecated
  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXMLExportFields.length;
    String[] fields = new String[iNumFields];

    System.arraycopy(defaultXMLExportFields,
                     0,
                     fields,
                     0,
                     iNumFields);

    return fields;
  }


  /**
   * The reader needs both the id and all the required create fields, so that it can rebuild an
   * object that can be created.
   */
  private static final String[] minimumXMLExportFields = 
  {
    "Date",
    "ObjectId",
    "RequestUserName",
    "RequestUserObjectId",
  };


  /**
   * Gets the minimum list of fields that must be exported to XML
   * to enable the XML deserializer to correctly reconstruct
   * objects of this type from XML
   * 
   * @return  the minimum list of fields that must be exported to XML.
   * 
   */
  public static String[] getMinimumXMLExportFields()
  {
    int iNumFields = minimumXMLExportFields.length;
    String[] fields = new String[iNumFields];

    System.arraycopy(minimumXMLExportFields,
                     0,
                     fields,
                     0,
                     iNumFields);

    return fields;    
  }

  /**
   * Gets the list of fields whose values can be set directly
   * using the setValue(String, String) method.
   * 
   * @return  the list of writable fields.
   * 
   */
  public static String[] getWritableFields()
  {
    // This returns a copy so the static list cannot be changed through the result.
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];

    System.arraycopy(writableFields,
                     0,
                     fields,
                     0,
                     iNumFields);

    return fields;
  }

  @Override
  public String toString()
  {
    // Output uses the platform line separator and tab indentation. The encoding value is passed
    // only to the format object.
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8";
    
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);

    ChangeSetExporter changesetExporter =
      
    new ChangeSetExporter(this.session, 
                   new XMLFormatter(spacing,
                                             separator,
                                             encoding));

    Set<String> hsFields = new HashSet<String>();

    // Only loaded fields are exported, so a partly loaded ChangeSet prints partly.
    String[] fields = this.getLoadedFieldNames2();

    for (int i = 0; i < fields.length; i++)
    {
      hsFields.add(fields[i]);
    }

    // Any exception from the exporter is discarded, and whatever text had been written so far is
    // returned.
    try
    {
      changesetExporter.export(pw, this, hsFields);
    }
    catch (Exception e)
    {
      /* Ignore */
    }

    // The writer is flushed so that buffered text reaches the StringWriter before it is read.
    pw.flush();

    return sw.toString();
  }

  /**
   * This creates an empty object. Date, RequestUserName and RequestUserObjectId must be set before
   * create().
   */
  public ChangeSet(Session session)
  {
    super(session, com.pelsavia.bo.schema.def.ChangeSetDef.CHANGESET_DEF);
  }


  /**
   * Constructs a new <code>ChangeSet</code> object
   * for the given <code>ObjectId</code>.
   *
   * @param objId     The unique identifier of this object.
   *
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *             Indicates a BusinessObjectException occurred.
   *
   */
  public ChangeSet(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, com.pelsavia.bo.schema.def.ChangeSetDef.CHANGESET_DEF, objId);
  }


  /**
   * Constructs a new <code>ChangeSet</code> object
   * from a row of the given row set.
   *
   * @param rowSet  The related data result as retrieved from the Server.
   * @param iIndex  The current index of the row set
   *
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *             Indicates a BusinessObjectException occurred.
   *
   */
  public ChangeSet(Session session, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    super(session, com.pelsavia.bo.schema.def.ChangeSetDef.CHANGESET_DEF, rowSet, iIndex);
  }


  /**
   * Creates this object on the Server, requiring the fields
   * given by <code>getRequiredCreateFields()</code>.
   *
   * @return  The <code>ObjectId</code> of the newly created object.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *              Indicates a BusinessObjectException occurred.
   * @throws com.pelsavia.ServerException
   *              Indicates a ServerException occurred.
   * @throws com.pelsavia.integration.network.NetworkException
   *              Indicates a NetworkException occurred.
   *
   */
  public ObjectId create()
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // This sends the object to the server with the required field list and returns the ObjectId
    // the server assigns.
    return super.createObject(getRequiredCreateFields());
  }


  /**
   * Creates the given objects on the Server, requiring the fields
   * given by <code>getRequiredCreateFields()</code>.
   *
   * @param session   The <code>Session</code> object.
   * @param changesets   The array of <code>ChangeSet</code> objects.
   *
   * @return  An array of <code>ObjectId</code> objects corresponding to the newly
   *          created <code>BusinessObject</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *              Indicates a BusinessObjectException occurred.
   *
   * @throws com.pelsavia.ServerException
   *              Indicates a ServerException occurred.
   * @throws com.pelsavia.integration.network.NetworkException
   *              Indicates a NetworkException occurred.
   *
   */
  public static ObjectId[] create(Session session, ChangeSet[] changesets)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // This is the batch create. Every element must have the required fields set, and the ids come
    // back in array order.
    return BusinessObject.createObjects(session,
                                                        getRequiredCreateFields(),
                                                        changesets);
  }


  /**
   * Loads the <code>ChangeSet</code> with the given
   * <code>ObjectId</code>.
   *
   * @param session The connected <code>Session</code> object.
   * @param fields  The list of fields to return.
   * @param objId    The unique data identifier to use to retrieve
   *                the data.
   *
   * @return  A new <code>ChangeSet</code> in which
   *          the specified fields have been loaded.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *              Indicates a BusinessObjectException occurred.
   * @throws com.pelsavia.ServerException
   *              Indicates a ServerException occurred.
   * @throws com.pelsavia.integration.network.NetworkException
   *              Indicates a NetworkException occurred.
   *
   */
  public static ChangeSet load(Session session, String[] fields, ObjectId objId)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // The default load fields are added to the caller's fields before loading.
    return (ChangeSet)BusinessObject.loadObject(session,
                                                          ChangeSetDef.CHANGESET_DEF,
                                                          ChangeSet.getInternalDefaultLoadFields(),
                                                          fields,
                                                          objId,
                                                          ChangeSet.getInternalAllFieldsSet(),
                                                          null,
                                                          null);
  }


  /**
   * Loads the <code>ChangeSet</code> objects with the given
   * <code>ObjectId</code> values.
   *
   * @param session The connected <code>Session</code> object.
   * @param fields  The list of fields to return.
   * @param objIds  well-formed array of <code>ObjectId</code> objects.
   *
   * @return  A <code>BOIterator</code> over the loaded objects.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *              Indicates a BusinessObjectException occurred.
   * @throws com.pelsavia.ServerException
   *              Indicates a ServerException occurred.
   * @throws com.pelsavia.integration.network.NetworkException
   *              Indicates a NetworkException occurred.
   *
   */
  public static BOIterator<ChangeSet> load(Session session,
                                                              String[]      fields,
                                                              ObjectId[]       objIds)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // This is the multi-id load, which returns an iterator over the results.
    return BusinessObject.loadObjects(session,
                                                        ChangeSetDef.CHANGESET_DEF,
                                                        ChangeSet.getInternalDefaultLoadFields(),
                                                        fields,
                                                        objIds,
                                                        ChangeSet.getInternalAllFieldsSet(),
                                                        null,
                                                        null);
  }


  /**
   * This method behaves in the same manner described in
   * <code>BusinessObject.update()</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *             Indicates a BusinessObjectException occurred.
   * @throws com.pelsavia.ServerException
   *             Indicates a ServerException occurred.
   * @throws com.pelsavia.integration.network.NetworkException
   *             Indicates a NetworkException occurred.
   *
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
   * Updates the given <code>ChangeSet</code> objects on the Server.
   *
   * @param session The connected <code>Session</code> object.
   * @param changesets The array of <code>ChangeSet</code> objects.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *             Indicates a BusinessObjectException occurred.
   * @throws com.pelsavia.ServerException
   *             Indicates a ServerException occurred.
   * @throws com.pelsavia.integration.network.NetworkException
   *             Indicates a NetworkException occurred.
   *
   */
  public static void update(Session session, ChangeSet[] changesets)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    BusinessObject.updateObjects(session, changesets);
  }


  /**
   * This method behaves in the same manner described in
   * <code>BusinessObject.delete()</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *             Indicates a BusinessObjectException occurred.
   * @throws com.pelsavia.ServerException
   *             Indicates a ServerException occurred.
   * @throws com.pelsavia.integration.network.NetworkException
   *             Indicates a NetworkException occurred.
   *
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
   * Deletes the given <code>ChangeSet</code> objects on the Server.
   *
   * @param session The connected <code>Session</code> object.
   * @param changesets The array of <code>ChangeSet</code> objects.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *             Indicates a BusinessObjectException occurred.
   * @throws com.pelsavia.ServerException
   *             Indicates a ServerException occurred.
   * @throws com.pelsavia.integration.network.NetworkException
   *             Indicates a NetworkException occurred.
   *
   */
  public static void delete(Session session, ChangeSet[] changesets)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // The null third argument is passed on to deleteAll unchanged.
    BusinessObject.deleteObjects(session, changesets, null);
  }

}
