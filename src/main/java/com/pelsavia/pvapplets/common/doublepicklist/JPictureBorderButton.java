/*
 * Bold JButton that listens to its own mouse events and keeps a state (up, down, over or disabled)
 * in m_state. setState is where state and insets change together: the down state adds 2 pixels to
 * the top and left insets, pushing the content down and right for a pressed look, while any other
 * state restores the saved m_origInsets. getInsets and getMargin return the button's own fields,
 * so setInsets and setMargin control its layout directly.
 */
package com.pelsavia.pvapplets.common.doublepicklist;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;

public class    JPictureBorderButton
    extends     JButton
    implements MouseListener
{
    private static final long    serialVersionUID = 8634455554373667633L;

    public static final int     STATE_UP       = 1;
    public static final int     STATE_DOWN     = 2;
    public static final int     STATE_OVER     = 3;
    public static final int     STATE_DISABLED = 4;
    public static final int     STYLE_ER     = 1;
    public static final int     STYLE_NORMAL = 2;
    public static final int     BUTTON_STYLE = STYLE_NORMAL;

    int         m_initialState;
    int         m_state;

    /**
     * m_origInsets holds the unpressed insets that setState restores; m_insets is the value
     * currently reported by getInsets.
     */
    private Insets      m_insets       = new Insets(2, 5, 2, 2);
    private Insets      m_margin       = new Insets(0, 5, 0, 5);
    private Insets      m_origInsets   = new Insets(2, 5, 2, 2);


    public JPictureBorderButton()
    {
        // set bolded font:
        this.setFont(this.getFont().deriveFont(Font.BOLD));
        m_state = STATE_UP;
        m_initialState = STATE_UP;
        this.addMouseListener(this);
        // Only this constructor sets an explicit 79 by 23 size.
        setSize(79, 23);
    }

    public JPictureBorderButton(Icon icon)
    {
        super(icon);
        // set bolded font:
        this.setFont(this.getFont().deriveFont(Font.BOLD));
        m_state = STATE_UP;
        m_initialState = STATE_UP;
        this.addMouseListener(this);
    }

    public JPictureBorderButton(String text)
    {
        super(text);
        // set bolded font:
        this.setFont(this.getFont().deriveFont(Font.BOLD));
        m_state = STATE_UP;
        m_initialState = STATE_UP;
        this.addMouseListener(this);
    }

    public JPictureBorderButton(String text, Icon icon)
    {
        super(text, icon);
        // set bolded font:
        this.setFont(this.getFont().deriveFont(Font.BOLD));
        m_state = STATE_UP;
        m_initialState = STATE_UP;
        this.addMouseListener(this);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // Disabling puts the button into STATE_DISABLED; enabling changes no state, which the next
        // mouse event sets.
        if (enabled == false)
        {
            setState(JPictureBorderButton.STATE_DISABLED);
            repaint();
        }
    }

    public void setInsets(Insets i)
    {
        // Both fields are set so the new insets also come back after the pressed state ends.
        m_insets = i;
        m_origInsets = i;
    }

    public Insets getInsets()
    {
        return m_insets;
    }

    public void setMargin(Insets i)
    {
        m_margin = i;
    }

    public Insets getMargin()
    {
        return m_margin;
    }

    public Dimension getMinimumSize()
    {
        // Fixed at 20 by 20 whatever the text or icon.
        return new Dimension(20, 20);
    }

    public synchronized void setPressed(boolean pressed)
    {
        if (pressed)
            setState(STATE_DOWN);
        else
            setState(STATE_UP);
    }

    public synchronized void setState(int state)
    {
        this.m_state = state;

        if (state == STATE_DOWN)
        {
            // With the default insets (2, 5, 2, 2), pressing gives (4, 7, 2, 2); bottom and right
            // stay the same.
            m_insets = new Insets(m_insets.top + 2, m_insets.left + 2, m_insets.bottom, m_insets.right);
        }
        else
        {
            m_insets = m_origInsets;
        }

        repaint();
    }

    // MouseListener Interface

    public void mouseClicked(MouseEvent event)
    {
        ;
    }

    public void mouseEntered(MouseEvent event)
    {
        // Hover and press change state only while enabled, so a disabled button keeps
        // STATE_DISABLED when entered or clicked.
        if (this.isEnabled())
        {
            setState(STATE_OVER);
            repaint();
        }
    }

    public void mouseExited(MouseEvent event)
    {
        // Runs whether or not the button is enabled, so dragging out mid-press returns it to up
        // with the original insets.
        setState(STATE_UP);
        repaint();
    }

    public void mousePressed(MouseEvent event)
    {
        if (this.isEnabled())
        {
            setState(STATE_DOWN);
            repaint();
        }
    }

    public void mouseReleased(MouseEvent event)
    {
        if (this.isEnabled())
        {
            setState(STATE_UP);
            repaint();
        }
    }
}
