/*
 * Maps a fixed set of job kinds to integer codes and short code strings, and converts between
 * constants, codes and localized labels. Each constant's raw value indexes codes, which feeds
 * toString, the localization key suffix and, in lower case, the keys of lookupByKey used by
 * getJobType. The comma-separated helpers work on constant names instead, so the two string forms
 * are not interchangeable. NULL carries raw value -1 and is what both getJobType and
 * csvToJobTypeArray return for unknown input.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
* Job type enumeration.
*
*/
public enum JobType
{
  SCHEDULE(0),
  WEBSCHEDULE(1),
  SUMMARIZE(2),
  WEBSUMMARIZE(3),
  APPLY_ACTUALS(4),
  XER_EXPORT(5),
  ASYNC_REQUEST(6),
  PROJECT_ARCHITECT(7),
  COLLABORATION_SYNC(8),
  INITIATION_SYNC(9),
  BATCH_REPORT(10),
  GENERATE_PM_REPORT(11),
  STOREPERIODPERFORMANCE(12),
  SYNC_ACTUAL_THIS_PERIOD(13),
  ETL(14),
  IMPORTPROJECT(15),
  EXPORTPROJECT(16),
  LEVEL(17),
  RECALC_ASSIGNMENT_COST(18),
  PROJECTSERVICE(19),
  ENTERPRISEDATASERVICE(20),
  ENTERPRISESUMMARYSERVICE(21),
  RESOURCEMANAGEMENTSERVICE(22),
  SECURITYSERVICE(23),
  NULL(-1);

  /**
   * Returns the code string, e.g. SCHEDULE gives JT_Sched; NULL returns null rather than a name,
   * so concatenating NULL into text yields the word null.
   */
  public String toString()
  {
    if (code >= 0)
      return codes[code];
    return null;
  }

  /**
   * Builds the resource key from the code, so SUMMARIZE looks up enm.JobType.JT_Sum; NULL skips
   * the localizer and returns an empty string.
   */
  public String getDescription(StringLocalizer sl)
  {
    if (code >= 0)
      return sl.getLocalString("enm.JobType." + codes[code]);
    return "";
  }

  public int rawValue()
  {
    return code;
  }

  /**
   * Returns a fresh copy of the 24 code strings in raw-value order, so callers can change it
   * without touching codes; NULL has no entry.
   */
  public static String[] getEnumValues()
  {
    String[] fields = new String[codes.length];
    System.arraycopy(codes, 0, fields, 0, codes.length);
    return fields;
  }

   /**
    * Localizes each code in codes order, so index i of the result belongs to the constant whose
    * raw value is i.
    */
   public static String[] getEnumDescriptions(StringLocalizer sl)
  {
    String[] fields = new String[codes.length];
    for (int i = 0; i < codes.length; i++)
    {
      fields[i] = sl.getLocalString("enm.JobType." + codes[i]);
    }
    return fields;
  }

  /**
   * Matches a code string, not a constant name: spaces become underscores and the text is
   * lower-cased with the English locale so the default locale cannot change the result. For
   * example, JT Sched becomes jt_sched and gives SCHEDULE, while SCHEDULE gives NULL. Null or
   * unmatched input returns NULL, never null.
   */
  public static JobType getJobType(String jobTypeEnumeration)
  {
    JobType type = null;
    if (jobTypeEnumeration != null)
    {
      jobTypeEnumeration = jobTypeEnumeration.replace(' ', '_');
      type = lookupByKey.get(jobTypeEnumeration.toLowerCase(Locale.ENGLISH));
    }
    if (type == null)
    {
      type = JobType.NULL;
    }
    return type;
  }

  /**
   * Converts from comma-separated. Unknown names become NULL.
   *
   * @param s           the comma separated constant names
   * @return            the array of JobType values
   */
  public static JobType[] csvToJobTypeArray(String s)
  {
    // split drops trailing empty parts, so A,B, gives two entries, while an empty string gives one
    // empty entry that becomes NULL; a null argument throws NullPointerException.
    String[] ss = s.split(",");
    JobType[] types = new JobType[ss.length];

    for (int i = 0; i < ss.length; i++)
    {
      try
      {
        // Enum.valueOf needs the exact, case-sensitive constant name with no trimming, so LEVEL
        // preceded by a space becomes NULL; the text NULL maps to the NULL constant.
        types[i] = Enum.valueOf(JobType.class, ss[i]);
      }
      catch (IllegalArgumentException e)
      {
        types[i] = JobType.NULL;
      }
    }

    return types;
  }


  /**
   * Converts to comma-separated.
   *
   * @param enms        the JobType values
   * @return            the comma separated constant names
   */
  public static String jobTypeArrayToCsv(JobType[] enms)
  {
    // The capacity is only a starting size and the builder grows as needed; a null array or
    // element throws NullPointerException.
    StringBuilder csv = new StringBuilder(enms.length*10);
    String comma = "";

    for (JobType jobType : enms)
    {
      csv.append(comma);
      // Writes name(), not toString(), so the output reads back through csvToJobTypeArray and NULL
      // is written as NULL; an empty array gives an empty string.
      csv.append(jobType.name());
      comma = ",";
    }

    return csv.toString();
  }


  JobType(int type)
  {
    // Codes outside 0..23 leave code at -1; the upper bound must match the last index of codes.
    if (type >= 0 && type <= 23)
      code = type;
  }

  /**
   * Set only by the constructor; -1 marks NULL and is checked before every codes lookup.
   */
  private int code = -1;
  /**
   * Position i holds the code for raw value i, so this order must match the constants' arguments.
   */
  private static final String[] codes = { "JT_Sched","JT_WebSched","JT_Sum","JT_WebSum","JT_ApplyActuals","JT_XERExport","JT_AsyncRequest","JT_ProjectArchitect","JT_CollabSync","JT_InitiationSync","JT_Batch","JT_Report","JT_StorePerPerf","JT_SyncActThisPer","JT_ETL","JT_ImportProject","JT_ExportProject","JT_Level","JT_RecalcAssignCost","JT_Project","JT_EnterpriseData","JT_EnterpriseSum","JT_ResourceMgmt","JT_Security" };

  // Maps lower-case codes to JobType values
  private static Map<String, JobType> lookupByKey = new HashMap<String, JobType>();

  // ---  populate Map during static initialization  ---
  static
  {
    // Keys must be the lower-cased codes because getJobType lower-cases its input first; a code
    // added to codes without a key here is never found by getJobType.
    lookupByKey.put("jt_sched", JobType.SCHEDULE);
    lookupByKey.put("jt_websched", JobType.WEBSCHEDULE);
    lookupByKey.put("jt_sum", JobType.SUMMARIZE);
    lookupByKey.put("jt_websum", JobType.WEBSUMMARIZE);
    lookupByKey.put("jt_applyactuals", JobType.APPLY_ACTUALS);
    lookupByKey.put("jt_xerexport", JobType.XER_EXPORT);
    lookupByKey.put("jt_asyncrequest", JobType.ASYNC_REQUEST);
    lookupByKey.put("jt_projectarchitect", JobType.PROJECT_ARCHITECT);
    lookupByKey.put("jt_collabsync", JobType.COLLABORATION_SYNC);
    lookupByKey.put("jt_initiationsync", JobType.INITIATION_SYNC);
    lookupByKey.put("jt_batch", JobType.BATCH_REPORT);
    lookupByKey.put("jt_report", JobType.GENERATE_PM_REPORT);
    lookupByKey.put("jt_storeperperf", JobType.STOREPERIODPERFORMANCE);
    lookupByKey.put("jt_syncactthisper", JobType.SYNC_ACTUAL_THIS_PERIOD);
    lookupByKey.put("jt_etl", JobType.ETL);
    lookupByKey.put("jt_importproject", JobType.IMPORTPROJECT);
    lookupByKey.put("jt_exportproject", JobType.EXPORTPROJECT);
    lookupByKey.put("jt_level", JobType.LEVEL);
    lookupByKey.put("jt_recalcassigncost", JobType.RECALC_ASSIGNMENT_COST);
    lookupByKey.put("jt_project", JobType.PROJECTSERVICE);
    lookupByKey.put("jt_enterprisedata", JobType.ENTERPRISEDATASERVICE);
    lookupByKey.put("jt_enterprisesum", JobType.ENTERPRISESUMMARYSERVICE);
    lookupByKey.put("jt_resourcemgmt", JobType.RESOURCEMANAGEMENTSERVICE);
    lookupByKey.put("jt_security", JobType.SECURITYSERVICE);
  }

}
