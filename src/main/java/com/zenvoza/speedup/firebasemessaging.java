package com.zenvoza.speedup;

/** The firebasemessaging module, which this app gives no code; volkey only declares a field of its type. */
public class firebasemessaging {
}
