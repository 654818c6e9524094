/*
 * Paints a time-scaled histogram for the data in a shared SpreadData object. For each time unit it
 * draws side-by-side bar stacks, flat per-unit lines and cumulative lines joined across units,
 * over a grid, with a dashed data-date marker and a zero line on top. Painting is limited to the
 * clip rectangle, and the bar width is recomputed from the time unit width on every paint. The
 * pane accessors are read by HistogramDetails to place its popup. A resize pushes the new height
 * back into the data, and a timescale change triggers a revalidate and repaint.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Iterator;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class HistogramDisplay extends ScrollablePanel implements TimescaleListener {

  private static final long serialVersionUID = 7982482000551241318L;

  /**
   * Gap from a time unit's left edge to its first stack; the same amount is subtracted from the
   * right side when the bar width is derived.
   */
  private static final int s_iOGap = 4; // outer gap
  /**
   * Gap between neighbouring stacks within one time unit.
   */
  private static final int s_iIGap = 2; // inner gap

  private static final int s_iLegendHPad = 10; // horizontal padding of the
                                               // legend
  private static final int s_iLegendVPad = 10; // vertical padding of the
                                               // legend
  private static final int s_iLegendSamplePad = 2;

  /**
   * Dash pattern of 2 px drawn and 2 px skipped, used only for the data-date line.
   */
  private static final float dash1[] = { 2.0f };
  private static final BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
          dash1, 0.0f);

  /**
   * Number of horizontal grid lines, spaced evenly from the top edge down.
   */
  public static final int HSIGHT_LINE_COUNT = 6;

  private SpreadData m_data;
  private int m_iDetailsLabelWidth;

  private int m_iBarWidth;

  private JLayeredPane m_lPane;
  private JScrollPane m_gPane;
  private JScrollPane m_sPane;

  public HistogramDisplay(SpreadData data) {
    super();
    m_data = data;

    // Keeps the data model's histogram height equal to this component's height, so screen scaling
    // in the data matches what is painted.
    addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent e) {
        ((HistogramDisplay) e.getComponent()).cascadeResize();
      }
    });

    // One listener object receives both click and motion events.
    HistogramMouseListener listener = new HistogramMouseListener(this, m_data);
    addMouseListener(listener);
    addMouseMotionListener(listener);

    setBackground(m_data.getBgColor());
  }

  /**
   * The width covers every time unit of the graph, so the enclosing scroll pane can scroll across
   * the whole timescale.
   */
  public Dimension getPreferredSize() {
    return new Dimension(m_data.getGraphWidth(), m_data.getHistogramHeight());
  }

  public void setData(SpreadData data) {
    m_data = data;
  }

  public SpreadData getData() {
    return m_data;
  }

  public JLayeredPane getLPane() {
    return m_lPane;
  }

  public void setLPane(JLayeredPane p) {
    m_lPane = p;
  }

  public JScrollPane getGPane() {
    return m_gPane;
  }

  public void setGPane(JScrollPane p) {
    m_gPane = p;
  }

  public JScrollPane getSPane() {
    return m_sPane;
  }

  public void setSPane(JScrollPane p) {
    m_sPane = p;
  }

  public void refreshImage() {
    setUpImageParams();
  }

  public void setUpImageParams() {
    // Splits the space left after the outer and inner gaps evenly between stacks. For example, a
    // unit width of 40 and 2 stacks gives (40 - 8 - 2) / 2 = 15 px per bar. The stack count must
    // be nonzero, since integer division by zero throws.
    m_iBarWidth = (m_data.getTimeUnitWidth() - 2 * s_iOGap - s_iIGap) / m_data.getStackCount();
  }

  public void paintComponent(Graphics g) {
    // Only the clip region is repainted, so each drawing step below tests or uses these bounds.
    Rectangle rectBounds = g.getClipBounds();

    if (m_data.hasHistogramData()) {

      super.paintComponent(g);

      setUpImageParams();

      // The order sets the layering: grid first, then bars and lines over it, then the data date
      // and zero line on top.
      drawBackground(g, rectBounds);
      drawHSiteLines(g, rectBounds);
      drawVSiteLines(g, rectBounds);
      drawBarsAndLines(g, rectBounds);
      drawDataDate(g, rectBounds);
      drawZeroLine(g, rectBounds);

    } else {
      drawBackground(g, rectBounds);
      g.drawString("No Data", 100, 100);
    }
  } // end paintComponent

  public void drawBackground(Graphics g, Rectangle rectBounds) {
    g.setColor(m_data.getBgColor());
    g.fillRect((int) rectBounds.getX(), (int) rectBounds.getY(), (int) rectBounds.getWidth(),
            (int) rectBounds.getHeight());

  }

  public void drawHSiteLines(Graphics g, Rectangle rectBounds) {
    int lineCount = HSIGHT_LINE_COUNT;
    for (int i = 0; i < lineCount; i++) {
      if (i % 2 == 0) {
        g.setColor(Color.gray);
      } else {
        g.setColor(Color.lightGray);
      }
      // Heights are split into equal bands, so a 300 px component gets lines at 0, 50, 100, 150,
      // 200 and 250, alternating gray and light gray.
      int lineY = i * getHeight() / lineCount;

      g.drawLine((int) rectBounds.getX(), lineY, (int) (rectBounds.getX() + rectBounds.getWidth()), lineY);
    }
    g.setColor(Color.black);

  }

  /**
   * The zero line sits one pixel below the baseline the bars stand on, which is the height minus
   * the zero offset.
   */
  public void drawZeroLine(Graphics g, Rectangle rectBounds) {
    g.setColor(Color.black);
    for (int i = -1; i < 2; i++) {
      g.drawLine((int) rectBounds.getX(), getHeight() - m_data.getHistogramZeroOffset() + 1,
              (int) (rectBounds.getX() + rectBounds.getWidth()), getHeight() - m_data.getHistogramZeroOffset() + 1);
    }
  }

  public void drawVSiteLines(Graphics g, Rectangle rectBounds) {
    Color color = g.getColor();
    g.setColor(Color.lightGray);
    Iterator groups = m_data.getTimescaleGroupElements();
    while (groups.hasNext()) {
      TimescaleGroup grp = (TimescaleGroup) groups.next();
      // Group offsets are in time units, so they are scaled by the unit width, and only lines that
      // fall inside the clip's horizontal range are drawn.
      if (m_data.getTimeUnitWidth() * grp.m_offset >= rectBounds.getX()
              && m_data.getTimeUnitWidth() * grp.m_offset <= rectBounds.getX() + rectBounds.getWidth()) {
        g.drawLine((int) (m_data.getTimeUnitWidth() * grp.m_offset), (int) rectBounds.getY(),
                (int) (m_data.getTimeUnitWidth() * grp.m_offset), (int) (rectBounds.getY() + rectBounds.getHeight()));

      }
    }
    g.setColor(color);
  }

  protected void drawDataDate(Graphics g, Rectangle rectBounds) {
    // A negative histogram date means none is set, so the Gantt date is used instead. If that is
    // negative too, nothing is drawn. A date of 3.5 with a 20 px unit width puts the line at x =
    // 70.
    float dataDate = m_data.getHistogramDataDate();

    if (dataDate < 0)
      dataDate = m_data.getGanttDataDate();

    int dd = (int) (dataDate * m_data.getTimeUnitWidth());

    if (dd < 0)
      return;

    Graphics2D g2d = (Graphics2D) g;
    // The previous stroke is saved and restored so that later drawing is not dashed.
    Stroke stroke = g2d.getStroke();

    g2d.setStroke(dashed);

    g.setColor(Color.blue);

    g.drawLine(dd, 0, dd, this.getHeight());
    g2d.setStroke(stroke);
  }

  protected void drawBarsAndLines(Graphics g, Rectangle rectBounds) {
    // oldYCoord keeps each plain line's y from the previous unit, and lastY keeps each cumulative
    // line's previous screen value.
    int[] oldYCoord = new int[m_data.getLineCount()];
    int[] lastY = new int[m_data.getCLineCount()];

    float fDataDate = m_data.getHistogramDataDate();
    if (fDataDate < 0)
      fDataDate = m_data.getGanttDataDate();

    // Cumulative lines start from the value of the unit before the first visible one, so their
    // segments join from the left edge of the clip.
    int i_start = (int) (rectBounds.getX() / m_data.getTimeUnitWidth());

    // Seeds each cumulative line with the value of the unit before the first visible one, clamped
    // to unit 0.
    Iterator cl = m_data.getCumLines();
    for (int i = 0; i < m_data.getCLineCount(); i++) {
      if (cl.hasNext()) {
        lastY[i] = m_data.realToScreenCumValue(((DisplayField) cl.next()).getDatum(Math.max(i_start - 1, 0)));

      }

    }
    cl = null;

    for (int i = 0; i < m_data.getTimeUnitCount(); i++) {

      int iLeftLineEdge = i * m_data.getTimeUnitWidth();

      int iRightLineEdge = iLeftLineEdge + m_data.getTimeUnitWidth();

      // Units that do not overlap the clip rectangle are skipped entirely.
      if (iRightLineEdge > rectBounds.getX() && iLeftLineEdge < rectBounds.getX() + rectBounds.getWidth()) {

        int iZeroOffset = m_data.getHistogramZeroOffset();
        int iStackCount = 0;

        Iterator stacks = m_data.getStacks();

        Iterator dataLines = m_data.getLines();

        Iterator cumLines = m_data.getCumLines();

        while (stacks.hasNext()) {
          // With a unit edge at 80, bar width 15 and the gaps above, stack 0 starts at 84 and
          // stack 1 at 101.
          int iLeftBarEdge = iLeftLineEdge + s_iOGap + iStackCount++ * (m_iBarWidth + s_iIGap);
          PrmBarStack stack = (PrmBarStack) stacks.next();
          Iterator bars = stack.getBars();

          int stackTop = 0;
          int stackBottom = 0;

          while (bars.hasNext()) {
            DisplayField df = (DisplayField) bars.next();
            int iScreenValue = m_data.realToScreenValue(df.getDatum(i));

            // Any positive datum is at least 2 px tall, so very small values stay visible.
            if (df.getDatum(i) > 0) {
              iScreenValue = Math.max(iScreenValue, 2);
            }

            g.setColor(df.getColor());

            // These bars are drawn from the current stack top downward, over the bars already
            // drawn, and the stack top is lowered by the same amount.
            if (df.isOver()) {

              g.fillRect(iLeftBarEdge, getHeight() - stackTop - iZeroOffset, m_iBarWidth, iScreenValue);

              g.setColor(Color.black);
              g.drawRect(iLeftBarEdge, getHeight() - stackTop - iZeroOffset, m_iBarWidth, iScreenValue);

              stackTop -= iScreenValue;
            } else {
              // Positive values raise the stack top before drawing, so each bar sits on the
              // previous one. Negative values are drawn downward from the zero line with height
              // -iScreenValue.
              if (iScreenValue > 0) {
                stackTop += iScreenValue;

                g.fillRect(iLeftBarEdge, getHeight() - stackTop - iZeroOffset, m_iBarWidth, iScreenValue);

                g.setColor(Color.black);
                g.drawRect(iLeftBarEdge, getHeight() - stackTop - iZeroOffset, m_iBarWidth, iScreenValue);
              } else {
                stackBottom += iScreenValue;

                g.fillRect(iLeftBarEdge, getHeight() - iZeroOffset, m_iBarWidth, -iScreenValue);

                g.setColor(Color.black);
                g.drawRect(iLeftBarEdge, getHeight() - iZeroOffset, m_iBarWidth, -iScreenValue);
              }
            }
          }

        }

        // Each line is a 2 px horizontal step across the unit, plus a vertical riser at the left
        // edge to the previous level. In the first drawn unit that level is recomputed from datum
        // i - 1, because oldYCoord has not been filled yet in this paint. The iterator must hold
        // at least getLineCount elements.
        for (int j = 0; j < m_data.getLineCount(); j++) {
          DisplayField pl = (DisplayField) dataLines.next();
          int iScreenValue = m_data.realToScreenValue(pl.getDatum(i));
          int lineY = getHeight() - iScreenValue - iZeroOffset;

          g.setColor(pl.getColor());

          g.drawLine(iLeftLineEdge, lineY, iLeftLineEdge + m_data.getTimeUnitWidth(), lineY);
          g.drawLine(iLeftLineEdge, lineY - 1, iLeftLineEdge + m_data.getTimeUnitWidth(), lineY - 1);

          if (i > 0)
            g.drawLine(iLeftLineEdge, lineY, iLeftLineEdge,
                    i > i_start ? oldYCoord[j] : getHeight() - m_data.realToScreenValue(pl.getDatum(i - 1)) - iZeroOffset);

          oldYCoord[j] = lineY;
        }

        // Cumulative lines run diagonally from the previous value at the left edge to this unit's
        // value at the right edge, drawn three times, offset by 1 px, for thickness.
        int cl_cnt = 0;
        while (cumLines.hasNext()) {
          DisplayField pl = (DisplayField) cumLines.next();

          // earned value lines end at the data date
          if (pl.isEarnedValue() && i + 1 >= fDataDate) {
            if (i < fDataDate) {
              int iScreenValue = m_data.realToScreenCumValue(pl.getDatum(i));
              int timeUnitWidth = m_data.getTimeUnitWidth();

              g.setColor(pl.getColor());

              g.drawLine((iLeftLineEdge), getHeight() - lastY[cl_cnt] - iZeroOffset,
                      (int) (fDataDate * timeUnitWidth), getHeight() - iScreenValue - iZeroOffset);

              g.drawLine((iLeftLineEdge) - 1, getHeight() - lastY[cl_cnt] - iZeroOffset,
                      (int) (fDataDate * timeUnitWidth) - 1, getHeight() - iScreenValue - iZeroOffset);

              g.drawLine((iLeftLineEdge), getHeight() - lastY[cl_cnt] - iZeroOffset - 1,
                      (int) (fDataDate * timeUnitWidth), getHeight() - iScreenValue - iZeroOffset - 1);
            }
          } else { // draw across the whole time unit
            int iScreenValue = m_data.realToScreenCumValue(pl.getDatum(i));
            int timeUnitWidth = m_data.getTimeUnitWidth();

            g.setColor(pl.getColor());

            g.drawLine(iLeftLineEdge, getHeight() - lastY[cl_cnt] - iZeroOffset, (iLeftLineEdge + timeUnitWidth),
                    getHeight() - iScreenValue - iZeroOffset);

            g.drawLine(iLeftLineEdge - 1, getHeight() - lastY[cl_cnt] - iZeroOffset,
                    (iLeftLineEdge + timeUnitWidth) - 1, getHeight() - iScreenValue - iZeroOffset);

            g.drawLine((iLeftLineEdge), getHeight() - lastY[cl_cnt] - iZeroOffset - 1,
                    (iLeftLineEdge + timeUnitWidth), getHeight() - iScreenValue - iZeroOffset - 1);

            lastY[cl_cnt] = iScreenValue;
          }

          cl_cnt++;
        }

      }

    }

  }

  /**
   * The result is cached after the first nonzero measurement, so later font changes are not
   * reflected.
   */
  public int getMaxLabelWidth(Graphics g) {
    if (m_iDetailsLabelWidth > 0)
      return m_iDetailsLabelWidth;

    FontMetrics fm = g.getFontMetrics();

    String[] labs = m_data.getHistogramFieldLabels();

    for (int i = 0; i < labs.length; i++) {
      m_iDetailsLabelWidth = Math.max(m_iDetailsLabelWidth, fm.charsWidth(labs[i].toCharArray(), 0, labs[i].length()));

    }

    return m_iDetailsLabelWidth;

  }

  /**
   * Draws straight onto the panel's current Graphics rather than within a paint cycle. The width
   * is the widest label plus a space, one swatch of font height and padding on both sides. Row i
   * puts its label on the left and its color swatch at the right.
   */
  public void drawLegend(JPanel panel) {

    Graphics g = panel.getGraphics();
    FontMetrics fm = g.getFontMetrics();

    int fontHeight = fm.getHeight();

    int iWidth = getMaxLabelWidth(g);

    String[] labs = m_data.getHistogramFieldLabels();

    iWidth += fm.charsWidth(new char[] { ' ' }, 0, 1) + fontHeight + s_iLegendHPad * 2;

    int iHeight = panel.getHeight();

    int startX = 1;
    int startY = 1;

    g.setColor(Color.white);
    g.fillRect(startX, startY, iWidth, iHeight);
    g.setColor(Color.black);
    g.drawRect(startX, startY, iWidth, iHeight);
    g.drawRect(startX + 1, startY + 1, iWidth - 2, iHeight - 2);

    Color[] colors = m_data.getHistogramColors();

    for (int i = 0; i < labs.length; i++) {
      g.setColor(colors[i]);
      g.fillRect(startX + iWidth - (s_iLegendHPad + fontHeight) + s_iLegendSamplePad,
              startY + s_iLegendVPad + i * fontHeight + s_iLegendSamplePad, fontHeight - s_iLegendSamplePad,
              fontHeight - s_iLegendSamplePad);

      g.setColor(Color.black);
      g.drawString(labs[i], startX + s_iLegendHPad, startY + s_iLegendVPad + (i + 1) * fontHeight);

      g.drawRect(startX + iWidth - (s_iLegendHPad + fontHeight) + s_iLegendSamplePad,
              startY + s_iLegendVPad + i * fontHeight + s_iLegendSamplePad, fontHeight - s_iLegendSamplePad,
              fontHeight - s_iLegendSamplePad);

    }
  }

  public void cascadeResize() {
    m_data.setHistogramHeight(getHeight());
  }

  public void setLastPosition(int x, int y) {
    return;
  }

  /**
   * Hit-tests only the time unit under pt.x. Positive and negative screen values are summed
   * separately for each stack. For example, with height 200, zero offset 20, a top of 30 and a
   * bottom of -10, rectY = 190 and rectHeight = -40, so y must lie strictly between 150 and 190.
   * Calling this also requests keyboard focus.
   */
  public boolean isAnyBarAtPoint(Point pt) {
    requestFocus();
    if (m_data.hasHistogramData()) {
      int timeWidth = m_data.getTimeUnitWidth();
      int i = pt.x / timeWidth;

      int iLeftLineEdge = i * timeWidth;

      int iStackCount = 0;

      Iterator stacks = m_data.getStacks();

      while (stacks.hasNext()) {
        int iLeftBarEdge = iLeftLineEdge + s_iOGap + iStackCount++ * (m_iBarWidth + s_iIGap);

        PrmBarStack pbs = (PrmBarStack) stacks.next();
        Iterator bars = pbs.getBars();

        int stackTop = 0;
        int stackBot = 0;
        while (bars.hasNext()) {
          DisplayField df = (DisplayField) bars.next();

          int iScreenValue = m_data.realToScreenValue(df.getDatum(i));
          if (iScreenValue > 0) {
            stackTop += iScreenValue;
          } else {
            stackBot += iScreenValue;
          }

        }
        int rectX = iLeftBarEdge;
        int rectY = getHeight() - (m_data.getHistogramZeroOffset() + stackBot);
        int rectWidth = m_iBarWidth;
        int rectHeight = stackBot - stackTop;

        if (pt.getX() > rectX && pt.getX() < (rectWidth + rectX) && pt.getY() < rectY && pt.getY() > (rectHeight + rectY))
          return true;

      }
    }
    return false;
  }

  // TimescaleListener
  public void timescaleChanged(TimescaleEvent te) {
  }

  /**
   * Revalidates so the preferred width, taken from the data, is picked up before repainting.
   */
  public void changeComplete(TimescaleEvent te) {
    revalidate();
    repaint();
  }

  public void timescaleDragged(TimescaleEvent te) {
  }

  public void dragComplete(TimescaleEvent te) {
  }

}
