package com.pelsavia.bo.base;

import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.common.value.ObjectId;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

/**
 * Combines the database engine with the business-object engine and adds the identifier prefixes
 * used to resolve column names.
 */
public interface LDBEngine extends DBEngine, BOEngine {

	 // Identifier prefix indicating codename
		 String CN_IDENTIFIER = "CODENAME:";
		// The length of the prefix above
		 int CN_IDENTIFIER_LEN= CN_IDENTIFIER.length();

		// Identifier prefix indicating physical column name
	    String PC_IDENTIFIER = "PC:";
		// The length of the prefix above
		 int PC_IDENTIFIER_LEN=PC_IDENTIFIER.length();

		// Identifier prefix indicating UDF column name
		 String UDF_IDENTIFIER = "UDF:";

		// The length of the prefix above
		 int UDF_IDENTIFIER_LEN= UDF_IDENTIFIER.length();

	 /**
	  * 
	  * @param pk
	  * @throws SQLException on external failure
	  * @throws PhoenixException on internal failure
	  */
	 String getDescendantIds(String source,Object pk) throws SQLException,PhoenixException;
	 
	 String getDescendantIds(String table,String childKey,String parentKey,String pk) throws SQLException, PhoenixException;
	 
	 List<String> getDescendantIdList(String source,Object pk) throws SQLException,PhoenixException;

	 int updateObjects(BusinessObjectDef boDef, PrmRowSet prs, PrmRowSet oldValueRowSet) throws PhoenixException;

	 int copyActivity(ObjectId activityId, ObjectId wbsId, String newId, String sCopyOptions) throws PhoenixException;
	 
		/**
		 * Execute the specified SQL, returning the results as a row set
		 * @param sql statement to execute
		 * @param params list of params needed to execute statement
		 * @param scroll false will return a forward-only row set.
		 */
		PrmRowSet selectObjects (String sql, PrmBindParam[] params, PrmRowSet Statement, int startRow, int recordsRequested, boolean scroll)
		throws PhoenixException, IOException;
		
		Timestamp getSafetyDate() throws PhoenixException;

		public int copyProject(ObjectId fromProjObjectId,
				ObjectId toProjObjectId,
				String toProjCreateFlags,
				int toProjStrtDtOffsetDays) 
			throws PhoenixException;
		
		/**
		 * Convert the codename and phys vals in UDF fields into raw ids.
		 */
		String clientServerPhysicalToLogical(BusinessObjectDef bodef, 
				String columnName,String value) 
			throws 	SQLException, 
				PrmRowSetException, 
				IOException, 
				PhoenixException;
		
	    /**
	     * The create engine sets this to true so the update engine can tell it is running on
	     * behalf of a create.
	     */
	    void setCalledByCreateEngine(boolean calledByCreateEngine);
	    boolean getCalledByCreateEngine();
	    
	    String getProjPropValue(String objName, String projId) throws PhoenixException, IOException;
	    
	    void addDMLSQLToTransaction(String sql) throws PhoenixException;
}
