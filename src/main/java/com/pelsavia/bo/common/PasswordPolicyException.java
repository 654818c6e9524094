/*
 * Exception type for password policy failures, carrying only a message handed to PhoenixException.
 */
package com.pelsavia.bo.common;

import com.pelsavia.PhoenixException;

public class PasswordPolicyException extends PhoenixException {

    private static final long serialVersionUID = 3875498054273446091L;

    public PasswordPolicyException(String strMessage) {
        super(strMessage);
    }
}
