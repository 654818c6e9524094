package com.pelsavia.infr.srvcs.cr;

import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.srvcs.DatabaseService;

import java.util.Map;

/**
 * This is the Factory to create the content repository service for a database,
 * based on the database-specific configuration.
 *
 */
public class ContentRepositoryServiceFactory implements DatabaseService {

    private SettingsManager settingsManager;
    private String databaseId;

    public static final String JACKRABBIT = "JackRabbit";
    public static final String ORACLE = "Oracle";
    public static final String SHAREPOINT = "SharePoint";

    public void setSettingsManager(SettingsManager settingsManager) {
    this.settingsManager = settingsManager;
    }

    @Override
    public void setDatabaseId(String databaseId) {
        this.databaseId = databaseId;
    }

    /**
     * A fresh service is built on each call; nothing is cached. Requires setSettingsManager and
     * setDatabaseId to have been called first.
     */
    public ContentRepositoryService createInstance() {
        ContentRepositoryService repositoryService = null;
        // Reads the ContentRepository settings of the Database.Instance whose id equals this
        // factory's database id.
        Map<String, String> atts = settingsManager.getAttributeDuplicatedSettingMapEx("Database.Instance", "id", this.databaseId, "ContentRepository");

        String key = atts.get("Type");
        // The type match is exact and case sensitive, so "Jackrabbit" or a missing Type falls
        // through to the dummy service. All three supported types share one implementation.
        if (JACKRABBIT.equals(key) || ORACLE.equals(key) || SHAREPOINT.equals(key)) {
            // The database id is handed on through DatabaseService so the new service reads the
            // same database's settings.
            repositoryService = new UniversalContentRepositoryImpl();
            ((DatabaseService)repositoryService).setDatabaseId(this.databaseId);
        }
        else {
            // We create dummy repository service if no supported CR type is configured.
            repositoryService = new DummyContentRepositoryService();
        }
        // Never null: an unknown type yields the dummy rather than no service.
        return repositoryService;
    }
}
