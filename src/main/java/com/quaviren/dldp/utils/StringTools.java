/*
 * Wraps an HTML fragment in a full document with a UTF-8 charset, a fixed device-width viewport,
 * and CSS that caps images, videos, iframes and tables at the viewport width.
 */
package com.quaviren.dldp.utils;

/**
 * 字符串处理
 */
public class StringTools {

    /**
     * 把富文本商品详情包成完整网页，图片按 WebView 宽度缩放。
     * 结果交给 WebView.loadData，样式中不用 '#' 和 '%'。
     */
    public static String getNewContent(String html) {
        // Without this, string concatenation would put the literal text null into the body.
        if (html == null) {
            html = "";
        }
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>body{margin:0;padding:0;word-wrap:break-word;}"
                + "img{max-width:100vw;height:auto;}"
                + "video,iframe,table{max-width:100vw;}</style>"
                + "</head><body>" + html + "</body></html>";
    }
}
