/*
 * A pie chart applet that loads its slices from a ChartDataProvider reading the dataURL parameter,
 * then colors, paints and prints them. init loads a properties resource first, and getParameter
 * falls back to it for any applet parameter that is left unset. init then builds the provider,
 * keeps its first dataset and only after that calls the superclass init. Printing runs
 * ChartPrintJob on the event dispatch thread, and that job stores the PrinterJob which print later
 * checks.
 */
package com.pelsavia.pvapplets.common.charts;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.guisupport.charts.ChartSupport;
import com.pelsavia.guisupport.charts.ColorPalette;
import com.ve.kavachart.applet.spinningPie;
import com.ve.kavachart.chart.Dataset;
import com.ve.kavachart.chart.Datum;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Properties;

import javax.swing.SwingUtilities;

/**
 * The Class BasePieChart.
 */
@SuppressWarnings("deprecation")
public class BasePieChart extends spinningPie implements Printable {
	private static final long serialVersionUID = -712475910844512729L;
	/**
	 * The provider fetches its data on first use. loadDataset, assignColors and paint all read it,
	 * so init must set it before any of them run.
	 */
	private transient ChartDataProvider m_provider;
	private Dataset m_dataset;
	transient PrinterJob printerJob;
	private Properties m_properties;

	/* (non-Javadoc)
	 * @see com.ve.kavachart.applet.spinningPie#init()
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void init() {
		// m_properties is still null at this point, so the resource name can come only from the
		// applet parameter. Later getParameter calls can fall back to the file loaded here.
		m_properties = loadProperties(getParameter("properties"));
		m_provider = new ChartDataProvider(getParameter("dataURL"));
		setDataProvider(m_provider);		
		loadDataset();
		// This is set after loading but before super.init. A later getParameter("legendOff") then
		// returns "true" unless the applet itself supplies that parameter.
		m_properties.setProperty("legendOff", "true");
		super.init();
	}

	/**
	 * Load properties.
	 *
	 * @param resourceName the resource name
	 * @return the properties
	 */
	public static Properties loadProperties(String resourceName) {
		Properties properties = new Properties();
		InputStream stream = null;
		
		try {
			// A missing resource or a null name throws, and the exception is caught. The method
			// then returns an empty Properties instead of failing init.
			stream = BasePieChart.class.getResourceAsStream(resourceName);
			properties.load(stream);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOCloserUtils.close(stream);
		}
		return properties;
	}

	/**
	 * Load Dataset from provider
	 */	
	private void loadDataset() {
		List<Dataset> datasetList = m_provider.getDatasetsAsList();
		if (datasetList.size() > 0) {
			m_dataset = datasetList.get(0);
			// An empty first dataset gets one zero-valued point labelled with the NoData text, so
			// the pie has a single slice that carries the message.
			if (m_dataset.getYValues().length == 0) {
				String name = getParameter("NoData");
				m_dataset.setName(name);
				m_dataset.addPoint(0, 0, name);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ve.kavachart.applet.spinningPie#getMyOptions()
	 */
	@Override
	public void getMyOptions() {
		assignColors();
		super.getMyOptions();
	}
	
	/* (non-Javadoc)
	 * @see com.ve.kavachart.applet.spinningPie#doDwellLabel()
	 */
	@Override
	protected void doDwellLabel() {
		// Dwell labels appear only when there are two or more slices, so the single NoData
		// placeholder never gets one.
		if (chart != null && m_dataset != null && m_dataset.getData().size() > 1) {
			super.doDwellLabel();
		}
	}

	 @Override
	public String getParameter(String param) {
		String result = super.getParameter(param);
		// Applet parameters take priority, and the properties file only fills the gaps. A key
		// found in neither place returns null.
		if (result == null && m_properties != null && m_properties.containsKey(param)) {
			result = m_properties.getProperty(param);
		}
		return result;
	}

	
	/**
	 * Assign colors.
	 */
	@SuppressWarnings("unchecked")
	protected void assignColors() {	
		if (m_dataset != null) {
			List<? extends Color> datasetColors = m_provider.getDatasetColors();
			if (datasetColors != null && datasetColors.size() > 0) {
				List<Datum> data = m_dataset.getData();
				// Provider colors are matched to slices by position, so datum i takes color i.
				// When the provider has no colors, the pColorPalette parameter names the palette
				// instead.
				for (int i = 0; i < data.size(); i++) {
					Datum datum = data.get(i);
					ChartSupport.assignColorToGc(datum.getGc(), datasetColors.get(i), -1);				
				}
			}
			else {
				String paletteName = getParameter("pColorPalette");
				ChartSupport.assignColorsToDatum(m_dataset.getData(), ColorPalette.getPalette(paletteName), false, null);
			}
		}
	}

	/**
	 * Prints the chart on the event dispatch thread.
	 */
	public void invokePrint() {
		try {
			SwingUtilities.invokeAndWait(new ChartPrintJob());
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.ve.kavachart.applet.spinningPie#paint(java.awt.Graphics)
	 */
	@Override
	public void paint(java.awt.Graphics g) {
		String errorMsg = m_provider.getErrorMessage();
		// When the provider reports an error, its message is drawn in place of the whole chart.
		if( errorMsg != null && errorMsg.length() > 0 )
		{
			ChartSupport.paintMessage(this, g, errorMsg);
			return;
		}
		super.paint(g);
	}

	/**
	 * The Class ChartPrintJob.
	 */
	private class ChartPrintJob implements Runnable {
		
		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			// The job is stored on the chart because print reads it to check for cancellation, so
			// this run must happen before print is called.
			BasePieChart.this.printerJob = PrinterJob.getPrinterJob();
			BasePieChart.this.printerJob.setCopies(1);
			BasePieChart.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			try { 
				PageFormat pageFormat = BasePieChart.this.printerJob.defaultPage();
				pageFormat.setOrientation(PageFormat.LANDSCAPE);
				BasePieChart.this.printerJob.setPrintable(BasePieChart.this, pageFormat);
				BasePieChart.this.printerJob.print();
			} catch (Exception e) {
				System.out.println("failed printing: " + e.getMessage());
			}
			// This line is reached after a successful print and after a caught exception, so the
			// wait cursor is reset in both cases.
			BasePieChart.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	} 

	/* (non-Javadoc)
	 * @see java.awt.print.Printable#print(java.awt.Graphics, java.awt.print.PageFormat, int)
	 */
	@Override
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
		// Returning 1 (Printable.NO_SUCH_PAGE) ends the job once it has been cancelled.
		if (printerJob.isCancelled()) {
			return 1;
		}
		if (pageIndex < 1) {
			Graphics2D g2d = (Graphics2D) graphics;
			// Shifts the origin to the printable area and scales the chart to 90 percent. Only
			// page index 0 is drawn.
			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			g2d.scale(0.9, 0.9);
			paint(g2d);
			return 0;
		} 
		return 1;
	}
}
