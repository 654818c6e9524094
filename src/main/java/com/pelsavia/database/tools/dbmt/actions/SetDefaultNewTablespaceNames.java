/*
 * For jobs whose product suite is PM, fills tablespace name fields on a wizard page with new
 * numbered names that avoid existing tablespaces. The base name comes from
 * TablespaceUtil.getTablespaceBaseName for the job, and the existing names come from the database
 * reached through the configured connection class. Each map entry pairs a field id with a name
 * part, and every generated name has the form base_part followed by a counter starting at 1.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.util.TablespaceUtil;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SetDefaultNewTablespaceNames implements TransitionMap.PageInitializer {
	public SetDefaultNewTablespaceNames(ConnectionClass connectionType, Map<String, String> fieldTablespaceMap) {
		m_connectionType = connectionType;
		m_fieldTablespaceMap.putAll(fieldTablespaceMap);
	}
	
    /**
     * Returns null when done or when skipped for a non-PM suite; if the connection is missing it
     * returns the localized error message and leaves the page untouched.
     */
    public String initializePage(JobProperties opts, WizardInteractorData d, String pageId) 
    		throws InteractorDataError, DBMTException, UnknownProductSuiteException {
		//in case job started with a non-PM product
		if (opts.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY)
				!= ProductSuiteType.PM)
			return null;
	    
	    final String tablespaceBaseName = TablespaceUtil.getTablespaceBaseName(opts);
	    Set<String> availableTablespaces = new HashSet<String>();
	    
	    try {
	    	availableTablespaces.addAll(TablespaceUtil.getAvailableTablespaces(opts.getConnection(m_connectionType)).keySet());
	    } catch (ConnectionNotFoundException ex) {
	    	return ex.getLocalizedMessage();
	    }
	    
	    for (Map.Entry<String, String> entry : m_fieldTablespaceMap.entrySet()) {
	    	String tablespaceName = findTablespaceName(availableTablespaces, tablespaceBaseName, entry.getValue());
	    	d.getPageData(pageId).setValue(entry.getKey(), tablespaceName);
	    }
	    
	    return null;
    }

	private static String findTablespaceName(Set<String> availableTablespaces,
			String tablespaceBaseName, String suffixName) {
		// Example: base PMDB and part DATA give PMDB_DATA1, and if that exists PMDB_DATA2 is
		// tried, and so on. Unlike SetDefaultNewExpTablespaceNames, the counter is always
		// appended, even when the name without a number is free; the set lookup is case-sensitive.
		int suffix = 1;
		String tablespace = tablespaceBaseName + "_" + suffixName + suffix;
		
		while (availableTablespaces.contains(tablespace)) {
			++suffix;
			tablespace = tablespaceBaseName + "_" + suffixName + suffix;
		}
		
		return tablespace;
	}
	
	private final ConnectionClass m_connectionType;
	private final Map<String, String> m_fieldTablespaceMap = new HashMap<String, String>();
}
