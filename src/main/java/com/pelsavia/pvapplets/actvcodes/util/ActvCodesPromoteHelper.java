/*
 * Checks whether an activity code type with a given name already exists, either in EPS scope or in
 * global scope. Both public checks build one parameterized where clause on the given loader, bind
 * the name and the scope, load through a remote request, and report whether any ActivityCodeType
 * came back. isActivityCodeTypeExist does a similar match in memory over a set that has already
 * been loaded.
 */
package com.pelsavia.pvapplets.actvcodes.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.pvapplets.common.GenericDataLoader;

import java.util.Iterator;
import java.util.Set;

public class ActvCodesPromoteHelper
{
	/**
	 * Appended after the name and scope conditions; EPS-scope types are those with a project id,
	 * global ones those without.
	 */
	private static final String DEFAULT_WHERE_CLAUSE_FOR_PROJECT_ID_IS_NOT_NULL = " ProjectId IS NOT NULL ORDER BY SequenceNum";
	
	private static final String DEFAULT_WHERE_CLAUSE_FOR_PROJECT_ID_IS_NULL = " ProjectId IS NULL ORDER BY SequenceNum";
	
	/**
	 * @param activityCodeTypeName
	 * @param genericDataLoader
	 * @return
	 */
	public static boolean isActivityCodeTypeEPS(String activityCodeTypeName, GenericDataLoader genericDataLoader) {
       return isActivityCodeTypeGlobally(activityCodeTypeName, genericDataLoader, false);
	}
	
	
	/**
	 * @param activityCodeTypesList
	 * @param activityTypeCodeName
	 * @param scope
	 * @return
	 */
	public static boolean isActivityCodeTypeExist(Set <? extends ActivityCodeType> activityCodeTypesList, String activityTypeCodeName, String scope) {
		
		// Names are compared without regard to case, but the scope must equal the raw scope value
		// exactly; the first match returns true.
		Iterator iterator = activityCodeTypesList.iterator();
		
		while(iterator.hasNext()){
			ActivityCodeType activityCodeType =(ActivityCodeType) iterator.next();
			try {
                if ( activityTypeCodeName.equalsIgnoreCase(activityCodeType.getFieldValue(ActivityCodeTypeDef.FLD_ActivityCodeType)) && 
                		scope.equals(activityCodeType.getRawValue(ActivityCodeTypeDef.FLD_ActivityCodeTypeScope))){
                    return true;
                }
            } catch (PhoenixException exception) {
            	//Wrap the exception as an unchecked one since the interface does not permit the checked exception
                throw new RuntimeException(exception);
            }
		}
		
		return false;
	}
	
	/**
	 * @param activityCodeTypeName
	 * @param genericDataLoader
	 * @param global
	 * @return
	 */
	private static boolean isActivityCodeTypeGlobally(String activityCodeTypeName,
			GenericDataLoader genericDataLoader, boolean global) {
		StringBuilder whereClause = null;
		String filter;
		
		whereClause = new StringBuilder();

		// The two ? placeholders are filled, in order, by the name and scope bind parameters added
		// below, so the order of the clauses and the addBindParam calls must match.
		whereClause.append(ActivityCodeTypeDef.FLD_ActivityCodeType).append("= ? ").append(" And ")
		             .append(ActivityCodeTypeDef.FLD_ActivityCodeTypeScope).append("= ? ")
		             .append(" And "); 
	    
		// global=true pairs the null-project-id filter with the GLOBAL scope; false pairs the
		// non-null filter with the EPS scope.
		filter = global ? DEFAULT_WHERE_CLAUSE_FOR_PROJECT_ID_IS_NULL : DEFAULT_WHERE_CLAUSE_FOR_PROJECT_ID_IS_NOT_NULL;

		whereClause.append(filter);
		
		// The filter, field list and request options are set on the caller's loader and stay set
		// after this call returns. Only the type name field is requested, since only the row count
		// is used.
		genericDataLoader.setFilter(ActivityCodeType.class, whereClause.toString());
		genericDataLoader.setFieldList(ActivityCodeType.class, ActivityCodeTypeDef.FLD_ActivityCodeType);

		PRequestOptions options;
		options = new PRequestOptions(
				PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD,
				ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME);
		options.addBindParam(java.sql.Types.VARCHAR, activityCodeTypeName);
		options.addBindParam(java.sql.Types.VARCHAR,
				global ? ActivityCodeTypeScope.GLOBAL
				.toString()
				: ActivityCodeTypeScope.EPS.toString());
		genericDataLoader.setPRequestOptions(options);

		RemoteDataStore rds = null;
		try {
			rds = RemoteRequest.loadData(genericDataLoader);
		} catch (RemoteDataException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		
		// Any returned row counts as existing; a remote failure surfaces as a RuntimeException
		// instead of a false result.
		if(rds.getBusinessObjects(ActivityCodeType.class).size()> 0)
			return true;
		
		return false;
	}
	
	/**
	 * @param activityCodeTypeName
	 * @param genericDataLoader
	 * @return
	 */
	public static boolean isActivityCodeTypeGlobal(String activityCodeTypeName, GenericDataLoader genericDataLoader) {
        return isActivityCodeTypeGlobally(activityCodeTypeName, genericDataLoader, true);
	}

}
