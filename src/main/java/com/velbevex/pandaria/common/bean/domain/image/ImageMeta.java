/*
 * Holds the image size enum. Its constants start with an underscore because a Java name cannot
 * begin with a digit.
 */
package com.velbevex.pandaria.common.bean.domain.image;

/**
 * 图片的元数据
 */
public class ImageMeta {

	/** 图片尺寸，名字是图片地址的一部分 */
	public enum SizeType {
		_180x180, _640x240
	}
}
