/*
 * Leaf node wrapping one record; it reports no children by returning null.
 */
package app.tree;

import app.market.RecordPage;
import app.node.BaseNode;

import java.util.List;

public class ChildNode extends BaseNode {
    public RecordPage.Record source;

    public ChildNode(RecordPage.Record source) {
        this.source = source;

    }

    @Override
    public List<BaseNode> getChildren() {
        return null;
    }
}
