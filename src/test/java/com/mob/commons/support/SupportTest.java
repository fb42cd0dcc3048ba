/*
 * Tests two helpers of com.mob.commons.support under Robolectric with a plain Application, so the
 * manifest's application class is not started. One test shows how LocatedRuntimeException chains
 * locations; the other shows how IntentForwardReceiver passes an intent to a Handler.
 */
package com.mob.commons.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SupportTest {

    @Test
    public void wrappingBuildsOneTrailOfLocations() {
        IllegalStateException root = new IllegalStateException("boom");
        LocatedRuntimeException first = new LocatedRuntimeException(root, "A", 1);
        // Wrapping a LocatedRuntimeException extends one trail instead of nesting: the message is
        // "boom", then "\r\n\tat: A (1)", then "\r\n\tat: B (2)", and the cause is the root
        // exception, not first.
        LocatedRuntimeException second = new LocatedRuntimeException(first, "B", 2);
        assertEquals("boom\r\n\tat: A (1)\r\n\tat: B (2)", second.getMessage());
        assertSame(root, second.getCause());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The printed text is the prefix plus that message and nothing more; the exact comparison
        // proves that no stack frames are printed.
        second.printStackTrace(new PrintStream(out, true));
        assertEquals("Suba Runtime Error: boom\r\n\tat: A (1)\r\n\tat: B (2)", out.toString().trim());
    }

    @Test
    public void intentReachesTheHandlerAsMessageObj() {
        final List<Object> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(msg.obj);
            }
        };
        Intent intent = new Intent("cn.norterex.TEST");
        new IntentForwardReceiver(handler).onReceive(RuntimeEnvironment.getApplication(), intent);
        // The receiver posts to the handler rather than calling it, so the main looper must idle
        // before the message arrives.
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        assertSame(intent, got.get(0));
        // With a null handler, onReceive drops the intent without throwing and nothing new
        // arrives.
        new IntentForwardReceiver(null).onReceive(RuntimeEnvironment.getApplication(), intent);
        assertTrue(got.size() == 1);
    }
}
