/*
 * Gives callers access to a MetaCfg holding the metadata database settings.
 */
package com.pelsavia.infr.admin;

public interface MetaConfigProvider {
    public MetaCfg getMetaConfig();
}
