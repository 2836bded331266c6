/*
 * Robolectric tests for the service-project list on the third tab and for AddProjectActivity,
 * which serves both to add and to edit a project. The @Before method signs in, opens that tab and
 * waits until the list holds at least two projects. Tests open the form from the intent the main
 * activity started, fill it through helpers that answer the permission request and the image
 * picker, then submit. saved() waits for the form to finish and the list to show the row, then
 * reads the stored photo back from the edit intent. New names carry a System.nanoTime suffix so
 * each run's row is told apart from rows already listed.
 */
package com.raltaro.kangmeishangjiash;

import static com.raltaro.kangmeishangjiash.Steps.click;
import static com.raltaro.kangmeishangjiash.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.bean.ProjectBean;
import com.raltaro.kangmeishangjiash.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiash.businessmodel.center.AddProjectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    private MainActivity main;

    @Before
    public void serviceTab() throws Exception {
        // Every test starts on the service tab with its list loaded, because row() searches only
        // the adapter's current items.
        main = Steps.signIn();
        click(main, R.id.tab03_lv);
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows(main, R.id.project_rlv).getAdapter().getItemCount() >= 2;
            }
        });
    }

    @Test
    public void serviceTabListsProjectsAndATapOpensTheEditForm() throws Exception {
        // row() returns null when no row has this name, so this project must already be in the
        // list or label() throws.
        View row = row("全身推拿");
        assertEquals("肩颈、背部、腰部", label(row, R.id.part_tv));
        assertEquals("198元", label(row, R.id.price_tv));
        click(row);
        // Steps.nextStarted gives the intent the row click started; its projectBean extra carries
        // the tapped project.
        Intent edit = Steps.nextStarted(main);
        assertEquals(AddProjectActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("全身推拿", ((ProjectBean) edit.getParcelableExtra("projectBean")).getName());
    }

    @Test
    public void addedProjectIsListedWithItsPartLabels() throws Exception {
        String name = "新增" + System.nanoTime();
        AddProjectActivity form = openAddForm();
        fill(form, name, "99");
        click(form, R.id.add_tv);
        // The saved photo path begins with "upload/", showing the picked image was uploaded, not
        // kept as a local file.
        assertTrue(saved(form, name, "99元").startsWith("upload/"));
        // fill selects parts 0 and 2 and toggles part 3 on and off, so exactly two labels are
        // listed, joined with the list separator.
        assertEquals("头部、背部", label(row(name), R.id.part_tv));
        assertEquals("30分钟", label(row(name), R.id.length_tv));
    }

    @Test
    public void addChecksRunInTheCodesOrder() throws Exception {
        AddProjectActivity form = openAddForm();
        expectToast(form, "请输入项目名称");
        text(form, R.id.name_et).setText("规则" + System.nanoTime());
        expectToast(form, "请上传项目图片");
        click(form, R.id.add_img);
        // With the permission denied, a toast appears and nothing further is started, so the image
        // is still missing until pickImage grants the permission.
        answerPermissions(form, PackageManager.PERMISSION_DENIED);
        assertEquals("请打开相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        pickImage(form);
        expectToast(form, "请选择项目分类");
        chooseCategory(form);
        expectToast(form, "请输入项目介绍");
        text(form, R.id.desc_et).setText("介绍");
        expectToast(form, "请选择服务部位");
        // Two taps on part 0 toggle it on and off again, so the part check must still fail. The
        // third tap leaves it selected.
        click(part(form, 0));
        click(part(form, 0));
        expectToast(form, "请选择服务部位");
        click(part(form, 0));
        expectToast(form, "请输入项目价格");
        text(form, R.id.price_et).setText("12.5");
        expectToast(form, "请输入服务时长");
        text(form, R.id.select_time_tv).setText("30");
        // the server takes whole yuan only: its refusal is shown and the form stays
        expectToast(form, "参数错误");
        // The refused save must leave the form open with its input.
        assertFalse(form.isFinishing());
    }

    @Test
    public void editKeepsThePhotoOrUploadsANewOne() throws Exception {
        String name = "编辑" + System.nanoTime();
        // The edit test first creates its own project through the add form, so the fields and
        // photo it checks are known.
        AddProjectActivity add = openAddForm();
        fill(add, name, "99");
        click(add, R.id.add_tv);
        String photo = saved(add, name, "99元");

        AddProjectActivity form = openEditForm(name);
        assertEquals("编辑项目", text(form, R.id.title_tv).getText().toString());
        assertEquals(name, text(form, R.id.name_et).getText().toString());
        assertEquals("上门按摩", text(form, R.id.project_tv).getText().toString());
        assertEquals("介绍", text(form, R.id.desc_et).getText().toString());
        assertEquals("30", text(form, R.id.select_time_tv).getText().toString());
        // The form has six part rows (waitForParts waits for exactly six). Chosen parts are drawn
        // in white text, and only the two picked by fill should be.
        for (int i = 0; i < 6; i++) {
            TextView part = (TextView) part(form, i).findViewById(R.id.item_label_tv);
            boolean chosen = part.getText().equals("头部") || part.getText().equals("背部");
            assertEquals(chosen, part.getCurrentTextColor() == Color.WHITE);
        }
        text(form, R.id.price_et).setText("120");
        click(form, R.id.add_tv);
        // Only the price changed, so the saved photo path must be the one from the add step.
        assertEquals(photo, saved(form, name, "120元"));

        form = openEditForm(name);
        // Picking a new image during an edit must upload a fresh file whose path differs from the
        // old one and ends in .png.
        pickImage(form);
        text(form, R.id.price_et).setText("150");
        click(form, R.id.add_tv);
        String newPhoto = saved(form, name, "150元");
        assertNotEquals(photo, newPhoto);
        assertTrue(newPhoto.endsWith(".png"));
    }

    private AddProjectActivity openAddForm() throws Exception {
        click(main, R.id.add_project_tv);
        Intent intent = Steps.nextStarted(main);
        // The add button's intent carries no projectBean, unlike the row click used for editing.
        assertFalse(intent.hasExtra("projectBean"));
        final AddProjectActivity form = Steps.open(AddProjectActivity.class, intent);
        assertEquals("添加项目", text(form, R.id.title_tv).getText().toString());
        waitForParts(form);
        return form;
    }

    private AddProjectActivity openEditForm(String name) throws Exception {
        click(row(name));
        AddProjectActivity form = Steps.open(AddProjectActivity.class, Steps.nextStarted(main));
        waitForParts(form);
        return form;
    }

    /**
     * The form is usable only once all six part rows are laid out; part() reads holders by
     * position 0 to 5.
     */
    private void waitForParts(final AddProjectActivity form) throws Exception {
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows(form, R.id.default_rlv).getChildCount() == 6;
            }
        });
    }

    /** Picture, category, the parts 头部 and 背部 (腰部 tapped on and off), description, price, 30 minutes. */
    private void fill(AddProjectActivity form, String name, String price) throws Exception {
        pickImage(form);
        chooseCategory(form);
        click(part(form, 0));
        click(part(form, 2));
        // Tapping part 3 twice leaves it unselected, so the saved parts come only from indices 0
        // and 2.
        click(part(form, 3));
        click(part(form, 3));
        text(form, R.id.name_et).setText(name);
        text(form, R.id.desc_et).setText("介绍");
        text(form, R.id.price_et).setText(price);
        text(form, R.id.select_time_tv).setText("30");
    }

    /** Waits for the form to close and the service tab to list the project; answers its photo. */
    private String saved(final AddProjectActivity form, final String name, final String price) throws Exception {
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                View row = row(name);
                // Matching the price as well as the name makes the wait hold until the list has
                // reloaded. For example, an edit from 99元 to 120元 waits for the row to show 120元,
                // not the old row.
                return form.isFinishing() && row != null && label(row, R.id.price_tv).equals(price);
            }
        });
        // Opening the row's edit intent is only a way to read the stored ProjectBean; the edit
        // screen itself is not opened here.
        click(row(name));
        return ((ProjectBean) Steps.nextStarted(main).getParcelableExtra("projectBean")).getPhoto();
    }

    private void chooseCategory(AddProjectActivity form) {
        click(form, R.id.project_lv);
        // The category sheet is the latest dialog's android.R.id.list. performItemClick at
        // position 0 picks its first entry, which must fill project_tv.
        ListView sheet = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        sheet.performItemClick(null, 0, 0);
        assertEquals("上门按摩", text(form, R.id.project_tv).getText().toString());
    }

    private void pickImage(AddProjectActivity form) throws Exception {
        click(form, R.id.add_img);
        // The permission request is answered first; Steps.answerPicker then handles what the form
        // starts after the grant.
        answerPermissions(form, PackageManager.PERMISSION_GRANTED);
        Steps.answerPicker(form);
    }

    /** Answers the system's permission request as the user would. */
    private void answerPermissions(AddProjectActivity form, int result) throws Exception {
        // Robolectric records the permission request as a started intent. The reply repeats its
        // permission names with the same result for each; for example, two names denied gives
        // {DENIED, DENIED}. Idling afterwards runs the form's callback so its toast or picker
        // appears.
        Intent request = Steps.nextStarted(form);
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void expectToast(AddProjectActivity form, String toast) throws Exception {
        // Clearing earlier toasts keeps Steps.waitForToast from matching a toast left by a
        // previous click.
        ShadowToast.reset();
        click(form, R.id.add_tv);
        Steps.waitForToast(toast);
    }

    private static RecyclerView rows(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    private static View part(AddProjectActivity form, int i) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this expects the part rows to be on screen.
        return rows(form, R.id.default_rlv).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The laid-out row of the service tab that shows this name, or null. */
    private View row(String name) {
        RecyclerView list = rows(main, R.id.project_rlv);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and then idling lays out and binds the row at i before its holder is
            // looked up. Holders that are still null are skipped.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && label(holder.itemView, R.id.name_tv).equals(name)) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static String label(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
