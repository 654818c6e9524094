/*
 * Pairs version properties, which are passed to the superclass, with an optional holder that
 * writes the content itself; output streams the content through that holder once it has been set.
 */
package com.pelsavia.integration.common.rmi;

import com.pelsavia.integration.collab.VersionProperties;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Map;

/**
 * This class support a packaging model for the content and its properties
 */

public class VersionContent extends VersionProperties implements Serializable
{
    private final static long serialVersionUID = 125828128206246439L;
    private RMIOutputSteamHolder m_RMIOutputSteamHolder = null;


        public VersionContent(Map prop)
        {
            super(prop);
        }

        protected VersionContent()
        {

        }
        /**
         * Delegates to the holder and returns its count; with no holder set, nothing is written
         * and 0 is returned.
         */
        public long output( OutputStream out ) throws IOException
        {
            if(m_RMIOutputSteamHolder != null)
                return m_RMIOutputSteamHolder.output(out);

            return 0;
        }

        public RMIOutputSteamHolder getRMIOutputSteamHolder()
        {
            return m_RMIOutputSteamHolder;
        }

        public void setRMIOutputSteamHolder(RMIOutputSteamHolder outHodler)
        {
            m_RMIOutputSteamHolder = outHodler;
        }
}
