/*
 * Caches the image view of one story row for StoryAdapter.
 */
package com.velbevex.pandaria.adapter;

import com.velbevex.framework.view.RemoteImageView;

final class StoryViewHolder {

    RemoteImageView imageView;
}
