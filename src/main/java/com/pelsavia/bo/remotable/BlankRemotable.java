/*
 * Empty class that does nothing beyond implementing MinimalTORemoteMarker.
 */
package com.pelsavia.bo.remotable;

import com.pelsavia.infr.queue.MinimalTORemoteMarker;

public class BlankRemotable
  implements MinimalTORemoteMarker
{
}
