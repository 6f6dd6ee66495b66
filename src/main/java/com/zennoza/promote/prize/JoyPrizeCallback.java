package com.zennoza.promote.prize;

/**
 * <p>由应用提供的联运打赏回调接口</p>
 */
public interface JoyPrizeCallback {
}
