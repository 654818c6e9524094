/*
 * Root content of a command document: the repeated command elements, kept in document order.
 */
package com.pelsavia.schema.pmdbs.command._1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_CommandSet", propOrder = {
    "commands"
})
public class TCommandSet {

    @XmlElement(name = "command")
    protected List<TCommand> commands;

    // Created on first call and returned as the list itself; a document with no commands yields an
    // empty list, never null.
    public List<TCommand> getCommands() {
        if (commands == null) {
            commands = new ArrayList<TCommand>();
        }
        return this.commands;
    }

}
