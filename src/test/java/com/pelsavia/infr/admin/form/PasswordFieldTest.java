/*
 * Checks that a new PasswordField with no password shows empty display text.
 */
package com.pelsavia.infr.admin.form;

import static org.junit.Assert.*;

import org.junit.Test;

public class PasswordFieldTest {
    @Test
    public void newFieldWithoutPasswordShowsEmptyText() {
        assertEquals("", new PasswordField().getDisplayText());
    }
}
