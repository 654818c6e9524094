/*
 * Turns an encoded grouping string into parallel lists of GroupSpec and GroupDisplayInfo,
 * resolving each group field's title, name and sort fields through a map of GroupColumn entries.
 * The constructor must fill that map before parsing, because each parsed group looks up its field
 * there, and unknown fields fall back to the field name itself. Groups are separated by ';' and
 * the settings inside a group by ','. The static parsers build GroupSpecs without any column map,
 * so their title field is the group field.
 */
package com.pelsavia.bo.base.groupandsort;

import com.pelsavia.common.groupandsort.GroupColumn;
import com.pelsavia.common.groupandsort.GroupDisplayInfo;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.enm.GroupSortOrder;
import com.pelsavia.enm.SortOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * The helper class for grouping fields, it takes a String with group setting
 * and creates GroupSpecs, GroupDisplayInfo, etc.
 * 
 */
public class GroupColumnHelper implements Serializable
{
   static final long serialVersionUID = -3655965662501468191L;

   /**
    * Both lists are filled together, so index i of one always matches index i of the other.
    */
   protected List<GroupDisplayInfo> displayInfos = new ArrayList<GroupDisplayInfo>();
   protected List<GroupSpec> groupSpecs = new ArrayList<GroupSpec>();

   /**
    * Keyed by m_groupField; a later column with the same field replaces an earlier one.
    */
   protected Map<String, GroupColumn> columnsByField = new HashMap<String, GroupColumn>();
   /**
    * Holds only the accepted groups, each followed by ';', for example "A,1,ASC;B,2,DESC;".
    */
   protected String groupsAsString;
   /**
    * Set once any group fails isValidGroup and never cleared.
    */
   protected boolean invalidGrouping;

   /**
    * Leaves the map empty and groupsAsString null; a subclass has to call addColumns and then
    * parseGroups itself.
    */
   protected GroupColumnHelper()
   {
   }
   
   public GroupColumnHelper(GroupColumn[] columns, String groups)
   {
      // With null columns nothing is parsed, so groupsAsString stays null and both lists stay
      // empty.
      if (columns == null)
         return;

      addColumns(columns);

      parseGroups(groups);
   }

   protected final void addColumns(GroupColumn[] columns)
   {
      for (GroupColumn column : columns)
      {
         columnsByField.put(column.m_groupField, column);
      }
   }

   /**
    * Parses the encoded String of the Grouping choices.
    * @param groups
    */
   protected final void parseGroups(String groups)
   {
      StringBuilder sbGroups = new StringBuilder(50);

      // A string with no comma at all counts as no grouping; "WBS" alone gives empty lists and an
      // empty groupsAsString.
      if (groups != null && groups.trim().length() > 0 && groups.indexOf(',') != -1)
      {
         // StringTokenizer skips empty tokens, so "A,1;;B,2" yields only two groups.
         StringTokenizer tokenizer = new StringTokenizer(groups, ";");

         while (tokenizer.hasMoreTokens())
         {
            String groupSettings = tokenizer.nextToken();

            // A whitespace-only token passes as valid and is still appended to groupsAsString.
            if (parseGroup(groupSettings))
            {
               sbGroups.append(groupSettings).append(';');
            }
            else
            {
               invalidGrouping = true;
            }
         }
      }

      groupsAsString = sbGroups.toString();
   }

   /**
    * @param grpSettings the GroupSpec String in the application user preference
    * @return grouping is valid or not
    */
   private boolean parseGroup(String grpSettings)
   {
      
      if (grpSettings != null && grpSettings.trim().length() > 0)
      {
         // Positions are field, band color, sort order, text color, to-level and interval; split
         // drops trailing empty strings, so "A,,DESC,," has length 3 and the later defaults
         // remain.
         String[] setting = grpSettings.split(",");
         String groupField = "";
         String bandColor = "";
         GroupSortOrder groupSortOrder = GroupSortOrder.getGroupSortOrder("ASC");
         String textColor = "28";
         int toLevel = 0;
         String groupInterval = "";
         
         if (setting.length > 0)
            groupField = setting[0];
         
         if (setting.length > 1)
            bandColor = setting[1];
         
         if (setting.length > 2)
            groupSortOrder = GroupSortOrder.getGroupSortOrder(setting[2]);
         
         if (setting.length > 3)
            textColor = setting[3];
         
         // A non-numeric level makes Integer.parseInt throw NumberFormatException, which
         // propagates out of parsing and the constructor.
         if (setting.length > 4)
            toLevel = Integer.parseInt(setting[4]);
         
         if (setting.length > 5)
            groupInterval = setting[5];
         
         GroupDisplayInfo info = new GroupDisplayInfo();
         // The ascending flag is true only for ASCENDING, so HIERARCHY gives false here and
         // sequential sort below.
         GroupSpec spec = new GroupSpec(groupField, getTitleField(groupField), 
            groupSortOrder == GroupSortOrder.ASCENDING, toLevel, groupInterval);
         spec.setShortNameField(getShortNameField(groupField));
         spec.setLongNameField(getLongNameField(groupField));
         spec.setSortField(getSortField(groupField));
         spec.setIsSequentialSort(groupSortOrder == GroupSortOrder.HIERARCHY);
         
         info.m_groupByField = groupField;
         info.m_titleField = getTitleField(groupField);
         info.m_nameField = getLongNameField(groupField);
         info.m_shortNameField = getShortNameField(groupField);
         info.m_bandColor = bandColor;
         info.m_bandTextColor = textColor;
         info.m_toLevel = String.valueOf(toLevel);
         info.m_groupInterval = groupInterval;

         boolean validGroup;
         // The spec and its display info are added only together, keeping the two lists aligned.
         if (validGroup = isValidGroup(info))
         {
            groupSpecs.add(spec);
            displayInfos.add(info);
         }

         return validGroup;
      }

      // Blank settings count as valid but add nothing.
      return true;
   }

   /**
    * Check if this is a valid grouping. Subclasses may override it;
    * by default every grouping is valid.
    * @param info GroupDisplayInfo
    * @return true if the grouping is valid
    */
   protected boolean isValidGroup(GroupDisplayInfo info)
   {
      return true;
   }

   public GroupSpec[] getGroupSpecs()
   {
      if (groupSpecs == null)
         return new GroupSpec[0];

      return groupSpecs.toArray(new GroupSpec[groupSpecs.size()]);
   }

   public GroupDisplayInfo[] getDisplayInfo()
   {
      if (displayInfos == null)
         return new GroupDisplayInfo[0];

      return displayInfos.toArray(new GroupDisplayInfo[displayInfos.size()]);
   }

   public String getTitleField(String field)
   {
      GroupColumn column = columnsByField.get(field);

      return column != null ? column.m_titleField : field;
   }

   public String getShortNameField(String field)
   {
      GroupColumn column = columnsByField.get(field);

      return column != null ? column.m_shortNameField : field;
   }

   public String getLongNameField(String field)
   {
      // Checked before the column map, so this rewrite wins over any column entry; "CODENAME:12"
      // becomes "CODEDESC:12".
      if (field.indexOf("CODENAME:") >= 0)
      {
         return "CODEDESC:" + field.substring("CODENAME:".length());
      }

      GroupColumn column = columnsByField.get(field);

      return column != null ? column.m_longNameField : field;
   }

   public String[] getSortField(String field)
   {
      GroupColumn column = columnsByField.get(field);

      // An unknown field sorts by itself alone.
      return (column != null) ? column.m_sortField : (new String[] {field});
   }

   public boolean hasInvalidGrouping()
   {
      return invalidGrouping;
   }

   public String getGroupsAsString()
   {
      return groupsAsString;
   }

   public static final String ACTIVITY_CODE_FIELD_PATTERN = 
      "((ActivityCodeType:)|(EPSActivityCodeType:)|(ProjectActivityCodeType:))(Id)?[0-9]+";

   /**
    * @param grpSettings GroupSetting String
    * @return GroupSpec generated
    */
   public static GroupSpec parseOneGroupSpec(String grpSettings)
   {
      
      // Reads only positions 0, 2, 4 and 5, and uses SortOrder rather than GroupSortOrder; blank
      // input returns null.
      if (grpSettings != null && grpSettings.trim().length() > 0)
      {
         String setting[] = grpSettings.split(",");
         String groupField = "";
        
         SortOrder groupSortOrder = SortOrder.getSortOrder("ASC");
         
         int toLevel = 0;
         String groupInterval = "";
         
         if (setting.length > 0)
            groupField = setting[0];
         
         if (setting.length > 2)
            groupSortOrder = SortOrder.getSortOrder(setting[2]);
         
         if (setting.length > 4)
            toLevel = Integer.parseInt(setting[4]);
         
         if (setting.length > 5)
            groupInterval = setting[5];
         
         // As in the instance parser, String.split drops trailing empty strings, so "A,,DESC,,"
         // has length 3.
         return new GroupSpec(groupField, groupField, groupSortOrder == SortOrder.ASCENDING, toLevel, groupInterval);
         
      }
      else
      {
         return null;
      }
   }

   public static GroupSpec[] parseAllGroupSpecs(String groups)
   {
      List<GroupSpec> allGS = new ArrayList<GroupSpec>();

      // Same no-comma rule as parseGroups, but split keeps interior empty entries, which
      // parseOneGroupSpec turns into null and this loop skips.
      if (groups != null && groups.trim().length() > 0 && groups.indexOf(',') != -1)
      {
         String[] groupArray = groups.split(";");

         for(String groupSettings : groupArray)
         {
            GroupSpec gs = parseOneGroupSpec(groupSettings); 
            
            if (gs != null)
               allGS.add(gs);
         }
      }

      return allGS.toArray(new GroupSpec[allGS.size()]);
   }

}
