/*
 * Parses a small action and wizard XML with SAX through SimpleHandler, whose NodeLink answers a
 * ContextNode that prints generated properties into memory. The context knows a login template
 * with one field, user. Page p1 remaps that field to id owner and title Owner, while page p2
 * references the template unchanged. The printed properties are loaded back to check that p1's
 * remap did not alter the template that p2 uses.
 */
package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import static org.junit.Assert.*;

import com.pelsavia.database.tools.dbmt.xml.util.SimpleHandler;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.Identification;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;
import com.pelsavia.database.tools.dbmti.xml.util.NodeLink;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;

public class RemapNodeTest {
    @Test
    public void remapOnOnePageLeavesTheTemplateOfTheNextPageAsDefined() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush is on, so everything printed is already in the byte array when it is read
        // back.
        final PrintStream out = new PrintStream(bytes, true);
        final Map<String, Identification> login = new HashMap<String, Identification>();
        // This is the template's only field, keyed by user.
        login.put("user", new Identification("User", "The user", 'U'));
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(
            "<context type='java.lang.String'><action id='a' title='A'><wizard start='p1' title='W'>"
            + "<page id='p1' title='P1'><reference id='login'><remap id='user'><value id='id' value='owner'/>"
            + "<value id='title' value='Owner'/></remap></reference></page>"
            + "<page id='p2' title='P2'><reference id='login'/></page></wizard></action></context>")),
            new SimpleHandler(new NodeLink() {
                // Each call answers a new ContextNode that carries the login template under the id
                // login.
                public NodeHandler nextNode(String name, Attributes attrs) {
                    ContextNode context = new ContextNode(attrs, out);
                    context.addTemplateIds(Collections.singletonMap("login", login));
                    return context;
                }
                public String path() { return ""; }
            }));
        // Properties.load parses what the context printed, so keys can be looked up by name.
        Properties p = new Properties();
        p.load(new ByteArrayInputStream(bytes.toByteArray()));
        // On p1 the field appears under its remapped id owner, with the remapped title.
        assertEquals("Owner", p.getProperty("action.String.a.wiz.page.p1.fld.owner.name"));
        // On p2 the field keeps the template's own id user and title User.
        assertEquals("User", p.getProperty("action.String.a.wiz.page.p2.fld.user.name"));
        // There is no owner key on p2, so the remap stayed on p1.
        assertNull(p.getProperty("action.String.a.wiz.page.p2.fld.owner.name"));
    }
}
