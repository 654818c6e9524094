/*
 * Defines the keys under which the install wizard stores and reads job properties, such as the
 * data tablespace read back when the Oracle users page is initialized. Each key is a distinct
 * anonymous Object that overrides only toString, so equality falls back to identity. A lookup
 * therefore succeeds only with the same constant, never with a string of the same text.
 */
package com.pelsavia.database.tools.dbmt.actions;

public interface InstallSuiteOptionKeys {
    /**
     * The toString text only makes the key readable when printed; two keys with the same text
     * would still be different keys.
     */
    public static final Object SCHEMA_INFO_LIST_KEY = new Object() {
        public String toString() {return "SCHEMA.INFO.LIST.KEY"; };
    };
    public static final Object PM_PRODUCT_KEY = new Object() {
        public String toString() {return "PM.PRODUCT.KEY"; };
    };
    public static final Object EXP_SCHEMA_NAME_STRING_KEY = new Object() {
        public String toString() {return "EXP.SCHEMA.NAME.STRING.KEY"; };
    };
    public static final Object PM_OPTIONS_KEY = new Object() {
        public String toString() {return "PM.OPTION.KEY"; };
    };
    public static final Object EXPEDITION_SCHEMA_KEY = new Object() {
        public String toString() {return "EXPEDITION.SCHEMA.KEY"; };
    };
    public static final Object EXP_OPTION_KEY = new Object() {
        public String toString() {return "EXP.OPTION.KEY"; };
    };
    public static final Object SERVER_TYPE_KEY = new Object() {
        public String toString() {return "SERVER.TYPE.KEY"; };
    }; 
    public static final Object PRODUCT_SUITE_KEY = new Object() {
        public String toString() {return "PRODUCT.SUITE.KEY"; };
    };
    public static final Object PRODUCT_UPGRADE_KEY = new Object() {
        public String toString() {return "PRODUCT.UPGRADE.KEY"; };
    };
    public static final Object DATA_TABLESPACE = new Object() {
        public String toString() {return "DATA.TABLESPACE"; };
    };
    public static final Object LICNESE_KEY_TYPE = new Object() {
        public String toString() {return "LICNESE.KEY.TYPE"; };
    };
    public static final Object PRODUCT_INSTALLED_VERSION_KEY = new Object() {
        public String toString() {return "PRODUCT.INSTALLED.VERSION.KEY"; };
    };

    public static final Object SAMPLE_DATA_SOURCE = new Object() {
        public String toString() {return "SAMPLE.DATA.SOURCE"; };
    };
}
