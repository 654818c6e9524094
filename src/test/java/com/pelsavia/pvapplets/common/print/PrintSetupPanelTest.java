/*
 * Checks that building a PrintSetupPanel with only a localizer adds its components once, leaving
 * exactly two children.
 */
package com.pelsavia.pvapplets.common.print;

import static org.junit.Assert.*;

import com.pelsavia.common.i18n.MockStringLocalizer;

import org.junit.Test;

public class PrintSetupPanelTest {
    @Test
    public void oneArgumentConstructorBuildsTheGuiOnce() {
        PrintSetupPanel panel = new PrintSetupPanel(new MockStringLocalizer());
        // One tabbed pane and one button panel.
        assertEquals(2, panel.getComponentCount());
    }
}
