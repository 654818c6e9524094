package com.pelsavia.integration.client;

import static org.junit.Assert.*;

import com.pelsavia.integration.server.mediator.BusinessObjectMediator;

import java.lang.reflect.Method;

import javax.crypto.spec.PBEParameterSpec;

import org.junit.Test;

/**
 * A password the client sends (at an RMI login, or in User.setPassword) is encrypted, and the
 * server's mediators read it back.
 */
public class PasswordTransferTest {
    @Test
    public void theServerDecryptsThePasswordTheClientEncrypts() throws Exception {
        PBEParameterSpec salt = new PBEParameterSpec("SESSION1".getBytes(), 20);
        String sent = Session.encryptWith("secret", salt);
        assertFalse(sent.equals("secret"));

        Method decrypt = BusinessObjectMediator.class.getDeclaredMethod("decryptPassword", String.class, PBEParameterSpec.class);
        decrypt.setAccessible(true);
        assertEquals("secret", decrypt.invoke(null, sent, salt));
    }
}
