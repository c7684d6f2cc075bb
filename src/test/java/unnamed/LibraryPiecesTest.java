/*
 * Robolectric tests that build small UI and support classes on a simulated device and check the
 * state or the ordered events they leave. Widgets are built on an activity of the app so that
 * Material views get their theme. Each test drives its subject through public calls,
 * package-visible fields or listeners. Asynchronous work runs only when a test idles the main
 * looper, so callbacks posted by animations or by the ad stubs happen at those points and in
 * posting order. No state is shared between tests except the static fields of the classes under
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.applovin.exoplayer2.e.h;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.textfield.TextInputLayout;
import com.lantalor.funsurgery.babyhippo.dental_care.PrivacyamylActivity;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentSkipListMap;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Advances the simulated clock by millis and runs every main-looper task due by then; idle(0)
     * runs only tasks already posted, such as the ad stubs' load callbacks.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** An activity of the app, for its Material theme. */
    private static Activity activity() {
        // setup() drives the activity through create, start and resume and makes it visible, so
        // views built on it get an attached, themed context.
        return Robolectric.buildActivity(PrivacyamylActivity.class).setup().get();
    }

    @Test
    public void bottomNavHoldsFiveItemsForwardsListenersAndChangesTranslation() {
        BottomNavView nav = new BottomNavView(activity());
        // Five items fill the menu; the sixth add is expected to throw, which pins the menu's
        // limit at five.
        for (int i = 0; i < 5; i++) {
            nav.getMenu().add(0, i, i, "Item " + i);
        }
        assertThrows(IllegalArgumentException.class, () -> nav.getMenu().add("Sixth"));
        List<String> events = new ArrayList<>();
        nav.setOnNavigationItemSelectedListener(item -> events.add("selected " + item.getItemId()));
        nav.setOnNavigationItemReselectedListener(item -> events.add("reselected " + item.getItemId()));
        // The first call selects item 2 and fires the selected listener; the repeat on the same id
        // fires only the reselected listener, which gives exactly the two events asserted.
        nav.setSelectedItemId(2);
        nav.setSelectedItemId(2);
        assertEquals(List.of("selected 2", "reselected 2"), events);

        // The flag is read first and then flipped, so the check holds whichever default the menu
        // view starts with.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) nav.getMenuView();
        boolean translation = menuView.isItemHorizontalTranslationEnabled();
        nav.setItemHorizontalTranslationEnabled(!translation);
        assertEquals(!translation, menuView.isItemHorizontalTranslationEnabled());
    }

    @Test
    public void exposedDropdownEndIconTogglesTheList() {
        Activity activity = activity();
        TextInputLayout layout = new TextInputLayout(activity);
        AutoCompleteTextView field = new AutoCompleteTextView(activity);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"One", "Two"}));
        // A null key listener makes the field non-editable, so only the end icon and touches open
        // the list.
        field.setKeyListener(null);
        layout.addView(field);
        activity.setContentView(layout);
        // The end icon starts in custom mode; initialize is then expected to make it visible.
        layout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        ExposedDropdownMenuProvider provider = new ExposedDropdownMenuProvider(layout);
        provider.initialize();
        assertTrue(layout.isEndIconVisible());

        // Each click is expected to toggle the list: the first opens the popup and checks the
        // icon, the second closes it and unchecks it. idle(200) runs 200 ms of main-looper time
        // before each check.
        provider.endIconView.performClick();
        idle(200);
        assertTrue(field.isPopupShowing());
        assertTrue(provider.endIconView.isChecked());
        provider.endIconView.performClick();
        idle(200);
        assertFalse(field.isPopupShowing());
        assertFalse(provider.endIconView.isChecked());

        // Dismissing the list directly and losing focus are expected to clear dropdownPopupActive.
        // A click or an ACTION_UP touch is expected to set it again.
        provider.endIconView.performClick();
        field.dismissDropDown();
        assertFalse(provider.dropdownPopupActive);
        provider.endIconView.performClick();
        assertTrue(provider.dropdownPopupActive);
        field.getOnFocusChangeListener().onFocusChange(field, false);
        assertFalse(provider.dropdownPopupActive);
        // The event is an ACTION_UP at (0, 0) with down time and event time 0 and no preceding
        // down.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(provider.dropdownPopupActive);

        // At a fraction of 0.25 the icon's alpha is expected to be 0.25, within 0.01, so alpha
        // tracks the fade-in animator's fraction.
        provider.fadeInAnimator.setCurrentFraction(0.25f);
        assertEquals(0.25f, provider.endIconView.getAlpha(), 0.01f);

        // The delegate is expected to report the field under Spinner's class name.
        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain();
        provider.accessibilityDelegate.onInitializeAccessibilityNodeInfo(field, info);
        assertEquals(Spinner.class.getName(), info.getClassName());
    }

    @Test
    public void pickerToggleFlipsThePickerAndFollowsTheSelection() {
        // A one-element array lets the lambda read a value the test changes later; as the
        // assertions show, that value decides whether confirm is enabled after a toggle.
        boolean[] complete = {false};
        PickerDialog dialog = new PickerDialog(activity(), () -> complete[0]);
        // First toggle with the value false: confirm is disabled, the toggle is checked, picker 1
        // shows, and the description offers the switch back to the calendar.
        dialog.toggleButton.performClick();
        assertFalse(dialog.confirmButton.isEnabled());
        assertTrue(dialog.toggleButton.isChecked());
        assertEquals(1, dialog.shownPicker);
        assertEquals("Switch to calendar", dialog.toggleButton.getContentDescription());
        // Setting the value to true before toggling back enables confirm again and returns to
        // picker 0.
        complete[0] = true;
        dialog.toggleButton.performClick();
        assertTrue(dialog.confirmButton.isEnabled());
        assertEquals(0, dialog.shownPicker);
        assertEquals("Switch to text input", dialog.toggleButton.getContentDescription());
    }

    @Test
    public void fixedCornerSizeIgnoresBoundsAndComparesBySize() {
        // The size is expected to come back unchanged for any bounds, even an empty rect. Equality
        // and hashCode go by the float, so 4.01f differs and a String never equals it.
        FixedCornerSize size = new FixedCornerSize(4f);
        assertEquals(4f, size.getCornerSize(new RectF(0, 0, 100, 50)), 0f);
        assertEquals(4f, size.getCornerSize(new RectF()), 0f);
        assertEquals(new FixedCornerSize(4f), size);
        assertEquals(new FixedCornerSize(4f).hashCode(), size.hashCode());
        assertNotEquals(new FixedCornerSize(4.01f), size);
        assertNotEquals("4", size);
    }

    @Test
    public void imageMatrixPropertyReadsACopyAndSets() {
        ImageView view = new ImageView(activity());
        ShapeDrawable image = new ShapeDrawable();
        image.setIntrinsicWidth(10);
        image.setIntrinsicHeight(10);
        view.setImageDrawable(image);
        // With the MATRIX scale type the view uses the set matrix as given instead of fitting the
        // 10x10 drawable.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix scale = new Matrix();
        scale.setScale(2, 3);
        ImageMatrixProperty property = new ImageMatrixProperty();
        property.set(view, scale);
        // Layout gives the view bounds before the matrix is read back.
        view.layout(0, 0, 100, 100);
        Matrix read = (Matrix) property.get(view);
        assertEquals(scale, read);
        // Changing the returned matrix to 5x5 must leave the view's matrix at 2x3, so get is
        // expected to return a copy and not the view's own instance.
        read.setScale(5, 5);
        assertEquals(scale, view.getImageMatrix());
    }

    @Test
    public void adWrappersLoadAndShowOrReportNotLoaded() {
        Activity activity = activity();
        List<String> events = new ArrayList<>();
        List<ScarAdError> errors = new ArrayList<>();
        ScarAdMetadata metadata = new ScarAdMetadata("unit-7");
        InterstitialAdWrapper interstitial = new InterstitialAdWrapper(activity, new QueryInfo(), metadata, errors::add,
                new ScarInterstitialAdHandler() {
                    public void onAdLoaded() {
                        events.add("loaded");
                    }

                    public void onAdOpened() {
                        events.add("opened");
                    }

                    public void onAdClosed() {
                        events.add("closed");
                    }
                });
        // Showing before any load gives the first of the two expected errors, and the handler sees
        // no event from it.
        interstitial.show(activity);
        // The load posts its callback, and idle(0) runs it: the handler's loaded comes first, then
        // the load listener.
        interstitial.loadAd(() -> events.add("load listener"), new AdRequest());
        idle(0);
        // The runnable shows the controller's current ad; the stub reports opened and then closed
        // at once.
        ScarAdController controller = new ScarAdController();
        controller.currentAd = interstitial;
        new ShowInterstitialRunnable(controller, activity).run();

        RewardedAdWrapper rewarded = new RewardedAdWrapper(activity, new QueryInfoHolder(new QueryInfo()), metadata, errors::add,
                new ScarRewardedAdHandler() {
                    public void onAdLoaded() {
                        events.add("rewarded loaded");
                    }

                    public void onUserEarnedReward() {
                        events.add("reward");
                    }
                });
        // Showing the rewarded ad before it loads gives the second error.
        rewarded.show(activity);
        // The load works with null as its second argument.
        rewarded.loadAd(new AdRequest(), null);
        idle(0);
        // Once the ad is loaded, showing it earns the reward through the stub.
        rewarded.show(activity);
        assertEquals(List.of("loaded", "load listener", "opened", "closed", "rewarded loaded", "reward"), events);
        // There is exactly one error for each show before a load, and the first, from the
        // interstitial, names the ad unit from the metadata.
        assertEquals(2, errors.size());
        assertTrue(errors.get(0).message.contains("unit-7"));
    }

    @Test
    public void extractorFactoryGivesTheFixedSetAndListenerDefaultsDoNothing() {
        // Both factory methods are expected to give a one-element array holding a
        // com.applovin.exoplayer2.e.i.e, for the URI here as for the plain call.
        h[] plain = ExtractorFactory.FACTORY.createExtractors();
        h[] forUri = ExtractorFactory.FACTORY.a(Uri.parse("file:///clip.mp4"), Collections.emptyMap());
        assertEquals(1, plain.length);
        assertTrue(plain[0] instanceof com.applovin.exoplayer2.e.i.e);
        assertEquals(1, forUri.length);
        assertTrue(forUri[0] instanceof com.applovin.exoplayer2.e.i.e);
        // An empty anonymous listener is enough, because the default methods must only return
        // without throwing, for a string argument as for a throwable one.
        com.applovin.exoplayer2.m.n listener = new com.applovin.exoplayer2.m.n() {};
        ListenerDefaults.$default$a(listener, "decoder");
        ListenerDefaults.$default$a(listener, new RuntimeException());
    }

    @Test
    public void cancellationPassesBetweenJobOwnerAndChild() {
        CoroutineJobImpl job = new CoroutineJobImpl(null);
        CoroutineJobImpl owner = new CoroutineJobImpl(job);
        CancelHandler handler = new CancelHandler(owner);
        // The job is set by field after construction. childCancelled is expected to pass the
        // child's cause on to it, and the job keeps that same throwable.
        handler.job = job;
        Throwable cause = new RuntimeException("child failed");
        assertTrue(handler.childCancelled(cause));
        assertSame(cause, job.cancelCause);
        // Invoking with a CancellationException is expected to cancel the owner and return the
        // Unit singleton; a non-Throwable argument fails with a ClassCastException.
        assertSame(UnitValue.INSTANCE, handler.invoke(new CancellationException()));
        assertTrue(owner.cancelCause instanceof CancellationException);
        assertThrows(ClassCastException.class, () -> handler.invoke("no cause"));

        // With NoOpCancelHandler as the job, childCancelled is expected to return false and leave
        // no cause recorded.
        CancelHandler refused = new CancelHandler(owner);
        refused.job = new NoOpCancelHandler(job);
        assertFalse(refused.childCancelled(cause));
        assertNull(refused.job.cancelCause);
    }

    @Test
    public void smallPiecesKeepTheirRules() throws InterruptedException {
        // COUNT is expected to be zero, and SignalDispatcher's Key to be an ExecutionContext key.
        assertEquals(0, SignalDispatcher.COUNT);
        assertTrue(SignalDispatcher.Key.INSTANCE instanceof ExecutionContext.Key);
        // RemovedNode is expected to wrap the node's own toString in Removed[...].
        assertEquals("Removed[X]", new RemovedNode(new ListNode() {
            public String toString() {
                return "X";
            }
        }).toString());

        ThreadLocalRandomSource random = new ThreadLocalRandomSource();
        Random[] other = new Random[1];
        // The storage is per thread, so another thread gets its own Random and not the main
        // thread's.
        Thread thread = new Thread(() -> other[0] = random.implStorage.get());
        thread.start();
        thread.join();
        assertNotSame(random.implStorage.get(), other[0]);
        // Seeding the storage with Random(42) makes nextInt match a fresh Random(42), so the call
        // goes straight to the stored instance.
        random.implStorage.set(new Random(42));
        assertEquals(new Random(42).nextInt(), random.nextInt());
        // A null stored Random makes nextInt throw a NullPointerException with the message
        // asserted below.
        random.implStorage.set(null);
        assertEquals("implStorage.get() must not be null", assertThrows(NullPointerException.class, random::nextInt).getMessage());

        // Each construct call is expected to yield a new, empty ConcurrentSkipListMap; the null
        // constructor argument is accepted.
        ConcurrentSkipListMapFactory maps = new ConcurrentSkipListMapFactory(null);
        Object first = maps.construct();
        assertTrue(first instanceof ConcurrentSkipListMap && ((Map<?, ?>) first).isEmpty());
        assertNotSame(first, maps.construct());

        // The name is expected to be used as given, and the boolean to set daemon status.
        Thread daemon = new DaemonThreadFactory("worker", true).newThread(() -> { });
        assertEquals("worker", daemon.getName());
        assertTrue(daemon.isDaemon());
        assertFalse(new DaemonThreadFactory("worker", false).newThread(() -> { }).isDaemon());

        // ProviderException is unchecked and keeps its message; its one-argument form keeps the
        // cause.
        Throwable cause = new IllegalStateException();
        RuntimeException unchecked = new ProviderException("no provider", cause);
        assertEquals("no provider", unchecked.getMessage());
        assertSame(cause, new ProviderException(cause).getCause());
    }
}
