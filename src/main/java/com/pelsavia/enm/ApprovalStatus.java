package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 Enum class representing ApprovalStatuss

 */
public enum ApprovalStatus
{
  /**
   * Each constant's number is its index into labels, so the order of labels must follow these
   * numbers.
   */
  PENDING(0),
  HELD(1),
  APPROVED(2),
  /**
   * NULL stands for "no match" and has no label, description or lookup key.
   */
  NULL(-1);

  /**
   * Stays -1 unless the constructor accepts the number, so NULL keeps -1 and every label-based
   * method treats it as unmatched.
   */
  private              int                            level   = -1;
  private static final String[]                       labels  =
  {
    "PENDING",
    "HELD",
    "APPROVED"
  };
  /**
   * Keys are the labels lower-cased, because getApprovalStatus lower-cases its input before the
   * lookup.
   */
  private static       Map<String, ApprovalStatus> lookup  = new HashMap<String, ApprovalStatus>();

  static
  {
    lookup.put("pending", PENDING);
    lookup.put("held", HELD);
    lookup.put("approved", APPROVED);
  }

  ApprovalStatus(int type)
  {
    // The upper bound must equal labels.length - 1; a number outside the range leaves level at -1.
    if(type >= 0 && type <= 2)
      level = type;
  }

  /**
   USE THIS ONLY FOR DEBUGGING.  USE getDescription() FOR USER VISIBLE MESSAGES.

   @see   #getDescription

   */
  @Override
  public String toString()
  {
    // NULL gives Java null here, not a string.
    if(level >= 0)
      return labels[level];
    else
      return null;
  }

  /**
   Get description for a given ApprovalStatus.

   @param    sl   the StringLocalizer object to use for retrieving the Locale-specific description
   @return   a String containing the description in the locale of the StringLocalizer object

   */
  public String getDescription(StringLocalizer sl)
  {
    // For NULL this returns an empty string rather than looking up a key.
    if(level >= 0)
      return sl.getLocalString("enm.ApprovalStatus." + labels[level].replace(' ', '_'));
    else
      return "";
  }

  /**
   Method for retrieving the ApprovalStatus

   @return   the matching ApprovalStatus, or NULL if none matches

   */
  public static ApprovalStatus getApprovalStatus(String approvalStatusEnumeration)
  {
    ApprovalStatus type = null;

    if (approvalStatusEnumeration != null)
    {
      approvalStatusEnumeration = approvalStatusEnumeration.replace(' ', '_');

      // Locale.ENGLISH keeps lower-casing the same in every default locale, so "HELD" always
      // becomes "held".
      type = lookup.get(approvalStatusEnumeration.toLowerCase(Locale.ENGLISH));
    }

    // A null argument or an unknown string gives NULL, never Java null.
    if (type == null)
    {
      type = NULL;
    }

    return (type);
  }

  /**
   Get the raw value of this enum.

   @return   the enum value as an int

   */
  public int rawValue()
  {
    return level;
  }

  /**
   Method for retrieving an array of this enumeration's values

   @return   a String array containing this enumeration's values

   */
  public static String[] getEnumValues()
  {
    // Returns a copy so callers can't change the shared labels; NULL is not included.
    String[] fields = new String[labels.length];

    System.arraycopy(labels, 0, fields, 0, labels.length);

    return (fields);
  }

  /**
   Method for retrieving this enumeration's localized descriptions

   @return   a String array containing this enumeration's descriptions

   */
  public static String[] getEnumDescriptions(StringLocalizer sl)
  {
    String[] fields = new String[labels.length];

    for (int i = 0; i < labels.length; i++)
    {
      fields[i] = sl.getLocalString("enm.ApprovalStatus." + labels[i].replace(' ', '_'));
    }

    return (fields);
  }

  /**
   Convert a CSV string of ApprovalStatus values to an array.  Returns an array with ApprovalStatus - NULL when cannot convert CSV to ApprovalStatus.

   @param csv CSV string of ApprovalStatus values
   @return ApprovalStatus[]
   */
  public static ApprovalStatus[] csvToApprovalStatusArray(String csv)
  {
    // Entries are matched by constant name and the match is case-sensitive, so "held" or " HELD"
    // becomes NULL. Trailing empty entries are dropped by split, and a null csv throws.
    String[] types = csv.split(",");
    ApprovalStatus[] approvalStatuss = new ApprovalStatus[types.length];
    ApprovalStatus t;
    int i = 0;
    for(String s:types)
    {
      try
      {
        t = Enum.valueOf(ApprovalStatus.class, s);
      }
      catch(IllegalArgumentException iae)
      {
        t = ApprovalStatus.NULL;
      }
      approvalStatuss[i++] = t;
    }

    return approvalStatuss;
  }

  /**
   Convert an array of ApprovalStatus values to a CSV string

   @param enms ApprovalStatus values to convert
   @return CSV string of ApprovalStatus values
   */
  public static String approvalStatusArrayToCsv(ApprovalStatus... enms)
  {
    // Writes constant names so csvToApprovalStatusArray can read them back; a null element throws,
    // and an empty array gives "".
    StringBuilder csv = new StringBuilder(enms.length * 10);
    String comma = "";
    for(ApprovalStatus at:enms)
    {
      csv.append(comma);
      csv.append(at.name());
      comma = ",";
    }
    return csv.toString();
  }

}
