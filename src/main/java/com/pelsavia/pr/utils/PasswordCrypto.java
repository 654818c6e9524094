package com.pelsavia.pr.utils;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;

/**
 * The users table's password form: the cipher applied twice (encode, then encrypt), which
 * PasswordCipher.decrypt (PropertyValueCodec.decode at login) undoes in one call.
 */
public final class PasswordCrypto {
  /**
   * Not instantiable; both helpers are static.
   */
  private PasswordCrypto() {
  }

  /**
   * This is the first step of the stored users-table form, and encrypt is applied to its result.
   */
  public static String encode(String s) throws PhoenixException {
    return PasswordCipher.encode(s, false);
  }

  public static String encrypt(String s) throws PhoenixException {
    return PasswordCipher.encrypt(s);
  }
}
