/*
 * Chooses an icon for a model object by walking its class hierarchy until it reaches a class or
 * interface registered in a static map of resolvers, then asking that resolver for the icon.
 * Server entries get a connected or an unconnected image depending on the object's state, database
 * entries get one fixed image, and anything unmatched gets a shared default icon. Each image is
 * loaded once, when the class or its resolver is created.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Maps data types to icons that can show them in a panel or tree 
 */
public class TypeToImageMap {
    
    /**
     * Static fields initialise in the order written, so the map exists before the default icon and
     * before any lookup. Each resolver's type parameter matches its key.
     */
    private static Map<Class, IconResolver> s_iconMap = createIconMap();
    private static Icon s_defaultIcon = getDefaultIcon();

    private static Map<Class, IconResolver> createIconMap()
    {
        Map<Class, IconResolver> result = new HashMap<Class, IconResolver>();
        
        result.put(ServerInfo.class, new ServerIconResolver());
        result.put(DatabaseInfo.class, new DatabaseIconResolver());
        
        return result;
    }

    /**
     * A null element throws NullPointerException here.
     */
    public static Class getClassForObject(Object element)
    {
        return getClassForClass(element.getClass());
    }
    
    /**
     * Tests each class from the given one upward, together with the interfaces that class declares
     * directly, and returns the first one that is a key. Interfaces reached only through other
     * interfaces are never tested. Object.class is returned when nothing matches; it is not a key,
     * so getIconForObject then uses the default icon.
     */
    public static Class getClassForClass(Class startClass)
    {
        Class currClass = startClass;
        
        //Check all base classes to try and get image
        while (currClass != null)
        {
            if(s_iconMap.containsKey(currClass))
            {
                return currClass;
            }
            
            for (Class interfaceClass : currClass.getInterfaces())
            {
                if(s_iconMap.containsKey(interfaceClass))
                {
                    return interfaceClass;
                }
            }
            
            currClass = currClass.getSuperclass();
        }
        
        return Object.class;
    }
    
    public static Icon getIconForObject(Object element)
    {
        Class cls = getClassForObject(element);
        
        IconResolver res = s_iconMap.get(cls);
        
        if(res == null)
        {
            return s_defaultIcon;
        }
        else
        {
            return res.getIconForObject(element);
        }
    }

    private static synchronized Icon getDefaultIcon() {
        return new ImageIcon(ClassLoader.getSystemResource("com/pelsavia/database/tools/dbmt/gui/DBMTApplicationIcon16x16.png"));
    }

    private abstract static class IconResolver<T>
    {
        public final Icon getIconForObject(Object element)
        {
            // The cast is unchecked because of erasure. It holds because a resolver is only used
            // for an element matched against that resolver's own key.
            return getIconForTypedObject((T) element);
        }

        protected abstract Icon getIconForTypedObject(T element);
    }

    private static class ServerIconResolver extends IconResolver<ServerInfo>
    {
        private final Icon m_unconnectedIcon = new ImageIcon(ClassLoader.getSystemResource("com/pelsavia/database/tools/dbmt/gui/TreeNodeDBServer.png"));
        private final Icon m_connectedIcon = new ImageIcon(ClassLoader.getSystemResource("com/pelsavia/database/tools/dbmt/gui/TreeNodeDBServerConnected.png"));

        @Override
        protected Icon getIconForTypedObject(ServerInfo element) {
            if(element.isConnected())
            {
                return m_connectedIcon;
            }
            else
            {
                return m_unconnectedIcon;
            }
        }
    }

    private static class DatabaseIconResolver extends IconResolver<DatabaseInfo>
    {
        Icon m_databaseIcon = new ImageIcon(ClassLoader.getSystemResource("com/pelsavia/database/tools/dbmt/gui/TreeNodeServer.png"));
        
        @Override
        protected Icon getIconForTypedObject(DatabaseInfo element) {
            return m_databaseIcon;
        }
    }
}
