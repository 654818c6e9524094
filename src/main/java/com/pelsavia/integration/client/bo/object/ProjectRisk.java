package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.RiskTypeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.RiskPriority;
import com.pelsavia.integration.client.bo.enm.RiskStatus;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.extensions.UdfTypeAssignmentBase;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectRiskExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A ProjectRisk object which encapsulates ProjectRisk object(s) within the 
 * Primavera database.
 */
public class ProjectRisk extends UdfTypeAssignmentBase
{
  /**
   * Public constructor for ProjectRisk.
   *
   * @param session A valid, open Session object.
   */
   public ProjectRisk(Session session)
   {
      super(session, ProjectRiskDef.PROJECTRISK_DEF);
   }

  /**
   * Public constructor for ProjectRisk. The input parameter objId specifies the 
   * primary key of the object being created.
   *
   * @param session A valid, open Session object.
   *
   * @param objId The primary key of the object being created.
   *
   * @exception BusinessObjectException
   */
   public ProjectRisk(Session session, ObjectId objId)
          throws BusinessObjectException
   {
      super(session, ProjectRiskDef.PROJECTRISK_DEF, objId
           );
   }
   
  /** 
   * Public constructor for ProjectRisk.
   */
   public ProjectRisk(Session session, PrmRowSet rowSet, int iIndex)
             throws BusinessObjectException
   {
      super(session, ProjectRiskDef.PROJECTRISK_DEF, rowSet, iIndex);
   }

  /**
   * Inserts the current object into the Primavera database.
   *
   * @return  The primary key (<code>ObjectId</code>) of the object that
   *          was just inserted.
   *
   */
   public ObjectId
   create
      ( )
   throws ServerException, NetworkException, BusinessObjectException
   {
      // Create checks the required fields first: a Name, plus either a ProjectObjectId or a
      // WBSObjectId.
      return super.createObject
         (
         getRequiredCreateFields()
         );
   }

  /**
   * Inserts objects into the database.
   *
   * @return  An array of <code>ObjectId</code>s. Each value corresponds to
   *          an object that was just inserted.
   *
   */
   public static ObjectId[]
   create(Session session, ProjectRisk[] projectrisks)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Every risk in the array is checked against the same required-field list before it is
      // inserted.
      return BusinessObject.createObjects
         (
         session,
         getRequiredCreateFields(),
         projectrisks
         );
   }

  /**
   * Creates a ProjectRisk Object with only the information from the fetched fields 
   * in the database specified by the primary key specified in the input parameter 
   * objId.
   *
   * @param fields -- The fields to be fetched from the database.
   * See <code> getAllFields() </code> method
   * in this class for valid field names.
   *
   * @param objId The primary key of the object to be fetched from the database.
   *
   */
   public static ProjectRisk
   load
     (
     Session  session,
     String[] fields,
     ObjectId objId
     )
     throws ServerException, NetworkException, BusinessObjectException
   {
      // The default key fields are always loaded along with the requested fields. The names
      // requested are checked against the full field set, which includes UDFTypesAssigned.
      return (ProjectRisk)BusinessObject.loadObject
         (
         session,
         ProjectRiskDef.PROJECTRISK_DEF,
         getInternalDefaultLoadFields(),
         fields,
         objId,
         getInternalAllFieldsSet(),
         null,
         null
         );
   }

  /**
   * Retrieves the input fields for the specified objects in the database.  The 
   * <code>objIds</code> set specifies the primary key of the ProjectRisk
   * objects to be fetched.
   *
   * @param fields The fields to be fetched from the database.
   * See <code> getAllFields() </code> method
   * in this class for valid field names.
   *
   */
   public static BOIterator<ProjectRisk>
   load
      (
      Session   session,
      String[]  fields,
      ObjectId  objIds[]
      )
   throws ServerException, NetworkException, BusinessObjectException
   {
      return BusinessObject.loadObjects
         (
         session,
         ProjectRiskDef.PROJECTRISK_DEF,
         getInternalDefaultLoadFields(),
         fields,
         objIds,
         getInternalAllFieldsSet(),
         null,
         null
         );
   }

  /**
   * Updates information for the ProjectRisk object in the database.
   *
   */
   @Override
   public void
   update(
         )
   throws ServerException, NetworkException, BusinessObjectException
   {
      super.update();
   }

  /**
   * Updates information for the specified ProjectRisk objects in the database.
   *
   */
   public static void
   update(Session session, ProjectRisk[] projectrisks)
      throws ServerException, NetworkException, BusinessObjectException
   {
      BusinessObject.updateObjects
         (
         session, projectrisks
         );
   }

  /**
   * Deletes the current ProjectRisk object from the database.
   *
   */
   @Override
   public void
   delete(
         )
   throws ServerException, NetworkException, BusinessObjectException
   {
      super.delete();
   }

  /**
   * Deletes the specified ProjectRisk objects from the database.
   *
   */
   public static void
   delete(Session session, ProjectRisk[] projectrisks)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // No extra delete options are passed; each object in the array is deleted by its ObjectId.
      BusinessObject.deleteObjects
         (
         session,
         projectrisks,
         null
         );
   }

  /**
   * Fetches the specified fields from the associated <code>Project</code> 
   * object.
   *
   * @return A <code>Project</code> object containing field information for the 
   * <code>Project</code> object related to this object. This object will be
   * null if there is no associated <code>Project</code> object.
   *
   */
   public Project
   loadProject
     (
     String[] fields
     )
     throws ServerException, NetworkException, BusinessObjectException
   {
      // This joins this risk's ProjectObjectId to Project.ObjectId. The other load methods follow
      // the same pattern with their own foreign key. A risk with no key set yields an empty
      // iterator, and the method then returns null.
      BOIterator<Project> boi = queryWithAddOns
         (
         ProjectDef.PROJECT_DEF,
         Project.getInternalDefaultLoadFields(),
         fields,
         null,
         null,
         new String[]{"ProjectObjectId"},
         new String[]{"ObjectId"},
          Project.getInternalAllFieldsSet(), null, null
         );
      // Only the first match is returned; the join is on a primary key, so at most one row is
      // expected.
      if(boi != null && boi.hasNext())
         return boi.next();
      return null;
   }

  /**
   * Fetches the specified fields from the associated <code>WBS</code> object.
   *
   * @return A <code>WBS</code> object containing field information for the 
   * <code>WBS</code> object related to this object. This object will be null
   * if there is no associated <code>WBS</code> object.
   *
   */
   public WBS
   loadWBS
     (
     String[] fields
     )
     throws ServerException, NetworkException, BusinessObjectException
   {
      BOIterator<WBS> boi = queryWithAddOns
         (
         WBSDef.WBS_DEF,
         WBS.getInternalDefaultLoadFields(),
         fields,
         null,
         null,
         new String[]{"WBSObjectId"},
         new String[]{"ObjectId"},
          WBS.getInternalAllFieldsSet(), null, null
         );
      if(boi != null && boi.hasNext())
         return boi.next();
      return null;
   }

  /**
   * Fetches the specified fields from the associated <code>OBS</code> object.
   *
   * @return An <code>OBS</code> object containing field information for the 
   * <code>OBS</code> object related to this object. This object will be null 
   * if there is no associated <code>OBS</code> object.
   *
   */
   public OBS
   loadOBS
     (
     String[] fields
     )
     throws ServerException, NetworkException, BusinessObjectException
   {
      BOIterator<OBS> boi = queryWithAddOns
         (
         ObsDef.OBS_DEF,
         OBS.getInternalDefaultLoadFields(),
         fields,
         null,
         null,
         new String[]{"OBSObjectId"},
         new String[]{"ObjectId"},
          OBS.getInternalAllFieldsSet(), null, null
         );
      if(boi != null && boi.hasNext())
         return boi.next();
      return null;
   }

  /**
   * Fetches the specified fields from the associated <code>RiskType</code> 
   * object.
   *
   * @return A <code>RiskType</code> object containing field information for the 
   * <code>RiskType</code> object related to this object. This object will be
   * null if there is no associated <code>RiskType</code> object.
   *
   */
   public RiskType
   loadRiskType
     (
     String[] fields
     )
     throws ServerException, NetworkException, BusinessObjectException
   {
      BOIterator<RiskType> boi = queryWithAddOns
         (
         RiskTypeDef.RISKTYPE_DEF,
         RiskType.getInternalDefaultLoadFields(),
         fields,
         null,
         null,
         new String[]{"RiskTypeObjectId"},
         new String[]{"ObjectId"},
          RiskType.getInternalAllFieldsSet(), null, null
         );
      if(boi != null && boi.hasNext())
         return boi.next();
      return null;
   }

  /**
   * Fetches the specified fields from the associated <code>Resource</code> 
   * object.
   *
   * @return A <code>Resource</code> object containing field information for the 
   * <code>Resource</code> object related to this object. This object will be 
   * null if there is no associated <code>Resource</code> object.
   *
   */
   public Resource
   loadResource
     (
     String[] fields
     )
     throws ServerException, NetworkException, BusinessObjectException
   {
      BOIterator<Resource> boi = queryWithAddOns
         (
         ResourceDef.RESOURCE_DEF,
         Resource.getInternalDefaultLoadFields(),
         fields,
         null,
         null,
         new String[]{"ResourceObjectId"},
         new String[]{"ObjectId"},
          Resource.getInternalAllFieldsSet(), null, null
         );
      if(boi != null && boi.hasNext())
         return boi.next();
      return null;
   }

  /**
   * Fetches the specified fields of the UDF values of this BusinessObject.
   *
   * @param fields The fields to be fetched from the database.
   * @param whereClause the string composed of SQL expressions which is used to
   * generate the SQL statement of this query.
   *
   * @param orderBy A string containing a comma-separated list of fields that
   * the user may use to order the results of this query
   *
   * @return a BOIterator containing the UDF values of this project risk
   */
   public BOIterator<UDFValue>
   loadUDFValues
    (
    String[] fields,
    String whereClause,
    String orderBy
    )
    throws ServerException, NetworkException, BusinessObjectException
   {
      // With no caller filter, only UDF values whose subject area is 'PROJRISK' are returned,
      // joined on this risk's ObjectId to the value's ForeignObjectId.
      if(whereClause == null || whereClause.length() <= 0)
      {
         return queryWithAddOns
          (
          UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
          UDFValue.getInternalDefaultLoadFields(),
          fields,
          "UDFTypeSubjectArea='PROJRISK'",
          orderBy,
          new String[]{"ObjectId"},
          new String[]{"ForeignObjectId"},
           UDFValue.getInternalAllFieldsSet(), null, null);
      }
      // The caller's clause is wrapped in parentheses before the subject-area test is ANDed on, so
      // an OR inside it cannot widen the result to other subject areas. For example, "a=1 or b=2"
      // becomes "(a=1 or b=2) and (UDFTypeSubjectArea='PROJRISK')".
      StringBuilder extendedWhereClause = new StringBuilder("(");
     extendedWhereClause.append(whereClause);
     extendedWhereClause.append(") and (");
     extendedWhereClause.append("UDFTypeSubjectArea=\'PROJRISK\')");
     return queryWithAddOns
          (
          UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
          UDFValue.getInternalDefaultLoadFields(),
          fields,
          extendedWhereClause.toString(),
          orderBy, new String[]{"ObjectId"}, new String[]{"ForeignObjectId"},
           UDFValue.getInternalAllFieldsSet(), null, null);
   }

  /**
   * This method is deprecated.
   *
   */
   @Override
   public @Deprecated ObjectId[]
   getUDFTypesAssigned()
    throws BusinessObjectException
   {
      return super.getUDFTypesAssigned();
   }

  /**
   *  Returns the primary key for this object.
   *
   * @return Object Id.
   *
   */
   @Override
   public ObjectId
   getObjectId()
      throws BusinessObjectException
   {
      return getObjectId4( 0);
   }

  /**
   * Sets the primary key for this object.
   *
   * @param o The <code>ObjectId</code>.
   *
   */
   @Override
   public void
   setObjectId(ObjectId o)
      throws BusinessObjectException
   {
      // ObjectId is the primary key, so null is refused here rather than at update time.
      if(o == null)
         throw new InvalidValueException("Field \"ObjectId\" in ProjectRisk may not be set to null.");
      setObjectIdField( 0, o);
   }

  /**
   *  Returns the WBSObjectId field.
   *
   * @return ObjectId.
   *
   */
   public ObjectId
   getWBSObjectId()
      throws BusinessObjectException
   {
      return getObjectId4( 1);
   }

  /**
   * Sets the WBSObjectId field.
   *
   * @param o The <code>ObjectId</code>.
   *
   */
   public void
   setWBSObjectId(ObjectId o)
      throws BusinessObjectException
   {
      setObjectIdField( 1, o);
   }

  /**
   *  Returns the WBSCode field.
   *
   * @return String.
   *
   */
   public String
   getWBSCode()
      throws BusinessObjectException
   {
      return getFieldStringValue( 2);
   }

  /**
   *  Returns the WBSName field.
   *
   * @return String.
   *
   */
   public String
   getWBSName()
      throws BusinessObjectException
   {
      return getFieldStringValue( 3);
   }

  /**
   *  Returns the ProjectName field.
   *
   * @return String.
   *
   */
   public String
   getProjectName()
      throws BusinessObjectException
   {
      return getFieldStringValue( 4);
   }

  /**
   *  Returns the ResourceObjectId field.
   *
   * @return ObjectId.
   *
   */
   public ObjectId
   getResourceObjectId()
      throws BusinessObjectException
   {
      return getObjectId4( 5);
   }

  /**
   * Sets the ResourceObjectId field.
   *
   * @param o The <code>ObjectId</code>.
   *
   */
   public void
   setResourceObjectId(ObjectId o)
      throws BusinessObjectException
   {
      setObjectIdField( 5, o);
   }

  /**
   *  Returns the ResourceId field.
   *
   * @return String.
   *
   */
   public String
   getResourceId()
      throws BusinessObjectException
   {
      return getFieldStringValue( 6);
   }

  /**
   *  Returns the ResourceName field.
   *
   * @return String.
   *
   */
   public String
   getResourceName()
      throws BusinessObjectException
   {
      return getFieldStringValue( 7);
   }

  /**
   *  Returns the ProjectObjectId field.
   *
   * @return ObjectId.
   *
   */
   public ObjectId
   getProjectObjectId()
      throws BusinessObjectException
   {
      return getObjectId4( 8);
   }

  /**
   * Sets the ProjectObjectId field.
   *
   * @param o The <code>ObjectId</code>.
   *
   */
   public void
   setProjectObjectId(ObjectId o)
      throws BusinessObjectException
   {
      // ProjectObjectId and OBSObjectId refuse null. WBSObjectId, ResourceObjectId and
      // RiskTypeObjectId accept null, so those links can be cleared.
      if(o == null)
         throw new InvalidValueException("Field \"ProjectObjectId\" in ProjectRisk may not be set to null.");
      setObjectIdField( 8, o);
   }

  /**
   *  Returns the ProjectId field.
   *
   * @return String.
   *
   */
   public String
   getProjectId()
      throws BusinessObjectException
   {
      return getFieldStringValue( 9);
   }

  /**
   *  Returns the OBSObjectId field.
   *
   * @return ObjectId.
   *
   */
   public ObjectId
   getOBSObjectId()
      throws BusinessObjectException
   {
      return getObjectId4( 10);
   }

  /**
   * Sets the OBSObjectId field.
   *
   * @param o The <code>ObjectId</code>.
   *
   */
   public void
   setOBSObjectId(ObjectId o)
      throws BusinessObjectException
   {
      if(o == null)
         throw new InvalidValueException("Field \"OBSObjectId\" in ProjectRisk may not be set to null.");
      setObjectIdField( 10, o);
   }

  /**
   *  Returns the RiskTypeObjectId field.
   *
   * @return ObjectId.
   *
   */
   public ObjectId
   getRiskTypeObjectId()
      throws BusinessObjectException
   {
      return getObjectId4( 11);
   }

  /**
   * Sets the RiskTypeObjectId field.
   *
   * @param o The <code>ObjectId</code>.
   *
   */
   public void
   setRiskTypeObjectId(ObjectId o)
      throws BusinessObjectException
   {
      setObjectIdField( 11, o);
   }

  /**
   * Returns the Name field.
   *
   * @return String.
   *
   */
   public String
   getName()
      throws BusinessObjectException
   {
      return getFieldStringValue( 12);
   }

  /**
   * Sets the Name field.
   *
   * @param s The <code>java.lang.String</code>.
   *
   */
   public void
   setName(String s)
      throws BusinessObjectException
   {
      // The null check runs before length() and trim(), so those calls cannot throw
      // NullPointerException. Whitespace-only names are rejected, and the 120-character limit
      // counts the untrimmed string.
      if(s == null)
         throw new InvalidValueException("Field \"Name\" in ProjectRisk may not be set to null.");
      if(s.length() > 120)
         throw new InvalidValueException("Field \"Name\" in ProjectRisk may not contain more than 120 characters.");
      if(s.trim().length() == 0)
         throw new InvalidValueException("Field \"Name\" in ProjectRisk may not be of zero length.");
      setStringField( 12, s);
   }

  /**
   *  Returns the Type field.
   *
   * @return String.
   *
   */
   public String
   getType()
      throws BusinessObjectException
   {
      return getFieldStringValue( 13);
   }

  /**
   *  Returns the OBSName field.
   *
   * @return String.
   *
   */
   public String
   getOBSName()
      throws BusinessObjectException
   {
      return getFieldStringValue( 14);
   }

  /**
   *  Returns the Priority field.
   *
   * @return RiskPriority.
   *
   */
   public RiskPriority
   getPriority()
      throws BusinessObjectException
   {
       String sType=getFieldStringValue(15);
       RiskPriority type=RiskPriority.getRiskPriority(sType);
       if (type != null && !type.equals(RiskPriority.NULL))
       {
           return type;
       }
       else
       {
           //Default Constant
           return RiskPriority.getRiskPriority("PT_Normal");
       }
   }

  /**
   * Sets the Priority field.
   *
   * @param enm The <code>RiskPriority</code>.
   *
   */
   public void
   setPriority(RiskPriority enm)
      throws BusinessObjectException
   {
       // RiskPriority.NULL is rejected like Java null, because the getter would silently turn it
       // into the default; callers cannot clear Priority.
       if (enm==null || enm ==RiskPriority.NULL)
       {
           throw new InvalidValueException("Field \"Priority\" in ProjectRisk may not be set to null.");
       }
       else
       {
           setStringField( 15, enm.getValue());
       }
   }

  /**
   *  Returns the Status field.
   *
   * @return RiskStatus.
   *
   */
   public RiskStatus
   getStatus()
      throws BusinessObjectException
   {
       // An unrecognised or NULL stored status reads back as the "RS_Open" constant, the same
       // fallback rule as getPriority.
       String sType=getFieldStringValue(17);
       RiskStatus type=RiskStatus.getRiskStatus(sType);
       if (type != null && !type.equals(RiskStatus.NULL))
       {
           return type;
       }
       else
       {
           //Default Constant
           return RiskStatus.getRiskStatus("RS_Open");
       }
   }

  /**
   * Sets the Status field.
   *
   * @param enm The <code>RiskStatus</code>.
   *
   */
   public void
   setStatus(RiskStatus enm)
      throws BusinessObjectException
   {
       // RiskStatus.NULL counts as null here, so Status can be changed but never cleared.
       if (enm==null || enm ==RiskStatus.NULL)
       {
           throw new InvalidValueException("Field \"Status\" in ProjectRisk may not be set to null.");
       }
       else
       {
           setStringField( 17, enm.getValue());
       }
   }

  /**
   *  Returns the Description field.
   *
   * @return String.
   *
   */
   public String
   getDescription()
      throws BusinessObjectException
   {
      // An absent LongString reads back as Java null rather than an empty string.
      LongString ls = getLongString( 18);
      return ls == null ? null : ls.toString();
   }

  /**
   * Sets the Description field.
   *
   * @param s The <code>java.lang.String</code>.
   *
   */
   public void
   setDescription(String s)
      throws BusinessObjectException
   {
      // A null argument is still wrapped in a LongString, so the field is marked as set rather
      // than left unloaded.
      setLongStringField( 18, new LongString( s));
   }

  /**
   *  Returns the DateIdentified field.
   *
   * @return Date.
   *
   */
   public Date
   getDateIdentified()
      throws BusinessObjectException
   {
      return getDate2( 19);
   }

  /**
   * Sets the DateIdentified field.
   *
   * @param d The <code>java.util.Date</code>.
   *
   */
   public void
   setDateIdentified(Date d)
      throws BusinessObjectException
   {
      // DateIdentified cannot be cleared, while ImpactDate below accepts null.
      if(d == null)
         throw new InvalidValueException("Field \"DateIdentified\" in ProjectRisk may not be set to null.");
      setDateField( 19, d);
   }

  /**
   *  Returns the ImpactDate field.
   *
   * @return Date.
   *
   */
   public Date
   getImpactDate()
      throws BusinessObjectException
   {
      return getDate2( 20);
   }

  /**
   * Sets the ImpactDate field.
   *
   * @param d The <code>java.util.Date</code>.
   *
   */
   public void
   setImpactDate(Date d)
      throws BusinessObjectException
   {
      setDateField( 20, d);
   }

  /**
   *  Returns the ImpactNonLaborUnits field.
   *
   * @return Unit.
   *
   */
   public Unit
   getImpactNonLaborUnits()
      throws BusinessObjectException
   {
      return getUnit( 21);
   }

  /**
   * Sets the ImpactNonLaborUnits field.
   *
   * @param u The <code>com.pelsavia.common.value.Unit</code>.
   *
   */
   public void
   setImpactNonLaborUnits(Unit u)
      throws BusinessObjectException
   {
      // Null is allowed and clears the value. Non-null values must lie within ±99,999,999
      // inclusive, so 99999999.0 is accepted and 99999999.5 is rejected.
      if(u != null && u.doubleValue() < -99999999.0D)
         throw new InvalidValueException("Value for field \"ImpactNonLaborUnits\" in ProjectRisk may not be set to less than -9.9999999E7.");
      if(u != null && u.doubleValue() > 99999999.0D)
         throw new InvalidValueException("Value for field \"ImpactNonLaborUnits\" in ProjectRisk may not be set to greater than 9.9999999E7.");
      setUnitField( 21, u);
   }

  /**
   *  Returns the ImpactExpenses field.
   *
   * @return double.
   *
   */
   public double
   getImpactExpenses()
      throws BusinessObjectException
   {
      // A missing value reads as 0.0, so an unset field cannot be told apart from a stored zero.
      FormattedDouble fd = getFormattedDouble( 22);
      return fd == null ? 0.0D : fd.doubleValue();
   }

  /**
   * Sets the ImpactExpenses field.
   *
   * @param d The <code>double</code>.
   *
   */
   public void
   setImpactExpenses(double d)
      throws BusinessObjectException
   {
      // No range check is applied here, unlike the Impact unit setters.
      setFormattedDoubleField( 22, new FormattedDouble( d));
   }

  /**
   *  Returns the ImpactLaborUnits field.
   *
   * @return Unit.
   *
   */
   public Unit
   getImpactLaborUnits()
      throws BusinessObjectException
   {
      return getUnit( 23);
   }

  /**
   * Sets the ImpactLaborUnits field.
   *
   * @param u The <code>com.pelsavia.common.value.Unit</code>.
   *
   */
   public void
   setImpactLaborUnits(Unit u)
      throws BusinessObjectException
   {
      // The range rule here matches ImpactNonLaborUnits: null clears the value, and the bounds are
      // inclusive.
      if(u != null && u.doubleValue() < -99999999.0D)
         throw new InvalidValueException("Value for field \"ImpactLaborUnits\" in ProjectRisk may not be set to less than -9.9999999E7.");
      if(u != null && u.doubleValue() > 99999999.0D)
         throw new InvalidValueException("Value for field \"ImpactLaborUnits\" in ProjectRisk may not be set to greater than 9.9999999E7.");
      setUnitField( 23, u);
   }

  /**
   *  Returns the ImpactMaterialUnits field.
   *
   * @return Unit.
   *
   */
   public Unit
   getImpactMaterialUnits()
      throws BusinessObjectException
   {
      return getUnit( 24);
   }

  /**
   * Sets the ImpactMaterialUnits field.
   *
   * @param u The <code>com.pelsavia.common.value.Unit</code>.
   *
   */
   public void
   setImpactMaterialUnits(Unit u)
      throws BusinessObjectException
   {
      // The same inclusive ±99,999,999 range applies, and null is accepted.
      if(u != null && u.doubleValue() < -99999999.0D)
         throw new InvalidValueException("Value for field \"ImpactMaterialUnits\" in ProjectRisk may not be set to less than -9.9999999E7.");
      if(u != null && u.doubleValue() > 99999999.0D)
         throw new InvalidValueException("Value for field \"ImpactMaterialUnits\" in ProjectRisk may not be set to greater than 9.9999999E7.");
      setUnitField( 24, u);
   }

  /**
   *  Returns the ImpactProbability field.
   *
   * @return int.
   *
   */
   public int
   getImpactProbability()
      throws BusinessObjectException
   {
      return getFieldIdValue( 25);
   }

  /**
   * Sets the ImpactProbability field.
   *
   * @param i The <code>int</code>.
   *
   */
   public void
   setImpactProbability(int i)
      throws BusinessObjectException
   {
      setIntField( 25, i);
   }

  /**
   *  Returns the ExposureNonLaborUnits field.
   *
   * @return Unit.
   *
   */
   public Unit
   getExposureNonLaborUnits()
      throws BusinessObjectException
   {
      return getUnit( 26);
   }

  /**
   *  Returns the ExposureExpenses field.
   *
   * @return double.
   *
   */
   public double
   getExposureExpenses()
      throws BusinessObjectException
   {
      // A missing value reads as 0.0, the same as ImpactExpenses.
      FormattedDouble fd = getFormattedDouble( 27);
      return fd == null ? 0.0D : fd.doubleValue();
   }

  /**
   *  Returns the ExposureLaborUnits field.
   *
   * @return Unit.
   *
   */
   public Unit
   getExposureLaborUnits()
      throws BusinessObjectException
   {
      return getUnit( 28);
   }

  /**
   *  Returns the ExposureMaterialUnits field.
   *
   * @return Unit.
   *
   */
   public Unit
   getExposureMaterialUnits()
      throws BusinessObjectException
   {
      return getUnit( 29);
   }

  /**
   *  Returns the RiskControlPlan field.
   *
   * @return String.
   *
   */
   public String
   getRiskControlPlan()
      throws BusinessObjectException
   {
      LongString ls = getLongString( 31);
      return ls == null ? null : ls.toString();
   }

  /**
   * Sets the RiskControlPlan field.
   *
   * @param s The <code>java.lang.String</code>.
   *
   */
   public void
   setRiskControlPlan(String s)
      throws BusinessObjectException
   {
      setLongStringField( 31, new LongString( s));
   }

  /**
   *  Returns the CreateDate field.
   *
   * @return Date.
   *
   */
   public Date
   getCreateDate()
      throws BusinessObjectException
   {
      return getDate2( 35);
   }

  /**
   *  Returns the LastUpdateDate field.
   *
   * @return Date.
   *
   */
   public Date
   getLastUpdateDate()
      throws BusinessObjectException
   {
      return getDate2( 36);
   }

  /**
   *  Returns the CreateUser field.
   *
   * @return String.
   *
   */
   public String
   getCreateUser()
      throws BusinessObjectException
   {
      return getFieldStringValue( 37);
   }

  /**
   *  Returns the LastUpdateUser field.
   *
   * @return String.
   *
   */
   public String
   getLastUpdateUser()
      throws BusinessObjectException
   {
      return getFieldStringValue( 38);
   }

  /**
   *  Returns the IsBaseline field.
   *
   * @return boolean.
   *
   */
   public boolean
   getIsBaseline()
      throws BusinessObjectException
   {
      // A null Boolean, meaning the flag is unset, reads as false.
      Boolean b = getYesNo( 39).getBoolean();
      return b == null ? false : b.booleanValue();
   }

  @Deprecated
   public Cost
   getUDFCost(ObjectId udfTypeObjId)
      throws BusinessObjectException
   {
      return getUDFCost2(udfTypeObjId);
   }

  @Deprecated
   public void
   setUDFCost(ObjectId udfTypeObjId,
                       Cost c)
      throws BusinessObjectException
   {
      setUDFCost2(udfTypeObjId, c);
   }

  @Deprecated
   public Double
   getUDFDouble(ObjectId udfTypeObjId)
      throws BusinessObjectException
   {
      return getUDFNumber(udfTypeObjId);
   }

  @Deprecated
   public void
   setUDFDouble(ObjectId udfTypeObjId,
                       Double d)
      throws BusinessObjectException
   {
      setUDFNumber(udfTypeObjId, d);
   }

  @Deprecated
   public EndDate
   getUDFFinishDate(ObjectId udfTypeObjId)
      throws BusinessObjectException
   {
      return getUDFEndDate(udfTypeObjId);
   }

  @Deprecated
   public void
   setUDFFinishDate(ObjectId udfTypeObjId,
                       EndDate d)
      throws BusinessObjectException
   {
      setUDFEndDate(udfTypeObjId, d);
   }

  @Deprecated
   public UDFIndicator
   getUDFIndicator(ObjectId udfTypeObjId)
      throws BusinessObjectException
   {
      return getUDFIndicator2(udfTypeObjId);
   }

  @Deprecated
   public void
   setUDFIndicator(ObjectId udfTypeObjId,
                       UDFIndicator ind)
      throws BusinessObjectException
   {
      setUDFIndicator2(udfTypeObjId, ind);
   }

  @Deprecated
   public Integer
   getUDFInteger(ObjectId udfTypeObjId)
      throws BusinessObjectException
   {
      return getUDFInteger2(udfTypeObjId);
   }

  @Deprecated
   public void
   setUDFInteger(ObjectId udfTypeObjId,
                       Integer i)
      throws BusinessObjectException
   {
      setUDFInteger2(udfTypeObjId, i);
   }

  @Deprecated
   public BeginDate
   getUDFStartDate(ObjectId udfTypeObjId)
      throws BusinessObjectException
   {
      return getUDFStartDate2(udfTypeObjId);
   }

  @Deprecated
   public void
   setUDFStartDate(ObjectId udfTypeObjId,
                       BeginDate d)
      throws BusinessObjectException
   {
      setUDFStartDate2(udfTypeObjId, d);
   }

  @Deprecated
   public String
   getUDFText(ObjectId udfTypeObjId)
      throws BusinessObjectException
   {
      return getUDFText2(udfTypeObjId);
   }

  @Deprecated
   public void
   setUDFText(ObjectId udfTypeObjId,
                       String s)
      throws BusinessObjectException
   {
      // The 255-character limit is checked here before delegating; null passes and is handed on
      // unchanged.
      if(s != null && s.length() > 255)
      {
         throw new InvalidValueException("Text user defined fields may not contain more than 255 characters.");
      }
      setUDFText2(udfTypeObjId, s);
   }


  // Static field name caches.
   private final static String[] requiredCreateFields = new String[]
   {
     "Name",
     "ProjectObjectId|WBSObjectId"
   };

  /**
   * @return Set of names of fields marked as required in this class.
   */
   public static String[] getRequiredCreateFields()
   {
      // Each field-list getter returns a copy, so callers cannot change the shared static arrays
      // that drive loading, validation and export.
      int iNumFields = requiredCreateFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
      return fields;
   }

   private final static String[] filterableFields = new String[]
   {
      "CreateDate",
      "CreateUser",
      "DateIdentified",
      "ImpactDate",
      "ImpactExpenses",
      "ImpactLaborUnits",
      "ImpactMaterialUnits",
      "ImpactNonLaborUnits",
      "ImpactProbability",
      "IsBaseline",
      "LastUpdateDate",
      "LastUpdateUser",
      "Name",
      "OBSName",
      "OBSObjectId",
      "ObjectId",
      "Priority",
      "ProjectId",
      "ProjectName",
      "ProjectObjectId",
      "ResourceId",
      "ResourceName",
      "ResourceObjectId",
      "RiskTypeObjectId",
      "Status",
      "Type",
      "WBSCode",
      "WBSName",
      "WBSObjectId"
   };

  /**
   * Return the set of filterable fields.
   */
   public static String[] getFilterableFields()
   {
      int iNumFields = filterableFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
      return fields;
   }

   private final static String[] defaultLoadFields = new String[]
   {
      "OBSObjectId",
      "ObjectId",
      "ProjectObjectId",
      "ResourceObjectId",
      "RiskTypeObjectId",
      "WBSObjectId"
   };

  /**
   * @return Set of names of fields marked as auto-fetch in this class.
   */
   public static String[] getInternalDefaultLoadFields()
   {
      int iNumFields = defaultLoadFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
      return fields;
   }

   private final static String[] allFields = new String[]
   {
      "CreateDate",
      "CreateUser",
      "DateIdentified",
      "Description",
      "ExposureExpenses",
      "ExposureLaborUnits",
      "ExposureMaterialUnits",
      "ExposureNonLaborUnits",
      "ImpactDate",
      "ImpactExpenses",
      "ImpactLaborUnits",
      "ImpactMaterialUnits",
      "ImpactNonLaborUnits",
      "ImpactProbability",
      "IsBaseline",
      "LastUpdateDate",
      "LastUpdateUser",
      "Name",
      "OBSName",
      "OBSObjectId",
      "ObjectId",
      "Priority",
      "ProjectId",
      "ProjectName",
      "ProjectObjectId",
      "ResourceId",
      "ResourceName",
      "ResourceObjectId",
      "RiskControlPlan",
      "RiskTypeObjectId",
      "Status",
      "Type",
      "WBSCode",
      "WBSName",
      "WBSObjectId"
   };

  /**
   * @return Set of fields that can be fetched with this class method call.
   */
   public static String[] getAllFields()
   {
      int iNumFields = allFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(allFields, 0, fields, 0, iNumFields);
      return fields;
   }

   /**
    * This set is filled once by the static block below from allFields, so it must be declared
    * after allFields. It is returned by reference from getAllFieldSet, so subclasses must not
    * change it.
    */
   private final static Set<String> allFieldSet = new HashSet<>();

   static
   {
      for(int i1 = 0; i1 < allFields.length; i1++)
      {
         allFieldSet.add(allFields[i1]);
      }
   }

   protected static Set<String> getAllFieldSet()
   {
      return allFieldSet;
   }

  /**
   * @return All field names plus "UDFTypesAssigned".
   */
   public static String[] getInternalAllFields()
   {
      // The copy keeps "UDFTypesAssigned" out of the shared allFieldSet while still making it
      // loadable. The returned array has no fixed order because it comes from a HashSet.
      Set<String> allFields = new HashSet<>(getAllFieldSet());
      allFields.add("UDFTypesAssigned");
      return allFields.toArray(new String[allFields.size()]);
   }

  /**
   * @return Set of fields that can be fetched with this class method call.
   */
   public static Set<String> getInternalAllFieldsSet()
   {
      // This returns a new set on each call, so callers may add to it without changing
      // allFieldSet.
      Set<String> allFields = new HashSet<>(getAllFieldSet());
      allFields.add("UDFTypesAssigned");
      return allFields;
   }

   private final static String[] mainFields = new String[]
   {
      "CreateDate",
      "CreateUser",
      "DateIdentified",
      "Description",
      "ExposureExpenses",
      "ExposureLaborUnits",
      "ExposureMaterialUnits",
      "ExposureNonLaborUnits",
      "ImpactDate",
      "ImpactExpenses",
      "ImpactLaborUnits",
      "ImpactMaterialUnits",
      "ImpactNonLaborUnits",
      "ImpactProbability",
      "IsBaseline",
      "LastUpdateDate",
      "LastUpdateUser",
      "Name",
      "OBSName",
      "OBSObjectId",
      "ObjectId",
      "Priority",
      "ProjectId",
      "ProjectName",
      "ProjectObjectId",
      "ResourceId",
      "ResourceName",
      "ResourceObjectId",
      "RiskControlPlan",
      "RiskTypeObjectId",
      "Status",
      "Type",
      "WBSCode",
      "WBSName",
      "WBSObjectId"
   };

   /**
    * Fields missing from this list, such as Type, the Exposure values and the create/update audit
    * fields, are read-only; their getters have no setters.
    */
   private final static String[] writableFields = new String[]
   {
      "DateIdentified",
      "Description",
      "ImpactDate",
      "ImpactExpenses",
      "ImpactLaborUnits",
      "ImpactMaterialUnits",
      "ImpactNonLaborUnits",
      "ImpactProbability",
      "Name",
      "OBSObjectId",
      "ObjectId",
      "Priority",
      "ProjectObjectId",
      "ResourceObjectId",
      "RiskControlPlan",
      "RiskTypeObjectId",
      "Status",
      "WBSObjectId"
   };

   private final static String[] defaultXmlExportFields = new String[]
   {
      "CreateDate",
      "CreateUser",
      "DateIdentified",
      "Description",
      "ExposureExpenses",
      "ExposureLaborUnits",
      "ExposureMaterialUnits",
      "ExposureNonLaborUnits",
      "ImpactDate",
      "ImpactExpenses",
      "ImpactLaborUnits",
      "ImpactMaterialUnits",
      "ImpactNonLaborUnits",
      "ImpactProbability",
      "IsBaseline",
      "LastUpdateDate",
      "LastUpdateUser",
      "Name",
      "OBSName",
      "OBSObjectId",
      "ObjectId",
      "Priority",
      "ProjectId",
      "ProjectName",
      "ProjectObjectId",
      "ResourceId",
      "ResourceName",
      "ResourceObjectId",
      "RiskControlPlan",
      "RiskTypeObjectId",
      "Status",
      "Type",
      "WBSCode",
      "WBSName",
      "WBSObjectId"
   };

   /**
    * This is the smallest field set an XML export writes: the name plus every key needed to link
    * the risk to its project, WBS, OBS, resource and risk type.
    */
   private final static String[] minimumXmlExportFields = new String[]
   {
      "Name",
      "OBSObjectId",
      "ObjectId",
      "ProjectObjectId",
      "ResourceObjectId",
      "RiskTypeObjectId",
      "WBSObjectId"
   };

  /**
   * @return Set of Main field names.
   */
   public static String[] getMainFields()
   {
      int iNumFields = mainFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(mainFields, 0, fields, 0, iNumFields);
      return fields;
   }

  /**
   * @return Set of writable field names.
   */
   public static String[] getWritableFields()
   {
      int iNumFields = writableFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(writableFields, 0, fields, 0, iNumFields);
      return fields;
   }

  /**
   * @return Set of default XML field names.
   */
   public static String[] getDefaultXMLExportFields()
   {
      int iNumFields = defaultXmlExportFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
      return fields;
   }

  /**
   * @return Set of mimimum XML field names.
   */
   public static String[] getMinimumXMLExportFields()
   {
      int iNumFields = minimumXmlExportFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
      return fields;
   }

  /**
   * Returns this object as xml.
   *
   * @return The <code>java.lang.String</code>.
   *
   */
@Override
   public String
   toString()
   {
      // The XML uses the platform line separator with tab indentation, so the text differs between
      // operating systems.
      String separator = System.getProperty("line.separator");
      String spacing   = "\t";
      String encoding  = "UTF-8";

      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);

      ProjectRiskExporter projectriskExporter = new ProjectRiskExporter( session, new XMLFormatter(spacing, separator, encoding));
      Set<String> hsFields = new HashSet<>();
      // Only fields already loaded on this object are exported; nothing is fetched from the server
      // to build the string.
      String[] fields = getLoadedFieldNames2();
      for(int i = 0; i < fields.length; i++)
      {
          hsFields.add(fields[i]);
      }

      // Any export failure is swallowed, so toString never throws; on failure it returns whatever
      // was written before the error, which may be empty.
      try
      {
         projectriskExporter.writeObject( pw, this, hsFields);
      }
      catch(Exception e)
      {
      }
      // The PrintWriter is flushed before the buffer is read, so all written output is included in
      // the result.
      pw.flush();

      return sw.toString();
    }

}
