package com.pelsavia.pvapplets.common.columnTypes;

/**
 *  Provide a class to represent an "image link".
 */
public class ImageLink
{
    private String m_image;

    public ImageLink( String image )
    {
        // The image string is stored as given; null is accepted and returned unchanged by
        // getImage.
        m_image = image;
    }

    public String getImage()
    {
        return m_image;
    }

    public void setImage( String image )
    {
        m_image = image;
    }
}
