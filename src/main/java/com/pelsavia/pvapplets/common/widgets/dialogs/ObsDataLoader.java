/*
 * Loads one level of OBS elements under a given parent, together with the current user's
 * accessible OBS ids and super-user flag, into a single data store. load opens a session from the
 * stored properties and runs the Obs query with a filter on the parent field. It then reuses the
 * same request options, with the bind parameters cleared, to query UserObs rows for the session's
 * user. The id list is stored under "accessible_obs" and the super-user flag under "super_user",
 * the two properties ObsItemGroup reads to decide selectability.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Obs;
import com.pelsavia.bo.schema.client.UserObs;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.io.Serializable;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Loads obs elements from the data source.
 * 
 */
public class ObsDataLoader extends AbstractRemoteDataLoader
{
    public ObsDataLoader(Properties properties, Class<? extends BusinessObject> type,
            String idField,  String parentIdField, String[] loadFields, String parentId)
    {
        m_parentIdField = parentIdField;
        m_loadFields = loadFields;
        m_parentId = parentId;
        m_properties = properties;
    }
    
    public RemoteDataStore load() throws RemoteDataException
    {
        RemoteDataStore store = new DefaultRemoteDataStore();
        try
        {
            PSessionCommands commands = createSession(m_properties);
            PRequestOptions options = new PRequestOptions();
            
            String parentFilter;
            
            // A null parent id selects root elements with an "is null" filter and no bind
            // parameter. Otherwise the id is parsed as an integer and bound to the placeholder,
            // for example parent id "12" gives the filter "<parent field> = ?" with 12 bound.
            if (m_parentId == null)
            {
                parentFilter = m_parentIdField +  " is null";
            }
            else
            {
                parentFilter = m_parentIdField + " = ?";
                options.addBindParam(Types.INTEGER, Integer.valueOf(m_parentId));
            }
            
            // The requested fields are joined into one comma-separated column list for the DAO
            // load.
            Obs[] obsArray = ClientDAOFactory.getInstance().getDAO(Obs.class).
                    load(commands, StrUtil.collectionToCSV(Arrays.asList(m_loadFields)),
                            parentFilter, options);
            if (obsArray != null)
            {
                for (Obs obs : obsArray)
                {
                    store.addBusinessObject(obs);
                }
            }

            // The parent-id binding is cleared first, so the UserObs query's single placeholder
            // receives only the user id.
            options.removeBindParams();
            options.addBindParam(Types.INTEGER, commands.getUserId());
            
            // determine what privileges the user may have
            UserObs[] userObsArray = ClientDAOFactory.getInstance().getDAO(UserObs.class).
                    load(commands, UserObsDef.FLD_ObsId, "UserId = ?", options);
            List<String> list = new ArrayList<String>();
            if (userObsArray != null)
            {
                for (UserObs obs : userObsArray)
                {
                    list.add(obs.getObsId());
                }
            }
            // The list is stored even when empty, so a user with no OBS rows still gets the
            // property, just with no entries.
            store.setProperty("accessible_obs", (Serializable)list);
            
            // The super-user flag comes from the request manager for this session's request.
            store.setProperty("super_user", ReqMgrFactory.getReqMgr().isSuperUser(commands.getRequest()));
        }
        catch (PhoenixException e)
        {
            // Any PhoenixException from the session or the queries is wrapped, so the caller gets
            // no partly filled store.
            throw new RemoteDataException("Unable to load obs elements", e);
        }
        return store;
    }
    
    /**
     * Generated serial id.
     */
    private static final long serialVersionUID = -6513814454604275693L;
    
    private final String m_parentIdField;
    private final String[] m_loadFields;
    private final String m_parentId;
    private final Properties m_properties;
}
