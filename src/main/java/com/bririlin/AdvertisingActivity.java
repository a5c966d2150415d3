/*
 * Builds the intro page as a vertical stack of blocks. onCreate asks PresenterModel for the intro
 * with this activity as the receiver. getIntro(GetIntroModel) then clears the container and adds
 * one block for the top-level intro, followed by one block per list entry, each made by addItem.
 * addItem hides the empty parts of a block, skips a block that has nothing to show, and makes a
 * block open WebActivity when it has a url.
 */
package com.bririlin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.httputil.PresenterModel;
import com.app.model.GetIntroModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.DensityUtil;

/**
 * Intro page for a visitor who is not logged in or has no class yet: shows what getIntro sends
 * (title, picture, text, further entries); an entry with a url opens it in WebActivity.
 */
public class AdvertisingActivity extends BaseActivity {
    TextView titleTv;
    LinearLayout introLinear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_advertising);
        titleTv = (TextView) findViewById(R.id.title_tv);
        introLinear = (LinearLayout) findViewById(R.id.intro_linear);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The views are looked up before this request, because getIntro(GetIntroModel) writes into
        // titleTv and introLinear.
        PresenterModel.getInstance().getIntro(true, this);
    }

    public void getIntro(GetIntroModel model) {
        titleTv.setText(model.getTitle());
        // Clearing first means a later reply replaces the blocks instead of adding a second set
        // below the first.
        introLinear.removeAllViews();
        // The main block passes a null heading, since its title already sits in titleTv, but still
        // passes the title as the WebActivity page title. Its image is img_path, or pic_url when
        // img_path is empty: img_path "" with pic_url "/a.png" gives "/a.png".
        addItem(null, TextUtils.isEmpty(model.getImg_path()) ? model.getPic_url() : model.getImg_path(),
                model.getContent(), model.getTitle(), model.getUrl());
        for (GetIntroModel.IntroList item : model.getList()) {
            // Entries pass their title both as the heading and as the page title. IntroList has no
            // pic_url, so only img_path is tried for a picture.
            addItem(item.getTitle(), item.getImg_path(), item.getContent(), item.getTitle(), item.getUrl());
        }
    }

    private void addItem(String title, String img, String content, final String pageTitle, final String url) {
        // A block with no heading, image or text is dropped even when it has a url, so no empty
        // clickable block appears.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(img) && TextUtils.isEmpty(content)) {
            return;
        }
        // Inflating against introLinear without attaching gives the view that parent's layout
        // params; the view is attached only by addView at the end.
        View view = LayoutInflater.from(this).inflate(R.layout.new_item_intro, introLinear, false);
        TextView title_tv = (TextView) view.findViewById(R.id.title_tv);
        title_tv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        title_tv.setText(title);
        ImageView pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
        if (TextUtils.isEmpty(img)) {
            pic_iv.setVisibility(View.GONE);
        } else {
            // img is a path, so it is appended to a fixed host prefix. The display options come
            // from the application object.
            ImageLoader.getInstance().displayImage("https://cdn.example" + img, pic_iv, application.getOptions());
        }
        TextView content_tv = (TextView) view.findViewById(R.id.content_tv);
        content_tv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(content)) {
            // content is rendered as HTML through DensityUtil rather than set as plain text.
            DensityUtil.setHtmlString(content_tv, content);
        }
        // Without a url, the block gets no click listener and does nothing when tapped.
        if (!TextUtils.isEmpty(url)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AdvertisingActivity.this, WebActivity.class);
                    // WebActivity receives the page title and the address under the keys "title"
                    // and "url".
                    intent.putExtra("title", pageTitle);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            });
        }
        introLinear.addView(view);
    }
}
