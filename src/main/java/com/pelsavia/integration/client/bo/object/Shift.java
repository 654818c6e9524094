package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

/**
 * A shift defines the work time scheduled during a period of calendar time.
 */
public class Shift
  extends com.pelsavia.integration.client.bo.extensions.Shift2
{

  /**
   * Public constructor - instantiates a Shift object.
   */
  public Shift(Session session)
  {
    super(session, com.pelsavia.bo.schema.def.ShiftDef.SHIFT_DEF);
  }
  /**
   * Public constructor when objectId is known. Fields will not be initialized.
   */
  public Shift(Session session, ObjectId objId)
  throws
    BusinessObjectException
  {
      super(session, com.pelsavia.bo.schema.def.ShiftDef.SHIFT_DEF, objId);
  }
  /*
   * Constructor - instantiates a Shift object
   * from a row of information in a PrmRowSet.
   */
  public Shift(Session session, PrmRowSet rowSet, int iIndex)
  throws
    BusinessObjectException
  {
    super(session, com.pelsavia.bo.schema.def.ShiftDef.SHIFT_DEF, rowSet, iIndex);
  }
  /**********************************
   * BusinessObject implementations.
   ***********************************/
  /**
   * Creates this Shift to the database.
   *
   * @return An ObjectId that can be used at a later time
   *         to reference this object.
   *
   * @exception NetworkException
   * @exception ServerException if the server reports an error
   * @exception BusinessObjectException if any other problem occurs
   */
  public ObjectId create()
  throws
    ServerException,
    NetworkException,
    BusinessObjectException
  {
    // Creation checks that every required field, currently only Name, has been set.
    return super.createObject(getRequiredCreateFields());
  }
  /**
   * Creates an array of Shift objects in the database.
   *
   * @param session Instance of a Session object for interfacing
   *                with the Primavera server.
   * @param shifts  an array of objects to be created.
   *
   * @return An ObjectId[] array that corresponds, respectively,
   *         to the shifts arrays.
   *         These values can be used at a later time to reference
   *         the objects.
   *
   * @exception NetworkException
   * @exception ServerException if the server reports an error
   * @exception BusinessObjectException if any other problem occurs
   */
  public static ObjectId[] create(Session session, Shift[] shifts)
  throws
    ServerException,
    NetworkException,
    BusinessObjectException
  {
    // The returned ids are in the same order as the shifts array.
    return createObjects(session, getRequiredCreateFields(), shifts);
  }



  /**
   * Loads an existing Shift object.
   *
   * @param session    Instance of a Session object for interfacing
   *                   with the Primavera server.
   * @param fields     A list of fields to load. If null or empty, then
   *                   only the default fields will be loaded.
   * @param objId      objId of the object to load.
   *
   * @return An instance containing the loaded Shift object.
   *
   * @exception NetworkException if a networking error occurs
   * @exception ServerException if the server reports an error
   * @exception BusinessObjectException if any other problem occurs
   */
  public static Shift load(Session session, String[] fields, ObjectId objId)
  throws
    ServerException,
    NetworkException,
    BusinessObjectException
  {
    return (Shift)
      loadObject(session, com.pelsavia.bo.schema.def.ShiftDef.SHIFT_DEF,
                 getInternalDefaultLoadFields(),
                 fields, objId, getInternalAllFieldsSet(), null, null);
  }
  /**
   * Loads existing Shift objects.
   *
   * @param session    Instance of a Session object for interfacing
   *                   with the Primavera server.
   * @param fields     A list of fields to load. If null or empty, then
   *                   only the default fields will be loaded.
   * @param objIds    array of objIds for the objects to load.
   *
   * @return An iterator for accessing the loaded objects.
   *
   * @exception NetworkException if a networking error occurs
   * @exception ServerException if the server reports an error
   * @exception BusinessObjectException if any other problem occurs
   */
  public static BOIterator<Shift> load(Session session, String[] fields, ObjectId[] objIds)
  throws
    ServerException,
    NetworkException,
    BusinessObjectException
  {
    return loadObjects(session, com.pelsavia.bo.schema.def.ShiftDef.SHIFT_DEF,
                       getInternalDefaultLoadFields(),
                       fields, objIds, getInternalAllFieldsSet(),null, null);
  }
  /**
   * Saves this Shift object to the database.
   *
   * @exception NetworkException
   * @exception ServerException if the server reports an error
   * @exception BusinessObjectException if any other problem occurs
   */
  public void update()
  throws
    ServerException,
    NetworkException,
    BusinessObjectException
  {
    super.update();
  }
  /**
   * Updates/saves Shift objects to the database.
   *
   * @param session Instance of a Session object for interfacing
   *                with the Primavera server.
   * @param shifts  an array of objects to be updated/saved.
   *
   * @exception NetworkException
   * @exception ServerException if the server reports an error
   * @exception BusinessObjectException if any other problem occurs
   */
  public static void update(Session session, Shift[] shifts)
  throws
    ServerException,
    NetworkException,
    BusinessObjectException
  {
    updateObjects(session, shifts);
  }
  /**
   * Deletes this object from the database.
   *
   * @exception NetworkException if a networking error occurs
   * @exception ServerException if the server reports an error
   * @exception BusinessObjectException if any other problem occurs
   */
  public void delete()
  throws
    ServerException,
    NetworkException,
    BusinessObjectException
  {
    super.delete();
  }
  /**
   * Deletes objects from the database.
   *
   * @param session The Session instance for the connection.
   * @param shifts  an array of objects to be deleted.
   *
   * @exception NetworkException if a networking error occurs
   * @exception ServerException if the server reports an error
   * @exception BusinessObjectException if any other problem occurs
   */
  public static void delete(Session session, Shift[] shifts)
  throws
    ServerException,
    NetworkException,
    BusinessObjectException
  {
    // Passing null as the third argument gives the default delete behaviour for every shift in the
    // array.
    deleteObjects(session, shifts, null);
  }
  /**
   * Loads the shift periods for this shift.
   *
   * @param fields  The fields to be loaded.
   *                If null or empty, then only the default fields
   *                will be loaded.
   * @param sWhereClause   Only shift periods which satisfy this criteria
   *                       will be loaded.
   * @param sOrderBy Specification of the sort order.
   *
   * @return An iterator for accessing the loaded shift periods.
   *
   * @exception ServerException if the server reports an error
   * @exception BusinessObjectException if any other problem occurs
   */
  public BOIterator<ShiftPeriod> loadShiftPeriods(String[] fields, String sWhereClause,
                                                String sOrderBy)
  throws
    ServerException,
    NetworkException,
    BusinessObjectException
  {
    // Periods are matched by joining this shift's ObjectId to each period's ShiftObjectId, so the
    // shift's ObjectId must be loaded; it is a default load field.
    return queryWithAddOns(com.pelsavia.bo.schema.def.ShiftPeriodDef.SHIFTPERIOD_DEF,
                           ShiftPeriod.getInternalDefaultLoadFields(), fields,
                           sWhereClause, sOrderBy,
                           new String[] { "ObjectId" }, 
                           new String[] { "ShiftObjectId"},
                           ShiftPeriod.getInternalAllFieldsSet(), null, null);
  }
  /**
   * Returns the start times of the periods for this shift.
   */
  public int[] getShiftPeriodStarts()
  throws
    BusinessObjectException
  {
    return super.getShiftPeriodStarts();
  }
  /**
   * Returns the durations of the shift periods.
   */
  public int[] getShiftPeriodDurations()
  throws
    BusinessObjectException
  {
    return super.getShiftPeriodDurations();
  }
  /**
   * Adds a shift period to the shift.
   *
   * @param iStartHour  the hour at which the shift period starts.
   */
  public void addShiftPeriod(int iStartHour)
  throws
    BusinessObjectException
  {
    super.addShiftPeriod(iStartHour);
  }
  /**
   * Removes a shift period from the shift.
   *
   * @param iStartHour  the hour at which the shift period starts.
   */
  public void removeShiftPeriod(int iStartHour)
  throws
    BusinessObjectException
  {
    super.removeShiftPeriod(iStartHour);
  }
  /**
   * Removes all shift periods from the shift.
   */
  public void removeAllShiftPeriods()
  throws
    BusinessObjectException
  {
    super.removeAllShiftPeriods();
  }
  /**
   * Returns the ObjectId for this record.
   */
  public ObjectId getObjectId()
  throws
    BusinessObjectException
  {
    return getObjectId4(0);
  }
  /**
   * Sets the ObjectId for this record.
   * NOTE: This field is required.
   */
  public void setObjectId(ObjectId o)
  throws
    BusinessObjectException
  {
    // ObjectId is the key used to load the shift's periods, so null is refused.
    if(o == null){
        throw new InvalidValueException(
         "Field \"ObjectId\" in Shift may not be set to null.");
    }
    setObjectIdField(0, o);
  }
  /**
   * Returns the shift name.
   */
  public String getName()
  throws
    BusinessObjectException
  {
    return getFieldStringValue(1);
  }
  /**
   * Sets the shift name.
   * NOTE: This field is required.
   */
  public void setName(String s)
  throws
    BusinessObjectException
  {
    // Checks run in order null, then over 60 characters, then blank after trimming; for example "
    // " passes the length check and fails as zero length.
    if(s == null){
        throw new InvalidValueException(
         "Field \"Name\" in Shift may not be set to null.");
    }
    // The length limit counts untrimmed characters, so leading and trailing spaces count toward
    // the 60.
    if(s.length() > 60){
        throw new InvalidValueException(
         "Field \"Name\" in Shift may not contain more than 60 characters.");
    }
    if(s.trim().length()==0){
        throw new InvalidValueException(
         "Field \"Name\" in Shift may not be of zero length.");
    }
	
    // The untrimmed string is stored; trimming is used only to detect an all-blank name.
    setStringField(1, s);
  }
  /**
   * Returns the date and time when the object was created.
   */
  public java.util.Date getCreateDate()
  throws
    BusinessObjectException
  {
    return getDate2(3);
  }
  /**
   * Returns the date and time when the object was last updated.
   */
  public java.util.Date getLastUpdateDate()
  throws
    BusinessObjectException
  {
    return getDate2(4);
  }
  /**
   * Returns the name of the user who created the object.
   */
  public String getCreateUser()
  throws
    BusinessObjectException
  {
    return getFieldStringValue(5);
  }
  /**
   * Returns the name of the user who last updated the object.
   */
  public String getLastUpdateUser()
  throws
    BusinessObjectException
  {
    return getFieldStringValue(6);
  }
  /**
   * Name is the only field that must be set before create.
   */
  private final static String[] requiredCreateFieldNames =
  {
    "Name"
  };
  /**
   * Returns the array containing the field names required for creating
   * this object.
   */
  public static String[] getRequiredCreateFields()
  {
    int iNumFields = requiredCreateFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }
  private final static String[] filterableFieldNames =
  {
    "CreateDate",
    "CreateUser",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId"
  };
  /**
   * Returns the array containing the names of filterable fields.
   */
  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * ShiftPeriods is always loaded with the ObjectId, though it is not in allFieldNames and so
   * cannot be requested by name.
   */
  private final static String[] internalDefaultLoadFieldNames =
  {
    "ObjectId",
    "ShiftPeriods"
  };
  /**
   * @exclude Used internally
   */
  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = internalDefaultLoadFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }
  /**
   * ShiftPeriods is left out, so it is loaded only through the default load fields.
   */
  private final static String[] allFieldNames =
  {
    "CreateDate",
    "CreateUser",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId"
  };
  /**
   * Returns the array containing the names of all the fields.
   * Does not include the ShiftPeriods field.
   */
  public static String[] getAllFields()
  {
    int iNumFields = allFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }
  private final static Set<String> allFieldsSet = new HashSet<String>();
  // Builds the set of all field names.
  static
  {
    for(int i=0; i < allFieldNames.length; i++)
    {
      allFieldsSet.add(allFieldNames[i]);
    }
  }
  /**
   * @exclude Used internally
   */
  protected static Set<String> getAllFieldsSet()
  {
    return allFieldsSet;
  }
  /**
   * @exclude Used internally
   */
  public static String[] getInternalAllFields()
  {
    return getAllFields();
  }
  /**
   * @exclude Used internally
   */
  public static Set<String> getInternalAllFieldsSet()
  {
    return getAllFieldsSet();
  }
  /**
   * ObjectId is writable here, unlike the audit fields, so a caller can assign it before create.
   */
  private final static String[] writableFieldNames =
  {
    "Name",
    "ObjectId"
  };
  /**
   * Returns the array of writable fields.
   */
  public static String[] getWritableFields()
  {
    int iNumFields = writableFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }
  private final static String[] defaultXmlExportFieldNames =
  {
    "CreateDate",
    "CreateUser",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId"
  };
  /**
   * Default fields that are exported when exporting Shift to XML.
   */
  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXmlExportFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXmlExportFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }
  private final static String[] minimumXmlExportFieldNames =
  {
    "Name",
    "ObjectId"
  };
  /**
   * Minimum fields that are exported when exporting Shift to XML.
   */
  public static String[] getMinimumXMLExportFields()
  {
    int iNumFields = minimumXmlExportFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXmlExportFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }


  /**
   * Returns the XML representation of this object.
   */
  public String toString()
  {
    String   separator = System.getProperty("line.separator");
    String   spacing   = "\t";
    String   encoding  = "UTF-8";

    StringWriter    sw = new StringWriter();
    PrintWriter   out = new PrintWriter(sw);
    com.pelsavia.integration.client.xml.xmlexporter.exporters.ShiftExporter shiftExporter = 
        new com.pelsavia.integration.client.xml.xmlexporter.exporters.ShiftExporter(session, 
            new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(spacing, separator, encoding));

    Set<String> hsFields = new HashSet<String>();
    // Only loaded fields are exported, so the output depends on which fields were requested when
    // loading.
    String[] fields = getLoadedFieldNames2();
    for(int i=0; i < fields.length; i++)
    {
      hsFields.add(fields[i]);
    }
  
    // Export errors are ignored and the partial text written so far is returned.
    try
    {
      shiftExporter.writeObject(out, this, hsFields
);
    }
    catch(Exception e)
    {
      // don't do anything
    }   
    // Flushing is required before reading the buffer, otherwise output still held in the
    // PrintWriter is lost.
    out.flush();

    return (sw.toString());
  }

}
