package com.pelsavia.pvapplets.users;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.guisupport.users.data.ProfileDataLoader;
import com.pelsavia.pvapplets.AppletRun;

public class UsersAppletTest {
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void usersScreenStartsItsContainerAndReportsTheFailedLoad() throws Throwable {
        AppletRun run = AppletRun.start(UsersApplet.class.getName(), AppletRun.session());
        AppletRun.Request request = AppletRun.next("/p6");
        assertEquals("Unknown error", AppletRun.closeMessageDialog());
        run.finish();
        assertNotNull("no request", request);
        assertTrue(request.readCall().getParameterList().get(0) instanceof ProfileDataLoader);
    }
}
