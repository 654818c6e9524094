/*
 * Builds layout specs from layout XML as a SAX handler, filling two caller-owned maps. One maps a
 * wizard action to its page-id-to-spec map, the other maps a dialog action to its spec. A wizard
 * or dialog start records its action and optional size. A page or dialog start opens a fresh
 * from-to name map that nested map elements fill. The matching end element turns this state into a
 * GUILayoutSpec with a newly created layout object. The state lives in single fields, so a nested
 * wizard or dialog would overwrite the outer one's action.
 */
package com.pelsavia.database.tools.dbmt.gui.dialogs;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.MissingRequiredAttributeException;
import com.pelsavia.database.tools.dbmt.gui.GuiWizardRunner;
import com.pelsavia.database.tools.dbmt.gui.PageLayoutLogic;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses a GUILayoutSpec into memory
 */
public class GUIInteractorXMLParserHandler extends DefaultHandler
{
    private final Map<String, Map<String, GUILayoutSpec>> m_wizMap;
    private final Map<String, GUILayoutSpec> m_dlgMap;
    
    /**
     * Page specs of the wizard currently open, keyed by page id.
     */
    private Map<String, GUILayoutSpec> m_activePageMap;
    private String m_activeAction;
    private String m_activeClassName;
    private String m_activePageId;
    /**
     * Raw size text such as "640x480". Pages read the enclosing wizard's value, so all pages of
     * one wizard share its size.
     */
    private String m_size;
    
    private Map<String, String> m_activeNameMap;
    
    public GUIInteractorXMLParserHandler(Map<String, Map<String, GUILayoutSpec>> wizMap, Map<String, GUILayoutSpec> dlgMap)
    {
        m_wizMap = wizMap;
        m_dlgMap = dlgMap;
    }
    
    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        try
        {
            // Element names compare case-sensitively; layout and unknown elements fall through
            // with no effect.
            if(Elem.WIZARD.equals(qName))
            {
                m_activePageMap = new HashMap<String, GUILayoutSpec>();
                m_activeAction = GUIInteractorXMLParserHandler.Attr.ACTION.value(attributes);
                m_size = Attr.SIZE.value(attributes, null);
            }
            else if(Elem.DIALOG.equals(qName))
            {
                m_activeAction = GUIInteractorXMLParserHandler.Attr.ACTION.value(attributes);
                m_activeClassName = GUIInteractorXMLParserHandler.Attr.CLASS.value(attributes);
                m_activeNameMap = new HashMap<String, String>();
                m_size = Attr.SIZE.value(attributes, null);
            }
            else if(Elem.PAGE.equals(qName))
            {
                m_activePageId = GUIInteractorXMLParserHandler.Attr.ID.value(attributes);
                m_activeClassName = GUIInteractorXMLParserHandler.Attr.CLASS.value(attributes);
                m_activeNameMap = new HashMap<String, String>();
            }
            else if(Elem.MAP.equals(qName))
            {
                // With no page or dialog open, the name map is null and this throws
                // NullPointerException. A repeated from key keeps the last to value.
                m_activeNameMap.put(GUIInteractorXMLParserHandler.Attr.FROM.value(attributes), GUIInteractorXMLParserHandler.Attr.TO.value(attributes));
            }
        }
        catch(MissingRequiredAttributeException ex)
        {
            // A missing required attribute is logged and rethrown as SAXException, which stops
            // parsing.
            DBMTLogger.error(Channel.DEV, "Required attribute " + ex.getAttribute() + " missing on element " + qName);
            throw new SAXException("Required attribute " + ex.getAttribute() + " missing on element " + qName); // rethrow as SAXException
        }
        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);
        
        if(Elem.WIZARD.equals(qName))
        {
            // A later wizard with the same action replaces the earlier one, as do repeated dialog
            // actions and repeated page ids below.
            m_wizMap.put(m_activeAction, m_activePageMap);
            
            m_activeAction = null;
            m_size = null;
        }
        else if(Elem.DIALOG.equals(qName))
        {
            Map<String, String> map = new HashMap<String, String>();
            
            map.putAll(m_activeNameMap);
            
            GUILayoutSpec spec = new GUILayoutSpec(createLayoutClass(m_activeClassName, m_activeAction), map);
            spec.setSize(parseDimension(m_size));
            
            m_dlgMap.put(m_activeAction, spec);
            
            m_activeAction = null;
            m_activeNameMap = null;
            m_size = null;
        }
        else if(Elem.PAGE.equals(qName))
        {
            Map<String, String> map = new HashMap<String, String>();
            
            map.putAll(m_activeNameMap);
            
            // Layout errors on a page are reported under the enclosing wizard's action, which
            // stays set until the wizard ends.
            GUILayoutSpec spec = new GUILayoutSpec(createLayoutClass(m_activeClassName, m_activeAction), map);
            spec.setSize(parseDimension(m_size));
            
            m_activePageMap.put(m_activePageId, spec);
            
            m_activePageId = null;
            m_activeNameMap = null;
        }
    }
    
    private Dimension parseDimension(String value)
    {
        if(value == null)
        {
            return null;
        }
        
        // Splits on lower-case x only. "640x480" gives Dimension(640, 480) and "1x2x3" ignores the
        // third token. "640X480" and "640" lack a second token, and "abcx5" fails to parse. Each
        // failure is logged and yields null, meaning no size.
        StringTokenizer tokenizer = new StringTokenizer(value, "x");
        try
        {
            String widthStr = tokenizer.nextToken();
            String heightStr = tokenizer.nextToken();
            
            return new Dimension(Integer.parseInt(widthStr), Integer.parseInt(heightStr));
        }
        catch(Throwable e)
        {
            DBMTLogger.error(Channel.DEV, "Unable to parser size string " + value);
            return null;
        }
    }
    
    /**
     * Loads the class by fully qualified name and creates it through its no-argument constructor,
     * so each spec gets its own instance. A class that is missing, cannot be instantiated, is
     * inaccessible or is not a PageLayoutLogic is logged as a user message and replaced by the
     * shared default layout. An exception thrown inside the constructor itself is not caught here.
     */
    private PageLayoutLogic createLayoutClass(String layoutClassString, String action)
    {
        Class cls = null;
        
        try 
        {
            cls = Class.forName(layoutClassString);
        }
        catch (ClassNotFoundException e)
        {
            DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.layout.error.classnotfound", new String[] { layoutClassString, action }));
            
            return GuiWizardRunner.DEFAULT_LAYOUT;
        }
        
        Object obj = null;
        
        try 
        {
            obj = cls.newInstance();
        } 
        catch (InstantiationException e) 
        {
            DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.layout.error.cantinstantiate", new String[] { layoutClassString, action }));
            
            return GuiWizardRunner.DEFAULT_LAYOUT;
        } 
        catch (IllegalAccessException e) 
        {
            DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.layout.error.illegalaccess", new String[] { layoutClassString, action }));
            
            return GuiWizardRunner.DEFAULT_LAYOUT;
        }
       
        if(obj instanceof PageLayoutLogic)
        {
            return (PageLayoutLogic) obj;
        }
        else
        {
            DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.layout.error.notasubclass", new String[] { layoutClassString, PageLayoutLogic.class.getSimpleName(), action }));
            
            return GuiWizardRunner.DEFAULT_LAYOUT;
        }
    }

    private enum Elem
    {
        LAYOUT("layout"),
        WIZARD("wizard"),
        PAGE("page"),
        DIALOG("dialog"),
        MAP("map");
        
        private final String m_string;

        private Elem(String value)
        {
            m_string = value;
        }

        /**
         * Overloads rather than overrides Object.equals, so it is only chosen when the argument is
         * typed as String.
         */
        public boolean equals(String value)
        {
            return m_string.equals(value);
        }
    }
    
    private enum Attr
    {
        ACTION("action"),
        ID("id"),
        CLASS("class"),
        FROM("from"),
        TO("to"),
        SIZE("size");
        
        private final String m_string;
        
        private Attr(String value)
        {
            m_string = value;
        }
        
        /**
         * Required form: an absent attribute throws MissingRequiredAttributeException with its
         * name, which startElement turns into a SAXException.
         */
        public String value(Attributes attributes) throws MissingRequiredAttributeException
        {
            String result =  attributes.getValue(m_string);
            
            if(result == null)
            {
                throw new MissingRequiredAttributeException(m_string);
            }
            else
            {
                return result;
            }
        }
        
        /**
         * Optional form: returns the given default when the attribute is absent.
         */
        public String value(Attributes attributes, String defaultValue)
        {
            String result =  attributes.getValue(m_string);
            
            if(result == null)
            {
                return defaultValue;
            }
            else
            {
                return result;
            }
        }
    }
}
