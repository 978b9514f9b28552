/*
 * Foreground or background state, used both for each tracked activity and for the app as a whole.
 */
package com.velbevex.framework.activity;

/**
 * 前后台状态
 */
enum ForegroundState {
    FOREGROUND,
    BACKGROUND
}
