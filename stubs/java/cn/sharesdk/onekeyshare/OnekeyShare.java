package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk; no registry serves it): the share panel.
 * Sharing goes through WeChat and the other apps, none of which is installed here, so show()
 * only says so.
 */
public class OnekeyShare {
    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void show(Context context) {
        Toast.makeText(context, "未安装微信，无法分享", Toast.LENGTH_SHORT).show();
    }
}
