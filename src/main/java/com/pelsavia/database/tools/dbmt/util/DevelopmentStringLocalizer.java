/*
 * Loads localized strings from a properties resource on the system class path and serves them by
 * key. The constructor builds the resource path from a fixed locale directory and the locale that
 * getLocal returns, then loads it. Load failures are only logged, so construction still succeeds
 * with an empty table. importProperties merges more resources over the existing entries and
 * setString overrides single keys, so the most recent write for a key wins. lookup throws
 * LocalizedStringNotFound for any key missing from the merged table.
 */
package com.pelsavia.database.tools.dbmt.util;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DevelopmentStringLocalizer extends StringLocalizer 
{
	// the properties object containing the defined properties
	private Properties m_stringProperties;
	
	public DevelopmentStringLocalizer()
	{
		m_stringProperties = new Properties();
		
		String localeDir = "com/pelsavia/database/tools/dbmt/locale";
		String local = getLocal();
		// With getLocal returning en-US, this gives
		// com/pelsavia/database/tools/dbmt/locale/en-US/Strings.properties.
		String propertiesPath = localeDir + "/" + local + "/" + "Strings.properties";
		try
		{
			// A missing resource yields null, and load then throws a NullPointerException; the
			// inner handler catches it, so the "process" message is logged and the table stays
			// empty.
			InputStream is = ClassLoader.getSystemClassLoader().getResourceAsStream(propertiesPath);
			
			try
			{
				m_stringProperties.load(is);
			}
			catch(Throwable t)
			{
				DBMTLogger.error(Channel.DEV, "Unable to process string properties from " + propertiesPath);
			}
		}
		catch(Throwable t)
		{
			DBMTLogger.error(Channel.DEV, "Unable to find string properties at " + propertiesPath);
		}
	}
	
	private String getLocal()
	{
		//TODO: Figure out the local we should use for this
		DBMTLogger.error(Channel.DEV, "Bypassing getLocal, returning en-US");
		return "en-US";
	}
	
	public void importProperties(String fileName)
	{
		Properties newProps = new Properties();
		
		InputStream is = ClassLoader.getSystemClassLoader().getResourceAsStream(fileName);
		
		// A resource that is not found is reported here, and the method returns before anything is
		// merged.
		if(is == null)
		{
			DBMTLogger.error(Channel.DEV, "Unable to find string properties at " + fileName);
			return;
		}
		
		try 
		{
			newProps.load(is);
		} 
		catch (IOException e) 
		{
			DBMTLogger.error(Channel.DEV, "Unable to find string properties at " + fileName);
			e.printStackTrace();
		}
		
		// After an IOException, any entries parsed before the failure are still merged, and they
		// overwrite existing keys of the same name.
		m_stringProperties.putAll(newProps);
	}
	
	public void setString(String key, String value)
	{
		m_stringProperties.setProperty(key, value);
	}

	public String lookup(String key) throws LocalizedStringNotFound 
	{
		// Properties.getProperty also searches default properties, but none are set here, so null
		// means the key was never loaded or set.
		String localized_string = m_stringProperties.getProperty(key);
		
		if(localized_string == null)
		{
			throw new LocalizedStringNotFound(key);
		}
		
		return localized_string;
	}

}
