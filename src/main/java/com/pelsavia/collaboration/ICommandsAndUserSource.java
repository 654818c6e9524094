package com.pelsavia.collaboration;

import com.pelsavia.collaboration.model.UserInfoProvider;

/** The caller of an initiation request: its database, its user, and the user's details. */
public interface ICommandsAndUserSource extends UserInfoProvider
{
    /**
     * Id of the database the request comes from.
     */
    String getDBID();

    int getUserId();
}
