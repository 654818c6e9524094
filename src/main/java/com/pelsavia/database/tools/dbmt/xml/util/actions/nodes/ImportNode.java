/*
 * Handles an import element under a context by parsing a separate XML resource during onStart. The
 * resource is found by its "location" attribute through the system class loader and parsed with a
 * fresh SAX parser. Its top-level "templateset" elements go to TemplateSetNode handlers, which
 * share the context's action manager through TemplateHandlerRoot.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.util.SimpleHandler;
import com.pelsavia.database.tools.dbmt.xml.util.SubNode;
import com.pelsavia.database.tools.dbmt.xml.util.templates.TemplateSetNode;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;
import com.pelsavia.database.tools.dbmti.xml.util.NodeLink;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * ImportNode handles imports of context XML files that aren't associated with a wizard
 *
 */
public class ImportNode extends SubNode<ContextNode> {
    
    /**
     * Acts as the root link for the imported document. Only "templateset" elements get a handler,
     * any other top-level element yields null, and the root path is the empty string.
     */
    public class TemplateHandlerRoot implements NodeLink {
        public TemplateHandlerRoot(ActionLogicManager actionMgr) {
            m_actionMgr = actionMgr;
        }

        public NodeHandler nextNode(String elementName, Attributes attribs) {
            if (elementName.equals("templateset")) {
                return new TemplateSetNode(m_actionMgr);
            }
            
            return null;
        }

        public String path() {
            return "";
        }

        public final ActionLogicManager getActionMgr() {
            return m_actionMgr;
        }
        
        private final ActionLogicManager m_actionMgr;
    }

    public ImportNode(ContextNode tci, Attributes attrs) {
        super(tci, "context", attrs);
        
        // Read once at construction; onStart later uses it as the class loader resource name.
        m_location = attrs.getValue("location");
    }
    
    public final String getLocation() {
        return m_location;
    }
    
    @Override
    public void onStart() throws SAXException {
        // read the actual source file and start handling it
        InputStream contextStream = ClassLoader.getSystemClassLoader().getResourceAsStream(getLocation());
        // A missing resource is logged on the developer channel and then fails the surrounding
        // parse with a SAXException, so a bad location stops loading instead of being skipped.
        if (contextStream == null) {
            DBMTLogger.error(Channel.DEV, "Unable to find the resource " + getLocation());
            throw new SAXException("Unable to find resource " + getLocation());
        }
        try {
            // there is a non-standard tag to the file structure - a set of templatesets may follow the context
            // element. 
            SAXParserFactory saxFactory = SAXParserFactory.newInstance();
            // external entities are never resolved
            saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser parser = saxFactory.newSAXParser();
            // The imported file is parsed synchronously inside onStart, so its templatesets are
            // registered before the outer parser moves past this element.
            parser.parse(contextStream, new SimpleHandler(new TemplateHandlerRoot(getParent().getActionManager())));
        } catch (ParserConfigurationException pce) {
            // Parser configuration and I/O errors are wrapped in SAXException so they surface
            // through the outer parser's error path.
            throw new SAXException(pce);
        } catch (IOException e) {
            throw new SAXException(e);
        }
    }
    
    private final String m_location;
}
