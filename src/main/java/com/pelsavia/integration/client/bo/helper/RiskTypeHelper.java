package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskTypeDef;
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
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.RiskType;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * 		<b>Helper Delegate: RiskType</b>
 *		<pre>
 *		The Helper Delegate for the object RiskType.
 *		This object contains the 
 *		  - definition of the RiskType Object, which is a 
 *		      BusinessObjectDef
 *		  - the schema of the fields (their names, types, descriptions).
 * 
 *	</pre>
 **/
public class RiskTypeHelper extends BOHelperImpl<RiskType> implements InternalBOHelper<RiskType>
{

	/**	<pre>
	 *	Constructor for the RiskType Helper object.
	 *	</pre>
	 *	@throws			BusinessObjectException
	 *						Unable to create the RiskTypeHelper
	 **/
	RiskTypeHelper() throws BusinessObjectException
	{
		// Registers this helper under the name "RiskType"; the three false flags are passed
		// unchanged to BOHelperImpl, which gives their meaning.
		super("RiskType", false, false, false); 
		
		// add keys
		keyFields.add("ObjectId");
		// Plural name of the type, used wherever a collection of RiskType objects is named.
		pluralName = "RiskTypes";
		// Name is the field used to identify a RiskType in log output.
		loggingFieldName = "Name";
		// Places RiskType in the AdminCategory group rather than a group of its own.
		wsdlGroup = "AdminCategory";
		
		//fields
		fieldIndexes = new HashMap<String,Integer>(7);
		// The getters, getterTypes and fieldIndexes tables are parallel: the index stored in
		// fieldIndexes for a field name must be the slot of its getter and type code. All three
		// are sized 7, one per field filled below, so adding a field means growing every table.
		getters = new Method[7];  // array of getter methods corresponding to all the fields
		// Type codes are shared with the setter table; 10 goes with ObjectId fields, 9 with int,
		// 12 with String and 4 with the date fields.
		getterTypes = new int[7];  // array of field types (Date, Boolean, Int, etc) corresponding to the getter methods
		
		// Writable tables are a separate, smaller index space (3 slots) from the readable one; a
		// field can sit at one index here and another in fieldIndexes.
		writableFieldIndexes = new HashMap<String,Integer>(3);
		// Only ObjectId, SequenceNumber and Name get setters; the create and update fields have
		// getters only, so they stay read-only through this helper.
		setters = new Method[3]; //array of setter methods corresponding to all the writable fields
		setterTypes = new int[3];
		
		// associations, relations
		addLoadAssociation("ProjectRisk", "loadProjectRisks");
		
		// field meta data
		// include field name, field type, getter methods, etc
		Class riskTypeClass = RiskType.class;
		    
		// Every getMethod lookup is inside one try, so a single missing or renamed method on
		// RiskType fails the whole helper rather than leaving a gap in the tables.
		try 
		{
			// A null parameter array makes getMethod look up the no-argument overload.
			Class[] integerArray = null;
			getters[0] = riskTypeClass.getMethod("getObjectId", integerArray);
			// Code 10 matches the ObjectId setter type below, so reads and writes of this field
			// agree.
			getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", 0);
			getters[1] = riskTypeClass.getMethod("getSequenceNumber", integerArray);
			// Code 9 is the int code, paired with intType in the SequenceNumber setter.
			getterTypes[1] = FieldTypes.TYPE_INT;
            fieldIndexes.put("SequenceNumber", 1);
			getters[2] = riskTypeClass.getMethod("getName", integerArray);
			// Code 12 is the String code, as used for Name and the user fields.
			getterTypes[2] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", 2);
			getters[3] = riskTypeClass.getMethod("getCreateDate", integerArray);
			// Code 4 is given only to the two date fields.
			getterTypes[3] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", 3);
			getters[4] = riskTypeClass.getMethod("getLastUpdateDate", integerArray);
			getterTypes[4] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", 4);
			getters[5] = riskTypeClass.getMethod("getCreateUser", integerArray);
			getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", 5);
			getters[6] = riskTypeClass.getMethod("getLastUpdateUser", integerArray);
			getterTypes[6] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", 6);
			
			// setter methods
			
			setters[0] = riskTypeClass.getMethod("setObjectId",  new Class[]{objectIdType });
			// Setter type codes must match the getter codes for the same field, or values read and
			// written through reflection would be converted differently.
			setterTypes[0] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ObjectId", 0);
			// intType selects the setter taking a primitive int; a setter declared with Integer
			// would not be found.
			setters[1] = riskTypeClass.getMethod("setSequenceNumber",  new Class[]{intType });
			setterTypes[1] = FieldTypes.TYPE_INT;
			writableFieldIndexes.put("SequenceNumber", 1);
			setters[2] = riskTypeClass.getMethod("setName",  new Class[]{stringType });
			setterTypes[2] = FieldTypes.TYPE_STRING;
			writableFieldIndexes.put("Name", 2);
		} 
		catch (NoSuchMethodException e)
		{
			// Wraps the reflection failure so callers only see BusinessObjectException, keeping
			// the cause.
			throw new BusinessObjectException("Unable to initialize RiskTypeHelper object", e);
		}

		// Name, SequenceNumber and ObjectId must always hold a value; these are exactly the three
		// writable fields.
		nonNullableFields.add("Name");
		nonNullableFields.add("SequenceNumber");
		nonNullableFields.add("ObjectId");
	
		// Runs after every table is filled, so it is the last step of construction.
		loadVarCharLengths(); 
		
	}

	//	*********************************************************
	/**	<pre>
	 *	Returns the require fields for creating the risktype.
	 *	</pre>
	 *	@return			the required fields
	 **/
	@Override
	public String[] getRequiredCreateFields()
	{
		// Delegates to the static field lists on RiskType so the helper and the object share one
		// definition.
		return RiskType.getRequiredCreateFields();
	}

	//	*********************************************************
	/**	<pre>
	 *	Returns the fields of data in the risktype.
	 *	</pre>
	 *	@return			the fields
	 **/
	@Override
	public String[] getAllFields()
	{
		// All seven readable fields as RiskType lists them.
		return RiskType.getAllFields();
	}

	/**	<pre>
	 *	Returns the fields of data in the risktype, that can be used in a filter.
	 *	</pre>
	 *	@return			the fields
	 **/
	@Override
	public String[] getFilterableFields()
	{
		// Filterable fields come from RiskType and may differ from getAllFields.
		return RiskType.getFilterableFields();
	}



	
	//	*********************************************************
	/**	<pre>
	 *	Returns the fields of data in the risktype that you can write
	 *	to.
	 *	</pre>
	 *	@return			the fields
	 **/
	@Override
	public String[] getWritableFields()
	{
		// Writable fields come from RiskType and should match the three setters registered above.
		return RiskType.getWritableFields();
	}
	
	
	
	/**
	 * Fields loaded when the caller asks for none, as RiskType defines them.
	 */
	@Override
	public String[] getInternalDefaultLoadFields()
	{
		return RiskType.getInternalDefaultLoadFields();
	}
	
	/**
	 * Smallest field set written on XML export.
	 */
	@Override
	public String[] getMinimumXMLExportFields()
	{
		return RiskType.getMinimumXMLExportFields();
	}
	
	/**
	 * Main fields are the full field list for this type.
	 */
	@Override
	public String[] getMainFields()
	{
		return RiskType.getAllFields();
	}
	
	//	*********************************************************
	/**	<pre>
	 *	Returns the BO definition for RiskType.
	 *	</pre>
	 *	@return			BusinessObjectDef
	 **/
	@Override
	protected BusinessObjectDef loadBODef()
	{
		// Same definition object passed to every BOHelperBase load below.
		return RiskTypeDef.RISKTYPE_DEF;
	}

	//	*********************************************************
	/**	<pre>
	 *	Returns thenew RiskType object.
	 *	</pre>
	 *	@param session			the session to attach to the object
	 *	@return			RiskType
	 **/
	@Override
	public RiskType newBusinessObject(Session session)
	{
		// New unsaved RiskType bound to the session, with no ObjectId yet.
		return new RiskType(session);
	}

	//	*********************************************************
	/**	<pre>
	 *	Returns thenew RiskType object.
	 *	</pre>
	 *	@param session			the session to attach to the object
	 *	@param objectId			risktype's objectid
	 *	@return			RiskType
	 *	@exception BusinessObjectException
	 *						Could not create RiskType with id <code>objectId</code>
	 **/
	@Override
	public RiskType newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException
	{
		// Builds a RiskType around an existing ObjectId without loading its fields.
		return new RiskType(session, objectId);
	}

	//	*********************************************************
	/**	<pre>
	 *	Returns the RiskType from the rowset.
	 *	</pre>
	 *	@param session			the session to attach to the object
	 *	@param rowSet			the rowset holding risktype data
	 *	@param iRowNum			the row from which to return the data
	 *	@return			RiskType, or null if the rowset is missing or empty
	 *	@exception BusinessObjectException
	 *						Could not create RiskType
	 **/
	@Override
	protected RiskType createFromRowSet(Session session, PrmRowSet rowSet, int iRowNum) throws BusinessObjectException
	{
		// A null rowset and a rowset with zero records are treated alike and give null rather than
		// an exception; iRowNum is not range-checked here.
		if (rowSet != null && rowSet.getRecordCount() != 0)
		{
			return new RiskType(session, rowSet, iRowNum);
		}
		else
		{
			return null;
		}
	}

	//	*********************************************************
	/**	<pre>
	 *	Returns an array of newly created RiskType objects.
	 *	</pre>
	 *	@param iSize			size of array to create
	 *	@return			an array of RiskType
	 **/
	@Override
	public RiskType[] createBusinessObjectArray(int iSize)
	{
		// Array elements are all null; used to type the results of bulk calls.
		return new RiskType[iSize];
	}
	
	// *********************************************************
	/**	<pre>
	 *	Return a list of RiskType, after loading specified fields.
	 *	 <p>
	 *	to load all risk types, one must pass in :
	 * 	<ul><li> <code>fields</code>=     all fields(RiskType.getAllFields())
	 *	    <li> <code>whereclause</code>= null
	 *	    <li> <code>orderby</code>=     null
	 *  </ul>
	 *	</pre>
	 *	@param session			the object's session
	 *	@param fields			the fields desired
	 *	@param sWhereClause		risktype to filter against
	 *	@param sOrderBy			risktype to order by
	 *	@param options			PRequestOptions
	 * @param txId				RemoteTXId
	 *
	 *	@return			List of RiskType
	 * @exception ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 * @exception BusinessObjectException
	 *						Error creating risktype
	 */
	@Override
	public BOIterator<RiskType> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Passing the default and full field sets lets BOHelperBase fill in defaults and check
		// requested names against the known fields.
		return BOHelperBase.loadIterator(session, RiskTypeDef.RISKTYPE_DEF, fields, RiskType.getInternalDefaultLoadFields(), RiskType.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
	}

	//	*********************************************************
	/**	<pre>
	 *	Return a BOIterator of RiskType, after loading them with specified fields.
	 *	</pre>
	 *	@param session			the object's session
	 *	@param fields			the fields desired
	 *	@param objIds			the risktype objectids to load
	 *	@param options			PRequestOptions
	 * @param txId				RemoteTXId
	 *	@return			a BOIterator of RiskType
	 * @exception ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 * @exception BusinessObjectException
	 *						Could not create List of RiskType.
	 */
	@Override
	public BOIterator<RiskType> load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Same as the where-clause load but selects rows by ObjectId.
		return BOHelperBase.loadIterator(session, RiskTypeDef.RISKTYPE_DEF, fields, RiskType.getInternalDefaultLoadFields(), RiskType.getInternalAllFieldsSet(), objIds, options, txId);
	}
	
	//	***********************************************************
	/** 	<pre>
	 *	Creates a risktype in the database.<br>
	 *	It may fail if the user does not have privileges to create this object,
	 *	or if a field is too long, or if a record already exists, or if a referenced
	 *	record does not exist.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of RiskType to create in the database
	 *	@return			ObjectId[] that contains the object_id's assigned to
	 *						each RiskType created in the database.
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
		// The list is copied into a typed array; the cast throws ClassCastException if it holds
		// anything other than RiskType.
		return RiskType.create(session, (RiskType[])alObjects.toArray(new RiskType[alObjects.size()]));
	}	

	//	***********************************************************
	/** 	<pre>
	 *	Creates a risktype in the database.<br>
	 *	It may fail if the user does not have privileges to create this object,
	 *	or if a field is too long, or if a record already exists, or if a referenced
	 *	record does not exist.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of RiskType to create in the database
	 *	@param options		PRequestOptions
	 * @param txId			RemoteTXId
	 *	@return			ObjectId[] that contains the object_id's assigned to
	 *						each RiskType created in the database.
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
		// getRequiredCreateFields is passed so BOHelperBase can check each new object has those
		// fields set before creation.
		return BOHelperBase.createObjects(session, getRequiredCreateFields(), (RiskType[])alObjects.toArray(new RiskType[alObjects.size()]), options, txId);
	}	

	// *********************************************************
	/**	<pre>
	 *	Return a BOIterator of RiskType, after loading them with specified fields.
	 *	Without a parent, the load is issued through the <code>Session.getEnterpriseLoadManager()</code>, <br>
	 *	</pre>
	 *	@param session			the object's session
	 *	@param boParent			the parent object, or null 
	 *	@param fields			the fields desired
	 *	@param sWhereClause		risktype to filter against
	 *	@param sOrderBy			risktype to order by
	 *
	 *	@return			a BOIterator of RiskType
	 * @exception ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 * @exception BusinessObjectException
	 *						Could not create List of RiskType.
	 */
	@Override
	public BOIterator<RiskType> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy)
		throws ServerException, NetworkException, BusinessObjectException
	{	
		// No parent means load every risk type through the session's enterprise load manager.
		if (boParent == null)
		{
			// get the Enterprise manager and load all 
			return session.getEnterpriseLoadManager().loadRiskTypes(fields, sWhereClause, sOrderBy);
		}
		
		// ProjectRisk is the only accepted parent; it refers to at most one RiskType, which is
		// wrapped in a detached iterator.
		if (boParent instanceof ProjectRisk)
		{
		    // just make an detachediterator   
	        return new DetachedBOIterator( ((ProjectRisk)boParent).loadRiskType(fields) );
	    }
	    
	   	// Any other parent type is rejected, so adding a relation means adding a branch here and
	   	// in the options overload.
	   	throw new BusinessObjectException("Invalid parent for this type of business object."); 
	    	    
	}
	
	// *********************************************************
	/**	<pre>
	 *	Return a BOIterator of RiskType, after loading them with specified fields.
	 *	</pre>
	 *	@param session			the object's session
	 *	@param boParent			the parent object, or null
	 *	@param fields			the fields desired
	 *	@param sWhereClause		riskType filter
	 *	@param sOrderBy			riskType orderby
	 *	@param options			PRequestOptions
	 * @param txId				RemoteTXId
	 *
	 *	@return			a BOIterator of RiskType
	 * @exception ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 * @exception BusinessObjectException
	 *						Could not create List of RiskType.
	 */
	@Override
	public BOIterator<RiskType> load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, 
		PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
	
		// Without a parent this behaves the same as the plain where-clause load.
		if (boParent == null)
		{
			// no parent: load the risk types themselves
			return BOHelperBase.loadIterator(session, RiskTypeDef.RISKTYPE_DEF, fields, RiskType.getInternalDefaultLoadFields(), RiskType.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);
		}
	
		// check if the parent is instance of all possible parents		
		if (boParent instanceof ProjectRisk)
		{
			// relation exists between ProjectRisk and RiskType
			return BOHelperBase.loadIterator(boParent, RiskTypeDef.RISKTYPE_DEF, RiskType.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[] { "RiskTypeObjectId"}, new String[]{"ObjectId"}, RiskType.getInternalAllFieldsSet(), options, txId);
		}
	    
	   	// Rejects unsupported parents, matching the non-options load.
	   	throw new BusinessObjectException("Invalid parent for this type of business object."); 
	
	}

	// *********************************************************
	/**	<pre>
	 *	Return a BOIterator of RiskType, after loading specified fields.
	 *	</pre>
	 *	@param session			the object's session
	 *	@param fields			the fields desired
	 *	@param objIds			the RiskType objectids to load
	 *
	 *	@return			list of RiskType
	 * @exception ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 * @exception BusinessObjectException
	 *						Could not create List of RiskType.
	 */
	@Override
	public BOIterator<RiskType> load(Session session, String[] fields, ObjectId[] objIds)
		throws ServerException,	NetworkException, BusinessObjectException
	{
	    // Delegates to RiskType, bypassing request options and transaction id.
	    return RiskType.load(session, fields, objIds); 
				    
	}

	//	*********************************************************
	/**	<pre>
	 *	Return the RiskType, after loading specified fields.
	 *	</pre>
	 *	@param session			the object's session
	 *	@param fields			the fields desired
	 *	@param objId			the RiskType objectid to load
	 *
	 *	@return			the RiskType
	 * @exception ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 * @exception BusinessObjectException
	 *						Could not create List of RiskType.
	 */
	@Override
	public RiskType load(Session session, String[] fields, ObjectId objId)
		throws ServerException,	NetworkException, BusinessObjectException
	{
	    // Single-id load, delegated the same way.
	    return RiskType.load(session, fields, objId); 
				    
	}

	//	***********************************************************
	/** 	<pre>
	 *	Update risktype in the server database.
	 *	If there is an unrecoverable error while writing the records to
	 *	the database, an exception will be thrown.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of RiskType to be updated.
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
		// Outside any caller-supplied transaction; updateInternal is the path that takes options
		// and a txId.
		RiskType.update(session, (RiskType[])alObjects.toArray(new RiskType[alObjects.size()]));
	}
	
	/**	<pre>
	 *	Update the riskType in the server database.
	 *	If there is an unrecoverable error while writing the records to
	 *	the database, an exception will be thrown.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of RiskType to be updated.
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
		// Same typed-array conversion as create; the cast fails for lists with other object types.
		BOHelperBase.updateObjects(session, (RiskType[])alObjects.toArray(new RiskType[alObjects.size()]), opt, txId);
	}

	//	***********************************************************
	/** 	<pre>
	 *	Delete the risktype from the database.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of RiskType to delete in the database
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
		// Plain delete path without request options.
		RiskType.delete(session, (RiskType[])alObjects.toArray(new RiskType[alObjects.size()]));
	}
	
	//	***********************************************************
	/** 	<pre>
	 *	RiskType objects cannot be deleted with a replacement parent;
	 *	this method always throws.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of RiskType to delete in the database
	 *  @param replacementParent the replacement parent objectid
	 *	@exception  ServerException
	 *                      Server-side error
	 * @exception NetworkException
	 *                      Wire protocol error
	 *	@exception 		BusinessObjectException
	 *                      Always thrown
	 **/
	@Override
	public void delete(Session session, List alObjects, ObjectId replacementParent)
		throws ServerException, NetworkException, BusinessObjectException
	{
	    // RiskType has no parent hierarchy, so this overload always throws regardless of its
	    // arguments.
	    throw new BusinessObjectException("RiskType objects may not be deleted with a replacement parent."); 
	}

	//	***********************************************************
	/** 	<pre>
	 *	DELETE the RiskType in the server database.
	 *	If there is an unrecoverable error while writing the records to
	 *	the database, an exception will be thrown.
	 *	</pre>
	 *	@param session		the user's session
	 *	@param alObjects	List of RiskType to be deleted.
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
		// Passes null for the replacement parent, since RiskType objects never take one.
		BOHelperBase.deleteObjects(session, (RiskType[])alObjects.toArray(new RiskType[alObjects.size()]), 
			null, opt, txId);
	}

	
}
