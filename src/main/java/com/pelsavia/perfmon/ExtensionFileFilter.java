/*
 * A file chooser filter that shows every directory, plus files whose lower-cased extension was
 * registered with addExtension. It also builds a description that lists those extensions.
 */
package com.pelsavia.perfmon;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter {
	
	/**
	 * Only the keys matter; each value is this filter.
	 */
	private Hashtable<String,FileFilter> extensions = null;
  private String description = null;
  private String fullDescription = null;
  private boolean showExtensions = true;

  public ExtensionFileFilter() 
  { 
	  extensions = new Hashtable<String,FileFilter>(); 
  }

  @Override
  public boolean accept(File f) {
    if(f != null) {
      if(f.isDirectory()) {
        return true;
      }
      String extension = getExtension(f);
      if((extension != null) && ( extensions.get(getExtension(f)) != null)) {
        return true;
      };
    }
    return false;
  }
  
  public String getExtension(File f) {
    if(f != null) {
      String filename = f.getName();
      int i = filename.lastIndexOf('.');
      // The dot must be neither the first nor the last character, so ".profile" and "name." give
      // null while "Data.CSV" gives "csv".
      if((i>0) && (i<filename.length()-1)) {
        return filename.substring(i+1).toLowerCase();
      };
    }
    return null;
  }
  
  public void addExtension(String extension) {
    if(extensions == null) {
      extensions = new Hashtable<String,FileFilter>(5);
    }
    extensions.put(extension.toLowerCase(), this);
    // Clears the cached description so the next getDescription call rebuilds it with the new
    // extension.
    fullDescription = null;
  }

  @Override
  public String getDescription() {
    if(fullDescription == null) {
      // With extensions csv and txt and the description Data, the text becomes "Data (.csv, txt)"
      // in Hashtable key order. Only the first key gets a dot, and the result is cached until
      // addExtension or setDescription runs.
      if(description == null || isShowingExtensions()) {
      	fullDescription = description==null ? "(" : description + " (";
      	Enumeration<String> extensionKeys = extensions.keys();
      	if(extensionKeys!=null) {
        	fullDescription += ("." + extensionKeys.nextElement());
        	while(extensionKeys.hasMoreElements()) {
      			fullDescription += ( ", " + extensionKeys.nextElement());
        	}
        }
        fullDescription += ")";
      } else {
        fullDescription = description;
      }
    }
    return fullDescription;
  }

  public void setDescription(String description) {
    this.description = description;
    fullDescription = null;
  }

  public boolean isShowingExtensions() {
    return showExtensions;
  }

}
