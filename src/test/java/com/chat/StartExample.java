package com.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import com.alibaba.fastjson.JSON;
import com.chat.server.ApiServer;
import com.chat.server.CollectionApi;
import com.chat.uikit.MainActivity;
import com.chat.uikit.user.collection.CollectionEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/**
 * The start (README): Robolectric creates the app against the server stand-in and starts the
 * activity named by -Dstart.activity (the launcher by default) with the extras of
 * -Dstart.extras ("name=value,name:long=value", types long, int, byte, boolean, else String),
 * runs the steps of -Dstart.click (a text taps the view showing it; "@id" taps the shown view of
 * that id, "@id=value" types into it, or into the field inside it), following a tap to the screen
 * it opens and back from a screen that closes (to the launcher from the first), prints the
 * texts on screen and on a dialog showing on top and writes target/start.png. -Dstart.payPwd
 * gives the server's user a pay password first; -Dstart.collection=KIND collects a sample item of that
 * kind and gives it as the "entity" extra. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    /**
     * A sample payload of each kind of collected item.
     */
    private static final Map<Integer, String> COLLECTIONS = Map.of(
            1, "{\"content\":\"记得周六去看电影\"}",
            2, "{\"url\":\"file/preview/feed/44_1.png\"}",
            4, "{\"timeTrad\":\"5\",\"waveform\":\"IEBggKDA4P/g4MCggGBAIA==\",\"url\":\"" + CollectionApi.VOICE + "\"}",
            5, "{\"cover\":\"file/preview/feed/44_2.png\",\"url\":\"file/video.mp4\"}",
            8, "{\"fileName\":\"report.pdf\",\"fileSize\":\"204800\",\"url\":\"" + CollectionApi.FILE + "\"}");

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The launcher unless another activity is named.
        Class<?> activityClass = Class.forName(System.getProperty("start.activity", "com.chat.uikit.MainActivity"));
        Intent intent = new Intent();
        String extras = System.getProperty("start.extras", "");
        // An empty property gives no extras; split on an empty string would yield one empty pair.
        // Values cannot contain commas.
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
            // Split at the first '=' only, so a value may itself contain '='; a pair without '='
            // fails at nameValue[1].
            String[] nameValue = pair.split("=", 2);
            String[] nameType = nameValue[0].split(":");
            String type = nameType.length > 1 ? nameType[1] : "String";
            String value = nameValue[1];
            // An unknown type falls through to a String extra, as does a pair without a type.
            switch (type) {
                case "long": intent.putExtra(nameType[0], Long.parseLong(value)); break;
                case "int": intent.putExtra(nameType[0], Integer.parseInt(value)); break;
                case "byte": intent.putExtra(nameType[0], Byte.parseByte(value)); break;
                case "boolean": intent.putExtra(nameType[0], Boolean.parseBoolean(value)); break;
                default: intent.putExtra(nameType[0], value);
            }
        }
        // Empty unless given, so a payment step needs -Dstart.payPwd.
        ApiServer.shared().user.payPwd = System.getProperty("start.payPwd", "");
        String collection = System.getProperty("start.collection");
        if (collection != null) {
            // The item is first collected on the server, and the answer is converted into the
            // extra; a kind missing from COLLECTIONS gives a null payload.
            intent.putExtra("entity", JSON.toJavaObject(ApiServer.shared().collection.add(Integer.parseInt(collection),
                    JSON.parseObject(COLLECTIONS.get(Integer.parseInt(collection)))), CollectionEntity.class));
        }
        // Used as a stack: the front screen is always at the head.
        Deque<Activity> screens = new ArrayDeque<>();
        screens.push(Robolectric.buildActivity((Class<? extends Activity>) activityClass, intent).setup().get());
        settle();
        String steps = System.getProperty("start.click", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
            Activity activity = screens.peek();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // While a dialog shows, the steps act on it rather than on the screen behind.
            View window = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            if (step.startsWith("@")) {
                String[] idValue = step.substring(1).split("=", 2);
                // getIdentifier gives 0 for an unknown name, which is treated like a view that
                // doesn't show.
                int id = activity.getResources().getIdentifier(idValue[0], "id", activity.getPackageName());
                View view = id == 0 ? null : Screens.withId(window, id);
                if (view == null) throw new AssertionError("no view with id " + idValue[0] + " shows on the screen in front");
                // If no field lies inside the view, typing fails with a NullPointerException.
                if (idValue.length == 1) Screens.tap(view);
                else editText(view).setText(idValue[1]);
            } else {
                Screens.tap(window, step);
            }
            settle();
            // A tap that opens another screen carries on there; a screen that closes goes back, to
            // the launcher when it was the first.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A start made through the application context is recorded on the application, not the
            // activity.
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Class<?> nextClass = Class.forName(next.getComponent().getClassName());
                screens.push(Robolectric.buildActivity((Class<? extends Activity>) nextClass, next).setup().get());
                settle();
            }
            if (activity.isFinishing()) {
                // The launcher goes to the bottom, so the stack never empties when the first
                // screen closes.
                if (screens.size() == 1) screens.addLast(Robolectric.buildActivity(MainActivity.class).setup().get());
                screens.remove(activity);
                settle();
            }
        }
        Activity activity = screens.peek();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " ==");
        printTexts(root);
        // The size comes from the laid-out root; a root with no size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog showing on top is printed after the screen and drawn over it, dimmed behind.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            System.out.println("== dialog on top ==");
            printTexts(top);
            // Half-transparent black over the whole screen.
            canvas.drawColor(0x80000000);
            int vertical = dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int space = root.getHeight() - top.getHeight();
            // Centred across; vertically by gravity. With a root 1920 high and a dialog 600 high,
            // space is 1320: 0 for TOP, 1320 for BOTTOM, 660 otherwise.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? space : space / 2f);
            top.draw(canvas);
        }
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getAbsolutePath() + " ==");
    }

    /**
     * Lets the server's answers arrive and the screen update.
     */
    private static void settle() throws InterruptedException {
        // Always two seconds: 40 rounds of 50 ms, whether or not anything is pending.
        for (int waited = 0; waited < 2000; waited += 50) {
            // The app's clock runs with the time waited, as a second tap's interval needs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Real time for the server's threads to answer, alongside the looper's time.
            Thread.sleep(50);
        }
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        // Depth-first: the first field found inside the view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void printTexts(View view) {
        // Hidden views and all their children are left out.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof WebView) System.out.println("web page " + ((WebView) view).getUrl());
        if (view instanceof VideoView) {
            ShadowVideoView video = shadowOf((VideoView) view);
            System.out.println("video " + video.getVideoURIString() + (video.getCurrentVideoState() == ShadowVideoView.START ? ", playing" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
