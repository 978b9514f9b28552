/*
 * An immutable, serializable pair of client version text and an integer OS version, exposed as
 * public final fields.
 */
package com.velbevex.pandaria.common.bean.request;

import java.io.Serializable;

public final class UserAgent implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String clientVersion;
    public final int osVersion;

    public UserAgent(String clientVersion, int osVersion) {
        super();
        this.clientVersion = clientVersion;
        this.osVersion = osVersion;
    }
}
