/*
 * Logs on to a test library through the work-team session API, then creates and saves a workspace
 * through the logged-on user's preferences facility. It checks that a ContainerImpl wrapping that
 * workspace does not report itself read-only.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import static org.junit.Assert.*;

import com.imanage.cms.api.workteam.EnterpriseSession;
import com.imanage.cms.api.workteam.SessionManager;
import com.imanage.cms.api.workteam.Workspace;

import org.junit.Test;

public class ContainerImplTest {
    @Test
    public void anAdministratorMayModify() throws Exception {
        EnterpriseSession session = SessionManager.getInstance().createEnterpriseSession();
        // The first user of a library administers it.
        session.logon("test", "ContainerImplTestServer", "ContainerImplTestDomain", "boss", "");
        Workspace workspace = session.getLoggedOnUser().getPreferencesFacility().createWorkspace();
        workspace.update();
        assertFalse(new ContainerImpl(workspace).isReadOnly());
    }
}
