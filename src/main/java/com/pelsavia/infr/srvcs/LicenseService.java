/*
 * Declares the operations a per-database license service offers: session and user lookups returned
 * as string-keyed maps, a check of a user against a remote address, a user reset, the set of
 * licensed products for a user id, and getting, refreshing and dropping a License. Every one of
 * them can fail with PhoenixException.
 */
package com.pelsavia.infr.srvcs;

import com.pelsavia.PhoenixException;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hands out, refreshes and drops the product licenses of users of one database, and watches
 * their sessions.
 */
public interface LicenseService
{
    Map<String, String> getUsersWithSessions() throws PhoenixException;

    Map<String, List<String>> getSessionsWithUserData() throws PhoenixException;

    boolean isMultiUserSessionViolated(String userName, String remoteAddress) throws PhoenixException;

    void resetUser(String userName) throws PhoenixException;

    Set<LicenseType> getLicensedProducts(int userID) throws PhoenixException;

    License getPermanentLicense(int userId, String userHDCode, LicenseType licenseType) throws PhoenixException;

    License refreshLicense(License license, int userID, String userHDCode, LicenseType licenseType) throws PhoenixException;

    void dropLicense(License l) throws PhoenixException;
}
