package com.pelsavia.bo.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.License;
import com.pelsavia.infr.srvcs.LicenseType;

import java.util.HashSet;
import java.util.Set;

/**
 * LicenseHdlr provides the mechanism where a client can query and validate licenses on a given database.
 */

public class LicenseHdlr
{

    /** Fetch the set of licensed products */
    public static Set<LicenseType> getLicensedProducts(String instanceId, int userObjectId)
    {
        try
        {
            // Any failure, including a null facade, is logged and replaced by an empty set, so
            // callers cannot tell an error apart from having no licensed products.
            return SubSystemFacadeFactory.getSubSystemFacade(instanceId).getLicensedProducts(userObjectId);
        }
        catch (Exception e)
        {
            LogMgrRegistry.getLogger2(LicenseHdlr.class).error(e.getMessage(), e);
        }

        // A new mutable set is returned each time, so callers may modify it.
        return new HashSet<LicenseType>();
    }

    /**
     * Validate an existing Authenticated License
     * 
     * @param instanceId
     *            db instance ID
     * @param license
     *            the <code>Licence</code> object already authenticated
     * @param userObjectId
     *            the current userObjectId
     * @param licenseType
     *            the license type requesting for update
     * @param newHdCode
     *            the HD code
     * @return the refreshed <code>License</code>, or null if refreshing failed
     */
    public static License updateLicense(String instanceId, License license, int userObjectId, LicenseType licenseType,
            String newHdCode)
    {
        // The value stays null when refreshing throws, which is the null return documented above.
        License refreshedLicense = null;
        try
        {
            // Argument order differs from this method's own signature: the HD code comes before
            // the license type.
            refreshedLicense = SubSystemFacadeFactory.getSubSystemFacade(instanceId).refreshLicense(license,
                userObjectId, newHdCode, licenseType);
        }
        catch (Exception e)
        {
            // Just return null and the caller deals with this
        }

        return refreshedLicense;
    }

    /**
     * Get the permanent license for the given user and license type.
     * 
     * @param instanceId
     *            db instanceId
     * @param userObjectId
     *            the current userObjectId
     * @param licenseType
     *            the license type requested
     * @param newHdCode
     *            the HD code
     * @return the permanent <code>License</code>
     * @throws PhoenixException
     *             if the license cannot be obtained
     */
    public static License getPermanentLicense(String instanceId, int userObjectId, LicenseType licenseType,
            String newHdCode) throws PhoenixException
    {
        // This call is not wrapped, so failures reach the caller, unlike the other two methods
        // here.
        return SubSystemFacadeFactory.getSubSystemFacade(instanceId).getPermanentLicense(userObjectId, newHdCode,
            licenseType);
    }

}
