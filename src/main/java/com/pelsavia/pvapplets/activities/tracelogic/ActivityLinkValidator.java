package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.enm.DependencyType;

import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.IlvNodeSideFilter;

/**
 * Filter that checks that dependency can be connected at the specified node
 * side. A dependency with the types 'Finish to Start' should only be able to
 * connect from the RIGHT side of a node to the LEFT side of a node.
 */
public class ActivityLinkValidator implements IlvNodeSideFilter
{
    /**
     * Returns true if the specified link is an activity link whose dependency
     * type allows it to connect at the specified side of the node.
     * 
     * @param graphMod
     *            graph model
     * @param link
     *            link
     * @param origin
     *            whether the acceptor is called from the origin perspective
     * @param node
     *            node we are trying to place the link on
     * @param side
     *            the side of the node that connects to this link
     */
    @Override
    public boolean accept(
        IlvGraphModel graphMod,
        Object link,
        boolean origin,
        Object node,
        int side)
    {
        if (link instanceof ActivityLink)
        {
            try
            {
                ActivityLink actLink = (ActivityLink) link;
                Dependency d = actLink.getDependency();

                // Any link that is not an ActivityLink, or whose type cannot be read, is rejected
                // at every side.
                String type =
                    d.getRawString(DependencyDef.FLD_DependencyType);

                return checkLinkSide(side, origin, type);
            }
            catch (PhoenixException pe)
            {
                pe.printStackTrace();

                return false;
            }
        }

        return false;
    }

    /**
     * Returns true if the specified side is valid for the specified dependency
     * type, relative to whether we are looking at the origin (the start of the
     * link) or the end of the link. Side 1 is the start side of the node,
     * side 2 the finish side.
     * 
     * @param side
     *            side of the node that the link attaches to
     * @param origin
     *            if we are looking at the origin, or the end, of the link
     * @param type
     *            dependency type
     * 
     * @return true if the link can be placed on this side; false otherwise
     */
    protected boolean checkLinkSide(int side, boolean origin, String type)
    {
        // SS and FF attach to the same side at both ends: start side 1, finish side 2.
        if (type.equals(DependencyType.START_TO_START.toString()))
        {
            return side == 1;
        }
        else if (type.equals(DependencyType.FINISH_TO_FINISH.toString()))
        {
            return side == 2;
        }
        else if (type.equals(DependencyType.START_TO_FINISH.toString()))
        {
            // SF leaves from the start side of the predecessor and arrives at the finish side of
            // the successor.
            if (origin)
            {
                return side == 1;
            }

            return side == 2;
        }
        else if (type.equals(DependencyType.FINISH_TO_START.toString()))
        {
            // FS leaves from the finish side and arrives at the start side, which is the
            // right-to-left routing named in the class comment.
            if (origin)
            {
                return side == 2;
            }

            return side == 1;
        }

        // An unknown type string matches no side, so such a link cannot attach anywhere.
        return false;
    }

}
