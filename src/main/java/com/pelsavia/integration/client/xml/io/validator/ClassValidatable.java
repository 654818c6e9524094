package com.pelsavia.integration.client.xml.io.validator;

/**
 * Tells which XML fields of a business object class are read, and how its composite fields are
 * checked.
 */
public interface ClassValidatable
{
    boolean isField(String fieldName);

    boolean isWritableField(String fieldName);

    boolean isCompositeField(String fieldName);

    /**
     * Gives the checker for the child elements of the named composite field.
     */
    FieldValidatable getCompositeFieldValidator(String fieldName);
}
