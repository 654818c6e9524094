package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The timesheet is used to enter time records for a resource during a
 * Timesheet Period.
 * <p>
 * Filterable Fields:<br>
 *  <ul>
 *  <li>{@link #getFilterableFields()}</li>
 *  </ul>
 * <p>
 * Valid fields for {@link #load(Session, String[], ObjectId) load()}:<br>
 *  <ul>
 *  <li>{@link #getAllFields()} - valid fields for
 *    <code>load(Session, String[], ObjectId)</code>.
 *  <li>{@link #getDefaultXMLExportFields()} - default fields when exporting
 *     Timesheet data in XML format.
 *  <li>{@link #getMinimumXMLExportFields()} - minimum number of fields required
 *  for this business object in XML format.
 *  </ul>
 * <p>
 * Valid fields from:
 *  <ul>
 *  <li>{@link #loadResource(String[]) loadResource()} -
 *    Resource.
 *  <li>{@link #loadTimesheetPeriod(String[]) loadTimesheetPeriod()} -
 *    TimesheetPeriod.
 *  <li>{@link #loadResourceHours(String[], String, String) loadResourceHours()} -
 *    ResourceHour.
 *  </ul>
 * <p>
 * Writable Fields:<br>
 *  <ul>
 *  <li>No writable fields<br>
 *  </ul>
 */
public class Timesheet extends BusinessObject
{
/**
 * Default constructor.
 *
 * @param session The Timesheet will be created within the context of this
 *  Session.
 */
 public Timesheet (Session session)
{
  // The definition object ties this instance to the Timesheet schema, so the field indexes below
  // are read against that schema.
  super(session, TimesheetDef.TIMESHEET_DEF);
}

/**
 * Constructor. Used when applications instantiate a Timesheet
 * with a known unique identifier (ObjectId). When more than one Timesheet
 * must be loaded, applications should use <code>load()</code> instead.
 *
 * @param session The Timesheet will be created within the context of this
 *  Session.
 * @param   objId (ObjectId, required) -- the key of the Timesheet
 * @throws   BusinessObjectException     Thrown if the Timesheet cannot be
 *      created with the given objId.
 */
 public Timesheet (Session session,   ObjectId objId ) throws BusinessObjectException
{
  // The given ObjectId is expected to be the two-part key, for example one made by createObjectId.
  super(session, TimesheetDef.TIMESHEET_DEF, objId);

}

/**
 * Constructs a Timesheet with the given ObjectIds.
 *
 * @param session The Timesheet will be created within the context of this
 *  Session.
 * @param timesheetPeriodObjectId the Timesheet Period ObjectId
 * @param resourceObjectId the resource ObjectId
 * @throws BusinessObjectException Thrown if the keys cannot be set.
 */
public Timesheet (Session session,
  ObjectId timesheetPeriodObjectId, ObjectId resourceObjectId) throws BusinessObjectException
{
  // This constructor builds the object without a key and then sets the two key parts separately.
  super(session, TimesheetDef.TIMESHEET_DEF);

  // The order is period first and then resource, the same order used by createObjectId and
  // getObjectId.
  List<Object> keys = new ArrayList<Object>();
  keys.add(timesheetPeriodObjectId);
  keys.add(resourceObjectId);

  // The key values are set as an ordered list, and initKeys may throw if they cannot be applied.
  initKeys(keys);
}

/**
 * Creates an ObjectId with the given ObjectId fields for the
 * Timesheet business object.
 *
 * @param timesheetPeriodObjectId the Timesheet Period ObjectId
 * @param resourceObjectId the resource ObjectId
 * @return Object representing the newly created ObjectId
 * @throws InvalidValueException Thrown if any of the input ObjectId
 *      field values are not valid.
 */
public static ObjectId createObjectId(ObjectId timesheetPeriodObjectId, ObjectId resourceObjectId) throws InvalidValueException
{
  // Either part being null fails right away with an unchecked exception, before any ObjectId is
  // built.
  if (timesheetPeriodObjectId == null || resourceObjectId == null)
    throw new IllegalArgumentException(
      "Unable to create ObjectId.  Input parameters may not be null.");

  try
  {
    // The composite key has two slots, [period key, resource key]. Swapping them gives a different
    // ObjectId.
    Object[] keys = new Object[2];

    // The raw primary key values are stored, not the ObjectId wrappers themselves.
    keys[0] = timesheetPeriodObjectId.getPrimaryKeyValue();
    keys[1] = resourceObjectId.getPrimaryKeyValue();

    return new ObjectId(keys);
  }
  catch(MultipartObjectIdException e)
  {
    // A failure to build the multipart key is turned into the checked InvalidValueException
    // declared by this method.
    throw new InvalidValueException(
      "Unable to create ObjectId.  At least one input parameter is not valid.", e);
  }
}

/**
 * Return the Timesheet's ObjectId,
 * identifying it uniquely in the system.
 */
@Override
public ObjectId getObjectId()
  throws BusinessObjectException
{
  // There is no single key field, so the ObjectId is rebuilt each time from the two key fields.
  try
  {
    Object[] keys = new Object[2];

    // This uses the same period-then-resource order as createObjectId, so the two produce equal
    // ids for the same pair. The call fails if either key field is not loaded.
    keys[0] = getTimesheetPeriodObjectId().getPrimaryKeyValue();
    keys[1] = getResourceObjectId().getPrimaryKeyValue();

    return new ObjectId(keys);
  }
  catch (MultipartObjectIdException e)
  {
    // A failure to build the multipart key is reported as a BusinessObjectException.
    throw new BusinessObjectException("Unable to get ObjectId.  Field is invalid.", e);
  }
}

/**
 * An internal constructor. Used when we have a rowset and an index which Timesheet
 * should be loaded from this rowset.
 *
 * @param session The Timesheet will be created within the context of this
 *  Session.
 * @param row PrmRowSet which contains Timesheet that will be created.
 * @param index Index in the rowset which will be loaded into new instance.
 * @throws BusinessObjectException Thrown if there was an error loading the Timesheet.
 */
public Timesheet (Session session, PrmRowSet row, int index) throws BusinessObjectException
{
  // The row at the given index is copied in from a rowset that has already been fetched, so this
  // constructor makes no call to the server.
  super(session, TimesheetDef.TIMESHEET_DEF, row, index);

}

/**
 * Load Timesheet from the database using the provided ObjectId. If fields
 * parameter is null then default set of fields will be loaded.
 *
 * @param session The Timesheet will be created within the context of this
 *  Session.
 * @param fields - fields to populate the loaded Timesheet, must include
 *         required fields. If null, then default set of fields will be loaded.
 * @param objId The ObjectId of the Timesheet to load.
 * @return the loaded Timesheet.
 *
 * @throws   ServerException  Thrown when the server reports an error.
 * @throws  NetworkException  Thrown when communication fails.
 * @throws   BusinessObjectException     Thrown when the Timesheet cannot be loaded.
 */
public static Timesheet load( Session session,   String[] fields,   ObjectId objId
) throws ServerException, NetworkException,  BusinessObjectException
{
  // When fields is null, only ResourceObjectId and TimesheetPeriodObjectId are loaded, which is
  // enough to rebuild the ObjectId.
  return (Timesheet)  BusinessObject.loadObject(session, TimesheetDef.TIMESHEET_DEF, Timesheet.getInternalDefaultLoadFields(), fields, objId, Timesheet.getInternalAllFieldsSet(), null, null);

}

/**
 * Load Timesheets from the database using the provided ObjectIds. If fields
 * parameter is null then default set of fields will be loaded.
 *
 * @param session The Timesheets will be created within the context of this
 *  Session.
 * @param fields - fields to populate each loaded Timesheet, must include
 *         required fields. If null, then default set of fields will be loaded.
 * @param objIds The ObjectIds of the Timesheets to load.
 * @return BOIterator containing the loaded Timesheet objects.
 *
 * @throws   ServerException  Thrown when the server reports an error.
 * @throws  NetworkException  Thrown when communication fails.
 * @throws   BusinessObjectException     Thrown when the Timesheets cannot be loaded.
 */
public static BOIterator<Timesheet> load( Session session,   String[] fields,   ObjectId[] objIds )throws ServerException, NetworkException,  BusinessObjectException
{

  // The ObjectIds passed in are expected to be the two-part ids that createObjectId produces.
  return BusinessObject.<Timesheet>loadObjects(session, TimesheetDef.TIMESHEET_DEF, Timesheet.getInternalDefaultLoadFields(), fields, objIds, Timesheet.getInternalAllFieldsSet(), null,  null);
}

/**
 * Returns Resource corresponding to this Timesheet.

 * @param fields - fields to populate each loaded Resource, must include
 *         required fields. If null, then default set of fields will be
 *         loaded.
 *
 * @return Resource, or null if none was found
 *
 * @throws   ServerException  Thrown when the server reports an error.
 * @throws  NetworkException  Thrown when communication fails.
 * @throws   BusinessObjectException     Thrown when the Resource cannot be loaded.
 */
public Resource loadResource( String[] fields ) throws  com.pelsavia.ServerException, NetworkException, BusinessObjectException
{
  // The join maps ResourceObjectId onto the Resource's ObjectId. Only the first match is returned.
  BOIterator<Resource> boi = queryWithAddOns(ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fields,null, null,
    new String[]{"ResourceObjectId"}, new String[]{"ObjectId"}, Resource.getInternalAllFieldsSet(), null, null);

  // The null check means a missing iterator is treated the same as an empty result.
  if (boi != null && boi.hasNext())
  {
    return boi.next();
  }

  return null;
}

/**
 * Returns TimesheetPeriod corresponding to this Timesheet.

 * @param fields - fields to populate each loaded TimesheetPeriod, must include
 *         required fields. If null, then default set of fields will be
 *         loaded.
 *
 * @return TimesheetPeriod, or null if none was found
 *
 * @throws   ServerException  Thrown when the server reports an error.
 * @throws  NetworkException  Thrown when communication fails.
 * @throws   BusinessObjectException     Thrown when the TimesheetPeriod cannot be loaded.
 */
public TimesheetPeriod loadTimesheetPeriod( String[] fields ) throws  com.pelsavia.ServerException, NetworkException, BusinessObjectException
{
  // The join field is written as "TimeSheetPeriodObjectId" here, which differs in case from the
  // getter and the field lists. Any change must keep the name that the query layer accepts.
  BOIterator<TimesheetPeriod> boi = queryWithAddOns(TimesheetPeriodDef.TIMESHEETPERIOD_DEF, TimesheetPeriod.getInternalDefaultLoadFields(), fields,null, null,
    new String[]{"TimeSheetPeriodObjectId"}, new String[]{"ObjectId"}, TimesheetPeriod.getInternalAllFieldsSet(), null, null);

  // A null or empty iterator gives null, which means no period was found.
  if (boi != null && boi.hasNext())
  {
    return boi.next();
  }

  return null;
}

/**
 * Returns ResourceHours of this Timesheet that match the provided
 * Where and Order By clause conditions.

 * @param fields - fields to populate each loaded ResourceHour, must include
 *         required fields. If null, then default set of fields will be
 *         loaded.
 * @param sWhereClause - Where clause conditions to match.
 * @param sOrderBy - Order By clause fields to match.
 *
 * @return BOIterator containing ResourceHours that match the provided
 *         Where and Order By clause conditions.
 *
 * @throws   ServerException  Thrown when the server reports an error.
 * @throws  NetworkException  Thrown when communication fails.
 * @throws   BusinessObjectException     Thrown when the ResourceHours cannot be loaded.
 */
public BOIterator<ResourceHour> loadResourceHours( String[] fields,   String sWhereClause,   String sOrderBy ) throws  com.pelsavia.ServerException, NetworkException, BusinessObjectException
{

  // The join uses both key parts, because resource hours belong to one period and resource pair.
  // The two name arrays must stay in the same order.
  return queryWithAddOns(ResourceHourDef.RESOURCEHOUR_DEF, ResourceHour.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
      new String[]{"TimesheetPeriodObjectId", "ResourceObjectId"}, new String[]{"TimesheetPeriodObjectId", "ResourceObjectId"}, ResourceHour.getInternalAllFieldsSet(), null, null);
}

/**
 * Return the Timesheet's ResourceObjectId.
 */
public ObjectId getResourceObjectId()
  throws BusinessObjectException
{
  // Index 0 holds the resource key, and index 3 holds the period key. Each index must match its
  // position in the Timesheet definition.
  return getObjectId4(0);
}

/**
 * Return the Timesheet's ResourceName.
 */
public java.lang.String getResourceName()
  throws BusinessObjectException
{
  // ResourceName and ResourceId at indexes 1 and 2 are read as plain strings.
  return getFieldStringValue(1);
}

/**
 * Return the Timesheet's ResourceId.
 */
public java.lang.String getResourceId()
  throws BusinessObjectException
{
  return getFieldStringValue(2);
}

/**
 * Return the Timesheet's TimesheetPeriodObjectId.
 */
public ObjectId getTimesheetPeriodObjectId()
  throws BusinessObjectException
{
  return getObjectId4(3);
}

/**
 * Return the Timesheet's Status.
 */
public com.pelsavia.integration.client.bo.enm.TimesheetStatus getStatus()
  throws BusinessObjectException
{
  // The raw string is turned into an enum value through the lookup on TimesheetStatus, so the
  // result depends on how that lookup handles unknown or null strings.
  String sType = getFieldStringValue(6);
  com.pelsavia.integration.client.bo.enm.TimesheetStatus type =
    com.pelsavia.integration.client.bo.enm.TimesheetStatus.getTimesheetStatus(sType);

  return type;
}

/**
 * Return the Timesheet's LastReceivedDate.
 */
public java.util.Date getLastReceivedDate()
  throws BusinessObjectException
{
  return getDate2(7);
}

/**
 * Return the Timesheet's IsDaily.
 */
public boolean getIsDaily()
  throws BusinessObjectException
{
  // IsDaily is returned as a primitive boolean, so there is no null result here.
  return getBoolean2(8);
}

/**
 * Return the Timesheet's StatusDate.
 */
public java.util.Date getStatusDate()
  throws BusinessObjectException
{
  return getDate2(9);
}

/**
 * Return the Timesheet's Notes.
 */
public java.lang.String getNotes()
  throws BusinessObjectException
{
  // Notes is stored as a LongString and turned into a String. A missing value stays null rather
  // than becoming "null".
  LongString ls = getLongString(12);

  return ls == null ? null : ls.toString();

}

/**
 * Return the Timesheet's CreateDate.
 */
public java.util.Date getCreateDate()
  throws BusinessObjectException
{
  // The audit fields take indexes 16 to 19, with the two dates first and then the two user names.
  return getDate2(16);
}

/**
 * Return the Timesheet's LastUpdateDate.
 */
public java.util.Date getLastUpdateDate()
  throws BusinessObjectException
{
  return getDate2(17);
}

/**
 * Return the Timesheet's CreateUser.
 */
public java.lang.String getCreateUser()
  throws BusinessObjectException
{
  return getFieldStringValue(18);
}

/**
 * Return the Timesheet's LastUpdateUser.
 */
public java.lang.String getLastUpdateUser()
  throws BusinessObjectException
{
  return getFieldStringValue(19);
}

/**
 * Notes is loadable but does not appear here, so it cannot be used as a filter. Every other
 * loadable field can.
 */
private static final String[] filterableFields = new String[] {
     "CreateDate",   "CreateUser",   "IsDaily",   "LastReceivedDate",   "LastUpdateDate",   "LastUpdateUser",   "ResourceId",   "ResourceName",   "ResourceObjectId",   "Status",   "StatusDate",   "TimesheetPeriodObjectId"};

/**
 * Return the list of filterable fields.
 */
public static String[] getFilterableFields()
{
  // A copy is returned so that a caller who changes the result cannot alter the shared static
  // list.
  int iNumFields = filterableFields.length;
  String[] fields = new String[iNumFields];
  System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
  return fields;
}

/**
 * These are the two key parts, which getObjectId needs, so a default load can always produce its
 * id.
 */
private static final String[] defaultLoadFields = new String[] {
     "ResourceObjectId",   "TimesheetPeriodObjectId"};

/**
 * Return the list of default loadable fields that should be populated
 *   by {@link #load(Session, String[], ObjectId) load()}
 */
public static String[] getInternalDefaultLoadFields()
{
  int iNumFields = defaultLoadFields.length;
  String[] fields = new String[iNumFields];
  System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
  return fields;
}

/**
 * This is the full list of loadable names, thirteen in total. It is also the source for
 * allFieldsSet.
 */
private static final String[] allFields = new String[] {
     "CreateDate",   "CreateUser",   "IsDaily",   "LastReceivedDate",   "LastUpdateDate",   "LastUpdateUser",   "Notes",   "ResourceId",   "ResourceName",   "ResourceObjectId",   "Status",   "StatusDate",   "TimesheetPeriodObjectId"};

/**
 * Return all loadable fields.
 */
public static String[] getAllFields()
{
  int iNumFields = allFields.length;
  String[] fields = new String[iNumFields];
  System.arraycopy(allFields, 0, fields, 0, iNumFields);
  return fields;
}

/**
 * The set is filled in the static block below, after allFields has been initialized.
 */
private static final java.util.Set<String> allFieldsSet = new java.util.HashSet<String>();

private static final String[] defaultXmlExportFields;
private static final String[] minimumXmlExportFields;

/**
 * Static initializer.
 */
static
{
  // The set copies allFields entry by entry, and the load calls use it to check the names they are
  // given.
  for (int index = 0; index < allFields.length; index++)
  {
    allFieldsSet.add(allFields[index]);
  }

  // The default export list holds all thirteen loadable fields.
  defaultXmlExportFields = new String[] {
       "CreateDate",   "CreateUser",   "IsDaily",   "LastReceivedDate",   "LastUpdateDate",   "LastUpdateUser",   "Notes",   "ResourceId",   "ResourceName",   "ResourceObjectId",   "Status",   "StatusDate",   "TimesheetPeriodObjectId"};

  // The minimum export list is the two key parts, which together identify a timesheet.
  minimumXmlExportFields = new String[] {
       "ResourceObjectId",   "TimesheetPeriodObjectId"};
}

/**
 * The set itself is returned here, not a copy, unlike the array getters.
 */
protected static java.util.Set<String> getAllFieldsSet()
{
  return allFieldsSet;
}

/**
 * Return all loadable fields. For internal use only.
 */
public static String[] getInternalAllFields()
{
  return getAllFields();
}

/**
 * Return all loadable fields in a Set. For internal use only.
 */
public static java.util.Set<String> getInternalAllFieldsSet()
{
  return getAllFieldsSet();
}

/**
 * Return the list of fields that are writable.
 */
public static String[] getWritableFields()
{
  // An empty array is returned because this object has no writable fields.
  String[] fields = new String[0];

  return fields;
}

/**
 * Return the default fields to be saved in XML.
 *    For internal use only.
 */
public static String[] getDefaultXMLExportFields()
{
  int iNumFields = defaultXmlExportFields.length;
  String[] fields = new String[iNumFields];
  System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
  return fields;
}

/**
 * Return the minimum set of fields to be saved in XML.
 *    For internal use only.
 */
public static String[] getMinimumXMLExportFields()
{
  int iNumFields = minimumXmlExportFields.length;
  String[] fields = new String[iNumFields];
  System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
  return fields;
}

/**
 * Return the Timesheet in XML format.
 */
@Override
public String toString()
{
  // The output uses the platform line separator with tab indentation, and UTF-8 is declared as the
  // encoding for the XML.
  String separator = System.getProperty("line.separator");
  String spacing = "\t";
  String encoding = "UTF-8";

  java.io.StringWriter sw = new java.io.StringWriter();
  java.io.PrintWriter pw = new java.io.PrintWriter(sw);

  com.pelsavia.integration.client.xml.xmlexporter.exporters.TimesheetExporter
    timesheetExporter
      = new com.pelsavia.integration.client.xml.xmlexporter.exporters.TimesheetExporter(session,
          new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(spacing, separator, encoding));

  Set<String> hsFields = new HashSet<String>();
  // Only the fields that are currently loaded are exported, so the XML depends on which fields
  // were requested at load time.
  String[] fields = getLoadedFieldNames2();

  for (int i = 0; i < fields.length; i++)
  {
    hsFields.add(fields[i]);
  }

  try
  {
    // Any exception thrown during export is dropped here, so the result may be partial or empty.
    timesheetExporter.writeObject(pw,
      this, hsFields);
  }
  catch (Exception e){}

  // The flush pushes the writer's buffered output into the StringWriter before it is read.
  pw.flush();

  return sw.toString();
}

}
