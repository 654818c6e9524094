package com.pelsavia.admintool;

import com.pelsavia.PhoenixException;

import org.w3c.dom.Document;

/**
 * Modifies a configuration {@link org.w3c.dom.Document}.
 */

public interface ConfigMutator {
    /**
     * Modify the input Document in some way.
     *
     * @param configuration The DOM Document to modify
     * @throws com.pelsavia.PhoenixException When anything goes wrong
     */
    void mutate(Document configuration) throws PhoenixException;
}
