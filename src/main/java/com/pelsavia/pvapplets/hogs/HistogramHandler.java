/*
 * SAX handler that fills a HistogramData from XML as it is parsed. startElement matches each known
 * element name case-insensitively and sends it to an open method, which either updates the data or
 * starts a new display field. The text of a bar, over-bar, line or cum-line is gathered in a
 * buffer and turned into per-time-unit values when endElement closes that field. An exception
 * element turns the data into an exception, and from then on every callback returns at once. The
 * limits element's zero-line and the data's maximum together set the minimum value.
 */
package com.pelsavia.pvapplets.hogs;

import java.util.StringTokenizer;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class HistogramHandler
	extends DefaultHandler
{
	/* element names */
	public final String HISTOGRAM      = "histogram";
	public final String LIMITS         = "limits";
	public final String BAR            = "bar";
	public final String OVERBAR        = "over-bar";
	public final String LINE           = "line";
	public final String CLINE          = "cum-line";
	public final String STACK          = "barstack";
	public final String LABEL          = "label";
	public final String EXCEPTION      = "exception";

	/* bar attributes */
	public final String ATTR_LABEL_ORDER = "lo";

	/* histogram attributes */
	public final String DATA_DATE = "datadate";
	public final String START_OFFSET = "start-offset";

	/* need reference to data */
	private final HistogramData m_data;
	/**
	 * Collects the text of the open display field; closeDisplayField empties it.
	 */
	private final StringBuffer m_buffer;
	/**
	 * True only between opening a bar, over-bar, line or cum-line and closing it, so text anywhere
	 * else is ignored.
	 */
	private boolean m_wantData;

	private final char m_chSepChar;

	/**
	 * The field that closeDisplayField fills; each open of a bar, over-bar, line or cum-line
	 * replaces it.
	 */
	private DisplayField m_currentDisplayField;
	
	private static final char DEFAULT_SEPARATOR_CHAR = '|';
	
	/**
	 * Set by any element other than histogram and exception, including unrecognised ones, and
	 * passed to the data when the histogram closes.
	 */
	private boolean m_gotTags;

	/**
	 * Index given to the next label element, counting from zero in document order.
	 */
	private int m_iNextLabel;
	
	/**
	 * Zero-line index from the limits element; 0 when absent or not an integer.
	 */
	private int m_iZeroLine;
	
	/**
	 * Once an exception element sets this, every later callback does nothing.
	 */
	protected boolean m_bHadException;

	public HistogramHandler( HistogramData data )
	{
		this( data, DEFAULT_SEPARATOR_CHAR );
	}

	public HistogramHandler( HistogramData data, char sepChar )
	{
		m_data = data;
		m_chSepChar = sepChar;
		m_buffer = new StringBuffer( 256 );
	}

	public void startElement( String nsURI, String localName,
		String qName, Attributes attrs )
	{
		if (m_bHadException)
			return;
		
		if ( qName.equalsIgnoreCase(EXCEPTION) )
		{
			m_data.makeIntoException( attrs.getValue("msg") );
			m_bHadException = true;
			return;
		}
		
		if ( m_bHadException )
			return;
		
		if ( qName.equalsIgnoreCase(HISTOGRAM) )
		{
			openHistogram(attrs);
		}
		else
		{
			/* non-meta tags */
			m_gotTags = true;

			if ( qName.equalsIgnoreCase(STACK) )
			{
				openStack();
			}
			else if ( qName.equalsIgnoreCase(BAR) )
			{
				openBar( attrs );
			}
			else if ( qName.equalsIgnoreCase(OVERBAR) )
			{
				openOverBar( attrs );
			}
			else if ( qName.equalsIgnoreCase(LINE) )
			{
				openLine( attrs );
			}
			else if ( qName.equalsIgnoreCase(CLINE) )
			{
				openCLine( attrs );
			}
			else if ( qName.equalsIgnoreCase(LABEL) )
			{
				openLabel( attrs );
			}
			else if ( qName.equalsIgnoreCase(LIMITS) )
			{
				openLimits( attrs );
			}
		}
	}

	public void endElement( String snURI, String localName, String qName )
	{
		if (m_bHadException)
			return;
		
		// Only display-field elements need work at their closing tag; stacks, labels and limits do
		// all their work when opened.
		if ( qName.equalsIgnoreCase(BAR) || qName.equalsIgnoreCase(LINE)
			|| qName.equalsIgnoreCase(CLINE) || qName.equalsIgnoreCase(OVERBAR) )
		{
			closeDisplayField();
		}
		else if ( qName.equalsIgnoreCase(HISTOGRAM) )
		{
			closeHistogram();
		}
	}

	public void characters( char[] ch, int start, int length )
	{
		if (m_bHadException)
			return;
		
		// SAX may deliver one text run in several calls, so the pieces are appended here and
		// parsed only at the closing tag.
		if ( m_wantData )
		{
			m_buffer.append( new String( ch, start, length ) );
		}
	}

	double computeMinValue()
	{
		int whichLine = m_iZeroLine;
		
		double maxVal = m_data.getMaxValue();
		int above = 6 - whichLine;
		
		if ( 0.0 < maxVal )
		{
			// value per line above zero-line
			double range = maxVal / above;
			return  -1.0 * (whichLine * range);
		}
		else
		{
			m_data.setMaxValue( 0.0 );
			return maxVal;
		}
	}
	
	public void openHistogram( Attributes attrs )
	{
		// Malformed datadate or start-offset values are ignored, so the data keeps its earlier
		// settings.
		try
		{
			String attrValue = attrs.getValue( DATA_DATE );
			if ( attrValue != null && attrValue.trim().length() > 0 )
				m_data.setDataDate( Float.parseFloat( attrValue ) );
			
			attrValue = attrs.getValue( START_OFFSET );
			if ( attrValue != null && attrValue.trim().length() > 0 )
				m_data.setStartOffset( Float.parseFloat( attrValue ) );
		}
		catch ( Exception ex )
		{
			// do not let these fail
		}
	}

	public void openStack()
	{
		if (m_bHadException)
			return;
		
		m_data.addStack();
	}

	public void openBar( Attributes attrs )
	{
		if (m_bHadException)
			return;
		
		String barName = attrs.getValue( "name" );

		// A bar with no name gets a fixed placeholder; lines and cum-lines pass their name through
		// as given.
		if ( barName == null )
			barName = "Unnamed Field";

		// Each field is sized to the data's current time-unit count, and closeDisplayField fills
		// at most that many values.
		m_currentDisplayField =
			new DisplayField( barName,
				ColorManager.toColor(attrs.getValue("color")),
				m_data.getTimeUnitCount() );
		setOrderLabel(attrs.getValue(ATTR_LABEL_ORDER), m_currentDisplayField);
		m_data.addBar( m_currentDisplayField );
		m_wantData = true;
	}

	public void openOverBar( Attributes attrs )
	{
		if (m_bHadException)
			return;
		
		String barName = attrs.getValue( "name" );

		if ( barName == null )
			barName = "Unnamed Field";

		m_currentDisplayField =
			new DisplayField( barName,
				ColorManager.toColor(attrs.getValue("color")),
				m_data.getTimeUnitCount() );
		// Over-bars differ from bars only by this flag.
		m_currentDisplayField.setOver( true );
		setOrderLabel(attrs.getValue(ATTR_LABEL_ORDER), m_currentDisplayField);
		m_data.addBar( m_currentDisplayField );
		m_wantData = true;
	}

	public void openLine( Attributes attrs )
	{
		if (m_bHadException)
			return;
		
		m_currentDisplayField =
			new DisplayField( attrs.getValue( "name" ),
				ColorManager.toColor(attrs.getValue("color")),
				m_data.getTimeUnitCount() );
		setOrderLabel(attrs.getValue(ATTR_LABEL_ORDER), m_currentDisplayField);
		m_data.addLine( m_currentDisplayField );
		m_wantData = true;
	}

	public void openCLine( Attributes attrs )
	{
		if (m_bHadException)
			return;
		
		// An earnedvalue attribute of true, in any case, selects the earned-value kind; anything
		// else, including no attribute at all, gives a plain cumulative field.
		if ( "true".equalsIgnoreCase( attrs.getValue("earnedvalue") ) )
		{
			m_currentDisplayField = new EarnedValueDisplayField(
				attrs.getValue( "name" ),
				ColorManager.toColor(attrs.getValue("color")),
				m_data.getTimeUnitCount() );
		}
		else
		{
			m_currentDisplayField = new CumDisplayField(
				attrs.getValue( "name" ),
				ColorManager.toColor(attrs.getValue("color")),
				m_data.getTimeUnitCount() );
		}

		setOrderLabel(attrs.getValue(ATTR_LABEL_ORDER), m_currentDisplayField);
		// This cast needs both field kinds to be CumDisplayField types.
		m_data.addCLine( (CumDisplayField)m_currentDisplayField );

		m_wantData = true;
	}

	public void openLabel( Attributes attrs )
	{
		if (m_bHadException)
			return;
		
		String s = attrs.getValue("text");
		
		// A missing text or c-text attribute still stores an empty label, so both label lists keep
		// the same indexes.
		if ( s != null )
			m_data.setVLabel( m_iNextLabel, s );
		else
			m_data.setVLabel( m_iNextLabel, "" );
		
		s = attrs.getValue("c-text");
		if ( s != null )
			m_data.setCVLabel( m_iNextLabel, s );
		else
			m_data.setCVLabel( m_iNextLabel, "");
		
		m_iNextLabel++;
	}

	public void openLimits( Attributes attrs )
	{
		if (m_bHadException)
			return;
		
		try
		{
			// A missing max-value makes parseDouble throw; the exception is swallowed and the
			// earlier maximum stays.
			m_data.setMaxValue(  
				Double.parseDouble( attrs.getValue("max-value") ) ); 
		}
		catch ( Exception E ){}
		
		try
		{
			// Integer.parseInt throws NumberFormatException on null as well, so a missing
			// zero-line also gives 0.
			m_iZeroLine =  Integer.parseInt( attrs.getValue("zero-line") );
		}
		catch ( NumberFormatException E ) {  m_iZeroLine = 0; }

		// Must run after max-value and zero-line are read, since the result depends on both.
		double minVal = computeMinValue();

		m_data.setMinValue( minVal );
		
		float fCFact;
		
		// A missing or malformed c-factor defaults to 1.
		try { fCFact = Float.parseFloat( attrs.getValue("c-factor") ); }
		catch (Exception e) { fCFact = 1f; }
		
		m_data.setCumFactor( fCFact );
	}

	private void closeHistogram()
	{
		if (m_bHadException)
			return;
		
		m_data.setGotTags( m_gotTags );
	}

	public void closeDisplayField()
	{
		if (m_bHadException)
			return;
		
		// The text is split on the separator character, one token per time unit. With '|', the
		// text "3.5 Jan|4 Feb" sets datum 0 to 3.5 labelled Jan and datum 1 to 4 labelled Feb.
		StringTokenizer t = new StringTokenizer( m_buffer.toString(), 
			String.valueOf(m_chSepChar) );
		// A value that is not a number ends parsing at that point; datums set before it are kept.
		try
		{
			// Parsing stops at the time-unit count, the last token, or the first empty token; any
			// extra tokens are dropped.
			for ( int i = 0; i< m_data.getTimeUnitCount() 
				&& t.hasMoreElements(); i++ )
			{
				String dataString = t.nextToken().trim();
				if ( dataString.length() == 0 )
					break;
				
				// each token is "value label"
				int ci, valStart, valEnd;
				for ( ci = 0; Character.isWhitespace(dataString.charAt(ci)); ci++ );
				valStart = ci;
				for ( ; ci < dataString.length()
					&& !Character.isWhitespace(dataString.charAt(ci)); ci++);
				// The value is the leading run of non-whitespace; the rest, trimmed, is the label,
				// which is empty when there is none.
				valEnd = ci++;
				
				double v = Double.parseDouble( dataString.substring(valStart, valEnd) );
				String l = dataString.substring(valEnd).trim();
				
				m_currentDisplayField.setDatum( i, v, l );
			}
		}
		catch ( NumberFormatException dex )
		{
		}

		// Reset even after a parse failure, so the next field starts with an empty buffer.
		m_wantData = false;

		m_buffer.setLength( 0 );
	}
	
	/**
	 * Sets DisplayField's m_iLabelOrder value to the integer the String
	 * sOrderLabel; if a NumberFormatException occurs, sets m_iLabelOrder
	 * to -1.
	 * 
	 * @param sOrderLabel String that's supposed to be an int
	 * @param displayField Display Field to set the m_iLabelOrder of
	 */
	protected static void setOrderLabel(
		String sOrderLabel, DisplayField displayField)
	{
		int iLabelOrder = -1;

		try
		{
			// Integer.parseInt also throws NumberFormatException on null, so a missing lo
			// attribute gives -1.
			iLabelOrder = Integer.parseInt(sOrderLabel);
		}
		catch (NumberFormatException numFE)
		{
			iLabelOrder = -1;
		}

		displayField.setLabelOrder(iLabelOrder);
	}
}
