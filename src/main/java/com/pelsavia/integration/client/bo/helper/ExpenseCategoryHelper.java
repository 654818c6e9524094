package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ExpenseCategoryDef;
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
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ExpenseCategory;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Interface class used to query, create, delete and modify ExpenseCategory business objects.
 * 
 * @see com.pelsavia.integration.client.bo.object.ExpenseCategory ExpenseCategory
 */
public class ExpenseCategoryHelper extends BOHelperImpl<ExpenseCategory> 
	implements InternalBOHelper<ExpenseCategory>
{
	ExpenseCategoryHelper() throws BusinessObjectException
	{
		// The same three false flags as EPSSpendingPlanHelper. globalFlag is not set here, so it
		// keeps whatever the base sets.
		super("ExpenseCategory", false, false, false);


		// ObjectId is the only key. Name is not part of object identity even though it is
		// non-nullable.
		keyFields.add("ObjectId");

		pluralName = "ExpenseCategories";
		loggingFieldName = "Name";
		wsdlGroup = "AdminCategory";

		// The capacity 7 must equal the getters registered below at indexes 0 to 6. All three
		// arrays grow together.
		fieldIndexes = new HashMap<String, Integer>(7);
		getters = new Method[7];
		getterTypes = new int[7];

		// Three writable fields use their own index range, 0 to 2: ObjectId, Name and
		// SequenceNumber.
		writableFieldIndexes = new HashMap<String, Integer>(3);
		setters = new Method[3];
		setterTypes = new int[3];

		// The association is to ActivityExpense, which is also the only non-null parent accepted
		// by the load methods below. Its loader is named by string, so renames are not checked by
		// the compiler.
		addLoadAssociation("ActivityExpense", "loadActivityExpenses");

		// Every name looked up reflectively here must exist on ExpenseCategory, or construction
		// fails.
		Class boClass = ExpenseCategory.class;

		try
		{
			// ObjectId
			getters[0] = boClass.getMethod("getObjectId", (Class[]) null );
			// Code 10 pairs with the objectIdType setter for ObjectId.
			getterTypes[0] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("ObjectId", Integer.valueOf(0));
			// Name
			getters[1] = boClass.getMethod("getName", (Class[]) null );
			// Code 12 pairs with the stringType setter for Name, and is reused for the read-only
			// CreateUser and LastUpdateUser.
			getterTypes[1] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("Name", Integer.valueOf(1));
			// SequenceNumber
			getters[2] = boClass.getMethod("getSequenceNumber", (Class[]) null );
			// Code 9 pairs with the intType setter for SequenceNumber. This field exists only on
			// this helper.
			getterTypes[2] = FieldTypes.TYPE_INT;
			fieldIndexes.put("SequenceNumber", Integer.valueOf(2));
			// CreateDate
			getters[3] = boClass.getMethod("getCreateDate", (Class[]) null );
			// Code 4 is used for both audit dates. Neither date has a setter, so both are
			// read-only.
			getterTypes[3] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("CreateDate", Integer.valueOf(3));
			// LastUpdateDate
			getters[4] = boClass.getMethod("getLastUpdateDate", (Class[]) null );
			getterTypes[4] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("LastUpdateDate", Integer.valueOf(4));
			// CreateUser
			getters[5] = boClass.getMethod("getCreateUser", (Class[]) null );
			getterTypes[5] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("CreateUser", Integer.valueOf(5));
			// LastUpdateUser
			getters[6] = boClass.getMethod("getLastUpdateUser", (Class[]) null );
			getterTypes[6] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("LastUpdateUser", Integer.valueOf(6));

			//-------------------------------------
			// WRITABLE FIELDS
			//-------------------------------------

			// ObjectId
			setters[0] = boClass.getMethod("setObjectId", objectIdType);
			// The setter codes (10, 12, 9) repeat the getter codes for the same fields. Keep the
			// two sides equal when editing.
			setterTypes[0] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ObjectId", Integer.valueOf(0));
			// Name
			setters[1] = boClass.getMethod("setName", stringType);
			setterTypes[1] = FieldTypes.TYPE_STRING;
			writableFieldIndexes.put("Name", Integer.valueOf(1));
			// SequenceNumber
			setters[2] = boClass.getMethod("setSequenceNumber", intType);
			setterTypes[2] = FieldTypes.TYPE_INT;
			writableFieldIndexes.put("SequenceNumber", Integer.valueOf(2));
		}
		catch(NoSuchMethodException e)
		{
			// Any lookup failure aborts construction, keeping the NoSuchMethodException as the
			// cause.
			throw new BusinessObjectException("Unable to initialize ExpenseCategoryHelper object",e);
		}

		// Cache block for non-nullable fields
		nonNullableFields.add("Name");
		// Name, SequenceNumber and ObjectId may not be null. All three are writable, so a new
		// category needs every one of them.
		nonNullableFields.add("SequenceNumber");
		nonNullableFields.add("ObjectId");



		//Load
		loadVarCharLengths();
	}

	/**
	 * Returns a array of field names for all field that must be set in order to create a ExpenseCategory business object.
	 * 
	 * @return	The array of field names that must be set in order to create a new instance of this object.
	 *
	 * @see com.pelsavia.integration.client.bo.object.ExpenseCategory#getFieldName(int)
	 */
	@Override
	public String[] getRequiredCreateFields()
	{
		// Delegates to the object class, so create checks and this helper share one list.
		return ExpenseCategory.getRequiredCreateFields();
	}

	/**
	 * Returns a list of field names for all fields available in business object.
	 * 
	 * @return	The list of field names.
	 *
	 * @see com.pelsavia.integration.client.bo.object.ExpenseCategory#getFieldName(int)
	 */
	@Override
	public String[] getAllFields()
	{
		return ExpenseCategory.getAllFields();
	}

	/**
	 * Returns a list of field names for all fields available in business object that can
	 * be used for filtering.
	 * 
	 * @return	The list of field names.
	 *
	 * @see com.pelsavia.integration.client.bo.object.ExpenseCategory#getFieldName(int)
	 */
	@Override
	public String[] getFilterableFields()
	{
		return ExpenseCategory.getFilterableFields();
	}

	/**
	 * Returns a list of field names for all fields in the business object that can be modified.
	 * 
	 * @return	The list of field names.
	 *
	 * @see com.pelsavia.integration.client.bo.object.ExpenseCategory#getFieldName(int)
	 */
	@Override
	public String[] getWritableFields()
	{
		return ExpenseCategory.getWritableFields();
	}

	@Override
	public String[] getInternalDefaultLoadFields()
	{
		return ExpenseCategory.getInternalDefaultLoadFields();
	}

	@Override
	public String[] getMinimumXMLExportFields()
	{
		return ExpenseCategory.getMinimumXMLExportFields();
	}

	@Override
	public String[] getMainFields()
	{
		// All fields double as the main fields, the same as in EPSSpendingPlanHelper.
		return ExpenseCategory.getAllFields();
	}	

	@Override
	protected BusinessObjectDef loadBODef()
	{
		// This definition constant must be the same one passed to every loadIterator call below.
		return ExpenseCategoryDef.EXPENSECATEGORY_DEF;
	}

	@Override
	public ExpenseCategory newBusinessObject(Session s)
	{
		return new ExpenseCategory( s );
	}

	@Override
	public ExpenseCategory newBusinessObject(Session s, ObjectId oid) throws BusinessObjectException
	{
		return new ExpenseCategory( s, oid );
	}

	@Override
	protected ExpenseCategory createFromRowSet(Session session, PrmRowSet rs, int iIndex) throws BusinessObjectException
	{
		// A null or empty row set yields null. iIndex is handed on without a bounds check.
		if (rs == null || rs.getRecordCount() == 0) return null;
		return new ExpenseCategory( session, rs, iIndex );
	}

	@Override
	public ExpenseCategory[] createBusinessObjectArray(int iSize)
	{
		return new ExpenseCategory[iSize];
	}

	/**
	 * Loads the set of ExpenseCategory business objects that match the specified
	 * SQL 'where' and 'order by' clauses.  The resulting set of business objects
	 * will contain only the specified fields.
	 *
	 * @param 	session			Session object
	 * @param 	fields			The fields to populate within the loaded business objects.
	 * @param 	sWhereClause	Optional filter clause to apply to the result set. This clause must be specified using JDBC SQL grammar.  Specify <code>null</code> to bypass the where clause.
	 * @param 	sOrderBy		Optional order by clause to apply against the filtered result set.  This clause must be specified using JDBC SQL grammar.  Specify <code>null</code> to bypass the order by clause.
	 * @param 	options			The additional options for the requested operation.
	 * @param 	txId			The identifier for the remote transaction in which the request is to participate.
	 *
	 * @return	An iterator referencing the loaded business objects.
	 *
	 * @exception	ServerException
	 * 	Raised if an internal exception occurred when loading the specified business
	 *	objects.  This exception is propagated directly from the server to the client.
	 * @exception	NetworkException
	 * 	Raised if an error occurs at the network transport layer when sending data to or
	 *	receiving data from the server.
	 * @exception	BusinessObjectException
	 * 	Raised to denote a client-side exception.  For this operation, this exception may
	 *	occur if:
	 *	<ul>
	 *	<li>Any of the arguments are invalid.
	 *	<li>An invalid field name is specified.
	 *	</ul>
	 *
	 * @see #load(com.pelsavia.integration.client.Session, java.lang.String[], com.pelsavia.common.value.ObjectId[], com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
	 * @see #load(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.BusinessObject, java.lang.String[], java.lang.String, java.lang.String)
	 */
	@Override
	public BOIterator<ExpenseCategory> load(
		Session session,
		String[] fields,
		String sWhereClause,
		String sOrderBy,
		PRequestOptions options,
		RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// This is the unfiltered load. The caller's fields are listed before the defaults here.
		return(BOHelperBase.<ExpenseCategory>loadIterator(
			session, 
			ExpenseCategoryDef.EXPENSECATEGORY_DEF,
			fields,
			ExpenseCategory.getInternalDefaultLoadFields(),
			ExpenseCategory.getInternalAllFieldsSet(),
			sWhereClause,
			sOrderBy,
			options,
			txId ));
	}

	/**
	 * Loads the set of ExpenseCategory business objects based on the specified array
	 * of business object identifiers.  The resulting set of business objects
	 * will contain only the specified fields.
	 *
	 * @param	session Session object
	 * @param	fields			The fields to populate within the loaded business objects.
	 * @param	oids			Array of business object identifiers representing the set of business objects to load.
	 * @param	options			The additional options for the requested operation.
	 * @param	txId			The identifier for the remote transaction in which the request is to participate.
	 *
	 * @return	An iterator referencing the loaded business objects.
	 *
	 * @exception	ServerException
	 * 	Raised if an internal exception occurred when loading the specified business
	 *	objects.  This exception is propagated directly from the server to the client.
	 * @exception	NetworkException
	 * 	Raised if an error occurs at the network transport layer when sending data to or
	 *	receiving data from the server.
	 * @exception	BusinessObjectException
	 * 	Raised to denote a client-side exception.  For this operation, this exception may
	 *	occur if:
	 *	<ul>
	 *	<li>Any of the arguments are invalid.
	 *	<li>An invalid field name is specified.
	 *	</ul>
	 *
	 * @see #load(com.pelsavia.integration.client.Session, java.lang.String[], java.lang.String, java.lang.String, com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
	 * @see #load(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.BusinessObject, java.lang.String[], java.lang.String, java.lang.String)
	 */
	@Override
	public BOIterator<ExpenseCategory> load(
		Session session,
		String[] fields,
		ObjectId[] oids,
		PRequestOptions options,
		RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		return(BOHelperBase.<ExpenseCategory>loadIterator(
			session,
			ExpenseCategoryDef.EXPENSECATEGORY_DEF,
			fields,
			ExpenseCategory.getInternalDefaultLoadFields(),
			ExpenseCategory.getInternalAllFieldsSet(),
			oids,
			options,
			txId ));
	}

	/**
	 * Creates an initialized collection of ExpenseCategory business objects.  All fields of
	 * the created business object are initialized to default values (except for
	 * specified field values).
	 *
	 * @param s			Session object
	 * @param list	The list of {@link com.pelsavia.integration.client.bo.object.ExpenseCategory ExpenseCategory} business objects to create
	 * @return	The array of {@link com.pelsavia.common.value.ObjectId ObjectId}s for the newly created {@link com.pelsavia.integration.client.bo.object.ExpenseCategory ExpenseCategory} objects.
	 *
	 * @exception	ServerException
	 * 	Raised if an internal exception occurred when creating the specified business
	 *	objects.  This exception is propagated directly from the server to the client.
	 * @exception	NetworkException
	 * 	Raised if an error occurs at the network transport layer when sending data to or
	 *	receiving data from the server.
	 * @exception	BusinessObjectException
	 * 	Raised to denote a client-side exception.  For this operation, this exception may
	 *	occur if:
	 *	<ul>
	 *	<li>Any of the arguments are invalid.
	 *	<li>An invalid field name is specified.
	 *	<li>Any input business object is invalid.
	 *	</ul>
	 *
	 * @see com.pelsavia.integration.client.bo.object.ExpenseCategory#create(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.object.ExpenseCategory[])
	 * @see com.pelsavia.integration.client.bo.object.ExpenseCategory#update(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.object.ExpenseCategory[])
	 */
	@Override
	public ObjectId[] create(Session s, List list)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// A list element of another type makes toArray throw ArrayStoreException. An empty list
		// becomes an empty array.
		return ExpenseCategory.create(s,(ExpenseCategory[]) list.toArray(new ExpenseCategory[list.size()]));
	}

	/**
	 * @exclude
	 */
	@Override
	protected ObjectId[] createInternal(Session s, List list, PRequestOptions opt, RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// The required fields are passed so each new category is checked for them before it is
		// created.
		return BOHelperBase.createObjects(s,getRequiredCreateFields(),(ExpenseCategory[]) list.toArray(new ExpenseCategory[list.size()]),opt,txId);
	}

	/**
	 * Loads the set of ExpenseCategory business objects that match the specified
	 * SQL 'where' and 'order by' clauses.  The resulting set of business objects
	 * will contain only the specified fields.
	 *
	 * @param s			Session object
	 * @param parent	The parent of the desired business object type. A value of null indicates that there is no parent or filtering is not to be performed by the parent.
	 * @param fields	The fields to populate within the loaded business objects.
	 * @param 	sWhereClause	Optional filter clause to apply to the result set. This clause must be specified using JDBC SQL grammar.  Specify <code>null</code> to bypass the where clause.
	 * @param 	sOrderBy		Optional order by clause to apply against the filtered result set.  This clause must be specified using JDBC SQL grammar.  Specify <code>null</code> to bypass the order by clause.
	 *
	 * @return	An iterator referencing the loaded business objects.
	 *
	 * @exception	ServerException
	 * 	Raised if an internal exception occurred when loading the specified business
	 *	objects.  This exception is propagated directly from the server to the client.
	 * @exception	NetworkException
	 * 	Raised if an error occurs at the network transport layer when sending data to or
	 *	receiving data from the server.
	 * @exception	BusinessObjectException
	 * 	Raised to denote a client-side exception.  For this operation, this exception may
	 *	occur if:
	 *	<ul>
	 *	<li>Any of the arguments are invalid.
	 *	<li>An invalid field name is specified.
	 *	</ul>
	 *
	 * @see #load(com.pelsavia.integration.client.Session, java.lang.String[], java.lang.String, java.lang.String, com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
	 * @see #load(com.pelsavia.integration.client.Session, java.lang.String[], com.pelsavia.common.value.ObjectId[], com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
	 */
	@Override
	public BOIterator<ExpenseCategory> load(Session s, BusinessObject parent, String[] fields, String sWhereClause, String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// An ActivityExpense refers to a single category, so its result is wrapped in a
		// DetachedBOIterator rather than loaded as a set. The where and order-by clauses are not
		// passed on in that branch.
		if (parent == null)
			return s.getEnterpriseLoadManager().loadExpenseCategories( fields, sWhereClause, sOrderBy );
		else if (parent instanceof ActivityExpense)
			return new DetachedBOIterator<ExpenseCategory>(((ActivityExpense) parent).loadExpenseCategory(fields));
		else
			throw new BusinessObjectException("Invalid parent for this type of business object.");
	}

	/**
	 * @exclude
	 */
	@Override
	public BOIterator<ExpenseCategory> load(Session s, BusinessObject parent, String[] fields, 
		String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		if (parent == null)
		{
			// With no parent the whole category table is queried, with the caller's fields ahead
			// of the defaults.
			return(BOHelperBase.<ExpenseCategory>loadIterator(
				s, 
				ExpenseCategoryDef.EXPENSECATEGORY_DEF, 
				fields, 
				ExpenseCategory.getInternalDefaultLoadFields(), 
				ExpenseCategory.getInternalAllFieldsSet(), 
				sWhereClause, 
				sOrderBy, 
				options,
				txId));
		}
		else if (parent instanceof ActivityExpense)
		{
			// The key arrays are the reverse of a parent-owns-child link: the parent's
			// ExpenseCategoryObjectId is matched to the category's ObjectId. The defaults come
			// before the caller's fields in this call.
			return(BOHelperBase.<ExpenseCategory>loadIterator(
				parent,
				ExpenseCategoryDef.EXPENSECATEGORY_DEF, 
				ExpenseCategory.getInternalDefaultLoadFields(), 
				fields, 
				sWhereClause, 
				sOrderBy, 
				new String[] {"ExpenseCategoryObjectId"},
				new String[] {"ObjectId"},
				ExpenseCategory.getInternalAllFieldsSet(),
				options,
				txId));
		}
		else
		{
			// Any parent other than ActivityExpense is refused here, as in the simpler overload.
			throw new BusinessObjectException("Invalid parent for this type of business object.");
		}
	}

	/**
	 * Loads the set of ExpenseCategory business objects based on the specified array
	 * of business object identifiers.  The resulting set of business objects
	 * will contain only the specified fields.
	 *
	 * @param s			Session object
	 * @param fields	The fields to populate within the loaded business objects.
	 * @param oids		Array of business object identifiers representing the set of business objects to load.
	 *
	 * @return	An iterator referencing the loaded business objects.
	 *
	 * @exception	ServerException
	 * 	Raised if an internal exception occurred when loading the specified business
	 *	objects.  This exception is propagated directly from the server to the client.
	 * @exception	NetworkException
	 * 	Raised if an error occurs at the network transport layer when sending data to or
	 *	receiving data from the server.
	 * @exception	BusinessObjectException
	 * 	Raised to denote a client-side exception.  For this operation, this exception may
	 *	occur if:
	 *	<ul>
	 *	<li>Any of the arguments are invalid.
	 *	<li>An invalid field name is specified.
	 *	</ul>
	 *
	 * @see #load(com.pelsavia.integration.client.Session, java.lang.String[], java.lang.String, java.lang.String, com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
	 * @see #load(com.pelsavia.integration.client.Session, java.lang.String[], com.pelsavia.common.value.ObjectId[], com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
	 */
	@Override
	public BOIterator<ExpenseCategory> load(Session s, String[] fields, ObjectId[] oids)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// Delegates to the object class and carries no options or transaction id.
		return ExpenseCategory.load( s,fields,oids );
	}

	/**
	 * Loads a single <i>ExpenseCategory</i> business object.
	 *
	 * @param s			Session object
	 * @param oid		The identifier of the desired business object.
	 * @param fields	The fields to populate within the loaded business object.
	 *
	 * @return	The requested business object, or null if the business object was not found.
	 *
	 * @exception	ServerException
	 * 	Raised if an internal exception occurred when loading the specified business
	 *	object.  This exception is propagated directly from the server to the client.
	 * @exception	NetworkException
	 * 	Raised if an error occurs at the network transport layer when sending data to or
	 *	receiving data from the server.
	 * @exception	BusinessObjectException
	 * 	Raised to denote a client-side exception.  For this operation, this exception may
	 *	occur if:
	 *	<ul>
	 *	<li>Any of the arguments are invalid.
	 *	<li>An invalid field name is specified.
	 *	</ul>
	 *
	 */
	@Override
	public ExpenseCategory load(Session s, String[] fields, ObjectId oid)
	throws ServerException, NetworkException, BusinessObjectException
	{			
		// Returns null when nothing matches the identifier.
		return ExpenseCategory.load(s, fields, oid);
	}

	/**
	 * Updates a collection of ExpenseCategory business objects.  This operation transmits the modifications of the specified objects
	 * (for those fields that have been modified) to the server for persistence in the database.
	 *
	 * @param s			Session object
	 * @param list	The list of {@link com.pelsavia.integration.client.bo.object.ExpenseCategory ExpenseCategory} business objects to update.
	 *
	 * @exception	ServerException
	 * 	Raised if an internal exception occurred when updating the specified business
	 *	objects.  This exception is propagated directly from the server to the client.
	 * @exception	NetworkException
	 * 	Raised if an error occurs at the network transport layer when sending data to or
	 *	receiving data from the server.
	 * @exception	BusinessObjectException
	 * 	Raised to denote a client-side exception.  For this operation, this exception may
	 *	occur if:
	 *	<ul>
	 *	<li>Any of the arguments are invalid.
	 *	<li>An invalid field name is specified.
	 *	<li>One or more input business objects are invalid.
	 *	</ul>
	 *
	 * @see com.pelsavia.integration.client.bo.object.ExpenseCategory#update(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.object.ExpenseCategory[])
	 * @see #create(com.pelsavia.integration.client.Session, java.util.List)
	 */
	@Override
	public void update(Session s, List list)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// The typed toArray rejects any element that is not an ExpenseCategory before the update
		// is sent.
		ExpenseCategory.update(s,(ExpenseCategory[]) list.toArray(new ExpenseCategory[list.size()]));
	}

	/**
	 * @exclude
	 */
	@Override
	protected void updateInternal(Session s, List list, PRequestOptions opt, RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// The update carries the options and transaction id into the shared update path.
		BOHelperBase.updateObjects(s,(ExpenseCategory[]) list.toArray(new ExpenseCategory[list.size()]),opt,txId);
	}

	/**
	 * Removes the specified collection of ExpenseCategory business objects from the database.
	 *
	 * @param s			Session object
	 * @param list	The list of {@link com.pelsavia.integration.client.bo.object.ExpenseCategory ExpenseCategory} business objects to delete.
	 *
	 * @exception	ServerException
	 * 	Raised if an internal exception occurred when deleting the specified business
	 *	objects.  This exception is propagated directly from the server to the client.
	 * @exception	NetworkException
	 * 	Raised if an error occurs at the network transport layer when sending data to or
	 *	receiving data from the server.
	 * @exception	BusinessObjectException
	 * 	Raised to denote a client-side exception.  For this operation, this exception may
	 *	occur if:
	 *	<ul>
	 *	<li>Any of the arguments are invalid.
	 *	<li>An invalid field name is specified.
	 *	<li>One or more input business objects are invalid.
	 *	</ul>
	 *
	 * @see com.pelsavia.integration.client.bo.object.ExpenseCategory#delete(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.object.ExpenseCategory[])
	 */
	@Override
	public void delete(Session s, List list)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// Plain delete through the object class. There is no replacement parent for this type.
		ExpenseCategory.delete(s,(ExpenseCategory[]) list.toArray(new ExpenseCategory[list.size()]));
	}

	/**
	 * Not supported for ExpenseCategory business objects; always throws.
	 *
	 * @param s			Session object
	 * @param list	The list of {@link com.pelsavia.integration.client.bo.object.ExpenseCategory ExpenseCategory} business objects.
	 * @param replacementParent	Not used.
	 *
	 * @exception	BusinessObjectException
	 * 	Always raised, since these objects may not be deleted with a replacement parent.
	 */
	@Override
	public void delete(Session s, List list, ObjectId replacementParent)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// This always throws, so a category can never be deleted with a replacement parent.
		throw new BusinessObjectException("ExpenseCategory objects may not be deleted with a replacement parent.");
	}

	/**
	 * @exclude
	 */
	@Override
	protected void deleteInternal(Session s, List list, PRequestOptions opt, RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// Null fills the replacement-parent slot, in line with the overload above.
		BOHelperBase.deleteObjects(s,(ExpenseCategory[]) list.toArray(new ExpenseCategory[list.size()]),null,opt,txId);
	}


}
