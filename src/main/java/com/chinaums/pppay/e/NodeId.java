/*
 * Holds an integer node id. Event2 carries a transition's source id, target id and triggering
 * payload.
 */
package com.chinaums.pppay.e;

public final class NodeId
{
    public final int nodeId;
    
    public NodeId(int nodeId) {
        this.nodeId = nodeId;
    }
    
    /**
     * Propagator dispatches one of these each time it moves between nodes.
     */
    public static final class Event2
    {
        public int fromId;
        public Object payload;
        public int toId;
        
        public Event2(final int fromId, final int toId, final Object payload) {
            this.fromId = fromId;
            this.toId = toId;
            this.payload = payload;
        }
    }
}
