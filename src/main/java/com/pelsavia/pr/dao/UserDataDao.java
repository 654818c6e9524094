package com.pelsavia.pr.dao;

import java.util.List;

/**
 * DAO for user data belonging to a resource.
 */
public interface UserDataDao extends GenericDao {

	/** Get the UserData objects of a resource.
	 * 
	 * @param rsrcObjId
	 * @return List of UserData
	 */
	public List getUserDateByResource( int rsrcObjId );
}
