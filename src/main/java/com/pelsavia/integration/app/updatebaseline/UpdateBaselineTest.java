/*
 * Runs one baseline update from main without showing the window. It builds the application
 * context, logs in when a database name is given, then calls
 * UpdateBaselineAdapter.updateProjectBaseline with fixed ids and settings and prints the result.
 * The context must be set in ApplicationContextHolder first, since login and getSession both read
 * it from there. Login data comes from the system properties login.username, login.password and
 * login.dbName, each defaulting to an empty string.
 */
package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.integration.app.common.ApplicationContext;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.common.DatabaseInstance;

import java.util.HashMap;
import java.util.Map;

public class UpdateBaselineTest
{
   /**
    * Raw map of option names to the strings "true", "false" or other text. The static block fills
    * it once, and getSettings hands out this same instance, so changes a caller makes stay for
    * later reads.
    */
   private static Map defaultSettings = new HashMap();

   static
   {
      defaultSettings.put("ActivitiesFilter", "");
      defaultSettings.put("ActivitiesFilterId", "");
      defaultSettings.put("ActivitiesFilterLogic", "bool_and");
      defaultSettings.put("ActivitiesFilterName", "");
      defaultSettings.put("ActivityAUAndCostsWithoutRsrc", "true");
      defaultSettings.put("ActivityBUAndCostsWithoutRsrc", "true");
      defaultSettings.put("ActivityCodeAssignments", "false");
      defaultSettings.put("ActivityNoteBooks", "true");
      defaultSettings.put("AddNewActivities", "true");
      defaultSettings.put("AddNewRsrc", "true");
      defaultSettings.put("AllActivities", "true");
      defaultSettings.put("BatchModeEnabled", "true");
      defaultSettings.put("Constraints", "true");
      defaultSettings.put("DatesDurationAndDataDate", "true");
      defaultSettings.put("DeleteActivities", "true");
      defaultSettings.put("Expenses", "true");
      defaultSettings.put("GeneralActivityInfo", "true");
      defaultSettings.put("IgnoreLastUpdateDate", "false");
      defaultSettings.put("LogFileName", "Q:\\Ananke\\ArcturusApps\\bin\\UpdateBaselineLog.xml");
      defaultSettings.put("LogToFile", "true");
      defaultSettings.put("ProjectDetails", "true");
      defaultSettings.put("ProjectRisksIssuesAndThresholds", "true");
      defaultSettings.put("Relationships", "true");
      defaultSettings.put("RsrcAUAndCosts", "true");
      defaultSettings.put("RsrcBUAndCosts", "true");
      defaultSettings.put("Steps", "true");
      defaultSettings.put("UpdateExistingActivities", "true");
      defaultSettings.put("UpdateRsrcAndRoles", "true");
      defaultSettings.put("WBSAssignments", "true");
      defaultSettings.put("WorkProductsAndDocuments", "true");
   }

   private static Session getSession()
   {
      return ApplicationContextHolder.getContext().getSession();
   }

   private static Map getSettings()
   {
      return defaultSettings;
   }

   public static void main(String[] args)
   {
      // Create Content and Login
      final ApplicationContext context = new UpdateBaselineApplication();
      ApplicationContextHolder.setContext(context);
      context.getApplicationFrame().setVisible(false);

      final String username = System.getProperty("login.username", "");
      final String password = System.getProperty("login.password", "");
      final String dbName   = System.getProperty("login.dbName",   "");

      if (!dbName.equals(""))
      {
         // "-1" means no database has been chosen; login runs only after a match or the
         // single-instance fallback replaces it.
         String dbId = "-1";
         boolean bFoundDBName = false;

         DatabaseInstance[] dbInstances = context.getDatabaseInstances();
         if (dbInstances != null)
         {
            // Matching ignores case, and the first match wins; for example dbName "Main" matches
            // an instance named "MAIN".
            for (int i = 0; i < dbInstances.length; i++)
            {
               String instDBName = dbInstances[i].getDatabaseName();
               if (dbName.equalsIgnoreCase(instDBName))
               {
                  dbId = dbInstances[i].getDatabaseId();
                  context.setSelectedDataBaseName(instDBName);
                  bFoundDBName = true;
                  break;
               }
            }

            if (!bFoundDBName && dbInstances.length == 1)
            {
               // Didn't find a match on the database name.  If we received
               // only one database instance, use it even though the
               // database names might be different.
               dbId = dbInstances[0].getDatabaseId();
               context.setSelectedDataBaseName(dbInstances[0].getDatabaseName());
               bFoundDBName = true;
            }

            // With two instances named A and B and dbName C, nothing matches, dbId stays "-1" and
            // no login is attempted.
            if (!dbId.equals("-1"))
            {
               try
               {
                  ApplicationContextHolder.getContext().login(username, password, dbId);
               }
               catch (Exception e)
               {
                  // A failed login ends the process with status 1, so the update below never runs
                  // on a failed session.
                  System.out.println(e.getMessage());
                  e.printStackTrace();
                  System.exit(1);
               }
            }
         }
      }

      // Run update
      final Session session = getSession();
      // Reached as well when dbName is empty or no database was chosen; in that case the session
      // is read without any login having run.
      final Map settings = getSettings();
      // Fixed ids of the project and the baseline that is updated from it, passed as strings.
      final String projectId  = "7684";
      final String baselineId = "7731";
      final UpdateBaselineAdapter adapter = new UpdateBaselineAdapter();
      if (adapter.updateProjectBaseline(session, settings, projectId, baselineId) == true)
         System.out.println("Update baseline succeeded.");
      else
         System.out.println("Update baseline failed.");

      // Compares the activity code assignment option to the settings string; "false" in settings
      // gives false, so the message prints only if the option is false too. Nothing prints when
      // they differ.
      final UpdateBaselineOptions fbOp = UpdateBaselineOptions.getOptions();
      if (fbOp.ActivityOptions.getActivityCodeAssignments() ==
            ((String)settings.get("ActivityCodeAssignments")).equals("true"))
         System.out.println("Options is correct.");
   }
}
