/*
 * Starts ActivityCodesApplet with the session parameters and checks that its remote call carries
 * an ActivityCodesDataLoader. A second test also checks that stopping and then starting the applet
 * sends the load again.
 */
package com.pelsavia.pvapplets.actvcodes;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.guisupport.actvcodes.data.ActivityCodesDataLoader;
import com.pelsavia.pvapplets.AppletRun;

public class ActivityCodesAppletTest {
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void activityCodesStartAndSendTheirLoaderWithoutTheApplet() throws Throwable {
        AppletRun run = AppletRun.start(ActivityCodesApplet.class.getName(), AppletRun.session());
        // finish comes before next here, so the request is looked for only after init and start
        // have returned.
        run.finish();
        AppletRun.Request request = AppletRun.next("/p6");
        assertNotNull("no request", request);
        // Only the type of the call's first parameter is checked.
        assertTrue(request.readCall().getParameterList().get(0) instanceof ActivityCodesDataLoader);
    }

    @Test
    public void activityCodesLoadAgainWhenStartedAfterStop() throws Throwable {
        AppletRun run = AppletRun.start(ActivityCodesApplet.class.getName(), AppletRun.session());
        run.finish();
        assertNotNull("no request", AppletRun.next("/p6"));
        // Any second request is taken off the queue so that the next call below sees only what the
        // restart sends. The result is ignored, and when no second request comes the call waits
        // its full 30 seconds.
        AppletRun.next("/p6"); // the connection's own retry of the unanswered request, if it comes
        final ActivityCodesApplet applet = AppletRun.shown(ActivityCodesApplet.class);
        // stop and start run together on the event dispatch thread, and invokeAndWait returns only
        // after both are done.
        SwingUtilities.invokeAndWait(() -> {
            applet.stop();
            applet.start();
        });
        AppletRun.Request request = AppletRun.next("/p6");
        assertNotNull("no request after stop and start", request);
        assertTrue(request.readCall().getParameterList().get(0) instanceof ActivityCodesDataLoader);
    }
}
