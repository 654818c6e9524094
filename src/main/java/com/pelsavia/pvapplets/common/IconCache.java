package com.pelsavia.pvapplets.common;

import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Caches icons loaded from URLs, keyed by icon name.
 */
public class IconCache
{
  /**
   * The cache key is the icon name only, so the same name under a different base URL returns the
   * first icon cached.
   */
  private Map<String,ImageIcon> m_imageCache;

  private static IconCache s_instance;

  /**
   * Create an IconCache with an empty cache.
   */
  private IconCache()
  {
    m_imageCache = new HashMap<String,ImageIcon>();
  }

  /**
     * Returns the single instance of the IconCache.
     *
     * @return The IconCache.
     */
  public static IconCache getInstance()
  {
    // Check if an instance has already been created.
    if (s_instance == null)
    {
      // Double-checked creation. The field is not volatile, and getIcon itself is not
      // synchronized.
      synchronized (IconCache.class)
      {
        if (s_instance == null)
        {
          s_instance = new IconCache();
        }
      }
    }

    return s_instance;
  }

  /**
     * Retrieves the specified image from a specified URL.
     *
     * @param imageURL The URL where the image resides.
     * @param iconName The filename of the image.
     * @return The ImageIcon.
     * @throws MalformedURLException
     */
  public ImageIcon getIcon(URL imageURL, String iconName) throws MalformedURLException
  {
    ImageIcon img;
    if ((img = m_imageCache.get(iconName)) == null)
    {
      // The base URL is joined to the name by plain string concatenation, so it must end with a
      // separator.
      String iconURL = imageURL.toString() + iconName;
      img = new ImageIcon(Toolkit.getDefaultToolkit().createImage(new URL(iconURL)));
      m_imageCache.put(iconName, img);
    }

    return img;
  }
}
