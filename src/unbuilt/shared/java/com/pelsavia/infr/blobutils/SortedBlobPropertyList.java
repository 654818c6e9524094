/*
 * Writes a parsed blob back out in its parenthesized text form, with each node's children ordered
 * by name. toBlobString starts at the root inherited from BlobPropertyList, and serializeNode
 * recurses so that each subtree sits inside its node's outer parentheses.
 */
package com.pelsavia.infr.blobutils;

import com.pelsavia.PhoenixException;

import java.util.SortedMap;
import java.util.TreeMap;

public class SortedBlobPropertyList extends BlobPropertyList {

    /**
     * Import constructor.
     */
    public SortedBlobPropertyList(String blob) throws PhoenixException {
        super(blob, false);
    }

    /**
     * Returns the blob string with child nodes sorted by name.
     */
    @Override
    public String toBlobString() {
        // With no root, the result is null rather than an empty string.
        if (rootNode == null) {
            return null;
        }

        return serializeNode(rootNode);
    }

    public String serializeNode(BlobNode node) {
        StringBuilder buffer = new StringBuilder();

        buffer.append(OPEN_CHAR);
        buffer.append(node.kind);
        buffer.append(DELIM_CHAR);
        buffer.append(node.label);
        buffer.append(DELIM_CHAR);
        buffer.append(node.name);
        // No delimiter separates the name from the property group: kind K, label L, name N,
        // property a=1 and no children give (K|L|N(a|1)()).
        buffer.append(OPEN_CHAR);

        if (node.properties != null) {
            String term = "";

            for (String key : node.properties.keySet()) {
                buffer.append(term).append(key).append("|").append(node.properties.get(
                                                                           key));

                term = "|";
            }
        }

        buffer.append(CLOSE_CHAR);
        buffer.append(OPEN_CHAR);

        if (node.children != null) {
            // Children are keyed by name, so children whose names the comparator treats as equal
            // collapse to the last one added.
            SortedMap<String, BlobNode> ordered = new TreeMap<String, BlobNode> (new NumericStringComparator());

            for (BlobNode child : node.children) {
                ordered.put(child.getName(), child);
            }

            for (BlobNode child : ordered.values()) {
                buffer.append(serializeNode(child));
            }
        }

        buffer.append(CLOSE_CHAR);
        buffer.append(CLOSE_CHAR);

        return buffer.toString();
    }

}
