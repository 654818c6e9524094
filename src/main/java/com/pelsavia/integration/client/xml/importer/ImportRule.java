package com.pelsavia.integration.client.xml.importer;

/**
 * Base of the rule helpers for XML elements with no server object of their own: a DefaultHelper
 * under the element's name; subclasses narrow the writable fields or associated classes.
 */
abstract class ImportRule extends DefaultHelper
{
    ImportRule(String name) { super(name); }
}
