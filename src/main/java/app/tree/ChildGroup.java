/*
 * Group node holding a source record and a child list that is created on first access, so callers
 * can add children without a null check.
 */
package app.tree;

import app.market.RecordPage;
import app.node.BaseGroup;
import app.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class ChildGroup extends BaseGroup {
    public RecordPage.Record source;
    public List<BaseNode> children;

    @Override
    public List<BaseNode> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }
}
