/*
 * Builds a panel of vertically stacked buttons from a list of ButtonInfo entries and reports one
 * fixed size to every size query. getButtonsPanel creates each button, places it by absolute
 * bounds under a null layout, attaches its listener if one is given and records it by name, so
 * getButton can find it later. The second overload then swaps in the caller's layout and border.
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

/**
 * A JPanel that contains buttons and reports a fixed total size.
 *
 */

public class JButtonPanel
    extends JPanel
{
    /**
     * Keyed by button name; a repeated name keeps only the last button, and getButton returns null
     * for a name it does not hold.
     */
    private Map buttonMap = new HashMap();

    /**
     * Private, so panels come only from getButtonsPanel, which supplies the fixed size.
     */
    private JButtonPanel(int width, int height)
    {
        size = new Dimension(width, height);
    }

    public Dimension getSize(Dimension rv)
    {
        return size;
    }

    public Dimension getMinimumSize()
    {
        return size;
    }

    public Dimension getPreferredSize()
    {
        return size;
    }

    public Dimension getMaximumSize()
    {
        return size;
    }

    /**
     * Each size is reported as explicitly set, matching the overridden getters above.
     */
    public boolean isMaximumSizeSet()
    {
        return true;
    }

    public boolean isMinimumSizeSet()
    {
        return true;
    }

    public boolean isPreferredSizeSet()
    {
        return true;
    }

    public JPrmCustomButton getButton(String name)
    {
        return (JPrmCustomButton)buttonMap.get(name);
    }

    public static ButtonInfo getButtonInfo(String buttonName, String imageName,
                                           int width, int height,
                                           ActionListener listener)
    {
        return new ButtonInfo(buttonName, imageName, width, height, listener);
    }

    public static JPanel getButtonsPanel(List buttons,
                                         int width, int height,
                                         Color c, boolean useFlat)
    {
        JButtonPanel buttonsPanel = new JButtonPanel(width, height);
        // With no layout manager, the bounds set in the loop below decide where each button sits.
        buttonsPanel.setLayout(null);
        if (c != null)
            buttonsPanel.setBackground(c);
        buttonsPanel.setBorder(new EmptyBorder(10, 5, 5, 10));

        JPrmCustomButton button;
        // The empty border gives a left inset of 5, so every button starts at x = 10.
        int xPos = 5 + buttonsPanel.getInsets().left;
        int yPos = 0;
        int totalHeigth = 0;
        for (int i = 0; i < buttons.size(); i++)
        {
            ButtonInfo bi = (ButtonInfo)buttons.get(i);
            String buttonName = bi.buttonName;
            String imageName = bi.imageName;
            if (imageName != null)
            {
                // Flat panels get JPictureBorderButton, and the others the base JPrmCustomButton;
                // the image name is loaded as an ImageIcon file name.
                if (useFlat)
                    button = new JPictureBorderButton(buttonName,
                        new ImageIcon(imageName));
                else
                    button = new JPrmCustomButton(buttonName,
                        new ImageIcon(imageName));
            }
            else
            {
                if (useFlat)
                    button = new JPictureBorderButton(buttonName);
                else
                    button = new JPrmCustomButton(buttonName);
            }

            button.setHorizontalAlignment(SwingConstants.LEFT);
            button.setIconTextGap(5);

            buttonsPanel.add(button);
            buttonsPanel.buttonMap.put(buttonName, button);

            // Each button sits below the heights of all earlier ones plus 4 pixels per gap, offset
            // by 5 and the left inset: for two buttons 20 high, y is 10 and then 34.
            yPos = 5 + buttonsPanel.getInsets().left + totalHeigth + (i * 4);
            totalHeigth += bi.height;

            // Adding the button again leaves it in the panel only once, because Container.add
            // first removes a component from its current parent.
            buttonsPanel.add(button);
            button.setBounds(xPos, yPos, bi.width, bi.height);

            if (bi.listener != null)
                button.addActionListener(bi.listener);
        }

        return buttonsPanel;
    }

    /**
     * Builds a button panel and then applies the given layout and border to it.
     *
     * @param buttons List of ButtonInfo describing the buttons to make
     * @param width width
     * @param height height
     * @param c Color
     * @param useFlat boolean
     * @param theLayout LayoutManager
     * @param theBorder AbstractBorder
     * @return JPanel that holds the buttons
     */
    public static JPanel getButtonsPanel(List buttons,
                                         int width, int height,
                                         Color c, boolean useFlat,
                                         java.awt.LayoutManager theLayout,
                                         AbstractBorder theBorder)
    {
        JPanel panel = JButtonPanel.getButtonsPanel(buttons, width, height, c,
            useFlat);

        // Once a layout manager is installed, it positions the buttons when the panel is laid out,
        // in place of the bounds set while building.
        panel.setLayout(theLayout);
        panel.setBorder(theBorder);

        return panel;
    }

    private Dimension size;
}
