package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.TimesheetAuditDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.TimesheetAudit;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The class used for BusinessObject transactions for the TimesheetAudit business object.
 *
 * @see TimesheetAudit
 */
public class TimesheetAuditHelper extends BOHelperImpl<TimesheetAudit> implements InternalBOHelper<TimesheetAudit>
{TimesheetAuditHelper() throws BusinessObjectException
  { 
  super("TimesheetAudit",
  false,
  false,
  false);
    // These flags agree with create, update and delete, which always throw. Audit records are
    // read-only here.
    createAllowed = false;
    updateAllowed = false;
    deleteAllowed = false;
    keyFields.add("ObjectId");
    pluralName = "TimesheetAudits";
    // With an empty logging field name, no field is named for logging entries of this type.
    loggingFieldName = "";
    wsdlGroup = "Timesheet";
  
    // All three structures are sized 23, one slot per field registered below, from index 0 to
    // index 22. The sizes must grow together with any new field.
    fieldIndexes = new HashMap<String, Integer>(23);
    getters = new Method[23];
    getterTypes = new int[23];
  
    
  


    // Each object-id field is mapped to the name of the type it refers to. The four entries here
    // cover every field at indexes 2, 14, 17 and 20 that holds another object's id.
    objectIdFieldClassNames.put("ApproverUserObjectId", "ApproverUser");
  objectIdFieldClassNames.put("ProjectObjectId", "Project");
  objectIdFieldClassNames.put("ResourceObjectId", "Resource");
  objectIdFieldClassNames.put("TimesheetPeriodObjectId", "TimesheetPeriod");
  
    // getter, value type code and field index for each field
    Class boClass = TimesheetAudit.class;
    try
    {
    // Each field's index is used in three places: its getter, its type code and its fieldIndexes
    // entry. Keeping these in step avoids an off-by-one that would read another field's getter.
    getters[0] = boClass.getMethod("getObjectId", (Class[])null);
    getterTypes[0] = FieldTypes.TYPE_OBJECTID;
    
    fieldIndexes.put("ObjectId", Integer.valueOf(0));
    getters[1] = boClass.getMethod("getAuditDate", (Class[])null);
    getterTypes[1] = FieldTypes.TYPE_DATE;
    
    fieldIndexes.put("AuditDate", Integer.valueOf(1));
    getters[2] = boClass.getMethod("getResourceObjectId", (Class[])null);
    getterTypes[2] = FieldTypes.TYPE_OBJECTID;
    
    fieldIndexes.put("ResourceObjectId", Integer.valueOf(2));
    getters[3] = boClass.getMethod("getResourceId", (Class[])null);
    getterTypes[3] = FieldTypes.TYPE_STRING;
    
    fieldIndexes.put("ResourceId", Integer.valueOf(3));
    getters[4] = boClass.getMethod("getResourceName", (Class[])null);
    getterTypes[4] = FieldTypes.TYPE_STRING;
    
    fieldIndexes.put("ResourceName", Integer.valueOf(4));
    getters[5] = boClass.getMethod("getTimesheetStatus", (Class[])null);
    getterTypes[5] = FieldTypes.TYPE_ENUM_TIMESHEETSTATUS;
    
    fieldIndexes.put("TimesheetStatus", Integer.valueOf(5));
    getters[6] = boClass.getMethod("getProjectHours", (Class[])null);
    // All eight hour fields, at indexes 6 through 13, share one value type code.
    getterTypes[6] = FieldTypes.TYPE_DOUBLE;
    
    fieldIndexes.put("ProjectHours", Integer.valueOf(6));
    getters[7] = boClass.getMethod("getProjectOvertimeHours", (Class[])null);
    getterTypes[7] = FieldTypes.TYPE_DOUBLE;
    
    fieldIndexes.put("ProjectOvertimeHours", Integer.valueOf(7));
    getters[8] = boClass.getMethod("getPendingProjectHours", (Class[])null);
    getterTypes[8] = FieldTypes.TYPE_DOUBLE;
    
    fieldIndexes.put("PendingProjectHours", Integer.valueOf(8));
    getters[9] = boClass.getMethod("getPendingProjectOvertimeHours", (Class[])null);
    getterTypes[9] = FieldTypes.TYPE_DOUBLE;
    
    fieldIndexes.put("PendingProjectOvertimeHours", Integer.valueOf(9));
    getters[10] = boClass.getMethod("getOverheadHours", (Class[])null);
    getterTypes[10] = FieldTypes.TYPE_DOUBLE;
    
    fieldIndexes.put("OverheadHours", Integer.valueOf(10));
    getters[11] = boClass.getMethod("getOverheadOvertimeHours", (Class[])null);
    getterTypes[11] = FieldTypes.TYPE_DOUBLE;
    
    fieldIndexes.put("OverheadOvertimeHours", Integer.valueOf(11));
    getters[12] = boClass.getMethod("getPendingOverheadHours", (Class[])null);
    getterTypes[12] = FieldTypes.TYPE_DOUBLE;
    
    fieldIndexes.put("PendingOverheadHours", Integer.valueOf(12));
    getters[13] = boClass.getMethod("getPendingOverheadOvertimeHours", (Class[])null);
    getterTypes[13] = FieldTypes.TYPE_DOUBLE;
    
    fieldIndexes.put("PendingOverheadOvertimeHours", Integer.valueOf(13));
    getters[14] = boClass.getMethod("getTimesheetPeriodObjectId", (Class[])null);
    getterTypes[14] = FieldTypes.TYPE_OBJECTID;
    
    fieldIndexes.put("TimesheetPeriodObjectId", Integer.valueOf(14));
    getters[15] = boClass.getMethod("getTimesheetPeriodStartDate", (Class[])null);
    getterTypes[15] = FieldTypes.TYPE_DATE;
    
    fieldIndexes.put("TimesheetPeriodStartDate", Integer.valueOf(15));
    getters[16] = boClass.getMethod("getTimesheetPeriodEndDate", (Class[])null);
    getterTypes[16] = FieldTypes.TYPE_DATE;
    
    fieldIndexes.put("TimesheetPeriodEndDate", Integer.valueOf(16));
    getters[17] = boClass.getMethod("getProjectObjectId", (Class[])null);
    getterTypes[17] = FieldTypes.TYPE_OBJECTID;
    
    fieldIndexes.put("ProjectObjectId", Integer.valueOf(17));
    getters[18] = boClass.getMethod("getProjectId", (Class[])null);
    getterTypes[18] = FieldTypes.TYPE_STRING;
    
    fieldIndexes.put("ProjectId", Integer.valueOf(18));
    getters[19] = boClass.getMethod("getTimesheetActivityStatus", (Class[])null);
    // TimesheetActivityStatus and TimesheetStatus carry different type codes, so they are not
    // interchangeable even though their names are alike.
    getterTypes[19] = FieldTypes.TYPE_ENUM_RESOURCEHOURSTATUS;
    
    fieldIndexes.put("TimesheetActivityStatus", Integer.valueOf(19));
    getters[20] = boClass.getMethod("getApproverUserObjectId", (Class[])null);
    getterTypes[20] = FieldTypes.TYPE_OBJECTID;
    
    fieldIndexes.put("ApproverUserObjectId", Integer.valueOf(20));
    getters[21] = boClass.getMethod("getApproverUserName", (Class[])null);
    getterTypes[21] = FieldTypes.TYPE_STRING;
    
    fieldIndexes.put("ApproverUserName", Integer.valueOf(21));
    getters[22] = boClass.getMethod("getTimesheetApprovingAs", (Class[])null);
    getterTypes[22] = FieldTypes.TYPE_ENUM_TIMESHEETAPPROVINGAS;
    
    fieldIndexes.put("TimesheetApprovingAs", Integer.valueOf(22));

    // Only ObjectId is marked non-nullable. Every other field, such as the approver, may be
    // absent.
    nonNullableFields.add("ObjectId");
  
    }
    catch (NoSuchMethodException e)
    {
      // A renamed or missing getter stops the helper from being built at all, instead of leaving a
      // null slot in the getters array.
      throw new BusinessObjectException("Unable to initialize TimesheetAuditHelper object", e);
    }

    // This must follow the field registration above, so it stays last in the constructor.
    loadVarCharLengths();
   }

   /**
    * Used internally to return all fields required for creation.
    * @return The fields required to be loaded for creation of a BusinessObject
    */
   @Override
   public String[] getRequiredCreateFields()
   {
     return new String[] { };
   }
    
   /**
    * Used internally to return all load fields.
    * @return An array of String objects that correspond to all field names for this Business Object
    */
   @Override
   public String[] getAllFields()
   {
    return TimesheetAudit.getAllFields();
   }


   /**
    * Used internally to return load fields that can be filtered using the WhereClause parameter.
    * @return An array of String objects that correspond to filterable fields
    */
   @Override
   public String[] getFilterableFields()
   {
    return TimesheetAudit.getFilterableFields();
   }
  
   /**
    * Used internally to return all writable fields.
    * @return An array of String objects that correspond to writable fields
    */
   @Override
   public String[] getWritableFields()
   {
    return TimesheetAudit.getWritableFields();
   }

   /**
    * Used internally to return a list of default load fields.
    * @return An array of String objects that correspond to the default load fields
    */
   @Override
   public String[] getInternalDefaultLoadFields()
   {
    return TimesheetAudit.getInternalDefaultLoadFields();
   }
    
   /**
    * Used internally to return the minimum XML export fields.
    * @return An array of String objects that correspond to the minimum XML export fields
    */
   @Override
   public String[] getMinimumXMLExportFields()
   {
    return TimesheetAudit.getMinimumXMLExportFields();
   }

   /**
    * Used internally to return a list of all main fields.
    * @return An array of String objects that correspond to all fields
    * 
    */
   @Override
   public String[] getMainFields()
   {
     return TimesheetAudit.getAllFields();
   }


   /**
    * Used internally by the Business Object framework.
    *
    */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    return TimesheetAuditDef.TIMESHEETAUDIT_DEF;
  }

  /**
   * Used internally by the Business Object framework.
   *
   */
  @Override
  public TimesheetAudit newBusinessObject(Session session)
  {
    return new TimesheetAudit(session);
  }


  /**
    * Used internally by the Business Object framework.
    *
    */
   @Override
   public TimesheetAudit newBusinessObject(Session session, ObjectId objectId)
     throws BusinessObjectException
   {
     return new TimesheetAudit(session, objectId);
   }

   /**
    * Used internally by the Business Object framework.
    *
    */
   @Override
   protected TimesheetAudit createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
     throws BusinessObjectException
   {
    // A null or empty row set returns null instead of an object, so callers must check for null.
    if (rowSet == null || rowSet.getRecordCount() == 0)
      return null;
     else
       return new TimesheetAudit(session, rowSet, iIndex);
   }
  
   /**
    * Used internally by the Business Object framework.
    *
    */
   @Override
   public TimesheetAudit[] createBusinessObjectArray(int iSize)
   {
    return new TimesheetAudit[iSize];
   }

   /**
    * Used internally by the Business Object framework.
    */
  @Override
  public BOIterator<TimesheetAudit> load(Session session, String[] fields, 
                                                           String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException,
    BusinessObjectException
  {
    // Fields that are not requested fall back to the internal default load fields. The all-fields
    // set is the full set of names this type knows.
    return BOHelperBase.loadIterator(session, TimesheetAuditDef.TIMESHEETAUDIT_DEF, fields, TimesheetAudit.getInternalDefaultLoadFields(), TimesheetAudit.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
  }

  /**
    * Used internally by the Business Object framework.
    */
  @Override
  public BOIterator<TimesheetAudit> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException,
    BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, TimesheetAuditDef.TIMESHEETAUDIT_DEF, fields, 
                                      TimesheetAudit.getInternalDefaultLoadFields(), 
                                      TimesheetAudit.getInternalAllFieldsSet(), objIds, options, txId);
  }

  /**
   * Used internally by the Business Object framework.
   *
   */
  @Override
  public ObjectId[] create(Session session, List alObjects)
    throws ServerException, NetworkException,
    BusinessObjectException
  {
    // Both the public and the internal create paths throw, so no route can create audit records.
    throw new BusinessObjectException("TimesheetAudit objects may not be created.");
   }
  
   /**
    * Used internally by the Business Object framework.
    *
    */
   @Override
   protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
     throws ServerException, NetworkException,
     BusinessObjectException
   { 
    throw new BusinessObjectException("TimesheetAudit objects may not be created.");
   } 

   /**
    * Used internally by the Business Object framework.
    *
    */
  @Override
  public BOIterator<TimesheetAudit> load(Session session, BusinessObject boParent, 
                                             String[] fields, String sWhereClause, 
                                             String sOrderBy) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Audits are loaded only at the enterprise level. With no parent, loading uses the session's
    // enterprise load manager with the filter and order given.
    if (boParent == null)
      return session.getEnterpriseLoadManager().loadTimesheetAudits(fields, 
                                                                               sWhereClause, 
                                                                               sOrderBy);

      // No parent type is accepted, so any non-null parent is an error.
      throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Used internally by the Business Object framework.
   *
   */
   @Override
   public BOIterator<TimesheetAudit> load(Session session, BusinessObject boParent, 
                              String[] fields, String sWhereClause, 
                              String sOrderBy, PRequestOptions options, RemoteTXId txId) 
     throws ServerException, NetworkException, BusinessObjectException
   {
    // The options-and-transaction overload follows the same rule: it loads directly only when
    // there is no parent.
    if (boParent == null)
      return BOHelperBase.loadIterator(session, TimesheetAuditDef.TIMESHEETAUDIT_DEF, fields, 
                                        TimesheetAudit.getInternalDefaultLoadFields(), 
                                        TimesheetAudit.getInternalAllFieldsSet(), sWhereClause, 
                                        sOrderBy, options, txId);

      // Any parent is rejected, matching the shorter load overload above.
      throw new BusinessObjectException("Invalid parent for this type of business object.");
   }

   /**
    * Used internally by the Business Object framework.
    *
    */
   @Override
   public BOIterator<TimesheetAudit> load(Session session, String[] fields, ObjectId[] objIds)
       throws ServerException, NetworkException, BusinessObjectException
   {
        // This delegates to the static loader on TimesheetAudit, so the helper and the object
        // behave the same.
        return TimesheetAudit.load(session, fields, objIds);
    } 
  
   /**
    * Used internally by the Business Object framework.
    *
    */
    @Override
    public TimesheetAudit load(Session session, String[] fields, ObjectId objId)
      throws ServerException, NetworkException, BusinessObjectException
    {
       return TimesheetAudit.load(session, fields, objId);       
    } 
  
   /**
    * Used internally by the Business Object framework.
    *
  	 */
  @Override
  public void update(Session session, List businessObjects)
      throws ServerException, NetworkException,
      BusinessObjectException
  {
    // Both update paths throw, so audit records are never changed through this helper.
    throw new BusinessObjectException("TimesheetAudit objects may not be updated.");
  }
  
    
   /**
   * Used internally by the Business Object framework.
   *
   */
  @Override
  protected void updateInternal(Session session, List businessObjects, PRequestOptions opt, RemoteTXId txId)
    throws ServerException, NetworkException,
    BusinessObjectException
  {
    throw new BusinessObjectException("TimesheetAudit objects may not be updated.");
  }
  
 
  /**
   * Used internally by the Business Object framework.
   *
   */
  @Override
  public void delete(Session session, List businessObjects)
     throws ServerException, NetworkException,
     BusinessObjectException
  {
    throw new BusinessObjectException("TimesheetAudit objects may not be deleted.");
  }


  /**
   * Used internally by the Business Object framework.
   *
   */
 @Override
 public void delete(Session session, List businessObjects, ObjectId replacementParent)
    throws ServerException, NetworkException,
    BusinessObjectException
 {
   // This throws for any replacement parent, including null.
   throw new BusinessObjectException("TimesheetAudit objects may not be deleted with a replacement parent.");
 }
  
  /**
    * Used internally by the Business Object framework.
    *
    */
   @Override
   protected void deleteInternal(Session session, List businessObjects, PRequestOptions opt, RemoteTXId txId)
       throws ServerException, NetworkException,
       BusinessObjectException
   {
    throw new BusinessObjectException("TimesheetAudit objects may not be deleted.");
  }
}
