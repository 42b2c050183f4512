/*
 * One class plays many unrelated roles, chosen by the integer kind that each constructor sets,
 * with the three untyped slots holding that role's objects. As a Glide transcoder it turns
 * drawables into bytes by handing bitmaps and GIFs to two inner transcoders. As a device-id
 * provider it checks for the MSA service app, starts and binds its service, and reads OAID and
 * VAID through the binding's supplier. It also returns a root view for the view-binding roles,
 * pools wheel item views, and formats request or result strings. Every method casts the slots to
 * its own role's types, so callers must use only the methods that match how the holder was built.
 */
package holder;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;
import com.live.widget.RecyclerViewAtViewPager2;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.product.show.R;
import com.product.show.widget_view.PriceView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import fh.DeviceIdCallback;
import fh.DeviceIdProvider;
import fh.MsaUtils;
import app.fragment.FragmentStore;
import app.pay.CollectionUtils;
import binding.ViewBinding;
import msa.IdSupplier;
import msa.MsaServiceBinding;

import java.util.LinkedList;
import java.util.List;

public class MultiTypeHolder implements ResourceTranscoder<Drawable, byte[]>, ViewBinding, DeviceIdProvider{

    // Selects which role this holder plays; the three slots hold the role's objects.
    public int kind;
    /**
     * Holds the MSA binding, bitmap pool, pooled in-range wheel views or root view, depending on
     * the role.
     */
    public Object first;
    /**
     * Holds the Context, bitmap transcoder, pooled out-of-range wheel views or second child view,
     * depending on the role.
     */
    public Object second;
    /**
     * Holds the id callback, GIF transcoder, WheelView or third child view, depending on the role.
     */
    public Object third;

    /**
     * All slots start null here; the device-id methods rely on initialize to fill them.
     */
    public MultiTypeHolder() {
        kind = 13;
    }

    /**
     * Transcoder role: transcode draws bitmaps from the pool in first, sends bitmaps to second and
     * sends GIFs to third.
     */
    public MultiTypeHolder(BitmapPool bitmapPool, ResourceTranscoder bitmapTranscoder, ResourceTranscoder gifTranscoder) {
        kind = 1;
        this.first = bitmapPool;
        this.second = bitmapTranscoder;
        this.third = gifTranscoder;
    }

    /**
     * Checks that the MSA package exists, asks its service to start for this app's package name,
     * and then creates the binding. If the package is missing, first stays null, so bindService
     * reports failure at once through the callback.
     */
    private  void initWidget(Context context, DeviceIdCallback callback)  {
        boolean isSuppert = false;
        // Kept first, so bindService can tell the callback of a failure even without the service.
        third = callback;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
            // isSuppert false and the binding and context slots untouched.
            context.getPackageManager().getPackageInfo("com.mdid.msa", 0);
            isSuppert = true;
        } catch (PackageManager.NameNotFoundException e) {
            // MSA service app is not installed
        }

        if (isSuppert) {
            // An empty package name skips only the start request; the binding is still created
            // below.
            String pkgName = MsaUtils.getPackageName(context);
            if (!TextUtils.isEmpty(pkgName)) {

                Intent intent = new Intent();
                intent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService");
                intent.setAction("com.bun.msa.action.start.service");

                intent.putExtra("com.bun.msa.param.pkgname", pkgName);
                // startService can throw on the platform, for example when background starts are
                // refused; the failure is swallowed so that binding can still be tried.
                try {
                    intent.putExtra("com.bun.msa.param.runinset", true);
                    context.startService(intent);
                } catch (Exception e) {
                    // ignored
                }

            }
            // The binding keeps a back-reference to this holder, which bindService follows to
            // reach the callback in the third slot.
            first = new MsaServiceBinding(context,(MultiTypeHolder)this);
            // The context is kept for bindService, which resolves the package name from it.
            second = context;
        }
    }

    /**
     * initialize must run first. Binds to the id service with BIND_AUTO_CREATE, and if the
     * platform refuses the bind, the callback receives (false, "", "").
     */
    @Override
    public void bindService() {
        if (first != null) {
            MsaServiceBinding binding = (MsaServiceBinding) first;
            String pkgName = MsaUtils.getPackageName((Context) second);
            Intent intent = new Intent();
            intent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
            intent.setAction("com.bun.msa.action.bindto.service");
            intent.putExtra("com.bun.msa.param.pkgname", pkgName);
            // Binds through the context that was handed to the binding's constructor, using the
            // connection stored on the binding.
            if (!binding.context.bindService(intent, binding.connection, Context.BIND_AUTO_CREATE)) {
                MultiTypeHolder holder = binding.holder;
                if (holder != null) {
                    DeviceIdCallback callback = (DeviceIdCallback) holder.third;
                    if (callback != null) {
                        callback.onResult(false, "", "");
                    }
                }
            }
        } else {
            // With no binding, because the service app is absent or initialize never ran, failure
            // goes straight to the callback if one was given.
            if (third != null) {
                ((DeviceIdCallback)third).onResult(false, "", "");
            }
        }
    }

    @Override
    public void initialize(Context context, DeviceIdCallback callback) {
        initWidget(context, callback);
    }

    /**
     * A BitmapDrawable's bitmap is wrapped in a pooled BitmapResource for the bitmap transcoder,
     * and a GifDrawable's original resource goes to the GIF transcoder. Any other drawable, such
     * as a ColorDrawable, yields null.
     */
    @Override
    public Resource<byte[]> transcode(Resource<Drawable> resource, Options options)
    {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder)second).transcode(BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), (BitmapPool)first), options);
        } else if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder)third).transcode(resource, options);
        } else {
           return null;
        }
    }

    /**
     * Shuts down the supplier, then unbinds. Clearing both fields afterwards makes a repeated
     * release do nothing and makes isSupported report false from then on.
     */
    @Override
    public void release() {
        MsaServiceBinding binding = (MsaServiceBinding) first;
        if (binding != null) {
            IdSupplier supplier = binding.supplier;
            ServiceConnection connection = binding.connection;
            if (connection != null) {
                try {
                    // Shutdown happens before unbinding, which runs as well when the service has
                    // not connected yet or shutdown throws; an exception in either step is ignored.
                    try {
                        if (supplier != null) {
                            supplier.shutDown();
                        }
                    } finally {
                        binding.context.unbindService(connection);
                    }
                } catch (Exception e) {
                    // ignored
                }
                binding.connection = null;
                binding.supplier = null;
            }
        }
    }

    /**
     * Always reports that limiting is off.
     */
    @Override
    public boolean isLimited() {
        return false;
    }

    /**
     * Returns false with no binding, with no supplier yet (for example before the service connects
     * or after release), or when the supplier throws.
     */
    @Override
    public boolean isSupported() {
        MsaServiceBinding binding = (MsaServiceBinding) first;
        boolean supported = false;
        if (binding != null) {
            try {
                IdSupplier supplier = binding.supplier;
                if (supplier != null) {
                    supported = supplier.isSupported();
                }
            } catch (Exception e) {
                // ignored
            }
        }
        return supported;
    }

    /**
     * Never returns null: the result is "" when unsupported, when there is no supplier, when the
     * supplier throws or when it returns null.
     */
    @Override
    public String getOaid() {
        boolean supported = isSupported();
        String result = "";
        if (supported) {
            MsaServiceBinding binding = (MsaServiceBinding) first;
            String value;
            try {
                IdSupplier supplier = binding.supplier;
                if (supplier != null) {
                    value = supplier.getOaid();
                } else {
                    value = "";
                }
            } catch (Exception e) {
                // Unlike getVaid, this prints the stack trace before falling back to "".
                e.printStackTrace();
                value = "";
            }
            if (value != null) {
                result = value;
            }
        }
        return result;
    }

    /**
     * Follows the same fallbacks as getOaid, but swallows exceptions silently.
     */
    @Override
    public String getVaid() {
        boolean supported = isSupported();
        String result = "";
        if (supported) {
            MsaServiceBinding binding = (MsaServiceBinding) first;
            String value;
            try {
                IdSupplier supplier = binding.supplier;
                if (supplier != null) {
                    value = supplier.getVaid();
                } else {
                    value = "";
                }
            } catch (Exception e) {
                value = "";
            }
            if (value != null) {
                result = value;
            }
        }
        return result;
    }

    /**
     * Removes and returns the first cached view, or null if there is none.
     */
    public View takeFirst(List<View> viewCach) {
        if (null == viewCach) {
            return null;
        }
        if (viewCach.size() <= 0) {
            return null;
        }
        // The head is read before it is removed, so the returned view is the one taken out of the
        // list.
        View result = viewCach.get(0);
        viewCach.remove(0);
        return result;
    }

    /**
     * Creates the list when null is passed, so callers must keep the returned list; recycleView
     * stores it back into its slot.
     */
    public List<View> appendView(View view, List<View> viewCach) {
        if (null == viewCach) {
            viewCach = new LinkedList<View>();
        }
        viewCach.add(view);
        return viewCach;
    }

    /**
     * Recycles the children whose item index lies outside the given range
     * and returns the adjusted index of the first item.
     */
    public int recycleOutOfRange(LinearLayout layout, int lastCursor, ib.a_2 itemsRange) {
        // Children map to consecutive item indexes starting at lastCursor, and those outside
        // itemsRange.a through itemsRange.a + itemsRange.b - 1 are removed. Example: lastCursor 3,
        // a=5, b=3, and children for items 3 to 6; items 3 and 4 go, and 5 is returned.
        int cursor = lastCursor;
        int index = 0;
        while (index < layout.getChildCount()) {

            if (cursor >= itemsRange.a
                    && cursor <= itemsRange.a + itemsRange.b - 1) {
                // index moves on only when a child is kept, because a removal shifts the next
                // child into the same position.
                index++;
            } else {
                recycleView(layout.getChildAt(index), cursor);
                layout.removeViewAt(index);
                // Only removals at the front move the first shown item forward; gaps further on
                // leave it unchanged.
                if (index == 0) {
                    ++lastCursor;
                }
            }
            cursor++;
        }
        return lastCursor;
    }

    /**
     * Pools a removed view using the WheelView in third. An index outside 0 to itemCount - 1 goes
     * to the second list unless the wheel's o flag is set; otherwise the view goes to the first
     * list.
     */
    public void recycleView(View linshitian_dta, int item) {
        int itemCount = ((WheelView)third).getViewAdapter().a();
        if ((item < 0 || item >= itemCount) && !((WheelView)third).o) {
            second = appendView(linshitian_dta, (List<View>)second);
        } else {
            // Negative indexes wrap by adding itemCount, for example -7 with itemCount 5 becomes
            // 3.
            while (item < 0) {
                item = item + itemCount;
            }


            int itemIndex = item % itemCount;
            first = appendView(linshitian_dta, (List<View>)first);
        }
    }



    /**
     * Kind 2 returns a FrameLayout and kind 8 a SmartRefreshLayout; every other kind casts first
     * to ConstraintLayout, which throws ClassCastException when first holds some other object,
     * such as a bitmap pool.
     */
    @Override
    public View getRoot() {
        switch (kind) {
            case 2:
                return (FrameLayout)first;
            case 5:
                return getConstraintLayout();
            case 6:
                return getConstraintLayout();
            case 7:
                return getConstraintLayout();
            case 8:
                return (SmartRefreshLayout)first;
            case 9:
                return getConstraintLayout();
            case 10:
                return getConstraintLayout();
            default:
                return getConstraintLayout();
        }
    }



    /**
     * Every branch does the same cast of first.
     */
    public ConstraintLayout getConstraintLayout(){
        switch (kind) {
            case 5:
                return (ConstraintLayout)first;
            case 6:
                return (ConstraintLayout)first;
            case 7:
                return (ConstraintLayout)first;
            case 9:
                return (ConstraintLayout)first;
            case 10:
                return (ConstraintLayout)first;
            default:
                return (ConstraintLayout)first;
        }
    }



    /**
     * Deep-link request role; toString prints whichever of the three parts are non-null.
     */
    public MultiTypeHolder(@Nullable Uri uri, @Nullable String action, @Nullable String mimetype) {
        kind = 0;
        this.first = uri;
        this.second = action;
        this.third = mimetype;
    }

    /**
     * Takes the intent's data URI, action and MIME type.
     */
    public MultiTypeHolder(Intent intent) {
        this(intent.getData(), intent.getAction(), intent.getType());
    }

    @NonNull
    @Override
    public String toString()
    {
        // Example for kind 0: with only action "VIEW" set, the result is "NavDeepLinkRequest{
        // action=VIEW }".
        switch (kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("NavDeepLinkRequest");
                sb.append("{");
                if (((Uri)first) != null) {
                    sb.append(" uri=");
                    sb.append(((Uri)first).toString());
                }
                if (((String)second) != null) {
                    sb.append(" action=");
                    sb.append(((String)second));
                }
                if (((String)third) != null) {
                    sb.append(" mimetype=");
                    sb.append(((String)third));
                }
                sb.append(" }");
                return sb.toString();
            case 12:
                // The output order differs from the slots: second gives resultStatus, first gives
                // memo and third gives result.
                return "resultStatus={" + ((String)second) + "};memo={" + ((String)first) + "};result={" + ((String)third) + "}";
            default:
                return super.toString();
        }
    }


    /**
     * Looks up the icon and title views and returns a kind 9 holder. On the first view that is not
     * found, control breaks out of the labelled block with that view's id, and the resource name
     * goes into the exception message. rootView must be a ConstraintLayout.
     */
    public static MultiTypeHolder bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            @NonNull
            TextView icon = (TextView) CollectionUtils.findChildViewById(rootView, com.youth.banner.R.id.icon);
            if (icon == null) {
                id = com.youth.banner.R.id.icon;
                break missingId;
            }

            @NonNull
            TextView title = (TextView) CollectionUtils.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            return new MultiTypeHolder((ConstraintLayout) rootView, icon, title);
        }
        // getResourceName gives the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The array needs at least three elements; a shorter one throws
     * ArrayIndexOutOfBoundsException.
     */
    public MultiTypeHolder(@NonNull na.Element elements[]) {
        kind = 3;
        this.first = elements[0];
        this.second = elements[1];
        this.third = elements[2];
    }

    /**
     * Only the wheel is stored; first and second start null, and recycleView fills them lazily
     * through appendView.
     */
    public MultiTypeHolder(WheelView wheelView) {
        kind = 4;
        this.third = wheelView;
    }

    /**
     * Kinds 5, 6, 7, 9, 10 and 11 all keep a ConstraintLayout in first, which getRoot returns.
     */
    public MultiTypeHolder(@NonNull ConstraintLayout rootView, @NonNull FragmentStore topViewPager2, @NonNull jc.IndicatorLayout magicIndicator) {
        kind = 5;
        this.first = rootView;
        this.second = topViewPager2;
        this.third = magicIndicator;
    }

    public MultiTypeHolder(@NonNull ConstraintLayout rootView, @NonNull TextView iconText, @NonNull PriceView tv_price) {
        kind = 11;
        this.first = rootView;
        this.second = iconText;
        this.third = tv_price;
    }

    public MultiTypeHolder(@NonNull ConstraintLayout rootView, @NonNull TextView icon, @NonNull TextView title) {
        kind = 9;
        this.first = rootView;
        this.second = icon;
        this.third = title;
    }

    /**
     * first is the view getRoot returns for this kind.
     */
    public MultiTypeHolder(@NonNull ConstraintLayout bottomTop, @NonNull RecyclerView progressVideoList, @NonNull TextView condissionTime) {
        kind = 10;
        this.first = bottomTop;
        this.second = progressVideoList;
        this.third = condissionTime;
    }


    public MultiTypeHolder(@NonNull ConstraintLayout rootView, @NonNull FragmentStore topViewPager2, @NonNull ec.NoLiveLayout noLiveLayout) {
        kind = 6;
        this.first = rootView;
        this.second = topViewPager2;
        this.third = noLiveLayout;
    }

    public MultiTypeHolder(@NonNull ConstraintLayout rootView, @NonNull FragmentStore topViewPager2, @NonNull WebView sb) {
        kind = 7;
        this.first = rootView;
        this.second = topViewPager2;
        this.third = sb;
    }


    /**
     * Kind 2's root is a FrameLayout, which getRoot handles as its own case.
     */
    public MultiTypeHolder(@NonNull FrameLayout rootView, @NonNull ImageView poster, @NonNull ExoVideoView2 player) {
        kind = 2;
        this.first = rootView;
        this.second = poster;
        this.third = player;
    }

    /**
     * getRoot returns first, though third is a SmartRefreshLayout as well.
     */
    public MultiTypeHolder(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerViewAtViewPager2 features, @NonNull SmartRefreshLayout refresh) {
        kind = 8;
        this.first = rootView;
        this.second = features;
        this.third = refresh;
    }
}
