package com.pelsavia.pvapplets.common.charts;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.guisupport.charts.ChartSupport;
import com.pelsavia.guisupport.charts.ColorPalette;
import com.pelsavia.guisupport.charts.ThresholdDataset;
import com.ve.kavachart.applet.areaApp;
import com.ve.kavachart.chart.Chart;
import com.ve.kavachart.chart.DataTransform;
import com.ve.kavachart.chart.Dataset;
import com.ve.kavachart.chart.Datum;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public abstract class AbstractAreaChart extends areaApp {
  protected AbstractChartDataProvider m_provider;
  private DataTransform m_dataTransform;
  protected Properties m_properties;
  protected Dataset[] m_datasets;
  protected boolean m_hasThresholds;
  protected int m_bucketCount;
  protected int m_datasetCount;
  /**
   * Index of the first visible item; -1 until the datasets are shifted.
   */
  protected int m_offset = -1;
  private int m_rightBoundary;
  protected HashMap<String, String> m_colorMap = null;
  protected List<ThresholdDataset> m_thresholdDatasets;
  protected String m_legendTitleBarString;

  protected int m_visibleItemCount = 20;

  private int m_bufferWidth;
  private int m_bufferHeight;
  private Image m_bufferImage;
  private Graphics m_bufferGraphics;

  public AbstractAreaChart() {}

  public static Properties loadProperties(final String resourceName) {
    final Properties properties = new Properties();
    InputStream stream = null;
    try {
      stream = ScrollableAreaChart.class.getResourceAsStream(resourceName);
      properties.load(stream);
    } catch (final Exception e) {
      e.printStackTrace();
    } finally {
      IOCloserUtils.close(stream);
    }

    return properties;
  }

  /**
   * Returns dataset(List) with empty record
   *
   */
  public Dataset getEmptyDataset() {
    final Dataset ds = new Dataset();
    ds.setName("No applicable data");
    ds.addPoint(0, 0, "");
    ds.addPoint(0, 0, "");

    return ds;
  }

  protected void loadDatasets() {
    final List<Dataset> list = m_provider.getDatasetsAsList();
    m_thresholdDatasets = m_provider.getThreshholdDatasets();

    if (list.size() > 0) {
      // An absent parameter parses as false, so thresholds stay off unless explicitly enabled.
      m_hasThresholds = Boolean.parseBoolean(getParameter("hasThresholds"));

      m_datasets = ChartSupport.cloneDatasets(list);

      // The bucket count is taken from the first dataset only, so longer datasets are not
      // reflected in it.
      m_bucketCount = m_datasets[0].getData().size();

      // Only set when data exists; with no datasets it keeps its previous value.
      m_datasetCount = m_datasets.length + m_thresholdDatasets.size();
    }
    else {
      m_datasets = new Dataset[0];
      // The placeholder goes into the provider's list, not into m_datasets, which stays empty.
      list.add(getEmptyDataset());

      m_bucketCount = 0;
      m_hasThresholds = false;
    }
  }

  /**
   * Accounts for thresholds and planning thresholds when setting vertical
   * bounds, so that the Y axis is expanded to accommodate these values.
   *
   */
  public void initVerticalBounds() {
    // first check to see if we have to change maxYValue
    double maxValue = chart.getYAxis().getAxisEnd();
    final List<Dataset> datasets = m_provider.getDatasetsAsList();
    int bucketCount = 0;

    if (datasets.size() > 0) {
      bucketCount = datasets.get(0).getData().size();
    }

    double total;
    for (int i = 0; i < bucketCount; i++) {
      total = 0;

      for (final Dataset dataset : datasets) {
        // Skips any dataset that is too short for this bucket; later datasets are still added.
        if (i >= dataset.getData().size()) {
          continue;
        }

        total += dataset.getDataElementAt(i).getY();
      }

      maxValue = Math.max(total, maxValue);
    }

    if (m_hasThresholds) {
      // Locked on the shared threshold list, matching the drawing code that iterates the same
      // list.
      synchronized (m_thresholdDatasets) {
        for (final ThresholdDataset element : m_thresholdDatasets) {
          maxValue = Math.max(element.maxY(), maxValue);
        }
      }
    }

    // make sure our Yaxis is tall enough
    if (maxValue > chart.getYAxis().getAxisEnd()) {
      // Padding applies only when the data exceeds the current axis end; for example a stacked
      // total of 50 against an end of 40 gives 55.
      maxValue *= 1.1; // adding a little padding

      chart.getYAxis().setAxisEnd(maxValue);
    }
  }

  protected List<Dataset> createList() {
    final List<Dataset> legendItems = new ArrayList<>(Arrays
          .asList(m_datasets));

    // Threshold datasets follow the regular datasets, so legend order is data first, then
    // thresholds.
    legendItems.addAll(m_thresholdDatasets);

    return legendItems;
  }

  @Override
  public String getParameter(final String name) {
    String result = super.getParameter(name);

    // Applet parameters win; the loaded properties are only a fallback when the parameter is
    // absent.
    if (result == null) {
      if (m_properties != null && m_properties.containsKey(name)) {
        result = m_properties.getProperty(name);
      }
    }

    return result;
  }

  protected void createDataTransform() {
    m_dataTransform = new DataTransform((Chart) chart);
    // The boundary is cached here, so drawTheLine clips against the layout at the time this was
    // last called.
    m_rightBoundary = ChartSupport.getRightBoundary(chart);
  }

  protected void drawThresholdLines(final Graphics g) {
    final ColorPalette colorPalette = ColorPalette.getPalette("TH_PRIMARY");

    synchronized (m_thresholdDatasets) {
      for (final ThresholdDataset thData : m_thresholdDatasets) {
        final double[] thresholds = thData.getYValues();
        final Graphics2D g2 = ChartSupport.prepForThresholdDrawing(g);

        // Threshold datasets with any other internal name are drawn in whatever colour
        // prepForThresholdDrawing leaves.
        if (thData.getInternalName().equals("limitline")) {
          g2.setColor(colorPalette.getColorForHex("db3607"));
        }
        else if (thData.getInternalName().equals("planninglimitline")) {
          g2.setColor(colorPalette.getColorForHex("FFA500"));
        }

        drawThresholdLines(g2, thresholds);
      }
    }
  }

  protected abstract void drawThresholdLines(Graphics2D g, double[] thresholds);

  protected Point getDataPoint(final int i, final double value) {
    final Datum datum = new Datum(i, value, true, chart.getGlobals());
    return m_dataTransform.datumToPoint(datum);
  }

  protected Point drawTheLine(final Graphics2D g, final int theStartIndex,
        final int theStartPT, final int theEndIndex, final int theEndPT) {
    int fromX = theStartIndex;
    final int fromY = theStartPT;
    int toX = theEndIndex;
    final int toY = theEndPT;

    // Skip if beginning or ending points are off the chart
    if (fromX >= m_rightBoundary || fromX == toX && toX >= m_rightBoundary) {
      return new Point(toX, toY);
    }

    // Bound ending points off the chart
    if (toX > m_rightBoundary) {
      toX = m_rightBoundary;
    }

    final Color c = g.getColor();
    g.setColor(ColorPalette.getColorForHexTransparency("000000", 75));
    // A translucent black copy offset by one pixel gives the line a shadow; the real line is drawn
    // over it.
    g.drawLine(fromX + 1, fromY + 1, toX + 1, toY + 1);
    g.setColor(c);
    g.drawLine(fromX, fromY, toX, toY);

    return new Point(toX, toY);
  }

  @Override
  public void drawDataPopup(final Graphics g) {
    final Graphics2D g2 = (Graphics2D) g;

    g2.setStroke(new BasicStroke(1));
    super.drawDataPopup(g);
  }

  /**
   * Draws the threshold lines on top of the chart.
   *
   * @param graphics The graphics context to use for drawing my stuff.
   */
  public void drawMyStuff(final Graphics graphics) {
    drawThresholdLines(graphics);
  }

  /**
   * This method is called whenever the applet needs to paint itself. This uses
   * graphics buffering to minimize flickering.
   *
   * @param g The graphics context to use for painting.
   */
  @Override
  public void paint(final Graphics g) {
    //
    // Detect if we need to reset the buffer.
    if (m_bufferWidth != getSize().width || m_bufferHeight != getSize().height
          || m_bufferImage == null || m_bufferGraphics == null) {
      resetBuffer();
    }

    // If createImage returned no image, nothing is painted at all.
    if (m_bufferGraphics != null) {
      //
      // Clear the buffer and paint ourselves to the buffer.
      m_bufferGraphics.clearRect(0, 0, m_bufferWidth, m_bufferHeight);
      super.paint(m_bufferGraphics);

      //
      // Finally, put the image on the screen.
      if (g != null) {
        g.drawImage(m_bufferImage, 0, 0, this);
      }
    }
  }

  protected void shiftDatasets(final int offset) {
    m_offset = offset;

    // Copy the visible window of each master dataset into the chart's
    // dataset, renumbering the X values from zero.
    Dataset[] datasets = chart.getDatasets();

    for (int i = 0; i < m_datasets.length; i++) {
      List<Datum> data = datasets[i].getData();

      data.clear();

      List origData = m_datasets[i].getData();

      int counter = 0;
      // The bound is inclusive, so m_visibleItemCount + 1 points are copied; for example an offset
      // of 0 with 20 visible copies indices 0 to 20.
      for (int j = offset; j <= offset + m_visibleItemCount; ++j, ++counter) {
        // Indices outside the master data are skipped but still advance the counter, so a negative
        // offset leaves a gap at the start of X.
        if (j >= 0 && j < origData.size()) {
          Datum value = (Datum) origData.get(j);
          data.add(value);
          // This sets X on the master Datum object itself, so the shared Datum's X is changed as
          // well.
          data.get(data.size() - 1).setX(counter);
        }
      }
    }
  }

  //
  // PRIVATE METHODS
  //
  /**
   * This method resets the buffer for the case that the applet has been
   * resized.
   */
  private void resetBuffer() {
    //
    // Record the new dimension of the window.
    m_bufferWidth = getSize().width;
    m_bufferHeight = getSize().height;

    //
    // If there used to be a graphics context, get rid of it so that it
    // gets reclaimed by the garbage collector.
    if (m_bufferGraphics != null) {
      m_bufferGraphics.dispose();
      m_bufferGraphics = null;
    }

    //
    // If there used to be a buffered image, get rid of it so that it
    // gets reclaimed by the garbage collector.
    if (m_bufferImage != null) {
      m_bufferImage.flush();
      m_bufferImage = null;
    }

    //
    // Now create a new buffer of this size.
    m_bufferImage = createImage(m_bufferWidth, m_bufferHeight);
    // Assumes createImage returned an image; otherwise this throws.
    m_bufferGraphics = m_bufferImage.getGraphics();
  }

  protected void displayInfo(final Vector list) {
    boolean gotDat = false;

    for (int j = 0; j < list.size(); ++j) {
      final Object myObj = list.get(j);
      if (myObj instanceof Dataset) {
        // The last Dataset in the list sets the title, and the last Datum sets the labels.
        dwellTitleString = ((Dataset) myObj).getName();
      }
      if (myObj instanceof Datum) {
        dwellLabelXString = getDwellLabelXString((Datum) myObj);
        dwellLabelYString = getDwellLabelYString((Datum) myObj);
        dwellLabelY2String = getDwellLabelY2String((Datum) myObj);
        dwellLabelLabelString = getDwellLabelLabelString((Datum) myObj);
        gotDat = true;
      }
    }

    if (gotDat) {
      showDataPopup = true;
      paint(getGraphics());
    }
    else {
      showDataPopup = false;
      paint(getGraphics());
    }
  }
}
