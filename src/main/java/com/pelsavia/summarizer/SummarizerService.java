/*
 * Runs a pool of Summarizer jobs against one database's long-running data source, plus a periodic
 * cleanup job on completed ASAP summarization rows. The setters inject the collaborators. init
 * then reads settings, builds one Summarizer per configured slot, staggers them on the thread pool
 * and registers for setting changes. ASAP requests borrow an idle summarizer through the
 * synchronized getASummarizer, run it on the caller's thread and release it in a finally block.
 * Setting changes and destroy resize the shared summarizers set under that same lock.
 */
package com.pelsavia.summarizer;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.DatabaseService;
import com.pelsavia.infr.srvcs.LicenseService;
import com.pelsavia.infr.srvcs.asap.AsapSummarizer;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;
import com.pelsavia.scheduler.AsapCleanupJob;
import com.pelsavia.scheduler.SchedulerConstants;
import com.pelsavia.summarizer.p7.P7SummarizerActivityEntityDAO;
import com.pelsavia.summarizer.p7.P7SummarizerAssignmentEntityDAO;
import com.pelsavia.summarizer.p7.P7SummarizerWbsHierarchyBuilder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.sql.DataSource;

/**
 * The summarizer Service
 */

public class SummarizerService implements SettingsListener, DatabaseService, AsapSummarizer, SchedulerConstants
{
  /**
   * Key passed to the connection pool manager in init to look up both the data source and the
   * database type; it must be set before init.
   */
  private String databaseId;

  /**
   * These are filled by the setters below. init dereferences the pool manager, settings manager,
   * admin manager and thread pool, so each of those must be set first.
   */
  SQLConnectionPoolMgr sqlConnectionPoolMgr;
  SettingsManager      settingsManager;
  AdminMgr             adminManager;
  ThreadPool           threadPool;
  LicenseService       licenseService;

  ////state variables

  //the summarizers owned by the service
  private Set<Summarizer> summarizers;

  //data source used by the service
  private DataSource serviceDataSource;

  //query job that runs in regular intervals and cleans up asap summarization job
  private AsapCleanupJob asapCleanupJob;

  private int databaseType;

  ////configuration variables

  //if summarizing should occur
  boolean activeSummarizerMode;

  //Number of concurrent summarizers at any given time
  int concurrentSummarizers;

  //Summarization interval
  int    summarizingInterval;

  public void setDatabaseId ( String dbId )
  {
    this.databaseId = dbId;
  }

  public void setSqlConnectionPoolManager ( SQLConnectionPoolMgr sqlConnectionPoolMgr )
  {
    this.sqlConnectionPoolMgr = sqlConnectionPoolMgr;
  }

  public void setSettingsManager ( SettingsManager settingsManager )
  {
    this.settingsManager = settingsManager;
  }

  public void setAdminManager ( AdminMgr adminManager )
  {
    this.adminManager = adminManager;
  }

  public void setThreadPool ( ThreadPool threadPool )
  {
    this.threadPool = threadPool;
  }

  public void setLicenseService ( LicenseService licenseService )
  {
    this.licenseService = licenseService;
  }

  /**
   * Starts the summarizers and the ASAP cleanup job.
   * @throws PhoenixException
   */
  public void init () throws PhoenixException
  {
    // The type lookup runs before the null check, so it also runs for an id with no data source. A
    // null source makes init throw before any listener is registered or any job is scheduled.
    serviceDataSource = sqlConnectionPoolMgr.getLongRunningDataSource ( this.databaseId );

    databaseType = sqlConnectionPoolMgr.getDBType ( this.databaseId );

    if ( serviceDataSource == null )
    {
      throw new PhoenixException ( "Datasource: " + this.databaseId + " is not available." );
    }

    // The set must exist before the listeners are registered, because a settings callback can
    // reach adjustSummarizerCount, which reads and changes it.
    summarizers = new HashSet<>();

    summarizingInterval = settingsManager.getIntSetting ( "Services.WebSummarizer.SummarizingInterval" );
    concurrentSummarizers = settingsManager.getIntSetting ( "Services.WebSummarizer.ConcurrentSummarizers" );

    activeSummarizerMode = settingsManager.getBooleanSetting ( "Services.WebSummarizer.ActiveSummarizerMode" );

    // Later changes to these keys arrive in updated(String, int), which re-reads each value from
    // the settings manager instead of using any passed value.
    adminManager.addSettingListener ( "Services.WebSummarizer.SummarizingInterval", this );
    adminManager.addSettingListener ( "Services.WebSummarizer.ConcurrentSummarizers", this );
    adminManager.addSettingListener ( "Services.WebSummarizer.ActiveSummarizerMode", this );
    adminManager.addDuplicatedSettingListener ( "Database.Instance", this );

    //  start summarizer jobs
    for( int i = 0; i < concurrentSummarizers; i++ )
    {
      Summarizer summarizer = new Summarizer ( this,
                                               new P7SummarizerWbsHierarchyBuilder( this ),
                                               new P7SummarizerActivityEntityDAO( this ),
                                               new P7SummarizerAssignmentEntityDAO( this ) );
      this.summarizers.add ( summarizer );

      // Start delays are 5000 apart with a 2000 offset, so three summarizers start at 2000, 7000
      // and 12000. A setting of zero or less creates none.
      threadPool.schedule ( summarizer, 5000 * i + 2000 );
    }


    // The same cleanup rate setting serves as both the job's constructor argument and its first
    // scheduling delay.
    asapCleanupJob = new AsapCleanupJob ( serviceDataSource, this.databaseType,
                                          settingsManager.getIntSetting ( "Services.WebSummarizer.ASAPCleanupRate" ) );


    asapCleanupJob.setFilter ( " job_type = 'JT_WebSum' and status_code = 'JS_Complete' and recur_type = 'RT_WebASAP' " );

    threadPool.schedule ( asapCleanupJob, settingsManager.getIntSetting ( "Services.WebSummarizer.ASAPCleanupRate" ) );

    LogMgrRegistry.getLogger2 ( SummarizerService.class ).info ( "Summarizer Service initialized successfully for database " + databaseId );
  }

  /**
   * On shutdown.
   */
  public void destroy ()
  {
    // The cleanup job is stopped first. adjustSummarizerCount(0) then terminates every summarizer
    // still in the set and leaves concurrentSummarizers at 0.
    asapCleanupJob.terminate();

    adjustSummarizerCount ( 0 );

    LogMgrRegistry.getLogger2 ( SummarizerService.class ).info ( "Summarizer Service initialized destroyed for database " + databaseId );
  }

  /**
   * Claims the first idle summarizer that the set's iterator yields and marks it active while
   * holding the service lock, so two callers cannot claim the same one here. Returns null when
   * every summarizer is active or the set is empty. HashSet has no defined order, so which idle
   * one is picked is not predictable.
   */
  public synchronized Summarizer getASummarizer()
  {
    for( Iterator<Summarizer> it = summarizers.iterator(); it.hasNext(); )
    {
      Summarizer s = it.next();

      if( !s.isActive() )
      {
        s.setActive ( true );

        return s;
      }
    }

    return null;
  }

  /**
   * Runs one summarization synchronously on the calling thread. It returns false when no
   * summarizer is free, or when the info lookup or the summarize call throws; every exception is
   * swallowed.
   */
  public boolean asapSummarize ( String jobName )
  {
    Summarizer s = null;

    try
    {
      s = getASummarizer();

      //no available summarizers
      if( s == null )
      {
        return false;
      }

      SummarizerInfo info = SummarizerInfoFactory.getSummarizerInfo ( serviceDataSource, jobName );

      s.summarize ( info );

      return true;
    }
    catch( Exception e )
    {
      return false;
    }
    finally
    {
      // A claimed summarizer is always released here, whatever the outcome. When none was claimed,
      // s stays null and nothing is released.
      if( s != null )
      {
        //set the summariser to availability
        s.setActive ( false );
      }
    }
  }

  public DataSource getServiceDataSource()
  {
    return serviceDataSource;
  }

  public void updated ( String settingName, int updateType, int id, Collection<String> changedItem )
  {
  }

  /**
   * Only these three keys are acted on, and any other setting name changes nothing. Only the
   * ConcurrentSummarizers key resizes the live pool; the other two just refresh a field.
   */
  public void updated ( String settingName, int updateType )
  {
    //  check which setting changed
    if( settingName.equals ( "Services.WebSummarizer.SummarizingInterval" ) )
    {
      summarizingInterval = settingsManager.getIntSetting ( "Services.WebSummarizer.SummarizingInterval" );
    }
    else if( settingName.equals ( "Services.WebSummarizer.ConcurrentSummarizers" ) )
    {
      adjustSummarizerCount ( settingsManager.getIntSetting ( "Services.WebSummarizer.ConcurrentSummarizers" ) );
    }
    else if( settingName.equals ( "Services.WebSummarizer.ActiveSummarizerMode" ) )
    {
      this.activeSummarizerMode = settingsManager.getBooleanSetting ( "Services.WebSummarizer.ActiveSummarizerMode" );
    }
  }

  public void executeJob ( Executable job, int millisFromNow )
  {
    threadPool.schedule ( job, millisFromNow );
  }

  //adjusts the number of concurrent summarizers
  private synchronized void adjustSummarizerCount ( int newCount )
  {
    // Negative counts are clamped to 0, so a negative setting shuts every summarizer down instead
    // of failing.
    if( newCount < 0 )
    {
      newCount = 0;
    }

    //  adjust delta
    int delta = newCount - concurrentSummarizers;

    // The new target is recorded before the set changes, and delta is measured from the previous
    // target, not from the set's actual size. Going from 3 to 5 gives delta 2 and adds two
    // summarizers; going from 5 to 2 gives delta -3 and removes three.
    concurrentSummarizers = newCount;

    if( delta > 0 )
    {
      //  more should be run
      for( int i = 0; i < delta; i++ )
      {
        Summarizer s = new Summarizer ( this,
                                        new P7SummarizerWbsHierarchyBuilder( this ),
                                        new P7SummarizerActivityEntityDAO( this ),
                                        new P7SummarizerAssignmentEntityDAO( this ) );

        summarizers.add ( s );

        // Added summarizers start at delays 0, 5000, 10000 and so on, without the 2000 offset that
        // init uses.
        threadPool.schedule ( s, 5000 * i );
      }
    }
    else if( delta < 0 )
    {
      //  less should be run
      delta *= (-1);

      for( int i = 0; i < delta; i++ )
      {
        Summarizer s = null;
        // A fresh iterator on each pass keeps the set from changing during an iteration. The
        // removed element is whichever one HashSet yields first, which may be one currently
        // claimed by asapSummarize. If the set holds fewer than delta elements, the extra passes
        // do nothing.
        Iterator<Summarizer> it = summarizers.iterator();

        if( it.hasNext() )
        {
          s = it.next();

          summarizers.remove ( s );

          s.terminate();
        }
      }
    }
  }

  public String getDatabaseId()
  {
    return databaseId;
  }

  public int getDatabaseType()
  {
    return databaseType;
  }
}
