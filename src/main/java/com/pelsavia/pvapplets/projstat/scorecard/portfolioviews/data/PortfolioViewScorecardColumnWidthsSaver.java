/*
 * Persists a user's scorecard column-width preference by reusing the inherited user update:
 * saveObjects runs updateUser in the given transaction, and copyUserProperties supplies the one
 * property to carry over to the new user object.
 */
package com.pelsavia.pvapplets.projstat.scorecard.portfolioviews.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.guisupport.remoting.AbstractUserUpdateRemoteDataSaver;

/**
 * Saves changes to Portfolio View Scorecard width preferences.
 */
public class PortfolioViewScorecardColumnWidthsSaver extends
                AbstractUserUpdateRemoteDataSaver {

    private static final long serialVersionUID = -8269569796408252522L;

    protected void saveObjects(final RemoteDataStore dataStore, 
                               RemoteTXId trId) 
        throws PhoenixException, RemoteDataException {

        updateUser(dataStore, trId);
    }


    /**
     * Only the scorecard column widths move from user to newUser; no other property is copied
     * here.
     */
    protected void copyUserProperties(User user, User newUser)
            throws PhoenixException 
    {
        newUser.setScorecardColumnWidths(user.getScorecardColumnWidths());
    }
}
