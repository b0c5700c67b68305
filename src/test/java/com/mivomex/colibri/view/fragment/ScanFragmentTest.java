/*
 * Drives the Scan tab of the main screen with synthetic camera frames fed straight to the
 * fragment's camera service, then reads the result card and the receipt store. Results appear only
 * after time passes and the main looper runs, so the helpers idle the looper between short sleeps
 * until the card changes. setUp derives a receipt date two months back and its two-month period,
 * so that scanned codes fall into a period the test stores winning numbers for. The other tests
 * cover frames with no receipt code, a denied camera permission, and dragging the scan area.
 */
package com.mivomex.colibri.view.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mivomex.colibri.AppHost;
import com.mivomex.colibri.R;
import com.mivomex.colibri.TestSingletons;
import com.mivomex.colibri.view.activity.MainActivity;
import com.mivomex.colibri.view.custom.ScannerOverlay;
import com.mivomex.colibri.view.dialogfragment.PermissionDialogFragment;
import com.otaliastudios.cameraview.frame.Frame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import data.ReceiptStore;
import model.PeriodSummary;
import model.PrizeRecord;
import scanner.ScanAreaUtils;

@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {

    private Application application;
    private MainActivity activity;
    /** A day two months ago as a receipt prints it (YYYMMDD), and its period. */
    private String date;
    private String period;

    @Before
    public void setUp() throws Exception {
        TestSingletons.reset();
        application = RuntimeEnvironment.getApplication();
        // ROC years are the Gregorian year minus 1911. For 2024-07-15, going back two months gives
        // 2024-05-15 and date 1130515; May is odd, so the period starts there, giving 1130506. An
        // even month such as June starts one month earlier and also gives 1130506.
        final Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -2);
        final int month = day.get(Calendar.MONTH) + 1;
        final int first = month % 2 == 1 ? month : month - 1;
        date = String.format(Locale.ROOT, "%03d%02d%02d", day.get(Calendar.YEAR) - 1911, month,
                day.get(Calendar.DAY_OF_MONTH));
        period = String.format(Locale.ROOT, "%s%02d%02d", date.substring(0, 3), first, first + 1);
    }

    @Test
    public void receiptQrCodeIsCheckedStoredOnceAndShown() throws Exception {
        // Stores one period with special prize 12345678 and first prize 11111111; the amounts and
        // redemption dates are not asserted.
        PeriodSummary.store(application, "{\"periods\": [{\"period\": \"" + period + "\","
                + " \"redemptionStart\": \"2024/04/06\", \"redemptionEnd\": \"2024/07/05\","
                + " \"prizes\": [{\"type\": 10, \"number\": \"12345678\", \"money\": \"10,000,000\"},"
                + " {\"type\": 1, \"number\": \"11111111\", \"money\": \"200,000\"}]}]}");
        // The count is read first, so records already in the store do not affect the later size
        // check.
        final ScanFragment fragment = scanPage(true);
        final int before = stored().size();

        // The number AB12345678 is shown without its two letters and wins the special prize of the
        // stored period.
        scan(fragment, QrFrames.qr(leftQrCode("AB12345678")));
        assertShown(fragment, "12345678", false);
        assertEquals(fragment.getString(R.string.prize_special), text(fragment, R.id.tv_prize));
        assertEquals(period.substring(0, 3) + "年" + period.substring(3, 5) + "-"
                + period.substring(5) + "月", text(fragment, R.id.tv_period));

        // another receipt, then the first again: it is shown as scanned before, not stored twice
        scan(fragment, QrFrames.qr(leftQrCode("CD87654321")));
        assertShown(fragment, "87654321", false);
        // Three scans cover two distinct receipts: the repeated one shows the badge, and the store
        // grows by two.
        scan(fragment, QrFrames.qr(leftQrCode("AB12345678")));
        assertShown(fragment, "12345678", true);

        final List<PrizeRecord> records = stored();
        assertEquals(before + 2, records.size());
        final PrizeRecord record = find(records, "12345678");
        assertEquals(period, record.getPeriod());
        assertEquals(PrizeRecord.SCANNER_QR, record.getScanner());
        // Type 10 is the special prize, as written in the stored JSON.
        assertEquals(10, record.getType());
    }

    @Test
    public void framesWithoutAReceiptCodeLeaveTheStoreAsItWas() throws Exception {
        final ScanFragment fragment = scanPage(true);
        final int before = stored().size();

        // These frames are processed directly rather than through scan(), because no number will
        // appear to end a wait. The loop below gives background work about 200 ms and idles the
        // main looper, so any posted result would land before the checks.
        fragment.getCameraService().process(QrFrames.blank());
        // the receipt's right QR code, and a left one of a month that does not exist
        fragment.getCameraService().process(QrFrames.qr("**********:2:2:1:milk:1:40"));
        fragment.getCameraService().process(QrFrames.qr("AB12345678" + date.substring(0, 3)
                + "1301" + "1234000000c8000000d2"));
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(before, stored().size());
        assertEquals(View.INVISIBLE, fragment.requireView().findViewById(R.id.card_view).getVisibility());
    }

    @Test
    public void refusedCameraPermissionShowsThePermissionDialog() {
        // Without the grant, the fragment asks for CAMERA; answering denied through the activity
        // must put a PermissionDialogFragment in the fragment's child manager under the tag
        // "permission".
        final ScanFragment fragment = scanPage(false);
        final ShadowActivity.PermissionsRequest request =
                shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();

        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("permission")
                instanceof PermissionDialogFragment);
    }

    @Test
    public void aCancelledDragOfTheScanAreaEndsTheDrag() {
        final ScanFragment fragment = scanPage(true);
        final ScannerOverlay overlay = fragment.requireView().findViewById(R.id.scanner_overlay);
        final ViewPager2 pager = activity.findViewById(R.id.view_pager);
        final Rect area = overlay.getViewParams().getValue();
        // The drag handle is the close icon's bounds, computed from the current area. A down on
        // its centre starts a drag and turns off the pager's user input, so the pager does not
        // swipe.
        final Rect handle = ScanAreaUtils.computeCloseIconBounds(activity, area);
        touch(overlay, MotionEvent.ACTION_DOWN, handle.centerX(), handle.centerY());
        assertFalse(pager.isUserInputEnabled());

        touch(overlay, MotionEvent.ACTION_CANCEL, handle.centerX(), handle.centerY());
        assertTrue(pager.isUserInputEnabled());
        // a later touch away from the handle resizes nothing
        final Rect before = new Rect(area);
        touch(overlay, MotionEvent.ACTION_DOWN, area.centerX(), area.centerY());
        touch(overlay, MotionEvent.ACTION_MOVE, area.centerX() + 40, area.centerY() + 40);
        // The copy taken before the touches is compared, so the check does not depend on whether
        // the overlay hands back the same Rect object it changes.
        assertEquals(before, overlay.getViewParams().getValue());
    }

    private static void touch(final View view, final int action, final int x, final int y) {
        // Both times are 0 and there is no meta state; the event is recycled after dispatch
        // because obtain takes it from a shared pool.
        final MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Starts the program with the camera allowed or not, and shows the main screen's Scan tab. */
    private ScanFragment scanPage(final boolean cameraAllowed) {
        // The grant must come before the host starts, so the fragment finds the permission already
        // held.
        if (cameraAllowed) {
            shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        }
        final AppHost host = new AppHost();
        activity = host.activity;
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).select();
        AppHost.idle();
        // Tab 0 is the Scan tab; after idling, the Scan page is searched for among the main
        // screen's child fragments.
        for (Fragment page : host.screen().getChildFragmentManager().getFragments()) {
            if (page instanceof ScanFragment) {
                return (ScanFragment) page;
            }
        }
        throw new AssertionError("no Scan page");
    }

    /** The start of a receipt's left QR code: number, date, random code, amounts, tax ids... */
    private String leftQrCode(final String number) {
        // Joins the given ten-character number and the date from setUp to fixed fields that are
        // the same in every test.
        return number + date + "1234000000c8000000d20000000012345678"
                + "ABCDEFGHIJKLMNOPQRSTUVWX:**********:2:2:1:";
    }

    /** Hands the frame to the camera's frame processor and waits for its result card. */
    private void scan(final ScanFragment fragment, final Frame frame) throws InterruptedException {
        final TextView number = fragment.requireView().findViewById(R.id.tv_number);
        // Clearing the number first keeps an earlier scan's text from ending the wait at once. The
        // loop polls up to 200 times at 10 ms, about two seconds, and returns quietly on timeout,
        // so the assertions that follow report the failure.
        number.setText(null);
        fragment.getCameraService().process(frame);
        for (int i = 0; i < 200 && number.getText().length() == 0; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The badge marks a receipt scanned before; on a first scan it must be GONE, not INVISIBLE.
     */
    private static void assertShown(final ScanFragment fragment, final String number,
                                    final boolean scannedBefore) {
        final View view = fragment.requireView();
        assertEquals(number, text(fragment, R.id.tv_number));
        assertEquals(View.VISIBLE, view.findViewById(R.id.card_view).getVisibility());
        assertEquals(scannedBefore ? View.VISIBLE : View.GONE,
                view.findViewById(R.id.tv_badge).getVisibility());
    }

    private static String text(final ScanFragment fragment, final int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private static PrizeRecord find(final List<PrizeRecord> records, final String number) {
        for (PrizeRecord record : records) {
            if (record.getNumber().equals(number)) {
                return record;
            }
        }
        // Fails the test rather than returning null when no record has the number.
        throw new AssertionError("not stored: " + number);
    }

    /** The stored receipts, read off the main thread as the store requires. */
    private List<PrizeRecord> stored() throws InterruptedException {
        // The AtomicReference carries the list out of the reader thread; join makes the result
        // visible once the thread finishes, and the check below rejects a null list.
        final AtomicReference<List<PrizeRecord>> records = new AtomicReference<>(new ArrayList<>());
        final Thread reader = new Thread(
                () -> records.set(ReceiptStore.getInstance(application).list()));
        reader.start();
        reader.join();
        assertNotNull(records.get());
        return records.get();
    }
}
