package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.bo.schema.def.ThresholdParameterDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.IssuePriority;
import com.pelsavia.integration.client.bo.enm.ThresholdMonitorDetail;
import com.pelsavia.integration.client.bo.enm.ThresholdStatus;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ProjectThreshold extends BusinessObject
{
/**
 * Constructs an empty project threshold for the given session.
 */
public ProjectThreshold(Session session)
{
    super(session, ProjectThresholdDef.PROJECTTHRESHOLD_DEF);
}
/**
 * Constructs a project threshold identified by the given object id.
 */
public ProjectThreshold(Session session, ObjectId objId)
    throws BusinessObjectException
{
    super(session, ProjectThresholdDef.PROJECTTHRESHOLD_DEF, objId);
}
/**
 * Constructs a project threshold from a row of the given row set.
 */
public ProjectThreshold(Session session, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
{
    super(session, ProjectThresholdDef.PROJECTTHRESHOLD_DEF,
          rowSet, iIndex);
}
/**
 * Creates a new project threshold.
 * <p>
 * The fields required for project threshold creation are specified by the
 * <code>getRequiredCreateFields()</code> method.
 * </p>
 * @return  the object id of the new project threshold
 * @throws  BusinessObjectException if errors occur in the process
 *          of producing the <code>ObjectId</code> of the new object, including
 *          failure to comply with the business semantics described
 *          by the object's {@link ProjectThresholdDef ProjectThresholdDef} definition.
 * @throws  ServerException if errors occur on the server during the operation.
 * @throws  NetworkException if errors occur transporting data
 *          to and from the server during the operation.
 * @see    #getRequiredCreateFields
 * @see    #create(Session, ProjectThreshold[])
 */
public ObjectId create()
    throws ServerException, NetworkException, BusinessObjectException
{
    return super.createObject(getRequiredCreateFields());
}
/**
 * Creates multiple new project thresholds.
 * <p>
 * The fields required for project threshold creation are specified by the
 * <code>getRequiredCreateFields()</code> method.
 * </p>
 * @return  an array of <code>ObjectId</code> objects containing the object ids
 * of the new objects
 * @throws  BusinessObjectException if errors occur in the process
 *          of producing the <code>ObjectId</code> of any one of the new objects,
 *          including failure to comply with the business semantics described
 *          by the object's {@link ProjectThresholdDef ProjectThresholdDef}
 *          definition.
 * @throws  ServerException if errors occur on the server during the operation.
 * @throws  NetworkException if errors occur transporting data
 *          to and from the server during the operation.
 * @see    #getRequiredCreateFields
 * @see    #create()
 */
public static ObjectId[] create
    (Session session, ProjectThreshold[] aoProjectThreshold)
    throws ServerException, NetworkException, BusinessObjectException
{
    return BusinessObject.createObjects
        (session, getRequiredCreateFields(), aoProjectThreshold);
}
/**
 * Loads a single instance of a project threshold.
 * <p>
 * The project threshold identified by <code>objId</code> is loaded into the
 * returned business object, which can be examined with the
 * <code>get</code> methods, changed with the
 * <code>set</code> methods, and saved to the Primavera
 * database with the <code>update</code> method.
 * If the fields to be retrieved are not known in advance, use <code>getAllFields()</code>
 * to obtain a list of available fields.
 * </p>
 * @return  the loaded project threshold
 * @throws  BusinessObjectException if errors occur in the process
 *          of loading this business object, including failure to comply with the
 *          business semantics described
 *          by the object's {@link ProjectThresholdDef ProjectThresholdDef} definition.
 * @throws  ServerException if errors occur on the server during the operation.
 * @throws  NetworkException if errors occur transporting data
 *          to and from the server during the operation.
 * @see     #load(Session, String[], ObjectId[])
 * @see     #getRequiredCreateFields()
 * @see     #getWritableFields()
 */
public static ProjectThreshold load
    (Session session,
     String[] asFieldNameList,
     ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
{
    // The two trailing nulls pass no extra options. Load fields are checked against the full field
    // set.
    return (ProjectThreshold) BusinessObject.loadObject
        (session,
         ProjectThresholdDef.PROJECTTHRESHOLD_DEF,
         ProjectThreshold.getInternalDefaultLoadFields(),
         asFieldNameList,
         objId,
            ProjectThreshold.getInternalAllFieldsSet(),
         null,
         null);
}
/**
 * Loads several instances of a project threshold.
 * <p>
 * The project thresholds identified by <code>aObjId</code> are loaded into the
 * returned iterator, which can be used to iterate through project thresholds.
 * The fields for the loaded business objects can be examined with the
 * <code>get</code> methods, changed with the
 * <code>set</code> methods, and saved to the Primavera
 * database with the <code>update</code> method.
 * If the fields to be retrieved are not known in advance, use <code>getAllFields()</code>
 * to obtain a list of available fields.
 * </p>
 * @return  an iterator of project thresholds
 * @throws  BusinessObjectException if errors occur in the process
 *          of loading any one of the business object, including failure to
 *          comply with the business semantics described
 *          by the object's {@link ProjectThresholdDef ProjectThresholdDef} definition.
 * @throws  ServerException if errors occur on the server during the operation.
 * @throws  NetworkException if errors occur transporting data
 *          to and from the server during the operation.
 * @see     #load(Session, String[], ObjectId)
 * @see     #getRequiredCreateFields()
 * @see     #getWritableFields()
 */
public static BOIterator<ProjectThreshold> load
    (Session session,
     String[] asFieldNameList,
     ObjectId[] aObjId)
    throws ServerException, NetworkException, BusinessObjectException
{
    return BusinessObject.loadObjects
        (session,
         ProjectThresholdDef.PROJECTTHRESHOLD_DEF,
         ProjectThreshold.getInternalDefaultLoadFields(),
         asFieldNameList,
         aObjId,
            ProjectThreshold.getInternalAllFieldsSet(),
         null,
         null);
}
/**
 * {@inheritDoc}
 *
 */
@Override
public void update()
    throws ServerException, NetworkException, BusinessObjectException
{
    super.update();
}
/**
 * Updates project thresholds in the Primavera database.
 * @throws  BusinessObjectException if errors occur in the process
 *          of updating any one of the business object.
 * @throws  ServerException if errors occur on the server during the operation.
 * @throws  NetworkException if errors occur transporting data
 *          to and from the server during the operation.
 * @see     #update()
 * @see    #load(Session, String[], ObjectId[])
 */
public static void update
    (Session session, ProjectThreshold[] aoProjectThreshold)
    throws ServerException, NetworkException, BusinessObjectException
{
    BusinessObject.updateObjects(session, aoProjectThreshold);
}
/**
 * {@inheritDoc}
 *
 */
@Override
public void delete()
    throws ServerException, NetworkException, BusinessObjectException
{
    super.delete();
}
/**
 * Deletes project thresholds in the Primavera database.
 * @throws  BusinessObjectException if errors occur in the process
 *          of deleting any one of the business object.
 * @throws  ServerException if errors occur on the server during the operation.
 * @throws  NetworkException if errors occur transporting data
 *          to and from the server during the operation.
 * @see     #delete()
 * @see    #load(Session, String[], ObjectId[])
 */
public static void delete
    (Session session, ProjectThreshold[] aoProjectThreshold)
    throws ServerException, NetworkException, BusinessObjectException
{
    // Deletion is passed straight on to BusinessObject, with no extra argument.
    BusinessObject.deleteObjects(session, aoProjectThreshold, null);
}
/**
 * Loads the associated Project business object for the ProjectThreshold.
 * @return  the associated project, or <code>null</code> if none is found
 * @throws  BusinessObjectException if errors occur in the process
 *          of loading the business object.
 * @throws  ServerException if errors occur on the server during the operation.
 * @throws  NetworkException if errors occur transporting data
 *          to and from the server during the operation.
 * @see     #loadOBS
 * @see     #loadWBS
 * @see     #loadThresholdParameter
 */
public Project loadProject
    (String[] asFieldNameList)
    throws ServerException, NetworkException, BusinessObjectException
{
    // This is a join on this.ProjectObjectId = Project.ObjectId. In loadProjectIssues the key
    // order is reversed, because there the child holds the reference.
    BOIterator<Project> boi = queryWithAddOns
        (ProjectDef.PROJECT_DEF,
         Project.getInternalDefaultLoadFields(),
         asFieldNameList,
         null,
         null,
         new String[] { "ProjectObjectId" },
         new String[] { "ObjectId" },
            Project.getInternalAllFieldsSet(),
         null,
         null);
     // A null iterator and an empty result both give null. Only the first match is returned.
     if ((boi != null) && boi.hasNext())
         return boi.next();
     return null;
}
/**
 * Loads the associated OBS for the ProjectThreshold.
 * @return  the associated OBS, or <code>null</code> if none is found
 * @throws  BusinessObjectException if errors occur in the process
 *          of loading the business object.
 * @throws  ServerException if errors occur on the server during the operation.
 * @throws  NetworkException if errors occur transporting data
 *          to and from the server during the operation.
 * @see     #loadProject
 * @see     #loadWBS
 * @see     #loadThresholdParameter
 */
public OBS loadOBS
    (String[] asFieldNameList)
    throws ServerException, NetworkException, BusinessObjectException
{
    BOIterator<OBS> boi = queryWithAddOns
        (ObsDef.OBS_DEF,
         OBS.getInternalDefaultLoadFields(),
         asFieldNameList,
         null,
         null,
         new String[] { "OBSObjectId" },
         new String[] { "ObjectId" },
            OBS.getInternalAllFieldsSet(),
         null,
         null);
     if ((boi != null) && boi.hasNext())
         return boi.next();
     return null;
}
/**
 * Loads the associated WBS for the ProjectThreshold.
 * @return  the associated WBS, or <code>null</code> if none is found
 * @throws  BusinessObjectException if errors occur in the process
 *          of loading the business object.
 * @throws  ServerException if errors occur on the server during the operation.
 * @throws  NetworkException if errors occur transporting data
 *          to and from the server during the operation.
 * @see     #loadProject
 * @see     #loadOBS
 * @see     #loadThresholdParameter
 */
public WBS loadWBS
    (String[] asFieldNameList)
    throws ServerException, NetworkException, BusinessObjectException
{
    BOIterator<WBS> boi = queryWithAddOns
        (WBSDef.WBS_DEF,
         WBS.getInternalDefaultLoadFields(),
         asFieldNameList,
         null,
         null,
         new String[] { "WBSObjectId" },
         new String[] { "ObjectId" },
            WBS.getInternalAllFieldsSet(),
         null,
         null);
     if ((boi != null) && boi.hasNext())
         return boi.next();
     return null;
}
/**
 * Loads the associated ThresholdParameter for the ProjectThreshold.
 * @return  the associated threshold parameter, or <code>null</code> if none is found
 * @throws  BusinessObjectException if errors occur in the process
 *          of loading the business object.
 * @throws  ServerException if errors occur on the server during the operation.
 * @throws  NetworkException if errors occur transporting data
 *          to and from the server during the operation.
 * @see     #loadProject
 * @see     #loadOBS
 * @see     #loadWBS
 */
public ThresholdParameter loadThresholdParameter
    (String[] asFieldNameList)
    throws ServerException, NetworkException, BusinessObjectException
{
    BOIterator<ThresholdParameter> boi = queryWithAddOns
        (ThresholdParameterDef.THRESHOLDPARAMETER_DEF,
         ThresholdParameter.getInternalDefaultLoadFields(),
         asFieldNameList,
         null,
         null,
         new String[] { "ThresholdParameterObjectId" },
         new String[] { "ObjectId" },
            ThresholdParameter.getInternalAllFieldsSet(),
         null,
         null);
     if ((boi != null) && boi.hasNext())
         return boi.next();
     return null;
}
/**
 * Loads all project issues associated with the current ProjectThreshold.
 * <p>
 * The project issues identified by conditions are loaded into the
 * returned iterator, which can be used to iterate through the project
 * issues. The fields for the loaded business objects can be examined
 * with the <code>get</code> methods, changed with the
 * <code>set</code> methods, and saved to the Primavera
 * database with the <code>update</code> method.
 * Use an optional filter and optional order-by clause to specify which project issues
 * should be loaded and in which order they should be returned.
 * </p>
 * @return  an iterator of project issues
 * @throws  BusinessObjectException if errors occur in the process
 *          of loading any one of the business object, including failure to
 *          comply with the business semantics described
 *          by the object's {@link ProjectIssueDef ProjectIssueDef} definition.
 * @throws  ServerException if errors occur on the server during the operation.
 * @throws  NetworkException if errors occur transporting data
 *          to and from the server during the operation.
 * @see     #getRequiredCreateFields
 * @see     #getWritableFields
 */
public BOIterator<ProjectIssue> loadProjectIssues
    (String[] asFieldNameList, String sFilter, String sOrderBy)
    throws ServerException,
        NetworkException,
        BusinessObjectException
{
    // This matches ProjectIssue.ProjectThresholdObjectId to this threshold's ObjectId. The
    // caller's filter and order-by are applied on top of that match.
    return queryWithAddOns
        (ProjectIssueDef.PROJECTISSUE_DEF,
         ProjectIssue.getInternalDefaultLoadFields(),
         asFieldNameList,
         sFilter,
         sOrderBy,
         new String[] { "ObjectId" },
         new String[] { "ProjectThresholdObjectId" },
            ProjectIssue.getInternalAllFieldsSet(),
         null,
         null);
}
/**
 * Returns the 'ObjectId' field value.
 * @throws BusinessObjectException
 * @see    ProjectIssue#getProjectThresholdObjectId
 * @return an object id
 */
@Override
public ObjectId getObjectId()
throws BusinessObjectException
{
    // Field indexes here follow the schema's field order. Index 8 is not used by any accessor in
    // this class.
    return this.getObjectId4(0);
}
/**
 * Sets the 'ObjectId' field value.
 * @param o an object id
 * @throws BusinessObjectException
 * @throws InvalidValueException if value is null
 */
@Override
public void setObjectId(ObjectId o)
throws BusinessObjectException
{
    if (o == null)
        throw new InvalidValueException(
            "Field \"ObjectId\" in ProjectThreshold may not be set to null.");
    super.setObjectIdField(0, o);
}
/**
 * Returns the 'ProjectObjectId' field value.
 * @throws BusinessObjectException
 * @see    Project#getObjectId
 * @return an object id
 */
public ObjectId getProjectObjectId()
throws BusinessObjectException
{
    return this.getObjectId4(1);
}
/**
 * Sets the 'ProjectObjectId' field value.
 * @param o an object id
 * @throws BusinessObjectException
 * @throws InvalidValueException if value is null
 */
public void setProjectObjectId(ObjectId o)
throws BusinessObjectException
{
    if (o == null)
        throw new InvalidValueException(
            "Field \"ProjectObjectId\" in ProjectThreshold may not be set to null.");
    super.setObjectIdField(1, o);
}
/**
 * Returns the 'OBSObjectId' field value.
 * @throws BusinessObjectException
 * @see    OBS#getObjectId
 * @return an object id
 */
public ObjectId getOBSObjectId()
throws BusinessObjectException
{
    return this.getObjectId4(2);
}
/**
 * Sets the 'OBSObjectId' field value.
 * @param o an object id
 * @throws BusinessObjectException
 * @throws InvalidValueException if value is null
 */
public void setOBSObjectId(ObjectId o)
throws BusinessObjectException
{
    if (o == null)
        throw new InvalidValueException(
            "Field \"OBSObjectId\" in ProjectThreshold may not be set to null.");
    super.setObjectIdField(2, o);
}
/**
 * Returns the 'ThresholdParameterObjectId' field value.
 * @throws BusinessObjectException
 * @see    ThresholdParameter#getObjectId
 * @return an object id
 */
public ObjectId getThresholdParameterObjectId()
throws BusinessObjectException
{
    return this.getObjectId4(3);
}
/**
 * Sets the 'ThresholdParameterObjectId' field value.
 * @param o an object id
 * @throws BusinessObjectException
 * @throws InvalidValueException if value is null
 */
public void setThresholdParameterObjectId(ObjectId o)
throws BusinessObjectException
{
    if (o == null)
        throw new InvalidValueException(
            "Field \"ThresholdParameterObjectId\" in ProjectThreshold may not be set to null.");
    super.setObjectIdField(3, o);
}
/**
 * Returns the 'Status' field value.
 * @throws BusinessObjectException
 * @return the status of this threshold; enabled when unset
 */
public ThresholdStatus getStatus()
throws BusinessObjectException
{
    String sType = super.getFieldStringValue(4);
    ThresholdStatus type =
        ThresholdStatus.getThresholdStatus(sType);
    // A stored status that is unset or does not map to a known value reads back as "TS_Enable", so
    // callers never get null or NULL from this getter. Because of this, the getter cannot tell an
    // unset field from one that was explicitly enabled.
    if ((type == null) || type.equals(ThresholdStatus.NULL))
        return ThresholdStatus.getThresholdStatus("TS_Enable");
    return type;
}
/**
 * Sets the 'Status' field value.
 * @param enm the status of this threshold
 * @throws BusinessObjectException
 * @throws InvalidValueException if value is null
 */
public void setStatus(ThresholdStatus enm)
throws BusinessObjectException
{
    // NULL is rejected along with a Java null, because either one would clear the field. After
    // such a clear, getStatus would quietly report the default again.
    if ((enm == null) || (enm == ThresholdStatus.NULL))
        throw new InvalidValueException(
            "Field \"Status\" in ProjectThreshold may not be set to null.");
    super.setStringField(4, enm.getValue());
}
/**
 * Returns the 'IssuePriority' field value.
 * @throws BusinessObjectException
 * @return the issue priority; normal when unset
 */
public IssuePriority getIssuePriority()
throws BusinessObjectException
{
    String sType = super.getFieldStringValue(5);
    IssuePriority type =
        IssuePriority.getIssuePriority(sType);
    // An unset or unrecognised priority reads back as "PT_Normal". The setter below rejects NULL
    // so that the getter's default can't be reached by writing a value.
    if ((type == null) || type.equals(IssuePriority.NULL))
        return IssuePriority.getIssuePriority("PT_Normal");
    return type;
}
/**
 * Sets the 'IssuePriority' field value.
 * @param enm the issue priority
 * @throws BusinessObjectException
 * @throws InvalidValueException if value is null
 */
public void setIssuePriority(IssuePriority enm)
throws BusinessObjectException
{
    if ((enm == null) || (enm == IssuePriority.NULL))
        throw new InvalidValueException(
            "Field \"IssuePriority\" in ProjectThreshold may not be set to null.");
    super.setStringField(5, enm.getValue());
}
/**
 * Returns the 'DetailToMonitor' field value.
 * @throws BusinessObjectException
 * @return the detail to monitor; WBS when unset
 */
public ThresholdMonitorDetail getDetailToMonitor()
throws BusinessObjectException
{
    String sType = super.getFieldStringValue(6);
    ThresholdMonitorDetail type =
        ThresholdMonitorDetail.getThresholdMonitorDetail(sType);
    // An unset or unrecognised detail-to-monitor reads back as "TM_WBS". This value is a read-time
    // default only; nothing is written to the field here.
    if ((type == null) || type.equals(ThresholdMonitorDetail.NULL))
        return ThresholdMonitorDetail.getThresholdMonitorDetail("TM_WBS");
    return type;
}
/**
 * Sets the 'DetailToMonitor' field value.
 * @param enm the detail to monitor
 * @throws BusinessObjectException
 * @throws InvalidValueException if value is null
 */
public void setDetailToMonitor(ThresholdMonitorDetail enm)
throws BusinessObjectException
{
    if ((enm == null) || (enm == ThresholdMonitorDetail.NULL))
        throw new InvalidValueException(
            "Field \"DetailToMonitor\" in ProjectThreshold may not be set to null.");
    super.setStringField(6, enm.getValue());
}
/**
 * Returns the 'WBSObjectId' field value.
 * @throws BusinessObjectException
 * @return the WBS object id of the associated WBS element
 * @see #getDetailToMonitor()
 */
public ObjectId getWBSObjectId()
throws BusinessObjectException
{
    return this.getObjectId4(7);
}
/**
 * Sets the 'WBSObjectId' field value.
 * @param o the WBS object id of the associated WBS element
 * @throws BusinessObjectException
 */
public void setWBSObjectId(ObjectId o)
throws BusinessObjectException
{
    // Unlike the other object id setters, this one accepts null, so a threshold's WBS link can be
    // cleared. At create time, ProjectObjectId can stand in for it.
    super.setObjectIdField(7, o);
}
/**
 * Returns the 'LowerThreshold' field value.
 * @throws BusinessObjectException
 * @return the lower threshold value
 * @see #getUpperThreshold()
 */
public double getLowerThreshold()
throws BusinessObjectException
{
    return this.getDouble2(9);
}
/**
 * Sets the 'LowerThreshold' field value.
 * @param d the lower threshold value
 * @throws BusinessObjectException
 * @throws InvalidValueException if d is less than -9999999999999.99
 * or greater than 9999999999999.99
 * @see #getUpperThreshold()
 */
public void setLowerThreshold(double d)
throws BusinessObjectException
{
    // The bounds are plus or minus 9.99999999999999E12, which is 9999999999999.99, matching the
    // javadoc range. NaN fails both comparisons, so it is not rejected here.
    if (d < -9.99999999999999E12)
        throw new InvalidValueException(
            "Value for field \"LowerThreshold\" in ProjectThreshold may not be set to less than -9.99999999999999E12.");
    else if (d > 9.99999999999999E12)
        throw new InvalidValueException(
            "Value for field \"LowerThreshold\" in ProjectThreshold may not be set to greater than 9.99999999999999E12.");
    super.setDoubleField(9, d);
}
/**
 * Returns the 'UpperThreshold' field value.
 * @throws BusinessObjectException
 * @return the upper threshold value
 * @see #getLowerThreshold()
 */
public double getUpperThreshold()
throws BusinessObjectException
{
    return this.getDouble2(10);
}
/**
 * Sets the 'UpperThreshold' field value.
 * @param d the upper threshold value
 * @see #getLowerThreshold()
 * @throws BusinessObjectException
 * @throws InvalidValueException if d is less than -9999999999999.99
 * or greater than 9999999999999.99
 */
public void setUpperThreshold(double d)
throws BusinessObjectException
{
    // These are the same bounds as LowerThreshold. Neither setter checks that the lower value
    // stays at or below the upper one.
    if (d < -9.99999999999999E12)
        throw new InvalidValueException(
            "Value for field \"UpperThreshold\" in ProjectThreshold may not be set to less than -9.99999999999999E12.");
    else if (d > 9.99999999999999E12)
        throw new InvalidValueException(
            "Value for field \"UpperThreshold\" in ProjectThreshold may not be set to greater than 9.99999999999999E12.");
    super.setDoubleField(10, d);
}
/**
 * Returns the 'FromDate' field value.
 * @throws BusinessObjectException
 * @return the start date for threshold
 */
public Date getFromDate()
throws BusinessObjectException
{
    return this.getDate2(11);
}
/**
 * Sets the 'FromDate' field value.
 * @param d the start date for threshold
 * @throws BusinessObjectException
 * @see #setFromDateExpression(String)
 * @see #getToDate()
 */
public void setFromDate(Date d)
throws BusinessObjectException
{
    super.setDateField(11, d);
}
/**
 * Returns the 'ToDate' field value.
 * @throws BusinessObjectException
 * @return the end date for threshold
 */
public Date getToDate()
throws BusinessObjectException
{
    return this.getDate2(12);
}
/**
 * Sets the 'ToDate' field value.
 * @param d the end date for threshold
 * @throws BusinessObjectException
 * @see #setToDateExpression(String)
 */
public void setToDate(Date d)
throws BusinessObjectException
{
    super.setDateField(12, d);
}
/**
 * Returns the 'FromDateExpression' field value.
 * @throws BusinessObjectException
 * @return the FromDate expression
 * @see #setFromDate(Date)
 */
public String getFromDateExpression()
throws BusinessObjectException
{
    return super.getFieldStringValue(13);
}
/**
 * Sets the 'FromDateExpression' field value.
 * @param s the FromDate expression
 * @throws BusinessObjectException
 * @throws InvalidValueException if s length is greater than 50
 * @see #setFromDate(Date)
 */
public void setFromDateExpression(String s)
throws BusinessObjectException
{
    // A null value passes this check and clears the field. The limit is measured in UTF-16 chars,
    // so 50 characters is allowed and 51 is rejected.
    if ((s != null) && (s.length() > 50))
        throw new InvalidValueException(
            "Field \"FromDateExpression\" in ProjectThreshold may not contain more than 50 characters.");
    super.setStringField(13, s);
}
/**
 * Returns the 'ToDateExpression' field value.
 * @throws BusinessObjectException
 * @return the ToDate expression
 * @see #setToDate(Date)
 */
public String getToDateExpression()
throws BusinessObjectException
{
    return super.getFieldStringValue(14);
}
/**
 * Sets the 'ToDateExpression' field value.
 * @param s the ToDate expression
 * @throws BusinessObjectException
 * @throws InvalidValueException if s length is greater than 50
 * @see #setToDate(Date)
 */
public void setToDateExpression(String s)
throws BusinessObjectException
{
    // This follows the same rule as FromDateExpression: null clears the field and more than 50
    // chars is rejected.
    if ((s != null) && (s.length() > 50))
        throw new InvalidValueException(
            "Field \"ToDateExpression\" in ProjectThreshold may not contain more than 50 characters.");
    super.setStringField(14, s);
}
/**
 * Returns the 'WBSCode' field value.
 * @throws BusinessObjectException
 * @return the threshold's WBS code
 */
public String getWBSCode()
throws BusinessObjectException
{
    return super.getFieldStringValue(15);
}
/**
 * Returns the 'WBSName' field value.
 * @throws BusinessObjectException
 * @return the threshold's WBS name
 */
public String getWBSName()
throws BusinessObjectException
{
    return super.getFieldStringValue(16);
}
/**
 * Returns the 'ProjectId' field value.
 * @throws BusinessObjectException
 * @return the threshold's Project ID
 */
public String getProjectId()
throws BusinessObjectException
{
    return super.getFieldStringValue(17);
}
/**
 * Returns the 'CreateDate' field value.
 * @throws BusinessObjectException
 * @return the date when this threshold instance is created
 */
public Date getCreateDate()
throws BusinessObjectException
{
    return this.getDate2(18);
}
/**
 * Returns the 'LastUpdateDate' field value.
 * @throws BusinessObjectException
 * @return the date when this threshold instance is last updated
 */
public Date getLastUpdateDate()
throws BusinessObjectException
{
    return this.getDate2(19);
}
/**
 * Returns the 'CreateUser' field value.
 * @throws BusinessObjectException
 * @return the user who created this threshold instance
 */
public String getCreateUser()
throws BusinessObjectException
{
    return super.getFieldStringValue(20);
}
/**
 * Returns the 'LastUpdateUser' field value.
 * @throws BusinessObjectException
 * @return the user who updated this threshold instance
 */
public String getLastUpdateUser()
throws BusinessObjectException
{
    return super.getFieldStringValue(21);
}
/**
 * Returns the 'IsBaseline' field value.
 * @throws BusinessObjectException
 * @return the 'IsBaseline' flag; <code>false</code> when unset
 */
public boolean getIsBaseline()
throws BusinessObjectException
{
    // An unset flag reads as false rather than null.
    Boolean b = getYesNo(22).getBoolean();
    if (b == null)
        return false;
    return b.booleanValue();
}
/**
 * At least one of ProjectObjectId or WBSObjectId must be set at create time, which is why the two
 * names share one entry joined by "|". OBSObjectId and ThresholdParameterObjectId are both
 * required on their own.
 */
private static final String[] requiredCreateFields =
{
    "OBSObjectId",
    "ProjectObjectId|WBSObjectId",
    "ThresholdParameterObjectId"
};
/**
 * Returns a list of field names that are required to create this object.
 * @return  a list of required fields as a string array, which can safely
 *          be modified by the caller
 */
public static String[] getRequiredCreateFields()
{
    // A copy is returned so that callers cannot change the shared static list. The same reasoning
    // applies to each field-list getter below.
    final int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;
}
private static final String[] filterableFields =
{
    "CreateDate",
    "CreateUser",
    "DetailToMonitor",
    "FromDateExpression",
    "IsBaseline",
    "IssuePriority",
    "LastUpdateDate",
    "LastUpdateUser",
    "LowerThreshold",
    "OBSObjectId",
    "ObjectId",
    "ProjectId",
    "ProjectObjectId",
    "Status",
    "ThresholdParameterObjectId",
    "ToDateExpression",
    "UpperThreshold",
    "WBSCode",
    "WBSName",
    "WBSObjectId"
};
/**
 * Returns a list of fields (for this class) that can be used in a filter expression.
 * @return  a list of filterable fields as a string array, which can safely
 *          be modified by the caller
 */
public static String[] getFilterableFields()
{
    final int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;
}
private static final String[] internalDefaultLoadFields =
{
    "OBSObjectId",
    "ObjectId",
    "ProjectObjectId",
    "ThresholdParameterObjectId",
    "WBSObjectId"
};
/**
 * @exclude
 */
static public String[] getInternalDefaultLoadFields()
{
    final int iNumFields = internalDefaultLoadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
    return fields;
}
/**
 * This list must stay in step with the accessors above and with allFieldsSet. Any name added here
 * becomes loadable.
 */
private static final String[] allFields =
{
    "CreateDate",
    "CreateUser",
    "DetailToMonitor",
    "FromDate",
    "FromDateExpression",
    "IsBaseline",
    "IssuePriority",
    "LastUpdateDate",
    "LastUpdateUser",
    "LowerThreshold",
    "OBSObjectId",
    "ObjectId",
    "ProjectId",
    "ProjectObjectId",
    "Status",
    "ThresholdParameterObjectId",
    "ToDate",
    "ToDateExpression",
    "UpperThreshold",
    "WBSCode",
    "WBSName",
    "WBSObjectId"
};
/**
 * Returns a list of fields (for this class) that can be loaded into a
 * {@link com.pelsavia.integration.client.bo.object.ProjectThreshold ProjectThreshold}.
 * @return  a list of readable fields as a string array, which can safely
 *          be modified by the caller
 * @see #getAllFieldsSet()
 * @see #getWritableFields()
 */
public static String[] getAllFields()
{
    final int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFields, 0, fields, 0, iNumFields);
    return fields;
}
/**
 * This set is built once from allFields in the static block and then returned as is, without
 * copying. Callers share this one instance.
 */
private static final Set<String> allFieldsSet;
static
{
    allFieldsSet = new HashSet<String>();
    for (int i = 0; i < allFields.length; i++)
    {
        allFieldsSet.add(allFields[i]);
    }
}
/**
 * @exclude
 */
protected static Set<String> getAllFieldsSet()
{
    return allFieldsSet;
}
/**
 * @exclude
 */
static public String[] getInternalAllFields()
{
    return getAllFields();
}
/**
 * @exclude
 */
static public Set<String> getInternalAllFieldsSet()
{
    return getAllFieldsSet();
}
/**
 * Read-only fields such as the audit dates and users, WBSCode, WBSName, ProjectId and IsBaseline
 * are left out of this list and have no setters.
 */
private static final String[] writableFields =
{
    "DetailToMonitor",
    "FromDate",
    "FromDateExpression",
    "IssuePriority",
    "LowerThreshold",
    "OBSObjectId",
    "ObjectId",
    "ProjectObjectId",
    "Status",
    "ThresholdParameterObjectId",
    "ToDate",
    "ToDateExpression",
    "UpperThreshold",
    "WBSObjectId"
};
/**
 * Returns a list of fields (for this class) that can be updated.
 * @return  a list of the fields as a string array, which can safely
 *          be modified by the caller
 * @see #update(Session, ProjectThreshold[])
 */
public static String[] getWritableFields()
{
    final int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;
}
private static final String[] defaultXmlExportFields =
{
    "CreateDate",
    "CreateUser",
    "DetailToMonitor",
    "FromDate",
    "FromDateExpression",
    "IsBaseline",
    "IssuePriority",
    "LastUpdateDate",
    "LastUpdateUser",
    "LowerThreshold",
    "OBSObjectId",
    "ObjectId",
    "ProjectId",
    "ProjectObjectId",
    "Status",
    "ThresholdParameterObjectId",
    "ToDate",
    "ToDateExpression",
    "UpperThreshold",
    "WBSCode",
    "WBSName",
    "WBSObjectId"
};
/**
 * Returns a list of fields (for this class) that are exported to XML by default.
 * @return  a list of exported fields as a string array, which can safely
 *          be modified by the caller
 */
public static String[] getDefaultXMLExportFields()
{
    final int iNumFields = defaultXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
    return fields;
}
/**
 * This list matches internalDefaultLoadFields, which holds only the identity and link keys.
 */
private static final String[] minimumXmlExportFields =
{
    "OBSObjectId",
    "ObjectId",
    "ProjectObjectId",
    "ThresholdParameterObjectId",
    "WBSObjectId"
};
/**
 * @exclude
 */
static public String[] getMinimumXMLExportFields()
{
    final int iNumFields = minimumXmlExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
    return fields;
}
/**
 * @exclude
 */
@Override
public String toString()
{
    final String separator = System.getProperty("line.separator");
    final String spacing = "\t";
    final String encoding = "UTF-8";
    final StringWriter sw = new StringWriter();
    final PrintWriter pw = new PrintWriter(sw);

    final ProjectThresholdExporter projectthresholdExporter =
        new ProjectThresholdExporter(
            session, new XMLFormatter(spacing, separator, encoding));

    Set<String> hsFields = new HashSet<String>();
    // Only fields that are already loaded are exported, so an object with few loaded fields prints
    // only those.
    final String[] fields = this.getLoadedFieldNames2();
    for (int i = 0; i < fields.length; i++)
        hsFields.add(fields[i]);

    // toString must not throw, so any exporter error leaves only the partial output. If the export
    // fails at the very start, this can be an empty string.
    try
    {
        projectthresholdExporter.writeObject(pw, this, hsFields);
    }
    catch (Exception e)
    {
        // Export failures are ignored; whatever was written is returned.
    }

    // Flushing moves anything buffered in the PrintWriter into the StringWriter before it is read.
    pw.flush();
    return sw.toString();
}
}
