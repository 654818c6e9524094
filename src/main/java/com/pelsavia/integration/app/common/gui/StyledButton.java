package com.pelsavia.integration.app.common.gui;

import java.awt.Font;

import javax.swing.Icon;

/**
 * StyledButton is a BevelButton; the no-argument constructor sets a plain
 * 12 point SansSerif font.
 */
public class StyledButton extends BevelButton {
    /**
     * Only this constructor sets the 12 point SansSerif font. The others keep the inherited font.
     */
    public StyledButton() {
        setFont(new Font("SansSerif", Font.PLAIN, 12));
    }

    public StyledButton(Icon icon) {
        super(icon);
    }

    public StyledButton(String text) {
        super(text);
    }

    public StyledButton(String text, Icon icon) {
        super(text, icon);
    }
}
