/*
 * Reads the application properties from a file in the configuration home resolved by
 * FileConfigurationHelper, then decodes the stored credentials with PropertyValueCodec before
 * returning them. A missing or unreadable file surfaces as an IOException to the caller.
 */
package com.pelsavia.pr.infr;

import com.pelsavia.pr.common.utils.Closer;
import com.pelsavia.pr.utils.PropertyValueCodec;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Reads the properties from the file system
 */
public class FileConfigurationSource implements ConfigurationSource
{

	@Override
	public Properties read() throws IOException
	{
		Properties props = new Properties();
		
		BufferedInputStream inputStream = null;
		
		try
		{
			FileConfigurationHelper helper = new FileConfigurationHelper();
			String configurationHome = helper.getConfigurationHome();
			// Put before load, so a primavera.configuration.home key inside the file replaces this
			// resolved value.
			props.put ("primavera.configuration.home", configurationHome);
			
			System.out.println("Using configuration home: " + configurationHome);
			
			inputStream = new BufferedInputStream(new FileInputStream(helper.getConfigurationFilePath()));

			props.load(inputStream);
			
			decryptCredentials(props);
		}
		finally
		{
			Closer.close(inputStream);
		}
		
		return props;
	}
	
	/**
	 * Username and password are decoded unconditionally; the certificate password only when
	 * present and non-empty.
	 */
	private static void decryptCredentials(Properties props)
	{
		String encodedPassword = props.getProperty("jdbc.password");
		String encodedUserName = props.getProperty("jdbc.username");
		String encodedCertificatePassword = props.getProperty("certificate.password");
		
		PropertyValueCodec codec = new PropertyValueCodec();
		
		props.setProperty("jdbc.password", codec.decode(encodedPassword));
		props.setProperty("jdbc.username", codec.decode(encodedUserName));
		
		if(encodedCertificatePassword != null && encodedCertificatePassword.length() > 0)
			props.setProperty("certificate.password", codec.decode(encodedCertificatePassword));
	}
	
	
	@Override
	public String getConfigurationHome()
	{
		// Resolves the home afresh on each call, which also creates the directory if it is absent.
		return new FileConfigurationHelper().getConfigurationHome();
	}
}
