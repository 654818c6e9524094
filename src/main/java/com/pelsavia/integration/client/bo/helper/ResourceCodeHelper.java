/*
 * Describes the ResourceCode business object to the generic machinery in BOHelperImpl and routes
 * its load, create, update and delete calls. The constructor fills the inherited metadata: key and
 * non-nullable fields, the default parent class, load associations, and parallel arrays of
 * reflective getters and setters whose slot numbers are recorded by field name. Public create,
 * update and delete, and the loads by ObjectId without options, hand off to static methods on
 * ResourceCode. The Internal variants and the loads that take options and a transaction id call
 * BOHelperBase with the ResourceCode definition instead. Loads that take a parent pick their query
 * from the parent's runtime type.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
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
public class ResourceCodeHelper extends BOHelperImpl<ResourceCode>
	implements InternalBOHelper<ResourceCode>
{
	ResourceCodeHelper()
		throws BusinessObjectException
	{
		super("ResourceCode", false, false, false);
		// Codes form a tree: ParentObjectId points at another ResourceCode, as registered in
		// objectIdFieldClassNames below, while each code also belongs to a ResourceCodeType.
		globalFlag = false;
		hierarchical = true;
		keyFields.add("ObjectId");
		pluralName = "ResourceCodes";
		defaultParentClassName = "ResourceCodeType";
		loggingFieldName = "CodeValue";
		wsdlGroup = "Code";
		// These sizes must match the slots filled in the try block: 11 getters at indexes 0 to 10
		// and 6 setters at indexes 0 to 5. Adding a field means growing the array, filling the
		// next slot and mapping the name to that index, or a slot stays null or an assignment
		// overflows.
		fieldIndexes = new HashMap<String, Integer>(11);
		getters = new Method[11];
		getterTypes = new int[11];
		writableFieldIndexes = new HashMap<String, Integer>(6);
		setters = new Method[6];
		setterTypes = new int[6];
		// Maps each ObjectId-valued foreign key field to the business object class it refers to; a
		// code's parent is itself a ResourceCode.
		objectIdFieldClassNames.put("CodeTypeObjectId", "ResourceCodeType");
		objectIdFieldClassNames.put("ParentObjectId", "ResourceCode");
		// Pairs each related class with a loader method name; ResourceCode is listed twice, once
		// for the parent and once for the children.
		this.addLoadAssociation("ResourceCodeType", "loadResourceCodeType");
		this.addLoadAssociation("ResourceCode", "loadParentResourceCode");
		this.addLoadAssociation("ResourceCode", "loadResourceCodeChildren");
		this.addLoadAssociation("ResourceCodeAssignment", "loadResourceCodeAssignments");
		this.addLoadAssociation("Resource", "loadResources");
		fillDownFields = new String[] {"ResourceCodeType.ObjectId->CodeTypeObjectId", "ParentObjectId"};
		drivingReferences = new String[][] {
			{"CodeTypeObjectId"}};
		referencedObjects.put("CodeTypeObjectId", "ResourceCodeType");
		Class resourceCodeClass = ResourceCode.class;
		// Reflective accessors, each with its field value type code
		try
		{
			// Slot i ties getters[i] to getterTypes[i], and fieldIndexes gives the slot for a
			// name. For example, CodeValue maps to 4, so getters[4] is getCodeValue and its value
			// is read as TYPE_STRING.
			getters[0] =
				resourceCodeClass.getMethod("getCodeTypeObjectId", (Class[]) null);
			getterTypes[0] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("CodeTypeObjectId", 0);
			getters[1] =
				resourceCodeClass.getMethod("getParentObjectId", (Class[]) null);
			getterTypes[1] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("ParentObjectId", 1);
			getters[2] =
				resourceCodeClass.getMethod("getObjectId", (Class[]) null);
			getterTypes[2] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("ObjectId", 2);
			getters[3] =
				resourceCodeClass.getMethod("getSequenceNumber", (Class[]) null);
			getterTypes[3] = FieldTypes.TYPE_INT;
			fieldIndexes.put("SequenceNumber", 3);
			getters[4] =
				resourceCodeClass.getMethod("getCodeValue", (Class[]) null);
			getterTypes[4] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("CodeValue", 4);
			getters[5] =
				resourceCodeClass.getMethod("getDescription", (Class[]) null);
			getterTypes[5] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("Description", 5);
			getters[6] =
				resourceCodeClass.getMethod("getCodeTypeName", (Class[]) null);
			getterTypes[6] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("CodeTypeName", 6);
			getters[7] =
				resourceCodeClass.getMethod("getCreateDate", (Class[]) null);
			getterTypes[7] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("CreateDate", 7);
			getters[8] =
				resourceCodeClass.getMethod("getLastUpdateDate", (Class[]) null);
			getterTypes[8] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("LastUpdateDate", 8);
			getters[9] =
				resourceCodeClass.getMethod("getCreateUser", (Class[]) null);
			getterTypes[9] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("CreateUser", 9);
			getters[10] =
				resourceCodeClass.getMethod("getLastUpdateUser", (Class[]) null);
			getterTypes[10] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("LastUpdateUser", 10);
			// Setter slots 0 to 5 hold the same fields as getter slots 0 to 5. CodeTypeName and
			// the create and update dates and users have getters only, so they appear in
			// fieldIndexes but not in writableFieldIndexes.
			setters[0] =
				resourceCodeClass.getMethod("setCodeTypeObjectId", objectIdType);
			setterTypes[0] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("CodeTypeObjectId", 0);
			setters[1] =
				resourceCodeClass.getMethod("setParentObjectId", objectIdType);
			setterTypes[1] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ParentObjectId", 1);
			setters[2] =
				resourceCodeClass.getMethod("setObjectId", objectIdType);
			setterTypes[2] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ObjectId", 2);
			setters[3] =
				resourceCodeClass.getMethod("setSequenceNumber", intType);
			setterTypes[3] = FieldTypes.TYPE_INT;
			writableFieldIndexes.put("SequenceNumber", 3);
			setters[4] =
				resourceCodeClass.getMethod("setCodeValue", stringType);
			setterTypes[4] = FieldTypes.TYPE_STRING;
			writableFieldIndexes.put("CodeValue", 4);
			setters[5] =
				resourceCodeClass.getMethod("setDescription", stringType);
			setterTypes[5] = FieldTypes.TYPE_STRING;
			writableFieldIndexes.put("Description", 5);
		}
		catch (NoSuchMethodException e)
		{
			// A missing accessor on ResourceCode fails construction of the helper at once, instead
			// of failing later on first use of that field.
			throw new BusinessObjectException("Unable to initialize ResourceCodeHelper object", e);
		}
		nonNullableFields.add("CodeValue");
		nonNullableFields.add("CodeTypeObjectId");
		nonNullableFields.add("SequenceNumber");
		nonNullableFields.add("ObjectId");
		loadVarCharLengths();
	}

	@Override
	public String[] getRequiredCreateFields()
	{
		return ResourceCode.getRequiredCreateFields();
	}

	@Override
	public String[] getAllFields()
	{
		return ResourceCode.getAllFields();
	}

	@Override
	public String[] getFilterableFields()
	{
		return ResourceCode.getFilterableFields();
	}

	@Override
	public String[] getWritableFields()
	{
		return ResourceCode.getWritableFields();
	}

	@Override
	public String[] getInternalDefaultLoadFields()
	{
		return ResourceCode.getInternalDefaultLoadFields();
	}

	@Override
	public String[] getMinimumXMLExportFields()
	{
		return ResourceCode.getMinimumXMLExportFields();
	}

	/**
	 * For this type the main fields are the full field list.
	 */
	@Override
	public String[] getMainFields()
	{
		return ResourceCode.getAllFields();
	}

	@Override
	protected BusinessObjectDef loadBODef()
	{
		return ResourceCodeDef.RESOURCECODE_DEF;
	}

	@Override
	public ResourceCode newBusinessObject(Session session)
	{
		return new ResourceCode(session);
	}

	@Override
	public ResourceCode newBusinessObject(Session session, ObjectId objectId)
		throws BusinessObjectException
	{
		return new ResourceCode(session, objectId);
	}

	/**
	 * Returns null for a null or empty row set instead of building an object. Otherwise iIndex
	 * selects the row, and this method does not check its range.
	 */
	@Override
	protected ResourceCode createFromRowSet(Session session, PrmRowSet rowSet, int iIndex)
		throws BusinessObjectException
	{
		if (rowSet == null || rowSet.getRecordCount() == 0)
		{
			return null;
		}
		return new ResourceCode(session, rowSet, iIndex);
	}

	@Override
	public ResourceCode[] createBusinessObjectArray(int iSize)
	{
		return new ResourceCode[iSize];
	}

	/**
	 * Runs a where and order query through BOHelperBase, passing the caller's fields together with
	 * ResourceCode's default load fields and its full field set.
	 */
	@Override
	public BOIterator<ResourceCode> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return BOHelperBase.loadIterator(session, ResourceCodeDef.RESOURCECODE_DEF,
			fields, ResourceCode.getInternalDefaultLoadFields(),
			ResourceCode.getInternalAllFieldsSet(),
			sWhereClause, sOrderBy, options, txId);
	}

	/**
	 * Same as the query load above, but selects rows by the given ObjectIds instead of by a where
	 * clause.
	 */
	@Override
	public BOIterator<ResourceCode> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return BOHelperBase.loadIterator(session, ResourceCodeDef.RESOURCECODE_DEF,
			fields, ResourceCode.getInternalDefaultLoadFields(),
			ResourceCode.getInternalAllFieldsSet(), 
			objIds, options, txId);
	}

	/**
	 * Copies the raw List into a typed array, so an element that is not a ResourceCode raises
	 * ArrayStoreException before anything is sent.
	 */
	@Override
	public ObjectId[] create(Session session, List alObjects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return ResourceCode.create(session,
			(ResourceCode[]) alObjects.toArray(new ResourceCode[alObjects.size()]));
	}

	/**
	 * Unlike create, passes the required create fields, the request options and the transaction id
	 * straight to BOHelperBase.
	 */
	@Override
	protected ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return BOHelperBase.createObjects(session, getRequiredCreateFields(),
			(ResourceCode[]) alObjects.toArray(new ResourceCode[alObjects.size()]),
			opt, txId);
	}

	/**
	 * With no parent, loads through the session's enterprise load manager. An assignment parent
	 * yields its one code wrapped in a DetachedBOIterator, and the where and order clauses are not
	 * used. A ResourceCodeType parent returns its codes through loadAllResourceCodes. Any other
	 * parent throws.
	 */
	@Override
	public BOIterator<ResourceCode> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy)
		throws ServerException, NetworkException, BusinessObjectException
	{
		if (boParent == null)
		{
			return session.getEnterpriseLoadManager().
				loadResourceCodes(fields, sWhereClause, sOrderBy);
		}
		if (boParent instanceof ResourceCodeAssignment)
		{
			return new DetachedBOIterator(((ResourceCodeAssignment)boParent).loadResourceCode(fields));
		}
		if (boParent instanceof ResourceCodeType)
		{
			return ((ResourceCodeType)boParent).loadAllResourceCodes(fields, sWhereClause,
				sOrderBy);
		}
		else
		{
			throw new BusinessObjectException("Invalid parent for this type of business object.");
		}
	}

	/**
	 * Makes the same choice by parent type as the overload above, but every branch goes through
	 * BOHelperBase.loadIterator with options and txId, and the where and order clauses apply in
	 * all of them. The two single-element arrays pair a parent field with a ResourceCode field: an
	 * assignment's ResourceCodeObjectId is matched to ObjectId, while a type's ObjectId is matched
	 * to CodeTypeObjectId.
	 */
	@Override
	public BOIterator<ResourceCode> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		if (boParent == null)
		{
			return BOHelperBase.loadIterator(session, ResourceCodeDef.RESOURCECODE_DEF,
				fields, ResourceCode.getInternalDefaultLoadFields(),
				ResourceCode.getInternalAllFieldsSet(), sWhereClause,
				sOrderBy, options, txId);
		}
		if (boParent instanceof ResourceCodeAssignment)
		{
			return BOHelperBase.loadIterator(boParent, ResourceCodeDef.RESOURCECODE_DEF,
				ResourceCode.getInternalDefaultLoadFields(), fields, sWhereClause,
				sOrderBy, new String [] {"ResourceCodeObjectId"}, new String [] {"ObjectId"},
				ResourceCode.getInternalAllFieldsSet(), options, txId);
		}
		if (boParent instanceof ResourceCodeType)
		{
			return BOHelperBase.loadIterator(boParent, ResourceCodeDef.RESOURCECODE_DEF,
				ResourceCode.getInternalDefaultLoadFields(), fields, sWhereClause,
				sOrderBy, new String [] {"ObjectId"}, new String [] {"CodeTypeObjectId"},
				ResourceCode.getInternalAllFieldsSet(), options, txId);
		}
		else
		{
			throw new BusinessObjectException("Invalid parent for this type of business object.");
		}
	}

	/**
	 * Delegates to ResourceCode.load; unlike the overloads that take options, no request options
	 * or transaction id are passed.
	 */
	@Override
	public BOIterator<ResourceCode> load(Session session, String[] fields, ObjectId[] objIds)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return ResourceCode.load(session, fields, objIds);
	}

	@Override
	public ResourceCode load(Session session, String[] fields, ObjectId objId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return ResourceCode.load(session, fields, objId);
	}

	/**
	 * Public update delegates to ResourceCode.update, while updateInternal is the path that
	 * carries options and a transaction id.
	 */
	@Override
	public void update(Session session, List alObjects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		ResourceCode.update(session,
			(ResourceCode[]) alObjects.toArray(new ResourceCode[alObjects.size()]));
	}

	@Override
	protected void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		BOHelperBase.updateObjects(session,
			(ResourceCode[]) alObjects.toArray(new ResourceCode[alObjects.size()]),
			opt, txId);
	}

	@Override
	public void delete(Session session, List alObjects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		ResourceCode.delete(session,
			(ResourceCode[])alObjects.toArray(new ResourceCode[alObjects.size()]));
	}

	/**
	 * Always throws, so codes can only be deleted without a replacement parent, through the other
	 * delete overload.
	 */
	@Override
	public void delete(Session session, List alObjects, ObjectId replacementParent)
		throws ServerException, NetworkException, BusinessObjectException
	{
		throw new BusinessObjectException("ResourceCode objects may not be deleted with a replacement parent.");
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
			(ResourceCode[])alObjects.toArray(new ResourceCode[alObjects.size()]),
				null, opt, txId);
	}
}
