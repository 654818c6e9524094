/*
 * Drives a DefaultGuiDialogRunner dialog on a live display. runDialog runs on its own thread while
 * the test clicks OK, and the operation's canAccept refuses the click. The test then waits for a
 * second dialog to show, disposes it, and closes the main dialog. After that it checks that
 * runDialog returned false.
 */
package com.pelsavia.database.tools.dbmt.gui;

import static org.junit.Assert.*;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.dbmt.actions.DialogNavigationAction;
import com.pelsavia.database.tools.dbmt.util.DevelopmentStringLocalizer;
import com.pelsavia.database.tools.dbmti.actions.DialogActionOperation;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataDef;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Needs a display. */
public class DefaultGuiDialogRunnerTest {
    @Test(timeout = 60000)
    public void dialogClosedAfterARejectedOkIsNotAccepted() throws Exception {
        StringLocalizer.setInstance(new DevelopmentStringLocalizer());
        final DefaultGuiDialogRunner runner = new DefaultGuiDialogRunner(new InteractorData(new InteractorDataDef("t")), "t");
        // The flag starts at true, so the assertion passes only if runDialog actually returned
        // false.
        final boolean[] accepted = {true};
        // runDialog is called off the test thread, so the test can keep driving the dialog while
        // it is open; the result is written into the array.
        Thread t = new Thread(() -> accepted[0] = runner.runDialog(new DialogActionOperation(null) {
            // This non-null answer is the refusal that the test depends on.
            public String canAccept(InteractorData data) { return "refused"; }
            public void performDialogAction(InteractorData data) {}
        }));
        t.start();
        final JDialog d = runner.getDialog();
        while (!d.isShowing()) Thread.sleep(50);
        // The click is queued on the event thread, because Swing components must be touched there.
        SwingUtilities.invokeLater(() -> runner.getButton(DialogNavigationAction.OK).doClick());
        JDialog message = null;
        // The test polls every window until a showing JDialog other than the main one appears, and
        // takes it as the message about the refused OK.
        while (message == null) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w != d && w instanceof JDialog && w.isShowing()) message = (JDialog) w;
        }
        final JDialog m = message;
        // The message is disposed first, and then WINDOW_CLOSING goes to the main dialog. Using
        // invokeAndWait keeps the two steps in this order on the event thread.
        SwingUtilities.invokeAndWait(() -> m.dispose());
        SwingUtilities.invokeAndWait(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
        // The join is bounded, so a runner that never returns leaves the flag true and fails the
        // assertion instead of hanging.
        t.join(10000);
        assertFalse(accepted[0]);
    }
}
