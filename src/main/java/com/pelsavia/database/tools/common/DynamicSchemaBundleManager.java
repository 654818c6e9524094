package com.pelsavia.database.tools.common;

import com.pelsavia.database.common.ApplicationProperties;
import com.pelsavia.database.common.DynamicClassLoader;
import com.pelsavia.database.common.ProductVersion;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaInfoImpl;
import com.pelsavia.database.common.logging.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * This class finds the schema information JAR files and loads them into
 * the dynamic class loader.
 */

public class DynamicSchemaBundleManager
{

  // The property used to retrieve the location to load additional schema
  // information JAR files from.
  public static final String JAR_PATH_SYSTEM_PROPERTY =
    "dbmt.dbschema.package.location";

  // Collection of files for the XML-based schema jars.
  private static Collection<File> s_jarFileList;

  // An empty collection that is used if the load fails
  private static final Collection<File> EMPTY_FILE_COLLECTION =
    new ArrayList<File>();

  // Collection of SchemaInfoImpl objects
  private static Collection<SchemaInfoImpl> s_schemaInfoList =
    new ArrayList<SchemaInfoImpl>();

  // The static initializer block to load all the classes
  static
  {
    // Set the default, that the load jar path is "lib"
    s_loadJarPath = "lib";

    // Override with the system property, if it has been set.
    if (ApplicationProperties.getProps().getProperty(JAR_PATH_SYSTEM_PROPERTY)
        != null)
    {
      // Assigning the field here, before its declaration, works because the declaration below has
      // no initializer, so it leaves this value in place; adding "= null" to it would wipe out the
      // path after load() had already used it.
      s_loadJarPath =
        ApplicationProperties.getProps().getProperty(JAR_PATH_SYSTEM_PROPERTY);
    }

    // Load the dynamic jars.
    load();
  }

  // The path to load the dynamic jars.
  private static String s_loadJarPath;

  /**
   * Static routine to find all schema jar files at a particular path.
   *
   * @param   jarFolderPath  Path to scan for Jar files.
   * @return  A collection of jar files.  If the path does
   *          not exist, an empty collection will be returned.
   */
  private static Collection<File> findSchemaJarFiles(String jarFolderPath)
  {
    // Each call clears s_schemaInfoList first, so it lists only the schema information of jars
    // found in this folder.
    s_schemaInfoList.clear();
    Collection<File> returnValue;

    // Get a handle on the folder.
    File loadPathFolder = new File(jarFolderPath);

    // If the folder does not exist then return empty collection.
    if (!loadPathFolder.exists())
    {
      Log.error("Directory " + loadPathFolder.toString() + " does not exist");

      // The same shared empty list is returned for every failure, so a caller that adds to the
      // result would change what later failed lookups return.
      returnValue = EMPTY_FILE_COLLECTION;
    }
    else if (!loadPathFolder.isDirectory())
    {
      Log.error(loadPathFolder.toString() + " is not a directory");

      returnValue = EMPTY_FILE_COLLECTION;
    }
    else
    {
      // The path to the parent folder so it can be appended to the base
      // filename to be read by a FileStream
      String parentPath = loadPathFolder.getParent();

      // The canonical path is the folder itself, not its parent, so the jar names in the schema
      // information resolve inside the scanned folder; only if it fails does the parent path
      // remain.
      try
      {
        // Try getting the canonical path, which might be preferred to the
        // parent path in some cases.
        parentPath = loadPathFolder.getCanonicalPath();
      }
      catch (IOException e)
      {
      }

      // Get a list of all files in the directory
      File[] filesInDirectory = loadPathFolder.listFiles();

      // An array list to contain the schema jar files that were found.
      Collection<File> schemaFileSet = new ArrayList<File>();

      // Scan all the files
      for (File indexJarFile : filesInDirectory)
      {
        // Only look at the file, if it's not a directory
        if (!indexJarFile.isDirectory())
        {
          // Get schema information from the file, if the file describes one.
          SchemaInfoImpl schemaInfoImpl =
            SchemaInfoImpl.createFromFile(indexJarFile);

          // If schemaInfoImpl is not null, then this was a valid schema file
          if (schemaInfoImpl != null)
          {
            // Attempt to get the full path of the schema jar file named by
            // the schema information.
            File expectedSchemaJarFile =
              new File(
                parentPath
                + File.separator
                + schemaInfoImpl.getFileName());

            // Ensure the path exists and is not a directory
            if (expectedSchemaJarFile.exists() &&
                !expectedSchemaJarFile.isDirectory())
            {
              // A jar is taken only when the schema information file beside it names it and it
              // exists, so a jar with no matching description is never loaded.
              schemaFileSet.add(expectedSchemaJarFile);

              // Add the SchemaInfoImpl to the collection.
              s_schemaInfoList.add(schemaInfoImpl);
            }
          }
        }
      }

      // Return the set of schema jars that were found
      returnValue = schemaFileSet;
    }

    return returnValue;
  }

  /**
   * Gets the collection of files that were discovered
   * in the collection directory.
   *
   * @return  A collection of files.
   */
  public static Collection<File> getJarFileList()
  {
    // This is whatever the last load() found, and it is empty when the folder was missing or was
    // not a directory.
    return s_jarFileList;
  }

  /**
   * Gets the schema info for all the JAR files that were loaded
   * @return   A collection of <code>SchemaInfoImpl</code>
   */
  public static Collection<SchemaInfoImpl> getSchemaInfoList()
  {
    return s_schemaInfoList;
  }

  /**
   * Find all the dynamic JARs in the load folder and add them to the
   * dynamic class loader.
   */
  public static void load()
  {
    // Find the jar files to be loaded.
    s_jarFileList = findSchemaJarFiles(s_loadJarPath);

    for (File jarFile : s_jarFileList)
    {
      // Add the file to the dynamic class loaded
      try
      {
        // Jars are added one at a time, so a failure on one leaves those added before it on the
        // class path.
        DynamicClassLoader.addFile(jarFile);
      }
      catch (IOException ex)
      {
        // Only log the error so that a failure here does not prevent
        // the classes that were loaded from working
        Log.error("Unable to add jar file " + jarFile + " to classpath");
      }
    }
  }

  /**
   * Report the location to load JARs from.
   *
   * @return  String containing the load JAR path.
   */
  public static String getLoadJarPath()
  {
    return s_loadJarPath;
  }

  /**
   * Sets the folder that contains the jars.  The system property
   * dbmt.dbschema.package.location can be used to set the default
   * location instead.
   *
   * @param loadJarPath  The new location.
   */
  public static void setLoadJarPath(String loadJarPath)
  {
    // The static initializer has already loaded from the old path, so a new path takes effect only
    // after load() is called again.
    s_loadJarPath = loadJarPath;
  }

  /**
   * Given a schema type, this method will find the default version to use
   * for that schema, which is the highest version among the loaded schema
   * information of that type, or 00_00_00 if there is none.
   *
   * @param productString  The string value of the schema type to return
   * version information for.
   * @return  The version string to use.
   */
  public static String getDefaultVersion(String productString)
  {
    // Default to the lowest version.
    String verstring = "00_00_00";

    // Scan all the SchemaInfoImpl classes
    Iterator i = s_schemaInfoList.iterator();
    while (i.hasNext())
    {
      // The cast works because the list only holds SchemaInfoImpl objects.
      SchemaInfo info = (SchemaInfo)i.next();

      // See if the schema type matches the product string
      if (info.getSchemaType().toString().equalsIgnoreCase(productString))
      {
        // Build a comparison string
        String compareString =
          ProductVersion.format(info.getMajVersion()) + "_" +
          ProductVersion.format(info.getMinVersion()) + "_" +
          ProductVersion.format(info.getRelVersion());

        // See if the string is greater
        if (compareString.compareTo(verstring) > 0)
        {
          // The comparison is on strings, so it ranks versions correctly only if
          // ProgressVersion.format pads every part to the same width; for example, padding 2
          // digits gives "09_05_00" below "10_00_00".
          verstring = compareString;
        }
      }
    }

    // With no matching schema, "00_00_00" is returned, not null.
    return (verstring);
  }
}
