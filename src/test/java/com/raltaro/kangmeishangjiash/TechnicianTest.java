/*
 * Robolectric tests of the technician tab and EditTechnicianInfoActivity, run against the merchant
 * server through Steps. Each test signs in and opens the tab with tab(). It finds a row by
 * technician id through bean() and item(), and taps it with edit() to get the editor built from
 * the started intent. From there the tests drive the nickname and introduction editors, the album
 * screen, the city picker's list dialogs and both certificate screens. They poll with waitText,
 * waitItem or Steps.waitFor until the server's answer shows in the editor and in the tab's list.
 * Technicians "2" and "3" come from the server's seeded data, which the tests change as they run.
 */
package com.raltaro.kangmeishangjiash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;

import com.google.gson.Gson;
import com.raltaro.kangmeishangjiash.adapter.TechnicianAdapter;
import com.raltaro.kangmeishangjiash.bean.CityBean;
import com.raltaro.kangmeishangjiash.bean.TechnicianBean;
import com.raltaro.kangmeishangjiash.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiash.businessmodel.technician.EditTechnicianInfoActivity;
import com.raltaro.kangmeishangjiash.businessmodel.technician.JianKangRenzhengActivity;
import com.raltaro.kangmeishangjiash.businessmodel.technician.MyAlbumActivity;
import com.raltaro.kangmeishangjiash.businessmodel.technician.SelfInfoActivity;
import com.raltaro.kangmeishangjiash.businessmodel.technician.SetNikeActivity;
import com.raltaro.kangmeishangjiash.businessmodel.technician.ZiZhiRenzhengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** The technician tab, its profile screen, the editors, the city picker and both certificates. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianTest {

    /**
     * The text shown for a certificate status, indexed by the status code 0 to 3.
     */
    static final String[] WORDS = {"未认证", "审核中", "已认证", "未通过"};
    /**
     * The toast that a tap on a certificate row shows, by the same index; null means no toast, as
     * at status 0.
     */
    static final String[] TOASTS = {null, "审核中", "审核通过", "未通过，请重新上传"};

    @Test
    public void tabListsTechniciansAndATapOpensOneWithItsRows() throws Exception {
        MainActivity main = Steps.signIn();
        RecyclerView rv = tab(main);
        // The server's seeded list holds two technicians.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("小林", s(item(rv, "2"), R.id.nickname_tv));
        assertEquals("广州市", s(item(rv, "2"), R.id.area_tv));
        TechnicianBean bean = bean(rv, "2");
        EditTechnicianInfoActivity edit = edit(main, rv, "2");
        assertEquals("小林", s(edit, R.id.nike_name_tv));
        assertEquals("从业五年，擅长肩颈推拿。", s(edit, R.id.info_tv));
        // The album row shows the number of photos, which is one for this technician.
        assertEquals("1", s(edit, R.id.album_tv));
        assertEquals("广州市", s(edit, R.id.city_tv));
        // The expected words come from the bean's current status rather than fixed values, so the
        // check holds after the certificate tests have changed technician 2's status.
        assertEquals(WORDS[bean.getHealthCardStatus()], s(edit, R.id.jiankang_renzheng_tv));
        assertEquals(WORDS[bean.getWorkingCardStatus()], s(edit, R.id.zizhi_renzheng_tv));
    }

    @Test
    public void cityPickerSavesACityOfTheChosenProvince() throws Exception {
        MainActivity main = Steps.signIn();
        final RecyclerView rv = tab(main);
        Steps.click(item(rv, "3"));
        // only created, the screen has not yet been handed the area tree: a tap opens no picker
        ActivityController<EditTechnicianInfoActivity> screen = Robolectric.buildActivity(
                EditTechnicianInfoActivity.class, Steps.nextStarted(main)).create();
        EditTechnicianInfoActivity edit = screen.get();
        Steps.click(edit, R.id.city_rl);
        // Robolectric clears the latest dialog between tests, so null proves that this tap showed
        // nothing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Finishing the lifecycle by hand, as setup() would, lets the screen go on to get the area
        // tree that picker() waits for.
        screen.start().postCreate(null).resume().visible();
        AlertDialog provinces = picker(edit);
        assertEquals("广东省 浙江省 四川省", items(provinces));
        // Index 2 is the third province; it has cities, so a second dialog opens and becomes the
        // latest one.
        shadowOf(provinces).clickOnItem(2);
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("成都市 绵阳市 乐山市", items(cities));
        // Index 1 picks the second city, which must then reach both the editor and technician 3's
        // row in the tab.
        shadowOf(cities).clickOnItem(1);
        waitText(edit, R.id.city_tv, "绵阳市");
        waitItem(rv, "3", R.id.area_tv, "绵阳市");
    }

    @Test
    public void cityPickerSendsNothingForAProvinceWithoutCities() throws Exception {
        MainActivity main = Steps.signIn();
        EditTechnicianInfoActivity edit = edit(main, tab(main), "2");
        picker(edit).dismiss(); // the server's tree has arrived and will not replace the one below
        // an area tree as the server may send it: one province with no city list, one with an empty one
        edit.onListSuccess(new Gson().fromJson("{\"id\":\"0\",\"name\":\"全国\",\"children\":["
                + "{\"id\":\"81\",\"name\":\"香港\"},{\"id\":\"82\",\"name\":\"澳门\",\"children\":[]}]}",
                CityBean.DataBean.class));
        // Neither province yields a city: the first has no children key, so Gson leaves its list
        // null, and the second has an empty list. The city row must keep technician 2's seeded
        // city, and picker() reopens the dialog for each round.
        for (int province = 0; province < 2; province++) {
            shadowOf(picker(edit)).clickOnItem(province);
            // Runs anything the pick posted before the row is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("广州市", s(edit, R.id.city_tv));
        }
    }

    @Test
    public void editorsSaveNicknameIntroductionAndAlbum() throws Exception {
        MainActivity main = Steps.signIn();
        final RecyclerView rv = tab(main);
        EditTechnicianInfoActivity edit = edit(main, rv, "3");
        // A nanoTime suffix below 100000 gives a nickname that most likely differs from the one
        // stored by an earlier run, so the waits below see this save rather than an old value.
        String nike = "技师" + System.nanoTime() % 100000;
        save(edit, R.id.nike_lv, SetNikeActivity.class, R.id.nike_name_tv, nike);
        waitText(edit, R.id.nike_name_tv, nike);
        // The new nickname must also reach technician 3's row in the tab.
        waitItem(rv, "3", R.id.nickname_tv, nike);
        save(edit, R.id.info_lv, SelfInfoActivity.class, R.id.info_tv, "擅长" + nike);
        waitText(edit, R.id.info_tv, "擅长" + nike);

        // The photo count before adding; if it reads 1, both the editor and the tab's bean must
        // reach 2.
        final int count = Integer.parseInt(s(edit, R.id.album_tv));
        Steps.click(edit, R.id.album_lv);
        MyAlbumActivity album = Steps.open(MyAlbumActivity.class, Steps.nextStarted(edit));
        final RecyclerView photos = (RecyclerView) album.findViewById(R.id.recycler_view);
        // Picking adds the photo to the album screen's list, which is awaited below before the
        // album is saved.
        Steps.pickImage(album, R.id.add_album_tv);
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return photos.getAdapter().getItemCount() == count + 1;
            }
        });
        // The title bar's right text saves the album, after which the editor row and the tab's
        // bean must both show count + 1.
        Steps.click(album, R.id.right_text);
        waitText(edit, R.id.album_tv, String.valueOf(count + 1));
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return bean(rv, "3").getAlbumList().size() == count + 1;
            }
        });
    }

    @Test
    public void editorsRefuseAnEmptyField() throws Exception {
        MainActivity main = Steps.signIn();
        EditTechnicianInfoActivity edit = edit(main, tab(main), "2");
        Steps.click(edit, R.id.nike_lv);
        // Each editor is opened from the intent its row started, and a blank value must be refused
        // with that editor's own toast.
        refuseEmpty(Steps.open(SetNikeActivity.class, Steps.nextStarted(edit)), "请输入昵称");
        Steps.click(edit, R.id.info_lv);
        refuseEmpty(Steps.open(SelfInfoActivity.class, Steps.nextStarted(edit)), "请输入个人简介");
    }

    /** Health certificate held (seeded status 2): a new pick uploads at once. */
    @Test
    public void healthCertificateIsReplacedByANewPick() throws Exception {
        MainActivity main = Steps.signIn();
        final RecyclerView rv = tab(main);
        // The path held before the upload, kept to prove that the upload replaced it.
        final String old = bean(rv, "2").getHealthCard();
        EditTechnicianInfoActivity edit = edit(main, rv, "2");
        Steps.click(edit, R.id.jiankang_renzheng_lv);
        // At status 2 the tap toasts and still starts the certificate screen.
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        JianKangRenzhengActivity screen = Steps.open(JianKangRenzhengActivity.class, Steps.nextStarted(edit));
        assertEquals("重新上传", s(screen, R.id.upload_tv));
        // For a held certificate the pick alone uploads, with no press of the upload button.
        Steps.pickImage(screen, R.id.upload_tv);
        Steps.waitForToast("上传成功");
        // A new upload puts the certificate back to status 1, shown in the editor and in the tab's
        // bean along with a new path.
        waitText(edit, R.id.jiankang_renzheng_tv, "审核中");
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                TechnicianBean now = bean(rv, "2");
                return now.getHealthCardStatus() == 1 && !now.getHealthCard().equals(old);
            }
        });
    }

    /** No working certificate (seeded status 0): pick, then press upload. */
    @Test
    public void workingCertificateIsUploadedAfterPickAndPress() throws Exception {
        MainActivity main = Steps.signIn();
        final RecyclerView rv = tab(main);
        EditTechnicianInfoActivity edit = edit(main, rv, "3");
        Steps.click(edit, R.id.zizhi_renzheng_lv);
        ZiZhiRenzhengActivity screen = Steps.open(ZiZhiRenzhengActivity.class, Steps.nextStarted(edit));
        assertEquals("资质认证", s(screen, R.id.title_tv));
        assertEquals("上传", s(screen, R.id.upload_tv));
        Steps.click(screen, R.id.upload_tv);
        // Pressing upload before any image is picked starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        Steps.pickImage(screen, R.id.upload_img);
        // A pick alone does not close this screen; the upload waits for the press below.
        assertFalse(screen.isFinishing());
        Steps.click(screen, R.id.upload_tv);
        Steps.waitForToast("上传成功");
        waitText(edit, R.id.zizhi_renzheng_tv, "审核中");
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                TechnicianBean now = bean(rv, "3");
                // The bean must now hold status 1 and a path under upload/ returned by the server.
                return now.getWorkingCardStatus() == 1 && now.getWorkingCard().startsWith("upload/");
            }
        });
    }

    /** Status words 0–3 of both rows, and which taps toast and which open the certificate screen. */
    @Test
    public void certificateRowsFollowTheirStatus() throws Exception {
        MainActivity main = Steps.signIn();
        for (int status = 0; status < 4; status++) {
            // a bean built as the tab's Intent carries it
            Parcel parcel = Parcel.obtain();
            // The writes must match the order in which TechnicianBean's CREATOR reads its fields,
            // with the health path and status before the working ones; changing that order in the
            // bean breaks this test.
            parcel.writeString("2");
            parcel.writeString("小林");
            parcel.writeString("简介");
            parcel.writeStringList(new ArrayList<String>());
            parcel.writeString("广州市");
            parcel.writeString("upload/h.png");
            parcel.writeInt(status);
            parcel.writeString("upload/w.png");
            // The working row gets 3 - status, so each pass covers two statuses: status 1 gives
            // health 1 and working 2.
            parcel.writeInt(3 - status);
            // Rewinds so that createFromParcel reads from the first value.
            parcel.setDataPosition(0);
            Intent intent = new Intent(main, EditTechnicianInfoActivity.class)
                    .putExtra("technicianBean", TechnicianBean.CREATOR.createFromParcel(parcel));
            EditTechnicianInfoActivity edit = Steps.open(EditTechnicianInfoActivity.class, intent);
            assertEquals(WORDS[status], s(edit, R.id.jiankang_renzheng_tv));
            assertEquals(WORDS[3 - status], s(edit, R.id.zizhi_renzheng_tv));
            tapCertificate(edit, R.id.jiankang_renzheng_lv, status, JianKangRenzhengActivity.class, "upload/h.png");
            tapCertificate(edit, R.id.zizhi_renzheng_lv, 3 - status, ZiZhiRenzhengActivity.class, "upload/w.png");
        }
    }

    private static void tapCertificate(Activity edit, int row, int status, Class<?> screen, String path) {
        // Cleared first so that a toast from the previous tap cannot satisfy the check.
        ShadowToast.reset();
        Steps.click(edit, row);
        assertEquals(TOASTS[status], ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(edit).getNextStartedActivity();
        // Status 1 opens no screen. Every other status opens the certificate screen, with the
        // file's path under zizhiPath and the technician id as uid, for both rows.
        if (status == 1) {
            assertNull(started);
        } else {
            assertEquals(screen.getName(), started.getComponent().getClassName());
            assertEquals(path, started.getStringExtra("zizhiPath"));
            assertEquals("2", started.getStringExtra("uid"));
        }
    }

    private static void save(EditTechnicianInfoActivity edit, int row, Class<? extends Activity> screen,
                             int shown, String value) throws Exception {
        Steps.click(edit, row);
        Intent intent = Steps.nextStarted(edit);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        final Activity editor = Steps.open(screen, intent);
        // The editor starts prefilled with the value the editor row shows.
        assertEquals(s(edit, shown), s(editor, R.id.content_et));
        Steps.text(editor, R.id.content_et).setText(value);
        Steps.click(editor, R.id.right_text);
        // Finishing marks the end of the save, and it is polled because it can follow a reply from
        // a network thread.
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return editor.isFinishing();
            }
        });
    }

    private static void refuseEmpty(Activity editor, String toast) {
        // A single space must count as empty: the toast is read at once, and the screen must stay
        // open.
        Steps.text(editor, R.id.content_et).setText(" ");
        Steps.click(editor, R.id.right_text);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    private static RecyclerView tab(MainActivity main) throws Exception {
        // Tapping the tab loads the list; the wait ends once any row has arrived.
        Steps.click(main, R.id.tab02_lv);
        final RecyclerView rv = (RecyclerView) main.findViewById(R.id.technician_rlv);
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rv.getAdapter().getItemCount() > 0;
            }
        });
        return rv;
    }

    private static TechnicianBean bean(RecyclerView rv, String id) {
        // Searches the tab adapter's data by id; a missing id fails the test with an
        // AssertionError.
        for (TechnicianBean bean : ((TechnicianAdapter) rv.getAdapter()).getData()) {
            if (bean.getId().equals(id)) {
                return bean;
            }
        }
        throw new AssertionError("no technician " + id);
    }

    /** The tab's row of that technician, laid out afresh. */
    private static View item(RecyclerView rv, String id) {
        // A fixed 1080 by 1920 measure and layout makes the RecyclerView bind its visible rows;
        // without it, findViewHolderForAdapterPosition finds none. A row outside that area would
        // still give null and a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        int position = ((TechnicianAdapter) rv.getAdapter()).getData().indexOf(bean(rv, id));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static EditTechnicianInfoActivity edit(MainActivity main, RecyclerView rv, String id) throws Exception {
        Steps.click(item(rv, id));
        Intent intent = Steps.nextStarted(main);
        // The row tap must start the editor, which is then built from that intent.
        assertEquals(EditTechnicianInfoActivity.class.getName(), intent.getComponent().getClassName());
        return Steps.open(EditTechnicianInfoActivity.class, intent);
    }

    /** Taps the city row until the area tree has arrived and the picker shows. */
    private static AlertDialog picker(final Activity edit) throws Exception {
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Taps every round, since a tap before the area tree arrives shows nothing;
                // isShowing rules out an earlier dialog that has since closed.
                Steps.click(edit, R.id.city_rl);
                return ShadowAlertDialog.getLatestAlertDialog() != null
                        && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String items(AlertDialog dialog) {
        ListAdapter adapter = dialog.getListView().getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Item texts are joined by single spaces, so three provinces give "A B C".
            text.append(i == 0 ? "" : " ").append(adapter.getItem(i));
        }
        return text.toString();
    }

    private static String s(Activity activity, int id) {
        return Steps.text(activity, id).getText().toString();
    }

    private static String s(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    private static void waitText(final Activity activity, final int id, final String text) throws Exception {
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(s(activity, id));
            }
        });
    }

    private static void waitItem(final RecyclerView rv, final String id, final int view, final String text) throws Exception {
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Lays the list out again each round, since the row may be rebound when its data
                // changes.
                return text.equals(s(item(rv, id), view));
            }
        });
    }
}
