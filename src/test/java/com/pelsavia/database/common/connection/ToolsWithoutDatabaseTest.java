/*
 * Starts database tools in child JVMs against a local port with nothing listening, and checks
 * their exit codes and output. run and runIn launch java from the current java.home with the test
 * class path. ToolsOnH2Test reuses runIn for its runs against an H2 file database.
 */
package com.pelsavia.database.common.connection;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;

/** Database tools started as a user starts them, pointed at a closed port on this machine. */
public class ToolsWithoutDatabaseTest {
    /**
     * Binding port 0 lets the system pick a free port, and closing it right away leaves nothing
     * listening, so connecting to the returned target is refused.
     */
    static String where() throws Exception {
        ServerSocket s = new ServerSocket(0);
        s.close();
        return "or:127.0.0.1:" + s.getLocalPort() + ":xe";
    }

    /** Runs java with the test class path and the given arguments; returns the exit code then the output. */
    static String[] run(String... args) throws Exception {
        return runIn(null, args);
    }

    /** As run, in the given working folder (null: this one). */
    static String[] runIn(File dir, String... args) throws Exception {
        // Uses the same java binary and class path as the running tests, so the child loads the
        // same classes.
        List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + File.separator + "bin"
            + File.separator + "java", "-cp", System.getProperty("java.class.path")));
        cmd.addAll(Arrays.asList(args));
        // Merging stderr into stdout lets one read capture every message, and a null directory
        // makes the child inherit this process's working folder.
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
        // With the \A delimiter, next() returns the whole stream as one token, and reading it to
        // the end before waitFor keeps the child from blocking on a full pipe; on empty output
        // next() throws NoSuchElementException.
        String out = new Scanner(p.getInputStream()).useDelimiter("\\A").next();
        return new String[] {String.valueOf(p.waitFor()), out};
    }

    @Test
    public void sampleMainsSayTheyNeedADatabaseAndExitWithOne() throws Exception {
        String where = where();
        for (String tool : new String[] {"com.pelsavia.database.common.connection.DatabaseMetaData",
                                         "com.pelsavia.database.tools.SchemaValidation.SchemaBuilder"}) {
            // "u/p@" plus the target forms a full connect string, passed in as the dbtools.connect
            // system property.
            String[] r = run("-Ddbtools.connect=u/p@" + where, tool);
            assertEquals(r[1], "1", r[0]);
            // The output must start with this exact message naming the unreachable target.
            assertTrue(r[1], r[1].startsWith("This tool needs a database; cannot connect to " + where));
        }
    }

    @Test
    public void runScriptFindsTheScriptThenFailsOnTheConnectionWithMinusOne() throws Exception {
        // A one-statement script with its metadata header, so the tool gets past reading the file
        // and fails only at the connection.
        File sql = File.createTempFile("drop", ".sql");
        sql.deleteOnExit();
        FileWriter w = new FileWriter(sql);
        w.write("--METADATA NAME:T TYPE:TABLE CHANGE:DROP\nDROP TABLE T;\n");
        w.close();
        String[] r = run("com.pelsavia.database.tools.ScriptRunner.RunScript", "u/p@" + where(), sql.getPath());
        // The tool's exit status of -1 reads as 255 here because exit statuses keep only their low
        // eight bits.
        assertEquals(r[1], "255", r[0]);
        assertTrue(r[1], r[1].contains("Script Failed with SQL Exception"));
    }
}
