package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ShiftDef;
import com.pelsavia.bo.schema.def.ShiftPeriodDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * Business object for a period of a Shift.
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
 *     ShiftPeriod data in XML format.
 *  <li>{@link #getMinimumXMLExportFields()} - minimum number of fields required
 *  for this business object in XML format.
 *  </ul>
 * <p>
 * Valid fields from:
 *  <ul>
 *  <li>{@link #loadShift(String[])} -
 *    Shift.
 *  </ul>
 * <p>
 * Writable Fields:<br>
 *  <ul>
 *  <li>No writable fields<br>
 *  </ul>
 */
public class ShiftPeriod extends BusinessObject
{
/**
 * Default constructor.
 *
 * @param session The ShiftPeriod will be created within the context of this
 *  Session.
 */
 public ShiftPeriod (Session session)
{
  // The definition object ties this instance to the ShiftPeriod schema, so the numeric field
  // indexes used by the getters below are read against that schema.
  super(session, ShiftPeriodDef.SHIFTPERIOD_DEF);
}

/**
 * Constructor. Used when applications instantiate a ShiftPeriod
 * with a known unique identifier (ObjectId). When more than one ShiftPeriod
 * must be loaded, applications should use <code>load()</code> instead.
 *
 * @param session The ShiftPeriod will be created within the context of this
 *  Session.
 * @param   objId (ObjectId, required) -- the key of the ShiftPeriod
 * @throws   BusinessObjectException     Thrown if the ShiftPeriod cannot be
 *      created with the given objId.
 */
 public ShiftPeriod (Session session,   ObjectId objId ) throws BusinessObjectException
{
  // The object starts out keyed by the given ObjectId, so later related-object queries such as
  // loadShift can join on this key.
  super(session, ShiftPeriodDef.SHIFTPERIOD_DEF, objId);

}

/**
 * An internal constructor. Used when we have a rowset and an index which ShiftPeriod
 * should be loaded from this rowset.
 *
 * @param session The ShiftPeriod will be created within the context of this
 *  Session.
 * @param row PrmRowSet which contains ShiftPeriod that will be created.
 * @param index Index in the rowset which will be loaded into new instance.
 * @throws BusinessObjectException Thrown if there was an error loading the ShiftPeriod.
 */
public ShiftPeriod (Session session, PrmRowSet row, int index) throws BusinessObjectException
{
  // The row at the given index is copied in from a rowset that the caller has already fetched, so
  // this constructor makes no call to the server.
  super(session, ShiftPeriodDef.SHIFTPERIOD_DEF, row, index);

}

/**
 * Load ShiftPeriod from the database using the provided ObjectId. If fields
 * parameter is null then default set of fields will be loaded.
 *
 * @param session The ShiftPeriod will be created within the context of this
 *  Session.
 * @param fields - fields to populate the loaded ShiftPeriod, must include
 *         required fields. If null, then default set of fields will be loaded.
 * @param objId The ObjectId of the ShiftPeriod to load.
 * @return the loaded ShiftPeriod.
 *
 * @throws   ServerException  Thrown when the server reports an error.
 * @throws  NetworkException  Thrown when communication fails.
 * @throws   BusinessObjectException     Thrown when the ShiftPeriod cannot be loaded.
 */
public static ShiftPeriod load( Session session,   String[] fields,   ObjectId objId
) throws ServerException, NetworkException,  BusinessObjectException
{
  // The default load fields are passed alongside the caller's fields, and the all-fields set is
  // passed to check them. When fields is null, only ObjectId and ShiftObjectId are loaded.
  return (ShiftPeriod)  BusinessObject.loadObject(session, ShiftPeriodDef.SHIFTPERIOD_DEF, ShiftPeriod.getInternalDefaultLoadFields(), fields, objId, ShiftPeriod.getInternalAllFieldsSet(), null, null);

}

/**
 * Load ShiftPeriods from the database using the provided ObjectIds. If fields
 * parameter is null then default set of fields will be loaded.
 *
 * @param session The ShiftPeriods will be created within the context of this
 *  Session.
 * @param fields - fields to populate each loaded ShiftPeriod, must include
 *         required fields. If null, then default set of fields will be loaded.
 * @param objIds The ObjectIds of the ShiftPeriods to load.
 * @return BOIterator containing the loaded ShiftPeriod objects.
 *
 * @throws   ServerException  Thrown when the server reports an error.
 * @throws  NetworkException  Thrown when communication fails.
 * @throws   BusinessObjectException     Thrown when the ShiftPeriods cannot be loaded.
 */
public static BOIterator<ShiftPeriod> load( Session session,   String[] fields,   ObjectId[] objIds )throws ServerException, NetworkException,  BusinessObjectException
{

  // The returned iterator is cast to the ShiftPeriod type because loadObjects is typed on the base
  // class. Each element is built from the ShiftPeriod definition.
  return BusinessObject.<ShiftPeriod>loadObjects(session, ShiftPeriodDef.SHIFTPERIOD_DEF, ShiftPeriod.getInternalDefaultLoadFields(), fields, objIds, ShiftPeriod.getInternalAllFieldsSet(), null,  null);
}

/**
 * Returns Shift corresponding to this ShiftPeriod.

 * @param fields - fields to populate each loaded Shift, must include
 *         required fields. If null, then default set of fields will be
 *         loaded.
 *
 * @return Shift, or null if none was found
 *
 * @throws   ServerException  Thrown when the server reports an error.
 * @throws  NetworkException  Thrown when communication fails.
 * @throws   BusinessObjectException     Thrown when the Shift cannot be loaded.
 */
public Shift loadShift( String[] fields ) throws  com.pelsavia.ServerException, NetworkException, BusinessObjectException
{
  // The join maps this object's ShiftObjectId onto the Shift's ObjectId. No where or order clause
  // is passed, so at most the parent shift is expected.
  BOIterator<Shift> boi = queryWithAddOns(ShiftDef.SHIFT_DEF, Shift.getInternalDefaultLoadFields(), fields,null, null,
    new String[]{"ShiftObjectId"}, new String[]{"ObjectId"}, Shift.getInternalAllFieldsSet(), null, null);

  // The null check means a missing iterator is treated the same as an empty result.
  if (boi != null && boi.hasNext())
  {
    // Only the first match is returned. Any further rows from the iterator are ignored.
    return boi.next();
  }

  // A null result tells the caller that no Shift was found for this period.
  return null;
}

/**
 * Return the ShiftPeriod's ObjectId,
 * identifying it uniquely in the system.
 */
@Override
public ObjectId getObjectId()
  throws BusinessObjectException
{
  // Index 0 in the ShiftPeriod definition holds the key. This index and the others below must
  // follow the order of fields in the definition, not the order in allFields.
  return getObjectId4(0);
}

/**
 * Return the Shift's ObjectId.
 */
public ObjectId getShiftObjectId()
  throws BusinessObjectException
{
  // Index 1 holds the parent shift's key, which is the same field that loadShift uses for its
  // join.
  return getObjectId4(1);
}

/**
 * Return the ShiftPeriod's StartHour.
 */
public int getStartHour()
  throws BusinessObjectException
{
  // Index 2 is skipped here. StartHour is read from index 3 as a plain int.
  return getFieldIdValue(3);
}

/**
 * Return the ShiftPeriod's CreateDate.
 */
public java.util.Date getCreateDate()
  throws BusinessObjectException
{
  // The audit fields take indexes 4 to 7, with the two dates first and then the two user names.
  return getDate2(4);
}

/**
 * Return the ShiftPeriod's LastUpdateDate.
 */
public java.util.Date getLastUpdateDate()
  throws BusinessObjectException
{
  return getDate2(5);
}

/**
 * Return the ShiftPeriod's CreateUser.
 */
public java.lang.String getCreateUser()
  throws BusinessObjectException
{
  return getFieldStringValue(6);
}

/**
 * Return the ShiftPeriod's LastUpdateUser.
 */
public java.lang.String getLastUpdateUser()
  throws BusinessObjectException
{
  return getFieldStringValue(7);
}

/**
 * This list is in alphabetical order. StartHour is loadable but does not appear here, so it cannot
 * be used as a filter.
 */
private static final String[] filterableFields = new String[] {
     "CreateDate",   "CreateUser",   "LastUpdateDate",   "LastUpdateUser",   "ObjectId",   "ShiftObjectId"};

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
 * The default load set contains only the two key fields, so load(session, null, id) returns an
 * object with nothing else populated.
 */
private static final String[] defaultLoadFields = new String[] {
     "ObjectId",   "ShiftObjectId"};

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
 * This is the full list of loadable names, seven in total. It is also the source used by the
 * static block to build allFieldsSet.
 */
private static final String[] allFields = new String[] {
     "CreateDate",   "CreateUser",   "LastUpdateDate",   "LastUpdateUser",   "ObjectId",   "ShiftObjectId",   "StartHour"};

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
 * The set is filled in the static block below. Because allFields is declared above, it is already
 * initialized when that block runs.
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

  // ShiftObjectId is left out of the default export list but is part of the minimum list below.
  defaultXmlExportFields = new String[] {
       "CreateDate",   "CreateUser",   "LastUpdateDate",   "LastUpdateUser",   "ObjectId",   "StartHour"};

  minimumXmlExportFields = new String[] {
       "ObjectId",   "ShiftObjectId"};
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
 * Return the ShiftPeriod in XML format.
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

  com.pelsavia.integration.client.xml.xmlexporter.exporters.ShiftPeriodExporter
    shiftperiodExporter
      = new com.pelsavia.integration.client.xml.xmlexporter.exporters.ShiftPeriodExporter(session,
          new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(spacing, separator, encoding));

  Set<String> hsFields = new HashSet<String>();
  // Only the fields that are currently loaded are exported, so the XML changes depending on which
  // fields were requested at load time.
  String[] fields = getLoadedFieldNames2();

  for (int i = 0; i < fields.length; i++)
  {
    hsFields.add(fields[i]);
  }

  try
  {
    // Any exception thrown during export is dropped here, so the result may be partial or empty.
    shiftperiodExporter.writeObject(pw,
      this, hsFields);
  }
  catch (Exception e){}

  // The flush pushes the writer's buffered output into the StringWriter before it is read.
  pw.flush();

  return sw.toString();
}

}
