package com.pelsavia.integration.app.importexport;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Zip Files utility
 * 
 */
public class ImportExportZipper
{

  /**
   * Unzips the file when action is 1, otherwise zips it.
   */
  static void processZipFile(String fileName, String logPath, int action)
  {
    // Any action other than 1 zips.
    switch(action)
    {
	    case 1:
	      unzipFile(fileName, logPath);
	      break;
	    default:
	      zipFiles(fileName, logPath);
		    break;
    }
  }

  /**
   * Utility to unzip the zip file
   * @param zipFileName name of the zip file to extract
   * @param logPath log path; the files are extracted to the temp folder beside it.
   */
  static void unzipFile(String zipFileName, String logPath)
  {
    // The temp folder sits beside the log file, so logPath must contain a backslash.
    String baseDir = getParentPath(logPath);
    
    StringBuilder sb = new StringBuilder(baseDir);
    sb.append("\\").append("ziptempdir");
    
    //Delete the contents of the temp folder.
    File dir = new File(sb.toString());
    // Only plain files inside the folder are deleted; a nested subfolder would stay and block the
    // folder's removal.
    if ( dir.isDirectory() )
    {
      File[] aFiles = dir.listFiles();
      
      for (File file : aFiles)
      {
        file.delete();
      }
    }
    
    //Recreate the temp folder
    dir.mkdir();
    
    BufferedOutputStream outStream = null;
    BufferedInputStream inStream = null;
    ZipFile zipfile = null;
    
    try
    {
      zipfile = new ZipFile(zipFileName);      
      
      Enumeration<? extends ZipEntry> entries = zipfile.entries();      
      
      while (entries.hasMoreElements())
      { 
        ZipEntry entry = entries.nextElement();  
        
        File target = new File(sb.toString() + "/" + entry.getName());
        // Entries whose names resolve outside the temp folder, such as names containing "..", stop
        // the extraction instead of being written.
        if (!isInsideDir(dir, target))
        {
          throw new IOException("Zip entry is outside of the target folder: " + entry.getName());
        }
        
        inStream = new BufferedInputStream(zipfile.getInputStream(entry));
        
        int size;
        byte[] data = new byte[20*1024];        
                  
        // Entries are written flat into the temp folder, so an entry that is itself a directory or
        // inside a subfolder fails to open here.
        FileOutputStream fos = new FileOutputStream(target);
        outStream = new BufferedOutputStream(fos, 20*1024);
              
        while ((size = inStream.read(data, 0, data.length)) != -1) 
        {
          outStream.write(data, 0, size);
        }
        
        outStream.flush();
        outStream.close();  outStream = null;
        inStream.close(); inStream = null;        
      }     
    }
    catch(Exception e)
    {
      // A failure is only printed, so callers cannot tell that the extraction was partial.
      e.printStackTrace();
    }
    finally
    {
      try
      {
        //Close the connections
        if (outStream != null)
        {
          outStream.flush();
          outStream.close();
        }
        if (zipfile != null)
        {
          zipfile.close();
        }
        if (inStream != null)
        {
          inStream.close(); 
        }      
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }      
    }
  }
    
  /**
   * Utility to zip the files into a single zip file
   * The files are deleted after the zipping operation is performed.
   * @param xmlFileName name of file to zip
   * @param logPath log path; the temp folder beside it is zipped too.
   */
  static void zipFiles(String xmlFileName, String logPath)
  {
    String []files = null;
    
    String baseDir = getParentPath(logPath);
    
    StringBuilder sb = new StringBuilder(baseDir);
    sb.append("\\").append("ziptempdir");
    
    File directory = new File(sb.toString());
    if ( directory.isDirectory() )
    {
      files = directory.list();
    }    
    
    // The zip takes the xml name with the extension replaced, for example "C:\\out\\p.xml" gives
    // "C:\\out\\p.zip"; a name without a dot makes pos -1 and throws.
    int pos = xmlFileName.lastIndexOf(".");    
    String zipFileName = xmlFileName.substring(0, pos) + ".zip"; 
    
    FileInputStream fis  = null;
    ZipOutputStream zos = null;
    ZipEntry ze =null;

    int size;
    byte[] buffer = new byte[20*1024];
    
    List<String> fileList = new ArrayList<String>();
    
    if (files != null && files.length > 0)
    {
      for (String str : files)
      {
        fileList.add(directory.getPath() + File.separatorChar + str);
      }
    }
    // add the XML file itself
    fileList.add(xmlFileName);

    try 
    {
      FileOutputStream fos = new FileOutputStream(zipFileName);
      zos = new ZipOutputStream(fos);
      
      for (int index = 0; index < fileList.size(); index++)
      {
        fis = new FileInputStream(fileList.get(index));    
        
        // Entries get base names only, so two files with the same name produce a duplicate entry
        // and an exception.
        ze = new ZipEntry(getBaseName (fileList.get(index)));
        zos.putNextEntry(ze);
        
        while ((size = fis.read(buffer)) > 0) 
        {
          zos.write(buffer, 0, size);
        }
        zos.closeEntry();
        fis.close(); fis = null;
      }
      
      zos.close(); zos = null;
      
      // Delete the files after zipping Operation is performed.
      files = directory.list();      
      File tmpFile = null;
      StringBuilder strBuilder = null;
      
      // This throws when the temp folder does not exist, because list() returns null; the xml file
      // is then kept.
      for (String name : files)
      {
        strBuilder = new StringBuilder(directory.getPath());
        strBuilder.append(File.separatorChar).append(name);
        
        tmpFile = new File(strBuilder.toString());
        tmpFile.delete();
      }
      
      //Delete the directory
      directory.delete(); 
      //Delete the xml file
      File importFile = new File(xmlFileName);
      importFile.delete();
      
    } 
    catch (Exception ex) 
    {
      ex.printStackTrace();
    }
    finally
    {
      try
      {
        //Close the connections
        if (fis != null)
        {
          fis.close();
        }
        if (zos != null)  
        {
          zos.close(); 
        }      
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
     }
   } 
  
  /**
   * Returns back the path of the file/directory.
   * (till Last occurrence of a backslash)
   * @param xmlFileName
   * @return the part of the path before the last backslash
   */  
   private static String getParentPath(String xmlFileName)
   {    
     // Only backslashes are treated as separators; a path with none makes pos -1 and substring
     // throws.
     int pos = xmlFileName.lastIndexOf("\\");
     return xmlFileName.substring(0, pos);     
   }
   
   /**
    * This method returns the name of the file from the complete File path/location.
    * @param fileName
    * @return the part of the path after the last backslash
    */
   private static String getBaseName(String fileName)
   {
     // With no backslash, pos is -1 and the whole name is returned.
     int pos = fileName.lastIndexOf("\\");
     return fileName.substring(pos+1);
   }

   /**
    * Returns true if the file lies within the given directory.
    */
   private static boolean isInsideDir(File dir, File file) throws IOException
   {
     // The separator is appended so a sibling folder that merely shares the prefix, such as
     // "ziptempdir2", is not counted as inside.
     String base = dir.getCanonicalPath() + File.separator;
     return file.getCanonicalPath().startsWith(base);
   }

}
