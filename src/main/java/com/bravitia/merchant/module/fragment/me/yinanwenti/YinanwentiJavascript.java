/*
 * Holds constants for a local asset page path and a log tag, and declares one method that returns
 * HTML text.
 */
package com.bravitia.merchant.module.fragment.me.yinanwenti;

public interface YinanwentiJavascript {
    String ASSET_PATH = "file:///android_asset/html_shell.html";
    String TAG = "AppActivity";

    String getHTML();
}
