/*
 * Exercises UserImpl wrapped around a user logged on through the work-team session API. It checks
 * that the wrapper's setters leave the underlying user's other data as it was.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import static org.junit.Assert.*;

import com.imanage.cms.api.workteam.EnterpriseSession;
import com.imanage.cms.api.workteam.SessionManager;
import com.imanage.cms.api.workteam.User;
import com.imanage.cms.api.workteam.Worklist;

import org.junit.Test;

public class UserImplTest {
    /**
     * Each call opens a fresh enterprise session, so each test logs on under its own user name
     * without sharing a session.
     */
    private static User logOn(String name) throws Exception {
        EnterpriseSession session = SessionManager.getInstance().createEnterpriseSession();
        session.logon("test", "UserImplTestServer", "UserImplTestDomain", name, "");
        return session.getLoggedOnUser();
    }

    @Test
    public void settingTheDefaultWorklistKeepsIt() throws Exception {
        User user = logOn("worklistUser");
        Worklist worklist = user.getDocumentWorklist();
        new UserImpl(user).setDefaultWorklist(new ImanageWorklist(worklist));
        // assertSame demands the very object read before the call, so setting the user's own
        // worklist as default must not replace it with another object.
        assertSame(worklist, user.getDocumentWorklist());
    }

    @Test
    public void emailAndDisplayNameLeaveTheFirstNameAlone() throws Exception {
        User user = logOn("namesUser");
        user.setFirstName("Ann");
        UserImpl identity = new UserImpl(user);
        identity.setEmail("ann@example.com");
        identity.setDisplayName("Ann Lee");
        // The first name is read back from the underlying user, so this fails if setting the email
        // or display name rewrote it.
        assertEquals("Ann", user.getFirstName());
        assertEquals("Ann Lee", identity.getDisplayName());
    }
}
