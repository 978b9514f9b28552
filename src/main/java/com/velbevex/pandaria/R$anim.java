package com.velbevex.pandaria;

/**
 * Animation resource ids. Name order and id order coincide here, running 2130968576 to 2130968586
 * without a gap.
 */
public final class R$anim {
    public static final int enter_alpha = 2130968576;
    public static final int enter_from_bottom = 2130968577;
    public static final int enter_from_left = 2130968578;
    public static final int enter_from_right = 2130968579;
    public static final int enter_from_top = 2130968580;
    public static final int exit_alpha = 2130968581;
    /**
     * exit_non (2130968582) and exit_none (2130968583) are two separate animations, and using one
     * does not pick up the other.
     */
    public static final int exit_non = 2130968582;
    public static final int exit_none = 2130968583;
    public static final int exit_to_bottom = 2130968584;
    public static final int exit_to_left = 2130968585;
    public static final int exit_to_right = 2130968586;
}
