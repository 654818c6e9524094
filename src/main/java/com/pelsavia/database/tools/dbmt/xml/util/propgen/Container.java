package com.pelsavia.database.tools.dbmt.xml.util.propgen;

import com.pelsavia.database.tools.dbmt.xml.util.PropNode;

/**
 * Node whose children take their property keys from its path.
 */
public interface Container extends PropNode
{
    /**
     * A dot-separated key path; nested sets append "." and their id to it.
     */
    String containerPath();
}
