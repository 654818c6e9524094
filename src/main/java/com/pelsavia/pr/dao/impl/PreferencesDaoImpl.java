/*
 * Loads the preferences row with key 1 through the inherited find-by-id and caches it under the
 * timedCache model.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.PreferencesDao;
import com.pelsavia.pr.model.Preferences;

import javax.persistence.PersistenceException;

import org.springmodules.cache.annotations.Cacheable;

public class PreferencesDaoImpl extends GenericDaoImpl implements PreferencesDao {

    public PreferencesDaoImpl() {
        super(Preferences.class);
    }

    /**
     * Loads the preferences record with id 1.
     * 
     * @throws PersistenceException
     */
    @Override
    @Cacheable(modelId = "timedCache")
    public Preferences load() throws PersistenceException {
        // The key is passed as a Long. Through entityManager.find, a missing row gives null rather
        // than an exception.
        return (Preferences) get(1L);
    }

}
