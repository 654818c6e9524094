package com.pelsavia.pvapplets.common.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Simple UI that enhances buttons with consistent padding and color
 * patterns.
 */
public class PrimaveraButtonUI extends BasicButtonUI
{
    /**
     * Color of the gradient for the button
     */
    private static final ColorUIResource PRIMARY_BUTTON_COLOR =
        new ColorUIResource(0x647DA1);

    /**
     * Color of the gradient for the button
     */
    private static final ColorUIResource SECONDARY_BUTTON_COLOR =
        new ColorUIResource(0x81A3D3);

    /**
     * Used for the inner small borders
     */
    private static final ColorUIResource INNER_BORDER_BUTTON_COLOR =
        new ColorUIResource(0x8CAED9);

    /**
     * Invoke this method to return the shared instance.
     *
     * @param component This component is ignored by this particular
     *                  UI Method - but does typically get added to
     *                  many different components - so we'll add it
     */
    public static ComponentUI createUI(JComponent component)
    {
        // One stateless UI instance is shared by every button, so no per-component state may be
        // kept in fields.
        return m_buttonUI;
    }

    public void installUI(JComponent component)
    {
        super.installUI(component);

        // The cast means this UI may only be installed on JButton; other AbstractButton types
        // throw ClassCastException.
        JButton button = (JButton)component;

        // Modify the button to fit in
        button.setBorder(compoundBorder);
        button.setFocusPainted(false);
        // White bold text stays readable on the blue gradient painted behind it.
        button.setForeground(Color.WHITE);

        // Create a bolder font for it
        Font buttonFont = button.getFont().deriveFont(Font.BOLD);
        button.setFont(buttonFont);
    }

    public void uninstallUI(JComponent component)
    {
        super.uninstallUI(component);
    }

    /** Paints a top (darker) to bottom (lighter) gradient of color */
    public void paint(Graphics g, JComponent c)
    {
        AbstractButton b = (AbstractButton) c;

        // now paint the background with a gradient
        Dimension d = b.getSize();
        g.setFont(c.getFont());

        // Setup a Gradient
        GradientPaint buttonGradient =
            new GradientPaint(0, 0, PRIMARY_BUTTON_COLOR,
                              0, d.height, SECONDARY_BUTTON_COLOR);

        // Extract the 2d paint
        Graphics2D paint2D = (Graphics2D)g.create();
        paint2D.setPaint(buttonGradient);

        // Fill it
        paint2D.fillRect(0, 0, d.width, d.height);

        // Now paint the button contents
        super.paint(g, c);
    }

    /** Paints a dashed focus rectangle, except for tool bar buttons. */
    protected void paintFocus(Graphics g, AbstractButton b,
                    Rectangle viewRect, Rectangle textRect, Rectangle iconRect)
    {
      // Tool bar buttons get no focus rectangle at all.
      if(b.getParent() instanceof JToolBar)
        return;

        Color oldColor = g.getColor();
        g.setColor(Color.BLACK);

        // The rectangle is widened by one pixel on each side: a 40-pixel-wide view gives a dashed
        // box from x-1, 42 pixels wide.
        BasicGraphicsUtils.drawDashedRect(g,
            viewRect.x-1, viewRect.y, viewRect.width+2, viewRect.height);
        g.setColor(oldColor);
    }

    private static PrimaveraButtonUI m_buttonUI = new PrimaveraButtonUI();

    private static Border innerClearBorder =
        BorderFactory.createEmptyBorder(0, 10, 0, 10);
    private static Border innerBorder =
        BorderFactory.createLineBorder(INNER_BORDER_BUTTON_COLOR, 1);
    private static Border innerCompoundBorder =
        BorderFactory.createCompoundBorder(innerBorder, innerClearBorder);
    private static Border outerBorder =
        BorderFactory.createLineBorder(PRIMARY_BUTTON_COLOR, 1);
    private static Border compoundBorder =
        BorderFactory.createCompoundBorder(outerBorder,
                                           innerCompoundBorder);
}
