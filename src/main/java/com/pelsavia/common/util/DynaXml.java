package com.pelsavia.common.util;

import java.util.Map;

/**
 * Builds an XML document from parameters set by key; getResult gives the text.
 */
public interface DynaXml
{
    void setResult(String result);

    void reset() throws Exception;

    DynaXml setParameter(String key, boolean value) throws Exception;

    /**
     * Each setter returns a DynaXml, so calls can be chained.
     */
    DynaXml setParameter(String key, Object value) throws Exception;

    /** Sets value under key, with the key arguments and the attributes of the element. */
    DynaXml setParameter(String key, String[] keyArgs, Map<String, String> attrs, Object value) throws Exception;

    /**
     * Clears the parameters set so far.
     */
    DynaXml clearParameters() throws Exception;

    String getResult() throws Exception;
}
