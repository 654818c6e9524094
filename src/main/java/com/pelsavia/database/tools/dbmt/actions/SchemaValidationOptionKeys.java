package com.pelsavia.database.tools.dbmt.actions;

/**
 * Job property keys of schema validation; like {@link InstallSuiteOptionKeys} they match by
 * identity.
 */
public interface SchemaValidationOptionKeys {
    /**
     * Each key is a distinct object, so two keys with the same text are still different keys. The
     * toString is only for display.
     */
    public static final Object PRIVILEGED_USER_NAME_KEY = new Object() {
        public String toString() {return "PRIVILEGED.USER.NAME.KEY"; };
    };
    public static final Object PUBLIC_USER_NAME_KEY = new Object() {
        public String toString() {return "PUBLIC.USER.NAME.KEY"; };
    };
}
