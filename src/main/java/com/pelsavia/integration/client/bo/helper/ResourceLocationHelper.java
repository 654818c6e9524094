/*
 * Describes the ResourceLocation business object to the generic helper code and routes its load,
 * create, update and delete calls. The constructor builds parallel reflection tables. Each
 * readable field gets a Method in getters, a type code in getterTypes and a name-to-index entry in
 * fieldIndexes, all at the same index. The writable subset is recorded the same way in setters,
 * setterTypes and writableFieldIndexes. Field lists come from static methods of ResourceLocation.
 * Loads go to BOHelperBase.loadIterator with ResourceLocationDef.RESOURCELOCATION_DEF or through
 * the session's enterprise load manager, and only a null parent is accepted.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceLocationDef;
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
import com.pelsavia.integration.client.bo.object.ResourceLocation;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Typed to ResourceLocation through both generic parents, so every raw List it receives is
 * converted to a ResourceLocation[] before being handed on.
 */
public class ResourceLocationHelper extends BOHelperImpl<ResourceLocation>
        implements InternalBOHelper<ResourceLocation>
{
    /**
     * Package-private, so only code in this package can build the helper; construction fails with
     * BusinessObjectException if any accessor named below is missing from ResourceLocation.
     */
    ResourceLocationHelper ()
            throws BusinessObjectException
    {
        super("ResourceLocation", false, false, false);

        // If the ObjectId fields is not used, there must be other fields in the keyFields

        // to uniquely identify business objects of this type.
        this.keyFields.add("ObjectId");
        this.pluralName = "ResourceLocations";
        // This tells if there is a special field called "Name".
        this.loggingFieldName = "";
        // wsdlGroup and apiVersion are per-type settings; RiskCategoryHelper sets AdminCategory
        // and V2 where this helper sets Global and V1.
        this.wsdlGroup = "Global";
        this.apiVersion = "V1";

        // Capacities must match the registrations below: eight readable fields fill slots 0 to 7,
        // and a ninth would need all three sized up, or the store into getters[8] throws
        // ArrayIndexOutOfBoundsException.
        this.fieldIndexes = new HashMap<String, Integer>(8);
        this.getters = new Method[8];
        this.getterTypes = new int[8];

        // Only four fields are writable: ObjectId, ResourceObjectId, Longitude and Latitude. The
        // create and update dates and users get getters but no setters, so they stay read-only
        // through this helper.
        this.writableFieldIndexes = new HashMap<String, Integer>(4);
        this.setters = new Method[4];
        this.setterTypes = new int[4];

        // Track names of fields linking to parents.
        this.objectIdFieldClassNames.put("ResourceObjectId", "Resource");

        // Ties the Resource association to the method name loadResource; the ResourceObjectId link
        // registered above points at the same Resource class.
        this.addLoadAssociation("Resource", "loadResource");

        // Accessors are looked up by exact name and parameter type, so renaming one on
        // ResourceLocation shows up here as NoSuchMethodException.
        Class<ResourceLocation> cls = ResourceLocation.class;
		try
		{
			// Record getter methods.
			this.getters[0] = cls.getMethod("getObjectId", (Class[]) null);
			// A null parameter-type array makes getMethod look for a no-argument method. Index 0
			// ties getters[0], getterTypes[0] and the ObjectId entry in fieldIndexes together, so
			// all three must use the same number.
			this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("ObjectId", 0);
			this.getters[1] = cls.getMethod("getResourceObjectId", (Class[]) null);
			this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("ResourceObjectId", 1);
			// Both coordinates are doubles, which matches doubleType in their setters at indexes 2
			// and 3.
			this.getters[2] = cls.getMethod("getLongitude", (Class[]) null);
			this.getterTypes[2] = FieldTypes.TYPE_DOUBLE;
			this.fieldIndexes.put("Longitude", 2);
			this.getters[3] = cls.getMethod("getLatitude", (Class[]) null);
			this.getterTypes[3] = FieldTypes.TYPE_DOUBLE;
			this.fieldIndexes.put("Latitude", 3);
			// Indexes 4 to 7 are audit fields and are registered with getters only.
			this.getters[4] = cls.getMethod("getCreateDate", (Class[]) null);
			this.getterTypes[4] = FieldTypes.TYPE_DATE;
			this.fieldIndexes.put("CreateDate", 4);
			this.getters[5] = cls.getMethod("getLastUpdateDate", (Class[]) null);
			this.getterTypes[5] = FieldTypes.TYPE_DATE;
			this.fieldIndexes.put("LastUpdateDate", 5);
			this.getters[6] = cls.getMethod("getCreateUser", (Class[]) null);
			this.getterTypes[6] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("CreateUser", 6);
			this.getters[7] = cls.getMethod("getLastUpdateUser", (Class[]) null);
			this.getterTypes[7] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("LastUpdateUser", 7);

			// Record setter methods.
			this.setters[0] = cls.getMethod("setObjectId", objectIdType);
			// Setter indexes are counted separately from getter indexes; they coincide here only
			// because the four writable fields are also the first four readable ones.
			this.setterTypes[0] = FieldTypes.TYPE_OBJECTID;
			this.writableFieldIndexes.put("ObjectId", 0);
			this.setters[1] = cls.getMethod("setResourceObjectId", objectIdType);
			this.setterTypes[1] = FieldTypes.TYPE_OBJECTID;
			this.writableFieldIndexes.put("ResourceObjectId", 1);
			this.setters[2] = cls.getMethod("setLongitude", doubleType);
			this.setterTypes[2] = FieldTypes.TYPE_DOUBLE;
			this.writableFieldIndexes.put("Longitude", 2);
			this.setters[3] = cls.getMethod("setLatitude", doubleType);
			this.setterTypes[3] = FieldTypes.TYPE_DOUBLE;
			this.writableFieldIndexes.put("Latitude", 3);
		}
		catch(NoSuchMethodException e)
		{
			// Keeps the reflection failure as the cause, so the missing method name is still
			// carried with the exception.
			throw new BusinessObjectException("Unable to initialize ResourceLocationHelper object", e);
		}

        // Initialize Helper.
        this.loadVarCharLengths();
    }

    /**
     * Also used by createInternal, which passes this list to BOHelperBase.createObjects.
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        return ResourceLocation.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields()
    {
        return ResourceLocation.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return ResourceLocation.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return ResourceLocation.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ResourceLocation.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return ResourceLocation.getMinimumXMLExportFields();
    }

    @Override
    public String[] getMainFields()
    {
        // Returns the full field list, the same source as getAllFields.
        return ResourceLocation.getAllFields();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        // The same definition constant that the load methods below pass to
        // BOHelperBase.loadIterator.
        return ResourceLocationDef.RESOURCELOCATION_DEF;
    }

    @Override
    public ResourceLocation newBusinessObject (Session sObject)
    {
        return new ResourceLocation(sObject);
    }

    @Override
    public ResourceLocation newBusinessObject (Session sObject, ObjectId oid)
            throws BusinessObjectException
    {
        return new ResourceLocation(sObject, oid);
    }

    /**
     * Returns null rather than throwing when the row set is null or has no rows. rowNum is not
     * range-checked here and is passed straight to the ResourceLocation constructor.
     */
    protected ResourceLocation createFromRowSet (Session        sObject,
                                               PrmRowSet     rs,
                                               int           rowNum)
            throws BusinessObjectException
    {
        try
        {
            if (rs == null || rs.size() == 0)
            {
                return null;
            }

            return new ResourceLocation(sObject, rs, rowNum);
        }
        catch (Exception ex)
        {
            // Any failure, including a runtime exception from size() or the constructor, is
            // rewrapped with the same message and the original as cause, so callers only ever see
            // BusinessObjectException.
            throw new BusinessObjectException(ex.getMessage(), ex);
        }
    }

    @Override
    public ResourceLocation[] createBusinessObjectArray (int iSize)
    {
        return new ResourceLocation[iSize];
    }

    @Override
    public BOIterator<ResourceLocation> load(Session sObject, String[] fields, String sWhereClause,
                                          String sOrderBy, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Server query by where and order-by clauses; the type's default load fields and full
        // field set are passed alongside the caller's field list.
        return BOHelperBase.loadIterator(sObject, ResourceLocationDef.RESOURCELOCATION_DEF,
                                     fields, ResourceLocation.getInternalDefaultLoadFields(),
                                     ResourceLocation.getInternalAllFieldsSet(),
                                     sWhereClause, sOrderBy, options, txId);
    }

    @Override
    public BOIterator<ResourceLocation> load(Session sObject, String[] fields,
                                          ObjectId[] oka, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the clause-based load, but it selects rows by an array of ObjectIds instead of a
        // where clause.
        return BOHelperBase.loadIterator(sObject, ResourceLocationDef.RESOURCELOCATION_DEF,
                                     fields, ResourceLocation.getInternalDefaultLoadFields(),
                                     ResourceLocation.getInternalAllFieldsSet(),
                                     oka, options, txId);
    }

    @Override
    public ObjectId[] create(Session sObject, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // toArray copies the raw List into a typed array, and an element that is not a
        // ResourceLocation makes it throw ArrayStoreException. An empty list passes a zero-length
        // array on.
        return ResourceLocation.create(sObject, (ResourceLocation[]) alObjects.toArray(new ResourceLocation[alObjects.size()]));
    }

    @Override
    protected ObjectId[] createInternal (Session sObject, List alObjects,
                                            PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike create, this path carries request options and a transaction id, and supplies the
        // required-create field list itself.
        return BOHelperBase.createObjects(sObject,
                                     this.getRequiredCreateFields(),
                                     (ResourceLocation []) alObjects.toArray(new ResourceLocation[alObjects.size()]),
                                     opt, txId);
    }

    @Override
    public BOIterator<ResourceLocation> load(Session sObject, BusinessObject boParent,
                                          String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
    	// No parent type is supported. A null parent loads across the enterprise through the
    	// session, and any non-null parent falls through to the exception.
    	if (boParent == null)
            return sObject.getEnterpriseLoadManager().loadResourceLocations(fields, sWhereClause, sOrderBy);
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<ResourceLocation> load(Session sObject, BusinessObject boParent,
                                          String[] fields, String sWhereClause, String sOrderBy,
                                          PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
    	// Options-and-transaction variant of the parent load; with a null parent it makes the same
    	// loadIterator call as the clause-based load above.
    	if (boParent == null)
    		return BOHelperBase.loadIterator(sObject, ResourceLocationDef.RESOURCELOCATION_DEF,
                    fields, ResourceLocation.getInternalDefaultLoadFields(),
                    ResourceLocation.getInternalAllFieldsSet(),
                    sWhereClause, sOrderBy, opt, txId);
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<ResourceLocation> load(Session sObject, String[] fields, ObjectId[] oka)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The short overloads skip options and transaction id and delegate to ResourceLocation's
        // static load methods.
        return ResourceLocation.load(sObject, fields, oka);
    }

    @Override
    public ResourceLocation load(Session sObject, String[] fields, ObjectId oid)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return ResourceLocation.load(sObject, fields, oid);
    }

    @Override
    public void update(Session sObject, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Uses the same array conversion as create, so a foreign element raises
        // ArrayStoreException before any update is sent.
        ResourceLocation.update(sObject, (ResourceLocation []) alObjects.toArray(new ResourceLocation[alObjects.size()]));
    }

    @Override
    protected void updateInternal(Session sObject, List alObjects,
                                     PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOHelperBase.updateObjects(sObject,
                              (ResourceLocation []) alObjects.toArray(new ResourceLocation[alObjects.size()]),
                              opt, txId);
    }

    @Override
    public void delete(Session sObject, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ResourceLocation.delete(sObject, ((ResourceLocation []) alObjects.toArray(new ResourceLocation[alObjects.size()])));
    }

    @Override
    public void delete (Session sObject, List alObjects, ObjectId newParentId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, whatever list or new parent id is supplied.
        throw new BusinessObjectException("ResourceLocation objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session sObject, List alObjects,
                                     PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes null between the array and the options. The replacement-parent overload throws
        // before it can reach any delete.
        BOHelperBase.deleteObjects(sObject,
                              (ResourceLocation []) alObjects.toArray(new ResourceLocation[alObjects.size()]),
                              null, opt, txId);
    }

    protected BusinessObject createBusinessObjectFromRowSet(Session sObject,
                                                            PrmRowSet rs,
                                                            int i)
        throws BusinessObjectException
    {
        // Non-generic entry point that returns createFromRowSet's result as a BusinessObject,
        // including its null for an empty row set.
        return this.createFromRowSet(sObject, rs, i);
    }
}
