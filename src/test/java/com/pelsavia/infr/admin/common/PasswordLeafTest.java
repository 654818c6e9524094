/*
 * Checks that a new PasswordLeaf with no password has an empty readable value.
 */
package com.pelsavia.infr.admin.common;

import static org.junit.Assert.*;

import org.junit.Test;

public class PasswordLeafTest {
    @Test
    public void newLeafWithoutPasswordRevealsEmptyText() {
        assertEquals("", new PasswordLeaf().getUserReadableValue());
    }
}
