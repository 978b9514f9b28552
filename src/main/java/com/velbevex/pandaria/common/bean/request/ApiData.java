/*
 * A serializable marker root for request and response data, tagged with Subtypes.
 */
package com.velbevex.pandaria.common.bean.request;

import com.velbevex.pandaria.common.api.Subtypes;
import java.io.Serializable;

@Subtypes
public interface ApiData extends Serializable {
}
