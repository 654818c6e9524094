/*
 * Wraps one project portal settings record as a session-bound business object described by
 * ProjPortalSettingsDef, so every read and write below is addressed by that definition's field
 * constants. Each setter takes text and passes it to a typed writer inherited from BusinessObject,
 * picked per field: string, int, boolean or filter. Enum-valued fields are first normalized
 * through their enum's lookup and stored as the enum's toString text. Getters read back through
 * inherited formatters keyed by FLD_ constants, except enum-valued fields, which read raw text by
 * ID_ constant, parse it again and return a description localized for the session. The class
 * declares no fields of its own, so all record state lives in the BusinessObject base.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjPortalSettingsDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ChartType;
import com.pelsavia.enm.ColorTheme;
import com.pelsavia.enm.EarnedValueDisplayType;
import com.pelsavia.enm.SortOrder;
import com.pelsavia.enm.ThresholdValue;

import java.io.Serializable;

/**
 * Proxy class for ProjPortalSettings
 *
 */
public class ProjPortalSettings extends BusinessObject
  implements Serializable
{

  /**
   *  Creates a new instance of ProjPortalSettings in Schema, and assigns BusinessObjectDef 
   *  that describes the object.
   *  
   *  @param session PSessionCommands instance.
   *  @throws PhoenixException 
   */
  public ProjPortalSettings( PSessionCommands session )
  throws PhoenixException
  {
    // Passing null as the object id takes the base-class path for a record that has not been read
    // yet, unlike the second constructor, which hands over an id to load.
    super( session, ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF, null );
  }

  /**
   * Creates a new instance of ProjPortalSettings and reads its data
   *
   * @param session The PSessionCommands instance
   * @param objID ObjectId of this ProjPortalSettings object
   */
                                    
  public ProjPortalSettings( PSessionCommands session, ObjectId objID )
                          throws PhoenixException
  {
    // Uses the same ProjPortalSettingsDef as the first constructor, so the ID_ and FLD_ constants
    // used by every accessor resolve against one definition whichever constructor built the
    // object.
    super( session, ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF, objID );
  }

  /**
   *  Calls BusinessObject's addIconFieldNames with ProjPortalSettings's BusinessObjectDef.
   */
  public static String addIconFieldNames( final String fieldNames ) throws PhoenixException
  {
    // Static, so callers can build the icon-augmented field list before any ProjPortalSettings
    // instance or session exists; the only type-specific input is the definition passed through.
    return BusinessObject.addIconFieldNames( ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF, fieldNames );
  }

  /**
   * Stores the text as given under ID_WidePortlets with no parsing here; getWidePortlets reads it
   * back by the matching FLD_ constant.
   */
  public void setWidePortlets( final String aWidePortlets )
                        throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_WidePortlets, aWidePortlets );
  }

  /**
   * Same plain-string path as setWidePortlets, with no check of format or content in this class.
   */
  public void setNarrowPortlets( final String aNarrowPortlets )
                          throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_NarrowPortlets, aNarrowPortlets );
  }

  /**
   * The count arrives as text and is handed unparsed to setIntValue, so any conversion or
   * rejection of non-numeric input happens in the base class, not here.
   */
  public void setNumberRowsInTable( final String aNumberRowsInTable )
                             throws PhoenixException
  {
    setIntValue( ProjPortalSettingsDef.ID_NumberRowsInTable, aNumberRowsInTable );
  }

  /**
   * All yes/no settings take text and go through setBoolean, which owns the conversion from the
   * caller's string to the stored flag; this class does no checking of its own.
   */
  public void setTeamInvitedViewProjectDocs( final String aTeamInvitedViewProjectDocs )
                                      throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_TeamInvitedViewProjectDocs , aTeamInvitedViewProjectDocs );
  }

  /**
   * One of three separate calendar flags; each is written independently, so setting this one
   * leaves CalendarActivity and CalendarActivities unchanged.
   */
  public void setCalendarProject( final String aCalendarProject )
                           throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_CalendarProject , aCalendarProject );
  }

  public void setCalendarActivity( final String aCalendarActivity )
                            throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_CalendarActivity , aCalendarActivity );
  }

  /**
   * Writes a field distinct from CalendarActivity despite the similar name; the two are keyed by
   * different ID_ constants and are read back by different getters.
   */
  public void setCalendarActivities( final String aCalendarActivities )
                              throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_CalendarActivities , aCalendarActivities );
  }

  /**
   * The day count is passed as text to setIntValue; the matching getter returns it through
   * formatInt.
   */
  public void setCompMilestonesDaysBeforeNow( final String aCompMilestonesDaysBeforeNow )
                                       throws PhoenixException
  {
    setIntValue( ProjPortalSettingsDef.ID_CompMilestonesDaysBeforeNow , aCompMilestonesDaysBeforeNow );
  }

  /**
   * Same int path as setCompMilestonesDaysBeforeNow but stored under its own ID_ constant, so the
   * look-back and look-ahead windows are kept separately.
   */
  public void setUnCompMilestonesDaysAfterNow( final String aUnCompMilestonesDaysAfterNow )
                                        throws PhoenixException
  {
    setIntValue( ProjPortalSettingsDef.ID_UnCompMilestonesDaysAfterNow , aUnCompMilestonesDaysAfterNow );
  }

  /**
   * Schedule, earned value and index performance each have their own set of flags, including a
   * separate AllowTeamAndInvited flag per group; setting one group's flags does not touch another
   * group's.
   */
  public void setSchedulePerformanceToDate( final String aSchedulePerformanceToDate )
                                     throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_SchedulePerformanceToDate , aSchedulePerformanceToDate );
  }

  public void setSchedulePerformanceForecastAtCompletion( final String aSchedulePerformanceForecastAtCompletion )
                                               throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_SchedulePerformanceForecastAtCompletion , aSchedulePerformanceForecastAtCompletion );
  }

  /**
   * Access for team and invited users is set per portlet group rather than by one shared switch;
   * statistics, health and issues have their own equivalents further down.
   */
  public void setSchedulePerformanceAllowTeamAndInvited( final String aSchedulePerformanceAllowTeamAndInvited )
                                              throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_SchedulePerformanceAllowTeamAndInvited , aSchedulePerformanceAllowTeamAndInvited );
  }

  /**
   * Starts the earned value flag group, which follows the same to-date, forecast and allow-team
   * pattern as the schedule group above.
   */
  public void setEarnedValuePerformanceToDate( final String aEarnedValuePerformanceToDate )
                                        throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_EarnedValuePerformanceToDate , aEarnedValuePerformanceToDate );
  }

  public void setEarnedValuePerformanceForecastAtCompletion( final String aEarnedValuePerformanceForecastAtCompletion )
                                                  throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_EarnedValuePerformanceForecastAtCompletion , aEarnedValuePerformanceForecastAtCompletion );
  }

  public void setEarnedValuePerformanceAllowTeamAndInvited( final String aEarnedValuePerformanceAllowTeamAndInvited )
                                                 throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_EarnedValuePerformanceAllowTeamAndInvited , aEarnedValuePerformanceAllowTeamAndInvited );
  }

  /**
   * Index performance has three content flags (schedule, cost, to-complete) plus its own
   * allow-team flag, all written through setBoolean.
   */
  public void setIndexPerformanceSchedule( final String aIndexPerformanceSchedule )
                                    throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_IndexPerformanceSchedule , aIndexPerformanceSchedule );
  }

  public void setIndexPerformanceCost( final String aIndexPerformanceCost )
                                throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_IndexPerformanceCost , aIndexPerformanceCost );
  }

  public void setIndexPerformanceToComplete( final String aIndexPerformanceToComplete )
                                      throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_IndexPerformanceToComplete , aIndexPerformanceToComplete );
  }

  public void setIndexPerformanceAllowTeamAndInvited( final String aIndexPerformanceAllowTeamAndInvited )
                                           throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_IndexPerformanceAllowTeamAndInvited , aIndexPerformanceAllowTeamAndInvited );
  }

  /**
   * Controls team and invited access for statistics only; the statistics columns, groups and sort
   * settings below are stored separately.
   */
  public void setStatisticsAllowTeamAndInvited( final String aStatisticsAllowTeamAndInvited )
                                         throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_StatisticsAllowTeamAndInvited , aStatisticsAllowTeamAndInvited );
  }

  /**
   * Column and group lists are kept as a single opaque string; this class neither splits nor
   * validates them.
   */
  public void setStatisticsColumns( final String aStatisticsColumns )
                             throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_StatisticsColumns, aStatisticsColumns );
  }

  public void setStatisticsGroups( final String aStatisticsGroups )
                            throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_StatisticsGroups, aStatisticsGroups );
  }

  /**
   * The input is mapped to a SortOrder first and that value's toString text is stored, so what
   * lands in the record is the enum's own form, not necessarily the caller's exact text.
   */
  public void setStatisticsSortOrder( final String aStatisticsSortOrder )
                               throws PhoenixException
  {
    // Normalizing before storing means getStatisticsSortOrder can always parse the stored text
    // with the same getSortOrder lookup on the way back.
    setStringValue( ProjPortalSettingsDef.ID_StatisticsSortOrder, SortOrder.getSortOrder( aStatisticsSortOrder ).toString() );
  }

  /**
   * The sort key is stored as free text, unlike the sort order beside it, which is constrained by
   * SortOrder.
   */
  public void setStatisticsSortBy( final String aStatisticsSortBy )
                            throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_StatisticsSortBy, aStatisticsSortBy );
  }

  /**
   * Title and rollup display for statistics groups are two independent flags.
   */
  public void setStatisticsGroupShowTitle( final String aStatisticsGroupShowTitle )
                                    throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_StatisticsGroupShowTitle , aStatisticsGroupShowTitle );
  }

  public void setStatisticsGroupShowRollups( final String aStatisticsGroupShowRollups )
                                      throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_StatisticsGroupShowRollups , aStatisticsGroupShowRollups );
  }

  /**
   * Display and column info for risks are both stored as plain strings without interpretation
   * here.
   */
  public void setRisksDisplay( final String aRisksDisplay )
                        throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_RisksDisplay, aRisksDisplay );
  }

  public void setProjPortalRisksColumnInfo( final String aProjPortalRisksColumnInfo )
                                     throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ProjPortalRisksColumnInfo, aProjPortalRisksColumnInfo );
  }

  /**
   * Health has only an access flag in this class; no other health settings are written here.
   */
  public void setHealthAllowTeamAndInvited( final String aHealthAllowTeamAndInvited )
                                     throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_HealthAllowTeamAndInvited , aHealthAllowTeamAndInvited );
  }

  /**
   * Issues has many settings; this one and the column info, sort, grouping, filter and chart
   * setters further down are each stored under their own ID_ constant.
   */
  public void setIssuesDisplay( final String aIssuesDisplay )
                         throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_IssuesDisplay, aIssuesDisplay );
  }

  public void setIssuesAllowTeamAndInvited( final String aIssuesAllowTeamAndInvited )
                                     throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_IssuesAllowTeamAndInvited , aIssuesAllowTeamAndInvited );
  }

  /**
   * The three communication-centre flags (resource, OBS, invited) are stored independently through
   * setBoolean.
   */
  public void setProjectCommCtrResource( final String aProjectCommCtrResource )
                                  throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_ProjectCommCtrResource , aProjectCommCtrResource );
  }

  public void setProjectCommCtrOBS( final String aProjectCommCtrOBS )
                             throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_ProjectCommCtrOBS , aProjectCommCtrOBS );
  }

  public void setProjectCommCtrInvited( final String aProjectCommCtrInvited )
                                 throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_ProjectCommCtrInvited , aProjectCommCtrInvited );
  }

  /**
   * Schedule performance thresholds are integers, stored with setIntValue and read with formatInt,
   * while the cost, earned value and index thresholds below go through the ThresholdValue enum.
   */
  public void setThreshPerfSchedToDateExcept( final String aThreshPerfSchedToDateExcept )
                                       throws PhoenixException
  {
    setIntValue( ProjPortalSettingsDef.ID_ThreshPerfSchedToDateExcept , aThreshPerfSchedToDateExcept );
  }

  /**
   * Warn sits between the exception and critical levels in this group; this class stores each
   * level independently and does not check their relative order.
   */
  public void setThreshPerfSchedToDateWarn( final String aThreshPerfSchedToDateWarn )
                                     throws PhoenixException
  {
    setIntValue( ProjPortalSettingsDef.ID_ThreshPerfSchedToDateWarn , aThreshPerfSchedToDateWarn );
  }

  /**
   * Completes the to-date schedule group of three integer levels: Except, Warn and Crit.
   */
  public void setThreshPerfSchedToDateCrit( final String aThreshPerfSchedToDateCrit )
                                     throws PhoenixException
  {
    setIntValue( ProjPortalSettingsDef.ID_ThreshPerfSchedToDateCrit , aThreshPerfSchedToDateCrit );
  }

  /**
   * Cost thresholds are enum-valued: the text is turned into a ThresholdValue and that value's
   * toString text is stored as a string, unlike the integer schedule thresholds just above.
   */
  public void setThreshPerfCostToDateExcept( final String aThreshPerfCostToDateExcept )
                                      throws PhoenixException
  {
    // Example trace: the argument goes through ThresholdValue.getThresholdValue, its result's
    // toString text is written under ID_ThreshPerfCostToDateExcept, and
    // getThreshPerfCostToDateExcept later reads that text back with formatDefault, parses it with
    // the same lookup and returns its localized description.
    setStringValue( ProjPortalSettingsDef.ID_ThreshPerfCostToDateExcept , ThresholdValue.getThresholdValue( aThreshPerfCostToDateExcept ).toString() );
  }

  public void setThreshPerfCostToDateWarn( final String aThreshPerfCostToDateWarn )
                                    throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshPerfCostToDateWarn , ThresholdValue.getThresholdValue( aThreshPerfCostToDateWarn ).toString() );
  }

  public void setThreshPerfCostToDateCrit( final String aThreshPerfCostToDateCrit )
                                    throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshPerfCostToDateCrit , ThresholdValue.getThresholdValue( aThreshPerfCostToDateCrit ).toString() );
  }

  /**
   * The at-completion schedule thresholds use the same integer path as the to-date ones, with
   * their own three ID_ constants.
   */
  public void setThreshPerfSchedAtCompExcept( final String aThreshPerfSchedAtCompExcept )
                                       throws PhoenixException
  {
    setIntValue( ProjPortalSettingsDef.ID_ThreshPerfSchedAtCompExcept , aThreshPerfSchedAtCompExcept );
  }

  public void setThreshPerfSchedAtCompWarn( final String aThreshPerfSchedAtCompWarn )
                                     throws PhoenixException
  {
    setIntValue( ProjPortalSettingsDef.ID_ThreshPerfSchedAtCompWarn , aThreshPerfSchedAtCompWarn );
  }

  public void setThreshPerfSchedAtCompCrit( final String aThreshPerfSchedAtCompCrit )
                                     throws PhoenixException
  {
    setIntValue( ProjPortalSettingsDef.ID_ThreshPerfSchedAtCompCrit , aThreshPerfSchedAtCompCrit );
  }

  /**
   * The at-completion cost thresholds mirror the to-date cost ones, with three
   * ThresholdValue-normalized levels.
   */
  public void setThreshPerfCostAtCompExcept( final String aThreshPerfCostAtCompExcept )
                                      throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshPerfCostAtCompExcept , ThresholdValue.getThresholdValue( aThreshPerfCostAtCompExcept ).toString() );
  }

  public void setThreshPerfCostAtCompWarn( final String aThreshPerfCostAtCompWarn )
                                    throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshPerfCostAtCompWarn , ThresholdValue.getThresholdValue( aThreshPerfCostAtCompWarn ).toString() );
  }

  public void setThreshPerfCostAtCompCrit( final String aThreshPerfCostAtCompCrit )
                                    throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshPerfCostAtCompCrit , ThresholdValue.getThresholdValue( aThreshPerfCostAtCompCrit ).toString() );
  }

  /**
   * All twelve earned value thresholds (schedule and cost, to date and at completion, three levels
   * each) use the ThresholdValue path; none of them are integers.
   */
  public void setThreshEVSchedToDateExcept( final String aThreshEVSchedToDateExcept )
                                     throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshEVSchedToDateExcept , ThresholdValue.getThresholdValue( aThreshEVSchedToDateExcept ).toString() );
  }

  public void setThreshEVSchedToDateWarn( final String aThreshEVSchedToDateWarn )
                                   throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshEVSchedToDateWarn , ThresholdValue.getThresholdValue( aThreshEVSchedToDateWarn ).toString() );
  }

  public void setThreshEVSchedToDateCrit( final String aThreshEVSchedToDateCrit )
                                   throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshEVSchedToDateCrit , ThresholdValue.getThresholdValue( aThreshEVSchedToDateCrit ).toString() );
  }

  /**
   * The earned value cost to-date levels, normalized through ThresholdValue like the schedule
   * levels above.
   */
  public void setThreshEVCostToDateExcept( final String aThreshEVCostToDateExcept )
                                    throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshEVCostToDateExcept , ThresholdValue.getThresholdValue( aThreshEVCostToDateExcept ).toString() );
  }

  public void setThreshEVCostToDateWarn( final String aThreshEVCostToDateWarn )
                                  throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshEVCostToDateWarn , ThresholdValue.getThresholdValue( aThreshEVCostToDateWarn ).toString() );
  }

  public void setThreshEVCostToDateCrit( final String aThreshEVCostToDateCrit )
                                  throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshEVCostToDateCrit , ThresholdValue.getThresholdValue( aThreshEVCostToDateCrit ).toString() );
  }

  /**
   * The earned value schedule at-completion levels, each stored as ThresholdValue text under its
   * own ID_ constant.
   */
  public void setThreshEVSchedAtCompExcept( final String aThreshEVSchedAtCompExcept )
                                     throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshEVSchedAtCompExcept , ThresholdValue.getThresholdValue( aThreshEVSchedAtCompExcept ).toString() );
  }

  public void setThreshEVSchedAtCompWarn( final String aThreshEVSchedAtCompWarn )
                                   throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshEVSchedAtCompWarn , ThresholdValue.getThresholdValue( aThreshEVSchedAtCompWarn ).toString() );
  }

  public void setThreshEVSchedAtCompCrit( final String aThreshEVSchedAtCompCrit )
                                   throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshEVSchedAtCompCrit , ThresholdValue.getThresholdValue( aThreshEVSchedAtCompCrit ).toString() );
  }

  /**
   * The last earned value group, cost at completion; its getters are the final three earned value
   * threshold readers further down.
   */
  public void setThreshEVCostAtCompExcept( final String aThreshEVCostAtCompExcept )
                                    throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshEVCostAtCompExcept , ThresholdValue.getThresholdValue( aThreshEVCostAtCompExcept ).toString() );
  }

  public void setThreshEVCostAtCompWarn( final String aThreshEVCostAtCompWarn )
                                  throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshEVCostAtCompWarn , ThresholdValue.getThresholdValue( aThreshEVCostAtCompWarn ).toString() );
  }

  public void setThreshEVCostAtCompCrit( final String aThreshEVCostAtCompCrit )
                                  throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshEVCostAtCompCrit , ThresholdValue.getThresholdValue( aThreshEVCostAtCompCrit ).toString() );
  }

  /**
   * The index thresholds come in three families (CPI, SPI, TCPI), each with Except, Warn and Crit
   * levels, all normalized through ThresholdValue.
   */
  public void setThreshIndexCPIExcept( final String aThreshIndexCPIExcept )
                                throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshIndexCPIExcept , ThresholdValue.getThresholdValue( aThreshIndexCPIExcept ).toString() );
  }

  public void setThreshIndexCPIWarn( final String aThreshIndexCPIWarn )
                              throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshIndexCPIWarn , ThresholdValue.getThresholdValue( aThreshIndexCPIWarn ).toString() );
  }

  public void setThreshIndexCPICrit( final String aThreshIndexCPICrit )
                              throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshIndexCPICrit , ThresholdValue.getThresholdValue( aThreshIndexCPICrit ).toString() );
  }

  /**
   * SPI levels follow the same store-as-enum-text rule as CPI.
   */
  public void setThreshIndexSPIExcept( final String aThreshIndexSPIExcept )
                                throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshIndexSPIExcept , ThresholdValue.getThresholdValue( aThreshIndexSPIExcept ).toString() );
  }

  public void setThreshIndexSPIWarn( final String aThreshIndexSPIWarn )
                              throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshIndexSPIWarn , ThresholdValue.getThresholdValue( aThreshIndexSPIWarn ).toString() );
  }

  public void setThreshIndexSPICrit( final String aThreshIndexSPICrit )
                              throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshIndexSPICrit , ThresholdValue.getThresholdValue( aThreshIndexSPICrit ).toString() );
  }

  /**
   * TCPI levels are the last ThresholdValue-backed settings in this class.
   */
  public void setThreshIndexTCPIExcept( final String aThreshIndexTCPIExcept )
                                 throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshIndexTCPIExcept , ThresholdValue.getThresholdValue( aThreshIndexTCPIExcept ).toString() );
  }

  public void setThreshIndexTCPIWarn( final String aThreshIndexTCPIWarn )
                               throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshIndexTCPIWarn , ThresholdValue.getThresholdValue( aThreshIndexTCPIWarn ).toString() );
  }

  public void setThreshIndexTCPICrit( final String aThreshIndexTCPICrit )
                               throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ThreshIndexTCPICrit , ThresholdValue.getThresholdValue( aThreshIndexTCPICrit ).toString() );
  }

  /**
   * Normalized through EarnedValueDisplayType, so only what that enum's lookup yields reaches the
   * record, stored as its toString text.
   */
  public void setEarnedValueDisplayType( final String aEarnedValueDisplayType )
                                  throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_EarnedValueDisplayType , EarnedValueDisplayType.getEarnedValueDisplayType( aEarnedValueDisplayType ).toString() );
  }

  /**
   * The custom portlet payload is writable, but its name and URL fields have getters only in this
   * class.
   */
  public void setCustomPortletData( final String aCustomPortletData )
                             throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_CustomPortletData, aCustomPortletData );
  }

  /**
   * Issues column info is stored verbatim, like the risks column info.
   */
  public void setProjPortalIssuesColumnInfo( final String aProjPortalIssuesColumnInfo )
                                      throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ProjPortalIssuesColumnInfo, aProjPortalIssuesColumnInfo );
  }

  /**
   * The sort key is free text; only the sort order next to it is constrained by an enum.
   */
  public void setIssuesSortBy( final String aIssuesSortBy )
                        throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_IssuesSortBy, aIssuesSortBy );
  }

  /**
   * Goes through the same SortOrder normalization as setStatisticsSortOrder but writes the issues
   * field, so the two sort orders are independent.
   */
  public void setIssuesSortOrder( final String aIssuesSortOrder )
                           throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_IssuesSortOrder, SortOrder.getSortOrder( aIssuesSortOrder ).toString() );
  }

  /**
   * The five issues display flags (title, rollups, code value, code description, hide empty band)
   * are each a separate setBoolean write.
   */
  public void setIssuesShowTitle( final String aIssuesShowTitle )
                           throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_IssuesShowTitle , aIssuesShowTitle );
  }

  public void setIssuesShowRollups( final String aIssuesShowRollups )
                             throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_IssuesShowRollups , aIssuesShowRollups );
  }

  public void setIssuesShowCodeValue( final String aIssuesShowCodeValue )
                               throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_IssuesShowCodeValue , aIssuesShowCodeValue );
  }

  public void setIssuesShowCodeDesc( final String aIssuesShowCodeDesc )
                              throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_IssuesShowCodeDesc , aIssuesShowCodeDesc );
  }

  /**
   * Hiding empty bands is set independently of the grouping text stored by setIssueGroups.
   */
  public void setIssuesHideBandIfEmpty( final String aIssuesHideBandIfEmpty )
                                 throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_IssuesHideBandIfEmpty , aIssuesHideBandIfEmpty );
  }

  /**
   * The grouping definition is opaque text; no parsing or validation happens here.
   */
  public void setIssueGroups( final String aIssueGroups )
                       throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_IssueGroups, aIssueGroups );
  }

  /**
   * The only setter that goes through setFilter2, so any filter-specific handling of the text lies
   * in that base method; the matching getter uses formatStringValue, also found nowhere else here.
   */
  public void setProjPortalIssuesFilter( final String aProjPortalIssuesFilter )
                                  throws PhoenixException
  {
    setFilter2( ProjPortalSettingsDef.ID_ProjPortalIssuesFilter, aProjPortalIssuesFilter );
  }

  /**
   * The filter's description is stored as a separate plain string and is not derived from the
   * filter text.
   */
  public void setProjPortalIssuesFilterDescription( final String aProjPortalIssuesFilterDescription )
                                             throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ProjPortalIssuesFilterDescription, aProjPortalIssuesFilterDescription );
  }

  /**
   * Whether the chart view shows is a flag; the palette and chart type below are enum-valued.
   */
  public void setProjPortalIssuesShowChartView( final String aProjPortalIssuesShowChartView )
                                         throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_ProjPortalIssuesShowChartView , aProjPortalIssuesShowChartView );
  }

  /**
   * The text is mapped to a ColorTheme and that value's toString text is stored, so
   * getProjPortalIssuesColorPalette can parse it back with the same lookup.
   */
  public void setProjPortalIssuesColorPalette( final String aProjPortalIssuesColorPalette )
                                        throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ProjPortalIssuesColorPalette , ColorTheme.getColorTheme( aProjPortalIssuesColorPalette ).toString() );
  }

  /**
   * Normalized through ChartType before storage, following the same store-as-enum-text pattern as
   * the palette.
   */
  public void setProjPortalIssuesChartType( final String aProjPortalIssuesChartType )
                                     throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ProjPortalIssuesChartType , ChartType.getChartType( aProjPortalIssuesChartType ).toString() );
  }

  /**
   * Workflow work groups display is a single flag with no related settings in this class.
   */
  public void setShowWorkflowWorkGroups( final String aShowWorkflowWorkGroups )
                                  throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_ShowWorkflowWorkGroups , aShowWorkflowWorkGroups );
  }

  /**
   * Each TeamInvitedViewExp flag covers one area (issues, prepare documents, prepare reports, RFI,
   * RFI turnaround, safety, submittals, cost worksheet) and each is stored separately.
   */
  public void setTeamInvitedViewExpIssues( final String aTeamInvitedViewExpIssues )
                                    throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_TeamInvitedViewExpIssues , aTeamInvitedViewExpIssues );
  }

  public void setTeamInvitedViewExpPrepareDocuments( final String aTeamInvitedViewExpPrepareDocuments )
                                              throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_TeamInvitedViewExpPrepareDocuments , aTeamInvitedViewExpPrepareDocuments );
  }

  public void setTeamInvitedViewExpPrepareReports( final String aTeamInvitedViewExpPrepareReports )
                                            throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_TeamInvitedViewExpPrepareReports , aTeamInvitedViewExpPrepareReports );
  }

  public void setTeamInvitedViewExpRFI( final String aTeamInvitedViewExpRFI )
                                 throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_TeamInvitedViewExpRFI , aTeamInvitedViewExpRFI );
  }

  /**
   * The RFI turnaround flag is distinct from the plain RFI flag before it; the two are set and
   * read independently.
   */
  public void setTeamInvitedViewExpRFITurnAround( final String aTeamInvitedViewExpRFITurnAround )
                                           throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_TeamInvitedViewExpRFITurnAround , aTeamInvitedViewExpRFITurnAround );
  }

  public void setTeamInvitedViewExpSafety( final String aTeamInvitedViewExpSafety )
                                    throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_TeamInvitedViewExpSafety , aTeamInvitedViewExpSafety );
  }

  public void setTeamInvitedViewExpSubmittals( final String aTeamInvitedViewExpSubmittals )
                                        throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_TeamInvitedViewExpSubmittals , aTeamInvitedViewExpSubmittals );
  }

  /**
   * The cost worksheet access flag is separate from the ProjectCostWorksheet layout settings that
   * follow.
   */
  public void setTeamInvitedViewExpCostWorksheet( final String aTeamInvitedViewExpCostWorksheet )
                                           throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_TeamInvitedViewExpCostWorksheet , aTeamInvitedViewExpCostWorksheet );
  }

  /**
   * Workspace portlet layouts are held as one opaque string.
   */
  public void setProjectWorkspacePortletLayouts( final String aProjectWorkspacePortletLayouts )
                                          throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ProjectWorkspacePortletLayouts, aProjectWorkspacePortletLayouts );
  }

  /**
   * The cost worksheet column, sort and grouping settings are all free-text strings; none go
   * through an enum or int conversion.
   */
  public void setProjectCostWorksheetColumns( final String aProjectCostWorksheetColumns )
                                       throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ProjectCostWorksheetColumns, aProjectCostWorksheetColumns );
  }

  /**
   * Unlike the SortOrder-backed sort orders above, the cost worksheet sort is stored without
   * normalization.
   */
  public void setProjectCostWorksheetSort( final String aProjectCostWorksheetSort )
                                    throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ProjectCostWorksheetSort, aProjectCostWorksheetSort );
  }

  public void setProjectCostWorksheetGroupField( final String aProjectCostWorksheetGroupField )
                                      throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupField, aProjectCostWorksheetGroupField );
  }

  /**
   * The group order is stored as free text here, not mapped through SortOrder.
   */
  public void setProjectCostWorksheetGroupOrder( final String aProjectCostWorksheetGroupOrder )
                                      throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupOrder, aProjectCostWorksheetGroupOrder );
  }

  /**
   * Band and text colours are raw strings and are not mapped through ColorTheme, unlike the issues
   * palette.
   */
  public void setProjectCostWorksheetGroupBandColor( final String aProjectCostWorksheetGroupBandColor )
                                          throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupBandColor, aProjectCostWorksheetGroupBandColor );
  }

  public void setProjectCostWorksheetGroupTextColor( final String aProjectCostWorksheetGroupTextColor )
                                          throws PhoenixException
  {
    setStringValue( ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupTextColor, aProjectCostWorksheetGroupTextColor );
  }

  /**
   * The only boolean in the cost worksheet group, so its getter uses formatEnum while the other
   * cost worksheet getters return plain strings.
   */
  public void setProjectCostWorksheetGroupBandTitle( final String aProjectCostWorksheetGroupBandTitle )
                                          throws PhoenixException
  {
    setBoolean( ProjPortalSettingsDef.ID_ProjectCostWorksheetGroupBandTitle , aProjectCostWorksheetGroupBandTitle );
  }

  /**
   * Read-only here, since this class has no setWbsId; the value is produced by formatIntAsString.
   */
  public String getWbsId() throws PhoenixException
  {
    // Uses formatIntAsString, whereas the integer settings such as NumberRowsInTable use
    // formatInt, so the two kinds of integer field may format differently.
    return formatIntAsString( ProjPortalSettingsDef.FLD_WbsId );
  }

  /**
   * There is no matching setter, so the name can only be read through this class.
   */
  public String getName() throws PhoenixException
  {
    return getStringArray( ProjPortalSettingsDef.FLD_Name );
  }

    public String getProjectId() throws PhoenixException
    {
        // Same formatIntAsString path as getWbsId; also read-only here.
        return formatIntAsString(
            ProjPortalSettingsDef.FLD_ProjectId);
    }

  public String getLastModifiedDate() throws PhoenixException
  {
    // The only date read in this class; formatting is left to formatDate.
    return formatDate( ProjPortalSettingsDef.FLD_LastModifiedDate );
  }

  public String getLastModifiedBy() throws PhoenixException
  {
    // Read-only, like the other last-modified field; this class never writes either.
    return getStringArray( ProjPortalSettingsDef.FLD_LastModifiedBy );
  }

  public String getWidePortlets() throws PhoenixException
  {
    // Returns the stored text through getStringArray, the reader used for every plain-string field
    // in this class.
    return getStringArray( ProjPortalSettingsDef.FLD_WidePortlets );
  }

  public String getNarrowPortlets() throws PhoenixException
  {
    return getStringArray( ProjPortalSettingsDef.FLD_NarrowPortlets );
  }

  public String getNumberRowsInTable() throws PhoenixException
  {
    // Read back through formatInt, the counterpart of the setIntValue write in
    // setNumberRowsInTable.
    return formatInt( ProjPortalSettingsDef.FLD_NumberRowsInTable );
  }

  public String getTeamInvitedViewProjectDocs() throws PhoenixException
  {
    // Every boolean flag is read through formatEnum, so the returned text is whatever that
    // formatter produces for the stored flag, not necessarily the text originally passed to the
    // setter.
    return formatEnum( ProjPortalSettingsDef.FLD_TeamInvitedViewProjectDocs );
  }

  public String getCalendarProject() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_CalendarProject );
  }

  public String getCalendarActivity() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_CalendarActivity );
  }

  public String getCalendarActivities() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_CalendarActivities );
  }

  public String getCompMilestonesDaysBeforeNow() throws PhoenixException
  {
    // The day window comes back formatted by formatInt, not as a raw number.
    return formatInt( ProjPortalSettingsDef.FLD_CompMilestonesDaysBeforeNow );
  }

  public String getUnCompMilestonesDaysAfterNow() throws PhoenixException
  {
    return formatInt( ProjPortalSettingsDef.FLD_UnCompMilestonesDaysAfterNow );
  }

  public String getSchedulePerformanceToDate() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_SchedulePerformanceToDate );
  }

  public String getSchedulePerformanceForecastAtCompletion() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_SchedulePerformanceForecastAtCompletion );
  }

  public String getSchedulePerformanceAllowTeamAndInvited() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_SchedulePerformanceAllowTeamAndInvited );
  }

  public String getEarnedValuePerformanceToDate() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_EarnedValuePerformanceToDate );
  }

  public String getEarnedValuePerformanceForecastAtCompletion() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_EarnedValuePerformanceForecastAtCompletion );
  }

  public String getEarnedValuePerformanceAllowTeamAndInvited() throws PhoenixException
  {
    // Part of the earned value flag group; like all flag getters it is keyed by an FLD_ constant,
    // while the setters use ID_ constants.
    return formatEnum( ProjPortalSettingsDef.FLD_EarnedValuePerformanceAllowTeamAndInvited );
  }

  public String getIndexPerformanceSchedule() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_IndexPerformanceSchedule );
  }

  public String getIndexPerformanceCost() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_IndexPerformanceCost );
  }

  public String getIndexPerformanceToComplete() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_IndexPerformanceToComplete );
  }

  public String getIndexPerformanceAllowTeamAndInvited() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_IndexPerformanceAllowTeamAndInvited );
  }

  public String getStatisticsAllowTeamAndInvited() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_StatisticsAllowTeamAndInvited );
  }

  public String getStatisticsColumns() throws PhoenixException
  {
    // Returns the column list as one string, leaving any splitting to the caller.
    return getStringArray( ProjPortalSettingsDef.FLD_StatisticsColumns );
  }

  public String getStatisticsGroups() throws PhoenixException
  {
    return getStringArray( ProjPortalSettingsDef.FLD_StatisticsGroups );
  }

  public String getStatisticsSortOrder() throws PhoenixException
  {
    // Enum-backed getters read by ID_ constant with formatDefault, not by FLD_ constant like the
    // other getters, because the raw stored text is needed for the lookup on the next line.
    String sType = formatDefault( ProjPortalSettingsDef.ID_StatisticsSortOrder );
    // Re-parses the stored text that setStatisticsSortOrder wrote as SortOrder toString output.
    SortOrder type = SortOrder.getSortOrder( sType );
    // Returns a localized description, not the stored token, so the result depends on the
    // session's string localizer.
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getStatisticsSortBy() throws PhoenixException
  {
    // The sort key is returned as stored, with no enum mapping.
    return getStringArray( ProjPortalSettingsDef.FLD_StatisticsSortBy );
  }

  public String getStatisticsGroupShowTitle() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_StatisticsGroupShowTitle );
  }

  public String getStatisticsGroupShowRollups() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_StatisticsGroupShowRollups );
  }

  public String getRisksDisplay() throws PhoenixException
  {
    return getStringArray( ProjPortalSettingsDef.FLD_RisksDisplay );
  }

  public String getProjPortalRisksColumnInfo() throws PhoenixException
  {
    return getStringArray( ProjPortalSettingsDef.FLD_ProjPortalRisksColumnInfo );
  }

  public String getHealthAllowTeamAndInvited() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_HealthAllowTeamAndInvited );
  }

  public String getIssuesDisplay() throws PhoenixException
  {
    return getStringArray( ProjPortalSettingsDef.FLD_IssuesDisplay );
  }

  public String getIssuesAllowTeamAndInvited() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_IssuesAllowTeamAndInvited );
  }

  public String getProjectCommCtrResource() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_ProjectCommCtrResource );
  }

  public String getProjectCommCtrOBS() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_ProjectCommCtrOBS );
  }

  public String getProjectCommCtrInvited() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_ProjectCommCtrInvited );
  }

  public String getThreshPerfSchedToDateExcept() throws PhoenixException
  {
    // Read back through formatInt, matching the setIntValue write used for schedule thresholds.
    return formatInt( ProjPortalSettingsDef.FLD_ThreshPerfSchedToDateExcept );
  }

  public String getThreshPerfSchedToDateWarn() throws PhoenixException
  {
    return formatInt( ProjPortalSettingsDef.FLD_ThreshPerfSchedToDateWarn );
  }

  public String getThreshPerfSchedToDateCrit() throws PhoenixException
  {
    return formatInt( ProjPortalSettingsDef.FLD_ThreshPerfSchedToDateCrit );
  }

  public String getThreshPerfCostToDateExcept() throws PhoenixException
  {
    // Reads the raw stored text, which setThreshPerfCostToDateExcept wrote as ThresholdValue
    // toString output.
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshPerfCostToDateExcept );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    // Returns the session-localized description of the threshold rather than the stored token.
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshPerfCostToDateWarn() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshPerfCostToDateWarn );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshPerfCostToDateCrit() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshPerfCostToDateCrit );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshPerfSchedAtCompExcept() throws PhoenixException
  {
    // At-completion schedule thresholds follow the same integer read path as the to-date ones.
    return formatInt( ProjPortalSettingsDef.FLD_ThreshPerfSchedAtCompExcept );
  }

  public String getThreshPerfSchedAtCompWarn() throws PhoenixException
  {
    return formatInt( ProjPortalSettingsDef.FLD_ThreshPerfSchedAtCompWarn );
  }

  public String getThreshPerfSchedAtCompCrit() throws PhoenixException
  {
    return formatInt( ProjPortalSettingsDef.FLD_ThreshPerfSchedAtCompCrit );
  }

  public String getThreshPerfCostAtCompExcept() throws PhoenixException
  {
    // Same parse-then-describe path as the to-date cost thresholds, keyed by the at-completion ID_
    // constant.
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshPerfCostAtCompExcept );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshPerfCostAtCompWarn() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshPerfCostAtCompWarn );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshPerfCostAtCompCrit() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshPerfCostAtCompCrit );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshEVSchedToDateExcept() throws PhoenixException
  {
    // Each earned value threshold getter repeats the three steps: formatDefault by ID_,
    // ThresholdValue lookup, localized description.
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshEVSchedToDateExcept );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshEVSchedToDateWarn() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshEVSchedToDateWarn );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshEVSchedToDateCrit() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshEVSchedToDateCrit );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshEVCostToDateExcept() throws PhoenixException
  {
    // Earned value cost to-date level, read back the same way as the schedule levels above.
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshEVCostToDateExcept );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshEVCostToDateWarn() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshEVCostToDateWarn );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshEVCostToDateCrit() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshEVCostToDateCrit );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshEVSchedAtCompExcept() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshEVSchedAtCompExcept );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshEVSchedAtCompWarn() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshEVSchedAtCompWarn );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshEVSchedAtCompCrit() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshEVSchedAtCompCrit );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshEVCostAtCompExcept() throws PhoenixException
  {
    // Reads the stored earned value cost at-completion text before re-parsing it through
    // ThresholdValue.
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshEVCostAtCompExcept );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshEVCostAtCompWarn() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshEVCostAtCompWarn );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshEVCostAtCompCrit() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshEVCostAtCompCrit );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshIndexCPIExcept() throws PhoenixException
  {
    // CPI levels are read back the same way as the earned value thresholds; only the ID_ constant
    // differs.
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshIndexCPIExcept );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshIndexCPIWarn() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshIndexCPIWarn );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshIndexCPICrit() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshIndexCPICrit );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshIndexSPIExcept() throws PhoenixException
  {
    // SPI levels mirror the CPI getters.
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshIndexSPIExcept );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshIndexSPIWarn() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshIndexSPIWarn );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshIndexSPICrit() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshIndexSPICrit );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshIndexTCPIExcept() throws PhoenixException
  {
    // TCPI levels are the last ThresholdValue-backed readers in this class.
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshIndexTCPIExcept );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshIndexTCPIWarn() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshIndexTCPIWarn );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getThreshIndexTCPICrit() throws PhoenixException
  {
    String sType = formatDefault( ProjPortalSettingsDef.ID_ThreshIndexTCPICrit );
    ThresholdValue type = ThresholdValue.getThresholdValue( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getEarnedValueDisplayType() throws PhoenixException
  {
    // Reads the raw text stored by setEarnedValueDisplayType before mapping it back to
    // EarnedValueDisplayType.
    String sType = formatDefault( ProjPortalSettingsDef.ID_EarnedValueDisplayType );
    EarnedValueDisplayType type = EarnedValueDisplayType.getEarnedValueDisplayType( sType );
    // Like the other enum getters, returns the session-localized description of the display type.
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getCustomPortletData() throws PhoenixException
  {
    // The custom portlet payload is readable and writable; the two getters after it have no setter
    // here.
    return getStringArray( ProjPortalSettingsDef.FLD_CustomPortletData );
  }

  public String getCustomPortletName() throws PhoenixException
  {
    // Read-only here; this class has no setCustomPortletName.
    return getStringArray( ProjPortalSettingsDef.FLD_CustomPortletName );
  }

  public String getCustomPortletUrl() throws PhoenixException
  {
    // Read-only here as well; the URL is returned as stored through getStringArray.
    return getStringArray( ProjPortalSettingsDef.FLD_CustomPortletUrl );
  }

  public String getProjPortalIssuesColumnInfo() throws PhoenixException
  {
    return getStringArray( ProjPortalSettingsDef.FLD_ProjPortalIssuesColumnInfo );
  }

  public String getIssuesSortBy() throws PhoenixException
  {
    return getStringArray( ProjPortalSettingsDef.FLD_IssuesSortBy );
  }

  public String getIssuesSortOrder() throws PhoenixException
  {
    // Reads the issues sort order stored by setIssuesSortOrder, separate from the statistics one.
    String sType = formatDefault( ProjPortalSettingsDef.ID_IssuesSortOrder );
    SortOrder type = SortOrder.getSortOrder( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getIssuesShowTitle() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_IssuesShowTitle );
  }

  public String getIssuesShowRollups() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_IssuesShowRollups );
  }

  public String getIssuesShowCodeValue() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_IssuesShowCodeValue );
  }

  public String getIssuesShowCodeDesc() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_IssuesShowCodeDesc );
  }

  public String getIssuesHideBandIfEmpty() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_IssuesHideBandIfEmpty );
  }

  public String getIssueGroups() throws PhoenixException
  {
    return getStringArray( ProjPortalSettingsDef.FLD_IssueGroups );
  }

  public String getProjPortalIssuesFilter() throws PhoenixException
  {
    // The only getter using formatStringValue, matching the setFilter2 write, so the filter is not
    // read through getStringArray like the other strings.
    return formatStringValue( ProjPortalSettingsDef.FLD_ProjPortalIssuesFilter );
  }

  public String getProjPortalIssuesFilterDescription() throws PhoenixException
  {
    // The filter description is read as a plain string, separately from the filter.
    return getStringArray( ProjPortalSettingsDef.FLD_ProjPortalIssuesFilterDescription );
  }

  public String getProjPortalIssuesShowChartView() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_ProjPortalIssuesShowChartView );
  }

  public String getProjPortalIssuesColorPalette() throws PhoenixException
  {
    // Reads the raw ColorTheme text written by setProjPortalIssuesColorPalette before looking the
    // theme up again.
    String sType = formatDefault( ProjPortalSettingsDef.ID_ProjPortalIssuesColorPalette );
    ColorTheme type = ColorTheme.getColorTheme( sType );
    // Returns the palette's localized description, not its stored token.
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getProjPortalIssuesChartType() throws PhoenixException
  {
    // Parses the stored text with the same ChartType lookup the setter used to normalize it.
    String sType = formatDefault( ProjPortalSettingsDef.ID_ProjPortalIssuesChartType );
    ChartType type = ChartType.getChartType( sType );
    return type.getDescription( sessionCommands.getStringLocalizer() );
  }

  public String getShowWorkflowWorkGroups() throws PhoenixException
  {
    // Read through formatEnum like every other flag.
    return formatEnum( ProjPortalSettingsDef.FLD_ShowWorkflowWorkGroups );
  }

  public String getTeamInvitedViewExpIssues() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_TeamInvitedViewExpIssues );
  }

  public String getTeamInvitedViewExpPrepareDocuments() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_TeamInvitedViewExpPrepareDocuments );
  }

  public String getTeamInvitedViewExpPrepareReports() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_TeamInvitedViewExpPrepareReports );
  }

  public String getTeamInvitedViewExpRFI() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_TeamInvitedViewExpRFI );
  }

  public String getTeamInvitedViewExpRFITurnAround() throws PhoenixException
  {
    // Kept apart from getTeamInvitedViewExpRFI; the two flags read different fields.
    return formatEnum( ProjPortalSettingsDef.FLD_TeamInvitedViewExpRFITurnAround );
  }

  public String getTeamInvitedViewExpSafety() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_TeamInvitedViewExpSafety );
  }

  public String getTeamInvitedViewExpSubmittals() throws PhoenixException
  {
    return formatEnum( ProjPortalSettingsDef.FLD_TeamInvitedViewExpSubmittals );
  }

  public String getTeamInvitedViewExpCostWorksheet() throws PhoenixException
  {
    // The last TeamInvitedViewExp flag reader.
    return formatEnum( ProjPortalSettingsDef.FLD_TeamInvitedViewExpCostWorksheet );
  }

  public String getProjectWorkspacePortletLayouts() throws PhoenixException
  {
    // Returns the layout text as stored, leaving any interpretation to the caller.
    return getStringArray( ProjPortalSettingsDef.FLD_ProjectWorkspacePortletLayouts );
  }

  public String getProjectCostWorksheetColumns() throws PhoenixException
  {
    // The cost worksheet columns come back as one string through getStringArray.
    return getStringArray( ProjPortalSettingsDef.FLD_ProjectCostWorksheetColumns );
  }

  public String getProjectCostWorksheetSort() throws PhoenixException
  {
    return getStringArray( ProjPortalSettingsDef.FLD_ProjectCostWorksheetSort );
  }

  public String getProjectCostWorksheetGroupField() throws PhoenixException
  {
    return getStringArray( ProjPortalSettingsDef.FLD_ProjectCostWorksheetGroupField );
  }

  public String getProjectCostWorksheetGroupOrder() throws PhoenixException
  {
    // The group order is returned as stored text with no SortOrder mapping, matching its setter.
    return getStringArray( ProjPortalSettingsDef.FLD_ProjectCostWorksheetGroupOrder );
  }

  public String getProjectCostWorksheetGroupBandColor() throws PhoenixException
  {
    // Colours are returned as the raw stored strings, not through ColorTheme.
    return getStringArray( ProjPortalSettingsDef.FLD_ProjectCostWorksheetGroupBandColor );
  }

  public String getProjectCostWorksheetGroupTextColor() throws PhoenixException
  {
    return getStringArray( ProjPortalSettingsDef.FLD_ProjectCostWorksheetGroupTextColor );
  }

  public String getProjectCostWorksheetGroupBandTitle() throws PhoenixException
  {
    // The single cost worksheet flag, read through formatEnum like the other booleans.
    return formatEnum( ProjPortalSettingsDef.FLD_ProjectCostWorksheetGroupBandTitle );
  }
    
}
