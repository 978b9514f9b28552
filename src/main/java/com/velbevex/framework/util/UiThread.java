package com.velbevex.framework.util;

/**
 * MainThread under another name.
 */
public final class UiThread extends MainThread {
}
