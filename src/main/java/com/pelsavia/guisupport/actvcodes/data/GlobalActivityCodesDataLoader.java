/*
 * Builds a remote data store for the global activity code view. It saves the user's last
 * administered code type, then adds global preferences, the user's privileges and the activity
 * code types whose scope is GLOBAL, in that order. Privileges are built from an empty Projwbs
 * array, so no EPS or project rows take part. Any exception in the loading block becomes a
 * RemoteDataException with a localized message.
 */
package com.pelsavia.guisupport.actvcodes.data;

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
 * This class loads the activity code types with global scope and the user's
 * privileges on them.
 *
 */
public class GlobalActivityCodesDataLoader extends ActivityCodesDataLoader
{

    private static final long serialVersionUID = 5747900901041624463L;

    public GlobalActivityCodesDataLoader(Properties properties)
    {
        super(properties);
    }

    @Override
    public RemoteDataStore load() throws RemoteDataException
    {
        PSessionCommands commands = createSession(properties);

        DefaultRemoteDataStore store = new DefaultRemoteDataStore(commands);
        store.setLoadedFields(ActivityCodeType.class,
            "ActivityCodeTypeId,SequenceNum,MaxCodeLength,ActivityCodeType,ProjectId,SecureCodeFlag");
        store.setLoadedFields(ActivityCode.class,
            "ActivityCodeName,ActivityCodeId,ShortName,ParentActivityCodeId,ActivityCodeTypeId,SequenceNum,MaxCodeLength,SecureCodeFlag,ProjectId,Color");

        try
        {
            User user = loadUser(commands);
            // Copies lastUserCodeType onto the user, or null when the key is absent. The user is
            // saved right away with BYPASS_USER_SECURITY_ON_BLOB_UPDATE set for User.
            user.setDefaultAdministerActivityCodeType(properties.getProperty("lastUserCodeType"));

            PRequestOptions options = new PRequestOptions(PRequestOptionItem.BYPASS_USER_SECURITY_ON_BLOB_UPDATE, "User");
            ClientDAOFactory.getInstance().getDAO(User.class).updateWithOptions(user, options);

            // Global Preferences
            store.addBusinessObject(loadGlobalPreferences(commands));


            // user_privileges is set before the type query, so it is present even when no global
            // types exist.
            store.setProperty("user_privileges", buildPrivileges(commands, new Projwbs[0]));

            PRequestOptions actvTypeLoadOptions = new PRequestOptions();
            // Binds the GLOBAL scope name to the single ? of the filter built next.
            actvTypeLoadOptions.addBindParam(Types.VARCHAR, ActivityCodeTypeScope.GLOBAL.toString());
            StringBuilder loadWhere = new StringBuilder(" ActivityCodeTypeScope = ? ");
            loadWhere.append("order by SequenceNum");
            ActivityCodeType[] globalActivityCodeTypes =
                ClientDAOFactory.getInstance().getDAO(ActivityCodeType.class).load(commands,
                    "ActivityCodeTypeId,SequenceNum,MaxCodeLength,ActivityCodeType,ProjectId,SecureCodeFlag",
                    loadWhere.toString(), actvTypeLoadOptions);
            // A null or empty result adds nothing, and the store still carries the preferences and
            // privileges.
            if (globalActivityCodeTypes != null && globalActivityCodeTypes.length > 0)
                store.addBusinessObjects(globalActivityCodeTypes);

        }
        catch (Exception e)
        {
            // Every exception from the block is wrapped in one localized cantloaddata message,
            // with the cause kept. createSession runs before the try and is not wrapped.
            throw new RemoteDataException(commands.getStringLocalizer().getLocalString("activitycodes.exception.cantloaddata"),
                e);
        }

        return store;
    }

}
