package com.pelsavia.bo;

import com.pelsavia.infr.client.SettingsProvider;

/**
 * Hands out the SettingsProvider in use: the queue proxy, which reads the settings directly
 * when local and through the server otherwise.
 */
public class SettingsProviderFactory
{
  /**
   * Not instantiable.
   */
  private SettingsProviderFactory ()
  {
  }

  /**
   * Returns a settings provider.
   */
  public static SettingsProvider getSettingsProvider ()
  {
    // A new provider is created on every call; nothing is cached here.
    return new com.pelsavia.bo.remotable.qproxy.SettingsProviderImpl();
  }
}
