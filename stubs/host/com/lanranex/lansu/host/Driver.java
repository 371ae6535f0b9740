// The host's part under Robolectric, standing in for the phone's system: it starts the app's activities and
// services, follows every activity the app starts or finishes, answers other apps' activities (camera, gallery)
// with the picture set by `camera`, and lets a user (or a test) tap, type and read the screen.
package com.lanranex.lansu.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanranex.lansu.baidumap.LocationService;
import com.lanranex.lansu.manager.OkHttpClientManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

public class Driver {

    /** One activity on the stack, with who started it for which result. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Screen caller;
        int requestCode = -1;
    }

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<Screen> stack = new ArrayList<>();
    private File picture;
    private Bitmap frame;
    private int toastsSeen;
    public Throwable lastCrash;
    /** Real seconds a second of the looper's clock takes: 1 is the phone's pace; tests may go faster. */
    public double pace = 1;
    /** The display draws a frame each FRAME of the clock. */
    private static final Duration FRAME = Duration.ofMillis(10);

    public Driver() throws Exception {
        // frames come as the clock runs: an animation doesn't move the clock on by itself
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(FRAME);
        HelmetStandIn.install(app);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS | PackageManager.GET_SERVICES);
        // the user allows what the app asks for
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        // the system brings up the app's services when they are bound
        if (info.services != null) for (ServiceInfo s : info.services) {
            Class<? extends android.app.Service> cls = Class.forName(s.name).asSubclass(android.app.Service.class);
            // Each service is created once here and its binder given to every bindService for it,
            // whether the app binds or not; Android instead creates a bound service on the first
            // bind and destroys it after the last unbind.
            android.app.Service service = Robolectric.buildService(cls).create().get();
            ComponentName name = new ComponentName(app, cls);
            shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent().setComponent(name)));
        }
        // the phone's position: a GPS fix in Shenzhen
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5431);
        fix.setLongitude(113.9298);
        fix.setAccuracy(20);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("广东省");
        address.setLocality("深圳市");
        address.setSubLocality("南山区");
        address.setLatitude(fix.getLatitude());
        address.setLongitude(fix.getLongitude());
        shadowOf(LocationService.mLocationService(app).getGeocoder()).setFromLocation(Collections.singletonList(address));
        // its storage card is in, and its media store scans the files put there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(Media.class).create(media);
        // its network: the fixed hosts the app names are the stand-in server (the setting) for every client,
        // also those that don't read the setting (photo uploads on HttpURLConnection, image loads)
        if (!(ProxySelector.getDefault() instanceof ToServer)) ProxySelector.setDefault(new ToServer(ProxySelector.getDefault()));
    }

    private static class ToServer extends ProxySelector {
        private final ProxySelector system;

        ToServer(ProxySelector system) {
            this.system = system;
        }

        @Override public List<Proxy> select(URI uri) {
            String server = System.getProperty("lansu.server");
            if (server == null || OkHttpClientManager.toServer(uri.toString()).equals(uri.toString())) return system.select(uri);
            URI to = URI.create(server);
            return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(to.getHost(), to.getPort())));
        }

        @Override public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    }

    /**
     * The media store's part that apps reach: scanning a file (as a camera request's file Uri makes) gives its Uri;
     * the gallery holds the picture set by `camera`.
     */
    public static class Media extends ContentProvider {
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            if ("scan_file".equals(method)) out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            String picture = System.getProperty("lansu.camera");
            Object[] row = new Object[projection.length];
            // Any requested column but DATA gets the text Camera, and the Uri, selection and sort
            // order are ignored, so at most one row comes back; Android's media store returns its
            // own matching rows.
            for (int i = 0; i < row.length; i++) row[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? picture : "Camera";
            if (picture != null) c.addRow(row);
            return c;
        }
        /**
         * insert stores nothing and returns null, and getType, delete and update do nothing,
         * unlike Android's media store, which adds a row and returns its Uri.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // ---- starting and following activities ----

    public void launch() {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public void start(Intent intent) {
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle(0.3);
    }

    /** Closes every activity still open, top first, as the system does when the app's task goes away. */
    public void closeAll() {
        while (!stack.isEmpty()) close(stack.get(stack.size() - 1), true);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public void camera(File png) {
        picture = png;
        System.setProperty("lansu.camera", png.getAbsolutePath());
    }

    /** Lets the given seconds pass, on the looper's clock and the real one, while background threads work. */
    public void settle(double seconds) {
        long end = (long) (seconds * 1000), start = System.nanoTime();
        for (long t = 0; ; t += 50) {
            follow();
            if (t >= end) break;
            try {
                Thread.sleep(Math.max(1, (long) ((t + 50) * pace) - (System.nanoTime() - start) / 1000000));
                for (long f = 0; f < 50; f += FRAME.toMillis()) shadowOf(Looper.getMainLooper()).idleFor(FRAME);
                frame();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (RuntimeException e) {
                // A runtime error from the main looper is printed and kept in lastCrash, and the
                // time keeps passing; on Android an uncaught exception on the main thread ends the
                // app's process.
                crash(e);
            }
        }
    }

    /** The screen draws a frame where something changed, which moves what scrolls as it draws (a drawer, a pager). */
    private void frame() {
        for (View root : roots()) {
            if (!root.isDirty() || root.getWidth() == 0 || root.getHeight() == 0) continue;
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
    }

    private void crash(Throwable e) {
        lastCrash = e;
        System.out.println("crash: " + e);
        e.printStackTrace(System.out);
    }

    /** Starts what the app asked for and closes what it finished. */
    private void follow() {
        try {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = true;
            while (changed) {
                changed = false;
                ShadowActivity.IntentForResult next;
                while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
                    open(next.intent, next.requestCode);
                    changed = true;
                }
                Intent service;
                while ((service = shadowOf(app).getNextStartedService()) != null) {
                    if (service.getComponent() != null && app.getPackageName().equals(service.getComponent().getPackageName())) {
                        // Every startService builds and creates a new service instance and gives
                        // it start id 1, and none is destroyed. Android creates a service only
                        // when it isn't already running, and otherwise delivers another
                        // onStartCommand to it with a rising start id.
                        Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                                .asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                    }
                }
                for (int i = stack.size() - 1; i >= 0; i--) {
                    Screen s = stack.get(i);
                    if (s.controller.get().isFinishing() || s.controller.get().isDestroyed()) {
                        close(s, i == stack.size() - 1);
                        changed = true;
                        break;
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            crash(e);
        }
    }

    private void open(Intent intent, int requestCode) throws Exception {
        Screen caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
        ActivityInfo ai = ri == null ? null : ri.activityInfo;
        // An intent that resolves to no activity goes the same way as another app's and is only
        // printed, where Android's startActivity throws ActivityNotFoundException.
        if (ai == null || !app.getPackageName().equals(ai.packageName)) {
            answerOtherApp(intent, requestCode, caller);
            return;
        }
        Class<? extends Activity> cls = Class.forName(ai.name).asSubclass(Activity.class);
        if (caller != null) caller.controller.pause();
        Screen s = new Screen();
        s.caller = caller;
        s.requestCode = requestCode;
        // Launch modes and flags such as FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP are
        // not read: every start puts a new instance on top, where Android may reuse or clear
        // existing ones.
        s.controller = Robolectric.buildActivity(cls, intent.setComponent(new ComponentName(app, cls)));
        stack.add(s);
        s.controller.setup();
        if (caller != null) caller.controller.stop();
    }

    private void close(Screen s, boolean wasTop) {
        stack.remove(s);
        if (!s.controller.get().isDestroyed()) {
            if (wasTop) s.controller.pause();
            s.controller.stop().destroy();
        }
        if (s.caller != null && s.requestCode >= 0 && stack.contains(s.caller)) {
            ShadowActivity done = shadowOf(s.controller.get());
            // The result reaches the caller while it is still stopped, before the restart below;
            // Android delivers onActivityResult after onRestart and onStart, just before onResume.
            shadowOf(s.caller.controller.get()).callOnActivityResult(s.requestCode, done.getResultCode(), done.getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).controller.restart().resume();
    }

    /** Another app's activity: the camera and the gallery answer with the picture set by `camera`; the rest is not here. */
    private void answerOtherApp(Intent intent, int requestCode, Screen caller) throws Exception {
        String action = intent.getAction();
        System.out.println("(other app: " + intent + ")");
        // Without a request code no other app's screen comes up and the caller keeps running,
        // unlike a real start, which pauses the caller.
        if (requestCode < 0 || caller == null) return;
        // the other app's screen covers the caller until it answers
        caller.controller.pause().stop();
        Intent data = null;
        int result = Activity.RESULT_CANCELED;
        if (picture != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (out != null) {
                copy(picture, app.getContentResolver().openOutputStream(out));
            }
            // The whole picture goes in the data extra even when EXTRA_OUTPUT was given; the
            // platform's camera contract only promises a small bitmap there, and only without
            // EXTRA_OUTPUT.
            data = new Intent().putExtra("data", BitmapFactory.decodeFile(picture.getAbsolutePath()));
            result = Activity.RESULT_OK;
        } else if (picture != null && (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action))) {
            File copy = new File(app.getExternalCacheDir(), "picked_" + picture.getName());
            copy(picture, new FileOutputStream(copy));
            data = new Intent().setData(Uri.fromFile(copy));
            result = Activity.RESULT_OK;
        }
        caller.controller.restart();
        shadowOf(caller.controller.get()).callOnActivityResult(requestCode, result, data);
        caller.controller.resume();
    }

    private static void copy(File from, OutputStream to) throws Exception {
        try (InputStream in = new FileInputStream(from); OutputStream out = to) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }

    // ---- the windows on top ----

    private PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** The latest shown dialog, if it belongs to the screen on top: the system hides or removes other activities' windows. */
    private Dialog dialog() {
        // Only the latest dialog is looked at: once it closes, an older dialog still showing is
        // neither searched nor described, though Android keeps showing it.
        Dialog d = ShadowDialog.getLatestDialog();
        Context owner = d == null ? null : d.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        return d != null && d.isShowing() && (!(owner instanceof Activity) || owner == top()) ? d : null;
    }

    /** The roots to search, top first. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (popup() != null) roots.add(popup().getContentView().getRootView());
        if (dialog() != null) roots.add(dialog().getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    public View find(String key) {
        for (View root : roots()) {
            View v = find(root, key, true);
            if (v == null) v = find(root, key, false);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no shown view \"" + key + "\"");
    }

    /** A view the user can't see: hidden, or in a drawer that is closed. */
    private static boolean hidden(View v) {
        if (!v.isShown()) return true;
        if (v.getParent() instanceof android.support.v4.widget.DrawerLayout && v.getLayoutParams() instanceof android.support.v4.widget.DrawerLayout.LayoutParams
                && ((android.support.v4.widget.DrawerLayout.LayoutParams) v.getLayoutParams()).gravity != 0) {
            return !((android.support.v4.widget.DrawerLayout) v.getParent()).isDrawerOpen(v);
        }
        return false;
    }

    private View find(View v, String key, boolean exact) {
        if (hidden(v)) return null;
        if (key.equals(idName(v))) return v;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (exact ? t.equals(key) : !t.isEmpty() && t.contains(key)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    // ---- what a user does ----

    public void tap(String key) {
        touch(find(key), false);
    }

    public void longtap(String key) {
        touch(find(key), true);
    }

    /** A finger on the middle of the view; off the window's visible area it falls back to a click. */
    private void touch(View v, boolean hold) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        // A view outside the window or with no width still gets a click, on itself or its nearest
        // clickable parent, where on a real screen no finger could reach it.
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight() || v.getWidth() == 0) {
            View p = v;
            while (p != null && !p.isClickable() && !p.isLongClickable()) p = p.getParent() instanceof View ? (View) p.getParent() : null;
            if (p == null) p = v;
            if (hold) p.performLongClick(); else p.performClick();
            settle(0.6);
            return;
        }
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold ? 800 : 60));
        long up = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        settle(0.6);
    }

    /**
     * A finger dragging down from the top of the view, as to pull a list to refresh; then the display draws a second of
     * frames, which runs the views' animations (a SwipeRefreshLayout starts its refresh when its spinner's ends).
     */
    public void pull(String key) {
        View v = find(key);
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + 10;
        ShadowView.setUseRealViewAnimations(true);
        try {
            long down = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + i * 50, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + 500, 0));
            Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                root.draw(screen);
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
        settle(0.4);
    }

    public void type(String key, String text) {
        View v = find(key);
        if (!(v instanceof EditText)) throw new IllegalArgumentException(key + " is not a text field");
        // Focuses the field, then sets the whole text at once with no key events, unlike typing on
        // a keyboard.
        v.requestFocus();
        ((EditText) v).setText(text);
        settle(0.2);
    }

    /** Row n of a RecyclerView, ListView or GridView. */
    public void item(String list, int n) {
        View v = find(list);
        if (v instanceof ViewGroup && !(v instanceof AdapterView) && !(v instanceof android.support.v7.widget.RecyclerView)) {
            v = firstList((ViewGroup) v);
        }
        if (v instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) v;
            rv.scrollToPosition(n);
            settle(0.1);
            android.support.v7.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new IllegalArgumentException("no row " + n);
            touch(h.itemView, false);
        } else if (v instanceof AbsListView) {
            AbsListView lv = (AbsListView) v;
            lv.setSelection(n);
            settle(0.1);
            View row = lv.getChildAt(n - lv.getFirstVisiblePosition());
            lv.performItemClick(row, n, lv.getAdapter().getItemId(n));
            settle(0.4);
        } else {
            throw new IllegalArgumentException(list + " is not a list");
        }
    }

    private View firstList(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof AbsListView || c instanceof android.support.v7.widget.RecyclerView) return c;
            View inner = c instanceof ViewGroup ? firstList((ViewGroup) c) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    public void back() {
        if (popup() != null) {
            // Back closes any showing popup; on Android back reaches a popup only when it is
            // focusable, and otherwise goes to the activity.
            popup().dismiss();
        } else if (dialog() != null) {
            dialog().onBackPressed();
        } else if (top() != null) {
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle(0.4);
    }

    // ---- what a user sees ----

    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName()).append('\n');
        if (a != null) describe(a.getWindow().getDecorView(), sb, 1);
        if (dialog() != null) {
            sb.append("-- dialog ").append(dialog().getClass().getSimpleName()).append('\n');
            describe(dialog().getWindow().getDecorView(), sb, 1);
        }
        if (popup() != null) {
            sb.append("-- popup\n");
            describe(popup().getContentView(), sb, 1);
        }
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        if (toasts.size() > toastsSeen) {
            toastsSeen = toasts.size();
            sb.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    private void describe(View v, StringBuilder sb, int depth) {
        if (hidden(v)) return;
        String id = idName(v);
        String text = null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText().length() == 0 && t.getHint() != null ? "hint:" + t.getHint() : t.getText().toString();
        } else if (v instanceof WebView) {
            text = "url:" + shadowOf((WebView) v).getLastLoadedUrl();
        }
        if (id != null || (text != null && !text.isEmpty())) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (v instanceof Checkable && ((Checkable) v).isChecked()) sb.append(" [checked]");
            if (text != null && !text.isEmpty()) sb.append(" \"").append(text.replace("\n", "\\n")).append('"');
            sb.append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), sb, depth);
        }
    }

    public void shot(File png) throws Exception {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View over : roots()) {
            if (over == decor) continue;
            int[] at = new int[2];
            over.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            over.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs one command line of the start; returns false on quit. */
    public boolean command(String line) throws Exception {
        String[] w = line.trim().split("\\s+", 3);
        switch (w[0]) {
            case "": return true;
            case "quit": return false;
            case "tap": tap(rest(line, 1)); break;
            case "longtap": longtap(rest(line, 1)); break;
            case "pull": pull(rest(line, 1)); break;
            case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
            case "item": item(w[1], Integer.parseInt(w[2])); break;
            case "back": back(); break;
            case "wait": settle(Double.parseDouble(w[1])); break;
            case "camera": camera(new File(w[1])); break;
            case "shot": shot(new File(w[1])); System.out.println("(wrote " + w[1] + ")"); break;
            case "start": start(startIntent(line)); break;
            default: throw new IllegalArgumentException("unknown command " + w[0]);
        }
        return true;
    }

    private static String rest(String line, int words) {
        return line.trim().split("\\s+", words + 1)[words];
    }

    private Intent startIntent(String line) throws Exception {
        String[] w = line.trim().split("\\s+");
        String name = w[1];
        if (!name.contains(".")) {
            for (ActivityInfo ai : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (ai.name.endsWith("." + name)) name = ai.name;
            }
        }
        Intent intent = new Intent().setClassName(app, name);
        for (int i = 2; i < w.length; i++) {
            String[] kv = w[i].split("=", 2);
            try {
                intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            } catch (NumberFormatException e) {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        return intent;
    }
}
