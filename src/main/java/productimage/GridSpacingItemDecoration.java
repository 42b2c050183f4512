/*
 * Spaces the items of a RecyclerView grid by splitting each gap between the two neighbouring
 * columns. Every item is assumed to take one span, so its column is its position modulo spanCount.
 * With includeEdge, the outer left and right edges and the first row's top also get a full
 * spacing. Without it, only inner gaps are spaced.
 */
package productimage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration
{
    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge)
    {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int position =parent.getChildAdapterPosition(view);//当前view在列表中的索引
        int column = position % spanCount; //当前view的列索引

        if (includeEdge)
        {
            // For example, with spacing 30 and 3 columns, the left offsets are 30, 20, 10 and the
            // right are 10, 20, 30. Every inner gap is then 10+20=30 and both outer edges are 30.
            int leftSpan = spacing - column * spacing / spanCount;
            int rightSpan = (column + 1) * spacing / spanCount;
            outRect.left = leftSpan;
            outRect.right = rightSpan;
            // Only the first row gets a top offset, and every row gets a bottom one, so rows stay
            // one spacing apart.
            if (position < spanCount )
            {
                //上下偏移，同理
                outRect.top = spacing;
            }
            outRect.bottom =spacing;
        }
        else
        {
            int leftSpan = column * spacing / spanCount;
            int rightSpan = spacing - (column + 1) * spacing / spanCount; //remark：总宽度为一个spacing
            //假设spacing=3 spanCount=3
            //则Item的leftSpan和rightSpan如下表
            //      column =   0             1             2
            //leftSpan =      0         (1*3)/3(1)        2
            //rightSpan=      2         (3-2)/3(1)        0

            outRect.left = leftSpan;
            outRect.right = rightSpan;
            if (position >= spanCount)   //第一行不需要上偏移
            {
                outRect.top = spacing;
            }
        }
    }
}
