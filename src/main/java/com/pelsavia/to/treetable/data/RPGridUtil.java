package com.pelsavia.to.treetable.data;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.util.IOCloserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/*
 * This class provides some basic text based representations of useful classes.
 *
 * This class may need to be extended for specific applications.
 */
public class RPGridUtil
{
	/**
	 * Protected so a subclass can be installed through setImplClass; callers get an instance from
	 * getInstance.
	 */
	protected RPGridUtil()
    {}

    private static RPGridUtil s_instance;
    
	/**
	 * Delegate calls to this class to the set implementation class
	 * and give the client custom control over this class.
	 * @param gridUtil
	 */
	public static void setImplClass( RPGridUtil gridUtil )
	{
		// Not synchronized with getInstance. Passing null makes the next getInstance create a
		// plain RPGridUtil again.
		s_instance = gridUtil;
	}
	
    /**Get an instance of this class.
     * Use this method always instead of calling new RPGridUtil().
     * @return The RPGridUtil or implementing class instance.
     */
    public synchronized static RPGridUtil getInstance ()
    {
        // Created lazily under the class lock, so concurrent first calls share one instance.
        if ( s_instance == null )
            s_instance = new RPGridUtil();
        return s_instance;
    }

    /**
     * Used internally to identify content to the web server as serialized java objects
     * instead of text/html.
     */
    private static final String CONTENT_TYPE = "Content-Type";
    
    /** Mime type to indicate a serialized java object in the http stream. */
    private static final String MIME_TYPE_JAVA_SERIALIZED_OBJECT =
    	"application/x-java-serialized-object";
	
	public static final String PVAPPLET_STRINGS = "PVAppletStrings";
	
	/** 
	 * Write the given p_obj to the URL formed by p_url, and read a serialized 
	 * Java object back.
	 * @param p_url URL to which to write.
	 * @throws IOException 
	 * @throws ClassNotFoundException
	 */
	public Serializable serializeToUrlAndUpdate( String p_url, Serializable p_obj )
		throws IOException, ClassNotFoundException
	{
	    URL url = new URL( p_url );
	    URLConnection conn = url.openConnection();
	        
	    // Output must be enabled before getOutputStream; for HTTP this sends the object as a
	    // request body (POST).
	    conn.setDoOutput(true);
	    conn.setDoInput(true);
	    conn.setAllowUserInteraction(false);
	    // Each call must reach the server rather than reuse a cached response.
	    conn.setUseCaches(false);
	    conn.setRequestProperty(
	    	CONTENT_TYPE, MIME_TYPE_JAVA_SERIALIZED_OBJECT );
	    
	    // The request body is written and its stream closed before the response is read; reversing
	    // these would read before the request is complete.
	    writeObject(p_obj, conn.getOutputStream());
	    return readObject(conn.getInputStream());
	}

	// Write the given p_obj to the given p_stream and close it.
	protected static void writeObject( Serializable p_obj, OutputStream p_stream  )
		throws IOException
	{
		ObjectOutputStream objOut = null;
		try
		{
			objOut = new ObjectOutputStream( p_stream );
			objOut.writeObject( p_obj );
			objOut.flush();
		}
		finally
		{
			IOCloserUtils.close( objOut );
		}
	}

	// Read a serialized Java object from the given p_inStream and close the
	// stream. Return the object.
	protected static Serializable readObject( InputStream p_inStream )
		throws IOException, ClassNotFoundException
	{
		Serializable ret = null;
		ObjectInputStream objIn = null;
		try
		{
			objIn = new ObjectInputStream( p_inStream );
			// A stream holding a null gives null; an object that is not Serializable throws
			// ClassCastException.
			ret = (Serializable) objIn.readObject();
		}
		finally
		{
			IOCloserUtils.close( objIn );
		}

		return ret;
	}
	
    /** Date-field separator. */
    public final static String DATE_FIELD_SEPARATOR = "$";
    
    /**
     * Convert a string into a date.
     * @param dateStr The string to convert.
     * @return The Date object. If the string is empty or malformed, return
     * null.
     */
    public final Date internalFormattedStringToDate(String dateStr)
    {
        // Null, empty or blank input gives null rather than an exception.
        if (dateStr == null || dateStr.trim().length() == 0)
        {
            return null;
        }
        try
        {
            // Expects year$month$day, optionally followed by hour, minute, second and millisecond
            // in that order. The month is the zero-based Calendar value, as written by
            // dateToInternalFormattedString.
            StringTokenizer st = new StringTokenizer(dateStr, DATE_FIELD_SEPARATOR);
            // Uses the default time zone and a lenient calendar, so out-of-range fields roll over
            // into the next unit instead of failing.
            GregorianCalendar gc = new GregorianCalendar ();
            
            gc.set(Calendar.YEAR, Integer.parseInt(st.nextToken()));
            gc.set(Calendar.MONTH, Integer.parseInt(st.nextToken()));
            gc.set(Calendar.DAY_OF_MONTH, Integer.parseInt(st.nextToken()));
            
            //if date contains a time, use it
            //but if not, default to a time of zero (keep today's date as-is, but reset the time to 0)
            if(st.hasMoreTokens())
            	gc.set(Calendar.HOUR_OF_DAY, Integer.parseInt(st.nextToken()));
            else
            	gc.set(Calendar.HOUR_OF_DAY, 0);
            if(st.hasMoreTokens())
            	gc.set(Calendar.MINUTE, Integer.parseInt(st.nextToken()));
            else
            	gc.set(Calendar.MINUTE, 0);
            if(st.hasMoreTokens())
            	gc.set(Calendar.SECOND, Integer.parseInt(st.nextToken()));
            else
            	gc.set(Calendar.SECOND, 0);
            if(st.hasMoreTokens())
            	gc.set(Calendar.MILLISECOND, Integer.parseInt(st.nextToken()));
            else
            	gc.set(Calendar.MILLISECOND, 0);
            
            // A missing day, month or year token or a non-numeric token is caught below and gives
            // null.
            return gc.getTime();
        }
        catch (Exception e)
        {
            return null;
        }
    }
    
    
    /**
     * Create an internal date string, using the given date.
     *
     * @param date Date used to create the string
     * @return String of the date, or empty if the date is null
     */
    public static String dateToInternalFormattedString( Date date )
    {
        String sHiddenDate = ""; // default to empty string

        if ( date != null )
        {
            // Uses the default time zone, so the text reads back to the same instant only in the
            // same zone.
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime( date );
            StringBuilder sbDate = new StringBuilder( 64 );
            // MONTH is zero-based here, and internalFormattedStringToDate reads it back unchanged.
            sbDate.append( gc.get( Calendar.YEAR ) )
                  .append( DATE_FIELD_SEPARATOR ).append(withDigits(2, gc.get( Calendar.MONTH )))
                  .append( DATE_FIELD_SEPARATOR ).append(withDigits(2, gc.get( Calendar.DAY_OF_MONTH )))
                  .append( DATE_FIELD_SEPARATOR ).append(withDigits(2, gc.get( Calendar.HOUR_OF_DAY )))
                  .append( DATE_FIELD_SEPARATOR ).append(withDigits(2, gc.get( Calendar.MINUTE )))
                  .append( DATE_FIELD_SEPARATOR ).append(withDigits(2, gc.get( Calendar.SECOND )))
                  .append( DATE_FIELD_SEPARATOR ).append(withDigits(3, gc.get( Calendar.MILLISECOND )));
            sHiddenDate = sbDate.toString();
        }

        return sHiddenDate;
    }

    //Returns the specified number of digits
    private static String withDigits(int numDigits, int n)
    {
    	// Pads by adding 10^numDigits and dropping the leading 1. For example, withDigits(2, 5)
    	// gives 105 and then "05". n must lie in 0..10^numDigits-1.
    	int factor = 1;
    	for(int i = 0; i < numDigits; i++){ factor*=10; }
    	return String.valueOf(factor+n).substring(1);
    }
    
	/**
	 * Create a number format.
	 * @param decimalPlaces The default precision in number of
	 * decimal places.
	 * @param decimalSeperator The decimal separator character.
	 * @param groupingSeperator The thousand separator character.
	 * @param groupingSize The number of consecutive digits before commas are added.
	 * @return NumberFormat
	 */
	public final NumberFormat createNumberFormat(int decimalPlaces,	String decimalSeperator, String groupingSeperator, int groupingSize)
	{
		// Uses the default locale. Setting minimum and maximum to the same value fixes the number
		// of decimals shown.
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
	    numberFormat.setMaximumFractionDigits(decimalPlaces);
	    numberFormat.setMinimumFractionDigits(decimalPlaces);
	    DecimalFormatSymbols dfs = new DecimalFormatSymbols();
	    // Only the first character of each separator is used, so both strings must be non-empty.
	    dfs.setGroupingSeparator(groupingSeperator.charAt(0));
	    dfs.setDecimalSeparator(decimalSeperator.charAt(0));
	    dfs.setMonetaryDecimalSeparator(decimalSeperator.charAt(0));
	    dfs.setNaN("---");
	    
	    // If the default instance is not a DecimalFormat, the symbols and grouping size are
	    // silently left unset.
	    try 
	    {
			((DecimalFormat)numberFormat).setDecimalFormatSymbols(dfs);
			((DecimalFormat)numberFormat).setGroupingSize(groupingSize);
		} catch (Exception ex) {
		}
	    
	    return numberFormat;
	}

	
	/**
	 * Round a double to nearest decimal place if iNumDecimals=1 then
	 * 1.5 is converted to 2.0
	 * if iNumDecimals=2 then 1.25 is converted to 1.25
	 * @param value The double to round
	 * @param iNumDecimals The number of decimal places to retain
	 * @return The rounded double.
	 */
	public final double round( double value, int iNumDecimals )
	{
		double roundingFactor = 1.0;
		// Zero or negative iNumDecimals rounds to a whole number. For example, round(1.256, 2)
		// gives 125.6, then 126, then 1.26.
		if (iNumDecimals > 0)
		{
			for (int i = 0; i < iNumDecimals; i++)
			{
				roundingFactor *= 10.0;	
			}
		}
		// Math.round rounds halves up, so -1.5 becomes -1. Scaled values beyond the long range
		// saturate.
		return ((double)Math.round(value*roundingFactor))/roundingFactor;
	} 

    /**
     * Round a Double to nearest decimal place if iNumDecimals=1 then
     * 1.5 is converted to 2.0
     * if iNumDecimals=2 then 1.25 is converted to 1.25
     * @param num The Double to round; null is treated as 0
     * @param iNumDecimals The number of decimal places to retain
     * @return The rounded double.
     */
	public final double round( Double num, int iNumDecimals )
	{
	    double value = 0.;
	    if (num != null)
	        value = num.doubleValue();
	    
	    // Math.round(NaN) returns 0, so without this check NaN would come back as 0.0.
	    return Double.isNaN(value) ?
	            Double.NaN
	            : round(value, iNumDecimals);
	}
	

    /**
     * Create a {@link DateFormat} for the specified pattern.  For
     * example, <code>MM/dd/yyyy</code>.
     *
     * @param pattern The pattern used to create the format.
     *
     * @return The date format.
     */
    public final DateFormat createDateFormat( String pattern )
    {
        // A new instance is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern);
    }
    


	/**
	 * Returns a String Localizer.
	 * @param language
	 * @param country
	 * @param variant
	 * @return local string localizer corresponding to language,
	 * country and variant parameters.
	 */
	public final StringLocalizer getLocalizer(String language, String country, String variant)
	{
		// Missing parts default to English with no country or variant.
		if (language == null)
			language = "en";

		if (country == null)
			country = "";

		if (variant == null)
			variant = "";

		return (StringLocalizerFactory.getStringLocalizer(
  					language, country, variant));
	}
	
}
