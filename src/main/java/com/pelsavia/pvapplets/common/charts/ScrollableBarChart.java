package com.pelsavia.pvapplets.common.charts;

import com.pelsavia.guisupport.charts.ChartSupport;
import com.pelsavia.pvapplets.common.JSThread;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

/**
 * This class is an extension of BarChart that includes a scrollbar for paging horizontally through datasets that
 * exceed the chart width.  Each bar represents a unique data point.
 */
public class ScrollableBarChart extends AbstractBarChart implements AdjustmentListener, Printable
{
	private static final long serialVersionUID = 1630985821066449049L;

	protected static final int MIN_CHART_WIDTH = 700;
	protected static final int COLUMN_WIDTH = 70;
	protected static final int MARGIN_SIZE = 50;
	protected static final int MAX_CHART_WIDTH = 9000;

	// Internal reference to the supporting LegendFrame object
	private LegendFrame m_legendFrame;

	// chart scroll bar
	private Scrollbar m_scrollbar;

	private transient PrinterJob m_printerJob; // used by printing process in run()

	private String m_legendTitle;

	private int m_pageCount = 0;

	/**
	 * Initializes the applet and calls the super's init() so that all the defaults are set appropriately.
	 * The property file specified in the <i>properties</i> module parameter is read.
	 */
	public void init()
	{
		// This runs before the datasets load, so the limit applies to them.
		ChartSupport.setMaxDatasets(); // ensure that we don't take up a bunch of memory for no reason

		m_colorMap = new HashMap<>(); // used to assign colors to datasets

		// a properties file's URL is specified in the module parameter.
		m_properties = loadProperties(getParameter("properties"));

		m_provider = new ChartDataProvider(getParameter("dataURL"));

		setDataProvider(m_provider);

		// Customizable title for the legend dialog
		m_legendTitleBarString = getParameter("legendTitleBarString");
		// A missing legendTitleBarString parameter falls back to "Legend"; an empty string is kept
		// as given.
		if (m_legendTitleBarString == null)
			m_legendTitleBarString = "Legend";

		m_legendTitle = getParameter("legendTitle");

		m_properties.setProperty("legendOff", "true"); // turn off kavachart's legend--we use our own legend

		//default kavachart init thing, initializes the chart
		super.init();
	}

	/**
	 * Add listeners to the separated legend window built with the AWT library
	 */
	private void addListeners() {
		if(m_legendFrame != null){

			final String methodName = getParameter("cookieMethodName");
			final Applet applet = this;
			m_legendFrame.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent we) {
					// Closing the legend only hides it, so showLegend() can reopen the same frame.
					// The script call runs on its own low-priority thread so the window event is
					// not held up by it.
					m_legendFrame.setVisible(false);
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
	 * Assigns colors, loads the datasets, sets up the axis and the scrollbar
	 * and calls super.getMyOptions() so that all the basic kavachart options
	 * are taken from the property file.
	 */
	public void getMyOptions()
	{
		assignColors(); // assign colors to the datasets that we retrieved from the server

		loadDatasets();

		setDatasetTypes();

		/*
		 * the methods below had to be done because the number of datasets is not known until here.
		 */
		if (!Boolean.parseBoolean(getParameter("stackedBar")))
		{
			/*
			 * if stackedBar is not used and there are less than 20 bars in total, then set visible count as
			 * equaling to bucket count.
			 */
			if ((m_datasetCount * m_bucketCount) < 20)
				m_visibleItemCount = m_bucketCount;
			else
			{
				// Adjust visible count to take into account more datasets
				if (m_datasetCount > 0)
					m_visibleItemCount = Math.max(1, m_visibleItemCount / m_datasetCount);
			}
		}
		else
		{
			// Stacked bars use one column per bucket, so only the bucket count matters here.
			if (m_bucketCount < 20)
				m_visibleItemCount = m_bucketCount;
		}

		chart.getXAxis().setAxisStart(0d);
		chart.getXAxis().setAxisEnd(m_visibleItemCount);

		initVerticalBounds();

		// The bar chart's maximum is the full bucket count, not count - 1, because each bar fills
		// a whole slot. With 10 buckets and 4 visible, the value runs from 0 to 6.
		m_scrollbar = new Scrollbar(Scrollbar.HORIZONTAL, 0, m_visibleItemCount, 0, m_bucketCount);
		setLayout(new BorderLayout());

		// The scrollbar is always created and listened to, but it is added to the layout only when
		// the "scrollbar" parameter is "true". Without it the view stays at offset 0.
		if (Boolean.parseBoolean(getParameter("scrollbar")))
		{
			add("South", m_scrollbar);
		}

		m_scrollbar.addAdjustmentListener(this);

		super.getMyOptions(); // do default option initialization

		// create the legend when there are datasets
		if (m_datasetCount > 0)
			createLegend();

		// This runs last because it needs the final visible count. It divides by that count, so
		// the count must be nonzero whenever bucketCount exceeds it.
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
		else if(m_bucketCount <= m_visibleItemCount){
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
	 * Creates a LegendFrame to keep track of the legend that is separated from the chart
	 */
	private void createLegend()
	{
		// create a combined dataset list for the legend frame
		List<Dataset> legendItems = new ArrayList<Dataset>(Arrays.asList(m_datasets));
		// Threshold datasets follow the bar datasets. The dataset count is passed so the frame can
		// tell where bars end and thresholds begin.
		legendItems.addAll(m_thresholdDatasets);

		m_legendFrame = new LegendFrame(m_legendTitleBarString, legendItems, m_hasThresholds, m_datasetCount);
		m_legendFrame.setTitleLabel(m_legendTitle);

		String showLegend = getParameter("showLegend");

		if(showLegend != null && showLegend.equals("true"))
		{
			m_legendFrame.setVisible(true);
		}

		addListeners();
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

		int scrollVal = m_scrollbar.getValue();
		shiftDatasets(scrollVal);
		super.paint(g);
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
	 * Prints the chart pages and then the legend, then resets the offset.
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

				m_printerJob.setPrintable(ScrollableBarChart.this, pageFormat);
				m_printerJob.print(); // print the chart

				if (m_legendFrame != null)
				{
					m_printerJob.setPrintable(m_legendFrame);

					if (!m_legendFrame.isVisible())
					{
						m_legendFrame.setVisible(true);
						m_printerJob.print(); // the legend is hidden: show it only while printing
						m_legendFrame.setVisible(false);
					}else
					{
						m_printerJob.print(); // the legend is already visible
					}
				}
			}
			catch (Exception e)
			{
				System.out.println("failed printing: " + e.getMessage());
			}

			// After printing, the offset is reset to 0. The next paint shifts the data back to the
			// scrollbar value anyway.
			m_offset = 0;
			currentManager.setDoubleBufferingEnabled(true);
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // change the cursor to "default cursor"
		}
	}

	/**
	 * Draws a step-like threshold
	 */
	protected void drawThresholdLines(Graphics2D g2, double[] thresholds)
	{
		if (thresholds.length == 0)
			return;

		createDataTransform();

		// The step starts at the left edge, at the level of the threshold just before the window,
		// or at index 0 when the offset is 0.
		Point dataPoint = getDataPoint(0, thresholds[Math.max(m_offset - 1, 0)]);

		Point fromPoint = new Point(m_leftBoundary, dataPoint.y);

		if (thresholds.length > 1)
		{
			// Each horizontal step ends half a column before its data point, so the rise falls
			// between two bars.
			int halfDistance = (chart.getWidth() / chart.getXAxis().getNumLabels()) / 2;
			int lastDisplayedOffset = m_offset + m_visibleItemCount;

			// The counter starts at 1 because column 0 is used by the starting point at the left
			// edge.
			for (int i = m_offset, counter = 1; i < thresholds.length && i < lastDisplayedOffset; ++i, ++counter)
			{
				dataPoint = getDataPoint(counter, thresholds[i]);

				/*
				 * draw vertical step
				 */
				fromPoint = drawTheLine(g2, fromPoint.x, fromPoint.y, fromPoint.x, dataPoint.y);
				/*
				 * draw horizontal step
				 */
				fromPoint = drawTheLine(g2, fromPoint.x, fromPoint.y, dataPoint.x - halfDistance, dataPoint.y);
			}
		}

		// The last level is carried on to the right edge. If there is only one threshold, this is
		// a single flat line.
		dataPoint = new Point(m_rightBoundary, dataPoint.y);
		drawTheLine(g2, fromPoint.x, fromPoint.y, dataPoint.x, dataPoint.y);
	}
}
