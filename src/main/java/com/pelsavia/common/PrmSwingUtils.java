package com.pelsavia.common;

import javax.swing.JComponent;

/**
 * Swing helpers under the name the dialogs call them by.
 */
public class PrmSwingUtils
{
    /** Gives every component the largest preferred width and height among them (ComponentSizer). */
    public static void sizeUniformly(JComponent[] components)
    {
        // Only forwards the array; the sizing rules live in ComponentSizer.
        ComponentSizer.uniformSize(components);
    }
}
