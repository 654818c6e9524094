/*
 * Counts how many objects of each named kind were created, updated, matched, deleted, deleted as
 * unreferenced or skipped during an import, and logs the result. Each update method adds the count
 * both to the per-name record, which getStatistics creates on first use, and to the matching
 * running total, so the two views agree only while counts go through these methods.
 * printStatistics logs each per-name line and then the totals at INFO level. No call order is
 * required, and nothing here is synchronized.
 */
package com.pelsavia.integration.client.xml.xmlimporter.stat;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class StatTracker
{
  /**
   * HashMap accepts a null key, and its iteration order, used by printStatistics, is unspecified,
   * so per-name lines may appear in any order.
   */
  private Map<String, ObjectStatistics> statisticsByName = new HashMap<String, ObjectStatistics>();
  private int totalCreated;
  private int totalUpdated;
  private int totalMatched;
  private int totalDeleted;
  private int totalSkipped;
  private int totalDeletedUnreferenced;
  private Logger logger;

  public StatTracker(Logger logger)
  {
    this.logger = logger;
  }

  /**
   * Counts are added without checks: zero changes nothing, a negative count subtracts, and the int
   * totals wrap past Integer.MAX_VALUE.
   */
  public void updateCreateStat(String objectName, int nNumObjs)
  {
    ObjectStatistics os = getStatistics(objectName);
    os.addCreated(nNumObjs);
    totalCreated += nNumObjs;
  }

  public void updateUpdateStat(String objectName, int nNumObjs)
  {
    ObjectStatistics os = getStatistics(objectName);
    os.addUpdated(nNumObjs);
    totalUpdated += nNumObjs;
  }

  public void updateMatchStat(String objectName, int nNumObjs)
  {
    ObjectStatistics os = getStatistics(objectName);
    os.addMatched(nNumObjs);
    totalMatched += nNumObjs;
  }

  public void updateDeleteStat(String objectName, int nNumObjs)
  {
    ObjectStatistics os = getStatistics(objectName);
    os.addDeleted(nNumObjs);
    totalDeleted += nNumObjs;
  }

  public void updateDeleteUnreferencedStat(String objectName, int nNumObjs)
  {
    ObjectStatistics os = getStatistics(objectName);
    os.addUnreferencedDeleted(nNumObjs);
    totalDeletedUnreferenced += nNumObjs;
  }

  public void updateSkippedStat(String objectName, int nNumObjs)
  {
    ObjectStatistics os = getStatistics(objectName);
    os.addSkipped(nNumObjs);
    totalSkipped += nNumObjs;
  }

  /**
   * Creates and stores an empty record on first request, so a mere lookup adds a line to the
   * printed output. The live record is returned; calling its add methods directly changes it but
   * not the totals.
   */
  public ObjectStatistics getStatistics(String objectName)
  {
    ObjectStatistics os = statisticsByName.get(objectName);
    if(os == null)
    {
      os = new ObjectStatistics(objectName);
      statisticsByName.put(objectName, os);
    }
    return os;
  }

  public void printStatistics()
  {
    Set<Map.Entry<String, ObjectStatistics>> entries = statisticsByName.entrySet();
    for(Map.Entry<String, ObjectStatistics> nextEntry : entries)
    {
      ObjectStatistics os = nextEntry.getValue();
      logger.log(Level.INFO, os.toString());
    }

    logger.log(Level.INFO, "In total:");
    // MessageFormat formats the integer for the default locale, so 1234 may print as 1,234.
    logger.log(Level.INFO, MessageFormat.format("\t {0} objects created.", totalCreated));
    logger.log(Level.INFO, MessageFormat.format("\t {0} objects updated.", totalUpdated));
    logger.log(Level.INFO, MessageFormat.format("\t {0} objects matched.", totalMatched));
    logger.log(Level.INFO, MessageFormat.format("\t {0} objects not imported.", totalSkipped));

    // Deletion lines are printed only when positive, whereas the other totals appear even at zero.
    if(totalDeleted > 0)
    {
      logger.log(Level.INFO, MessageFormat.format("\t {0} objects deleted in the database.", totalDeleted));
    }

    if(totalDeletedUnreferenced > 0)
    {
      logger.log(Level.INFO, MessageFormat.format("\t {0} unreferenced objects deleted in the database.", totalDeletedUnreferenced));
    }

    // Skipped objects are not counted as processed: 3 created, 2 updated and 1 skipped prints 5
    // objects processed.
    logger.log(Level.INFO, MessageFormat.format("\t {0} objects processed.",
                                totalCreated + totalUpdated + totalMatched + totalDeleted + totalDeletedUnreferenced));
  }

  /**
   * Per-name counters, one instance for each distinct name passed to getStatistics.
   */
  class ObjectStatistics
  {
    private String name;
    private int created = 0;
    private int updated = 0;
    private int deleted = 0;
    private int matched = 0;
    private int skipped = 0;
    private int unreferencedDeleted = 0;

    ObjectStatistics(String name)
    {
      this.name = name;
    }

    void addCreated(int nNumObjs)
    {
      created += nNumObjs;
    }

    void addDeleted(int nNumObjs)
    {
      deleted += nNumObjs;
    }

    void addUnreferencedDeleted(int nNumObjs)
    {
      unreferencedDeleted += nNumObjs;
    }

    void addMatched(int nNumObjs)
    {
      matched += nNumObjs;
    }

    void addUpdated(int nNumObjs)
    {
      updated += nNumObjs;
    }

    void addSkipped(int nNumObjs)
    {
      skipped += nNumObjs;
    }

    public String toString()
    {
      // bComma records that a part was already written, so a separator goes before every part but
      // the first. Parts appear in fixed order and only when positive: created 3 and skipped 2 for
      // Task gives a tab, then Task: 3 created, 2 not imported.
      boolean bComma = false;
      StringBuilder buffer = new StringBuilder("\t");
      buffer.append(name).append(": ");
      if(created > 0)
      {
        if(bComma)
        {
          buffer.append(", ");
        }
        buffer.append(created).append(" created");
        bComma = true;
      }
      if(matched > 0)
      {
        if(bComma)
        {
          buffer.append(", ");
        }
        buffer.append(matched).append(" matched");
        bComma = true;
      }
      if(updated > 0)
      {
        if(bComma)
        {
          buffer.append(", ");
        }
        buffer.append(updated).append(" updated");
        bComma = true;
      }
      if(deleted > 0)
      {
        if(bComma)
        {
          buffer.append(", ");
        }
        buffer.append(deleted).append(" deleted");
        bComma = true;
      }
      if(unreferencedDeleted > 0)
      {
        if(bComma)
        {
          buffer.append(", ");
        }
        buffer.append(unreferencedDeleted).append(" unreferenced deleted");
        bComma = true;
      }
      if(skipped > 0)
      {
        if(bComma)
        {
          buffer.append(", ");
        }
        buffer.append(skipped).append(" not imported");
        bComma = true;
      }
      // With every counter zero or negative, the line is just the name, a colon and a lone period.
      buffer.append(".");
      return buffer.toString();
    }
  }


}
