package com.pelsavia.integration.client.bo.object;

import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.GenericUdfOwner;
import com.pelsavia.integration.client.bo.enm.IssuePriority;
import com.pelsavia.integration.client.bo.enm.IssueStatus;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The ProjectIssue business object manages project issues in the database.
 */
public class ProjectIssue extends GenericUdfOwner
{
    public ProjectIssue(Session session)
    {
        super(session, com.pelsavia.bo.schema.def.ProjectIssueDef.PROJECTISSUE_DEF);
    }

    public ProjectIssue(Session session, ObjectId objectId) throws BusinessObjectException
    {
        super(session, com.pelsavia.bo.schema.def.ProjectIssueDef.PROJECTISSUE_DEF, objectId);
    }

    public ProjectIssue(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        super(session, com.pelsavia.bo.schema.def.ProjectIssueDef.PROJECTISSUE_DEF, rowSet, iIndex);
    }

    /**
     * Creates a new project issue in the persistent storage
     * 
     * @return   The primary key, ObjectId.
     * @see      #create(Session, ProjectIssue[])
     */
    public ObjectId create() throws com.pelsavia.ServerException,
                                    com.pelsavia.integration.network.NetworkException,
                                    BusinessObjectException
    {
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Creates multiple project issues in the persistent storage
     * 
     * @return   An Array of primary keys, ObjectId[].
     * @see      #create()
     */
    public static ObjectId[] create(Session session, ProjectIssue[] projectissues) throws com.pelsavia.ServerException,
                                                                                          com.pelsavia.integration.network.NetworkException,
                                                                                          BusinessObjectException
    {
        return BusinessObject.createObjects(session, getRequiredCreateFields(), projectissues);
    }

    /**
     * Loads a project issue whose primary key matches the primary key
     * of the project issue in the database
     * 
     * @return   A ProjectIssue object with data or <code>null</code> if the record does not exist.
     * @see      #load(Session, String[], ObjectId[])
     */
    public static ProjectIssue load(Session session, String[] fields, ObjectId objectId) throws com.pelsavia.ServerException,
                                                                                                com.pelsavia.integration.network.NetworkException,
                                                                                                BusinessObjectException
    {
        return (ProjectIssue)BusinessObject.loadObject(session, com.pelsavia.bo.schema.def.ProjectIssueDef.PROJECTISSUE_DEF, getInternalDefaultLoadFields(), fields, objectId, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads project issues whose primary key matches the primary key
     * of the project issues in the database
     * 
     * @return   A BOIterator of ProjectIssue objects on which methods to traverse
     * are available.
     * @see      #load(Session, String[], ObjectId)
     */
    public static BOIterator<ProjectIssue> load(Session session, String[] fields, ObjectId[] objectId) throws com.pelsavia.ServerException,
                                                                                                              com.pelsavia.integration.network.NetworkException,
                                                                                                              BusinessObjectException
    {
        return BusinessObject.loadObjects(session, com.pelsavia.bo.schema.def.ProjectIssueDef.PROJECTISSUE_DEF, getInternalDefaultLoadFields(), fields, objectId, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Updates a project issue in the database that matches
     * the primary key of the project issue with the values set on the
     * corresponding fields of the project issue object.
     * 
     * @see      #update(Session, ProjectIssue[])
     */
    @Override
    public void update() throws com.pelsavia.ServerException,
                                com.pelsavia.integration.network.NetworkException,
                                BusinessObjectException
    {
        super.update();
    }

    /**
     * Updates multiple project issues in the database
     * 
     * @see      #update()
     */
    public static void update(Session session, ProjectIssue[] projectissues) throws com.pelsavia.ServerException,
                                                                                    com.pelsavia.integration.network.NetworkException,
                                                                                    BusinessObjectException
    {
        BusinessObject.updateObjects(session, projectissues);
    }

    /**
     * Deletes a project issue in the database that matches the
     * primary key of the project issue.
     * 
     * @see      #delete(Session, ProjectIssue[])
     */
    @Override
    public void delete() throws com.pelsavia.ServerException,
                                com.pelsavia.integration.network.NetworkException,
                                BusinessObjectException
    {
        super.delete();
    }

    /**
     * Deletes multiple project issues in the database
     * 
     * @see      #delete()
     */
    public static void delete(Session session, ProjectIssue[] projectissues) throws com.pelsavia.ServerException,
                                                                                    com.pelsavia.integration.network.NetworkException,
                                                                                    BusinessObjectException
    {
        BusinessObject.deleteObjects(session, projectissues, null);
    }

    /**
     * Loads a Project for this instance of ProjectIssue
     * 
     * @return   Either a Project Object or null.
     */
    public Project loadProject(String[] fields) throws com.pelsavia.ServerException,
                                                       com.pelsavia.integration.network.NetworkException,
                                                       BusinessObjectException
    {
        // Looks up the Project whose ObjectId equals this issue's ProjectObjectId. Only the first
        // match is returned; null comes back when the iterator is null or empty, for example when
        // no project is linked.
        BOIterator<Project> boi = queryWithAddOns(com.pelsavia.bo.schema.def.ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, null, null, new String[] { "ProjectObjectId" }, new String[] { "ObjectId" }, Project.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())     
        {                               
            return boi.next(); 
        }                               
        return null;                    
    }

    /**
     * Loads a Activity for this instance of ProjectIssue
     * 
     * @return   Either a Activity Object or null.
     */
    public Activity loadActivity(String[] fields) throws com.pelsavia.ServerException,
                                                         com.pelsavia.integration.network.NetworkException,
                                                         BusinessObjectException
    {
        // Joins this issue's ActivityObjectId to Activity.ObjectId. Only the first row is used,
        // and null is returned when none matches, which covers an issue with no activity set.
        BOIterator<Activity> boi = queryWithAddOns(com.pelsavia.bo.schema.def.ActivityDef.ACTIVITY_DEF, Activity.getInternalDefaultLoadFields(), fields, null, null, new String[] { "ActivityObjectId" }, new String[] { "ObjectId" }, Activity.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())     
        {                               
            return boi.next(); 
        }                               
        return null;                    
    }

    /**
     * Loads a Resource for this instance of ProjectIssue
     * 
     * @return   Either a Resource Object or null.
     */
    public Resource loadResource(String[] fields) throws com.pelsavia.ServerException,
                                                         com.pelsavia.integration.network.NetworkException,
                                                         BusinessObjectException
    {
        // Joins ResourceObjectId to Resource.ObjectId. A cleared resource link gives no match, so
        // the result is null rather than an exception.
        BOIterator<Resource> boi = queryWithAddOns(com.pelsavia.bo.schema.def.ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(), fields, null, null, new String[] { "ResourceObjectId" }, new String[] { "ObjectId" }, Resource.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())     
        {                               
            return boi.next(); 
        }                               
        return null;                    
    }

    /**
     * Loads a OBS for this instance of ProjectIssue
     * 
     * @return   Either a OBS Object or null.
     */
    public OBS loadOBS(String[] fields) throws com.pelsavia.ServerException,
                                               com.pelsavia.integration.network.NetworkException,
                                               BusinessObjectException
    {
        // Joins OBSObjectId to OBS.ObjectId. Only the first matching row is returned.
        BOIterator<OBS> boi = queryWithAddOns(com.pelsavia.bo.schema.def.ObsDef.OBS_DEF, OBS.getInternalDefaultLoadFields(), fields, null, null, new String[] { "OBSObjectId" }, new String[] { "ObjectId" }, OBS.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())     
        {                               
            return boi.next(); 
        }                               
        return null;                    
    }

    /**
     * Loads a WBS for this instance of ProjectIssue
     * 
     * @return   Either a WBS Object or null.
     */
    public WBS loadWBS(String[] fields) throws com.pelsavia.ServerException,
                                               com.pelsavia.integration.network.NetworkException,
                                               BusinessObjectException
    {
        // Joins WBSObjectId to WBS.ObjectId. Null comes back when the WBS link is empty.
        BOIterator<WBS> boi = queryWithAddOns(com.pelsavia.bo.schema.def.WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fields, null, null, new String[] { "WBSObjectId" }, new String[] { "ObjectId" }, WBS.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())     
        {                               
            return boi.next(); 
        }                               
        return null;                    
    }

    /**
     * Loads an IssueHistory for this instance of ProjectIssue
     * 
     * @return   Either an IssueHistory Object or null.
     */
    public IssueHistory loadIssueHistory(String[] fields) throws com.pelsavia.ServerException,
                                                                 com.pelsavia.integration.network.NetworkException,
                                                                 BusinessObjectException
    {
        // Here the join runs the other way from the other loaders: this issue's ObjectId is
        // matched against IssueHistory.ProjectIssueObjectId. Several history rows can match, but
        // only the first one the iterator yields is returned and the rest are dropped.
        BOIterator<IssueHistory> boi = queryWithAddOns(com.pelsavia.bo.schema.def.IssueHistoryDef.ISSUEHISTORY_DEF, IssueHistory.getInternalDefaultLoadFields(), fields, null, null, new String[] { "ObjectId" }, new String[] { "ProjectIssueObjectId" }, IssueHistory.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())     
        {                               
            return boi.next(); 
        }                               
        return null;                    
    }

    /**
     * Loads a ProjectThreshold for this instance of ProjectIssue
     * 
     * @return   Either a ProjectThreshold Object or null.
     */
    public ProjectThreshold loadProjectThreshold(String[] fields) throws com.pelsavia.ServerException,
                                                                         com.pelsavia.integration.network.NetworkException,
                                                                         BusinessObjectException
    {
        // Joins ProjectThresholdObjectId to ProjectThreshold.ObjectId. This class has no setter
        // for that field, so the link is only ever read here.
        BOIterator<ProjectThreshold> boi = queryWithAddOns(com.pelsavia.bo.schema.def.ProjectThresholdDef.PROJECTTHRESHOLD_DEF, ProjectThreshold.getInternalDefaultLoadFields(), fields, null, null, new String[] { "ProjectThresholdObjectId" }, new String[] { "ObjectId" }, ProjectThreshold.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())     
        {                               
            return boi.next(); 
        }                               
        return null;                    
    }

    /**
     * Loads a ThresholdParameter for this instance of ProjectIssue
     * 
     * @return   Either a ThresholdParameter Object or null.
     */
    public ThresholdParameter loadThresholdParameter(String[] fields) throws com.pelsavia.ServerException,
                                                                             com.pelsavia.integration.network.NetworkException,
                                                                             BusinessObjectException
    {
        // Joins ThresholdParameterObjectId to ThresholdParameter.ObjectId. Like the threshold
        // link, this field is read-only in this class.
        BOIterator<ThresholdParameter> boi = queryWithAddOns(com.pelsavia.bo.schema.def.ThresholdParameterDef.THRESHOLDPARAMETER_DEF, ThresholdParameter.getInternalDefaultLoadFields(), fields, null, null, new String[] { "ThresholdParameterObjectId" }, new String[] { "ObjectId" }, ThresholdParameter.getInternalAllFieldsSet(), null, null);
        if (boi != null && boi.hasNext())     
        {                               
            return boi.next(); 
        }                               
        return null;                    
    }

    /**
     * Loads an iterator of UDF values of this ProjectIssue,
     * restricted to the project issue subject area and, if given,
     * to the where clause.
     * 
     * @return   A BOIterator for UDFValue Objects.
     * @see      UDFValue
     */
    public BOIterator<UDFValue> loadUDFValues(String[] fields, String whereClause, String orderBy) throws com.pelsavia.ServerException,
                                                                                                          com.pelsavia.integration.network.NetworkException,
                                                                                                          BusinessObjectException
    {
        // A null or empty clause skips the combined form below. Without this check the query would
        // be built as "() and (...)".
        if (whereClause != null && whereClause.length() > 0)
        {
          // The caller's clause is wrapped in parentheses before it is joined with "and".
          // Otherwise an "or" inside it would bind looser than the subject-area filter. For
          // example, "a or b" becomes "(a or b) and (UDFTypeSubjectArea='PROJISSU')".
          StringBuilder extendedWhereClause = new StringBuilder("(");
          extendedWhereClause.append(whereClause);
          extendedWhereClause.append(") and (");
          extendedWhereClause.append("UDFTypeSubjectArea='PROJISSU')");

          // UDF values are matched on ForeignObjectId equal to this issue's ObjectId. The
          // subject-area filter is needed because that id alone does not limit the results to
          // project-issue UDFs.
          return queryWithAddOns(com.pelsavia.bo.schema.def.UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, UDFValue.getInternalDefaultLoadFields(), fields, extendedWhereClause.toString(), orderBy, new String[] { "ObjectId" }, new String[] { "ForeignObjectId" }, UDFValue.getInternalAllFieldsSet(), null, null);
        }

        // With no caller clause, only the subject-area restriction is applied.
        return queryWithAddOns(com.pelsavia.bo.schema.def.UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, UDFValue.getInternalDefaultLoadFields(), fields, "UDFTypeSubjectArea='PROJISSU'", orderBy, new String[] { "ObjectId" }, new String[] { "ForeignObjectId" }, UDFValue.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Returns an array of UDF type object ids for which
     * there are UDF values assigned to this project issue.
     * 
     * @return   The ObjectId array of UDF Type Object ids.
     * @see      UDFValue
     */
    @Override
    @Deprecated 
    public ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
    {
        return super.getUDFTypesAssigned();
    }

    /*--- Field Accessors ---*/

    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
        return getObjectId4(0);
    }
    @Override
    public void setObjectId(ObjectId value) throws BusinessObjectException
    {
        if (value == null)
        {
            throw new InvalidValueException("Field \"ObjectId\" in ProjectIssue may not be set to null.");
        }
        
        setObjectIdField(0, value);
    }
    public ObjectId getProjectObjectId() throws BusinessObjectException
    {
        return getObjectId4(1);
    }
    public void setProjectObjectId(ObjectId value) throws BusinessObjectException
    {
        if (value == null)
        {
            throw new InvalidValueException("Field \"ProjectObjectId\" in ProjectIssue may not be set to null.");
        }
        
        setObjectIdField(1, value);
    }
    public String getProjectId() throws BusinessObjectException
    {
        return getFieldStringValue(2);
    }
    
    public ObjectId getResourceObjectId() throws BusinessObjectException
    {
        return getObjectId4(3);
    }
    public void setResourceObjectId(ObjectId value) throws BusinessObjectException
    {
        setObjectIdField(3, value);
    }
    public String getResourceId() throws BusinessObjectException
    {
        return getFieldStringValue(4);
    }
    public String getResourceName() throws BusinessObjectException
    {
        return getFieldStringValue(5);
    }
    public ObjectId getActivityObjectId() throws BusinessObjectException
    {
        return getObjectId4(7);
    }
    public void setActivityObjectId(ObjectId value) throws BusinessObjectException
    {
        setObjectIdField(7, value);
    }
    public ObjectId getOBSObjectId() throws BusinessObjectException
    {
        return getObjectId4(8);
    }
    public void setOBSObjectId(ObjectId value) throws BusinessObjectException
    {
        if (value == null)
        {
            throw new InvalidValueException("Field \"OBSObjectId\" in ProjectIssue may not be set to null.");
        }
        
        setObjectIdField(8, value);
    }
    public String getName() throws BusinessObjectException
    {
        return getFieldStringValue(11);
    }
    public void setName(String value) throws BusinessObjectException
    {
        if (value == null)
        {
            throw new InvalidValueException("Field \"Name\" in ProjectIssue may not be set to null.");
        }
        
        // The length is checked before the trim test. This means 101 spaces fails on length, not
        // on emptiness.
        if (value.length() > 100)
        {
            throw new InvalidValueException("Field \"Name\" in ProjectIssue may not contain more than 100 characters.");
        }

        // A name made only of whitespace counts as empty. The value itself is stored untrimmed, so
        // leading and trailing spaces are kept.
        if (value.trim().length() == 0)
        {
            throw new InvalidValueException("Field \"Name\" in ProjectIssue may not be of zero length.");
        }
        
        setStringField(11, value);
    }
    public IssuePriority getPriority() throws BusinessObjectException
    {
        String str = getFieldStringValue(12);
        IssuePriority enmIssuePriority = IssuePriority.getIssuePriority(str);
        // A stored value that maps to no known priority, or maps to NULL, is reported as the
        // "PT_Normal" priority. Because of this the getter never returns null or NULL, even for an
        // unset field.
        if (enmIssuePriority != null && !enmIssuePriority.equals(IssuePriority.NULL))
        {
          return enmIssuePriority;
        }
        return IssuePriority.getIssuePriority("PT_Normal");
    }
    public void setPriority(IssuePriority value) throws BusinessObjectException
    {
        // NULL is rejected here just like Java null. That keeps the getter's defaulting the only
        // way an unset priority is ever seen.
        if (value == null || value == IssuePriority.NULL)
        {
            throw new InvalidValueException("Field \"Priority\" in ProjectIssue may not be set to null.");
        }
        setStringField(12, value.getValue());
    }
    public Date getResolutionDate() throws BusinessObjectException
    {
        return getDate2(14);
    }
    public void setResolutionDate(Date value) throws BusinessObjectException
    {
        setDateField(14, value);
    }
    public String getOBSName() throws BusinessObjectException
    {
        return getFieldStringValue(15);
    }
    public String getWBSCode() throws BusinessObjectException
    {
        return getFieldStringValue(16);
    }
    public String getWBSName() throws BusinessObjectException
    {
        return getFieldStringValue(17);
    }
    public String getProjectName() throws BusinessObjectException
    {
        return getFieldStringValue(18);
    }
    public String getIdentifiedBy() throws BusinessObjectException
    {
        return getFieldStringValue(19);
    }
    public void setIdentifiedBy(String value) throws BusinessObjectException
    {
        if (value == null)
        {
            throw new InvalidValueException("Field \"IdentifiedBy\" in ProjectIssue may not be set to null.");
        }
        
        // The limit is 32 characters. The empty string is accepted, unlike for Name.
        if (value.length() > 32)
        {
            throw new InvalidValueException("Field \"IdentifiedBy\" in ProjectIssue may not contain more than 32 characters.");
        }
        setStringField(19, value);
    }
    public Date getDateIdentified() throws BusinessObjectException
    {
        return getDate2(20);
    }
    public void setDateIdentified(Date value) throws BusinessObjectException
    {
        setDateField(20, value);
    }
    public String getNotes() throws BusinessObjectException
    {
        LongString value = getLongString(21);
        return value == null ? null : value.toString();
    }
    public void setNotes(String value) throws BusinessObjectException
    {
        // Null is passed into the LongString instead of being rejected. The getter turns a null
        // LongString back into null, but whether this round trip returns null depends on
        // LongString.
        setLongStringField(21, new LongString(value));
    }
    public String getRawTextNote() throws BusinessObjectException
    {
        LongString value = getLongString(22);
        return value == null ? null : value.toString();
    }
    public String getActivityName() throws BusinessObjectException
    {
        return getFieldStringValue(23);
    }
    public String getActivityId() throws BusinessObjectException
    {
        return getFieldStringValue(24);
    }
    public IssueStatus getStatus() throws BusinessObjectException
    {
        // As with priority, an unknown or NULL stored status is read back as "IS_Open". A newly
        // built issue therefore reports itself as open.
        String str = getFieldStringValue(25);
        IssueStatus enmIssueStatus = IssueStatus.getIssueStatus(str);
        if (enmIssueStatus != null && !enmIssueStatus.equals(IssueStatus.NULL))
        {
          return enmIssueStatus;
        }
        return IssueStatus.getIssueStatus("IS_Open");
    }
    public void setStatus(IssueStatus value) throws BusinessObjectException
    {
        // Java null and the NULL constant are both refused, so a status can never be cleared
        // through this setter.
        if (value == null || value == IssueStatus.NULL)
        {
            throw new InvalidValueException("Field \"Status\" in ProjectIssue may not be set to null.");
        }
        setStringField(25, value.getValue());
    }
    public ObjectId getWBSObjectId() throws BusinessObjectException
    {
        return getObjectId4(27);
    }
    public void setWBSObjectId(ObjectId value) throws BusinessObjectException
    {
        setObjectIdField(27, value);
    }
    public double getUpperThreshold() throws BusinessObjectException
    {
        return getDouble2(29);
    }
    public void setUpperThreshold(double value) throws BusinessObjectException
    {
        // The range is about ±1e13; 9.99999999999999E12 is 9,999,999,999,999.99. NaN fails both
        // comparisons and so gets through this check.
        if (value < -9.99999999999999E+12)
        {
            throw new InvalidValueException("Value for field \"UpperThreshold\" in ProjectIssue may not be set to less than -9.99999999999999E12.");
        }
        
        if (value > 9.99999999999999E+12)
        {
            throw new InvalidValueException("Value for field \"UpperThreshold\" in ProjectIssue may not be set to greater than 9.99999999999999E12.");
        }
        setDoubleField(29, value);
    }
    public double getActualValue() throws BusinessObjectException
    {
        return getDouble2(30);
    }
    public void setActualValue(double value) throws BusinessObjectException
    {
        // ActualValue has no range check, unlike the two threshold fields.
        setDoubleField(30, value);
    }
    public double getLowerThreshold() throws BusinessObjectException
    {
        return getDouble2(31);
    }
    public void setLowerThreshold(double value) throws BusinessObjectException
    {
        // This uses the same bounds as UpperThreshold. Nothing here checks that the lower
        // threshold stays below the upper one.
        if (value < -9.99999999999999E+12)
        {
            throw new InvalidValueException("Value for field \"LowerThreshold\" in ProjectIssue may not be set to less than -9.99999999999999E12.");
        }
        
        if (value > 9.99999999999999E+12)
        {
            throw new InvalidValueException("Value for field \"LowerThreshold\" in ProjectIssue may not be set to greater than 9.99999999999999E12.");
        }
        setDoubleField(31, value);
    }
    public ObjectId getThresholdParameterObjectId() throws BusinessObjectException
    {
        return getObjectId4(33);
    }
    public ObjectId getProjectThresholdObjectId() throws BusinessObjectException
    {
        return getObjectId4(34);
    }
    public Date getCreateDate() throws BusinessObjectException
    {
        return getDate2(36);
    }
    public Date getLastUpdateDate() throws BusinessObjectException
    {
        return getDate2(37);
    }
    public String getCreateUser() throws BusinessObjectException
    {
        return getFieldStringValue(38);
    }
    public String getLastUpdateUser() throws BusinessObjectException
    {
        return getFieldStringValue(39);
    }
    public boolean getIsBaseline() throws BusinessObjectException
    {
        // A null Boolean means the flag is unset, and it is reported as false.
        Boolean bool = getYesNo(40).getBoolean();
        if (bool == null)
        {
            return false;
        }
        return bool.booleanValue();
    }

    /**
     * Get the value of a UDF of cost data type for this object.
     * @param udfTypeObjectId UDF Type ObjectId.
     * @return The Cost value of the UDF.
     * @deprecated Replaced by {@link #getUDFCost2(ObjectId)}
     */
    @Deprecated 
    public Cost getUDFCost(ObjectId udfTypeObjectId) throws BusinessObjectException
    {
    	return getUDFCost2(udfTypeObjectId);
    }
    
    /**
     * Set the value of a UDF of cost data type for this object.
     * @param udfTypeObjectId UDF Type ObjectId.
     * @param udfValue Value to be set for the UDF.
     * @deprecated Replaced by {@link #setUDFCost2(ObjectId, Cost)}
     */
    @Deprecated 
    public void setUDFCost(ObjectId udfTypeObjectId, Cost udfValue) throws BusinessObjectException
    {
    	setUDFCost2(udfTypeObjectId, udfValue);
    }
    
    /**
     * Get the value of a UDF of Number data type for this object.
     * @param udfTypeObjectId UDF Type ObjectId.
     * @return The Double value of the UDF.
     * @deprecated Replaced by {@link #getUDFNumber(ObjectId)}
     */
    @Deprecated 
    public Double getUDFDouble(ObjectId udfTypeObjectId) throws BusinessObjectException
    {
    	return getUDFNumber(udfTypeObjectId);
    }
    
    /**
     * Set the value of a UDF of Number data type for this object.
     * @param udfTypeObjectId UDF Type ObjectId.
     * @param udfValue Value to set to the UDF.
     * @deprecated Replaced by {@link #setUDFNumber(ObjectId, Double)} 
     */
    @Deprecated 
    public void setUDFDouble(ObjectId udfTypeObjectId, Double udfValue) throws BusinessObjectException
    {
    	setUDFNumber(udfTypeObjectId, udfValue);
    }
    
    /**
     * Get the value of a UDF of Finish Date data type for this object.
     * @param udfTypeObjectId UDF Type ObjectId.
     * @return The EndDate value of the UDF.
     * @deprecated Replaced by {@link #getUDFEndDate(ObjectId)} 
     */
    @Deprecated 
    public EndDate getUDFFinishDate(ObjectId udfTypeObjectId) throws BusinessObjectException
    {
    	return getUDFEndDate(udfTypeObjectId);
    }
    
    /**
     * Set the value of a UDF of Finish Date data type for this object. 
     * @param udfTypeObjectId UDF Type ObjectId.
     * @param udfValue Value to set to the UDF.
     * @deprecated Replaced by {@link #setUDFEndDate(ObjectId, EndDate)}
     */
    @Deprecated 
    public void setUDFFinishDate(ObjectId udfTypeObjectId, EndDate udfValue) throws BusinessObjectException
    {
    	setUDFEndDate(udfTypeObjectId, udfValue);
    }
    
    /**
     * Get the value of a UDF of Indicator data type for this object.
     * @param udfTypeObjectId UDF Type ObjectId.
     * @return The UDFIndicator value of the UDF.
     * @deprecated Replaced by {@link #getUDFIndicator2(ObjectId)}
     */
    @Deprecated 
    public UDFIndicator getUDFIndicator(ObjectId udfTypeObjectId) throws BusinessObjectException
    {
    	return getUDFIndicator2(udfTypeObjectId);
    }
    
    /**
     * Set the value of a UDF of Indicator data type for this object.
     * @param udfTypeObjectId UDF Type ObjectId.
     * @param udfValue Value to set to the UDF.
     * @deprecated Replaced by {@link #setUDFIndicator2(ObjectId, UDFIndicator)}
     */
    @Deprecated 
    public void setUDFIndicator(ObjectId udfTypeObjectId, UDFIndicator udfValue) throws BusinessObjectException
    {
      	setUDFIndicator2(udfTypeObjectId, udfValue);
    }
    
    /**
     *  Get the value of a UDF of Integer data type for this object.
     *  @param udfTypeObjectId UDF Type ObjectId.
     *  @return The Integer value of the UDF.
     * @deprecated Replaced by {@link #getUDFInteger2(ObjectId)}
     */
    @Deprecated 
    public Integer getUDFInteger(ObjectId udfTypeObjectId) throws BusinessObjectException
    {
    	return getUDFInteger2(udfTypeObjectId);
    }
    
    /**
     * Set the value of a UDF of Integer data type for this object.
     * @param udfTypeObjectId UDF Type ObjectId.
     * @param udfValue Value to set to the UDF.
     * @deprecated Replaced by {@link #setUDFInteger2(ObjectId, Integer)}
     */
    @Deprecated 
    public void setUDFInteger(ObjectId udfTypeObjectId, Integer udfValue) throws BusinessObjectException
    {
    	setUDFInteger2(udfTypeObjectId, udfValue);
    }
    
    /**
     *  Get the value of a UDF of Start Date data type for this object.
     *  @param udfTypeObjectId UDF Type ObjectId.
     *  @return The BeginDate value of the UDF.
     * @deprecated Replaced by {@link #getUDFStartDate2(ObjectId)}
     */
    @Deprecated 
    public BeginDate getUDFStartDate(ObjectId udfTypeObjectId) throws BusinessObjectException
    {
    	return getUDFStartDate2(udfTypeObjectId);
    }
    
    /**
     * Set the value of a UDF of Start Date data type for this object.
     * @param udfTypeObjectId UDF Type ObjectId.
     * @param udfValue Value to set to the UDF.
     * @deprecated Replaced by {@link #setUDFStartDate2(ObjectId, BeginDate)}
     */
    @Deprecated 
    public void setUDFStartDate(ObjectId udfTypeObjectId, BeginDate udfValue) throws BusinessObjectException
    {
    	setUDFStartDate2(udfTypeObjectId, udfValue);
    }
    
    /**
     *  Get the value of a UDF of Text data type for this object.
     *  @param udfTypeObjectId UDF Type ObjectId.
     *  @return The String value of the UDF.
     * @deprecated Replaced by {@link #getUDFText2(ObjectId)}
     */
    @Deprecated 
    public String getUDFText(ObjectId udfTypeObjectId) throws BusinessObjectException
    {
    	return getUDFText2(udfTypeObjectId);
    }
    
    /**
     * Set the value of a UDF of Text data type for this object.
     * @param udfTypeObjectId UDF Type ObjectId.
     * @param udfValue Value to set to the UDF.
     * @throws InvalidValueException If value contains more than 255 characters.
     * @deprecated Replaced by {@link #setUDFText2(ObjectId, String)} 
     */
    @Deprecated 
    public void setUDFText(ObjectId udfTypeObjectId, String udfValue) throws BusinessObjectException
    {
      // This deprecated setter alone enforces the 255-character limit. A null value passes through
      // unchecked, so it can be used to clear the UDF.
      if (udfValue != null && udfValue.length() > 255)
      {
        throw new InvalidValueException("Text user defined fields may not contain more than 255 characters.");
      }    	
    	setUDFText2(udfTypeObjectId, udfValue);
    }

	 /**
	  * Gets the value of a UDF of Code data type for this object.
	  * @param udfTypeObjectId The ObjectId of the UDFType associated with the UDF.
	  * @return The UDF code value. This value is the ObjectId of the assigned UDF code.
	  * @deprecated Replaced by {@link #getUDFCode2(ObjectId)} 
	  */
	  @Deprecated 
	  public ObjectId getUDFCode(ObjectId udfTypeObjectId) throws BusinessObjectException
	  {
	    return getUDFCode2(udfTypeObjectId);
	  }

	/**
	 * Sets the value of a UDF of Code data type for this object.
	 * @param udfTypeObjectId The ObjectId of the UDFType associated with the UDF.
	 * @param udfValue The UDF code value. This value is the ObjectId of the assigned UDF code.
	 * @deprecated Replaced by {@link #setUDFCode2(ObjectId, ObjectId)} 
	 */
	@Deprecated 
	public void setUDFCode(ObjectId udfTypeObjectId, ObjectId udfValue) throws BusinessObjectException
	{
	    setUDFCode2(udfTypeObjectId, udfValue);
	}

    /**
     * Name is always required. The entry with pipes lists alternatives, so setting any one of
     * ProjectObjectId, WBSObjectId or ActivityObjectId satisfies it.
     */
    private static final String [] requiredCreateFields = new String [] {
    	"Name", 
    	"ProjectObjectId|WBSObjectId|ActivityObjectId",
    };

    /**
     * Gets an array of field names which must be set in order to create
     * an object in the persistent storage.
     * 
     * @return An Array of String field names.
     * @see    #create()
     * @see    #create(Session, ProjectIssue[])
     */
    public static String[] getRequiredCreateFields()
    {
      // This and the other field-name getters return a fresh copy. Callers can change the result
      // without touching the static arrays.
      int iNumFields = requiredCreateFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);

      return fields;
    }

    private static final String [] filterableFields = new String [] {
    	"ActivityId", 
    	"ActivityName", 
    	"ActivityObjectId", 
    	"ActualValue", 
    	"CreateDate", 
    	"CreateUser", 
    	"DateIdentified", 
    	"IdentifiedBy", 
    	"IsBaseline", 
    	"LastUpdateDate", 
    	"LastUpdateUser", 
    	"LowerThreshold", 
    	"Name", 
    	"OBSName", 
    	"OBSObjectId", 
    	"ObjectId", 
    	"Priority", 
    	"ProjectId", 
    	"ProjectName", 
    	"ProjectObjectId", 
    	"ProjectThresholdObjectId", 
    	"ResolutionDate", 
    	"ResourceId", 
    	"ResourceName", 
    	"ResourceObjectId", 
    	"Status", 
    	"ThresholdParameterObjectId", 
    	"UpperThreshold", 
    	"WBSCode", 
    	"WBSName", 
    	"WBSObjectId", 
    };
    /**
     * Returns an array of filterable fields for this object.
     * 
     * @return An array of Strings of the names of the field names.
     */
    public static String[] getFilterableFields()
    {
      int iNumFields = filterableFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(filterableFields, 0, fields, 0, iNumFields);

      return fields;
    }

    /**
     * These are the key and foreign-key fields. load() always asks for them, so the load*
     * navigation methods have the ids they join on.
     */
    private static final String [] internalDefaultLoadFields = new String [] {
    	"ActivityObjectId", 
    	"OBSObjectId", 
    	"ObjectId", 
    	"ProjectObjectId", 
    	"ProjectThresholdObjectId", 
    	"ResourceObjectId", 
    	"ThresholdParameterObjectId", 
    	"WBSObjectId", 
    };
    /**
     * Returns a <code>String</code> array of <code>ProjectIssue</code> field names
     * that will be loaded by default for certain methods of this class.
     * 
     * @return  Field names as <code>String</code> array
     * @see     #load(Session,String[],ObjectId)
     * @see     #load(Session,String[],ObjectId[])
     */
    public static String[] getInternalDefaultLoadFields()
    {
      int iNumFields = internalDefaultLoadFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);

      return fields;
    }

    private static final String [] allFields = new String [] {
    	"ActivityId", 
    	"ActivityName", 
    	"ActivityObjectId", 
    	"ActualValue", 
    	"CreateDate", 
    	"CreateUser", 
    	"DateIdentified", 
    	"IdentifiedBy", 
    	"IsBaseline", 
    	"LastUpdateDate", 
    	"LastUpdateUser", 
    	"LowerThreshold", 
    	"Name", 
    	"Notes", 
    	"OBSName", 
    	"OBSObjectId", 
    	"ObjectId", 
    	"Priority", 
    	"ProjectId", 
    	"ProjectName", 
    	"ProjectObjectId", 
    	"ProjectThresholdObjectId", 
    	"RawTextNote", 
    	"ResolutionDate", 
    	"ResourceId", 
    	"ResourceName", 
    	"ResourceObjectId", 
    	"Status", 
    	"ThresholdParameterObjectId", 
    	"UpperThreshold", 
    	"WBSCode", 
    	"WBSName", 
    	"WBSObjectId", 
    };

    /**
     * Gets an array of all field names of this object.
     * 
     * @return An Array of Strings, specifying field names.
     * @see    #getDefaultXMLExportFields()
     */
    public static String[] getAllFields()
    {
      int iNumFields = allFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(allFields, 0, fields, 0, iNumFields);

      return fields;
    }

    /**
     * This set is filled once by the static block below from allFields. It must stay consistent
     * with that array.
     */
    private final static java.util.Set<String> allFieldsSet = new java.util.HashSet<String>();

    static
    {
        for (int index = 0; index < allFields.length; index++)
        {
            allFieldsSet.add(allFields[index]);
        }
    };

    /**
     * This returns the shared set itself, not a copy. Changing it changes what every caller of
     * getInternalAllFieldsSet sees from then on.
     */
    protected static java.util.Set<String> getAllFieldsSet()
    {
        return allFieldsSet;
    }

    public static String[] getInternalAllFields()
    {
      // A copy is made so that adding the pseudo-field "UDFTypesAssigned" does not alter the
      // shared set. It also means the array order comes from the HashSet and is not alphabetical.
      java.util.Set<String> allFieldsCopy = new java.util.HashSet<String>(getAllFieldsSet());
      allFieldsCopy.add("UDFTypesAssigned");
      return allFieldsCopy.toArray(new String[allFieldsCopy.size()]);
    }

    public static java.util.Set<String> getInternalAllFieldsSet()
    {
      // This returns a new set on every call, with "UDFTypesAssigned" added. The load methods pass
      // it on as the set of accepted field names.
      java.util.Set<String> allFieldsCopy = new java.util.HashSet<String>(getAllFieldsSet());
      allFieldsCopy.add("UDFTypesAssigned");
      return allFieldsCopy;
    }

    private static final String [] mainFields = new String [] {
      "ActivityId", 
      "ActivityName", 
      "ActivityObjectId", 
      "ActualValue", 
      "CreateDate", 
      "CreateUser", 
      "DateIdentified", 
      "IdentifiedBy", 
      "IsBaseline", 
      "LastUpdateDate", 
      "LastUpdateUser", 
      "LowerThreshold", 
      "Name", 
      "Notes", 
      "OBSName", 
      "OBSObjectId", 
      "ObjectId", 
      "Priority", 
      "ProjectId", 
      "ProjectName", 
      "ProjectObjectId", 
      "ProjectThresholdObjectId", 
      "RawTextNote", 
      "ResolutionDate", 
      "ResourceId", 
      "ResourceName", 
      "ResourceObjectId", 
      "Status", 
      "ThresholdParameterObjectId", 
      "UpperThreshold", 
      "WBSCode", 
      "WBSName", 
      "WBSObjectId", 
    };

    /**
     * The method <code>getMainFields</code> returns a <code>String</code> array
     * with the names of the main fields of this class.
     * 
     * @return    Field names as <code>String</code> array
     */
    public static String[] getMainFields()
    {
      int iNumFields = mainFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(mainFields, 0, fields, 0, iNumFields);

      return fields;
    }

    /**
     * Read-only fields such as the derived names, audit columns, RawTextNote and the threshold
     * links are left out here. Those have no setters in this class.
     */
    private static final String [] writableFields = new String [] {
      "ActivityObjectId", 
      "ActualValue", 
      "DateIdentified", 
      "IdentifiedBy", 
      "LowerThreshold", 
      "Name", 
      "Notes", 
      "OBSObjectId", 
      "ObjectId", 
      "Priority", 
      "ProjectObjectId", 
      "ResolutionDate", 
      "ResourceObjectId", 
      "Status", 
      "UpperThreshold", 
      "WBSObjectId", 
    };

    /**
     * The method <code>getWritableFields</code> returns a <code>String</code> array that
     * represents the names of fields in this class that can be modified.
     * 
     * @return    Field names as <code>String</code> array
     */
    public static String[] getWritableFields()
    {
      int iNumFields = writableFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(writableFields, 0, fields, 0, iNumFields);

      return fields;
    }

    private static final String [] defaultXMLExportFields = new String [] {
      "ActivityId", 
      "ActivityName", 
      "ActivityObjectId", 
      "ActualValue", 
      "CreateDate", 
      "CreateUser", 
      "DateIdentified", 
      "IdentifiedBy", 
      "IsBaseline", 
      "LastUpdateDate", 
      "LastUpdateUser", 
      "LowerThreshold", 
      "Name", 
      "Notes", 
      "OBSName", 
      "OBSObjectId", 
      "ObjectId", 
      "Priority", 
      "ProjectId", 
      "ProjectName", 
      "ProjectObjectId", 
      "ProjectThresholdObjectId", 
      "RawTextNote", 
      "ResolutionDate", 
      "ResourceId", 
      "ResourceName", 
      "ResourceObjectId", 
      "Status", 
      "ThresholdParameterObjectId", 
      "UpperThreshold", 
      "WBSCode", 
      "WBSName", 
      "WBSObjectId", 
    };

    /**
     * Returns an array of field names used by default in the XML export.
     * 
     * @return   An Array of Strings with field names.
     * @see      #getInternalDefaultLoadFields()
     * @see      #getAllFields()
     */
    public static String[] getDefaultXMLExportFields()
    {
      int iNumFields = defaultXMLExportFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);

      return fields;
    }

    /**
     * This matches the default load fields plus Name. The exporter receives at least the join keys
     * and the issue's name.
     */
    private static final String [] minimumXMLExportFields = new String [] {
      "ActivityObjectId", 
      "Name", 
      "OBSObjectId", 
      "ObjectId", 
      "ProjectObjectId", 
      "ProjectThresholdObjectId", 
      "ResourceObjectId", 
      "ThresholdParameterObjectId", 
      "WBSObjectId", 
    };

    /**
     * Returns the minimum array of field names used in the XML export.
     * 
     * @return   An Array of Strings with field names.
     * @see      #getAllFields()
     * @see      #getInternalDefaultLoadFields()
     * @see      #getDefaultXMLExportFields()
     */
    public static String[] getMinimumXMLExportFields()
    {
      int iNumFields = minimumXMLExportFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);

      return fields;
    }

	@Override
	public String toString() {

	    String newLine = System.getProperty("line.separator");
	    String tab = "\t";
	    String UTF_8 = "UTF-8";

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
        ProjectIssueExporter projectIssueExporter = new ProjectIssueExporter(session,new XMLFormatter(tab, newLine, UTF_8));
        Set<String> hsFields = new HashSet<String>();

        // Only fields that were actually loaded are exported. An object loaded with only a few
        // fields prints only those fields.
        String[] fields = getLoadedFieldNames2();

        for (int index = 0; index < fields.length; index++)
        {
            hsFields.add(fields[index]);
        }

            // Any error from the exporter is swallowed. In that case the result is whatever was
            // written before the failure, possibly an empty string, and toString never throws.
            try {
                projectIssueExporter.writeObject(pw, this, hsFields);
            } catch (Exception e) {
            }
            // The PrintWriter has to be flushed before reading the StringWriter. Otherwise
            // buffered output could be missing from the result.
            pw.flush();
		return sw.toString();
	}
}
