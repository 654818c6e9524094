/*
 * Checks that FileDialogUtil.request shows a single file chooser, of the open type. A background
 * thread makes the request while the test polls for showing dialogs. For each one it records the
 * chooser's dialog type and cancels it, until the request thread ends.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import static org.junit.Assert.*;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Needs a display. */
public class FileDialogUtilTest {
    @Test(timeout = 60000)
    public void requestShowsOnlyTheOpenDialog() throws Exception {
        // request runs on its own thread because it does not return while a chooser is open.
        Thread t = new Thread(() -> FileDialogUtil.inst().request(new FileDialogUtil.FileRequest(), null, "file"));
        t.start();
        List<Integer> shown = new ArrayList<Integer>();
        while (t.isAlive()) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) {
                    // The chooser is expected to be the first component of the dialog's content
                    // pane.
                    final JFileChooser c = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
                    shown.add(c.getDialogType());
                    // Cancelling each chooser lets request move on, so any further chooser it
                    // opened would also be recorded.
                    SwingUtilities.invokeAndWait(() -> c.cancelSelection());
                }
        }
        // There must be exactly one entry; a second chooser of any type would add another element.
        assertEquals(Arrays.asList(JFileChooser.OPEN_DIALOG), shown);
    }
}
