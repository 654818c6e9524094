package com.pelsavia.common.sqlparser;

import java.util.ArrayList;
import java.util.List;

/**
 * Node stack used while building the parse tree. It is backed by a List
 * so that the first node can be read as well as the top of the stack.
 */

public class NodeStack {

    /**
     * Nodes in push order; index 0 is the oldest node, the top is the last element.
     */
    private List nodes = new ArrayList();
    /**
     * Each entry is the scopeStart of the enclosing scope, restored when the inner scope closes.
     */
    private List scopeMarks = new ArrayList();
    private int size = 0;
    private int scopeStart = 0;
	private boolean closeSucceeded;

    public void clear () {
        nodes.clear();
        scopeMarks.clear();
        size = 0;
        scopeStart = 0;
    }


    public Node2 getFirstNode(){
        return (Node2)nodes.get(0);
    }

    public void pushNode(Node2 n) {
        nodes.add(n);
        ++size;
    }

    public Node2 popNode() {


        // Popping below the current scope start means the scope is exhausted, so the outer mark is
        // restored.
        if (--size < scopeStart) {
            scopeStart = ((Integer)(scopeMarks.remove(scopeMarks.size() - 1))).intValue();
        }
        return (Node2)nodes.remove(nodes.size() -1);
    }


    public int scopeSize () {
        return size - scopeStart;
    }
    
    public void unwindScope (Node2 n) {
        while (size > scopeStart) popNode();
        // Precondition: a matching openScope must have pushed a mark, otherwise remove throws.
        scopeStart = ((Integer)(scopeMarks.remove(scopeMarks.size() - 1))).intValue();
    }
    
    /**
     * Closes the scope of n, which was pushed when it was created: when condition holds, the nodes
     * pushed after n become its children in order and n stays on the stack; otherwise n alone is
     * taken off the stack.
     */
    public void closeNodeScope(Node2 n, boolean condition) {
        int at = nodes.lastIndexOf(n);
        if (!condition) { nodes.remove(at); --size; return; }
        int count = nodes.size() - 1 - at;
        while (count-- > 0) {
            Node2 c = popNode();
            c.jjtSetParent(n);
            n.jjtAddChild(c, count);
        }
        n.jjtClose();
    }

    /** Takes n, pushed when it was created, and every node pushed after it off the stack. */
    public void clearNodeScope(Node2 n) {
        while (size > 0 && popNode() != n) ;
    }

    public void openScope (Node2 n) {
        scopeMarks.add(new Integer(scopeStart));
        // Nodes pushed after this point become children of n if the scope closes successfully.
        scopeStart = size;
        n.jjtOpen();
    }
    
    public void closeScope(Node2 n, boolean condition) {

        if (condition) {
            int count = scopeSize();
            scopeStart = ((Integer)(scopeMarks.remove(scopeMarks.size() - 1))).intValue();
            while (count-- > 0) {
                Node2 c = popNode();
                c.jjtSetParent(n);
                // Children are popped last first, so count gives each its original left-to-right
                // index.
                n.jjtAddChild(c,count);
            }
            n.jjtClose();
            pushNode(n);
            closeSucceeded= true;
        } else {
            // On failure the scope's nodes stay on the stack; only the mark is dropped.
            scopeStart = ((Integer)(scopeMarks.remove(scopeMarks.size() - 1))).intValue();
            closeSucceeded= false;
        }
    }
    

}
