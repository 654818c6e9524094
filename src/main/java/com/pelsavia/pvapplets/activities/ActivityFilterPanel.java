/*
 * A custom filter panel for activities that builds the generic panel and then installs an
 * activity-specific data loader. That loader supplies the field types, pickers and operand lists.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.bo.support.Formatter;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.activities.common.CustomFilterPanel;
import com.pelsavia.pvapplets.common.AbstractContext;

import java.awt.event.ActionListener;
import java.util.List;
import java.util.Properties;

public class ActivityFilterPanel extends CustomFilterPanel
{    
	private static final long serialVersionUID = -7793984468834447295L;

    public ActivityFilterPanel(final AbstractContext context, 
                                final int panelCount,
                                final List<ItemGroup> fieldList,
                                final ActionListener listener, 
                                final Properties customProperties,
                                final Formatter formatter)
    {
        super(context, panelCount, fieldList, listener, customProperties, formatter);
        // Assigned after super() returns, so anything the superclass constructor does runs before
        // this loader exists.
        m_customFilterDataLoader = new ActivityFilterDataLoader(context);        
    }
}
