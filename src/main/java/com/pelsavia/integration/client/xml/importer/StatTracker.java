package com.pelsavia.integration.client.xml.importer;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
*
* The StatTracker class is used to maintain various statistics on the number
* of objects created, updated, or deleted by the importer.
*
*
*/
public class StatTracker
{
  /**
   * Map of Statistics objects.
   */
  private Map<String, Statistics> m_statistics;

  /**
   * Logger.
   */
  private static final Logger s_logger = Logger.getLogger(XMLImporter.class.getName());
  
  /**
   * Running totals across every name, kept apart from the per-name map so printStatistics can
   * report grand totals without summing the map entries.
   */
  private int m_created, m_updated, m_matched, m_deleted, m_skipped, m_unreferencedDeleted;

  /**
   * Constructor
   */
  public StatTracker()
  {
    // Keyed by node name; a HashMap gives no ordering, so the per-name lines in printStatistics
    // come out in no fixed order.
    m_statistics = new HashMap<String, Statistics>();
  }

  /**
   * Update create statistics by amount
   *
   * @param name     name of node
   * @param created  number of nodes created
   */
  public void updateCreateStat(String name, int created)
  {
    // Creates the per-name entry on first use, so any update call registers the name even when the
    // amount is zero.
    Statistics stats = getStatistics(name);
    stats.addCreated(created);
    m_created += created;
  }

  /**
   * Update update statistics by amount
   *
   * @param name     name of node
   * @param updated  number of nodes updated
   */
  public void updateUpdateStat(String name, int updated)
  {
    Statistics stats = getStatistics(name);
    stats.addUpdated(updated);
    m_updated += updated;
  }

  /**
   * Update match statistics by amount
   *
   * @param name     name of node
   * @param matched  number of nodes matched
   */
  public void updateMatchStat(String name, int matched)
  {
    Statistics stats = getStatistics(name);
    stats.addMatched(matched);
    m_matched += matched;
  }

  /**
   * Update delete statistics by amount
   *
   * @param name     name of node
   * @param deleted  number of nodes deleted
   */
  public void updateDeleteStat(String name, int deleted)
  {
    Statistics stats = getStatistics(name);
    stats.addDeleted(deleted);
    m_deleted += deleted;
  }
  
  /**
   * Update unreferenced delete statistics by amount
   *
   * @param name     name of node
   * @param deleted  number of nodes deleted
   */
  public void updateDeleteUnreferencedStat(String name, int deleted)
  {
    Statistics stats = getStatistics(name);
    stats.addUnreferencedDeleted(deleted);
    m_unreferencedDeleted += deleted;
  }

  /**
   * Update skipped statistics by amount
   *
   * @param name     name of node
   * @param skipped  number of nodes skipped
   */
  public void updateSkippedStat(String name, int skipped)
  {
    Statistics stats = getStatistics(name);
    stats.addSkipped(skipped);
    m_skipped += skipped;
  }

  /**
   * Gets the statistics object identified by the name, creating it if needed.
   *
   * @param name  the name of the object requesting statistics update
   */
  public Statistics getStatistics(String name)
  {
    // A null name is accepted as a key by HashMap and gets its own entry.
    Statistics statistics = m_statistics.get(name);
    if (statistics == null)
    {
      statistics = new Statistics(name);
      m_statistics.put(name, statistics);
    }

    return statistics;
  }

  /**
   * Prints the statistics using the logger.
   */
  public void printStatistics()
  {
    // Every entry is logged, including names whose counters are all zero; those print as just the
    // name followed by a period.
    Set<Map.Entry<String, Statistics>> entries = m_statistics.entrySet();
    for (Map.Entry<String, Statistics> entry : entries)
    {
      Statistics stats = entry.getValue();
      s_logger.log(Level.INFO, stats.toString());
    }
    s_logger.log(Level.INFO, "In total:");
    s_logger.log(Level.INFO, MessageFormat.format("\t {0} objects created.", m_created));
    s_logger.log(Level.INFO, MessageFormat.format("\t {0} objects updated.", m_updated));
    s_logger.log(Level.INFO, MessageFormat.format("\t {0} objects matched.", m_matched));
    // Skipped objects are reported here but left out of the processed total below.
    s_logger.log(Level.INFO, MessageFormat.format("\t {0} objects not imported.", m_skipped));
    // Deleted lines appear only when nonzero, while created, updated, matched and not imported
    // always print, even at zero.
    if(m_deleted > 0)
    {
    	s_logger.log(Level.INFO, MessageFormat.format("\t {0} objects deleted in the database.", m_deleted));
    }
    if( m_unreferencedDeleted > 0)
    {
        s_logger.log(Level.INFO, MessageFormat.format("\t {0} unreferenced objects deleted in the database.", m_unreferencedDeleted));      
    }
    // Processed is the sum of created, updated, matched, deleted and unreferenced deleted; for
    // example 2 + 3 + 1 + 0 + 4 gives 10, whatever the skipped count.
    s_logger.log(Level.INFO, MessageFormat.format("\t {0} objects processed.", m_created + m_updated + m_matched + m_deleted + m_unreferencedDeleted));
  }

  /**
   * Inner class used for tracking statistics.
   */
  class Statistics
  {
    /**
     * Name of BusinessObject to which this statistics object is paired.
     */
    private String m_name;

    /**
     * Number of nodes created.
     */
    private int m_created = 0;

    /**
     * Number of nodes updated.
     */
    private int m_updated = 0;

    /**
     * Number of nodes deleted.
     */
    private int m_deleted = 0;

    /**
     * Number of nodes matched.
     */
    private int m_matched = 0;

    /**
     * Number of nodes skipped for import.
     */
    private int m_skipped = 0;
    
    /**
     * Number of unreferenced nodes deleted.
     */
    private int m_unreferencedDeleted = 0;

    /**
     * Constructor
     *
     * @param name  name of the BusinessObject
     */
    Statistics(String name)
    {
      m_name = name;
    }

    /**
     * Gets the number of objects created.
     */
    int getCreated()
    {
      return m_created;
    }

    /**
     * Adds a number of created objects to the counter.
     */
    void addCreated(int created)
    {
      m_created += created;
    }

    /**
     * Gets the number of objects deleted.
     */
    int getDeleted()
    {
      return m_deleted;
    }

    /**
     * Adds a number of deleted objects to the counter.
     */
    void addDeleted(int deleted)
    {
      m_deleted += deleted;
    }
    
    /**
     * Gets the number of unreferenced objects deleted.
     */
    int getUnreferencedDeleted()
    {
      return m_unreferencedDeleted;
    }

    /**
     * Adds a number of deleted unreferenced objects to the counter.
     */
    void addUnreferencedDeleted(int deleted)
    {
      m_unreferencedDeleted += deleted;
    }

    /**
     * Gets the number of objects matched.
     */
    int getMatched()
    {
      return m_matched;
    }

    /**
     * Adds a number of matched objects to the counter.
     */
    void addMatched(int matched)
    {
      m_matched += matched;
    }

    /**
     * Gets the number of objects updated.
     */
    int getUpdated()
    {
      return m_updated;
    }

    /**
     * Adds a number of updated objects to the counter.
     */
    void addUpdated(int updated)
    {
      m_updated += updated;
    }

    /**
     * Gets the number of objects not imported.
     */
    int getSkipped()
    {
      return m_skipped;
    }

    /**
     * Adds a number of skipped objects to the counter.
     */
    void addSkipped(int skipped)
    {
      m_skipped += skipped;
    }

    /**
     * Prints out the statistics to a string.
     */
    @Override
    public String toString()
    {
      // Set once the first count is written, so a separator precedes every later count but never
      // the first, for example "Task: 2 created, 1 updated."
      boolean bComma = false;
      StringBuilder buffer = new StringBuilder("\t");
      buffer.append(m_name).append(": ");
      // Only positive counters are printed, in the fixed order created, matched, updated, deleted,
      // unreferenced deleted, not imported.
      if (m_created > 0)
      {
        if (bComma)
        {
          buffer.append(", ");
        }
        buffer.append(m_created).append(" created");
        bComma = true;
      }
      if (m_matched > 0)
      {
        if (bComma)
        {
          buffer.append(", ");
        }
        buffer.append(m_matched).append(" matched");
        bComma = true;
      }
      if (m_updated > 0)
      {
        if (bComma)
        {
          buffer.append(", ");
        }
        buffer.append(m_updated).append(" updated");
        bComma = true;
      }
      if (m_deleted > 0)
      {
        if (bComma)
        {
          buffer.append(", ");
        }
        buffer.append(m_deleted).append(" deleted");
        bComma = true;
      }
      if (m_unreferencedDeleted > 0)
      {
        if (bComma)
        {
          buffer.append(", ");
        }
        buffer.append(m_unreferencedDeleted).append(" unreferenced deleted");
        bComma = true;
      }
      if (m_skipped > 0)
      {
        if (bComma)
        {
          buffer.append(", ");
        }
        buffer.append(m_skipped).append(" not imported");
        bComma = true;
      }
      // With no positive counters the result is just the tab, the name and ": .".
      buffer.append(".");

      return buffer.toString();
    }
  }
}
