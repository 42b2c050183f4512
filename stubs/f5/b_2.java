// Stand-in for R8's short name of BRVAH 3.0.14's BaseNode (the real class is on the class path):
// the tree's tree nodes extend f5.b_2.
package f5;

import com.chad.library.adapter.base.entity.node.BaseNode;

public abstract class b_2 extends BaseNode {
}
