/*
 * Gathers configuration for a dump: for each database id it returns a sorted map holding "dbId"
 * plus every GlobalPreferences query field of the first record loaded. Records are loaded through
 * the client DAO with a minimal session adapter bound to that database. A failed load is logged,
 * and that map keeps only what was filled before the failure.
 */
package com.pelsavia.bo.common;

import com.pelsavia.bo.base.PSessionCommandsAdapter;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.log.LogFactory;
import com.pelsavia.infr.srvcs.ConfigDumpHelper;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class ConfigDumpHelperImpl implements ConfigDumpHelper
{
    public ConfigDumpHelperImpl()
    {

    }

    public void init()
    {

    }

    public void destroy()
    {

    }


    /* The first set of GlobalPreferences values in each database */
    public Map<String, String>[] getGlobalPreferences(List<String> dbIdList)
    {
        int numDatabases = dbIdList.size();
        // Array slots follow the list's iteration order, one map per id.
        Map<String, String>[] globalPrefs = new TreeMap[numDatabases];

        int i = 0;
        for ( String dbId : dbIdList )
        {
            globalPrefs[i] = new TreeMap<String, String>();
            globalPrefs[i].put("dbId", dbId);
            populateGlobalPreferences(dbId, globalPrefs[i]);
            i++;
        }

        return globalPrefs;
    }

    private void populateGlobalPreferences(String dbId, Map<String, String> prefs)
    {
        try
        {
            // Loads with the full query field list and an empty third argument. Only the first
            // record returned is read. A null or empty result leaves the map with just "dbId".
            GlobalPreferences[] aGP = ClientDAOFactory.getInstance().getDAO(GlobalPreferences.class).load(new MyPSessionCommandsAdapter(dbId), GlobalPreferencesDef.GLOBALPREFERENCES_DEF.getQueryFields(), "");
            if ( aGP == null || aGP.length == 0 )
                return;
            String allFields = GlobalPreferencesDef.GLOBALPREFERENCES_DEF.getQueryFields();
            // The query fields are comma-separated, and each token becomes a map key holding that
            // field's value.
            StringTokenizer tokenizer = new StringTokenizer(allFields, ",");
            while ( tokenizer.hasMoreTokens() )
            {
                String field = tokenizer.nextToken();
                prefs.put(field, aGP[0].getFieldValue(field));
            }
        }
        catch (Throwable e)
        {
            // Throwable is caught so that one database's failure does not stop the others from
            // being dumped.
            LogFactory.getLogger(this.getClass()).error("Problem reading Global Preferences for dbId:" + dbId, e);
        }
    }

    /**
     * Supplies only what the DAO load needs here: the database id, a request with ObjectId(0) ids,
     * and a US-locale string localizer.
     */
    private class MyPSessionCommandsAdapter extends PSessionCommandsAdapter
    {
        String m_dbId;
        public MyPSessionCommandsAdapter(String dbId)
        {
            m_dbId = dbId;
        }
        @Override
        public String getDBID()
        {
            return m_dbId;
        }
        @Override
        public PRequest getRequest(PRequestOptions userOptions)
        {
            // Builds a new request on each call and ignores userOptions.
            return new PRequest(m_dbId, new ObjectId(0), new ObjectId(0));
        }
        @Override
        public StringLocalizer getStringLocalizer()
        {
            return StringLocalizerFactory.getStringLocalizer(Locale.US);
        }
    }

}
