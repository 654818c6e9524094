/*
 * Runs a case-insensitive substring search over a remote business object type and returns the hits
 * in a data store. Subclasses supply the type, the fields to search and load, the search value and
 * an extra condition. load opens a session from the stored properties, builds a SQL-style
 * condition from those, and loads matching objects through the DAO for that type.
 */
package com.pelsavia.guisupport.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.manifest.ClientBOManifest;
import com.pelsavia.common.StrUtil;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.util.Arrays;
import java.util.Properties;

/**
 * Loads business objects whose search fields contain the search value.
 */
public abstract class AbstractSearchDataLoader
    extends AbstractRemoteDataLoader
{

    static final long serialVersionUID = 3924852162933096734L;

    public AbstractSearchDataLoader(Properties properties)
    {
        m_properties = properties;
    }

    public abstract String[] getLoadFields();

    public abstract String[] getSearchFields();

    public abstract String getSearchValue();

    public abstract String getCondition();

    public String getOrderBy()
    {
        return null;
    }

    public abstract String getBOType();

    public PRequestOptions getOptions()
    {
        return new PRequestOptions();
    }

    /**
     * Creates a session and loads the requested data.
     * @return RemoteDataStore object of data requested
     * @throws RemoteDataException
     */
    public RemoteDataStore load()
        throws RemoteDataException
    {
        RemoteDataStore ds = new DefaultRemoteDataStore();
        try
        {
            // The session is kept in a field, so subclass hooks called after this point can use
            // it.
            m_session = createSession(m_properties);

            /*
             * Construct condition
             */
            StringBuilder condition = new StringBuilder(64);
            condition.append("(");
            String delim = "";
            // The database type is needed so the LIKE escaping matches the server's dialect.
            int dbType =
                ReqMgrFactory.getReqMgr().getDBType(m_session.getRequest());

            // Convert the search value to match the LOWER() comparison
            String searchValue =
                SQLStatementUtil.escapeStringForLike(
                    getSearchValue().toLowerCase(), dbType);
            // For search fields Name and Code and a value "Ab" with nothing to escape, this builds
            // ((LOWER(Name) like '%ab%') or (LOWER(Code) like '%ab%')); delim is empty only before
            // the first field.
            for(String field : getSearchFields())
            {
                condition.append(delim);
                delim = " or ";
                condition.append("(LOWER(");
                condition.append(field);
                condition.append(") like '%");
                condition.append(searchValue);
                condition.append("%')");
            }
            condition.append(")");
            String customerCondition = getCondition();
            // A null or empty subclass condition is skipped; otherwise it is ANDed with the whole
            // OR group, wrapped in its own parentheses so any ORs inside it stay grouped.
            if(customerCondition != null &&
                customerCondition.length() > 0)
            {
                condition.append(" and (").append(customerCondition).append(")");
            }

            String orderBy = getOrderBy();
            if(orderBy != null)
            {
                // The ordering text is appended as given after a space, so it must include its own
                // keywords.
                condition.append(" ").append(orderBy);
            }

            /*
             * Load!
             */
            @SuppressWarnings("unchecked")
            BusinessObject[] objects =
                ClientDAOFactory.getInstance().getDAO(
                    (Class<BusinessObject>)
                    ClientBOManifest.getBOClassForName(getBOType())).load(
                    m_session,
                    StrUtil.collectionToCSV(
                        Arrays.asList(getLoadFields())),
                    condition.toString(),
                    getOptions());

            // A null result leaves the store empty rather than failing.
            if(objects != null)
            {
                for(BusinessObject activity : objects)
                {
                    // put the object in the data store
                    ds.addBusinessObject(activity);
                }
            }

        }
        catch(PhoenixException pe)
        {
            // Only PhoenixException is wrapped, with the BO type in the message; other runtime
            // exceptions pass through.
            throw new RemoteDataException(
                "Failed searching for " + getBOType() + " objects",
                pe);
        }
        return ds;
    }

    protected Properties m_properties;
    protected PSessionCommands m_session;
}
