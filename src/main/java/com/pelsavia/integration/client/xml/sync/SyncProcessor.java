package com.pelsavia.integration.client.xml.sync;

/**
 * The synchronisation as a caller: the sync classes reach the transactions and privileged
 * operations of the XML access providers under this class, which those providers admit.
 */
public abstract class SyncProcessor
{
}
