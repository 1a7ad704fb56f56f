package cn.droidlover.xrichtext;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for XRichText (cn.droidlover.xrichtext; no registry serves it): a TextView that shows
 * an HTML text through Html.fromHtml. Pictures in the text are not loaded, so the callback is
 * never asked about them.
 */
public class XRichText extends TextView {

    public XRichText(Context context) {
        super(context);
    }

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRichText callback(Callback callback) {
        return this;
    }

    public void text(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            setText(Html.fromHtml(text));
        }
    }

    public interface Callback {
        void onImageClick(List<String> urlList, int position);

        void onFix(ImageHolder holder);

        boolean onLinkClick(String url);
    }

    /** A picture of the text, whose placement the callback may fix. */
    public static class ImageHolder {

        public void setStyle(Style style) {
        }
    }

    public enum Style {
        LEFT
    }
}
