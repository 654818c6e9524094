/*
 * Computes the PhoenixWebSettings field of a personal workspace row and spreads the settings it
 * holds into the row's other columns. The dispatcher is given this engine, and
 * calc_PhoenixWebSettings first reads the 'pweb_settings' XML from the userdata table when the
 * row's PhoenixWebSettings is empty. It reads the user's own record or the configured prototype
 * user's, and writes it into that column. applyWebSettings then starts from brand database
 * defaults and fixed column layouts, and overlays values parsed from the XML's webpm and common
 * elements. It writes each value into the row column of the same name, converted by that field's
 * logical type. Both steps use the first row, and the loaded XML reaches the second step only
 * through that row's PhoenixWebSettings column.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BODefaults;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.bo.base.util.Base64URLEncoder;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.bo.schema.calcdispatch.PersonalWorkspaceCalcDispatcher;
import com.pelsavia.bo.schema.def.PersonalWorkspaceDef;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.db.ConnectionUtil;

import java.io.IOException;
import java.io.StringReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Each instance is bound to one LDBEngine, and through webSettingsTopicAdded it runs the userdata
 * query at most once.
 */
public class PersonalWorkspaceCE
  extends CalculateEngineImpl
{
  /**
   * Set once 'pweb_settings' has gone into a query; after that, loadWebSettings on this instance
   * finds no topics and returns without querying.
   */
  private boolean webSettingsTopicAdded = false;
  
  /**
   * Runs initFieldDefs for the personal workspace definition once, when the class is loaded,
   * before any instance exists.
   */
  static
  {
    CalculateEngineImpl.initFieldDefs(PersonalWorkspaceDef.PERSONALWORKSPACE_DEF);
  }
  
  public PersonalWorkspaceCE(LDBEngine engine)
  {
    super(engine, PersonalWorkspaceDef.PERSONALWORKSPACE_DEF);
  }
  
  /**
   * Hands calcName, the row set and the column map to PersonalWorkspaceCalcDispatcher, with this
   * engine as the target.
   */
  @Override
  public void dispatch(String calcName, PrmRowSet rowSet, Map<String, Integer> columns)
    throws IOException, PhoenixException, SQLException
  {
    PersonalWorkspaceCalcDispatcher.runCalc(this, calcName, rowSet, columns);
  }
  
  public void calc_PhoenixWebSettings(PrmRowSet rowSet, Map<String, Integer> columns)
    throws SQLException, IOException, PrmRowSetException, PhoenixException, PhoenixException
  {
    // Puts the cursor on the first row, because loadWebSettings reads UserId and writes
    // PhoenixWebSettings at the current position.
    rowSet.first();
    // Only an empty PhoenixWebSettings triggers a database read; a value already in the row is
    // applied as it stands.
    if (rowSet.getObject("PhoenixWebSettings") == null) {
      loadWebSettings(rowSet, columns);
    }
    // Runs even when nothing was loaded, so the row still receives the brand defaults.
    applyWebSettings(rowSet, columns);
  }
  
  /**
   * Fills PhoenixWebSettings on the current row from userdata, taking the user's own record in
   * preference to the prototype user's.
   */
  protected void loadWebSettings(PrmRowSet rowSet, Map<String, Integer> columns)
    throws SQLException, IOException, PrmRowSetException, PhoenixException
  {
    /*
     * Name of the prototype user, whose stored settings are also read.
     */
    String prototypeUser = SysServicesFactory.getSysServices().getCfgMgr().getStringSetting("Application.PrototypeUser");
    
    // UserId must hold an integer string, because it is bound below through Integer.valueOf.
    String userId = rowSet.getString(findColumnId("UserId", columns));
    String topics = "";
    
    /*
     * Find the web session settings column in the datasheet.
     */
    int webSession = findColumnId("PhoenixWebSettings", columns);
    
    /*
     * Add the PhoenixWebSettings to the topic names list
     */
    if ((webSession != -1) && (!webSettingsTopicAdded))
    {
      topics = topics + "'pweb_settings'"; 
      webSettingsTopicAdded = true;
    } 

    // Empty when the datasheet has no PhoenixWebSettings column or this instance already queried
    // once; nothing is read then.
    if (topics.length() == 0) {
      return;
    }
        
    // topics only ever holds the fixed literal built above, so it is joined into the IN list,
    // while the user values are bound as parameters.
    String sql = "SELECT ud.topic_name,ud.user_data, u.user_name from userdata ud, users u where (ud.user_id = u.user_id) AND (ud.topic_name in (" + topics + "))";
    
    PrmBindParam[] params;
    // With a prototype user configured, that user's rows are fetched too, matched
    // case-insensitively by comparing upper-cased names.
    if ((prototypeUser != null) && (prototypeUser.length() > 0))
    {
      params = new PrmBindParam[] { new PrmBindParam(Types.INTEGER, Integer.valueOf(userId)), new PrmBindParam(Types.VARCHAR, prototypeUser.toUpperCase()) };
      sql = sql + " AND ((ud.user_id = ?) OR (UPPER(u.user_name) = ?))";
    }
    else
    {
      params = new PrmBindParam[] { new PrmBindParam(Types.INTEGER, Integer.valueOf(userId)) };
      sql = sql + " AND (ud.user_id = ?)";
    }   
    ResultSet rs = null;
    // Becomes true at the first row whose user name is not the prototype user; rows after that are
    // not written.
    boolean otherUser = false;
    try
    {
      rs = this.ldbEngine.executeSelect(sql, params);
      while (rs.next())
      {
        String userData = rs.getString(2);
        String userName = rs.getString(3);
        // Rows arriving as [prototype, own] write the prototype data and then replace it with the
        // user's own. As [own, prototype], the own data is written and the prototype row is
        // skipped. A lone prototype row's data stays. With no prototype user, only the first row
        // is written.
        if (! otherUser)
        {
          rowSet.updateObject("PhoenixWebSettings", userData);
        }
        
        // A null user name also counts as another user, since equalsIgnoreCase(null) returns
        // false.
        if (prototypeUser == null || prototypeUser.equalsIgnoreCase(userName) == false){
            otherUser = true;
        }
      }
    }
    finally
    {
      // Closes the result set even when the query or a row update throws.
      ConnectionUtil.close(rs);
    }
  }
  
  /**
   * Adds the database default for fieldName under the current transaction's brand; a null default
   * adds no key, so that setting is absent unless the XML supplies it.
   */
  private void putDefaultValue(Map<String, String> defaults, String fieldName)
    throws PhoenixException
  {
    Object defaultValue = BODefaults.getDBDefaultValue(getBODef(), 
      this.ldbEngine.getPTransaction().getBrand(), 
      fieldName);
    if (defaultValue != null) {
      defaults.put(fieldName, defaultValue.toString());
    }
  }
  
  /**
   * Later puts win: defaults go in first, webpm values overwrite them, and common values overwrite
   * both for the same element name.
   */
  private void applyWebSettings(PrmRowSet rowSet, Map<String, Integer> columns)
    throws PrmRowSetException
  {
    Map settings = null;
    String webSetting = "";
    
    // Re-reads the first row so the value written by loadWebSettings is the one parsed; with an
    // empty row set webSetting stays empty and only defaults are used.
    rowSet.beforeFirst();
    if (rowSet.next()) {
      webSetting = rowSet.getString(findColumnId("PhoenixWebSettings", columns));
    }
    try
    {
      // Created inside the try so that, after a failure, the catch path still writes whatever
      // entries were put before it.
      settings = new HashMap();
      String blank = "";       
      // If any lookup throws, the remaining defaults and the XML parse are skipped, and only the
      // entries already put are written to the row.
      putDefaultValue(settings, "CurrentResourceTeam");
      putDefaultValue(settings, "CurrentRoleTeam");
      putDefaultValue(settings, "CurrentProjectCodeRM");
      putDefaultValue(settings, "PortalPortfolioId");
      putDefaultValue(settings, "PortalProjectCodeId");
      putDefaultValue(settings, "PortalWbsId");
      putDefaultValue(settings, "WidePersonalPages");
      putDefaultValue(settings, "NarrowPersonalPages");
      putDefaultValue(settings, "PERSONALPORTAL_MYISSUES_Display");
      putDefaultValue(settings, "PERSONALPORTAL_MYISSUES_ByResourceAssignment");
      putDefaultValue(settings, "PERSONALPORTAL_MYISSUES_ByIssueOwner");
      putDefaultValue(settings, "PERSONALPORTAL_MYISSUES_ByIssueOwner");
      putDefaultValue(settings, "PERSONALPORTAL_MYISSUES_ByProjectObs");
      putDefaultValue(settings, "PERSONALPORTAL_MYISSUES_ByProjectOwner");        
      putDefaultValue(settings, "PERSONALPORTAL_MYRISKS_ByResponsibleManager");
      putDefaultValue(settings, "PERSONALPORTAL_MYRISKS_ByWbs");
      putDefaultValue(settings, "PERSONALPORTAL_MYRISKS_ByResource");
      putDefaultValue(settings, "PERSONALPORTAL_MYRISKS_ByProjectOwner");
      putDefaultValue(settings, "PERSONALPORTAL_MYRISKS_ByProjectInvited");
      putDefaultValue(settings, "PERSONALPORTAL_MYRISKS_ByProjectTeamMember");
      putDefaultValue(settings, "PERSONALPORTAL_MYRISKS_Display");
      putDefaultValue(settings, "PERSONALPORTAL_NumberOfRows");
      putDefaultValue(settings, "PERSONALPORTAL_SCHPERF_ShowToDate");
      putDefaultValue(settings, "PERSONALPORTAL_SCHPERF_ShowForecastAtCompletion");
      putDefaultValue(settings, "PERSONALPORTAL_EVPERF_ShowForecastAtCompletion");
      putDefaultValue(settings, "PERSONALPORTAL_EVPERF_ShowToDate");
      putDefaultValue(settings, "PERSONALPORTAL_INDPERF_ToComplete");
      putDefaultValue(settings, "PERSONALPORTAL_INDPERF_Cost");
      putDefaultValue(settings, "PERSONALPORTAL_INDPERF_Schedule");
      putDefaultValue(settings, "PERSONALPORTAL_MYACTIVITIES_DaysFromNow");
      putDefaultValue(settings, "PERSONALPORTAL_MYPROJECTS_ByAccessRights");
      putDefaultValue(settings, "PERSONALPORTAL_MYPROJECTS_ByAssignedResource");
      putDefaultValue(settings, "PERSONALPORTAL_MYPROJECTS_ByProjectOwner");
      putDefaultValue(settings, "PERSONALPORTAL_MYPROJECTS_ByInvitation");
      putDefaultValue(settings, "PERSONALPORTAL_MYEVENTS_ShowProjEvent");
      putDefaultValue(settings, "PERSONALPORTAL_MYEVENTS_ProjByAccessRights");
      putDefaultValue(settings, "PERSONALPORTAL_MYEVENTS_ProjByAssignedResource");
      putDefaultValue(settings, "PERSONALPORTAL_MYEVENTS_ProjByProjectOwner");
      putDefaultValue(settings, "PERSONALPORTAL_MYEVENTS_ProjByInvitation");
      putDefaultValue(settings, "PERSONALPORTAL_MYEVENTS_ShowActEvent");
      putDefaultValue(settings, "PERSONALPORTAL_MYEVENTS_ActByAssignedResource");
      putDefaultValue(settings, "PERSONALPORTAL_MYEVENTS_ActByInvitation");
      putDefaultValue(settings, "PERSONALPORTAL_MYEVENTS_DaysBefore");
      putDefaultValue(settings, "PERSONALPORTAL_MYEVENTS_DaysAfter");
      putDefaultValue(settings, "PERSONALPORTAL_MYCALENDAR_ShowProjEvent");
      putDefaultValue(settings, "PERSONALPORTAL_MYCALENDAR_ProjByAccessRights");
      putDefaultValue(settings, "PERSONALPORTAL_MYCALENDAR_ProjByAssignedResource");
      putDefaultValue(settings, "PERSONALPORTAL_MYCALENDAR_ProjByProjectOwner");
      putDefaultValue(settings, "PERSONALPORTAL_MYCALENDAR_ProjByInvitation");
      putDefaultValue(settings, "PERSONALPORTAL_MYCALENDAR_ShowActEvent");
      putDefaultValue(settings, "PERSONALPORTAL_MYCALENDAR_ActByAssignedResource");
      putDefaultValue(settings, "PERSONALPORTAL_MYCALENDAR_ShowActivities");
      putDefaultValue(settings, "PERSONALPORTAL_MYWORKFLOWS_ByAccessRights");
      putDefaultValue(settings, "PERSONALPORTAL_MYWORKFLOWS_ByAssignedReviewer");
      putDefaultValue(settings, "PERSONALPORTAL_MYWORKFLOWS_ByProjectInitiator");
      putDefaultValue(settings, "PERSONALPORTAL_MYWORKFLOWS_ByProjectOwner");
      putDefaultValue(settings, "PERSONALPORTAL_MYWORKFLOWS_DaysBefore");
      putDefaultValue(settings, "PERSONALPORTAL_MYWORKFLOWS_DocsInitiated_DaysBefore");
      putDefaultValue(settings, "PERSONALPORTAL_RESOURCEREQUESTS_Filter");

   

      
      putDefaultValue(settings, "PERSONALPORTAL_WORKGROUPS_ShowWorkflowWorkGroups");  
 
      putDefaultValue(settings, "ResAnalysisLimitLine");       
      putDefaultValue(settings, "ResAnalysisPlanningLimitLine");
      putDefaultValue(settings, "ResAnalysisPortalColorPalette");
      putDefaultValue(settings, "ResAnalysisPortalChartType");
      putDefaultValue(settings, "ResAnalysisPortalFilterType");
      putDefaultValue(settings, "ResAnalysisPortalFilterId");
      putDefaultValue(settings, "ResAnalysisPortalGroupType");
      putDefaultValue(settings, "ResAnalysisPortalGroupId");
      putDefaultValue(settings, "ResAnalysisPortalWeeksBefore");
      putDefaultValue(settings, "ResAnalysisPortalWeeksAfter");
      putDefaultValue(settings, "ResAnalysisPortalResSelected");
      putDefaultValue(settings, "ResAnalysisPortalResSelectedId");
            
      /* Portal My Issues:  Default columns */  
      String str = "<column LogicalName=\"IssuePriority\" />"
        + "<column LogicalName=\"ResourceName\" />";
     
      str += "<column LogicalName=\"ResolveDate\" />";
      str += "<column LogicalName=\"IssueStatusCode\" />";  
      // The My Issues and My Risks column layouts are fixed fragments of column elements rather
      // than database defaults; a stored value under the same name replaces them.
      settings.put("MyIssuesColumnInfo", str);   
      
      /* Portal My Risks:  Default columns */  
      str = "<column LogicalName=\"RiskPriority\" />"
        + "<column LogicalName=\"ResourceName\" />";
     
      str += "<column LogicalName=\"RiskType\" />";
      str += "<column LogicalName=\"RiskStatusCode\" />";  
      settings.put("MyRisksColumnInfo", str);       
            
      putDefaultValue(settings, "MyIssuesColorPalette");
      putDefaultValue(settings, "MyIssuesChartType");
      putDefaultValue(settings, "MyIssuesSortBy");
      putDefaultValue(settings, "MyIssuesSortOrder");
      putDefaultValue(settings, "MyIssuesShowTitle");
      putDefaultValue(settings, "MyIssuesShowCodeValue");
      putDefaultValue(settings, "MyIssuesShowCodeDesc");
      putDefaultValue(settings, "MyIssuesHideBandIfEmpty");
      putDefaultValue(settings, "MyIssueGroups");
      putDefaultValue(settings, "MyIssuesShowRollups");
      putDefaultValue(settings, "MyIssuesFilter");
      putDefaultValue(settings, "MyIssuesFilterDescription");
      putDefaultValue(settings, "PERSONALPORTAL_COMMCTR_Filter");
      putDefaultValue(settings, "PERSONALPORTAL_COMMCTR_ProjByAssignedResource");
      putDefaultValue(settings, "PERSONALPORTAL_COMMCTR_ProjByAccessRights");
      putDefaultValue(settings, "PERSONALPORTAL_COMMCTR_ProjByInvitation");
      putDefaultValue(settings, "PERSONALPORTAL_COMMCTR_ProjByInvitation");
   
      putDefaultValue(settings, "PERSONALPORTAL_REPORT_View");
      
      
      
      putDefaultValue(settings, "CustomStatsColumnInfo");  /* Columns of the statistics group */
      putDefaultValue(settings, "StatisticsGroups"); /* Which group to show in Stats box */
      putDefaultValue(settings, "StatisticsSortOrder"); /* Sort order */
      putDefaultValue(settings, "StatisticsSortBy"); /* Column to sort by */
      putDefaultValue(settings, "StatisticsGroupShowTitle"); /* Display group name? */
      putDefaultValue(settings, "StatisticsGroupShowRollups"); /* Display rollups? */      
      
      
      // A null or empty stored value leaves only the defaults and layouts.
      if ((webSetting != null) && (webSetting.length() > 0))
      {
        Document document = null;
        NodeList tags = null;
        Object tag = null;
        NodeList children = null;
        String nodeName;
        Element element = null;
        DocumentBuilderFactory  dbFactory = DocumentBuilderFactory.newInstance();
        dbFactory.setValidating(false);
        dbFactory.setNamespaceAware(true);
        /* Stored settings must not pull in external entities or DTDs */
        dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder builder = dbFactory.newDocumentBuilder();
        // Malformed XML throws here and goes to the catch below, so only the defaults gathered so
        // far are applied.
        document = builder.parse(new InputSource(new StringReader(webSetting)));
        tags = document.getElementsByTagName("webpm");
        // Zero webpm elements throw here just as several do; exactly one is required.
        if (tags.getLength() != 1) {
          throw new PhoenixException("PersonalWorkspaceCE.parseWEBSettings:  Multiple webpm tags found.");
        }
        tag = tags.item(0);
        children = ((Node)tag).getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
          // Only element nodes are read; text and whitespace between elements are skipped.
          if (children.item(i).getNodeType() == Node.ELEMENT_NODE)
          {
            nodeName = children.item(i).getNodeName();
            // The element's first child supplies its value; an element with no child is stored as
            // an empty string.
            Node firstChild = children.item(i).getFirstChild();
            String value;
            if (firstChild != null)
            {
                try
                {
                  // webpm values pass through Base64URLEncoder.decode; text the decoder rejects is
                  // kept raw, so plain values still load.
                  value = Base64URLEncoder.decode(firstChild.getNodeValue());
                } 
                catch (Exception e) {
                    value = firstChild.getNodeValue();
                }
            }
            else {
              value = "";
            }
            settings.put(nodeName, value);
          }
        }
        // A document without exactly one common element throws here, but the webpm values already
        // put still reach the column writes below.
        tags = document.getElementsByTagName("common");
        if (tags.getLength() != 1) {
          throw new PhoenixException("PersonalWorkspaceCE.parseWEBSettings:  Multiple common tags found.");
        }
        tag = tags.item(0);
        children = ((Node)tag).getChildNodes();
        for (int j = 0; j < children.getLength(); j++) {
          if (children.item(j).getNodeType() == Node.ELEMENT_NODE)
          {
            element = (Element)children.item(j);
            nodeName = element.getNodeName();
            Node firstChild = element.getFirstChild();
            if (firstChild == null) {
              settings.put(nodeName, "");
            } else {
              // common values are stored as raw text, without decoding.
              settings.put(nodeName, firstChild.getNodeValue());
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // The fallback keeps the log message usable when the row has no readable UserName.
      String userName = "<unknown>";
      try
      { 
        userName = rowSet.getString("UserName");
      } 
      catch (Exception ignored) {}
      // The error is logged, not rethrown, so the calc goes on and writes whatever settings were
      // gathered.
      SysServicesFactory.getSysServices().error("Problem loading web settings for user \"" + userName + "\". Some settings will revert to defaults.", e);
    }
    // An entry is written only when its value is non-null and the datasheet has a column of that
    // name; XML keys with no column are dropped.
    for (Object it = settings.entrySet().iterator(); ((Iterator)it).hasNext();)
    {
      Map.Entry entry = (Map.Entry)((Iterator)it).next();
      String key = ((String)entry.getKey());
      String value = ((String)entry.getValue());
      if ((value != null) && (findColumnId(key, columns) != -1))
      {
        // The field definition for the same name decides how the text is converted.
        FieldDef def = findField(key);
        // Logical type FieldType.INT is written as an int: an unparseable value falls back to the field
        // default, and if that also fails to parse the column is set to null.
        if (def.getLogicalType() == FieldType.INT)
        {
          try
          {
            rowSet.updateInt(key, Integer.parseInt(value));
          }
          catch (NumberFormatException nfe) {
            try
            {
              // Example: "abc" with a field default of "5" writes 5; with a null default,
              // Integer.parseInt(null) throws NumberFormatException and the column becomes null.
              rowSet.updateInt(key, Integer.parseInt(def.getDefaultValue(this.ldbEngine.getPTransaction().getBrand())));
            }
            catch (NumberFormatException defaultNfe)
            {
              rowSet.updateObject(key, null);
            }
          }
        }
        else if ((def.getLogicalType() == FieldType.DOUBLE) || (def.getLogicalType() == FieldType.DURATION))
        {
          try
          {
            // Example: "1.5" writes 1.5; "x" falls back to the field default, or to null when
            // there is none.
            rowSet.updateDouble(key, Double.parseDouble(value));
          }
          catch (NumberFormatException nfe)
          {
            try
            {
              String defaultValue = def.getDefaultValue(this.ldbEngine.getPTransaction().getBrand());
              // The null check is needed here because Double.parseDouble(null) throws
              // NullPointerException, which the NumberFormatException catch would not handle.
              if (defaultValue == null) {
                rowSet.updateObject(key, null);
              } else {
                rowSet.updateDouble(key, Double.parseDouble(defaultValue));
              }
            }
            catch (NumberFormatException defaultNfe)
            {
              rowSet.updateObject(key, null);
            }
          }
        }
        else
        {
          // Every other type, including the column-layout fragments, is written as the string
          // itself.
          rowSet.updateObject(key, value);
        }
      }
    }
  }
}
