package com.zenvoza.speedup;

/** The starter module, which this app gives no code; volkey only declares a field of its type. */
public class starter {
}
