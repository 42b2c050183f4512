package node;

/** A node of a tree list under the name the product comment code uses; see app.node.BaseNode. */
public abstract class TreeNode extends BaseNode {
}
