/*
 * Checks that Robolectric starts the manifest's SophixApplication and that its cached status
 * message ends with the no-patch line, whose numbers are compared as literal text. It also checks
 * that the context held by Global is a MyBaseApplication sharing the same base context, that Hawk
 * is built and that the version name reads "1.0".
 */
package com.nordetia.investigation.module;

import com.normelor.frame.tool.config.Global;
import com.orhanobut.hawk.Hawk;
import com.zallavex.lesscode.core.AppLess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The manifest's application reports the patch status and runs the real application's onCreate. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void patchStatusIsCachedAndRealApplicationSetUp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SophixApplication);
        assertTrue(SophixApplication.cacheMsg.toString()
                .endsWith("\nMode:0 Code:6 Info:no patch HandlePatchVersion:0"));
        MyBaseApplication real = (MyBaseApplication) Global.getContext();
        // == tests for the very same base context object, not just an equal one.
        assertTrue(real.getBaseContext() == RuntimeEnvironment.getApplication().getBaseContext());
        assertTrue(Hawk.isBuilt());
        assertEquals("1.0", AppLess.$vername());
    }
}
