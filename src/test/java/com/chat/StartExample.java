package com.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): Robolectric creates the app against the server stand-in and starts the
 * activity named by -Dstart.activity (the launcher by default) with the extras of
 * -Dstart.extras ("name=value,name:long=value", types long, int, byte, boolean, else String),
 * taps the views whose texts -Dstart.click lists (following a tap to the screen it opens), prints
 * the texts on screen and writes target/start.png. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Class<?> activityClass = Class.forName(System.getProperty("start.activity", "com.chat.uikit.MainActivity"));
        Intent intent = new Intent();
        String extras = System.getProperty("start.extras", "");
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
            String[] nameValue = pair.split("=", 2);
            String[] nameType = nameValue[0].split(":");
            String type = nameType.length > 1 ? nameType[1] : "String";
            String value = nameValue[1];
            switch (type) {
                case "long": intent.putExtra(nameType[0], Long.parseLong(value)); break;
                case "int": intent.putExtra(nameType[0], Integer.parseInt(value)); break;
                case "byte": intent.putExtra(nameType[0], Byte.parseByte(value)); break;
                case "boolean": intent.putExtra(nameType[0], Boolean.parseBoolean(value)); break;
                default: intent.putExtra(nameType[0], value);
            }
        }
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) activityClass, intent).setup().get();
        settle();
        String clicks = System.getProperty("start.click", "");
        for (String text : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
            Screens.tap(activity.getWindow().getDecorView(), text);
            settle();
            // A tap that opens another screen carries on there.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activityClass = Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity((Class<? extends Activity>) activityClass, next).setup().get();
                settle();
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activityClass.getName() + " ==");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getAbsolutePath() + " ==");
    }

    /**
     * Lets the server's answers arrive and the screen update.
     */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            Wait.until(() -> true);
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
