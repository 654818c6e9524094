package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RolesDef;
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
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleLimit;
import com.pelsavia.integration.client.bo.object.RoleRate;
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * 		<b>Helper Delegate: Role</b>
 *		<pre>
 *		The Helper Delegate for the object Role.
 *		This object contains the 
 *		  - definition of the Role Object, which is a 
 *		      BusinessObjectDef
 *		  - the schema of the fields (their names, types, descriptions).
 * 
 *	</pre>
 **/
public class RoleHelper extends BOHelperImpl<Role> implements InternalBOHelper<Role>
{

	/**	<pre>
	 *	Constructor for the Role Helper object.
	 *	</pre>
	 *	@throws			BusinessObjectException
	 *						Unable to create the RoleHelper
	 **/
	RoleHelper() throws BusinessObjectException
	{
		// Registers this helper under the name "Role"; the three false flags go to BOHelperImpl
		// unchanged.
		super("Role", false, false, false); 
		// Roles form a tree through ParentObjectId, so the helper is marked hierarchical.
		hierarchical = true;
		// add keys
		keyFields.add("ObjectId");
		// Role can carry related codes, which the base class handles.
		supportsRelatedCodes = true;
		// Plural name used when a collection of roles is named.
		pluralName = "Roles";
		// Roles are identified in logs by Id rather than Name.
		loggingFieldName = "Id";
		// Role is grouped with resources rather than admin categories.
		wsdlGroup = "Resource";
		
		//fields
		fieldIndexes = new HashMap<String,Integer>(11);
		// Parallel readable tables sized 11, one slot per field registered below; fieldIndexes
		// maps each name to its slot.
		getters = new Method[11];  // array of getter methods corresponding to all the fields
		// Codes match those used by other helpers: 10 ObjectId, 9 int, 12 String, 4 date, and here
		// also 2 for the boolean field.
		getterTypes = new int[11];  // array of field types (Date, Boolean, Int, etc) corresponding to the getter methods
		
		// Seven writable fields, indexed independently of the readable tables.
		writableFieldIndexes = new HashMap<String,Integer>(7);
		// Only fields with a setter below can be written; dates and user fields stay read-only.
		setters = new Method[7]; //array of setter methods corresponding to all the writable fields
		// Each setter code must equal the getter code for the same field.
		setterTypes = new int[7];
		
		// ParentObjectId holds the ObjectId of another Role, which is what makes the hierarchy
		// self-referencing.
		objectIdFieldClassNames.put("ParentObjectId", "Role"); 
		// associations, relations
		addLoadAssociation("Role", "loadParentRole");
		// Both parent and children associations target Role; they are told apart only by the load
		// method name.
		addLoadAssociation("Role", "loadRoleChildren");
		// Role has associations to resource roles, assignments, rates and limits.
		addLoadAssociation("ResourceRole", "loadResourceRoles");
		// Assignments that use this role are reachable through the association.
		addLoadAssociation("ResourceAssignment", "loadResourceAssignments");
		// The rate association loads through loadRoleRate.
		addLoadAssociation("RoleRate", "loadRoleRate");
		// Limits are loaded as a collection through loadRoleLimits.
		addLoadAssociation("RoleLimit", "loadRoleLimits");
		
		// field meta data
		// include field name, field type, getter methods, etc
		
		fillDownFields = new String[] {"ParentObjectId"
		}; 
		
		// The allowed length of Id is bounded by the MaxRoleIdLength setting rather than only by
		// the column width.
		userDefinedFieldLengthLimits.add(new String[]{"Id", "MaxRoleIdLength"});

		// Reflection source for every getter and setter registered below.
		Class roleClass = Role.class;
		    
		// Any missing method aborts construction, so Role must declare every accessor named here.
		try 
		{
			// A null parameter array selects the no-argument getter.
			Class[] integerArray = null;
			getters[0] = roleClass.getMethod("getParentObjectId", integerArray);
			// ParentObjectId occupies slot 0 in both the readable and writable tables.
			getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ParentObjectId", 0);
			getters[1] = roleClass.getMethod("getObjectId", integerArray);
			// ObjectId is slot 1 in both tables, unlike RiskType where it is slot 0.
			getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", 1);
			getters[2] = roleClass.getMethod("getSequenceNumber", integerArray);
			// Code 9 pairs with intType in the SequenceNumber setter.
			getterTypes[2] = FieldTypes.TYPE_INT;
            fieldIndexes.put("SequenceNumber", 2);
			getters[3] = roleClass.getMethod("getId", integerArray);
			// Id is a String field, subject to the length limit registered above.
			getterTypes[3] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Id", 3);
			getters[4] = roleClass.getMethod("getName", integerArray);
			// Name uses the String code 12.
			getterTypes[4] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", 4);
			getters[5] = roleClass.getMethod("getResponsibilities", integerArray);
			// Responsibilities is stored as a String.
			getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Responsibilities", 5);
			getters[6] = roleClass.getMethod("getCreateDate", integerArray);
			// Code 4 marks the create and update date fields.
			getterTypes[6] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", 6);
			getters[7] = roleClass.getMethod("getLastUpdateDate", integerArray);
			// Last update date is read-only.
			getterTypes[7] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", 7);
			getters[8] = roleClass.getMethod("getCreateUser", integerArray);
			// Create and update user are readable Strings only.
			getterTypes[8] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", 8);
			getters[9] = roleClass.getMethod("getLastUpdateUser", integerArray);
			// LastUpdateUser has no setter yet is listed as non-nullable below.
			getterTypes[9] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", 9);
			getters[10] = roleClass.getMethod("getCalculateCostFromUnits", integerArray);
			// Code 2 is used only for the boolean CalculateCostFromUnits, matching booleanType in
			// its setter.
			getterTypes[10] = FieldTypes.TYPE_BOOLEAN;
            // Last readable slot; the array length of 11 must stay in step with this index.
            fieldIndexes.put("CalculateCostFromUnits", 10);
			
			// setter methods
			
			setters[0] = roleClass.getMethod("setParentObjectId",  new Class[]{objectIdType });
			// ParentObjectId is writable, so a role can be moved within the hierarchy.
			setterTypes[0] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ParentObjectId", 0);
			setters[1] = roleClass.getMethod("setObjectId",  new Class[]{objectIdType });
			// ObjectId uses the ObjectId code on both sides.
			setterTypes[1] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ObjectId", 1);
			// intType selects a setter taking a primitive int.
			setters[2] = roleClass.getMethod("setSequenceNumber",  new Class[]{intType });
			setterTypes[2] = FieldTypes.TYPE_INT;
			writableFieldIndexes.put("SequenceNumber", 2);
			// Id must be writable since it is a required, user-visible key.
			setters[3] = roleClass.getMethod("setId",  new Class[]{stringType });
			setterTypes[3] = FieldTypes.TYPE_STRING;
			writableFieldIndexes.put("Id", 3);
			// Name is writable and non-nullable.
			setters[4] = roleClass.getMethod("setName",  new Class[]{stringType });
			setterTypes[4] = FieldTypes.TYPE_STRING;
			writableFieldIndexes.put("Name", 4);
			// Responsibilities is writable but may be null.
			setters[5] = roleClass.getMethod("setResponsibilities",  new Class[]{stringType });
			setterTypes[5] = FieldTypes.TYPE_STRING;
			writableFieldIndexes.put("Responsibilities", 5);
			// booleanType selects a setter taking a primitive boolean.
			setters[6] = roleClass.getMethod("setCalculateCostFromUnits",  new Class[]{booleanType });
			setterTypes[6] = FieldTypes.TYPE_BOOLEAN;
			// Last writable slot; the array length of 7 must match.
			writableFieldIndexes.put("CalculateCostFromUnits", 6);
		} 
		catch (NoSuchMethodException e)
		{
			// Wraps the reflection failure so callers only see BusinessObjectException, keeping
			// the cause.
			throw new BusinessObjectException("Unable to initialize RoleHelper object", e);
		}

		// Fields that must never be null; ParentObjectId is not listed, so a role with no parent
		// is a top-level role.
		nonNullableFields.add("Name");
		nonNullableFields.add("CalculateCostFromUnits");
		nonNullableFields.add("Id");
		nonNullableFields.add("SequenceNumber");
		// LastUpdateUser must hold a value even though it can only be read here.
		nonNullableFields.add("LastUpdateUser");
		nonNullableFields.add("ObjectId");
	
		// Runs last, once every table is filled.
		loadVarCharLengths(); 
		
	}

	//	*********************************************************
	/**	<pre>
	 *	Returns the require fields for creating the role.
	 *	</pre>
	 *	@return			the required fields
	 **/
	@Override
	public String[] getRequiredCreateFields()
	{
		// Delegates to the static list on Role so helper and object share one definition.
		return Role.getRequiredCreateFields();
	}

	//	*********************************************************
	/**	<pre>
	 *	Returns the fields of data in the role.
	 *	</pre>
	 *	@return			the fields
	 **/
	@Override
	public String[] getAllFields()
	{
		// All readable fields as Role lists them.
		return Role.getAllFields();
	}

	/**	<pre>
	 *	Returns the fields of data in the role, that can be used in a filter.
	 *	</pre>
	 *	@return			the fields
	 **/
	@Override
	public String[] getFilterableFields()
	{
		// Filterable fields come from Role and may differ from getAllFields.
		return Role.getFilterableFields();
	}



	
	//	*********************************************************
	/**	<pre>
	 *	Returns the fields of data in the role that you can write
	 *	to.
	 *	</pre>
	 *	@return			the fields
	 **/
	@Override
	public String[] getWritableFields()
	{
		// Should list the same seven fields that have setters above.
		return Role.getWritableFields();
	}
	
	
	
	/**
	 * Fields loaded when the caller asks for none.
	 */
	@Override
	public String[] getInternalDefaultLoadFields()
	{
		return Role.getInternalDefaultLoadFields();
	}
	
	/**
	 * Smallest field set written on XML export.
	 */
	@Override
	public String[] getMinimumXMLExportFields()
	{
		return Role.getMinimumXMLExportFields();
	}
	
	/**
	 * Main fields are the full field list for this type.
	 */
	@Override
	public String[] getMainFields()
	{
		return Role.getAllFields();
	}
	
	//	*********************************************************
	/**	<pre>
	 *	Returns the BO definition for Role.
	 *	</pre>
	 *	@return			BusinessObjectDef
	 **/
	@Override
	protected BusinessObjectDef loadBODef()
	{
		// The definition is RolesDef.ROLES_DEF, with a plural name, unlike the helper class.
		return RolesDef.ROLES_DEF;
	}

	//	*********************************************************
	/**	<pre>
	 *	Returns thenew Role object.
	 *	</pre>
	 *	@param session			the session to attach to the object
	 *	@return			Role
	 **/
	@Override
	public Role newBusinessObject(Session session)
	{
		// New unsaved Role bound to the session.
		return new Role(session);
	}

	//	*********************************************************
	/**	<pre>
	 *	Returns thenew Role object.
	 *	</pre>
	 *	@param session			the session to attach to the object
	 *	@param objectId			role's objectid
	 *	@return			Role
	 *	@exception BusinessObjectException
	 *						Could not create Role with id <code>objectId</code>
	 **/
	@Override
	public Role newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException
	{
		// Wraps an existing ObjectId without loading fields.
		return new Role(session, objectId);
	}

	//	*********************************************************
	/**	<pre>
	 *	Returns the Role from the rowset.
	 *	</pre>
	 *	@param session			the session to attach to the object
	 *	@param rowSet			the rowset holding role data
	 *	@param iRowNum			the row from which to return the data
	 *	@return			Role, or null if the rowset is missing or empty
	 *	@exception BusinessObjectException
	 *						Could not create Role
	 **/
	@Override
	protected Role createFromRowSet(Session session, PrmRowSet rowSet, int iRowNum) throws BusinessObjectException
	{
		// A null or empty rowset gives null rather than an exception.
		if (rowSet != null && rowSet.getRecordCount() != 0)
		{
			// iRowNum is not range-checked here.
			return new Role(session, rowSet, iRowNum);
		}
		else
		{
			return null;
		}
	}

	//	*********************************************************
	/**	<pre>
	 *	Returns an array of newly created Role objects.
	 *	</pre>
	 *	@param iSize			size of array to create
	 *	@return			an array of Role
	 **/
	@Override
	public Role[] createBusinessObjectArray(int iSize)
	{
		// Array elements are all null.
		return new Role[iSize];
	}
	
	// *********************************************************
	/**	<pre>
	 *	Return a list of Role, after loading specified fields.
	 *	 <p>
	 *	to load all roles, one must pass in :
	 * 	<ul><li> <code>fields</code>=     all fields(Role.getAllFields())
	 *	    <li> <code>whereclause</code>= null
	 *	    <li> <code>orderby</code>=     null
	 *  </ul>
	 *	</pre>
	 *	@param session			the object's session
	 *	@param fields			the fields desired
	 *	@param sWhereClause		role to filter against
	 *	@param sOrderBy			role to order by
	 *	@param options			PRequestOptions
	 * @param txId				RemoteTXId
	 *
	 *	@return			List of Role
	 * @exception ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 * @exception BusinessObjectException
	 *						Error creating role
	 */
	@Override
	public BOIterator<Role> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// BOHelperBase fills in the default fields and checks requested names against the full
		// set.
		return BOHelperBase.loadIterator(session, RolesDef.ROLES_DEF, fields, Role.getInternalDefaultLoadFields(), Role.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
	}

	//	*********************************************************
	/**	<pre>
	 *	Return a BOIterator of Role, after loading them with specified fields.
	 *	</pre>
	 *	@param session			the object's session
	 *	@param fields			the fields desired
	 *	@param objIds			the role objectids to load
	 *	@param options			PRequestOptions
	 * @param txId				RemoteTXId
	 *	@return			a BOIterator of Role
	 * @exception ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 * @exception BusinessObjectException
	 *						Could not create List of Role.
	 */
	@Override
	public BOIterator<Role> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Loads rows selected by ObjectId.
		return BOHelperBase.loadIterator(session, RolesDef.ROLES_DEF, fields, Role.getInternalDefaultLoadFields(), Role.getInternalAllFieldsSet(), objIds, options, txId);
	}
	
	//	***********************************************************
	/** 	<pre>
	 *	Creates a role in the database.<br>
	 *	It may fail if the user does not have privileges to create this object,
	 *	or if a field is too long, or if a record already exists, or if a referenced
	 *	record does not exist.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of Role to create in the database
	 *	@return			ObjectId[] that contains the object_id's assigned to
	 *						each Role created in the database.
	 *	@exception		ServerException
	 *						Database errors (user has no privileges to
	 *						create this object, etc)
	 * @exception 		NetworkException
	 *						Wire protocol error
	 *	@exception		BusinessObjectException
	 *						Non-Database errors
	 **/
	@Override
	public ObjectId[] create(Session session, List alObjects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// The cast fails if the list holds anything other than Role.
		return Role.create(session, (Role[])alObjects.toArray(new Role[alObjects.size()]));
	}	

	//	***********************************************************
	/** 	<pre>
	 *	Creates a role in the database.<br>
	 *	It may fail if the user does not have privileges to create this object,
	 *	or if a field is too long, or if a record already exists, or if a referenced
	 *	record does not exist.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of Role to create in the database
	 *	@param options		PRequestOptions
	 * @param txId			RemoteTXId
	 *	@return			ObjectId[] that contains the object_id's assigned to
	 *						each Role created in the database.
	 *	@exception		ServerException
	 *						Database errors (user has no privileges to
	 *						create this object, etc)
	 * @exception 		NetworkException
	 *						Wire protocol error
	 *	@exception		BusinessObjectException
	 *						Non-Database errors
	 **/
	@Override
	protected ObjectId[] createInternal(Session session, List alObjects, 
		PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Required create fields are checked by BOHelperBase before objects are created.
		return BOHelperBase.createObjects(session, getRequiredCreateFields(), (Role[])alObjects.toArray(new Role[alObjects.size()]), options, txId);
	}	

	// *********************************************************
	/**	<pre>
	 *	Return a BOIterator of Role, after loading them with specified fields.
	 *	Without a parent, the load is issued through the <code>Session.getEnterpriseLoadManager()</code>, <br>
	 *	</pre>
	 *	@param session			the object's session
	 *	@param boParent			the parent object, or null 
	 *	@param fields			the fields desired
	 *	@param sWhereClause		role to filter against
	 *	@param sOrderBy			role to order by
	 *
	 *	@return			a BOIterator of Role
	 * @exception ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 * @exception BusinessObjectException
	 *						Could not create List of Role.
	 */
	@Override
	public BOIterator<Role> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy)
		throws ServerException, NetworkException, BusinessObjectException
	{	
		// No parent means load all roles through the enterprise load manager.
		if (boParent == null)
		{
			// get the Enterprise manager and load all 
			return session.getEnterpriseLoadManager().loadRoles(fields, sWhereClause, sOrderBy);
		}
		
		// A Resource points at a single primary role, so the result is a one-element detached
		// iterator.
		if (boParent instanceof Resource)
		{
		    // relation exists between Resource and Role for primary role 
			// in one to one case
	        return new DetachedBOIterator( ((Resource)boParent).loadPrimaryRole(fields) );
	    }
	    
		// Each RoleRate refers to exactly one role.
		if (boParent instanceof RoleRate)
		{
		    // relation exists between RoleRate and Role 
	        return new DetachedBOIterator( ((RoleRate)boParent).loadRole(fields) );
	    }
	    
		// Each RoleLimit refers to exactly one role.
		if (boParent instanceof RoleLimit)
		{
		    // relation exists between RoleLimit and Role 
	        return new DetachedBOIterator( ((RoleLimit)boParent).loadRole(fields) );
	    }
	    
		// ResourceRole links one resource to one role.
		if (boParent instanceof ResourceRole)
		{
		    // relation exists between ResourceRole and Role 
	        return new DetachedBOIterator( ((ResourceRole)boParent).loadRole(fields) );
	    }
	    
		// An assignment names at most one role.
		if (boParent instanceof ResourceAssignment)
		{
		    // relation exists between ResourceAssignment and Role 
	        return new DetachedBOIterator( ((ResourceAssignment)boParent).loadRole(fields) );
	    }
	    
		// RoleTeam is the only parent that returns many roles, so it is the only branch that
		// honours the where clause and order.
		if (boParent instanceof RoleTeam)
		{
		    // relation exists between RoleTeam and Role 
	        return ((RoleTeam)boParent).loadRoles(fields, sWhereClause, sOrderBy);
	    }
	    
	   	// Any other parent type is rejected; new parents need a branch here and in the options
	   	// overload.
	   	throw new BusinessObjectException("Invalid parent for this type of business object."); 
	    	    
	}
	
	// *********************************************************
	/**	<pre>
	 *	Return a BOIterator of Role, after loading them with specified fields.
	 *	</pre>
	 *	@param session			the object's session
	 *	@param boParent			the parent object, or null
	 *	@param fields			the fields desired
	 *	@param sWhereClause		role filter
	 *	@param sOrderBy			role orderby
	 *	@param options			PRequestOptions
	 * @param txId				RemoteTXId
	 *
	 *	@return			a BOIterator of Role
	 * @exception ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 * @exception BusinessObjectException
	 *						Could not create List of Role.
	 */
	@Override
	public BOIterator<Role> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, 
		PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
	
		// Without a parent this is the same as the plain where-clause load.
		if (boParent == null)
		{
			// no parent: load the roles themselves
			return BOHelperBase.loadIterator(session, RolesDef.ROLES_DEF, fields, Role.getInternalDefaultLoadFields(), Role.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
		}
	
		// check if the parent is instance of all possible parents		
		if (boParent instanceof Resource)
		{
			// relation exists between Resource and Role
			return BOHelperBase.loadIterator(boParent, RolesDef.ROLES_DEF, Role.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "PrimaryRoleObjectId"}, new String[]{"ObjectId"}, Role.getInternalAllFieldsSet(), options, txId);
		}

		// RoleRate, RoleLimit, ResourceRole and ResourceAssignment all match through RoleObjectId.
		if (boParent instanceof RoleRate)
		{
			// relation exists between RoleRate and Role
			return BOHelperBase.loadIterator(boParent, RolesDef.ROLES_DEF, Role.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "RoleObjectId"}, new String[]{"ObjectId"}, Role.getInternalAllFieldsSet(), options, txId);
		}

		// Same join as RoleRate.
		if (boParent instanceof RoleLimit)
		{
			// relation exists between RoleLimit and Role
			return BOHelperBase.loadIterator(boParent, RolesDef.ROLES_DEF, Role.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "RoleObjectId"}, new String[]{"ObjectId"}, Role.getInternalAllFieldsSet(), options, txId);
		}

		// Same RoleObjectId join.
		if (boParent instanceof ResourceRole)
		{
			// relation exists between ResourceRole and Role
			return BOHelperBase.loadIterator(boParent, RolesDef.ROLES_DEF, Role.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "RoleObjectId"}, new String[]{"ObjectId"}, Role.getInternalAllFieldsSet(), options, txId);
		}

		// Same RoleObjectId join.
		if (boParent instanceof ResourceAssignment)
		{
			// relation exists between ResourceAssignment and Role
			return BOHelperBase.loadIterator(boParent, RolesDef.ROLES_DEF, Role.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "RoleObjectId"}, new String[]{"ObjectId"}, Role.getInternalAllFieldsSet(), options, txId);
		}

		// RoleTeam passes null join fields, so the join is left to BOHelperBase.
		if (boParent instanceof RoleTeam)
		{
			// relation exists between RoleTeam and Role
			return BOHelperBase.loadIterator(boParent, RolesDef.ROLES_DEF, Role.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, null, null, Role.getInternalAllFieldsSet(), options, txId);
		}
	    
	   	// Unknown parent types are rejected.
	   	throw new BusinessObjectException("Invalid parent for this type of business object."); 
	
	}

	// *********************************************************
	/**	<pre>
	 *	Return a BOIterator of Role, after loading specified fields.
	 *	</pre>
	 *	@param session			the object's session
	 *	@param fields			the fields desired
	 *	@param objIds			the Role objectids to load
	 *
	 *	@return			list of Role
	 * @exception ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 * @exception BusinessObjectException
	 *						Could not create List of Role.
	 */
	@Override
	public BOIterator<Role> load(Session session, String[] fields, ObjectId[] objIds)
		throws ServerException,	NetworkException, BusinessObjectException
	{
	    // Delegates to Role without request options.
	    return Role.load(session, fields, objIds); 
				    
	}

	//	*********************************************************
	/**	<pre>
	 *	Return the Role, after loading specified fields.
	 *	</pre>
	 *	@param session			the object's session
	 *	@param fields			the fields desired
	 *	@param objId			the Role objectid to load
	 *
	 *	@return			the Role
	 * @exception ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 * @exception BusinessObjectException
	 *						Could not create List of Role.
	 */
	@Override
	public Role load(Session session, String[] fields, ObjectId objId)
		throws ServerException,	NetworkException, BusinessObjectException
	{
	    // Single-id load delegated to Role.
	    return Role.load(session, fields, objId); 
				    
	}

	//	***********************************************************
	/** 	<pre>
	 *	Update role in the server database.
	 *	If there is an unrecoverable error while writing the records to
	 *	the database, an exception will be thrown.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of Role to be updated.
	 *	@exception  ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 *	@exception 		BusinessObjectException
	 *                      Error occurred during processing
	 **/
	@Override
	public void update(Session session, List alObjects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Plain update outside a caller transaction; updateInternal takes options.
		Role.update(session, (Role[])alObjects.toArray(new Role[alObjects.size()]));
	}
	
	/**	<pre>
	 *	Update the role in the server database.
	 *	If there is an unrecoverable error while writing the records to
	 *	the database, an exception will be thrown.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of Role to be updated.
	 *	@param opt			PRequestOptions
	 * @param txId			RemoteTXId
	 *	@exception  ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 *	@exception 		BusinessObjectException
	 *                      Error occurred during processing
	 **/
	@Override
	protected void updateInternal(Session session, List alObjects, 
		PRequestOptions opt, RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// Typed-array conversion; the cast fails on foreign objects.
		BOHelperBase.updateObjects(session, (Role[])alObjects.toArray(new Role[alObjects.size()]), opt, txId);
	}

	//	***********************************************************
	/** 	<pre>
	 *	Delete the role from the database.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of Role to delete in the database
	 *	@exception  ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 *	@exception 		BusinessObjectException
	 *                      Error occurred during processing
	 **/
	@Override
	public void delete(Session session, List alObjects)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Plain delete path.
		Role.delete(session, (Role[])alObjects.toArray(new Role[alObjects.size()]));
	}
	
	//	***********************************************************
	/** 	<pre>
	 *	Delete the role from the database, using a replacement parent.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of Role to delete in the database
	 *  @param replacementParent the replacement parent role objectid
	 *	@exception  ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 *	@exception 		BusinessObjectException
	 *                      Error occurred during processing
	 **/
	@Override
	public void delete(Session session, List alObjects, ObjectId replacementParent)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Because roles are hierarchical, this overload is supported and forwards the replacement
		// parent to Role.
		Role.delete(session, (Role[])alObjects.toArray(new Role[alObjects.size()]), replacementParent);
	}

	//	***********************************************************
	/** 	<pre>
	 *	DELETE the Role in the server database.
	 *	If there is an unrecoverable error while writing the records to
	 *	the database, an exception will be thrown.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of Role to be deleted.
	 *	@param opt			PRequestOptions
	 * @param txId			RemoteTXId
	 *	@exception  ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 *	@exception 		BusinessObjectException
	 *                      Error occurred during processing
	 **/
	@Override
	protected void deleteInternal(Session session, List alObjects,
		PRequestOptions opt, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// The internal path passes null for the replacement parent.
		BOHelperBase.deleteObjects(session, (Role[])alObjects.toArray(new Role[alObjects.size()]), 
			null, opt, txId);
	}

	
}
