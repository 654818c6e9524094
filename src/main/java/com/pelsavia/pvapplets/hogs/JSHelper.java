/*
 * Static bridge from Java to page JavaScript through one shared JSObject, plus a table of named
 * settings packed into a colon-separated value under a fixed cookie name. The call methods invoke
 * either the default method name or a given one. They do nothing when that name is blank, and they
 * print and swallow any exception. The two-value forms first record the setting, then pass the
 * cookie name and the packed string.
 */
package com.pelsavia.pvapplets.hogs;

import java.util.Hashtable;

import netscape.javascript.JSObject;

public class JSHelper
{
	private static JSObject m_jsObject;
	private static String jsMethodName = "";
	/**
	 * Shared by every caller; holds the latest value for each setting name.
	 */
	private static Hashtable<String, String> m_cookieValues = 
		new Hashtable<String, String>();
	
	private static final String DELIMITER = ":";
	private static final String COOKIE_NAME = "TIMESCALE_SETTINGS";
	
	public static void setJSObject( JSObject jsObj )
	{
		m_jsObject = jsObj;
	}
	
	public static JSObject getJSObject()
	{
		return m_jsObject;
	}
	
	public static void setJSMethodName( String method )
	{
		// clear it so old values are gone if not replaced
		m_cookieValues.clear();
		jsMethodName = method;
	}
	
	public static String getJSMethodName()
	{
		return jsMethodName;
	}
	
	public static void callDefaultJSMethod( String argument )
	{
		try
		{
			// If no JSObject has been set the call throws, and the exception is only printed.
			if( jsMethodName != null && jsMethodName.trim().length() > 0 )
				m_jsObject.call( jsMethodName, argument );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	public static void callDefaultJSMethod( String name, String value )
	{
		try
		{
			if( jsMethodName != null && jsMethodName.trim().length() > 0 )
				m_jsObject.call( jsMethodName, COOKIE_NAME, 
					generateCookieValue( name, value ) );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	public static void callJSMethod( String methodName, String argument )
	{
		try
		{
			if( methodName != null && methodName.trim().length() > 0 )
				m_jsObject.call( methodName, argument );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
			
	
	public static void callJSMethod( String methodName, String name, String value )
	{
		try
		{
			if( methodName != null && methodName.trim().length() > 0 )
				m_jsObject.call( methodName, COOKIE_NAME, 
					generateCookieValue( name, value ) );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Stores a setting without calling JavaScript; it is included the next time a cookie value is
	 * built.
	 */
	public static void setParam( String name, String value )
	{
		m_cookieValues.put( name, value );
	}
	
	/**
	 * Records the name and value, then builds NODE_ID:TSDENSITY:HPOS followed by GANTT_VPOS:VPOS
	 * when a Gantt position is set, or by VPOS:-1 otherwise. A missing NODE_ID or VPOS becomes -1,
	 * while a missing TSDENSITY or HPOS is appended as the text null. For example, NODE_ID 5,
	 * TSDENSITY 2, HPOS 100 and VPOS 30 give 5:2:100:30:-1, and adding GANTT_VPOS 40 gives
	 * 5:2:100:40:30.
	 */
	private static String generateCookieValue( String name, String value )
	{
		m_cookieValues.put( name, value );
		
		StringBuilder buffer = new StringBuilder();
		
		String nodeId = m_cookieValues.get( "NODE_ID" );
		
		if ( nodeId != null )
			buffer.append( nodeId );
		else
			buffer.append( "-1" );
		
		buffer.append( DELIMITER );
		buffer.append( m_cookieValues.get( "TSDENSITY" ) );
		buffer.append( DELIMITER );
		
		buffer.append( m_cookieValues.get( "HPOS" ) ); 
		buffer.append( DELIMITER );
		
		String ganttVPos = m_cookieValues.get( "GANTT_VPOS" );
		String vPos;
		
		if ( ganttVPos != null )
		{
			buffer.append( ganttVPos );
			buffer.append( DELIMITER );
			vPos = m_cookieValues.get( "VPOS" );
			
			if ( vPos != null )
				buffer.append( vPos );
			else
				buffer.append( "-1" );	
		}
		else
		{
			vPos = m_cookieValues.get( "VPOS" );
			
			if ( vPos != null )
				buffer.append( vPos );
			else
				buffer.append( "-1" );
			
			buffer.append( DELIMITER );
			buffer.append( "-1" );
		}		
		
		return buffer.toString();
	}
}
