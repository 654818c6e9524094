package com.pelsavia.integration.common.rmi;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Source of a document version's content that writes it to a stream on demand.
 */
public interface RMIOutputSteamHolder extends Serializable
{
    /** Writes the content to out and returns the number of bytes written. */
    long output(OutputStream out) throws IOException;
}
