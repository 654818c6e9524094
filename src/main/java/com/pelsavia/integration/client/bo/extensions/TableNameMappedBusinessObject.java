package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps Business Object names to their table names.
 *
 */
public class TableNameMappedBusinessObject extends BusinessObject {

	/**
	 * Fixed map from object name to table name, filled once when the class loads; names not listed
	 * map to nothing.
	 */
	private static Map<String, String> tableNames = new HashMap<String, String>();
	static {
		tableNames.put("Project", "project");		
		tableNames.put("WBS", "projwbs");		
		tableNames.put("Resource", "rsrc");		
		tableNames.put("ResourceRate", "rsrcrate");		
		tableNames.put("Activity", "task");		
		tableNames.put("ActivityStep", "taskproc");		
		tableNames.put("Assignment", "taskrsrc");		
	}
	
	
	/**
	 * Constructs an instance with the specified Session and BO Definition.
	 * 
	 * @param session the Session that serves as context for this object
	 * @param boDef the BO Def
	 */
	protected TableNameMappedBusinessObject(Session session, BusinessObjectDef boDef) {
		super(session, boDef);
	}
	
	/**
	 * Constructs an instance for the object with the specified ObjectId.
	 * 
	 * @param session the Session that serves as context for this object
	 * @param boDef the BO Def
	 * @param objId the object ID of the existing object
	 * @throws BusinessObjectException
	 */
	protected TableNameMappedBusinessObject(Session session, BusinessObjectDef boDef, ObjectId objId)
			throws BusinessObjectException {
		super(session, boDef, objId);
	}
	
	/**
	 * Constructs an instance using the specified Session, BO Definition, PrmRowSet,
	 * and row index.
	 * 
	 * @param session the Session that serves as context for this object
	 * @param boDef the BO Def
	 * @param rs a PrmRowSet containing the object data
	 * @param iIndex the row index in the PrmRowSet
	 * @throws BusinessObjectException
	 */
	protected TableNameMappedBusinessObject(Session session, BusinessObjectDef boDef, PrmRowSet rs, int iIndex)
			throws BusinessObjectException {
		super(session, boDef, rs, iIndex);
	}

	/**
	 * Retrieves the name of the table associated with the provided
	 * Business Object definition name.
	 * @param sObjectName the Business Object name
	 * @return the table name, or null if none is mapped
	 */
	protected static String objectNameToTableName(String sObjectName) {
		// Returns null for any name that is not in the map, and lookups are case-sensitive.
		return tableNames.get(sObjectName);
	}
	
}
