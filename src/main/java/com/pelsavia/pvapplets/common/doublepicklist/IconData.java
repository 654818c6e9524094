/*
 * Bundles an icon, a displayed value and extra user data; toString delegates to m_data, which must
 * therefore be non-null whenever it is shown.
 */
package com.pelsavia.pvapplets.common.doublepicklist;

import javax.swing.ImageIcon;

public class IconData
{
    public IconData(ImageIcon icon, Object data, Object userData)
    {
    	this.m_icon = icon;
    	this.m_data  = data;
    	this.m_userData = userData;
    }
    
    public String toString() {
    	return m_data.toString();
    }	
    	
    public ImageIcon    m_icon;
    public Object       m_data;
    public Object       m_userData;
}
