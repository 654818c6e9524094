/*
 * Resource property data access that loads properties by key for one resource and saves many at
 * once.
 */
package com.pelsavia.pr.dao;

import java.util.Collection;

public interface ResourcePropertyDao extends GenericDao {
	
	public Collection loadResourceProperties( 
			int resourceId, Collection resourcePropertyKeys );

	public void saveResourceProperties( Collection resourceProperties );
}
