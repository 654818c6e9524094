package com.pelsavia.pr.dao;

import com.pelsavia.pr.model.ProfPriv;

import java.util.List;

/**
 * DAO for profile privileges; privileges are looked up per profile or per project.
 */
public interface ProfPrivDao extends GenericDao {

	public List getProfPrivByProfileId(Integer profId);
	/**
	 * Get the user's privileges for a given project.
	 * @param privCode
	 * @param projObjId
	 */
	public ProfPriv getUserPrivileges(String privCode, int projObjId);
}
