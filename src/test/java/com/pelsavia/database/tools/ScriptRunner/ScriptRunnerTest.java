/*
 * Runs ScriptRunner over in-memory scripts against a recording Connection proxy, and also parses a
 * script with ScriptFile directly. text wraps a string as the script source. recording builds a
 * Connection whose statements log each executed SQL and fail one DROP. The tests cover token
 * replacement and comment stripping, a missing-table DROP counted as a warning, an error reported
 * while running continues, and semicolon-ended statements.
 */
package com.pelsavia.database.tools.ScriptRunner;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.DatabaseConnection;

public class ScriptRunnerTest {
    /**
     * Every createInputStream call returns a fresh stream over the same bytes, so the script can
     * be opened more than once.
     */
    static ScriptFile.InputStreamFactory text(final String s) {
        return new ScriptFile.InputStreamFactory() {
            public InputStream createInputStream() { return new ByteArrayInputStream(s.getBytes()); }
            public String getLocation() { return "test"; }
        };
    }

    /** An Oracle connection that records each statement; "DROP TABLE T1" fails with ORA-00942. */
    static Connection recording(final List<String> sqls) {
        // Serves every Statement call: execute records the SQL with each run of whitespace
        // collapsed to one space and returns false, and any other method returns null.
        final InvocationHandler stmt = new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) throws SQLException {
                if (m.getName().equals("execute")) {
                    sqls.add(((String)a[0]).replaceAll("\\s+", " "));
                    // Only text starting "DROP TABLE T1" fails, with SQLState 42000 and vendor
                    // code 942.
                    if (((String)a[0]).startsWith("DROP TABLE T1"))
                        throw new SQLException("ORA-00942: table or view does not exist", "42000", 942);
                    return false;
                }
                return null;
            }
        };
        // The Connection proxy answers only createStatement, each time with a new Statement proxy
        // sharing the one handler; every other Connection method returns null.
        return (Connection)Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) {
                    return m.getName().equals("createStatement") ? Proxy.newProxyInstance(Statement.class.getClassLoader(),
                        new Class<?>[] {Statement.class}, stmt) : null;
                }
            });
    }

    @Test
    public void scriptRunsWithTokensReplacedAndToleratesAMissingTableOnDrop() throws Exception {
        List<String> sqls = new ArrayList<String>();
        // The proxy goes straight into DatabaseConnection with ORACLE as its server type, so no
        // real database is opened.
        DatabaseConnection db = new DatabaseConnection();
        db.setConnection(recording(sqls), ServerType.ORACLE);
        ScriptRunner runner = new ScriptRunner();
        runner.setDbconn(db);
        Properties p = new Properties();
        // Supplies the value for the ${pm.or.public_user} token in the first statement.
        p.setProperty("pm.or.public_user", "pubuser");
        runner.setExtendedProperties(p);
        // Two statements, each under a METADATA header and ended by a '/' line; the first spans
        // two lines and ends in a -- comment.
        runner.setScriptInputStreamFactory(text("--METADATA NAME:PUBUSER TYPE:USER CHANGE:CREATE\n"
            + "CREATE USER ${pm.or.public_user}\n  IDENTIFIED BY x -- a comment\n/\n"
            + "--METADATA NAME:T1 TYPE:TABLE CHANGE:DROP\nDROP TABLE T1\n/\n"));
        final ScriptEvent[] done = new ScriptEvent[1];
        runner.addListener(new ScriptListener() {
            public void scriptEvent(ScriptEvent e) {}
            public void statementBegin(ScriptEvent e) {}
            public void statementComplete(ScriptEvent e) {}
            public void scriptBegin(ScriptEvent e) {}
            public void scriptComplete(ScriptEvent e) { done[0] = e; }
            public void scriptError(ScriptEvent e) {}
        });
        // The recorded SQL shows the token replaced, the trailing comment dropped and the line
        // break collapsed by the proxy.
        runner.run();
        assertEquals("[CREATE USER pubuser IDENTIFIED BY x, DROP TABLE T1]", sqls.toString());
        // Both statements count toward the total, and the DROP failing with ORA-00942 under a DROP
        // header counts as a warning.
        assertEquals(2, done[0].getTotalStatements());
        assertEquals(1, done[0].getWarningStatements());
    }

    @Test
    public void anUnacceptedErrorIsReportedWhenContinuingOnError() throws Exception {
        List<String> sqls = new ArrayList<String>();
        DatabaseConnection db = new DatabaseConnection();
        db.setConnection(recording(sqls), ServerType.ORACLE);
        ScriptRunner runner = new ScriptRunner();
        runner.setDbconn(db);
        // With continue-on-error set, the first statement's failure does not stop the second from
        // running.
        runner.setContinueOnError(true);
        // Here the DROP sits under a CREATE header, so its missing-table error is not accepted the
        // way it was under DROP.
        runner.setScriptInputStreamFactory(text("--METADATA NAME:T1 TYPE:TABLE CHANGE:CREATE\nDROP TABLE T1\n/\n"
            + "--METADATA NAME:T4 TYPE:TABLE CHANGE:CREATE\nCREATE TABLE T4 (ID INT)\n/\n"));
        final List<ScriptEvent> errors = new ArrayList<ScriptEvent>();
        final ScriptEvent[] done = new ScriptEvent[1];
        runner.addListener(new ScriptListener() {
            // Only scriptEvent collects events; the test expects it once, carrying the database's
            // message.
            public void scriptEvent(ScriptEvent e) { errors.add(e); }
            public void statementBegin(ScriptEvent e) {}
            public void statementComplete(ScriptEvent e) {}
            public void scriptBegin(ScriptEvent e) {}
            public void scriptComplete(ScriptEvent e) { done[0] = e; }
            public void scriptError(ScriptEvent e) {}
        });
        runner.run();
        // Both statements reached execute, showing the run went on after the failure.
        assertEquals(2, sqls.size());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getMessage().startsWith("ORA-00942"));
        // The failed statement still appears in the warning count of the completion event.
        assertEquals(1, done[0].getWarningStatements());
    }

    @Test
    public void statementsEndingInASemicolonStandAlone() throws Exception {
        // Without '/' lines, a trailing semicolon ends each statement, and the semicolon is not
        // part of the returned text.
        ScriptFile f = new ScriptFile(text("--METADATA NAME:T2 TYPE:TABLE CHANGE:CREATE\nCREATE TABLE T2 (ID INT);\n"
            + "--METADATA NAME:T3 TYPE:TABLE CHANGE:DROP\nDROP TABLE T3;\n"));
        assertEquals("CREATE TABLE T2 (ID INT)", f.getNext().getString());
        ScriptStatement s = f.getNext();
        assertEquals("DROP TABLE T3", s.getString());
        // The change type is taken from the statement's own METADATA header, DROP for T3.
        assertEquals(StatementChangeType.DROP, s.getChangeType());
        // After the last statement, getNext returns null instead of throwing.
        assertNull(f.getNext());
    }
}
