/*
 * Describes ResourceRate business objects to the generic helper machinery and routes their create,
 * load, update and delete calls. The constructor fills the inherited metadata: reflective getter
 * and setter tables indexed by field name, field type codes, key, reference and non-nullable
 * fields. The field-list methods return ResourceRate's static lists. The data calls either go to
 * ResourceRate's static methods or, in the overloads that take request options and a transaction
 * id, to BOHelperBase. Parent-scoped loads accept only a null parent, meaning all rates, or a
 * Resource parent.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceRateDef;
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
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
* A set of utilities for handling ResourceRate business objects.
*/

public class ResourceRateHelper extends BOHelperImpl<ResourceRate> implements InternalBOHelper<ResourceRate>
{
	/**
	 * Package-private, so instances come from code in this package; it fails with
	 * BusinessObjectException if any reflective lookup below cannot find its method.
	 */
	ResourceRateHelper()
	throws BusinessObjectException
	{
	
		super("ResourceRate", false, false,false);
		globalFlag	= false;
		// ObjectId is the only key field registered for this type.
		keyFields.add("ObjectId" );
		pluralName = "ResourceRates" ;
		// Resource is the default parent, the same class the parent-scoped load methods accept
		// besides null.
		defaultParentClassName = "Resource" ;
		loggingFieldName = "" ;
		wsdlGroup		= "Resource";
					
		// Sizes 16 and 10 must match the number of getters and setters registered below, because
		// the index stored in each map is the array slot; for example "PricePerUnit3" maps to 7
		// and reads through getters[7] with getterTypes[7] = TYPE_COST. Adding a field means
		// growing both arrays and using the next free index.
		fieldIndexes = new HashMap<String,Integer>(16);
		getters = new Method[16];
		getterTypes = new int[16];
		writableFieldIndexes = new HashMap<String,Integer>(10);
		setters = new Method[10];
		setterTypes = new int[10];
			
		// Maps each ObjectId-valued reference field to the class its id points at.
		objectIdFieldClassNames.put("ResourceObjectId", "Resource" );
		objectIdFieldClassNames.put("ShiftPeriodObjectId", "ShiftPeriod" );
		
		// Pairs each referenced class name with the name of a loader method.
		addLoadAssociation("Resource", "loadResource" );
		addLoadAssociation("ShiftPeriod", "loadShiftPeriod" );
	
		// Only the Resource reference is listed as a fill-down field.
		fillDownFields = new String[] {
			"ResourceObjectId",
		};
	
		// Each inner array is one group of driving references; here there is a single group
		// holding ResourceObjectId, while the ShiftPeriod reference is listed separately as
		// non-driving.
		drivingReferences = new String[][] {
			{"ResourceObjectId"},
		};
	
		nonDrivingReferences = new String[] {
			"ShiftPeriodObjectId",
		};
	
		referencedObjects.put("ResourceObjectId", "Resource" );
		referencedObjects.put("ShiftPeriodObjectId", "ShiftPeriod" );
	
		Class bo_class = ResourceRate.class;
		try
		{
			// Passing null parameter types makes getMethod look up the public no-argument method.
			getters[0] = bo_class.getMethod("getObjectId", (Class[]) null);
			getterTypes[0] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("ObjectId", 0);
			
			getters[1] = bo_class.getMethod("getResourceObjectId", (Class[]) null);
			getterTypes[1] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("ResourceObjectId", 1);
			
			getters[2] = bo_class.getMethod("getShiftPeriodObjectId", (Class[]) null);
			getterTypes[2] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("ShiftPeriodObjectId", 2);
			
			getters[3] = bo_class.getMethod("getEffectiveDate", (Class[]) null);
			getterTypes[3] = FieldTypes.TYPE_BEGINDATE;
			fieldIndexes.put("EffectiveDate", 3);
			
			getters[4] = bo_class.getMethod("getMaxUnitsPerTime", (Class[]) null);
			getterTypes[4] = FieldTypes.TYPE_UNITSPERTIME;
			fieldIndexes.put("MaxUnitsPerTime", 4);
			
			getters[5] = bo_class.getMethod("getPricePerUnit", (Class[]) null);
			getterTypes[5] = FieldTypes.TYPE_COST;
			fieldIndexes.put("PricePerUnit", 5);
			
			getters[6] = bo_class.getMethod("getPricePerUnit2", (Class[]) null);
			getterTypes[6] = FieldTypes.TYPE_COST;
			fieldIndexes.put("PricePerUnit2", 6);
			
			getters[7] = bo_class.getMethod("getPricePerUnit3", (Class[]) null);
			getterTypes[7] = FieldTypes.TYPE_COST;
			fieldIndexes.put("PricePerUnit3", 7);
			
			getters[8] = bo_class.getMethod("getPricePerUnit4", (Class[]) null);
			getterTypes[8] = FieldTypes.TYPE_COST;
			fieldIndexes.put("PricePerUnit4", 8);
			
			getters[9] = bo_class.getMethod("getPricePerUnit5", (Class[]) null);
			getterTypes[9] = FieldTypes.TYPE_COST;
			fieldIndexes.put("PricePerUnit5", 9);
			
			// Fields 10 to 15 get getters only and are absent from writableFieldIndexes, so they
			// can be read but not written through the setter table.
			getters[10] = bo_class.getMethod("getResourceId", (Class[]) null);
			getterTypes[10] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("ResourceId", 10);
			
			getters[11] = bo_class.getMethod("getResourceName", (Class[]) null);
			getterTypes[11] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("ResourceName", 11);
			
			getters[12] = bo_class.getMethod("getCreateDate", (Class[]) null);
			getterTypes[12] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("CreateDate", 12);
			
			getters[13] = bo_class.getMethod("getLastUpdateDate", (Class[]) null);
			getterTypes[13] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("LastUpdateDate", 13);
			
			getters[14] = bo_class.getMethod("getCreateUser", (Class[]) null);
			getterTypes[14] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("CreateUser", 14);
			
			getters[15] = bo_class.getMethod("getLastUpdateUser", (Class[]) null);
			getterTypes[15] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("LastUpdateUser", 15);
			
				// Setter lookups must name the exact parameter type, taken here from inherited
				// type fields such as objectIdType and costType; a mismatch raises
				// NoSuchMethodException.
				setters[0] = bo_class.getMethod("setObjectId",
				objectIdType);
			setterTypes[0] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ObjectId", 0);
			
			setters[1] = bo_class.getMethod("setResourceObjectId",
				objectIdType);
			setterTypes[1] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ResourceObjectId", 1);
			
			setters[2] = bo_class.getMethod("setShiftPeriodObjectId",
				objectIdType);
			setterTypes[2] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ShiftPeriodObjectId", 2);
			
			setters[3] = bo_class.getMethod("setEffectiveDate",
				beginDateType);
			setterTypes[3] = FieldTypes.TYPE_BEGINDATE;
			writableFieldIndexes.put("EffectiveDate", 3);
			
			setters[4] = bo_class.getMethod("setMaxUnitsPerTime",
				unitsPerTimeType);
			setterTypes[4] = FieldTypes.TYPE_UNITSPERTIME;
			writableFieldIndexes.put("MaxUnitsPerTime", 4);
			
			setters[5] = bo_class.getMethod("setPricePerUnit",
				costType);
			setterTypes[5] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("PricePerUnit", 5);
			
			setters[6] = bo_class.getMethod("setPricePerUnit2",
				costType);
			setterTypes[6] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("PricePerUnit2", 6);
			
			setters[7] = bo_class.getMethod("setPricePerUnit3",
				costType);
			setterTypes[7] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("PricePerUnit3", 7);
			
			setters[8] = bo_class.getMethod("setPricePerUnit4",
				costType);
			setterTypes[8] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("PricePerUnit4", 8);
			
			setters[9] = bo_class.getMethod("setPricePerUnit5",
				costType);
			setterTypes[9] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("PricePerUnit5", 9);
			}
		catch (NoSuchMethodException ex)
		{
			// One missing getter or setter aborts construction of the whole helper, with the
			// reflection error as the cause.
			throw new BusinessObjectException("Unable to initialize ResourceRateHelper object",
				ex);
		}
	
		// ObjectId, the Resource reference and EffectiveDate are the fields registered as
		// non-nullable.
		nonNullableFields.add("ResourceObjectId");
		nonNullableFields.add("EffectiveDate");
		nonNullableFields.add("ObjectId");
		loadVarCharLengths();
	}
	
	@Override
	public String[] getRequiredCreateFields()
	{
		return ResourceRate.getRequiredCreateFields();
	}
	
	@Override
	public String[] getAllFields()
	{
		return ResourceRate.getAllFields();
	}
	
	@Override
	public String[] getFilterableFields()
	{
		return ResourceRate.getFilterableFields();
	}
	
	@Override
	public String[] getWritableFields()
	{
		return ResourceRate.getWritableFields();
	}
	
	@Override
	public String[] getInternalDefaultLoadFields()
	{
		return ResourceRate.getInternalDefaultLoadFields();
	}
	
	@Override
	public String[] getMinimumXMLExportFields()
	{
		return ResourceRate.getMinimumXMLExportFields();
	}
	
	/**
	 * The main fields are the same list as all fields for this type.
	 */
	@Override
	public String[] getMainFields()
	{
		return ResourceRate.getAllFields();
	}
	
	@Override
	protected BusinessObjectDef loadBODef()
	{
		return ResourceRateDef.RESOURCERATE_DEF;
	}

	@Override
	public ResourceRate newBusinessObject(Session session)
	{
		return new ResourceRate(session);
	}
	@Override
	public ResourceRate newBusinessObject(Session session, ObjectId id)
		throws BusinessObjectException
	{
		return new ResourceRate(session, id);
	}

	@Override
	protected ResourceRate createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
		throws BusinessObjectException
	{
		// A null or empty row set yields null instead of an object; iIndex is not range-checked
		// here.
		if (rowSet == null || rowSet.getRecordCount() == 0) return null;
		return new ResourceRate(session, rowSet, iIndex);
	}
	
	@Override
	public ResourceRate[] createBusinessObjectArray(int size)
	{
		return new ResourceRate[size];
	}
	
		@Override
		public BOIterator<ResourceRate> load(Session session, 
		String[] fields, String whereClause, String orderBy,
		PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		
		// Hands the caller's field list together with the default load fields and the full field
		// set to BOHelperBase, which returns an iterator over the matching rates.
		return BOHelperBase.loadIterator(session,
			ResourceRateDef.RESOURCERATE_DEF,
			fields,
			ResourceRate.getInternalDefaultLoadFields(),
			ResourceRate.getInternalAllFieldsSet(), 
			whereClause,
			orderBy,
			options,txId);
	}
	
	@Override
	public BOIterator<ResourceRate> load(Session session,
		String[] fields, ObjectId[] ids, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Same as the query overload, but selects rows by the given ids instead of a where clause.
		return BOHelperBase.loadIterator(session,
			ResourceRateDef.RESOURCERATE_DEF,
			fields,
			ResourceRate.getInternalDefaultLoadFields(),
			ResourceRate.getInternalAllFieldsSet(),  
			ids,
			options,txId);
	}
	
	@Override
	public ObjectId[] create(Session session, List alObjects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// toArray with a ResourceRate[] throws ArrayStoreException if the list holds any element
		// that is not a ResourceRate; the same holds for the update and delete conversions below.
		return ResourceRate.create(session,
			(ResourceRate[]) alObjects.toArray(new ResourceRate[alObjects.size()]));
	}
	
	@Override
	protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Passes the required create fields along with the objects so BOHelperBase receives the
		// required field list for this type.
		return BOHelperBase.createObjects(session, 
			getRequiredCreateFields(),
			(ResourceRate[]) alObjects.toArray(new ResourceRate[alObjects.size()]),
			options,txId);
	}
	
	@Override
	public BOIterator<ResourceRate> load(Session session, BusinessObject parent,
		String[] fields,
		String whereClause, String orderBy)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// A null parent loads rates through the session's enterprise load manager; a Resource
		// parent loads through that resource's own method; any other parent type is rejected.
		if (parent == null)
		{
			return session.getEnterpriseLoadManager().loadResourceRates(fields,
				whereClause, orderBy);
		} else if (parent instanceof Resource)
		{
			return ((Resource)parent).loadResourceRates(fields, whereClause, orderBy);
		} else
		{
			throw new BusinessObjectException(
				"Invalid parent for this type of business object.");
		}
	}
	
	@Override
	public BOIterator<ResourceRate> load(Session session, BusinessObject parent, String[] fields, String whereClause, String orderBy,
			PRequestOptions options, RemoteTXId txId)
			throws ServerException, NetworkException, BusinessObjectException
	{
		if (parent == null)
		{
			// Without a parent this matches the unscoped query load.
			return BOHelperBase.loadIterator(session,
							ResourceRateDef.RESOURCERATE_DEF,
							fields,
							ResourceRate.getInternalDefaultLoadFields(),
							ResourceRate.getInternalAllFieldsSet(),
							whereClause,
							orderBy,
							options,
							txId);
		} else if (parent instanceof Resource)
		{
			// For a Resource parent, the parent's "ObjectId" is paired with the rate's
			// "ResourceObjectId", tying the query to that resource's rates. In this overload the
			// default load fields come before the caller's fields, unlike the session-based call
			// above.
			return BOHelperBase.loadIterator(parent,
							ResourceRateDef.RESOURCERATE_DEF, 
							ResourceRate.getInternalDefaultLoadFields(),
							fields,
							whereClause,
							orderBy,
							new String[] {"ObjectId"},
							new String[] {"ResourceObjectId"},
							ResourceRate.getInternalAllFieldsSet(),
							options,txId);
		} else
		{
			throw new BusinessObjectException(
							"Invalid parent for this type of business object.");
		}
	}
	
	@Override
	public BOIterator<ResourceRate> load(Session session, String[] fields,
		ObjectId[] ids)
		throws ServerException, NetworkException,BusinessObjectException
	{
		// Both id-based loads delegate to ResourceRate's static loaders; this one returns an
		// iterator, the next a single object.
		return ResourceRate.load(session, fields, ids);
	}
	
	@Override
	public ResourceRate load(Session session, String[] fields,
		ObjectId id)
		throws ServerException, NetworkException,BusinessObjectException
	{
		return ResourceRate.load(session, fields, id);
	}
	
	@Override
	public void update(Session session, List alObjects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// The public update delegates to ResourceRate.update, while updateInternal takes options
		// and a transaction id and goes to BOHelperBase.
		ResourceRate.update(session,
			(ResourceRate[]) alObjects.toArray(new ResourceRate[alObjects.size()]));
	}
	
	@Override
	protected void updateInternal(Session session, List alObjects, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		BOHelperBase.updateObjects(session, 
			(ResourceRate[]) alObjects.toArray(new ResourceRate[alObjects.size()]),
			options,txId);
	}
	
	@Override
	public void delete(Session session, List alObjects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		ResourceRate.delete(session,
			(ResourceRate[]) alObjects.toArray(new ResourceRate[alObjects.size()]));
	}
	
	/**
	 * Deleting with a replacement parent is unsupported and throws regardless of the arguments.
	 */
	@Override
	public void delete(Session session, List alObjects, ObjectId replacementParent)
		throws ServerException, NetworkException, BusinessObjectException
	{
		throw new BusinessObjectException(
			"ResourceRate objects may not be deleted with a replacement parent.");
	}

	@Override
	protected void deleteInternal(Session session, List alObjects,
		PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Null is passed where a replacement parent would go, matching the rejection in the
		// overload above.
		BOHelperBase.deleteObjects(session, 
			(ResourceRate[]) alObjects.toArray(new ResourceRate[alObjects.size()]),null,
			options, txId);
	}

}
