package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

/**
 * MatchRuleException to indicate problems when generating a MatchRule object.
 */
public class MatchRuleException extends XMLImporterException
{
    /**
     * Constructs a MatchRuleException with a message and exception chain.
     * 
     * @param msg
     *            - Problem description
     * @param cause
     *            - Problem source
     */
    public MatchRuleException(String msg, Throwable cause)
    {
        // Chains the failure that stopped the rule from being built, keeping its stack trace with
        // the message.
        super(msg, cause);
    }

    /**
     * Constructs a MatchRuleException with a message only.
     * 
     * @param msg
     *            - Problem description
     */
    public MatchRuleException(String msg)
    {
        // Message-only form; callers that catch this see a null cause.
        super(msg);
    }
}
