package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * An extension of {@link JButton} which uses a flat style
 * UI delegate.
 * 
 */
public class PFlatButton extends JButton
{
	private static final long serialVersionUID = -5802086916282729811L;

	public PFlatButton()
    {
        initSettings();
    }

    /**
     * Create FlatButton.
     * 
     * @param a the Action for the button.
     */
    public PFlatButton(Action a)
    {
        super(a);
        initSettings();
    }

    /**
     * Create Flat Button.
     * 
     * @param icon the Icon image to display on the button.
     */
    public PFlatButton(Icon icon)
    {
        super(icon);
        initSettings();
    }
    
    /**
     * Create Flat Button.
     * 
     * @param text the text of the button.
     * @param icon the Icon image to display on the button.
     */
    public PFlatButton(String text, Icon icon)
    {
        super(text, icon);
        initSettings();
    }

    /**
     * Create Flat Button.
     * 
     * @param text the text of the button.
     */
    public PFlatButton(String text)
    {
        super(text);
        initSettings();
    }
    
    protected void initSettings()
    {
        // set default empty border
        setBorder(BorderFactory.createEmptyBorder(2,4,2,4));
        // The empty border is not a UIResource, so installing the UI here leaves it in place.
        updateUI();
        setOpaque(false);
        setForeground(UIConstants.HOVER_COLOR);
        // Bold is derived from the font installed by the UI delegate.
        setFont(getFont().deriveFont(Font.BOLD));
    }

    /**
     * Always set the FlatBasicButtonUI.
     * @see javax.swing.JComponent#updateUI()
     */    
    public void updateUI()
    {
        // The look and feel is ignored; a fresh flat delegate is created on every call.
        setUI(new FlatBasicButtonUI());
    }
    
    /**
     * Basic button painter for flat buttons.
     */
    public static class FlatBasicButtonUI extends BasicButtonUI
    {
        /**
         * This is read once per delegate. It may be null if the look and feel has no such key,
         * which paintFocus handles.
         */
        protected Color        m_focusBorderColor = UIManager.getColor("TabbedPane.focus");

        /** 
         * Make basic dash rect border if focus is on the components.
         * @see javax.swing.plaf.basic.BasicButtonUI#paintFocus(java.awt.Graphics, javax.swing.AbstractButton, java.awt.Rectangle, java.awt.Rectangle, java.awt.Rectangle)
         */
        protected void paintFocus(Graphics g,
                                    AbstractButton b,
                                    Rectangle viewRect,
                                    Rectangle textRect,
                                    Rectangle iconRect)
        {
            // do not need to draw focus border around button inside jtoolbar.
            if(b.getParent() instanceof JToolBar)
            {
                // Buttons in a toolbar get no focus rectangle.
                return;
            }
            int width = b.getWidth();
            int height = b.getHeight();
            Color oldColor = g.getColor();
            if(m_focusBorderColor == null)
                m_focusBorderColor = Color.BLACK;
            g.setColor(m_focusBorderColor);
            // The dashed rectangle covers the whole button bounds, not just the text area.
            BasicGraphicsUtils.drawDashedRect(g, 0, 0, width, height);
            g.setColor(oldColor);
        }
    }
}
