package com.pelsavia.common.util;

/**
 * Collection of simple string hash methods. They are fast, but not suitable
 * for cryptographic applications.
 */
public final class AlternativeStringHash {
  private AlternativeStringHash() {
  }

  /**
   * @see #hashCodeOf(int,String)
   *
   * @return the number of hash algos.
   */
  public static int getNumHashes() {
    // Must equal the number of cases in hashCodeOf, which accepts 0 to 11.
    return 12;
  }

  /**
   * Returns a simple string hash based on the length and the first char,
   * combined with further characters selected by the given algorithm.
   *
   * @throws IllegalArgumentException for an unknown algorithm
   */
  public static int hashCodeOf(int hashAlgo, String str) {
    // Null and empty strings both hash to 0 under every algorithm, even an unknown one, so no
    // exception is thrown for them.
    if (str == null) {
      return 0;
    }
    int len = str.length();
    if (len == 0) {
      return 0;
    }

    // Always want the first character and the length included; the length
    // is shifted over by a byte.
    int hash = (len << 8) ^ str.charAt(0);

    switch (hashAlgo) {
    case 0:
      return hash;

    // Add the last character shifted by 1
    case 1:
      return hash + (str.charAt(len - 1) << 1);

    // Add the middle character
    case 2:
      return hash + str.charAt(len >> 1);

    // Add the characters at the middle and at one and three quarters
    case 3:
      // With length 1 all three indices are 0, so the first character is counted four times.
      return hash + str.charAt(len >> 1) + str.charAt(len >> 2) + str.charAt(3 * len >> 2);

    // Add the last character shifted by 4 and the second character shifted by 1
    case 4:
      hash += (str.charAt(len - 1) << 4);
      // The last character is added even when it is also the first, as with length 1.
      if (len > 1) {
        hash += (str.charAt(1) << 1);
      }
      return hash;

    // Add the last character shifted by 2 and the middle character shifted by 4
    case 5:
      return hash + (str.charAt(len - 1) << 2) + (str.charAt(len >> 1) << 4);

    // Mix in the last four characters
    case 6:
      // Takes at most the last four characters, shifting each by its distance from the end: for
      // "abcde", 'e' by 1 and 'b' by 4.
      for (int ii = len - 1; ii >= 0 && ii > (len - 5); ii--) {
        hash ^= (str.charAt(ii) << (len - ii));
      }
      return hash;

    // Mix in every fifth character
    case 7:
      for (int ii = 1; ii < len; ii = ii + 5) {
        // Java int shifts use only the low five bits, so the mask by 63 does not stop shifts from
        // wrapping past 31.
        hash ^= (str.charAt(ii) << (ii & 63));
      }
      return hash;

    // Mix in every fourth character
    case 8:
      for (int ii = 1; ii < len; ii = ii + 4) {
        hash ^= (str.charAt(ii) << (ii & 63));
      }
      return hash;

    // Mix in every third character
    case 9:
      for (int ii = 1; ii < len; ii = ii + 3) {
        hash ^= (str.charAt(ii) << (ii & 63));
      }
      return hash;

    // Mix in every second character
    case 10:
      for (int ii = 1; ii < len; ii = ii + 2) {
        hash ^= (str.charAt(ii) << (ii & 63));
      }
      return hash;

    // Mix in every character after the first
    case 11:
      for (int ii = 1; ii < len; ii++) {
        hash ^= (str.charAt(ii) << (ii & 63));
      }
      return hash;

    default:
      throw new IllegalArgumentException("Unsupported hash algorithm " + hashAlgo);
    }
  }
}
