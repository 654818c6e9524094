package com.pelsavia.pr.dao;

/**
 * DAO for user OBS assignments.
 */
public interface UserObsDao extends GenericDao {

	/**
	 * Get the profile id from the UserObs records of the given ids.
	 *
	 * @return profile id
	 */
	public Integer getProfIdFromUserObs(Integer profObjId, Integer rsrcObjId);

}
