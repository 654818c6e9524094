/*
 * Checks that a password whose characters lie above 255 survives an encrypt-decrypt round trip.
 */
package com.pelsavia.common;

import static org.junit.Assert.*;

import org.junit.Test;

public class PasswordCipherTest {
    @Test
    public void decryptReturnsAPasswordWithCharactersAbove255() throws Exception {
        assertEquals("пароль", PasswordCipher.decrypt(PasswordCipher.encrypt("пароль")));
    }
}
