package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ThresholdParameterDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.DetachedBOIterator;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.bo.object.ThresholdParameter;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The class used for BusinessObject transactions for the ThresholdParameter business object.
 *
 * @see ThresholdParameter
 */
public class ThresholdParameterHelper extends BOHelperImpl<ThresholdParameter> implements InternalBOHelper<ThresholdParameter>
{ThresholdParameterHelper() throws BusinessObjectException
  { 
  super("ThresholdParameter",
  false,
  false,
  false);
    // These flags agree with create, update and delete below, which always throw. Changing one
    // side alone would leave the helper claiming an ability it rejects.
    createAllowed = false;
    updateAllowed = false;
    deleteAllowed = false;
    keyFields.add("ObjectId");
    pluralName = "ThresholdParameters";
    loggingFieldName = "Name";
    wsdlGroup = "AdminCategory";
  
    // The map, the getter array and the type array are all sized 7, one slot per field registered
    // below. Adding a field means raising all three sizes together and giving it the next free
    // index.
    fieldIndexes = new HashMap<String, Integer>(7);
    getters = new Method[7];
    getterTypes = new int[7];
  
    
  
    // Each name pairs a related object type with a loader method named by string. A misspelt
    // method name is not caught here at compile time.
    addLoadAssociation("ProjectThreshold", "loadProjectThresholds");
    addLoadAssociation("ProjectIssue", "loadProjectIssues");
    
    // getter, value type code and field index for each field
    Class boClass = ThresholdParameter.class;
    try
    {
    // Each field takes one index that is used in three places: the getter slot, the type code slot
    // and the fieldIndexes entry. These three must always agree, so a field at index 2 reads
    // getters[2] and getterTypes[2].
    getters[0] = boClass.getMethod("getObjectId", (Class[])null);
    // The value type codes are taken as they stand. Two fields share a code when their getters
    // return the same kind of value, as the two date fields at indexes 3 and 4 do.
    getterTypes[0] = FieldTypes.TYPE_OBJECTID;
    
    fieldIndexes.put("ObjectId", Integer.valueOf(0));
    getters[1] = boClass.getMethod("getName", (Class[])null);
    getterTypes[1] = FieldTypes.TYPE_STRING;
    
    fieldIndexes.put("Name", Integer.valueOf(1));
    getters[2] = boClass.getMethod("getType", (Class[])null);
    getterTypes[2] = FieldTypes.TYPE_ENUM_THRESHOLDPARAMETERTYPE;
    
    fieldIndexes.put("Type", Integer.valueOf(2));
    getters[3] = boClass.getMethod("getCreateDate", (Class[])null);
    getterTypes[3] = FieldTypes.TYPE_DATE;
    
    fieldIndexes.put("CreateDate", Integer.valueOf(3));
    getters[4] = boClass.getMethod("getLastUpdateDate", (Class[])null);
    getterTypes[4] = FieldTypes.TYPE_DATE;
    
    fieldIndexes.put("LastUpdateDate", Integer.valueOf(4));
    getters[5] = boClass.getMethod("getCreateUser", (Class[])null);
    getterTypes[5] = FieldTypes.TYPE_STRING;
    
    fieldIndexes.put("CreateUser", Integer.valueOf(5));
    getters[6] = boClass.getMethod("getLastUpdateUser", (Class[])null);
    getterTypes[6] = FieldTypes.TYPE_STRING;
    
    fieldIndexes.put("LastUpdateUser", Integer.valueOf(6));
    }
    catch (NoSuchMethodException e)
    {
      // A missing getter name fails construction of the whole helper rather than leaving a null
      // slot in the getters array. The reflection cause is kept for diagnosis.
      throw new BusinessObjectException("Unable to initialize ThresholdParameterHelper object", e);
    }

    // This runs after every field is registered, so it comes last in the constructor.
    loadVarCharLengths();
   }

   /**
    * Used internally to return all fields required for creation.
    * @return The fields required to be loaded for creation of a BusinessObject
    */
   @Override
   public String[] getRequiredCreateFields()
   {
     // Nothing is required for creation, since creation is never allowed for this type.
     return new String[] { };
   }
    
   /**
    * Used internally to return all load fields.
    * @return An array of String objects that correspond to all field names for this Business Object
    */
   @Override
   public String[] getAllFields()
   {
    return ThresholdParameter.getAllFields();
   }


   /**
    * Used internally to return load fields that can be filtered using the WhereClause parameter.
    * @return An array of String objects that correspond to filterable fields
    */
   @Override
   public String[] getFilterableFields()
   {
    return ThresholdParameter.getFilterableFields();
   }
  
   /**
    * Used internally to return all writable fields.
    * @return An array of String objects that correspond to writable fields
    */
   @Override
   public String[] getWritableFields()
   {
    return ThresholdParameter.getWritableFields();
   }

   /**
    * Used internally to return a list of default load fields.
    * @return An array of String objects that correspond to the default load fields
    */
   @Override
   public String[] getInternalDefaultLoadFields()
   {
    return ThresholdParameter.getInternalDefaultLoadFields();
   }
    
   /**
    * Used internally to return the minimum XML export fields.
    * @return An array of String objects that correspond to the minimum XML export fields
    */
   @Override
   public String[] getMinimumXMLExportFields()
   {
    return ThresholdParameter.getMinimumXMLExportFields();
   }

   /**
    * Used internally to return a list of all main fields.
    * @return An array of String objects that correspond to all fields
    * 
    */
   @Override
   public String[] getMainFields()
   {
     // Main fields are the same list as all fields; this type has no narrower main set.
     return ThresholdParameter.getAllFields();
   }


   /**
    * Used internally by the Business Object framework.
    *
    */
  @Override
  protected BusinessObjectDef loadBODef()
  {
    return ThresholdParameterDef.THRESHOLDPARAMETER_DEF;
  }

  /**
   * Used internally by the Business Object framework.
   *
   */
  @Override
  public ThresholdParameter newBusinessObject(Session session)
  {
    return new ThresholdParameter(session);
  }


  /**
    * Used internally by the Business Object framework.
    *
    */
   @Override
   public ThresholdParameter newBusinessObject(Session session, ObjectId objectId)
     throws BusinessObjectException
   {
     return new ThresholdParameter(session, objectId);
   }

   /**
    * Used internally by the Business Object framework.
    *
    */
   @Override
   protected ThresholdParameter createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
     throws BusinessObjectException
   {
    // A null or empty row set yields null instead of an object, so callers must check for null.
    // iIndex is not range-checked here.
    if (rowSet == null || rowSet.getRecordCount() == 0)
      return null;
     else
       return new ThresholdParameter(session, rowSet, iIndex);
   }
  
   /**
    * Used internally by the Business Object framework.
    *
    */
   @Override
   public ThresholdParameter[] createBusinessObjectArray(int iSize)
   {
    return new ThresholdParameter[iSize];
   }

   /**
    * Used internally by the Business Object framework.
    */
  @Override
  public BOIterator<ThresholdParameter> load(Session session, String[] fields, 
                                                           String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException,
    BusinessObjectException
  {
    // Fields the caller does not request fall back to the internal default load fields. The
    // all-fields set lets names be checked against what this type has.
    return BOHelperBase.loadIterator(session, ThresholdParameterDef.THRESHOLDPARAMETER_DEF, fields, ThresholdParameter.getInternalDefaultLoadFields(), ThresholdParameter.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
  }

  /**
    * Used internally by the Business Object framework.
    */
  @Override
  public BOIterator<ThresholdParameter> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException,
    BusinessObjectException
  {
    return BOHelperBase.loadIterator(session, ThresholdParameterDef.THRESHOLDPARAMETER_DEF, fields, 
                                      ThresholdParameter.getInternalDefaultLoadFields(), 
                                      ThresholdParameter.getInternalAllFieldsSet(), objIds, options, txId);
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
    // Both the public and the internal create paths throw, so no route can create these objects.
    throw new BusinessObjectException("ThresholdParameter objects may not be created.");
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
    throw new BusinessObjectException("ThresholdParameter objects may not be created.");
   } 

   /**
    * Used internally by the Business Object framework.
    *
    */
  @Override
  public BOIterator<ThresholdParameter> load(Session session, BusinessObject boParent, 
                                             String[] fields, String sWhereClause, 
                                             String sOrderBy) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // With no parent, loading goes through the session's enterprise load manager. The where clause
    // and order by are honoured only on this path.
    if (boParent == null)
      return session.getEnterpriseLoadManager().loadThresholdParameters(fields, 
                                                                               sWhereClause, 
                                                                               sOrderBy);

      // For a ProjectThreshold or ProjectIssue parent, only the parent's single linked parameter
      // is returned, wrapped as a detached iterator. sWhereClause and sOrderBy are ignored on
      // these paths.
      if (boParent instanceof ProjectThreshold)
        return new DetachedBOIterator(((ProjectThreshold)boParent).loadThresholdParameter(fields));
      if (boParent instanceof ProjectIssue)
        return new DetachedBOIterator(((ProjectIssue)boParent).loadThresholdParameter(fields));
      // Any other parent type is rejected rather than falling back to an unfiltered load.
      throw new BusinessObjectException("Invalid parent for this type of business object.");
  }

  /**
   * Used internally by the Business Object framework.
   *
   */
   @Override
   public BOIterator<ThresholdParameter> load(Session session, BusinessObject boParent, 
                              String[] fields, String sWhereClause, 
                              String sOrderBy, PRequestOptions options, RemoteTXId txId) 
     throws ServerException, NetworkException, BusinessObjectException
   {
    // This overload carries request options and a transaction id, so the no-parent case goes
    // straight to BOHelperBase.
    if (boParent == null)
      return BOHelperBase.loadIterator(session, ThresholdParameterDef.THRESHOLDPARAMETER_DEF, fields, 
                                        ThresholdParameter.getInternalDefaultLoadFields(), 
                                        ThresholdParameter.getInternalAllFieldsSet(), sWhereClause, 
                                        sOrderBy, options, txId);

      // The parent's ThresholdParameterObjectId is matched to this object's ObjectId. Both key
      // arrays must stay the same length and in matching order, so entry 0 pairs with entry 0.
      if (boParent instanceof ProjectThreshold)
          return BOHelperBase.loadIterator(boParent, ThresholdParameterDef.THRESHOLDPARAMETER_DEF, 
                                         ThresholdParameter.getInternalDefaultLoadFields(), 
                                         fields, sWhereClause, 
                                         sOrderBy, 
                                         new String [] {"ThresholdParameterObjectId"}, 
                                         new String [] {"ObjectId"},
                                         ThresholdParameter.getInternalAllFieldsSet(), options, txId);
      // Same join as the ProjectThreshold branch: both parent types refer to a parameter through a
      // field of the same name.
      if (boParent instanceof ProjectIssue)
          return BOHelperBase.loadIterator(boParent, ThresholdParameterDef.THRESHOLDPARAMETER_DEF, 
                                         ThresholdParameter.getInternalDefaultLoadFields(), 
                                         fields, sWhereClause, 
                                         sOrderBy, 
                                         new String [] {"ThresholdParameterObjectId"}, 
                                         new String [] {"ObjectId"},
                                         ThresholdParameter.getInternalAllFieldsSet(), options, txId);
      throw new BusinessObjectException("Invalid parent for this type of business object.");
   }

   /**
    * Used internally by the Business Object framework.
    *
    */
   @Override
   public BOIterator<ThresholdParameter> load(Session session, String[] fields, ObjectId[] objIds)
       throws ServerException, NetworkException, BusinessObjectException
   {
        // This delegates to the static loader on the business object, so callers of the helper and
        // of the object get the same behaviour.
        return ThresholdParameter.load(session, fields, objIds);
    } 
  
   /**
    * Used internally by the Business Object framework.
    *
    */
    @Override
    public ThresholdParameter load(Session session, String[] fields, ObjectId objId)
      throws ServerException, NetworkException, BusinessObjectException
    {
       return ThresholdParameter.load(session, fields, objId);       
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
    // Both the public and the internal update paths throw, so writable fields are never saved
    // through this helper.
    throw new BusinessObjectException("ThresholdParameter objects may not be updated.");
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
    throw new BusinessObjectException("ThresholdParameter objects may not be updated.");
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
    throw new BusinessObjectException("ThresholdParameter objects may not be deleted.");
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
   // This throws whatever the replacement parent is, including null.
   throw new BusinessObjectException("ThresholdParameter objects may not be deleted with a replacement parent.");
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
    throw new BusinessObjectException("ThresholdParameter objects may not be deleted.");
  }
}
