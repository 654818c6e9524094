package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.guisupport.util.ColorPropertyDescConverter;

import java.awt.Color;

/**
 * Extension of ColorRenderer class that uses
 *  ColorPropertyDescConverter class to parse item values
 *  as hex colors.
 */
public class CustomColorRenderer
    extends ColorRenderer
{
    /**
     * Constructs a new CustomColorRenderer instance.
     */
    public CustomColorRenderer()
    {
        super();
    }

    protected Color getColor(Object value)
    {
        // Values must be hex color strings that hexToColor can parse.
        return ColorPropertyDescConverter.hexToColor(value.toString());
    }
    
    private static final long serialVersionUID = 1305456102043900422L;
}
