/*
 * Creates its MetaCfg with the no-argument constructor in init and discards it in destroy;
 * getMetaConfig returns null before init or after destroy.
 */
package com.pelsavia.infr.admin;

public class MetaConfigProviderImpl implements MetaConfigProvider {
    private MetaCfg metaCfg;

    @Override
    public MetaCfg getMetaConfig() {
        return this.metaCfg;
    }
    public void init() {
        this.metaCfg= new MetaCfg();
    }
    public void destroy() {
        this.metaCfg=null;
    }
}
