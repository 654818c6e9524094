package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.TimesheetDef;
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
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.bo.object.Timesheet;
import com.pelsavia.integration.client.bo.object.TimesheetPeriod;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * Helper class for Timesheet entity.
 * </p>
 * 
 */
public class TimesheetHelper extends BOHelperImpl<Timesheet>
		implements InternalBOHelper<Timesheet> {
	/**
	 * Constructs a TimesheetHelper object.
	 * 
	 * @exception BusinessObjectException
	 * 
	 */
	TimesheetHelper() throws BusinessObjectException {
		// Timesheet registers under its own name, with all three flags false, the same as the
		// write switches set below.
		super("Timesheet", false, false, false);
		this.createAllowed = false;
		this.updateAllowed = false;
		this.deleteAllowed = false;
		this.globalFlag = false;
		// A timesheet is keyed by two fields together, its period and its resource. Neither one
		// alone identifies a row, even though the object also has an ObjectId.
		this.multiPartKey = true;
		this.keyFields.add("TimesheetPeriodObjectId");
		this.keyFields.add("ResourceObjectId");
		this.pluralName = "Timesheets";
		// TimesheetPeriod is the declared parent, yet the parented loads below also accept a
		// Resource or a ResourceHour.
		this.defaultParentClassName = "TimesheetPeriod";
		this.loggingFieldName = "";		
		this.wsdlGroup = "Timesheet";
		// The 14 must match both array lengths and the slots 0 to 13 filled below.
		this.fieldIndexes = new HashMap<String,Integer>(14);
		this.getters = new Method[14];
		this.getterTypes = new int[14];
		// Only the resource and the period are mapped as id fields, and there are no
		// referencedObjects entries.
		this.objectIdFieldClassNames.put("ResourceObjectId","Resource");		
	    this.objectIdFieldClassNames.put("TimesheetPeriodObjectId","TimesheetPeriod");				
		this.addLoadAssociation("Resource", "loadResource");		
		this.addLoadAssociation("TimesheetPeriod", "loadTimesheetPeriod");		
		// ResourceHour is loaded as a plural child set, "loadResourceHours", unlike the two single
		// lookups above.
		this.addLoadAssociation("ResourceHour", "loadResourceHours");				
		// Each field's getter, type code and index share one slot number. The key fields are not
		// kept together: ResourceObjectId is at 0, TimesheetPeriodObjectId at 3 and ObjectId at
		// 13.
		Class c = Timesheet.class;
		// getter type codes: 10 key, 2 boolean, 4 date, 12 string, 134 timesheet status
		try {
			getters[0] = c.getMethod("getResourceObjectId", (Class[])null);    
			this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("ResourceObjectId", 0);			
			getters[1] = c.getMethod("getResourceName", (Class[])null);    
			this.getterTypes[1] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("ResourceName", 1);			
			getters[2] = c.getMethod("getResourceId", (Class[])null);    
			this.getterTypes[2] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("ResourceId", 2);			
			getters[3] = c.getMethod("getTimesheetPeriodObjectId", (Class[])null);
			this.getterTypes[3] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("TimesheetPeriodObjectId", 3);			
			// Status has its own type code, 134, not the plain string code 12.
			getters[4] = c.getMethod("getStatus", (Class[])null);    
			this.getterTypes[4] = FieldTypes.TYPE_ENUM_TIMESHEETSTATUS;
			this.fieldIndexes.put("Status", 4);			
			getters[5] = c.getMethod("getLastReceivedDate", (Class[])null);    
			this.getterTypes[5] = FieldTypes.TYPE_DATE;
			this.fieldIndexes.put("LastReceivedDate", 5);			
			// IsDaily is a boolean, code 2, and it may not be null.
			getters[6] = c.getMethod("getIsDaily", (Class[])null);    
			this.getterTypes[6] = FieldTypes.TYPE_BOOLEAN;
			this.fieldIndexes.put("IsDaily", 6);			
			getters[7] = c.getMethod("getStatusDate", (Class[])null);    
			this.getterTypes[7] = FieldTypes.TYPE_DATE;
			this.fieldIndexes.put("StatusDate", 7);			
			getters[8] = c.getMethod("getNotes", (Class[])null);    
			this.getterTypes[8] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("Notes", 8);			
			getters[9] = c.getMethod("getCreateDate", (Class[])null);    
			this.getterTypes[9] = FieldTypes.TYPE_DATE;
			this.fieldIndexes.put("CreateDate", 9);			
			getters[10] = c.getMethod("getLastUpdateDate", (Class[])null);    
			this.getterTypes[10] = FieldTypes.TYPE_DATE;
			this.fieldIndexes.put("LastUpdateDate", 10);			
			getters[11] = c.getMethod("getCreateUser", (Class[])null);    
			this.getterTypes[11] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("CreateUser", 11);			
			getters[12] = c.getMethod("getLastUpdateUser", (Class[])null);    
			this.getterTypes[12] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("LastUpdateUser", 12);			
			getters[13] = c.getMethod("getObjectId", (Class[])null);    
			this.getterTypes[13] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("ObjectId", 13);			
		}catch (NoSuchMethodException nsme) {
			// A getter name missing on Timesheet stops construction, so a helper is never created
			// with gaps in its slots.
			throw new BusinessObjectException("Unable to initialize TimesheetHelper object", nsme);			
		}					
		// Both halves of the two-part key must be present, along with Status, ResourceId and
		// IsDaily. ResourceName and Notes may be null.
		this.nonNullableFields.add("Status");
		this.nonNullableFields.add("TimesheetPeriodObjectId");
		this.nonNullableFields.add("ResourceObjectId");
		this.nonNullableFields.add("ResourceId");
		this.nonNullableFields.add("IsDaily");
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
		// This is empty because creation is always refused.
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
		return Timesheet.getAllFields();		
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
		return Timesheet.getFilterableFields();	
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
		return Timesheet.getWritableFields();	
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
		return Timesheet.getInternalDefaultLoadFields();
	}	

	/**
	 * Get the names of the minimum set of fields which are required
	 * in XML documents for import operations.
	 * 
	 * @return A String array of field names which are required in XML files.
	 * 
	 */
	public String[] getMinimumXMLExportFields() {
		return Timesheet.getMinimumXMLExportFields();		
	}
	
	/**
	 * Get a list of the main fields in this object
	 *  
	 * @return array of attribute fields
	 * 
	 */
	public String[] getMainFields() {
		return Timesheet.getAllFields();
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
		return TimesheetDef.TIMESHEET_DEF;
	}
	
	/**
	 * Create a new Timesheet object and attach it to the 
	 * specified session.
	 * 
	 * @param session the session to which the Timesheet object  
	 * will be attached.
	 *
	 * @return a newly created Timesheet object.
	 * 
	 */
	public Timesheet newBusinessObject(Session session) {
		return new Timesheet(session);
	}
	
	/**
     * Create a new Timesheet object and attach it to the 
     * specified session with the specified object id.
     * 
     * @param session the session to which the Timesheet object  
     * will be attached.
     * @param objectId the object id of the object instance.
     * 
     * @return a Timesheet object with the specified object id.
     * 
     */
	public Timesheet newBusinessObject(Session session, ObjectId objectId) 
	    throws BusinessObjectException
	{
        return new Timesheet(session, objectId);
	}
	
	
	/**
	 * Create a Timesheet object from a row in the PrmRowSet resultset.
	 * 
	 * @param session the session that is passed to the BusinessObject instance.
	 * @param rowSet the prm rowset.
	 * @param iIndex the row index into the rowset.
	 * 
	 * @return the Timesheet object instance.
	 * 
	 */
	protected Timesheet createFromRowSet(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException {
		// A null or empty row set returns null in place of a Timesheet.
		return (rowSet != null && rowSet.getRecordCount() != 0)?
			new Timesheet(session, rowSet, iIndex) : null;
	}
	
	/**
	 * Create a typesafe array of type Timesheet. 
	 * 
	 * @param iSize the size of the array.
	 * 
	 * @return the array object.
	 * 
	 */
	public Timesheet[] createBusinessObjectArray(int iSize) {
		return new Timesheet[iSize];
	}
	
    /**
     * Load specified fields of Timesheet objects, using
     * the specified filter and sort order.
     * 
     * @param session the session to which the Timesheet object  
     * will be attached.
     * @param fields An array of Strings consisting of the fields to return in the 
     * load. Specify 'null' to get default fields. 
     * @param sWhereClause where clause string used to filter the objects.
     * @param sOrderBy order by string used to sort the objects.
     * @param options the load options.
     * @param txId remote transaction id.
     * 
     * @return an iterator of Timesheet objects.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     * 
     */	          
     public BOIterator<Timesheet> load(Session session, String[] fields, String sWhereClause,
             String sOrderBy, PRequestOptions options, RemoteTXId txId) 
    		 throws ServerException, NetworkException, BusinessObjectException {
         // A null fields array loads the default fields.
         return BOHelperBase.loadIterator(session, TimesheetDef.TIMESHEET_DEF,
               fields, Timesheet.getInternalDefaultLoadFields(), Timesheet.getInternalAllFieldsSet(), 
             sWhereClause, sOrderBy, options, txId);	       
     }

     
     /**
      * Load specified fields of Timesheet objects, using an array
      * of object ids.
      * 
      * @param session the session to which the Timesheet object  
      * will be attached.
      * @param fields An array of Strings consisting of the fields to return in the 
      * load. Specify 'null' to get default fields. 
      * @param objIds an array of objids of objects to load.
      * @param options the load options.
      * @param txId remote transaction id.
      * 
      * @return an iterator of Timesheet objects.
      * 
      * @throws ServerException
      * @throws NetworkException
      * @throws BusinessObjectException
      * 
      */	          
      public BOIterator<Timesheet> load(Session session, String[] fields, ObjectId[] objIds,
    		  PRequestOptions options, RemoteTXId txId) 
     		 throws ServerException, NetworkException, BusinessObjectException {
          return BOHelperBase.loadIterator(session, 
                TimesheetDef.TIMESHEET_DEF,
                fields, Timesheet.getInternalDefaultLoadFields(), Timesheet.getInternalAllFieldsSet(), 
                objIds, options, txId);             
      }
       
      /**
	 * Create the Timesheet objects in the PRM DataBase. 
	 * 
	 * @param session the session to which the newly created
	 * Timesheet object will be attached.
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
        throw new BusinessObjectException(
            "Timesheet objects may not be created.");
	}

    protected ObjectId[] createInternal(Session session, java.util.List alObjects, 
        PRequestOptions opt, RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException 
    {
        throw new BusinessObjectException(
            "Timesheet objects may not be created.");
    }

	/**
	 * Load Timesheet objects under the given parent, or all of them
	 * when the parent is null.
	 * 
	 * @exception BusinessObjectException
	 */
	public BOIterator<Timesheet> load(Session session, BusinessObject boParent,
			String[] fields, String sWhereClause, String sOrderBy)
			throws ServerException, NetworkException, BusinessObjectException {
        // A null parent loads across the enterprise. A Resource or a TimesheetPeriod loads its own
        // timesheets. A ResourceHour has only one timesheet, so it is wrapped in a detached
        // iterator. Any other parent type is rejected.
        if(boParent == null)
            return session.getEnterpriseLoadManager().loadTimesheets(
                fields, sWhereClause, sOrderBy);
        else if(boParent instanceof com.pelsavia.integration.client.bo.object.Resource)
            return ((com.pelsavia.integration.client.bo.object.Resource)boParent).loadTimesheets(
                fields, sWhereClause, sOrderBy);            
        else if(boParent instanceof com.pelsavia.integration.client.bo.object.TimesheetPeriod)
            return ((com.pelsavia.integration.client.bo.object.TimesheetPeriod)boParent).loadTimesheets(
                fields, sWhereClause, sOrderBy);        
        else if(boParent instanceof com.pelsavia.integration.client.bo.object.ResourceHour)
            return new DetachedBOIterator(((com.pelsavia.integration.client.bo.object.ResourceHour)boParent).loadTimesheet(fields));            
        else            
		    throw new BusinessObjectException("Invalid parent for this type of business object.");		
	}
	
    public BOIterator<Timesheet> load(Session session, BusinessObject boParent,
            String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
            throws ServerException, NetworkException, BusinessObjectException {
        // The parent types match the branch order of the method above, but here the iterator is
        // built directly, with options and a transaction id.
        if(boParent == null)
            return BOHelperBase.loadIterator(session, 
                TimesheetDef.TIMESHEET_DEF, fields, 
                Timesheet.getInternalDefaultLoadFields(), 
                Timesheet.getInternalAllFieldsSet(), sWhereClause, sOrderBy, options, txId);             
        else if(boParent instanceof com.pelsavia.integration.client.bo.object.Resource)
            return BOHelperBase.loadIterator(boParent, 
                    TimesheetDef.TIMESHEET_DEF, Timesheet.getInternalDefaultLoadFields(),  
                    fields, sWhereClause, sOrderBy, 
                    new String[] {"ObjectId"}, 
                    new String[] {"ResourceObjectId"}, 
                    Timesheet.getInternalAllFieldsSet(), options, txId);              
        else if(boParent instanceof com.pelsavia.integration.client.bo.object.TimesheetPeriod)
            return BOHelperBase.loadIterator(boParent, 
                    TimesheetDef.TIMESHEET_DEF, Timesheet.getInternalDefaultLoadFields(),  
                    fields, sWhereClause, sOrderBy, 
                    new String[] {"ObjectId"}, 
                    new String[] {"TimesheetPeriodObjectId"}, 
                    Timesheet.getInternalAllFieldsSet(), options, txId);
        else if(boParent instanceof com.pelsavia.integration.client.bo.object.ResourceHour)
            return BOHelperBase.loadIterator(boParent, 
                    TimesheetDef.TIMESHEET_DEF, Timesheet.getInternalDefaultLoadFields(),  
                    fields, sWhereClause, sOrderBy, 
                    new String[] {"TimesheetPeriodObjectId", "ResourceObjectId"}, 
                    null, Timesheet.getInternalAllFieldsSet(), 
                    options, txId);               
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
     public BOIterator<Timesheet> load(Session session, String[] fields,
            ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException {
         // This uses the static loader on the entity class.
         return Timesheet.load(session, fields, objIds);  
     }
	
	public Timesheet load(Session session, String[] fields, ObjectId objId)
	throws ServerException, NetworkException, BusinessObjectException {

		return Timesheet.load(session, fields, objId);
	}	

	/**
	 * Update the Timesheet objects in the PRM DataBase. 
	 * 
	 * @param session the session to which the Timesheet object will be attached.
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
			// Update is always refused, whatever the contents of the list.
			throw new BusinessObjectException(
					"Timesheet objects may not be updated.");
	}

    protected void updateInternal(Session session, java.util.List alObjects, 
        PRequestOptions opt, RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException 
    {
            throw new BusinessObjectException(
                    "Timesheet objects may not be updated.");
    }
	
	/**
	 * Delete the Timesheet objects from the PRM DataBase. 
	 * 
	 * @param session the session to which the Timesheet objects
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
				"Timesheet objects may not be deleted.");
	}
	
	/**
	 * Delete the Timesheet objects from the PRM DataBase. 
	 * 
	 * @param session the session to which the Timesheet objects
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
				"Timesheet objects may not be deleted with a replacement parent.");
	}

    protected void deleteInternal(Session session, List alObjects, 
        PRequestOptions opt, RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException 
    {
		throw new BusinessObjectException(
    			"Timesheet objects may not be deleted.");
	}

}
