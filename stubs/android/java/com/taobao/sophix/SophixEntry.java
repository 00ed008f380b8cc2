// Stand-in for the Sophix hot-fix library, which no registry here serves: a small working replacement written from this app's calls.
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the real application class, put on a nested class of the SophixApplication subclass. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SophixEntry {
    Class<?> value();
}
