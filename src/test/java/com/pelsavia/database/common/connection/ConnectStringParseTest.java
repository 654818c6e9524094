/*
 * Checks how ConnectStringParse splits a connect string of the form
 * user/password@server:host:name, or user/password@server:URL:jdbc-url. It checks the server type,
 * port, JDBC URL and masked display form it derives.
 */
package com.pelsavia.database.common.connection;

import static org.junit.Assert.*;

import org.junit.Test;

import com.pelsavia.database.common.ServerType;

public class ConnectStringParseTest {
    @Test
    public void hostAndNameGetTheServersDefaultPortAndAJdbcUrl() {
        ConnectStringParse p = new ConnectStringParse("sa/secret@ss:dbhost:pmdb");
        assertEquals(ServerType.SQLSERVER, p.getDbtype());
        assertEquals(DSType.DATABASE, p.getConnectionType());
        assertEquals("sa", p.getUsername());
        // No port was given, so the SQL Server default 1433 is filled in and also used in the
        // built URL.
        assertEquals("1433", p.getPort());
        assertEquals("jdbc:sqlserver://dbhost:1433;database=pmdb", p.getDatabaseUrl());
        // The 6-character password shows as nine asterisks, so here the mask does not give away
        // its length.
        assertEquals("sa/*********@ss:dbhost:pmdb", p.getConnectstringForDisplay());
    }

    @Test
    public void aJdbcUrlWithItsOwnAtSignAndSlashesIsKeptWhole() {
        String url = "jdbc:oracle:thin:@//dbhost:1521/orcl";
        // The URL holds its own '@' and '/', so user and password must be split off before the
        // first '@' and everything after "URL:" kept unchanged.
        ConnectStringParse p = new ConnectStringParse("scott/tiger@or:URL:" + url);
        assertEquals("scott", p.getUsername());
        assertEquals("tiger", p.getPassword());
        assertEquals(ServerType.ORACLE, p.getDbtype());
        assertEquals(url, p.getDatabaseUrl());
        // With no '/' after the user, the password comes back as an empty string, not null.
        p = new ConnectStringParse("scott@oracle:URL:" + url);
        assertEquals("scott", p.getUsername());
        assertEquals("", p.getPassword());
        assertEquals(url, p.getDatabaseUrl());
    }
}
