/*
 * Lays out one screen by sizing and placing each named view as a fraction of the parent's width
 * and height, so the arrangement stretches with any screen size. Every key read here must exist in
 * views, because a missing key yields null and the following .vw access throws. Each value is the
 * dimension times a fixed fraction, truncated to int, so a fraction of 1.0 fills the whole axis
 * and 0.0 pins to the edge.
 */
package com.zenvoza.speedup.designerscripts;

public class LS_main{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate is set before any view is sized, so it applies to the whole layout pass.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// imageview1 spans the full width and height from the top-left corner, so it sits behind the other
// views.
views.get("imageview1").vw.setWidth((int)((1.000000 * width) + 0));
views.get("imageview1").vw.setHeight((int)((1.000000 * height) + 0));
views.get("imageview1").vw.setLeft((int)((0.000000 * width) + 0));
views.get("imageview1").vw.setTop((int)((0.000000 * height) + 0));
// Worked example with width 1080: width 0.8 × 1080 = 864 and left 0.1 × 1080 = 108, leaving 108 on
// each side, so label1 is centred.
views.get("label1").vw.setWidth((int)((0.800000 * width) + 0));
views.get("label1").vw.setHeight((int)((0.250000 * height) + 0));
views.get("label1").vw.setLeft((int)((0.100000 * width) + 0));
views.get("label1").vw.setTop((int)((0.200000 * height) + 0));
views.get("button1").vw.setWidth((int)((0.600000 * width) + 0));
views.get("button1").vw.setHeight((int)((0.100000 * height) + 0));
// button1 runs from 0.07 to 0.67 of the width and button2 from 0.70 to 0.93, both at 85% height,
// so they share one row with a gap between them.
views.get("button1").vw.setLeft((int)((0.070000 * width) + 0));
views.get("button1").vw.setTop((int)((0.850000 * height) + 0));
views.get("button2").vw.setWidth((int)((0.230000 * width) + 0));
views.get("button2").vw.setHeight((int)((0.100000 * height) + 0));
views.get("button2").vw.setLeft((int)((0.700000 * width) + 0));
views.get("button2").vw.setTop((int)((0.850000 * height) + 0));
views.get("checkbox1").vw.setWidth((int)((0.500000 * width) + 0));
views.get("checkbox1").vw.setHeight((int)((0.100000 * height) + 0));
views.get("checkbox1").vw.setLeft((int)((0.070000 * width) + 0));
views.get("checkbox1").vw.setTop((int)((0.450000 * height) + 0));
views.get("label2").vw.setWidth((int)((0.350000 * width) + 0));
views.get("label2").vw.setHeight((int)((0.100000 * height) + 0));
views.get("label2").vw.setLeft((int)((0.070000 * width) + 0));
views.get("label2").vw.setTop((int)((0.550000 * height) + 0));
// Each progress bar starts at 0.45 of the width, to the right of the label on the same row.
views.get("progressbar1").vw.setWidth((int)((0.480000 * width) + 0));
views.get("progressbar1").vw.setHeight((int)((0.100000 * height) + 0));
views.get("progressbar1").vw.setLeft((int)((0.450000 * width) + 0));
views.get("progressbar1").vw.setTop((int)((0.550000 * height) + 0));
views.get("label3").vw.setWidth((int)((0.370000 * width) + 0));
views.get("label3").vw.setHeight((int)((0.100000 * height) + 0));
views.get("label3").vw.setLeft((int)((0.070000 * width) + 0));
views.get("label3").vw.setTop((int)((0.650000 * height) + 0));
views.get("progressbar2").vw.setWidth((int)((0.480000 * width) + 0));
views.get("progressbar2").vw.setHeight((int)((0.100000 * height) + 0));
views.get("progressbar2").vw.setLeft((int)((0.450000 * width) + 0));
views.get("progressbar2").vw.setTop((int)((0.650000 * height) + 0));
// label5's band from 0.55 to 0.75 of the height covers the same rows as label2, progressbar1,
// label3 and progressbar2.
views.get("label5").vw.setWidth((int)((0.860000 * width) + 0));
views.get("label5").vw.setHeight((int)((0.200000 * height) + 0));
views.get("label5").vw.setLeft((int)((0.070000 * width) + 0));
views.get("label5").vw.setTop((int)((0.550000 * height) + 0));
}
}
