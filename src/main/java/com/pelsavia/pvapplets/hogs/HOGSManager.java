/*
 * Builds one instance of each display component over a single shared SpreadData and hands them out
 * through getters. One constructor parses a local XML file into a fresh SpreadData; the other
 * wraps data that was already loaded. The timescale factories also register the data table as a
 * timescale listener, so the table follows timescale changes.
 */
package com.pelsavia.pvapplets.hogs;

import com.pelsavia.common.util.IOCloserUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;

/* responsibilities:
 * create the display components and give the applet access to them
 */
public class HOGSManager {
    
    private final SpreadData m_data;
    private SpreadDataTable m_dataTable;
    private SpreadRowHeaderTable m_headerTable;
    private TimescaleDisplay m_tDisplay;
    private HistogramDisplay m_hDisplay;
    private HistogramLegend m_hLegend;
    private GanttDisplay m_gDisplay;
    private GanttLegend m_gLegend;
    private HistValueLabel m_hValues;
    private HistValueLabel m_hCValues;
    
    /**
     * Reads perf-sample.xml from the working directory. If the file is missing, a message is
     * printed and the components are built over unparsed data. This path never creates the value
     * labels, so getHValues and getHCValues return null for it.
     */
    public HOGSManager(){
        m_data = new SpreadData();
        BufferedReader br = null;
        try {
       	    br = new BufferedReader(new FileReader("perf-sample.xml"));
        	m_data.parse(br);
        } catch (FileNotFoundException e){
            System.out.println("couldn't find file");
        } finally {
        	// The close runs in finally, so the reader is released whether parsing succeeds or
        	// fails.
        	IOCloserUtils.close(br);
        }
        m_gLegend = new GanttLegend(m_data);
        m_hLegend = new HistogramLegend(m_data);
        m_tDisplay = new TimescaleDisplay(m_data);
        m_gDisplay =new GanttDisplay(m_data);
        m_hDisplay = new HistogramDisplay(m_data);
        m_dataTable = new SpreadDataTable(m_data);
        m_headerTable = new SpreadRowHeaderTable(m_data);        
    }
    
    /**
     * Unlike the no-argument constructor, this one also creates the two histogram value labels,
     * with false and true as the second argument.
     */
    public HOGSManager(SpreadData data){
        m_data = data;
        m_gLegend = new GanttLegend(m_data);
        m_hLegend = new HistogramLegend(m_data);
        m_hValues = new HistValueLabel(m_data, false);
        m_hCValues = new HistValueLabel(m_data, true);
        m_tDisplay = new TimescaleDisplay(m_data);
        m_gDisplay =new GanttDisplay(m_data);
        m_hDisplay = new HistogramDisplay(m_data);
        m_dataTable = new SpreadDataTable(m_data);
        m_headerTable = new SpreadRowHeaderTable(m_data);
        // Registers the table as a listener on the shared timescale.
        if (m_dataTable != null)
            m_tDisplay.addTimescaleListener(m_dataTable);
    }
    
    public void setDataTable(SpreadDataTable dataTable){
        m_dataTable = dataTable;
    }
    
    public void setHeaderTable(SpreadRowHeaderTable headerTable){
        m_headerTable = headerTable;
    }
    
    /**
     * The setters only replace references: a replaced timescale or table is not re-registered as a
     * listener.
     */
    public void setTDisplay(TimescaleDisplay d){
        m_tDisplay = d;
    }
    
    public void setHDisplay(HistogramDisplay d){
        m_hDisplay = d;
    }
    
    public void setHLegend(HistogramLegend d){
        m_hLegend = d;
    }
    
    public void setGDisplay(GanttDisplay d){
        m_gDisplay = d;
    }
    
    public void setGLegend(GanttLegend d){
        m_gLegend = d;
    }
    
    public SpreadDataTable getDataTable(){
        return m_dataTable;
    }
    
    public SpreadRowHeaderTable getHeaderTable(){
        return m_headerTable;
    }
    
    public TimescaleDisplay getTDisplay(){
        return m_tDisplay;
    }
    
    public HistogramDisplay getHDisplay(){
        return m_hDisplay;
    }
    
    public HistogramLegend getHLegend(){
        return m_hLegend;
    }

    public HistValueLabel getHValues(){
        return m_hValues;
    }
    
    public HistValueLabel getHCValues(){
        return m_hCValues;
    }
    
    public GanttDisplay getGDisplay(){
        return m_gDisplay;
    }
    
    public GanttLegend getGLegend(){
        return m_gLegend;
    }
    
    public SpreadData getData() {
        return m_data;
    }
    
    /**
     * Each call returns a new timescale bound to the shared data. The data table is attached only
     * if one is set, so after setDataTable(null) the new timescale has no table listener.
     */
    public TimescaleDisplay createNewTimescale() {
        TimescaleDisplay disp = new TimescaleDisplay(m_data);
        if (m_dataTable != null)
            disp.addTimescaleListener(m_dataTable);
        return disp;
    }
    
    public LowerTimescale createNewLowerTimescale() {
        LowerTimescale disp = new LowerTimescale(m_data);
        if (m_dataTable != null)
            disp.addTimescaleListener(m_dataTable);
        return disp;        
    }
    
    public ScrollablePanel createNewScrollablePanel() {
        return new ScrollablePanel();
    }
    
    /**
     * The listener comes from the data object, not from this manager.
     */
    public HogsSizeListener getHRListener(){
        return m_data.getHRListener();
    }

}
