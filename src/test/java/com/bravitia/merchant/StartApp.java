package com.bravitia.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): runs the app under Robolectric as Android starts it, the manifest's
 * application (QbApp, by way of its test version TestQbApp, which points it at the backend stand-in)
 * and then the manifest's launcher activity, and follows the screens the app opens itself. Each screen
 * it reaches is printed (the activity or dialog and its visible texts) and saved as a PNG under
 * target/screens/. On the first-run consent dialog it taps "agree", as a first-run user does.
 *
 * <pre>mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final File dir = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Dialog shown = null;
        for (int step = 0; next != null && step < 10; step++) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            idle();
            print(screen.getName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                print(screen.getName() + " / " + dialog.getClass().getName(), dialog.getWindow().getDecorView());
                View agree = dialog.findViewById(R.id.tv_agree);
                if (agree != null) {
                    System.out.println("-> tap \"" + ((TextView) agree).getText() + "\"");
                    agree.performClick();
                    idle();
                }
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private void print(String title, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        File png = new File(dir, String.format("%02d-%s.png", ++shots, title.replaceAll(".*\\.", "").replace(" / ", "-")));
        System.out.println("== " + title + "  [" + png + "]");
        for (String text : texts) {
            System.out.println("   " + text);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                texts.add(text.getText().toString().replace('\n', ' '));
            } else if (view instanceof EditText && text.getHint() != null) {
                texts.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
