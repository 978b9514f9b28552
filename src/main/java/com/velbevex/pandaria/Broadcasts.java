/*
 * Defines the app's in-app broadcast action names as constants, each built by the inherited
 * broadcastName. The private constructor keeps the class from being instantiated.
 */
package com.velbevex.pandaria;

import com.velbevex.framework.IntentNames;

/**
 * 应用内广播
 */
public final class Broadcasts extends IntentNames {

	/** 登录或注册成功 */
	public static final String loginSuccess = broadcastName("BROADCAST_LOGIN_SUCCESS");
	/** 有未读消息 */
	public static final String unreadMessage = broadcastName("BROADCAST_UNREAD_MESSAGE");
	/** 没有未读消息 */
	public static final String noUnreadMessage = broadcastName("BROADCAST_NO_UNREAD_MESSAGE");

	private Broadcasts() {
	}
}
