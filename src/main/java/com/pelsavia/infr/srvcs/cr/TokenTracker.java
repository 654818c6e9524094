/*
 * Remembers authentication tokens per login name, so a token seen on one UCRSession can be copied
 * onto a later session for the same login until it is cleared.
 */
package com.pelsavia.infr.srvcs.cr;

import com.pelsavia.ucr.UCRSession;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TokenTracker implements Serializable
{
    private Map<String, String> tokens;
    
    public TokenTracker() {
        this.tokens = new HashMap<String, String>();
    }
    
    public void trackToken(final UCRSession ucrSession) {
        final String token = (String)ucrSession.getProperty("WSFPRPC_TOKEN");
        // A session without a token leaves any token already stored for that login in place.
        if (token != null) {
            this.tokens.put(this.sessionKey(ucrSession), token);
        }
    }
    
    public void appendToken(final UCRSession ucrSession) {
        final String token = this.tokens.get(this.sessionKey(ucrSession));
        if (token != null) {
            // Overwrites any token the session already carries; with nothing stored, the session
            // is left unchanged.
            ucrSession.setProperty("WSFPRPC_TOKEN", token);
        }
    }
    
    public void clearToken(final UCRSession ucrSession) {
        this.tokens.remove(this.sessionKey(ucrSession));
    }
    
    private String sessionKey(final UCRSession ucrSession) {
        // The login name is the key, so sessions with the same login share one stored token.
        return ucrSession.getLoginName();
    }
}
