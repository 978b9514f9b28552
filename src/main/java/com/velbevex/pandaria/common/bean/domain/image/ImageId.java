/*
 * String id of an image; the package-private no-arg constructor leaves the id null.
 */
package com.velbevex.pandaria.common.bean.domain.image;

import com.velbevex.pandaria.common.bean.domain.BaseId;

public class ImageId extends BaseId {
	private static final long serialVersionUID = 1L;

	public ImageId(String value) {
		super(value);
	}

	ImageId() {
	}
}
