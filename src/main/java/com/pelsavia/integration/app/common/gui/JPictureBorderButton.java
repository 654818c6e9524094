/*
 * A JPrmCustomButton variant used for flat panels; its no-argument constructor also sets a plain
 * 12-point SansSerif font, while the other constructors only pass their arguments through.
 */
package com.pelsavia.integration.app.common.gui;

import java.awt.Font;

import javax.swing.Icon;

public class JPictureBorderButton
    extends JPrmCustomButton
{
    public JPictureBorderButton()
    {
        super();
        setFont(new Font("SansSerif", Font.PLAIN, 12));
    }

    public JPictureBorderButton(Icon icon)
    {
        super(icon);
    }

    public JPictureBorderButton(String text)
    {
        super(text);
    }

    public JPictureBorderButton(String text, Icon icon)
    {
        super(text, icon);
    }

}
