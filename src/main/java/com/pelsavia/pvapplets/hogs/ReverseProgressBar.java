/*
 * Adds nothing to ProgressBar; attribute parsing and clipping are inherited unchanged.
 */
package com.pelsavia.pvapplets.hogs;

import org.xml.sax.Attributes;

public class ReverseProgressBar extends com.pelsavia.pvapplets.hogs.ProgressBar
   {
   public ReverseProgressBar(Attributes attrs, int timescaleCount)
      {
      super(attrs, timescaleCount);
      }
   }
