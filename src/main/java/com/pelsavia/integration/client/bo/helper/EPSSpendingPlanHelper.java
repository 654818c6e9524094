package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.EPSSpendingPlanDef;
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
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.EPSSpendingPlan;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Interface class used to query, create, delete and modify EPSSpendingPlan business objects.
 * 
 * @see com.pelsavia.integration.client.bo.object.EPSSpendingPlan EPSSpendingPlan
 */
public class EPSSpendingPlanHelper extends BOHelperImpl<EPSSpendingPlan> 
	implements InternalBOHelper<EPSSpendingPlan>
{
	EPSSpendingPlanHelper() throws BusinessObjectException
	{
		// The three false flags go to the base constructor in this order. Keep them in step with
		// ExpenseCategoryHelper if the base signature changes.
		super("EPSSpendingPlan", false, false, false);

		this.globalFlag = false;

		// ObjectId is the only key field. Objects are told apart by it alone, and it is also
		// registered as both readable and writable below.
		keyFields.add("ObjectId");

		pluralName = "EPSSpendingPlans";
		defaultParentClassName = "EPS";
		loggingFieldName = "";
		wsdlGroup = "EPS";

		// The capacity 11 must equal the number of getters registered below. Getter indexes run 0
		// to 10 with no gaps, so adding a field means growing all three of these together.
		fieldIndexes = new HashMap<String, Integer>(11);
		// A getter slot left null would hold no method. Every index from 0 to 10 must be filled in
		// the try block.
		getters = new Method[11];
		getterTypes = new int[11];

		// Writable fields are numbered on their own, 0 to 4. This numbering does not follow the
		// getter indexes, even where the two happen to match here.
		writableFieldIndexes = new HashMap<String, Integer>(5);
		setters = new Method[5];
		setterTypes = new int[5];

		// This ties the EPSObjectId field to the EPS type, so that field's value is read as an EPS
		// identifier.
		objectIdFieldClassNames.put("EPSObjectId", "EPS");

		// The loader is named by a string, so renaming that method is not caught at compile time.
		// The failure only appears when the association is used.
		addLoadAssociation("EPS", "loadEPS");

		fillDownFields = new String[] { "ProjectObjectId", "EPSObjectId"  };

		// The raw Class is used only for the reflective getMethod lookups below. Any getter or
		// setter renamed on EPSSpendingPlan makes this constructor throw.
		Class boClass = EPSSpendingPlan.class;

		try
		{
			// ObjectId
			getters[0] = boClass.getMethod("getObjectId", (Class[]) null );
			// Each getter type code must match the setter code for the same field. ObjectId and
			// EPSObjectId both use 10, which pairs with objectIdType below.
			getterTypes[0] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("ObjectId", Integer.valueOf(0));
			// EPSObjectId
			getters[1] = boClass.getMethod("getEPSObjectId", (Class[]) null );
			getterTypes[1] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("EPSObjectId", Integer.valueOf(1));
			// Date
			getters[2] = boClass.getMethod("getDate", (Class[]) null );
			// Code 4 is used for every date getter here: Date, CreateDate and LastUpdateDate. It
			// pairs with the dateType setter for Date.
			getterTypes[2] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("Date", Integer.valueOf(2));
			// SpendingPlan
			getters[3] = boClass.getMethod("getSpendingPlan", (Class[]) null );
			// SpendingPlan and BenefitPlan share code 3, matching their costType setters.
			getterTypes[3] = FieldTypes.TYPE_COST;
			fieldIndexes.put("SpendingPlan", Integer.valueOf(3));
			// BenefitPlan
			getters[4] = boClass.getMethod("getBenefitPlan", (Class[]) null );
			getterTypes[4] = FieldTypes.TYPE_COST;
			fieldIndexes.put("BenefitPlan", Integer.valueOf(4));
			// EPSName
			getters[5] = boClass.getMethod("getEPSName", (Class[]) null );
			// Code 12 covers the text fields EPSName, EPSId, CreateUser and LastUpdateUser. None
			// of these has a setter, so all four are read-only.
			getterTypes[5] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("EPSName", Integer.valueOf(5));
			// EPSId
			getters[6] = boClass.getMethod("getEPSId", (Class[]) null );
			getterTypes[6] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("EPSId", Integer.valueOf(6));
			// CreateDate
			getters[7] = boClass.getMethod("getCreateDate", (Class[]) null );
			// CreateDate, LastUpdateDate, CreateUser and LastUpdateUser are registered only as
			// getters, so they cannot be set through this helper.
			getterTypes[7] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("CreateDate", Integer.valueOf(7));
			// LastUpdateDate
			getters[8] = boClass.getMethod("getLastUpdateDate", (Class[]) null );
			getterTypes[8] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("LastUpdateDate", Integer.valueOf(8));
			// CreateUser
			getters[9] = boClass.getMethod("getCreateUser", (Class[]) null );
			getterTypes[9] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("CreateUser", Integer.valueOf(9));
			// LastUpdateUser
			getters[10] = boClass.getMethod("getLastUpdateUser", (Class[]) null );
			getterTypes[10] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("LastUpdateUser", Integer.valueOf(10));

			//-------------------------------------
			// WRITABLE FIELDS
			//-------------------------------------

			// ObjectId
			setters[0] = boClass.getMethod("setObjectId", objectIdType);
			// The setter codes repeat the getter codes for the same fields (10, 10, 4, 3, 3).
			// Changing one side alone would leave reads and writes disagreeing.
			setterTypes[0] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ObjectId", Integer.valueOf(0));
			// EPSObjectId
			setters[1] = boClass.getMethod("setEPSObjectId", objectIdType);
			setterTypes[1] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("EPSObjectId", Integer.valueOf(1));
			// Date
			setters[2] = boClass.getMethod("setDate", dateType);
			setterTypes[2] = FieldTypes.TYPE_DATE;
			writableFieldIndexes.put("Date", Integer.valueOf(2));
			// SpendingPlan
			setters[3] = boClass.getMethod("setSpendingPlan", costType);
			setterTypes[3] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("SpendingPlan", Integer.valueOf(3));
			// BenefitPlan
			setters[4] = boClass.getMethod("setBenefitPlan", costType);
			setterTypes[4] = FieldTypes.TYPE_COST;
			writableFieldIndexes.put("BenefitPlan", Integer.valueOf(4));
		}
		catch(NoSuchMethodException e)
		{
			// A missing getter or setter stops the helper from being built at all. The reflection
			// error is kept as the cause.
			throw new BusinessObjectException("Unable to initialize EPSSpendingPlanHelper object",e);
		}

		// Cache block for non-nullable fields
		nonNullableFields.add("EPSObjectId");
		// EPSObjectId, Date and ObjectId may not be null. All three are also writable, so callers
		// must supply them.
		nonNullableFields.add("Date");
		nonNullableFields.add("ObjectId");



		//Load
		loadVarCharLengths();
	}

	/**
	 * Returns a array of field names for all field that must be set in order to create a EPSSpendingPlan business object.
	 * 
	 * @return	The array of field names that must be set in order to create a new instance of this object.
	 *
	 * @see com.pelsavia.integration.client.bo.object.EPSSpendingPlan#getFieldName(int)
	 */
	@Override
	public String[] getRequiredCreateFields()
	{
		// This delegates to the business object class, so the helper and the object share one list
		// of required create fields.
		return EPSSpendingPlan.getRequiredCreateFields();
	}

	/**
	 * Returns a list of field names for all fields available in business object.
	 * 
	 * @return	The list of field names.
	 *
	 * @see com.pelsavia.integration.client.bo.object.EPSSpendingPlan#getFieldName(int)
	 */
	@Override
	public String[] getAllFields()
	{
		return EPSSpendingPlan.getAllFields();
	}

	/**
	 * Returns a list of field names for all fields available in business object that can
	 * be used for filtering.
	 * 
	 * @return	The list of field names.
	 *
	 * @see com.pelsavia.integration.client.bo.object.EPSSpendingPlan#getFieldName(int)
	 */
	@Override
	public String[] getFilterableFields()
	{
		return EPSSpendingPlan.getFilterableFields();
	}

	/**
	 * Returns a list of field names for all fields in the business object that can be modified.
	 * 
	 * @return	The list of field names.
	 *
	 * @see com.pelsavia.integration.client.bo.object.EPSSpendingPlan#getFieldName(int)
	 */
	@Override
	public String[] getWritableFields()
	{
		return EPSSpendingPlan.getWritableFields();
	}

	@Override
	public String[] getInternalDefaultLoadFields()
	{
		// The internal default load fields are what the load paths below fall back on alongside
		// the caller's field list.
		return EPSSpendingPlan.getInternalDefaultLoadFields();
	}

	@Override
	public String[] getMinimumXMLExportFields()
	{
		return EPSSpendingPlan.getMinimumXMLExportFields();
	}

	@Override
	public String[] getMainFields()
	{
		// This returns all fields, not a narrower main set, so every field counts as a main field
		// for this type.
		return EPSSpendingPlan.getAllFields();
	}	

	@Override
	protected BusinessObjectDef loadBODef()
	{
		// One shared definition constant is used both here and in every loadIterator call below.
		// They must name the same definition.
		return EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF;
	}

	@Override
	public EPSSpendingPlan newBusinessObject(Session s)
	{
		return new EPSSpendingPlan( s );
	}

	@Override
	public EPSSpendingPlan newBusinessObject(Session s, ObjectId oid) throws BusinessObjectException
	{
		return new EPSSpendingPlan( s, oid );
	}

	@Override
	protected EPSSpendingPlan createFromRowSet(Session session, PrmRowSet rs, int iIndex) throws BusinessObjectException
	{
		// A null or empty row set gives null rather than an object. iIndex itself is not
		// range-checked here.
		if (rs == null || rs.getRecordCount() == 0) return null;
		return new EPSSpendingPlan( session, rs, iIndex );
	}

	@Override
	public EPSSpendingPlan[] createBusinessObjectArray(int iSize)
	{
		// This returns a new array of iSize null slots. A negative size throws
		// NegativeArraySizeException.
		return new EPSSpendingPlan[iSize];
	}

	/**
	 * Loads the set of EPSSpendingPlan business objects that match the specified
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
	public BOIterator<EPSSpendingPlan> load(
		Session session,
		String[] fields,
		String sWhereClause,
		String sOrderBy,
		PRequestOptions options,
		RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// This is the enterprise-wide load with no parent filter. The caller's fields come before
		// the default load fields in this overload.
		return(BOHelperBase.<EPSSpendingPlan>loadIterator(
			session, 
			EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF,
			fields,
			EPSSpendingPlan.getInternalDefaultLoadFields(),
			EPSSpendingPlan.getInternalAllFieldsSet(),
			sWhereClause,
			sOrderBy,
			options,
			txId ));
	}

	/**
	 * Loads the set of EPSSpendingPlan business objects based on the specified array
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
	public BOIterator<EPSSpendingPlan> load(
		Session session,
		String[] fields,
		ObjectId[] oids,
		PRequestOptions options,
		RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// Loads by identifier list, with the same field-argument order as the where-clause
		// overload above.
		return(BOHelperBase.<EPSSpendingPlan>loadIterator(
			session,
			EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF,
			fields,
			EPSSpendingPlan.getInternalDefaultLoadFields(),
			EPSSpendingPlan.getInternalAllFieldsSet(),
			oids,
			options,
			txId ));
	}

	/**
	 * Creates an initialized collection of EPSSpendingPlan business objects.  All fields of
	 * the created business object are initialized to default values (except for
	 * specified field values).
	 *
	 * @param s			Session object
	 * @param list	The list of {@link com.pelsavia.integration.client.bo.object.EPSSpendingPlan EPSSpendingPlan} business objects to create
	 * @return	The array of {@link com.pelsavia.common.value.ObjectId ObjectId}s for the newly created {@link com.pelsavia.integration.client.bo.object.EPSSpendingPlan EPSSpendingPlan} objects.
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
	 * @see com.pelsavia.integration.client.bo.object.EPSSpendingPlan#create(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.object.EPSSpendingPlan[])
	 * @see com.pelsavia.integration.client.bo.object.EPSSpendingPlan#update(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.object.EPSSpendingPlan[])
	 */
	@Override
	public ObjectId[] create(Session s, List list)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// toArray with a typed array throws ArrayStoreException if the list holds anything other
		// than EPSSpendingPlan. An empty list gives an empty array.
		return EPSSpendingPlan.create(s,(EPSSpendingPlan[]) list.toArray(new EPSSpendingPlan[list.size()]));
	}

	/**
	 * @exclude
	 */
	@Override
	protected ObjectId[] createInternal(Session s, List list, PRequestOptions opt, RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// The required create fields are passed along so the shared create path can check them on
		// every object.
		return BOHelperBase.createObjects(s,getRequiredCreateFields(),(EPSSpendingPlan[]) list.toArray(new EPSSpendingPlan[list.size()]),opt,txId);
	}

	/**
	 * Loads the set of EPSSpendingPlan business objects that match the specified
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
	public BOIterator<EPSSpendingPlan> load(Session s, BusinessObject parent, String[] fields, String sWhereClause, String sOrderBy)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// Only a null parent or an EPS parent is accepted. A null parent loads across the whole
		// enterprise, and any other parent type throws.
		if (parent == null)
			return s.getEnterpriseLoadManager().loadEPSSpendingPlans( fields, sWhereClause, sOrderBy );
		else if (parent instanceof EPS)
			return ((EPS) parent).loadEPSSpendingPlans( fields, sWhereClause, sOrderBy );
		else
			throw new BusinessObjectException("Invalid parent for this type of business object.");
	}

	/**
	 * @exclude
	 */
	@Override
	public BOIterator<EPSSpendingPlan> load(Session s, BusinessObject parent, String[] fields, 
		String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		if (parent == null)
		{
			// With no parent this matches the session overload: caller fields first, then the
			// defaults.
			return(BOHelperBase.<EPSSpendingPlan>loadIterator(
				s, 
				EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF, 
				fields, 
				EPSSpendingPlan.getInternalDefaultLoadFields(), 
				EPSSpendingPlan.getInternalAllFieldsSet(), 
				sWhereClause, 
				sOrderBy, 
				options,
				txId));
		}
		else if (parent instanceof EPS)
		{
			// Here the default fields come before the caller's fields, the reverse of the
			// no-parent call. The two key arrays match the parent's ObjectId to each plan's
			// EPSObjectId.
			return(BOHelperBase.<EPSSpendingPlan>loadIterator(
				parent,
				EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF, 
				EPSSpendingPlan.getInternalDefaultLoadFields(), 
				fields, 
				sWhereClause, 
				sOrderBy, 
				new String[] {"ObjectId"},
				new String[] {"EPSObjectId"},
				EPSSpendingPlan.getInternalAllFieldsSet(),
				options,
				txId));
		}
		else
		{
			throw new BusinessObjectException("Invalid parent for this type of business object.");
		}
	}

	/**
	 * Loads the set of EPSSpendingPlan business objects based on the specified array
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
	public BOIterator<EPSSpendingPlan> load(Session s, String[] fields, ObjectId[] oids)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// This delegates to the object class and takes no options or transaction id.
		return EPSSpendingPlan.load( s,fields,oids );
	}

	/**
	 * Loads a single <i>EPSSpendingPlan</i> business object.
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
	public EPSSpendingPlan load(Session s, String[] fields, ObjectId oid)
	throws ServerException, NetworkException, BusinessObjectException
	{			
		// Returns null when no object has this identifier, as the doc above states.
		return EPSSpendingPlan.load(s, fields, oid);
	}

	/**
	 * Updates a collection of EPSSpendingPlan business objects.  This operation transmits the modifications of the specified objects
	 * (for those fields that have been modified) to the server for persistence in the database.
	 *
	 * @param s			Session object
	 * @param list	The list of {@link com.pelsavia.integration.client.bo.object.EPSSpendingPlan EPSSpendingPlan} business objects to update.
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
	 * @see com.pelsavia.integration.client.bo.object.EPSSpendingPlan#update(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.object.EPSSpendingPlan[])
	 * @see #create(com.pelsavia.integration.client.Session, java.util.List)
	 */
	@Override
	public void update(Session s, List list)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// Uses the same typed toArray as create, so a foreign element type fails before anything
		// is sent.
		EPSSpendingPlan.update(s,(EPSSpendingPlan[]) list.toArray(new EPSSpendingPlan[list.size()]));
	}

	/**
	 * @exclude
	 */
	@Override
	protected void updateInternal(Session s, List list, PRequestOptions opt, RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// The options and transaction id travel with the update, so it can join a remote
		// transaction.
		BOHelperBase.updateObjects(s,(EPSSpendingPlan[]) list.toArray(new EPSSpendingPlan[list.size()]),opt,txId);
	}

	/**
	 * Removes the specified collection of EPSSpendingPlan business objects from the database.
	 *
	 * @param s			Session object
	 * @param list	The list of {@link com.pelsavia.integration.client.bo.object.EPSSpendingPlan EPSSpendingPlan} business objects to delete.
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
	 * @see com.pelsavia.integration.client.bo.object.EPSSpendingPlan#delete(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.object.EPSSpendingPlan[])
	 */
	@Override
	public void delete(Session s, List list)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// Plain delete. The replacement-parent overload below is never used for this type.
		EPSSpendingPlan.delete(s,(EPSSpendingPlan[]) list.toArray(new EPSSpendingPlan[list.size()]));
	}

	/**
	 * Not supported for EPSSpendingPlan business objects; always throws.
	 *
	 * @param s			Session object
	 * @param list	The list of {@link com.pelsavia.integration.client.bo.object.EPSSpendingPlan EPSSpendingPlan} business objects.
	 * @param replacementParent	Not used.
	 *
	 * @exception	BusinessObjectException
	 * 	Always raised, since these objects may not be deleted with a replacement parent.
	 */
	@Override
	public void delete(Session s, List list, ObjectId replacementParent)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// This always throws, whatever the arguments, before the list is read.
		throw new BusinessObjectException("EPSSpendingPlan objects may not be deleted with a replacement parent.");
	}

	/**
	 * @exclude
	 */
	@Override
	protected void deleteInternal(Session s, List list, PRequestOptions opt, RemoteTXId txId)
	throws ServerException, NetworkException, BusinessObjectException
	{
		// The null passed here is the replacement parent, matching the overload above that refuses
		// one.
		BOHelperBase.deleteObjects(s,(EPSSpendingPlan[]) list.toArray(new EPSSpendingPlan[list.size()]),null,opt,txId);
	}


}
