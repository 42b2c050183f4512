package app.node;

import java.util.List;

/**
 * A node of a tree list (BRVAH's node adapters): getChildren() is its sub-nodes, or null for a
 * leaf. BRVAH reads them through getChildNode().
 */
public abstract class BaseNode extends com.chad.library.adapter.base.entity.node.BaseNode {

    public abstract List<BaseNode> getChildren();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<com.chad.library.adapter.base.entity.node.BaseNode> getChildNode() {
        return (List) getChildren();
    }
}
