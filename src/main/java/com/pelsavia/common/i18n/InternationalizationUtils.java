/*
 * URL-encodes text as UTF-8 and passes null through.
 */
package com.pelsavia.common.i18n;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InternationalizationUtils
{
  /** URL-encodes the text as UTF-8. */
  public static String encode(String text)
  {
    try
    {
      return text == null ? null : URLEncoder.encode(text, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      // Every Java platform must support UTF-8, so this branch is not expected to run.
      throw new IllegalStateException(e);
    }
  }
}
