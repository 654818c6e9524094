package com.pelsavia.infr.admin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclass of FolderNode used as the slug node, carrying a version
 * attribute and a factory flag.
 */
public class AdminNodeSlug extends FolderNode
{
	/**
	 * Fixed at construction and never changed.
	 */
	private final boolean factory;
	
  /**
   * Construct a new slug tree node
   * @param factory true for factory settings
   * @param version  the version number of the tree
   */
  public AdminNodeSlug(boolean factory, String version)
  {
    super();
    this.factory = factory;
    Map<String, String> atts = new HashMap<String, String>();
    atts.put("version", version);
    // The attribute map holds only version, and it replaces any attributes the parent constructor
    // may have set.
    setAttributes(atts);
  }
  
  /**
   * Returns true if factory or false for regular settings
   */
  public boolean isFactory()
  {
    return factory;
  }
}
