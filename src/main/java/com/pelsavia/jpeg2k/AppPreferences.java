/*
 * Loads string preferences from a properties file in the user's home directory when constructed,
 * records which keys really change as callers put values, and rewrites the whole file on save. A
 * failed load is only printed, leaving the set empty or partly filled; a failed save is rethrown
 * as a DataSourceException caused by the IOException.
 */
package com.pelsavia.jpeg2k;

import com.pelsavia.pr.common.DataSourceException;
import com.pelsavia.pr.common.utils.Closer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Properties;

/** User preferences of the timesheet client, kept in a file in the user's home directory. */
public class AppPreferences {
  /** keys changed since the last notification */
  public Collection changedKeys = new HashSet();
  private final Properties values = new Properties();
  private final File file = new File(System.getProperty("user.home"), "client.prefs");

  public AppPreferences() {
    FileInputStream in = null;
    try {
      if (file.exists()) {
        in = new FileInputStream(file);
        values.load(in);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      Closer.close(in);
    }
  }

  public String get(String key) { return values.getProperty(key); }

  public void put(String key, String value) {
    // A null value removes the key. A key counts as changed only when its stored value differs:
    // putting "a" over "a" records nothing, and neither does removing a key that is absent.
    if (value == null ? values.remove(key) != null : !value.equals(values.setProperty(key, value))) changedKeys.add(key);
  }

  public void save() throws DataSourceException {
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(file);
      values.store(out, "Timesheet preferences");
    } catch (IOException e) {
      throw (DataSourceException) new DataSourceException().initCause(e);
    } finally {
      Closer.close(out);
    }
  }
}
