/*
 * Pairs a UCRSession with its CRSessionTO in an immutable holder whose getters return the
 * references given at construction.
 */
package com.pelsavia.jrupgrade;

import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.ucr.UCRSession;

/**
 *  Combines a UCRSession and its corresponding CRSessionTO.
 */
public class UpgradeSession
{
    private final UCRSession ucrSession;
    private final CRSessionTO sessionTO;

    public UpgradeSession (UCRSession ucrSession, CRSessionTO sessionTO)
    {
        // Runs only when assertions are enabled, for example with -ea; otherwise null arguments
        // are accepted.
        assert ucrSession != null && sessionTO != null;

        this.ucrSession = ucrSession;
        this.sessionTO = sessionTO;
    }

    public UCRSession getUcrSession ()
    {
        return this.ucrSession;
    }

    public CRSessionTO getSessionTO ()
    {
        return this.sessionTO;
    }
}
