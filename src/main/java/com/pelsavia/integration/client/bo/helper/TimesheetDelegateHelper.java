package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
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
import com.pelsavia.integration.client.bo.object.TimesheetDelegate;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * Helper class for TimesheetDelegate entity.
 * </p>
 * 
 */
public class TimesheetDelegateHelper extends BOHelperImpl<TimesheetDelegate>
		implements InternalBOHelper<TimesheetDelegate> {
	/**
	 * Constructs a TimesheetDelegateHelper object.
	 * 
	 * @exception BusinessObjectException
	 * 
	 */
	TimesheetDelegateHelper() throws BusinessObjectException {
		// The helper registers under the singular entity name "TimesheetDelegate", and the three
		// flags passed up are all false, matching the create, update and delete switches set just
		// below.
		super("TimesheetDelegate", false, false, false);
		// All three write switches are off, and the create, update and delete overrides below
		// throw on every call whatever list they get, including an empty or null one.
		this.createAllowed = false;
		this.updateAllowed = false;
		this.deleteAllowed = false;
		this.globalFlag = false;
		// ObjectId is the only key field, so a delegate is identified by its own id and not by the
		// pair of users it links.
		this.keyFields.add("ObjectId");
		this.pluralName = "TimesheetDelegates";
		this.loggingFieldName = "";		
		this.wsdlGroup = "Timesheet";
		// The 12 here must equal the length of the getters and getterTypes arrays and the number
		// of slots filled below. Adding a field means raising all three sizes together, or the
		// highest slot index will fall outside the arrays.
		this.fieldIndexes = new HashMap<String,Integer>(12);
		this.getters = new Method[12];
		this.getterTypes = new int[12];
		// These three entries map each id field to the class it refers to. Only the two user ids
		// are also listed in referencedObjects below, so the project id is not entered there.
		this.objectIdFieldClassNames.put("ApproverUserObjectId","ApproverUser");		
	    this.objectIdFieldClassNames.put("DelegateUserObjectId","DelegateUser");		
	    this.objectIdFieldClassNames.put("ProjectObjectId","Project");				
		// Two associations share the "User" type, one per user role. Each pairs with its own
		// loader method, so the approver and delegate users stay separate.
		this.addLoadAssociation("Project", "loadProject");		
		this.addLoadAssociation("User", "loadApproverUser");		
		this.addLoadAssociation("User", "loadDelegateUser");				
		this.referencedObjects.put("ApproverUserObjectId", "User");		
		this.referencedObjects.put("DelegateUserObjectId", "User");						
		// Each getter slot holds a Method looked up by name, a type code and a field index. The
		// three entries for one field must use the same slot number, since the type code and field
		// index are read by position against getters.
		Class c = TimesheetDelegate.class;
		// getter type codes: 10 key, 2 boolean, 4 date, 12 string
		try {
			// Slots 0 to 3 hold the key and reference ids, and all use code 10.
			getters[0] = c.getMethod("getObjectId", (Class[])null);
			this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("ObjectId", 0);			
			getters[1] = c.getMethod("getApproverUserObjectId", (Class[])null);    
			this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("ApproverUserObjectId", 1);			
			getters[2] = c.getMethod("getDelegateUserObjectId", (Class[])null);    
			this.getterTypes[2] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("DelegateUserObjectId", 2);			
			getters[3] = c.getMethod("getProjectObjectId", (Class[])null);    
			this.getterTypes[3] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("ProjectObjectId", 3);			
			// ActiveFlag takes the boolean code, 2.
			getters[4] = c.getMethod("getActiveFlag", (Class[])null);    
			this.getterTypes[4] = FieldTypes.TYPE_BOOLEAN;
			this.fieldIndexes.put("ActiveFlag", 4);			
			getters[5] = c.getMethod("getCreateDate", (Class[])null);    
			this.getterTypes[5] = FieldTypes.TYPE_DATE;
			this.fieldIndexes.put("CreateDate", 5);			
			getters[6] = c.getMethod("getCreateUser", (Class[])null);    
			this.getterTypes[6] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("CreateUser", 6);			
			getters[7] = c.getMethod("getLastUpdateDate", (Class[])null);    
			this.getterTypes[7] = FieldTypes.TYPE_DATE;
			this.fieldIndexes.put("LastUpdateDate", 7);			
			getters[8] = c.getMethod("getLastUpdateUser", (Class[])null);    
			this.getterTypes[8] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("LastUpdateUser", 8);			
			// Slots 9 to 11 are read-only user details taken from the linked users, and all use
			// the string code, 12.
			getters[9] = c.getMethod("getDelegateUserName", (Class[])null);    
			this.getterTypes[9] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("DelegateUserName", 9);			
			getters[10] = c.getMethod("getDelegateUserEmailAddress", (Class[])null);    
			this.getterTypes[10] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("DelegateUserEmailAddress", 10);			
			getters[11] = c.getMethod("getApproverUserName", (Class[])null);    
			this.getterTypes[11] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("ApproverUserName", 11);			
		}catch (NoSuchMethodException nsme) {
			// A getter name that does not exist on TimesheetDelegate stops construction of the
			// helper, so no half-filled getter table is ever left behind.
			throw new BusinessObjectException("Unable to initialize TimesheetDelegateHelper object", nsme);			
		}					
		// Both user ids and the object's own id must hold values, while ProjectObjectId is allowed
		// to be null.
		this.nonNullableFields.add("ApproverUserObjectId");
		this.nonNullableFields.add("DelegateUserObjectId");
		this.nonNullableFields.add("ObjectId");
		// This runs last, after the field tables above are complete.
		this.loadVarCharLengths();		
	}
	
	/**
	 * Get an array of required fields for creating a new instance of 
	 * object. This method is special and generally used in a 
	 * create object method. 
	 * 
	 * @return a String array containing a list of required fields.
	 * 
	 */
	public String[] getRequiredCreateFields() {
		// Nothing is required for creation because creation itself is refused.
		return new String[] {
		};		
	}
	
	/**
	 * Get a list of fields that appear in this business object.
	 * 
	 * @return a String array of all of the field names in this
	 * business object.
	 * 
	 * @see BusinessObject#getAllFields
	 */
	public String[] getAllFields() {
		return TimesheetDelegate.getAllFields();		
	}

	/**
	 * Get a list of fields that can be filtered (e.g., used in 
	 * a WHERE clause) in this business object.
	 * 
	 * @return a String array of all names of fields that can 
	 * be filtered in this business object.
	 * 
	 * @see BusinessObject#getFilterableFields
	 */
	public String[] getFilterableFields() {
		return TimesheetDelegate.getFilterableFields();	
	}

	/**
	 * Get a list of fields that can be updated in this business
	 * object.
	 * 
	 * @return a String array of all names of writable/updatable
	 * fields in this business object.
	 * 
	 * @see BusinessObject#getWritableFields
	 */
	public String[] getWritableFields() {
		return TimesheetDelegate.getWritableFields();	
	}
	
	/**
	 * Get the default list of field names to be loaded if a 
	 * user specifies no field names on perform a operation, 
	 * such as a call to Session.getEnterpriseLoadManager().loadProjects(),
	 * 
	 * @return a String array  containing the names of fields
	 * that constitute the default load list.
	 * 
	 */
	public String[] getInternalDefaultLoadFields() {
		return TimesheetDelegate.getInternalDefaultLoadFields();
	}	

	/**
	 * Get the names of the minimum set of fields which are required
	 * in XML documents for import operations.
	 * 
	 * @return A String array of field names which are required in XML files.
	 * 
	 */
	public String[] getMinimumXMLExportFields() {
		return TimesheetDelegate.getMinimumXMLExportFields();		
	}
	
	/**
	 * Get a list of the main fields in this object
	 *  
	 * @return array of attribute fields
	 * 
	 */
	public String[] getMainFields() {
		// The main fields are the same as the full field list; no narrower set is kept.
		return TimesheetDelegate.getAllFields();
	}
	
	/**
	 * Load the BusinessObjectDef definition for this
	 * this object.
	 * 
	 * @return a BusinessObjectDef object that describes this
	 * business object.
	 * 
	 */				
	protected BusinessObjectDef loadBODef() {
		return TimesheetDelegateDef.TIMESHEETDELEGATE_DEF;
	}
	
	/**
	 * Create a new TimesheetDelegate object and attach it to the 
	 * specified session.
	 * 
	 * @param session the session to which the TimesheetDelegate object  
	 * will be attached.
	 *
	 * @return a newly created TimesheetDelegate object.
	 * 
	 */
	public TimesheetDelegate newBusinessObject(Session session) {
		return new TimesheetDelegate(session);
	}
	
	/**
     * Create a new Timesheetdelegate object and attach it to the 
     * specified session with the specified object id.
     * 
     * @param session the session to which the Timesheetdelegate object  
     * will be attached.
     * @param objectId the object id of the object instance.
     * 
     * @return a Timesheetdelegate object with the specified object id.
     * 
     */
	public TimesheetDelegate newBusinessObject(Session session, ObjectId objectId) 
	    throws BusinessObjectException
	{
        return new TimesheetDelegate(session, objectId);
	}
	
	
	/**
	 * Create a TimesheetDelegate object from a row in the PrmRowSet resultset.
	 * 
	 * @param session the session that is passed to the BusinessObject instance.
	 * @param rowSet the prm rowset.
	 * @param iIndex the row index into the rowset.
	 * 
	 * @return the TimesheetDelegate object instance.
	 * 
	 */
	protected TimesheetDelegate createFromRowSet(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException {
		// A null or empty row set gives null rather than an object, so callers must check the
		// result. A non-empty set with an iIndex out of range is not caught here.
		return (rowSet != null && rowSet.getRecordCount() != 0)?
			new TimesheetDelegate(session, rowSet, iIndex) : null;
	}
	
	/**
	 * Create a typesafe array of type TimesheetDelegate. 
	 * 
	 * @param iSize the size of the array.
	 * 
	 * @return the array object.
	 * 
	 */
	public TimesheetDelegate[] createBusinessObjectArray(int iSize) {
		return new TimesheetDelegate[iSize];
	}
	
    /**
     * Load specified fields of TimesheetDelegate objects, using
     * the specified filter and sort order.
     * 
     * @param session the session to which the TimesheetDelegate object  
     * will be attached.
     * @param fields An array of Strings consisting of the fields to return in the 
     * load. Specify 'null' to get default fields. 
     * @param sWhereClause where clause string used to filter the objects.
     * @param sOrderBy order by string used to sort the objects.
     * @param options the load options.
     * @param txId remote transaction id.
     * 
     * @return an iterator of TimesheetDelegate objects.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * 
     */	          
     public BOIterator<TimesheetDelegate> load(Session session, String[] fields, String sWhereClause,
             String sOrderBy, PRequestOptions options, RemoteTXId txId) 
    		 throws ServerException, NetworkException, BusinessObjectException {
         // A null fields array falls back to the default load fields, and the full field set is
         // passed so the requested names can be checked against it.
         return BOHelperBase.loadIterator(session, TimesheetDelegateDef.TIMESHEETDELEGATE_DEF,
               fields, TimesheetDelegate.getInternalDefaultLoadFields(), TimesheetDelegate.getInternalAllFieldsSet(), 
             sWhereClause, sOrderBy, options, txId);	       
     }

     
     /**
      * Load specified fields of TimesheetDelegate objects, using an array
      * of object ids.
      * 
      * @param session the session to which the TimesheetDelegate object  
      * will be attached.
      * @param fields An array of Strings consisting of the fields to return in the 
      * load. Specify 'null' to get default fields. 
      * @param objIds an array of objids of objects to load.
      * @param options the load options.
      * @param txId remote transaction id.
      * 
      * @return an iterator of TimesheetDelegate objects.
      * 
      * @throws ServerException
      * @throws NetworkException
      * @throws BusinessObjectException
      * 
      */	          
      public BOIterator<TimesheetDelegate> load(Session session, String[] fields, ObjectId[] objIds,
    		  PRequestOptions options, RemoteTXId txId) 
     		 throws ServerException, NetworkException, BusinessObjectException {
          return BOHelperBase.loadIterator(session, 
                TimesheetDelegateDef.TIMESHEETDELEGATE_DEF,
                fields, TimesheetDelegate.getInternalDefaultLoadFields(), TimesheetDelegate.getInternalAllFieldsSet(), 
                objIds, options, txId);             
      }
       
      /**
	 * Create the TimesheetDelegate objects in the PRM DataBase. 
	 * 
	 * @param session the session to which the newly created
	 * TimesheetDelegate object will be attached.
	 * @param alObjects a list containing all objects that are to
	 * be created.
	 * 
	 * @returns an object id array containing the object ids of the
	 * created objects.
	 * 
	 * @throws ServerException
	 * @throws NetworkException
	 * @throws BusinessObjectException
	 * 
	 * @exception BusinessObjectException
	 * @exception ServerException
	 * @exception NetworkException
	 * 
	 */				
	public ObjectId[] create(Session session, List alObjects) 
	    throws ServerException, NetworkException, BusinessObjectException 
	{
        // Creation is always refused, before the session or the list is looked at.
        throw new BusinessObjectException(
            "TimesheetDelegate objects may not be created.");
	}

    protected ObjectId[] createInternal(Session session, java.util.List alObjects, 
        PRequestOptions opt, RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException 
    {
        throw new BusinessObjectException(
            "TimesheetDelegate objects may not be created.");
    }

	/**
	 * Load TimesheetDelegate objects; only a null parent is supported.
	 * 
	 * @exception BusinessObjectException
	 */
	public BOIterator<TimesheetDelegate> load(Session session, BusinessObject boParent,
			String[] fields, String sWhereClause, String sOrderBy)
			throws ServerException, NetworkException, BusinessObjectException {
        // Only enterprise-wide loading is supported. Any non-null parent, of whatever type, is
        // rejected.
        if(boParent == null)
            return session.getEnterpriseLoadManager().loadTimesheetDelegates(
                fields, sWhereClause, sOrderBy);
        else            
		    throw new BusinessObjectException("Invalid parent for this type of business object.");		
	}
	
    public BOIterator<TimesheetDelegate> load(Session session, BusinessObject boParent,
            String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
            throws ServerException, NetworkException, BusinessObjectException {
        // This has the same single-parent rule as the method above, but it passes the options and
        // transaction id through instead of using the session's load manager.
        if(boParent == null)
            return BOHelperBase.loadIterator(session, 
                TimesheetDelegateDef.TIMESHEETDELEGATE_DEF, fields, 
                TimesheetDelegate.getInternalDefaultLoadFields(), 
                TimesheetDelegate.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);             
        else            
            throw new BusinessObjectException("Invalid parent for this type of business object.");        
    }

    /**
     * Load objects from an array of objids. 
     * 
     * @param session the session to load the objects with.
     * @param fields an array of field names to load for the objects. 
     * if set to null then the default fields for the entity will be loaded.
     * @param objIds an array of objids of the objects to load.
     * 
     * @return an iterator of the loaded objects
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * 
     */
     public BOIterator<TimesheetDelegate> load(Session session, String[] fields,
            ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException {
         // This defers to the static loader on the entity class.
         return TimesheetDelegate.load(session, fields, objIds);  
     }
	
	public TimesheetDelegate load(Session session, String[] fields, ObjectId objId)
	throws ServerException, NetworkException, BusinessObjectException {

		return TimesheetDelegate.load(session, fields, objId);
	}	

	/**
	 * Update the TimesheetDelegate objects in the PRM DataBase. 
	 * 
	 * @param session the session to which the TimesheetDelegate object will be attached.
	 * @param alObjects a list containing all objects that are to
	 * be updated.
	 * 
	 * @throws ServerException
	 * @throws BusinessObjectException
	 * 
	 * @exception BusinessObjectException
	 * @exception ServerException
	 * @exception NetworkException
	 * 
	 */				
	public void update(Session session, List alObjects) 
	    throws ServerException, NetworkException, BusinessObjectException 
	{
			throw new BusinessObjectException(
					"TimesheetDelegate objects may not be updated.");
	}

    protected void updateInternal(Session session, java.util.List alObjects, 
        PRequestOptions opt, RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException 
    {
            throw new BusinessObjectException(
                    "TimesheetDelegate objects may not be updated.");
    }
	
	/**
	 * Delete the TimesheetDelegate objects from the PRM DataBase. 
	 * 
	 * @param session the session to which the TimesheetDelegate objects
	 * will be attached.
	 * @param alObjects a list containing all objects that are to
	 * be deleted.
	 * 
	 * @throws ServerException
	 * @throws BusinessObjectException
	 * 
	 * @exception BusinessObjectException
	 * @exception ServerException
	 * @exception NetworkException
	 * 
	 */				
	public void delete(Session session, List alObjects) 
	    throws ServerException, NetworkException, BusinessObjectException 
	{
		throw new BusinessObjectException(
				"TimesheetDelegate objects may not be deleted.");
	}
	
	/**
	 * Delete the TimesheetDelegate objects from the PRM DataBase. 
	 * 
	 * @param session the session to which the TimesheetDelegate objects
	 * will be attached.
	 * @param alObjects a list containing all objects that are to
	 * be deleted.
	 * @param replacementParent the object id of a like object that no longer exists,
	 * 		but has historical associations.
	 * 
	 * @throws ServerException
	 * @throws BusinessObjectException
	 * 
	 * @exception BusinessObjectException
	 * @exception ServerException
	 * @exception NetworkException
	 * 
	 */				
	public void delete(Session session, List alObjects, ObjectId replacementParent) 
	    throws ServerException, NetworkException, BusinessObjectException 
	{
		// The replacement-parent form is refused the same way as a plain delete.
		throw new BusinessObjectException(
				"TimesheetDelegate objects may not be deleted with a replacement parent.");
	}

    protected void deleteInternal(Session session, List alObjects, 
        PRequestOptions opt, RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException 
    {
		throw new BusinessObjectException(
    			"TimesheetDelegate objects may not be deleted.");
	}

}
