/*
 * Read-only record of a user name, a password and a resource name.
 */
package com.pelsavia.pr.common.dataif;

public interface IDrSubRsrc {
    String getUserName();
    String getPasswd();
    String getRsrcName();
}
