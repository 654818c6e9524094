/*
 * Builds a fixed-size panel that holds a vertical column of BevelButtons, created from ButtonSpec
 * entries and placed by absolute bounds. It keeps a map from label to button so callers can fetch
 * a button after creation. Every size query returns the dimension given at construction, and each
 * "size set" check answers true, so containers treat the panel as fixed. createStyledPanel runs
 * createPanel and then swaps in a different layout and border.
 */
package com.pelsavia.integration.app.common.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.AbstractBorder;
import javax.swing.border.EmptyBorder;

public class ButtonPanel extends JPanel {

    /**
     * Keyed by label; with duplicate labels the later button replaces the earlier one in the map,
     * but both stay on the panel.
     */
    private Map buttonsByLabel = new HashMap();

    private Dimension size;

    /**
     * Private; instances come only from createPanel, which sets the layout, border and buttons.
     */
    private ButtonPanel(int width, int height) {
        this.size = new Dimension(width, height);
    }

    /**
     * Ignores rv and the actual bounds, returning the stored dimension.
     */
    @Override
    public Dimension getSize(Dimension rv) {
        return this.size;
    }

    @Override
    public Dimension getMinimumSize() {
        return this.size;
    }

    @Override
    public Dimension getPreferredSize() {
        return this.size;
    }

    @Override
    public Dimension getMaximumSize() {
        return this.size;
    }

    @Override
    public boolean isMaximumSizeSet() {
        return true;
    }

    @Override
    public boolean isMinimumSizeSet() {
        return true;
    }

    @Override
    public boolean isPreferredSizeSet() {
        return true;
    }

    /**
     * Returns null when no button has exactly this label.
     */
    public BevelButton getButton(String label) {
        return (BevelButton) buttonsByLabel.get(label);
    }

    public static ButtonSpec createSpec(String label, String iconPath, int width, int height, ActionListener listener) {
        return new ButtonSpec(label, iconPath, width, height, listener);
    }

    /**
     * Returns the panel typed as JPanel, but the object is a ButtonPanel, so callers may cast it
     * to reach getButton. The list must contain only ButtonSpec objects.
     */
    public static JPanel createPanel(List specs, int width, int height, Color background, boolean styled) {
        ButtonPanel buttonPanel = new ButtonPanel(width, height);

        // No layout manager, so each button keeps the bounds set below.
        buttonPanel.setLayout(null);
        if (background != null) {
            buttonPanel.setBackground(background);
        }
        // With this border, getInsets().left is 5, so every button starts at x = 5 + 5 = 10.
        buttonPanel.setBorder(new EmptyBorder(10, 5, 5, 10));

        int x = 5 + buttonPanel.getInsets().left;
        // Sum of the heights of the buttons placed so far
        int offset = 0;
        for (int i = 0; i < specs.size(); i++) {
            ButtonSpec spec = (ButtonSpec) specs.get(i);

            String label = spec.label;
            String iconPath = spec.iconPath;

            BevelButton button;
            if (iconPath != null) {
                if (styled) {
                    button = new StyledButton(label, new ImageIcon(iconPath));
                } else {
                    button = new BevelButton(label, new ImageIcon(iconPath));
                }
            } else {
                if (styled) {
                    button = new StyledButton(label);
                } else {
                    button = new BevelButton(label);
                }
            }

            button.setHorizontalAlignment(SwingConstants.LEFT);
            button.setIconTextGap(5);

            buttonPanel.add(button);
            buttonPanel.buttonsByLabel.put(label, button);

            // Each button sits below the heights of all earlier buttons, with 4 pixels between
            // buttons. For three 28-pixel buttons, y is 10, 42 and 74.
            int y = 5 + buttonPanel.getInsets().left + offset + 4 * i;

            offset += spec.height;

            buttonPanel.add(button);
            button.setBounds(x, y, spec.width, spec.height);

            // A spec may leave the listener null; the button is then added without an action.
            if (spec.listener != null) {
                button.addActionListener(spec.listener);
            }
        }

        return buttonPanel;
    }

    /**
     * The bounds set by createPanel are superseded the next time a non-null layout manager lays
     * out the panel; with null the absolute positions remain. The fixed-size overrides still apply
     * either way.
     */
    public static JPanel createStyledPanel(List specs, int width, int height, Color background, boolean styled,
            LayoutManager layout, AbstractBorder border) {
        JPanel buttonPanel = createPanel(specs, width, height, background, styled);
        buttonPanel.setLayout(layout);
        buttonPanel.setBorder(border);
        return buttonPanel;
    }

}
