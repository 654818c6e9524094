package com.pelsavia.integration.client.xml.io.validator;

/**
 * Tells which child elements belong to a composite field.
 */
public interface FieldValidatable
{
    /** A leaf or a composite child of the parent. */
    boolean isChildField(String fieldName, String parentName);

    /**
     * True when fieldName is a leaf child of parentName. See isChildComposite for composite
     * children.
     */
    boolean isChildLeaf(String fieldName, String parentName);

    boolean isChildComposite(String fieldName, String parentName);
}
