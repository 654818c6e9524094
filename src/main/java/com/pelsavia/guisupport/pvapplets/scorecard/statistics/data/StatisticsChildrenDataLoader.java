/*
 * Loads the direct children of one WBS node that are flagged as projects or summary-data rows,
 * ordered by sequence number, into a remote data store. The constructor captures the parent id,
 * the requested column names and the session properties. load() opens a session, builds the filter
 * and the column list, and fetches Projwbs objects through the DAO. Columns prefixed "UDF:" are
 * left out of the request, and toCommaSeparated joins the remaining names for the DAO call.
 */
package com.pelsavia.guisupport.pvapplets.scorecard.statistics.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteCachedUserDataLoader;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * This {@link RemoteCachedUserDataLoader} loads the project and summary-data children of <code>parentWbsId</code>.
 */
public class StatisticsChildrenDataLoader extends AbstractRemoteDataLoader implements RemoteCachedUserDataLoader {
    private static final long serialVersionUID = 1237745584464914006L;
    private String parentWbsId;
    private String[] columnFields;
    private Properties properties;

    public StatisticsChildrenDataLoader(String parentWbsId, String[] columnFields, Properties properties) {
        this.parentWbsId = parentWbsId;
        this.columnFields = columnFields;
        this.properties = properties;
    }

    public RemoteDataStore load() throws RemoteDataException {
        PSessionCommands commands = createSession(properties);
        DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(commands);
        // A null parent id skips the query, so the store comes back with no business objects.
        if (parentWbsId != null) {
            try {
                // The id is trimmed and parsed, so " 42 " becomes 42 and the filter holds a plain
                // integer; a non-numeric id throws NumberFormatException, which is caught below
                // and leaves the store empty.
                int parentId = Integer.parseInt(parentWbsId.trim());
                String filter = "ParentWbsId=" + parentId
                                + " AND (ProjectFlag = 'Y' OR SummaryDataFlag = 'Y') order by SequenceNum";

                // UDF columns are not loaded here
                List columnList = new ArrayList();
                for (int i = 0; i < columnFields.length; i++) {
                    // The prefix test uses the trimmed name, but the untrimmed original is what
                    // gets added; " UDF:Cost" is skipped. Every entry of columnFields must be
                    // non-null.
                    if (!columnFields[i].trim().startsWith("UDF:")) {
                        columnList.add(columnFields[i]);
                    }
                }

                String[] columns = (String[])columnList.toArray(new String[columnList.size()]);
                BusinessObject[] bosProject = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(commands,
                                toCommaSeparated(columns), filter);
                dataStore.addBusinessObjects(bosProject);
            }
            catch (PhoenixException e) {
                // A failed DAO load is only printed; the method still returns the store, which
                // then holds no children.
                e.printStackTrace();
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return dataStore;
    }

    /**
     * Joins with commas and no spaces, so {"a","b","c"} gives "a,b,c" and an empty array gives "".
     */
    private String toCommaSeparated(String[] strArray) {
        StringBuilder result = new StringBuilder(50);

        for (int i = 0; i < strArray.length; i++) {
            if (i > 0) {
                result.append(',');
            }
            result.append(strArray[i]);
        }

        return result.toString();
    }
}
