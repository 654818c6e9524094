package com.pelsavia.pvapplets.common.charts;

import com.pelsavia.guisupport.charts.ChartSupport;
import com.pelsavia.pvapplets.common.JSThread;
import com.ve.kavachart.chart.AreaChart;
import com.ve.kavachart.chart.AxisInterface;
import com.ve.kavachart.chart.Dataset;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;

import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

/**
 * This class is an extension of AreaChart that includes a scrollbar for paging horizontally through datasets that
 * exceed
 * the chart width.
 */
public class ScrollableAreaChart extends AbstractAreaChart implements AdjustmentListener, Printable
{
	private static final long serialVersionUID = -4310175333252136952L;

	//
	// CONSTANTS
	//
	protected static final int MIN_CHART_WIDTH = 700;
	protected static final int COLUMN_WIDTH = 70;
	protected static final int MARGIN_SIZE = 50;
	protected static final int MAX_CHART_WIDTH = 9000;

	//
	// VARIABLES
	//
	/**
	 * internal reference to the supporting LegendFrame
	 */
	private LegendFrame m_legendFrame;

	/**
	 * used by printing process in run()
	 */
	private transient PrinterJob m_printerJob;

	/**
	 * chart scroll bar
	 */
	private Scrollbar m_scrollbar;
	private String m_legendTitle;
	private int m_pageCount = 0;

	/**
	 * initializes the applet and calls the super's init() so that all the defaults are set appropriately.
	 * The property file specified in the <i>properties</i> module parameter is read.
	 */
	public void init()
	{
		// ensure that we don't take up a bunch of memory for no reason
		ChartSupport.setMaxDatasets();

		// initialize color map, which will serve as a record of colors set in the order that datasets are assigned colors
		m_colorMap = new HashMap<>();

		m_properties = loadProperties(getParameter("properties"));

		// The provider is created before super.init(), so it can supply the datasets that
		// getMyOptions() reads.
		m_provider = new ChartDataProvider(getParameter("dataURL"));

		setDataProvider(m_provider);

		// turn off kavachart's legend -- we use our own legend
		m_properties.setProperty("legendOff", "true");

		// A missing legendTitleBarString parameter falls back to "Legend"; an empty string is kept
		// as given.
		m_legendTitleBarString = getParameter("legendTitleBarString");
		if (m_legendTitleBarString == null) {
			m_legendTitleBarString = "Legend";
		}

		// This may be null; it is passed to the legend frame unchanged.
		m_legendTitle = getParameter("legendTitle");
		//default kavachart init thing, initializes the chart
		super.init();
	}

	/**
	 * Add listeners to the separated legend window built with the AWT library
	 */
	private void addListeners() {
		if(m_legendFrame != null){

			// The method name is read once, when the listener is attached; later changes to the
			// parameter are not seen.
			final String methodName = getParameter("cookieMethodName");
			final Applet applet = this;
			m_legendFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					m_legendFrame.setVisible(false);
					// Closing the legend only hides it, so showLegend() can reopen the same frame.
					// The script call runs on its own low-priority thread so the window event is
					// not held up by it.
					if(methodName != null && methodName.trim().length() > 0)
					{
						JSThread thread = new JSThread(applet, methodName, new Object[]{"false"}, 0);
						thread.setPriority(Thread.MIN_PRIORITY);
						thread.start();
					}
				}
			});
		}
	}

	/*
	 * shows the legend frame and brings it to the front
	 */
	public void showLegend(){
		if(m_legendFrame != null){
			m_legendFrame.setVisible(true);
			m_legendFrame.toFront();
		}
	}

	/**
	 * Assigns colors, loads the datasets, sets up the axes and the scrollbar
	 * and calls super.getMyOptions() so that all the basic kavachart options
	 * are taken from the property file.
	 */
	public void getMyOptions() {

		// assign unique colors to all datasets
		ChartSupport.assignDatasetColors(chart.getDatasets(), getParameter("pColorPalette"), false, m_colorMap, chart.getNumDatasets());

		loadDatasets();

		// limit our visible items to the number of intervals between buckets
		if (m_bucketCount > 0 && m_bucketCount - 1 < m_visibleItemCount) {
			m_visibleItemCount = m_bucketCount - 1;
		}

		// turn off autoscaling because we want to set this ourself
		chart.getXAxis().setAutoScale(false);

		AreaChart areaChart = (AreaChart) chart;
		AxisInterface xAxis = areaChart.getXAxis();
		xAxis.setAxisStart(0d);
		xAxis.setAxisEnd(m_visibleItemCount);
		xAxis.setAxisStepSize(1d);
		xAxis.setMinTickVis(false);
		areaChart.getYAxis().setBarScaling(true);

		initVerticalBounds();
		areaChart.getArea().setDoClip(true);

		// Max is bucketCount - 1 because the last scroll position starts the final interval. With
		// 10 buckets and 4 visible, the value runs from 0 to 6.
		m_scrollbar = new Scrollbar(Scrollbar.HORIZONTAL, 0, m_visibleItemCount, 0, m_bucketCount - 1);
		setLayout(new BorderLayout());
		add("South", m_scrollbar);

		m_scrollbar.addAdjustmentListener(this);

		// do default option initialization
		super.getMyOptions();

		// create the legend when there are datasets
		if (m_datasetCount > 0)
			createLegend();

		// This runs last because it needs the final visible count. It divides by that count only
		// when the count is nonzero.
		calculatePageCount();
	}

	/**
	 * Determine the total number of pages there are. This value will be used 
	 * for printing preview.
	 */
	private void calculatePageCount(){
		if(m_bucketCount == 0){
			m_pageCount = 0;
		}
		else if(m_visibleItemCount <= 0 || m_bucketCount <= m_visibleItemCount){
			m_pageCount = 1;
		}else{
			// Ceiling division: 10 buckets with 4 per page gives 2 full pages plus 1 partial page,
			// so 3 pages.
			m_pageCount = m_bucketCount / m_visibleItemCount;
			if(m_bucketCount % m_visibleItemCount > 0 ){
				m_pageCount += 1;
			}
		}
	}

	/**
	 * Creates a LegendFrame to keep track of the legend. 
	 * It is a legend window that is separate from the chart.
	 */
	private void createLegend()
	{
		List<Dataset> datasets = createList();
		m_legendFrame = new LegendFrame(m_legendTitleBarString, datasets, m_hasThresholds, null);
		m_legendFrame.setTitleLabel(m_legendTitle);

		String showLegend = getParameter("showLegend");

		// Only the exact text "true" opens the legend at start; anything else leaves it hidden
		// until showLegend().
		if(showLegend != null && showLegend.equals("true"))
		{
			m_legendFrame.setVisible(true);
		}

		addListeners();
	}

	/**
	 * called when the applet window is closed or just leaving the page.
	 * The legend dialog is disposed
	 */
	public void stop()
	{
		if(m_legendFrame != null) {
			m_legendFrame.dispose();
		}
		super.stop();
	}

	/**
	 * do the normal dwell label until there's nothing in the chart
	 * 
	 * @override
	 */
	protected void doDwellLabel()
	{
		if (chart != null && m_datasetCount > 0)
			super.doDwellLabel();
	}

	/**
	 * Shift the datasets and repaint
	 * 
	 * @param g
	 *            the Graphics context in which to paint
	 */
	public void paint(Graphics g)
	{
		String errorMsg = m_provider.getErrorMessage();
		if (errorMsg != null && errorMsg.length() > 0)
		{
			ChartSupport.paintMessage(this, g, errorMsg);
			return;
		}

		// The datasets are shifted to the scrollbar position on every paint. Printing also shifts
		// them, so the next screen paint puts the view back to the scroll position.
		int scrollVal = m_scrollbar.getValue();
		shiftDatasets(scrollVal);
		super.paint(g);
	}

	/**
	 * The chart responds to adjustment events by scrolling
	 * 
	 * @param e
	 *            the scrollbar adjustment event
	 */
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		// keep the legend in front while scrolling the chart
		if (m_legendFrame != null)
			m_legendFrame.toFront();

		repaint(); // repaint on every scrolling adjustment
	}

	/**
	 * This method prints each page one by one.
	 *
	 * @return 0 if the page exists and the application can print that specific page, or 1 otherwise
	 * 
	 */
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
	{
		// This uses the job created in ChartPrintJob.run(). It is null if print() is reached some
		// other way.
		if (m_printerJob.isCancelled())
			return Printable.NO_SUCH_PAGE;

		if (pageIndex < m_pageCount)
		{
			Graphics2D g2d = (Graphics2D) graphics;
			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			g2d.scale(0.75, 0.75); // scaling it down so that it fits the page

			// this needs to be done in order to trick the chart painting process on that page
			int offset = pageIndex * m_visibleItemCount;

			shiftDatasets(offset);
			super.paint(g2d); // call only the paint method that outputs the chart graphics

			return Printable.PAGE_EXISTS;
		}
		return Printable.NO_SUCH_PAGE;
	}

	/**
	 * Invoke the print job
	 */
	public void invokePrint()
	{
		try
		{
			repaint();
			// The print job runs on the event dispatch thread and this call blocks until it
			// finishes. If this is called from the event dispatch thread itself, invokeAndWait
			// throws an Error.
			SwingUtilities.invokeAndWait(new ChartPrintJob());
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Prints the chart pages and then the legend.
	 */
	private class ChartPrintJob implements Runnable
	{
		public void run()
		{
			m_printerJob = PrinterJob.getPrinterJob();
			m_printerJob.setCopies(1);

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); // change the cursor to "wait cursor"

			// Double buffering is turned off while printing and turned back on after the try
			// block. Because the catch handles Exception, it is turned back on even when printing
			// fails.
			RepaintManager currentManager = RepaintManager.currentManager(m_legendFrame);
			currentManager.setDoubleBufferingEnabled(false);

			try
			{	
				PageFormat pageFormat = m_printerJob.defaultPage();
				pageFormat.setOrientation(PageFormat.LANDSCAPE);

				m_printerJob.setPrintable(ScrollableAreaChart.this, pageFormat);
				m_printerJob.print(); // print the chart

				if (m_legendFrame != null)
				{
					// The legend is printed as a second, separate job after all chart pages.
					m_printerJob.setPrintable(m_legendFrame);

					if (!m_legendFrame.isVisible())
					{
						m_legendFrame.setVisible(true);
						m_printerJob.print(); // the legend is hidden: show it only while printing
						m_legendFrame.setVisible(false);
					}else{// the legend is already visible
						m_printerJob.print(); 
					}
				}
			}
			catch (Exception e)
			{
				System.out.println("failed printing: " + e.getMessage());
			}
			currentManager.setDoubleBufferingEnabled(true);

			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // change the cursor to "default cursor"
		}
	}

	/**
	 * Draws the visible thresholds as connected line segments
	 */
	@Override
	protected void drawThresholdLines(Graphics2D g2, double[] thresholds)
	{
		if (thresholds.length == 0)
			return;

		createDataTransform();

		// Only thresholds inside the visible window are drawn. Point i is joined to point i + 1,
		// so the loop stops one before the end of the array.
		int lastDisplayedOffset = m_offset + m_visibleItemCount;
		int counter = 0;

		// go through each (visible) threshold
		for (int i = m_offset; i < thresholds.length - 1 && i < lastDisplayedOffset; ++i)
		{
			// The x position is relative to the window, counting from 0, while the index into the
			// thresholds array is absolute.
			Point dataPoint1 = getDataPoint(counter, thresholds[i]);
			Point dataPoint2 = getDataPoint(counter + 1, thresholds[i + 1]);

			drawTheLine(g2, dataPoint1.x, dataPoint1.y, dataPoint2.x, dataPoint2.y);
			counter++;
		}
	}
}
