package com.pelsavia.pr.infr;

import java.io.IOException;
import java.util.Properties;

/** Allows for persisting application properties*/
public interface ConfigurationTarget
{
	/** Saves the specified application properties*/
	public void write(Properties props) throws IOException;
}
