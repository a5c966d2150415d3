/*
 * Two-method contract: a boolean check plus an initialization callback, both abstract here.
 */
package com.altenia;

public interface SimpleImmersionOwner {
    /**
     * 是否可以实现沉浸式
     */
    boolean immersionBarEnabled();

    /**
     * 初始化沉浸式
     */
    void initImmersionBar();
}
