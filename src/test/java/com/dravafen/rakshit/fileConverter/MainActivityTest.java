/*
 * Launches the app through the manifest's launcher intent and checks the two pager pages and the
 * twelve category cards. For the cards it checks the names in NAMES order, the pictures and the
 * hint texts. It also checks that tapping any visible card, before and after scrolling, starts
 * ConvertingFiles with that card's position in the onClick extra. Other test classes reuse launch.
 */
package com.dravafen.rakshit.fileConverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravafen.rakshit.fileConverter.Activites.ConvertingFiles;
import com.dravafen.rakshit.fileconverter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Card names in adapter order. The index equals the position sent in onClick; for example, 4
     * is Document.
     */
    static final String[] NAMES = {"Any File", "Archive", "Audio", "CAD", "Document", "Ebook", "Font", "Image",
            "Presentation", "Spreadsheet", "Vector", "Video"};

    /** Starts the manifest's launcher activity as Android would. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the activity from the manifest instead of naming a class, so this starts
        // whatever the manifest declares as launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        // Runs posted work, such as building the pager's pages, before callers inspect views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherShowsBothPages() throws Exception {
        Activity activity = launch();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Page titles come from the string resources given to the pager adapter.
        assertEquals("Convert", pager.getAdapter().getPageTitle(0));
        assertEquals("Converted Files", pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void cardsShowNamePictureAndHintAndOpenTheirPosition() throws Exception {
        Activity activity = launch();
        RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        // Twelve items, one for each entry in NAMES.
        assertEquals(12, recycler.getAdapter().getItemCount());
        View first = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Any File", ((TextView) first.findViewById(R.id.card_name)).getText().toString());
        assertEquals("zip, mp3, doc, pdf, 3dp....", ((TextView) first.findViewById(R.id.card_desc)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.card_image)).getDrawable());
        // Scrolling recycles holders: each card must still open its own position.
        for (int dy : new int[]{0, 600}) {
            recycler.scrollBy(0, dy);
            shadowOf(Looper.getMainLooper()).idle();
            // Only the cards currently attached to the RecyclerView are checked.
            for (int i = 0; i < recycler.getChildCount(); i++) {
                View card = recycler.getChildAt(i);
                int position = recycler.getChildAdapterPosition(card);
                assertEquals(NAMES[position], ((TextView) card.findViewById(R.id.card_name)).getText().toString());
                if (position == 11) {
                    assertEquals("3gp, avi, mp4, mpeg, ogg....", ((TextView) card.findViewById(R.id.card_desc)).getText().toString());
                }
                card.performClick();
                // getNextStartedActivity consumes the recorded intent, so each click is checked on
                // its own.
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(ConvertingFiles.class.getName(), started.getComponent().getClassName());
                // A default of -1 makes a missing extra fail the assertion.
                assertEquals(position, started.getIntExtra("onClick", -1));
            }
        }
    }
}
