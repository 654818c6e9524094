/*
 * Single-method contract that summarizes the admin job named by a GUID and returns a boolean.
 */
package com.pelsavia.infr.srvcs.asap;

public interface AsapSummarizer
{
    public boolean asapSummarize(String infrAdminJobGUID);
}
