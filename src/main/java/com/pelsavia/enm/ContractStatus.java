package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Possible contract statuses.
 */
public enum ContractStatus {
	/** The contract is a draft. */
   DRAFT(0),
	/** The contractual scope of service is under negotiation. */
   PENDING(1),
	/**
	 * The contract has been awarded, but work on the scope of service has not
	 * started yet.
	 */
   AWARDED(2),
	/** Work on the scope of service has begun. */
   APPROVED(3),
	/** The contractor was not awarded the contract. */
   REJECTED(4),
	/**
	 * Work on the scope of service has been suspended, but may be continued
	 * later.
	 */
   ONHOLD(5),
	/** Work on the scope of service is finished. */
   COMPLETED(6),
   /** Undefined status. */
   NULL(-1);
   
   /**
    * The index is set only for 0..6. NULL keeps -1.
    */
   private ContractStatus(int type) {
      if (type >= 0 && type <= 6)
			this.statusIndex = type;
   }
   
   /**
    * Returns the key with mixed case, for example "CS_Drft" for DRAFT. NULL returns null.
    */
   public String toString() {
		if (this.statusIndex >= 0)
			return ContractStatus.statusKeys[this.statusIndex];
      return null;
   }   
   
   public String getDescription(StringLocalizer sl) {
		if (this.statusIndex >= 0)
			return sl.getLocalString("enm.ContractStatus."
			      + ContractStatus.statusKeys[this.statusIndex]);
      return "";
   }

   /**
    * Lowercases the input, so "CS_Drft" and "cs drft" both give DRAFT. Constant names like "DRAFT"
    * and null input give NULL.
    */
   public static ContractStatus getContractStatus(
         String contractStatusEnumeration) {
		ContractStatus type = null;
		if (contractStatusEnumeration != null) {
			// Spaces become underscores before the case-insensitive key lookup.
			contractStatusEnumeration = contractStatusEnumeration.replace(' ',
			      '_');
			type = ContractStatus.statusLookup.get(contractStatusEnumeration.toLowerCase(Locale.ENGLISH));
		}
		if (type == null)
			type = ContractStatus.NULL;
      return type;
   }

   public int rawValue() {
      return this.statusIndex;
   }

   /**
    * Seven keys, without NULL, returned as a copy.
    */
   static public String[] getEnumValues() {
      String[] fields = new String[ContractStatus.statusKeys.length];
		System.arraycopy(statusKeys, 0, fields, 0, statusKeys.length);
      return fields;
   }

   static public String[] getEnumDescriptions(StringLocalizer sl) {
      String[] fields = new String[ContractStatus.statusKeys.length];
		for (int i = 0; i < ContractStatus.statusKeys.length; i++)
			fields[i] = sl.getLocalString("enm.ContractStatus."
					+ ContractStatus.statusKeys[i]);
      return fields;
   }

   /**
    * Parses constant names such as "DRAFT,ONHOLD". Unknown or padded tokens become NULL, and a
    * null argument throws.
    */
   public static ContractStatus[] csvToContractStatusArray(String s) {
		String[] ss = s.split(",");
		ContractStatus[] statuss = new ContractStatus[ss.length];
		for (int i = 0; i < ss.length; i++)
			try {
				statuss[i] = Enum.valueOf(ContractStatus.class, ss[i]);
          } catch (IllegalArgumentException e) {
				statuss[i] = ContractStatus.NULL;
          }
      return statuss;
   }

   /**
    * The output is made of name() values, which round-trip through csvToContractStatusArray.
    */
   public static String contractStatusArrayToCsv(ContractStatus[] enms) {
		StringBuilder csv = new StringBuilder(enms.length * 10);
      String comma = "";
      for (ContractStatus contractStatus : enms) {
			csv.append(comma);
			csv.append(contractStatus.name());
			comma = ",";
      }
      return csv.toString();
   }

	private int statusIndex = -1;
	/**
	 * The order follows the constructor indices 0..6. The lookup map holds the same keys in
	 * lowercase.
	 */
	private static final String[] statusKeys = { "CS_Drft", "CS_Pend",
			"CS_Awrd", "CS_Appr", "CS_Rjct", "CS_Hold", "CS_Comp"
   };
	private static Map<String, ContractStatus> statusLookup = new HashMap<String, ContractStatus>();
	static {
		statusLookup.put("cs_drft", DRAFT);
		statusLookup.put("cs_pend", PENDING);
		statusLookup.put("cs_awrd", AWARDED);
		statusLookup.put("cs_appr", APPROVED);
		statusLookup.put("cs_rjct", REJECTED);
		statusLookup.put("cs_hold", ONHOLD);
		statusLookup.put("cs_comp", COMPLETED);
   }
}
