/*
 * Swing button that draws its own two-tone bevel border, which changes with hover, press and
 * disable. The button registers itself as its own mouse listener, and each mouse event goes
 * through setState. setState records the state, picks the pressed or normal insets and repaints.
 * getInsets returns those insets, so the text and icon area follows the state, while paintBorder
 * reads state and style to choose the line colours and how many nested rectangles to draw.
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
 * This class is a button that has a bevel and becomes active when the mouse cursor
 * passes over it. This class extends JButton and implements the MouseListener
 * interface to be able to catch these mouse events.
 */
public class BevelButton extends JButton implements MouseListener {

    /**
     * State codes stored in state. STATE_PRESSED is the only one that switches the insets and
     * swaps the bevel colours, and STATE_HOVER is the only one that adds a bevel line in the
     * non-sunken style.
     */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_PRESSED = 2;
    public static final int STATE_HOVER = 3;
    public static final int STATE_DISABLED = 4;

    /**
     * Drawing styles compared against style in paintBorder; the field starts at 0, which matches
     * neither constant, so painting takes the non-sunken path until package code assigns it.
     */
    public static final int STYLE_FLAT = 1;
    public static final int STYLE_SUNKEN = 2;

    int state;
    int style;

    /**
     * Number of nested rectangles drawn in the non-sunken style; every constructor sets 1, so a
     * hovered button draws 2.
     */
    int bevelWidth;

    /**
     * Pressed insets are 2 pixels larger at top and bottom than the normal ones, which shrinks the
     * content area while pressed; setCompact and setNormalInsets replace all of these objects.
     */
    private Insets pressedInsets = new Insets(4, 8, 4, 8);
    private Insets normalInsets = new Insets(2, 8, 2, 8);
    /**
     * Held apart from the insets: getMargin and setMargin only read and write this field, and it
     * has no effect on what getInsets returns.
     */
    private Insets margin = new Insets(2, 8, 2, 8);

    /**
     * Always refers to the normalInsets or the pressedInsets object in force when it was last
     * assigned, so replacing either field does not take effect until setState, setCompact or
     * setNormalInsets reassigns it.
     */
    private Insets currentInsets;

    /**
     * Unlike the other three constructors, this one does not call setBorderPainted(false).
     */
    public BevelButton() {
        super();

        currentInsets = normalInsets;

        state = STATE_NORMAL;
        bevelWidth = 1;
        // Self-registration is what turns hover and press into visual states; without it the state
        // stays at whatever setState or setEnabled last set.
        addMouseListener(this);
        // Look-and-feel fill is turned off while the component stays opaque, so the area behind
        // the text and bevel shows the component background.
        setContentAreaFilled(false);
        setOpaque(true);
    }

    public BevelButton(Icon icon) {
        super(icon);

        currentInsets = normalInsets;

        // The bevel is still drawn, because the paintBorder override below never consults this
        // flag.
        setBorderPainted(false);
        state = STATE_NORMAL;
        bevelWidth = 1;
        addMouseListener(this);
        setContentAreaFilled(false);
        setOpaque(true);
    }

    public BevelButton(String text) {
        super(text);

        currentInsets = normalInsets;

        setBorderPainted(false);
        state = STATE_NORMAL;
        bevelWidth = 1;
        addMouseListener(this);
        setContentAreaFilled(false);
        setOpaque(true);
    }

    public BevelButton(String text, Icon icon) {
        super(text, icon);

        currentInsets = normalInsets;

        setBorderPainted(false);
        state = STATE_NORMAL;
        bevelWidth = 1;
        addMouseListener(this);
        setContentAreaFilled(false);
        setOpaque(true);
    }

    /**
     * Passing true swaps in 5-pixel side insets for every state and for the margin, and pressed
     * equals normal, so pressing no longer changes the insets; passing false leaves all values as
     * they are.
     */
    public void setCompact(boolean value) {
        if (value) {
            pressedInsets = new Insets(2, 5, 2, 5);
            normalInsets = new Insets(2, 5, 2, 5);
            margin = new Insets(2, 5, 2, 5);

            currentInsets = normalInsets;
        }
    }

    /**
     * Disabling forces STATE_DISABLED. Enabling does not reset the state, so it stays DISABLED
     * until a mouse exit, a release or a setState call changes it.
     */
    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        if (!b) {
            setState(BevelButton.STATE_DISABLED);
            repaint();
        }
    }

    public void mouseEntered(MouseEvent e) {
        if (this.isEnabled()) {
            setState(BevelButton.STATE_HOVER);
            repaint();
        }
    }

    /**
     * No enabled check here, so a disabled button that the mouse enters and leaves falls back from
     * DISABLED to NORMAL.
     */
    public void mouseExited(MouseEvent e) {
        setState(BevelButton.STATE_NORMAL);
        repaint();
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
        if (this.isEnabled()) {
            setState(BevelButton.STATE_PRESSED);
            repaint();
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (this.isEnabled()) {
            setState(BevelButton.STATE_NORMAL);
            repaint();
        }
    }

    /**
     * Any value other than STATE_PRESSED, including STATE_DISABLED or an unknown number, selects
     * the normal insets. Synchronized on the button so that the state and the insets are assigned
     * together.
     */
    public synchronized void setState(int state) {
        this.state = state;
        if (state == this.STATE_PRESSED) {
            currentInsets = pressedInsets;
        } else {
            currentInsets = normalInsets;
        }

        repaint();
    }

    /**
     * Lets code show the pressed look without a mouse event, for example on a toggled button.
     */
    public synchronized void setPressed(boolean pressed) {
        if (pressed) {
            setState(BevelButton.STATE_PRESSED);
        } else {
            setState(BevelButton.STATE_NORMAL);
        }
    }

    @Override
    public void setMargin(Insets margin) {
        this.margin = margin;
    }

    @Override
    public Insets getMargin() {
        return margin;
    }

    /**
     * Returns the state-dependent insets instead of the border's, and Swing's button UI reads
     * getInsets when sizing the button and placing the text and icon.
     */
    @Override
    public Insets getInsets() {
        return currentInsets;
    }

    /**
     * Pressed insets are derived by adding 2 to top and left only, so the content shifts right and
     * down when pressed: normal (2,8,2,8) gives pressed (4,10,2,8). This also resets the current
     * insets to normal even if the button is pressed.
     */
    public void setNormalInsets(Insets insets) {
        this.normalInsets = insets;
        pressedInsets = new Insets(normalInsets.top + 2, normalInsets.left + 2, normalInsets.bottom,
                normalInsets.right);

        currentInsets = this.normalInsets;
    }

    /**
     * Draws width nested rectangles, each one pixel further in. Top and left edges use the upper
     * colour, and bottom and right edges use the lower colour. Swapping the colours when pressed
     * makes the button look sunk rather than raised.
     */
    @Override
    public void paintBorder(Graphics gr) {
        Dimension d = getSize();

        int w = d.width;
        int h = d.height;

        Color borderUpperColor, borderLowerColor;
        if (state == STATE_PRESSED) {
            borderUpperColor = Color.darkGray;
            borderLowerColor = Color.white;
        } else {
            borderUpperColor = Color.white;
            borderLowerColor = Color.darkGray;
        }

        int j = 0;

        // Ring count: the sunken style always uses 2. Otherwise bevelWidth is used, with one more
        // on hover unless bevelWidth is 0, so the default of 1 becomes 2 on hover.
        int width = bevelWidth;

        if (style == STYLE_SUNKEN) {
            width = 2;
        } else {
            if (state == STATE_HOVER) {
                if (bevelWidth != 0) {
                    width = bevelWidth + 1;
                }
            }
        }

        // Ring i is inset by i pixels. For a 105x28 button, i=1 draws the left edge at x=1 from
        // y=1 to 26 and the right edge at x=103.
        for (int i = 0; i < width; i++) {
            j = i;
            // In the sunken style, the outer ring (i=0) and the inner rings get different colour
            // pairs, and pressing swaps the pairs. This overrides the colours chosen before the
            // loop.
            if (style == STYLE_SUNKEN) {
                if (i == 0) {
                    if (state == STATE_PRESSED) {
                        borderUpperColor = Color.gray;
                        borderLowerColor = Color.white;
                    } else {
                        borderUpperColor = Color.white;
                        borderLowerColor = Color.black;
                    }
                } else {
                    if (state == STATE_PRESSED) {
                        borderUpperColor = Color.black;
                        borderLowerColor = Color.lightGray;
                    } else {
                        borderUpperColor = Color.lightGray;
                        borderLowerColor = Color.gray;
                    }
                }
            }

            gr.setColor(borderUpperColor);
            // The far edges use size minus 1 minus i because the last pixel coordinate is one less
            // than the size.
            gr.drawLine(j, j, j, h - j - 1);
            gr.drawLine(j, j, w - j - 1, j);
            gr.setColor(borderLowerColor);
            gr.drawLine(w - j - 1, j, w - j - 1, h - j - 1);
            gr.drawLine(j, h - j - 1, w - j - 1, h - j - 1);
        }
    }
}
