package com.velbevex.pandaria.util;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.user.Role;

public final class RoleLabels {

  public static int getRoleLabel(Role role) {
    int roleLabel = R.string.identity_business;
    if (role != null) {
      switch (role) {
        case STAFF:
          roleLabel = R.string.identity_staff;
          break;
        case LEAVING_STAFF:
          roleLabel = R.string.identity_leaving;
          break;
        case STUDENT:
          roleLabel = R.string.identity_student;
          break;
        case PASSER:
          roleLabel = R.string.identity_passer;
          break;
        default:
          break;
      }
    }
    return roleLabel;
  }

  public static int getRoleColor(Role role) {
    int roleColor = R.color.company_green;
    if (role != null) {
      switch (role) {
        case STAFF:
          roleColor = R.color.company_blue;
          break;
        case LEAVING_STAFF:
          roleColor = R.color.company_purple;
          break;
        case STUDENT:
          roleColor = R.color.company_orange;
          break;
        case PASSER:
          roleColor = R.color.passer_color_grey;
          break;
        default:
          break;
      }
    }
    return roleColor;
  }
}
