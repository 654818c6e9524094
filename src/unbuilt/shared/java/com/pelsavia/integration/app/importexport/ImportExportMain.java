package com.pelsavia.integration.app.importexport;

/**
 * ImportExportMain is the main entry point of the import and export application.
 *
 */
public class ImportExportMain
{
    /**
     * Main entry point of the import and export application.
     * @param args the command line arguments
     */
    public static void main(String[] args)
    {
        // For an import this holds the value returned by run(), the new project key when one was
        // created, and it becomes the process exit status.
        int ret = 0;
        
        boolean success = true;
        try
        {                     
            // Process the command line options input
            ImportExportOptions options = new ImportExportOptions();
            options.load(); 
            ImportExportAction action = new ImportExportAction(options);
            // Check if an invalid option is passed in from command line
          
            if (options.hasError()) {
            	// Invalid command line options produce report 1 and nothing is run.
            	ImportExportReport.report(options.getFileName(), options.getLogFileName(),
            			1);
            } else {
            	action.init();
            	   
            	// Perform the appropriate action based on options passed

            	ret = action.run();
            	// Report 2 is produced only after a successful run, and only when a report was
            	// requested.
            	if (options.isReportRequested()) {
            		ImportExportReport.report(options.getFileName(),
            				options.getLogFileName(),
            				2);
            	}
            }
        }
        catch (Exception e)
        {
            // Any failure in loading options, init or run ends the process with exit status -1.
            success = false;
        }
        finally 
        {
           if (success) {
               System.exit(ret);
           } else {
               System.exit(-1);
           }
        }      
    }   
}
