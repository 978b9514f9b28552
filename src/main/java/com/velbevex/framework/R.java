package com.velbevex.framework;

public final class R {
}
