package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.bo.schema.def.ThresholdParameterDef;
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
 * Parameter referred to by Project Thresholds and Project Issues.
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
 *     ThresholdParameter data in XML format.
 *  <li>{@link #getMinimumXMLExportFields()} - minimum number of fields required
 *  for this business object in XML format.
 *  </ul>
 * <p>
 * Valid fields from:
 *  <ul>
 *  <li>{@link #loadProjectThresholds(String[], String, String) loadProjectThresholds()}
 *    -
 *    ProjectThreshold.
 *  <li>{@link #loadProjectIssues(String[], String, String) loadProjectIssues()} -
 *    ProjectIssue.
 *  </ul>
 * <p>
 * Writable Fields:<br>
 *  <ul>
 *  <li>No writable fields<br>
 *  </ul>
 */
public class ThresholdParameter extends BusinessObject
{
/**
 * Default constructor.
 *
 * @param session The ThresholdParameter will be created within the context of this
 *  Session.
 */
 public ThresholdParameter (Session session)
{
  // The definition object ties this instance to the ThresholdParameter schema, so the field
  // indexes below are read against that schema.
  super(session, ThresholdParameterDef.THRESHOLDPARAMETER_DEF);
}

/**
 * Constructor. Used when applications instantiate a ThresholdParameter
 * with a known unique identifier (ObjectId). When more than one
 * ThresholdParameter must be loaded, applications should use
 * <code>load()</code> instead.
 *
 * @param session The ThresholdParameter will be created within the context of this
 *  Session.
 * @param   objId (ObjectId, required) -- the key of the ThresholdParameter
 * @throws   BusinessObjectException     Thrown if the ThresholdParameter cannot be
 *      created with the given objId.
 */
 public ThresholdParameter (Session session,   ObjectId objId ) throws BusinessObjectException
{
  // The object starts out keyed by the given ObjectId, and the related-object queries below join
  // on this key.
  super(session, ThresholdParameterDef.THRESHOLDPARAMETER_DEF, objId);

}

/**
 * An internal constructor. Used when we have a rowset and an index which ThresholdParameter
 * should be loaded from this rowset.
 *
 * @param session The ThresholdParameter will be created within the context of this
 *  Session.
 * @param row PrmRowSet which contains ThresholdParameter that will be created.
 * @param index Index in the rowset which will be loaded into new instance.
 * @throws BusinessObjectException Thrown if there was an error loading the ThresholdParameter.
 */
public ThresholdParameter (Session session, PrmRowSet row, int index) throws BusinessObjectException
{
  // The row at the given index is copied in from a rowset that has already been fetched, so this
  // constructor makes no call to the server.
  super(session, ThresholdParameterDef.THRESHOLDPARAMETER_DEF, row, index);

}

/**
 * Load ThresholdParameter from the database using the provided ObjectId. If fields
 * parameter is null then default set of fields will be loaded.
 *
 * @param session The ThresholdParameter will be created within the context of this
 *  Session.
 * @param fields - fields to populate the loaded ThresholdParameter, must include
 *         required fields. If null, then default set of fields will be loaded.
 * @param objId The ObjectId of the ThresholdParameter to load.
 * @return the loaded ThresholdParameter.
 *
 * @throws   ServerException  Thrown when the server reports an error.
 * @throws  NetworkException  Thrown when communication fails.
 * @throws   BusinessObjectException     Thrown when the ThresholdParameter cannot be loaded.
 */
public static ThresholdParameter load( Session session,   String[] fields,   ObjectId objId
) throws ServerException, NetworkException,  BusinessObjectException
{
  // When fields is null, only ObjectId is loaded. Any requested names are checked against the
  // all-fields set.
  return (ThresholdParameter)  BusinessObject.loadObject(session, ThresholdParameterDef.THRESHOLDPARAMETER_DEF, ThresholdParameter.getInternalDefaultLoadFields(), fields, objId, ThresholdParameter.getInternalAllFieldsSet(), null, null);

}

/**
 * Load ThresholdParameters from the database using the provided ObjectIds. If fields
 * parameter is null then default set of fields will be loaded.
 *
 * @param session The ThresholdParameters will be created within the context of this
 *  Session.
 * @param fields - fields to populate each loaded ThresholdParameter, must include
 *         required fields. If null, then default set of fields will be loaded.
 * @param objIds The ObjectIds of the ThresholdParameters to load.
 * @return BOIterator containing the loaded ThresholdParameter objects.
 *
 * @throws   ServerException  Thrown when the server reports an error.
 * @throws  NetworkException  Thrown when communication fails.
 * @throws   BusinessObjectException     Thrown when the ThresholdParameters cannot be loaded.
 */
public static BOIterator<ThresholdParameter> load( Session session,   String[] fields,   ObjectId[] objIds )throws ServerException, NetworkException,  BusinessObjectException
{

  // The result is cast to the ThresholdParameter type because loadObjects is typed on the base
  // class.
  return BusinessObject.<ThresholdParameter>loadObjects(session, ThresholdParameterDef.THRESHOLDPARAMETER_DEF, ThresholdParameter.getInternalDefaultLoadFields(), fields, objIds, ThresholdParameter.getInternalAllFieldsSet(), null,  null);
}

/**
 * Returns ProjectThresholds of this ThresholdParameter that match the provided
 * Where and Order By clause conditions.

 * @param fields - fields to populate each loaded ProjectThreshold, must include
 *         required fields. If null, then default set of fields will be
 *         loaded.
 * @param sWhereClause - Where clause conditions to match.
 * @param sOrderBy - Order By clause fields to match.
 *
 * @return BOIterator containing ProjectThresholds that match the provided
 *         Where and Order By clause conditions.
 *
 * @throws   ServerException  Thrown when the server reports an error.
 * @throws  NetworkException  Thrown when communication fails.
 * @throws   BusinessObjectException     Thrown when the ProjectThresholds cannot be loaded.
 */
public BOIterator<ProjectThreshold> loadProjectThresholds( String[] fields,   String sWhereClause,   String sOrderBy ) throws  com.pelsavia.ServerException, NetworkException, BusinessObjectException
{

  // The join maps this object's ObjectId onto each threshold's ThresholdParameterObjectId. The
  // where and order clauses from the caller narrow and sort the result.
  return queryWithAddOns(ProjectThresholdDef.PROJECTTHRESHOLD_DEF, ProjectThreshold.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
      new String[]{"ObjectId"}, new String[]{"ThresholdParameterObjectId"}, ProjectThreshold.getInternalAllFieldsSet(), null, null);
}

/**
 * Returns ProjectIssues of this ThresholdParameter that match the provided
 * Where and Order By clause conditions.

 * @param fields - fields to populate each loaded ProjectIssue, must include
 *         required fields. If null, then default set of fields will be
 *         loaded.
 * @param sWhereClause - Where clause conditions to match.
 * @param sOrderBy - Order By clause fields to match.
 *
 * @return BOIterator containing ProjectIssues that match the provided
 *         Where and Order By clause conditions.
 *
 * @throws   ServerException  Thrown when the server reports an error.
 * @throws  NetworkException  Thrown when communication fails.
 * @throws   BusinessObjectException     Thrown when the ProjectIssues cannot be loaded.
 */
public BOIterator<ProjectIssue> loadProjectIssues( String[] fields,   String sWhereClause,   String sOrderBy ) throws  com.pelsavia.ServerException, NetworkException, BusinessObjectException
{

  // This uses the same join as loadProjectThresholds, but against issues, which also refer to the
  // parameter through ThresholdParameterObjectId.
  return queryWithAddOns(ProjectIssueDef.PROJECTISSUE_DEF, ProjectIssue.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
      new String[]{"ObjectId"}, new String[]{"ThresholdParameterObjectId"}, ProjectIssue.getInternalAllFieldsSet(), null, null);
}

/**
 * Return the ThresholdParameter's ObjectId,
 * identifying it uniquely in the system.
 */
@Override
public ObjectId getObjectId()
  throws BusinessObjectException
{
  // The key is at index 0. Each index used here must match its position in the ThresholdParameter
  // definition.
  return getObjectId4(0);
}

/**
 * Return the ThresholdParameter's Name.
 */
public java.lang.String getName()
  throws BusinessObjectException
{
  // Indexes 1 to 5 are not read by any getter in this class. Name is at index 6.
  return getFieldStringValue(6);
}

/**
 * Return the ThresholdParameter's Type.
 */
public com.pelsavia.integration.client.bo.enm.ThresholdParameterType getType()
  throws BusinessObjectException
{
  // The raw string is turned into an enum value through the lookup on ThresholdParameterType, so
  // the result depends on how that lookup handles unknown or null strings.
  String sType = getFieldStringValue(7);
  com.pelsavia.integration.client.bo.enm.ThresholdParameterType type =
    com.pelsavia.integration.client.bo.enm.ThresholdParameterType.getThresholdParameterType(sType);

  return type;
}

/**
 * Return the ThresholdParameter's CreateDate.
 */
public java.util.Date getCreateDate()
  throws BusinessObjectException
{
  // The audit fields take indexes 9 to 12, with the two dates first and then the two user names.
  return getDate2(9);
}

/**
 * Return the ThresholdParameter's LastUpdateDate.
 */
public java.util.Date getLastUpdateDate()
  throws BusinessObjectException
{
  return getDate2(10);
}

/**
 * Return the ThresholdParameter's CreateUser.
 */
public java.lang.String getCreateUser()
  throws BusinessObjectException
{
  return getFieldStringValue(11);
}

/**
 * Return the ThresholdParameter's LastUpdateUser.
 */
public java.lang.String getLastUpdateUser()
  throws BusinessObjectException
{
  return getFieldStringValue(12);
}

/**
 * Every loadable field can be used as a filter, so this list is the same as allFields.
 */
private static final String[] filterableFields = new String[] {
     "CreateDate",   "CreateUser",   "LastUpdateDate",   "LastUpdateUser",   "Name",   "ObjectId",   "Type"};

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
 * The default load set is just the key, so load(session, null, id) populates only ObjectId.
 */
private static final String[] defaultLoadFields = new String[] {
     "ObjectId"};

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
 * This is the full list of loadable names, seven in total. It is also the source for allFieldsSet.
 */
private static final String[] allFields = new String[] {
     "CreateDate",   "CreateUser",   "LastUpdateDate",   "LastUpdateUser",   "Name",   "ObjectId",   "Type"};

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

  // The default export list holds all seven loadable fields.
  defaultXmlExportFields = new String[] {
       "CreateDate",   "CreateUser",   "LastUpdateDate",   "LastUpdateUser",   "Name",   "ObjectId",   "Type"};

  // The minimum export list is only the key.
  minimumXmlExportFields = new String[] {
       "ObjectId"};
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
 * Return the ThresholdParameter in XML format.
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

  com.pelsavia.integration.client.xml.xmlexporter.exporters.ThresholdParameterExporter
    thresholdParameterExporter
      = new com.pelsavia.integration.client.xml.xmlexporter.exporters.ThresholdParameterExporter(session,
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
    thresholdParameterExporter.writeObject(pw,
      this, hsFields);
  }
  catch (Exception e){}

  // The flush pushes the writer's buffered output into the StringWriter before it is read.
  pw.flush();

  return sw.toString();
}

}
