package com.pelsavia.integration.common.rmi;

/**
 * Settings shared by both ends of the compressed RMI transport.
 */
public interface RMICompressionConstants
{
    /** Buffer size of the deflating and inflating streams of a compressed socket. */
    int COMPRESSION_BUFFER_SIZE = 8192;
}
