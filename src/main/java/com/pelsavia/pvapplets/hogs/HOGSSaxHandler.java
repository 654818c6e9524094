/*
 * SAX handler that fills a SpreadData from a layout document. Attributes of elements in the
 * document set colours and timescale settings directly. Histogram, spreadsheet and Gantt elements
 * carry a uri, and each referenced document is fetched whole and parsed with its own handler. Once
 * an exception element is seen, the data is turned into an error and every later element and
 * callback is ignored. Timescale settings must come before the histogram element, because the
 * histogram is sized from the stored time unit count.
 */
package com.pelsavia.pvapplets.hogs;

import com.pelsavia.guisupport.util.XMLUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HOGSSaxHandler extends DefaultHandler {

    public final String DATA = "data";
    public final String DATUM = "datum";
    public final String EXCEPTION = "exception";
    public final String GANTT = "gantt";
    public final String HEADER = "header";
    public final String HEADER_LABELS = "header-labels";
    public final String HEADER_ROW = "header-row";
    public final String HEADER_VALUE = "header-value";
    public final String HISTOGRAM = "histogram";
    public final String SPREADSHEET = "spreadsheet";
    public final String SPREAD_DATA = "spread-data";
    public final String TIMEGROUP = "group";
    public final String TIMELABEL = "time-label";
    public final String TIMESCALE = "timescale";
    
    public final int NOT_INTERESTED = 0;
    public final int WANT_DATA = 1;
    public final int WANT_HRLABEL = 2;
    
    private SpreadData m_data;
    /**
     * Latched to true by the first exception element and never cleared; every method checks it
     * first.
     */
    private boolean m_bHadException = false;
    /**
     * Stays 0 until a timescale element with time-unit-count is read; readHistogram sizes its data
     * with whatever value it holds then.
     */
    private int m_iTimeUnitCount;
    
    public HOGSSaxHandler(SpreadData sd){
        m_data = sd;
    }

    public SpreadData getLayout(){
        return m_data;
    }
    public void startElement(String nsURI, 
            String localName, 
            String qName, 
            Attributes attrs) 
    {
    	if(m_bHadException)
    		return;
        // The exception element's msg attribute becomes the error text, and nothing after it is
        // processed.
        if (qName.equalsIgnoreCase(EXCEPTION)){
            m_data.makeIntoException(attrs.getValue("msg"));
            m_bHadException = true;
            return;
        }    
        else if (qName.equalsIgnoreCase(SPREAD_DATA)){
            openSpreadData(attrs);
        } else if (qName.equalsIgnoreCase(TIMESCALE)){
            openTimescale(attrs);
        } else if (qName.equals(TIMELABEL)){
        	openTimeLabel(attrs);
        } else if (qName.equalsIgnoreCase(TIMEGROUP)){
            openTimeGroup(attrs);
        } else if (qName.equalsIgnoreCase(HISTOGRAM)){
            readHistogram(attrs.getValue("uri"));
        } else if (qName.equalsIgnoreCase(SPREADSHEET)){
            readSpreadsheet(attrs.getValue("uri"));
        } else if (qName.equalsIgnoreCase(GANTT)){
            readGantt(attrs.getValue("uri"));
        }
    }
    
    public void openSpreadData(Attributes attrs){
    	if(m_bHadException)
    		return;
        m_data.setBgColor(ColorManager.toColor(attrs.getValue("bg-color")));
        m_data.setLegendBgColor(ColorManager.toColor(attrs.getValue("legend-bg-color")));       
    }
    
    public void readGantt(String uri){
    	if(m_bHadException)
    		return;
        // An absent or blank uri leaves the Gantt data unchanged.
        if(uri == null || uri.trim().length() == 0){
        	return;
        }
        GanttData gd = new GanttData("root", m_data);
        try {
	    	// The uri attribute is URL-decoded as UTF-8 and then passed through getValidatedURL
	    	// before it is opened.
	    	uri = m_data.getValidatedURL(URLDecoder.decode(uri,"UTF-8"));    
	    	URL url = new URL(uri);
	    	StringBuilder sb = new StringBuilder(2048);
	    	int data = 0;
	    	BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream(),"UTF-8"));
	    	char[] bytes = new char[2048];
	    	// Reads the response in 2048-char chunks into memory, so the whole document is held as
	    	// one string before parsing.
	    	while((data = br.read(bytes)) != -1){
	    		sb.append(bytes, 0, data);
	    	}
	    	br.close();
	    	String xml = sb.toString().trim();
	    	// A body that is empty after trimming is not parsed, and no Gantt data is stored.
	    	if(xml.length() > 0){
	    		StringReader reader = new StringReader(xml);  
	            GanttHandler gh = new GanttHandler(gd);
	            SAXParser p = XMLUtil.newClientSAXParser();
	            p.parse(new InputSource(reader), gh);
	            m_data.setGanttData(gd);
	        }
        }  catch (Exception e){
        	// Any failure, whether network, decoding or parsing, leaves the previously stored
        	// Gantt data in place and gives no signal.
        	return;
        }
    }
    
    public void readSpreadsheet(String uri){
    	if(m_bHadException)
    		return;
        if(uri == null || uri.trim().length() == 0){
        	return;
        }
	    try {
	    	uri = m_data.getValidatedURL(URLDecoder.decode(uri,"UTF-8"));    
	    	URL url = new URL(uri);
	    	StringBuilder sb = new StringBuilder(2048);
	    	int data = 0;
	    	BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream(),"UTF-8"));
	    	char[] bytes = new char[2048];
	    	while((data = br.read(bytes)) != -1){
	    		sb.append(bytes, 0, data);
	    	}
	    	br.close();
	    	String xml = sb.toString().trim();
	    	if(xml.length() > 0){
	    		StringReader reader = new StringReader(xml);            
	            InputSource is = new InputSource(reader);
	    		SpreadsheetData gd = new SpreadsheetData(m_data);
	    		// SpreadHandler also receives the InputSource; the result is stored only if
	    		// parsing finishes without an exception.
	    		SpreadHandler gh = new SpreadHandler(gd, is);
	    		SAXParser p = XMLUtil.newClientSAXParser();
	    		p.parse(new InputSource(reader), gh);
	    		m_data.setSpreadsheetData(gd);
	    	}
	    } catch (SAXException e) {
	    	return;
	   	} catch (ParserConfigurationException e) {
	   		return;
		} catch (MalformedURLException e) {
			return;
		} catch (Exception e) {
			return;
		}
    }
    
    public void readHistogram(String uri){
    	if(m_bHadException)
    		return;
        if(uri == null || uri.trim().length() == 0){
        	return;
        }       
	    // Created before the fetch using the current time unit count, e.g. 0 if no timescale
	    // element has been read yet.
	    HistogramData hd = new HistogramData(m_iTimeUnitCount, m_data);            
		try {
			uri = m_data.getValidatedURL(URLDecoder.decode(uri,"UTF-8"));    
			URL url = new URL(uri);
			StringBuilder sb = new StringBuilder(2048);
			int data = 0;
			BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream(),"UTF-8"));
			char[] bytes = new char[2048];
			while((data = br.read(bytes)) != -1){
				sb.append(bytes, 0, data);
			}
			br.close();
			String xml = sb.toString().trim();
			if(xml.length() > 0){
				StringReader reader = new StringReader(xml);            
				HistogramHandler hh = new HistogramHandler(hd);
				SAXParser p = XMLUtil.newClientSAXParser();
				p.parse(new InputSource(reader), hh);
				// If the document parsed but getGotTags reports no tags, the histogram data is
				// explicitly cleared to null rather than left as before.
				if(hd.getGotTags())
					m_data.setHistogramData(hd);
				else
			 		m_data.setHistogramData(null);			 
            }
		} catch (SAXException e) {
			return;
		} catch (ParserConfigurationException e) {
			return;
		} catch (MalformedURLException e) {
			return;
		} catch (Exception e) {
			return;
		}
    }
    
    public void openTimescale(Attributes attrs){
    	if(m_bHadException)
    		return;
        try {
            String val = attrs.getValue("time-unit-count");
            if (val != null) {
                m_iTimeUnitCount = Integer.parseInt(val);
                // This turns the data into an error but does not set m_bHadException, so the count
                // is still stored and later elements are still handled.
                if (m_iTimeUnitCount < 1)
                    m_data.makeIntoException("Error: time unit count less than one");
                m_data.setTimeUnitCount(m_iTimeUnitCount);
            }
            String bg = attrs.getValue("bg-color");
            if (bg != null)
                m_data.setTimescaleBackground(ColorManager.toColor(bg));
            
            val = attrs.getValue("time-unit-width");
            if (val != null)
                m_data.setTimeUnitWidth(Integer.parseInt(val));
            
            val = attrs.getValue("start-index");
            if (val != null)
                m_data.setStartIndex(Integer.parseInt(val));
            
            // When no height attribute is given, the timescale height defaults to 50.
            val = attrs.getValue("height");
            if (val != null)
                m_data.setTimeScaleHeight(Integer.parseInt(val));
            else
                m_data.setTimeScaleHeight(50);
        } catch (NumberFormatException e){
            // A non-numeric value stops the remaining attributes of this element; e.g. a bad
            // time-unit-width means start-index and height are never set.
            e.printStackTrace();
        }
    }
    
    public void openTimeLabel(Attributes attrs){
    	if(m_bHadException)
    		return;
    	m_data.addTimescaleLabel(attrs.getValue("name"));
    }
    
    public void openTimeGroup(Attributes attrs){
    	if(m_bHadException)
    		return;
        try {
            String val = attrs.getValue("offset");
            // A group without an offset, or with one that does not parse as a float, is skipped
            // silently.
            if (val == null)
                return;
            float offset = Float.parseFloat(val);
            m_data.addTimescaleGroup(attrs.getValue("name"), offset);
        } catch (NumberFormatException e){
    
        }
    }
}
