/*
 * Paints a flat button whose bevelled edge reacts to the mouse. The button listens to its own
 * mouse events and turns them into one of four states through setState, which also picks the
 * pressed or normal insets. getInsets returns those insets, so a press shifts the content.
 * paintBorder then reads the state and style to draw light and dark edges, swapping them when
 * pressed and adding an inner ring on rollover.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;

public class ToolbarButton extends JButton implements MouseListener
{
    public static final int STATE_NORMAL = 1;
    public static final int STATE_PRESSED = 2;
    public static final int STATE_ROLLOVER = 3;
    public static final int STATE_DISABLED = 4;

    public static final int STYLE_RAISED = 1;
    public static final int STYLE_SUNKEN = 2;

    /**
     * Read by paintBorder. The state changes through setState, while style and borderWidth are
     * package-visible; style starts at 0, so only STYLE_SUNKEN changes the drawing.
     */
    int state;
    int style;
    int borderWidth;

    private Insets pressedMargin = new Insets(4,8, 4,8);
    private Insets normalMargin = new Insets(2, 8, 2, 8);
    private Insets margin = new Insets(2, 8, 2, 8);
    /**
     * getInsets returns this as the layout insets; the margin field is only what getMargin and
     * setMargin exchange.
     */
    private Insets currentMargin = normalMargin;

    public ToolbarButton()
    {
        this.state = STATE_NORMAL;
        borderWidth = 1;
        addMouseListener(this);
        setContentAreaFilled(false);
        setOpaque(true);
    }

    public ToolbarButton(Icon icon)
    {
        super(icon);
        this.setBorderPainted(false);
        this.state = STATE_NORMAL;
        borderWidth = 1;
        addMouseListener(this);
        setContentAreaFilled(false);
        setOpaque(true);
    }

    public ToolbarButton(String text)
    {
        super(text);
        this.setBorderPainted(false);
        this.state = STATE_NORMAL;
        borderWidth = 1;

        addMouseListener(this);
        setContentAreaFilled(false);
        setOpaque(true);
    }

    public ToolbarButton(String text, Icon icon)
    {
        super(text, icon);
        this.setBorderPainted(false);
        this.state = STATE_NORMAL;
        borderWidth = 1;

        addMouseListener(this);
        setContentAreaFilled(false);
        setOpaque(true);
    }

    /**
     * Makes this button visually smaller than default size
     */
    public void setCompact(boolean b)
    {
        // Only true has an effect; false leaves whichever margins are current.
        if (b)
        {
            pressedMargin = new Insets(2,5, 2,5);
            normalMargin  = new Insets(2,5, 2,5);
            margin        = new Insets(2,5, 2,5);
            currentMargin = normalMargin;
        }
    }

    /* JButton override
     */
    @Override
    public void setEnabled(boolean b)
    {
        super.setEnabled(b);

        // Re-enabling does not change the state; it stays disabled until the next mouse event sets
        // it.
        if (!b)
        {
            setState(STATE_DISABLED);
            repaint();
        }
    }

    public void mouseEntered(MouseEvent e)
    {
        if (isEnabled())
        {
            setState(STATE_ROLLOVER);
            repaint();
        }
    }

    public void mouseExited(MouseEvent e)
    {
        // Resets to normal whether or not the button is enabled.
        setState(STATE_NORMAL);
        repaint();
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
        if (isEnabled())
        {
            setState(STATE_PRESSED);
            repaint();
        }
    }

    public void mouseReleased(MouseEvent e)
    {
        if (isEnabled())
        {
            setState(STATE_NORMAL);
            repaint();
        }
    }

    public synchronized void setState(int state)
    {
        this.state = state;

        // Every state other than pressed uses the normal insets, including rollover and disabled.
        if (state == STATE_PRESSED)
        {
            currentMargin = pressedMargin;
        }
        else
        {
            currentMargin = normalMargin;
        }

        repaint();
    }

    public synchronized void setPressed(boolean b)
    {
        if (b)
        {
            setState(STATE_PRESSED);
        }
        else
        {
            setState(STATE_NORMAL);
        }
    }

    /* JButton override.
     */
    @Override
    public void setMargin(Insets i)
    {
        margin = i;
    }

    /* JButton override.
     */
    @Override
    public Insets getMargin()
    {
        return margin;
    }

    /* JComponent override
     */
    @Override
    public Insets getInsets()
    {
        return currentMargin;
    }

    /* Sets the margin when button is not pressed.
     */
    public void setNormalMargin(Insets i)
    {
        // The pressed insets are derived from i. For example, Insets(2, 8, 2, 8) gives pressed
        // Insets(4, 10, 2, 8), which moves the content 2 px down and right while the button is
        // held.
        normalMargin = i;

        //
        // Set up pressed margin, too. Add a few pixels on the top and left
        //

        pressedMargin = new Insets(
            i.top + 2,
            i.left + 2,
            i.bottom,
            i.right);

        currentMargin = normalMargin;
    }

    @Override
    public void paintBorder(Graphics g)
    {
        Dimension d = getSize();
        int startX = 0;
        int startY = 0;
        int endX = d.width;
        int endY = d.height;
        int startHiliteX;
        int startHiliteY;
        int startRecessedX;
        int startRecessedY;
        int recessedX;
        int recessedY;
        int hiliteX;
        int iterations;
        // The default raised look has white top and left edges and dark grey bottom and right
        // edges; pressing swaps them so the edge looks sunken.
        Color hiliteColor = (state != STATE_PRESSED)? Color.white : Color.darkGray;
        Color recessedColor = (state != STATE_PRESSED)?Color.darkGray : Color.white;

        if (style == STYLE_SUNKEN)
        {
            iterations = 2;
        }
        else
        {
            // With a borderWidth of 1 the border is one ring, or two on rollover; a borderWidth of
            // 0 draws nothing, even on rollover.
            iterations = (state == STATE_ROLLOVER && borderWidth != 0)?borderWidth + 1:borderWidth ;
        }

        for (int i = 0; i < iterations; i++)
        {
            if (style == STYLE_SUNKEN)
            {
                // Sunken style always draws two rings with fixed colours, the outer one when i is
                // 0 and the inner one when i is 1, each with its own colour pair for pressed and
                // unpressed.
                if (i == 0)
                {
                    if (state == STATE_PRESSED)
                    {
                        hiliteColor = Color.gray;
                        recessedColor = Color.white;
                    }
                    else
                    {
                        hiliteColor = Color.white;
                        recessedColor = Color.black;
                    }
                }
                else
                {
                    if (state == STATE_PRESSED)
                    {
                        hiliteColor = Color.black;
                        recessedColor = Color.lightGray;
                    }
                    else
                    {
                        hiliteColor = Color.lightGray;
                        recessedColor = Color.gray;
                    }
                }
            }

            startHiliteX = startX + i;
            startHiliteY = startY + i;


            startRecessedX = startHiliteX;
            startRecessedY = startHiliteY;


            // Each pass moves one pixel inward. On a 40 by 20 button, pass 0 draws from (0,0) to
            // (39,19) and pass 1 from (1,1) to (38,18).
            recessedX = endX - i - 1;
            recessedY = endY - i - 1;

            hiliteX = recessedX;

            // Highlight lines run down the left edge and across the top; the recessed colour then
            // draws the right edge and the bottom, overwriting the two shared corners.
            g.setColor(hiliteColor);
            g.drawLine(startHiliteX, startHiliteY,
                startHiliteX, recessedY);
            g.drawLine(startHiliteX, startHiliteY,
                hiliteX, startHiliteY);

            g.setColor(recessedColor);
            g.drawLine(recessedX, startRecessedY,
                recessedX, recessedY);
            g.drawLine(startRecessedX, recessedY,
                recessedX, recessedY);
        }
    }
}
