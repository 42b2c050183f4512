/*
 * Groups a flat record history into a two-level tree: each type 1 record starts a new group, and
 * every other record becomes a child of the latest group.
 */
package app.tree;

import app.market.RecordPage;
import app.pay.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class TreeBuilder {
    public static List<ChildGroup> build(List<RecordPage.Record> history) {
        List<ChildGroup> childGroups = new ArrayList<>();

        if (CollectionUtils.isEmpty(history)) {
            return childGroups;
        }

        int size = CollectionUtils.size(history);
        for (int i = 0; i < size; i++) {
            ChildGroup currentGroup;
            if (history.get(i).getType() == 1) {
                ChildGroup group = new ChildGroup();
                group.source = history.get(i);
                childGroups.add(group);
                currentGroup = group;
            } else {
                // A non-type-1 record that comes first gets a group of its own, with itself as
                // source and also as first child. For example, types 2, 1, 3 give groups (rec0:
                // [rec0]) and (rec1: [rec2]).
                if (CollectionUtils.isEmpty(childGroups)) {
                    ChildGroup group = new ChildGroup();
                    group.source = history.get(i);
                    childGroups.add(group);
                }
                currentGroup = childGroups.get(childGroups.size() - 1);
            }

            if (history.get(i).getType() != 1) {
                ChildNode childNode = new ChildNode(history.get(i));
                currentGroup.getChildren().add(childNode);
            }
        }

        return childGroups;
    }
}
