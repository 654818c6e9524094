/*
 * Sets all four fields of a UserInfoImpl. It checks that the logon name comes from the name and
 * the email stays as given, untouched by the other setters.
 */
package com.pelsavia.collaboration.model;

import static org.junit.Assert.*;

import org.junit.Test;

public class UserInfoImplTest {
    @Test
    public void logonNameAndEmailAreTheirOwn() {
        UserInfoImpl info = new UserInfoImpl();
        info.setName("alee");
        info.setPassword("secret");
        info.setEmail("alee@example.com");
        info.setDomain("corp");
        assertEquals("alee", info.getLogonName());
        assertEquals("alee@example.com", info.getEmail());
    }
}
