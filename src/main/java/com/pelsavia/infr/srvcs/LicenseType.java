package com.pelsavia.infr.srvcs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An enumeration of all the different types of licenses that can be
 * awarded for product usage.
 */
public final class LicenseType implements Serializable {

    /**
     * The corresponding engine type for this license type.
     */
    private String engineType;

    /**
     * Portfolio Analyst license type.
     */
    public static final LicenseType PORTFOLIO_ANALYST_LICENSE =
            new LicenseType("WU");

    /**
     * Timesheet user license type.
     */
    public static final LicenseType TIMESHEET_LICENSE = new LicenseType("TS");

    /**
     * Project Manager license type.
     */
    public static final LicenseType PROJECT_MANAGER_LICENSE =
            new LicenseType("WEB_PM");

    /**
     * Resource Manager license type.
     */
    public static final LicenseType RESOURCE_MANAGER_LICENSE =
            new LicenseType("WEB_RM");

    /**
     * Integration API license type.
     */
    public static final LicenseType INTEGRATION_API_LICENSE =
            new LicenseType("INT_API");

    /**
     * Time-Sheet-Only license type.
     */
    public static final LicenseType TIMESHEET_ONLY_LICENSE =
            new LicenseType("TS_ONLY");

    /**
     * Integration API override license type.
     */
    public static final LicenseType INTEGRATION_API_OVERRIDE_LICENSE =
            new LicenseType("INT_OVR");


    /**
     * Webservices user license type
     */

    public static final LicenseType WEB_SERVICES_LICENSE =
            new LicenseType("WS");

    /**
     * CS Portfolio Analyst license type.
     */
    public static final LicenseType CS_PORTFOLIO_ANALYST_LICENSE =
            new LicenseType("PA");

    /**
     * CS Project Manager license type.
     */
    public static final LicenseType CS_PROJECT_MANAGER_LICENSE =
            new LicenseType("PM");

    /**
     * A mapping of all the different configuration values to their corresponding
     * license type.
     */
    private static final Map<String, LicenseType> licensesByCode =
            new HashMap<String, LicenseType>();

    /**
     * Static member that holds LicenseTypes that are considered named
     * web licenses.
     */
    private static final Set<LicenseType> namedWebLicenses;

    static {
        // Keys are upper case because findLicenseType upper-cases its argument before the lookup,
        // so a lower-case key here could never be found.
        licensesByCode.put("WU", PORTFOLIO_ANALYST_LICENSE);
        licensesByCode.put("TS", TIMESHEET_LICENSE);
        licensesByCode.put("TS_ONLY", TIMESHEET_ONLY_LICENSE);
        licensesByCode.put("WEB_PM", PROJECT_MANAGER_LICENSE);
        licensesByCode.put("WEB_RM", RESOURCE_MANAGER_LICENSE);
        licensesByCode.put("INT_API", INTEGRATION_API_LICENSE);
        licensesByCode.put("INT_OVER", INTEGRATION_API_OVERRIDE_LICENSE);
        licensesByCode.put("PA", CS_PORTFOLIO_ANALYST_LICENSE);
        licensesByCode.put("PM", CS_PROJECT_MANAGER_LICENSE);
        licensesByCode.put("WS", WEB_SERVICES_LICENSE);

        // Only these six types count as named web licenses; every other type is still returned by
        // getAllLicenses.
        namedWebLicenses = new HashSet<LicenseType>();
        namedWebLicenses.add(PORTFOLIO_ANALYST_LICENSE);
        namedWebLicenses.add(PROJECT_MANAGER_LICENSE);
        namedWebLicenses.add(RESOURCE_MANAGER_LICENSE);
        namedWebLicenses.add(TIMESHEET_LICENSE);
        namedWebLicenses.add(INTEGRATION_API_LICENSE);
        namedWebLicenses.add(WEB_SERVICES_LICENSE);
    }

    /**
     * A private constructor so a token can be defined inline as a static
     * member field.
     *
     * @param engType the corresponding engine type for this license type.
     */
    private LicenseType(String engType) {
        // Only called by the static fields above, so the set of instances is fixed when the class
        // loads.
        engineType = engType;
    }

    /**
     * Gets the engine type of this LicenseType.
     * @return string representation of engine type.
     */
    public String getEngineType() {
        return engineType;
    }

    /**
     * Return a string representation of this type.  This will simply be the
     * engine type.
     *
     * @return A string representation of this user token.
     */
    public String toString() {
        return engineType;
    }

    /**
     * Checks for equality between this type and another.
     *
     * @param obj Object for which to test for equality.
     * @return True if they are equal, false otherwise.
     */
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj instanceof LicenseType) {
            LicenseType licType = (LicenseType)obj;
            // Engine types are compared ignoring case, so two instances whose codes differ only in
            // letter case are equal.
            isEqual = this.engineType.equalsIgnoreCase(licType.engineType);
        }

        return isEqual;
    }

    /**
     * The hashcode is based on the objects string representation.
     *
     * @return The objects hashcode.
     */
    public int hashCode() {
        return this.toString().hashCode();
    }

    /**
     * This method should be used to convert an engine type string into
     * a proper LicenseType object.
     *
     * @param engType The engine type string which corresponds to a
     * particular LicenseType.
     * @return The corresponding LicenseType or null if no match found.
     */
    public static LicenseType findLicenseType(String engType) {
        // A null code throws NullPointerException from toUpperCase; an unknown code returns null.
        return licensesByCode.get(engType.toUpperCase());
    }

    /**
     * A single method to return all possible known licenses.
     *
     * @return A Set containing all the licenses.
     */
    public static Set<LicenseType> getAllLicenses() {
        // Builds a new set on every call, so callers cannot change the registry, and duplicates
        // collapse through equals.
        return new HashSet<LicenseType>(licensesByCode.values());
    }

    /**
     * A single method to return all possible known named web licenses.
     *
     * @return A Set containing all the named web licenses.
     */
    public static Set<LicenseType> getAllNamedWebLicenses() {
        // Returns a copy, so changes made by the caller never reach the shared set.
        return new HashSet<LicenseType>(namedWebLicenses);
    }


}
