package com.pelsavia.pr.infr;

import javax.sql.DataSource;

/** Defines a bean that exposes an interface to a data source */
public interface DataSourceFacade extends DataSource
{
	/**
	 * True only after a test connection succeeded.
	 */
	public boolean initialized();
}
