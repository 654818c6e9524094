/*
 * Loads two sets of Projwbs rows into one remote data store through a single session. First come
 * the rows with ProjectProjectFlag and ProjectFlag both 'Y', read with the fuller field list. Then
 * come the rows with ProjectProjectFlag 'N', read with the shorter list. Both queries skip rows
 * that have a ProjectOriginalId and sort by ProjectProjectFlag descending, then SequenceNum.
 */
package com.pelsavia.guisupport.actvcodes.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.Properties;

/**
 * This class loads the EPS nodes and the projects below them, so that the
 * EPS/project hierarchy can be built.
 *
 */
public class EpsProjectHierarchyDataLoader extends AbstractRemoteDataLoader
{
    private static final long serialVersionUID = -4853165227244808657L;

    public static final String DICTVIEW_FILTER = "UserId = ? and ViewPrefType = ?";

    public static final String DEFAULT_PROJWBS_FIELDS  =
        "WbsId,ProjectId,ParentWbsId,ProjectWbsId,ProjectProjectFlag," +
            "HasOBSAccess,ProjectFlag,ShortName,Name,ProjectCheckoutFlag,IsInvited," +
            "StatusCode";

    public static final String DEFAULT_EPS_FIELDS  =
        "WbsId,ProjectId,ParentWbsId,ProjectProjectFlag,ProjectWbsId," +
            "Name,ShortName";

    public static final String EPSFILTER = "ProjectProjectFlag = ? and ProjectOriginalId IS NULL " +
            "order by ProjectProjectFlag desc, SequenceNum";

    /**
     * Takes two bind values in order: ProjectProjectFlag first, then ProjectFlag.
     */
    public static final String PROJECTFILTER = "ProjectProjectFlag = ? and ProjectFlag = ? and " +
            "ProjectOriginalId IS NULL order by ProjectProjectFlag desc, SequenceNum";

    private final Properties properties;

    public EpsProjectHierarchyDataLoader(Properties properties)
    {
        this.properties = properties;
    }

    public RemoteDataStore load() throws RemoteDataException
    {
        PSessionCommands commands = createSession(properties);
        DefaultRemoteDataStore store = new DefaultRemoteDataStore(commands);
        try
        {
            PRequestOptions epsLoadOptions = new PRequestOptions();
            // One CHAR 'N' fills the single ? of EPSFILTER.
            epsLoadOptions.addBindParam(Types.CHAR, 'N');

            PRequestOptions projLoadOptions = new PRequestOptions();
            // The two 'Y' values are bound in the order PROJECTFILTER names its columns.
            projLoadOptions.addBindParam(Types.CHAR, 'Y');
            projLoadOptions.addBindParam(Types.CHAR, 'Y');


            // This array holds the rows matched by PROJECTFILTER, both flags 'Y', read with
            // DEFAULT_PROJWBS_FIELDS. It enters the store before the other set.
            Projwbs[] epsProjwbsArray =
                ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(commands,
                    DEFAULT_PROJWBS_FIELDS, PROJECTFILTER, projLoadOptions);
            store.addBusinessObjects(epsProjwbsArray);

            // This array holds the rows matched by EPSFILTER, read with the shorter
            // DEFAULT_EPS_FIELDS list.
            Projwbs[] projwbsArray =
                ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(commands,
                    DEFAULT_EPS_FIELDS, EPSFILTER, epsLoadOptions);
            store.addBusinessObjects(projwbsArray);

            return store;
        }
        catch (PhoenixException e)
        {
            // Only PhoenixException is wrapped, and its own message is kept; other exceptions pass
            // through unchanged.
            throw new RemoteDataException(e.getMessage(), e);
        }
    }
}
