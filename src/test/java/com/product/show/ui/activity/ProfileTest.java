/*
 * Checks profile editing in Robolectric. Edit screens are opened through the router and given the
 * photos a gallery pick would return through onResult. They are saved with their close or save
 * button, after which both server.store and the screens showing the profile are read. The Me tab
 * is hosted in a bare AppCompatActivity and refreshed by pausing and resuming its host, and
 * MeHomeActivity is built for the user's uid. Uploaded files are small temporary files; their
 * stored URLs are the uid, a folder (av for the avatar, pt for wall photos) and the file name.
 */
package com.product.show.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.product.show.R;
import com.product.show.ui.fragment.MeFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.router.Router;
import backend.StandInTest;
import backend.Store;
import popup.TimePickerPopup;

/** Editing my profile and photo wall against the stand-in backend, seen on the Me tab and my user home. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends StandInTest {

    /**
     * The edit screen starts with the stored nickname. Closing it saves the new nickname and
     * signature, which the already-open Me tab's first row and a new home screen must then both
     * show.
     */
    @Test
    public void editedNicknameAndSignatureShowOnTheOpenMeTabAndMyHome() {
        String[] me = logIn(register());
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MeFragment fragment = new MeFragment();
        // commitNow attaches the fragment at once, so its recyclerView exists on the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rows = fragment.recyclerView;
        waitFor(() -> rows.getChildCount() > 0);

        EditInfoActivity edit = open("action_edit_info://", EditInfoActivity.class);
        assertEquals(server.store.users.get(me[1]).nickname, edit.binding.nicknameText.getText().toString());
        edit.binding.nicknameText.setText("小明");
        edit.binding.signatureText.setText("只卖自己用过的");
        edit.binding.closeButton.performClick();
        waitFor(edit::isFinishing);

        host.pause().resume(); // back on the Me tab
        waitFor(() -> "小明".equals(((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString()));
        MeHomeActivity home = Robolectric.buildActivity(MeHomeActivity.class, new Intent().putExtra("uid", me[1])).setup().get();
        waitFor(() -> "小明".equals(home.binding.nicknameText.getText().toString()));
        assertEquals("只卖自己用过的", home.binding.signatureText.getText().toString());
    }

    /**
     * Choosing 男 is saved as gender 1. DatePicker months count from zero, so updateDate(1990, 4,
     * 20) is May and the field shows 1990-05-20. The avatar upload is awaited through
     * editInfo.avatar before closing. The stored avatar URL must also be a key in
     * server.store.files.
     */
    @Test
    public void avatarGenderAndBirthdayPickedAreSaved() throws Exception {
        String[] me = logIn(register());
        EditInfoActivity edit = open("action_edit_info://", EditInfoActivity.class);

        File photo = File.createTempFile("face", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        edit.onResult(picked(photo)); // what the gallery returns
        waitFor(() -> edit.editInfo.avatar != null);

        edit.binding.genderLayout.performClick();
        idle();
        // idle lets the gender dialog show before findText searches it for the 男 chip.
        findText(ShadowDialog.getLatestDialog(), "男").performClick();
        assertEquals("男", edit.binding.genderText.getText().toString());

        edit.binding.birthdayLayout.performClick();
        idle();
        TimePickerPopup picker = (TimePickerPopup) edit.timePicker;
        assertTrue(picker.isShowing());
        picker.datePicker.updateDate(1990, 4, 20);
        picker.confirmButton.performClick();
        assertEquals("1990-05-20", edit.binding.birthdayText.getText().toString());

        edit.binding.closeButton.performClick();
        waitFor(edit::isFinishing);
        Store.User saved = server.store.users.get(me[1]);
        assertEquals("1990-05-20", saved.birthday);
        assertEquals("1", saved.gender);
        assertEquals(me[1] + "/av/" + photo.getName(), saved.avatar.url);
        assertTrue(server.store.files.containsKey(saved.avatar.url));
    }

    /**
     * Two picked photos give three grid items, the add tile included. Saving stores both, and the
     * home banner counts two. On reopening, the grid lays out three children; deleting the first
     * leaves the second photo and the add tile, and saving stores only the second photo.
     */
    @Test
    public void twoPhotosSavedOnTheWallShowInMyHomeBannerAndOneRemovedLeavesOne() throws Exception {
        String[] me = logIn(register());
        EditBackgroundActivity wall = open("action_edit_background://", EditBackgroundActivity.class);
        // The save button gets its listener only once the screen is ready, so it is awaited before
        // photos are added.
        waitFor(() -> wall.binding.saveButton.hasOnClickListeners());
        File first = File.createTempFile("wall", ".jpg");
        File second = File.createTempFile("wall", ".jpg");
        Files.write(first.toPath(), new byte[]{1});
        Files.write(second.toPath(), new byte[]{2});
        wall.onResult(picked(first, second)); // what the gallery returns
        assertEquals(3, wall.adapter.getItemCount()); // the two and the add tile
        wall.binding.saveButton.performClick();
        waitFor(() -> server.store.users.get(me[1]).photoWall.size() == 2);
        assertEquals(2, homeBanner(me[1]).getRealCount());

        EditBackgroundActivity again = open("action_edit_background://", EditBackgroundActivity.class);
        RecyclerView grid = again.binding.imageList;
        waitFor(() -> grid.getChildCount() == 3);
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        idle();
        assertEquals(2, grid.getChildCount());
        again.binding.saveButton.performClick();
        waitFor(() -> server.store.users.get(me[1]).photoWall.size() == 1);
        assertEquals(me[1] + "/pt/" + second.getName(), server.store.users.get(me[1]).photoWall.get(0).url);
        assertEquals(1, homeBanner(me[1]).getRealCount());

        // A new photo next to a stored one: only the new one is uploaded, both are saved.
        EditBackgroundActivity third = open("action_edit_background://", EditBackgroundActivity.class);
        // The stored photo must be loaded into photos before the new pick is added, so that the
        // save includes both.
        waitFor(() -> third.photos.size() == 1);
        File added = File.createTempFile("wall", ".jpg");
        Files.write(added.toPath(), new byte[]{3});
        third.onResult(picked(added));
        third.binding.saveButton.performClick();
        waitFor(() -> server.store.users.get(me[1]).photoWall.size() == 2);
        assertEquals(me[1] + "/pt/" + added.getName(), server.store.users.get(me[1]).photoWall.get(1).url);
        // The stored photo keeps index 0 and the new upload is appended at index 1.
        assertEquals(me[1] + "/pt/" + second.getName(), server.store.users.get(me[1]).photoWall.get(0).url);
    }

    // --- the app

    private Banner homeBanner(String uid) {
        MeHomeActivity home = Robolectric.buildActivity(MeHomeActivity.class, new Intent().putExtra("uid", uid)).setup().get();
        Banner banner = (Banner) home.binding.banner;
        // Waiting for an adapter on the banner keeps callers from reading getRealCount before the
        // home screen has shown its photos.
        waitFor(() -> banner.getAdapter() != null);
        return banner;
    }

    private <T> T open(String route, Class<T> type) {
        // The type must be an Activity subclass or asSubclass throws ClassCastException; the built
        // activity is then cast back to T unchecked.
        Router.getInstance().resolve(app, route).open();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return (T) Robolectric.buildActivity(type.asSubclass(android.app.Activity.class), intent).setup().get();
    }

    private static ArrayList<LocalMedia> picked(File... files) {
        // Each file becomes a LocalMedia with its path as real path and a fixed 100 by 100 size,
        // as a gallery pick would deliver.
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(file.getPath());
            media.setWidth(100);
            media.setHeight(100);
            result.add(media);
        }
        return result;
    }

    private static View findText(Dialog dialog, String text) {
        // Breadth-first search from the dialog's decor view, with the list as the queue: children
        // are appended while it is walked. The first TextView whose text equals the label is used.
        // If none matches, an AssertionError names the missing label.
        List<View> views = new ArrayList<>();
        views.add(dialog.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                // The label chip is the clickable parent of its text.
                return view.isClickable() ? view : (View) view.getParent();
            }
            if (view instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                    views.add(((ViewGroup) view).getChildAt(c));
                }
            }
        }
        throw new AssertionError("no " + text);
    }
}
