/*
 * Holds the user's comparison settings: which comparators are switched on, the report format and
 * file name, the field separator, the output directory and two view flags. Selections live in a
 * map from comparator name to Boolean; isSelected, setSelected and CheckBoxOption.applyTo read and
 * write it. The file constructor and save read and write a properties file with the keys Options,
 * Group, ViewOP, ReportFileName and Format, so a saved file can be loaded by the file constructor.
 * Separator and output directory are never written by save and start at a comma and an empty
 * string each time.
 */
package com.pelsavia.integration.app.schedcomp;

import com.pelsavia.integration.app.common.AppContextHolder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class ComparisonOptions
{
    public static final String  HTML_FORMAT                      = "HTML";
    public static final String  CSV_FORMAT                       = "CSV";
    public static final String  TXT_FORMAT                       = "TXT";
    public static final String  COMMA                            = ",";
    public static final String  PIPE                             = "|";
    public static final String  DOT                              = ".";
    public static final String  EMPTY                            = "";
    public static final String  QUOTE                            = "\"";
    public static final String  APOSTROPHE                       = "'";
    public static final String  DOLLAR                           = "$";
    
    
    
    /**
     * Keys are comparator names, values Boolean; names not in the map count as not selected.
     */
    private Map selections = new HashMap();
    
    private String    format;

    private String    reportFileName;
    
    private boolean   viewOp;

    private boolean   group = false;
    
    private String    separator = COMMA;
    
    private String    outputDir = EMPTY;
    
    /**
     * Starts with every comparator named in setAllComparators on; format and report file name stay
     * null here, unlike after the file constructor.
     */
    public ComparisonOptions()
    {
        setAllComparators(true);
    }

    public ComparisonOptions(String startupFileLocation)
    {
        String selected = null;
      FileInputStream stream = null;

        try
        {
            Properties props = new Properties();
          // A missing or unreadable file raises IOException, which is swallowed, so every setting
          // falls back to the defaults below.
          stream = new FileInputStream(startupFileLocation);
            props.load(stream);
            
            selected = props.getProperty("Options");
            
            // A missing key gives Boolean.valueOf(null), which is false; only "true" in any letter
            // case yields true.
            group  = Boolean.valueOf(props.getProperty("Group")).booleanValue();
            viewOp = Boolean.valueOf(props.getProperty("ViewOP")).booleanValue();
            
            reportFileName = props.getProperty("ReportFileName");
            format         = props.getProperty("Format");
        }
        catch (IOException ex)
        {
          
        }
      finally
      {
        if (stream != null)
        {
          try
          {
            stream.close();
          }
          catch (IOException e)
          {
            
          }
        }
      }
        
        // Absent or empty Format means HTML; an absent ReportFileName becomes the empty string, so
        // neither is null after this constructor.
        if (format == null || format.length() == 0)
            format = HTML_FORMAT;
        if (reportFileName == null || reportFileName.length() == 0)
            reportFileName = EMPTY;
        
        // When Options has a value, the list is exclusive: every known comparator is first turned
        // off, then each named one on. Example: "ActivityComparator,WBSAddedComparator" leaves
        // exactly those two true. Names outside the known list are added as new true entries;
        // StringTokenizer drops empty tokens but keeps spaces, so " WBSAddedComparator" would be a
        // different key.
        if (selected != null && selected.length() != 0)
        {
            setAllComparators(false);
            
            StringTokenizer tokens = new StringTokenizer(selected, COMMA);
            
            while (tokens.hasMoreTokens())
            {
                String comparatorName = tokens.nextToken();
                selections.put(comparatorName, Boolean.TRUE);                                   
            }   
        }
        else
        {
            // An absent or empty Options key means everything is compared.
            setAllComparators(true);
        }
    }

    /**
     * Writes the same value for the fixed set of known comparator names; other keys already in the
     * map are left as they are.
     */
    private void setAllComparators(boolean value)
    {
        selections.put("ProjectComparator", value);
        selections.put("ProjectExpensesComparator", value);
        selections.put("ProjectActivityAddedComparator", value);
        selections.put("ProjectActivityDeletedComparator", value);

        selections.put("WBSStructureComparator", value);
        selections.put("WBSAddedComparator", value);
        selections.put("WBSDeletedComparator", value);
        selections.put("ActivityComparator", value);
        selections.put("ActivityUnitsComparator", value);
        selections.put("ActivityCostsComparator", value);
        selections.put("ActivityExpenseComparator", value);
        selections.put("ActivityExpenseAddedComparator", value);
        selections.put("ActivityExpenseDeletedComparator", value);
        selections.put("ActivityDurationComparator", value);
        selections.put("ActivityPercentCompleteComparator", value);
        selections.put("ActivityDatesComparator", value);

        selections.put("ResAssAddedComparator", value);
        selections.put("ResAssDeletedComparator", value);
        selections.put("ResourceAssignmentComparator", value);

        selections.put("ActivityStepsAddedComparator", value);
        selections.put("ActivityStepsDeletedComparator", value);
        selections.put("ActivityStepsComparator", value);
        selections.put("ProjectScheduleOptionsComparator", value);

        selections.put("ActivityConstraintsComparator", value);
        selections.put("ActivityNotesAddedComparator", value);
        selections.put("ActivityNotesDeletedComparator", value);

        selections.put("PRAAddedComparator", value);
        selections.put("SRAAddedComparator", value);
        selections.put("PRADeletedComparator", value);
        selections.put("SRADeletedComparator", value);

        selections.put("RelationshipGeneralComparator", value);

        selections.put("ActivityCodeAddedComparator", value);
        selections.put("ActivityCodeDeletedComparator", value);
        selections.put("ActivityCodeComparator", value);
    }
    
    public boolean isSelected(String comparatorName)
    {
        // The map value is unboxed only for known keys, so an unknown name returns false rather
        // than failing.
        if (selections.containsKey(comparatorName))
            return ((Boolean)selections.get(comparatorName)).booleanValue();
                           
        return false;
    }
    
    public String getFormat()
    {
        return format;
    }
    
    public String getReportFileName()
    {
        return reportFileName;
    }
    
    public String getSeparator()
    {
        return separator;
    }
    
    public String getOutputDir()
    {
        return outputDir;
    }
    
    public void setSelected(String comparatorName, boolean value)
    {
        selections.put(comparatorName, value);
    }
    
    /**
     * Always reports success; the value is not checked.
     */
    public boolean setReportFileName(String value)
    {
        this.reportFileName = value;
        
        return true;
    }
    
    public void setFormat(String value)
    {
        this.format = value;
    }
    
    public void setSeparator(String value)
    {
        this.separator = value;
    }
    
    public void setOutputDir(String value)
    {
        this.outputDir = value;
    }
    
    public void setViewOp(boolean value)
    {
        this.viewOp = value;
    }
    
    public boolean isViewOp()
    {
        return viewOp;
    }
    
    public void setGroup(boolean value)
    {
        this.group = value;
    }
    
    public boolean isGroup()
    {
        return group;
    }
    
    public boolean save(String startupFileLocation)
    {  
      try
        {
            File preferencesDir =
                    new File(AppContextHolder.getInstance().getAppDataLocation());
            // Only the application data directory is created here; startupFileLocation is opened
            // as given, whether or not it lies in that directory.
            if (!preferencesDir.exists() || !preferencesDir.isDirectory()) {
                if (!preferencesDir.mkdirs()) {
                    JOptionPane.showMessageDialog(AppContextHolder.getInstance().getApplicationDialog(),
                                                  AppContextHolder.getInstance().
                                                          getLocalizer().
                                                          getLocalString("err.preferencessave",
                                                            "Unable to save user preferences."),
                                                  AppContextHolder.getInstance().
                                                          getLocalizer().
                                                          getLocalString("title.preferencessave",
                                                            "Acme Schedule Inspector"),
                                                  JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            }
            
            BufferedWriter bw = new BufferedWriter(new FileWriter(startupFileLocation));
          
            // Only the selected comparators are saved.

            StringBuffer buf = new StringBuffer();
          
            // Only entries set to true are written, in the map's iteration order, which HashMap
            // does not fix; the trailing comma is cut below, and an empty selection writes
            // "Options=" with no value, which the file constructor reads back as all comparators
            // selected.
            for (Iterator i = selections.keySet().iterator(); i.hasNext();)
            {
                String className = (String) i.next();
              
                if (((Boolean)selections.get(className)).booleanValue())
                {
                    buf.append(className);
                    buf.append(COMMA);
                }
            }

            bw.write("#Comparison Options selected by the user\r\n");

            bw.write("Options=" + (buf.length() > 0 ? buf.substring(0, buf.length() - 1) : EMPTY)); bw.write("\r\n");
          
            bw.write("Group="  + group);   bw.write("\r\n");
          
            // Properties.load treats a backslash as an escape, so each one is doubled:
            // C:\out\r.html is written as C:\\out\\r.html and loads back unchanged.
            bw.write("ReportFileName=" + reportFileName.replaceAll("\\\\", "\\\\\\\\"));  bw.write("\r\n");
            bw.write("Format="          + format);          bw.write("\r\n");
            bw.write("ViewOP="          + viewOp);
          
            bw.close();
        }
        catch (IOException e)
        {
          // A write failure reports false instead of throwing; the directory failure above also
          // shows a dialog before returning false.
          return false;
        }
      return true;
    }
}
