package com.altenia;

/**
 * 监听软键盘弹出关闭监听器
 * keyboard listener
 */
public interface OnKeyboardListener {
    /**
     * This method will be called on keyboard visibility changes (maybe show or hide)
     * @param isPopup 软键盘是否弹出
     * @param keyboardHeight 软键盘高度
     */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
