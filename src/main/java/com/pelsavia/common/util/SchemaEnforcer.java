/*
 * Builds maps of the schema's top-level element, complexType and group declarations by name, then
 * walks the configuration document from its root, matching each element to its declaration. For
 * each element it gathers the declared attributes and child declarations, flattening sequences,
 * choices, groups and type extensions. It then detaches all child elements and appends them again
 * in declared order, adding missing required ones and recursing into each with its declaration.
 */
package com.pelsavia.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Makes a configuration document follow its XML schema: child elements the schema does not declare
 * are dropped, required ones that are missing are added with their default or fixed text, children
 * are put in the declared order, and attributes with a default or fixed value are filled in.
 * Names are matched without prefixes, so both documents may be parsed without namespaces.
 */
public class SchemaEnforcer
{
    private final Document config;
    private final Map<String, Element> elements = new HashMap<String, Element>();
    private final Map<String, Element> types = new HashMap<String, Element>();
    private final Map<String, Element> groups = new HashMap<String, Element>();

    public SchemaEnforcer(Document config, Document xsd)
    {
        this.config = config;
        // Only direct children of the schema root are registered, so nested anonymous complexTypes
        // are found only through complexType(decl); a name declared twice keeps the later
        // declaration.
        for (Node n = xsd.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element)
            {
                Element e = (Element) n;
                if ("element".equals(local(e.getNodeName())))
                    elements.put(e.getAttribute("name"), e);
                else if ("complexType".equals(local(e.getNodeName())))
                    types.put(e.getAttribute("name"), e);
                else if ("group".equals(local(e.getNodeName())))
                    groups.put(e.getAttribute("name"), e);
            }
        }
    }

    /** @return the configuration document, changed in place. */
    public Document enforce()
    {
        Element root = config.getDocumentElement();
        // A root whose name has no top-level declaration is left untouched.
        Element decl = elements.get(local(root.getNodeName()));
        if (decl != null)
            enforce(root, decl);
        return config;
    }

    private void enforce(Element el, Element decl)
    {
        Element type = complexType(decl);
        if (type == null)
            return; // simple content: the text stays as it is
        List<Element> decls = new ArrayList<Element>();
        List<Boolean> optional = new ArrayList<Boolean>();
        List<Element> attrs = new ArrayList<Element>();
        // decls and optional run in parallel: optional.get(i) tells whether decls.get(i) may be
        // absent.
        collect(type, false, decls, optional, attrs);

        for (Element a : attrs)
        {
            String name = a.getAttribute("name");
            // A fixed value overwrites whatever the element had, while a default is used only when
            // the attribute is absent.
            if (a.hasAttribute("fixed"))
                el.setAttribute(name, a.getAttribute("fixed"));
            else if (a.hasAttribute("default") && !el.hasAttribute(name))
                el.setAttribute(name, a.getAttribute("default"));
        }

        Map<String, List<Element>> kids = new HashMap<String, List<Element>>();
        // next is read before removal because removing n drops its sibling link. Text and comment
        // children stay where they are, so the appended elements end up after them.
        for (Node n = el.getFirstChild(); n != null; )
        {
            Node next = n.getNextSibling();
            if (n instanceof Element)
            {
                el.removeChild(n);
                List<Element> same = kids.get(local(n.getNodeName()));
                if (same == null)
                    kids.put(local(n.getNodeName()), same = new ArrayList<Element>());
                same.add((Element) n);
            }
            n = next;
        }
        for (int i = 0; i < decls.size(); i++)
        {
            Element d = decls.get(i);
            String name = d.getAttribute("name");
            // Removing from kids leaves only undeclared names in the map, and those elements are
            // never appended again, so they are dropped. Several elements of one name keep their
            // relative order.
            List<Element> same = kids.remove(name);
            if (same == null)
            {
                // An absent optional child is not created.
                if (optional.get(i).booleanValue())
                    continue;
                Element added = config.createElement(name);
                // With neither fixed nor default, getAttribute gives an empty string and the added
                // element stays empty.
                String text = d.hasAttribute("fixed") ? d.getAttribute("fixed") : d.getAttribute("default");
                if (text.length() > 0)
                    added.appendChild(config.createTextNode(text));
                same = new ArrayList<Element>();
                same.add(added);
            }
            for (Element kid : same)
            {
                el.appendChild(kid);
                // The recursion uses d, which for a ref is the top-level declaration.
                enforce(kid, d);
            }
        }
    }

    /** Gathers the element and attribute declarations of a complex type, in declared order. */
    private void collect(Element parent, boolean inChoice, List<Element> decls, List<Boolean> optional, List<Element> attrs)
    {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (!(n instanceof Element))
                continue;
            Element e = (Element) n;
            String kind = local(e.getNodeName());
            if ("element".equals(kind))
            {
                // A ref is resolved to the top-level declaration, but minOccurs is read from the
                // referring element e.
                Element d = e.hasAttribute("ref") ? elements.get(local(e.getAttribute("ref"))) : e;
                if (d == null)
                    continue; // a ref to an element the schema does not declare
                decls.add(d);
                // Every member of a choice counts as optional, as does anything under a particle
                // with minOccurs 0; maxOccurs is not consulted.
                optional.add(Boolean.valueOf(inChoice || "0".equals(e.getAttribute("minOccurs"))));
            }
            else if ("attribute".equals(kind))
                attrs.add(e);
            else if ("extension".equals(kind))
            {
                // Base type content is collected before the extension's own content, so inherited
                // children come first in the order.
                Element base = types.get(local(e.getAttribute("base")));
                if (base != null)
                    collect(base, inChoice, decls, optional, attrs);
                collect(e, inChoice, decls, optional, attrs);
            }
            else if ("group".equals(kind))
            {
                // minOccurs 0 on the group reference makes every element in the group optional.
                Element g = groups.get(local(e.getAttribute("ref")));
                if (g != null)
                    collect(g, inChoice || "0".equals(e.getAttribute("minOccurs")), decls, optional, attrs);
            }
            else if ("sequence".equals(kind) || "all".equals(kind) || "choice".equals(kind)
                || "complexContent".equals(kind) || "simpleContent".equals(kind) || "restriction".equals(kind))
                collect(e, inChoice || "choice".equals(kind) || "0".equals(e.getAttribute("minOccurs")),
                    decls, optional, attrs);
        }
    }

    private Element complexType(Element decl)
    {
        // A named type is looked up among top-level complexTypes only; a simple or built-in type
        // such as xs:string finds nothing and is treated as simple content.
        if (decl.hasAttribute("type"))
            return types.get(local(decl.getAttribute("type")));
        for (Node n = decl.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && "complexType".equals(local(n.getNodeName())))
                return (Element) n;
        return null;
    }

    private static String local(String qname)
    {
        // Gives everything after the first colon; a name with no colon comes back whole because
        // indexOf returns -1.
        return qname.substring(qname.indexOf(':') + 1);
    }
}
