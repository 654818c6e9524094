/*
 * Receives SchemaBuilder progress events: overall begin and completion, each table's begin and
 * end, and errors.
 */
package com.pelsavia.database.tools.SchemaValidation;

public interface SchemaBuilderListener {
    void tableBegin(SchemaBuilderEvent e);
    void tableComplete(SchemaBuilderEvent e);
    void schemaBuilderBegin(SchemaBuilderEvent e);
    void schemaBuilderComplete(SchemaBuilderEvent e);
    void schemaBuilderError(SchemaBuilderEvent e);
}
