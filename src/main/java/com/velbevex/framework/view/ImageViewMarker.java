package com.velbevex.framework.view;

/**
 * Declares no methods; it only tags the types that implement it.
 */
public interface ImageViewMarker
{
}
