/*
 * Runs commands through Main in a separate JVM, with the command-line runner selected by a system
 * property, then checks the combined output and the exit code. The run helper gives each child a
 * fresh temporary user.home and stores the child's exit code in exitValue for the caller to
 * assert.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import static org.junit.Assert.*;

import com.pelsavia.database.tools.dbmt.Main;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Runs a command of CommandDefinitions.xml through Main and CmdLineApplicationRunner in a child JVM. */
public class CmdLineApplicationRunnerTest {
    /**
     * Exit code of the last child started by run; it is set only after the assert that the child
     * ended in time.
     */
    private int exitValue;

    @Test
    public void schemaValidationCommandWalksToTheConnectionAndReportsTheRefusal() throws Exception {
        // Binding port 0 picks a free port, which is closed at once so that the connection attempt
        // targets a port nothing listens on.
        ServerSocket free = new ServerSocket(0);
        String port = Integer.toString(free.getLocalPort());
        free.close();
        String out = run("schemavalidation", "-username", "system", "-password", "pw", "-host", "localhost", "-port", port, "-instance", "ORCL");
        // Exit code 1 together with the message shows that the command reached the connection step
        // and reported the refusal.
        assertEquals(out, 1, exitValue);
        assertTrue(out, out.contains("could not establish the connection"));
    }

    @Test
    public void installSuitePropertyCommandRefusesTheProductKey() throws Exception {
        String out = run("installsuiteproperty", "-app", "PM", "-operation", "install", "-servertype", "or", "-key", "IT-12345");
        assertTrue(out, out.contains("The value IT-12345 is not valid for the argument key of command installsuiteproperty"));
    }

    private String run(String... command) throws Exception {
        File home = Files.createTempDirectory("dbmt").toFile();
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
            "-cp", System.getProperty("java.class.path"), "-Duser.home=" + home,
            "-Ddbmt.application.runner=" + CmdLineApplicationRunner.class.getName(), Main.class.getName());
        pb.command().addAll(Arrays.asList(command));
        // Standard error is merged into out.txt inside the temporary home, so the whole output can
        // be read back once the child stops.
        Process p = pb.redirectErrorStream(true).redirectOutput(new File(home, "out.txt")).start();
        // Waits at most 120 seconds; destroyForcibly then ends a child that is still running, and
        // the assert on ended reports a timeout along with the captured output.
        boolean ended = p.waitFor(120, TimeUnit.SECONDS);
        p.destroyForcibly();
        String out = new String(Files.readAllBytes(new File(home, "out.txt").toPath()));
        assertTrue(out, ended);
        exitValue = p.exitValue();
        return out;
    }
}
