package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.util.TablespaceUtil;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.EnumDataEntry;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A page initializer that fills the provided page specific
 * tablespace fields with the tablespaces that exist in the provided 
 * database connection.
 */
public class SetAvailableTablespaces
    implements TransitionMap.PageInitializer
{
    private final TablespaceUtil.TablespaceDefaultsInfo m_info;
    private final ConnectionClass m_connectStringName;
    
    /**
     * Set the available tablespaces.
     * 
     * @param connectStringName The connection that contains the 
     * available tablespaces.
     * @param info This contains all the tablespace info. For default 
     * values and field info.
     */
    public SetAvailableTablespaces(ConnectionClass connectStringName,
            TablespaceUtil.TablespaceDefaultsInfo info)
    {
        m_connectStringName = connectStringName;
        m_info = info;
    }
    
    public String initializePage(
        JobProperties jobProperties, WizardInteractorData data, String page)
        throws InteractorDataError, DBMTException, 
               UnknownProductSuiteException
    {
        // only applies to the PM product suite
        if (jobProperties.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY) != 
                ProductSuiteType.PM)
            return null;
        
        final Map<String, String> keyToTables = new HashMap<String, String>();
        
        try
        {
            // A missing connection is returned as the page message, and the fields are left
            // unchanged.
            keyToTables.putAll(TablespaceUtil.getAvailableTablespaces(jobProperties.getConnection(
                m_connectStringName)));
        }
        catch (ConnectionNotFoundException e)
        {
            return e.getLocalizedMessage();
        }
        
        // The base name is looked up once; the default for each field is this base plus the
        // field's suffix.
        String tablespaceBaseName = TablespaceUtil.getTablespaceBaseName(jobProperties);
        
        for(String tablespaceField : m_info.getTablespaceFields())
        {
            SelectTypeDef selectTypeDef = (SelectTypeDef)data.getPageData(page).getDef().getTypeDef(tablespaceField);
            
            selectTypeDef.reset();    
        
            // The keys are sorted again for every field, which gives the same order each time.
            List<String> keys = sortKeys(keyToTables.keySet());
            
            for(String s : keys)
                selectTypeDef.addValue(new EnumDataEntry(s, s, s, ""));
    
            if ( selectTypeDef.getValues().size() > 0 )
            {
                String tablespaceDefaultSuffix = m_info.getTablespaceSuffix(tablespaceField);
                
                // A field with no suffix defaults to the first listed entry.
                if(tablespaceDefaultSuffix == null)
                {
                    data.getPageData(page).setValue(
                        tablespaceField, selectTypeDef.getValues().get(0).getId());
                    continue;
                }
                
                boolean found = false;
                
                // Example: base "PMDB" and suffix "_DAT1" give "PMDB_DAT1", which is matched
                // without regard to case.
                String tablespaceDefaultName = tablespaceBaseName + tablespaceDefaultSuffix;
                
                for(EnumDataEntry e : selectTypeDef.getValues())
                {
                    if(e.getId().equalsIgnoreCase(tablespaceDefaultName))
                    {
                        found = true;
                        break;
                    }
                }
                
                if(found)
                {
                    // proposed default is available
                    data.getPageData(page).setValue(
                        tablespaceField, tablespaceDefaultName);
                }
                else if (selectTypeDef.getValues().size() > 0 )
                {
                    data.getPageData(page).setValue(
                        tablespaceField, selectTypeDef.getValues().get(0).getId());
                }
            }
        }

        return null;
    }
    
    /**
     * This will take a Set of String keys and put them into an order.
     * This order will be alphabetical by character value (not alpha
     * numeric value).
     * 
     * @param keys The Set of keys to be sorted.
     * @return An ordered List (alphabetically by character order).
     */
    private List<String> sortKeys(Set<String> keys)
    {
        String[] sortKeys = new String[keys.size()];
        int i = 0;
        
        for(String key : keys)
            sortKeys[i++] = key;
        
        Arrays.sort(sortKeys);
        
        List<String> sortedKeyList = new ArrayList<String>();
        
        for(String key : sortKeys)
            sortedKeyList.add(key);
        
        return sortedKeyList;
    }

}
