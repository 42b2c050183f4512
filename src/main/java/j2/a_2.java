package j2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * R8 name of PagerAdapter as ImagePagerAdapter extends it: b is destroyItem, g instantiateItem,
 * h isViewFromObject and d getCount.
 */
public abstract class a_2 extends PagerAdapter {

    public abstract void b(ViewGroup container, int position, Object object);

    public abstract Object g(ViewGroup container, int position);

    public abstract boolean h(View view, Object object);

    public abstract int d();

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        b(container, position, object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return g(container, position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return h(view, object);
    }

    @Override
    public int getCount() {
        return d();
    }
}
