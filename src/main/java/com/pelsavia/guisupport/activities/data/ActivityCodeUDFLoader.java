package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Custom Activity Code & UDF data loader for Activity Editor
 *
 */
public class ActivityCodeUDFLoader extends AbstractRemoteDataLoader
{
    /**
     * This property is used to indicate that only global codes (codes with a null PROJECT_ID)
     * should be loaded. By default, global codes and EPS codes available to the logged in
     * user are loaded, as well as project codes available to the user in the context
     * of the current project.
     * Default is false, i.e. load all codes available to the user.
     */
    public static final String GLOBAL_CODES_ONLY =  "GlobalCodesOnly";

    /**
     * The serial version UID associated with this class.
     */
    private static final long serialVersionUID = -958981087130896714L;

    protected Properties properties;

    /**
     * Creates the loader with the given connection properties.
     *
     * @param properties the properties
     */
    public ActivityCodeUDFLoader(Properties properties)
    {
        this.properties = properties;
    }   // ActivityCodeUDFLoader

    public RemoteDataStore load() throws RemoteDataException
    {
        try {
            // Connect to the database.
            PSessionCommands clientSession = createSession(properties);
            DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(clientSession);

            // Load the pmdb User and set it in the session.
            User user = loadUser(clientSession);
            dataStore.addBusinessObject(user);
            ((AppletSession)clientSession).setUserObject(user);

            // Load the ActivityCodeTypes...
            StringBuilder activityCodeWhereClause = new StringBuilder();
            String activityCodesldFields = "ActivityCodeTypeId, ActivityCodeType, ProjectId, ActivityCodeTypeScope";
            PRequestOptions options = new PRequestOptions();

            // Load all Activity Codes UNLESS user has requested just GLOBAL codes.
            // If the user has requested just global codes, loading of the shared
            // project ids is skipped.
            boolean globalCodesOnly = Boolean.parseBoolean(properties.getProperty(GLOBAL_CODES_ONLY));
            // A missing property parses as false, so all codes are loaded unless the property is
            // explicitly "true".
            if (!globalCodesOnly) {
                // A set removes project ids shared by several parent chains, so each id appears
                // once in the OR clause.
                Set<String> projIds = new HashSet<String>();

                // Load Activity Codes that are valid on currently applicable project(s) & its parent projects.
                options.addBindParam(Types.INTEGER, clientSession.getUSessionIdForPM().toInteger());
                // The trailing "or" relies on the unconditional global-codes clause always being
                // appended after this.
                activityCodeWhereClause.append(" (ProjectId in (select projshar.proj_id from projshar where projshar.session_id = ?)) or ");

                // Find the shared project ids of the WBS objects corresponding to top-level projects.
                Projwbs[] projWbsObjs = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(
                        clientSession,
                        "WbsId",
                        "ProjectId = projshar.proj_id and projshar.session_id = ? and ProjectProjectFlag = 'Y' and ProjectFlag = 'Y' and ProjectOriginalId IS NULL",
                        options);

                // For each of the above Projwbs objects, get the projects ids of the parents.
                String ids;
                String[] projIdSplitList;
                for (Projwbs wbsObj : projWbsObjs) {
                    // The returned ids are comma-separated; empty or null results add nothing.
                    ids = ReqMgrFactory.getReqMgr().getProjectIdsOfAllParents(clientSession.getRequest(), wbsObj.getWbsId());
                    if (ids != null && ids.length() > 0) {
                        projIdSplitList = ids.split(",");

                        for (String id : projIdSplitList) {
                            projIds.add(id);
                        }
                    }
                }

                // The OR clause is added only when parents were found, since an empty key list
                // would not form a valid condition.
                if (projIds.size() > 0) {
                    activityCodeWhereClause.append(SQLStatementUtil.getKeyORClause("ProjectId", projIds)).append(" or ");
                }
            }

            // Global codes are always included, so with the global-only option the filter reduces
            // to just this clause and the options carry no bind parameters.
            activityCodeWhereClause.append(" ProjectId IS NULL ORDER BY UpperActivityCodeType ");

            ActivityCodeType[] activityCodes = ClientDAOFactory.getInstance().getDAO(ActivityCodeType.class).load(
                clientSession, activityCodesldFields, activityCodeWhereClause.toString(), options);
            if (activityCodes != null)
                dataStore.addBusinessObjects(activityCodes);

            // Load the activity UDF types
            String udfTypesLoadFields = "UDFTypeId,UDFTypeLabel,UDFDataType";
            // The builder is reused for the UDF filter, so it must be cleared first to drop the
            // activity code conditions.
            activityCodeWhereClause.setLength(0);
            activityCodeWhereClause.append("lower(UDFBusinessObjectType)='task' order by UpperUDFTypeLabel");

            UserDefinedFieldType[] udfTypes = ClientDAOFactory.getInstance().getDAO(UserDefinedFieldType.class).load(
                clientSession, udfTypesLoadFields, activityCodeWhereClause.toString());
            if (udfTypes != null)
                dataStore.addBusinessObjects(udfTypes);

            return dataStore;
        }
        catch (PhoenixException e) {
            e.printStackTrace();
            // Only PhoenixException is wrapped; other runtime exceptions propagate unchanged.
            throw new RemoteDataException("Unable to load Activity Codes", e);
        }
    }   // load
}   // ActivityCodeUDFLoader
