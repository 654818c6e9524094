/*
 * Checks that JdbcUrlParser.extractDatabaseName takes the databaseName property from a
 * semicolon-separated URL, whether or not other properties follow it.
 */
package com.pelsavia.infr.admin.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JdbcUrlParserTest {

    @Test
    public void sqlServerDatabaseNameFollowedByOtherProperties() {
        assertEquals("pmdb", JdbcUrlParser.extractDatabaseName(
            "jdbc:sqlserver://dbhost:1433;databaseName=pmdb;sendStringParametersAsUnicode=false"));
    }

    @Test
    public void sqlServerDatabaseNameLast() {
        assertEquals("pmdb", JdbcUrlParser.extractDatabaseName("jdbc:sqlserver://dbhost:1433;databaseName=pmdb"));
    }
}
