/*
 * Runs a small state machine over NodeId values. addEdge records a transition and subscribes a
 * callback to the given Dispatcher. When an event arrives while current matches the edge's source,
 * the machine moves to the target and announces the move as an Event2 on its own dispatcher.
 * setStart must run before any subscribed dispatcher fires, because the callbacks read
 * current.nodeId.
 */
package com.chinaums.pppay.e;

import java.util.ArrayList;
import java.util.ListIterator;

public final class Propagator
{
    public Dispatcher dispatcher;
    private ArrayList<Edge> edges;
    private ArrayList<NodeId> nodes;
    public NodeId current;
    private boolean started;
    
    public Propagator() {
        super();
        this.nodes = null;
        this.edges = null;
        this.dispatcher = new Dispatcher();
        this.current = null;
        this.started = false;
        this.nodes = new ArrayList<NodeId>();
        this.edges = new ArrayList<Edge>();
    }
    
    final boolean hasEdge(final NodeId from, final NodeId to) {
        final ArrayList<Edge> edges = this.edges;
        // Because next() runs in the update clause, each pass inspects the element at nextIndex()
        // before stepping past it; edges are matched by id, not identity.
        for (ListIterator<Edge> listIterator = edges.listIterator(); listIterator.hasNext(); listIterator.next()) {
            if (edges.get(listIterator.nextIndex()).from.nodeId == from.nodeId && edges.get(listIterator.nextIndex()).to.nodeId == to.nodeId) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Only the first call takes effect.
     */
    public final void setStart(final NodeId current) {
        if (!this.started) {
            this.current = current;
            this.started = true;
        }
    }
    
    // On an event from the dispatcher, moves from "from" to "to" when currently at "from".
    public final void addEdge(final Dispatcher dispatcher, final NodeId from, final NodeId to) {
        // A repeated from/to id pair adds no edge and no second subscription.
        if (!this.hasEdge(from, to)) {
            this.edges.add(new Edge(from, to));
            dispatcher.subscribe(new Dispatcher.Callback() {
                @Override
                public final void onEvent(final Object o) {
                    final Propagator propagator = Propagator.this;
                    final NodeId fromNode = from;
                    final NodeId toNode = to;
                    // Example: with current at id 1 and edge 1→2, an event sets current to 2 and
                    // dispatches Event2(1, 2, payload). Later events on this callback do nothing,
                    // because current is no longer 1.
                    if (propagator.current.nodeId != toNode.nodeId && propagator.current.nodeId == fromNode.nodeId && propagator.hasEdge(fromNode, toNode)) {
                        propagator.current = toNode;
                        propagator.dispatcher.dispatch(new NodeId.Event2(fromNode.nodeId, toNode.nodeId, o));
                    }
                }
            });
        }
    }
    
    public final void addNode(final NodeId nodeId) {
        // indexOf uses equals, which the shown NodeId does not override, so two objects with the
        // same id are both added.
        if (this.nodes.indexOf(nodeId) < 0) {
            this.nodes.add(nodeId);
        }
    }
    
    final class Edge
    {
        public NodeId from;
        public NodeId to;
        
        public Edge(final NodeId from, final NodeId to) {
            this.from = null;
            this.to = null;
            this.from = from;
            this.to = to;
        }
    }
}
