/*
 * Accumulates counts of created, updated, matched, deleted, unreferenced-deleted and skipped
 * objects per object name and in total, then writes them to the log at INFO level. Each add method
 * updates both the name's ObjectStatistics, which getStatistics creates on first use, and the
 * matching running total. logSummary prints one line per name, followed by the totals.
 */
package com.pelsavia.integration.client.xml.importer;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The summary information about the XMLImporter operation. For each business
 * object imported, shows the number of instances created in the database and,
 * for each, the number of objects matched, updated, deleted, and skipped.
 */
public class ImportSummary
{
  /**
   * Keyed by object name; being a HashMap, logSummary lists the names in no set order.
   */
  private Map<String, ObjectStatistics> statsByName =
    new HashMap<String, ObjectStatistics>();
  /**
   * Logs under the XMLImporter class name, so its output shares that logger.
   */
  private static final Logger LOG =
    Logger.getLogger(XMLImporter.class.getName());

  private int totalCreated;

  private int totalUpdated;

  private int totalMatched;

  private int totalDeleted;

  private int totalSkipped;

  private int totalUnreferenced;

  public void addCreated(String name, int created)
  {
    ObjectStatistics stats = getStatistics(name);
    stats.addCreated(created);
    totalCreated += created;
  }

  public void addUpdated(String name, int updated)
  {
    ObjectStatistics stats = getStatistics(name);
    stats.addUpdated(updated);
    totalUpdated += updated;
  }

  public void addMatched(String name, int matched)
  {
    ObjectStatistics stats = getStatistics(name);
    stats.addMatched(matched);
    totalMatched += matched;
  }

  public void addDeleted(String name, int deleted)
  {
    ObjectStatistics stats = getStatistics(name);
    stats.addDeleted(deleted);
    totalDeleted += deleted;
  }

  /**
   * The count is added to the unreferenced tally, not the deleted one, and is reported on its own
   * line.
   */
  public void addUnreferenced(String name, int deleted)
  {
    ObjectStatistics stats = getStatistics(name);
    stats.addUnreferenced(deleted);
    totalUnreferenced += deleted;
  }

  public void addSkipped(String name, int skipped)
  {
    ObjectStatistics stats = getStatistics(name);
    stats.addSkipped(skipped);
    totalSkipped += skipped;
  }

  /**
   * Registers an empty entry the first time a name is seen, so even adding 0 makes that name
   * appear in the summary.
   */
  public ObjectStatistics getStatistics(String name)
  {
    ObjectStatistics statistics = statsByName.get(name);

    if (statistics == null)
    {
      statistics = new ObjectStatistics(name);
      statsByName.put(name, statistics);
    }

    return statistics;
  }

  /**
   * Deletion lines appear only when their totals are positive; the created, updated, matched and
   * skipped totals are printed even at zero.
   */
  public void logSummary()
  {
    Set<Map.Entry<String, ObjectStatistics>> entries = statsByName.entrySet();
    for (Map.Entry<String, ObjectStatistics> entry : entries)
    {
      ObjectStatistics stats = entry.getValue();
      LOG.log(Level.INFO, stats.toString());
    }

    LOG.log(Level.INFO, "In total:");
    LOG.log(Level.INFO,
      MessageFormat.format("\t {0} objects created.", totalCreated));
    LOG.log(Level.INFO,
      MessageFormat.format("\t {0} objects updated.", totalUpdated));
    LOG.log(Level.INFO,
      MessageFormat.format("\t {0} objects matched.", totalMatched));
    LOG.log(Level.INFO,
      MessageFormat.format("\t {0} objects not imported.", totalSkipped));
    if (totalDeleted > 0)
    {
      LOG.log(
        Level.INFO,
        MessageFormat.format("\t {0} objects deleted in the database.",
          totalDeleted));
    }
    if (totalUnreferenced > 0)
    {

      LOG.log(Level.INFO,
        MessageFormat.format("\t {0} unreferenced objects deleted in the database.",
          totalUnreferenced));
    }
    // Skipped objects are left out of the processed total; e.g. 3 created, 2 matched and 1 skipped
    // report 5 processed.
    LOG.log(
      Level.INFO,
      MessageFormat.format("\t {0} objects processed.", totalCreated
        + totalUpdated + totalMatched + totalDeleted + totalUnreferenced));
  }

  /**
   * Counts for one object name, each only ever increased by the add methods.
   */
  class ObjectStatistics
  {
    private String name;

    private int created = 0;

    private int updated = 0;

    private int deleted = 0;

    private int matched = 0;

    private int skipped = 0;

    private int unreferenced = 0;

    ObjectStatistics(String name)
    {
      this.name = name;
    }

    void addCreated(int created)
    {
      this.created += created;
    }

    void addDeleted(int deleted)
    {
      this.deleted += deleted;
    }

    void addUnreferenced(int deleted)
    {
      this.unreferenced += deleted;
    }

    void addMatched(int matched)
    {
      this.matched += matched;
    }

    void addUpdated(int updated)
    {
      this.updated += updated;
    }

    void addSkipped(int skipped)
    {
      this.skipped += skipped;
    }

    /**
     * Lists only positive counts, in a fixed order and separated by commas; e.g. 3 created and 1
     * skipped for Resource give a tab, then "Resource: 3 created, 1 not imported."; with all
     * counts zero, just the name, a colon and the period remain.
     */
    @Override
    public String toString()
    {
      // Set once any count has been written, so each later count is preceded by a comma and the
      // first is not.
      boolean bComma = false;
      StringBuilder buffer = new StringBuilder("\t");
      buffer.append(name).append(": ");

      if (created > 0)
      {
        if (bComma)
        {
          buffer.append(", ");
        }

        buffer.append(created).append(" created");
        bComma = true;
      }

      if (matched > 0)
      {
        if (bComma)
        {
          buffer.append(", ");
        }

        buffer.append(matched).append(" matched");
        bComma = true;
      }

      if (updated > 0)
      {
        if (bComma)
        {
          buffer.append(", ");
        }

        buffer.append(updated).append(" updated");
        bComma = true;
      }

      if (deleted > 0)
      {
        if (bComma)
        {
          buffer.append(", ");
        }

        buffer.append(deleted).append(" deleted");
        bComma = true;
      }

      if (unreferenced > 0)
      {
        if (bComma)
        {
          buffer.append(", ");
        }

        buffer.append(unreferenced).append(" unreferenced deleted");
        bComma = true;
      }

      if (skipped > 0)
      {
        if (bComma)
        {
          buffer.append(", ");
        }

        buffer.append(skipped).append(" not imported");
        bComma = true;
      }

      buffer.append(".");

      return buffer.toString();
    }
  }
}
