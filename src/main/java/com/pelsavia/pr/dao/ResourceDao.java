/*
 * Resource data access: lookup by name, a resource together with its calendar, subordinates by
 * supervisor name, and the linked user. It also loads resource currencies and batches of resources
 * by id.
 */
package com.pelsavia.pr.dao;

import com.pelsavia.pr.model.Resource;
import com.pelsavia.pr.model.User;

import java.util.Collection;
import java.util.List;

public interface ResourceDao extends GenericDao {

	public Resource findByName(String rsrcName);

	public Resource getResourceAndCalendar( Integer resourceId );

	public List getSubordinateResources( String supervisorName );

	/**
	 * The User type here comes from the model package; the resource id is boxed and may be null.
	 */
	public User getUserAssociatedWithResource( Integer resourceId );

	public List getResourceCurrency( int rsrcObjId );

	public List getResources(Collection resourceIds);
}
