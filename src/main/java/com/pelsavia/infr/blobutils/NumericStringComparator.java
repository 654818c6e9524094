package com.pelsavia.infr.blobutils;

import java.util.Comparator;

/**
 * Compares two strings as numbers.
 * 
 */
class NumericStringComparator implements Comparator<String> {
  @Override
  public int compare (String s1, String s2) {
    try {
      // Both strings must parse as int for a numeric compare; if only one parses, it sorts
      // first, otherwise both are compared as plain strings.
      int i1 = Integer.parseInt(s1);
      int i2 = Integer.parseInt(s2);

      if (i1 < i2) {
        return -1;
      } else if (i1 <= i2) {
        return 0;
      } else
        return 1;
    } catch (NumberFormatException e) {
      boolean n1 = isInt(s1);
      boolean n2 = isInt(s2);
      if (n1 != n2) {
        return n1 ? -1 : 1;
      }
      // Default to string compare.
      return s1.compareTo(s2);
    }
  }

  private static boolean isInt (String s) {
    try {
      Integer.parseInt(s);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }
}
