package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.util.TablespaceUtil;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.EnumDataEntry;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A page initializer that fills the provided page specific
 * tablespace fields with the tablespaces that exist in the provided 
 * database connection.
 */
public class SetAvailableExpTablespaces
    implements TransitionMap.PageInitializer
{
    private final Set<FieldAndDefaultValue> m_fieldDefaultSet;
    private final ConnectionClass m_connectStringName; 
    
    /**
     * Set the available tablespaces.
     * 
     * @param connectStringName The connection that contains the 
     * available tablespaces.
     * @param fieldDefaultSet This is a set of fields and default values.
     * The field name is the field that we will be setting up a list of
     * available tablespaces to choose from. The default value is
     * selected if the available tablespaces contain it.
     */    
    public SetAvailableExpTablespaces(ConnectionClass connectStringName,
            Iterable<FieldAndDefaultValue> fieldDefaultSet)
    {
        // Copies the fields into a HashSet, so entries equal by identity are kept only once and
        // the processing order is not fixed.
        m_fieldDefaultSet = new HashSet<FieldAndDefaultValue>();
        m_connectStringName = connectStringName;
        
        for (FieldAndDefaultValue f : fieldDefaultSet)
        {
            m_fieldDefaultSet.add(f);
        }
    }
    
    public String initializePage(
        JobProperties jobProperties, WizardInteractorData data, String page)
        throws Exception
    {
        // only applies to the EXP product suite
        if (jobProperties.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY) != 
                ProductSuiteType.EXP)
            return null;
        
        final Map<String, String> keyToTables = new HashMap<String, String>();
        
        try
        {
            // A missing connection becomes a page message; other failures of the lookup reach the
            // caller as exceptions.
            keyToTables.putAll(TablespaceUtil.getAvailableTablespaces(jobProperties.getConnection(
                m_connectStringName)));
        }
        catch (ConnectionNotFoundException e)
        {
            return e.getLocalizedMessage();
        }
        
        for(FieldAndDefaultValue f : m_fieldDefaultSet)
        {
            String tablespaceField = f.getFieldName();
            
            SelectTypeDef selectTypeDef = (SelectTypeDef)data.getPageData(page).getDef().getTypeDef(tablespaceField);
            
            // Reset first so tablespaces from an earlier visit do not pile up in the list.
            selectTypeDef.reset();    
        
            // Only the tablespace names (the map keys) are listed; the table lists are not used.
            List<String> keys = sortKeys(keyToTables.keySet());
            
            for(String s : keys)
            {
                // Each entry uses the tablespace name as its id, value and label, with an empty
                // description.
                selectTypeDef.addValue(new EnumDataEntry(s, s, s, ""));
            }
    
            // Static values count here, so a field can get a default even when the database has no
            // tablespaces.
            if ( selectTypeDef.getValues().size() > 0 )
            {
                String tablespaceDefault = f.getDefaultValue();
                
                // With no proposed default, the first listed entry is selected.
                if(tablespaceDefault == null)
                {
                    data.getPageData(page).setValue(
                        tablespaceField, selectTypeDef.getValues().get(0).getId());
                    continue;
                }
                
                boolean found = false;
                
                for(EnumDataEntry e : selectTypeDef.getValues())
                {
                    // The match ignores case, but the default is stored exactly as it was given,
                    // not in the listed entry's case.
                    if(e.getId().equalsIgnoreCase(tablespaceDefault))
                    {
                        found = true;
                        break;
                    }
                }
                
                if(found)
                {
                    // proposed default is available
                    data.getPageData(page).setValue(
                        tablespaceField, tablespaceDefault);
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
        // Arrays.sort orders by UTF-16 code unit, so "Z" comes before "a" and "10" comes before
        // "9".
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

    
    /**
     * A field name and its default value.
     */
    public static class FieldAndDefaultValue
    {     
        private final String m_fieldName;
        private final String m_defaultValue;

        public FieldAndDefaultValue(String fieldName, String defaultValue)
        {
            m_fieldName = fieldName;
            m_defaultValue = defaultValue;
        }
        
        public String getDefaultValue()
        {
            return m_defaultValue;
        }
        
        public String getFieldName()
        {
            return m_fieldName;
        }
    }
}
