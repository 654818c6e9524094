/*
 * Builds a MenuDefinition from an XML menu resource. loadFromResource opens the resource through
 * the system class loader and runs a SAX parse in which SimpleHandler asks a NodeLink for a
 * handler for each element. The root link hands the top-level "menu" element to a MenuNode, which
 * fills the definition.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.gui.MenuDefinition;
import com.pelsavia.database.tools.dbmt.xml.MenuActionMap;
import com.pelsavia.database.tools.dbmt.xml.util.SimpleHandler;
import com.pelsavia.database.tools.dbmt.xml.util.menu.nodes.MenuNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;
import com.pelsavia.database.tools.dbmti.xml.util.NodeLink;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;

public class MenuLoader
{
	public MenuLoader()
	{
		
	}
	
	public MenuDefinition loadFromResource(
		final String 				resource)
	{
		// Created before parsing so that a definition is returned on every path. When the resource
		// is missing or the parse fails, the caller gets it empty or only partly filled, and the
		// error is logged rather than thrown.
		final MenuDefinition menu = new MenuDefinition(MenuActionMap.inst());
		
		try
		{
			// Obtain a new instance of a SAXParserFactory.
			final SAXParserFactory factory = SAXParserFactory.newInstance();
			
			final SAXParser        parser  = factory.newSAXParser();
			final InputStream inputStream = ClassLoader.getSystemClassLoader().getResourceAsStream(resource);

			if (inputStream == null)
			{
				// TODO: Localize Strings
				DBMTLogger.error(Channel.DEV, "Unable to find the resource (" + resource + ") from property " + resource);
			}
			else
			{
				// Parse the supplied input stream
					
				final SimpleHandler simpleHandler = new SimpleHandler(getRootHandler(menu));
				parser.parse(inputStream, simpleHandler);
			}
		}
		catch (final Throwable t)
		{
			// TODO: Localize Strings
			DBMTLogger.error(Channel.USER, "Unable to load menu from " + resource + ": " + t);
			t.printStackTrace();			
		}
		
		return menu;
	}	
	
    private static NodeLink getRootHandler(
       final MenuDefinition		   menuDef)
    {
        return new NodeLink()
        {
            public NodeHandler nextNode(String elementName, Attributes attrs)
            {
                // Only a "menu" root is recognised; returning null for any other name leaves that
                // element without a handler.
                if (elementName.equals("menu"))
                    return new MenuNode(menuDef, attrs);
                
                return null;
            }

            public String path()
            {
                // The root link sits above every element, so its path is empty.
                return "";
            }
        };
    }	
}
