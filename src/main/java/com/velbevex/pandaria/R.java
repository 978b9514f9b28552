package com.velbevex.pandaria;

public final class R {}
