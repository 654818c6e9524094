/*
 * Returns the encryptor provider system property from a privileged action's run method.
 */
package com.pelsavia.pr.utils;

import java.security.PrivilegedAction;

final class AESEncryptor$1
  implements PrivilegedAction
{
  @Override
  public final String run()
  {
    return System.getProperty("primavera.encryptor.provider");
  }
}
