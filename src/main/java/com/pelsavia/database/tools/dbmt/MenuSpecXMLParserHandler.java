/*
 * Turns a menu specification XML into the tree held by a MenuSpec, acting as a SAX handler. Each
 * submenu element becomes a decorated action set that is appended to the current parent and then
 * pushed onto a stack. Each item becomes a decorated action object appended to the current parent.
 * endElement pops the stack at the close of a submenu. The stack of ids also forms the property
 * keys used for names and descriptions, so nesting decides each key.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.tools.dbmt.gui.MenuSpec;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses the menu specification file for the DBMT tool.
 */
public class MenuSpecXMLParserHandler extends DefaultHandler
{
	public static final String ELEM_MENU		    	= "menu";
	public static final String ELEM_SUBMENU		= "submenu";
    	public static final String ELEM_ITEM			= "item";
    	
	public static final String ATTR_ID			= "id";
	public static final String ATTR_TITLE			= "title";
	public static final String ATTR_DESC			= "desc";
	
	public static final String ATTR_CLASS			= "class";
	public static final String ATTR_ACTION			= "action";	

    private final MenuSpec m_menuSpec;
    private final List<MenuSpec.DecoratedObject> m_topLevelObjects;
    /**
     * Kept parallel to m_nameStack: both are pushed and popped together, so they always hold the
     * same count, one entry per open submenu.
     */
    private final List<MenuSpec.DecoratedActionSet> m_nodeStack = 
        new ArrayList<MenuSpec.DecoratedActionSet>();
    private final List<String> m_nameStack = new ArrayList<String>();
                                
	public MenuSpecXMLParserHandler(
	   final MenuSpec		nm)
	{
	    m_menuSpec = nm;
	    m_topLevelObjects = m_menuSpec.getTopLevelEntries();
	}
	
	/**
	 * Returns the list that new entries go into: the children of the innermost open submenu, or
	 * the top-level entries when no submenu is open.
	 */
	public List<MenuSpec.DecoratedObject> currentNode()
	{
	    if(m_nodeStack.isEmpty())
	    {
	        return m_topLevelObjects;
	    }
	    else
	    {
	        return m_nodeStack.get(m_nodeStack.size() - 1).getSubObjects();
	    }
	}
	
	private void push(
	   final String                  name,
	   final MenuSpec.DecoratedActionSet node)
	{
	    m_nameStack.add(name);
	    m_nodeStack.add(node);
	}
	
	private void pop()
	{
            m_nameStack.remove(m_nameStack.size() - 1);
	    m_nodeStack.remove(m_nodeStack.size() - 1);
	}
	
	private String getPropertyPath()
	{
           // Example: with submenus "file" then "recent" open, the path is "menu.file.recent";
           // with none open, it is just "menu".
           final StringBuffer sb = new StringBuffer("menu");
           for(final String n : m_nameStack)
           {
               sb.append("." + n);
           }
           return sb.toString();
	}
        private String getItemNameProperty(final String id)
        {
            return getPropertyPath() + ".item." + id + ".name"; 
        }
        private String getItemDescProperty(final String id)
        {
            return getPropertyPath() + ".item." + id + ".desc"; 
        }
        private String getMenuNameProperty(final String id)
        {
            return getPropertyPath() + "." + id + ".name"; 
        }
        private String getMenuDescProperty(final String id)
        {
            return getPropertyPath() + "." + id + ".desc"; 
        }
	
        public void startElement(
           final String     uri, 
           final String     localName,
           final String     qName, 
           final Attributes attributes) 
        throws SAXException
        {
            final String id = attributes.getValue(ATTR_ID);
            if(qName.equals(ELEM_MENU))
            {
            }
            else if(qName.equals(ELEM_SUBMENU))
            {
                // Keys are built before push, so a submenu's own key sits under its parent's path.
                // A top-level submenu "file" gets "menu.file.name", and an item "open" inside it
                // gets "menu.file.item.open.name".
                final MenuSpec.DecoratedActionSet node = 
                    m_menuSpec.createDecoratedActionSet(
                        getMenuNameProperty(id),
                        getMenuDescProperty(id),
                        new ArrayList<MenuSpec.DecoratedObject>());
                // Adding the node to its parent before push makes it the current node only after
                // it is placed, so later children go inside it.
                currentNode().add(node);
                push(attributes.getValue(ATTR_ID), node);
            }
            else if(qName.equals(ELEM_ITEM))
            {
                final String actionClass = attributes.getValue(ATTR_ACTION);
                final MenuSpec.DecoratedActionObject obj =
                    m_menuSpec.createDecoratedActionObject(
                        getItemNameProperty(id),
                        getItemDescProperty(id),
                        actionClass);
                currentNode().add(obj);
            }
            super.startElement(uri, localName, qName, attributes);
        }
                
        public void endElement(
           final String      uri, 
           final String      localName,
           final String      qName) 
        throws SAXException
        {
            // Only submenu pushes, so only submenu pops; the ends of menu and item leave the
            // stacks alone, and SAX's element nesting keeps pushes and pops matched.
            if(qName.equals(ELEM_SUBMENU))
            {
                pop();
            }
        }
}
