package com.pelsavia.jpeg2k.support;

import javax.swing.AbstractButton;

/** Ties help buttons to their help pages. */
public class HelpSupport {
  /**
   * Each call adds another listener, so registering a button twice opens the page twice.
   */
  public static void registerHelp(AbstractButton b, String page) { HelpLinks.attach(b, page); }
}
