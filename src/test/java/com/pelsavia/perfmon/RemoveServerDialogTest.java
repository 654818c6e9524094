/*
 * Checks RemoveServerDialog.confirmRemoval against a PerfFrame that holds one server. A No answer
 * keeps the server and returns false, and a Yes answer removes it and returns true. Before each
 * call, answer starts a daemon thread that waits for the confirmation prompt to show and then sets
 * the chosen option on it.
 */
package com.pelsavia.perfmon;

import static org.junit.Assert.*;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RemoveServerDialogTest {
    /** Answers the next confirmation prompt with the given option once it shows. */
    static void answer(final int option) {
        // The thread polls up to 100 times, 50 ms apart (about five seconds), and then gives up
        // without answering.
        Thread t = new Thread(new Runnable() {
            public void run() {
                for (int i = 0; i < 100; i++) {
                    for (Window w : Window.getWindows()) {
                        // A showing dialog whose first content component is a JOptionPane is taken
                        // to be the prompt.
                        if (w.isShowing() && w instanceof JDialog
                                && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                            final JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                            SwingUtilities.invokeLater(new Runnable() {
                                // Setting the value on the event thread closes the option pane's
                                // dialog, with that option as its answer.
                                public void run() { pane.setValue(Integer.valueOf(option)); }
                            });
                            // Only one prompt is answered, so each confirmRemoval needs its own
                            // call to answer.
                            return;
                        }
                    }
                    try { Thread.sleep(50); } catch (InterruptedException e) { return; }
                }
            }
        });
        // As a daemon, the thread never keeps the JVM running after the test.
        t.setDaemon(true);
        t.start();
    }

    @Test
    public void noKeepsTheServerAndYesRemovesIt() throws Exception {
        ResourceBundle bundle = ResourceBundle.getBundle("com.pelsavia.perfmon.PerfBundle");
        PerfFrame frame = new PerfFrame(new PerformanceMonitor(16990, 2048, bundle), bundle);
        frame.addServer(new ServerData("127.0.0.1", "1", "7", 2, 100));
        RemoveServerDialog dialog = new RemoveServerDialog(frame, bundle);
        // The answer thread is started before confirmRemoval because that call does not return
        // until the prompt is answered.
        answer(JOptionPane.NO_OPTION);
        assertFalse("No must keep the dialog open", dialog.confirmRemoval());
        assertEquals(1, frame.getServerCount());
        answer(JOptionPane.YES_OPTION);
        assertTrue(dialog.confirmRemoval());
        assertEquals(0, frame.getServerCount());
        // Both windows are disposed so that no frame outlives the test.
        dialog.dispose();
        frame.dispose();
    }
}
