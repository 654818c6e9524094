/*
 * Gives a group of Swing components one common size: it clears each one's set sizes, measures its
 * preferred size, and then fixes the minimum, maximum and preferred sizes to the largest width and
 * height found.
 */
package com.pelsavia.common;

import java.awt.Dimension;

import javax.swing.JComponent;

public class ComponentSizer
{
    /**
     * Gives all components the same size: the largest preferred width and
     * the largest preferred height among them.
     */
    public static void uniformSize(JComponent ... components)
    {
        int h = 0;
        int w = 0;
        Dimension dim;
        for (JComponent comp: components)
        {
            // Clearing the set sizes first makes getPreferredSize report a freshly computed size
            // rather than one fixed by an earlier call.
            comp.setMinimumSize(null);
            comp.setMaximumSize(null);
            comp.setPreferredSize(null);
            comp.setFont( comp.getFont() );

            dim = comp.getPreferredSize();

            if (dim.height > h)
            {
                h = dim.height;
            }

            if (dim.width > w)
            {
                w = dim.width;
            }
        }

        // Width and height may come from different components; for example, 80x20 and 60x30 give
        // 80x30.
        dim = new Dimension(w, h);

        for (JComponent comp: components)
        {
            comp.setMinimumSize(dim);
            comp.setMaximumSize(dim);
            comp.setPreferredSize(dim);
        }
    }
}
