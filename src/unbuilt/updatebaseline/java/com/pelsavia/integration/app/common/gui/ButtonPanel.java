/*
 * Builds a fixed-size panel of vertically stacked buttons from a list of ButtonSpec entries.
 * Instances come only from createButtonPanel, since the constructor is private. It makes a
 * BevelButton or FlatButton for each spec, places it by absolute bounds, and stores it by its text
 * so getButton can find it later. The size overrides report the constructor's width and height to
 * every sizing query.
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
 * ButtonPanel manages a set of buttons based on a model that describes the button dimensions,
 * text, image, and what the actionlistener should be. Note: ButtonPanel takes an absolute layout
 * as the size of a button is to remain fixed.
 */

public class ButtonPanel extends JPanel
{
    /**
     * The buttons on this panel.
     */
    private Map buttons;
    private Dimension size;

    /**
     * ButtonPanel Constructor.
     */
    private ButtonPanel(int width, int height)
    {
        buttons = new HashMap();
        this.size = new Dimension(width, height);
    }

    /**
     * Ignores rv and returns the size field itself, so a caller that changes the returned
     * Dimension changes the panel's reported size.
     */
    @Override
    public Dimension getSize(Dimension rv)
    {
        return size;
    }

    @Override
    public Dimension getMinimumSize()
    {
        return size;
    }

    @Override
    public Dimension getPreferredSize()
    {
        return size;
    }

    @Override
    public Dimension getMaximumSize()
    {
        return size;
    }

    /**
     * Reporting every size as set makes layout managers use the fixed size instead of one computed
     * from the children.
     */
    @Override
    public boolean isMaximumSizeSet()
    {
        return true;
    }

    @Override
    public boolean isMinimumSizeSet()
    {
        return true;
    }

    @Override
    public boolean isPreferredSizeSet()
    {
        return true;
    }

    /**
     * Returns a button based on the button text as defined by the models text.
     *
     * @param name Button text.
     * @return The button requested.
     */
    public BevelButton getButton(String name)
    {
        // Keyed by spec text, so an unknown name gives null; when two specs share a text, the
        // later button is the one found.
        return (BevelButton) buttons.get(name);
    }

    public static ButtonSpec createButtonSpec(String buttonName, String imageName, int width, int height, ActionListener listener)
    {
        return new ButtonSpec(buttonName, imageName, width, height, listener);
    }

    public static JPanel createButtonPanel(List buttons, int width, int height, Color panelColor, boolean flat)
    {
        ButtonPanel buttonsPanel = new ButtonPanel(width, height);
        // With no layout, the buttons keep the bounds set below, which is what keeps their size
        // fixed.
        buttonsPanel.setLayout(null);

        if( panelColor != null )
            buttonsPanel.setBackground( panelColor );
        buttonsPanel.setBorder(new EmptyBorder(10, 5, 5, 10));

        // The empty border's left inset is 5, so every button starts at x = 10.
        int xPos = 5 + buttonsPanel.getInsets().left;
        int yPos = 0;

        int totalHeigth = 0;
        for (int i = 0; i < buttons.size(); i++)
        {
            ButtonSpec bi = (ButtonSpec) buttons.get(i);
            String buttonName = bi.text;
            String imageName = bi.imageName;

            BevelButton button;

            if( imageName != null )
            {
                if( flat )
                    button = new FlatButton(buttonName, new ImageIcon(imageName) );
                else
                    button = new BevelButton(buttonName, new ImageIcon(imageName) );
            }
            else
            {
                if( flat )
                    button = new FlatButton(buttonName );
                else
                    button = new BevelButton(buttonName );
            }
            button.setHorizontalAlignment(SwingConstants.LEFT);
            button.setIconTextGap(5);
            buttonsPanel.add(button);
            buttonsPanel.buttons.put(buttonName, button);

            // The left inset is used for y too: 10, plus all earlier heights, plus a 4-pixel gap
            // per earlier button. For three 28-pixel buttons, y is 10, 42 and 74.
            yPos = 5 + buttonsPanel.getInsets().left + totalHeigth + 4 * i;
            totalHeigth += bi.height;
            buttonsPanel.add(button);
            button.setBounds(xPos, yPos, bi.width, bi.height);
            if( bi.listener != null )
                button.addActionListener(bi.listener);
        }

        return buttonsPanel;
    }

    public static JPanel createButtonPanel(List buttons, int width, int height, Color panelColor, boolean flat, LayoutManager layout, AbstractBorder border)
    {
        // The buttons are first placed using the default border's insets. A non-null layout then
        // repositions them on the next layout pass.
        JPanel panel = createButtonPanel( buttons, width, height, panelColor, flat );
        panel.setLayout( layout );
        panel.setBorder( border );

        return panel;
    }

}
