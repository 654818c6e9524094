package com.pelsavia.infr.admin;

import java.io.InputStream;

/**
 * This class provides the resource location for the correct xsd depending on
 * the configuration type set with <code>setConfigurationType()</code>.
 *
 * 
 */
public final class AdminSchema {
    private AdminSchema() {
    }

    /**
     * This value is the file-name stem of the schema resource. Setting null or an unknown type
     * makes getCfgSchema() return null.
     */
    private static String configurationType = "BRE";

    /**
     * Sets the configuration type which selects the xsd returned by
     * <code>getCfgSchema()</code>. Default is BRE.
     *
     * @param type String
     */
    public static synchronized void setConfigurationType(String type) {
        configurationType = type;
    }

    /**
     * Get the xsd file associated with that type passed in <code>setConfigurationType()</code>
     * method.
     * @return InputStream
     */
    public static synchronized InputStream getCfgSchema() {
        String s = "/com/pelsavia/infr/admin/configs/" + configurationType + ".xsd";
        // getResourceAsStream returns null when no resource matches the name. The caller owns the
        // stream and must close it.
        return AdminSchema.class.getResourceAsStream(s);
    }
}
