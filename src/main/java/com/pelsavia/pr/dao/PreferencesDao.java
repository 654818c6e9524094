/*
 * Preferences data access; load may throw the JPA PersistenceException.
 */
package com.pelsavia.pr.dao;

import com.pelsavia.pr.model.Preferences;

import javax.persistence.PersistenceException;

public interface PreferencesDao extends GenericDao {

	public Preferences load() throws PersistenceException;
}
