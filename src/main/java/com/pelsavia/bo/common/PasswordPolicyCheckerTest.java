/*
 * Checks PasswordPolicyChecker.isValid against two PasswordPolicySettings, asserting which sample
 * passwords pass and which fail.
 */
package com.pelsavia.bo.common;

import junit.framework.TestCase;

public class PasswordPolicyCheckerTest extends TestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    public void testCheckPassword() {
        
        PasswordPolicySettings pps = new PasswordPolicySettings(8, 20, 1, 1); 

        PasswordPolicyChecker ppc = new PasswordPolicyChecker(pps);
        
        assertFalse(ppc.isValid("mypassword"));
        assertTrue(ppc.isValid("2mypassword"));
        assertFalse(ppc.isValid("2short"));
        // The 21-character 'too-long9012345678901' fails, while the 20-character
        // 'just-right1234567890' below passes.
        assertFalse(ppc.isValid("too-long9012345678901"));
        assertTrue(ppc.isValid("just-right1234567890"));
        
        // Only the first constructor argument changes, from 8 to 5.
        ppc = new PasswordPolicyChecker(new PasswordPolicySettings(5, 20, 1, 1));
        
        assertTrue(ppc.isValid("not2short"));
        assertFalse(ppc.isValid("123452334"));
    }
}
