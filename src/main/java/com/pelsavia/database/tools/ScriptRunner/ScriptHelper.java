package com.pelsavia.database.tools.ScriptRunner;

import com.pelsavia.database.tools.DatabaseToolException;
import com.pelsavia.database.tools.common.DynamicSchemaBundleManager;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * The <code>ScriptHelper</code> handles locating scripts.
 * 
 * <b> References </b>
 * {@link com.pelsavia.database.tools.ScriptRunner.ScriptRunner}
 **/
public class ScriptHelper {
    public static final String TEMPLATE_INSTALL = "/install/";
    public static final String TEMPLATE_SOURCE = "/source/";
    public static final String TEMPLATE_UPGRADE = "/upgrade/";

    public ScriptHelper() {
        super();
    }

    /**
     * Locate the requested script file.
     *
     * <br>
     * Algorithm: Check to see if an existing file path was given, if so, translate
     * and return the resulting URL. If not, start looking for resource in the
     * following order:
     * <ul>
     * <li>location in classpath where the name is the given file name
     * <li>in install/{prod}_{ver}/{file} where prod is the product string
     * extracted from the file name and ver is the default version for that product
     * <li>in source/{prod}_{ver}/{file} where prod is the product string
     * extracted from the file name and ver is the default version for that product
     * <li>in upgrade/{prod}_{ver}/{file} where prod is the product string
     * extracted from the file name and ver is the default version for that product
     * <li>null
     * </ul>
     *
     * @param scriptname
     *            The script file name.
     * @return The URL to the requested file.
     * @throws DatabaseToolException
     */
    public static URL findScript(Object source, String scriptname)
            throws DatabaseToolException {

        URL returl = null;

        // Try using the entire name as a file path
        File f = new File(scriptname);
        // Resources are looked up through a class of the classpath (Object's would search only
        // java.base), so every lookup below uses an absolute name.
        Object o = new ScriptHelper();
        try {
            // An existing file path wins over any classpath resource of the same name.
            if (f.exists()) {
                returl = f.toURI().toURL();
                return returl;
            }
        } catch (java.net.MalformedURLException ex) {
            throw new DatabaseToolException(ex.getMessage(), ex);
        }

        /*
         * Look for resource by name on the classpath. A leading / is added
         * if missing, so no package is prefixed.
         */
        String localname = scriptname;
        // Throws StringIndexOutOfBoundsException on an empty name, since charAt(0) has no
        // character to read.
        if (localname.charAt(0) != '/')
            localname = "/" + localname;

        returl = o.getClass().getResource(localname);
        if (returl != null) {
            return returl;
        }

        /*
         * Now look in install, source and upgrade subfolders. To do this we have
         * to figure out the product string for the script
         */

        String ppath = getProductPath(scriptname) + "/";
        // Lookup order is install, then source, then upgrade; the first hit is returned. Example:
        // "12ABC_x.sql" with default version 5 tries "/install/ABC_5/12ABC_x.sql".
        returl = o.getClass().getResource(TEMPLATE_INSTALL + ppath + scriptname);
        if (returl != null) {
            return returl;
        }

        returl = o.getClass().getResource(TEMPLATE_SOURCE + ppath + scriptname);
        if (returl != null) {
            return returl;
        }

        returl = o.getClass().getResource(TEMPLATE_UPGRADE + ppath + scriptname);
        if (returl != null) {
            return returl;
        }

        // Always null here; every non-null result has already returned.
        return returl;
    }

    /**
     * Extract the product string from a script name.
     *
     * Run the string tokenizer over the parsed name. The string has the form:
     * nnXXX_ and XXX is the returned string
     *
     * Returns an uppercase product string with the leading nn characters
     * trimmed.
     *
     * @param script
     *            input file name
     * @return product string or the empty string if none found
     */
    public static String extractProductString(String script) {

        // A name without an underscore yields "", which makes getProductPath throw.
        if (script.contains("_") == false)
            return "";

        String pstring = "";
        StringTokenizer st = new StringTokenizer(script, "_");
        String id = st.nextToken();
        // The first token needs at least four characters so that at least two remain after the
        // two-character prefix is dropped. Example: "01pm_setup.sql" gives "PM"; "01p_setup.sql"
        // gives "".
        if (id == null || id.length() < 4) {
            return pstring;
        }

        return id.substring(2).toUpperCase();

    }

    /**
     * Build a file system path to the scripts that might hold the location for
     * the given script file name.
     *
     * Given the file name creates the product string and then the current
     * default version of that product.
     * The result is an appropriate directory for resource lookup
     *
     * Path form is [PRODUCT]_[VERSION]
     *
     * @param script
     *            File name to use to build a path for
     * @return the file system path that script could be located in
     * @throws DatabaseToolException
     *             if no product string can be extracted from the name
     */
    public static String getProductPath(String script) throws DatabaseToolException {
        // Throws before any resource lookup, so a name with no product string never reaches the
        // install, source or upgrade folders.
        String sstring = extractProductString(script);
        if (sstring.length() == 0) {
            throw new DatabaseToolException("Could not extract product string from script name");
        }

        String version = DynamicSchemaBundleManager.getDefaultVersion(sstring);

        // Example: product "PM" with default version "8.0" gives "PM_8.0".
        return sstring + "_" + version;

    }

}
