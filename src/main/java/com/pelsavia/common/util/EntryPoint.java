package com.pelsavia.common.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.Encryptor;

/**
 * 
 * Access points for encrypting passwords into their small form.
 *
 */
public class EntryPoint
{
    /**
     * Encrypts the password string passed in using AES method and converts it to a smaller
     * version.
     * @param pwd Plain text password.
     * @return encoded small password.
     */
    public static String encryptToSmallPasswordAES(String pwd) throws PhoenixException
    {
        // Encrypts with AES, then shortens the result.
        return Encryptor.convertToSmallPassword(Encryptor.encryptPasswordAES(pwd));
    }

    /**
     * Encrypts the password string passed in and converts it to a smaller version.
     * @param pwd Plain text password.
     * @return encoded small password.
     */
    public static String encryptToSmallPassword(String pwd) throws PhoenixException
    {
        // Uses the non-AES encryption with its second argument false, then shortens the result.
        return Encryptor.convertToSmallPassword(Encryptor.encryptPassword(pwd, false));
    }
}
