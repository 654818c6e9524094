/*
 * Caches ImageIcons by name, loading each one from a URL made by joining a base path and the name.
 */
package com.pelsavia.pvapplets.hogs;

import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * Allows cacheing of images
 */

public class ImageUtil
{
	protected Hashtable<String, ImageIcon> m_images;
	protected String m_imagesPath;

	public ImageUtil()
	{
		this(null);
	}

	public ImageUtil( String imagesPath )
	{
		m_images = new Hashtable<String, ImageIcon>();
		m_imagesPath = imagesPath;
	}

	public boolean addImage( String imagesPath, String imageName )
	{
		try
		{
			// Any exception here, such as a malformed URL, is printed, and false is returned
			// without caching anything.
			ImageIcon icon = new ImageIcon( new URL( imagesPath + imageName ) );

			// Adding the same name again replaces its cached icon.
			m_images.put( imageName, icon );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			return false;
		}

		return true;
	}

	public boolean addImage( String imageName )
	{
		return addImage( m_imagesPath, imageName );
	}

	public ImageIcon getImage( String imageName )
	{
		// Returns null for any name that was never added successfully.
		return m_images.get( imageName );
	}
}
