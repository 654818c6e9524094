package com.pelsavia.infr.srvcs;

import java.util.Collection;
import java.util.Map;

/**
 * Registry Service API.
 */
public interface RegistryService {

    /**
     * Gets a list of all databases in the system with meta data about them.
     * Each element in the list is a map of string name-value pair.
     *
     * @return Collection of databases
     */
    public Collection<Map<String, String>> getDBList();

    /**
     * Removes a database from the system.
     *
     * @param databaseName The name of the database
     *
     * @return True if database was successfully removed, false otherwise.
     */
    public boolean remove(String databaseName);
}
