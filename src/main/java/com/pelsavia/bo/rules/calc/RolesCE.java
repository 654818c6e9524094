package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.rules.ResourceRoleSpreadDAO;
import com.pelsavia.bo.schema.fieldcalc.RolesFieldCalc;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.common.value.spread.ProjectRoleSpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Rule for Roles business object dependent fields (fields which can be calculated from
 * other business objects' fields). These rules operate at a recordset level.
 */
public class RolesCE extends OriCalculateEngine
{
	static
	{
		//register fields calculated by this calculate engine. 
		CalculateEngineImpl.initFieldDefs(RolesDef.ROLES_DEF);
	}

	public RolesCE(LDBEngine engine)
	{
		super(engine, RolesDef.ROLES_DEF);
	}

	@Override
	public void dispatch(String fcName, PrmRowSet rs, Map<String, Integer> map) throws IOException, PhoenixException, SQLException {
		//dispatches the field to its calc_ method
		RolesFieldCalc.applyCalc(this, fcName, rs, map);
	}
	
	public void calc_ParentRoleName(PrmRowSet prs, Map<String, Integer> fieldMap) throws SQLException, PrmRowSetException
	{
		int parentRoleIndex = findColumnId("ParentRoleId", fieldMap);
		
		//Fields used in the execute select
		String colPName	= RolesDef.ROLES_DEF.getPhysicalFieldName(RolesDef.ID_RoleName);
		String tblRoles = RolesDef.ROLES_DEF.getTableName();
		String colPkey	= RolesDef.ROLES_DEF.getPhysicalFieldName(RolesDef.ID_RoleId);
		
		prs.beforeFirst();
		while(prs.next())	
		{  
			try
			{
				//Data to be obtained from the DB
				String parentRoleName;
				// A role with no parent gets an empty name without querying the database.
				if (prs.getString(parentRoleIndex) == null)
				{
					parentRoleName = "";
					prs.updateString("ParentRoleName", parentRoleName);
					continue;
				}
				
				// The parent id is concatenated straight into the where clause, so it must be a
				// numeric key.
				PrmRowSet rs = ldbEngine.executeSelect(colPName, tblRoles, colPkey + " = " + prs.getString(parentRoleIndex));
				if(rs != null && rs.next())
				{
					parentRoleName = rs.getString(1);
				 
					//Set the data 
					prs.updateString("ParentRoleName", parentRoleName);
				}
			}
			catch (Exception ex)
			{
				// Errors are logged per row so one failing lookup does not stop the remaining
				// rows.
				LogMgrRegistry.getLogger(RolesCE.class).error(ex.getMessage(), ex);
			}
		}
	}
	
    /**
     * Fills the roleConcatName filed of the roles table.
     */
    public void calc_RoleConcatName(PrmRowSet prs, Map<String, Integer> fieldMap) throws SQLException, PrmRowSetException
    {
    	int roleConcatNameIndex  = findColumnId("RoleConcatName",	 fieldMap);
    	int parentRoleIdIndex    = findColumnId("ParentRoleId",     fieldMap);
    	int roleShortNameIndex   = findColumnId("RoleShortName",    fieldMap);
   		
    	PrmRowSet rs = null;
    	
    	String parentRoleId        = null;
    	String roleShortName	   = null;
    	String roleConcatName      = null;
    	StringBuffer sRoleNameTemp = null;
    	int iParentRoleId = -1;

    	//Fields needed for executeSelect
    	String colPkey	= RolesDef.ROLES_DEF.getPhysicalFieldName(RolesDef.ID_RoleId);
    	// Column 0 is read back as the next parent id and column 6 as the short name, matching the
    	// getInt(1) and getString(2) calls below.
    	String cols =  RolesDef.ROLES_DEF.getPhysicalFieldName(RolesDef.ID_ParentRoleId) + ",";
    	cols += RolesDef.ROLES_DEF.getPhysicalFieldName(RolesDef.ID_RoleShortName);
    	
    	prs.beforeFirst();
    	while (prs.next())
    	{
    		// A fresh buffer per row keeps one role's ancestry out of the next row's name.
    		sRoleNameTemp = new StringBuffer();
    		
    		//get the role short name
    		roleShortName = prs.getString(roleShortNameIndex);
    		sRoleNameTemp.append(roleShortName);
    		
    		iParentRoleId = prs.getInt(parentRoleIdIndex);
		
    		//loop till top of hierarchy is reached. 
    		while (iParentRoleId != 0)
    		{
				try
				{
					// One select per ancestor; a role three levels deep costs three queries for
					// its concatenated name.
					rs = ldbEngine.executeSelect(cols, getTableName(), colPkey + " = " + iParentRoleId);

					if (rs != null && rs.next())
					{
						iParentRoleId = rs.getInt(1);
						roleShortName = rs.getString(2);
						// Ancestors are prepended, so role C under B under A yields "A.B.C".
						sRoleNameTemp.insert(0, ".");
						sRoleNameTemp.insert(0, roleShortName);
					}
					else
					{
						iParentRoleId = 0;
					}
				}
				catch(Exception e)
				{
					LogMgrRegistry.getLogger(RolesCE.class).error(e.getMessage(), e);
					iParentRoleId = 0;
				}
    		}

    		roleConcatName = sRoleNameTemp.toString();
    		
    		prs.updateString(roleConcatNameIndex, roleConcatName);
    	}
    }
	

	/**
	 * Fills the project role spreads of each role from the resource assignment
	 * spreads loaded for the role.
	 */
    public void calc_ProjectRoleSpread(PrmRowSet prs, Map<String, Integer> fieldMap) 
                                        throws SQLException, PrmRowSetException, PhoenixException
    {
    	SpreadParam spreadParam = getSpreadParam();
    	// Without spread parameters no spread field was requested, so nothing is filled.
    	if (spreadParam == null)
    		return;
		
		String[] fieldArr = spreadParam.m_fields;
		boolean bCumulative = spreadParam.m_cumulative;
		
		ResourceRoleSpreadDAO rrSpreadDAO = new ResourceRoleSpreadDAO(ldbEngine.getPTransaction(),fieldArr);

		if(spreadParam.m_bucketType == SpreadBucketType.SBT_FINANCIAL_PERIOD)
		{
			rrSpreadDAO.setSpreadDates(getSpreadBucketDates(spreadParam.m_bucketType));
		}
		
		ResourceRoleSpreadDAO.SpreadFieldsInfo sfInfo = rrSpreadDAO.getSpreadFieldsInfo();
		boolean hasLimitField = rrSpreadDAO.hasLimitField();
		ResourceRoleSpreadDAO.RoleLimitCalculator roleLimitCalculator = null;
		
		String spreadFieldName = RolesDef.FLD_ProjectRoleSpread;
		int colRoleSpread = findColumnId( spreadFieldName,
                fieldMap);
		int colRoleId = findColumnId(RolesDef.FLD_RoleId, fieldMap);

		Set<String> roleIdSet = collectIds(prs, colRoleId);  		
		Set<String> projIdSet = null;
		
		//Collect project id for filter.
		if (spreadParam.m_projectIds != null)
		{
			// A null project id list means assignments from all projects are loaded.
			projIdSet = new HashSet<String>(Arrays.asList(spreadParam.m_projectIds));
		}
		
		// get the assignment rows from database by role ids
		Map<String, Map<String, Object>> resourceToAssignmentSummaryMap = rrSpreadDAO.loadResourceSpreadByRole(roleIdSet, projIdSet);

        // The limit calculator is built only when a limit field is requested and some role has
        // assignment data; it stays null otherwise.
        if(hasLimitField && (resourceToAssignmentSummaryMap.size() > 0))
            roleLimitCalculator = rrSpreadDAO.new RoleLimitCalculator(resourceToAssignmentSummaryMap.keySet());
            
		prs.beforeFirst();

		while(prs.next())
		{   
			//One role can be used in multiple projects which will identified by the project Id. 
			String roleId = prs.getString(colRoleId);
			Map<String, Object> projResRolSummarySet = resourceToAssignmentSummaryMap.get(roleId);

			//If we have a role id and not a set; then we have no data
			if(projResRolSummarySet == null || projResRolSummarySet.size() == 0) continue;

			// Sized to all projects, so entries with a null value or a null spread leave null
			// slots in the array.
			ProjectRoleSpread roleSpread[] = new ProjectRoleSpread[projResRolSummarySet.size()];
			int projectRoleSpreadIndex = 0;
			for(Map.Entry<String, Object> item : projResRolSummarySet.entrySet())
			{
				String projectId = item.getKey();
				Object value = item.getValue();

				if(value == null) 
				{
					continue;//just keep looping
				}

				Spread spread = null;

				if(value instanceof Spread)
				{
					spread = (Spread)value;
				}
				else
				{
					// Non-Spread values are treated as blob text and parsed into a spread,
					// cumulative when the parameters ask for it.
					spread = getSpreadFromBlobCumulative(value.toString(),
							sfInfo.spreadFieldPhysicalNames,
							fieldArr,
							sfInfo.spreadFieldTypes,
							bCumulative);
				}

				if(spread!=null)
				{
				    if(hasLimitField)
				    {
				        //update Spread with Limit Field 
				        roleLimitCalculator.updateSpreadLimit(roleId , spread);
				    }
				    
					roleSpread[projectRoleSpreadIndex] = new ProjectRoleSpread(spread);

					//set the BO id for the project ID
					roleSpread[projectRoleSpreadIndex].setProjectObjectId(ObjectId.fromString(projectId));

					roleSpread[projectRoleSpreadIndex].setRoleObjectId(ObjectId.fromString(roleId));
				}
				// Incremented even when no spread was built, keeping each slot aligned with its
				// map entry.
				projectRoleSpreadIndex++;
			}

			//store the spreads in the row
			prs.updateObject(colRoleSpread, roleSpread);
		}
	}
}
