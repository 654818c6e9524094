/*
 * Wraps a Lucene Document behind IDocument, passing each field lookup straight to the wrapped
 * document.
 */
package com.pelsavia.infr.lucene;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;

/**
 * LuceneDocumentAdapter
 *
 */
public class LuceneDocumentAdapter implements IDocument
{
    private Document document;
    
    /**
     * Constructor
     * 
     * @param document
     */
    public LuceneDocumentAdapter(Document document)
    {
        this.document = document;
    }

    @Override
    public Field getField(String name)
    {
        return document.getField(name);
    }

}
