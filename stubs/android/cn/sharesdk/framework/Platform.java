// Stand-in for the ShareSDK sharing service's platform: share records the params in ShareSDK and the log.
package cn.sharesdk.framework;

import android.util.Log;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public void share(ShareParams sp) {
        ShareSDK.lastParams = sp;
        ShareSDK.lastPlatform = name;
        Log.i("ShareSDK", "share to " + name + ": " + sp.title + " " + (sp.url != null ? sp.url : sp.titleUrl));
    }

    public static class ShareParams {
        public int shareType;
        public String text;
        public String title;
        public String url;
        public String titleUrl;
        public String imageUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
