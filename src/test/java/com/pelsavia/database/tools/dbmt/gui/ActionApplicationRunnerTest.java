/*
 * Drives the add-server action end to end in a child JVM. The test starts Driver with the action
 * runner selected, and Driver starts Main on its own thread and waits for the Add Server dialog.
 * Driver then fills the dialog's text fields, presses OK, and exits with a code that tells whether
 * Main finished. The test checks that code and checks that the saved state file in the temporary
 * user.home holds the new server's attributes.
 */
package com.pelsavia.database.tools.dbmt.gui;

import static org.junit.Assert.*;

import com.pelsavia.database.tools.dbmt.Main;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/** Runs "server/add" through Main and ActionApplicationRunner in a child JVM (needs a display). */
public class ActionApplicationRunnerTest {
    @Test
    public void serverAddDialogAddsTheServerToTheSavedApplication() throws Exception {
        File home = Files.createTempDirectory("dbmt").toFile();
        // The child gets the test class path and a fresh user.home, so the state file read below
        // can only come from this run.
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
            "-cp", System.getProperty("java.class.path"), "-Duser.home=" + home,
            "-Ddbmt.application.runner=" + ActionApplicationRunner.class.getName(), Driver.class.getName(), "server/add")
            .redirectErrorStream(true).redirectOutput(new File(home, "out.txt")).start();
        boolean ended = p.waitFor(120, TimeUnit.SECONDS);
        p.destroyForcibly();
        String out = new String(Files.readAllBytes(new File(home, "out.txt").toPath()));
        assertTrue(out, ended);
        // 0 is Driver's code for Main having returned within its join timeout; 2 means Main was
        // still running, and 3 means run threw.
        assertEquals(out, 0, p.exitValue());
        String state = new String(Files.readAllBytes(new File(home, "DBMTApplicationState.xml").toPath()));
        // The name, host and instance match the values Driver typed, while port 1521 was not
        // typed, so it is the value the dialog already held for that field.
        assertTrue(state, state.contains("<oracle") && state.contains("name=\"test server\"") && state.contains("host=\"dbhost\"")
            && state.contains("port=\"1521\"") && state.contains("instance=\"ORCL\""));
    }

    /** Starts Main with the arguments, fills the Add Server dialog and presses OK. */
    public static class Driver {
        /**
         * The finally exit brings the JVM down with code 3 when run throws; on success, run has
         * already exited with its own code.
         */
        public static void main(String[] args) throws Exception {
            try {
                run(args);
            } finally {
                System.exit(3);
            }
        }

        private static void run(String[] args) throws Exception {
            // Main runs on its own thread so this thread can poll for the dialog that Main opens.
            Thread main = new Thread(() -> Main.main(args));
            main.start();
            JDialog dialog = null;
            // Polls every 200 ms, up to 150 times (about 30 seconds), for a showing JDialog titled
            // Add Server. If none appears, d stays null, the search below throws, and the child
            // exits with 3.
            for (int i = 0; i < 150 && dialog == null; i++) {
                Thread.sleep(200);
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing() && "Add Server".equals(((JDialog) w).getTitle()))
                        dialog = (JDialog) w;
            }
            final JDialog d = dialog;
            // Text is set on the event dispatch thread and waited for, so the OK click queued next
            // sees the filled fields.
            SwingUtilities.invokeAndWait(() -> {
                List<JTextComponent> fields = find(d, JTextComponent.class);
                // Values match the text components by position in component-tree order; null
                // leaves the second field untouched.
                String[] values = {"test server", null, "dbhost", "ORCL"};
                for (int i = 0; i < values.length; i++)
                    if (values[i] != null) {
                        fields.get(i).setText(values[i]);
                        fields.get(i).setCaretPosition(values[i].length());
                    }
            });
            // The click is queued without waiting, so this thread goes straight on to join Main.
            SwingUtilities.invokeLater(() -> {
                for (AbstractButton b : find(d, AbstractButton.class))
                    if ("OK".equals(b.getText()))
                        b.doClick();
            });
            // Gives Main 30 seconds to return after OK; the exit code 0 or 2 tells the test
            // whether it did.
            main.join(30000);
            System.exit(main.isAlive() ? 2 : 0);
        }

        /**
         * Depth-first search of the container tree. A match that is itself a container is still
         * searched, so results come in tree order with parents before their children.
         */
        private static <T> List<T> find(java.awt.Container c, Class<T> type) {
            List<T> found = new ArrayList<T>();
            for (java.awt.Component k : c.getComponents()) {
                if (type.isInstance(k))
                    found.add(type.cast(k));
                if (k instanceof java.awt.Container)
                    found.addAll(find((java.awt.Container) k, type));
            }
            return found;
        }
    }
}
