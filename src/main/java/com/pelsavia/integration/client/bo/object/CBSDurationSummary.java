package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.PxDurationCBSDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.CBSDurationSummaryExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

/**
 * Client-side business object for a duration summary tied to one project and one CBS. Every getter
 * reads a slot in the row by a fixed index, and there are no setters. Because getWritableFields()
 * is empty, values come only from loads or from the row set passed to a constructor.
 */
public class CBSDurationSummary extends BusinessObject
{

  /**
   * Return the related <code>Project</code> object
   * for this <code>CBSDurationSummary</code>, or
   * null if no related object is found.
   * 
   * @param fields  filter specifying which fields to populate in the resulting <code>Project</code>.
   *        The possible values are given by <code>Project.getAllFields()</code>.
   *        
   * @return  The related <code>Project</code> object,
   *          or <code>null</code> if no object is found.
   * 
   * @throws com.pelsavia.ServerException  Indicates a server-side error occurred.
   * @throws com.pelsavia.integration.network.NetworkException  Indicates a network request error occurred.
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException  Indicates a client exception occurred.
   *  
   */
  public Project loadProject(String[] fields)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  { 
    // The relation is a key match: this object's ProjectObjectId is compared with
    // Project.ObjectId. The two name arrays pair up by position, so keep them the same length and
    // order. getInternalAllFieldsSet() is passed so the requested field names can be checked
    // against what Project supports.
    BOIterator<com.pelsavia.integration.client.bo.object.Project> boi = 
      this.queryWithAddOns(com.pelsavia.bo.schema.def.ProjectDef.PROJECT_DEF,
                                       com.pelsavia.integration.client.bo.object.Project.getInternalDefaultLoadFields(),
                                       fields, 
                                       null, 
                                       null, 
                                       new String[] {"ProjectObjectId" },
                                       new String[] {"ObjectId" },
                                       com.pelsavia.integration.client.bo.object.Project.getInternalAllFieldsSet(),
                                       null,
                                       null);
    
    // The key match should give at most one Project. Only the first result is returned, and an
    // empty or null iterator gives null rather than an exception.
    if (boi != null && boi.hasNext())
    {
      return boi.next();  
    }

    return null;
  }
  
    /**
   * Return the related <code>CBS</code> object
   * for this <code>CBSDurationSummary</code>, or
   * null if no related object is found.
   * 
   * @param fields  filter specifying which fields to populate in the resulting <code>CBS</code>.
   *        The possible values are given by <code>CBS.getAllFields()</code>.
   *        
   * @return  The related <code>CBS</code> object,
   *          or <code>null</code> if no object is found.
   * 
   * @throws com.pelsavia.ServerException  Indicates a server-side error occurred.
   * @throws com.pelsavia.integration.network.NetworkException  Indicates a network request error occurred.
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException  Indicates a client exception occurred.
   *  
   */
  public CBS loadCBS(String[] fields)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  { 
    // The join matches this object's CBSObjectId to CBS.ObjectId, with the arrays paired by
    // position as in loadProject.
    BOIterator<com.pelsavia.integration.client.bo.object.CBS> boi = 
      this.queryWithAddOns(com.pelsavia.bo.schema.def.CBSDef.CBS_DEF,
                                       com.pelsavia.integration.client.bo.object.CBS.getInternalDefaultLoadFields(),
                                       fields, 
                                       null, 
                                       null, 
                                       new String[] {"CBSObjectId" },
                                       new String[] {"ObjectId" },
                                       com.pelsavia.integration.client.bo.object.CBS.getInternalAllFieldsSet(),
                                       null,
                                       null);
    
    // Only the first CBS is taken. If none is found, the result is null.
    if (boi != null && boi.hasNext())
    {
      return boi.next();  
    }

    return null;
  }
  
    /**
   * Return the related <code>BaselineProject</code> object
   * for this <code>CBSDurationSummary</code>, or
   * null if no related object is found.
   * 
   * @param fields  filter specifying which fields to populate in the resulting <code>BaselineProject</code>.
   *        The possible values are given by <code>BaselineProject.getAllFields()</code>.
   *        
   * @return  The related <code>BaselineProject</code> object,
   *          or <code>null</code> if no object is found.
   * 
   * @throws com.pelsavia.ServerException  Indicates a server-side error occurred.
   * @throws com.pelsavia.integration.network.NetworkException  Indicates a network request error occurred.
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException  Indicates a client exception occurred.
   *  
   */
  public BaselineProject loadBaselineProject(String[] fields)
      throws ServerException,
             NetworkException,
             BusinessObjectException
  { 
    // A BaselineProject is found through the same ProjectObjectId key as loadProject, not through
    // a separate baseline key. The object returned is whichever BaselineProject has that ObjectId.
    BOIterator<com.pelsavia.integration.client.bo.object.BaselineProject> boi = 
      this.queryWithAddOns(com.pelsavia.bo.schema.def.BaselineProjectDef.BASELINEPROJECT_DEF,
                                       com.pelsavia.integration.client.bo.object.BaselineProject.getInternalDefaultLoadFields(),
                                       fields, 
                                       null, 
                                       null, 
                                       new String[] {"ProjectObjectId" },
                                       new String[] {"ObjectId" },
                                       com.pelsavia.integration.client.bo.object.BaselineProject.getInternalAllFieldsSet(),
                                       null,
                                       null);
    
    // Only the first match is returned. If nothing matches, the result is null.
    if (boi != null && boi.hasNext())
    {
      return boi.next();  
    }

    return null;
  }
  

 /**
   * Gets the <code>ProjectObjectId</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"ProjectObjectId"</code> in the fields parameter.
   * 
   * @return  the <code>ProjectObjectId</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   * <br><br>
   * field desc: The unique identifier of the project the summary applies to.
   * 
   */
  public ObjectId getProjectObjectId() throws BusinessObjectException
  { 
    // Getter indexes are slot positions in the PxDurationCBSDef row layout, not positions in
    // allFields. For example, CBSObjectId comes first in allFields but is read from slot 1 here,
    // and ProjectObjectId comes fifth in allFields but is read from slot 0. Renumbering a getter
    // without changing the definition reads the wrong column.
    return getObjectId4(0);
  }
  

 /**
   * Gets the <code>CBSObjectId</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"CBSObjectId"</code> in the fields parameter.
   * 
   * @return  the <code>CBSObjectId</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   * <br><br>
   * field desc: The unique identifier of the CBS the summary applies to.
   * 
   */
  public ObjectId getCBSObjectId() throws BusinessObjectException
  { 
    // Slot 1 holds CBSObjectId. This is one of the two required create fields and one of the two
    // fields loaded by default.
    return getObjectId4(1);
  }
  

 /**
   * Gets the <code>ProjectId</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"ProjectId"</code> in the fields parameter.
   * 
   * @return  the <code>ProjectId</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   * <br><br>
   * field desc: The project the summary applies to.
   * 
   */
  public String getProjectId() throws BusinessObjectException
  { 
    // Slot 2 is a String and is readable only if "ProjectId" was among the loaded fields.
    return getFieldStringValue(2);
  }
  

 /**
   * Gets the <code>ProjectName</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"ProjectName"</code> in the fields parameter.
   * 
   * @return  the <code>ProjectName</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   * <br><br>
   * field desc: The name of the project the summary applies to.
   * 
   */
  public String getProjectName() throws BusinessObjectException
  { 
    return getFieldStringValue(3);
  }
  

 /**
   * Gets the <code>OriginalProjectObjectId</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"OriginalProjectObjectId"</code> in the fields parameter.
   * 
   * @return  the <code>OriginalProjectObjectId</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   * <br><br>
   * field desc: The unique identifier of the original project.
   * 
   */
  public ObjectId getOriginalProjectObjectId() throws BusinessObjectException
  { 
    // Slot 4 is a separate ObjectId from ProjectObjectId in slot 0. Filtering on it is allowed,
    // but it is not part of the relation used by loadProject.
    return getObjectId4(4);
  }
  

 /**
   * Gets the <code>SummaryPlannedStartDate</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"SummaryPlannedStartDate"</code> in the fields parameter.
   * 
   * @return  the <code>SummaryPlannedStartDate</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   */
  public BeginDate getSummaryPlannedStartDate() throws BusinessObjectException
  { 
    // Start dates in slots 5, 7 and 9 use BeginDate. Finish dates in slots 6, 8 and 10 use
    // EndDate. Swapping a getter's type would use the wrong accessor for the slot.
    return getBeginDate(5);
  }
  

 /**
   * Gets the <code>SummaryPlannedFinishDate</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"SummaryPlannedFinishDate"</code> in the fields parameter.
   * 
   * @return  the <code>SummaryPlannedFinishDate</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   */
  public EndDate getSummaryPlannedFinishDate() throws BusinessObjectException
  { 
    return getEndDate2(6);
  }
  

 /**
   * Gets the <code>SummaryActualStartDate</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"SummaryActualStartDate"</code> in the fields parameter.
   * 
   * @return  the <code>SummaryActualStartDate</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   */
  public BeginDate getSummaryActualStartDate() throws BusinessObjectException
  { 
    return getBeginDate(7);
  }
  

 /**
   * Gets the <code>SummaryActualFinishDate</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"SummaryActualFinishDate"</code> in the fields parameter.
   * 
   * @return  the <code>SummaryActualFinishDate</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   */
  public EndDate getSummaryActualFinishDate() throws BusinessObjectException
  { 
    return getEndDate2(8);
  }
  

 /**
   * Gets the <code>SummaryRemainingStartDate</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"SummaryRemainingStartDate"</code> in the fields parameter.
   * 
   * @return  the <code>SummaryRemainingStartDate</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   * <br><br>
   * field desc: The summary remaining start date.
   * 
   */
  public BeginDate getSummaryRemainingStartDate() throws BusinessObjectException
  { 
    return getBeginDate(9);
  }
  

 /**
   * Gets the <code>SummaryRemainingFinishDate</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"SummaryRemainingFinishDate"</code> in the fields parameter.
   * 
   * @return  the <code>SummaryRemainingFinishDate</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   * <br><br>
   * field desc: The summary remaining finish date.
   * 
   */
  public EndDate getSummaryRemainingFinishDate() throws BusinessObjectException
  { 
    return getEndDate2(10);
  }
  

 /**
   * Gets the <code>SummaryPlannedDuration</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"SummaryPlannedDuration"</code> in the fields parameter.
   * 
   * @return  the <code>SummaryPlannedDuration</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   * <br><br>
   * field desc: The summary planned duration.
   * 
   */
  public Duration getSummaryPlannedDuration() throws BusinessObjectException
  { 
    // Durations take slots 11 to 13, in the order planned, remaining, actual. This differs from
    // the alphabetical order used in allFields.
    return getDuration(11);
  }
  

 /**
   * Gets the <code>SummaryRemainingDuration</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"SummaryRemainingDuration"</code> in the fields parameter.
   * 
   * @return  the <code>SummaryRemainingDuration</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   * <br><br>
   * field desc: The summary remaining duration.
   * 
   */
  public Duration getSummaryRemainingDuration() throws BusinessObjectException
  { 
    return getDuration(12);
  }
  

 /**
   * Gets the <code>SummaryActualDuration</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"SummaryActualDuration"</code> in the fields parameter.
   * 
   * @return  the <code>SummaryActualDuration</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   * <br><br>
   * field desc: The summary actual duration.
   * 
   */
  public Duration getSummaryActualDuration() throws BusinessObjectException
  { 
    return getDuration(13);
  }
  

 /**
   * Gets the <code>SummaryPercentComplete</code> field value.
   * <br>
   * <i>Note:</i> This can be loaded by specifying <code>"SummaryPercentComplete"</code> in the fields parameter.
   * 
   * @return  the <code>SummaryPercentComplete</code>.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *            Indicates an exception was thrown by this method.
   * 
   * <br><br>
   * field desc: The summary percent complete.
   * 
   */
  public Percent getSummaryPercentComplete() throws BusinessObjectException
  { 
    // Slot 14 is the last slot. A new field would go after it, and the same name would need to be
    // added to allFields and defaultXMLExportFields.
    return getPercent(14);
  }
  

  /**
   * These two keys must be set before create(), because both create paths pass exactly this list
   * to the base class.
   */
  private static final String[] requiredCreateFields =
  {
   "CBSObjectId", "ProjectObjectId"
  };

  /**
   * Gets the list of fields that are required to be set on create method calls.
   * 
   * @return  the list of required fields.
   * 
   */
  public static String[] getRequiredCreateFields()
  {
    // The array is copied so that callers cannot change the shared static list. The same pattern
    // is used by every list getter below.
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
   * Only identifier and project name fields are filterable. Filters on dates, durations or percent
   * are not offered for this type.
   */
  private static final String[] filterableFields =
  {
    "CBSObjectId",
    "OriginalProjectObjectId",
    "ProjectId",
    "ProjectName",
    "ProjectObjectId"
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
    "CBSObjectId",
    "ProjectObjectId",
  };

  /**
   * These fields are always loaded alongside whatever the caller requests, so the relation keys
   * used by the load* methods are present.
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
   * This list is kept in alphabetical order. It has to list every name that has a getter, because
   * allFieldsSet, which is built from it, is what load calls check requested fields against.
   */
  private static final String[] allFields = 
  {
    "CBSObjectId",
    "OriginalProjectObjectId",
    "ProjectId",
    "ProjectName",
    "ProjectObjectId",
    "SummaryActualDuration",
    "SummaryActualFinishDate",
    "SummaryActualStartDate",
    "SummaryPercentComplete",
    "SummaryPlannedDuration",
    "SummaryPlannedFinishDate",
    "SummaryPlannedStartDate",
    "SummaryRemainingDuration",
    "SummaryRemainingFinishDate",
    "SummaryRemainingStartDate"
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
   * The set is filled once in the static block below and is then used for membership checks.
   */
  private static final Set<String> allFieldsSet = new HashSet<>();

  static
  {
    
    // This runs at class initialization, after allFields has been assigned, because static
    // initializers run in textual order. Moving this block above allFields would leave the set
    // empty.
    for (int i = 0; i < allFields.length; i++)
        allFieldsSet.add(allFields[i]);
  }

  /**
   * The same set instance is returned, not a copy, so callers share it.
   */
  protected static Set<String> getAllFieldsSet()
  {
    return allFieldsSet;
  }


  /**
   * This returns a fresh copy through getAllFields().
   */
  public static String[] getInternalAllFields()
  {
    return CBSDurationSummary.getAllFields();
  }

  public static Set<String> getInternalAllFieldsSet()
  {
    return CBSDurationSummary.getAllFieldsSet();
  }

  
  /********** Initializations for XML Export **********/
  

  private static final String[] defaultXMLExportFields = 
  {
    "CBSObjectId",
    "OriginalProjectObjectId",
    "ProjectId",
    "ProjectName",
    "ProjectObjectId",
    "SummaryActualDuration",
    "SummaryActualFinishDate",
    "SummaryActualStartDate",
    "SummaryPercentComplete",
    "SummaryPlannedDuration",
    "SummaryPlannedFinishDate",
    "SummaryPlannedStartDate",
    "SummaryRemainingDuration",
    "SummaryRemainingFinishDate",
    "SummaryRemainingStartDate",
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
   * The XML reader needs at least the two keys that identify the CBS and the project, so these are
   * always written.
   */
  private static final String[] minimumXMLExportFields = 
  {
    "CBSObjectId",
    "ProjectObjectId",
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
    // No field can be set through setValue, so an empty array is returned rather than null.
    return new String[0];
  }

  @Override
  public String toString()
  {
    // Output uses the platform line separator and tab indentation. The encoding value here is only
    // passed to the format object, because the text is built in memory.
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8";
    
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);

    CBSDurationSummaryExporter cbsdurationsummaryExporter =
      
    new CBSDurationSummaryExporter(this.session, 
                   new XMLFormatter(spacing,
                                             separator,
                                             encoding));

    Set<String> hsFields = new HashSet<String>();

    // Only fields that have actually been loaded are exported, so the string reflects the current
    // partial state of the object.
    String[] fields = this.getLoadedFieldNames2();

    for (int i = 0; i < fields.length; i++)
    {
      hsFields.add(fields[i]);
    }

    // Any exception from the exporter is discarded. The caller then receives whatever had been
    // written before the failure, which may be an empty string.
    try
    {
      cbsdurationsummaryExporter.export(pw, this, hsFields);
    }
    catch (Exception e)
    {
      /* Ignore */
    }

    // The PrintWriter is flushed so that buffered output reaches the StringWriter before it is
    // read.
    pw.flush();

    return sw.toString();
  }

  /**
   * This creates an empty object with no ObjectId, to be filled in before create().
   */
  public CBSDurationSummary(Session session)
  {
    super(session, com.pelsavia.bo.schema.def.PxDurationCBSDef.PXDURATIONCBS_DEF);
  }


  /**
   * Constructs a new <code>CBSDurationSummary</code> object
   * for the given <code>ObjectId</code>.
   *
   * @param objId     The unique identifier of this object.
   *
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *             Indicates a BusinessObjectException occurred.
   *
   */
  public CBSDurationSummary(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, com.pelsavia.bo.schema.def.PxDurationCBSDef.PXDURATIONCBS_DEF, objId);
  }


  /**
   * Constructs a new <code>CBSDurationSummary</code> object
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
  public CBSDurationSummary(Session session, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    super(session, com.pelsavia.bo.schema.def.PxDurationCBSDef.PXDURATIONCBS_DEF, rowSet, iIndex);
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
    // This checks that the required fields are set and creates the object on the server. It
    // returns the ObjectId the server assigns.
    return super.createObject(getRequiredCreateFields());
  }


  /**
   * Creates the given objects on the Server, requiring the fields
   * given by <code>getRequiredCreateFields()</code>.
   *
   * @param session   The <code>Session</code> object.
   * @param cbsdurationsummarys   The array of <code>CBSDurationSummary</code> objects.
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
  public static ObjectId[] create(Session session, CBSDurationSummary[] cbsdurationsummarys)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // This is the batch form of create(). Each element must have the same required fields set, and
    // the returned ids are in array order.
    return BusinessObject.createObjects(session,
                                                        getRequiredCreateFields(),
                                                        cbsdurationsummarys);
  }


  /**
   * Loads the <code>CBSDurationSummary</code> with the given
   * <code>ObjectId</code>.
   *
   * @param session The connected <code>Session</code> object.
   * @param fields  The list of fields to return.
   * @param objId    The unique data identifier to use to retrieve
   *                the data.
   *
   * @return  A new <code>CBSDurationSummary</code> in which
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
  public static CBSDurationSummary load(Session session, String[] fields, ObjectId objId)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // The default load fields are merged with the caller's fields, and the names are checked
    // against the all-fields set.
    return (CBSDurationSummary)BusinessObject.loadObject(session,
                                                                      PxDurationCBSDef.PXDURATIONCBS_DEF,
                                                                      CBSDurationSummary.getInternalDefaultLoadFields(),
                                                                      fields,
                                                                      objId,
                                                                      CBSDurationSummary.getInternalAllFieldsSet(),
                                                                      null,
                                                                      null);
  }


  /**
   * Loads the <code>CBSDurationSummary</code> objects with the given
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
  public static BOIterator<CBSDurationSummary> load(Session session,
                                                                              String[]      fields,
                                                                              ObjectId[]       objIds)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // This is the multi-id form of the single load. Results come back through a BOIterator rather
    // than an array.
    return BusinessObject.loadObjects(session,
                                                        PxDurationCBSDef.PXDURATIONCBS_DEF,
                                                        CBSDurationSummary.getInternalDefaultLoadFields(),
                                                        fields,
                                                        objIds,
                                                        CBSDurationSummary.getInternalAllFieldsSet(),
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
   * Updates the given <code>CBSDurationSummary</code> objects on the Server.
   *
   * @param session The connected <code>Session</code> object.
   * @param cbsdurationsummarys The array of <code>CBSDurationSummary</code> objects.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *             Indicates a BusinessObjectException occurred.
   * @throws com.pelsavia.ServerException
   *             Indicates a ServerException occurred.
   * @throws com.pelsavia.integration.network.NetworkException
   *             Indicates a NetworkException occurred.
   *
   */
  public static void update(Session session, CBSDurationSummary[] cbsdurationsummarys)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    BusinessObject.updateObjects(session, cbsdurationsummarys);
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
   * Deletes the given <code>CBSDurationSummary</code> objects on the Server.
   *
   * @param session The connected <code>Session</code> object.
   * @param cbsdurationsummarys The array of <code>CBSDurationSummary</code> objects.
   *
   * @throws com.pelsavia.integration.client.bo.BusinessObjectException
   *             Indicates a BusinessObjectException occurred.
   * @throws com.pelsavia.ServerException
   *             Indicates a ServerException occurred.
   * @throws com.pelsavia.integration.network.NetworkException
   *             Indicates a NetworkException occurred.
   *
   */
  public static void delete(Session session, CBSDurationSummary[] cbsdurationsummarys)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
  {
    // The null third argument is passed on to deleteAll without any extra delete option from this
    // class.
    BusinessObject.deleteObjects(session, cbsdurationsummarys, null);
  }

}
