package com.pelsavia.common;

import java.util.ResourceBundle;

/**
 *  Holds the product and schema versions read from the version resource bundle.
 */
public final class Version
{
    /**
     * The instance is created when the class initializes, so a missing bundle or key fails on the
     * first call to either getter.
     */
    private static final Version instance = new Version();

    /**
     * The product (web) version.
     */
    private final String productVersion;

    /**
     * The schema version expected by this release.
     */
    private final String schemaVersion;


    private Version()
    {
        ResourceBundle rb = java.util.ResourceBundle.getBundle("com.pelsavia.common.resources.version");

        productVersion = rb.getString("PRIMAVERA_WEB_VERSION");
        schemaVersion = rb.getString("PRIMAVERA_SCHEMA_VERSION");
    }

    /**
     * Obtains the product (web server) version.
     * @return  the product (web-server) version of the code.
     */
    public static final String getProductVersion()
    {
        return instance.productVersion;
    }

    /**
     * Obtains the expected schema version from the version resource bundle.
     * @return  the schema version known to the web-server
     */
    public static final String getSchemaVersion()
    {
        return instance.schemaVersion;
    }

}
