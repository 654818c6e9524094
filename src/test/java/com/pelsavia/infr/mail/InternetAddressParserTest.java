/*
 * Checks that the parser splits a semicolon list whose second entry has a leading space and an
 * angle-bracketed address into two addresses, stripping the space and brackets.
 */
package com.pelsavia.infr.mail;

import static org.junit.Assert.*;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;

import org.junit.Test;

public class InternetAddressParserTest {
    @Test
    public void entryOfSpaceAndBracketedAddressAfterDelimiterIsParsed() {
        Address[] addresses = InternetAddressParser.parseAddresses("a@x.com; <b@y.com>");
        assertEquals(2, addresses.length);
        assertEquals("a@x.com", ((InternetAddress) addresses[0]).getAddress());
        assertEquals("b@y.com", ((InternetAddress) addresses[1]).getAddress());
    }
}
