package com.velbevex.framework.view;

/**
 * NONE draws normally. ROUND_CORNER clips to a rounded rect whose radii are a fraction of the
 * width and height.
 */
public enum RemoteImageView$ClipType {
    NONE,
    ROUND_CORNER;
}
