package com.pelsavia.pr.common.beans;

/** A setting's text cannot be converted to its data type, or back. */
public class PropertyConversionException extends Exception {
    public PropertyConversionException(String message) { super(message); }
    /**
     * Keeps the underlying parse failure as the cause.
     */
    public PropertyConversionException(String message, Throwable cause) { super(message, cause); }
}
