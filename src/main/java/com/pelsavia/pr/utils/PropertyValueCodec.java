package com.pelsavia.pr.utils;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;

/**
 * Secret values (passwords, user names) as stored in the configuration file, the settings and the
 * users table: the PasswordCipher format. decode(null) gives "", encode(null) gives null.
 */
public class PropertyValueCodec {

    public String encode(String value) {
        // Null is returned as null and never reaches the cipher.
        if (value == null) return null;
        try {
            return PasswordCipher.encryptWrapped(value);
        } catch (PhoenixException e) {
            // The checked cipher failure is rethrown unchecked, with its cause kept, so callers
            // need no throws clause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public String decode(String value) {
        try {
            return PasswordCipher.decrypt(value);
        } catch (PhoenixException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
