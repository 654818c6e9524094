/*
 * Runs one SQL script from the command line: the first argument is the connection string, used to
 * build a DatabaseConnection, and the second is a script name that ScriptHelper.findScript
 * resolves to a URL. A ScriptRunner then runs that script with a RunScriptListener logging its
 * progress. Missing arguments, an SQLException or a DatabaseToolException end the process with
 * exit code -1; otherwise "Script Succeeded" is logged.
 */
package com.pelsavia.database.tools.ScriptRunner;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.DatabaseToolException;

import java.net.URL;
import java.sql.SQLException;
import java.util.Properties;

public class RunScript {
    
    public static void main(String[] args) {
        // With fewer than two arguments the process exits here, before args[0] or args[1] is read.
        if (args == null || args.length < 2 ) {
            Log.info("Usage: java -classpath dbtools.jar " + RunScript.class.getName() + " {Source String} {Script Name}");
            System.exit(-1);
        }        
        
        String connectstring = args[0];
        String scriptname = args[1];
        
        
        Properties extraProp = null;
        
        try {
            
            ScriptRunner sr = new ScriptRunner();
            
            DatabaseConnection dbconn = new DatabaseConnection(connectstring);
            sr.setDbconn(dbconn);
            URL url = ScriptHelper.findScript(sr, scriptname);
            
            // An unresolved script becomes a DatabaseToolException so it takes the same logged
            // failure and exit path as a failed run.
            if (url == null) {
                 throw new DatabaseToolException("No Script Found");               
            }
                        
            Log.info("Running Script: " + url.getPath());
            
            sr.setScriptUrl(url);
                                    
            // The listener is attached before run() so every statement and completion event is
            // logged.
            sr.addListener(new RunScriptListener());
            
            sr.run();                
        } catch (SQLException e) {            
            Log.error("Script Failed with SQL Exception");
            Log.error(e.getMessage());
            
            System.exit(-1);
        } catch (DatabaseToolException e) {
            e.printStackTrace();
            
            
            // The failing SQL is logged only when the exception carries non-empty SQL text.
            if (e.getSql().length() > 0) {                
                Log.error( e.getSql());
            }
            
            Log.error("Script Failed");
            System.exit(-1);
        }
        
        Log.info("Script Succeeded");      
    }
}
