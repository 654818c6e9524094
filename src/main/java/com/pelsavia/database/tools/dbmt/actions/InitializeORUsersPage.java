/*
 * Prepares the Oracle users page of a wizard from the live database. initializePage resolves the
 * connect string for the configured connection class, then reads temporary tablespaces, available
 * tablespaces and existing user names. It rebuilds the defaulttblsp and temptblsp select lists
 * with a preselected value in each, then writes a default user name into every field of each
 * configured field group. getExistingUsers opens and closes its own connection for the user query.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmt.util.TablespaceUtil;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.EnumDataEntry;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InitializeORUsersPage implements TransitionMap.PageInitializer 
{
    /**
     * Each row is a group of field ids that all get the same default user name, and the first id
     * in a row supplies the seed value.
     */
    public InitializeORUsersPage(ConnectionClass connectionClass, String userNameAndPassFields[][]) {
        m_connectStringName = connectionClass;
        m_userNameAndPassFields = userNameAndPassFields;
    }

    /**
     * Set the possible values in the default tablespace and temp tablespace enums.
     */
    public String initializePage(
            JobProperties jobProperties,
            WizardInteractorData interactorData,
            String pageId) throws InteractorDataError, DBMTException
    {
        String connectString = null;
        Set<String> temp = new HashSet<String>();
        Set<String> users = new HashSet<String>();
        Map<String,String> dataspace = new HashMap<String, String>();
        try {
 
        	connectString = jobProperties.getConnection(m_connectStringName);            
        } catch (ConnectionNotFoundException cnfe) {
            // A missing connection aborts initialization as an unchecked exception that carries
            // only the localized message.
            throw new RuntimeException(cnfe.getLocalizedMessage());
        }
        temp.addAll(TablespaceUtil.getTemporaryTablespaces(connectString));
        // Only the keys of this map are used, as the names offered for the default tablespace.
        dataspace.putAll(TablespaceUtil.getAvailableTablespaces(connectString));
        users.addAll(getExistingUsers(connectString));
        
        final SelectTypeDef defaultTblsp = (SelectTypeDef)interactorData.getPageData(pageId).getDef().
            getTypeDef("defaulttblsp");
        // default value of tablespace GUI field
        defaultTblsp.reset();
        	 
        for (String tableSpace : sortKeys(dataspace.keySet())) {
            defaultTblsp.addValue(
                new EnumDataEntry(tableSpace, tableSpace, tableSpace, ""));
        }      
        
		if (defaultTblsp.getValues().size() > 0) {
			interactorData.getPageData(pageId).setValue(
					"defaulttblsp",
					defaultTblsp.getValues().get(0).getId());
			            
			// A value stored under DATA_TABLESPACE overrides the first-entry default. It is
			// applied only when the list is non-empty, and it is not checked against the listed
			// names.
			Object temptbs = jobProperties
					.getJobProperty(InstallSuiteOptionKeys.DATA_TABLESPACE);
			if (temptbs != null) {
				interactorData.getPageData(pageId).setValue("defaulttblsp",
						temptbs.toString());
			}
		}    
        
        
        final SelectTypeDef tempTblsp = (SelectTypeDef)interactorData.getPageData(pageId).getDef().
            getTypeDef("temptblsp");
        // default value of tablespace GUI field
        tempTblsp.reset();
        	 
        // The source is a HashSet, so the listing order is not defined, and neither is which entry
        // gets preselected below.
        for (String tableSpace : temp) {
            tempTblsp.addValue(
                    new EnumDataEntry(tableSpace, tableSpace, tableSpace, ""));
        }    
        
        if (tempTblsp.getValues().size() > 0) {
            interactorData.getPageData(pageId).setValue(
            	"temptblsp", tempTblsp.getValues().get(0).getId());
        }    
        
        // Get a default user name
        for (String[] userNameAndPassField : m_userNameAndPassFields) {
            // Null or empty groups are skipped because the first field id is needed to read the
            // seed.
            if (null == userNameAndPassField || 0 == userNameAndPassField.length) {
                continue;
            }
        	final String defaultOracleUserName = 
        	    OracleLogic.getDefaultOracleUserName(
        		    users, interactorData.getValue(pageId, userNameAndPassField[0]));
        	for (String fieldId : userNameAndPassField) {
                interactorData.getPageData(pageId).setValue(fieldId, defaultOracleUserName);
            }
       }
       return null;   
    }


    //Returns the keys of the set as a list in ascending order
    private List<String> sortKeys(Set<String> keySet) {
        // Sorts by natural String order, so uppercase sorts before lowercase. For example, {USERS,
        // DATA, INDX} becomes [DATA, INDX, USERS], and an empty set gives an empty list.
        String[] keyArray = new String[keySet.size()];
        int i = 0;
        for (String key : keySet) { 
           keyArray[i] = key; 
           i++;
        }
        Arrays.sort(keyArray);
        List<String> sortedKeySet = new ArrayList<String>();
        for (String key : keyArray) {
           sortedKeySet.add(key);
        }
        return sortedKeySet;
    }
    private final ConnectionClass m_connectStringName;
    private final String[][] m_userNameAndPassFields;

    /**
     * Closes the connection in all cases. An SQLException from opening or querying is rethrown
     * unchecked with only its localized message, while a failure on close is only logged, so the
     * users are still returned.
     */
    public static Set<String> getExistingUsers(String connectString) {
        Set<String> users = null;
        DatabaseConnection conn = null;
        try {
            conn = new DatabaseConnection(connectString);
            users = OracleLogic.getExistingUsers(conn);
        } catch (SQLException e) {
            throw new RuntimeException(e.getLocalizedMessage());
        } finally {
            if (conn != null)
                try {
					conn.close();
				} catch (SQLException e) {
					DBMTLogger.warn(Channel.USER, e.getLocalizedMessage());	
					}
        }
        return users;
    }

}
