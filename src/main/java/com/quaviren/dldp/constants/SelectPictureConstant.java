/*
 * Holds one mutable, shared request code, so the last caller to set it wins.
 */
package com.quaviren.dldp.constants;

/**
 * 选择图片时共用的请求码，调用方在打开相册或相机前赋值。
 */
public class SelectPictureConstant {

    public static int REQUEST_CODE = 0;
}
