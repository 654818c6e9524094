package com.pelsavia.common;

/**
 * The password cipher under the name the configuration code calls it by; see PasswordCipher.
 */
public class CryptoUtil extends PasswordCipher
{
}
