/*
 * An image carousel view that shows either one image (setImage) or a swipeable ViewPager of image
 * URLs with a row of indicator dots (setListImage). Each page loads its URL with Glide, and its
 * click and long click are passed to the registered OnItemClickListener with the page index, so
 * the listener has to be set before the first tap. After setListImage, start() posts MyRun on a
 * Handler, and MyRun moves to the page after select every 2000 ms. The isCyc and canCyc flags are
 * shared by MyRun, the page listener and the attach and detach callbacks. start() needs
 * setListImage to have run first, because that call creates handler and mMyRun.
 */
package com.fenvimex;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.fenvimex.PagerAdapter.InfinitePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LxDialogCycleView extends RelativeLayout {
    private Context ct;
    ViewPager mViewPager;
    LinearLayout mLinearLayout;
    LayoutInflater inflater;
    List<String> mUrlList;
    List<ImageView> mListPoint;
    private OnItemClickListener mOnItemClickListener;
    Handler handler;
    MyRun mMyRun;
    /**
     * Raw pager position of the page last selected, not reduced by the URL count, so MyRun's next
     * tick goes to select + 1.
     */
    int select = 0;
    boolean CheckShuiYing;
    /**
     * Set by setImage; getUrl returns it only when no URL list is present.
     */
    String OnlyOneUrl = "";
    boolean cycle = true;
    /**
     * True while auto-advance runs; start() and stop() flip it, and onAttachedToWindow reads it to
     * resume.
     */
    boolean isCyc = false;
    /**
     * When false, MyRun skips ticks; setCanCyc overrides it only until the next scroll-state
     * change.
     */
    boolean canCyc = true;

    public LxDialogCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ct = context;
    }

    public LxDialogCycleView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        ct = context;
    }

    /**
     * A list index in range returns that URL; with a null or empty list, position 0 returns the
     * single URL if one was set; every other case returns null, e.g. pos 3 on a 3-item list.
     */
    public String getUrl(int pos) {
        if (mUrlList != null && mUrlList.size() > 0) {
            if (pos < mUrlList.size()) {
                return mUrlList.get(pos);
            }
        } else {
            if (pos == 0 && OnlyOneUrl.length() > 0) {
                return OnlyOneUrl;
            }
        }
        return null;
    }

    /**
     * mUrlList is left as it was, so after an earlier list call, getUrl still answers from that
     * list and not from this image.
     */
    public void setImage(final String imageUrl,boolean CheckShuiYing) {
        OnlyOneUrl = imageUrl;
        inflater = LayoutInflater.from(ct);
        this.CheckShuiYing=CheckShuiYing;
        removeAllViews();
        // With root this, inflate attaches the item and returns this view, so the lookup below
        // searches the whole carousel.
        View view = inflater.inflate(
                R.layout.dialog_image_item, this);
        ImageView image = (ImageView) view.findViewById(R.id.mImageViewItem);
        Glide.with(ct).load(imageUrl).placeholder(R.drawable.ic_image_loading)
                .error(R.drawable.ic_image_loadfail).crossFade().into(image);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, 0);

            }

        });
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnItemClickListener.onItemLongClick(v, 0);
                // Returning false leaves the long press unconsumed, so the plain click can still
                // fire on release.
                return false;
            }
        });
    }

    /**
     * Stores cycle before delegating; the two-argument form reuses whatever cycle was stored last,
     * which starts as true.
     */
    public void setListImage(List<String> mUrlList, boolean CheckShuiYing,boolean cycle) {
        this.cycle = cycle;
        setListImage(mUrlList,CheckShuiYing);
    }
    public void setListImage(List<String> mUrlList,boolean CheckShuiYing) {
        inflater = LayoutInflater.from(ct);
        this.mUrlList = mUrlList;
        this.CheckShuiYing=CheckShuiYing ;
        removeAllViews();
        // One 10 dp dot with 2 dp margins per URL; dot 0 starts pressed to match the start page
        // chosen below.
        mListPoint = new ArrayList<ImageView>();
        for (int i = 0; i < mUrlList.size(); i++) {
            ImageView img = new ImageView(ct);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    dip2px(ct, 10), dip2px(ct, 10));
            params.setMargins(dip2px(ct, 2), dip2px(ct, 2), dip2px(ct, 2),
                    dip2px(ct, 2));
            if (i == 0) {
                img.setImageResource(R.drawable.point_pressed);
            } else {
                img.setImageResource(R.drawable.point_unpressed);
            }
            img.setLayoutParams(params);
            mListPoint.add(img);
        }
        inflater.inflate(R.layout.cycle_view, this);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        // Clears any dots already in the row before adding the new ones, so only this call's dots
        // are shown.
        mLinearLayout.removeAllViews();
        for (ImageView img : mListPoint) {
            mLinearLayout.addView(img);
        }

        MyPagerAdapter adapter = new MyPagerAdapter(mUrlList, mListPoint,cycle);
        mViewPager.setAdapter(adapter);

        // Cycle mode starts far from 0 so the user can also swipe backward; with 4 URLs it starts
        // at item 200, and 200 % 4 = 0 keeps dot 0 correct.
        if (cycle) {
            mViewPager.setCurrentItem(mUrlList.size() * 50);
        } else {
            mViewPager.setCurrentItem(0);
        }
        // No page listener is registered yet, so auto-advance starts from the page set here.
        select = mViewPager.getCurrentItem();

        // Each call creates a new handler and runnable on the calling thread's looper, so start()
        // must follow the latest setListImage.
        handler = new Handler();
        mMyRun = new MyRun();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // Auto-advance is held off only while a page is settling.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        canCyc = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        canCyc = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        canCyc = false;
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                select = position;
                for (int i = 0; i < mListPoint.size(); i++) {
                    // Maps the raw position to a dot; with 4 URLs, position 203 lights dot 3.
                    if (i == position % mListPoint.size()) {
                        mListPoint.get(i).setImageResource(R.drawable.point_pressed);
                    } else {
                        mListPoint.get(i).setImageResource(R.drawable.point_unpressed);
                    }
                }

            }
        });
        mViewPager.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Takes a raw pager position, so in cycle mode 2 jumps to item 2, not to the third image after
     * the start at size * 50; exceptions are printed and swallowed.
     */
    public void showImageListDialogSelect(int imagePosition) {
        try {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(imagePosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    /**
     * Binds the URL list to pages for InfinitePagerAdapter; getItemCount gives the list size when
     * cycling and -1 otherwise, while getNoCycleItemCount returns the list size.
     */
    public class MyPagerAdapter extends InfinitePagerAdapter {
        boolean cycle;
        List<ImageView> mListPoint;
        List<String> mUrlList;

        /**
         * Chooses one of the layout's two image views from the outer CheckShuiYing at creation and
         * hides the other; a recycled view keeps the choice it was created with.
         */
        private class ViewHolder {
            ImageView image;
            public int position;
            public ViewHolder(View view) {
                if (CheckShuiYing){
                    image = (ImageView) view
                            .findViewById(R.id.mLxWaterMarkImageView);
                    view.findViewById(R.id.mLxWaterMarkImageView).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.mImageViewItem).setVisibility(View.GONE);
                }else {
                    image = (ImageView) view
                            .findViewById(R.id.mImageViewItem);
                    view.findViewById(R.id.mLxWaterMarkImageView).setVisibility(View.GONE);
                    view.findViewById(R.id.mImageViewItem).setVisibility(View.VISIBLE);

                }
            }
        }


        public MyPagerAdapter(List<String> mList, List<ImageView> mListPoint,boolean cycle) {
            this.mUrlList = mList;
            this.mListPoint = mListPoint;
            this.cycle=cycle;
        }

        @Override
        public int getItemCount() {
            return cycle?mUrlList.size():-1;
        }

        @Override
        public int getNoCycleItemCount() {
            return mUrlList.size();
        }

        @Override
        public View getView(final int position, View convertView,ViewGroup container) {
            ViewHolder holder;

            // A reused view already carries its holder as the plain tag, so no new inflation or
            // lookup is needed.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.dialog_image_item,container, false);
                holder = new ViewHolder(convertView);//根据所需布局文件获取
                convertView.setTag(holder);
            }
            // Uses position directly as the list index, so the base adapter must pass an index
            // within the URL list.
            String itemUrl = mUrlList.get(position);
            holder.position = position;

            Glide.with(ct).load(itemUrl).placeholder(R.drawable.ic_image_loading)
                    .error(R.drawable.ic_image_loadfail).crossFade().into(holder.image);

            // Tags the view with its URL under tag_first, so code holding only the view can read
            // which image it shows.
            convertView.setTag(R.id.tag_first, (itemUrl) + "");
            // The listeners are bound again on every call, so a recycled view reports its current
            // position and not an older one.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(v, position);
                    return false;
                }
            });

            return convertView;
        }
    }

    public void start() {
        mMyRun.start();
    }

    public class MyRun implements Runnable {
        /**
         * The isCyc guard plus removeCallbacks keep at most one pending post when start() is
         * called repeatedly.
         */
        public void start() {
            if (!isCyc) {
                isCyc = true;
                handler.removeCallbacks(this);
                handler.postDelayed(this, 2000);
            }
        }

        /**
         * Removing the pending post stops the loop at once, because run() would also stop on the
         * cleared flag.
         */
        public void stop() {
            if (isCyc) {
                isCyc = false;
                handler.removeCallbacks(this);
            }
        }

        @Override
        public void run() {
            // Reschedules itself every 2000 ms until stop() clears isCyc or the view leaves the
            // window. While canCyc is false a tick is skipped, not the loop.
            if (isCyc) {
                if (canCyc)
                    mViewPager.setCurrentItem(select + 1);
                handler.postDelayed(this, 2000);
            }

        }

    }

    /**
     * A carousel that was cycling goes on when its view comes back to a window.
     */
    @Override
    protected void onAttachedToWindow() {
        // isCyc only becomes true through start(), which needs handler, so handler is non-null
        // here.
        super.onAttachedToWindow();
        if (isCyc) {
            handler.removeCallbacks(mMyRun);
            handler.postDelayed(mMyRun, 2000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // handler is null if setListImage never ran; detaching leaves isCyc set, which is what
        // lets reattachment resume.
        if (handler != null) {
            handler.removeCallbacks(mMyRun);
        }
    }

    public void setCanCyc(boolean canCyc) {
        this.canCyc = canCyc;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; 2 dp at density 2.75 gives 5.5 +
     * 0.5 = 6.0, so 6.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
