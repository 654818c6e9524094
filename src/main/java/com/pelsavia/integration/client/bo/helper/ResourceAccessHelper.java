/*
 * Describes the ResourceAccess business object, a record that pairs one user with one resource, to
 * the generic helper machinery. The constructor fills reflection tables that map field names to
 * getter and setter Method slots and their field types. Load requests go either straight to
 * BOHelperBase.loadIterator with the ResourceSecurityDef definition or through a parent User or
 * Resource, which limits rows to those whose UserObjectId or ResourceObjectId matches the parent's
 * ObjectId. Create and delete turn the caller's List into a typed array and pass it on. Both
 * update paths always throw, so existing records can only be created or deleted.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceSecurityDef;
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
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAccess;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The ResourceAccessHelper class is a helper class for ResourceAccess business
 * objects.
 */
public class ResourceAccessHelper
  extends BOHelperImpl<ResourceAccess>
  implements InternalBOHelper<ResourceAccess>
{
    ResourceAccessHelper() throws BusinessObjectException
    {
        super(
              "ResourceAccess",
              false,
              false,
              false);

      // Updates are switched off, which matches update and updateInternal below, since both always
      // throw. The key has two parts: first the user object id, then the resource object id.
      updateAllowed = false;
      globalFlag = false;
      multiPartKey = true;
      keyFields.add("UserObjectId");
      keyFields.add("ResourceObjectId");
      pluralName = "ResourceAccess";
      defaultParentClassName = "Resource";
      loggingFieldName = "";
      wsdlGroup = "User";
        
      // The sizes must equal the counts registered below: ten readable fields and two writable
      // ones. A new field needs a larger size here and the next free index, or the assignment to
      // getters throws ArrayIndexOutOfBoundsException.
      fieldIndexes = new HashMap<String, Integer>(10);
      getters = new Method[10];
      getterTypes = new int[10];
      writableFieldIndexes = new HashMap<String, Integer>(2);
      setters = new Method[2];
      setterTypes = new int[2];
  
      // Each object-id field is tied to the class it refers to, and each of those classes is tied
      // to the name of a load method.
      objectIdFieldClassNames.put("ResourceObjectId", "Resource");
      objectIdFieldClassNames.put("UserObjectId", "User");
      addLoadAssociation("Resource", "loadResource");
      addLoadAssociation("User", "loadUser");
      fillDownFields = new String[] {"ResourceObjectId"};
     
        // Raw Class reference used only for the reflection lookups below.
        Class c =  ResourceAccess.class;
        
        try
        {
  
        // Index i of getters and getterTypes must agree with the number stored in fieldIndexes.
        // For example, "UserName" maps to 4, so getters[4] must be getUserName and getterTypes[4]
        // must be TYPE_STRING. Getters take no arguments, so the parameter array is null.
        getters[0] = c.getMethod("getUserObjectId",(Class[])null);
        getterTypes[0] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put("UserObjectId", Integer.valueOf(0));
        getters[1] = c.getMethod("getResourceObjectId",(Class[])null);
        getterTypes[1] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put("ResourceObjectId", Integer.valueOf(1));
        getters[2] = c.getMethod("getResourceId",(Class[])null);
        getterTypes[2] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("ResourceId", Integer.valueOf(2));
        getters[3] = c.getMethod("getResourceName",(Class[])null);
        getterTypes[3] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("ResourceName", Integer.valueOf(3));
        getters[4] = c.getMethod("getUserName",(Class[])null);
        getterTypes[4] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("UserName", Integer.valueOf(4));
        getters[5] = c.getMethod("getCreateDate",(Class[])null);
        getterTypes[5] = FieldTypes.TYPE_DATE;
        fieldIndexes.put("CreateDate", Integer.valueOf(5));
        getters[6] = c.getMethod("getLastUpdateDate",(Class[])null);
        getterTypes[6] = FieldTypes.TYPE_DATE;
        fieldIndexes.put("LastUpdateDate", Integer.valueOf(6));
        getters[7] = c.getMethod("getCreateUser",(Class[])null);
        getterTypes[7] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("CreateUser", Integer.valueOf(7));
        getters[8] = c.getMethod("getLastUpdateUser",(Class[])null);
        getterTypes[8] = FieldTypes.TYPE_STRING;
        fieldIndexes.put("LastUpdateUser", Integer.valueOf(8));
        getters[9] = c.getMethod("getObjectId",(Class[])null);
        getterTypes[9] = FieldTypes.TYPE_OBJECTID;
        fieldIndexes.put("ObjectId", Integer.valueOf(9));    
        
        // Setters have their own numbering in writableFieldIndexes, separate from fieldIndexes.
        // Each setter takes objectIdType as its single parameter type.
        setters[0] = c.getMethod("setUserObjectId", objectIdType);
        setterTypes[0] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put("UserObjectId", Integer.valueOf(0));
        setters[1] = c.getMethod("setResourceObjectId", objectIdType);
        setterTypes[1] = FieldTypes.TYPE_OBJECTID;
        writableFieldIndexes.put("ResourceObjectId", Integer.valueOf(1));
        }
        catch(NoSuchMethodException nsme)
        {
        // If any method is missing on ResourceAccess, the tables would be only partly filled.
        // Construction therefore fails with a BusinessObjectException that wraps the lookup error.
        throw new BusinessObjectException("Unable to initialize ResourceAccessHelper object", nsme);
        }
        // Both key fields must have a value. A record without either half of the user and resource
        // pair is not accepted.
        nonNullableFields.add("ResourceObjectId");
        nonNullableFields.add("UserObjectId");
      
      // Runs last, after all field tables above are filled.
      loadVarCharLengths();
    }

    
    public String[] getRequiredCreateFields()
    {
		return ResourceAccess.getRequiredCreateFields();
    }
	
	public String[] getAllFields()
	{
		return ResourceAccess.getAllFields();
	}

	public String[] getFilterableFields()
	{
		return ResourceAccess.getFilterableFields();
	}

	public String[] getWritableFields()
	{
		return ResourceAccess.getWritableFields();
	}
  
    public String[] getInternalDefaultLoadFields()
    {
		return ResourceAccess.getInternalDefaultLoadFields();
    }

    public String[] getMinimumXMLExportFields()
    {
		return ResourceAccess.getMinimumXMLExportFields();
    }

    /**
     * There is no separate main-field subset; the full field list is returned.
     */
    public String[] getMainFields()
    {
		return ResourceAccess.getAllFields();
    }

    /**
     * The same definition constant is passed directly in every load method below that calls
     * BOHelperBase.
     */
    protected BusinessObjectDef loadBODef()
    {
        return ResourceSecurityDef.RESOURCESECURITY_DEF;
    }
    
    public ResourceAccess newBusinessObject(Session session)
    {
        return new ResourceAccess(session);
    }
    
    public ResourceAccess newBusinessObject(Session session, 
        ObjectId objectId) throws BusinessObjectException
    {
        return new ResourceAccess(session, objectId);
    }

    protected ResourceAccess createFromRowSet(
                                    Session session,
                                    PrmRowSet   rowSet, 
                                    int         iIndex) 
        throws BusinessObjectException 
    {
		// A null or empty row set gives null instead of an object. iIndex is not range-checked
		// here.
		if ((rowSet != null) && (rowSet.getRecordCount() != 0)) 
		{
		    return new ResourceAccess(session, rowSet, iIndex);
		}

		return null;
    }

    /**
     * Lets generic code build arrays of the concrete element type. A size of zero gives an empty
     * array.
     */
    public ResourceAccess[] createBusinessObjectArray(int iSize)
    {
        return new ResourceAccess[iSize];
    }

    public BOIterator<ResourceAccess> load(
                            Session session, 
                            String[] fields, 
                            String sWhereClause, 
                            String sOrderBy, 
                            PRequestOptions options,
                            RemoteTXId txId)
    throws 
      ServerException, 
      NetworkException, 
      BusinessObjectException
    {
        // The requested fields are passed together with the default load fields and the full field
        // set. How a null or empty fields array is resolved is left to BOHelperBase.loadIterator.
        return BOHelperBase.loadIterator(
                                    session,
                                    ResourceSecurityDef.RESOURCESECURITY_DEF,
                                    fields,
                                    ResourceAccess.getInternalDefaultLoadFields(), 
                                    ResourceAccess.getInternalAllFieldsSet(),
                                    sWhereClause,
                                    sOrderBy,
                                    options,
                                    txId);
    }

    public BOIterator<ResourceAccess> load(
                            Session session, 
                            String[] fields, 
                            ObjectId[] objIds, 
                            PRequestOptions options,
                            RemoteTXId txId)
    throws 
      ServerException, 
      NetworkException, 
      BusinessObjectException
    {
        // Same as the where-clause load, except that rows are chosen by the given object ids
        // instead of a filter.
        return BOHelperBase.loadIterator(
                                    session,
                                    ResourceSecurityDef.RESOURCESECURITY_DEF,
                                    fields, 
                                    ResourceAccess.getInternalDefaultLoadFields(), 
                                    ResourceAccess.getInternalAllFieldsSet(),
                                    objIds,
                                    options,
                                    txId);
    }

    public ObjectId[] create(
                    Session session, 
                    List  alObjects)
    throws 
      ServerException, 
      NetworkException, 
      BusinessObjectException
    {
        // toArray with a typed array throws ArrayStoreException if any element is not a
        // ResourceAccess. An empty list gives an empty array.
        return ResourceAccess.create(session,(ResourceAccess[])
            alObjects.toArray(new ResourceAccess[alObjects.size()]));
    }

    protected ObjectId[]  createInternal(
                        Session session,
                        List  alObjects,
                        PRequestOptions opt,
                        RemoteTXId txId) 
    throws 
       ServerException,
       NetworkException,
       BusinessObjectException
    {
        // The required create fields are handed to BOHelperBase.createObjects, together with the
        // caller's request options and transaction id.
        return BOHelperBase.createObjects(
                                    session,
                                    this.getRequiredCreateFields(),
                                    (ResourceAccess[])alObjects.toArray(new ResourceAccess[alObjects.size()]),
                                    opt,
                                    txId);
    }

    public BOIterator<ResourceAccess> load(
                            Session session, 
                            BusinessObject boParent, 
                            String[] fields, 
                            String sWhereClause, 
                            String sOrderBy)
    throws 
      ServerException, 
      NetworkException, 
      BusinessObjectException
    {
        // The result depends on the parent. A null parent loads all records through the session's
        // enterprise load manager. A User or Resource parent loads through that parent. Any other
        // parent type throws.
        BOIterator boi = null;
        
        if (boParent == null)
        {
            boi = session.getEnterpriseLoadManager().loadResourceAccess(fields, sWhereClause, sOrderBy);
        }
        else
        {
            if (boParent instanceof User)
            {
                // For a User parent only the field list is passed on, so sWhereClause and sOrderBy
                // have no effect. The loaded results are wrapped in a DetachedBOIterator.
                boi = new DetachedBOIterator( ((User) boParent).loadResourceAccess(fields));
            }
            else if (boParent instanceof Resource)
            {
                // A Resource parent receives the filter and sort order as well.
                boi = ((Resource) boParent).loadResourceAccess(fields, sWhereClause, sOrderBy);
            }
            else
            {
                 throw new BusinessObjectException("Invalid parent for this type of business object.");
            }
        }
        
        return boi;   
    }

    public BOIterator<ResourceAccess> load(
                            Session session, 
                            BusinessObject boParent, 
                            String[] fields, 
                            String sWhereClause, 
                            String sOrderBy, 
                            PRequestOptions options,
                            RemoteTXId txId)
    throws 
      ServerException, 
      NetworkException, 
      BusinessObjectException
    {
        // Unlike the overload above, every branch here goes through BOHelperBase and passes along
        // the request options and transaction id.
        BOIterator boi = null;
        
        if (boParent == null)
        {
            boi = BOHelperBase.loadIterator(
                        session,
                        ResourceSecurityDef.RESOURCESECURITY_DEF,
                        fields, 
                        ResourceAccess.getInternalDefaultLoadFields(), 
                        ResourceAccess.getInternalAllFieldsSet(),
                        sWhereClause,
                        sOrderBy,
                        options,
                        txId);
        }
        else
        {
            if (boParent instanceof User)
            {
                // The parent's ObjectId is paired with the child's UserObjectId. For a user whose
                // ObjectId is 42, only rows with UserObjectId 42 are returned, further narrowed by
                // sWhereClause.
                boi = BOHelperBase.loadIterator(
                        boParent,
                        ResourceSecurityDef.RESOURCESECURITY_DEF,
                        ResourceAccess.getInternalDefaultLoadFields(), 
                        fields, 
                        sWhereClause,
                        sOrderBy,
                        new String[]{"ObjectId"},
                        new String[]{"UserObjectId"},
                        ResourceAccess.getInternalAllFieldsSet(),
                        options,
                        txId);
            }
            else if (boParent instanceof Resource)
            {
                // Same pairing as for a user, but the parent's ObjectId is matched against
                // ResourceObjectId, so only the given resource's access records are returned.
                boi = BOHelperBase.loadIterator(
                        boParent,
                        ResourceSecurityDef.RESOURCESECURITY_DEF,
                        ResourceAccess.getInternalDefaultLoadFields(), 
                        fields, 
                        sWhereClause,
                        sOrderBy,
                        new String[]{"ObjectId"},
                        new String[]{"ResourceObjectId"},
                        ResourceAccess.getInternalAllFieldsSet(),
                        options,
                        txId);
            }
            else
            {
                 // Only User and Resource are accepted as parents, and the check comes before any
                 // load is attempted.
                 throw new BusinessObjectException("Invalid parent for this type of business object.");
            }
        }
        
        return boi;   
    }

    
  public BOIterator<ResourceAccess> load(Session session, String[] fields, ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Delegates to the static load on ResourceAccess, without request options or a transaction id.
    return ResourceAccess.load(session, fields, objIds);
  }


  public ResourceAccess load(Session session, String[] fields, ObjectId objId)
      throws ServerException, NetworkException, BusinessObjectException
    {
      return ResourceAccess.load(session, fields, objId);
    }


  
  public void update(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
      // Always throws, whatever the list holds, including an empty list, since updateAllowed is
      // false.
      throw new BusinessObjectException("ResourceAccess objects may not be updated.");
  }
  protected void updateInternal(Session session, List  alObjects, 
                                    PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("ResourceAccess objects may not be updated.");
        }
  
  public void delete(Session session, List alObjects)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Same list-to-array conversion as create. A non-ResourceAccess element throws
    // ArrayStoreException before anything is deleted.
    ResourceAccess.delete(session, (ResourceAccess[])alObjects.toArray(new ResourceAccess[alObjects.size()]));
  }
    
    public void delete(Session session, List alBOs, ObjectId replacementParent)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A replacement parent is not supported for these records, so this variant always throws.
        throw new BusinessObjectException(
            "ResourceAccess objects may not be deleted with a replacement parent.");
    }
  
    protected void deleteInternal(
                           Session session,
                           List  alObjects,
                           PRequestOptions opt,
                           RemoteTXId txId) 
        throws 
            ServerException, 
            NetworkException, 
            BusinessObjectException
    {
        // Passes the converted array to BOHelperBase.deleteObjects with null as the third
        // argument, plus the caller's options and transaction id.
        BOHelperBase.deleteObjects(
                                 session,
                                 (ResourceAccess[])alObjects.toArray(new ResourceAccess[alObjects.size()]),
                                 null,
                                 opt,
                                 txId);
    }
    
}
