package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Java 5 style enumeration.
 *
 */
public enum BudgetChangeStatus {
   PENDING(0),
   APPROVED(1),
   NOT_APPROVED(2),
   /**
    * NULL keeps value -1: toString returns null and getDescription returns "".
    */
   NULL(-1);

   private int value = -1;
   private BudgetChangeStatus(int type) {
      // Only 0..2 are stored, because value indexes codes.
      if ((type >= 0) && (type <= 2)) {
         value = type;
      }
   }

   /**
    * Returns the actual value of the enum
    */
   public String toString() {
      if (value >= 0) {
         // NOT_APPROVED(2) gives "BC_NotApproved", so codes order must match the constructor
         // numbers.
         return codes[value];
      };
      return null;
   }

   public String getDescription(StringLocalizer sl) {
      if (value >= 0) {
         return sl.getLocalString("enm.BudgetChangeStatus." + codes[value]);
      };
      return "";
   }

  /**
    * General enumID => enumImpl lookup
    */
   public static BudgetChangeStatus getBudgetChangeStatus(String budgetChangeStatusEnumeration) {
      BudgetChangeStatus type = null;
      if (budgetChangeStatusEnumeration != null) {
         // Input is lowercased, so "BC_NotApproved" and "bc_notapproved" both find NOT_APPROVED;
         // null or unknown input gives NULL.
         budgetChangeStatusEnumeration = budgetChangeStatusEnumeration.replace(' ', '_');
         type = lookup.get(budgetChangeStatusEnumeration.toLowerCase(Locale.ENGLISH));
      }

      if (type == null) {
         type = NULL;
      }

      return type;
   }

   public int rawValue() {
      return value;
   }

   private static final String[] codes = {"BC_Pending",
                                          "BC_Approved",
                                          "BC_NotApproved"};

   /**
    * Keys must be the lowercased codes, because the input is lowercased before the lookup.
    */
   private static Map<String, BudgetChangeStatus> lookup =
         new HashMap<String, BudgetChangeStatus>();

   static {
      lookup.put("bc_pending", PENDING);
      lookup.put("bc_approved", APPROVED);
      lookup.put("bc_notapproved", NOT_APPROVED);
   }

   /**
    * Returns an array of enum-values of this class
    * @return array of enum-values
    */
   public static String[] getEnumValues() {
      String[] fields = new String[codes.length];
      System.arraycopy(codes, 0, fields, 0, codes.length);
      return fields;
   }

   /**
    * Returns an array of localized descriptions of the enum-values
    * @param sl StringLocalizer instance used to retrieve field descriptions
    * @return string array containing descriptions
    */
   public static String[] getEnumDescriptions(StringLocalizer sl) {
      String[] fields = new String[codes.length];
      for (int i = 0; i < codes.length; i++) {
         fields[i] = sl.getLocalString("enm.BudgetChangeStatus." + codes[i]);
      }
      return fields;
   }

   /**
    * Converts a comma separated list of BudgetChangeStatus enum names
    * to an array of BudgetChangeStatus enums
    * @param s a comma separated list of BudgetChangeStatus enum names
    * @return an array of BudgetChangeStatus enums
    */
   public static BudgetChangeStatus[] csvToBudgetChangeStatusArray(String s) {
      // This matches constant names such as NOT_APPROVED, not codes; unmatched or untrimmed parts
      // become NULL.
      String[] ss = s.split(",");
      BudgetChangeStatus[] statuss = new BudgetChangeStatus[ss.length];
      for (int i = 0; i < ss.length; i++) {
         try {
            statuss[i] = Enum.valueOf(BudgetChangeStatus.class, ss[i]);
         }
         catch (IllegalArgumentException e) {
            statuss[i] = BudgetChangeStatus.NULL;
         }
      }
      return statuss;
   }

   /**
    * Converts an array of BudgetChangeStatus enums to a comma separated list of
    * BudgetChangeStatus enum names
    * @param enms an array of BudgetChangeStatus enum
    * @return a comma separated list of BudgetChangeStatus enum names
    */
   public static String budgetChangeStatusArrayToCsv(BudgetChangeStatus[] enms) {
      // Writes name() so csvToBudgetChangeStatusArray can parse the result back.
      StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for (BudgetChangeStatus e : enms) {
         csv.append(comma);
         csv.append(e.name());
         comma = ",";
      }
      return csv.toString();
   }
}
