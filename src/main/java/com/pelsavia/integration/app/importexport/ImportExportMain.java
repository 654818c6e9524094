/*
 * Runs one import/export job driven by system properties: the settings are loaded first, then
 * unzip mode extracts the import file, convert mode only transforms it, and any other mode
 * initializes the configuration, runs the import and optionally zips the layouts with the file.
 * The colon-separated project IDs returned by the import are reshaped into one line each. The
 * finally block prints the converted file path or those ID lines, then exits with 0, or with -1
 * after any exception.
 */
package com.pelsavia.integration.app.importexport;

/**
 * Main
 */
public class ImportExportMain
{

  /**
   * Main
   * 
   * @param args command line arguments
   */
  public static void main(String[] args)
  {

    boolean bSuccess = true;
    String importedProjIds = null;
    ImportExportAction action = null;
    String filepath = null;
    final String colonDelimiter = ":";
    String tempProjIds = "";

    try
    {
      ImportExportSettings settings = new ImportExportSettings();
      settings.loadFromSystemProperties();
      action = new ImportExportAction(settings);

      // Checked first because it is null-safe when a convert-mode load has left mode unset.
      if (settings.isUnzipMode())
      {  
        // 1 = unzip
        ImportExportZipper.processZipFile(settings.getImportFilePath(), settings.getLogPath(), 1);
      }
      else
      {
        if (settings.isConvert()) //Performs only Transformation
        {
          filepath = action.convertImportFile();
        }
        else //Performs Import/Export
        {
          action.initializeConfig();
          importedProjIds = action.runImport();

          if (importedProjIds != null)
          {
            // For example, "P1:P2" becomes "ImportedProjectId P1\nImportedProjectId P2\n".
            String[] projIds = importedProjIds.split(colonDelimiter);

            for (String projId : projIds)
            {
              tempProjIds += "ImportedProjectId " + projId + "\n";
            }

            importedProjIds = tempProjIds;            
          }

          if(settings.isIncludeLayouts())
          {
            // 2 = zip the temp folder contents together with the file
            ImportExportZipper.processZipFile(settings.getImportFilePath(), settings.getLogPath(), 2);            
          }
        }
      }
    }
    catch (Exception e)
    {
      bSuccess = false;
    }
    finally
    {
      if (bSuccess)
      {
        if (filepath != null && !filepath.equals(""))
        {
          System.out.println("FilePath " + filepath);
        }
        else
        {
          // Prints "null" when runImport returned null.
          System.out.println(importedProjIds);
        }

        System.exit(0);
      }
      else
      {
        System.exit(-1);
      }
    }
  }
  
}
