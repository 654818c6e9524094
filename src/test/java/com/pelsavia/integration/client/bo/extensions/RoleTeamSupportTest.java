package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.object.RoleTeam;

import org.junit.Test;

public class RoleTeamSupportTest
{
    /** A stored team read without roles loads; a new team without roles is still refused. */
    @Test
    public void onlyANewTeamNeedsARole() throws Exception
    {
        new RoleTeam(null, new ObjectId(3)).onLoaded();
        try
        {
            new RoleTeam(null).onLoaded();
            org.junit.Assert.fail("a new team without roles was accepted");
        }
        catch (InvalidValueException expected)
        {
        }
    }
}
