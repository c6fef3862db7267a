/*
 * Runs the same checks on both list screens. create throws inside LocalVodDatabase.getDbFilePath,
 * yet the list view already has an empty adapter. The clear-all dialog's confirm button reaches
 * the same database call, and an item click opens a menu with no entries. The controller's
 * activity is kept after the failed create so that the views set up before the throw can be
 * examined.
 */
package com.fenvorix.easyplayer.ui.activity.collect;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.model.LocalVodModel;
import com.fenvorix.easyplayer.ui.dialog.MenuDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.fenvorix.easyplayer.TestSupport.stopsIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp")
public class CollectHistoryTest {

    @Test
    public void bothListsStopOnTheHiddenDatabaseAndClearAllReachesIt() {
        // One loop body serves both screens, so each must pass identical assertions.
        for (Class<? extends Activity> type : new Class[]{CollectActivity.class, HistoryActivity.class}) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type);
            try {
                // Only create() is called; later steps use the partly created activity from
                // controller.get().
                controller.create();
                fail();
            } catch (StringIndexOutOfBoundsException e) {
                // the list is read from LocalVodDatabase, whose database name is hidden
                assertTrue(stopsIn(e, "LocalVodDatabase", "getDbFilePath"));
            }
            Activity activity = controller.get();
            RecyclerView list = activity.findViewById(R.id.rv_data);
            // An attached adapter with zero items shows that the list was wired before the
            // database read threw.
            assertTrue(list.getAdapter() != null);
            assertEquals(0, list.getAdapter().getItemCount());

            // clear all: the dialog opens, its confirm button reaches the same database
            activity.findViewById(R.id.ib_more).performClick();
            // getLatestDialog returns the most recently shown dialog, so the click above must have
            // shown it.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            try {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // Idling is needed in case the confirm work is posted to the main looper; the
                // exception may surface from either the click or the idle.
                shadowOf(Looper.getMainLooper()).idle();
                fail();
            } catch (StringIndexOutOfBoundsException e) {
                assertTrue(stopsIn(e, "LocalVodDatabase", "getDbFilePath"));
            }

            // an item's menu (its entries are an emptied array)
            ((com.fenvorix.easyplayer.binder.LocalVodBinder.OnItemClickListener) activity).onItemClick(0, new LocalVodModel());
            MenuDialog menu = (MenuDialog) ShadowDialog.getLatestDialog();
            assertTrue(menu.isShowing());
            // Zero entries, yet the menu still opens and shows.
            assertEquals(0, menu.items.size());
        }
    }
}
