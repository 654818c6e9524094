package com.pelsavia.jpeg2k.support;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Images by key, read from a base folder or URL, else from the images folder beside this package on
 * the class path. A missing image is a blank 16 by 16 placeholder.
 */
public class ImageLoader {
  private final Component owner;
  private final String base;
  /**
   * Maps keys to file names registered by add; a key never added gives no URL.
   */
  private final Map<String, String> files = new HashMap<String, String>();
  /**
   * Placeholders are cached too, so a missing file is looked up only once per key.
   */
  private final Map<String, Image> cache = new HashMap<String, Image>();

  public ImageLoader(Component owner, String base) {
    this.owner = owner;
    this.base = base;
  }

  public void add(String key, String file) { files.put(key, file); }

  public URL getResource(String key) {
    String f = files.get(key);
    if (f == null) return null;
    try {
      // A base containing :// is a URL prefix joined without a separator, so it must end in its
      // own slash. Otherwise the base is a folder, used only when the file exists there.
      URL u = base.contains("://") ? new URL(base + f) : new File(base, f).exists() ? new File(base, f).toURI().toURL() : null;
      // The class path is tried only when the folder holds no such file.
      return u != null ? u : ImageLoader.class.getResource("/com/pelsavia/jpeg2k/images/" + f);
    } catch (Exception e) {
      Messages.logError(e);
      return null;
    }
  }

  /**
   * Synchronized, so two callers for one key load and cache it once.
   */
  public synchronized Image getImage(String key) {
    Image i = cache.get(key);
    if (i == null) {
      URL u = getResource(key);
      i = u == null ? null : new ImageIcon(u).getImage();
      // A width of 0 or less means the image did not load, so it is replaced by the blank 16 by 16
      // image.
      if (i == null || i.getWidth(owner) <= 0) i = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
      cache.put(key, i);
    }
    return i;
  }

  /** Gives every row of a table's first column the same icon. */
  public com.pelsavia.jpeg2k.controls.IconProvider getColumns(final String key) {
    return new com.pelsavia.jpeg2k.controls.IconProvider() {
      // The row is ignored; every row gets the icon for key.
      public javax.swing.Icon getIcon(int row) { return ImageLoader.this.getIcon(key); }
    };
  }

  public Image loadImage(String key) { return getImage(key); }

  /**
   * A new ImageIcon around the cached image on each call.
   */
  public ImageIcon getIcon(String key) { return new ImageIcon(getImage(key)); }
}
