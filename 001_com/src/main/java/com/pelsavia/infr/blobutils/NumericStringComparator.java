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
      // Both strings must parse as int for a numeric compare; if either one fails, both are
      // compared as plain strings.
      int i1 = Integer.parseInt(s1);
      int i2 = Integer.parseInt(s2);

      if (i1 < i2) {
        return -1;
      } else if (i1 <= i2) {
        return 0;
      } else
        return 1;
    } catch (NumberFormatException e) {
      // Default to string compare.
      return s1.compareTo(s2);
    }
  }
}
