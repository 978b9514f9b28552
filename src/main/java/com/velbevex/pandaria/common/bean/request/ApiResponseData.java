/*
 * A marker for data the server returns, within the ApiData hierarchy.
 */
package com.velbevex.pandaria.common.bean.request;

public interface ApiResponseData extends ApiData {
}
