/*
 * Opens YinDaoActivity as the launcher would, prints every visible non-empty text in its view
 * tree, writes a PNG of the first screen, then pages the guide, taps tv_tiyan and follows the
 * started activity into MainActivity to check its tab pager. collectTexts walks the view hierarchy
 * depth first, and snapshot draws the decor view into a bitmap, which relies on the class's native
 * graphics mode for real pixels.
 */
package com.ralrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrirex.ui.MainActivity;
import com.ralrirex.ui.YinDaoActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/** The app's start: the launcher under Robolectric. Also the README's start command. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherShowsGuideAndLeadsToMainWithThreeTabs() throws IOException {
        YinDaoActivity guide = open(YinDaoActivity.class, null);
        StringBuilder texts = new StringBuilder();
        collectTexts(guide.getWindow().getDecorView(), texts);
        System.out.println("First screen shows:" + texts);
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        snapshot(guide, "target/start.png");

        ViewPager pager = guide.findViewById(R.id.mViewPager);
        // tv_tiyan is checked only after moving to page 1, where the test expects it to be
        // visible.
        pager.setCurrentItem(1);
        View start = guide.findViewById(R.id.tv_tiyan);
        assertEquals(View.VISIBLE, start.getVisibility());
        tap(guide, R.id.tv_tiyan);
        assertTrue(guide.isFinishing());

        Activity main = next(guide);
        assertTrue(main instanceof MainActivity);
        ViewPager tabs = main.findViewById(R.id.viewPager);
        assertEquals(3, tabs.getAdapter().getCount());
        // Tapping rl_wd must select index 2, the third of the three pages.
        tap(main, R.id.rl_wd);
        assertEquals(2, tabs.getCurrentItem());
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A hidden or gone view is skipped with all its children, so texts inside it are never
        // reported.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each non-empty text is appended as " [text]"; labels "A" then "B" give " [A] [B]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void snapshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
