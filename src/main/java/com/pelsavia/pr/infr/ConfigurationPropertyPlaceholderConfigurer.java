/*
 * Feeds the cached configuration into Spring placeholder resolution. After the configured property
 * sources load, and only once the ConfigurationAccessor reports inited, it overwrites jdbc.url and
 * puts the privileged user, not the public one, into jdbc.username and jdbc.password.
 */
package com.pelsavia.pr.infr;

import java.io.IOException;
import java.util.Properties;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

public class ConfigurationPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer
{
	private ConfigurationAccessor configurationAccessor;
	
	@Resource
	public void setConfigurationAccessor(ConfigurationAccessor configurationAccessor)
	{
		this.configurationAccessor = configurationAccessor;
	}

	@Override
	protected void loadProperties(Properties props) throws IOException
	{
		super.loadProperties(props);
		if(configurationAccessor.isInited())
		{
			props.put("jdbc.url", configurationAccessor.getUrl());
			props.put("jdbc.username", configurationAccessor.getPrivUserName());
			props.put("jdbc.password", configurationAccessor.getPrivUserPass());
			
			if(configurationAccessor.getDbPlatform() != null)
			{
				props.put("databasePlatform", configurationAccessor.getDbPlatform());
			}
			
			// These flags are added only when true, so a false value leaves any file-loaded entry
			// in place.
			if(configurationAccessor.isUsingBurlap())
			{
				props.put("usingBurlap", "true");
			}
			
			if(configurationAccessor.isIgnoreDaylightSavingsTime())
			{
				props.put("ignoreDaylightSavingsTime", "true");
			}
		}
	}
}
