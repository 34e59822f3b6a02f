/*
 * Base for the bridge tests. Before each test it clears the default SPUtils store, reports
 * external storage as mounted, creates and resumes the web-view activity and builds a
 * DouYinWebInterface on it. The handler appends each answer to answers in call order, so tests
 * compare indices or the list's text. The helpers run pending main-looper work, read the latest
 * toast's text and take the next activity the page started.
 */
package com.quavafen.stepaward.business.web;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import wendu.dsbridge.CompletionHandler;

/**
 * The web page's side of the bridge: an activity, the bridge on it, and what the bridge answers (null: no value).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTestBase {
    protected final List<String> answers = new ArrayList<>();
    protected final CompletionHandler<String> handler = new CompletionHandler<String>() {
        @Override
        public void complete(String retValue) {
            answers.add(retValue);
        }

        @Override
        public void complete() {
            answers.add(null);
        }
    };
    protected ActivityController<OnlineCustomerServiceWebViewActivity> page;
    protected DouYinWebInterface bridge;

    @Before
    public void openPage() {
        // Clearing the store keeps values saved by one test, such as stored flags or the charge
        // mode, out of the next.
        SPUtils.getInstance().clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        page = Robolectric.buildActivity(OnlineCustomerServiceWebViewActivity.class).setup();
        bridge = new DouYinWebInterface(page.get());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** text of the latest toast (utilcode's toasts show it in their own view) */
    protected static String toast() {
        idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected Intent started() {
        // Each call removes the intent it returns from Robolectric's queue, so a second call
        // yields the next one or null.
        return shadowOf(page.get()).getNextStartedActivity();
    }
}
