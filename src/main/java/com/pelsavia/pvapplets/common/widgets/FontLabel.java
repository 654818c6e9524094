package com.pelsavia.pvapplets.common.widgets;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The font chooser's preview: the sample text centred on a white, bordered area.
 */
public class FontLabel extends JLabel
{
    private static final long serialVersionUID = 1L;

    public FontLabel(String text)
    {
        super(text, SwingConstants.CENTER);
        setBackground(Color.WHITE);
        setOpaque(true);
        setBorder(BorderFactory.createLineBorder(Color.GRAY));
        // The fixed preferred size keeps the preview area from growing or shrinking with the
        // chosen font and text.
        setPreferredSize(new Dimension(120, 50));
    }
}
