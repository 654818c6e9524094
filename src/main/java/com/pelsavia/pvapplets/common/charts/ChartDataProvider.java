package com.pelsavia.pvapplets.common.charts;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.guisupport.charts.ThresholdDataset;
import com.ve.kavachart.chart.Dataset;

import java.awt.Color;
import java.io.BufferedOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

/**
 * Provides data to the charts
 * from a URL location. Location is passed in
 * property "dataURL" must be set.
 */
public class ChartDataProvider implements AbstractChartDataProvider
{	
	private List<? extends Color> m_colors;
	private List<Dataset> m_datasets;
	private List<ThresholdDataset> m_threshholdDatasets = new ArrayList<ThresholdDataset>();
	private String m_errorMessage;
	private Map<String, String> m_preferences = null;

	private String m_url;

	/**
	 * Nothing is fetched here. The first call to a getter fetches the data.
	 */
	public ChartDataProvider(String url) {
		m_url = url;
	}

	/**
	 * Returns the Datasets, loading them first if needed.
	 * @return the list of datasets
	 */
	@SuppressWarnings("unchecked")
	public List<Dataset> getDatasetsAsList() {
		if( m_datasets == null )
			fetchData();
		return m_datasets;
	}
	
	/**
	 * This method will return an Enumeration of Datasets
	 * @return Enumeration
	 */
	@SuppressWarnings("unchecked")
	public Enumeration<Dataset> getDatasets()
	{
		if( m_datasets == null )
			fetchData();
		return Collections.enumeration(m_datasets);
	}

	/**
	 * get the colors of the generated datasets.
	 * @return the list of colors
	 */
	public List<? extends Color> getDatasetColors()
	{
		if (m_datasets == null) {
			fetchData();
		}
		return m_colors;
	}

	@SuppressWarnings("unchecked")
	public void fetchData()
	{
		ObjectOutputStream parameterValues = null;

		try {			

			// When preferences are set, they are sent as a serialized object in the request body
			// before the response is read. Otherwise a plain request is made.
			URL url = new URL(m_url);
			URLConnection conn = url.openConnection();
			if(getPreferences() != null)
			{
				conn.setDoOutput(true);
				conn.setDoInput(true);
				conn.setAllowUserInteraction(false);
				conn.setUseCaches(false);
				conn.setRequestProperty ("Content-Type", "application/x-java-serialized-object");
				parameterValues = new ObjectOutputStream( new BufferedOutputStream(conn.getOutputStream()));
				parameterValues.writeObject( getPreferences());
				parameterValues.flush();
			}			
			// The response must hold, in this order, a list of datasets, a list of colors and a
			// UTF string. If reading fails after the datasets, the colors and error message keep
			// their old values.
			ObjectInputStream ois = new ObjectInputStream(conn.getInputStream());			
			m_datasets = (List<Dataset>) ois.readObject();
			filterThresholds();
			m_colors = (List<Color>) ois.readObject();			
			m_errorMessage = ois.readUTF();			
			ois.close();
		}
		catch( Exception e ) {
			e.printStackTrace();
			// a failed fetch leaves no datasets, which the charts show as an empty chart
			if( m_datasets == null )
				m_datasets = new ArrayList<Dataset>();
		} finally {
			IOCloserUtils.close(parameterValues);
		}
	}
	
	@SuppressWarnings("unchecked")
	private void filterThresholds() {
		// Threshold datasets are taken only from the last two positions, never from index 0. After
		// a removal, i-- re-checks the same index, which now holds the next element.
		for (int i = m_datasets.size() - 2; i < m_datasets.size(); i++) {
			if (i > 0) {
				Object dataset = m_datasets.get(i);
				if (dataset instanceof ThresholdDataset) {
					m_threshholdDatasets.add((ThresholdDataset)dataset);
					m_datasets.remove(dataset);
					i--;
				}
			}
		}	
	}

	public String getUniqueIdentifier()
	{
		return null;
	}

	@SuppressWarnings("unchecked")
	public String getErrorMessage()
	{
		if( m_datasets == null )
			fetchData();
		return m_errorMessage;
	}

	public Map<String, String> getPreferences()
	{
		return m_preferences;
	}

	public void setPreferences(Map<String, String> preferences)
	{
		m_preferences = preferences;
	}

	public List<ThresholdDataset> getThreshholdDatasets() {
		return m_threshholdDatasets;
	}

}
