package com.pelsavia.pvapplets.common.charts;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.guisupport.charts.ChartSupport;
import com.pelsavia.guisupport.charts.ColorPalette;
import com.pelsavia.guisupport.charts.ThresholdDataset;
import com.ve.kavachart.applet.barLineApp;
import com.ve.kavachart.chart.AxisInterface;
import com.ve.kavachart.chart.BarLineChart;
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
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Bar chart based on KavaChart's barLineApp. It takes an
 * AbstractChartDataProvider for its data; threshold datasets are drawn as lines
 * and taken into account for the vertical bounds.
 * <p>
 * This class includes scrolling capabilities.
 */
public abstract class AbstractBarChart extends barLineApp {
  private static final long serialVersionUID = 3772760428978839964L;
  protected static final int DEFAULT_MAX_ITEMS_PER_PAGE = 20;

  protected Dataset[] m_datasets;
  protected AbstractChartDataProvider m_provider;

  protected DataTransform m_dataTransform;
  protected Properties m_properties;

  protected boolean m_hasThresholds;
  protected int m_bucketCount;
  protected int m_datasetCount;

  protected List<ThresholdDataset> m_thresholdDatasets;

  protected int m_leftBoundary;
  protected int m_rightBoundary;
  protected String m_legendTitleBarString;

  /**
   * Index of the first visible item; -1 until the datasets are shifted.
   */
  protected int m_offset = -1;

  protected HashMap<String, String> m_colorMap;
  protected int m_visibleItemCount = DEFAULT_MAX_ITEMS_PER_PAGE;

  private int m_bufferWidth;
  private int m_bufferHeight;
  private Image m_bufferImage;
  private Graphics m_bufferGraphics;

  public AbstractBarChart() {
  }

  public static Properties loadProperties(final String resourceName) {
    final Properties properties = new Properties();
    InputStream stream = null;
    try {
      stream = ScrollableBarChart.class.getResourceAsStream(resourceName);
      properties.load(stream);
    } catch (final Exception e) {
      e.printStackTrace();
    } finally {
      IOCloserUtils.close(stream);
    }

    return properties;
  }

  protected void loadDatasets() {
    final List<Dataset> datasetList = m_provider.getDatasetsAsList();
    m_thresholdDatasets = m_provider.getThreshholdDatasets();
    Dataset dataset = null;

    /*
     * Use the provider's data if there are any datasets or threshold datasets;
     * otherwise fall back to an empty placeholder dataset.
     */
    if (datasetList.size() > 0 || m_thresholdDatasets.size() > 0) {
      m_hasThresholds = Boolean.parseBoolean(getParameter("hasThresholds"));

      m_datasets = ChartSupport.cloneDatasets(datasetList);

      // we can have different buckets per set so we need to find
      // the largest
      int numBuckets = 0;
      // Datasets may differ in length; for example lengths 12, 15 and 9 give 15 buckets.
      for (final Dataset element : m_datasets) {
        dataset = element;

        final int datasets = dataset.getData().size();
        numBuckets = Math.max(numBuckets, datasets);
      }

      // if we have threshold datasets, we should check them too.
      // we can have different buckets per set so we need to find
      // the largest
      for (final Dataset element : m_thresholdDatasets) {
        dataset = element;

        final int datasets = dataset.getData().size();
        numBuckets = Math.max(numBuckets, datasets);
      }
      m_bucketCount = numBuckets;

      m_datasetCount = m_datasets.length + m_thresholdDatasets.size();
    }
    else {
      m_datasets = new Dataset[0];
      // The placeholder goes into the provider's list, not into m_datasets, which stays empty.
      datasetList.add(getEmptyDataset());

      m_bucketCount = 0;
      m_hasThresholds = false;
    }
  }

  /**
   * Returns dataset(List) with empty record
   */
  public Dataset getEmptyDataset() {
    final Dataset ds = new Dataset();
    ds.setName("No applicable data");
    ds.addPoint(0, 0, "");
    return ds;
  }

  /**
   * Accounts for thresholds and planning thresholds when setting vertical
   * bounds, so that the Y axis is expanded to accommodate these values.
   */
  public void initVerticalBounds() {
    final AxisInterface axis = chart.getYAxis();
    final Boolean isStacked = Boolean.valueOf(getParameter("stackedBar"));

    final double[] minMax = new double[2];
    int size = 0;

    // A NaN axis bound would poison the Math.min and Math.max comparisons, so it is set to 0
    // first.
    if (Double.isNaN(axis.getAxisStart())) {
      axis.setAxisStart(0);
    }

    if (Double.isNaN(axis.getAxisEnd())) {
      axis.setAxisEnd(0);
    }

    minMax[0] = axis.getAxisStart();
    minMax[1] = axis.getAxisEnd();

    if (m_datasets.length > 0) {
      final Dataset dataset = m_datasets[0];
      size = dataset.getData().size();
    }

    // If we don't have any records then we don't need to bother.
    if (size == 0) {
      return;
    }

    // Unboxing relies on Boolean.valueOf, which gives false for a missing parameter.
    if (!isStacked) {
      for (final Dataset dataset : m_datasets) {
        minMax[0] = Math.min(dataset.minY(), minMax[0]);
        minMax[1] = Math.max(dataset.maxY(), minMax[1]);
      }

      // Thresholds are always applied to unstacked bars, whereas stacked bars apply them only when
      // m_hasThresholds is set.
      for (final Dataset threshDataset : m_thresholdDatasets) {
        minMax[0] = Math.min(threshDataset.minY(), minMax[0]);
        minMax[1] = Math.max(threshDataset.maxY(), minMax[1]);
      }
    }
    else {
      calculateAggregateMinMaxFromDataset(minMax);

      if (m_hasThresholds) {
        applyThresholdDatasetsToMinMax(m_thresholdDatasets, minMax);
      }
    }

    // now set our new values
    axis.setAxisStart(minMax[0]);
    if (minMax[1] > axis.getAxisEnd()) {
      axis.setAxisEnd(minMax[1] * 1.1);
    }
  }

  protected void calculateAggregateMinMaxFromDataset(final double[] minMax) {
    int size = 0;
    for (final Dataset dataset : m_datasets) {
      size = Math.max(size, dataset.getData().size());
    }

    for (int i = 0; i < size; i++) {
      double totalPos = 0.0;
      double totalNeg = 0.0;

      for (final Dataset dataset : m_datasets) {
        // Skips any dataset that is too short for this bucket; later datasets are still added.
        if (i >= dataset.getData().size()) {
          continue;
        }

        final double value = dataset.getDataElementAt(i).getY();

        // Negative and positive values are stacked separately; for example values 5, -3 and 4 give
        // totals of 9 and -3.
        if (value < 0) {
          totalNeg += value;
        }
        else {
          totalPos += value;
        }
      }
      minMax[0] = Math.min(totalNeg, minMax[0]);
      minMax[1] = Math.max(totalPos, minMax[1]);
    }
  }

  protected void applyThresholdDatasetsToMinMax(
        final List<ThresholdDataset> thresholdDatasets, final double[] minMax) {
    double max;
    double min;

    synchronized (thresholdDatasets) {
      for (final ThresholdDataset dataset : thresholdDatasets) {
        if (dataset.getData().size() > 0) {
          min = dataset.minY();
          max = dataset.maxY();

          minMax[0] = Math.min(min, minMax[0]);
          minMax[1] = Math.max(max, minMax[1]);
        }
        else {
          System.out.println("WARNING: Threshold data missing");
        }
      }
    }
  }

  /**
   * Skips the dwell label when there is no chart or no datasets, to avoid an
   * NPE.
   */
  @Override
  protected void doDwellLabel() {
    // With no datasets at all, the dwell label is skipped entirely.
    if (chart != null && m_datasetCount > 0) {
      super.doDwellLabel();
    }
  }

  @Override
  public String getParameter(final String param) {
    String result = super.getParameter(param);

    if (result == null) {
      // Fall back to the loaded properties.
      if (m_properties != null && m_properties.containsKey(param)) {
        result = m_properties.getProperty(param);
      }
    }

    return result;
  }

  /**
   * Draws a shadowed line, clipped to the chart's left and right boundaries.
   */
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

    // Bound ending points within the chart
    if (toX < m_leftBoundary) {
      // all of line is off chart
      return new Point(toX, toY);
    }

    if (fromX < m_leftBoundary) {
      // starting point is off chart but part of line is visible
      toX -= m_leftBoundary - fromX;
      fromX = m_leftBoundary;
    }

    if (toX > m_rightBoundary) {
      toX = m_rightBoundary;
    }
    final Color c = g.getColor();
    g.setColor(ColorPalette.getColorForHexTransparency("000000", 75));
    g.drawLine(fromX + 1, fromY + 1, toX + 1, toY + 1);
    g.setColor(c);
    g.drawLine(fromX, fromY, toX, toY);

    return new Point(toX, toY);
  }

  protected void createDataTransform() {
    m_dataTransform = new DataTransform((Chart) chart);
    m_leftBoundary = ChartSupport.getLeftBoundary(chart);
    m_rightBoundary = ChartSupport.getRightBoundary(chart);
  }

  /**
   * Sets the data allocation of every dataset of the chart to 0.
   */
  protected void setDatasetTypes() {
    final BarLineChart barLineChart = (BarLineChart) chart;
    final int datasetCount = barLineChart.getNumDatasets();

    // Avoid a panic when nothing is added yet.
    if (datasetCount == 0) {
      return;
    }

    for (int i = 0; i < datasetCount; i++) {
      barLineChart.dataAllocation[i] = 0;
    }
  }

  protected void drawThresholdLines(final Graphics g) {
    final ColorPalette colorPalette = ColorPalette.getPalette("TH_PRIMARY");

    synchronized (m_thresholdDatasets) {
      for (final ThresholdDataset thData : m_thresholdDatasets) {
        final double[] thresholds = thData.getYValues();
        final Graphics2D g2 = ChartSupport.prepForThresholdDrawing(g);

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

  @Override
  public void drawDataPopup(final Graphics g) {
    // Thresholds are drawn here before the popup, so the popup stays on top of them.
    drawThresholdLines(g);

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

  protected void assignColors() {
    final boolean individualColors = "true".equals(
          getParameter("individualColors"));

    // If an explicit colormap has been passed in from our provider then use
    // that.
    final List datasetColors = m_provider.getDatasetColors();

    if (datasetColors != null && datasetColors.size() > 0) {
      ChartSupport.assignDatasetColors(chart, datasetColors,
            individualColors);
    }
    else {
      // Assign colors from pre-built palettes
      final String paletteName = getParameter("pColorPalette");

      ChartSupport.assignDatasetColors(chart.getDatasets(), paletteName,
            individualColors, m_colorMap, chart.getNumDatasets());
    }
  }

  public void shiftDatasets(final int offset) {
    m_offset = offset;

    // Copy the visible window of each master dataset into the chart's
    // dataset.
    final Dataset[] datasets = chart.getDatasets();

    for (int i = 0; i < m_datasets.length; i++) {
      final Vector data = datasets[i].getData();
      final Vector origData = m_datasets[i].getData();

      data.clear();

      int counter = 0;
      // The bound is exclusive, so exactly m_visibleItemCount points are copied, and their X
      // values are left unchanged.
      for (int j = offset; j < offset + m_visibleItemCount; ++j, ++counter) {
        if (j >= 0 && j < origData.size()) {
          data.add(origData.get(j));
        }
      }
    }
  }

  //
  // PUBLIC METHODS
  //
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
    m_bufferGraphics = m_bufferImage.getGraphics();

  }

  protected void displayInfo(final Vector list) {
    boolean gotDat = false;

    for (int j = 0; j < list.size(); ++j) {
      final Object myObj = list.get(j);
      if (myObj instanceof Dataset) {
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
