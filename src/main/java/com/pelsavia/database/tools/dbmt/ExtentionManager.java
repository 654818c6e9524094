package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.util.SimpleHandler;
import com.pelsavia.database.tools.dbmt.xml.util.extentions.nodes.ExtentionNode;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;
import com.pelsavia.database.tools.dbmti.xml.util.NodeLink;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;

/**
 * This class is the interface to the other classes in the DBMT for the Xml Data
 * extention mechanism.
 * <p>
 * It keeps the registered extention loaders, the listeners for loaded
 * extentions and the extention resources to be loaded.
 */
public class ExtentionManager
{
    /** The instance associated with this class */
    private static final ExtentionManager s_inst = new ExtentionManager();
    
    /** This is the map of names to loaders  */
    private final Map<String, ExtentionLoader> s_loaders = 
        new HashMap<String, ExtentionLoader>();
    
    /** These are the listeners for loading of ExtentionManager */
    private final Set<ExtentionLoadedListener> s_listeners =
        new HashSet<ExtentionLoadedListener>();
    
    /** This is the map of extension names to list of resources to load */
    private final Map< String, Collection<String>> m_extentionFiles;
    
    /** Constructs this class    */
    private ExtentionManager()
    {
        super();
        
        // Initialize the extension files.
        m_extentionFiles = new HashMap< String, Collection<String>>();
        
        // s_loaders is always empty at this point, so this loop never adds anything. Names are
        // added later by addExtentionResource or merge.
        for (String name : s_loaders.keySet())
        {
            m_extentionFiles.put(name, new HashSet<String>());
        }
    }
    
    
    /**
     * Returns the inst.
     * 
     * @return the inst 
     */
    public static ExtentionManager inst()
    {
        return s_inst;
    }


    /**
     * Loads the extention at the specified resource
     * 
     * @param resource - The resource to be loaded
     */
    public void loadExtention(String resource)
    {
        // Parses into a fresh manager so that listeners see only what this one resource added,
        // before it is merged into the singleton.
        final ExtentionManager extentionMgr = new ExtentionManager();
        
        try
        {
            ClassLoader loader = ClassLoader.getSystemClassLoader();
            InputStream stream = loader.getResourceAsStream(resource);
            
            if ( stream == null )
            {
                DBMTLogger.error(Channel.DEV, "Unable to find the resource "
                    + "(" + resource + ") for extention");
                
                return;
            }
    
            
            // Create a SaxParser and point it at the root element
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Turning off external entities stops the XML from pulling in outside files or URLs
            // while it is parsed.
            factory.setFeature(
                "http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature(
                "http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser parser;
            parser = factory.newSAXParser();
    
            // Parse each element for the specified root
            parser.parse(stream, new SimpleHandler(new NodeLink()
            {
                // Only elements named exactly "extention" are handled; any other element gets no
                // handler.
                public NodeHandler nextNode(String name, Attributes att)
                {
                    if ( name.equals("extention") )
                    {
                        return new ExtentionNode(extentionMgr, att);
                    }
                    
                    return null;
                }
                
                public String path()
                {
                    return "";
                }
            }));
        }
        catch (Throwable t)
        {
            // Catching Throwable lets a failed load still reach the notify and merge steps below,
            // with whatever was parsed before the error.
            DBMTLogger.error(Channel.USER, "Unable to load extention from "
                + resource + ": " + t);
            t.printStackTrace();
        }
        
        // Get the singleton to notify the extention loaded event
        inst().fireExtentionLoaded(extentionMgr);
        inst().merge(extentionMgr);
    }
    
    
    /**
     * Merges the specified ExtentionManager in with the this list of loaded
     * extentions.
     * 
     * @param extentionMgr - The added extention manager
     */
    private void merge(ExtentionManager extentionMgr)
    {
        for(Map.Entry< String, Collection<String> > ourEntry 
            : extentionMgr.m_extentionFiles.entrySet())
        {
            Collection<String> resources = 
                m_extentionFiles.get(ourEntry.getKey());
            
            if ( resources == null )
            {
                resources = new HashSet<String>();
                m_extentionFiles.put(ourEntry.getKey(), resources);
            }
            
            // The collections are sets, so a resource listed twice for the same extension is kept
            // once.
            resources.addAll(ourEntry.getValue());
        }
    }


    /**
     * Adds an extention resource to be loaded.
     * 
     * @param name - The name of the extension
     * @param resource - The added resource
     */
    public void addExtentionResource(String name, String resource)
    {
        Collection<String> extentionFiles = m_extentionFiles.get(name);
        
        if ( extentionFiles == null )
        {
            extentionFiles = new HashSet<String>();
            m_extentionFiles.put(name, extentionFiles);
        }
        
        extentionFiles.add(resource);
    }
    
    
    /**
     * Returns the resources for the specified extension.
     * 
     * @param name - The name of the extension
     * @return Iterable that loops over all the resources for the specified
     *      extension.
     */
    public Collection<String> getExtentionResources(String name)
    {
        Collection<String> extentionFiles = m_extentionFiles.get(name);
        
        if ( extentionFiles != null )
        {
            // Returns the live internal set, so a caller that changes it changes the manager's
            // state.
            return extentionFiles;
        }
        
        return new ArrayList<String>();
    }
    
    
    /**
     * Returns the loader associated with the specified name.
     * 
     * @param name - The name of the loader
     * @return The loader that has been previously registered using the name.
     *      <code>null</code> will be returned if there is none.
     */
    public ExtentionLoader findLoader(String name)
    {
        return s_loaders.get(name);
    }
    
    
    /**
     * Adds the loader with the specified name.
     * 
     * @param name - The name of the loader
     * @param loader - The loader itself
     */
    public void addLoader(String name, ExtentionLoader loader)
    {
        // The first loader registered under a name is kept; later ones are logged and dropped.
        if ( s_loaders.keySet().contains(name) )
        {
            DBMTLogger.error(Channel.DEV, "Extention " + name 
                + " already exists");
            
            return;
        }
        
        s_loaders.put(name, loader);
    }


    /**
     * Fires the loaded events
     * 
     * @param extentionMgr - The extention manager that was created from
     *      loading the extension.
     */
    public synchronized void fireExtentionLoaded(ExtentionManager extentionMgr)
    {
        // Iterates the live listener set. If a listener adds a listener on this same thread, the
        // iterator can fail.
        for(ExtentionLoadedListener listener : s_listeners)
        {
            listener.onExtentionLoaded(extentionMgr);
        }
    }


    /**
     * Adds a listener to the ExtentionManager loading event
     * 
     * @param listener - The listener to add to the events
     */
    public synchronized void addListener(ExtentionLoadedListener listener)
    {
        if ( !s_listeners.contains(listener) )
        {
            s_listeners.add(listener);
        }
    }

}
