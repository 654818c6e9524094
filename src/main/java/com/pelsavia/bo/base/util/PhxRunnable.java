package com.pelsavia.bo.base.util;

import com.pelsavia.PhoenixException;

// A unit of work that may fail with a PhoenixException.
public interface PhxRunnable
  {
    /**
     * Unlike Runnable, run may throw the checked PhoenixException.
     */
    public void run() throws PhoenixException;
  }
