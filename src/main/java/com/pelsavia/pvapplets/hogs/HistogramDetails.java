package com.pelsavia.pvapplets.hogs;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Iterator;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This class creates a Details for the Histogram View. This is a mini
 * Details component displaying a summary of the Histogram fields for the period
 * containing the current x,y mouse location.
 */
public class HistogramDetails extends JPanel {

    private static final long serialVersionUID = -6799757978968731902L;

    public static final int m_oPad = 5; // size of area around lab & val box
    public static final int m_iPad = 3; // extra padding used near font size
    public static final int m_hPad = 10; // lab to val horizontal padding
    public static final int m_cPad = 2; // color icon padding

    private final Color m_dateColor = new Color(102, 212, 255);

    private final HistogramDisplay m_display; // main display
    private JLayeredPane m_pane; // background layer

    private final SpreadData m_data; // main data
    private String m_majorDate;
    private String m_minorDate;

    private Color[] m_colors; // legend colors
    private String[] m_labels; // legend labels
    private String[] m_values; // values corresponding to labels

    private boolean m_bVisible; // true if popup is visible

    private int m_maxLabNameWidth = 0; // the maximum label width

    /**
     * Class constructor
     */
    public HistogramDetails(SpreadData data, HistogramDisplay display) {
        m_data = data;
        m_display = display;
    }

    /**
     * Returns true if the Details is visible.
     */
    public boolean isVisible() {
        return m_bVisible;
    }

    /**
     * Paints the Details on the background. The Details consists of 2 columns.
     * The label column lists the Histogram field names. The value column shows
     * the Histogram values in the internal time units.
     *
     * NB: Changing this will change the values used in invokeAt(). Keep them in
     * line.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        Graphics2D g2d = (Graphics2D) g;

        AlphaComposite opaque = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f);

        FontMetrics fm = g2d.getFontMetrics();

        int fontHeight = fm.getHeight();
        int colorSize = fontHeight - 4;

        // Colors and labels are fetched once and kept, so the popup shows the field set seen on
        // first use.
        if (m_colors == null)
            m_colors = m_data.getHistogramColors();

        g2d.setComposite(opaque);

        // fill background
        g2d.setColor(Color.white);
        g2d.fillRect(0, 0, getWidth(), getHeight());

        g2d.setColor(Color.black);

        // draw date
        g2d.setColor(m_dateColor);
        // The date strip is one line tall plus the outer pad, which is why the field rows start at
        // row index 2 below.
        g2d.fillRect(0, 0, getWidth(), m_oPad + fontHeight);
        g2d.setColor(Color.black);
        g2d.drawRect(0, 0, getWidth(), m_oPad + fontHeight);
        int fWidth = fm.stringWidth(m_minorDate + " " + m_majorDate);
        g2d.drawString(m_minorDate + " " + m_majorDate, (getWidth() - fWidth) / 2, 1 + fontHeight);

        // start position of row 0
        for (int i = 0; i < m_values.length; i++) {
            // Baseline of row i. With fontHeight 15 and i 0 this gives 5 + 2*18 - 3 = 38. The row
            // pitch must match the height computed in invokeAt().
            int atY = m_oPad + (i + 2) * (fontHeight + m_iPad) - m_iPad;

            // Fields beyond the color array get a label and value but no swatch.
            if (i < m_colors.length) {

                // The first getBarCount() fields are bars and get a square swatch; the rest are
                // lines and get a flat 2-pixel stroke.
                if (i < m_data.getBarCount()) {
                    g2d.setColor(this.m_colors[i]);
                    g2d.fillRect(m_oPad + m_cPad, atY + m_cPad - fontHeight + m_cPad, colorSize, colorSize);
                    g2d.setColor(Color.black);
                    g2d.drawRect(m_oPad + m_cPad, atY + m_cPad - fontHeight + m_cPad, colorSize, colorSize);
                } else {
                    g2d.setColor(this.m_colors[i]);
                    g2d.fillRect(m_oPad + m_cPad, atY + m_cPad - fontHeight / 2, colorSize, 2);
                    g2d.setColor(Color.black);
                    g2d.drawRect(m_oPad + m_cPad, atY + m_cPad - fontHeight / 2, colorSize, 2);
                }
            }

            // Lifting by the max-ascent minus ascent keeps tall glyphs inside the row.
            g2d.drawString(m_labels[i], m_oPad + fontHeight + m_hPad, atY - (fm.getMaxAscent() - fm.getAscent()));
            // Values start after the widest label plus 10 pixels, so m_maxLabNameWidth must be set
            // by invokeAt() before painting.
            g2d.drawString(m_values[i], m_oPad + fontHeight + m_hPad + 10 + m_maxLabNameWidth,
                    atY - (fm.getMaxAscent() - fm.getAscent()));
        }

        // draw border
        g2d.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
    }

    /**
     * Stores the data associated with the current x,y mouse location.
     */
    public void invokeAt(Point pnt) {
        invokeAt((int) pnt.getX(), (int) pnt.getY());
    }

    /**
     * Stores the data associated with the current x,y mouse location.
     */
    public void invokeAt(int x, int y) {
        // get the horizontal scroll bar position
        x -= m_display.getSPane().getHorizontalScrollBar().getValue();

        JScrollPane gPane = m_display.getGPane();

        // Integer division gives the time unit under the cursor; with width 40, x 95 gives unit 2.
        int tsUnit = x / m_data.getTimeUnitWidth();

        // Gives the panel a nonzero size before it is added to the pane; the real size is set
        // below.
        setSize(100, 100);

        m_values = m_data.getHistogramFieldValues(tsUnit);

        if (m_labels == null)
            m_labels = m_data.getHistogramFieldLabels();

        m_minorDate = m_data.getTimescaleLabel(tsUnit);

        Iterator<TimescaleGroup> tsGroups = m_data.getTimescaleGroupElements();
        float tsCount = 0;
        while (tsGroups.hasNext()) {
            TimescaleGroup tsgrp = tsGroups.next();
            // The major date is the title of the first group whose offset, rounded to a tenth,
            // lies beyond the unit. If no group qualifies, the previous title is kept.
            if ((int) (10 * (tsgrp.m_offset + 0.05)) > (10 * tsUnit)) {
                m_majorDate = tsgrp.m_title;
                break;
            }
            tsCount += tsgrp.m_offset;
        }
        tsGroups = null;

        m_bVisible = true;
        m_pane = m_display.getLPane();
        m_pane.add(this, JLayeredPane.POPUP_LAYER);
        m_pane.moveToFront(this);

        FontMetrics fm = this.getFontMetrics(getFont());

        int fontHeight = fm.getHeight();
        // The popup is one row taller than the value count for the date strip. With 3 values and
        // fontHeight 15 this gives 10 + 4*18 - 3 = 79.
        int height = 2 * m_oPad + (m_values.length + 1) * (fontHeight + m_iPad) - m_iPad;

        // Label widths are measured only once, then reused on later calls.
        if (m_maxLabNameWidth == 0) {
            for (int i = 0; i < m_labels.length; i++) {

                m_maxLabNameWidth = Math.max(m_maxLabNameWidth, fm.stringWidth(m_labels[i]));
            }
        }

        int maxValLabWidth = 0;

        for (int i = 0; i < m_values.length; i++) {
            // Null values become empty strings so that both measuring and drawString work.
            if (m_values[i] == null)
                m_values[i] = "";

            maxValLabWidth = Math.max(maxValLabWidth, fm.stringWidth(m_values[i]));
        }

        // determine width of details
        int width = 2 * m_oPad + maxValLabWidth + m_maxLabNameWidth + 2 * m_hPad + fontHeight;

        // ensure that width doesn't stretch beyond display bounds of
        // details component
        if (width >= m_display.getWidth())
            width = m_display.getWidth();

        // Height is capped at the display height less one pad, so the popup is never taller than
        // the display.
        if (height + m_oPad >= m_display.getHeight())
            height = m_display.getHeight() - m_oPad;

        setSize(width, height);

        // offset y value of bar if a ruler is present
        int yOffset;
        if (gPane != null)
            yOffset = 2 * m_oPad + (gPane).getHeight() + m_data.getTimeScaleHeight();
        else
            yOffset = 0;

        // Centers the popup on x, kept clear of the vertical scrollbar and at least one pad from
        // the left. Vertically it sits above the cursor, kept within the histogram and shifted
        // down past the timescale ruler.
        setLocation(
                Math.max(m_oPad,
                        Math.min(m_pane.getWidth() - (getWidth() + HOGSApplet.getScrollbarWidth() + 1), x - getWidth() / 2)),
                yOffset + Math.max(0, Math.min(m_data.getHistogramHeight() - (getHeight() + 2 * m_oPad), y - getHeight())));
    }

    /**
     * Removes itself from the background.
     */
    public void dismiss() {
        this.m_bVisible = false;
        m_pane.remove(this);
        m_display.revalidate();
    }
}
