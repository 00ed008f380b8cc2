/*
 * Eases animation progress along a cubic curve, slow at both ends; 0.25 maps to 0.0625.
 */
package com.nordetia.investigation.dialog;

import android.animation.TimeInterpolator;

public class EaseInOutCubicInterpolator implements TimeInterpolator{
  @Override public float getInterpolation(float input) {
    if ((input *= 2) < 1) return 0.5f * input * input * input;
    return 0.5f * ((input -= 2) * input * input + 2);
  }
}
