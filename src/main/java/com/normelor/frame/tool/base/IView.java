package com.normelor.frame.tool.base;

/**
 * Marker for views handed to presenters and helpers.
 */
public interface IView {
}
