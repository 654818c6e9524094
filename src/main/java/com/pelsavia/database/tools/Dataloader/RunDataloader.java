/*
 * Command-line entry point that logs to a file in the user's home directory at INFO level, builds
 * a Dataloader from a source and a target connect string, applies optional commit and table
 * settings, then runs it.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.DatabaseToolException;

import java.io.File;

public class RunDataloader {

    public static final String LOG_FILE_NAME = "PrimaveraDataLoader.log";

    public static void main(String[] args) {

        String userHome = System.getProperty("user.home");
        Log.setLogFileName(userHome + File.separatorChar + LOG_FILE_NAME);

        // Set log threshold to INFO
        Log.setProperty("log4j.appender.CONSOLE.Threshold", "INFO");
        Log.setProperty("log4j.appender.FILE.Threshold", "INFO");

        // params
        String sourceString, targetString;

        // check parameters
        if (args == null || args.length < 2) {
            Log.info("Usage: java -classpath dbtools.jar " + RunDataloader.class.getName()
                    + " {Source String} {Target String} [tables:Table List commit:n]");
            System.exit(-1);
        }

        sourceString = args[0];
        targetString = args[1];

        Dataloader dataloader = new Dataloader();
        dataloader.addListener(new DataLoaderProgress());

        try {
            // just set the source and target connect strings
            dataloader.setSourceConnectString(sourceString);
        } catch (DatabaseToolException e) {
            Log.error("Failure to set source: " + sourceString);
            System.exit(-2);
        }

        try {
            dataloader.setTargetConnectString(targetString);
        } catch (DatabaseToolException e) {
            Log.error("Failure to set target: " + targetString);
            System.exit(-2);
        }

        // process other parameters
        if (args.length > 2) {
            for (int i = 2; i < args.length; i++) {
                // An option such as "commit:500" splits into ["commit","500"] and matches the
                // case-insensitive "com" prefix; any argument that does not split into exactly two
                // parts, or matches neither prefix, is ignored without a message.
                String[] vals = args[i].split(":");
                if (vals.length == 2) {
                    if (vals[0].toLowerCase().startsWith("com")) {
                        Log.info("Parameter COMMIT COUNT: " + vals[1].toLowerCase());
                        // A non-numeric count makes parseInt throw NumberFormatException, which
                        // this method does not catch.
                        dataloader.setCommitPoint(Integer.parseInt(vals[1]));
                    } else if (vals[0].toLowerCase().startsWith("tab")) {
                        Log.info("Parameter TABLES: " + vals[1].toLowerCase());
                        // Table names are upper-cased, so "tables:task,projwbs" adds "TASK" and
                        // "PROJWBS".
                        String[] tabs = vals[1].toUpperCase().split(",");
                        for (int j = 0; j < tabs.length; j++) {
                            dataloader.addTable(tabs[j]);
                        }
                    }
                }

            }
        }

        // run
        try {
            dataloader.run();
        } catch (DatabaseToolException e) {
            Log.error("Dataloader Failure");
            System.exit(-3);
        }
        Log.info("Dataloader Complete");

    }

}
