/*
 * Holds the settings for one check-in: whether the item stays checked out, whether the version is
 * overwritten, and an optional comment. The constructor resets all three through
 * setDefaultOptions, and equals and hashCode compare exactly these three values.
 */
package com.pelsavia.integration.collab;

import java.io.Serializable;

/**
 * Class used to set check-in options during check-in.
 */
public class CheckInOptions implements Serializable {
  private static final long serialVersionUID = 858766182826168051L;

  /**
   * Comments of up to and including 256 characters are accepted, while 257 or more make
   * setComments throw.
   */
  private static final int MAX_LENGTH_COMMENTS = 256;

  private boolean m_keepCheckedOut = false;
  private boolean m_overWriteVersion = false;
  private String m_comments = null;

  public CheckInOptions() {
    setDefaultOptions();
  }

  /**
   * Final, so the constructor's call cannot reach a subclass override; the item is not kept, not
   * overwritten, and has no comment.
   */
  public final void setDefaultOptions() {
    m_keepCheckedOut = false;
    m_overWriteVersion = false;
    m_comments = null;
  }

  public boolean isValid() {
    boolean valid = true;
    return valid;
  }

  /**
   * Get the keep checked out flag
   */
  public boolean getKeepCheckedOut() {
    return m_keepCheckedOut;
  }

  public boolean getOverWriteVersion() {
    return m_overWriteVersion;
  }

  /**
   * Set the keep checked out flag
   */
  public void setKeepCheckedOut(boolean value) {
    m_keepCheckedOut = value;
  }

  public void setOverWriteVersion(boolean value) {
    m_overWriteVersion = value;
  }

  public String getComments() {
    return m_comments;
  }

  /**
   * Set the check-in comments
   * @param comments Comments entered by a user.
   */
  public void setComments(String comments) {
    // Null clears the comment and skips the length check.
    if ((comments != null) && (comments.length() > MAX_LENGTH_COMMENTS))
      throw new IllegalArgumentException("Comments must be less than " +
                                         (MAX_LENGTH_COMMENTS + 1) +
                                         " characters.");

    m_comments = comments;
  }

  public String toString() {
    return "Keep checked out = " +
            getKeepCheckedOut() + " Overwrite version = " + getOverWriteVersion() + " Comments = " +
            getComments();

  }

  public int hashCode() {
    // The flags fold in as bits 1 and 2, so null comments with both flags set give 0 ^ 1 ^ 2 = 3.
    int hashcode = (m_comments == null ? 0 : m_comments.hashCode());
    if (m_keepCheckedOut)
      hashcode ^= 1;
    if (m_overWriteVersion)
      hashcode ^= 2;
    return hashcode;
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof CheckInOptions))
       return false;

    boolean isEqual = false;
    CheckInOptions input = (CheckInOptions)obj;
    isEqual = (input.getKeepCheckedOut() == getKeepCheckedOut() && input.getOverWriteVersion() == getOverWriteVersion());

    if (isEqual) {
      // Two null comments count as equal, but null against text does not.
      if (getComments() == null) {
        if (input.getComments() != null)
          isEqual = false;
      }
      else
        isEqual = getComments().equals(input.getComments());
    }

    return isEqual;
  }
}
