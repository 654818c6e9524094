package com.pelsavia.database.tools.dbmt.actions;

/**
 * Page ids of the schema validation wizard.
 */
public interface SchemaValidationPages {
    /**
     * These ids equal the page names registered by SchemaValidationWizardAction.
     */
    public static final String PAGE_APPLICATION = "application";
    public static final String PAGE_CONNECT_OR = "connect_or";
}
