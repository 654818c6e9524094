/*
 * Draws its own bevelled border from a mouse-driven state instead of relying on a look-and-feel
 * border. The button registers itself as its own mouse listener, so entering, pressing, releasing
 * and leaving move it among the STATE_ constants through setState. setState also swaps the insets,
 * so the content can shift while the button is pressed. paintBorder then reads the state, style
 * and border width to choose the colours and the number of rings to draw.
 */
package com.pelsavia.integration.app.common.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Button that paints its own border according to its mouse state.
 *
 */

public class JPrmCustomButton
    extends JButton
    implements MouseListener
{
    /**
     * Public constructor.
     */
    public JPrmCustomButton()
    {
        // Unlike the other constructors, this one leaves the border-painted flag as inherited.
        super();
        buttonState = STATE_UP;
        borderWidth = 1;
        addMouseListener(this);
        setContentAreaFilled(false);
        setOpaque(true);
    }


    /**
     * Public constructor.
     *
     * @param icon the button icon.
     */
    public JPrmCustomButton(Icon icon)
    {
        super(icon);
        this.setBorderPainted(false);
        buttonState = STATE_UP;
        borderWidth = 1;
        addMouseListener(this);
        setContentAreaFilled(false);
        setOpaque(true);
    }


    /**
     * Public constructor.
     *
     * @param s the button text.
     */
    public JPrmCustomButton(String s)
    {
        super(s);
        this.setBorderPainted(false);
        buttonState = STATE_UP;
        borderWidth = 1;
        addMouseListener(this);
        setContentAreaFilled(false);
        setOpaque(true);
    }

    /**
     * Public constructor.
     */
    public JPrmCustomButton(String s, Icon icon)
    {
        super(s, icon);
        this.setBorderPainted(false);
        buttonState = STATE_UP;
        borderWidth = 1;
        addMouseListener(this);
        setContentAreaFilled(false);
        setOpaque(true);
    }


    /**
     * Set the button size to small or big .
     *
     * @param small whether to use small insets
     */
    public void setSmallButtons(boolean small)
    {
        // Both inset sets become equal, so small buttons show no content shift when pressed;
        // passing false changes nothing.
        if(small)
        {
            downInsets       = new Insets(2, 5, 2, 5);
            origInsets       = new Insets(2, 5, 2, 5);
            margin           = new Insets(2, 5, 2, 5);
            insets           = origInsets;
        }
    }


    /**
     * Set the button enabled/disabled.
     *
     * @param enabled whether the button is enabled
     */
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // Only disabling changes the state; re-enabling leaves STATE_DISABLED in place until a
        // mouse event resets it.
        if(!enabled)
        {
            setState(STATE_DISABLED);
            repaint();
        }
    }

    /**
     *
     * @param e the mouse event
     */
    public void mouseEntered(MouseEvent e)
    {
        if (isEnabled())
        {
            setState(STATE_OVER);
            repaint();
        }
    }

    public void mouseExited(MouseEvent e)
    {
        // Runs whether or not the button is enabled, so leaving a disabled button moves it back to
        // STATE_UP.
        setState(STATE_UP);
        repaint();
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
        if (isEnabled())
        {
            setState(STATE_DOWN);
            repaint();
        }
    }

    public void mouseReleased(MouseEvent e)
    {
        if (isEnabled())
        {
            setState(STATE_UP);
            repaint();
        }
    }

    public synchronized void setState(int state)
    {
        buttonState = state;
        // Only STATE_DOWN uses the pressed insets; every other state, disabled included, uses the
        // original ones.
        if(state == STATE_DOWN)
            insets = downInsets;
        else
            insets = origInsets;
        repaint();
    }

    public synchronized void setPressed(boolean pressed)
    {
        if(pressed)
            setState(STATE_DOWN);
        else
            setState(STATE_UP);
    }

    public void setMargin(Insets i)
    {
        // Kept in this class's own field rather than passed to JButton; getMargin returns the same
        // object.
        margin = i;
    }

    public Insets getMargin()
    {
        return margin;
    }

    public Insets getInsets()
    {
        return insets;
    }

    public void setInsets(Insets i)
    {
        origInsets = i;
        // The pressed insets add 2 to the top and left, shifting the content down and right:
        // insets of (2, 8, 2, 8) give a pressed set of (4, 10, 2, 8).
        downInsets = new Insets(i.top + 2, i.left + 2, i.bottom, i.right);
        insets = origInsets;
    }

    public void paintBorder(Graphics g)
    {
        Dimension d = getSize();
        int w = d.width;
        int h = d.height;
        Color upperLeft = buttonState != STATE_DOWN?Color.white:Color.darkGray;
        Color lowerRight = buttonState != STATE_DOWN?Color.darkGray:Color.white;
        int hiddenBorderStrokes = 0;
        // Unless buttonStyle is STYLE_NORMAL, the ring count is borderWidth, plus one while
        // hovered; with the default width of 1, that is one ring normally and two on hover.
        if (buttonStyle == STYLE_NORMAL)
                hiddenBorderStrokes = 2;
        else
            hiddenBorderStrokes
                   = buttonState == STATE_OVER && borderWidth != 0?borderWidth + 1:borderWidth;
        for(int c = 0; c < hiddenBorderStrokes; c++)
        {
            if (buttonStyle == STYLE_NORMAL)
            {
                // STYLE_NORMAL always draws two rings with fixed colours, the outer one white and
                // black and the inner one light gray and gray, with the darker tones on the upper
                // left when pressed.
                if (c == 0)
                {
                    if (buttonState == STATE_DOWN)
                    {
                        upperLeft = Color.gray;
                        lowerRight = Color.white;
                    }
                    else
                    {
                        upperLeft = Color.white;
                        lowerRight = Color.black;
                    }
                }
                else
                {
                    if (buttonState == STATE_DOWN)
                    {
                        upperLeft = Color.black;
                        lowerRight = Color.lightGray;
                    }
                    else
                    {
                        upperLeft = Color.lightGray;
                        lowerRight = Color.gray;
                    }
                }
            }

            // Ring c is inset by c pixels, with the left and top edges in the upper-left colour
            // and the right and bottom edges in the lower-right colour; for a 100 by 30 button,
            // ring 1 runs from (1, 1) to (98, 28).
            g.setColor(upperLeft);
            g.drawLine(c, c, c, h - c - 1);
            g.drawLine(c, c, w - c - 1, c);
            g.setColor(lowerRight);
            g.drawLine(w - c - 1, c, w - c - 1, h - c - 1);
            g.drawLine(c, h - c - 1, w - c - 1, h - c - 1);
           }
    }

    public static final int STATE_UP       = 1;
    public static final int STATE_DOWN     = 2;
    public static final int STATE_OVER     = 3;
    public static final int STATE_DISABLED = 4;

    public static final int STYLE_ER = 1;
    public static final int STYLE_NORMAL = 2;

    int buttonState;
    /**
     * No constructor assigns this, so it stays 0 unless code in this package sets it.
     */
    int buttonStyle;

    int borderWidth;
    private Insets downInsets  =   new Insets(4, 8, 4, 8);
    private Insets origInsets  =   new Insets(2, 8, 2, 8);
    private Insets margin      =   new Insets(2, 8, 2, 8);
    /**
     * Starts as the same object as origInsets; setState and setInsets repoint it rather than
     * copying values.
     */
    private Insets insets      =   origInsets;
}
