/*
 * Access levels a repository item can carry through CRTO.getSecurityPolicy.
 */
package com.pelsavia.infr.srvcs.cr;

public enum CRSecurityPolicy {
	Personal, ReadOnly, Shared, FullAccess
}
