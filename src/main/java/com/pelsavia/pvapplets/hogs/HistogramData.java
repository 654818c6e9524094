package com.pelsavia.pvapplets.hogs;

import java.awt.Color;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A container class to store all of the information required to
 *	represent a histogram. Contains data structures for bars, 
 *	cumulative lines and raw lines plus relevant metadata.
 *	
 *	This class is intended to store data structures only! Any
 *	information related to how the HOGS applet itself works
 *	should go in the corresponding SpreadData class.
 *	
 *	In other words, this is a pure data class.
 */
public class HistogramData
{
	
	// value labels along the axis of the cumulative lines
	private String[] m_cValuelabels;
	// value labels along the axis of the bars
	private String[] m_valuelabels;
	// labels for the value that the bars, lines and stacks themselves represent
	private String[] m_labels;

	// The shared data class among all of the controller
	// and view classes
	private SpreadData m_data;
	// does the hogs data include tag info or not?
	private boolean m_gotTags;
	// number of time units in the histogram
	private int m_iTimeUnitCount;
	// the dataDate field for the histogram
	private float m_dataDate = -1;
	// the multiplier for cumulative lines
	private float m_fCumFactor = 10.0f;	
	// startOffset can be used to specify the start of the histogram
	private float m_startOffset = -1;
	//determines if the histogram legend is shown
	private boolean m_bShowLegend = true;
	
	// The max Y value used to represent a line or bar
	private double m_iMaxValue;
	// The min Y value used to represent a line or bar
	private double m_iMinValue;
	
	// stores the cumulative lines
	private List<CumDisplayField> m_cLines;
	
	// holds the stacks of bars
	private List<PrmBarStack> m_stacks;
	
	// keeps list of DisplayFields for each spread field
	private List<DisplayField> m_lines;

public HistogramData(int timeUnitCount, SpreadData data) {
	m_data = data;
	m_iTimeUnitCount = timeUnitCount;
	m_stacks = new Vector<PrmBarStack>();
	m_lines = new Vector<DisplayField>();
	m_cLines = new Vector<CumDisplayField>();
	// Each axis holds exactly six labels, so setVLabel and setCVLabel accept indices 0 to 5 only.
	m_valuelabels = new String[6];
	m_cValuelabels = new String[6];
	m_iMinValue = 0.0f;	
}

// does the hogs data include tag info or not?
public void setGotTags(boolean gotTags) {
	m_gotTags = gotTags;
}

public boolean getGotTags() {
	return m_gotTags;
}

public float getDataDate() {
	return m_dataDate;
}

public void setDataDate(float dataDate) {
	this.m_dataDate = dataDate;
}

public float getStartOffset() {
	return m_startOffset;
}

public void setStartOffset(float startOffset) {
	this.m_startOffset = startOffset;
}

public void setTimeUnitCount(int timeUnitCount) {
	m_iTimeUnitCount = timeUnitCount;
}

public int getTimeUnitCount() {
	return m_iTimeUnitCount;
}

public double getMaxValue() {
	return m_iMaxValue;
}

public void setMaxValue(double maxValue) {
	// Zero or negative maximums become 1.0, so the value axis never scales by zero or a negative
	// range.
	if(maxValue <= 0.0 ) {
		this.m_iMaxValue = 1.0;
	}
	else {
		this.m_iMaxValue = maxValue;
	}
}

public double getMinValue() {
	return m_iMinValue;
}

public void setMinValue(double minValue) {
	this.m_iMinValue = minValue;
}

public boolean isShowLegend() {
	return m_bShowLegend;
}

public void setShowLegend(boolean showLegend) {
	this.m_bShowLegend = showLegend;
}

public float getCumFactor() {
	return m_fCumFactor;
}

public void setCumFactor(float factor) {
	this.m_fCumFactor = factor;
}

public void setCumFactor(int factor) {
	this.setCumFactor((float)factor);
}

public Iterator<PrmBarStack> getStackElements() {
	return m_stacks.iterator();
}

/**
 * Reports an error in the raw data through the shared SpreadData.
 */
public void makeIntoException(String msg) {
	m_data.makeIntoException(msg);
}

public PrmBarStack getStackAt(int index) {
	return m_stacks.get(index);
}

public void addStack(PrmBarStack bs) {
	m_stacks.add(bs);
}

public void addStack() {
	PrmBarStack pbs = new PrmBarStack();
	addStack(pbs);
}

public PrmBarStack topStack() {
	// This throws when no stack exists, so addStack must be called before topStack or addBar.
	return m_stacks.get(m_stacks.size() - 1);
}

public int getStackCount() {
	return m_stacks.size();
}

public int getBarCount() {
	int iBarCount = 0;
	PrmBarStack pbs = null;

	for (Iterator<PrmBarStack> stacks = getStackElements(); stacks.hasNext(); ) {
		pbs = stacks.next();
		iBarCount += pbs.getBarCount();
	}

	return iBarCount;
}

public void addBar(DisplayField df) {
	m_stacks.get(m_stacks.size() - 1).addBar(df);		
}

public String[] getFieldStringValues(int time) {
	
	Iterator<PrmBarStack> stacks = getStackElements();
	int index = 0;
	// Values are collected in a fixed order: bars in stack order, then lines, then cumulative
	// lines. getColors and resetHistogramLabels use the same order, so their entries correspond
	// position for position.
	final int total = getBarCount() + getLineCount() + getCLineCount();
	String[] values = new String[total];
	int[] valOrd = new int[total];
	
	DisplayField dfTmp = null;
	while (stacks.hasNext()) {
		Iterator<DisplayField> bars = stacks.next().getBars();
		while (bars.hasNext()) {
			dfTmp = bars.next();
			values[index] = dfTmp.getDatumLabel(time);
			valOrd[index] = dfTmp.getLabelOrder();
			index++;
		}
	}

	Iterator<DisplayField> lines = getLineElements();
	while (lines.hasNext()) {
		dfTmp = lines.next();
		values[index] = dfTmp.getDatumLabel(time);
		valOrd[index] = dfTmp.getLabelOrder();
		index++;
	}		

	Iterator<CumDisplayField> clines = getCumulativeLines();
	while(clines.hasNext()) {
		dfTmp = clines.next();
		values[index] = dfTmp.getDatumLabel(time);
		valOrd[index] = dfTmp.getLabelOrder();
		index++;
	}
	
	return (String[])orderedSort(values, valOrd, new String[total]);
}

public Color[] getColors() {
	
	Iterator<PrmBarStack> stacks = getStackElements();
	int index = 0;
	final int total = getBarCount() + getLineCount() + getCLineCount();
	Color[] colors = new Color[total];
	int[] colOrd = new int[total];
	
	DisplayField dfTmp = null;
	while (stacks.hasNext()) {
		Iterator<DisplayField> bars = stacks.next().getBars();
		while (bars.hasNext()) {
			dfTmp = bars.next();
			colors[index] = dfTmp.getColor();
			colOrd[index] = dfTmp.getLabelOrder();
			index++;
		}
	}
	
	Iterator<DisplayField> lines = getLineElements();
	while(lines.hasNext()) {
		dfTmp = lines.next();
		colors[index] =  dfTmp.getColor();
		colOrd[index] =  dfTmp.getLabelOrder();
		index++;
	}
	
	Iterator<CumDisplayField> clines = getCumulativeLines();
	while(clines.hasNext()) {
		dfTmp = clines.next();
		colors[index] = dfTmp.getColor();
		colOrd[index] = dfTmp.getLabelOrder();
		index++;
	}
	return (Color[])orderedSort(colors, colOrd, new Color[total]);
}

public String[] getFieldLabels() {
	// Labels are built once and cached; later additions are not reflected unless
	// resetHistogramLabels is called again.
	if (m_labels == null) {
		m_labels = resetHistogramLabels();
	}
	return m_labels;
}

public String[] resetHistogramLabels() {
	
	final int total = getBarCount() + getLineCount() + getCLineCount();
	String[] labels = new String[total];
	int[] labOrds = new int[total];
	
	Iterator<PrmBarStack> stacks = getStackElements();
	Iterator<DisplayField> lines = getLineElements();
	Iterator<CumDisplayField> cLines = getCumulativeLines();
	int index = 0;
	
	while (stacks.hasNext()) {
		Iterator<DisplayField> bars = stacks.next().getBars();
		while (bars.hasNext()) {
			DisplayField dfTmp = bars.next();
			labels[index] = dfTmp.getName();
			labOrds[index] = dfTmp.getLabelOrder();
			index++;
		}
	}
	
	while(lines.hasNext()) {
		DisplayField dfTmp = lines.next();
		labels[index] = dfTmp.getName();
		labOrds[index] = dfTmp.getLabelOrder();
		index++;
	}
	
	while(cLines.hasNext()) {
		DisplayField dfTmp = cLines.next();
		labels[index] = dfTmp.getName();
		labOrds[index] = dfTmp.getLabelOrder();
		index++;
	}
	
	return (String[])orderedSort(labels, labOrds, new String[total]);
}

public Iterator<DisplayField> getLineElements() {
	return m_lines.iterator();
}

public Iterator<CumDisplayField> getCumulativeLines() {
	return m_cLines.iterator();
}

public void addLine(DisplayField df) {
	m_lines.add(df);
}

public void addCLine(CumDisplayField df) {
	m_cLines.add(df);
}

public int getLineCount() {
	return m_lines.size();
}

public int getCLineCount() {
	return m_cLines.size();
}

/**
 * Return the labels for the value axis of the chart that is used
 * to show the normal bar values of the chart.
 */
public String[] getVLabels() {
	return m_valuelabels;
}

/**
 * Return the labels for the value axis of the chart that is used
 * to show the cumulative line values of the chart
 */
public String[] getVLabelsC() {
	return m_cValuelabels;
}

/**
 * Sets a Y axis value label for the bar axis
 */
public void setVLabel(int index, String label) {
	m_valuelabels[index] = label;
}

/**
 * Sets a Y axis value label for the cumulative axis
 */
public void setCVLabel(int index, String label) {
	m_cValuelabels[index] = label;
}

/**
 * This is a method created to order labels and colors based on
 * the fields' label order.
 */
private static Object[] orderedSort(Object[] objs, int[] ords, Object[] sortedObjs) {
	if (objs.length != sortedObjs.length) {
		System.out.println("warning, the size of the sorted objects array is not equal to the object array");
		// On a length mismatch the input is returned unsorted.
		return objs;
	}
	
	int i = 0;
	
	for (i = 0; i < Math.min(ords.length, objs.length); i++) {
		if ( ((ords[i] >= 0) && (ords[i] < objs.length)) && (sortedObjs[ords[i]] == null) ) {
			sortedObjs[ords[i]] = objs[i];
			// The moved object is nulled so the second pass skips it; null entries in the input
			// are treated the same way and leave their slot empty.
			objs[i] = null;
		}
	}
	
	int nextObj = 0;
	int nextSort = 0;
	for (nextObj = 0; nextObj < objs.length; nextObj++) {
		while ((nextSort < sortedObjs.length) && (sortedObjs[nextSort] != null) ) {
			nextSort++;
		}
		if (nextSort >= sortedObjs.length) {
			// have filled all of the spots in the sorted list
			break;
		}
		while ((nextObj < objs.length) && (objs[nextObj] == null)) {
			nextObj++;
		}
		if (nextObj >= objs.length) {
			// have exhausted all of the objs to move into the sorted list
			break;
		}
		sortedObjs[nextSort] = objs[nextObj];
		objs[nextObj] = null;
		nextSort++;
	}

	return sortedObjs;
}

} // end class HistogramData
