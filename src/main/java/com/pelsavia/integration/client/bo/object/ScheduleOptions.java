package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.CriticalActivityPathType;
import com.pelsavia.integration.client.bo.enm.OutOfSequenceScheduleType;
import com.pelsavia.integration.client.bo.enm.ScheduleFloatType;
import com.pelsavia.integration.client.bo.enm.ScheduleRelationshipLagCalendar;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contains user preferences for scheduling options.
 */
public class ScheduleOptions
  extends com.pelsavia.integration.client.bo.BusinessObject
{

  /**
   * Public constructor - instantiates a ScheduleOptions object.
   */
  public ScheduleOptions(Session session)
  {
      super(session, com.pelsavia.bo.schema.def.ScheduleOptionDef.SCHEDULEOPTION_DEF);
  }

  /**
   * Public constructor when objectId is known. Fields will not be initialized.
   */
  public ScheduleOptions(Session session, ObjectId objId)
  throws
    BusinessObjectException
  {
      super(session, com.pelsavia.bo.schema.def.ScheduleOptionDef.SCHEDULEOPTION_DEF, objId);
  }


  /**
   * Public constructor when multipart objectId object is known.
   * Fields will not be initialized.
   */
  public ScheduleOptions(Session session, ObjectId userObjectId, ObjectId projectObjectId
)
  throws
    BusinessObjectException
  {
      // The key list order is user first, then project; it must match the order getObjectId and
      // createObjectId use for the multipart id.
      super(session, com.pelsavia.bo.schema.def.ScheduleOptionDef.SCHEDULEOPTION_DEF);
      List<Object> keys = new ArrayList<Object>();
      keys.add(userObjectId);
      keys.add(projectObjectId);
      initKeys(keys);
  }

  /**
   * Creates and returns a multi-part ObjectId for this object, based on the specified parameters.
   *
   * @param userObjectId object id for the user.
   * @param projectObjectId object id for the project.
   *
   * @exception InvalidValueException if any of the input parameters is not valid
   */
  public static ObjectId createObjectId(ObjectId userObjectId, ObjectId projectObjectId
)
    throws InvalidValueException
  {
    // Both parts are required because a multipart id with a missing half cannot identify a row; a
    // null part is rejected with an unchecked IllegalArgumentException, not InvalidValueException.
    if (userObjectId == null || projectObjectId == null
)
    {
      throw new IllegalArgumentException("Unable to create ObjectId.  Input parameters may not be null.");
    }

    try
    {
      // Parts go in user, project order, matching getObjectId, so an id built here compares with
      // one read back from a loaded object.
      return new ObjectId(new Object[] {userObjectId.getPrimaryKeyValue(), projectObjectId.getPrimaryKeyValue()
});
    }
    catch (MultipartObjectIdException moie)
    {
      // A part that cannot form a multipart key surfaces as InvalidValueException, keeping the
      // original cause attached.
      throw new InvalidValueException("Unable to create ObjectId.  At least one input parameter is not valid.", moie);
    }
  }

  /**
   * Returns the multi-part ObjectId for this object, based on the field values.
   */
  public ObjectId getObjectId()
    throws BusinessObjectException
  {
    try
    {
      // Both key fields must be loaded and non-null, or getPrimaryKeyValue is called on null;
      // UserObjectId and ProjectObjectId are default load fields so a loaded object has them.
      return new ObjectId(new Object[] {getUserObjectId().getPrimaryKeyValue(), getProjectObjectId().getPrimaryKeyValue()
});
    }
    catch (MultipartObjectIdException moie)
    {
      throw new BusinessObjectException("Unable to get ObjectId.  Field is invalid.", moie);
    }
  }

  /*
   * Constructor - instantiates a ScheduleOptions object
   * from a row of information in a PrmRowSet.
   */
  public ScheduleOptions(Session session, PrmRowSet rowSet, int iIndex)
  throws
    BusinessObjectException
  {
      super(session, com.pelsavia.bo.schema.def.ScheduleOptionDef.SCHEDULEOPTION_DEF, rowSet, iIndex);
  }

  /**********************************
   * BusinessObject implementations.
   ***********************************/
 
  /**
   * Loads an existing ScheduleOptions object.
   *
   * @param session    Instance of a Session object for interfacing
   *                   with the Primavera server.
   * @param fields     A list of fields to load. If null or empty, then
   *                   only the default fields will be loaded.
   * @param objId      objId of the object to load.
   *
   * @return An instance containing the loaded ScheduleOptions object.
   *
   * @exception NetworkException if a networking error occurs
   * @exception ServerException if the server reports an error
   * @exception BusinessObjectException if any other problem occurs
   */
  public static ScheduleOptions load(Session session, String[] fields, ObjectId objId)
  throws
    ServerException,
    NetworkException,
    BusinessObjectException
  {
    // The default load fields (the two key parts) are passed alongside the requested fields, so
    // every loaded object can still build its multipart id.
    return (ScheduleOptions)
      loadObject(session, com.pelsavia.bo.schema.def.ScheduleOptionDef.SCHEDULEOPTION_DEF,
                 getInternalDefaultLoadFields(),
                 fields, objId, getInternalAllFieldsSet(), null, null);
  }

  /**
   * Loads existing ScheduleOptions objects.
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
  public static BOIterator<ScheduleOptions> load(Session session, String[] fields, ObjectId[] objIds)
  throws
    ServerException,
    NetworkException,
    BusinessObjectException
  {
    return loadObjects(session, com.pelsavia.bo.schema.def.ScheduleOptionDef.SCHEDULEOPTION_DEF,
                       getInternalDefaultLoadFields(),
                       fields, objIds, getInternalAllFieldsSet(),null, null);
  }

  /**
   * Saves this ScheduleOptions object to the database.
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
   * Updates/saves ScheduleOptions objects to the database.
   *
   * @param session Instance of a Session object for interfacing
   *                with the Primavera server.
   * @param scheduleoptions  an array of objects to be updated/saved.
   *
   * @exception NetworkException
   * @exception ServerException if the server reports an error
   * @exception BusinessObjectException if any other problem occurs
   */
  public static void update(Session session, ScheduleOptions[] scheduleoptions)
  throws
    ServerException,
    NetworkException,
    BusinessObjectException
  {
    updateObjects(session, scheduleoptions);
  }

  /***************************************
   * Field accessor and mutator functions.
   ***************************************/

  /**
   * Gets the user object id.
   */
  public ObjectId getUserObjectId()
  throws
    BusinessObjectException
  {
    // Field indexes here and below are positions in the schema definition, not in allFieldNames,
    // which is alphabetical; indexes 4, 5, 14, 21, 22 and 24 have no accessor.
    return getObjectId4(0);
  }


  /**
   * Gets the project object id.
   */
  public ObjectId getProjectObjectId()
  throws
    BusinessObjectException
  {
    return getObjectId4(1);
  }


  /**
   * Gets the user name.
   */
  public String getUserName()
  throws
    BusinessObjectException
  {
    return getFieldStringValue(2);
  }


  /**
   * Gets the project id.
   */
  public String getProjectId()
  throws
    BusinessObjectException
  {
    return getFieldStringValue(3);
  }


  /**
   * Gets the level resources during scheduling preference.
   */
  public boolean getLevelResourcesDuringScheduling()
  throws
    BusinessObjectException
  {
    return getBoolean2(6);
  }


  /**
   * Sets the level resources during scheduling preference.
   */
  public void setLevelResourcesDuringScheduling(boolean b)
  throws
    BusinessObjectException
  {
    setBooleanField(6, b);
  }


  /**
   * Gets the recalculate resource costs preference.
   */
  public boolean getRecalculateResourceCosts()
  throws
    BusinessObjectException
  {
    return getBoolean2(7);
  }


  /**
   * Sets the recalculate resource costs preference.
   */
  public void setRecalculateResourceCosts(boolean b)
  throws
    BusinessObjectException
  {
    setBooleanField(7, b);
  }


  /**
   * Gets the ignore other project relationships preference.
   */
  public boolean getIgnoreOtherProjectRelationships()
  throws
    BusinessObjectException
  {
    return getBoolean2(8);
  }


  /**
   * Sets the ignore other project relationships preference.
   */
  public void setIgnoreOtherProjectRelationships(boolean b)
  throws
    BusinessObjectException
  {
    setBooleanField(8, b);
  }


  /**
   * Gets the out of sequence scheduling preference.
   */
  public OutOfSequenceScheduleType getOutOfSequenceScheduleType()
  throws
    BusinessObjectException
  {
    // An unset or unrecognised stored value passes to the enum lookup unchanged; unlike the three
    // float and path getters, no default is substituted here.
    String sType = getFieldStringValue(9);
    OutOfSequenceScheduleType type =
      OutOfSequenceScheduleType.getOutOfSequenceScheduleType
        (sType);
    return type;
  }


  /**
   * Sets the out of sequence scheduling preference.
   */
  public void setOutOfSequenceScheduleType(OutOfSequenceScheduleType enm)
  throws
    BusinessObjectException
  {
    // Passing null clears the field; the other enum setters in this class reject null instead.
    setStringField(9, (enm == null ? null : enm.getValue()));
  }


  /**
   * Gets the make open ended activities critical preference.
   */
  public boolean getMakeOpenEndedActivitiesCritical()
  throws
    BusinessObjectException
  {
    return getBoolean2(10);
  }


  /**
   * Sets the make open ended activities critical preference.
   */
  public void setMakeOpenEndedActivitiesCritical(boolean b)
  throws
    BusinessObjectException
  {
    setBooleanField(10, b);
  }


  /**
   * Gets the use expected finish dates preference.
   */
  public boolean getUseExpectedFinishDates()
  throws
    BusinessObjectException
  {
    return getBoolean2(11);
  }


  /**
   * Sets the use expected finish dates preference.
   */
  public void setUseExpectedFinishDates(boolean b)
  throws
    BusinessObjectException
  {
    setBooleanField(11, b);
  }


  /**
   * Gets the start-to-start lag calculation type preference.
   */
  public boolean getStartToStartLagCalculationType()
  throws
    BusinessObjectException
  {
    return getBoolean2(12);
  }


  /**
   * Sets the start-to-start lag calculation type preference.
   */
  public void setStartToStartLagCalculationType(boolean b)
  throws
    BusinessObjectException
  {
    setBooleanField(12, b);
  }


  /**
   * Gets the critical activity float threshold preference.
   */
  public Duration getCriticalActivityFloatThreshold()
  throws
    BusinessObjectException
  {
    return getDuration(13);
  }


  /**
   * Sets the critical activity float threshold preference.
   */
  public void setCriticalActivityFloatThreshold(Duration d)
  throws
    BusinessObjectException
  {
    setDurationField(13, d);
  }


  /**
   * Gets the compute total float type preference.
   */
  public ScheduleFloatType getComputeTotalFloatType()
  throws
    BusinessObjectException
  {
    // A stored empty value reads back as "FT_FF", so callers never see null or NULL for this
    // option.
    String sType = getFieldStringValue(15);
    ScheduleFloatType type =
      ScheduleFloatType.getScheduleFloatType
        (sType);
    if(type==null || type.equals(ScheduleFloatType.NULL)){
        return ScheduleFloatType.getScheduleFloatType
        ("FT_FF");
    }
    return type;
  }


  /**
   * Sets the compute total float type preference.
   */
  public void setComputeTotalFloatType(ScheduleFloatType enm)
  throws
    BusinessObjectException
  {
    // NULL counts as null too, because the getter would otherwise silently map it back to the
    // default.
    if(enm == null || enm == ScheduleFloatType.NULL){
        throw new InvalidValueException(
         "Field \"ComputeTotalFloatType\" in ScheduleOptions may not be set to null.");
    }
	
    setStringField(15, enm.getValue());
  }


  /**
   * Gets the relationship lag calendar preference.
   */
  public ScheduleRelationshipLagCalendar getRelationshipLagCalendar()
  throws
    BusinessObjectException
  {
    String sType = getFieldStringValue(16);
    ScheduleRelationshipLagCalendar type =
      ScheduleRelationshipLagCalendar.getScheduleRelationshipLagCalendar
        (sType);
    // An unset value reads back as "rcal_Successor", so callers always get a usable lag calendar.
    if(type==null || type.equals(ScheduleRelationshipLagCalendar.NULL)){
        return ScheduleRelationshipLagCalendar.getScheduleRelationshipLagCalendar
        ("rcal_Successor");
    }
    return type;
  }


  /**
   * Sets the relationship lag calendar preference.
   */
  public void setRelationshipLagCalendar(ScheduleRelationshipLagCalendar enm)
  throws
    BusinessObjectException
  {
    // Both null and the NULL constant are rejected, since the getter would map either back to the
    // default.
    if(enm == null || enm == ScheduleRelationshipLagCalendar.NULL){
        throw new InvalidValueException(
         "Field \"RelationshipLagCalendar\" in ScheduleOptions may not be set to null.");
    }
    setStringField(16, enm.getValue());
  }


  /**
   * Gets the type of critical path used on the schedule.
   */
  public CriticalActivityPathType getCriticalActivityPathType()
  throws
    BusinessObjectException
  {
    String sType = getFieldStringValue(17);
    CriticalActivityPathType type =
      CriticalActivityPathType.getCriticalActivityPathType
        (sType);
    // An unset value reads back as "CT_TotFloat", so the critical path type is always defined for
    // callers.
    if(type==null || type.equals(CriticalActivityPathType.NULL)){
        return CriticalActivityPathType.getCriticalActivityPathType
        ("CT_TotFloat");
    }
    return type;
  }


  /**
   * Sets the type of critical path used on the schedule.
   */
  public void setCriticalActivityPathType(CriticalActivityPathType enm)
  throws
    BusinessObjectException
  {
    // NULL is rejected along with null so a stored value always round-trips through the getter
    // unchanged.
    if(enm == null || enm == CriticalActivityPathType.NULL){
        throw new InvalidValueException(
         "Field \"CriticalActivityPathType\" in ScheduleOptions may not be set to null.");
    }
	
    setStringField(17, enm.getValue());
  }


  /**
   * Gets the multiple float path enabled preference.
   */
  public boolean getMultipleFloatPathsEnabled()
  throws
    BusinessObjectException
  {
    return getBoolean2(18);
  }


  /**
   * Sets the multiple float path enabled preference.
   */
  public void setMultipleFloatPathsEnabled(boolean b)
  throws
    BusinessObjectException
  {
    setBooleanField(18, b);
  }


  /**
   * Gets the multiple float path enabled use total float preference.
   */
  public boolean getMultipleFloatPathsUseTotalFloat()
  throws
    BusinessObjectException
  {
    return getBoolean2(19);
  }


  /**
   * Sets the multiple float path enabled use total float preference.
   */
  public void setMultipleFloatPathsUseTotalFloat(boolean b)
  throws
    BusinessObjectException
  {
    setBooleanField(19, b);
  }


  /**
   * Gets the activity the multiple float paths ends at.
   */
  public ObjectId getMultipleFloatPathsEndingActivityObjectId()
  throws
    BusinessObjectException
  {
    return getObjectId4(20);
  }


  /**
   * Sets the activity the multiple float paths ends at.
   */
  public void setMultipleFloatPathsEndingActivityObjectId(ObjectId o)
  throws
    BusinessObjectException
  {
    this.setObjectIdField(20, o);
  }


  /**
   * Gets the maximum number of multiple float paths.
   */
  public int getMaximumMultipleFloatPaths()
  throws
    BusinessObjectException
  {
    // The int is read through the id accessor and stored through setIntField, so both must keep
    // referring to index 23.
    return getFieldIdValue(23);
  }


  /**
   * Sets the maximum number of multiple float paths.
   */
  public void setMaximumMultipleFloatPaths(int i)
  throws
    BusinessObjectException
  {
    // Accepted range is 0 to 1000 inclusive; for example 1000 is stored and 1001 throws before
    // anything is written.
    if(i < 0){
        throw new InvalidValueException(
         "Value for field \"MaximumMultipleFloatPaths\" in ScheduleOptions may not be set to less than 0.");
    }
    if(i > 1000){
        throw new InvalidValueException(
         "Value for field \"MaximumMultipleFloatPaths\" in ScheduleOptions may not be set to greater than 1000.");
    }
    setIntField(23, i);
  }


  /**
   * Gets the preference to calculate float based on finish date.
   */
  public boolean getCalculateFloatBasedOnFinishDate()
  throws
    BusinessObjectException
  {
    return getBoolean2(25);
  }


  /**
   * Sets the preference to calculate float based on finish date.
   */
  public void setCalculateFloatBasedOnFinishDate(boolean b)
  throws
    BusinessObjectException
  {
    setBooleanField(25, b);
  }


  /**
   * Gets the create date.
   */
  public java.util.Date getCreateDate()
  throws
    BusinessObjectException
  {
    return getDate2(26);
  }


  /**
   * Gets the last update date.
   */
  public java.util.Date getLastUpdateDate()
  throws
    BusinessObjectException
  {
    return getDate2(27);
  }


  /**
   * Gets the create user.
   */
  public String getCreateUser()
  throws
    BusinessObjectException
  {
    return getFieldStringValue(28);
  }


  /**
   * Gets the last update user.
   */
  public String getLastUpdateUser()
  throws
    BusinessObjectException
  {
    return getFieldStringValue(29);
  }


  /**
   * Only audit fields and the two key parts can be used in where clauses for this object.
   */
  private final static String[] filterableFieldNames =
  {
    "CreateDate",
    "CreateUser",
    "LastUpdateDate",
    "LastUpdateUser",
    "ProjectObjectId",
    "UserObjectId"
  };

  /**
   * Returns the array containing the names of filterable fields.
   */
  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFieldNames.length;
    String[] fields = new String[iNumFields];
    // A copy is returned so callers cannot change the shared array; the other field-name getters
    // do the same.
    System.arraycopy(filterableFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }
  
  /**
   * The two key parts are always loaded so getObjectId can build the multipart id.
   */
  private final static String[] internalDefaultLoadFieldNames =
  {
    "ProjectObjectId",
    "UserObjectId"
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
   * Every field name a caller may request must appear here; load methods check requested fields
   * against the set built from this list.
   */
  private final static String[] allFieldNames =
  {
    "CalculateFloatBasedOnFinishDate",
    "ComputeTotalFloatType",
    "CreateDate",
    "CreateUser",
    "CriticalActivityFloatThreshold",
    "CriticalActivityPathType",
    "IgnoreOtherProjectRelationships",
    "LastUpdateDate",
    "LastUpdateUser",
    "LevelResourcesDuringScheduling",
    "MakeOpenEndedActivitiesCritical",
    "MaximumMultipleFloatPaths",
    "MultipleFloatPathsEnabled",
    "MultipleFloatPathsEndingActivityObjectId",
    "MultipleFloatPathsUseTotalFloat",
    "OutOfSequenceScheduleType",
    "ProjectId",
    "ProjectObjectId",
    "RecalculateResourceCosts",
    "RelationshipLagCalendar",
    "StartToStartLagCalculationType",
    "UseExpectedFinishDates",
    "UserName",
    "UserObjectId"
  };


  /**
   * Returns the array containing the names of all the fields.
   */
  public static String[] getAllFields()
  {
    int iNumFields = allFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }
  


  /**
   * Filled once from allFieldNames during class initialisation; adding a name to the array is
   * enough to make it loadable.
   */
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
    // The shared set itself is returned, not a copy, so callers must not modify it.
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
   * Key parts, names and audit fields are absent, so they are read-only through this object.
   */
  private final static String[] writableFieldNames =
  {
    "CalculateFloatBasedOnFinishDate",
    "ComputeTotalFloatType",
    "CriticalActivityFloatThreshold",
    "CriticalActivityPathType",
    "IgnoreOtherProjectRelationships",
    "LevelResourcesDuringScheduling",
    "MakeOpenEndedActivitiesCritical",
    "MaximumMultipleFloatPaths",
    "MultipleFloatPathsEnabled",
    "MultipleFloatPathsEndingActivityObjectId",
    "MultipleFloatPathsUseTotalFloat",
    "OutOfSequenceScheduleType",
    "RecalculateResourceCosts",
    "RelationshipLagCalendar",
    "StartToStartLagCalculationType",
    "UseExpectedFinishDates"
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
    "CalculateFloatBasedOnFinishDate",
    "ComputeTotalFloatType",
    "CreateDate",
    "CreateUser",
    "CriticalActivityFloatThreshold",
    "CriticalActivityPathType",
    "IgnoreOtherProjectRelationships",
    "LastUpdateDate",
    "LastUpdateUser",
    "LevelResourcesDuringScheduling",
    "MakeOpenEndedActivitiesCritical",
    "MaximumMultipleFloatPaths",
    "MultipleFloatPathsEnabled",
    "MultipleFloatPathsEndingActivityObjectId",
    "MultipleFloatPathsUseTotalFloat",
    "OutOfSequenceScheduleType",
    "ProjectId",
    "ProjectObjectId",
    "RecalculateResourceCosts",
    "RelationshipLagCalendar",
    "StartToStartLagCalculationType",
    "UseExpectedFinishDates",
    "UserName",
    "UserObjectId"
  };

  /**
   * Default fields that are exported when exporting ScheduleOptions to XML.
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
    "ProjectObjectId",
    "UserObjectId"
  };

  /**
   * Minimum fields that are exported when exporting ScheduleOptions to XML.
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
    com.pelsavia.integration.client.xml.xmlexporter.exporters.ScheduleOptionsExporter scheduleoptionsExporter = 
        new com.pelsavia.integration.client.xml.xmlexporter.exporters.ScheduleOptionsExporter(session, 
            new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(spacing, separator, encoding));

    Set<String> hsFields = new HashSet<String>();
    // Only fields that were actually loaded are exported, so an object loaded with few fields
    // gives a short XML string.
    String[] fields = getLoadedFieldNames2();
    for(int i=0; i < fields.length; i++)
    {
      hsFields.add(fields[i]);
    }
  
    // Any export failure is swallowed; toString then returns whatever was written before the
    // failure, possibly an empty string.
    try
    {
      scheduleoptionsExporter.writeObject(out, this, hsFields
);
    }
    catch(Exception e)
    {
      // don't do anything
    }   
    // The PrintWriter must be flushed before reading the StringWriter or buffered output would be
    // lost.
    out.flush();

    return (sw.toString());
  }

}
