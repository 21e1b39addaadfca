/*
 * Robolectric tests of two UI helpers. The first checks that a RecentDialog is showing right after
 * it is constructed and that clicking its close icon dismisses it. The second checks that
 * ToastUtils.showHandlerToast, called off the main thread, only queues its toast, which appears
 * with the given text and long duration once the main looper runs.
 */
package com.garnevel.cn.view;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.garnevel.cn.R;
import com.garnevel.cn.uitls.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsAndToastTest {

    @Test
    public void recentDialogShowsAndItsCloseIconDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecentDialog dialog = new RecentDialog(activity);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void handlerToastFromABackgroundThreadShowsOnTheMainThread() throws Exception {
        Thread thread = new Thread(() -> ToastUtils.showHandlerToast("done"));
        thread.start();
        thread.join(5000);
        // The toast must still be queued on the main looper rather than shown from the worker
        // thread; idling the looper next is what runs it.
        assertNull(ShadowToast.getLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // The cast requires the toast's view to be the TextView itself.
        assertEquals("done", ((TextView) toast.getView()).getText().toString());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
    }
}
