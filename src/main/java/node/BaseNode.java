package node;

/** A tree-list node; the same node as app.node.BaseNode (BRVAH's BaseNode). */
public abstract class BaseNode extends app.node.BaseNode {
}
