package com.pelsavia.integration.client.xml.xmlimporter.match;

import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

/**
         * MatchException to indicate problems when matching import data.
         */
        public class MatchException extends XMLImporterException
        {
            /**
             * Constructs a MatchException with a message and exception chain.
             * 
             * @param msg
             *            - Problem description
             * @param cause
             *            - Problem source
             */
            public MatchException(String msg, Throwable cause)
            {
                // Keeps the cause so the underlying parse or lookup failure stays visible in the
                // chained stack trace.
                super(msg, cause);
            }

            /**
             * Constructs a MatchException with a message only.
             * 
             * @param msg
             *            - Problem description
             */
            public MatchException(String msg)
            {
                // Used when no underlying exception exists, so getCause() returns null for this
                // form.
                super(msg);
            }
        }
