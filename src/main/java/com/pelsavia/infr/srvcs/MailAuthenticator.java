/*
 * Builds a JavaMail authenticator for SMTP login from a configured user name and encrypted
 * password. The static factory decrypts the password and returns null when either value is null or
 * empty or when decryption throws, so callers can treat null as meaning no authentication.
 */
package com.pelsavia.infr.srvcs;

import com.pelsavia.common.PasswordCipher;
import com.pelsavia.infr.log.LogMgrRegistry;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Stores user name and password for SMTP authentication
 *
 */
public final class MailAuthenticator extends Authenticator {

    private final PasswordAuthentication passwordAuthentication;

    /**
     * Private, so instances come only from getAuthenticator, after both values are checked as
     * non-empty.
     */
    private MailAuthenticator(final String authName, final String authPass) {
        passwordAuthentication = new PasswordAuthentication(authName, authPass);
    }

    public static Authenticator getAuthenticator(final String authName,
                                          final String authPass) {

        Authenticator authenticator = null;
        try {
           /**
            * Create the authenticator only if both user name and
            * password are available; otherwise authentication
            * will not be used
           */
           if (authName != null && authPass != null &&
                authName.length() > 0 && authPass.length() > 0) {
             final String cryptPass = PasswordCipher.decrypt(authPass);
             authenticator = new MailAuthenticator(authName, cryptPass);
            }
        } catch (final Exception exp) {
          // The exception itself is not logged, and the caller receives null, just as when no
          // credentials are configured.
          LogMgrRegistry.getLogger(MailAuthenticator.class).error("Unable to get authorizing mail user/password");
        }
        return authenticator;
    }

    public PasswordAuthentication getPasswordAuthentication() {
        return passwordAuthentication;
    }
}
