package com.pelsavia.pvapplets.common.util;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Utility to obtain Image objects for use by client-side UI components.
 */
public final class ImageIconFactory
{
    /**
     * Created eagerly; setInstance can replace it, but reads are not synchronized.
     */
    private static ImageIconFactory s_instance = new ImageIconFactory();

    private ImageIconFactory()
    {
    }

    /**
     * Returns the singleton instance of the image icon factory.
     * @return ImageIconFactory
     */
    public static ImageIconFactory getInstance()
    {
        return s_instance;
    }

    /**
     * Set singleton instance
     */
    public static synchronized void setInstance(ImageIconFactory instance)
    {
        // A null instance is ignored, so getInstance never returns null.
        if (instance != null)
        {
            s_instance = instance;
        }
    }

    /**
     * Returns an image icon for the given image name.
     * @param name The file name of the image.
     * @return Icon
     */
    public Icon getImageIcon(String name)
    {
        if (name != null)
        {
            try
            {
                // The icon is loaded from the /icons/ folder on the classpath. A missing resource
                // gives a null URL, which ImageIcon rejects with an exception caught below.
                return new ImageIcon(ImageIconFactory.class.getResource(
                    "/" + "icons" + "/" + name));
            }
            catch (RuntimeException e)
            {
                System.out.println("Missing icon:" + name);
                return null;
            }
        }
        return null;
    }

    /**
     * Obtains an Image object with the specified name.
     * @param  imageName The name of the image.
     * @return The Image object if it could be found. 
     * If no Image was found under the expected location with that name, null is returned.
     */
    public Image getImage(String imageName)
    {
        // The cast assumes getImageIcon returns an ImageIcon, which a subclass could break.
        ImageIcon icon = (ImageIcon) getImageIcon(imageName);
        return icon != null ? icon.getImage() : null;
    }

}
