/*
 * Binds CalculateEngineImpl to NotebookTopicDef: the static block registers its field definitions
 * when the class loads, and each constructed engine uses the same definition.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.NotebookTopicDef;

public class NotebookTopicCE extends CalculateEngineImpl
{

    static
    {
        initFieldDefs(NotebookTopicDef.NOTEBOOKTOPIC_DEF);
    }

    public NotebookTopicCE(LDBEngine engine)
    {
        super(engine, NotebookTopicDef.NOTEBOOKTOPIC_DEF);
    }
}
