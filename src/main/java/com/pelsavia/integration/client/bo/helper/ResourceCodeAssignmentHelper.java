/*
 * Describes the ResourceCodeAssignment business object to the generic helper machinery and routes
 * its load, create, update and delete calls. The constructor fills reflective field tables that
 * later code uses to read and write fields by name: parallel getter and setter Method arrays,
 * their type codes, name-to-index maps, key fields, non-nullable fields and foreign-key class
 * names. The public create, update and delete methods turn the caller's List into a typed array
 * and call static methods on ResourceCodeAssignment. The Internal variants and the option-taking
 * loads go to BOHelperBase with ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF. Parent-based
 * loads choose a path from the parent's runtime type, and a null parent means an enterprise-wide
 * load.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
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
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Provides helper methods for the {@link com.pelsavia.integration.client.bo.object.ResourceCodeAssignment ResourceCodeAssignment} 
 * business object.
 * 
 * @see com.pelsavia.integration.client.bo.object.ResourceCodeAssignment ResourceCodeAssignment
 */
public class ResourceCodeAssignmentHelper extends BOHelperImpl<ResourceCodeAssignment>
                                 implements InternalBOHelper<ResourceCodeAssignment>
{
	/**
	 * @throws BusinessObjectException
	 */
	ResourceCodeAssignmentHelper() throws BusinessObjectException
	{
		super("ResourceCodeAssignment", 
				  false,
				  false,
				  false);

		globalFlag = false;
		// The key has two parts, set just below: the resource and the resource code type. The
		// chosen ResourceCodeObjectId is not part of the key, even though it is non-nullable and
		// writable.
		multiPartKey = true;
		
		// Assign the Key fields.
		keyFields.add("ResourceObjectId");
		keyFields.add("ResourceCodeTypeObjectId");
		
		pluralName = "ResourceCodeAssignments";

		loggingFieldName = "";		
		
		wsdlGroup = "Resource";
		
		// Assign the fields managed by this helper.
		fieldIndexes = new HashMap<String, Integer>(13);

		// Setup the getters
		getters = new Method[13];
		// The 13 slots must match the getter registrations below, which use indices 0 through 12.
		// A new field needs this count raised, or the assignment throws
		// ArrayIndexOutOfBoundsException during construction.
		getterTypes = new int[13];
		
		// Setup the writable fields
		writableFieldIndexes = new HashMap<String, Integer>(2);
		
		// Setup the setters
		setters = new Method[2];
		// Only two fields get setters: ResourceObjectId and ResourceCodeObjectId.
		// ResourceCodeTypeObjectId is a key field and non-nullable, yet it has no setter, so it
		// can only be read through these tables.
		setterTypes = new int[2];
		
		// Specify the name and class to use for fields that are of the form <TableName>ObjectId 
		objectIdFieldClassNames.put("ResourceCodeObjectId", "ResourceCode");
		// All three foreign-key fields are paired with the business object class they refer to, so
		// each ObjectId value can be tied to its related object type.
		objectIdFieldClassNames.put("ResourceCodeTypeObjectId", "ResourceCodeType");
		objectIdFieldClassNames.put("ResourceObjectId", "Resource");
				
		// Setup load by structure associations
		addLoadAssociation("ResourceCodeType", "loadResourceCodeType");		
		addLoadAssociation("ResourceCode", "loadResourceCode");
		addLoadAssociation("Resource", "loadResource");
		
		// Create the field indexes and the method pointers to the getters
		Class<?> c = ResourceCodeAssignment.class;
		
		// Each lookup finds a getter by its exact string name. A renamed or misspelled method
		// throws NoSuchMethodException, which is handled at the end of this block. For each field,
		// the same index must be used in getters, getterTypes and fieldIndexes. For example,
		// "ResourceCodeValue" maps to 5, getters[5] is getResourceCodeValue and getterTypes[5] is
		// TYPE_STRING.
		try
		{
			// ResourceObjectId
			getters[0] = c.getMethod("getResourceObjectId", (Class<?>[]) null);
			getterTypes[0] = FieldTypes.TYPE_OBJECTID;  // The database type stored in the field
			fieldIndexes.put("ResourceObjectId", Integer.valueOf(0));
			
			// ResourceCodeTypeObjectId
			getters[1] = c.getMethod("getResourceCodeTypeObjectId", (Class<?>[]) null);
			getterTypes[1] = FieldTypes.TYPE_OBJECTID;  // The database type stored in the field
			fieldIndexes.put("ResourceCodeTypeObjectId", Integer.valueOf(1));

			// ResourceCodeObjectId
			getters[2] = c.getMethod("getResourceCodeObjectId", (Class<?>[]) null);
			getterTypes[2] = FieldTypes.TYPE_OBJECTID;  // The database type stored in the field
			fieldIndexes.put("ResourceCodeObjectId", Integer.valueOf(2));
			
			// ResourceCodeTypeName
			getters[3] = c.getMethod("getResourceCodeTypeName", (Class<?>[]) null);
			getterTypes[3] = FieldTypes.TYPE_STRING;  // The database type stored in the field
			fieldIndexes.put("ResourceCodeTypeName", Integer.valueOf(3));

			// ResourceCodeDescription
			getters[4] = c.getMethod("getResourceCodeDescription", (Class<?>[]) null);
			getterTypes[4] = FieldTypes.TYPE_STRING;  // The database type stored in the field
			fieldIndexes.put("ResourceCodeDescription", Integer.valueOf(4));
			
			// ResourceCodeValue
			getters[5] = c.getMethod("getResourceCodeValue", (Class<?>[]) null);
			getterTypes[5] = FieldTypes.TYPE_STRING;  // The database type stored in the field
			fieldIndexes.put("ResourceCodeValue", Integer.valueOf(5));
			
			// ResourceName
			getters[6] = c.getMethod("getResourceName", (Class<?>[]) null);
			getterTypes[6] = FieldTypes.TYPE_STRING;  // The database type stored in the field
			fieldIndexes.put("ResourceName", Integer.valueOf(6));
			
			// ResourceId
			getters[7] = c.getMethod("getResourceId", (Class<?>[]) null);
			getterTypes[7] = FieldTypes.TYPE_STRING;  // The database type stored in the field
			fieldIndexes.put("ResourceId", Integer.valueOf(7));
			
			// CreateDate
			getters[8] = c.getMethod("getCreateDate", (Class<?>[]) null);
			getterTypes[8] = FieldTypes.TYPE_DATE;  // The database type stored in the field
			fieldIndexes.put("CreateDate", Integer.valueOf(8));
			
			// LastUpdateDate
			getters[9] = c.getMethod("getLastUpdateDate", (Class<?>[]) null);
			getterTypes[9] = FieldTypes.TYPE_DATE;  // The database type stored in the field
			fieldIndexes.put("LastUpdateDate", Integer.valueOf(9));
			
			// CreateUser
			getters[10] = c.getMethod("getCreateUser", (Class<?>[]) null);
			getterTypes[10] = FieldTypes.TYPE_STRING;  // The database type stored in the field
			fieldIndexes.put("CreateUser", Integer.valueOf(10));
			
			// LastUpdateUser
			getters[11] = c.getMethod("getLastUpdateUser", (Class<?>[]) null);
			getterTypes[11] = FieldTypes.TYPE_STRING;  // The database type stored in the field
			fieldIndexes.put("LastUpdateUser", Integer.valueOf(11));
			
			// ObjectId
			getters[12] = c.getMethod("getObjectId", (Class<?>[]) null);
			getterTypes[12] = FieldTypes.TYPE_OBJECTID;  // The database type stored in the field
			// ObjectId takes the last getter slot, 12, which fills the array of 13 exactly.
			fieldIndexes.put("ObjectId", Integer.valueOf(12));
			
			
			// Create the field indexes and the method pointers to the setters
			
			// ResourceObjectId
			setters[0] = c.getMethod("setResourceObjectId", objectIdType);
			setterTypes[0] = FieldTypes.TYPE_OBJECTID;
			// Setter indices are a separate numbering from getter indices. ResourceObjectId is 0
			// in both, but ResourceCodeObjectId is getter 2 and setter 1. Lookups in
			// writableFieldIndexes must therefore only be used against setters and setterTypes.
			writableFieldIndexes.put("ResourceObjectId", Integer.valueOf(0));
			
			// ResourceCodeObjectId
			setters[1] = c.getMethod("setResourceCodeObjectId", objectIdType);
			setterTypes[1] = FieldTypes.TYPE_OBJECTID;
			// setters[1] fills the last slot of the two-element setter arrays.
			writableFieldIndexes.put("ResourceCodeObjectId", Integer.valueOf(1));

		} catch(NoSuchMethodException e)
		{
			// Any missing method makes the whole constructor fail, so no helper is ever built with
			// only part of its tables filled.
			throw new BusinessObjectException("Unable to initialize ResourceCodeAssignmentHelper object", e);
		}
		
		// NonNullable fields	 
		nonNullableFields.add("ResourceObjectId");
		nonNullableFields.add("ResourceCodeObjectId");
		// All three foreign keys are non-nullable, including ResourceCodeTypeObjectId, which has
		// no setter.
		nonNullableFields.add("ResourceCodeTypeObjectId");
	
		// This runs last, after every field table above has been filled.
		this.loadVarCharLengths();
	}

	// BOHelper.getRequiredCreateFields method implementation
	@Override
	public String[] getRequiredCreateFields()
	{
		// This and the other field-list methods below return the static lists defined on
		// ResourceCodeAssignment, so the helper and the object class share one definition.
		return ResourceCodeAssignment.getRequiredCreateFields();
	}

	// BOHelper.getAllFields method implementation
	@Override
	public String[] getAllFields()
	{
		return ResourceCodeAssignment.getAllFields();
	}

	// BOHelper.getFilterableFields method implementation
	@Override
	public String[] getFilterableFields()
	{
		return ResourceCodeAssignment.getFilterableFields();
	}

	// BOHelper.getWritableFields method implementation
	@Override
	public String[] getWritableFields()
	{
		return ResourceCodeAssignment.getWritableFields();
	}

	// BOHelper.getInternalDefaultLoadFields method implementation
	@Override
	public String[] getInternalDefaultLoadFields()
	{
		return ResourceCodeAssignment.getInternalDefaultLoadFields();
	}

	// BOHelper.getMinimumXMLExportFields method implementation
	@Override
	public String[] getMinimumXMLExportFields()
	{
		return ResourceCodeAssignment.getMinimumXMLExportFields();
	}
	
	// BOHelper.getMainFields method implementation
	@Override
	public String[] getMainFields()
	{
		// The main fields are the same list as all fields; there is no separate subset.
		return ResourceCodeAssignment.getAllFields();
	}

	// BOHelperImpl.loadBODef method implementation
	@Override
	protected BusinessObjectDef loadBODef()
	{
		// Every BOHelperBase load call in this class passes this same definition constant
		// directly.
		return ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF;
	}
	
	// BOHelper.newBusinessObject(Session) method implementation
	@Override
	public ResourceCodeAssignment newBusinessObject(Session session)
	{
		return new ResourceCodeAssignment(session);
	}
	
	// BOHelper.newBusinessObject(session, ObjectId) method implementation
	@Override
	public ResourceCodeAssignment newBusinessObject(Session session,
													ObjectId key)
		throws BusinessObjectException
	{
		return new ResourceCodeAssignment(session, key);
	}
	
	// BOHelperImpl.createFromRowSet method implementation
	@Override
	protected ResourceCodeAssignment createFromRowSet(Session session,
												PrmRowSet rowSet,
												int iIndex)
		throws BusinessObjectException
	{
		// A null or empty row set gives null instead of an object. The method does not check
		// iIndex against the record count.
		if ((rowSet == null) || (rowSet.getRecordCount() == 0))
		{
			return null;
		}
		
		// Builds the object from the row at iIndex of a row set that has at least one record.
		return new ResourceCodeAssignment(session, rowSet, iIndex);
	}
	
	// BOHelper.createBusinessObjectArray method implementation
	@Override
	public ResourceCodeAssignment[] createBusinessObjectArray(int iSize)
	{
		// Returns an array of iSize null slots. A negative size throws NegativeArraySizeException.
		return new ResourceCodeAssignment[iSize];
	}

	// BOHelper.load(Session, String[], String, String, PRequestOptions, RemoteTXId) method implementation
	@Override
	public BOIterator<ResourceCodeAssignment> load(Session session,
										  String[] sFields,
										  String sWhereClause,
										  String sOrderBy,
										  PRequestOptions options,
										  RemoteTXId txId)
		throws ServerException, 
		NetworkException, 
		BusinessObjectException
	{
		// Loads by where clause and order by, with no parent. The caller's sFields is passed
		// together with the default load fields and the full set of valid field names.
		return BOHelperBase.loadIterator(session,
										 ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF,
										 sFields,
										 ResourceCodeAssignment.getInternalDefaultLoadFields(),
										 ResourceCodeAssignment.getInternalAllFieldsSet(),									  
										 sWhereClause,
										 sOrderBy,
										 options,
										 txId);
	}

	// BOHelper.load(Session, String[] sFields, ObjectId[], PRequestOptions, RemoteTXId) method implementation
	@Override
	public BOIterator<ResourceCodeAssignment> load(Session session, String[] sFields, ObjectId[] keys, PRequestOptions options, RemoteTXId txId) 
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Same as the where-clause load, but the rows are chosen by the given keys and there is no
		// where clause or ordering.
		return BOHelperBase.loadIterator(session,
										 ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF,
										 sFields,
										 ResourceCodeAssignment.getInternalDefaultLoadFields(),
										 ResourceCodeAssignment.getInternalAllFieldsSet(),									  
										 keys,
										 options,
										 txId);
	}	
	
	// BOHelper.create method implementation
	@Override
	public ObjectId[] create(Session session,
				 List alObjects)
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// If an element of the raw List is not a ResourceCodeAssignment, toArray throws
		// ArrayStoreException. An empty list becomes a zero-length array.
		return ResourceCodeAssignment.create(session, (ResourceCodeAssignment[]) alObjects.toArray(
				 new ResourceCodeAssignment[alObjects.size()]));
	}

	// BOHelperImpl.createInternal method implementation
	@Override
	protected ObjectId[] createInternal(Session session,
					   List alObjects,
					   PRequestOptions opt,
					   RemoteTXId txId)
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// Unlike the public create, this passes the required create fields along with the caller's
		// options and transaction id.
		return BOHelperBase.createObjects(session, getRequiredCreateFields(), 
								 (ResourceCodeAssignment[]) alObjects.toArray(new ResourceCodeAssignment[alObjects.size()]),
								 opt,
								 txId);
	}

	// BOHelper.load(Session, BusinessObject, String[], String, String) method implementation
	@Override
	public BOIterator<ResourceCodeAssignment> load(Session session,
									  BusinessObject boParent,
									  String[] sFields,
									  String sWhereClause,
									  String sOrderBy)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// If the parent is null then treat this as an enterprise-wide data retrieval request
		if (boParent == null)
		{
			// A null parent means an enterprise-wide load through the session's load manager.
			return session.getEnterpriseLoadManager().loadResourceCodeAssignments(sFields,
																		sWhereClause,
																		sOrderBy);
		}
		else if (boParent instanceof Resource)
		{
			// Each parent type has its own loader for its assignments. The instanceof checks are
			// tried in order, and the first match is used.
			return ((Resource) boParent).loadResourceCodeAssignments(sFields,
														   sWhereClause,
														   sOrderBy);
		}
		// ResourceCode parent
		else if (boParent instanceof ResourceCode)
		{
			// Delegates to the resource code's own loader for its assignments.
			return ((ResourceCode) boParent).loadResourceCodeAssignments(sFields,
															   sWhereClause,
															   sOrderBy);
		}				
		// ResourceCodeType parent
		else if (boParent instanceof ResourceCodeType)
		{
			// Delegates to the code type's own loader for its assignments.
			return ((ResourceCodeType) boParent).loadResourceCodeAssignments(sFields,
																   sWhereClause,
																   sOrderBy);
		}
		else
		{
			// Any parent that is not a Resource, ResourceCode or ResourceCodeType is rejected.
			throw new BusinessObjectException("Invalid parent for this type of business object.");
		}
	}
	
	// BOHelper.load(Session, BusinessObject, String[], String, String, PRequestOptions, RemoteTXId) method implementation
	@Override
	public BOIterator<ResourceCodeAssignment> load(Session session,
										  BusinessObject boParent,
										  String[] sFields,
										  String sWhereClause,
										  String sOrderBy,
										  PRequestOptions options,
										  RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Same parent dispatch as the overload above, but every branch goes to BOHelperBase with
		// the caller's options and transaction id, not to the parent's own loader.
		if (boParent == null)
		{
			// A null parent uses the session overload, with the same argument order as the
			// unparented load.
			return BOHelperBase.loadIterator(session,
											 ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF,
											 sFields,
											 ResourceCodeAssignment.getInternalDefaultLoadFields(),
											 ResourceCodeAssignment.getInternalAllFieldsSet(),									  
											 sWhereClause,
											 sOrderBy,
											 options,
											 txId);
		}
		else if (boParent instanceof Resource)
		{
			// Links the parent's "ObjectId" to this object's "ResourceObjectId". The default load
			// fields come before sFields here, which is the reverse of the session overload, so
			// keep the order when editing.
			return BOHelperBase.loadIterator(boParent, 
											 ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF,
											 ResourceCodeAssignment.getInternalDefaultLoadFields(),
											 sFields,
											 sWhereClause,											 
											 sOrderBy,
											 new String[]{"ObjectId"},
											 new String [] {"ResourceObjectId"},
											 ResourceCodeAssignment.getInternalAllFieldsSet(),
											 options,
											 txId);
		}
		// ResourceCode parent
		else if (boParent instanceof ResourceCode)
		{
			// Same as the Resource branch, but the parent's ObjectId is matched to
			// ResourceCodeObjectId.
			return BOHelperBase.loadIterator(boParent, 
											 ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF,
											 ResourceCodeAssignment.getInternalDefaultLoadFields(),
											 sFields,
											 sWhereClause,											 
											 sOrderBy,
											 new String[]{"ObjectId"},
											 new String [] {"ResourceCodeObjectId"},
											 ResourceCodeAssignment.getInternalAllFieldsSet(),
											 options,
											 txId);
		}			
		// ResourceCodeType parent
		else if (boParent instanceof ResourceCodeType)
		{
			// Same again, but the parent's ObjectId is matched to ResourceCodeTypeObjectId.
			return BOHelperBase.loadIterator(boParent, 
											 ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF,
											 ResourceCodeAssignment.getInternalDefaultLoadFields(),
											 sFields,
											 sWhereClause,											 
											 sOrderBy,
											 new String[]{"ObjectId"},
											 new String [] {"ResourceCodeTypeObjectId"},
											 ResourceCodeAssignment.getInternalAllFieldsSet(),
											 options,
											 txId);
		}
		else
		{
			// Other parent types are rejected, as in the overload without options.
			throw new BusinessObjectException("Invalid parent for this type of business object.");
		}
	}	
	
	// BOHelper.load(Session, String[], ObjectId[]) method implementation
	@Override
	public BOIterator<ResourceCodeAssignment> load(Session session, String[] sFields, ObjectId[] keys)
		throws ServerException, 
		NetworkException, 
		BusinessObjectException
	{
		// Loads by an array of keys through the object class's static load.
		return ResourceCodeAssignment.load(session, sFields, keys);
	}
	
	
	// BOHelper.load(Session, String[], ObjectId) method implementation
	@Override
	public ResourceCodeAssignment load(Session session, String[] sFields, ObjectId key)
		throws ServerException, 
		NetworkException, 
		BusinessObjectException
	{
		// Single-key form that returns one object, not an iterator.
		return ResourceCodeAssignment.load(session, sFields, key);
	}
	
	// BOHelper.update method implementation
	@Override
	public void update(Session session,
			   List alObjects)
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// Same List-to-array conversion as create, so the same ArrayStoreException rule applies to
		// non-matching elements.
		ResourceCodeAssignment.update(session, (ResourceCodeAssignment[]) alObjects.toArray(
				 new ResourceCodeAssignment[alObjects.size()]));
	}

	// BOHelperImpl.updateInternal method implementation
	@Override
	protected void updateInternal(Session session,
					 List alObjects,
					 PRequestOptions opt,
					 RemoteTXId txId)
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// Internal update that forwards the caller's options and transaction id.
		BOHelperBase.updateObjects(session,
								 (ResourceCodeAssignment[]) alObjects.toArray(new ResourceCodeAssignment[alObjects.size()]),
								 opt,
								 txId);		
	}
	
	// BOHelper.delete method implementation
	@Override
	public void delete(Session session,
			   List alObjects)
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// Deletes through the object class's static delete after the same array conversion.
		ResourceCodeAssignment.delete(session, (ResourceCodeAssignment[]) alObjects.toArray(
				 new ResourceCodeAssignment[alObjects.size()]));
	}

	// BOHelper.delete method implementation
	@Override
	public void delete(Session session,
				   List alObjects,
				   ObjectId replacementParent)
			throws ServerException,
				   NetworkException,
				   BusinessObjectException
	{
		// Deletion with a replacement parent is not supported for this object.
		throw new BusinessObjectException("ResourceCodeAssignment objects may not be deleted with a replacement parent.");
	}
	
	// BOHelperImpl.deleteInternal method implementation
	@Override
	protected void deleteInternal(Session session,
					 List alObjects,
					 PRequestOptions opt,
					 RemoteTXId txId)
		throws ServerException,
			   NetworkException,
			   BusinessObjectException
	{
		// Forwards with null as the third argument, plus the caller's options and transaction id.
		BOHelperBase.deleteObjects(session,
								 (ResourceCodeAssignment[]) alObjects.toArray(new ResourceCodeAssignment[alObjects.size()]), null,
								 opt,
								 txId);		
	}
}
