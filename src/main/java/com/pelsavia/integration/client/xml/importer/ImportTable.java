package com.pelsavia.integration.client.xml.importer;

/**
 * Base of the helpers for XML container elements with no server object: a DefaultHelper under
 * the element's name.
 */
abstract class ImportTable extends DefaultHelper
{
    /**
     * The container element's name is passed to DefaultHelper as given.
     */
    ImportTable(String name) { super(name); }
}
