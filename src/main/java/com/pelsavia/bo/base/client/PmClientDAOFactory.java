/*
 * Registers a generic ClientDAO for every object name in the manifest, keyed by its client class,
 * and then replaces three of them with type-specific DAOs. Lookups and later replacements all go
 * through the same map.
 */
package com.pelsavia.bo.base.client;

import com.pelsavia.bo.schema.client.ActivityDocument;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.WPDocument;
import com.pelsavia.bo.schema.manifest.BOManifest;
import com.pelsavia.bo.schema.manifest.ClientBOManifest;

import java.util.HashMap;
import java.util.Map;

public class PmClientDAOFactory extends ClientDAOFactory {

	PmClientDAOFactory() {

		String[] boNames = BOManifest.getBONames();
		for (String boName : boNames) {
			Class<? extends BusinessObject> boClass = ClientBOManifest.getBOClassForName(boName);
			// Each generic DAO is bound to the class the manifest gives for the name.
			ClientDAO<?> dao = new ClientDAOImpl(boClass);
			daoMap.put(boClass, dao);
		}

		// overrides the default DAOs with the type-specific ones
		daoMap.put(WPDocument.class, new ClientWPDocumentDAOImpl());

		daoMap.put(Projwbs.class, new ClientProjwbsDAOImpl());

		daoMap.put(ActivityDocument.class, new ClientActivityDocumentDAOImpl());
	}

	/**
	 * Field initializers run before the constructor body, so this map already exists when the
	 * constructor fills it.
	 */
	private Map<Class<? extends BusinessObject>, ClientDAO<?>> daoMap = new HashMap<Class<? extends BusinessObject>, ClientDAO<?>>();

	@Override
	public <T extends BusinessObject> void setDAO(Class<T> boClass, ClientDAO<T> dao) {
		// Replaces any DAO already registered for the class, including the built-in ones.
		daoMap.put(boClass, dao);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BusinessObject> ClientDAO<T> getDAO(Class<T> boClass) {
		// A class that was never registered gives null, as HashMap.get does.
		return (ClientDAO<T>) daoMap.get(boClass);
	}

}
