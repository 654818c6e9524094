/*
 * Describes the ResourceCodeType business object to the generic machinery in BOHelperImpl and
 * routes its load, create, update and delete calls. The constructor registers the key and
 * non-nullable fields, load associations toward codes and assignments, and nine reflective getters
 * and five setters whose slot numbers are recorded by field name. Public create, update and
 * delete, and the loads by ObjectId without options, delegate to static methods on
 * ResourceCodeType. The Internal variants and the loads that take options and a transaction id
 * call BOHelperBase with the type definition. Loads that take a parent pick their query from the
 * parent's runtime type.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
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
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Only code in this package can create instances, because the constructor has package access.
 */
public class ResourceCodeTypeHelper extends BOHelperImpl<ResourceCodeType>
	implements InternalBOHelper<ResourceCodeType>
{
	ResourceCodeTypeHelper()
		throws BusinessObjectException
	{
		// Unlike ResourceCodeHelper, it sets no default parent class, ObjectId field mapping or
		// fill-down fields. Types are the parents that codes refer to through CodeTypeObjectId.
		super("ResourceCodeType", false, false, false);
		keyFields.add("ObjectId");
		pluralName = "ResourceCodeTypes";
		loggingFieldName = "Name";
		wsdlGroup = "Code";
		// Nine getter slots, 0 to 8, and five setter slots, 0 to 4. These counts must match the
		// slots filled below, or a slot stays null or an assignment overflows.
		fieldIndexes = new HashMap<String, Integer>(9);
		getters = new Method[9];
		getterTypes = new int[9];
		writableFieldIndexes = new HashMap<String, Integer>(5);
		setters = new Method[5];
		setterTypes = new int[5];
		// Two loaders are registered for ResourceCode children: one for root codes only and one
		// for all codes.
		this.addLoadAssociation("ResourceCode", "loadRootResourceCodes");
		this.addLoadAssociation("ResourceCode", "loadAllResourceCodes");
		this.addLoadAssociation("ResourceCodeAssignment", "loadResourceCodeAssignments");
		Class resourceCodeTypeClass = ResourceCodeType.class;
		// Reflective accessors, each with its field value type code
		try
		{
			// Slot i ties getters[i] to getterTypes[i]. For example, IsSecureCode sits in getter
			// slot 4 as TYPE_BOOLEAN, and it is also setter slot 4, taking booleanType.
			getters[0] =
				resourceCodeTypeClass.getMethod("getObjectId", (Class[]) null);
			getterTypes[0] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("ObjectId", 0);
			getters[1] =
				resourceCodeTypeClass.getMethod("getSequenceNumber", (Class[]) null);
			getterTypes[1] = FieldTypes.TYPE_INT;
			fieldIndexes.put("SequenceNumber", 1);
			getters[2] =
				resourceCodeTypeClass.getMethod("getName", (Class[]) null);
			getterTypes[2] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("Name", 2);
			getters[3] =
				resourceCodeTypeClass.getMethod("getLength", (Class[]) null);
			getterTypes[3] = FieldTypes.TYPE_INT;
			fieldIndexes.put("Length", 3);
			getters[4] =
				resourceCodeTypeClass.getMethod("getIsSecureCode", (Class[]) null);
			getterTypes[4] = FieldTypes.TYPE_BOOLEAN;
			fieldIndexes.put("IsSecureCode", 4);
			getters[5] =
				resourceCodeTypeClass.getMethod("getCreateDate", (Class[]) null);
			getterTypes[5] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("CreateDate", 5);
			getters[6] =
				resourceCodeTypeClass.getMethod("getLastUpdateDate", (Class[]) null);
			getterTypes[6] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("LastUpdateDate", 6);
			getters[7] =
				resourceCodeTypeClass.getMethod("getCreateUser", (Class[]) null);
			getterTypes[7] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("CreateUser", 7);
			getters[8] =
				resourceCodeTypeClass.getMethod("getLastUpdateUser", (Class[]) null);
			getterTypes[8] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("LastUpdateUser", 8);
			// Setter slots 0 to 4 hold the same fields as getter slots 0 to 4. The create and
			// update dates and users, in slots 5 to 8, have getters only.
			setters[0] =
				resourceCodeTypeClass.getMethod("setObjectId", objectIdType);
			setterTypes[0] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ObjectId", 0);
			setters[1] =
				resourceCodeTypeClass.getMethod("setSequenceNumber", intType);
			setterTypes[1] = FieldTypes.TYPE_INT;
			writableFieldIndexes.put("SequenceNumber", 1);
			setters[2] =
				resourceCodeTypeClass.getMethod("setName", stringType);
			setterTypes[2] = FieldTypes.TYPE_STRING;
			writableFieldIndexes.put("Name", 2);
			setters[3] =
				resourceCodeTypeClass.getMethod("setLength", intType);
			setterTypes[3] = FieldTypes.TYPE_INT;
			writableFieldIndexes.put("Length", 3);
			setters[4] =
				resourceCodeTypeClass.getMethod("setIsSecureCode", booleanType);
			setterTypes[4] = FieldTypes.TYPE_BOOLEAN;
			writableFieldIndexes.put("IsSecureCode", 4);
		}
		catch (NoSuchMethodException e)
		{
			// A missing accessor on ResourceCodeType fails construction of the helper at once.
			throw new BusinessObjectException("Unable to initialize ResourceCodeTypeHelper object", e);
		}
		nonNullableFields.add("Name");
		nonNullableFields.add("IsSecureCode");
		nonNullableFields.add("Length");
		nonNullableFields.add("SequenceNumber");
		nonNullableFields.add("ObjectId");
		loadVarCharLengths();
	}

	@Override
	public String[] getRequiredCreateFields()
	{
		return ResourceCodeType.getRequiredCreateFields();
	}

	@Override
	public String[] getAllFields()
	{
		return ResourceCodeType.getAllFields();
	}

	@Override
	public String[] getFilterableFields()
	{
		return ResourceCodeType.getFilterableFields();
	}

	@Override
	public String[] getWritableFields()
	{
		return ResourceCodeType.getWritableFields();
	}

	@Override
	public String[] getInternalDefaultLoadFields()
	{
		return ResourceCodeType.getInternalDefaultLoadFields();
	}

	@Override
	public String[] getMinimumXMLExportFields()
	{
		return ResourceCodeType.getMinimumXMLExportFields();
	}

	/**
	 * For this type the main fields are the full field list.
	 */
	@Override
	public String[] getMainFields()
	{
		return ResourceCodeType.getAllFields();
	}

	@Override
	protected BusinessObjectDef loadBODef()
	{
		return ResourceCodeTypeDef.RESOURCECODETYPE_DEF;
	}

	@Override
	public ResourceCodeType newBusinessObject(Session session)
	{
		return new ResourceCodeType(session);
	}

	@Override
	public ResourceCodeType newBusinessObject(Session session, ObjectId objectId)
		throws BusinessObjectException
	{
		return new ResourceCodeType(session, objectId);
	}

	/**
	 * Returns null for a null or empty row set. Otherwise iIndex selects the row, and this method
	 * does not check its range.
	 */
	@Override
	protected ResourceCodeType createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
		throws BusinessObjectException
	{
		if (rowSet == null || rowSet.getRecordCount() == 0)
		{
			return null;
		}
		return new ResourceCodeType(session, rowSet, iIndex);
	}

	@Override
	public ResourceCodeType[] createBusinessObjectArray(int iSize)
	{
		return new ResourceCodeType[iSize];
	}

	/**
	 * Passes the caller's fields along with the type's default load fields and its full field set
	 * to BOHelperBase.
	 */
	@Override
	public BOIterator<ResourceCodeType> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return BOHelperBase.loadIterator(session, ResourceCodeTypeDef.RESOURCECODETYPE_DEF,
			fields, ResourceCodeType.getInternalDefaultLoadFields(),
			ResourceCodeType.getInternalAllFieldsSet(),
			sWhereClause, sOrderBy, options, txId);
	}

	@Override
	public BOIterator<ResourceCodeType> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return BOHelperBase.loadIterator(session, ResourceCodeTypeDef.RESOURCECODETYPE_DEF,
			fields, ResourceCodeType.getInternalDefaultLoadFields(),
			ResourceCodeType.getInternalAllFieldsSet(), 
			objIds, options, txId);
	}

	/**
	 * Copies the raw List into a typed array, so an element that is not a ResourceCodeType raises
	 * ArrayStoreException before any call is made.
	 */
	@Override
	public ObjectId[] create(Session session, List alObjects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return ResourceCodeType.create(session,
			(ResourceCodeType[]) alObjects.toArray(new ResourceCodeType[alObjects.size()]));
	}

	/**
	 * Unlike create, hands the required create fields, the options and the transaction id straight
	 * to BOHelperBase.
	 */
	@Override
	protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return BOHelperBase.createObjects(session, getRequiredCreateFields(),
			(ResourceCodeType[]) alObjects.toArray(new ResourceCodeType[alObjects.size()]),
			opt, txId);
	}

	/**
	 * With no parent, loads through the enterprise load manager. An assignment or a code refers to
	 * one type, so that single result is wrapped in a DetachedBOIterator and the where and order
	 * clauses are not used. Any other parent throws.
	 */
	@Override
	public BOIterator<ResourceCodeType> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy)
		throws ServerException, NetworkException, BusinessObjectException
	{
		if (boParent == null)
		{
			return session.getEnterpriseLoadManager().
				loadResourceCodeTypes(fields, sWhereClause, sOrderBy);
		}
		if (boParent instanceof ResourceCodeAssignment)
		{
			return new DetachedBOIterator(((ResourceCodeAssignment)boParent).loadResourceCodeType(fields));
		}
		if (boParent instanceof ResourceCode)
		{
			return new DetachedBOIterator(((ResourceCode)boParent).loadResourceCodeType(fields));
		}
		else
		{
			throw new BusinessObjectException("Invalid parent for this type of business object.");
		}
	}

	/**
	 * Every branch goes through BOHelperBase.loadIterator, so the where and order clauses apply
	 * here even for single-type parents. The arrays pair a parent field with a type field: an
	 * assignment's ResourceCodeTypeObjectId is matched to ObjectId, and a code's CodeTypeObjectId
	 * is matched to ObjectId.
	 */
	@Override
	public BOIterator<ResourceCodeType> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		if (boParent == null)
		{
			return BOHelperBase.loadIterator(session, ResourceCodeTypeDef.RESOURCECODETYPE_DEF,
				fields, ResourceCodeType.getInternalDefaultLoadFields(),
				ResourceCodeType.getInternalAllFieldsSet(), sWhereClause,
				sOrderBy, options, txId);
		}
		if (boParent instanceof ResourceCodeAssignment)
		{
			return BOHelperBase.loadIterator(boParent, ResourceCodeTypeDef.RESOURCECODETYPE_DEF,
				ResourceCodeType.getInternalDefaultLoadFields(), fields, sWhereClause,
				sOrderBy, new String [] {"ResourceCodeTypeObjectId"}, new String [] {"ObjectId"},
				ResourceCodeType.getInternalAllFieldsSet(), options, txId);
		}
		if (boParent instanceof ResourceCode)
		{
			return BOHelperBase.loadIterator(boParent, ResourceCodeTypeDef.RESOURCECODETYPE_DEF,
				ResourceCodeType.getInternalDefaultLoadFields(), fields, sWhereClause,
				sOrderBy, new String [] {"CodeTypeObjectId"}, new String [] {"ObjectId"},
				ResourceCodeType.getInternalAllFieldsSet(), options, txId);
		}
		else
		{
			throw new BusinessObjectException("Invalid parent for this type of business object.");
		}
	}

	@Override
	public BOIterator<ResourceCodeType> load(Session session, String[] fields, ObjectId[] objIds)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return ResourceCodeType.load(session, fields, objIds);
	}

	@Override
	public ResourceCodeType load(Session session, String[] fields, ObjectId objId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return ResourceCodeType.load(session, fields, objId);
	}

	/**
	 * Public update delegates to ResourceCodeType.update, while updateInternal is the path that
	 * carries options and a transaction id.
	 */
	@Override
	public void update(Session session, List alObjects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		ResourceCodeType.update(session,
			(ResourceCodeType[]) alObjects.toArray(new ResourceCodeType[alObjects.size()]));
	}

	@Override
	protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		BOHelperBase.updateObjects(session,
			(ResourceCodeType[]) alObjects.toArray(new ResourceCodeType[alObjects.size()]),
			opt, txId);
	}

	@Override
	public void delete(Session session, List alObjects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		ResourceCodeType.delete(session,
			(ResourceCodeType[]) alObjects.toArray(new ResourceCodeType[alObjects.size()]));
	}

	/**
	 * Always throws, so types can only be deleted through the overload without a replacement
	 * parent.
	 */
	@Override
	public void delete(Session session, List alObjects, ObjectId replacementParent)
		throws ServerException, NetworkException, BusinessObjectException
	{
		throw new BusinessObjectException("ResourceCodeType objects may not be deleted with a replacement parent.");
	}

	/**
	 * Deletes through BOHelperBase with the given options and transaction, passing null in the
	 * argument that follows the array.
	 */
	@Override
	protected void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		BOHelperBase.deleteObjects(session,
			(ResourceCodeType[]) alObjects.toArray(new ResourceCodeType[alObjects.size()]),
			null, opt, txId);
	}
}
