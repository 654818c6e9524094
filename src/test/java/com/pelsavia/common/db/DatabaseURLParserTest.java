/*
 * Builds an Oracle thin URL with SSL through DatabaseURLBuilder and parses it back. It checks that
 * SSL, host, port, and a service name containing dots all survive the round trip unchanged.
 */
package com.pelsavia.common.db;

import static org.junit.Assert.*;

import org.junit.Test;

public class DatabaseURLParserTest {
    @Test
    public void descriptorServiceNameWithDotsIsKeptWhole() throws Exception {
        String url = DatabaseURLBuilder.getOracleThinURL("dbhost", "2484", "orcl.example.com", true);
        DatabaseURLParser parser = new DatabaseURLParser(url);
        assertTrue(parser.isSSL());
        assertEquals("dbhost", parser.getServer());
        assertEquals(2484, parser.getPort());
        assertEquals("orcl.example.com", parser.getName());
    }
}
