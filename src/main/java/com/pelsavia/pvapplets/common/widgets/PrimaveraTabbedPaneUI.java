/*
 * Swing tab look for a top-placed tabbed pane: rounded tabs with a white fill when selected and a
 * vertical gradient otherwise, bold-sized widths, and a thin border line along the bottom of the
 * tab run. Each tab is drawn shifted right by its index times TAB_GAP, and tabForCoordinate
 * applies the same shift so clicks land on the painted tab. paint first fills a band behind the
 * run with the bottom color and draws the run's bottom line; super.paint then draws every tab over
 * it. setBottomColor changes both that band and the end color of the unselected gradient.
 */
package com.pelsavia.pvapplets.common.widgets;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tabbed pane UI for Primavera.
 */
// Note: All calculations and values assume a tab placement of top.
public class PrimaveraTabbedPaneUI extends BasicTabbedPaneUI
{
    /**
     * Extra pixels per tab, used three ways: added to each tab width, used as the left and right
     * tab insets, and multiplied by the tab index to shift tabs right.
     */
    private static final int TAB_GAP = 5;

    /**
     * Passed as the corner arc sizes of fillRoundRect.
     */
    private static final int OVAL_HEIGHT = 3;
    private static final int OVAL_WIDTH = 3;

    /**
     * Used for tab outlines and, through getBottomBorderColor, for the line under the tab run.
     */
    private static final Color TAB_BORDER_COLOR = new Color(0x56687F);
    private static final Color TAB_TOP_COLOR = new Color(0xE4EAF4);;

    /**
     * End color of the unselected gradient and fill color of the band painted behind the tabs in
     * paint.
     */
    private Color m_bottomColor = new Color(0xFFFFFF);
    /**
     * {@inheritDoc}
     */
    @Override
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y,
            int w, int h, boolean isSelected)
    {
        // The selected fill starts 2 px lower and is 5 px shorter, matching the y+2, h-4 inset
        // that paintTabBorder applies to the selected tab.
        if (isSelected)
        {
            g.setColor(Color.WHITE);
            g.fillRoundRect(x + 1, y + 2, w - 1, h - 5, OVAL_HEIGHT, OVAL_WIDTH);
        }
        else
        {

            Graphics2D g2 = (Graphics2D) g;
            // The gradient runs vertically, from TAB_TOP_COLOR at the tab's top edge to
            // m_bottomColor at y+h.
            g2.setPaint(new GradientPaint(x, y, TAB_TOP_COLOR, x, y + h, m_bottomColor));
            g2.fillRoundRect(x + 1, y + 1, w - 1, h - 1, OVAL_HEIGHT, OVAL_WIDTH);
        }

    }

    /**
     * {@inheritDoc}
     */
    protected void paintTab(Graphics g, int tabPlacement, Rectangle[] rects, int tabIndex,
            Rectangle iconRect, Rectangle textRect)
    {
        // A shifted copy is built so that the pane's own rects array stays unshifted for layout
        // and hit testing.
        Rectangle[] rects2 = new Rectangle[rects.length];
        for (int rectIndex = 0; rectIndex < rects2.length; rectIndex++)
        {
            // Each copy moves right by tabIndex * TAB_GAP; for tab 2 that is 10 px.
            rects2[rectIndex] = new Rectangle(rects[rectIndex].x + tabIndex * TAB_GAP,
                    rects[rectIndex].y, rects[rectIndex].width, rects[rectIndex].height);
        }

        super.paintTab(g, tabPlacement, rects2, tabIndex, iconRect, textRect);
    }

    /**
     * {@inheritDoc}
     */
    protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics)
    {
        // The metrics argument is ignored in favour of bold metrics, so the width fits the bold
        // selected title, plus TAB_GAP to leave room for the shift.
        return super.calculateTabWidth(tabPlacement, tabIndex, getFontMetrics()) + TAB_GAP;
    }

    /**
     * {@inheritDoc}
     */
    protected FontMetrics getFontMetrics()
    {
        Font font = tabPane.getFont();
        font = font.deriveFont(Font.BOLD);

        // The bold variant of the pane font is what tab widths are measured with.
        return tabPane.getFontMetrics(font);
    }

    /**
     * {@inheritDoc}
     */
    protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w,
            int h, boolean isSelected)
    {
        Graphics2D g2 = (Graphics2D) g;
        // make room for our tab background
        if (isSelected)
        {
            // Pulls the selected tab's outline in to match the smaller white fill drawn by
            // paintTabBackground.
            y += 2;
            h -= 4;

        }

        // The selected tab gets a white bottom line that covers the run's border under it; other
        // tabs get a border-colored line extended by TAB_GAP across the gap to the next tab.
        if (isSelected)
        {
            g2.setColor(Color.white);
            g2.drawLine(x, y + h - 2, x + w, y + h - 2);
        }
        else
        {
            g2.setColor(getBottomBorderColor());
            g2.drawLine(x, y + h - 2, x + w + TAB_GAP, y + h - 2);
        }

        // draw tab borders
        g2.setColor(TAB_BORDER_COLOR);
        // Left edge, two 6 px quarter arcs for the top corners, right edge, then the top line
        // between the arcs.
        g2.drawLine(x, y + 3, x, y + h - 2);
        g2.drawArc(x + w - 6, y, 6, 6, 90, -90);
        g2.drawArc(x, y, 6, 6, 180, -90);

        g2.setStroke(new BasicStroke(1));
        g2.drawLine(x + (w), y + 1 + 3, x + w, y + h - 2);
        g2.drawLine(x + 1 + 3, y, x + w - 3, y);
    }

    /**
     * {@inheritDoc}
     */
    protected Insets getTabInsets(int tabPlacement, int tabIndex)
    {
        // change the top,bottom,left and right
        // to change the tab labels alignment
        return new Insets(3, TAB_GAP, 3, TAB_GAP);
    }

    /**
     * {@inheritDoc}
     */
    protected void paintText(Graphics g, int tabPlacement, Font font, FontMetrics metrics,
            int tabIndex, String title, Rectangle textRect, boolean isSelected)
    {
        // Selected titles are bold, others plain.
        if (isSelected)
        {
            font = font.deriveFont(Font.BOLD);
        }
        else
        {
            font = font.deriveFont(Font.PLAIN);
        }

        // Original width
        int width1 = metrics.stringWidth(title);

        // Metrics of the NEW font
        FontMetrics metrics2 = tabPane.getFontMetrics(font);

        // Derive NEW width
        int width2 = metrics2.stringWidth(title);

        // Derive difference
        int diff = width1 - width2;

        // Adjust x-position & width
        Rectangle rect = new Rectangle(textRect.x + (diff / 2), // center the text horzontally
                textRect.y, textRect.width - diff,
                textRect.height);

        // The selected title also moves 2 px down to follow its lowered background.
        if (isSelected)
        {
            rect = new Rectangle(textRect.x + (diff / 2), // center the text horzontally
                    textRect.y + 2, textRect.width - diff,
                    textRect.height + 2);
        }

        // The original metrics are passed on, and textRect itself is left untouched.
        super.paintText(g, tabPlacement, font, metrics, tabIndex, title, rect, isSelected);
    }

    /**
     * {@inheritDoc}
     */
    protected void paintFocusIndicator(Graphics g, int tabPlacement, Rectangle[] rects,
            int tabIndex, Rectangle iconRect, Rectangle textRect, boolean isSelected)
    {
        // no focus indicator
    }

    /**
     * Fixed 1 px focus stroke width.
     */
    protected float getFocusTopStrokeWidth()
    {
        return 1;
    }

    protected Color getFocusTopBorderColor()
    {
        return TAB_BORDER_COLOR;
    }

    protected Color getBottomBorderColor()
    {
        return TAB_BORDER_COLOR;
    }
    
    /**
     * {@inheritDoc}
     */
    public void paint(Graphics g, JComponent c)
    {

        // The band color is set before the bounds lookup so the fill below uses m_bottomColor.
        g.setColor(m_bottomColor);
        int selectedIndex = tabPane.getSelectedIndex();
        // With no selection the index is -1, so no bounds are looked up.
        Rectangle rect = selectedIndex >= 0 ? tabPane.getBoundsAt(selectedIndex) : null;
        // Tab 0's bounds give the left end of the run for the band and the bottom line.
        Rectangle rect0 = rect != null ? getTabBounds(tabPane, 0) : null;


        if (rect != null)
        {
            // The band starts 1 px above the selected tab and spans the inner pane width, two
            // pixels taller than the tallest tab. super.paint then draws the tabs over it.
            g.fillRect(rect0.x, rect.y-1, calculateTotalWidth(),
                    calculateMaxTabHeight(JTabbedPane.TOP)+2);
            g.setColor(getBottomBorderColor());

            // draw the bottom border line below the tab run
            g.drawLine(rect0.x, rect.y + calculateMaxTabHeight(JTabbedPane.TOP), rect0.x + calculateTotalWidth(),
                    rect.y + calculateMaxTabHeight(JTabbedPane.TOP));


        }

        // Tabs are painted after the band so they appear on top of it.
        super.paint(g, c);
    }

    private int calculateTotalWidth()
    {
        Insets insets = tabPane.getInsets();
        // Pane width minus left and right insets; for a 400 px pane with 2 px insets that gives
        // 396.
        int totalWidth = tabPane.getWidth() - insets.left - insets.right;

        return totalWidth;
    }

    public int tabForCoordinate(JTabbedPane pane, int x, int y)
    {
        // Hit-tests against the shifted positions that paintTab draws.
        return tabForCoordinate(pane, x, y, true);
    }

    private int tabForCoordinate(JTabbedPane pane, int x, int y, boolean validateIfNecessary)
    {
        Point p = new Point(x, y);

        int tabCount = tabPane.getTabCount();
        for (int i = 0; i < tabCount; i++)
        {
            // Uses the layout rectangles kept by the base UI, then shifts each by i * TAB_GAP, the
            // same offset paintTab applies.
            Rectangle tabRect = rects[i];

            // tabs are painted shifted by the gap, so hit-test the shifted bounds
            tabRect = new Rectangle(tabRect.x + (i * TAB_GAP), tabRect.y, tabRect.width,
                    tabRect.height);

            if (tabRect.contains(p.x, p.y))
            {
                return i;
            }
        }

        // No tab contains the point.
        return -1;
    }

    public void setBottomColor(Color color)
    {
        // Takes effect on the next repaint, both in the gradient and in the band.
        m_bottomColor=color;
        
    }

}
