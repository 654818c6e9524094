package com.pelsavia.pvapplets.common.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicToggleButtonUI;

/**
 * An extension of {@link JToggleButton} which has custom UI delegate
 * FlatBasicToggleButtonUI which fills the background
 * on pressed. This is for those Toggle Buttons, which has selected item and
 * unselected item property.
 * 
 */

public class PFlatToggleButton extends JToggleButton implements ItemListener
{
    private static final long serialVersionUID = 8479476159498803988L;

    /**
     * Fill color for a pressed or selected toggle button.
     */
    public final static Color SELETECTED_BACKGROUND = new Color(255, 238, 204);
    /**
     * set selected item border
     */
    protected Border m_selectedItemBorder = new LineBorder(new Color(177, 143, 55));
    /**
     * set unselected item border
     */
    protected Border m_unselectedItemBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);

    public PFlatToggleButton()
    {
        initSettings();
    }

    public PFlatToggleButton(String text, Icon icon)
    {
        super(text, icon);
        initSettings();
    }

    public PFlatToggleButton(String text)
    {
        super(text);
        initSettings();
    }

    /**
     * initSettings.
     * create FlatBasicToggleButtonUI
     */
    protected void initSettings()
    {
        // The border is set before updateUI so that installing the UI keeps it.
        setBorder(m_unselectedItemBorder);
        updateUI();
        setOpaque(true);
        // The button listens to its own selection changes to swap its border and font.
        addItemListener(this);
    }

    /**
     * This is flat toggle button , so create FlatBasicToggleButtonUI.
     *
     * @see javax.swing.JComponent#updateUI()
     */
    public void updateUI()
    {
        setUI(new FlatBasicToggleButtonUI());
    }

    /**
     * item listener
     * if button is selected item, it gets the selected border and a bold font.
     */
    public void itemStateChanged(ItemEvent e)
    {
        Font f = getFont();
        if(isSelected())
        {
            setBorder(m_selectedItemBorder);
            setFont(f.deriveFont(Font.BOLD));
        }
        else
        {
            // The border is swapped back only if it is still the selected border, so a border set
            // elsewhere is kept.
            if(m_selectedItemBorder.equals(getBorder()))
            {
                setBorder(m_unselectedItemBorder);
            }
            setFont(f.deriveFont(Font.PLAIN));
        }
    }

    public void paintComponent(Graphics g)
    {
        // While the button is unfocused and enabled, it is prefilled with its background before
        // the UI paints.
        if(!hasFocus() && isEnabled())
        {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        super.paintComponent(g);
    }

    public static class FlatBasicToggleButtonUI extends BasicToggleButtonUI
    {
        protected void paintButtonPressed(Graphics g, AbstractButton b)
        {
            // BasicToggleButtonUI also calls this for the selected state, so selected buttons keep
            // the fill.
            g.setColor(SELETECTED_BACKGROUND);
            g.fillRect(0, 0, b.getWidth(), b.getHeight());
        }
    }
}
