/*
 * Builds a remote data store for the EPS activity code view. It opens a session and saves the
 * user's last administered code type. It then loads global preferences, the Projwbs rows matching
 * a fixed filter, privileges built from those rows, and the activity code types whose scope is
 * EPS. The privileges depend on the Projwbs rows, so those rows must be loaded first.
 */
package com.pelsavia.guisupport.actvcodes.data;

import com.pelsavia.bo.actvcodes.ActvCodesPrivileges;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.enm.ActivityCodeTypeScope;

import java.sql.Types;
import java.util.Properties;

/**
 * This class loads the EPS nodes, the user's privileges on them and the
 * activity code types with EPS scope.
 *
 */
public class EpsActivityCodesDataLoader extends ActivityCodesDataLoader
{
    private static final long serialVersionUID = -9182309295031283909L;

    public EpsActivityCodesDataLoader(Properties properties)
    {
        super(properties);
    }

    @Override
    public RemoteDataStore load() throws RemoteDataException
    {
        PSessionCommands commands = createSession(properties);

        DefaultRemoteDataStore store = new DefaultRemoteDataStore(commands);
        store.setLoadedFields(Projwbs.class,
            "ProjectId,WbsId,ProjectFlag,ParentWbsId,ProjectWbsId,ProjectProjectFlag,HasOBSAccess,ProjectFlag,ShortName,Name,ProjectCheckoutFlag,IsInvited,StatusCode");
        store.setLoadedFields(ActivityCodeType.class,
            "ActivityCodeTypeId,SequenceNum,MaxCodeLength,ActivityCodeType,ProjectId,SecureCodeFlag");
        store.setLoadedFields(ActivityCode.class,
            "ActivityCodeName,ActivityCodeId,ShortName,ParentActivityCodeId,ActivityCodeTypeId,SequenceNum,MaxCodeLength,SecureCodeFlag,ProjectId,Color");

        try
        {
            User user = loadUser(commands);
            // Properties.getProperty gives null when lastUserCodeType is absent, and that null is
            // set on the user as is.
            user.setDefaultAdministerActivityCodeType(properties.getProperty("lastUserCodeType"));

            // The changed user is saved at once, with the BYPASS_USER_SECURITY_ON_BLOB_UPDATE
            // option set for User, before any data below is read.
            PRequestOptions options = new PRequestOptions(PRequestOptionItem.BYPASS_USER_SECURITY_ON_BLOB_UPDATE, "User");
            ClientDAOFactory.getInstance().getDAO(User.class).updateWithOptions(user, options);

            // Global Preferences
            store.addBusinessObject(loadGlobalPreferences(commands));

            // EPS/Projects
            PRequestOptions wbsLoadOptions = new PRequestOptions();
            // The option goes with a literal filter. It keeps rows with ProjectProjectFlag 'N',
            // ProjectFlag 'Y' and no ProjectOriginalId, sorted by ProjectProjectFlag descending,
            // then SequenceNum.
            wbsLoadOptions.setOption(PRequestOptionItem.PROJWBS_IS_PROJFLAG_ONLY, Boolean.TRUE);
            Projwbs[] projects = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(
                commands,
                "ProjectId,WbsId,ProjectFlag,ParentWbsId,ProjectProjectFlag,ProjectFlag,ShortName,Name,ProjectCheckoutFlag,IsInvited,StatusCode",
                "ProjectProjectFlag = 'N' and ProjectFlag = 'Y' and ProjectOriginalId IS NULL order by ProjectProjectFlag desc, SequenceNum",
                wbsLoadOptions);
            // With no matching rows, the store returns early holding only the global preferences
            // and an empty ActvCodesPrivileges. No code types are loaded, but callers still find a
            // user_privileges property.
            if (projects.length == 0)
            {
                store.setProperty("user_privileges", new ActvCodesPrivileges());
                return store;
            }

            String[] epsProjectIds = new String[projects.length];
            for (int i = 0; i < projects.length; i++)
                epsProjectIds[i] = projects[i].getProjectId();
            store.addBusinessObjects(projects);

            // Privileges
            ActvCodesPrivileges actvCodesPrivileges = buildPrivileges(commands, projects);
            // Privileges come from the same Projwbs rows just added and go under user_privileges,
            // the key the empty case also uses.
            store.setProperty("user_privileges", actvCodesPrivileges);

            // EPS Activity Code Types
            PRequestOptions actvTypeLoadOptions = new PRequestOptions();
            // Binds the EPS scope name to the single ? in the filter below, so only EPS-scoped
            // types come back, ordered by SequenceNum.
            actvTypeLoadOptions.addBindParam(Types.VARCHAR, ActivityCodeTypeScope.EPS.toString());
            ActivityCodeType[] epsActivityCodeTypes =
                    ClientDAOFactory.getInstance().
                            getDAO(ActivityCodeType.class).load(commands,
                                    "ActivityCodeTypeId,SequenceNum,MaxCodeLength,ActivityCodeType,ProjectId,SecureCodeFlag",
                                    "ActivityCodeTypeScope = ? order by SequenceNum", actvTypeLoadOptions);

            // Types are added only when the DAO returns a non-empty array, so a null result leaves
            // the store without code types.
            if (epsActivityCodeTypes != null && epsActivityCodeTypes.length > 0)
            {
                store.addBusinessObjects(epsActivityCodeTypes);
            }
        }
        catch (Exception e)
        {
            // Every exception in the block is replaced by one localized cantloaddata message, with
            // the cause attached. createSession runs before the try, so its failures are not
            // wrapped here.
            throw new RemoteDataException(commands.getStringLocalizer().getLocalString("activitycodes.exception.cantloaddata"),
                e);
        }

        return store;
    }

}
