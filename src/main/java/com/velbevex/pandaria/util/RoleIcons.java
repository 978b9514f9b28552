package com.velbevex.pandaria.util;

import com.velbevex.pandaria.common.bean.domain.user.Role;

public final class RoleIcons {

  public static int getRoleIcon(Role role) {
    int roleIcon = 2131165312;
    if (role != null) {
      switch (role) {
        case STAFF:
          roleIcon = 2131165309;
          break;
        case LEAVING_STAFF:
          roleIcon = 2131165310;
          break;
        case STUDENT:
          roleIcon = 2131165311;
          break;
        case PASSER:
          roleIcon = 2131165313;
          break;
        default:
          break;
      }
    }
    return roleIcon;
  }

  public static int getRoleColor(Role role) {
    int roleColor = 2131099676;
    if (role != null) {
      switch (role) {
        case STAFF:
          roleColor = 2131099672;
          break;
        case LEAVING_STAFF:
          roleColor = 2131099677;
          break;
        case STUDENT:
          roleColor = 2131099675;
          break;
        case PASSER:
          roleColor = 2131099662;
          break;
        default:
          break;
      }
    }
    return roleColor;
  }
}
