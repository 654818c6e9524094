package com.pelsavia.pr.infr;

/** Listens for admin configuration persistence messages*/
public interface ConfigurationListener 
{
	/** Called each time a configuration element is persisted*/
	public void configurationChanged();
}
