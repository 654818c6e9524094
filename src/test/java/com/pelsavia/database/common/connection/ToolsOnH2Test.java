package com.pelsavia.database.common.connection;

import static com.pelsavia.database.common.connection.ToolsWithoutDatabaseTest.runIn;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Database tools started as a user starts them, on a local H2 file database given by the connect string's URL form. */
public class ToolsOnH2Test {
    File dir;
    String url;

    @Before
    public void setUp() throws Exception {
        // A new folder per test. It holds the database and serves as the tools' working folder and
        // user.home.
        dir = Files.createTempDirectory("h2tools").toFile();
        // The Oracle form lists the user's own schema, so SA's tables go into schema SA.
        url = "jdbc:h2:" + dir + "/db;INIT=CREATE SCHEMA IF NOT EXISTS SA\\;SET SCHEMA SA";
    }

    @After
    public void tearDown() {
        // Removes only the direct entries; dir.delete succeeds only if the folder is then empty.
        for (File f : dir.listFiles())
            f.delete();
        dir.delete();
    }

    String connect() {
        // No password is given; everything after "URL:" is the H2 URL, passed whole.
        return "sa/@oracle:URL:" + url;
    }

    /** Runs one statement with the given values as its parameters. */
    void sql(String statement, String... values) throws Exception {
        // Each call opens and closes its own connection, so nothing is held open while a tool
        // process runs.
        Connection c = DriverManager.getConnection(url, "sa", "");
        PreparedStatement ps = c.prepareStatement(statement);
        for (int i = 0; i < values.length; i++)
            ps.setString(i + 1, values[i]);
        ps.execute();
        c.close();
    }

    @Test
    public void runScriptRunsAScriptFromTheClassPathIntoTheDatabase() throws Exception {
        String[] r = runIn(dir, "-Duser.home=" + dir, "com.pelsavia.database.tools.ScriptRunner.RunScript", connect(),
            "com/pelsavia/database/common/connection/h2_project.sql");
        // r[0] is the exit code; the output serves as the failure message.
        assertEquals(r[1], "0", r[0]);
        Connection c = DriverManager.getConnection(url, "sa", "");
        // The unqualified name resolves in schema SA, set by the URL's INIT.
        ResultSet rs = c.createStatement().executeQuery("SELECT PROJ_NAME FROM PROJECT");
        assertTrue(rs.next());
        assertEquals("First", rs.getString(1));
        c.close();
    }

    @Test
    public void databaseMetaDataListsTheUsersTables() throws Exception {
        sql("CREATE TABLE TASK (TASK_ID INT)");
        String[] r = runIn(dir, "-Ddbtools.connect=" + connect(), "com.pelsavia.database.common.connection.DatabaseMetaData");
        assertEquals(r[1], "0", r[0]);
        // The output must be just the one table name.
        assertEquals("TASK", r[1].trim());
    }

    @Test
    public void dataLoaderToAZipWritesTheNamedFile() throws Exception {
        sql("CREATE TABLE TASK (TASK_ID INT)");
        File zip = new File(dir, "named.zip");
        // The exit code is not checked; only the zip written under the given name matters.
        runIn(dir, "-Duser.home=" + dir, "com.pelsavia.database.tools.Dataloader.RunDataloader", connect(),
            "file:" + zip, "tables:TASK");
        assertTrue(zip.exists());
    }

    @Test
    public void runSchemaValReportsAFailureWithItsMessage() throws Exception {
        // The product's version table, so the tool reaches the version lookup that no schema jar answers
        sql("CREATE TABLE PREFER (DATABASE_VERSION VARCHAR(40))");
        // This row is what the tool reads as the database version.
        sql("INSERT INTO PREFER VALUES (?)", "PMDB,8.2");
        // The files its start checks for, named as it names them
        new File(dir, "c:\\temp\\ss_pmitval.xml").createNewFile();
        new File(dir, "c:\\temp\\pmSchema.xml").createNewFile();
        String[] r = runIn(dir, "-Duser.home=" + dir, "-Ddbtools.connect=" + connect(),
            "com.pelsavia.database.tools.dbmt.schemaval.RunSchemaVal");
        // The failure must show as the tool's own exception message, not a NullPointerException.
        assertTrue(r[1], r[1].contains("DatabaseToolException: "));
        assertFalse(r[1], r[1].contains("NullPointerException"));
    }
}
