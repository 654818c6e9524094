/*
 * Saves statistics preferences: only the column widths are copied from the submitted user onto the
 * stored user, and that update runs with an option that bypasses user security on blob updates.
 * Project portal settings are saved only when the store contains them and the requesting user
 * passes the privilege check on the WBS given to the constructor.
 */
package com.pelsavia.guisupport.pvapplets.scorecard.statistics.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ProjPortalSettings;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.guisupport.remoting.AbstractUserUpdateRemoteDataSaver;

/**
 * Updates the user properties and, when permitted on the WBS, the project portal settings.
 */
public class StatisticsPreferenceDataSaver extends AbstractUserUpdateRemoteDataSaver {
    private static final long serialVersionUID = -3983835015507508802L;

    /**
     * The WBS id used for the privilege check before settings are saved.
     */
    private String wbsId;

    public StatisticsPreferenceDataSaver(String wbsId) {
        this.wbsId = wbsId;
    }

    @Override
    protected void copyUserProperties(User fromUser, User toUser) throws PhoenixException {
        // Only the statistics column widths are copied here; other fields of the incoming user are
        // not carried over by this method.
        toUser.setStatisticsColumnWidths(fromUser.getStatisticsColumnWidths());
    }

    @Override
    protected PRequestOptions getOptionsForUserUpdate() {
        return new PRequestOptions(PRequestOptionItem.BYPASS_USER_SECURITY_ON_BLOB_UPDATE, "User");
    }

    @Override
    protected void saveObjects(RemoteDataStore dataStore, RemoteTXId remoteTXId) throws PhoenixException,
                    RemoteDataException {
        updateUser(dataStore, remoteTXId);

        // The user is already updated at this point; settings in the store are skipped without an
        // error when the privilege check fails.
        if (dataStore.getBOTypes().contains(ProjPortalSettings.class)) {

            if (PrivilegeHdlrFactory.getPrivilegeHdlr().userHasPrivOnWbs(dataStore.getSession().getRequest(), wbsId, "112")) {
                saveBOwithType(dataStore, ProjPortalSettings.class);
            }
        }
    }
}
