/*
 * Builds a header panel with a swipeable image pager, a title and left and right arrow buttons.
 * The constructor inflates the layout, fixes the height of the pager area and wires up the arrows.
 * openPagers then supplies the image list and title and installs the adapter, so no image shows
 * until it is called. The shared position field follows the selected page: the page-change
 * listener rewrites it on each selection and compares it with the list size to show or hide each
 * arrow, while arrow clicks step it and move the pager.
 */
package com.melmetor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.application.BaseApplication;
import com.app.model.IndexModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
public class HeaderView {
    private View headerView;

    private ViewPager mPager;
    // Index of the page the arrows step from; onPageSelected overwrites it with each page
    // ViewPager selects.
    private int position = 0;

    // Item list of the current pager; onPageSelected reads its size to decide whether the last
    // page is showing, and openPagers replaces it.
    List<IndexModel.GonglueList> list = new ArrayList<>();

    private Context context;
    private ImageView left_logo_iv;
    private ImageView right_logo_iv;
    private TextView title_tv;
    private LinearLayout pagerlay;

    public HeaderView(Context context, int height) {
        this.context = context;
        headerView = LayoutInflater.from(context).inflate(R.layout.view_headertwo, null);
        mPager = (ViewPager) headerView.findViewById(R.id.pager);
        left_logo_iv = (ImageView) headerView.findViewById(R.id.left_logo_iv);
        right_logo_iv = (ImageView) headerView.findViewById(R.id.right_logo_iv);
        title_tv = (TextView) headerView.findViewById(R.id.title_tv);


        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int page) {
                position = page;

                // hide the arrows at either end of the pager
                if (page == 0) {
                    left_logo_iv.setVisibility(View.INVISIBLE);
                } else {
                    left_logo_iv.setVisibility(View.VISIBLE);
                }

                // With 3 items, page 2 is the last, so the right arrow hides, while pages 0 and 1
                // keep it visible.
                if (page == list.size() - 1) {
                    right_logo_iv.setVisibility(View.INVISIBLE);
                } else {
                    right_logo_iv.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        left_logo_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The left arrow is hidden on page 0 and invisible views receive no touches, so a
                // click here comes from page 1 or later; the page-change listener then stores the
                // page ViewPager actually selects.
                position = position - 1;
                mPager.setCurrentItem(position);
            }
        });

        right_logo_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Moves one page forward; as with the left arrow, the page-change listener then
                // sets position to the page ViewPager selects.
                position = position + 1;
                mPager.setCurrentItem(position++);

            }
        });

        pagerlay = (LinearLayout) headerView.findViewById(R.id.pagerlay);

        // The cast requires the parent of pagerlay to be a LinearLayout; the height passed to the
        // constructor becomes the fixed height of the pager area, in pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pagerlay.getLayoutParams();
        layoutParams.height = height;
        pagerlay.setLayoutParams(layoutParams);
    }


    public void openPagers(List<IndexModel.GonglueList> list, String title) {

        // The adapter below keeps this same list, so the arrow checks in onPageSelected and the
        // page count stay in step.
        this.list = list;
        // A newly set adapter starts on page 0, so the tracked position is reset to match.
        position = 0;

        title_tv.setText(title);


        // Both arrows start hidden at page 0; the right arrow is only turned on when there is a
        // second page to move to.
        left_logo_iv.setVisibility(View.INVISIBLE);
        right_logo_iv.setVisibility(View.INVISIBLE);
        if (list.size() > 1 && right_logo_iv != null) {
            right_logo_iv.setVisibility(View.VISIBLE);
        }
        mPager.setAdapter(new ImagePagerAdapter(list));

        // Every path returns false, so after the parent is told not to intercept, the ViewPager
        // still handles the swipe itself.
        mPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PointF downP = new PointF();
                PointF curP = new PointF();

                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
                    // keep parent scroll containers from stealing the swipe
                    ((ViewGroup) v).requestDisallowInterceptTouchEvent(true);
                    if (downP.x == curP.x && downP.y == curP.y) {
                        return false;
                    }
                }
                return false;
            }
        });
    }

    public View getView() {
        return headerView;
    }


    private class ImagePagerAdapter extends PagerAdapter {

        /**
         * Casting the context requires HeaderView to be built with an Activity; this initializer
         * runs when openPagers creates the adapter, not in the HeaderView constructor.
         */
        private LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        List<IndexModel.GonglueList> list;

        ImagePagerAdapter(List<IndexModel.GonglueList> list) {
            this.list = list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the page view returned by instantiateItem, so removing it detaches
            // that page.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);
            // Adding the page at index 0 puts it first in the container's depth-first findViewById
            // search, so the lookup below finds this new page's image view rather than one from a
            // page already attached.
            container.addView(imageLayout, 0);
            final ImageView Img = (ImageView) container.findViewById(R.id.image_logo);

            // The URL is the fixed host prefix joined directly to the item's image path with no
            // separator added; the display options come from the application object.
            ImageLoader.getInstance().displayImage("https://cdn.example" + list.get(position).getImg_path(), Img, BaseApplication.getInstance().getHomeOptions());

            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a plain equality check
            // matches a view to its page.
            return view.equals(object);
        }
    }
}
