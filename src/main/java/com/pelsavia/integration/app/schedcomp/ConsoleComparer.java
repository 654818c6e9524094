/*
 * Console flow for picking what to compare: run asks for a database and credentials and logs in
 * through the shared application, then asks for a primary project and a baseline or second
 * project, builds default comparison options and exits the JVM. run calls these steps in that
 * order. The choices are kept in primaryProject and comparisonObject.
 */
package com.pelsavia.integration.app.schedcomp;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.diff.report.ReportSettings;
import com.pelsavia.integration.app.schedcomp.hierarchy.EpsHierarchyCache;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.common.DatabaseInstance;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public class ConsoleComparer
{
  /**
   * Fields requested for each project and each baseline when the lists are loaded.
   */
  String[] projectFields = new String[] {"Id", "ObjectId", "Name"};

  String[] baselineFields = new String[] {"Id", "ObjectId", "Name"};
  
  Project primaryProject;
  
  BusinessObject comparisonObject;
  
  public static void run(String[] args) throws Exception
  {
    ConsoleComparer consoleComparer = new ConsoleComparer();
    consoleComparer.selectDatabase();
    consoleComparer.selectProjects();
    consoleComparer.loadStartupFile();
    // Exits with status 0 once the steps finish; an exception in any step instead propagates out
    // of run.
    System.exit(0);
    
  }
  
  public void loadStartupFile()
  {
    try
    {
      // Uses the no-argument constructor, so no file is read and every known comparator is
      // selected; the object is not kept.
      new ComparisonOptions();
    }
    catch (Exception ex)
    {
      System.out.println("Unable to find startup file");
      ex.printStackTrace();
    }
  }
  
  public void selectDatabase() throws Exception
  {
    DatabaseInstance[] databases = Session.getDatabaseInstances (null);
    
    System.out.println("=========================================");
    System.out.println("      Schedule Comparison Application    ");
    System.out.println("=========================================");
    System.out.println("Please select a database instance : ");
    
    for (int i = 0; i < databases.length; i++)
    {
      System.out.println("(" + (i+1) + ") " + databases[i].getDatabaseName());
    }
    
    BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
    
    // This first line is the database number, read right after the list without a prompt; choices
    // are 1-based, so "2" picks databases[1], and text that is not a number or is out of range
    // throws.
    String line = console.readLine();
    
    System.out.print("Enter User Name : ");
    
    String uid = console.readLine();
    
    System.out.print("Enter Password  : ");
    
    String pwd = console.readLine();
    
    ReportSettings.setExecutedBy(uid);
    
    AppContextHolder.getInstance().login(uid, pwd, databases[Integer.parseInt(line) - 1].getDatabaseId());
    
  }
  
  public void selectProjects() throws Exception
  {
    List projects = EpsHierarchyCache.loadAllEps(projectFields);
    
    System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
    System.out.println("Please select the primary project ");
    
    for (int i = 0; i < projects.size(); i++)
    {
      Project project = (Project)projects.get(i);
      
      System.out.println("(" + (i + 1) + ") " + project.getName());
    }
    
    BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
    
    String line = console.readLine();
    
    primaryProject = (Project)projects.get(Integer.parseInt(line) - 1);
    
    System.out.println("Compare to Baseline(B)/Project(P)");
    
    String answer = console.readLine();
    
    // Answers match in any letter case; any answer other than B or P leaves comparisonObject as it
    // was.
    if (answer.equalsIgnoreCase("B"))
    {
      System.out.println();
      System.out.println();
      System.out.println("Please select the baseline project ");
      
      List baselines = EpsHierarchyCache.loadProjectObjects(primaryProject, baselineFields);
      
      for (int i = 0; i < baselines.size(); i++)
      {
        BaselineProject baseline = (BaselineProject)baselines.get(i);
        System.out.println("(" + (i+1) + ") " + baseline.getName());
      }
      
      
      comparisonObject = (BusinessObject)baselines.get(Integer.parseInt(console.readLine()) - 1);
    }
    else
    
    if (answer.equalsIgnoreCase("P"))
    {
      System.out.println();
      System.out.println();
      System.out.print("Please select the project from the list above ");
      
      // The number refers to the project list printed earlier, so "1" again picks the first
      // project, which may be the primary project itself.
      comparisonObject = (BusinessObject)projects.get(Integer.parseInt(console.readLine()) - 1);
    }
  }
}
