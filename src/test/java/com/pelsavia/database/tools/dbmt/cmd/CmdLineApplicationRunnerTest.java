package com.pelsavia.database.tools.dbmt.cmd;

import static org.junit.Assert.*;

import com.pelsavia.database.tools.dbmt.Main;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Runs a command of CommandDefinitions.xml through Main and CmdLineApplicationRunner in a child JVM. */
public class CmdLineApplicationRunnerTest {
    @Test
    public void schemaValidationCommandWalksToTheConnectionAndReportsTheRefusal() throws Exception {
        ServerSocket free = new ServerSocket(0);
        String port = Integer.toString(free.getLocalPort());
        free.close();
        File home = Files.createTempDirectory("dbmt").toFile();
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
            "-cp", System.getProperty("java.class.path"), "-Duser.home=" + home,
            "-Ddbmt.application.runner=" + CmdLineApplicationRunner.class.getName(), Main.class.getName(),
            "schemavalidation", "-username", "system", "-password", "pw", "-host", "localhost", "-port", port, "-instance", "ORCL")
            .redirectErrorStream(true).redirectOutput(new File(home, "out.txt")).start();
        boolean ended = p.waitFor(120, TimeUnit.SECONDS);
        p.destroyForcibly();
        String out = new String(Files.readAllBytes(new File(home, "out.txt").toPath()));
        assertTrue(out, ended);
        assertEquals(out, 1, p.exitValue());
        assertTrue(out, out.contains("could not establish the connection"));
    }
}
